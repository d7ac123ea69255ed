// Stand-in for the printer maker's SDK class ZplFactory (not available from any registry):
// makes a ZplCmd. Callers: PrintHelper.java.
package com.rt.printerlibrary.cmd;

public class ZplFactory {
    public Cmd create() {
        return new ZplCmd();
    }
}
