/*
 * Shows a centered popup listing colour density values 0 to 15, with the value stored in the
 * device config highlighted. Tapping a row writes that value back into the config, calls
 * notifyChange, saves the config and closes the popup. onCreate reads the stored value once, so
 * the highlight shows the config as it was when the popup was built.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogSelectCmdTypeBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape

//颜色浓度设置弹窗
open class ColorDensitySetDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogSelectCmdTypeBinding

    /**
     * Compared as a string with each row; a stored value outside "0".."15" leaves no row
     * highlighted.
     */
    private var currentColorDensity: String = ""

    /**
     * Sixteen entries, "0" through "15", built on first use.
     */
    private val list by lazy {
        (0..15).map { it.toString() }.toMutableList()
    }

    //灰色背景
    private val greyShape = getSolidShape(R.color.gray1, 10)

    private val appThemeShape = getSolidShape(R.color.app_theme_color, 10)

    override fun onCreate() {
        // The !! throws if deviceConfig holds no config when the popup is created.
        currentColorDensity = CacheManager.getInstance().deviceConfig.get()!!.colorDensity
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)
        binding.recycleView.updateLayoutParams {
            // Limits the list to 70% of the screen height, e.g. a 2000 px screen gives 1400 px.
            height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
        }
        binding.recycleView.linear<String>().setUp(R.layout.dialog_list_item) { holder, item ->
            (holder.itemView as TextView).text =
                "$item${context.getString(R.string.density_unit)}"
            if (item == currentColorDensity) {
                holder.itemView.setSolidShape(appThemeShape)
            } else {
                holder.itemView.setSolidShape(greyShape)
            }
        }.itemClick { item, position ->
            CacheManager.getInstance().deviceConfig.get()!!.colorDensity = item
            // The choice is written into the held config object, then notifyChange and
            // saveDeviceConfig run in that order; tapping the already-selected row does the same
            // work.
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        binding.recycleView.getAdapterEx<String>().setNewInstance(list)
        binding.include.tvTitle.text = context.getString(R.string.title_color_density)
        binding.include.close.click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }
}
