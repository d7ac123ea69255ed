/*
 * Center popup for printer user settings. Two rows open BaseBottomListDialog pickers for beep and
 * command type. Separate set buttons push the chosen values, a paper width or a factory reset
 * through the LabelPrintHelp singleton. Picking a value only updates this dialog; nothing is sent
 * until the matching set button is pressed. The beep choice lives only in tvBeep's text, while the
 * command type is kept in cmdTypeCmdValue, and onCreate resets both to the first list entries each
 * time it runs.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.connectedClick
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.CmdTypeBean
import com.rt.rtelabel.printhelp.LabelPrintHelp

/**
 * @Description:用户设置页
 */
@SuppressLint("ViewConstructor")
class UserSettingDialog(context: Context): CenterPopupView(context) {

    internal val tvBeep: TextView by lazy {
        findViewById<TextView>(R.id.tvBeep)!!
    }

    internal val tvCmdType: TextView by lazy {
        findViewById<TextView>(R.id.tvCmdType)!!
    }
    private val etWidth: EditText by lazy {
        findViewById<EditText>(R.id.etWidth)!!
    }

    private val beep: MutableList<BottomListDialogBaseItem> = mutableListOf(
        BottomListDialogBaseItem("Off"),
        BottomListDialogBaseItem("On")
    )

    private val cmdType: MutableList<CmdTypeBean> = mutableListOf(
        CmdTypeBean(0,"Label"),
        CmdTypeBean(1,"ESC/POS")
    )

    /**
     * Numeric command type sent by the set button: 0 for Label and 1 for ESC/POS, as listed in
     * cmdType.
     */
    internal var cmdTypeCmdValue:Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_setting
    }

    override fun onCreate() {
        tvBeep.text = beep[0].itemStr
        cmdTypeCmdValue = cmdType[0].cmdValue
        tvCmdType.text = cmdType[0].itemStr

        click(R.id.llBeep) {
            BaseBottomListDialog(beep, context,
                object : OnSelectListener<BottomListDialogBaseItem> {
                    override fun onSelect(
                        position: Int,
                        item: BottomListDialogBaseItem
                    ) {
                        tvBeep.text = item.itemStr
                    }
                }).showImp()
        }

        click(R.id.llCmdType){
            BaseBottomListDialog(cmdType, context,
                object : OnSelectListener<CmdTypeBean> {
                    override fun onSelect(position: Int, item: CmdTypeBean) {
                        cmdTypeCmdValue = item.cmdValue
                        tvCmdType.text = item.itemStr
                    }
                }).showImp()
        }

        this.connectedClick(R.id.tvWidthSet) {
            // Blank or non-numeric input such as "abc" shows a hint and sends nothing.
            if (etWidth.text.toString().toIntOrNull() == null){
                context.toast(R.string.input_width)
                return@connectedClick
            }
            // Negative or zero widths are passed on unchanged.
            LabelPrintHelp.getInstance().setPaperWidth(etWidth.text.toString().toInt())
        }

        this.connectedClick(R.id.tvBeepSet) {
            var data = 0 //默认为关闭
            // Any label other than the first entry counts as on, so "On" sends 1 and "Off" sends
            // 0.
            if (tvBeep.text.toString() != beep[0].itemStr){
                //on，调用开启方法
                data = 1
            }
            LabelPrintHelp.getInstance().setBeep(data)
        }

        this.connectedClick(R.id.tvCmdTypeSet){
            LabelPrintHelp.getInstance().setCommandType(cmdTypeCmdValue)
        }

        this.connectedClick(R.id.reset){
            // The dialog's own selections are not reset; it simply closes after the toast.
            LabelPrintHelp.getInstance().setFactoryDataReset()
            context.toast(R.string.successfully)
            dismiss()
        }
    }
}
