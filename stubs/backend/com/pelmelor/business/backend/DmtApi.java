// Stand-in for the backend endpoints of money transfer (DMT) and credit-card bills, written from the app's callers:
// SenderRegFragment, OtpCheckFrag, DmtDashBoard, RecAdapter, AddBeniFrag, FetchBankList, Pay_DmtFraag,
// TransactionBill, RefundFrag, RefundOTP, YesBankEKycFragment, YesBankCustomerEKycFragment,
// CreditCardPaymentFragment, AepsSettlement/BpclSettlement (isBankHoliday) and the models they parse.
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of money transfer (DMT) and credit-card bills. Remitters (senders) are kept per
 * transfer channel (plain, Airtel, Fino, Yes Bank, PayPoint PPI) with a monthly limit; their
 * beneficiaries carry the name the bank verified; a transfer part needs the remitter's OTP,
 * debits the agent's wallet (amount plus charge), counts against the remitter's limit and is
 * kept for the refund and report lists. A part to an account the bank does not hold open fails
 * and stays debited until it is refunded with the remitter's refund OTP. Amounts the app sends
 * are rupees; limits, wallet figures and the refund list go back in paise as the screens read
 * them (getINRCurrencyFormat divides by 100).
 */
final class DmtApi {

    static final String AREA = "dmt";
    /** A remitter's monthly transfer limit per channel: Rs 25,000; Rs 50,000 after Yes Bank eKYC. */
    static final long MONTHLY_LIMIT_PAISE = 25_000_00L;
    static final long KYC_LIMIT_PAISE = 50_000_00L;
    /** One transfer part is at most Rs 5,000 (Pay_DmtFraag splits larger amounts in parts of 5000). */
    static final int MAX_PART_RUPEES = 5000;
    static final int MIN_PART_RUPEES = 100;
    /** Account verification (penny drop) costs the agent Rs 3. */
    static final long VERIFY_FEE_PAISE = 300;
    static final long OTP_TTL_MILLIS = 5 * 60 * 1000L;
    /** The stand-in runs beside the device: its day is the device's day, which the screens ask for. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Banks by IFSC prefix: name, and whether IMPS, NEFT and account verification are offered. */
    private static final String[][] BANKS = {
            {"SBIN", "State Bank of India", "Y", "Y", "Y"},
            {"PUNB", "Punjab National Bank", "Y", "Y", "Y"},
            {"BARB", "Bank of Baroda", "N", "Y", "Y"},
            {"CNRB", "Canara Bank", "Y", "N", "N"},
            {"HDFC", "HDFC Bank", "Y", "Y", "Y"},
            {"ICIC", "ICICI Bank", "Y", "Y", "Y"},
            {"UTIB", "Axis Bank", "Y", "Y", "Y"},
            {"YESB", "Yes Bank", "Y", "Y", "Y"},
    };
    /** Branches the IFSC lookup knows by name. */
    private static final String[][] BRANCHES = {
            {"SBIN0000001", "New Delhi Main Branch"}, {"SBIN0001234", "Connaught Place"},
            {"PUNB0000001", "Parliament Street"}, {"PUNB0002345", "Karol Bagh"},
            {"BARB0000001", "Sansad Marg"}, {"BARB0003456", "Lajpat Nagar"},
            {"CNRB0000001", "Janpath"}, {"HDFC0000001", "Kasturba Gandhi Marg"},
            {"ICIC0000001", "Barakhamba Road"}, {"UTIB0000001", "Nehru Place"}, {"YESB0000001", "Chanakyapuri"},
    };
    /** Fixed national bank holidays (month, day) besides Sundays and the 2nd and 4th Saturdays. */
    private static final String[][] HOLIDAYS = {
            {"01-26", "Republic Day"}, {"08-15", "Independence Day"}, {"10-02", "Gandhi Jayanti"}, {"12-25", "Christmas"},
    };

    private DmtApi() {
    }

    static void register(Backend b) {
        // remitter lookup and registration
        b.on("enc/v3/agent/dmt/getSenderDetails", Mode.ENCRYPTED, DmtApi::getSenderDetails);
        b.on("enc/v3/agent/dmt/registerSender", Mode.ENCRYPTED, DmtApi::registerSender);
        b.on("enc/v3/agent/dmt/verifySender", Mode.ENCRYPTED, DmtApi::verifySender);
        b.on("enc/v3/agent/dmt/resendSenderOTP", Mode.ENCRYPTED, DmtApi::resendSenderOtp);
        b.on("enc/v3/agent/dmt/getSenderDetailsViaMobileNumer", Mode.ENCRYPTED, DmtApi::getSenderName);
        b.on("enc/v3/agent/dmt/updateExistingSenderName", Mode.ENCRYPTED, DmtApi::updateSenderName);
        // dashboard and beneficiaries
        b.on("enc/v3/agent/dmt/getRecipientList", Mode.ENCRYPTED, DmtApi::getRecipientList);
        b.on("enc/v3/agent/dmt/yesbank/getRecipientList", Mode.ENCRYPTED, DmtApi::getRecipientList);
        b.on("enc/v3/agent/dmt/getRecipient", Mode.ENCRYPTED, DmtApi::getRecipient);
        b.on("enc/v3/agent/dmt/deleteRecipient", Mode.ENCRYPTED, DmtApi::deleteRecipient);
        b.on("enc/v3/agent/dmt/yesbank/activateAndDeactivateRecipient", Mode.ENCRYPTED, DmtApi::activateRecipient);
        b.on("enc/v3/agent/dmt/getBankList", Mode.ENCRYPTED, DmtApi::getBankList);
        b.on("enc/v3/agent/dmt/verifyBankAccount", Mode.ENCRYPTED, DmtApi::verifyBankAccount);
        b.on("enc/v3/agent/dmt/addRecipient", Mode.ENCRYPTED, DmtApi::addRecipient);
        b.on("enc/v3/agent/dmt/yesbank/getotpforaddRecipient", Mode.ENCRYPTED, DmtApi::yesBankAddRecipientOtp);
        b.on("enc/v3/agent/dmt/yesbank/addRecipientwithotp", Mode.ENCRYPTED, DmtApi::addRecipient);
        // the IFSC lookup is also read by the settlement screens of other areas
        b.onShared("enc/v3/ifscDetails", Mode.ENCRYPTED, DmtApi::ifscDetails);
        // transfers
        b.on("enc/v3/agent/dmt/txn2FASendOtp", Mode.ENCRYPTED, DmtApi::transferSendOtp);
        b.on("enc/v3/agent/dmt/txn2FAVerifyOtp", Mode.ENCRYPTED, DmtApi::transferVerifyOtp);
        b.on("enc/v3/agent/dmt/denominationSendOTP", Mode.ENCRYPTED, DmtApi::denominationSendOtp);
        b.on("enc/v3/agent/dmt/denominationVerifyOTP", Mode.ENCRYPTED, DmtApi::denominationVerifyOtp);
        // refunds
        b.on("enc/v3/agent/refundPendingWithFromTo", Mode.ENCRYPTED, DmtApi::refundPending);
        b.on("enc/v3/agent/dmt/refundFundTransfer", Mode.ENCRYPTED, DmtApi::refundFundTransfer);
        b.on("enc/v3/agent/dmt/yesbank/refundFundTransfer", Mode.ENCRYPTED, DmtApi::refundFundTransfer);
        b.on("enc/v3/agent/dmt/resendRefundOTP", Mode.ENCRYPTED, DmtApi::resendRefundOtp);
        b.on("enc/v3/agent/dmt/yesbank/resendRefundOTP", Mode.ENCRYPTED, DmtApi::resendRefundOtp);
        // Yes Bank agent and remitter eKYC
        b.on("enc/v3/agent/dmt/yesbank/soragentcreation", Mode.ENCRYPTED, DmtApi::sorAgentCreation);
        b.on("enc/v3/agent/dmt/yesbank/soragentvalidateotp", Mode.ENCRYPTED, DmtApi::sorAgentValidateOtp);
        b.on("enc/v3/agent/dmt/yesbank/getaadhaarwadh", Mode.ENCRYPTED, DmtApi::getAadhaarWadh);
        b.on("enc/v3/agent/dmt/yesbank/soragentbiometrickyc", Mode.ENCRYPTED, DmtApi::sorAgentBiometricKyc);
        b.on("enc/v3/agent/dmt/yesbank/sorcustomercreation", Mode.ENCRYPTED, DmtApi::sorCustomerCreation);
        b.on("enc/v3/agent/dmt/yesbank/sorcustomervalidateotp", Mode.ENCRYPTED, DmtApi::sorCustomerValidateOtp);
        b.on("enc/v3/agent/dmt/yesbank/sorcustomerbiometrickyc", Mode.ENCRYPTED, DmtApi::sorCustomerBiometricKyc);
        // PayPoint PPI wallet customers
        b.on("enc/v3/agent/paypointapi/getCustomerDetailsForPayPoint", Mode.ENCRYPTED, DmtApi::ppiGetCustomer);
        b.on("enc/v3/agent/paypointapi/createNewCustomerforPayPoint", Mode.ENCRYPTED, DmtApi::ppiCreateCustomer);
        b.on("enc/v3/agent/paypointapi/saveCustomerforPayPoint", Mode.ENCRYPTED, DmtApi::ppiSaveCustomer);
        b.on("enc/v3/agent/paypointapi/proceedAadharEkyc", Mode.ENCRYPTED, DmtApi::ppiAadhaarEkyc);
        b.on("enc/v3/agent/paypointapi/proceedAadharEkycValidation", Mode.ENCRYPTED, DmtApi::ppiAadhaarEkycValidation);
        b.on("enc/v3/agent/paypointapi/fetch-consent-language-list", Mode.ENCRYPTED, DmtApi::ppiConsentLanguages);
        b.on("enc/v3/agent/paypointapi/accept-consent-language", Mode.ENCRYPTED, DmtApi::ppiAcceptConsent);
        b.on("enc/v3/agent/paypointapi/proceed-for-bio-auth-ekyc", Mode.ENCRYPTED, DmtApi::ppiBioAuthEkyc);
        b.on("enc/v3/agent/paypointapi/proceedPancardKyc", Mode.ENCRYPTED, DmtApi::ppiPanKyc);
        b.on("enc/v3/agent/paypointapi/proceed-for-wallet-creation", Mode.ENCRYPTED, DmtApi::ppiWalletCreation);
        b.on("enc/v3/agent/paypointapi/fetchPaypointRecipient", Mode.ENCRYPTED, DmtApi::ppiRecipients);
        // PayPoint PPI beneficiaries, transfers and refunds
        b.on("enc/v3/agent/paypointapi/verifyBankAccountDMRPayPoint", Mode.ENCRYPTED, DmtApi::ppiVerifyBankAccount);
        b.on("enc/v3/agent/paypointapi/addBeneficiaryPayPoint", Mode.ENCRYPTED, DmtApi::ppiAddBeneficiary);
        b.on("enc/v3/agent/paypointapi/createRecipientPayPoint", Mode.ENCRYPTED, DmtApi::ppiAddBeneficiary);
        b.on("enc/v3/agent/paypointapi/send-otp-add-beneficiary-list", Mode.ENCRYPTED, DmtApi::ppiBeneficiaryOtp);
        b.on("enc/v3/agent/paypointapi/validate-otp-add-beneficiary", Mode.ENCRYPTED, DmtApi::ppiConfirmBeneficiary);
        b.on("enc/v3/agent/paypointapi/generateOTPForDeleteBene", Mode.ENCRYPTED, DmtApi::ppiDeleteOtp);
        b.on("enc/v3/agent/paypointapi/validateOTPForDeleteBene", Mode.ENCRYPTED, DmtApi::ppiDelete);
        b.on("enc/v3/agent/paypointapi/generateOTPForFundTransfer", Mode.ENCRYPTED, DmtApi::ppiTransferOtp);
        b.on("enc/v3/agent/paypointapi/doFundTransferDMRPayPoint", Mode.ENCRYPTED, DmtApi::ppiTransfer);
        b.on("enc/v3/agent/paypointapi/fetchRefundTransactionPayPoint", Mode.ENCRYPTED, DmtApi::ppiRefundPending);
        b.on("enc/v3/agent/paypointapi/refundTransactionPayPoint", Mode.ENCRYPTED, DmtApi::ppiRefund);
        b.on("enc/v3/agent/paypointapi/resendRefundTransactionOTPPayPoint", Mode.ENCRYPTED, DmtApi::ppiRefundOtp);
        // credit-card bills
        b.on("enc/v3/agent/ccp/getSenderDetails", Mode.ENCRYPTED, DmtApi::ccGetSender);
        b.on("enc/v3/agent/ccp/senderregistration/resendotp", Mode.ENCRYPTED, DmtApi::ccResendOtp);
        b.on("enc/v3/agent/ccp/registersender", Mode.ENCRYPTED, DmtApi::ccRegisterSender);
        b.on("enc/v3/agent/ccp/calculateCharges", Mode.ENCRYPTED, DmtApi::ccCalculateCharges);
        b.on("enc/v3/agent/ccp/billPayments", Mode.ENCRYPTED, DmtApi::ccBillPayment);
        b.on("enc/v3/agent/ccp/refundpendingtxn", Mode.ENCRYPTED, DmtApi::ccRefundPending);
        b.on("enc/v3/agent/ccp/refundTxn", Mode.ENCRYPTED, DmtApi::ccRefund);
        b.on("enc/v3/agent/ccp/resendRefundOtp", Mode.ENCRYPTED, DmtApi::ccResendRefundOtp);
        // NEFT availability for the settlement screens
        b.onShared("enc/v3/isBankHoliday", Mode.ENCRYPTED, DmtApi::isBankHoliday);
    }

