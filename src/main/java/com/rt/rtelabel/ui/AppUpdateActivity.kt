/*
 * Update dialog stretched to full screen width with its height wrapped to content. Confirming
 * either opens the store page for this package when isGooglePlay is true, or downloads the APK
 * from the apk_down_load_url extra into cacheDir through OkDownload. During the download the
 * confirm button shows the percentage, and the finished file is passed to AppUtils.installApp.
 * initData finishes the screen when the extra is present but blank. onNewIntent swaps in the new
 * intent and reruns that check.
 */
package com.rt.rtelabel.ui

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityAppUpdateBinding
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.isGooglePlay
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.utils.setSolidShape

import java.io.File

class AppUpdateActivity : BaseActivity<ActivityAppUpdateBinding>() {
    /**
     * setIntent makes the click handler's later intent reads see the new extra, not the one that
     * first started the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    override fun initUI() {
        // Assigning the edited attributes back to the window is what applies the width and height.
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.run {
            cancel.setSolidShape(R.color.gray1, 100)
            okey.setSolidShape(R.color.app_theme_color, 100)
            cancel.click {
                finish()
            }
            okey.click {
                if (isGooglePlay()){
                    openPlayStoreForApp()
                    finish()
                }else{
                    // The URL is read when the button is clicked, not during setup, so it reflects
                    // any intent delivered through onNewIntent.
                    val downUrl = intent.getStringExtra("apk_down_load_url")
                    OkDownload.getInstance().folder = cacheDir.absolutePath
                    OkDownload.getInstance().threadPool.corePoolSize = 3
                    val request =
                        OkDownload.request(downUrl, OkGo.get<File>(downUrl)).save()
                    request.register(object : DownloadListener(downUrl) {
                        override fun onStart(progress: Progress?) {

                        }

                        override fun onProgress(progress: Progress) {
                            val currentSize = progress.currentSize
                            val totalSize = progress.totalSize
                            // Example: 2.5 MB received of 10 MB gives 25.0, which truncates to 25;
                            // any negative result is clamped to 0 below.
                            var percent = (currentSize.toFloat() / totalSize * 100).toInt()
                            if (percent <= 0) {
                                percent = 0
                            }
                            binding.okey.text = "$percent%"
                        }

                        override fun onError(progress: Progress?) {
                            this@AppUpdateActivity.toast(getString(R.string.down_fail))
                        }

                        override fun onFinish(t: File?, progress: Progress?) {
                            LogUtils.e("onFinish: $t")
                            // Installation starts only when a file is actually delivered.
                            t?.let {
                                AppUtils.installApp(it)
                            }
                        }

                        override fun onRemove(progress: Progress?) {

                        }
                    }).start()
                }

            }

        }


    }
    /**
     * Both branches open the same details page for this package. The first starts it directly when
     * the store app is installed; the second starts it only if some activity can handle the view
     * intent.
     */
    private fun openPlayStoreForApp() {
        if (AppUtils.isAppInstalled("com.android.vending")){
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)
        }else{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        // Only an extra that is present but null or blank closes the dialog; when the extra is
        // absent the dialog stays open.
        if (intent.hasExtra("apk_down_load_url")) {
            val downUrl = intent.getStringExtra("apk_down_load_url")
            if (downUrl.isNullOrBlank()) this@AppUpdateActivity.finish()
        }


    }
}
