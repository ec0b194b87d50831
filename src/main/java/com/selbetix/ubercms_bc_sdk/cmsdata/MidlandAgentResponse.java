/*
 * Carries the agent lookup reply: success flag, numeric status code, message and the agent record.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the agent lookup.
 */
public class MidlandAgentResponse {
    private boolean status;
    private long statusCode;
    private String message;
    /**
     * Null until filled; with only getters here, nothing in this class sets it.
     */
    private MidlandAgentResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public MidlandAgentResponseModel getData() {
        return data;
    }
}
