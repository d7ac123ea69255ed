/*
 * Carries printer identity and status read back as raw values: three byte arrays and two ints. The
 * getters and setters store and return the same array references without copying, so a caller that
 * changes a returned array changes the stored one.
 */
package com.rt.rtelabel.printhelp;

public class Label_Printer_Info {
    private byte[] firmwareVersion ;
    private int printedLength ;
    private int printerIsOk ;
    private byte[] serialNum;
    private byte[] type ;

   public byte[] getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getPrintedLength() {
        return printedLength;
    }

    public int getPrinterIsOk() {
        return printerIsOk;
    }

    public byte[] getSerialNum() {
        return serialNum;
    }

    public byte[] getType() {
        return type;
    }




    public void setFirmwareVersion(byte[] firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setPrintedLength(int printedLength) {
        this.printedLength = printedLength;
    }

    public void setPrinterIsOk(int printerIsOk) {
        this.printerIsOk = printerIsOk;
    }

    public void setSerialNum(byte[] serialNum) {
        this.serialNum = serialNum;
    }

    public void setType(byte[] type) {
        this.type = type;
    }
}
