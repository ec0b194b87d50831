// Stand-in for the payments backend's data, written from the app's callers: what the login,
// account, device and wallet replies carry (MainActivity, SplashScreen, AccountModel, the
// wallet screens). In memory only; reset() puts the seed back.
package com.pelmelor.business.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Agents (one per role), their wallets, trusted devices, sessions, OTPs and the SMS log.
 * Callers hold the lock of this object while they read or change it (Backend does so for every
 * request).
 */
public final class State {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Wrong passwords in a row after which authenticate answers 424 (the app opens forgot password). */
    static final int MAX_FAILED_LOGINS = 3;
    static final long OTP_TTL_MILLIS = 5 * 60 * 1000L;

    /** One wallet of an agent; amounts in paise. */
    public static final class Wallet {
        public final String walletID;
        public final String walletName;
        public long balancePaise;
        public final String allowBankTransfer;
        public final String networkWallet;
        public final String allowPgReloads;
        public final String walletToWalletTransfer;

        Wallet(String walletID, String walletName, long balancePaise, String allowBankTransfer, String networkWallet,
               String allowPgReloads, String walletToWalletTransfer) {
            this.walletID = walletID;
            this.walletName = walletName;
            this.balancePaise = balancePaise;
            this.allowBankTransfer = allowBankTransfer;
            this.networkWallet = networkWallet;
            this.allowPgReloads = allowPgReloads;
            this.walletToWalletTransfer = walletToWalletTransfer;
        }
    }

    /** A login of the backend: an agent, distributor, cashier and so on. */
    public static final class Agent {
        public final int agentID;
        public int parentID;
        /** Ten digits, as typed on the login screen; the backend's username is "91" + this. */
        public final String mobile;
        public String password;
        public final String email;
        public final String role;
        public final String partner;
        public final String firstName;
        public final String lastName;
        public final String shopName;
        /** "A" active; "C" must change the password (set after forgot password). */
        public String status = "A";
        public int failedLogins;
        public String parentType = "D";
        public String bbpsAgentID;
        public String registrationStr = "2023-04-01 10:30:00";
        public String microAtm = "N";
        public String aepsProvider;
        /** Home address lines and the shop's second line, as Account Information shows them. */
        public String address1, address2, shopAddress2;
        /** Account flags of the account reply; the app's agreementAgreed and geoTag requests change theirs. */
        public String aepsstatus = "Y";
        public String mccstatus = "Y";
        public String bankTCConsent = "Y";
        public String salesPersonLogin = "N";
        public String ekycYbankStatus = "Y";
        public boolean geoTag;
        /** "Y" shows the PG reload row. */
        public String allowPg = "N";
        public String agreementsign = "Y";
        /** False: the home opens the terms screen until the agent accepts them. */
        public boolean agreementAgreed = true;
        public String showPrivacyPolicy = "N";
        public final Map<String, Wallet> wallets = new LinkedHashMap<>();
        /** Device ids (ANDROID_ID, the "id" of the app's device JSON) this agent has verified by OTP. */
        public final Set<String> trustedDevices = new LinkedHashSet<>();

        Agent(int agentID, int parentID, String mobile, String password, String email, String role, String partner,
              String firstName, String lastName, String shopName) {
            this.agentID = agentID;
            this.parentID = parentID;
            this.mobile = mobile;
            this.password = password;
            this.email = email;
            this.role = role;
            this.partner = partner;
            this.firstName = firstName;
            this.lastName = lastName;
            this.shopName = shopName;
        }

        public String username() {
            return "91" + mobile;
        }

        public Wallet wallet(String walletID) {
            return wallets.get(walletID);
        }

        Agent wallet(String id, String name, long rupees, String bankTransfer, String network, String pgReloads, String w2w) {
            wallets.put(id, new Wallet(id, name, rupees * 100, bankTransfer, network, pgReloads, w2w));
            return this;
        }
    }

