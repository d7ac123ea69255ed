/*
 * Lets the user pick Bluetooth or Wi-Fi from a titled bottom list and opens the matching device
 * search screen. The companion constants are both the displayed labels and the keys the selection
 * handler matches on, so renaming one changes both. Wi-Fi search is started through the caller's
 * launcher, and Bluetooth search through a plain startActivity.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.teldelor.labelrange.SearchBluetoothDeviceActivity
import com.teldelor.labelrange.SearchWifiDeviceActivity
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.showImp

class DeviceConnectTypeDialog(private val launch: ActivityResultLauncher<Intent>) {
    private val connectType: MutableList<BottomListDialogBaseItem> by lazy {
        mutableListOf()
    }

    companion object {
        const val bluetooth = "Bluetooth"
        const val wifi = "Wi-Fi"
    }


    init {
        connectType.add(BottomListDialogBaseItem(bluetooth))
        connectType.add(BottomListDialogBaseItem(wifi))
    }

    fun show(context: FragmentActivity) {
        val dialog =
            BaseBottomListDialog(
                connectType,
                context,
                "Choose printer connect type",
                object : OnSelectListener<BottomListDialogBaseItem> {
                    override fun onSelect(position: Int, item: BottomListDialogBaseItem) {
                        // Because the match is on itemStr, an item whose text equals neither
                        // constant does nothing.
                        when (item.itemStr) {
                            wifi -> {
                                // Wi-Fi search goes through launch, so its result returns to
                                // whoever registered the launcher. It is started from the lambda
                                // given to the location permission helper.
                                PermissionUtils.requestLocationPermission(context) {
                                    launch.launch(
                                        Intent(context, SearchWifiDeviceActivity::class.java)
                                    )
                                }
                            }

                            bluetooth -> {
                                // Bluetooth search uses startActivity, so no result comes back to
                                // the caller.
                                PermissionUtils.requestBluetoothPermission(context) {
                                    context.startActivity(
                                        Intent(context, SearchBluetoothDeviceActivity::class.java)
                                    )
                                }
                            }
                        }
                    }
                })
        dialog.showImp()
    }
}
