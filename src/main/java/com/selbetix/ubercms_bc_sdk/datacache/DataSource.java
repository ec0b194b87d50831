package com.selbetix.ubercms_bc_sdk.datacache;

import android.content.Context;
import android.content.SharedPreferences;

import com.selbetix.ubercms_bc_sdk.cmsdata.CmsSamastaCustomerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The merchant session and the data fetched for it. shardPreferences holds the login values
 * (BC login id, session token, IMEI, the chosen biller's settings) that LoginScreen stores;
 * demandData caches customer demand lists by branch, group and corporate.
 */
public class DataSource {

    public static final String USERNAME_PREF = "USERNAME_PREF";
    public static final String SESSION_TOKEN_PREF = "SESSION_TOKEN_PREF";
    public static final String IMEI_PREF = "IMEI_PREF";
    public static final String BAJAJ_AVENUE_DATA_MODEL = "BAJAJ_AVENUE_DATA_MODEL";
    public static final String MIN_AMOUNT = "MIN_AMOUNT";
    public static final String MAX_AMOUNT = "MAX_AMOUNT";

    private static final String PREFS_NAME = "ubercms_bc_sdk";

    public final ShardPreferences shardPreferences;
    public final DemandData demandData;

    public DataSource(Context context) {
        shardPreferences = new ShardPreferences(context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        demandData = DemandData.INSTANCE;
    }

    /** String values of the session, kept in the SDK's own preferences file. */
    public static class ShardPreferences {
        private final SharedPreferences preferences;

        ShardPreferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The stored value, or null when the key was never set. */
        public String getValue(String key) {
            return preferences.getString(key, null);
        }

        /** Stores the value; null removes the key. */
        public void setValue(String key, String value) {
            if (value == null) {
                preferences.edit().remove(key).apply();
            } else {
                preferences.edit().putString(key, value).apply();
            }
        }

        /** Removes every value of the previous session. */
        public void clear() {
            preferences.edit().clear().apply();
        }
    }

    /** Customer demand lists of the running session, held in memory only. */
    public static class DemandData {
        static final DemandData INSTANCE = new DemandData();

        private final Map<String, List<CmsSamastaCustomerData>> customers = new HashMap<>();

        /** A copy of the customers cached for the branch, group and corporate; empty when none. */
        public synchronized ArrayList<CmsSamastaCustomerData> getCustomers(String branchId, String groupCode, String corporateId) {
            List<CmsSamastaCustomerData> list = customers.get(key(branchId, groupCode, corporateId));
            return list == null ? new ArrayList<CmsSamastaCustomerData>() : new ArrayList<>(list);
        }

        private static String key(String branchId, String groupCode, String corporateId) {
            return branchId + "|" + groupCode + "|" + corporateId;
        }
    }
}
