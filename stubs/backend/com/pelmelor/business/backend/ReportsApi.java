// Stand-in for the backend endpoints of distributor, cashier, reports, profile and settings, written from the app's callers:
// DistyFuncFragment, DistyReportFrag, OverDraftFragment (distributor), CashCollection and CashierRecord (cashier),
// AgentReportFragment with adapter.ReportsAdapter (reports), MyBusiness, CommercialFragment2 with ChargesFragment and
// CommissionFragment, BankDetailsFragment, ChangePassword, and the models those screens parse.
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of distributor, cashier, reports, profile and settings. The area keeps its own books
 * (fund requests, pushed funds, wallet-balance requests, service transactions, invoices, overdraft
 * limits), seeded for the seeded logins when first used after a start or reset; amounts are in
 * paise, as the screens read them. Fund movements change the wallets in {@link State}.
 */
final class ReportsApi {

    static final String AREA = "reports";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The longest range a report answers for, as AppHelper.checkApply allows. */
    static final long MAX_RANGE_DAYS = 31;
    /** The overdraft limit a distributor or super distributor starts with, in paise. */
    static final long OD_LIMIT_PAISE = 50_000_00L;

    private ReportsApi() {
    }

    static void register(Backend b) {
        // distributor
        b.on("enc/v3/dist/myAgents", Mode.ENCRYPTED, ReportsApi::myAgents);
        b.on("enc/v3/wallet/getBalanceViaAgentId", Mode.ENCRYPTED, ReportsApi::balanceViaAgentId);
        b.on("enc/v3/dist/pushFunds", Mode.ENCRYPTED, ReportsApi::pushFunds);
        b.on("enc/v3/dist/myPendingFundsRequest", Mode.ENCRYPTED, ReportsApi::pendingFundRequests);
        b.on("enc/v3/dist/approveRejectFunds", Mode.ENCRYPTED, ReportsApi::approveRejectFunds);
        b.on("enc/v3/dist/myAllFundsRequest", Mode.ENCRYPTED, ReportsApi::allFundRequests);
        b.on("enc/v3/dist/myAllPushFunds", Mode.ENCRYPTED, ReportsApi::allPushedFunds);
        b.on("enc/v3/dist/approveRejectFundsReversal", Mode.ENCRYPTED, ReportsApi::approvalReversal);
        b.on("enc/v3/dist/pushFundsReversal", Mode.ENCRYPTED, ReportsApi::pushReversal);
        b.on("enc/v3/dist/overDraftLimitInfo", Mode.ENCRYPTED, ReportsApi::overdraftLimit);
        b.on("enc/v3/dist/processODRequest", Mode.ENCRYPTED, ReportsApi::overdraftRequest);
        b.on("enc/v3/wallet/myWbRequestReport", Mode.ENCRYPTED, ReportsApi::wbRequestReport);
        // the agent's side of funds
        b.on("enc/v3/agent/myAllPushFunds", Mode.ENCRYPTED, ReportsApi::receivedPushes);
        b.on("enc/v3/agent/myRequestFunds", Mode.ENCRYPTED, ReportsApi::myFundRequests);
        // cashier
        b.on("enc/v3/cashier/createInvoiceRequest", Mode.ENCRYPTED, ReportsApi::createInvoice);
        b.on("enc/v3/cashier/getMyInvoiceRequests", Mode.ENCRYPTED, ReportsApi::invoices);
        // business views, profile and settings
        b.on("enc/v3/app/mydashboard", Mode.ENCRYPTED, ReportsApi::myDashboard);
        b.on("enc/v3/getMyCharges", Mode.ENCRYPTED, ReportsApi::charges);
        b.on("enc/v3/getMyCommission", Mode.ENCRYPTED, ReportsApi::commission);
        b.on("enc/v3/agent/commercial/bankDetails", Mode.ENCRYPTED, ReportsApi::bankDetails);
        b.on("enc/v3/account/change-password", Mode.PLAIN_IN_ENCRYPTED_OUT, ReportsApi::changePassword);
        // Transaction reports of the other services. An area that keeps those transactions itself
        // and answers the report (registered before this class) wins; otherwise these answer from
        // the transactions seeded here.
        shared(b, "enc/v3/agent/getFundTransferReport", ReportsApi::fundTransferReport);
        shared(b, "enc/v3/agent/getFundTransferReportForCustomer", ReportsApi::fundTransferReportForCustomer);
        shared(b, "enc/v3/agent/bbps/statement", ReportsApi::bbpsStatement);
        shared(b, "enc/v3/agent/aeps/transactionHistory", ReportsApi::aepsReport);
        shared(b, "enc/v3/agent/microatm/transactionHistory", ReportsApi::microAtmReport);
        shared(b, "enc/v3/agent/cashcollection/transactionHistory", ReportsApi::cashCollectionReport);
        shared(b, "enc/v3/agent/bankSettlementHistory", ReportsApi::bankSettlementReport);
        shared(b, "enc/v3/agent/recharge/rechargeTxnReport", ReportsApi::rechargeReport);
        shared(b, "enc/v3/agent/cdmgm/iifl/cashDeliveryTxnReport", ReportsApi::cashDeliveryReport);
        shared(b, "enc/v3/bpcl/agent/bpclbanksettelmentTxnReport", ReportsApi::bpclSettlementReport);
        shared(b, "enc/v3/bpcl/agent/bpclCashCollectionTxnReport", ReportsApi::bpclCashCollectionReport);
        shared(b, "enc/v3/bpcl/agent/bpclUPICollectionTxnReport", ReportsApi::bpclUpiCollectionReport);
        shared(b, "enc/v3/agent/indonepalapi/indoNepalTxnReport", ReportsApi::indoNepalReport);
        shared(b, "enc/v3/agent/billpayment/billPaymentTransactionStatus", ReportsApi::offlineBillReport);
        shared(b, "enc/v3/agent/creditCardpaymentReport", ReportsApi::creditCardReport);
    }

    private static void shared(Backend b, String path, Backend.Handler handler) {
        b.onShared(path, Mode.ENCRYPTED, handler);
    }

    // ---- the area's books ----

    /** An agent's request to its parent for funds. status: P pending, C approved, R rejected, M reversed. */
    static final class FundRequest {
        long requestID;
        int agentID;
        int parentID;
        long amountPaise;
        String status = "P";
        LocalDateTime requestDate;
        LocalDateTime approvalDate;
        LocalDateTime rejectDate;
        String rejectReason;
        String debitWallet;
        String creditWallet;
        long debitTransactionID;
        long creditTransactionID;
    }

    /** Funds a distributor pushed to an agent. status: C credited, R reversed. */
    static final class Push {
        long requestID;
        int distributorID;
        int agentID;
        long amountPaise;
        String status = "C";
        String debitWallet;
        String creditWallet;
        LocalDateTime requestDate;
        long debitTransactionID;
        long creditTransactionID;
    }

    /** A wallet-balance (reload) request of an agent; status as the report shows it. */
    static final class WbRequest {
        long requestID;
        int agentID;
        long amountPaise;
        String status;
        String depositMode;
        String bank;
        LocalDateTime requestDate;
        String transactionId;
        String reason;
    }

    /** One transaction of another service, for that service's report. */
    static final class Txn {
        long requestID;
        int agentID;
        String service;
        long amountPaise;
        String status;
        LocalDateTime date;
        long debitTransactionID;
        String customerName;
        String customerMobile;
        String detail;
        String reference;
    }

