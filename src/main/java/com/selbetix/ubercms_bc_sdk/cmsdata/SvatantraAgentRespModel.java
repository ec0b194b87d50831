package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The Svatantra agent and amount behind a token.
 */
public class SvatantraAgentRespModel {
    private String userId;
    private String userName;
    private double amount;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public double getAmount() {
        return amount;
    }
}
