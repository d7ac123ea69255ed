/*
 * Callbacks through which a web view host reports page start, finish, progress and title.
 */
package com.teldelor.labelrange.ex

interface OnWebViewLoad {
    fun onPageStarted()
    fun onPageFinished()
    fun shouldOverrideUrlLoading()
    fun onProgressChanged(newProgress: Int)
    fun onReceivedTitle(title: String)
}
