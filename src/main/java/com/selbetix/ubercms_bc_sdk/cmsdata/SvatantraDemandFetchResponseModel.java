/*
 * One customer demand of a group: id, branch, customer and total due are read, and the primary id
 * can be overwritten.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One customer demand of a Svatantra group.
 */
public class SvatantraDemandFetchResponseModel {
    private Integer primaryId;
    private String branchName;
    private String customerName;
    /**
     * Primitive, so a missing total reads 0.0.
     */
    private double totalDemandAmount;

    public Integer getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Integer primaryId) {
        this.primaryId = primaryId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getTotalDemandAmount() {
        return totalDemandAmount;
    }
}
