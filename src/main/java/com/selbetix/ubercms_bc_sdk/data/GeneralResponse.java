package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply whose data the caller reads untyped (or not at all).
 */
public class GeneralResponse {
    private boolean status;
    private long statusCode;
    private String message;
    private Object data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
