/*
 * Runs the agent home dashboard. It builds tiles that open other screens, fetches the service and
 * bill-category lists it shows, and drives the cash-collection onboarding and CMS login flows.
 * Every server call goes through ApiHit and comes back to the single apiHitInterface, which
 * branches on the apiType int. Some replies start the next call: aepsservices leads to
 * matmservices, which leads to setHomeic. State is shared through the static Constants.aepsList,
 * the static isAirtel flag, and SharedPref entries such as "bbps", "bbpsnewday" and
 * "getBalance_res". The host activity must implement closebtm and, for service-tile clicks, be a
 * HomeActivityAgent.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiCollection.Agent;
import com.pelmelor.business.Utils.ApiCollection.Bbps;
import com.pelmelor.business.Utils.ApiCollection.CashCollection;
import com.pelmelor.business.Utils.ApiCollection.Wb;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.adapter.SliderAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.BPCLAgencyDetailInfoModel;
import com.pelmelor.business.model.CashCollectionPaymentsReponse;
import com.pelmelor.business.model.FingpayModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.SaveCacheModel;
import com.pelmelor.business.model.showServicesModel;
import com.pelmelor.business.model.showServicesModel.servicePack;
import com.pelmelor.business.model.showServicesModel.serviceProviderPKObj;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;
import com.selbetix.ubercms_bc_sdk.LoginScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the ImageResultListener for the geotag helper in showLocationOnImage, so processed
 * or failed images come back through onImageProcessed and onError below.
 */
public class HomeFragment extends Fragment  implements ImageResultListener {

    /**
     * Static, so every HomeFragment instance shares it. asktoCMSOnboard sets it just before asking
     * for the balance, and the getBalance reply reads it to choose between setBalanceAirtelUI
     * (only wallets with allowBankTransfer "N") and setBalanceUI.
     */
    static boolean isAirtel = false;
    /**
     * Request code that typeToCMS passes to startActivityForResult when it opens the CMS
     * LoginScreen.
     */
    private final int CODE = 100;
    /**
     * Host activity cast in onAttach(Activity). Most tile clicks call close() on it before
     * starting a new screen, so it must be non-null by the time apply's listeners can fire.
     */
    private HomeFragment.closebtm closebtm;
    private LinearLayout lnr_1;
    /**
     * Set true in onStop and onDestroy and cleared in onResume. SliderTimer checks it so the
     * banner stops advancing while the fragment is not visible, even if a timer tick is already
     * queued.
     */
    private boolean stopNow = false;
    /**
     * The banner auto-scroll timer. onResume cancels any previous one before making a new one, so
     * at most one is running; onStop cancels it.
     */
    private Timer timer;
    private Context mContext = null;
    /**
     * Set only in onAttach(Activity) and cleared in onDetach and onDestroy. apply() does nothing
     * when it is null, and many API calls and intents use it as their context.
     */
    private Activity activity = null;
    private String response = "";
    private TextView txt_noti_msg;
    private ImageView imageView;
    private RelativeLayout rel_reportbbps, rel_reportmicroatm, rel_buy_device, rel_eatm;
    private DatabaseHelper databaseHelper;
    private RecyclerView rec_bbps, rec_aeps;
    private ViewPager img_viewpager;
    private LinearLayout lnr_bbps, lnr_video;
    private Dialog dialog;
    private Spinner drdgrp_wallets;
    /**
     * Wallet chosen in the onboarding dialog's spinner, written by the onItemSelected listeners in
     * setBalanceUI and setBalanceAirtelUI. It is sent as "walletId" when the onboarding request is
     * posted. Because it is a field, it keeps its last value across dialogs until a new selection
     * replaces it.
     */
    private String walletID = "";
    private TextView txt_expand, txt_load;
    /**
     * Progress overlay passed to AppHelper.donttouch before a request and to AppHelper.touch when
     * the matching reply has been handled.
     */
    private View pb;
    /**
     * Banner image list given to SliderAdapter in onResume. SliderTimer also uses its size to know
     * when to wrap back to the first page.
     */
    public List<Integer> bannerimg = new ArrayList<>();
    /**
     * Fixed display priority for BBPS categories. setBbbps moves categories containing these words
     * to the front, in this order, before all the others.
     */
    private final String[] mostused = {"electricity", "credit card", "loan repayment", "lpg Gas", "insurance"};

    /**
     * One geotag helper instance is shared by the rel_imagw click handler and
     * activityResultLauncher, so the activity result is handled by the same object that started
     * the capture.
     */
    final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();

