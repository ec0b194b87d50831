/*
 * Counts of each note and coin value, from 2000 down to 1, read through getters only; ten boxed
 * Integer counts in all.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Note counts inside a Tata Capital QR (the QR's denominations JSON).
 */
public class TataQrDenominations {
    /**
     * Integer, not int, so a value missing from the source is null rather than 0, and unboxing a
     * null count in arithmetic throws NullPointerException.
     */
    private Integer denominations2000;
    private Integer denominations500;
    private Integer denominations200;
    private Integer denominations100;
    private Integer denominations50;
    private Integer denominations20;
    private Integer denominations10;
    /**
     * Unlike QrInfo's single coin count, values 5, 2 and 1 are each counted, so counts 3, 2 and 4
     * stand for 15 + 4 + 4 = 23.
     */
    private Integer denominations5;
    private Integer denominations2;
    private Integer denominations1;

    public Integer getDenominations2000() {
        return denominations2000;
    }

    public Integer getDenominations500() {
        return denominations500;
    }

    public Integer getDenominations200() {
        return denominations200;
    }

    public Integer getDenominations100() {
        return denominations100;
    }

    public Integer getDenominations50() {
        return denominations50;
    }

    public Integer getDenominations20() {
        return denominations20;
    }

    public Integer getDenominations10() {
        return denominations10;
    }

    public Integer getDenominations5() {
        return denominations5;
    }

    public Integer getDenominations2() {
        return denominations2;
    }

    public Integer getDenominations1() {
        return denominations1;
    }
}
