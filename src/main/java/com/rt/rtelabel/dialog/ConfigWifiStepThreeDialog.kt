/*
 * Third setup step. It shows a hint built from the wifi name passed in. On "next" it requests
 * location permission and, in the permission callback, launches SearchWifiDeviceActivity through
 * the host's firstConfigWifiGuideLaunch, but only when the host is a BaseActivity. The dialog
 * dismisses right after making the request, without waiting for the result.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.SearchWifiDeviceActivity
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.PermissionUtils

class ConfigWifiStepThreeDialog(private val c: Context, private val wifiName: String) : CenterPopupView(c) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_config_wifi_step_three
    }

    override fun onCreate() {
        // config_hint_4 is a format string, and its placeholder gets the wifi name.
        var str = String.format(resources.getString(R.string.config_hint_4), wifiName)
        findViewById<TextView>(R.id.hint)!!.text = str
        click(R.id.nextStep) {
            // The cast throws ClassCastException when the dialog is created with a context that is
            // not a FragmentActivity.
            PermissionUtils.requestLocationPermission(c as FragmentActivity) {
                if (c is BaseActivity<*>){
                    c.firstConfigWifiGuideLaunch.launch(Intent(context, SearchWifiDeviceActivity::class.java))
                }
            }
           // Runs right after the request is made, so the dialog closes whether or not permission
           // is granted.
           dismiss()
        }

        click(R.id.close) {
            dismiss()
        }

        click(R.id.toWifiList) {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            context.startActivity(intent)
        }
    }
}
