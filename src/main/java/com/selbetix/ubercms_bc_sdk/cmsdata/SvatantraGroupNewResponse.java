/*
 * Reply of the group lookup: flag, int status code, message and a list of customer demands.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Reply of the Svatantra group lookup.
 */
public class SvatantraGroupNewResponse {
    private boolean status;
    private int statusCode;
    private String message;
    /**
     * The same type that SvatantraPaymentRequestFromDeviceDataModel carries as
     * requestedCustomersData.
     */
    private List<SvatantraDemandFetchResponseModel> data;

    public boolean isStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<SvatantraDemandFetchResponseModel> getData() {
        return data;
    }
}
