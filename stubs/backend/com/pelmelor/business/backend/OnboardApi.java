// Stand-in for the backend endpoints of onboarding and KYC, written from the app's callers:
// activity.OnboardActivity's step fragments (VerificationFragment, BasicInfoFragment,
// BusinessDetailsFragment, ShopImageFragment, OnboardBankDetailsFragment, OnBoardingPreviewFragment,
// OnBoardingPaymentDetailsFragment), OnboardingRejectListDetailsFragment and
// OnbaordingResubmitDetailsFragment, OnboardingStatusList, DigilockerReKycFragment,
// LocationFetcherFragment, LeadGenerationFormFragment, activity.TermsConditiond, the models they
// parse (OnBoardProcessModel, OnBoardResponseModel, OnboardingBankAccountVerificationModel,
// GetPincodeInfoResponseDTO, ShopCategoryList, ShopSubCategoryList,
// MobileOnboardRejectRequestListModel, MobileOnBoardStatusModel, AgentReKYCModel,
// AgentReKYCDocumentListModel, CommonModel, RecipientDetail) and Utils.UploadUsingMultipart /
// Utils.FileUploader (multipart field names).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Failure;
import com.pelmelor.business.backend.Backend.Mode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints of onboarding and KYC: the seven-step onboarding of a new merchant (OTPs to the
 * merchant's mobile and email, PAN read from the card photo and checked against the stand-in's PAN
 * register, proof of address, address and shop details with pincode look-up, geo-tagged shop
 * photos, penny-drop account check, passbook, preview and the fee invoice), the review of rejected
 * requests and their resubmission, the onboarding status report, the agent's re-KYC, shop
 * geo-tagging, QR-merchant leads and the agent's acceptance of the terms.
 * <p>
 * Everything is kept per agent in {@link Area} (cleared by reset). Requests are seeded with one
 * request the back office rejected (PAN photo and shop photos) and one it approved, both made by
 * the seeded agent 9876500001.
 */
final class OnboardApi {

    static final String AREA = "onboard";
    private static final String PREFIX = "enc/v3/agent/onboard/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long OTP_TTL_MILLIS = 5 * 60 * 1000L;

