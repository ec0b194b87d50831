/*
 * Maps a two-level Gson reply: the outer envelope carries a code, a description and a
 * ResponseObject, and that object carries its own code and description beside the list of reject
 * entries. The two code/description pairs are separate fields, and nothing here copies or compares
 * one to the other. Each list entry pairs a mobile number and a request id with one string per
 * onboarding check, stored as received.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileOnboardRejectRequestListModel {

    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseCode")
    int responseCode;
    /**
     * Null when the reply lacks responseObject, so reading the list through
     * getResponseObject().getResponseObject() needs a null check at both levels. The outer
     * responseCode, like the inner one, reads 0 when its key is absent.
     */
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public static class ResponseObject {
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("responseCode")
        int responseCode;
        /**
         * The Java field is named responseObject but reads the JSON key
         * mobileOnboardRejectRequestList. The getter and setter follow the field name, not the
         * key.
         */
        @SerializedName("mobileOnboardRejectRequestList")
        List<mobileOnboardRejectRequestListObj> responseObject;

        public String getResponseDescription() {
            return responseDescription;
        }

        public void setResponseDescription(String responseDescription) {
            this.responseDescription = responseDescription;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public List<mobileOnboardRejectRequestListObj> getResponseObject() {
            return responseObject;
        }

        public void setResponseObject(List<mobileOnboardRejectRequestListObj> responseObject) {
            this.responseObject = responseObject;
        }

    }

    /**
     * Static nested with a lowercase type name; because it is static, instances need no enclosing
     * model object.
     */
    public static class mobileOnboardRejectRequestListObj {
        /**
         * The annotation strings, such as mobilenumber and mobilerequestId, are what must match
         * the reply; the accessor names play no part in decoding.
         */
        @SerializedName("mobilenumber")
        String mobilenumber;
        @SerializedName("mobilerequestId")
        String mobilerequestId;
        /**
         * Every reject field and onboardingProcess is a plain String with no parsing, so any flag
         * or message format is left to the reading code, and a missing key gives null.
         */
        @SerializedName("panReject")
        String panReject;
        @SerializedName("poaReject")
        String poaReject;
        @SerializedName("virtualVerificationReject")
        String virtualVerificationReject;
        @SerializedName("bankDocReject")
        String bankDocReject;
        @SerializedName("shopDocReject")
        String shopDocReject;
        @SerializedName("bankverificationReject")
        String bankverificationReject;
        @SerializedName("basicInfoReject")
        String basicInfoReject;
        @SerializedName("onboardingProcess")
        String onboardingProcess;

        public String getMobilerequestId() {
            return mobilerequestId;
        }

        public void setMobilerequestId(String mobilerequestId) {
            this.mobilerequestId = mobilerequestId;
        }

        public String getMobilenumber() {
            return mobilenumber;
        }

        public void setMobilenumber(String mobilenumber) {
            this.mobilenumber = mobilenumber;
        }

        public String getPanReject() {
            return panReject;
        }

        public void setPanReject(String panReject) {
            this.panReject = panReject;
        }

        public String getPoaReject() {
            return poaReject;
        }

        public void setPoaReject(String poaReject) {
            this.poaReject = poaReject;
        }

        public String getVirtualVerificationReject() {
            return virtualVerificationReject;
        }

        public void setVirtualVerificationReject(String virtualVerificationReject) {
            this.virtualVerificationReject = virtualVerificationReject;
        }

        public String getBankDocReject() {
            return bankDocReject;
        }

        public void setBankDocReject(String bankDocReject) {
            this.bankDocReject = bankDocReject;
        }

        public String getShopDocReject() {
            return shopDocReject;
        }

        public void setShopDocReject(String shopDocReject) {
            this.shopDocReject = shopDocReject;
        }

        public String getBankverificationReject() {
            return bankverificationReject;
        }

        public void setBankverificationReject(String bankverificationReject) {
            this.bankverificationReject = bankverificationReject;
        }

        public String getBasicInfoReject() {
            return basicInfoReject;
        }

        public void setBasicInfoReject(String basicInfoReject) {
            this.basicInfoReject = basicInfoReject;
        }

        public String getOnboardingProcess() {
            return onboardingProcess;
        }

        public void setOnboardingProcess(String onboardingProcess) {
            this.onboardingProcess = onboardingProcess;
        }
    }
}
