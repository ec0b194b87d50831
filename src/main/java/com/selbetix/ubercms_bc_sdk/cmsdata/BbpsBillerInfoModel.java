package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Biller settings of the Bajaj agent collection, stored by LoginScreen as BAJAJ_AVENUE_DATA_MODEL.
 */
public class BbpsBillerInfoModel {
    private List<ParamInfo> billerInputParamModelList;
    private Double minAmount;
    private Double maxAmount;

    public List<ParamInfo> getBillerInputParamModelList() {
        return billerInputParamModelList;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }
}
