/*
 * Holds the parsed reply of the bank-account check as two nested levels, each with its own
 * responseCode and responseDescription. The inner BankAccVerificationObj also carries the account
 * holder name, bank name, account number and IFSC that came back. Gson fills the fields by their
 * JSON keys, and the getters only read them.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the onboarding bank-account verification (penny drop) reply.
 */
public class OnboardingBankAccountVerificationModel {
    /**
     * Outer code; if the key is absent, Gson leaves it at 0, which reads the same as a sent 0.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    BankAccVerificationObj responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public BankAccVerificationObj getResponseObject() {
        return responseObject;
    }

    /**
     * The whole object is null when the reply has no responseObject, so check it before reading
     * the inner code or the account fields.
     */
    public static class BankAccVerificationObj {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("accountHolderName")
        String accountHolderName;
        @SerializedName("bankName")
        String bankName;
        @SerializedName("bankAccountNumber")
        String bankAccountNumber;
        @SerializedName("ifsc")
        String ifsc;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getIfsc() {
            return ifsc;
        }
    }
}
