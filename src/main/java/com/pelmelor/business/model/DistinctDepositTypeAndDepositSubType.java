/*
 * Models a reply that carries two lists, each read from its own JSON key. The first holds deposit
 * type and subtype pairs. The second holds field descriptors (paramName, name, hint, type,
 * required, listVal and wbRqMasterId), each tagged with a deposit type and subtype. An absent key
 * leaves its list null, and nothing here links a descriptor to its pair.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistinctDepositTypeAndDepositSubType {

    /**
     * These fields have no access modifier, so same-package code can reach them directly as well
     * as through the accessors; Gson sets them by reflection either way.
     */
    @SerializedName("responseCode")
    int responseCode;

    @SerializedName("responseObject")
    List<responseObject_list> responseObject;

    /**
     * This key differs from responseObject above only by its trailing s, so mixing the two up
     * reads the wrong list or leaves one of them null.
     */
    @SerializedName("responseObjects")
    List<fields_list> responseObjects;



    public static class responseObject_list{

        @SerializedName("depositType")
        String depositType;
        /**
         * This class reads the key subDepositType, while fields_list reads depositSubType, so
         * matching a descriptor to a pair means comparing getSubDepositType with
         * getDepositSubType.
         */
        @SerializedName("subDepositType")
        String subDepositType;

        public String getSubDepositType() {
            return subDepositType;
        }

        public void setSubDepositType(String subDepositType) {
            this.subDepositType = subDepositType;
        }

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }
    }


    public static class fields_list{

        @SerializedName("depositType")
        String depositType;

        @SerializedName("depositSubType")
        String depositSubType;

        @SerializedName("paramName")
        String paramName;

        @SerializedName("name")
        String name;

        @SerializedName("hint")
        String hint;

        @SerializedName("type")
        String type;

        /**
         * required and listVal are kept as raw Strings and nothing here parses them, so a caller
         * that treats required as a flag must compare its text.
         */
        @SerializedName("required")
        String required;

        @SerializedName("listVal")
        String listVal;

        /**
         * Parsed as an int: a JSON value of 7.0 is accepted, but 7.5 or a number beyond the int
         * range makes the whole Gson parse fail instead of being truncated.
         */
        @SerializedName("wbRqMasterId")
        int wbRqMasterId;

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public String getDepositSubType() {
            return depositSubType;
        }

        public void setDepositSubType(String depositSubType) {
            this.depositSubType = depositSubType;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRequired() {
            return required;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public String getListVal() {
            return listVal;
        }

        public void setListVal(String listVal) {
            this.listVal = listVal;
        }

        public int getWbRqMasterId() {
            return wbRqMasterId;
        }

        public void setWbRqMasterId(int wbRqMasterId) {
            this.wbRqMasterId = wbRqMasterId;
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public List<responseObject_list> getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(List<responseObject_list> responseObject) {
        this.responseObject = responseObject;
    }

    public List<fields_list> getResponseObjects() {
        return responseObjects;
    }

    public void setResponseObjects(List<fields_list> responseObjects) {
        this.responseObjects = responseObjects;
    }
}
