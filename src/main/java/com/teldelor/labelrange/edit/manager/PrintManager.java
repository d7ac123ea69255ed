/*
 * Singleton that owns the current RTPrinter connection over Bluetooth, USB or Wi-Fi and turns
 * label views, bitmaps and PDF pages into TSC, CPCL, ESC or ZPL command streams. Each connect
 * method first drops a connected printer and builds a new one, mostly from the saved print type,
 * and then calls the SDK. The SDK reports the outcome through printerObserverCallback, which sets
 * the connection flag, stores the printer and saves the last connection. Print methods read the
 * saved print type, capture or resize the bitmap, and build the commands on a background thread.
 * The connection flag, mPrinter, mLabelWidthMm and curInstruct are shared between these paths, so
 * later prints depend on what earlier calls left in them.
 */
package com.teldelor.labelrange.edit.manager;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.rt.printerlibrary.bean.BluetoothEdrConfigBean;
import com.rt.printerlibrary.bean.LableSizeBean;
import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.bean.UsbConfigBean;
import com.rt.printerlibrary.bean.WiFiConfigBean;
import com.rt.printerlibrary.cmd.Cmd;
import com.rt.printerlibrary.cmd.CpclFactory;
import com.rt.printerlibrary.cmd.EscFactory;
import com.rt.printerlibrary.cmd.TscFactory;
import com.rt.printerlibrary.cmd.ZplFactory;
import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.enumerate.BmpPrintMode;
import com.rt.printerlibrary.enumerate.PrintDirection;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.factory.connect.BluetoothFactory;
import com.rt.printerlibrary.factory.connect.UsbFactory;
import com.rt.printerlibrary.factory.connect.WiFiFactory;
import com.rt.printerlibrary.factory.printer.LabelPrinterFactory;
import com.rt.printerlibrary.factory.printer.PinPrinterFactory;
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory;
import com.rt.printerlibrary.observer.PrinterObserver;
import com.rt.printerlibrary.observer.PrinterObserverManager;
import com.rt.printerlibrary.printer.RTPrinter;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.rt.printerlibrary.utils.BitmapConvertUtil;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.app.RTApp;
import com.teldelor.labelrange.edit.Constent;
import com.teldelor.labelrange.edit.FontBean;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.LastConnectBleBean;
import com.teldelor.labelrange.edit.MyTool;
import com.teldelor.labelrange.edit.configs.Configs;
import com.teldelor.labelrange.edit.utils.CrashHandler;
import com.teldelor.labelrange.edit.utils.SPUtils;
import com.teldelor.labelrange.edit.utils.ToastUtil;
import com.teldelor.labelrange.edit.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * addPosListener registers this instance with PrinterObserverManager so that the two callbacks
 * below receive connection state and read data.
 */
public class PrintManager implements PrinterObserver {
    /**
     * Set to true on a state-1 observer callback and to false on state 0 or 2, or through
     * setmConnectStutus. disConnect, printfTestPage, printf, printPDF, writeMsg,
     * writeSubcontractMsg and connectPrinter all check it.
     */
    private boolean mConnectStutus;
    /**
     * Replaced by initPrinter or connectWifi on every connect attempt, and set to null by
     * disConnect or a disconnect callback. Print threads read it when they run, not when they are
     * started.
     */
    protected RTPrinter mPrinter;
    private BluetoothDevice mBluetoothDevice;
    protected List<PrintManager.BluetoothChangLister> bluetoothChangListerList = new ArrayList<>();

    protected Context context;

    public Handler mHandler;

    /**
     * Declared volatile so that a value set on one thread is seen by isCONNECTING callers on other
     * threads. connection() sets it and every observer callback clears it.
     */
    private volatile boolean CONNECTING;

    private PrintManager.ConnectSuccess connectSuccess;

    private PrintManager() {
        // Sets the app-wide command type to 1 when the singleton is first created.
        RTApp.getInstance().setCurrentCmdType(1);
    }

    /**
     * 标签形状 （0 方形， 1 圆形）
     */
    private int labelShape = 0;

    /**
     * getBitmapByView overwrites this on every capture of a LabelView, so a value set here lasts
     * only until the next capture.
     */
    public void setLabelShape(int labelShape) {
        this.labelShape = labelShape;
    }

    // IPrinterStatus
    IPrinterStatus iPrinterStatus;

    public void setiPrinterStatus(IPrinterStatus iPrinterStatus) {
        this.iPrinterStatus = iPrinterStatus;
    }

    /**
     * 添加打印机监听
     */
    public void addPosListener() {
        // Clears the observer manager first so that repeated calls do not register this instance
        // twice.
        cleanPosListener();
        PrinterObserverManager.getInstance().add(this);
    }

    /**
     * 清除打印机监听
     */
    public void cleanPosListener() {
        PrinterObserverManager.getInstance().clear();
    }

