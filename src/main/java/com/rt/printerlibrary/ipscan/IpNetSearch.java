/*
 * Finds printers on the local network by broadcasting a UDP probe and parsing the replies.
 * startScan resets the stop flag and passes this Runnable to ThreadUtils. run then sends the probe
 * searchTimes rounds; each round reads up to 200 replies until a 2-second receive timeout.
 * addDevices filters each reply by header, excluded IP and already-seen IP before building a
 * DeviceBean. Subclass callbacks fire in this order: onSearchStart, onFondDevice once per new
 * device, then either onSearchFinish with the collected list or onSearchError on an I/O failure.
 */
package com.rt.printerlibrary.ipscan;

import android.util.Log;

import com.rt.printerlibrary.utils.FuncUtils;
import com.rt.printerlibrary.utils.ThreadUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 局域网打印机搜索
 *
 */
public abstract class IpNetSearch implements Runnable {
    private final static String TAG = "IpNetrongtaPrint";

    /**
     * Created anew by each run and closed in its finally block.
     */
    private DatagramSocket hostSocket;
    //设备发现的命令
    private final static String DEVICE_FIND_CMD = "LP620FIND";
    //设备发现的返回的过滤头
    private final static String DEVICE_FIND_MSG_HEADER = "LP620FOUN";
    //最多的设备返回响应次数
    private final static int RESPONSE_DEVICE_MAX = 200;
    //设备响应的目的端口
    private final static int DEVICE_FIND_PORT = Integer.getInteger("rtelabel.discovery.port", 1460);
    //接受超时
    private final static int RECEIVE_TIME_OUT = 2000;

    // 广播地址
    private static final String BROADCAST_IP = System.getProperty("rtelabel.discovery.host", "255.255.255.255");

    /**
     * Number of probe rounds; 0 sends nothing and calls onSearchFinish straight away with whatever
     * mDeviceList already holds.
     */
    private int searchTimes = 3;

    /**
     * Read only at the start of each round, so a stop lands after the current round's receive loop
     * ends.
     */
    private boolean stopSearch;

    private List<String> excludeIp = new ArrayList<String>();

    /**
     * Equals the 9-character length of DEVICE_FIND_MSG_HEADER, the prefix that addDevices
     * compares.
     */
    private int msgHeaderLen = 9;

    /**
     * Kept across runs of the same instance; only stopScan clears it.
     */
    private List<DeviceBean> mDeviceList = new ArrayList<DeviceBean>();

    protected IpNetSearch() {}

    @Override
    public void run() {
        try {
            onSearchStart();
            hostSocket = new DatagramSocket();
            // A receive that waits 2000 ms with no reply throws SocketTimeoutException, which ends
            // that round's receive loop.
            hostSocket.setSoTimeout(RECEIVE_TIME_OUT);
            byte[] sendHoseBuf = new byte[1024];
            byte[] receiverHoseBuf = new byte[1024];
            InetAddress broadcastAdd = InetAddress.getByName(BROADCAST_IP);
            DatagramPacket sendPacket = new DatagramPacket(sendHoseBuf, sendHoseBuf.length, broadcastAdd, DEVICE_FIND_PORT);
            for(int i=0; i < searchTimes ; i++) {
                if(stopSearch){
                    // Leaves without calling onSearchFinish; the finally block still closes the
                    // socket.
                    return;
                }
                sendPacket.setData(DEVICE_FIND_CMD.getBytes());
                hostSocket.setBroadcast(true);
                hostSocket.send(sendPacket);
                // receive in loop
                DatagramPacket receiverPacket = new DatagramPacket(receiverHoseBuf, receiverHoseBuf.length);
                int j = RESPONSE_DEVICE_MAX;
                while (j-- > 0) {
                    try {
                        // setData resets the packet length to the full buffer, since each receive
                        // shrinks it to the last datagram's size.
                        receiverPacket.setData(receiverHoseBuf);
                        hostSocket.receive(receiverPacket);
                        addDevices(receiverPacket,receiverHoseBuf);
                    } catch (SocketTimeoutException localSocketTimeoutException) {
                        break;
                    }
                }
                Log.i(TAG, "IpScanner finished @" + i);
            }
            // Hands over the internal list itself, not a copy.
            onSearchFinish(mDeviceList);
        } catch (IOException e) {
            e.printStackTrace();
            onSearchError(e.getMessage());
        }finally {
            if (hostSocket != null) {
                hostSocket.close();
            }
        }
        Log.i(TAG,"IpScanner run 结束");
    }

    public  void  addExcludeIp(String ip) {
        if(!excludeIp.contains(ip)) {
            excludeIp.add(ip);
        }
    }

