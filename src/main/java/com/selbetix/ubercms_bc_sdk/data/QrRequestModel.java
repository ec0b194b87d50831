/*
 * Carries a scanned QR together with the agent's login, location, device IMEI, note counts and
 * mutilated-note details; every field can only be set.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

/**
 * A scanned QR sent for its amount or as a collection.
 */
public class QrRequestModel {
    /**
     * The scanned text is held exactly as given, with no parsing done here.
     */
    private String scannedQr;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    /**
     * A primitive int, 0 unless set.
     */
    private int corporateSuperMerchantId;
    private String imei;
    /**
     * The note counts, the mutilated-note list and its remarks are separate from the QR, and each
     * may be left null.
     */
    private GenericQrDenominations genericQrDenominations;
    private List<String> mutilatedNotesList;
    private String mutilatedNotesRemarks;

    public void setScannedQr(String scannedQr) {
        this.scannedQr = scannedQr;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    /**
     * The list reference is kept, so later edits the caller makes to the list appear in this
     * request.
     */
    public void setMutilatedNotesList(List<String> mutilatedNotesList) {
        this.mutilatedNotesList = mutilatedNotesList;
    }

    public void setMutilatedNotesRemarks(String mutilatedNotesRemarks) {
        this.mutilatedNotesRemarks = mutilatedNotesRemarks;
    }
}
