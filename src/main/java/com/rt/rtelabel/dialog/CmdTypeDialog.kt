/*
 * Lists every CmdType value and highlights the one stored in the cached device config. Tapping an
 * entry writes it into that config, notifies observers, saves the config and stores the type name
 * under the device name through SPUtils, then closes the popup. onCreate reads the config first,
 * and this read is needed for the highlight to be correct.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogSelectCmdTypeBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape

open class CmdTypeDialog(context: Context) : CenterPopupView(context) {

    /**
     * TSPL applies only until onCreate replaces it with the value from the config.
     */
    private var currentCmdType: CmdType = CmdType.TSPL

    /**
     * This holds all enum values in declaration order. The adapter receives a new mutable copy of
     * it.
     */
    private val list: List<CmdType> by lazy {
        val list = mutableListOf<CmdType>()
        CmdType.values().forEach {
            list.add(it)
        }
        list
    }

    lateinit var binding: DialogSelectCmdTypeBinding

    private val greyShape: Drawable = getSolidShape(R.color.gray1, 10)

    private val appThemeShape: Drawable =
        getSolidShape(R.color.app_theme_color, 10)


    override fun getImplLayoutId(): Int = R.layout.dialog_select_cmd_type

    override fun onCreate() {
        // The !! throws if deviceConfig holds null when the popup is created.
        currentCmdType = CacheManager.getInstance().deviceConfig.get()!!.cmdType
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)
        binding.recycleView.linear<CmdType>()
            .setUp(R.layout.dialog_list_item) { holder, item ->

                (holder.itemView as TextView).text = item.name

                // The comparison uses the value read in onCreate. It is not updated on click,
                // because a click dismisses the popup.
                if (item == currentCmdType) {
                    holder.itemView.setSolidShape(appThemeShape)
                } else {
                    holder.itemView.setSolidShape(greyShape)
                }

            }.itemClick { item, position ->

                CacheManager.getInstance().deviceConfig.get()!!.cmdType = item
                // Observers are notified after the field is changed, and the save comes after
                // that, so the stored config holds the new type.
                CacheManager.getInstance().deviceConfig.notifyChange()
                CacheManager.saveDeviceConfig()
                // The key is the current device name, so each device name keeps its own type name
                // string.
                SPUtils.getInstance().put(
                    CacheManager.getInstance()
                        .deviceConfig.get()!!
                        .deviceName, item.name
                )
                dismiss()

            }

        binding.recycleView.getAdapterEx<CmdType>().setNewInstance(list.toMutableList())
        binding.include.apply {
            tvTitle.text = context.getString(R.string.cmd)
            binding.include.close.click {
                dismiss()
            }
        }
    }
}
