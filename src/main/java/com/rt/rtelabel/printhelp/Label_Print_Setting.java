/*
 * Holds one set of label-printer settings as plain numbers. Each value sits in a private field
 * with a matching getter and setter, and nothing is checked or converted in between. The same
 * fourteen setting names appear as text in Plabel_Print_Setting, so code moving values between the
 * two must parse or format each one and respect the narrower types used here. Nothing is shared
 * between instances and calls need no order; a new instance has every field at zero until its
 * setters are called.
 */
package com.rt.rtelabel.printhelp;

public class Label_Print_Setting {

    private int darkness ;
    private short labelHeight ;
    /**
     * Java bytes are signed, so byte fields like this one hold -128 to 127. A raw value such as
     * 200 must be cast in and reads back as -56 unless masked with 0xFF.
     */
    private byte paperType ;
    private byte powerOnLocation ;
    private byte preventGluePaper ;
    /**
     * Short fields like this one hold -32768 to 32767, so a value like 40000 wraps to -25536 when
     * cast.
     */
    private short preventGluePaperTime ;
    private byte printMode ;
    private short printToStop ;
    private int quality ;
    private byte reprintWhenErro ;
    private byte specialPaper ;
    private int speed ;
    private int hOrigin ;
    private int vOrigin ;

    public int getDarkness() {
        return darkness;
    }

    public short getLabelHeight() {
        return labelHeight;
    }

    public byte getPaperType() {
        return paperType;
    }

    public byte getPowerOnLocation() {
        return powerOnLocation;
    }

    public byte getPreventGluePaper() {
        return preventGluePaper;
    }

    public short getPreventGluePaperTime() {
        return preventGluePaperTime;
    }

    public byte getPrintMode() {
        return printMode;
    }

    public short getPrintToStop() {
        return printToStop;
    }

    public int getQuality() {
        return quality;
    }

    public byte getReprintWhenErro() {
        return reprintWhenErro;
    }

    public byte getSpecialPaper() {
        return specialPaper;
    }

    public int getSpeed() {
        return speed;
    }

    public int gethOrigin() {
        return hOrigin;
    }

    public int getvOrigin() {
        return vOrigin;
    }

    public void setDarkness(int darkness) {
        this.darkness = darkness;
    }
    public void setLabelHeight(short labelHeight) {
        this.labelHeight = labelHeight;
    }
    public void setPaperType(byte paperType) {
        this.paperType = paperType;
    }
    public void setPowerOnLocation(byte powerOnLocation) {
        this.powerOnLocation = powerOnLocation;
    }
    public void setPreventGluePaper(byte preventGluePaper) {
        this.preventGluePaper = preventGluePaper;
    }
    public void setPreventGluePaperTime(short preventGluePaperTime) {
        this.preventGluePaperTime = preventGluePaperTime;
    }
    public void setPrintMode(byte printMode) {
        this.printMode = printMode;
    }
    public void setPrintToStop(short printToStop) {
        this.printToStop = printToStop;
    }
    public void setQuality(int quality) {
        this.quality = quality;
    }
    public void setReprintWhenErro(byte reprintWhenErro) {
        this.reprintWhenErro = reprintWhenErro;
    }
    public void setSpecialPaper(byte specialPaper) {
        this.specialPaper = specialPaper;
    }
    public void setSpeed(int speed) {
        this.speed = speed;
    }
    public void sethOrigin(int hOrigin) {
        this.hOrigin = hOrigin;
    }
    public void setvOrigin(int vOrigin) {
        this.vOrigin = vOrigin;
    }
}