    /** A cashier's cash-collection invoice. status: P pending, S success. */
    static final class Invoice {
        long requestID;
        int cashierID;
        String number;
        String customerName;
        String email;
        String mobile;
        long amountPaise;
        String status = "P";
        LocalDateTime requestDate;
    }

    static final class Books {
        long nextRequestID = 710001;
        long nextTransactionID = 98000001;
        final List<FundRequest> fundRequests = new ArrayList<>();
        final List<Push> pushes = new ArrayList<>();
        final List<WbRequest> wbRequests = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();
        final List<Invoice> invoices = new ArrayList<>();
        final Map<Integer, Long> odUsedPaise = new LinkedHashMap<>();

        long requestID() {
            return nextRequestID++;
        }

        long transactionID() {
            return nextTransactionID++;
        }
    }

    static Books books(Call c) {
        return c.state.area(AREA, () -> seed(c.state));
    }

    /** A few records of each kind for the seeded logins, dated today and before. */
    static Books seed(State state) {
        Books k = new Books();
        LocalDateTime today = LocalDate.now().atTime(9, 30);
        for (State.Agent a : state.agents()) {
            boolean agentLike = a.role.equals("ROLE_AGENT") || a.role.equals("ROLE_GASAGENCY") || a.role.contains("PARTNER");
            wb(k, a, 5_000_00L, "Approve", "NEFT", today.minusHours(1), null);
            wb(k, a, 2_500_00L, "Pending", "IMPS", today, null);
            wb(k, a, 1_000_00L, "Reject", "CASH", today.minusDays(3), "Deposit slip not readable");
            if (agentLike) {
                txn(k, a, "DMT", 1_500_00L, "C", today.plusMinutes(5), "Anil Verma", "9811122233", "SBIN0005678|50100012345678|State Bank of India");
                txn(k, a, "DMT", 2_000_00L, "C", today.minusDays(40), "Anil Verma", "9811122233", "SBIN0005678|50100012345678|State Bank of India");
                txn(k, a, "DMT", 800_00L, "F", today.plusMinutes(20), "Priya Nair", "9822233344", "HDFC0001234|00011122233344|HDFC Bank");
                txn(k, a, "BBPS", 1_245_00L, "C", today.plusMinutes(10), "Suresh Gupta", "9833344455", "Delhi Electricity Board|Electricity|CA1002003004");
                txn(k, a, "AEPS", 3_000_00L, "C", today.plusMinutes(15), "Kamla Devi", "9844455566", "CAW|State Bank of India|4567");
                txn(k, a, "MATM", 2_000_00L, "S", today.plusMinutes(25), "Ramesh Yadav", "9855566677", "CAW|Punjab National Bank|XXXXXXXXXXXX1234");
                txn(k, a, "CC", 4_500_00L, "C", today.plusMinutes(30), "Loan EMI Customer", "9866677788", "FPAY|Satya MicroCapital");
                txn(k, a, "SETTLEMENT", 10_000_00L, "C", today.plusMinutes(35), a.firstName + " " + a.lastName, a.mobile, "IFS|SBIN0001234|30012345678");
                txn(k, a, "RECHARGE", 299_00L, "C", today.plusMinutes(40), "Prepaid", "9877788899", "Airtel Prepaid");
                txn(k, a, "IIFL", 7_000_00L, "C", today.plusMinutes(45), "IIFL Branch Connaught Place", "9888899900", "IIFL");
                txn(k, a, "INDONEPAL", 5_000_00L, "C", today.plusMinutes(50), "Bishnu Thapa", "9899900011", "Nabil Bank|0123456789");
                txn(k, a, "OFFLINEBILL", 650_00L, "C", today.plusMinutes(55), "Water Board", "9800011122", "WB123456");
                txn(k, a, "CREDITCARD", 12_000_00L, "C", today.plusMinutes(60), "Card Holder", "9811100022", "HDFC0000001|4111XXXXXXXX1111|HDFC Bank");
                txn(k, a, "BPCLSETTLEMENT", 20_000_00L, "C", today.plusMinutes(65), a.firstName, a.mobile, "IFS|SBIN0001234|30098765432");
                txn(k, a, "BPCLCASH", 3_500_00L, "C", today.plusMinutes(70), "Delivery Staff", "9822200033", "Cylinder refill");
                txn(k, a, "BPCLUPI", 1_100_00L, "C", today.plusMinutes(75), "UPI Customer", "9833300044", "UPI");
                // for the business summary: yesterday, and the same day last month
                txn(k, a, "AEPS", 2_500_00L, "C", today.minusDays(1), "Kamla Devi", "9844455566", "CAW|State Bank of India|4567");
                txn(k, a, "RECHARGE", 499_00L, "C", today.minusMonths(1), "Prepaid", "9877788899", "Jio Prepaid");
            }
        }
        State.Agent agent = state.agentByMobile("9876500001");
        State.Agent gas = state.agentByMobile("9876500006");
        State.Agent disty = state.agentByMobile("9876500002");
        if (agent != null && disty != null) {
            fundRequest(k, agent, 2_000_00L, today);
            fundRequest(k, gas, 1_200_00L, today.plusMinutes(3));
            FundRequest done = fundRequest(k, agent, 1_000_00L, today.minusDays(1));
            done.status = "C";
            done.approvalDate = done.requestDate.plusHours(1);
            done.debitWallet = "MainWallet";
            done.creditWallet = creditWallet(agent).walletID;
            done.debitTransactionID = k.transactionID();
            done.creditTransactionID = k.transactionID();
            Push p = new Push();
            p.requestID = k.requestID();
            p.distributorID = disty.agentID;
            p.agentID = agent.agentID;
            p.amountPaise = 750_00L;
            p.debitWallet = "MainWallet";
            p.creditWallet = creditWallet(agent).walletID;
            p.requestDate = today.minusHours(2);
            p.debitTransactionID = k.transactionID();
            p.creditTransactionID = k.transactionID();
            k.pushes.add(p);
        }
        State.Agent cashier = state.agentByMobile("9876500004");
        if (cashier != null) {
            Invoice paid = invoice(k, cashier, "Mohan Lal", "mohan.lal@example.com", "9812345670", 2_200_00L, today.minusDays(2));
            paid.status = "S";
            invoice(k, cashier, "Geeta Rani", "geeta.rani@example.com", "9812345671", 1_500_00L, today);
        }
        return k;
    }

    private static void wb(Books k, State.Agent a, long paise, String status, String mode, LocalDateTime when, String reason) {
        WbRequest w = new WbRequest();
        w.requestID = k.requestID();
        w.agentID = a.agentID;
        w.amountPaise = paise;
        w.status = status;
        w.depositMode = mode;
        w.bank = "State Bank of India";
        w.requestDate = when;
        w.transactionId = "UTR" + w.requestID;
        w.reason = reason;
        k.wbRequests.add(w);
    }

    private static void txn(Books k, State.Agent a, String service, long paise, String status, LocalDateTime when,
                            String customer, String mobile, String detail) {
        Txn t = new Txn();
        t.requestID = k.requestID();
        t.agentID = a.agentID;
        t.service = service;
        t.amountPaise = paise;
        t.status = status;
        t.date = when;
        t.debitTransactionID = k.transactionID();
        t.customerName = customer;
        t.customerMobile = mobile;
        t.detail = detail;
        t.reference = "REF" + t.debitTransactionID;
        k.txns.add(t);
    }

