/*
 * Shows a centered popup with one row per CompressType value and highlights the type stored in the
 * device config. Tapping a row stores that type, calls notifyChange, saves the config and closes
 * the popup. Unlike the density popup, it does not cap the list height.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogSelectCmdTypeBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape

//是否压缩设置弹窗
open class CompressSetDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogSelectCmdTypeBinding

    private var currentType: CompressType = CompressType.NONE

    private val list by lazy {
        // Row order follows the declaration order of CompressType.
        CompressType.values().toList()
    }

    //灰色背景
    private val greyShape = getSolidShape(R.color.gray1, 10)

    private val appThemeShape = getSolidShape(R.color.app_theme_color, 10)

    override fun onCreate() {
        // The !! throws if deviceConfig holds no config; the stored type is read once, when the
        // popup is created.
        currentType = CacheManager.getInstance().deviceConfig.get()!!.compressType
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)
        // NONE gets the compress_none label, and every other type shares the single compress
        // label.
        binding.recycleView.linear<CompressType>().setUp(R.layout.dialog_list_item) { holder, item ->
            (holder.itemView as TextView).text =
                if (item == CompressType.NONE) context.getString(R.string.compress_none) else context.getString(
                    R.string.compress
                )
            if (item == currentType) {
                holder.itemView.setSolidShape(appThemeShape)
            } else {
                holder.itemView.setSolidShape(greyShape)
            }
        }.itemClick { item, position ->
            CacheManager.getInstance().deviceConfig.get()!!.compressType = item
            // The edit is made on the held object before notifyChange and saveDeviceConfig run.
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        // The adapter gets a new mutable copy of the enum list each time.
        binding.recycleView.getAdapterEx<CompressType>().setNewInstance(list.toMutableList())
        binding.include.tvTitle.text = context.getString(R.string.title_compress)
        binding.include.close.click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }
}
