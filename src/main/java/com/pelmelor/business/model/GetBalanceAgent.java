package com.pelmelor.business.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wallet balances of the agent, also used as a generic envelope with an inner code and
 * description (OTP and fund-transfer steps). Shape:
 * {"responseCode":0,"responseObject":{"balances":[{"walletID":..,"walletName":..,"balance":..}]}}
 */
public class GetBalanceAgent {
    @SerializedName("responseCode")
    int responseCode;
    @SerializedName("responseDescription")
    String responseDescription;
    @SerializedName("responseObject")
    BalObj responseObject;
    /**
     * A top-level list, for replies that carry the balances beside responseObject.
     */
    @SerializedName("balances")
    List<Obj1> balances;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public BalObj getResponseObject() {
        return responseObject;
    }

    public List<Obj1> getBalances() {
        return balances;
    }

    public static class BalObj {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("responseDescription")
        String responseDescription;
        @SerializedName("balances")
        List<Obj1> balances;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseDescription() {
            return responseDescription;
        }

        public List<Obj1> getBalances() {
            return balances;
        }

        /**
         * One wallet. The flags are "Y"/"N" text. balance is boxed because callers use both
         * arithmetic and doubleValue(); it is null when the key is absent.
         */
        public static class Obj1 {
            @SerializedName("walletID")
            String walletID;
            @SerializedName("walletName")
            String walletName;
            @SerializedName("balance")
            Double balance;
            @SerializedName("balanceStr")
            String balanceStr;
            @SerializedName("allowBankTransfer")
            String allowBankTransfer;
            @SerializedName("networkWallet")
            String networkWallet;
            @SerializedName("allowPgReloads")
            String allowPgReloads;
            @SerializedName("walletToWalletTransfer")
            String walletToWalletTransfer;

            public String getWalletID() {
                return walletID;
            }

            public void setWalletID(String walletID) {
                this.walletID = walletID;
            }

            public String getWalletName() {
                return walletName;
            }

            public void setWalletName(String walletName) {
                this.walletName = walletName;
            }

            public Double getBalance() {
                return balance;
            }

            public String getBalanceStr() {
                return balanceStr;
            }

            public String getAllowBankTransfer() {
                return allowBankTransfer;
            }

            public String getNetworkWallet() {
                return networkWallet;
            }

            public String getAllowPgReloads() {
                return allowPgReloads;
            }

            public String getWalletToWalletTransfer() {
                return walletToWalletTransfer;
            }
        }
    }

    /**
     * The same wallet under the shorter name some callers use.
     */
    public static class Obj1 extends BalObj.Obj1 {
    }
}