    private static FundRequest fundRequest(Books k, State.Agent a, long paise, LocalDateTime when) {
        FundRequest f = new FundRequest();
        f.requestID = k.requestID();
        f.agentID = a.agentID;
        f.parentID = a.parentID;
        f.amountPaise = paise;
        f.requestDate = when;
        k.fundRequests.add(f);
        return f;
    }

    private static Invoice invoice(Books k, State.Agent cashier, String name, String email, String mobile, long paise,
                                   LocalDateTime when) {
        Invoice i = new Invoice();
        i.requestID = k.requestID();
        i.cashierID = cashier.agentID;
        i.number = "INV" + i.requestID;
        i.customerName = name;
        i.email = email;
        i.mobile = mobile;
        i.amountPaise = paise;
        i.requestDate = when;
        k.invoices.add(i);
        return i;
    }

    // ---- helpers ----

    static String stamp(LocalDateTime t) {
        return t == null ? "" : STAMP.format(t);
    }

    /** The report range of the body (fromDate/toDate or fromdate/todate, "yyyy-MM-dd ..."). */
    static final class Range {
        final LocalDate from;
        final LocalDate to;

        Range(LocalDate from, LocalDate to) {
            this.from = from;
            this.to = to;
        }

        boolean holds(LocalDateTime t) {
            LocalDate d = t.toLocalDate();
            return !d.isBefore(from) && !d.isAfter(to);
        }
    }

