/*
 * Shows one of four distributor screens, chosen by the "type" argument: an agent list for pushing
 * balance ("push"), an agent list for viewing ("view"), pending agent fund requests to approve or
 * reject ("approve"), and a wallet balance report ("wb"). onCreateView binds views through init,
 * then apply wires the listeners and sends the first POST through ApiHit, with this fragment as
 * both the result callback and the retry callback. onSuccess picks a branch by request code and
 * stores each list twice: a full "og" copy and a displayed copy that the search watcher rebuilds.
 * Tapping a row opens showDialoog, which requests wallet balances and fills the dialog's radio
 * groups. Picking a distributor wallet sets walletID and walletBalance, which the push-amount
 * button needs before it will send.
 */
package com.pelmelor.business.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.adapter.ReportsAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.MyAgents;
import com.pelmelor.business.model.PendingFundsModel;
import com.pelmelor.business.model.ReportsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiHitInterface for onSuccess and onFail and RetryInternet for retry. Every
 * ApiHit.launchApiPOST call here passes this instance for both callback arguments, so all
 * responses return to this class and are told apart only by their request code.
 */
public class DistyFuncFragment extends Fragment implements ApiHitInterface, RetryInternet {
    private View rootView;
    private FloatingActionButton fab;
    private TextView txt_nodata;
    private RecyclerView rec;
    /**
     * showDialoog assigns these on each call, so they always point at the groups of the most
     * recently built dialog. They stay null until the first dialog opens. Every balance request
     * starts from showDialoog or from the balance branches it triggers, so the renderers write
     * into that latest dialog.
     */
    RadioGroup rdgrp, agent_rdgrp;
    private TextInputEditText edt_search, edt_frm, edt_to;
    private RelativeLayout rel_search;
    private Button btn_ok;

    private LinearLayout rel_top_filters;
    /**
     * Progress view passed to AppHelper.donttouch before a request and to AppHelper.touch once
     * onSuccess or onFail handles the response.
     */
    private View pb;
    private ReportsAdapter reporrtsAdapter;
    private SimpleDateFormat sdf;

    /**
     * Agents currently shown by AgentAdapter for "push" and "view". The search watcher replaces
     * this reference with a filtered list and never changes the list it replaces.
     */
    private List<AccountModel.AccResponseObj> accountModels = new ArrayList<>();
    /**
     * Full agent list from the last myAgents response. Right after that response, both fields hold
     * the same list object, and clearing the search assigns this reference back.
     */
    private List<AccountModel.AccResponseObj> ogaccountModels = new ArrayList<>();
    /**
     * Full pending-request list. It shares one list object with fund_array after each
     * myPendingFundsRequest response, and it is the source the "approve" search filters.
     */
    private List<PendingFundsModel.Object> ogfund_array = new ArrayList<>();

    /**
     * Pending requests shown by AgentAdapter in "approve" mode. Dialog positions for types 3 and
     * 13 index into this list, so it must match what the adapter bound.
     */
    private List<PendingFundsModel.Object> fund_array = new ArrayList<>();

    /**
     * Report rows given to ReportsAdapter for "wb". The search watcher swaps in filtered lists and
     * rebuilds the adapter each time.
     */
    private List<ReportsModel.Objectt> reportsArray = new ArrayList<>();
    /**
     * Screen mode read from the arguments. It is compared case-insensitively against "push",
     * "view", "approve" and "wb", and it goes through Objects.requireNonNull, so a fragment
     * created without the argument throws once apply runs.
     */
    private String type;

    /**
     * Set by the first tap on the home control and reset 2000 ms later. A second tap while it is
     * true leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Rupee value of the distributor wallet last tapped in rdgrp. It stays null until a wallet is
     * tapped and is reset after each push response. The push button refuses to send while it is
     * null.
     */
    Double walletBalance;
    /**
     * Full report list from the last myWbRequestReport response. The "wb" search filters this list
     * and restores it when the query is empty.
     */
    private List<ReportsModel.Objectt> ogreportsArray = new ArrayList<>();

    /**
     * Public no-argument constructor so the platform can recreate the fragment. Its data arrives
     * only through the arguments Bundle read in onCreate.
     */
    public DistyFuncFragment() {

    }

