/*
 * Models a cash collection report response: Gson fills the outer code, description and list, and
 * each list element becomes a UPICashCollectionModelReport row. The row fields carry no
 * @SerializedName, so under Gson's default naming their JSON keys are the Java field names
 * themselves, and renaming a row field changes the key it reads. Every row field is a String,
 * including amount, charges and tax, so values keep their text form and callers must parse them
 * before any arithmetic.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BpclUPICashCollectionReportModel {

    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("responseObject")
    List<UPICashCollectionModelReport> responseObject;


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
     * Returns the stored list reference, so edits by the caller reach this model.
     */
    public List<UPICashCollectionModelReport> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<UPICashCollectionModelReport> responseObject) {
        this.responseObject = responseObject;
    }


    /**
     * Static nested, so Gson can build each row by itself and set its private fields directly by
     * reflection, without calling the setters.
     */
    public static class UPICashCollectionModelReport {

        /**
         * The key must be spelled agentId exactly. With no annotation, Gson matches the field name
         * with case significant, so a key such as agentID is skipped and this stays null.
         */
        private String agentId;

        private String mobileNumber;

        private String requestId;

        private String walletId;

        private String requestDate;

        private String reloadType;

        private String agentCode;

        private String bankMode;

        private String bankPaymentId;

        /**
         * The field and its key are both spelled intrumentNumber. Changing the field's spelling
         * alone would stop it matching that key.
         */
        private String intrumentNumber;

        private String instrumentDate;


        private String instrumentBank;

        private String instrumentBranch;

        private String micr;

        private String depositBank;

        private String depositBranchId;


        private String depositBranchName;

        private String depositDate;

        private String accountNumber;

        /**
         * info1 and info2 are opaque text, kept exactly as received.
         */
        private String info1;

        private String info2;


        private String status;

        /**
         * amount, charges and tax are text: a JSON number 250 is stored as "250", and no sum of
         * the three is formed here. Parsing a null or empty value fails, so check it first.
         */
        private String amount;

        private String charges;

        private String tax;

        /**
         * The bank and credit transaction ids are strings, so long or zero-padded ids are kept
         * with no numeric overflow.
         */
        private String bankTransactionId;

        private String creditDate;


        private String creditTransactionId;

        private String accountName;

        private String accountIfsc;


        /**
         * Unannotated like the rest, so it is read only from a key literally named valueList;
         * otherwise it stays null until setValueList is called.
         */
        ArrayList<HeadValModel> valueList;

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        /**
         * Accessors store and return values as given, with no checks, trimming or defaults.
         */
        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getWalletId() {
            return walletId;
        }

        public void setWalletId(String walletId) {
            this.walletId = walletId;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getReloadType() {
            return reloadType;
        }

        public void setReloadType(String reloadType) {
            this.reloadType = reloadType;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public String getBankMode() {
            return bankMode;
        }

        public void setBankMode(String bankMode) {
            this.bankMode = bankMode;
        }

        public String getBankPaymentId() {
            return bankPaymentId;
        }

        public void setBankPaymentId(String bankPaymentId) {
            this.bankPaymentId = bankPaymentId;
        }

        /**
         * The accessor name follows the field spelling, getIntrumentNumber, so callers must use
         * that exact name.
         */
        public String getIntrumentNumber() {
            return intrumentNumber;
        }

        public void setIntrumentNumber(String intrumentNumber) {
            this.intrumentNumber = intrumentNumber;
        }

        public String getInstrumentDate() {
            return instrumentDate;
        }

        public void setInstrumentDate(String instrumentDate) {
            this.instrumentDate = instrumentDate;
        }

        public String getInstrumentBank() {
            return instrumentBank;
        }

        public void setInstrumentBank(String instrumentBank) {
            this.instrumentBank = instrumentBank;
        }

        public String getInstrumentBranch() {
            return instrumentBranch;
        }

        public void setInstrumentBranch(String instrumentBranch) {
            this.instrumentBranch = instrumentBranch;
        }

        public String getMicr() {
            return micr;
        }

        public void setMicr(String micr) {
            this.micr = micr;
        }

        public String getDepositBank() {
            return depositBank;
        }

        public void setDepositBank(String depositBank) {
            this.depositBank = depositBank;
        }

        public String getDepositBranchId() {
            return depositBranchId;
        }

        public void setDepositBranchId(String depositBranchId) {
            this.depositBranchId = depositBranchId;
        }

        public String getDepositBranchName() {
            return depositBranchName;
        }

        public void setDepositBranchName(String depositBranchName) {
            this.depositBranchName = depositBranchName;
        }

        public String getDepositDate() {
            return depositDate;
        }

        public void setDepositDate(String depositDate) {
            this.depositDate = depositDate;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getInfo1() {
            return info1;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public String getInfo2() {
            return info2;
        }

        public void setInfo2(String info2) {
            this.info2 = info2;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getBankTransactionId() {
            return bankTransactionId;
        }

        public void setBankTransactionId(String bankTransactionId) {
            this.bankTransactionId = bankTransactionId;
        }

        public String getCreditDate() {
            return creditDate;
        }

        public void setCreditDate(String creditDate) {
            this.creditDate = creditDate;
        }

        public String getCreditTransactionId() {
            return creditTransactionId;
        }

        public void setCreditTransactionId(String creditTransactionId) {
            this.creditTransactionId = creditTransactionId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        /**
         * When the JSON has no accountIfsc key, this returns null.
         */
        public String getAccountIfsc() {
            return accountIfsc;
        }

        public void setAccountIfsc(String accountIfsc) {
            this.accountIfsc = accountIfsc;
        }
    }
}
