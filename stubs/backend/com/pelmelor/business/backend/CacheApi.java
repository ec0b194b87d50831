// Stand-in for the backend's master-data cache endpoints (ApiCollection.FetchData), written from
// the app's callers: Utils.BackgroundCheck (checkAll, getCacheFromKeys/<key>) and the screens that
// read the cached keys (FetchBankList, BasicInfo/BusinessDetails/LeadGeneration/IndoNepal state
// lists, IndoNepalDashboardFragment).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.util.LinkedHashMap;
import java.util.Map;

/** Master lists by key, each with the date it last changed (the app re-fetches a key when it differs). */
final class CacheApi {

    private static final String UPDATED = "2024-01-15 10:00:00";

    private CacheApi() {
    }

    static void register(Backend b) {
        b.on("cache/checkAll", Mode.PLAIN, CacheApi::checkAll);
        b.onPrefix("cache/getCacheFromKeys/", Mode.PLAIN, CacheApi::getCacheFromKeys);
    }

    private static Map<String, JsonArray> lists() {
        Map<String, JsonArray> m = new LinkedHashMap<>();
        JsonArray states = new JsonArray();
        state(states, 7, "Delhi", "DL", "07");
        state(states, 9, "Uttar Pradesh", "UP", "09");
        state(states, 10, "Bihar", "BR", "10");
        state(states, 27, "Maharashtra", "MH", "27");
        state(states, 29, "Karnataka", "KA", "29");
        m.put("allstates", states);
        JsonArray all = new JsonArray();
        bank(all, 1, "State Bank of India", "SBIN", "SBIN0000001", "Y", "Y", "Y", "Savings");
        bank(all, 2, "Punjab National Bank", "PUNB", "PUNB0000001", "Y", "Y", "Y", "Savings");
        bank(all, 3, "Bank of Baroda", "BARB", "BARB0000001", "Y", "N", "Y", "Savings");
        bank(all, 4, "Canara Bank", "CNRB", "CNRB0000001", "N", "Y", "N", "Savings");
        bank(all, 5, "Sample Card Bank", "SCRD", "", "N", "N", "Y", "Credit Card");
        m.put("ifscallbanks", all);
        m.put("ifscimpsbanks", banksWith(all, "imps"));
        m.put("ifscneftbanks", banksWith(all, "neft"));
        m.put("ifscaccountverbanks", banksWith(all, "accountVerification"));
        JsonArray nepalBanks = new JsonArray();
        nepalBanks.add("Nepal Bank Limited");
        nepalBanks.add("Rastriya Banijya Bank");
        m.put("indonepalbanklist", nepalBanks);
        JsonArray branches = new JsonArray();
        branch(branches, "Nepal Bank Limited", "Kathmandu");
        branch(branches, "Nepal Bank Limited", "Biratnagar");
        branch(branches, "Rastriya Banijya Bank", "Pokhara");
        m.put("indonepalbranchlist", branches);
        return m;
    }

    /** {"responseObject": [{"lsiName", "lastUpdatedDate"}...]} */
    static JsonElement checkAll(Call c) {
        JsonArray keys = new JsonArray();
        for (String key : lists().keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("lsiName", key);
            o.addProperty("lastUpdatedDate", UPDATED);
            keys.add(o);
        }
        return Backend.ok("Success", keys);
    }

    /** getCacheFromKeys/<key>: {"responseObject": {"lastUpdated"}, "responseObjects": [...]} */
    static JsonElement getCacheFromKeys(Call c) {
        JsonArray list = lists().get(c.tail);
        if (list == null) return Backend.refuse(1, "No cache for key " + c.tail);
        JsonObject updated = new JsonObject();
        updated.addProperty("lastUpdated", UPDATED);
        JsonObject reply = Backend.ok("Success", updated);
        reply.add("responseObjects", list);
        return reply;
    }

    private static void state(JsonArray a, int id, String name, String code, String gst) {
        JsonObject o = new JsonObject();
        o.addProperty("stateID", id);
        o.addProperty("stateName", name);
        o.addProperty("stateCode", code);
        o.addProperty("gststateCode", gst);
        a.add(o);
    }

    /** The banks whose flag (imps, neft, accountVerification) is "Y". */
    private static JsonArray banksWith(JsonArray all, String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if ("Y".equals(e.getAsJsonObject().get(flag).getAsString())) out.add(e);
        }
        return out;
    }

    private static void bank(JsonArray a, int id, String name, String code, String ifsc, String verification,
                             String imps, String neft, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("bankID", id);
        o.addProperty("bankName", name);
        o.addProperty("bankCode", code);
        o.addProperty("ifscPrefix", code);
        o.addProperty("defaultIFSC", ifsc);
        o.addProperty("accountVerification", verification);
        o.addProperty("imps", imps);
        o.addProperty("neft", neft);
        o.addProperty("bankType", type);
        a.add(o);
    }

    private static void branch(JsonArray a, String bank, String branch) {
        JsonObject o = new JsonObject();
        o.addProperty("bankName", bank);
        o.addProperty("branchName", branch);
        a.add(o);
    }
}
