/*
 * Gson fills these classes from the AEPS report reply by matching each @SerializedName key to a
 * field; the getters only read back what was parsed. The outer object holds the status code, the
 * description and the list of rows. Each AepsObj row carries one transaction's ids, amount,
 * status, time, parties and provider, plus a detail list that the reply does not normally fill.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * AEPS transaction report: a list of rows under "responseObject".
 */
public class AepsReportModel {
    /**
     * A primitive int, so an absent key reads as 0.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the key is absent and empty for an empty JSON array, so both cases reach callers
     * differently.
     */
    @SerializedName("responseObject")
    List<AepsObj> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<AepsObj> getResponseObject() {
        return responseObject;
    }

    public static class AepsObj {
        @SerializedName("requestId")
        String requestId;
        @SerializedName("tid")
        String tid;
        /**
         * Boxed, because the report calls longValue() on it. An absent key leaves null.
         */
        @SerializedName("amount")
        Double amount;
        @SerializedName("status")
        String status;
        /**
         * Kept as the text the server sends; no date parsing happens in this class.
         */
        @SerializedName("aepsreqtxntime")
        String aepsreqtxntime;
        @SerializedName("debithooktxntype")
        String debithooktxntype;
        @SerializedName("bankrefnum")
        String bankrefnum;
        @SerializedName("serviceProvider")
        String serviceProvider;
        @SerializedName("agentTransactionId")
        String agentTransactionId;
        @SerializedName("message")
        String message;
        @SerializedName("reason")
        String reason;
        @SerializedName("merchantname")
        String merchantname;
        @SerializedName("senderName")
        String senderName;
        @SerializedName("customerid")
        String customerid;
        @SerializedName("aadharNumber")
        String aadharNumber;
        ArrayList<HeadValModel> valueList;

        public String getRequestId() {
            return requestId;
        }

        public String getTid() {
            return tid;
        }

        public Double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getAepsreqtxntime() {
            return aepsreqtxntime;
        }

        public String getDebithooktxntype() {
            return debithooktxntype;
        }

        public String getBankrefnum() {
            return bankrefnum;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }

        public String getAgentTransactionId() {
            return agentTransactionId;
        }

        public String getMessage() {
            return message;
        }

        public String getReason() {
            return reason;
        }

        public String getMerchantname() {
            return merchantname;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        /**
         * Replaces the list reference outright rather than adding to it, so a second call discards
         * the rows stored by the first.
         */
        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }
    }
}
