/*
 * Third step of the Wi-Fi guide, opened from step two with the network name the user entered.
 * onCreate formats that name into the config_hint_4 text. Next step requests location permission
 * and passes a callback that launches SearchWifiDeviceActivity through BaseActivity's
 * firstConfigWifiGuideLaunch. The other buttons close the dialog or open the system Wi-Fi
 * settings.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_WIFI_SETTINGS
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.SearchWifiDeviceActivity
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.click

class ConfigWifiStepThreeDialog(private val c: Context, private val wifiName: String) :
    CenterPopupView(c) {

    override fun onCreate() {
        findViewById<TextView>(R.id.hint).also {
            // wifiName fills the format placeholder in config_hint_4. If the string has no
            // placeholder, String.format ignores the extra argument and the hint shows without the
            // name.
            val s = String.format(resources.getString(R.string.config_hint_4), wifiName)
            it.text = s
        }

        click(R.id.nextStep) {
            PermissionUtils.requestLocationPermission(c as FragmentActivity) {
                if (c is BaseActivity) {
                    c.firstConfigWifiGuideLaunch.launch(Intent(context, SearchWifiDeviceActivity::class.java))
                }
            }

            // The dialog is dismissed right after the request, not after the permission result, so
            // the launch callback runs with this dialog already closed.
            dismiss()
        }
        click(R.id.close) {
            dismiss()
        }
        click(R.id.toWifiList) {
            Intent(ACTION_WIFI_SETTINGS).also {
                context.startActivity(it)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_config_wifi_step_three
    }
}