    private static final Pattern PAN = Pattern.compile("^[A-Z]{5}[0-9]{4}[A-Z]$");
    private static final Pattern IFSC = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");
    private static final Pattern GSTIN = Pattern.compile("^[0-9]{2}([A-Z]{5}[0-9]{4}[A-Z])[1-9A-Z]Z[0-9A-Z]$");
    private static final Pattern MOBILE = Pattern.compile("^[6-9][0-9]{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern ACCOUNT = Pattern.compile("^[0-9]{9,18}$");

    /** Step statuses in the order the onboarding reaches them (the app's spelling). */
    private static final List<String> STEPS = Arrays.asList("INITIATED", "MOBILEVERIFIED", "EMAILVERIFIED",
            "TYPECAPTURE", "PANCARDVERIFIED", "POACAPTURE", "BASICDETAILSCAPTURE", "SHOPDETAILSCAPTURE",
            "SHOPPHOTOCAPTURE", "ACCOUNTVERIFIED", "ACCOUNTDOCCAPTURED", "INFOCAPTURED", "PAYMENTCAPTURED",
            "AGENTCREATED");

    /** Review states the status report maps (DOCUMENTAPPROVED, DOCUMENTREJECTED, anything else pending). */
    static final String SUBMITTED = "DOCUMENTSUBMITTED";
    static final String REJECTED = "DOCUMENTREJECTED";
    static final String RESUBMITTED = "DOCUMENTRESUBMITTED";
    static final String APPROVED = "DOCUMENTAPPROVED";

    /** Sections a review can reject, by the names of the reject flags the app reads. */
    static final String[] SECTIONS = {"pan", "poa", "virtualVerification", "bankDoc", "shopDoc", "bankverification",
            "basicInfo"};

    private OnboardApi() {
    }

    static void register(Backend b) {
        b.on(PREFIX + "mobileonboardEnrollment", Mode.ENCRYPTED, OnboardApi::enrollment);
        b.on(PREFIX + "mobileonboardVerifyMobileNumber", Mode.ENCRYPTED, OnboardApi::verifyMobile);
        b.on(PREFIX + "mobileonboardVerifyEmailId", Mode.ENCRYPTED, OnboardApi::verifyEmail);
        b.on(PREFIX + "mobileonboardCaptureBasicDetails", Mode.ENCRYPTED, OnboardApi::captureBasicDetails);
        b.on(PREFIX + "mobileonboardCapturePancard", Mode.PLAIN, OnboardApi::capturePancard);
        b.on(PREFIX + "mobileonboardVerifyPancardDetails", Mode.ENCRYPTED, OnboardApi::verifyPancard);
        b.on(PREFIX + "mobileonboardUploadPOA", Mode.PLAIN, OnboardApi::uploadPoa);
        b.on(PREFIX + "fetchmobileOnboardPincodeDetails", Mode.ENCRYPTED, OnboardApi::pincodeDetails);
        b.on(PREFIX + "mobileonboardBasicInfoDetails", Mode.ENCRYPTED, OnboardApi::basicInfoDetails);
        b.on("enc/v3/agent/getDistMerchantCategoryList", Mode.ENCRYPTED, OnboardApi::categoryList);
        b.on("enc/v3/agent/getMerchantSubCategoryList", Mode.ENCRYPTED, OnboardApi::subCategoryList);
        b.on(PREFIX + "mobileonboardGetShopDetails", Mode.ENCRYPTED, OnboardApi::shopDetails);
        b.on(PREFIX + "mobileonboardUploadShopDocuments", Mode.PLAIN, OnboardApi::uploadShopDocuments);
        b.on(PREFIX + "mobileonboardAccountVerification", Mode.ENCRYPTED, OnboardApi::accountVerification);
        b.on(PREFIX + "accountVerificationUpdateDetails", Mode.ENCRYPTED, OnboardApi::accountUpdateDetails);
        b.on(PREFIX + "uploadAccountDocument", Mode.PLAIN, OnboardApi::uploadAccountDocument);
        b.on(PREFIX + "getMobileOnboardingImages", Mode.ENCRYPTED, OnboardApi::images);
        b.on(PREFIX + "createMobileOnboardPGInvoice", Mode.ENCRYPTED, OnboardApi::createInvoice);
        b.on(PREFIX + "getMobileOnboardingRejectRequestDetails", Mode.ENCRYPTED, OnboardApi::rejectedRequests);
        b.on(PREFIX + "mobileOnboardingReuploadRejectRequestInfo", Mode.PLAIN, OnboardApi::resubmit);
        b.on(PREFIX + "mobileOnboardRequest", Mode.ENCRYPTED, OnboardApi::statusReport);
        b.on("enc/v3/agent/rekyc/initiateAgentReKyc", Mode.PLAIN, OnboardApi::initiateReKyc);
        b.on("enc/v3/agent/rekyc/getAgentReKycDocumentList", Mode.ENCRYPTED, OnboardApi::reKycDocumentList);
        b.on("enc/v3/agent/rekyc/uploadAgentReKycDocumentList", Mode.PLAIN, OnboardApi::uploadReKycDocuments);
        b.on("enc/v3/app/geoTag", Mode.ENCRYPTED, OnboardApi::geoTag);
        b.on("enc/v3/agent/agent-qr-lead-generation-details", Mode.ENCRYPTED, OnboardApi::lead);
        b.on("enc/v3/agreementAgreed", Mode.ENCRYPTED, OnboardApi::agreementAgreed);
    }

    // ---- state ----

    /** An uploaded file: the name the app gave it and its bytes. */
    static final class Doc {
        final String key;
        final String fileName;
        final byte[] bytes;

        Doc(String key, String fileName, byte[] bytes) {
            this.key = key;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One person of the stand-in's PAN register (what a card photo and the PAN check give). */
    static final class Person {
        final String pan;
        final String firstName;
        final String lastName;
        final String dob;
        final String gender;

        Person(String pan, String firstName, String lastName, String dob, String gender) {
            this.pan = pan;
            this.firstName = firstName;
            this.lastName = lastName;
            this.dob = dob;
            this.gender = gender;
        }

        String name() {
            return lastName == null ? firstName : firstName + " " + lastName;
        }
    }

    /** One onboarding request of a new merchant, made by an agent. */
    static final class Onboarding {
        final String requestId;
        final int createdBy;
        final String mobile;
        String email;
        String process;
        String status = "INITIATED";
        /** Review state once submitted (SUBMITTED, REJECTED, RESUBMITTED, APPROVED), else null. */
        String review;
        final Map<String, String> rejected = new LinkedHashMap<>();
        boolean mobileVerified;
        boolean emailVerified;
        String mobileOtp;
        String emailOtp;
        long otpExpiresAt;
        String agentType;
        String entityType;
        String distributorMobile;
        String panRead;
        String pan;
        String firstName;
        String lastName;
        String gender;
        String dob;
        String poaMode;
        String poaType;
        String address1;
        String address2;
        String city;
        String pincode;
        String district;
        String stateName;
        String shopName;
        String shopNumber;
        String shopArea;
        String shopLocality;
        String shopLandmark;
        String shopPincode;
        String shopState;
        String shopPostOffice;
        String shopCategory;
        String shopSubCategory;
        String gstNo;
        String geoLatitude;
        String geoLongitude;
        /** The account penny drop verified, waiting for the agent's confirmation. */
        String[] pendingAccount;
        String bankName;
        String accountNumber;
        String ifsc;
        String bankVerifiedName;
        String bankVerifiedStatus;
        final Map<String, Doc> docs = new LinkedHashMap<>();
        long feePaise;
        String services;
        long created;

        Onboarding(String requestId, int createdBy, String mobile, long created) {
            this.requestId = requestId;
            this.createdBy = createdBy;
            this.mobile = mobile;
            this.created = created;
        }

        boolean reached(String step) {
            return STEPS.indexOf(status) >= STEPS.indexOf(step);
        }

        /** Moves the status on to step; a step done again (an edit) never moves it back. */
        void advance(String step) {
            if (!reached(step)) status = step;
        }

        String doc(String slot) {
            Doc d = docs.get(slot);
            return d == null ? null : d.key;
        }

        void putDoc(String slot, JsonObject file) {
            String name = file.get("fileName").getAsString();
            docs.put(slot, new Doc(requestId + "/" + slot + "/" + name, name,
                    Base64.getDecoder().decode(file.get("data").getAsString())));
        }
    }

    /** A QR-merchant lead an agent registered. */
    static final class Lead {
        final String leadId;
        final int agentID;
        final String mobile;
        final String kitType;

        Lead(String leadId, int agentID, String mobile, String kitType) {
            this.leadId = leadId;
            this.agentID = agentID;
            this.mobile = mobile;
            this.kitType = kitType;
        }
    }

    /** An agent's re-KYC: the PAN read from the card, the documents asked for and those received. */
    static final class ReKyc {
        String panRead;
        String pan;
        final Map<Integer, String> documents = new LinkedHashMap<>();
        final Map<String, String> received = new LinkedHashMap<>();
        String status = "PANCAPTURED";
    }

    /** The area's state: requests, leads, re-KYCs, geo-tags and consents. */
    static final class Area {
        final Map<String, Onboarding> requests = new LinkedHashMap<>();
        final Map<String, Person> register = new LinkedHashMap<>();
        final List<Lead> leads = new ArrayList<>();
        final Map<Integer, ReKyc> reKyc = new LinkedHashMap<>();
        final Map<Integer, JsonObject> geoTags = new LinkedHashMap<>();
        final Map<Integer, String> consents = new LinkedHashMap<>();
        int nextRequest = 240001;
        int nextLead = 1;

        Area() {
            register.put("9811100001", new Person("ABKPY4821L", "Suresh", "Yadav", "12-08-1986", "male"));
            register.put("9811100002", new Person("BNRPN7314C", "Priya", "Nair", "03-02-1991", "female"));
            register.put("9811100003", new Person("CMDPD5532H", "Mohan", "Das", "21-11-1979", "male"));
            register.put("9811100004", new Person("DKTFS2290M", "Sharma Traders", null, null, null));
            long day = 24L * 60 * 60 * 1000;
            Onboarding rejected = seed("9811100002", "priya.nair@example.com", System.currentTimeMillis() - 3 * day);
            rejected.review = REJECTED;
            rejected.rejected.put("pan", "The PAN card photo is not readable");
            rejected.rejected.put("shopDoc", "The shop photos do not show the shop board");
            Onboarding approved = seed("9811100003", "mohan.das@example.com", System.currentTimeMillis() - 10 * day);
            approved.review = APPROVED;
            approved.status = "AGENTCREATED";
        }

        /** A request of the seeded agent that went through every step and was submitted. */
        private Onboarding seed(String mobile, String email, long created) {
            Person p = register.get(mobile);
            Onboarding o = new Onboarding("OB" + nextRequest++, 1001, mobile, created);
            requests.put(o.requestId, o);
            o.email = email;
            o.process = "INPROCESS";
            o.status = "INFOCAPTURED";
            o.review = SUBMITTED;
            o.mobileVerified = true;
            o.emailVerified = true;
            o.agentType = "A";
            o.entityType = "INDIVIDUAL";
            o.distributorMobile = "919876500002";
            o.pan = p.pan;
            o.panRead = p.pan;
            o.firstName = p.firstName;
            o.lastName = p.lastName;
            o.gender = p.gender;
            o.dob = p.dob;
            o.poaMode = "Manual";
            o.poaType = "Aadhaar";
            o.address1 = "14 Gandhi Nagar";
            o.address2 = "Near Post Office";
            o.city = "New Delhi";
            o.pincode = "110001";
            o.district = "New Delhi";
            o.stateName = "Delhi";
            o.shopName = p.firstName + " Kirana Store";
            o.shopNumber = "7";
            o.shopArea = "Main Bazaar";
            o.shopLocality = "Paharganj";
            o.shopLandmark = "Opposite Metro Gate 2";
            o.shopPincode = "110001";
            o.shopState = "Delhi";
            o.shopPostOffice = "New Delhi H.O";
            o.shopCategory = "Retail";
            o.shopSubCategory = "5411";
            o.bankName = "State Bank of India";
            o.accountNumber = "30012345678";
            o.ifsc = "SBIN0001234";
            o.bankVerifiedName = p.name();
            o.bankVerifiedStatus = "PENNYDROP";
            for (String slot : new String[]{"pan", "addressfront", "addressback", "shopinside", "shopoutside",
                    "accountDocument"}) {
                o.docs.put(slot, new Doc(o.requestId + "/" + slot + "/" + slot + ".jpg", slot + ".jpg", new byte[0]));
            }
            o.feePaise = 117_882;
            o.services = "aeps";
            return o;
        }
    }

    private static Area area(Call c) {
        return c.state.area(AREA, Area::new);
    }

    // ---- multipart (shared hook of Backend) ----

    /**
     * The parts of a multipart/form-data body as Utils.FileUploader writes it: a field becomes a
     * string member; a file becomes {"fileName", "contentType", "size", "data" (Base64)}, and
     * several files under one name (the re-KYC "files") an array of them.
     */
    static JsonObject parseMultipart(String contentType, byte[] raw) throws Failure {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw new Failure(400, "multipart body without boundary");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        JsonObject parts = new JsonObject();
        int pos = indexOf(raw, delimiter, 0);
        if (pos < 0) throw new Failure(400, "multipart body without parts");
        pos += delimiter.length;
        while (pos + 1 < raw.length && !(raw[pos] == '-' && raw[pos + 1] == '-')) {
            int start = pos + 2;
            int end = indexOf(raw, headerEnd, start);
            if (end < 0) throw new Failure(400, "multipart part without headers");
            String headers = new String(raw, start, end - start, StandardCharsets.UTF_8);
            int dataStart = end + headerEnd.length;
            int dataEnd = indexOf(raw, next, dataStart);
            if (dataEnd < 0) throw new Failure(400, "multipart part not closed");
            byte[] data = Arrays.copyOfRange(raw, dataStart, dataEnd);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name == null) throw new Failure(400, "multipart part without name");
            if (fileName == null) {
                parts.addProperty(name, new String(data, StandardCharsets.UTF_8));
            } else {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", fileName);
                Matcher type = Pattern.compile("(?im)^Content-Type:\\s*(\\S+)").matcher(headers);
                file.addProperty("contentType", type.find() ? type.group(1) : "application/octet-stream");
                file.addProperty("size", data.length);
                file.addProperty("data", Base64.getEncoder().encodeToString(data));
                JsonElement before = parts.get(name);
                if (before == null) {
                    parts.add(name, file);
                } else {
                    JsonArray all;
                    if (before.isJsonArray()) {
                        all = before.getAsJsonArray();
                    } else {
                        all = new JsonArray();
                        all.add(before);
                    }
                    all.add(file);
                    parts.add(name, all);
                }
            }
            pos = dataEnd + next.length;
        }
        return parts;
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A file part of a multipart request, or null when the part is missing or empty. */
    private static JsonObject file(Call c, String name) {
        JsonElement e = c.body.get(name);
        if (e == null || !e.isJsonObject()) return null;
        JsonObject f = e.getAsJsonObject();
        return f.get("size").getAsInt() == 0 ? null : f;
    }

    /** The agent of a multipart upload: FileUploader sends the bearer token like ApiHit does. */
    private static State.Agent uploader(Call c) throws Failure {
        if (c.session == null) throw new Failure(401, "no token");
        if (!c.session.deviceTrusted) throw new Failure(401, "device not verified for this session");
        return c.agent();
    }

    // ---- envelopes ----

    /** {"responseCode": 0, "responseObject": {inner code, description, ...record}} (OnBoardProcessModel). */
    private static JsonObject process(int code, String description, Onboarding o) {
        JsonObject inner = o == null ? new JsonObject() : record(o);
        inner.addProperty("responseCode", code);
        inner.addProperty("responseDescription", description);
        return Backend.ok(description, inner);
    }

    private static JsonObject process(String refusal) {
        return process(1, refusal, null);
    }

    /** A plain OnBoardResponseModel, as the multipart uploads answer. */
    private static JsonObject plain(int code, String description, Onboarding o) {
        JsonObject reply = o == null ? new JsonObject() : record(o);
        reply.addProperty("responseCode", code);
        reply.addProperty("responseDescription", description);
        return reply;
    }

    /** The request as OnBoardResponseModel reads it. */
    private static JsonObject record(Onboarding o) {
        JsonObject r = new JsonObject();
        r.addProperty("requestId", o.requestId);
        r.addProperty("status", o.status);
        r.addProperty("onboardingProcess", o.process);
        r.addProperty("agentType", o.agentType);
        r.addProperty("entityType", o.entityType);
        r.addProperty("distributorMobileNumber", o.distributorMobile);
        r.addProperty("mobileNumber", o.mobile);
        r.addProperty("emailId", o.email);
        r.addProperty("mobileNumberVerified", o.mobileVerified ? "Y" : "N");
        r.addProperty("emailVerified", o.emailVerified ? "Y" : "N");
        r.addProperty("fisrtName", o.firstName);
        r.addProperty("lastname", o.lastName);
        r.addProperty("gender", o.gender);
        r.addProperty("dob", o.dob);
        r.addProperty("pancardNumber", o.pan);
        r.addProperty("panImg", o.doc("pan"));
        r.addProperty("poaVerificationMode", o.poaMode);
        r.addProperty("poaType", o.poaType);
        r.addProperty("poafrontpanImg", o.doc("addressfront"));
        r.addProperty("poabackpanImg", o.doc("addressback"));
        r.addProperty("address1", o.address1);
        r.addProperty("address2", o.address2);
        r.addProperty("city", o.city);
        r.addProperty("pincode", o.pincode);
        r.addProperty("district", o.district);
        r.addProperty("stateId", o.stateName);
        r.addProperty("shopName", o.shopName);
        r.addProperty("shopNumber", o.shopNumber);
        r.addProperty("shopAreaName", o.shopArea);
        r.addProperty("shopLocality", o.shopLocality);
        r.addProperty("shopLandmark", o.shopLandmark);
        r.addProperty("shoppPincode", o.shopPincode);
        r.addProperty("shopstateId", o.shopState);
        r.addProperty("shopPostOffice", o.shopPostOffice);
        r.addProperty("shopCategeory", o.shopCategory);
        r.addProperty("merchantcodesubcategory", o.shopSubCategory);
        r.addProperty("gstNo", o.gstNo);
        r.addProperty("shopinsideImg", o.doc("shopinside"));
        r.addProperty("shopoutsideImg", o.doc("shopoutside"));
        r.addProperty("bankName", o.bankName);
        r.addProperty("bankaccountNumber", o.accountNumber);
        r.addProperty("ifsc", o.ifsc);
        r.addProperty("bankaccountVerifiedStatus", o.bankVerifiedStatus);
        r.addProperty("bankVerifiedName", o.bankVerifiedName);
        r.addProperty("bankdocImg", o.doc("accountDocument"));
        return r;
    }

    /** The agent's request of that id, or null. */
    private static Onboarding request(Call c, State.Agent agent, String requestId) {
        Onboarding o = requestId == null ? null : area(c).requests.get(requestId);
        return o == null || o.createdBy != agent.agentID ? null : o;
    }

    /** Steps can be done (again) until the request is submitted; a rejected one only through resubmission. */
    private static String notEditable(Onboarding o) {
        if (o == null) return "No onboarding request found. Start the onboarding again.";
        if (o.review != null) return "Request " + o.requestId + " is already submitted and cannot be changed here.";
        return null;
    }

    private static String blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim()) ? null : s.trim();
    }

    private static String masked(String mobile) {
        return "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    private static String newOtp() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    // ---- step 1: enrollment, OTPs, type, PAN, proof of address ----

    /**
     * {"mobileNumber", "emailId", "onboardProcess", ...}: starts an onboarding for the merchant's
     * mobile (OTPs to the mobile and the email) or returns the agent's request for it; a request
     * whose mobile or email is not verified yet gets new OTPs (resend).
     */
    static JsonElement enrollment(Call c) {
        State.Agent agent = c.agent();
        String mobile = blank(c.string("mobileNumber"));
        String email = blank(c.string("emailId"));
        String process = blank(c.string("onboardProcess"));
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return Backend.refuse(1, "Enter a valid 10-digit mobile number");
        if (email == null || !EMAIL.matcher(email).matches()) return Backend.refuse(1, "Enter a valid email ID");
        if (c.state.agentByMobile(mobile) != null) return Backend.refuse(1, "Mobile number " + mobile + " is already registered with us");
        Area area = area(c);
        Onboarding o = null;
        for (Onboarding r : area.requests.values()) {
            if (r.mobile.equals(mobile)) o = r;
        }
        if (o != null && o.createdBy != agent.agentID) {
            return Backend.refuse(1, "Mobile number " + mobile + " is being onboarded by another agent");
        }
        if (o == null) {
            if (!"INPROCESS".equals(process) && !"REMOTE".equals(process)) return Backend.refuse(1, "Select the onboarding process");
            o = new Onboarding("OB" + area.nextRequest++, agent.agentID, mobile, System.currentTimeMillis());
            o.email = email;
            o.process = process;
            area.requests.put(o.requestId, o);
        } else if (!o.emailVerified) {
            o.email = email;
        }
        if (o.mobileVerified && o.emailVerified) {
            return process(0, "Onboarding request " + o.requestId + " is at " + o.status, o);
        }
        o.otpExpiresAt = System.currentTimeMillis() + OTP_TTL_MILLIS;
        List<String> sent = new ArrayList<>();
        if (!o.mobileVerified) {
            o.mobileOtp = newOtp();
            c.state.sendSms(o.mobile, o.mobileOtp, o.mobileOtp + " is the OTP to verify your mobile number for onboarding with "
                    + agent.shopName + ". It is valid for 5 minutes.");
            sent.add("mobile " + masked(o.mobile));
        }
        if (!o.emailVerified) {
            o.emailOtp = newOtp();
            // The email goes into the same outbox as the SMS, addressed to the email ID.
            c.state.sendSms(o.email, o.emailOtp, "Email to " + o.email + ": " + o.emailOtp
                    + " is the OTP to verify your email ID for onboarding.");
            sent.add("email " + o.email);
        }
        return process(0, "OTP sent to " + String.join(" and ", sent), o);
    }

    /** {"requestId", "otp"}: the mobile OTP of the request. */
    static JsonElement verifyMobile(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return process(refusal);
        if (o.mobileVerified) return process(0, "Mobile number already verified", o);
        String otp = blank(c.string("otp"));
        if (o.mobileOtp == null || o.otpExpiresAt < System.currentTimeMillis()) return process("OTP expired. Resend the OTP.");
        if (!o.mobileOtp.equals(otp)) return process("Invalid OTP");
        o.mobileVerified = true;
        o.mobileOtp = null;
        o.advance(o.emailVerified ? "EMAILVERIFIED" : "MOBILEVERIFIED");
        return process(0, "Mobile number " + o.mobile + " verified successfully", o);
    }

    /** {"requestId", "emailId", "otp"}: the email OTP of the request. */
    static JsonElement verifyEmail(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return process(refusal);
        if (o.emailVerified) return process(0, "Email ID already verified", o);
        String otp = blank(c.string("otp"));
        String email = blank(c.string("emailId"));
        if (email == null || !email.equalsIgnoreCase(o.email)) return process("The OTP was sent to " + o.email);
        if (o.emailOtp == null || o.otpExpiresAt < System.currentTimeMillis()) return process("OTP expired. Resend the OTP.");
        if (!o.emailOtp.equals(otp)) return process("Invalid OTP");
        o.emailVerified = true;
        o.emailOtp = null;
        o.advance("EMAILVERIFIED");
        return process(0, "Email ID " + o.email + " verified successfully", o);
    }

    /**
     * {"requestId", "entityType", "agentType", "distributorMobileNumber", "action"}: an agent or
     * sub-distributor needs the mobile of an existing distributor.
     */
    static JsonElement captureBasicDetails(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return process(refusal);
        if (!o.mobileVerified || !o.emailVerified) return process("Verify the mobile number and email ID first");
        String entity = blank(c.string("entityType"));
        String type = blank(c.string("agentType"));
        if (!Arrays.asList("INDIVIDUAL", "PARTNERSHIP", "PRIVATELIMITED").contains(entity)) return process("Select the entity type");
        if (!Arrays.asList("A", "D", "K", "J", "G").contains(type)) return process("Select the onboarding type");
        String distributor = blank(c.string("distributorMobileNumber"));
        if ("A".equals(type) || "K".equals(type)) {
            State.Agent d = c.state.agentByMobile(distributor);
            if (d == null || !d.role.equals("ROLE_DISTY")) return process("No distributor is registered with mobile number " + distributor);
            o.distributorMobile = d.username();
        } else {
            o.distributorMobile = null;
        }
        if (o.entityType != null && !o.entityType.equals(entity) && o.pan != null) {
            o.pan = null;
            o.panRead = null;
            o.status = "TYPECAPTURE";
        }
        o.entityType = entity;
        o.agentType = type;
        o.advance("TYPECAPTURE");
        return process(0, "Basic details saved", o);
    }

    /** The person whose PAN card the photo of this request's applicant shows. */
    private static Person applicant(Call c, Onboarding o) {
        return area(c).register.get(o.mobile);
    }

    /** The PAN's holder type (fourth letter) an entity type needs. */
    private static char holderType(String entityType) {
        return "PARTNERSHIP".equals(entityType) ? 'F' : "PRIVATELIMITED".equals(entityType) ? 'C' : 'P';
    }

    /**
     * Multipart {"requestId", "entityType", "pan" (file), "action"}: reads the PAN from the card
     * photo (the stand-in knows the card of each person of its register by the applicant's mobile)
     * and answers it in panlistlist for the agent to confirm.
     */
    static JsonElement capturePancard(Call c) throws Failure {
        State.Agent agent = uploader(c);
        Onboarding o = request(c, agent, c.string("requestId"));
        boolean resubmission = "Reject".equalsIgnoreCase(c.string("action"));
        if (o == null) return plain(1, "No onboarding request found", null);
        if (resubmission ? !o.rejected.containsKey("pan") : notEditable(o) != null) {
            return plain(1, resubmission ? "The PAN of request " + o.requestId + " was not rejected" : notEditable(o), null);
        }
        if (!resubmission && !o.reached("TYPECAPTURE")) return plain(1, "Save the onboarding and entity type first", null);
        JsonObject card = file(c, "pan");
        if (card == null) return plain(1, "Capture the PAN card photo", null);
        Person p = applicant(c, o);
        if (p == null) return plain(1, "The PAN could not be read from the photo. Capture the card again in good light.", null);
        String entity = blank(c.string("entityType"));
        if (entity != null) o.entityType = entity;
        o.putDoc("pan", card);
        o.panRead = p.pan;
        JsonObject reply = plain(0, "PAN " + p.pan + " read from the card. Is this the PAN of the applicant?", o);
        JsonArray list = new JsonArray();
        list.add(p.pan);
        reply.add("panlistlist", list);
        return reply;
    }

    /**
     * {"requestId", "panNumber", "action"}: checks the PAN's form, its holder type against the
     * entity type and the PAN register, and takes the holder's name.
     */
    static JsonElement verifyPancard(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        boolean resubmission = "Reject".equalsIgnoreCase(c.string("action"));
        if (o == null) return process("No onboarding request found");
        if (resubmission ? !o.rejected.containsKey("pan") : notEditable(o) != null) {
            return process(resubmission ? "The PAN of request " + o.requestId + " was not rejected" : notEditable(o));
        }
        String pan = blank(c.string("panNumber"));
        pan = pan == null ? null : pan.toUpperCase(Locale.ROOT);
        if (pan == null || !PAN.matcher(pan).matches()) return process("Invalid PAN " + (pan == null ? "" : pan) + ". A PAN has five letters, four digits and a letter.");
        if (o.panRead == null || !o.panRead.equals(pan)) return process("PAN " + pan + " does not match the PAN card uploaded");
        if (pan.charAt(3) != holderType(o.entityType)) {
            return process("PAN " + pan + " is not the PAN of a " + o.entityType.toLowerCase(Locale.ROOT) + " entity");
        }
        Person p = null;
        // The income-tax check here only looks up the four people in the register seeded in Area.
        // Any other well-formed PAN with the right holder type is refused as not found, whereas
        // the income-tax department's PAN verification covers every issued PAN.
        for (Person r : area(c).register.values()) {
            if (r.pan.equals(pan)) p = r;
        }
        if (p == null) return process("PAN " + pan + " was not found in the income-tax records");
        o.pan = pan;
        o.firstName = p.firstName;
        o.lastName = p.lastName;
        if (o.dob == null) o.dob = p.dob;
        if (resubmission) {
            o.rejected.remove("pan");
        } else {
            o.advance("PANCARDVERIFIED");
        }
        return process(0, "PAN verified: " + p.name(), o);
    }

    /**
     * Multipart {"requestId", "verificationType", "addressfront", "addressback", "poaType",
     * "action"}: both sides of the proof of address; online verification takes Aadhaar only.
     */
    static JsonElement uploadPoa(Call c) throws Failure {
        State.Agent agent = uploader(c);
        Onboarding o = request(c, agent, c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return plain(1, refusal, null);
        if (!o.reached("PANCARDVERIFIED")) return plain(1, "Verify the PAN first", null);
        String mode = blank(c.string("verificationType"));
        String type = blank(c.string("poaType"));
        List<String> types = Arrays.asList("Aadhaar", "VoterID", "DrivingLicence", "ElectricityBill", "Passport", "GSTCertificate");
        if (!"Online".equalsIgnoreCase(mode) && !"Manual".equalsIgnoreCase(mode)) return plain(1, "Select the address verification type", null);
        if (type == null || !types.contains(type)) return plain(1, "Select the address proof type", null);
        if ("Online".equalsIgnoreCase(mode) && !"Aadhaar".equals(type)) return plain(1, "Online verification takes Aadhaar only", null);
        JsonObject front = file(c, "addressfront");
        JsonObject back = file(c, "addressback");
        if (front == null || back == null) return plain(1, "Upload the front and back of the " + type, null);
        o.putDoc("addressfront", front);
        o.putDoc("addressback", back);
        o.poaMode = mode;
        o.poaType = type;
        o.advance("POACAPTURE");
        return plain(0, type + " of " + o.firstName + (o.lastName == null ? "" : " " + o.lastName) + " uploaded successfully", o);
    }

    // ---- pincodes and states ----

    /** A state of the master list (cache key allstates): id, name, GST state code. */
    private static final Object[][] STATES = {
            {7, "Delhi", "07"}, {9, "Uttar Pradesh", "09"}, {10, "Bihar", "10"}, {27, "Maharashtra", "27"},
            {29, "Karnataka", "29"}};

    /** Pincode prefixes of the states above, and the districts of the pincodes the stand-in knows. */
    private static final String[][] PINCODE_STATES = {{"11", "7"}, {"20", "9"}, {"21", "9"}, {"22", "9"}, {"80", "10"},
            {"40", "27"}, {"41", "27"}, {"56", "29"}};
    private static final String[][] DISTRICTS = {{"110001", "New Delhi"}, {"110092", "East Delhi"},
            {"201301", "Gautam Buddha Nagar"}, {"226001", "Lucknow"}, {"800001", "Patna"}, {"400001", "Mumbai"},
            {"411001", "Pune"}, {"560001", "Bengaluru Urban"}};

    /** [stateID, district, post office...] of a pincode, or null for one no post office has. */
    private static String[] pincode(String pincode) {
        // Only the eight pincodes in DISTRICTS resolve, so any other well-formed Indian pincode
        // gets null and is refused. India Post's directory covers every pincode, and each has its
        // own named post offices rather than the two made-up H.O and S.O names built here.
        if (pincode == null || !pincode.matches("^[1-9][0-9]{5}$")) return null;
        String state = null;
        for (String[] p : PINCODE_STATES) {
            if (pincode.startsWith(p[0])) state = p[1];
        }
        String district = null;
        for (String[] d : DISTRICTS) {
            if (d[0].equals(pincode)) district = d[1];
        }
        if (state == null || district == null) return null;
        return new String[]{state, district, district + " H.O", district + " S.O"};
    }

    private static String stateName(int id) {
        for (Object[] s : STATES) {
            if ((Integer) s[0] == id) return (String) s[1];
        }
        return null;
    }

    private static String gstStateCode(String name) {
        for (Object[] s : STATES) {
            if (s[1].equals(name)) return (String) s[2];
        }
        return null;
    }

    /** {"pincode"} -> {"responseObject": {"responseCode", "pincodelistinfo": {"pincodeList": [...]}}} */
    static JsonElement pincodeDetails(Call c) {
        String code = blank(c.string("pincode"));
        String[] p = pincode(code);
        JsonObject inner = new JsonObject();
        if (p == null) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "Pincode " + code + " was not found");
            return Backend.ok("Success", inner);
        }
        JsonArray list = new JsonArray();
        for (int i = 2; i < p.length; i++) {
            JsonObject office = new JsonObject();
            office.addProperty("postOffice", p[i]);
            office.addProperty("district", p[1]);
            office.addProperty("stateID", Integer.parseInt(p[0]));
            list.add(office);
        }
        JsonObject info = new JsonObject();
        info.add("pincodeList", list);
        inner.addProperty("responseCode", 0);
        inner.addProperty("responseDescription", "Success");
        inner.add("pincodelistinfo", info);
        return Backend.ok("Success", inner);
    }

    /** The state of the pincode when stateId is that state, else a refusal text. */
    private static String checkState(String pincode, String stateId, String what) {
        String[] p = pincode(pincode);
        if (p == null) return "Enter a valid " + what + " pincode";
        String expected = stateName(Integer.parseInt(p[0]));
        int id;
        try {
            id = Integer.parseInt(stateId == null ? "0" : stateId.trim());
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id == 0) return "Select the " + what + " state";
        if (id != Integer.parseInt(p[0])) return "Pincode " + pincode + " is in " + expected + ", not in " + stateName(id);
        return null;
    }

    // ---- step 2: basic info ----

    /**
     * {"requestId", "name", "gender", "DOB" (dd-MM-yyyy), "address1", "address2", "city",
     * "pincode", "district", "stateId", "action"}: the applicant must be 18 or older and the
     * pincode must lie in the state.
     */
    static JsonElement basicInfoDetails(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return process(refusal);
        if (!o.reached("POACAPTURE")) return process("Upload the proof of address first");
        String gender = blank(c.string("gender"));
        String dob = blank(c.string("DOB"));
        String address1 = blank(c.string("address1"));
        String city = blank(c.string("city"));
        String pincode = blank(c.string("pincode"));
        if (gender == null) return process("Select the gender");
        if (address1 == null || city == null) return process("Enter the address");
        Date born;
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            f.setLenient(false);
            born = f.parse(dob == null ? "" : dob);
        } catch (ParseException e) {
            return process("Enter the date of birth as DD-MM-YYYY");
        }
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        if (born.after(adult.getTime())) return process("The applicant must be at least 18 years old");
        String stateRefusal = checkState(pincode, c.string("stateId"), "address");
        if (stateRefusal != null) return process(stateRefusal);
        o.gender = gender;
        o.dob = dob;
        o.address1 = address1;
        o.address2 = blank(c.string("address2"));
        o.city = city;
        o.pincode = pincode;
        o.district = pincode(pincode)[1];
        o.stateName = stateName(Integer.parseInt(pincode(pincode)[0]));
        o.advance("BASICDETAILSCAPTURE");
        return process(0, "Address of " + o.firstName + " saved", o);
    }