    /** A logged-in session: one id_token, its AES key and the device it proved. */
    public static final class Session {
        public String token;
        public final Agent agent;
        public final String keyHex;
        public long expiresAt;
        public String deviceId;
        public boolean deviceTrusted;

        Session(String token, Agent agent, String keyHex, long expiresAt) {
            this.token = token;
            this.agent = agent;
            this.keyHex = keyHex;
            this.expiresAt = expiresAt;
        }
    }

    /** An OTP waiting to be entered. */
    public static final class Otp {
        public final String code;
        public final String purpose;
        /** What the OTP confirms, e.g. the device id for a device OTP. */
        public final String subject;
        public final long expiresAt;

        Otp(String code, String purpose, String subject, long expiresAt) {
            this.code = code;
            this.purpose = purpose;
            this.subject = subject;
            this.expiresAt = expiresAt;
        }
    }

    /** An SMS the backend sent; code is the OTP or password it carries, if any. */
    public static final class Sms {
        public final String mobile;
        public final String code;
        public final String text;

        Sms(String mobile, String code, String text) {
            this.mobile = mobile;
            this.code = code;
            this.text = text;
        }
    }

    private final Consumer<String> log;
    long tokenTtlMillis = 30 * 60 * 1000L;
    /** Version thresholds for app/checkVersion; null means none set. */
    String latestVersion;
    String minimumVersion;
    String blockedBelowVersion;
    String updateUrl = "https://preprod.fintech.example/www/app-prod-release.apk";

    final Map<String, Agent> agentsByMobile = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Pending OTPs by mobile and purpose ("mobile/purpose"). */
    final Map<String, Otp> otps = new HashMap<>();
    final List<Sms> smsLog = new ArrayList<>();
    /** Each area's own state (transfers, bills, collections ...), by area name; cleared by reset. */
    private final Map<String, Object> areas = new HashMap<>();

    State(Consumer<String> log) {
        this.log = log;
        seed();
    }

    /** Puts the seeded agents back and forgets sessions, OTPs and devices. */
    public synchronized void reset() {
        agentsByMobile.clear();
        sessions.clear();
        otps.clear();
        smsLog.clear();
        areas.clear();
        seed();
    }

    /** The named area's state object, made by init on first use after a start or reset. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(String name, Supplier<T> init) {
        return (T) areas.computeIfAbsent(name, k -> init.get());
    }

    private void seed() {
        add(new Agent(1001, 1002, "9876500001", "Agent@123", "agent1001@example.com", "ROLE_AGENT", "GO",
                "Ravi", "Kumar", "Ravi Mobile Store")
                .wallet("MainWallet", "Main Wallet", 25000, "Y", "N", "Y", "Y")
                .wallet("FundedWallet", "Funded Wallet", 5000, "N", "Y", "N", "N")
                .wallet("UtilityWallet", "Utility Wallet", 0, "N", "N", "N", "N"));
        Agent agent = agentsByMobile.get("9876500001");
        agent.bbpsAgentID = "BBPS0001001";
        agent.aepsProvider = "FPAY";
        agent.microAtm = "Y";
        add(new Agent(1002, 1003, "9876500002", "Disty@123", "disty1002@example.com", "ROLE_DISTY", "GO",
                "Sunita", "Sharma", "Sharma Distributors")
                .wallet("MainWallet", "Main Wallet", 150000, "Y", "N", "N", "Y"));
        agentsByMobile.get("9876500002").parentType = "S";
        add(new Agent(1003, 0, "9876500003", "Super@123", "sd1003@example.com", "ROLE_SD", "GO",
                "Arjun", "Mehta", "Mehta Enterprises")
                .wallet("MainWallet", "Main Wallet", 500000, "Y", "N", "N", "Y"));
        agentsByMobile.get("9876500003").parentType = null;
        add(new Agent(1004, 1005, "9876500004", "Cashier@123", "cashier1004@example.com", "ROLE_CASHIER", "satya",
                "Meena", "Patel", "Patel Collections")
                .wallet("MainWallet", "Main Wallet", 10000, "N", "N", "N", "N"));
        agentsByMobile.get("9876500004").parentType = "P";
        add(new Agent(1005, 0, "9876500005", "Partner@123", "partner1005@example.com", "ROLE_PARTNER", "GO",
                "Kiran", "Rao", "Rao Partners")
                .wallet("MainWallet", "Main Wallet", 75000, "Y", "N", "N", "Y"));
        agentsByMobile.get("9876500005").parentType = null;
        add(new Agent(1006, 1002, "9876500006", "Gas@1234", "gas1006@example.com", "ROLE_GASAGENCY", "GO",
                "Vikram", "Singh", "Singh Gas Agency")
                .wallet("MainWallet", "Main Wallet", 40000, "Y", "N", "N", "N"));
        seedCreditWallets();
        seedWalletTransferDebit();
        seedAccountFlags();
        seedAddresses();
    }

    /**
     * Agents whose account flags differ from the others': one who has not accepted the terms yet
     * (the home opens them) and one allowed PG reloads (the reload tab shows the PG reload row).
     */
    private void seedAccountFlags() {
        add(new Agent(1107, 0, "9876501107", "Terms@123", "agent1107@example.com", "ROLE_AGENT", "GO",
                "Pooja", "Verma", "Verma Telecom")
                .wallet("MainWallet", "Main Wallet", 8000, "Y", "N", "N", "Y"));
        agentsByMobile.get("9876501107").agreementAgreed = false;
        add(new Agent(1108, 0, "9876501108", "PgLoad@123", "agent1108@example.com", "ROLE_AGENT", "GO",
                "Imran", "Khan", "Khan Digital Services")
                .wallet("MainWallet", "Main Wallet", 12000, "Y", "N", "Y", "Y"));
        agentsByMobile.get("9876501108").allowPg = "Y";
    }

