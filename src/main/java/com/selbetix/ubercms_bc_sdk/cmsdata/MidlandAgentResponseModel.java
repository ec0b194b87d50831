/*
 * Read-only record of one agent: SAP code, name, mobile number and branch code and name, all kept
 * as strings.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The agent (employee) found by SAP code.
 */
public class MidlandAgentResponseModel {
    /**
     * Every field stays null unless filled from outside, since the class offers getters only.
     */
    private String sapCode;
    private String employeeName;
    private String mobileNumber;
    private String branchCode;
    private String branchName;

    public String getSapCode() {
        return sapCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }
}
