/*
 * Maps a JSON reply onto plain Java objects that Gson fills through the @SerializedName mappings:
 * AccountModel is the outer envelope with a numeric code, a text description and one nested
 * AccResponseObj, and AccResponseObj holds the user, shop, parent, sales-person, agreement and
 * geo-fence values plus two StateObj records. Gson reads and writes the fields directly by
 * reflection, so the getters and setters serve only the app's own code and no call order is
 * needed. A key missing from the JSON leaves a String, list or object field null, a number field 0
 * and a boolean false, so callers must null-check nested objects.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Outer envelope of the reply; Gson builds it through the implicit no-argument constructor and
 * then sets each field whose key appears in the JSON.
 */
public class AccountModel {
    /**
     * Primitive int, so a reply without "responseCode" or with a JSON null there reads as 0, the
     * same as an explicit 0; a fractional number such as 1.5 cannot be read into it and makes
     * parsing fail.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Public as well as exposed through the accessors below; both routes reach the same field, and
     * it stays null when the reply has no "responseObject" key or sends null, so read it through a
     * null check.
     */
    @SerializedName("responseObject")
    public AccResponseObj accResponseObj;

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Returns the stored instance itself, so changes made through it are visible to every other
     * holder of this AccountModel.
     */
    public AccResponseObj getAccResponseObj() {
        return accResponseObj;
    }

    public void setAccResponseObj(AccResponseObj accResponseObj) {
        this.accResponseObj = accResponseObj;
    }

    /**
     * Nested payload; being a static nested class it needs no enclosing AccountModel instance,
     * which lets Gson create it on its own when it reads "responseObject".
     */
    public static class AccResponseObj {
        @SerializedName("login")
        String login;
        @SerializedName("firstName")
        String firstName;
        @SerializedName("lastName")
        String lastName;
        @SerializedName("email")
        String email;
        @SerializedName("partner")
        String partner;
        /**
         * Read as int, so an absent "parentID" gives 0 and callers cannot tell that apart from a
         * real 0; the same holds for kycid, agentID and failedLoginCount below.
         */
        @SerializedName("parentID")
        int parentID;
        @SerializedName("kycid")
        int kycid;
        /**
         * Gson's boolean reading also accepts a JSON string and parses it with
         * Boolean.parseBoolean, so "true" in any letter case gives true while "yes" or "1" gives
         * false; an absent key also gives false.
         */
        @SerializedName("activated")
        boolean activated;

        @SerializedName("mccstatus")
        String mccstatus;


        @SerializedName("mobileNumber")
        String mobileNumber;

        @SerializedName("mobile1Verified")
        String mobile1Verified;

        @SerializedName("emailVerified")
        String emailVerified;

        @SerializedName("address1")
        String address1;

        @SerializedName("address2")
        String address2;
        @SerializedName("city")
        String city;
        @SerializedName("status")
        String status;
        /**
         * Declared as String, so Gson also accepts a JSON number here and keeps its text, for
         * example 250 becomes "250"; any arithmetic on it needs parsing by the caller.
         */
        @SerializedName("outstanding")
        String outstanding;
        @SerializedName("notification")
        String notification;
        @SerializedName("type")
        String type;
        @SerializedName("failedLoginCount")
        int failedLoginCount;
        @SerializedName("agentID")
        int agentID;
        @SerializedName("shopCity")
        String shopCity;
        /**
         * Filled from a JSON array of strings; an absent key leaves it null rather than empty, so
         * callers that loop over it must check for null first.
         */
        @SerializedName("authorities")
        ArrayList<String> authorities;

        @SerializedName("dob")
        String dob;
        @SerializedName("aepsstatus")
        String aepsstatus;
        @SerializedName("agentName")
        String agentName;
        @SerializedName("shopName")
        String shopName;
        @SerializedName("aepsonboardfee")
        String aepsonboardfee;
        @SerializedName("mappedEmployeeID")
        String mappedEmployeeID;
        @SerializedName("parentName")
        String parentName;
        @SerializedName("parentType")
        String parentType;
        @SerializedName("parentTypeDsc")
        String parentTypeDsc;
        @SerializedName("panverified")
        String panverified;
        /**
         * The JSON key "IFSC" is upper case while the field is lower case; Gson matches the
         * annotated key exactly as written, so a reply that sends "ifsc" would leave this field
         * null.
         */
        @SerializedName("IFSC")
        String ifsc;

