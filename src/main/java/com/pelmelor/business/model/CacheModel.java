package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the cache check: one entry per cache key with the date it last changed.
 */
public class CacheModel {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    List<Obj> responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public List<Obj> getResponseObject() {
        return responseObject;
    }

    public static class Obj {
        @SerializedName("lsiName")
        String lsiName;
        @SerializedName("lastUpdatedDate")
        String lastUpdatedDate;

        public String getLsiName() {
            return lsiName;
        }

        public String getLastUpdatedDate() {
            return lastUpdatedDate;
        }
    }

    /**
     * A bank from the cached bank lists. It has the keys of Verified_acc.BankInfoObj (bankID,
     * bankName, bankCode, defaultIFSC, ifscPrefix, accountVerification, bankType, ...), so it
     * reuses that class.
     */
    public static class Obj1 extends Verified_acc.BankInfoObj {
    }
}
