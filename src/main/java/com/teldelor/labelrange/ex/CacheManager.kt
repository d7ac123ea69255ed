/*
 * Holds app-wide printer state in one eagerly created instance: the printer model lists, language
 * choices, template lists and the device configuration. Construction restores the configuration
 * from shared preferences as Gson JSON, passes its bitmap threshold to the native SDK, fills the
 * language list and registers a connection listener with PrintManager. That listener keeps the
 * isConnected flag of deviceConfig in step with the printer link. saveDeviceConfig writes the
 * current configuration back under the same key, so later changes persist only once it is called.
 */
package com.teldelor.labelrange.ex

import androidx.databinding.ObservableField
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.sdk.NativeApis
import com.teldelor.labelrange.R
import com.teldelor.labelrange.app.RTApp
import com.teldelor.labelrange.edit.model.TempTranModel
import com.teldelor.labelrange.models.DeviceConfigBean
import com.teldelor.labelrange.models.LanguageItem
import com.teldelor.labelrange.models.PrintModelBean

class CacheManager {
    val commModel = "LabelPrinter"
    val commIcon = R.mipmap.print_grey
    val languageList: MutableList<LanguageItem> = ArrayList()

    /**
     * Built once on first read. The first entry is the generic model, and entries given no CmdType
     * take the default of PrintModelBean.
     */
    val models: List<PrintModelBean> by lazy {
        arrayListOf<PrintModelBean>().apply {
            add(PrintModelBean(commModel, commIcon))
            add(PrintModelBean("RP420", R.mipmap.rp420, CmdType.ZPL))
            add(PrintModelBean("RP421A", R.mipmap.rp421a, CmdType.ZPL))
            add(PrintModelBean("RP422", R.mipmap.rp422, CmdType.TSC))
            add(PrintModelBean("RPP30", R.mipmap.rpp30, CmdType.CPCL))
            add(PrintModelBean("RPP04", R.mipmap.rpp04, CmdType.CPCL))
            add(PrintModelBean("RP810", R.mipmap.rp810, CmdType.TSC))
            add(PrintModelBean("RP310", R.mipmap.rpp310, CmdType.ZPL))
            add(PrintModelBean("RP410", R.mipmap.rp410, CmdType.ZPL))
            add(PrintModelBean("RP320", R.mipmap.rp320))
            add(PrintModelBean("RP211", R.mipmap.rp211))
            add(PrintModelBean("RP415", R.mipmap.rp415))
            add(PrintModelBean("RP311", R.mipmap.rp311))
            add(PrintModelBean("RP411", R.mipmap.rp411))
            add(PrintModelBean("RP212", R.mipmap.rp212))
        }
    }

    /**
     * Lists names without command types. Models with their own icon come first, then the generic
     * entry and the models that reuse commIcon. Several names here do not appear in models.
     */
    val filterModels: List<PrintModelBean> by lazy {
        ArrayList<PrintModelBean>().apply {
            add(PrintModelBean("RPP30", R.mipmap.rpp30))
            add(PrintModelBean("RPP04", R.mipmap.rpp04))

            add(PrintModelBean("RP310", R.mipmap.rpp310))
            add(PrintModelBean("RP410", R.mipmap.rp410))
            add(PrintModelBean("RP421A", R.mipmap.rp421a))
            add(PrintModelBean("RP422", R.mipmap.rp422))

            add(PrintModelBean("RP810", R.mipmap.rp810))
            add(PrintModelBean("RP420", R.mipmap.rp420))
            add(PrintModelBean("RP320", R.mipmap.rp320))

            add(PrintModelBean("RP211", R.mipmap.rp211))
            add(PrintModelBean("RP415", R.mipmap.rp415))
            add(PrintModelBean("RP311", R.mipmap.rp311))
            add(PrintModelBean("RP411", R.mipmap.rp411))
            add(PrintModelBean("RP212", R.mipmap.rp212))

            // Models without their own icon use the common one
            add(PrintModelBean(commModel, commIcon))
            add(PrintModelBean("M1", commIcon))
            add(PrintModelBean("RPP320", commIcon))
            add(PrintModelBean("RPP320N", commIcon))
            add(PrintModelBean("RPP322", commIcon))
            add(PrintModelBean("RPP322N", commIcon))
            add(PrintModelBean("RPW210", commIcon))
            add(PrintModelBean("RP215", commIcon))
            add(PrintModelBean("RP80VI", commIcon))
            add(PrintModelBean("RP310D", commIcon))
            add(PrintModelBean("RP410A", commIcon))
            add(PrintModelBean("RP410C", commIcon))
            add(PrintModelBean("RP818", commIcon))
            add(PrintModelBean("RP311N", commIcon))
            add(PrintModelBean("RP311F", commIcon))
            add(PrintModelBean("RP421", commIcon))
            add(PrintModelBean("RP400H", commIcon))
            add(PrintModelBean("RP500", commIcon))
            add(PrintModelBean("RP400A", commIcon))
            add(PrintModelBean("RP500A", commIcon))
            add(PrintModelBean("RPF412", commIcon))
            add(PrintModelBean("RI460", commIcon))
            add(PrintModelBean("RPP31", commIcon))
            add(PrintModelBean("RP216", commIcon))

            add(PrintModelBean("LNX3", commIcon))
        }
    }

