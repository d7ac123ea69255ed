/*
 * Shows three fixed crop choices as a bottom list: two label sizes in inches plus "Custom". The
 * picked item goes to the caller's OnSelectListener.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import com.rt.rtelabel.ex.showImp

class CropRatioDialog {
    /**
     * Built once on first use and reused by later show calls on the same instance.
     */
    private val cropRatio: MutableList<BottomListDialogBaseItem> by lazy {
        mutableListOf<BottomListDialogBaseItem>().also {


            it.add(
                BottomListDialogBaseItem(
                    "2.25 x 1.25\"",
                )
            )
            it.add(
                BottomListDialogBaseItem(
                    "4 x 6\"",
                )
            )
            it.add(
                BottomListDialogBaseItem(
                    "Custom",
                )
            )
        }
    }

    fun show(context: Context, l: OnSelectListener<BottomListDialogBaseItem>) {
        BaseBottomListDialog(cropRatio, context, l).showImp()
    }
}
