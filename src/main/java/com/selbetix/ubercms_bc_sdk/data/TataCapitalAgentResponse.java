/*
 * Reply wrapper with getters only, so its fields are filled by reflection, such as the Gson
 * mapping in Utils.parseResponse.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the Bajaj agent payment initiation.
 */
public class TataCapitalAgentResponse {
    /**
     * Stays false when the reply lacks this key, so a reply without it counts as failure.
     */
    private boolean status;
    private String message;
    private InitiatePaymentRequestModel data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public InitiatePaymentRequestModel getData() {
        return data;
    }
}
