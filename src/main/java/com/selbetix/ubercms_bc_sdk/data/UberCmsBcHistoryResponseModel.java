/*
 * One history row filled by reflection, as Gson does in Utils.parseResponse, and
 * Globals.microAtmHistory holds a list of these. Each JSON key must match its field name exactly,
 * transcationTimestamp included.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * One row of the collection history.
 */
public class UberCmsBcHistoryResponseModel {
    private String fpTxnId;
    /**
     * Left at 0.0 when the key is absent, which cannot be told apart from a real zero amount.
     */
    private double txnAmount;
    private String txnStatus;
    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    private String transcationTimestamp;
    private String remarks;
    private String agentLoginId;
    private String bcLoginId;
    private String referenceId;
    private String bcMobileNumber;
    private int type;
    private boolean status;

    public String getFpTxnId() {
        return fpTxnId;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTranscationTimestamp() {
        return transcationTimestamp;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getBcMobileNumber() {
        return bcMobileNumber;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }
}
