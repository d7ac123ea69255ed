// Stand-in for the printer maker's SDK interface PrinterObserver (not available from any registry):
// connection state (1 = connected, 0 = not) and bytes read from the printer, sent by PrinterInterface
// to every observer in PrinterObserverManager. Callers: PrinterObserverManager.java, PrintManager.kt,
// OTAHelper.kt.
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PrinterInterface;

public interface PrinterObserver {
    void printerObserverCallback(PrinterInterface<?> printerInterface, int state);

    void printerReadMsgCallback(PrinterInterface<?> printerInterface, byte[] data);
}
