/*
 * A merchant's login type and credentials, all set through setters and none read back.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.Map;

/**
 * Merchant login request.
 */
public class LoginRequestData {
    /**
     * loginType is an int code that is 0 when not set.
     */
    private int loginType;
    private String superMerchantId;
    private String merchantId;
    private String superMerchantSkey;
    private Map<String,String> additionalParams;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setSuperMerchantId(String superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSuperMerchantSkey(String superMerchantSkey) {
        this.superMerchantSkey = superMerchantSkey;
    }

    /**
     * The map reference is kept as passed, so entries added afterwards become part of the request,
     * and a null map is stored as null.
     */
    public void setAdditionalParams(Map<String,String> additionalParams) {
        this.additionalParams = additionalParams;
    }
}
