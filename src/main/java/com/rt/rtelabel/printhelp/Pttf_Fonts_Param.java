/*
 * Holds eight byte-array fields, each with a getter and setter that store and return the given
 * array reference without copying it or checking its length. Nothing here decodes the arrays, so
 * any byte order or fixed size for entries such as cur_font_adr, nxt_font_adr or len is up to the
 * code that fills and reads them. Every field starts null.
 */
package com.rt.rtelabel.printhelp;

public class Pttf_Fonts_Param {
    private  byte[] rec2;
    private  byte[] name ;
    private  byte[] rev ;
    private  byte[] id ;
    private  byte[] cur_font_adr ;
    private  byte[] nxt_font_adr ;
    private  byte[] len ;
    private  byte[] rev1 ;

    public byte[] getCur_font_adr() {
        return cur_font_adr;
    }

    public byte[] getId() {
        return id;
    }

    public byte[] getLen() {
        return len;
    }

    public byte[] getName() {
        return name;
    }

    public byte[] getNxt_font_adr() {
        return nxt_font_adr;
    }

    public byte[] getRec2() {
        return rec2;
    }

    public byte[] getRev() {
        return rev;
    }

    public byte[] getRev1() {
        return rev1;
    }

    public void setCur_font_adr(byte[] cur_font_adr) {
        this.cur_font_adr = cur_font_adr;
    }

    public void setId(byte[] id) {
        this.id = id;
    }

    public void setLen(byte[] len) {
        this.len = len;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public void setNxt_font_adr(byte[] nxt_font_adr) {
        this.nxt_font_adr = nxt_font_adr;
    }

    public void setRec2(byte[] rec2) {
        this.rec2 = rec2;
    }

    public void setRev(byte[] rev) {
        this.rev = rev;
    }

    public void setRev1(byte[] rev1) {
        this.rev1 = rev1;
    }
}
