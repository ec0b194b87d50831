/*
 * Describes one biller input: its name, a regular expression string for checking the value, and
 * whether it may be left out.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One input parameter of a biller.
 */
public class ParamInfo {
    private String paramName;
    private String regEx;
    private boolean optional;

    public String getParamName() {
        return paramName;
    }

    public String getRegEx() {
        return regEx;
    }

    public boolean isOptional() {
        return optional;
    }
}