        @SerializedName("parentMobileNo")
        String parentMobileNo;
        @SerializedName("virtualAccountNumber")
        String virtualAccountNumber;
        /**
         * Same exact-key rule as above: only "PANNo" with this casing fills panno.
         */
        @SerializedName("PANNo")
        String panno;
        @SerializedName("agentTypeDsc")
        String agentTypeDsc;
        @SerializedName("ekycYbankStatus")
        String ekycYbankStatus;
        /**
         * An int, so a missing range reads as 0; latitude and longitude below are Strings, and
         * turning them into numbers for any distance check is left to the caller.
         */
        @SerializedName("geoFencingRange")
        int geoFencingRange;
        @SerializedName("geoLatitude")
        String geoLatitude;
        @SerializedName("geoLongitude")
        String geoLongitude;
        @SerializedName("salesPersonName")
        String salesPersonName;
        @SerializedName("salesPersonMobileNumber")
        String salesPersonMobileNumber;
        @SerializedName("salesPersonEmailId")
        String salesPersonEmailId;
        @SerializedName("salesPersonLogin")
        String salesPersonLogin;

        @SerializedName("bankTCConsent")
        String bankTCConsent;
        @SerializedName("dailyBreak")
        String dailyBreak;

        /**
         * Has a getter but no setter in this class, so from Java the value only changes through
         * Gson or through direct field access from the same package, since the field is
         * package-private.
         */
        public String getShowPrivacyPolicy() {
            return showPrivacyPolicy;
        }

        @SerializedName("showPrivacyPolicy")
        String showPrivacyPolicy;

        public String getCashCollectionFees() {
            return cashCollectionFees;
        }

        public void setCashCollectionFees(String cashCollectionFees) {
            this.cashCollectionFees = cashCollectionFees;
        }

        @SerializedName("cashCollectionFees")
        String cashCollectionFees;

        /**
         * Both isAgreementCanSkip and getAgreementCanSkip return the same field, so code may call
         * either and gets the same value.
         */
        public boolean isAgreementCanSkip() {
            return agreementCanSkip;
        }

        public boolean getAgreementCanSkip() {
            return agreementCanSkip;
        }

        public void setAgreementCanSkip(boolean agreementCanSkip) {
            this.agreementCanSkip = agreementCanSkip;
        }

        @SerializedName("agreementCanSkip")
        boolean agreementCanSkip;

        public String getAgreementsign() {
            return agreementsign;
        }

        public void setAgreementsign(String agreementsign) {
            this.agreementsign = agreementsign;
        }

        @SerializedName("agreementsign")
        String agreementsign;

        public String getAllowPg() {
            return allowPg;
        }

        public void setAllowPg(String allowPg) {
            this.allowPg = allowPg;
        }

        @SerializedName("allowPg")
        String allowPg;

        /**
         * Holds its own StateObj, separate from stateInfo below; the two are filled from different
         * keys and may differ or be null independently.
         */
        @SerializedName("shopStateInfo")
        StateObj shopStateInfo;



        public StateObj getShopStateInfo() {
            return shopStateInfo;
        }

        public void setShopStateInfo(StateObj shopStateInfo) {
            this.shopStateInfo = shopStateInfo;
        }

        @SerializedName("shopCategory")
        String shopCategory;

        public String getShopCategory() {
            return shopCategory;
        }

        public void setShopCategory(String shopCategory) {
            this.shopCategory = shopCategory;
        }

        @SerializedName("shopLandmark")
        String shopLandmark;

        public String getShopLandmark() {
            return shopLandmark;
        }

