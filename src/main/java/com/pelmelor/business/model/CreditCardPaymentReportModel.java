/*
 * Maps the credit-card bill-payment report: a code, a description and a list of
 * CreditCardResponseObject rows. Every row value is text, including amount, charges and tax, so
 * number parsing happens in the caller and a blank or null value only fails there. Each row also
 * carries valueList, detail rows that callers attach with setValueList after parsing.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit-card bill-payment report.
 */
public class CreditCardPaymentReportModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    List<CreditCardResponseObject> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<CreditCardResponseObject> getResponseObject() {
        return responseObject;
    }

    /**
     * Short keys as the report sends them. chrgs and tax are text that the report parses with
     * Double.parseDouble; a refundDate of "0" means no refund.
     */
    public static class CreditCardResponseObject {
        @SerializedName("requestId")
        String requestId;
        @SerializedName("status")
        String status;
        @SerializedName("amount")
        String amount;
        @SerializedName("dbtTxnId")
        String dbtTxnId;
        @SerializedName("refundDate")
        String refundDate;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("wName")
        String wName;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("name")
        String name;
        @SerializedName("serPrId")
        String serPrId;
        @SerializedName("bnkName")
        String bnkName;
        @SerializedName("ifsc")
        String ifsc;
        /**
         * txnMode and mode are separate keys; both are kept as sent, and nothing here links them.
         */
        @SerializedName("txnMode")
        String txnMode;
        @SerializedName("mode")
        String mode;
        /**
         * Charges and tax stay strings; Gson still accepts a JSON number here and reads it as its
         * text.
         */
        @SerializedName("chrgs")
        String chrgs;
        @SerializedName("tax")
        String tax;
        /**
         * Neither transient nor annotated, so unlike the cash reports, Gson fills it from a
         * valueList key in the JSON and writes it out in toJson; otherwise it stays null until
         * set.
         */
        ArrayList<HeadValModel> valueList;

        public String getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getDbtTxnId() {
            return dbtTxnId;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getwName() {
            return wName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getSerPrId() {
            return serPrId;
        }

        public String getBnkName() {
            return bnkName;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getTxnMode() {
            return txnMode;
        }

        public String getMode() {
            return mode;
        }

        public String getChrgs() {
            return chrgs;
        }

        public String getTax() {
            return tax;
        }

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        /**
         * Stores the caller's list reference as given; nothing is copied.
         */
        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }
    }
}
