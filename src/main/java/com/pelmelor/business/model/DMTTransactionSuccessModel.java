package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * One completed part of a split money transfer. The list of them is attached to
 * FundTransferStatus under "fundTransferStatusDTO", where the receipt reads these four keys.
 */
public class DMTTransactionSuccessModel {
    @SerializedName("bankTransactionID")
    String bankTransactionID;
    @SerializedName("referenceNumber")
    String referenceNumber;
    @SerializedName("transactionAmount")
    int transactionAmount;
    @SerializedName("transactionStatus")
    String transactionStatus;

    public void setBankTransactionID(String bankTransactionID) {
        this.bankTransactionID = bankTransactionID;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
