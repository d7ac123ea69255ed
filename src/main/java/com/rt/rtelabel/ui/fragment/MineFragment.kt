/*
 * Builds the settings screen: it shows the app version, the current unit, the applied language and
 * the connected printer model, and sends row taps to other screens or dialogs. Two outside sources
 * push updates into the view: the cached device-config observable and the print manager's
 * connection listener. Both end in refreshConnectInfo, and the config callback also updates the
 * unit text. iniUI registers both during onCreateView, and onDestroyView removes the same
 * instances, so each view lifetime adds and removes exactly one of each.
 */
package com.rt.rtelabel.ui.fragment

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
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.FragmentMineBinding
import com.rt.rtelabel.dialog.LanguageSetDialog
import com.rt.rtelabel.dialog.SelectUnitDialog
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.isChinese
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toEmail
import com.rt.rtelabel.ui.HelperActivity
import com.rt.rtelabel.ui.PolicyAndAgreementActivity
import com.rt.rtelabel.ui.PrintSettingActivity
import com.rt.rtelabel.ui.SearchDeviceActivity
import com.rt.rtelabel.ui.WebViewActivity
import com.rt.rtelabel.utils.PermissionUtils
import com.rt.rtelabel.utils.RTDeviceUtils
import java.util.Locale

class MineFragment : Fragment() {

    private lateinit var binding: FragmentMineBinding

    /**
     * Kept so onDestroyView can unregister this exact anonymous callback instance.
     */
    private var deviceConfigCallback: Observable.OnPropertyChangedCallback? = null
    private var connectListener: OnDeviceConnectStatusListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before iniUI, because iniUI and every later callback read binding.
        binding = FragmentMineBinding.inflate(layoutInflater)
        iniUI()
        return binding.root
    }

    private fun iniUI() {
        binding.tvAppV.text = AppUtils.getAppVersionName()
        val configCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The cache can change while the fragment is detached. Without this guard,
                // requireContext and getString in refreshConnectInfo would throw.
                if (isAdded) {
                    binding.tvUnit.text = CacheManager.getInstance().deviceConfig.get()?.unitStr?.name
                    refreshConnectInfo()
                }
            }
        }
        deviceConfigCallback = configCallback
        CacheManager.getInstance().deviceConfig.addOnPropertyChangedCallback(configCallback)
        // Sets the starting value, because the callback above fires only on later changes. A null
        // config or unitStr leaves the text empty.
        binding.tvUnit.text = CacheManager.getInstance().deviceConfig.get()?.unitStr?.name
        binding.llChangeMode.click {
            // When connected, the tap opens printer settings. When not connected, the jump to
            // device search is passed as the lambda to the Bluetooth permission request.
            if (PrintManager.instance.isConnected){
                this@MineFragment.jump(IntentEx(PrintSettingActivity::class.java))
            }else{
                PermissionUtils.requestBluetoothPermission(requireActivity()) {
                    this@MineFragment.jump(IntentEx(SearchDeviceActivity::class.java))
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
            this@MineFragment.jump(IntentEx(PolicyAndAgreementActivity::class.java))
        }
        binding.llSuggestion.click {
            requireContext().toEmail()
        }
        binding.llAboutRt.click {
            // The language check picks which of two vendor pages WebViewActivity loads through the
            // "web_url" extra.
            if (isChinese()){
                this@MineFragment.jump(IntentEx(WebViewActivity::class.java).addExtra("web_url","https://www.printer-vendor-cn.example/"))
            }else{
                this@MineFragment.jump(IntentEx(WebViewActivity::class.java).addExtra("web_url","https://www.printer-vendor.example/"))
            }
        }
        binding.llHelper.click {
            this@MineFragment.jump(IntentEx(HelperActivity::class.java))
        }
        // Needed once now, because the listener below reports only later connection events.
        refreshConnectInfo()
        // Every outcome simply re-reads isConnected. The also block stores this instance so
        // onDestroyView can remove it.
        PrintManager.instance.addOnDeviceConnectListener(object : OnDeviceConnectStatusListener {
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

        val current: Locale? = LanguageUtils.getAppliedLanguage()
        // A null applied language means none was set in the app, so the first entry of
        // languageList is shown.
        if (current == null) {
            binding.languageValue.text = CacheManager.getInstance().languageList[0].languageName
        } else {
            // Compares upper-cased language codes: a locale with language "en" becomes "EN" and
            // matches an entry whose lanCodeUpCase is "EN". If nothing matches, the layout's text
            // stays. If several entries match, the last one wins.
            for (languageModel in CacheManager.getInstance().languageList) {
                if (languageModel.lanCodeUpCase == current.language.uppercase(
                        Locale.ROOT
                    )
                ) {
                    binding.languageValue.text = languageModel.languageName
                }
            }
        }
    }

    /**
     * Both registrations are removed before super. Otherwise the cache and the print manager keep
     * calling back into this fragment and its old binding.
     */
    override fun onDestroyView() {
        deviceConfigCallback?.let {
            CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(it)
        }
        deviceConfigCallback = null
        connectListener?.let { PrintManager.instance.remove(it) }
        connectListener = null
        super.onDestroyView()
    }

    /**
     * Public so other code can trigger it. It shows the cached model name when connected and the
     * unconnect string otherwise, and does nothing while the fragment is not added.
     */
    fun refreshConnectInfo(){
        if (isAdded){
            if (PrintManager.instance.isConnected){
                binding.tvCurrentModel.text = RTDeviceUtils.getCacheModelName(requireContext())
            }else{
                binding.tvCurrentModel.text = this.getString(R.string.unconnect)
            }
        }
    }
}
