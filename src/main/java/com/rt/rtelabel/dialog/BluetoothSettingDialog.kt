/*
 * Centered popup that collects a Bluetooth name, a PIN and a device type, then passes them to
 * LabelPrintHelp. The type row opens a BaseBottomListDialog, and the chosen item's text replaces
 * the one in tvDeviceType. The set button checks, in order, that the name is not empty, that the
 * PIN is not empty, that the name has at most 33 characters, and that the PIN length matches the
 * type. The first check that fails shows a toast and stops.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.connectedClick
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.printhelp.LabelPrintHelp

class BluetoothSettingDialog(
    context: Context
) : CenterPopupView(context) {
    /**
     * Lazy lookups resolve on first use in onCreate, after the layout has been inflated.
     */
    private val tvDeviceType: TextView by lazy { findViewById<TextView>(R.id.tvDeviceType)!! }
    private val etPinCode: EditText by lazy { findViewById<EditText>(R.id.etPinCode)!! }
    private val etBlueName: EditText by lazy { findViewById<EditText>(R.id.etBlueName)!! }
    /**
     * Entry 0 is the default shown on open and is also the value the set handler compares against
     * to pick the 4-character rule.
     */
    private val deviceType = mutableListOf(BottomListDialogBaseItem(itemStr = "Android"), BottomListDialogBaseItem(itemStr = "ios"))
    override fun getImplLayoutId(): Int = R.layout.dialog_bluetooth_setting

    override fun onCreate() {
        tvDeviceType.text = deviceType[0].itemStr
        click(R.id.llDeviceType) {
            BaseBottomListDialog(deviceType, context, object :
                OnSelectListener<BottomListDialogBaseItem> {
                override fun onSelect(position: Int, item: BottomListDialogBaseItem) {
                    tvDeviceType.text = item.itemStr
                }
            }).showImp()
        }
        connectedClick(R.id.set) {
            // The trim predicate removes leading and trailing characters whose code is at or below
            // the space character, control characters included.
            val name = etBlueName.text.toString().trim { it <= ' ' }
            val pinCode = etPinCode.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                context.toast(R.string.str_name_cannot_empty)
                return@connectedClick
            }
            if (TextUtils.isEmpty(pinCode)) {
                context.toast(R.string.str_password_empty)
                return@connectedClick
            }
            // For example, a 33-character name passes and a 34-character name is rejected.
            if (name.length > 33) {
                context.toast(R.string.tip_name_too_long)
                return@connectedClick
            }

            // The first entry is Android: it uses a 4-character PIN, iOS uses 6
            val boolean = tvDeviceType.text == deviceType[0].itemStr
            if (boolean) {
                if (pinCode.length != 4) {
                    context.toast(R.string.tip_password_must_contain_four_characters)
                    return@connectedClick
                }
            } else {
                if (pinCode.length != 6) {
                    context.toast(R.string.tip_password_must_contain_six_characters
                    )
                    return@connectedClick
                }
            }
            // The first argument is 1 for the Android entry, 0 for iOS. Success is announced after
            // dismiss, so the toast stays on screen once the dialog closes.
            LabelPrintHelp.getInstance().setBluetoothSettingInfo(if (boolean) 1 else 0,name,pinCode)
            dismiss()
            context.toast(R.string.successfully)
        }
    }
}
