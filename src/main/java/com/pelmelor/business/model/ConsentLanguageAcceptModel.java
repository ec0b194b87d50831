/*
 * Maps the reply sent after a consent language is picked: a code and a nested object whose only
 * field is the consent text to show. If responseObject is missing, getResponseObject returns null
 * and the text cannot be read.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to accepting a consent language: the consent text in that language.
 */
public class ConsentLanguageAcceptModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject {
        @SerializedName("consentContent")
        String consentContent;

        public String getConsentContent() {
            return consentContent;
        }
    }
}
