/*
 * Deposit note counts sent as a request body; there are setters and no getters, so the values
 * leave the object only through reflective serialization such as Gson, keyed by field name.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Note counts of a reference-id deposit.
 */
public class UberCmsDenominationsModel {
    /**
     * A count of pieces, not a rupee value: two 500 notes set this field to 2, which is worth
     * 1000.
     */
    private int denominations500;
    private int denominations200;
    private int denominations100;
    private int denominations50;
    private int denominations20;
    private int denominations10;
    private int denominations5;
    private int denominations2;
    /**
     * No total is kept here; the value of a deposit is each count times its face value, summed,
     * e.g. 2 of 500 and 3 of 100 give 1300.
     */
    private int denominations1;
    private int notesType;

    public void setDenominations500(int denominations500) {
        this.denominations500 = denominations500;
    }

    public void setDenominations200(int denominations200) {
        this.denominations200 = denominations200;
    }

    public void setDenominations100(int denominations100) {
        this.denominations100 = denominations100;
    }

    public void setDenominations50(int denominations50) {
        this.denominations50 = denominations50;
    }

    public void setDenominations20(int denominations20) {
        this.denominations20 = denominations20;
    }

    public void setDenominations10(int denominations10) {
        this.denominations10 = denominations10;
    }

    public void setDenominations5(int denominations5) {
        this.denominations5 = denominations5;
    }

    public void setDenominations2(int denominations2) {
        this.denominations2 = denominations2;
    }

    public void setDenominations1(int denominations1) {
        this.denominations1 = denominations1;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }
}
