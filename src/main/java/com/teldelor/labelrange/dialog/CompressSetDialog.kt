/*
 * Shows every CompressType as a row and stores the tapped one in the cached device config.
 * onCreate reads the current type from CacheManager, binds the layout named by getImplLayoutId and
 * fills the RecyclerView. The row equal to the cached type gets the theme background and all
 * others grey. A tap writes the type back, notifies observers, saves the config and closes the
 * dialog, so the highlight is only recomputed when the dialog is created again.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.DialogSelectCmdTypeBinding
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.CompressType
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.getSolidShape
import com.teldelor.labelrange.utils.setSolidShape

open class CompressSetDialog(context: Context) : CenterPopupView(context) {
    lateinit var binding: DialogSelectCmdTypeBinding

    /**
     * Snapshot taken in onCreate that rows compare against for highlighting; a tap does not update
     * it.
     */
    private var currentType: CompressType = CompressType.NONE

    /**
     * Built once, holding the same items in the same order as CompressType.values().
     */
    private val list: List<CompressType> by lazy {
        buildList {
            CompressType.values().forEach {
                add(it)
            }
        }
    }

    /**
     * Both backgrounds are created once per dialog and shared by every row.
     */
    private val greyShape: Drawable = getSolidShape(R.color.gray1, 10)

    private val appThemeShape: Drawable = getSolidShape(R.color.app_theme_color, 10)

    override fun onCreate() {
        // The !! makes onCreate throw when deviceConfig holds null.
        currentType = CacheManager.getInstance().deviceConfig.get()!!.compressType

        binding = DialogSelectCmdTypeBinding.bind(popupImplView)

        binding.recycleView.linear().setUp(R.layout.dialog_list_item, { viewHolder, item: CompressType ->
            with(viewHolder.itemView as TextView) {
                text = this@CompressSetDialog.context.getString(
                    if (item == CompressType.NONE) {
                        R.string.compress_none
                    } else R.string.compress
                )
                if (item == currentType) {
                    setSolidShape(viewHolder.itemView, appThemeShape)
                } else {
                    setSolidShape(viewHolder.itemView, greyShape)
                }
            }
        }, { item, _ ->
            CacheManager.getInstance().deviceConfig.get()!!.compressType = item
            // The field is set before notifyChange so observers read the new type, and the config
            // is then persisted.
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        })

        binding.recycleView.adapterEx.setNewInstance(list)

        binding.include.tvTitle.text = context.getString(R.string.title_compress)

        binding.include.close.click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }
}