    /** The range asked for, or null when it is missing, reversed or longer than MAX_RANGE_DAYS. */
    static Range range(Call c) {
        String from = c.string("fromDate") != null ? c.string("fromDate") : c.string("fromdate");
        String to = c.string("toDate") != null ? c.string("toDate") : c.string("todate");
        try {
            LocalDate f = LocalDate.parse(from.substring(0, 10));
            LocalDate t = LocalDate.parse(to.substring(0, 10));
            if (t.isBefore(f) || ChronoUnit.DAYS.between(f, t) > MAX_RANGE_DAYS) return null;
            return new Range(f, t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject badRange() {
        return Backend.refuse(1, "Choose a date range of at most " + MAX_RANGE_DAYS + " days");
    }

    static long paise(String rupees) {
        try {
            return new java.math.BigDecimal(rupees.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String rupees(long paise) {
        return State.rupees(paise);
    }

    /** The wallet funds from a parent go to: the agent's network wallet, else its first wallet. */
    static State.Wallet creditWallet(State.Agent a) {
        for (State.Wallet w : a.wallets.values()) {
            if ("Y".equalsIgnoreCase(w.networkWallet)) return w;
        }
        State.Wallet main = a.wallet("MainWallet");
        return main != null ? main : a.wallets.values().iterator().next();
    }

    /** The distributor's wallet that pays for approvals: MainWallet, else its first wallet. */
    static State.Wallet payingWallet(State.Agent a) {
        State.Wallet main = a.wallet("MainWallet");
        return main != null ? main : a.wallets.values().iterator().next();
    }

    /** An agent as AccountModel.AccResponseObj reads it (agentInfo, myAgents rows). */
    static JsonObject agentInfo(State.Agent a) {
        JsonObject o = new JsonObject();
        o.addProperty("agentID", a.agentID);
        o.addProperty("parentID", a.parentID);
        o.addProperty("agentName", a.firstName + " " + a.lastName);
        o.addProperty("firstName", a.firstName);
        o.addProperty("lastName", a.lastName);
        o.addProperty("shopName", a.shopName);
        o.addProperty("mobileNumber", a.username());
        o.addProperty("email", a.email);
        o.addProperty("emailID", a.email);
        JsonArray roles = new JsonArray();
        roles.add(a.role);
        o.add("authorities", roles);
        o.addProperty("partner", a.partner);
        o.addProperty("activated", "A".equals(a.status) || "C".equals(a.status));
        o.addProperty("status", a.status);
        o.addProperty("city", "New Delhi");
        o.addProperty("shopCity", "New Delhi");
        o.addProperty("pinCode", "110001");
        o.addProperty("shopPinCode", "110001");
        o.addProperty("balance", creditWallet(a).balancePaise);
        return o;
    }

    /** The caller's agent with this id, or null when it is not the caller's own agent. */
    static State.Agent child(Call c, int agentID) {
        State.Agent a = c.state.agentById(agentID);
        return a != null && a.parentID == c.agent().agentID ? a : null;
    }

    static int intOf(Call c, String key) {
        try {
            return Integer.parseInt(c.string(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long longOf(Call c, String key) {
        try {
            return Long.parseLong(c.string(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- distributor ----

    /** {} -> [AccResponseObj] of the caller's agents. */
    static JsonElement myAgents(Call c) {
        JsonArray list = new JsonArray();
        for (State.Agent a : c.state.agents()) {
            if (a.parentID == c.agent().agentID) list.add(agentInfo(a));
        }
        return Backend.ok(list.size() == 0 ? "No agents found" : "Success", list);
    }

    /** {"agentId"} -> the balances of one of the caller's agents, as getBalance answers. */
    static JsonElement balanceViaAgentId(Call c) {
        State.Agent a = child(c, intOf(c, "agentId"));
        if (a == null) return Backend.refuse(1, "Agent not found under your account");
        JsonObject o = new JsonObject();
        o.add("balances", WalletApi.balances(a));
        return Backend.ok("Success", o);
    }

    /**
     * {"agentId", "amount" (rupees), "walletId"}: debits the caller's wallet and credits the
     * agent's network wallet.
     */
    static JsonElement pushFunds(Call c) {
        Books k = books(c);
        State.Agent me = c.agent();
        State.Agent a = child(c, intOf(c, "agentId"));
        if (a == null) return Backend.refuse(1, "Agent not found under your account");
        long amount = c.string("amount") == null ? -1 : paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Enter a valid amount");
        String walletId = c.string("walletId");
        State.Wallet from = walletId == null ? null : me.wallet(walletId);
        if (from == null) return Backend.refuse(1, "Select the wallet to push from");
        if (from.balancePaise < amount) return Backend.refuse(1, "Insufficient balance in " + from.walletName);
        State.Wallet to = creditWallet(a);
        from.balancePaise -= amount;
        to.balancePaise += amount;
        Push p = new Push();
        p.requestID = k.requestID();
        p.distributorID = me.agentID;
        p.agentID = a.agentID;
        p.amountPaise = amount;
        p.debitWallet = from.walletID;
        p.creditWallet = to.walletID;
        p.requestDate = LocalDateTime.now();
        p.debitTransactionID = k.transactionID();
        p.creditTransactionID = k.transactionID();
        k.pushes.add(p);
        return Backend.ok("Rs " + rupees(amount) + " pushed to " + a.firstName + " " + a.lastName
                + " successfully. Request ID " + p.requestID, null);
    }

    static JsonObject fundRequestJson(Call c, FundRequest f) {
        JsonObject o = new JsonObject();
        o.addProperty("requestID", f.requestID);
        o.addProperty("requestDate", stamp(f.requestDate));
        o.addProperty("amount", f.amountPaise);
        o.addProperty("status", f.status);
        State.Agent a = c.state.agentById(f.agentID);
        if (a != null) o.add("agentInfo", agentInfo(a));
        State.Agent d = c.state.agentById(f.parentID);
        if (d != null) o.add("distributorInfo", agentInfo(d));
        o.addProperty("agentid", f.agentID);
        o.addProperty("walletID", f.creditWallet == null ? "" : f.creditWallet);
        o.addProperty("charges", 0);
        o.addProperty("tax", 0);
        o.addProperty("approvalDate", stamp(f.approvalDate));
        o.addProperty("rejectDate", stamp(f.rejectDate));
        o.addProperty("rejectReason", f.rejectReason == null ? "" : f.rejectReason);
        o.addProperty("debitTransactionID", f.debitTransactionID);
        o.addProperty("creditTransactionID", f.creditTransactionID);
        o.addProperty("debitDate", stamp(f.approvalDate));
        o.addProperty("creditDate", stamp(f.approvalDate));
        return o;
    }

    /** {"fromDate", "toDate"} -> the caller's agents' pending requests in the range. */
    static JsonElement pendingFundRequests(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (FundRequest f : books(c).fundRequests) {
            if (f.parentID == c.agent().agentID && "P".equals(f.status) && r.holds(f.requestDate)) {
                list.add(fundRequestJson(c, f));
            }
        }
        return Backend.ok("Success", list);
    }

    /** {"agentId" (0 = all), "fromDate", "toDate"} -> every request of the caller's agents in the range. */
    static JsonElement allFundRequests(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        int agentId = intOf(c, "agentId");
        JsonArray list = new JsonArray();
        for (FundRequest f : books(c).fundRequests) {
            if (f.parentID == c.agent().agentID && r.holds(f.requestDate) && (agentId == 0 || f.agentID == agentId)) {
                list.add(fundRequestJson(c, f));
            }
        }
        return Backend.ok("Success", list);
    }

    /**
     * {"requestId", "status": "C" approve | "R" reject, "reason"}: approving moves the amount from
     * the caller's wallet to the agent's network wallet.
     */
    static JsonElement approveRejectFunds(Call c) {
        Books k = books(c);
        long id = longOf(c, "requestId");
        FundRequest f = null;
        for (FundRequest x : k.fundRequests) {
            if (x.requestID == id && x.parentID == c.agent().agentID) f = x;
        }
        if (f == null) return Backend.refuse(1, "Fund request not found");
        if (!"P".equals(f.status)) return Backend.refuse(1, "Fund request " + id + " is already processed");
        String status = c.string("status");
        if ("R".equalsIgnoreCase(status)) {
            String reason = c.string("reason");
            if (reason == null || reason.trim().isEmpty()) return Backend.refuse(1, "Provide the reason for rejection");
            f.status = "R";
            f.rejectDate = LocalDateTime.now();
            f.rejectReason = reason.trim();
            return Backend.ok("Fund request " + id + " rejected", null);
        }
        if (!"C".equalsIgnoreCase(status)) return Backend.refuse(1, "Unknown status " + status);
        State.Agent a = c.state.agentById(f.agentID);
        State.Wallet from = payingWallet(c.agent());
        if (from.balancePaise < f.amountPaise) return Backend.refuse(1, "Insufficient balance in " + from.walletName);
        State.Wallet to = creditWallet(a);
        from.balancePaise -= f.amountPaise;
        to.balancePaise += f.amountPaise;
        f.status = "C";
        f.approvalDate = LocalDateTime.now();
        f.debitWallet = from.walletID;
        f.creditWallet = to.walletID;
        f.debitTransactionID = k.transactionID();
        f.creditTransactionID = k.transactionID();
        return Backend.ok("Fund request " + id + " approved. Rs " + rupees(f.amountPaise) + " credited to "
                + a.firstName + " " + a.lastName, null);
    }

    /** {"requestId"} of an approved request: the amount goes back from the agent to the caller. */
    static JsonElement approvalReversal(Call c) {
        long id = longOf(c, "requestId");
        FundRequest f = null;
        for (FundRequest x : books(c).fundRequests) {
            if (x.requestID == id && x.parentID == c.agent().agentID) f = x;
        }
        if (f == null) return Backend.refuse(1, "Fund request not found");
        if (!"C".equals(f.status)) return Backend.refuse(1, "Only an approved request can be reversed");
        State.Agent a = c.state.agentById(f.agentID);
        State.Wallet agentWallet = a.wallet(f.creditWallet);
        if (agentWallet == null || agentWallet.balancePaise < f.amountPaise) {
            return Backend.refuse(1, "The agent's wallet does not hold Rs " + rupees(f.amountPaise) + " to reverse");
        }
        State.Wallet mine = c.agent().wallet(f.debitWallet);
        if (mine == null) mine = payingWallet(c.agent());
        agentWallet.balancePaise -= f.amountPaise;
        mine.balancePaise += f.amountPaise;
        f.status = "M";
        return Backend.ok("Fund request " + id + " reversed. Rs " + rupees(f.amountPaise) + " returned to your wallet", null);
    }

    static JsonObject pushJson(Call c, Push p) {
        JsonObject o = new JsonObject();
        o.addProperty("requestID", p.requestID);
        State.Agent a = c.state.agentById(p.agentID);
        if (a != null) o.add("agentInfo", agentInfo(a));
        State.Agent d = c.state.agentById(p.distributorID);
        if (d != null) o.add("distributorInfo", agentInfo(d));
        o.addProperty("walletID", p.creditWallet);
        o.addProperty("agentid", p.agentID);
        o.addProperty("requestDate", stamp(p.requestDate));
        o.addProperty("amount", p.amountPaise);
        o.addProperty("charges", 0);
        o.addProperty("tax", 0);
        o.addProperty("status", p.status);
        o.addProperty("agentIPAddress", "127.0.0.1");
        o.addProperty("creditDate", stamp(p.requestDate));
        o.addProperty("debitDate", stamp(p.requestDate));
        o.addProperty("debitTransactionID", p.debitTransactionID);
        o.addProperty("creditTransactionID", p.creditTransactionID);
        return o;
    }

    /** {"agentId" (0 = all), "fromDate", "toDate"} -> the caller's pushes in the range. */
    static JsonElement allPushedFunds(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        int agentId = intOf(c, "agentId");
        JsonArray list = new JsonArray();
        for (Push p : books(c).pushes) {
            if (p.distributorID == c.agent().agentID && r.holds(p.requestDate) && (agentId == 0 || p.agentID == agentId)) {
                list.add(pushJson(c, p));
            }
        }
        return Backend.ok("Success", list);
    }

    /** {"requestId"} of a credited push: the amount goes back from the agent's wallet to the caller's. */
    static JsonElement pushReversal(Call c) {
        long id = longOf(c, "requestId");
        Push p = null;
        for (Push x : books(c).pushes) {
            if (x.requestID == id && x.distributorID == c.agent().agentID) p = x;
        }
        if (p == null) return Backend.refuse(1, "Pushed fund not found");
        if (!"C".equals(p.status)) return Backend.refuse(1, "Request " + id + " is already reversed");
        State.Agent a = c.state.agentById(p.agentID);
        State.Wallet agentWallet = a.wallet(p.creditWallet);
        if (agentWallet == null || agentWallet.balancePaise < p.amountPaise) {
            return Backend.refuse(1, "The agent's wallet does not hold Rs " + rupees(p.amountPaise) + " to reverse");
        }
        State.Wallet mine = c.agent().wallet(p.debitWallet);
        if (mine == null) mine = payingWallet(c.agent());
        agentWallet.balancePaise -= p.amountPaise;
        mine.balancePaise += p.amountPaise;
        p.status = "R";
        return Backend.ok("Request " + id + " reversed. Rs " + rupees(p.amountPaise) + " returned to your wallet", null);
    }

    /** The caller itself, when the mobile number of the body is the caller's; null otherwise. */
    static State.Agent self(Call c) {
        State.Agent a = c.state.agentByMobile(c.string("mobileNumber"));
        return a == c.agent() ? a : null;
    }

    static boolean odAllowed(State.Agent a) {
        return a.role.equals("ROLE_DISTY") || a.role.equals("ROLE_SD");
    }

    /** {"mobileNumber": "91..."} -> {"limit", "used_limit"} in paise, for a distributor or super distributor. */
    static JsonElement overdraftLimit(Call c) {
        State.Agent a = self(c);
        if (a == null) return Backend.refuse(1, "Mobile number does not match your account");
        if (!odAllowed(a)) return Backend.refuse(1, "Overdraft is not available for your account");
        long used = books(c).odUsedPaise.getOrDefault(a.agentID, 0L);
        JsonObject o = new JsonObject();
        o.addProperty("agentID", a.agentID);
        o.addProperty("limit", OD_LIMIT_PAISE);
        o.addProperty("used_limit", used);
        o.addProperty("block_limit", 0);
        o.addProperty("status", "A");
        o.addProperty("overdueCount", 0);
        return Backend.ok("Success", o);
    }

    /**
     * {"amount" (rupees), "mobileNumber", "module", "uuid"}: within the unused limit, the amount is
     * credited to the caller's main wallet and counts as used limit.
     */
    static JsonElement overdraftRequest(Call c) {
        State.Agent a = self(c);
        if (a == null) return Backend.refuse(1, "Mobile number does not match your account");
        if (!odAllowed(a)) return Backend.refuse(1, "Overdraft is not available for your account");
        long amount = c.string("amount") == null ? -1 : paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Enter a valid amount");
        Books k = books(c);
        long used = k.odUsedPaise.getOrDefault(a.agentID, 0L);
        if (used + amount > OD_LIMIT_PAISE) {
            return Backend.refuse(1, "Amount exceeds your available limit of Rs " + rupees(OD_LIMIT_PAISE - used));
        }
        k.odUsedPaise.put(a.agentID, used + amount);
        payingWallet(a).balancePaise += amount;
        return Backend.ok("Credit of Rs " + rupees(amount) + " approved and added to your wallet", null);
    }

    /** {"fromDate", "toDate"} -> the caller's wallet-balance requests in the range (ReportsModel). */
    static JsonElement wbRequestReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (WbRequest w : books(c).wbRequests) {
            if (w.agentID != c.agent().agentID || !r.holds(w.requestDate)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("requestID", w.requestID);
            o.addProperty("requestDate", stamp(w.requestDate));
            o.addProperty("transactionId", w.transactionId);
            o.addProperty("amount", w.amountPaise);
            o.addProperty("status", w.status);
            o.addProperty("depositMode", w.depositMode);
            o.addProperty("transactionMode", "M");
            o.addProperty("location", "New Delhi");
            o.addProperty("reason", w.reason == null ? "" : w.reason);
            o.addProperty("originalTransactionId", 0);
            o.addProperty("goBank", w.bank);
            o.addProperty("cardNumber", "");
            o.addProperty("senderAccountNo", "30012345678");
            o.addProperty("senderBank", w.bank);
            o.addProperty("senderIFSC", "SBIN0001234");
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    // ---- the agent's side of funds ----

    /** {"fromDate", "toDate"} -> the pushes the caller received (PushFundModel). */
    static JsonElement receivedPushes(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Push p : books(c).pushes) {
            if (p.agentID == c.agent().agentID && r.holds(p.requestDate)) list.add(pushJson(c, p));
        }
        return Backend.ok("Success", list);
    }

    /** {"fromDate", "toDate"} -> the caller's own fund requests (PendingFundsModel). */
    static JsonElement myFundRequests(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (FundRequest f : books(c).fundRequests) {
            if (f.agentID == c.agent().agentID && r.holds(f.requestDate)) list.add(fundRequestJson(c, f));
        }
        return Backend.ok("Success", list);
    }

    // ---- cashier ----

    /**
     * {"emailId", "mobilenumber", "name", "amountList", "descriptionList", "category"} -> "Invoice
     * INV... created successfully" (CashCollection reads the number between "Invoice" and "created").
     */
    static JsonElement createInvoice(Call c) {
        if (!c.agent().role.equals("ROLE_CASHIER")) return Backend.refuse(1, "Only a cashier can create invoices");
        String name = c.string("name");
        String mobile = c.string("mobilenumber");
        String email = c.string("emailId");
        if (name == null || name.trim().length() < 4) return Backend.refuse(1, "Enter the customer's name");
        if (mobile == null || !mobile.trim().matches("[6-9][0-9]{9}")) return Backend.refuse(1, "Enter a valid mobile number");
        if (email == null || !email.contains("@")) return Backend.refuse(1, "Enter a valid email ID");
        JsonElement amounts = c.body.get("amountList");
        JsonElement descriptions = c.body.get("descriptionList");
        if (amounts == null || !amounts.isJsonArray() || amounts.getAsJsonArray().size() == 0
                || descriptions == null || !descriptions.isJsonArray()
                || descriptions.getAsJsonArray().size() != amounts.getAsJsonArray().size()) {
            return Backend.refuse(1, "Add at least one item with its description and amount");
        }
        long total = 0;
        for (JsonElement e : amounts.getAsJsonArray()) {
            long p = paise(e.getAsString());
            if (p <= 0) return Backend.refuse(1, "Invalid amount " + e.getAsString());
            total += p;
        }
        Books k = books(c);
        Invoice i = invoice(k, c.agent(), name.trim(), email.trim(), mobile.trim(), total, LocalDateTime.now());
        return Backend.ok("Invoice " + i.number + " created successfully for Rs " + rupees(total), null);
    }

    /** {"fromDate", "toDate", "status": A all | S success | P pending} -> {"recordsList": [...]}. */
    static JsonElement invoices(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        String status = c.string("status") == null ? "A" : c.string("status");
        JsonArray list = new JsonArray();
        for (Invoice i : books(c).invoices) {
            if (i.cashierID != c.agent().agentID || !r.holds(i.requestDate)) continue;
            if (!"A".equalsIgnoreCase(status) && !i.status.equalsIgnoreCase(status)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("requestID", i.number);
            o.addProperty("customerName", i.customerName);
            o.addProperty("emailID", i.email);
            o.addProperty("mobileNumber", i.mobile);
            o.addProperty("requestDate", stamp(i.requestDate));
            o.addProperty("amount", i.amountPaise);
            o.addProperty("status", "S".equals(i.status) ? "Success" : "Pending");
            list.add(o);
        }
        JsonObject reply = Backend.ok(list.size() == 0 ? "No records found" : "Success", null);
        reply.add("recordsList", list);
        return reply;
    }

    // ---- the other services' transaction reports ----

    static List<Txn> txns(Call c, String service, Range r) {
        List<Txn> out = new ArrayList<>();
        for (Txn t : books(c).txns) {
            if (t.agentID == c.agent().agentID && t.service.equals(service) && (r == null || r.holds(t.date))) out.add(t);
        }
        return out;
    }

    static String part(Txn t, int i) {
        String[] p = t.detail.split("\\|");
        return i < p.length ? p[i] : "";
    }

    /** A DMT transfer as RefundPending.ContentObjs reads it. */
    static JsonObject transferJson(State.Agent agent, Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("requestID", t.requestID);
        o.addProperty("amount", t.amountPaise);
        o.addProperty("debitTransactionID", t.debitTransactionID);
        o.addProperty("status", t.status);
        o.addProperty("debitDate", stamp(t.date));
        o.addProperty("walletID", "MainWallet");
        o.addProperty("walletName", "Main Wallet");
        o.addProperty("mode", "IMPS");
        o.addProperty("bankReferenceID", t.reference);
        o.addProperty("serviceProviderID", "SP" + t.requestID);
        JsonObject customer = new JsonObject();
        customer.addProperty("name", t.customerName);
        customer.addProperty("mobileNumber", t.customerMobile);
        o.add("customerInfo", customer);
        JsonObject recipient = new JsonObject();
        recipient.addProperty("IFSC", part(t, 0));
        recipient.addProperty("name", t.customerName);
        recipient.addProperty("bank", part(t, 2));
        recipient.addProperty("impsname", t.customerName);
        recipient.addProperty("mobileNumber", t.customerMobile);
        recipient.addProperty("bankAccountNumber", part(t, 1));
        o.add("recipientInfo", recipient);
        return o;
    }

    /** {"fromDate", "toDate"} -> the caller's DMT transfers (RefundPending). */
    static JsonElement fundTransferReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "DMT", r)) list.add(transferJson(c.agent(), t));
        return Backend.ok("Success", list);
    }

    /** {"senderNumber", "fromDate", "toDate"} -> the caller's DMT transfers for that remitter. */
    static JsonElement fundTransferReportForCustomer(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        String sender = c.string("senderNumber");
        if (sender == null || sender.trim().isEmpty()) return Backend.refuse(1, "Enter the remitter's mobile number");
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "DMT", r)) {
            if (t.customerMobile.equals(sender.trim())) list.add(transferJson(c.agent(), t));
        }
        if (list.size() == 0) return Backend.refuse(1, "No transactions found for " + sender.trim());
        return Backend.ok("Success", list);
    }

    static JsonElement bbpsStatement(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "BBPS", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("responseCode", 0);
            o.addProperty("responseDescription", "Success");
            o.addProperty("requestID", t.requestID);
            o.addProperty("agentID", t.agentID);
            o.addProperty("customerID", 0);
            o.addProperty("amount", t.amountPaise);
            o.addProperty("convAmount", 0);
            o.addProperty("charges", 0);
            o.addProperty("tax", 0);
            o.addProperty("responseAmount", t.amountPaise);
            o.addProperty("debitTransactionID", t.debitTransactionID);
            o.addProperty("walletID", "MainWallet");
            o.addProperty("customerMobileNumber", t.customerMobile);
            o.addProperty("requestDateStr", stamp(t.date));
            o.addProperty("status", t.status);
            o.addProperty("paymentmode", "F");
            o.addProperty("responseBillDateStr", stamp(t.date.minusDays(10)));
            o.addProperty("responseDueDateStr", stamp(t.date.plusDays(5)));
            o.addProperty("responseDateStr", stamp(t.date));
            o.addProperty("refundDateStr", "");
            o.addProperty("debitStatus", "C");
            o.addProperty("debitDateStr", stamp(t.date));
            o.addProperty("intfo1", part(t, 2));
            o.addProperty("intfo2", "");
            o.addProperty("intfo3", "");
            o.addProperty("intfo4", "");
            o.addProperty("intfo5", "");
            o.addProperty("billerId", "BILLER" + t.requestID);
            o.addProperty("bbpsRequestId", "BBPS" + t.requestID);
            o.addProperty("billerName", part(t, 0));
            o.addProperty("billerCategory", part(t, 1));
            o.addProperty("customerName", t.customerName);
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement aepsReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "AEPS", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", String.valueOf(t.requestID));
            o.addProperty("tid", String.valueOf(t.debitTransactionID));
            o.addProperty("amount", t.amountPaise);
            o.addProperty("status", t.status);
            o.addProperty("aepsreqtxntime", stamp(t.date));
            o.addProperty("debithooktxntype", part(t, 0));
            o.addProperty("bankrefnum", t.reference);
            o.addProperty("serviceProvider", "FPAY");
            o.addProperty("agentTransactionId", "AG" + t.requestID);
            o.addProperty("message", "Transaction successful");
            o.addProperty("reason", "");
            o.addProperty("merchantname", c.agent().shopName);
            o.addProperty("senderName", t.customerName);
            o.addProperty("customerid", t.customerMobile);
            o.addProperty("aadharNumber", "XXXXXXXX" + part(t, 2));
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement microAtmReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "MATM", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", t.requestID);
            o.addProperty("requestTxnDate", stamp(t.date));
            o.addProperty("transactionId", String.valueOf(t.debitTransactionID));
            o.addProperty("transactionMode", part(t, 0));
            o.addProperty("amount", t.amountPaise);
            o.addProperty("status", t.status);
            o.addProperty("bankReferenceId", t.reference);
            o.addProperty("serviceProviderId", "MATM" + t.requestID);
            o.addProperty("agentTransactionId", "AG" + t.requestID);
            o.addProperty("remark", "Cash withdrawal");
            o.addProperty("spResponseMessage", "Approved");
            o.addProperty("bankName", part(t, 1));
            o.addProperty("cardNumber", part(t, 2));
            o.addProperty("cardType", "DEBIT");
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement cashCollectionReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "CC", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", String.valueOf(t.requestID));
            o.addProperty("status", t.status);
            o.addProperty("amount", t.amountPaise);
            o.addProperty("shopeName", c.agent().shopName);
            o.addProperty("mobileNumber", t.customerMobile);
            o.addProperty("serviceProvider", part(t, 0));
            o.addProperty("serviceProviderId", "CC" + t.requestID);
            o.addProperty("debitTransactionId", String.valueOf(t.debitTransactionID));
            o.addProperty("requestDate", stamp(t.date));
            o.addProperty("info3", t.customerName);
            o.addProperty("info4", "LN" + t.requestID);
            o.addProperty("billerName", part(t, 1));
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonObject settlementJson(Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", (int) t.requestID);
        o.addProperty("transactionAmount", (int) t.amountPaise);
        o.addProperty("agentId", t.agentID);
        o.addProperty("debitTransactionId", (int) t.debitTransactionID);
        o.addProperty("refundTransactionId", 0);
        o.addProperty("debitAccountNumber", "");
        o.addProperty("creditAccountNumber", part(t, 2));
        o.addProperty("ifscCode", part(t, 1));
        o.addProperty("remarks", "Settlement");
        o.addProperty("status", t.status);
        o.addProperty("requestDate", stamp(t.date));
        o.addProperty("responseDate", stamp(t.date));
        o.addProperty("debitStatus", t.status);
        o.addProperty("txntype", part(t, 0));
        o.addProperty("utrNumber", t.reference);
        o.addProperty("response", "Success");
        o.addProperty("message", "Transferred");
        o.addProperty("inquiryResponse", "Success");
        o.addProperty("inquiryStatus", t.status);
        o.addProperty("inquiryMessage", "Credited to beneficiary");
        o.addProperty("mode", "I");
        o.addProperty("refundDate", "");
        return o;
    }

    /** {} -> {"responseObject": {"responseCode": 0, "agentBankSettlementDTOs": [...]}} of the last 31 days. */
    static JsonElement bankSettlementReport(Call c) {
        LocalDate today = LocalDate.now();
        Range r = new Range(today.minusDays(MAX_RANGE_DAYS), today);
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "SETTLEMENT", r)) list.add(settlementJson(t));
        JsonObject inner = new JsonObject();
        inner.addProperty("responseCode", 0);
        inner.addProperty("responseDescription", "Success");
        inner.add("agentBankSettlementDTOs", list);
        return Backend.ok("Success", inner);
    }

    static JsonElement rechargeReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "RECHARGE", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("rechargeNumber", t.customerMobile);
            o.addProperty("amount", String.valueOf(t.amountPaise));
            o.addProperty("requestId", String.valueOf(t.requestID));
            o.addProperty("debitDate", stamp(t.date));
            o.addProperty("displayName", part(t, 0));
            o.addProperty("operatorTransactionId", t.reference);
            o.addProperty("serviceProviderId", "RC" + t.requestID);
            o.addProperty("rechargeType", "M");
            o.addProperty("status", t.status);
            o.addProperty("debitTransactionId", String.valueOf(t.debitTransactionID));
            o.addProperty("debitStatus", "C");
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement cashDeliveryReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "IIFL", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", String.valueOf(t.requestID));
            o.addProperty("amount", t.amountPaise / 100);
            o.addProperty("status", t.status);
            o.addProperty("statusDisc", "Delivered");
            o.addProperty("partnerCode", part(t, 0));
            o.addProperty("branchCode", "BR" + t.requestID);
            o.addProperty("branchName", t.customerName);
            o.addProperty("branchLocation", "Connaught Place");
            o.addProperty("branchCity", "New Delhi");
            o.addProperty("pincode", "110001");
            o.addProperty("requestDate", stamp(t.date));
            o.addProperty("transferDate", stamp(t.date));
            o.addProperty("creditTxnId", String.valueOf(t.debitTransactionID));
            o.addProperty("timeLeft", "0");
            o.addProperty("employeeName1", "Branch Staff");
            o.addProperty("employeeMobileNumber1", t.customerMobile);
            o.addProperty("employeeEmail1", "branch@example.com");
            o.addProperty("employeeName2", "");
            o.addProperty("employeeMobileNumber2", "");
            o.addProperty("employeeEmail2", "");
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement bpclSettlementReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "BPCLSETTLEMENT", r)) list.add(settlementJson(t));
        return Backend.ok("Success", list);
    }

    static JsonElement bpclCashCollectionReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "BPCLCASH", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("requestID", String.valueOf(t.requestID));
            o.addProperty("employeeName", t.customerName);
            o.addProperty("employeeMobileNumber", t.customerMobile);
            o.addProperty("amount", String.valueOf(t.amountPaise));
            o.addProperty("status", t.status);
            o.addProperty("agentId", String.valueOf(t.agentID));
            o.addProperty("distributorID", String.valueOf(c.agent().parentID));
            o.addProperty("requestDate", stamp(t.date));
            o.addProperty("creditDate", stamp(t.date));
            o.addProperty("debitDate", stamp(t.date));
            o.addProperty("creditTransactionID", String.valueOf(t.debitTransactionID + 1));
            o.addProperty("debitTransactionID", String.valueOf(t.debitTransactionID));
            o.addProperty("remark", part(t, 0));
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement bpclUpiCollectionReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "BPCLUPI", r)) {
            JsonObject o = new JsonObject();
            String[] keys = {"agentId", "mobileNumber", "requestId", "walletId", "requestDate", "reloadType", "agentCode",
                    "bankMode", "bankPaymentId", "intrumentNumber", "instrumentDate", "instrumentBank", "instrumentBranch", "micr",
                    "depositBank", "depositBranchId", "depositBranchName", "depositDate", "accountNumber", "info1", "info2",
                    "status", "amount", "charges", "tax", "bankTransactionId", "creditDate", "creditTransactionId",
                    "accountName", "accountIfsc"};
            String[] values = {String.valueOf(t.agentID), t.customerMobile, String.valueOf(t.requestID), "MainWallet",
                    stamp(t.date), "UPI", "GO" + t.agentID, "UPI", t.reference, "", stamp(t.date), "", "", "", "", "", "",
                    stamp(t.date), "", t.customerName, "", t.status, String.valueOf(t.amountPaise), "0", "0", t.reference,
                    stamp(t.date), String.valueOf(t.debitTransactionID), c.agent().shopName, "SBIN0001234"};
            for (int i = 0; i < keys.length; i++) o.addProperty(keys[i], values[i]);
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement indoNepalReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "INDONEPAL", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("rId", String.valueOf(t.requestID));
            o.addProperty("serPrId", "PM" + t.requestID);
            o.addProperty("bnkRefId", t.reference);
            o.addProperty("wName", "Main Wallet");
            o.addProperty("pmntMode", "Account Deposit");
            o.addProperty("benfName", t.customerName);
            o.addProperty("benfAccNo", part(t, 1));
            o.addProperty("benfBank", part(t, 0));
            o.addProperty("custName", "Ram Bahadur");
            o.addProperty("custMob", t.customerMobile);
            o.addProperty("dbtTxnId", String.valueOf(t.debitTransactionID));
            o.addProperty("amt", rupees(t.amountPaise));
            o.addProperty("status", t.status);
            o.addProperty("mode", "B");
            o.addProperty("chrgs", "50.00");
            o.addProperty("tx", "9.00");
            o.addProperty("dbtDate", stamp(t.date));
            o.addProperty("poutAmt", rupees(t.amountPaise * 16 / 10));
            o.addProperty("excRte", "1.60");
            o.addProperty("indNepStatus", "Paid");
            o.addProperty("amount", t.amountPaise);
            o.addProperty("transferAmount", t.amountPaise / 100);
            o.addProperty("charges", 5000);
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement offlineBillReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "OFFLINEBILL", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("rId", String.valueOf(t.requestID));
            o.addProperty("txnRefId", t.reference);
            o.addProperty("wName", "Main Wallet");
            o.addProperty("dbtDate", stamp(t.date));
            o.addProperty("bPymtRId", part(t, 0));
            o.addProperty("mNo", t.customerMobile);
            o.addProperty("i1", t.customerName);
            o.addProperty("amt", rupees(t.amountPaise));
            o.addProperty("rDate", stamp(t.date));
            o.addProperty("dbtTxnId", String.valueOf(t.debitTransactionID));
            o.addProperty("status", t.status);
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    static JsonElement creditCardReport(Call c) {
        Range r = range(c);
        if (r == null) return badRange();
        JsonArray list = new JsonArray();
        for (Txn t : txns(c, "CREDITCARD", r)) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", String.valueOf(t.requestID));
            o.addProperty("status", t.status);
            o.addProperty("amount", rupees(t.amountPaise));
            o.addProperty("dbtTxnId", String.valueOf(t.debitTransactionID));
            o.addProperty("refundDate", "0");
            o.addProperty("requestDate", stamp(t.date));
            o.addProperty("wName", "Main Wallet");
            o.addProperty("mobileNumber", t.customerMobile);
            o.addProperty("name", t.customerName);
            o.addProperty("serPrId", "CCP" + t.requestID);
            o.addProperty("bnkName", part(t, 2));
            o.addProperty("ifsc", part(t, 0));
            o.addProperty("txnMode", "IFS");
            o.addProperty("mode", "I");
            o.addProperty("chrgs", "0");
            o.addProperty("tax", "0");
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    // ---- business views ----

    static final String[][] VERTICALS = {{"DMT", "DMT"}, {"AEPS", "AEPS"}, {"BBPS", "BBPS"}, {"MATM", "Micro ATM"},
            {"CC", "Cash Collection"}, {"RECHARGE", "Recharge"}};

    static JsonArray verticals(Call c, LocalDate from, LocalDate to) {
        JsonArray list = new JsonArray();
        for (String[] v : VERTICALS) {
            long sum = 0;
            for (Txn t : txns(c, v[0], new Range(from, to))) {
                if (!"F".equals(t.status)) sum += t.amountPaise;
            }
            if (sum == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("vertical", v[1]);
            o.addProperty("amount", rupees(sum));
            list.add(o);
        }
        return list;
    }

    /** "" -> the caller's business by vertical: yesterday, month to date, last month to date, last month. */
    static JsonElement myDashboard(Call c) {
        LocalDate today = LocalDate.now();
        LocalDate monthStart = today.withDayOfMonth(1);
        LocalDate lastMonthStart = monthStart.minusMonths(1);
        LocalDate lastMonthSameDay = lastMonthStart.plusDays(Math.min(today.getDayOfMonth(), lastMonthStart.lengthOfMonth()) - 1);
        JsonObject o = new JsonObject();
        o.add("lastDay", verticals(c, today.minusDays(1), today.minusDays(1)));
        o.add("mtdReport", verticals(c, monthStart, today));
        o.add("lmtdReport", verticals(c, lastMonthStart, lastMonthSameDay));
        o.add("lastMonthReport", verticals(c, lastMonthStart, monthStart.minusDays(1)));
        return Backend.ok("Success", o);
    }

    static JsonObject commercial(String vertical, String name, String type, String value, String gst) {
        JsonObject o = new JsonObject();
        o.addProperty("vertical", vertical);
        o.addProperty("displayName", name);
        o.addProperty("chargesOrCommissionType", type);
        o.addProperty("chargesOrCommissionString", value);
        o.addProperty("gstType", gst);
        o.add("data", new JsonArray());
        return o;
    }

    static JsonObject slab(String slab, String value, String type, String gst) {
        JsonObject o = new JsonObject();
        o.addProperty("slab", slab);
        o.addProperty("chargesOrCommission", value);
        o.addProperty("chargesOrCommissionType", type);
        o.addProperty("gstType", gst);
        return o;
    }

    static JsonObject commercialReply(JsonArray objects) {
        JsonObject reply = Backend.ok("Success", null);
        reply.add("responseObjects", objects);
        return reply;
    }

    /** GET -> {"responseObjects": [CommercialModel.Objdata]}: what the caller pays per service. */
    static JsonElement charges(Call c) {
        if (!c.agent().role.equals("ROLE_AGENT")) return Backend.refuse(1, "No charges are set for your account");
        JsonArray list = new JsonArray();
        JsonObject dmt = commercial("DMT", "Money transfer (IMPS)", "SLAB", "", "I");
        dmt.getAsJsonArray("data").add(slab("Rs 100 - Rs 1000", "10", "FLAT", "I"));
        dmt.getAsJsonArray("data").add(slab("Rs 1001 - Rs 5000", "1", "PERCENTAGE", "I"));
        list.add(dmt);
        list.add(commercial("Settlement", "Bank settlement (IMPS)", "FLAT", "5", "E"));
        list.add(commercial("Cash Collection", "Loan EMI collection", "PERCENTAGE", "0.5", "I"));
        return commercialReply(list);
    }

    /** GET -> {"responseObjects": [CommercialModel.Objdata]}: what the caller earns per service. */
    static JsonElement commission(Call c) {
        if (!c.agent().role.equals("ROLE_AGENT")) return Backend.refuse(1, "No commission is set for your account");
        JsonArray list = new JsonArray();
        JsonObject aeps = commercial("AEPS", "Cash withdrawal", "SLAB", "", "J");
        aeps.getAsJsonArray("data").add(slab("Rs 100 - Rs 3000", "0.25", "PERCENTAGE", "J"));
        aeps.getAsJsonArray("data").add(slab("Rs 3001 - Rs 10000", "12", "FLAT", "J"));
        list.add(aeps);
        list.add(commercial("BBPS", "Electricity bill", "FLAT", "2", "F"));
        list.add(commercial("Recharge", "Prepaid mobile", "PERCENTAGE", "2.5", "J"));
        return commercialReply(list);
    }

    /** GET -> {"responseObjects": [{"bankName", "bankCode", "accountDetails": [{"accountNumber", "ifsc"}], "depositType"}]}. */
    static JsonElement bankDetails(Call c) {
        State.Agent a = c.agent();
        JsonArray list = new JsonArray();
        String[][] banks = {{"Axis Bank", "UTIB", "UTIB0CCH274", "GOPA"}, {"ICICI Bank", "ICIC", "ICIC0000104", "GOIC"}};
        for (String[] bank : banks) {
            JsonObject o = new JsonObject();
            o.addProperty("bankName", bank[0]);
            o.addProperty("bankCode", bank[1]);
            JsonArray accounts = new JsonArray();
            JsonObject acc = new JsonObject();
            acc.addProperty("accountNumber", bank[3] + String.format("%011d", a.agentID));
            acc.addProperty("ifsc", bank[2]);
            accounts.add(acc);
            o.add("accountDetails", accounts);
            JsonArray deposit = new JsonArray();
            deposit.add("NEFT");
            deposit.add("IMPS");
            deposit.add("RTGS");
            o.add("depositType", deposit);
            list.add(o);
        }
        JsonObject reply = Backend.ok("Success", null);
        reply.add("responseObjects", list);
        return reply;
    }

    // ---- settings ----

    /**
     * {"currentPassword", "newPassword"} (both RSA-OAEP): the current password must match and the
     * new one differ from it, with at least 6 characters, a letter and a digit.
     */
    static JsonElement changePassword(Call c) {
        String current = c.crypto.decryptField(c.string("currentPassword"));
        String next = c.crypto.decryptField(c.string("newPassword"));
        State.Agent a = c.agent();
        if (current == null || next == null) return Backend.refuse(1, "Passwords could not be read");
        if (!current.equals(a.password)) return Backend.refuse(1, "Current password is incorrect");
        if (next.equals(current)) return Backend.refuse(1, "New password must differ from the current password");
        if (next.length() < 6 || !next.matches(".*[A-Za-z].*") || !next.matches(".*[0-9].*")) {
            return Backend.refuse(1, "New password must have at least 6 characters with letters and digits");
        }
        a.password = next;
        a.status = "A";
        return Backend.ok("Password changed successfully.", null);
    }
}
