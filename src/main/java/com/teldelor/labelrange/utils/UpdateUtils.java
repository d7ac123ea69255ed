/*
 * Sends a file's bytes to an RTPrinter as one framed upload and then disconnects, reporting
 * progress through an optional OnUpdateListener. sendFileToPrinter adds a 6-byte header and splits
 * the frame into 2048-byte chunks. Each chunk goes through sendMsg, which writes it
 * asynchronously, logs it in hex and calls notifyUpdate. The pauses between writes block the
 * calling thread for the whole upload.
 */
package com.teldelor.labelrange.utils;

import android.util.Log;

import com.rt.printerlibrary.printer.RTPrinter;
import com.rt.printerlibrary.utils.FuncUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UpdateUtils {
    private RTPrinter rtPrinter = null;
    private int startAddress = 0;
    private OnUpdateListener onUpdateListener;

    public UpdateUtils(RTPrinter rtPrinter) {
        this.rtPrinter = rtPrinter;
    }

    public UpdateUtils(RTPrinter rtPrinter, OnUpdateListener onUpdateListener) {
        this.rtPrinter = rtPrinter;
        this.onUpdateListener = onUpdateListener;
    }

    public void sendFileToPrinter(byte[] btFiles) throws InterruptedException {
        int nCount = 0;
        // len counts the whole frame, the file plus 6 header bytes, and is the total reported to
        // the listener.
        int len = btFiles.length + 6;
        byte[] btStart = new byte[len];

        // header: 0x1F 0x75 followed by the big-endian file length
        btStart[0] = 0x1F;
        btStart[1] = 0x75;
        // Most significant byte first: a 5000-byte file gives 00 00 13 88.
        btStart[2] = (byte) ((btFiles.length >> 24) & 0xFF);
        btStart[3] = (byte) ((btFiles.length >> 16) & 0xFF);
        btStart[4] = (byte) ((btFiles.length >> 8) & 0xFF);
        btStart[5] = (byte) ((btFiles.length >> 0) & 0xFF);
        for (int i = 0; i < btFiles.length; i++) {
            btStart[i + 6] = btFiles[i];
        }

        btFiles = btStart;

        int ZPLoadSize = 2048;
        // For a 5000-byte file, len is 5006, which gives two full chunks (count 2) and a 910-byte
        // tail (more 910).
        int count = len / ZPLoadSize;
        int more = len % ZPLoadSize;

        for (int i = 0; i < count; i++) {
            byte[] bt2k = new byte[ZPLoadSize];
            for (int j = 0; j < ZPLoadSize; j++) {
                bt2k[j] = btFiles[j + i * ZPLoadSize];
            }

            // Progress for a full chunk reports the offset before that chunk: 0, then 2048, in the
            // 5006 example.
            sendMsg(rtPrinter, bt2k, nCount, len);
            nCount += ZPLoadSize;

            // An interrupt during a sleep throws InterruptedException out of the method, which
            // stops the upload before the disconnect.
            Thread.sleep(30);
        }

        byte[] btmore = new byte[more];
        for (int i = 0; i < more; i++) {
            btmore[i] = btFiles[count * ZPLoadSize + i];
        }

        // The last report adds the tail first, so it reaches the total: 4096 + 910 = 5006 of 5006.
        nCount += more;

        // When len is an exact multiple of 2048, more is 0 and an empty array is still sent.
        sendMsg(rtPrinter, btmore, nCount, len);

        Thread.sleep(100);

        // The printer is disconnected at the end of every completed upload.
        rtPrinter.disConnect();
    }

    private byte[] InputStream2ByteArray(String filePath) throws IOException {
        // Reads the whole file into memory, 4096 bytes per read.
        InputStream in = new FileInputStream(filePath);
        byte[] data = toByteArray(in);
        in.close();
        return data;
    }

    private byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    private synchronized void notifyUpdate(int nProgress, int nTotal) {
        if (onUpdateListener == null) return;
        onUpdateListener.onUpdate(nProgress, nTotal);
    }

    private byte[] listToArray(ArrayList<Byte> list) {
        byte[] datas = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            datas[i] = list.get(i);
        }

        return datas;
    }

    private void sendMsg(RTPrinter rtPrinter, byte[] datas, int sendCount, int totalCount) {
        // A null printer skips both the write and the progress report.
        if (rtPrinter != null) {
            rtPrinter.writeMsgAsync(datas);

            Log.d("rtprinter", "sendMsg: " + FuncUtils.ByteArrToHex(datas));

            notifyUpdate(sendCount, totalCount);
        }
    }

    private byte[] int2byte(int res) {
        byte[] targets = new byte[4];

        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        // Least significant byte first, the reverse of the header order above: 0x01020304 gives 04
        // 03 02 01.
        targets[3] = (byte) (res >>> 24);// 最高位,无符号右移。
        return targets;
    }

    public interface OnUpdateListener {
        void onUpdate(int starAddress, int allLength);
    }
}
