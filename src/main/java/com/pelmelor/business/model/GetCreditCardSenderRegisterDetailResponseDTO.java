package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Credit-card sender registration reply: the registered customer under "responseObject".
 */
public class GetCreditCardSenderRegisterDetailResponseDTO {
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

    /**
     * The registered customer has the keys of the looked-up one (name, firstName, lastName,
     * mobileNumber), so it reuses GetCreditCardSenderDetailResponseDTO.CustomerDTO.
     */
    public static class ResponseObject extends GetCreditCardSenderDetailResponseDTO.CustomerDTO {
    }
}
