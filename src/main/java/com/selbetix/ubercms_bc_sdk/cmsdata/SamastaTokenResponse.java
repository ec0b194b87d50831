/*
 * Pairs a success flag and message with one SamastaTokenDemand; it has no status code and no
 * setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Samasta token fetch.
 */
public class SamastaTokenResponse {
    private boolean status;
    private String message;
    private SamastaTokenDemand data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SamastaTokenDemand getData() {
        return data;
    }
}
