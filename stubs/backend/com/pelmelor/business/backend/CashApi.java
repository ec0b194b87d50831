// Stand-in for the backend endpoints of cash collection, BPCL, Indo-Nepal and wallet funds, written from the app's callers:
// HomeFragment (CMS onboarding, Airtel hand-off), Nav_activity with GoCashCollection, Whitelabel_Activity, CashDeliveryReq
// with CashDeliveryComplete, BPCLCashCollectionPayment, BpclSettlement, AgentLocatorFragment, ManageEmployeeFragment,
// IndoNepalFragment, IndoNepalDashboardFragment, IndoNepalCreateCSPFragment, FragmentReload, PushWalletFundDSFragment
// and the models they parse.
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of cash collection, BPCL, Indo-Nepal and wallet funds. Amounts in requests are rupees as text; wallets hold
 * paise (State.Wallet.balancePaise). Every payment moves money between the wallets of State's agents.
 */
final class CashApi {

    private static final String AREA = "cash";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One-time CMS (cash collection) onboarding fee, rupees. */
    static final long CMS_ONBOARD_FEE = 500;
    /** Indo-Nepal activation fee, rupees (IndoNepalFragment.onboardingFeeAmount). */
    static final long INDO_NEPAL_FEE = 100;
    /** Indian rupees to Nepalese rupees. */
    static final BigDecimal INR_TO_NPR = new BigDecimal("1.6");
    /** Largest Indo-Nepal transfer, rupees. */
    static final long INDO_NEPAL_MAX = 50000;
    /** Mobile of the seeded gas agency (State's ROLE_GASAGENCY login), the BPCL distributor agents collect for. */
    static final String GAS_AGENCY_MOBILE = "9876500006";

    private CashApi() {
    }

    static void register(Backend b) {
        // HomeFragment's CMS tiles
        b.on("enc/v3/agent/cc/cmsOnBoardProcess", Mode.ENCRYPTED, CashApi::cmsOnBoardProcess);
        b.on("enc/v3/agent/cc/accessTokenGenrationv2", Mode.ENCRYPTED, CashApi::airtelCms);
        // GO cash collection (Nav_activity type 17); the customer look-up is shared with the micro ATM (type 21)
        b.onShared("enc/v3/agent/customer/get", Mode.ENCRYPTED, CashApi::getCustomer);
        b.on("enc/v3/agent/cc/cmsBillersList", Mode.ENCRYPTED, CashApi::cmsBillersList);
        // Satya white-label loan collection
        b.on("enc/v3/agent/cc/getLoanDetailsForEmployee", Mode.ENCRYPTED, CashApi::satyaLoans);
        b.on("enc/v3/agent/cc/satyaPayment", Mode.ENCRYPTED, CashApi::satyaPayment);
        // IIFL cash delivery
        b.on("enc/v3/agent/cdmgm/iifl/showAvilableTransaction", Mode.ENCRYPTED, CashApi::deliveries);
        b.on("enc/v3/agent/cdmgm/iifl/acceptToHoldTheRequest", Mode.ENCRYPTED, CashApi::acceptDelivery);
        b.on("enc/v3/agent/cdmgm/iifl/rejectTheRequest", Mode.ENCRYPTED, CashApi::rejectDelivery);
        b.on("enc/v3/agent/cdmgm/iifl/sendOtpAgainstRequestId", Mode.ENCRYPTED, CashApi::deliveryOtp);
        b.on("enc/v3/agent/cdmgm/iifl/reSendOtpAgainstRequestId", Mode.ENCRYPTED, CashApi::deliveryOtp);
        b.on("enc/v3/agent/cdmgm/iifl/validateOtpAndDoTransaction", Mode.ENCRYPTED, CashApi::completeDelivery);
        // BPCL
        b.on("enc/v3/bpcl/agent/bpclAgencyDetailsinfo", Mode.ENCRYPTED, CashApi::bpclAgency);
        b.on("enc/v3/bpcl/agent/getBpclDistributorEmployeeDetailsinfo", Mode.ENCRYPTED, CashApi::bpclDistributorEmployees);
        b.on("enc/v3/bpcl/agent/agentbpclcollection", Mode.ENCRYPTED, CashApi::bpclCollection);
        b.on("enc/v3/bpcl/agent/bpclPartnerGetEmployeeDetailsinfo", Mode.ENCRYPTED, CashApi::bpclEmployees);
        b.on("enc/v3/bpcl/agent/bpclPartnerAddEmployeeDetails", Mode.ENCRYPTED, CashApi::bpclAddEmployee);
        b.on("enc/v3/bpcl/agent/bpclPartnerEditemployeeDetailsinfo", Mode.ENCRYPTED, CashApi::bpclEditEmployee);
        b.on("enc/v3/bpcl/agent/bpclpartnerDeleteEmployeeDetailsinfo", Mode.ENCRYPTED, CashApi::bpclDeleteEmployee);
        b.on("enc/v3/bpcl/agent/bpclagentlocator", Mode.ENCRYPTED, CashApi::bpclAgentLocator);
        b.on("enc/v3/bpcl/agent/getmyverifiedaccount", Mode.ENCRYPTED, CashApi::bpclAccounts);
        b.on("enc/v3/bpcl/agent/agentAcVerification", Mode.ENCRYPTED, CashApi::bpclVerifyAccount);
        b.on("enc/v3/bpcl/agent/updateAgentAcVerifiInfoD", Mode.ENCRYPTED, CashApi::bpclSaveAccount);
        b.on("enc/v3/bpcl/agent/bankSettlement", Mode.ENCRYPTED, CashApi::bpclSettlement);
        // settlement helpers the AEPS settlement screen sends too
        b.onShared("enc/v3/app/calculatecharge", Mode.ENCRYPTED, CashApi::calculateCharge);
        b.onShared("enc/v3/isBankHoliday", Mode.ENCRYPTED, CashApi::isBankHoliday);
        b.onShared("enc/v3/ifscDetails", Mode.ENCRYPTED, CashApi::ifscDetails);
        b.onShared("enc/v3/agent/wallettowallettransfer", Mode.ENCRYPTED, CashApi::walletToWallet);
        // Indo-Nepal
        b.on("enc/v3/agent/indonepalapi/checkOnboardingFee", Mode.ENCRYPTED, CashApi::nepalCheckFee);
        b.on("enc/v3/agent/indonepalapi/onBoardFee", Mode.ENCRYPTED, CashApi::nepalPayFee);
        b.on("enc/v3/agent/indonepalapi/getCustomerDetails", Mode.ENCRYPTED, CashApi::nepalCustomer);
        b.on("enc/v3/agent/indonepalapi/getDistinctStateName", Mode.ENCRYPTED, CashApi::nepalStates);
        b.on("enc/v3/agent/indonepalapi/getDistinctDistrict", Mode.ENCRYPTED, CashApi::nepalDistricts);
        b.on("enc/v3/agent/indonepalapi/sendOTPCreateCustomer", Mode.ENCRYPTED, CashApi::nepalCustomerOtp);
        b.on("enc/v3/agent/indonepalapi/createCustomerDetails", Mode.ENCRYPTED, CashApi::nepalCreateCustomer);
        b.on("enc/v3/agent/indonepalapi/ekycEnrollment", Mode.ENCRYPTED, CashApi::nepalEkyc);
        b.on("enc/v3/agent/indonepalapi/ekycCustomerOnboarding", Mode.ENCRYPTED, CashApi::nepalOnboardCustomer);
        b.on("enc/v3/agent/indonepalapi/getRecipients", Mode.ENCRYPTED, CashApi::nepalRecipients);
        b.on("enc/v3/agent/indonepalapi/sendOTPCreateReceiverCashPayment", Mode.ENCRYPTED, CashApi::nepalRecipientOtp);
        b.on("enc/v3/agent/indonepalapi/sendOTPCreateReceiverAccountDeposit", Mode.ENCRYPTED, CashApi::nepalRecipientOtp);
        b.on("enc/v3/agent/indonepalapi/addRecipientCashPayout", Mode.ENCRYPTED, CashApi::nepalAddRecipient);
        b.on("enc/v3/agent/indonepalapi/addRecipientAccountPayout", Mode.ENCRYPTED, CashApi::nepalAddRecipient);
        b.on("enc/v3/agent/indonepalapi/getServiceCharge", Mode.ENCRYPTED, CashApi::nepalServiceCharge);
        b.on("enc/v3/agent/indonepalapi/sendOTPSendTransaction", Mode.ENCRYPTED, CashApi::nepalTransferOtp);
        b.on("enc/v3/agent/indonepalapi/cashPayout", Mode.ENCRYPTED, CashApi::nepalSend);
        b.on("enc/v3/agent/indonepalapi/accountDeposit", Mode.ENCRYPTED, CashApi::nepalSend);
        b.on("enc/v3/agent/indonepalapi/getRefundPending", Mode.ENCRYPTED, CashApi::nepalRefundPending);
        b.on("enc/v3/agent/indonepalapi/resendRefundOtp", Mode.ENCRYPTED, CashApi::nepalRefundOtp);
        b.on("enc/v3/agent/indonepalapi/sendOTPCancelTransaction", Mode.ENCRYPTED, CashApi::nepalRefund);
        // Indo-Nepal CSP (agent) registration
        b.on("enc/v3/agent/indonepalapi/getIndoNepalAgentOwnAccInfo", Mode.ENCRYPTED, CashApi::cspOwnAccount);
        b.on("enc/v3/agent/indonepalapi/sendOTPAgentOnboarding", Mode.ENCRYPTED, CashApi::cspOtp);
        b.on("enc/v3/agent/indonepalapi/createIndoNepalCSP", Mode.ENCRYPTED, CashApi::cspCreate);
        b.on("enc/v3/agent/indonepalapi/onboardingEKYCEnrollment", Mode.ENCRYPTED, CashApi::cspEkyc);
        // wallet funds
        b.on("enc/v3/wallet/getDepositType", Mode.ENCRYPTED, CashApi::depositTypes);
        b.on("enc/v3/wallet/getDistinctDepositTypeAndDepositSubType", Mode.ENCRYPTED, CashApi::depositSubTypes);
        b.on("enc/v3/wallet/getFieldByDepositTypeAndSubDepositType", Mode.ENCRYPTED, CashApi::depositFields);
        b.on("enc/v3/wallet/createWBRequest", Mode.PLAIN, CashApi::createWbRequest);
        b.on("enc/v3/agent/requestFunds", Mode.ENCRYPTED, CashApi::requestFunds);
        b.on("enc/v3/createInvoiceRequest", Mode.ENCRYPTED, CashApi::createInvoice);
        b.on("enc/v3/agent/agentPushbackFund", Mode.ENCRYPTED, CashApi::pushbackFund);
    }

    // ---- state ----

    static final class SatyaLoan {
        final long requestId;
        final String clientID;
        final String clientName;
        final String accountID;
        final String loanseries;
        final long demandPaise;
        final String demandDate;
        String status = "P";

        SatyaLoan(long requestId, String clientID, String clientName, String accountID, String loanseries, long demandPaise,
                  String demandDate) {
            this.requestId = requestId;
            this.clientID = clientID;
            this.clientName = clientName;
            this.accountID = accountID;
            this.loanseries = loanseries;
            this.demandPaise = demandPaise;
            this.demandDate = demandDate;
        }
    }

