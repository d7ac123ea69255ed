// Stand-in for the printer maker's SDK class PinPrinterFactory (not available from any registry):
// makes the printer object (PrintManager casts it to PinPrinter). Callers: PrintManager.kt.
package com.rt.printerlibrary.factory.printer;

import com.rt.printerlibrary.printer.PinPrinter;
import com.rt.printerlibrary.printer.RTPrinter;

public class PinPrinterFactory {
    public RTPrinter<PinPrinter> create() {
        return new PinPrinter();
    }
}
