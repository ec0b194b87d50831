/*
 * Models a report response parsed by Gson: the outer object carries a code, a description and a
 * list of BpclModelReport rows, one per JSON array element. Rows keep ids and the transaction
 * amount as boxed Integer, so an absent or null key reads back as null. The outer int
 * responseCode, by contrast, reads back as 0. Getters and setters pass values straight through,
 * without checks or copies.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * At the wrapper level, responseObject is null when its key is missing, so read it with a null
 * check.
 */
public class BpclReportModel {

    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("responseObject")
    List<BpclModelReport> responseObject;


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
     * Returns the stored list itself, not a copy, so changes made through it affect this model.
     */
    public List<BpclModelReport> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<BpclModelReport> responseObject) {
        this.responseObject = responseObject;
    }


    /**
     * Static nested, so Gson can construct rows without an outer instance, writing the private
     * fields directly by reflection.
     */
    public static class BpclModelReport {

        /**
         * Boxed Integer fields can be null, and unboxing one, as in int id = row.getRequestId(),
         * throws NullPointerException when the key was absent. A JSON value with a fraction or
         * outside int range makes the parse fail.
         */
        @SerializedName("requestId")
        private Integer requestId;

        @SerializedName("agentId")
        private Integer agentId;

        @SerializedName("transactionAmount")
        private Integer transactionAmount;


        @SerializedName("debitTransactionId")
        private Integer debitTransactionId;

        @SerializedName("refundTransactionId")
        private Integer refundTransactionId;

        /**
         * The account number and IFSC code are strings, so text such as leading zeros is kept as
         * sent. A JSON number here is converted to its text.
         */
        @SerializedName("creditAccountNumber")
        private String creditAccountNumber;


        @SerializedName("ifscCode")
        private String ifscCode;

        /**
         * Dates and statuses are raw text. Nothing here parses a date or checks a status against a
         * set of values.
         */
        @SerializedName("requestDate")
        private String requestDate;

        @SerializedName("debitStatus")
        private String debitStatus;

        @SerializedName("txntype")
        private String txntype;

        @SerializedName("inquiryStatus")
        private String inquiryStatus;

        @SerializedName("mode")
        private String mode;

        @SerializedName("refundDate")
        private String refundDate;


        /**
         * Unannotated, so with Gson's default naming it maps only from a key named valueList;
         * otherwise it stays null until set.
         */
        ArrayList<HeadValModel> valueList;

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        /**
         * Each accessor returns exactly what was stored, including null.
         */
        public Integer getRequestId() {
            return requestId;
        }

        public void setRequestId(Integer requestId) {
            this.requestId = requestId;
        }

        public String getCreditAccountNumber() {
            return creditAccountNumber;
        }

        public void setCreditAccountNumber(String creditAccountNumber) {
            this.creditAccountNumber = creditAccountNumber;
        }

        public Integer getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Integer transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public Integer getAgentId() {
            return agentId;
        }

        public void setAgentId(Integer agentId) {
            this.agentId = agentId;
        }

        public Integer getDebitTransactionId() {
            return debitTransactionId;
        }

        public void setDebitTransactionId(Integer debitTransactionId) {
            this.debitTransactionId = debitTransactionId;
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

        public String getInquiryStatus() {
            return inquiryStatus;
        }

        public void setInquiryStatus(String inquiryStatus) {
            this.inquiryStatus = inquiryStatus;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public void setRefundDate(String refundDate) {
            this.refundDate = refundDate;
        }

        public Integer getRefundTransactionId() {
            return refundTransactionId;
        }

        public void setRefundTransactionId(Integer refundTransactionId) {
            this.refundTransactionId = refundTransactionId;
        }
    }
}
