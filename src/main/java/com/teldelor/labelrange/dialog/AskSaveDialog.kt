/*
 * Shows a centered popup asking whether to keep the current work, listing three grey rows from the
 * list below. Tapping a row runs an action by its position: the first only closes the popup, the
 * second calls finishAct and then closes, and the third calls save and then closes. The header
 * close button also just dismisses. onCreate binds the popup layout before touching any view.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.custom.SimpleRecycleView
import com.teldelor.labelrange.databinding.DialogSelectCmdTypeBinding
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.DPI
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.getSolidShape
import com.teldelor.labelrange.utils.setSolidShape

open class AskSaveDialog(
    context: Context,
    private val finishAct: () -> Unit,
    private val save: () -> Unit
) : CenterPopupView(context) {

    lateinit var binding: DialogSelectCmdTypeBinding

    private var currentType = DPI.DPI_203

    private val list by lazy {
        // Keep this order: the click handler maps positions 0, 1 and 2 to these three entries, so
        // reordering them swaps the actions.
        arrayListOf(
            context.getString(R.string.again_reflection),
            context.getString(R.string.no_save),
            context.getString(R.string.save)
        )
    }

    /**
     * One drawable instance is applied as the background of every row.
     */
    private val greyShape: Drawable = getSolidShape(R.color.gray1, 10)

    override fun onCreate() {
        currentType = CacheManager.getInstance().deviceConfig.get()!!.dpi
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)
        binding.recycleView.linear().setUp<String>(
            R.layout.dialog_list_item,
            { holder, item ->
                (holder.itemView as TextView).text = item
                holder.itemView.setSolidShape(greyShape)
            },
            { _, position ->
                when (position) {
                    0 -> dismiss()
                    1 -> {
                        // The callback runs before dismiss, so it fires while the popup is still
                        // showing.
                        finishAct.invoke()
                        dismiss()
                    }

                    2 -> {
                        save.invoke()
                        dismiss()
                    }
                }
            }
        )
        binding.recycleView.adapterEx.setNewInstance(list)

        binding.include.tvTitle.text = context.getString(R.string.do_you_need_to_keep_it)

        binding.include.close.click {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }

}
