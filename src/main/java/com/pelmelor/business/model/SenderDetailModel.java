package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the remitter-name lookup and update replies. Only the inner result is read;
 * it is the envelope's responseObject.
 */
public class SenderDetailModel {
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
        @SerializedName("senderName")
        String senderName;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getSenderName() {
            return senderName;
        }
    }
}
