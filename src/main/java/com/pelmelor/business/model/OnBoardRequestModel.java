/*
 * Holds an onboarding request as JSON through Gson, which writes each field under the key named in
 * its @SerializedName, here spelled the same as the field. Callers fill it through the setters
 * with contact details, entity and agent type, PAN data, address images, shop verification images
 * and bank details. Every field is a plain String with no checks, defaults or cross-field rules.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class OnBoardRequestModel {
    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly without the setters. The annotation, not the field name, fixes the JSON key, so a
     * rename keeps the wire format only while the annotation string stays unchanged.
     */
    @SerializedName("onboardProcess")
    String onboardProcess;

    @SerializedName("mobileNumber")
    String mobileNumber;

    @SerializedName("emailId")
    String emailId;

    @SerializedName("entityType")
    String entityType;

    @SerializedName("agentType")
    String agentType;

    @SerializedName("distributorMobileNumber")
    String distributorMobileNumber;

    /**
     * pancard and panNumber are two independent keys, and nothing here copies one into the other,
     * so a caller sets whichever the receiving side expects, or both.
     */
    @SerializedName("pancard")
    String pancard;

    @SerializedName("panNumber")
    String panNumber;

    @SerializedName("addressType")
    String addressType;

    /**
     * The image fields hold the image as text, and this class applies no encoding or size limit,
     * so whatever string the caller sets is written as is.
     */
    @SerializedName("imgFront")
    String imgFront;

    @SerializedName("imgBack")
    String imgBack;

    @SerializedName("shopVerificationType")
    String shopVerificationType;

    @SerializedName("shopInsideImage")
    String shopInsideImage;

    @SerializedName("shopOutsideImage")
    String shopOutsideImage;

    /**
     * requestId and verificationRequestId are separate values under separate keys, and neither is
     * generated here, so both stay null until a caller sets them.
     */
    @SerializedName("requestId")
    String requestId;

    @SerializedName("passBookImage")
    String passBookImage;

    @SerializedName("accountHolderName")
    String accountHolderName;

    @SerializedName("bankName")
    String bankName;

    @SerializedName("bankAccountNumber")
    String bankAccountNumber;

    @SerializedName("ifsc")
    String ifsc;

    @SerializedName("verificationRequestId")
    String verificationRequestId;

    /**
     * Getters and setters below only read and assign their field. A field that is never set stays
     * null, and with Gson's default settings a null field is left out of the output rather than
     * written as null.
     */
    public String getOnboardProcess() {
        return onboardProcess;
    }

    public void setOnboardProcess(String onboardProcess) {
        this.onboardProcess = onboardProcess;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getDistributorMobileNumber() {
        return distributorMobileNumber;
    }

    public void setDistributorMobileNumber(String distributorMobileNumber) {
        this.distributorMobileNumber = distributorMobileNumber;
    }

    public String getPancard() {
        return pancard;
    }

    public void setPancard(String pancard) {
        this.pancard = pancard;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getImgFront() {
        return imgFront;
    }

    public void setImgFront(String imgFront) {
        this.imgFront = imgFront;
    }

    public String getImgBack() {
        return imgBack;
    }

    public void setImgBack(String imgBack) {
        this.imgBack = imgBack;
    }

    public String getShopVerificationType() {
        return shopVerificationType;
    }

    public void setShopVerificationType(String shopVerificationType) {
        this.shopVerificationType = shopVerificationType;
    }

    public String getShopInsideImage() {
        return shopInsideImage;
    }

    public void setShopInsideImage(String shopInsideImage) {
        this.shopInsideImage = shopInsideImage;
    }

    public String getShopOutsideImage() {
        return shopOutsideImage;
    }

    public void setShopOutsideImage(String shopOutsideImage) {
        this.shopOutsideImage = shopOutsideImage;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPassBookImage() {
        return passBookImage;
    }

    public void setPassBookImage(String passBookImage) {
        this.passBookImage = passBookImage;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getVerificationRequestId() {
        return verificationRequestId;
    }

    /**
     * Like every setter here it overwrites without validation, so passing null clears a value that
     * an earlier call had filled.
     */
    public void setVerificationRequestId(String verificationRequestId) {
        this.verificationRequestId = verificationRequestId;
    }
}
