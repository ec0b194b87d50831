package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Svatantra agent lookup by token number.
 */
public class SvatantraAgentReqModel {
    private String tokenNumber;

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }
}
