/*
 * Read-only record of a collection after the OTP: merchant transaction id, timestamp text, amount,
 * stop id and deposit slip number.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * A Tata Capital collection as recorded after the OTP.
 */
public class TataCapitalPostPaymentRespModel {
    private String merchantTxnId;
    private String transactionTimestamp;
    /**
     * Boxed Double, so a missing amount is null and unboxing it throws.
     */
    private Double dropAmount;
    private String stopId;
    private String depositeSlipNumber;

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getStopId() {
        return stopId;
    }

    public String getDepositeSlipNumber() {
        return depositeSlipNumber;
    }
}
