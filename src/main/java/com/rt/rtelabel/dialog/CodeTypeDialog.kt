/*
 * Offers seven ZXing barcode formats in a bottom list and converts between format names, enum
 * values and display labels. getFormatEnum searches every BarcodeFormat, while getStrByFormatEnum
 * searches only the seven listed entries.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.models.CodeTypeBean

open class CodeTypeDialog {


    /**
     * Each entry pairs a display label with a format and that format's enum name. Code 128 is
     * first, so it is the default.
     */
    private val codeTypeList: MutableList<CodeTypeBean> by lazy {
        val list = mutableListOf<CodeTypeBean>()
        list.add(
            CodeTypeBean(
                "Code 128", BarcodeFormat.CODE_128, BarcodeFormat.CODE_128.name
            )
        )
        list.add(
            CodeTypeBean(
                "Code 39", BarcodeFormat.CODE_39, BarcodeFormat.CODE_39.name
            )
        )

        list.add(
            CodeTypeBean(
                "Code 93", BarcodeFormat.CODE_93, BarcodeFormat.CODE_93.name
            )
        )

        list.add(
            CodeTypeBean(
                "EAN 13", BarcodeFormat.EAN_13, BarcodeFormat.EAN_13.name
            )
        )

        list.add(
            CodeTypeBean(
                "EAN 8", BarcodeFormat.EAN_8, BarcodeFormat.EAN_8.name
            )
        )

        list.add(
            CodeTypeBean(
                "QR-Code", BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE.name
            )
        )

        list.add(
            CodeTypeBean(
                "ITF", BarcodeFormat.ITF, BarcodeFormat.ITF.name
            )
        )
        list
    }


    fun show(context: Context, l: OnSelectListener<CodeTypeBean>) {
        BaseBottomListDialog(codeTypeList, context, l).showImp()
    }


    /**
     * The input must be an enum name such as "EAN_13", not the display label "EAN 13". A null
     * value or an unknown name returns UPC_EAN_EXTENSION.
     */
    fun getFormatEnum(formatStr: String?): BarcodeFormat {

        if (formatStr != null) {

            val find = BarcodeFormat.values().filter {
                formatStr == it.name
            }

            if (find.isNotEmpty()) {
                return find[0]
            }

        }

        return BarcodeFormat.UPC_EAN_EXTENSION

    }

    /**
     * A format that is not in the list, such as PDF_417, gets an empty string.
     */
    fun getStrByFormatEnum(formatEnum: BarcodeFormat): String {
        codeTypeList.forEach {
            if (formatEnum == it.formatEnum) {
                return it.itemStr
            }
        }
        return ""
    }

    fun defaultItem(): CodeTypeBean {
        return codeTypeList[0]
    }
}
