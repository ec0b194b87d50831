/*
 * Write-only request body for the demand fetch; it has fields for a token id and for a branch and
 * centre, plus merchant id and fetch type.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Samasta demand fetch by token or by branch and centre.
 */
public class SamastaCustTokenCenterReqModel {
    private String tokenId;
    private String branchId;
    private String centerId;
    private int corporateSuperMerchantId;
    /**
     * An int; if never set it stays 0, as does corporateSuperMerchantId, while the three strings
     * stay null.
     */
    private int loanFetchType;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setLoanFetchType(int loanFetchType) {
        this.loanFetchType = loanFetchType;
    }
}
