/*
 * Fills itself with a child view exactly as tall as the status bar and registers itself with
 * ImmersionBar as the status-bar view, with dark font. This happens only when the context is an
 * Activity. Otherwise the layout stays empty.
 */
package com.rt.rtelabel.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar

class StatusBarHolder @JvmOverloads constructor(
    ct: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(ct, attr, defStyleAttr, defStyleRes) {


    init {
        if (ct is Activity) {
            val frameLayout = View(ct)
            frameLayout.layoutParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    ImmersionBar.getStatusBarHeight(ct)
                )
            addView(frameLayout)
            ImmersionBar.with(ct).statusBarView(this).statusBarDarkFont(true).init()
        }
    }
}
