// Stand-in for the backend's wallet balance endpoint (ApiCollection.Wb.getBalance), written from
// the app's callers: the screens that parse model.GetBalanceAgent (HomeFragment, Nav_activity,
// Pay_DmtFraag, ReloadFragment, ...).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

/** The session agent's wallets and balances. */
final class WalletApi {

    private WalletApi() {
    }

    static void register(Backend b) {
        b.on("enc/v3/wallet/getBalance", Mode.ENCRYPTED, WalletApi::getBalance);
    }

    /** {"responseObject": {"balances": [{"walletID", "walletName", "balance", ...}]}} */
    static JsonElement getBalance(Call c) {
        JsonObject o = new JsonObject();
        o.add("balances", balances(c.agent()));
        return Backend.ok("Success", o);
    }

    /** The agent's wallets as the app's GetBalanceAgent reads them. */
    static JsonArray balances(State.Agent agent) {
        JsonArray list = new JsonArray();
        for (State.Wallet w : agent.wallets.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("walletID", w.walletID);
            o.addProperty("walletName", w.walletName);
            // the app reads balance in paise (AppHelper.getINRCurrencyFormat, balance / 100 checks)
            o.addProperty("balance", w.balancePaise);
            o.addProperty("balanceStr", State.rupees(w.balancePaise));
            o.addProperty("allowBankTransfer", w.allowBankTransfer);
            o.addProperty("networkWallet", w.networkWallet);
            o.addProperty("allowPgReloads", w.allowPgReloads);
            o.addProperty("walletToWalletTransfer", w.walletToWalletTransfer);
            list.add(o);
        }
        return list;
    }
}
