package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fund requests a distributor approves or rejects.
 */
public class ApproveRejectModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    List<Objeinfo> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public List<Objeinfo> getResponseObject() {
        return responseObject;
    }

    /**
     * A fund request has the same keys as a pushed fund (PushFundModel.Objed: requestID,
     * agentInfo, amount in paise, status, requestDate, debit and credit transaction ids), plus
     * the approval and rejection details added here.
     */
    public static class Objeinfo extends PushFundModel.Objed {
        @SerializedName("approvalDate")
        String approvalDate;
        @SerializedName("rejectDate")
        String rejectDate;
        @SerializedName("rejectReason")
        String rejectReason;

        public String getApprovalDate() {
            return approvalDate;
        }

        public String getRejectDate() {
            return rejectDate;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
