/*
 * Models a response as a plain mutable data holder: an outer envelope with an int code, a
 * description string and one nested ResponseObject. That ResponseObject carries personal and
 * contact fields, verification markers, per-provider limit figures, one StateInfo and three lists
 * of LimitInfo entries. No method here computes, validates or links one field to another; every
 * accessor only reads or writes its own field, so callers can fill the tree with setters and read
 * it back with getters in any order. Until a setter runs, numbers read 0 or 0.0, booleans read
 * false and object, string and list fields read null, so a reader cannot tell an absent value from
 * a real zero or false.
 */
package com.pelmelor.business.model;

import java.util.List;

/**
 * Top-level envelope whose three fields are independent; it does not override equals, hashCode or
 * toString, so two instances holding the same values still compare unequal with equals and print
 * only their identity.
 */
public class DigiKhataKycCompleteResponseModel {

    /**
     * Stored as a primitive int, so a response that never had its code set reads 0 rather than
     * null; callers that treat 0 as a meaningful code cannot distinguish it from "never set".
     */
    private int responseCode;

    /**
     * Free text with no parsing or length rule here; null until set.
     */
    private String responseDescription;

    /**
     * Holds the single nested payload; it stays null until setResponseObject is called, so any
     * chain such as getResponseObject().getStateInfo() needs a null check at each step.
     */
    private ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    /**
     * Returns the stored instance itself rather than a copy, so changes made through the returned
     * object are seen by every holder of this envelope.
     */
    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Static nested class, so it can be created without an outer instance and attached afterwards
     * with setResponseObject. Its fields fall into groups: identity and contact strings,
     * verification markers kept as strings, boolean registration and state flags, paired
     * per-provider figures named ...AvailableLimit, ...UsedLimit and sometimes ...TotalLimit, raw
     * long dates, one StateInfo and three LimitInfo lists. No group is derived from another.
     */
    public static class ResponseObject {

        /**
         * Verification markers such as this one, mobileVerified and panverified are strings, not
         * booleans, so this class applies no true/false parsing; comparing the text is left to the
         * caller, and an unset marker is null rather than false.
         */
        private String aadhaarVerified;

        private String adduser;

        /**
         * Like every boolean field in this class it defaults to false, so "not sent" and
         * "explicitly false" look the same to a reader.
         */
        private boolean additionalLimitAvailable;

        /**
         * Kept as a double, so a whole-number age such as 30 comes back as 30.0; callers wanting
         * an int must cast, and (int) 30.9 truncates to 30.
         */
        private double age;

        private boolean amountExceedsLimit;

        /**
         * This count and registeredDMTSPCount are doubles, and nothing here ties either count to
         * how many registeredWith... flags are true, so the two can disagree without any error.
         */
        private double availableDMTSPCount;

        /**
         * Start of the per-provider figures; each provider keeps its own available and used values
         * as separate doubles, and nothing checks that used stays at or below available or that
         * either is non-negative.
         */
        private double airtelDMTAvailableLimit;

        private double airtelDMTUsedLimit;

        private String airtelDmtEkyc;

        private String city;

        /**
         * Dates in this class (createdDate, finoLastUsedDate, lastModifiedDate,
         * mobileVerificationDate) are raw longs with no conversion here; unset ones read 0.
         */
        private long createdDate;

        /**
         * Stored as a double, which holds whole numbers exactly only up to 9007199254740992
         * (2^53); an identifier up to that size round-trips through (long) getCustomerID(), for
         * example 12345.0 becomes 12345, but larger ones lose their low digits.
         */
        private double customerID;

        /**
         * Unlike the long date fields this one is a double; any conversion to a calendar value is
         * left to the caller.
         */
        private double dob;

        private double ekoAvailableLimit;

        private String ekoState;

        private double ekoTotalLimit;

        private double ekoUsedLimit;

        /**
         * String status with no set of allowed values enforced here.
         */
        private String ekycYbankStatus;
        /**
         * Declared out of order, after the other fields it sits between; its getter and setter are
         * the last two methods of this class, which does not affect behaviour.
         */
        private String district;
        private double finoDMTAvailableLimit;

        private double finoDMTUsedLimit;

        private long finoLastUsedDate;

        private double finoMonthlyUsedLimit;

        private String firstName;

        private String gender;

        /**
         * Plain flag with no link to responseCode or status; setting it changes nothing else in
         * the object.
         */
        private boolean gettingError;

        private String insuranseIssue;

        private long lastModifiedDate;

