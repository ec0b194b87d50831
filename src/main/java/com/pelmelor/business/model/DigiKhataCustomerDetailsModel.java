/*
 * Holds a customer-details response as a plain mutable data object with no logic: an outer
 * envelope carries a numeric code, a text description and one Customer, and Customer in turn
 * points to one StateInfo and to lists of LimitInfo rows. Every member is a private field behind a
 * getter and setter that read or store it with no validation, conversion or copying. No field is
 * computed from another, so totals, counts and per-provider limits stay exactly as a caller set
 * them. None of the classes override equals, hashCode or toString, so two instances with identical
 * field values are still unequal and map keys compare by identity.
 */
package com.pelmelor.business.model;

import java.util.List;

/**
 * Envelope around a single Customer. Nothing in this class gives meaning to a particular response
 * code or description; callers decide which codes mean the object is usable.
 */
public class DigiKhataCustomerDetailsModel {

    /**
     * Primitive int, so an envelope whose code was never set reads 0, and a code of 0 cannot be
     * told apart from a missing one.
     */
    private int responseCode;
    private String responseDescription;
    /**
     * Null until setResponseObject is called, because reference fields default to null.
     */
    private Customer responseObject;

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
     * Returns the stored Customer itself, not a copy, so field changes made through it show up in
     * this envelope. Callers should check for null before reading nested values such as
     * getStateInfo or getLimitsinfo.
     */
    public Customer getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Customer responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Static nested class, so it can be created on its own as new
     * DigiKhataCustomerDetailsModel.Customer() without an outer instance. It is a flat collection
     * of profile fields, per-provider registration flags, and used, available and total limit
     * figures, and it keeps no relationship between any of them.
     */
    public static class Customer {

        /**
         * Whole numbers are held exactly in a double only up to 2^53 (9007199254740992); above
         * that, neighbouring IDs can collapse to the same value. String.valueOf on 12345.0 gives
         * "12345.0", so cast to long before formatting the ID as text.
         */
        private double customerID;
        private String name;
        private String mobileNumber;
        /**
         * This verification flag, like status, aadhaarVerified and panverified, is free text
         * rather than a boolean. Nothing here parses it, so compare it as a string, and expect
         * null when it was never set.
         */
        private String mobileVerified;
        /**
         * Date values here and in the other long fields are stored as raw numbers with no unit
         * conversion, and read 0 when unset.
         */
        private long mobileVerificationDate;
        private String pinCode;
        private String city;
        private String status;
        private String aadhaarVerified;
        private long lastModifiedDate;
        /**
         * Null until set; getStateInfo().getStateName() on a Customer without a state throws
         * NullPointerException.
         */
        private StateInfo stateInfo;

        /**
         * The used, available and total fields for this provider are independent. For example,
         * setting mWareTotalLimit to 25000 and mWareUsedLimit to 5000 leaves mWareAvailableLimit
         * at whatever was last stored, which is 0.0 if it was never set, not 20000.
         */
        private double mWareUsedLimit;
        private double mWareAvailableLimit;
        private double mWareTotalLimit;

        private boolean additionalLimitAvailable;
        /**
         * This list, allLimitsinfo and extraLimitsinfo (declared further down) all start as null,
         * not empty. Nothing keeps allLimitsinfo in step with the other two, so updating one list
         * never changes another.
         */
        private List<LimitInfo> limitsinfo;
        private List<LimitInfo> allLimitsinfo;

        private String adduser;
        private boolean newUser;
        private boolean skipOtp;
        /**
         * Not derived from the per-provider available limits below; it holds only what a caller
         * stored.
         */
        private double totalAvailableLimit;
        private boolean amountExceedsLimit;
        private String insuranseIssue;
        private String district;

        private String ekycYbankStatus;

        /**
         * Each registeredWith flag defaults to false and is separate from that provider's limit
         * fields. A provider can therefore show a nonzero available limit while its flag is still
         * false.
         */
        private boolean registeredWithYbank;
        private double ybankDMTAvailableLimit;
        private double ybankDMTUsedLimit;

        private boolean registeredWithEko;
        private boolean registeredWithMWare;
        private boolean registeredWithPaytmDMT;
        private boolean registeredWithNSDL;
        private boolean registeredWithMpay;
        private boolean registeredWithFino;
        private boolean registeredWithpaySprint;
        private boolean registeredWithOxyMoney;
        private boolean registeredWithairtel;

        private String paypointDmtEkyc;
        private String airtelDmtEkyc;
        private String oxystate;
        private String ekoState;
        /**
         * Kept as a bare number; no date parsing or formatting happens here.
         */
        private double dob;

