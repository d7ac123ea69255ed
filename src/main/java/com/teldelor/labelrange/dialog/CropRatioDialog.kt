/*
 * Holds three fixed crop-ratio labels, two sizes and Custom, and shows them as a bottom list that
 * passes the chosen item to the caller's listener.
 */
package com.teldelor.labelrange.dialog

import android.content.Context

import com.teldelor.labelrange.utils.showImp

open class CropRatioDialog {
    private val cropRatio: MutableList<BottomListDialogBaseItem> by lazy {
        mutableListOf()
    }

    init {
        cropRatio.add(BottomListDialogBaseItem("2.25 x 1.25\""))
        cropRatio.add(BottomListDialogBaseItem("4 x 6\""))
        cropRatio.add(BottomListDialogBaseItem("Custom"))
    }

    fun show(context: Context, l: OnSelectListener<BottomListDialogBaseItem>) {
        BaseBottomListDialog(cropRatio, context, l).showImp()
    }
}
