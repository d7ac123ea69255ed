/*
 * A thread that pushes a new network setup to printers on the local network over UDP. Call setData
 * before start(), because upDataIp reads the arrays it stores. run opens one socket and has
 * upDataIp build a "MP4200SAVE" packet. That packet holds the MAC, IP, mask, gateway, port and
 * DHCP flag, and sendData broadcasts it. receData then waits for a single reply, and the finally
 * block always closes the socket.
 */
package com.rt.printerlibrary.ipscan;

import android.util.Log;

import com.rt.printerlibrary.utils.FuncUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 更新局域网打印机的IP配置
 */
public class IpUpdata extends Thread {
    private final static String TAG = "IpUpdataRongta";

    /**
     * Created fresh in each run and shared by the send and receive steps, so both must happen
     * inside run before the finally block closes it.
     */
    private DatagramSocket hostSocket;
    //设备发现的命令
    private final static String DEVICE_FIND_CMD = "MP4200FIND";
    //设备发现的返回的过滤头
    private final static String DEVICE_FIND_MSG_HEADER = "MP4200FOUND";
    //最多的设备返回响应次数
    private final static int RESPONSE_DEVICE_MAX = 200;
    //设备响应的目的端口
    private final static int DEVICE_FIND_PORT = 1460;
    //接受超时
    private final static int RECEIVE_TIME_OUT = 2000;

    // 广播地址
    private static final String BROADCAST_IP = "255.255.255.255";


    @Override
    public void run() {
        try {
            Log.i(TAG, "run: ");
            hostSocket = new DatagramSocket();
            // Bounds the wait in receData to 2000 ms; without it, a printer that never answers
            // would block this thread forever.
            hostSocket.setSoTimeout(RECEIVE_TIME_OUT);
            //发送数据
            upDataIp();
            //接收数据
            receData();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (hostSocket != null) {
                hostSocket.close();
            }
        }
    }

    /**
     * 接收打印机返回数据
     *
     * @throws IOException
     */
    private void receData() throws IOException {

        byte[] rData = new byte[1024];
        DatagramPacket datagramPacketRece = new DatagramPacket(rData, rData.length);
        // Reads only the first datagram and logs its length without parsing it. A timeout throws
        // SocketTimeoutException, which run catches as an IOException.
        hostSocket.receive(datagramPacketRece);
        Log.i(TAG, "receData: " + datagramPacketRece.getLength());

    }

    private String[] macArray;
    private String[] sArrayIp;
    private String[] sArrayMark;
    private String[] sArrayGate;
    private int port;
    private String sDHCPCheck;


    /**
     * 发送数据
     *
     */
    private void upDataIp() {

        // Layout for 4-part IP, mask and gateway arrays: header at bytes 0-9, MAC at 10-15, 15 at
        // byte 16, 0 at byte 17, IP at 18-21, mask at 22-25, gateway at 26-29, port at 30-31 and
        // DHCP at 32.
        byte[] sendData = new byte[256];
        String sSendDataHead = "MP4200SAVE";
        byte[] sSendDataHeadTo = sSendDataHead.getBytes();
        System.arraycopy(sSendDataHeadTo, 0, sendData, 0, sSendDataHeadTo.length);
        int size = sSendDataHeadTo.length;

        sendData[size] = byteParse(macArray[0]);
        sendData[size + 1] = byteParse(macArray[1]);
        sendData[size + 2] = byteParse(macArray[2]);
        sendData[size + 3] = byteParse(macArray[3]);
        sendData[size + 4] = byteParse(macArray[4]);
        sendData[size + 5] = byteParse(macArray[5]);
        sendData[size + 6] = 15;

        //发送到设备的ip端口是0x0000;
        sendData[size + 7] = (byte) 0x00;
        // Moves the write offset past the zero byte, so the first IP part lands at index 18
        // instead of overwriting index 17.
        size++;
        for (String item :
                sArrayIp) {
            Log.d("rongta",""+item);
            sendData[size + 7] = (byte) Integer.parseInt(item);
            size++;
        }
        for (String item :
                sArrayMark) {
            sendData[size + 7] = (byte) Integer.parseInt(item);

            size++;
        }
        for (String item :
                sArrayGate) {
            sendData[size + 7] = (byte) Integer.parseInt(item);
            size++;
        }
        //端口分割
        sendData[size + 7] = (byte) ((port >> 8) & 0xFF);
        // With port 1460, the high and low bytes are 0x05 and 0xB4.
        sendData[size + 8] = (byte) (port & 0xFF);
        sendData[size + 9] = (byte) Integer.parseInt(sDHCPCheck);
        // After three 4-part arrays, size is 23, so 33 bytes are sent and the rest of the 256-byte
        // buffer is dropped.
        sendData(sendData, size + 7 + 3);
    }

    private void sendData(byte[] data, int length) {
        try {
            // Errors are only printed here, so run still goes on to wait for a reply after a
            // failed send.
            Log.i(TAG, "sendData: " + FuncUtils.ByteArrToHex(data));
            InetAddress broadcastAdd = InetAddress.getByName(BROADCAST_IP);
            DatagramPacket sendPacket = new DatagramPacket(data, length, broadcastAdd, DEVICE_FIND_PORT);
            hostSocket.setBroadcast(true);
            hostSocket.send(sendPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one MAC part as hex; "A4" gives 164, which is kept as the byte 0xA4.
     */
    private byte byteParse(String string) {
        return (byte) Integer.parseInt(string, 16);
    }


    /**
     * Stores the arrays by reference and always sets the port to 1460, whatever the caller passes.
     */
    public void setData(String macArray[], String[] sArrayIp, String[] sArrayMark, String[] sArrayGate, String DHCPcheck) {
        this.macArray = macArray;
        this.sArrayIp = sArrayIp;
        this.sArrayMark = sArrayMark;
        this.sArrayGate = sArrayGate;
        this.port = DEVICE_FIND_PORT;
        this.sDHCPCheck = DHCPcheck;

    }


}
