// Stand-in for the printer maker's SDK class EscFactory (not available from any registry):
// makes a EscCmd. Callers: PrintHelper.java.
package com.rt.printerlibrary.cmd;

public class EscFactory {
    public Cmd create() {
        return new EscCmd();
    }
}
