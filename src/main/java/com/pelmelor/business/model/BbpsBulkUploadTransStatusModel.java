/*
 * Gson reads the transactions of one bulk batch into this envelope: an int responseCode and a list
 * of ResponseObject rows, each a flat set of String fields with plain getters. Nothing is computed
 * or checked here, so a caller tests the code first and then walks the list.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Transactions of one bulk bill-payment batch.
 */
public class BbpsBulkUploadTransStatusModel {
    /**
     * A missing key leaves the primitive at its default 0, so an absent code looks the same as a
     * reply that sent 0.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    List<ResponseObject> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Null when the reply has no responseObject key or sends null, so check it before iterating.
     */
    public List<ResponseObject> getResponseObject() {
        return responseObject;
    }

    /**
     * Ids stay text: the screen compares the transaction id with "0" and hides blank ones.
     */
    public static class ResponseObject {
        @SerializedName("batchRequestID")
        String batchRequestID;
        @SerializedName("billerID")
        String billerID;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("status")
        String status;
        @SerializedName("consumerNumber")
        String consumerNumber;
        @SerializedName("transactionID")
        String transactionID;
        @SerializedName("debitTransactionID")
        String debitTransactionID;

        public String getBatchRequestID() {
            return batchRequestID;
        }

        public String getBillerID() {
            return billerID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getStatus() {
            return status;
        }

        public String getConsumerNumber() {
            return consumerNumber;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public String getDebitTransactionID() {
            return debitTransactionID;
        }
    }
}
