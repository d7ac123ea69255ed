// Stand-in for the printer maker's SDK enum PrintDirection (not available from any registry):
// label print direction (TSPL DIRECTION 0/1, ZPL ^PON/^POI). Callers: PrintManager.kt, PrintHelper.java.
package com.rt.printerlibrary.enumerate;

public enum PrintDirection {
    NORMAL, REVERSE
}
