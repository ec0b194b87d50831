/*
 * Decodes a reply whose object groups VerticalModel rows into four lists read from the keys
 * lastDay, mtdReport, lmtdReport and lastMonthReport. Each row pairs a vertical string with an
 * amount string, and nothing here sums, orders or checks rows across the lists.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBusinessModel {

    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    VertObject responseObject;

    public VertObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(VertObject responseObject) {
        this.responseObject = responseObject;
    }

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
     * VertObject is an inner class, not static, so outside code can create one only through an
     * existing model, as in model.new VertObject(). Its four lists are independent, and each is
     * null when its key is missing.
     */
    public class VertObject {
        @SerializedName("lastDay")
        List<VerticalModel> lastDay;
        @SerializedName("mtdReport")
        List<VerticalModel> mtdReport;
        @SerializedName("lmtdReport")
        List<VerticalModel> lmtdReport;
        @SerializedName("lastMonthReport")
        List<VerticalModel> lastMonthReport;

        public List<VerticalModel> getLastDay() {
            return lastDay;
        }

        public void setLastDay(List<VerticalModel> lastDay) {
            this.lastDay = lastDay;
        }

        public List<VerticalModel> getMtdReport() {
            return mtdReport;
        }

        public void setMtdReport(List<VerticalModel> mtdReport) {
            this.mtdReport = mtdReport;
        }

        public List<VerticalModel> getLmtdReport() {
            return lmtdReport;
        }

        public void setLmtdReport(List<VerticalModel> lmtdReport) {
            this.lmtdReport = lmtdReport;
        }

        public List<VerticalModel> getLastMonthReport() {
            return lastMonthReport;
        }

        public void setLastMonthReport(List<VerticalModel> lastMonthReport) {
            this.lastMonthReport = lastMonthReport;
        }
    }

    public static class VerticalModel {
        @SerializedName("vertical")
        String vertical;
        /**
         * amount is text, so totals across rows need a parse by the caller, and an empty or
         * non-numeric string will not parse as a number.
         */
        @SerializedName("amount")
        String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getVertical() {
            return vertical;
        }

        public void setVertical(String vertical) {
            this.vertical = vertical;
        }
    }
}