    // ---- step 3: business details ----

    /** Merchant categories and their sub-categories with the MCC. */
    private static final String[][] CATEGORIES = {
            {"Retail", "5411", "Grocery Stores and Supermarkets", "5912", "Drug Stores and Pharmacies", "5732",
                    "Electronics Stores"},
            {"Food and Beverages", "5812", "Eating Places and Restaurants", "5814", "Fast Food Restaurants"},
            {"Services", "7230", "Beauty and Barber Shops", "7299", "Miscellaneous Personal Services"},
            {"Travel", "4722", "Travel Agencies and Tour Operators"}};

    /** {"mobileNumber", "customerMobileNumber"} -> {"responseObject": ["Retail", ...]} */
    static JsonElement categoryList(Call c) {
        JsonArray list = new JsonArray();
        for (String[] cat : CATEGORIES) list.add(cat[0]);
        return Backend.ok("Success", list);
    }

    /** {"category"} -> {"responseObject": [{"subCategory", "mcc"}]} */
    static JsonElement subCategoryList(Call c) {
        String category = blank(c.string("category"));
        for (String[] cat : CATEGORIES) {
            if (cat[0].equals(category)) {
                JsonArray list = new JsonArray();
                for (int i = 1; i < cat.length; i += 2) {
                    JsonObject sub = new JsonObject();
                    sub.addProperty("subCategory", cat[i + 1]);
                    sub.addProperty("mcc", cat[i]);
                    list.add(sub);
                }
                return Backend.ok("Success", list);
            }
        }
        return Backend.envelope(1, "Unknown category " + category, new JsonArray());
    }

