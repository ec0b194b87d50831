/*
 * Decodes a bill payment report reply into a code, a description and a list of transaction rows.
 * Rows keep every value as a string exactly as received, including the amount and the dates, so
 * sorting or summing needs parsing by the caller. The row type's fields have no @SerializedName,
 * so each reads the JSON key its field name yields under the decoder's naming rules.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfflineBillPaymentReportModel {
    /**
     * A missing code reads as 0 because the field is a primitive int.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null, not an empty list, when the key is missing, so check it before iterating.
     */
    @SerializedName("responseObject")
    List<BillPaymentTransactionReport> responseObject;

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

    public List<BillPaymentTransactionReport> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<BillPaymentTransactionReport> responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Declared static, so rows can be created directly. Nothing here orders or filters the list.
     */
    public static class BillPaymentTransactionReport {
        /**
         * Renaming any of these private fields also changes the JSON key it reads, because no
         * annotation pins the name.
         */
        private String rId;
        private String txnRefId;
        private String wName;
        private String dbtDate;
        private String bPymtRId;
        private String mNo;
        private String i1;
        private String amt;
        private String rDate;
        private String dbtTxnId;
        private String status;

        /**
         * valueList is package-private with HeadValModel elements. setValueList stores the given
         * list reference rather than a copy, so later edits to that list show through
         * getValueList.
         */
        ArrayList<HeadValModel> valueList;

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }

        public String getrId() {
            return rId;
        }

        public void setrId(String rId) {
            this.rId = rId;
        }

        public String getwName() {
            return wName;
        }

        public void setwName(String wName) {
            this.wName = wName;
        }

        public String getDbtTxnId() {
            return dbtTxnId;
        }

        public void setDbtTxnId(String dbtTxnId) {
            this.dbtTxnId = dbtTxnId;
        }

        public String getTxnRefId() {
            return txnRefId;
        }

        public void setTxnRefId(String txnRefId) {
            this.txnRefId = txnRefId;
        }

        public String getmNo() {
            return mNo;
        }

        public void setmNo(String mNo) {
            this.mNo = mNo;
        }

        public String getI1() {
            return i1;
        }

        public void setI1(String i1) {
            this.i1 = i1;
        }

        public String getDbtDate() {
            return dbtDate;
        }

        public void setDbtDate(String dbtDate) {
            this.dbtDate = dbtDate;
        }

        public String getbPymtRId() {
            return bPymtRId;
        }

        public void setbPymtRId(String bPymtRId) {
            this.bPymtRId = bPymtRId;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getrDate() {
            return rDate;
        }

        public void setrDate(String rDate) {
            this.rDate = rDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
