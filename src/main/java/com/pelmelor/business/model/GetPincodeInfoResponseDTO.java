/*
 * Maps a pincode lookup as three nested levels, so reaching a post office means passing
 * responseObject, pincodelistinfo and pincodeList, each of which Gson leaves null when its key is
 * absent. The outer reply and responseObject each carry a code and description, and the getters
 * add no defaults.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pincode lookup. Checked at two levels; the post offices of the pincode sit in
 * responseObject.pincodelistinfo.pincodeList.
 */
public class GetPincodeInfoResponseDTO {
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

    public static class ResponseObject {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("pincodelistinfo")
        PincodeListInfo pincodelistinfo;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public PincodeListInfo getPincodelistinfo() {
            return pincodelistinfo;
        }

        public static class PincodeListInfo {
            /**
             * A pincode can map to several entries, one per post office, so a list of three holds
             * three offices that may share one district.
             */
            @SerializedName("pincodeList")
            List<Pincode> pincodeList;

            public List<Pincode> getPincodeList() {
                return pincodeList;
            }
        }

        /**
         * One post office of the pincode, with its district and state.
         */
        public static class Pincode {
            @SerializedName("postOffice")
            String postOffice;
            @SerializedName("district")
            String district;
            /**
             * An int, so an entry without stateID reads as 0 rather than null, and that 0 can't be
             * told apart from a real 0.
             */
            @SerializedName("stateID")
            int stateID;

            public String getPostOffice() {
                return postOffice;
            }

            public String getDistrict() {
                return district;
            }

            public int getStateID() {
                return stateID;
            }
        }
    }
}
