/*
 * Holds the same printer label settings as Label_Print_Setting, but keeps every value as a String,
 * with a getter and setter per field. No method here parses or validates the text, and any field
 * not yet set is null. Several field notes name the codes (GAP, BLACKLABEL, CONTINUOUSPAPER;
 * FIRSTREPRINT, SECSONDFEED; Bond, Thermal) where the numeric class lists numbers.
 */
package com.teldelor.labelrange.printhelp;

//printer setting
public class Plabel_Print_Setting {
    //(GAP，BLACKLABEL，CONTINUOUSPAPER)
    private String printMode;
    //(FIRSTREPRINT，SECSONDFEED)
    private String powerOnLocation;
    //labelHeight
    private String labelHeight;
    //paperType(Bond 粘纸，Thermal 热可打印)
    private String paperType;
    //reprintWhenError(ON= 0,LEFT =1, RIGHT=2, OFF = 3)
    private String reprintWhenErro;
    //preventGluePaper(0--off,1--on ,2-- AutoSense tear off,3-- AutoSense peel off,4--AutoSense Cut off)
    private String preventGluePaper;
    //specialPaper: OFF = 0；ENABLE = 1；
    private String specialPaper;
    //speed(2,3,4,5,6)
    private String speed;
    //quality(0,1)
    private String quality;
    //darkness(0,5)
    private String darkness;
    /**
     * vOrigin and hOrigin have no stated format, and any string, including null, is accepted.
     */
    private String vOrigin;
    private String hOrigin;
    //printToStop(至少大于5),0默認不生效
    private String printToStop;
    //防粘纸打印距离的生效时间，单位：秒。（0-65535）默認150
    private String preventGluePaperTime;

    /**
     * Values are kept exactly as set, with no trimming or case change, so "gap" and "GAP" stay
     * distinct.
     */
    public String getPrintMode() {
        return printMode;
    }

    public void setPrintMode(String printMode) {
        this.printMode = printMode;
    }

    public String getPowerOnLocation() {
        return powerOnLocation;
    }

    public void setPowerOnLocation(String powerOnLocation) {
        this.powerOnLocation = powerOnLocation;
    }

    public String getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(String labelHeight) {
        this.labelHeight = labelHeight;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getReprintWhenErro() {
        return reprintWhenErro;
    }

    public void setReprintWhenErro(String reprintWhenErro) {
        this.reprintWhenErro = reprintWhenErro;
    }

    public String getPreventGluePaper() {
        return preventGluePaper;
    }

    public void setPreventGluePaper(String preventGluePaper) {
        this.preventGluePaper = preventGluePaper;
    }

    public String getSpecialPaper() {
        return specialPaper;
    }

    public void setSpecialPaper(String specialPaper) {
        this.specialPaper = specialPaper;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getDarkness() {
        return darkness;
    }

    public void setDarkness(String darkness) {
        this.darkness = darkness;
    }

    public String gethOrigin() {
        return hOrigin;
    }

    public void sethOrigin(String hOrigin) {
        this.hOrigin = hOrigin;
    }

    public String getvOrigin() {
        return vOrigin;
    }

    public void setvOrigin(String vOrigin) {
        this.vOrigin = vOrigin;
    }

    /**
     * The printToStop note asks for a value greater than 5, with 0 meaning off; because the value
     * is text, a string such as "abc" is stored just as readily.
     */
    public String getPrintToStop() {
        return printToStop;
    }

    public void setPrintToStop(String printToStop) {
        this.printToStop = printToStop;
    }

    /**
     * The note gives seconds over 0 to 65535. Unlike the short in Label_Print_Setting, a string
     * can carry the whole range unchanged, such as "40000".
     */
    public String getPreventGluePaperTime() {
        return preventGluePaperTime;
    }

    public void setPreventGluePaperTime(String preventGluePaperTime) {
        this.preventGluePaperTime = preventGluePaperTime;
    }
}
