/*
 * Holds app-wide printer state in one eagerly created instance: the supported printer models, the
 * saved device configuration, the current model name, language choices and template lists, mostly
 * as ObservableFields for data binding. On creation it reads the device configuration JSON from
 * SPUtils, derives the current model and the bitmap threshold from it, and registers a connection
 * listener on PrintManager. Connection events then refresh bound views on the UI thread, drive OTA
 * checks and, after a disconnect, restart automatic reconnection. Changes to deviceConfig persist
 * only when saveDeviceConfig writes them back under the same key.
 */
package com.rt.rtelabel.ex

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp
import com.rt.rtelabel.edit.model.TempTranModel
import com.rt.rtelabel.models.DeviceConfigBean
import com.rt.rtelabel.models.LanguageItem
import com.rt.rtelabel.models.PrintModelBean
import com.rt.rtelabel.printhelp.AutoConnectHelper
import com.rt.rtelabel.utils.OTAHelper
import com.rt.rtelabel.utils.RTDeviceUtils
import com.rt.sdk.NativeApis

class CacheManager {
    val commModel = "LabelPrinter"
    val commIcon = R.mipmap.print_grey
    /**
     * Filled in init; the first entry follows the system language and so has empty codes.
     */
    val languageList: MutableList<LanguageItem> = ArrayList()
    /**
     * Built on first use with the generic commModel entry first. initCurrentModel takes the first
     * match in this order, so earlier names win when several match.
     */
    val models by lazy {
        mutableListOf<PrintModelBean>().apply {
            add(PrintModelBean(commModel, commIcon))
            add(PrintModelBean("RP420", R.mipmap.rp420, CmdType.ZPL))
            add(PrintModelBean("RP421/RP421A", R.mipmap.rp421a, CmdType.ZPL))
            add(PrintModelBean("RP422", R.mipmap.rp422, CmdType.TSPL))
            add(PrintModelBean("RPP30", R.mipmap.rpp30, CmdType.TSPL))
            add(PrintModelBean("RPP04", R.mipmap.rpp04, CmdType.CPCL))
            add(PrintModelBean("RPP31/RPP31D", R.mipmap.rpp31, CmdType.CPCL))
            add(
                PrintModelBean(
                    "RP310D", R.mipmap.rp310d, CmdType.TSPL, true
                    , CompressType.NONE
                )
            )
            add(PrintModelBean("RP810", R.mipmap.rp810, CmdType.TSPL))
            add(PrintModelBean("RP310", R.mipmap.rp310, CmdType.ZPL))
            add(PrintModelBean("RP410/RP410N", R.mipmap.rp410, CmdType.ZPL))
            add(PrintModelBean("RPP320/RPP320N", R.mipmap.rp320))
            add(PrintModelBean("RPP322/RPP322N", R.mipmap.rp322))
            add(PrintModelBean("RP211", R.mipmap.rp211))
            add(PrintModelBean("RP415/RP415H", R.mipmap.rp415))
            add(PrintModelBean("RP311/RP311N/RP311F", R.mipmap.rp311))
            add(PrintModelBean("RP411", R.mipmap.rp411))
            add(PrintModelBean("RP212", R.mipmap.rp212))
            add(PrintModelBean("RP216", R.mipmap.rp216))
            add(PrintModelBean("MP410C", R.mipmap.mp410c))
            add(PrintModelBean("RP400C", R.mipmap.rp400c))
            add(PrintModelBean("RI460/RI463/RI466", R.mipmap.ri460))
            add(PrintModelBean("V1S", R.mipmap.v1s))
            add(PrintModelBean("RPW210", R.mipmap.rpw210))
            add(PrintModelBean("RP215", R.mipmap.rp215))
            add(PrintModelBean("RPF412", R.mipmap.rpf412))
            add(PrintModelBean("RP400A", R.mipmap.rp400a))
            add(PrintModelBean("RP400H", R.mipmap.rp400h))
            add(PrintModelBean("RP500", R.mipmap.rp500))
            add(PrintModelBean("RP500A", R.mipmap.rp500a))
            add(PrintModelBean("ACE-M1", R.mipmap.acem1))
            add(PrintModelBean("RP425", commIcon))
        }

    }
    /**
     * Starts as a default bean and is replaced only when saved JSON parses. The listeners below
     * call notifyChange on it so bound views refresh on connection changes.
     */
    val deviceConfig = ObservableField<DeviceConfigBean>(DeviceConfigBean())
    val otaFilePath = ObservableField<String>("")
    /**
     * Stays empty until a saved config loads; after that it holds a modelName from models, or
     * commModel.
     */
    val currentPrintModel = ObservableField<String>("")
    val mineTemp = ObservableField<List<TempTranModel>>(mutableListOf())
    val historyTemp = ObservableField<List<TempTranModel>>(mutableListOf())
    /**
     * Falls back to commModel when no device name is stored or no model matches it.
     */
    private fun initCurrentModel(): String {
        val deviceConfigStr = deviceConfig.get()?.deviceName
        return if (deviceConfigStr.isNullOrBlank()) {
            commModel
        } else {
            models.filter { RTDeviceUtils.deviceModelEquals(deviceConfigStr, it.modelName) }
                .let {
                    if (it.isEmpty()) {
                        commModel
                    } else {
                        it[0].modelName
                    }
                }
        }
    }
    init {

        // Reads under the same key that saveDeviceConfig writes.
        val configStr = SPUtils.getInstance()
            .getString("device_config", "").also {
                if(it == null){
                    NativeApis.setThreshold(160)
                }
            }

        // Runs only when parsing yields a bean. deviceConfig must be set before initCurrentModel,
        // which reads it, and the stored threshold is then pushed to NativeApis.
        Gson().fromJson<DeviceConfigBean>(configStr, DeviceConfigBean::class.java)?.let {
            deviceConfig.set(it)
            currentPrintModel.set(initCurrentModel()) // 初始化支持打印的model
            NativeApis.setThreshold(it.bitmapThreshold)
        }

        languageList.apply {
            add(
                LanguageItem(
                    RTApp.instance.getString(R.string.with_system),
                    "",
                    ""
                )
            )
            add(LanguageItem("中文", "zh", "ZH"))
            add(LanguageItem("English", "en", "EN"))

        }

        // Registered once, since the singleton is built once; each notifyChange is posted to the
        // UI thread for bound views.
        PrintManager.instance
            .addOnDeviceConnectListener(object : OnDeviceConnectStatusListener {
                override fun onConnected() {
                    ThreadUtils.runOnUiThread {
                        deviceConfig.notifyChange()
                    }
                    // Checks for firmware updates against the stored device name.
                    OTAHelper.hasNewVersion(deviceConfig.get()?.deviceName)
                }

                override fun onConnectFail() {
                    ThreadUtils.runOnUiThread {
                        deviceConfig.notifyChange()
                    }
                }

                override fun onDisconnect() {
                    // Clears OTA state, refreshes views, then restarts the auto-connect timer
                    // after 3000 ms.
                    OTAHelper.reset()
                    ThreadUtils.runOnUiThread {
                        deviceConfig.notifyChange()
                    }
                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            AutoConnectHelper.getInstance().startTimer()
                        }, 3000)
                }

            })

    }

    companion object {
        /**
         * Created on first use of the companion. init reads a string through RTApp.instance, so
         * that must be available before the first access.
         */
        private val instance = CacheManager()

        fun getInstance() = instance

        /**
         * Serializes whatever deviceConfig holds at call time; call it after a change for that
         * change to survive restarts.
         */
        fun saveDeviceConfig() {
            SPUtils.getInstance()
                .put("device_config", Gson().toJson(instance.deviceConfig.get()))
        }
    }
}
