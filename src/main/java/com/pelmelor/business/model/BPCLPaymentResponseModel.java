/*
 * Gson reads the cash-collection result into a status code, a description and a ResponseObject
 * whose fields are all text. Nothing in this class converts, formats or checks those values; each
 * getter returns exactly what was parsed, or null when the key was absent.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * BPCL cash-collection payment result shown on the receipt.
 */
public class BPCLPaymentResponseModel {
    /**
     * A primitive int, so an absent key reads as 0.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    /**
     * Every field is text: each goes straight into a TextView, and amount is parsed with
     * Double.parseDouble. info1 and info2 hold the employee name and number.
     */
    public static class ResponseObject {
        @SerializedName("status")
        String status;
        /**
         * Declared as String, so Gson turns a JSON number such as 250 into the text "250" instead
         * of rejecting it; an absent key leaves null.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("info1")
        String info1;
        @SerializedName("info2")
        String info2;
        @SerializedName("distributorId")
        String distributorId;
        /**
         * Kept as text even if the server sends digits, so leading zeros are kept.
         */
        @SerializedName("depositWalletId")
        String depositWalletId;
        /**
         * Stored as sent; no date parsing or time-zone handling happens here.
         */
        @SerializedName("requestDate")
        String requestDate;
        /**
         * The debit and credit ids are separate keys, one for each side of the transfer.
         */
        @SerializedName("debitTransactionID")
        String debitTransactionID;
        @SerializedName("creditTransactionID")
        String creditTransactionID;

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getInfo1() {
            return info1;
        }

        public String getInfo2() {
            return info2;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getDepositWalletId() {
            return depositWalletId;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getDebitTransactionID() {
            return debitTransactionID;
        }

        public String getCreditTransactionID() {
            return creditTransactionID;
        }
    }
}
