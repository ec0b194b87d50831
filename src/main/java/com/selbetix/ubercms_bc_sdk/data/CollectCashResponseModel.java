package com.selbetix.ubercms_bc_sdk.data;

/**
 * Amount behind a scanned QR.
 */
public class CollectCashResponseModel {
    private double amount;

    public double getAmount() {
        return amount;
    }
}
