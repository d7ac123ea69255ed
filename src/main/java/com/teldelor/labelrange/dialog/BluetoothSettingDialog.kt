/*
 * Collects a Bluetooth name, a PIN and a device type (Android or ios) and sends them to
 * LabelPrintHelp. The device type row opens a BaseBottomListDialog whose choice only changes the
 * shown text. When set is pressed, the flag is worked out from that text. Input is checked in a
 * fixed order (empty name, empty PIN, name longer than 33 characters, then PIN length by type),
 * and the first failure shows a toast and stops. Only valid input is sent, after which the popup
 * closes and a success toast shows.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.printhelp.LabelPrintHelp
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.connectedClick
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast

class BluetoothSettingDialog (context: Context) : CenterPopupView(context) {
    private val tvDeviceType by lazy { findViewById<TextView>(R.id.tvDeviceType) }
    private val etPinCode by lazy { findViewById<EditText>(R.id.etPinCode) }
    private val etBlueName by lazy { findViewById<EditText>(R.id.etBlueName) }
    /**
     * Entry 0 is the default shown type and the one that gives androidFlag 1.
     */
    private val deviceType = mutableListOf(BottomListDialogBaseItem("Android"), BottomListDialogBaseItem("ios"))


    override fun onCreate() {

        tvDeviceType.text = deviceType[0].itemStr

        click(R.id.llDeviceType) {
            showImp(
                BaseBottomListDialog(deviceType, context, object : OnSelectListener<BottomListDialogBaseItem> {
                    override fun onSelect(position: Int, item: BottomListDialogBaseItem) {
                        tvDeviceType.text = item.itemStr
                    }
                })
            )
        }

        connectedClick(R.id.set) {
            // Trimming anything up to a space also removes control characters at both ends, not
            // just spaces.
            val name = etBlueName.text.toString().trim { it <= ' ' }
            val password = etPinCode.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                context.toast(R.string.str_name_cannot_empty)
                return@connectedClick
            }
            if (TextUtils.isEmpty(password)) {
                context.toast(R.string.str_password_empty)
                return@connectedClick
            }
            if (name.length > 33) {
                context.toast(R.string.tip_name_too_long)
                return@connectedClick
            }
            // 1 when the first entry ("Android") is selected
            val androidFlag = if (tvDeviceType.text == deviceType[0].itemStr) 1 else 0
            // The PIN length must match the type: "Android" needs exactly 4 characters and "ios"
            // exactly 6, so "1234" with "ios" is rejected.
            if (androidFlag == 1) {
                if (password.length != 4) {
                    context.toast(R.string.tip_password_must_contain_four_characters)
                    return@connectedClick
                }
            }else{
                if (password.length != 6) {
                    context.toast(R.string.tip_password_must_contain_six_characters)
                    return@connectedClick
                }
            }
            LabelPrintHelp.getInstance().setBluetoothSettingInfo(androidFlag, name, password)
            dismiss()
            context.toast(R.string.successfully)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bluetooth_setting
    }
}
