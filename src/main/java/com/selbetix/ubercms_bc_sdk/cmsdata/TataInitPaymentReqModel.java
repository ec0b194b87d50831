/*
 * Holds the values of one payment request: fingpayTxnId, bcLoginId, mobileNumber, dropAmount, otp,
 * corporateSuperMerchantId and the cash details in genericQrDenominations and the mutilated-notes
 * list. It is filled either by the nine-argument constructor or by setters after the empty one,
 * with no checks, and it implements Serializable so instances can go through Java serialization.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the genericQrDenominations object and the
 * runtime class of mutilatedNotesList are serializable too; otherwise writing it throws
 * NotSerializableException.
 */
public class TataInitPaymentReqModel implements Serializable {
    /**
     * Named fingpayTxnId, unlike the fingpayTransactionId field of PaymentReqModel and
     * SamastaPaymentReqModel, so code that copies this value between those models must map the two
     * names explicitly.
     */
    private String fingpayTxnId;
    private String bcLoginId;
    private String mobileNumber;
    private Double dropAmount;
    private String otp;
    private Integer corporateSuperMerchantId;
    private GenericQrDenominations genericQrDenominations;
    private List<String> mutilatedNotesList;
    private String mutilatedNotesRemarks;

    /**
     * Leaves every field null; nothing holds a value until the setters run.
     */
    public TataInitPaymentReqModel(){

    }

    /**
     * Assigns each of the nine arguments to the field of the same name, keeping list and object
     * references as given rather than copying them.
     */
    public TataInitPaymentReqModel(String fingpayTxnId, String bcLoginId, String mobileNumber, Double dropAmount, String otp, Integer corporateSuperMerchantId, GenericQrDenominations genericQrDenominations, List<String> mutilatedNotesList, String mutilatedNotesRemarks) {
        this.fingpayTxnId = fingpayTxnId;
        this.bcLoginId = bcLoginId;
        this.mobileNumber = mobileNumber;
        this.dropAmount = dropAmount;
        this.otp = otp;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.genericQrDenominations = genericQrDenominations;
        this.mutilatedNotesList = mutilatedNotesList;
        this.mutilatedNotesRemarks = mutilatedNotesRemarks;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Boxed, so it may be null, unlike the int used for this id in PaymentReqModel.
     */
    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public GenericQrDenominations getGenericQrDenominations() {
        return genericQrDenominations;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    public List<String> getMutilatedNotesList() {
        return mutilatedNotesList;
    }

    public void setMutilatedNotesList(List<String> mutilatedNotesList) {
        this.mutilatedNotesList = mutilatedNotesList;
    }

    public String getMutilatedNotesRemarks() {
        return mutilatedNotesRemarks;
    }

    public void setMutilatedNotesRemarks(String mutilatedNotesRemarks) {
        this.mutilatedNotesRemarks = mutilatedNotesRemarks;
    }

    /**
     * String fields are quoted, so a null otp prints as otp='null', while a null dropAmount prints
     * as dropAmount=null; a dropAmount of 500.0 appears as dropAmount=500.0.
     */
    @Override
    public String toString() {
        return "TataInitPaymentReqModel{" +
                "fingpayTxnId='" + fingpayTxnId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dropAmount=" + dropAmount +
                ", otp='" + otp + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", genericQrDenominations=" + genericQrDenominations +
                ", mutilatedNotesList=" + mutilatedNotesList +
                ", mutilatedNotesRemarks='" + mutilatedNotesRemarks + '\'' +
                '}';
    }
}
