/*
 * Runs tasks either one at a time on a shared background thread or posted to the main looper.
 */
package com.rt.printerlibrary.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    /**
     * Tasks run in the order they are submitted and never in parallel.
     */
    private val singleExecutors: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainThread: Handler = Handler(Looper.getMainLooper())

    /**
     * 单线程执行
     */
    fun executorSingle(r: Runnable) {
        singleExecutors.execute(r)
    }

    /**
     * ui线程执行
     */
    fun runOnUiThread(r: Runnable) {
        mainThread.post(r)
    }
}
