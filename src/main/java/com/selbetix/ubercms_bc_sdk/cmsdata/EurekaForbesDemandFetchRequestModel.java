/*
 * A setter-only request body carrying an employee code and a payment type, both held as Strings.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Request of the Eureka Forbes demand fetch.
 */
public class EurekaForbesDemandFetchRequestModel {
    private String empCode;
    private String paymentType;

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
