/*
 * Static helpers that read and write string, boolean and int values in three private
 * SharedPreferences files: the main "SharedLock" file, a "Pref" file and a "CacheSharedLock" file.
 * Callers pair a setter with the getter for the same file and pass one of the key constants
 * declared here. Every writer uses apply(), so a change is visible to later reads at once while it
 * is saved to disk in the background. Every method does nothing, or returns an empty default, when
 * given a null Context.
 */
package com.pelmelor.business.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    /**
     * Key names used with the getters and setters below; a value written under a key can be read
     * back only through a method bound to the same file.
     */
    public static final String lang = "lang";
    public static final String multiacc = "multiacc";
    public static final String agentacc = "agentacc";
    public static final String blocked = "blocked";
    public static final String loggedin = "loggedin";
    public static final String sendermob = "sendermob";
    public static final String sendername = "sendername";
    /**
     * Names of the three preference files themselves, not keys.
     */
    public static final String Pref = "Pref";
    public static final String Sharedd = "SharedLock";
    public static final String CacheSharedd = "CacheSharedLock";
    public static  String savedfingerprint = "savedfingerprint";
    public static  String savempin = "savempin";
    public static String mpin = "mpin";

    public static final String getBalance_res = "getBalance_res";
    public static final String updateType = "updateType";
    public static final String todayDate = "todayDate";
    public static final String todayCheckDate = "todayCheckDate";
    public static final String todayUpdateDate = "todayUpdateDate";
    public static final String todayBannerCheckDate = "todayBannerCheckDate";
    public static final String todayBannerBuyDeviceDate = "todayBannerBuyDeviceDate";
    public static final String update = "update";
    public static final String status_to_update = "status_to_update";
    public static String time_to_update = "time_to_update";
    public static final String forceupdate = "forceupdate";
    public static final String nothanks = "nothanks";
    public static final String updatemsg = "updatemsg";
    public static final String pgagreement = "pgagreement";
    public static final String verifiedDevice = "verifiedDevice";
    public static final String isVerifiedAepsacc = "isVerifiedAepsacc";
    public static String sender_respo = "sender_respo";
    public static final String updateUrl = "updateUrl";
    public static final String encryptedkey = "encryptedkey";
    public static final String deviceName = "deviceName";
    /**
     * The constant named type stores its value under the key "typetype".
     */
    public static final String type = "typetype";
    public static final String newNoti = "newNoti";
    public static final String geoTag = "geoTag";
    public static final String maingeoTag = "maingeoTag";
    public static final String shopdshown = "shopdshown";

    public static final String id_token = "id_token";
    public static final String aepsstatus = "aepsstatus";
    public static final String mccstatus = "mccstatus";

    public static final String parentID = "parentID";
    public static final String agentID = "agentID";
    public static final String agentname = "agentname";
    public static final String shopName = "shopName";
    public static final String agentmob = "agentmob";
    public static final String ekoUserCode = "ekoUserCode";

    public static String bankName = "bankName";
    public static final String ekycYbankStatus = "ekycYbankStatus";
    public static final String authorities = "authorities";
    public static final String bankTCConsent = "bankTCConsent";
    public static final String pos = "pos";

    public static final String agreementAgreed = "agreementAgreed";
    public static final String privacyPolicyAgree = "privacyPolicyAgree";
    public static final String digioagreementAgreed = "digioagreementAgreed";
    //for salesperson credentials
    public static final String salesPersonLogin = "salesPersonLogin";
    public static final String mappedEmployeeID = "mappedEmployeeID";


    /**
     * Writes to the main file; getBoolean reads the same file and yields false both for a missing
     * key and for a null context.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static boolean getBoolean(Context context, String key_name) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            // Defaults to false, so an unset flag and one stored as false look the same to
            // callers.
            return sharedPref.getBoolean(key_name, false);
        }
        return false;
    }

    /**
     * setData and getData share the main file, while setPrefData and getPrefData use the separate
     * Pref file; a value set through one pair is not visible to the other.
     */
    public static void setData(Activity activity, String key, String value) {
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static void setPrefData(Activity activity, String key, String value) {
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Pref, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static String getPrefData(Context activity, String key_name) {
        String text = "";
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Pref, Context.MODE_PRIVATE);
            // A missing key returns an empty string, the same value returned for a null context.
            text = sharedPref.getString(key_name, "");
        }
        return text;
    }

    /**
     * Accepts any Context, unlike setData, which needs an Activity.
     */
    public static String getData(Context activity, String key_name) {
        String text = "";
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            text = sharedPref.getString(key_name, "");
        }
        return text;
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 cannot be told apart from no value.
     */
    public static int getInt(Activity activity, String key_name) {
        int value = 0;
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            value = sharedPref.getInt(key_name, 0);
        }
        return value;
    }

    /**
     * Stored in the main file; reading this key with getData or getBoolean instead throws
     * ClassCastException, as SharedPreferences checks the stored type.
     */
    public static void setInt(Activity activity, String key, int value) {
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    /**
     * Clears every key in the main file only; data in the Pref and cache files survives logout.
     */
    public static void clearLogout(Activity activity) {
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(Sharedd, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            // clear() empties the file in memory at once, and apply() saves the empty state in the
            // background.
            editor.clear();
            editor.apply();
        }
    }
    /**
     * The cache file holds strings and booleans apart from the main file, so clearLogout leaves
     * them in place.
     */
    public static void setCacheData(Activity activity, String key, String value) {
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(CacheSharedd, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns an empty string for a missing key or a null activity.
     */
    public static String getCacheData(Activity activity, String key) {
        String text = "";
        if (activity != null) {
            SharedPreferences sharedPref = activity.getSharedPreferences(CacheSharedd, Context.MODE_PRIVATE);
            text = sharedPref.getString(key, "");
        }
        return text;
    }

    /**
     * Unset flags read as false.
     */
    public static boolean getCacheBoolean(Activity activity, String key) {
        boolean value = false;
        if (activity != null) {
            SharedPreferences sharedPref =activity.getSharedPreferences(CacheSharedd, Context.MODE_PRIVATE);
            value = sharedPref.getBoolean(key, false);
        }
        return value;
    }

    /**
     * Takes any Context, so it can be called without an Activity, unlike getCacheBoolean.
     */
    public static void setCacheBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(CacheSharedd, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }
}
