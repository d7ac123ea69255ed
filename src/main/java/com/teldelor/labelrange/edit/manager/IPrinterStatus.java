package com.teldelor.labelrange.edit.manager;

import com.rt.printerlibrary.connect.PrinterInterface;

/**
 * Observer that is told of changes in the connection state of a printer.
 */
public interface IPrinterStatus {
    /**
     * 观察者接口，
     * @param printer 需要链接的打印机
     * @param state 链接的打印机的状态
     */
    void printerObserverCallback(PrinterInterface printer, int state);
}
