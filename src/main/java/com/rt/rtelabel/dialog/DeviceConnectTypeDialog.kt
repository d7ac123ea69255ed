/*
 * Offers Bluetooth and Wi-Fi as printer connection choices in a bottom list and routes the pick by
 * its label. Wi-Fi requests location permission with a lambda that opens the Wi-Fi search screen
 * through the caller's launcher, so a result can come back. Bluetooth requests Bluetooth
 * permission with a lambda that starts its search screen directly.
 */
package com.rt.rtelabel.dialog

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.rt.rtelabel.SearchBluetoothDeviceActivity
import com.rt.rtelabel.SearchWifiDeviceActivity
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.utils.PermissionUtils

//设备连接方式
class DeviceConnectTypeDialog(private val launch: ActivityResultLauncher<Intent>) {
    private val connectType: MutableList<BottomListDialogBaseItem> by lazy {
        mutableListOf<BottomListDialogBaseItem>().also {
            it.add(
                BottomListDialogBaseItem(
                    bluetooth,
                )
            )
            it.add(
                BottomListDialogBaseItem(
                    wifi,
                )
            )
        }
    }

    fun show(context: FragmentActivity) {
        BaseBottomListDialog(connectType, context,"Choose printer connect type"){ i, item ->
            when (item.itemStr) {
                wifi -> {
                    PermissionUtils.requestLocationPermission(context){
                        launch.launch(Intent(context,SearchWifiDeviceActivity::class.java))
                    }
                }

                bluetooth -> {
                    PermissionUtils.requestBluetoothPermission(context){
                        context.startActivity(Intent(context,SearchBluetoothDeviceActivity::class.java))
                    }
                }
            }
        }.showImp()
    }
    companion object{
        const val bluetooth="Bluetooth"
        const val wifi="Wi-Fi"
    }
}
