/*
 * Carries a server response that lists banks and their deposit accounts. Gson parses it from JSON,
 * and it moves between Android components as a Parcelable. Gson fills the outer object's code,
 * description and list of ResponseObject entries. Each ResponseObject holds a bank's name and
 * code, its AccountDetail entries and a loosely typed deposit-type list. Each of the three classes
 * writes its fields to a Parcel in one fixed order and reads them back in that same order in its
 * Parcel constructor, so a new field must go into both places at the same position.
 */
package com.pelmelor.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BankDetailModel implements Parcelable {

    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    @SerializedName("responseObjects")
    @Expose
    private List<ResponseObject> responseObjects = null;

    /**
     * Gson uses this constructor when it parses, which keeps the field initializers; callers can
     * also build a model here and fill it through the setters.
     */
    public BankDetailModel(){}

    /**
     * Reads in the order writeToParcel wrote: code, then description, then the list. Reordering
     * either side shifts every later value onto the wrong field. readValue returns null for a
     * value written as null.
     */
    protected BankDetailModel(Parcel in) {
        this.responseCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseDescription = ((String) in.readValue((String.class.getClassLoader())));
        // The list is created first because readList only appends into the list it is given, so
        // this field is never null after unparceling.
        this.responseObjects = new ArrayList<>();
        in.readList(this.responseObjects,ResponseObject.class.getClassLoader());
    }

    /**
     * The Android framework calls this to rebuild instances, for example from Intent extras;
     * newArray serves typed-array unparceling.
     */
    public static final Creator<BankDetailModel> CREATOR = new Creator<BankDetailModel>() {
        @Override
        public BankDetailModel createFromParcel(Parcel in) {
            return new BankDetailModel(in);
        }

        @Override
        public BankDetailModel[] newArray(int size) {
            return new BankDetailModel[size];
        }
    };

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public List<ResponseObject> getResponseObjects() {
        return responseObjects;
    }

    public void setResponseObjects(List<ResponseObject> responseObjects) {
        this.responseObjects = responseObjects;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null code or description survives the
        // round trip.
        dest.writeValue(responseCode);
        dest.writeValue(responseDescription);
        // Each ResponseObject is written as a Parcelable along with its class name, which is why
        // the reader passes ResponseObject's class loader.
        dest.writeList(responseObjects);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * One account of a bank: an account number and an ifsc value, both kept as the strings sent in
     * the JSON.
     */
    public static class AccountDetail implements Parcelable {

        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;

        public AccountDetail() {}

        /**
         * Reads account number then ifsc, the same order writeToParcel uses.
         */
        protected AccountDetail(Parcel in) {
            this.accountNumber = ((String) in.readValue((String.class.getClassLoader())));
            this.ifsc = ((String) in.readValue((String.class.getClassLoader())));
        }

        public static final Parcelable.Creator<AccountDetail> CREATOR = new Parcelable.Creator<AccountDetail>() {
            @Override
            public AccountDetail createFromParcel(Parcel in) {
                return new AccountDetail(in);
            }

            @Override
            public AccountDetail[] newArray(int size) {
                return new AccountDetail[size];
            }
        };

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.accountNumber);
            dest.writeValue(this.ifsc);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One bank entry, with its own account list and deposit types, parcelled the same way as the
     * outer model.
     */
    public static class ResponseObject implements Parcelable {

        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("bankCode")
        @Expose
        private String bankCode;
        @SerializedName("accountDetails")
        @Expose
        private List<AccountDetail> accountDetails = null;

        @SerializedName("depositType")
        @Expose
        private List<Object> depositType = null;

        public ResponseObject() {}

        /**
         * Reads name, code, accounts, then deposit types, matching writeToParcel. Both lists are
         * created before reading, so neither is null after unparceling.
         */
        protected ResponseObject(Parcel in) {
            this.bankName = ((String) in.readValue((String.class.getClassLoader())));
            this.bankCode = ((String) in.readValue((String.class.getClassLoader())));
            this.accountDetails = new ArrayList<>();
            in.readList(this.accountDetails, AccountDetail.class.getClassLoader());
            this.depositType = new ArrayList<>();
            in.readList(this.depositType, (Object.class.getClassLoader()));
        }

        public static final Creator<ResponseObject> CREATOR = new Creator<ResponseObject>() {
            @Override
            public ResponseObject createFromParcel(Parcel in) {
                return new ResponseObject(in);
            }

            @Override
            public ResponseObject[] newArray(int size) {
                return new ResponseObject[size];
            }
        };


        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public List<AccountDetail> getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(List<AccountDetail> accountDetails) {
            this.accountDetails = accountDetails;
        }

        public List<Object> getDepositType() {
            return depositType;
        }

        public void setDepositType(List<Object> depositType) {
            this.depositType = depositType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.bankName);
            dest.writeValue(this.bankCode);
            // Written after the two strings and before depositType; the reader must keep this
            // position.
            dest.writeList(this.accountDetails);
            dest.writeList(this.depositType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
