/*
 * Shows a PDF inside this activity, choosing which document by the intent extra it was opened
 * with. For "user_manual" it first asks a server for the PDF url and then downloads it. For the
 * agreement or the policy it picks one of two fixed urls by language. downLoadPdf shows a loading
 * dialog and downloads the file into cacheDir through OkDownload, keyed by the url. When the file
 * arrives it renders it in pdfview, and downloadTag keeps that key so onDestroy can detach the
 * listener.
 */
package com.rt.rtelabel.ui

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityFromUrlBinding
import com.rt.rtelabel.edit.model.BaseBean
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.isChinese
import com.rt.rtelabel.ex.isNetWorkAvailable
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.okgo.JsonCallback
import com.rt.rtelabel.okgo.OkGoUtils
import com.rt.rtelabel.utils.RTDeviceUtils

import java.io.File

import kotlinx.coroutines.launch

class FromUrlPdfActivity : BaseActivity<ActivityFromUrlBinding>() {
    /**
     * Created lazily on first use and reused for every download; it is dismissed on finish or on
     * error.
     */
    val progressDialog by lazy {
        createLoading().setTitle(getString(R.string.loading))
    }

    /**
     * Url of the latest download, used as both the OkDownload task tag and the listener tag; null
     * until downLoadPdf runs.
     */
    private var downloadTag: String? = null

    override fun onDestroy() {
        // Detaches the listener by the same tag before destruction, so its callbacks, which touch
        // binding and the dialog, no longer fire.
        downloadTag?.let { OkDownload.getInstance().getTask(it)?.unRegister(it) }
        super.onDestroy()
    }

    override fun initUI() {

    }

    override fun initData() {
        // Only the presence of the extra is checked, not its value, and "user_manual" wins over
        // the other extras.
        if (intent.hasExtra("user_manual")) {
            binding.topBarView.setTitle(R.string.help_2)
            lifecycleScope.launch {
                if (!isNetWorkAvailable()) {
                    toast(R.string.net_disable)
                    return@launch
                }
                getManualFile()
            }
        } else {
            // Stays empty when neither "user_agreement" nor "app_policy" is present.
            var pdfUrl = ""
            if (intent.hasExtra("user_agreement")) {
                binding.topBarView.setTitle(R.string.title_help_user_manual)
                // isChinese decides between the two fixed urls of the same document.
                pdfUrl = if (isChinese()) {
                    "http://www.vendor.example/images/useDesc/RT-Elabel/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE-RT%20Elabel.pdf"
                } else {
                    "http://www.vendor.example/images/useDesc/RT-Elabel/User%20Agreement%20-%20%E7%BF%BB%E8%AF%91.pdf"
                }
            } else if (intent.hasExtra("app_policy")) {
                binding.topBarView.setTitle(R.string.policy)
                pdfUrl = if (isChinese()) {
                    "http://www.vendor.example/images/useDesc/RT-Elabel/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96-RT%20Elabel.pdf"
                } else {
                    "http://www.vendor.example/images/useDesc/RT-Elabel/Privacy%20Policy%20-%20%E7%BF%BB%E8%AF%91%20.pdf"
                }
            }
            lifecycleScope.launch {
                downLoadPdf(pdfUrl)
            }
        }
    }

    // Asks the server for the manual of the cached device model; the reply's message holds the PDF url
    private fun getManualFile() {
        OkGo.get<String>("http://www.vendor.example/cp/api/convert/common/getInfo")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .params("fileName", RTDeviceUtils.getCacheModelName(this) + " User Manual.pdf")
            .execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String>) {
                    // The response body is parsed as BaseBean, and its message field is used as
                    // the download url.
                    val bean = Gson().fromJson(response.body(), BaseBean::class.java)
                    // downLoadPdf is a suspend function, so it is launched in lifecycleScope from
                    // the callback.
                    lifecycleScope.launch {
                        downLoadPdf(bean.message)
                    }
                }
            })
    }

    suspend fun downLoadPdf(pathUrl: String) {
        if (!isNetWorkAvailable()) {
            toast(R.string.net_disable)
            return
        }
        // Skips showing again if the dialog is already up.
        if (!progressDialog.isShow) {
            progressDialog.showImp(false)
        }
        val request = OkGo.get<File>(pathUrl)
        // Downloaded files are written under the app's cache directory.
        OkDownload.getInstance().folder = cacheDir.absolutePath
        downloadTag = pathUrl
        // save() stores the task, register() attaches a listener tagged with the url, and start()
        // begins the download, so the same url always maps to the same task.
        OkDownload.request(pathUrl, request)
            .save()
            .register(object : DownloadListener(pathUrl) {
                override fun onStart(progress: Progress?) {
                }

                override fun onFinish(t: File, progress: Progress?) {
                    // Pages scroll vertically, 20 apart, with double-tap disabled.
                    binding.pdfview.fromFile(t)
                        .enableSwipe(true)
                        .enableDoubletap(false)
                        .spacing(20)
                        .swipeHorizontal(false)
                        .load()
                    progressDialog.smartDismiss()
                }

                override fun onProgress(progress: Progress?) {
                    // Logs the completed fraction, from 0 to 1.
                    LogUtils.e("progress:" + progress?.fraction)
                }

                override fun onError(progress: Progress?) {
                    // Only the dialog is dismissed; no message is shown.
                    progressDialog.smartDismiss()
                }

                override fun onRemove(progress: Progress?) {
                }
            })
            .start()
    }
}