    /**
     * Reply layout after the 9-byte header: model-name length L, L name bytes, ipLen, one more
     * byte, 6 MAC bytes, then further bytes up to the DHCP flag. The check below tests the buffer
     * size, which is 1024 when called from run.
     */
    private void addDevices(DatagramPacket packet , byte[] receiverHoseBuf) {
        if(receiverHoseBuf.length < 1000) {
            return;
        }
        if (packet.getLength() > 0) {
            byte[] searchResData = new byte[msgHeaderLen];
            System.arraycopy(receiverHoseBuf, 0, searchResData, 0, msgHeaderLen);
            String retStr = new String(searchResData);
            if (!retStr.equals(DEVICE_FIND_MSG_HEADER)) {
                return;
            }
            String hostAddress = packet.getAddress().getHostAddress();
            if (excludeIp.contains(hostAddress)) {
                Log.e(TAG, " excludeIp： " + hostAddress);
                return;
            }
            // Drops a reply from an IP already in the list, so repeated rounds add each printer
            // once.
            if (mDeviceList.size() > 0) {
                for (DeviceBean deviceInfo : mDeviceList) {
                    if (deviceInfo.getDeviceIp().equals(hostAddress)) {
                        Log.d(TAG,"IP add before");
                        return;
                    }
                }
            }

            DeviceBean mDeviceBean = new DeviceBean();
            //解析打印机返回的数据
            int modeNameLen = receiverHoseBuf[msgHeaderLen] & 0xff;
            byte[] temp = new byte[modeNameLen];
            System.arraycopy(receiverHoseBuf, msgHeaderLen + 1, temp, 0, modeNameLen);
            mDeviceBean.setDeviceModel(FuncUtils.getByteArr2Str(temp));

            int ipLen = receiverHoseBuf[msgHeaderLen + 1 + modeNameLen] & 0xff;
            // Uses the datagram's source address; the IP bytes in the reply are skipped only by
            // their length.
            mDeviceBean.setDeviceIp(hostAddress);
            mDeviceBean.setDevicePort(9100);

            //DHCP 是否开启
            mDeviceBean.setDHCPEnable(receiverHoseBuf[msgHeaderLen + 1 + modeNameLen + ipLen + 17] != 0x00);

            byte[] macArray = new byte[6];
            System.arraycopy(receiverHoseBuf,msgHeaderLen + 1 + modeNameLen + ipLen + 1,macArray,0,6);
            StringBuilder macStrBuild = new StringBuilder();
            for(int i = 0; i < macArray.length; i++) {
                // Uppercase two-digit hex joined by dashes, e.g. 00-1A-2B-3C-4D-5E.
                macStrBuild.append(String.format("%02X",macArray[i]));
                if (i != macArray.length -1) {
                    macStrBuild.append("-");
                }
            }
            mDeviceBean.setMacAddress(macStrBuild.toString());
            // The callback fires before the device is added to mDeviceList.
            onFondDevice(mDeviceBean);
            Log.i(TAG,"++++++++++++++addToList" );
            mDeviceList.add(mDeviceBean);
        }
    }


    public abstract void onSearchStart(); //搜索开始

    public abstract void onFondDevice(DeviceBean deviceBean); //发现设备

    public abstract void onSearchFinish(List<DeviceBean> deviceBeanList); //搜索结束

    public abstract void onSearchError(String errorMsg); //搜索出错



    /**
     * Equality and hashCode use only deviceIp, so deviceIp must be set before an instance is
     * hashed.
     */
    public static class DeviceBean implements Serializable {
        String deviceModel;
        String MacAddress;
        String deviceIp;
        int devicePort;

        boolean DHCPEnable;
        @Override
        public int hashCode() {
            return deviceIp.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof DeviceBean) {
                return deviceIp.equals(((DeviceBean) o).getDeviceIp());
            }
            return super.equals(o);
        }


        public String getDeviceIp() {
            return deviceIp;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public int getDevicePort() {
            return devicePort;
        }

        public String getMacAddress() {
            return MacAddress;
        }

        public boolean isDHCPEnable() {
            return DHCPEnable;
        }

        public void setDHCPEnable(boolean DHCPEnable) {
            this.DHCPEnable = DHCPEnable;
        }

        public void setDeviceIp(String deviceIp) {
            this.deviceIp = deviceIp;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDevicePort(int devicePort) {
            this.devicePort = devicePort;
        }

        public void setMacAddress(String macAddress) {
            MacAddress = macAddress;
        }
    }


    public void setSearchTimes(int searchTimes) {
        this.searchTimes = searchTimes;
    }

    public void stopScan() {
        mDeviceList.clear();
        // A running scan sees the flag at its next round and returns without onSearchFinish.
        stopSearch = true;
    }

    public void startScan() {
        // mDeviceList is not cleared here, so devices found earlier stay in it and are skipped as
        // duplicates.
        stopSearch = false;
        ThreadUtils.INSTANCE.executorSingle(this);
    }
}
