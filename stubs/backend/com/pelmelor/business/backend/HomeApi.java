// Stand-in for the backend endpoints the home screens call, written from the app's callers:
// fragments.HomeFragment (aepsservices -> matmservices chain, getbbpscategories, the travel and
// insurance tiles' getTempAgentLoginToken and fpayinsurenceurl), fragments.HistoryFragment
// (accountStatement) and the models they parse (showServicesModel, RecipientDetail,
// AccountStatementModel).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Which services the session agent has (AEPS provider, micro ATM, BBPS categories), the partner
 * web pages it may open, and its passbook.
 */
final class HomeApi {

    private static final String[] BBPS_CATEGORIES = {"Electricity", "LPG Gas", "Water", "DTH", "Broadband Postpaid",
            "Insurance", "Loan Repayment", "Credit Card", "FASTag"};

    private HomeApi() {
    }

    static void register(Backend b) {
        b.on("enc/v3/agent/aeps/commonAepsPage", Mode.ENCRYPTED, HomeApi::aepsServices);
        b.on("enc/v3/agent/services", Mode.ENCRYPTED, HomeApi::services);
        b.on("enc/v3/agent/bbps/getbbpscategories", Mode.ENCRYPTED, HomeApi::bbpsCategories);
        b.on("enc/v3/agent/getTempAgentLoginToken", Mode.ENCRYPTED, HomeApi::tempAgentLoginToken);
        b.on("enc/v3/agent/aeps/fpayinsurenceurl", Mode.ENCRYPTED, HomeApi::insuranceUrl);
        b.on("enc/v3/accountStatement", Mode.ENCRYPTED, HomeApi::accountStatement);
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
        if ("AEPS".equalsIgnoreCase(service)) return AepsApi.aepsProviders(c); // shared hook: DefaultBankFragment's list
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

    // ---- partner web services (travel, vehicle insurance) ----

    static final String TRAVEL_URL = "https://travel.partner.example/agent/login";
    static final String INSURANCE_URL = "https://insurance.partner.example/motor";

    /** The home area's state: passbook rows by agent id, newest last. */
    static final class Home {
        final Map<Integer, List<Entry>> ledgers = new HashMap<>();
    }

    private static Home home(Call c) {
        return c.state.area("home", Home::new);
    }

    /**
     * {"uuid"} -> {"responseObject": {"url", "uid", "agencyCode", "agentCode"}}: a token for this
     * request that signs the agent in at the travel partner; agencyCode is the parent
     * distributor's code.
     */
    static JsonElement tempAgentLoginToken(Call c) {
        State.Agent a = c.agent();
        String uuid = c.string("uuid");
        if (uuid == null || uuid.isEmpty()) return Backend.refuse(1, "uuid is required");
        if (!a.role.startsWith("ROLE_AGENT")) return Backend.refuse(1, "Travel booking is only for agents");
        String token = java.util.UUID.nameUUIDFromBytes((uuid + a.agentID).getBytes(java.nio.charset.StandardCharsets.UTF_8))
                .toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("url", TRAVEL_URL);
        o.addProperty("uid", token);
        o.addProperty("agencyCode", "DS" + a.parentID);
        o.addProperty("agentCode", "AG" + a.agentID);
        return Backend.ok("Success", o);
    }

    /**
     * {"uuid", "mobileNumber", "partnerCode": "AGENTV2"} -> {"responseObject": URL string} of the
     * insurance partner's page for this agent; the mobile number must be the agent's own.
     */
    static JsonElement insuranceUrl(Call c) {
        State.Agent a = c.agent();
        if (!"AGENTV2".equals(c.string("partnerCode"))) return Backend.refuse(1, "Unknown partner code");
        State.Agent byMobile = c.state.agentByMobile(c.string("mobileNumber"));
        if (byMobile != a) return Backend.refuse(1, "Mobile number is not registered to this agent");
        JsonObject reply = Backend.ok("Success", null);
        reply.addProperty("responseObject", INSURANCE_URL + "?agentCode=AG" + a.agentID + "&mobile=" + a.mobile);
        return reply;
    }

    // ---- passbook ----

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** One passbook row; amounts in paise, balance after the row. */
    static final class Entry {
        final String transactionId;
        final String walletID;
        final Date date;
        final String type;
        final String status;
        final String vertical;
        final String subVertical;
        final String displayName;
        final long amountPaise;
        final long balancePaise;
        final long commissionPaise;

        Entry(String transactionId, String walletID, Date date, String type, String status, String vertical,
              String subVertical, String displayName, long amountPaise, long balancePaise, long commissionPaise) {
            this.transactionId = transactionId;
            this.walletID = walletID;
            this.date = date;
            this.type = type;
            this.status = status;
            this.vertical = vertical;
            this.subVertical = subVertical;
            this.displayName = displayName;
            this.amountPaise = amountPaise;
            this.balancePaise = balancePaise;
            this.commissionPaise = commissionPaise;
        }
    }

    /**
     * The agent's passbook, made on first use from its wallets as they stand: for each wallet
     * with money, a load, a transfer and a commission earlier today whose last balance is the
     * wallet's balance.
     */
    private static List<Entry> ledger(Call c, State.Agent a) {
        return home(c).ledgers.computeIfAbsent(a.agentID, id -> {
            List<Entry> rows = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long now = System.currentTimeMillis();
            int n = 0;
            for (State.Wallet w : a.wallets.values()) {
                long commission = 1250;
                long transfer = 100000;
                if (w.balancePaise < commission) continue;
                long loaded = w.balancePaise - commission + transfer;
                long[] at = new long[3];
                for (int i = 0; i < 3; i++) {
                    at[i] = Math.max(now - (3 - i) * 10 * 60 * 1000L, day.getTimeInMillis() + (n * 3 + i) * 1000L);
                }
                String prefix = "TX" + a.agentID + w.walletID.substring(0, 1);
                rows.add(new Entry(prefix + "1", w.walletID, new Date(at[0]), "C", "C", "WALLET", "WB",
                        "Wallet load", loaded, loaded, 0));
                rows.add(new Entry(prefix + "2", w.walletID, new Date(at[1]), "D", "C", "DMT", "IMPS",
                        "Money transfer", transfer, loaded - transfer, 0));
                rows.add(new Entry(prefix + "3", w.walletID, new Date(at[2]), "M", "C", "AEPS", "CW",
                        "AEPS commission", commission, w.balancePaise, commission));
                n++;
            }
            return rows;
        });
    }

    /**
     * {"size", "page", "fromDate", "toDate" ("yyyy-MM-dd HH:mm:ss"), "filters", "walletId"} ->
     * {"responseObject": [rows, newest first]} with amounts in paise; an empty walletId (the
     * passbook asks before its wallet list has chosen one) means the agent's first wallet.
     */
    static JsonElement accountStatement(Call c) {
        State.Agent a = c.agent();
        SimpleDateFormat f = new SimpleDateFormat(DATE_TIME, Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = f.parse(String.valueOf(c.string("fromDate")));
            to = f.parse(String.valueOf(c.string("toDate")));
        } catch (ParseException e) {
            return Backend.refuse(1, "fromDate and toDate must be " + DATE_TIME);
        }
        if (to.before(from)) return Backend.refuse(1, "toDate is before fromDate");
        String walletId = c.string("walletId");
        if ((walletId == null || walletId.isEmpty()) && !a.wallets.isEmpty()) walletId = a.wallets.keySet().iterator().next();
        if (a.wallet(walletId) == null) return Backend.refuse(1, "Unknown wallet " + walletId);
        int size = c.body.has("size") ? c.body.get("size").getAsInt() : 20;
        int page = c.body.has("page") ? c.body.get("page").getAsInt() : 0;
        List<Entry> rows = new ArrayList<>(ledger(c, a));
        java.util.Collections.reverse(rows);
        JsonArray list = new JsonArray();
        int skipped = 0;
        for (Entry e : rows) {
            if (!e.walletID.equals(walletId)) continue;
            if (e.date.before(from) || e.date.after(to)) continue;
            if (skipped++ < page * size) continue;
            if (list.size() >= size) break;
            JsonObject o = new JsonObject();
            o.addProperty("transactionId", e.transactionId);
            o.addProperty("orderId", "OD" + e.transactionId.substring(2));
            o.addProperty("transactionDate", f.format(e.date));
            o.addProperty("displayName", e.displayName);
            o.addProperty("vertical", e.vertical);
            o.addProperty("subVertical", e.subVertical);
            o.addProperty("type", e.type);
            o.addProperty("status", e.status);
            o.addProperty("walletID", e.walletID);
            // amounts in paise, as the app reads them (AppHelper.getINRCurrencyFormat)
            o.addProperty("amount", e.amountPaise);
            o.addProperty("balance", e.balancePaise);
            o.addProperty("tds", 0);
            o.addProperty("chargesGst", 0);
            o.addProperty("commission", e.commissionPaise);
            o.addProperty("tax", 0);
            o.addProperty("discount", 0);
            list.add(o);
        }
        return Backend.ok("Success", list);
    }
}
