/*
 * Keeps a fixed list of paper-size choices and shows them in a bottom list. It also maps a label
 * back to its size pair. The Custom entry carries Pair(0, 0).
 */
package com.rt.rtelabel.dialog

import android.content.Context
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.models.PaperSizeBean

open class CodeSizeDialog {


    val paperSize: MutableList<PaperSizeBean> by lazy {
        val list = mutableListOf<PaperSizeBean>()
        list.add(PaperSizeBean("2.25 x 1.25\"", Pair(60, 40)))
        list.add(PaperSizeBean("2 x 1\"", Pair(50, 25)))
        list.add(PaperSizeBean(custom, Pair(0, 0)))
        list
    }


    fun show(context: Context, l: OnSelectListener<PaperSizeBean>) {
        BaseBottomListDialog(paperSize, context, l).showImp()
    }

    fun defaultItem(): PaperSizeBean {
        return paperSize[0]
    }

    /**
     * The label must match exactly, otherwise filter[0] throws. For example, "2 x 1\"" returns
     * (50, 25).
     */
    fun getPaperSize(paperSizeStr: String): Pair<Int, Int> {
        val filter = paperSize.filter {
            it.itemStr == paperSizeStr
        }
        return filter[0].pair
    }

    companion object {
        const val custom = "Custom"
    }
}
