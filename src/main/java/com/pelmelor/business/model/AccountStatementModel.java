package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Account statement reply: a list of ledger rows under "responseObject".
 */
public class AccountStatementModel {

    @SerializedName("responseObject")
    List<StatementObj> responseObject;

    public List<StatementObj> getResponseObject() {
        return responseObject;
    }

    /**
     * One ledger row. Amounts are rupee values read as double.
     */
    public static class StatementObj {
        @SerializedName("transactionId")
        String transactionId;
        @SerializedName("orderId")
        String orderId;
        @SerializedName("transactionDate")
        String transactionDate;
        @SerializedName("displayName")
        String displayName;
        @SerializedName("vertical")
        String vertical;
        @SerializedName("subVertical")
        String subVertical;
        @SerializedName("type")
        String type;
        @SerializedName("status")
        String status;
        @SerializedName("amount")
        double amount;
        @SerializedName("balance")
        double balance;
        @SerializedName("tds")
        double tds;
        @SerializedName("chargesGst")
        double chargesGst;
        @SerializedName("commission")
        double commission;
        @SerializedName("tax")
        double tax;
        @SerializedName("discount")
        double discount;
        /**
         * Detail rows fetched for this row on first expand. The server sends no such key; the
         * initialiser runs because Gson builds the row through the no-argument constructor, so
         * the list starts empty rather than null, which the adapter relies on.
         */
        ArrayList<HeadValModel> value = new ArrayList<>();

        public String getTransactionId() {
            return transactionId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getVertical() {
            return vertical;
        }

        public String getSubVertical() {
            return subVertical;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public double getBalance() {
            return balance;
        }

        public double getTds() {
            return tds;
        }

        public double getChargesGst() {
            return chargesGst;
        }

        public double getCommission() {
            return commission;
        }

        public double getTax() {
            return tax;
        }

        public double getDiscount() {
            return discount;
        }

        public ArrayList<HeadValModel> getValue() {
            return value;
        }

        public void setValue(ArrayList<HeadValModel> value) {
            this.value = value;
        }
    }
}
