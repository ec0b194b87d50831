/*
 * A reference id together with the agent's login and location.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Reference-id lookup.
 */
public class ReferenceModel {
    private String referenceId;
    /**
     * The coordinates are primitive doubles here, so an unset location reads as 0.0 rather than
     * the null that the Double fields of other requests give.
     */
    private double bcLatitude;
    private double bcLongitude;
    private String bcLoginId;

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setBcLatitude(double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLongitude(double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }
}
