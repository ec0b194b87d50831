/*
 * Gson maps a JSON response whose responseObject is an array of account records onto this model.
 * Each array element becomes a ResObject, and each record's bankInfo becomes the static
 * BankInfoObj declared here. BankInfoObj and the settlement entry class BankSettleDTo are also the
 * types Verified_ACC_OBJ uses for its fields, so a key changed here alters how both responses
 * parse. Accessors read or write one field each, with no validation, copying or shared state.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Verified_acc {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * This stays null when the key is missing. A single JSON object under this key, instead of an
     * array, fails the parse.
     */
    @SerializedName("responseObject")
    List<ResObject> responseObject;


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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this response.
     */
    public List<ResObject> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<ResObject> responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * ResObject is not static. Code that builds one directly needs an enclosing instance, for
     * example outer.new ResObject() where outer is a Verified_acc.
     */
    public class ResObject {
        /**
         * The JSON key comes from this annotation, not from the field name
         * accountHolderNamestatus. Renaming the field or its accessors leaves parsing unchanged,
         * but editing the annotation string changes which key is read.
         */
        @SerializedName("accountHolderName")
        String accountHolderNamestatus;
        @SerializedName("bank")
        String bank;
        @SerializedName("bankName")
        String bankName;
        /**
         * This field's type is the static BankInfoObj below, the same class that
         * Verified_ACC_OBJ.ResObject.bankInfo uses.
         */
        @SerializedName("bankInfo")
        BankInfoObj bankInfo;
        /**
         * requestId defaults to 0 when absent, and a value past the int range fails the parse.
         */
        @SerializedName("requestId")
        int requestId;
        @SerializedName("verificationRequestId")
        String verificationRequestId;
        @SerializedName("bankAccountNumber")
        String bankAccountNumber;
        /**
         * The bankAccountName key is read only in this record type; Verified_ACC_OBJ.ResObject has
         * no field for it, so that key is dropped there.
         */
        @SerializedName("bankAccountName")
        String bankAccountName;
        @SerializedName("ifsc")
        String ifsc;
        /**
         * walletCreationDate and status are kept as raw text with no parsing or set of allowed
         * values.
         */
        @SerializedName("walletCreationDate")
        String walletCreationDate;
        @SerializedName("status")
        String status;

        public BankInfoObj getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfoObj bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns the value Gson read from the accountHolderName key.
         */
        public String getAccountHolderNamestatus() {
            return accountHolderNamestatus;
        }

        public void setAccountHolderNamestatus(String accountHolderNamestatus) {
            this.accountHolderNamestatus = accountHolderNamestatus;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public String getVerificationRequestId() {
            return verificationRequestId;
        }

        public void setVerificationRequestId(String verificationRequestId) {
            this.verificationRequestId = verificationRequestId;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public String getWalletCreationDate() {
            return walletCreationDate;
        }

        public void setWalletCreationDate(String walletCreationDate) {
            this.walletCreationDate = walletCreationDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Null when the record had no bankAccountName key.
         */
        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }
    }


    /**
     * A static nested class, so it can be built without a Verified_acc instance. Its keys and
     * types are shared with the bank details in Verified_ACC_OBJ.
     */
    public static class BankInfoObj {
        @SerializedName("bankName")
        String bankName;
        @SerializedName("bankCode")
        String bankCode;
        @SerializedName("defaultIFSC")
        String defaultIFSC;
        /**
         * neft, imps, ifscRequired and topBank are text flags. A JSON boolean arrives as its text
         * form, so callers compare strings such as "true" rather than boolean values.
         */
        @SerializedName("neft")
        String neft;
        @SerializedName("imps")
        String imps;
        /**
         * bankID is 0 both when the key is missing and when the response sends 0.
         */
        @SerializedName("bankID")
        int bankID;
        @SerializedName("accountVerification")
        String accountVerification;
        @SerializedName("ifscRequired")
        String ifscRequired;
        @SerializedName("topBank")
        String topBank;
        @SerializedName("nbin")
        String nbin;
        @SerializedName("ifscPrefix")
        String ifscPrefix;
        /**
         * bankType is kept as sent; no set of allowed values is checked here.
         */
        @SerializedName("bankType")
        String bankType;
        @SerializedName("rbiBankName")
        String rbiBankName;
        @SerializedName("subMember")
        String subMember;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getDefaultIFSC() {
            return defaultIFSC;
        }

        public void setDefaultIFSC(String defaultIFSC) {
            this.defaultIFSC = defaultIFSC;
        }

        public String getNeft() {
            return neft;
        }

        public void setNeft(String neft) {
            this.neft = neft;
        }

        public String getImps() {
            return imps;
        }

        public void setImps(String imps) {
            this.imps = imps;
        }

        public String getAccountVerification() {
            return accountVerification;
        }

        public void setAccountVerification(String accountVerification) {
            this.accountVerification = accountVerification;
        }

        public String getIfscRequired() {
            return ifscRequired;
        }

        public void setIfscRequired(String ifscRequired) {
            this.ifscRequired = ifscRequired;
        }

        public String getTopBank() {
            return topBank;
        }

        public void setTopBank(String topBank) {
            this.topBank = topBank;
        }

        public String getNbin() {
            return nbin;
        }

        public void setNbin(String nbin) {
            this.nbin = nbin;
        }

        public String getIfscPrefix() {
            return ifscPrefix;
        }

        public void setIfscPrefix(String ifscPrefix) {
            this.ifscPrefix = ifscPrefix;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getRbiBankName() {
            return rbiBankName;
        }

        public void setRbiBankName(String rbiBankName) {
            this.rbiBankName = rbiBankName;
        }

        public String getSubMember() {
            return subMember;
        }

        public void setSubMember(String subMember) {
            this.subMember = subMember;
        }

        /**
         * Returns 0 if no bankID was present in the response.
         */
        public int getBankID() {
            return bankID;
        }

        public void setBankID(int bankID) {
            this.bankID = bankID;
        }
    }

    /**
     * Verified_ACC_OBJ.agentBankSettlementDTOs is typed as a list of this class, so a key or type
     * changed here also changes how that response parses.
     */
    public static class BankSettleDTo {
        @SerializedName("requestId")
        int requestId;
        /**
         * A fractional transactionAmount such as 150.75 fails the parse because the field is an
         * int. A missing amount reads as 0.
         */
        @SerializedName("transactionAmount")
        int transactionAmount;
        @SerializedName("agentId")
        int agentId;
        /**
         * debitTransactionId and refundTransactionId default to 0 when their keys are absent.
         */
        @SerializedName("debitTransactionId")
        int debitTransactionId;
        @SerializedName("refundTransactionId")
        int refundTransactionId;
        @SerializedName("debitAccountNumber")
        String debitAccountNumber;
        @SerializedName("creditAccountNumber")
        String creditAccountNumber;
        @SerializedName("ifscCode")
        String ifscCode;
        @SerializedName("remarks")
        String remarks;
        @SerializedName("status")
        String status;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("responseDate")
        String responseDate;
        @SerializedName("debitStatus")
        String debitStatus;
        @SerializedName("txntype")
        String txntype;
        /**
         * utrNumber is text, so a leading zero in the sent value survives, which it would not as a
         * number.
         */
        @SerializedName("utrNumber")
        String utrNumber;
        @SerializedName("response")
        String response;
        @SerializedName("message")
        String message;
        @SerializedName("inquiryResponse")
        String inquiryResponse;
        @SerializedName("inquiryStatus")
        String inquiryStatus;
        @SerializedName("inquiryMessage")
        String inquiryMessage;
        @SerializedName("mode")
        String mode;
        @SerializedName("refundDate")
        String refundDate;
        ArrayList<HeadValModel>valueList;

        /**
         * Returns the stored ArrayList itself, not a copy; changes made through it are visible in
         * this entry.
         */
        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        /**
         * Stores the given list by reference, null included, with no copy.
         */
        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        public String getUtrNumber() {
            return utrNumber;
        }

        public void setUtrNumber(String utrNumber) {
            this.utrNumber = utrNumber;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        /**
         * Returns the whole-number amount as parsed, with no scaling.
         */
        public int getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(int transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getDebitTransactionId() {
            return debitTransactionId;
        }

        public void setDebitTransactionId(int debitTransactionId) {
            this.debitTransactionId = debitTransactionId;
        }

        public int getRefundTransactionId() {
            return refundTransactionId;
        }

        public void setRefundTransactionId(int refundTransactionId) {
            this.refundTransactionId = refundTransactionId;
        }

        public String getDebitAccountNumber() {
            return debitAccountNumber;
        }

        public void setDebitAccountNumber(String debitAccountNumber) {
            this.debitAccountNumber = debitAccountNumber;
        }

        public String getCreditAccountNumber() {
            return creditAccountNumber;
        }

        public void setCreditAccountNumber(String creditAccountNumber) {
            this.creditAccountNumber = creditAccountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public String getDebitStatus() {
            return debitStatus;
        }

        public void setDebitStatus(String debitStatus) {
            this.debitStatus = debitStatus;
        }

        public String getTxntype() {
            return txntype;
        }

        public void setTxntype(String txntype) {
            this.txntype = txntype;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getInquiryResponse() {
            return inquiryResponse;
        }

        public void setInquiryResponse(String inquiryResponse) {
            this.inquiryResponse = inquiryResponse;
        }

        /**
         * Returns the inquiryStatus text as received; no relation to status or debitStatus is
         * enforced.
         */
        public String getInquiryStatus() {
            return inquiryStatus;
        }

        public void setInquiryStatus(String inquiryStatus) {
            this.inquiryStatus = inquiryStatus;
        }

        public String getInquiryMessage() {
            return inquiryMessage;
        }

        public void setInquiryMessage(String inquiryMessage) {
            this.inquiryMessage = inquiryMessage;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        /**
         * Null when the entry had no refundDate key.
         */
        public String getRefundDate() {
            return refundDate;
        }

        public void setRefundDate(String refundDate) {
            this.refundDate = refundDate;
        }
    }
}
