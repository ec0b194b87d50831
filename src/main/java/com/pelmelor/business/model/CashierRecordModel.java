/*
 * Maps a cashier's record list: a code, a description and recordsList rows with customer and
 * request details. The list key is recordsList, not the responseObject used by most replies here,
 * so both sides must keep that name. Rows expose only getters.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cashier's collection records.
 */
public class CashierRecordModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the key is absent.
     */
    @SerializedName("recordsList")
    List<Records> recordsList;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<Records> getRecordsList() {
        return recordsList;
    }

    /**
     * amount is a whole number; the screen sums it into an int total.
     */
    public static class Records {
        @SerializedName("requestID")
        String requestID;
        @SerializedName("customerName")
        String customerName;
        @SerializedName("emailID")
        String emailID;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("requestDate")
        String requestDate;
        /**
         * An int, so a decimal amount such as 10.5 makes Gson throw and the whole reply fails to
         * parse.
         */
        @SerializedName("amount")
        int amount;
        @SerializedName("status")
        String status;

        public String getRequestID() {
            return requestID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEmailID() {
            return emailID;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public int getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
