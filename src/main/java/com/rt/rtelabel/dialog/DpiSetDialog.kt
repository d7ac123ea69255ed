/*
 * Shows a centered popup listing every DPI value and highlights the one stored in the cached
 * device config. onCreate reads the current DPI from CacheManager before the list is bound, so the
 * row colours match the saved setting. Tapping a row writes that DPI back into the shared config,
 * notifies its observers, persists it and closes the popup.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogSelectCmdTypeBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape

/**
 * @description DPI设置页面
 */
open class DpiSetDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogSelectCmdTypeBinding

    /**
     * Overwritten in onCreate before any row is drawn, so this default only holds until then.
     */
    private var currentType: com.rt.rtelabel.ex.DPI = com.rt.rtelabel.ex.DPI.DPI_203 //默认203
    /**
     * Copies DPI.values() in declaration order and builds the list on first access, which happens
     * when onCreate fills the adapter.
     */
    private val list: List<com.rt.rtelabel.ex.DPI> by lazy {
        val mutableListOf = mutableListOf<com.rt.rtelabel.ex.DPI>()
        com.rt.rtelabel.ex.DPI.values().forEach {
            mutableListOf.add(it)
        }
        mutableListOf
    }
    private val greyShape = getSolidShape(R.color.gray1, 10)
    private val appThemeShape = getSolidShape(R.color.app_theme_color, 10)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }

    /**
     * The !! on deviceConfig.get() throws if no device config is cached when the dialog opens.
     */
    override fun onCreate() {
        //获取当前所选值
        currentType = CacheManager.getInstance().deviceConfig.get()!!.dpi
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)

        binding.recycleView.linear<com.rt.rtelabel.ex.DPI>().setUp(
            R.layout.dialog_list_item
        ) { holder, item ->
            val titleTv = holder.itemView as TextView
            // The row view itself is the TextView, so it carries both the label and the background
            // shape.
            titleTv.text = item.s
            //设置背景
            if (item == currentType)
                holder.itemView.setSolidShape(appThemeShape)
            else
                holder.itemView.setSolidShape(greyShape)
        }.itemClick { item, _ ->
            //记录分辨率
            CacheManager.getInstance().deviceConfig.get()!!.apply {
                dpi = item
            }
            // Observers are notified only after dpi is changed in place, and the config is saved
            // after that, so listeners and storage both see the new value.
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        // The adapter gets its own mutable copy of the lazy list.
        binding.recycleView.getAdapterEx<com.rt.rtelabel.ex.DPI>().setNewInstance(list.toMutableList())

        binding.include.tvTitle.text = context.getString(R.string.title_dpi)

        binding.include.close.click {
            dismiss()
        }

    }

}
