/*
 * Read-only result of a login, holding the merchant's ids, session token and corporate list.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;

import java.util.List;

/**
 * The logged-in merchant: its id, BC login id, session token and corporates.
 */
public class MerchantLoginData {
    /**
     * A boxed Integer that can be null, so unboxing it into an int without a check throws.
     */
    private Integer merchantId;
    private String merchantLoginId;
    private String sessionToken;
    private List<CorporateMasterModel> corporateList;

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Returns the stored list itself, so a caller that changes the list changes this object.
     */
    public List<CorporateMasterModel> getCorporateList() {
        return corporateList;
    }
}
