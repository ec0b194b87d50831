package com.selbetix.ubercms_bc_sdk.data;

/**
 * Device of the agent in a biller fetch.
 */
public class AgentDeviceInfo {
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
