/*
 * Holds the parsed reply to a records request: a response code and description, plus a list of Obj
 * entries. Each Obj describes one request with its amount, charges, tax, debit and credit
 * transaction ids and dates, statuses, reference numbers, wallet id, mobile number and pin
 * strings. Gson maps each JSON key to the field named in its @SerializedName. The fields are
 * package-private except responseObject, which outside code reaches only through its accessors.
 * Absent keys leave int fields at 0 and String and List fields null, so a missing amount cannot be
 * told apart from a zero amount.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EatmRequestModel {

    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("responseObject")
    private List<Obj> responseObject;

    public List<Obj> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<Obj> responseObject) {
        this.responseObject = responseObject;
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

    /**
     * Static nested, so Gson can instantiate it with no outer EatmRequestModel. The field
     * declarations are spread out, with bankrefNnumber declared after its accessors, which Java
     * allows; Gson finds every field by reflection regardless of position.
     */
    public static class Obj {
        /**
         * amount, charges and tax are ints, so they hold whole values only: JSON 150 or 150.0
         * parses, while 150.5 makes Gson throw and the whole response fails to parse.
         */
        @SerializedName("amount")
        int amount;
        @SerializedName("status")
        String status;
        @SerializedName("creditStatus")
        String creditStatus;
        /**
         * Key spellings such as intfo1 and bankrefNnumber must match the JSON exactly. Renaming
         * the Java field is harmless, but editing the annotation string changes which key is read.
         */
        @SerializedName("intfo1")
        String intfo1;


        @SerializedName("reversalBankrefNumber")
        String reversalBankrefNumber;
        @SerializedName("eatmRefNumber")
        String eatmRefNumber;

        public String getIntfo1() {
            return intfo1;
        }

        public void setIntfo1(String intfo1) {
            this.intfo1 = intfo1;
        }

        public String getReversalBankrefNumber() {
            return reversalBankrefNumber;
        }

        public void setReversalBankrefNumber(String reversalBankrefNumber) {
            this.reversalBankrefNumber = reversalBankrefNumber;
        }

        public String getEatmRefNumber() {
            return eatmRefNumber;
        }

        public void setEatmRefNumber(String eatmRefNumber) {
            this.eatmRefNumber = eatmRefNumber;
        }

        public String getBankrefNnumber() {
            return bankrefNnumber;
        }

        public void setBankrefNnumber(String bankrefNnumber) {
            this.bankrefNnumber = bankrefNnumber;
        }

        @SerializedName("bankrefNnumber")
        String bankrefNnumber;

        /**
         * requestID is an int under key requestID, separate from the String eatmRequestId under
         * key eatmRequestId further down; they are distinct JSON values and one never fills the
         * other.
         */
        @SerializedName("requestID")
        int requestID;

        @SerializedName("charges")
        int charges;

        @SerializedName("tax")
        int tax;

        @SerializedName("debitTransactionID")
        int debitTransactionID;

        @SerializedName("creditTransactionID")
        int creditTransactionID;

        @SerializedName("walletID")
        String walletID;

        /**
         * Dates are kept as the raw strings from the JSON, with no parsing or format check here,
         * so ordering or comparing them needs explicit conversion by the caller.
         */
        @SerializedName("requestDate")
        String requestDate;

        @SerializedName("mobileNumber")
        String mobileNumber;

        /**
         * pin4 and pin6 are Strings, so leading zeros survive: "0123" stays four characters,
         * whereas an int field would hold 123.
         */
        @SerializedName("pin4")
        String pin4;

        @SerializedName("pin6")
        String pin6;

        @SerializedName("debitDate")
        String debitDate;

        @SerializedName("creditDate")
        String creditDate;

        @SerializedName("eatmRequestId")
        String eatmRequestId;



        public int getRequestID() {
            return requestID;
        }

        public void setRequestID(int requestID) {
            this.requestID = requestID;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCharges() {
            return charges;
        }

        public void setCharges(int charges) {
            this.charges = charges;
        }

        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public int getDebitTransactionID() {
            return debitTransactionID;
        }

        public void setDebitTransactionID(int debitTransactionID) {
            this.debitTransactionID = debitTransactionID;
        }

        public int getCreditTransactionID() {
            return creditTransactionID;
        }

        public void setCreditTransactionID(int creditTransactionID) {
            this.creditTransactionID = creditTransactionID;
        }

        public String getWalletID() {
            return walletID;
        }

        public void setWalletID(String walletID) {
            this.walletID = walletID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getPin4() {
            return pin4;
        }

        public void setPin4(String pin4) {
            this.pin4 = pin4;
        }

        public String getPin6() {
            return pin6;
        }

        public void setPin6(String pin6) {
            this.pin6 = pin6;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreditStatus() {
            return creditStatus;
        }

        public void setCreditStatus(String creditStatus) {
            this.creditStatus = creditStatus;
        }

        public String getDebitDate() {
            return debitDate;
        }

        public void setDebitDate(String debitDate) {
            this.debitDate = debitDate;
        }

        public String getCreditDate() {
            return creditDate;
        }

        public void setCreditDate(String creditDate) {
            this.creditDate = creditDate;
        }


        public String getEatmRequestId() {
            return eatmRequestId;
        }

        public void setEatmRequestId(String eatmRequestId) {
            this.eatmRequestId = eatmRequestId;
        }


    }
}
