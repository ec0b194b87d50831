/*
 * Runs an agent's cash-dispense service from one fragment: onboarding (location tag, shop details,
 * a video and quiz, then a fee debit from a chosen wallet), a service menu, a dispense flow, and
 * request lists with confirm and reverse actions. changeUi picks the visible panel by a numeric
 * screen code, and btn_done acts on whichever panel is showing. Every request goes through ApiHit
 * with the one apiHitInterface callback. Its onSuccess dispatches on the request's integer value
 * and often chains the next request or screen. Fields such as walletId, requestID, reverse and the
 * HHmm time strings carry state between these steps.
 */
package com.pelmelor.business.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.StringUtils;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.EatmModel;
import com.pelmelor.business.model.EatmRequestModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.SaveCacheModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen codes used with changeUi are 0 (location), 1 (shop details), 2 (onboard video), 20
 * (quiz), 21 (wallet choice for the fee), 3 or 4 (service menu), 5, 50 and 51 (dispense steps),
 * and 6 and 7 (request lists). The network flow is driven from apiHitInterface below.
 */
public class EAtm extends Fragment {
    private ImageView img_cross,img_t;
    private Spinner spnr, spnrc, rdgrp_shop;
    private TextView txt_title,txt_q,txt_1,txt_2,txt_3,txt_4;
    private Button btn_ok,btn_yes,btn_no,btn_ytdone,btn_done;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Passed to every ApiHit call in this fragment as its retry callback; its body is empty.
     */
    final RetryInternet retryInternet = () -> {

    };
    private RadioButton rdbtn_no, rdbtn_yes;
    /**
     * Top-level panels and sub-panels that changeUi and btn_done test through getVisibility(). The
     * visible panel is how the fragment knows which step the user is on.
     */
    private RelativeLayout rel_cashreversal, rel_report, rel_cashdispense, lnr_records, watch_rel_yt, rel_search;
    private LinearLayout lnr_c1, lnr_c2, lnr_c3, rel_done, lnr_service, lnr_qa, lnr_onboard_final, lnr_cashdispense_, lnr_onboard, rel_location, lnr_shopdetails;
    private CheckBox chck_mon, check_tue, chck_wed, check_thr, check_fri, check_sat, check_sun;
    private TextView cash_withdrawl_trans, txt_mob, txt_4pin, txt_6pin, txt_sele;
    /**
     * edt_frm/edt_to hold the working-hours range and edt_frmb/edt_tob the daily break. Their
     * display text is 12-hour, while the values sent to the server are kept separately in wf, wt,
     * bf and bt.
     */
    private TextInputEditText edt_rfrm, edt_frm, edt_frmb, edt_rto, edt_to, edt_tob, edt_landmrk, edt_search, edt_mob, edt_pin4, edt_pin6;
    FloatingActionButton fab;
    private RecyclerView rec;
    private View pb;
    /**
     * Assigned as dd/MM/yyyy at the start of every changeUi call. showDate formats with it, which
     * works because the date-field listeners are only attached inside changeUi, after this
     * assignment.
     */
    private SimpleDateFormat sdf;
    /**
     * Single callback for every request made here. The int value is either an ApiCollection
     * request code or one of the local codes 2700, 2703 and 2710, which also reach this callback
     * after passing through AppHelper.alertDialog. Each branch parses the body with Gson into the
     * model for that request.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String _reponse, int value) {
            // The body is ignored when it is null or empty, or when the fragment is no longer
            // attached, so no branch runs and touches are not released here in those cases.
            if (_reponse != null && !_reponse.isEmpty())
                if (getActivity() != null) {
                    // Touches are blocked on entry. The last statement of this block releases them
                    // again for every matched or unmatched value.
                    AppHelper.donttouch(requireActivity(), pb);
                    Gson gson = new Gson();
                    // Shop-details save. Opened from home, success marks "shopdshown" and leaves
                    // the screen. Otherwise it moves to the onboard video panel and fetches
                    // balances so the wallet spinner is filled when the quiz is passed.
                    if (value == ApiCollection.Eatm.workingDetails.getIntValue()) {
                        RecipientDetail responseUpiCode = gson.fromJson(_reponse, RecipientDetail.class);
                        if (responseUpiCode.getResponseCode() == 0) {
                            if (requireArguments().getBoolean("home",false)){
                                SharedPref.setBoolean(requireActivity(),"shopdshown",true);
                                requireActivity().onBackPressed();
                            }else{
                                AppHelper.donttouch(requireActivity(),pb);
                                // changeUi(2) runs before the balance request, so the onboard
                                // panel is already visible when setBalanceUI later fills its
                                // spinners.
                                changeUi(2);
                                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance
                                                .getIntValue(),
                                        ApiCollection.Wb.getBalance
                                                .getStringValue(), requireActivity(),
                                        apiHitInterface, retryInternet);

                            }


                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            AppHelper.ShowError(requireActivity(),
                                    responseUpiCode.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.eatm));
                        }

                        // Analytics payload shared by several branches: the stored "authorities"
                        // string, the cached agent mobile and the raw response body, logged under
                        // an event name from Constants.Eventsd.
                        Bundle params = new Bundle();
                        params.putString("character", SharedPref.getData(requireActivity(),
                                "authorities"));
                        params.putString("item_name", SharedPref.getCacheData(requireActivity(), "agentmob"));
                        params.putString("content", _reponse);
                        mFirebaseAnalytics.logEvent(Constants.Eventsd.workingdetails.getSuccess(),
                                params);
                    } else if (value == ApiCollection.Wb.getBalance.
                            getIntValue()) {
                        // Balance reply. Both a fresh success and a cached fallback end in
                        // setBalanceUI, which rebuilds the wallet lists and resets walletId
                        // through the spinner listeners.
                        GetBalanceAgent getBalanceAgent = gson.fromJson(_reponse,
                                GetBalanceAgent.class);
                        if (getBalanceAgent.getResponseCode() == 0) {
                            // Only a successful balance response is cached. A failed one falls
                            // back to the last cached copy when one exists.
                            SharedPref.setData(requireActivity(), "getBalance_res",
                                   _reponse);
                            setBalanceUI(_reponse);
                        } else {
                            String _cachedBalance = SharedPref.getData(requireActivity(), "getBalance_res");
                            if (_cachedBalance != null && !_cachedBalance.isEmpty())
                                setBalanceUI(_cachedBalance);
                        }
                        AppHelper.touch(requireActivity(), pb);
                    } else if (value == ApiCollection.Account.geoTag.getIntValue()) {

                        // Location tag reply. On success the "geoTag" preference is cleared and
                        // the next screen is chosen from the cached "agentacc" account JSON rather
                        // than from this response.
                        RecipientDetail addMoney = gson.fromJson(_reponse,
                                RecipientDetail.class);
                        if (addMoney != null && addMoney.getResponseCode() == 0) {
                            SharedPref.setBoolean(requireActivity(),
                                    "geoTag", false);
                            AppHelper.ShowToast(requireActivity(),
                                    addMoney.getResponseDescription());

                            // The cached account must already exist; this branch reads it through
                            // getAccResponseObj() without a null check.
                            AccountModel _accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                            // Any one of working hours, shop category, weekly off days, daily
                            // break or landmark reported as "-" by AppHelper.checkvalue sends the
                            // user to the shop-details form (screen 1).
                            if (AppHelper.checkvalue(_accountModel.getAccResponseObj().getWorkingHours()).equals("-")
                                    || AppHelper.checkvalue(_accountModel.getAccResponseObj().getShopCategory()).equals("-")
                                    || AppHelper.checkvalue(_accountModel.getAccResponseObj().getWeeklyOffDays()).equals("-")
                                    || AppHelper.checkvalue(_accountModel.getAccResponseObj().getDailyBreak()).equals("-")
                                    || AppHelper.checkvalue(_accountModel.getAccResponseObj().getShopLandmark()).equalsIgnoreCase("-")) {
                                changeUi(1);
                            } else if (AppHelper.checkvalue(_accountModel.getAccResponseObj().getIciciEatmOnboardFee()).equals("-")
                                    || AppHelper.checkvalue(_accountModel.getAccResponseObj().getIciciEatmOnboardFee()).equalsIgnoreCase("N")) {
                                changeUi(2);

                                AppHelper.donttouch(requireActivity(),pb);
                                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance
                                                .getIntValue(),
                                        ApiCollection.Wb.getBalance
                                                .getStringValue(), requireActivity(),
                                        apiHitInterface, retryInternet);
                            } else changeUi(3);

                        } else {
                            // Objects.requireNonNull throws here if Gson produced no object, so
                            // only a parsed failure response reaches the error dialog.
                            AppHelper.ShowError(requireActivity(),
                                    Objects.requireNonNull(addMoney).getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.geo));

                        }
                        AppHelper.touch(requireActivity(), pb);

                    } else if (value == ApiCollection.Eatm.debitFeeOnbord.getIntValue()) {
                        // Onboarding fee debit reply. Success shows the service menu and
                        // re-fetches the account, whose reply (the account branch) rewrites the
                        // cached "agentacc" used by apply and the location-tag branch.
                        RecipientDetail responseUpiCode = gson.fromJson(_reponse, RecipientDetail.class);
                        if (responseUpiCode.getResponseCode() == 0) {
                            AppHelper.donttouch(requireActivity(),pb);
                            changeUi(3);
                            ApiHit.launchApiGET(ApiCollection.Account.account
                                            .getIntValue(), ApiCollection.Account.account
                                            .getStringValue(),
                                    requireActivity(), apiHitInterface, retryInternet);

                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            AppHelper.ShowError(requireActivity(),
                                    responseUpiCode.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.eatm));
                        }

                        Bundle params = new Bundle();
                        params.putString("character", SharedPref.getData(requireActivity(),
                                "authorities"));
                        params.putString("item_name", SharedPref.getCacheData(requireActivity(), "agentmob"));
                        params.putString("content", _reponse);
                        mFirebaseAnalytics.logEvent(Constants.Eventsd.eatmDebit.getSuccess(),
                                params);
                    } else if (value == ApiCollection.Account.account.getIntValue()) {
                        // Account reply. Copies the account into preferences used across the app:
                        // the raw JSON as "agentacc" and the IDs, status, names and agreement
                        // flags as separate keys.
                        AccountModel _accountModel = gson.fromJson(_reponse,
                                AccountModel.class);
                        //Getting  list for further use
                        ArrayList<String> authorities = _accountModel.getAccResponseObj().getAuthorities();
                        SharedPref.setData(requireActivity(), "agentacc", _reponse);
                        SharedPref.setInt(requireActivity(), "agentID", _accountModel.getAccResponseObj().getAgentID());
                        SharedPref.setData(requireActivity(), "mappedEmployeeID", _accountModel.getAccResponseObj().getMappedEmployeeID());
                        SharedPref.setInt(requireActivity(), "parentID", _accountModel.getAccResponseObj().getParentID());
                        // Stored as the first authority joined to the partner with a hyphen, for
                        // example "AGENT-XYZ". authorities.get(0) requires at least one entry in
                        // the list.
                        SharedPref.setData(requireActivity(), "authorities", authorities.get(0) + "-" + _accountModel.getAccResponseObj().getPartner());
                        SharedPref.setData(requireActivity(), "aepsstatus", _accountModel.getAccResponseObj().getAepsstatus());
                        SharedPref.setData(requireActivity(), "status_to_update", _accountModel.getAccResponseObj().getStatus());
                        // Name choice, tested through AppHelper.chkNull: a first name of "-"
                        // stores only the last name, a last name of "-" stores only the first,
                        // otherwise both joined by a space. A non-empty agentName below replaces
                        // whichever was stored.
                        if (AppHelper.chkNull(_accountModel.getAccResponseObj().getFirstName())
                                .equals("-")) {
                            SharedPref.setData(requireActivity(), "agentname",
                                    _accountModel.getAccResponseObj().getLastName());
                        } else if (AppHelper.chkNull(_accountModel.getAccResponseObj().getLastName())
                                .equals("-")) {
                            SharedPref.setData(requireActivity(), "agentname",
                                    _accountModel.getAccResponseObj().getFirstName());
                        } else {
                            SharedPref.setData(requireActivity(), "agentname",
                                    _accountModel.getAccResponseObj().getFirstName() + " " +
                                            _accountModel.getAccResponseObj().getLastName());
                        }
                        if (_accountModel.getAccResponseObj().getAgentName() != null && !_accountModel.getAccResponseObj().getAgentName().isEmpty())
                            SharedPref.setData(requireActivity(), "agentname", _accountModel.getAccResponseObj().getAgentName());

                        SharedPref.setData(requireActivity(), "ekoUserCode", _accountModel.getAccResponseObj()
                                .getEkoUserCode());

                        // "pgagreement" is true only when allowPg equals "Y" ignoring case; a
                        // missing value stores false.
                        if (_accountModel.getAccResponseObj().getAllowPg() == null) {
                            SharedPref.setBoolean(requireActivity(), "pgagreement", false);
                        } else
                            SharedPref.setBoolean(requireActivity(), "pgagreement", _accountModel.getAccResponseObj().getAllowPg().equalsIgnoreCase("Y"));
                        SharedPref.setBoolean(requireActivity(), "digioagreementAgreed", AppHelper.checkvalue(_accountModel.getAccResponseObj().getAgreementsign()).equalsIgnoreCase("Y"));
                        AppHelper.touch(requireActivity(), pb);

                    } else if (value == ApiCollection.Eatm.cashDispense.getIntValue()) {
                        // Cash-dispense validation reply. On success the request ID is kept in
                        // requestID, because the later confirm (2700) and no-cash reversal (2710)
                        // bodies are built from it, and the flow moves to the hand-over question
                        // (screen 51).
                        EatmModel _eatmModel = gson.fromJson(_reponse, EatmModel.class);

                        if (_eatmModel.getResponseCode() == 0) {
                            requestID = _eatmModel.getResponseObject().getRequestID();
                            // Amount is formatted with AppHelper.getINRCurrencyFormat and prefixed
                            // with the currency string resource, for example "Cash withdrawal
                            // transaction of ₹ 1,000 successfully validated." depending on the
                            // helper's output.
                            cash_withdrawl_trans.setText(String.format("Cash withdrawal transaction of %s %s successfully validated.", requireActivity().getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(_eatmModel.responseObject.getAmount())));
                            changeUi(51);

                        } else {
                            AppHelper.ShowError(requireActivity(),
                                    _eatmModel.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.eatm));
                        }
                        AppHelper.touch(requireActivity(), pb);
                        Bundle params = new Bundle();
                        params.putString("character", SharedPref.getData(requireActivity(),
                                "authorities"));
                        params.putString("item_name", SharedPref.getCacheData(requireActivity(), "agentmob"));
                        params.putString("content", _reponse);
                        mFirebaseAnalytics.logEvent(Constants.Eventsd.cashdispense.getSuccess(),
                                params);
                    } else if (value == 2710) {
                        JSONObject _jobj = new JSONObject();
                        try {
                            _jobj.put("requestId", requestID);
                            _jobj.put("reason", "NoCash");
                            ApiHit.launchApiPOST(_jobj.toString(), ApiCollection.Eatm.cashReversal.getIntValue(),
                                    ApiCollection.Eatm.cashReversal.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                    } else if (value == 2700) {
                        AppHelper.donttouch(requireActivity(), pb);
                        JSONObject _jobj = new JSONObject();
                        try {
                            _jobj.put("requestId", requestID);
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        ApiHit.launchApiPOST(_jobj.toString(), ApiCollection.Eatm.cashConfirmation.getIntValue(),
                                ApiCollection.Eatm.cashConfirmation.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                    } else if (value == ApiCollection.Eatm.cashConfirmation.getIntValue()) {
                        // Both outcomes open an alert through apiHitInterface. Success passes
                        // 2703, which returns the user to the service menu; failure passes 0,
                        // which matches no branch here.
                        EatmModel _eatmModel = gson.fromJson(_reponse, EatmModel.class);

                        // alert reporter dialog
                        if (_eatmModel.getResponseCode() == 0) {
                            AppHelper.alertDialog(requireActivity(), _eatmModel.getResponseDescription(), "Cash Confirmed", requireActivity().getResources().getString(R.string.ok), "", 2703, apiHitInterface, true, R.drawable.success_icon);
                        } else {
                            AppHelper.alertDialog(requireActivity(), _eatmModel.getResponseDescription(), "Cash Confirmed", requireActivity().getResources().getString(R.string.ok), "", 0, apiHitInterface, true, R.drawable.cancel);
                        }
                        AppHelper.touch(requireActivity(), pb);
                        Bundle params = new Bundle();
                        params.putString("character", SharedPref.getData(requireActivity(), "authorities"));
                        params.putString("item_name", SharedPref.getCacheData(requireActivity(), "agentmob"));
                        params.putString("content", _reponse);
                        mFirebaseAnalytics.logEvent(Constants.Eventsd.cashConfirm.getSuccess(), params);
                    } else if (value == ApiCollection.Eatm.cashReversal.getIntValue()) {
                        // A successful reversal closes the list's reversal dialog if one was
                        // opened, then shows the same 2703 or 0 alert pattern as confirmation.
                        EatmModel _eatmModel = gson.fromJson(_reponse, EatmModel.class);
                        // alert reporter dialog
                        if (_eatmModel.getResponseCode() == 0) {
                            if (dialog != null)
                                dialog.dismiss();
                            AppHelper.alertDialog(requireActivity(), _eatmModel.getResponseDescription(), "Cash Reversal", requireActivity().getResources().getString(R.string.ok), "", 2703, apiHitInterface, true, R.drawable.success_icon);
                        } else {
                            AppHelper.alertDialog(requireActivity(), _eatmModel.getResponseDescription(), "Cash Reversal", requireActivity().getResources().getString(R.string.ok), "", 0, apiHitInterface, true, R.drawable.cancel);
                        }
                        AppHelper.touch(requireActivity(), pb);
                        Bundle params = new Bundle();
                        params.putString("character", SharedPref.getData(requireActivity(), "authorities"));
                        params.putString("item_name", SharedPref.getCacheData(requireActivity(), "agentmob"));
                        params.putString("content", _reponse);
                        mFirebaseAnalytics.logEvent(Constants.Eventsd.cashReversal.getSuccess(), params);
                    } else if (value == 2703) {
                        changeUi(3);
                        AppHelper.touch(requireActivity(), pb);
                    } else if (value == ApiCollection.Eatm.myRequests.getIntValue()) {
                        // Request list reply. requestModels is replaced and a new adapter is set,
                        // so the search box then filters this latest list.
                        EatmRequestModel _eatmModel = gson.fromJson(_reponse, EatmRequestModel.class);
                        if (_eatmModel.getResponseCode()==0){
                            requestModels=new ArrayList<>();
                            List<EatmRequestModel.Obj> Reponseobj= _eatmModel.getResponseObject();
                            // In reversal mode (screen 6) only rows with status "M" ignoring case
                            // are listed; the report screen (7) keeps every row. For example, rows
                            // with statuses C, M, R give one row in reversal mode and three in
                            // report mode.
                            if (reverse) {
                                for (EatmRequestModel.Obj obj:
                                        Reponseobj) {
                                    if (obj.getStatus().equalsIgnoreCase("M")) {
                                        requestModels.add(obj);
                                    }
                                }
                            }else {
                                requestModels=Reponseobj;
                            }
                            requestAdapter = new RequestAdapter(requestModels);
                            rec.setAdapter(requestAdapter);
                        }
                        AppHelper.touch(requireActivity(), pb);
                    }
                    // Runs after every branch above, including those that have just started a
                    // follow-up request such as the balance or account fetch.
                    AppHelper.touch(requireActivity(), pb);

                }
        }

        // Failure path for any request. Touches are released first, then the user sees the message
        // with the request value appended, except for 2700 and 2710, which fail silently apart
        // from the analytics event.
        @Override
        public void onFail(String _reponse, int value) {
            AppHelper.touch(requireActivity(), pb);
            if (value!=2700 && value!=2710) {
                AppHelper.ShowInfo(requireActivity(), _reponse + value,
                        requireActivity().getResources().getString(R.string.eatm));
            }
            Bundle params = new Bundle();
            params.putString("character", SharedPref.getData(requireActivity(),
                    "authorities"));
            params.putString("item_name", SharedPref.getCacheData(requireActivity(), "agentmob"));
            params.putString("content", _reponse);
            mFirebaseAnalytics.logEvent(Constants.Eventsd.overall.getFail(),
                    params);
        }
    };
    /**
     * Scratch values shared by all four time-picker callbacks. Each callback overwrites them,
     * turning mHour into the 12-hour display hour.
     */
    private int mHour, mMinute;

