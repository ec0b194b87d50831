package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply that opens a cash-collection partner page. Checked at two levels: the outer code, then
 * the inner object's code before its redirect URL is used.
 */
public class CashCollectionPaymentsReponse {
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
        @SerializedName("redirectUrl")
        String redirectUrl;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