        private double mpayDMTAvailableLimit;
        private double mpayDMTUsedLimit;

        private double paytmDMTAvailableLimit;
        private double paytmDMTUsedLimit;

        private double paySprintDMTAvailableLimit;
        private double paySprintDMTUsedLimit;

        private double nsdlDMTAvailableLimit;
        private double nsdlDMTUsedLimit;

        private double ekoTotalLimit;
        private double ekoAvailableLimit;
        private double ekoUsedLimit;

        private double finoDMTAvailableLimit;
        private double finoDMTUsedLimit;
        private double finoMonthlyUsedLimit;
        private long finoLastUsedDate;
        private String firstName;
        private String lastName;
        private String gender;
        /**
         * Stored independently of dob; changing dob does not update age.
         */
        private double age;
        /**
         * Neither count is recomputed from the registeredWith flags. Three flags set to true can
         * sit beside a registeredDMTSPCount of 0.0.
         */
        private double registeredDMTSPCount;
        private double availableDMTSPCount;
        private boolean updaterequired;

        /**
         * Plain flag with no side effects; nothing in this class sets it, so it stays false unless
         * a caller calls setGettingError(true).
         */
        private boolean gettingError;

        private double paypointDMTAvailableLimit;
        private double airtelDMTAvailableLimit;
        private double airtelDMTUsedLimit;
        private double oxyMoneyDMTAvailableLimit;
        private double oxyMoneyWalletBalance;
        private String panno;
        private String panverified;
        private long createdDate;
        private double spswitchAmount;

        /**
         * Only a setter changes this field or ekoDocumentType; the two are independent strings,
         * and nothing validates them against a set of allowed values.
         */
        private  String documentType;

        private  String ekoDocumentType;


        public double getCustomerID() {
            return customerID;
        }

