/*
 * Maps a reply whose payload is one list of plain strings under
 * responseObject.indoNepalStateDistricts, beside the usual code and description, and the getters
 * return what Gson parsed unchanged.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * States offered for Indo-Nepal CSP creation, as plain names.
 */
public class DistrictStateModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject {
        @SerializedName("indoNepalStateDistricts")
        List<String> indoNepalStateDistricts;

        public List<String> getIndoNepalStateDistricts() {
            return indoNepalStateDistricts;
        }
    }
}