    static final class SatyaEmployee {
        final String empCode;
        final String empName;
        final String centerID;
        final String branchName;
        final String ourBranchID;
        final List<SatyaLoan> loans = new ArrayList<>();

        SatyaEmployee(String empCode, String empName, String centerID, String branchName, String ourBranchID) {
            this.empCode = empCode;
            this.empName = empName;
            this.centerID = centerID;
            this.branchName = branchName;
            this.ourBranchID = ourBranchID;
        }
    }

    /** A branch's request for cash that an agent delivers to one of its two employees. */
    static final class Delivery {
        final String requestId;
        final int agentID;
        final long amount;
        final String branchCode;
        final String branchName;
        final String branchLocation;
        final String branchCity;
        final String pincode;
        final String requestDate;
        final String[][] employees;
        String status = "I";
        long deliveredAmount;
        String employeeMobile;
        String transferDate;
        String creditTxnId;

        Delivery(String requestId, int agentID, long amount, String branchCode, String branchName, String branchLocation,
                 String branchCity, String pincode, String requestDate, String[][] employees) {
            this.requestId = requestId;
            this.agentID = agentID;
            this.amount = amount;
            this.branchCode = branchCode;
            this.branchName = branchName;
            this.branchLocation = branchLocation;
            this.branchCity = branchCity;
            this.pincode = pincode;
            this.requestDate = requestDate;
            this.employees = employees;
        }
    }

    static final class Employee {
        String name;
        final String mobile;
        String status = "A";

        Employee(String name, String mobile) {
            this.name = name;
            this.mobile = mobile;
        }
    }

    /** A BPCL gas agency (distributor), held by the login of the agency. */
    static final class Agency {
        final int agentID;
        final String code;
        final String name;
        final String location;
        final String distributorName;
        final List<Employee> employees = new ArrayList<>();

        Agency(int agentID, String code, String name, String location, String distributorName) {
            this.agentID = agentID;
            this.code = code;
            this.name = name;
            this.location = location;
            this.distributorName = distributorName;
        }
    }

    static final class BankAccount {
        final int requestId;
        final String holder;
        final String bankName;
        final String bankCode;
        final String ifsc;
        final String number;
        final boolean verified;
        final String created;

        BankAccount(int requestId, String holder, String bankName, String bankCode, String ifsc, String number, boolean verified,
                    String created) {
            this.requestId = requestId;
            this.holder = holder;
            this.bankName = bankName;
            this.bankCode = bankCode;
            this.ifsc = ifsc;
            this.number = number;
            this.verified = verified;
            this.created = created;
        }
    }

    static final class NepalCustomer {
        final String mobile;
        String name;
        String gender;
        String dob;
        String address;
        String city;
        String state;
        String district;
        String pinCode;
        String idNumber;
        String employer;
        String incomeSource;
        /** EKYC (capture pending), ONBOARD (details pending), ACTIVE. */
        String stage = "EKYC";
        final List<NepalRecipient> recipients = new ArrayList<>();

        NepalCustomer(String mobile) {
            this.mobile = mobile;
        }
    }

    static final class NepalRecipient {
        final String id;
        final String name;
        final String mobile;
        final String address;
        final String bankName;
        final String account;
        final int branchId;
        final String paymentMode;
        final String verified;

