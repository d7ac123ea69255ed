/*
 * Shows a PDF inside this screen and picks its source from the intent extras: a device manual
 * looked up on the server, or a fixed agreement or policy URL chosen by whether the locale is
 * Chinese. Every path ends in downLoadPdf. It checks the network, shows the shared loading popup,
 * downloads the file into the cache directory with OkDownload, and renders it in the PDF view when
 * it finishes. The manual path takes two network steps: a getInfo request whose JSON message holds
 * the PDF URL, then the download itself.
 */
package com.teldelor.labelrange.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.lxj.xpopup.impl.LoadingPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityFromUrlBinding
import com.teldelor.labelrange.edit.model.BaseBean
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.isChinese
import com.teldelor.labelrange.ex.isNetWorkAvailable
import com.teldelor.labelrange.okgo.JsonCallback
import com.teldelor.labelrange.okgo.OkGoUtils
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast
import java.io.File
import kotlinx.coroutines.launch

class FromUrlPdfActivity : BaseActivity<ActivityFromUrlBinding>() {


    /**
     * Lazy, so one popup is created on first use and reused by later downloads.
     */
    val progressDialog: LoadingPopupView by lazy {
        createLoading(this).setTitle(getString(R.string.loading))
    }


    override fun initUI() {

    }

    override fun initData() {
        // The manual extra is checked first, so it wins if several extras are present.
        when {
            intent.hasExtra("user_manual") -> {
                binding.topBarView.setTitle(R.string.help_2)
                lifecycleScope.launch {
                    // Checking here means no lookup request is sent while offline, and downLoadPdf
                    // checks again before it downloads.
                    if (!isNetWorkAvailable(this@FromUrlPdfActivity)) {
                        toast(this@FromUrlPdfActivity, R.string.net_disable)
                        return@launch
                    }
                    getManualFile()
                }
            }
            else -> {
                var pdfUrl = ""
                when {
                    intent.hasExtra("user_agreement") -> {
                        binding.topBarView.setTitle(R.string.title_help_user_manual)
                        // Each document has two fixed URLs, and isChinese decides which one is
                        // used.
                        pdfUrl = when {
                            isChinese() -> {
                                "http://www.labelcloud.example/images/useDesc/RT-Elabel/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE-RT%20Elabel.pdf"
                            }
                            else -> {
                                "http://www.labelcloud.example/images/useDesc/RT-Elabel/User%20Agreement%20-%20%E7%BF%BB%E8%AF%91.pdf"
                            }
                        }
                    }
                    intent.hasExtra("app_policy") -> {
                        binding.topBarView.setTitle(R.string.policy)
                        pdfUrl = when {
                            isChinese() -> {
                                "http://www.labelcloud.example/images/useDesc/RT-Elabel/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96-RT%20Elabel.pdf"
                            }
                            else -> {
                                "http://www.labelcloud.example/images/useDesc/RT-Elabel/Privacy%20Policy%20-%20%E7%BF%BB%E8%AF%91%20.pdf"
                            }
                        }
                    }
                }
                lifecycleScope.launch {
                    downLoadPdf(pdfUrl)
                }
            }
        }
    }


    /**
     * The device config must already be cached before this screen opens, because the !! throws
     * otherwise.
     */
    private fun getModel(): String {
        return CacheManager.getInstance().deviceConfig.get()!!.deviceModelName
    }

    // 获取说明书文件
    private fun getManualFile() {
        // The file name is built from the model, so a model "X1" is sent as "X1 User Manual.pdf",
        // and the request is tagged with this activity.
        OkGo.get<String>("http://www.labelcloud.example/cp/api/convert/common/getInfo")
                .headers("X-Language", OkGoUtils.getLanguage())
                .tag(this)
                .params("fileName", getModel() + " User Manual.pdf")
                .execute(object : JsonCallback<String>() {
                    override fun onSuccess(response: Response<String>) {
                        // The JSON body is read as a BaseBean, and its message field is used as
                        // the PDF download URL.
                        val bean = Gson().fromJson(response.body(), BaseBean::class.java)
                        // onSuccess is a plain callback, so a coroutine is launched to call the
                        // suspend function.
                        lifecycleScope.launch {
                            downLoadPdf(bean.message)
                        }
                    }
                })
    }


    //下载PDF 显示PDF
    suspend fun downLoadPdf(pathUrl: String) {
        if (!isNetWorkAvailable(this)) {
            toast(this, R.string.net_disable)
            return
        }
        // This avoids showing the popup twice if a download starts while it is already visible.
        if (!progressDialog.isShow) {
            progressDialog.showImp(false)
        }
        val request: GetRequest<File> = OkGo.get(pathUrl)
        // The folder is set on the shared downloader before the task is created, so the file lands
        // under cacheDir.
        OkDownload.getInstance().folder = cacheDir.absolutePath
        // The URL serves as both the task tag and the listener tag. save persists the task, and
        // start begins the download.
        OkDownload.request(pathUrl, request).save().register(object : DownloadListener(pathUrl) {
            override fun onStart(progress: Progress?) {}
            override fun onProgress(progress: Progress?) {
                // fraction runs from 0 to 1.
                LogUtils.e("progress:" + progress?.fraction)
            }

            // A failed download only closes the popup and shows no message.
            override fun onError(progress: Progress?) {
                progressDialog.smartDismiss()
            }

            override fun onFinish(t: File, progress: Progress?) {
                // The pages scroll vertically with a spacing of 20, and double-tap zoom is off.
                binding.pdfview.fromFile(t).enableSwipe(true).enableDoubletap(false).spacing(20).swipeHorizontal(false).load()
                progressDialog.smartDismiss()

            }

            override fun onRemove(progress: Progress?) {}
        })
                .start()
    }

}
