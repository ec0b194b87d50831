/*
 * Maps the rows of one batch as a list under responseObject, with a code beside it but no
 * description field, so any description in the reply is dropped.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the rows of one INDICORE bulk-upload batch.
 */
public class IndicoreBulkUploadTransStatusModel {
    @SerializedName("responseCode")
    int responseCode;
    /**
     * Null, not empty, when the reply has no responseObject key, so a caller looping over rows
     * must check it first.
     */
    @SerializedName("responseObject")
    List<ResponseObject> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public List<ResponseObject> getResponseObject() {
        return responseObject;
    }

    /**
     * One bill row of a batch. All values are kept as the text received.
     */
    public static class ResponseObject {
        /**
         * Text here, while IndicoreBulkUploadStatusModel.ResponseObject.requestID is a long, so
         * matching a row to its batch needs a conversion: 42L and "42" are not equal as objects.
         */
        @SerializedName("batchReqId")
        String batchReqId;
        @SerializedName("lpgId")
        String lpgId;
        @SerializedName("rId")
        String rId;
        @SerializedName("status")
        String status;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("txnRefId")
        String txnRefId;
        @SerializedName("billPaymentRId")
        String billPaymentRId;

        public String getBatchReqId() {
            return batchReqId;
        }

        public String getLpgId() {
            return lpgId;
        }

        public String getrId() {
            return rId;
        }

        public String getStatus() {
            return status;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTxnRefId() {
            return txnRefId;
        }

        public String getBillPaymentRId() {
            return billPaymentRId;
        }
    }
}