    /**
     * {"requestId", "shopName", "shopNumber", "areaName", "locality", "landmark", "pincode",
     * "postOffice", "city", "district", "state", "shopCategory" (the MCC), "GSTN", "geolatitude",
     * "geologitude", "action"}: the post office must be one of the pincode's, and a GSTIN must be
     * well formed, of the shop's state and carry the applicant's PAN.
     */
    static JsonElement shopDetails(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return process(refusal);
        if (!o.reached("BASICDETAILSCAPTURE")) return process("Save the applicant's address first");
        String shopName = blank(c.string("shopName"));
        String pincode = blank(c.string("pincode"));
        String postOffice = blank(c.string("postOffice"));
        String mcc = blank(c.string("shopCategory"));
        String gstin = blank(c.string("GSTN"));
        if (shopName == null || blank(c.string("shopNumber")) == null || blank(c.string("areaName")) == null) {
            return process("Enter the shop name, number and area");
        }
        String stateRefusal = checkState(pincode, c.string("state"), "shop");
        if (stateRefusal != null) return process(stateRefusal);
        String[] p = pincode(pincode);
        if (postOffice == null || !Arrays.asList(p).subList(2, p.length).contains(postOffice)) {
            return process("Select the post office of pincode " + pincode);
        }
        String category = null;
        for (String[] cat : CATEGORIES) {
            for (int i = 1; i < cat.length; i += 2) {
                if (cat[i].equals(mcc)) category = cat[0];
            }
        }
        if (category == null) return process("Select the shop category");
        String state = stateName(Integer.parseInt(p[0]));
        if (gstin != null) {
            gstin = gstin.toUpperCase(Locale.ROOT);
            Matcher g = GSTIN.matcher(gstin);
            if (!g.matches()) return process("Invalid GSTIN " + gstin);
            if (!gstin.startsWith(gstStateCode(state))) return process("GSTIN " + gstin + " is not registered in " + state);
            if (!g.group(1).equals(o.pan)) return process("GSTIN " + gstin + " does not belong to PAN " + o.pan);
        }
        o.shopName = shopName;
        o.shopNumber = blank(c.string("shopNumber"));
        o.shopArea = blank(c.string("areaName"));
        o.shopLocality = blank(c.string("locality"));
        o.shopLandmark = blank(c.string("landmark"));
        o.shopPincode = pincode;
        o.shopPostOffice = postOffice;
        o.shopState = state;
        o.shopCategory = category;
        o.shopSubCategory = mcc;
        o.gstNo = gstin;
        o.geoLatitude = c.string("geolatitude");
        o.geoLongitude = c.string("geologitude");
        o.advance("SHOPDETAILSCAPTURE");
        return process(0, "Details of " + shopName + " saved", o);
    }

