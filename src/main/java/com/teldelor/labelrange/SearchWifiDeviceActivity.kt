/*
 * Lists printers found on the local network by an `IpNetSearch` scan and connects to the one the
 * user taps. The scanner's callbacks set `isSearching` directly but post list and view changes
 * through `runOnUiThread`. The add-printer button closes the screen with result code 666 for the
 * caller, and stays visible only while nothing is connected. The connection result is handled by
 * the base class's listener, whose success path calls `stopScan` here.
 */
package com.teldelor.labelrange

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.printerlibrary.ipscan.IpNetSearch.DeviceBean

class SearchWifiDeviceActivity : SearchDeviceBaseActivity() {
    /**
     * Built lazily and bound to the adapter in `initUI`; `cleanList` and `disconnectDevice` empty
     * it through `adapter.data`.
     */
    private val devices by lazy {
        mutableListOf<IpNetSearch.DeviceBean>()
    }

    lateinit var adapter: BaseQuickAdapter<IpNetSearch.DeviceBean, BaseViewHolder>
    private val ipScanner by lazy {
        object : IpNetSearch() {
            override fun onSearchStart() {
                isSearching = true
            }

            /**
             * The list passed here is not used; rows are added one by one in `onFondDevice`.
             */
            override fun onSearchFinish(devicesList: MutableList<DeviceBean>) {
                isSearching = false
                runOnUiThread {
                    scanFinish()
                }
            }

            /**
             * Each reported device is appended as it arrives and the list is redrawn on the UI
             * thread.
             */
            override fun onFondDevice(deviceBean: DeviceBean) {
                runOnUiThread {
                    devices.add(deviceBean)
                    adapter.notifyDataSetChanged()
                }
            }

            /**
             * An error ends the visible scan the same way a finish does, showing the retry icon.
             */
            override fun onSearchError(msg: String?) {
                runOnUiThread {
                    scanFinish()
                }
            }
        }
    }

    override fun initUI() {
        super.initUI()
        binding.addPrinter.visibility = View.VISIBLE
        binding.addPrinter.setOnClickListener {
            setResult(666)
            finish()
        }
        adapter =
            object : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.wifi_listview_item) {
                override fun convert(holder: BaseViewHolder, item: DeviceBean) {
                    holder.setText(
                        R.id.wifi_set_wifiName,
                        "ip: ${item.deviceIp}\nport: ${item.devicePort}"
                    )
                }
            }
        // Unlike the Bluetooth screen, a tap does not stop the scan; `onConnected` in the base
        // class does that.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!PrintManager.getInstance().isConnected()) {
                SPUtils.getInstance().put("needReConnect", true)
                // The listener's `adapter` parameter is untyped, so the item is cast back to
                // `DeviceBean`.
                PrintManager.getInstance().connectDevice(adapter.getItem(position) as DeviceBean)
                progressDialog.show()
            }
        }
        binding.recycleView.adapter = adapter
        adapter.setNewInstance(devices)
        refreshConnectUi()
    }

    override fun cleanList() {
        super.cleanList()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun refreshConnectUi() {
        super.refreshConnectUi()
        // Called from `initUI`, `disconnectDevice` and `onDisconnect`, so the button tracks the
        // connection each time.
        if (PrintManager.getInstance().isConnected()) {
            binding.addPrinter.visibility = View.GONE
        } else {
            binding.addPrinter.visibility = View.VISIBLE
        }
    }

    override fun startScan() {
        super.startScan()
        if (isSearching) {
            ToastUtils.showShort(R.string.searing2)
        } else {
            ipScanner.setSearchTimes(Integer.MAX_VALUE)
            ipScanner.addExcludeIp("192.168.1.87")
            ipScanner.startScan()
        }
    }

    override fun stopScan() {
        super.stopScan()
        ipScanner.stopScan()
    }

    override fun disconnectDevice() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        super.disconnectDevice()
    }

    /**
     * Called on the UI thread from both the finish and error callbacks.
     */
    internal fun scanFinish() {
        binding.pbSearch.visibility = View.INVISIBLE
        binding.ivRetry.visibility = View.VISIBLE
    }


    override fun onDestroy() {
        super.onDestroy()
        // `ipScanner` is lazy, so this builds the scanner if it was never used before stopping it.
        ipScanner.stopScan()
    }

}