    @Override
    public void printerObserverCallback(final PrinterInterface printerInterface, int state) {
        // Any callback ends the connecting phase, whatever the state.
        CONNECTING = false;

        // The raw state is posted on EventBus even when no iPrinterStatus is set; the bookkeeping
        // in the switch below runs only when one is set.
        EventBus.getDefault().post(state);
        if (null != iPrinterStatus) {
            iPrinterStatus.printerObserverCallback(printerInterface, state);
            // 连接类型：17 蓝牙，18 USB，19 WiFi
            switch (state) {
                case 1:

                    setmConnectStutus(true);

                    // Attaches the interface reported by the SDK to the printer built by
                    // initPrinter or connectWifi, so mPrinter must be non-null at this point.
                    mPrinter.setPrinterInterface(printerInterface);
                    setPrinter(mPrinter);
                    if (RTApp.getInstance().getConnType() == 17) {
                        // connectPrinterByBT stores mBluetoothDevice before connecting, so the
                        // saved record names that device.
                        if (mBluetoothDevice != null)
                            saveLastConnect(17, "", mBluetoothDevice.getName(), mBluetoothDevice.getAddress());
                        if (context != null)
                            mBtReceiver = new BtReceiver(context);

                    } else if (RTApp.getInstance().getConnType() == 19) {
                        // spIp holds the IP that connectDevByWifi stored.
                        saveLastConnect(19, spIp, "", "");

                    } else {
                        // Any other connection type is saved as USB with empty fields.
                        saveLastConnect(18, "", "", "");

                    }

                    break;
                case 0:

                    // On disconnect the flag and the printer are cleared, and the Bluetooth
                    // receiver is unregistered so it does not outlive the connection.
                    setmConnectStutus(false);
                    setPrinter(null);
                    if (RTApp.getInstance().getConnType() == 17) {
                        if (context != null && mBtReceiver != null) {
                            context.unregisterReceiver(mBtReceiver);
                            mBtReceiver = null;
                        }
                    }
                    break;

                case 2:
                    // State 2 is handled the same way as state 0.
                    setmConnectStutus(false);
                    setPrinter(null);
                    if (RTApp.getInstance().getConnType() == 17) {
                        if (context != null && mBtReceiver != null) {
                            context.unregisterReceiver(mBtReceiver);
                            mBtReceiver = null;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void printerReadMsgCallback(final PrinterInterface printerInterface, byte[] bytes) {

    }
    /**
     * Serialises the last connection to JSON under the key last_ble; connectPrinter reads its
     * settings from other keys.
     */
    private void saveLastConnect(int type, String wifiIP, String name, String btMac) {
        LastConnectBleBean bleBean = new LastConnectBleBean(type, wifiIP, name, btMac);
        String lastBle = new Gson().toJson(bleBean, LastConnectBleBean.class);
        SPUtils.put(context, "last_ble", lastBle);
    }

    /**
     * Holder idiom: the JVM creates the instance when PrintfManagerHolder is first used, which
     * happens on the first getInstance call, so no explicit locking is needed.
     */
    static class PrintfManagerHolder {
        private static PrintManager instance = new PrintManager();
    }

    public static PrintManager getInstance() {
        // Fills context with the application object on first use, so methods that read preferences
        // work without a caller passing a context.
        if (PrintfManagerHolder.instance.context == null) {
            PrintfManagerHolder.instance.context = RTApp.getInstance();
        }
        return PrintfManagerHolder.instance;
    }

    public boolean ismConnectStutus() {
        return mConnectStutus;
    }

    public void setmConnectStutus(boolean mConnectStutus) {
        this.mConnectStutus = mConnectStutus;
    }

    public void setConnectSuccess(PrintManager.ConnectSuccess connectSuccess) {
        this.connectSuccess = connectSuccess;
    }

    public void addBluetoothChangLister(PrintManager.BluetoothChangLister bluetoothChangLister) {
        // bluetoothChangListerList is initialised at its declaration, so listeners can be added
        // at any time.
        bluetoothChangListerList.add(bluetoothChangLister);
    }


    public void removeBluetoothChangLister(PrintManager.BluetoothChangLister bluetoothChangLister) {
        // Null and unknown listeners are ignored.
        if (bluetoothChangLister != null && bluetoothChangListerList.contains(bluetoothChangLister)) {
            bluetoothChangListerList.remove(bluetoothChangLister);
        }
    }

    public void setPrinter(RTPrinter mPrinter) {
        this.mPrinter = mPrinter;
    }

    public RTPrinter getPrinter() {
        return this.mPrinter;
    }

    public boolean isCONNECTING() {
        return CONNECTING;
    }

    public void connection() {
        // Sets the connecting flag only when a printer object exists; initPrinter calls this right
        // after creating one, and the next observer callback clears it.
        if (mPrinter != null)
            CONNECTING = true;
    }

    /**
     * Print type read by initPrinter: 1 builds a thermal printer, any other value a label printer.
     */
    private int cmdType = 1;

    public void connectDevByUsb(UsbConfigBean usbConfigBean, UsbManager usbManager) {
        // Drops a connected printer before initPrinter replaces mPrinter.
        disConnect();
        initPrinter();
        RTApp.getInstance().setConnType(18);
        PrinterInterface printerInterface = new UsbFactory().create();
        printerInterface.setConfigObject(usbConfigBean);
        mPrinter.setPrinterInterface(printerInterface);
        // Without permission only a request is sent and no connect is attempted in this call; the
        // result of the request is broadcast through the config's pendingIntent.
        if (usbManager.hasPermission(usbConfigBean.usbDevice)) {
            try {
                mPrinter.connect(usbConfigBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            usbManager.requestPermission(usbConfigBean.usbDevice, usbConfigBean.pendingIntent);
        }

    }


    public void connectPrinterByBT(BluetoothDevice data) {
        // Stored before connecting so that the state-1 callback can save the device's name and
        // address.
        mBluetoothDevice = data;
        disConnect();
        initPrinter();
        RTApp.getInstance().setConnType(17);
        PrinterInterface printerInterface = new BluetoothFactory().create();
        mPrinter.setPrinterInterface(printerInterface);
        try {
            mPrinter.connect(new BluetoothEdrConfigBean(data));
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed connect, disConnect acts only if the connection flag is still true.
            disConnect();
        }
    }

    private Object configObj;
    /**
     * Saved as the Wi-Fi IP by the state-1 callback; connectDevByWifi overwrites this default
     * before connecting.
     */
    private String spIp = "192.168.";
    /**
     * 连接Wifi小票机
     *
     * @param configObj
     */
    public void connectDevByWifi(WiFiConfigBean configObj) {
        // The IP is stored before the connect starts, so it is already in place when the callback
        // saves it.
        spIp = configObj.ip;
        disConnect();
        initPrinter();
        RTApp.getInstance().setConnType(19);
        connectWifi(configObj);

    }

    private void initPrinter() {
        // The saved print type is cached in cmdType; realPrintfBitmapByLabelView rereads the
        // preference rather than using this field.
        cmdType = SharedPreferencesManager.getFastPrintfType(context);
        if (cmdType == 1) {
            mPrinter = new ThermalPrinterFactory().create();
        } else {
            mPrinter = new LabelPrinterFactory().create();
        }
        connection();
    }

    private void connectWifi(WiFiConfigBean configObj) {
        PrinterInterface printerInterface = new WiFiFactory().create();
        printerInterface.setConfigObject(configObj);

        // Replaces the printer that initPrinter created with a pin printer, so Wi-Fi connections
        // use this printer type whatever the saved print type is.
        mPrinter = new PinPrinterFactory().create();
        mPrinter.setPrinterInterface(printerInterface);
        try {
            mPrinter.connect(configObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disConnect() {
        // Acts only while connected; otherwise mPrinter is left as it is and no disconnect is
        // sent.
        if (mPrinter != null && ismConnectStutus()) {
            mPrinter.disConnect();
            mPrinter = null;
        }
    }

    /**
     * ESC指令自检页
     */
    private void escSelftestPrint() {
        // Sends header, line feed, self-test and line feed asynchronously. mPrinter must be
        // non-null, which is why printfTestPage checks the connection flag first.
        Cmd esc = new EscFactory().create();

        esc.append(esc.getHeaderCmd());
        esc.append(esc.getLFCRCmd());
        esc.append(esc.getSelfTestCmd());
        esc.append(esc.getLFCRCmd());
        mPrinter.writeMsgAsync(esc.getAppendCmds());
    }

    public void printfTestPage() {
        if (ismConnectStutus()) {
            escSelftestPrint();
        } else {
            Util.ToastText(context, context.getString(R.string.please_connect_bluetooth));
        }
    }

    public void printf(LabelView labelView, View mView, Activity activity) {
        if (ismConnectStutus() == false) {
            Util.ToastText(activity, context.getString(R.string.please_connect_bluetooth));
        } else if (labelView.getVisibility() != View.GONE) {
            // Stores the print type in curInstruct, which setBmpDpi later reads to pick the form
            // of the label size.
            curInstruct = SharedPreferencesManager.getFastPrintfType(context);
            // Print type 2 prints one copy at once, without asking for a count.
            if (curInstruct == 2) {
                labelView.printf(1);
            } else {
                PopupWindowManager popupWindowManager = PopupWindowManager.getInstance(context);
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.showPopupWindow(activity.getString(R.string.print_number),
                        context.getString(R.string.please_input_print_number),
                        context.getString(R.string.print_number), mView);
                // Pre-fills the copy count with 1.
                popupWindowManager.setEt_pop("1");
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        // Empty or decimal input, which the decimal flag on the input field
                        // allows, is not a whole copy count, so it is refused with a toast.
                        int num;
                        try {
                            num = Integer.valueOf(data);
                        } catch (NumberFormatException e) {
                            Util.ToastText(context, context.getString(R.string.please_input_print_number));
                            return;
                        }
                        labelView.printf(num);
                    }
                });
            }
        }
    }

    //打印图片
    public void printfBitmap(int x, int y, final Bitmap data, int number) {
        // Builds the ESC commands and sends them with the blocking writeMsg on a new thread, so
        // the caller returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cmd esc = new EscFactory().create();
                esc.append(esc.getHeaderCmd());
                //对齐方式
                CommonSetting commonSetting = new CommonSetting();
                commonSetting.setAlign(1);
                esc.append(esc.getCommonSettingCmd(commonSetting));

                BitmapSetting bitmapSetting = new BitmapSetting();
                bitmapSetting.setBmpPrintMode(BmpPrintMode.MODE_SINGLE_FAST);

                int width = data.getWidth();
                // The width is snapped by setLimitWidth; for example, a bitmap 600 dots wide gets
                // a limit of 576.
                bitmapSetting.setBimtapLimitWidth(setLimitWidth(width));
                try {
                    // If the bitmap command fails, the three line feeds are still sent.
                    esc.append(esc.getBitmapCmd(bitmapSetting, data));
                } catch (SdkException e) {
                    e.printStackTrace();
                }
                esc.append(esc.getLFCRCmd());
                esc.append(esc.getLFCRCmd());
                esc.append(esc.getLFCRCmd());
                mPrinter.writeMsg(esc.getAppendCmds());
            }
        }).start();
    }

    //TSC标签打印图片
    private int mLabelWidthMm = 72;
    private int mLabelheightMm = 30;
    /**
     * Gap read from preferences (default 3) by tscPrint and zplPrint before they start their
     * threads.
     */
    private int mGap = 3;
    /**
     * Print type stored by printf and printPDF and read by setBmpDpi.
     */
    private int curInstruct;

    /**
     * The parameters shadow the fields of the same names inside this method; setBmpDpi takes the
     * bitmap limit from the field mLabelWidthMm.
     */
    public void tscPrint(final int mLabelWidthMm, final int mLabelheightMm, final Bitmap data, final int number) throws SdkException {
        LogUtils.d("tscPrint x: " + mLabelWidthMm + " y: " + mLabelheightMm);
        if (context != null) {
            // The gap is read on the caller's thread into the shared mGap field before the worker
            // starts.
            mGap = (Integer) SPUtils.get(context, Configs.SP_GAP, 3);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cmd tsc = new TscFactory().create();
                tsc.append(tsc.getHeaderCmd());
                CommonSetting config = new CommonSetting();
                config.setLabelGap(mGap);


                // A saved direction of 0 means normal; any other value reverses.
                PrintDirection printDirection = ((Integer) SPUtils.get(context, Configs.SP_PRINTDIRECTION, 0)) == 0 ? PrintDirection.NORMAL : PrintDirection.REVERSE;
                config.setPrintDirection(printDirection);

                tsc.append(tsc.getHeaderCmd());
                BitmapSetting mBitmapSetting = new BitmapSetting();
                // Must run before getCommonSettingCmd so that any label size it sets on config is
                // included in the settings command.
                setBmpDpi(mBitmapSetting, config, mLabelWidthMm, mLabelheightMm);

                tsc.append(tsc.getCommonSettingCmd(config));
                mBitmapSetting.setPrintPostion(new Position(0, 0));


                // A saved mode of 0 gives single colour; every other value, including the default
                // 1, gives multi colour.
                int bmpPrintModeInt = (int) SPUtils.get(context, Configs.SP_BMPPRINTMODE, 1);
                BmpPrintMode bmpPrintMode;
                switch (bmpPrintModeInt) {
                    case 0:
                        bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR;
                        break;
                    default:
                        bmpPrintMode = BmpPrintMode.MODE_MULTI_COLOR;
                        break;
                }
                mBitmapSetting.setBmpPrintMode(bmpPrintMode);
                try {
                    tsc.append(tsc.getBitmapCmd(mBitmapSetting, data)); //打印图片
                    // The copy count follows the bitmap in the same command stream.
                    tsc.append(tsc.getPrintCopies(number));
                    // If the printer was dropped before the thread runs, the commands are
                    // discarded.
                    if (mPrinter != null) {
                        mPrinter.writeMsgAsync(tsc.getAppendCmds());
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void cpclPrint(final int mLabelWidthMm, final int mLabelheightMm, final Bitmap data, final int number) throws SdkException {
        LogUtils.d("cpclPrint x: " + mLabelWidthMm + " y: " + mLabelheightMm);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cmd mCpclCmd = new CpclFactory().create();
                // The header carries the label width, height and copy count, so the count is not
                // appended separately.
                mCpclCmd.append(mCpclCmd.getCpclHeaderCmd(mLabelWidthMm, mLabelheightMm, number, 0));

                //打印图片
                BitmapSetting mBitmapSetting = new BitmapSetting();
                mBitmapSetting.setPrintPostion(new Position(0, 0));
                // The limit width is the bitmap's own width, whereas tscPrint and zplPrint take
                // theirs from setBmpDpi.
                mBitmapSetting.setBimtapLimitWidth(data.getWidth());

                try {
                    mCpclCmd.append(mCpclCmd.getBitmapCmd(mBitmapSetting, data));
                } catch (SdkException e) {
                    e.printStackTrace();
                }
                // Raw CPCL text appended after the image and before the end command.
                mCpclCmd.append("GAP-SENSE\r\nSET-TOF 0\r\n".getBytes());
                mCpclCmd.append(mCpclCmd.getEndCmd());//打印
                if (mPrinter != null)
                    mPrinter.writeMsgAsync(mCpclCmd.getAppendCmds());
            }
        }).start();
    }

    private void zplPrint(final int mLabelWidthMm, final int mLabelheightMm, final Bitmap data, final int number) throws SdkException {
        if (context != null) {
            mGap = (Integer) SPUtils.get(context, Configs.SP_GAP, 3);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("zplPrint:x=" + mLabelWidthMm + ";y=" + mLabelheightMm);
                Bitmap labelBitmap = data;
                Cmd zpl = new ZplFactory().create();
                zpl.append(zpl.getHeaderCmd());
                zpl.setZplCurrentDensity(14);
                CommonSetting config = new CommonSetting();
                BitmapSetting bitmapSetting = new BitmapSetting();
                // Runs before getCommonSettingCmd so that the size it puts on config is included
                // in the settings command.
                setBmpDpi(bitmapSetting, config, mLabelWidthMm, mLabelheightMm);
                config.setLabelGap(mGap);
                PrintDirection printDirection = ((Integer) SPUtils.get(context, Configs.SP_PRINTDIRECTION, 0)) == 0 ? PrintDirection.NORMAL : PrintDirection.REVERSE;
                config.setPrintDirection(printDirection);
                zpl.append(zpl.getCommonSettingCmd(config));

                //打印图片
                bitmapSetting.setPrintPostion(new Position(0, 0));
                try {
                    // If the bitmap command fails, the copy count is skipped but the end command
                    // is still sent.
                    zpl.append(zpl.getBitmapCmd(bitmapSetting, labelBitmap));
                    zpl.append(zpl.getPrintCopies(number));
                } catch (SdkException e) {
                    e.printStackTrace();
                }
                zpl.append(zpl.getEndCmd());//打印
                // Sent with the blocking writeMsg, which runs on this worker thread.
                if (mPrinter != null)
                    mPrinter.writeMsg(zpl.getAppendCmds());
            }
        }).start();
    }

    private void setBmpDpi(BitmapSetting mBitmapSetting, CommonSetting config, int labViewWidth, int labViewHeight) {
        int curLabelDpi = SharedPreferencesManager.getResolutionType(context);
        mBitmapSetting.setBmpDpi(curLabelDpi);
        LogUtils.i("setBmpDpi: " + mLabelWidthMm + ";" + curLabelDpi);
        // The limit comes from the field mLabelWidthMm, not from labViewWidth; for example, 72
        // gives 576.
        mBitmapSetting.setBimtapLimitWidth(mLabelWidthMm * 8);//单位 dot
        // Only print types 0 and 3 set a label size; for the other types config keeps its default.
        switch (curInstruct) {
            case 0:
                config.setLableSizeBean(new LableSizeBean(labViewWidth, labViewHeight));
                break;
            case 3:
                int curDpi = mBitmapSetting.getBmpDpi();
                // The size is scaled by the dpi value over 8 with integer division; for example,
                // 50 by 30 with a value d gives 50*d/8 by 30*d/8.
                config.setLableSizeBean(new LableSizeBean(labViewWidth * curDpi / 8, labViewHeight * curDpi / 8));

                break;
        }
    }


    public void openPrinter(final BluetoothDevice mDevice) {
        // Runs on the app's cached thread pool so the connect happens off the caller's thread. The
        // device is saved whether or not the connect succeeded.
        RTApp.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                connectPrinterByBT(mDevice);
                SharedPreferencesManager.updateBluetooth(context, mDevice);
            }
        });
    }

