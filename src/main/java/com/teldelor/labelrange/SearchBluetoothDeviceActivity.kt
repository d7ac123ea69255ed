/*
 * Lists nearby Bluetooth printers found by classic discovery and connects to the one the user
 * taps. `initUI` first registers the broadcast receiver, which also fills `mBluetoothAdapter`, and
 * then binds the adapter to the shared `devices` list. The receiver adds each named imaging-class
 * device once. It also keeps the base class's `isSearching` flag in step with discovery start and
 * finish broadcasts. A tap stops discovery and hands the device to `PrintManager`; the base
 * class's connect listener then handles success or failure.
 */
package com.teldelor.labelrange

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
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager

class SearchBluetoothDeviceActivity : SearchDeviceBaseActivity() {
    private val devices = mutableListOf<BluetoothDevice>()
    lateinit var mBluetoothAdapter: BluetoothAdapter
    lateinit var adapter: BaseQuickAdapter<BluetoothDevice, BaseViewHolder>
    override fun initUI() {
        super.initUI()
        registerDeviceReceiver()
        // Each row is a plain `TextView` showing the device name over its MAC address.
        adapter = object : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.activity_search_device_item) {
            override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
                val tvTemp = holder.itemView as TextView
                tvTemp.text = "${item.name} \n${item.address}"
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            mBluetoothAdapter.cancelDiscovery()
            // Taps are ignored while a printer is already connected; the user must disconnect
            // first.
            if (!PrintManager.getInstance().isConnected()) {
                // The reconnect flag is set before the attempt; the base class's `onConnectFail`
                // clears it again.
                SPUtils.getInstance().put("needReConnect", true)
                PrintManager.getInstance().connectDevice(adapter.getItem(position))
                progressDialog.show()
                stopScan()
            }
        }
        binding.recycleView.setAdapter(adapter)
        // The receiver appends to `devices` and then notifies this adapter, so the shown rows
        // follow that list.
        adapter.setNewInstance(devices)
        refreshConnectUi()
    }

    @SuppressLint("MissingPermission")
    private fun registerDeviceReceiver() {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // `mBluetoothAdapter` is first assigned here, so this must run before `startScan` or an
        // item click uses it.
        mBluetoothAdapter = bluetoothManager.adapter
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        }
        registerReceiver(deviceReceiver, intentFilter)
    }

    private val deviceReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                // A missing extra makes `device` null, and the `?: return` below drops the
                // broadcast.
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                device?.let {
                    val bluetoothClass = it.bluetoothClass
                    val deviceClass = bluetoothClass.majorDeviceClass
                    // Every found device is logged, including those filtered out below.
                    LogUtils.e("onReceive ${it.name}")
                    // Only named imaging-class devices (printers) are listed
                    if (deviceClass == BluetoothClass.Device.Major.IMAGING) {
                        val name = it.name
                        // This `return` leaves `onReceive` entirely, so devices without a usable
                        // name are never listed.
                        if (name.isNullOrBlank())
                            return
                        // Discovery can report the same device more than once. `BluetoothDevice`
                        // equality is by address, so `contains` keeps each printer to a single
                        // row.
                        if (!devices.contains(it)) {
                            devices.add(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } ?: return
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // Clearing `isSearching` lets the next `startScan` begin a new discovery. The
                // retry icon replaces the progress bar so the user can start one.
                isSearching = false
                binding.pbSearch.visibility = View.INVISIBLE
                binding.ivRetry.visibility = View.VISIBLE
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED == action) {
                // `startScan` reads this flag to refuse a second discovery while one is running.
                isSearching = true
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun startScan() {
        // The base call shows the progress bar even when a search is already running and only the
        // toast follows.
        super.startScan()
        if (!isSearching) {
            // The old results are cleared first, so each discovery starts from an empty list.
            cleanList()
            mBluetoothAdapter.startDiscovery()
        } else {
            ToastUtils.showShort(R.string.searing2)
        }
    }

    @SuppressLint("MissingPermission")
    override fun cleanList() {
        super.cleanList()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The list is emptied before the base class disconnects, clears it again through `cleanList`,
     * refreshes the UI and rescans.
     */
    override fun disconnectDevice() {
        devices.clear()
        adapter.notifyDataSetChanged()
        super.disconnectDevice()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopScan()
        // `unregisterReceiver` throws if the receiver was never registered, for example when
        // `initUI` did not run, so the exception is only logged.
        try {
            unregisterReceiver(deviceReceiver)
        } catch (e: Exception) {
            LogUtils.e("Exception:${e.message}")
        }

    }
}
