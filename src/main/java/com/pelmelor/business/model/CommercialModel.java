/*
 * Maps the agent's charge or commission schedule: a text response code, a description and one
 * Objdata per service. An Objdata carries either a single chargesOrCommissionString or a list of
 * Objd slabs under data, chosen by its chargesOrCommissionType. Both shapes share the class, and
 * whichever one the JSON leaves out stays null. Each slab repeats its own type and GST type, which
 * may differ from the values at service level.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The agent's charges or commissions, one entry per service.
 */
public class CommercialModel {
    /**
     * Text, because the screens compare it with "0". A numeric 0 in the JSON also reads as "0".
     */
    @SerializedName("responseCode")
    String responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Read from the plural key responseObjects, not the responseObject used by most replies in
     * this package.
     */
    @SerializedName("responseObjects")
    List<Objdata> responseObjects;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<Objdata> getResponseObjects() {
        return responseObjects;
    }

    /**
     * One service. For type "SLAB" the rows come from data; otherwise the single value is
     * chargesOrCommissionString.
     */
    public static class Objdata {
        @SerializedName("vertical")
        String vertical;
        @SerializedName("displayName")
        String displayName;
        @SerializedName("chargesOrCommissionType")
        String chargesOrCommissionType;
        @SerializedName("chargesOrCommissionString")
        String chargesOrCommissionString;
        @SerializedName("gstType")
        String gstType;
        /**
         * Null for a service whose JSON has no data key, so check it before iterating.
         */
        @SerializedName("data")
        List<Objd> data;

        public String getVertical() {
            return vertical;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getChargesOrCommissionType() {
            return chargesOrCommissionType;
        }

        public String getChargesOrCommissionString() {
            return chargesOrCommissionString;
        }

        public String getGstType() {
            return gstType;
        }

        public List<Objd> getData() {
            return data;
        }
    }

    /**
     * One slab of a slab-based service.
     */
    public static class Objd {
        /**
         * Kept as text; no numeric bounds are parsed from it here.
         */
        @SerializedName("slab")
        String slab;
        @SerializedName("gstType")
        String gstType;
        @SerializedName("chargesOrCommission")
        String chargesOrCommission;
        @SerializedName("chargesOrCommissionType")
        String chargesOrCommissionType;

        public String getSlab() {
            return slab;
        }

        public String getGstType() {
            return gstType;
        }

        public String getChargesOrCommission() {
            return chargesOrCommission;
        }

        public String getChargesOrCommissionType() {
            return chargesOrCommissionType;
        }
    }
}
