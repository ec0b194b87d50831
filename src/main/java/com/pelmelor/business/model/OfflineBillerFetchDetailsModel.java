package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the offline billers of a category.
 */
public class OfflineBillerFetchDetailsModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    List<ResponseObject> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public List<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject {
        @SerializedName("operatorName")
        String operatorName;
        @SerializedName("billpaymentOperatorPK")
        BillpaymentOperatorPK billpaymentOperatorPK;

        public String getOperatorName() {
            return operatorName;
        }

        public BillpaymentOperatorPK getBillpaymentOperatorPK() {
            return billpaymentOperatorPK;
        }
    }

    /**
     * Key of a biller; operatorId is the biller id sent with the fetch and pay calls.
     */
    public static class BillpaymentOperatorPK {
        @SerializedName("operatorId")
        String operatorId;

        public String getOperatorId() {
            return operatorId;
        }
    }
}
