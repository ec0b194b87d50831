/*
 * Holds the cash-collection history reply as parsed by Gson. Only the responseObject list is
 * mapped, so any responseCode or description in the JSON is dropped. Each CashCollectionObject row
 * mixes server fields with valueList, a transient list of HeadValModel rows that callers attach
 * with setValueList after parsing. The row is Serializable and can travel between screens, but
 * valueList does not survive that trip and reads back as null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cash-collection transaction history.
 */
public class CashCollectionReportModel {
    /**
     * Null if the reply lacks responseObject; with no code field in this class, a failed call and
     * a missing list cannot be told apart here.
     */
    @SerializedName("responseObject")
    List<CashCollectionObject> responseObject;

    public List<CashCollectionObject> getResponseObject() {
        return responseObject;
    }

    /**
     * Serializable because the report passes a row to the bill screen as an Intent extra.
     */
    public static class CashCollectionObject implements Serializable {
        @SerializedName("requestId")
        String requestId;
        @SerializedName("status")
        String status;
        /**
         * Parsed as a double, so Gson also accepts a numeric string like "150.50", while a
         * non-numeric string makes the whole parse fail.
         */
        @SerializedName("amount")
        double amount;
        @SerializedName("shopeName")
        String shopeName;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("serviceProvider")
        String serviceProvider;
        @SerializedName("serviceProviderId")
        String serviceProviderId;
        @SerializedName("debitTransactionId")
        String debitTransactionId;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("info3")
        String info3;
        @SerializedName("info4")
        String info4;
        @SerializedName("billerName")
        String billerName;
        /**
         * Detail rows built by the report adapter, not sent by the server. Transient, so they
         * are left out of both Gson and Java serialization of the row.
         */
        transient ArrayList<HeadValModel> valueList;

        public String getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public String getShopeName() {
            return shopeName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }

        public String getServiceProviderId() {
            return serviceProviderId;
        }

        public String getDebitTransactionId() {
            return debitTransactionId;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getInfo3() {
            return info3;
        }

        public String getInfo4() {
            return info4;
        }

        public String getBillerName() {
            return billerName;
        }

        /**
         * Null until setValueList runs, and null again on any row rebuilt from Java or Gson
         * serialization.
         */
        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }
    }
}
