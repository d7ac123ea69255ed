// Stand-in for the printer maker's SDK class PinPrinter (not available from any registry):
// the label printer object PinPrinterFactory makes; all behaviour is RTPrinter's. Callers: PrintManager.kt.
package com.rt.printerlibrary.printer;

public class PinPrinter extends RTPrinter<PinPrinter> {
}
