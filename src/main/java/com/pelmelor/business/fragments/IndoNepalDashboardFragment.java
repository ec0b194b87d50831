/*
 * Runs the agent screen for sending money to a customer's recipients in Nepal. It shows the
 * customer passed in the arguments, lists recipients or transactions pending refund, and drives a
 * bottom sheet for adding a recipient, cash payout, account deposit and refund. Each server call
 * goes through ApiHit.launchApiPOST with a check code, and the shared apiHitInterface routes every
 * response to the views by that code. The sheet's panels share one action button whose text and
 * click listener each panel replaces. Adding a recipient and each transfer take two presses: the
 * first requests an OTP and the second sends it.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.IndoNepalBranchCache;
import com.pelmelor.business.model.IndoNepalCache;
import com.pelmelor.business.model.IndoNepalInfo;
import com.pelmelor.business.model.IndoNepalPlaceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns every view reference and all request state of the screen. The nested
 * IndoNepalAdapter and the listeners it installs reach back into these fields, so the list rows
 * and the bottom sheet share the panels, the action button and the wallet choice instead of
 * keeping their own per row.
 */
public class IndoNepalDashboardFragment extends Fragment {

    /**
     * Shows one of two lists in the same place: recipients (adapter mode 1) after getRecipients,
     * or transactions pending refund (mode 2) after the refund toggle. Each response replaces the
     * adapter.
     */
    RecyclerView rec_indo_beni;
    /**
     * The bottom sheet's single action button. setAddData, getAccountDeposit, getCashPayout and
     * setRefundView each replace its click listener, and its text doubles as state:
     * performFunction requests an OTP while it reads "Send OTP" and takes its second branch once a
     * response has switched it to the submit label.
     */
    Button btn_action;
    /**
     * Controls the bottom sheet. It starts hidden and cannot be dragged, so code and the close
     * buttons open and close it.
     */
    BottomSheetBehavior mBottomSheetBehavior1;
    /**
     * bank_list is loaded from the cached bank list in setAddData and also gives performFunction
     * the index it sends. branch_list is rebuilt each time a bank is picked and is read by the
     * branch field's validator.
     */
    List<String> bank_list, branch_list;
    /**
     * The five bottom-sheet panels. refreshBottomViews hides all of them and each mode makes one
     * visible. A ViewStub inflates its layout the first time it is made visible, so a panel's
     * inner views can be found through mView only after that call.
     */
    ViewStub addRecipent, cashPayout, accountDeposit, refundOtpView, showTransDetails;
    /**
     * Progress view handed to AppHelper.donttouch before a request and to AppHelper.touch when its
     * response or failure arrives.
     */
    View pb;
    /**
     * customerMob comes from the "customerMob" argument and goes into every request body. walletID
     * stays empty until setBalanceUI preselects a wallet or a wallet radio button is tapped, and
     * both transfer buttons refuse to proceed while it is empty.
     */
    String customerMob = "", walletID = "";
    private MaterialButton proceed;
    /**
     * The wallet radio group of the panel last opened by getAccountDeposit or getCashPayout. It is
     * null before either runs, and in that case a getBalance response is cached but not drawn.
     */
    RadioGroup rdbGrpShowBal;
    /**
     * Root view from onCreateView. All lookups go through it, including those for views inside
     * inflated panels.
     */
    View mView;


    /**
     * The framework re-creates fragments through a public no-argument constructor. Inputs
     * therefore arrive as the "customerMob" and "res" arguments read in initView, not as
     * constructor parameters.
     */
    public IndoNepalDashboardFragment() {
        // Required empty public constructor
    }


    /**
     * One background thread shared by all the debounced field validators in this fragment. Its
     * tasks run off the main thread, which is why isValidInput posts its view changes to the main
     * looper; onDestroy cancels it.
     */
    private final Timer timer = new Timer();

    /**
     * Inflates the screen and prepares Firebase and the Crashlytics user id. It then wires the
     * views and starts the first recipients request before returning the root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_indo_nepal_dashboard, container, false);

        AppHelper.showLogs(IndoNepalDashboardFragment.class.getCanonicalName() + "open");

        // Initialize Firebase
        FirebaseApp.initializeApp(requireActivity());

        // Check Permission for READ_PHONE_STATE
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. When the permission is not yet granted, this pass asks for it and
            // leaves the Crashlytics user id unset; the device id is read only when the permission
            // is already held.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            // Get Device ID
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }

        // init must run before the view is returned, so the click listeners and the first
        // recipients request are in place when the screen appears.
        init(mView);
        return mView;
    }


    /**
     * initView has to come first, because getRecipients reads customerMob and pb and writes to
     * views that initView looks up and fills.
     */
    void init(View view) {
        initView(view);
        getRecipients();
    }


