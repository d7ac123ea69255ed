/*
 * Second step of the Wi-Fi guide. It reuses WifiSettingDialog's form and adds a visible hint, a
 * next label on the set button and working close controls. After the parent's setSSID runs, it
 * opens ConfigWifiStepThreeDialog with the name in tvWiFiName.
 */
package com.teldelor.labelrange.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rt.printerlibrary.PrintManager
import com.teldelor.labelrange.R
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.showImp

class ConfigWifiStepTwoDialog(private val c: AppCompatActivity) : WifiSettingDialog(c) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.hint_1).visibility = View.VISIBLE
        findViewById<TextView>(R.id.set).text = resources.getString(R.string.next)
        close.visibility = View.VISIBLE
        findViewById<View>(R.id.close).apply {
            visibility = View.VISIBLE
            click {
                dismiss()
            }
        }
    }

    override fun setSSID() {
        super.setSSID()
        ConfigWifiStepThreeDialog(c, tvWiFiName.text.toString()).showImp(false)
    }

    override fun onDismiss() {
        // Closing this step drops the printer connection that step one opened through
        // connectDefaultIp.
        PrintManager.getInstance().disConnect()
    }
}
