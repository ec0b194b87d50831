/*
 * Read-only snapshot of a recorded collection: two transaction ids, the timestamp as text, the
 * amount, both login ids and the customer and super-merchant names.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * A collection as the backend recorded it.
 */
public class PaymentResponseModel {
    private String fingpayTransactionId;
    private String merchantTxnId;
    /**
     * Kept as a string; no parsing happens here.
     */
    private String transactionTimestamp;
    /**
     * Boxed Double, so an absent amount reads as null rather than 0.0; unboxing it into a double
     * then throws NullPointerException.
     */
    private Double dropAmount;
    private String bcLoginId;
    private String agentLoginId;
    private String customerName;
    private String superMerchantName;

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSuperMerchantName() {
        return superMerchantName;
    }
}
