/*
 * A read-only reply envelope: status says whether the fetch succeeded, message holds the server's
 * text, and data wraps the demand list.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Eureka Forbes demand fetch.
 */
public class EurekaForbesGeneralResponseModel {
    private boolean status;
    /**
     * The statusCode is an int and reads as 0 when unset.
     */
    private int statusCode;
    private String message;
    private EurekaForbesDemandFetchResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public EurekaForbesDemandFetchResponseModel getData() {
        return data;
    }
}
