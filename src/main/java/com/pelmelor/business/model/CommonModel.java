package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * The bare reply envelope: code and description only; any responseObject is ignored.
 */
public class CommonModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }
}
