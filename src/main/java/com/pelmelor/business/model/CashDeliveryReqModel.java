/*
 * Maps the cash-delivery requests returned by the server: a code, a description and a list of
 * CashDeliveryInner rows. Each row holds the request, its branch and two employee contacts as
 * sent, plus state kept on the device: the chosen employee index and contact, set through setters,
 * and a transient valueList of detail rows. Unlike most rows in this package, amount and status
 * also have setters, so a caller can change them after parsing. Rows are Serializable, so
 * everything except valueList survives being passed between screens.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cash-delivery requests assigned to the agent.
 */
public class CashDeliveryReqModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the reply has no responseObject key; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("responseObject")
    List<CashDeliveryInner> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<CashDeliveryInner> getResponseObject() {
        return responseObject;
    }

    /**
     * One delivery request. Serializable because it is handed to CashDeliveryComplete as the
     * Intent extra "data". sel_pos, selEmployeeName and selEmployeeMob hold the agent's employee
     * choice on the device; the server sends none of them.
     */
    public static class CashDeliveryInner implements Serializable {
        @SerializedName("requestId")
        String requestId;
        /**
         * Whole rupees; the screens turn it into words through Math.toIntExact.
         */
        @SerializedName("amount")
        long amount;
        @SerializedName("status")
        String status;
        @SerializedName("statusDisc")
        String statusDisc;
        @SerializedName("partnerCode")
        String partnerCode;
        @SerializedName("branchCode")
        String branchCode;
        @SerializedName("branchName")
        String branchName;
        @SerializedName("branchLocation")
        String branchLocation;
        @SerializedName("branchCity")
        String branchCity;
        @SerializedName("pincode")
        String pincode;
        @SerializedName("requestDate")
        String requestDate;
        @SerializedName("transferDate")
        String transferDate;
        @SerializedName("creditTxnId")
        String creditTxnId;
        @SerializedName("timeLeft")
        String timeLeft;
        /**
         * Two fixed employee slots rather than a list; any slot missing from the reply stays null.
         */
        @SerializedName("employeeName1")
        String employeeName1;
        @SerializedName("employeeMobileNumber1")
        String employeeMobileNumber1;
        @SerializedName("employeeEmail1")
        String employeeEmail1;
        @SerializedName("employeeName2")
        String employeeName2;
        @SerializedName("employeeMobileNumber2")
        String employeeMobileNumber2;
        @SerializedName("employeeEmail2")
        String employeeEmail2;
        /**
         * Index of the employee chosen on the device. It is 0 after parsing, which looks the same
         * as choosing the first entry. It has no annotation, but Gson still maps it by field name
         * if the JSON ever carries a sel_pos key.
         */
        int sel_pos;
        /**
         * Set through setters but never read by a getter in this class; both still travel with the
         * row when it is serialized.
         */
        String selEmployeeName;
        String selEmployeeMob;
        /**
         * Detail rows built by the report adapter. Transient, so they are left out of both Gson
         * and the Intent extra.
         */
        transient ArrayList<HeadValModel> valueList;

        public String getRequestId() {
            return requestId;
        }

        public long getAmount() {
            return amount;
        }

        /**
         * Overwrites the parsed value in this object only.
         */
        public void setAmount(long amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Replaces the status in this object; statusDisc is left unchanged, so after this call the
         * two can disagree.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDisc() {
            return statusDisc;
        }

        public String getPartnerCode() {
            return partnerCode;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchLocation() {
            return branchLocation;
        }

        public String getBranchCity() {
            return branchCity;
        }

        public String getPincode() {
            return pincode;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getTransferDate() {
            return transferDate;
        }

        public String getCreditTxnId() {
            return creditTxnId;
        }

        public String getTimeLeft() {
            return timeLeft;
        }

        public String getEmployeeName1() {
            return employeeName1;
        }

        public String getEmployeeMobileNumber1() {
            return employeeMobileNumber1;
        }

        public String getEmployeeEmail1() {
            return employeeEmail1;
        }

        public String getEmployeeName2() {
            return employeeName2;
        }

        public String getEmployeeMobileNumber2() {
            return employeeMobileNumber2;
        }

        public String getEmployeeEmail2() {
            return employeeEmail2;
        }

        public int getSel_pos() {
            return sel_pos;
        }

        public void setSel_pos(int sel_pos) {
            this.sel_pos = sel_pos;
        }

        public void setSelEmployeeName(String selEmployeeName) {
            this.selEmployeeName = selEmployeeName;
        }

        public void setSelEmployeeMob(String selEmployeeMob) {
            this.selEmployeeMob = selEmployeeMob;
        }

        /**
         * Null until setValueList is called, and null on any copy restored from serialization
         * because the field is transient.
         */
        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }
    }
}
