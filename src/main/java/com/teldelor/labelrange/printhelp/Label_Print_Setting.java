/*
 * Holds one printer's label settings as numeric codes in bytes, shorts and ints, with a getter and
 * setter per field. Setters store whatever they receive, and nothing here checks a value against
 * the code lists noted on the fields, so a speed of 9 or a paperType of 7 is kept as given.
 * Plabel_Print_Setting carries the same fields as strings.
 */
package com.teldelor.labelrange.printhelp;

//printer setting
public class Label_Print_Setting {
    //GAP = 0, BLACKLABEL = 1, CONTINUOUSPAPER = 2)
    private byte printMode;
    //FIRSTREPRINT = 0, SECSONDFEED=1
    private byte powerOnLocation;
    //LabelHeight
    private short labelHeight;
    //paperType(BOND = 0, THERMAL = 1)
    private byte paperType;
    //reprintWhenError(ON = 0,LEFT =1, RIGHT=2, OFF = 3)
    private byte reprintWhenErro;
    //preventGluePaper(0x00—OFF;0x01—ON;0x02—AutoSense Tear off;0x03—AutoSense Peel Off;0x04—AutoSense Cut Off;)
    private byte preventGluePaper;
    //specialPaper: OFF = 0；ENABLE = 1；
    private byte specialPaper;
    //speed(2,3,4,5,6)
    private int speed;
    //quality(0,1)
    private int quality;
    //darkness(0,5)
    private int darkness;
    /**
     * vOrigin and hOrigin have no stated unit or range and are stored as plain ints.
     */
    private int vOrigin;
    private int hOrigin;
    //printToStop(至少大于5),0默认不生效
    private short printToStop;
    //防粘纸打印距离的生效时间，单位：秒。（0-65535）默認150
    private short preventGluePaperTime;

    public byte getPrintMode() {
        return printMode;
    }

    public void setPrintMode(byte printMode) {
        this.printMode = printMode;
    }

    public byte getPowerOnLocation() {
        return powerOnLocation;
    }

    public void setPowerOnLocation(byte powerOnLocation) {
        this.powerOnLocation = powerOnLocation;
    }

    /**
     * labelHeight is a signed short, so it holds -32768 to 32767; no unit is stated.
     */
    public short getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(short labelHeight) {
        this.labelHeight = labelHeight;
    }

    public byte getPaperType() {
        return paperType;
    }

    public void setPaperType(byte paperType) {
        this.paperType = paperType;
    }

    public byte getReprintWhenErro() {
        return reprintWhenErro;
    }

    public void setReprintWhenErro(byte reprintWhenErro) {
        this.reprintWhenErro = reprintWhenErro;
    }

    public byte getPreventGluePaper() {
        return preventGluePaper;
    }

    public void setPreventGluePaper(byte preventGluePaper) {
        this.preventGluePaper = preventGluePaper;
    }

    public byte getSpecialPaper() {
        return specialPaper;
    }

    public void setSpecialPaper(byte specialPaper) {
        this.specialPaper = specialPaper;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getDarkness() {
        return darkness;
    }

    public void setDarkness(int darkness) {
        this.darkness = darkness;
    }

    public int gethOrigin() {
        return hOrigin;
    }

    public void sethOrigin(int hOrigin) {
        this.hOrigin = hOrigin;
    }

    public int getvOrigin() {
        return vOrigin;
    }

    public void setvOrigin(int vOrigin) {
        this.vOrigin = vOrigin;
    }

    /**
     * Per the field's note, printToStop must be greater than 5 to act, and 0 leaves it off; the
     * setter enforces neither rule.
     */
    public short getPrintToStop() {
        return printToStop;
    }

    public void setPrintToStop(short printToStop) {
        this.printToStop = printToStop;
    }

    /**
     * The field's note gives seconds over 0 to 65535, but a Java short is signed, so anything
     * above 32767 reads back negative: 40000 comes back as -25536, and (value & 0xFFFF) recovers
     * 40000.
     */
    public short getPreventGluePaperTime() {
        return preventGluePaperTime;
    }

    public void setPreventGluePaperTime(short preventGluePaperTime) {
        this.preventGluePaperTime = preventGluePaperTime;
    }
}
