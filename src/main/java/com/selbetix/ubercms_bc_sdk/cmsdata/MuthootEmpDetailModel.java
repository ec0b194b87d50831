package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The Muthoot employee found by SAP code.
 */
public class MuthootEmpDetailModel {
    private String employeeName;
    private String mobileNumber;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
