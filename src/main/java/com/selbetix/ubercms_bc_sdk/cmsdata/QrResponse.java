/*
 * Has a success flag and message but, unlike several replies here, no status code; the payload is
 * an IciciQrPostModel.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply of the ICICI QR lookup.
 */
public class QrResponse {
    private boolean status;
    private String message;
    private IciciQrPostModel data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public IciciQrPostModel getData() {
        return data;
    }
}
