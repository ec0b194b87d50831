package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One Samasta centre loan chosen for payment, with the amount the user entered for it.
 */
public class SamastaCenterSubmitData {
    private String centerId;
    private String clientId;
    private String loanSeries;
    private String name;
    private String totalAmount;
    private String paidAmount;

    public SamastaCenterSubmitData(SamastaCenterData data, String centerId) {
        this.centerId = centerId;
        this.clientId = data.getClientId();
        this.loanSeries = data.getLoanSeries();
        this.name = data.getName();
        this.totalAmount = data.getTotalAmount();
        this.paidAmount = data.getUserAmt();
    }
}
