/*
 * A Parcelable form of the parent's state record. writeToParcel flattens its six fields in a fixed
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order through the inherited setters.
 */
package com.pelmelor.business.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of a customer record: the same JSON object as DigiKhataCustomerDetailsModel.StateInfo,
 * made Parcelable so that CustomerModel can write it into a Parcel.
 */
public class StateInfo extends DigiKhataCustomerDetailsModel.StateInfo implements Parcelable {

    public StateInfo() {
    }

    /**
     * Reads must mirror writeToParcel exactly (double, string, string, double, double, string); a
     * field added to one method must be added at the same position in the other.
     */
    protected StateInfo(Parcel in) {
        setStateID(in.readDouble());
        setStateName(in.readString());
        setStateCode(in.readString());
        setZoneID(in.readDouble());
        setIntStateID(in.readDouble());
        setGststateCode(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(getStateID());
        dest.writeString(getStateName());
        dest.writeString(getStateCode());
        dest.writeDouble(getZoneID());
        dest.writeDouble(getIntStateID());
        dest.writeString(getGststateCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild StateInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<StateInfo> CREATOR = new Creator<StateInfo>() {
        @Override
        public StateInfo createFromParcel(Parcel in) {
            return new StateInfo(in);
        }

        @Override
        public StateInfo[] newArray(int size) {
            return new StateInfo[size];
        }
    };
}
