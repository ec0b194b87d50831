/*
 * Builds the JSON body for the wallet customer flow. Callers fill fields through setters and the
 * whole object is turned into JSON, so the request carries more keys as more setters are called.
 * Some fields have getters so later steps can read back what earlier steps stored; others are
 * write-only. Nothing here clears a field, so a value goes out with every later request until a
 * caller overwrites it, and only setting it to null removes the key.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the PPI (wallet) customer flow, posted with Gson.toJson. One instance is kept
 * for the whole flow, so values set for one step travel with every later step. Fields never set
 * stay null and Gson leaves them out.
 */
public class DigiKhataPPIReqModel {
    @SerializedName("mobileNo")
    String mobileNo;
    @SerializedName("customerMobileNo")
    String customerMobileNo;
    @SerializedName("transactionType")
    String transactionType;
    /**
     * Write-only: there is no getter, so the value can only be seen in the serialized JSON.
     */
    @SerializedName("uuid")
    String uuid;
    @SerializedName("partnerCode")
    String partnerCode;
    @SerializedName("requestType")
    String requestType;
    @SerializedName("rechargeType")
    String rechargeType;
    @SerializedName("operationType")
    String operationType;
    @SerializedName("name")
    String name;
    @SerializedName("pincode")
    String pincode;
    /**
     * Identity numbers are stored as plain strings, with no masking or format check in this class.
     */
    @SerializedName("aadharNumber")
    String aadharNumber;
    @SerializedName("pancard")
    String pancard;
    @SerializedName("encRefId")
    String encRefId;
    /**
     * Stays in the object after the OTP step and is sent again with every later request unless a
     * caller resets it.
     */
    @SerializedName("otp")
    String otp;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setPancard(String pancard) {
        this.pancard = pancard;
    }

    public void setEncRefId(String encRefId) {
        this.encRefId = encRefId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
