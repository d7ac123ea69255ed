/*
 * Scans for nearby Bluetooth imaging-class devices whose names match the selected printer model,
 * lists them, and connects to the chosen one through the PrintManager singleton. onCreateView
 * inflates the UI, registers a discovery receiver, and either shows the connected panel or calls
 * startScan. startScan rebuilds the name filter and starts discovery with a 10-second timer that
 * cancels it. The receiver lists matching devices and, when discovery finishes, either restarts
 * the scan (after a model change) or calls searchFinish, which connects on its own when exactly
 * one device was found. The connect listener writes model, icon and command type into the shared
 * device config, saves it, and closes the activity.
 */
package com.teldelor.labelrange.ui.fragment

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
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.FragmentSearchDeviceBinding
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.CmdType
import com.teldelor.labelrange.models.DeviceConfigBean
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.showImp

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

class SearchDeviceFragment : Fragment() {

    private lateinit var binding: FragmentSearchDeviceBinding

    /**
     * Assigned only in startScan; stopScan reads it only while isSearching is true, which can only
     * be set after that assignment.
     */
    private lateinit var mBluetoothAdapter: BluetoothAdapter

    /**
     * Handed to the adapter through setNewInstance: the receiver appends here while startScan
     * clears adapter.data, so both must be the same list.
     */
    private val devices = mutableListOf<BluetoothDevice>()

    lateinit var adapter: BaseQuickAdapter<BluetoothDevice, BaseViewHolder>

    /**
     * True from a successful startDiscovery until ACTION_DISCOVERY_FINISHED arrives, so it stays
     * true after cancelDiscovery until that broadcast comes.
     */
    var isSearching = false

    /**
     * Addresses already listed, so repeated ACTION_FOUND broadcasts for one device add only one
     * row; cleared at the start of each fresh scan.
     */
    private val devicesMac = mutableListOf<String>()

    /**
     * Model names a device name must match; rebuilt on every startScan call, even when discovery
     * is already running.
     */
    private var filterModel = mutableListOf<String>()

    private var timerDisposable: Disposable? = null

    /**
     * Kept so onDestroy can remove it from the shared CacheManager observable.
     */
    private var modelCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Set when the model changes mid-scan; the discovery-finished branch consumes it to start a
     * new scan instead of showing results.
     */
    private var restartScan = false

