/*
 * Holds the parsed micro-ATM history as a bare list of transactions under responseObject. No
 * status code is mapped, so Gson skips any responseCode key in the reply. Each MicroatmObject is
 * filled from its keys, and valueList is the one field a caller can set after parsing.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson wrapper for the micro-ATM transaction history.
 */
public class MicroatmReportModel {
    /**
     * Null when the key is absent or null in the reply; an empty array gives an empty list.
     */
    @SerializedName("responseObject")
    List<MicroatmObject> responseObject;

    public List<MicroatmObject> getResponseObject() {
        return responseObject;
    }

    /**
     * One micro-ATM transaction. transactionMode is BAL, HIS or CAW; status a one-letter
     * code (S, P, Q, T, F).
     */
    public static class MicroatmObject {
        /**
         * A long, so ids above the int range still parse; a fractional value fails the parse.
         */
        @SerializedName("requestId")
        long requestId;
        @SerializedName("requestTxnDate")
        String requestTxnDate;
        @SerializedName("transactionId")
        String transactionId;
        @SerializedName("transactionMode")
        String transactionMode;
        @SerializedName("amount")
        double amount;
        @SerializedName("status")
        String status;
        @SerializedName("bankReferenceId")
        String bankReferenceId;
        @SerializedName("serviceProviderId")
        String serviceProviderId;
        @SerializedName("agentTransactionId")
        String agentTransactionId;
        @SerializedName("remark")
        String remark;
        @SerializedName("spResponseMessage")
        String spResponseMessage;
        @SerializedName("bankName")
        String bankName;
        @SerializedName("cardNumber")
        String cardNumber;
        @SerializedName("cardType")
        String cardType;
        /**
         * No annotation, so Gson matches it by the field name "valueList"; when the reply has no
         * such key it stays null until setValueList is called.
         */
        ArrayList<HeadValModel> valueList;

        public long getRequestId() {
            return requestId;
        }

        public String getRequestTxnDate() {
            return requestTxnDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionMode() {
            return transactionMode;
        }

        public double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getBankReferenceId() {
            return bankReferenceId;
        }

        public String getServiceProviderId() {
            return serviceProviderId;
        }

        public String getAgentTransactionId() {
            return agentTransactionId;
        }

        public String getRemark() {
            return remark;
        }

        public String getSpResponseMessage() {
            return spResponseMessage;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardType() {
            return cardType;
        }

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        /**
         * Replaces the list reference, not its contents; the getter then hands out that same list.
         */
        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }
    }
}
