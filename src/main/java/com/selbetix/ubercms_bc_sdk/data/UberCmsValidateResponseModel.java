/*
 * Reference-id deposit details filled by reflection, as Gson does in Utils.parseResponse, and
 * reached through ValidateResponse.getData.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * The deposit behind a reference id.
 */
public class UberCmsValidateResponseModel {
    private String referenceId;
    private String fingPayTransactionId;
    private String name;
    private String mobileNumber;
    private double dropAmount;
    /**
     * An int flag that is 0 when the reply omits it; this class gives its values no meaning of its
     * own.
     */
    private int showDenominationsFlag;

    public String getReferenceId() {
        return referenceId;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public double getDropAmount() {
        return dropAmount;
    }

    public int getShowDenominationsFlag() {
        return showDenominationsFlag;
    }
}
