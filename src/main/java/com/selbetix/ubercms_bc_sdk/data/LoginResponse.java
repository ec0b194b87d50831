/*
 * Envelope whose data, a MerchantLoginData, carries the session after a login.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the merchant login.
 */
public class LoginResponse {
    private boolean status;
    private String message;
    /**
     * data stays null when unset, whatever value status holds.
     */
    private MerchantLoginData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MerchantLoginData getData() {
        return data;
    }
}
