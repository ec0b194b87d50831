/*
 * Used both ways for a drop: callers fill the agent, amount, contact, location, token, merchant,
 * date and the list of paid demands, and in the reply only the demand list and
 * fingpayTransactionId are read back.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Svatantra agent drop: the initiate request and, in the reply, the same data with the transaction id.
 */
public class SvatantraAgentDropReqModel {
    private String agentLoginId;
    private double amount;
    private String mobileNumber;
    /**
     * Boxed Doubles, so a missing location can be left null instead of 0.0.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private String bcLoginId;
    private String tokenNumber;
    private int corporateSuperMerchantId;
    /**
     * The only field with both a getter and a setter; the setter stores the caller's list
     * reference, so later changes to that list show through here.
     */
    private List<SvatantraDemandData> customerLoanDataList;
    private String date;
    /**
     * No setter exists, so only the reply fills it; on a request built here it stays null.
     */
    private String fingpayTransactionId;

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public List<SvatantraDemandData> getCustomerLoanDataList() {
        return customerLoanDataList;
    }

    public void setCustomerLoanDataList(List<SvatantraDemandData> customerLoanDataList) {
        this.customerLoanDataList = customerLoanDataList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }
}
