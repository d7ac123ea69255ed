/*
 * Passes an OkDownload task's callbacks to FirmwareUpdateActivity. Download progress drives the
 * activity's progress bar, and an error or a removed task calls updateFail. When the download
 * finishes, the file is prefixed with a six-byte header and written to the connected printer on a
 * single background thread. The result comes back through onSuccess on the main thread, which
 * shows completion or calls updateFail.
 */
package com.rt.rtelabel.ui

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.utils.HexUtil
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.toast
import java.io.File

class FirmwareDownloadListener(tag: String, private val activity: FirmwareUpdateActivity) :
    DownloadListener(tag) {

    override fun onStart(progress: Progress?) {
        activity.binding.tvHint.text = activity.getString(R.string.downloading)
    }

    override fun onProgress(progress: Progress?) {
        progress?.let {
            // The fraction runs from 0 to 1, so a fraction of 0.42 sets the bar to 42.
            activity.binding.pb.progress = it.fraction * 100
        }
    }

    override fun onError(progress: Progress) {
        // The exception's message is shown first, then updateFail brings back the sure and cancel
        // buttons so the user can retry or leave.
        activity.toast(progress.exception.message)
        activity.updateFail()
    }

    override fun onFinish(t: File, progress: Progress?) {
        activity.binding.tvHint.text = activity.getString(R.string.updating)
        // Starting the timer here switches the bar from download percent to elapsed seconds while
        // the write runs.
        activity.startTime()
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                var bool = false
                val bytes = t.readBytes()
                val length = bytes.size
                // 数据头：0x1f 0x75 + 4字节大端长度
                val newBytes = ByteArray(length + 6)
                val lengthBytes = HexUtil.longTo4BytesBigEndian(length.toLong())
                newBytes[0] = 0x1f
                newBytes[1] = 0x75
                newBytes[2] = lengthBytes[0]
                newBytes[3] = lengthBytes[1]
                newBytes[4] = lengthBytes[2]
                newBytes[5] = lengthBytes[3]
                System.arraycopy(bytes, 0, newBytes, 6, length)
                val manager = PrintManager.instance
                // With no connected printer nothing is written, and false reaches onSuccess, which
                // calls updateFail.
                if (manager.isConnected) {
                    LogUtils.e("-----开始写数据")
                    manager.writeMsg(newBytes)
                    LogUtils.e("-----数据写完----")
                    bool = true
                }
                return bool
            }

            override fun onSuccess(result: Boolean?) {
                if (true == result) {
                    activity.binding.tvHint.text = activity.getString(R.string.update_complete)
                } else {
                    activity.updateFail()
                }
            }
        })
    }

    /**
     * A removed download task is handled the same way as a failed one.
     */
    override fun onRemove(progress: Progress?) {
        activity.updateFail()
    }

}
