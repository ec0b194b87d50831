/*
 * Flag, long status code and message, with the scanned QR details in data.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Tata Capital QR lookup.
 */
public class TataCapitalQrResponse {
    private boolean status;
    private long statusCode;
    private String message;
    /**
     * Null when unset; no method here sets it.
     */
    private TataCapitalQrResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public TataCapitalQrResponseModel getData() {
        return data;
    }
}
