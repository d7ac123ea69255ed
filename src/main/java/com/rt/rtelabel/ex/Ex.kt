/*
 * Collects extension helpers shared by the app's screens: launching activities from an IntentEx,
 * checking network and locale, configuring a WebView that reports page events to an OnWebViewLoad,
 * building XPopup dialogs and loading spinners, showing toasts, and converting units. Several
 * helpers wrap a UI call between AutoSize.cancelAdapt and AutoSize.autoConvertDensity with
 * autoSizeWidth. That call then runs at the default density, and the Activity is put back on its
 * adapted density afterwards. The click helpers bind a lambda to a view's listener, and
 * connectedClick also checks PrintManager's connection state.
 */
package com.rt.rtelabel.ex

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSize

/**
 * 跳转
 */
fun Context.jump(i: IntentEx) {
    // The IntentEx's own Intent is reused. Setting the component makes it an explicit launch of
    // clazz and replaces any earlier component, and the extras, action and data added through the
    // builder travel with it.
    i.mExtras.setComponent(ComponentName(this, i.clazz))
    startActivity(i.mExtras)
}

/**
 * Same as the Context version, but requireContext throws when the fragment is not attached, so
 * call it only while attached.
 */
fun Fragment.jump(i: IntentEx){
    i.mExtras.setComponent(ComponentName(requireContext(), i.clazz))
    startActivity(i.mExtras)
}

/**
 * 网络是否可用
 */
suspend fun Context.isNetWorkAvailable(): Boolean {
    // Both probes block, so the check runs on the IO dispatcher. The ping is tried only when the
    // DNS lookup fails, and either one succeeding returns true.
    return withContext(Dispatchers.IO) {
        // the hosts the check reaches are settings, pointed at this machine in tests and runs
        NetworkUtils.isAvailableByDns(System.getProperty("rtelabel.netcheck.host", "www.baidu.com"))
            || NetworkUtils.isAvailableByPing(System.getProperty("rtelabel.netcheck.ip", "223.5.5.5"))
    }
}

/**
 * 是否中文系统
 */
fun isChinese(): Boolean {
    // A language applied inside the app wins, and the system language is used only when none was
    // applied.
    val locale = LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage()
    // The locales are compared as strings. Simplified Chinese prints as zh_CN, and a locale
    // carrying the Hans script prints as zh_CN_#Hans, so both count. zh_TW or a bare zh returns
    // false.
    return locale.toString() == Locale.SIMPLIFIED_CHINESE.toString() || locale.toString() == "zh_CN_#Hans"
}

/**
 * The design width handed to AutoSize.autoConvertDensity each time a helper here restores
 * adaptation after cancelling it.
 */
const val autoSizeWidth = 800f

