/*
 * Maps a reply whose accounts sit in a list under the plural key responseObjects, beside a code
 * and description; each entry keeps its bank, number, code, IFSC and IMPS name as text.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the agent's own bank accounts offered on the Indo-Nepal CSP form.
 */
public class IndoNepalAgentOwnAccInfoModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * The key is plural, so a reply that used responseObject instead would leave this null, and
     * callers must check it before iterating.
     */
    @SerializedName("responseObjects")
    List<ResponseObject> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<ResponseObject> getResponseObjects() {
        return responseObjects;
    }

    public static class ResponseObject {
        @SerializedName("bank")
        String bank;
        /**
         * Held as a String, so a number such as "0012345" keeps its leading zeros.
         */
        @SerializedName("bankAccountNumber")
        String bankAccountNumber;
        @SerializedName("bankCode")
        String bankCode;
        @SerializedName("ifsc")
        String ifsc;
        @SerializedName("impsName")
        String impsName;

        public String getBank() {
            return bank;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getImpsName() {
            return impsName;
        }
    }
}
