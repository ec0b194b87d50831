/*
 * Status, message and data wrapper whose payload has the same type as
 * Globals.custDropWithDenominationsReq.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reply of the Tata Capital customer drop initiation.
 */
public class TataCapitalResponse {
    private boolean status;
    private String message;
    /**
     * Null when the reply carries no data, even if status is true, so check it before use.
     */
    private CustDropWithDenominationsReq data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CustDropWithDenominationsReq getData() {
        return data;
    }
}
