/*
 * Flag, int status code and message, with data reusing the request type
 * SvatantraAgentDropReqModel.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Svatantra drop initiation.
 */
public class SvatantraAgentPaymentResponse {
    private boolean status;
    private int statusCode;
    private String message;
    /**
     * The request's own type, whose getters expose the demand list and fingpayTransactionId.
     */
    private SvatantraAgentDropReqModel data;

    public boolean isStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public SvatantraAgentDropReqModel getData() {
        return data;
    }
}
