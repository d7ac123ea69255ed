/*
 * Reconnects to the last Bluetooth device whose address is saved under LAST_CONNECT_MAC, retrying
 * 5 seconds after each failed attempt. startTimer checks both switches, reads the address and, if
 * PrintManager is not connected, calls startConnect. startConnect registers a one-time listener
 * and then asks PrintManager to connect. On failure the listener schedules an RxJava timer that
 * calls startTimer again. On success it calls stopTimer, which resets the counter and disposes any
 * pending timer.
 */
package com.rt.rtelabel.printhelp

import android.bluetooth.BluetoothAdapter

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class AutoConnectHelper {
    /**
     * Pending retry timer; while it is not disposed, onConnectFail leaves it in place and does not
     * schedule a second one.
     */
    private var subscribe: Disposable? = null
    private var lastConnectMaC: String? = null
    /**
     * Remembered between calls, so the no-argument startTimer and stopTimer reuse whatever value
     * the Boolean overloads last stored.
     */
    private var tempAutoConnect= true
    private var times = 0

    //自动连接的开关
    var isAutoConnect = true

     fun startTimer() {
         startTimer(tempAutoConnect)
    }


     /**
      * The flag is stored before any check, so a call that returns early still affects later
      * calls. Example: after startTimer(false), a plain startTimer() also stops at the temporary
      * check.
      */
     fun startTimer(tempAutoConnect:Boolean) {
         LogUtils.e("----------startTimer--------------")
         this.tempAutoConnect=tempAutoConnect
         if (!isAutoConnect) {
             LogUtils.e("--------关闭自动连接逻辑--------")
             return
         }
         if(!tempAutoConnect){
             LogUtils.e("--------临时关闭自动连接逻辑--------")
             return
         }
         lastConnectMaC = SPUtils.getInstance().getString(LAST_CONNECT_MAC)
         // With no saved address no retry is scheduled, so the loop ends here.
         if (lastConnectMaC.isNullOrBlank()) return

         if (isAutoConnect && !PrintManager.instance.isConnected) {
             times++
             LogUtils.e("-------开始连接----------")
             startConnect()
         }
    }

    fun stopTimer() {
        times = 0
        stopTimer(tempAutoConnect)
    }

    fun stopTimer(tempAutoConnect:Boolean) {
        removeListener()
        if (!PrintManager.instance.isConnected) {
            PrintManager.instance.disConnect()
        }
        this.tempAutoConnect=tempAutoConnect
        subscribe?.let {
            if (!it.isDisposed) {
                LogUtils.e("--------------------定时器断开停止搜索：$times")
                it.dispose()
            }
        }

    }

    /**
     * The listener is registered before connectDevice is called so that this attempt's result is
     * reported to it.
     */
    private fun startConnect() {
        //注册监听
        PrintManager.instance.addOnDeviceConnectListenerOnce(object :
            OnDeviceConnectStatusListener {
            override fun onDisconnect() {

            }

            override fun onConnected() {

                removeListener()
                LogUtils.e("----------------------连接成功-------循环次数：$times")
                stopTimer()

            }

            override fun onConnectFail() {

                removeListener()
                // This is true only when a timer exists and has not yet been disposed; a null or
                // disposed timer falls through to scheduling a new one.
                if (subscribe?.isDisposed==false) {
                    LogUtils.e("-----------------定时器正在执行")
                    return
                }
                LogUtils.e("--------延迟5s开始连接----------")
                // Fires once after 5 seconds and re-enters startTimer(), which re-reads the
                // address and checks both switches before trying again.
                subscribe =
                    Observable.timer(5, TimeUnit.SECONDS).subscribe { startTimer() }

            }
        })
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lastConnectMaC)
    device?.apply {
            PrintManager.instance.connectDevice(this)
        }

    }

    fun removeListener() {

    }


    companion object {
        /**
         * Created eagerly and shared through getInstance, so the timer, counter and switches are
         * the same for every caller.
         */
        private val instance = AutoConnectHelper()

        fun getInstance(): AutoConnectHelper = instance

        const val LAST_CONNECT_MAC="last_connect_mac"
    }
}