    /** Each seeded account's home address (two lines) and its shop's second line; city and PIN are New Delhi 110001. */
    private void seedAddresses() {
        String[][] rows = {
                {"9876500001", "House 14, Block C", "Karol Bagh", "Opposite Metro Pillar 72"},
                {"9876500002", "Flat 22, Sector 9", "Rohini", "Near Community Centre"},
                {"9876500003", "B-41, Defence Colony", "Lajpat Nagar", "First Floor, Shop 3"},
                {"9876500004", "House 8, Gali 2", "Laxmi Nagar", "Beside Post Office"},
                {"9876500005", "C-12, Green Park", "Hauz Khas", "Ground Floor"},
                {"9876500006", "Plot 5, Okhla Phase 2", "Okhla", "Gas Godown Gate 1"},
                {"9876501107", "House 3, Pocket A", "Mayur Vihar", "Market Road"},
                {"9876501108", "D-7, Jamia Nagar", "Okhla", "Main Road"}};
        for (String[] r : rows) {
            Agent a = agentsByMobile.get(r[0]);
            a.address1 = r[1];
            a.address2 = r[2];
            a.shopAddress2 = r[3];
        }
    }

    /**
     * Shared hook for the wallet-to-wallet screens (AepsSettlement, FragmentReload, see AepsApi):
     * they offer as the wallet to debit those whose walletToWalletTransfer is "D"; the agent's main
     * wallet is one, the others can be credited.
     */
    private void seedWalletTransferDebit() {
        Agent a = agentsByMobile.get("9876500001");
        Wallet w = a.wallet("MainWallet");
        a.wallets.put(w.walletID, new Wallet(w.walletID, w.walletName, w.balancePaise, w.allowBankTransfer, w.networkWallet,
                w.allowPgReloads, "D"));
    }

    /**
     * Shared hook for the distributor screens (see ReportsApi): distributors and super
     * distributors also hold a credit wallet without bank transfer, the wallet the overdraft
     * request screen (OverDraftFragment) offers.
     */
    private void seedCreditWallets() {
        agentsByMobile.get("9876500002").wallet("CreditWallet", "Credit Wallet", 20000, "N", "N", "N", "N");
        agentsByMobile.get("9876500003").wallet("CreditWallet", "Credit Wallet", 50000, "N", "N", "N", "N");
    }

