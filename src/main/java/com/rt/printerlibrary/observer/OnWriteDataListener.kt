/*
 * Callback contract for the start, completion and error of a data write.
 */
package com.rt.printerlibrary.observer

interface OnWriteDataListener {
    fun onStart()
    fun onComplete()
    fun onError()
}
