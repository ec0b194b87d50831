package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the cached Indo-Nepal bank list: responseObject carries the cache date,
 * responseObjects the bank names.
 */
public class IndoNepalCache {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    Objt responseObject;
    @SerializedName("responseObjects")
    List<String> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public Objt getResponseObject() {
        return responseObject;
    }

    public List<String> getResponseObjects() {
        return responseObjects;
    }

    /**
     * Cache header. lastUpdated is stored and compared with the server's date to tell a
     * stale cache.
     */
    public static class Objt {
        @SerializedName("lastUpdated")
        String lastUpdated;

        public String getLastUpdated() {
            return lastUpdated;
        }
    }
}
