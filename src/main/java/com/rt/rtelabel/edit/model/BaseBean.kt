package com.rt.rtelabel.edit.model

/**
 * Common fields of the server's JSON replies: whether the request succeeded and its message.
 */
open class BaseBean {
    /**
     * False until a parsed reply sets it.
     */
    var isSuccess: Boolean = false
    /**
     * Starts empty rather than null.
     */
    var message: String = ""
}
