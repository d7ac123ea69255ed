/*
 * Extension functions that add a right-side control to a TopBarView: a print icon, a text button,
 * a delete icon or a confirm icon. Each one builds the view, sizes it to wrap its width and fill
 * the height of the bar, converts dp padding to pixels with the display density, adds it through
 * addRightView and wires the click. Only addDelButton returns its view, and it also passes that
 * view to its callback.
 */
package com.teldelor.labelrange.ex

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.custom.TopBarView

fun TopBarView.addPrintButton(l: View.OnClickListener) {
    val img = ImageView(context)
    val params = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val scale = context.resources.displayMetrics.density
    // Padding is given in dp. At density 2.0, 15 becomes 30 px vertically and 25 becomes 50 px
    // horizontally.
    val padding = (15 * scale).toInt()
    val paddingX = (25 * scale).toInt()
    img.setPadding(paddingX, padding, paddingX, padding)
    img.layoutParams = params
    img.setImageResource(R.mipmap.ic_print)
    addRightView(img)
    img.setOnClickListener(l)
}

fun TopBarView.addDelButton(call: (TextView) -> Unit): TextView {
    val tv = TextView(context)
    val params = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val scale = context.resources.displayMetrics.density
    tv.gravity = Gravity.CENTER_VERTICAL
    // Padding is horizontal only, and vertical centring comes from the gravity and the full-height
    // params.
    tv.setPadding((25 * scale).toInt(), 0, (25 * scale).toInt(), 0)
    tv.layoutParams = params
    tv.setTextColor(context.getColor(R.color.app_theme_color))
    // textSize is in sp, so it is not multiplied by density: 25 stays 25 sp at any density.
    tv.textSize = 25f
    tv.text = resources.getString(R.string.history_manage)
    addRightView(tv)
    // The callback receives the same TextView that this function returns.
    tv.setOnClickListener {
        call(tv)
    }
    return tv
}

fun TopBarView.addDelButtonTemp(call: () -> Unit) {
    val img = ImageView(context)
    val params = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val scale = context.resources.displayMetrics.density
    // At density 3.0, 20 dp gives 60 px and 25 dp gives 75 px, and toInt truncates any fractional
    // pixel.
    val padding = (20 * scale).toInt()
    val paddingX = (25 * scale).toInt()
    img.setPadding(paddingX, padding, paddingX, padding)
    img.layoutParams = params
    img.setImageResource(R.mipmap.del)
    addRightView(img)
    img.setOnClickListener { call() }
}

fun TopBarView.addRotateSureButton(call: () -> Unit) {
    val img = ImageView(context)
    val params = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val scale = context.resources.displayMetrics.density
    // Equal padding on all four sides shrinks the icon evenly within the height of the bar.
    val padding = (25 * scale).toInt()
    img.setPadding(padding, padding, padding, padding)
    img.layoutParams = params
    img.setImageResource(R.mipmap.check_1)
    addRightView(img)
    img.setOnClickListener { call() }
}

/**
 * The body is empty, so calling this adds nothing to the bar.
 */
fun TopBarView.addChooseDevice() {

}
