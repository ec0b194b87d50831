/*
 * Pairs a success flag and a message with a list of loan rows, without a status code.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Reply of the Samasta centre demand fetch.
 */
public class SamastaCenterResponse {
    private boolean status;
    private String message;
    private List<SamastaCenterData> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SamastaCenterData> getData() {
        return data;
    }
}