    // ---------------------------------------------------------------- area state

    /** An account a bank holds; transfers and verifications reach only open ones. */
    static final class BankAccount {
        final String number;
        final String ifsc;
        final String holder;
        final boolean open;

        BankAccount(String number, String ifsc, String holder, boolean open) {
            this.number = number;
            this.ifsc = ifsc;
            this.holder = holder;
            this.open = open;
        }
    }

    /** A remitter registered on one channel. */
    static final class Sender {
        final String mobile;
        final String channel;
        String name;
        String pincode;
        String aadhaar;
        boolean verified;
        boolean kyc;
        long limitPaise = MONTHLY_LIMIT_PAISE;
        /** Token of the registration waiting for its OTP (additionalRegistrationData). */
        String registrationData;
        boolean additionalRegistration;

        Sender(String mobile, String channel) {
            this.mobile = mobile;
            this.channel = channel;
        }
    }

    /** A beneficiary of a remitter. status "A" active, "D" deleted; Yes Bank flags present/active. */
    static final class Recipient {
        final int id;
        final String senderMobile;
        final String channel;
        String name;
        final String bankName;
        final String bankCode;
        final String account;
        final String ifsc;
        final String mobile;
        boolean verified;
        String status = "A";
        String yesPresent = "Y";
        String yesActive = "A";
        /** PayPoint: "Y" once the customer confirmed the beneficiary with the OTP, "N" before. */
        String ppiPresent = "Y";

        Recipient(int id, String senderMobile, String channel, String name, String bankName, String bankCode,
                  String account, String ifsc, String mobile) {
            this.id = id;
            this.senderMobile = senderMobile;
            this.channel = channel;
            this.name = name;
            this.bankName = bankName;
            this.bankCode = bankCode;
            this.account = account;
            this.ifsc = ifsc;
            this.mobile = mobile;
        }
    }

    /** One transfer part that reached the bank. status C done, Q queued, F failed, R refunded. */
    static final class Transfer {
        final int requestID;
        final int debitTransactionID;
        final int agentID;
        final String walletID;
        final String senderMobile;
        final String senderName;
        final String channel;
        final String transactionType;
        final Recipient recipient;
        final long amountPaise;
        final long chargesPaise;
        final String referenceNumber;
        final String bankReference;
        final LocalDateTime time;
        String status;
        String impsName;

        Transfer(int requestID, int debitTransactionID, int agentID, String walletID, Sender sender, String transactionType,
                 Recipient recipient, long amountPaise, long chargesPaise, String referenceNumber, String bankReference,
                 LocalDateTime time, String status) {
            this.requestID = requestID;
            this.debitTransactionID = debitTransactionID;
            this.agentID = agentID;
            this.walletID = walletID;
            this.senderMobile = sender.mobile;
            this.senderName = sender.name;
            this.channel = sender.channel;
            this.transactionType = transactionType;
            this.recipient = recipient;
            this.amountPaise = amountPaise;
            this.chargesPaise = chargesPaise;
            this.referenceNumber = referenceNumber;
            this.bankReference = bankReference;
            this.time = time;
            this.status = status;
        }
    }

    /** A transfer part whose OTP was sent and not yet entered. */
    static final class PendingPart {
        final int agentID;
        final String walletID;
        final String senderMobile;
        final String transactionType;
        final int recipientId;
        final int amountRupees;

        PendingPart(int agentID, String walletID, String senderMobile, String transactionType, int recipientId,
                    int amountRupees) {
            this.agentID = agentID;
            this.walletID = walletID;
            this.senderMobile = senderMobile;
            this.transactionType = transactionType;
            this.recipientId = recipientId;
            this.amountRupees = amountRupees;
        }
    }

    /** An OTP sent by SMS, waiting to be entered. */
    static final class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A PayPoint PPI wallet customer and the KYC steps done. */
    static final class PpiCustomer {
        final int customerID;
        final String mobile;
        String name;
        String pincode;
        boolean mobileVerified;
        boolean consent;
        String aadhaar;
        boolean aadhaarVerified;
        String pan;
        boolean panVerified;

        PpiCustomer(int customerID, String mobile) {
            this.customerID = customerID;
            this.mobile = mobile;
        }
    }

    /** A Yes Bank eKYC in progress (agent or remitter): OTP checked, wadh issued, done. */
    static final class Ekyc {
        boolean otpValidated;
        String wadh;
        boolean done;
        String name;
    }

    /** A credit-card bill payer. */
    static final class CardSender {
        final String mobile;
        final String firstName;
        final String lastName;
        final String pincode;

        CardSender(String mobile, String firstName, String lastName, String pincode) {
            this.mobile = mobile;
            this.firstName = firstName;
            this.lastName = lastName;
            this.pincode = pincode;
        }
    }

    /** A credit-card bill payment. status C paid, F failed at the card issuer (refundable), R refunded. */
    static final class CardPayment {
        final int requestId;
        final int agentID;
        final String walletID;
        final String senderMobile;
        final String card;
        final String ifsc;
        final String mode;
        final long amountPaise;
        final long chargesPaise;
        final LocalDateTime time;
        String status;

        CardPayment(int requestId, int agentID, String walletID, String senderMobile, String card, String ifsc,
                    String mode, long amountPaise, long chargesPaise, LocalDateTime time, String status) {
            this.requestId = requestId;
            this.agentID = agentID;
            this.walletID = walletID;
            this.senderMobile = senderMobile;
            this.card = card;
            this.ifsc = ifsc;
            this.mode = mode;
            this.amountPaise = amountPaise;
            this.chargesPaise = chargesPaise;
            this.time = time;
            this.status = status;
        }
    }

    /** Everything this area keeps; made (and seeded) on first use after a start or reset. */
    static final class Dmt {
        final Map<String, BankAccount> accounts = new LinkedHashMap<>();
        /** Credit cards the card network knows: number -> issuing bank IFSC. */
        final Map<String, String> cards = new LinkedHashMap<>();
        final Map<String, Sender> senders = new LinkedHashMap<>();
        final Map<Integer, Recipient> recipients = new LinkedHashMap<>();
        /** Accounts a remitter had verified: channel/mobile/account -> name the bank gave. */
        final Map<String, String> verifiedNames = new HashMap<>();
        final Map<Integer, Transfer> transfers = new LinkedHashMap<>();
        final Map<String, PendingPart> pendingParts = new HashMap<>();
        final Map<String, Code> codes = new HashMap<>();
        final Map<String, PpiCustomer> ppiCustomers = new LinkedHashMap<>();
        final Map<String, Ekyc> ekycs = new HashMap<>();
        final Map<String, CardSender> cardSenders = new LinkedHashMap<>();
        final Map<Integer, CardPayment> cardPayments = new LinkedHashMap<>();
        int nextRecipientId = 5001;
        int nextRequestId = 700001;
        int nextDebitId = 910001;
        int nextCustomerId = 3001;
        int nextCardRequestId = 81001;

        Dmt() {
            seed();
        }

        private void seed() {
            account("30012345678", "SBIN0001234", "RAMESH KUMAR", true);
            account("40012345678", "PUNB0002345", "SUNITA DEVI", true);
            account("50012345678", "BARB0003456", "MOHAN LAL", true);
            account("20012345678", "SBIN0000001", "KAVITA SINGH", false);
            cards.put("4111111111111111", "SBIN0000001");
            cards.put("5555555555554444", "PUNB0000001");
            // A remitter of plain DMT with two beneficiaries, one deleted earlier and one whose
            // account has since been closed.
            Sender asha = new Sender("9812345670", "DMT");
            asha.name = "Asha Verma";
            asha.pincode = "110001";
            asha.verified = true;
            senders.put(key(asha.channel, asha.mobile), asha);
            Recipient r1 = recipient(asha, "RAMESH KUMAR", "30012345678", "SBIN0001234", "9810000001");
            r1.verified = true;
            recipient(asha, "Sunita Devi", "40012345678", "PUNB0002345", "9810000002");
            Recipient closed = recipient(asha, "Kavita Singh", "20012345678", "SBIN0000001", "9810000003");
            Recipient old = recipient(asha, "Old Payee", "50012345678", "BARB0003456", "9810000004");
            old.status = "D";
            // A remitter of Yes Bank DMT without eKYC yet.
            Sender farhan = new Sender("9812345671", "YESBANK");
            farhan.name = "Farhan Ali";
            farhan.pincode = "400050";
            farhan.verified = true;
            senders.put(key(farhan.channel, farhan.mobile), farhan);
            recipient(farhan, "SUNITA DEVI", "40012345678", "PUNB0002345", "9810000002").verified = true;
            // one deactivated at Yes Bank, and one that Yes Bank does not hold yet
            recipient(farhan, "RAMESH KUMAR", "30012345678", "SBIN0001234", "9810000001").yesActive = "I";
            Recipient notAtYesBank = recipient(farhan, "MOHAN LAL", "50012345678", "BARB0003456", "9810000005");
            notAtYesBank.yesPresent = "N";
            notAtYesBank.yesActive = "I";
            // A PayPoint wallet customer whose KYC is complete.
            PpiCustomer meena = new PpiCustomer(nextCustomerId++, "9812345672");
            meena.name = "Meena Kumari";
            meena.pincode = "110034";
            meena.mobileVerified = true;
            meena.aadhaarVerified = true;
            meena.panVerified = true;
            ppiCustomers.put(meena.mobile, meena);
            // A transfer to the closed account failed earlier today and waits for its refund.
            LocalDateTime earlier = LocalDateTime.now(ZONE).minusMinutes(5);
            if (!earlier.toLocalDate().equals(LocalDate.now(ZONE))) earlier = LocalDateTime.now(ZONE);
            Transfer failed = new Transfer(nextRequestId++, nextDebitId++, 1001, "FundedWallet", asha, "IMPS", closed,
                    2000_00L, charge(2000_00L), "1700000000001", "", earlier, "F");
            transfers.put(failed.requestID, failed);
        }

        private void account(String number, String ifsc, String holder, boolean open) {
            accounts.put(number, new BankAccount(number, ifsc, holder, open));
        }

        Recipient recipient(Sender s, String name, String account, String ifsc, String mobile) {
            String prefix = ifsc.substring(0, 4);
            Recipient r = new Recipient(nextRecipientId++, s.mobile, s.channel, name, bankName(prefix), prefix, account,
                    ifsc, mobile);
            recipients.put(r.id, r);
            return r;
        }
    }

    static Dmt dmt(Call c) {
        return c.state.area(AREA, Dmt::new);
    }

    static String key(String channel, String mobile) {
        return channel + "/" + mobile;
    }

    /**
     * The channel of a transaction type: IMPS/NEFT plain, K2 Airtel, K3 Fino, KYC Yes Bank, PPI2
     * PayPoint.
     */
    static String channel(String transactionType) {
        String t = transactionType == null ? "" : transactionType.toUpperCase(Locale.ROOT);
        if (t.startsWith("KYC")) return "YESBANK";
        if (t.endsWith("K2")) return "AIRTEL";
        if (t.endsWith("K3")) return "FINO";
        if (t.endsWith("PPI2")) return "PPI";
        return "DMT";
    }

    static String mode(String transactionType) {
        return transactionType != null && transactionType.toUpperCase(Locale.ROOT).contains("NEFT") ? "NEFT" : "IMPS";
    }

    /** The transfer charge: 1% of the amount, at least Rs 10. */
    static long charge(long amountPaise) {
        return Math.max(10_00L, amountPaise / 100);
    }

    // ---------------------------------------------------------------- reply helpers

    static JsonObject inner(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseDescription", description);
        return o;
    }

    /** Outer code 0 with the result in an inner responseObject. */
    static JsonObject wrapped(JsonObject inner) {
        return Backend.ok("Success", inner);
    }

    static JsonObject wrapped(int code, String description) {
        return wrapped(inner(code, description));
    }

    static String str(Call c, String key) {
        String v = c.string(key);
        return v == null ? "" : v.trim();
    }

