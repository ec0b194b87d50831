/*
 * One paid demand of a drop, filled through setters and carried in SvatantraAgentDropReqModel's
 * customerLoanDataList.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One Svatantra demand paid in a drop.
 */
public class SvatantraDemandData {
    /**
     * Boxed Integer with a getter, so it can be null and is the one value read back.
     */
    private Integer primaryId;
    private String userName;
    private double totalDemandAmount;
    private double paidAmount;

    public Integer getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Integer primaryId) {
        this.primaryId = primaryId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTotalDemandAmount(double totalDemandAmount) {
        this.totalDemandAmount = totalDemandAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }
}
