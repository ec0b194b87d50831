/*
 * Read-only result of a recorded QR collection.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * A QR collection as recorded.
 */
public class CmsResponseModel {
    private String merchantTxnId;
    private String transactionTimestamp;
    /**
     * dropAmount is a boxed Double that can be null, and unboxing it into a double without a check
     * throws.
     */
    private Double dropAmount;
    /**
     * This statusCode is text, unlike the long statusCode of the CmsResponse envelope around it.
     */
    private String statusCode;

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
