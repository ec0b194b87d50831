/*
 * Envelope whose data is a CollectCashResponseModel holding the amount behind a QR.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the QR amount lookup.
 */
public class CollectCashResponse {
    /**
     * As in the other envelopes, status and statusCode default to false and 0, and data to null,
     * when not set.
     */
    private boolean status;
    private long statusCode;
    private String message;
    private CollectCashResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public CollectCashResponseModel getData() {
        return data;
    }
}
