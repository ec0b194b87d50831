/*
 * Maps a reply with two layers of result: the outer code and description, and an inner object
 * carrying its own code and description plus the customer found. The nested CustomerDTO is also
 * the base of the registration reply's ResponseObject, so keys added or renamed here change that
 * reply's mapping too.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Credit-card sender lookup. Also read for the OTP, refund and payment replies, which use only
 * the outer code and description.
 */
public class GetCreditCardSenderDetailResponseDTO {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Replies that use only the outer code leave this null, so the inner code must be read behind
     * a null check.
     */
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

    /**
     * Inner code -1005 means the mobile number is not registered.
     */
    public static class ResponseObject {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("customerDTO")
        CustomerDTO customerDTO;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public CustomerDTO getCustomerDTO() {
            return customerDTO;
        }
    }

    /**
     * The name fields are separate keys, and name is not derived from firstName and lastName here.
     */
    public static class CustomerDTO {
        @SerializedName("name")
        String name;
        @SerializedName("firstName")
        String firstName;
        @SerializedName("lastName")
        String lastName;
        @SerializedName("mobileNumber")
        String mobileNumber;

        public String getName() {
            return name;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
