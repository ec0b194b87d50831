/*
 * Envelope for a TataAgentPostResponseModel, with a status and a message but no status code.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of a Tata Capital agent drop confirmation.
 */
public class TataAgentPostResponse {
    private boolean status;
    private String message;
    /**
     * data stays null when unset, whatever value status holds.
     */
    private TataAgentPostResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TataAgentPostResponseModel getData() {
        return data;
    }
}
