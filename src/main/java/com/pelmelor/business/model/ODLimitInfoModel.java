/*
 * Holds a limit-info reply: a code, a description and one ResponseObject with the limit figures
 * and a status. No field carries a @SerializedName and no serializer is imported, so any JSON
 * mapping relies on the field names exactly as written, including the underscores in used_limit
 * and block_limit.
 */
package com.pelmelor.business.model;

public class ODLimitInfoModel {

    private int responseCode;
    private String responseDescription;
    private ResponseObject responseObject;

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

    public static class ResponseObject {
        /**
         * Every numeric field here is a double, including the id, the count and both date fields.
         * Whole numbers up to 2^53 are kept exactly, but an id of 1234567 reads back as 1234567.0
         * and needs a cast to long to print without the fraction.
         */
        private double agentID;
        /**
         * Nothing in this class derives a remaining limit from limit, used_limit and block_limit;
         * any such value is computed by the caller.
         */
        private double limit;
        private double used_limit;
        private double block_limit;
        private String status;
        private double overdueCount;
        private double overdraftLimitupdatedDate;
        private double usedLimitupdatedDate;

        public double getAgentID() {
            return agentID;
        }

        public void setAgentID(double agentID) {
            this.agentID = agentID;
        }

        public double getLimit() {
            return limit;
        }

        public void setLimit(double limit) {
            this.limit = limit;
        }

        public double getUsed_limit() {
            return used_limit;
        }

        public void setUsed_limit(double used_limit) {
            this.used_limit = used_limit;
        }

        public double getBlock_limit() {
            return block_limit;
        }

        public void setBlock_limit(double block_limit) {
            this.block_limit = block_limit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getOverdueCount() {
            return overdueCount;
        }

        public void setOverdueCount(double overdueCount) {
            this.overdueCount = overdueCount;
        }

        public double getOverdraftLimitupdatedDate() {
            return overdraftLimitupdatedDate;
        }

        public void setOverdraftLimitupdatedDate(double overdraftLimitupdatedDate) {
            this.overdraftLimitupdatedDate = overdraftLimitupdatedDate;
        }

        public double getUsedLimitupdatedDate() {
            return usedLimitupdatedDate;
        }

        public void setUsedLimitupdatedDate(double usedLimitupdatedDate) {
            this.usedLimitupdatedDate = usedLimitupdatedDate;
        }
    }
}
