/*
 * Drives a two-step geotag screen: once runtime permissions are granted, it waits 2 seconds, reads
 * the device position through GPSTracker, reverse-geocodes it on a background thread and POSTs the
 * coordinates with the address parts as the geotag request. If geocoding returns nothing or
 * throws, sendErrorLoc sends the same request with "ExceptionOccured" in every address field. A
 * geotag response with code 0 clears the "geoTag" preference, marks the second step done and
 * chains the account GET, whose response is copied into SharedPref before the screen pops itself
 * with a back press. The close icon stays disabled while a geotag request is pending and is
 * re-enabled on failure or a non-zero code.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives both API responses through onSuccess and onFail, which it routes by request code, and
 * reruns the whole fetch through retry.
 */
public class LocationFetcherFragment extends RuntimePermissionsFragment implements ApiHitInterface, RetryInternet {

    /**
     * Armed by the first tap on rel_gohome and cleared again 2 seconds later, so only a second tap
     * inside that window leaves for home.
     */
    private boolean doubleBackToExitPressedOnce = false; //for double tap to go home
    private ImageView img_cross, img_loc, img_first, img_second;
    private TextView txt_first, txt_second;
    /**
     * Shared by fetchLoc and sendErrorLoc; sendErrorLoc reads its coordinates, so fetchLoc must
     * have assigned it first.
     */
    private GPSTracker gpsTracker;
    private ProgressBar pb;
    /**
     * Created in onPermissionsGranted; onDestroy removes its pending callbacks so a queued
     * fetchLoc does not run on a destroyed fragment.
     */
    private Handler handler;
    /**
     * Kept so onResume and onDestroy can look up rel_gohome after inflation.
     */
    private View view1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view1 = inflater.inflate(R.layout.activity_location_fetcher, container, false);
        // Initialised here because the callbacks below report exceptions to Crashlytics.
        FirebaseApp.initializeApp(requireContext());
        img_cross = view1.findViewById(R.id.img_cross);
        img_loc = view1.findViewById(R.id.img_loc);
        img_first = view1.findViewById(R.id.img_first);
        txt_first = view1.findViewById(R.id.txt_first);
        img_second = view1.findViewById(R.id.img_second);
        txt_second = view1.findViewById(R.id.txt_second);
        pb = view1.findViewById(R.id.pb);

