// Stand-in for the printer maker's SDK class Position (not available from any registry):
// where the bitmap starts on the label, in dots. Callers: PrintManager.kt, PrintHelper.java.
package com.rt.printerlibrary.bean;

public class Position {
    public final int x;
    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
