/*
 * Holds a flat fund-transfer reply in which the response code and description sit beside the
 * transaction details. Those details are amounts, charges and their tax, commission with its TDS
 * and tax, balance, recipient id, sender mobile number, bank and internal transaction ids,
 * reference number, status and type. Gson fills every field from the JSON key named in its
 * annotation, and the accessors only get and set those fields. FundTransferStatus carries a
 * similar set nested under responseObject, so code written for one shape cannot read the other
 * unchanged.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class FundTransferAgent {

    /**
     * All money fields are ints: a JSON 100 or 100.0 parses, while 100.25 or a value beyond the
     * int range makes Gson throw and the whole reply fails. An absent key leaves 0, the same as an
     * explicit zero.
     */
    @SerializedName("balance")
    int balance;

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

    @SerializedName("debitAmount")
    int debitAmount;

    /**
     * recipient_id is an int here, while Recipient in DigiKhataRecipientList holds recipientID as
     * a double, so passing one to the other needs a conversion; for example, (int) 12345.0 gives
     * 12345.
     */
    @SerializedName("recipient_id")
    int recipient_id;

    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("transactionAmount")
    int transactionAmount;

    /**
     * Identifiers such as bankTransactionID, referenceNumber and transactionID are Strings, so
     * their text, including any leading zeros, is kept exactly as received.
     */
    @SerializedName("bankTransactionID")
    String bankTransactionID;

    @SerializedName("impsName")
    String impsName;

    @SerializedName("referenceNumber")
    String referenceNumber;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("senderMobileNumber")
    String senderMobileNumber;

    @SerializedName("transactionID")
    String transactionID;

    /**
     * transactionStatus and transactionType are free text from the JSON, and no set of allowed
     * values is enforced here, so a caller comparing them must match the exact spelling and case.
     */
    @SerializedName("transactionStatus")
    String transactionStatus;

    @SerializedName("transactionType")
    String transactionType;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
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

    public int getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(int debitAmount) {
        this.debitAmount = debitAmount;
    }

    public int getRecipient_id() {
        return recipient_id;
    }

    public void setRecipient_id(int recipient_id) {
        this.recipient_id = recipient_id;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getBankTransactionID() {
        return bankTransactionID;
    }

    public void setBankTransactionID(String bankTransactionID) {
        this.bankTransactionID = bankTransactionID;
    }

    public String getImpsName() {
        return impsName;
    }

    public void setImpsName(String impsName) {
        this.impsName = impsName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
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
}
