/*
 * Shows nearby Wi-Fi networks from a system scan and hands the chosen ScanResult back to the
 * calling activity. initUI wires the refresh and back buttons and binds an adapter to the devices
 * list. initData registers for scan-result broadcasts, listens for printer connection changes and
 * starts the first scan, so it needs initUI to have set the lateinit adapter. startScan empties
 * the list and shows the progress bar, and the receiver's call to scanSuccess hides the bar and
 * refills the list.
 */
package com.rt.rtelabel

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
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListenerWithLifeCycle
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivitySetWifiBinding
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.toast

class WifiListActivity : BaseActivity<ActivitySetWifiBinding>() {

	private val wifiManager: WifiManager by lazy {
		applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
	}

	/**
	 * Only broadcasts with EXTRA_RESULTS_UPDATED true are applied; otherwise the old list and the
	 * visible progress bar stay as they are.
	 */
	private val wifiScanReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			val success = intent.getBooleanExtra(
				WifiManager.EXTRA_RESULTS_UPDATED, false
			)
			if (success) {
				scanSuccess()
			}
		}
	}

	val progressDialog: LoadingPopupView by lazy {
		this.createLoading()
	}


	/**
	 * supportRequestWindowFeature works only before content is set, so it runs before
	 * super.onCreate; the window is then stretched to fill the screen.
	 */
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
		adapter =
			object : BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.wifi_listview_item) {
				override fun convert(holder: BaseViewHolder, item: ScanResult) {
					holder.setText(R.id.wifi_set_wifiName, "SSID:" + item.SSID + "  " + item.BSSID)
				}
			}
		// The position indexes devices, the same list given to the adapter, and the selected
		// ScanResult is returned under the "wifiInfo" extra before closing.
		adapter.setOnItemClickListener { _, _, position ->
			val data= Intent()

			val deviceInfo = devices[position]
			data.putExtra("wifiInfo", deviceInfo)
			setResult(RESULT_CANCELED, data)
			finish()
		}
		binding.recycleView.adapter = adapter;
		adapter.setNewInstance(devices)

	}

	/**
	 * Holds the rows on screen, emptied at each scan start and refilled with one result per SSID.
	 */
	private val devices = ArrayList<ScanResult>()

	lateinit var adapter: BaseQuickAdapter<ScanResult, BaseViewHolder>

	override fun initData() {
		val intent = IntentFilter()
		intent.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
		this.registerReceiver(wifiScanReceiver, intent)
		// The listener is tied to this activity's lifecycle: a printer connection shows a toast
		// and closes the screen, a disconnect dismisses the loading popup, and a failed connect
		// does nothing.
		PrintManager.instance.addOnDeviceConnectListener(object :
			OnDeviceConnectStatusListenerWithLifeCycle(this) {
			override fun onConnected() {
				toast("Connect success")
				finish()
			}

			override fun onDisconnect() {
				progressDialog.dismiss()
			}

			override fun onConnectFail() {}
		})
		startScan()
	}

	/**
	 * A visible progress bar marks a scan in flight, so extra refresh taps return early until
	 * scanSuccess or a refused scan hides it.
	 */
	private fun startScan() {
		if (binding.pbRefresh.visibility == View.VISIBLE) {
			return
		}
		binding.pbRefresh.visibility = View.VISIBLE
		devices.clear()
		adapter.notifyDataSetChanged()
		// startScan returns false when the platform refuses or throttles the request; the progress
		// bar is then hidden so refresh can try again.
		if (!wifiManager.startScan()) {
			toast(getString(R.string.scan_fail))
			binding.pbRefresh.visibility = View.INVISIBLE
		}
	}

	/**
	 * Keeps the first result for each SSID and drops empty SSIDs, in scanResults order; for
	 * example, results "Home", "Home", "" leave only the first "Home".
	 */
	private fun scanSuccess() {
		binding.pbRefresh.visibility = View.INVISIBLE
		//满足条件才能添加进去
		val deviceIds: MutableList<String> = java.util.ArrayList()
		val newDeviceInfoList: MutableList<ScanResult> = java.util.ArrayList()
		wifiManager.scanResults.apply {
			forEach {
				if (!(it.SSID.length <= 0 || deviceIds.contains(it.SSID))) {
					newDeviceInfoList.add(it)
					deviceIds.add(it.SSID)
				}
			}
		}
		this.devices.clear()
		this.devices.addAll(newDeviceInfoList)
		adapter.notifyDataSetChanged()
	}
}
