package com.rt.rtelabel.ex

/**
 * WebView的加载回调
 */
interface OnWebViewLoad {
    /**
     * 页面开始加载
     */
    fun onPageStarted()

    /**
     * 页面加载完成
     */
    fun onPageFinished()

    /**
     * 页面加载标题
     */
    fun onReceivedTitle(title:String)

    /**
     * 页面加载进度变化
     */
    fun onProgressChanged(newProgress: Int)

    /**
     * 页面路径拦截
     */
    fun shouldOverrideUrlLoading()
}
