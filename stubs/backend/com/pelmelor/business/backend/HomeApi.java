// Stand-in for the backend endpoints the agent home screen calls on start, written from the
// app's caller fragments.HomeFragment (aepsservices -> matmservices chain, getbbpscategories) and
// the models it parses (showServicesModel, RecipientDetail).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

/** Which services the session agent has: AEPS provider, micro ATM, BBPS categories. */
final class HomeApi {

    private static final String[] BBPS_CATEGORIES = {"Electricity", "LPG Gas", "Water", "DTH", "Broadband Postpaid",
            "Insurance", "Loan Repayment", "Credit Card", "FASTag"};

    private HomeApi() {
    }

    static void register(Backend b) {
        b.on("enc/v3/agent/aeps/commonAepsPage", Mode.ENCRYPTED, HomeApi::aepsServices);
        b.on("enc/v3/agent/services", Mode.ENCRYPTED, HomeApi::services);
        b.on("enc/v3/agent/bbps/getbbpscategories", Mode.ENCRYPTED, HomeApi::bbpsCategories);
    }

    /** {"uuid"} -> {"resServiceObj": {"responseCode", "serviceProvider"}} for an agent with AEPS. */
    static JsonElement aepsServices(Call c) {
        State.Agent a = c.agent();
        JsonObject inner = new JsonObject();
        if (a.aepsProvider == null) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "AEPS is not enabled for this account");
        } else {
            inner.addProperty("responseCode", 0);
            inner.addProperty("responseDescription", "Success");
            inner.addProperty("serviceProvider", a.aepsProvider);
        }
        JsonObject reply = Backend.ok("Success", null);
        reply.add("resServiceObj", inner);
        return reply;
    }

    /** {"service": "MATM"} -> [{"serviceProviderPK": {...}, "status": "E"|"D"}] */
    static JsonElement services(Call c) {
        String service = c.string("service");
        if (!"MATM".equalsIgnoreCase(service)) return Backend.refuse(1, "Unknown service " + service);
        JsonObject pk = new JsonObject();
        pk.addProperty("serviceProvider", "MATM");
        pk.addProperty("service", "MATM");
        JsonObject pack = new JsonObject();
        pack.add("serviceProviderPK", pk);
        pack.addProperty("status", "Y".equalsIgnoreCase(c.agent().microAtm) ? "E" : "D");
        JsonArray list = new JsonArray();
        list.add(pack);
        return Backend.ok("Success", list);
    }

    /** {"mobileNumber", "partnerCode", "uuid"} -> {"responseObject": {"responseCode", "bbpscategorieslist"}} */
    static JsonElement bbpsCategories(Call c) {
        State.Agent a = c.agent();
        JsonObject inner = new JsonObject();
        if (a.bbpsAgentID == null) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "BBPS is not enabled for this account");
        } else {
            inner.addProperty("responseCode", 0);
            inner.addProperty("responseDescription", "Success");
            JsonArray list = new JsonArray();
            for (String s : BBPS_CATEGORIES) list.add(s);
            inner.add("bbpscategorieslist", list);
        }
        return Backend.ok("Success", inner);
    }
}
