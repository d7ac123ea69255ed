/*
 * Holds the identity and status values of Label_Printer_Info as Strings rather than as byte arrays
 * and ints. Each getter and setter only stores or returns its field, which stays null until set,
 * so callers must do their own conversion and null checks.
 */
package com.rt.rtelabel.printhelp;

public class Plabel_Printer_Info {

    private String firmwareVersion ;
    private String printedLength ;
    private String printerIsOk ;
    private String serialNum;
    private String type ;

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getPrintedLength() {
        return printedLength;
    }

    public String getPrinterIsOk() {
        return printerIsOk;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getType() {
        return type;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setPrintedLength(String printedLength) {
        this.printedLength = printedLength;
    }

    public void setPrinterIsOk(String printerIsOk) {
        this.printerIsOk = printerIsOk;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
