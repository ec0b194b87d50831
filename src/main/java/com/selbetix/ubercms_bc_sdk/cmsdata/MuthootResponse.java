/*
 * Holds the Muthoot employee lookup reply; unlike the Midland replies, its status code is an int.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the Muthoot employee lookup.
 */
public class MuthootResponse {
    private boolean status;
    private int statusCode;
    private String message;
    /**
     * Name and mobile number of the employee; null when never filled.
     */
    private MuthootEmpDetailModel data;

    public boolean isStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public MuthootEmpDetailModel getData() {
        return data;
    }
}
