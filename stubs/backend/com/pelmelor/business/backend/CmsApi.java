// Stand-in for the backend endpoints of the CMS collection SDK's backend, written from the app's callers.
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the CMS collection SDK's backend. The home screen's initiateCmsRequest (agent API)
 * hands out the agent's CMS merchant login; the SDK (com.selbetix.ubercms_bc_sdk, FingPayUtils)
 * posts plain JSON to {@code cms/<call>} under the same base (setting pelmelor.cms.base) and gets
 * {status, statusCode, message, data}. The merchant logs in with merchant id, secret key and super
 * merchant id and gets a session token (header sessionToken of the later calls) and its
 * corporates. Each corporate holds employees (collection agents) and loan customers with amounts
 * due; a collection is started (OTP by SMS to the payer's mobile), confirmed with the OTP, reduces
 * the amount due, debits the agent's main wallet and appears in the merchant's history.
 */
final class CmsApi {

    private static final String AREA = "cms";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The BC aggregator the agents' CMS merchants belong to (SUPER_MERCHANTID of the host). */
    static final String SUPER_MERCHANT_ID = "100";
    /** statusCode of a reply to a request whose session token is unknown. */
    static final long SESSION_EXPIRED = 10006L;
    static final String STAMP = "dd-MM-yyyy HH:mm:ss";

    private CmsApi() {
    }

    static void register(Backend b) {
        b.on("enc/v3/agent/cc/fingpay/initiateCmsRequest", Mode.ENCRYPTED, CmsApi::initiateCmsRequest);
        b.on("cms/login", Mode.PLAIN, CmsApi::login);
        b.on("cms/history", Mode.PLAIN, CmsApi::history);
        b.on("cms/midlandReq", Mode.PLAIN, CmsApi::lookup);
        b.on("cms/amulPayment", Mode.PLAIN, c -> initiate(c, false));
        b.on("cms/samastaPayment", Mode.PLAIN, c -> initiate(c, true));
        b.on("cms/amulPostPayment", Mode.PLAIN, CmsApi::confirm);
        b.on("cms/samastaPostPayment", Mode.PLAIN, CmsSamastaApi::confirm);
        b.on("cms/reSendOtpCmsCust", Mode.PLAIN, CmsApi::resendOtp);
        b.on("cms/eurekaForbesDemandFetch", Mode.PLAIN, CmsApi::invoices);
        b.on("cms/eurekaForbesPayment", Mode.PLAIN, CmsApi::payInvoices);
        b.on("cms/muthootReq", Mode.PLAIN, CmsApi::employee);
        b.on("cms/muthootPayment", Mode.PLAIN, c -> initiate(c, false));
        b.on("cms/muthootPostPayment", Mode.PLAIN, CmsApi::confirm);
        b.on("cms/tatacapitalDemandFetch", Mode.PLAIN, CmsApi::tataDemand);
        b.on("cms/tatacapitalInitiatePayment", Mode.PLAIN, CmsApi::tataInitiate);
        b.on("cms/tataCapitalPostPayment", Mode.PLAIN, CmsApi::confirm);
        b.on("cms/adaniReqNew", Mode.PLAIN, CmsApi::lookup);
        b.on("cms/adaniBillDetails", Mode.PLAIN, CmsApi::adaniBill);
        b.on("cms/adaniOtp", Mode.PLAIN, CmsApi::adaniInitiate);
        b.on("cms/adaniDetails", Mode.PLAIN, CmsApi::adaniConfirm);
        b.on("cms/bajajAvenueDemandFetch", Mode.PLAIN, CmsApi::bajajDemand);
        b.on("cms/bajajAvenueInitiatePayment", Mode.PLAIN, CmsApi::bajajInitiate);
        b.on("cms/bajajAvenuePostPayment", Mode.PLAIN, CmsApi::confirm);
        b.on("cms/svatantraAgent", Mode.PLAIN, CmsApi::svatantraToken);
        b.on("cms/svatantraAgentPaymentInit", Mode.PLAIN, CmsSvatantraApi::initiate);
        b.on("cms/svatantraPostPaymentNew", Mode.PLAIN, CmsSvatantraApi::confirm);
        b.on("cms/ref", Mode.PLAIN, CmsApi::reference);
        b.on("cms/details", Mode.PLAIN, CmsApi::referenceConfirm);
        CmsSamastaApi.register(b);
        CmsSvatantraApi.register(b);
        CmsTataApi.register(b);
        CmsReferenceApi.register(b);
    }

    // ---- state ----

    static final class Merchant {
        final int merchantId;
        final String secretKey;
        final String loginId;
        final int agentID;
        final List<Integer> corporates = new ArrayList<>();

        Merchant(int merchantId, String secretKey, String loginId, int agentID) {
            this.merchantId = merchantId;
            this.secretKey = secretKey;
            this.loginId = loginId;
            this.agentID = agentID;
        }
    }

    static final class Corporate {
        final int id;
        final String name;
        final String partnerCode;
        /** Collection agents by SAP code. */
        final Map<String, Employee> employees = new LinkedHashMap<>();
        /** Loan customers by loan account number. */
        final Map<String, Loan> loans = new LinkedHashMap<>();
        /** Open invoices (number to paise) an employee collects on, by employee code. */
        final Map<String, Map<String, Long>> invoices = new LinkedHashMap<>();
        /** The biller's input parameters and amount limits (BbpsBillerInfoModel) of a BBPS-style corporate, or null. */
        JsonObject bbpsBillerInfo;
        /** Path (under the stand-in's base) of the web page a web-based corporate's flow runs in, or null. */
        String flowPath;

        Corporate(int id, String name, String partnerCode) {
            this.id = id;
            this.name = name;
            this.partnerCode = partnerCode;
        }
    }

    static final class Employee {
        final String sapCode;
        final String name;
        final String mobile;
        final String branchCode;
        final String branchName;
        long duePaise;

        Employee(String sapCode, String name, String mobile, String branchCode, String branchName, long duePaise) {
            this.sapCode = sapCode;
            this.name = name;
            this.mobile = mobile;
            this.branchCode = branchCode;
            this.branchName = branchName;
            this.duePaise = duePaise;
        }
    }

    static final class Loan {
        final String loanAccountNo;
        final String customerCode;
        final String customerName;
        final String groupName;
        final String mobile;
        long duePaise;
        long paidPaise;
        /** Overdue charges on top of the amount due (Tata Capital loans). */
        long chargesPaise;

        Loan(String loanAccountNo, String customerCode, String customerName, String groupName, String mobile, long duePaise) {
            this.loanAccountNo = loanAccountNo;
            this.customerCode = customerCode;
            this.customerName = customerName;
            this.groupName = groupName;
            this.mobile = mobile;
            this.duePaise = duePaise;
        }
    }

    /** A collection started and waiting for the payer's OTP, then done. */
    static final class Collection {
        final String txnId;
        final Merchant merchant;
        final Corporate corporate;
        final Employee employee;
        final Loan loan;
        final long amountPaise;
        final String mobile;
        String otp;
        String status = "PENDING";
        String timestamp;
        String merchantTxnId;

        Collection(String txnId, Merchant merchant, Corporate corporate, Employee employee, Loan loan, long amountPaise,
                   String mobile) {
            this.txnId = txnId;
            this.merchant = merchant;
            this.corporate = corporate;
            this.employee = employee;
            this.loan = loan;
            this.amountPaise = amountPaise;
            this.mobile = mobile;
        }
    }

    static final class Data {
        long nextId = 4100001;
        final Map<Integer, Merchant> merchants = new LinkedHashMap<>();
        final Map<Integer, Corporate> corporates = new LinkedHashMap<>();
        final Map<String, Merchant> sessions = new HashMap<>();
        final Map<String, Collection> collections = new LinkedHashMap<>();
        /** Fetched Adani gas bills by their fpPkId: the bill's customer and the employee who fetched it. */
        final Map<String, Object[]> adaniBills = new HashMap<>();
        /** Svatantra drop tokens: token number to the SAP code of the agent whose collections it holds. */
        final Map<String, String> svatantraTokens = new HashMap<>();
        /** Reference ids counted by denominations, to the notes last counted (CmsReferenceApi). */
        final Map<String, JsonObject> refDenominations = new HashMap<>();
        /** Svatantra groups and group drops (CmsSvatantraApi). */
        final CmsSvatantraApi.Groups svatantraGroups = new CmsSvatantraApi.Groups();
        /** Tata Capital batches, QR stops and their drops (CmsTataApi). */
        final CmsTataApi.Drops tataDrops = new CmsTataApi.Drops();
        /** Samasta tokens, centres, cash-drop QRs and their collections (CmsSamastaApi). */
        final CmsSamastaApi.Demand samasta = new CmsSamastaApi.Demand();

        Data() {
            Corporate satya = corporate(new Corporate(20, "Satya Microcapital", null));
            satya.employees.put("SAT1001", new Employee("SAT1001", "Ramesh Yadav", "9812300020", "LKO01", "Lucknow", 500000));
            satya.loans.put("SATL0001", new Loan("SATL0001", "SC1001", "Geeta Devi", "Shakti Centre", "9812300021", 150000));
            Corporate midland = corporate(new Corporate(771, "Midland Microfin", null));
            midland.employees.put("MID2001", new Employee("MID2001", "Harpreet Kaur", "9812300771", "JAL01", "Jalandhar", 300000));
            midland.loans.put("MIDL0001", new Loan("MIDL0001", "MC2001", "Simran Gill", "Phulkari Group", "9812300772", 120000));
            Corporate eureka = corporate(new Corporate(1251, "Eureka Forbes", null));
            eureka.employees.put("EF3001", new Employee("EF3001", "Anil Menon", "9812301251", "BLR01", "Bengaluru", 0));
            Map<String, Long> open = new LinkedHashMap<>();
            open.put("INV-88101", 249900L);
            open.put("INV-88102", 120000L);
            eureka.invoices.put("EF3001", open);
            // Any corporate id LoginScreen does not map opens the Dvara screen (agent collections).
            Corporate dvara = corporate(new Corporate(1301, "Dvara KGFS", null));
            dvara.employees.put("DVA4001", new Employee("DVA4001", "Lakshmi Narayanan", "9812301301", "TNJ01", "Thanjavur", 400000));
            Corporate muthoot = corporate(new Corporate(611, "Muthoot Finance", null));
            muthoot.employees.put("MUT6001", new Employee("MUT6001", "Joseph Varghese", "9812300611", "KOC01", "Kochi", 800000));
            Corporate tata = corporate(new Corporate(1099, "Tata Capital", null));
            Loan tl = new Loan("TCL0001", "TC1001", "Sunil Patil", null, "9812301099", 100000);
            tl.chargesPaise = 15000;
            tata.loans.put(tl.loanAccountNo, tl);
            Corporate adani = corporate(new Corporate(945, "Adani Gas", null));
            adani.employees.put("ADG9451", new Employee("ADG9451", "Imran Qureshi", "9812300945", "AMD01", "Ahmedabad", 0));
            adani.loans.put("GC9450001", new Loan("GC9450001", "GC9450001", "Farhan Shaikh", null, "9812300946", 70000));
            Corporate samasta = corporate(new Corporate(326, "Samasta Microfinance", null));
            samasta.employees.put("SAM3261", new Employee("SAM3261", "Kavitha Reddy", "9812300326", "HYD01", "Hyderabad", 600000));
            // The agent of the seeded logins (9876500001) collects for the corporates above.
            Merchant m = new Merchant(51001, "CmsKey#51001", "bc51001", 1001);
            m.corporates.add(20);
            m.corporates.add(771);
            m.corporates.add(1251);
            m.corporates.add(1301);
            m.corporates.add(611);
            m.corporates.add(1099);
            m.corporates.add(945);
            m.corporates.add(326);
            Corporate bajaj = corporate(new Corporate(1230, "Bajaj Finance", null));
            bajaj.employees.put("BFL12301", new Employee("BFL12301", "Vikram Singh", "9812301230", "PUN01", "Pune", 900000));
            bajaj.bbpsBillerInfo = billerInfo("Agency Code", "^[A-Z0-9]{6,10}$", 100, 200000);
            m.corporates.add(1230);
            Corporate svatantra = corporate(new Corporate(410, "Svatantra Microfin", null));
            svatantra.employees.put("SVA4101", new Employee("SVA4101", "Meena Kumari", "9812300410", "IND01", "Indore", 350000));
            svatantraTokens.put("TKN41001", "SVA4101");
            m.corporates.add(410);
            // A web-based corporate: LoginScreen opens its flowUrl in WebViewForNewFlows.
            Corporate web = corporate(new Corporate(1401, "Annapurna Finance", null));
            web.flowPath = "cms/flow/1401";
            m.corporates.add(1401);
            merchants.put(m.merchantId, m);
            // Deposits announced by reference id (TYPE_REF 100); not a corporate of the list.
            Corporate refs = corporate(new Corporate(0, "Reference deposits", null));
            refs.loans.put("REF5100101", new Loan("REF5100101", "REF5100101", "Pooja Sharma", null, "9812305101", 250000));
            CmsSamastaApi.seed(this);
            CmsSvatantraApi.seed(this);
            CmsTataApi.seed(this);
            CmsReferenceApi.seed(this);
        }

        private static JsonObject billerInfo(String param, String regEx, double min, double max) {
            JsonObject p = new JsonObject();
            p.addProperty("paramName", param);
            p.addProperty("regEx", regEx);
            p.addProperty("optional", false);
            JsonArray params = new JsonArray();
            params.add(p);
            JsonObject o = new JsonObject();
            o.add("billerInputParamModelList", params);
            o.addProperty("minAmount", min);
            o.addProperty("maxAmount", max);
            return o;
        }

        Corporate corporate(Corporate c) {
            corporates.put(c.id, c);
            return c;
        }
    }

    static Data data(Call c) {
        return c.state.area(AREA, Data::new);
    }

    private static Merchant merchantOfAgent(Data d, State.Agent a) {
        for (Merchant m : d.merchants.values()) {
            if (m.agentID == a.agentID) return m;
        }
        return null;
    }

    // ---- home screen: the agent's CMS merchant login ----

    /** {}: the agent's CMS merchant credentials; -1106 until the agent paid the CMS onboarding fee. */
    static JsonElement initiateCmsRequest(Call c) {
        State.Agent a = c.agent();
        if (!CashApi.cmsOnboarded(c.state, a)) {
            return Backend.refuse(-1106, "Cash collection is not active for your account. Please complete CMS onboarding");
        }
        JsonObject o = new JsonObject();
        Merchant m = merchantOfAgent(data(c), a);
        if (m == null) {
            o.addProperty("responseCode", 1);
            o.addProperty("responseDescription", "No CMS merchant is mapped to your account");
            return Backend.ok("No CMS merchant is mapped to your account", o);
        }
        o.addProperty("responseCode", 0);
        o.addProperty("responseDescription", "Success");
        o.addProperty("merchantId", String.valueOf(m.merchantId));
        o.addProperty("merchantKey", m.secretKey);
        o.addProperty("agentMobileNumber", a.mobile);
        o.addProperty("superMerchantId", SUPER_MERCHANT_ID);
        return Backend.ok("Success", o);
    }

    // ---- SDK: login and history ----

    /** {loginType, superMerchantId, merchantId, superMerchantSkey}: a session and the merchant's corporates. */
    static JsonElement login(Call c) {
        Data d = data(c);
        Merchant m = merchant(d, c.string("merchantId"));
        if (!SUPER_MERCHANT_ID.equals(c.string("superMerchantId")) || m == null) {
            return reply(false, 10001, "Invalid merchant id", null);
        }
        if (!m.secretKey.equals(c.string("superMerchantSkey"))) {
            return reply(false, 10002, "Invalid secret key", null);
        }
        String token = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        d.sessions.put(token, m);
        JsonObject o = new JsonObject();
        o.addProperty("merchantId", m.merchantId);
        o.addProperty("merchantLoginId", m.loginId);
        o.addProperty("sessionToken", token);
        JsonArray list = new JsonArray();
        for (Integer id : m.corporates) {
            Corporate corp = d.corporates.get(id);
            JsonObject e = new JsonObject();
            e.addProperty("superMerchantId", corp.id);
            e.addProperty("superMerchantName", corp.name);
            if (corp.partnerCode != null) e.addProperty("partnerCode", corp.partnerCode);
            if (corp.bbpsBillerInfo != null) e.add("bbpsBillerInfoModel", corp.bbpsBillerInfo);
            if (corp.flowPath != null) {
                e.addProperty("flowUrl", "https://" + c.header("Host") + Backend.BASE_PATH + corp.flowPath);
            }
            list.add(e);
        }
        o.add("corporateList", list);
        return reply(true, 10000, "Login successful", o);
    }

    /** {fromDate, toDate (dd-MM-yyyy), bcCorporateId, bcLoginId}: the merchant's collections in the range. */
    static JsonElement history(Call c) throws Backend.Failure {
        Data d = data(c);
        Merchant m = merchant(d, c.string("bcLoginId"));
        if (m == null || !SUPER_MERCHANT_ID.equals(c.string("bcCorporateId"))) {
            return reply(false, 10001, "Invalid merchant id", null);
        }
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(c.string("fromDate"));
            to = new Date(day.parse(c.string("toDate")).getTime() + 24L * 3600 * 1000);
        } catch (ParseException | NullPointerException e) {
            return reply(false, 10003, "Invalid date range", null);
        }
        JsonArray list = new JsonArray();
        for (Collection col : d.collections.values()) {
            if (col.merchant != m || col.timestamp == null) continue;
            Date at;
            try {
                at = new SimpleDateFormat(STAMP, Locale.ENGLISH).parse(col.timestamp);
            } catch (ParseException e) {
                continue;
            }
            if (at.before(from) || !at.before(to)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("fpTxnId", col.txnId);
            e.addProperty("txnAmount", rupees(col.amountPaise));
            e.addProperty("txnStatus", col.status);
            e.addProperty("transcationTimestamp", col.timestamp);
            e.addProperty("remarks", col.corporate.name + (col.loan != null ? " loan " + col.loan.loanAccountNo : " agent " + col.employee.sapCode));
            e.addProperty("agentLoginId", col.employee != null ? col.employee.sapCode : col.loan.customerCode);
            e.addProperty("bcLoginId", m.loginId);
            e.addProperty("bcMobileNumber", col.mobile);
            e.addProperty("type", 0);
            e.addProperty("status", "SUCCESS".equals(col.status));
            list.add(e);
        }
        return reply(true, 10000, list.size() == 0 ? "No transactions" : "Success", list);
    }

    // ---- SDK: demand lookup, collection with OTP ----

    /**
     * {sapCode, corporateSuperMerchantId, customerFlag, agentFlag}: with customerFlag 1 the loan of
     * that account number (amount due), else the collection agent of that SAP code.
     */
    static JsonElement lookup(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String code = upper(c.string("sapCode"));
        if ("1".equals(c.string("customerFlag"))) {
            Loan loan = corp.loans.get(code);
            if (loan == null) return reply(false, 10005, "No loan found for member id " + code, null);
            return reply(true, 10000, "Success", loanJson(loan));
        }
        Employee e = corp.employees.get(code);
        if (e == null) return reply(false, 10005, "No employee found for id " + code, null);
        JsonObject o = new JsonObject();
        o.addProperty("sapCode", e.sapCode);
        o.addProperty("employeeName", e.name);
        o.addProperty("mobileNumber", e.mobile);
        o.addProperty("branchCode", e.branchCode);
        o.addProperty("branchName", e.branchName);
        return reply(true, 10000, "Success", o);
    }

    /** {sapCode, corporateSuperMerchantId}: the collection agent (employee) of that code. */
    static JsonElement employee(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String code = upper(c.string("sapCode"));
        Employee e = corp.employees.get(code);
        if (e == null) return reply(false, 10005, "No employee found for id " + code, null);
        JsonObject o = new JsonObject();
        o.addProperty("employeeName", e.name);
        o.addProperty("mobileNumber", e.mobile);
        return reply(true, 10000, "Success", o);
    }

    /**
     * A SamastaPaymentReqModel (or a PaymentReqModel of the agent flows): starts the collection of the agent (agencyCode) or of the loan
     * (customerLoanData) and sends the OTP to the mobile number; message is the transaction id.
     */
    static JsonElement initiate(Call c, boolean customer) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        long paise = paise(c.string("amount"));
        if (paise <= 0) return reply(false, 10007, "Invalid amount", null);
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return reply(false, 10008, "Invalid mobile number", null);
        Employee employee = null;
        Loan loan = null;
        if (customer) {
            JsonElement ld = c.body.get("customerLoanData");
            String account = ld != null && ld.isJsonObject() && ld.getAsJsonObject().has("loanAccountNo")
                    ? ld.getAsJsonObject().get("loanAccountNo").getAsString() : c.string("agencyCode");
            loan = account == null ? null : corp.loans.get(account.trim().toUpperCase(Locale.ROOT));
            if (loan == null) return reply(false, 10005, "No loan found for member id " + account, null);
            if (paise > loan.duePaise) {
                return reply(false, 10009, "Amount exceeds the amount due of Rs." + rupees(loan.duePaise), null);
            }
        } else {
            String code = c.string("agencyCode");
            employee = code == null ? null : corp.employees.get(code.trim().toUpperCase(Locale.ROOT));
            if (employee == null) return reply(false, 10005, "No employee found for id " + code, null);
            if (paise > employee.duePaise) {
                return reply(false, 10009, "Amount exceeds the amount due of Rs." + rupees(employee.duePaise), null);
            }
        }
        String txnId = "CMS" + (d.nextId++);
        Collection col = new Collection(txnId, m, corp, employee, loan, paise, mobile);
        awaitOtp(c, d, col, "the cash deposit of Rs." + rupees(paise) + " for " + corp.name);
        return reply(true, 10000, txnId, null);
    }

    /** The model with otp and fingpayTransactionId: the collection is done when the OTP is right. */
    static JsonElement confirm(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        String txnId = c.string("fingpayTransactionId") != null ? c.string("fingpayTransactionId")
                : c.string("fingpayTxnId") != null ? c.string("fingpayTxnId") : c.string("fpPkId");
        Collection col = d.collections.get(txnId);
        if (col == null || col.merchant != m) return reply(false, 10010, "Transaction not found", null);
        if (!"PENDING".equals(col.status)) return reply(false, 10011, "Transaction already processed", null);
        String otp = c.string("otp");
        if (otp == null || !otp.trim().equals(col.otp)) return reply(false, 10012, "Invalid OTP", null);
        return settle(c, col);
    }

    /** Keeps the collection waiting for the payer's OTP and sends that OTP by SMS; about names the payment. */
    static void awaitOtp(Call c, Data d, Collection col, String about) {
        col.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        d.collections.put(col.txnId, col);
        c.state.sendSms(col.mobile, col.otp, col.otp + " is the OTP to confirm " + about + ". Txn " + col.txnId);
    }

    /** Debits the merchant's agent, reduces the demand and marks the collection done. */
    static JsonObject settle(Call c, Collection col) {
        Merchant m = col.merchant;
        State.Agent agent = c.state.agentById(m.agentID);
        State.Wallet wallet = agent == null ? null : agent.wallet("MainWallet");
        if (wallet == null || wallet.balancePaise < col.amountPaise) {
            col.status = "FAILED";
            col.timestamp = new SimpleDateFormat(STAMP, Locale.ENGLISH).format(new Date());
            return reply(false, 10013, "Insufficient balance in the BC wallet", null);
        }
        wallet.balancePaise -= col.amountPaise;
        if (col.loan != null) {
            long charges = Math.min(col.loan.chargesPaise, col.amountPaise);
            col.loan.chargesPaise -= charges;
            col.loan.duePaise -= col.amountPaise - charges;
            col.loan.paidPaise += col.amountPaise;
        } else {
            col.employee.duePaise -= col.amountPaise;
        }
        col.status = "SUCCESS";
        col.otp = null;
        col.timestamp = new SimpleDateFormat(STAMP, Locale.ENGLISH).format(new Date());
        col.merchantTxnId = "MT" + col.txnId.substring(3);
        JsonObject o = new JsonObject();
        o.addProperty("fingpayTransactionId", col.txnId);
        o.addProperty("merchantTxnId", col.merchantTxnId);
        o.addProperty("transactionTimestamp", col.timestamp);
        o.addProperty("dropAmount", rupees(col.amountPaise));
        o.addProperty("bcLoginId", m.loginId);
        o.addProperty("agentLoginId", col.employee != null ? col.employee.sapCode : col.loan.customerCode);
        if (col.loan != null) o.addProperty("customerName", col.loan.customerName);
        o.addProperty("superMerchantName", col.corporate.name);
        o.addProperty("stopId", col.loan != null ? col.loan.loanAccountNo : col.employee.sapCode);
        o.addProperty("depositeSlipNumber", col.merchantTxnId);
        return reply(true, 10000, "Collection successful", o);
    }

    /** The model with fingpayTransactionId (fingpayTxnId: Tata Capital): a new OTP for a collection still waiting for one. */
    static JsonElement resendOtp(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Collection col = d.collections.get(c.string("fingpayTransactionId") != null ? c.string("fingpayTransactionId") : c.string("fingpayTxnId"));
        if (col == null || col.merchant != m || !"PENDING".equals(col.status)) {
            return reply(false, 10010, "Transaction not found", null);
        }
        awaitOtp(c, d, col, "the cash deposit of Rs." + rupees(col.amountPaise) + " for " + col.corporate.name);
        return reply(true, 10000, "OTP sent", null);
    }

    // ---- SDK: Bajaj Finance EMI collection (agent model, BBPS-style parameters) ----

    /**
     * A BbpsFetchBillRequestModelM (billerInputParams with the Agency Code): the collection agent
     * of that code (BbpsFetchBillResModelM), without data when unknown.
     */
    static JsonElement bajajDemand(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, "1230");
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String code = "";
        JsonElement params = c.body.get("billerInputParams");
        if (params != null && params.isJsonArray()) {
            for (JsonElement p : params.getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject();
                if (o.has("name") && "Agency Code".equals(o.get("name").getAsString()) && o.has("value") && !o.get("value").isJsonNull()) {
                    code = o.get("value").getAsString().trim().toUpperCase(Locale.ROOT);
                }
            }
        }
        Employee e = corp.employees.get(code);
        if (e == null) return reply(false, 10005, "No agency found for code " + code, null);
        JsonObject o = new JsonObject();
        o.addProperty("agencyId", e.sapCode);
        o.addProperty("customerName", e.name);
        o.add("minAmount", corp.bbpsBillerInfo.get("minAmount"));
        o.add("maxAmount", corp.bbpsBillerInfo.get("maxAmount"));
        return reply(true, 10000, "Success", o);
    }

    /**
     * An InitiatePaymentRequestModel (dropAmount, mobileNumber, corporateIdentifier = agency
     * code): starts the collection within the biller's limits and the agency's amount due, sends
     * the OTP to the mobile number and echoes the request with its fingpayTxnId.
     */
    static JsonElement bajajInitiate(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null || corp.bbpsBillerInfo == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String code = upper(c.string("corporateIdentifier"));
        Employee e = corp.employees.get(code);
        if (e == null) return reply(false, 10005, "No agency found for code " + code, null);
        long paise = paise(c.string("dropAmount"));
        if (paise <= 0) return reply(false, 10007, "Invalid amount", null);
        long min = Math.round(corp.bbpsBillerInfo.get("minAmount").getAsDouble() * 100);
        long max = Math.round(corp.bbpsBillerInfo.get("maxAmount").getAsDouble() * 100);
        if (paise < min || paise > max) {
            return reply(false, 10009, "Amount must be between Rs." + plain(min) + " and Rs." + plain(max), null);
        }
        if (paise > e.duePaise) return reply(false, 10009, "Amount exceeds the amount due of Rs." + rupees(e.duePaise), null);
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return reply(false, 10008, "Invalid mobile number", null);
        String txnId = "CMS" + (d.nextId++);
        Collection col = new Collection(txnId, m, corp, e, null, paise, mobile);
        awaitOtp(c, d, col, "the cash deposit of Rs." + rupees(paise) + " for " + corp.name);
        JsonObject o = c.body.deepCopy();
        o.addProperty("fingpayTxnId", txnId);
        return reply(true, 10000, "OTP sent to " + mobile, o);
    }

    // ---- SDK: Svatantra agent drops ----

    /** A SvatantraAgentReqModel (tokenNumber): the agent of the token and the whole amount to drop. */
    static JsonElement svatantraToken(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, "410");
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String token = upper(c.string("tokenNumber"));
        Employee e = d.svatantraTokens.containsKey(token) ? corp.employees.get(d.svatantraTokens.get(token)) : null;
        if (e == null) return reply(false, 10005, "Invalid token id " + token, null);
        if (e.duePaise <= 0) return reply(false, 10014, "Nothing to drop for token id " + token, null);
        JsonObject o = new JsonObject();
        o.addProperty("userId", e.sapCode);
        o.addProperty("userName", e.name);
        o.addProperty("amount", rupees(e.duePaise));
        return reply(true, 10000, "Success", o);
    }

    /**
     * A SvatantraAgentDropReqModel (tokenNumber, agentLoginId, amount, mobileNumber): starts the
     * drop of the token's amount, sends the OTP to the mobile number and echoes the request with
     * its fingpayTransactionId and the primary id of the drop.
     */
    static JsonElement svatantraInitiate(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String token = upper(c.string("tokenNumber"));
        Employee e = d.svatantraTokens.containsKey(token) ? corp.employees.get(d.svatantraTokens.get(token)) : null;
        if (e == null || !e.sapCode.equalsIgnoreCase(String.valueOf(c.string("agentLoginId")))) {
            return reply(false, 10005, "Invalid token id " + token, null);
        }
        long paise = paise(c.string("amount"));
        if (paise <= 0 || paise != e.duePaise) return reply(false, 10007, "Amount must be the token's amount of Rs." + rupees(e.duePaise), null);
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return reply(false, 10008, "Invalid mobile number", null);
        String txnId = "CMS" + (d.nextId++);
        Collection col = new Collection(txnId, m, corp, e, null, paise, mobile);
        awaitOtp(c, d, col, "the cash deposit of Rs." + rupees(paise) + " for " + corp.name);
        JsonObject o = c.body.deepCopy();
        o.addProperty("fingpayTransactionId", txnId);
        JsonElement list = o.get("customerLoanDataList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                item.getAsJsonObject().addProperty("primaryId", Integer.parseInt(txnId.substring(3)));
            }
        }
        return reply(true, 10000, "OTP sent to " + mobile, o);
    }

    // ---- SDK: deposits against a reference id ----

    /**
     * A ReferenceModel (referenceId, bcLoginId = merchant id): the open deposit of that reference
     * for the merchant, with a new pending collection (UberCmsValidateResponseModel).
     */
    static JsonElement reference(Call c) {
        Data d = data(c);
        Merchant m = merchant(d, c.string("bcLoginId"));
        if (m == null || !SUPER_MERCHANT_ID.equals(c.header("superMerchantId"))) {
            return reply(false, 10001, "Invalid merchant id", null);
        }
        String ref = upper(c.string("referenceId"));
        Loan loan = d.corporates.get(0).loans.get(ref);
        if (loan == null) return reply(false, 10005, "Invalid reference id " + ref, null);
        if (loan.duePaise <= 0) return reply(false, 10011, "Reference id " + ref + " is already deposited", null);
        String txnId = "CMS" + (d.nextId++);
        d.collections.put(txnId, new Collection(txnId, m, d.corporates.get(0), null, loan, loan.duePaise, loan.mobile));
        JsonObject o = new JsonObject();
        o.addProperty("referenceId", loan.loanAccountNo);
        o.addProperty("fingPayTransactionId", txnId);
        o.addProperty("name", loan.customerName);
        o.addProperty("mobileNumber", loan.mobile);
        o.addProperty("dropAmount", rupees(loan.duePaise));
        o.addProperty("showDenominationsFlag", d.refDenominations.containsKey(ref) ? 1 : 0);
        return reply(true, 10000, "Success", o);
    }

    /** A ReferenceConfirmationReqModel (fingpayTransactionId, referenceId): the deposit is done. */
    static JsonElement referenceConfirm(Call c) {
        Data d = data(c);
        Collection col = d.collections.get(c.string("fingpayTransactionId"));
        if (col == null || col.corporate.id != 0 || !col.loan.loanAccountNo.equalsIgnoreCase(String.valueOf(c.string("referenceId")))) {
            return reply(false, 10010, "Transaction not found", null);
        }
        if (!"PENDING".equals(col.status)) return reply(false, 10011, "Transaction already processed", null);
        if (col.loan.duePaise < col.amountPaise) return reply(false, 10011, "Reference id already deposited", null);
        return settle(c, col);
    }

    // ---- SDK: Tata Capital loans ----

    /**
     * A TataCapitalsDemandFetchReqModel with isCustomer 1: the overdue amount and charges of that
     * loan account among the merchant's Tata Capital corporates (PGSCustData); isCustomer 0 is a
     * batch (CmsTataApi).
     */
    static JsonElement tataDemand(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        if (!"1".equals(c.string("isCustomer"))) return CmsTataApi.batchDemand(c);
        String account = upper(c.string("loanAccountNumber"));
        Loan loan = tataLoan(d, m, account);
        if (loan == null) return reply(false, 10005, "No loan found for account " + account, null);
        JsonObject o = new JsonObject();
        o.addProperty("customerName", loan.customerName);
        o.addProperty("odAmount", plain(loan.duePaise));
        o.addProperty("odCharges", plain(loan.chargesPaise));
        return reply(true, 10000, "Success", o);
    }

    /**
     * A CustDropWithDenominationsReq (loanAccountNumber, corporateSuperMerchantId, mobileNumber,
     * dropAmount): starts the collection, sends the OTP to the mobile number and echoes the
     * request with its fingpayTxnId.
     */
    static JsonElement tataInitiate(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        if (corp == null) return reply(false, 10004, "Corporate not mapped to this BC", null);
        String account = upper(c.string("loanAccountNumber"));
        Loan loan = corp.loans.get(account);
        if (loan == null) return reply(false, 10005, "No loan found for account " + account, null);
        long paise = paise(c.string("dropAmount"));
        if (paise <= 0) return reply(false, 10007, "Invalid amount", null);
        if (paise > loan.duePaise + loan.chargesPaise) {
            return reply(false, 10009, "Amount exceeds the amount due of Rs." + rupees(loan.duePaise + loan.chargesPaise), null);
        }
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return reply(false, 10008, "Invalid mobile number", null);
        String txnId = "CMS" + (d.nextId++);
        Collection col = new Collection(txnId, m, corp, null, loan, paise, mobile);
        awaitOtp(c, d, col, "the cash deposit of Rs." + rupees(paise) + " for " + corp.name);
        JsonObject o = c.body.deepCopy();
        o.addProperty("fingpayTxnId", txnId);
        return reply(true, 10000, "OTP sent to " + mobile, o);
    }

    static Loan tataLoan(Data d, Merchant m, String account) {
        for (int id : new int[]{1099, 1108, 1117}) {
            Corporate corp = m.corporates.contains(id) ? d.corporates.get(id) : null;
            if (corp != null && corp.loans.containsKey(account)) return corp.loans.get(account);
        }
        return null;
    }

    // ---- SDK: Adani gas bills ----

    /** An AdaniBillFetchReqModel (customerId, employeeId): the customer's open gas bill with a new fpPkId. */
    static JsonElement adaniBill(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, "945");
        String code = upper(c.string("employeeId"));
        Employee e = corp == null ? null : corp.employees.get(code);
        if (e == null) return reply(false, 10005, "No employee found for id " + code, null);
        String customer = upper(c.string("customerId"));
        Loan bill = corp.loans.get(customer);
        if (bill == null) return reply(false, 10005, "No bill found for customer id " + customer, null);
        if (bill.duePaise <= 0) return reply(false, 10014, "No outstanding bill for customer id " + customer, null);
        String fpPkId = String.valueOf(d.nextId++);
        d.adaniBills.put(fpPkId, new Object[]{bill, e});
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        JsonObject o = new JsonObject();
        o.addProperty("customerId", bill.customerCode);
        o.addProperty("name", bill.customerName);
        o.addProperty("email_ID", bill.customerCode.toLowerCase(Locale.ROOT) + "@example.com");
        o.addProperty("bill_No", "B" + bill.customerCode);
        o.addProperty("bill_Date", day.format(new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)));
        o.addProperty("due_Date", day.format(new Date(System.currentTimeMillis() + 5L * 24 * 3600 * 1000)));
        o.addProperty("amount", plain(bill.duePaise));
        o.addProperty("current_Outstanding_Amount", plain(bill.duePaise));
        o.addProperty("partner_Type", "BC");
        o.addProperty("msg_Flag", "N");
        o.addProperty("message", "Bill fetched");
        o.addProperty("time_diff", "0");
        o.addProperty("fpPkId", fpPkId);
        return reply(true, 10000, "Success", o);
    }

    /**
     * An AdaniGasPaymentRequestData (amount, depositorMobileNumber, depositorName, fpPkId of the
     * bill): starts the collection and sends the OTP to the depositor's mobile.
     */
    static JsonElement adaniInitiate(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Object[] bill = d.adaniBills.get(c.string("fpPkId"));
        if (bill == null) return reply(false, 10005, "Bill not found. Please fetch the bill again", null);
        Loan loan = (Loan) bill[0];
        long paise = paise(c.string("amount"));
        if (paise <= 0) return reply(false, 10007, "Invalid amount", null);
        if (paise > loan.duePaise) return reply(false, 10009, "Amount exceeds the bill amount of Rs." + rupees(loan.duePaise), null);
        String mobile = c.string("depositorMobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return reply(false, 10008, "Invalid mobile number", null);
        String txnId = "CMS" + (d.nextId++);
        Collection col = new Collection(txnId, m, d.corporates.get(945), (Employee) bill[1], loan, paise, mobile);
        awaitOtp(c, d, col, "the gas bill payment of Rs." + rupees(paise) + " for customer " + loan.customerCode);
        JsonObject o = new JsonObject();
        o.addProperty("amount", plain(paise));
        o.addProperty("billDetailsfpPkId", c.string("fpPkId"));
        o.addProperty("depositorMobileNumber", mobile);
        o.addProperty("depositorName", c.string("depositorName"));
        o.addProperty("fpPkId", txnId);
        return reply(true, 10000, "OTP sent to " + mobile, o);
    }

    /** An AdaniOtpRequestModel (fpPkId of the collection, otp): the bill is paid (CashDepositResponse). */
    static JsonElement adaniConfirm(Call c) {
        JsonObject r = confirm(c).getAsJsonObject();
        if (!r.get("status").getAsBoolean()) return r;
        Collection col = data(c).collections.get(r.getAsJsonObject("data").get("fingpayTransactionId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("fingpayTransactionID", col.txnId);
        o.addProperty("merchantLoginId", col.merchant.loginId);
        o.addProperty("customerId", col.loan.customerCode);
        o.addProperty("amount", rupees(col.amountPaise));
        o.addProperty("uTR", col.merchantTxnId);
        o.addProperty("transactionDate", col.timestamp);
        o.addProperty("depositSlipNumber", col.merchantTxnId);
        o.addProperty("stopID", col.loan.customerCode);
        o.addProperty("customerCode", col.loan.customerCode);
        o.addProperty("hierarchyCode", col.employee.branchCode);
        o.addProperty("denominationDetails", "");
        o.addProperty("depositorMobileNumber", col.mobile);
        o.addProperty("retailerCode", col.merchant.loginId);
        return reply(true, 10000, "Bill paid", o);
    }

    // ---- SDK: Eureka Forbes invoices ----

    /** {empCode, paymentType}: the employee's open invoices, {data: [{empName, contactNo, invoiceNumber, amount}]}. */
    static JsonElement invoices(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, "1251");
        String code = upper(c.string("empCode"));
        Employee e = corp == null ? null : corp.employees.get(code);
        if (e == null) return reply(false, 10005, "Please enter the correct employee id", null);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> inv : corp.invoices.get(code).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("empName", e.name);
            o.addProperty("contactNo", e.mobile);
            o.addProperty("invoiceNumber", inv.getKey());
            o.addProperty("amount", rupees(inv.getValue()));
            list.add(o);
        }
        if (list.size() == 0) return reply(false, 10014, "No open invoices for " + code, null);
        JsonObject o = new JsonObject();
        o.add("data", list);
        return reply(true, 10000, "Success", o);
    }

    /**
     * A PaymentReqModel (amount, mobileNumber, agencyCode = employee code): the amount must be the
     * sum of some of the employee's open invoices, which are then closed; the collection is done.
     */
    static JsonElement payInvoices(Call c) {
        Data d = data(c);
        Merchant m = session(c);
        if (m == null) return expired();
        Corporate corp = corporate(d, m, c.string("corporateSuperMerchantId"));
        String code = upper(c.string("agencyCode"));
        Employee e = corp == null ? null : corp.employees.get(code);
        if (e == null || corp.invoices.get(code) == null) return reply(false, 10005, "Please enter the correct employee id", null);
        long paise = paise(c.string("amount"));
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return reply(false, 10008, "Invalid mobile number", null);
        List<String> settled = invoicesSumming(new ArrayList<>(corp.invoices.get(code).entrySet()), 0, paise);
        if (paise <= 0 || settled == null) return reply(false, 10007, "Amount does not match the selected invoices", null);
        State.Agent agent = c.state.agentById(m.agentID);
        State.Wallet wallet = agent == null ? null : agent.wallet("MainWallet");
        if (wallet == null || wallet.balancePaise < paise) return reply(false, 10013, "Insufficient balance in the BC wallet", null);
        wallet.balancePaise -= paise;
        for (String inv : settled) corp.invoices.get(code).remove(inv);
        Collection col = new Collection("CMS" + (d.nextId++), m, corp, e, null, paise, mobile);
        d.collections.put(col.txnId, col);
        col.status = "SUCCESS";
        col.timestamp = new SimpleDateFormat(STAMP, Locale.ENGLISH).format(new Date());
        col.merchantTxnId = "MT" + col.txnId.substring(3);
        JsonObject o = new JsonObject();
        o.addProperty("fingpayTransactionId", col.txnId);
        o.addProperty("merchantTxnId", col.merchantTxnId);
        o.addProperty("transactionTimestamp", col.timestamp);
        o.addProperty("dropAmount", rupees(paise));
        o.addProperty("bcLoginId", m.loginId);
        o.addProperty("agentLoginId", e.sapCode);
        o.addProperty("superMerchantName", corp.name);
        return reply(true, 10000, "Collection successful for " + String.join(", ", settled), o);
    }

    /** Invoice numbers from index i on whose amounts add up to paise, or null. */
    private static List<String> invoicesSumming(List<Map.Entry<String, Long>> open, int i, long paise) {
        if (paise == 0) return new ArrayList<>();
        if (i >= open.size() || paise < 0) return null;
        List<String> with = invoicesSumming(open, i + 1, paise - open.get(i).getValue());
        if (with != null) {
            with.add(0, open.get(i).getKey());
            return with;
        }
        return invoicesSumming(open, i + 1, paise);
    }

    // ---- helpers ----

    /** {status, statusCode, message, data}. */
    static JsonObject reply(boolean status, long statusCode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject expired() {
        return reply(false, SESSION_EXPIRED, "Session expired. Please login again", null);
    }

    /** An id or code as the stand-in keeps it: trimmed and in upper case; "" for none. */
    static String upper(String s) {
        return s == null ? "" : s.trim().toUpperCase(Locale.ROOT);
    }

    /** The merchant of the request's sessionToken header, or null. */
    static Merchant session(Call c) {
        String token = c.header("sessionToken");
        return token == null ? null : data(c).sessions.get(token);
    }

    /** The merchant by its id or login id, or null. */
    static Merchant merchant(Data d, String id) {
        if (id == null) return null;
        for (Merchant m : d.merchants.values()) {
            if (id.trim().equals(String.valueOf(m.merchantId)) || id.trim().equalsIgnoreCase(m.loginId)) return m;
        }
        return null;
    }

    /** The corporate of the id when the merchant collects for it, or null. */
    static Corporate corporate(Data d, Merchant m, String id) {
        try {
            int corp = Integer.parseInt(id == null ? "" : id.trim());
            return m.corporates.contains(corp) ? d.corporates.get(corp) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject loanJson(Loan loan) {
        JsonObject o = new JsonObject();
        o.addProperty("customerCode", loan.customerCode);
        o.addProperty("customerName", loan.customerName);
        o.addProperty("groupName", loan.groupName);
        o.addProperty("loanAccountNo", loan.loanAccountNo);
        o.addProperty("totalDemandAmount", rupees(loan.duePaise));
        o.addProperty("amountToBePaid", rupees(loan.duePaise));
        o.addProperty("paidAmount", rupees(loan.paidPaise));
        return o;
    }

    /** Rupees as text to paise; -1 for anything that is not a positive amount with at most two decimals. */
    static long paise(String rupees) {
        if (rupees == null || rupees.trim().isEmpty()) return -1;
        try {
            BigDecimal v = new BigDecimal(rupees.trim());
            if (v.signum() <= 0) return -1;
            return v.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return -1;
        }
    }

    /** Rupees as plain text without a trailing .0: 1000, 150.5. */
    static String plain(long paise) {
        return BigDecimal.valueOf(paise, 2).stripTrailingZeros().toPlainString();
    }

    static double rupees(long paise) {
        return paise / 100.0;
    }
}
