/*
 * Holds one report reply decoded by Gson: a response code, a description and a list of
 * per-transaction entries, each stored in IndoNepalReportInfo. Each annotated field takes its
 * value from the JSON key named in its @SerializedName. Renaming a Java field is harmless, but
 * changing an annotation string breaks the mapping. Nothing here parses, checks or converts
 * values; the getters return exactly what decoding or the setters stored.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IndoNepalReport {
    /**
     * responseCode is a primitive int, so a reply without this key leaves it at 0 rather than
     * null, and callers cannot tell an absent code from an explicit 0.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Stays null rather than empty when the key is missing, so check it before iterating.
     */
    @SerializedName("responseObject")
    List<IndoNepalReportInfo> responseObject;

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

    public List<IndoNepalReportInfo> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<IndoNepalReportInfo> responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Declared static, so an entry can be created with new IndoNepalReport.IndoNepalReportInfo()
     * without an enclosing report object.
     */
    public static class IndoNepalReportInfo {
        @SerializedName("rId")
        private String rId;
        @SerializedName("serPrId")
        private String serPrId;
        @SerializedName("bnkRefId")
        private String bnkRefId;
        @SerializedName("wName")
        private String wName;
        @SerializedName("pmntMode")
        private String pmntMode;
        @SerializedName("benfName")
        private String benfName;
        @SerializedName("benfAccNo")
        private String benfAccNo;
        @SerializedName("benfBank")
        private String benfBank;
        @SerializedName("custName")
        private String custName;
        @SerializedName("custMob")
        private String custMob;
        @SerializedName("dbtTxnId")
        private String dbtTxnId;
        /**
         * Amounts and charges exist twice: as text in amt, chrgs and poutAmt, and as whole numbers
         * in amount, transferAmount and charges below. No code in this class ties one form to the
         * other, so setting one leaves the other unchanged.
         */
        @SerializedName("amt")
        private String amt;
        @SerializedName("status")
        private String status;
        @SerializedName("mode")
        private String mode;
        @SerializedName("chrgs")
        private String chrgs;
        @SerializedName("tx")
        private String tx;
        @SerializedName("dbtDate")
        private String dbtDate;
        @SerializedName("poutAmt")
        private String poutAmt;
        /**
         * The exchange rate stays a string, so any arithmetic with it needs an explicit parse such
         * as Double.parseDouble, which throws NumberFormatException on text that is not a number.
         */
        @SerializedName("excRte")
        private String excRte;
        @SerializedName("indNepStatus")
        private String indNepStatus;
        /**
         * These three fields are long, so a missing key yields 0. A JSON value with a fractional
         * part, or one beyond the long range, cannot be stored in them.
         */
        @SerializedName("amount")
        private long amount;
        @SerializedName("transferAmount")
        private long transferAmount;
        @SerializedName("charges")
        private long charges;
        ArrayList<HeadValModel> valueList;

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getTransferAmount() {
            return transferAmount;
        }

        public void setTransferAmount(long transferAmount) {
            this.transferAmount = transferAmount;
        }

        public long getCharges() {
            return charges;
        }

        public void setCharges(long charges) {
            this.charges = charges;
        }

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

        public String getSerPrId() {
            return serPrId;
        }

        public void setSerPrId(String serPrId) {
            this.serPrId = serPrId;
        }

        public String getBnkRefId() {
            return bnkRefId;
        }

        public void setBnkRefId(String bnkRefId) {
            this.bnkRefId = bnkRefId;
        }

        public String getwName() {
            return wName;
        }

        public void setwName(String wName) {
            this.wName = wName;
        }

        public String getPmntMode() {
            return pmntMode;
        }

        public void setPmntMode(String pmntMode) {
            this.pmntMode = pmntMode;
        }

        public String getBenfName() {
            return benfName;
        }

        public void setBenfName(String benfName) {
            this.benfName = benfName;
        }

        public String getBenfAccNo() {
            return benfAccNo;
        }

        public void setBenfAccNo(String benfAccNo) {
            this.benfAccNo = benfAccNo;
        }

        public String getBenfBank() {
            return benfBank;
        }

        public void setBenfBank(String benfBank) {
            this.benfBank = benfBank;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustMob() {
            return custMob;
        }

        public void setCustMob(String custMob) {
            this.custMob = custMob;
        }

        public String getDbtTxnId() {
            return dbtTxnId;
        }

        public void setDbtTxnId(String dbtTxnId) {
            this.dbtTxnId = dbtTxnId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getChrgs() {
            return chrgs;
        }

        public void setChrgs(String chrgs) {
            this.chrgs = chrgs;
        }

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public String getDbtDate() {
            return dbtDate;
        }

        public void setDbtDate(String dbtDate) {
            this.dbtDate = dbtDate;
        }

        public String getPoutAmt() {
            return poutAmt;
        }

        public void setPoutAmt(String poutAmt) {
            this.poutAmt = poutAmt;
        }

        public String getExcRte() {
            return excRte;
        }

        public void setExcRte(String excRte) {
            this.excRte = excRte;
        }

        public String getIndNepStatus() {
            return indNepStatus;
        }

        public void setIndNepStatus(String indNepStatus) {
            this.indNepStatus = indNepStatus;
        }
    }
}
