/*
 * Holds the parsed replies of the Indo-Nepal lookup and step calls in one envelope whose inner
 * ResponseObject carries a district list or a service-charge quote, depending on the call. Gson
 * fills the fields from the annotated keys; absent ones stay null or 0, so a call that returns
 * only a status leaves both payload fields null. IndoNepalkycObject is only nested here: no field
 * of this class has that type, so parsing this envelope never fills it.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the Indo-Nepal lookup and step calls (districts, customer creation, OTP,
 * eKYC, fees, service charge). Each is checked at two levels: the outer responseCode, then
 * responseObject's own responseCode.
 */
public class IndoNepalPlaceModel {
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
        /**
         * Null when the reply has no districts key; an empty JSON array gives an empty list
         * instead.
         */
        @SerializedName("indoNepalStateDistricts")
        List<String> indoNepalStateDistricts;
        @SerializedName("returnGetServiceCharge")
        GetServiceCharge returnGetServiceCharge;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public List<String> getIndoNepalStateDistricts() {
            return indoNepalStateDistricts;
        }

        public GetServiceCharge getReturnGetServiceCharge() {
            return returnGetServiceCharge;
        }
    }

    /**
     * Service-charge quote. Code "000" means the quote is valid.
     */
    public static class GetServiceCharge {
        /**
         * Text, so "000" keeps its leading zeros; read as an int it would become 0 and match any
         * other all-zero code.
         */
        @SerializedName("code")
        String code;
        @SerializedName("collectionCurrency")
        String collectionCurrency;
        /**
         * The quote figures are plain doubles with no rounding applied here; an absent figure
         * reads as 0.0.
         */
        @SerializedName("collectionAmount")
        double collectionAmount;
        @SerializedName("serviceCharge")
        double serviceCharge;
        @SerializedName("transferAmount")
        double transferAmount;
        @SerializedName("exchangeRate")
        double exchangeRate;
        @SerializedName("payoutCurrency")
        String payoutCurrency;
        @SerializedName("payoutAmount")
        double payoutAmount;

        public String getCode() {
            return code;
        }

        public String getCollectionCurrency() {
            return collectionCurrency;
        }

        public double getCollectionAmount() {
            return collectionAmount;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public double getTransferAmount() {
            return transferAmount;
        }

        public double getExchangeRate() {
            return exchangeRate;
        }

        public String getPayoutCurrency() {
            return payoutCurrency;
        }

        public double getPayoutAmount() {
            return payoutAmount;
        }
    }

    /**
     * Reference numbers of an Indo-Nepal eKYC enrolment, sent back with the onboarding call.
     */
    public static class IndoNepalkycObject {
        /**
         * All three references are text and have only getters, so only Gson fills them.
         */
        @SerializedName("uniqueRefNo")
        String uniqueRefNo;
        @SerializedName("partnerUniqueRefNo")
        String partnerUniqueRefNo;
        @SerializedName("branchCode")
        String branchCode;

        public String getUniqueRefNo() {
            return uniqueRefNo;
        }

        public String getPartnerUniqueRefNo() {
            return partnerUniqueRefNo;
        }

        public String getBranchCode() {
            return branchCode;
        }
    }
}
