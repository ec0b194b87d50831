/*
 * Holds the parsed reply of the Indo-Nepal customer, recipient and transaction calls as one nested
 * tree: the outer envelope, an inner ResponseObject with its own status, and under it the customer
 * record, the recipient list and the send receipt. Gson fills every field by reflection from the
 * JSON keys named in the annotations, and the classes offer only getters, so callers read the tree
 * but do not set fields on it. A key absent from the reply leaves its field at the Java default:
 * null for objects and lists, 0 for ints and 0.0 for doubles.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper shared by the Indo-Nepal customer, recipient and transaction calls. Each call
 * fills the part of responseObject it is about; the rest stays null.
 */
public class IndoNepalInfo {
    /**
     * Outer status of the call; a reply without this key reads as 0, which cannot be told apart
     * from a real 0.
     */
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
     * Inner result whose responseCode and responseDescription use the same JSON keys as the outer
     * pair but sit one level down, so Gson fills the two pairs separately and both have to be
     * checked.
     */
    public static class ResponseObject {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("indoNepalCustomerInfo")
        IndoNepalCustomerInfo indoNepalCustomerInfo;
        /**
         * Stays null, not an empty list, when the key is absent, so it needs a null check before
         * iterating.
         */
        @SerializedName("indoNepalRecipientInfos")
        ArrayList<IndoNepalRecipientnfo> indoNepalRecipientInfos;
        @SerializedName("transactionDTO")
        IndoNepalTransDto transactionDTO;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public IndoNepalCustomerInfo getIndoNepalCustomerInfo() {
            return indoNepalCustomerInfo;
        }

        /**
         * Returns the parsed list itself, so a change made through it is seen by every holder of
         * this ResponseObject.
         */
        public ArrayList<IndoNepalRecipientnfo> getIndoNepalRecipientInfos() {
            return indoNepalRecipientInfos;
        }

        public IndoNepalTransDto getTransactionDTO() {
            return transactionDTO;
        }
    }

    /**
     * Every field is text, so a JSON number such as 12345 sent for idNumber is kept as the string
     * "12345" rather than failing the parse.
     */
    public static class IndoNepalCustomerInfo {
        @SerializedName("name")
        String name;
        @SerializedName("selectedMobileNumber")
        String selectedMobileNumber;
        @SerializedName("idType")
        String idType;
        @SerializedName("idNumber")
        String idNumber;
        @SerializedName("address")
        String address;
        @SerializedName("district")
        String district;
        @SerializedName("state")
        String state;
        @SerializedName("nationality")
        String nationality;

        public String getName() {
            return name;
        }

        public String getSelectedMobileNumber() {
            return selectedMobileNumber;
        }

        public String getIdType() {
            return idType;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getState() {
            return state;
        }

        public String getNationality() {
            return nationality;
        }
    }

    /**
     * One Indo-Nepal recipient. paymentMode containing "cash" marks a cash-payout recipient,
     * otherwise an account deposit one.
     */
    public static class IndoNepalRecipientnfo {
        @SerializedName("indonepalRecipientId")
        String indonepalRecipientId;
        @SerializedName("name")
        String name;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("address")
        String address;
        @SerializedName("bankName")
        String bankName;
        @SerializedName("acNumber")
        String acNumber;
        /**
         * Stored as an int: an absent key reads as 0, and a fractional value makes Gson fail the
         * whole parse.
         */
        @SerializedName("bankBranchId")
        int bankBranchId;
        @SerializedName("paymentMode")
        String paymentMode;
        /**
         * Kept as text, not a boolean, so it is compared as a string.
         */
        @SerializedName("isVerified")
        String isVerified;
        /** On a row of the pending-refund list: the transfer to refund. */
        @SerializedName("requestId")
        String requestId;

        public String getIndonepalRecipientId() {
            return indonepalRecipientId;
        }

        public String getName() {
            return name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAcNumber() {
            return acNumber;
        }

        public int getBankBranchId() {
            return bankBranchId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getIsVerified() {
            return isVerified;
        }

        /**
         * The key here is "requestId", while IndoNepalTransDto uses "requestID"; Gson matches keys
         * case by case, so the two cannot be swapped.
         */
        public String getRequestId() {
            return requestId;
        }
    }

    /**
     * Receipt of an Indo-Nepal send. Amounts are in rupees.
     */
    public static class IndoNepalTransDto {
        /**
         * Key "requestID" with a capital D; a reply that sends "requestId" instead leaves this
         * null.
         */
        @SerializedName("requestID")
        String requestID;
        @SerializedName("debitTransactionID")
        String debitTransactionID;
        @SerializedName("agentID")
        String agentID;
        /**
         * Text while the other amounts are doubles: a JSON number such as 8000.5 is kept as the
         * string "8000.5", so it must be parsed before any arithmetic.
         */
        @SerializedName("payoutAmount")
        String payoutAmount;
        @SerializedName("transferAmount")
        double transferAmount;
        @SerializedName("recipientname")
        String recipientname;
        @SerializedName("bankReferenceID")
        String bankReferenceID;
        @SerializedName("referenceNumber")
        String referenceNumber;
        @SerializedName("senderMobileNumber")
        String senderMobileNumber;
        /**
         * amount, tax and charges are separate doubles, and this class adds nothing up, so any
         * total has to be computed from them.
         */
        @SerializedName("amount")
        double amount;
        @SerializedName("tax")
        double tax;
        @SerializedName("charges")
        double charges;

        public String getRequestID() {
            return requestID;
        }

        public String getDebitTransactionID() {
            return debitTransactionID;
        }

        public String getAgentID() {
            return agentID;
        }

        public String getPayoutAmount() {
            return payoutAmount;
        }

        public double getTransferAmount() {
            return transferAmount;
        }

        public String getRecipientname() {
            return recipientname;
        }

        public String getBankReferenceID() {
            return bankReferenceID;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public String getSenderMobileNumber() {
            return senderMobileNumber;
        }

        public double getAmount() {
            return amount;
        }

        public double getTax() {
            return tax;
        }

        public double getCharges() {
            return charges;
        }
    }
}
