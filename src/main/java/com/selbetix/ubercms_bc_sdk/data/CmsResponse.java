/*
 * Envelope for a CmsResponseModel, with status, code and message beside it and getters only.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of a QR collection request.
 */
public class CmsResponse {
    private boolean status;
    private long statusCode;
    private String message;
    /**
     * Nothing links data to status, so data can be null whatever status holds.
     */
    private CmsResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public CmsResponseModel getData() {
        return data;
    }
}
