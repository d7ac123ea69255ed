/*
 * Groups the parts of one command call: an address, an index and a length as ints, plus command
 * and data byte arrays. The accessors store and return values as given, so len is not tied to the
 * actual length of data.
 */
package com.rt.rtelabel.printhelp;

public class Pexecu_Cmd_Param {
    private int address ;
    private byte[] cmd ;
    private byte[] data ;
    private int index ;
    private int len ;

    public int getAddress() {
        return address;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getLen() {
        return len;
    }



    public void setAddress(int address) {
        this.address = address;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
