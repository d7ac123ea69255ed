/*
 * Bottom popup with one edit field that passes its text to a callback and closes when OK is
 * pressed and contentNotFilter returns false. Each edit is also sent to the optional change
 * callback. onCreate binds the views, sets the input type through the subclass hook and fills in
 * the initial text. onShow then opens the keyboard and focuses the field.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.DialogTextInputBinding
import com.teldelor.labelrange.utils.click

open class TextInputDialog(
    ct: Context,
    private val initialStr: String,
    private val strCallBack: (String) -> Unit,
    private val strChangeCallBack: ((String) -> Unit)? = null
) : BottomPopupView(ct) {

    lateinit var binding: DialogTextInputBinding

    override fun onShow() {
        super.onShow()
        KeyboardUtils.showSoftInput()
        binding.etInput.requestFocus()
        // Places the cursor after the prefilled text, so typing adds to it instead of inserting at
        // the start.
        binding.etInput.setSelection(binding.etInput.text.length)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_text_input

    override fun onCreate() {
        binding = DialogTextInputBinding.bind(popupImplView)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                strChangeCallBack?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        initInputType()
        binding.okey.click {
            if (contentNotFilter()) {
                ToastUtils.showShort(context.getString(R.string.none_empty))
            } else {
                strCallBack(binding.etInput.text.toString())
                dismiss()
            }
        }

        binding.clean.click {
            binding.etInput.setText("")
        }

        // This runs after the watcher is attached, so the change callback also fires once with the
        // initial text.
        binding.etInput.setText(initialStr)
    }

    // Rejects empty input and values that are not positive
    open fun contentNotFilter(): Boolean {
        // For example, "0" or "-3" shows the toast, while "12" is passed to the callback.
        return binding.etInput.text.isEmpty() || if (binding.etInput.text.toString().toInt() <= 0) true else false
    }

    open fun initInputType() {

    }

}
