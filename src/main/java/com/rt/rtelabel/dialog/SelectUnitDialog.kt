/*
 * A centered popup for choosing mm or inch as the paper unit held in the shared device config. The
 * current unit is highlighted on open. Either button sets the unit, notifies, saves the config and
 * closes, while close only dismisses.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogConnectFailBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.models.DeviceConfigBean
import com.rt.rtelabel.utils.setSolidShape

class SelectUnitDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_connect_fail

    lateinit var binding: DialogConnectFailBinding
    override fun onCreate() {
        binding = DialogConnectFailBinding.bind(popupImplView)
        // With a safe cast, a missing config or one that is not a DeviceConfigBean makes unitStr
        // read as null, so the else branch highlights inch.
        val deviceConfig = CacheManager.getInstance().deviceConfig.get() as? DeviceConfigBean
        if (deviceConfig?.unitStr == PaperUnit.mm) {
            binding.mm.setSolidShape(R.color.app_theme_color,10)
            binding.inch.setSolidShape(R.color.gray1,10)
        }else{
            binding.inch.setSolidShape(R.color.app_theme_color,10)
            binding.mm.setSolidShape(R.color.gray1,10)
        }
        binding.inch.click {
           (CacheManager.getInstance().deviceConfig.get() as? DeviceConfigBean)?.also {
               it.unitStr = PaperUnit.inch
           }
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        binding.mm.click {
            (CacheManager.getInstance().deviceConfig.get() as? DeviceConfigBean)?.also {
                it.unitStr = PaperUnit.mm
            }
            CacheManager.getInstance().deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        binding.close.click {
            dismiss()
        }
    }
}
