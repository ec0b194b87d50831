/*
 * Carries a fetched demand: agency id and customer name can only be read, while the minimum and
 * maximum amounts can only be set.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * The Bajaj agent demand fetched.
 */
public class BbpsFetchBillResModelM {
    private String agencyId;
    private String customerName;
    /**
     * Both limits are boxed Doubles, so null means not given rather than zero.
     */
    private Double minAmount;
    private Double maxAmount;

    public String getAgencyId() {
        return agencyId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
