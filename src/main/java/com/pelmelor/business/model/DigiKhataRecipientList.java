/*
 * Holds the parsed reply to a recipient-list request: a numeric response code, a description, and
 * a list of Recipient entries. Each Recipient holds one payee's name, bank details, mobile number
 * and a set of status flags. Gson fills the objects by reflection, matching JSON keys to fields,
 * and the getters and setters only read and write those fields without checks. Keys missing from
 * the JSON leave fields at their defaults, so responseObject can be null rather than an empty
 * list, and callers must test for that before iterating.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DigiKhataRecipientList {

    private int responseCode;
    private String responseDescription;
    private List<Recipient> responseObject;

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

    public List<Recipient> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<Recipient> responseObject) {
        this.responseObject = responseObject;
    }


    /**
     * Static, so Gson can create it without an enclosing DigiKhataRecipientList. It implements
     * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape,
     * and adding or removing a field makes previously serialized Recipient objects unreadable.
     */
    public static class Recipient implements Serializable {
        /**
         * Stored as a double, so an ID of 12345 becomes the text 12345.0 when passed to
         * String.valueOf or string concatenation.
         */
        @SerializedName("recipientID")
        private double recipientID;
        @SerializedName("name")
        private String name;
        @SerializedName("bank")
        private String bank;
        @SerializedName("bankAccountNumber")
        private String bankAccountNumber;
        /**
         * The is* flags are Strings, not booleans, so tests on them are text comparisons; Gson's
         * string adapter also accepts a JSON true or false here and stores the text "true" or
         * "false".
         */
        @SerializedName("isVerified")
        private String isVerified;
        @SerializedName("isPresentYbank")
        private String isPresentYbank;
        @SerializedName("isActiveYesBank")
        private String isActiveYesBank;
        @SerializedName("isPresentOxyMoney")
        private String isPresentOxyMoney;
        @SerializedName("isActiveOxyMoney")
        private String isActiveOxyMoney;
        @SerializedName("isPresentPayPoint")
        private String isPresentPayPoint;
        @SerializedName("recipientmobileNumber")
        private String recipientmobileNumber;
        @SerializedName("bankCode")
        private String bankCode;
        @SerializedName("ifsc")
        private String ifsc;

        public double getRecipientID() {
            return recipientID;
        }

        public void setRecipientID(double recipientID) {
            this.recipientID = recipientID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public String getIsPresentYbank() {
            return isPresentYbank;
        }

        public void setIsPresentYbank(String isPresentYbank) {
            this.isPresentYbank = isPresentYbank;
        }

        public String getIsActiveYesBank() {
            return isActiveYesBank;
        }

        public void setIsActiveYesBank(String isActiveYesBank) {
            this.isActiveYesBank = isActiveYesBank;
        }

        public String getIsPresentOxyMoney() {
            return isPresentOxyMoney;
        }

        public void setIsPresentOxyMoney(String isPresentOxyMoney) {
            this.isPresentOxyMoney = isPresentOxyMoney;
        }

        public String getIsActiveOxyMoney() {
            return isActiveOxyMoney;
        }

        public void setIsActiveOxyMoney(String isActiveOxyMoney) {
            this.isActiveOxyMoney = isActiveOxyMoney;
        }

        public String getIsPresentPayPoint() {
            return isPresentPayPoint;
        }

        public void setIsPresentPayPoint(String isPresentPayPoint) {
            this.isPresentPayPoint = isPresentPayPoint;
        }

        public String getRecipientmobileNumber() {
            return recipientmobileNumber;
        }

        public void setRecipientmobileNumber(String recipientmobileNumber) {
            this.recipientmobileNumber = recipientmobileNumber;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }
    }


}
