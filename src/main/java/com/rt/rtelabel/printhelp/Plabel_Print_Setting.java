/*
 * Holds the same fourteen label-print settings as Label_Print_Setting, but each as a String,
 * behind getters and setters that only store and return the reference. Fields start as null, not
 * as empty text, so readers must handle a setting that was never set. No parsing happens here:
 * turning a value into the int, short or byte that Label_Print_Setting expects is left to the
 * caller, and text outside those ranges, such as "300" for a byte field, will not fit.
 */
package com.rt.rtelabel.printhelp;

public class Plabel_Print_Setting {


    /**
     * Any text is accepted, including empty or non-numeric strings, and a caller converting with
     * Integer.parseInt gets a NumberFormatException for such input.
     */
    private String darkness;
    private String labelHeight;
    private String paperType;
    private String powerOnLocation;
    private String preventGluePaper;
    private String preventGluePaperTime;
    private String printMode;
    private String printToStop;
    private String quality;
    private String reprintWhenErro;
    private String specialPaper;
    private String speed;
    /**
     * hOrigin and vOrigin keep the lowercase letter after get and set, as in gethOrigin,
     * sethOrigin, getvOrigin and setvOrigin.
     */
    private String hOrigin;
    private String vOrigin;

    public String getDarkness() {
        return darkness;
    }

    public String getLabelHeight() {
        return labelHeight;
    }

    public String getPaperType() {
        return paperType;
    }

    public String getPowerOnLocation() {
        return powerOnLocation;
    }

    public String getPreventGluePaper() {
        return preventGluePaper;
    }

    public String getPreventGluePaperTime() {
        return preventGluePaperTime;
    }

    public String getPrintMode() {
        return printMode;
    }

    public String getPrintToStop() {
        return printToStop;
    }

    public String getQuality() {
        return quality;
    }

    public String getReprintWhenErro() {
        return reprintWhenErro;
    }

    public String getSpecialPaper() {
        return specialPaper;
    }

    public String getSpeed() {
        return speed;
    }

    public String gethOrigin() {
        return hOrigin;
    }

    public String getvOrigin() {
        return vOrigin;
    }

    public void setDarkness(String darkness) {
        this.darkness = darkness;
    }

    public void setLabelHeight(String labelHeight) {
        this.labelHeight = labelHeight;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setPowerOnLocation(String powerOnLocation) {
        this.powerOnLocation = powerOnLocation;
    }

    public void setPreventGluePaper(String preventGluePaper) {
        this.preventGluePaper = preventGluePaper;
    }

    public void setPreventGluePaperTime(String preventGluePaperTime) {
        this.preventGluePaperTime = preventGluePaperTime;
    }

    public void setPrintMode(String printMode) {
        this.printMode = printMode;
    }

    public void setPrintToStop(String printToStop) {
        this.printToStop = printToStop;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setReprintWhenErro(String reprintWhenErro) {
        this.reprintWhenErro = reprintWhenErro;
    }

    public void setSpecialPaper(String specialPaper) {
        this.specialPaper = specialPaper;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void sethOrigin(String hOrigin) {
        this.hOrigin = hOrigin;
    }

    public void setvOrigin(String vOrigin) {
        this.vOrigin = vOrigin;
    }
}
