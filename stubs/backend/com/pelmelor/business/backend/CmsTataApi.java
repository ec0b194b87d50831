// Stand-in for the CMS collection SDK's backend: Tata Capital's batch and QR collection paths, written from the SDK's callers.
package com.pelmelor.business.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of Tata Capital's batch and QR collection paths (state in CmsApi.Data.tataDrops).
 * A batch (batch ID) holds the cash its collection agent (mCollect ID, an employee of the
 * corporate) collected; the agent's demand fetch (tatacapitalDemandFetch with isCustomer 0) opens
 * a drop of the whole batch. A QR (printed for a loan's stop) names the stop, its client, the
 * amount and the notes declared; the scan (tataCapitalScan) opens a drop of that amount. Either
 * drop is initiated with the counted notes through tataCapitalInitPayment (the OTP goes by SMS to
 * the depositor), confirmed through tataCapitalPostPayment (CmsApi.confirm: the batch's or the
 * loan's demand is reduced) and its note photos are kept through iciciPostImages.
 */
final class CmsTataApi {

    private static final int[] NOTES = {500, 200, 100, 50, 20, 10, 5, 2, 1};

    private CmsTataApi() {
    }

    /** A stop's QR: the loan it pays, the amount and the notes declared (count by note). */
    static final class Stop {
        final CmsApi.Corporate corporate;
        final CmsApi.Loan loan;
        final long paise;
        final Map<Integer, Integer> notes = new LinkedHashMap<>();
        /** Transaction ids of the drops opened by scanning it. */
        final List<String> txnIds = new ArrayList<>();

        Stop(CmsApi.Corporate corporate, CmsApi.Loan loan, long paise) {
            this.corporate = corporate;
            this.loan = loan;
            this.paise = paise;
        }
    }

    /** A drop fetched (batch) or scanned (QR) and not yet initiated: the demand it pays and how much. */
    static final class Drop {
        final String txnId;
        final CmsApi.Merchant merchant;
        final CmsApi.Corporate corporate;
        final CmsApi.Employee employee;
        final CmsApi.Loan loan;
        final long paise;
        int images;

        Drop(String txnId, CmsApi.Merchant merchant, CmsApi.Corporate corporate, CmsApi.Employee employee, CmsApi.Loan loan,
             long paise) {
            this.txnId = txnId;
            this.merchant = merchant;
            this.corporate = corporate;
            this.employee = employee;
            this.loan = loan;
            this.paise = paise;
        }
    }

    /** Batches (batch ID to corporate id and mCollect ID), QR stops by payload, drops by transaction id. */
    static final class Drops {
        final Map<String, String[]> batches = new HashMap<>();
        final Map<String, Stop> stops = new HashMap<>();
        final Map<String, Drop> byTxnId = new LinkedHashMap<>();
    }

    static void register(Backend b) {
        b.on("cms/tataCapitalScan", Mode.PLAIN, CmsTataApi::scan);
        b.on("cms/tataCapitalInitPayment", Mode.PLAIN, CmsTataApi::initiate);
        b.on("cms/iciciPostImages", Mode.PLAIN, CmsTataApi::images);
    }

    /** Seeds this path's demand into the CMS state. */
    static void seed(CmsApi.Data d) {
        CmsApi.Corporate tata = d.corporates.get(1099);
        CmsApi.Employee agent = new CmsApi.Employee("MC1099101", "Prakash Shinde", "9812301101", "PNQ01", "Pune", 450000);
        tata.employees.put(agent.sapCode, agent);
        d.tataDrops.batches.put("TCB10990001", new String[]{"1099", agent.sapCode});
        CmsApi.Loan loan = new CmsApi.Loan("TCL0002", "TC1002", "Meera Joshi", null, "9812301102", 300000);
        tata.loans.put(loan.loanAccountNo, loan);
        Stop stop = new Stop(tata, loan, 270000);
        stop.notes.put(500, 5);
        stop.notes.put(200, 1);
        d.tataDrops.stops.put("TCQR|1099|TCL0002|STP0002", stop);
    }

    /**
     * tatacapitalDemandFetch with isCustomer 0 (batchId, mCollectId, mobileNumber, emailId): the
     * batch's whole amount as a new drop (TataCapDemandResponse: fingpayTxnId, agentName,
     * totalAmount).
     */
    static JsonElement batchDemand(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        String batch = CmsApi.upper(c.string("batchId"));
        String mCollect = CmsApi.upper(c.string("mCollectId"));
        String[] known = d.tataDrops.batches.get(batch);
        CmsApi.Corporate corp = known == null ? null : CmsApi.corporate(d, m, known[0]);
        if (corp == null || !known[1].equals(mCollect)) {
            return CmsApi.reply(false, 10005, "No batch " + batch + " found for mCollect ID " + mCollect, null);
        }
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return CmsApi.reply(false, 10008, "Invalid mobile number", null);
        CmsApi.Employee agent = corp.employees.get(mCollect);
        if (agent.duePaise <= 0) return CmsApi.reply(false, 10014, "Nothing to drop for batch " + batch, null);
        Drop drop = open(d, m, corp, agent, null, agent.duePaise);
        JsonObject o = new JsonObject();
        o.addProperty("fingpayTxnId", drop.txnId);
        o.addProperty("agentName", agent.name);
        o.addProperty("totalAmount", CmsApi.rupees(drop.paise));
        return CmsApi.reply(true, 10000, "Success", o);
    }

    /**
     * A QrRequestModel (scannedQr with its quotes escaped, bcLoginId, location, imei): the stop
     * of a known QR as a new drop (TataCapitalQrResponseModel: statusId, stopId, clientName,
     * fingpayTxnId, totalAmount, denominations as a JSON text).
     */
    static JsonElement scan(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        String qr = c.string("scannedQr") == null ? "" : c.string("scannedQr").replace("\\\"", "\"").trim();
        Stop stop = d.tataDrops.stops.get(qr);
        if (stop == null || CmsApi.corporate(d, m, String.valueOf(stop.corporate.id)) == null) {
            return CmsApi.reply(false, 10005, "Invalid QR code", null);
        }
        for (String txnId : stop.txnIds) {
            CmsApi.Collection col = d.collections.get(txnId);
            if (col != null && "SUCCESS".equals(col.status)) {
                return CmsApi.reply(false, 10011, "This QR was already collected (Txn " + txnId + ")", null);
            }
        }
        if (stop.paise > stop.loan.duePaise + stop.loan.chargesPaise) {
            return CmsApi.reply(false, 10009, "Amount exceeds the amount due of Rs."
                    + CmsApi.rupees(stop.loan.duePaise + stop.loan.chargesPaise), null);
        }
        Drop drop = open(d, m, stop.corporate, null, stop.loan, stop.paise);
        stop.txnIds.add(drop.txnId);
        JsonObject notes = new JsonObject();
        for (Map.Entry<Integer, Integer> e : stop.notes.entrySet()) notes.addProperty("denominations" + e.getKey(), e.getValue());
        JsonObject o = new JsonObject();
        o.addProperty("statusId", statusId(drop.txnId));
        o.addProperty("stopId", stop.loan.loanAccountNo);
        o.addProperty("clientName", stop.loan.customerName);
        o.addProperty("fingpayTxnId", drop.txnId);
        o.addProperty("totalAmount", CmsApi.rupees(drop.paise));
        o.addProperty("denominations", notes.toString());
        return CmsApi.reply(true, 10000, "Success", o);
    }

    /**
     * A TataInitPaymentReqModel (fingpayTxnId of a fetched or scanned drop, mobileNumber,
     * dropAmount, corporateSuperMerchantId, genericQrDenominations, mutilatedNotesList): the drop's
     * whole amount counted in notes starts the collection; the OTP goes to the mobile number.
     */
    static JsonElement initiate(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        String txnId = c.string("fingpayTxnId");
        Drop drop = txnId == null ? null : d.tataDrops.byTxnId.get(txnId);
        if (drop == null || drop.merchant != m || !String.valueOf(drop.corporate.id).equals(c.string("corporateSuperMerchantId"))) {
            return CmsApi.reply(false, 10010, "Transaction not found", null);
        }
        if (d.collections.containsKey(txnId)) return CmsApi.reply(false, 10011, "Transaction already processed", null);
        if (CmsApi.paise(c.string("dropAmount")) != drop.paise) {
            return CmsApi.reply(false, 10007, "Amount must be Rs." + CmsApi.plain(drop.paise), null);
        }
        if (counted(c.body.get("genericQrDenominations")) != drop.paise) {
            return CmsApi.reply(false, 10007, "The notes do not add up to Rs." + CmsApi.plain(drop.paise), null);
        }
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return CmsApi.reply(false, 10008, "Invalid mobile number", null);
        long due = drop.loan != null ? drop.loan.duePaise + drop.loan.chargesPaise : drop.employee.duePaise;
        if (drop.paise > due) return CmsApi.reply(false, 10014, "Already collected", null);
        JsonElement photos = c.body.get("mutilatedNotesList");
        if (photos != null && photos.isJsonArray()) drop.images += photos.getAsJsonArray().size();
        CmsApi.Collection col = new CmsApi.Collection(txnId, m, drop.corporate, drop.employee, drop.loan, drop.paise, mobile);
        CmsApi.awaitOtp(c, d, col, "the cash deposit of Rs." + CmsApi.rupees(drop.paise) + " for " + drop.corporate.name);
        return CmsApi.reply(true, 10000, "OTP sent to " + mobile, null);
    }

    /** An IciciImagesModel (statusId of a scanned drop, images as Base64 JPEG): the note photos are kept. */
    static JsonElement images(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        Drop drop = null;
        for (Drop each : d.tataDrops.byTxnId.values()) {
            if (String.valueOf(statusId(each.txnId)).equals(c.string("statusId")) && each.merchant == m) drop = each;
        }
        if (drop == null) return CmsApi.reply(false, 10010, "Transaction not found", null);
        JsonElement list = c.body.get("images");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return CmsApi.reply(false, 10016, "No images", null);
        }
        for (JsonElement image : list.getAsJsonArray()) {
            byte[] jpeg;
            try {
                jpeg = Base64.getDecoder().decode(image.getAsString());
            } catch (IllegalArgumentException e) {
                jpeg = new byte[0];
            }
            if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
                return CmsApi.reply(false, 10016, "Invalid image", null);
            }
        }
        drop.images += list.getAsJsonArray().size();
        return CmsApi.reply(true, 10000, list.getAsJsonArray().size() + " image(s) saved for Txn " + drop.txnId, null);
    }

    private static Drop open(CmsApi.Data d, CmsApi.Merchant m, CmsApi.Corporate corp, CmsApi.Employee employee, CmsApi.Loan loan,
                             long paise) {
        Drop drop = new Drop("CMS" + (d.nextId++), m, corp, employee, loan, paise);
        d.tataDrops.byTxnId.put(drop.txnId, drop);
        return drop;
    }

    /** The numeric part of the transaction id. */
    private static int statusId(String txnId) {
        return Integer.parseInt(txnId.substring(3));
    }

    /** The notes of a GenericQrDenominations in paise; -1 when their total is not what they add up to. */
    private static long counted(JsonElement denominations) {
        if (denominations == null || !denominations.isJsonObject()) return -1;
        JsonObject o = denominations.getAsJsonObject();
        long sum = 0;
        for (int note : NOTES) {
            JsonElement n = o.get("denominations" + note);
            int count = n == null || n.isJsonNull() ? 0 : n.getAsInt();
            if (count < 0) return -1;
            sum += 100L * note * count;
        }
        JsonElement total = o.get("totalAmount");
        return total != null && !total.isJsonNull() && CmsApi.paise(total.getAsString()) == sum ? sum : -1;
    }
}
