/*
 * Holds a scanned cash-pickup QR as a stop id, a total and note counts for each denomination from
 * 2000 down to 10, plus one count for coins.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Denominations and stop of a scanned ICICI cash-pickup QR.
 */
public class QrInfo {
    private String stopID;
    /**
     * Held as given; the class derives nothing from the counts, such as 2 notes of 500 plus 1 of
     * 100 making 1100.
     */
    private double totalAmount;
    private int denominations2000;
    private int denominations500;
    private int denominations200;
    private int denominations100;
    private int denominations50;
    private int denominations20;
    private int denominations10;
    /**
     * A single count covering all coins, whatever their face value.
     */
    private int denominationsCoins;

    public String getStopID() {
        return stopID;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getDenominations2000() {
        return denominations2000;
    }

    public int getDenominations500() {
        return denominations500;
    }

    public int getDenominations200() {
        return denominations200;
    }

    public int getDenominations100() {
        return denominations100;
    }

    public int getDenominations50() {
        return denominations50;
    }

    public int getDenominations20() {
        return denominations20;
    }

    public int getDenominations10() {
        return denominations10;
    }

    public int getDenominationsCoins() {
        return denominationsCoins;
    }
}
