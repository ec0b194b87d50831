/*
 * Holds the result of a refund fund transfer as decoded by Gson: each field carries a
 * @SerializedName matching its JSON key, and each getter and setter pair only reads or writes that
 * one field, with no checks or conversion. Identifiers and text arrive as Strings, while charges,
 * commissions, the refund amount and the response code are ints, so a missing numeric key leaves 0
 * and a missing text key leaves null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class RefundFundTransfer {

    /**
     * The IDs are kept as Strings, so Gson stores their text exactly as sent and does no numeric
     * parsing or range check on them.
     */
    @SerializedName("bankTransactionID")
    String bankTransactionID;

    @SerializedName("refundTransactionID")
    String refundTransactionID;

    @SerializedName("referenceNumber")
    String referenceNumber;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("senderMobileNumber")
    String senderMobileNumber;

    @SerializedName("transactionID")
    String transactionID;

    @SerializedName("transactionStatus")
    String transactionStatus;

    @SerializedName("transactionType")
    String transactionType;

    /**
     * Money and fee values are whole ints: a JSON value such as 12.5 makes Gson's int reading fail
     * for the whole object rather than round, and an absent key reads back as 0, which callers
     * cannot tell apart from a real zero.
     */
    @SerializedName("charges")
    int charges;

    @SerializedName("chargesTax")
    int chargesTax;

    @SerializedName("commission")
    int commission;

    @SerializedName("commissionTDS")
    int commissionTDS;

    @SerializedName("commissionTax")
    int commissionTax;

    /**
     * The JSON key recipient_id is bound to the field ecipient_id only through this annotation, so
     * renaming the field leaves parsing intact, but changing the annotation string breaks the
     * mapping.
     */
    @SerializedName("recipient_id")
    int ecipient_id;

    @SerializedName("refundAmount")
    int refundAmount;

    /**
     * Read together with responseDescription: when the keys are absent, the code stays 0 while the
     * description stays null.
     */
    @SerializedName("responseCode")
    int responseCode;

    public String getBankTransactionID() {
        return bankTransactionID;
    }

    public void setBankTransactionID(String bankTransactionID) {
        this.bankTransactionID = bankTransactionID;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getRefundTransactionID() {
        return refundTransactionID;
    }

    public void setRefundTransactionID(String refundTransactionID) {
        this.refundTransactionID = refundTransactionID;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public void setSenderMobileNumber(String senderMobileNumber) {
        this.senderMobileNumber = senderMobileNumber;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public int getCharges() {
        return charges;
    }

    public void setCharges(int charges) {
        this.charges = charges;
    }

    public int getChargesTax() {
        return chargesTax;
    }

    public void setChargesTax(int chargesTax) {
        this.chargesTax = chargesTax;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getCommissionTDS() {
        return commissionTDS;
    }

    public void setCommissionTDS(int commissionTDS) {
        this.commissionTDS = commissionTDS;
    }

    public int getCommissionTax() {
        return commissionTax;
    }

    public void setCommissionTax(int commissionTax) {
        this.commissionTax = commissionTax;
    }

    public int getEcipient_id() {
        return ecipient_id;
    }

    public void setEcipient_id(int ecipient_id) {
        this.ecipient_id = ecipient_id;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
