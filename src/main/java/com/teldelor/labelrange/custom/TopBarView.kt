/*
 * A title bar that inflates top_bar_view_layout into itself and makes the back view finish the
 * hosting Activity. Callers can set the main and second titles from strings or resources, put one
 * view in the right-side area, or hide the back button.
 */
package com.teldelor.labelrange.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.teldelor.labelrange.R

class TopBarView @JvmOverloads constructor(
        ct: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : RelativeLayout(ct, attr, defStyleAttr, defStyleRes) {

    /**
     * These lazy lookups run after init has inflated the layout, so the views exist on first
     * access.
     */
    private val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.title)
    }

    private val tvTitleSecond: TextView by lazy {
        findViewById<TextView>(R.id.titleSecond)
    }

    private val rlRightContent: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rlRightContent)
    }

    /**
     * The back listener is set only when the context is an Activity; for other contexts no
     * listener is set here.
     */
    init {
        LayoutInflater.from(ct).inflate(R.layout.top_bar_view_layout, this)
        (ct as? Activity)?.let { activity ->
            findViewById<View>(R.id.back).setOnClickListener { activity.finish() }
        }
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    /**
     * A null title leaves the second title unchanged, including its visibility; a non-null title
     * makes it visible.
     */
    fun setSecondTitle(title: String?) {
        title?.let {
            tvTitleSecond.visibility = View.VISIBLE
            tvTitleSecond.text = it
        }
    }

    fun getTitle(): String {
        return tvTitle.text.toString()
    }

    fun setTitle(@StringRes title: Int) {
        tvTitle.text = context.getString(title)
    }

    fun setSecondTitle(@StringRes title: Int) {
        tvTitleSecond.visibility = View.VISIBLE
        tvTitleSecond.text = context.getString(title)
    }

    /**
     * The area is cleared first, so it holds at most one view, and the view passed in must not
     * already have a parent.
     */
    fun addRightView(rightView: View) {
        rlRightContent.removeAllViews()
        rlRightContent.addView(rightView)
    }

    fun hideBackButton() {
        // GONE keeps no space for the button.
        findViewById<View>(R.id.back).visibility = View.GONE
    }
}