    /** A whole number sent as text or number (amounts in rupees, ids); -1 when it is not one. */
    static int integer(String text) {
        try {
            double d = Double.parseDouble(text.trim());
            if (d != Math.floor(d) || d > Integer.MAX_VALUE) return -1;
            return (int) d;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** An amount in paise as the SMS and descriptions write it: 150000 -> "Rs 1,500", 150050 -> "Rs 1,500.50". */
    static String inr(long paise) {
        NumberFormat f = NumberFormat.getNumberInstance(new Locale("en", "IN"));
        f.setMinimumFractionDigits(paise % 100 == 0 ? 0 : 2);
        f.setMaximumFractionDigits(2);
        return "Rs " + f.format(paise / 100.0);
    }

    static String masked(String number) {
        if (number == null || number.length() < 4) return "XXXX";
        return "XXXX" + number.substring(number.length() - 4);
    }

    static boolean validMobile(String m) {
        return m != null && m.matches("[6-9][0-9]{9}");
    }

    static boolean validPincode(String p) {
        return p != null && p.matches("[1-9][0-9]{5}");
    }

    static boolean validName(String n) {
        return n != null && n.trim().length() >= 3 && n.trim().matches("[A-Za-z][A-Za-z .]*");
    }

    static boolean validIfsc(String ifsc) {
        return ifsc != null && ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    static boolean validPan(String pan) {
        return pan != null && pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** Twelve digits, not starting with 0 or 1, with a valid Verhoeff check digit. */
    static boolean validAadhaar(String a) {
        if (a == null || !a.matches("[2-9][0-9]{11}")) return false;
        int[][] d = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
                {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
                {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
                {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
        int[][] p = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
                {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
                {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
        int c = 0;
        for (int i = 0; i < a.length(); i++) {
            c = d[c][p[i % 8][a.charAt(a.length() - 1 - i) - '0']];
        }
        return c == 0;
    }

    /** Luhn check of a card number of 13 to 19 digits. */
    static boolean validCard(String n) {
        if (n == null || !n.matches("[0-9]{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int digit = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The PID block an RD service app returned (Base64 of its XML), if it reports a good capture. */
    static boolean goodCapture(String base64Pid) {
        if (base64Pid == null || base64Pid.isEmpty()) return false;
        String xml;
        try {
            xml = new String(Base64.getMimeDecoder().decode(base64Pid), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            xml = base64Pid;
        }
        return xml.contains("<PidData") && xml.contains("errCode=\"0\"");
    }

    static String bankName(String prefix) {
        for (String[] b : BANKS) {
            if (b[0].equals(prefix)) return b[1];
        }
        return null;
    }

    static String branchName(String ifsc) {
        for (String[] b : BRANCHES) {
            if (b[0].equals(ifsc)) return b[1];
        }
        return null;
    }

    /** Issues an OTP for purpose/subject and sends it by SMS to the mobile number. */
    static String sendCode(Call c, Dmt d, String purpose, String subject, String mobile, String smsText) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        d.codes.put(purpose + "/" + subject, new Code(code, System.currentTimeMillis() + OTP_TTL_MILLIS));
        c.state.sendSms(mobile, code, String.format(smsText, code));
        return code;
    }

    /** null when the OTP matches (and is used up), else the reason to show. */
    static String checkCode(Dmt d, String purpose, String subject, String entered) {
        Code code = d.codes.get(purpose + "/" + subject);
        if (code == null || code.expiresAt < System.currentTimeMillis()) {
            d.codes.remove(purpose + "/" + subject);
            return "OTP expired. Please request a new OTP.";
        }
        if (entered == null || entered.trim().isEmpty()) return "Please enter the OTP";
        if (!code.code.equals(entered.trim())) return "Invalid OTP";
        d.codes.remove(purpose + "/" + subject);
        return null;
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + RANDOM.nextInt(9));
        for (int i = 1; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    // ---------------------------------------------------------------- remitters

    /** What the remitter has used this month on its channel: parts not refunded. */
    static long usedPaise(Dmt d, Sender s) {
        YearMonth month = YearMonth.now(ZONE);
        long used = 0;
        for (Transfer t : d.transfers.values()) {
            if (t.senderMobile.equals(s.mobile) && t.channel.equals(s.channel) && !"R".equals(t.status)
                    && YearMonth.from(t.time).equals(month)) {
                used += t.amountPaise;
            }
        }
        return used;
    }

    static long availablePaise(Dmt d, Sender s) {
        return Math.max(0, s.limitPaise - usedPaise(d, s));
    }

    static JsonObject senderObject(Dmt d, Sender s) {
        JsonObject o = inner(0, "Remitter found");
        o.addProperty("senderName", s.name);
        o.addProperty("senderMobileNumber", s.mobile);
        o.addProperty("pincode", s.pincode);
        o.addProperty("mobileVerified", s.verified);
        long available = availablePaise(d, s);
        // Once the month's limit is used up a remitter may register once more for an additional limit.
        o.addProperty("additionalLimitAvailable", available < MIN_PART_RUPEES * 100L && !s.additionalRegistration);
        o.addProperty("availableLimit", available);
        o.addProperty("usedLimit", usedPaise(d, s));
        o.addProperty("totalLimit", s.limitPaise);
        o.addProperty("ekycStatus", s.kyc ? "Y" : "N");
        return o;
    }

    /** {senderMobileNumber, transactionType, uuid} -> SenderDetailsAgent: inner -1005 when not registered. */
    static JsonElement getSenderDetails(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "senderMobileNumber");
        if (!validMobile(mobile)) return wrapped(1, "Please enter a valid 10 digit mobile number");
        Sender s = d.senders.get(key(channel(str(c, "transactionType")), mobile));
        if (s == null || !s.verified) {
            JsonObject o = inner(-1005, "Remitter is not registered. Please register the remitter.");
            if (s != null) {
                // a registration that never got its OTP keeps what was typed
                o.addProperty("senderName", s.name);
                o.addProperty("pincode", s.pincode);
            }
            o.addProperty("senderMobileNumber", mobile);
            return wrapped(o);
        }
        return wrapped(senderObject(d, s));
    }

    /**
     * registerSender (and oldregisterSender, same path): {senderName, senderPinCode,
     * transactionType, uuid, senderMobileNumber[, aadharNumber, bioPid[, bioType]]} -> ResendOtp
     * with additionalRegistrationData; the OTP goes to the remitter. Airtel and Fino need a valid
     * Aadhaar and a good biometric capture. A registered remitter whose limit is used up registers
     * again for the additional limit.
     */
    static JsonElement registerSender(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "senderMobileNumber");
        String type = str(c, "transactionType");
        String channel = channel(type);
        String name = str(c, "senderName");
        String pincode = str(c, "senderPinCode");
        if (!validMobile(mobile)) return wrapped(-1001, "Please enter a valid 10 digit mobile number");
        if (!validName(name)) return wrapped(-1001, "Please enter the remitter's full name (letters only)");
        if (!validPincode(pincode)) return wrapped(-1001, "Please enter a valid 6 digit pincode");
        Sender s = d.senders.get(key(channel, mobile));
        if (s != null && s.verified) {
            if (availablePaise(d, s) >= MIN_PART_RUPEES * 100L || s.additionalRegistration) {
                return wrapped(1, "Remitter is already registered");
            }
        } else {
            if ("AIRTEL".equals(channel) || "FINO".equals(channel)) {
                String aadhaar = str(c, "aadharNumber");
                if (!validAadhaar(aadhaar)) return wrapped(-1001, "Invalid Aadhaar number");
                if (!goodCapture(str(c, "bioPid"))) {
                    return wrapped(-1001, "Biometric authentication failed. Please capture again.");
                }
                if ("FINO".equals(channel) && !"FACE".equals(str(c, "bioType")) && !"FIR".equals(str(c, "bioType"))) {
                    return wrapped(-1001, "Unknown biometric type");
                }
            }
            if (s == null) {
                s = new Sender(mobile, channel);
                d.senders.put(key(channel, mobile), s);
            }
            s.name = name;
            s.pincode = pincode;
            if ("AIRTEL".equals(channel) || "FINO".equals(channel)) s.aadhaar = str(c, "aadharNumber");
        }
        s.registrationData = "REG" + digits(10);
        sendCode(c, d, "sender", key(channel, mobile), mobile,
                "%s is the OTP to register your mobile for money transfer at " + c.agent().shopName + ".");
        JsonObject o = inner(0, "OTP sent to the remitter's mobile " + masked(mobile));
        o.addProperty("additionalRegistrationData", s.registrationData);
        return wrapped(o);
    }

    static Sender pendingRegistration(Dmt d, Call c) {
        return d.senders.get(key(channel(str(c, "transactionType")), str(c, "senderMobileNumber")));
    }

    /** {additionalRegistrationData, otp, uuid, transactionType, senderMobileNumber, ...} -> RecipientDetail. */
    static JsonElement verifySender(Call c) {
        Dmt d = dmt(c);
        Sender s = pendingRegistration(d, c);
        if (s == null || s.registrationData == null) return wrapped(1, "No registration is waiting for an OTP");
        String data = str(c, "additionalRegistrationData");
        if (!data.isEmpty() && !data.equals(s.registrationData)) return wrapped(1, "Registration data does not match");
        String problem = checkCode(d, "sender", key(s.channel, s.mobile), c.string("otp"));
        if (problem != null) return wrapped(1, problem);
        if (s.verified) {
            // the additional registration adds another month's limit
            s.additionalRegistration = true;
            s.limitPaise += MONTHLY_LIMIT_PAISE;
        }
        s.verified = true;
        s.registrationData = null;
        JsonObject o = inner(0, "Remitter registered successfully");
        o.addProperty("senderMobileNumber", s.mobile);
        return wrapped(o);
    }

    /** {transactionType, senderMobileNumber, uuid, ...} -> RecipientDetail; a new OTP for the registration. */
    static JsonElement resendSenderOtp(Call c) {
        Dmt d = dmt(c);
        Sender s = pendingRegistration(d, c);
        if (s == null || s.registrationData == null) return wrapped(1, "No registration is waiting for an OTP");
        sendCode(c, d, "sender", key(s.channel, s.mobile), s.mobile,
                "%s is the OTP to register your mobile for money transfer at " + c.agent().shopName + ".");
        return wrapped(0, "OTP resent to the remitter's mobile " + masked(s.mobile));
    }

    /** Any channel's registration of the mobile (plain first). */
    static Sender anySender(Dmt d, String mobile) {
        Sender plain = d.senders.get(key("DMT", mobile));
        if (plain != null) return plain;
        for (Sender s : d.senders.values()) {
            if (s.mobile.equals(mobile)) return s;
        }
        return null;
    }

    /** {uuid, senderMobileNumber} -> SenderDetailModel with the registered name. */
    static JsonElement getSenderName(Call c) {
        Sender s = anySender(dmt(c), str(c, "senderMobileNumber"));
        if (s == null) return wrapped(-1005, "Remitter is not registered");
        JsonObject o = inner(0, "Remitter found");
        o.addProperty("senderName", s.name);
        return wrapped(o);
    }

    /** {firstName, lastName, uuid, senderMobileNumber} -> SenderDetailModel; renames the remitter on every channel. */
    static JsonElement updateSenderName(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "senderMobileNumber");
        String first = str(c, "firstName");
        String last = str(c, "lastName");
        if (!first.matches("[A-Za-z]{2,}") || !last.matches("[A-Za-z]{2,}")) {
            return wrapped(1, "First and last name may contain letters only");
        }
        boolean found = false;
        for (Sender s : d.senders.values()) {
            if (s.mobile.equals(mobile)) {
                s.name = first + " " + last;
                found = true;
            }
        }
        if (!found) return wrapped(-1005, "Remitter is not registered");
        return wrapped(0, "Remitter name updated to " + first + " " + last);
    }

    // ---------------------------------------------------------------- beneficiaries

    static Sender verifiedSender(Dmt d, Call c) {
        Sender s = d.senders.get(key(channel(str(c, "transactionType")), str(c, "senderMobileNumber")));
        return s != null && s.verified ? s : null;
    }

    static JsonObject recipientObject(Recipient r) {
        JsonObject o = new JsonObject();
        o.addProperty("recipientId", String.valueOf(r.id));
        o.addProperty("recipientName", r.name);
        o.addProperty("bankName", r.bankName);
        o.addProperty("bankCode", r.bankCode);
        o.addProperty("bankAccountNumber", r.account);
        o.addProperty("ifsc", r.ifsc);
        o.addProperty("recipientMobileNumber", r.mobile);
        o.addProperty("isVerified", r.verified ? "Y" : "N");
        o.addProperty("isPresentYESBank", r.yesPresent);
        o.addProperty("isActiveYESBank", r.yesActive);
        o.addProperty("recipientStatus", r.status);
        return o;
    }

    /** getRecipientList and the Yes Bank list: {senderMobileNumber, transactionType, uuid} -> RecipientList. */
    static JsonElement getRecipientList(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return wrapped(-1005, "Remitter is not registered");
        JsonArray list = new JsonArray();
        for (Recipient r : d.recipients.values()) {
            if (r.senderMobile.equals(s.mobile) && r.channel.equals(s.channel)) list.add(recipientObject(r));
        }
        JsonObject o = inner(0, list.size() + " beneficiaries");
        o.add("recipientList", list);
        return wrapped(o);
    }

    /** {senderMobileNumber, transactionType, recipientId, uuid} -> RecipientDetail with obj1 (the receipt's bank lines). */
    static JsonElement getRecipient(Call c) {
        Dmt d = dmt(c);
        Recipient r = d.recipients.get(integer(str(c, "recipientId")));
        if (r == null || !r.senderMobile.equals(str(c, "senderMobileNumber"))) {
            return wrapped(1, "Beneficiary not found");
        }
        JsonObject obj1 = new JsonObject();
        obj1.addProperty("bankName", r.bankName);
        obj1.addProperty("ifsc", r.ifsc);
        obj1.addProperty("bankAccountNumber", r.account);
        obj1.addProperty("recipientName", r.name);
        JsonObject o = inner(0, "Beneficiary found");
        o.add("obj1", obj1);
        return wrapped(o);
    }

    static Recipient senderRecipient(Dmt d, Sender s, Call c) {
        Recipient r = d.recipients.get(integer(str(c, "recipientId")));
        if (r == null || !r.senderMobile.equals(s.mobile) || !r.channel.equals(s.channel) || "D".equals(r.status)) {
            return null;
        }
        return r;
    }

    /** {senderMobileNumber, transactionType, recipientId, uuid} -> RecipientDetail (outer and inner 0). */
    static JsonElement deleteRecipient(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return Backend.envelope(1, "Remitter is not registered", inner(1, "Remitter is not registered"));
        Recipient r = senderRecipient(d, s, c);
        if (r == null) return Backend.envelope(1, "Beneficiary not found", inner(1, "Beneficiary not found"));
        r.status = "D";
        return wrapped(0, "Beneficiary " + r.name + " deleted");
    }

    /** Yes Bank: {senderMobileNumber, transactionType, recipientId, uuid, type "1" activate / "2" deactivate}. */
    static JsonElement activateRecipient(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return Backend.refuse(1, "Remitter is not registered");
        Recipient r = senderRecipient(d, s, c);
        if (r == null) return Backend.refuse(1, "Beneficiary not found");
        String type = str(c, "type");
        if (!"1".equals(type) && !"2".equals(type)) return Backend.refuse(1, "Unknown action");
        r.yesActive = "1".equals(type) ? "A" : "I";
        return wrapped(0, "Beneficiary " + ("1".equals(type) ? "activated" : "deactivated"));
    }

    static JsonObject bankObject(int id, String[] b) {
        JsonObject o = new JsonObject();
        o.addProperty("bankID", id);
        o.addProperty("bankName", b[1]);
        o.addProperty("bankCode", b[0]);
        o.addProperty("ifscPrefix", b[0]);
        o.addProperty("defaultIFSC", b[0] + "0000001");
        o.addProperty("imps", b[2]);
        o.addProperty("neft", b[3]);
        o.addProperty("accountVerification", b[4]);
        o.addProperty("bankType", "Savings");
        return o;
    }

    /** {type}: the banks that take the transaction type (IMPS or NEFT), as the cache lists carry them. */
    static JsonElement getBankList(Call c) {
        String type = str(c, "type");
        boolean neft = type.toUpperCase(Locale.ROOT).contains("NEFT");
        JsonArray list = new JsonArray();
        for (int i = 0; i < BANKS.length; i++) {
            if ("Y".equals(neft ? BANKS[i][3] : BANKS[i][2])) list.add(bankObject(i + 1, BANKS[i]));
        }
        JsonObject reply = Backend.ok("Success", null);
        reply.add("responseObjects", list);
        return reply;
    }

    /** {ifsc} -> FirstStepModel {bankName, branchName}; a branch not in BRANCHES is named by its code. */
    static JsonElement ifscDetails(Call c) {
        String ifsc = str(c, "ifsc").toUpperCase(Locale.ROOT);
        if (!validIfsc(ifsc)) return Backend.refuse(1, "Invalid IFSC code");
        String bank = bankName(ifsc.substring(0, 4));
        if (bank == null) return Backend.refuse(1, "IFSC not found");
        String branch = branchName(ifsc);
        if (branch == null) branch = "Branch " + ifsc.substring(5);
        JsonObject o = new JsonObject();
        o.addProperty("bankName", bank);
        o.addProperty("branchName", branch);
        o.addProperty("ifsc", ifsc);
        return Backend.ok("Success", o);
    }

    /**
     * {bankAccountNumber, bankCode, ifsc, referenceNumber, uuid, senderMobileNumber, walletID} ->
     * VerifyBankAcc: the bank's account holder name (impsName). A verification that reaches the
     * bank costs the agent VERIFY_FEE_PAISE from the wallet.
     */
    static JsonElement verifyBankAccount(Call c) {
        Dmt d = dmt(c);
        String account = str(c, "bankAccountNumber");
        String ifsc = str(c, "ifsc").toUpperCase(Locale.ROOT);
        State.Wallet w = c.agent().wallet(str(c, "walletID"));
        if (w == null) return wrapped(1, "Please select a wallet");
        if (!account.matches("[0-9]{9,18}")) return wrapped(1, "Invalid account number");
        if (!validIfsc(ifsc) || bankName(ifsc.substring(0, 4)) == null) return wrapped(1, "Invalid IFSC code");
        if (w.balancePaise < VERIFY_FEE_PAISE) return wrapped(1, "Insufficient balance in " + w.walletName);
        w.balancePaise -= VERIFY_FEE_PAISE;
        BankAccount a = d.accounts.get(account);
        if (a == null || !a.open || !a.ifsc.substring(0, 4).equals(ifsc.substring(0, 4))) {
            return wrapped(1, "Account verification failed: the bank holds no open account " + masked(account));
        }
        d.verifiedNames.put(str(c, "senderMobileNumber") + "/" + account, a.holder);
        JsonObject o = inner(0, "Account verified: " + a.holder);
        o.addProperty("impsName", a.holder);
        o.addProperty("amount", 1);
        o.addProperty("charges", (int) (VERIFY_FEE_PAISE / 100));
        o.addProperty("debitAmount", (int) (VERIFY_FEE_PAISE / 100));
        o.addProperty("balance", (int) (w.balancePaise / 100));
        o.addProperty("referenceNumber", str(c, "referenceNumber"));
        o.addProperty("transactionID", digits(12));
        o.addProperty("senderMobileNumber", str(c, "senderMobileNumber"));
        return wrapped(o);
    }

    /**
     * addRecipient and Yes Bank addRecipientwithotp: {bankCode, ifsc, recipientMobileNumber,
     * uuid, recipientName, senderMobileNumber, transactionType, bankAccountNumber[, otp]}. The
     * beneficiary is verified when the remitter had the account verified; then it carries the
     * bank's name.
     */
    static JsonElement addRecipient(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return wrapped(1, "Remitter is not registered");
        String account = str(c, "bankAccountNumber");
        String ifsc = str(c, "ifsc").toUpperCase(Locale.ROOT);
        String name = str(c, "recipientName");
        String mobile = str(c, "recipientMobileNumber");
        if (!account.matches("[0-9]{9,18}")) return wrapped(1, "Invalid account number");
        if (!validIfsc(ifsc) || bankName(ifsc.substring(0, 4)) == null) return wrapped(1, "Invalid IFSC code");
        if (!validName(name)) return wrapped(1, "Please enter the beneficiary name");
        if (!validMobile(mobile)) return wrapped(1, "Invalid beneficiary mobile number");
        if ("YESBANK".equals(s.channel)) {
            String problem = checkCode(d, "addrecipient", key(s.channel, s.mobile), c.string("otp"));
            if (problem != null) return wrapped(1, problem);
        }
        for (Recipient r : d.recipients.values()) {
            if (r.senderMobile.equals(s.mobile) && r.channel.equals(s.channel) && r.account.equals(account)) {
                if ("YESBANK".equals(s.channel) && "N".equals(r.yesPresent)) {
                    r.yesPresent = "Y";
                    r.yesActive = "A";
                    return wrapped(0, "Beneficiary added to Yes Bank");
                }
                if (!"D".equals(r.status)) return wrapped(1, "Beneficiary with this account already exists");
            }
        }
        String verifiedName = d.verifiedNames.get(s.mobile + "/" + account);
        Recipient r = d.recipient(s, verifiedName != null ? verifiedName : name, account, ifsc, mobile);
        r.verified = verifiedName != null;
        JsonObject o = inner(0, "Beneficiary added successfully");
        o.addProperty("recipientId", r.id);
        return wrapped(o);
    }

    /** Yes Bank: the OTP for adding a beneficiary goes to the remitter. */
    static JsonElement yesBankAddRecipientOtp(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return wrapped(1, "Remitter is not registered");
        sendCode(c, d, "addrecipient", key(s.channel, s.mobile), s.mobile,
                "%s is the OTP to add beneficiary " + str(c, "recipientName") + " a/c " + masked(str(c, "bankAccountNumber")) + ".");
        return wrapped(0, "OTP sent to the remitter's mobile " + masked(s.mobile));
    }

    // ---------------------------------------------------------------- transfers

    /** Why this part cannot go now, or null. */
    static String partProblem(Dmt d, Sender s, Recipient r, int rupees, State.Wallet w) {
        if (rupees < MIN_PART_RUPEES) return "Minimum transfer amount is Rs " + MIN_PART_RUPEES;
        if (rupees > MAX_PART_RUPEES) return "Maximum amount per transaction is Rs " + MAX_PART_RUPEES;
        long paise = rupees * 100L;
        if (paise > availablePaise(d, s)) {
            return "Amount exceeds the remitter's available limit of " + inr(availablePaise(d, s));
        }
        if (w == null) return "Please select a wallet";
        if (!"N".equalsIgnoreCase(w.allowBankTransfer)) return w.walletName + " cannot be used for money transfer";
        if (w.balancePaise < paise + charge(paise)) {
            return "Insufficient balance in " + w.walletName + " for " + inr(paise + charge(paise));
        }
        return null;
    }

    /**
     * txn2FASendOtp: {recipientId, transactionAmount, referenceNumber, uuid, senderMobileNumber,
     * transactionType, walletID, device, denomination} -> an inner responseObject (read through
     * GetBalanceAgent); the OTP for this part goes to the remitter.
     */
    static JsonElement transferSendOtp(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return wrapped(1, "Remitter is not registered");
        Recipient r = senderRecipient(d, s, c);
        if (r == null) return wrapped(1, "Beneficiary not found");
        int amount = integer(str(c, "transactionAmount"));
        State.Wallet w = c.agent().wallet(str(c, "walletID"));
        String problem = partProblem(d, s, r, amount, w);
        if (problem != null) return wrapped(1, problem);
        String reference = str(c, "referenceNumber");
        if (reference.isEmpty()) return wrapped(1, "Reference number missing");
        d.pendingParts.put(reference, new PendingPart(c.agent().agentID, w.walletID, s.mobile, str(c, "transactionType"),
                r.id, amount));
        sendCode(c, d, "transfer", reference, s.mobile, "%s is the OTP to send " + inr(amount * 100L) + " to " + r.name
                + " a/c " + masked(r.account) + ". Do not share it with anyone.");
        return wrapped(0, "OTP sent to the remitter's mobile " + masked(s.mobile));
    }

    /**
     * txn2FAVerifyOtp: the same body plus {otp} -> FundTransferStatus. The part is debited (amount
     * plus charge) and sent: C when the bank holds the account open, F (refundable) when not, Q
     * (code -601) for NEFT on a bank holiday.
     */
    static JsonElement transferVerifyOtp(Call c) {
        Dmt d = dmt(c);
        String reference = str(c, "referenceNumber");
        PendingPart part = d.pendingParts.get(reference);
        if (part == null || part.agentID != c.agent().agentID) {
            return wrapped(1, "No OTP was requested for this transaction");
        }
        String problem = checkCode(d, "transfer", reference, c.string("otp"));
        if (problem != null) return wrapped(1, problem);
        d.pendingParts.remove(reference);
        Sender s = d.senders.get(key(channel(part.transactionType), part.senderMobile));
        Recipient r = d.recipients.get(part.recipientId);
        State.Wallet w = c.agent().wallet(part.walletID);
        problem = partProblem(d, s, r, part.amountRupees, w);
        if (problem != null) return wrapped(1, problem);
        long paise = part.amountRupees * 100L;
        long charges = charge(paise);
        w.balancePaise -= paise + charges;
        BankAccount account = d.accounts.get(r.account);
        boolean reachable = account != null && account.open && account.ifsc.substring(0, 4).equals(r.bankCode);
        String mode = mode(part.transactionType);
        String status = !reachable ? "F" : "NEFT".equals(mode) && holiday(LocalDate.now(ZONE)) != null ? "Q" : "C";
        Transfer t = new Transfer(d.nextRequestId++, d.nextDebitId++, c.agent().agentID, w.walletID, s,
                part.transactionType, r, paise, charges, reference, "C".equals(status) ? digits(12) : "",
                LocalDateTime.now(ZONE), status);
        t.impsName = reachable ? account.holder : null;
        d.transfers.put(t.requestID, t);
        int code = 0;
        String description;
        if ("C".equals(status)) {
            description = "Transaction successful: " + inr(paise) + " sent to " + account.holder;
        } else if ("Q".equals(status)) {
            code = -601;
            description = "Transaction queued: NEFT settles on the next working day";
        } else {
            description = "Transaction failed at " + r.bankName + ": account " + masked(r.account)
                    + " is not open. Refund it to the remitter with the refund OTP.";
            sendCode(c, d, "refund", String.valueOf(t.requestID), s.mobile, "Transfer of " + inr(paise) + " to "
                    + r.name + " failed. %s is the OTP to refund it at " + c.agent().shopName + ".");
        }
        JsonObject o = inner(code, description);
        o.addProperty("recipient_id", r.id);
        o.addProperty("transactionAmount", part.amountRupees);
        o.addProperty("charges", (int) (charges / 100));
        o.addProperty("referenceNumber", reference);
        o.addProperty("bankTransactionID", t.bankReference);
        o.addProperty("transactionID", String.valueOf(t.debitTransactionID));
        o.addProperty("transactionStatus", status);
        o.addProperty("transactionType", part.transactionType);
        o.addProperty("senderMobileNumber", s.mobile);
        o.addProperty("serviceProvider", s.channel);
        if (t.impsName != null) o.addProperty("impsName", t.impsName);
        if ("F".equals(status)) o.addProperty("failedAmount", part.amountRupees);
        return wrapped(o);
    }

    /** Cash of Rs 2000 notes beyond 12 (24 for Yes Bank) needs the remitter's OTP. */
    static JsonElement denominationSendOtp(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return Backend.refuse(1, "Remitter is not registered");
        int notes = integer(str(c, "denomination"));
        int amount = integer(str(c, "transactionAmount"));
        if (notes < 1 || notes * 2000 > amount) return Backend.refuse(1, "Please enter a proper count of Rs 2000 notes");
        sendCode(c, d, "denomination", s.mobile, s.mobile, "%s is the OTP to confirm " + notes
                + " notes of Rs 2000 for a transfer of " + inr(amount * 100L) + ".");
        return Backend.ok("OTP sent to the remitter's mobile " + masked(s.mobile), null);
    }

    static JsonElement denominationVerifyOtp(Call c) {
        Dmt d = dmt(c);
        Sender s = verifiedSender(d, c);
        if (s == null) return Backend.refuse(1, "Remitter is not registered");
        String problem = checkCode(d, "denomination", s.mobile, c.string("otp"));
        if (problem != null) return Backend.refuse(1, problem);
        return Backend.ok("Denomination confirmed", null);
    }

    // ---------------------------------------------------------------- refunds

    static LocalDateTime dateTime(String text) {
        try {
            return LocalDateTime.parse(text.trim(), DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject refundRow(Dmt d, Transfer t, State.Agent agent) {
        JsonObject o = new JsonObject();
        o.addProperty("requestID", t.requestID);
        o.addProperty("debitTransactionID", t.debitTransactionID);
        o.addProperty("amount", t.amountPaise);
        o.addProperty("debitDate", t.time.format(DATE_TIME));
        o.addProperty("status", t.status);
        o.addProperty("mode", mode(t.transactionType));
        o.addProperty("bankReferenceID", t.bankReference.isEmpty() ? "-" : t.bankReference);
        o.addProperty("serviceProviderID", t.channel);
        State.Wallet w = agent.wallet(t.walletID);
        o.addProperty("walletID", t.walletID);
        o.addProperty("walletName", w == null ? t.walletID : w.walletName);
        JsonObject customer = new JsonObject();
        customer.addProperty("name", t.senderName);
        customer.addProperty("mobileNumber", t.senderMobile);
        o.add("customerInfo", customer);
        JsonObject recipient = new JsonObject();
        recipient.addProperty("IFSC", t.recipient.ifsc);
        recipient.addProperty("name", t.recipient.name);
        recipient.addProperty("bank", t.recipient.bankName);
        recipient.addProperty("impsname", t.impsName == null ? "-" : t.impsName);
        recipient.addProperty("mobileNumber", t.recipient.mobile);
        recipient.addProperty("bankAccountNumber", t.recipient.account);
        o.add("recipientInfo", recipient);
        return o;
    }

    /**
     * refundPendingWithFromTo: {size, uuid, fromDate, toDate, senderNumber} -> RefundPending: the
     * session agent's failed, unrefunded parts of that remitter debited in the range.
     */
    static JsonElement refundPending(Call c) {
        Dmt d = dmt(c);
        LocalDateTime from = dateTime(str(c, "fromDate"));
        LocalDateTime to = dateTime(str(c, "toDate"));
        if (from == null || to == null || from.isAfter(to)) return Backend.refuse(1, "Please choose a valid date range");
        int size = integer(str(c, "size"));
        if (size <= 0) size = 20;
        String sender = str(c, "senderNumber");
        JsonArray rows = new JsonArray();
        for (Transfer t : d.transfers.values()) {
            if (rows.size() >= size) break;
            if (t.agentID == c.agent().agentID && "F".equals(t.status) && !"PPI".equals(t.channel)
                    && (sender.isEmpty() || t.senderMobile.equals(sender))
                    && !t.time.isBefore(from) && !t.time.isAfter(to)) {
                rows.add(refundRow(d, t, c.agent()));
            }
        }
        return Backend.ok(rows.size() + " transactions pending refund", rows);
    }

    static Transfer refundable(Dmt d, Call c) {
        Transfer t = d.transfers.get(integer(str(c, "transactionID")));
        if (t == null || t.agentID != c.agent().agentID || !"F".equals(t.status)) return null;
        return t;
    }

    /**
     * refundFundTransfer (and the Yes Bank one): {transactionID, otp, uuid} -> RecipientDetail.
     * Outer -1001 for a wrong OTP; the refund credits the wallet with the amount and the charge and
     * gives the remitter the limit back.
     */
    static JsonElement refundFundTransfer(Call c) {
        Dmt d = dmt(c);
        return refund(c, d, refundable(d, c), "No refund is pending for this transaction");
    }

    /** The refund of a failed transfer (t, or null when none is pending) once the refund OTP is right. */
    private static JsonElement refund(Call c, Dmt d, Transfer t, String notPending) {
        if (t == null) return Backend.envelope(1, "No refund is pending for this transaction", inner(1, notPending));
        String problem = checkCode(d, "refund", String.valueOf(t.requestID), c.string("otp"));
        if (problem != null) return Backend.envelope(-1001, problem, inner(-1001, problem));
        State.Wallet w = c.agent().wallet(t.walletID);
        if (w != null) w.balancePaise += t.amountPaise + t.chargesPaise;
        t.status = "R";
        return wrapped(0, inr(t.amountPaise + t.chargesPaise) + " refunded to your wallet for request " + t.requestID);
    }

    /** resendRefundOTP (and the Yes Bank one): {transactionID, uuid} -> RefundOtpAgent; the OTP goes to the remitter. */
    static JsonElement resendRefundOtp(Call c) {
        Dmt d = dmt(c);
        return refundOtp(c, d, refundable(d, c), "remitter's");
    }

    /** A new refund OTP for a failed transfer (t, or null when none is pending), sent to its sender's mobile. */
    private static JsonElement refundOtp(Call c, Dmt d, Transfer t, String whose) {
        if (t == null) return Backend.envelope(1, "No refund is pending for this transaction", inner(1, "No refund"));
        sendCode(c, d, "refund", String.valueOf(t.requestID), t.senderMobile, "Transfer of " + inr(t.amountPaise)
                + " to " + t.recipient.name + " failed. %s is the OTP to refund it at " + c.agent().shopName + ".");
        return wrapped(0, "Refund OTP sent to the " + whose + " mobile " + masked(t.senderMobile));
    }

    // ---------------------------------------------------------------- Yes Bank eKYC

    /** SaveCacheModel replies: outer 0 and the result inside responseObject. */
    static JsonElement sorAgentCreation(Call c) {
        Dmt d = dmt(c);
        State.Agent agent = c.agent();
        if (c.state.agentByMobile(str(c, "agentMobileNumber")) != agent) {
            return wrapped(1, "Agent mobile number does not match the logged in agent");
        }
        if (str(c, "agentName").isEmpty()) return wrapped(1, "Agent name is required");
        if (str(c, "gendarType").isEmpty()) return wrapped(1, "Please select the gender");
        if (str(c, "deviceName").isEmpty()) return wrapped(1, "Please select the biometric device");
        Ekyc e = new Ekyc();
        e.name = str(c, "agentName");
        d.ekycs.put("agent/" + agent.mobile, e);
        sendCode(c, d, "sor", "agent/" + agent.mobile, agent.mobile, "%s is the OTP for Yes Bank DMT agent onboarding.");
        return wrapped(0, "OTP sent to " + masked(agent.mobile));
    }

    static JsonElement sorAgentValidateOtp(Call c) {
        Dmt d = dmt(c);
        Ekyc e = d.ekycs.get("agent/" + c.agent().mobile);
        if (e == null) return wrapped(1, "Please start the onboarding again");
        String problem = checkCode(d, "sor", "agent/" + c.agent().mobile, c.string("otp"));
        if (problem != null) return wrapped(1, problem);
        e.otpValidated = true;
        return wrapped(0, "OTP verified");
    }

    /** {wadhType "1" agent / "2" remitter, ...} -> {wadhValue} once the OTP was validated. */
    static JsonElement getAadhaarWadh(Call c) {
        Dmt d = dmt(c);
        String subject = "2".equals(str(c, "wadhType")) ? "customer/" + str(c, "customerMobileNumber")
                : "agent/" + c.agent().mobile;
        Ekyc e = d.ekycs.get(subject);
        if (e == null || !e.otpValidated) return wrapped(1, "Please validate the OTP first");
        byte[] wadh = new byte[32];
        RANDOM.nextBytes(wadh);
        e.wadh = Base64.getEncoder().encodeToString(wadh);
        JsonObject o = inner(0, "Success");
        o.addProperty("wadhValue", e.wadh);
        return wrapped(o);
    }

    static String biometricProblem(Ekyc e, Call c) {
        if (e == null || !e.otpValidated || e.wadh == null) return "Please validate the OTP first";
        if (!e.wadh.equals(str(c, "wadh"))) return "The capture was not made for this request";
        if (!validAadhaar(str(c, "aadhaarNumber"))) return "Invalid Aadhaar number";
        int finger = integer(str(c, "fingername"));
        if (finger < 1 || finger > 10) return "Please select the finger";
        if (!goodCapture(str(c, "deviceCaptureData"))) return "Biometric capture failed. Please capture again.";
        return null;
    }

    static JsonElement sorAgentBiometricKyc(Call c) {
        Dmt d = dmt(c);
        Ekyc e = d.ekycs.get("agent/" + c.agent().mobile);
        String problem = biometricProblem(e, c);
        if (problem != null) return wrapped(1, problem);
        e.done = true;
        return wrapped(0, "Agent eKYC completed for Yes Bank DMT");
    }

    static JsonElement sorCustomerCreation(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "customerMobileNumber");
        if (!validMobile(mobile)) return wrapped(1, "Invalid customer mobile number");
        if (!validName(str(c, "custNameAsPerPAN"))) return wrapped(1, "Please enter the name as per PAN");
        if (str(c, "dobDate").isEmpty()) return wrapped(1, "Please enter the date of birth");
        Ekyc e = new Ekyc();
        e.name = str(c, "custNameAsPerPAN");
        d.ekycs.put("customer/" + mobile, e);
        sendCode(c, d, "sor", "customer/" + mobile, mobile, "%s is the OTP for your Yes Bank money transfer eKYC.");
        return wrapped(0, "OTP sent to " + masked(mobile));
    }

    static JsonElement sorCustomerValidateOtp(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "customerMobileNumber");
        Ekyc e = d.ekycs.get("customer/" + mobile);
        if (e == null) return wrapped(1, "Please start the eKYC again");
        String problem = checkCode(d, "sor", "customer/" + mobile, c.string("otp"));
        if (problem != null) return wrapped(1, problem);
        e.otpValidated = true;
        return wrapped(0, "OTP verified");
    }

    /** Completes the remitter's Yes Bank eKYC: its monthly limit rises to KYC_LIMIT_PAISE. */
    static JsonElement sorCustomerBiometricKyc(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "customerMobileNumber");
        Ekyc e = d.ekycs.get("customer/" + mobile);
        String problem = biometricProblem(e, c);
        if (problem != null) return wrapped(1, problem);
        e.done = true;
        Sender s = d.senders.get(key("YESBANK", mobile));
        if (s != null) {
            s.kyc = true;
            s.limitPaise = KYC_LIMIT_PAISE;
        }
        return wrapped(0, "Remitter eKYC completed");
    }

    // ---------------------------------------------------------------- PayPoint PPI

    static JsonObject ppiCustomerObject(Dmt d, PpiCustomer p) {
        JsonObject o = new JsonObject();
        o.addProperty("customerID", p.customerID);
        o.addProperty("name", p.name);
        o.addProperty("mobileNumber", p.mobile);
        o.addProperty("pinCode", p.pincode);
        o.addProperty("mobileVerified", p.mobileVerified ? "Y" : "N");
        o.addProperty("aadhaarVerified", p.aadhaarVerified ? "Y" : "N");
        o.addProperty("paypointDmtEkyc", p.aadhaarVerified && p.panVerified ? "Y" : "N");
        o.addProperty("status", "A");
        // limits in rupees (the PPI dashboard shows them without conversion)
        long used = 0;
        for (Transfer t : d.transfers.values()) {
            if (t.senderMobile.equals(p.mobile) && "PPI".equals(t.channel) && !"R".equals(t.status)) used += t.amountPaise;
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("serviceProvider", "POINT");
        limit.addProperty("userRegistered", p.aadhaarVerified && p.panVerified);
        limit.addProperty("totalLimit", MONTHLY_LIMIT_PAISE / 100);
        limit.addProperty("usedLimit", used / 100);
        limit.addProperty("remainingLimit", (MONTHLY_LIMIT_PAISE - used) / 100);
        JsonArray limits = new JsonArray();
        limits.add(limit);
        o.add("limitsinfo", limits);
        return o;
    }

    static PpiCustomer ppiCustomer(Dmt d, Call c) {
        return d.ppiCustomers.get(str(c, "customerMobileNo"));
    }

    static String ppiLoginText(Call c) {
        return "%s is the OTP to use your PayPoint wallet at " + c.agent().shopName + ".";
    }

    /** DigiKhataPPIReqModel -> DigiKhataCustomerDetailsModel: -1005 new; 0 known (the OTP to continue goes out). */
    static JsonElement ppiGetCustomer(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "customerMobileNo");
        if (!validMobile(mobile)) return Backend.refuse(1, "Invalid customer mobile number");
        PpiCustomer p = d.ppiCustomers.get(mobile);
        if (p == null) return Backend.refuse(-1005, "Customer not found. Please register the customer.");
        sendCode(c, d, "ppi", mobile, mobile, ppiLoginText(c));
        return Backend.ok("OTP sent to " + masked(mobile), ppiCustomerObject(d, p));
    }

    static JsonElement ppiCreateCustomer(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "customerMobileNo");
        if (!validMobile(mobile)) return Backend.refuse(-1001, "Invalid customer mobile number");
        if (!validName(str(c, "name"))) return Backend.refuse(-1001, "Please enter the customer's full name");
        if (!validPincode(str(c, "pincode"))) return Backend.refuse(-1001, "Please enter a valid 6 digit pincode");
        if (d.ppiCustomers.containsKey(mobile)) return Backend.refuse(1, "Customer already registered");
        PpiCustomer p = new PpiCustomer(d.nextCustomerId++, mobile);
        p.name = str(c, "name");
        p.pincode = str(c, "pincode");
        d.ppiCustomers.put(mobile, p);
        sendCode(c, d, "ppi", mobile, mobile, ppiLoginText(c));
        return Backend.ok("OTP sent to " + masked(mobile), ppiCustomerObject(d, p));
    }

    /** {otp, operationType} -> 0 with the customer, or -1061 Aadhaar eKYC / -1062 PAN KYC pending. */
    static JsonElement ppiSaveCustomer(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiCustomer(d, c);
        if (p == null) return Backend.refuse(-1005, "Customer not found");
        String problem = checkCode(d, "ppi", p.mobile, c.string("otp"));
        if (problem != null) return Backend.refuse(1, problem);
        p.mobileVerified = true;
        if (!p.aadhaarVerified) return Backend.refuse(-1061, "Aadhaar eKYC is pending for this customer");
        if (!p.panVerified) return Backend.refuse(-1062, "PAN KYC is pending for this customer");
        return Backend.ok("Customer verified", ppiCustomerObject(d, p));
    }

    static PpiCustomer ppiVerified(Dmt d, Call c) {
        PpiCustomer p = ppiCustomer(d, c);
        return p != null && p.mobileVerified ? p : null;
    }

    /** {aadharNumber} -> the Aadhaar OTP goes to the customer. */
    static JsonElement ppiAadhaarEkyc(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiVerified(d, c);
        if (p == null) return Backend.refuse(1, "Please verify the customer's mobile first");
        String aadhaar = str(c, "aadharNumber");
        if (!validAadhaar(aadhaar)) return Backend.refuse(1, "Invalid Aadhaar number");
        p.aadhaar = aadhaar;
        sendCode(c, d, "ppi-aadhaar", p.mobile, p.mobile, "%s is the OTP for Aadhaar eKYC of XXXXXXXX"
                + aadhaar.substring(8) + ".");
        return Backend.ok("OTP sent to the mobile linked with Aadhaar", null);
    }

    static JsonElement ppiAadhaarEkycValidation(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiVerified(d, c);
        if (p == null) return Backend.refuse(1, "Please verify the customer's mobile first");
        if (p.aadhaar == null || !p.aadhaar.equals(str(c, "aadharNumber"))) return Backend.refuse(1, "Aadhaar number does not match");
        String problem = checkCode(d, "ppi-aadhaar", p.mobile, c.string("otp"));
        if (problem != null) return Backend.refuse(1, problem);
        p.aadhaarVerified = true;
        return Backend.ok("Aadhaar eKYC completed", ppiCustomerObject(d, p));
    }

    static JsonElement ppiConsentLanguages(Call c) {
        JsonArray list = new JsonArray();
        String[] languages = {"English", "Hindi", "Marathi", "Tamil"};
        for (int i = 0; i < languages.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("pkid", i + 1);
            o.addProperty("consentLanguage", languages[i]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("consentlanguage", list);
        return Backend.ok("Success", o);
    }

    static JsonElement ppiAcceptConsent(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiVerified(d, c);
        if (p == null) return Backend.refuse(1, "Please verify the customer's mobile first");
        int id = integer(str(c, "consentId"));
        if (id < 1 || id > 4) return Backend.refuse(1, "Please choose a consent language");
        p.consent = true;
        JsonObject o = new JsonObject();
        o.addProperty("consentContent", "I, " + p.name + ", consent to the use of my Aadhaar number and biometrics "
                + "for eKYC of my PayPoint wallet.");
        return Backend.ok("Consent accepted", o);
    }

    /** {aadharNumber, capturedata} after the consent: biometric Aadhaar eKYC. */
    static JsonElement ppiBioAuthEkyc(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiVerified(d, c);
        if (p == null) return Backend.refuse(1, "Please verify the customer's mobile first");
        if (!p.consent) return Backend.refuse(1, "Please accept the consent first");
        if (!validAadhaar(str(c, "aadharNumber"))) return Backend.refuse(1, "Invalid Aadhaar number");
        if (!goodCapture(str(c, "capturedata"))) return Backend.refuse(1, "Biometric authentication failed");
        p.aadhaar = str(c, "aadharNumber");
        p.aadhaarVerified = true;
        return Backend.ok("Aadhaar eKYC completed", ppiCustomerObject(d, p));
    }

    static String ppiPanProblem(PpiCustomer p, String pan) {
        if (p == null) return "Please verify the customer's mobile first";
        if (!p.aadhaarVerified) return "Please complete the Aadhaar eKYC first";
        if (!validPan(pan)) return "Invalid PAN";
        return null;
    }

    /** OTP path: {pancard} -> 0 with the customer; the wallet is open. */
    static JsonElement ppiPanKyc(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiVerified(d, c);
        String problem = ppiPanProblem(p, str(c, "pancard"));
        if (problem != null) return Backend.refuse(1, problem);
        p.pan = str(c, "pancard");
        p.panVerified = true;
        return Backend.ok("KYC completed", ppiCustomerObject(d, p));
    }

    /** Biometric path: {panCardNumber} -> DigiKhataKycCompleteResponseModel. */
    static JsonElement ppiWalletCreation(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiVerified(d, c);
        String problem = ppiPanProblem(p, str(c, "panCardNumber"));
        if (problem != null) return Backend.refuse(1, problem);
        p.pan = str(c, "panCardNumber");
        p.panVerified = true;
        return Backend.ok("Wallet created", ppiCustomerObject(d, p));
    }

    /** -> DigiKhataRecipientList: the customer's PayPoint beneficiaries. */
    static JsonElement ppiRecipients(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiCustomer(d, c);
        if (p == null) return Backend.refuse(-1005, "Customer not found");
        JsonArray list = new JsonArray();
        for (Recipient r : d.recipients.values()) {
            if (r.senderMobile.equals(p.mobile) && "PPI".equals(r.channel) && !"D".equals(r.status)) {
                JsonObject o = new JsonObject();
                o.addProperty("recipientID", r.id);
                o.addProperty("name", r.name);
                o.addProperty("bank", r.bankName);
                o.addProperty("bankCode", r.bankCode);
                o.addProperty("bankAccountNumber", r.account);
                o.addProperty("ifsc", r.ifsc);
                o.addProperty("recipientmobileNumber", r.mobile);
                o.addProperty("isVerified", r.verified ? "Y" : "N");
                o.addProperty("isPresentPayPoint", r.ppiPresent);
                list.add(o);
            }
        }
        return Backend.ok(list.size() + " beneficiaries", list);
    }

    /** The PPI customer as a remitter of the PPI channel (for its transfers and limit). */
    static Sender ppiSender(PpiCustomer p) {
        Sender s = new Sender(p.mobile, "PPI");
        s.name = p.name;
        s.pincode = p.pincode;
        s.verified = true;
        return s;
    }

    static PpiCustomer ppiWallet(Dmt d, Call c) {
        PpiCustomer p = d.ppiCustomers.get(str(c, "customerMobileNo"));
        return p != null && p.mobileVerified && p.aadhaarVerified && p.panVerified ? p : null;
    }

    static Recipient ppiRecipient(Dmt d, PpiCustomer p, Call c) {
        Recipient r = d.recipients.get(integer(str(c, "recipientId")));
        if (r == null || !r.senderMobile.equals(p.mobile) || !"PPI".equals(r.channel) || "D".equals(r.status)) return null;
        return r;
    }

    /** -> VerifyBankAccPPI: the bank's name of the account; the fee comes from the wallet. */
    static JsonElement ppiVerifyBankAccount(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return Backend.refuse(1, "The customer's PayPoint wallet is not open");
        String account = str(c, "verificationaccountno");
        String ifsc = str(c, "verificationifsc").toUpperCase(Locale.ROOT);
        State.Wallet w = c.agent().wallet(str(c, "walletID"));
        if (w == null) return Backend.refuse(1, "Please select a wallet");
        if (!account.matches("[0-9]{9,18}")) return Backend.refuse(1, "Invalid account number");
        if (!validIfsc(ifsc) || bankName(ifsc.substring(0, 4)) == null) return Backend.refuse(1, "Invalid IFSC code");
        if (w.balancePaise < VERIFY_FEE_PAISE) return Backend.refuse(1, "Insufficient balance in " + w.walletName);
        w.balancePaise -= VERIFY_FEE_PAISE;
        BankAccount a = d.accounts.get(account);
        if (a == null || !a.open || !a.ifsc.substring(0, 4).equals(ifsc.substring(0, 4))) {
            return Backend.refuse(1, "Account verification failed: the bank holds no open account " + masked(account));
        }
        d.verifiedNames.put(p.mobile + "/" + account, a.holder);
        for (Recipient r : d.recipients.values()) {
            if (r.senderMobile.equals(p.mobile) && "PPI".equals(r.channel) && r.account.equals(account)) {
                r.verified = true;
                r.name = a.holder;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", a.holder);
        o.addProperty("impsname", a.holder);
        o.addProperty("bankAccountNumber", account);
        o.addProperty("ifsc", ifsc);
        o.addProperty("isVerified", "Y");
        o.addProperty("verificationAmount", 1);
        return Backend.ok("Account verified: " + a.holder, o);
    }

    /**
     * addBeneficiaryPayPoint and createRecipientPayPoint: {custname, bankaccountno, ifsc, bank,
     * bankcode/bankCode, recipentMob, customerMobileNo, ...} -> the beneficiary (isPresentPayPoint
     * "N") and the OTP to confirm it goes to the customer.
     */
    static JsonElement ppiAddBeneficiary(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return Backend.refuse(1, "The customer's PayPoint wallet is not open");
        String account = str(c, "bankaccountno");
        String ifsc = str(c, "ifsc").toUpperCase(Locale.ROOT);
        String name = str(c, "custname");
        String mobile = str(c, "recipentMob");
        if (!account.matches("[0-9]{9,18}")) return Backend.refuse(1, "Invalid account number");
        if (!validIfsc(ifsc) || bankName(ifsc.substring(0, 4)) == null) return Backend.refuse(1, "Invalid IFSC code");
        if (!validName(name)) return Backend.refuse(1, "Please enter the beneficiary name");
        if (!validMobile(mobile)) return Backend.refuse(1, "Invalid beneficiary mobile number");
        Recipient r = null;
        for (Recipient e : d.recipients.values()) {
            if (e.senderMobile.equals(p.mobile) && "PPI".equals(e.channel) && e.account.equals(account) && !"D".equals(e.status)) {
                r = e;
            }
        }
        if (r != null && "Y".equals(r.ppiPresent)) return Backend.refuse(1, "Beneficiary with this account already exists");
        if (r == null) {
            String verifiedName = d.verifiedNames.get(p.mobile + "/" + account);
            r = d.recipient(ppiSender(p), verifiedName != null ? verifiedName : name, account, ifsc, mobile);
            r.verified = verifiedName != null;
            r.ppiPresent = "N";
        }
        sendCode(c, d, "ppi-bene", String.valueOf(r.id), p.mobile, "%s is the OTP to add beneficiary " + r.name + " a/c "
                + masked(account) + " to your PayPoint wallet.");
        JsonObject o = new JsonObject();
        o.addProperty("recipientID", r.id);
        o.addProperty("name", r.name);
        o.addProperty("bank", r.bankName);
        o.addProperty("bankAccountNumber", r.account);
        o.addProperty("ifsc", r.ifsc);
        o.addProperty("isVerified", r.verified ? "Y" : "N");
        o.addProperty("isPresentPayPoint", r.ppiPresent);
        return Backend.ok("OTP sent to the customer's mobile " + masked(p.mobile), o);
    }

    /** {recipientId, customerMobileNo, ...}: a new OTP to confirm a listed beneficiary. */
    static JsonElement ppiBeneficiaryOtp(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return Backend.refuse(1, "The customer's PayPoint wallet is not open");
        Recipient r = ppiRecipient(d, p, c);
        if (r == null) return Backend.refuse(1, "Beneficiary not found");
        sendCode(c, d, "ppi-bene", String.valueOf(r.id), p.mobile, "%s is the OTP to add beneficiary " + r.name + " a/c "
                + masked(r.account) + " to your PayPoint wallet.");
        return Backend.ok("OTP sent to the customer's mobile " + masked(p.mobile), null);
    }

    static JsonElement ppiConfirmBeneficiary(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return Backend.refuse(1, "The customer's PayPoint wallet is not open");
        Recipient r = ppiRecipient(d, p, c);
        if (r == null) return Backend.refuse(1, "Beneficiary not found");
        String problem = checkCode(d, "ppi-bene", String.valueOf(r.id), c.string("otp"));
        if (problem != null) return Backend.refuse(1, problem);
        r.ppiPresent = "Y";
        return Backend.ok("Beneficiary " + r.name + " added", null);
    }

    static JsonElement ppiDeleteOtp(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return Backend.refuse(1, "The customer's PayPoint wallet is not open");
        Recipient r = ppiRecipient(d, p, c);
        if (r == null) return Backend.refuse(1, "Beneficiary not found");
        sendCode(c, d, "ppi-delete", String.valueOf(r.id), p.mobile, "%s is the OTP to delete beneficiary " + r.name + ".");
        return Backend.ok("OTP sent to the customer's mobile " + masked(p.mobile), null);
    }

    static JsonElement ppiDelete(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return Backend.refuse(1, "The customer's PayPoint wallet is not open");
        Recipient r = ppiRecipient(d, p, c);
        if (r == null) return Backend.refuse(-1004, "Beneficiary already deleted");
        String problem = checkCode(d, "ppi-delete", String.valueOf(r.id), c.string("otp"));
        if (problem != null) return Backend.refuse(1, problem);
        r.status = "D";
        return Backend.ok("Beneficiary " + r.name + " deleted", null);
    }

    /** The PPI transfer: one amount (no parts) up to Rs 50,000 within the customer's limit. */
    static String ppiTransferProblem(Dmt d, PpiCustomer p, Recipient r, int rupees, State.Wallet w) {
        if (r == null) return "Beneficiary not found";
        if (!"Y".equals(r.ppiPresent)) return "Please confirm the beneficiary with the OTP first";
        if (rupees < MIN_PART_RUPEES) return "Minimum transfer amount is Rs " + MIN_PART_RUPEES;
        if (rupees > 50_000) return "Maximum amount is Rs 50,000";
        long paise = rupees * 100L;
        long available = MONTHLY_LIMIT_PAISE - ppiUsedPaise(d, p);
        if (paise > available) return "Amount exceeds the customer's available limit of " + inr(available);
        if (w == null) return "Please select a wallet";
        if (w.balancePaise < paise + charge(paise)) return "Insufficient balance in " + w.walletName;
        return null;
    }

    static long ppiUsedPaise(Dmt d, PpiCustomer p) {
        long used = 0;
        for (Transfer t : d.transfers.values()) {
            if (t.senderMobile.equals(p.mobile) && "PPI".equals(t.channel) && !"R".equals(t.status)) used += t.amountPaise;
        }
        return used;
    }

    /** -> (GetBalanceAgent) inner responseObject; the transfer OTP goes to the customer. */
    static JsonElement ppiTransferOtp(Call c) {
        Dmt d = dmt(c);
        PpiCustomer p = ppiWallet(d, c);
        if (p == null) return wrapped(1, "The customer's PayPoint wallet is not open");
        Recipient r = ppiRecipient(d, p, c);
        int amount = integer(str(c, "amount"));
        State.Wallet w = c.agent().wallet(str(c, "walletID"));
        String problem = ppiTransferProblem(d, p, r, amount, w);
        if (problem != null) return wrapped(1, problem);
        String reference = str(c, "referenceNumber");
        if (reference.isEmpty()) return wrapped(1, "Reference number missing");
        d.pendingParts.put(reference, new PendingPart(c.agent().agentID, w.walletID, p.mobile, str(c, "transactionType"),
                r.id, amount));
        sendCode(c, d, "transfer", reference, p.mobile, "%s is the OTP to send " + inr(amount * 100L) + " to " + r.name
                + " a/c " + masked(r.account) + " from your PayPoint wallet.");
        return wrapped(0, "OTP sent to the customer's mobile " + masked(p.mobile));
    }

    /** -> FundTransferStatusPPI: responseObjects [summary, the receipt's customer details and transaction]. */
    static JsonElement ppiTransfer(Call c) {
        Dmt d = dmt(c);
        String reference = str(c, "referenceNumber");
        PendingPart part = d.pendingParts.get(reference);
        if (part == null || part.agentID != c.agent().agentID) return Backend.refuse(1, "No OTP was requested for this transaction");
        String problem = checkCode(d, "transfer", reference, c.string("otp"));
        if (problem != null) return Backend.refuse(1, problem);
        d.pendingParts.remove(reference);
        PpiCustomer p = d.ppiCustomers.get(part.senderMobile);
        Recipient r = d.recipients.get(part.recipientId);
        State.Wallet w = c.agent().wallet(part.walletID);
        problem = ppiTransferProblem(d, p, r, part.amountRupees, w);
        if (problem != null) return Backend.refuse(1, problem);
        long paise = part.amountRupees * 100L;
        long charges = charge(paise);
        w.balancePaise -= paise + charges;
        BankAccount account = d.accounts.get(r.account);
        boolean reachable = account != null && account.open && account.ifsc.substring(0, 4).equals(r.bankCode);
        Transfer t = new Transfer(d.nextRequestId++, d.nextDebitId++, c.agent().agentID, w.walletID, ppiSender(p),
                part.transactionType, r, paise, charges, reference, reachable ? digits(12) : "", LocalDateTime.now(ZONE),
                reachable ? "C" : "F");
        t.impsName = reachable ? account.holder : null;
        d.transfers.put(t.requestID, t);
        if (!reachable) {
            sendCode(c, d, "refund", String.valueOf(t.requestID), p.mobile, "Transfer of " + inr(paise) + " to " + r.name
                    + " failed. %s is the OTP to refund it at " + c.agent().shopName + ".");
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("requestID", t.requestID);
        summary.addProperty("debitAmount", (paise + charges) / 100.0);
        JsonObject info = new JsonObject();
        info.addProperty("refid", String.valueOf(t.requestID));
        info.addProperty("amount", String.valueOf(part.amountRupees));
        info.addProperty("status", reachable ? "Success" : "Failed");
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("customerMobile", p.mobile);
        receipt.addProperty("recepientName", r.name);
        receipt.addProperty("recepientBank", r.bankName);
        receipt.addProperty("recepientBankAccountNumber", r.account);
        receipt.addProperty("ifsc", r.ifsc);
        receipt.addProperty("referenceNumber", reachable ? t.bankReference : "-");
        receipt.add("dmtpaymentRecepitTransInfo", infos);
        JsonArray objects = new JsonArray();
        objects.add(summary);
        objects.add(receipt);
        JsonObject reply = Backend.envelope(0, reachable ? "Transaction successful" : "Transaction failed at "
                + r.bankName + "; refund it with the refund OTP", null);
        reply.add("responseObjects", objects);
        return reply;
    }

    /** -> RefundPending rows of the PPI screen: requestId, transactionId, amount in rupees, bank. */
    static JsonElement ppiRefundPending(Call c) {
        Dmt d = dmt(c);
        LocalDateTime from = dateTime(str(c, "fromDate"));
        LocalDateTime to = dateTime(str(c, "toDate"));
        if (from == null || to == null || from.isAfter(to)) return Backend.refuse(1, "Please choose a valid date range");
        String customer = str(c, "senderMobileNo");
        JsonArray rows = new JsonArray();
        for (Transfer t : d.transfers.values()) {
            if (t.agentID == c.agent().agentID && "F".equals(t.status) && "PPI".equals(t.channel)
                    && t.senderMobile.equals(customer) && !t.time.isBefore(from) && !t.time.isAfter(to)) {
                JsonObject o = new JsonObject();
                o.addProperty("requestId", String.valueOf(t.requestID));
                o.addProperty("transactionId", String.valueOf(t.debitTransactionID));
                o.addProperty("serviceProviderId", "POINT");
                o.addProperty("amount", t.amountPaise / 100);
                o.addProperty("bankName", t.recipient.bankName);
                o.addProperty("bankAccountNo", t.recipient.account);
                rows.add(o);
            }
        }
        return Backend.ok(rows.size() + " transactions pending refund", rows);
    }

    static Transfer ppiRefundable(Dmt d, Call c, String key) {
        Transfer t = d.transfers.get(integer(str(c, key)));
        if (t == null || t.agentID != c.agent().agentID || !"F".equals(t.status) || !"PPI".equals(t.channel)) return null;
        return t;
    }

    static JsonElement ppiRefund(Call c) {
        Dmt d = dmt(c);
        return refund(c, d, ppiRefundable(d, c, "refundTransactionID"), "No refund is pending");
    }

    static JsonElement ppiRefundOtp(Call c) {
        Dmt d = dmt(c);
        return refundOtp(c, d, ppiRefundable(d, c, "refundRequestID"), "customer's");
    }

    // ---------------------------------------------------------------- credit-card bills

    static JsonObject cardSenderObject(CardSender s) {
        JsonObject o = new JsonObject();
        o.addProperty("name", s.firstName + " " + s.lastName);
        o.addProperty("firstName", s.firstName);
        o.addProperty("lastName", s.lastName);
        o.addProperty("mobileNumber", s.mobile);
        return o;
    }

    static String ccRegistrationText() {
        return "%s is the OTP to register for credit card bill payment.";
    }

    /** {uuid, senderMobileNumber} -> inner 0 with customerDTO, or -1005 (the registration OTP goes out). */
    static JsonElement ccGetSender(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "senderMobileNumber");
        if (!validMobile(mobile)) return wrapped(1, "Please enter a valid 10 digit mobile number");
        CardSender s = d.cardSenders.get(mobile);
        if (s == null) {
            sendCode(c, d, "cc-register", mobile, mobile, ccRegistrationText());
            return wrapped(-1005, "Customer is not registered. OTP sent to " + masked(mobile) + " for registration.");
        }
        JsonObject o = inner(0, "Customer found");
        o.add("customerDTO", cardSenderObject(s));
        return wrapped(o);
    }

    static JsonElement ccResendOtp(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "senderMobileNumber");
        if (!validMobile(mobile)) return Backend.refuse(1, "Please enter a valid 10 digit mobile number");
        if (d.cardSenders.containsKey(mobile)) return Backend.refuse(1, "Customer is already registered");
        sendCode(c, d, "cc-register", mobile, mobile, ccRegistrationText());
        return Backend.ok("OTP resent to " + masked(mobile), null);
    }

    /**
     * {senderName, senderPinCode, transactionType, uuid, senderMobileNumber, firstName, lastName}.
     * The screen sends the typed OTP under "transactionType"; "otp" is read first if present.
     */
    static JsonElement ccRegisterSender(Call c) {
        Dmt d = dmt(c);
        String mobile = str(c, "senderMobileNumber");
        String first = str(c, "firstName");
        String last = str(c, "lastName");
        if (!validMobile(mobile)) return Backend.refuse(1, "Please enter a valid 10 digit mobile number");
        if (!first.matches("[A-Za-z]{3,}") || !last.matches("[A-Za-z]{3,}")) {
            return Backend.refuse(1, "First and last name may contain letters only");
        }
        if (!validPincode(str(c, "senderPinCode"))) return Backend.refuse(1, "Please enter a valid 6 digit pincode");
        if (d.cardSenders.containsKey(mobile)) return Backend.refuse(1, "Customer is already registered");
        String otp = c.string("otp") != null ? c.string("otp") : c.string("transactionType");
        String problem = checkCode(d, "cc-register", mobile, otp);
        if (problem != null) return Backend.refuse(1, problem);
        CardSender s = new CardSender(mobile, first, last, str(c, "senderPinCode"));
        d.cardSenders.put(mobile, s);
        return Backend.ok("Customer registered successfully", cardSenderObject(s));
    }

    /** The bill payment charge: 1.2% of the amount, at least Rs 12, plus 18% GST on it. */
    static long ccCharge(long amountPaise) {
        return Math.max(12_00L, amountPaise * 12 / 1000);
    }

    static long gst(long chargePaise) {
        return chargePaise * 18 / 100;
    }

    /** Why the bill cannot be paid, or null; amount in rupees, card as typed. */
    static String ccProblem(Dmt d, Call c, String card, int rupees, State.Wallet w) {
        if (!d.cardSenders.containsKey(str(c, "senderMobileNumber"))) return "Customer is not registered";
        if (!validCard(card)) return "Invalid credit card number";
        String ifsc = str(c, "ifsc").toUpperCase(Locale.ROOT);
        if (!validIfsc(ifsc) || bankName(ifsc.substring(0, 4)) == null) return "Invalid IFSC code";
        if (rupees < 100) return "Minimum bill amount is Rs 100";
        if (rupees > 2_00_000) return "Maximum bill amount is Rs 2,00,000";
        if (w == null) return "Please select a wallet";
        long paise = rupees * 100L;
        long total = paise + ccCharge(paise) + gst(ccCharge(paise));
        if (w.balancePaise < total) return "Insufficient balance in " + w.walletName + " for " + inr(total);
        return null;
    }

    /** -> Verified_ACC_OBJ whose description is the charge line the screen shows. */
    static JsonElement ccCalculateCharges(Call c) {
        Dmt d = dmt(c);
        int rupees = integer(str(c, "amount"));
        String problem = ccProblem(d, c, str(c, "bankAccountNumber"), rupees, c.agent().wallet(str(c, "walletID")));
        if (problem != null) return Backend.refuse(1, problem);
        long paise = rupees * 100L;
        long charge = ccCharge(paise);
        JsonObject o = new JsonObject();
        o.addProperty("charges", charge / 100.0);
        o.addProperty("gst", gst(charge) / 100.0);
        o.addProperty("total", (paise + charge + gst(charge)) / 100.0);
        return Backend.ok("Charges " + inr(charge) + " + GST " + inr(gst(charge)) + " = total debit "
                + inr(paise + charge + gst(charge)), o);
    }

    /**
     * {senderMobileNumber, mobileNumber, walletID, bankCode, bankAccountNumber (Base64 card),
     * ifsc, transactionType I/N, amount, uuid}: debits the wallet; a card the issuing bank does
     * not know fails (-1018) and is listed for refund, its refund OTP sent to the customer.
     */
    static JsonElement ccBillPayment(Call c) {
        Dmt d = dmt(c);
        String card;
        try {
            card = new String(Base64.getMimeDecoder().decode(str(c, "bankAccountNumber")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return Backend.refuse(1, "Invalid credit card number");
        }
        String mode = str(c, "transactionType");
        if (!"I".equals(mode) && !"N".equals(mode)) return Backend.refuse(1, "Please select IMPS or NEFT");
        int rupees = integer(str(c, "amount"));
        State.Wallet w = c.agent().wallet(str(c, "walletID"));
        String problem = ccProblem(d, c, card, rupees, w);
        if (problem != null) return Backend.refuse(1, problem);
        long paise = rupees * 100L;
        long charges = ccCharge(paise) + gst(ccCharge(paise));
        w.balancePaise -= paise + charges;
        String ifsc = str(c, "ifsc").toUpperCase(Locale.ROOT);
        String issuer = d.cards.get(card);
        boolean paid = issuer != null && issuer.substring(0, 4).equals(ifsc.substring(0, 4));
        CardPayment p = new CardPayment(d.nextCardRequestId++, c.agent().agentID, w.walletID, str(c, "senderMobileNumber"),
                card, ifsc, "N".equals(mode) ? "NEFT" : "IMPS", paise, charges, LocalDateTime.now(ZONE), paid ? "C" : "F");
        d.cardPayments.put(p.requestId, p);
        if (!paid) {
            sendCode(c, d, "cc-refund", String.valueOf(p.requestId), p.senderMobile, "Bill payment of " + inr(paise)
                    + " to card " + masked(card) + " failed. %s is the OTP to refund it.");
            return Backend.refuse(-1018, "Payment to card " + masked(card) + " failed at " + bankName(ifsc.substring(0, 4))
                    + ". It is listed for refund (request " + p.requestId + ").");
        }
        return Backend.ok("Bill payment of " + inr(paise) + " to card " + masked(card) + " successful. Request "
                + p.requestId + ", " + inr(paise + charges) + " debited.", null);
    }

    static String maskedCard(String card) {
        return card.substring(0, 4) + " XXXX XXXX " + card.substring(card.length() - 4);
    }

    /** {senderMobileNumber, mobileNumber, uuid} -> CCRefundPendingTransactionResponseDTO (responseObjects). */
    static JsonElement ccRefundPending(Call c) {
        Dmt d = dmt(c);
        String sender = str(c, "senderMobileNumber");
        JsonArray list = new JsonArray();
        for (CardPayment p : d.cardPayments.values()) {
            if (p.agentID == c.agent().agentID && p.senderMobile.equals(sender) && "F".equals(p.status)) {
                JsonObject o = new JsonObject();
                o.addProperty("requestId", p.requestId);
                o.addProperty("maskedNumber", maskedCard(p.card));
                o.addProperty("ifscCode", p.ifsc);
                o.addProperty("mobileNumber", p.senderMobile);
                o.addProperty("amount", String.valueOf(p.amountPaise / 100));
                list.add(o);
            }
        }
        JsonObject reply = Backend.ok(list.size() + " transactions pending refund", null);
        reply.add("responseObjects", list);
        return reply;
    }

    /** {uuid, txnRequestId, mobileNumber, senderMobileNumber, txnRefundotp}: credits the wallet back. */
    static JsonElement ccRefund(Call c) {
        Dmt d = dmt(c);
        CardPayment p = d.cardPayments.get(integer(str(c, "txnRequestId")));
        if (p == null || p.agentID != c.agent().agentID || !"F".equals(p.status)) {
            return Backend.refuse(1, "No refund is pending for this transaction");
        }
        String problem = checkCode(d, "cc-refund", String.valueOf(p.requestId), c.string("txnRefundotp"));
        if (problem != null) return Backend.refuse(1, problem);
        State.Wallet w = c.agent().wallet(p.walletID);
        if (w != null) w.balancePaise += p.amountPaise + p.chargesPaise;
        p.status = "R";
        return Backend.ok(inr(p.amountPaise + p.chargesPaise) + " refunded to your wallet for request " + p.requestId, null);
    }

    static JsonElement ccResendRefundOtp(Call c) {
        Dmt d = dmt(c);
        CardPayment p = d.cardPayments.get(integer(str(c, "transactionID")));
        if (p == null || p.agentID != c.agent().agentID || !"F".equals(p.status)) {
            return Backend.refuse(1, "No refund is pending for this transaction");
        }
        sendCode(c, d, "cc-refund", String.valueOf(p.requestId), p.senderMobile, "Bill payment of " + inr(p.amountPaise)
                + " to card " + masked(p.card) + " failed. %s is the OTP to refund it.");
        return Backend.ok("Refund OTP sent to " + masked(p.senderMobile), null);
    }

    // ---------------------------------------------------------------- bank holidays

    /** The holiday's name when banks are closed on the date (NEFT does not settle), else null. */
    static String holiday(LocalDate date) {
        if (date.getDayOfWeek() == DayOfWeek.SUNDAY) return "Sunday";
        if (date.getDayOfWeek() == DayOfWeek.SATURDAY) {
            int nth = (date.getDayOfMonth() - 1) / 7 + 1;
            if (nth == 2 || nth == 4) return (nth == 2 ? "Second" : "Fourth") + " Saturday";
        }
        String md = MonthDay.from(date).toString().substring(2);
        for (String[] h : HOLIDAYS) {
            if (h[0].equals(md)) return h[1];
        }
        return null;
    }

    /** GET isBankHoliday: responseCode 1 when NEFT is available today, 0 (with the holiday) when not. */
    static JsonElement isBankHoliday(Call c) {
        LocalDate today = LocalDate.now(ZONE);
        String name = holiday(today);
        if (name == null) return Backend.envelope(1, "NEFT is available today", null);
        LocalDate next = today.plusDays(1);
        while (holiday(next) != null) next = next.plusDays(1);
        return Backend.envelope(0, "Bank holiday (" + name + "): NEFT settles on " + next, null);
    }

    // ---------------------------------------------------------------- for the report lists

    /**
     * The agent's transfer parts (all channels), newest first, for report endpoints:
     * requestID, debitTransactionID, senderMobileNumber, senderName, recipientName, bankName,
     * bankAccountNumber, ifsc, amount and charges (paise), transactionType, mode, status (C done,
     * Q queued, F failed, R refunded), referenceNumber, bankReferenceID, debitDate, walletID.
     */
    static List<JsonObject> transfersOf(State state, int agentID) {
        Dmt d = state.area(AREA, Dmt::new);
        List<JsonObject> list = new ArrayList<>();
        for (Transfer t : d.transfers.values()) {
            if (t.agentID != agentID) continue;
            JsonObject o = new JsonObject();
            o.addProperty("requestID", t.requestID);
            o.addProperty("debitTransactionID", t.debitTransactionID);
            o.addProperty("senderMobileNumber", t.senderMobile);
            o.addProperty("senderName", t.senderName);
            o.addProperty("recipientName", t.recipient.name);
            o.addProperty("bankName", t.recipient.bankName);
            o.addProperty("bankAccountNumber", t.recipient.account);
            o.addProperty("ifsc", t.recipient.ifsc);
            o.addProperty("amount", t.amountPaise);
            o.addProperty("charges", t.chargesPaise);
            o.addProperty("transactionType", t.transactionType);
            o.addProperty("mode", mode(t.transactionType));
            o.addProperty("status", t.status);
            o.addProperty("referenceNumber", t.referenceNumber);
            o.addProperty("bankReferenceID", t.bankReference);
            o.addProperty("debitDate", t.time.format(DATE_TIME));
            o.addProperty("walletID", t.walletID);
            list.add(0, o);
        }
        return list;
    }

    /**
     * The agent's credit-card bill payments, newest first: requestId, senderMobileNumber,
     * maskedNumber, ifsc, mode, amount and charges (paise), status (C paid, F failed, R refunded),
     * date.
     */
    static List<JsonObject> cardPaymentsOf(State state, int agentID) {
        Dmt d = state.area(AREA, Dmt::new);
        List<JsonObject> list = new ArrayList<>();
        for (CardPayment p : d.cardPayments.values()) {
            if (p.agentID != agentID) continue;
            JsonObject o = new JsonObject();
            o.addProperty("requestId", p.requestId);
            o.addProperty("senderMobileNumber", p.senderMobile);
            o.addProperty("maskedNumber", maskedCard(p.card));
            o.addProperty("ifsc", p.ifsc);
            o.addProperty("mode", p.mode);
            o.addProperty("amount", p.amountPaise);
            o.addProperty("charges", p.chargesPaise);
            o.addProperty("status", p.status);
            o.addProperty("date", p.time.format(DATE_TIME));
            list.add(0, o);
        }
        return list;
    }
}
