/*
 * Centered dialog that sends a Wi-Fi name, password and mode to the printer. The mode picked from
 * a bottom list is kept in currentModeBean, which starts at STA. The set button, through
 * connectedClick, checks the name and then the password before calling setSSID. setSSID sends the
 * values, shows a toast and dismisses the dialog. It is open, so a subclass can change what
 * happens once the checks pass.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.printerlibrary.enumerate.WiFiModeEnum
import com.teldelor.labelrange.R
import com.teldelor.labelrange.models.WifiModeBean
import com.teldelor.labelrange.printhelp.LabelPrintHelp
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.connectedClick
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast

open class WifiSettingDialog (context: Context) : CenterPopupView(context) {
    private val wifiMode = mutableListOf(
        WifiModeBean(WiFiModeEnum.STA, "STA"),
        WifiModeBean(WiFiModeEnum.AP, "AP")
    )

    /**
     * Set in onCreate, so it must not be read before the popup is created.
     */
    private lateinit var currentModeBean: WifiModeBean

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wifi_setting
    }

    val tvWiFiName: EditText by lazy { findViewById(R.id.tvWiFiName) }
    private val tvWifiMode: TextView by lazy { findViewById(R.id.tvWifiMode) }
    private val passWord: EditText by lazy { findViewById(R.id.passWord) }
    val close: View by lazy { findViewById(R.id.close) }

    override fun onCreate() {
        currentModeBean = wifiMode[0]
        tvWifiMode.text = wifiMode[0].itemStr

        click(R.id.llWifiMode){
            showImp(BaseBottomListDialog(wifiMode, context, object : OnSelectListener<WifiModeBean> {
                override fun onSelect(position: Int, item: WifiModeBean) {
                    currentModeBean = item
                    tvWifiMode.text = item.itemStr
                }

            }))
        }

        connectedClick(R.id.set) {
            val wifiNameTxt = tvWiFiName.text

            // A name made only of whitespace is rejected here. The password is only checked for
            // being empty, so a password of spaces passes.
            if (wifiNameTxt == null || wifiNameTxt.isBlank()) {
                toast(context, context.getString(R.string.enter_wifi_name))
            } else {
                if (passWord.text.isEmpty()) {
                    toast(context, R.string.enter_psd)
                } else {
                    setSSID()
                }
            }
        }
    }

    open fun setSSID() {
        // The arguments are passed as password, then mode, then name.
        LabelPrintHelp.getInstance().setWifiSSID(
            passWord.text.toString(),
            currentModeBean.modeEnum,
            tvWiFiName.text.toString()
        )
        toast(context, R.string.set_successfully)
        dismiss()
    }

}