        public void setCustomerID(double customerID) {
            this.customerID = customerID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobileVerified() {
            return mobileVerified;
        }

        public void setMobileVerified(String mobileVerified) {
            this.mobileVerified = mobileVerified;
        }

        public long getMobileVerificationDate() {
            return mobileVerificationDate;
        }

        public void setMobileVerificationDate(long mobileVerificationDate) {
            this.mobileVerificationDate = mobileVerificationDate;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public StateInfo getStateInfo() {
            return stateInfo;
        }

        public void setStateInfo(StateInfo stateInfo) {
            this.stateInfo = stateInfo;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAadhaarVerified() {
            return aadhaarVerified;
        }

        public void setAadhaarVerified(String aadhaarVerified) {
            this.aadhaarVerified = aadhaarVerified;
        }

        public long getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(long lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getEkoState() {
            return ekoState;
        }

        public void setEkoState(String ekoState) {
            this.ekoState = ekoState;
        }

        /**
         * Returns the raw numeric dob, unchanged.
         */
        public double getDob() {
            return dob;
        }

        public void setDob(double dob) {
            this.dob = dob;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public double getFinoMonthlyUsedLimit() {
            return finoMonthlyUsedLimit;
        }

        public void setFinoMonthlyUsedLimit(double finoMonthlyUsedLimit) {
            this.finoMonthlyUsedLimit = finoMonthlyUsedLimit;
        }

        public long getFinoLastUsedDate() {
            return finoLastUsedDate;
        }

        public void setFinoLastUsedDate(long finoLastUsedDate) {
            this.finoLastUsedDate = finoLastUsedDate;
        }

        public double getEkoAvailableLimit() {
            return ekoAvailableLimit;
        }

        public void setEkoAvailableLimit(double ekoAvailableLimit) {
            this.ekoAvailableLimit = ekoAvailableLimit;
        }

        public double getEkoUsedLimit() {
            return ekoUsedLimit;
        }

        public void setEkoUsedLimit(double ekoUsedLimit) {
            this.ekoUsedLimit = ekoUsedLimit;
        }

        public double getEkoTotalLimit() {
            return ekoTotalLimit;
        }

        public void setEkoTotalLimit(double ekoTotalLimit) {
            this.ekoTotalLimit = ekoTotalLimit;
        }

        public boolean isAmountExceedsLimit() {
            return amountExceedsLimit;
        }

        public void setAmountExceedsLimit(boolean amountExceedsLimit) {
            this.amountExceedsLimit = amountExceedsLimit;
        }

        /**
         * Under JavaBeans naming, a getter named getMWareAvailableLimit yields the property name
         * "MWareAvailableLimit", because a name whose first two letters are upper case is not
         * decapitalized. That name differs from the field mWareAvailableLimit. When renaming, keep
         * the getter and setter spelled alike so tools that pair them still see one property.
         */
        public double getMWareAvailableLimit() {
            return mWareAvailableLimit;
        }

        public void setMWareAvailableLimit(double mWareAvailableLimit) {
            this.mWareAvailableLimit = mWareAvailableLimit;
        }

        public double getMWareUsedLimit() {
            return mWareUsedLimit;
        }

        public void setMWareUsedLimit(double mWareUsedLimit) {
            this.mWareUsedLimit = mWareUsedLimit;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this Customer's
         * own data. It may return null when no list was set.
         */
        public List<LimitInfo> getLimitsinfo() {
            return limitsinfo;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list are visible here too.
         */
        public void setLimitsinfo(List<LimitInfo> limitsinfo) {
            this.limitsinfo = limitsinfo;
        }

        public List<LimitInfo> getExtraLimitsinfo() {
            return extraLimitsinfo;
        }

        public void setExtraLimitsinfo(List<LimitInfo> extraLimitsinfo) {
            this.extraLimitsinfo = extraLimitsinfo;
        }

        /**
         * Declared after its accessors, which Java allows; like every instance field it still
         * starts at its default value (null) before any constructor code runs.
         */
        private List<LimitInfo> extraLimitsinfo;

        public List<LimitInfo> getAllLimitsinfo() {
            return allLimitsinfo;
        }

        public void setAllLimitsinfo(List<LimitInfo> allLimitsinfo) {
            this.allLimitsinfo = allLimitsinfo;
        }

        public boolean isRegisteredWithEko() {
            return registeredWithEko;
        }

        public void setRegisteredWithEko(boolean registeredWithEko) {
            this.registeredWithEko = registeredWithEko;
        }

        public boolean isRegisteredWithMWare() {
            return registeredWithMWare;
        }

        public void setRegisteredWithMWare(boolean registeredWithMWare) {
            this.registeredWithMWare = registeredWithMWare;
        }

        public double getAge() {
            return age;
        }

        public void setAge(double age) {
            this.age = age;
        }

        public boolean isRegisteredWithPaytmDMT() {
            return registeredWithPaytmDMT;
        }

        public void setRegisteredWithPaytmDMT(boolean registeredWithPaytmDMT) {
            this.registeredWithPaytmDMT = registeredWithPaytmDMT;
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

        public boolean isAdditionalLimitAvailable() {
            return additionalLimitAvailable;
        }

        public void setAdditionalLimitAvailable(boolean additionalLimitAvailable) {
            this.additionalLimitAvailable = additionalLimitAvailable;
        }

        /**
         * Returned as a double; a cast to int truncates toward zero, so 2.9 becomes 2. Round first
         * if the stored value may not be whole.
         */
        public double getRegisteredDMTSPCount() {
            return registeredDMTSPCount;
        }

        public void setRegisteredDMTSPCount(double registeredDMTSPCount) {
            this.registeredDMTSPCount = registeredDMTSPCount;
        }

        public double getAvailableDMTSPCount() {
            return availableDMTSPCount;
        }

        public void setAvailableDMTSPCount(double availableDMTSPCount) {
            this.availableDMTSPCount = availableDMTSPCount;
        }

        public double getMWareTotalLimit() {
            return mWareTotalLimit;
        }

        public void setMWareTotalLimit(double mWareTotalLimit) {
            this.mWareTotalLimit = mWareTotalLimit;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public String getAdduser() {
            return adduser;
        }

        public void setAdduser(String adduser) {
            this.adduser = adduser;
        }

        public boolean isSkipOtp() {
            return skipOtp;
        }

        public void setSkipOtp(boolean skipOtp) {
            this.skipOtp = skipOtp;
        }

        public String getInsuranseIssue() {
            return insuranseIssue;
        }

        public void setInsuranseIssue(String insuranseIssue) {
            this.insuranseIssue = insuranseIssue;
        }

        /**
         * Returns the stored total only; summing the per-provider available limits can give a
         * different figure.
         */
        public double getTotalAvailableLimit() {
            return totalAvailableLimit;
        }

        public void setTotalAvailableLimit(double totalAvailableLimit) {
            this.totalAvailableLimit = totalAvailableLimit;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getEkycYbankStatus() {
            return ekycYbankStatus;
        }

        public void setEkycYbankStatus(String ekycYbankStatus) {
            this.ekycYbankStatus = ekycYbankStatus;
        }

        public String getOxystate() {
            return oxystate;
        }

        public void setOxystate(String oxystate) {
            this.oxystate = oxystate;
        }

        public String getPaypointDmtEkyc() {
            return paypointDmtEkyc;
        }

        public void setPaypointDmtEkyc(String paypointDmtEkyc) {
            this.paypointDmtEkyc = paypointDmtEkyc;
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

        public boolean isRegisteredWithFino() {
            return registeredWithFino;
        }

        public void setRegisteredWithFino(boolean registeredWithFino) {
            this.registeredWithFino = registeredWithFino;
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

        public boolean isRegisteredWithYbank() {
            return registeredWithYbank;
        }

        public void setRegisteredWithYbank(boolean registeredWithYbank) {
            this.registeredWithYbank = registeredWithYbank;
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

        /**
         * The lower-case p after "With" makes the bean property name "registeredWithpaySprint";
         * code that builds accessor names by reflection must use this exact spelling.
         */
        public boolean isRegisteredWithpaySprint() {
            return registeredWithpaySprint;
        }

        public void setRegisteredWithpaySprint(boolean registeredWithpaySprint) {
            this.registeredWithpaySprint = registeredWithpaySprint;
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

        public boolean isRegisteredWithairtel() {
            return registeredWithairtel;
        }

        public void setRegisteredWithairtel(boolean registeredWithairtel) {
            this.registeredWithairtel = registeredWithairtel;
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

        public boolean isRegisteredWithOxyMoney() {
            return registeredWithOxyMoney;
        }

        public void setRegisteredWithOxyMoney(boolean registeredWithOxyMoney) {
            this.registeredWithOxyMoney = registeredWithOxyMoney;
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

        /**
         * The getter follows the lower-case field name updaterequired, so its bean property is
         * "updaterequired", not a camel-cased variant.
         */
        public boolean isUpdaterequired() {
            return updaterequired;
        }

        public void setUpdaterequired(boolean updaterequired) {
            this.updaterequired = updaterequired;
        }

        public boolean isGettingError() {
            return gettingError;
        }

        public void setGettingError(boolean gettingError) {
            this.gettingError = gettingError;
        }

        public double getPaypointDMTAvailableLimit() {
            return paypointDMTAvailableLimit;
        }

        public void setPaypointDMTAvailableLimit(double paypointDMTAvailableLimit) {
            this.paypointDMTAvailableLimit = paypointDMTAvailableLimit;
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

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Plain stored amount; nothing here checks it against any limit or balance field.
         */
        public double getSpswitchAmount() {
            return spswitchAmount;
        }

        public void setSpswitchAmount(double spswitchAmount) {
            this.spswitchAmount = spswitchAmount;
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
    }

    /**
     * One row of limit data tied to one serviceProvider string. The fields are not checked against
     * each other: setting totalLimit to 10000 and usedLimit to 4000 leaves remainingLimit at its
     * last stored value, which is 0.0 by default rather than 6000.
     */
    public static class LimitInfo {
        private String serviceProvider;
        private boolean userRegistered;
        /**
         * Only stored here; lists are not sorted by it. A caller that wants ordered rows must sort
         * them itself, for example with Comparator.comparingDouble(LimitInfo::getPriority).
         */
        private double priority;
        private double remainingLimit;
        private double totalLimit;
        private double usedLimit;
        /**
         * Held per row alongside the limits; nothing compares it with remainingLimit or sets any
         * exceeds flag.
         */
        private double transactionAmount;

        public String getServiceProvider() {
            return serviceProvider;
        }

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        /**
         * Separate from the registeredWith flags on Customer; a row's flag and the matching
         * Customer flag can disagree.
         */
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
     * Referenced from Customer.stateInfo. Its numeric identifiers are doubles, so the 2^53
     * exact-integer bound and the "12345.0" string form described for customerID apply here too.
     */
    public static class StateInfo {
        /**
         * stateID and intStateID are stored separately, and nothing links or converts one to the
         * other.
         */
        private double stateID;
        private String stateName;
        /**
         * Codes are kept as strings, so any leading characters survive exactly as given, whereas a
         * numeric field would drop them when converting.
         */
        private String stateCode;
        private double zoneID;
        private double intStateID;
        private String gststateCode;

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

        /**
         * Returns the stored zone number, or 0.0 when unset, which cannot be told apart from a
         * real zone of 0.
         */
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
         * Independent of stateCode; setting one code never changes the other.
         */
        public String getGststateCode() {
            return gststateCode;
        }

        public void setGststateCode(String gststateCode) {
            this.gststateCode = gststateCode;
        }
    }
}
