/*
 * Runs a chain of background requests whose callbacks each launch the next step, with this object
 * as both the success and failure listener. The version check stores update and blocked flags in
 * `SharedPref` and may show an update prompt. The account request caches the agent's profile
 * fields. `checkAll` compares server update dates with cached dates, and `getCacheFromKeys` then
 * downloads each stale entry one at a time. The fields `keyarray`, `limit` and `checkAllRetried`
 * carry the chain's progress between callbacks. `all` decides the starting request and whether the
 * version result leads to the account request or to a dialog.
 */
package com.pelmelor.business.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.CacheModel;
import com.pelmelor.business.model.IndoNepalBranchCache;
import com.pelmelor.business.model.IndoNepalCache;
import com.pelmelor.business.model.SaveCacheModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundCheck implements ApiHitInterface, RetryInternet {
    /**
     * When true, the chain starts with the account request, a version result is followed by the
     * account request, and no version dialog is shown. When false, the chain starts with the
     * version check.
     */
    private final boolean all;
    /**
     * Names of cache entries whose server date differs from the cached date, filled by the
     * `checkAll` response.
     */
    private List<String> keyarray=new ArrayList<>();
    /**
     * Index into `keyarray` of the entry currently being downloaded. It advances after each
     * success or failure of `getCacheFromKeys`.
     */
    private int limit=0;
    /**
     * Lets a failed `checkAll` fall back to the account request only once per instance. This keeps
     * the fail handlers from looping.
     */
    private boolean checkAllRetried=false;
    private final Activity activity;



    /**
     * The constructor launches the first request, and nothing happens when there is no connection.
     * Only the JSON building can throw here, and that is logged.
     */
    public BackgroundCheck(Activity activity, boolean all)
    {
        this.activity=activity;
        this.all=all;
        if (AppHelper.isConnected(activity))
        {
            try {
                if(all) {
                    AppHelper.showLogs("Background all true");
                    ApiHit.launchApiGET( ApiCollection.Account.account.getIntValue(),ApiCollection.Account.account.getStringValue(), activity, BackgroundCheck.this, BackgroundCheck.this);
                }else {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("device",AppHelper.deviceJson(activity));
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Account.checkVersion.getIntValue(), ApiCollection.Account.checkVersion.getStringValue(),activity, BackgroundCheck.this, BackgroundCheck.this);
                }
            }catch (Exception e){
                AppHelper.showLogs(e.getMessage());
            }
        }

    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // Null or empty responses are ignored for every request code, including the dialog code
        // 2700.
        if (response!= null && !response.isEmpty()) {
            Gson gson = new Gson();
            if (requestCode == ApiCollection.Account.checkVersion.getIntValue()) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // The flags are reset before the response code sets them, so values from an
                    // earlier check do not linger. For example, a 2001 after a -2001 leaves
                    // `blocked` false.
                    SharedPref.setCacheBoolean(activity,"blocked",false);
                    SharedPref.setCacheBoolean(activity,"forceupdate",false);
                    SharedPref.setCacheBoolean(activity,"update",false);
                    SharedPref.setCacheData(activity,"updatemsg",jsonObject.getString("responseDescription"));
                    // 2001 sets `update`. 2003 sets `forceupdate` and `update` and clears
                    // `nothanks`. -2001 sets `blocked` and `forceupdate` and clears `nothanks`.
                    // Other codes leave all three reset.
                    if(jsonObject.getInt("responseCode")==2001){
                        SharedPref.setCacheBoolean(activity,"update",true);
                    }else if(jsonObject.getInt("responseCode")==2002){
                        SharedPref.setCacheBoolean(activity,"update",false);
                    }else if(jsonObject.getInt("responseCode")==2003){
                        SharedPref.setCacheBoolean(activity,"forceupdate",true);
                        SharedPref.setCacheBoolean(activity,"update",true);
                        SharedPref.setCacheBoolean(activity,"nothanks",false);
                    }else if(jsonObject.getInt("responseCode")==-2001){
                        SharedPref.setCacheBoolean(activity,"blocked",true);
                        SharedPref.setCacheBoolean(activity,"forceupdate",true);
                        SharedPref.setCacheBoolean(activity,"nothanks",false);

                    }
                    // Every code except 2002, unknown ones included, stores the update details and
                    // calls `showUpdate`. A missing `responseObject` is only logged, and
                    // `showUpdate` still runs.
                    if (jsonObject.getInt("responseCode")!=2002) {
                        try {
                            JSONObject detailobj = jsonObject.getJSONObject("responseObject");
                            SharedPref.setCacheData(activity,"updateType",detailobj.getString("updateType"));
                            SharedPref.setCacheData(activity,"updateUrl",detailobj.getString("updateUrl"));
                        }catch (JSONException e1){
                            AppHelper.showLogs(e1.getMessage());
                        }
                        AppHelper.showUpdate(activity);
                    }
                    if(!all) {
                        if(jsonObject.getInt("responseCode")==2002){
                            AppHelper.ShowInfo(activity,jsonObject.getString("responseDescription"),activity.getResources().getString(R.string.app_name));
                        }else {
                            // Request code 2700 routes the dialog's action back into `onSuccess`,
                            // where the 2700 branch opens the stored update URL.
                            AppHelper.alertDialog(activity,SharedPref.getCacheData(activity, "updatemsg"), activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.update), "", 2700, BackgroundCheck.this, true, R.drawable.appicon);
                        }
                    }
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }

                // This sits outside the try, so the account request follows even when the version
                // response could not be parsed.
                if (all) {
                    ApiHit.launchApiGET( ApiCollection.Account.account.getIntValue(),ApiCollection.Account.account.getStringValue(), activity, BackgroundCheck.this, BackgroundCheck.this);
                }
            }
            else if(requestCode== ApiCollection.Account.account.getIntValue()){
                try{
                    AccountModel responseBody = gson.fromJson(response, AccountModel.class);
                    // `get(0)` below throws on an empty list. The outer catch then skips every
                    // later field, but `checkAll` is still launched afterwards.
                    ArrayList<String> list=responseBody.getAccResponseObj().getAuthorities();
                    SharedPref.setData(activity,"agentacc",response);
                    SharedPref.setInt(activity,"agentID",responseBody.getAccResponseObj().getAgentID());
                    SharedPref.setData(activity,"mappedEmployeeID",responseBody.getAccResponseObj().getMappedEmployeeID());
                    SharedPref.setInt(activity,"parentID",responseBody.getAccResponseObj().getParentID());
                    SharedPref.setData(activity,"authorities",list.get(0)+"-"+responseBody.getAccResponseObj().getPartner());
                    SharedPref.setData(activity,"aepsstatus",responseBody.getAccResponseObj().getAepsstatus());
                    SharedPref.setData(activity,"salesPersonLogin",responseBody.getAccResponseObj().getSalesPersonLogin());
                    SharedPref.setData(activity,"bankTCConsent",responseBody.getAccResponseObj().getBankTCConsent());
                    SharedPref.setData(activity,"mccstatus",responseBody.getAccResponseObj().getMccstatus());
                    SharedPref.setData(activity,"status_to_update",responseBody.getAccResponseObj().getStatus());
                    SharedPref.setData(activity,"ekycYbankStatus",responseBody.getAccResponseObj().getEkycYbankStatus());
                    SharedPref.setData(activity,"shopName",responseBody.getAccResponseObj().getShopName());
                    // `chkNull` yielding "-" marks a missing name part, in which case the other
                    // part is used alone. A non-empty `agentName` then overrides whichever name
                    // was stored.
                    if (AppHelper.chkNull(responseBody.getAccResponseObj().getFirstName()).equals("-")){
                        SharedPref.setData(activity,"agentname",responseBody.getAccResponseObj().getLastName());
                    }else if (AppHelper.chkNull(responseBody.getAccResponseObj().getLastName()).equals("-")){
                        SharedPref.setData(activity,"agentname",responseBody.getAccResponseObj().getFirstName());
                    }else{
                        SharedPref.setData(activity,"agentname",responseBody.getAccResponseObj().getFirstName()+" "+responseBody.getAccResponseObj().getLastName());
                    }
                    if(responseBody.getAccResponseObj().getAgentName()!=null && !responseBody.getAccResponseObj().getAgentName().isEmpty())
                    {
                        SharedPref.setData(activity,"agentname",responseBody.getAccResponseObj().getAgentName());
                    }

                    String mobNumber = responseBody.getAccResponseObj().getMobileNumber();
                    int len = mobNumber.length();
                    // Keeps the last 10 characters, so "001234567890" (12 chars) becomes
                    // "1234567890". A number shorter than 10 throws, and the outer catch skips the
                    // remaining fields.
                    mobNumber = mobNumber.substring(len - 10, len);
                    AppHelper.showLogs("mobNumber from people obj" + mobNumber);
                    SharedPref.setCacheData(activity, "agentmob", Objects.requireNonNull(mobNumber));
                    SharedPref.setData(activity,"ekoUserCode",responseBody.getAccResponseObj().getEkoUserCode());
                    // `pgagreement` is true only for "Y" in any case, and a null value counts as
                    // false.
                    if (responseBody.getAccResponseObj().getAllowPg() == null) {
                        SharedPref.setBoolean(activity, "pgagreement", false);
                    } else {
                        SharedPref.setBoolean(activity, "pgagreement", responseBody.getAccResponseObj().getAllowPg().equalsIgnoreCase("Y"));
                    }
                    SharedPref.setBoolean(activity,"digioagreementAgreed",AppHelper.checkvalue(responseBody.getAccResponseObj().getAgreementsign()).equalsIgnoreCase("Y"));
                    try{
                        // "Y" stores `privacyPolicyAgree` false and "N" stores true. Any other
                        // value leaves the stored flag as it was, and a null throws into the inner
                        // catch without affecting other fields.
                        if(responseBody.getAccResponseObj().getShowPrivacyPolicy().equals("Y")){
                            SharedPref.setBoolean(activity,"privacyPolicyAgree",false);
                        }else if(responseBody.getAccResponseObj().getShowPrivacyPolicy().equals("N")){
                            SharedPref.setBoolean(activity,"privacyPolicyAgree",true);
                        }
                    }catch (Exception e){
                        AppHelper.showLogs(e.getMessage());
                    }
                }catch (Exception e){
                    AppHelper.showLogs(e.getMessage());
                }
                // `checkAll` follows the account step whether or not parsing succeeded.
                ApiHit.launchApiBeforeLoginPOST("",ApiCollection.FetchData.checkAll.getIntValue(), ApiCollection.FetchData.checkAll.getStringValue(),activity,BackgroundCheck.this, BackgroundCheck.this);
            }
            else if(requestCode== ApiCollection.FetchData.checkAll.getIntValue()){
                // The key list is rebuilt from scratch. `limit` keeps its value, so downloading
                // resumes from that index.
                keyarray=new ArrayList<>();
                try {
                    CacheModel responseBody = gson.fromJson(response, CacheModel.class);
                    if (responseBody != null && responseBody.getResponseCode() == 0) {
                        for (CacheModel.Obj check : responseBody.getResponseObject()) {
                            // An entry is stale when its cached "<name>Date" does not match the
                            // server's `lastUpdatedDate` (case ignored). Entries never cached
                            // count as stale too, if their stored date is not equal to the server
                            // date.
                            if (!SharedPref.getCacheData(activity, check.getLsiName() + "Date").equalsIgnoreCase(check.getLastUpdatedDate())) {
                                keyarray.add(check.getLsiName());
                            }
                        }
                        // Only the first stale key is requested here. Each later key is requested
                        // from the `getCacheFromKeys` callbacks, so downloads run strictly in
                        // sequence.
                        if (keyarray.size() > limit)
                            ApiHit.launchApiBeforeLoginPOST("", ApiCollection.FetchData.getCacheFromKeys.getIntValue(), ApiCollection.FetchData.getCacheFromKeys.getStringValue() + keyarray.get(limit),activity,BackgroundCheck.this, BackgroundCheck.this);
                    }
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                }
            }
            else if(requestCode== ApiCollection.FetchData.getCacheFromKeys.getIntValue()){
                try {
                    // "indonepalbranchlist" must be tested before "indonepal", because the shorter
                    // name is contained in the longer one and would otherwise capture branch-list
                    // keys.
                    if (keyarray.get(limit).toLowerCase().contains("indonepalbranchlist")) {
                        IndoNepalBranchCache cacheList = gson.fromJson(response, IndoNepalBranchCache.class);
                        if (cacheList != null && cacheList.getResponseCode() == 0) {
                            IndoNepalBranchCache.Objt objt = cacheList.getResponseObject();
                            // The whole response is stored under the key, and its `lastUpdated`
                            // under key + "Date". The next `checkAll` then sees the entry as
                            // current.
                            SharedPref.setCacheData(activity, keyarray.get(limit), response);
                            SharedPref.setCacheData(activity, keyarray.get(limit) + "Date", objt.getLastUpdated());
                        }
                    } else if (keyarray.get(limit).toLowerCase().contains("indonepal")) {
                        IndoNepalCache cacheList = gson.fromJson(response, IndoNepalCache.class);
                        if (cacheList != null && cacheList.getResponseCode() == 0) {
                            IndoNepalCache.Objt objt = cacheList.getResponseObject();
                            SharedPref.setCacheData(activity, keyarray.get(limit), response);
                            SharedPref.setCacheData(activity, keyarray.get(limit) + "Date", objt.getLastUpdated());
                        }
                    } else {
                        SaveCacheModel cacheList = gson.fromJson(response, SaveCacheModel.class);
                        if (cacheList != null && cacheList.getResponseCode() == 0) {
                            SaveCacheModel.Objt objt = cacheList.getResponseObject();
                            SharedPref.setCacheData(activity, keyarray.get(limit), response);
                            SharedPref.setCacheData(activity, keyarray.get(limit) + "Date", objt.getLastUpdated());
                        }
                    }
                } catch (Exception e){
                    AppHelper.showLogs(e.getMessage());
                }
                try {
                    // `limit` advances even when the response was not cached. That entry's date
                    // stays old, so a later `checkAll` queues it again.
                    limit++;
                    if (keyarray.size() > limit)
                        ApiHit.launchApiBeforeLoginPOST("", ApiCollection.FetchData.getCacheFromKeys.getIntValue(), ApiCollection.FetchData.getCacheFromKeys.getStringValue() + keyarray.get(limit),activity,BackgroundCheck.this, BackgroundCheck.this);
                }catch (Exception e){
                    AppHelper.showLogs(e.getMessage());
                }

            }
            else if(requestCode==2700)
            {
                // Opens the update URL stored by the version branch in an external viewer.
                // `FLAG_ACTIVITY_NEW_TASK` starts it in a new task.
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(SharedPref.getCacheData(activity, "updateUrl")));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFail(String response, int requestCode) {
        // A failed checkAll goes back to the account request once, and a failed account request
        // still proceeds to checkAll.
        if(requestCode== ApiCollection.FetchData.checkAll.getIntValue()) {
            // Trace: if account fails, `checkAll` runs. If `checkAll` fails, account runs once
            // more. If that fails, `checkAll` runs again, and if it fails too, the flag is already
            // set and the chain stops.
            if (!checkAllRetried) {
                checkAllRetried = true;
                ApiHit.launchApiGET( ApiCollection.Account.account.getIntValue(),ApiCollection.Account.account.getStringValue(), activity, BackgroundCheck.this, BackgroundCheck.this);
            }

        }else if(requestCode== ApiCollection.Account.account.getIntValue()){
            ApiHit.launchApiBeforeLoginPOST("",ApiCollection.FetchData.checkAll.getIntValue(), ApiCollection.FetchData.checkAll.getStringValue(),activity,BackgroundCheck.this, BackgroundCheck.this);
        }
        else if (requestCode == ApiCollection.FetchData.getCacheFromKeys.getIntValue()) {
            try{
                // A failed download is skipped so the remaining stale keys are still fetched. Its
                // date is not stored, so the next check retries it.
                limit++;
                if (keyarray.size() > limit)
                    ApiHit.launchApiBeforeLoginPOST("", ApiCollection.FetchData.getCacheFromKeys.getIntValue(), ApiCollection.FetchData.getCacheFromKeys.getStringValue() + keyarray.get(limit),activity,BackgroundCheck.this, BackgroundCheck.this);
            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
            }
        }

    }
    @Override
    public void retry() {

    }
}
