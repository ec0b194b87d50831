/*
 * One loan row of a centre: the loan's id, name, series and total come in, while userAmt and
 * checked are the two values the caller writes back.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One loan of a Samasta centre.
 */
public class SamastaCenterData {
    private String clientId;
    private String name;
    private String loanSeries;
    /**
     * A string, like userAmt, so any arithmetic needs parsing first.
     */
    private String totalAmount;
    private String userAmt;
    private boolean checked;

    public String getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public String getLoanSeries() {
        return loanSeries;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserAmt() {
        return userAmt;
    }

    public void setUserAmt(String userAmt) {
        this.userAmt = userAmt;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
