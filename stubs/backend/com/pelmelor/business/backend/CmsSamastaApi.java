// Stand-in for the CMS collection SDK's backend: Samasta Microfinance's centre, customer and QR collection paths, written from the SDK's callers.
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of Samasta Microfinance's centre, customer and QR collection paths (state in
 * CmsApi.Data.samasta). A customer's token (a repayment slip for one of his loans) or a branch's
 * centre (its members' loans) is fetched through samastaCust; its collection is started through
 * samastaPaymentNew (OTP by SMS to the payer's mobile) and confirmed through samastaPostPayment;
 * once confirmed the token is paid and each loan's demand is reduced by its line. A collection
 * agent's cash-drop QR gives its amount through amount and is collected through bcReq at once.
 */
final class CmsSamastaApi {

    private static final int SAMASTA = 326;

    private CmsSamastaApi() {
    }

    /** A customer's repayment token: the loan it pays and the amount to deposit. */
    static final class Token {
        final String tokenId;
        final String branchId;
        final CmsApi.Loan loan;
        final long amountPaise;
        boolean paid;

        Token(String tokenId, String branchId, CmsApi.Loan loan, long amountPaise) {
            this.tokenId = tokenId;
            this.branchId = branchId;
            this.loan = loan;
            this.amountPaise = amountPaise;
        }
    }

    /** A centre of a branch and its members' loans. */
    static final class Centre {
        final String centreId;
        final String branchId;
        final String name;
        final List<CmsApi.Loan> loans = new ArrayList<>();

        Centre(String centreId, String branchId, String name) {
            this.centreId = centreId;
            this.branchId = branchId;
            this.name = name;
        }
    }

    /** A collection agent's cash-drop QR: its agent and amount, and the transaction that collected it. */
    static final class QrDrop {
        final String payload;
        final CmsApi.Employee employee;
        final long amountPaise;
        String txnId;

        QrDrop(String payload, CmsApi.Employee employee, long amountPaise) {
            this.payload = payload;
            this.employee = employee;
            this.amountPaise = amountPaise;
        }
    }

    /** Tokens, centres (by centre id), QR payloads, and the collections waiting for their OTP. */
    static final class Demand {
        final Map<String, Token> tokens = new LinkedHashMap<>();
        final Map<String, Centre> centres = new LinkedHashMap<>();
        final Map<String, QrDrop> qrs = new LinkedHashMap<>();
        /** Token collections by transaction id. */
        final Map<String, Token> tokenTxns = new HashMap<>();
        /** Centre collections by transaction id: each loan's line in paise. */
        final Map<String, Map<CmsApi.Loan, Long>> centreTxns = new HashMap<>();
    }

    static void register(Backend b) {
        b.on("cms/samastaCust", Mode.PLAIN, CmsSamastaApi::demand);
        b.on("cms/samastaPaymentNew", Mode.PLAIN, CmsSamastaApi::initiate);
        b.on("cms/amount", Mode.PLAIN, CmsSamastaApi::qrAmount);
        b.on("cms/bcReq", Mode.PLAIN, CmsSamastaApi::qrCollect);
    }

    /** Seeds this path's demand into the CMS state. */
    static void seed(CmsApi.Data d) {
        CmsApi.Corporate corp = d.corporates.get(SAMASTA);
        Centre c = new Centre("C0412", "HYD01", "Gachibowli Centre");
        member(corp, c, new CmsApi.Loan("SAML4121", "SC4121", "Anitha Rao", c.name, "9812304121", 150000));
        member(corp, c, new CmsApi.Loan("SAML4122", "SC4122", "Sujatha Goud", c.name, "9812304122", 120000));
        member(corp, c, new CmsApi.Loan("SAML4123", "SC4123", "Padma Kumari", c.name, "9812304123", 90000));
        d.samasta.centres.put(c.centreId, c);
        CmsApi.Loan loan = new CmsApi.Loan("SAML5011", "SC5011", "Renuka Bai", "Kondapur Centre", "9812305011", 250000);
        corp.loans.put(loan.loanAccountNo, loan);
        d.samasta.tokens.put("TKN3260001", new Token("TKN3260001", "HYD01", loan, 125000));
        CmsApi.Employee agent = corp.employees.get("SAM3261");
        d.samasta.qrs.put("SAMASTA|DROP|QR3260001", new QrDrop("SAMASTA|DROP|QR3260001", agent, 130000));
    }

    private static void member(CmsApi.Corporate corp, Centre c, CmsApi.Loan loan) {
        corp.loans.put(loan.loanAccountNo, loan);
        c.loans.add(loan);
    }

    /**
     * A SamastaCustTokenCenterReqModel: with loanFetchType 3 the token of tokenId
     * (SamastaTokenResponse: tokenID, ourBranchID, customerName, depositAmount); with 2 the open
     * demands of the centre of branchId and centerId (SamastaCenterResponse: clientId, name,
     * loanSeries, totalAmount).
     */
    static JsonElement demand(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        if (CmsApi.corporate(d, m, c.string("corporateSuperMerchantId")) == null) {
            return CmsApi.reply(false, 10004, "Corporate not mapped to this BC", null);
        }
        if ("3".equals(c.string("loanFetchType"))) {
            String id = CmsApi.upper(c.string("tokenId"));
            Token t = d.samasta.tokens.get(id);
            if (t == null) return CmsApi.reply(false, 10005, "Invalid token id " + id, null);
            if (t.paid) return CmsApi.reply(false, 10011, "Token id " + id + " is already paid", null);
            JsonObject o = new JsonObject();
            o.addProperty("tokenID", t.tokenId);
            o.addProperty("ourBranchID", t.branchId);
            o.addProperty("customerName", t.loan.customerName);
            o.addProperty("depositAmount", CmsApi.rupees(t.amountPaise));
            return CmsApi.reply(true, 10000, "Success", o);
        }
        if ("2".equals(c.string("loanFetchType"))) {
            String branch = CmsApi.upper(c.string("branchId"));
            String id = CmsApi.upper(c.string("centerId"));
            Centre centre = d.samasta.centres.get(id);
            if (centre == null || !centre.branchId.equals(branch)) {
                return CmsApi.reply(false, 10005, "No centre " + id + " in branch " + branch, null);
            }
            JsonArray list = new JsonArray();
            for (CmsApi.Loan loan : centre.loans) {
                if (loan.duePaise <= 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("clientId", loan.customerCode);
                o.addProperty("name", loan.customerName);
                o.addProperty("loanSeries", loan.loanAccountNo);
                o.addProperty("totalAmount", CmsApi.plain(loan.duePaise));
                list.add(o);
            }
            if (list.size() == 0) return CmsApi.reply(false, 10014, "No demand due for centre " + id, null);
            return CmsApi.reply(true, 10000, "Success", list);
        }
        return CmsApi.reply(false, 10003, "Invalid loan fetch type", null);
    }

    /**
     * A SamastaPaymentReqModel with isCenter 0 (samastaTokenDemand: the token's whole amount) or 1
     * (samastaCenterDemand: one line per loan of the centre, each within its demand, adding up to
     * amount): starts the collection and sends the OTP to the mobile number; message is the
     * transaction id.
     */
    static JsonElement initiate(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        CmsApi.Corporate corp = CmsApi.corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null || corp.id != SAMASTA) return CmsApi.reply(false, 10004, "Corporate not mapped to this BC", null);
        long paise = CmsApi.paise(c.string("amount"));
        if (paise <= 0) return CmsApi.reply(false, 10007, "Invalid amount", null);
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return CmsApi.reply(false, 10008, "Invalid mobile number", null);
        CmsApi.Loan loan;
        Token token = null;
        Map<CmsApi.Loan, Long> lines = null;
        if ("1".equals(c.string("isCenter"))) {
            String id = CmsApi.upper(c.string("agencyCode"));
            Centre centre = d.samasta.centres.get(id);
            if (centre == null) return CmsApi.reply(false, 10005, "No centre " + id, null);
            JsonElement rows = c.body.get("samastaCenterDemand");
            if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
                return CmsApi.reply(false, 10007, "No demand selected", null);
            }
            lines = new LinkedHashMap<>();
            long sum = 0;
            for (JsonElement e : rows.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String account = row.has("loanSeries") ? row.get("loanSeries").getAsString() : "";
                CmsApi.Loan l = null;
                for (CmsApi.Loan candidate : centre.loans) {
                    if (candidate.loanAccountNo.equalsIgnoreCase(account)) l = candidate;
                }
                if (l == null || lines.containsKey(l)) return CmsApi.reply(false, 10005, "Loan " + account + " is not in centre " + id, null);
                long line = CmsApi.paise(row.has("paidAmount") ? row.get("paidAmount").getAsString() : null);
                if (line <= 0) return CmsApi.reply(false, 10007, "Invalid amount for loan " + account, null);
                if (line > l.duePaise) {
                    return CmsApi.reply(false, 10009, "Amount exceeds the demand of Rs." + CmsApi.plain(l.duePaise) + " for loan " + account, null);
                }
                lines.put(l, line);
                sum += line;
            }
            if (sum != paise) return CmsApi.reply(false, 10007, "Amount does not match the selected demand", null);
            loan = new CmsApi.Loan(centre.centreId, centre.centreId, centre.name, centre.name, mobile, paise);
        } else {
            JsonElement td = c.body.get("samastaTokenDemand");
            String id = CmsApi.upper(td != null && td.isJsonObject() && td.getAsJsonObject().has("tokenID")
                    ? td.getAsJsonObject().get("tokenID").getAsString() : c.string("agencyCode"));
            token = d.samasta.tokens.get(id);
            if (token == null) return CmsApi.reply(false, 10005, "Invalid token id " + id, null);
            if (token.paid) return CmsApi.reply(false, 10011, "Token id " + id + " is already paid", null);
            if (paise != token.amountPaise) {
                return CmsApi.reply(false, 10007, "Amount must be the token's amount of Rs." + CmsApi.plain(token.amountPaise), null);
            }
            loan = token.loan;
        }
        String txnId = "CMS" + (d.nextId++);
        CmsApi.Collection col = new CmsApi.Collection(txnId, m, corp, null, loan, paise, mobile);
        if (token != null) d.samasta.tokenTxns.put(txnId, token);
        if (lines != null) d.samasta.centreTxns.put(txnId, lines);
        CmsApi.awaitOtp(c, d, col, "the cash deposit of Rs." + CmsApi.rupees(paise) + " for " + corp.name);
        return CmsApi.reply(true, 10000, txnId, null);
    }

    /**
     * samastaPostPayment: CmsApi's confirmation; a confirmed token collection pays the token, and
     * a confirmed centre collection reduces each of its loans by its line.
     */
    static JsonElement confirm(Call c) {
        JsonObject r = CmsApi.confirm(c).getAsJsonObject();
        if (!r.get("status").getAsBoolean()) return r;
        CmsApi.Data d = CmsApi.data(c);
        String txnId = r.getAsJsonObject("data").get("fingpayTransactionId").getAsString();
        Token token = d.samasta.tokenTxns.remove(txnId);
        if (token != null) token.paid = true;
        Map<CmsApi.Loan, Long> lines = d.samasta.centreTxns.remove(txnId);
        if (lines != null) {
            for (Map.Entry<CmsApi.Loan, Long> line : lines.entrySet()) {
                line.getKey().duePaise -= line.getValue();
                line.getKey().paidPaise += line.getValue();
            }
        }
        return r;
    }

    /** A QrRequestModel (scannedQr, corporateSuperMerchantId): the amount of the cash-drop QR. */
    static JsonElement qrAmount(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        QrDrop q = qr(d, m, c);
        if (q == null) return CmsApi.reply(false, 10005, "Invalid QR code", null);
        if (q.txnId != null) return CmsApi.reply(false, 10011, "This QR code is already collected", null);
        JsonObject o = new JsonObject();
        o.addProperty("amount", CmsApi.rupees(q.amountPaise));
        return CmsApi.reply(true, 10000, "Success", o);
    }

    /**
     * A QrRequestModel with genericQrDenominations adding up to the QR's amount: the agent's cash
     * drop is collected at once (CmsResponse: merchantTxnId, transactionTimestamp, dropAmount,
     * statusCode).
     */
    static JsonElement qrCollect(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        CmsApi.Merchant m = CmsApi.session(c);
        if (m == null) return CmsApi.expired();
        QrDrop q = qr(d, m, c);
        if (q == null) return CmsApi.reply(false, 10005, "Invalid QR code", null);
        if (q.txnId != null) return CmsApi.reply(false, 10011, "This QR code is already collected", null);
        JsonElement notes = c.body.get("genericQrDenominations");
        long counted = notes != null && notes.isJsonObject() && notes.getAsJsonObject().has("totalAmount")
                ? CmsApi.paise(notes.getAsJsonObject().get("totalAmount").getAsString()) : -1;
        if (counted != q.amountPaise) return CmsApi.reply(false, 10007, "Denominations do not add up to the QR amount", null);
        String txnId = "CMS" + (d.nextId++);
        CmsApi.Collection col = new CmsApi.Collection(txnId, m, d.corporates.get(SAMASTA), q.employee, null, q.amountPaise, q.employee.mobile);
        d.collections.put(txnId, col);
        JsonObject r = CmsApi.settle(c, col);
        if (!r.get("status").getAsBoolean()) return r;
        q.txnId = txnId;
        JsonObject o = new JsonObject();
        o.addProperty("merchantTxnId", col.merchantTxnId);
        o.addProperty("transactionTimestamp", col.timestamp);
        o.addProperty("dropAmount", CmsApi.rupees(col.amountPaise));
        o.addProperty("statusCode", col.status);
        return CmsApi.reply(true, 10000, "Cash drop collected", o);
    }

    /** The Samasta cash-drop QR of the request's scannedQr, when the merchant collects for Samasta; or null. */
    private static QrDrop qr(CmsApi.Data d, CmsApi.Merchant m, Call c) {
        CmsApi.Corporate corp = CmsApi.corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null || corp.id != SAMASTA) return null;
        String payload = c.string("scannedQr");
        return payload == null ? null : d.samasta.qrs.get(payload.trim());
    }
}
