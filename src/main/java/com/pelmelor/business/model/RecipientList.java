/*
 * Parses a remitter's recipient list at two levels: an outer responseCode and a ReciListModel with
 * its own code and the list of recipients. Each recipient, an obj, holds its id, name, bank,
 * account number, IFSC and several flag strings. It is Serializable so that it can travel between
 * screens.
 */
package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson wrapper for a remitter's DMT recipients.
 */
public class RecipientList {
    /**
     * Outer code; ReciListModel.responseCode is checked separately, and both read 0 when absent.
     */
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseObject")
    ReciListModel responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public ReciListModel getResponseObject() {
        return responseObject;
    }

    public static class ReciListModel {
        @SerializedName("responseCode")
        int responseCode;
        /**
         * Null when the key is absent; entries are not filtered here, so deleted recipients with
         * recipientStatus D stay in the list.
         */
        @SerializedName("recipientList")
        List<obj> recipientList;

        public int getResponseCode() {
            return responseCode;
        }

        public List<obj> getRecipientList() {
            return recipientList;
        }

        /**
         * One recipient; handed to the pay sheet in a Bundle. recipientStatus "D"
         * marks a deleted one.
         */
        public static class obj implements Serializable {
            /**
             * Every field is a String, so Java serialization of the object needs no other
             * Serializable type.
             */
            @SerializedName("recipientId")
            String recipientId;
            @SerializedName("recipientName")
            String recipientName;
            @SerializedName("bankName")
            String bankName;
            @SerializedName("bankCode")
            String bankCode;
            @SerializedName("bankAccountNumber")
            String bankAccountNumber;
            @SerializedName("ifsc")
            String ifsc;
            /**
             * isVerified, isPresentYESBank and isActiveYESBank are kept as strings, not booleans,
             * so callers compare their text.
             */
            @SerializedName("isVerified")
            String isVerified;
            @SerializedName("isPresentYESBank")
            String isPresentYESBank;
            @SerializedName("isActiveYESBank")
            String isActiveYESBank;
            @SerializedName("recipientStatus")
            String recipientStatus;

            public String getRecipientId() {
                return recipientId;
            }

            public String getRecipientName() {
                return recipientName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankAccountNumber() {
                return bankAccountNumber;
            }

            public String getIfsc() {
                return ifsc;
            }

            public String getIsVerified() {
                return isVerified;
            }

            public String getIsPresentYESBank() {
                return isPresentYESBank;
            }

            public String getIsActiveYESBank() {
                return isActiveYESBank;
            }

            public String getRecipientStatus() {
                return recipientStatus;
            }
        }
    }
}
