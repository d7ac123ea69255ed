// Stand-in for the printer maker's SDK class CpclFactory (not available from any registry):
// makes a CpclCmd. Callers: PrintHelper.java.
package com.rt.printerlibrary.cmd;

public class CpclFactory {
    public Cmd create() {
        return new CpclCmd();
    }
}
