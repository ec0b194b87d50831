/*
 * Holds one agent's onboarding record as flat fields: identity, PAN and proof of address, home
 * address, shop, and bank account. Gson fills it from the annotated keys, and the same class is
 * used both nested under OnBoardProcessModel and parsed on its own. Most fields have only getters;
 * status, onboardingProcess, mobileNumber, the two verified flags and the two name fields also
 * have setters, so those can be changed on the parsed object. Fields absent from a reply stay
 * null, and responseCode stays 0.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The onboarding record of a new agent, as returned by the onboarding calls, either as the
 * responseObject of OnBoardProcessModel or on its own. status names the last step done
 * (e.g. BASICDETAILSCAPTURE, ACCOUNTVERIFIED, AGENTCREATED). stateId and shopstateId hold state
 * names.
 */
public class OnBoardResponseModel {
    /**
     * Filled from this object's own key; when the record is nested, the envelope's responseCode is
     * a separate field in OnBoardProcessModel.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Text, so a numeric JSON id such as 1024 is kept as "1024".
     */
    @SerializedName("requestId")
    String requestId;
    /**
     * Plain text compared against step names; there is no enum, so an unknown value passes through
     * unchanged.
     */
    @SerializedName("status")
    String status;
    @SerializedName("onboardingProcess")
    String onboardingProcess;
    @SerializedName("agentType")
    String agentType;
    @SerializedName("entityType")
    String entityType;
    @SerializedName("distributorMobileNumber")
    String distributorMobileNumber;
    @SerializedName("mobileNumber")
    String mobileNumber;
    /**
     * A flag kept as text, not a boolean; the same holds for emailVerified and
     * bankaccountVerifiedStatus.
     */
    @SerializedName("mobileNumberVerified")
    String mobileNumberVerified;
    @SerializedName("emailVerified")
    String emailVerified;
    /**
     * The key "fisrtName" is matched verbatim; the annotation value, not the Java name, decides
     * which JSON key fills the field.
     */
    @SerializedName("fisrtName")
    String fisrtName;
    @SerializedName("lastname")
    String lastname;
    @SerializedName("gender")
    String gender;
    @SerializedName("dob")
    String dob;
    @SerializedName("pancardNumber")
    String pancardNumber;
    /**
     * A list of strings; null when the key is absent, empty when the reply sends an empty array.
     */
    @SerializedName("panlistlist")
    List<String> panlistlist;
    /**
     * The image fields hold whatever string the server sends; this class does not decode or check
     * them.
     */
    @SerializedName("panImg")
    String panImg;
    @SerializedName("poaVerificationMode")
    String poaVerificationMode;
    @SerializedName("poaType")
    String poaType;
    @SerializedName("poafrontpanImg")
    String poafrontpanImg;
    @SerializedName("poabackpanImg")
    String poabackpanImg;
    @SerializedName("address1")
    String address1;
    @SerializedName("address2")
    String address2;
    @SerializedName("city")
    String city;
    /**
     * Pincodes are text, so leading zeros survive.
     */
    @SerializedName("pincode")
    String pincode;
    @SerializedName("district")
    String district;
    @SerializedName("stateId")
    String stateId;
    @SerializedName("shopName")
    String shopName;
    @SerializedName("shopNumber")
    String shopNumber;
    @SerializedName("shopAreaName")
    String shopAreaName;
    @SerializedName("shopLocality")
    String shopLocality;
    @SerializedName("shopLandmark")
    String shopLandmark;
    /**
     * The key "shoppPincode" is matched exactly as written, as is "shopCategeory" below.
     */
    @SerializedName("shoppPincode")
    String shoppPincode;
    @SerializedName("shopstateId")
    String shopstateId;
    @SerializedName("shopPostOffice")
    String shopPostOffice;
    @SerializedName("shopCategeory")
    String shopCategeory;
    @SerializedName("merchantcodesubcategory")
    String merchantcodesubcategory;
    /**
     * Optional text; null when the reply omits it.
     */
    @SerializedName("gstNo")
    String gstNo;
    @SerializedName("shopinsideImg")
    String shopinsideImg;
    @SerializedName("shopoutsideImg")
    String shopoutsideImg;
    @SerializedName("bankName")
    String bankName;
    /**
     * The account number is text, so leading zeros are kept and no length check happens here.
     */
    @SerializedName("bankaccountNumber")
    String bankaccountNumber;
    @SerializedName("ifsc")
    String ifsc;
    @SerializedName("bankaccountVerifiedStatus")
    String bankaccountVerifiedStatus;
    @SerializedName("bankVerifiedName")
    String bankVerifiedName;
    @SerializedName("bankdocImg")
    String bankdocImg;
    /**
     * Mapped as text like the rest; only its getter exposes it.
     */
    @SerializedName("keyvalue")
    String keyvalue;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites the parsed step name on this object only; nothing is sent to the server from
     * here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getOnboardingProcess() {
        return onboardingProcess;
    }

    public void setOnboardingProcess(String onboardingProcess) {
        this.onboardingProcess = onboardingProcess;
    }

    public String getAgentType() {
        return agentType;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getDistributorMobileNumber() {
        return distributorMobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumberVerified() {
        return mobileNumberVerified;
    }

    /**
     * Takes a string, so the flag is stored in whatever text form the caller passes.
     */
    public void setMobileNumberVerified(String mobileNumberVerified) {
        this.mobileNumberVerified = mobileNumberVerified;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getFisrtName() {
        return fisrtName;
    }

    public void setFisrtName(String fisrtName) {
        this.fisrtName = fisrtName;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getPancardNumber() {
        return pancardNumber;
    }

    /**
     * Returns the parsed list itself, so changes made through it alter this record.
     */
    public List<String> getPanlistlist() {
        return panlistlist;
    }

    public String getPanImg() {
        return panImg;
    }

    public String getPoaVerificationMode() {
        return poaVerificationMode;
    }

    public String getPoaType() {
        return poaType;
    }

    public String getPoafrontpanImg() {
        return poafrontpanImg;
    }

    public String getPoabackpanImg() {
        return poabackpanImg;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStateId() {
        return stateId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public String getShopAreaName() {
        return shopAreaName;
    }

    public String getShopLocality() {
        return shopLocality;
    }

    public String getShopLandmark() {
        return shopLandmark;
    }

    public String getShoppPincode() {
        return shoppPincode;
    }

    public String getShopstateId() {
        return shopstateId;
    }

    public String getShopPostOffice() {
        return shopPostOffice;
    }

    public String getShopCategeory() {
        return shopCategeory;
    }

    public String getMerchantcodesubcategory() {
        return merchantcodesubcategory;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getShopinsideImg() {
        return shopinsideImg;
    }

    public String getShopoutsideImg() {
        return shopoutsideImg;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankaccountNumber() {
        return bankaccountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankaccountVerifiedStatus() {
        return bankaccountVerifiedStatus;
    }

    public String getBankVerifiedName() {
        return bankVerifiedName;
    }

    public String getBankdocImg() {
        return bankdocImg;
    }

    public String getKeyvalue() {
        return keyvalue;
    }
}
