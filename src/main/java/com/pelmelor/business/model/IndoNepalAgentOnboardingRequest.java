/*
 * Collects the onboarding form values for Gson to turn into JSON: callers fill it through setters,
 * and serialization reads the package-private fields by reflection, using each @SerializedName
 * string as the key. No setter checks or converts its argument, so whatever text a caller passes,
 * empty or malformed, goes out as is. The keys come only from the annotations, so renaming a Java
 * field leaves the wire format alone, while editing an annotation string changes what the server
 * receives.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the Indo-Nepal CSP (agent) onboarding OTP and create calls, sent with
 * Gson.toJson. Fields never set are null and Gson leaves them out.
 */
public class IndoNepalAgentOnboardingRequest {
    /**
     * Both mobileNumber and customerMobileNumber exist as separate keys, and setting one does not
     * fill the other.
     */
    @SerializedName("mobileNumber")
    String mobileNumber;
    @SerializedName("customerMobileNumber")
    String customerMobileNumber;
    /**
     * firstName, middleName and lastName go out as three keys; nothing here joins them, and a
     * middle name left null is dropped from the JSON.
     */
    @SerializedName("firstName")
    String firstName;
    @SerializedName("middleName")
    String middleName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("companyName")
    String companyName;
    @SerializedName("localAddress")
    String localAddress;
    @SerializedName("localArea")
    String localArea;
    @SerializedName("localCity")
    String localCity;
    /**
     * A primitive int, unlike the String fields, so Gson always writes it: an unset pin code goes
     * out as 0 instead of being left out the way an unset String is.
     */
    @SerializedName("localPinCode")
    int localPinCode;
    @SerializedName("localState")
    String localState;
    @SerializedName("localDistrict")
    String localDistrict;
    @SerializedName("telephone")
    String telephone;
    @SerializedName("alternateNumber")
    String alternateNumber;
    @SerializedName("emailID")
    String emailID;
    /**
     * Text with no format rule here; the server sees the exact string set, so the caller decides
     * the date layout.
     */
    @SerializedName("dob")
    String dob;
    /**
     * From and to are separate strings, and nothing here checks that the start comes before the
     * end or that both are set together.
     */
    @SerializedName("operatingHoursFrom")
    String operatingHoursFrom;
    @SerializedName("operatingHoursTo")
    String operatingHoursTo;
    /**
     * Stored as given, so any case or spacing in the PAN text reaches the server unchanged.
     */
    @SerializedName("panCard")
    String panCard;
    @SerializedName("shopAddress")
    String shopAddress;
    @SerializedName("shopArea")
    String shopArea;
    /**
     * Same rule as localPinCode: always serialized and 0 when unset, and a number can't keep a
     * leading zero, so text such as 012345 could only be carried as 12345.
     */
    @SerializedName("shopPinCode")
    int shopPinCode;
    @SerializedName("shopCity")
    String shopCity;
    @SerializedName("shopState")
    String shopState;
    @SerializedName("shopDistrict")
    String shopDistrict;
    @SerializedName("fatherNameOrSpouseName")
    String fatherNameOrSpouseName;
    @SerializedName("alternateOccupationDescription")
    String alternateOccupationDescription;
    @SerializedName("corporateIndividualBC")
    String corporateIndividualBC;
    @SerializedName("provider")
    String provider;
    @SerializedName("natureOfBusiness")
    String natureOfBusiness;
    @SerializedName("expectedAnnualIncome")
    String expectedAnnualIncome;
    @SerializedName("expectedAnnualTurnover")
    String expectedAnnualTurnover;
    @SerializedName("gstIN")
    String gstIN;
    @SerializedName("gender")
    String gender;
    @SerializedName("category")
    String category;
    /**
     * A String rather than a boolean, so the value sent is whatever label the caller chooses, not
     * true or false.
     */
    @SerializedName("physicallyHandicapped")
    String physicallyHandicapped;
    @SerializedName("alternateOccupationType")
    String alternateOccupationType;
    @SerializedName("highestEducationQualification")
    String highestEducationQualification;
    @SerializedName("deviceName")
    String deviceName;
    @SerializedName("connectivityType")
    String connectivityType;
    @SerializedName("entityType")
    String entityType;
    @SerializedName("weeklyOff")
    String weeklyOff;
    @SerializedName("partnerCode")
    String partnerCode;
    @SerializedName("listOfOtherBanksTheCSPWorksWith")
    String listOfOtherBanksTheCSPWorksWith;
    @SerializedName("uuid")
    String uuid;
    /**
     * bankName, agentAccountName, accountNumber, ifscCode, branchName and branchCode are
     * independent strings; nothing here checks that the IFSC belongs to the named bank or branch.
     */
    @SerializedName("bankName")
    String bankName;
    @SerializedName("agentAccountName")
    String agentAccountName;
    /**
     * Text, so an account number with leading zeros, such as "0001234", is sent intact.
     */
    @SerializedName("accountNumber")
    String accountNumber;
    @SerializedName("ifscCode")
    String ifscCode;
    @SerializedName("branchName")
    String branchName;
    @SerializedName("branchCode")
    String branchCode;
    /**
     * processId and otp are plain fields like the rest; the class does not tie them together, so a
     * caller may send one without the other.
     */
    @SerializedName("processId")
    String processId;
    @SerializedName("otp")
    String otp;

