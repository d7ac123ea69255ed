/*
 * Shows a centered popup where the user picks a printer code page from a fixed list and sends it
 * to the printer. The list is filled in init. onCreate then selects the first entry, shows its
 * label and wires two clicks. Tapping llCharacter opens a bottom list, and the chosen entry
 * replaces currentCharacter and the label. Tapping characterSet passes currentCharacter.codeNum to
 * the LabelPrintHelp instance. currentCharacter is lateinit and is first set in onCreate, so
 * nothing may read it before the popup is created.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.connectedClick
import com.rt.rtelabel.ex.showImpHH
import com.rt.rtelabel.models.PrinterCodepageBean
import com.rt.rtelabel.printhelp.LabelPrintHelp

class CharacterSettingDialog(context: Context) : CenterPopupView(context) {

    /**
     * The view is looked up on first access, so it must not be touched before the layout is
     * inflated. The !! throws if the layout has no tvCharacter.
     */
    val tvCharacter by lazy { findViewById<TextView>(R.id.tvCharacter)!! }

    /**
     * This holds the entry whose codeNum is sent. It is set to the first list entry in onCreate
     * and replaced on each selection in the bottom list.
     */
    lateinit var currentCharacter: PrinterCodepageBean


    /**
     * Insertion order is the display order in the bottom list, and index 0 is the default that
     * onCreate selects.
     */
    private val codepageBeanArrayList = mutableListOf<PrinterCodepageBean>()

    init {
        // Each codeNum is passed unchanged to characterSet. The six high values counting down from
        // 0xff come first, so the entry added here becomes the default.
        codepageBeanArrayList.add(PrinterCodepageBean(0xff, "CHINESE", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(0xfe, "BIG5", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(0xfd, "UTF-8", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(0xfc, "SHIFT-JIS", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(0xfb, "EUC-KR", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(0xfa, "UNICODE", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(0, "CP437 [U.S.A., Standard Europe]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(1, "Katakana", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(2, "CP850 [Multilingual]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(3, "CP860 [Portuguese]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(4, "CP863 [Canadian-French]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(5, "CP865 [Nordic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(6, "WCP1251 [Cyrillic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(7, "CP866 Cyrilliec #2", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(8, "MIK[Cyrillic /Bulgarian]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(9, "CP755 [East Europe，Latvian 2]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(10, "Iran", ""))
        // The numbers skip from 10 to 15, so no entry carries codeNum 11 to 14.
        codepageBeanArrayList.add(PrinterCodepageBean(15, "CP862 [Hebrew]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(16, "WCP1252 Latin I", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(17, "WCP1253 [Greek]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(18, "CP852 [Latina 2]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(19, "CP858 Multilingual Latin Ⅰ+Euro", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(20, "Iran II", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(21, "Latvian", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(22, "CP864 [Arabic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(23, "ISO-8859-1 [West Europe]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(24, "CP737 [Greek]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(25, "WCP1257 [Baltic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(26, "Thai", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(27, "CP720[Arabic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(28, "CP855", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(29, "CP857[Turkish]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(30, "WCP1250[Central Eurpoe]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(31, "CP775", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(32, "WCP1254[Turkish]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(33, "WCP1255[Hebrew]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(34, "WCP1256[Arabic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(35, "WCP1258[Vietnam]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(36, "ISO-8859-2[Latin 2]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(37, "ISO-8859-3[Latin 3]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(38, "ISO-8859-4[Baltic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(39, "ISO-8859-5[Cyrillic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(40, "ISO-8859-6[Arabic]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(41, "ISO-8859-7[Greek]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(42, "ISO-8859-8[Hebrew]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(43, "ISO-8859-9[Turkish]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(44, "ISO-8859-15 [Latin 3]", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(45, "Thai2", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(46, "CP856", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(47, "Cp874", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(48, "TCVN3", ""))
        codepageBeanArrayList.add(PrinterCodepageBean(49, "Armenian", ""))

    }

    override fun onCreate() {
        // The field and the label are both set from the same first entry, so what is shown matches
        // what would be sent before any selection is made.
        currentCharacter = codepageBeanArrayList[0]
        tvCharacter.text = codepageBeanArrayList[0].itemStr
        // currentCharacter is read when the click happens, not when the listener is registered, so
        // a later selection changes what gets sent.
        connectedClick(R.id.characterSet) {
            LabelPrintHelp.getInstance().characterSet(currentCharacter.codeNum)
        }

        click(R.id.llCharacter) {
            // The same list backs the bottom list. onSelect updates both the field and the label,
            // which keeps them in step.
            BaseBottomListDialog(
                codepageBeanArrayList,
                context,
                object : OnSelectListener<PrinterCodepageBean> {
                    override fun onSelect(position: Int, item: PrinterCodepageBean) {
                        currentCharacter = item
                        tvCharacter.text = item.itemStr
                    }
                }).showImpHH()
        }


    }

    /**
     * This layout must provide the tvCharacter, characterSet and llCharacter ids that onCreate
     * looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_printer_character
    }
}
