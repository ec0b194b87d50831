/*
 * Parses the reload-request report into a list of Objectt entries, each with ids, date, amount,
 * status, deposit and transaction modes, location and the sender's bank details. Four optional
 * texts come back through getters that turn null into an empty string, while the other getters
 * return the raw value, null included. The app can attach valueList to an entry after parsing
 * through setValueList.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson wrapper for the wallet-reload (WB) request report.
 */
public class ReportsModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    List<Objectt> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public List<Objectt> getResponseObject() {
        return responseObject;
    }

    /**
     * One reload request; amount is in paise. The optional texts (reason, goBank,
     * cardNumber, senderAccountNo) read as "" when absent, because the report tests
     * them with isEmpty().
     */
    public static class Objectt {
        @SerializedName("requestID")
        long requestID;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("transactionId")
        String transactionId;
        /**
         * Paise as a double, so 125050 is 1250.50 rupees; divide by 100 before showing it.
         */
        @SerializedName("amount")
        double amount;
        /**
         * status is raw text; no mapping of its codes happens here.
         */
        @SerializedName("status")
        String status;
        @SerializedName("depositMode")
        String depositMode;
        @SerializedName("transactionMode")
        String transactionMode;
        @SerializedName("location")
        String location;
        @SerializedName("reason")
        String reason;
        /**
         * A long, so a report entry without this key reads 0.
         */
        @SerializedName("originalTransactionId")
        long originalTransactionId;
        @SerializedName("goBank")
        String goBank;
        @SerializedName("cardNumber")
        String cardNumber;
        @SerializedName("senderAccountNo")
        String senderAccountNo;
        @SerializedName("senderBank")
        String senderBank;
        @SerializedName("senderIFSC")
        String senderIFSC;
        ArrayList<HeadValModel> valueList;

        public long getRequestID() {
            return requestID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getDepositMode() {
            return depositMode;
        }

        public String getTransactionMode() {
            return transactionMode;
        }

        public String getLocation() {
            return location;
        }

        public long getOriginalTransactionId() {
            return originalTransactionId;
        }

        /**
         * Unlike senderAccountNo, senderBank and senderIFSC return null when absent.
         */
        public String getSenderBank() {
            return senderBank;
        }

        public String getSenderIFSC() {
            return senderIFSC;
        }

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        /**
         * An empty string sent by the server and a missing key both give "", so isEmpty() cannot
         * tell them apart.
         */
        public String getReason() {
            return reason == null ? "" : reason;
        }

        public String getGoBank() {
            return goBank == null ? "" : goBank;
        }

        public String getCardNumber() {
            return cardNumber == null ? "" : cardNumber;
        }

        public String getSenderAccountNo() {
            return senderAccountNo == null ? "" : senderAccountNo;
        }
    }
}