fun WebView.initWebView(
    context: Context,
    onWebViewLoad: OnWebViewLoad
) {
    // Cached content is served whenever it exists, even if stale, and the network is used only on
    // a cache miss.
    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK// 设置 缓存模式
    // 支持自动加载图片
    settings.loadsImagesAutomatically = true

    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
    settings.javaScriptEnabled = true

    settings.setSupportZoom(true)// 设置出现缩放工具

    settings.builtInZoomControls = true//启用内置缩放装置
    settings.displayZoomControls = false//是否隐藏原生的缩放控件
    settings.useWideViewPort = true//扩大比例的缩放
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//自适应屏幕
    //缩放至屏幕的大小
    settings.loadWithOverviewMode = true
    //支持保存数据
    settings.databaseEnabled = true
    // 开启密码保存
    @Suppress("DEPRECATION")
    settings.savePassword = true
    // 开启 DOM storage API 功能
    settings.domStorageEnabled = true
    isSaveEnabled = true
    //保持常亮
    keepScreenOn = true

    //设置页面加载监听事件
    setWebChromeClient(object : WebChromeClient() {
        // Both chrome callbacks keep the default behaviour and then forward the value. Progress
        // arrives as a number from 0 to 100.
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            onWebViewLoad.onReceivedTitle(title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onWebViewLoad.onProgressChanged(newProgress)
        }
    })


    //设置是否可以访问文件
    settings.setAllowFileAccess(true)
    //是否允许通过file url加载的Javascript读取本地文件，默认关闭
    settings.setAllowFileAccessFromFileURLs(false)
    //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认关闭
    settings.setAllowUniversalAccessFromFileURLs(false)

    //设置WebView接口回调
    setWebViewClient(object : WebViewClient() {
        // Forwarded without the URL, so the listener learns only that some page began loading.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onWebViewLoad.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Images are turned back on here in case something switched automatic loading off
            // during the load.
            if (!settings.loadsImagesAutomatically) {
                settings.loadsImagesAutomatically = true
            }
            onWebViewLoad.onPageFinished()
        }

        // The listener is told first, for every URL. For http or https the WebView loads the URL
        // itself and false is returned. Any other scheme, such as tel:, is handed to an external
        // app through ACTION_VIEW, and true keeps the WebView from loading it.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            onWebViewLoad.shouldOverrideUrlLoading()
            //url 为h5跳转的url，如果url不是http或https协议则调用起相应的第三方应用。
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url)
                return false
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            }
            return true
        }
    })
    // The WebView never saves downloads. The URL is passed to whatever app handles ACTION_VIEW for
    // it.
    setDownloadListener { url, _, _, _, _ ->
        val intent = Intent().apply {
            action = "android.intent.action.VIEW"
            data = Uri.parse(url)
        }
        // Like the scheme handoff above, a download URL with no handler is caught rather than
        // thrown.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Opens the email composer addressed to support when some installed app handles mailto. Otherwise
 * the address is copied to the clipboard and a toast says so.
 */
fun Context.toEmail(){
    // 创建Uri来发送邮件，仅包含SENDTO操作
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@labels.example"))

    // 查询所有可以处理该Intent的Activit
    val resolveInfos = packageManager.queryIntentActivities(emailIntent, 0)

    // 过滤掉重复的包名
    val uniquePackages = mutableListOf<String>()
    val emailIntentList = mutableListOf<Intent>()

    // The collected list only tests whether an email app exists. Repeated packages are skipped,
    // and packages with no launch intent are left out, so an app that handles mailto but has no
    // launcher entry does not count.
    for (resolveInfo in resolveInfos) {
        val packageName = resolveInfo.activityInfo.packageName
        if (!uniquePackages.contains(packageName)) {
            uniquePackages.add(packageName)
            // 获取该包的启动Intent
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                emailIntentList.add(intent)
            }
        }
    }


    // 有可用应用
    if(emailIntentList.isNotEmpty()){
        val emailSelectIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@labels.example")
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "")
        }

        // Starts a plain ACTION_SENDTO with an empty subject and body, leaving the choice of app
        // to the system rather than to the collected launch intents.
        startActivity(emailSelectIntent)
    }else{
        ClipboardUtils.copyText("support@labels.example")
        toast(R.string.copy_email)
    }
}

/**
 * 是否 Google play 栏
 */
fun isGooglePlay(): Boolean {
    // True only when the manifest meta-data holds CHANNEL_NAME equal to googleplay. A missing
    // package record, missing meta-data or any other channel value gives false.
    var appInfo: ApplicationInfo? = null
    try {
        appInfo = RTApp.instance.packageManager.getApplicationInfo(
            RTApp.instance.packageName,
            PackageManager.GET_META_DATA
        )
    } catch (e: PackageManager.NameNotFoundException) {
        appInfo = null
    }
    return if (appInfo != null && appInfo.metaData != null) {
        val cName = appInfo.metaData.getString("CHANNEL_NAME")
        "googleplay" == cName
    } else {
        false
    }
}


/**
 * 扩展显示popwindow
 */

fun BasePopupView.showImp(outsideDismiss:Boolean,backPressDismiss:Boolean) {
    // Every showImp variant wraps this already built popup in a shadowed, non-draggable builder.
    // Because isDestroyOnDismiss is false, the popup is not destroyed when dismissed. This variant
    // also decides whether an outside tap or the back key closes it.
    XPopup.Builder(this.context)
        .hasShadowBg(true)
        .enableDrag(false)
        .dismissOnTouchOutside(outsideDismiss)
        .dismissOnBackPressed(backPressDismiss)
        .autoFocusEditText(false)
        .isDestroyOnDismiss(false)
        .asCustom(this).show()

}

inline fun View.connectedClick(viewId:Int,crossinline block: () -> Unit){
    // The !! throws if viewId is not found under this view. The connection is checked at click
    // time rather than at binding. Block runs only if PrintManager reports a connection at that
    // moment, and otherwise a toast asks the user to connect first.
    findViewById<View>(viewId)!!.setOnClickListener {
        if (PrintManager.instance.isConnected){
            block()
        }else{
            context.toast(context.getString(R.string.pls_connect_printer_first))
        }
    }
}

inline fun View.click(viewId:Int,crossinline block: () -> Unit){
    // The !! throws when no view with viewId is found under this view.
    findViewById<View>(viewId)!!.setOnClickListener{
        block()
    }
}

/**
 * JvmName keeps this overload from clashing on the JVM with the top-level click(view, block),
 * which compiles to the same static signature.
 */
@JvmName("clickView")
inline fun View.click(crossinline block: () -> Unit){
    setOnClickListener { block() }
}

inline fun click(view: View,crossinline block: () -> Unit){
    view.setOnClickListener {
        block()
    }
}

/**
 * 扩展显示popwindow
 */

