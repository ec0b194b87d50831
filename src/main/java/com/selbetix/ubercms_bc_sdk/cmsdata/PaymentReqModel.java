/*
 * Holds the fields of one payment request as plain mutable state: agency details, amount and
 * dropAmount, mobile number, bcLoginId with its latitude and longitude, otp, transaction and
 * receipt identifiers, group and customer data, and cash details in genericQrDenominations and the
 * mutilated-notes list. An instance is built in one of two ways: empty and then filled through
 * setters, or in a single call to the all-argument constructor. No method checks or converts a
 * value, so every reference field may stay null and numbers keep any sign. toString gives a
 * one-line dump of every field.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;

import java.util.List;

public class PaymentReqModel {
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String otp;
    /**
     * Date and date are two separate fields because Java names are case-sensitive; getDate and
     * setDate read and write this capitalised one.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * A primitive int, unlike the boxed ids, so it starts at 0 and cannot be null; passing a null
     * Integer to the constructor or setter throws NullPointerException when it is unboxed at the
     * call.
     */
    private int corporateSuperMerchantId;
    private String groupCode;
    private String groupName;
    private Double dropAmount;
    private String targetUserType;
    private String custId;
    private String applId;
    /**
     * Filled from the constructor's date1 argument and shown by toString as date=; getDate and
     * setDate act on Date, not on this field.
     */
    private String date;
    /**
     * Kept as the caller's own list reference with no copy made here, so changes to that list
     * after it is passed in show up in this object.
     */
    private List<SvatantraCustomerModel> customerDetails;
    private String receiptNumber;
    private String receiptDate;
    private Integer bflId;
    private GenericQrDenominations genericQrDenominations;
    private List<String> mutilatedNotesList;
    private String mutilatedNotesRemarks;

    /**
     * Leaves every reference field null and corporateSuperMerchantId at 0, for building the object
     * one setter at a time.
     */
    public PaymentReqModel() {
    }

    /**
     * Assigns all 26 arguments to the field of the same name, except that the parameter date fills
     * the field Date and date1 fills the field date, so swapping those two arguments changes what
     * getDate returns. Several neighbouring parameters share a type (agencyCode and agencyName,
     * bcLatitude and bcLongitude), so two of them swapped still compile.
     */
    public PaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, int corporateSuperMerchantId, String groupCode, String groupName, Double dropAmount, String targetUserType, String custId, String applId, String date1, List<SvatantraCustomerModel> customerDetails, String receiptNumber, String receiptDate, Integer bflId, GenericQrDenominations genericQrDenominations, List<String> mutilatedNotesList, String mutilatedNotesRemarks) {
        this.agencyId = agencyId;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.otp = otp;
        // Assigns the capitalised field; no this. prefix is needed because the parameter is the
        // lower-case date.
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.targetUserType = targetUserType;
        this.custId = custId;
        this.applId = applId;
        this.date = date1;
        this.customerDetails = customerDetails;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.bflId = bflId;
        this.genericQrDenominations = genericQrDenominations;
        this.mutilatedNotesList = mutilatedNotesList;
        this.mutilatedNotesRemarks = mutilatedNotesRemarks;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Returns the capitalised Date field, which holds whatever was last passed as the
     * constructor's date argument or to setDate.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    /**
     * Never null: a value that was never set reads as 0.
     */
    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getTargetUserType() {
        return targetUserType;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getApplId() {
        return applId;
    }

    public void setApplId(String applId) {
        this.applId = applId;
    }

    public Integer getBflId() {
        return bflId;
    }

    public void setBflId(Integer bflId) {
        this.bflId = bflId;
    }

    public GenericQrDenominations getGenericQrDenominations() {
        return genericQrDenominations;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this request's
     * contents.
     */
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
     * Builds the text by concatenation in declaration order. String fields are wrapped in single
     * quotes, so a null String shows as 'null', while null numbers, lists and objects show as bare
     * null. For example, agencyId 7 and agencyCode A1 give PaymentReqModel{agencyId=7,
     * agencyCode='A1', and so on. Lists and genericQrDenominations contribute whatever their own
     * toString returns, and Date and date appear as two separate entries.
     */
    @Override
    public String toString() {
        return "PaymentReqModel{" +
                "agencyId=" + agencyId +
                ", agencyCode='" + agencyCode + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", targetUserType='" + targetUserType + '\'' +
                ", custId='" + custId + '\'' +
                ", applId='" + applId + '\'' +
                ", date='" + date + '\'' +
                ", customerDetails=" + customerDetails +
                ", receiptNumber='" + receiptNumber + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                ", bflId=" + bflId +
                ", genericQrDenominations=" + genericQrDenominations +
                ", mutilatedNotesList=" + mutilatedNotesList +
                ", mutilatedNotesRemarks='" + mutilatedNotesRemarks + '\'' +
                '}';
    }
}