    // ---- step 4: shop photos ----

    /** Multipart {"requestId", "shopinsidephoto", "shopoutside", "latitude", "longitude", "action"}. */
    static JsonElement uploadShopDocuments(Call c) throws Failure {
        State.Agent agent = uploader(c);
        Onboarding o = request(c, agent, c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return plain(1, refusal, null);
        if (!o.reached("SHOPDETAILSCAPTURE")) return plain(1, "Save the shop details first", null);
        JsonObject inside = file(c, "shopinsidephoto");
        JsonObject outside = file(c, "shopoutside");
        if (inside == null || outside == null) return plain(1, "Upload the photos of the inside and the outside of the shop", null);
        if (!located(c.string("latitude"), c.string("longitude"))) return plain(1, "The shop photos need the location. Turn on GPS.", null);
        o.putDoc("shopinside", inside);
        o.putDoc("shopoutside", outside);
        o.advance("SHOPPHOTOCAPTURE");
        return plain(0, "Shop photos of " + o.shopName + " uploaded successfully", o);
    }

    private static boolean located(String latitude, String longitude) {
        try {
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            return lat != 0 || lon != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---- step 5: bank account ----

    /** IFSC prefixes of the banks the penny drop reaches. */
    private static final String[][] BANKS = {{"SBIN", "State Bank of India"}, {"PUNB", "Punjab National Bank"},
            {"BARB", "Bank of Baroda"}, {"CNRB", "Canara Bank"}};

    private static String bankOf(String ifsc) {
        for (String[] b : BANKS) {
            if (ifsc.startsWith(b[0])) return b[1];
        }
        return null;
    }

    /**
     * {"requestId", "bankId", "accountNumber", "ifscCode", "action"}: a penny drop to the account;
     * the bank gives the holder's name, which must be the applicant's (PAN) name.
     */
    static JsonElement accountVerification(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        boolean resubmission = "Reject".equalsIgnoreCase(c.string("action"));
        if (o == null) return accountReply(1, "No onboarding request found", null, null, null, null);
        if (resubmission ? !o.rejected.containsKey("bankverification") : notEditable(o) != null) {
            return accountReply(1, resubmission ? "The bank account of request " + o.requestId + " was not rejected"
                    : notEditable(o), null, null, null, null);
        }
        if (!resubmission && !o.reached("SHOPPHOTOCAPTURE")) return accountReply(1, "Upload the shop photos first", null, null, null, null);
        String account = blank(c.string("accountNumber"));
        String ifsc = blank(c.string("ifscCode"));
        ifsc = ifsc == null ? null : ifsc.toUpperCase(Locale.ROOT);
        if (blank(c.string("bankId")) == null) return accountReply(1, "Select the bank", null, null, null, null);
        if (ifsc == null || !IFSC.matcher(ifsc).matches()) {
            return accountReply(1, "Invalid IFSC " + (ifsc == null ? "" : ifsc) + ". An IFSC has four letters, a zero and six letters or digits.", null, null, null, null);
        }
        if (account == null || !ACCOUNT.matcher(account).matches()) return accountReply(1, "Enter a valid account number (9 to 18 digits)", null, null, null, null);
        String bank = bankOf(ifsc);
        if (bank == null) return accountReply(1, "No bank branch has IFSC " + ifsc, null, null, null, null);
        // No deposit is made and no bank is asked here: the holder name is always built from the
        // applicant's own PAN name, so this check can never report a name that differs. A real
        // IMPS penny drop returns the name the bank holds for the account, which may differ from
        // the applicant's.
        String holder = o.lastName == null ? o.firstName : o.firstName + " " + o.lastName;
        o.pendingAccount = new String[]{bank, account, ifsc, holder.toUpperCase(Locale.ROOT)};
        return accountReply(0, "Account verified by a deposit of Rs 1", holder.toUpperCase(Locale.ROOT), bank, account, ifsc);
    }

    private static JsonObject accountReply(int code, String description, String holder, String bank, String account, String ifsc) {
        JsonObject inner = new JsonObject();
        inner.addProperty("responseCode", code);
        inner.addProperty("responseDescription", description);
        inner.addProperty("accountHolderName", holder);
        inner.addProperty("bankName", bank);
        inner.addProperty("bankAccountNumber", account);
        inner.addProperty("ifsc", ifsc);
        return Backend.ok(description, inner);
    }

    /** {"requestId", "accountNumber", "ifsc", "impsName", "action"}: saves the account the penny drop verified. */
    static JsonElement accountUpdateDetails(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        boolean resubmission = "Reject".equalsIgnoreCase(c.string("action"));
        if (o == null) return process("No onboarding request found");
        if (resubmission ? !o.rejected.containsKey("bankverification") : notEditable(o) != null) {
            return process(resubmission ? "The bank account of request " + o.requestId + " was not rejected" : notEditable(o));
        }
        String[] verified = o.pendingAccount;
        if (verified == null || !verified[1].equals(c.string("accountNumber")) || !verified[2].equals(c.string("ifsc"))) {
            return process("Verify the bank account first");
        }
        o.bankName = verified[0];
        o.accountNumber = verified[1];
        o.ifsc = verified[2];
        o.bankVerifiedName = verified[3];
        o.bankVerifiedStatus = "PENNYDROP";
        o.pendingAccount = null;
        if (resubmission) {
            o.rejected.remove("bankverification");
        } else {
            o.advance("ACCOUNTVERIFIED");
        }
        return process(0, "Account details saved", o);
    }

    /** Multipart {"requestId", "entityType" (document type), "accountDocument", "latitude", "longitude", "action"}. */
    static JsonElement uploadAccountDocument(Call c) throws Failure {
        State.Agent agent = uploader(c);
        Onboarding o = request(c, agent, c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return plain(1, refusal, null);
        if (!o.reached("ACCOUNTVERIFIED")) return plain(1, "Verify the bank account first", null);
        JsonObject document = file(c, "accountDocument");
        if (document == null) return plain(1, "Upload the passbook or a cancelled cheque", null);
        o.putDoc("accountDocument", document);
        o.advance("ACCOUNTDOCCAPTURED");
        return plain(0, blank(c.string("entityType")) + " of account " + o.accountNumber + " uploaded successfully", o);
    }

    // ---- step 6 and 7: preview images, fee ----

    /** {"requestId", "keyName"} -> {"responseObject": {"keyvalue": Base64 of the image}} */
    static JsonElement images(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        if (o == null) return process("No onboarding request found");
        String key = blank(c.string("keyName"));
        for (Doc d : o.docs.values()) {
            if (d.key.equals(key)) {
                JsonObject inner = new JsonObject();
                inner.addProperty("responseCode", 0);
                inner.addProperty("responseDescription", d.fileName);
                inner.addProperty("keyvalue", Base64.getEncoder().encodeToString(d.bytes));
                return Backend.ok("Success", inner);
            }
        }
        return process("Image " + key + " was not found");
    }

    /**
     * {"requestId", "aeps", "cashCollection", "indoNepal", "paymentoptions"}: the onboarding fee of
     * the type (and an agent's services) with 18% GST; the payment link goes to the merchant by SMS
     * and the request is submitted for review.
     */
    static JsonElement createInvoice(Call c) {
        Onboarding o = request(c, c.agent(), c.string("requestId"));
        String refusal = notEditable(o);
        if (refusal != null) return process(refusal);
        if (!o.reached("ACCOUNTDOCCAPTURED")) return process("Complete all the onboarding steps first");
        long rupees;
        switch (o.agentType) {
            case "D":
                rupees = 4999;
                break;
            case "K":
                rupees = 2999;
                break;
            case "J":
                rupees = 9999;
                break;
            case "G":
                rupees = 1999;
                break;
            default:
                rupees = 999;
                break;
        }
        List<String> services = new ArrayList<>();
        if ("A".equals(o.agentType)) {
            if ("Y".equals(c.string("aeps"))) {
                rupees += 200;
                services.add("aeps");
            }
            if ("Y".equals(c.string("cashCollection"))) {
                rupees += 100;
                services.add("cashCollection");
            }
            if ("Y".equals(c.string("indoNepal"))) {
                rupees += 150;
                services.add("indoNepal");
            }
        }
        o.feePaise = rupees * 118;
        o.services = String.join(",", services);
        o.advance("INFOCAPTURED");
        o.review = SUBMITTED;
        String amount = State.rupees(o.feePaise);
        c.state.sendSms(o.mobile, null, "Pay Rs " + amount + " to complete your onboarding " + o.requestId
                + ": https://pay.fintech.example/invoice/" + o.requestId);
        return process(0, "Request " + o.requestId + " submitted. A payment link for Rs " + amount + " has been sent to "
                + masked(o.mobile) + ".", o);
    }

    // ---- rejected requests and resubmission ----

    /** {"agentId"} -> {"responseObject": {"responseCode", "mobileOnboardRejectRequestList": [...]}} */
    static JsonElement rejectedRequests(Call c) {
        State.Agent agent = c.agent();
        JsonArray list = new JsonArray();
        for (Onboarding o : area(c).requests.values()) {
            if (o.createdBy != agent.agentID || !REJECTED.equals(o.review)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("mobilenumber", o.mobile);
            r.addProperty("mobilerequestId", o.requestId);
            for (String section : SECTIONS) {
                r.addProperty(section + "Reject", o.rejected.containsKey(section) ? "yes" : "no");
            }
            r.addProperty("onboardingProcess", o.process);
            r.addProperty("remarks", String.join("; ", o.rejected.values()));
            list.add(r);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("responseCode", 0);
        inner.addProperty("responseDescription", "Success");
        inner.add("mobileOnboardRejectRequestList", list);
        return Backend.ok(list.size() == 0 ? "No rejected onboarding requests" : list.size() + " rejected onboarding requests", inner);
    }

    /**
     * Multipart {"requestId", "accountDocument", "poaType", "addressfront", "addressback",
     * "shopinsidephoto", "shopoutsidephoto", "latitude", "longitude"}: the documents of the
     * rejected sections; once every rejected section is mended the request goes back to review.
     */
    static JsonElement resubmit(Call c) throws Failure {
        State.Agent agent = uploader(c);
        Onboarding o = request(c, agent, c.string("requestId"));
        if (o == null || !REJECTED.equals(o.review)) return plain(1, "No rejected onboarding request found", null);
        if (o.rejected.containsKey("pan")) return plain(1, "Verify the PAN again first", null);
        if (o.rejected.containsKey("bankverification")) return plain(1, "Verify the bank account again first", null);
        Map<String, JsonObject> files = new LinkedHashMap<>();
        if (o.rejected.containsKey("bankDoc")) {
            if (file(c, "accountDocument") == null) return plain(1, "Upload the passbook image", null);
            files.put("accountDocument", file(c, "accountDocument"));
        }
        if (o.rejected.containsKey("poa")) {
            if (file(c, "addressfront") == null || file(c, "addressback") == null) return plain(1, "Upload both sides of the address proof", null);
            files.put("addressfront", file(c, "addressfront"));
            files.put("addressback", file(c, "addressback"));
        }
        if (o.rejected.containsKey("shopDoc")) {
            if (file(c, "shopinsidephoto") == null || file(c, "shopoutsidephoto") == null) {
                return plain(1, "Upload the photos of the inside and the outside of the shop", null);
            }
            if (!located(c.string("latitude"), c.string("longitude"))) return plain(1, "The shop photos need the location. Turn on GPS.", null);
            files.put("shopinside", file(c, "shopinsidephoto"));
            files.put("shopoutside", file(c, "shopoutsidephoto"));
        }
        for (Map.Entry<String, JsonObject> f : files.entrySet()) o.putDoc(f.getKey(), f.getValue());
        if (o.rejected.containsKey("poa") && blank(c.string("poaType")) != null) o.poaType = c.string("poaType");
        o.rejected.clear();
        o.review = RESUBMITTED;
        return plain(0, "Request " + o.requestId + " resubmitted for review", o);
    }

    // ---- status report ----

    /** {"fromDate", "toDate"} (yyyy-MM-dd HH:mm:ss) -> the agent's requests made in the range, newest first. */
    static JsonElement statusReport(Call c) {
        State.Agent agent = c.agent();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        JsonObject inner = new JsonObject();
        Date from;
        Date to;
        try {
            from = f.parse(String.valueOf(c.string("fromDate")));
            to = f.parse(String.valueOf(c.string("toDate")));
        } catch (ParseException e) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "Choose the from and to dates");
            return Backend.ok("Success", inner);
        }
        if (from.after(to)) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "The from date is after the to date");
            return Backend.ok("Success", inner);
        }
        JsonArray list = new JsonArray();
        List<Onboarding> newestFirst = new ArrayList<>(area(c).requests.values());
        newestFirst.sort((a, b) -> Long.compare(b.created, a.created));
        for (Onboarding o : newestFirst) {
            if (o.createdBy != agent.agentID || o.created < from.getTime() || o.created > to.getTime()) continue;
            JsonObject r = new JsonObject();
            r.addProperty("mobileNumber", o.mobile);
            r.addProperty("firstName", o.firstName == null ? "" : o.firstName);
            r.addProperty("lastName", o.lastName == null ? "" : o.lastName);
            r.addProperty("emailId", o.email == null ? "" : o.email);
            r.addProperty("mobileOnboardStatus", o.review == null ? o.status : o.review);
            r.addProperty("requestDate", f.format(new Date(o.created)));
            r.addProperty("createdby", agent.firstName + " " + agent.lastName);
            list.add(r);
        }
        if (list.size() == 0) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "No onboarding requests in this period");
            return Backend.ok("Success", inner);
        }
        inner.addProperty("responseCode", 0);
        inner.addProperty("responseDescription", "Success");
        inner.add("mobileOnboardRejectRequestList", list);
        return Backend.ok("Success", inner);
    }