    /**
     * Observable so that bound views refresh. It starts with a default bean, which init replaces
     * when a saved one parses.
     */
    val deviceConfig = ObservableField(DeviceConfigBean())
    val currentPrintModel = ObservableField("")
    /**
     * Both template lists start empty and are read-only lists, so observers are notified only when
     * a different list is set.
     */
    val mineTemp = ObservableField<List<TempTranModel>>(ArrayList())
    val historyTemp = ObservableField<List<TempTranModel>>(ArrayList())

    companion object {
        // Created when the companion is first loaded, so the first getInstance call runs init,
        // which reads preferences and app string resources.
        private val instance = CacheManager()
        fun getInstance() = instance

        // Serializes whatever deviceConfig holds at call time under device_config, the key that
        // init reads back.
        fun saveDeviceConfig() {
            SPUtils.getInstance()
                .put("device_config", Gson().toJson(getInstance().deviceConfig.get()))
        }
    }

    init {
        val configJson = SPUtils.getInstance().getString("device_config", "")
        val config = Gson().fromJson(configJson, DeviceConfigBean::class.java)
        // A null parse result leaves the default bean and the native threshold untouched.
        config?.let {
            deviceConfig.set(config)
            NativeApis.setThreshold(config.bitmapThreshold)
        }


        val language0 = RTApp.instance.getString(R.string.with_system)
        languageList.apply {
            // The first entry follows the system language and carries empty codes. The others give
            // a lower-case and an upper-case code.
            add(LanguageItem(language0, "", ""))
            add(LanguageItem("中文", "zh", "ZH"))
            add(LanguageItem("English", "en", "EN"))
        }

        // Registered once per construction. Each callback posts to the UI thread so that
        // data-binding observers of deviceConfig update there.
        PrintManager.getInstance()
            .addOnDeviceConnectListener(object : OnDeviceConnectStatusListener {
                override fun onConnected() {
                    ThreadUtils.runOnUiThread {
                        // The bean is changed in place, and ObservableField.set with the same
                        // reference would not notify, so notifyChange is called explicitly. The !!
                        // assumes deviceConfig is never set to null.
                        val temp = deviceConfig.get()!!
                        temp.isConnected = true
                        deviceConfig.notifyChange()
                    }
                }

                // A failed connect and a disconnect both clear the flag in the same way.
                override fun onConnectFail() {
                    ThreadUtils.runOnUiThread {
                        val temp = deviceConfig.get()!!
                        temp.isConnected = false
                        deviceConfig.notifyChange()
                    }
                }

                override fun onDisconnect() {
                    ThreadUtils.runOnUiThread {
                        val temp = deviceConfig.get()!!
                        temp.isConnected = false
                        deviceConfig.notifyChange()
                    }
                }

            })
    }


}
