/*
 * Sends a byte image to an RTPrinter as one framed transfer. sendFileToPrinter puts a 6-byte
 * header in front of the data, cuts the buffer into 2048-byte chunks and writes each one through
 * sendMsg. Progress goes to the optional OnUpdateListener, and the method disconnects at the end.
 * sendMsg and notifyUpdate share the listener field, which the constructor or setOnUpdateListener
 * may set at any time.
 */
package com.rt.rtelabel.utils;

import android.util.Log;

import com.rt.printerlibrary.printer.RTPrinter;
import com.rt.printerlibrary.utils.FuncUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UpdateUtils {
    private RTPrinter rtPrinter;
    private OnUpdateListener onUpdateListener;
    private int startAddress = 0;

    public UpdateUtils(RTPrinter rtPrinter) {
        this.rtPrinter = rtPrinter;
    }

    public UpdateUtils(RTPrinter rtPrinter, OnUpdateListener onUpdateListener) {
        this.rtPrinter = rtPrinter;
        this.onUpdateListener = onUpdateListener;
    }

    public void sendFileToPrinter(byte[] btFiles) throws InterruptedException {
        int fileLen = btFiles.length;
        byte[] sendBuff = new byte[fileLen + 6];
        //start_update命令
        sendBuff[0] = 0x1F;
        sendBuff[1] = 0x75;
        // The length goes in big-endian after the two command bytes, so 5000 bytes becomes 0x00
        // 0x00 0x13 0x88.
        sendBuff[2] = (byte) ((fileLen >> 24) & 0xFF);
        sendBuff[3] = (byte) ((fileLen >> 16) & 0xFF);
        sendBuff[4] = (byte) ((fileLen >> 8) & 0xFF);
        sendBuff[5] = (byte) (fileLen & 0xFF);

        for(int i = 0 ; i < fileLen ; i++ ){
            sendBuff[i + 6] = btFiles[i];
        }

        int oneTime = 2048;
        // For example, a 5000-byte file makes a 5006-byte buffer, so count is 2 and tail is 910.
        int count = sendBuff.length / oneTime;

        int tail = sendBuff.length % oneTime;



        if (count > 0) {
            for (int i = 0; i < count; i++) {
                byte[] sendData = new byte[oneTime];
                for (int j = 0; j < oneTime; j++) {
                    sendData[j] = sendBuff[(i * oneTime + j)];
                }
                // Progress is the chunk's start offset, so the chunks report 0, 2048 and so on
                // against the total buffer length.
                sendMsg(rtPrinter, sendData, i * oneTime, sendBuff.length);
                // Pauses 30 ms after each asynchronous write, which spaces the chunks apart.
                Thread.sleep(30) ;
            }

            byte[] sendData = new byte[tail];
            for (int j = 0; j < tail; j++) {
                sendData[j] = sendBuff[(count * oneTime + j)];
            }
            // The final write reports the full length, for example 2*2048+910 = 5006, so listeners
            // see completion.
            sendMsg(rtPrinter, sendData, count * oneTime + tail, sendBuff.length);
            Thread.sleep(100) ;
        } else {
            // A buffer under 2048 bytes goes out in one write, reported as complete.
            sendMsg(rtPrinter, sendBuff, sendBuff.length, sendBuff.length);
            Thread.sleep(100) ;
        }
        // The connection is closed after every transfer, so the printer must be reconnected before
        // it is used again.
        rtPrinter.disConnect();
    }

    private byte[] InputStream2ByteArray(String filePath) throws IOException {

        InputStream in = new FileInputStream(filePath);
        byte[] data = toByteArray(in);
        in.close();

        return data;
    }

    /**
     * Reads 4 KiB blocks until read returns -1 and leaves the stream open for the caller to close.
     */
    private byte[] toByteArray(InputStream in) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static interface OnUpdateListener {
        void onUpdate(int curProgress, int max);
    }

    private synchronized void notifyUpdate(int curProgress, int max) {
        if (onUpdateListener == null) {
            return;
        }
        onUpdateListener.onUpdate(curProgress, max);
    }

    private byte[] listToArray(ArrayList<Byte> list) {
        byte[] b = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            b[i] = list.get(i).byteValue();
        }
        return b;
    }

    private void sendMsg(RTPrinter rtPrinter, byte[] bt, int curProgress, int cmdSumLen) {

        // With a null printer, nothing is written and no progress is reported.
        if (rtPrinter != null) {
            rtPrinter.writeMsgAsync(bt);
            Log.d("rtprinter", "sendMsg: " + FuncUtils.ByteArrToHex(bt));
            notifyUpdate(curProgress, cmdSumLen);
        }
    }

    private byte[] int2byte(int res) {
        byte[] targets = new byte[4];

        // Unlike the header above, this gives little-endian order, so 5000 becomes 0x88 0x13 0x00
        // 0x00.
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) (res >>> 24);// 最高位,无符号右移。
        return targets;
    }

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
}