    // ---- agent re-KYC ----

    /** The PAN on the agent's account (the account reply's PANNo). */
    private static String accountPan(Call c) {
        return ((JsonObject) AccountApi.account(c)).getAsJsonObject("responseObject").get("PANNo").getAsString();
    }

    /**
     * Multipart {"pan" (file), "mobileNumber", "partnerCode"}: reads the agent's PAN from the card
     * photo and starts the re-KYC (AgentReKYCModel).
     */
    static JsonElement initiateReKyc(Call c) throws Failure {
        State.Agent agent = uploader(c);
        JsonObject reply = new JsonObject();
        JsonObject inner = new JsonObject();
        reply.addProperty("responseCode", 0);
        reply.add("responseObject", inner);
        String mobile = blank(c.string("mobileNumber"));
        if (mobile == null || c.state.agentByMobile(mobile) != agent) {
            reply.addProperty("responseDescription", "Mobile number does not match the account");
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "Mobile number does not match the account");
            return reply;
        }
        if (file(c, "pan") == null) {
            inner.addProperty("responseCode", 1);
            inner.addProperty("responseDescription", "Capture the PAN card photo");
            return reply;
        }
        ReKyc r = new ReKyc();
        // The card image is never read: the re-KYC PAN is always the PAN already on the agent's
        // account, whatever the photo shows.
        r.panRead = accountPan(c);
        r.received.put("pan", c.body.getAsJsonObject("pan").get("fileName").getAsString());
        area(c).reKyc.put(agent.agentID, r);
        JsonObject pan = new JsonObject();
        pan.addProperty("pancardNumber", r.panRead);
        reply.addProperty("responseDescription", "Success");
        inner.addProperty("responseCode", 0);
        inner.addProperty("responseDescription", "PAN " + r.panRead + " read from the card. Is this your PAN?");
        inner.add("responseObject", pan);
        return reply;
    }

    /**
     * {"mobileNumber", "panNumber"}: the documents the re-KYC needs, by the PAN's holder type
     * (AgentReKYCDocumentListModel: requestId, docName, panType).
     */
    static JsonElement reKycDocumentList(Call c) {
        State.Agent agent = c.agent();
        ReKyc r = area(c).reKyc.get(agent.agentID);
        String pan = blank(c.string("panNumber"));
        if (r == null) return Backend.refuse(1, "Upload the PAN card photo first");
        if (pan == null || !PAN.matcher(pan).matches()) return Backend.refuse(1, "Invalid PAN " + (pan == null ? "" : pan));
        if (!pan.equals(r.panRead)) return Backend.refuse(1, "PAN " + pan + " does not match the PAN card uploaded");
        r.pan = pan;
        r.documents.clear();
        String panType = String.valueOf(pan.charAt(3));
        int id = 921;
        r.documents.put(id++, "Aadhaar Front");
        r.documents.put(id++, "Aadhaar Back");
        if (pan.charAt(3) != 'P') r.documents.put(id, "Registration Certificate");
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> d : r.documents.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", d.getKey());
            o.addProperty("docName", d.getValue());
            o.addProperty("panType", panType);
            list.add(o);
        }
        r.status = "PANVERIFIED";
        return Backend.ok("Upload " + list.size() + " documents", list);
    }

    /** Multipart {"action", "panType", "mobileRequestID", "files" (one per document, named by it)}. */
    static JsonElement uploadReKycDocuments(Call c) throws Failure {
        State.Agent agent = uploader(c);
        ReKyc r = area(c).reKyc.get(agent.agentID);
        if (r == null || r.pan == null) return Backend.refuse(1, "Confirm the PAN first");
        if (c.state.agentByMobile(blank(c.string("mobileRequestID"))) != agent) return Backend.refuse(1, "Mobile number does not match the account");
        JsonElement files = c.body.get("files");
        Map<String, String> names = new LinkedHashMap<>();
        if (files != null) {
            JsonArray all = files.isJsonArray() ? files.getAsJsonArray() : new JsonArray();
            if (files.isJsonObject()) all.add(files);
            for (JsonElement f : all) {
                if (f.getAsJsonObject().get("size").getAsInt() > 0) {
                    String name = f.getAsJsonObject().get("fileName").getAsString();
                    names.put(name, name);
                }
            }
        }
        Set<String> missing = new LinkedHashSet<>(r.documents.values());
        missing.removeAll(names.keySet());
        if (!missing.isEmpty()) return Backend.refuse(1, "Upload " + String.join(", ", missing));
        r.received.putAll(names);
        r.status = "SUBMITTED";
        return Backend.ok("Re-KYC documents submitted. Your KYC will be updated after verification.", null);
    }

    // ---- geo-tag, leads, terms ----

    /**
     * {"latitude", "longitude", "address", "city", "state", "country", "postalCode", "locality",
     * "device"}: the agent's shop location (an address the phone could not find comes as
     * "ExceptionOccured" and is kept as unknown).
     */
    static JsonElement geoTag(Call c) {
        State.Agent agent = c.agent();
        String latitude = blank(c.string("latitude"));
        String longitude = blank(c.string("longitude"));
        if (!located(latitude, longitude)) return Backend.refuse(1, "Location not found. Turn on GPS and try again.");
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        if (lat < 6 || lat > 38 || lon < 68 || lon > 98) return Backend.refuse(1, "The location " + latitude + ", " + longitude + " is outside India");
        JsonObject tag = new JsonObject();
        tag.addProperty("latitude", latitude);
        tag.addProperty("longitude", longitude);
        String city = blank(c.string("city"));
        if (city != null && city.equals("ExceptionOccured")) city = null;
        for (String key : new String[]{"address", "state", "country", "postalCode", "locality"}) {
            String v = blank(c.string(key));
            if (v != null && !v.equals("ExceptionOccured")) tag.addProperty(key, v);
        }
        if (city != null) tag.addProperty("city", city);
        tag.addProperty("time", System.currentTimeMillis());
        area(c).geoTags.put(agent.agentID, tag);
        agent.geoTag = false;
        return Backend.ok("Shop location saved" + (city == null ? "" : " at " + city), null);
    }

    /**
     * {"kitType", "proprietorName", "shopName", "mobileNumber", "emailId", "panCard", "city",
     * "pincode", "district", "state", "zone"}: a QR-merchant lead; one open lead per mobile and kit.
     */
    static JsonElement lead(Call c) {
        State.Agent agent = c.agent();
        String kit = blank(c.string("kitType"));
        String name = blank(c.string("proprietorName"));
        String shop = blank(c.string("shopName"));
        String mobile = blank(c.string("mobileNumber"));
        String email = blank(c.string("emailId"));
        String pan = blank(c.string("panCard"));
        String pincode = blank(c.string("pincode"));
        String state = blank(c.string("state"));
        if (kit == null) return Backend.refuse(1, "Select the product type");
        if (name == null || shop == null) return Backend.refuse(1, "Enter the proprietor and shop name");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return Backend.refuse(1, "Enter a valid 10-digit mobile number");
        if (email != null && !EMAIL.matcher(email).matches()) return Backend.refuse(1, "Invalid email ID " + email);
        if (pan != null && !PAN.matcher(pan.toUpperCase(Locale.ROOT)).matches()) {
            return Backend.refuse(1, "Invalid PAN " + pan + ". A PAN has five letters, four digits and a letter.");
        }
        String[] p = pincode(pincode);
        if (p == null) return Backend.refuse(1, "Pincode " + pincode + " was not found");
        String pinState = stateName(Integer.parseInt(p[0]));
        if (state != null && !state.equals(pinState)) return Backend.refuse(1, "Pincode " + pincode + " is in " + pinState + ", not in " + state);
        Area area = area(c);
        for (Lead l : area.leads) {
            if (l.mobile.equals(mobile) && l.kitType.equals(kit)) {
                return Backend.refuse(1, "Lead " + l.leadId + " for " + mobile + " is already registered");
            }
        }
        Lead l = new Lead(String.format("LD%06d", area.nextLead++), agent.agentID, mobile, kit);
        area.leads.add(l);
        return Backend.ok("Lead " + l.leadId + " registered. Our team will call " + name + " on " + mobile + ".", null);
    }

    /** {"device", ...}: records the agent's acceptance of the terms and conditions. */
    static JsonElement agreementAgreed(Call c) {
        JsonElement device = c.body.get("device");
        if (device == null || !device.isJsonObject() || !device.getAsJsonObject().has("id")) {
            return Backend.refuse(1, "Device details are missing");
        }
        area(c).consents.put(c.agent().agentID, device.getAsJsonObject().get("id").getAsString());
        c.agent().agreementAgreed = true;
        return Backend.ok("Thank you for accepting the terms and conditions", null);
    }
}
