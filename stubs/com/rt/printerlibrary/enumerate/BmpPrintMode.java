// Stand-in for the printer maker's SDK enum BmpPrintMode (not available from any registry):
// how a bitmap becomes dots. SINGLE_COLOR / SINGLE_FAST: threshold; MULTI_COLOR: Floyd-Steinberg dither.
// Callers: PrintManager.kt, PrintHelper.java.
package com.rt.printerlibrary.enumerate;

public enum BmpPrintMode {
    MODE_SINGLE_COLOR, MODE_MULTI_COLOR, MODE_SINGLE_FAST
}
