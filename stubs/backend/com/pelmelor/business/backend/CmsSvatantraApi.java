// Stand-in for the CMS collection SDK's backend: Svatantra Microfin's group collection path, written from the SDK's callers.
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Endpoints of Svatantra Microfin's group collection path (state in CmsApi.Data.svatantraGroups).
 * A group (group ID, its field officer's SFO code) holds its members' loans; the group lookup
 * lists the members' open demands, each with a primary id. A group drop is initiated through the
 * same svatantraAgentPaymentInit as an agent drop (without a token: one demand line per member,
 * by primary id) and confirmed through the same svatantraPostPaymentNew; once confirmed, each
 * member's demand is reduced by its line.
 */
final class CmsSvatantraApi {

    private static final int SVATANTRA = 410;

    private CmsSvatantraApi() {
    }

    /** A Svatantra group: its SFO code, its name and its members' demands by primary id. */
    static final class Group {
        final String groupId;
        final String sfoCode;
        final String name;
        final Map<Integer, CmsApi.Loan> demands = new LinkedHashMap<>();

        Group(String groupId, String sfoCode, String name) {
            this.groupId = groupId;
            this.sfoCode = sfoCode;
            this.name = name;
        }
    }

    /** The groups by group ID, and the group drops waiting for their OTP (demand lines in paise, by transaction id). */
    static final class Groups {
        final Map<String, Group> byId = new LinkedHashMap<>();
        final Map<String, Map<CmsApi.Loan, Long>> drops = new HashMap<>();
    }

    static void register(Backend b) {
        b.on("cms/svatantraGrpNew", Mode.PLAIN, CmsSvatantraApi::group);
    }

    /** Seeds this path's demand into the CMS state. */
    static void seed(CmsApi.Data d) {
        CmsApi.Corporate corp = d.corporates.get(SVATANTRA);
        Group g = new Group("SVG4101", "SFO410", "Lakshmi Mahila Group");
        member(corp, g, 410101, new CmsApi.Loan("SVL41011", "SVC41011", "Sunita Bai", g.name, "9812304101", 120000));
        member(corp, g, 410102, new CmsApi.Loan("SVL41012", "SVC41012", "Rekha Patel", g.name, "9812304102", 135000));
        member(corp, g, 410103, new CmsApi.Loan("SVL41013", "SVC41013", "Anita Verma", g.name, "9812304103", 98000));
        d.svatantraGroups.byId.put(g.groupId, g);
    }

    private static void member(CmsApi.Corporate corp, Group g, int primaryId, CmsApi.Loan loan) {
        corp.loans.put(loan.loanAccountNo, loan);
        g.demands.put(primaryId, loan);
    }

    /**
     * A SvatantraCustomerRequest (groupID, sFOCode): the open demands of the group's members
     * (SvatantraDemandFetchResponseModel: primaryId, branchName = the group's name, customerName,
     * totalDemandAmount).
     */
    static JsonElement group(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        if (CmsApi.corporate(d, m, String.valueOf(SVATANTRA)) == null) {
            return CmsApi.reply(false, 10004, "Corporate not mapped to this BC", null);
        }
        String id = CmsApi.upper(c.string("groupID"));
        String sfo = CmsApi.upper(c.string("sFOCode"));
        Group g = d.svatantraGroups.byId.get(id);
        if (g == null || !g.sfoCode.equals(sfo)) {
            return CmsApi.reply(false, 10005, "No group " + id + " found for SFO code " + sfo, null);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, CmsApi.Loan> e : g.demands.entrySet()) {
            if (e.getValue().duePaise <= 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("primaryId", e.getKey());
            o.addProperty("branchName", g.name);
            o.addProperty("customerName", e.getValue().customerName);
            o.addProperty("totalDemandAmount", CmsApi.rupees(e.getValue().duePaise));
            list.add(o);
        }
        if (list.size() == 0) return CmsApi.reply(false, 10014, "No demand due for group " + id, null);
        return CmsApi.reply(true, 10000, "Success", list);
    }

    /** svatantraAgentPaymentInit: a drop without a token is a group drop; one with a token is an agent drop (CmsApi). */
    static JsonElement initiate(Call c) {
        return c.string("tokenNumber") == null ? groupInitiate(c) : CmsApi.svatantraInitiate(c);
    }

    /**
     * A SvatantraAgentDropReqModel of a group drop (amount, mobileNumber, customerLoanDataList of
     * primaryId and paidAmount): each line must be an open demand of one group, paid at most in
     * full, and the lines must add up to the amount. Starts the drop, sends the OTP to the mobile
     * number and echoes the request with its fingpayTransactionId.
     */
    static JsonElement groupInitiate(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        CmsApi.Corporate corp = CmsApi.corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null || corp.id != SVATANTRA) return CmsApi.reply(false, 10004, "Corporate not mapped to this BC", null);
        long paise = CmsApi.paise(c.string("amount"));
        if (paise <= 0) return CmsApi.reply(false, 10007, "Invalid amount", null);
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return CmsApi.reply(false, 10008, "Invalid mobile number", null);
        JsonElement list = c.body.get("customerLoanDataList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return CmsApi.reply(false, 10005, "No demand selected", null);
        }
        Group group = null;
        Map<CmsApi.Loan, Long> lines = new LinkedHashMap<>();
        long sum = 0;
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject line = item.getAsJsonObject();
            JsonElement pid = line.get("primaryId");
            Group g = pid == null || pid.isJsonNull() ? null : groupOf(d, pid.getAsInt());
            CmsApi.Loan loan = g == null ? null : g.demands.get(pid.getAsInt());
            if (loan == null || (group != null && g != group) || lines.containsKey(loan)) {
                return CmsApi.reply(false, 10005, "Invalid demand " + pid, null);
            }
            group = g;
            long paid = CmsApi.paise(line.has("paidAmount") ? line.get("paidAmount").getAsString() : null);
            if (paid <= 0) return CmsApi.reply(false, 10007, "Invalid amount for " + loan.customerName, null);
            if (paid > loan.duePaise) {
                return CmsApi.reply(false, 10009, "Amount for " + loan.customerName + " exceeds the demand of Rs."
                        + CmsApi.rupees(loan.duePaise), null);
            }
            lines.put(loan, paid);
            sum += paid;
        }
        if (sum != paise) return CmsApi.reply(false, 10007, "Amount must be the total of the demands, Rs." + CmsApi.rupees(sum), null);
        String txnId = "CMS" + (d.nextId++);
        // the drop as one collection of the group: its remarks, payer and receipt name the group
        CmsApi.Loan drop = new CmsApi.Loan(group.groupId, group.groupId, group.name, group.name, mobile, paise);
        CmsApi.Collection col = new CmsApi.Collection(txnId, m, corp, null, drop, paise, mobile);
        d.svatantraGroups.drops.put(txnId, lines);
        CmsApi.awaitOtp(c, d, col, "the cash deposit of Rs." + CmsApi.rupees(paise) + " for " + corp.name + " group " + group.groupId);
        JsonObject o = c.body.deepCopy();
        o.addProperty("fingpayTransactionId", txnId);
        return CmsApi.reply(true, 10000, "OTP sent to " + mobile, o);
    }

    /**
     * svatantraPostPaymentNew (a SvatantraPaymentRequestFromDeviceDataModel with otp and
     * fingpayTransactionId): confirms the drop (CmsApi.confirm); a confirmed group drop reduces
     * each member's demand by its line. A group drop whose demands were collected meanwhile is
     * refused.
     */
    static JsonElement confirm(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        if (CmsApi.session(c) == null) return CmsApi.expired();
        String txnId = c.string("fingpayTransactionId");
        Map<CmsApi.Loan, Long> lines = txnId == null ? null : d.svatantraGroups.drops.get(txnId);
        if (lines == null) return CmsApi.confirm(c);
        for (Map.Entry<CmsApi.Loan, Long> e : lines.entrySet()) {
            if (e.getValue() > e.getKey().duePaise) {
                return CmsApi.reply(false, 10011, "Demand of " + e.getKey().customerName + " already collected", null);
            }
        }
        JsonElement r = CmsApi.confirm(c);
        CmsApi.Collection col = d.collections.get(txnId);
        if (!"PENDING".equals(col.status)) {
            d.svatantraGroups.drops.remove(txnId);
            if ("SUCCESS".equals(col.status)) {
                for (Map.Entry<CmsApi.Loan, Long> e : lines.entrySet()) {
                    e.getKey().duePaise -= e.getValue();
                    e.getKey().paidPaise += e.getValue();
                }
            }
        }
        return r;
    }

    private static Group groupOf(CmsApi.Data d, int primaryId) {
        for (Group g : d.svatantraGroups.byId.values()) {
            if (g.demands.containsKey(primaryId)) return g;
        }
        return null;
    }
}
