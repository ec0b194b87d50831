/*
 * Wraps the customer lookup reply, whose data is a single SamastaDemandData loan record rather
 * than a list.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the customer lookup: the loan due.
 */
public class MidlandResponse {
    private boolean status;
    /**
     * A long, as in MidlandAgentResponse; left unset it reads 0.
     */
    private long statusCode;
    private String message;
    private SamastaDemandData data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public SamastaDemandData getData() {
        return data;
    }
}
