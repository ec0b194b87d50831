/*
 * Describes one record that Gson reads from a collections or demand-sheet response: wallet and
 * debit or refund transaction data, fees and commission, agent details and loan client fields,
 * each bound to its JSON key by @SerializedName. The getters and setters pass single fields
 * through with no validation, parsing or derived values. Amounts and transaction IDs are longs,
 * fee and commission parts are ints, and every date and demand value is kept as unparsed text.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class SatyaCollectionsInfo {

    @SerializedName("walletID")
    String walletID;

    /**
     * amount and totalAmount are separate values taken from the JSON; nothing here checks that
     * totalAmount matches amount plus charges or tax, so any relation between them depends on the
     * sender.
     */
    @SerializedName("amount")
    long amount;

    @SerializedName("totalAmount")
    long totalAmount;

    /**
     * Transaction IDs are longs, so values past the int limit of 2147483647, such as 3000000000,
     * still parse; an absent ID reads as 0.
     */
    @SerializedName("debitTransactionID")
    long debitTransactionID;

    @SerializedName("refundTransactionID")
    long refundTransactionID;

    @SerializedName("status")
    String status;

    @SerializedName("debitStatus")
    String debitStatus;

    /**
     * Dates are plain Strings stored as received; comparing or sorting them needs parsing
     * elsewhere, since string order matches date order only for fixed-width, year-first formats.
     */
    @SerializedName("debitDate")
    String debitDate;

    @SerializedName("refundDate")
    String refundDate;

    @SerializedName("requestDate")
    String requestDate;

    /**
     * Unlike the primitive IDs, requestId is a boxed Long: when the key is absent it stays null,
     * and assigning getRequestId() to a long then throws NullPointerException during unboxing.
     */
    @SerializedName("requestId")
    Long requestId;

    @SerializedName("responseDate")
    String responseDate;

    /**
     * agentID is an int, unlike the long transaction IDs, so an agent number above 2147483647
     * fails Gson's parse of the whole record.
     */
    @SerializedName("agentID")
    int agentID;

    @SerializedName("agentIPAddress")
    String agentIPAddress;

    /**
     * Commission, its tax, tds, charges and tax are whole ints that default to 0 when absent; a
     * fractional value like 1.5 is rejected by Gson rather than truncated.
     */
    @SerializedName("commission")
    int commission;

    @SerializedName("commissionTax")
    int commissionTax;

    @SerializedName("tds")
    int tds;

    @SerializedName("charges")
    int charges;

    @SerializedName("tax")
    int tax;

    /**
     * info1 and info2 are free-text slots passed through unchanged; this class gives them no
     * meaning.
     */
    @SerializedName("info1")
    String info1;

    @SerializedName("info2")
    String info2;

    @SerializedName("referenceNumber")
    String referenceNumber;

    @SerializedName("partner")
    String partner;

    @SerializedName("transactionMode")
    String transactionMode;

    /**
     * walkIn is a String, not a boolean, so whatever text the response sends here is kept
     * verbatim.
     */
    @SerializedName("walkIn")
    String walkIn;

    @SerializedName("merchantKey")
    String merchantKey;


    /**
     * The client and loan fields from here on share the record with the wallet and transaction
     * fields, so one class serves both kinds of entries, and any field a given response omits
     * stays null.
     */
    @SerializedName("clientID")
    String clientID;

    @SerializedName("uploadedDate")
    String uploadedDate;

    @SerializedName("clientName")
    String clientName;

    @SerializedName("accountID")
    String accountID;

    @SerializedName("loanseries")
    String loanseries;

    /**
     * actualDemand is text, not a number, so arithmetic on it requires parsing first, which fails
     * on an empty or non-numeric value.
     */
    @SerializedName("actualDemand")
    String actualDemand;

    @SerializedName("demandDate")
    String demandDate;

    @SerializedName("loanProductType")
    String loanProductType;




    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getLoanseries() {
        return loanseries;
    }

    public void setLoanseries(String loanseries) {
        this.loanseries = loanseries;
    }

    public String getActualDemand() {
        return actualDemand;
    }

    public void setActualDemand(String actualDemand) {
        this.actualDemand = actualDemand;
    }

    public String getDemandDate() {
        return demandDate;
    }

    public void setDemandDate(String demandDate) {
        this.demandDate = demandDate;
    }

    public String getLoanProductType() {
        return loanProductType;
    }

    public void setLoanProductType(String loanProductType) {
        this.loanProductType = loanProductType;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public int getAgentID() {
        return agentID;
    }

    public void setAgentID(int agentID) {
        this.agentID = agentID;
    }

    public String getWalletID() {
        return walletID;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCharges() {
        return charges;
    }

    public void setCharges(int charges) {
        this.charges = charges;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getCommissionTax() {
        return commissionTax;
    }

    public void setCommissionTax(int commissionTax) {
        this.commissionTax = commissionTax;
    }

    public int getTds() {
        return tds;
    }

    public void setTds(int tds) {
        this.tds = tds;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getAgentIPAddress() {
        return agentIPAddress;
    }

    public void setAgentIPAddress(String agentIPAddress) {
        this.agentIPAddress = agentIPAddress;
    }

    public String getDebitStatus() {
        return debitStatus;
    }

    public void setDebitStatus(String debitStatus) {
        this.debitStatus = debitStatus;
    }

    public String getDebitDate() {
        return debitDate;
    }

    public void setDebitDate(String debitDate) {
        this.debitDate = debitDate;
    }

    public long getDebitTransactionID() {
        return debitTransactionID;
    }

    public void setDebitTransactionID(long debitTransactionID) {
        this.debitTransactionID = debitTransactionID;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public long getRefundTransactionID() {
        return refundTransactionID;
    }

    public void setRefundTransactionID(long refundTransactionID) {
        this.refundTransactionID = refundTransactionID;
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

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public String getWalkIn() {
        return walkIn;
    }

    public void setWalkIn(String walkIn) {
        this.walkIn = walkIn;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }
}
