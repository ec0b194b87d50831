/*
 * Carries one customer record between JSON and Android components. Gson fills the fields from a
 * response by their @SerializedName keys, and the Parcelable part lets the same object travel in
 * an Intent or Bundle. writeToParcel writes every field in one fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must change together. Every field is a boxed type, a String or StateInfo, so any key missing
 * from the JSON, or never set, stays null, and that null survives a round trip through a Parcel.
 */
package com.pelmelor.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor takes a Parcel, so the class has no no-arg constructor. Gson then
 * allocates instances without running any constructor, leaving every field null until a matching
 * key is read. Code outside this package and its subclasses can only obtain an instance from Gson
 * or from CREATOR.
 */
public class CustomerModel implements Parcelable {

    @SerializedName("customerID")
    @Expose
    private Integer customerID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Verification flags are kept as the raw text the server sends, not as Boolean, so callers
     * compare strings. Gson's String adapter also turns a JSON boolean or number into its text, so
     * this still fills if the value arrives unquoted.
     */
    @SerializedName("mobileVerified")
    @Expose
    private String mobileVerified;
    @SerializedName("mobileVerificationDate")
    @Expose
    private String mobileVerificationDate;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * A nested JSON object under this key is built into a StateInfo by Gson, which applies
     * StateInfo's own annotations to its members.
     */
    @SerializedName("stateInfo")
    @Expose
    private StateInfo stateInfo;
    @SerializedName("pinCode")
    @Expose
    private String pinCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("aadhaarVerified")
    @Expose
    private String aadhaarVerified;
    /**
     * Gson matches keys case-sensitively, so this field only fills from the capitalised key shown,
     * not from a lower-case spelling. The same holds for the next field and for the created-date
     * and switch-amount fields.
     */
    @SerializedName("PANNo")
    @Expose
    private String pANNo;
    @SerializedName("PANVerified")
    @Expose
    private String pANVerified;
    /**
     * The created date comes from a key with a capital first letter, while the modified date below
     * uses a lower-case one. Both dates are stored as unparsed text, so any format conversion is
     * left to callers.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;
    @SerializedName("ekoState")
    @Expose
    private String ekoState;
    /**
     * Birth date is kept as text. The age field further down is read separately from the JSON, not
     * derived from this value, so the two can disagree if the server sends mismatched values.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Amount and limit fields are boxed Doubles, so a missing key leaves null. Assigning a getter
     * result to a primitive double, or comparing it with an operator, unboxes it and throws
     * NullPointerException in that case. Each value is stored exactly as parsed, and nothing here
     * checks that available plus used equals total.
     */
    @SerializedName("ekoAvailableLimit")
    @Expose
    private Double ekoAvailableLimit;
    @SerializedName("ekoUsedLimit")
    @Expose
    private Double ekoUsedLimit;
    @SerializedName("ekoTotalLimit")
    @Expose
    private Double ekoTotalLimit;
    /**
     * Boolean flags have three states: true, false, and null for an absent key. A test like if
     * (getAmountExceedsLimit()) throws NullPointerException when the key was missing, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("amountExceedsLimit")
    @Expose
    private Boolean amountExceedsLimit;
    /**
     * For fields whose name starts with a lower-case m followed by a capital, the accessors keep
     * that m lower-case, as in getmWareAvailableLimit, so callers must use that exact spelling.
     */
    @SerializedName("mWareAvailableLimit")
    @Expose
    private Double mWareAvailableLimit;
    @SerializedName("mWareUsedLimit")
    @Expose
    private Double mWareUsedLimit;
    @SerializedName("registeredWithEko")
    @Expose
    private Boolean registeredWithEko;
    @SerializedName("registeredWithMWare")
    @Expose
    private Boolean registeredWithMWare;
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("registeredWithPaytmDMT")
    @Expose
    private Boolean registeredWithPaytmDMT;
    @SerializedName("paytmDMTAvailableLimit")
    @Expose
    private Double paytmDMTAvailableLimit;
    @SerializedName("paytmDMTUsedLimit")
    @Expose
    private Double paytmDMTUsedLimit;
    @SerializedName("additionalLimitAvailable")
    @Expose
    private Boolean additionalLimitAvailable;
    /**
     * Count fields are Integers, so a missing key leaves null. Gson rejects a JSON number with a
     * fractional part here, such as 2.5, with a JsonSyntaxException instead of truncating it.
     */
    @SerializedName("registeredDMTSPCount")
    @Expose
    private Integer registeredDMTSPCount;
    @SerializedName("availableDMTSPCount")
    @Expose
    private Integer availableDMTSPCount;
    @SerializedName("mWareTotalLimit")
    @Expose
    private Double mWareTotalLimit;
    @SerializedName("newUser")
    @Expose
    private Boolean newUser;
    @SerializedName("adduser")
    @Expose
    private String adduser;
    @SerializedName("skipOtp")
    @Expose
    private Boolean skipOtp;
    /**
     * The JSON key keeps the spelling shown, and only the key string decides what Gson matches.
     * Renaming the Java field changes neither JSON matching nor the Parcel layout, which goes by
     * position, but changing the key string stops this field being filled.
     */
    @SerializedName("insuranseIssue")
    @Expose
    private String insuranseIssue;
    /**
     * The overall available limit is taken from its own key as sent. It is not summed from the
     * other limit fields, which the class never combines.
     */
    @SerializedName("totalAvailableLimit")
    @Expose
    private Double totalAvailableLimit;
    @SerializedName("SPSwitchAmount")
    @Expose
    private Double sPSwitchAmount;
    /**
     * This Integer id is parsed independently. Like the count fields, it is null when absent and
     * only accepts whole numbers.
     */
    @SerializedName("prabhuId")
    @Expose
    private Integer prabhuId;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("mpayDMTAvailableLimit")
    @Expose
    private Double mpayDMTAvailableLimit;
    @SerializedName("mpayDMTUsedLimit")
    @Expose
    private Double mpayDMTUsedLimit;
    @SerializedName("registeredWithMpay")
    @Expose
    private Boolean registeredWithMpay;
    @SerializedName("registeredWithNSDL")
    @Expose
    private Boolean registeredWithNSDL;
    @SerializedName("nsdlDMTAvailableLimit")
    @Expose
    private Double nsdlDMTAvailableLimit;
    @SerializedName("nsdlDMTUsedLimit")
    @Expose
    private Double nsdlDMTUsedLimit;

