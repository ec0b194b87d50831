/*
 * Groups the outcome flag, long status code and message with a PaymentResponseModel, the same
 * shape as the Midland replies.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of a collection request or its OTP confirmation.
 */
public class PaymentResponse {
    private boolean status;
    private long statusCode;
    private String message;
    /**
     * Defaults to null; no method here sets it.
     */
    private PaymentResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public PaymentResponseModel getData() {
        return data;
    }
}
