// Stand-in for the backend's login and account endpoints (ApiCollection.Account), written from
// the app's callers: MainActivity (authenticate, account, verifyDevice, verifyDeviceOTP,
// forgetPassword, logout), SplashScreen and BackgroundCheck (checkVersion), service.UpdateKey
// (refresh), model.AccountModel (the account reply's fields).
package com.pelmelor.business.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Failure;
import com.pelmelor.business.backend.Backend.Mode;

/** Login, key exchange, device trust, password reset, session and version check. */
final class AccountApi {

    static final String DEVICE_OTP = "device";

    private AccountApi() {
    }

    static void register(Backend b) {
        b.on("enc/authenticate", Mode.PLAIN, AccountApi::authenticate);
        b.on("enc/v3/account", Mode.LOGIN, AccountApi::account);
        b.on("enc/v3/app/verifyDevice", Mode.LOGIN, AccountApi::verifyDevice);
        b.on("enc/v3/app/verifyDeviceOTP", Mode.LOGIN, AccountApi::verifyDeviceOtp);
        b.on("enc/v3/beforelogin/forgetPassword", Mode.PLAIN, AccountApi::forgetPassword);
        b.on("enc/v3/logout", Mode.PLAIN, AccountApi::logout);
        b.on("enc/v3/refresh", Mode.LOGIN, AccountApi::refresh);
        b.on("enc/v3/app/checkVersion", Mode.LOGIN, AccountApi::checkVersion);
    }

    /**
     * {"username": "91" + mobile, "password": RSA-OAEP Base64} -> {"id_token", "encryptedKey"}.
     * An unknown user or wrong password gets HTTP 401 (the app's login error); after
     * MAX_FAILED_LOGINS wrong passwords in a row the account is locked and gets HTTP 424 (the app
     * opens forgot password) until the password is reset.
     */
    static JsonElement authenticate(Call c) throws Failure {
        State.Agent agent = c.state.agentByMobile(c.string("username"));
        if (agent == null) throw new Failure(401, "unknown user");
        if (agent.failedLogins >= State.MAX_FAILED_LOGINS) throw new Failure(424, "account locked: reset the password");
        String password = c.crypto.decryptField(c.string("password"));
        if (password == null) {
            throw new Failure(401, "password not readable (is pelmelor.rsa.n the stand-in's key?)");
        }
        if (!password.equals(agent.password)) {
            agent.failedLogins++;
            if (agent.failedLogins >= State.MAX_FAILED_LOGINS) throw new Failure(424, "account locked: reset the password");
            throw new Failure(401, "wrong password");
        }
        agent.failedLogins = 0;
        State.Session s = c.state.newSession(agent);
        JsonObject o = new JsonObject();
        o.addProperty("id_token", s.token);
        o.addProperty("encryptedKey", c.crypto.wrapSessionKey(s.keyHex));
        return o;
    }

