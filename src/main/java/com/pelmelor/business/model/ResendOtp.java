package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the remitter registration replies. Only the inner result is read; it is
 * the envelope's responseObject.
 */
public class ResendOtp {
    @SerializedName("responseObject")
    ResendObj resendObj;

    public ResendObj getResendObj() {
        return resendObj;
    }

    public static class ResendObj {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("additionalRegistrationData")
        String additionalRegistrationData;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getAdditionalRegistrationData() {
            return additionalRegistrationData;
        }
    }
}
