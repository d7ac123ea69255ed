/*
 * Offers a choice between millimetre and inch units in a popup, highlighting the unit stored in
 * the cached device configuration. Each unit button writes its unit into that configuration, calls
 * notifyChange and saveDeviceConfig, and then dismisses. Close dismisses without changing
 * anything. binding is assigned at the start of onCreate and must not be used before then.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.DialogConnectFailBinding
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.PaperUnit
import com.teldelor.labelrange.models.DeviceConfigBean
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.setSolidShape

open class ConnectFailDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_connect_fail
    }

    lateinit var binding: DialogConnectFailBinding
    override fun onCreate() {
        binding = DialogConnectFailBinding.bind(this.popupImplView)
        val deviceInfoBean = CacheManager.instance.deviceConfig.get() as? DeviceConfigBean
        // Anything other than mm highlights inch, including a missing config or one that is not a
        // DeviceConfigBean.
        if (deviceInfoBean?.unitStr == PaperUnit.mm) {
            binding.mm.setSolidShape(R.color.app_theme_color, 10)
            binding.inch.setSolidShape(R.color.gray1, 10)
        } else {
            binding.inch.setSolidShape(R.color.app_theme_color, 10)
            binding.mm.setSolidShape(R.color.gray1, 10)
        }

        binding.inch.click {
            // The config is read again at click time instead of reusing the one from onCreate, so
            // whatever object is cached when the click happens is the one updated.
            val deviceInfoBean = CacheManager.instance.deviceConfig.get() as? DeviceConfigBean
            deviceInfoBean?.let {
                it.unitStr = PaperUnit.inch
            }
            // notifyChange and saveDeviceConfig run even when the cast yields null and nothing was
            // changed.
            CacheManager.instance.deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        binding.mm.click {
            val deviceInfoBean = CacheManager.instance.deviceConfig.get() as? DeviceConfigBean
            deviceInfoBean?.let {
                it.unitStr = PaperUnit.mm
            }
            CacheManager.instance.deviceConfig.notifyChange()
            CacheManager.saveDeviceConfig()
            dismiss()
        }
        binding.close.click {
            dismiss()
        }
    }
}
