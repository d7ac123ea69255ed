/*
 * Update response model whose result, holding version, path URL and remark, can only be set inside
 * the class.
 */
package com.rt.rtelabel.edit.model

class AppUpdateBean : BaseBean() {

    var result: ResultBean? = null
        private set

    data class ResultBean(

        val version: String,
        val pathUrl: String,
        val remark: String,
    )

}
