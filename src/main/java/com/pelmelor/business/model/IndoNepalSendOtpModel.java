package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the Indo-Nepal CSP onboarding OTP reply. Code "000" in responseObject means
 * the OTP was sent; processId is needed by the create step.
 */
public class IndoNepalSendOtpModel {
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
        @SerializedName("code")
        String code;
        @SerializedName("message")
        String message;
        @SerializedName("processId")
        String processId;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getProcessId() {
            return processId;
        }
    }
}
