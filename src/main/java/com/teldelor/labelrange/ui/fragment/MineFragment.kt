/*
 * Shows the settings screen: app version, length unit, language, and the connected printer model,
 * with rows that open dialogs or activities. It watches CacheManager's deviceConfig and
 * PrintManager's connection events, and both refresh the unit and model text. Both observers are
 * registered in iniUI on each view creation and stored in fields so onDestroyView can unregister
 * them. The printer row opens print settings when a printer is connected; otherwise it asks for
 * Bluetooth permission and opens device search.
 */
package com.teldelor.labelrange.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.FragmentMineBinding
import com.teldelor.labelrange.dialog.LanguageSetDialog
import com.teldelor.labelrange.dialog.SelectUnitDialog
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.ui.AboutActivity
import com.teldelor.labelrange.ui.HelperActivity
import com.teldelor.labelrange.ui.PolicyAndAgreementActivity
import com.teldelor.labelrange.ui.PrintSettingActivity
import com.teldelor.labelrange.ui.SearchDeviceActivity
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.showImp

class MineFragment : Fragment() {
    private lateinit var binding: FragmentMineBinding
    private var configCallback: Observable.OnPropertyChangedCallback? = null
    private var connectListener: OnDeviceConnectStatusListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, and iniUI runs before the view is returned, so the observers
        // exist as soon as the view does.
        binding = FragmentMineBinding.inflate(layoutInflater)
        iniUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers belong to singletons, so without this removal they would keep calling
        // into a destroyed binding.
        configCallback?.let { CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(it) }
        configCallback = null
        connectListener?.let { PrintManager.getInstance().remove(it) }
        connectListener = null
    }

    private fun iniUI() {
        binding.tvAppV.text = AppUtils.getAppVersionName()
        // Registered on every view creation and removed in onDestroyView; isAdded guards updates
        // once the fragment is detached.
        configCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (isAdded) {
                    // Null-safe, so a missing config or unit leaves the text null rather than
                    // throwing.
                    binding.tvUnit.text =
                        (CacheManager.getInstance().deviceConfig.get())?.unitStr?.name
                    refreshConnectInfo()
                }
            }
        }
        CacheManager.getInstance().deviceConfig.addOnPropertyChangedCallback(configCallback!!)
        // Sets the starting value, since the callback reacts only to later changes.
        binding.tvUnit.text = (CacheManager.getInstance().deviceConfig.get())?.unitStr?.name
        binding.llChangeMode.click {
            if (PrintManager.getInstance().isConnected) {//已经连接
                jump(IntentEx(PrintSettingActivity::class.java))
            } else {
                // Search opens from the PermissionUtils callback, so when it opens depends on that
                // helper.
                PermissionUtils.requestBluetoothPermission(requireActivity()) {
                    jump(IntentEx(SearchDeviceActivity::class.java))
                }
            }
        }
        binding.llLanguage.click {
            LanguageSetDialog(requireContext()).showImp()
        }
        binding.llUnit.click {
            SelectUnitDialog(requireContext()).showImp()
        }
        binding.llPolicy.click {
            jump(IntentEx(PolicyAndAgreementActivity::class.java))
        }
        binding.llAbout.click {
            jump(IntentEx(AboutActivity::class.java))
        }
        binding.llHelper.click {
            jump(IntentEx(HelperActivity::class.java))
        }
        // Shows the current connection state before any connect event arrives.
        refreshConnectInfo()
        // Every connection change refreshes the shown model; like the config callback, this
        // listener is added on each view creation and removed in onDestroyView.
        PrintManager.getInstance().addOnDeviceConnectListener(object : OnDeviceConnectStatusListener {
            override fun onConnected() {
                refreshConnectInfo()
            }

            override fun onConnectFail() {
                refreshConnectInfo()
            }

            override fun onDisconnect() {
                refreshConnectInfo()
            }
        }.also { connectListener = it })
        val lan = LanguageUtils.getAppliedLanguage()
        if (lan == null) {
            // With no applied language, the first list entry's name is shown, the same default
            // WebViewActivity uses.
            binding.languageValue.text = CacheManager.getInstance().languageList[0].languageName
        } else {
            for (language in CacheManager.getInstance().languageList) {
                // Upper-cased codes are compared; if nothing matches, the text keeps its layout
                // value.
                if (language.lanCodeUpCase == lan.language.uppercase()) {
                    binding.languageValue.text = language.languageName
                }
            }
        }
    }

    fun refreshConnectInfo() {
        // Public and guarded by isAdded, because singleton callbacks may fire while the fragment
        // is detached.
        if (isAdded) {
            if (PrintManager.getInstance().isConnected) {
                // Expects deviceConfig to hold a value whenever PrintManager reports a connection;
                // a null there throws.
                binding.tvCurrentModel.text =
                    (CacheManager.getInstance().deviceConfig.get())!!.deviceModelName
            } else {
                binding.tvCurrentModel.text = getString(R.string.unconnect)
            }
        }
    }
}
