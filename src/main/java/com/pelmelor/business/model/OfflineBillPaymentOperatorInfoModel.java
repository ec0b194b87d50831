/*
 * Decodes the input-form description for one bill operator: the reply's ResponseObject names the
 * operator and carries a viewbill string and up to four Input slots. Each Input gives a display
 * label and a regex for its main value, plus three optional extra entries, each with its own
 * display name, name and regex. Everything is stored as strings, and the regexes are neither
 * compiled nor applied here.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

public class OfflineBillPaymentOperatorInfoModel {
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    ResponseObject responseObject;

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

    /**
     * Declared static, so it can be built without an outer model instance.
     */
    public static class ResponseObject {
        @SerializedName("operatorId")
        private String operatorId;
        /**
         * viewbill is kept as raw text with no boolean conversion, so any flag comparison is left
         * to the caller.
         */
        @SerializedName("viewbill")
        private String viewbill;
        /**
         * The four slots are fixed fields rather than a list. A reply with fewer inputs leaves the
         * missing slots null, so each getInputN result needs a null check before use.
         */
        @SerializedName("input1")
        private Input input1;
        @SerializedName("input2")
        private Input input2;
        @SerializedName("input3")
        private Input input3;
        @SerializedName("input4")
        private Input input4;

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getViewbill() {
            return viewbill;
        }

        public void setViewbill(String viewbill) {
            this.viewbill = viewbill;
        }

        public Input getInput1() {
            return input1;
        }

        public void setInput1(Input input1) {
            this.input1 = input1;
        }

        public Input getInput2() {
            return input2;
        }

        public void setInput2(Input input2) {
            this.input2 = input2;
        }

        public Input getInput3() {
            return input3;
        }

        public void setInput3(Input input3) {
            this.input3 = input3;
        }

        public Input getInput4() {
            return input4;
        }

        public void setInput4(Input input4) {
            this.input4 = input4;
        }
    }

    /**
     * One Input type serves all four slots, so a change to its fields changes every slot.
     */
    public static class Input {
        /**
         * The main entry has only displayName and regex, while each extra entry also has a name
         * (ad1Name, ad2Name, ad3Name), so the main entry does not fit the three-field pattern the
         * extras share.
         */
        @SerializedName("displayName")
        private String displayName;
        /**
         * The regex is a plain string. Compiling it with java.util.regex.Pattern throws
         * PatternSyntaxException when the text is not valid syntax, and a null regex cannot be
         * compiled at all.
         */
        @SerializedName("regex")
        private String regex;
        /**
         * The extra entries ad1 through ad3 are independent, so a reply may fill ad1 and leave ad2
         * and ad3 null.
         */
        @SerializedName("ad1DisplayName")
        private String ad1DisplayName;
        @SerializedName("ad1Name")
        private String ad1Name;
        @SerializedName("ad1regex")
        private String ad1regex;
        @SerializedName("ad2DisplayName")
        private String ad2DisplayName;
        @SerializedName("ad2Name")
        private String ad2Name;
        @SerializedName("ad2regex")
        private String ad2regex;
        @SerializedName("ad3DisplayName")
        private String ad3DisplayName;
        @SerializedName("ad3Name")
        private String ad3Name;
        @SerializedName("ad3regex")
        private String ad3regex;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getRegex() {
            return regex;
        }

        public void setRegex(String regex) {
            this.regex = regex;
        }

        public String getAd1DisplayName() {
            return ad1DisplayName;
        }

        public void setAd1DisplayName(String ad1DisplayName) {
            this.ad1DisplayName = ad1DisplayName;
        }

        public String getAd1Name() {
            return ad1Name;
        }

        public void setAd1Name(String ad1Name) {
            this.ad1Name = ad1Name;
        }

        public String getAd1regex() {
            return ad1regex;
        }

        public void setAd1regex(String ad1regex) {
            this.ad1regex = ad1regex;
        }

        public String getAd2DisplayName() {
            return ad2DisplayName;
        }

        public void setAd2DisplayName(String ad2DisplayName) {
            this.ad2DisplayName = ad2DisplayName;
        }

        public String getAd2Name() {
            return ad2Name;
        }

        public void setAd2Name(String ad2Name) {
            this.ad2Name = ad2Name;
        }

        public String getAd2regex() {
            return ad2regex;
        }

        public void setAd2regex(String ad2regex) {
            this.ad2regex = ad2regex;
        }

        public String getAd3DisplayName() {
            return ad3DisplayName;
        }

        public void setAd3DisplayName(String ad3DisplayName) {
            this.ad3DisplayName = ad3DisplayName;
        }

        public String getAd3Name() {
            return ad3Name;
        }

        public void setAd3Name(String ad3Name) {
            this.ad3Name = ad3Name;
        }

        public String getAd3regex() {
            return ad3regex;
        }

        public void setAd3regex(String ad3regex) {
            this.ad3regex = ad3regex;
        }
    }
}