    /**
     * imageResultListener method returns error and success image path so that a user can
     * use own imageloader to show image
     */
    @Override
    public void onError(String errmsg, int index) {
        Toast.makeText(requireActivity(), "Error: " + errmsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onImageProcessed(@NonNull String imgPath, int index) {
        // Shows the processed image from its file path in the R.id.img view and echoes the path in
        // a toast.
        imageView.setImageURI(Uri.parse(imgPath));
        Toast.makeText(requireActivity(), "Image processed" + imgPath, Toast.LENGTH_SHORT).show();
    }

    /**
     * Single callback for every ApiHit request this fragment makes. onSuccess branches on the
     * apiType int that was passed to launchApiPOST. Several branches parse with Gson and call
     * getters on the result without null checks, so they expect a well-formed body.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int apiType) {
            // A null or empty body is dropped silently. In that case no branch runs, so
            // AppHelper.touch is not called and the progress overlay stays as it was.
            if (response != null && !response.isEmpty()) {
                Gson gson = new Gson();
                if (apiType == Bbps.getbbpscategories.getIntValue()) {
                    // Today's date is stored as the category fetch day before setBbbps checks the
                    // response code. setBbbps writes the "bbps" cache only when the inner code is
                    // 0, so on a failed reply onResume will render the older cached categories for
                    // the rest of the day.
                    SharedPref.setCacheData(activity, "bbpsnewday", AppHelper.getTodaysDate());
                    setBbbps(response);
                } else if (apiType == Agent.cmsOnBoardProcess.getIntValue()) {
                    // Reply to the onboarding request posted from asktoCMSOnboard(false). The
                    // outer code 0 means the call went through; the inner responseObject code
                    // carries the onboarding result.
                    RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);
                    if (recipientDetail.getResponseCode() == 0) {
                        RecipientDetail.ReciResObj responseObject = recipientDetail.getResponseObject();
                        // Inner codes -1020 and -100 reopen the onboarding dialog in its
                        // non-airtelcms form. That dialog then asks for the balance again and lets
                        // the agent pick a wallet and resubmit. Code -2402 is shown as an error
                        // under the CMS title, and any other inner code is shown as information.
                        if (responseObject.getResponseCode() == -1020 || responseObject.getResponseCode() == -100)
                            asktoCMSOnboard(false);
                        else if (responseObject.getResponseCode() == -2402) {
                            AppHelper.ShowError(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cms));
                        }else AppHelper.ShowInfo(requireActivity(), responseObject.getResponseDescription(), "CMS Onboard");
                    } else
                        AppHelper.ShowError(requireActivity(), recipientDetail.getResponseDescription(), "CMS Onboard");

                    // Releases the progress overlay set by the onboarding dialog's submit click,
                    // whatever the outcome.
                    AppHelper.touch(requireActivity(), pb);
                } else if (apiType == CashCollection.airtel_cms_v2.getIntValue()) {
                    // Reply to the airtelcms variant of the onboarding dialog. Only when both the
                    // outer and the inner code are 0 and a redirect URL is present is that URL
                    // opened in an external viewer.
                    CashCollectionPaymentsReponse cashCollectionPaymentsReponse = gson.fromJson(response, CashCollectionPaymentsReponse.class);
                    if (cashCollectionPaymentsReponse != null && cashCollectionPaymentsReponse.getResponseCode() == 0) {
                        if (cashCollectionPaymentsReponse.getResponseObject() != null && cashCollectionPaymentsReponse.getResponseObject().getResponseCode() == 0){
                            String completeUrl =  cashCollectionPaymentsReponse.getResponseObject().getRedirectUrl();
                            if (completeUrl != null) {
                                // Any exception from starting the viewer, such as no app being
                                // able to handle the URL, is swallowed, so the user sees nothing
                                // in that case.
                                try {
                                    Log.d("Complete URL : ", completeUrl);

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(completeUrl));
                                    startActivity(i);
                                } catch (Exception ignored) {

                                }
                            }
                        } else {
                            // The inner description is preferred; when the inner object is
                            // missing, the outer description is shown instead.
                            AppHelper.ShowError(requireActivity(), cashCollectionPaymentsReponse.getResponseObject() != null ? cashCollectionPaymentsReponse.getResponseObject().getResponseDescription() : cashCollectionPaymentsReponse.getResponseDescription(), "Oops!");
                        }
                    } else {
                        // Reached when the parse gave null or the outer code is not 0.
                        // requireNonNull turns a null parse result into a NullPointerException
                        // here rather than a silent skip.
                        AppHelper.ShowInfo(requireActivity(), Objects.requireNonNull(cashCollectionPaymentsReponse).getResponseDescription(), "Oops!");
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apiType == Wb.getBalance.getIntValue()) {
                    GetBalanceAgent getBalanceAgent = gson.fromJson(response, GetBalanceAgent.class);
                    if (getBalanceAgent.getResponseCode() == 0) {
                        // Only a code-0 response is cached. On any other code the last cached
                        // response is rendered instead; if that cache is null or empty, nothing
                        // is rendered.
                        SharedPref.setData(requireActivity(), "getBalance_res", response);
                        if (isAirtel)
                            setBalanceAirtelUI(response);
                        else setBalanceUI(response);

                    } else {
                        String cachedBalance = SharedPref.getData(requireActivity(), "getBalance_res");
                        if (cachedBalance != null && !cachedBalance.isEmpty()) {
                            if (isAirtel)
                                setBalanceAirtelUI(cachedBalance);
                            else setBalanceUI(cachedBalance);
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apiType == Agent.aepsservices.getIntValue()) {
                    // The shared service list is rebuilt from scratch on each aepsservices reply.
                    // Later steps in the matmservices branch append to this same static list.
                    Constants.aepsList = new ArrayList<>();
                    showServicesModel aepsmodel = gson.fromJson(response, showServicesModel.class);
                    if (aepsmodel.getResponseCode() == 0) {
                        showServicesModel.ResServiceObj resServiceObj = aepsmodel.getResServiceObj();
                        if (resServiceObj != null && resServiceObj.getResponseCode() == 0) {
                            // On success the provider returned by the server is added twice: first
                            // as the plain service tile.
                            servicePack servicePack = new servicePack();
                            serviceProviderPKObj servicePKObj = new serviceProviderPKObj();
                            servicePKObj.setServiceProvider(resServiceObj.getServiceProvider());
                            servicePack.setServiceProviderPK(servicePKObj);
                            servicePack.setStatus("E");
                            Constants.aepsList.add(servicePack);

                            // The second copy has service "adeposit". AepsAdapterr shows it as a
                            // separate deposit tile when the provider is one of fpay, paytm, rbl
                            // or nsdl.
                            servicePack servicePack2 = new servicePack();
                            serviceProviderPKObj servicePKObj2 = new serviceProviderPKObj();
                            servicePKObj2.setServiceProvider(resServiceObj.getServiceProvider());
                            servicePack2.setServiceProviderPK(servicePKObj2);
                            servicePack2.getServiceProviderPK().setService("adeposit");
                            servicePack2.setStatus("E");
                            Constants.aepsList.add(servicePack2);
                        } else {
                            Constants.aepsList = new ArrayList<>();
                        }
                    } else {
                        Constants.aepsList = new ArrayList<>();
                    }
                    // The matm lookup always follows, whatever this reply said, so the list is
                    // completed in the matmservices branch. onFail for aepsservices also makes
                    // this call.
                    try {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("service", "MATM");
                        ApiHit.launchApiPOST(jsonObject1.toString(), Agent.matmservices.getIntValue(), Agent.matmservices.getStringValue(), activity, apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (apiType == Agent.matmservices.getIntValue()) {
                    // A parse failure is only logged; matm stays null and the code below still
                    // appends the fixed tiles.
                    showServicesModel matm = null;
                    try {
                        matm = gson.fromJson(response, showServicesModel.class);
                    } catch (Exception ex) {
                        AppHelper.showLogs(ex.getMessage());
                    }
                    if (matm != null && matm.getResponseCode() == 0) {
                        // Only the first element of the returned list is checked, and its status
                        // must contain "E". The microATM tile is then added only if the cached
                        // "agentacc" account also has microAtm set to "Y" (case-insensitive).
                        if (matm.getResponseObject() != null && (matm.getResponseObject().get(0)).getStatus().contains("E")) {
                            try {
                                Gson gsonacc = new Gson();
                                // Reads the account JSON saved under "agentacc". Any exception,
                                // such as a missing or malformed value, is caught below and the
                                // matm tile is skipped.
                                AccountModel accountModel = gsonacc.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                                if (accountModel.getAccResponseObj() != null) {
                                    if ("Y".equalsIgnoreCase(AppHelper.checkvalue(accountModel.getAccResponseObj().getMicroAtm()))) {
                                        servicePack servicePack = new servicePack();
                                        serviceProviderPKObj servicePKObj = new serviceProviderPKObj();
                                        AppHelper.showLogs("matm:api");
                                        servicePKObj.setServiceProvider("matm");
                                        servicePack.setServiceProviderPK(servicePKObj);
                                        servicePack.setStatus("E");
                                        Constants.aepsList.add(servicePack);
                                        // The microATM report tile and lnr_1 are shown only when
                                        // the matm service is granted. Otherwise the report tile
                                        // is made INVISIBLE, which keeps its space in the layout.
                                        rel_reportmicroatm.setVisibility(View.VISIBLE);
                                        lnr_1.setVisibility(View.VISIBLE);
                                    } else {
                                        rel_reportmicroatm.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                AppHelper.showLogs(e.getMessage());
                            }
                        }
                    }
                    // The mtb, ekyc and apay tiles are appended on every matmservices reply,
                    // whether or not matm was added. onFail for matmservices appends the same
                    // three, so the home grid always ends up with them.
                    AppHelper.showLogs("mtb:api");
                    servicePack servicePack = new servicePack();
                    serviceProviderPKObj servicePKObj = new serviceProviderPKObj();
                    servicePKObj.setServiceProvider("mtb");
                    servicePack.setServiceProviderPK(servicePKObj);
                    servicePack.setStatus("E");
                    Constants.aepsList.add(servicePack);

                    servicePack servicePack2 = new servicePack();
                    serviceProviderPKObj servicePKObj2 = new serviceProviderPKObj();
                    servicePKObj2.setServiceProvider("ekyc");
                    servicePack2.setServiceProviderPK(servicePKObj2);
                    servicePack2.setStatus("E");
                    Constants.aepsList.add(servicePack2);

                    servicePack servicePack3 = new servicePack();
                    serviceProviderPKObj servicePKObj3 = new serviceProviderPKObj();
                    servicePKObj3.setServiceProvider("apay");
                    servicePack3.setServiceProviderPK(servicePKObj3);
                    servicePack3.setStatus("E");
                    Constants.aepsList.add(servicePack3);

                    // After the fixed tiles are appended, setHomeic sorts the shared list, adds
                    // the RBL_EKYC entry if it is absent, and binds it to rec_aeps.
                    setHomeic(Constants.aepsList);
                } else if (apiType == Agent.getTempAgentLoginToken.getIntValue()) {
                    // Reply to the rel_travel click. On code 0 a URL is built from four fields of
                    // responseObject and opened in an external viewer; otherwise the server
                    // description is toasted. A missing key throws JSONException, which is only
                    // logged.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("responseCode") == 0) {
                            String completeUrl = jsonObject.getJSONObject("responseObject").getString("url");
                            // The query is appended in a fixed order, and agencyCode goes in as
                            // DistCode while agentCode goes in as AgencyCode. For example, url
                            // "u", uid "7", agencyCode "A1" and agentCode "B2" give
                            // "u?UID=7&DistCode=A1&AgencyCode=B2".
                            completeUrl += "?UID="+jsonObject.getJSONObject("responseObject").getString("uid");
                            completeUrl += "&DistCode="+jsonObject.getJSONObject("responseObject").getString("agencyCode");
                            completeUrl += "&AgencyCode="+jsonObject.getJSONObject("responseObject").getString("agentCode");

                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(completeUrl));
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("responseDescription"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (apiType == Agent.fpayinsurenceurl.getIntValue()) {
                    //fpayinsurenceurl
                    try {
                        // Reply to the rel_vehical_insurance click. Here responseObject is itself
                        // the URL string, which is opened as is.
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("responseCode") == 0) {
                            String completeUrl = jsonObject.getString("responseObject");
                            Log.d("Complete URL : ", completeUrl);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(completeUrl));
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("responseDescription"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (apiType == Agent.initiateCmsRequest.getIntValue()) {
                    // Reply to the rel_cms click. Only outer code 0 together with inner code 0
                    // leads to typeToCMS. An inner failure shows the outer description, because
                    // the inner one is not read.
                    FingpayModel fingpayModel = gson.fromJson(response, FingpayModel.class);
                    if (fingpayModel.getResponseCode() == 0){
                        if (fingpayModel.getFinResponseObj().getResponseCode() == 0) {
                            typeToCMS(fingpayModel.getFinResponseObj());
                        } else {
                            AppHelper.ShowError(activity, fingpayModel.getResponseDescription(), activity.getString(R.string.cms));
                        }
                    } else if (fingpayModel.getResponseCode() == -1106){
                        asktoCMSOnboard(false);
                    } else {
                        AppHelper.ShowError(activity, fingpayModel.getResponseDescription(), activity.getString(R.string.cms));
                    }
                } else if (apiType == ApiCollection.Bpcl.bpclAgencyDetailsinfo.getIntValue()) {
                    // Shows the raw response text in an info dialog under the BPCL agency title.
                    AppHelper.ShowInfo(requireActivity(), response, "BPCL Agency Details");
                    BPCLAgencyDetailInfoModel bpclAgencyDetailInfoModel = gson.fromJson(response, BPCLAgencyDetailInfoModel.class);
                }
            }
        }

        // Failure callback. It only handles aepsservices, matmservices and initiateCmsRequest;
        // failures of other API types are ignored here.
        @Override
        public void onFail(String response, int apiType) {
            // A failed aepsservices call still triggers the matmservices request, so the chain
            // keeps going and the fixed tiles are still added.
            if (apiType == Agent.aepsservices.getIntValue()) {
                AppHelper.showLogs("matm:fail1");
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("service", "MATM");
                    ApiHit.launchApiPOST(jsonObject1.toString(), Agent.matmservices.getIntValue(), Agent.matmservices.getStringValue(), activity, apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }
            } else if (apiType == Agent.matmservices.getIntValue()) {
                // Mirrors the success path's unconditional tail: appends mtb, ekyc and apay to the
                // shared list, without matm, and rebinds the grid.
                AppHelper.showLogs("mtb:fail2");
                servicePack servicePack = new servicePack();
                serviceProviderPKObj servicePKObj = new serviceProviderPKObj();
                servicePKObj.setServiceProvider("mtb");
                servicePack.setServiceProviderPK(servicePKObj);
                servicePack.setStatus("E");
                Constants.aepsList.add(servicePack);

                servicePack servicePack2 = new servicePack();
                serviceProviderPKObj servicePKObj2 = new serviceProviderPKObj();
                servicePKObj2.setServiceProvider("ekyc");
                servicePack2.setServiceProviderPK(servicePKObj2);
                servicePack2.setStatus("E");
                Constants.aepsList.add(servicePack2);

                servicePack servicePack3 = new servicePack();
                serviceProviderPKObj servicePKObj3 = new serviceProviderPKObj();
                servicePKObj3.setServiceProvider("apay");
                servicePack3.setServiceProviderPK(servicePKObj3);
                servicePack3.setStatus("E");
                Constants.aepsList.add(servicePack3);

                setHomeic(Constants.aepsList);
            } else if (apiType == Agent.initiateCmsRequest.getIntValue()) {
                try {
                    Gson gson = new Gson();
                    FingpayModel fingpayModel = gson.fromJson(response, FingpayModel.class);
                    AppHelper.ShowError(activity, fingpayModel.getResponseDescription(), activity.getString(R.string.cms));
                } catch (Exception ignored) {
                    AppHelper.showLogs("Json Parser Error");
                }
            }
        }
    };

    /**
     * Starts the CMS login SDK screen. It first reads the device location, fills an intent with
     * merchant data from the reply, device id, coordinates and agent name, and then asks in a
     * dialog which mode to use. The intent is built before the dialog, and the click handler adds
     * the mode extras to that same object before starting it.
     */
    private void typeToCMS(FingpayModel.FinResponseObject finResponseObject) {
        Intent intent = new Intent(requireActivity(), LoginScreen.class);

        // The tracker is a singleton. It must have the current activity set before getLocation is
        // called, and the coordinates read right after reflect whatever that call produced.
        GPSTracker gps = GPSTracker.getInstance();
        gps.setActivity(requireActivity());
        gps.getLocation();

        // The coordinates pass through roundNineDecimals and a String before being parsed back to
        // double, so the extras carry the rounded values.
        double lat = Double.parseDouble(("" + AppHelper.roundNineDecimals(gps.getLatitude())));
        double lng = Double.parseDouble(("" + AppHelper.roundNineDecimals(gps.getLongitude())));

        // Extras come straight from the inner response object of the initiateCmsRequest reply. The
        // agent name comes from SharedPref "agentname".
        intent.putExtra("MERCHANT_ID", finResponseObject.getMerchantId());
        intent.putExtra("SECRET KEY", finResponseObject.getMerchantKey());
        intent.putExtra("MOBILE_NUMBER", finResponseObject.getAgentMobileNumber());
        intent.putExtra("SUPER_MERCHANTID", finResponseObject.getSuperMerchantId());
        intent.putExtra("IMEI", AppHelper.getDeviceId(getContext()));
        intent.putExtra("LATITUDE", lat);
        intent.putExtra("LONGITUDE", lng);
        intent.putExtra("NAME", SharedPref.getData(activity, "agentname"));
        // A non-cancelable dialog, so it closes only through its buttons: proceed, cancel, or a
        // successful launch.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_cms);
        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        RadioButton rdbtn_normal = dialog.findViewById(R.id.rdbtn_normal);
        RadioButton rdbtn_ri = dialog.findViewById(R.id.rdbtn_ri);
        TextInputLayout t_req = dialog.findViewById(R.id.t_req);
        TextInputEditText txt_ref = dialog.findViewById(R.id.edt_req);

        // Choosing normal hides the reference field and clears any text already typed, so a stale
        // reference cannot be carried over.
        rdbtn_normal.setOnClickListener(view -> {
            t_req.setVisibility(View.GONE);
            txt_ref.setText("");
        });

        // Choosing the other mode only reveals the reference input; validation happens on submit.
        rdbtn_ri.setOnClickListener(view -> t_req.setVisibility(View.VISIBLE));

        btn_on.setOnClickListener(view -> {
            // With no radio checked, a toast is shown and the dialog stays open. Normal mode
            // launches with TYPE_REF 101 and no reference.
            if (!rdbtn_normal.isChecked() && !rdbtn_ri.isChecked()) {
                Toast.makeText(requireActivity(), "Please select service", Toast.LENGTH_SHORT).show();
            } else if (rdbtn_normal.isChecked()) {
                intent.putExtra("TYPE_REF", 101);
                startActivityForResult(intent, CODE);
                dialog.dismiss();
            } else {
                // The reference must be at least 3 characters: "ab" sets the field error and keeps
                // the dialog open, while "abc" launches with TYPE_REF 100 and REFERENCE_ID "abc".
                if (Objects.requireNonNull(txt_ref.getText()).length() > 2) {
                    t_req.setError(null);
                    intent.putExtra("TYPE_REF", 100);
                    intent.putExtra("REFERENCE_ID", txt_ref.getText().toString());
                    startActivityForResult(intent, CODE);
                    dialog.dismiss();
                } else {
                    t_req.setError(requireActivity().getString(R.string.please_provide) + " " + requireActivity().getString(R.string.ref_id));
                }
            }
        });
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        // Copies the dialog's window attributes and widens them to full width with content height.
        // The same block is repeated for the other dialogs in this class.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Fills the onboarding dialog's wallet spinner from a getBalance JSON body. An empty or null
     * body is treated as "not loaded yet" and triggers a fresh getBalance request, whose reply
     * comes back through apiHitInterface. A body with a non-zero code changes nothing.
     */
    private void setBalanceUI(String response) {
        if (response != null && !response.isEmpty()) {
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(response, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                // arrayList keeps every wallet in the reply. arrayList1 collects only the wallets
                // with allowBankTransfer "N". Both fields are replaced on each call.
                arrayList = new ArrayList<>();
                arrayList1 = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                int position1 = -1;
                final ArrayList<String> spinnerArrayList = new ArrayList<>();
                // Wallets with a null ID or the ID "UtilityWallet" (case-insensitive) are left out
                // of the spinner. Every other wallet gets one entry.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getWalletID() != null ) {
                        if (!"UtilityWallet".equalsIgnoreCase(arrayList.get(i).getWalletID())){
                            if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                                position1 = i;
                            } else if (position1 == -1 && arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N") &&
                                    arrayList.get(i).getNetworkWallet().equalsIgnoreCase("Y")) {
                                position1 = i;
                            }

                            // Collects wallets with allowBankTransfer "N" into arrayList1 as the
                            // loop goes.
                            if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N"))
                                arrayList1.add(arrayList.get(i));
                            // Entry text is "<walletName> - <rupee sign> <formatted balance>". The
                            // selection listener rebuilds this same text to find the chosen wallet
                            // again.
                            spinnerArrayList.add(arrayList.get(i).getWalletName() + " - " +
                                    requireActivity().getResources().getString(R.string.ruppee) + " " +
                                    AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance().doubleValue()));
                        }
                    }
                }

                // The spinner is only there once asktoCMSOnboard has bound drdgrp_wallets to its
                // dialog. Until then the adapter is built but not attached.
                final ArrayAdapter<String> adapter1 = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                try {
                    if (drdgrp_wallets != null) {
                        drdgrp_wallets.setAdapter(adapter1);
                        try {
                            drdgrp_wallets.setSelection(0);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                        // On each selection, every wallet in arrayList is turned back into display
                        // text. walletID takes the ID of the wallet whose text matches the
                        // selected entry, ignoring case. If several match, the last match wins.
                        drdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                try {
                                    for (GetBalanceAgent.BalObj.Obj1 pack : arrayList) {
                                        String walletname = pack.getWalletName() + " - " +
                                                requireActivity().getResources().getString(R.string.ruppee) + " " +
                                                AppHelper.getINRCurrencyFormat(pack.getBalance());
                                        if (walletname.equalsIgnoreCase(spinnerArrayList.get(position))) {
                                            walletID = pack.getWalletID();
                                        }
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }

                            public void onNothingSelected(AdapterView<?> adapter) {
                            }
                        });
                    }
                } catch (Exception exx) {
                    FirebaseCrashlytics.getInstance().recordException(exx);
                    AppHelper.showLogs(exx.getMessage());
                }
            }
        } else {
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", Wb.getBalance.getIntValue(), Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * The airtelcms variant of setBalanceUI. It lists only the wallets with allowBankTransfer "N",
     * with no wallet-ID filter, and the selection listener searches arrayList1 instead of
     * arrayList. Empty input again triggers a getBalance request.
     */
    private void setBalanceAirtelUI(String response) {
        if (response != null && !response.isEmpty()) {
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(response, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                arrayList1 = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                final ArrayList<String> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    // For example, wallets A (transfer "Y") and B (transfer "N") give a single
                    // spinner entry, for B, and arrayList1 holds only B.
                    if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                        arrayList1.add(arrayList.get(i));
                        spinnerArrayList.add(arrayList.get(i).getWalletName() + " - " +
                                requireActivity().getResources().getString(R.string.ruppee) + " " +
                                AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance().doubleValue()));
                    }
                }

                final ArrayAdapter<String> adapter1 = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                try {
                    if (drdgrp_wallets != null) {
                        drdgrp_wallets.setAdapter(adapter1);
                        try {
                            drdgrp_wallets.setSelection(0);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                        drdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                try {
                                    // Searching arrayList1 keeps the lookup limited to the same
                                    // wallets that were put in the spinner.
                                    for (GetBalanceAgent.BalObj.Obj1 pack : arrayList1) {
                                        String walletname = pack.getWalletName() + " - " +
                                                requireActivity().getResources().getString(R.string.ruppee) + " " +
                                                AppHelper.getINRCurrencyFormat(pack.getBalance());

                                        if (walletname.equalsIgnoreCase(spinnerArrayList.get(position))) {
                                            walletID = pack.getWalletID();
                                        }
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }

                            public void onNothingSelected(AdapterView<?> adapter) {
                            }
                        });
                    }
                } catch (Exception exx) {
                    FirebaseCrashlytics.getInstance().recordException(exx);
                    AppHelper.showLogs(exx.getMessage());
                }
            }
        } else {
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", Wb.getBalance.getIntValue(), Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * Last wallet lists parsed from a getBalance reply: arrayList holds every wallet and
     * arrayList1 the non-transferable subset. The spinner listeners read them when a selection is
     * made.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    List<GetBalanceAgent.BalObj.Obj1> arrayList1 = new ArrayList<>();

    /**
     * Opens the onboarding dialog and starts a balance request to fill its wallet spinner. The
     * airtelcms flag decides whether a 10-digit customer mobile is asked for, which result dialog
     * texts show, and which API the submit button posts. The dialog is kept in the dialog field
     * and rebuilt on every call.
     */
    private void asktoCMSOnboard(boolean airtelcms) {
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.onboard_option);
        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView txt_msg_note = dialog.findViewById(R.id.txt_msg_note);
        TextInputEditText edt_mob = dialog.findViewById(R.id.edt_mob);
        RelativeLayout rel_customer_mob = dialog.findViewById(R.id.rel_customer_mob);
        // The airtelcms form shows only the customer-mobile input; the other form shows the
        // onboarding message and note instead.
        if (airtelcms){
            rel_customer_mob.setVisibility(View.VISIBLE);
            txt_msg_note.setVisibility(View.GONE);
            txt_msg.setVisibility(View.GONE);
        }
        else {
            rel_customer_mob.setVisibility(View.GONE);
            txt_msg_note.setVisibility(View.VISIBLE);
            txt_msg.setVisibility(View.VISIBLE);
        }
        txt_msg.setText(requireActivity().getString(R.string.cmsOnboardMsg));
        // Rebinding the spinner field to this dialog's spinner is what lets the coming getBalance
        // reply fill it. It must be done before the request below is posted.
        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        AppHelper.donttouch(requireActivity(), pb);
        // Recorded before the request so the getBalance branch of onSuccess knows which balance
        // renderer to use.
        isAirtel = airtelcms;
        // The overlay is locked just above. The getBalance branch in onSuccess releases it,
        // whether it renders a fresh or a cached balance.
        ApiHit.launchApiPOST("", Wb.getBalance.getIntValue(), Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        // Builds the onboarding request from the current walletID and a fresh uuid, locks the
        // overlay with a waiting message, and posts either airtel_cms_v2 or cmsOnBoardProcess
        // depending on airtelcms.
        btn_on.setOnClickListener(view -> {
            try {
                JSONObject jsonObject = new JSONObject();
                if (airtelcms){
                    // For the airtelcms form the mobile must be exactly 10 characters. Otherwise a
                    // toast is shown and the handler returns before dismissing, so the dialog
                    // stays open for correction.
                    if (Objects.requireNonNull(edt_mob.getText()).toString().length() != 10) {
                        AppHelper.ShowToast(getActivity(), "Invalid Mobile Number");
                        return;
                    }
                    jsonObject.put("customerMobileNumber", edt_mob.getText().toString());
                }
                // A new random uuid is made on every submit, so two taps send two distinct
                // requests.
                jsonObject.put("uuid", UUID.randomUUID().toString());
                jsonObject.put("walletId", walletID);
                AppHelper.donttouch(requireActivity(), pb);
                txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                if (airtelcms){
                    ApiHit.launchApiPOST(jsonObject.toString(), CashCollection.airtel_cms_v2.getIntValue(), CashCollection.airtel_cms_v2.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } else {
                    ApiHit.launchApiPOST(jsonObject.toString(), Agent.cmsOnBoardProcess.getIntValue(), Agent.cmsOnBoardProcess.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
            // Runs after the request is posted, and also after a JSONException is logged. Only the
            // invalid-mobile return keeps the dialog open.
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Parses a BBPS category reply on a one-off background thread and builds the tile grid on the
     * main thread. Categories matching mostused come first, the rest follow in server order. The
     * response is written to the "bbps" cache only after a successful parse with inner code 0.
     */
    private void setBbbps(String response) {
        // A fragment that is not added skips the whole step. The same check is repeated on the
        // main thread because the fragment can be detached while parsing runs.
        if (isAdded()) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            Gson gson = new Gson();
            // Only the Gson parse runs off the main thread. All view and SharedPref work is posted
            // back through the main-looper handler.
            executorService.execute(() -> {
                RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);
                handler.post(() -> {
                    if (!isAdded()) return;
                    // A non-zero outer code shows a generic error under the BBPS title. A non-zero
                    // inner code, or a null inner object, leaves the grid unchanged with no
                    // message.
                    if (recipientDetail.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.bharat_bill_payment_system_bbps));
                    } else {
                        RecipientDetail.ReciResObj responseObject = recipientDetail.getResponseObject();
                        if (responseObject != null && responseObject.getResponseCode() == 0) {
                            List<String> categories = responseObject.getBbpscategorieslist();
                            final List<String> sortedList = new ArrayList<>();
                            // For each mostused word in order, every category containing it
                            // (ignoring case) is appended. From ["Water","Electricity","Loan
                            // Repayment","Credit Card"] the first pass gives [Electricity, Credit
                            // Card, Loan Repayment]. A category that contains two of the words is
                            // appended once for each.
                            for (String item : mostused) {
                                if (categories != null)
                                    for (String category : categories) {
                                        if (category.toLowerCase().contains(item.toLowerCase())) {
                                            sortedList.add(category);
                                        }
                                    }
                            }
                            // The second pass appends every category not yet placed, so the
                            // example ends as [Electricity, Credit Card, Loan Repayment, Water].
                            if (categories != null)
                                for (String category : categories) {
                                    if (!sortedList.contains(category)) {
                                        sortedList.add(category);
                                    }
                                }
                            // Writing the cache here, after validation, means a cached "bbps"
                            // value passed this check when it was saved. onResume renders it
                            // directly on the same day.
                            SharedPref.setCacheData(activity, "bbps", response);
                            lnr_bbps.setVisibility(View.VISIBLE);
                            // Three columns. Adapterr shows at most six categories until the
                            // expand text is tapped.
                            rec_bbps.setLayoutManager(new GridLayoutManager(activity, 3));
                            rec_bbps.setAdapter(new HomeFragment.Adapterr(sortedList));
                        }
                    }
                });
            });
            // shutdown lets the one queued task finish and then releases the thread, so every call
            // creates and drops its own executor.
            executorService.shutdown();
        }
    }

    private void retry() { }

    @SuppressLint("NonConstantResourceId")
    public HomeFragment() {

    }

    /**
     * Every ApiHit call in this fragment passes this callback, which runs retry.
     */
    private final RetryInternet retryInternet = this::retry;

    /**
     * Inflates the dashboard, makes sure Firebase is set up for this context, caches the views,
     * and wires the click handlers. apply() is skipped when the activity field is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homedashboardagnt1, container, false);
        FirebaseApp.initializeApp(requireContext());
        // init must run before apply, because apply calls setOnClickListener on views that init
        // looks up (rel_reportbbps, lnr_video).
        init(view);
        // Created here and read in onResume to load the "Common" notifications.
        databaseHelper = new DatabaseHelper(getContext());
        apply(view);
        // Agents whose stored authorities value equals this fixed role string (case-insensitive)
        // do not get the video section.
        if (SharedPref.getData(activity, "authorities").equalsIgnoreCase("ROLE_AGENT-satya")){
            lnr_video.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Wires every dashboard tile. Most open Nav_activity with an int "type" extra that picks the
     * target screen, plus an optional "bundle" extra. Some post an API request instead, and the
     * reply is handled in apiHitInterface.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void apply(View view) {
        // activity is set in onAttach(Activity). If it is null, no tile gets a listener and the
        // banner list is not loaded.
        if (activity != null) {
            // Loads the banner images here. onResume hands them to SliderAdapter, and SliderTimer
            // pages through them.
            bannerimg = AppHelper.imageArray();

            // Opens a full-screen dialog listing videos. makeList fills it, and each new dialog
            // gets a fresh container.
            lnr_video.setOnClickListener(v -> {
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.video_show);
                LinearLayout lnr_add = dialog.findViewById(R.id.lnr_add);
                ImageView img_cr = dialog.findViewById(R.id.img_cr);
                makeList(lnr_add);
                img_cr.setOnClickListener(v1 -> dialog.dismiss());
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            });

            // Opens a fixed external page in whatever app handles ACTION_VIEW for it.
            view.findViewById(R.id.rel_pan).setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://eportal.incometax.gov.in/iec/foservices/#/pre-login/instant-e-pan"));
                startActivity(i);
            });
            view.findViewById(R.id.rel_iifl).setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 26));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_bpcl_collection).setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 27));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_cc).setOnClickListener(v -> {
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 17));
                AppHelper.newActAnim(activity);
            });

            // Posts initiateCmsRequest with an empty JSON object. The reply either opens
            // typeToCMS, opens the onboarding dialog (code -1106), or shows an error.
            view.findViewById(R.id.rel_cms).setOnClickListener(v -> ApiHit.launchApiPOST(new JSONObject().toString(), Agent.initiateCmsRequest.getIntValue(), Agent.initiateCmsRequest.getStringValue(), getActivity(), apiHitInterface, retryInternet));

            // The stored "cashCollectionFees" flag picks the dialog form: "Y" (case-insensitive)
            // gives the plain onboarding form, while any other value, or none, gives the airtelcms
            // form with the customer-mobile input.
            view.findViewById(R.id.rel_airtel_cashcollection).setOnClickListener(v -> {
                closebtm.close();
                String cashCollectionFees = SharedPref.getData(activity,"cashCollectionFees");
                if (cashCollectionFees != null && cashCollectionFees.equalsIgnoreCase("Y")){
                    asktoCMSOnboard(false);
                }
                else {
                    asktoCMSOnboard(true);
                }
                AppHelper.newActAnim(activity);
            });

            // The prepaid, postpaid and DTH tiles all open Nav_activity type 7 and differ only in
            // the "type" value inside the bundle.
            view.findViewById(R.id.rel_premob).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "PREPAID");
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 7).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_postmob).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "POSTPAID");
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 7).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_dth).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "DTH");
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 7).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            // Both offline tiles use Nav_activity type 35 with the bundle "type" naming the
            // provider. The second tile starts the screen without the transition animation.
            view.findViewById(R.id.rel_offline1).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "JRI");
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 35).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_offline2).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "INDICORE");
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 35).putExtra("bundle", bundle));
            });
            // When the stored "ekycYbankStatus" is "Y", the sender screen opens directly with
            // isYesBankDMT. Otherwise Nav_activity type 41 opens with the same flag in its bundle.
            view.findViewById(R.id.rel_yesbank_dmt).setOnClickListener(v -> {
                closebtm.close();
                String ekycYbankStatus = SharedPref.getData(activity,"ekycYbankStatus");
                if (ekycYbankStatus != null && ekycYbankStatus.equalsIgnoreCase("Y")) {
                    startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "d").putExtra("isYesBankDMT", true));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isYesBankDMT", true);
                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 41).putExtra("bundle", bundle));
                }
                AppHelper.newActAnim(activity);
            });
            // The sender tiles all start SenderActivity with pg "d". They differ by the boolean
            // extra they add (isAirtel, isFino, isPPI), and the plain tile adds none.
            view.findViewById(R.id.rel_sender_reg).setOnClickListener(v -> {
                closebtm.close();
                startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "d"));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_airtel_sender_reg).setOnClickListener(v -> {
                closebtm.close();
                startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "d").putExtra("isAirtel", true));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_fino_sender_reg).setOnClickListener(v -> {
                closebtm.close();
                startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "d").putExtra("isFino", true));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_dmt_ppi).setOnClickListener(v -> {
                closebtm.close();
                startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "d").putExtra("isPPI", true));
                AppHelper.newActAnim(activity);
            });
            // Opens SenderActivity with pg "r". This tile does not call closebtm first.
            view.findViewById(R.id.rel_pay_dmt).setOnClickListener(v -> {
                startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "r"));
                AppHelper.newActAnim(activity);
            });

            // Starts the geotag capture through AppHelper with the shared helper. The processed
            // result comes back through onImageProcessed or onError.
            view.findViewById(R.id.rel_imagw).setOnClickListener(v -> {
                AppHelper.setGeoImage(requireActivity(),showLocationOnImage, true);
            });

            view.findViewById(R.id.rel_add_benif).setOnClickListener(v -> {
                closebtm.close();
                startActivity(new Intent(activity, SenderActivity.class).putExtra("pg", "b"));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_indo_nepal).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "d");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 48).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_creditcard_paymentst).setOnClickListener(v -> {
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 36));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_push_fund_ds).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "PUSH_WALLET_FUND_DS");
                startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 30).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            // Posts the insurance URL request with a uuid, the cached agent mobile and partner
            // code "AGENTV2". The fpayinsurenceurl branch of onSuccess opens the returned URL.
            view.findViewById(R.id.rel_vehical_insurance).setOnClickListener(v -> {
                try {
                    String uuid = UUID.randomUUID().toString();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uuid", uuid);
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(activity, "agentmob"));
                    jsonObject.put("partnerCode", "AGENTV2");
                    ApiHit.launchApiPOST(jsonObject.toString(), Agent.fpayinsurenceurl.getIntValue(), Agent.fpayinsurenceurl.getStringValue(), activity, apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }
            });
            // The report tiles from here down all open Nav_activity type 18, and the bundle "pg"
            // string picks the report.
            view.findViewById(R.id.rel_wb_report).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "wb");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            rel_reportbbps.setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "bbps");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_distypush_report).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "distypush");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_reportmicroatm).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "microatm");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_report_cashcollection).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "cashcollection");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_report_bpcl_cashcollection).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "bpcl_cash_collection");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_report_indonepal).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "indonepal");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_report_offline_bill).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "offline_bill_payment");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_report_creditcard).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "credit_card_report");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            // Onboarding status uses type 29 instead of the report type 18.
            view.findViewById(R.id.rel_report_onboarding_status).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "onboarding_status");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 29).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_sender_report).setOnClickListener(v -> {
                closebtm.close();
                Bundle bundle = new Bundle();
                bundle.putString("pg", "trans");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 8).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            // With a stored parentID of 0, the fund-request tile is made INVISIBLE. Its listener
            // is still attached below, and the tile keeps its space in the layout.
            if (SharedPref.getInt(requireActivity(), "parentID") == 0) {
                view.findViewById(R.id.rel_myfund_req).setVisibility(View.INVISIBLE);
            }
            view.findViewById(R.id.rel_myfund_req).setOnClickListener(v -> {
                closebtm.close();
                AppHelper.hideKeyborad(activity);
                Bundle bundle = new Bundle();
                bundle.putString("pg", "funds");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            // Opens the mtb report (type 18, pg "mtb") without calling closebtm.
            view.findViewById(R.id.rel_mtb).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pg", "mtb");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            // Opens type 14 with "home" false and without the transition animation.
            view.findViewById(R.id.rel_eatm).setOnClickListener(v -> activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 14).putExtra("home", false)));
            // Posts a temp login token request. Its reply in onSuccess builds and opens the travel
            // URL.
            view.findViewById(R.id.rel_travel).setOnClickListener(v -> {
                try {
                    String uuid = UUID.randomUUID().toString();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uuid", uuid);
                    ApiHit.launchApiPOST(jsonObject.toString(), Agent.getTempAgentLoginToken.getIntValue(), Agent.getTempAgentLoginToken.getStringValue(), activity, apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }
            });

            // Appends the stored agentID int as a query value. resolveActivity makes the click do
            // nothing when no app can open the URL, instead of throwing.
            view.findViewById(R.id.rel_bajaj_fd).setOnClickListener(v -> {
                String completeUrl = "https://fd-portal.example/?agentCode=" + SharedPref.getInt(activity, "agentID");
                Uri myUri = Uri.parse(completeUrl);
                Log.d("Complete URL : ", completeUrl);
                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                intentUrl.setData(myUri);
                if (intentUrl.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(intentUrl);
                }
            });
            // Opens Nav_activity type 15 without the transition animation.
            view.findViewById(R.id.rel_buy_device).setOnClickListener(v -> activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 15)));

            // The all-transactions and report tiles both use type 18 and differ in
            // "isAllTransaction" and the bundle "pg".
            view.findViewById(R.id.rel_all_transaction_report).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pg", "all_txn");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("isAllTransaction", true).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
            view.findViewById(R.id.rel_report_iifl).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pg", "iifl");
                activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("isAllTransaction", false).putExtra("bundle", bundle));
                AppHelper.newActAnim(activity);
            });
        }
    }

    /**
     * Callback the host activity must implement. The tile handlers call it before opening a new
     * screen.
     */
    public interface closebtm {
        void close();
    }

    /**
     * Adds one tile per entry of AppHelper.listYoutube to the given container. Each entry's
     * getMobileNumber value is used as the video id for both the thumbnail image and the link that
     * opens on tap.
     */
    private void makeList(LinearLayout lnr_add) {
        list = new ArrayList<>();
        // The list field is replaced on each call. The click lambdas read list at tap time, so
        // they use whatever the latest call stored.
        list = AppHelper.listYoutube(activity);
        for (int i = 0; i < list.size(); i++) {
            @SuppressLint("InflateParams") View tiles = LayoutInflater.from(requireActivity()).inflate(R.layout.video_ui, lnr_add, false);
            ImageView img_t = tiles.findViewById(R.id.img_t);
            TextView txt_ = tiles.findViewById(R.id.txt_);
            int finalI = i;
            // finalI copies the loop index so the lambda below can capture it, since a lambda can
            // only capture effectively final locals.
            Glide.with(requireActivity()).load("https://img.youtube.com/vi/" + list.get(finalI).getMobileNumber() + "/0.jpg").into(img_t);
            txt_.setText(list.get(i).getName());
            // The tap is ignored once the fragment is detached. Any failure to open the link is
            // recorded to Crashlytics and shown as a generic error toast.
            tiles.setOnClickListener(view -> {
                try {
                    if (isAdded()) {
                        Intent t = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + list.get(finalI).getMobileNumber()));
                        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        requireActivity().startActivity(t);
                    }
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    AppHelper.ShowToast(getContext(), requireActivity().getResources().getString(R.string.something_went_wrong));
                    AppHelper.showLogs(exception.getMessage());
                }
            });
            // Tiles are inflated with attachToRoot false and added here one by one, so they appear
            // in list order.
            lnr_add.addView(tiles);
        }
    }


    /**
     * Looks up the views that later code changes and loads each dashboard tile icon into its
     * ImageView with Glide.
     */
    private void init(View view) {
        lnr_1 = view.findViewById(R.id.lnr_1);
        rel_reportbbps = view.findViewById(R.id.rel_reportbbps);
        rel_buy_device = view.findViewById(R.id.rel_buy_device);
        rel_eatm = view.findViewById(R.id.rel_eatm);
        rel_reportmicroatm = view.findViewById(R.id.rel_reportmicroatm);
        rec_bbps = view.findViewById(R.id.rec_bbps);
        rec_aeps = view.findViewById(R.id.rec_aeps);
        img_viewpager = view.findViewById(R.id.img_viewpager);
        txt_noti_msg = view.findViewById(R.id.txt_noti_msg);
        imageView = view.findViewById(R.id.img);
        lnr_video = view.findViewById(R.id.lnr_video);
        lnr_bbps = view.findViewById(R.id.lnr_bbps);
        txt_expand = view.findViewById(R.id.txt_expand);
        pb = view.findViewById(R.id.pb);
        txt_load = view.findViewById(R.id.txt_load);
        // onCreateView runs on the main thread, so runOnUiThread runs this block at once. The
        // icons are loaded before init returns.
        requireActivity().runOnUiThread(new Runnable() {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void run() {
                Glide.with(requireActivity()).load(R.drawable.ic_yes_dmt).into((ImageView) view.findViewById(R.id.iv_yesbank));
                Glide.with(requireActivity()).load(R.drawable.indo_nepal).into((ImageView) view.findViewById(R.id.iv_indo_nepal));
                Glide.with(requireActivity()).load(R.drawable.send_money).into((ImageView) view.findViewById(R.id.t31));
                Glide.with(requireActivity()).load(R.drawable.airtel_transparent_logo).into((ImageView) view.findViewById(R.id.t31_airtel));
                Glide.with(requireActivity()).load(R.drawable.indo_nepal).into((ImageView) view.findViewById(R.id.t31_dmt_ppi));
                Glide.with(requireActivity()).load(R.drawable.bajaj_fd).into((ImageView) view.findViewById(R.id.iv_bajaj_fd));
                Glide.with(requireActivity()).load(R.drawable.register).into((ImageView) view.findViewById(R.id.t41));
                Glide.with(requireActivity()).load(R.drawable.ic_refund).into((ImageView) view.findViewById(R.id.t21));
                Glide.with(requireActivity()).load(R.drawable.prepaid).into((ImageView) view.findViewById(R.id.t3));
                Glide.with(requireActivity()).load(R.drawable.postpaid).into((ImageView) view.findViewById(R.id.t42));
                Glide.with(requireActivity()).load(R.drawable.dth).into((ImageView) view.findViewById(R.id.t4));
                Glide.with(requireActivity()).load(R.drawable.cash_collection).into((ImageView) view.findViewById(R.id.t3c));
                Glide.with(requireActivity()).load(R.drawable.pancard).into((ImageView) view.findViewById(R.id.t33));
                Glide.with(requireActivity()).load(R.drawable.cms).into((ImageView) view.findViewById(R.id.t3cms));
                Glide.with(requireActivity()).load(R.drawable.ic_airtel_cms).into((ImageView) view.findViewById(R.id.t3airtel_cms));
                Glide.with(requireActivity()).load(R.drawable.cms).into((ImageView) view.findViewById(R.id.iv_bpclcc));
                Glide.with(requireActivity()).load(R.drawable.order_matm).into((ImageView) view.findViewById(R.id.t24em));
                Glide.with(requireActivity()).load(R.drawable.eatm).into((ImageView) view.findViewById(R.id.t24e));
                Glide.with(requireActivity()).load(R.drawable.reportwallet).into((ImageView) view.findViewById(R.id.t));
                Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) view.findViewById(R.id.t123));
                Glide.with(requireActivity()).load(R.drawable.mfund_request).into((ImageView) view.findViewById(R.id.t122));
                Glide.with(requireActivity()).load(R.drawable.pushfund).into((ImageView) view.findViewById(R.id.tdp));
                Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) view.findViewById(R.id.tmtb));
                Glide.with(requireActivity()).load(R.drawable.bharat_connect_report).into((ImageView) view.findViewById(R.id.t25b));
                Glide.with(requireActivity()).load(R.drawable.microatm_report).into((ImageView) view.findViewById(R.id.t25));
                Glide.with(requireActivity()).load(R.drawable.ic_credit_card).into((ImageView) view.findViewById(R.id.iv_credit_card_payment));
                Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) view.findViewById(R.id.iv_alltransaction));
                Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) view.findViewById(R.id.trel_report_iifl));
                Glide.with(requireActivity()).load(R.drawable.iifl_logo).into((ImageView) view.findViewById(R.id.t3iifl));
                Glide.with(requireActivity()).load(R.drawable.ic_travel_icon).into((ImageView) view.findViewById(R.id.iv_gotravel));
                Glide.with(requireActivity()).load(R.drawable.mfund_request).into((ImageView) view.findViewById(R.id.iv_cash_collection));
                Glide.with(requireActivity()).load(R.drawable.mfund_request).into((ImageView) view.findViewById(R.id.iv_bpcl_cash_collection));
                Glide.with(requireActivity()).load(R.drawable.mfund_request).into((ImageView) view.findViewById(R.id.img_indo_nepal));
                Glide.with(requireActivity()).load(R.drawable.ic_sign_in_24).into((ImageView) view.findViewById(R.id.iv_onboarding_status));
                Glide.with(requireActivity()).load(R.drawable.electricity).into((ImageView) view.findViewById(R.id.iv_t4));
                Glide.with(requireActivity()).load(R.drawable.ic_credit_card).into((ImageView) view.findViewById(R.id.iv_t42));
                Glide.with(requireActivity()).load(R.drawable.reportwallet).into((ImageView) view.findViewById(R.id.img_offline_bill));
                Glide.with(requireActivity()).load(R.drawable.ic_refund).into((ImageView) view.findViewById(R.id.iv_push_fund_ds));
                Glide.with(requireActivity()).load(R.drawable.insurance).into((ImageView) view.findViewById(R.id.iv_vehical_insurance));
                Glide.with(requireActivity()).load(R.drawable.ic_credit_card).into((ImageView) view.findViewById(R.id.img_report_creditcard));
            }
        });
    }

    /**
     * Stops the banner: the flag covers ticks already queued, and cancel stops new ones.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopNow = true;
        if (timer != null) timer.cancel();
    }

    /**
     * Drops references to views, the activity and the database helper, and empties the banner
     * list. Code that runs after this, such as a late API reply, cannot use these fields.
     */
    @Override
    public void onDestroy() {
        stopNow = true;
        lnr_video = null;
        mContext = null;
        activity = null;
        response = null;
        txt_noti_msg = null;
        txt_expand = null;
        rel_reportmicroatm = null;
        lnr_1 = null;
        rel_reportbbps = null;
        rel_eatm = null;
        rel_buy_device = null;
        databaseHelper = null;
        bannerimg.clear();
        super.onDestroy();

    }

    /**
     * Stores the host activity and its closebtm implementation. The cast throws ClassCastException
     * if the host does not implement closebtm.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        closebtm = (HomeFragment.closebtm) activity;
    }

    /**
     * super.onAttach(Context) is what calls onAttach(Activity) when the host is an activity, so
     * removing it would leave activity and closebtm null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Clears the context references. Any API reply that arrives after this finds activity null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        activity = null;
    }

    /**
     * Video entries most recently loaded by makeList, read again when a tile is tapped.
     */
    private ArrayList<SaveCacheModel.ObjcustomerInfo> list = new ArrayList<>();
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created. Results go to the shared geotag helper.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
            showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(), result.getData()));

    /**
     * Refreshes the dashboard each time it becomes visible. It posts the account, BBPS and
     * notification work to run after onResume returns, restarts the banner timer, and either
     * reuses the shared service list or requests it from scratch.
     */
    public void onResume() {
        super.onResume();
        // Global flag set each time the home screen resumes.
        Constants.SHOW_GEO_TAG_BOTTOM = true;
        if (getActivity() != null) {
            AppHelper.showLogs("onHomePage-------------------------");
            Handler handler = new Handler(Looper.getMainLooper());
            // The posted block reads the cached account and notifications. Only JSONException and
            // ParseException are caught, so either one also skips the notification step later in
            // the same block.
            handler.post(() -> {
                try {

                    Gson gson = new Gson();
                    // Everything in the BBPS block needs the cached "agentacc" account to have a
                    // BBPS agent ID. Without one, the BBPS tiles and report tile keep their layout
                    // state.
                    AccountModel accountModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                    if (accountModel != null) {
                        if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getBbpsAgentID() != null) {
                            // Agents with this fixed role string lose the eATM tile entirely
                            // (GONE) and the buy-device tile visually (INVISIBLE).
                            if (SharedPref.getData(activity,"authorities").equalsIgnoreCase("ROLE_AGENT-satya")) {
                                rel_eatm.setVisibility(View.GONE);
                                rel_buy_device.setVisibility(View.INVISIBLE);
                            }
                            // Subscribes to the "BBPS" messaging topic while
                            // "registrationComplete" is false. The completion result is not used.
                            if (!SharedPref.getBoolean(activity, "registrationComplete")) {
                                FirebaseMessaging.getInstance().subscribeToTopic("BBPS")
                                        .addOnCompleteListener(task -> {

                                        });
                            }
                            Date currentDate = Calendar.getInstance().getTime();

                            // The registration string must begin with a yyyy-MM-dd date. Only its
                            // first ten characters are parsed.
                            String createdDate = accountModel.getAccResponseObj().getRegistrationStr();
                            AppHelper.showLogs(" 1 Agent creation date " + createdDate);


                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Date saleDate = sdf.parse(createdDate.substring(0, 10));

                            AppHelper.showLogs("Agent creation Days from now " + AppHelper.daysDifference(Objects.requireNonNull(saleDate), currentDate));


                            // For the one fixed BBPS agent ID in this check, more than 16 days
                            // since registration hides BBPS. For example, 20 days gives 20 > 16,
                            // so BBPS is skipped, while 16 days still shows it. Any other agent ID
                            // always shows BBPS.
                            if (accountModel.getAccResponseObj().getBbpsAgentID().equalsIgnoreCase("CC01IA06AGT000000001") && AppHelper.daysDifference(saleDate, currentDate) > 16) {
                                AppHelper.showLogs("Agent not allowed for BBPS");
                            } else {
                                rel_reportbbps.setVisibility(View.VISIBLE);
                                // Categories are fetched when nothing is cached or the last fetch
                                // day is not today. Otherwise the cache is rendered without a
                                // network call, so at most one successful fetch a day.
                                if (SharedPref.getCacheData(activity, "bbps").equalsIgnoreCase("") || !SharedPref.getCacheData(activity, "bbpsnewday").equalsIgnoreCase(AppHelper.getTodaysDate())) {
                                    JSONObject jsonObject2 = new JSONObject();
                                    jsonObject2.put("mobileNumber", SharedPref.getCacheData(activity, "agentmob"));
                                    jsonObject2.put("partnerCode", "AGENTV2");
                                    jsonObject2.put("uuid", UUID.randomUUID().toString());
                                    ApiHit.launchApiPOST(jsonObject2.toString(), Bbps.getbbpscategories.getIntValue(), Bbps.getbbpscategories.getStringValue(), activity, apiHitInterface, retryInternet);
                                } else {
                                    setBbbps(SharedPref.getCacheData(activity, "bbps"));
                                }
                            }
                        }
                    }
                    // Only the first "Common" notification's message is shown in the banner text.
                    // An empty list hides it.
                    ArrayList<NotiModel> noti = new ArrayList<>(databaseHelper.getNotiByTtypeList("Common"));
                    if (!noti.isEmpty()) {
                        txt_noti_msg.setVisibility(View.VISIBLE);
                        txt_noti_msg.setText(noti.get(0).getMessage());
                    } else txt_noti_msg.setVisibility(View.GONE);
                } catch (JSONException | ParseException e) {
                    AppHelper.showLogs("db error " + e.getMessage());
                }
            });
            // A new SliderAdapter is set on every resume, so the banner restarts at page 0.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    img_viewpager.setAdapter(new SliderAdapter(activity, bannerimg));
                }
            });
            // Clearing the flag before scheduling lets the new timer's ticks go through.
            stopNow = false;
            if (timer != null) timer.cancel();
            timer = new Timer();
            // The first advance comes 4 seconds after resume, then one every 6 seconds.
            timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
            // Constants.aepsList is static, so once it holds services they are rebound at once
            // without another request. Only an empty or null list starts the aepsservices then
            // matmservices chain.
            if (Constants.aepsList != null && Constants.aepsList.size() != 0) {
                setHomeic(Constants.aepsList);
            } else {
                try {
                    String uuid = UUID.randomUUID().toString();
                    JSONObject jsonObject4 = new JSONObject();
                    jsonObject4.put("uuid", uuid);
                    ApiHit.launchApiPOST(jsonObject4.toString(), Agent.aepsservices.getIntValue(), Agent.aepsservices.getStringValue(), activity, apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }
            }
        }
    }

    /**
     * Sorts the service list by priority, adds an RBL_EKYC entry once, and shows the list in a
     * 3-column grid. It changes the shared list passed in, which is Constants.aepsList at every
     * call site.
     */
    private void setHomeic(List<servicePack> aepsList) {
        if (aepsList != null && aepsList.size() > 0) {
            if (getActivity() != null) {
                // Sorting runs before the RBL_EKYC entry is added, so a newly added entry sits at
                // the end. Packs built inside this class never set a priority.
                aepsList.sort(Comparator.comparingInt(servicePack::getPriority));
                rec_aeps.setLayoutManager(new GridLayoutManager(activity, 3));
                // RBL eKYC entry is added to the list manually
                servicePack servicePack = new servicePack();
                servicePack.setServiceProvider("RBL_EKYC");
                servicePack.setStatus("E");
                serviceProviderPKObj servicePKObj = new serviceProviderPKObj();
                servicePKObj.setServiceProvider("RBL_EKYC");
                servicePack.setServiceProviderPK(servicePKObj);
                // Because the list is static and kept across resumes, this check makes sure
                // RBL_EKYC is added only once and not again each time setHomeic runs.
                boolean contains = false;
                for (servicePack val : aepsList) {
                    if (val.getServiceProviderPK() != null &&
                            val.getServiceProviderPK().getServiceProvider() != null &&
                            val.getServiceProviderPK().getServiceProvider().equalsIgnoreCase("RBL_EKYC")) {
                        contains = true;
                        break;
                    }
                }
                if (!contains)
                    aepsList.add(servicePack);
                // The adapter holds the shared list itself, so later changes to Constants.aepsList
                // are seen on the next rebind.
                rec_aeps.setAdapter(new HomeFragment.AepsAdapterr(aepsList));
            }
        }
    }

    /**
     * Binds each service pack to a tile. Its label, icon and tap target come from the provider
     * name, ignoring case. Only packs with status "E" are shown.
     */
    private class AepsAdapterr extends RecyclerView.Adapter<ViewHolder> {
        final List<servicePack> services;

        public AepsAdapterr(List<servicePack> services) {
            this.services = services;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppHelper.showLogs(HomeFragment.class.getCanonicalName() + " open");
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_item, parent, false));
        }

        @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Clears the icon tint mode before each bind.
            holder.img_lay.setImageTintMode(null);
            servicePack service = services.get(position);
            // A pack whose status is not "E" keeps its slot, but its view is hidden.
            if (service.getStatus().equalsIgnoreCase("E")) {
                String serviceProvider = service.getServiceProviderPK().getServiceProvider();
                if (serviceProvider != null) {
                    // A provider not listed here, or a null provider, gets the "E" click handler
                    // but no label or icon of its own.
                    switch (serviceProvider.toLowerCase()) {
                        case "fpay":
                        case "paytm":
                        case "rbl":
                        case "nsdl":
                            // The four aggregator providers share one case. The "adeposit" copy
                            // made in the aepsservices branch becomes the deposit tile with a
                            // "new" badge, and the plain copy becomes the AEPS tile.
                            if (service.getServiceProviderPK().getService() != null && service.getServiceProviderPK().getService().equalsIgnoreCase("adeposit")) {
                                holder.txt_lay.setText(requireActivity().getString(R.string.aadhar_deposit));
                                holder.tv_new.setVisibility(View.VISIBLE);
                                Glide.with(requireActivity())
                                        .load(R.drawable.cash_deposit_agent)
                                        .placeholder(R.drawable.appicon)
                                        .error(android.R.drawable.ic_menu_report_image)
                                        .into(holder.img_lay);
                                // Converts 43 by 41 dp to pixels for this device's density before
                                // setting the icon's size.
                                holder.img_lay.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, getResources().getDisplayMetrics());
                                holder.img_lay.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41, getResources().getDisplayMetrics());
                            } else {
                                holder.txt_lay.setText(requireActivity().getString(R.string.aadhar_enabled_payment_system_aeps));
                                // The AEPS icon is widened to 72 dp; its height is left as the
                                // layout gives it.
                                holder.img_lay.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
                                Glide.with(requireActivity())
                                        .load(R.drawable.aeps)
                                        .placeholder(R.drawable.appicon)
                                        .error(android.R.drawable.ic_menu_report_image)
                                        .into(holder.img_lay);
                            }
                            break;
                        case "mtb":
                            holder.txt_lay.setText(requireActivity().getString(R.string.bank_settlement));
                            Glide.with(requireActivity())
                                    .load(R.drawable.settlementt)
                                    .placeholder(R.drawable.appicon)
                                    .error(android.R.drawable.ic_menu_report_image)
                                    .into(holder.img_lay);
                            break;
                        case "apay":
                            holder.txt_lay.setText(requireActivity().getString(R.string.aadhaar_pay));
                            Glide.with(requireActivity())
                                    .load(R.drawable.adhaarpay)
                                    .placeholder(R.drawable.appicon)
                                    .error(android.R.drawable.ic_menu_report_image)
                                    .into(holder.img_lay);
                            break;
                        case "ekyc":
                            holder.txt_lay.setText(requireActivity().getString(R.string.ekyc));
                            Glide.with(requireActivity())
                                    .load(R.drawable.ekyc)
                                    .placeholder(R.drawable.appicon)
                                    .error(android.R.drawable.ic_menu_report_image)
                                    .into(holder.img_lay);
                            break;
                        case "matm":
                            holder.txt_lay.setText(requireActivity().getString(R.string.microatm));
                            Glide.with(requireActivity())
                                    .load(R.drawable.microatm)
                                    .placeholder(R.drawable.appicon)
                                    .error(android.R.drawable.ic_menu_report_image)
                                    .into(holder.img_lay);
                            break;
                        // added to the list manually in setHomeic
                        case "rbl_ekyc":
                            // The RBL_EKYC tile is bound like the others but hidden, so it takes
                            // no visible space in the grid.
                            holder.itemView.setVisibility(View.GONE);
                            holder.txt_lay.setText(requireActivity().getString(R.string.rbl_ekyc));
                            Glide.with(requireActivity())
                                    .load(R.drawable.ekyc)
                                    .placeholder(R.drawable.appicon)
                                    .error(android.R.drawable.ic_menu_report_image)
                                    .into(holder.img_lay);
                            break;
                        default:
                            break;
                    }
                }
                // Taps first go through the host activity's validateDigioAgreement check. The host
                // must be a HomeActivityAgent or the cast throws. Each provider then opens its
                // Nav_activity type.
                holder.itemView.setOnClickListener(v -> {
                    if (((HomeActivityAgent) requireActivity()).validateDigioAgreement()) {
                        if (service != null && service.getServiceProviderPK() != null && service.getServiceProviderPK().getServiceProvider() != null)
                            switch (service.getServiceProviderPK().getServiceProvider().toLowerCase()) {
                                case "fpay":
                                case "paytm":
                                case "rbl":
                                case "nsdl":
                                    // A deposit pack opens type 5 with isDeposit directly. Any
                                    // other pack from the four aggregators opens the provider
                                    // selection dialog instead.
                                    if (service.getServiceProviderPK().getService() != null && service.getServiceProviderPK().getService().equalsIgnoreCase("adeposit")) {
                                        startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", true).putExtra("type", 5));
                                        AppHelper.newActAnim(activity);
                                    } else
                                        aepsServiceProviderSelectionDialog(service, false);
                                    break;
                                case "mtb":
                                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 4));
                                    AppHelper.newActAnim(activity);
                                    break;
                                case "matm":
                                    activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 21));
                                    AppHelper.newActAnim(activity);
                                    break;
                                case "ekyc":
                                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 22));
                                    AppHelper.newActAnim(activity);
                                    break;
                                case "apay":
                                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 23).putExtra("isAPAY", true));
                                    AppHelper.newActAnim(activity);
                                    break;
                                case "rbl_ekyc":
                                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 25));
                                    AppHelper.newActAnim(activity);
                                    break;
                            }
                    }
                });
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

    }

    /**
     * Lets the agent pick which provider screen to open for an AEPS tile. Its only caller passes
     * isDeposit false, so the deposit title is not set in shown use.
     */
    private void aepsServiceProviderSelectionDialog(servicePack SERVICEPACK, boolean isDeposit) {

        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_aeps_service_selection);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        if (isDeposit)
            txt_title.setText(requireActivity().getString(R.string.aadhar_deposit));
        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        RadioButton rdbtn_default = dialog.findViewById(R.id.rdbtn_default);
        RadioButton rdbtn_sp1 = dialog.findViewById(R.id.rdbtn_sp1);
        RadioButton rdbtn_sp2 = dialog.findViewById(R.id.rdbtn_sp2);

        btn_on.setOnClickListener(view -> {
            // The default choice follows the tapped pack's own provider: fpay opens type 5, rbl
            // 13, paytm 19, nsdl 28. Any other provider opens nothing, but the dialog still
            // closes.
            if (rdbtn_default.isChecked()) {
                switch (SERVICEPACK.getServiceProviderPK().getServiceProvider().toLowerCase()) {
                    case "fpay":
                        startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 5));
                        AppHelper.newActAnim(activity);
                        break;
                    case "rbl":
                        startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 13));
                        AppHelper.newActAnim(activity);
                        break;
                    case "paytm":
                        startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 19));
                        AppHelper.newActAnim(activity);
                        break;
                    case "nsdl":
                        startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 28));
                        AppHelper.newActAnim(activity);
                        break;
                }
            } else if (rdbtn_sp1.isChecked()) {
                startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 5));
                AppHelper.newActAnim(activity);
            } else {
                startActivity(new Intent(activity, Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 28));
                AppHelper.newActAnim(activity);
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Runs on the Timer thread. It posts the page change to the ViewPager so the view is changed
     * on the main thread.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            if (!stopNow) {
                img_viewpager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Advances one page and wraps after the last banner. With 3 banners the
                        // pages go 0, 1, 2, 0. With an empty list, size - 1 is -1, so every tick
                        // sets page 0.
                        if (img_viewpager.getCurrentItem() < bannerimg.size() - 1) {
                            img_viewpager.setCurrentItem(img_viewpager.getCurrentItem() + 1);
                        } else {
                            img_viewpager.setCurrentItem(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows BBPS category tiles with an icon picked by keywords in the name. It lists at most six
     * until the expand text is tapped, and then all of them.
     */
    private class Adapterr extends RecyclerView.Adapter<HomeFragment.ViewHolder> {
        /**
         * Once set true, it stays true for this adapter, so the full list stays shown until
         * setBbbps makes a new adapter.
         */
        boolean show = false;
        final List<String> bbps;

        public Adapterr(List<String> bbps) {
            this.bbps = bbps;
        }

        @NonNull
        @Override
        public HomeFragment.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_item, parent, false));
        }

        @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull HomeFragment.ViewHolder holder, int position) {
            // Every bind updates the shared expand text: hidden once expanded, otherwise visible
            // with a listener that expands and rebinds all rows.
            if (show) {
                txt_expand.setVisibility(View.GONE);
            } else {
                txt_expand.setVisibility(View.VISIBLE);
                txt_expand.setOnClickListener(view -> {
                    show = true;
                    notifyDataSetChanged();
                });
            }
            holder.txt_lay.setText(bbps.get(position));
            // The first keyword found wins, so the order of checks matters. "Mobile Postpaid"
            // matches "postpaid" before "mobile", and a name with no known keyword keeps whatever
            // image the recycled view already had.
            if (bbps.get(position).toLowerCase().contains("insurance")) {
                Glide.with(requireActivity()).load(R.drawable.insurance).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("lpg")) {
                Glide.with(requireActivity()).load(R.drawable.gas).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("gas")) {
                Glide.with(requireActivity()).load(R.drawable.lpggas).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("water")) {
                Glide.with(requireActivity()).load(R.drawable.water).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("broadband")) {
                Glide.with(requireActivity()).load(R.drawable.broadbad).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("fastag")) {
                Glide.with(requireActivity()).load(R.drawable.fastag).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("electricity")) {
                Glide.with(requireActivity()).load(R.drawable.electricity).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("dth")) {
                Glide.with(requireActivity()).load(R.drawable.dth).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("landline")) {
                Glide.with(requireActivity()).load(R.drawable.landline).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("postpaid")) {
                Glide.with(requireActivity()).load(R.drawable.postpaid).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("prepaid")) {
                Glide.with(requireActivity()).load(R.drawable.prepaid).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("mobile")) {
                Glide.with(requireActivity()).load(R.drawable.postpaid).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("loan")) {
                Glide.with(requireActivity()).load(R.drawable.loan).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("credit card")) {
                Glide.with(requireActivity()).load(R.drawable.loan).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("education")) {
                Glide.with(requireActivity()).load(R.drawable.education).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("service")) {
                Glide.with(requireActivity()).load(R.drawable.mservice).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("subscription")) {
                Glide.with(requireActivity()).load(R.drawable.subscription).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("taxes")) {
                Glide.with(requireActivity()).load(R.drawable.mtaxes).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("society")) {
                Glide.with(requireActivity()).load(R.drawable.hsociety).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("cable")) {
                Glide.with(requireActivity()).load(R.drawable.cabletv).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("hospital")) {
                Glide.with(requireActivity()).load(R.drawable.hospital).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("national pension system")) {
                Glide.with(requireActivity()).load(R.drawable.loan).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("ncmc")) {
                Glide.with(requireActivity()).load(R.drawable.prepaid).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("agent")) {
                holder.tv_new.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(R.drawable.ic_refund).into(holder.img_lay);
            } else if (bbps.get(position).toLowerCase().contains("echallan")) {
                holder.tv_new.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(R.drawable.mservice).into(holder.img_lay);
            }
            // Any name containing "gas", LPG included, opens Nav_activity type 37. All other names
            // open type 38. Both pass the category name in the bundle "type".
            if (bbps.get(position).toLowerCase().contains("gas")) {
                holder.itemView.setOnClickListener(v -> {
                    AppHelper.showLogs("BbpsLPGBillerListFragment called replace activity to fragment");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", bbps.get(position));
                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 37).putExtra("bundle", bundle));
                });
            } else {
                holder.itemView.setOnClickListener(v -> {
                    AppHelper.showLogs("BBPSPageFragment called replace activity to fragment");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", bbps.get(position));
                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 38).putExtra("bundle", bundle));
                });
            }
        }

        @Override
        public int getItemCount() {
            // For example, with 14 categories only 6 rows are shown until expand sets show, after
            // which all 14 are shown. Lists of 6 or fewer are shown whole in either state.
            if (show) {
                return bbps.size();
            } else {
                return Math.min(bbps.size(), 6);
            }
        }
    }

    /**
     * Shared by both adapters, which inflate the same row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_lay;
        final RelativeLayout rel_layout;
        final TextView tv_new;
        final TextView txt_lay;

        public ViewHolder(@NonNull View view) {
            super(view);
            img_lay = view.findViewById(R.id.img_lay);
            rel_layout = view.findViewById(R.id.rel_layout);
            tv_new = view.findViewById(R.id.tv_new);
            txt_lay = view.findViewById(R.id.txt_lay);
            // The inner layout is made visible on every new holder, whatever the XML sets.
            rel_layout.setVisibility(View.VISIBLE);

        }
    }

}
