/*
 * Text-keyboard version of the input dialog that skips the empty and positive-number check, so any
 * text, even empty, goes to the callback.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.text.InputType

class StringInputDialog(ct: Context, initialStr: String, strCallBack: (String) -> Unit, strChangeCallBack: ((String) -> Unit)? = null) : TextInputDialog(ct, initialStr, strCallBack, strChangeCallBack) {
    override fun initInputType() {
        binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
    }

    override fun contentNotFilter(): Boolean {
        return false
    }
}
