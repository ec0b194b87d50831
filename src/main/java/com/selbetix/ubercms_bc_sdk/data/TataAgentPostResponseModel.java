/*
 * Read-only record of a confirmed agent drop, holding its transaction id, time, amount, agent
 * login and application id.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * A Tata Capital agent drop as recorded.
 */
public class TataAgentPostResponseModel {
    private String merchantTxnId;
    /**
     * The timestamp is a String, so no parsing or time zone is applied.
     */
    private String transactionTimestamp;
    /**
     * A boxed Double that may be null, so unboxing it without a check throws.
     */
    private Double dropAmount;
    private String agentLoginId;
    private String applId;

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public String getApplId() {
        return applId;
    }
}