    RequestAdapter requestAdapter;
    /**
     * wf/wt are working-hours start and end and bf/bt daily-break start and end, each as HHmm, for
     * example "0930". walletId is set by the wallet spinners and is empty until a wallet is
     * selected.
     */
    private String wf = "", wt = "", bf = "", bt = "",walletId="";
    /**
     * ID of the dispense request just validated. It is 0 until a dispense reply succeeds, and it
     * is read by the 2700 and 2710 branches.
     */
    long requestID = 0;
    /**
     * val is the shop category number sent to the server (spinner position plus one). int_q is the
     * index of the current quiz question in qlist.
     */
    int val = 0, int_q = 0;
    /**
     * True on the reversal list (screen 6), false on the report list (7). It decides both the "M"
     * filter in the list reply and whether each row shows its reverse button.
     */
    boolean reverse;
    private List<EatmRequestModel.Obj> requestModels=new ArrayList<>();
    /**
     * arrayList holds every wallet from the balance reply; arrayList1 holds only those that allow
     * PG reloads, in the same order as the spinner entries.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>(),
            arrayList1 = new ArrayList<>();
    List<SaveCacheModel.ObjcustomerInfo> qlist =new ArrayList<>();
    /**
     * Reversal dialog of the list row most recently tapped. The cash-reversal success branch
     * dismisses it when it is non-null.
     */
    Dialog dialog;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init must run before apply, because apply and changeUi use the views bound in init.
        View _myFragment = inflater.inflate(R.layout.eatm, container, false);
        AppHelper.showLogs(EAtm.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        init(_myFragment);
        apply();
        return _myFragment;
    }