    /**
     * Binds the panels and the list, configures the bottom sheet, fills the customer header from
     * the "res" argument and installs the refund/recipients toggle. It also reads customerMob,
     * which every later request uses.
     */
    private void initView(View view) {
        addRecipent = mView.findViewById(R.id.addRecipent);
        cashPayout = mView.findViewById(R.id.cashPayout);
        accountDeposit = mView.findViewById(R.id.accountDeposit);
        refundOtpView = mView.findViewById(R.id.refundOtpView);
        showTransDetails = mView.findViewById(R.id.showTransDetails);
        rec_indo_beni = mView.findViewById(R.id.rec_indo_beni);
        pb = mView.findViewById(R.id.pb);
        btn_action = mView.findViewById(R.id.btn_action);
        // BottomSheetBehavior.from throws IllegalArgumentException unless rel_bottom_sheet is a
        // child of a CoordinatorLayout with a BottomSheetBehavior, so the layout must keep that
        // structure.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(mView.findViewById(R.id.rel_bottom_sheet));
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        // Hideable is set first because the behavior accepts the hidden state only when hiding is
        // allowed.
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Both the cross and the cancel text only hide the sheet. The panel contents stay as they
        // are until the next mode resets them.
        mView.findViewById(R.id.btm_cross).setOnClickListener(view1 -> mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN));
        mView.findViewById(R.id.txt_cancel).setOnClickListener(view1 -> mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN));
        // Closes the whole screen. setTransDetails later installs its own listener on this view,
        // which hides the sheet before finishing.
        mView.findViewById(R.id.img_cross).setOnClickListener(view1 -> requireActivity().finish());
        // The sheet is expanded before setAddData resets the add-recipient panel and rebinds the
        // action button for it.
        mView.findViewById(R.id.add_recipient).setOnClickListener(view1 -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            setAddData();
        });

        // Stays null if the fragment was created without arguments. Otherwise "res" holds the JSON
        // of an IndoNepalInfo whose customer info fills the header below.
        String response = null;
        if (getArguments() != null) {
            customerMob = getArguments().getString("customerMob");
            response = getArguments().getString("res");
        }
        Gson gson = new Gson();
        IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
        ((TextView) mView.findViewById(R.id.txtCustomerName)).setText(indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getName());
        ((TextView) mView.findViewById(R.id.txtCustomerMob)).setText(indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getSelectedMobileNumber());
        ((TextView) mView.findViewById(R.id.txtIdDetails)).setText(indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getIdType() + "\n(" + indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getIdNumber() + ")");
        ((TextView) mView.findViewById(R.id.txtAddress)).setText(indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getAddress() + "\n" + indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getDistrict() + "," + indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getState() + "\n" + indoNepalInfo.getResponseObject().getIndoNepalCustomerInfo().getNationality());

        rec_indo_beni.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // One view toggles the list between recipients and transactions pending refund, using its
        // own text as the state. Example: while it reads the refund label, a tap relabels it
        // "Recipients" and requests pending refunds; the next tap calls getRecipients, which
        // restores the refund label.
        mView.findViewById(R.id.refund).setOnClickListener(view1 -> {
            try {
                // Locks the screen for the request; the matching response branch or onFail unlocks
                // it.
                AppHelper.donttouch(requireActivity(), pb);
                if (((TextView) mView.findViewById(R.id.refund)).getText().toString().equalsIgnoreCase(getString(R.string.refund))) {
                    ((TextView) mView.findViewById(R.id.refund)).setText("Recipients");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                    jsonObject.put("customerMobileNumber", customerMob);
                    jsonObject.put("partnerCode", "AGENTV2");
                    // A fresh random UUID, as in every request body this fragment builds.
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    // The int value is the check code that apiHitInterface matches to route the
                    // response; the string value is the endpoint. The response fills rec_indo_beni
                    // with adapter mode 2.
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getRefundPending.getIntValue(), ApiCollection.IndoNepal.getRefundPending.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } else {
                    getRecipients();
                }
            } catch (JSONException ignored) {

            }
        });

    }

    /**
     * Resets the toggle to the refund label and asks for the customer's recipients.
     * apiHitInterface then shows them with adapter mode 1, or shows the server's message in
     * txt_no_data.
     */
    private void getRecipients() {
        ((TextView) mView.findViewById(R.id.refund)).setText(getString(R.string.refund));
        try {
            AppHelper.donttouch(requireActivity(), pb);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            jsonObject.put("customerMobileNumber", customerMob);
            jsonObject.put("partnerCode", "AGENTV2");
            jsonObject.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getRecipients.getIntValue(), ApiCollection.IndoNepal.getRecipients.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Resets the add-recipient panel to its first stage. It clears every field, sets the
     * required-field hints, attaches dropdowns with debounced validation for relation, bank,
     * branch and district, and toggles the bank fields by payment mode. It then binds btn_action
     * to a validation chain that ends in performFunction. It runs each time the add button opens
     * the sheet.
     */
    private void setAddData() {
        // Hides the other panels and resets the button text before this panel is shown.
        refreshBottomViews();
        addRecipent.setVisibility(View.VISIBLE);
        // The OTP field stays hidden until a send-OTP response shows it, so a fresh form starts at
        // the OTP-request stage.
        mView.findViewById(R.id.t_otp).setVisibility(View.GONE);
        // performFunction compares this text with "send OTP", ignoring case, to pick its branch.
        btn_action.setText("Send OTP");

        ((TextInputEditText) mView.findViewById(R.id.edt_rname)).setText("");
        ((TextInputEditText) mView.findViewById(R.id.edt_rec_address)).setText("");
        ((TextInputEditText) mView.findViewById(R.id.edt_rec_city)).setText("");
        ((TextInputEditText) mView.findViewById(R.id.edt_rmob)).setText("");
        ((AutoCompleteTextView) mView.findViewById(R.id.auto_rel)).setText("");
        ((AutoCompleteTextView) mView.findViewById(R.id.autoCompleteDistrict)).setText("");
        ((AutoCompleteTextView) mView.findViewById(R.id.auto_bank)).setText("");

        ((AutoCompleteTextView) mView.findViewById(R.id.auto_branch)).setText("");
        ((TextInputEditText) mView.findViewById(R.id.edt_rec_acc)).setText("");
        ((TextInputEditText) mView.findViewById(R.id.edt_otp)).setText("");

        AutoCompleteTextView auto_bank = mView.findViewById(R.id.auto_bank);

        ((TextInputLayout) mView.findViewById(R.id.ti_rname)).setHint(Html.fromHtml(getString(R.string.note_rec_name)));
        ((TextInputLayout) mView.findViewById(R.id.t_rec_address)).setHint(Html.fromHtml(getString(R.string.note_rec_addr)));
        ((TextInputLayout) mView.findViewById(R.id.t_rec_city)).setHint(Html.fromHtml(getString(R.string.note_rec_city)));
        ((TextInputLayout) mView.findViewById(R.id.ti_rmob)).setHint(Html.fromHtml(getString(R.string.note_rec_mob)));
        ((TextInputLayout) mView.findViewById(R.id.t_rel)).setHint(Html.fromHtml(getString(R.string.note_relation)));
        ((TextInputLayout) mView.findViewById(R.id.t_district)).setHint(Html.fromHtml(getString(R.string.note_district)));
        ((TextInputLayout) mView.findViewById(R.id.t_bank)).setHint(Html.fromHtml(getString(R.string.note_bank)));
        ((TextInputLayout) mView.findViewById(R.id.t_branch)).setHint(Html.fromHtml(getString(R.string.note_branch)));
        ((TextInputLayout) mView.findViewById(R.id.t_rec_acc)).setHint(Html.fromHtml(getString(R.string.note_accno)));
        ((TextInputLayout) mView.findViewById(R.id.t_otp)).setHint(Html.fromHtml(getString(R.string.note_otp)));
        ((TextView) mView.findViewById(R.id.payment_mode)).setHint(Html.fromHtml(getString(R.string.note_pay_mode)));

        ((RadioButton) mView.findViewById(R.id.rdbtn_accDeposit)).setChecked(true);

        // The adapter and the validation list come from the same resource array, so any entry
        // offered in the dropdown passes isValidInput.
        ArrayAdapter<String> adapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, getResources().getStringArray(R.array.relationship_sender));
        List<String> relations = Arrays.asList(getResources().getStringArray(R.array.relationship_sender));
        ((AutoCompleteTextView) mView.findViewById(R.id.auto_rel)).setAdapter(adapter);

        ((AutoCompleteTextView) mView.findViewById(R.id.auto_rel)).addTextChangedListener(new TextWatcher() {
            // Quiet period before validation; each keystroke restarts it.
            private final long DELAY = 500; // milliseconds
            private TimerTask task;

            // Cancels the validation scheduled by the previous keystroke, so only the last edit in
            // a burst is checked. Example: typing "Bro" at 0, 100 and 200 ms leaves one task,
            // which runs at about 700 ms.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (task != null) {
                    task.cancel();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            // Schedules validation on the shared timer, and the task reads the text as it stands
            // when it runs. When isValidInput clears the field, the clear fires this watcher
            // again. An empty string is contained in every option, so that second check passes
            // whenever the list has at least one entry.
            @Override
            public void afterTextChanged(Editable s) {
                // Validate the entered text against the list after a short delay
                task = new TimerTask() {
                    @Override
                    public void run() {
                        isValidInput(s.toString(), relations, mView.findViewById(R.id.auto_rel));
                    }
                };
                // Throws IllegalStateException if the timer was already cancelled in onDestroy.
                timer.schedule(task, DELAY);

            }
        });

        // Bank names cached under "indonepalbanklist". A null or empty entry makes Gson return
        // null and leads to the error branch below, which leaves the bank dropdown without
        // choices.
        String stringCache = SharedPref.getCacheData(requireActivity(), "indonepalbanklist");
        Gson gson = new Gson();
        IndoNepalCache indoNepalCache = gson.fromJson(stringCache, IndoNepalCache.class);
        if (indoNepalCache != null) {
            // performFunction also reads this list to turn the chosen bank name into the id it
            // sends.
            bank_list = indoNepalCache.getResponseObjects();
            ArrayAdapter<String> adapter1 = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, bank_list);
            auto_bank.setAdapter(adapter1);
            // Same debounced check as the relation field, run against bank_list.
            auto_bank.addTextChangedListener(new TextWatcher() {
                private final long DELAY = 500; // milliseconds
                private TimerTask task;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (task != null) {
                        task.cancel();
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not used
                }

                @Override
                public void afterTextChanged(Editable s) {
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            isValidInput(s.toString(), bank_list, auto_bank);

                        }
                    };
                    timer.schedule(task, DELAY);

                }
            });

            // Picking a bank rebuilds branch_list from the branches cached under
            // "indonepalbranchlist". It keeps the branches whose bank name equals the chosen bank,
            // ignoring case. With no branch cache, the branch dropdown is left as it was.
            auto_bank.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    AppHelper.donttouch(requireActivity(), pb);

                    IndoNepalBranchCache indoNepalBranchCache = gson.fromJson(SharedPref.getCacheData(requireActivity(), "indonepalbranchlist"), IndoNepalBranchCache.class);
                    if (indoNepalBranchCache != null) {
                        // A new list for each pick, so branches from a previously chosen bank are
                        // dropped.
                        branch_list = new ArrayList<>();

                        for (IndoNepalBranchCache.BranchObj branchObj : indoNepalBranchCache.getResponseObjects()) {
                            // ArrayAdapter.getItem reads the adapter's filtered list, so position
                            // names the row tapped even after typing has narrowed the dropdown.
                            if (branchObj.getBankName().equalsIgnoreCase(adapter1.getItem(position))) {
                                branch_list.add(branchObj.getBranchName());
                            }
                        }
                        ArrayAdapter<String> adapter2 = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, branch_list);
                        ((AutoCompleteTextView) mView.findViewById(R.id.auto_branch)).setAdapter(adapter2);
                        ((AutoCompleteTextView) mView.findViewById(R.id.auto_branch)).addTextChangedListener(new TextWatcher() {
                            private final long DELAY = 500; // milliseconds
                            private TimerTask task;

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                if (task != null) {
                                    task.cancel();
                                }
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Not used
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        isValidInput(s.toString(), branch_list, ((AutoCompleteTextView) mView.findViewById(R.id.auto_branch)));

                                    }
                                };
                                timer.schedule(task, DELAY);

                            }
                        });

                    }
                } catch (Exception ignored) {
                    // An exception while building the branches, such as a cached branch with no
                    // bank name, still unlocks the screen.
                    AppHelper.touch(requireActivity(), pb);
                }
                // Also runs on the normal path, so the lock taken above is released either way.
                AppHelper.touch(requireActivity(), pb);

            });
        } else {
            // Shown when no bank list is cached. The rest of the form is still set up.
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
        }


        ((RadioButton) mView.findViewById(R.id.rdbtn_cpay)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Cash payout needs no bank, branch or account, so those fields are hidden. The
            // validation chain also skips them for this mode.
            if (isChecked) {
                mView.findViewById(R.id.t_rec_acc).setVisibility(View.GONE);
                mView.findViewById(R.id.t_branch).setVisibility(View.GONE);
                mView.findViewById(R.id.t_bank).setVisibility(View.GONE);
            }
        });
        ((RadioButton) mView.findViewById(R.id.rdbtn_accDeposit)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Account deposit shows the bank fields again. In this call rdbtn_accDeposit was
            // checked before these listeners were attached, so on the first open the fields keep
            // the visibility the layout gives them.
            if (isChecked) {
                mView.findViewById(R.id.t_rec_acc).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.t_branch).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.t_bank).setVisibility(View.VISIBLE);
            }
        });

        ((TextView) mView.findViewById(R.id.gender)).setHint(Html.fromHtml(getString(R.string.note_gen)));

        AppCompatAutoCompleteTextView autoCompleteDistrict = mView.findViewById(R.id.autoCompleteDistrict);
        // The district list feeds the dropdown and also serves as the validation list.
        List<String> districts = Arrays.asList(getResources().getStringArray(R.array.indo_nepal_district));
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, districts);
        autoCompleteDistrict.setAdapter(adapter2);

        // Same debounced validation as the relation field, run against the district list.
        autoCompleteDistrict.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // milliseconds
            private TimerTask task;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (task != null) {
                    task.cancel();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        isValidInput(s.toString(), districts, autoCompleteDistrict);

                    }
                };
                timer.schedule(task, DELAY);

            }
        });

        // Checks the fields in screen order and stops at the first failure, showing its message
        // and focusing that field. The rules are: name of at least 3 characters, a gender, address
        // and city of at least 3, mobile of exactly 10, and a non-empty relation and district.
        // Account deposit also needs a bank, a branch and an account number of at least 5.
        // Example: the name "Al" stops at "Invalid Recipient Name" even if every other field is
        // filled.
        btn_action.setOnClickListener(view -> {
            // RadioGroup returns -1 when nothing in the group is checked, and the gender check
            // below catches that case.
            int genderId = ((RadioGroup) mView.findViewById(R.id.rdbgrp_gen)).getCheckedRadioButtonId();
            // setAddData starts the payment group with account deposit checked.
            int paymentModeId = ((RadioGroup) mView.findViewById(R.id.rdbgrp_pay)).getCheckedRadioButtonId();

            if (!Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rname)).getText()).toString().isEmpty() && Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rname)).getText()).toString().length() >= 3) {
                if (genderId == -1) {
                    AppHelper.ShowError(requireActivity(), "Please select Gender", getString(R.string.indo_nepal));
                } else {
                    if (!Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_address)).getText()).toString().isEmpty() && Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_address)).getText()).toString().length() >= 3) {
                        if (!Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_city)).getText()).toString().isEmpty() && Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_city)).getText()).toString().length() >= 3) {
                            // The mobile number must be exactly 10 characters; 9 or 11 characters
                            // both fail.
                            if (!Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rmob)).getText()).toString().isEmpty() && Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rmob)).getText()).toString().length() == 10) {
                                if (((AppCompatAutoCompleteTextView) mView.findViewById(R.id.auto_rel)).getText().toString().isEmpty()) {
                                    AppHelper.ShowError(requireActivity(), "Invalid Relationship with Sender ", getString(R.string.indo_nepal));
                                    mView.findViewById(R.id.auto_rel).requestFocus();
                                } else {
                                    if (((AppCompatAutoCompleteTextView) mView.findViewById(R.id.autoCompleteDistrict)).getText().toString().isEmpty()) {
                                        AppHelper.ShowError(requireActivity(), "Invalid District ", getString(R.string.indo_nepal));
                                        mView.findViewById(R.id.autoCompleteDistrict).requestFocus();
                                    } else {
                                        // The payment mode is read from the checked button's
                                        // label. A label containing the account deposit string
                                        // takes the bank path; any other label goes straight to
                                        // performFunction.
                                        if (((RadioButton) mView.findViewById(paymentModeId)).getText().toString().contains(getString(R.string.account_deposit))) {
                                            if (((AppCompatAutoCompleteTextView) mView.findViewById(R.id.auto_bank)).getText().toString().isEmpty()) {
                                                AppHelper.ShowError(requireActivity(), "Invalid Bank ", getString(R.string.indo_nepal));
                                                mView.findViewById(R.id.auto_bank).requestFocus();

                                            } else {
                                                if (((AppCompatAutoCompleteTextView) mView.findViewById(R.id.auto_branch)).getText().toString().isEmpty()) {
                                                    AppHelper.ShowError(requireActivity(), "Invalid Branch ", getString(R.string.indo_nepal));
                                                    mView.findViewById(R.id.auto_branch).requestFocus();
                                                } else {
                                                    // At least 5 characters: "1234" fails and "12345"
                                                    // passes.
                                                    if (!Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_acc)).getText()).toString().isEmpty() && Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_acc)).getText()).toString().length() >= 5) {
                                                        performFunction(genderId, paymentModeId);
                                                    } else {
                                                        AppHelper.ShowError(requireActivity(), "Invalid Account Number ", getString(R.string.indo_nepal));
                                                        mView.findViewById(R.id.edt_rec_acc).requestFocus();
                                                    }
                                                }
                                            }
                                        } else {
                                            performFunction(genderId, paymentModeId);
                                        }
                                    }
                                }
                            } else {
                                AppHelper.ShowError(requireActivity(), "Invalid Recipient's Mobile Number", getString(R.string.indo_nepal));
                                mView.findViewById(R.id.edt_rmob).requestFocus();
                            }
                        } else {
                            AppHelper.ShowError(requireActivity(), "Invalid Recipient's City", getString(R.string.indo_nepal));
                            mView.findViewById(R.id.edt_rec_city).requestFocus();
                        }
                    } else {
                        AppHelper.ShowError(requireActivity(), "Invalid Recipient's Address", getString(R.string.indo_nepal));
                        mView.findViewById(R.id.edt_rec_address).requestFocus();
                    }
                }
            } else {
                AppHelper.ShowError(requireActivity(), "Invalid Recipient Name", getString(R.string.indo_nepal));
                mView.findViewById(R.id.edt_rname).requestFocus();
            }

        });
    }

    /**
     * Matches the text case-insensitively as a substring of each option, stopping at the first
     * hit. Example: with the options "Brother" and "Sister", "ROTH" and "is" pass, while "xyz"
     * matches neither and the field is cleared. Partial text that appears inside an option is
     * therefore kept.
     */
    private void isValidInput(String enteredText, List<String> options, AutoCompleteTextView autoTextView) {
        boolean matchesCondition = false;
        for (String str : options) {
            if (str.toLowerCase().contains(enteredText.toLowerCase())) {
                matchesCondition = true;
                break;
            }
        }
        if (!matchesCondition) {
            // If the entered text does not match the condition, clear the text and show an error message
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                autoTextView.setText("");
                Toast.makeText(requireActivity(), "Invalid input. Please select from the list.", Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Sends the add-recipient request in two stages chosen by btn_action's text. While the text
     * reads "send OTP", it asks the server for an OTP for the recipient; otherwise it sends the
     * full recipient with the OTP. Both stages pick the cash payout or the account deposit
     * endpoint from the payment mode label.
     */
    private void performFunction(int genderId, int paymentModeId) {
        // Stays -1 for cash payout, where no bank id is sent.
        int branchId = -1;
        boolean isAcc = ((RadioButton) mView.findViewById(paymentModeId)).getText().toString().contains(getString(R.string.account_deposit));
        if (isAcc) {
            // The 1-based position of the selected bank is sent as the branch id
            try {
                // Exact, case-sensitive comparison with the field text. Example: bank_list ["A",
                // "B", "C"] with "B" in the field gives branchId 2, while a typed "b" matches
                // nothing and leaves -1.
                for (int i = 0; i < bank_list.size(); i++) {
                    if (bank_list.get(i).equals(((AutoCompleteTextView) mView.findViewById(R.id.auto_bank)).getText().toString())) {
                        branchId = i + 1;
                        break;
                    }
                }
            } catch (Exception ignored) {
            }

            // A bank text that is not in bank_list leaves -1 and stops here before any request. So
            // does a null bank_list when no bank cache was found, because its NullPointerException
            // is caught above.
            if (branchId == -1) {
                AppHelper.ShowError(requireActivity(), "Invalid Branch ", getString(R.string.indo_nepal));
                mView.findViewById(R.id.auto_branch).requestFocus();
                return;
            }
        }
        // First stage: the OTP field is not required yet.
        if (btn_action.getText().toString().equalsIgnoreCase("send OTP")) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                jsonObject.put("customerMobileNumber", customerMob);
                jsonObject.put("recipientMobileNumber", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rmob)).getText()).toString());
                jsonObject.put("partnerCode", "AGENTV2");
                jsonObject.put("country", "Nepal");
                jsonObject.put("uuid", UUID.randomUUID().toString());
                jsonObject.put("receiverName", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rname)).getText()).toString());

                // Cash payout sends only the receiver's name and mobile. Account deposit adds the
                // account number and the bank index from above.
                if (((RadioButton) mView.findViewById(paymentModeId)).getText().toString().contains(getString(R.string.cash_payout))) {
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.sendOTPCreateReceiverCashPayment.getIntValue(), ApiCollection.IndoNepal.sendOTPCreateReceiverCashPayment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } else {
                    jsonObject.put("accountNumber", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_acc)).getText()).toString());
                    jsonObject.put("bankBranchId", branchId);
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.sendOTPCreateReceiverAccountDeposit.getIntValue(), ApiCollection.IndoNepal.sendOTPCreateReceiverAccountDeposit.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                }


            } catch (Exception ignored) {
            }
        } else {
            // Second stage: the OTP needs at least 2 characters, so "7" is rejected and "12" is
            // sent.
            if (!Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp)).getText()).toString().isEmpty() && Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp)).getText()).toString().length() >= 2) {
                try {
                    // Carries every form field, unlike the first stage, so edits made after the
                    // OTP was sent go into this request.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                    jsonObject.put("customerMobileNumber", customerMob);
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("country", "Nepal");
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    jsonObject.put("recipientMobileNumber", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rmob)).getText()).toString());
                    jsonObject.put("relationship", ((AutoCompleteTextView) mView.findViewById(R.id.auto_rel)).getText().toString());
                    jsonObject.put("recipientGender", ((RadioButton) mView.findViewById(genderId)).getText().toString());
                    jsonObject.put("recipientName", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rname)).getText()).toString());
                    jsonObject.put("recipientAddress", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_address)).getText()).toString());
                    jsonObject.put("recipientDistrict", ((AutoCompleteTextView) mView.findViewById(R.id.autoCompleteDistrict)).getText().toString());
                    jsonObject.put("city", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_city)).getText()).toString());
                    jsonObject.put("otp", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp)).getText()).toString());


                    if (((RadioButton) mView.findViewById(paymentModeId)).getText().toString().contains(getString(R.string.cash_payout))) {
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.addRecipientCashPayout.getIntValue(), ApiCollection.IndoNepal.addRecipientCashPayout.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } else {
                        // Here the account number and the bank index go under bankAccountNumber
                        // and branchId, where the first stage used accountNumber and bankBranchId.
                        jsonObject.put("bankAccountNumber", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_rec_acc)).getText()).toString());
                        jsonObject.put("branchId", branchId);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.addRecipientAccountPayout.getIntValue(), ApiCollection.IndoNepal.addRecipientAccountPayout.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                    }


                } catch (Exception ignored) {
                }
            } else {
                // Nothing is sent, and the button keeps its submit label.
                AppHelper.ShowError(requireActivity(), "Invalid OTP", getString(R.string.indo_nepal));
            }
        }


    }

    /**
     * Resets the sheet to a blank state: it hides all five panels and puts the button text back to
     * "Send OTP". The button's click listener is left alone, so each caller installs its own
     * afterwards.
     */
    private void refreshBottomViews() {
        btn_action.setText("Send OTP");
        refundOtpView.setVisibility(View.GONE);
        addRecipent.setVisibility(View.GONE);
        cashPayout.setVisibility(View.GONE);
        accountDeposit.setVisibility(View.GONE);
        showTransDetails.setVisibility(View.GONE);

    }

    /**
     * Turns the sheet into a success receipt for a finished transfer. It expands the sheet, shows
     * only the transaction panel with share actions, fills the date, time, ids, amounts and
     * charges, and wires the print, share and close buttons. An exception while filling it shows a
     * short toast instead.
     */
    private void setTransDetails(IndoNepalInfo.IndoNepalTransDto transactionDTO) {
        try {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            refreshBottomViews();
            showTransDetails.setVisibility(View.VISIBLE);
            mView.findViewById(R.id.lnr_submit_cancel).setVisibility(View.GONE);
            mView.findViewById(R.id.share).setVisibility(View.VISIBLE);

            // The date and time come from the device clock at display time and fall back to "-" if
            // formatting fails.
            try {
                ((TextView) mView.findViewById(R.id.txt_trans_date)).setText(AppHelper.fetchDate());
            } catch (Exception e) {
                ((TextView) mView.findViewById(R.id.txt_trans_date)).setText("-");
            }
            try {
                ((TextView) mView.findViewById(R.id.txt_trans_time)).setText(AppHelper.fetchTime());
            } catch (Exception e) {
                ((TextView) mView.findViewById(R.id.txt_trans_time)).setText("-");
            }
            ((TextView) mView.findViewById(R.id.txt_request_id)).setText(AppHelper.checkvalue(transactionDTO.getRequestID()));
            ((TextView) mView.findViewById(R.id.txt_debit_tran_id)).setText(AppHelper.checkvalue(transactionDTO.getDebitTransactionID()));
            ((TextView) mView.findViewById(R.id.txt_agentid)).setText(AppHelper.checkvalue(transactionDTO.getAgentID()));
            // The payout amount arrives as text. If it does not parse as a number, the field keeps
            // its previous content.
            try {
                ((TextView) mView.findViewById(R.id.txt_pout)).setText(AppHelper.checkvalue(getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(Double.parseDouble(transactionDTO.getPayoutAmount()))));
            } catch (Exception ignored) {
            }
            // transferAmount goes through String.valueOf and back to a double, so any numeric type
            // parses. A failure here also leaves the field unchanged.
            try {
                ((TextView) mView.findViewById(R.id.txt_amount_trans)).setText(getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(Double.parseDouble(String.valueOf(transactionDTO.getTransferAmount()))));
            } catch (Exception ignored) {
            }

            ((TextView) mView.findViewById(R.id.txt_recipient_name)).setText(AppHelper.checkvalue(transactionDTO.getRecipientname()));
            ((TextView) mView.findViewById(R.id.txt_bank_reference_id)).setText(AppHelper.checkvalue(transactionDTO.getBankReferenceID()));
            ((TextView) mView.findViewById(R.id.txt_reference_id)).setText(AppHelper.checkvalue(transactionDTO.getReferenceNumber()));
            ((TextView) mView.findViewById(R.id.txt_send_mob)).setText(AppHelper.checkvalue(transactionDTO.getSenderMobileNumber()));
            ((TextView) mView.findViewById(R.id.txt_action)).setText("Transaction Successful");
            ((TextView) mView.findViewById(R.id.txt_amount)).setText(getResources().getString(R.string.ruppee) + " " + AppHelper.checkvalue(transactionDTO.getAmount()));
            ((TextView) mView.findViewById(R.id.txt_service_tax)).setText(getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(transactionDTO.getTax()));
            ((TextView) mView.findViewById(R.id.txt_charges)).setText(getResources().getString(R.string.ruppee) + " " + AppHelper.checkvalue(transactionDTO.getCharges()));


            try {
                double total = transactionDTO.getCharges() + transactionDTO.getTax() / 100.0;
                ((TextView) mView.findViewById(R.id.txt_total_service)).setText(getResources().getString(R.string.ruppee) + " " + total);
            } catch (Exception ignored) {
            }

            // Status background tint for response code 0, the code the handlers treat as success.
            mView.findViewById(R.id.rel_status).setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(AppHelper.getResCodeColor(0, "msg"))));

            // The printable region is handed over through Constants.view because PrintPage runs as
            // a separate activity. The region is looked up from the window when the button is
            // pressed, not when the receipt is built.
            mView.findViewById(R.id.img_bprinter).setOnClickListener(view -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_print);

                startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service", getString(R.string.indo_nepal)));
            });
            // Prints the same region directly through AppHelper without leaving the screen.
            mView.findViewById(R.id.img_printer).setOnClickListener(view -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_print);

                AppHelper.PrintImage(Constants.view, requireActivity(), 4);

            });
            // Shares an image of the same region, taken from Constants.view at press time.
            mView.findViewById(R.id.whatsapp).setOnClickListener(view -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_print);

                AppHelper.shareToWhatsapp(Constants.view, requireActivity(), 4);
            });
            // Mail sharing, using the same region stored in Constants.view.
            mView.findViewById(R.id.gmail).setOnClickListener(view -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_print);
                AppHelper.shareToMail(Constants.view, requireActivity(), 4);
            });
            // Replaces the header close listener from initView, so the sheet is hidden before the
            // activity finishes.
            mView.findViewById(R.id.img_cross).setOnClickListener(view -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });

        } catch (Exception ignored) {
            // Any failure while filling the receipt lands here, and the fields set before it keep
            // their values.
            Toast.makeText(requireActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Single callback for every request on the screen. onSuccess picks a branch by check code, and
     * most branches parse a two-level response. An outer response code of 0 means the call went
     * through, and an inner code of 0 means the operation succeeded; otherwise the inner or outer
     * description is shown. Check codes without a branch are ignored.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int CheckCode) {
            // A null or empty body is ignored before parsing.
            if (response == null || response.isEmpty()) return;

            Gson gson = new Gson();
            // Result of the add-recipient OTP request from performFunction's first stage, for
            // either payment mode.
            if (CheckCode == ApiCollection.IndoNepal.sendOTPCreateReceiverCashPayment.getIntValue() || CheckCode == ApiCollection.IndoNepal.sendOTPCreateReceiverAccountDeposit.getIntValue()) {
                IndoNepalPlaceModel indoNepalPlaceModel = gson.fromJson(response, IndoNepalPlaceModel.class);
                if (indoNepalPlaceModel.getResponseCode() == 0) {
                    // show otp view
                    if (indoNepalPlaceModel.getResponseObject().getResponseCode() == 0) {
                        // Once the OTP field is revealed and the text is no longer "send OTP",
                        // performFunction takes its second branch on the next press.
                        mView.findViewById(R.id.t_otp).setVisibility(View.VISIBLE);
                        btn_action.setText(getString(R.string.submit));
                    } else {
                        Toast.makeText(requireActivity(), indoNepalPlaceModel.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), indoNepalPlaceModel.getResponseDescription(), Toast.LENGTH_SHORT).show();
                }
                // Unlocks after any outcome of this branch.
                AppHelper.touch(requireActivity(), pb);
            } else if (CheckCode == ApiCollection.IndoNepal.cashPayout.getIntValue()) {
                AppHelper.touch(requireActivity(), pb);
                // Final cash payout result. On success the sheet is hidden and setTransDetails
                // reopens it as a receipt.
                IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
                if (indoNepalInfo.getResponseCode() == 0) {
                    if (indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                        setTransDetails(indoNepalInfo.getResponseObject().getTransactionDTO());
                    } else {
                        AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal));
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseDescription(), getString(R.string.indo_nepal));
                }

            } else if (CheckCode == ApiCollection.IndoNepal.getRecipients.getIntValue()) {

                // The list starts empty, so an adapter is set even when the call or the lookup
                // failed, which clears any earlier rows. An outer failure leaves txt_no_data as it
                // was.
                IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
                ArrayList<IndoNepalInfo.IndoNepalRecipientnfo> indoNepalRecipientInfos = new ArrayList<>();
                if (indoNepalInfo.getResponseCode() == 0) {

                    if (indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                        // A successful call with no recipient list shows the server's description
                        // as the empty-list message.
                        if (indoNepalInfo.getResponseObject().getIndoNepalRecipientInfos() != null) {
                            mView.findViewById(R.id.txt_no_data).setVisibility(View.GONE);
                            indoNepalRecipientInfos = indoNepalInfo.getResponseObject().getIndoNepalRecipientInfos();
                        } else {
                            ((TextView) mView.findViewById(R.id.txt_no_data)).setText(indoNepalInfo.getResponseObject().getResponseDescription());
                            mView.findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((TextView) mView.findViewById(R.id.txt_no_data)).setText(indoNepalInfo.getResponseObject().getResponseDescription());
                        mView.findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
                    }

                }
                // Mode 1 binds recipient rows, each with a payout button.
                rec_indo_beni.setAdapter(new IndoNepalAdapter(1, indoNepalRecipientInfos));
                AppHelper.touch(requireActivity(), pb);


            } else if (CheckCode == ApiCollection.IndoNepal.addRecipientCashPayout.getIntValue()) {
                // Result of the add-recipient second stage. On success the list is reloaded and
                // the sheet hidden; the form itself is cleared by setAddData on the next open.
                IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
                if (indoNepalInfo.getResponseCode() == 0) {
                    if (indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                        getRecipients();
                        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                    } else {
                        AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal));
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseDescription(), getString(R.string.indo_nepal));
                }
                AppHelper.touch(requireActivity(), pb);


            } else if (CheckCode == ApiCollection.IndoNepal.sendOTPSendTransaction.getIntValue()) {
                AppHelper.touch(requireActivity(), pb);

                IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
                if (indoNepalInfo.getResponseCode() == 0) {
                    if (indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                        if (cashPayout.getVisibility() == View.VISIBLE) {
                            // send cash payout are visible
                            mView.findViewById(R.id.t_otp).setVisibility(View.VISIBLE);
                            ((TextInputEditText) mView.findViewById(R.id.edt_otp)).setText("");
                        } else {
                            mView.findViewById(R.id.t_otp_ad).setVisibility(View.VISIBLE);
                            ((TextInputEditText) mView.findViewById(R.id.edt_otp_ad)).setText("");
                        }
                        // The panels' handlers decide their stage by the OTP field's visibility,
                        // not by this label.
                        btn_action.setText(getString(R.string.submit));
                    } else {
                        AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal));
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseDescription(), getString(R.string.indo_nepal));
                }

            } else if (CheckCode == ApiCollection.IndoNepal.resendRefundOtp.getIntValue()) {
                AppHelper.touch(requireActivity(), pb);


            } else if (CheckCode == ApiCollection.IndoNepal.sendOTPCancelTransaction.getIntValue()) {
                // The refund's outcome, shown as the other requests of this screen show theirs.
                IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
                // Both codes must be 0. Example: an outer 0 with an inner 5 shows the inner
                // description as an error, and a non-zero outer code shows the outer description.
                if (indoNepalInfo.getResponseCode() == 0 && indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                    mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                    AppHelper.ShowInfo(requireActivity(), indoNepalInfo.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal));
                } else {
                    AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseCode() == 0 ? indoNepalInfo.getResponseObject().getResponseDescription() : indoNepalInfo.getResponseDescription(), getString(R.string.indo_nepal));
                }
                AppHelper.touch(requireActivity(), pb);
            } else if (CheckCode == ApiCollection.IndoNepal.getRefundPending.getIntValue()) {

                IndoNepalInfo indoNepalInfo = gson.fromJson(response, IndoNepalInfo.class);
                ArrayList<IndoNepalInfo.IndoNepalRecipientnfo> indoNepalRecipientInfos = new ArrayList<>();
                if (indoNepalInfo.getResponseCode() == 0) {

                    if (indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                        if (indoNepalInfo.getResponseObject().getIndoNepalRecipientInfos() != null) {
                            mView.findViewById(R.id.txt_no_data).setVisibility(View.GONE);
                            indoNepalRecipientInfos = indoNepalInfo.getResponseObject().getIndoNepalRecipientInfos();
                        } else {
                            ((TextView) mView.findViewById(R.id.txt_no_data)).setText(indoNepalInfo.getResponseObject().getResponseDescription());
                            mView.findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((TextView) mView.findViewById(R.id.txt_no_data)).setText(indoNepalInfo.getResponseObject().getResponseDescription());
                        mView.findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
                    }

                }

                rec_indo_beni.setAdapter(new IndoNepalAdapter(2, indoNepalRecipientInfos));
                AppHelper.touch(requireActivity(), pb);

            } else if (CheckCode == ApiCollection.IndoNepal.getServiceCharge.getIntValue()) {
                IndoNepalPlaceModel indoNepalPlaceModel = gson.fromJson(response, IndoNepalPlaceModel.class);
                if (indoNepalPlaceModel.getResponseCode() == 0) {
                    //success
                    if (indoNepalPlaceModel.getResponseObject().getResponseCode() == 0) {
                        if (indoNepalPlaceModel.getResponseObject().getReturnGetServiceCharge().getCode().equalsIgnoreCase("000")) {
                            IndoNepalPlaceModel.GetServiceCharge getServiceCharge = indoNepalPlaceModel.getResponseObject().getReturnGetServiceCharge();
                            if (cashPayout.getVisibility() == View.VISIBLE) {
                                // send cash payout are visible
                                ((EditText) mView.findViewById(R.id.edt_collection_currency)).setText(getServiceCharge.getCollectionCurrency());
                                ((EditText) mView.findViewById(R.id.edt_collection_amt)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getCollectionAmount())));
                                ((EditText) mView.findViewById(R.id.edt_service_chrg)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getServiceCharge())));
                                ((EditText) mView.findViewById(R.id.edt_transfer_chrg)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getTransferAmount())));
                                ((EditText) mView.findViewById(R.id.edt_exchange_rate)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getExchangeRate())));
                                ((EditText) mView.findViewById(R.id.edt_payout_currency)).setText(getServiceCharge.getPayoutCurrency());
                                ((EditText) mView.findViewById(R.id.edt_payout_amt)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getPayoutAmount())));

                            } else {
                                ((EditText) mView.findViewById(R.id.edt_collection_currency_ad)).setText(getServiceCharge.getCollectionCurrency());
                                ((EditText) mView.findViewById(R.id.edt_collection_amt_ad)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getCollectionAmount())));
                                ((EditText) mView.findViewById(R.id.edt_service_chrg_ad)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getServiceCharge())));
                                ((EditText) mView.findViewById(R.id.edt_transfer_chrg_ad)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getTransferAmount())));
                                ((EditText) mView.findViewById(R.id.edt_exchange_rate_ad)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getExchangeRate())));
                                ((EditText) mView.findViewById(R.id.edt_payout_currency_ad)).setText(getServiceCharge.getPayoutCurrency());
                                ((EditText) mView.findViewById(R.id.edt_payout_amt_ad)).setText(getString(R.string.amtd_op, String.valueOf(getServiceCharge.getPayoutAmount())));

                            }
                        }
                    }
                }
            } else if (CheckCode == ApiCollection.Wb.getBalance.getIntValue()) {

                // Wallet balances requested by setBalanceUI. A successful response is cached raw
                // under "getBalance_res" for later panels, and it is drawn into rdbGrpShowBal when
                // a panel has set that group.
                GetBalanceAgent getBalanceAgent = gson.fromJson(response, GetBalanceAgent.class);
                if (getBalanceAgent.getResponseCode() == 0) {
                    AppHelper.donttouch(requireActivity(), pb);
                    SharedPref.setData(requireActivity(), "getBalance_res", response);
                    if (rdbGrpShowBal != null) {
                        setBalanceUI(response, rdbGrpShowBal);
                    }

                }
                AppHelper.touch(requireActivity(), pb);

            }
        }

        // Failed list requests clear or explain the list; other failed requests only unlock. The
        // lock is released only while the fragment is attached, because requireActivity throws
        // IllegalStateException when it is not.
        @Override
        public void onFail(String response, int CheckCode) {
            if (CheckCode == ApiCollection.IndoNepal.getRefundPending.getIntValue()) {
                // An empty mode-2 adapter clears the pending-refund rows.
                ArrayList<IndoNepalInfo.IndoNepalRecipientnfo> indoNepalRecipientInfos = new ArrayList<>();
                rec_indo_beni.setAdapter(new IndoNepalAdapter(2, indoNepalRecipientInfos));

            } else if (CheckCode == ApiCollection.IndoNepal.getRecipients.getIntValue()) {
                // The failure text itself is shown as the empty-list message.
                mView.findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.txt_no_data)).setText(response);
            }
            if (isAdded()) {
                AppHelper.touch(requireActivity(), pb);
            }

        }
    };


    /**
     * Adapter for rec_indo_beni, with two modes set by which. In mode 1 each row shows the
     * recipient's details and a button that opens the cash payout or account deposit panel; in
     * mode 2 each row shows only a refund button. Its helper methods drive those panels through
     * the fragment's shared views, button and walletID.
     */
    public class IndoNepalAdapter extends RecyclerView.Adapter<IndoNepalAdapter.ViewHolder> {
        // 1: recipients list, 2: transactions pending refund
        int which;
        /**
         * Kept by reference; getItemCount and binding read it directly.
         */
        final List<IndoNepalInfo.IndoNepalRecipientnfo> indoNepalRecipientInfos;

        public IndoNepalAdapter(int which, ArrayList<IndoNepalInfo.IndoNepalRecipientnfo> indoNepalRecipientnfos) {
            this.indoNepalRecipientInfos = indoNepalRecipientnfos;
            this.which = which;

        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Both modes use the same row layout.
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.indo_nepal_rec_info, viewGroup, false));
        }

        /**
         * In mode 1 the payment mode decides the row. A mode containing "cash" in any case gets
         * the cash payout button with the verified marker hidden. Any other mode gets the account
         * deposit button, with a verified or not-verified marker depending on whether isVerified
         * is "Y". In mode 2 only the button is bound.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            if (which == 1) {
                // "CASH" and "Cash Pickup" both count as cash, because the check lowercases the
                // mode and looks for the substring.
                if (indoNepalRecipientInfos.get(i).getPaymentMode().toLowerCase().contains("cash")) {
                    viewHolder.btn_transaction.setText(getString(R.string.cash_payout));
                    viewHolder.lnr_verified.setVisibility(View.GONE);
                    viewHolder.btn_transaction.setOnClickListener(view -> {
                        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

                        // getCashPayout resets the other panels itself before showing its own.
                        getCashPayout(indoNepalRecipientInfos.get(i));
                    });
                } else {
                    viewHolder.btn_transaction.setOnClickListener(view -> {
                        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
                        refreshBottomViews();
                        getAccountDeposit(indoNepalRecipientInfos.get(i));
                    });
                    viewHolder.btn_transaction.setText(getString(R.string.account_deposit));
                    if (indoNepalRecipientInfos.get(i).getIsVerified().equalsIgnoreCase("Y")) {
                        // Loads a bundled drawable with disk and memory caching off, so each bind
                        // decodes it fresh. Using the application context ties the load to the
                        // application instead of the activity's lifecycle.
                        Glide.with(requireActivity().getApplicationContext())
                                .load(R.drawable.ic_verified)
                                .placeholder(android.R.drawable.ic_menu_report_image)
                                .error(android.R.drawable.ic_menu_report_image)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(viewHolder.img_verified);
                        viewHolder.txt_verified.setText("Verified");
                    } else {
                        Glide.with(requireActivity().getApplicationContext())
                                .load(R.drawable.cancel)
                                .placeholder(android.R.drawable.ic_menu_report_image)
                                .error(android.R.drawable.ic_menu_report_image)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(viewHolder.img_verified);
                        viewHolder.txt_verified.setText("Not Verified");
                    }
                }
                // Only the bank name passes through AppHelper.checkvalue; the other fields are set
                // as received.
                viewHolder.txtCustomerName.setText(indoNepalRecipientInfos.get(i).getName());
                viewHolder.txtBank.setText(AppHelper.checkvalue(indoNepalRecipientInfos.get(i).getBankName()));
                viewHolder.txtAccNo.setText(indoNepalRecipientInfos.get(i).getAcNumber());
                viewHolder.txtCustomerMob.setText(indoNepalRecipientInfos.get(i).getMobileNumber());
                viewHolder.txtAddress.setText(indoNepalRecipientInfos.get(i).getAddress());
            } else {
                viewHolder.btn_transaction.setText(getString(R.string.refund));
                // Mode 2 passes the row's request id, which both refund requests carry.
                viewHolder.btn_transaction.setOnClickListener(view -> setRefundView(indoNepalRecipientInfos.get(i).getRequestId()));
            }


        }

        /**
         * Opens the account deposit panel for one recipient. It fills the recipient's name,
         * mobile, account and bank, adds a debounced remittance reason field, and binds btn_action
         * for two presses: the first requests an OTP, and the second, once the OTP field shows,
         * sends the deposit. Typing an amount fetches charges, and the wallet list comes from the
         * cached balance or from a fresh request.
         */
        private void getAccountDeposit(IndoNepalInfo.IndoNepalRecipientnfo indoNepalRecipientnfo) {
            refreshBottomViews();
            accountDeposit.setVisibility(View.VISIBLE);

            // Hidden so that the first press requests an OTP.
            mView.findViewById(R.id.t_otp_ad).setVisibility(View.GONE);
            ((TextView) mView.findViewById(R.id.txt_action)).setText(getString(R.string.account_deposit));
            AutoCompleteTextView auto_rel_ad = mView.findViewById(R.id.auto_rel_ad);
            ArrayAdapter<String> adapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, getResources().getStringArray(R.array.remmi_reason));
            List<String> remi = Arrays.asList(getResources().getStringArray(R.array.remmi_reason));
            auto_rel_ad.setAdapter(adapter);

            // Debounced check of the remittance reason against the same resource array as the
            // dropdown.
            auto_rel_ad.addTextChangedListener(new TextWatcher() {
                private final long DELAY = 500; // milliseconds
                private TimerTask task;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (task != null) {
                        task.cancel();
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not used
                }

                @Override
                public void afterTextChanged(Editable s) {
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            isValidInput(s.toString(), remi, auto_rel_ad);
                        }
                    };
                    timer.schedule(task, DELAY);

                }
            });
            ((TextInputEditText) mView.findViewById(R.id.edt_name_ad)).setText(indoNepalRecipientnfo.getName());
            ((TextInputEditText) mView.findViewById(R.id.edt_mob_ad)).setText(indoNepalRecipientnfo.getMobileNumber());
            ((TextInputEditText) mView.findViewById(R.id.edt_accno_ad)).setText(indoNepalRecipientnfo.getAcNumber());
            ((TextInputEditText) mView.findViewById(R.id.edt_bank_ad)).setText(indoNepalRecipientnfo.getBankName());

            ((TextInputLayout) mView.findViewById(R.id.t_otp_ad)).setHint(Html.fromHtml(getString(R.string.note_otp)));
            ((TextInputLayout) mView.findViewById(R.id.t_amt_ad)).setHint(Html.fromHtml(getString(R.string.note_amount)));
            ((TextView) mView.findViewById(R.id.txt_remi_ad)).setHint(Html.fromHtml(getString(R.string.note_remi)));
            ((TextView) mView.findViewById(R.id.wallet_ad)).setHint(Html.fromHtml(getString(R.string.note_wallet)));

            // Checks a positive amount, a chosen wallet and a remittance reason, in that order.
            // The OTP field's visibility then picks the stage.
            btn_action.setOnClickListener(view -> {
                if (checkAmtValidity(((EditText) mView.findViewById(R.id.edt_amt_ad)).getText().toString())) {
                    if (walletID.isEmpty()) {
                        AppHelper.ShowError(requireActivity(), "Please select Wallet", getString(R.string.recharge_and_utility));
                    } else {
                        if (auto_rel_ad.getText().toString().isEmpty()) {
                            AppHelper.ShowError(requireActivity(), "Please select Remittance Reason", getString(R.string.recharge_and_utility));
                        } else {
                            try {

                                // The OTP field appears only after a successful
                                // sendOTPSendTransaction response, so its visibility marks the
                                // second press.
                                if (mView.findViewById(R.id.t_otp_ad).getVisibility() == View.VISIBLE) {
                                    if (Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp_ad)).getText()).toString().isEmpty()) {
                                        AppHelper.ShowError(requireActivity(), "Invalid OTP", getString(R.string.indo_nepal));

                                    } else {
                                        // Final deposit body: the wallet, amount, reason and OTP,
                                        // together with the recipient id.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        jsonObject.put("customerMobileNumber", customerMob);
                                        jsonObject.put("recipientid", indoNepalRecipientnfo.getIndonepalRecipientId());
                                        jsonObject.put("walletId", walletID);
                                        jsonObject.put("amount", ((EditText) mView.findViewById(R.id.edt_amt_ad)).getText().toString());
                                        jsonObject.put("remittanceReason", auto_rel_ad.getText().toString());
                                        jsonObject.put("otp", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp_ad)).getText()).toString());
                                        jsonObject.put("paymentMode", indoNepalRecipientnfo.getPaymentMode());
                                        jsonObject.put("recipientId", indoNepalRecipientnfo.getIndonepalRecipientId());
                                        jsonObject.put("partnerCode", "AGENTV2");
                                        jsonObject.put("uuid", UUID.randomUUID().toString());
                                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.accountDeposit.getIntValue(), ApiCollection.IndoNepal.accountDeposit.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                        // Locks the screen after the request is launched; the
                                        // response or onFail unlocks it.
                                        AppHelper.donttouch(requireActivity(), pb);
                                    }
                                } else {
                                    // OTP request: only the amount, payment mode and recipient,
                                    // with no wallet or reason yet.
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                    jsonObject.put("customerMobileNumber", customerMob);
                                    jsonObject.put("amount", ((EditText) mView.findViewById(R.id.edt_amt_ad)).getText().toString());
                                    jsonObject.put("paymentMode", indoNepalRecipientnfo.getPaymentMode());
                                    jsonObject.put("recipientId", indoNepalRecipientnfo.getIndonepalRecipientId());
                                    jsonObject.put("partnerCode", "AGENTV2");
                                    jsonObject.put("uuid", UUID.randomUUID().toString());
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.sendOTPSendTransaction.getIntValue(), ApiCollection.IndoNepal.sendOTPSendTransaction.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                    AppHelper.donttouch(requireActivity(), pb);

                                }
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), getString(R.string.invalid_amount), getString(R.string.recharge_and_utility));
                }
            });
            ((EditText) mView.findViewById(R.id.edt_amt_ad)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    AppHelper.showLogs("ontextchange");
                }

                // Requests charges for each edit that leaves a valid amount, with no debounce.
                // Example: typing "150" sends three requests, for "1", "15" and "150", and each
                // response that arrives overwrites the charge fields.
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (checkAmtValidity(s.toString())) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                            jsonObject.put("customerMobileNumber", customerMob);
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            jsonObject.put("paymentMode", "ACDP");// Account Deposit- ACDP, Cash Payout- CSPA
                            // Sends the recipient's branch id from the list response, whereas the
                            // cash payout panel sends an empty one.
                            jsonObject.put("bankBranchId", indoNepalRecipientnfo.getBankBranchId());
                            jsonObject.put("transferAmount", s.toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getServiceCharge.getIntValue(), ApiCollection.IndoNepal.getServiceCharge.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }


                    } catch (JSONException ignored) {
                    }
                }
            });

            // Pointing rdbGrpShowBal at this panel lets a getBalance response draw the wallets
            // here.
            rdbGrpShowBal = mView.findViewById(R.id.rdbGrp_wallet_ad);
            // Uses the balance cached by an earlier getBalance response. With nothing cached,
            // setBalanceUI requests it.
            setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"), rdbGrpShowBal);

        }

        /**
         * Opens the cash payout panel for one recipient. It works like getAccountDeposit, but with
         * the cash payout views, the cashPayout endpoint for the final press, and "CSPA" with no
         * branch for charge previews.
         */
        private void getCashPayout(IndoNepalInfo.IndoNepalRecipientnfo indoNepalRecipientnfo) {
            refreshBottomViews();
            cashPayout.setVisibility(View.VISIBLE);
            // Hidden so that the first press requests an OTP.
            mView.findViewById(R.id.t_otp).setVisibility(View.GONE);
            ((TextView) mView.findViewById(R.id.txt_action)).setText(getString(R.string.cash_payout));
            ((EditText) mView.findViewById(R.id.edt_name_cp)).setText(indoNepalRecipientnfo.getName());
            ((EditText) mView.findViewById(R.id.edt_mob)).setText(indoNepalRecipientnfo.getMobileNumber());
            ((TextInputLayout) mView.findViewById(R.id.t_amt)).setHint(Html.fromHtml(getString(R.string.note_amount)));
            ((TextInputLayout) mView.findViewById(R.id.t_otp)).setHint(Html.fromHtml(getString(R.string.note_otp)));
            ((TextView) mView.findViewById(R.id.txt_remi)).setHint(Html.fromHtml(getString(R.string.note_remi)));
            ((TextView) mView.findViewById(R.id.wallet)).setHint(Html.fromHtml(getString(R.string.note_wallet)));

            ArrayAdapter<String> adapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, getResources().getStringArray(R.array.remmi_reason));
            List<String> remi = Arrays.asList(getResources().getStringArray(R.array.remmi_reason));

            AutoCompleteTextView auto_rel_cp = mView.findViewById(R.id.auto_rel_cp);
            auto_rel_cp.setAdapter(adapter);
            // Debounced remittance reason check against the remittance resource array.
            auto_rel_cp.addTextChangedListener(new TextWatcher() {
                private final long DELAY = 500; // milliseconds
                private TimerTask task;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (task != null) {
                        task.cancel();
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not used
                }

                @Override
                public void afterTextChanged(Editable s) {
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            isValidInput(s.toString(), remi, auto_rel_cp);
                        }
                    };
                    timer.schedule(task, DELAY);

                }
            });

            // Same order of checks as the deposit panel, applied to the cash payout amount field.
            btn_action.setOnClickListener(view -> {
                if (checkAmtValidityCP(((EditText) mView.findViewById(R.id.edt_amt)).getText().toString())) {
                    if (walletID.isEmpty()) {
                        AppHelper.ShowError(requireActivity(), "Please select Wallet", getString(R.string.recharge_and_utility));
                    } else {
                        if (auto_rel_cp.getText().toString().isEmpty()) {
                            AppHelper.ShowError(requireActivity(), "Please select Remittance Reason", getString(R.string.recharge_and_utility));
                        } else {
                            try {

                                // The OTP field becomes visible only after a successful OTP
                                // response, so its visibility marks the final press.
                                if (mView.findViewById(R.id.t_otp).getVisibility() == View.VISIBLE) {
                                    if (Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp)).getText()).toString().isEmpty()) {
                                        AppHelper.ShowError(requireActivity(), "Invalid OTP", getString(R.string.indo_nepal));

                                    } else {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        jsonObject.put("customerMobileNumber", customerMob);
                                        jsonObject.put("recipientid", indoNepalRecipientnfo.getIndonepalRecipientId());
                                        jsonObject.put("walletId", walletID);
                                        jsonObject.put("amount", ((EditText) mView.findViewById(R.id.edt_amt)).getText().toString());
                                        jsonObject.put("remittanceReason", auto_rel_cp.getText().toString());
                                        jsonObject.put("otp", Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_otp)).getText()).toString());
                                        jsonObject.put("paymentMode", indoNepalRecipientnfo.getPaymentMode());
                                        jsonObject.put("recipientId", indoNepalRecipientnfo.getIndonepalRecipientId());
                                        jsonObject.put("partnerCode", "AGENTV2");
                                        jsonObject.put("uuid", UUID.randomUUID().toString());
                                        // Final payout. Its response reaches the cashPayout
                                        // branch, which shows the receipt.
                                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.cashPayout.getIntValue(), ApiCollection.IndoNepal.cashPayout.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                        AppHelper.donttouch(requireActivity(), pb);
                                    }
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                    jsonObject.put("customerMobileNumber", customerMob);
                                    jsonObject.put("amount", ((EditText) mView.findViewById(R.id.edt_amt)).getText().toString());
                                    jsonObject.put("paymentMode", indoNepalRecipientnfo.getPaymentMode());
                                    jsonObject.put("recipientId", indoNepalRecipientnfo.getIndonepalRecipientId());
                                    jsonObject.put("partnerCode", "AGENTV2");
                                    jsonObject.put("uuid", UUID.randomUUID().toString());
                                    // OTP request shared with account deposit. Its response branch
                                    // uses the visible panel to choose which OTP field to show.
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.sendOTPSendTransaction.getIntValue(), ApiCollection.IndoNepal.sendOTPSendTransaction.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                    AppHelper.donttouch(requireActivity(), pb);

                                }
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), getString(R.string.invalid_amount), getString(R.string.recharge_and_utility));
                }
            });

            ((EditText) mView.findViewById(R.id.edt_amt)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    AppHelper.showLogs("ontextchange");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Same per-edit preview as the deposit panel, sent with "CSPA" and an
                        // empty branch id.
                        if (checkAmtValidityCP(s.toString())) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                            jsonObject.put("customerMobileNumber", customerMob);
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            jsonObject.put("paymentMode", "CSPA");// Account Deposit- ACDP, Cash Payout- CSPA
                            jsonObject.put("bankBranchId", "");
                            jsonObject.put("transferAmount", s.toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getServiceCharge.getIntValue(), ApiCollection.IndoNepal.getServiceCharge.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }


                    } catch (JSONException ignored) {
                    }
                }
            });

            // Same wallet hookup as the deposit panel, but into this panel's radio group.
            rdbGrpShowBal = mView.findViewById(R.id.rdbGrp_wallet);
            setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"), rdbGrpShowBal);
        }

        /**
         * Empty text and any value at or below zero are invalid: "" and "0" fail, "12.5" passes.
         * Text that is not a number, such as ".", is invalid too.
         */
        private boolean returnValidityStatus(String amt) {
            boolean isValid = true;
            if (!amt.isEmpty()) {
                try {
                    // Double.parseDouble trims surrounding whitespace and accepts exponent forms,
                    // so " 5" and "1e3" (1000) pass.
                    double amtt = Double.parseDouble(amt);
                    if (amtt <= 0) isValid = false;
                } catch (NumberFormatException e) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
            return isValid;
        }

        /**
         * Same rule as returnValidityStatus. An invalid amount shows an error on the cash payout
         * amount field, and a valid one clears it.
         */
        private boolean checkAmtValidityCP(String amt) {
            boolean isValid = returnValidityStatus(amt);
            if (isValid) {
                ((TextInputLayout) mView.findViewById(R.id.t_amt)).setError(null);
            } else {
                ((TextInputLayout) mView.findViewById(R.id.t_amt)).setError("Amount cannot be  less than or equal to zero");

            }
            return isValid;
        }


        /**
         * Same rule, shown on the account deposit amount field.
         */
        private boolean checkAmtValidity(String amt) {
            boolean isValid = returnValidityStatus(amt);
            if (isValid) {
                ((TextInputLayout) mView.findViewById(R.id.t_amt_ad)).setError(null);
            } else {
                ((TextInputLayout) mView.findViewById(R.id.t_amt_ad)).setError("Amount cannot be  less than or equal to zero");

            }
            return isValid;

        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list given at construction.
            return indoNepalRecipientInfos.size();
        }

        /**
         * Looks up each row's views once per inflated row, so binding does not repeat
         * findViewById. Mode 2 binding leaves every view except btn_transaction untouched.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            final Button btn_transaction;
            final TextView txtCustomerName;
            final TextView txtCustomerMob;
            final TextView txtAccNo;
            final TextView txtBank;
            final TextView txtAddress;
            final TextView txt_verified;
            final LinearLayout lnr_verified;
            final ImageView img_verified;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                btn_transaction = itemView.findViewById(R.id.btn_transaction);
                txtCustomerName = itemView.findViewById(R.id.txtCustomerName);
                txtCustomerMob = itemView.findViewById(R.id.txtCustomerMob);
                txtAccNo = itemView.findViewById(R.id.txtAccNo);
                txtBank = itemView.findViewById(R.id.txtBank);
                txtAddress = itemView.findViewById(R.id.txtAddress);
                txt_verified = itemView.findViewById(R.id.txt_verified);
                lnr_verified = itemView.findViewById(R.id.lnr_verified);
                img_verified = itemView.findViewById(R.id.img_verified);


            }
        }
    }

    /**
     * Fills walletRadioGroup with one radio button per wallet whose allowBankTransfer is "N" and preselects
     * one into walletID. A null or empty response instead locks the screen and requests balances.
     * The getBalance handler caches the result and calls back here with rdbGrpShowBal.
     */
    private void setBalanceUI(String getBalance_res, RadioGroup walletRadioGroup) {

        if (getBalance_res != null && !getBalance_res.isEmpty()) {
            Gson gson = new Gson();

            GetBalanceAgent getBalanceAgent = gson.fromJson(getBalance_res, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                if (walletRadioGroup != null) {
                    // Clearing first keeps repeated calls, such as a cached draw followed by a
                    // fresh getBalance, from stacking wallet lists.
                    walletRadioGroup.removeAllViews();

                    List<GetBalanceAgent.BalObj.Obj1> wallets = new ArrayList<>();
                    List<Double> amount_ls = new ArrayList<>();
                    List<GetBalanceAgent.BalObj.Obj1> balances = getBalanceAgent.getResponseObject().getBalances();
                    for (int i = 0; i < balances.size(); i++) {
                        // Both lists grow together. Balances flagged [N, Y, N] give wallets the
                        // first and third entries and amount_ls their two balances in the same
                        // order, so an index into amount_ls is also an index into wallets.
                        if (balances.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                            wallets.add(balances.get(i));
                            amount_ls.add(balances.get(i).getBalance());

                        }
                    }


                    // The buttons go into a new inner RadioGroup, which makes them mutually
                    // exclusive, before that group is added to the panel's group.
                    final RadioGroup walletGroup = new RadioGroup(requireActivity().getApplicationContext());
                    walletGroup.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < wallets.size(); i++) {
                        final RadioButton radioButton1 = new RadioButton(requireActivity().getApplicationContext());
                        // The id is the wallet's index in wallets, 0 to n-1, and the click listener
                        // maps it back to the wallet.
                        radioButton1.setId(i);
                        radioButton1.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                        radioButton1.setTextSize(16);
                        radioButton1.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                        radioButton1.setPadding(20, 0, 0, 10);
                        radioButton1.setText(String.format("%s :   ₹ %s", wallets.get(i).getWalletName(), AppHelper.getINRCurrencyFormat(wallets.get(i).getBalance())));
                        // Tapping sets walletID, and the id set above indexes wallets.
                        radioButton1.setOnClickListener(v -> walletID = wallets.get(radioButton1.getId()).getWalletID());

                        // Preselect the wallet with the highest balance
                        if (AppHelper.MaxVal(amount_ls) == i) {
                            radioButton1.setChecked(true);

                            // Preselecting also sets walletID, so a user who taps nothing still
                            // passes the wallet check.
                            walletID = wallets.get(radioButton1.getId()).getWalletID();
                        }

                        walletGroup.addView(radioButton1);

                    }
                    walletRadioGroup.addView(walletGroup);
                }
            }
        } else {
            AppHelper.donttouch(requireActivity(), pb);
            // Empty body; the response reaches the getBalance branch of apiHitInterface.
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
        AppHelper.touch(requireActivity(), pb);

    }


    /**
     * Passed with every request, and does nothing when invoked.
     */
    final RetryInternet retryInternet = () -> {

    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling discards pending validations, so none runs against a destroyed fragment. A
        // cancelled Timer throws on any new schedule call.
        timer.cancel();
    }

    @Override
    public void onResume() {
        // Only the superclass behaviour.
        super.onResume();
    }

    /**
     * Opens the refund panel for one pending transaction. A Resend link requests a new OTP for
     * requestId, and btn_action, relabelled to refund, sends the cancel request with the OTP. The
     * sendOTPCancelTransaction branch handles the outcome.
     */
    private void setRefundView(String requestId) {
        refreshBottomViews();
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        refundOtpView.setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.txt_resend)).setText(Html.fromHtml("<u>Resend</u> "));
        // Each tap sends resendRefundOtp, whose branch only unlocks the screen.
        mView.findViewById(R.id.txt_resend).setOnClickListener(v -> {
            try {
                AppHelper.donttouch(requireActivity(), pb);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                jsonObject.put("customerMobileNumber", customerMob);
                jsonObject.put("partnerCode", "AGENTV2");
                jsonObject.put("requestId", requestId);
                jsonObject.put("uuid", UUID.randomUUID().toString());
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.resendRefundOtp.getIntValue(), ApiCollection.IndoNepal.resendRefundOtp.getStringValue(), requireActivity(), apiHitInterface, retryInternet);


            } catch (JSONException ignored) {
            }
        });
        btn_action.setText(getString(R.string.refund));
        btn_action.setOnClickListener(v -> {
            ((TextInputLayout) mView.findViewById(R.id.t_otp)).setError(null);
            // The refund OTP must be exactly 6 characters, so "12345" shows the error and sends
            // nothing.
            if (((EditText) mView.findViewById(R.id.edt_otp_refund)).getText().length() != 6) {
                ((TextInputLayout) mView.findViewById(R.id.t_otp)).setError("Invalid OTP");
            } else {
                //send refund otp

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                    jsonObject.put("customerMobileNumber", customerMob);
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("requestId", requestId);
                    jsonObject.put("otp", ((EditText) mView.findViewById(R.id.edt_otp_refund)).getText().toString());
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    // Its response reaches the sendOTPCancelTransaction branch, which hides the
                    // sheet on success.
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.sendOTPCancelTransaction.getIntValue(), ApiCollection.IndoNepal.sendOTPCancelTransaction.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException ignored) {
                }


            }
        });
    }

    /**
     * Fragment has no back-press callback of its own, so this runs only when the host calls it. An
     * expanded sheet is closed first; otherwise the press goes to the activity.
     */
    public void onBackPressed() {
        if (mBottomSheetBehavior1.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            // Hands the press to the activity's own back handling.
            requireActivity().onBackPressed();
        }

    }
}
