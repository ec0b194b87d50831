/*
 * Gson reads the re-KYC document reply into a status code and description plus an array of
 * entries, each giving a numeric request id, a document name and a panType value.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Documents the agent must capture for re-KYC, one entry per document.
 */
public class AgentReKYCDocumentListModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    List<ResponseObject> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject {
        /**
         * A primitive int: an absent key reads as 0, and a JSON number with a fraction such as 1.5
         * makes Gson fail to parse the reply.
         */
        @SerializedName("requestId")
        int requestId;
        @SerializedName("docName")
        String docName;
        /**
         * Raw text; its allowed values are not listed anywhere in this class.
         */
        @SerializedName("panType")
        String panType;

        public int getRequestId() {
            return requestId;
        }

        public String getDocName() {
            return docName;
        }

        public String getPanType() {
            return panType;
        }
    }
}
