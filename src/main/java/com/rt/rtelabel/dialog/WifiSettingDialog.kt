/*
 * Center popup that sends WiFi credentials and a mode through LabelPrintHelp. The mode picker
 * updates currentModeBean and its label, and onCreate sets the default to STA. The set button
 * checks the name and password before calling setSSID, which subclasses may override to send the
 * values differently.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.printerlibrary.enumerate.WiFiModeEnum
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.connectedClick
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.WifiModeBean
import com.rt.rtelabel.printhelp.LabelPrintHelp

/**
 * @Description:wifi设置弹窗
 */
@SuppressLint("ViewConstructor")
open class WifiSettingDialog(context: Context): CenterPopupView(context) {

    private val wifiMode: MutableList<WifiModeBean> = mutableListOf(
        WifiModeBean(WiFiModeEnum.STA,"STA"),
        WifiModeBean(WiFiModeEnum.AP,"AP")
    )

    /**
     * Assigned in onCreate before any click handler can read it.
     */
    internal lateinit var currentModeBean: WifiModeBean

    internal val tvWifiMode: TextView by lazy {
        findViewById<TextView>(R.id.tvWifiMode)!!
    }
    val tvWiFiName: EditText by lazy {
        findViewById<EditText>(R.id.tvWiFiName)!!
    }

    private val passWord: EditText by lazy {
        findViewById<EditText>(R.id.passWord)!!
    }

    val close: View by lazy {
        findViewById<View>(R.id.close)!!
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wifi_setting
    }

    override fun onCreate() {
        currentModeBean = wifiMode[0]
        tvWifiMode.text = wifiMode[0].itemStr

        click(R.id.llWifiMode){
            BaseBottomListDialog(wifiMode, context,
                object : OnSelectListener<WifiModeBean> {
                    override fun onSelect(position: Int, item: WifiModeBean) {
                        currentModeBean = item
                        tvWifiMode.text = item.itemStr
                    }
                }).showImp()
        }

        this.connectedClick(R.id.set){
            // Whitespace-only names are rejected here, while the password check below only rejects
            // empty text, so a password made of spaces passes.
            if (tvWiFiName.text.isNullOrBlank()){
                context.toast(context.getString(R.string.enter_wifi_name))
                return@connectedClick
            }
            if (passWord.text.isEmpty()){
                context.toast(R.string.enter_psd)
                return@connectedClick
            }
            setSSID()
        }

    }

    open fun setSSID(){
        // Arguments go in the order password, mode, name; the toast and dismiss follow the call
        // directly.
        LabelPrintHelp.getInstance().setWifiSSID(passWord.text.toString(),
            currentModeBean.modeEnum,tvWiFiName.text.toString())
        context.toast(R.string.set_successfully)
        dismiss()
    }
}
