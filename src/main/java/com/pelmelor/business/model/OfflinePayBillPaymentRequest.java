/*
 * Builds the offline bill-payment body: a caller fills it through setters and Gson turns it into
 * JSON under the annotated keys. There are no getters, so the object is only written to. With
 * default Gson settings toJson leaves out fields that are still null, so an unset field is absent
 * from the body rather than sent as null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the offline bill payment, sent with Gson.toJson. billfetchResponseObject
 * carries the fetched bill back: an OfflineBillFetchResponseModel.BillerObject or an
 * OfflineBillFetchIndicoreResponseModel.ResponseObject.
 */
public class OfflinePayBillPaymentRequest {
    /**
     * Text, so the amount is sent exactly as set: "250.00" stays "250.00" and is not turned into
     * 250.0.
     */
    @SerializedName("amount")
    String amount;
    @SerializedName("consumerNumber")
    String consumerNumber;
    @SerializedName("operatorID")
    String operatorID;
    @SerializedName("walletID")
    String walletID;
    @SerializedName("billpaymentMode")
    String billpaymentMode;
    @SerializedName("ad1")
    String ad1;
    @SerializedName("ad2")
    String ad2;
    @SerializedName("ad3")
    String ad3;
    @SerializedName("partnerCode")
    String partnerCode;
    @SerializedName("uuid")
    String uuid;
    @SerializedName("mobileNumber")
    String mobileNumber;
    @SerializedName("customerMobileNumber")
    String customerMobileNumber;
    /**
     * Declared as Object, so Gson serializes it by its runtime type and either bill class comes
     * out with its own annotated keys.
     */
    @SerializedName("billfetchResponseObject")
    Object billfetchResponseObject;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConsumerNumber(String consumerNumber) {
        this.consumerNumber = consumerNumber;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public void setBillpaymentMode(String billpaymentMode) {
        this.billpaymentMode = billpaymentMode;
    }

    public void setAd1(String ad1) {
        this.ad1 = ad1;
    }

    public void setAd2(String ad2) {
        this.ad2 = ad2;
    }

    public void setAd3(String ad3) {
        this.ad3 = ad3;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    /**
     * Stores the reference; the bill is serialized in whatever state it has when toJson runs.
     */
    public void setBillfetchResponseObject(Object billfetchResponseObject) {
        this.billfetchResponseObject = billfetchResponseObject;
    }
}
