package com.selbetix.ubercms_bc_sdk.data;

/**
 * The demand of a Tata Capital agent batch (agent demand fetch): the agent, the amount to drop
 * and the transaction the drop is booked under.
 */
public class TataCapDemandResponse {
    private String fingpayTxnId;
    private String agentName;
    private double totalAmount;

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public String getAgentName() {
        return agentName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