        private String lastName;

        /**
         * For this trio the accessors are named getMWare.../setMWare...; under the java.beans rule
         * that keeps two leading capitals, the property name becomes MWareAvailableLimit and so
         * on, not the field name mWareAvailableLimit, so a tool matching by property name and one
         * matching by field name see different keys.
         */
        private double mWareAvailableLimit;

        private double mWareTotalLimit;

        private double mWareUsedLimit;

        /**
         * Kept as a string, so leading zeros and any prefix symbols survive exactly as set.
         */
        private String mobileNumber;

        private long mobileVerificationDate;

        private String mobileVerified;

        private double mpayDMTAvailableLimit;

        private double mpayDMTUsedLimit;

        private String name;

        /**
         * Default false; nothing here sets it from createdDate or any other field.
         */
        private boolean newUser;

        private double nsdlDMTAvailableLimit;

        private double nsdlDMTUsedLimit;

        private double oxyMoneyDMTAvailableLimit;

        /**
         * A balance stored next to the limit figures; it is not added into totalAvailableLimit by
         * this class.
         */
        private double oxyMoneyWalletBalance;

        private String oxystate;

        /**
         * Kept as text with no format check.
         */
        private String panno;

        private String panverified;

        private double paypointDMTAvailableLimit;

        private String paypointDmtEkyc;

        private double paySprintDMTAvailableLimit;

        private double paySprintDMTUsedLimit;

        private double paytmDMTAvailableLimit;

        private double paytmDMTUsedLimit;

        /**
         * A string rather than a number, so a value with leading zeros keeps them.
         */
        private String pinCode;

        private double registeredDMTSPCount;

        /**
         * Registration flags, one per provider, independent of each other and of the limit
         * figures; a provider can have a non-zero available limit while its flag reads false.
         */
        private boolean registeredWithEko;

        private boolean registeredWithFino;

        private boolean registeredWithMWare;

        private boolean registeredWithMpay;

        private boolean registeredWithNSDL;

        private boolean registeredWithOxyMoney;

        private boolean registeredWithPaytmDMT;

        private boolean registeredWithYbank;

        private boolean registeredWithairtel;

        private boolean registeredWithpaySprint;

        /**
         * Default false, so an object built without this setter reads as "do not skip".
         */
        private boolean skipOtp;

        private double spswitchAmount;

        /**
         * Null until set; callers reading state fields must check it first.
         */
        private StateInfo stateInfo;

        private String status;

        /**
         * Not summed from the per-provider fields: with two providers at 5000.0 and 2500.0
         * available, this still reads 0.0 unless setTotalAvailableLimit was called with 7500.0 or
         * some other value.
         */
        private double totalAvailableLimit;

        /**
         * Plain flag; the class never sets it itself.
         */
        private boolean updaterequired;

        private double ybankDMTAvailableLimit;

        private double ybankDMTUsedLimit;

        /**
         * Free text with no allowed-value check, separate from ekoDocumentType; neither field
         * updates the other.
         */
        private String documentType;

        private String ekoDocumentType;

        /**
         * Three independent lists of the same LimitInfo type; nothing here keeps one a subset of
         * another, removes duplicates or sorts them, and each reads null rather than empty when
         * never set.
         */
        private List<LimitInfo> allLimitsinfo;

        private List<LimitInfo> extraLimitsinfo;

        private List<LimitInfo> limitsinfo;

        public String getAadhaarVerified() {
            return aadhaarVerified;
        }

        public void setAadhaarVerified(String aadhaarVerified) {
            this.aadhaarVerified = aadhaarVerified;
        }

        public String getAdduser() {
            return adduser;
        }

        public void setAdduser(String adduser) {
            this.adduser = adduser;
        }

        public boolean isAdditionalLimitAvailable() {
            return additionalLimitAvailable;
        }

        public void setAdditionalLimitAvailable(boolean additionalLimitAvailable) {
            this.additionalLimitAvailable = additionalLimitAvailable;
        }

        public double getAge() {
            return age;
        }

        public void setAge(double age) {
            this.age = age;
        }

        public boolean isAmountExceedsLimit() {
            return amountExceedsLimit;
        }

        public void setAmountExceedsLimit(boolean amountExceedsLimit) {
            this.amountExceedsLimit = amountExceedsLimit;
        }

        public double getAvailableDMTSPCount() {
            return availableDMTSPCount;
        }

        public void setAvailableDMTSPCount(double availableDMTSPCount) {
            this.availableDMTSPCount = availableDMTSPCount;
        }

