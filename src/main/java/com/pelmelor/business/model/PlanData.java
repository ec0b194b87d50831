/*
 * Describes one plan entry read from JSON, mapping capitalized keys such as Amount and PlanName
 * onto fields with the same spelling, plus a lowercase ishead flag.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class PlanData {

    /**
     * Field names start with a capital to mirror the JSON. The annotation fixes each key, so
     * getter names such as getAmount have no effect on the mapping.
     */
    @SerializedName("Amount")
    private double Amount;
    @SerializedName("Description")
    private String Description;
    @SerializedName("LocationName")
    private String LocationName;
    @SerializedName("PlanName")
    private String PlanName;
    /**
     * Numeric fields are primitives, so a missing key leaves Amount, Talktime, ServiceId or
     * ServiceProviderId at zero rather than null. A plan with amount 0 and a plan with no amount
     * therefore look the same.
     */
    @SerializedName("ServiceId")
    private int ServiceId;
    @SerializedName("ServiceProviderId")
    private int ServiceProviderId;
    @SerializedName("ServiceProviderName")
    private String ServiceProviderName;
    @SerializedName("Talktime")
    private double Talktime;
    @SerializedName("Validity")
    private String Validity;
    /**
     * ishead is the only lowercase key. As a primitive boolean it reads false when absent, and its
     * getter follows the isX pattern as isIshead.
     */
    @SerializedName("ishead")
    private boolean ishead;

    public boolean isIshead() {
        return ishead;
    }

    public void setIshead(boolean ishead) {
        this.ishead = ishead;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String LocationName) {
        this.LocationName = LocationName;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String PlanName) {
        this.PlanName = PlanName;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int ServiceId) {
        this.ServiceId = ServiceId;
    }

    public int getServiceProviderId() {
        return ServiceProviderId;
    }

    public void setServiceProviderId(int ServiceProviderId) {
        this.ServiceProviderId = ServiceProviderId;
    }

    public String getServiceProviderName() {
        return ServiceProviderName;
    }

    public void setServiceProviderName(String ServiceProviderName) {
        this.ServiceProviderName = ServiceProviderName;
    }

    public double getTalktime() {
        return Talktime;
    }

    public void setTalktime(double Talktime) {
        this.Talktime = Talktime;
    }

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String Validity) {
        this.Validity = Validity;
    }

}
