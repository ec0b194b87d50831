/*
 * A read-only model of one corporate entry; all five fields come from deserialization.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * A corporate (super merchant) the merchant collects for, from the login reply.
 */
public class CorporateMasterModel {
    /**
     * The superMerchantId is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int superMerchantId;
    private String superMerchantName;
    private String partnerCode;
    /**
     * Null unless the parsed data supplied it.
     */
    private BbpsBillerInfoModel bbpsBillerInfoModel;
    private String flowUrl;

    public int getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantName() {
        return superMerchantName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public BbpsBillerInfoModel getBbpsBillerInfoModel() {
        return bbpsBillerInfoModel;
    }

    public String getFlowUrl() {
        return flowUrl;
    }
}
