/*
 * Confirmation popup with a fluent builder. Each setter stores its value and also writes it to the
 * views once binding exists, so it works both before and after the dialog is shown. onCreate
 * applies the stored values. The button callbacks return a Boolean: false keeps the dialog open,
 * while true or having no callback dismisses it.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogConfirmBinding
import com.rt.rtelabel.ex.click

class ConfirmDialog(ct: Context) : CenterPopupView(ct) {

    private var titleStr: String? = null
    private var contentStr: Spanned? = null
    private var cancelStr: String? = null
    private var sureStr: String? = null
    /**
     * Bound in onCreate. The setters check isInitialized so they can be called earlier without
     * failing.
     */
    private lateinit var binding: DialogConfirmBinding
    private var isHideCancel = false
    /**
     * Called on a cancel tap. Returning false keeps the dialog open.
     */
    private var cancel:(()->Boolean)?=null
    private var sure:(()->Boolean)?=null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun onCreate() {
        binding = DialogConfirmBinding.bind(this.popupImplView)
        setTitle()
        // If no content was set, the layout's own text is left in place.
        contentStr?.let {
            binding.confirmContent.text = it
        }
        binding.cancel.visibility = if (isHideCancel) View.GONE else View.VISIBLE
        cancelStr?.let {
            binding.cancel.text = it
        }
        sureStr?.let {
            binding.sure.text = it
        }

        binding.sure.click {
            // With no callback, invoke is null, and null != false, so the dialog dismisses. With a
            // callback returning false, the dialog stays open.
            val invoke = sure?.invoke()
            if (invoke!=false){
               dismiss()
            }
        }

        binding.cancel.click {
            val invoke = cancel?.invoke()
            if (invoke!=false){
                dismiss()
            }
        }
    }

    private fun setTitle(): ConfirmDialog {
        // Both a null title and a blank one such as "  " hide the title view.
        if (titleStr == null||titleStr!!.isBlank()) {
            binding.confirmTitle.visibility = View.GONE
        } else {
            binding.confirmTitle.visibility = View.VISIBLE
            binding.confirmTitle.text = titleStr
        }
        // The returned this is not used by its callers here.
        return this
    }

    /**
     * Hides the cancel button with GONE, so it takes no layout space.
     */
    fun hideCancelButton(isHideCancelButton: Boolean): ConfirmDialog {
        this.isHideCancel = isHideCancelButton
        if (this::binding.isInitialized) {
            binding.cancel.visibility = if (isHideCancelButton) View.GONE else View.VISIBLE
        }
        return this
    }

    fun title(title: String?): ConfirmDialog {
        this.titleStr = title
        if (this::binding.isInitialized) {
            setTitle()
        }
        return this
    }

    fun content(content: Spanned): ConfirmDialog {
        this.contentStr = content
        if (this::binding.isInitialized) {
            binding.confirmContent.text = contentStr
        }
        return this
    }

    fun content(content: String): ConfirmDialog {
        // The plain string is wrapped in a SpannableString so both overloads share the Spanned
        // field and the same update path.
        val spannable = SpannableString(content)
        return content(spannable)
    }

    fun cancelButtonStr(cancelButtonStr: String): ConfirmDialog {
        this.cancelStr = cancelButtonStr
        if (this::binding.isInitialized) {
            binding.cancel.text = cancelStr
        }
        return this
    }

    fun confirmButtonStr(confirmButtonStr: String): ConfirmDialog {
        this.sureStr = confirmButtonStr
        if (this::binding.isInitialized) {
            binding.sure.text = sureStr
        }
        return this
    }

    fun onCancel(cancel:()->Boolean):ConfirmDialog{
        this.cancel = cancel
        return this
    }

    /**
     * Stored as sure and called on a confirm tap. Returning false keeps the dialog open.
     */
    fun onConfirm(confirm:()->Boolean):ConfirmDialog{
        this.sure = confirm
        return this
    }
}
