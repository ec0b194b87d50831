/*
 * Deposit due under a token: token and branch ids and a nullable Double amount are read, while the
 * customer name is only written.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The deposit due under a Samasta token.
 */
public class SamastaTokenDemand {
    private String tokenID;
    private String ourBranchID;
    private String customerName;
    /**
     * Boxed, so a missing amount is null; unboxing it then throws.
     */
    private Double depositAmount;

    public String getTokenID() {
        return tokenID;
    }

    public String getOurBranchID() {
        return ourBranchID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }
}
