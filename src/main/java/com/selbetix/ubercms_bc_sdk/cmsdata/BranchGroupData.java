package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The branch group whose customers CmsSamastaCustomersScreen lists.
 */
public class BranchGroupData {
    private String groupCode;

    public String getGroupCode() {
        return groupCode;
    }
}
