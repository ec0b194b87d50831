/*
 * Gson maps the offline bill-payment reply onto this envelope: responseCode, responseDescription
 * and one nested ResponseObject that holds the receipt fields. Every receipt field, amount
 * included, is kept as the string the server sent, so formatting and number parsing happen in the
 * caller. The class has only getters, so Gson fills the fields by reflection.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Offline bill-payment result shown on the receipt.
 */
public class BillPaymentResponse {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the reply omits responseObject, so check it before reading any receipt field.
     */
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    /**
     * amount is text; the receipt parses it with Double.parseDouble.
     */
    public static class ResponseObject {
        @SerializedName("name")
        String name;
        @SerializedName("requestId")
        String requestId;
        @SerializedName("transactionId")
        String transactionId;
        @SerializedName("customermobileNumber")
        String customermobileNumber;
        @SerializedName("billDate")
        String billDate;
        /**
         * Kept as text, so a null or non-numeric value only fails where a caller parses it, not
         * during Gson parsing; a JSON number here is also accepted and read as its text.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("ackno")
        String ackno;
        @SerializedName("status")
        String status;
        @SerializedName("billername")
        String billername;
        @SerializedName("policyNumber")
        String policyNumber;
        @SerializedName("policyholderName")
        String policyholderName;

        public String getName() {
            return name;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getCustomermobileNumber() {
            return customermobileNumber;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getAckno() {
            return ackno;
        }

        public String getStatus() {
            return status;
        }

        public String getBillername() {
            return billername;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getPolicyholderName() {
            return policyholderName;
        }
    }
}