        public void setShopLandmark(String shopLandmark) {
            this.shopLandmark = shopLandmark;
        }

        @SerializedName("iciciEatmOnboardFee")
        String iciciEatmOnboardFee;

        public String getIciciEatmOnboardFee() {
            return iciciEatmOnboardFee;
        }

        public void setIciciEatmOnboardFee(String iciciEatmOnboardFee) {
            this.iciciEatmOnboardFee = iciciEatmOnboardFee;
        }

        /**
         * Read from "stateInfo" into a second StateObj; null when that key is absent, even if
         * "shopStateInfo" was sent.
         */
        @SerializedName("stateInfo")
        StateObj stateInfo;

        public StateObj getStateInfo() {
            return stateInfo;
        }

        public void setStateInfo(StateObj stateInfo) {
            this.stateInfo = stateInfo;
        }

        @SerializedName("workingHours")
        String workingHours;

        public String getWorkingHours() {
            return workingHours;
        }

        public void setWorkingHours(String workingHours) {
            this.workingHours = workingHours;
        }

        public String getDailyBreak() {
            return dailyBreak;
        }

        public void setDailyBreak(String dailyBreak) {
            this.dailyBreak = dailyBreak;
        }

        public String getWeeklyOffDays() {
            return weeklyOffDays;
        }

        public void setWeeklyOffDays(String weeklyOffDays) {
            this.weeklyOffDays = weeklyOffDays;
        }

        @SerializedName("weeklyOffDays")
        String weeklyOffDays;

        public String getMicroAtm() {
            return microAtm;
        }

        public void setMicroAtm(String microAtm) {
            this.microAtm = microAtm;
        }

        @SerializedName("microAtm")
        String microAtm;


        public String getPgAgreement() {
            return pgAgreement;
        }

        public void setPgAgreement(String pgAgreement) {
            this.pgAgreement = pgAgreement;
        }

        public String getPgagreementDate() {
            return pgagreementDate;
        }

        public void setPgagreementDate(String pgagreementDate) {
            this.pgagreementDate = pgagreementDate;
        }

        public String getPgagreementDateStr() {
            return pgagreementDateStr;
        }

        public void setPgagreementDateStr(String pgagreementDateStr) {
            this.pgagreementDateStr = pgagreementDateStr;
        }

        @SerializedName("pgAgreement")
        String pgAgreement;

        @SerializedName("pgagreementDate")
        String pgagreementDate;
        @SerializedName("pgagreementDateStr")
        String pgagreementDateStr;

        public String getBbpsAgentID() {
            return bbpsAgentID;
        }

        public void setBbpsAgentID(String bbpsAgentID) {
            this.bbpsAgentID = bbpsAgentID;
        }

        @SerializedName("bbpsAgentID")
        String bbpsAgentID;

        public String getDobStr() {
            return dobStr;
        }

        public void setDobStr(String dobStr) {
            this.dobStr = dobStr;
        }

        @SerializedName("dobStr")
        String dobStr;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getOnboardStatusDesc() {
            return onboardStatusDesc;
        }

        public void setOnboardStatusDesc(String onboardStatusDesc) {
            this.onboardStatusDesc = onboardStatusDesc;
        }

        @SerializedName("onboardStatusDesc")
        String onboardStatusDesc;
        @SerializedName("emailID")
        String emailID;

        public String getEmailID() {
            return emailID;
        }

        public void setEmailID(String emailID) {
            this.emailID = emailID;
        }

        /**
         * A long, so a JSON value with a fractional part such as 100.50 cannot be read into it and
         * makes parsing fail, while an absent key reads as 0.
         */
        @SerializedName("balance")
        long balance;

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public boolean isGeoTag() {
            return geoTag;
        }

        public void setGeoTag(boolean geoTag) {
            this.geoTag = geoTag;
        }

        /**
         * Defaults to false when "geoTag" is missing, so absence and an explicit false look alike
         * to callers.
         */
        @SerializedName("geoTag")
        boolean geoTag;

        public String getEkoUserCode() {
            return ekoUserCode;
        }

