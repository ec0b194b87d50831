package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Svatantra group lookup by group id and SFO code.
 */
public class SvatantraCustomerRequest {
    private String groupID;
    private String sFOCode;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setSFOCode(String sFOCode) {
        this.sFOCode = sFOCode;
    }
}
