/*
 * Shows a confirmation screen that downloads firmware from a URL passed in the intent and hands
 * the file to FirmwareDownloadListener, which writes it to the printer. Pressing sure swaps the
 * button panel for the progress panel and starts the download, and updateFail swaps the panels
 * back and stops the timer. The listener starts a 60-tick timer that reuses the same progress bar
 * and fails the update when the last tick arrives. A connect-status listener added in initData
 * closes the screen when the printer disconnects, and onDestroy removes it.
 */
package com.rt.rtelabel.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityFwUpdateBinding
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class FirmwareUpdateActivity : BaseActivity<ActivityFwUpdateBinding>() {

    /**
     * The timer's last tick equals this value and is treated as a timeout.
     */
    private var totalTime = 60L//定义总时间为60s
    private var timer: Disposable? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets downLoadFirmware read the "ota_down_file_path" extra from the
        // newest launch.
        this.intent = intent
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call runs ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //Window.FEATURE_NO_TITLE 去除标题栏的作用
        super.onCreate(savedInstanceState)
    }

    /**
     * The back key is ignored at every stage, so the cancel button's finish call is the only exit
     * this screen offers.
     */
    override fun onBackPressed() {
        // 升级过程中屏蔽返回键
    }

    override fun initUI() {
        val params = this.window.attributes
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params as WindowManager.LayoutParams
        // The text shows the bar's value as a whole number, so 42.7 is shown as "42%".
        binding.pb.setOnProgressChangeListener { percent ->
            binding.currentProgress.text = "${percent.toInt()}%"
        }
        binding.cancel.click { finish() }
        binding.sure.click {
            binding.clButtons.visibility = View.GONE
            binding.clProgress.visibility = View.VISIBLE
            downLoadFirmware()
        }
        binding.tvUpContent.text = getString(R.string.fw_up)
    }

    override fun initData() {
        PrintManager.instance.addOnDeviceConnectListener(disconnectListener)
    }

    private fun downLoadFirmware() {
        val pathUrl = intent.getStringExtra("ota_down_file_path")
        // A missing or blank URL returns without starting any download.
        if (pathUrl.isNullOrBlank()) return
        LogUtils.e("------firmware pathUrl：$pathUrl")
        val request: GetRequest<File> = OkGo.get(pathUrl)
        // The folder is set before the task is created so the file is saved in the app's cache
        // directory.
        OkDownload.getInstance().folder = cacheDir.absolutePath
        // The URL serves as both the OkDownload task tag and the listener tag.
        OkDownload.request(pathUrl, request)
            .save()
            .register(FirmwareDownloadListener(pathUrl, this))
            .start()
    }

    fun startTime() {
        // Any running timer is disposed first, so a restart never leaves two timers writing to the
        // bar.
        stopTime()
        // The timer emits 1 through 60, one per second, with the first value arriving at once.
        // Values 1 to 59 set the bar, and 60 shows the error and calls updateFail.
        timer = Observable.intervalRange(1, totalTime, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                if (it == totalTime) {
                    this.toast(getString(R.string.ota_error))
                    updateFail()
                } else {
                    binding.pb.progress = it.toFloat()
                }
            }
    }

    private val disconnectListener = object : OnDeviceConnectStatusListener {
        override fun onConnected() {

        }

        override fun onDisconnect() {
            // Losing the printer connection closes the update screen.
            finish()
        }

        override fun onConnectFail() {

        }
    }

    private fun stopTime() {
        timer?.let {
            if (!it.isDisposed)
                timer?.dispose()
        }
    }

    fun updateFail() {
        stopTime()
        // The view changes are run on the main thread no matter which thread calls updateFail.
        runOnUiThread {
            binding.clButtons.visibility = View.VISIBLE
            binding.clProgress.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed and the timer stopped so that neither can reach the views after
        // destruction.
        PrintManager.instance.remove(disconnectListener)
        stopTime()
    }

}
