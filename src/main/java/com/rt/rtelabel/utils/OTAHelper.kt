/*
 * Checks a connected printer's firmware against a server. A version request is written to the
 * printer, and its replies arrive through a listener registered in the constructor, each reply
 * driving the next step. The first reply stores the current version and asks the printer for a
 * firmware file identifier. The second reply posts that identifier to the server, whose answer
 * gives a download address and a remote version to compare. A ten-second timer, restarted between
 * the two replies and stopped on the second, closes the loading view with a no-version message if
 * the printer stays silent.
 */
package com.rt.rtelabel.utils

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.lxj.xpopup.impl.LoadingPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.utils.HexUtil
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.OtaFilePathBaseBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class OTAHelper {

    var currentVersion: String? = null
    /**
     * Timeout length in timer ticks; with one tick per second this is ten seconds.
     */
    private val outTime = 10L


    private var timer: Disposable? = null

    init {
        PrintManager.instance.addOnDeviceDataBackListener(object : PrinterObserver {
            override fun printerObserverCallback(printerInterface: PrinterInterface<*>?, state: Int) {

            }

            override fun printerReadMsgCallback(printerInterface: PrinterInterface<*>?, byteStr: ByteArray?) {
                byteStr?.apply {
                    LogUtils.e("${HexUtil.formatHexString(byteStr,true)}")
                    LogUtils.e("byteStr：${String(byteStr)}")
                    // This branch handles the reply to the version request, which starts with the
                    // same four bytes as the request (31, 27, 26 and 4 are 0x1F, 0x1B, 0x1A and
                    // 0x04); requiring at least seven bytes keeps the array size below from going
                    // negative.
                    if (byteStr.size >= 7 && byteStr[0].toInt() == 31 && byteStr[1].toInt() == 27 && byteStr[2].toInt() == 26 && byteStr[3].toInt() == 4) {

                        // The version text is the bytes between the six-byte header and the final
                        // byte, so a 10-byte reply gives a 3-byte version taken from indexes 6 to
                        // 8.
                        val arr = ByteArray(byteStr.size - 7)

                        System.arraycopy(byteStr,6,arr,0,arr.size)

                        currentVersion = String(arr)

                        LogUtils.e("返回版本号currentVersion ：$currentVersion")

                        // Restarts the ten-second window so the timeout now covers the
                        // file-identifier reply.
                        startTimer()

                        //获取服务器固件下载地址唯一标识---
                        LogUtils.e("获取服务器固件下载地址唯一标识---")
                        PrintManager.instance.writeMsg(byteArrayOf(0x1B, 0x1B, 0x45, 0x02))

                    }else if (byteStr.size >= 13 && byteStr[0].toInt() == 0x1b && byteStr[1].toInt() == 0x1b && byteStr[2].toInt() == 0x45 && byteStr[3].toInt() == 2) {
                        //返回固件文件标识

                        val arr = ByteArray(byteStr.size - 13)

                        // Everything after the 13-byte header is the identifier, so a 20-byte
                        // reply gives its last 7 bytes.
                        System.arraycopy(byteStr,13,arr,0,arr.size)

                        otaFilePath = String(arr)

                        LogUtils.e("$otaFilePath")

                        // Stopping the timer first keeps a late timeout from dismissing the
                        // loading view while the server request runs.
                        stopTime()

                        checkFirmwareUpdate()

                    }

                }
            }
        })
    }


    /**
     * 是否有最新版本
     */
    fun getFwVersion(deviceName: String?,loadingDialog : LoadingPopupView? = null) {

        // The dialog is replaced on every call, before the checks below, so a call without a
        // dialog also silences the timeout message of an earlier call.
        this.loadingDialog = loadingDialog

        if (deviceName.isNullOrBlank()) {
            return
        }

        if (!PrintManager.instance.isConnected) return

        loadingDialog?.show()

        PrintManager.instance.writeMsg(byteArrayOf(0x1F, 0x1B, 0x1A, 0x04, 0x01, 0x03))

        // If no reply arrives within ten seconds, the timer closes the loading view.
        startTimer()
    }

    private fun startTimer() {
        stopTime()
        // intervalRange emits 1 to 10, one per second starting after one second, so only the tenth
        // tick, at ten seconds, passes the check below.
        timer = Observable.intervalRange(1, outTime, 1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it >= outTime) {
                    loadingDialog?.also { ld ->
                        ld.dismiss()
                        ld.context.toast(R.string.no_version)
                    }

                }
            }
    }

    private fun stopTime() {
        timer?.also {
            if (!it.isDisposed) {
                LogUtils.e("")
                it.dispose()
            }
        }
    }

    var pathUrl: String? = null

    var otaFilePath: String? = null

    var loadingDialog : LoadingPopupView? = null

    /**
     * Runs only once the printer has returned a non-blank file identifier.
     */
    fun checkFirmwareUpdate() {

        if (otaFilePath.isNullOrBlank()) {
            return
        }

        var url = "http://ota-server.example:19900/api/app/printerUpgrade/getPath"

        OkGo.post<String>(url).apply {
            params("", otaFilePath)
        }.execute(object : AbsCallback<String>() {
            override fun onSuccess(response: Response<String>?) {
                // A response that arrives after the printer disconnected is ignored.
                if (!PrintManager.instance.isConnected) return
                Gson().fromJson(
                    response?.body(),
                    OtaFilePathBaseBean::class.java
                ).apply {
                    // The download address is built only from a successful answer; on failure
                    // neither pathUrl nor the cache changes.
                    if (!success) return@apply

                    pathUrl =
                        "http://ota-server.example:19900/api/app/printerUpgrade/downloadFile?Id=${data!!.upgradeFileId}"

                    showNewVersionDialog(data!!.version)

                }
            }

            override fun convertResponse(response: okhttp3.Response?): String? {
                return response?.body()?.string()
            }

            // The timeout was stopped when the printer answered, so the loading view closes here
            // whatever the server said.
            override fun onFinish() {
                loadingDialog?.dismiss()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                loadingDialog?.context?.toast(R.string.any_fail)
            }

        })
    }

    /**
     * No dialog is shown here. When the versions differ, the download address is saved to the
     * cache; when they match, a latest-version toast appears. The comparison is exact text, so
     * "1.0" and "1.0.0" count as different.
     */
    private fun showNewVersionDialog(remoteVersion: String?) {
        if (remoteVersion.isNullOrBlank()) return

        if (currentVersion.isNullOrBlank()) return

        if (remoteVersion != currentVersion) {

                CacheManager.getInstance().otaFilePath.set(pathUrl)

        } else {

            RTApp.instance.toast(R.string.last_v)

        }


    }

    companion object {
        /**
         * Single shared instance; creating it registers the printer listener once.
         */
        val instance = OTAHelper()

        fun hasNewVersion(deviceName: String?) {
            // Starts a check without a loading view, so a timeout passes with no message.
            instance.getFwVersion(deviceName)
        }

        fun reset() {
            // Cancels only the timer; stored versions and paths stay.
            instance.stopTime()
        }

        fun dismissLoadingDialog() {
            instance.loadingDialog?.dismiss()
        }
    }
}
