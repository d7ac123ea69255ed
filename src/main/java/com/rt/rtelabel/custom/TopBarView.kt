/*
 * A title bar that inflates its own layout and offers setters for the main title, an optional
 * second title and one right-side view. Its back button finishes the host Activity. Child views
 * are found lazily with !!, so the inflated layout must contain those ids.
 */
package com.rt.rtelabel.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.rt.rtelabel.R

class TopBarView
@JvmOverloads constructor(
    ct: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(ct, attr, defStyleAttr, defStyleRes) {

    private val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.title)!!
    }

    private val tvTitleSecond: TextView by lazy {
        findViewById<TextView>(R.id.titleSecond)!!
    }

    private val rlRightContent: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rlRightContent)!!
    }

    init {
        LayoutInflater.from(ct).inflate(R.layout.top_bar_view_layout, this)
        if (ct is Activity) {
            // Only an Activity context gets a back handler. With any other context, back does
            // nothing.
            findViewById<View>(R.id.back)!!.setOnClickListener {
                (ct).finish()
            }
        }
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    // A null title leaves the second title's text and visibility unchanged.
    fun setSecondTitle(title: String?) {
        title?.let {
            tvTitleSecond.visibility = VISIBLE
            tvTitleSecond.text = title
        }
    }

    fun getTitle(): String {
        return tvTitle.text.toString()
    }

    fun setTitle(@StringRes title: Int) {
        tvTitle.text = context.getString(title)
    }

    fun setSecondTitle(@StringRes title: Int) {
        tvTitleSecond.visibility = VISIBLE
        tvTitleSecond.text = context.getString(title)
    }

    fun addRightView(rightView: View) {
        // Clears the old view first, so only one right view is shown at a time.
        rlRightContent.removeAllViews()
        rlRightContent.addView(rightView)
    }


    fun hideBackButton() {
        findViewById<View>(R.id.back)!!.visibility = GONE
    }

}
