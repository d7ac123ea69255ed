/*
 * Shows the current printer settings held in CacheManager's shared device config and opens a
 * dialog for each setting when its row is tapped. refreshConfig copies the config into the text
 * views. It runs once during initUI and again on every property change reported through
 * configCallback while the activity lives.
 */
package com.teldelor.labelrange.ui

import androidx.databinding.Observable
import com.blankj.utilcode.util.ToastUtils
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityPrintSettingBinding
import com.teldelor.labelrange.dialog.CmdTypeDialog
import com.teldelor.labelrange.dialog.CompressSetDialog
import com.teldelor.labelrange.dialog.DensitySetDialog
import com.teldelor.labelrange.dialog.DpiSetDialog
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.CompressType
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.showImp

class PrintSettingActivity : BaseActivity<ActivityPrintSettingBinding>() {
    /**
     * Any property change, whatever its id, redraws every field.
     */
    private val configCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            refreshConfig()
        }
    }

    override fun initUI() {
        binding.topBarView.setTitle(R.string.title_print_setting)
        binding.llCmd.click {
            CmdTypeDialog(this).showImp()
        }
        binding.llDensity.click {
            DensitySetDialog(this).showImp()
        }
        binding.llCompress.click {
            CompressSetDialog(this).showImp()
        }
        binding.llDpi.click {
            DpiSetDialog(this).showImp()
        }
        // The firmware row only shows a fixed message string.
        binding.llFirmWare.click {
            ToastUtils.showShort(getString(R.string.last_v))
        }
        // Filled once before registering, so values appear even if the config never changes while
        // this screen is open.
        refreshConfig()
        // The callback is registered on a shared config object and is removed when this activity
        // is destroyed.
        CacheManager.instance.deviceConfig.addOnPropertyChangedCallback(configCallback)
    }

    override fun onDestroy() {
        CacheManager.instance.deviceConfig.removeOnPropertyChangedCallback(configCallback)
        super.onDestroy()
    }

    /**
     * Requires deviceConfig to hold a value, since the !! throws otherwise. Every compression type
     * other than NONE shows the same generic label, and density is the number followed by the unit
     * string, so 8 shows as 8 plus that unit.
     */
    fun refreshConfig() {
        val bean = CacheManager.instance.deviceConfig.get()!!
        binding.tvCmd.text = bean.cmdType.name
        binding.tvCompress.text = getString(if (bean.compressType == CompressType.NONE) R.string.compress_none else R.string.compress)
        binding.tvDensity.text = "${bean.density}${getString(R.string.density_unit)}"
        binding.tvDpi.text = "${bean.dpi.s}"
    }

    override fun initData() {

    }
}
