/*
 * Combines a transaction id, a reference id, a mobile number, an OTP and the counted notes, with
 * separate lists for mutilated and fake notes, into one confirmation; all fields can only be set.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

/**
 * Confirmation of a reference-id deposit with its denominations and note photos.
 */
public class ReferenceConfirmationReqModel {
    private String fingpayTransactionId;
    private String referenceId;
    private String mobileNumber;
    /**
     * Uses UberCmsDenominationsModel, not the GenericQrDenominations type that QrRequestModel
     * uses.
     */
    private UberCmsDenominationsModel denominations;
    /**
     * Both note lists are held by reference, so the caller's later edits to them show up here.
     */
    private List<String> mutilatedNotesList;
    private List<String> fakeNotesList;
    /**
     * The OTP is text, so a code with leading zeros keeps them.
     */
    private String otp;

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setDenominations(UberCmsDenominationsModel denominations) {
        this.denominations = denominations;
    }

    public void setMutilatedNotesList(List<String> mutilatedNotesList) {
        this.mutilatedNotesList = mutilatedNotesList;
    }

    public void setFakeNotesList(List<String> fakeNotesList) {
        this.fakeNotesList = fakeNotesList;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
