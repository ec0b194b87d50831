/*
 * Holds the values of a bill payment that a caller sets one at a time; the class has setters only,
 * so nothing reads a value back through it.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Adani Gas bill payment, sent to request the depositor OTP.
 */
public class AdaniGasPaymentRequestData {
    /**
     * The amount is kept as text rather than a number, so any formatting the caller passes in is
     * held unchanged.
     */
    private String amount;
    private String depositorMobileNumber;
    private String depositorName;
    private String fpPkId;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null when never set instead of
     * defaulting to 0.0.
     */
    private Double latitude;
    private Double longitude;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        this.depositorMobileNumber = depositorMobileNumber;
    }

    public void setDepositorName(String depositorName) {
        this.depositorName = depositorName;
    }

    public void setFpPkId(String fpPkId) {
        this.fpPkId = fpPkId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
