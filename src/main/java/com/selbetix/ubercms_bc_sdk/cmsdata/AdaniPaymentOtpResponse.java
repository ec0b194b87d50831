/*
 * A read-only envelope: status flags success, message carries the server's text, and data holds
 * the payment details, all filled by deserialization.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Adani OTP request (getAdaniOtpUrl).
 */
public class AdaniPaymentOtpResponse {
    private boolean status;
    /**
     * The statusCode is a long here, unlike the int in EurekaForbesGeneralResponseModel.
     */
    private long statusCode;
    private String message;
    private AdaniPaymentOtpResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public AdaniPaymentOtpResponseModel getData() {
        return data;
    }
}
