/*
 * Wraps a single string read from the JSON key encResponse; Gson leaves it null when the key is
 * absent.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class EncryptedReqModel {

    @SerializedName("encResponse")
    String encResponse;

    public String getEncResponse() {
        return encResponse;
    }

    public void setEncResponse(String encResponse) {
        this.encResponse = encResponse;
    }
}
