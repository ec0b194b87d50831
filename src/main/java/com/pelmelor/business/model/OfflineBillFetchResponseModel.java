package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the JRI offline bill fetch. responseObject is either a message string or
 * the bill object, so it is kept untyped (a String or a Gson map) and re-read as BillerObject.
 */
public class OfflineBillFetchResponseModel {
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
     * The fetched bill. amount may carry "below"/"above" to allow a lower or higher
     * payment.
     */
    public static class BillerObject {
        @SerializedName("category")
        String category;
        @SerializedName("billerName")
        String billerName;
        @SerializedName("billerNumber")
        String billerNumber;
        @SerializedName("amount")
        String amount;
        @SerializedName("billValidateSystemRef")
        String billValidateSystemRef;
        @SerializedName("billDate")
        String billDate;
        @SerializedName("billPeriod")
        String billPeriod;
        @SerializedName("billDueDate")
        String billDueDate;

        public String getCategory() {
            return category;
        }

        public String getBillerName() {
            return billerName;
        }

        public String getBillerNumber() {
            return billerNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getBillValidateSystemRef() {
            return billValidateSystemRef;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillPeriod() {
            return billPeriod;
        }

        public String getBillDueDate() {
            return billDueDate;
        }
    }
}
