/*
 * Base class that connects to one printer over classic Bluetooth, writes raw bytes or a status
 * query to it, and turns the printer's connection events and replies into calls on two abstract
 * methods that a subclass supplies. When it is built, it registers itself as the only observer in
 * the shared PrinterObserverManager. Connection state is a flag that only the connection callback
 * sets, and that flag gates sending and disconnecting. A field recording the kind of the last
 * request is written before each send and read when a reply arrives, to choose how the bytes are
 * decoded.
 */
package com.rt.printerlibrary.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.rt.printerlibrary.bean.BluetoothEdrConfigBean;
import com.rt.printerlibrary.bean.PrinterStatusBean;
import com.rt.printerlibrary.cmd.Cmd;
import com.rt.printerlibrary.cmd.CpclFactory;
import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.factory.connect.BluetoothFactory;
import com.rt.printerlibrary.factory.printer.PinPrinterFactory;
import com.rt.printerlibrary.observer.PrinterObserver;
import com.rt.printerlibrary.observer.PrinterObserverManager;
import com.rt.printerlibrary.printer.RTPrinter;
import com.rt.printerlibrary.utils.FuncUtils;
import com.rt.printerlibrary.utils.PrintStatusCmd;
import com.rt.printerlibrary.utils.PrinterStatusPareseUtils;
import com.rt.printerlibrary.utils.RtParseUtil;

/**
 * Subclasses implement only posStatusCallback and posMsgCallback; connecting, sending and decoding
 * all live here.
 */
public abstract class PosManager implements PrinterObserver {

    private final String TAG = "PosManager" + "ongtaPrint";

    private final boolean isDebug = false;
    private final Context mContext;
    //打印机连接对象
    private RTPrinter printerPos;
    //消息类型
    private int msgTpe = Constant.MSG_PRINT_NORMAL;
    //POS连接状态
    private boolean isPrinterConncect = false;

    public PosManager(Context context) {
        mContext = context;
        // Because registration happens in the constructor, callbacks can arrive as soon as the
        // object exists, before any connect call.
        addPosListener();
    }

    /**
     * 增加 POS 状态监听 observer
     */
    public void addPosListener() {
        // Clearing first leaves this manager as the only registered observer. Calling this again
        // never adds a duplicate, but any previously registered manager stops receiving events.
        cleanPosListener();
        PrinterObserverManager.getInstance().add(this);
    }

    /**
     * 清除所有 POS 状态监听
     */
    public void cleanPosListener() {
        // This empties the whole shared observer list, not just this manager's entry; write-data
        // listeners are left in place.
        PrinterObserverManager.getInstance().clear();
    }


    /**
     * 发送Msg 给打印机
     *
     * @param msg
     */
    public void sendMsgToPrinter(byte[] msg) {
        // Data written while disconnected is dropped silently, and no error or callback tells the
        // caller.
        if (!isPrinterConncect) {
            return;
        }
        if (printerPos != null && msg != null) {
            // Resetting the kind means a reply to this raw write produces no message callback,
            // unless the reply is a status frame.
            msgTpe = Constant.MSG_PRINT_NORMAL;
            printerPos.writeMsg(msg);
        }
    }

    /**
     * 断开打印机连接
     */
    public void disconnectPrinter() {
        // This only asks the printer to close; the flag itself turns false later, when the
        // callback reports status 0.
        if (!isPrinterConncect) {
            return;
        }
        if (printerPos != null) {
            printerPos.disConnect();
        }
    }

    public boolean isPrinterConncect() {
        return isPrinterConncect;
    }

    public void connectBTByMac(String address) throws Exception {
        // getRemoteDevice throws IllegalArgumentException for a malformed address, such as one
        // with lowercase letters or missing colons.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        connectBTByDevice(device);
    }

    public void connectBTByBluetoothEdrConfigBean(BluetoothEdrConfigBean configBean) throws Exception {
        final PrinterInterface printerInterface = new BluetoothFactory().create();
        // Each connect builds a fresh printer object and replaces printerPos, so later sends and
        // status queries go to the newest connection. The flag is not touched here.
        printerPos = new PinPrinterFactory().create();
        printerPos.setPrinterInterface(printerInterface);
        printerPos.connect(configBean);
    }


    /**
     * BT连接设备
     *
     * @param device
     */
    public void connectBTByDevice(BluetoothDevice device) throws Exception {
        final PrinterInterface printerInterface = new BluetoothFactory().create();
        printerPos = new PinPrinterFactory().create();
        printerPos.setPrinterInterface(printerInterface);
        // Wrapping the device in the same config bean makes this path equivalent to
        // connectBTByBluetoothEdrConfigBean.
        BluetoothEdrConfigBean bluetoothEdrConfigBean = new BluetoothEdrConfigBean(device);
        printerPos.connect(bluetoothEdrConfigBean);
    }


