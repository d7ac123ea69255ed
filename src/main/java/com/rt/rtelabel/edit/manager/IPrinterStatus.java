/*
 * Callback through which a printer connection reports a numeric state.
 */
package com.rt.rtelabel.edit.manager;

import com.rt.printerlibrary.connect.PrinterInterface;

public interface IPrinterStatus {

    void printerObserverCallback( PrinterInterface printerInterface, int state);
}
