package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One row of a denomination table: a label such as "500 X ", the note count (-1 for coins) and
 * the row's value.
 */
public class DenominationData {
    private String denomination;
    private int count;
    private double total;

    public DenominationData(String denomination, int count, double total) {
        this.denomination = denomination;
        this.count = count;
        this.total = total;
    }

    public String getDenomination() {
        return denomination;
    }

    public int getCount() {
        return count;
    }

    public double getTotal() {
        return total;
    }
}
