/*
 * Parses the reply to a refund-OTP resend into an outer code and description plus an inner
 * ResponseObject with its own code and description. Reading the inner code needs a null check on
 * responseObject, because an absent key leaves it null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the refund-OTP resend reply, checked at two levels.
 */
public class RefundOtpAgent {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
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

    public static class ResponseObject {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }
    }
}
