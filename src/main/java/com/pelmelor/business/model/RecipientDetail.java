/*
 * Maps one shared reply envelope onto a single wide object. The outer level holds the call's code
 * and description, and ReciResObj holds every field any of those calls reads: AEPS onboarding
 * state, device lists, BBPS categories, bill receipts, DMT recipient bank details and merchant
 * ids. The nested types AepsIpayDTO, agentDeviceListsObj, Obj1 and ObjBbpsInfo hang off
 * ReciResObj. Keys a reply leaves out stay null, 0 or 0.0, so a caller reads only the fields of
 * its own call.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The standard response envelope used by many calls (responseCode, responseDescription,
 * responseObject). ReciResObj gathers the fields those calls read from responseObject; each
 * call fills only its own.
 */
public class RecipientDetail {
    /**
     * Outer code of the envelope; ReciResObj has its own responseCode, so a reply can be checked
     * at both levels.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null when the reply sends no responseObject, and every field below is reached through it.
     */
    @SerializedName("responseObject")
    ReciResObj responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ReciResObj getResponseObject() {
        return responseObject;
    }

    /**
     * One object serves all calls, so a field not named in a given reply keeps Java's default, and
     * a null or 0 may mean the key was not sent as well as sent empty.
     */
    public static class ReciResObj {
        /**
         * Inner code, separate from the envelope's; an absent key reads as 0.
         */
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("status")
        String status;
        @SerializedName("senderMobileNumber")
        String senderMobileNumber;
        /**
         * Text as sent; nothing here checks that it is a valid URL.
         */
        @SerializedName("redirectURL")
        String redirectURL;
        @SerializedName("aepsIpayDTO")
        AepsIpayDTO aepsIpayDTO;
        /**
         * Null when absent rather than an empty list, so iterate only after a null check.
         */
        @SerializedName("agentDeviceLists")
        List<agentDeviceListsObj> agentDeviceLists;
        /**
         * Plain strings, one per BBPS category in the order the reply lists them.
         */
        @SerializedName("bbpscategorieslist")
        List<String> bbpscategorieslist;
        /**
         * Filled only by the bill-payment reply; other calls leave it null.
         */
        @SerializedName("bbpsInfoDTO")
        ObjBbpsInfo bbpsInfoDTO;
        /**
         * Filled only by replies that carry a DMT recipient; others leave it null.
         */
        @SerializedName("obj1")
        Obj1 obj1;
        @SerializedName("merchantUserId")
        String merchantUserId;
        @SerializedName("merchantPassword")
        String merchantPassword;
        @SerializedName("superMerchantId")
        String superMerchantId;
        /**
         * transactionId and trnsactionId are two distinct keys, each filled only when the reply
         * uses that spelling; reading the other one gives null.
         */
        @SerializedName("transactionId")
        String transactionId;
        @SerializedName("trnsactionId")
        String trnsactionId;
        /**
         * Kept as the sent text, not a number, so any formatting or parsing is left to the caller.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("serviceProviderId")
        String serviceProviderId;
        @SerializedName("userMobileNumber")
        String userMobileNumber;
        @SerializedName("userName")
        String userName;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getStatus() {
            return status;
        }

        public String getSenderMobileNumber() {
            return senderMobileNumber;
        }

        public String getRedirectURL() {
            return redirectURL;
        }

        public AepsIpayDTO getAepsIpayDTO() {
            return aepsIpayDTO;
        }

        public List<agentDeviceListsObj> getAgentDeviceLists() {
            return agentDeviceLists;
        }

        public List<String> getBbpscategorieslist() {
            return bbpscategorieslist;
        }

        public ObjBbpsInfo getBbpsInfoDTO() {
            return bbpsInfoDTO;
        }

        public Obj1 getObj1() {
            return obj1;
        }

        public String getMerchantUserId() {
            return merchantUserId;
        }

        public String getMerchantPassword() {
            return merchantPassword;
        }

        public String getSuperMerchantId() {
            return superMerchantId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTrnsactionId() {
            return trnsactionId;
        }

        public String getAmount() {
            return amount;
        }

        public String getServiceProviderId() {
            return serviceProviderId;
        }

        public String getUserMobileNumber() {
            return userMobileNumber;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * AEPS onboarding state of the agent; status is B, O, D, S, R or M.
     */
    public static class AepsIpayDTO {
        /**
         * Null when the reply has no aepsIpayDTO, so a missing object is distinct from any status
         * value.
         */
        @SerializedName("status")
        String status;

        public String getStatus() {
            return status;
        }
    }

    /**
     * A device registered to the agent; status "E" marks an active one.
     */
    public static class agentDeviceListsObj {
        @SerializedName("deviceId")
        String deviceId;
        @SerializedName("imei")
        String imei;
        @SerializedName("name")
        String name;
        @SerializedName("status")
        String status;
        /**
         * insertTime is kept as text; no date parsing happens here.
         */
        @SerializedName("insertTime")
        String insertTime;

        public String getDeviceId() {
            return deviceId;
        }

        public String getImei() {
            return imei;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getInsertTime() {
            return insertTime;
        }
    }

    /**
     * Bank details of a DMT recipient.
     */
    public static class Obj1 {
        @SerializedName("bankName")
        String bankName;
        @SerializedName("ifsc")
        String ifsc;
        @SerializedName("bankAccountNumber")
        String bankAccountNumber;
        @SerializedName("recipientName")
        String recipientName;

        public String getBankName() {
            return bankName;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getRecipientName() {
            return recipientName;
        }
    }

    /**
     * Receipt of a BBPS bill payment. requestDate is Unix time; amounts are in rupees.
     */
    public static class ObjBbpsInfo {
        @SerializedName("requestID")
        long requestID;
        @SerializedName("debitTransactionID")
        String debitTransactionID;
        @SerializedName("customerMobileNumber")
        String customerMobileNumber;
        /**
         * java.util.Date takes milliseconds, so a value in seconds must be multiplied by 1000
         * before it is passed to Date.
         */
        @SerializedName("requestDate")
        long requestDate;
        @SerializedName("amount")
        double amount;
        /**
         * Read from its own key, separately from amount; an absent key reads as 0.0, the same as a
         * sent zero.
         */
        @SerializedName("convAmount")
        double convAmount;
        @SerializedName("status")
        String status;
        @SerializedName("billerId")
        String billerId;
        @SerializedName("billNumber")
        String billNumber;
        @SerializedName("billPeriod")
        String billPeriod;

        public long getRequestID() {
            return requestID;
        }

        public String getDebitTransactionID() {
            return debitTransactionID;
        }

        public String getCustomerMobileNumber() {
            return customerMobileNumber;
        }

        public long getRequestDate() {
            return requestDate;
        }

        public double getAmount() {
            return amount;
        }

        public double getConvAmount() {
            return convAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getBillerId() {
            return billerId;
        }

        public String getBillNumber() {
            return billNumber;
        }

        public String getBillPeriod() {
            return billPeriod;
        }
    }
}
