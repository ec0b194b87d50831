package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the INDICORE bulk-upload file list: one entry per uploaded batch.
 */
public class IndicoreBulkUploadStatusModel {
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

    /**
     * One uploaded batch. requestID is sent back as batchRequestID to fetch its rows.
     */
    public static class ResponseObject {
        @SerializedName("requestID")
        long requestID;
        @SerializedName("billerID")
        String billerID;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("status")
        String status;

        public long getRequestID() {
            return requestID;
        }

        public String getBillerID() {
            return billerID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
