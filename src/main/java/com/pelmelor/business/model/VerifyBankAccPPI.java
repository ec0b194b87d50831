/*
 * Models a verification response that carries recipient records and the transaction behind each
 * one, as plain getter and setter objects with no parsing logic. VerifyBankAccPPI holds a status
 * code, a description, and either one ResponseObject or a list of them. Each ResponseObject
 * describes a recipient's account, its counters and flags, and links to a TransactionInfo with the
 * money breakdown. The fields have no @SerializedName annotations, so any name-based JSON mapping
 * needs keys spelled exactly like the fields. Nothing here validates, converts or cross-checks
 * values; each setter stores what it is given.
 */
package com.pelmelor.business.model;

import java.util.List;

public class VerifyBankAccPPI {
    /**
     * A plain int that defaults to 0 until it is set, so 0 cannot tell "not set" apart from a real
     * code of 0.
     */
    private int responseCode;
    private String responseDescription;
    /**
     * The single-record form. It sits beside the list below, and this class does not keep the two
     * in step: setting one leaves the other as it was.
     */
    private ResponseObject responseObject;
    /**
     * The multi-record form. It is null until set, so callers must tell a null list apart from an
     * empty one.
     */
    private List<ResponseObject> responseObjects;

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

    /**
     * This returns the stored list reference itself, not a copy, so changes made through it also
     * change this object.
     */
    public List<ResponseObject> getResponseObjects() {
        return responseObjects;
    }

    public void setResponseObjects(List<ResponseObject> responseObjects) {
        this.responseObjects = responseObjects;
    }

    /**
     * Static nested class, so it can be created without an enclosing VerifyBankAccPPI, unlike
     * TransactionInfo below.
     */
    public static class ResponseObject {
        /**
         * Identifiers are held as double. A double stores whole numbers exactly only up to 2^53
         * (9,007,199,254,740,992). Beyond that, neighbouring ids such as 2^53 and 2^53 + 1 end up
         * as the same value.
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
         * This is a String rather than a boolean, so any flag check means comparing text. No
         * accepted values are fixed here.
         */
        private String isVerified;
        private String ifsc;
        /**
         * Counters and monthly totals are doubles. The prefixed groups below each come as a count,
         * a monthly amount and a monthly count.
         */
        private double totalCount;
        private double ekoCount;
        private double ekoMonthlyAmount;
        private double ekoMonthlyCount;
        private double iciciCount;
        private double iciciMonthlyAmount;
        private double iciciMonthlyCount;
        /**
         * Like isVerified, the isActive... fields are Strings, while updateRecipient just below is
         * a real boolean.
         */
        private String isActiveOxyMoney;
        /**
         * A primitive boolean defaults to false, so an absent value reads the same as an explicit
         * false.
         */
        private boolean updateRecipient;
        private double verificationID;
        private double verificationAmount;
        /**
         * Its type is the inner, package-private TransactionInfo. Code outside
         * com.pelmelor.business.model can receive the value but cannot name its type or call its
         * getters.
         */
        private TransactionInfo transactionInfo;
        private String gender;
        private double indoNepalbranchId;
        private String indonepalRecipientType;
        private String isActiveYesBank;
        /**
         * The date is stored as a double. This class gives no unit or epoch, so any conversion
         * belongs to the caller.
         */
        private double createdDate;
        /**
         * It is spelled with a lowercase "n", unlike impsName in VerifyBankAcc. A name-based
         * mapper would need the key spelled "impsname" to fill it.
         */
        private String impsname;

        public String getImpsname() {
            return impsname;
        }

        public void setImpsname(String impsname) {
            this.impsname = impsname;
        }

        public double getRecipientID() {
            return recipientID;
        }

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

        /**
         * The boolean getter uses the "is" prefix, which JavaBeans-style introspection accepts for
         * the property updateRecipient.
         */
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

        /**
         * The return type is package-private even though the method is public, so outside the
         * package the result can only be held as Object or passed along.
         */
        public TransactionInfo getTransactionInfo() {
            return transactionInfo;
        }

        public void setTransactionInfo(TransactionInfo transactionInfo) {
            this.transactionInfo = transactionInfo;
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

        public double getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(double createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * The ifsc field is declared among the middle fields, but its accessors come last. Field
         * order has no effect on how these getters behave.
         */
        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }
    }

