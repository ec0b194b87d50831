/*
 * Decodes a reply envelope with a code, a description and two separate lists, filled from the JSON
 * keys responseObject and responseObjects, with element types taken from AccountModel and
 * CacheModel.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAgents {

    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    List<AccountModel.AccResponseObj> responseObject;
    /**
     * This key differs from the one above only by its trailing s. Each list is null whenever its
     * own key is absent, independent of the other.
     */
    @SerializedName("responseObjects")
    List<CacheModel.Obj1> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public List<AccountModel.AccResponseObj> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<AccountModel.AccResponseObj> responseObject) {
        this.responseObject = responseObject;
    }

    public List<CacheModel.Obj1> getResponseObjects() {
        return responseObjects;
    }

    public void setResponseObjects(List<CacheModel.Obj1> responseObjects) {
        this.responseObjects = responseObjects;
    }
}
