/*
 * Holds a fund-transfer status reply with two levels: an outer response code and description, and
 * a FundtransferObj under responseObject. The FundtransferObj carries the transaction's amounts,
 * charges, commission figures, ids, status, type, service provider, failed amount and a list of
 * per-transaction entries. Gson builds the whole tree in one pass, creating the nested object and
 * the list from the matching JSON, and leaves any absent part null. The accessors only read and
 * write fields, with no checks or derived values.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FundTransferStatus {
    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    /**
     * Null when the JSON has no responseObject key or sets it to null, so check it before reading
     * any nested field.
     */
    @SerializedName("responseObject")
    FundtransferObj responseObject;


    /**
     * Static nested, so Gson can create it without an outer FundTransferStatus instance. Its
     * fields are package-private and can also be reached directly from same-package code.
     */
    public static class FundtransferObj {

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

        @SerializedName("recipient_id")
        int recipient_id;

        /**
         * This inner responseCode and responseDescription are separate from the outer ones, each
         * read from its own level of the JSON. The two levels can hold different values, so
         * callers must pick the level they mean.
         */
        @SerializedName("responseCode")
        int responseCode;

        /**
         * Amounts are ints, so a JSON 500.0 parses as 500, while 500.5 makes Gson throw for the
         * whole reply. An absent key leaves 0, which reads the same as a genuine zero.
         */
        @SerializedName("transactionAmount")
        int transactionAmount;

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

        @SerializedName("serviceProvider")
        String serviceProvider;

        /**
         * failedAmount is its own int key, and nothing here relates it to transactionAmount or
         * computes one from the other.
         */
        @SerializedName("failedAmount")
        int failedAmount;

        @SerializedName("transactionID")
        String transactionID;

        @SerializedName("transactionStatus")
        String transactionStatus;

        @SerializedName("transactionType")
        String transactionType;

        /**
         * The JSON key fundTransferStatusDTO fills a field with a different Java name, so renaming
         * the field is harmless but changing the annotation breaks the mapping. Gson builds an
         * ArrayList with one DMTTransactionSuccessModel per array element. An empty JSON array
         * gives a list of size 0, while a missing key leaves the field null.
         */
        @SerializedName("fundTransferStatusDTO")
        ArrayList<DMTTransactionSuccessModel> transactionSuccessModelArrayList;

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

        public String getServiceProvider() {
            return serviceProvider;
        }

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public int getFailedAmount() {
            return failedAmount;
        }

        public void setFailedAmount(int failedAmount) {
            this.failedAmount = failedAmount;
        }

        /**
         * Returns the field itself rather than a copy, so changes made to the returned list alter
         * this object's state.
         */
        public ArrayList<DMTTransactionSuccessModel> getTransactionSuccessModelArrayList() {
            return transactionSuccessModelArrayList;
        }

        public void setTransactionSuccessModelArrayList(ArrayList<DMTTransactionSuccessModel> transactionSuccessModelArrayList) {
            this.transactionSuccessModelArrayList = transactionSuccessModelArrayList;
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public FundtransferObj getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(FundtransferObj responseObject) {
        this.responseObject = responseObject;
    }
}