        public double getAirtelDMTAvailableLimit() {
            return airtelDMTAvailableLimit;
        }

        public void setAirtelDMTAvailableLimit(double airtelDMTAvailableLimit) {
            this.airtelDMTAvailableLimit = airtelDMTAvailableLimit;
        }

        public double getAirtelDMTUsedLimit() {
            return airtelDMTUsedLimit;
        }

        public void setAirtelDMTUsedLimit(double airtelDMTUsedLimit) {
            this.airtelDMTUsedLimit = airtelDMTUsedLimit;
        }

        public String getAirtelDmtEkyc() {
            return airtelDmtEkyc;
        }

        public void setAirtelDmtEkyc(String airtelDmtEkyc) {
            this.airtelDmtEkyc = airtelDmtEkyc;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Returns the double as stored; for a whole identifier use a cast such as (long)
         * getCustomerID(), which turns 987654.0 into 987654.
         */
        public double getCustomerID() {
            return customerID;
        }

        public void setCustomerID(double customerID) {
            this.customerID = customerID;
        }

        public double getDob() {
            return dob;
        }

        public void setDob(double dob) {
            this.dob = dob;
        }

        public double getEkoAvailableLimit() {
            return ekoAvailableLimit;
        }

        public void setEkoAvailableLimit(double ekoAvailableLimit) {
            this.ekoAvailableLimit = ekoAvailableLimit;
        }

        public String getEkoState() {
            return ekoState;
        }

        public void setEkoState(String ekoState) {
            this.ekoState = ekoState;
        }

        public double getEkoTotalLimit() {
            return ekoTotalLimit;
        }

        public void setEkoTotalLimit(double ekoTotalLimit) {
            this.ekoTotalLimit = ekoTotalLimit;
        }

        public double getEkoUsedLimit() {
            return ekoUsedLimit;
        }

        public void setEkoUsedLimit(double ekoUsedLimit) {
            this.ekoUsedLimit = ekoUsedLimit;
        }

        public String getEkycYbankStatus() {
            return ekycYbankStatus;
        }

        public void setEkycYbankStatus(String ekycYbankStatus) {
            this.ekycYbankStatus = ekycYbankStatus;
        }

        public double getFinoDMTAvailableLimit() {
            return finoDMTAvailableLimit;
        }

        public void setFinoDMTAvailableLimit(double finoDMTAvailableLimit) {
            this.finoDMTAvailableLimit = finoDMTAvailableLimit;
        }

        public double getFinoDMTUsedLimit() {
            return finoDMTUsedLimit;
        }

        public void setFinoDMTUsedLimit(double finoDMTUsedLimit) {
            this.finoDMTUsedLimit = finoDMTUsedLimit;
        }

        public long getFinoLastUsedDate() {
            return finoLastUsedDate;
        }

        public void setFinoLastUsedDate(long finoLastUsedDate) {
            this.finoLastUsedDate = finoLastUsedDate;
        }

        public double getFinoMonthlyUsedLimit() {
            return finoMonthlyUsedLimit;
        }

        public void setFinoMonthlyUsedLimit(double finoMonthlyUsedLimit) {
            this.finoMonthlyUsedLimit = finoMonthlyUsedLimit;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public boolean isGettingError() {
            return gettingError;
        }

        public void setGettingError(boolean gettingError) {
            this.gettingError = gettingError;
        }

        public String getInsuranseIssue() {
            return insuranseIssue;
        }

        public void setInsuranseIssue(String insuranseIssue) {
            this.insuranseIssue = insuranseIssue;
        }

        public long getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(long lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        /**
         * Accessor names follow the mixed-case pattern noted on the mWare fields; renaming either
         * the field or the method alters what name-based tools match.
         */
        public double getMWareAvailableLimit() {
            return mWareAvailableLimit;
        }

        public void setMWareAvailableLimit(double mWareAvailableLimit) {
            this.mWareAvailableLimit = mWareAvailableLimit;
        }

        public double getMWareTotalLimit() {
            return mWareTotalLimit;
        }

        public void setMWareTotalLimit(double mWareTotalLimit) {
            this.mWareTotalLimit = mWareTotalLimit;
        }

        public double getMWareUsedLimit() {
            return mWareUsedLimit;
        }

        public void setMWareUsedLimit(double mWareUsedLimit) {
            this.mWareUsedLimit = mWareUsedLimit;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public long getMobileVerificationDate() {
            return mobileVerificationDate;
        }

        public void setMobileVerificationDate(long mobileVerificationDate) {
            this.mobileVerificationDate = mobileVerificationDate;
        }

        public String getMobileVerified() {
            return mobileVerified;
        }

        public void setMobileVerified(String mobileVerified) {
            this.mobileVerified = mobileVerified;
        }

        public double getMpayDMTAvailableLimit() {
            return mpayDMTAvailableLimit;
        }

        public void setMpayDMTAvailableLimit(double mpayDMTAvailableLimit) {
            this.mpayDMTAvailableLimit = mpayDMTAvailableLimit;
        }

        public double getMpayDMTUsedLimit() {
            return mpayDMTUsedLimit;
        }

        public void setMpayDMTUsedLimit(double mpayDMTUsedLimit) {
            this.mpayDMTUsedLimit = mpayDMTUsedLimit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public double getNsdlDMTAvailableLimit() {
            return nsdlDMTAvailableLimit;
        }

        public void setNsdlDMTAvailableLimit(double nsdlDMTAvailableLimit) {
            this.nsdlDMTAvailableLimit = nsdlDMTAvailableLimit;
        }

        public double getNsdlDMTUsedLimit() {
            return nsdlDMTUsedLimit;
        }

        public void setNsdlDMTUsedLimit(double nsdlDMTUsedLimit) {
            this.nsdlDMTUsedLimit = nsdlDMTUsedLimit;
        }

        public double getOxyMoneyDMTAvailableLimit() {
            return oxyMoneyDMTAvailableLimit;
        }

        public void setOxyMoneyDMTAvailableLimit(double oxyMoneyDMTAvailableLimit) {
            this.oxyMoneyDMTAvailableLimit = oxyMoneyDMTAvailableLimit;
        }

        public double getOxyMoneyWalletBalance() {
            return oxyMoneyWalletBalance;
        }

        public void setOxyMoneyWalletBalance(double oxyMoneyWalletBalance) {
            this.oxyMoneyWalletBalance = oxyMoneyWalletBalance;
        }

        public String getOxystate() {
            return oxystate;
        }

        public void setOxystate(String oxystate) {
            this.oxystate = oxystate;
        }

        public String getPanno() {
            return panno;
        }

        public void setPanno(String panno) {
            this.panno = panno;
        }

        public String getPanverified() {
            return panverified;
        }

        public void setPanverified(String panverified) {
            this.panverified = panverified;
        }

        public double getPaypointDMTAvailableLimit() {
            return paypointDMTAvailableLimit;
        }

        public void setPaypointDMTAvailableLimit(double paypointDMTAvailableLimit) {
            this.paypointDMTAvailableLimit = paypointDMTAvailableLimit;
        }

        public String getPaypointDmtEkyc() {
            return paypointDmtEkyc;
        }

        public void setPaypointDmtEkyc(String paypointDmtEkyc) {
            this.paypointDmtEkyc = paypointDmtEkyc;
        }

        public double getPaySprintDMTAvailableLimit() {
            return paySprintDMTAvailableLimit;
        }

        public void setPaySprintDMTAvailableLimit(double paySprintDMTAvailableLimit) {
            this.paySprintDMTAvailableLimit = paySprintDMTAvailableLimit;
        }

        public double getPaySprintDMTUsedLimit() {
            return paySprintDMTUsedLimit;
        }

        public void setPaySprintDMTUsedLimit(double paySprintDMTUsedLimit) {
            this.paySprintDMTUsedLimit = paySprintDMTUsedLimit;
        }

        public double getPaytmDMTAvailableLimit() {
            return paytmDMTAvailableLimit;
        }

        public void setPaytmDMTAvailableLimit(double paytmDMTAvailableLimit) {
            this.paytmDMTAvailableLimit = paytmDMTAvailableLimit;
        }

        public double getPaytmDMTUsedLimit() {
            return paytmDMTUsedLimit;
        }

        public void setPaytmDMTUsedLimit(double paytmDMTUsedLimit) {
            this.paytmDMTUsedLimit = paytmDMTUsedLimit;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public double getRegisteredDMTSPCount() {
            return registeredDMTSPCount;
        }

        public void setRegisteredDMTSPCount(double registeredDMTSPCount) {
            this.registeredDMTSPCount = registeredDMTSPCount;
        }

        public boolean isRegisteredWithEko() {
            return registeredWithEko;
        }

        public void setRegisteredWithEko(boolean registeredWithEko) {
            this.registeredWithEko = registeredWithEko;
        }

        public boolean isRegisteredWithFino() {
            return registeredWithFino;
        }

        public void setRegisteredWithFino(boolean registeredWithFino) {
            this.registeredWithFino = registeredWithFino;
        }

        public boolean isRegisteredWithMWare() {
            return registeredWithMWare;
        }

        public void setRegisteredWithMWare(boolean registeredWithMWare) {
            this.registeredWithMWare = registeredWithMWare;
        }

        public boolean isRegisteredWithMpay() {
            return registeredWithMpay;
        }

        public void setRegisteredWithMpay(boolean registeredWithMpay) {
            this.registeredWithMpay = registeredWithMpay;
        }

        public boolean isRegisteredWithNSDL() {
            return registeredWithNSDL;
        }

        public void setRegisteredWithNSDL(boolean registeredWithNSDL) {
            this.registeredWithNSDL = registeredWithNSDL;
        }

        public boolean isRegisteredWithOxyMoney() {
            return registeredWithOxyMoney;
        }

        public void setRegisteredWithOxyMoney(boolean registeredWithOxyMoney) {
            this.registeredWithOxyMoney = registeredWithOxyMoney;
        }

        public boolean isRegisteredWithPaytmDMT() {
            return registeredWithPaytmDMT;
        }

        public void setRegisteredWithPaytmDMT(boolean registeredWithPaytmDMT) {
            this.registeredWithPaytmDMT = registeredWithPaytmDMT;
        }

        public boolean isRegisteredWithYbank() {
            return registeredWithYbank;
        }

        public void setRegisteredWithYbank(boolean registeredWithYbank) {
            this.registeredWithYbank = registeredWithYbank;
        }

        /**
         * The lowercase letter after "With" is kept in the property name registeredWithairtel,
         * unlike the capitalised pattern of the other registration flags, so code matching names
         * must use it exactly.
         */
        public boolean isRegisteredWithairtel() {
            return registeredWithairtel;
        }

        public void setRegisteredWithairtel(boolean registeredWithairtel) {
            this.registeredWithairtel = registeredWithairtel;
        }

        public boolean isRegisteredWithpaySprint() {
            return registeredWithpaySprint;
        }

        public void setRegisteredWithpaySprint(boolean registeredWithpaySprint) {
            this.registeredWithpaySprint = registeredWithpaySprint;
        }

        public boolean isSkipOtp() {
            return skipOtp;
        }

        public void setSkipOtp(boolean skipOtp) {
            this.skipOtp = skipOtp;
        }

        public double getSpswitchAmount() {
            return spswitchAmount;
        }

        public void setSpswitchAmount(double spswitchAmount) {
            this.spswitchAmount = spswitchAmount;
        }

        public StateInfo getStateInfo() {
            return stateInfo;
        }

        public void setStateInfo(StateInfo stateInfo) {
            this.stateInfo = stateInfo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns only what setTotalAvailableLimit stored; it does not consult limitsinfo,
         * allLimitsinfo or the per-provider fields.
         */
        public double getTotalAvailableLimit() {
            return totalAvailableLimit;
        }

        public void setTotalAvailableLimit(double totalAvailableLimit) {
            this.totalAvailableLimit = totalAvailableLimit;
        }

        public boolean isUpdaterequired() {
            return updaterequired;
        }

        public void setUpdaterequired(boolean updaterequired) {
            this.updaterequired = updaterequired;
        }

        public double getYbankDMTAvailableLimit() {
            return ybankDMTAvailableLimit;
        }

        public void setYbankDMTAvailableLimit(double ybankDMTAvailableLimit) {
            this.ybankDMTAvailableLimit = ybankDMTAvailableLimit;
        }

        public double getYbankDMTUsedLimit() {
            return ybankDMTUsedLimit;
        }

        public void setYbankDMTUsedLimit(double ybankDMTUsedLimit) {
            this.ybankDMTUsedLimit = ybankDMTUsedLimit;
        }

        public String getDocumentType() {
            return documentType;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public String getEkoDocumentType() {
            return ekoDocumentType;
        }

        public void setEkoDocumentType(String ekoDocumentType) {
            this.ekoDocumentType = ekoDocumentType;
        }

        /**
         * Returns the stored list reference itself, so adding to or removing from the result
         * changes this object; it returns null when nothing was set.
         */
        public List<LimitInfo> getAllLimitsinfo() {
            return allLimitsinfo;
        }

        public void setAllLimitsinfo(List<LimitInfo> allLimitsinfo) {
            this.allLimitsinfo = allLimitsinfo;
        }

        public List<LimitInfo> getExtraLimitsinfo() {
            return extraLimitsinfo;
        }

        public void setExtraLimitsinfo(List<LimitInfo> extraLimitsinfo) {
            this.extraLimitsinfo = extraLimitsinfo;
        }

        public List<LimitInfo> getLimitsinfo() {
            return limitsinfo;
        }

        /**
         * Stores the given list reference without copying, so later changes the caller makes to
         * that list show up here; passing null clears the field.
         */
        public void setLimitsinfo(List<LimitInfo> limitsinfo) {
            this.limitsinfo = limitsinfo;
        }

        /**
         * Accessor for the field declared near the middle of the class.
         */
        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

    }

    /**
     * One entry of the limit lists, a static nested class that can be built on its own. Its
     * numeric figures are independent doubles: remainingLimit is not computed from totalLimit
     * minus usedLimit, so with total 8000.0 and used 3000.0 the remaining value is whatever was
     * set, not 5000.0.
     */
    public static class LimitInfo {
        /**
         * priority : 16
         * remainingLimit : 10000
         * serviceProvider : paysprint
         * totalLimit : 10000
         * usedLimit : 0
         * userRegistered : false
         * transactionAmount : 10000
         */

        private String serviceProvider;

        /**
         * Separate from the registration flags on ResponseObject; nothing keeps the two in
         * agreement.
         */
        private boolean userRegistered;

        /**
         * A double with no ordering applied here; any sort of entries by this value must be done
         * by the caller.
         */
        private double priority;

        /**
         * Stored as given and never recalculated when totalLimit or usedLimit change.
         */
        private double remainingLimit;

        private double totalLimit;

        private double usedLimit;

        /**
         * Kept beside the limits but not compared with them; an entry can hold an amount above its
         * remaining limit without any error.
         */
        private double transactionAmount;

        public String getServiceProvider() {
            return serviceProvider;
        }

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public boolean isUserRegistered() {
            return userRegistered;
        }

        public void setUserRegistered(boolean userRegistered) {
            this.userRegistered = userRegistered;
        }

        public double getPriority() {
            return priority;
        }

        public void setPriority(double priority) {
            this.priority = priority;
        }

        /**
         * Returns the stored value only; for a derived figure the caller must compute
         * getTotalLimit() - getUsedLimit() itself.
         */
        public double getRemainingLimit() {
            return remainingLimit;
        }

        public void setRemainingLimit(double remainingLimit) {
            this.remainingLimit = remainingLimit;
        }

        public double getTotalLimit() {
            return totalLimit;
        }

        public void setTotalLimit(double totalLimit) {
            this.totalLimit = totalLimit;
        }

        public double getUsedLimit() {
            return usedLimit;
        }

        public void setUsedLimit(double usedLimit) {
            this.usedLimit = usedLimit;
        }

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }
    }

    /**
     * Static nested holder for state details, attached to ResponseObject through setStateInfo. The
     * identifier fields are doubles and the code fields are strings, and none of them is checked
     * against the others.
     */
    public static class StateInfo {
        /**
         * stateID : 9
         * stateName : RAJASTHAN
         * stateCode : RJ
         * zoneID : 3
         * intStateID : 4
         * gststateCode : 08
         */

        private double stateID;

        private String stateName;

        /**
         * Text code with no length or case rule applied here.
         */
        private String stateCode;

        /**
         * Numeric identifier stored as a double; cast to int or long for whole-number use, as
         * (int) 3.0 gives 3.
         */
        private double zoneID;

        private double intStateID;

        /**
         * Kept as a string so that a code with a leading zero keeps it; storing such a code as a
         * number would drop that digit.
         */
        private String gststateCode;

        /**
         * Returns a double; a caller needing an integer key should cast, as (int) 9.0 gives 9.
         */
        public double getStateID() {
            return stateID;
        }

        public void setStateID(double stateID) {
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

        public double getZoneID() {
            return zoneID;
        }

        public void setZoneID(double zoneID) {
            this.zoneID = zoneID;
        }

        public double getIntStateID() {
            return intStateID;
        }

        public void setIntStateID(double intStateID) {
            this.intStateID = intStateID;
        }

        /**
         * Returns the text exactly as set, or null when never set.
         */
        public String getGststateCode() {
            return gststateCode;
        }

        public void setGststateCode(String gststateCode) {
            this.gststateCode = gststateCode;
        }
    }
}