    /** GET account: the AccountModel of the session's agent. */
    static JsonElement account(Call c) {
        State.Agent a = c.agent();
        State.Agent parent = c.state.agentById(a.parentID);
        JsonObject o = new JsonObject();
        o.addProperty("login", a.username());
        o.addProperty("agentID", a.agentID);
        o.addProperty("parentID", a.parentID);
        JsonArray authorities = new JsonArray();
        authorities.add(a.role);
        o.add("authorities", authorities);
        o.addProperty("partner", a.partner);
        o.addProperty("firstName", a.firstName);
        o.addProperty("lastName", a.lastName);
        o.addProperty("agentName", a.firstName + " " + a.lastName);
        o.addProperty("shopName", a.shopName);
        o.addProperty("mobileNumber", a.username());
        o.addProperty("email", a.email);
        o.addProperty("emailID", a.email);
        o.addProperty("status", a.status);
        o.addProperty("activated", true);
        o.addProperty("failedLoginCount", a.failedLogins);
        o.addProperty("aepsstatus", a.aepsstatus);
        o.addProperty("mccstatus", a.mccstatus);
        o.addProperty("bankTCConsent", a.bankTCConsent);
        o.addProperty("salesPersonLogin", a.salesPersonLogin);
        o.addProperty("ekycYbankStatus", a.ekycYbankStatus);
        o.addProperty("geoTag", a.geoTag);
        o.addProperty("allowPg", a.allowPg);
        o.addProperty("agreementsign", a.agreementsign);
        o.addProperty("agreementAgreed", a.agreementAgreed);
        o.addProperty("showPrivacyPolicy", a.showPrivacyPolicy);
        o.addProperty("microAtm", a.microAtm);
        o.addProperty("parentType", a.parentType);
        o.addProperty("agentTypeDsc", a.role.replace("ROLE_", ""));
        o.addProperty("type", agentType(a));
        if (a.bbpsAgentID != null) o.addProperty("bbpsAgentID", a.bbpsAgentID);
        o.addProperty("registrationStr", a.registrationStr);
        o.addProperty("PANNo", "ABCPK" + (1000 + a.agentID % 9000) + "Q");
        o.addProperty("IFSC", "SBIN0001234");
        o.addProperty("virtualAccountNumber", "VA00" + a.agentID);
        o.addProperty("shopCity", "New Delhi");
        o.addProperty("city", "New Delhi");
        o.addProperty("shopAddress1", "12 Market Road");
        o.addProperty("shopAddress2", a.shopAddress2);
        o.addProperty("address1", a.address1);
        o.addProperty("address2", a.address2);
        o.addProperty("shopPinCode", "110001");
        o.addProperty("pinCode", "110001");
        o.addProperty("cashCollectionFees", "0");
        long total = 0;
        for (State.Wallet w : a.wallets.values()) total += w.balancePaise;
        o.addProperty("balance", total / 100);
        if (parent != null) {
            o.addProperty("parentName", parent.firstName + " " + parent.lastName);
            o.addProperty("parentMobileNo", parent.mobile);
        }
        JsonObject stateInfo = new JsonObject();
        stateInfo.addProperty("stateID", 7);
        stateInfo.addProperty("stateName", "Delhi");
        stateInfo.addProperty("stateCode", "DL");
        stateInfo.addProperty("gststateCode", "07");
        o.add("stateInfo", stateInfo);
        o.add("shopStateInfo", stateInfo.deepCopy());
        AepsApi.accountFields(c, o); // shared hook: the eATM shop details and onboarding fee
        return Backend.ok("Success", o);
    }

    /**
     * The account's one-letter type, as the onboarding screens spell agent types (A agent,
     * D distributor, J super distributor); BusinessDetailsFragment reads it ("G" shows the Go
     * Payment CMS fields). Cashiers, partners and gas agencies get C, P and B.
     */
    static String agentType(State.Agent a) {
        switch (a.role) {
            case "ROLE_AGENT":
                return "A";
            case "ROLE_DISTY":
                return "D";
            case "ROLE_SD":
                return "J";
            case "ROLE_GASAGENCY":
                return "B";
            default:
                return a.role.replace("ROLE_", "").substring(0, 1);
        }
    }

    /**
     * {"device": {...}}: 2100 for a device the agent has verified, else an OTP by SMS and 2102.
     * A request without device details is refused.
     */
    static JsonElement verifyDevice(Call c) {
        String deviceId = deviceId(c);
        if (deviceId == null) return Backend.refuse(1, "Device details are missing. Allow phone access and log in again.");
        State.Agent a = c.agent();
        c.session.deviceId = deviceId;
        if (a.trustedDevices.contains(deviceId)) {
            c.session.deviceTrusted = true;
            return Backend.refuse(2100, "Device verified");
        }
        c.session.deviceTrusted = false;
        c.state.issueOtp(a, DEVICE_OTP, deviceId,
                "%s is your OTP to verify your new device. It is valid for 5 minutes. Do not share it with anyone.");
        return Backend.refuse(2102, "OTP sent to your registered mobile number");
    }

