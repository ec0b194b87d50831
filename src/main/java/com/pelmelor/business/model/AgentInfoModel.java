/*
 * Gson parses the agent-locator reply into three layers, read in order through getResponseObject,
 * then getAgentalocatorlist, then each Agentalocator row. Unlike the sibling replies there is no
 * responseDescription field, so that key is ignored if sent. Any layer can be null when its key is
 * missing, so each step of the chain needs its own check.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Agent-locator reply. The list sits inside "responseObject".
 */
public class AgentInfoModel {
    /**
     * A primitive int, so an absent key reads as 0.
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
        /**
         * Null when the key is absent, and unreachable when responseObject itself is null.
         */
        @SerializedName("agentalocatorlist")
        List<Agentalocator> agentalocatorlist;

        public List<Agentalocator> getAgentalocatorlist() {
            return agentalocatorlist;
        }
    }

    /**
     * One nearby agent. Coordinates stay text; they are only joined into a maps URI.
     */
    public static class Agentalocator {
        @SerializedName("agentName")
        String agentName;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("shopName")
        String shopName;
        @SerializedName("shopCity")
        String shopCity;
        @SerializedName("city")
        String city;
        /**
         * Text rather than a number, so leading zeros are kept.
         */
        @SerializedName("pinCode")
        String pinCode;
        /**
         * No parsing or range check happens here; whatever text arrives is what the caller
         * receives.
         */
        @SerializedName("geoLatitude")
        String geoLatitude;
        @SerializedName("geoLongitude")
        String geoLongitude;

        public String getAgentName() {
            return agentName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getCity() {
            return city;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getGeoLatitude() {
            return geoLatitude;
        }

        public String getGeoLongitude() {
            return geoLongitude;
        }
    }
}
