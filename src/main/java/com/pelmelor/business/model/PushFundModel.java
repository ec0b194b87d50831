/*
 * Models a fund-push response envelope: a numeric responseCode, a responseDescription and a list
 * of Objed records, each describing one request between an agent and a distributor. Gson fills the
 * fields by their annotated keys. Each record nests two AccountModel.AccResponseObj objects along
 * with its own debit and credit identifiers. valueList has no annotation and is keyed by its own
 * field name.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PushFundModel {

    /**
     * The list stays null when the key is missing from the JSON, so callers must check for null as
     * well as for an empty list before iterating.
     */
    @SerializedName("responseObject")
    List<Objed> responseObject;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * responseCode is a primitive int, so an absent code reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("responseCode")
    int responseCode;

    public List<Objed> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<Objed> responseObject) {
        this.responseObject = responseObject;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Objed is a static nested class, so a record can be created on its own without an enclosing
     * PushFundModel.
     */
    public static class Objed {

        /**
         * IDs are longs, so values beyond the int range, such as 3000000000, fit. Gson rejects a
         * JSON number with a fractional part for these whole-number fields instead of rounding it.
         */
        @SerializedName("requestID")
        long requestID;
        @SerializedName("agentInfo")
        AccountModel.AccResponseObj agentInfo;
        @SerializedName("distributorInfo")
        AccountModel.AccResponseObj distributorInfo;
        @SerializedName("walletID")
        String walletID;
        @SerializedName("agentid")
        int agentid;
        @SerializedName("requestDate")
        String requestDate;
        /**
         * amount is a long while charges and tax are ints, so all three are whole numbers. A
         * caller's sum of them, for example 1000 + 10 + 2 = 1012, stays in integer arithmetic.
         */
        @SerializedName("amount")
        long amount;
        @SerializedName("charges")
        int charges;
        @SerializedName("tax")
        int tax;
        @SerializedName("status")
        String status;
        @SerializedName("agentIPAddress")
        String agentIPAddress;
        /**
         * Dates are kept as the raw strings from the JSON, with no parsing or format check here,
         * so comparing them requires the caller to parse them first.
         */
        @SerializedName("creditDate")
        String creditDate;
        @SerializedName("debitDate")
        String debitDate;
        @SerializedName("debitTransactionID")
        long debitTransactionID;
        @SerializedName("creditTransactionID")
        long creditTransactionID;
        /**
         * valueList has no annotation, unlike the fields above it, so Gson uses the key valueList.
         * The getter returns the stored list itself, so edits by callers change this record.
         */
        ArrayList<HeadValModel> valueList;

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        public AccountModel.AccResponseObj getAgentInfo() {
            return agentInfo;
        }

        public void setAgentInfo(AccountModel.AccResponseObj agentInfo) {
            this.agentInfo = agentInfo;
        }

        public long getRequestID() {
            return requestID;
        }

        public void setRequestID(long requestID) {
            this.requestID = requestID;
        }

        public AccountModel.AccResponseObj getDistributorInfo() {
            return distributorInfo;
        }

        public void setDistributorInfo(AccountModel.AccResponseObj distributorInfo) {
            this.distributorInfo = distributorInfo;
        }

        public String getWalletID() {
            return walletID;
        }

        public void setWalletID(String walletID) {
            this.walletID = walletID;
        }

        public int getAgentid() {
            return agentid;
        }

        public void setAgentid(int agentid) {
            this.agentid = agentid;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAgentIPAddress() {
            return agentIPAddress;
        }

        public void setAgentIPAddress(String agentIPAddress) {
            this.agentIPAddress = agentIPAddress;
        }

        public String getCreditDate() {
            return creditDate;
        }

        public void setCreditDate(String creditDate) {
            this.creditDate = creditDate;
        }

        public String getDebitDate() {
            return debitDate;
        }

        public void setDebitDate(String debitDate) {
            this.debitDate = debitDate;
        }

        public long getDebitTransactionID() {
            return debitTransactionID;
        }

        public void setDebitTransactionID(long debitTransactionID) {
            this.debitTransactionID = debitTransactionID;
        }

        public long getCreditTransactionID() {
            return creditTransactionID;
        }

        public void setCreditTransactionID(long creditTransactionID) {
            this.creditTransactionID = creditTransactionID;
        }

    }

}
