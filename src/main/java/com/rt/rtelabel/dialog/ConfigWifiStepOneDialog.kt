/*
 * Runs the first step of the printer wifi setup. On "next" it checks that the phone is on the
 * WU550 network and, if no printer is connected yet, shows a loading popup and connects to a host
 * and port read from system properties. A connection listener is added in onShow and removed in
 * onDismiss. Connect and disconnect events only count within 5000 ms of the last tap: success
 * opens the second step and closes this dialog and the loader, and a disconnect reports the
 * current SSID.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.NetworkUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast

@SuppressLint("ViewConstructor")
class ConfigWifiStepOneDialog(private val c: AppCompatActivity) : CenterPopupView(c) {

    /**
     * Built on first access and shown at once. Because isDestroyOnDismiss is false, the same popup
     * can be shown again on later taps.
     */
    private val progressDialog by lazy {
        XPopup.Builder(context).hasShadowBg(true)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(false)
                .asLoading(resources.getString(R.string.connecting)).show()
    }

    /**
     * Set on each "next" tap; connect and disconnect callbacks arriving 5000 ms or more after it are ignored, so
     * connection events from other parts of the app do not close this dialog.
     */
    var startConnectTime = 0L
    private val connectListener by lazy {
        object : OnDeviceConnectStatusListener {
            override fun onConnected() {
                //防止回调错乱
                if (System.currentTimeMillis()-startConnectTime<5000L){
                    // The step-two dialog is lazy, so repeated successes reuse one instance.
                    wifiConfigDialog.showImp(false)
                    dismiss()
                    progressDialog.dismiss()
                }
            }

            /**
             * For example, a disconnect 3000 ms after the tap is handled, but one at 6000 ms is
             * ignored.
             */
            override fun onDisconnect() {
                if (System.currentTimeMillis()-startConnectTime<5000L) {
                    val ssid = NetworkUtils.getSSID()
                    if ("WU550" == ssid) {
                        c.toast(R.string.connect_fail)
                    } else {
                        c.toast("Currently connected wifi:${ssid} Please connect to WU550",true)
                    }
                    progressDialog.dismiss()
                }
            }

            /**
             * Unlike the other two callbacks this one has no time check, so any failure reported
             * while the listener is registered shows the toast and hides the loader.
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


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_config_wifi_step_one

    }


    override fun onShow() {
        super.onShow()
        PrintManager.instance.addOnDeviceConnectListener(connectListener)
    }

    override fun onCreate() {
        click(R.id.nextStep) {
            // The time is stamped before the SSID check, so a tap on the wrong network still opens
            // a new 5000 ms window for callbacks.
            startConnectTime =System.currentTimeMillis()
            val ssid = NetworkUtils.getSSID()
            if ("WU550" == ssid) {
                //连接打印机
                connectDefaultIp()
            } else {
                c.toast("Currently connected wifi:${ssid} Please connect to WU550",true)
            }
        }

        click(R.id.close) {
            dismiss()
        }

        click(R.id.toWifiList) {
            // Opens the system wifi settings so the user can join the required network and then
            // come back.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            context.startActivity(intent)
        }
    }

    private fun connectDefaultIp() {
        // When a printer is already connected nothing happens: there is no loader and no callback,
        // so this dialog stays open.
        if (!PrintManager.instance.isConnected){
            progressDialog.show()
            val deviceBean = IpNetSearch.DeviceBean()
            deviceBean.deviceIp = System.getProperty("rtelabel.wizard.printer.host", "192.168.1.87")
            // toInt throws NumberFormatException if the property holds a non-numeric value.
            deviceBean.devicePort = System.getProperty("rtelabel.wizard.printer.port", "9100").toInt()
            PrintManager.instance.connectDevice(deviceBean)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removing the listener here stops callbacks after dismissal from touching this dialog or
        // its loader.
        PrintManager.instance.remove(connectListener)
    }
}
