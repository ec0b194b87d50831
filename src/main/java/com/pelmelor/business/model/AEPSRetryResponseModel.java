package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the AEPS retry request. The provider chosen by the server is in the inner object.
 */
public class AEPSRetryResponseModel {
    @SerializedName("responseObject")
    AepsRetryRespobj responseObject;

    public AepsRetryRespobj getResponseObject() {
        return responseObject;
    }

    public static class AepsRetryRespobj {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("serviceProvider")
        String serviceProvider;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }
    }
}
