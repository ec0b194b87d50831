/*
 * Holds a bank-list response: Gson parses it into a response code and a wrapped object that
 * contains the list of banks. Every class here implements Serializable, so the whole tree can go
 * into an Intent or Bundle as a serializable extra.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class  BankListAeps implements Serializable {

    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    BankObj responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public BankObj getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BankObj responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Also Serializable, as every nested type must be for the outer object to serialize; it has
     * its own responseCode, separate from the outer one.
     */
    public static class BankObj implements Serializable {
        @SerializedName("responseCode")
        int responseCode;


        @SerializedName("aepsBankMasterInfos")
        List<Bankaeps> aepsBankMasterInfos;

        public List<Bankaeps> getAepsBankMasterInfos() {
            return aepsBankMasterInfos;
        }

        public void setAepsBankMasterInfos(List<Bankaeps> aepsBankMasterInfos) {
            this.aepsBankMasterInfos = aepsBankMasterInfos;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public static class Bankaeps implements Serializable {
            @SerializedName("iinnumber")
            String iinnumber;
            @SerializedName("bankname")
            String bankname;
            @SerializedName("cashDepositEnabled")
            String cashDepositEnabled;

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getIinnumber() {
                return iinnumber;
            }

            public void setIinnumber(String iinnumber) {
                this.iinnumber = iinnumber;
            }

            public String getCashDepositEnabled() {
                return cashDepositEnabled;
            }

            public void setCashDepositEnabled(String cashDepositEnabled) {
                this.cashDepositEnabled = cashDepositEnabled;
            }
        }
    }
}