    /**
     * Non-static and package-private. Creating one with new needs an enclosing VerifyBankAccPPI
     * instance, and its members are accessible only from within com.pelmelor.business.model even
     * though getTransactionInfo() is public.
     */
    class TransactionInfo {
        /**
         * The transaction id is a double, while orderID and walletID below are Strings. Ids of the
         * same record therefore use mixed types.
         */
        private double transactionID;
        private String orderID;
        /**
         * Three separate amounts are stored: amount, originalAmount and remainingAmount. No shown
         * code derives one from another, so each must be set on its own.
         */
        private double amount;
        private String type;
        private String status;
        private String merchantKey;
        private double originalAmount;
        private double remainingAmount;
        /**
         * Several money fields come paired with an ...ID double (charges/chargesID, tax/taxID,
         * commission/commissionID). The pairs are independent fields with nothing linking their
         * values.
         */
        private double charges;
        private double chargesID;
        private double tax;
        private double taxID;
        private double commission;
        private double commissionID;
        private double commissionTax;
        /**
         * This is a plain double like its neighbours. No rounding or currency precision is applied
         * anywhere in this class.
         */
        private double tds;
        private String mode;
        private double agentID;
        private String walletID;
        /**
         * The date is a double with no unit defined here, the same as createdDate in
         * ResponseObject.
         */
        private double transactionDate;

        /**
         * There are four free-form String slots. No shown code gives them meaning, so their
         * content depends entirely on whoever fills them.
         */
        private String info1;
        private String info2;
        private String info3;
        private String info4;
        private double balance;
        /**
         * reversalID and originalTransactionID are doubles and default to 0 when unset. A caller
         * cannot tell "no reversal" apart from an id of 0.
         */
        private double reversalID;
        private double originalTransactionID;
        private String refundType;
        /**
         * The parent group holds an id followed by commission, tds and tax amounts. The sd group
         * below repeats the same four-field pattern.
         */
        private double parentID;
        private double parentCommission;
        private double parentTds;
        private double parentTax;

        /**
         * The same id, commission, tds and tax layout as the parent group. The two groups share no
         * fields, so each must be set on its own.
         */
        private double sdID;
        private double sdCommission;
        private double sdTds;
        private double sdTax;
        /**
         * refundRatio is stored alongside refundAmount, but nothing here computes either from the
         * amounts above.
         */
        private double refundAmount;
        private double refundRatio;

        /**
         * The merchant fields hold a charges pair and a commission triple (amount, tax, tds), plus
         * merchantDiscount further down.
         */
        private double merchantChargesCommissionID;
        private double merchantCharges;
        private double merchantChargesTax;

        private double merchantCommission;
        private double merchantCommissionTax;
        private double merchantCommissionTds;
        /**
         * discount and merchantDiscount are kept apart, with no rule tying them together in this
         * class.
         */
        private double discount;
        private double merchantDiscount;
        private String transactionDescription;
        /**
         * The last field is a String, like transactionDescription. Both are null until set.
         */
        private String ipaddress;

