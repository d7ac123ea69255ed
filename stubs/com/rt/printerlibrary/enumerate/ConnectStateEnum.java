// Stand-in for the printer maker's SDK enum ConnectStateEnum (not available from any registry):
// the state of a PrinterInterface. Callers: PrintManager.kt.
package com.rt.printerlibrary.enumerate;

public enum ConnectStateEnum {
    NoConnect, Connected, ConnectFail
}
