/*
 * Shows a centered confirm popup with an optional title, a message and sure and cancel buttons.
 * The shorter constructors all delegate to the primary one. Fields are filled at construction and
 * read once in onCreate, which sets texts and visibility and wires the buttons to the caller's
 * callbacks.
 */
package com.teldelor.labelrange.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.utils.click

class ConfirmDialog : CenterPopupView {
    constructor(
        ct: Context,
        title: String,
        content: String,
        isHideCancel: Boolean,
        sure: () -> Boolean,
        cancel: () -> Unit
    ) : super(ct) {
        this.title = title
        this.content = content
        this.isHideCancel = isHideCancel
        this.sure = sure
        this.cancel = cancel
    }

    /**
     * The shortest form uses an empty title, which onCreate treats as no title, and a cancel
     * callback that does nothing.
     */
    constructor(ct: Context, content: String, sure: () -> Boolean) : this(ct, "", content, false, sure, {})
    constructor(ct: Context, title: String, content: String, sure: () -> Boolean, cancel: () -> Unit) :
            this(ct, title, content, false, sure, cancel)

    constructor(ct: Context, title: String, content: String, sure: () -> Boolean) :
            this(ct, title, content, false, sure, {})

    /**
     * The label overrides are assigned only after the delegated constructor has run, and cancel is
     * never hidden in this form.
     */
    constructor(
        ct: Context,
        title: String,
        content: String,
        sureStr: String,
        cancelStr: String,
        sure: () -> Boolean,
        cancel: () -> Unit
    ) : this(ct, title, content, false, sure, cancel) {
        this.sureStr = sureStr
        this.cancelStr = cancelStr
    }

    val title: String
    val content: String
    private val isHideCancel: Boolean
    private val sure: () -> Boolean
    private val cancel: () -> Unit
    /**
     * Null leaves the layout's own button text untouched.
     */
    private var sureStr: String? = null
    private var cancelStr: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // An empty title leaves the title view as the layout defines it; only a non-empty title is
        // made visible.
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.confirmTitle).let {
                it.visibility = View.VISIBLE
                it.text = title
            }
        }
        findViewById<TextView>(R.id.confirmContent).let {
            it.text = content
        }

        // Hiding cancel takes precedence, so a custom cancel label is ignored when the button is
        // gone.
        if (isHideCancel) {
            findViewById<TextView>(R.id.cancel).let {
                it.visibility = View.GONE
            }
        } else {
            if (cancelStr != null) {
                findViewById<TextView>(R.id.cancel).let {
                    it.text = cancelStr
                }
            }
        }

        if (sureStr != null) {
            findViewById<TextView>(R.id.sure).let {
                it.text = sureStr
            }
        }

        // The sure callback's return value decides closing: false keeps the dialog open, for
        // example so the user can correct input.
        click(R.id.sure) {
            if (sure()) {
                dismiss()
            }
        }
        // Unlike sure, cancel always dismisses after its callback runs.
        click(R.id.cancel) {
            cancel()
            dismiss()
        }
    }
}
