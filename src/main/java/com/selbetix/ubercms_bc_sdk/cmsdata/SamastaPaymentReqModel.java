/*
 * Carries one payment request with the same agency, amount, bcLoginId location, otp, transaction
 * and receipt fields as PaymentReqModel. It adds customer data held as SamastaDemandData entries,
 * a single customerLoanData, an isCenter value, a list of SamastaCenterSubmitData, a
 * SamastaTokenDemand and cash details. Values are set either by the all-argument constructor or
 * field by field through setters after the no-argument constructor. Nothing is validated or
 * copied, so references stay shared with the caller and any of them may be null. toString prints
 * every field on one line.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;

import java.util.List;

public class SamastaPaymentReqModel {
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
     * Java names are case-sensitive, so this capitalised field is what getDate, setDate and the
     * constructor's date argument all refer to.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * Boxed Integer here, so unlike the int in PaymentReqModel it starts as null and may be set to
     * null; code that unboxes it into an int must handle that case.
     */
    private Integer corporateSuperMerchantId;
    private String receiptNumber;
    private String receiptDate;
    /**
     * A list of SamastaDemandData, while customerLoanData below holds one SamastaDemandData on its
     * own; the two are set independently and nothing here keeps them consistent.
     */
    private List<SamastaDemandData> customerData;
    private SamastaDemandData customerLoanData;
    /**
     * Integer rather than boolean, so it can hold null or any number; nothing here limits it to
     * particular values or ties it to whether samastaCenterDemand is filled.
     */
    private Integer isCenter;
    private List<SamastaCenterSubmitData> samastaCenterDemand;
    private SamastaTokenDemand samastaTokenDemand;
    private GenericQrDenominations genericQrDenominations;
    private List<String> mutilatedNotesList;
    private String mutilatedNotesRemarks;

    /**
     * Leaves every field null, including corporateSuperMerchantId and isCenter.
     */
    public SamastaPaymentReqModel() {
    }

    /**
     * Takes 22 positional arguments and assigns each to the field of the same name, except that
     * date goes to Date. agencyCode and agencyName are both Strings, and bcLatitude and
     * bcLongitude are both Doubles, so the compiler will not catch either pair being swapped.
     */
    public SamastaPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, Integer corporateSuperMerchantId, String receiptNumber, String receiptDate, List<SamastaDemandData> customerData, SamastaDemandData customerLoanData, Integer isCenter, List<SamastaCenterSubmitData> samastaCenterDemand, SamastaTokenDemand samastaTokenDemand, GenericQrDenominations genericQrDenominations, List<String> mutilatedNotesList, String mutilatedNotesRemarks) {
        this.agencyId = agencyId;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.customerData = customerData;
        this.customerLoanData = customerLoanData;
        this.isCenter = isCenter;
        this.samastaCenterDemand = samastaCenterDemand;
        this.samastaTokenDemand = samastaTokenDemand;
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

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    /**
     * May return null; unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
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

    /**
     * Returns the stored list reference, not a copy, so edits by the caller change this request.
     */
    public List<SamastaDemandData> getCustomerData() {
        return customerData;
    }

    public void setCustomerData(List<SamastaDemandData> customerData) {
        this.customerData = customerData;
    }

    public SamastaDemandData getCustomerLoanData() {
        return customerLoanData;
    }

    public void setCustomerLoanData(SamastaDemandData customerLoanData) {
        this.customerLoanData = customerLoanData;
    }

    public Integer getIsCenter() {
        return isCenter;
    }

    public void setIsCenter(Integer isCenter) {
        this.isCenter = isCenter;
    }

    /**
     * Same sharing as customerData: the list passed to setSamastaCenterDemand or the constructor
     * is kept as is.
     */
    public List<SamastaCenterSubmitData> getSamastaCenterDemand() {
        return samastaCenterDemand;
    }

    public void setSamastaCenterDemand(List<SamastaCenterSubmitData> samastaCenterDemand) {
        this.samastaCenterDemand = samastaCenterDemand;
    }

    public SamastaTokenDemand getSamastaTokenDemand() {
        return samastaTokenDemand;
    }

    public void setSamastaTokenDemand(SamastaTokenDemand samastaTokenDemand) {
        this.samastaTokenDemand = samastaTokenDemand;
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
     * Concatenates every field in declaration order into SamastaPaymentReqModel{...}. String
     * fields appear in single quotes, so a null String shows as 'null', while null Integer,
     * Double, list or object fields show as bare null. For example, agencyId 3 and isCenter 1
     * print as agencyId=3 and isCenter=1. Nested SamastaDemandData, SamastaCenterSubmitData and
     * SamastaTokenDemand values print through their own toString.
     */
    @Override
    public String toString() {
        return "SamastaPaymentReqModel{" +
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
                ", receiptNumber='" + receiptNumber + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                ", customerData=" + customerData +
                ", customerLoanData=" + customerLoanData +
                ", isCenter=" + isCenter +
                ", samastaCenterDemand=" + samastaCenterDemand +
                ", samastaTokenDemand=" + samastaTokenDemand +
                ", genericQrDenominations=" + genericQrDenominations +
                ", mutilatedNotesList=" + mutilatedNotesList +
                ", mutilatedNotesRemarks='" + mutilatedNotesRemarks + '\'' +
                '}';
    }
}
