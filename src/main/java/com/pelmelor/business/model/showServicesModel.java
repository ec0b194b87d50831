package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the agent's service lists. The AEPS call answers its provider in
 * resServiceObj; the service call (e.g. MATM) answers a list in responseObject.
 */
public class showServicesModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("resServiceObj")
    ResServiceObj resServiceObj;
    @SerializedName("responseObject")
    List<servicePack> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public ResServiceObj getResServiceObj() {
        return resServiceObj;
    }

    public List<servicePack> getResponseObject() {
        return responseObject;
    }

    /**
     * serviceProvider is FPAY, RBL, PAYTM or NSDL.
     */
    public static class ResServiceObj {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("serviceProvider")
        String serviceProvider;

        public int getResponseCode() {
            return responseCode;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }
    }

    /**
     * One service tile. status containing "E" marks it enabled; tiles are shown in
     * ascending priority.
     */
    public static class servicePack {
        @SerializedName("serviceProviderPK")
        serviceProviderPKObj serviceProviderPK;
        @SerializedName("status")
        String status;
        @SerializedName("serviceProvider")
        String serviceProvider;
        @SerializedName("priority")
        int priority;

        public serviceProviderPKObj getServiceProviderPK() {
            return serviceProviderPK;
        }

        public void setServiceProviderPK(serviceProviderPKObj serviceProviderPK) {
            this.serviceProviderPK = serviceProviderPK;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * Key of a service: its provider, and the service (e.g. "adeposit") where one provider
     * offers several.
     */
    public static class serviceProviderPKObj {
        @SerializedName("serviceProvider")
        String serviceProvider;
        @SerializedName("service")
        String service;

        public String getServiceProvider() {
            return serviceProvider;
        }

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }
}
