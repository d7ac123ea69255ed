/*
 * First step of the Wi-Fi setup guide. It checks that the phone is on the WU550 network, then
 * connects the printer to a hard-coded IP and port. A listener, added in onShow and removed in
 * onDismiss, watches PrintManager. A connection within 5 seconds of tapping next step opens
 * ConfigWifiStepTwoDialog and closes this dialog and the loading popup. A disconnect or failure
 * shows a toast instead. The loading popup and the step-two dialog are each created lazily and
 * reused.
 */
package com.teldelor.labelrange.dialog

import android.content.Intent
import android.provider.Settings.ACTION_WIFI_SETTINGS
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.NetworkUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.teldelor.labelrange.R
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast

class ConfigWifiStepOneDialog(val c: AppCompatActivity) : CenterPopupView(c) {
    /**
     * Time of the last next-step tap. onConnected and onDisconnect ignore events 5000 ms or more
     * after it: a tap at t followed by a disconnect at t+6000 gives no toast.
     */
    private var startConnectTime = 0L

    /**
     * isDestroyOnDismiss(false) keeps this popup reusable, so connectDefaultIp can show it again
     * on every attempt.
     */
    private val progressDialog by lazy {
        XPopup.Builder(context).apply {
            hasShadowBg(true)
            enableDrag(false)
            dismissOnTouchOutside(false)
            autoFocusEditText(false)
            isDestroyOnDismiss(false)
        }.asLoading(resources.getString(R.string.connecting)).show()
    }

    private val connectListener by lazy {
        object : OnDeviceConnectStatusListener {
            override fun onConnected() {
                if (System.currentTimeMillis() - startConnectTime < 5000) {
                    wifiConfigDialog.showImp(false)
                    dismiss()
                    progressDialog.dismiss()
                }
            }

            override fun onDisconnect() {
                if (System.currentTimeMillis() - startConnectTime < 5000) {
                    // The SSID is read again here because the phone may have left the network
                    // since the tap. The toast separates a failure on the right network from being
                    // on another one.
                    val ssid = NetworkUtils.getSSID()
                    if ("WU550" == ssid) {
                        c.toast(R.string.connect_fail)
                    } else {
                        c.toast("Currently connected wifi:$ssid Please connect to WU550", true)
                    }
                    progressDialog.dismiss()
                }
            }

            /**
             * This callback has no time check, so it reports any failed attempt while the listener
             * is registered.
             */
            override fun onConnectFail() {
                c.toast(R.string.connect_fail)
                progressDialog.dismiss()
            }

        }
    }

    private val wifiConfigDialog by lazy {
        ConfigWifiStepTwoDialog(c)
    }

    override fun onCreate() {
        click(R.id.nextStep) {
            startConnectTime = System.currentTimeMillis()
            val ssid = NetworkUtils.getSSID()
            if ("WU550" != ssid) {
                c.toast("Currently connected wifi:$ssid Please connect to WU550", true)
            } else {
                // have connect other device,do not go to next step
                connectDefaultIp()
            }
        }
        click(R.id.close) {
            dismiss()
        }
        click(R.id.toWifiList) {
            // Opens the system Wi-Fi settings so the user can switch networks and come back.
            Intent(ACTION_WIFI_SETTINGS).also {
                context.startActivity(it)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_config_wifi_step_one
    }

    private fun connectDefaultIp() {
        // When PrintManager is already connected, no attempt is made and no loading popup is
        // shown. No onConnected event then arrives to advance the guide.
        if (!PrintManager.getInstance().isConnected) {
            progressDialog.show()
            IpNetSearch.DeviceBean().also {
                it.deviceIp = "192.168.1.87"
                it.devicePort = 9100
            }.run {
                PrintManager.getInstance().connectDevice(this)
            }
        }
    }

    /**
     * Registering on show and removing on dismiss limits callbacks to the time the dialog is
     * visible, and a later show registers it again.
     */
    override fun onShow() {
        super.onShow()
        PrintManager.getInstance().addOnDeviceConnectListener(connectListener)
    }

    override fun onDismiss() {
        super.onDismiss()
        PrintManager.getInstance().remove(connectListener)
    }
}
