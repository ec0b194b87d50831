/*
 * Bundles a loan account, the agent's login and location, the customer demand as PGSCustData, a
 * drop amount and note counts into one drop request. Most fields can only be set; pGSCustData can
 * be both set and read, and fingpayTxnId can only be read.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Tata Capital customer drop with denominations; the reply carries it back with the transaction id.
 */
public class CustDropWithDenominationsReq {
    private String loanAccountNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    /**
     * A primitive int, so it is 0 unless set.
     */
    private int corporateSuperMerchantId;
    private String mobileNumber;
    private PGSCustData pGSCustData;
    /**
     * dropAmount is a boxed Double and stays null if it is never set.
     */
    private Double dropAmount;
    private String emialId;
    private GenericQrDenominations genericQrDenominations;
    /**
     * There is no setter, so this class never assigns the value; it stays null until the reply
     * fills it.
     */
    private String fingpayTxnId;

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public PGSCustData getpGSCustData() {
        return pGSCustData;
    }

    /**
     * The reference is kept, so this request holds the same PGSCustData object the caller passed
     * in, along with any later changes the caller makes to it.
     */
    public void setpGSCustData(PGSCustData pGSCustData) {
        this.pGSCustData = pGSCustData;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setEmialId(String emialId) {
        this.emialId = emialId;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }
}
