/*
 * One loan due for customer collection: who owes it, the group and loan account, the total demand,
 * the amount to be paid, and the paid amount that callers set.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One loan due (customer collections).
 */
public class SamastaDemandData {
    private String customerCode;
    private String customerName;
    private String groupName;
    private String loanAccountNo;
    /**
     * Primitive double, so it is 0.0 when absent, while the two amounts below are boxed and can be
     * null.
     */
    private double totalDemandAmount;
    private Double amountToBePaid;
    private Double paidAmount;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLoanAccountNo() {
        return loanAccountNo;
    }

    public double getTotalDemandAmount() {
        return totalDemandAmount;
    }

    public Double getAmountToBePaid() {
        return amountToBePaid;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }
}
