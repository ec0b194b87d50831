/*
 * Reply of the token lookup: success flag, int status code, message and the agent with amount
 * behind the token.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Svatantra token lookup.
 */
public class SvatantraAgentResponse {
    private boolean status;
    private int statusCode;
    private String message;
    /**
     * Null unless filled; no method here sets it.
     */
    private SvatantraAgentRespModel data;

    public boolean isStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public SvatantraAgentRespModel getData() {
        return data;
    }
}
