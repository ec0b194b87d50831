package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Bank-settlement history. The outer code is for the call; the inner object carries its own code
 * and the settlement list.
 */
public class BankSettlementModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    BankSettlementobj responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public BankSettlementobj getResponseObject() {
        return responseObject;
    }

    /**
     * Verified_ACC_OBJ already reads "responseCode" and the "agentBankSettlementDTOs" list side by
     * side, which is this object's shape.
     */
    public static class BankSettlementobj extends Verified_ACC_OBJ {
    }
}
