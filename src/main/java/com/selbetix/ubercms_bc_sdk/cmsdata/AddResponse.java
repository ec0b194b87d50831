package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the reference denominations confirmation (getDenominationsUrl).
 */
public class AddResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
