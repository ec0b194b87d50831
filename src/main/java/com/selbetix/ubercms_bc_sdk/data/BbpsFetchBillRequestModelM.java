/*
 * Groups a biller id with the agent's device, the customer and a list of biller input parameters
 * into one fetch request; all four are set through setters and none is read back.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

/**
 * Bajaj agent demand fetch with the biller's input parameters.
 */
public class BbpsFetchBillRequestModelM {
    private String billerId;
    private AgentDeviceInfo agentDeviceInfo;
    private CustomerInfo customerInfo;
    private List<BillerInputParamModelM> billerInputParams;

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setAgentDeviceInfo(AgentDeviceInfo agentDeviceInfo) {
        this.agentDeviceInfo = agentDeviceInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * The list reference is stored as passed, so entries the caller adds or removes afterwards
     * also change this request.
     */
    public void setBillerInputParams(List<BillerInputParamModelM> billerInputParams) {
        this.billerInputParams = billerInputParams;
    }
}
