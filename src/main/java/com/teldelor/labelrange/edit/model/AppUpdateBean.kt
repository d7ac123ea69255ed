/*
 * Update response model whose nullable result holds version, pathUrl and remark.
 */
package com.teldelor.labelrange.edit.model

class AppUpdateBean : BaseBean() {

    var result: ResultBean? = null
        private set

    data class ResultBean(val version: String, val pathUrl: String, val remark: String)

}
