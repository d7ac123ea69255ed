/*
 * Mutable response wrapper: success flag, message text and optional OtaFilePathBean payload.
 */
package com.rt.rtelabel.models

class OtaFilePathBaseBean {
    var data: OtaFilePathBean? = null
    var success = false
    var message: String = ""
}