        /**
         * The id comes back as a double. Callers that need an integer id must convert it and keep
         * the 2^53 exactness limit in mind.
         */
        public double getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(double transactionID) {
            this.transactionID = transactionID;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(double originalAmount) {
            this.originalAmount = originalAmount;
        }

        public double getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(double remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        public double getCharges() {
            return charges;
        }

        public void setCharges(double charges) {
            this.charges = charges;
        }

        public double getTax() {
            return tax;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public double getCommissionTax() {
            return commissionTax;
        }

        public void setCommissionTax(double commissionTax) {
            this.commissionTax = commissionTax;
        }

        public double getTds() {
            return tds;
        }

        public void setTds(double tds) {
            this.tds = tds;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public double getChargesID() {
            return chargesID;
        }

        public void setChargesID(double chargesID) {
            this.chargesID = chargesID;
        }

        public double getCommissionID() {
            return commissionID;
        }

        public void setCommissionID(double commissionID) {
            this.commissionID = commissionID;
        }

        public double getTaxID() {
            return taxID;
        }

        public void setTaxID(double taxID) {
            this.taxID = taxID;
        }

        public double getAgentID() {
            return agentID;
        }

        public void setAgentID(double agentID) {
            this.agentID = agentID;
        }

        public String getWalletID() {
            return walletID;
        }

        public void setWalletID(String walletID) {
            this.walletID = walletID;
        }

        public double getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(double transactionDate) {
            this.transactionDate = transactionDate;
        }

        public double getReversalID() {
            return reversalID;
        }

        public void setReversalID(double reversalID) {
            this.reversalID = reversalID;
        }

        public double getOriginalTransactionID() {
            return originalTransactionID;
        }

        public void setOriginalTransactionID(double originalTransactionID) {
            this.originalTransactionID = originalTransactionID;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }


        public String getInfo1() {
            return info1;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public String getInfo2() {
            return info2;
        }

        public void setInfo2(String info2) {
            this.info2 = info2;
        }

        public String getInfo3() {
            return info3;
        }

        public void setInfo3(String info3) {
            this.info3 = info3;
        }

        public String getInfo4() {
            return info4;
        }

        public void setInfo4(String info4) {
            this.info4 = info4;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public double getParentID() {
            return parentID;
        }

        public void setParentID(double parentID) {
            this.parentID = parentID;
        }

        public double getParentCommission() {
            return parentCommission;
        }

        public void setParentCommission(double parentCommission) {
            this.parentCommission = parentCommission;
        }

        public double getParentTds() {
            return parentTds;
        }

        public void setParentTds(double parentTds) {
            this.parentTds = parentTds;
        }

        public double getParentTax() {
            return parentTax;
        }

        public void setParentTax(double parentTax) {
            this.parentTax = parentTax;
        }

        public double getSdID() {
            return sdID;
        }

        public void setSdID(double sdID) {
            this.sdID = sdID;
        }

        public double getSdCommission() {
            return sdCommission;
        }

        public void setSdCommission(double sdCommission) {
            this.sdCommission = sdCommission;
        }

        public double getSdTds() {
            return sdTds;
        }

        public void setSdTds(double sdTds) {
            this.sdTds = sdTds;
        }

        public double getSdTax() {
            return sdTax;
        }

        public void setSdTax(double sdTax) {
            this.sdTax = sdTax;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public double getRefundRatio() {
            return refundRatio;
        }

        public void setRefundRatio(double refundRatio) {
            this.refundRatio = refundRatio;
        }

        public double getMerchantChargesCommissionID() {
            return merchantChargesCommissionID;
        }

        public void setMerchantChargesCommissionID(double merchantChargesCommissionID) {
            this.merchantChargesCommissionID = merchantChargesCommissionID;
        }

        public double getMerchantCharges() {
            return merchantCharges;
        }

        public void setMerchantCharges(double merchantCharges) {
            this.merchantCharges = merchantCharges;
        }

        public double getMerchantChargesTax() {
            return merchantChargesTax;
        }

        public void setMerchantChargesTax(double merchantChargesTax) {
            this.merchantChargesTax = merchantChargesTax;
        }

        public double getMerchantCommission() {
            return merchantCommission;
        }

        public void setMerchantCommission(double merchantCommission) {
            this.merchantCommission = merchantCommission;
        }

        public double getMerchantCommissionTax() {
            return merchantCommissionTax;
        }

        public void setMerchantCommissionTax(double merchantCommissionTax) {
            this.merchantCommissionTax = merchantCommissionTax;
        }

        public double getMerchantCommissionTds() {
            return merchantCommissionTds;
        }

        public void setMerchantCommissionTds(double merchantCommissionTds) {
            this.merchantCommissionTds = merchantCommissionTds;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getMerchantDiscount() {
            return merchantDiscount;
        }

        public void setMerchantDiscount(double merchantDiscount) {
            this.merchantDiscount = merchantDiscount;
        }

        public String getTransactionDescription() {
            return transactionDescription;
        }

        public void setTransactionDescription(String transactionDescription) {
            this.transactionDescription = transactionDescription;
        }

        /**
         * This is the last accessor. Like every getter in TransactionInfo it is public, but it can
         * be reached only from inside the package, because the class itself is package-private.
         */
        public String getIpaddress() {
            return ipaddress;
        }

        public void setIpaddress(String ipaddress) {
            this.ipaddress = ipaddress;
        }
    }
}
