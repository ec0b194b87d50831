package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the onboarding step calls: the standard envelope whose responseObject is
 * the onboarding record with its own responseCode.
 */
public class OnBoardProcessModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    public OnBoardResponseModel onBoardResponseObj;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }
}
