package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Demands of one Eureka Forbes employee.
 */
public class EurekaForbesDemandFetchResponseModel {
    private List<EurekaDemandFetchResponseData> data;

    public List<EurekaDemandFetchResponseData> getData() {
        return data;
    }
}
