/*
 * Centered printer settings dialog where beep and command type are picked from bottom lists and
 * each setting has its own send button. Picking a value only updates the shown text and the stored
 * command value. Nothing reaches the printer until the matching button is pressed through
 * connectedClick. Both choices start at the first list entry, and the reset button asks the
 * printer for a factory data reset, shows a success toast and closes the dialog.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.models.CmdTypeBean
import com.teldelor.labelrange.printhelp.LabelPrintHelp
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.connectedClick
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast

class UserSettingDialog(context: Context): CenterPopupView(context) {
    private val beep = mutableListOf(
        BottomListDialogBaseItem("Off"),
        BottomListDialogBaseItem("On")
    )

    private val cmdType = mutableListOf(
        CmdTypeBean(0,"Label"),
        CmdTypeBean(1,"ESC/POS")
    )

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_setting
    }

    private val tvBeep: TextView by lazy { findViewById(R.id.tvBeep) }
    private val tvCmdType: TextView by lazy { findViewById(R.id.tvCmdType) }
    private val etWidth: EditText by lazy { findViewById(R.id.etWidth) }
    /**
     * Stores the cmdValue of the picked CmdTypeBean, because the view only holds its label.
     * onCreate sets it from the first entry, so it is 0 until the user picks again.
     */
    private var cmdTypeCmdValue = 0

    override fun onCreate() {
        tvBeep.text = beep[0].itemStr
        cmdTypeCmdValue = cmdType[0].cmdValue
        tvCmdType.text = cmdType[0].itemStr

        click(R.id.llBeep){
            showImp(BaseBottomListDialog(beep, context, object : OnSelectListener<BottomListDialogBaseItem> {
                override fun onSelect(position: Int, item: BottomListDialogBaseItem) {
                    tvBeep.text = item.itemStr
                }

            }))
        }

        click(R.id.llCmdType){
            showImp(BaseBottomListDialog(cmdType, context, object : OnSelectListener<CmdTypeBean> {
                override fun onSelect(position: Int, item: CmdTypeBean) {
                    cmdTypeCmdValue = item.cmdValue
                    tvCmdType.text = item.itemStr
                }

            }))

        }

        connectedClick(R.id.tvWidthSet){

            // Empty or non-integer text only shows a prompt. Any integer, including zero or a
            // negative number, is sent as the paper width.
            if (etWidth.text.toString().toIntOrNull() == null){
                toast(context, R.string.input_width)
            } else{
                LabelPrintHelp.getInstance().setPaperWidth(etWidth.text.toString().toInt())
            }
        }

        connectedClick(R.id.tvBeepSet){
            // The beep state is read back from the shown label: any text other than the first
            // item's "Off" sends 1, and "Off" sends 0.
            LabelPrintHelp.getInstance().setBeep(if (tvBeep.text.toString() != beep[0].itemStr) 1 else 0)
        }

        connectedClick(R.id.tvCmdTypeSet){
            LabelPrintHelp.getInstance().setCommandType(cmdTypeCmdValue)
        }

        connectedClick(R.id.reset){
            LabelPrintHelp.getInstance().setFactoryDataReset()
            toast(context, R.string.successfully)
            dismiss()
        }

    }


}
