package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the re-KYC PAN upload. Success is judged on the inner object's code; the PAN number
 * read by the server sits one level deeper.
 */
public class AgentReKYCModel {
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    ResponseObject responseObject;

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
        @SerializedName("responseObject")
        PanInfo responseObject;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public PanInfo getResponseObject() {
            return responseObject;
        }
    }

    public static class PanInfo {
        @SerializedName("pancardNumber")
        String pancardNumber;

        public String getPancardNumber() {
            return pancardNumber;
        }
    }
}
