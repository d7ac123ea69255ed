// Stand-in for the printer maker's SDK class TscFactory (not available from any registry):
// makes a TscCmd. Callers: PrintHelper.java.
package com.rt.printerlibrary.cmd;

public class TscFactory {
    public Cmd create() {
        return new TscCmd();
    }
}
