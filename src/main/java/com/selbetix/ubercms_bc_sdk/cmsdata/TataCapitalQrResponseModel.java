/*
 * Details of a scanned QR, Serializable so the whole object can go through Java serialization;
 * every field type here is itself serializable.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * A scanned Tata Capital QR: the stop, client and the denominations to collect.
 */
public class TataCapitalQrResponseModel implements Serializable {
    private Integer statusId;
    private String stopId;
    private String clientName;
    private String fingpayTxnId;
    private double totalAmount;
    /**
     * Note counts stay one string here; this class does not split it into per-note values.
     */
    private String denominations;

    public Integer getStatusId() {
        return statusId;
    }

    public String getStopId() {
        return stopId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getDenominations() {
        return denominations;
    }
}
