/*
 * Final popup of the wifi setup guide: "complete" requests location permission and, inside its
 * callback, opens SearchWifiDeviceActivity through the host's firstConfigWifiGuideLaunch launcher.
 * "close" only dismisses.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.SearchWifiDeviceActivity
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.PermissionUtils

//添加wifi设备第四步弹窗
class ConfigWifiStepFourDialog(val c: Context) : CenterPopupView(c) {

    override fun onCreate() {
        click(R.id.complete) {
            // The cast throws a ClassCastException when the popup is shown from a context that is
            // not a FragmentActivity.
            PermissionUtils.requestLocationPermission(c as FragmentActivity) {
                // A host that is not a BaseActivity gets no launch.
                if (c is BaseActivity<*>) {
                    c.firstConfigWifiGuideLaunch.launch(
                        Intent(
                            context,
                            SearchWifiDeviceActivity::class.java
                        )
                    )
                }
            }
            // Runs right after requestLocationPermission returns, not inside its callback.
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
