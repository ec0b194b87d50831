/*
 * One name and value pair with an optional flag, carried in the parameter list of
 * BbpsFetchBillRequestModelM.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * One biller parameter value sent in a fetch.
 */
public class BillerInputParamModelM {
    private String name;
    private String value;
    /**
     * isOptional is an int rather than a boolean; it has a setter but no getter and stays 0 until
     * set.
     */
    private int isOptional;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
    }
}
