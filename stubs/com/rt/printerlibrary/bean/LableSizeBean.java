// Stand-in for the printer maker's SDK class LableSizeBean (sic, not available from any registry):
// label width and height in mm. Callers: PrintManager.kt, PrintHelper.java.
package com.rt.printerlibrary.bean;

public class LableSizeBean {
    public final int width;
    public final int height;

    public LableSizeBean(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
