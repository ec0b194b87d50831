/*
 * Request body for confirming a Svatantra payment with an OTP: the caller sets contact, merchant,
 * flag, date, location, login, amount, group, OTP, transaction id and the chosen customer demands.
 * Only mobile number, drop amount and group code can be read back.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Svatantra payment confirmed with the OTP (getSvatantraPostPaymentNewUrl).
 */
public class SvatantraPaymentRequestFromDeviceDataModel {
    private String mobileNumber;
    private int corporateSuperMerchantId;
    /**
     * An int flag; if never set it stays 0.
     */
    private int cutsomerDropFlag;
    private String date;
    /**
     * Boxed, so location can be left null rather than 0.0.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private String bcLoginId;
    /**
     * Primitive double, so an unset amount reads 0.0 through getDropAmount.
     */
    private double dropAmount;
    private String groupCode;
    private String otp;
    /**
     * Write-only string, like otp; null if the caller never sets it.
     */
    private String fingpayTransactionId;
    /**
     * Holds the caller's list reference itself, so editing that list after the setter call changes
     * what this object carries.
     */
    private List<SvatantraDemandFetchResponseModel> requestedCustomersData;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCutsomerDropFlag(int cutsomerDropFlag) {
        this.cutsomerDropFlag = cutsomerDropFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setRequestedCustomersData(List<SvatantraDemandFetchResponseModel> requestedCustomersData) {
        this.requestedCustomersData = requestedCustomersData;
    }
}
