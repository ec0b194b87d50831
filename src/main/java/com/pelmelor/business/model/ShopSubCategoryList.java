/*
 * Gson target for the sub-category reply, which maps only responseObject: a list of SubCategoryObj
 * pairs, each a sub-category label and its mcc string.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the sub-categories of a shop category, each with its MCC.
 */
public class ShopSubCategoryList {
    /**
     * Null when the reply lacks responseObject.
     */
    @SerializedName("responseObject")
    List<SubCategoryObj> responseObject;

    public List<SubCategoryObj> getResponseObject() {
        return responseObject;
    }

    public static class SubCategoryObj {
        @SerializedName("subCategory")
        String subCategory;
        @SerializedName("mcc")
        String mcc;

        public String getSubCategory() {
            return subCategory;
        }

        public String getMcc() {
            return mcc;
        }
    }
}
