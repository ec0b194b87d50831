/*
 * A setter-only lookup body: sapCode and the boxed corporateSuperMerchantId stay null until set,
 * while the two int flags default to 0.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Agent or customer lookup by SAP code / member id (getMidlandReqUrl, getAdaniReqUrlNew).
 */
public class MahindraReqModel {
    private String sapCode;
    private Integer corporateSuperMerchantId;
    /**
     * The class places no limit on flag values; any int is stored as given.
     */
    private int customerFlag;
    private int agentFlag;

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerFlag(int customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setAgentFlag(int agentFlag) {
        this.agentFlag = agentFlag;
    }
}