    /**
     * Reads the mode before any view exists. If no arguments were supplied, type stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    /**
     * Wallet id chosen in the distributor radio group and sent as "walletId" in the push request.
     * setBalanceUI's radio buttons set it, and the push response clears it.
     */
    String walletID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to container because the fragment machinery adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.activity_disty_func,
                container, false);
        // Stored in the field because init, apply, the dialogs and onDestroy all look up views
        // through it.
        this.rootView = rootView;
        FirebaseApp.initializeApp(Objects.requireNonNull(requireContext()));
        // init must come before apply, because apply calls methods on the fields that init binds
        // and would hit null references otherwise.
        init();
        apply();
        return rootView;
    }

    /**
     * Wires every listener, sets both date fields to today, and sends the first request for the
     * current mode. It also sets the title and shows or hides the date filter row for each mode.
     */
    private void apply() {
        rootView.findViewById(R.id.rel_gohome).setOnClickListener(view -> {
            // Second tap inside the 2000 ms window: opens the agent home with show_noti set to
            // false and finishes every activity in this task with the same affinity.
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(requireActivity(), HomeActivityAgent.class).putExtra("show_noti", false));
                requireActivity().finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(requireActivity(), getResources().getString(R.string.back_to_home));
            // The callback runs on the looper of the click listener, which is the main thread, so
            // the flag is reset on the thread that reads it. Example: taps at 0 ms and 1500 ms go
            // home, while taps at 0 ms and 2500 ms only show the toast twice.
            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        });

        // Toggles the search panel. The icon changes to a cross while the panel is open and back
        // to the search icon when it closes. Caching is disabled so the swap never reuses a stale
        // image in the FAB.
        fab.setOnClickListener(view -> {
            if (rel_search.getVisibility() == View.VISIBLE) {
                rel_search.setVisibility(View.GONE);
                Glide.with(requireActivity()).load(android.R.drawable.ic_search_category_default).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(fab);

            } else {
                Glide.with(requireActivity()).load(R.drawable.cross).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(fab);
                rel_search.setVisibility(View.VISIBLE);
            }
        });

        // Applies the date range only when AppHelper.checkApply accepts the two fields for the
        // current title. "wb" sends the same report request that apply sends at start. Every other
        // mode clears both fund lists and reloads pending requests.
        btn_ok.setOnClickListener(view -> {

            if (AppHelper.checkApply(requireActivity(), edt_frm, edt_to, ((TextView) rootView.findViewById(R.id.txt_title)).getText().toString())) {
                if ("wb".equalsIgnoreCase(Objects.requireNonNull(type))) {
                    String uuid = UUID.randomUUID().toString();
                    JSONObject mJsonObject = new JSONObject();
                    try {
                        // Page size 20 and a fresh random uuid for each request. Each date is
                        // reformatted by AppHelper.converttransDatefromt and widened to a whole
                        // day: the from date gets " 00:00:00" and the to date gets " 23:59:59". So
                        // equal from and to fields cover that full day.
                        mJsonObject.put("size", 20);
                        mJsonObject.put("uuid", uuid);
                        mJsonObject.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " 00:00:00");
                        mJsonObject.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " 23:59:59");
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                    ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Wb.myWbRequestReport.getIntValue(), ApiCollection.Wb.myWbRequestReport.getStringValue(), requireActivity(), this, this);
                    rel_top_filters.setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.wallet_balance_reports));
                } else {
                    ogfund_array = new ArrayList<>();
                    fund_array = new ArrayList<>();
                    getFundReq();
                }
            }
        });
        // Pattern that showDate uses to write the picked date into a field, with two-digit day and
        // month and Locale.US digits.
        sdf = new SimpleDateFormat(
                "dd/MM/yyyy", Locale.US);

        // Both fields start at today, so the first "wb" or "approve" request covers only the
        // current day.
        AppHelper.setTodaysDate(edt_to);
        AppHelper.setTodaysDate(edt_frm);

        edt_frm.setOnClickListener(view -> showDate(edt_frm));
        edt_to.setOnClickListener(view -> showDate(edt_to));

        // Kept hidden until a response or a search sets an adapter.
        rec.setVisibility(View.GONE);

        rec.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Closes through the activity's back handling and then plays the closing animation helper.
        rootView.findViewById(R.id.img_cross).setOnClickListener(view -> {
            requireActivity().onBackPressed();
            AppHelper.closeActAnim(requireActivity());
        });

        // Locks the UI before the first request. The matching AppHelper.touch runs when onSuccess
        // or onFail handles the reply.
        AppHelper.donttouch(requireActivity(), pb);
        // "push" and "view" send the same empty-body myAgents request. They differ only in how
        // AgentAdapter renders rows and which dialog a row opens. Neither uses the date filters,
        // so the filter row is hidden.
        if ("push".equalsIgnoreCase(Objects.requireNonNull(type))) {
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.push_balance));
            rel_top_filters.setVisibility(View.GONE);

            ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Disty.myAgents.getIntValue(), ApiCollection.Disty.myAgents.getStringValue(), requireActivity(), this, this);
        } else if ("view".equalsIgnoreCase(Objects.requireNonNull(type))) {
            rel_top_filters.setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.view_agent));

            ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Disty.myAgents.getIntValue(), ApiCollection.Disty.myAgents.getStringValue(), requireActivity(), this, this);
        } else if ("approve".equalsIgnoreCase(Objects.requireNonNull(type))) {
            getFundReq();
            rel_top_filters.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.approve_fund));
        } else if ("wb".equalsIgnoreCase(Objects.requireNonNull(type))) {
            String uuid = UUID.randomUUID().toString();
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("size", 20);
                mJsonObject.put("uuid", uuid);
                mJsonObject.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " 00:00:00");
                mJsonObject.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " 23:59:59");
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }

            ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Wb.myWbRequestReport.getIntValue(), ApiCollection.Wb.myWbRequestReport.getStringValue(), requireActivity(), this, this);
            rel_top_filters.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.wallet_balance_reports));
        }
        // Attached after the first request is sent. onDestroy removes it by the same reference.
        edt_search.addTextChangedListener(txtw_search);
    }

    /**
     * Posts to the UI thread, then opens a date picker that starts on today and writes the chosen
     * date into edt through sdf.
     */
    private void showDate(final EditText edt) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                    // The listener sets year, month and day explicitly, so the one-year
                    // subtraction later applied to this same Calendar for the minimum date doesn't
                    // shift the chosen value.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    edt.setText(sdf.format(calendar.getTime()));
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // allow picking dates from one year ago up to today
                calendar.add(Calendar.YEAR, -1);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                // The maximum is the current time, so future dates cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
    }

    /**
     * Binds the views that several methods share. The title and home views are looked up on demand
     * through rootView instead of being cached here.
     */
    private void init() {
        txt_nodata = rootView.findViewById(R.id.txt_nodata);
        pb = rootView.findViewById(R.id.pb);
        rel_top_filters = rootView.findViewById(R.id.rel_top_filters);
        rec = rootView.findViewById(R.id.rec);
        edt_search = rootView.findViewById(R.id.edt_search);
        edt_frm = rootView.findViewById(R.id.edt_frm);
        edt_to = rootView.findViewById(R.id.edt_to);
        btn_ok = rootView.findViewById(R.id.btn_ok);
        fab = rootView.findViewById(R.id.fab);
        rel_search = rootView.findViewById(R.id.rel_search);
    }


    /**
     * Handles each successful reply by request code. A reply that arrives after the fragment is
     * detached, or with a null or empty body, is ignored, and in that case the progress lock is
     * not released here. Each call parses with a new Gson.
     */
    @Override
    public void onSuccess(String result, int requestCode) {

        if (isAdded() && requireActivity().getApplicationContext() != null && result != null && !result.isEmpty()) {
            try {
                // Locks again while the reply is parsed and the list rebuilt. The AppHelper.touch
                // at the end of this guarded block releases it on every branch.
                AppHelper.donttouch(requireActivity(), pb);

            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
            }
            Gson gson = new Gson();

            // Resets both agent lists before parsing. They are filled only when responseCode is 0,
            // so any other code leaves them empty and shows the no-data text.
            if (requestCode == ApiCollection.Disty.myAgents.getIntValue()) {
                accountModels = new ArrayList<>();
                ogaccountModels = new ArrayList<>();

                MyAgents accountModel = gson.fromJson(result, MyAgents.class);
                if (accountModel.getResponseCode() == 0) {
                    ogaccountModels = accountModel.getResponseObject();
                    accountModels = accountModel.getResponseObject();
                }


                if (!accountModels.isEmpty()) {
                    txt_nodata.setVisibility(View.GONE);
                } else {
                    txt_nodata.setVisibility(View.VISIBLE);
                }
                rec.setVisibility(View.VISIBLE);
                // A new adapter is built for each reply. It reads accountModels when it binds, so
                // it must be set after the fields are assigned.
                rec.setAdapter(new AgentAdapter(type));
            } else if (requestCode == ApiCollection.Disty.myPendingFundsRequest.getIntValue()) {
                ogfund_array = new ArrayList<>();
                fund_array = new ArrayList<>();

                PendingFundsModel pendingFundsModel = gson.fromJson(result, PendingFundsModel.class);
                if (pendingFundsModel.getResponseCode() == 0) {
                    ogfund_array = pendingFundsModel.getResponseObject();
                    fund_array = pendingFundsModel.getResponseObject();
                }


                if (!fund_array.isEmpty()) {
                    txt_nodata.setVisibility(View.GONE);
                } else {
                    txt_nodata.setVisibility(View.VISIBLE);
                }
                rec.setVisibility(View.VISIBLE);
                rec.setAdapter(new AgentAdapter(type));
            } else if (requestCode == ApiCollection.Disty.pushFunds.getIntValue()) {
                MyAgents model = gson.fromJson(result, MyAgents.class);
                if (model.getResponseCode() == 0) {
                    AppHelper.ShowSuccess(requireActivity(), model.getResponseDescription(), ((TextView) rootView.findViewById(R.id.txt_title)).getText().toString());
                } else {
                    AppHelper.ShowError(requireActivity(), model.getResponseDescription(), ((TextView) rootView.findViewById(R.id.txt_title)).getText().toString());
                }
                // Cleared after every push response, success or error, so the next push sends only
                // a wallet chosen after this point. walletBalance is cleared with it.
                walletID = "";
                walletBalance = null;

            } else if (requestCode == ApiCollection.Disty.approveRejectFunds.getIntValue()) {
                MyAgents model = gson.fromJson(result, MyAgents.class);
                if (model.getResponseCode() == 0) {
                    AppHelper.donttouch(requireActivity(), pb);
                    getFundReq();
                    AppHelper.ShowSuccess(requireActivity(), model.getResponseDescription(), ((TextView) rootView.findViewById(R.id.txt_title)).getText().toString());
                } else {
                    AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), ((TextView) rootView.findViewById(R.id.txt_title)).getText().toString());
                }
            } else if (requestCode == ApiCollection.Wb.myWbRequestReport.getIntValue()) {
                reportsArray = new ArrayList<>();
                ogreportsArray = new ArrayList<>();

                ReportsModel reportsModel = gson.fromJson(result, ReportsModel.class);
                if (reportsModel.getResponseCode() == 0) {
                    reportsArray = reportsModel.getResponseObject();
                    ogreportsArray = reportsModel.getResponseObject();
                    if (!reportsArray.isEmpty()) {
                        txt_nodata.setVisibility(View.GONE);
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                    }
                }
                // ReportsAdapter receives the mode, the activity, the report rows, the value 1 and
                // the progress view, with null in every other slot. The search watcher builds it
                // the same way.
                reporrtsAdapter = new ReportsAdapter(Objects.requireNonNull(type), null, null, null, requireActivity(), null, reportsArray, null, null, null, null, null, null, null, null, null, null, 1, pb, null, null, null);
                rec.setVisibility(View.VISIBLE);
                rec.setAdapter(reporrtsAdapter);
            } else if (requestCode == ApiCollection.Wb.getBalanceViaAgentId.getIntValue()) {
                GetBalanceAgent getBalanceResModel = gson.fromJson(result, GetBalanceAgent.class);

                if (getBalanceResModel.getResponseCode() == 0) {
                    // Agent balances are cached under their own key, apart from the distributor
                    // balance written by the getBalance branch.
                    SharedPref.setData(requireActivity(), "getAgentBalance_res", result);
                    setAgentBalanceUI(result);
                } else {
                    setAgentBalanceUI(SharedPref.getData(requireActivity(), "getAgentBalance_res"));
                }
                AppHelper.touch(requireActivity(), pb);
            } else if (requestCode == ApiCollection.Wb.getBalance.getIntValue()) {
                GetBalanceAgent getBalanceResModel = gson.fromJson(result, GetBalanceAgent.class);

                if (getBalanceResModel.getResponseCode() == 0) {
                    SharedPref.setData(requireActivity(), "getBalance_res", result);
                    setBalanceUI(result);
                } else {
                    String cachedBalance = SharedPref.getData(requireActivity(), "getBalance_res");
                    if (cachedBalance != null && !cachedBalance.isEmpty())
                        setBalanceUI(cachedBalance);
                }
                AppHelper.touch(requireActivity(), pb);
            }
            AppHelper.touch(requireActivity(), pb);


        }
    }

    /**
     * Requests pending fund requests for the date range in the two fields, with whole-day time
     * suffixes. This body has no size or uuid keys. Because the launch is inside the try, a
     * JSONException sends nothing.
     */
    private void getFundReq() {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " 00:00:00");
            mJsonObject.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " 23:59:59");
            ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Disty.myPendingFundsRequest.getIntValue(), ApiCollection.Disty.myPendingFundsRequest.getStringValue(), requireActivity(), this, this);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Shows the failure message under the current title and releases the progress lock. It does
     * nothing once the fragment is detached.
     */
    @Override
    public void onFail(String msg, int requestCode) {
        if (isAdded()) {
            AppHelper.ShowError(requireActivity(), msg, ((TextView) rootView.findViewById(R.id.txt_title)).getText().toString());
            AppHelper.touch(requireActivity(), pb);
        }
    }

    /**
     * Repeats the first load for "push", "view" and "approve". There is no "wb" branch, so a retry
     * on the report screen sends nothing.
     */
    @Override
    public void retry() {
        if (isAdded()) {
            if (Objects.requireNonNull(type).equalsIgnoreCase("push")) {
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Disty.myAgents.getIntValue(), ApiCollection.Disty.myAgents.getStringValue(), requireActivity(), this, this);
            } else if (Objects.requireNonNull(type).equalsIgnoreCase("view")) {
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Disty.myAgents.getIntValue(), ApiCollection.Disty.myAgents.getStringValue(), requireActivity(), this, this);
            } else if (Objects.requireNonNull(type).equalsIgnoreCase("approve")) {
                getFundReq();
            }
        }
    }

    /**
     * Renders rows from fragment fields at bind time: fund_array in "approve" mode and
     * accountModels otherwise. Every change to those fields is followed by setting a new adapter,
     * so getItemCount and onBindViewHolder read the same list.
     */
    private class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.ViewHolder> {
        final String adapterType;

        public AgentAdapter(String adapterType) {
            this.adapterType = adapterType;
        }

        @Override
        public AgentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            return new AgentAdapter.ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.agent_ui, parent, false)));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Starts the slide-in animation on every bind, including rebinds of recycled rows
            // while scrolling.
            holder.itemView.startAnimation(AppHelper.strtAnim(requireActivity(), R.anim.rightsein));

            // View mode: tapping the card opens dialog type 1 and the action row is hidden.
            if (adapterType.equalsIgnoreCase("view")) {
                holder.crd_agent_info.setOnClickListener(view -> showDialoog(1, position));
                holder.crd_agent_info.setVisibility(View.VISIBLE);
                holder.lnr_action.setVisibility(View.GONE);
                holder.txt_email.setText(accountModels.get(position).getEmail());
                holder.txt_mob.setText(accountModels.get(position).getMobileNumber());
                holder.txt_shop.setText(accountModels.get(position).getShopName());

                // The role text is whatever follows the first underscore of the first authority,
                // so "ROLE_AGENT" gives "AGENT". With no underscore, indexOf returns -1 and the
                // whole string is used. A null or empty list throws, and the catch shows the name
                // alone.
                ArrayList<String> authorities = accountModels.get(position).getAuthorities();
                try {
                    holder.txt_name.setText(String.format("%s (%s)", accountModels.get(position).getAgentName(), authorities.get(0).substring(authorities.get(0).indexOf("_") + 1)));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    holder.txt_name.setText(accountModels.get(position).getAgentName());
                }
                // The call and email actions read the text back from the row's own views, so they
                // use whatever was last bound into this recycled holder.
                holder.txt_mob.setOnClickListener(view -> AppHelper.callUser(holder.txt_mob.getText().toString(), requireActivity()));
                holder.txt_email.setOnClickListener(view -> AppHelper.emailUser(holder.txt_email.getText().toString(), requireActivity()));
                holder.txt_bal.setText(String.format("%s%s", getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(accountModels.get(position).getBalance())));
            } else if (adapterType.equalsIgnoreCase("push")) {
                holder.lnr_action.setVisibility(View.VISIBLE);
                holder.btn_approve.setText(getResources().getString(R.string.push_balance));
                holder.rel_reject.setVisibility(View.GONE);
                holder.btn_approve.setOnClickListener(view -> showDialoog(2, position));
                holder.crd_agent_info.setVisibility(View.VISIBLE);
                holder.txt_email.setText(accountModels.get(position).getEmail());
                holder.txt_bal.setText(String.format("%s%s", getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(accountModels.get(position).getBalance())));
                holder.txt_mob.setText(accountModels.get(position).getMobileNumber());
                holder.txt_shop.setText(accountModels.get(position).getShopName());
                ArrayList<String> authorities = accountModels.get(position).getAuthorities();
                try {
                    holder.txt_name.setText(String.format("%s (%s)", accountModels.get(position).getAgentName(), authorities.get(0).substring(authorities.get(0).indexOf("_") + 1)));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    holder.txt_name.setText(accountModels.get(position).getAgentName());
                }
                holder.txt_mob.setOnClickListener(view -> AppHelper.callUser(holder.txt_mob.getText().toString(), requireActivity()));
                holder.txt_email.setOnClickListener(view -> AppHelper.emailUser(holder.txt_email.getText().toString(), requireActivity()));

            } else if (adapterType.equalsIgnoreCase("approve")) {
                holder.lnr_action.setVisibility(View.VISIBLE);
                holder.txt_req_bal.setVisibility(View.VISIBLE);
                holder.crd_agent_info.setVisibility(View.VISIBLE);
                holder.txt_email.setText(fund_array.get(position).getAgentInfo().getEmailID());

                holder.txt_req_bal.setText(Html.fromHtml("<b>" + getResources().getString(R.string.req_bal) + ":</b> " + getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(fund_array.get(position).getAmount())));

                holder.txt_mob.setText(fund_array.get(position).getAgentInfo().getMobileNumber());
                holder.txt_shop.setText(fund_array.get(position).getAgentInfo().getShopName());

                try {
                    holder.txt_name.setText(fund_array.get(position).getAgentInfo().getAgentName());
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    holder.txt_name.setText(fund_array.get(position).getAgentInfo().getAgentName());
                }
                holder.txt_mob.setOnClickListener(view -> AppHelper.callUser(holder.txt_mob.getText().toString(), requireActivity()));
                holder.txt_email.setOnClickListener(view -> AppHelper.emailUser(holder.txt_email.getText().toString(), requireActivity()));
                // Approve opens dialog type 13 and reject opens type 3. Both pass the adapter
                // position, which the dialog checks against fund_array.size() before it reads most
                // row details.
                holder.btn_approve.setOnClickListener(view -> showDialoog(13, position));
                holder.btn_reject.setOnClickListener(view -> showDialoog(3, position));

                holder.txt_bal.setText(String.format("%s%s", getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(fund_array.get(position).getAgentInfo().getBalance())));
            }
        }

        /**
         * Must agree with the list onBindViewHolder reads for the same mode. Otherwise binding
         * would index past the end of the list.
         */
        @Override
        public int getItemCount() {
            if (adapterType.equalsIgnoreCase("approve")) {
                return fund_array.size();
            } else
                return accountModels.size();
        }

        /**
         * Holds the views of one agent_ui row. The same holder serves all three modes, which show
         * or hide parts of it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txt_req_bal;
            final LinearLayout lnr_action;
            final RelativeLayout crd_agent_info;
            final TextView txt_mob;
            final TextView txt_bal;
            final TextView txt_email;
            final TextView txt_shop;
            final TextView txt_name;
            final TextView txt_inip;
            final RelativeLayout rel_approve;
            final RelativeLayout rel_reject;
            final Button btn_reject;
            final Button btn_approve;

            public ViewHolder(View v) {
                super(v);
                txt_req_bal = v.findViewById(R.id.txt_req_bal);
                lnr_action = v.findViewById(R.id.lnr_action);
                crd_agent_info = v.findViewById(R.id.crd_agent_info);
                txt_mob = v.findViewById(R.id.txt_mob);
                txt_bal = v.findViewById(R.id.txt_bal);
                txt_email = v.findViewById(R.id.txt_email);
                txt_shop = v.findViewById(R.id.txt_shop);
                txt_name = v.findViewById(R.id.txt_name);
                txt_inip = v.findViewById(R.id.txt_inip);
                rel_approve = v.findViewById(R.id.rel_approve);
                rel_reject = v.findViewById(R.id.rel_reject);
                btn_reject = v.findViewById(R.id.btn_reject);
                btn_approve = v.findViewById(R.id.btn_approve);
            }
        }
    }

    /**
     * Sends agentId for a balance lookup. The reply goes to the getBalanceViaAgentId branch of
     * onSuccess, which fills agent_rdgrp in the open dialog.
     */
    private void getAgentWalletBalance(int agentId) {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("agentId", agentId);
            ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Wb.getBalanceViaAgentId.getIntValue(), ApiCollection.Wb.getBalanceViaAgentId.getStringValue(), requireActivity(), this, this);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Sends an empty body. The reply fills rdgrp through setBalanceUI, and those radio buttons are
     * the only way walletID and walletBalance get set.
     */
    private void getDistributorWalletBalance() {
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), this, this);
    }

    // type: 1 = view agent, 2 = push balance, 3 = reject request, 13 = approve request
    private void showDialoog(final int type, final int position) {
        // Builds a new untitled dialog on every tap, so listeners and watchers below are tied to
        // this dialog instance.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.agent_info);

        TextView txt_name = dialog.findViewById(R.id.txt_name);
        TextView txt_amt = dialog.findViewById(R.id.txt_amt);
        TextView txt_status = dialog.findViewById(R.id.txt_status);
        TextView txt_goid = dialog.findViewById(R.id.txt_goid);
        TextView txt_email = dialog.findViewById(R.id.txt_email);
        TextView txt_mob = dialog.findViewById(R.id.txt_mob);
        TextView txt_address = dialog.findViewById(R.id.txt_address);
        TextView txt_shop = dialog.findViewById(R.id.txt_shopname);
        // Repoints the shared fields at this dialog's groups, so any balance reply that arrives
        // later renders here.
        rdgrp = dialog.findViewById(R.id.rdgrp);
        agent_rdgrp = dialog.findViewById(R.id.agent_rdgrp);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        final EditText edt_val = dialog.findViewById(R.id.edt_val);
        final Spinner spnr = dialog.findViewById(R.id.spnrr);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);
        final TextView txt_amt_in_wrds = dialog.findViewById(R.id.txt_amt_in_wrds);

        // Shows the typed amount in words. An empty field sets an error and shows words for 0.
        // Otherwise the whole text goes through Integer.parseInt, so "250" shows the words for
        // 250.
        final TextWatcher txtw_amt = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().isEmpty()) {
                    edt_val.setError(getResources().getText(R.string.addamt));
                    txt_amt_in_wrds.setText(EnglishNumberToWords.convert(0));

                } else {
                    edt_val.setError(null);
                    txt_amt_in_wrds.setText(EnglishNumberToWords.convert(Integer.parseInt(editable.toString())));
                }
            }
        };
        // Sets an error while the field is blank and clears it once any non-space character is
        // typed.
        final TextWatcher txtw_reason = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().trim().isEmpty()) {
                    edt_val.setError(getResources().getString(R.string.provide_reason));
                } else {
                    edt_val.setError(null);
                }
            }
        };


        // Requests distributor balances for every dialog type, including view, approve and reject,
        // before the type-specific setup.
        getDistributorWalletBalance();
        // Removes the listeners that capture this dialog's views before dismissing, so they no
        // longer hold those views.
        btn_close.setOnClickListener(v -> {
            btn_close.setOnClickListener(null);
            txt_mob.setOnClickListener(null);
            txt_email.setOnClickListener(null);
            btn_ok.setOnClickListener(null);
            dialog.dismiss();
        });

        // Reject and approve dialogs take their data from fund_array. The bounds check skips
        // filling details and the agent balance request when the position is no longer valid, and
        // the progress lock is set only inside that check.
        if (type == 3 || type == 13) {

            if (position < fund_array.size()) {
                AppHelper.donttouch(requireActivity(), pb);
                getAgentWalletBalance(fund_array.get(position).getAgentInfo().getAgentID());
                try {
                    txt_name.setText(fund_array.get(position).getAgentInfo().getAgentName());
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Formats the agent id into the go string resource. The address line joins city
                // and pin code through the commaseprateval resource.
                txt_goid.setText(getResources().getString(R.string.go, fund_array.get(position).getAgentInfo().getAgentID()));
                txt_email.setText(fund_array.get(position).getAgentInfo().getEmailID());
                txt_mob.setText(fund_array.get(position).getAgentInfo().getMobileNumber());
                txt_address.setText(getResources().getString(R.string.commaseprateval, fund_array.get(position).getAgentInfo().getCity(), fund_array.get(position).getAgentInfo().getPinCode()));
                txt_shop.setText(fund_array.get(position).getAgentInfo().getShopName());

                txt_mob.setOnClickListener(v -> AppHelper.callUser(txt_mob.getText().toString(), requireActivity()));
                txt_email.setOnClickListener(v -> AppHelper.emailUser(txt_email.getText().toString(), requireActivity()));

                // Activation status is shown as green activated text or red not-activated text.
                if (fund_array.get(position).getAgentInfo().isActivated()) {
                    txt_status.setText(getResources().getString(R.string.activated));
                    txt_status.setTextColor(requireActivity().getColor(R.color.green));
                } else {
                    txt_status.setText(getResources().getString(R.string.not_activated));
                    txt_status.setTextColor(requireActivity().getColor(R.color.red));
                }
            }

        } else {
            // View and push dialogs take their data from accountModels, with the same bounds check
            // and the same role-suffix rule as the list rows.
            if (position < accountModels.size()) {
                AppHelper.donttouch(requireActivity(), pb);
                getAgentWalletBalance(accountModels.get(position).getAgentID());

                try {
                    ArrayList<String> authorities = accountModels.get(position).getAuthorities();
                    txt_name.setText(String.format("%s(%s)", accountModels.get(position).getAgentName(), authorities.get(0).substring(authorities.get(0).indexOf("_") + 1)));
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                    txt_name.setText(accountModels.get(position).getAgentName());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                txt_goid.setText(getResources().getString(R.string.go, accountModels.get(position).getAgentID()));
                txt_email.setText(accountModels.get(position).getEmail());
                txt_mob.setText(accountModels.get(position).getMobileNumber());
                txt_address.setText(getResources().getString(R.string.commaseprateval, accountModels.get(position).getCity(), accountModels.get(position).getPinCode()));
                txt_shop.setText(accountModels.get(position).getShopName());

                txt_mob.setOnClickListener(v -> AppHelper.callUser(txt_mob.getText().toString(), requireActivity()));
                txt_email.setOnClickListener(v -> AppHelper.emailUser(txt_email.getText().toString(), requireActivity()));
                if (accountModels.get(position).isActivated()) {
                    txt_status.setText(getResources().getString(R.string.activated));
                    txt_status.setTextColor(requireActivity().getColor(R.color.green));
                } else {
                    txt_status.setText(getResources().getString(R.string.not_activated));
                    txt_status.setTextColor(requireActivity().getColor(R.color.red));
                }
            }

        }
        // Copies the current window attributes and changes only the size, so the dialog spans the
        // screen width and wraps its height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);


        switch (type) {

            // View-only dialog: no input and no confirm button.
            case 1:
                edt_val.setVisibility(View.GONE);
                btn_ok.setVisibility(View.GONE);
                break;
            // Push dialog: the user types an amount, which is checked against the selected wallet
            // before fundsPush is sent.
            case 2:
                edt_val.addTextChangedListener(txtw_amt);
                edt_val.setVisibility(View.VISIBLE);
                btn_ok.setVisibility(View.VISIBLE);
                AppHelper.setAmountCheck(edt_val);
                btn_ok.setOnClickListener(v -> {
                    // Accepts 2 to 7 characters: "5" and "12345678" are rejected, while "50" and
                    // "1234567" pass. The wallet check then needs a tapped wallet and a balance
                    // not below the amount. A 1500.0 wallet rejects "2000" and accepts "1500".
                    if (edt_val.getText().toString().length() >= 2 && edt_val.getText().toString().length() <= 7) {
                        if (walletBalance != null && !(walletBalance < Integer.parseInt(edt_val.getText().toString()))) {
                            try {
                                if (position < accountModels.size()) {
                                    AppHelper.donttouch(requireActivity(), pb);

                                    JSONObject mJsonObject = new JSONObject();
                                    // Sends the agent id, the amount as the typed string, and the
                                    // chosen walletID. The reply is handled by the pushFunds
                                    // branch of onSuccess after this dialog has closed.
                                    mJsonObject.put("agentId", accountModels.get(position).getAgentID());
                                    mJsonObject.put("amount", edt_val.getText().toString());
                                    mJsonObject.put("walletId", walletID);
                                    ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Disty.pushFunds.getIntValue(), ApiCollection.Disty.pushFunds.getStringValue(), requireActivity(), this, this);
                                    btn_close.setOnClickListener(null);
                                    txt_mob.setOnClickListener(null);
                                    txt_email.setOnClickListener(null);
                                    btn_ok.setOnClickListener(null);
                                    // Detaches the amount watcher along with the click listeners
                                    // before dismissing.
                                    edt_val.removeTextChangedListener(txtw_amt);
                                    dialog.dismiss();

                                } else {
                                    Toast.makeText(requireActivity(), "Invalid User Details", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                AppHelper.showLogs(e.getMessage());
                                AppHelper.touch(requireActivity(), pb);
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else {
                            AppHelper.ShowToast(requireActivity(), "Insufficient wallet balance, please select valid wallet");
                        }
                    } else {
                        edt_val.setError("Invalid amount");
                        AppHelper.ShowToast(requireActivity(), "Invalid Amount");

                    }
                });
                break;
            // Reject dialog: shows the requested amount and a reason spinner, while the free-text
            // field stays hidden.
            case 3:

                txt_amt.setText(String.format("%s : %s %s", getResources().getString(R.string.reject), getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(fund_array.get(position).getAmount())));
                txt_amt.setVisibility(View.VISIBLE);
                edt_val.setVisibility(View.GONE);
                spnr.setVisibility(View.VISIBLE);
                btn_ok.setVisibility(View.VISIBLE);
                // The (int) cast drops any fractional part of the converted amount before it is
                // turned into words.
                if (position < fund_array.size())
                    txt_amt_in_wrds.setText(EnglishNumberToWords.convert(
                            (int) AppHelper.convertPaiseToRupee(fund_array.get(position).getAmount())));

                edt_val.setHint(getResources().getString(R.string.reason));
                // Tints the confirm button red and relabels it for rejecting.
                btn_ok.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.btn_red)));
                btn_ok.setText(getResources().getString(R.string.reject));
                edt_val.addTextChangedListener(txtw_reason);
                // Sends status "R" with the spinner's selected item as the reason and the request
                // id. The approve-or-reject branch of onSuccess reloads the list when it succeeds.
                btn_ok.setOnClickListener(v -> {
                    try {
                        if (position < fund_array.size()) {
                            AppHelper.donttouch(requireActivity(), pb);

                            JSONObject mJsonObject = new JSONObject();
                            mJsonObject.put("status", "R");
                            mJsonObject.put("reason", spnr.getSelectedItem().toString());
                            mJsonObject.put("requestId", fund_array.get(position).getRequestID());
                            ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Disty.approveRejectFunds.getIntValue(), ApiCollection.Disty.approveRejectFunds.getStringValue(), requireActivity(), this, this);
                            btn_close.setOnClickListener(null);
                            txt_mob.setOnClickListener(null);
                            txt_email.setOnClickListener(null);
                            btn_ok.setOnClickListener(null);
                            edt_val.removeTextChangedListener(txtw_reason);
                            dialog.dismiss();

                        } else {
                            Toast.makeText(requireActivity(), "Invalid Request ID", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                        AppHelper.touch(requireActivity(), pb);
                    }

                    // Clears any reason error after each confirm tap, whether or not a request was
                    // sent.
                    edt_val.setError(null);


                });
                break;
            // Approve dialog: shows the requested amount as read-only text, and the amount in
            // words guarded by the same bounds check.
            case 13:

                edt_val.setVisibility(View.GONE);
                txt_amt.setVisibility(View.VISIBLE);
                txt_amt.setFocusable(false);
                txt_amt.setHint(getResources().getString(R.string.req_bal));
                if (position < fund_array.size())
                    txt_amt.setText(String.format("%s : %s %s", getResources().getString(R.string.approve), getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(fund_array.get(position).getAmount())));

                btn_ok.setText(getResources().getString(R.string.approve));
                btn_ok.setVisibility(View.VISIBLE);
                if (position < fund_array.size())
                    txt_amt_in_wrds.setText(EnglishNumberToWords.convert(
                            (int) AppHelper.convertPaiseToRupee(fund_array.get(position).getAmount())));
                // Sends status "C" and the request id with no reason. The reply reloads pending
                // requests on success.
                btn_ok.setOnClickListener(v -> {
                    try {
                        if (position < fund_array.size()) {
                            AppHelper.donttouch(requireActivity(), pb);

                            JSONObject mJsonObject = new JSONObject();
                            mJsonObject.put("status", "C");
                            mJsonObject.put("requestId", fund_array.get(position).getRequestID());
                            ApiHit.launchApiPOST(mJsonObject.toString(), ApiCollection.Disty.approveRejectFunds.getIntValue(), ApiCollection.Disty.approveRejectFunds.getStringValue(), requireActivity(), this, this);
                            btn_close.setOnClickListener(null);
                            txt_mob.setOnClickListener(null);
                            txt_email.setOnClickListener(null);
                            btn_ok.setOnClickListener(null);
                            dialog.dismiss();

                        } else {
                            Toast.makeText(requireActivity(), "Invalid Request ID", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.showLogs(e.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
                break;
        }
        dialog.show();
    }

    /**
     * Rebuilds the distributor wallet radio group from a getBalance reply. Each wallet becomes one
     * button whose id is its list index. Tapping a button stores that wallet's id and its balance
     * after AppHelper.convertPaiseToRupee. A null or empty reply locks the UI and requests
     * getBalance again.
     */
    private void setBalanceUI(String result) {
        if (result != null && !result.isEmpty()) {
            Gson gson = new Gson();

            GetBalanceAgent getBalanceResModel = gson.fromJson(result, GetBalanceAgent.class);
            if (getBalanceResModel.getResponseCode() == 0) {
                rdgrp.removeAllViews();
                List<GetBalanceAgent.BalObj.Obj1> balances = getBalanceResModel.getResponseObject().getBalances();
                RadioButton[] rbs = new RadioButton[balances.size()];

                for (int i = 0; i < balances.size(); i++) {
                    // The buttons are direct children of rdgrp, so the group keeps only one of
                    // them checked. Their ids are list indexes, so they stay unique within the
                    // group.
                    rbs[i] = new RadioButton(requireActivity().getApplicationContext());
                    rbs[i].setText((String.format(" %s", balances.get(i).getWalletName() + ": " + getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(balances.get(i).getBalance()))));
                    rbs[i].setId(i);
                    final int index = i;
                    // index is a final copy of the loop counter so each listener reads its own
                    // wallet. Only a tap sets walletID and walletBalance, so rebuilding the group
                    // clears the on-screen choice but not these fields.
                    rbs[i].setOnClickListener(view -> {
                        walletID = balances.get(index).getWalletID();
                        walletBalance = AppHelper.convertPaiseToRupee(balances.get(index).getBalance());
                    });
                    rdgrp.addView(rbs[i]);
                }
            }
        } else {
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), this, this);
        }
    }

    /**
     * Lists the agent's wallets read-only. Only entries whose networkWallet is "Y", compared
     * case-insensitively, get a disabled button, and each id is the entry's original index. For
     * entries [N, Y, Y], buttons with ids 1 and 2 are added and slot 0 of the array stays null. An
     * empty reply requests the distributor getBalance.
     */
    private void setAgentBalanceUI(String result) {
        if (result != null && !result.isEmpty()) {
            Gson gson = new Gson();

            GetBalanceAgent getBalanceResModel = gson.fromJson(result, GetBalanceAgent.class);
            if (getBalanceResModel.getResponseCode() == 0) {
                agent_rdgrp.removeAllViews();
                List<GetBalanceAgent.BalObj.Obj1> balances = getBalanceResModel.getResponseObject().getBalances();
                RadioButton[] rbs = new RadioButton[balances.size()];

                for (int i = 0; i < balances.size(); i++) {
                    if (balances.get(i).getNetworkWallet().equalsIgnoreCase("Y")) {
                        rbs[i] = new RadioButton(requireActivity().getApplicationContext());
                        rbs[i].setText((String.format(" %s", balances.get(i).getWalletName() + ": " + getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(balances.get(i).getBalance()))));
                        rbs[i].setId(i);
                        rbs[i].setEnabled(false);
                        agent_rdgrp.addView(rbs[i]);
                    }
                }
            }
            // Disabling the group itself doesn't disable its children. That is why each button was
            // disabled one by one above.
            agent_rdgrp.setEnabled(false);

        } else {
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), this, this);
        }
    }

    /**
     * Detaches the fragment-level listeners and the search watcher before the fragment is
     * destroyed. rootView still holds the views inflated in onCreateView.
     */
    @Override
    public void onDestroy() {
        rootView.findViewById(R.id.rel_gohome).setOnClickListener(null);
        fab.setOnClickListener(null);
        btn_ok.setOnClickListener(null);
        edt_frm.setOnClickListener(null);
        edt_to.setOnClickListener(null);
        rootView.findViewById(R.id.img_cross).setOnClickListener(null);
        edt_search.removeTextChangedListener(txtw_search);
        super.onDestroy();
    }

    /**
     * Filters the current mode's list on every edit. It hides the list, locks the UI, builds a new
     * displayed list from the full "og" list, sets a new adapter and unlocks. An empty query
     * restores the full list by reference.
     */
    protected final TextWatcher txtw_search = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            rec.setVisibility(View.GONE);
            AppHelper.donttouch(requireActivity(), pb);
            AppHelper.showLogs("Constants.type: " + Objects.requireNonNull(type));
            // Report rows match when the query, lowercased, appears in the filtered request id,
            // amount or transaction id.
            if ("wb".equalsIgnoreCase(Objects.requireNonNull(type))) {
                if (editable.toString().isEmpty()) {
                    reportsArray = ogreportsArray;
                } else {
                    reportsArray = new ArrayList<>();
                    for (ReportsModel.Objectt item : ogreportsArray) {
                        if (AppHelper.filterString(item.getRequestID()).contains(editable.toString().toLowerCase()) || AppHelper.filterString(item.getAmount()).contains(editable.toString().toLowerCase()) || AppHelper.filterString(item.getTransactionId()).contains(editable.toString().toLowerCase())) {
                            reportsArray.add(item);
                        }
                    }
                }
                reporrtsAdapter = new ReportsAdapter(Objects.requireNonNull(type), null, null, null, requireActivity(), null, reportsArray, null, null, null, null, null, null, null, null, null, null, 1, pb, null, null, null);
                rec.setVisibility(View.VISIBLE);
                rec.setAdapter(reporrtsAdapter);
            } else {
                // Pending requests are matched against the Editable as typed, without lowercasing.
                // The fields checked are mobile number, converted amount, agent name and shop
                // name. The amount is matched as the text of the converted value, so a value of
                // 150.0 becomes "150.0" and the query "150" matches.
                if ("approve".equalsIgnoreCase(Objects.requireNonNull(type))) {
                    if (editable.toString().isEmpty()) {
                        fund_array = ogfund_array;
                    } else {
                        fund_array = new ArrayList<>();
                        for (PendingFundsModel.Object item : ogfund_array) {
                            if (AppHelper.filterString(item.getAgentInfo().getMobileNumber()).contains(editable) || AppHelper.filterString(AppHelper.convertPaiseToRupee(item.getAmount()) + "").contains(editable) || AppHelper.filterString(item.getAgentInfo().getAgentName()).contains(editable) || AppHelper.filterString(item.getAgentInfo().getShopName()).contains(editable) || AppHelper.filterString(item.getAgentInfo().getMobileNumber()).contains(editable)) {
                                fund_array.add(item);
                            }
                        }
                    }
                    rec.setVisibility(View.VISIBLE);
                    rec.setAdapter(new AgentAdapter(type));

                } else {
                    // Agent rows match on email, agent name, shop name or mobile number, with both
                    // sides lowercased. Null items and null fields are skipped field by field.
                    if (editable.toString().equalsIgnoreCase("")) {
                        accountModels = ogaccountModels;
                    } else {
                        accountModels = new ArrayList<>();
                        for (AccountModel.AccResponseObj item : ogaccountModels) {
                            if ((!editable.toString().isEmpty() && item != null && item.getEmail() != null && AppHelper.filterString(item.getEmail().toLowerCase()).contains(editable.toString().toLowerCase())) || (item != null && item.getAgentName() != null && AppHelper.filterString(item.getAgentName().toLowerCase()).contains(editable.toString().toLowerCase())) || (item != null && item.getShopName() != null && AppHelper.filterString(item.getShopName().toLowerCase()).contains(editable.toString().toLowerCase())) || (item != null && item.getMobileNumber() != null && AppHelper.filterString(item.getMobileNumber().toLowerCase()).contains(editable.toString().toLowerCase()))) {
                                accountModels.add(item);
                            }
                        }
                    }
                    rec.setVisibility(View.VISIBLE);
                    rec.setAdapter(new AgentAdapter(type));
                }
            }

            // Releases the lock taken at the start of this edit. The whole filter runs
            // synchronously on the UI thread.
            AppHelper.touch(requireActivity(), pb);
        }
    };
}
