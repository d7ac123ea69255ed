/*
 * Text-entry variant of TextInputDialog that accepts any text, including empty text, and uses a
 * plain text keyboard.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType

@SuppressLint("ViewConstructor")
class StringInputDialog(
    ct: Context,
    initialStr: String,
    strCallBack: (String) -> Unit,
    strChangeCallBack: ((String)->Unit)? = null
):TextInputDialog(ct,initialStr,strCallBack,strChangeCallBack) {
    /**
     * Never blocks saving, so the base class's integer parsing is skipped.
     */
    override fun contentNotFilter(): Boolean {
        return false
    }
    override fun initInputType() {
        binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
    }
}
