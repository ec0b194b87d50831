/*
 * Gathers a drop amount, the customer mobile number, corporate and partner identifiers, the
 * agent's login and location, and the fetched demand into one payment initiation. dropAmount,
 * mobileNumber and corporateIdentifier have both getters and setters. Most other inputs can only
 * be set, while fingpayTxnId and checkAvailabilityDecryptedResponse can only be read.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Bajaj agent payment initiation; the reply carries it back with the transaction id.
 */
public class InitiatePaymentRequestModel {
    /**
     * isCustomer is an int flag that is 0 unless set; this class gives no meaning to its values.
     */
    private int isCustomer;
    /**
     * A primitive double that defaults to 0.0, whereas CustDropWithDenominationsReq uses a
     * nullable Double for the same amount.
     */
    private double dropAmount;
    private String mobileNumber;
    private String corporateIdentifier;
    /**
     * corporateSuperMerchantId and cmsPartnerFlag are primitive ints, so both read as 0 when never
     * set.
     */
    private int corporateSuperMerchantId;
    private String partnerCode;
    private int cmsPartnerFlag;
    private String billerName;
    private String source;
    private String bcLoginId;
    /**
     * The coordinates are boxed, so an unset location stays null.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private BbpsFetchBillResModelM bajajAgentResponse;
    /**
     * fingpayTxnId and checkAvailabilityDecryptedResponse have getters but no setters, so this
     * class never assigns them and they remain null until the reply supplies them.
     */
    private String fingpayTxnId;
    private CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse;

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }

    public double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCorporateIdentifier() {
        return corporateIdentifier;
    }

    public void setCorporateIdentifier(String corporateIdentifier) {
        this.corporateIdentifier = corporateIdentifier;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setCmsPartnerFlag(int cmsPartnerFlag) {
        this.cmsPartnerFlag = cmsPartnerFlag;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setSource(String source) {
        this.source = source;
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

    /**
     * Stores the fetch result object itself, so any change the caller later makes to it is seen
     * through this request.
     */
    public void setBajajAgentResponse(BbpsFetchBillResModelM bajajAgentResponse) {
        this.bajajAgentResponse = bajajAgentResponse;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public CheckAvailabilityDecryptedResponse getCheckAvailabilityDecryptedResponse() {
        return checkAvailabilityDecryptedResponse;
    }
}
