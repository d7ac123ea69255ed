// Stand-in for the printer maker's SDK enum BarcodeType (not available from any registry):
// the constants BasePrintCmd (switch) and QcControl (check digits) name.
package com.rt.printerlibrary.enumerate;

public enum BarcodeType {
    UPC_A, UPC_E, EAN13, EAN8, CODE39, ITF, CODABAR, CODE93, CODE128, QR_CODE
}
