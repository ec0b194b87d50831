/*
 * Lookup reply; getData is null when the reply has no data, so check both status and null before
 * reading it.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the reference-id lookup.
 */
public class ValidateResponse {
    private boolean status;
    private String message;
    private UberCmsValidateResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UberCmsValidateResponseModel getData() {
        return data;
    }
}
