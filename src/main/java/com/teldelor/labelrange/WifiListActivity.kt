/*
 * Shows nearby Wi‑Fi networks from a scan and hands the tapped ScanResult back to the caller as
 * the "wifiInfo" extra with result code 0. The base class calls initUI before initData, so the
 * adapter exists before the first scan starts. startScan clears the list and requests a scan, and
 * the registered receiver calls scanSuccess, which refills the list with one entry per non-empty
 * SSID. The pbRefresh visibility is the only flag marking a scan in progress. A printer connection
 * reported through PrintManager closes the screen.
 */
package com.teldelor.labelrange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListenerWithLifeCycle
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivitySetWifiBinding
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.toast

class WifiListActivity : BaseActivity<ActivitySetWifiBinding>() {

    /**
     * Uses the application context for the WifiManager rather than the activity.
     */
    private val wifiManager: WifiManager by lazy {
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    /**
     * Assigned in initUI; startScan and scanSuccess touch it, so neither may run before initUI.
     */
    lateinit var adapter: BaseQuickAdapter<ScanResult, BaseViewHolder>

    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // When the extra is false, scanSuccess is skipped, so the list and the visible
            // progress bar stay as they were.
            val success = intent.getBooleanExtra(
                WifiManager.EXTRA_RESULTS_UPDATED, false
            )
            if (success) {
                scanSuccess()
            }
        }
    }

    val progressDialog by lazy {
        createLoading()
    }

    /**
     * Backing list for the adapter, mutated in place and followed by notifyDataSetChanged so
     * adapter positions match indexes here.
     */
    private val devices: MutableList<ScanResult> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initUI() {

        binding.btnRefresh.setOnClickListener {
            startScan()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<ScanResult, BaseViewHolder>(
            R.layout.wifi_listview_item
        ) {
            override fun convert(holder: BaseViewHolder, item: ScanResult) {
                holder.setText(
                    R.id.wifi_set_wifiName,
                    "SSID:${item.SSID}  ${item.BSSID}"
                )
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // Works only because devices is the list passed to setNewInstance, so the clicked
            // position indexes the same entry.
            intent.putExtra("wifiInfo", devices[position])
            setResult(0, intent)
            finish()
        }
        binding.recycleView.adapter = adapter
        adapter.setNewInstance(devices)
    }

    override fun initData() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(wifiScanReceiver, intentFilter)

        // Tied to this activity's lifecycle; onConnected shows a toast and closes, and
        // onDisconnect only dismisses the loading dialog.
        PrintManager.getInstance().addOnDeviceConnectListener(object : OnDeviceConnectStatusListenerWithLifeCycle(this) {
            override fun onConnected() {
                this@WifiListActivity.toast("Connect success")
                finish()
            }

            override fun onDisconnect() {
                progressDialog.dismiss()
            }

            override fun onConnectFail() {

            }
        }
        )
        startScan()
    }


    private fun startScan() {
        // A visible progress bar means a scan is already pending, so repeated refresh taps are
        // ignored.
        if (binding.pbRefresh.visibility == View.VISIBLE) {
            return
        }
        binding.pbRefresh.visibility = View.VISIBLE
        // Empties the list before the scan so old networks vanish while waiting.
        devices.clear()
        adapter.notifyDataSetChanged()
        // Returns false when the scan request is not accepted; then the bar is hidden so refresh
        // works again.
        val success: Boolean = wifiManager.startScan()
        if (!success) {
            // scan failure handling
            toast(getString(R.string.scan_fail))
            binding.pbRefresh.visibility = View.INVISIBLE
        }
    }

    private fun scanSuccess() {
        binding.pbRefresh.visibility = View.INVISIBLE
        // Holds SSIDs already taken, used for the duplicate check below.
        val mac: MutableList<String> = ArrayList()
        val results: MutableList<ScanResult> = ArrayList()
        val aps = wifiManager.scanResults
        // keep the first result of each non-empty SSID
        for (ap in aps) {
            // Example: two results with SSID "Office" and different BSSIDs keep only the first,
            // and a result with an empty SSID is dropped.
            if (ap.SSID.isNotEmpty() && !mac.contains(ap.SSID)) {
                results.add(ap)
                mac.add(ap.SSID)
            }
        }
        devices.clear()
        devices.addAll(results)
        adapter.notifyDataSetChanged()
    }
}
