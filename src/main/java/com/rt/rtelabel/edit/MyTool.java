/*
 * Static helpers for the editor, built around one private SharedPreferences file. They provide
 * typed read/write wrappers for that file, lookup of a saved Bluetooth or USB printer, bitmap
 * cropping and scaling, mapping of the connection type, device-model checks, and network and Wi-Fi
 * strength checks. The preference file is the shared state: resizeBmp and getPrinterConType read
 * values stored under Constent keys through the same helpers that save them.
 */
package com.rt.rtelabel.edit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class MyTool {

    /**
     * The one preference file that every get/save helper opens, so a value saved by any helper is
     * visible to all the others.
     */
    private static String DEVICES_KEY = "DEVICES_KEY";
    public static final int DrawOverlaysResquestCode = 5001;

    /**
     * Returns defvalue when the key is absent. Reading a key that was stored with a different type
     * makes SharedPreferences throw ClassCastException.
     */
    public static boolean getSPBoolean(Context mContext,String deviceKey, boolean defvalue){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(deviceKey,defvalue);
    }

    /**
     * commit() blocks until the write finishes, so the value is persisted when this returns.
     */
    public static void saveSPBoolean(Context mContext,String deviceKey, boolean valus){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(deviceKey,valus);
        editor.commit();
    }

    public static String getSPString(Context mContext,String deviceKey, String defvalue){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        return preferences.getString(deviceKey,defvalue);
    }

    public static void saveSPString(Context mContext,String deviceKey, String valus){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(deviceKey,valus);
        editor.commit();
    }

    public static int getSPInt(Context mContext,String deviceKey, int defvalue){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        return preferences.getInt(deviceKey,defvalue);
    }

    public static void saveSPInt(Context mContext,String deviceKey, int valus){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(deviceKey,valus);
        editor.commit();
    }

    public static float getSPFloat(Context mContext, String deviceKey, float defvalue){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        return preferences.getFloat(deviceKey,defvalue);
    }

    public static void saveSPFloat(Context mContext,String deviceKey, float valus){
        SharedPreferences preferences = mContext.getSharedPreferences(DEVICES_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(deviceKey,valus);
        editor.commit();
    }

    /**
     * Looks first for an exact address match among bonded devices. If none matches, it falls back
     * to getRemoteDevice, so an unbonded but well-formed address still yields a device.
     * getRemoteDevice throws IllegalArgumentException on a malformed address; that is caught here
     * and null is returned. A null key returns null without touching the adapter.
     */
    public static BluetoothDevice getBlueToothDevices(String deviceKey){
        BluetoothDevice blueToothDevice = null;
        if (deviceKey != null){
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices)
                    if (device.getAddress().equals(deviceKey)) {
                        blueToothDevice = device;
                        break;
                    }
            }

            if (blueToothDevice == null) {
                try {
                    blueToothDevice = adapter.getRemoteDevice(deviceKey);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        }
        return blueToothDevice;
    }


    /**
     * Returns the first attached device whose product id and vendor id both match. If either id is
     * -1 the search is skipped, and null is returned both then and when nothing matches.
     */
    public static UsbDevice getUSBDevices(Context mContext, int productId , int venousedorId){
        ArrayList<UsbDevice> devices = new ArrayList<UsbDevice>();
        UsbDevice usbDevice = null;
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        if (productId != -1 && venousedorId != -1) {
            while (deviceIterator.hasNext()) {
                UsbDevice usb = deviceIterator.next();
                if (usb.getProductId() == productId && usb.getVendorId() == venousedorId){
                    usbDevice = usb;
                    break;
                }
            }
        }
        return usbDevice;
    }

    /**
     * Returns the versionName of the app's own package, or an empty string when the lookup fails.
     */
    public static String getVersion(Context context) {
        PackageManager pm = context.getPackageManager();//context为当前Activity上下文
        PackageInfo pi;
        String version = "";
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Crops a relWidth×relHeight region and scales it by srcWidth/relWidth·wxs and
     * srcHeight/relHeight·hxs. The result therefore comes out about srcWidth·wxs by srcHeight·hxs:
     * the margin is cut away and the rest is stretched back to source size times the font factor.
     */
    public static Bitmap resizeBmp(Context myContext,Bitmap bm) {
        float scaleWidth = 1;
        float scaleHeight = 1;

        int srcWidth = bm.getWidth(); // 获得图片的宽
        int srcHeight = bm.getHeight();// 获得图片的高
        float wxs = 1;
        float hxs = 1;
        int fit_num = 0;
        int fit_size = getSPInt(myContext,Constent.SP_FONT_SIZE,0);
        int margin_type = getSPInt(myContext,Constent.SP_PAPER_TYPE,0);
        int margin = getSPInt(myContext,Constent.SP_MARGIN,0);
        // Paper type 2 gives fit_num 10, 1 gives 4, 0 gives 1, and any other value leaves it 0.
        // fit_num enlarges the trim in margin modes other than 0.
        if (margin_type == 2) {
            fit_num = 10;
        } else if (margin_type == 1) {
            fit_num = 4;
        } else if (margin_type == 0) {
            fit_num = 1;
        }
        // Font-size indexes 0–8 pick a uniform factor; any other index scales width by 1.1 and
        // leaves height at 1.0.
        switch(fit_size){
            case 0: wxs = 1.0f;hxs=1.0f;break;
            case 1: wxs = 1.3f;hxs=1.3f;break;
            case 2: wxs = 1.8f;hxs=1.8f;break;
            case 3: wxs = 2f;hxs=2.0f;break;
            case 4: wxs = 0.9f;hxs=0.9f;break;
            case 5: wxs = 0.8f;hxs=0.8f;break;
            case 6: wxs = 0.7f;hxs=0.7f;break;
            case 7: wxs = 0.6f;hxs=0.6f;break;
            case 8: wxs = 0.5f;hxs=0.5f;break;
            default: wxs = 1.1f;hxs=1.0f;break;
        }
        Bitmap newbmp = null;
        int relWidth = srcWidth;
        int relHeight = srcHeight;

        // Worked example with margin 1, paper type 1 (fit_num 4) and a 600-px-wide source:
        // relWidth = 600−100−8 = 492, and the crop starts at x=70, so it spans 70..562. A source
        // too small for the trim gives a non-positive or out-of-range region, and createBitmap
        // then throws IllegalArgumentException, which is not caught here.
        switch (margin){
            case 0:
                relWidth = bm.getWidth();
                relHeight =  bm.getHeight();
                break;
            case 1:
                relWidth = bm.getWidth()-100 - fit_num*2;
                relHeight =  bm.getHeight();
                break;
            default:
                relWidth = bm.getWidth()-200- fit_num*4;
                relHeight =  bm.getHeight()-200 - fit_num*4 + 22;
                break;
        }
        Matrix matrix = new Matrix();
        // Continuing the example with font index 1: 600/492·1.3 ≈ 1.585, so the output is about
        // 780 px wide.
        scaleWidth = ((float) srcWidth / relWidth)*wxs;
        scaleHeight = ((float) srcHeight / relHeight)*hxs;

        matrix.postScale(scaleWidth, scaleHeight);
        // Only OutOfMemoryError is caught, and then null is returned, so callers must handle a
        // null bitmap.
        try {
            // 创建一个新的Bitmap对象
            switch(margin){
                case 0:
                    newbmp = Bitmap.createBitmap(bm, 0, 0, relWidth, relHeight,
                            matrix, true);
                    break;
                case 1:
                    newbmp = Bitmap.createBitmap(bm, 70, 0, relWidth, relHeight,
                            matrix, true);
                    break;
                default:
                    newbmp = Bitmap.createBitmap(bm, 100+fit_num, 85, relWidth, relHeight,
                            matrix, true);
                    break;
            }

        } catch (OutOfMemoryError localOutOfMemoryError) {
        }
        return newbmp;
    }

    /**
     * Settings.canDrawOverlays is available from API 23.
     */
    public static boolean checkDrawOverlays(Context mContext) {
        return Settings.canDrawOverlays(mContext);
    }

    public static boolean checkActivation() {
        return false;
    }

    /**
     * Stored types 0, 1 and 2 pass through unchanged and 3 becomes 5. Any other value, including
     * -1 when the key was never saved, becomes 0.
     */
    public static int getPrinterConType(Context myContext){
        int type = getSPInt(myContext,Constent.SP_CONNECT_TYPE,-1);
        switch (type){
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 5;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * True when the custom-model system property contains "AP02", when Build.MODEL contains it, or
     * when Build.HARDWARE equals the listed hardware name.
     */
    public static boolean isAP02Model(Context activity) {
        String property = getSystemProperties(activity,"ro.product.custom_model","");
        getModel();
        String hardware = Build.HARDWARE;
        return (property != null && property.contains("AP02")) ||
                (getModel() != null  && getModel().contains("AP02")) ||
                hardware.equals("mt6580");
    }

    /**
     * android.os.SystemProperties is not in the public SDK, so its get(key, default) is called
     * through reflection. Any failure other than IllegalArgumentException leaves defaultValue as
     * the result.
     */
    public static String getSystemProperties(Context activity,String key, String defaultValue) throws IllegalArgumentException {
        String value = defaultValue;
        try {
            Class<?> c = activity.getClassLoader().loadClass("android.os.SystemProperties");
            // 获得SystemProperties类里面的get()方法
            Method get = c.getMethod("get", String.class, String.class);
            // 执行get()方法，并将结果赋值给对象value
            value = (String) (get.invoke(c, new String(key), new String(defaultValue)));
        } catch (IllegalArgumentException iAE) {
            // Method.invoke wraps exceptions thrown by get() itself in InvocationTargetException.
            // That wrapped exception is caught silently below, so only invoke's own argument
            // errors are rethrown here.
            throw iAE;
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Checks only the Wi-Fi network's connected state and ignores whether another network is
     * active.
     */
    public static boolean isWifiConnect(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when there is no active network, when it is unavailable, or when it is neither
     * Ethernet nor Wi-Fi. Returns 1 for Ethernet and 2 for Wi-Fi.
     */
    private static int getNetMode(Context mContext) {
        int netMode = 0;
        ConnectivityManager connManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null) {
            return netMode;
        }
        if (!info.isAvailable()) {
            return netMode;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            netMode = 1;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            netMode = 2;
        }
        return netMode;

    }

    /**
     * On Wi-Fi the RSSI is bucketed; for example, −55 falls in [−60, −50) and gives WIFI_STRONG.
     * An RSSI of 0 or above, or below −100, keeps the initial WIFI_BEST_STRONG. Ethernet also
     * counts as best, and no network gives WIFI_NOT_CONNECT.
     */
    public static int checkWifiState(Context mContext) {
        int flag = Constent.WIFI_BEST_STRONG;
        if (getNetMode(mContext) == 2) {
            WifiManager wifiManager = (WifiManager)mContext
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int wifi = wifiInfo.getRssi();// 获取wifi信号强度
            if (wifi >= -30 && wifi < 0) {
                flag = Constent.WIFI_BEST_STRONG;
            } else if (wifi >= -50 && wifi < -30) {
                flag = Constent.WIFI_BETTER_STRONG;
            } else if (wifi >= -60 && wifi < -50) {
                flag = Constent.WIFI_STRONG;
            } else if (wifi >= -70 && wifi < -60) {
                flag = Constent.WIFI_WEAK;
            } else if (wifi >= -100 && wifi < -70) {
                flag = Constent.WIFI_VERY_WEAK;
            }
        } else {
            if (getNetMode(mContext) == 1) {
                flag = Constent.WIFI_BEST_STRONG;
            }else{
                flag = Constent.WIFI_NOT_CONNECT;
            }
        }
        return flag;
    }

    /**
     * @return 返回本程序的包名
     */

    public static synchronized String getAppName(Context context) {
        // Returns the app's own package name, or null when the package lookup throws.
        try {
            PackageInfo packageInfo = context.getPackageManager()

                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
