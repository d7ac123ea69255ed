/*
 * Reserves room under the status bar. When it is built with an Activity context, it adds a
 * full-width child as tall as the status bar and hands this layout to ImmersionBar as the status
 * bar view, with dark icons.
 */
package com.teldelor.labelrange.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar

class StatusBarHolder @JvmOverloads constructor(
        ct: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : RelativeLayout(ct, attr, defStyleAttr, defStyleRes) {

    init {
        ct.let {
            // For a context that is not an Activity, no child is added and ImmersionBar is not set
            // up, so the layout stays empty.
            if (it is Activity) {
                val view = View(it)
                view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(it))
                addView(view)
                ImmersionBar.with(it)
                        .statusBarView(this)
                        .statusBarDarkFont(true)
                        .init()
            }
        }
    }

}
