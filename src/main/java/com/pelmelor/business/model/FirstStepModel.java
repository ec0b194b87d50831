/*
 * Gson fills the outer code, the description and the nested object of names by key, and the
 * getters return them unchanged.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * IFSC lookup reply: bank and branch of the code.
 */
public class FirstStepModel {
    /**
     * A reply without this key reads as 0, the same as a sent 0.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the reply has no responseObject key, so callers must check it before reading the
     * bank or branch name.
     */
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
        @SerializedName("bankName")
        String bankName;
        @SerializedName("branchName")
        String branchName;

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }
    }
}
