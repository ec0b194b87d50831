/*
 * A write-only request body: each of its six fields has a setter and none has a getter, so code in
 * this package can set the values but never read them back.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Adani Gas bill fetch for a customer id, with the agent and the cash counted.
 */
public class AdaniBillFetchReqModel {
    private String customerId;
    private String employeeId;
    private String mobileNumber;
    /**
     * The amount is a String, so the caller decides its text format.
     */
    private String amount;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null until set.
     */
    private Double latitude;
    private Double longitude;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