        public void setEkoUserCode(String ekoUserCode) {
            this.ekoUserCode = ekoUserCode;
        }

        @SerializedName("ekoUserCode")
        String ekoUserCode;

        public String getShopAddress2() {
            return shopAddress2;
        }

        public void setShopAddress2(String shopAddress2) {
            this.shopAddress2 = shopAddress2;
        }

        public String getShopAddress1() {
            return shopAddress1;
        }

        public void setShopAddress1(String shopAddress1) {
            this.shopAddress1 = shopAddress1;
        }

        public String getShopPinCode() {
            return shopPinCode;
        }

        public void setShopPinCode(String shopPinCode) {
            this.shopPinCode = shopPinCode;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        @SerializedName("shopAddress2")
        String shopAddress2;
        @SerializedName("shopAddress1")
        String shopAddress1;
        @SerializedName("shopPinCode")
        String shopPinCode;
        @SerializedName("pinCode")
        String pinCode;


        public boolean isAgreementAgreed() {
            return agreementAgreed;
        }

        public void setAgreementAgreed(boolean agreementAgreed) {
            this.agreementAgreed = agreementAgreed;
        }

        /**
         * Same boolean rules as activated: an absent key or a string other than "true" reads as
         * false.
         */
        @SerializedName("agreementAgreed")
        boolean agreementAgreed;

        public String getSalesPersonName() {
            return salesPersonName;
        }

        public void setSalesPersonName(String salesPersonName) {
            this.salesPersonName = salesPersonName;
        }

        public String getSalesPersonMobileNumber() {
            return salesPersonMobileNumber;
        }

        public void setSalesPersonMobileNumber(String salesPersonMobileNumber) {
            this.salesPersonMobileNumber = salesPersonMobileNumber;
        }

        public String getSalesPersonEmailId() {
            return salesPersonEmailId;
        }

        public void setSalesPersonEmailId(String salesPersonEmailId) {
            this.salesPersonEmailId = salesPersonEmailId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentMobileNo() {
            return parentMobileNo;
        }

        public void setParentMobileNo(String parentMobileNo) {
            this.parentMobileNo = parentMobileNo;
        }

        public String getParentType() {
            return parentType;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }

        public String getParentTypeDsc() {
            return parentTypeDsc;
        }

        public void setParentTypeDsc(String parentTypeDsc) {
            this.parentTypeDsc = parentTypeDsc;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }


        public String getVirtualAccountNumber() {
            return virtualAccountNumber;
        }

        public void setVirtualAccountNumber(String virtualAccountNumber) {
            this.virtualAccountNumber = virtualAccountNumber;
        }

        public String getPanno() {
            return panno;
        }

        public void setPanno(String panno) {
            this.panno = panno;
        }

        public int getAgentID() {
            return agentID;
        }

        public void setAgentID(int agentID) {
            this.agentID = agentID;
        }

        public String getMappedEmployeeID() {
            return mappedEmployeeID;
        }

        public void setMappedEmployeeID(String mappedEmployeeID) {
            this.mappedEmployeeID = mappedEmployeeID;
        }

        public int getParentID() {
            return parentID;
        }

        public void setParentID(int parentID) {
            this.parentID = parentID;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobile1Verified() {
            return mobile1Verified;
        }

        public void setMobile1Verified(String mobile1Verified) {
            this.mobile1Verified = mobile1Verified;
        }

        public String getEmailVerified() {
            return emailVerified;
        }

        public void setEmailVerified(String emailVerified) {
            this.emailVerified = emailVerified;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOutstanding() {
            return outstanding;
        }

        public void setOutstanding(String outstanding) {
            this.outstanding = outstanding;
        }

        public String getNotification() {
            return notification;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getFailedLoginCount() {
            return failedLoginCount;
        }

        public void setFailedLoginCount(int failedLoginCount) {
            this.failedLoginCount = failedLoginCount;
        }

        public String getShopCity() {
            return shopCity;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getAepsstatus() {
            return aepsstatus;
        }

        public void setAepsstatus(String aepsstatus) {
            this.aepsstatus = aepsstatus;
        }

        public String getAepsonboardfee() {
            return aepsonboardfee;
        }

        public void setAepsonboardfee(String aepsonboardfee) {
            this.aepsonboardfee = aepsonboardfee;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }



        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public boolean isActivated() {
            return activated;
        }

        public void setActivated(boolean activated) {
            this.activated = activated;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }



        public int getKycid() {
            return kycid;
        }

        public void setKycid(int kycid) {
            this.kycid = kycid;
        }

        public String getPanverified() {
            return panverified;
        }

        public void setPanverified(String panverified) {
            this.panverified = panverified;
        }

        /**
         * Returns the list reference held here, not a copy, so callers that modify it change this
         * object's authorities too.
         */
        public ArrayList<String> getAuthorities() {
            return authorities;
        }

        /**
         * Stores the given list reference as is; later changes the caller makes to that list show
         * up here, and null is accepted.
         */
        public void setAuthorities(ArrayList<String> authorities) {
            this.authorities = authorities;
        }

        public String getEkycYbankStatus() {
            return ekycYbankStatus;
        }

        public void setEkycYbankStatus(String ekycYbankStatus) {
            this.ekycYbankStatus = ekycYbankStatus;
        }

        public String getAgentTypeDsc() {
            return agentTypeDsc;
        }

        public void setAgentTypeDsc(String agentTypeDsc) {
            this.agentTypeDsc = agentTypeDsc;
        }

        public String getGeoLatitude() {
            return geoLatitude;
        }

        public void setGeoLatitude(String geoLatitude) {
            this.geoLatitude = geoLatitude;
        }

        public String getGeoLongitude() {
            return geoLongitude;
        }

        public void setGeoLongitude(String geoLongitude) {
            this.geoLongitude = geoLongitude;
        }

        public int getGeoFencingRange() {
            return geoFencingRange;
        }

        public void setGeoFencingRange(int geoFencingRange) {
            this.geoFencingRange = geoFencingRange;
        }

        public String getSalesPersonLogin() {
            return salesPersonLogin;
        }

        public void setSalesPersonLogin(String salesPersonLogin) {
            this.salesPersonLogin = salesPersonLogin;
        }

        public String getBankTCConsent() {
            return bankTCConsent;
        }

        public void setBankTCConsent(String bankTCConsent) {
            this.bankTCConsent = bankTCConsent;
        }

        public String getMccstatus() {
            return mccstatus;
        }

        public void setMccstatus(String mccstatus) {
            this.mccstatus = mccstatus;
        }

        /**
         * Only the accessors below and the JSON key "registrationStr" touch this field; it is a
         * String with no parsing done here.
         */
        @SerializedName("registrationStr")
        String registrationStr;

        public String getRegistrationStr() {
            return registrationStr;
        }

        public void setRegistrationStr(String registrationStr) {
            this.registrationStr = registrationStr;
        }

        /**
         * Shared shape for both the shop state and the state of the account holder; nested static
         * so Gson can build each instance without an enclosing object.
         */
        public static class StateObj {
            /**
             * Primitive int, so an absent "stateID" reads as 0 while the String fields below stay
             * null.
             */
            @SerializedName("stateID")
            int stateID;

            public int getStateID() {
                return stateID;
            }

            public void setStateID(int stateID) {
                this.stateID = stateID;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public String getStateCode() {
                return stateCode;
            }

            public void setStateCode(String stateCode) {
                this.stateCode = stateCode;
            }

            /**
             * Filled only from the JSON key "gststateCode" with that exact casing.
             */
            public String getGststateCode() {
                return gststateCode;
            }

            public void setGststateCode(String gststateCode) {
                this.gststateCode = gststateCode;
            }

            @SerializedName("stateName")
            String stateName;
            @SerializedName("stateCode")
            String stateCode;
            @SerializedName("gststateCode")
            String gststateCode;
        }
    }
}
