package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Cash-deposit reply. Unlike AepsAcInfo, the transaction fields sit directly on
 * "responseObject".
 */
public class AepsAcDepositInfo {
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

    /**
     * The deposit result carries the same keys as an AEPS transaction result, so it reuses
     * AepsAcInfo.AepsObj.PayResponse instead of declaring them again.
     */
    public static class ResponseObject extends AepsAcInfo.AepsObj.PayResponse {
    }
}
