/*
 * Wraps a collections response for Gson: a response code and description, a ResObj with branch,
 * employee and center details, and two top-level lists of records. The same record type appears in
 * three places (cDemandSheetInfo, fDemandSheetInfo and ResObj.sheetRecords), and the accessors
 * only pass each field through, so a caller must read whichever of them the response filled;
 * absent lists stay null.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SatyaCollectionsRespInfo {


    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseDescription")
    String responseDescription;

    @SerializedName("responseObject")
    ResObj responseObject;

    /**
     * cDemandSheetInfo and fDemandSheetInfo share an element type and differ only by key; an empty
     * JSON array yields an empty list, while a missing key leaves null.
     */
    @SerializedName("cDemandSheetInfo")
    List<SatyaCollectionsInfo> cDemandSheetInfo;

    @SerializedName("fDemandSheetInfo")
    List<SatyaCollectionsInfo> fDemandSheetInfo;


    public List<SatyaCollectionsInfo> getfDemandSheetInfo() {
        return fDemandSheetInfo;
    }

    public void setfDemandSheetInfo(List<SatyaCollectionsInfo> fDemandSheetInfo) {
        this.fDemandSheetInfo = fDemandSheetInfo;
    }

    public ResObj getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResObj responseObject) {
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

    public List<SatyaCollectionsInfo> getcDemandSheetInfo() {
        return cDemandSheetInfo;
    }

    public void setcDemandSheetInfo(List<SatyaCollectionsInfo> cDemandSheetInfo) {
        this.cDemandSheetInfo = cDemandSheetInfo;
    }

    /**
     * Header of the response object, with that sheet's records under sheetRecords; the branch,
     * employee and center IDs are Strings kept exactly as sent.
     */
    public static class ResObj {
        @SerializedName("ourBranchID")
        String ourBranchID;

        @SerializedName("branchName")
        String branchName;

        @SerializedName("empCode")
        String empCode;

        @SerializedName("empName")
        String empName;

        @SerializedName("centerID")
        String centerID;

        /**
         * Null when the key is absent, so code looping over getSheetRecords() needs a null check
         * first.
         */
        @SerializedName("sheetRecords")
        List<SatyaCollectionsInfo> sheetRecords;

        public List<SatyaCollectionsInfo> getSheetRecords() {
            return sheetRecords;
        }

        public void setSheetRecords(List<SatyaCollectionsInfo> sheetRecords) {
            this.sheetRecords = sheetRecords;
        }

        public String getOurBranchID() {
            return ourBranchID;
        }

        public void setOurBranchID(String ourBranchID) {
            this.ourBranchID = ourBranchID;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getCenterID() {
            return centerID;
        }

        public void setCenterID(String centerID) {
            this.centerID = centerID;
        }
    }
}
