/*
 * A setter-only request body with eight fields; four of them (amount, billDetailsfpPkId,
 * depositorMobileNumber and fpPkId) have the same names and String type as getters of
 * AdaniPaymentOtpResponseModel, so they can be copied across one to one.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Request of the Adani OTP check (AdaniOtpScreen): the OTP the depositor received, with the bill and payment ids of the OTP response.
 */
public class AdaniOtpRequestModel {
    private String amount;
    private String billDetailsfpPkId;
    private String depositorMobileNumber;
    private String fpPkId;
    /**
     * Boxed coordinates stay null until set.
     */
    private Double latitude;
    private Double longitude;
    private String merchantId;
    /**
     * The OTP is kept as a String, so leading zeros are preserved.
     */
    private String otp;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDetailsfpPkId(String billDetailsfpPkId) {
        this.billDetailsfpPkId = billDetailsfpPkId;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        this.depositorMobileNumber = depositorMobileNumber;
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

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
