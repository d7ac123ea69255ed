// Stand-in for the printer maker's SDK class BluetoothFactory (not available from any registry):
// makes a Bluetooth PrinterInterface. Callers: PrintManager.kt.
package com.rt.printerlibrary.factory.connect;

import com.rt.printerlibrary.connect.BluetoothInterface;
import com.rt.printerlibrary.connect.PrinterInterface;

public class BluetoothFactory {
    public PrinterInterface<?> create() {
        return new BluetoothInterface();
    }
}