    private void add(Agent agent) {
        agentsByMobile.put(agent.mobile, agent);
    }

    public synchronized Collection<Agent> agents() {
        return new ArrayList<>(agentsByMobile.values());
    }

    /** Finds an agent by a mobile number with or without the "91" prefix. */
    public synchronized Agent agentByMobile(String mobile) {
        if (mobile == null) return null;
        String m = mobile.trim();
        if (m.length() == 12 && m.startsWith("91")) m = m.substring(2);
        return agentsByMobile.get(m);
    }

    public synchronized Agent agentById(int agentID) {
        for (Agent a : agentsByMobile.values()) {
            if (a.agentID == agentID) return a;
        }
        return null;
    }

    // ---- sessions ----

    synchronized Session newSession(Agent agent) {
        Session s = new Session(newToken(), agent, Crypto.newSessionKeyHex(), System.currentTimeMillis() + tokenTtlMillis);
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of a token, or null when the token is unknown or expired. */
    synchronized Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** Gives the session a new token (the old one stops working) and a new lifetime. */
    synchronized void renew(Session s) {
        sessions.remove(s.token);
        s.token = newToken();
        s.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        sessions.put(s.token, s);
    }

    synchronized void endSession(Session s) {
        sessions.remove(s.token);
    }

    /** Ends every session of the agent, as a token expiry would; returns how many. */
    public synchronized int expireSessions(String mobile) {
        Agent a = agentByMobile(mobile);
        int n = 0;
        for (Session s : new ArrayList<>(sessions.values())) {
            if (a == null || s.agent == a) {
                sessions.remove(s.token);
                n++;
            }
        }
        return n;
    }

    /** Marks a device as verified for the agent, as a correct device OTP does. */
    public synchronized boolean trustDevice(String mobile, String deviceId) {
        Agent a = agentByMobile(mobile);
        if (a == null) return false;
        a.trustedDevices.add(deviceId);
        return true;
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- OTPs and SMS ----

    /** Makes a six-digit OTP for the agent and purpose, replacing an older one, and sends it by SMS. */
    public synchronized String issueOtp(Agent agent, String purpose, String subject, String smsText) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(agent.mobile + "/" + purpose, new Otp(code, purpose, subject, System.currentTimeMillis() + OTP_TTL_MILLIS));
        sendSms(agent.mobile, code, String.format(smsText, code));
        return code;
    }

    /** The pending OTP of the agent and purpose, or null (none, or expired). */
    public synchronized Otp pendingOtp(Agent agent, String purpose) {
        Otp otp = otps.get(agent.mobile + "/" + purpose);
        if (otp != null && otp.expiresAt < System.currentTimeMillis()) {
            otps.remove(agent.mobile + "/" + purpose);
            return null;
        }
        return otp;
    }

    public synchronized void consumeOtp(Agent agent, String purpose) {
        otps.remove(agent.mobile + "/" + purpose);
    }

    /** Records the SMS and prints it to the log, as the phone would show it. */
    public synchronized void sendSms(String mobile, String code, String text) {
        smsLog.add(new Sms(mobile, code, text));
        log.accept("SMS to " + mobile + (code == null ? "" : " [code " + code + "]") + ": " + text);
    }

    /** The code of the last SMS sent to the mobile number (OTP or new password), or null. */
    public synchronized String lastCode(String mobile) {
        Agent a = agentByMobile(mobile);
        String m = a == null ? mobile : a.mobile;
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            Sms sms = smsLog.get(i);
            if (sms.mobile.equals(m) && sms.code != null) return sms.code;
        }
        return null;
    }

    /** A new password for a reset: letters, digits and a sign, as a password policy would want. */
    static String newPassword() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
        sb.append('@');
        sb.append(String.format("%03d", RANDOM.nextInt(1000)));
        return sb.toString();
    }

    static String rupees(long paise) {
        return java.math.BigDecimal.valueOf(paise, 2).toPlainString();
    }
}