        NepalRecipient(String id, String name, String mobile, String address, String bankName, String account, int branchId,
                       String paymentMode, String verified) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.address = address;
            this.bankName = bankName;
            this.account = account;
            this.branchId = branchId;
            this.paymentMode = paymentMode;
            this.verified = verified;
        }
    }

    static final class NepalTransfer {
        final String requestId;
        final int agentID;
        final String walletID;
        final String customerMobile;
        final NepalRecipient recipient;
        final long amountPaise;
        final long chargePaise;
        final String date;
        /** C paid out, T refund pending, R refunded. */
        String status;

        NepalTransfer(String requestId, int agentID, String walletID, String customerMobile, NepalRecipient recipient,
                      long amountPaise, long chargePaise, String date, String status) {
            this.requestId = requestId;
            this.agentID = agentID;
            this.walletID = walletID;
            this.customerMobile = customerMobile;
            this.recipient = recipient;
            this.amountPaise = amountPaise;
            this.chargePaise = chargePaise;
            this.date = date;
            this.status = status;
        }
    }

    /** Everything this area keeps, seeded at start and by reset. */
    static final class Data {
        long nextId = 700001;
        final Set<Integer> cmsOnboarded = new HashSet<>();
        final List<JsonObject> airtelHandOffs = new ArrayList<>();
        /** OTPs sent to mobiles that are no login of the backend (customers, employees), by "purpose/mobile". */
        final Map<String, String> otps = new HashMap<>();
        /** Customers the collection and micro ATM screens know, by mobile. */
        final Map<String, String> customers = new LinkedHashMap<>();
        final Map<String, SatyaEmployee> satya = new LinkedHashMap<>();
        final Map<String, Delivery> deliveries = new LinkedHashMap<>();
        final Map<Integer, Agency> agencies = new LinkedHashMap<>();
        final List<JsonObject> bpclAgents = new ArrayList<>();
        final Map<Integer, List<BankAccount>> bpclAccounts = new HashMap<>();
        final Map<String, JsonObject> verifications = new HashMap<>();
        final List<JsonObject> bpclCollections = new ArrayList<>();
        final List<JsonObject> settlements = new ArrayList<>();
        final Set<Integer> nepalActive = new HashSet<>();
        final Map<String, NepalCustomer> nepalCustomers = new LinkedHashMap<>();
        final List<NepalTransfer> nepalTransfers = new ArrayList<>();
        /** Pending Indo-Nepal recipient or transfer being confirmed by OTP, by customer mobile. */
        final Map<String, JsonObject> nepalPending = new HashMap<>();
        final Map<Integer, JsonObject> cspRequests = new HashMap<>();
        /** Funds agents pushed back to their distributors. */
        final List<JsonObject> pushbacks = new ArrayList<>();
        final List<JsonObject> invoices = new ArrayList<>();

        Data(State state) {
            customers.put("9811223344", "Kamla Devi");
            customers.put("9822334455", "Mohan Lal");

            SatyaEmployee e = new SatyaEmployee("SMC1001", "Anil Verma", "C101", "Lucknow Aminabad", "LKO01");
            e.loans.add(new SatyaLoan(880001, "CL5001", "Sushma Yadav", "AC90001", "S1", 150050, "2024-06-15 10:00:00.0000000"));
            e.loans.add(new SatyaLoan(880002, "CL5002", "Rekha Gupta", "AC90002", "S1", 120000, "2024-06-15 10:00:00.0000000"));
            e.loans.add(new SatyaLoan(880003, "CL5003", "Pooja Singh", "AC90003", "S2", 98000, "2024-06-15 10:00:00.0000000"));
            satya.put(key(e.centerID, e.empCode), e);

            State.Agent agent = state.agentByMobile("9876500001");
            if (agent != null) {
                deliveries.put("IIFL24001", new Delivery("IIFL24001", agent.agentID, 5000, "IIFL-DL-014", "IIFL Karol Bagh",
                        "Pusa Road, Karol Bagh", "New Delhi", "110005", "2024-06-20 09:15:00",
                        new String[][]{{"Suresh Nair", "9811100001", "suresh.nair@iifl.example"},
                                {"Neha Arora", "9811100002", "neha.arora@iifl.example"}}));
                deliveries.put("IIFL24002", new Delivery("IIFL24002", agent.agentID, 12000, "IIFL-DL-021", "IIFL Laxmi Nagar",
                        "Vikas Marg, Laxmi Nagar", "New Delhi", "110092", "2024-06-20 09:40:00",
                        new String[][]{{"Rahul Jain", "9811100003", "rahul.jain@iifl.example"}, {"", "", ""}}));
            }
            // The PG agent's second request, already accepted, names no branch employee.
            State.Agent pg = state.agentByMobile("9876501108");
            if (pg != null) {
                deliveries.put("IIFL24101", new Delivery("IIFL24101", pg.agentID, 8000, "IIFL-DL-030", "IIFL Dwarka",
                        "Sector 10, Dwarka", "New Delhi", "110075", "2024-06-20 10:05:00",
                        new String[][]{{"Vikram Rao", "9811100004", "vikram.rao@iifl.example"},
                                {"Pooja Mehta", "9811100005", "pooja.mehta@iifl.example"}}));
                Delivery noStaff = new Delivery("IIFL24102", pg.agentID, 6000, "IIFL-DL-031", "IIFL Janakpuri",
                        "C-Block, Janakpuri", "New Delhi", "110058", "2024-06-20 10:20:00", new String[][]{{"", "", ""}, {"", "", ""}});
                noStaff.status = "H";
                deliveries.put("IIFL24102", noStaff);
            }

            State.Agent gas = state.agentByMobile(GAS_AGENCY_MOBILE);
            if (gas != null) {
                Agency agency = new Agency(gas.agentID, "BPCL-DL-0421", gas.shopName, "Rohini Sector 7, New Delhi",
                        gas.firstName + " " + gas.lastName);
                agency.employees.add(new Employee("Ramesh Kumar", "919811200001"));
                agency.employees.add(new Employee("Deepak Sharma", "919811200002"));
                agencies.put(gas.agentID, agency);
                List<BankAccount> accounts = new ArrayList<>();
                accounts.add(new BankAccount(4101, gas.firstName + " " + gas.lastName, "State Bank of India", "SBIN",
                        "SBIN0001234", "30112233445", true, "2024-01-10 11:00:00"));
                bpclAccounts.put(gas.agentID, accounts);
            }
            if (agent != null) {
                bpclAgents.add(locatorEntry(agent.firstName + " " + agent.lastName, agent.mobile, agent.shopName, "New Delhi",
                        "Delhi", "110001", "28.6315", "77.2167"));
            }
            bpclAgents.add(locatorEntry("Sanjay Gupta", "9811300001", "Gupta Telecom", "Connaught Place", "Delhi", "110001",
                    "28.6330", "77.2194"));
            bpclAgents.add(locatorEntry("Farida Khan", "9811300002", "Khan Communication", "Rohini", "Delhi", "110085",
                    "28.7041", "77.1025"));

            NepalCustomer c = new NepalCustomer("9812345678");
            c.name = "Ram Bahadur Thapa";
            c.gender = "Male";
            c.dob = "12/05/1985";
            c.address = "House 21, Gali 4, Munirka";
            c.city = "New Delhi";
            c.state = "Delhi";
            c.district = "South Delhi";
            c.pinCode = "110067";
            c.idNumber = "234567890124";
            c.employer = "Sharma Builders";
            c.incomeSource = "Salary";
            c.stage = "ACTIVE";
            NepalRecipient cash = new NepalRecipient("INR1001", "Sita Thapa", "9841000001", "Ward 5, Butwal", null, null, 0,
                    "Cash Payment", "N");
            NepalRecipient deposit = new NepalRecipient("INR1002", "Hari Thapa", "9841000002", "Ward 2, Pokhara",
                    "Rastriya Banijya Bank", "01234567890", 2, "Account Deposit", "Y");
            c.recipients.add(cash);
            c.recipients.add(deposit);
            nepalCustomers.put(c.mobile, c);
            if (agent != null) {
                // A deposit the Nepalese bank returned: the agent's wallet was debited, the customer is owed a refund.
                nepalTransfers.add(new NepalTransfer("INT600101", agent.agentID, "MainWallet", c.mobile, deposit, 300000, nepalCharge(300000),
                        "2024-06-18 16:20:00", "T"));
            }
        }
    }

    private static Data data(Call c) {
        return c.state.area(AREA, () -> new Data(c.state));
    }

    /** Whether the agent has paid the CMS onboarding fee (initiateCmsRequest answers -1106 until then). */
    static boolean cmsOnboarded(State state, State.Agent agent) {
        return state.area(AREA, () -> new Data(state)).cmsOnboarded.contains(agent.agentID);
    }

    // ---- helpers ----

    private static String key(String a, String b) {
        return (a == null ? "" : a.trim().toUpperCase(Locale.ROOT)) + "/" + (b == null ? "" : b.trim().toUpperCase(Locale.ROOT));
    }

    private static JsonObject locatorEntry(String name, String mobile, String shop, String shopCity, String city, String pin,
                                           String lat, String lng) {
        JsonObject o = new JsonObject();
        o.addProperty("agentName", name);
        o.addProperty("mobileNumber", mobile);
        o.addProperty("shopName", shop);
        o.addProperty("shopCity", shopCity);
        o.addProperty("city", city);
        o.addProperty("pinCode", pin);
        o.addProperty("geoLatitude", lat);
        o.addProperty("geoLongitude", lng);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static String id(Data d, String prefix) {
        return prefix + (d.nextId++);
    }

    /** Rupees as text to paise; -1 for anything that is not a positive amount with at most two decimals. */
    static long paise(String rupees) {
        if (rupees == null || rupees.trim().isEmpty()) return -1;
        try {
            BigDecimal v = new BigDecimal(rupees.trim());
            if (v.signum() <= 0 || v.scale() > 2) return -1;
            return v.movePointRight(2).setScale(0, RoundingMode.UNNECESSARY).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return -1;
        }
    }

    static String inr(long paise) {
        return "\u20b9 " + State.rupees(paise);
    }

    /** The ten digits of a mobile number given with or without the 91 prefix, or null. */
    static String mobile10(String s) {
        if (s == null) return null;
        String m = s.trim();
        if (m.length() == 12 && m.startsWith("91")) m = m.substring(2);
        return m.matches("[6-9][0-9]{9}") ? m : null;
    }

    /** Sends a six-digit OTP by SMS to a mobile that is no login (a customer, an employee). */
    private static String sendOtp(Call c, String purpose, String mobile, String text) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        data(c).otps.put(purpose + "/" + mobile, code);
        c.state.sendSms(mobile, code, String.format(text, code));
        return code;
    }

    /** Checks and uses up the OTP of the purpose sent to the mobile. */
    private static boolean takeOtp(Call c, String purpose, String mobile, String code) {
        String want = data(c).otps.get(purpose + "/" + mobile);
        if (want == null || code == null || !want.equals(code.trim())) return false;
        data(c).otps.remove(purpose + "/" + mobile);
        return true;
    }

    /** {"responseCode": 0, "responseObject": {"responseCode": code, "responseDescription": text}} */
    private static JsonObject inner(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseDescription", description);
        return Backend.ok(description, o);
    }

    private static JsonObject inner(JsonObject o) {
        return Backend.ok(o.get("responseDescription").getAsString(), o);
    }

    private static JsonObject innerObject(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseDescription", description);
        return o;
    }

    /** Debits the wallet; returns the refusal text, or null when done. */
    private static String debit(State.Wallet w, long paise) {
        if (w == null) return "Please select a wallet";
        if (w.balancePaise < paise) return "Insufficient balance in " + w.walletName + " (" + inr(w.balancePaise) + ")";
        w.balancePaise -= paise;
        return null;
    }

    private static State.Wallet firstWallet(State.Agent a) {
        return a.wallets.isEmpty() ? null : a.wallets.values().iterator().next();
    }

    /** Records the transaction in the reports area's books, where the service's report lists it. */
    private static void report(Call c, int agentID, String service, long paise, String status, String name, String mobile,
                               String detail, String reference) {
        ReportsApi.Books k = ReportsApi.books(c);
        ReportsApi.Txn t = new ReportsApi.Txn();
        t.requestID = k.requestID();
        t.agentID = agentID;
        t.service = service;
        t.amountPaise = paise;
        t.status = status;
        t.date = LocalDateTime.now();
        t.debitTransactionID = k.transactionID();
        t.customerName = name;
        t.customerMobile = mobile;
        t.detail = detail;
        t.reference = reference;
        k.txns.add(t);
    }

    // ---- HomeFragment: CMS onboarding with fee, Airtel cash collection ----

    /** {uuid, walletId}: debits the one-time fee and opens cash collection for the agent. */
    static JsonElement cmsOnBoardProcess(Call c) {
        Data d = data(c);
        State.Agent a = c.agent();
        if (d.cmsOnboarded.contains(a.agentID)) return inner(1, "Cash collection is already active for your account");
        String walletId = c.string("walletId");
        if (walletId == null || walletId.isEmpty()) return inner(-100, "Please select a wallet for the onboarding fee");
        State.Wallet w = a.wallet(walletId);
        if (w == null || "UtilityWallet".equalsIgnoreCase(walletId)) return inner(-100, "The selected wallet cannot pay the fee");
        String refused = debit(w, CMS_ONBOARD_FEE * 100);
        if (refused != null) return inner(-2402, refused + ". The CMS onboarding fee is " + inr(CMS_ONBOARD_FEE * 100));
        d.cmsOnboarded.add(a.agentID);
        return inner(0, "CMS onboarding successful. " + inr(CMS_ONBOARD_FEE * 100) + " debited from " + w.walletName);
    }

    /** {customerMobileNumber, uuid, walletId}: the Airtel collection page for the customer, paid from the wallet. */
    static JsonElement airtelCms(Call c) {
        State.Agent a = c.agent();
        String customer = mobile10(c.string("customerMobileNumber"));
        if (customer == null) return inner(1, "Invalid customer mobile number");
        String walletId = c.string("walletId");
        State.Wallet w = walletId == null ? null : a.wallet(walletId);
        if (w == null) return inner(1, "Please select a wallet");
        if (!"N".equalsIgnoreCase(w.allowBankTransfer)) return inner(1, w.walletName + " cannot be used for cash collection");
        if (w.balancePaise <= 0) return inner(1, "Insufficient balance in " + w.walletName);
        String token = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        JsonObject handOff = new JsonObject();
        handOff.addProperty("agentID", a.agentID);
        handOff.addProperty("customerMobileNumber", customer);
        handOff.addProperty("walletId", w.walletID);
        handOff.addProperty("token", token);
        handOff.addProperty("date", now());
        data(c).airtelHandOffs.add(handOff);
        JsonObject o = innerObject(0, "Session created");
        o.addProperty("redirectUrl", "https://cms.airtel-payments.example/collect?token=" + token + "&customer=" + customer);
        return Backend.ok("Success", o);
    }

    // ---- GO cash collection ----

    /** {mobileNumber}: inner 0 for a customer the backend knows, 1 for a new one. */
    static JsonElement getCustomer(Call c) {
        String m = mobile10(c.string("mobileNumber"));
        if (m == null) return inner(1, "Invalid mobile number");
        String name = data(c).customers.get(m);
        if (name == null) return inner(1, "Customer not found, please add the customer's details");
        JsonObject o = innerObject(0, "Customer found");
        o.addProperty("userMobileNumber", m);
        o.addProperty("userName", name);
        return Backend.ok("Success", o);
    }

    /** {agentMobileNumber}: the billers whose dues the agent may collect. */
    static JsonElement cmsBillersList(Call c) {
        JsonArray list = new JsonArray();
        String[][] billers = {{"101", "GO Finance"}, {"102", "Northwind Loans"}, {"103", "Satya MicroCapital"}};
        for (String[] b : billers) {
            JsonObject o = new JsonObject();
            o.addProperty("billerId", Integer.parseInt(b[0]));
            o.addProperty("billerName", b[1]);
            list.add(o);
        }
        return Backend.ok("Success", list);
    }

    // ---- Satya white-label loan collection ----

    /** {centerId, empCode}: the employee and the centre's unpaid loan demands. */
    static JsonElement satyaLoans(Call c) {
        SatyaEmployee e = data(c).satya.get(key(c.string("centerId"), c.string("empCode")));
        if (e == null) return Backend.refuse(1, "No employee " + c.string("empCode") + " at centre " + c.string("centerId"));
        JsonObject o = new JsonObject();
        o.addProperty("ourBranchID", e.ourBranchID);
        o.addProperty("branchName", e.branchName);
        o.addProperty("empCode", e.empCode);
        o.addProperty("empName", e.empName);
        o.addProperty("centerID", e.centerID);
        JsonArray rows = new JsonArray();
        for (SatyaLoan l : e.loans) {
            if (!"P".equals(l.status)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("requestId", l.requestId);
            r.addProperty("clientID", l.clientID);
            r.addProperty("clientName", l.clientName);
            r.addProperty("accountID", l.accountID);
            r.addProperty("loanseries", l.loanseries);
            r.addProperty("actualDemand", State.rupees(l.demandPaise));
            r.addProperty("demandDate", l.demandDate);
            r.addProperty("loanProductType", "JLG");
            rows.add(r);
        }
        if (rows.size() == 0) return Backend.refuse(1, "No dues pending at centre " + e.centerID);
        o.add("sheetRecords", rows);
        return Backend.ok("Success", o);
    }

    /** {requestIds, transactionMode, walkIn, walletId}: pays each ticked demand from the wallet while it lasts. */
    static JsonElement satyaPayment(Call c) {
        Data d = data(c);
        State.Agent a = c.agent();
        State.Wallet w = c.string("walletId") == null ? null : a.wallet(c.string("walletId"));
        if (w == null) return Backend.refuse(1, "Please select a wallet");
        JsonElement ids = c.body.get("requestIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Backend.refuse(1, "No loans selected");
        JsonArray done = new JsonArray();
        JsonArray failed = new JsonArray();
        for (JsonElement idEl : ids.getAsJsonArray()) {
            SatyaLoan loan = null;
            for (SatyaEmployee e : d.satya.values()) {
                for (SatyaLoan l : e.loans) {
                    if (String.valueOf(l.requestId).equals(idEl.getAsString())) loan = l;
                }
            }
            if (loan == null || !"P".equals(loan.status)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("requestId", loan.requestId);
            r.addProperty("clientID", loan.clientID);
            r.addProperty("clientName", loan.clientName);
            r.addProperty("accountID", loan.accountID);
            r.addProperty("walletID", w.walletID);
            r.addProperty("amount", loan.demandPaise);
            r.addProperty("requestDate", now());
            r.addProperty("transactionMode", c.string("transactionMode"));
            r.addProperty("walkIn", c.string("walkIn"));
            r.addProperty("agentID", a.agentID);
            if (debit(w, loan.demandPaise) == null) {
                loan.status = "C";
                report(c, a.agentID, "CC", loan.demandPaise, "C", loan.clientName, loan.accountID, "SATYA|Satya MicroCapital", loan.clientID);
                r.addProperty("status", "C");
                r.addProperty("debitStatus", "C");
                r.addProperty("debitTransactionID", d.nextId++);
                done.add(r);
            } else {
                r.addProperty("status", "F");
                r.addProperty("debitStatus", "F");
                failed.add(r);
            }
        }
        JsonObject reply = Backend.envelope(done.size() > 0 ? 0 : 1, done.size() + " paid, " + failed.size() + " failed", null);
        reply.add("cDemandSheetInfo", done);
        reply.add("fDemandSheetInfo", failed);
        return reply;
    }

    // ---- IIFL cash delivery ----

    private static JsonObject deliveryJson(Delivery r) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", r.requestId);
        o.addProperty("amount", r.amount);
        o.addProperty("status", r.status);
        o.addProperty("statusDisc", deliveryStatus(r.status));
        o.addProperty("partnerCode", "IIFL");
        o.addProperty("branchCode", r.branchCode);
        o.addProperty("branchName", r.branchName);
        o.addProperty("branchLocation", r.branchLocation);
        o.addProperty("branchCity", r.branchCity);
        o.addProperty("pincode", r.pincode);
        o.addProperty("requestDate", r.requestDate);
        o.addProperty("transferDate", r.transferDate == null ? "" : r.transferDate);
        o.addProperty("creditTxnId", r.creditTxnId == null ? "" : r.creditTxnId);
        o.addProperty("timeLeft", "30");
        for (int i = 0; i < 2; i++) {
            o.addProperty("employeeName" + (i + 1), r.employees[i][0]);
            o.addProperty("employeeMobileNumber" + (i + 1), r.employees[i][1]);
            o.addProperty("employeeEmail" + (i + 1), r.employees[i][2]);
        }
        return o;
    }

    private static String deliveryStatus(String s) {
        switch (s) {
            case "I":
                return "Initiated";
            case "H":
                return "Accepted, awaiting hand-over";
            case "O":
                return "OTP sent to the branch employee";
            case "C":
                return "Delivered";
            default:
                return "Rejected";
        }
    }

    /** {}: the agent's open delivery requests. */
    static JsonElement deliveries(Call c) {
        JsonArray list = new JsonArray();
        for (Delivery r : data(c).deliveries.values()) {
            if (r.agentID == c.agent().agentID && !"C".equals(r.status) && !"R".equals(r.status)) list.add(deliveryJson(r));
        }
        if (list.size() == 0) return Backend.refuse(1, "No cash delivery requests for you right now");
        return Backend.ok("Success", list);
    }

    private static Delivery delivery(Call c) {
        Delivery r = data(c).deliveries.get(c.string("requestId"));
        return r != null && r.agentID == c.agent().agentID ? r : null;
    }

    /** {requestId}: the agent takes the request. */
    static JsonElement acceptDelivery(Call c) {
        Delivery r = delivery(c);
        if (r == null) return Backend.refuse(1, "No such request");
        if (!"I".equals(r.status) && !"M".equals(r.status)) return Backend.refuse(1, "Request " + r.requestId + " is " + deliveryStatus(r.status));
        r.status = "H";
        return Backend.ok("Request " + r.requestId + " accepted", null);
    }

    /** {requestId}: the agent declines the request. */
    static JsonElement rejectDelivery(Call c) {
        Delivery r = delivery(c);
        if (r == null) return Backend.refuse(1, "No such request");
        if ("C".equals(r.status)) return Backend.refuse(1, "Request " + r.requestId + " is already delivered");
        r.status = "R";
        return Backend.ok("Request " + r.requestId + " rejected", null);
    }

    /** {requestId, employeeMobileNumber, deliveredAmount[, walletId]}: OTP to the branch employee who takes the cash. */
    static JsonElement deliveryOtp(Call c) {
        Delivery r = delivery(c);
        if (r == null) return Backend.refuse(1, "No such request");
        if (!"H".equals(r.status) && !"O".equals(r.status)) return Backend.refuse(1, "Accept the request first");
        String emp = c.string("employeeMobileNumber");
        String name = null;
        for (String[] e : r.employees) if (!e[1].isEmpty() && e[1].equals(emp)) name = e[0];
        if (name == null) return Backend.refuse(1, "Please select the branch employee");
        long amount = paise(c.string("deliveredAmount"));
        if (amount <= 0 || amount > r.amount * 100) return Backend.refuse(1, "Amount must be up to " + inr(r.amount * 100));
        r.deliveredAmount = amount;
        r.employeeMobile = emp;
        r.status = "O";
        sendOtp(c, "iifl", emp, "%s is the OTP to confirm receiving " + inr(amount) + " cash for request " + r.requestId + ".");
        return Backend.ok("OTP sent to " + name + " (" + emp + ")", null);
    }

    /** {requestId, otp, employeeMobileNumber, walletId, deliveredAmount}: the employee's OTP confirms the hand-over; the agent's wallet is credited. */
    static JsonElement completeDelivery(Call c) {
        Delivery r = delivery(c);
        if (r == null) return Backend.refuse(1, "No such request");
        if (!"O".equals(r.status)) return Backend.refuse(1, "Send the OTP to the branch employee first");
        String emp = c.string("employeeMobileNumber");
        if (emp == null || !emp.equals(r.employeeMobile)) return Backend.refuse(1, "The OTP was sent to another employee");
        if (paise(c.string("deliveredAmount")) != r.deliveredAmount) return Backend.refuse(1, "The amount differs from the one the OTP was sent for");
        String walletId = c.string("walletId");
        State.Wallet w = walletId == null || walletId.isEmpty() ? null : c.agent().wallet(walletId);
        if (w == null) return Backend.refuse(1, "Please select the wallet to credit");
        if (!takeOtp(c, "iifl", emp, c.string("otp"))) return Backend.refuse(1, "Invalid OTP");
        w.balancePaise += r.deliveredAmount;
        r.status = "C";
        r.transferDate = now();
        r.creditTxnId = String.valueOf(data(c).nextId++);
        report(c, r.agentID, "IIFL", r.deliveredAmount, "C", r.branchName, emp, "IIFL", r.requestId);
        return Backend.ok("Cash of " + inr(r.deliveredAmount) + " delivered; " + w.walletName + " credited", null);
    }

    // ---- BPCL ----

    private static Agency agencyByMobileOrCode(Data d, State state, String s) {
        if (s == null) return null;
        String t = s.trim();
        for (Agency g : d.agencies.values()) {
            State.Agent owner = state.agentById(g.agentID);
            if (g.code.equalsIgnoreCase(t) || String.valueOf(g.agentID).equals(t) || (owner != null && owner.mobile.equals(mobile10(t)))) {
                return g;
            }
        }
        return null;
    }

    private static Agency ownAgency(Call c) {
        return data(c).agencies.get(c.agent().agentID);
    }

    private static JsonObject employeeList(Agency g) {
        JsonArray list = new JsonArray();
        if (g != null) {
            for (Employee e : g.employees) {
                JsonObject o = new JsonObject();
                o.addProperty("employeeName", e.name);
                o.addProperty("employeeMobileNumber", e.mobile);
                o.addProperty("status", e.status);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("agentalocatorlist", list);
        return o;
    }

    /** {mobileNumber}: the gas agency by its mobile number, agent id or agency code. */
    static JsonElement bpclAgency(Call c) {
        Agency g = agencyByMobileOrCode(data(c), c.state, c.string("mobileNumber"));
        if (g == null) return Backend.refuse(1, "No BPCL distributor found for " + c.string("mobileNumber"));
        State.Agent owner = c.state.agentById(g.agentID);
        JsonObject dto = new JsonObject();
        dto.addProperty("agencyname", g.name);
        dto.addProperty("agencycode", g.code);
        dto.addProperty("mobileNumber", owner.mobile);
        dto.addProperty("agencylocation", g.location);
        dto.addProperty("distributorname", g.distributorName);
        JsonObject o = new JsonObject();
        o.add("bpcldto", dto);
        return Backend.ok("Success", o);
    }

    /** {distributorMobileNumber}: the agency's delivery employees. */
    static JsonElement bpclDistributorEmployees(Call c) {
        Agency g = agencyByMobileOrCode(data(c), c.state, c.string("distributorMobileNumber"));
        if (g == null) return Backend.refuse(1, "No BPCL distributor found");
        return Backend.ok("Success", employeeList(g));
    }

    /** {mobileNumber, debitWallet, employeeName, mpin, amount, remark, distyMobileNumber}: cash taken for the agency moves from the agent's wallet to the agency's. */
    static JsonElement bpclCollection(Call c) {
        Data d = data(c);
        State.Agent a = c.agent();
        Agency g = agencyByMobileOrCode(d, c.state, c.string("distyMobileNumber"));
        if (g == null) return Backend.refuse(1, "No BPCL distributor found");
        String emp = mobile10(c.string("mobileNumber"));
        if (emp == null) return Backend.refuse(1, "Invalid employee mobile number");
        long amount = paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Invalid amount");
        State.Wallet w = c.string("debitWallet") == null ? null : a.wallet(c.string("debitWallet"));
        String refused = debit(w, amount);
        if (refused != null) return Backend.refuse(1, refused);
        State.Agent owner = c.state.agentById(g.agentID);
        State.Wallet credit = firstWallet(owner);
        credit.balancePaise += amount;
        String name = c.string("employeeName");
        for (Employee e : g.employees) if (e.mobile.endsWith(emp) && (name == null || name.isEmpty())) name = e.name;
        JsonObject o = new JsonObject();
        o.addProperty("status", "C");
        // paise, as the receipt formats it (AppHelper.getINRCurrencyFormat)
        o.addProperty("amount", String.valueOf(amount));
        o.addProperty("info1", name == null ? "" : name);
        o.addProperty("info2", emp);
        o.addProperty("distributorId", g.code);
        o.addProperty("depositWalletId", credit.walletID);
        o.addProperty("requestDate", now());
        o.addProperty("debitTransactionID", String.valueOf(d.nextId++));
        o.addProperty("creditTransactionID", String.valueOf(d.nextId++));
        o.addProperty("remark", c.string("remark"));
        o.addProperty("agentID", a.agentID);
        d.bpclCollections.add(o);
        report(c, g.agentID, "BPCLCASH", amount, "C", name == null ? "" : name, emp, c.string("remark"), g.code);
        return Backend.ok("Collection of " + inr(amount) + " for " + g.name + " successful", o);
    }

    /** {}: the gas agency's own employees (removed ones with status D). */
    static JsonElement bpclEmployees(Call c) {
        Agency g = ownAgency(c);
        if (g == null) return Backend.refuse(1, "Only a BPCL gas agency has employees");
        return Backend.ok("Success", employeeList(g));
    }

    /** {employeeName, employeeMobileNumber}: maps a new delivery employee to the agency. */
    static JsonElement bpclAddEmployee(Call c) {
        Agency g = ownAgency(c);
        if (g == null) return Backend.refuse(1, "Only a BPCL gas agency has employees");
        String name = c.string("employeeName");
        String m = mobile10(c.string("employeeMobileNumber"));
        if (name == null || name.trim().length() < 3) return Backend.refuse(1, "Invalid employee name");
        if (m == null) return Backend.refuse(1, "Invalid mobile number");
        for (Employee e : g.employees) {
            if (e.mobile.equals("91" + m) && !"D".equals(e.status)) return Backend.refuse(1, m + " is already mapped to " + e.name);
        }
        g.employees.removeIf(e -> e.mobile.equals("91" + m));
        g.employees.add(new Employee(name.trim(), "91" + m));
        return Backend.ok("Employee " + name.trim() + " added", null);
    }

    private static Employee employee(Agency g, String mobile) {
        String m = mobile10(mobile);
        if (g == null || m == null) return null;
        for (Employee e : g.employees) if (e.mobile.equals("91" + m) && !"D".equals(e.status)) return e;
        return null;
    }

    /** {employeeName, employeeMobileNumber}: renames the employee. */
    static JsonElement bpclEditEmployee(Call c) {
        Employee e = employee(ownAgency(c), c.string("employeeMobileNumber"));
        if (e == null) return Backend.refuse(1, "No such employee");
        String name = c.string("employeeName");
        if (name == null || name.trim().length() < 3) return Backend.refuse(1, "Invalid employee name");
        e.name = name.trim();
        return Backend.ok("Employee details updated", null);
    }

    /** {employeeName, employeeMobileNumber}: removes the employee (kept with status D). */
    static JsonElement bpclDeleteEmployee(Call c) {
        Employee e = employee(ownAgency(c), c.string("employeeMobileNumber"));
        if (e == null) return Backend.refuse(1, "No such employee");
        e.status = "D";
        return Backend.ok("Employee " + e.name + " removed", null);
    }

    /** {pincode}: BPCL agents at the pincode. */
    static JsonElement bpclAgentLocator(Call c) {
        String pin = c.string("pincode");
        if (pin == null || !pin.matches("[1-9][0-9]{5}")) return Backend.refuse(1, "Invalid pincode");
        JsonArray list = new JsonArray();
        for (JsonObject o : data(c).bpclAgents) if (pin.equals(o.get("pinCode").getAsString())) list.add(o);
        if (list.size() == 0) return Backend.refuse(1, "No BPCL agent found at " + pin);
        JsonObject o = new JsonObject();
        o.add("agentalocatorlist", list);
        return Backend.ok("Success", o);
    }

    private static JsonObject bankInfo(String bankName, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("bankName", bankName);
        o.addProperty("bankCode", code);
        o.addProperty("ifscPrefix", code);
        o.addProperty("imps", "Y");
        o.addProperty("neft", "Y");
        o.addProperty("accountVerification", "Y");
        o.addProperty("ifscRequired", "Y");
        o.addProperty("bankType", "Savings");
        return o;
    }

    private static JsonObject accountJson(BankAccount b) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", b.requestId);
        o.addProperty("accountHolderName", b.holder);
        o.addProperty("bankAccountName", b.holder);
        o.addProperty("bank", b.bankName);
        o.addProperty("bankName", b.bankName);
        o.addProperty("bankAccountNumber", b.number);
        o.addProperty("ifsc", b.ifsc);
        o.addProperty("walletCreationDate", b.created);
        o.addProperty("status", b.verified ? "V" : "U");
        JsonObject info = bankInfo(b.bankName, b.bankCode);
        info.addProperty("accountVerification", b.verified ? "Y" : "N");
        o.add("bankInfo", info);
        return o;
    }

    /** {}: the gas agency's bank accounts for settlement. */
    static JsonElement bpclAccounts(Call c) {
        List<BankAccount> list = data(c).bpclAccounts.get(c.agent().agentID);
        if (list == null || list.isEmpty()) return Backend.refuse(1, "No bank account added for settlement");
        JsonArray a = new JsonArray();
        for (BankAccount b : list) a.add(accountJson(b));
        return Backend.ok("Success", a);
    }

    /** {ifsc, verifyAccountNo, verifyBankID, walletId}: the bank's name for the account (penny drop). */
    static JsonElement bpclVerifyAccount(Call c) {
        String ifsc = c.string("ifsc");
        String acc = c.string("verifyAccountNo");
        if (bankOfIfsc(ifsc) == null) return Backend.refuse(1, "Invalid IFSC");
        if (acc == null || !acc.matches("[0-9]{9,18}")) return Backend.refuse(1, "Invalid account number");
        State.Agent a = c.agent();
        String ref = "VR" + data(c).nextId++;
        JsonObject v = new JsonObject();
        v.addProperty("accountHolderName", (a.firstName + " " + a.lastName).toUpperCase(Locale.ROOT));
        v.addProperty("verificationRequestId", ref);
        v.addProperty("bankAccountNumber", acc);
        v.addProperty("ifsc", ifsc);
        data(c).verifications.put(ref, v);
        return Backend.ok("Account verified", v);
    }

    /** {accountHolderName, accountNumber, bankName, ifsc, requestId, bankCode, verified, ...}: saves a settlement account. */
    static JsonElement bpclSaveAccount(Call c) {
        Data d = data(c);
        State.Agent a = c.agent();
        String ifsc = c.string("ifsc");
        String acc = c.string("accountNumber");
        String[] bank = bankOfIfsc(ifsc);
        if (bank == null) return Backend.refuse(1, "Invalid IFSC");
        if (acc == null || !acc.matches("[0-9]{9,18}")) return Backend.refuse(1, "Invalid account number");
        String holder = c.string("accountHolderName");
        if (holder == null || holder.trim().length() < 3) return Backend.refuse(1, "Invalid account holder name");
        List<BankAccount> list = d.bpclAccounts.computeIfAbsent(a.agentID, k -> new ArrayList<>());
        if (list.size() >= 5) return Backend.refuse(1, "At most five settlement accounts");
        for (BankAccount b : list) if (b.number.equals(acc)) return Backend.refuse(1, "Account " + acc + " is already added");
        boolean verified = d.verifications.containsKey(c.string("requestId"));
        list.add(new BankAccount((int) (d.nextId++ % 100000), holder.trim(), bank[0], bank[1], ifsc.toUpperCase(Locale.ROOT), acc,
                verified, now()));
        return Backend.ok("Account " + acc + " added for settlement", null);
    }

    /** {amount, transMode, uuid, requestId}: moves the agency's wallet balance to its bank account. */
    static JsonElement bpclSettlement(Call c) {
        Data d = data(c);
        State.Agent a = c.agent();
        BankAccount account = null;
        List<BankAccount> list = d.bpclAccounts.get(a.agentID);
        if (list != null) for (BankAccount b : list) if (String.valueOf(b.requestId).equals(c.string("requestId"))) account = b;
        if (account == null) return Backend.refuse(1, "Please select a settlement account");
        long amount = paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Invalid amount");
        String mode = c.string("transMode");
        if (!"IMPS".equals(mode) && !"NEFT".equals(mode) && !"RTGS".equals(mode)) return Backend.refuse(1, "Invalid transfer mode");
        if ("RTGS".equals(mode) && amount < 200000_00L) return Backend.refuse(1, "RTGS needs at least " + inr(200000_00L));
        long charge = charge(amount, mode);
        State.Wallet w = firstWallet(a);
        String refused = debit(w, amount + charge);
        if (refused != null) return Backend.refuse(1, refused);
        JsonObject o = new JsonObject();
        o.addProperty("status", "C");
        o.addProperty("requestId", account.requestId);
        o.addProperty("bankAccountNumber", account.number);
        o.addProperty("ifsc", account.ifsc);
        o.addProperty("bank", account.bankName);
        o.addProperty("charges", charge / 100.0);
        o.addProperty("total", (amount + charge) / 100.0);
        o.addProperty("utrNumber", "UTR" + d.nextId++);
        o.addProperty("date", now());
        o.addProperty("agentID", a.agentID);
        d.settlements.add(o);
        report(c, a.agentID, "BPCLSETTLEMENT", amount, "C", account.holder, a.mobile, mode + "|" + account.ifsc + "|" + account.number,
                o.get("utrNumber").getAsString());
        return Backend.ok("Settlement of " + inr(amount) + " to A/c " + account.number + " by " + mode + " successful", o);
    }

    /** Settlement charge with 18% GST in it: IMPS 5, NEFT 3, RTGS 25 rupees. */
    private static long charge(long amountPaise, String mode) {
        long base = "RTGS".equals(mode) ? 2500 : "NEFT".equals(mode) ? 300 : 500;
        return base + base * 18 / 100;
    }

    /** {amount, merchantKey (IMPS/NEFT/RTGS), walletid}: the charge the transfer costs. */
    static JsonElement calculateCharge(Call c) {
        long amount = paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Invalid amount");
        String mode = c.string("merchantKey");
        long base = "RTGS".equals(mode) ? 2500 : "NEFT".equals(mode) ? 300 : 500;
        long gst = base * 18 / 100;
        JsonObject o = new JsonObject();
        o.addProperty("charges", base / 100.0);
        o.addProperty("gst", gst / 100.0);
        o.addProperty("total", (amount + base + gst) / 100.0);
        return Backend.ok(State.rupees(base + gst), o);
    }

    /** GET: responseCode 1 when NEFT runs today; Sundays and the second and fourth Saturdays are bank holidays. */
    static JsonElement isBankHoliday(Call c) {
        Calendar cal = Calendar.getInstance();
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        int week = (cal.get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1;
        boolean holiday = dow == Calendar.SUNDAY || (dow == Calendar.SATURDAY && (week == 2 || week == 4));
        return holiday ? Backend.envelope(2, "Today is a bank holiday, NEFT is not available", null)
                : Backend.envelope(1, "NEFT is available", null);
    }

    private static final String[][] BANKS = {{"SBIN", "State Bank of India"}, {"PUNB", "Punjab National Bank"},
            {"BARB", "Bank of Baroda"}, {"CNRB", "Canara Bank"}, {"HDFC", "HDFC Bank"}, {"ICIC", "ICICI Bank"},
            {"UTIB", "Axis Bank"}};

    /** {bank name, code} of a well-formed IFSC of a known bank, or null. */
    private static String[] bankOfIfsc(String ifsc) {
        if (ifsc == null || !ifsc.toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) return null;
        for (String[] b : BANKS) if (ifsc.toUpperCase(Locale.ROOT).startsWith(b[0])) return new String[]{b[1], b[0]};
        return null;
    }

    /** {ifsc}: the bank and branch of the IFSC; -100 for an unknown one. */
    static JsonElement ifscDetails(Call c) {
        String ifsc = c.string("ifsc");
        String[] bank = bankOfIfsc(ifsc);
        if (bank == null) return Backend.refuse(-100, "Invalid IFSC " + ifsc);
        JsonObject o = new JsonObject();
        o.addProperty("bankName", bank[0]);
        o.addProperty("branchName", "Branch " + ifsc.substring(5).toUpperCase(Locale.ROOT));
        o.addProperty("ifsc", ifsc.toUpperCase(Locale.ROOT));
        return Backend.ok("Success", o);
    }

    /** {amount, creditWalletId, debitWalletId}: moves money between two of the agent's wallets. */
    static JsonElement walletToWallet(Call c) {
        State.Agent a = c.agent();
        long amount = paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Invalid amount");
        String from = c.string("debitWalletId");
        String to = c.string("creditWalletId");
        State.Wallet debitW = from == null ? null : a.wallet(from);
        State.Wallet creditW = to == null ? null : a.wallet(to);
        if (debitW == null) return Backend.refuse(1, "Please select the wallet to debit");
        if (creditW == null) return Backend.refuse(1, "Please select the wallet to credit");
        if (debitW == creditW) return Backend.refuse(1, "Choose two different wallets");
        String refused = debit(debitW, amount);
        if (refused != null) return Backend.refuse(1, refused);
        creditW.balancePaise += amount;
        return Backend.ok(inr(amount) + " moved from " + debitW.walletName + " to " + creditW.walletName, null);
    }

    // ---- Indo-Nepal remittance ----

    private static final String[] NEPAL_BANKS = {"Nepal Bank Limited", "Rastriya Banijya Bank"};

    private static final Map<String, String[]> DISTRICTS = new LinkedHashMap<>();

    static {
        DISTRICTS.put("Delhi", new String[]{"Central Delhi", "New Delhi", "North Delhi", "South Delhi", "West Delhi"});
        DISTRICTS.put("Uttar Pradesh", new String[]{"Gorakhpur", "Lucknow", "Maharajganj", "Siddharthnagar"});
        DISTRICTS.put("Bihar", new String[]{"East Champaran", "Patna", "Sitamarhi", "West Champaran"});
        DISTRICTS.put("Maharashtra", new String[]{"Mumbai", "Pune", "Thane"});
        DISTRICTS.put("Karnataka", new String[]{"Bengaluru Urban", "Mysuru"});
    }

    private static boolean nepalActive(Call c) {
        return data(c).nepalActive.contains(c.agent().agentID);
    }

    private static NepalCustomer customerOf(Call c) {
        String m = mobile10(c.string("customerMobileNumber"));
        return m == null ? null : data(c).nepalCustomers.get(m);
    }

    /** {mobileNumber, partnerCode, uuid}: inner 1 while the agent's Indo-Nepal service is active, -1 until the fee is paid. */
    static JsonElement nepalCheckFee(Call c) {
        if (nepalActive(c)) return inner(1, "Indo-Nepal remittance is active for your account");
        return inner(-1, "Activate Indo-Nepal remittance with a one-time fee of " + inr(INDO_NEPAL_FEE * 100));
    }

    /** {uuid, mobileNumber, partnerCode, walletId}: debits the activation fee. */
    static JsonElement nepalPayFee(Call c) {
        if (nepalActive(c)) return inner(1, "Indo-Nepal remittance is already active");
        String walletId = c.string("walletId");
        State.Wallet w = walletId == null || walletId.isEmpty() ? null : c.agent().wallet(walletId);
        String refused = debit(w, INDO_NEPAL_FEE * 100);
        if (refused != null) return inner(1, refused);
        data(c).nepalActive.add(c.agent().agentID);
        return inner(0, "Indo-Nepal remittance activated. " + inr(INDO_NEPAL_FEE * 100) + " debited from " + w.walletName);
    }

    private static String masked(String id) {
        return id == null || id.length() < 4 ? "" : "XXXXXXXX" + id.substring(id.length() - 4);
    }

    /** {mobileNumber, searchNumber}: the customer and the step the customer's registration is at. */
    static JsonElement nepalCustomer(Call c) {
        if (!nepalActive(c)) return inner(-1, "Activate Indo-Nepal remittance first");
        String m = mobile10(c.string("searchNumber"));
        if (m == null) return inner(1, "Invalid mobile number");
        NepalCustomer n = data(c).nepalCustomers.get(m);
        if (n == null) return inner(-1005, "Customer " + m + " is not registered");
        if ("EKYC".equals(n.stage)) return inner(-1007, "Biometric eKYC of " + n.name + " is pending");
        if ("ONBOARD".equals(n.stage)) return inner(-1117, "Onboarding details of " + n.name + " are pending");
        JsonObject info = new JsonObject();
        info.addProperty("name", n.name);
        info.addProperty("selectedMobileNumber", n.mobile);
        info.addProperty("idType", "Aadhaar Card");
        info.addProperty("idNumber", masked(n.idNumber));
        info.addProperty("address", n.address + ", " + n.city);
        info.addProperty("district", n.district);
        info.addProperty("state", n.state);
        info.addProperty("nationality", "Nepalese");
        JsonObject o = innerObject(0, "Customer found");
        o.add("indoNepalCustomerInfo", info);
        return inner(o);
    }

    /** {country}: the states of India. */
    static JsonElement nepalStates(Call c) {
        JsonArray list = new JsonArray();
        for (String s : DISTRICTS.keySet()) list.add(s);
        JsonObject o = innerObject(0, "Success");
        o.add("indoNepalStateDistricts", list);
        return inner(o);
    }

    /** {state}: the districts of the state. */
    static JsonElement nepalDistricts(Call c) {
        String[] districts = DISTRICTS.get(c.string("state"));
        if (districts == null) return inner(1, "No districts for " + c.string("state"));
        JsonArray list = new JsonArray();
        for (String s : districts) list.add(s);
        JsonObject o = innerObject(0, "Success");
        o.add("indoNepalStateDistricts", list);
        return inner(o);
    }

    /** {customerMobileNumber}: OTP to the new customer's mobile. */
    static JsonElement nepalCustomerOtp(Call c) {
        if (!nepalActive(c)) return inner(-1, "Activate Indo-Nepal remittance first");
        String m = mobile10(c.string("customerMobileNumber"));
        if (m == null) return inner(1, "Invalid mobile number");
        if (data(c).nepalCustomers.containsKey(m)) return inner(1, "Customer " + m + " is already registered");
        sendOtp(c, "nepal-customer", m, "%s is the OTP to register for Indo-Nepal remittance.");
        return inner(0, "OTP sent to " + m);
    }

    /** Verhoeff check of a 12-digit Aadhaar number. */
    static boolean aadhaar(String s) {
        if (s == null || !s.matches("[2-9][0-9]{11}")) return false;
        int[][] d = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
                {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
                {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
                {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
        int[][] p = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
                {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
                {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
        int check = 0;
        for (int i = 0; i < s.length(); i++) {
            check = d[check][p[i % 8][s.charAt(s.length() - 1 - i) - '0']];
        }
        return check == 0;
    }

    /** {customerMobileNumber, otp, name, gender, dob, address, city, state, district, pinCode, idNumber, employer, incomeSource, ...}: registers the customer. */
    static JsonElement nepalCreateCustomer(Call c) {
        Data d = data(c);
        String m = mobile10(c.string("customerMobileNumber"));
        if (m == null) return inner(1, "Invalid mobile number");
        if (d.nepalCustomers.containsKey(m)) return inner(1, "Customer " + m + " is already registered");
        String name = c.string("name");
        if (name == null || name.trim().length() < 4) return inner(1, "Invalid name");
        if (!aadhaar(c.string("idNumber"))) return inner(1, "Invalid Aadhaar number");
        if (c.string("state") == null || !DISTRICTS.containsKey(c.string("state"))) return inner(1, "Invalid state");
        if (!takeOtp(c, "nepal-customer", m, c.string("otp"))) return inner(1, "Invalid OTP");
        NepalCustomer n = new NepalCustomer(m);
        n.name = name.trim();
        n.gender = c.string("gender");
        n.dob = c.string("dob");
        n.address = c.string("address");
        n.city = c.string("city");
        n.state = c.string("state");
        n.district = c.string("district");
        n.pinCode = c.string("pinCode");
        n.idNumber = c.string("idNumber");
        n.employer = c.string("employer");
        n.incomeSource = c.string("incomeSource");
        d.nepalCustomers.put(m, n);
        return inner(0, "Customer " + n.name + " registered, complete the biometric eKYC");
    }

    /** The PID block of an RD service capture (Base64 of the XML), if it holds a successful capture. */
    private static boolean goodCapture(String base64) {
        if (base64 == null || base64.isEmpty()) return false;
        try {
            String xml = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
            return xml.contains("errCode=\"0\"") && xml.contains("<Data");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** {customerMobileNumber, captureData}: the customer's biometric eKYC. */
    static JsonElement nepalEkyc(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null) return inner(1, "Customer is not registered");
        if (!"EKYC".equals(n.stage)) return inner(1, "eKYC of " + n.name + " is already done");
        if (!goodCapture(c.string("captureData"))) return inner(1, "Biometric capture not accepted, please capture again");
        n.stage = "ONBOARD";
        return inner(0, "eKYC of " + n.name + " successful");
    }

    /** {customerMobileNumber, customerType 1-4, sourceIncomeType 1-6, annualIncome 1-4}: completes the customer's onboarding. */
    static JsonElement nepalOnboardCustomer(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null) return inner(1, "Customer is not registered");
        if (!"ONBOARD".equals(n.stage)) return inner(1, "EKYC".equals(n.stage) ? "Complete the eKYC first" : n.name + " is already onboarded");
        if (!inRange(c.string("customerType"), 4) || !inRange(c.string("sourceIncomeType"), 6) || !inRange(c.string("annualIncome"), 4)) {
            return inner(1, "Please select customer type, income source and annual income");
        }
        n.stage = "ACTIVE";
        return inner(0, n.name + " is onboarded for Indo-Nepal remittance");
    }

    private static boolean inRange(String s, int max) {
        try {
            int v = Integer.parseInt(s);
            return v >= 1 && v <= max;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private static JsonObject recipientJson(NepalRecipient r) {
        JsonObject o = new JsonObject();
        o.addProperty("indonepalRecipientId", r.id);
        o.addProperty("name", r.name);
        o.addProperty("mobileNumber", r.mobile);
        o.addProperty("address", r.address);
        if (r.bankName != null) o.addProperty("bankName", r.bankName);
        if (r.account != null) o.addProperty("acNumber", r.account);
        o.addProperty("bankBranchId", r.branchId);
        o.addProperty("paymentMode", r.paymentMode);
        o.addProperty("isVerified", r.verified);
        return o;
    }

    /** {customerMobileNumber}: the customer's recipients in Nepal. */
    static JsonElement nepalRecipients(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null || !"ACTIVE".equals(n.stage)) return inner(1, "Customer is not onboarded");
        JsonObject o = innerObject(0, n.recipients.isEmpty() ? "No recipients added yet" : "Success");
        if (!n.recipients.isEmpty()) {
            JsonArray list = new JsonArray();
            for (NepalRecipient r : n.recipients) list.add(recipientJson(r));
            o.add("indoNepalRecipientInfos", list);
        }
        return inner(o);
    }

    /** {customerMobileNumber, recipientMobileNumber, receiverName[, accountNumber, bankBranchId]}: OTP to the customer for a new recipient. */
    static JsonElement nepalRecipientOtp(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null || !"ACTIVE".equals(n.stage)) return inner(1, "Customer is not onboarded");
        String rm = c.string("recipientMobileNumber");
        if (rm == null || !rm.matches("9[0-9]{9}")) return inner(1, "Invalid recipient mobile number");
        boolean deposit = c.path.endsWith("AccountDeposit");
        if (deposit) {
            String acc = c.string("accountNumber");
            int branch = number(c.string("bankBranchId"));
            if (acc == null || !acc.matches("[0-9]{5,20}")) return inner(1, "Invalid account number");
            if (branch < 1 || branch > NEPAL_BANKS.length) return inner(1, "Invalid bank");
        }
        sendOtp(c, "nepal-recipient", n.mobile, "%s is the OTP to add " + c.string("receiverName") + " as your recipient in Nepal.");
        return inner(0, "OTP sent to " + n.mobile);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** {customerMobileNumber, otp, recipientName, recipientMobileNumber, recipientAddress, city, ...[, bankAccountNumber, branchId]}: adds the recipient. */
    static JsonElement nepalAddRecipient(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null || !"ACTIVE".equals(n.stage)) return inner(1, "Customer is not onboarded");
        boolean deposit = c.path.endsWith("AccountPayout");
        String name = c.string("recipientName");
        String rm = c.string("recipientMobileNumber");
        if (name == null || name.trim().length() < 3) return inner(1, "Invalid recipient name");
        if (rm == null || !rm.matches("9[0-9]{9}")) return inner(1, "Invalid recipient mobile number");
        String acc = null;
        int branch = 0;
        if (deposit) {
            acc = c.string("bankAccountNumber");
            branch = number(c.string("branchId"));
            if (acc == null || !acc.matches("[0-9]{5,20}")) return inner(1, "Invalid account number");
            if (branch < 1 || branch > NEPAL_BANKS.length) return inner(1, "Invalid bank");
        }
        if (!takeOtp(c, "nepal-recipient", n.mobile, c.string("otp"))) return inner(1, "Invalid OTP");
        // The Nepalese bank confirms accounts of ten digits or more.
        NepalRecipient r = new NepalRecipient(id(data(c), "INR"), name.trim(), rm,
                c.string("recipientAddress") + ", " + c.string("city") + ", " + c.string("recipientDistrict"),
                deposit ? NEPAL_BANKS[branch - 1] : null, acc, branch, deposit ? "Account Deposit" : "Cash Payment",
                deposit && acc.length() >= 10 ? "Y" : "N");
        n.recipients.add(r);
        return inner(0, "Recipient " + r.name + " added");
    }

    /** Service charge with its GST, paise: 50 up to 5,000 rupees, 100 above. */
    private static long nepalCharge(long amountPaise) {
        long base = amountPaise <= 5000_00L ? 5000 : 10000;
        return base + base * 18 / 100;
    }

    /** {paymentMode, bankBranchId, transferAmount}: what the transfer costs and pays out in Nepal. */
    static JsonElement nepalServiceCharge(Call c) {
        long amount = paise(c.string("transferAmount"));
        JsonObject q = new JsonObject();
        if (amount <= 0 || amount > INDO_NEPAL_MAX * 100) {
            q.addProperty("code", "101");
            q.addProperty("message", "Amount must be between " + inr(100) + " and " + inr(INDO_NEPAL_MAX * 100));
        } else {
            long charge = nepalCharge(amount);
            q.addProperty("code", "000");
            q.addProperty("collectionCurrency", "INR");
            q.addProperty("collectionAmount", (amount + charge) / 100.0);
            q.addProperty("serviceCharge", charge / 100.0);
            q.addProperty("transferAmount", amount / 100.0);
            q.addProperty("exchangeRate", INR_TO_NPR.doubleValue());
            q.addProperty("payoutCurrency", "NPR");
            q.addProperty("payoutAmount", BigDecimal.valueOf(amount, 2).multiply(INR_TO_NPR).doubleValue());
        }
        JsonObject o = innerObject(0, "Success");
        o.add("returnGetServiceCharge", q);
        return inner(o);
    }

    private static NepalRecipient recipient(NepalCustomer n, String id) {
        if (n == null || id == null) return null;
        for (NepalRecipient r : n.recipients) if (r.id.equals(id)) return r;
        return null;
    }

    /** {customerMobileNumber, amount, paymentMode, recipientId}: OTP to the customer for the transfer. */
    static JsonElement nepalTransferOtp(Call c) {
        NepalCustomer n = customerOf(c);
        NepalRecipient r = recipient(n, c.string("recipientId"));
        if (r == null) return inner(1, "No such recipient");
        long amount = paise(c.string("amount"));
        if (amount <= 0 || amount > INDO_NEPAL_MAX * 100) return inner(1, "Amount must be up to " + inr(INDO_NEPAL_MAX * 100));
        JsonObject pending = new JsonObject();
        pending.addProperty("recipientId", r.id);
        pending.addProperty("amount", amount);
        data(c).nepalPending.put(n.mobile, pending);
        sendOtp(c, "nepal-transfer", n.mobile, "%s is the OTP to send " + inr(amount) + " to " + r.name + " in Nepal.");
        return inner(0, "OTP sent to " + n.mobile);
    }

    /** {customerMobileNumber, recipientId, walletId, amount, remittanceReason, otp, paymentMode}: the transfer, paid from the agent's wallet. */
    static JsonElement nepalSend(Call c) {
        Data d = data(c);
        State.Agent a = c.agent();
        NepalCustomer n = customerOf(c);
        NepalRecipient r = recipient(n, c.string("recipientId"));
        if (r == null) return inner(1, "No such recipient");
        long amount = paise(c.string("amount"));
        JsonObject pending = d.nepalPending.get(n.mobile);
        if (pending == null || !pending.get("recipientId").getAsString().equals(r.id) || pending.get("amount").getAsLong() != amount) {
            return inner(1, "Request the OTP for this amount first");
        }
        String reason = c.string("remittanceReason");
        if (reason == null || reason.trim().isEmpty()) return inner(1, "Please select the remittance reason");
        String walletId = c.string("walletId");
        State.Wallet w = walletId == null || walletId.isEmpty() ? null : a.wallet(walletId);
        if (w == null) return inner(1, "Please select a wallet");
        if (!takeOtp(c, "nepal-transfer", n.mobile, c.string("otp"))) return inner(1, "Invalid OTP");
        long charge = nepalCharge(amount);
        String refused = debit(w, amount + charge);
        if (refused != null) return inner(1, refused);
        d.nepalPending.remove(n.mobile);
        NepalTransfer t = new NepalTransfer(id(d, "INT"), a.agentID, w.walletID, n.mobile, r, amount, charge, now(), "C");
        d.nepalTransfers.add(t);
        long base = charge * 100 / 118;
        JsonObject dto = new JsonObject();
        dto.addProperty("requestID", t.requestId);
        dto.addProperty("debitTransactionID", String.valueOf(d.nextId++));
        dto.addProperty("agentID", String.valueOf(a.agentID));
        // payout (NPR) and transfer amounts in paise, as the receipt formats them (AppHelper.getINRCurrencyFormat)
        dto.addProperty("payoutAmount", BigDecimal.valueOf(amount).multiply(INR_TO_NPR).setScale(0, RoundingMode.HALF_UP).toPlainString());
        dto.addProperty("transferAmount", (double) amount);
        dto.addProperty("recipientname", r.name);
        dto.addProperty("bankReferenceID", "NPB" + d.nextId++);
        dto.addProperty("referenceNumber", "IME" + d.nextId++);
        dto.addProperty("senderMobileNumber", n.mobile);
        dto.addProperty("amount", amount / 100.0);
        dto.addProperty("charges", base / 100.0);
        dto.addProperty("tax", (double) (charge - base));
        report(c, a.agentID, "INDONEPAL", amount, "C", r.name, n.mobile, (r.bankName == null ? "Cash Payment" : r.bankName) + "|"
                + (r.account == null ? "" : r.account), dto.get("bankReferenceID").getAsString());
        JsonObject o = innerObject(0, inr(amount) + " sent to " + r.name);
        o.add("transactionDTO", dto);
        return inner(o);
    }

    private static List<NepalTransfer> refundPending(Call c, String customer) {
        List<NepalTransfer> list = new ArrayList<>();
        for (NepalTransfer t : data(c).nepalTransfers) {
            if (t.agentID == c.agent().agentID && t.customerMobile.equals(customer) && "T".equals(t.status)) list.add(t);
        }
        return list;
    }

    /** {customerMobileNumber}: the customer's transfers that wait for a refund. */
    static JsonElement nepalRefundPending(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null) return inner(1, "Customer is not registered");
        List<NepalTransfer> list = refundPending(c, n.mobile);
        JsonObject o = innerObject(0, list.isEmpty() ? "No transactions pending refund" : "Success");
        if (!list.isEmpty()) {
            JsonArray rows = new JsonArray();
            for (NepalTransfer t : list) {
                JsonObject row = recipientJson(t.recipient);
                row.addProperty("requestId", t.requestId);
                row.addProperty("amount", t.amountPaise / 100.0);
                row.addProperty("requestDate", t.date);
                rows.add(row);
            }
            o.add("indoNepalRecipientInfos", rows);
        }
        return inner(o);
    }

    /** {customerMobileNumber, requestId}: the refund OTP again, to the customer. */
    static JsonElement nepalRefundOtp(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null || refundPending(c, n.mobile).isEmpty()) return inner(1, "No transaction is pending refund");
        sendOtp(c, "nepal-refund", n.mobile, "%s is the OTP to refund your failed transfer to Nepal.");
        return inner(0, "Refund OTP sent to " + n.mobile);
    }

    /** {customerMobileNumber, requestId ("0" for all), otp}: refunds the pending transfers to the wallets they were paid from. */
    static JsonElement nepalRefund(Call c) {
        NepalCustomer n = customerOf(c);
        if (n == null) return inner(1, "Customer is not registered");
        List<NepalTransfer> list = refundPending(c, n.mobile);
        String requestId = c.string("requestId");
        if (requestId != null && !"0".equals(requestId)) list.removeIf(t -> !t.requestId.equals(requestId));
        if (list.isEmpty()) return inner(1, "No transaction is pending refund");
        if (!takeOtp(c, "nepal-refund", n.mobile, c.string("otp"))) return inner(1, "Invalid OTP");
        long total = 0;
        for (NepalTransfer t : list) {
            State.Wallet w = c.agent().wallet(t.walletID);
            if (w == null) w = firstWallet(c.agent());
            w.balancePaise += t.amountPaise + t.chargePaise;
            total += t.amountPaise + t.chargePaise;
            t.status = "R";
        }
        return inner(0, "Refund of " + inr(total) + " credited to your wallet");
    }

    // ---- Indo-Nepal CSP (agent) registration ----

    /** {mobileNumber}: the agent's own bank accounts to register with. */
    static JsonElement cspOwnAccount(Call c) {
        State.Agent a = c.agent();
        JsonObject acc = new JsonObject();
        acc.addProperty("bank", "State Bank of India");
        acc.addProperty("bankAccountNumber", "3011" + (100000 + a.agentID));
        acc.addProperty("bankCode", "SBIN");
        acc.addProperty("ifsc", "SBIN0001234");
        acc.addProperty("impsName", (a.firstName + " " + a.lastName).toUpperCase(Locale.ROOT));
        JsonArray list = new JsonArray();
        list.add(acc);
        JsonObject reply = Backend.ok("Success", null);
        reply.add("responseObjects", list);
        return reply;
    }

    /** The CSP form: OTP to the agent's mobile and a process id. */
    static JsonElement cspOtp(Call c) {
        State.Agent a = c.agent();
        JsonObject o = new JsonObject();
        if (c.string("firstName") == null || c.string("panCard") == null || c.string("accountNumber") == null) {
            o.addProperty("code", "101");
            o.addProperty("message", "Incomplete registration details");
            return Backend.ok("Success", o);
        }
        String processId = "CSP" + data(c).nextId++;
        data(c).cspRequests.put(a.agentID, c.body.deepCopy());
        c.state.issueOtp(a, "indo-nepal-csp", processId, "%s is the OTP to register as Indo-Nepal CSP.");
        o.addProperty("code", "000");
        o.addProperty("message", "OTP sent to your registered mobile");
        o.addProperty("processId", processId);
        return Backend.ok("Success", o);
    }

    /** The CSP form with processId and otp: 1130 and the eKYC page on success. */
    static JsonElement cspCreate(Call c) {
        State.Agent a = c.agent();
        State.Otp otp = c.state.pendingOtp(a, "indo-nepal-csp");
        if (otp == null || !otp.subject.equals(c.string("processId"))) return Backend.refuse(1, "Request the OTP first");
        if (!otp.code.equals(c.string("otp"))) return Backend.refuse(1, "Invalid OTP");
        c.state.consumeOtp(a, "indo-nepal-csp");
        JsonObject o = new JsonObject();
        o.addProperty("url", "https://csp.indo-nepal.example/ekyc?process=" + otp.subject);
        o.addProperty("uniqueRefNo", otp.subject);
        return Backend.envelope(1130, "CSP registration submitted, complete the eKYC", o);
    }

    /** {deviceCaptureData, uniqueRefNo, partnerUniqueRefNo, branchCode}: the agent's own biometric eKYC for the CSP. */
    static JsonElement cspEkyc(Call c) {
        if (!data(c).cspRequests.containsKey(c.agent().agentID)) return inner(1, "Register as CSP first");
        if (!goodCapture(c.string("deviceCaptureData"))) return inner(1, "Biometric capture not accepted, please capture again");
        return inner(0, "eKYC successful");
    }

    // ---- wallet funds ----

    private static final String[][] DEPOSIT_SUBTYPES = {{"Cash Deposit", "State Bank of India|SBI-CD-01"},
            {"Cash Deposit", "Punjab National Bank|PNB-CD-02"}, {"NEFT/IMPS/RTGS", "HDFC Bank|HDFC-NT-01"},
            {"NEFT/IMPS/RTGS", "ICICI Bank|ICIC-NT-02"}, {"UPI", "UPI"}};

    /** {}: the ways money can be deposited for a wallet-balance request. */
    static JsonElement depositTypes(Call c) {
        JsonArray types = new JsonArray();
        for (String[] s : DEPOSIT_SUBTYPES) if (!types.contains(new com.google.gson.JsonPrimitive(s[0]))) types.add(s[0]);
        JsonObject reply = Backend.ok("Success", null);
        reply.add("responseObjects", types);
        return reply;
    }

    /** {depositType}: the accounts each deposit type goes to ("label|code"). */
    static JsonElement depositSubTypes(Call c) {
        JsonArray list = new JsonArray();
        for (String[] s : DEPOSIT_SUBTYPES) {
            if (!s[0].equalsIgnoreCase(c.string("depositType"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("depositType", s[0]);
            o.addProperty("subDepositType", s[1]);
            list.add(o);
        }
        if (list.size() == 0) return Backend.refuse(1, "Unknown deposit type " + c.string("depositType"));
        return Backend.ok("Success", list);
    }

    /** The "label|code" entry of the deposit type given as the entry or as its code alone (as the WB request sends it), or null. */
    private static String subType(String type, String sub) {
        for (String[] s : DEPOSIT_SUBTYPES) {
            if (s[0].equalsIgnoreCase(type) && (s[1].equals(sub) || s[1].substring(s[1].indexOf('|') + 1).equals(sub))) return s[1];
        }
        return null;
    }

    private static boolean knownSubType(String type, String sub) {
        return subType(type, sub) != null;
    }

    /** {depositType, subDepositType}: the form the request needs. */
    static JsonElement depositFields(Call c) {
        String type = c.string("depositType");
        String sub = c.string("subDepositType");
        if (!knownSubType(type, sub)) return Backend.refuse(1, "Unknown deposit account " + sub);
        JsonArray fields = new JsonArray();
        fields.add(field(type, sub, "amount", "Amount", "Long", "Y"));
        fields.add(field(type, sub, "referenceNumber", "Reference Number", "String", "Y"));
        fields.add(field(type, sub, "depositDate", "Deposit Date", "DateTime", "Y"));
        fields.add(field(type, sub, "depositSlip", "Deposit Slip", "File", "Y"));
        JsonObject reply = Backend.ok("Success", null);
        reply.add("responseObjects", fields);
        return reply;
    }

    private static JsonObject field(String type, String sub, String param, String name, String kind, String required) {
        JsonObject o = new JsonObject();
        o.addProperty("depositType", type);
        o.addProperty("depositSubType", sub);
        o.addProperty("paramName", param);
        o.addProperty("name", name);
        o.addProperty("hint", name);
        o.addProperty("type", kind);
        o.addProperty("required", required);
        o.addProperty("wbRqMasterId", 1);
        return o;
    }

    /** Multipart {depositType, depositSubType, amount, referenceNumber, depositDate, depositSlip (file), ...}: a wallet-balance request for approval. */
    static JsonElement createWbRequest(Call c) throws Backend.Failure {
        if (c.session == null) throw new Backend.Failure(401, "no token");
        State.Agent a = c.agent();
        String type = c.string("depositType");
        String sub = c.string("depositSubType");
        if (!knownSubType(type, sub)) return Backend.refuse(1, "Unknown deposit account " + sub);
        long amount = paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Invalid amount");
        String ref = c.string("referenceNumber");
        if (ref == null || ref.trim().length() < 2) return Backend.refuse(1, "Please provide the reference number");
        JsonElement slip = c.body.get("depositSlip");
        if (slip == null || !slip.isJsonObject() || slip.getAsJsonObject().get("size").getAsLong() == 0) {
            return Backend.refuse(1, "Please attach the deposit slip");
        }
        // Kept in the reports area's books, where the wallet-balance request report lists it.
        ReportsApi.WbRequest w = new ReportsApi.WbRequest();
        ReportsApi.Books k = ReportsApi.books(c);
        w.requestID = k.requestID();
        w.agentID = a.agentID;
        w.amountPaise = amount;
        w.status = "Pending";
        w.depositMode = type;
        String entry = subType(type, sub);
        w.bank = entry.contains("|") ? entry.substring(0, entry.indexOf('|')) : entry;
        w.requestDate = LocalDateTime.now();
        w.transactionId = ref.trim();
        k.wbRequests.add(w);
        return Backend.ok("Request " + w.requestID + " of " + inr(amount) + " submitted for approval", null);
    }

    /** {amount}: asks the parent distributor for funds. */
    static JsonElement requestFunds(Call c) {
        State.Agent a = c.agent();
        State.Agent parent = c.state.agentById(a.parentID);
        if (parent == null) return Backend.refuse(1, "No distributor is mapped to your account");
        long amount = paise(c.string("amount"));
        if (amount < 100_00L) return Backend.refuse(1, "Minimum request is " + inr(100_00L));
        // Kept in the reports area's books, where the distributor approves or rejects it.
        ReportsApi.FundRequest f = new ReportsApi.FundRequest();
        ReportsApi.Books k = ReportsApi.books(c);
        f.requestID = k.requestID();
        f.agentID = a.agentID;
        f.parentID = parent.agentID;
        f.amountPaise = amount;
        f.requestDate = LocalDateTime.now();
        k.fundRequests.add(f);
        return Backend.ok("Request " + f.requestID + " of " + inr(amount) + " sent to " + parent.firstName + " " + parent.lastName, null);
    }

    /** {emailId, mobilenumber, name, walletID, amountList, descriptionList, midType}: a payment-gateway invoice to pay in the browser. */
    static JsonElement createInvoice(Call c) {
        State.Agent a = c.agent();
        String walletId = c.string("walletID");
        State.Wallet w = walletId == null ? null : a.wallet(walletId);
        if (w == null || !"Y".equalsIgnoreCase(w.allowPgReloads)) return Backend.refuse(1, "The wallet cannot be reloaded online");
        JsonElement amounts = c.body.get("amountList");
        if (amounts == null || !amounts.isJsonArray() || amounts.getAsJsonArray().size() == 0) return Backend.refuse(1, "Invalid amount");
        long amount = paise(amounts.getAsJsonArray().get(0).getAsString());
        if (amount < 100_00L || amount > 100000_00L) return Backend.refuse(1, "Amount must be between " + inr(100_00L) + " and " + inr(100000_00L));
        String mid = c.string("midType");
        if (!"B".equals(mid) && !"U".equals(mid)) return Backend.refuse(1, "Please select the payment gateway");
        Data d = data(c);
        String invoice = id(d, "INV");
        JsonObject o = new JsonObject();
        o.addProperty("invoiceId", invoice);
        o.addProperty("agentID", a.agentID);
        o.addProperty("walletID", w.walletID);
        o.addProperty("amount", amount);
        o.addProperty("status", "P");
        o.addProperty("invoiceURL", "https://pg.payments-api.example/pay/" + invoice);
        d.invoices.add(o);
        return Backend.ok("Invoice " + invoice + " created", o);
    }

    /** {amount, mobileNumber, mpin, uuid, debitWalletID}: returns funds from the agent's wallet to the parent distributor. */
    static JsonElement pushbackFund(Call c) {
        State.Agent a = c.agent();
        State.Agent parent = c.state.agentById(a.parentID);
        if (parent == null) return Backend.refuse(1, "No distributor is mapped to your account");
        if (!a.mobile.equals(mobile10(c.string("mobileNumber")))) return Backend.refuse(1, "Mobile number is not yours");
        long amount = paise(c.string("amount"));
        if (amount <= 0) return Backend.refuse(1, "Invalid amount");
        String walletId = c.string("debitWalletID");
        State.Wallet w = walletId == null || walletId.isEmpty() ? null : a.wallet(walletId);
        String refused = debit(w, amount);
        if (refused != null) return Backend.refuse(1, refused);
        firstWallet(parent).balancePaise += amount;
        JsonObject r = new JsonObject();
        r.addProperty("agentID", a.agentID);
        r.addProperty("parentID", parent.agentID);
        r.addProperty("walletID", w.walletID);
        r.addProperty("amount", amount);
        r.addProperty("date", now());
        data(c).pushbacks.add(r);
        return Backend.ok(inr(amount) + " pushed back to " + parent.firstName + " " + parent.lastName, null);
    }
}
