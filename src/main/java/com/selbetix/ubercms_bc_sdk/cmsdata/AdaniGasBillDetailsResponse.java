/*
 * A read-only reply model: each of its thirteen fields has a getter and none has a setter, so its
 * values can only come from deserialization into these exact field names, underscores included.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Adani Gas bill fetched for a customer id (AdaniDenominationsScreen), shown by AdaniDetailsScreen.
 */
public class AdaniGasBillDetailsResponse {
    private String customerId;
    private String name;
    private String email_ID;
    private String bill_No;
    private String bill_Date;
    private String due_Date;
    /**
     * The amount and current_Outstanding_Amount are Strings, so any arithmetic on them needs
     * parsing by the caller, which must also handle a null or non-numeric text.
     */
    private String amount;
    private String current_Outstanding_Amount;
    private String partner_Type;
    private String msg_Flag;
    private String message;
    private String time_diff;
    private String fpPkId;

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getEmail_ID() {
        return email_ID;
    }

    public String getBill_No() {
        return bill_No;
    }

    public String getBill_Date() {
        return bill_Date;
    }

    public String getDue_Date() {
        return due_Date;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrent_Outstanding_Amount() {
        return current_Outstanding_Amount;
    }

    public String getPartner_Type() {
        return partner_Type;
    }

    public String getMsg_Flag() {
        return msg_Flag;
    }

    public String getMessage() {
        return message;
    }

    public String getTime_diff() {
        return time_diff;
    }

    public String getFpPkId() {
        return fpPkId;
    }
}
