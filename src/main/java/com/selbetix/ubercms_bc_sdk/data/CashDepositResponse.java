/*
 * Wraps a BcCashDepositionBankResponse with a status flag, a numeric status code and a message,
 * all read-only.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the Adani deposit (OTP) confirmation.
 */
public class CashDepositResponse {
    /**
     * status and statusCode are primitives, so when unset they read as false and 0; data is an
     * object and is null when unset.
     */
    private boolean status;
    private long statusCode;
    private String message;
    private BcCashDepositionBankResponse data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public BcCashDepositionBankResponse getData() {
        return data;
    }
}