    /**
     * Each setter just stores its argument, and passing null to a String setter makes Gson drop
     * that key from the JSON.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    /**
     * Accepts any int, including 0 and negatives, with no digit count enforced; this setter can't
     * make the key disappear, because an int can't be null.
     */
    public void setLocalPinCode(int localPinCode) {
        this.localPinCode = localPinCode;
    }

    public void setLocalState(String localState) {
        this.localState = localState;
    }

    public void setLocalDistrict(String localDistrict) {
        this.localDistrict = localDistrict;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setOperatingHoursFrom(String operatingHoursFrom) {
        this.operatingHoursFrom = operatingHoursFrom;
    }

    public void setOperatingHoursTo(String operatingHoursTo) {
        this.operatingHoursTo = operatingHoursTo;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    /**
     * As with setLocalPinCode, any int is taken, and a 0 can't be told apart from never having
     * called it.
     */
    public void setShopPinCode(int shopPinCode) {
        this.shopPinCode = shopPinCode;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public void setShopState(String shopState) {
        this.shopState = shopState;
    }

    public void setShopDistrict(String shopDistrict) {
        this.shopDistrict = shopDistrict;
    }

    public void setFatherNameOrSpouseName(String fatherNameOrSpouseName) {
        this.fatherNameOrSpouseName = fatherNameOrSpouseName;
    }

    public void setAlternateOccupationDescription(String alternateOccupationDescription) {
        this.alternateOccupationDescription = alternateOccupationDescription;
    }

    public void setCorporateIndividualBC(String corporateIndividualBC) {
        this.corporateIndividualBC = corporateIndividualBC;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setNatureOfBusiness(String natureOfBusiness) {
        this.natureOfBusiness = natureOfBusiness;
    }

    public void setExpectedAnnualIncome(String expectedAnnualIncome) {
        this.expectedAnnualIncome = expectedAnnualIncome;
    }

    public void setExpectedAnnualTurnover(String expectedAnnualTurnover) {
        this.expectedAnnualTurnover = expectedAnnualTurnover;
    }

    public void setGstIN(String gstIN) {
        this.gstIN = gstIN;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPhysicallyHandicapped(String physicallyHandicapped) {
        this.physicallyHandicapped = physicallyHandicapped;
    }

    public void setAlternateOccupationType(String alternateOccupationType) {
        this.alternateOccupationType = alternateOccupationType;
    }

    public void setHighestEducationQualification(String highestEducationQualification) {
        this.highestEducationQualification = highestEducationQualification;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setConnectivityType(String connectivityType) {
        this.connectivityType = connectivityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setWeeklyOff(String weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setListOfOtherBanksTheCSPWorksWith(String listOfOtherBanksTheCSPWorksWith) {
        this.listOfOtherBanksTheCSPWorksWith = listOfOtherBanksTheCSPWorksWith;
    }

    /**
     * Stores the caller's string unchanged; no id is generated here, so an unset uuid leaves the
     * key out.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAgentAccountName(String agentAccountName) {
        this.agentAccountName = agentAccountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * Sets the one-time code as text, so a code like "004321" keeps its leading zeros.
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }
}
