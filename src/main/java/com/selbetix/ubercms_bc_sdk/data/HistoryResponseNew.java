/*
 * Envelope for a list of history entries; unlike most envelopes here, it has no statusCode.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

/**
 * Reply of the collection history.
 */
public class HistoryResponseNew {
    private boolean status;
    private String message;
    /**
     * An unset list is null, not empty, so the two cases must be told apart.
     */
    private List<UberCmsBcHistoryResponseModel> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UberCmsBcHistoryResponseModel> getData() {
        return data;
    }
}
