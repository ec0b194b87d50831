/*
 * Maps bill-payment JSON replies onto plain objects that Gson fills; no class here is Parcelable
 * or Serializable. BbpsModel carries the response code, the description and one BbpsObj. BbpsObj
 * is one shape shared by several kinds of reply: it can hold a list of billers, one biller's
 * details, a fetched bill and amount fields. Any key a reply lacks stays null, or zero for
 * numbers. Fields match JSON keys only through @SerializedName, so neither a field's position in
 * its class nor its Java name affects parsing.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BbpsModel{

    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    BbpsObj responseObject;

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public BbpsObj getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BbpsObj responseObject) {
        this.responseObject = responseObject;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Also has its own responseCode and responseDescription keys, read from inside responseObject
     * and independent of the outer pair.
     */
    public static class BbpsObj {
        @SerializedName("billerList")
        List<BillerList> billerList;
        @SerializedName("billerinfo")
        BillerObj billerinfo;
        @SerializedName("billfetchdto")
        BillerObjDTO billfetchdto;

        public BillerObjDTO getBillfetchdto() {
            return billfetchdto;
        }

        public void setBillfetchdto(BillerObjDTO billfetchdto) {
            this.billfetchdto = billfetchdto;
        }

        public double getBillamount() {
            return billamount;
        }

        public void setBillamount(double billamount) {
            this.billamount = billamount;
        }

        public String getPaymentamount() {
            return paymentamount;
        }

        public void setPaymentamount(String paymentamount) {
            this.paymentamount = paymentamount;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getAmounttags() {
            return amounttags;
        }

        public void setAmounttags(String amounttags) {
            this.amounttags = amounttags;
        }

        @SerializedName("billamount")
        double billamount;
        @SerializedName("paymentamount")
        String paymentamount;
        @SerializedName("key")
        String key;
        @SerializedName("amounttags")
        String amounttags;

        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;

        public BillerObj getBillerinfo() {
            return billerinfo;
        }

        public void setBillerinfo(BillerObj billerinfo) {
            this.billerinfo = billerinfo;
        }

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

        public List<BillerList> getBillerList() {
            return billerList;
        }

        public void setBillerList(List<BillerList> billerList) {
            this.billerList = billerList;
        }

        /**
         * One entry of billerList. Every field except stateId is text, so flags such as
         * isFetchRequired and billerAdhoc hold whatever string the server sends and must be
         * compared as strings.
         */
        public static class BillerList {
            @SerializedName("billerId")
            String billerId;
            @SerializedName("billerName")
            String billerName;
            @SerializedName("billerCategory")
            String billerCategory;
            @SerializedName("billerAdhoc")
            String billerAdhoc;
            @SerializedName("billerNatCoverage")
            String billerNatCoverage;
            @SerializedName("isFetchRequired")
            String isFetchRequired;
            @SerializedName("custParam")
            String custParam;
            @SerializedName("billerAmountOpt")
            String billerAmountOpt;
            @SerializedName("billerPayMode")
            String billerPayMode;
            @SerializedName("stateId")
            int stateId;
            @SerializedName("billerStatus")
            String billerStatus;

            public String getBillerId() {
                return billerId;
            }

            public void setBillerId(String billerId) {
                this.billerId = billerId;
            }

            public String getBillerName() {
                return billerName;
            }

            public void setBillerName(String billerName) {
                this.billerName = billerName;
            }

            public String getBillerCategory() {
                return billerCategory;
            }

            public void setBillerCategory(String billerCategory) {
                this.billerCategory = billerCategory;
            }

            public String getBillerAdhoc() {
                return billerAdhoc;
            }

            public void setBillerAdhoc(String billerAdhoc) {
                this.billerAdhoc = billerAdhoc;
            }

            public String getBillerNatCoverage() {
                return billerNatCoverage;
            }

            public void setBillerNatCoverage(String billerNatCoverage) {
                this.billerNatCoverage = billerNatCoverage;
            }

            public String getIsFetchRequired() {
                return isFetchRequired;
            }

            public void setIsFetchRequired(String isFetchRequired) {
                this.isFetchRequired = isFetchRequired;
            }

            public String getCustParam() {
                return custParam;
            }

            public void setCustParam(String custParam) {
                this.custParam = custParam;
            }

            public String getBillerAmountOpt() {
                return billerAmountOpt;
            }

            public void setBillerAmountOpt(String billerAmountOpt) {
                this.billerAmountOpt = billerAmountOpt;
            }

            public String getBillerPayMode() {
                return billerPayMode;
            }

            public void setBillerPayMode(String billerPayMode) {
                this.billerPayMode = billerPayMode;
            }

            public int getStateId() {
                return stateId;
            }

            public void setStateId(int stateId) {
                this.stateId = stateId;
            }

            public String getBillerStatus() {
                return billerStatus;
            }

            public void setBillerStatus(String billerStatus) {
                this.billerStatus = billerStatus;
            }
        }

        /**
         * Uses the same eleven JSON keys as BillerList but is a separate class, so a change to one
         * does not carry over to the other.
         */
        public static class BillerObj {
            @SerializedName("billerId")
            String billerId;
            @SerializedName("billerName")
            String billerName;
            @SerializedName("billerCategory")
            String billerCategory;
            @SerializedName("billerAdhoc")
            String billerAdhoc;
            @SerializedName("billerNatCoverage")
            String billerNatCoverage;
            @SerializedName("isFetchRequired")
            String isFetchRequired;
            @SerializedName("custParam")
            String custParam;
            @SerializedName("billerAmountOpt")
            String billerAmountOpt;
            @SerializedName("billerPayMode")
            String billerPayMode;
            @SerializedName("stateId")
            int stateId;
            @SerializedName("billerStatus")
            String billerStatus;

            public String getBillerId() {
                return billerId;
            }

            public void setBillerId(String billerId) {
                this.billerId = billerId;
            }

            public String getBillerName() {
                return billerName;
            }

            public void setBillerName(String billerName) {
                this.billerName = billerName;
            }

            public String getBillerCategory() {
                return billerCategory;
            }

            public void setBillerCategory(String billerCategory) {
                this.billerCategory = billerCategory;
            }

            public String getBillerAdhoc() {
                return billerAdhoc;
            }

            public void setBillerAdhoc(String billerAdhoc) {
                this.billerAdhoc = billerAdhoc;
            }

            public String getBillerNatCoverage() {
                return billerNatCoverage;
            }

            public void setBillerNatCoverage(String billerNatCoverage) {
                this.billerNatCoverage = billerNatCoverage;
            }

            public String getIsFetchRequired() {
                return isFetchRequired;
            }

            public void setIsFetchRequired(String isFetchRequired) {
                this.isFetchRequired = isFetchRequired;
            }

            public String getCustParam() {
                return custParam;
            }

            public void setCustParam(String custParam) {
                this.custParam = custParam;
            }

            public String getBillerAmountOpt() {
                return billerAmountOpt;
            }

            public void setBillerAmountOpt(String billerAmountOpt) {
                this.billerAmountOpt = billerAmountOpt;
            }

            public String getBillerPayMode() {
                return billerPayMode;
            }

            public void setBillerPayMode(String billerPayMode) {
                this.billerPayMode = billerPayMode;
            }

            public int getStateId() {
                return stateId;
            }

            public void setStateId(int stateId) {
                this.stateId = stateId;
            }

            public String getBillerStatus() {
                return billerStatus;
            }

            public void setBillerStatus(String billerStatus) {
                this.billerStatus = billerStatus;
            }

        }

        /**
         * Declared without static, so each instance belongs to an enclosing BbpsObj; code that
         * creates one outside a BbpsObj must write bbpsObj.new BillerObjDTO(). Gson fills it when
         * it parses billfetchdto.
         */
        public class BillerObjDTO {


            public String getPaymentAmountExactness() {
                return paymentAmountExactness;
            }

            public void setPaymentAmountExactness(String paymentAmountExactness) {
                this.paymentAmountExactness = paymentAmountExactness;
            }

            @SerializedName("amountExactness")
            String paymentAmountExactness;

            public AmtOption getAmountOptions() {
                return amountOptions;
            }

            public void setAmountOptions(AmtOption amountOptions) {
                this.amountOptions = amountOptions;
            }

            @SerializedName("amountOptions")
            AmtOption amountOptions;

            public Map<String, String> getAdditionalInfoMap() {
                return additionalInfoMap;
            }

            public void setAdditionalInfoMap(Map<String, String> additionalInfoMap) {
                this.additionalInfoMap = additionalInfoMap;
            }

            @SerializedName("additionalInfoMap")
            Map<String,String> additionalInfoMap;

            public Map<String, String> getInputparams() {
                return inputparams;
            }

            public void setInputparams(Map<String, String> inputparams) {
                this.inputparams = inputparams;
            }

            @SerializedName("inputparams")
            Map<String, String> inputparams;

            public String getDueDate() {
                return dueDate;
            }

            public void setDueDate(String dueDate) {
                this.dueDate = dueDate;
            }

            @SerializedName("dueDate")
            String dueDate;

            public String getCutname() {
                return cutname;
            }

            public void setCutname(String cutname) {
                this.cutname = cutname;
            }

            public String getBillerName() {
                return billerName;
            }

            public void setBillerName(String billerName) {
                this.billerName = billerName;
            }

            public String getBillPeriod() {
                return billPeriod;
            }

            public void setBillPeriod(String billPeriod) {
                this.billPeriod = billPeriod;
            }

            public String getMobNO() {
                return mobNO;
            }

            public void setMobNO(String mobNO) {
                this.mobNO = mobNO;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getBillDate() {
                return billDate;
            }

            public void setBillDate(String billDate) {
                this.billDate = billDate;
            }

            public double getBillAmount() {
                return billAmount;
            }

            public void setBillAmount(double billAmount) {
                this.billAmount = billAmount;
            }

            public String getBillfetchrequestId() {
                return billfetchrequestId;
            }

            public void setBillfetchrequestId(String billfetchrequestId) {
                this.billfetchrequestId = billfetchrequestId;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            @SerializedName("cutname")
            String cutname;
            @SerializedName("billerName")
            String billerName;
            @SerializedName("billPeriod")
            String billPeriod;
            @SerializedName("mobNO")
            String mobNO;
            @SerializedName("billNo")
            String billNo;
            @SerializedName("billDate")
            String billDate;
            @SerializedName("billamount")
            double billAmount;
            @SerializedName("billfetchrequestId")
            String billfetchrequestId;
            @SerializedName("flag")
            String flag;

            @SerializedName("billerCoverage")
            String billerCoverage;
        }

        /**
         * Maps an object with a single CANumber key. The setter takes a differently cased
         * parameter name, but the field and the JSON key both stay CANumber.
         */
        private static class Inputparams {
            @SerializedName("CANumber")
            String CANumber;

            public String getCANumber() {
                return CANumber;
            }

            public void setCANumber(String caNumber) {
                CANumber = caNumber;
            }
        }

        private static class AmtOption{
             @SerializedName("Late Payment Fee")
             String LatePaymentFee;

             public String getLatePaymentFee() {
                 return LatePaymentFee;
             }

             public void setLatePaymentFee(String latePaymentFee) {
                 LatePaymentFee = latePaymentFee;
             }

             public String getFixedCharges() {
                 return FixedCharges;
             }

             public void setFixedCharges(String fixedCharges) {
                 FixedCharges = fixedCharges;
             }

             public String getAdditionalCharges() {
                 return AdditionalCharges;
             }

             public void setAdditionalCharges(String additionalCharges) {
                 AdditionalCharges = additionalCharges;
             }

             @SerializedName("Fixed Charges")
             String FixedCharges;
             @SerializedName("Additional Charges")
             String AdditionalCharges;


         }
    }
}
