/*
 * Parses several reply shapes with one class: an outer code and description, a single Objt under
 * responseObject and a list of CacheModel.Obj1 under responseObjects. Objt is wide and collects
 * the fields of cache metadata, DMT and bill transaction details, and the AEPS and eKYC steps.
 * Each reply fills only its own fields, leaving the rest null, 0 or 0.0. ObjcustomerInfo and
 * RecipientInfo hang off Objt. ObjcustomerInfo has setters, so the app can also build it in code,
 * and RecipientInfo reuses RefundPending's recipient fields under other getter names.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper used for several replies: a cache key's data (responseObject carries the cache
 * date, responseObjects the entries), a transaction's details, and the AEPS and eKYC step
 * results. Each fills only the fields it is about.
 */
public class SaveCacheModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    /**
     * Null whenever a reply omits responseObject, so check it before calling its getters.
     */
    @SerializedName("responseObject")
    Objt responseObject;
    /**
     * Elements are CacheModel.Obj1, a type shared with CacheModel; the list is null, not empty,
     * when the key is absent.
     */
    @SerializedName("responseObjects")
    List<CacheModel.Obj1> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public Objt getResponseObject() {
        return responseObject;
    }

    public List<CacheModel.Obj1> getResponseObjects() {
        return responseObjects;
    }

    /**
     * Carries its own responseCode and responseDescription, separate from the outer pair, so a
     * step's result can differ from the call's.
     */
    public static class Objt {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        /**
         * The cache date is kept as the text sent; no parsing or comparison happens here.
         */
        @SerializedName("lastUpdated")
        String lastUpdated;
        @SerializedName("ekostatus")
        String ekostatus;
        /**
         * Gson matches keys exactly, so this reads only a key spelled discription.
         */
        @SerializedName("discription")
        String discription;
        /**
         * An int, so an absent errorCode reads 0 and cannot be told apart from a sent 0.
         */
        @SerializedName("errorCode")
        int errorCode;
        /**
         * wadhValue is kept as the string sent; this class does not build or alter it.
         */
        @SerializedName("wadhValue")
        String wadhValue;
        @SerializedName("customerInfo")
        ObjcustomerInfo customerInfo;
        /**
         * Gson fills RecipientInfo's inherited fields from RefundPending.RecipientInfoObjs, since
         * it reads the fields of superclasses too.
         */
        @SerializedName("recipientInfo")
        RecipientInfo recipientInfo;
        @SerializedName("mode")
        String mode;
        @SerializedName("status")
        String status;
        @SerializedName("serviceProviderID")
        String serviceProviderID;
        /**
         * bankReferenceID and bankRefNum are separate keys with separate fields; a reply fills
         * whichever name it uses.
         */
        @SerializedName("bankReferenceID")
        String bankReferenceID;
        /**
         * bankCode and bankcode, further down, are distinct keys because Gson matches case
         * exactly, and each fills its own field.
         */
        @SerializedName("bankCode")
        String bankCode;
        @SerializedName("bankAccountNumber")
        String bankAccountNumber;
        @SerializedName("extStatus")
        String extStatus;
        /**
         * transactionID, transactionRefId and tId are three separate keys; each reply fills only
         * the one it sends.
         */
        @SerializedName("transactionID")
        String transactionID;
        /**
         * originalAmount and amount are separate doubles, each read from its own key and 0.0 when
         * absent.
         */
        @SerializedName("originalAmount")
        double originalAmount;
        /**
         * info1 to info4 are plain strings taken as sent; this class gives them no meaning.
         */
        @SerializedName("info1")
        String info1;
        @SerializedName("info2")
        String info2;
        @SerializedName("info3")
        String info3;
        @SerializedName("info4")
        String info4;
        @SerializedName("rechargeNumber")
        String rechargeNumber;
        @SerializedName("displayName")
        String displayName;
        /**
         * The bill-payment record names its provider id "serviceProviderId", apart from the
         * "serviceProviderID" of the transfer records.
         */
        @SerializedName("serviceProviderId")
        String serviceProviderId_bill;
        /**
         * requestId and clientRefId are strings here, while PendingFundsModel and ReportsModel use
         * a long requestID.
         */
        @SerializedName("requestId")
        String requestId;
        @SerializedName("clientRefId")
        String clientRefId;
        @SerializedName("tId")
        String tId;
        @SerializedName("aadharNumber")
        String aadharNumber;
        @SerializedName("transactionRefId")
        String transactionRefId;
        @SerializedName("bankRefNum")
        String bankRefNum;
        @SerializedName("customerid")
        String customerid;
        @SerializedName("bankcode")
        String bankcode;
        /**
         * aepsresptxntime is kept as the text sent, with no time parsing here.
         */
        @SerializedName("aepsresptxntime")
        String aepsresptxntime;
        @SerializedName("mobileNumber")
        String mobileNumber;
        /**
         * The biller fields are plain text; a reply without them leaves all three null.
         */
        @SerializedName("billerName")
        String billerName;
        @SerializedName("billerCategory")
        String billerCategory;
        @SerializedName("billerId")
        String billerId;
        @SerializedName("amount")
        double amount;
        /**
         * transactionDate is text, unlike ObjBbpsInfo.requestDate in RecipientDetail, which is a
         * long.
         */
        @SerializedName("transactionDate")
        String transactionDate;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public String getEkostatus() {
            return ekostatus;
        }

        public String getDiscription() {
            return discription;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getWadhValue() {
            return wadhValue;
        }

        public ObjcustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public RecipientInfo getRecipientInfo() {
            return recipientInfo;
        }

        public String getMode() {
            return mode;
        }

        public String getStatus() {
            return status;
        }

        public String getServiceProviderID() {
            return serviceProviderID;
        }

        public String getBankReferenceID() {
            return bankReferenceID;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getExtStatus() {
            return extStatus;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public String getInfo1() {
            return info1;
        }

        public String getInfo2() {
            return info2;
        }

        public String getInfo3() {
            return info3;
        }

        public String getInfo4() {
            return info4;
        }

        public String getRechargeNumber() {
            return rechargeNumber;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getServiceProviderId_bill() {
            return serviceProviderId_bill;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getClientRefId() {
            return clientRefId;
        }

        public String gettId() {
            return tId;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getTransactionRefId() {
            return transactionRefId;
        }

        public String getBankRefNum() {
            return bankRefNum;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getBankcode() {
            return bankcode;
        }

        public String getAepsresptxntime() {
            return aepsresptxntime;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getBillerName() {
            return billerName;
        }

        public String getBillerCategory() {
            return billerCategory;
        }

        public String getBillerId() {
            return billerId;
        }

        public double getAmount() {
            return amount;
        }

        public String getTransactionDate() {
            return transactionDate;
        }
    }

    /**
     * A customer's name and mobile number. The app also fills it in code as a list item (title
     * and code, or a quiz question with its answers).
     */
    public static class ObjcustomerInfo {
        /**
         * Every field has a setter, so an instance can be built in code without a reply; fields
         * not set stay null.
         */
        @SerializedName("name")
        String name;
        @SerializedName("mobileNumber")
        String mobileNumber;
        @SerializedName("ans1")
        String ans1;
        @SerializedName("ans2")
        String ans2;
        @SerializedName("ans3")
        String ans3;
        @SerializedName("ans4")
        String ans4;
        @SerializedName("correctans")
        String correctans;

        public String getName() {
            return name;
        }

        /**
         * Setters return nothing, so each field is set with its own call rather than chained.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getAns1() {
            return ans1;
        }

        public void setAns1(String ans1) {
            this.ans1 = ans1;
        }

        public String getAns2() {
            return ans2;
        }

        public void setAns2(String ans2) {
            this.ans2 = ans2;
        }

        public String getAns3() {
            return ans3;
        }

        public void setAns3(String ans3) {
            this.ans3 = ans3;
        }

        public String getAns4() {
            return ans4;
        }

        public void setAns4(String ans4) {
            this.ans4 = ans4;
        }

        public String getCorrectans() {
            return correctans;
        }

        public void setCorrectans(String correctans) {
            this.correctans = correctans;
        }
    }

    /**
     * The transfer recipient, as in RefundPending, under the accessor names the transaction
     * details use.
     */
    public static class RecipientInfo extends RefundPending.RecipientInfoObjs {
        /**
         * Returns exactly what the inherited getIfsc returns, so both names read the same field.
         */
        public String getIFSC() {
            return getIfsc();
        }

        /**
         * Delegates to the inherited getImpsname; this subclass stores no value of its own.
         */
        public String getIMPSName() {
            return getImpsname();
        }
    }
}
