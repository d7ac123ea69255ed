// Stand-in for the printer maker's SDK class WiFiFactory (not available from any registry):
// makes a TCP PrinterInterface. Callers: PrintManager.kt.
package com.rt.printerlibrary.factory.connect;

import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.connect.WiFiInterface;

public class WiFiFactory {
    public PrinterInterface<?> create() {
        return new WiFiInterface();
    }
}