    /**
     * Built on first use, so requireContext is only called once the fragment is attached.
     */
    val progressDialog: LoadingPopupView by lazy {
        createLoading(requireContext()).setTitle(getString(R.string.connecting))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchDeviceBinding.inflate(layoutInflater)
        iniUI()
        // Registered for the fragment's lifetime, not the view's, and unregistered in onDestroy.
        registerDeviceReceiver()

        // Already connected: show the saved device name and skip scanning.
        val connected = PrintManager.getInstance().isConnected
        if (connected) {
            binding.llConnectedContent.visibility = View.VISIBLE
            binding.tvName.text =
                (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceName
        } else {
            startScan()
        }
        return binding.root
    }

    private fun iniUI() {
        CacheManager.getInstance().currentPrintModel.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                LogUtils.e("---------切换型号---onPropertyChanged----------")
                // Captured before stopScan, because it records whether a scan was running when the
                // model changed.
                restartScan = isSearching
                stopScan()
                // The delay gives cancelDiscovery time to take effect. Because isSearching is
                // reset only by the finished broadcast, startScan may still see isSearching true
                // and just update the filter; the finished broadcast then starts the new scan.
                binding.tvReSearch.postDelayed({
                    startScan()
                }, 200)

            }

        }.also { modelCallback = it })


        // Callbacks hop to the UI thread and check isAdded before touching the binding, since the
        // fragment may already be detached.
        PrintManager.getInstance().addOnDeviceConnectListener(object :
            OnDeviceConnectStatusListener {
            override fun onConnected() {
                ThreadUtils.runOnUiThread {
                    if (isAdded) {
                        //连接成功回调
                        progressDialog.dismiss()
                        binding.llConnectedContent.visibility = View.VISIBLE
                        binding.tvName.text =
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceName
                        binding.llSearchContent.visibility = View.GONE


                        val deviceName =
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceName

                        // A model matches when the upper-cased device name starts with its name
                        // plus '-', '_' or a space; for example "ab_20" becomes "AB_20" and
                        // matches "AB", while "AB20" matches nothing. When several models match,
                        // the first in getModels order wins.
                        val list =
                            CacheManager.getInstance().getModels()
                                .filter { deviceName.toUpperCase().startsWith(it.modelName + "-") ||
                                            deviceName.toUpperCase().startsWith(it.modelName + "_") ||
                                            deviceName.toUpperCase().startsWith(it.modelName + " ")
                                }
                        // Unmatched names fall back to the common model, the common icon and the
                        // ZPL command type.
                        if (list.isNotEmpty()) {
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceModelName =
                                list[0].modelName
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceModelIcon =
                                list[0].modelIcon
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).cmdType =
                                list[0].cmdType
                        } else {
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceModelName =
                                CacheManager.getInstance().commModel
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).deviceModelIcon =
                                CacheManager.getInstance().commIcon
                            (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).cmdType =
                                CmdType.ZPL
                        }

                        // The fields were changed in place on the held object, so observers are
                        // told explicitly, then the config is persisted.
                        CacheManager.getInstance().deviceConfig.notifyChange()
                        CacheManager.saveDeviceConfig()


                        // Delayed by a second so the connected panel is visible before the
                        // activity closes.
                        binding.tvReSearch.postDelayed({
                            activity?.finish()
                        }, 1000)

                    }
                }
            }

            // Clears the name and mac stored when the device was picked, so a failed attempt
            // leaves no half-set config.
            override fun onConnectFail() {
                //连接失败回调
                ThreadUtils.runOnUiThread {
                    if (isAdded) {
                        (CacheManager.getInstance().deviceConfig.get() as  DeviceConfigBean?)?.deviceName=""
                        (CacheManager.getInstance().deviceConfig.get() as  DeviceConfigBean?)?.mac=""
                        ToastUtils.showShort(R.string.connect_fail)
                        progressDialog.dismiss()
                    }
                }
            }

            // This callback is not wrapped in runOnUiThread; posting to a view runs the UI work on
            // the main thread, then a new scan starts.
            override fun onDisconnect() {
                LogUtils.e("----onDisconnect--")
                //断开连接回调
                if (isAdded) {
                    binding.llConnectedContent.post(Runnable {
                        progressDialog.dismiss()
                        binding.llConnectedContent.visibility = View.GONE
                        binding.llSearchContent.visibility = View.VISIBLE

                        startScan()
                    })
                }
            }

        })


        binding.disconnect.click {
            // The resulting onDisconnect callback restores the search panel and rescans.
            PrintManager.getInstance().disConnect()
        }

        binding.recycleView.layoutManager =
            LinearLayoutManager(requireContext())
        adapter =
            object : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.fragment_search_device_item) {
                override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
                    (holder.itemView as TextView).text = item.name
                }

            }

        adapter.setNewInstance(devices)
        binding.recycleView.adapter = adapter
        // Name and mac are stored before connecting because onConnected reads deviceName to pick
        // the model.
        adapter.setOnItemClickListener { _, _, position ->

            (CacheManager.getInstance().deviceConfig.get() as  DeviceConfigBean?)?.deviceName=adapter.getItem(position).name
            (CacheManager.getInstance().deviceConfig.get() as  DeviceConfigBean?)?.mac=adapter.getItem(position).address
            connectDevice(adapter.data[position])

        }

        // This button is shown only after a search ends with no devices.
        binding.tvReSearch.setOnClickListener {
            startScan()
        }
    }


    private fun connectDevice(mac: BluetoothDevice) {
        //连接设备
        showImp(progressDialog)
        PrintManager.getInstance().connectDevice(mac)
    }

    private fun startScan() {

        //开启扫描
        val bluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager.adapter

        // Filter cases: an empty current model or one equal to commModel adds every filterModels
        // name; any other value adds just that model. The !! calls throw if currentPrintModel
        // holds null.
        filterModel.clear()

        if (CacheManager.getInstance().currentPrintModel.get()!!.isNotEmpty()) {
            if (CacheManager.getInstance().commModel == CacheManager.getInstance().currentPrintModel.get()!!) {
                CacheManager.getInstance().filterModels.forEach {
                    filterModel.add(it.modelName)
                }
            } else {
                filterModel.add(CacheManager.getInstance().currentPrintModel.get()!!)
            }
        } else {
            CacheManager.getInstance().filterModels.forEach {
                filterModel.add(it.modelName)
            }
        }

        LogUtils.e("-----过滤size： ${filterModel.size}")

        // While a scan is running, only the filter is refreshed; the list, the UI and discovery
        // are left as they are.
        if (!isSearching) {
            hintTvVisible(View.VISIBLE)
            binding.gifView.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            adapter.data.clear()
            devicesMac.clear()
            adapter.notifyDataSetChanged()
            binding.hint3.visibility = View.GONE


            isSearching = true
            binding.tvStatus.text = getString(R.string.searching_)
            binding.emptyView.visibility = View.GONE
            binding.gifView.visibility = View.VISIBLE
            binding.tvReSearch.visibility = View.GONE
            // When startDiscovery returns false, the searching state is undone and the result view
            // shows at once, without a timer.
            if (!mBluetoothAdapter.startDiscovery()) {
                isSearching = false
                binding.gifView.visibility = View.GONE
                searchFinish()
                return
            }
            // startTimer keeps a live timer, so the old one is disposed first to restart the full
            // 10-second window.
            stopTimer()
            startTimer()
        }
    }

    private fun hintTvVisible(visible: Int) {
        binding.tv1.visibility = visible
        binding.tv2.visibility = visible
        binding.tv3.visibility = visible
        binding.tv4.visibility = visible
    }

    private fun startTimer() {
        if (timerDisposable == null || timerDisposable!!.isDisposed) {
            // Fires once after 10 seconds; stopScan cancels discovery, and the finished broadcast
            // then ends the search.
            timerDisposable = io.reactivex.rxjava3.core.Observable.timer(10, TimeUnit.SECONDS)
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long) {
                        stopScan()
                    }

                })
        }
    }

    private fun stopTimer() {
        // The reference is not cleared; startTimer checks isDisposed instead.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }


    private fun registerDeviceReceiver() {
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        requireContext().registerReceiver(deviceReceiver, filter)
    }

    /**
     * ACTION_FOUND adds matching devices; ACTION_DISCOVERY_FINISHED clears isSearching and either
     * restarts or finishes.
     */
    private val deviceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device =
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        // Only devices whose major class is IMAGING are considered.
                        if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING) {
                            LogUtils.e("name:" + device.name + " address:" + device.address)
                            LogUtils.e(
                                "address:" + devicesMac.contains(
                                    device.address
                                )
                            )
                            // Nameless devices and addresses already in the list are skipped.
                            if (!device.name.isNullOrBlank() && !devicesMac.contains(device.address)) {
                                for (value in filterModel) {
                                    // Exact equality uses the raw name, and the prefix checks use
                                    // the upper-cased name; for example, with filter "T1", "t1
                                    // pro" matches through "T1 ", and "T10" is rejected.
                                    if (device.name == value || device.name.toUpperCase()
                                            .startsWith("$value-") || device.name.toUpperCase()
                                            .startsWith("${value}_") || device.name.toUpperCase()
                                            .startsWith("$value ")
                                    ) {
                                        devices.add(device)
                                        devicesMac.add(device.address)
                                        adapter.notifyDataSetChanged()

                                        // Shown only once a device has been added; startScan hides
                                        // it again.
                                        binding.hint3.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
                //结束搜索
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // A pending restart skips the result view, and the new scan uses the filter
                    // built for the new model.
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
    }

    private fun searchFinish() {
        // An empty result shows the empty view and the re-search button; otherwise the status text
        // and the hint lines are hidden.
        if (adapter.data.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.tvStatus.text = getString(R.string.empty_device)
            binding.hint3.visibility = View.GONE
            binding.tvReSearch.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.tvStatus.text = getString(R.string.search_end)
            binding.tvStatus.visibility = View.GONE
            hintTvVisible(View.GONE)


            // A single printer found: connect to it right away
            if (adapter.data.size == 1) {
                (CacheManager.getInstance().deviceConfig.get() as  DeviceConfigBean?)?.deviceName=adapter.data[0].name
                (CacheManager.getInstance().deviceConfig.get() as  DeviceConfigBean?)?.mac=adapter.data[0].address
                connectDevice(adapter.data[0])
            }
        }
    }

    private fun stopScan() {
        // Only cancels; isSearching stays true until the finished broadcast clears it.
        if (isSearching) {
            //扫描结束
            mBluetoothAdapter.cancelDiscovery()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Discovery is cancelled, the receiver and timer are released, and the model callback is
        // removed so the shared observable no longer calls into this destroyed fragment.
        stopScan()
        requireContext().unregisterReceiver(deviceReceiver)
        stopTimer()
        modelCallback?.let { CacheManager.getInstance().currentPrintModel.removeOnPropertyChangedCallback(it) }
    }
}