fun BasePopupView.showImp() {
    // Touch-outside and back-press dismissal stay at the builder defaults.
    XPopup.Builder(this.context)
        .hasShadowBg(true)
        .enableDrag(false)
        .autoFocusEditText(false)
        .isDestroyOnDismiss(false)
        .asCustom(this).show()

}


fun BasePopupView.showImp(outsideDismiss:Boolean) {
    XPopup.Builder(this.context)
        .hasShadowBg(true)
        .enableDrag(false)
        .dismissOnTouchOutside(outsideDismiss)
        .autoFocusEditText(false)
        .isDestroyOnDismiss(false)
        .asCustom(this).show()

}

/**
 * 扩展显示popwindow
 */

fun BasePopupView.showImpHH() {
    // Caps the popup at half the screen height in pixels, so 1920 gives 960. Unlike the showImp
    // variants, it leaves edit-text autofocus at the builder default.
    val maxHeight = this.context.resources.displayMetrics.heightPixels / 2
    XPopup.Builder(this.context)
        .hasShadowBg(true)
        .maxHeight(maxHeight)
        .isDestroyOnDismiss(false)
        .enableDrag(false)
        .asCustom(this).show()

}

/**
 * 扩展创建Loading
 */

fun Context.createLoading(): LoadingPopupView {
    // Only builds the spinner, so the caller must call show. The back key closes it, but a tap
    // outside does not.
    val loading = XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .hasShadowBg(true)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .dismissOnBackPressed(true)
        .asLoading()
    return loading
}

/**
 * 获取Uri文件类型
 */

fun Uri.getFileType(contentResolver: ContentResolver): String? {
    //获取路径
    val path = this.path?.lowercase()

    //获取文件类型
    val mimeType = contentResolver.getType(this)

    // The image check comes first. The result is pdf when the resolver reports application/pdf, or
    // when the lowercased path ends in .pdf whatever type the resolver gave. Anything else,
    // including a null type with another suffix, returns null.
    return when {
        //图片
        mimeType?.startsWith("image/") == true -> "image"

        //pdf
        "application/pdf" == mimeType || path?.endsWith(".pdf") == true -> "pdf"


        else -> null //其他类型

    }
}

/**
 * 针对Activity适配字体大小(默认横向),Fragment与子Activity字体正常
 */

inline fun Activity.unSizeOnce(block: () -> Unit) {
    // Block runs at the default density, and the adaptation is then reapplied at autoSizeWidth.
    AutoSize.cancelAdapt(this)
    block()
    AutoSize.autoConvertDensity(this, autoSizeWidth, true)
}

inline fun Context.unSizeOnce(block: () -> Unit) {
    // For a context that is not an Activity, block is not run at all.
    if(this is Activity){
        val instance = this
        AutoSize.cancelAdapt(instance)
        block()
        AutoSize.autoConvertDensity(instance, autoSizeWidth, true)
    }
}

/**
 * 针对Activity适配的Toast
 */

@JvmOverloads
fun Context.toast(strId:Int,isLong:Boolean = false){
    // Resolves the string resource and reuses the String overload, so the Activity density
    // handling applies here too.
    toast(getString(strId),isLong)
}
@JvmOverloads
fun Context.toast(str: String?,isLong:Boolean = false){
    // A null string shows nothing. For an Activity, adaptation is cancelled while the toast is
    // created and reapplied afterwards, so the toast uses the default density. Other contexts show
    // the toast directly.
    str?.let {
        if (this is Activity){
            AutoSize.cancelAdapt(this)
            if (isLong){
                ToastUtils.showLong(str)
            }else{
                ToastUtils.showShort(str)
            }

            AutoSize.autoConvertDensity(this, autoSizeWidth, true)

        }else{
            if (isLong){
                ToastUtils.showLong(str)
            }else{
                ToastUtils.showShort(str)
            }
        }
    }

}

fun Context.getScreenWidth():Int{
    return resources.displayMetrics.widthPixels
}

/**
 * dialog
 */

private val progressDialog by lazy {
}
/**
 * Like createLoading, but it shows str as the message and closes on an outside tap. It is also
 * only built, not shown.
 */
fun Context.loadingDialog(str: String): LoadingPopupView {
    val loading = XPopup.Builder(this)
        .hasShadowBg(true)
        .enableDrag(false)
        .dismissOnTouchOutside(true)
        .autoFocusEditText(false)
        .asLoading(str)
    return loading
}


/**
 * Uses 25.4 mm per inch, and toInt truncates toward zero, so 2.0 inches gives 50.8 and returns 50.
 */
fun inchToMm(inch: Double): Int {
    val mm = inch * 25.4
    return mm.toInt()
}

/**
 * Uses 0.039 inch per mm, so 100 gives 3.9. Feeding 3.9 back through inchToMm gives 99, not 100.
 */
fun mmToInch(mm: Int): Double {
    return mm * 0.039
}
