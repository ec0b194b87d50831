/*
 * Maps the CMS start reply in two layers: an outer code and description, and an inner object with
 * its own code plus the merchant and agent values. Gson fills both layers by key, and the getters
 * only return what was parsed.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the CMS (cash-management) start request. The merchant credentials for the CMS screens
 * are in "responseObject", which carries its own code.
 */
public class FingpayModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    FinResponseObject finResponseObj;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public FinResponseObject getFinResponseObj() {
        return finResponseObj;
    }

    public static class FinResponseObject {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("merchantId")
        String merchantId;
        @SerializedName("merchantKey")
        String merchantKey;
        @SerializedName("agentMobileNumber")
        String agentMobileNumber;
        @SerializedName("superMerchantId")
        String superMerchantId;

        public int getResponseCode() {
            return responseCode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public String getAgentMobileNumber() {
            return agentMobileNumber;
        }

        public String getSuperMerchantId() {
            return superMerchantId;
        }
    }
}