    /**
     * Chooses the first screen, fills defaults and attaches every listener. Opened with the "home"
     * argument, it jumps straight to shop details; otherwise the cached account's onboard fee
     * field decides.
     */
    private void apply() {
        rec.setLayoutManager(new LinearLayoutManager(requireActivity()));
        if (requireArguments().getBoolean("home", false)) {
            txt_title.setText(requireActivity().getResources().getString(R.string.shopDetail));
            changeUi(1);
        } else {
            //To check the onboard fee status and accordingly change screen
            AccountModel _accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(),
                    "agentacc"), AccountModel.class);
            // A fee field of "-" or "N" starts at the location step (screen 0). "E" and every
            // other value open the service menu (screen 3).
            if (AppHelper.checkvalue(_accountModel.getAccResponseObj().getIciciEatmOnboardFee()).equals("-") || AppHelper.checkvalue(_accountModel.getAccResponseObj().getIciciEatmOnboardFee()).equalsIgnoreCase("N")) {
                changeUi(0);
            } else if (AppHelper.checkvalue(_accountModel.getAccResponseObj().getIciciEatmOnboardFee()).equalsIgnoreCase("E")) {
                changeUi(3);
            } else changeUi(3);
        }

        // Monday to Friday start checked and the weekend unchecked. Unchecked days are the ones
        // sent as weekly off days.
        chck_mon.setChecked(true);
        check_tue.setChecked(true);
        chck_wed.setChecked(true);
        check_thr.setChecked(true);
        check_fri.setChecked(true);
        check_sat.setChecked(false);
        check_sun.setChecked(false);

        // The daily break defaults to 13:00 to 14:00 in HHmm form, so the form can be submitted
        // without touching the break pickers. wf and wt have no default and must be picked.
        bf = "1300";
        bt = "1400";


        edt_frmb.setOnClickListener(v -> {

            // The break-start picker opens at 13:00 rather than at the current time. Only the hour
            // and minute of this calendar are used.
            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.set(2013, 8, 15, 13, 0, 0);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.getContext(),

                    (view1, hourOfDay, minute1) -> {
                        EAtm.this.mHour = hourOfDay;
                        EAtm.this.mMinute = minute1;

                        String ampm = "";
                        // 24-hour to 12-hour conversion for display: 13 becomes 1 PM, 0 becomes 12
                        // AM, 12 stays 12 PM, and 1 to 11 stay AM. For example, 13:05 displays as
                        // "1:05 PM".
                        if (mHour > 12) {
                            ampm = "PM";
                            mHour = mHour - 12;
                        } else if (mHour == 0) {
                            mHour = mHour + 12;
                            ampm = "AM";
                        } else if (mHour == 12)
                            ampm = "PM";
                        else
                            ampm = "AM";

                        StringBuilder _mni = new StringBuilder();

                        // Minutes below 10 get a leading zero, so 9:05 shows as "9:05" and not
                        // "9:5".
                        if ((mMinute < 10)) {
                            _mni.append("0").append(EAtm.this.mMinute);
                        } else _mni.append(String.valueOf(minute1));

                        edt_frmb.setText(new StringBuilder()
                                .append(mHour)
                                .append(":")
                                .append(_mni.toString())
                                .append(" ")
                                .append(ampm)
                        );

                        StringBuilder mi = new StringBuilder();
                        StringBuilder _hm = new StringBuilder();

                        // The stored value uses the original 24-hour hourOfDay, zero-padded to two
                        // digits each. For example, 13:05 stores "1305" and 0:30 stores "0030".
                        if ((minute1 < 10)) {
                            mi.append("0").append(minute1);
                        } else mi.append(String.valueOf(minute1));
                        if ((hourOfDay < 10)) {
                            _hm.append("0").append(hourOfDay);
                        } else _hm.append(String.valueOf(hourOfDay));

                        bf = _hm.toString() + mi.toString();
                    }, hour, minute, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });
        // Working-hours start picker. It opens at the current time and stores its HHmm value in
        // wf; the display conversion is the same as for the break pickers.
        edt_frm.setOnClickListener(v -> {

            // Process to get Current Time
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.getContext(),

                    (view1, hourOfDay, minute1) -> {
                        EAtm.this.mHour = hourOfDay;
                        EAtm.this.mMinute = minute1;
                        String am_pm;

                        // AM_PM decider logic
                        if (mHour > 12) {
                            am_pm = "PM";
                            mHour = mHour - 12;
                        } else if (mHour == 0) {
                            mHour = mHour + 12;
                            am_pm = "AM";
                        } else if (mHour == 12)
                            am_pm = "PM";
                        else
                            am_pm = "AM";


                        StringBuilder _mni = new StringBuilder();

                        if ((mMinute < 10)) {
                            _mni.append("0").append(EAtm.this.mMinute);
                        } else _mni.append(String.valueOf(minute1));


                        //Displaying the final time value to the user
                        edt_frm.setText(new StringBuilder()
                                .append(mHour)
                                .append(":")
                                .append(_mni.toString())
                                .append(" ")
                                .append(am_pm)
                        );


                        StringBuilder mi = new StringBuilder();
                        StringBuilder _hm = new StringBuilder();

                        if ((minute1 < 10)) {
                            mi.append("0").append(minute1);
                        } else mi.append(String.valueOf(minute1));
                        if ((hourOfDay < 10)) {
                            _hm.append("0").append(hourOfDay);
                        } else _hm.append(String.valueOf(hourOfDay));

                        wf = _hm.toString() + mi.toString();
                    }, hour, minute, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });
        edt_tob.setOnClickListener(v -> {

            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // The break-end picker opens at 14:00, matching the bt default of "1400".
            calendar.set(2013, 8, 15, 14, 0, 0);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.getContext(),

                    (view1, hourOfDay, minute1) -> {
                        EAtm.this.mHour = hourOfDay;
                        EAtm.this.mMinute = minute1;

                        String ampm;
                        if (mHour > 12) {
                            ampm = "PM";
                            mHour = mHour - 12;
                        } else if (mHour == 0) {
                            mHour = mHour + 12;
                            ampm = "AM";
                        } else if (mHour == 12)
                            ampm = "PM";
                        else
                            ampm = "AM";


                        StringBuilder _mni = new StringBuilder();

                        if ((mMinute < 10)) {
                            _mni.append("0").append(EAtm.this.mMinute);
                        } else _mni.append(String.valueOf(minute1));

                        //Displaying the final time value to the user
                        edt_tob.setText(new StringBuilder()
                                .append(mHour)
                                .append(":")
                                .append(_mni.toString())
                                .append(" ")
                                .append(ampm)
                        );

                        StringBuilder mi = new StringBuilder();
                        StringBuilder _hm = new StringBuilder();

                        if ((minute1 < 10)) {
                            mi.append("0").append(minute1);
                        } else mi.append(String.valueOf(minute1));
                        if ((hourOfDay < 10)) {
                            _hm.append("0").append(hourOfDay);
                        } else _hm.append(String.valueOf(hourOfDay));

                        bt = _hm.toString() + mi.toString();
                    }, hour, minute, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });
        // Working-hours end picker. It opens at the current time and stores its HHmm value in wt.
        edt_to.setOnClickListener(v -> {

            // Process to get Current Time
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.getContext(),

                    (view1, hourOfDay, minute1) -> {
                        EAtm.this.mHour = hourOfDay;
                        EAtm.this.mMinute = minute1;
                        String ampm;

                        // AM_PM decider logic
                        if (mHour > 12) {
                            ampm = "PM";
                            mHour = mHour - 12;
                        } else if (mHour == 0) {
                            mHour = mHour + 12;
                            ampm = "AM";
                        } else if (mHour == 12)
                            ampm = "PM";
                        else
                            ampm = "AM";


                        StringBuilder _mni = new StringBuilder();

                        if ((mMinute < 10)) {
                            _mni.append("0").append(EAtm.this.mMinute);
                        } else _mni.append(String.valueOf(minute1));


                        //Displaying the final time value to the user
                        edt_to.setText(new StringBuilder()
                                .append(mHour)
                                .append(":")
                                .append(_mni.toString())
                                .append(" ")
                                .append(ampm)
                        );


                        StringBuilder mi = new StringBuilder();
                        StringBuilder _hm = new StringBuilder();

                        if ((minute1 < 10)) {
                            mi.append("0").append(minute1);
                        } else mi.append(String.valueOf(minute1));
                        if ((hourOfDay < 10)) {
                            _hm.append("0").append(hourOfDay);
                        } else _hm.append(String.valueOf(hourOfDay));

                        wt = _hm.toString() + mi.toString();
                    }, hour, minute, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });

        // One button serves several steps. The first matching visible panel, checked in this
        // order, decides the action: location, onboard fee, cash dispense, and otherwise the
        // shop-details form.
        btn_done.setOnClickListener(view -> {
            if (rel_location.getVisibility() == View.VISIBLE) {
                AppHelper.donttouch(requireActivity(), pb);
                // Touches are blocked before the location lookup. fetchLoc releases them itself on
                // each failure path.
                fetchLoc();
            } else if (lnr_onboard.getVisibility() == View.VISIBLE) {
                // The fee debit needs a wallet picked on the spinner. walletId stays empty when
                // the balance reply had no wallet allowing PG reloads.
                if (!walletId.isEmpty()) {
                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject _jobj = new JSONObject();
                    try {
                        _jobj.put("walletId", walletId);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                    ApiHit.launchApiPOST(_jobj.toString(), ApiCollection.Eatm.debitFeeOnbord
                                    .getIntValue(),
                            ApiCollection.Eatm.debitFeeOnbord
                                    .getStringValue(), requireActivity(),
                            apiHitInterface, retryInternet);
                } else {
                    AppHelper.ShowError(requireActivity(),
                            requireActivity().getResources().getString(R.string.select_wallet),
                            requireActivity().getResources().getString(R.string.app_name));

                }
            } else if (lnr_cashdispense_.getVisibility()==View.VISIBLE){
                // First dispense step: customer mobile, a 4-digit PIN and a 6-digit PIN. Errors
                // are checked in that order, and only the first failing field is flagged.
                if (lnr_c1.getVisibility()==View.VISIBLE){
                    if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                        edt_mob.requestFocus();
                        edt_mob.setError(requireActivity().getResources().getString(R.string.valid_mobile));
                    } else if (Objects.requireNonNull(edt_pin4.getText()).length() != 4) {
                        edt_pin4.requestFocus();
                        edt_pin4.setError(requireActivity().getResources()
                                .getString(R.string.please_provide) + " " +
                                requireActivity().getResources().getString(R.string._4_digit_pin));
                    } else if (Objects.requireNonNull(edt_pin6.getText()).length() != 6) {
                        edt_pin6.setError(requireActivity().getResources()
                                .getString(R.string.please_provide) + " " +
                                requireActivity().getResources().getString(R.string._6_digit_pin));
                        edt_pin6.requestFocus();
                    } else {
                        edt_mob.setError(null);
                        edt_pin4.setError(null);
                        edt_pin6.setError(null);
                        // Entries are copied into the confirmation texts and then the inputs are
                        // cleared. btn_yes later reads the copies, not the inputs.
                        txt_mob.setText(edt_mob.getText().toString());
                        txt_4pin.setText(edt_pin4.getText().toString());
                        txt_6pin.setText(edt_pin6.getText().toString());
                        txt_sele.setText(spnrc.getSelectedItem().toString());
                        changeUi(50);
                        edt_mob.setText("");
                        edt_pin4.setText("");
                        edt_pin6.setText("");
                    }
                } else if (lnr_c3.getVisibility()==View.VISIBLE){
                    if (rdbtn_yes.isChecked()){
                        AppHelper.alertDialog(requireActivity(), requireActivity().getResources().getString(R.string.yes_cash_handed_over_to_customer), "Please click YES to confirm and complete the transaction", requireActivity().getResources().getString(R.string.yes), requireActivity().getResources().getString(R.string.no), 2700, apiHitInterface, false, R.drawable.info_icon);
                    }else if (rdbtn_no.isChecked()){
                        AppHelper.alertDialog(requireActivity(), requireActivity().getResources().getString(R.string.no_could_not_handover_the_cash_to_customer_kindly_reverse_the_transaction), "Please click REVERSE to reverse the transaction", requireActivity().getResources().getString(R.string.reverse), requireActivity().getResources().getString(R.string.no), 2710, apiHitInterface, false, R.drawable.info_icon);
                    }
                }
            } else {
                // Shop-details form checks: a landmark of at least 2 characters, then the break
                // and working-hour values. The break defaults mean only wf and wt can normally be
                // empty.
                if (Objects.requireNonNull(edt_landmrk.getText()).toString().length() < 2) {
                    edt_landmrk.setError(requireActivity().getResources().getString(R.string.validLandmark));
                } else if (bf.isEmpty()) {
                    edt_frmb.setError(requireActivity().getResources().getString(R.string.valid_time));
                } else if (bt.isEmpty()) {
                    edt_tob.setError(requireActivity().getResources().getString(R.string.valid_time));
                } else if (wf.isEmpty()) {
                    edt_frm.setError(requireActivity().getResources().getString(R.string.valid_time));
                } else if (wt.isEmpty()) {
                    edt_to.setError(requireActivity().getResources().getString(R.string.valid_time));
                } else {
                    // Unchecked days become two-letter codes joined by commas. With the defaults,
                    // Saturday and Sunday give "Sa,Su,", and the trailing comma is removed below
                    // to send "Sa,Su".
                    String wd = "";
                    if (!chck_mon.isChecked())
                        wd += "Mo,";
                    if (!check_tue.isChecked())
                        wd += "Tu,";
                    if (!chck_wed.isChecked())
                        wd += "We,";
                    if (!check_thr.isChecked())
                        wd += "Th,";
                    if (!check_fri.isChecked())
                        wd += "Fr,";
                    if (!check_sat.isChecked())
                        wd += "Sa,";
                    if (!check_sun.isChecked())
                        wd += "Su,";

                    // With every day checked, wd stays empty and is sent as an empty string.
                    if (wd.length() != 0)
                        wd = wd.substring(0, wd.length() - 1);

                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject _jobj = new JSONObject();
                    try {

                        // Example body: dailyBreak "1300-1400", shopLandmark as typed,
                        // shopCategory "2" for the second category, weeklyOffDays "Sa,Su" and
                        // workingHours "0930-1900".
                        _jobj.put("dailyBreak", bf + "-" + bt);
                        _jobj.put("shopLandmark", edt_landmrk.getText().toString());
                        _jobj.put("shopCategory", "" + val);
                        _jobj.put("weeklyOffDays", wd);
                        _jobj.put("workingHours", wf + "-" + wt);

                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }

                    ApiHit.launchApiPOST(_jobj.toString(), ApiCollection.Eatm.workingDetails
                                    .getIntValue(), ApiCollection.Eatm.workingDetails
                                    .getStringValue(), requireActivity(),
                            apiHitInterface, retryInternet);
                }
            }
        });

        // Closing from the dispense flow or a request list returns to the service menu; from any
        // other panel it leaves the screen.
        img_cross.setOnClickListener(view -> {
            if (lnr_cashdispense_.getVisibility()==View.VISIBLE || lnr_records.getVisibility()==View.VISIBLE){
                changeUi(3);
            }else
                requireActivity().onBackPressed();
        });


        // Service menu entries: dispense (5), reversal list (6) and report list (7).
        rel_cashdispense.setOnClickListener(view -> changeUi(5));
        rel_cashreversal.setOnClickListener(view -> changeUi(6));
        rel_report.setOnClickListener(view -> changeUi(7));
        // Cancelling the confirmation behaves like the close icon. The dispense panel is visible
        // at this point, so it returns to the service menu.
        btn_no.setOnClickListener(view -> img_cross.performClick());
        // Sends the dispense request with the values shown on the confirmation panel and the
        // walletId chosen on spnrc. Its reply is handled in the cashDispense branch.
        btn_yes.setOnClickListener(view -> {
            try {
                AppHelper.donttouch(requireActivity(), pb);
                JSONObject _jobj = new JSONObject();
                _jobj.put("mobilenumber",txt_mob.getText().toString());
                _jobj.put("pin4",txt_4pin.getText().toString());
                _jobj.put("pin6",txt_6pin.getText().toString());
                _jobj.put("walletId",walletId);
                ApiHit.launchApiPOST(_jobj.toString(), ApiCollection.Eatm.cashDispense
                                .getIntValue(), ApiCollection.Eatm.cashDispense
                                .getStringValue(), requireActivity(),
                        apiHitInterface, retryInternet);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.touch(requireActivity(), pb);
                AppHelper.showLogs(e.getMessage());
            }
        });


        // Live filter over the loaded request list. Matching is a plain substring test on the
        // mobile number, amount, debit transaction ID and request ID, each converted with
        // String.valueOf.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                List<EatmRequestModel.Obj> filteredRequests = new ArrayList<>();
                rec.setVisibility(View.GONE);
                if (requestModels != null) {
                    // An empty query restores the whole list. For example, "98" keeps any row
                    // whose mobile number, amount or either ID contains "98".
                    if (editable.toString().equalsIgnoreCase(""))
                        filteredRequests = requestModels;
                    else
                        for (EatmRequestModel.Obj obj : requestModels
                        ) {
                            if (String.valueOf(obj.getMobileNumber()).contains(editable.toString())
                                    ||
                                    String.valueOf(obj.getAmount()).contains(editable.toString())
                                    ||
                                    String.valueOf(obj.getDebitTransactionID()).contains(editable.toString())
                                    ||
                                    String.valueOf(obj.getRequestID()).contains(editable.toString())
                            )
                                filteredRequests.add(obj);
                        }

                    // The list is made visible again only through this adapter refresh. It stays
                    // hidden after typing if no adapter exists.
                    if (requestAdapter != null) {
                        requestAdapter.refresh(filteredRequests);
                        rec.setVisibility(View.VISIBLE);
                    }
                }


            }
        });


        // The floating button toggles the search bar; changeUi shows the button only on the two
        // list screens.
        fab.setOnClickListener(v -> {
                    if (rel_search.getVisibility()==View.VISIBLE)
                        rel_search.setVisibility(View.GONE);
                    else rel_search.setVisibility(View.VISIBLE);

                }
        );

        // Gives the search watcher an adapter before any list has loaded. The list reply replaces
        // it with a new one.
        requestAdapter = new RequestAdapter(requestModels);

        // After the video, the quiz starts (screen 20).
        btn_ytdone.setOnClickListener(view -> changeUi(20));
    }

    /**
     * Binds every view field from the inflated layout; it must run before apply.
     */
    private void init(View _myFragment) {
        txt_title = _myFragment.findViewById(R.id.txt_title);
        edt_search = _myFragment.findViewById(R.id.edt_search);
        fab = _myFragment.findViewById(R.id.fab);
        btn_ok = _myFragment.findViewById(R.id.btn_ok);
        rdbtn_no = _myFragment.findViewById(R.id.rdbtn_no);
        rdbtn_yes = _myFragment.findViewById(R.id.rdbtn_yes);
        lnr_c3 = _myFragment.findViewById(R.id.lnr_c3);
        cash_withdrawl_trans = _myFragment.findViewById(R.id.cash_withdrawl_trans);
        rec = _myFragment.findViewById(R.id.rec);
        edt_rfrm = _myFragment.findViewById(R.id.edt_rfrm);
        edt_rto = _myFragment.findViewById(R.id.edt_rto);
        lnr_records = _myFragment.findViewById(R.id.lnr_records);
        txt_sele = _myFragment.findViewById(R.id.txt_sele);
        btn_yes = _myFragment.findViewById(R.id.btn_yes);
        btn_no = _myFragment.findViewById(R.id.btn_no);
        btn_ytdone = _myFragment.findViewById(R.id.btn_ytdone);
        txt_mob = _myFragment.findViewById(R.id.txt_mob);
        txt_4pin = _myFragment.findViewById(R.id.txt_4pin);
        txt_6pin = _myFragment.findViewById(R.id.txt_6pin);
        lnr_qa = _myFragment.findViewById(R.id.lnr_qa);
        lnr_onboard_final = _myFragment.findViewById(R.id.lnr_onboard_final);
        txt_q = _myFragment.findViewById(R.id.txt_q);
        txt_1 = _myFragment.findViewById(R.id.txt_1);
        txt_2 = _myFragment.findViewById(R.id.txt_2);
        txt_3 = _myFragment.findViewById(R.id.txt_3);
        txt_4 = _myFragment.findViewById(R.id.txt_4);
        edt_mob = _myFragment.findViewById(R.id.edt_mob);
        edt_pin6 = _myFragment.findViewById(R.id.edt_pin6);
        edt_pin4 = _myFragment.findViewById(R.id.edt_pin4);
        lnr_c1 = _myFragment.findViewById(R.id.lnr_c1);
        lnr_c2 = _myFragment.findViewById(R.id.lnr_c2);

        rel_cashdispense = _myFragment.findViewById(R.id.rel_cashdispense);
        rel_cashreversal = _myFragment.findViewById(R.id.rel_cashreversal);
        rel_report = _myFragment.findViewById(R.id.rel_report);
        lnr_service = _myFragment.findViewById(R.id.lnr_service);
        img_cross = _myFragment.findViewById(R.id.img_cross);
        img_t = _myFragment.findViewById(R.id.img_t);
        edt_landmrk = _myFragment.findViewById(R.id.edt_landmrk);
        lnr_cashdispense_ = _myFragment.findViewById(R.id.lnr_cashdispense_);
        pb = _myFragment.findViewById(R.id.pb);
        rel_done = _myFragment.findViewById(R.id.rel_done);
        lnr_onboard = _myFragment.findViewById(R.id.lnr_onboard);
        rel_location = _myFragment.findViewById(R.id.rel_location);
        lnr_shopdetails = _myFragment.findViewById(R.id.lnr_shopdetails);
        btn_done = _myFragment.findViewById(R.id.btn_done);
        edt_to = _myFragment.findViewById(R.id.edt_to);
        edt_frm = _myFragment.findViewById(R.id.edt_frm);

        edt_frmb = _myFragment.findViewById(R.id.edt_frmb);
        edt_tob = _myFragment.findViewById(R.id.edt_tob);
        rdgrp_shop = _myFragment.findViewById(R.id.rdgrp_shop);
        chck_mon = _myFragment.findViewById(R.id.chck_mon);
        check_tue = _myFragment.findViewById(R.id.check_tue);
        chck_wed = _myFragment.findViewById(R.id.chck_wed);
        check_thr = _myFragment.findViewById(R.id.check_thr);
        check_fri = _myFragment.findViewById(R.id.check_fri);
        check_sat = _myFragment.findViewById(R.id.check_sat);
        check_sun = _myFragment.findViewById(R.id.check_sun);
        spnr = _myFragment.findViewById(R.id.spnr);
        spnrc = _myFragment.findViewById(R.id.spnrc);
        rel_search = _myFragment.findViewById(R.id.rel_search);
        watch_rel_yt = _myFragment.findViewById(R.id.watch_rel_yt);

    }

    /**
     * Fills both wallet spinners from a balance JSON string. A missing, empty or non-zero-code
     * body triggers a fresh balance request instead, whose reply comes back through the balance
     * branch.
     */
    private void setBalanceUI(String body) {

        if (body != null && !body.isEmpty()) {
            Gson gson = new Gson();
            GetBalanceAgent getBalanceAgent = gson.fromJson(body, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0L) {
                arrayList = new ArrayList<>();
                arrayList1 = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                List<String> spinnerArrayList = new ArrayList<>();
                // Only wallets whose allowPgReloads is "Y" (ignoring case) are offered.
                // spinnerArrayList and arrayList1 are built together so positions match;
                // getAllowPgReloads() must not be null.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getAllowPgReloads().equalsIgnoreCase("Y")) {
                        spinnerArrayList.
                                add(arrayList.get(i).getWalletName());
                        arrayList1.add(arrayList.get(i));
                    }
                }

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line,
                        spinnerArrayList);
                // The fee spinner and the dispense spinner share one adapter and one walletId
                // field. The last spinner changed decides the wallet used by both the fee debit
                // and the dispense.
                spnr.setAdapter(arrayAdapter);
                spnr.setSelection(0);
                spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The wallet is found by name, ignoring case. If two wallets share a name,
                        // the later one in the list wins.
                        for (GetBalanceAgent.BalObj.Obj1 info :
                                arrayList1) {
                            if (info.getWalletName().equalsIgnoreCase(spinnerArrayList.get(position))) {
                                walletId = info.getWalletID();
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spnrc.setAdapter(arrayAdapter);
                spnrc.setSelection(0);
                spnrc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        for (GetBalanceAgent.BalObj.Obj1 info :
                                arrayList1) {
                            if (info.getWalletName().equalsIgnoreCase(spinnerArrayList.get(position))) {
                                walletId = info.getWalletID();
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance
                                .getIntValue(),
                        ApiCollection.Wb.getBalance
                                .getStringValue(), requireActivity(),
                        apiHitInterface, retryInternet);
            }
        } else {
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance
                            .getIntValue(),
                    ApiCollection.Wb.getBalance
                            .getStringValue(), requireActivity(),
                    apiHitInterface, retryInternet);
        }
        // Releases touches even when a new balance request has just been started above.
        AppHelper.touch(requireActivity(), pb);
    }


    /**
     * Reads the device position, reverse-geocodes it and, two seconds later, sends the location
     * tag with address details. The reply arrives in the geoTag branch.
     */
    private void fetchLoc() {
        //For fetching location
        GPSTracker gpsTracker = GPSTracker.getInstance();
        gpsTracker.setActivity(requireActivity());
        gpsTracker.getLocation();

        // A longitude of exactly 0 is treated as no fix yet; touches are released so the lookup
        // can be tried again.
        if (gpsTracker.getLongitude() == 0) {
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong));
        } else {
            String lati, longi;
            // Coordinates are sent after AppHelper.roundNineDecimals. The geocoder below is given
            // the unrounded values.
            lati = "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude());
            // Coordinates are sent as strings built by concatenation, for example "" +
            // 12.345678901 becomes "12.345678901".
            longi =
                    "" + AppHelper.roundNineDecimals(gpsTracker.
                            getLongitude());

            //To obtain least information from obtained location
            Geocoder geo = new Geocoder(requireActivity(), Locale.ENGLISH);
            try {
                // Geocoder.getFromLocation can block and can throw IOException. Both that
                // exception and the empty-result case below end in the same error dialog.
                List<Address> addresses = geo.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);

                // Only the first geocoder result is used. An empty result list is handled like a
                // geocoder failure.
                if (addresses == null || addresses.isEmpty())
                    throw new IOException("No address found");
                String address = Objects.requireNonNull(addresses).get(0).getAddressLine(0);

                // Any of these address parts may be null when the geocoder lacks them; they are
                // put into the JSON as returned.
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String subLocality = addresses.get(0).getSubAdminArea();
                String knownName = addresses.get(0).getFeatureName();
                // The request is posted with a 2000 ms delay, and touches stay blocked until it
                // completes or the JSON step fails.
                Handler mHandler = new Handler();
                mHandler.postDelayed(() -> {


                    try {
                        //Creation of Json Object for further process
                        JSONObject obj = new JSONObject();
                        JSONObject deviceJson = AppHelper.deviceJson(requireActivity());
                        // Fields not used for a location tag are sent as empty strings, next to a
                        // device JSON from AppHelper.deviceJson.
                        obj.put("fcmToken", "");
                        obj.put("latitude", lati);
                        obj.put("longitude", longi);
                        obj.put("orderId", "");
                        obj.put("otp", "");
                        obj.put("walletId", "");
                        obj.put("address", address);
                        obj.put("city", city);
                        obj.put("state", state);
                        obj.put("country", country);
                        obj.put("postalCode", postalCode);
                        obj.put("knownName", knownName);
                        obj.put("locality", subLocality);
                        obj.put("device", deviceJson);

                        //Api Hit
                        AppHelper.donttouch(requireActivity(), pb);

                        ApiHit.launchApiPOST(obj.toString(),
                                ApiCollection.Account.geoTag.
                                        getIntValue(), ApiCollection.Account.geoTag.
                                        getStringValue(), requireActivity(), apiHitInterface,
                                retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.showLogs(e.getMessage());
                    }

                }, 2000);
            } catch (IOException e) {
                AppHelper.showLogs(e.getMessage());
                AppHelper.touch(requireActivity(), pb);
                AppHelper.ShowError(requireActivity(),
                        requireActivity().getResources().getString(R.string.something_went_wrong),
                        requireActivity().getResources().getString(R.string.geo));
            }
        }
    }


    /**
     * Hides the main panels, the FAB and the records list with a slide-out animation, then shows
     * the panel for code i. Sub-panels such as lnr_c1, lnr_c2, lnr_c3, lnr_qa and watch_rel_yt are
     * set only by the cases that use them. An unknown code leaves everything hidden.
     */
    public void changeUi(int i) {
        lnr_shopdetails.setVisibility(View.GONE);
        lnr_shopdetails.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        lnr_onboard.setVisibility(View.GONE);
        lnr_onboard.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        lnr_service.setVisibility(View.GONE);
        lnr_service.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        rel_location.setVisibility(View.GONE);
        rel_location.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        rel_done.setVisibility(View.GONE);
        rel_done.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        lnr_cashdispense_.setVisibility(View.GONE);
        lnr_cashdispense_.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        fab.setVisibility(View.GONE);
        fab.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
        lnr_records.setVisibility(View.GONE);
        lnr_records.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.leftout));
         sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        switch (i) {
            // Location step: btn_done then triggers fetchLoc.
            case 0:
                rel_location.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                rel_location.setVisibility(View.VISIBLE);

                btn_done.setVisibility(View.VISIBLE);
                break;

            case 1:
                lnr_shopdetails.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_shopdetails.setVisibility(View.VISIBLE);
                btn_done.setVisibility(View.VISIBLE);
                // Pre-fills the landmark from the cached account when one exists; other fields
                // keep their defaults.
                AccountModel _accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(),
                        "agentacc"), AccountModel.class);
                if (_accountModel != null && _accountModel.getAccResponseObj() != null) {
                    edt_landmrk.setText(AppHelper.checkvalue(_accountModel.getAccResponseObj()
                            .getShopLandmark()));
                }

                // Category positions map to the numbers sent as shopCategory: the first entry is 1
                // and "Others" is 13. The order of this array must not change without the server's
                // mapping.
                String st[] = {"Telecom/Mobiles/Electronic Shop",
                        "General Store",
                        "Grocery/Kirana Store",
                        "Medical/Pharmacy Shop",
                        "Travel Agent",
                        "Tobacco/Pan Shop",
                        "Financial Services (Kiosk)",
                        "Insurance Agent",
                        "Money Transfer Outlet",
                        "Petrol Pump",
                        "Tea/Restaurants/Eateries",
                        "Cyber Cafe",
                        "Others"};

                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, st);
                rdgrp_shop.setAdapter(adapter);
                rdgrp_shop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // For example, selecting "Grocery/Kirana Store" (position 2) sets val to
                        // 3.
                        val = i+1;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                break;

            // Onboard video panel. The quiz is hidden and btn_done too, so the fee cannot be
            // debited before the quiz. The thumbnail is loaded with no disk or memory caching, and
            // tapping it opens the video with ACTION_VIEW.
            case 2:
                lnr_onboard.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_onboard.setVisibility(View.VISIBLE);
                btn_done.setVisibility(View.GONE);
                lnr_qa.setVisibility(View.GONE);
                watch_rel_yt.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load("https://img.youtube.com/vi/nqe3geLKaHw/0.jpg")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache
                                (true).into(img_t);
                img_t.setOnClickListener(v -> {
                    try {
                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be" +
                                "/nqe3geLKaHw"));
                        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i1);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.ShowToast(getContext(), requireActivity().getResources().getString(R.string.something_went_wrong));
                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
            // Starts the quiz from the current int_q; a wrong answer resets it to 0 before
            // returning to the video.
            case 20:
                lnr_onboard.setVisibility(View.VISIBLE);
                lnr_qa.setVisibility(View.VISIBLE);
                watch_rel_yt.setVisibility(View.GONE);
                qlist=  AppHelper.listEatnQuestions();
                setQuestioner();
                break;

            // Quiz passed: shows the fee confirmation and btn_done, and fills the wallet spinner
            // from the cached balance reply, or fetches balances when none is cached.
            case 21:
                lnr_onboard.setVisibility(View.VISIBLE);
                lnr_onboard_final.setVisibility(View.VISIBLE);
                lnr_qa.setVisibility(View.GONE);
                btn_done.setVisibility(View.VISIBLE);
                watch_rel_yt.setVisibility(View.GONE);
                setBalanceUI(SharedPref.getData(requireActivity(),"getBalance_res"));
                break;
            // Dispense confirmation step: shows what was entered; btn_yes sends it and btn_no
            // cancels.
            case 50:
                lnr_cashdispense_.setVisibility(View.VISIBLE);
                btn_done.setVisibility(View.GONE);
                lnr_c1.setVisibility(View.GONE);
                lnr_c2.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_c2.setVisibility(View.VISIBLE);
                break;
            // Hand-over question after a validated dispense; btn_done is shown again to submit the
            // yes or no answer.
            case 51:
                lnr_cashdispense_.setVisibility(View.VISIBLE);
                btn_done.setVisibility(View.VISIBLE);
                lnr_c1.setVisibility(View.GONE);
                lnr_c2.setVisibility(View.GONE);
                lnr_c3.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_c3.setVisibility(View.VISIBLE);
                break;
            // Service menu. Code 4 is handled the same as 3.
            case 3:
            case 4:
                btn_done.setVisibility(View.GONE);
                lnr_service.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_service.setVisibility(View.VISIBLE);
                break;

            // Dispense entry step. A balance request is started so the wallet spinner is filled;
            // its reply also releases touches.
            case 5:
                btn_done.setVisibility(View.VISIBLE);
                lnr_c1.setVisibility(View.VISIBLE);
                lnr_c2.setVisibility(View.GONE);
                lnr_c3.setVisibility(View.GONE);
                AppHelper.donttouch(requireActivity(),pb);
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance
                                .getIntValue(),
                        ApiCollection.Wb.getBalance
                                .getStringValue(), requireActivity(),
                        apiHitInterface, retryInternet);
                lnr_cashdispense_.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_cashdispense_.setVisibility(View.VISIBLE);
                break;
            // Reversal list. reverse is set before the request, so both the "M" filter in the list
            // reply and the row buttons use it.
            case 6:
                reverse=true;

                lnr_records.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_records.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                btn_done.setVisibility(View.GONE);
                // Both date fields start at today, so the first load covers the current day only.
                AppHelper.setTodaysDate(edt_rto);
                AppHelper.setTodaysDate(edt_rfrm);
                edt_rfrm.setOnClickListener(view -> showDate(edt_rfrm));
                edt_rto.setOnClickListener(view -> showDate(edt_rto));
                // Re-queries with the chosen range. Listeners are reassigned on every visit, so
                // cases 6 and 7 each install their own.
                btn_ok.setOnClickListener(view -> {
                    try {
                        AppHelper.donttouch(requireActivity(), pb);

                        JSONObject _jobj = new JSONObject();
                        // First page of 20 rows. The to-date ends at 23:59:59 so the whole last
                        // day is included, for example a range from 01/05/2024 00:00:00 to
                        // 01/05/2024 23:59:59 after AppHelper.converttransDatefromt.
                        _jobj.put("size",20);
                        _jobj.put("page",0);
                        _jobj.put("fromDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rfrm.getText()).toString())+" 00:00:00");
                        _jobj.put("toDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rto.getText()).toString())+" 23:59:59");
                        ApiHit.launchApiPOST(_jobj.
                                        toString(),
                                ApiCollection.Eatm.myRequests
                                        .getIntValue(), ApiCollection.Eatm.myRequests
                                        .getStringValue(), requireActivity(),
                                apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.showLogs(e.getMessage());
                    }
                });


                // Loads the list right away with the default range, without waiting for btn_ok.
                try {
                    AppHelper.donttouch(requireActivity(), pb);

                    JSONObject _jobj = new JSONObject();
                    _jobj.put("size",20);
                    _jobj.put("page",0);
                    _jobj.put("fromDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rfrm.getText()).toString())+" 00:00:00");
                    _jobj.put("toDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rto.getText()).toString())+" 23:59:59");
                    ApiHit.launchApiPOST(_jobj.
                                    toString(),
                            ApiCollection.Eatm.myRequests
                                    .getIntValue(), ApiCollection.Eatm.myRequests
                                    .getStringValue(), requireActivity(),
                            apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.showLogs(e.getMessage());
                }
                break;

            // Report list: the same request as the reversal list, but with reverse false, so every
            // status is kept and rows show no reverse button unless their status is "C".
            case 7:
                reverse=false;
                lnr_records.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));
                lnr_records.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                btn_done.setVisibility(View.GONE);
                AppHelper.setTodaysDate(edt_rto);
                AppHelper.setTodaysDate(edt_rfrm);
                edt_rfrm.setOnClickListener(view -> showDate(edt_rfrm));
                edt_rto.setOnClickListener(view -> showDate(edt_rto));

                btn_ok.setOnClickListener(view -> {
                    try {
                        AppHelper.donttouch(requireActivity(), pb);

                        JSONObject _jobj = new JSONObject();
                        _jobj.put("size",20);
                        _jobj.put("page",0);
                        _jobj.put("fromDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rfrm.getText()).toString())+" 00:00:00");
                        _jobj.put("toDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rto.getText()).toString())+" 23:59:59");
                        ApiHit.launchApiPOST(_jobj.
                                        toString(),
                                ApiCollection.Eatm.myRequests
                                        .getIntValue(), ApiCollection.Eatm.myRequests
                                        .getStringValue(), requireActivity(),
                                apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.showLogs(e.getMessage());
                    }
                });


                try {
                    AppHelper.donttouch(requireActivity(), pb);

                    JSONObject _jobj = new JSONObject();
                    _jobj.put("size",20);
                    _jobj.put("page",0);
                    _jobj.put("fromDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rfrm.getText()).toString())+" 00:00:00");
                    _jobj.put("toDate",AppHelper.converttransDatefromt(Objects.requireNonNull(edt_rto.getText()).toString())+" 23:59:59");
                    ApiHit.launchApiPOST(_jobj.
                                    toString(),
                            ApiCollection.Eatm.myRequests
                                    .getIntValue(), ApiCollection.Eatm.myRequests
                                    .getStringValue(), requireActivity(),
                            apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.touch(getActivity(), pb);
                    AppHelper.showLogs(e.getMessage());
                }
                break;

        }
    }

    /**
     * Shows question int_q of qlist and its answers. Answers 3 and 4 are hidden when empty, so
     * two-answer questions work. All backgrounds are reset to white before the next attempt.
     */
    private void setQuestioner() {

        txt_q.setText(qlist.get(int_q).getName());
        txt_1.setText(qlist.get(int_q).getAns1());
        txt_2.setText(qlist.get(int_q).getAns2());
        if (qlist.get(int_q).getAns3().isEmpty())
            txt_3.setVisibility(View.GONE);
        else {
            txt_3.setVisibility(View.VISIBLE);
            txt_3.setText(qlist.get(int_q).getAns3());
        }
        if (qlist.get(int_q).getAns4().isEmpty())
            txt_4.setVisibility(View.GONE);
        else {
            txt_4.setVisibility(View.VISIBLE);
            txt_4.setText(qlist.get(int_q).getAns4());
        }

        txt_1.setBackgroundColor(
                requireActivity().getColor(R.color.white));
        txt_2.setBackgroundColor(
                requireActivity().getColor(R.color.white));
        txt_3.setBackgroundColor(
                requireActivity().getColor(R.color.white));
        txt_4.setBackgroundColor(
                requireActivity().getColor(R.color.white));
        // Each listener reads qlist.get(int_q) when clicked, not when attached, so it always
        // checks against the current question.
        txt_1.setOnClickListener(v -> checkAnswer(txt_1,qlist.get(int_q).getCorrectans()));
        txt_2.setOnClickListener(v -> checkAnswer(txt_2,qlist.get(int_q).getCorrectans()));
        txt_3.setOnClickListener(v -> checkAnswer(txt_3,qlist.get(int_q).getCorrectans()));
        txt_4.setOnClickListener(v -> checkAnswer(txt_4,qlist.get(int_q).getCorrectans()));
    }

    /**
     * Compares the tapped text with the correct answer, ignoring case. Each transition is delayed
     * by 500 ms so the green or red highlight stays visible briefly.
     */
    private void checkAnswer(TextView txt, String correctAns) {

        if (txt.getText().toString().equalsIgnoreCase(correctAns)){
            // For example, with 3 questions: correct answers move int_q from 0 to 1 and from 1 to
            // 2; at 2 the test 2>2 fails, so the next correct answer opens the fee step (screen
            // 21).
            if (qlist.size()-1>int_q){
                txt.setBackgroundColor(requireActivity().getColor(R.color.right));
                int_q++;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                setQuestioner();
                },500);
            }else{
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                changeUi(21);
                },500);
            }

        }else{
            // Any wrong answer restarts the quiz from the first question and sends the user back
            // to the video.
            int_q=0;
            txt.setBackgroundColor(requireActivity().getColor(R.color.wrong));
            AppHelper.ShowToast(requireActivity(),"Wrong Answer!! \nPlease watch full video and then complete the quiz !");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                changeUi(2);
            },500);


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Date picker for the list range. Selecting a date writes it through sdf as dd/MM/yyyy, for
     * example 01/05/2024.
     */
    private void showDate(EditText v) {
        final Calendar c = Calendar.getInstance(Locale.ENGLISH);

        // date picker dialog

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            v.setText(sdf.format(c.getTime()));
        };
        DatePickerDialog dpd = new DatePickerDialog(requireActivity(), date,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // The same calendar moves back five years after the picker was built from today, so it
        // serves as the minimum date. The listener later overwrites its fields with the picked
        // date.
        c.add(Calendar.YEAR, -5);

        dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.show();
    }


    /**
     * Holds the views of one request row. The reverse button starts visible only in reversal mode;
     * onBindViewHolder sets it again for each row.
     */
    private class ViewHoldere extends RecyclerView.ViewHolder {
        final Button btn_confirm,btn_reverse;
        final TextView txt_reason,txt_reqId, txt_date_tym, txt_type, txt_debit_transaction_id,
                txt_credit_date, txt_credit_transaction_id, txt_eatm_ref_number,
                txt_transaction_ref_id, txt_bank_ref_number, txt_reversal_bank_ref_number, txt_amt_eatm, txt_charges, txt_tax,
                txt_wbnkname, txt_eatm_request_id, txt_crd_no;
        final ImageView img_status;
        final RelativeLayout crd_report_eatm;

        public ViewHoldere(@NonNull View v) {
            super(v);
            btn_confirm =  v.findViewById(R.id.btn_confirm);
            btn_reverse =  v.findViewById(R.id.btn_reverse);
            txt_reason =  v.findViewById(R.id.txt_reason);
            img_status =  v.findViewById(R.id.img_status);
            crd_report_eatm =  v.findViewById(R.id.crd_report_eatm);
            txt_reqId = v.findViewById(R.id.txt_reqId);
            txt_date_tym = v.findViewById(R.id.txt_date_tym);
            txt_type = v.findViewById(R.id.txt_type);
            txt_debit_transaction_id = v.findViewById(R.id.txt_debit_transaction_id);
            txt_credit_date = v.findViewById(R.id.txt_credit_date);
            txt_credit_transaction_id = v.findViewById(R.id.txt_credit_transaction_id);
            txt_eatm_ref_number = v.findViewById(R.id.txt_eatm_ref_number);
            txt_transaction_ref_id = v.findViewById(R.id.txt_transaction_ref_id);
            txt_bank_ref_number = v.findViewById(R.id.txt_bank_ref_number);
            txt_reversal_bank_ref_number = v.findViewById(R.id.txt_reversal_bank_ref_number);
            txt_amt_eatm = v.findViewById(R.id.txt_amt_eatm);
            txt_charges = v.findViewById(R.id.txt_charges);
            txt_tax = v.findViewById(R.id.txt_tax);
            txt_wbnkname = v.findViewById(R.id.txt_wbnkname);
            txt_eatm_request_id = v.findViewById(R.id.txt_eatm_request_id);
            txt_crd_no = v.findViewById(R.id.txt_crd_no);
            crd_report_eatm.setVisibility(View.VISIBLE);
            if (reverse)
            btn_reverse.setVisibility(View.VISIBLE);
                else   btn_reverse.setVisibility(View.GONE);

        }
    }

    /**
     * Lists request rows and builds their confirm and reversal actions. The list it holds is
     * swapped by refresh when searching.
     */
    private class RequestAdapter extends RecyclerView.Adapter<ViewHoldere> {
        List<EatmRequestModel.Obj> adapEatm;
        /**
         * Reversal code chosen in the row dialog: "A", "B" or "O". It belongs to the adapter, so
         * it carries over between dialogs and is sent as "" if no radio was tapped.
         */
        String _val="";

        public RequestAdapter(List<EatmRequestModel.Obj> adapEatm) {
            this.adapEatm = adapEatm;
        }


        /**
         * Replaces the list and redraws every row; used by the search filter.
         */
        public void refresh(List<EatmRequestModel.Obj> adapEatm) {
            this.adapEatm = adapEatm;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHoldere onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHoldere(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.eatm_support_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHoldere h, int position) {
            h.txt_reqId.setText(requireActivity().getResources().getString(R.string.request_id)+" :" + adapEatm.get(position).getRequestID());
            h.txt_date_tym.setText(AppHelper.convertDatefromt(adapEatm.get(position).getRequestDate()));
            h.txt_type.setText(adapEatm.get(position).getWalletID());
            h.txt_debit_transaction_id.setText(requireActivity().getResources().getString(R.string.debit_tran_id)+" :" + adapEatm.get(position).getDebitTransactionID());
            h.txt_credit_date.setText(requireActivity().getResources().getString(R.string.credit_date)+" :" + AppHelper.convertDatefromt(adapEatm.get(position).getCreditDate()));
            h.txt_credit_transaction_id.setText(requireActivity().getResources().getString(R.string.credit_transaction_id)+" :" + adapEatm.get(position).getCreditTransactionID());
            // Default row state before the status adjusts it: the confirm button is hidden, the
            // reverse button follows the mode, and the reference numbers are shown.
            h.btn_confirm.setVisibility(View.GONE);
            h.btn_reverse.setVisibility(reverse ? View.VISIBLE : View.GONE);
            h.txt_eatm_ref_number.setVisibility(View.VISIBLE);
            h.txt_bank_ref_number.setVisibility(View.VISIBLE);
            h.txt_reason.setVisibility(View.GONE);
            h.txt_reversal_bank_ref_number.setVisibility(View.GONE);
            // Status "C" shows both confirm and reverse. "F" hides every reference line. "R" shows
            // the reversal bank reference and the reason taken from getIntfo1. Other statuses keep
            // the defaults.
            if (adapEatm.get(position).getStatus().equalsIgnoreCase("C")){
                h.btn_confirm.setVisibility(View.VISIBLE);
                h.btn_reverse.setVisibility(View.VISIBLE);
            }else if (adapEatm.get(position).getStatus().equalsIgnoreCase("F")){
                h.txt_eatm_ref_number.setVisibility(View.GONE);
                h.txt_bank_ref_number.setVisibility(View.GONE);
                h.txt_reason.setVisibility(View.GONE);
                h.txt_reversal_bank_ref_number.setVisibility(View.GONE);
            }else if (adapEatm.get(position).getStatus().equalsIgnoreCase("R")){
                h.txt_reversal_bank_ref_number.setVisibility(View.VISIBLE);
                h.txt_reason.setVisibility(View.VISIBLE);
                h.txt_reversal_bank_ref_number.setText(requireActivity().getResources().getString(R.string.bank_reversal_no)+" : " + AppHelper.checkvalue(adapEatm.get(position).getReversalBankrefNumber()));
                h.txt_reason.setText(requireActivity().getResources().getString(R.string.reason)+" : " + AppHelper.checkvalue(adapEatm.get(position).getIntfo1()));
            }
            h.txt_eatm_ref_number.setText(requireActivity().getResources().getString(R.string.eatm_ref_no)+" : " + AppHelper.checkvalue(adapEatm.get(position).getEatmRefNumber()));
            h.txt_bank_ref_number.setText(requireActivity().getResources().getString(R.string.bank_reference_no)+" : " + AppHelper.checkvalue(adapEatm.get(position).getBankrefNnumber()));
            h.txt_transaction_ref_id.setText("c");
            h.txt_amt_eatm.setText(requireActivity().getResources().getString(R.string.ruppee) + " "+
                    AppHelper.getINRCurrencyFormat(adapEatm.get(position).getAmount()));
            h.txt_charges.setText(requireActivity().getResources().getString(R.string.charges)+" :" + adapEatm.get(position).getCharges());
            h.txt_tax.setText(requireActivity().getResources().getString(R.string.tax)+" :" + adapEatm.get(position).getTax());
            h.txt_wbnkname.setText("c");
            h.txt_eatm_request_id.setText(requireActivity().getResources().getString(R.string.eatm_requestid)+" :\n" + adapEatm.get(position).getEatmRequestId());
            h.txt_crd_no.setText("c");
            // The status icon comes from AppHelper.getEatmTransImage, keyed by the row's status.
            Glide.with(requireActivity()).load(AppHelper.getEatmTransImage(adapEatm.get(position).getStatus())).into(h.img_status);
            try {
                // The confirmation body is built during binding; the button then posts it. Its
                // reply goes to the cashConfirmation branch, which ends with the 2703 or 0 alert.
                JSONObject _jobj = new JSONObject();
                _jobj.put("requestId",adapEatm.get(position).
                                getRequestID());

                h.btn_confirm.setOnClickListener(a->{
                    ApiHit.launchApiPOST(_jobj.
                                    toString(),
                            ApiCollection.Eatm.cashConfirmation
                                    .getIntValue(), ApiCollection.Eatm.cashConfirmation
                                    .getStringValue(), requireActivity(),
                            apiHitInterface, retryInternet);
                });
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }

            // Builds a full-width reversal dialog for this row. The dialog is kept in the dialog
            // field so a successful reversal reply can dismiss it.
            h.btn_reverse.setOnClickListener(v -> {
                dialog = new Dialog(requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_info);
                RadioGroup rdgrp_rev=dialog.findViewById(R.id.rdgrp_rev);
                RadioButton rdbtn_a=dialog.findViewById(R.id.rdbtn_a);
                RadioButton rdbtn_b=dialog.findViewById(R.id.rdbtn_b);
                RadioButton rdbtn_o=dialog.findViewById(R.id.rdbtn_o);

                final TextView txt_amt = dialog.findViewById(R.id.txt_amt);
                final TextView txt_status = dialog.findViewById(R.id.txt_status);
                final TextView txt_goid = dialog.findViewById(R.id.txt_goid);
                final TextView txt_email = dialog.findViewById(R.id.txt_email);
                final TextView txt_mob = dialog.findViewById(R.id.txt_mob);
                final TextView txt_shopname = dialog.findViewById(R.id.txt_shopname);
                final Button btn_close = dialog.findViewById(R.id.btn_close);
                final EditText edt_val = dialog.findViewById(R.id.edt_val);

                final Button btn_ok = dialog.findViewById(R.id.btn_ok);
                txt_goid.setText(adapEatm.get(position).getWalletID());
                txt_shopname.setText(requireActivity().getResources().getString(R.string.bank_reference_no) + " : " + AppHelper.checkvalue(adapEatm.get(position).getBankrefNnumber()));

                txt_status.setText(requireActivity().getResources().getString(R.string.request_id)+" :" + adapEatm.get(position).getRequestID());
                txt_mob.setText(requireActivity().getResources().getString(R.string.mobile_number)+" :" + adapEatm.get(position).getMobileNumber());
                txt_email.setText(requireActivity().getResources().getString(R.string.credit_transaction_id)+" :" + adapEatm.get(position).getCreditTransactionID());
                btn_close.setOnClickListener(view -> dialog.dismiss());
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
                txt_amt.setText(requireActivity().getResources().getString(R.string.reverse)+" : " + requireActivity().getResources().getString(R.string.ruppee) + " " +
                        AppHelper.getINRCurrencyFormat(adapEatm.get(position).getAmount()));
                rdgrp_rev.setVisibility(View.VISIBLE);
                txt_amt.setVisibility(View.VISIBLE);
                edt_val.setVisibility(View.GONE);
                btn_ok.setVisibility(View.VISIBLE);

                edt_val.setHint(requireActivity().getResources().getString(R.string.reason));
                btn_ok.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.btn_red)));
                btn_ok.setText(requireActivity().getResources().getString(R.string.reverse));
                // "O" needs a typed reason, so the text box is shown and cleared. "A" and "B" hide
                // it and fill it with a fixed resource text that is sent as the reason.
                rdbtn_o.setOnClickListener(v1 -> {
                    _val="O";
                    edt_val.setVisibility(View.VISIBLE);
                    edt_val.setText("");
                });
                rdbtn_a.setOnClickListener(v1 -> {
                    _val="A";
                    edt_val.setVisibility(View.GONE);
                    edt_val.setText(requireActivity().getResources()
                            .getString(R.string.customer_left_the_shop));

                });
                rdbtn_b.setOnClickListener(v1 -> {
                    _val="B";
                    edt_val.setVisibility(View.GONE);
                    edt_val.setText(requireActivity().getResources()
                            .getString(R.string.customer_did_not_accept_cash));
                });
                edt_val.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Flags a reason that is empty after trimming. The submit check below uses
                        // a separate length rule.
                        if (s.toString().trim().length()==0){
                            edt_val.setError(requireActivity().getResources()
                                    .getString(R.string.provide_reason));
                        }else {
                            edt_val.setError(null);
                        }

                    }
                });
                btn_ok.setOnClickListener(v1 -> {
                    // A reason longer than 2 characters (untrimmed) is required. For example, "no"
                    // is rejected and "abc" is accepted. The preset texts of A and B pass this
                    // check.
                    if (edt_val.getText().toString().length() > 2) {
                        try {
                            AppHelper.donttouch(getActivity(), pb);

                            JSONObject _jobj = new JSONObject();
                            _jobj.put("requestId", adapEatm.get(position).
                                    getRequestID());
                            // The reason is URL-encoded through StringUtils.encodeURL before it
                            // goes into the JSON.
                            _jobj.put("reason", StringUtils.encodeURL(edt_val.getText().toString()));
                            _jobj.put("reversalCode", _val);
                            ApiHit.launchApiPOST(_jobj.
                                            toString(),
                                    ApiCollection.Eatm.
                                            cashReversal
                                            .getIntValue(), ApiCollection.Eatm.
                                            cashReversal
                                            .getStringValue(), requireActivity(),
                                    apiHitInterface, retryInternet);
                            // The dialog closes as soon as the request is started; the reply is
                            // handled in the cashReversal branch.
                            dialog.dismiss();
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.touch(getActivity(), pb);
                            AppHelper.showLogs(e.getMessage());
                        }
                        edt_val.setError(null);
                    } else {
                        edt_val.setError(requireActivity().getResources().getString(R.string.provide_reverse_reason));
                        AppHelper.ShowToast(requireActivity(), requireActivity()
                                .getResources().getString(R.string.provide_reverse_reason));
                    }
                });
                dialog.show();
            });

        }

        @Override
        public int getItemCount() {
            // Counts whatever list is current, the full reply or a search result.
            return adapEatm.size();
        }

    }


}
