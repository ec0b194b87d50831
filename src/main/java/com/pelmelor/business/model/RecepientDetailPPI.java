/*
 * Models a recipient lookup response: responseCode and responseDescription plus a single
 * ResponseObject describing one recipient. That object covers bank details, per-channel counts and
 * monthly amounts, verification data and several status flags. No mapping annotations are present,
 * so a reflection-based JSON mapper keys each field by its exact Java name, and renaming any field
 * changes the expected key. Every member is a private field reached through a plain getter and
 * setter with no checks.
 */
package com.pelmelor.business.model;

public class RecepientDetailPPI {
    /**
     * responseCode is a primitive int, so when it is absent it reads as 0.
     */
    private int responseCode;
    private String responseDescription;
    /**
     * This response holds one object rather than a list, and it stays null if the response carries
     * none, so callers must null-check it before reading recipient fields.
     */
    private ResponseObject responseObject;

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

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public static class ResponseObject {
        /**
         * IDs are held as doubles, so string conversion shows a decimal point: String.valueOf of
         * 12345 gives "12345.0", while casting to long first gives "12345". Doubles hold whole
         * numbers exactly only up to 2^53, so larger IDs lose precision.
         */
        private double recipientID;
        private double customerID;
        private String name;
        private String mobileNumber;
        private String status;
        private String bank;
        private String bankAccountNumber;
        private String bankCode;
        /**
         * isVerified and the other is-prefixed flags are Strings, not booleans, so they are
         * compared as text and may be null. Only updateRecipient is a real boolean.
         */
        private String isVerified;
        /**
         * Counts and monthly amounts are doubles, and a missing one reads as 0.0, so an absent
         * figure and a true zero look the same.
         */
        private double totalCount;
        private double ekoCount;
        private double ekoMonthlyAmount;
        private double ekoMonthlyCount;
        private double iciciCount;
        private double iciciMonthlyAmount;
        private double iciciMonthlyCount;
        private String isActiveOxyMoney;
        private String paypointdmtRecipientId;
        private String isPresentPayPoint;
        /**
         * As a primitive boolean, updateRecipient defaults to false and gets the isUpdateRecipient
         * getter. The String flags instead get getters such as getIsVerified.
         */
        private boolean updateRecipient;
        /**
         * verificationID has the same double precision limit as the other IDs, and
         * verificationAmount the same zero-when-absent default as the counts.
         */
        private double verificationID;
        private double verificationAmount;
        private String gender;
        private double indoNepalbranchId;
        private String indonepalRecipientType;
        private String isActiveYesBank;
        /**
         * createdDate is raw text, and no date parsing or format check is done here.
         */
        private String createdDate;
        /**
         * ifsc is separate from bankCode, and nothing here derives one from the other.
         */
        private String ifsc;

        public double getRecipientID() {
            return recipientID;
        }

        /**
         * Setters overwrite without checks, so a caller can store a fractional or negative ID and
         * nothing here rejects it.
         */
        public void setRecipientID(double recipientID) {
            this.recipientID = recipientID;
        }

        public double getCustomerID() {
            return customerID;
        }

        public void setCustomerID(double customerID) {
            this.customerID = customerID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        /**
         * The getter keeps the is prefix inside its name, so a bean-style tool sees a property
         * called isVerified.
         */
        public String getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public double getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(double totalCount) {
            this.totalCount = totalCount;
        }

        public double getEkoCount() {
            return ekoCount;
        }

        public void setEkoCount(double ekoCount) {
            this.ekoCount = ekoCount;
        }

        public double getEkoMonthlyAmount() {
            return ekoMonthlyAmount;
        }

        public void setEkoMonthlyAmount(double ekoMonthlyAmount) {
            this.ekoMonthlyAmount = ekoMonthlyAmount;
        }

        public double getEkoMonthlyCount() {
            return ekoMonthlyCount;
        }

        public void setEkoMonthlyCount(double ekoMonthlyCount) {
            this.ekoMonthlyCount = ekoMonthlyCount;
        }

        public double getIciciCount() {
            return iciciCount;
        }

        public void setIciciCount(double iciciCount) {
            this.iciciCount = iciciCount;
        }

        public double getIciciMonthlyAmount() {
            return iciciMonthlyAmount;
        }

        public void setIciciMonthlyAmount(double iciciMonthlyAmount) {
            this.iciciMonthlyAmount = iciciMonthlyAmount;
        }

        public double getIciciMonthlyCount() {
            return iciciMonthlyCount;
        }

        public void setIciciMonthlyCount(double iciciMonthlyCount) {
            this.iciciMonthlyCount = iciciMonthlyCount;
        }

        public String getIsActiveOxyMoney() {
            return isActiveOxyMoney;
        }

        public void setIsActiveOxyMoney(String isActiveOxyMoney) {
            this.isActiveOxyMoney = isActiveOxyMoney;
        }

        public String getPaypointdmtRecipientId() {
            return paypointdmtRecipientId;
        }

        public void setPaypointdmtRecipientId(String paypointdmtRecipientId) {
            this.paypointdmtRecipientId = paypointdmtRecipientId;
        }

        public String getIsPresentPayPoint() {
            return isPresentPayPoint;
        }

        public void setIsPresentPayPoint(String isPresentPayPoint) {
            this.isPresentPayPoint = isPresentPayPoint;
        }

        public boolean isUpdateRecipient() {
            return updateRecipient;
        }

        public void setUpdateRecipient(boolean updateRecipient) {
            this.updateRecipient = updateRecipient;
        }

        public double getVerificationID() {
            return verificationID;
        }

        public void setVerificationID(double verificationID) {
            this.verificationID = verificationID;
        }

        public double getVerificationAmount() {
            return verificationAmount;
        }

        public void setVerificationAmount(double verificationAmount) {
            this.verificationAmount = verificationAmount;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public double getIndoNepalbranchId() {
            return indoNepalbranchId;
        }

        /**
         * The branch id is another double, so the same decimal-point display applies when it is
         * turned into text.
         */
        public void setIndoNepalbranchId(double indoNepalbranchId) {
            this.indoNepalbranchId = indoNepalbranchId;
        }

        public String getIndonepalRecipientType() {
            return indonepalRecipientType;
        }

        public void setIndonepalRecipientType(String indonepalRecipientType) {
            this.indonepalRecipientType = indonepalRecipientType;
        }

        public String getIsActiveYesBank() {
            return isActiveYesBank;
        }

        public void setIsActiveYesBank(String isActiveYesBank) {
            this.isActiveYesBank = isActiveYesBank;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }
    }
}