        img_loc.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.bounce));

        // Closes the screen through the activity's back handling; the geotag send paths disable
        // this icon until a response or failure arrives.
        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());

        // Location fetching starts only from onPermissionsGranted below, with request code 111.
        super.requestAppPermissions(new String[]{
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                R.string.runtime_permissions_txt, 111);
        return view1;
    }

    private void fetchLoc() {
        // The shared tracker is bound to the current activity before getLocation so its settings
        // alert can be shown from it.
        gpsTracker = GPSTracker.getInstance();
        gpsTracker.setActivity(requireActivity());
        gpsTracker.getLocation();

        // A longitude of exactly 0 is treated as no fix: the settings alert is shown, no request
        // is sent, and the first step is not marked done.
        if (gpsTracker.getLongitude() == 0) {
            gpsTracker.showSettingsAlert();
        } else {
            //mark the location step as done
            Glide.with(requireActivity())
                    .load(android.R.drawable.checkbox_on_background)
                    .placeholder(R.drawable.appicon)
                    .error(android.R.drawable.ic_menu_report_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(img_first);
            txt_first.setText(getResources().getText(R.string.loc_fetched));
            // Marks the first of two steps: progress 50 of 100 here, 100 after a successful geotag
            // response.
            pb.setProgress(50);
            pb.setMax(100);

            // A single-thread executor keeps the blocking geocoder call off the main thread;
            // shutdown right after submit lets the queued task finish and then frees the thread.
            ExecutorService executors = Executors.newSingleThreadExecutor();

            executors.execute(() -> {
                String lat, lon;
                String addr, city, state, country, postal, knownName, locaty;//address parts
                Address fetchedAddress;List<Address> addresses;
                try {
                    // Coordinates are sent as strings from AppHelper.roundNineDecimals. The
                    // geocoder below still receives the unrounded values.
                    lat = "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude());
                    lon = "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude());

                    //initialize the Geocoder
                    Geocoder geocoder = new Geocoder(requireActivity(), Locale.ENGLISH);
                    // Asks for at most one result, so only the best match's fields are sent.
                    addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);

                    // A null or empty result list is handled like a geocoder failure: the
                    // placeholder request goes out and this task ends.
                    if (addresses != null && !addresses.isEmpty()) {
                        fetchedAddress = addresses.get(0);
                    } else {
                        sendErrorLoc();
                        return;
                    }

                    //get the address
                    addr = fetchedAddress.getAddressLine(0);
                    city = fetchedAddress.getLocality();
                    state = fetchedAddress.getAdminArea();
                    country = fetchedAddress.getCountryName();
                    postal = fetchedAddress.getPostalCode();
                    locaty= fetchedAddress.getSubAdminArea();//sent as locality
                    knownName = fetchedAddress.getFeatureName(); // may be null

                    // Switches to the main thread after a 2 second delay; the isAdded check
                    // matters because the fragment may have been detached during the geocode or
                    // the delay, and requireActivity would then throw.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            if (isAdded()) {
                            JSONObject jsonObject1 = new JSONObject();
                            JSONObject deviceJson = AppHelper.deviceJson(requireActivity());
                            // These request fields are always sent empty from this screen.
                            jsonObject1.put("fcmToken","");
                            jsonObject1.put("latitude", lat);
                            jsonObject1.put("longitude", lon);
                            jsonObject1.put("orderId", "");
                            jsonObject1.put("otp", "");
                            jsonObject1.put("walletId", "");
                            jsonObject1.put("address", addr);
                            jsonObject1.put("city", city);
                            jsonObject1.put("state", state);
                            jsonObject1.put("country", country);
                            jsonObject1.put("postalCode", postal);
                            jsonObject1.put("knownName",knownName);
                            jsonObject1.put("locality",locaty);
                            jsonObject1.put("device", deviceJson);

                            // The geoTag integer doubles as the request code, which onSuccess uses
                            // to tell this response from the account response; this fragment is
                            // passed for both listener parameters.
                            ApiHit.launchApiPOST(jsonObject1.toString(), ApiCollection.Account.geoTag.getIntValue(), ApiCollection.Account.geoTag.getStringValue(), requireActivity(), this, this);
                            // Disabled only after the POST is launched; onFail or a non-zero
                            // response code turns it back on.
                            img_cross.setEnabled(false);
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                    }, 2000);

                } catch (Exception e) {
                    // Any geocoder or address-reading exception, such as an IOException from
                    // getFromLocation, falls back to the placeholder request.
                    AppHelper.showLogs(e.getMessage());
                    sendErrorLoc();
                }
            });
            executors.shutdown();
        }
    }

    /**
     * Called from the background geocode task, so it checks isAdded before touching the activity
     * and posts the send to the main looper after the same 2 second delay as the normal path.
     */
    private void sendErrorLoc() {
        if (isAdded()) {
        Handler mainHandler = new Handler(requireActivity().getMainLooper());
        mainHandler.postDelayed(() -> {
            try {
                JSONObject jsonObject1 = new JSONObject();
                JSONObject deviceJson = AppHelper.deviceJson(requireActivity());
  		jsonObject1.put("fcmToken", "");
                // Coordinates are read from the tracker again here, so the server still receives
                // the position even when no address could be resolved.
                jsonObject1.put("latitude", "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude()));
                jsonObject1.put("longitude", "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude()));
                jsonObject1.put("orderId", "");
                jsonObject1.put("otp", "");
                jsonObject1.put("walletId", "");
                // Every address part carries the same marker text, so the request has the same
                // keys as the normal path.
                jsonObject1.put("address", "ExceptionOccured");
                jsonObject1.put("city", "ExceptionOccured");
                jsonObject1.put("state", "ExceptionOccured");
                jsonObject1.put("country", "ExceptionOccured");
                jsonObject1.put("postalCode", "ExceptionOccured");
                jsonObject1.put("knownName","ExceptionOccured");
                jsonObject1.put("locality","ExceptionOccured");
                jsonObject1.put("device", deviceJson);

                ApiHit.launchApiPOST(jsonObject1.toString(), ApiCollection.Account.geoTag.getIntValue(), ApiCollection.Account.geoTag.getStringValue(), requireActivity(), this, this);
                img_cross.setEnabled(false);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        }, 2000);
        }
    }

    //handles the geotag and account responses
    @Override
    public void onSuccess(final String response, final int reqCode) {
        // A null or empty response is ignored, leaving the close icon in whatever state the send
        // path set.
        if (response != null && !response.isEmpty()) {
            Gson gson = new Gson();
            if (reqCode == ApiCollection.Account.geoTag.getIntValue()) {
                // Gson parsing runs on a one-off background thread and the parsed object is posted
                // back to the main looper for UI and preference work.
                ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
                Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                bgExecutor.execute(() -> {
                    RecipientDetail geoTagResponse = gson.fromJson(response, RecipientDetail.class);
                    mainThreadHandler.post(() -> {
                        // The fragment may have been detached while parsing, so nothing touches
                        // the views or activity after that.
                        if (!isAdded()) return;
                        // The server's description is shown for both success and failure codes.
                        txt_second.setText(geoTagResponse.getResponseDescription());
                        // Code 0 means the geotag was accepted: the "geoTag" flag is stored as
                        // false and the account fetch is chained; any other code only re-enables
                        // the close icon.
                        if (geoTagResponse.getResponseCode() == 0) {
                            SharedPref.setBoolean(requireActivity(), "geoTag", false);
                            // Glide is bound to the activity, so the image load, progress update
                            // and toast are skipped once the activity is destroyed; the account
                            // request below still goes out.
                            if (!requireActivity().isDestroyed()) {
                                Glide.with(requireActivity())
                                        .load(android.R.drawable.checkbox_on_background)
                                        .placeholder(R.drawable.appicon)
                                        .error(android.R.drawable.ic_menu_report_image)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(img_second);
                                pb.setProgress(100);
                                img_loc.clearAnimation();
                                AppHelper.ShowToast(requireActivity(), geoTagResponse.getResponseDescription());
                            }
                            // Its response comes back into this method under the account request
                            // code.
                            ApiHit.launchApiGET(ApiCollection.Account.account.getIntValue(), ApiCollection.Account.account.getStringValue(), requireActivity(), this, this);
                        } else {
                            img_cross.setEnabled(true);
                        }
                    });
                });
                bgExecutor.shutdown();
            }
            else if (reqCode == ApiCollection.Account.account.getIntValue()) {
                try {
                    // Re-enabled before parsing, so the user can close the screen even if the
                    // account handling never finishes.
                    img_cross.setEnabled(true);
                    ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
                    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                    bgExecutor.execute(() -> {
                        AccountModel accountModel = gson.fromJson(response, AccountModel.class);
                        mainThreadHandler.post(() -> {
                            if (!isAdded()) return;
                            // Only the first authority is stored, joined to the partner value with
                            // a hyphen: first authority "A" and partner "P" are stored as "A-P".
                            ArrayList<String> auth = accountModel.getAccResponseObj().getAuthorities();
                            // The whole raw response is kept under "agentacc" besides the
                            // individual fields below.
                            SharedPref.setData(requireActivity(), "agentacc", response);
                            SharedPref.setInt(requireActivity(), "agentID", accountModel.getAccResponseObj().getAgentID());
                            SharedPref.setData(requireActivity(), "mappedEmployeeID", accountModel.getAccResponseObj().getMappedEmployeeID());
                            SharedPref.setInt(requireActivity(), "parentID", accountModel.getAccResponseObj().getParentID());
                            SharedPref.setData(requireActivity(), "authorities", auth.get(0) + "-" + accountModel.getAccResponseObj().getPartner());
                            SharedPref.setData(requireActivity(), "salesPersonLogin", accountModel.getAccResponseObj().getSalesPersonLogin());
                            SharedPref.setData(requireActivity(), "bankTCConsent", accountModel.getAccResponseObj().getBankTCConsent());
                            SharedPref.setData(requireActivity(), "mccstatus",accountModel.getAccResponseObj().getMccstatus());
                            SharedPref.setData(requireActivity(),"aepsstatus",accountModel.getAccResponseObj().getAepsstatus());
                            SharedPref.setData(requireActivity(),"status_to_update",accountModel.getAccResponseObj().getStatus());
                            SharedPref.setData(requireActivity(),"ekycYbankStatus",accountModel.getAccResponseObj().getEkycYbankStatus());
                            SharedPref.setData(requireActivity(), "shopName", accountModel.getAccResponseObj().getShopName());

                            // When chkNull gives "-" for the first name, the last name alone is
                            // stored; likewise the other way round; otherwise both are joined with
                            // one space, as "Ann" and "Lee" giving "Ann Lee".
                            if (AppHelper.chkNull(accountModel.getAccResponseObj().getFirstName()).equals("-")) {
                                SharedPref.setData(requireActivity(), "agentname", accountModel.getAccResponseObj().getLastName());
                            } else if (AppHelper.chkNull(accountModel.getAccResponseObj().getLastName()).equals("-")) {
                                SharedPref.setData(requireActivity(), "agentname", accountModel.getAccResponseObj().getFirstName());
                            } else {
                                SharedPref.setData(requireActivity(), "agentname", accountModel.getAccResponseObj().getFirstName() + " " + accountModel.getAccResponseObj().getLastName());
                            }
							 // A non-empty agentName overwrites the name built above.
							 if(accountModel.getAccResponseObj().getAgentName()!=null && !accountModel.getAccResponseObj().getAgentName().isEmpty())
                            {
                             SharedPref.setData(requireActivity(), "agentname", accountModel.getAccResponseObj().getAgentName());
                            }
                            SharedPref.setData(requireActivity(), "ekoUserCode",accountModel.getAccResponseObj().getEkoUserCode());

                            // A null allowPg stores false; otherwise only "Y" in any letter case
                            // stores true.
                            if (accountModel.getAccResponseObj().getAllowPg() == null) {
                                SharedPref.setBoolean(requireActivity(), "pgagreement", false);
                            } else {
                                SharedPref.setBoolean(requireActivity(), "pgagreement", accountModel.getAccResponseObj().getAllowPg().equalsIgnoreCase("Y"));
                            }
                            // The sign value is passed through checkvalue before the
                            // case-insensitive "Y" test.
                            SharedPref.setBoolean(requireActivity(),"digioagreementAgreed", AppHelper.checkvalue(accountModel.getAccResponseObj().getAgreementsign()).equalsIgnoreCase("Y"));
                            // After the account data is saved, the screen pops itself 2 seconds
                            // later; the isAdded check and the swallowed exception cover a
                            // fragment that has already left.
                            new android.os.Handler().postDelayed(() -> {
                                try {
                                    if (isAdded()) {
                                        requireActivity().onBackPressed();
                                    }
                                } catch (Exception ignored) {}
                            }, 2000);
                        });
                    });
                    bgExecutor.shutdown();
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                    new android.os.Handler().postDelayed(() -> {
                        try {
                            if (isAdded()) {
                                requireActivity().onBackPressed();
                            }
                        } catch (Exception ignored) {}
                    }, 2000);
                }
            }
        }
    }

    @Override
    public void onFail(String responsemsg, int reqCode) {
        // Any failed request, geotag or account, shows the failure text and re-enables the close
        // icon so the user is not stuck.
        if (isAdded() && getContext() != null) {
            txt_second.setText(getResources().getText(R.string.loc_fetch_fail));
            img_cross.setEnabled(true);
        }
    }

    @Override
    public void retry() {
        // Reruns the whole flow, including a fresh GPS read and the settings alert check.
        fetchLoc();
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared here instead of in onDestroyView; view1 is still held, so the
        // lookup works.
        img_cross.setOnClickListener(null);
        view1.findViewById(R.id.rel_gohome).setOnClickListener(null);
        if (handler != null) {
            // Removes a fetchLoc still queued from onPermissionsGranted.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Reattached on every resume. The first tap arms the flag and shows a hint; a second tap
        // within 2 seconds opens HomeActivityAgent with show_noti false and finishes every
        // activity in this task.
        view1.findViewById(R.id.rel_gohome).setOnClickListener(v -> {
            if (doubleBackToExitPressedOnce) {
                Intent intent = new Intent(requireActivity(), HomeActivityAgent.class);
                intent.putExtra("show_noti", false);
                startActivity(intent);
                requireActivity().finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(requireActivity(), getResources().getString(R.string.back_to_home));
            // The no-argument Handler binds to the main thread here because click listeners run
            // there.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        });

        super.onResume();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // The 2 second delay is posted on the main looper, so fetchLoc, which touches views, runs
        // on the UI thread.
        handler = new Handler(requireActivity().getMainLooper());
        handler.postDelayed(this::fetchLoc, 2000);
    }
}