    /**
     * 注册的pos的链接状态回调
     *
     * @param connectStatus 1：已连接，0：已断开
     */
    @Override
    public void printerObserverCallback(PrinterInterface printerInterface, int connectStatus) {
        // Only 1 and 0 change the flag; any other status keeps the current value but is still
        // forwarded below.
        if (connectStatus == 1) {
            isPrinterConncect = true;
        } else if (connectStatus == 0) {
            isPrinterConncect = false;
        }
        // Subclass is notified after isPrinterConncect changes, so it can send from the callback.
        posStatusCallback(printerInterface, connectStatus);
    }

    /**
     * 注册的pos的返回消息回调
     *
     * @param readBuff
     */
    @Override
    public void printerReadMsgCallback(PrinterInterface printerInterface, byte[] readBuff) {
        // An empty reply is ignored.
        if (readBuff.length < 1) {
            return;
        }
        String msgShow = "";

        // A reply longer than three bytes that starts 31, 28, 29 is handled as a status frame,
        // whichever request is pending. A print-finish frame yields a status string; other frames
        // give nothing.
        if ((readBuff.length > 3) && readBuff[0] == 31 && readBuff[1] == 28 && readBuff[2] == 29) {
            PrinterStatusBean printerStatusBean = PrinterStatusPareseUtils.parsePrinterStatusResult(readBuff);
            if (printerStatusBean.printStatusCmd == PrintStatusCmd.cmd_PrintFinish) {
                msgShow = PrinterStatusPareseUtils.getPrinterStatusStr(printerStatusBean);
            }

            if (!TextUtils.isEmpty(msgShow)) {
                posMsgCallback(printerInterface, msgShow);
            }

            // Returning here keeps a status frame from also being decoded by the switch below.
            return;
        }

        // msgTpe holds the kind of the most recent request, so a reply that arrives after a newer
        // request was sent is decoded as the newer kind.
        switch (msgTpe) {
            case Constant.MSG_PRINT_NORMAL:
                // Replies to raw writes leave msgShow empty, so no callback is made.
                break;
            case Constant.MSG_PRINT_INFO:
                msgShow = FuncUtils.getByteArr2Str(readBuff);
                break;
            case Constant.MSG_PRINT_STATUS:
                PrinterStatusBean printerStatusBean = PrinterStatusPareseUtils.parsePrinterStatusResult(readBuff);
                // Unrecognised status replies are dropped instead of being reported.
                if (printerStatusBean.printStatusCmd != PrintStatusCmd.cmd_UnKnow) {
                    msgShow = PrinterStatusPareseUtils.getPrinterStatusStr(printerStatusBean);
                }
                break;
            case Constant.MSG_PRINT_BATTERY:
            case Constant.MSG_PRINT_TEMPERATURE:
                msgShow = (readBuff[0] & 0xff) + "";
                break;
            case Constant.MSG_PRINT_SETFEED:
                break;
            case Constant.MSG_PRINT_GETFEED:
                if ((readBuff[3] & 0xff) == 1) {
                    msgShow = "Feed On";
                } else {
                    msgShow = "Feed Off";
                }
                break;
            case Constant.MSG_PRINT_MILEAGE:
                msgShow = RtParseUtil.byteToInteger(RtParseUtil.subByte(readBuff,6,4))+"mm";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(msgShow)) {
            posMsgCallback(printerInterface, msgShow);
        }
    }


    /**
     * 查询打印机打印状态
     */
    public void getPrintStauts() {
        // Setting the kind before the write means the reply finds the status kind already in
        // place.
        msgTpe = Constant.MSG_PRINT_STATUS;
        final Cmd cmd = new CpclFactory().create();
        // Unlike sendMsgToPrinter, this checks only that a printer object exists, not the
        // connection flag.
        if (printerPos != null) {
            byte[] data = cmd.getPrintStausCmd(PrintStatusCmd.cmd_Normal);
            printerPos.writeMsgAsync(data);
        }
    }


    /**
     * Called on every connection event after the flag is updated; connectStatus is passed through
     * unchanged.
     */
    public abstract void posStatusCallback(PrinterInterface printerInterface, int connectStatus);

    /**
     * Receives the decoded text of a reply and is never called with an empty string.
     */
    public abstract void posMsgCallback(PrinterInterface printerInterface, String msg);

}
