/*
 * Shows the printer settings held in the shared device config and lets the user change each of
 * them through its own dialog. The labels are filled once on start. A callback then refills them
 * whenever the observable config reports any change, so a dialog's edit shows up without an
 * explicit refresh. The callback is registered in initUI and removed in onDestroy. This keeps the
 * shared singleton from calling into a destroyed activity.
 */
package com.rt.rtelabel.ui

import androidx.databinding.Observable
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityPrintSettingBinding
import com.rt.rtelabel.dialog.CmdTypeDialog
import com.rt.rtelabel.dialog.ColorDensitySetDialog
import com.rt.rtelabel.dialog.CompressSetDialog
import com.rt.rtelabel.dialog.DensitySetDialog
import com.rt.rtelabel.dialog.DpiSetDialog
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.utils.OTAHelper

class PrintSettingActivity : BaseActivity<ActivityPrintSettingBinding>() {

    /**
     * Ignores propertyId and rebuilds every label from the whole config, so any field change
     * refreshes all rows.
     */
    private val configCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            refreshConfig()
        }
    }

    override fun initData() {

    }

    override fun initUI() {
        binding.topBarView.setTitle(R.string.title_print_setting)

        binding.llCmd.click {
            CmdTypeDialog(this).showImp()
        }
        binding.llDensity.click {
            DensitySetDialog(this).showImp()
        }
        binding.llColorDensity.click {
            ColorDensitySetDialog(this).showImp()
        }
        binding.llCompress.click {
            CompressSetDialog(this).showImp()
        }
        binding.llDpi.click {
            DpiSetDialog(this).showImp()
        }
        // The device name is null when no config is stored; it is passed to the firmware version
        // lookup as is, together with a loading dialog tied to this activity.
        binding.llFirmWare.click {
            OTAHelper.instance.getFwVersion(
                CacheManager.getInstance().deviceConfig.get()?.deviceName,
                this.createLoading()
            )
        }

        // Fills the labels before listening, because the callback fires only on a later change.
        refreshConfig()

        CacheManager.getInstance().deviceConfig.addOnPropertyChangedCallback(configCallback)
    }

    override fun onDestroy() {
        // Unregistered before super so no notification arrives during or after teardown.
        CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(configCallback)
        super.onDestroy()
    }

    fun refreshConfig() {
        // The non-null assertion throws if the config is unset, both at start and on any
        // notification.
        val config = CacheManager.getInstance().deviceConfig.get()!!
        binding.tvCmd.text = "${config.cmdType.name}"
        // Any compress type other than NONE shows the same generic compressed label.
        binding.tvCompress.text =
            getString(if (config.compressType == CompressType.NONE) R.string.compress_none else R.string.compress)
        binding.tvDensity.text = "${config.density}${getString(R.string.density_unit)}"
        binding.tvColorDensity.text = "${config.colorDensity}${getString(R.string.density_unit)}"
        binding.tvDpi.text = config.dpi.s.toString()
    }
}
