/*
 * Bottom popup that edits a string. onCreate binds the layout, attaches the change watcher,
 * applies the subclass input type, wires the save and clear buttons, and then fills in initialStr.
 * On save, contentNotFilter decides whether to block; if it does not, strCallBack receives the
 * text and the popup closes. When strChangeCallBack is given, it hears every text change,
 * including the initial fill and a clear. Subclasses adjust behaviour through the two open hooks.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogTextInputBinding
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.toast

/**
 * @Description:通用的已输入内容为初始内容，点击保存后调用回调方法，点击清空后清空输入内容
 */
@SuppressLint("ViewConstructor")
open class TextInputDialog(
    ct: Context,
    private val initialStr: String,
    private val strCallBack: (String) -> Unit,
    private val strChangeCallBack: ((String) -> Unit)? = null
): BottomPopupView(ct) {

    lateinit var binding: DialogTextInputBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_input
    }

    override fun onShow() {
        super.onShow()
        KeyboardUtils.showSoftInput()//显示输入法
        binding.etInput.requestFocus()
        // Places the caret after the initial text.
        binding.etInput.setSelection(binding.etInput.text.length)
    }

    override fun onCreate() {
        binding = DialogTextInputBinding.bind(popupImplView)

        binding.etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                strChangeCallBack?.invoke(s.toString())
            }

        })

        initInputType()

        click(binding.okey){
            if (contentNotFilter()) {
                context.toast(R.string.none_empty)
            }else{
                strCallBack.invoke(binding.etInput.text.toString())
                dismiss()
            }
        }

        click(binding.clean) {
            binding.etInput.setText("")
        }

        // Set last so the watcher, already attached, also reports the initial value.
        binding.etInput.setText(initialStr)
    }

    open fun contentNotFilter():Boolean{
        // The default rule blocks empty text and any integer at or below zero; for example "0"
        // blocks saving and "12" saves.
        return if (binding.etInput.text.isEmpty()) true
        else binding.etInput.text.toString().toInt() <= 0
    }

    open fun initInputType(){

    }
}
