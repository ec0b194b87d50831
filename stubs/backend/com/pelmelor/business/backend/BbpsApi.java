// Stand-in for the backend endpoints of bill payment and recharge, written from the app's callers:
// BBPSPageFragment, FetchBankList (type bbps), BbpsLPGBillerListFragment, BbpsLPGBillDetailsFragment,
// BbpsLPGBulkUploadFragment / BbpsLPGBulkStatusListFragment, OfflineBillerListFragment,
// OfflineBillFetchDetailsFragment, IndicoreLPGBulkUploadFragment / IndicoreBulkStatusListFragment,
// UploadUsingMultipart, RechargeFragment2, and the models they parse (BbpsModel, RecipientDetail,
// OfflineBiller*/OfflineBill*, BillPaymentResponse, *BulkUpload*Model, SaveCacheModel, PlanData).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Failure;
import com.pelmelor.business.backend.Backend.Mode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Endpoints of bill payment and recharge. The area state holds BBPS billers by category with their
 * input parameters, bills per consumer number (amount, due date, customer name), the customers
 * registered for bill payment, offline (JRI / INDICORE) operators and their bills, bulk batches
 * with a status per row, and recharge operators, circles and plans. Every payment debits the
 * chosen wallet and is recorded in {@link Data#payments}.
 */
final class BbpsApi {

    private static final String AREA = "bbps";
    private static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}");

    private BbpsApi() {
    }

    static void register(Backend b) {
        b.on("enc/v3/agent/bbps/getcustomerdetails", Mode.ENCRYPTED, BbpsApi::getCustomer);
        b.on("enc/v3/agent/bbps/registercustomerdetails", Mode.ENCRYPTED, BbpsApi::registerCustomer);
        b.on("enc/v3/agent/bbps/getbillers", Mode.ENCRYPTED, BbpsApi::getBillers);
        b.on("enc/v3/agent/bbps/getbillersinfo", Mode.ENCRYPTED, BbpsApi::getBillerInfo);
        b.on("enc/v3/agent/bbps/fetchbilldetails", Mode.ENCRYPTED, BbpsApi::fetchBill);
        b.on("enc/v3/agent/bbps/bbpsapibillfetchpay", Mode.ENCRYPTED, BbpsApi::fetchPay);
        b.on("enc/v3/agent/bbps/bbpsapibillerinfovalidation", Mode.ENCRYPTED, BbpsApi::validate);
        b.on("enc/v3/agent/bbps/bbpsapiquickpay", Mode.ENCRYPTED, BbpsApi::quickPay);
        b.on("enc/v3/agent/bbps/uploadBulkBillPayment", Mode.PLAIN, c -> upload(c, "BBPS"));
        b.on("enc/v3/agent/bbps/agentsBbpsBulkPayment/fileDetail", Mode.ENCRYPTED, c -> batches(c, "BBPS"));
        b.on("enc/v3/agent/bbps/agentsBbpsBulkPayment/transactionDetail", Mode.ENCRYPTED, c -> batchRows(c, "BBPS"));

        b.on("enc/v3/agent/billpayment/v1/getbillpaymentcategory", Mode.ENCRYPTED, c -> offlineCategories(c, "JRI"));
        b.on("enc/v3/agent/billpayment/v1/getofflinebillpaymentoperatorList", Mode.ENCRYPTED, c -> offlineOperators(c, "JRI"));
        b.on("enc/v3/agent/billpayment/v1/getbillpaymentoperatorinfo", Mode.ENCRYPTED, c -> offlineOperatorInfo(c, "JRI"));
        b.on("enc/v3/agent/billpayment/v1/fetchcustomerbillpayment", Mode.ENCRYPTED, c -> offlineFetch(c, "JRI"));
        b.on("enc/v3/agent/billpayment/v1/paybillpayment", Mode.ENCRYPTED, c -> offlinePay(c, "JRI"));
        b.on("enc/v3/agent/billpayment/v2/getBillpaymentCategory", Mode.ENCRYPTED, c -> offlineCategories(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/v2/getofflinebillpaymentoperatorList", Mode.ENCRYPTED, c -> offlineOperators(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/v2/getbillpaymentoperatorinfo", Mode.ENCRYPTED, c -> offlineOperatorInfo(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/v2/fetchcustomerbillpayment", Mode.ENCRYPTED, c -> offlineFetch(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/v2/paybillpayment", Mode.ENCRYPTED, c -> offlinePay(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/uploadBulkBillPayment", Mode.PLAIN, c -> upload(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/bulkBillPay/fileDetail", Mode.ENCRYPTED, c -> batches(c, "INDICORE"));
        b.on("enc/v3/agent/billpayment/bulkPayment/transactionDetail", Mode.ENCRYPTED, c -> batchRows(c, "INDICORE"));

        b.on("enc/v3/agent/recharge/operator", Mode.ENCRYPTED, BbpsApi::rechargeOperators);
        b.on("enc/v3/agent/recharge/circleList", Mode.ENCRYPTED, BbpsApi::circles);
        b.on("enc/v3/agent/recharge/planlist", Mode.ENCRYPTED, BbpsApi::plans);
        b.on("enc/v3/agent/recharge/process", Mode.ENCRYPTED, BbpsApi::recharge);
    }

    // ---- state ----

    /** A BBPS biller and the parameters its bills are found by (custParam, comma separated). */
    static final class Biller {
        final String id;
        final String name;
        final String category;
        /** "MANDATORY": the bill is fetched first; anything else: quick pay with a typed amount. */
        final String fetch;
        final String custParam;
        /** "Exact", "Exact and above" or "Exact and below". */
        final String exactness;

        Biller(String id, String name, String category, String fetch, String custParam, String exactness) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.fetch = fetch;
            this.custParam = custParam;
            this.exactness = exactness;
        }
    }

    /** An offline bill-payment operator (JRI or INDICORE) and its up to four inputs. */
    static final class Operator {
        final String id;
        final String name;
        final String category;
        final String api;
        /** displayName, regex, ad1DisplayName, ad1regex, ad2DisplayName, ad2regex, ad3DisplayName, ad3regex. */
        final String[] inputs;

        Operator(String id, String name, String category, String api, String... inputs) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.api = api;
            this.inputs = inputs;
        }
    }

    /** A bill of a biller or offline operator for one consumer; params are what find it. */
    static final class Bill {
        final String billerId;
        final Map<String, String> params = new LinkedHashMap<>();
        final String customerName;
        final String mobile;
        final long amountPaise;
        final String billNo;
        final String billDate;
        final String billPeriod;
        final String dueDate;
        boolean paid;

        Bill(String billerId, String customerName, String mobile, long amountPaise, String billNo, String billDate,
             String billPeriod, String dueDate) {
            this.billerId = billerId;
            this.customerName = customerName;
            this.mobile = mobile;
            this.amountPaise = amountPaise;
            this.billNo = billNo;
            this.billDate = billDate;
            this.billPeriod = billPeriod;
            this.dueDate = dueDate;
        }

        Bill param(String key, String value) {
            params.put(key, value);
            return this;
        }

        boolean matches(String value) {
            return value != null && params.containsValue(value.trim());
        }
    }

    /** A payment made: BBPS bill, offline bill or recharge; what a statement would list. */
    static final class Payment {
        final long requestId;
        final String service;
        final String agentMobile;
        final String walletId;
        final String customerMobile;
        final String billerId;
        final String billerName;
        final String consumer;
        final long amountPaise;
        final long feePaise;
        final String debitTransactionId;
        final String transactionId;
        final String status;
        final long time;

        Payment(long requestId, String service, String agentMobile, String walletId, String customerMobile,
                String billerId, String billerName, String consumer, long amountPaise, long feePaise, String status) {
            this.requestId = requestId;
            this.service = service;
            this.agentMobile = agentMobile;
            this.walletId = walletId;
            this.customerMobile = customerMobile;
            this.billerId = billerId;
            this.billerName = billerName;
            this.consumer = consumer;
            this.amountPaise = amountPaise;
            this.feePaise = feePaise;
            this.debitTransactionId = "DT" + requestId;
            this.transactionId = "TX" + requestId;
            this.status = status;
            this.time = System.currentTimeMillis();
        }
    }

    /** One row of a bulk file and what became of it. */
    static final class Row {
        final String consumer;
        final String mobile;
        String status = "F";
        Payment payment;
        final long rowId;

        Row(long rowId, String consumer, String mobile) {
            this.rowId = rowId;
            this.consumer = consumer;
            this.mobile = mobile;
        }
    }

    /** An uploaded bulk file ("BBPS" or "INDICORE"). */
    static final class Batch {
        final long requestId;
        final String kind;
        final String billerId;
        final String agentMobile;
        final String customerMobile;
        final String fileName;
        final String date;
        final List<Row> rows = new ArrayList<>();
        String status = "F";

        Batch(long requestId, String kind, String billerId, String agentMobile, String customerMobile, String fileName) {
            this.requestId = requestId;
            this.kind = kind;
            this.billerId = billerId;
            this.agentMobile = agentMobile;
            this.customerMobile = customerMobile;
            this.fileName = fileName;
            this.date = dateTime(System.currentTimeMillis());
        }
    }

    /** A recharge operator of a service type (PREPAID, POSTPAID, DTH). */
    static final class RechargeOperator {
        final String id;
        final String name;
        final String type;

        RechargeOperator(String id, String name, String type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }
    }

    /** A recharge plan as model.PlanData reads it; circle null means every circle. */
    static final class Plan {
        final String operatorId;
        final String circle;
        final long amountRupees;
        final String planName;
        final String description;
        final String validity;
        final double talktime;

        Plan(String operatorId, String circle, long amountRupees, String planName, String description, String validity,
             double talktime) {
            this.operatorId = operatorId;
            this.circle = circle;
            this.amountRupees = amountRupees;
            this.planName = planName;
            this.description = description;
            this.validity = validity;
            this.talktime = talktime;
        }
    }

    /** The area's state, seeded on first use after a start or reset. */
    static final class Data {
        /** Registered bill-payment customers by mobile: {name, pincode}. */
        final Map<String, String[]> customers = new HashMap<>();
        final List<Biller> billers = new ArrayList<>();
        final List<Operator> operators = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
        /** Bills handed out by fetchbilldetails, by billfetchrequestId. */
        final Map<String, Bill> fetches = new HashMap<>();
        final List<Payment> payments = new ArrayList<>();
        final List<Batch> batches = new ArrayList<>();
        final List<RechargeOperator> rechargeOperators = new ArrayList<>();
        final List<String> circles = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();
        long nextId = 7_300_001L;

        Data() {
            String due = date(10);
            String billed = date(-5);
            customers.put("9812345678", new String[]{"Asha Verma", "110001"});

            billers.add(new Biller("METP00000NAT01", "Metro Power Distribution", "Electricity", "MANDATORY", "Consumer Number", "Exact and above"));
            billers.add(new Biller("CITY00000NAT02", "City Electric Supply", "Electricity", "NOT_SUPPORTED", "Account Number", "Exact"));
            billers.add(new Biller("MUNW00000NAT01", "Municipal Water Board", "Water", "MANDATORY", "Connection Number", "Exact"));
            billers.add(new Biller("SKYV00000NAT01", "Sky Vision DTH", "DTH", "NOT_SUPPORTED", "Subscriber ID", "Exact"));
            billers.add(new Biller("FIBR00000NAT01", "Fibre Net Broadband", "Broadband Postpaid", "MANDATORY", "Landline Number", "Exact and below"));
            billers.add(new Biller("SECL00000NAT01", "Secure Life Insurance", "Insurance", "MANDATORY", "Policy Number,Date of Birth", "Exact"));
            billers.add(new Biller("EASY00000NAT01", "Easy Finance Loans", "Loan Repayment", "MANDATORY", "Loan Account Number", "Exact and below"));
            billers.add(new Biller("PRIM00000NAT01", "Prime Bank Credit Card", "Credit Card", "NOT_SUPPORTED", "Last 4 digits of Credit Card,Registered Mobile Number", "Exact"));
            billers.add(new Biller("HWFT00000NAT01", "Highway FASTag", "FASTag", "NOT_SUPPORTED", "Vehicle Number", "Exact"));
            billers.add(new Biller("BLUF00000NAT01", "Blue Flame Gas", "LPG Gas", "MANDATORY", "Mobile Number,LPG ID,Consumer Number,Distributor Code", "Exact"));
            billers.add(new Biller("GRNG00000NAT01", "Green Gas Cylinders", "LPG Gas", "NOT_SUPPORTED", "LPG ID,Consumer Number,Distributor Code", "Exact"));

            bills.add(new Bill("METP00000NAT01", "Asha Verma", "9812345678", 125050, "EB-240501", billed, "MONTHLY", due).param("Consumer Number", "100200300"));
            bills.add(new Bill("METP00000NAT01", "Kiran Das", "9823456789", 98000, "EB-240502", billed, "MONTHLY", due).param("Consumer Number", "100200301"));
            bills.add(new Bill("MUNW00000NAT01", "Asha Verma", "9812345678", 45000, "WB-7781", billed, "QUARTERLY", due).param("Connection Number", "WC5566"));
            bills.add(new Bill("FIBR00000NAT01", "Nitin Shah", "9834567890", 79900, "BB-1102", billed, "MONTHLY", due).param("Landline Number", "01123456789"));
            bills.add(new Bill("SECL00000NAT01", "Meera Iyer", "9845678901", 1200000, "PR-2024-09", billed, "YEARLY", due)
                    .param("Policy Number", "POL778899").param("Date of Birth", "1985-02-14"));
            bills.add(new Bill("EASY00000NAT01", "Ravi Nair", "9856789012", 525000, "EMI-0007", billed, "MONTHLY", due).param("Loan Account Number", "LN0099887"));
            bills.add(new Bill("BLUF00000NAT01", "Ramesh Gupta", "9812345678", 90300, "LPG-55001", billed, "REFILL", due)
                    .param("Mobile Number", "9812345678").param("LPG ID", "7100000001"));
            bills.add(new Bill("BLUF00000NAT01", "Sunil Rao", "9867890123", 90300, "LPG-55002", billed, "REFILL", due)
                    .param("Mobile Number", "9867890123").param("LPG ID", "7100000002"));
            bills.add(new Bill("BLUF00000NAT01", "Farah Khan", "9878901234", 90300, "LPG-55003", billed, "REFILL", due)
                    .param("Mobile Number", "9878901234").param("LPG ID", "7100000003"));

            operators.add(new Operator("JRI-EL-01", "Rural Power Co", "Electricity", "JRI",
                    "Consumer Number", "^[0-9]{6,12}$", "null", "", "null", "", "null", ""));
            operators.add(new Operator("JRI-INS-01", "Trust Life Assurance", "Insurance", "JRI",
                    "Policy Number", "^[A-Z0-9]{6,14}$", "dateofBirth", "", "null", "", "null", ""));
            operators.add(new Operator("JRI-LPG-01", "Hill Gas Agency", "LPG", "JRI",
                    "LPG ID", "^[0-9]{10}$", "Registered Mobile Number", "^[0-9]{10}$", "null", "", "null", ""));
            operators.add(new Operator("JRI-WT-01", "Town Water Works", "Water", "JRI",
                    "Connection Number", "", "null", "", "null", "", "null", ""));
            operators.add(new Operator("IND-EL-01", "Valley Electricity Board", "Electricity", "INDICORE",
                    "CA Number", "^[0-9]{8,12}$", "null", "", "null", "", "null", ""));
            operators.add(new Operator("IND-LPG-01", "Valley LPG Distributors", "LPG", "INDICORE",
                    "LPG ID", "^[0-9]{10}$", "Registered Mobile Number", "^[0-9]{10}$", "null", "", "null", ""));
            operators.add(new Operator("IND-WT-01", "Valley Water Supply", "Water", "INDICORE",
                    "Consumer Number", "", "null", "", "null", "", "null", ""));

            bills.add(new Bill("JRI-EL-01", "Gopal Yadav", "9812345678", 64000, "RPC-3301", billed, "MONTHLY", due).param("consumer", "55006600"));
            bills.add(new Bill("JRI-INS-01", "Lata Menon", "9889012345", 350000, "TLA-77", billed, "YEARLY", due)
                    .param("consumer", "TLA445566").param("ad1", "12/08/1979"));
            bills.add(new Bill("JRI-LPG-01", "Hari Prasad", "9890123456", 88500, "HGA-901", billed, "REFILL", due)
                    .param("consumer", "8200000001").param("ad1", "9890123456"));
            bills.add(new Bill("IND-EL-01", "Sanjay Kulkarni", "9812345678", 231075, "VEB-1201", billed, "MONTHLY", due).param("consumer", "30405060"));
            bills.add(new Bill("IND-LPG-01", "Neha Joshi", "9801234567", 91000, "VLD-1", billed, "REFILL", due)
                    .param("consumer", "9100000001").param("ad1", "9801234567"));
            bills.add(new Bill("IND-LPG-01", "Arun Pillai", "9811223344", 91000, "VLD-2", billed, "REFILL", due)
                    .param("consumer", "9100000002").param("ad1", "9811223344"));

            rechargeOperators.add(new RechargeOperator("RC-SKY", "Skyline Mobile", "PREPAID"));
            rechargeOperators.add(new RechargeOperator("RC-ORB", "Orbit Telecom", "PREPAID"));
            rechargeOperators.add(new RechargeOperator("RC-SKYP", "Skyline Postpaid", "POSTPAID"));
            rechargeOperators.add(new RechargeOperator("RC-ORBP", "Orbit Postpaid", "POSTPAID"));
            rechargeOperators.add(new RechargeOperator("RC-STAR", "Starlight DTH", "DTH"));
            rechargeOperators.add(new RechargeOperator("RC-DISH", "Dish Orbit", "DTH"));
            circles.add("Delhi NCR");
            circles.add("Maharashtra");
            circles.add("Karnataka");
            circles.add("Tamil Nadu");
            circles.add("West Bengal");
            plans.add(new Plan("RC-SKY", null, 199, "Unlimited", "1.5 GB/day, unlimited calls, 100 SMS/day", "28 days", 0));
            plans.add(new Plan("RC-SKY", null, 479, "Unlimited", "1.5 GB/day, unlimited calls, 100 SMS/day", "56 days", 0));
            plans.add(new Plan("RC-SKY", "Delhi NCR", 99, "Talktime", "Talktime of Rs 81.75", "NA", 81.75));
            plans.add(new Plan("RC-SKY", null, 19, "Data", "1 GB data", "1 day", 0));
            plans.add(new Plan("RC-ORB", null, 155, "Unlimited", "1 GB/day, unlimited calls", "24 days", 0));
            plans.add(new Plan("RC-ORB", "Maharashtra", 50, "Talktime", "Talktime of Rs 39.37", "NA", 39.37));
            plans.add(new Plan("RC-STAR", null, 250, "Monthly Pack", "Family pack, 180 channels", "1 month", 0));
            plans.add(new Plan("RC-DISH", null, 320, "Monthly Pack", "HD value pack, 220 channels", "1 month", 0));
        }

        long nextId() {
            return nextId++;
        }

        Biller biller(String id) {
            for (Biller b : billers) if (b.id.equalsIgnoreCase(id == null ? "" : id.trim())) return b;
            return null;
        }

        Operator operator(String id, String api) {
            for (Operator o : operators) if (o.api.equals(api) && o.id.equalsIgnoreCase(id == null ? "" : id.trim())) return o;
            return null;
        }

        Bill bill(String billerId, String... values) {
            for (Bill bill : bills) {
                if (!bill.billerId.equalsIgnoreCase(billerId)) continue;
                for (String v : values) if (bill.matches(v)) return bill;
            }
            return null;
        }

        RechargeOperator rechargeOperator(String id) {
            for (RechargeOperator o : rechargeOperators) if (o.id.equalsIgnoreCase(id == null ? "" : id.trim())) return o;
            return null;
        }
    }

    static Data data(Call c) {
        return c.state.area(AREA, Data::new);
    }

    // ---- customers (shared by the BBPS and offline screens) ----

    /** {customerMobileNumber} -> 0 for a registered customer, -100 for an unknown one. */
    static JsonElement getCustomer(Call c) {
        String mobile = c.string("customerMobileNumber");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return Backend.refuse(1, "Enter a valid customer mobile number");
        String[] customer = data(c).customers.get(mobile);
        if (customer == null) return Backend.refuse(-100, "Customer not registered, please register the customer");
        JsonObject o = new JsonObject();
        o.addProperty("customerMobileNumber", mobile);
        o.addProperty("name", customer[0]);
        o.addProperty("pincode", customer[1]);
        o.addProperty("responseCode", 0);
        return Backend.ok("Customer found", o);
    }

    /** {customerMobileNumber, name, pincode} -> 0 once the customer is registered. */
    static JsonElement registerCustomer(Call c) {
        String mobile = c.string("customerMobileNumber");
        String name = c.string("name");
        String pincode = c.string("pincode");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return Backend.refuse(1, "Enter a valid customer mobile number");
        if (name == null || name.trim().length() < 3) return Backend.refuse(1, "Enter the customer's name");
        if (pincode == null || !pincode.matches("[1-9][0-9]{5}")) return Backend.refuse(1, "Enter a valid 6 digit pincode");
        data(c).customers.put(mobile, new String[]{name.trim(), pincode});
        return Backend.ok("Customer registered successfully", null);
    }

    // ---- BBPS billers and bills ----

    /** {categeory, mobileNumber} -> {"billerList": [...]} of the category. */
    static JsonElement getBillers(Call c) {
        String category = c.string("categeory");
        JsonArray list = new JsonArray();
        for (Biller b : data(c).billers) {
            if (b.category.equalsIgnoreCase(category == null ? "" : category.trim())) list.add(billerJson(b));
        }
        if (list.size() == 0) return Backend.refuse(1, "No billers found for " + category);
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 0);
        o.add("billerList", list);
        return Backend.ok("Success", o);
    }

    private static JsonObject billerJson(Biller b) {
        JsonObject o = new JsonObject();
        o.addProperty("billerId", b.id);
        o.addProperty("billerName", b.name);
        o.addProperty("billerCategory", b.category);
        o.addProperty("billerAdhoc", "MANDATORY".equals(b.fetch) ? "false" : "true");
        o.addProperty("billerNatCoverage", "NATIONAL");
        o.addProperty("isFetchRequired", b.fetch);
        o.addProperty("custParam", b.custParam);
        o.addProperty("billerAmountOpt", b.exactness);
        o.addProperty("billerPayMode", "Cash");
        o.addProperty("stateId", 0);
        o.addProperty("billerStatus", "ACTIVE");
        return o;
    }

    /** {billerId} -> {"responseCode": 0, "billerinfo": {...}} or an inner refusal. */
    static JsonElement getBillerInfo(Call c) {
        Biller b = data(c).biller(c.string("billerId"));
        JsonObject o = new JsonObject();
        if (b == null) {
            o.addProperty("responseCode", 1);
            o.addProperty("responseDescription", "Biller not found");
        } else {
            o.addProperty("responseCode", 0);
            o.addProperty("responseDescription", "Success");
            o.add("billerinfo", billerJson(b));
        }
        return Backend.ok("Success", o);
    }

    /** The values of bbpscustomerinputparams [{key, value}], by key. */
    private static Map<String, String> inputParams(Call c) {
        Map<String, String> params = new LinkedHashMap<>();
        JsonElement e = c.body.get("bbpscustomerinputparams");
        if (e != null && e.isJsonArray()) {
            for (JsonElement p : e.getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject();
                if (o.has("key") && o.has("value")) params.put(o.get("key").getAsString(), o.get("value").getAsString().trim());
            }
        }
        return params;
    }

    /**
     * {billerId, bbpscustomerinputparams, customerMobileNumber} -> the bill due for the consumer:
     * {"responseCode": 0, "billfetchdto": {...}, "paymentamount": paise, ...}, or an inner refusal
     * when no bill is due.
     */
    static JsonElement fetchBill(Call c) {
        Data d = data(c);
        Biller b = d.biller(c.string("billerId"));
        Map<String, String> params = inputParams(c);
        JsonObject o = new JsonObject();
        if (b == null) return inner(o, 1, "Biller not found");
        if (params.isEmpty()) return inner(o, 1, "Enter the " + b.custParam.split(",")[0]);
        Bill bill = d.bill(b.id, params.values().toArray(new String[0]));
        if (bill == null) return inner(o, 1, "No bill found for " + params.values().iterator().next());
        if (bill.paid) return inner(o, 1, "No bill due: the bill " + bill.billNo + " is already paid");
        String fetchId = "BF" + d.nextId();
        d.fetches.put(fetchId, bill);
        JsonObject dto = new JsonObject();
        dto.addProperty("billerName", b.name);
        dto.addProperty("cutname", bill.customerName);
        dto.addProperty("mobNO", bill.mobile);
        dto.addProperty("billNo", bill.billNo);
        dto.addProperty("billDate", bill.billDate);
        dto.addProperty("billPeriod", bill.billPeriod);
        dto.addProperty("dueDate", bill.dueDate);
        dto.addProperty("billamount", bill.amountPaise);
        dto.addProperty("amountExactness", b.exactness);
        dto.addProperty("billfetchrequestId", fetchId);
        dto.addProperty("flag", "Y");
        dto.addProperty("billerCoverage", "NATIONAL");
        JsonObject inputs = new JsonObject();
        for (Map.Entry<String, String> e : bill.params.entrySet()) inputs.addProperty(e.getKey(), e.getValue());
        dto.add("inputparams", inputs);
        JsonObject info = new JsonObject();
        info.addProperty("Bill Number", bill.billNo);
        for (Map.Entry<String, String> e : bill.params.entrySet()) info.addProperty(e.getKey(), e.getValue());
        dto.add("additionalInfoMap", info);
        o.addProperty("responseCode", 0);
        o.addProperty("responseDescription", "Bill fetched successfully");
        o.add("billfetchdto", dto);
        o.addProperty("billamount", bill.amountPaise);
        o.addProperty("paymentamount", String.valueOf(bill.amountPaise));
        o.addProperty("key", params.keySet().iterator().next());
        o.addProperty("amounttags", "BASE_BILL_AMOUNT");
        return Backend.ok("Success", o);
    }

    /**
     * The fetched bill sent back with walletId, billamount (rupees) and billfetchdto.billfetchrequestId:
     * pays it within its exactness rule and answers {"responseCode": 0, "bbpsInfoDTO": {...}}.
     */
    static JsonElement fetchPay(Call c) {
        Data d = data(c);
        JsonObject o = new JsonObject();
        JsonElement dtoEl = c.body.get("billfetchdto");
        String fetchId = dtoEl != null && dtoEl.isJsonObject() && dtoEl.getAsJsonObject().has("billfetchrequestId")
                ? dtoEl.getAsJsonObject().get("billfetchrequestId").getAsString() : null;
        Bill bill = fetchId == null ? null : d.fetches.get(fetchId);
        if (bill == null) return inner(o, 1, "Fetch the bill again before paying");
        Biller b = d.biller(bill.billerId);
        if (bill.paid) return inner(o, 1, "The bill " + bill.billNo + " is already paid");
        Long amount = paise(c.string("billamount"));
        if (amount == null || amount <= 0) return inner(o, 1, "Enter a valid amount");
        if (b.exactness.toLowerCase(Locale.ROOT).contains("below") ? amount > bill.amountPaise
                : b.exactness.toLowerCase(Locale.ROOT).contains("above") ? amount < bill.amountPaise
                : amount != bill.amountPaise) {
            return inner(o, 1, "Amount does not match the bill amount of Rs " + State.rupees(bill.amountPaise));
        }
        String refusal = debit(c, c.string("walletId"), amount);
        if (refusal != null) return inner(o, 1, refusal);
        bill.paid = true;
        Payment p = record(c, d, "BBPS", c.string("walletId"), bill.mobile, b.id, b.name, bill.params.values().iterator().next(),
                amount, 0);
        return paid(o, p, bill.billNo, bill.billPeriod);
    }

    /**
     * Quick pay's check: {billerId, bbpscustomerinputparams, billamount, convFee} -> 0 when the
     * biller's parameters are all given and the amount is valid.
     */
    static JsonElement validate(Call c) {
        Biller b = data(c).biller(c.string("billerId"));
        if (b == null) return Backend.refuse(1, "Biller not found");
        String refusal = quickPayRefusal(b, inputParams(c), c.string("billamount"));
        if (refusal != null) return Backend.refuse(1, refusal);
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 0);
        o.addProperty("responseDescription", "Biller details validated");
        return Backend.ok("Success", o);
    }

    private static String quickPayRefusal(Biller b, Map<String, String> params, String amount) {
        for (String name : b.custParam.split(",")) {
            if (name.contains("Consumer Number") || name.contains("Distributor Code")) {
                if ("LPG Gas".equals(b.category)) continue;
            }
            String v = params.get(name);
            if (v == null || v.isEmpty()) return "Enter " + name;
        }
        Long paise = paise(amount);
        if (paise == null || paise <= 0) return "Enter a valid bill amount";
        return null;
    }

    /** {billerId, bbpscustomerinputparams, billamount, convfee, walletId} -> pays and answers the receipt. */
    static JsonElement quickPay(Call c) {
        Data d = data(c);
        JsonObject o = new JsonObject();
        Biller b = d.biller(c.string("billerId"));
        if (b == null) return inner(o, 1, "Biller not found");
        Map<String, String> params = inputParams(c);
        String refusal = quickPayRefusal(b, params, c.string("billamount"));
        if (refusal != null) return inner(o, 1, refusal);
        long amount = paise(c.string("billamount"));
        Long fee = paise(c.string("convfee"));
        long feePaise = fee == null || fee < 0 ? 0 : fee;
        refusal = debit(c, c.string("walletId"), amount + feePaise);
        if (refusal != null) return inner(o, 1, refusal);
        String consumer = params.isEmpty() ? "" : params.values().iterator().next();
        Payment p = record(c, d, "BBPS", c.string("walletId"), c.string("customerMobileNumber"), b.id, b.name, consumer,
                amount, feePaise);
        return paid(o, p, "-", "-");
    }

    private static JsonElement paid(JsonObject o, Payment p, String billNo, String billPeriod) {
        JsonObject info = new JsonObject();
        info.addProperty("requestID", p.requestId);
        info.addProperty("debitTransactionID", p.debitTransactionId);
        info.addProperty("customerMobileNumber", p.customerMobile);
        info.addProperty("requestDate", p.time / 1000);
        info.addProperty("amount", p.amountPaise);
        info.addProperty("convAmount", p.feePaise);
        info.addProperty("status", p.status);
        info.addProperty("billerId", p.billerId);
        info.addProperty("billNumber", billNo);
        info.addProperty("billPeriod", billPeriod);
        o.addProperty("responseCode", 0);
        o.addProperty("responseDescription", "Transaction Successful");
        o.add("bbpsInfoDTO", info);
        return Backend.ok("Success", o);
    }

    private static JsonElement inner(JsonObject o, int code, String description) {
        o.addProperty("responseCode", code);
        o.addProperty("responseDescription", description);
        return Backend.ok("Success", o);
    }

    // ---- offline bill payment (JRI v1, INDICORE v2) ----

    /** {customerMobileNumber} -> ["Electricity", ...] of the operators of the api. */
    static JsonElement offlineCategories(Call c, String api) {
        JsonArray list = new JsonArray();
        for (Operator o : data(c).operators) {
            if (o.api.equals(api) && !contains(list, o.category)) list.add(o.category);
        }
        return Backend.ok("Success", list);
    }

    private static boolean contains(JsonArray list, String s) {
        for (JsonElement e : list) if (e.getAsString().equals(s)) return true;
        return false;
    }

    /** {category} -> [{"operatorName", "billpaymentOperatorPK": {"operatorId"}}]. */
    static JsonElement offlineOperators(Call c, String api) {
        String category = c.string("category");
        JsonArray list = new JsonArray();
        for (Operator o : data(c).operators) {
            if (!o.api.equals(api) || !o.category.equalsIgnoreCase(category == null ? "" : category)) continue;
            JsonObject pk = new JsonObject();
            pk.addProperty("operatorId", o.id);
            JsonObject row = new JsonObject();
            row.addProperty("operatorName", o.name);
            row.add("billpaymentOperatorPK", pk);
            list.add(row);
        }
        if (list.size() == 0) return Backend.refuse(1, "No operators found for " + category);
        return Backend.ok("Success", list);
    }

    /** {operatorId} -> {"operatorId", "viewbill", "input1".."input4"} (absent inputs named "null"). */
    static JsonElement offlineOperatorInfo(Call c, String api) {
        Operator op = data(c).operator(c.string("operatorId"), api);
        if (op == null) return Backend.refuse(1, "Operator not found");
        String[] in = op.inputs;
        JsonObject o = new JsonObject();
        o.addProperty("operatorId", op.id);
        o.addProperty("viewbill", "true");
        JsonObject i1 = new JsonObject();
        i1.addProperty("displayName", in[0]);
        i1.addProperty("regex", in[1]);
        JsonObject i2 = new JsonObject();
        i2.addProperty("ad1DisplayName", in[2]);
        i2.addProperty("ad1Name", "ad1");
        i2.addProperty("ad1regex", in[3]);
        JsonObject i3 = new JsonObject();
        i3.addProperty("ad2DisplayName", in[4]);
        i3.addProperty("ad2Name", "ad2");
        i3.addProperty("ad2regex", in[5]);
        JsonObject i4 = new JsonObject();
        i4.addProperty("ad3DisplayName", in[6]);
        i4.addProperty("ad3Name", "ad3");
        i4.addProperty("ad3regex", in[7]);
        o.add("input1", i1);
        o.add("input2", i2);
        o.add("input3", i3);
        o.add("input4", i4);
        return Backend.ok("Success", o);
    }

    /**
     * {operatorId, displayName, ad1DisplayName..} -> the bill due: JRI {"category", "billerName",
     * "billerNumber", "amount", ...}; INDICORE {"status" (0 = already paid), "canNumber", "rdata": [...]}.
     */
    static JsonElement offlineFetch(Call c, String api) {
        Data d = data(c);
        Operator op = d.operator(c.string("operatorId"), api);
        if (op == null) return Backend.refuse(1, "Operator not found");
        String consumer = c.string("displayName");
        String ad1 = c.string("ad1DisplayName");
        if ((consumer == null || "null".equals(consumer)) && (ad1 == null || "null".equals(ad1))) {
            return Backend.refuse(1, "Enter the " + op.inputs[0]);
        }
        Bill bill = d.bill(op.id, consumer, "null".equals(ad1) ? null : ad1);
        if (bill == null) return Backend.refuse(1, "No bill found for " + consumer);
        JsonObject o = new JsonObject();
        if ("JRI".equals(api)) {
            if (bill.paid) return Backend.refuse(1, "No bill due: the bill " + bill.billNo + " is already paid");
            o.addProperty("category", op.category);
            o.addProperty("billerName", bill.customerName);
            o.addProperty("billerNumber", bill.params.get("consumer"));
            o.addProperty("amount", State.rupees(bill.amountPaise));
            o.addProperty("billValidateSystemRef", "BV" + bill.billNo);
            o.addProperty("billDate", bill.billDate);
            o.addProperty("billPeriod", bill.billPeriod);
            o.addProperty("billDueDate", bill.dueDate);
        } else {
            o.addProperty("status", bill.paid ? 0 : 1);
            o.addProperty("category", op.category);
            o.addProperty("canNumber", bill.params.get("consumer"));
            o.addProperty("cusRefNum", "CR" + bill.billNo);
            JsonObject r = new JsonObject();
            r.addProperty("customerName", bill.customerName);
            r.addProperty("billAmount", State.rupees(bill.amountPaise));
            r.addProperty("billDate", bill.billDate);
            r.addProperty("dueDate", bill.dueDate);
            JsonArray rdata = new JsonArray();
            rdata.add(r);
            o.add("rdata", rdata);
        }
        return Backend.ok("Bill fetched successfully", o);
    }

    /** OfflinePayBillPaymentRequest -> BillPaymentResponse with the receipt of the paid bill. */
    static JsonElement offlinePay(Call c, String api) {
        Data d = data(c);
        Operator op = d.operator(c.string("operatorID"), api);
        if (op == null) return Backend.refuse(1, "Operator not found");
        String ad1 = c.string("ad1");
        Bill bill = d.bill(op.id, c.string("consumerNumber"), "null".equals(ad1) ? null : ad1);
        if (bill == null) return Backend.refuse(1, "No bill found for " + c.string("consumerNumber"));
        if (bill.paid) return Backend.refuse(1, "The bill " + bill.billNo + " is already paid");
        Long amount = paise(c.string("amount"));
        if (amount == null || amount != bill.amountPaise) {
            return Backend.refuse(1, "Amount should be the bill amount of Rs " + State.rupees(bill.amountPaise));
        }
        String refusal = debit(c, c.string("walletID"), amount);
        if (refusal != null) return Backend.refuse(1, refusal);
        bill.paid = true;
        Payment p = record(c, d, "OFFLINE-" + api, c.string("walletID"), c.string("customerMobileNumber"), op.id, op.name,
                bill.params.get("consumer"), amount, 0);
        JsonObject o = new JsonObject();
        o.addProperty("name", bill.customerName);
        o.addProperty("requestId", String.valueOf(p.requestId));
        o.addProperty("transactionId", p.transactionId);
        o.addProperty("customermobileNumber", p.customerMobile);
        o.addProperty("billDate", bill.billDate);
        o.addProperty("amount", State.rupees(amount));
        o.addProperty("ackno", "ACK" + p.requestId);
        o.addProperty("status", p.status);
        o.addProperty("billername", op.name);
        o.addProperty("policyNumber", bill.params.get("consumer"));
        o.addProperty("policyholderName", bill.customerName);
        return Backend.ok("Bill paid successfully", o);
    }

    // ---- bulk uploads ----

    /**
     * Multipart {billerId, customerMobileNumber, mobileNumber, uuid, file}: reads the rows of the
     * file (Excel .xlsx or CSV: consumer number or LPG ID, then optionally a mobile number), pays
     * each row's bill from the agent's bill-payment wallet and keeps the batch.
     */
    static JsonElement upload(Call c, String kind) throws Failure {
        if (c.session == null || !c.session.deviceTrusted) throw new Failure(401, "no session for upload");
        Data d = data(c);
        String billerId = c.string("billerId");
        boolean known = "BBPS".equals(kind) ? d.biller(billerId) != null : d.operator(billerId, "INDICORE") != null;
        if (!known) return Backend.refuse(1, "Select a biller before uploading");
        JsonElement file = c.body.get("file");
        if (file == null || !file.isJsonObject()) return Backend.refuse(1, "Select a file to upload");
        String fileName = file.getAsJsonObject().get("fileName").getAsString();
        List<String[]> rows;
        try {
            rows = rows(Base64.getDecoder().decode(file.getAsJsonObject().get("data").getAsString()));
        } catch (IOException | RuntimeException e) {
            return Backend.refuse(1, "The file could not be read: " + e.getMessage());
        }
        if (rows.isEmpty()) return Backend.refuse(1, "The file has no bill rows");
        Batch batch = new Batch(d.nextId(), kind, billerId, c.agent().mobile, c.string("customerMobileNumber"), fileName);
        String walletId = billWallet(c.agent());
        int paidRows = 0;
        for (String[] r : rows) {
            Row row = new Row(d.nextId(), r[0], r.length > 1 ? r[1] : "");
            batch.rows.add(row);
            Bill bill = d.bill(billerId, row.consumer);
            if (bill == null || bill.paid || walletId == null || debit(c, walletId, bill.amountPaise) != null) continue;
            bill.paid = true;
            Biller b = d.biller(billerId);
            Operator op = d.operator(billerId, "INDICORE");
            row.payment = record(c, d, "BBPS".equals(kind) ? "BBPS" : "OFFLINE-INDICORE", walletId, bill.mobile, billerId,
                    b != null ? b.name : op.name, row.consumer, bill.amountPaise, 0);
            row.status = "C";
            paidRows++;
        }
        // the batch is processed once any of its bills is paid; each row keeps its own status
        batch.status = paidRows == 0 ? "F" : "C";
        d.batches.add(batch);
        return Backend.ok("Bulk file uploaded: " + paidRows + " of " + rows.size() + " bills paid, batch "
                + batch.requestId, null);
    }

    /** The wallet a bulk payment debits: the agent's richest wallet without bank transfer. */
    private static String billWallet(State.Agent a) {
        State.Wallet best = null;
        for (State.Wallet w : a.wallets.values()) {
            if ("N".equals(w.allowBankTransfer) && (best == null || w.balancePaise > best.balancePaise)) best = w;
        }
        return best == null ? null : best.walletID;
    }

    /** {mobileNumber, customerMobileNumber, fromDate, toDate} -> the agent's batches in the range. */
    static JsonElement batches(Call c, String kind) {
        String from = c.string("fromDate");
        String to = c.string("toDate");
        JsonArray list = new JsonArray();
        for (Batch b : data(c).batches) {
            if (!b.kind.equals(kind) || !b.agentMobile.equals(c.agent().mobile)) continue;
            if (from != null && b.date.compareTo(from) < 0 || to != null && b.date.compareTo(to) > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("requestID", b.requestId);
            o.addProperty("billerID", b.billerId);
            o.addProperty("requestDate", b.date);
            o.addProperty("status", b.status);
            o.addProperty("fileName", b.fileName);
            list.add(o);
        }
        if (list.size() == 0) return Backend.refuse(1, "No bulk uploads found for the selected dates");
        return Backend.ok("Success", list);
    }

    /** {batchRequestID} -> the rows of the batch with their status and transaction ids. */
    static JsonElement batchRows(Call c, String kind) {
        String id = c.string("batchRequestID");
        for (Batch b : data(c).batches) {
            if (!b.kind.equals(kind) || !String.valueOf(b.requestId).equals(id) || !b.agentMobile.equals(c.agent().mobile)) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (Row r : b.rows) {
                JsonObject o = new JsonObject();
                String txn = r.payment == null ? "0" : r.payment.transactionId;
                if ("BBPS".equals(kind)) {
                    o.addProperty("batchRequestID", String.valueOf(b.requestId));
                    o.addProperty("billerID", b.billerId);
                    o.addProperty("requestDate", b.date);
                    o.addProperty("status", r.status);
                    o.addProperty("consumerNumber", r.consumer);
                    o.addProperty("transactionID", txn);
                    o.addProperty("debitTransactionID", r.payment == null ? "" : r.payment.debitTransactionId);
                } else {
                    o.addProperty("batchReqId", String.valueOf(b.requestId));
                    o.addProperty("lpgId", r.consumer);
                    o.addProperty("rId", String.valueOf(r.rowId));
                    o.addProperty("status", r.status);
                    o.addProperty("mobileNumber", r.mobile);
                    o.addProperty("txnRefId", txn);
                    o.addProperty("billPaymentRId", r.payment == null ? "" : String.valueOf(r.payment.requestId));
                }
                list.add(o);
            }
            return Backend.ok("Success", list);
        }
        return Backend.refuse(1, "Batch " + id + " not found");
    }

    /**
     * The data rows of an uploaded sheet: an .xlsx workbook (its first sheet) or CSV text. A first
     * row whose first cell has no digit is taken as the header and skipped; empty rows are skipped.
     */
    static List<String[]> rows(byte[] content) throws IOException {
        List<String[]> table = content.length > 1 && content[0] == 'P' && content[1] == 'K' ? xlsx(content) : csv(content);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            String[] r = table.get(i);
            if (r.length == 0 || r[0].trim().isEmpty()) continue;
            if (i == 0 && !r[0].matches(".*[0-9].*")) continue;
            for (int j = 0; j < r.length; j++) r[j] = r[j].trim();
            rows.add(r);
        }
        return rows;
    }

    private static List<String[]> csv(byte[] content) {
        List<String[]> table = new ArrayList<>();
        for (String line : new String(content, StandardCharsets.UTF_8).split("\\r?\\n")) {
            table.add(line.replace("\"", "").split(","));
        }
        return table;
    }

    /** Cells of the first worksheet (inline strings, shared strings or numbers), row by row. */
    private static List<String[]> xlsx(byte[] content) throws IOException {
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(content))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) entries.put(e.getName(), readAll(zip));
        }
        List<String> shared = new ArrayList<>();
        byte[] sst = entries.get("xl/sharedStrings.xml");
        if (sst != null) {
            Matcher si = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL).matcher(new String(sst, StandardCharsets.UTF_8));
            while (si.find()) shared.add(text(si.group(1)));
        }
        byte[] sheet = entries.get("xl/worksheets/sheet1.xml");
        if (sheet == null) throw new IOException("no first worksheet");
        List<String[]> table = new ArrayList<>();
        Matcher row = Pattern.compile("<row[^>]*>(.*?)</row>", Pattern.DOTALL).matcher(new String(sheet, StandardCharsets.UTF_8));
        Pattern cell = Pattern.compile("<c r=\"([A-Z]+)[0-9]+\"([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL);
        while (row.find()) {
            TreeMap<Integer, String> cells = new TreeMap<>();
            Matcher m = cell.matcher(row.group(1));
            while (m.find()) {
                String attrs = m.group(2);
                String body = m.group(3) == null ? "" : m.group(3);
                String value;
                if (attrs.contains("t=\"s\"")) {
                    value = shared.get(Integer.parseInt(text(body)));
                } else if (attrs.contains("t=\"inlineStr\"")) {
                    value = text(body);
                } else {
                    Matcher v = Pattern.compile("<v>(.*?)</v>", Pattern.DOTALL).matcher(body);
                    value = v.find() ? plainNumber(v.group(1)) : "";
                }
                cells.put(column(m.group(1)), value);
            }
            String[] r = new String[cells.isEmpty() ? 0 : cells.lastKey() + 1];
            for (int i = 0; i < r.length; i++) r[i] = cells.getOrDefault(i, "");
            table.add(r);
        }
        return table;
    }

    /** The text of <t> elements in an element body, with the XML entities undone. */
    private static String text(String body) {
        StringBuilder sb = new StringBuilder();
        Matcher t = Pattern.compile("<t[^>]*>(.*?)</t>|<v>(.*?)</v>", Pattern.DOTALL).matcher(body);
        while (t.find()) sb.append(t.group(1) != null ? t.group(1) : t.group(2));
        return sb.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    /** A numeric cell as typed: 7100000001 rather than 7.100000001E9. */
    private static String plainNumber(String v) {
        try {
            return new BigDecimal(v.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return v.trim();
        }
    }

    private static int column(String letters) {
        int n = 0;
        for (char ch : letters.toCharArray()) n = n * 26 + (ch - 'A' + 1);
        return n - 1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- recharge ----

    /** {type: PREPAID|POSTPAID|DTH} -> [{"operatorId", "operatorName", "serviceType"}]. */
    static JsonElement rechargeOperators(Call c) {
        String type = c.string("type");
        JsonArray list = new JsonArray();
        for (RechargeOperator o : data(c).rechargeOperators) {
            if (!o.type.equalsIgnoreCase(type == null ? "" : type)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("operatorId", o.id);
            row.addProperty("operatorName", o.name);
            row.addProperty("serviceType", o.type);
            list.add(row);
        }
        if (list.size() == 0) return Backend.refuse(1, "No operators for " + type);
        return Backend.ok("Success", list);
    }

    /** {} -> ["Delhi NCR", ...]. */
    static JsonElement circles(Call c) {
        JsonArray list = new JsonArray();
        for (String s : data(c).circles) list.add(s);
        return Backend.ok("Success", list);
    }

    /** {operatorId, circle} -> [PlanData] of the operator valid in the circle. */
    static JsonElement plans(Call c) {
        Data d = data(c);
        RechargeOperator op = d.rechargeOperator(c.string("operatorId"));
        if (op == null) return Backend.refuse(1, "Select an operator");
        String circle = c.string("circle");
        JsonArray list = new JsonArray();
        int serviceId = 1;
        for (Plan p : d.plans) {
            if (!p.operatorId.equals(op.id) || p.circle != null && !p.circle.equalsIgnoreCase(circle == null ? "" : circle)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("Amount", p.amountRupees);
            o.addProperty("Description", p.description);
            o.addProperty("LocationName", p.circle == null ? (circle == null ? "All" : circle) : p.circle);
            o.addProperty("PlanName", p.planName);
            o.addProperty("ServiceId", serviceId++);
            o.addProperty("ServiceProviderId", d.rechargeOperators.indexOf(op) + 1);
            o.addProperty("ServiceProviderName", op.name);
            o.addProperty("Talktime", p.talktime);
            o.addProperty("Validity", p.validity);
            o.addProperty("ishead", false);
            list.add(o);
        }
        if (list.size() == 0) return Backend.refuse(1, "No plans found for " + op.name);
        return Backend.ok("Success", list);
    }

    /**
     * {operatorId, type, number, circle, amount (rupees), walletId} -> debits the wallet and answers
     * {"transactionId", "status", "amount", ...}.
     */
    static JsonElement recharge(Call c) {
        Data d = data(c);
        RechargeOperator op = d.rechargeOperator(c.string("operatorId"));
        if (op == null) return Backend.refuse(1, "Select an operator");
        String number = c.string("number");
        boolean dth = "DTH".equals(op.type);
        if (number == null || !(dth ? number.matches("[0-9]{8,12}") : MOBILE.matcher(number).matches())) {
            return Backend.refuse(1, dth ? "Enter a valid subscriber ID" : "Enter a valid mobile number");
        }
        Long amount = paise(c.string("amount"));
        if (amount == null || amount < 1000 || amount > 1_000_000) return Backend.refuse(1, "Recharge amount must be between Rs 10 and Rs 10000");
        String refusal = debit(c, c.string("walletId"), amount);
        if (refusal != null) return Backend.refuse(1, refusal);
        Payment p = record(c, d, "RECHARGE", c.string("walletId"), number, op.id, op.name, number, amount, 0);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", p.requestId);
        o.addProperty("transactionId", p.transactionId);
        o.addProperty("operatorName", op.name);
        o.addProperty("number", number);
        o.addProperty("amount", State.rupees(amount));
        o.addProperty("status", p.status);
        o.addProperty("requestDate", dateTime(p.time));
        return Backend.ok("Recharge of Rs " + State.rupees(amount) + " for " + number + " successful, transaction "
                + p.transactionId, o);
    }

    // ---- money ----

    /** Takes the amount from the session agent's wallet; returns why it could not, or null. */
    private static String debit(Call c, String walletId, long paise) {
        State.Wallet w = walletId == null ? null : c.agent().wallet(walletId);
        if (w == null) return "Select a wallet";
        if (w.balancePaise < paise) return "Insufficient balance in " + w.walletName;
        w.balancePaise -= paise;
        return null;
    }

    private static Payment record(Call c, Data d, String service, String walletId, String customerMobile, String billerId,
                                  String billerName, String consumer, long amountPaise, long feePaise) {
        Payment p = new Payment(d.nextId(), service, c.agent().mobile, walletId, customerMobile, billerId, billerName,
                consumer, amountPaise, feePaise, "C");
        d.payments.add(p);
        return p;
    }

    /** Rupees as the app types them ("1250", "1250.5", "1,250.50") in paise, or null. */
    static Long paise(String rupees) {
        if (rupees == null) return null;
        try {
            return new BigDecimal(rupees.replace(",", "").replace("\u20b9", "").trim()).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    private static String date(int daysFromToday) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + daysFromToday * 86_400_000L));
    }

    private static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }
}
