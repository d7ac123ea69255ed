/*
 * Forms the shared full-screen printer picker that the Bluetooth and Wi-Fi search screens extend.
 * It wires the retry, outside-tap and disconnect controls to the `startScan`, `cleanList`,
 * `stopScan` and `disconnectDevice` hooks that subclasses override. `initData` registers a
 * `PrintManager` connect listener: on success it closes the screen, on disconnect it refreshes and
 * rescans, and on failure it clears the `needReConnect` flag. Scanning starts on its own only when
 * no printer is connected yet.
 */
package com.teldelor.labelrange

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListenerWithLifeCycle
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivitySearchDeviceBinding
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.toast

open class SearchDeviceBaseActivity : BaseActivity<ActivitySearchDeviceBinding>() {
    /**
     * Set by subclasses from their scanner callbacks; subclasses read it in `startScan` to avoid
     * starting a second search.
     */
    var isSearching = false

    /**
     * The loading popup is built only when a connect attempt first shows it or a callback
     * dismisses it.
     */
    val progressDialog: LoadingPopupView by lazy {
        createLoading(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before `super.onCreate` adds content, or the title bar
        // cannot be removed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Runs after `super.onCreate` so the window is stretched to fill the screen.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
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

    /**
     * Steps run in order: disconnect, clear the flag so no automatic reconnect follows, empty the
     * list, hide the connected panel, then rescan.
     */
    open fun disconnectDevice() {
        PrintManager.getInstance().disConnect()
        SPUtils.getInstance().put("needReConnect", false)
        cleanList()
        refreshConnectUi()
        startScan()
    }

    /**
     * Both branches hide the retry icon and progress bar. Callers such as `disconnectDevice` and
     * `onDisconnect` call `startScan` afterwards to show the progress bar again.
     */
    open fun refreshConnectUi() {
        binding.apply {
            if (PrintManager.getInstance().isConnected()) {
                connectedContent.visibility = View.VISIBLE
               deviceName.text = PrintManager.getInstance().connectDeviceName
               deviceMac.text = PrintManager.getInstance().connectDeviceMac
                ivRetry.visibility = View.INVISIBLE
                pbSearch.visibility = View.INVISIBLE
            } else {
                connectedContent.visibility = View.GONE
                ivRetry.visibility = View.INVISIBLE
                pbSearch.visibility = View.INVISIBLE
            }
        }
    }

    override fun initData() {
        PrintManager.getInstance().addOnDeviceConnectListener(object :
            OnDeviceConnectStatusListenerWithLifeCycle(this as AppCompatActivity) {
            override fun onConnected() {
                progressDialog.dismiss()
                toast(R.string.connect_success)
                // Scanning is stopped before `finish` so a subclass scanner does not keep running
                // behind the closing screen.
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
        if (!PrintManager.getInstance().isConnected()) {
           startScan()
        }
    }

    /**
     * Subclasses call this first and then start their own search, so the progress bar appears
     * before results arrive.
     */
    open fun startScan() {
        binding.pbSearch.visibility = View.VISIBLE
        binding.ivRetry.visibility = View.INVISIBLE
    }

    open fun cleanList() {

    }

    open fun stopScan() {

    }
}
