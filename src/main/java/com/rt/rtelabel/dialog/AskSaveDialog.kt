/*
 * Centered popup that asks whether to keep changes and offers three rows: one that only closes,
 * one that runs finishAct, and one that runs save. Every row click closes the popup after its
 * callback. onCreate binds the layout, sets up the list with a shared grey background, loads the
 * three labels and sets the title and close button.
 */
package com.rt.rtelabel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogSelectCmdTypeBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.DPI
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape

@SuppressLint("ViewConstructor")
open class AskSaveDialog(context: Context, private val finishAct: () -> Unit, private val save: () -> Unit) :
    CenterPopupView(context) {
    lateinit var binding: DialogSelectCmdTypeBinding

    private var currentType = DPI.DPI_203

    /**
     * The order here is the contract for itemClick below: positions 0, 1 and 2 map to these
     * labels, so reordering them changes which action each label triggers.
     */
    private val list: List<String> by lazy {
        ArrayList<String>().apply {
            add(context.getString(R.string.again_reflection))
            add(context.getString(R.string.no_save))
            add(context.getString(R.string.save))
        }
    }
    /**
     * A single background built once and applied to every row.
     */
    private val greyShape = getSolidShape(R.color.gray1, 10)
    override fun onCreate() {
        // The !! throws if no device config is cached when the popup is created.
        currentType = CacheManager.getInstance().deviceConfig.get()!!.dpi

        binding = DialogSelectCmdTypeBinding.bind(popupImplView)

        binding.recycleView.linear<String>().setUp(R.layout.dialog_list_item, itemCovert = { holder, item ->
            holder.itemView.apply {
                (this as TextView).text = item
                this.setSolidShape(greyShape)
            }

        }).itemClick { _, position ->
            when (position) {
                0 -> {
                    dismiss()
                }

                1 -> {
                    finishAct.invoke()
                    dismiss()
                }

                2 -> {
                    save.invoke()
                    dismiss()
                }


            }
        }

        // toMutableList hands the adapter its own copy, so the lazy list itself is not modified
        // through the adapter.
        binding.recycleView.getAdapterEx<String>().setNewInstance(list.toMutableList())

        binding.include.apply {

            tvTitle.text = context.getString(R.string.do_you_need_to_keep_it)
            close.click {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_cmd_type
}
