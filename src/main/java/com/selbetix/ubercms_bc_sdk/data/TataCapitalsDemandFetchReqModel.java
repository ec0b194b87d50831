/*
 * Request body built with setters only; when a reflective mapper such as Gson writes it, the field
 * names are the JSON keys, so renaming a field changes the request.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Tata Capital demand fetch by loan number (customer) or batch (agent).
 */
public class TataCapitalsDemandFetchReqModel {
    /**
     * An int rather than a boolean, and 0 when never set.
     */
    private int isCustomer;
    private String loanAccountNumber;
    private String batchId;
    private String mCollectId;
    private String mobileNumber;
    private String emailId;

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setmCollectId(String mCollectId) {
        this.mCollectId = mCollectId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
