/*
 * Ties a transaction id, a drop amount and a customer mobile number to the OTP that confirms them.
 * dropAmount and mobileNumber can be read back, and the other fields can only be set.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * A payment confirmed with the customer's OTP.
 */
public class ScanQrInitiatePaymentModel {
    private String bcLoginId;
    /**
     * A primitive double that is 0.0 until set.
     */
    private double dropAmount;
    private String mobileNumber;
    private String fingpayTxnId;
    /**
     * A primitive int, 0 unless set.
     */
    private int corporateSuperMerchantId;
    /**
     * The OTP is text, so a code with leading zeros is held unchanged.
     */
    private String otp;

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
