/*
 * Gson maps a JSON response holding one account record plus a list of settlement entries onto this
 * model. Gson fills the top-level fields first. It then fills the nested ResObject and its
 * bankInfo, and builds a list of settlement entries. Both bankInfo and the list entries use the
 * classes nested in Verified_acc, not the ones declared in this file. Every accessor reads or
 * writes one field directly. Nothing is validated, computed or shared between instances, and no
 * call order is needed beyond deserializing before reading.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Verified_ACC_OBJ {
    /**
     * A JSON response with no responseCode, or with null for it, leaves the int default of 0. A 0
     * read here can therefore be a sent 0 or no code at all. A fractional value such as 200.5
     * makes Gson fail the whole parse rather than round it.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Gson expects a single JSON object under this key. A JSON array here fails the parse, because
     * that array shape is the one Verified_acc reads into a List<ResObject>.
     */
    @SerializedName("responseObject")
    ResObject responseObject;

    /**
     * This stays null when the key is missing, so loops over it need a null check. Each element is
     * a Verified_acc.BankSettleDTo, so a key added to the BankSettleDTo nested in this file is
     * never read into this list.
     */
    @SerializedName("agentBankSettlementDTOs")
    List<Verified_acc.BankSettleDTo> agentBankSettlementDTOs;

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes what every other holder of this object sees.
     */
    public List<Verified_acc.BankSettleDTo> getAgentBankSettlementDTOs() {
        return agentBankSettlementDTOs;
    }

    /**
     * Stores the given reference as it is, null included, without copying. Later changes the
     * caller makes to that list show through the getter.
     */
    public void setAgentBankSettlementDTOs(List<Verified_acc.BankSettleDTo> agentBankSettlementDTOs) {
        this.agentBankSettlementDTOs = agentBankSettlementDTOs;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Overwrites whatever Gson parsed; no range or sign check is applied.
     */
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
     * Returns null when the response had no responseObject key or sent null for it. Reading any
     * ResObject field from the result without a check will then throw.
     */
    public ResObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResObject responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * A static nested class, so it can be created with new Verified_ACC_OBJ.ResObject() and no
     * enclosing instance, unlike Verified_acc.ResObject.
     */
    public static class ResObject {
        @SerializedName("accountHolderName")
        String accountHolderName;
        @SerializedName("bank")
        String bank;

        /**
         * requestId is read as an int and defaults to 0 when absent, while verificationRequestId
         * is kept as text. A requestId above Integer.MAX_VALUE, for example 3000000000, fails the
         * parse.
         */
        @SerializedName("requestId")
        int requestId;
        @SerializedName("verificationRequestId")
        String verificationRequestId;
        @SerializedName("bankAccountNumber")
        String bankAccountNumber;
        @SerializedName("ifsc")
        String ifsc;
        /**
         * Kept as the raw string the response sent. No date parsing happens here, so the format is
         * whatever the server used.
         */
        @SerializedName("walletCreationDate")
        String walletCreationDate;
        @SerializedName("status")
        String status;
        @SerializedName("bankName")
        String bankName;
        /**
         * Typed as Verified_acc.BankInfoObj, so Gson fills that class here. A key changed in the
         * BankInfoObj declared further down in this file has no effect on this field.
         */
        @SerializedName("bankInfo")
        Verified_acc.BankInfoObj bankInfo;

        /**
         * charges, gst and total are each read on their own and default to 0.0 when missing. total
         * is never derived from the other two here: a response with charges 10.0, gst 1.8 and
         * total 0 keeps all three exactly as sent.
         */
        @SerializedName("charges")
        double charges;
        @SerializedName("gst")
        double gst;
        @SerializedName("total")
        double total;

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public void setAccountHolderName(String accountHolderName) {
            this.accountHolderName = accountHolderName;
        }

        /**
         * Null when bankInfo was absent or null in the response.
         */
        public Verified_acc.BankInfoObj getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(Verified_acc.BankInfoObj bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getBankName() {
            return bankName;
        }

        /**
         * Sets only this record's bankName; the bankName inside bankInfo is a separate field and
         * is left as it was.
         */
        public void setBankName(String bankName) {
            this.bankName = bankName;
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

        public double getCharges() {
            return charges;
        }

        public void setCharges(double charges) {
            this.charges = charges;
        }

        public double getGst() {
            return gst;
        }

        public void setGst(double gst) {
            this.gst = gst;
        }

        /**
         * Returns the total exactly as received or last set, with no recomputation from charges
         * and gst.
         */
        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    /**
     * Bank details with the same JSON keys as Verified_acc.BankInfoObj. Every value is stored as
     * received and no field depends on another.
     */
    public static class BankInfoObj {
        @SerializedName("bankName")
        String bankName;
        @SerializedName("bankCode")
        String bankCode;
        @SerializedName("defaultIFSC")
        String defaultIFSC;
        /**
         * neft and imps are held as text, not booleans. Gson reads a JSON true or a number here as
         * its text form, such as "true", so callers must compare strings.
         */
        @SerializedName("neft")
        String neft;
        @SerializedName("imps")
        String imps;
        /**
         * bankID defaults to 0 when the key is missing, so 0 cannot be told apart from an absent
         * bank ID.
         */
        @SerializedName("bankID")
        int bankID;
        @SerializedName("accountVerification")
        String accountVerification;
        /**
         * Like neft and imps, ifscRequired and topBank are text flags compared as strings.
         */
        @SerializedName("ifscRequired")
        String ifscRequired;
        @SerializedName("topBank")
        String topBank;
        @SerializedName("nbin")
        String nbin;
        @SerializedName("ifscPrefix")
        String ifscPrefix;
        @SerializedName("bankType")
        String bankType;
        /**
         * rbiBankName is read separately from bankName; the two are never reconciled or checked
         * against each other.
         */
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

        /**
         * Returns nbin as received, or null if the key was missing.
         */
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

        public int getBankID() {
            return bankID;
        }

        public void setBankID(int bankID) {
            this.bankID = bankID;
        }
    }

    /**
     * Settlement entry with the same keys as Verified_acc.BankSettleDTo but without its valueList
     * field.
     */
    public static class BankSettleDTo {
        @SerializedName("requestId")
        int requestId;
        /**
         * transactionAmount is an int, so a fractional amount such as 150.75 makes the whole parse
         * fail instead of being truncated. A missing amount reads as 0.
         */
        @SerializedName("transactionAmount")
        int transactionAmount;
        @SerializedName("agentId")
        int agentId;
        @SerializedName("debitTransactionId")
        int debitTransactionId;
        /**
         * refundTransactionId stays 0 when the key is absent, which is also what an entry with no
         * refund yields.
         */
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
        /**
         * requestDate, responseDate and refundDate are raw strings; none of them is parsed or
         * compared here.
         */
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("responseDate")
        String responseDate;
        @SerializedName("debitStatus")
        String debitStatus;
        @SerializedName("txntype")
        String txntype;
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
         * Returns the whole-number amount as parsed; no currency scaling is applied.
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
         * Null when the entry carried no refundDate key.
         */
        public String getRefundDate() {
            return refundDate;
        }

        public void setRefundDate(String refundDate) {
            this.refundDate = refundDate;
        }
    }
}
