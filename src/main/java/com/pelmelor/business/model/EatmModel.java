package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Read both for eATM replies ("responseObject") and for the cached state list
 * ("responseObjects").
 */
public class EatmModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Public: the eATM screen also reads this field directly.
     */
    @SerializedName("responseObject")
    public ResponseObject responseObject;
    @SerializedName("responseObjects")
    List<Obj> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public List<Obj> getResponseObjects() {
        return responseObjects;
    }

    /**
     * The validated cash withdrawal: its request id and amount.
     */
    public static class ResponseObject {
        @SerializedName("requestID")
        long requestID;
        @SerializedName("amount")
        double amount;

        public long getRequestID() {
            return requestID;
        }

        public double getAmount() {
            return amount;
        }
    }

    /**
     * A state of the cached state list: the same keys as the account's state
     * (AccountModel.AccResponseObj.StateObj: stateID, stateName).
     */
    public static class Obj extends AccountModel.AccResponseObj.StateObj {
    }
}
