package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the INDICORE offline bill fetch. responseObject is either a message string or
 * the bill object, so it is kept untyped (a String or a Gson map) and re-read as ResponseObject.
 */
public class OfflineBillFetchIndicoreResponseModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    Object responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    /**
     * The fetched bill. status 0 means the bill is already paid.
     */
    public static class ResponseObject {
        @SerializedName("status")
        int status;
        @SerializedName("category")
        String category;
        @SerializedName("canNumber")
        String canNumber;
        @SerializedName("cusRefNum")
        String cusRefNum;
        @SerializedName("rdata")
        List<Rdata> rdata;

        public int getStatus() {
            return status;
        }

        public String getCategory() {
            return category;
        }

        public String getCanNumber() {
            return canNumber;
        }

        public String getCusRefNum() {
            return cusRefNum;
        }

        public List<Rdata> getRdata() {
            return rdata;
        }
    }

    /**
     * One bill entry; only the first is shown and checked.
     */
    public static class Rdata {
        @SerializedName("customerName")
        String customerName;
        @SerializedName("billAmount")
        String billAmount;
        @SerializedName("billDate")
        String billDate;
        @SerializedName("dueDate")
        String dueDate;

        public String getCustomerName() {
            return customerName;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getDueDate() {
            return dueDate;
        }
    }
}
