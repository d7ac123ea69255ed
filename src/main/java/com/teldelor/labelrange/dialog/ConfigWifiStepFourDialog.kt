/*
 * Opens the device search screen once location permission is handled. Tapping complete passes a
 * callback to PermissionUtils.requestLocationPermission that launches SearchWifiDeviceActivity
 * through the activity's firstConfigWifiGuideLaunch. The dialog dismisses right away, without
 * waiting for that callback.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.SearchWifiDeviceActivity
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.click

class ConfigWifiStepFourDialog(private val c: Context) : CenterPopupView(c) {
    override fun onCreate() {
        click(R.id.complete) {
            // The cast throws when the context is not a FragmentActivity, and the launch happens
            // only if it is also a BaseActivity.
            PermissionUtils.requestLocationPermission(c as FragmentActivity) {
                if (c is BaseActivity) {
                    c.firstConfigWifiGuideLaunch.launch(Intent(context, SearchWifiDeviceActivity::class.java))
                }
            }
            dismiss()
        }
        click(R.id.close) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_config_wifi_step_four
    }
}
