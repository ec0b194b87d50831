/*
 * Pairs a success flag and message with a TataCapitalPostPaymentRespModel; it has no status code,
 * unlike TataCapitalQrResponse.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Tata Capital OTP confirmation.
 */
public class TataCapitalPostPaymentResponse {
    private boolean status;
    private String message;
    /**
     * Null when nothing fills it; no setter exists.
     */
    private TataCapitalPostPaymentRespModel data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TataCapitalPostPaymentRespModel getData() {
        return data;
    }
}
