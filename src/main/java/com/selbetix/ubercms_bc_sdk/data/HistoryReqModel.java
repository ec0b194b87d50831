/*
 * Query for one BC login's collections within a corporate over a date range.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Collection history request.
 */
public class HistoryReqModel {
    /**
     * Both dates are plain strings, so their format is whatever the caller supplies.
     */
    private String fromDate;
    private String toDate;
    /**
     * A boxed Integer, so the corporate id can be left null.
     */
    private Integer bcCorporateId;
    private String bcLoginId;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setBcCorporateId(Integer bcCorporateId) {
        this.bcCorporateId = bcCorporateId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }
}
