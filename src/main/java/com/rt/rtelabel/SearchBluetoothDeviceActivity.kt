/*
 * Lists nearby Bluetooth devices found by classic discovery, keeping only named devices of the
 * imaging major class, and connects to the one the user taps through PrintManager. initUI
 * registers the broadcast receiver and binds the adapter to the devices list. startScan clears the
 * list and starts discovery unless a search is already running. The receiver appends found devices
 * and, when discovery finishes, resets isSearching and swaps the progress bar for the retry icon.
 * onDestroy stops scanning and unregisters the receiver.
 */
package com.rt.rtelabel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.ex.toast

class SearchBluetoothDeviceActivity : SearchDeviceBaseActivity() {
    /**
     * Backing list handed to the adapter; the receiver appends to it, and its contains check keeps
     * each device listed once.
     */
    private val devices = mutableListOf<BluetoothDevice>()

    lateinit var adapter: BaseQuickAdapter<BluetoothDevice, BaseViewHolder>

    lateinit var mBluetoothAdapter: BluetoothAdapter

    override fun initUI() {
        super.initUI()
        registerDeviceReceiver()
        adapter = object : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.activity_search_device_item) {
            override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
                val itemView = holder.itemView as TextView
                itemView.text = "${item.name} \n${item.address}"
            }
        }
        // A tap acts only while no device is connected. Discovery is cancelled first because an
        // ongoing inquiry competes with the connection for the radio.
        adapter.setOnItemClickListener { _, _, i ->
            mBluetoothAdapter.cancelDiscovery()
            if (!PrintManager.instance.isConnected) {
                // Stores needReConnect as true before the connection attempt starts.
                SPUtils.getInstance().put("needReConnect", true)
                PrintManager.instance.connectDevice(this.adapter.getItem(i) as BluetoothDevice)
                progressDialog.show()
                stopScan()
            }
        }

        binding.recycleView.adapter = adapter
        adapter.setNewInstance(devices)
        refreshConnectUi()
    }

    private fun registerDeviceReceiver() {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // The !! throws when the device has no Bluetooth adapter.
        mBluetoothAdapter = bluetoothAdapter!!
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // Registered here and unregistered in onDestroy.
        registerReceiver(deviceReceiver, filter)
    }

    @SuppressLint("MissingPermission")
    override fun startScan() {
        //调用扫描
        super.startScan()
        //系统扫描是否启动
        if (!isSearching) {
            cleanList()
            mBluetoothAdapter.startDiscovery()
        } else {
            toast(R.string.searing2)
        }
    }

    override fun cleanList() {
        super.cleanList()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun disconnectDevice() {
        // Empties the list before the parent class handles the disconnect.
        devices.clear()
        adapter.notifyDataSetChanged()
        super.disconnectDevice()
    }

    /**
     * 广播接收器
     */
    private val deviceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                val parcelableExtra: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                parcelableExtra?.let {
                    // Only the IMAGING major class is kept; any other class returns from onReceive
                    // at once.
                    val majorDeviceClass: Int = it.bluetoothClass.majorDeviceClass
                    LogUtils.e("onReceive ${it.name}")
                    when (majorDeviceClass) {
                        BluetoothClass.Device.Major.IMAGING -> {
                            it.name?.let { devName ->
                                if (!devName.isBlank() && !devices.contains(it)) {
                                    devices.add(it)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        else -> return
                    }
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                isSearching = false
                binding.pbSearch.visibility = View.INVISIBLE
                binding.ivRetry.visibility = View.VISIBLE
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED == action) {
                isSearching = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopScan()
        // The try/catch absorbs the exception that unregisterReceiver throws if the receiver is
        // not registered, so destruction continues.
        try {
            unregisterReceiver(deviceReceiver)
        } catch (e: Exception) {
            LogUtils.e("Exception:" + e.message)
        }
    }


}
