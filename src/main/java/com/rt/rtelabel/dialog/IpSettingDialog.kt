/*
 * Lets the user either turn DHCP on or give the printer a static IP, mask, gateway and port, then
 * sends the choice through LabelPrintHelp. dhcpState is shared between the Disable/Enable picker
 * and the set button: the picker writes it, and the button reads it to choose a branch. A static
 * address is sent only after all three dotted fields split into four parts. Otherwise the dialog
 * stays open with a hint.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.connectedClick
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.printhelp.LabelPrintHelp

class IpSettingDialog(context: Context): CenterPopupView(context) {
    internal val tvEnable: TextView by lazy { findViewById<TextView>(R.id.tvEnable)!! }
    private val etIp: EditText by lazy { findViewById<EditText>(R.id.etIp)!! }
    private val etPort: EditText by lazy { findViewById<EditText>(R.id.etPort)!! }
    private val etMask: EditText by lazy { findViewById<EditText>(R.id.etMask)!! }
    private val etGateway: EditText by lazy { findViewById<EditText>(R.id.etGateway)!! }

    private val dhcpEnable = mutableListOf(
        BottomListDialogBaseItem("Disable"),
        BottomListDialogBaseItem("Enable")
    )
    /**
     * Holds the picked index into dhcpEnable, where 0 means Disable and 1 means Enable. It starts
     * at 0 to match the label set in onCreate.
     */
    private var dhcpState = 0
    override fun onCreate() {
        tvEnable.text = dhcpEnable[0].itemStr
        click(R.id.llEnable) {
            BaseBottomListDialog(
                dhcpEnable, context, object : OnSelectListener<BottomListDialogBaseItem> {
                    override fun onSelect(position: Int, data: BottomListDialogBaseItem) {
                        // 0 = Disable, 1 = Enable
                        dhcpState = position
                        tvEnable.text = data.itemStr
                    }
                }).showImp()
        }
        connectedClick(R.id.set) {
            if (dhcpState == 0){
                val ip = etIp.text.toString()
                val mask = etMask.text.toString()
                val gateway = etGateway.text.toString()
                val port = etPort.text.toString()

                val ipArr = ip.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val maskArr = mask.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val gatewayArr = gateway.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // Only the count of dot-separated parts is checked, and the port string is passed
                // on as typed.
                if (ipArr.size == 4 && maskArr.size == 4 && gatewayArr.size == 4){
                    // DHCP is switched off first, and the static address is sent after it.
                    LabelPrintHelp.getInstance().setDHCP(false)
                    LabelPrintHelp.getInstance().setIp(ip, mask, gateway, port)
                } else {
                    context.toast(R.string.ip_hint)
                    // Returning here skips dismiss, so the user can correct the fields.
                    return@connectedClick
                }

            } else if(dhcpState == 1) {
                LabelPrintHelp.getInstance().setDHCP(true)
            }
            // Reached after either branch has finished, so both close the popup and show the
            // success toast.
            dismiss()
            context.toast(R.string.successfully)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ip_setting
    }
}
