/*
 * Gson maps the DMT remitter-lookup reply onto this envelope: an outer responseCode plus a
 * SenderObj in responseObject. The SenderObj carries its own code and description next to the
 * remitter's name, mobile number, pincode, verification flag and three limit figures. Callers read
 * everything through getters; nothing here validates or computes a value.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson wrapper for the DMT remitter lookup. The inner responseCode -1005 means the remitter is
 * not registered.
 */
public class SenderDetailsAgent {
    /**
     * Envelope-level result code, separate from the SenderObj responseCode that reports whether
     * the remitter is registered.
     */
    @SerializedName("responseCode")
    int responseCode;
    /**
     * Null when the reply has no responseObject, so callers must check it before reading the
     * remitter.
     */
    @SerializedName("responseObject")
    SenderObj responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public SenderObj getResponseObject() {
        return responseObject;
    }

    /**
     * The remitter; handed on in a Bundle. Limits are in paise.
     */
    public static class SenderObj implements Serializable {
        /**
         * Inner result code; if the reply omits it, Gson leaves the primitive at 0.
         */
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("senderName")
        String senderName;
        @SerializedName("senderMobileNumber")
        String senderMobileNumber;
        @SerializedName("pincode")
        String pincode;
        /**
         * Gson leaves this false when the reply omits the field, so a missing flag reads as not
         * verified.
         */
        @SerializedName("mobileVerified")
        boolean mobileVerified;
        @SerializedName("additionalLimitAvailable")
        boolean additionalLimitAvailable;
        /**
         * The three limits are read as sent and are never checked against each other here; any
         * that is absent reads as 0.0.
         */
        @SerializedName("availableLimit")
        double availableLimit;
        @SerializedName("usedLimit")
        double usedLimit;
        @SerializedName("totalLimit")
        double totalLimit;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderMobileNumber() {
            return senderMobileNumber;
        }

        public String getPincode() {
            return pincode;
        }

        public boolean isMobileVerified() {
            return mobileVerified;
        }

        public boolean isAdditionalLimitAvailable() {
            return additionalLimitAvailable;
        }

        public double getAvailableLimit() {
            return availableLimit;
        }

        public double getUsedLimit() {
            return usedLimit;
        }

        public double getTotalLimit() {
            return totalLimit;
        }
    }
}
