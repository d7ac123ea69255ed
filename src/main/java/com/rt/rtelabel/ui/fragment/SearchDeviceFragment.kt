/*
 * Lists nearby Bluetooth printers, lets the user connect to one, and then stores a command set and
 * compression settings for the connected model. When the view is created, the fragment registers a
 * broadcast receiver for found devices and discovery end, then either shows the connected printer
 * or starts a scan. The scan is stopped after five seconds by a timer. The receiver filters
 * results by the current print model and fills the list. Connection results come back through a
 * PrintManager listener. That listener fills the shared CacheManager device config, saves it, and
 * closes the activity.
 */
package com.rt.rtelabel.ui.fragment

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.FragmentSearchDeviceBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.DPI
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.PrintModelBean
import com.rt.rtelabel.printhelp.AutoConnectHelper
import com.rt.rtelabel.utils.RTDeviceUtils
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchDeviceFragment : Fragment() {

    private lateinit var binding: FragmentSearchDeviceBinding
    /**
     * True from a successful startDiscovery until the discovery-finished broadcast arrives. While
     * it is true, startScan only rebuilds the filter, and stopScan is only allowed to cancel
     * discovery.
     */
    var isSearching = false
    private lateinit var mBluetoothAdapter: BluetoothAdapter

    private val devices: MutableList<BluetoothDevice> = mutableListOf()
    /**
     * Addresses already listed for the current scan, used to drop repeated ACTION_FOUND broadcasts
     * for the same device. It is cleared together with the adapter data in startScan.
     */
    private val devicesMac: MutableList<String> = mutableListOf()

    private var timerDisposable: Disposable? = null
    private var modelChangedCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Set when the model changes during a scan, so the discovery-finished broadcast starts a new
     * scan instead of showing the result.
     */
    private var restartScan = false
    /**
     * Model names from the current print model split on "/". An empty list means every named
     * imaging device is accepted.
     */
    private var filterModel: MutableList<String> = mutableListOf()
    /**
     * Created on first use and shared by connectDevice and all connection callbacks, which dismiss
     * it.
     */
    private val progressDialog: LoadingPopupView by lazy {
        requireContext().createLoading().setTitle(getString(R.string.connecting))
    }

    private val deviceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return

                // Only devices reporting the imaging major class, which printers use, are
                // considered.
                if (device.bluetoothClass.majorDeviceClass != BluetoothClass.Device.Major.IMAGING) return

                if (devicesMac.contains(device.address)) {
                    return
                }
                if (filterModel.isEmpty()) { // 没有过滤设备，则全部添加到列表
                    val name = device.name
                    if (name != null && !name.isBlank()) {
                        devices.add(device)
                        devicesMac.add(device.address)
                        binding.hint3.visibility = View.VISIBLE
                        binding.recycleView.notifyDataSetChanged()
                    }
                } else {
                    // Each filter entry is tested separately. For example, filter ["RP421",
                    // "RP216"] with device name "RP216_A1" matches the second entry.
                    filterModel.forEach {
                        // 如果等于 Z4m、Z4m-、Z4m - 、Z4m_ 、Z4m  的格式，添加
                        if (shouldAddDevice(it, device.name)) {
                            devices.add(device)
                            devicesMac.add(device.address)
                            binding.hint3.visibility = View.VISIBLE
                            binding.recycleView.notifyDataSetChanged()
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // Reaching this point means the discovery ended, either from the 5 s timer, a
                // model change, or the system.
                isSearching = false
                if (restartScan) {
                    restartScan = false
                    startScan()
                } else {
                    binding.gifView.visibility = View.GONE
                    searchFinish()
                }
            }
        }
    }

    // 判断是否应该添加设备的方法
    fun shouldAddDevice( modelName: String?, deviceName: String?): Boolean {
        // A device without a usable name can never match a filter, so it is dropped whenever a
        // filter is active.
        if (modelName == null || deviceName.isNullOrBlank()) {
            return false
        }

        // Locale.ROOT keeps the uppercase mapping the same on every device locale. The model name
        // is uppercased the same way before the comparison.
        val preUpperName = deviceName.uppercase(Locale.ROOT)
        val preUpperModel = modelName.uppercase(Locale.ROOT)

        // Example: model "Z4m" and device "z4m-0012" become "Z4M" and "Z4M-0012", which matches
        // the "Z4M-" prefix. "Z4M0012" matches no rule, because a separator or an exact match is
        // required.
        return preUpperName == preUpperModel ||
                preUpperName.startsWith("$preUpperModel-") ||
                preUpperName.startsWith("$preUpperModel - ") ||
                preUpperName.startsWith("${preUpperModel}_") ||
                preUpperName.startsWith("$preUpperModel ")
    }

    /**
     * Decides what happens after discovery ends. With no results, the empty state and the
     * re-search button are shown. With exactly one result, that device is connected without a tap.
     * With more, the user picks one from the list.
     */
    private fun searchFinish() {
        if (binding.recycleView.getAdapterEx<BluetoothDevice>().data.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.tvStatus.text = getString(R.string.empty_device)
            binding.hint3.visibility = View.GONE
            binding.tvReSearch.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.tvStatus.text = getString(R.string.search_end)
            binding.tvStatus.visibility = View.GONE
            hintTvVisible(View.GONE)

            if (binding.recycleView.getAdapterEx<BluetoothDevice>().data.size == 1) {
                // 直接连接
                CacheManager.getInstance().deviceConfig.get()?.deviceName =
                    (binding.recycleView.getAdapterEx<BluetoothDevice>().data[0] as BluetoothDevice).name;
                CacheManager.getInstance().deviceConfig.get()?.mac =
                    (binding.recycleView.getAdapterEx<BluetoothDevice>().data[0] as BluetoothDevice).address
                connectDevice(binding.recycleView.getAdapterEx<BluetoothDevice>().data[0] as BluetoothDevice)
            }
        }
    }

    private fun hintTvVisible(visible: Int) {
        binding.tv1.visibility = visible
        binding.tv2.visibility = visible
        binding.tv3.visibility = visible
        binding.tv4.visibility = visible
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchDeviceBinding.inflate(layoutInflater)

        // The receiver is registered before any scan starts, so the discovery-finished broadcast
        // for that scan is not missed.
        iniUI()
        registerDeviceReceiver()
        if (PrintManager.instance.isConnected) {
            binding.llConnectedContent.visibility = View.VISIBLE
            // Assumes deviceConfig is set whenever PrintManager reports a connection. The !!
            // throws otherwise.
            binding.tvName.setText(CacheManager.getInstance().deviceConfig.get()!!.deviceName)
        } else {
            startScan()
        }
        return binding.root
    }

    private fun iniUI() {
        // On a model change: if a scan is running, it is cancelled and restartScan makes the
        // finish broadcast start the next one. If no scan is running, stopScan does nothing and
        // the delayed startScan begins a fresh scan with the new filter.
        modelChangedCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    LogUtils.e("---------切换型号---onPropertyChanged----------")
                    restartScan = isSearching
                    stopScan() // 停止当前扫描
                    // cancelDiscovery leads to ACTION_DISCOVERY_FINISHED, which clears isSearching
                    // and starts the new scan; until then startScan only updates the filter.
                    binding.tvReSearch.postDelayed({ startScan() }, 200) // 延迟重新扫描
                }
            }
        CacheManager.getInstance().currentPrintModel.addOnPropertyChangedCallback(modelChangedCallback!!)

        PrintManager.instance.addOnDeviceConnectListener(object : OnDeviceConnectStatusListener {
            override fun onConnected() {
                // The listener may be called off the main thread, and the view may be gone by
                // then, so work is moved to the UI thread and skipped once the fragment is
                // detached.
                ThreadUtils.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    val deviceConfigBean =
                        CacheManager.getInstance().deviceConfig.get()!!;
                    // Saving the MAC and enabling auto-connect lets AutoConnectHelper reconnect to
                    // this printer later.
                    SPUtils.getInstance().put(AutoConnectHelper.LAST_CONNECT_MAC, deviceConfigBean.mac)
                    AutoConnectHelper.getInstance().isAutoConnect = true

                    progressDialog.dismiss()

                    binding.llConnectedContent.visibility = View.VISIBLE
                    binding.tvName.text = deviceConfigBean.deviceName
                    binding.llSearchContent.visibility = View.GONE

                    // 查找这个机型对应的型号配置
                    var matchItem: PrintModelBean? = null
                    val name = CacheManager.getInstance().deviceConfig.get()!!.deviceName
                    for (item in CacheManager.getInstance().models) {
                        if (RTDeviceUtils.deviceModelEquals(name, item.modelName)) {
                            matchItem = item
                            break
                        }
                    }

                    //拿到连接的打印机指令
                    val cmdTypeStr = SPUtils.getInstance()
                        .getString(name)
                    var cmdType: CmdType? = null
                    for (item in CmdType.values()) {
                        if (item.name.lowercase() == cmdTypeStr.lowercase()) {
                            cmdType = item
                            break
                        }
                    }

                    val matchItemVal = matchItem // 转为val
                    if (matchItemVal != null) {
                        var matchModelName = matchItemVal.modelName
                        // For a combined entry like "RP421/RP216", the part matching the device
                        // name replaces matchModelName and sets the config. If no part matches,
                        // the config is not assigned here and matchModelName keeps the combined
                        // text.
                        if (matchModelName.contains("/")) {
                            //型号是A/B/C这种模式，需要再次检查名字对应哪一个
                            val split = matchModelName.split("/")
                            split.forEach {
                                if (RTDeviceUtils.deviceModelEquals(name, it)) {
                                    matchModelName = it
                                    deviceConfigBean.cmdType = cmdType ?: matchItemVal.cmdType
                                    deviceConfigBean.compressType = matchItemVal.compressType
                                }
                            }
                        } else {
                            deviceConfigBean.cmdType = cmdType ?: matchItemVal.cmdType
                            deviceConfigBean.compressType = matchItemVal.compressType
                        }
                        // 没有保存的指令时，RP421 和 RP216 使用TSPL
                        if (null == cmdType) {
                            if (matchModelName.uppercase() == "RP421") {
                                deviceConfigBean.cmdType = CmdType.TSPL
                            } else if (matchModelName.uppercase() == "RP216") {
                                deviceConfigBean.cmdType = CmdType.TSPL
                                deviceConfigBean.compressType = CompressType.COMPRESS
                                deviceConfigBean.dpi = DPI.DPI_300
                            }
                        }
                    } else {
                        // 没有匹配的型号，默认ZPL并开启压缩
                        deviceConfigBean.cmdType = cmdType ?: CmdType.ZPL
                        deviceConfigBean.compressType = CompressType.COMPRESS
                    }

                    // Observers of deviceConfig are notified before the config is saved, and the
                    // activity closes one second after a successful connection.
                    CacheManager.getInstance().deviceConfig.notifyChange()
                    CacheManager.saveDeviceConfig() // 保存设备配置

                    binding.tvReSearch.postDelayed({
                        activity?.finish()
                    }, 1000)
                }
            }

            override fun onConnectFail() {
                ThreadUtils.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    // The name and address stored before connecting are cleared, so a failed
                    // device is not treated as the current one.
                    CacheManager.getInstance().deviceConfig.get()?.deviceName = "";
                    CacheManager.getInstance().deviceConfig.get()?.mac = "";
                    requireContext().toast(R.string.connect_fail)
                    progressDialog.dismiss()
                }
            }

            override fun onDisconnect() {
                LogUtils.e("----onDisconnect--")

                // This callback has no ThreadUtils wrapper. UI work is posted to the view instead,
                // and after it the search panel returns and a new scan starts.
                if (!isAdded) return
                binding.llConnectedContent.post {
                    progressDialog.dismiss()
                    binding.llConnectedContent.visibility = View.GONE
                    binding.llSearchContent.visibility = View.VISIBLE
                    startScan()
                }
            }
        })

        click(binding.disconnect) {
            // Auto-connect is turned off and its timer stopped before disconnecting, so the helper
            // does not immediately reconnect.
            AutoConnectHelper.getInstance().isAutoConnect = false
            AutoConnectHelper.getInstance().stopTimer()
            PrintManager.instance.disConnect()
        }

        binding.recycleView.linear<BluetoothDevice>()
            .setUp(R.layout.fragment_search_device_item) { vh, item ->
                val tv = vh.itemView as TextView
                tv.text = item.name
            }
            .itemClick { clickItemData, position ->
                CacheManager.getInstance().deviceConfig.get()?.deviceName =
                    clickItemData.name;
                CacheManager.getInstance().deviceConfig.get()?.mac =
                    clickItemData.address
                connectDevice(clickItemData)
            }

        // The receiver appends to devices, the list handed to the adapter here, then calls
        // notifyDataSetChanged to refresh the view.
        binding.recycleView.getAdapterEx<BluetoothDevice>().setNewInstance(devices)

        binding.tvReSearch.setOnClickListener { startScan() }
    }

    private fun connectDevice(mac: BluetoothDevice) {
        // Shows the loading dialog. It is dismissed in onConnected, onConnectFail or onDisconnect.
        progressDialog.showImp()
        PrintManager.instance.connectDevice(mac)
    }

    @SuppressLint("MissingPermission")
    private fun startScan() {
        // The adapter is looked up on every scan. stopScan relies on this, because it is only
        // reached with isSearching true, which requires startScan to have run.
        mBluetoothAdapter =
            (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        filterModel.clear()
        // The filter applies only when the current model is non-empty and differs from commModel.
        // Example: "RP421/RP216" becomes two filter entries. When it equals commModel, the list
        // stays empty and every named imaging device is shown.
        if (CacheManager.getInstance().currentPrintModel.get()!!.isNotEmpty() && CacheManager.getInstance().commModel != CacheManager.getInstance().currentPrintModel.get()!!) {
            this.filterModel.addAll(CacheManager.getInstance().currentPrintModel.get()!!.split("/"))
        }
        LogUtils.e("-----过滤size： ${this.filterModel.size}")

        // If a scan is already running, only the filter above changes. The list, the flags and the
        // timer are left as they are.
        if (!isSearching) {
            hintTvVisible(View.VISIBLE)
            binding.gifView.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            binding.recycleView.getAdapterEx<BluetoothDevice>().data.clear()
            devicesMac.clear()
            binding.recycleView.getAdapterEx<BluetoothDevice>().notifyDataSetChanged()
            binding.hint3.visibility = View.GONE
            isSearching = true
            binding.tvStatus.text = getString(R.string.searching_)
            binding.emptyView.visibility = View.GONE
            binding.gifView.visibility = View.VISIBLE
            binding.tvReSearch.visibility = View.GONE
            // 启动搜索
            if (!mBluetoothAdapter.startDiscovery()) {
                isSearching = false
                binding.gifView.visibility = View.GONE
                searchFinish()
                return
            }
            // 5s后自动停止搜索
            stopTimer()
            startTimer()
        }
    }

    private fun startTimer() {
        // Skips creating a second timer while one is still pending. After stopTimer the disposable
        // is disposed, so this check passes again.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) return

        // RxJava's timer fires on its computation scheduler. stopScan only cancels discovery, and
        // the resulting finish broadcast is handled by the receiver.
        timerDisposable = RxObservable.timer(5, TimeUnit.SECONDS).subscribe {
            stopScan()
        }
    }

    private fun stopTimer() {
        timerDisposable?.takeIf { !it.isDisposed }?.let {
            it.dispose()
        }
    }

    // 注册广播接收器
    private fun registerDeviceReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND)
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // Paired with unregisterReceiver in onDestroy. The receiver stays active for the whole
        // fragment lifetime, not only while a scan runs.
        requireContext().registerReceiver(deviceReceiver, intentFilter)
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        // 停止搜索
        if (isSearching) {
            // cancelDiscovery makes the system send ACTION_DISCOVERY_FINISHED. The receiver then
            // clears isSearching and either restarts or finishes the scan.
            mBluetoothAdapter.cancelDiscovery()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scan is cancelled before the receiver is removed. After that the timer and the model
        // callback are released, so none of them call back into a destroyed fragment.
        stopScan()
        requireContext().unregisterReceiver(deviceReceiver)
        stopTimer()
        modelChangedCallback?.let { CacheManager.getInstance().currentPrintModel.removeOnPropertyChangedCallback(it) }
    }
}
