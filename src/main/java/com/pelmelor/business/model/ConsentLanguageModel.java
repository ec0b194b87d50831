/*
 * Maps the list of consent languages: a code and a ResponseObject that wraps the consentlanguage
 * list, so callers need two getters to reach the entries. Each ConsentLanguage pairs a numeric
 * pkid with the language name shown to the user.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Consent languages offered before biometric eKYC.
 */
public class ConsentLanguageModel {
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
        /**
         * This key is all lower case, unlike the consentLanguage key inside each entry.
         */
        @SerializedName("consentlanguage")
        List<ConsentLanguage> consentlanguage;

        public List<ConsentLanguage> getConsentlanguage() {
            return consentlanguage;
        }
    }

    /**
     * pkid is sent back as "consentId" when the language is accepted.
     */
    public static class ConsentLanguage {
        @SerializedName("pkid")
        int pkid;
        @SerializedName("consentLanguage")
        String consentLanguage;

        public int getPkid() {
            return pkid;
        }

        public String getConsentLanguage() {
            return consentLanguage;
        }
    }
}
