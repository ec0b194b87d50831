/*
 * Gson fills the agency reply, and the two inner classes also implement Parcelable so the agency
 * can be put into a Bundle. ResponseObject writes its single field by handing it to Bpcldto
 * through writeParcelable and readParcelable, while Bpcldto writes its five strings one after
 * another. Parcel stores no field names, so each Parcel constructor must read in exactly the order
 * its writeToParcel writes. Each class keeps a public no-argument constructor beside its protected
 * Parcel one.
 */
package com.pelmelor.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * BPCL gas-agency details. The inner object travels to the collection screen as the Parcelable
 * argument "AgencyDetail".
 */
public class BPCLAgencyDetailInfoModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject implements Parcelable {
        @SerializedName("bpcldto")
        Bpcldto bpcldto;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * empty one restores a no-argument way to build the object, which Gson uses when one
         * exists.
         */
        public ResponseObject() {
        }

        protected ResponseObject(Parcel in) {
            // Passing Bpcldto's class loader lets the parcel find Bpcldto.CREATOR from the class
            // name that writeParcelable stored; a null bpcldto written earlier comes back as null.
            this.bpcldto = in.readParcelable(Bpcldto.class.getClassLoader());
        }

        /**
         * Android looks up this public static final field by the exact name CREATOR when
         * rebuilding the object from a parcel.
         */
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

        public Bpcldto getBpcldto() {
            return bpcldto;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores Bpcldto's class name before its fields, which is what
            // readParcelable expects to read first.
            dest.writeParcelable(bpcldto, flags);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }
    }

    /**
     * The agency record. Parcel layout: agencyname, agencycode, mobileNumber, agencylocation,
     * distributorname, matching its Parcel constructor.
     */
    public static class Bpcldto implements Parcelable {
        @SerializedName("agencyname")
        String agencyname;
        @SerializedName("agencycode")
        String agencycode;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("agencylocation")
        String agencylocation;
        @SerializedName("distributorname")
        String distributorname;

        public Bpcldto() {
        }

        /**
         * Reads in the same order writeToParcel writes; swapping two reads would silently swap
         * values, for example putting the agency code into agencyname.
         */
        protected Bpcldto(Parcel in) {
            this.agencyname = in.readString();
            this.agencycode = in.readString();
            this.mobileNumber = in.readString();
            this.agencylocation = in.readString();
            this.distributorname = in.readString();
        }

        public static final Creator<Bpcldto> CREATOR = new Creator<Bpcldto>() {
            @Override
            public Bpcldto createFromParcel(Parcel in) {
                return new Bpcldto(in);
            }

            @Override
            public Bpcldto[] newArray(int size) {
                return new Bpcldto[size];
            }
        };

        public String getAgencyname() {
            return agencyname;
        }

        public String getAgencycode() {
            return agencycode;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAgencylocation() {
            return agencylocation;
        }

        public String getDistributorname() {
            return distributorname;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null, so missing fields
            // survive the round trip.
            dest.writeString(agencyname);
            dest.writeString(agencycode);
            dest.writeString(mobileNumber);
            dest.writeString(agencylocation);
            dest.writeString(distributorname);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
