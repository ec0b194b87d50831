/*
 * Holds the result of a bank-account verification call as Gson-mapped objects: the outer
 * VerifyBankAcc carries a status code, a description and one nested VeriResObj with the amounts
 * and identifiers. Gson matches JSON keys to fields through @SerializedName, so the JSON names,
 * not the Java names, must stay as written. A missing key leaves an int at 0 and a String or
 * object at null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class VerifyBankAcc {
    @SerializedName("responseCode")
    int responseCodev;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    VeriResObj responseObject;

    public int getResponseCodev() {
        return responseCodev;
    }

    public void setResponseCodev(int responseCodev) {
        this.responseCodev = responseCodev;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public VerifyBankAcc.VeriResObj getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(VerifyBankAcc.VeriResObj responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Static, so Gson can create it without an enclosing VerifyBankAcc. It repeats the keys
     * "responseCode" and "responseDescription" from the outer level. Each level is read from its
     * own JSON object, so the two codes can differ.
     */
    public static class VeriResObj {
        @SerializedName("amount")
        int amount;
        @SerializedName("balance")
        int balance;
        @SerializedName("charges")
        int charges;
        @SerializedName("chargesTax")
        int chargesTax;
        @SerializedName("debitAmount")
        int debitAmount;
        @SerializedName("impsName")
        String impsName;

        public int getResponseCodev() {
            return responseCodev;
        }

        public void setResponseCodev(int responseCodev) {
            this.responseCodev = responseCodev;
        }

        /**
         * This field is declared after its accessors, which is legal because Java resolves a field
         * name anywhere in the class body.
         */
        @SerializedName("responseCode")
        int responseCodev;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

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

        public int getDebitAmount() {
            return debitAmount;
        }

        public void setDebitAmount(int debitAmount) {
            this.debitAmount = debitAmount;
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

        /**
         * The four String fields below are declared after the getters that read them. The
         * annotation names still decide which JSON keys fill them.
         */
        @SerializedName("referenceNumber")
        String referenceNumber;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("senderMobileNumber")
        String senderMobileNumber;
        @SerializedName("transactionID")
        String transactionID;

    }
}