    /**
     * 获取Bitmap
     */
    public Bitmap getBitmapByView(View view) {
        Bitmap bitmap = null;

        try {
            // Border and circle are turned off so they do not appear in the captured image, and
            // labelShape records whether the circle was on so it can be restored.
            if (view instanceof LabelView) {
                ((LabelView) view).setDrawBorder(false);
                labelShape = ((LabelView) view).isDrawCircle() ? 1 : 0;
                ((LabelView) view).setDrawCircle(false);

            }
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            if (view instanceof LabelView) {
                ((LabelView) view).setDrawBorder(true);
                if (labelShape == 1)
                    ((LabelView) view).setDrawCircle(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据连续打印的序列化打印
     *
     * @param labelView
     * @param printNumber
     * @param concentration
     */
    public void serializePrintfBitmapByLabelView(Activity printActivity, final LabelView labelView, final int printNumber, final int concentration) {
        if (mPrinter != null) {
            RTApp.getInstance().getCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // On the app's thread pool, records printNumber as printed and then restores
                    // the label's serialized state.
                    SharedPreferencesManager.saveAlreadyAndSurplus(context, printNumber);
                    Dialog dialog = null;
                    if (dialog != null) {
                        dialog.dismiss();
                        Util.ToastTextThread(printActivity, printActivity.getString(R.string.printf_finish));
                    }
                    labelView.restoreSerialize();
                }
            });
        } else {
            Util.ToastTextThread(context, context.getString(R.string.please_connect_bluetooth));
        }


    }

    private static String createPrintNow(Context context, int addNum) {
        // addNum is pre-incremented, so 0 gives the text for sheet 1.
        return context.getString(R.string.print_now_NO) + ++addNum +
                context.getString(R.string.zhang);
    }

    public void printfBitmapByLabelView(final LabelView labelView, final int printNumber, final int concentration) {
        if (mPrinter != null) {
            // Posted to the main looper so the view is captured on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Util.ToastTextThread(context, context.getString(R.string.print_now));
                    boolean b = realPrintfBitmapByLabelView(labelView, concentration, printNumber);
                    // The count is saved once the commands have been handed to a print thread, not
                    // when the printer finishes.
                    if (b) {
                        SharedPreferencesManager.saveAlreadyAndSurplus(context, printNumber);
                    }
                }
            });
        } else {
            Util.ToastTextThread(context, context.getString(R.string.please_connect_bluetooth));
        }
    }


    private boolean realPrintfBitmapByLabelView(LabelView labelView, int concentration, int labNum) {
        try {
            Bitmap data = getBitmapByView(labelView);
            data = scaleBm(labelView, data);

            LogUtils.d("realPrintfBitmapByLabelView: " + labelView.getLabelWidth());
            // Stored so that setBmpDpi uses this label's width, truncated to an int, for the
            // bitmap limit.
            mLabelWidthMm = (int) labelView.getLabelWidth();
            // The command set comes from the saved type: 0 TSC, 1 CPCL, 2 ESC, 3 ZPL. Any other
            // type sends nothing but still returns true.
            int cmdType = SharedPreferencesManager.getFastPrintfType(context);
            if (cmdType == 0) {
                try {
                    tscPrint((int) labelView.getLabelWidth(), (int) labelView.getLabelHeight(), data, labNum);
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            } else if (cmdType == 1) {
                try {
                    cpclPrint((int) labelView.getLabelWidth(), (int) labelView.getLabelHeight(), data, labNum);
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            } else if (cmdType == 2) {
                printfBitmap((int) labelView.getLabelWidth(), (int) labelView.getLabelHeight(), data, labNum);
            } else if (cmdType == 3) {
                try {
                    zplPrint((int) labelView.getLabelWidth(), (int) labelView.getLabelHeight(), data, labNum);
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.getInstance().saveCrashInfo2File(e);
            Util.ToastTextThread(context, context.getString(R.string.printf_error_check));
            return false;
        }
    }

    /**
     * 按标签比例缩放图片
     */
    private Bitmap scaleBm(LabelView labelView, Bitmap bitMap) {
        float proportion = labelView.getProportion();
        int bmWidth = bitMap.getWidth();
        int bmHeight = bitMap.getHeight();
        // Each side is divided by the view's proportion and truncated to whole pixels before the
        // ratio is formed; for example, 801 by 400 with proportion 2.0 gives scales of 400/801 and
        // 200/400.
        float widthScale = (float) ((int) (bitMap.getWidth() / proportion)) / bmWidth;
        float heightScale = (float) ((int) (bitMap.getHeight() / proportion)) / bmHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        bitMap = Bitmap.createBitmap(bitMap, 0, 0, bmWidth, bmHeight, matrix, true);
        return bitMap;
    }

    /**
     * //打印pdf
     *
     * @param bm
     * @param data
     * @param number
     */
    public void printPDF(Bitmap bm, String data, int number) {
        if (!ismConnectStutus()) {
            LogUtils.i("printPDF: ");
            ToastUtil.showShortToast("The Printer No Connect");
            return;
        }
        LogUtils.i("printPDF: " + bm.getWidth());
        // number is taken as the label width: it becomes mLabelWidthMm and, times 8, the target
        // bitmap width.
        mLabelWidthMm = number;
        int bLimitMaxWidth = number * 8;
        // Wider bitmaps are resized down to the target width and narrower ones are scaled up
        // evenly. For example, number 72 gives a target of 576, and a bitmap 288 wide is scaled by
        // 2.0.
        if (bm.getWidth() > bLimitMaxWidth) {
            bm = BitmapConvertUtil.resizeBitmap(bm, bLimitMaxWidth);
        } else if (bm.getWidth() < bLimitMaxWidth) {
            float s = (float) bLimitMaxWidth / bm.getWidth();
            LogUtils.i("printPDF: " + s);
            bm = BitmapConvertUtil.scale(bm, s, s);
        }


        int labelWidthDivide = bm.getWidth();
        int labelHeightDivide = bm.getHeight();

        // data is parsed as the copy count. A non-numeric string throws NumberFormatException out
        // of this method, because only SdkException is caught.
        int concentration = Integer.parseInt(data);
        curInstruct = SharedPreferencesManager.getFastPrintfType(context);

        try {
            if (curInstruct == 0) {
                // Adding 7 before dividing by 8 rounds up; for example, a 576 by 241 bitmap gives
                // 72 by 31.
                labelWidthDivide = bm.getWidth() + 7;
                labelHeightDivide = (bm.getHeight() + 7);
                tscPrint(labelWidthDivide / 8, labelHeightDivide / 8, bm, concentration);
            } else if (curInstruct == 1) {
                labelWidthDivide = bm.getWidth() + 7;
                labelHeightDivide = (bm.getHeight() + 7);
                cpclPrint(labelWidthDivide / 8, labelHeightDivide / 8, bm, concentration);
            } else if (curInstruct == 2) {
                labelWidthDivide = bm.getWidth() + 7;
                labelHeightDivide = (bm.getHeight() + 7);
                printfBitmap(labelWidthDivide / 8, labelHeightDivide / 8, bm, concentration);
            } else if (curInstruct == 3) {
                labelWidthDivide = bm.getWidth() + 7;
                labelHeightDivide = (bm.getHeight() + 7);
                zplPrint(labelWidthDivide / 8, labelHeightDivide / 8, bm, concentration);
            }
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    private List<FontBean> listLocalFonts;

    //获取本地字体
    public List<FontBean> getLocalFonts() {
        // Built once from the font array resource and cached; each font's id is its index in that
        // array.
        if (listLocalFonts == null) {
            listLocalFonts = new ArrayList<>();
            String[] fontStr = context.getResources().getStringArray(R.array.font_fontStr);
            FontBean fontBean;
            for (int i = 0; i < fontStr.length; i++) {
                fontBean = new FontBean();
                fontBean.setId(i);
                fontBean.setName(fontStr[i]);
                listLocalFonts.add(fontBean);
            }
        }
        return listLocalFonts;
    }

    /**
     * 获取字体类型
     *
     * @param name
     * @return
     */
    public Typeface getTypeface(String name) {
        // Loads assets/fonts/<name>-Regular.ttf; Typeface.createFromAsset throws if that asset
        // does not exist.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + "-Regular.ttf");
    }

    /**
     * writeSubcontractMsg checks this between chunks. Nothing here resets it, so a caller must
     * clear it before the next chunked write.
     */
    private boolean isPrintCancel = false;
    private boolean printingStatus = false;//打印标志

    public void setPrintingStatus(boolean printingStatus) {
        this.printingStatus = printingStatus;
    }

    public boolean getPrintingStatus() {
        LogUtils.d("LabelDev printing " + printingStatus);
        return printingStatus;
    }

    public void setPrintCancel(boolean printCancel) {
        isPrintCancel = printCancel;
    }


    public void writeMsg(byte[] writeMsg) {
        // Writes are dropped without notice when there is no printer, no interface or no
        // connection.
        if (mPrinter != null && mPrinter.getPrinterInterface() != null) {
            if (ismConnectStutus())
                mPrinter.writeMsg(writeMsg);
        }
    }

    public void writeSubcontractMsg(byte[] writeMsg, int k) {
        if (mPrinter != null && mPrinter.getPrinterInterface() != null) {
            if (ismConnectStutus()) {
                int len = writeMsg.length;
                // Splits the data into chunks of 1024*k bytes; for example, 5000 bytes with k of 2
                // gives 2 full chunks of 2048 and a remainder of 904. k must be positive, because
                // 0 throws ArithmeticException.
                int times = len / (1024 * k);//共发送length/1024/k次
                int yu = len % (1024 * k);
                byte[] newSentByte;
                LogUtils.d("writeMsg loop : " + times);
                for (int i = 0; i < times; i++) {
                    // Cancellation is checked only before each full chunk, not before the
                    // remainder.
                    if (isPrintCancel) {
                        LogUtils.d("writeMsg cancel " + i);
                        return;
                    }
                    newSentByte = new byte[1024 * k];
                    for (int j = 0; j < 1024 * k; j++) {
                        newSentByte[j] = writeMsg[i * 1024 * k + j];
                    }

                    writeMsg(newSentByte);
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The remainder is written even when it is zero bytes.
                newSentByte = new byte[yu];
                for (int i = 0; i < yu; i++) {

                    newSentByte[i] = writeMsg[times * 1024 * k + i];

                }
                writeMsg(newSentByte);
            }
        }
    }

    /**
     * Starts true and changes only through setJobFinish.
     */
    private boolean isJobFinish = true;

    public boolean isJobFinish() {
        return isJobFinish;
    }

    public void setJobFinish(boolean jobFinish) {
        isJobFinish = jobFinish;
    }

    /**
     * 连接打印机
     */
    public void connectPrinter() {
        if (ismConnectStutus()) {
            LogUtils.d("printer is connected return");
            return;
        }
        // Type 0 is Bluetooth, 1 USB and 2 Wi-Fi, each rebuilt from settings saved under its own
        // keys.
        int type = MyTool.getPrinterConType(context);
        String ip = "";
        String port = "";
        switch (type) {
            case 0:
                String btAdd = MyTool.getSPString(context, Constent.SP_BT_ADD, "");
                LogUtils.d("", "CON_BLUETOOTH###" + btAdd);
                // An empty saved address skips the connect.
                if (!btAdd.equals("")) {
                    //连接蓝牙
                    BluetoothDevice device = MyTool.getBlueToothDevices(btAdd);
                    connectPrinterByBT(device);
                }
                break;
            case 1:
                int productId = MyTool.getSPInt(context, Constent.SP_USB_PRODUCTID, -1);
                int vendorId = MyTool.getSPInt(context, Constent.SP_USB_VENDORID, -1);
                // -1 marks an id that was never saved, and both ids are needed to find the device.
                if (productId != -1 && vendorId != -1) {
                    UsbDevice device = MyTool.getUSBDevices(context, productId, vendorId);
                    if (device != null) {
                        // The permission result is broadcast with the package name as its action;
                        // recent Android versions require an explicit mutability flag such as
                        // FLAG_IMMUTABLE.
                        Intent usbIntent = new Intent(context.getApplicationInfo().packageName);
                        PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(context, 0, usbIntent, PendingIntent.FLAG_IMMUTABLE);
                        UsbConfigBean usbConfigBean = new UsbConfigBean(context, device, usbPermissionIntent);
                        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                        connectDevByUsb(usbConfigBean, usbManager);
                    }
                }

                break;
            case 2:
                ip = MyTool.getSPString(context, Constent.SP_WIFI_IP, "192.168.0.0");
                port = MyTool.getSPString(context, Constent.SP_WIFI_PORT, "9100");
                LogUtils.d("ip " + ip + "  port " + port);
                // A non-numeric saved port throws NumberFormatException.
                WiFiConfigBean wiFiConfigBean = new WiFiConfigBean(ip, Integer.parseInt(port));
                // Unlike connectDevByWifi, this calls connectWifi directly, so no disconnect, no
                // connection type 19 and no spIp update happen first.
                connectWifi(wiFiConfigBean);
                break;
        }
    }

    /**
     * 检测USB权限
     *
     * @param usbDevice USB设备信息
     * @return 返回检测结果
     */
    public boolean checkUSBPermission(UsbDevice usbDevice) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager.hasPermission(usbDevice)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Listeners are held in bluetoothChangListerList through the add and remove methods; the
     * device and state arrive as strings.
     */
    public interface BluetoothChangLister {
        void chang(String device, String state);
    }

    /**
     * Held through setConnectSuccess.
     */
    public interface ConnectSuccess {
        void success();
    }

    /**
     * 按图片宽度取打印限制宽度
     *
     * @param dataWidth 图片宽度（dot）
     * @return 限制宽度（dot）
     */
    private int setLimitWidth(int dataWidth) {
        // Snaps the width to fixed steps: above 856 gives 816, above 784 gives 800, above 568
        // gives 576, above 376 gives 384, and anything else is unchanged. For example, 820 becomes
        // 800 and 300 stays 300.
        if (dataWidth > 856) {
            dataWidth = 816;
        } else if (dataWidth > 784) {
            dataWidth = 800;
        } else if (dataWidth > 568) {
            dataWidth = 576;
        } else if (dataWidth > 376) {
            dataWidth = 384;
        }
        return dataWidth;
    }

    public class BtReceiver extends BroadcastReceiver {

        /**
         * Registers itself in the constructor, so each new instance is active at once;
         * printerObserverCallback unregisters it on states 0 and 2.
         */
        public BtReceiver(Context cxt) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            cxt.registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            LogUtils.i("===" + action);
            switch (action) {
                // An ACL disconnect from any device calls disConnect.
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    disConnect();
                    break;
            }

        }
    }

    /**
     * Created on a Bluetooth state-1 callback and set to null after it is unregistered.
     */
    private BtReceiver mBtReceiver;
}
