/*
 * Drives a serial-port printer connection on its own thread. run opens the port from the config's
 * file and baud rate, notifies observers, then loops reading bytes until the active flag drops.
 * Each chunk read is handed to every registered observer and parsed for a printer status, which is
 * posted to the listener on the main looper. Writes are sent with three leading zero bytes and
 * then in 1024-byte pieces, either on the caller's thread or on a new one. close releases the port
 * and streams and reports a disconnect, which clears the flag and ends the read loop.
 */
package com.rt.printerlibrary.driver.serialport;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import android_serialport_api01.SerialPort;

import com.rt.printerlibrary.bean.PrinterStatusBean;
import com.rt.printerlibrary.bean.SerialPortConfigBean;
import com.rt.printerlibrary.connect.SerialPortInterface;
import com.rt.printerlibrary.driver.BaseDriver;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.observer.PrinterObserver;
import com.rt.printerlibrary.observer.PrinterObserverManager;
import com.rt.printerlibrary.utils.FuncUtils;
import com.rt.printerlibrary.utils.PrintStatusCmd;
import com.rt.printerlibrary.utils.PrinterStatusPareseUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ComDriver extends BaseDriver {

    private static final String TAG = "ComDriver";

    private SerialPort mSerialPort;

    private InputStream mInputStream;

    private OutputStream mOutputStream;

    /**
     * Set by the notify methods and read by the read loop; volatile so a close on another thread
     * stops the loop.
     */
    private volatile boolean isActive = false;

    private final SerialPortInterface printerInterface;

    private final SerialPortConfigBean serialPortConfigBean;


    public ComDriver(SerialPortInterface printerInterface, SerialPortConfigBean serialPortConfigBean) {
        this.printerInterface = printerInterface;
        this.serialPortConfigBean = serialPortConfigBean;
    }

    @Override
    public ConnectStateEnum getConnectState(){
        return isActive ? ConnectStateEnum.Connected : ConnectStateEnum.NoConnect;
    }

    /**
     * If connect fails, close runs notifyDisConnect, so isActive is false and the read loop exits
     * at once.
     */
    @Override
    public void run(){
        super.run();
        connect(serialPortConfigBean);

        readMsgAlways();
    }

    private void readMsgAlways(){

        byte[] buffer = new byte[256];
        while (isActive){
            // 检查是否有到达的数据。
            try {
                // A local copy keeps a concurrent close, which nulls the field, from causing a
                // null dereference between the check and the read.
                InputStream in = mInputStream;
                if (null == in) break;
                int size = in.read(buffer);
                if (size != -1)
                {
                    // Builds btRev from the first size bytes of the reused buffer, so observers
                    // get their own array.
                    byte[] btRev = FuncUtils.HexToByteArr(FuncUtils.ByteArrToHex(buffer,0,size));
                    //对外输出数据
                    for (PrinterObserver po : PrinterObserverManager.getInstance().getObservers()) {
                        // The shared interface gets the config again before each observer
                        // callback.
                        if (printerInterface != null)
                            printerInterface.setConfigObject(serialPortConfigBean);
                        po.printerReadMsgCallback(printerInterface, btRev);
                    }

                    //对打印机状态进行回调
                    DoPrinterStatusCallback(btRev);
                }
                // Pauses 50 ms between reads; an IO error or interrupt closes the port, which
                // clears isActive and ends the loop.
                Thread.sleep(50);
            } catch (IOException e) {
                e.printStackTrace();
                close();
            } catch (InterruptedException e) {
                e.printStackTrace();
                close();
            }
        }
    }

    /**
     * Returns null when there is no stream, or when reading throws, in which case the port is also
     * closed.
     */
    public byte[] readMsg(){
        try{
            if (null != mInputStream){
                byte[] btRecev = input2byte(mInputStream);
                Log.e("rrr", "e-rev data:"+FuncUtils.ByteArrToHex(btRecev));
                return btRecev;
            }

        }catch (Exception e){
            e.printStackTrace();
            close();
        }
        return null;
    }


    private void connect(SerialPortConfigBean mConfigBean){

        File file = mConfigBean.getFile();
        int baudrateInt = mConfigBean.getBaudrate();

        try {
            // 串口类初始化
            mSerialPort = new SerialPort(file, baudrateInt, 0);
            // 获取输入输出流
            mInputStream = mSerialPort.getInputStream();
            mOutputStream = mSerialPort.getOutputStream();

            // Observers are told of the connection only after both streams were obtained.
            notifyConnect();

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
    }

    /**
     * Synchronized so that writes from several writeASync threads, or a close, cannot interleave
     * with a write in progress. A null stream silently drops the data.
     */
    public synchronized void write(byte[] btMsg){
        if (null != mOutputStream){
            try {
                //先发送3个空字节，再按1024字节分块发送数据
                byte[] firstBuffer = {0x00, 0x00, 0x00};
                mOutputStream.write(firstBuffer);
                // Waits 10 ms after the three-byte prefix before the payload.
                Thread.sleep(10);

                int length = btMsg.length;
                // Example: 2500 bytes gives b = 2 and odd = 452, so two 1024-byte writes then one
                // of 452; a multiple of 1024 ends with a zero-length write.
                int b = length / 1024;
                int odd = length % 1024;

                byte[] msg = null;
                for (int i = 0; i < b; i++)
                {
                    msg = new byte[1024];
                    System.arraycopy(btMsg, i * 1024, msg, 0, 1024);
                    mOutputStream.write(msg);
                }
                msg = new byte[odd];
                System.arraycopy(btMsg, b * 1024, msg, 0, odd);
                mOutputStream.write(msg);

            }  catch (IOException e) {
                e.printStackTrace();
                close();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call starts a new thread, so the order of separate calls reaching the port is not
     * fixed.
     */
    public void writeASync(byte[] btMsg){
        new Thread(new Runnable() {
            @Override
            public void run() {
                ComDriver.this.write(btMsg);
            }
        }).start();
    }

    public synchronized void close(){

        // Each resource is nulled after closing, so repeated calls skip it, but every call
        // notifies observers of a disconnect again.
        if (null != mSerialPort){
            mSerialPort.close();
            mSerialPort = null;
        }
        try {
            if (mInputStream!=null){
                mInputStream.close();
                mInputStream = null;
            }
            if (mOutputStream!=null){
                mOutputStream.close();
                mOutputStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        notifyDisConnect();
    }

    /**
     * 通知连接成功
     */
    private void notifyConnect(){
        for (PrinterObserver po : PrinterObserverManager.getInstance().getObservers()) {
            if (printerInterface != null)
                printerInterface.setConfigObject(serialPortConfigBean);
            po.printerObserverCallback(printerInterface, 1);
        }

        // isActive becomes true only after all observers have been told of the connection.
        isActive = true;
    }

    /**
     * 通知连接断开
     */
    private void notifyDisConnect(){
        for (PrinterObserver po : PrinterObserverManager.getInstance().getObservers()) {
            if (printerInterface != null)
                printerInterface.setConfigObject(serialPortConfigBean);
            po.printerObserverCallback(printerInterface, 0);
        }

        isActive = false;
    }

    //对打印机状态进行回调
    private void DoPrinterStatusCallback(byte[] btRevBuffer){
        if (printListener != null)
        {
            final PrinterStatusBean statusBean = PrinterStatusPareseUtils.parsePrinterStatusResult(btRevBuffer);
            // Replies that parse to the unknown command produce no status callback.
            if (statusBean.printStatusCmd == PrintStatusCmd.cmd_UnKnow) return;
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    printListener.onPrinterStatus(statusBean);
                }
            };
            // Posting to the main looper makes onPrinterStatus run on the UI thread, not the
            // reader thread.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(run);
        }
    }

}