    /** {"otp", "device"}: the OTP sent for this device; right -> device trusted, 0. */
    static JsonElement verifyDeviceOtp(Call c) {
        State.Agent a = c.agent();
        String deviceId = deviceId(c);
        String otp = c.string("otp");
        State.Otp pending = c.state.pendingOtp(a, DEVICE_OTP);
        if (pending == null) return Backend.refuse(1, "OTP expired. Log in again to get a new OTP.");
        if (otp == null || otp.trim().isEmpty()) return Backend.refuse(1, "Please enter the OTP");
        if (!pending.code.equals(otp.trim()) || deviceId == null || !deviceId.equals(pending.subject)) {
            return Backend.refuse(1, "Invalid OTP");
        }
        c.state.consumeOtp(a, DEVICE_OTP);
        a.trustedDevices.add(deviceId);
        c.session.deviceId = deviceId;
        c.session.deviceTrusted = true;
        return Backend.refuse(0, "Device verified successfully");
    }

    /**
     * {"emailId", "mobileNo"} (both RSA-OAEP): when they match an agent, a new password goes to
     * the agent by SMS, the lock is lifted and status becomes "C" (must change the password).
     */
    static JsonElement forgetPassword(Call c) {
        String email = c.crypto.decryptField(c.string("emailId"));
        String mobile = c.crypto.decryptField(c.string("mobileNo"));
        State.Agent a = c.state.agentByMobile(mobile);
        if (a == null || email == null || !a.email.equalsIgnoreCase(email.trim())) {
            return Backend.refuse(1, "Mobile number and email ID do not match our records");
        }
        String password = State.newPassword();
        a.password = password;
        a.failedLogins = 0;
        a.status = "C";
        c.state.sendSms(a.mobile, password, "Your new password is " + password + ". Change it after you log in.");
        return Backend.ok("A new password has been sent to your registered mobile number", null);
    }

    /** Ends the session of the bearer token, if any; always succeeds. */
    static JsonElement logout(Call c) {
        if (c.session != null) c.state.endSession(c.session);
        return Backend.ok("Logged out successfully", null);
    }

    /** A new id_token for the session (the old one stops working); the session key stays. */
    static JsonElement refresh(Call c) {
        c.state.renew(c.session);
        JsonObject o = new JsonObject();
        o.addProperty("id_token", c.session.token);
        return o;
    }

    /**
     * {"device": {"appVersion"...}}: 2002 up to date, 2001 newer version, 2003 below the minimum
     * (forced), -2001 below the blocked version; thresholds set by the "version" control command.
     */
    static JsonElement checkVersion(Call c) {
        String version = null;
        JsonElement device = c.body.get("device");
        if (device != null && device.isJsonObject() && device.getAsJsonObject().has("appVersion")) {
            version = device.getAsJsonObject().get("appVersion").getAsString();
        }
        if (version == null) version = c.header("appVersion");
        State s = c.state;
        int code;
        String description;
        String type;
        if (below(version, s.blockedBelowVersion)) {
            code = -2001;
            type = "BLOCKED";
            description = "This version of the app is no longer supported. Install the latest version.";
        } else if (below(version, s.minimumVersion)) {
            code = 2003;
            type = "FORCE";
            description = "Version " + s.latestVersion + " is required. Update the app to continue.";
        } else if (below(version, s.latestVersion)) {
            code = 2001;
            type = "OPTIONAL";
            description = "Version " + s.latestVersion + " is available.";
        } else {
            return Backend.refuse(2002, "App is up to date");
        }
        JsonObject update = new JsonObject();
        update.addProperty("updateType", type);
        update.addProperty("updateUrl", s.updateUrl);
        return Backend.envelope(code, description, update);
    }

    /** True when version is known and lower than threshold (dotted numbers). */
    static boolean below(String version, String threshold) {
        if (version == null || threshold == null) return false;
        String[] v = version.split("\\.");
        String[] t = threshold.split("\\.");
        for (int i = 0; i < Math.max(v.length, t.length); i++) {
            long a = i < v.length ? number(v[i]) : 0;
            long b = i < t.length ? number(t[i]) : 0;
            if (a != b) return a < b;
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String deviceId(Call c) {
        JsonElement device = c.body.get("device");
        if (device == null || !device.isJsonObject()) return null;
        JsonElement id = device.getAsJsonObject().get("id");
        return id == null || id.isJsonNull() || id.getAsString().isEmpty() ? null : id.getAsString();
    }
}
