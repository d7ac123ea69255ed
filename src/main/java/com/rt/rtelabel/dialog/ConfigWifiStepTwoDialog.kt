/*
 * Second setup step, reusing WifiSettingDialog. It shows an extra hint and a close button, and
 * relabels the set button as next. After the parent's setSSID runs, it opens step three with the
 * wifi name shown in tvWiFiName. Every dismissal disconnects the printer.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp

@SuppressLint("ViewConstructor")
class ConfigWifiStepTwoDialog(private val c: AppCompatActivity) : WifiSettingDialog(c) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.hint_1)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.set)!!.text = resources.getString(R.string.next)
        // The inherited close field is made visible, and then the view with id close is also shown
        // and given a dismiss handler.
        close.visibility = View.VISIBLE
        findViewById<View>(R.id.close).apply {
            visibility=View.VISIBLE
            click {
                dismiss()
            }
        }
    }

    override fun setSSID() {
        super.setSSID()
        // Reads the name after super.setSSID has run, so step three receives whatever the parent
        // left in tvWiFiName.
        ConfigWifiStepThreeDialog(c,tvWiFiName.text.toString()).showImp(false)
    }

    override fun onDismiss() {
        // Drops the printer connection made in step one, whether the user closed the dialog or
        // moved on.
        PrintManager.instance.disConnect()
    }
}
