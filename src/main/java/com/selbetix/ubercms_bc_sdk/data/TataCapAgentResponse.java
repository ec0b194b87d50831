/*
 * Envelope whose data is a TataCapDemandResponse holding the agent, the total amount and the
 * transaction id.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the Tata Capital agent demand fetch.
 */
public class TataCapAgentResponse {
    /**
     * status and statusCode default to false and 0, and data to null, when not set.
     */
    private boolean status;
    private long statusCode;
    private String message;
    private TataCapDemandResponse data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public TataCapDemandResponse getData() {
        return data;
    }
}
