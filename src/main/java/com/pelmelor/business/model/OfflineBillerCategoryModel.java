/*
 * Holds the category names as plain strings under responseObject, next to the usual outer code and
 * description.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the offline (INDICORE) biller categories.
 */
public class OfflineBillerCategoryModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("responseObject")
    List<String> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<String> getResponseObject() {
        return responseObject;
    }
}
