package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Credit-card payments waiting for a refund. The list comes under "responseObjects".
 */
public class CCRefundPendingTransactionResponseDTO {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObjects")
    List<ResponseObject> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<ResponseObject> getResponseObjects() {
        return responseObjects;
    }

    /**
     * requestId is an int; the screens append "" before setText so it is not taken for a
     * resource id. amount is shown and put back into the refund form as received.
     */
    public static class ResponseObject {
        @SerializedName("requestId")
        int requestId;
        @SerializedName("maskedNumber")
        String maskedNumber;
        @SerializedName("ifscCode")
        String ifscCode;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("amount")
        String amount;

        public int getRequestId() {
            return requestId;
        }

        public String getMaskedNumber() {
            return maskedNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAmount() {
            return amount;
        }
    }
}
