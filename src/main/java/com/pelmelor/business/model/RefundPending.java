/*
 * Models a paged response of pending refunds for Gson: the outer class carries a response code, an
 * empty flag, a page count and two lists of the same ContentObjs entry type, one under
 * responseObject and one under content. Each ContentObjs entry holds wallet, debit, amount and
 * bank details, plus a nested RecipientInfoObjs with the payee's account data. Every accessor only
 * reads or writes its own field, so callers must read whichever list the JSON filled; the other
 * stays null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RefundPending {

    @SerializedName("responseCode")
    int responseCode;

    /**
     * This list and contentArrasy both hold ContentObjs, and a response that sends only one of the
     * two keys leaves the other null rather than empty, so iterating either one needs a null check
     * first.
     */
    @SerializedName("responseObject")
    List<ContentObjs> responseObject;

    /**
     * Defaults to false, and totalPages to 0, when the keys are absent, so a missing flag reads
     * the same as a non-empty page.
     */
    @SerializedName("empty")
    boolean empty;

    @SerializedName("totalPages")
    int totalPages;

    /**
     * The JSON key is content while the Java name is contentArrasy; only the annotation links
     * them, so the accessor names can change without affecting parsing.
     */
    @SerializedName("content")
    List<ContentObjs> contentArrasy;


    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public List<ContentObjs> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<ContentObjs> responseObject) {
        this.responseObject = responseObject;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ContentObjs> getContentArrasy() {
        return contentArrasy;
    }

    public void setContentArrasy(List<ContentObjs> contentArrasy) {
        this.contentArrasy = contentArrasy;
    }

    public static class ContentObjs {

        ArrayList<HeadValModel> valueList;

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        /**
         * These two private fields have no annotation, so with Gson's default policy they are
         * filled from the keys bankAccountNo and bankName, or else left null until their setters
         * are called.
         */
        private String bankAccountNo,bankName;

        @SerializedName("walletName")
        String walletName;

        @SerializedName("status")
        String status;

        @SerializedName("debitDate")
        String debitDate;

        @SerializedName("walletID")
        String walletID;

        @SerializedName("customerInfo")
        SaveCacheModel.ObjcustomerInfo customerInfo;

        @SerializedName("mode")
        String mode;

        @SerializedName("bankReferenceID")
        String bankReferenceID;

        @SerializedName("serviceProviderID")
        String serviceProviderID;

        @SerializedName("recipientInfo")
        RecipientInfoObjs recipientInfo;

        /**
         * amount, debitTransactionID and requestID are ints, so each defaults to 0 when absent,
         * and a value beyond the int range or with a fraction fails the parse.
         */
        @SerializedName("amount")
        int amount;

        @SerializedName("debitTransactionID")
        int debitTransactionID;

        @SerializedName("requestID")
        int requestID;

        public String getWalletName() {
            return walletName;
        }

        public void setWalletName(String walletName) {
            this.walletName = walletName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDebitDate() {
            return debitDate;
        }

        public void setDebitDate(String debitDate) {
            this.debitDate = debitDate;
        }

        public String getWalletID() {
            return walletID;
        }

        public void setWalletID(String walletID) {
            this.walletID = walletID;
        }

        public SaveCacheModel.ObjcustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(SaveCacheModel.ObjcustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getBankReferenceID() {
            return bankReferenceID;
        }

        public void setBankReferenceID(String bankReferenceID) {
            this.bankReferenceID = bankReferenceID;
        }

        public String getServiceProviderID() {
            return serviceProviderID;
        }

        public void setServiceProviderID(String serviceProviderID) {
            this.serviceProviderID = serviceProviderID;
        }

        public RecipientInfoObjs getRecipientInfo() {
            return recipientInfo;
        }

        public void setRecipientInfo(RecipientInfoObjs recipientInfo) {
            this.recipientInfo = recipientInfo;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getDebitTransactionID() {
            return debitTransactionID;
        }

        public void setDebitTransactionID(int debitTransactionID) {
            this.debitTransactionID = debitTransactionID;
        }

        public int getRequestID() {
            return requestID;
        }

        public void setRequestID(int requestID) {
            this.requestID = requestID;
        }

        /**
         * These names differ from serviceProviderID and requestID above only by letter case, and
         * Gson matches keys case-sensitively, so each pair binds to two distinct keys; renaming
         * one to its twin's exact serialized name would make Gson reject the class for declaring
         * the same JSON name twice. Note that requestId is a String while requestID is an int.
         */
        private String serviceProviderId;
        private String transactionId;
        private String requestId;

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getServiceProviderId() {
            return serviceProviderId;
        }

        public void setServiceProviderId(String serviceProviderId) {
            this.serviceProviderId = serviceProviderId;
        }
    }

    /**
     * Recipient account details nested under recipientInfo; all six values are Strings, so account
     * numbers and IFSC codes keep any leading zeros exactly as sent.
     */
    public static class RecipientInfoObjs {

        /**
         * The JSON key is upper-case IFSC while the field is ifsc; key matching is case-sensitive,
         * so the annotation must keep the upper-case spelling.
         */
        @SerializedName("IFSC")
        String ifsc;

        @SerializedName("name")
        String name;

        @SerializedName("bank")
        String bank;

        @SerializedName("impsname")
        String impsname;

        @SerializedName("mobileNumber")
        String mobileNumber;

        @SerializedName("bankAccountNumber")
        String bankAccountNumber;

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImpsname() {
            return impsname;
        }

        public void setImpsname(String impsname) {
            this.impsname = impsname;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
