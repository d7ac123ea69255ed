package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.bean.SerialPortConfigBean;
import com.rt.printerlibrary.driver.serialport.ComDriver;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.utils.PrintListener;

public class SerialPortInterface extends PrinterInterface{
    private ComDriver comDriver;

    @Override
    public void connect(Object configObj) throws Exception {
        if (!(configObj instanceof SerialPortConfigBean)) {
            throw new Exception("Method com.rt.printerlibrary.connect.BluetoothInterface.connect's param must be BluetoothEdrConfigBean");
        }
        SerialPortConfigBean serialPortConfigBean = (SerialPortConfigBean) configObj;
        // The driver is built on the first call. A later call replaces the existing driver
        // with a new one built from the config passed in that call.
        if (null == comDriver) {
            comDriver = new ComDriver(this, serialPortConfigBean);
        } else {
            // An existing driver is interrupted and replaced by a new one before start is called.
            comDriver.interrupt();
            comDriver = new ComDriver(this, serialPortConfigBean);
        }
        comDriver.start();
    }

    @Override
    public void disConnect() {
        // The driver reference is kept after close, so a later connect goes through the replace
        // branch.
        if (null!= comDriver){
            comDriver.close();
        }
    }

    @Override
    public ConnectStateEnum getConnectState() {
        if (null != comDriver){
            return comDriver.getConnectState();
        }
        // Before any connect, this reports NoConnect instead of returning null.
        return ConnectStateEnum.NoConnect;
    }

    @Override
    public void writeMsg(byte[] msg) {
        // Writes made before connect are dropped without any error.
        if (null != comDriver){
            comDriver.write(msg);
        }
    }

    @Override
    public void writeMsgAsync(byte[] msg) {
        if (null != comDriver){
            comDriver.writeASync(msg);
        }
    }

    @Override
    public byte[] readMsg() {
        if (null != comDriver){
           return comDriver.readMsg();
        }
        // Null here means no driver exists, not that the read was empty.
        return null;
    }

    @Override
    public boolean getIsPrinting() {
        return false;
    }

    @Override
    public void setPrintListener(PrintListener listener) {

    }

    @Override
    public int getSendintervalMs() {
        return 0;
    }

    @Override
    public void setSendintervalMs(int sendintervalMs) {

    }

    @Override
    public void setAlwaysReadInputStream(boolean isAlwaysRead) {

    }

    @Override
    public boolean getisAlwaysReadInputStream() {
        return false;
    }
}
