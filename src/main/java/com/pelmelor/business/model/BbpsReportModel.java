/*
 * Holds a parsed report response: Gson fills the outer code, description and list from the JSON
 * keys named in each @SerializedName, and each element of the list becomes a BbpsModelReport row.
 * Data moves one way here, from JSON into fields and then out through getters and setters that
 * neither check nor copy values. The outer object and its rows share no state, and each row
 * carries its own responseCode and responseDescription next to the outer ones. Numeric keys are
 * held as primitive int, so a key missing from the JSON reads back as 0, not null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * At the wrapper level, keys absent from the JSON leave responseCode at 0 and the two reference
 * fields at null. A caller therefore cannot tell a missing code from a real code of 0.
 */
public class BbpsReportModel {

    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    /**
     * Stays null when the JSON has no responseObject key or holds null there, while an empty JSON
     * array gives an empty list. Callers must handle both cases before iterating.
     */
    @SerializedName("responseObject")
    List<BbpsModelReport> responseObject;


    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<BbpsModelReport> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<BbpsModelReport> responseObject) {
        this.responseObject = responseObject;
    }


    /**
     * Static, so Gson can build rows without an enclosing BbpsReportModel instance. There is one
     * instance per element of the responseObject array, and fields are matched by key name, not
     * position.
     */
    public static class BbpsModelReport {

        /**
         * Returns the same list object that was set or parsed, with no copy and no null check.
         */
        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        ArrayList<HeadValModel> valueList;

        /**
         * These per-row code and text fields are separate from the wrapper's fields of the same
         * name. Both levels use the same JSON key names, but at different nesting depths.
         */
        @SerializedName("responseCode")
        int responseCode;

        @SerializedName("responseDescription")
        String responseDescription;

        /**
         * The id and amount fields below are primitive int, so a missing key gives 0. A JSON value
         * with a fraction or beyond int range, such as 2500.5 or 3000000000, makes Gson's parse
         * fail rather than truncate.
         */
        @SerializedName("requestID")
        int requestID;

        @SerializedName("agentID")
        int agentID;


        @SerializedName("customerID")
        int customerID;


        /**
         * Nothing in this class relates amount, convAmount, charges, tax and responseAmount to one
         * another, so any sum or cross-check is left to callers.
         */
        @SerializedName("amount")
        int amount;

        @SerializedName("convAmount")
        int convAmount;

        @SerializedName("charges")
        int charges;

        @SerializedName("tax")
        int tax;

        @SerializedName("responseAmount")
        int responseAmount;

        @SerializedName("debitTransactionID")
        int debitTransactionID;

        /**
         * String fields take a JSON string as is, and Gson also turns a JSON number or boolean
         * into its text. A walletID sent as 98765 is stored as "98765".
         */
        @SerializedName("walletID")
        String walletID;

        @SerializedName("customerMobileNumber")
        String customerMobileNumber;

        /**
         * Dates arrive as text under the keys ending in Str and are kept unparsed; this class
         * neither checks nor assumes any format.
         */
        @SerializedName("requestDateStr")
        String requestDateStr;

        @SerializedName("status")
        String status;

        @SerializedName("paymentmode")
        String paymentmode;


        @SerializedName("responseBillDateStr")
        String responseBillDateStr;

        @SerializedName("responseDueDateStr")
        String responseDueDateStr;

        @SerializedName("responseDateStr")
        String responseDateStr;

        @SerializedName("refundDateStr")
        String refundDateStr;

        @SerializedName("debitStatus")
        String debitStatus;

        @SerializedName("debitDateStr")
        String debitDateStr;

        @SerializedName("intfo1")
        String intfo1;


        @SerializedName("billerId")
        String billerId;

        @SerializedName("bbpsRequestId")
        String bbpsRequestId;

        @SerializedName("intfo2")
        String intfo2;

        @SerializedName("intfo3")
        String intfo3;

        @SerializedName("intfo4")
        String intfo4;

        @SerializedName("intfo5")
        String intfo5;

        @SerializedName("billerName")
        String billerName;

        @SerializedName("billerCategory")
        String billerCategory;

        @SerializedName("customerName")
        String customerName;


        /**
         * None of the accessors below validate, trim or default their values, so a null or empty
         * string that is set is returned unchanged.
         */
        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public void setResponseDescription(String responseDescription) {
            this.responseDescription = responseDescription;
        }

        public int getRequestID() {
            return requestID;
        }

        public void setRequestID(int requestID) {
            this.requestID = requestID;
        }

        public int getAgentID() {
            return agentID;
        }

        public void setAgentID(int agentID) {
            this.agentID = agentID;
        }

        public int getCustomerID() {
            return customerID;
        }

        public void setCustomerID(int customerID) {
            this.customerID = customerID;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Takes any int, including zero or a negative amount, and stores it without checks.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getConvAmount() {
            return convAmount;
        }

        public void setConvAmount(int convAmount) {
            this.convAmount = convAmount;
        }

        public int getCharges() {
            return charges;
        }

        public void setCharges(int charges) {
            this.charges = charges;
        }

        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public int getResponseAmount() {
            return responseAmount;
        }

        public void setResponseAmount(int responseAmount) {
            this.responseAmount = responseAmount;
        }

        public int getDebitTransactionID() {
            return debitTransactionID;
        }

        public void setDebitTransactionID(int debitTransactionID) {
            this.debitTransactionID = debitTransactionID;
        }

        public String getWalletID() {
            return walletID;
        }

        public void setWalletID(String walletID) {
            this.walletID = walletID;
        }

        public String getCustomerMobileNumber() {
            return customerMobileNumber;
        }

        public void setCustomerMobileNumber(String customerMobileNumber) {
            this.customerMobileNumber = customerMobileNumber;
        }

        public String getRequestDateStr() {
            return requestDateStr;
        }

        public void setRequestDateStr(String requestDateStr) {
            this.requestDateStr = requestDateStr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaymentmode() {
            return paymentmode;
        }

        public void setPaymentmode(String paymentmode) {
            this.paymentmode = paymentmode;
        }

        public String getResponseBillDateStr() {
            return responseBillDateStr;
        }

        public void setResponseBillDateStr(String responseBillDateStr) {
            this.responseBillDateStr = responseBillDateStr;
        }

        public String getResponseDueDateStr() {
            return responseDueDateStr;
        }

        public void setResponseDueDateStr(String responseDueDateStr) {
            this.responseDueDateStr = responseDueDateStr;
        }

        public String getResponseDateStr() {
            return responseDateStr;
        }

        public void setResponseDateStr(String responseDateStr) {
            this.responseDateStr = responseDateStr;
        }

        public String getRefundDateStr() {
            return refundDateStr;
        }

        public void setRefundDateStr(String refundDateStr) {
            this.refundDateStr = refundDateStr;
        }

        public String getDebitStatus() {
            return debitStatus;
        }

        public void setDebitStatus(String debitStatus) {
            this.debitStatus = debitStatus;
        }

        public String getDebitDateStr() {
            return debitDateStr;
        }

        public void setDebitDateStr(String debitDateStr) {
            this.debitDateStr = debitDateStr;
        }

        public String getIntfo1() {
            return intfo1;
        }

        public void setIntfo1(String intfo1) {
            this.intfo1 = intfo1;
        }

        public String getBillerId() {
            return billerId;
        }

        public void setBillerId(String billerId) {
            this.billerId = billerId;
        }

        public String getBbpsRequestId() {
            return bbpsRequestId;
        }

        public void setBbpsRequestId(String bbpsRequestId) {
            this.bbpsRequestId = bbpsRequestId;
        }

        public String getIntfo2() {
            return intfo2;
        }

        public void setIntfo2(String intfo2) {
            this.intfo2 = intfo2;
        }

        public String getIntfo3() {
            return intfo3;
        }

        public void setIntfo3(String intfo3) {
            this.intfo3 = intfo3;
        }

        public String getIntfo4() {
            return intfo4;
        }

        public void setIntfo4(String intfo4) {
            this.intfo4 = intfo4;
        }

        public String getIntfo5() {
            return intfo5;
        }

        public void setIntfo5(String intfo5) {
            this.intfo5 = intfo5;
        }

        public String getBillerName() {
            return billerName;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public String getBillerCategory() {
            return billerCategory;
        }

        public void setBillerCategory(String billerCategory) {
            this.billerCategory = billerCategory;
        }

        /**
         * When the JSON has no customerName key, this returns null.
         */
        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
    }
}
