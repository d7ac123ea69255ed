// Stand-in for the printer maker's SDK class BluetoothEdrConfigBean (not available from any registry):
// the Bluetooth (classic, SPP) device to connect to. Callers: PrintManager.kt.
package com.rt.printerlibrary.bean;

import android.bluetooth.BluetoothDevice;

public class BluetoothEdrConfigBean {
    public final BluetoothDevice mBluetoothDevice;

    public BluetoothEdrConfigBean(BluetoothDevice device) {
        this.mBluetoothDevice = device;
    }
}
