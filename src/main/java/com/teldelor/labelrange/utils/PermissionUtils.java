/*
 * Runs Android runtime-permission and device-state checks through RxPermissions and system
 * dialogs, and calls the caller's OnPermissionGranted only once a check passes. The Bluetooth path
 * loops: requestBluetoothPermission sends a missing permission or disabled location to checkGPS.
 * checkGPS either prompts for location settings or goes on to checkPermission, and a grant there
 * calls requestBluetoothPermission again, which then asks to switch the adapter on if needed.
 * Where an RxPermissions request is refused, a dialog offers the app's settings page. On a refusal
 * or a settings detour the callback is not called, so the caller has to start the request again.
 */
package com.teldelor.labelrange.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.teldelor.labelrange.R;

public class PermissionUtils {

    // 检查蓝牙扫描的权限
    public static void requestBluetoothPermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        // A missing permission or location services being off sends the call through checkGPS,
        // which handles location first and permissions second.
        boolean hasBluetoothPermission = PermissionUtils.hasBluetoothPermission(activity);
        boolean gpsEnable = isGpsEnable(activity);
        if (!hasBluetoothPermission || !gpsEnable) {
            checkGPS(activity, onPermissionGranted);
        } else {
            // Reached only when hasBluetoothPermission is true, so on Android 12+
            // BLUETOOTH_CONNECT, which the enable request needs, is already held.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                requestEnableBluetooth(activity, onPermissionGranted);
            } else {
                // Reached only when the permissions are held, location is on and the adapter is
                // already enabled.
                onPermissionGranted.granted();
            }
        }
    }

    // Asks the user to switch Bluetooth on and continues once it is on.
    @SuppressWarnings("unchecked")
    private static void requestEnableBluetooth(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        // Java cannot create a generic array, hence the raw one-slot array and the unchecked
        // suppression; the slot lets the result lambda reach the launcher it belongs to.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // Registering by key with no lifecycle owner leaves the entry in the registry until
        // unregister is called, which is why the callback calls it first.
        launcher[0] = activity.getActivityResultRegistry().register("enable_bluetooth",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    // The callback reads the adapter state again instead of the result code, so
                    // granted fires only if Bluetooth is really on; a refusal ends the flow
                    // silently.
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        onPermissionGranted.granted();
                    }
                });
        // launch opens the system request to turn Bluetooth on, and its result comes back to the
        // callback above.
        launcher[0].launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    // 判断gps是否开启
    private static boolean isGpsEnable(Activity activity) {
        LocationManager locationManager = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider counts: with GPS off but network location on, this still returns true.
        return gps || network;
    }

    // 检查定位和蓝牙权限
    private static void checkPermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        String[] permissions;
        // Android 12 (API 31, S) made Bluetooth scan and connect runtime permissions, so they are
        // requested only from that version; earlier versions ask for fine location alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }
        // RxPermissions emits a single true only if every requested permission is granted, so one
        // refusal among three leads to the dialog.
        rxPermissions.request(permissions).subscribe((Boolean granted) -> {
            if (granted) {
                // Calling requestBluetoothPermission again rechecks everything and then handles
                // the adapter; since the permissions are now held, it reaches checkGPS again only
                // if location went off in the meantime.
                requestBluetoothPermission(activity, onPermissionGranted);
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.permission_location_hint))
                        .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                            toSetting(activity);
                        }).show();
            }
        });
    }

    private static void checkGPS(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        // Location services come first, and permissions are requested only after they are on.
        if (isGpsEnable(activity)) {
            checkPermission(activity, onPermissionGranted);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.location_enable_hint))
                    .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                        // Request code 1 sends the result to the activity's own onActivityResult;
                        // nothing here resumes the flow, and granted is not called.
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                        dialog.dismiss();
                    }).show();
        }
    }

    // 检查camera权限
    public static void requestCameraPermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // A refusal shows a dialog whose OK button opens this app's settings page; granted is not
        // called on that path.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe((Boolean granted) -> {
            if (granted) {
                onPermissionGranted.granted();
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.permission_camera_hint))
                        .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                            toSetting(activity);
                        }).show();
            }
        });
    }

    /**
     * 跳转到设置界面
     */
    private static void toSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // If no activity can handle the intent, the exception is only printed and nothing opens.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否存在存储权限
     *
     * @return 存在或不存在
     */
    public static boolean hasStorePermission(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPermission(Context context, String perm) {
        // Asks the PackageManager about this app's own package, so it reports what is currently
        // granted without prompting.
        return (context.getPackageManager().checkPermission(perm, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED);//有权限
    }

    public static boolean hasBluetoothPermission(Context context) {
        // From Android 12 all three permissions must be held; before it, fine location alone
        // decides the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT) &&
                    hasPermission(context, android.Manifest.permission.BLUETOOTH_SCAN);
        }
        return hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void requestStorePermissionWithOutManagerPermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        // On API 30 and above this reports granted at once without asking for anything.
        if (Build.VERSION.SDK_INT >= 30) {
            onPermissionGranted.granted();
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Boolean granted) -> {
                if (granted) {
                    onPermissionGranted.granted();
                } else {
                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.permission_store_hint))
                            .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                                toSetting(activity);
                            }).show();
                }
            });
        }
    }

    // 检查存储权限
    public static void requestStorePermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        // On API 30 and above, broad storage access comes from the all-files access special
        // permission rather than WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                // This path returns without calling granted; the outcome arrives later as an
                // activity result with request code 1024.
                activity.startActivityForResult(intent, 1024);
            } else {
                onPermissionGranted.granted();
            }
        } else {
            // Below API 30 this makes the same WRITE_EXTERNAL_STORAGE request and shows the same
            // refusal dialog as requestStorePermissionWithOutManagerPermission.
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Boolean granted) -> {
                if (granted) {
                    onPermissionGranted.granted();
                } else {
                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.permission_store_hint))
                            .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                                toSetting(activity);
                            }).show();
                }
            });
        }
    }

    // 检查存储权限
    public static void requestSAFPermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        // Same body as requestStorePermissionWithOutManagerPermission: granted at once from API
        // 30, otherwise a WRITE_EXTERNAL_STORAGE request.
        if (Build.VERSION.SDK_INT >= 30) {
            onPermissionGranted.granted();
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Boolean granted) -> {
                if (granted) {
                    onPermissionGranted.granted();
                } else {
                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.permission_store_hint))
                            .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                                toSetting(activity);
                            }).show();
                }
            });
        }
    }

    // 檢查定位權限
    public static void requestLocationPermission(FragmentActivity activity, OnPermissionGranted onPermissionGranted) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Both fine location and CHANGE_WIFI_STATE must be granted for the single true to arrive.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE).subscribe((Boolean granted) -> {
            if (granted) {
                onPermissionGranted.granted();
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.permission_location_hint))
                        .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton(activity.getString(R.string.okay), (dialog, which) -> {
                            toSetting(activity);
                        }).show();
            }
        });
    }

    /**
     * Called once per successful check; there is no separate callback for a refusal.
     */
    public interface OnPermissionGranted {
        void granted();
    }
}
