/*
 * Shows a full-screen device search panel with the current printer connection, and leaves the
 * actual scanning to subclasses through the open startScan, stopScan and cleanList hooks. initData
 * registers a connection listener on PrintManager.instance. A successful connection stops the scan
 * and closes the screen, a drop refreshes the panel and scans again, and a failure stores false
 * under needReConnect. refreshConnectUi reads connection state from PrintManager.instance on each
 * call, so it can follow any change.
 */
package com.rt.rtelabel

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListenerWithLifeCycle
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivitySearchDeviceBinding
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.toast

open class SearchDeviceBaseActivity : BaseActivity<ActivitySearchDeviceBinding>() {

    /**
     * Subclasses set this while a scan runs; SearchWifiDeviceActivity reads it so it does not
     * start a second scan.
     */
    var isSearching = false

    /**
     * Disconnects, stores false under needReConnect, empties the list, refreshes the panel and
     * then rescans, so the panel shows the disconnected state before scanning restarts.
     */
    open fun disconnectDevice(){
        PrintManager.instance.disConnect()
        SPUtils.getInstance().put("needReConnect",false)
        cleanList()
        refreshConnectUi()
        startScan()
    }

    open fun refreshConnectUi(){
        // Both branches hide the retry icon and the progress bar; startScan shows the bar again
        // when a scan begins.
        if (PrintManager.instance.isConnected) {
            binding.connectedContent.visibility = View.VISIBLE
            binding.deviceName.text = PrintManager.instance.connectDeviceName
            binding.deviceMac.text = PrintManager.instance.connectDeviceMac
            binding.ivRetry.visibility = View.INVISIBLE
            binding.pbSearch.visibility = View.INVISIBLE
        }else{
            binding.connectedContent.visibility = View.GONE
            binding.ivRetry.visibility = View.INVISIBLE
            binding.pbSearch.visibility = View.INVISIBLE
        }
    }

    /**
     * Created on first use and reused by every connect listener callback.
     */
    val progressDialog: LoadingPopupView by lazy { this.createLoading() }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate sets up content; the -1 values
        // below are MATCH_PARENT, so the window fills the screen.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setLayout(-1, -1)
    }

    override fun initUI() {
        binding.ivRetry.setOnClickListener {
            startScan()
        }
        binding.outSide.setOnClickListener {
            finish()
        }
        binding.ivDisconnect.setOnClickListener {
            disconnectDevice()
        }
        binding.recycleView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // The listener is built with this activity, and each callback first dismisses the loading
        // popup, which is shown when a connection attempt starts.
        PrintManager.instance.addOnDeviceConnectListener(object :OnDeviceConnectStatusListenerWithLifeCycle(this){
            override fun onConnected() {
                progressDialog.dismiss()
                toast(R.string.connect_success)
                stopScan()
                finish()
            }

            override fun onDisconnect() {
                progressDialog.dismiss()
                refreshConnectUi()
                startScan()
            }

            override fun onConnectFail() {
                progressDialog.dismiss()
                SPUtils.getInstance().put("needReConnect", false)
            }
        })

        if (!PrintManager.instance.isConnected) {//没有连接的时候自动开始搜索
            startScan()
        }
    }

    /**
     * The base version only switches the progress bar on; subclasses call super and then start
     * their own scanner.
     */
    open fun startScan(){
        binding.pbSearch.visibility = View.VISIBLE
        binding.ivRetry.visibility = View.INVISIBLE
    }

    open fun cleanList(){

    }

    open fun stopScan(){

    }

}
