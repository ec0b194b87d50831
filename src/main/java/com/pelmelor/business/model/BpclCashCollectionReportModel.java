/*
 * Models a cash collection report response that Gson fills from JSON: the outer object holds a
 * code, a description and a list of BpclCashCollectionModelReport rows. Unlike the other report
 * models here, every row field is a String, so ids, amounts and dates all stay text and nothing
 * here parses or totals them. Values go in through parsing or setters and come out through
 * getters, unchanged and uncopied.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A missing responseCode key leaves 0 here, and a missing responseObject key leaves the list null,
 * so callers need a null check before looping.
 */
public class BpclCashCollectionReportModel {

    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("responseObject")
    List<BpclCashCollectionModelReport> responseObject;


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
     * Returns the stored list reference, so edits made by the caller change this model's rows.
     */
    public List<BpclCashCollectionModelReport> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<BpclCashCollectionModelReport> responseObject) {
        this.responseObject = responseObject;
    }


    /**
     * Static nested, so Gson can create each row on its own. Private fields are still filled,
     * because Gson sets fields directly by reflection and does not call the setters.
     */
    public static class BpclCashCollectionModelReport {

        @SerializedName("requestID")
        private String requestID;

        @SerializedName("employeeName")
        private String employeeName;

        @SerializedName("employeeMobileNumber")
        private String employeeMobileNumber;

        /**
         * Amount is kept as text, so a JSON number 1500 is stored as "1500". Any arithmetic needs
         * the caller to parse it, which fails on null, empty or non-numeric text.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("status")
        private String status;

        @SerializedName("agentId")
        private String agentId;

        @SerializedName("distributorID")
        private String distributorID;

        /**
         * The three dates are unparsed text, and an absent key leaves null, not an empty string.
         */
        @SerializedName("requestDate")
        private String requestDate;

        @SerializedName("creditDate")
        private String creditDate;

        @SerializedName("debitDate")
        private String debitDate;

        @SerializedName("creditTransactionID")
        private String creditTransactionID;

        @SerializedName("debitTransactionID")
        private String debitTransactionID;

        @SerializedName("remark")
        private String remark;

        /**
         * Not annotated, so under Gson's default naming it is read only from a key literally named
         * valueList. Otherwise it stays null until setValueList is called.
         */
        ArrayList<HeadValModel> valueList;

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        /**
         * Accessors store and return values exactly as given, with no trimming, validation or
         * defaults.
         */
        public String getRequestID() {
            return requestID;
        }

        public void setRequestID(String requestID) {
            this.requestID = requestID;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeMobileNumber() {
            return employeeMobileNumber;
        }

        public void setEmployeeMobileNumber(String employeeMobileNumber) {
            this.employeeMobileNumber = employeeMobileNumber;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getDistributorID() {
            return distributorID;
        }

        public void setDistributorID(String distributorID) {
            this.distributorID = distributorID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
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

        public String getCreditTransactionID() {
            return creditTransactionID;
        }

        public void setCreditTransactionID(String creditTransactionID) {
            this.creditTransactionID = creditTransactionID;
        }

        public String getDebitTransactionID() {
            return debitTransactionID;
        }

        public void setDebitTransactionID(String debitTransactionID) {
            this.debitTransactionID = debitTransactionID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
