/*
 * Maps the transfer result in two steps: Gson first reads responseObjects as untyped elements, and
 * the typed CustomerDetails with its TransactionInfo list only applies once an element is
 * converted again. The outer code and description are plain values beside that list.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PPI (wallet) money-transfer result. "responseObjects" is a mixed list read as plain objects;
 * the receipt re-parses its second element as CustomerDetails.
 */
public class FundTransferStatusPPI {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Typed Object, so Gson turns each JSON object here into a map, numbers into Double and
     * strings into String; no element is a CustomerDetails until it is converted. An absent key
     * leaves the list null.
     */
    @SerializedName("responseObjects")
    List<Object> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<Object> getResponseObjects() {
        return responseObjects;
    }

    public static class CustomerDetails {
        @SerializedName("customerMobile")
        String customerMobile;
        /**
         * Key spellings such as recepientName and dmtpaymentRecepitTransInfo must match the reply
         * exactly, because Gson skips keys it can't match and leaves the field null.
         */
        @SerializedName("recepientName")
        String recepientName;
        @SerializedName("recepientBank")
        String recepientBank;
        @SerializedName("recepientBankAccountNumber")
        String recepientBankAccountNumber;
        @SerializedName("ifsc")
        String ifsc;
        @SerializedName("referenceNumber")
        String referenceNumber;
        @SerializedName("dmtpaymentRecepitTransInfo")
        List<TransactionInfo> dmtpaymentRecepitTransInfo;

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getRecepientName() {
            return recepientName;
        }

        public String getRecepientBank() {
            return recepientBank;
        }

        public String getRecepientBankAccountNumber() {
            return recepientBankAccountNumber;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public List<TransactionInfo> getDmtpaymentRecepitTransInfo() {
            return dmtpaymentRecepitTransInfo;
        }
    }

    /**
     * One transfer entry. amount is shown as received.
     */
    public static class TransactionInfo {
        @SerializedName("refid")
        String refid;
        /**
         * Kept as text, so a value such as "100.00" keeps its trailing zeros and needs parsing
         * before any arithmetic.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("status")
        String status;

        public String getRefid() {
            return refid;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
