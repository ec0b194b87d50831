/*
 * Envelope for a PGSCustData customer demand, with status, code and message.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the Tata Capital customer demand fetch.
 */
public class PGSCustDataResponse {
    private boolean status;
    private long statusCode;
    private String message;
    /**
     * data defaults to null, and status and statusCode default to false and 0.
     */
    private PGSCustData data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public PGSCustData getData() {
        return data;
    }
}
