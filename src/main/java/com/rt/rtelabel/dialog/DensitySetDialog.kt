/*
 * A centered popup that lists density levels 0 to 15 and stores the tapped one in the shared
 * device config. onCreate reads the current density, caps the list height and binds rows that
 * highlight the current level. A tap writes the new value, notifies, saves the config and
 * dismisses.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.graphics.drawable.Drawable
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

class DensitySetDialog(context: Context) : CenterPopupView(context) {
    lateinit var binding: DialogSelectCmdTypeBinding

    private var currentDensity = ""
    private val list: MutableList<String> by lazy {
        mutableListOf<String>().apply {
            // There are sixteen entries, "0" through "15", held as strings so they compare
            // directly with the stored density string.
            repeat(16){
                add(it.toString())
            }
        }
    }
    private val greyShape : Drawable = getSolidShape(R.color.gray1,10)

    private val appThemeShape : Drawable = getSolidShape(R.color.app_theme_color,10)
    override fun onCreate() {
        // The config must already be set when this opens.
        currentDensity = CacheManager.getInstance().deviceConfig.get()!!.density
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)
        binding.recycleView.updateLayoutParams {
            // The list height is fixed at 70% of screen height, so a 1920 px screen gives 1344 px
            // and the list scrolls rather than growing past the screen.
            height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
        }
        binding.recycleView.linear<String>().setUp(R.layout.dialog_list_item) { helper, item ->
            helper.itemView.apply {
                (this as TextView).text = item+this@DensitySetDialog.context.getString(R.string.density_unit)

                // This is an exact string match: the row equal to the stored density gets the
                // theme shape, and every other row gets grey.
                if (item== currentDensity) {
                    setSolidShape(appThemeShape)
                }else{
                    setSolidShape(greyShape)
                }
            }

        }.itemClick { item, ix ->
            CacheManager.getInstance().deviceConfig.get()!!.density = item
            // The shared config object is changed in place, and then its change is signalled and
            // saved.
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        binding.recycleView.getAdapterEx<String>().setNewInstance(list)
        binding.include.tvTitle.text = context.getString(R.string.title_density)
        binding.include.close.click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }
}
