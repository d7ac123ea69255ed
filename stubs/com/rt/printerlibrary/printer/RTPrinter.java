// Stand-in for the printer maker's SDK class RTPrinter<T> (not available from any registry):
// a printer that talks through whichever PrinterInterface it was given.
// Callers: PrintManager.kt, LabelPrintHelp.java (getPrinter().writeMsg).
package com.rt.printerlibrary.printer;

import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;

public abstract class RTPrinter<T> {
    private PrinterInterface<?> printerInterface;

    public void setPrinterInterface(PrinterInterface<?> printerInterface) {
        this.printerInterface = printerInterface;
    }

    /** config must match the interface: BluetoothEdrConfigBean or WiFiConfigBean. */
    @SuppressWarnings("unchecked")
    public void connect(Object config) throws Exception {
        ((PrinterInterface<Object>) printerInterface).connect(config);
    }

    public void disConnect() {
        if (printerInterface != null) printerInterface.disConnect();
    }

    public void writeMsg(byte[] data) {
        if (printerInterface != null) printerInterface.writeMsg(data);
    }

    public void writeMsgAsync(byte[] data) {
        if (printerInterface != null) printerInterface.writeMsgAsync(data);
    }

    public ConnectStateEnum getConnectState() {
        return printerInterface == null ? ConnectStateEnum.NoConnect : printerInterface.getConnectState();
    }
}
