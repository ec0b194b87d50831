/*
 * Maps a JSON reply onto Java objects through Gson: AepsAcInfo is the outer envelope with a code,
 * a description and one AepsObj, and AepsObj carries its own code and description plus two
 * PayResponse records read from the keys "data" and "finPayResponseDTO". PayResponse holds the
 * per-transaction values, including a list of mini-statement lines and numeric request id and
 * amount. Gson fills the fields by reflection, so the accessors serve only the app's own code, and
 * absent keys leave objects null and numbers 0.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outer envelope; unlike AccountModel its payload field is package-private, so other packages
 * reach it only through getResponseObject.
 */
public class AepsAcInfo {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the reply has no "responseObject" key, so callers must check it before reading the
     * nested code or data.
     */
    @SerializedName("responseObject")
    AepsObj responseObject;

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public AepsObj getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(AepsObj responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Has a responseCode and responseDescription of its own, read independently from the outer
     * ones; one level can carry a value while the other stays 0 or null.
     */
    public static class AepsObj {
        @SerializedName("responseCode")
        int responseCode;

        public PayResponse getData() {
            return data;
        }

        public void setData(PayResponse data) {
            this.data = data;
        }

        /**
         * Both this field and finPayResponseDTO use the same PayResponse type but come from
         * different JSON keys, so either, both or neither may be set depending on what the reply
         * contains.
         */
        @SerializedName("data")
        PayResponse data;
        @SerializedName("finPayResponseDTO")
        PayResponse finPayResponseDTO;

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

        @SerializedName("responseDescription")
        String responseDescription;

        public PayResponse getFinPayResponseDTO() {
            return finPayResponseDTO;
        }

        public void setFinPayResponseDTO(PayResponse finPayResponseDTO) {
            this.finPayResponseDTO = finPayResponseDTO;
        }

        /**
         * Per-transaction record; every field is optional to Gson, so callers should expect nulls
         * for missing Strings and 0.0 for missing numbers.
         */
        public static class PayResponse {
            /**
             * Declared as a List interface; Gson builds an ArrayList for it from a JSON array of
             * strings, and leaves it null when the key is absent.
             */
            @SerializedName("miniStatementRecords")
            List<String> miniStatementRecords;

            public List<String> getMiniStatementRecords() {
                return miniStatementRecords;
            }

            public void setMiniStatementRecords(List<String> miniStatementRecords) {
                this.miniStatementRecords = miniStatementRecords;
            }

            public String getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(String transactionType) {
                this.transactionType = transactionType;
            }

            @SerializedName("transactionType")
            String transactionType;

            public String getDiscription() {
                return discription;
            }

            public void setDiscription(String discription) {
                this.discription = discription;
            }

            /**
             * The field and its JSON key are spelled "discription"; Gson matches that exact key,
             * so a reply sending a differently spelled key leaves this null.
             */
            @SerializedName("discription")
            String discription;

            public double getRequestId() {
                return requestId;
            }

            public void setRequestId(double requestId) {
                this.requestId = requestId;
            }

            /**
             * Stored as a double, so whole numbers above 2^53 lose precision, for example
             * 9007199254740993 reads back as 9007199254740992.
             */
            @SerializedName("requestId")
            double requestId;

            public String getServiceProviderId() {
                return serviceProviderId;
            }

            public void setServiceProviderId(String serviceProviderId) {
                this.serviceProviderId = serviceProviderId;
            }

            @SerializedName("serviceProviderId")
            String serviceProviderId;
            @SerializedName("aadharNumber")
            String aadharNumber;
            @SerializedName("status")
            String status;
            @SerializedName("customerMobileNumber")
            String customerMobileNumber;
            @SerializedName("customerName")
            String customerName;
            @SerializedName("clientRefNumber")
            String clientRefNumber;
            @SerializedName("responseDate")
            String responseDate;
            @SerializedName("agentshopname")
            String agentshopname;
            /**
             * Filled only from the key "agnetmobileNumber" exactly as spelled here.
             */
            @SerializedName("agnetmobileNumber")
            String agnetmobileNumber;
            /**
             * A double, so a decimal such as 0.1 is held only approximately; callers that show or
             * sum amounts need to round.
             */
            @SerializedName("amount")
            double amount;

            public String getAadharNumber() {
                return aadharNumber;
            }

            public void setAadharNumber(String aadharNumber) {
                this.aadharNumber = aadharNumber;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCustomerMobileNumber() {
                return customerMobileNumber;
            }

            public void setCustomerMobileNumber(String customerMobileNumber) {
                this.customerMobileNumber = customerMobileNumber;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getClientRefNumber() {
                return clientRefNumber;
            }

            public void setClientRefNumber(String clientRefNumber) {
                this.clientRefNumber = clientRefNumber;
            }

            public String getResponseDate() {
                return responseDate;
            }

            public void setResponseDate(String responseDate) {
                this.responseDate = responseDate;
            }

            public String getAgentshopname() {
                return agentshopname;
            }

            public void setAgentshopname(String agentshopname) {
                this.agentshopname = agentshopname;
            }

            public String getAgnetmobileNumber() {
                return agnetmobileNumber;
            }

            public void setAgnetmobileNumber(String agnetmobileNumber) {
                this.agnetmobileNumber = agnetmobileNumber;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
