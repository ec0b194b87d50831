/*
 * Write-only request body for the Muthoot employee lookup: callers set the SAP code and merchant
 * id, and nothing here reads them back.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Muthoot employee lookup by SAP code.
 */
public class MuthootReqModel {
    private String sapCode;
    private int corporateSuperMerchantId;

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }
}