    /**
     * Accessors read and write the fields directly, with no defaults or validation. A getter
     * returns exactly what Gson, the Parcel constructor or the last setter stored, null included.
     */
    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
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

    public String getMobileVerificationDate() {
        return mobileVerificationDate;
    }

    public void setMobileVerificationDate(String mobileVerificationDate) {
        this.mobileVerificationDate = mobileVerificationDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the held StateInfo object itself. Changes made through the returned reference show
     * up in this customer and in anything written to a Parcel afterwards.
     */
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

    public String getPANNo() {
        return pANNo;
    }

    public void setPANNo(String pANNo) {
        this.pANNo = pANNo;
    }

    public String getPANVerified() {
        return pANVerified;
    }

    public void setPANVerified(String pANVerified) {
        this.pANVerified = pANVerified;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getEkoState() {
        return ekoState;
    }

    public void setEkoState(String ekoState) {
        this.ekoState = ekoState;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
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

    public Double getEkoAvailableLimit() {
        return ekoAvailableLimit;
    }

    public void setEkoAvailableLimit(Double ekoAvailableLimit) {
        this.ekoAvailableLimit = ekoAvailableLimit;
    }

    public Double getEkoUsedLimit() {
        return ekoUsedLimit;
    }

    public void setEkoUsedLimit(Double ekoUsedLimit) {
        this.ekoUsedLimit = ekoUsedLimit;
    }

    public Double getEkoTotalLimit() {
        return ekoTotalLimit;
    }

    public void setEkoTotalLimit(Double ekoTotalLimit) {
        this.ekoTotalLimit = ekoTotalLimit;
    }

    public Boolean getAmountExceedsLimit() {
        return amountExceedsLimit;
    }

    public void setAmountExceedsLimit(Boolean amountExceedsLimit) {
        this.amountExceedsLimit = amountExceedsLimit;
    }

    public Double getmWareAvailableLimit() {
        return mWareAvailableLimit;
    }

    public void setmWareAvailableLimit(Double mWareAvailableLimit) {
        this.mWareAvailableLimit = mWareAvailableLimit;
    }

    public Double getmWareUsedLimit() {
        return mWareUsedLimit;
    }

    public void setmWareUsedLimit(Double mWareUsedLimit) {
        this.mWareUsedLimit = mWareUsedLimit;
    }

    public Boolean getRegisteredWithEko() {
        return registeredWithEko;
    }

    public void setRegisteredWithEko(Boolean registeredWithEko) {
        this.registeredWithEko = registeredWithEko;
    }

    public Boolean getRegisteredWithMWare() {
        return registeredWithMWare;
    }

    public void setRegisteredWithMWare(Boolean registeredWithMWare) {
        this.registeredWithMWare = registeredWithMWare;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Boolean getRegisteredWithPaytmDMT() {
        return registeredWithPaytmDMT;
    }

    public void setRegisteredWithPaytmDMT(Boolean registeredWithPaytmDMT) {
        this.registeredWithPaytmDMT = registeredWithPaytmDMT;
    }

    public Double getPaytmDMTAvailableLimit() {
        return paytmDMTAvailableLimit;
    }

    public void setPaytmDMTAvailableLimit(Double paytmDMTAvailableLimit) {
        this.paytmDMTAvailableLimit = paytmDMTAvailableLimit;
    }

    public Double getPaytmDMTUsedLimit() {
        return paytmDMTUsedLimit;
    }

    public void setPaytmDMTUsedLimit(Double paytmDMTUsedLimit) {
        this.paytmDMTUsedLimit = paytmDMTUsedLimit;
    }

    public Boolean getAdditionalLimitAvailable() {
        return additionalLimitAvailable;
    }

    public void setAdditionalLimitAvailable(Boolean additionalLimitAvailable) {
        this.additionalLimitAvailable = additionalLimitAvailable;
    }

    public Integer getRegisteredDMTSPCount() {
        return registeredDMTSPCount;
    }

    public void setRegisteredDMTSPCount(Integer registeredDMTSPCount) {
        this.registeredDMTSPCount = registeredDMTSPCount;
    }

    public Integer getAvailableDMTSPCount() {
        return availableDMTSPCount;
    }

    public void setAvailableDMTSPCount(Integer availableDMTSPCount) {
        this.availableDMTSPCount = availableDMTSPCount;
    }

    public Double getmWareTotalLimit() {
        return mWareTotalLimit;
    }

    public void setmWareTotalLimit(Double mWareTotalLimit) {
        this.mWareTotalLimit = mWareTotalLimit;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public String getAdduser() {
        return adduser;
    }

    public void setAdduser(String adduser) {
        this.adduser = adduser;
    }

    /**
     * Returns null rather than false when the key was missing, so callers branching on this value
     * must handle null explicitly.
     */
    public Boolean getSkipOtp() {
        return skipOtp;
    }

    public void setSkipOtp(Boolean skipOtp) {
        this.skipOtp = skipOtp;
    }

    public String getInsuranseIssue() {
        return insuranseIssue;
    }

    public void setInsuranseIssue(String insuranseIssue) {
        this.insuranseIssue = insuranseIssue;
    }

    public Double getTotalAvailableLimit() {
        return totalAvailableLimit;
    }

    public void setTotalAvailableLimit(Double totalAvailableLimit) {
        this.totalAvailableLimit = totalAvailableLimit;
    }

    /**
     * Reads the field filled from the capitalised SPSwitchAmount key; the accessor name keeps the
     * capital S and P.
     */
    public Double getSPSwitchAmount() {
        return sPSwitchAmount;
    }

    public void setSPSwitchAmount(Double sPSwitchAmount) {
        this.sPSwitchAmount = sPSwitchAmount;
    }

    public Integer getPrabhuId() {
        return prabhuId;
    }

    public void setPrabhuId(Integer prabhuId) {
        this.prabhuId = prabhuId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public Double getMpayDMTAvailableLimit() {
        return mpayDMTAvailableLimit;
    }

    public void setMpayDMTAvailableLimit(Double mpayDMTAvailableLimit) {
        this.mpayDMTAvailableLimit = mpayDMTAvailableLimit;
    }

    public Double getMpayDMTUsedLimit() {
        return mpayDMTUsedLimit;
    }

    public void setMpayDMTUsedLimit(Double mpayDMTUsedLimit) {
        this.mpayDMTUsedLimit = mpayDMTUsedLimit;
    }

    public Boolean getRegisteredWithMpay() {
        return registeredWithMpay;
    }

    public void setRegisteredWithMpay(Boolean registeredWithMpay) {
        this.registeredWithMpay = registeredWithMpay;
    }

    public Boolean getRegisteredWithNSDL() {
        return registeredWithNSDL;
    }

    public void setRegisteredWithNSDL(Boolean registeredWithNSDL) {
        this.registeredWithNSDL = registeredWithNSDL;
    }

    public Double getNsdlDMTAvailableLimit() {
        return nsdlDMTAvailableLimit;
    }

    public void setNsdlDMTAvailableLimit(Double nsdlDMTAvailableLimit) {
        this.nsdlDMTAvailableLimit = nsdlDMTAvailableLimit;
    }

    public Double getNsdlDMTUsedLimit() {
        return nsdlDMTUsedLimit;
    }

    public void setNsdlDMTUsedLimit(Double nsdlDMTUsedLimit) {
        this.nsdlDMTUsedLimit = nsdlDMTUsedLimit;
    }

    /**
     * Android looks up this public static final field by its exact name CREATOR when unparcelling,
     * for example through Intent.getParcelableExtra. Renaming it or making it non-static stops the
     * object from being read back.
     */
    public static final Creator<CustomerModel> CREATOR = new Creator<CustomerModel>() {
        @Override
        public CustomerModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the values in the order
            // writeToParcel produced them.
            return new CustomerModel(source);
        }

        @Override
        public CustomerModel[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; Parcel uses it when
            // reading arrays of this type.
            return new CustomerModel[size];
        }
    };

    /**
     * Reads one value per field in exactly the order writeToParcel wrote them, because Parcel
     * stores no field names. Swapping the first two reads, for example, would hand the Integer to
     * the name cast and throw ClassCastException. A mismatch between two fields of the same type
     * would instead silently shift their values.
     */
    protected CustomerModel(Parcel in) {
        // readValue first reads the type tag that writeValue stored, then the value. It returns
        // null when null was written, so the cast also succeeds for an empty field.
        customerID = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        mobileNumber = (String) in.readValue(String.class.getClassLoader());
        mobileVerified = (String) in.readValue(String.class.getClassLoader());
        mobileVerificationDate = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        // StateInfo's own class loader is passed so that, if StateInfo is read as a Parcelable,
        // its CREATOR can be resolved. The other lines read platform types that need no
        // application loader.
        stateInfo = (StateInfo) in.readValue(StateInfo.class.getClassLoader());
        pinCode = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        aadhaarVerified = (String) in.readValue(String.class.getClassLoader());
        pANNo = (String) in.readValue(String.class.getClassLoader());
        pANVerified = (String) in.readValue(String.class.getClassLoader());
        createdDate = (String) in.readValue(String.class.getClassLoader());
        lastModifiedDate = (String) in.readValue(String.class.getClassLoader());
        ekoState = (String) in.readValue(String.class.getClassLoader());
        dob = (String) in.readValue(String.class.getClassLoader());
        gender = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        ekoAvailableLimit = (Double) in.readValue(Double.class.getClassLoader());
        ekoUsedLimit = (Double) in.readValue(Double.class.getClassLoader());
        ekoTotalLimit = (Double) in.readValue(Double.class.getClassLoader());
        amountExceedsLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mWareAvailableLimit = (Double) in.readValue(Double.class.getClassLoader());
        mWareUsedLimit = (Double) in.readValue(Double.class.getClassLoader());
        registeredWithEko = (Boolean) in.readValue(Boolean.class.getClassLoader());
        registeredWithMWare = (Boolean) in.readValue(Boolean.class.getClassLoader());
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        registeredWithPaytmDMT = (Boolean) in.readValue(Boolean.class.getClassLoader());
        paytmDMTAvailableLimit = (Double) in.readValue(Double.class.getClassLoader());
        paytmDMTUsedLimit = (Double) in.readValue(Double.class.getClassLoader());
        additionalLimitAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        registeredDMTSPCount = (Integer) in.readValue(Integer.class.getClassLoader());
        availableDMTSPCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mWareTotalLimit = (Double) in.readValue(Double.class.getClassLoader());
        newUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        adduser = (String) in.readValue(String.class.getClassLoader());
        skipOtp = (Boolean) in.readValue(Boolean.class.getClassLoader());
        insuranseIssue = (String) in.readValue(String.class.getClassLoader());
        totalAvailableLimit = (Double) in.readValue(Double.class.getClassLoader());
        sPSwitchAmount = (Double) in.readValue(Double.class.getClassLoader());
        prabhuId = (Integer) in.readValue(Integer.class.getClassLoader());
        district = (String) in.readValue(String.class.getClassLoader());
        mpayDMTAvailableLimit = (Double) in.readValue(Double.class.getClassLoader());
        mpayDMTUsedLimit = (Double) in.readValue(Double.class.getClassLoader());
        registeredWithMpay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        registeredWithNSDL = (Boolean) in.readValue(Boolean.class.getClassLoader());
        nsdlDMTAvailableLimit = (Double) in.readValue(Double.class.getClassLoader());
        // The last read must match the last write. A new field must be added at the same position
        // both here and in writeToParcel.
        nsdlDMTUsedLimit = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag followed by the value, which is what lets nulls and
        // boxed types round-trip. flags is not consulted, so every call writes the same bytes for
        // the same field values.
        dest.writeValue(customerID);
        dest.writeValue(name);
        dest.writeValue(mobileNumber);
        dest.writeValue(mobileVerified);
        dest.writeValue(mobileVerificationDate);
        dest.writeValue(city);
        // Parcel.writeValue throws a RuntimeException if StateInfo is not a type it can write,
        // such as Parcelable or Serializable. StateInfo must stay writable for this object to be
        // parcelled.
        dest.writeValue(stateInfo);
        dest.writeValue(pinCode);
        dest.writeValue(status);
        dest.writeValue(aadhaarVerified);
        dest.writeValue(pANNo);
        dest.writeValue(pANVerified);
        dest.writeValue(createdDate);
        dest.writeValue(lastModifiedDate);
        dest.writeValue(ekoState);
        dest.writeValue(dob);
        dest.writeValue(gender);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(ekoAvailableLimit);
        dest.writeValue(ekoUsedLimit);
        dest.writeValue(ekoTotalLimit);
        dest.writeValue(amountExceedsLimit);
        dest.writeValue(mWareAvailableLimit);
        dest.writeValue(mWareUsedLimit);
        dest.writeValue(registeredWithEko);
        dest.writeValue(registeredWithMWare);
        dest.writeValue(age);
        dest.writeValue(registeredWithPaytmDMT);
        dest.writeValue(paytmDMTAvailableLimit);
        dest.writeValue(paytmDMTUsedLimit);
        dest.writeValue(additionalLimitAvailable);
        dest.writeValue(registeredDMTSPCount);
        dest.writeValue(availableDMTSPCount);
        dest.writeValue(mWareTotalLimit);
        dest.writeValue(newUser);
        dest.writeValue(adduser);
        dest.writeValue(skipOtp);
        dest.writeValue(insuranseIssue);
        dest.writeValue(totalAvailableLimit);
        dest.writeValue(sPSwitchAmount);
        dest.writeValue(prabhuId);
        dest.writeValue(district);
        dest.writeValue(mpayDMTAvailableLimit);
        dest.writeValue(mpayDMTUsedLimit);
        dest.writeValue(registeredWithMpay);
        dest.writeValue(registeredWithNSDL);
        dest.writeValue(nsdlDMTAvailableLimit);
        // This final write pairs with the final read in the Parcel constructor.
        dest.writeValue(nsdlDMTUsedLimit);
    }
}
