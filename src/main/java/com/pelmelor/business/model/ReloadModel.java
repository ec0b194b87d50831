package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the wallet-reload deposit types, listed under responseObjects.
 */
public class ReloadModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObjects")
    String[] responseObjects_array;

    public int getResponseCode() {
        return responseCode;
    }

    public String[] getResponseObjects_array() {
        return responseObjects_array;
    }
}
