package com.selbetix.ubercms_bc_sdk.data;

/**
 * Customer check of a Bajaj loan collection.
 */
public class CheckAvailabilityDecryptedResponse {
    private String customerName;
    private String agreementNumber;

    public String getCustomerName() {
        return customerName;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }
}
