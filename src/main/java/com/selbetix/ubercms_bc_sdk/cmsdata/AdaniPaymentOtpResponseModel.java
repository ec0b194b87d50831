/*
 * A getter-only model of the payment in the OTP reply: five String fields filled by
 * deserialization, four of which match setters on AdaniOtpRequestModel.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Payment the Adani OTP was sent for.
 */
public class AdaniPaymentOtpResponseModel {
    private String amount;
    private String billDetailsfpPkId;
    private String depositorMobileNumber;
    /**
     * depositorName has no counterpart in AdaniOtpRequestModel.
     */
    private String depositorName;
    private String fpPkId;

    public String getAmount() {
        return amount;
    }

    public String getBillDetailsfpPkId() {
        return billDetailsfpPkId;
    }

    public String getDepositorMobileNumber() {
        return depositorMobileNumber;
    }

    public String getDepositorName() {
        return depositorName;
    }

    public String getFpPkId() {
        return fpPkId;
    }
}
