package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * A Tata Capital customer's loan demand (overdue amount and charges) and what the agent collects
 * against it. Passed between screens as an Intent extra.
 */
public class PGSCustData implements Serializable {
    private String customerName;
    /** Read directly by CmsTataCapitalNewScreen as well as through its getter. */
    public String odAmount;
    private String odCharges;
    private double paidOdAmount;
    private double paidOdCharges;
    private Double totalPaidAmount;

    public String getCustomerName() {
        return customerName;
    }

    public String getOdAmount() {
        return odAmount;
    }

    public String getOdCharges() {
        return odCharges;
    }

    public void setPaidOdAmount(double paidOdAmount) {
        this.paidOdAmount = paidOdAmount;
    }

    public void setPaidOdCharges(double paidOdCharges) {
        this.paidOdCharges = paidOdCharges;
    }

    public Double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }
}
