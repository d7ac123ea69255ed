/*
 * Searches the local network for printers by IP and lists them so the user can connect. An
 * IpNetSearch subclass reports start, each found device, finish and errors. Found devices go into
 * devices, which backs the adapter, and both finish and error swap the progress bar for the retry
 * icon. Tapping a row while nothing is connected stores true under needReConnect, asks
 * PrintManager to connect and shows the loading popup; the base class listener then handles the
 * result.
 */
package com.rt.rtelabel

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.printerlibrary.ipscan.IpNetSearch.DeviceBean
import com.rt.rtelabel.ex.toast

class SearchWifiDeviceActivity : SearchDeviceBaseActivity() {

    /**
     * Lazy, so startScan, stopScan and onDestroy all act on the same scanner instance.
     */
    private val ipScanner by lazy {
        object : IpNetSearch() {

            override fun onSearchStart() {
                isSearching = true
            }

            override fun onSearchFinish(devicesList: MutableList<DeviceBean>) {
                isSearching = false
                // View and adapter changes are posted with runOnUiThread so they run on the main
                // thread, whichever thread makes the callback.
                runOnUiThread{
                    scanFinish()
                }
            }

            override fun onFondDevice(deviceBean: DeviceBean) {
                runOnUiThread{
                    // Each found device is appended and the whole list is redrawn; no duplicate
                    // check is made here.
                    devices.add(deviceBean)
                    adapter.notifyDataSetChanged()
                }
            }

            /**
             * An error ends the spinner and clears isSearching, as onSearchFinish does.
             */
            override fun onSearchError(msg: String?) {
                isSearching = false
                runOnUiThread{
                    scanFinish()
                }
            }

        }
    }

    override fun initUI() {
        super.initUI()
        binding.addPrinter.visibility = View.VISIBLE
        binding.addPrinter.setOnClickListener {
            // startGuidResultCode (666) tells the caller that the user chose to add a printer by hand
            // instead of picking a found device.
            setResult(startGuidResultCode)
            finish()
        }
        adapter = object : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.wifi_listview_item) {
            override fun convert(holder: BaseViewHolder, item: DeviceBean) {
                holder.setText(
                    R.id.wifi_set_wifiName,
                    "ip: ${item.deviceIp}" + "\n" + "port: ${item.devicePort}"
                )
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            if(PrintManager.instance.isConnected==false){
                SPUtils.getInstance().put("needReConnect",true)
                PrintManager.instance.connectDevice(adapter.getItem(position))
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
        // The add-printer button is visible only while no printer is connected.
        binding.addPrinter.visibility = if (PrintManager.instance.isConnected) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    val devices : MutableList<DeviceBean> by lazy { ArrayList() }
    lateinit var adapter: BaseQuickAdapter<DeviceBean, BaseViewHolder>

    override fun startScan() {
        super.startScan()
        // super.startScan has already shown the progress bar, so a retry during a running scan
        // only shows a toast and leaves the current scan running.
        if(isSearching){
            toast(R.string.searing2)
        }else{
            // Before each start, passes the largest Int as the search count and excludes one fixed
            // address.
            ipScanner.setSearchTimes(Int.MAX_VALUE)
            ipScanner.addExcludeIp("192.168.1.87")
            ipScanner.startScan()
        }
    }

    override fun stopScan() {
        super.stopScan()
        ipScanner.stopScan()
    }

    override fun disconnectDevice() {
        // Empties the list before the base class disconnects and rescans, so old results do not
        // stay on screen.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        super.disconnectDevice()
    }

    fun scanFinish(){
        binding.pbSearch.visibility = View.INVISIBLE
        binding.ivRetry.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scanner when the screen is destroyed; otherwise only onConnected stops it.
        ipScanner.stopScan()
    }

}
