// Stand-in for the printer maker's SDK class SdkException (not available from any registry):
// the checked exception the command builders throw (getBitmapCmd). Callers: PrintManager.kt, PrintHelper.java.
package com.rt.printerlibrary.exception;

public class SdkException extends Exception {
    private static final long serialVersionUID = 1L;

    public SdkException(String message) {
        super(message);
    }
}
