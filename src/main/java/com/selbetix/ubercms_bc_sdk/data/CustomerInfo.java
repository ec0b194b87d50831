package com.selbetix.ubercms_bc_sdk.data;

/**
 * Customer of a biller fetch.
 */
public class CustomerInfo {
    private String customerMobile;

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }
}
