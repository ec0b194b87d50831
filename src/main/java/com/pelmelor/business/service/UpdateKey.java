/*
 * Refreshes the stored id token when a broadcast carrying a true FLAG_KEY extra arrives while the
 * app is in the foreground. The POST result comes back through onSuccess, which saves the
 * "id_token" field of the JSON reply into the cache. Failures are only logged.
 */
package com.pelmelor.business.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateKey extends BroadcastReceiver implements ApiHitInterface, RetryInternet {
    /**
     * Read once, when the receiver is constructed, and used both as the context for the request
     * and as the place the token is saved.
     */
    private final HomeActivityAgent mainActivity = HomeActivityAgent.instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppHelper.showLogs("yes");
        try {
            // An intent with no extras makes requireNonNull throw. The catch below logs it and no
            // request is sent.
            boolean b= Objects.requireNonNull(intent.getExtras()).getBoolean("FLAG_KEY");
            if (!AppHelper.isAppIsInBackground(context) && b) {
                ApiHit.launchApiPOST("",
                        ApiCollection.Account.refresh.getIntValue(),
                        ApiCollection.Account.refresh.getStringValue(),
                        mainActivity,
                        this,
                        this);
            }
        }catch (Exception e){
            AppHelper.showLogs(e.getMessage());
        }

    }

    @Override
    public void onSuccess(String response, int req) {
        // Null or empty replies, and replies for any other request code, are ignored. A reply
        // without "id_token" throws and is logged.
        if (response != null && !response.isEmpty() && req == ApiCollection.Account.refresh.getIntValue()) {
            try {
                SharedPref.setCacheData(mainActivity, "id_token", new JSONObject(response).getString("id_token"));

            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }
        }
    }

    @Override
    public void onFail(String error, int req) {
        AppHelper.showLogs(""+error);

    }

    @Override
    public void retry() {

    }
}
