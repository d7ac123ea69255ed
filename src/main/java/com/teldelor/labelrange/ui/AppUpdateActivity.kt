/*
 * Dialog-style screen that offers an app update. The launching Intent carries apk_down_load_url,
 * and initData closes the screen when that value is blank. The confirm button downloads the file
 * into the cache folder with OkDownload, shows percentage progress on the button, then hands the
 * finished file to AppUtils.installApp. onNewIntent swaps in the new Intent and reruns the check,
 * so a reused instance works with the latest URL.
 */
package com.teldelor.labelrange.ui

import android.content.Intent
import android.view.WindowManager
import com.lzy.okgo.OkGo
import com.lzy.okserver.OkDownload
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.model.Progress
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityAppUpdateBinding
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.setSolidShape
import java.io.File

class AppUpdateActivity : BaseActivity<ActivityAppUpdateBinding>() {
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    override fun initUI() {
        // Sets full width and content height on the window's layout attributes.
        window.attributes = window.attributes.apply {
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.width = WindowManager.LayoutParams.MATCH_PARENT
        }

        binding.cancel.setSolidShape(R.color.gray1, 100)
        binding.okey.setSolidShape(R.color.app_theme_color, 100)

        binding.cancel.click {
            finish()
        }

        binding.okey.click {
            val downLoadUrl = intent.getStringExtra("apk_down_load_url")
            OkDownload.getInstance().apply {
                setFolder(cacheDir.absolutePath)
                threadPool.corePoolSize = 3
            }

            // The URL is both the task tag and the listener tag; save() stores the task before
            // start() begins it.
            OkDownload.request(downLoadUrl, OkGo.get<File>(downLoadUrl)).save().register(object : com.lzy.okserver.download.DownloadListener(downLoadUrl){
                override fun onStart(progress: Progress?) {
                }

                override fun onProgress(progress: Progress) {
                    // Percent is bytes so far over total, so 512 of 2048 gives 25. The clamp turns
                    // any negative result into 0.
                    var progres =  (progress.currentSize.toFloat() / progress.totalSize * 100).toInt()
                    progres = if (progres >0) progres else 0
                    binding.okey.text = "$progres%"
                }

                override fun onError(progress: Progress?) {
                    ToastUtils.showShort(getString(R.string.down_fail))
                }

                override fun onFinish(file: File?, progress: Progress?) {
                    LogUtils.e("onFinish: $file")
                    //开始更新
                    file?.run {
                        AppUtils.installApp(this)
                    }
                }

                override fun onRemove(progress: Progress?) {
                }

            }).start()

        }
    }

    override fun initData() {
        // A missing extra leaves the screen open; only a value that is present but null or blank
        // finishes it.
        if (intent.hasExtra("apk_down_load_url")) {
            intent.getStringExtra("apk_down_load_url").run {
                if (isNullOrBlank()) {
                    finish()
                }
            }


        }
    }
}
