/*
 * Guards Bluetooth printer use and camera or location features behind Android runtime permissions
 * and system settings. For Bluetooth, checkConnectPermission requests the permissions the OS
 * version needs, then requestBluetoothPermission checks location services and the adapter, sending
 * the user through checkGPS when location is off. The callback runs only once the permissions are
 * held, a location provider is on and the adapter is enabled. Each denial shows a confirm dialog
 * whose confirm button opens this app's details page in system settings. The has* methods only
 * query the package manager and never prompt.
 */
package com.rt.rtelabel.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast

object PermissionUtils {

    /**
     * Missing permissions or disabled location hand off to checkGPS, which leads back to
     * checkConnectPermission once location is on.
     */
    fun requestBluetoothPermission(activity: FragmentActivity, onPermissionGranted: () -> Unit) {
        if (!hasBluetoothPermission(activity) || !isGpsEnable(activity)) {
            checkGPS(activity, onPermissionGranted)
        } else {
            // When Bluetooth is off it is switched on with a toast, but onPermissionGranted is not
            // called, so the caller has to start again once the adapter is on.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                activity.toast(R.string.blue_disable)
                BluetoothAdapter.getDefaultAdapter().enable()
            } else {
                onPermissionGranted()
            }
        }
    }

    /**
     * Either provider counts, so GPS off with network location on still returns true.
     */
    private fun isGpsEnable(activity: Activity): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    fun checkConnectPermission(activity: FragmentActivity, onPermissionGranted: () -> Unit) {
        // From Android 12 (API 31), the scan and connect permissions are runtime permissions and
        // are requested alongside fine location; older versions need fine location alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            com.blankj.utilcode.util.PermissionUtils.permission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ).callback { isAllGranted,
                         granted,
                         deniedForever,
                         denied ->

                if (isAllGranted) {
                    requestBluetoothPermission(activity, onPermissionGranted)
                } else if (denied.contains(Manifest.permission.BLUETOOTH_SCAN)) {
                    // A scan denial takes precedence and shows the nearby-devices hint; any other
                    // denial, such as location alone, shows the location hint.
                    ConfirmDialog(activity).content(activity.getString(R.string.permission_nearby_hint)).onConfirm {
                        toSetting(activity)
                        true
                    }.showImp(false, false)
                } else {
                    ConfirmDialog(activity).content(activity.getString(R.string.permission_location_hint)).onConfirm {
                        toSetting(activity)
                        true
                    }.showImp(false, false)
                }
            }.request()
        } else {
            com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback { isAllGranted,
                                                                                            granted,
                                                                                            deniedForever,
                                                                                            denied ->
                if (isAllGranted) {
                    requestBluetoothPermission(activity, onPermissionGranted)
                } else {
                    ConfirmDialog(activity).content(activity.getString(R.string.permission_location_hint)).onConfirm {
                        toSetting(activity)
                        true
                    }.showImp(false, false)
                }
            }.request()
        }
    }

    /**
     * When location is off, the dialog opens location settings and the flow stops there with no
     * callback; when it is on, the permissions are checked again.
     */
    private fun checkGPS(activity: FragmentActivity, onPermissionGranted: () -> Unit) {
        if (!isGpsEnable(activity)) {
            ConfirmDialog(activity).content(activity.getString(R.string.location_enable_hint)).onConfirm {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivity(intent)
                true
            }.showImp()
        } else {
            checkConnectPermission(activity, onPermissionGranted)
        }
    }

    /**
     * The callback runs only when camera access is granted; otherwise the dialog offers the app
     * settings page.
     */
    fun requestCameraPermission(activity: FragmentActivity, permissionGranted: () -> Unit) {
        com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.CAMERA).callback { allGranted, granted, deniedForever, denied ->
            if (allGranted) {
                permissionGranted()
            } else {
                ConfirmDialog(activity).content(activity.getString(R.string.permission_camera_hint)).onConfirm {
                    toSetting(activity)
                    true
                }.showImp()
            }
        }.request()
    }

    /**
     * Same pattern as the camera request, for fine location alone, without the Bluetooth or
     * location-service checks.
     */
    fun requestLocationPermission(activity: FragmentActivity, permissionGranted: () -> Unit) {
        com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback { allGranted, granted, deniedForever, denied ->
            if (allGranted) {
                permissionGranted()
            } else {
                ConfirmDialog(activity).content(activity.getString(R.string.permission_location_hint)).onConfirm {
                    toSetting(activity)
                    true
                }.showImp()
            }
        }.request()
    }

    /**
     * Opens this app's details page so the user can grant permissions by hand; a failed start is
     * caught and printed, so it does not propagate out of the dialog's confirm handler.
     */
    private fun toSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        try {
            activity.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun hasStorePermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Asks the package manager about this package rather than using a runtime check on the
     * context; a null permission name throws at the !! assertion.
     */
    fun hasPermission(context: Context, perm: String?): Boolean {
        val packageManager = context.packageManager
        val result = packageManager.checkPermission(perm!!, context.packageName) == PackageManager.PERMISSION_GRANTED
        return result
    }

    /**
     * Mirrors the sets requested in checkConnectPermission: three permissions from API 31, and
     * fine location alone before that.
     */
    fun hasBluetoothPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT) &&
                    hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
