package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the cached Indo-Nepal branch list: responseObject carries the cache date,
 * responseObjects the branches with their bank.
 */
public class IndoNepalBranchCache {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    Objt responseObject;
    @SerializedName("responseObjects")
    List<BranchObj> responseObjects;

    public int getResponseCode() {
        return responseCode;
    }

    public Objt getResponseObject() {
        return responseObject;
    }

    public List<BranchObj> getResponseObjects() {
        return responseObjects;
    }

    /**
     * Same cache header as IndoNepalCache.Objt.
     */
    public static class Objt extends IndoNepalCache.Objt {
    }

    public static class BranchObj {
        @SerializedName("bankName")
        String bankName;
        @SerializedName("branchName")
        String branchName;

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }
    }
}
