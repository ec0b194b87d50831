/*
 * Forged-note counts with setters only, from 500 down to 10; unlike UberCmsDenominationsModel it
 * has no 5, 2 or 1 fields and no notesType.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Counts of forged notes found in a reference-id deposit.
 */
public class UberCmsFakeDenominationsModel {
    /**
     * Each count defaults to 0, so a face value that is never set goes out as zero forged notes.
     */
    private int denominations500;
    private int denominations200;
    private int denominations100;
    private int denominations50;
    private int denominations20;
    private int denominations10;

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
}
