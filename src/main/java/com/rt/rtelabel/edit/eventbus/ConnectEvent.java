/*
 * Mutable holder pairing the equitmentName string, which is null until set, with an int fail value
 * that defaults to 0, exposed through getter and setter pairs.
 */
package com.rt.rtelabel.edit.eventbus;

public class ConnectEvent {
    public ConnectEvent(){

    }


    public String getEquitmentName() {
        return equitmentName;
    }

    public void setEquitmentName(String equitmentName) {
        this.equitmentName = equitmentName;
    }

    private String equitmentName = null;
    private int fail;

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

}
