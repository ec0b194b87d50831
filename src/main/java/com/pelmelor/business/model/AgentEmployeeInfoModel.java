/*
 * Gson reads the employee reply in three layers: the status code and description, a ResponseObject
 * wrapping the array, and one EmployeeList per employee with name, mobile number and status.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Employees mapped to the agent. The list sits inside "responseObject".
 */
public class AgentEmployeeInfoModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    ResponseObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject {
        /**
         * Uses the same key as the agent-locator list in AgentInfoModel, but here each row is read
         * as an EmployeeList.
         */
        @SerializedName("agentalocatorlist")
        List<EmployeeList> agentalocatorlist;

        public List<EmployeeList> getAgentalocatorlist() {
            return agentalocatorlist;
        }
    }

    /**
     * One employee. Status "D" marks a removed employee.
     */
    public static class EmployeeList {
        @SerializedName("employeeName")
        String employeeName;
        /**
         * Kept as text, so leading zeros and any formatting from the server survive.
         */
        @SerializedName("employeeMobileNumber")
        String employeeMobileNumber;
        /**
         * Held as raw text; this class applies no rule to its value.
         */
        @SerializedName("status")
        String status;

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeMobileNumber() {
            return employeeMobileNumber;
        }

        public String getStatus() {
            return status;
        }
    }
}
