/*
 * Extension functions on TopBarView, each building one view in code and adding it to the bar's
 * right side with addRightView. Every view gets layout params that are WRAP_CONTENT wide and
 * MATCH_PARENT tall, plus padding converted from dp to pixels with the display density. Three
 * functions add an ImageView showing a mipmap icon. addDelButton instead adds a themed TextView
 * and returns it, so the caller can keep changing it. Each click handler is attached after the
 * view has been added.
 */
package com.rt.rtelabel.ex

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rt.rtelabel.R
import com.rt.rtelabel.custom.TopBarView

fun TopBarView.addPrintButton(l: View.OnClickListener) {
    val v = ImageView(context)
    val lp = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    )
    // Padding is specified in dp; at a density of 2.0, 25 dp gives 50 px and 15 dp gives 30 px.
    val density = context.resources.displayMetrics.density
    val left = (25 * density).toInt()
    val top = (15 * density).toInt()
    v.setPadding(left, top, left, top)
    v.layoutParams = lp
    v.setImageResource(R.mipmap.ic_print)
    addRightView(v)
    v.setOnClickListener(l)
}

fun TopBarView.addDelButton(call: (TextView) -> Unit): TextView {
    val v = TextView(context)
    val lp = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    )
    val density = context.resources.displayMetrics.density
    v.gravity = Gravity.CENTER_VERTICAL
    // Only horizontal padding is set; the text is centred vertically by the gravity above within
    // the full bar height.
    val suggestedPadding = (25 * density).toInt()
    v.setPadding(suggestedPadding,0,suggestedPadding,0)
    v.layoutParams = lp
    v.setTextColor(context.getColor(R.color.app_theme_color))
    // TextView.textSize is already in sp, so the value is not multiplied by density.
    v.textSize = 25f
    v.text = resources.getString(R.string.history_manage)
    addRightView(v)
    // The callback gets the same TextView this function returns, so it can change the label when
    // clicked.
    v.setOnClickListener { call(v) }
    return v
}

fun TopBarView.addDelButtonTemp(call: () -> Unit) {
    val v = ImageView(context)
    val lp = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    )
    val density = context.resources.displayMetrics.density
    val left = (25 * density).toInt()
    // A 20 dp vertical inset, larger than the print button's 15 dp, leaves less room for the icon.
    val top = (20 * density).toInt()
    v.setPadding(left, top, left, top)
    v.layoutParams = lp
    v.setImageResource(R.mipmap.del)
    addRightView(v)
    v.setOnClickListener { call() }
}

// Currently adds nothing to the top bar.
fun TopBarView.addChooseDevice() {
}

fun TopBarView.addRotateSureButton(call: () -> Unit) {
    val v = ImageView(context)
    val lp = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    )
    val density = context.resources.displayMetrics.density
    val suggestedPadding = (25 * density).toInt()
    // The same 25 dp inset is used on all four sides.
    v.setPadding(suggestedPadding,suggestedPadding,suggestedPadding,suggestedPadding)
    v.layoutParams = lp
    v.setImageResource(R.mipmap.check_1)
    addRightView(v)
    v.setOnClickListener { call() }
}
