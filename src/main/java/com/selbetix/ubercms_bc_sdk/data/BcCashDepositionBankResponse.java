/*
 * Read-only record of a bank deposit, received as the data of CashDepositResponse; every field has
 * a getter and none has a setter, so the class never fills its own fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * The bank deposit made for a collection (Adani, ICICI).
 */
public class BcCashDepositionBankResponse {
    private String fingpayTransactionID;
    private String merchantLoginId;
    private String customerId;
    /**
     * amount is a primitive double, so a missing amount reads as 0.0, whereas a missing String
     * field reads as null.
     */
    private double amount;
    /**
     * The field is spelled uTR, so its getter is getuTR with a lower-case u after get.
     */
    private String uTR;
    /**
     * The date is plain text, so no parsing or time zone is applied.
     */
    private String transactionDate;
    private String depositSlipNumber;
    private String stopID;
    private String customerCode;
    private String hierarchyCode;
    /**
     * The denomination details are a single String here, not the per-note counts that
     * GenericQrDenominations holds in requests.
     */
    private String denominationDetails;
    private String depositorMobileNumber;
    private String retailerCode;

    public String getFingpayTransactionID() {
        return fingpayTransactionID;
    }

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public double getAmount() {
        return amount;
    }

    public String getuTR() {
        return uTR;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getDepositSlipNumber() {
        return depositSlipNumber;
    }

    public String getStopID() {
        return stopID;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public String getDenominationDetails() {
        return denominationDetails;
    }

    public String getDepositorMobileNumber() {
        return depositorMobileNumber;
    }

    public String getRetailerCode() {
        return retailerCode;
    }
}
