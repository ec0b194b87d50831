/*
 * Parses a list of fund requests: a responseCode plus an array of entries, each with an id, date,
 * amount, status and the agent's account info. valueList carries no @SerializedName, and
 * setValueList lets the app attach it to an entry after parsing.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson wrapper for fund requests (agent's own requests, or agents' requests awaiting a
 * distributor).
 */
public class PendingFundsModel {
    @SerializedName("responseCode")
    int responseCode;
    /**
     * Inside this class, Object names the nested type below, not java.lang.Object, so this list
     * holds fund requests.
     */
    @SerializedName("responseObject")
    List<Object> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public List<Object> getResponseObject() {
        return responseObject;
    }

    /**
     * One fund request. status is R, P, C or M; amount is in paise.
     */
    public static class Object {
        @SerializedName("requestID")
        long requestID;
        @SerializedName("requestDate")
        String requestDate;
        /**
         * A double in paise, so 250000 means 2500 rupees.
         */
        @SerializedName("amount")
        double amount;
        @SerializedName("status")
        String status;
        @SerializedName("agentInfo")
        AccountModel.AccResponseObj agentInfo;
        ArrayList<HeadValModel> valueList;

        public long getRequestID() {
            return requestID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public AccountModel.AccResponseObj getAgentInfo() {
            return agentInfo;
        }

        public ArrayList<HeadValModel> getValueList() {
            return valueList;
        }

        public void setValueList(ArrayList<HeadValModel> valueList) {
            this.valueList = valueList;
        }
    }
}
