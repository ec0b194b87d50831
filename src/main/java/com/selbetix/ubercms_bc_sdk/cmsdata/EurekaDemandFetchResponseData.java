/*
 * A getter-only row of a demand list: employee name, contact number, invoice number and amount.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One Eureka Forbes demand of an employee.
 */
public class EurekaDemandFetchResponseData {
    private String empName;
    private String contactNo;
    private String invoiceNumber;
    /**
     * The amount is a primitive double, so it reads as 0.0 when unset.
     */
    private double amount;

    public String getEmpName() {
        return empName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public double getAmount() {
        return amount;
    }
}
