/*
 * Holds the parsed list of agents onboarded from the mobile app, wrapped twice: an outer code,
 * then an inner ResponseObject with its own code, description and the list of requests. Each
 * MobileOnboardRejectRequest is read-only apart from its status, which can be overwritten after
 * parsing.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the list of agents onboarded from the mobile app and their status.
 */
public class MobileOnBoardStatusModel {
    /**
     * The outer level has no description key; only the inner ResponseObject carries one.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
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
         * Null when absent; an empty array gives an empty list.
         */
        @SerializedName("mobileOnboardRejectRequestList")
        List<MobileOnboardRejectRequest> mobileOnboardRejectRequestList;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public List<MobileOnboardRejectRequest> getMobileOnboardRejectRequestList() {
            return mobileOnboardRejectRequestList;
        }
    }

    public static class MobileOnboardRejectRequest {
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("firstName")
        String firstName;
        @SerializedName("lastName")
        String lastName;
        @SerializedName("emailId")
        String emailId;
        @SerializedName("mobileOnboardStatus")
        String mobileOnboardStatus;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @SerializedName("requestDate")
        String requestDate;
        /**
         * The key "createdby" is all lower case and matched exactly.
         */
        @SerializedName("createdby")
        String createdby;

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getMobileOnboardStatus() {
            return mobileOnboardStatus;
        }

        /**
         * Changes the object inside the parsed list in place, so every holder of that list sees
         * the new status.
         */
        public void setMobileOnboardStatus(String mobileOnboardStatus) {
            this.mobileOnboardStatus = mobileOnboardStatus;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getCreatedby() {
            return createdby;
        }
    }
}
