/*
 * Models a recharge transaction list response: a responseCode, a responseDescription and a list of
 * RechargeTransObj entries. Each entry holds the recharged number, amount, provider and debit
 * details, all as Strings. Gson maps every field by its annotated key except valueList, which is
 * keyed by its own field name.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RechargeTransModel {

    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * responseCode is a primitive int, so an absent code reads as 0.
     */
    @SerializedName("responseCode")
    int responseCode;

    /**
     * The list is null when the key is missing, while an empty JSON array gives an empty list, so
     * callers check for both.
     */
    @SerializedName("responseObject")
    List<RechargeTransObj> responseObject;

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public List<RechargeTransObj> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<RechargeTransObj> responseObject) {
        this.responseObject = responseObject;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * RechargeTransObj is declared without static, so creating one in code needs an enclosing
     * instance, as in model.new RechargeTransObj(). Each entry also holds a hidden reference to
     * that RechargeTransModel.
     */
    public class RechargeTransObj {

        @SerializedName("rechargeNumber")
        String rechargeNumber;
        /**
         * amount and every id here are Strings, unlike the numeric fields in other responses, so a
         * caller must parse them. For example, Double.parseDouble("199.50") gives 199.5, and a
         * malformed or null value makes that parse throw.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("requestId")
        String requestId;
        @SerializedName("debitDate")
        String debitDate;
        @SerializedName("displayName")
        String displayName;
        @SerializedName("operatorTransactionId")
        String operatorTransactionId;
        @SerializedName("serviceProviderId")
        String serviceProviderId;
        @SerializedName("rechargeType")
        String rechargeType;
        /**
         * status and debitStatus are independent strings, so a recharge status and its debit
         * status may differ and nothing here reconciles them.
         */
        @SerializedName("status")
        String status;
        @SerializedName("debitTransactionId")
        String debitTransactionId;
        @SerializedName("debitStatus")
        String debitStatus;

        /**
         * valueList has no annotation and is filled by its field name. The getter hands back the
         * stored list itself, not a copy.
         */
        ArrayList<HeadValModel> valueList;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getOperatorTransactionId() {
            return operatorTransactionId;
        }

        public void setOperatorTransactionId(String operatorTransactionId) {
            this.operatorTransactionId = operatorTransactionId;
        }

        public String getServiceProviderId() {
            return serviceProviderId;
        }

        public void setServiceProviderId(String serviceProviderId) {
            this.serviceProviderId = serviceProviderId;
        }

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        public String getDebitTransactionId() {
            return debitTransactionId;
        }

        public void setDebitTransactionId(String debitTransactionId) {
            this.debitTransactionId = debitTransactionId;
        }

        public String getDebitStatus() {
            return debitStatus;
        }

        public void setDebitStatus(String debitStatus) {
            this.debitStatus = debitStatus;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRechargeNumber() {
            return rechargeNumber;
        }

        public void setRechargeNumber(String rechargeNumber) {
            this.rechargeNumber = rechargeNumber;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getDebitDate() {
            return debitDate;
        }

        public void setDebitDate(String debitDate) {
            this.debitDate = debitDate;
        }


    }

}
