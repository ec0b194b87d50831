/*
 * Shows one of four wallet screens chosen by the "type" argument: a fund request, a
 * wallet-to-wallet transfer, a payment-gateway reload that creates an invoice, or a deposit
 * request whose form fields are built from server responses. onCreateView inflates the layout,
 * init binds the views, apply attaches the shared listeners, and then a branch on type shows its
 * section and attaches any screen-specific handlers. Network replies come back through onSuccess
 * and onFail, where they are dispatched on request code, and multipart upload replies come back
 * through onOutput. The deposit form is built in stages: deposit types become radio buttons, the
 * chosen type fetches subtypes, and the chosen subtype fetches field definitions. On submit,
 * Fulfilled packs the field values into send_str and goahead uploads it.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.CustomViews.ViewHelper;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.interfacee.reloadHitApiInterface;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.DistinctDepositTypeAndDepositSubType;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.ReloadModel;
import com.pelmelor.business.model.Verified_acc;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives API replies in onSuccess and onFail, upload replies in onOutput, and dynamic-widget
 * selections in ClicktoApiHit. retry has an empty body.
 */
public class FragmentReload extends Fragment implements ApiHitInterface, RetryInternet, reloadHitApiInterface, GoInterface {
    /**
     * Screen mode read from the arguments. onCreateView tests it for "fund", then "transfer", then
     * the pg_reload string, and falls through to the deposit-request form; onResume tests it for
     * "wb". The empty default therefore selects the deposit form.
     */
    private String type = "";
    private TextInputEditText edt_amt, edt_amttran;
    private TextInputLayout t_amt, t_desc,t_aamtran;
    private Spinner spnrinnvoice,spnrd, spnr;
    private LinearLayout lnr_innvoice, crd_fund, lnr_wtwshow, lnr_dynamic_view, lnr_dynamic_view_sub, lnr_dynamic_view_field;
    private ImageView img_cross;
    private Button btn_action, btn_funded, btn_transfer;
    /**
     * Payload handed to UploadUsingMultipart. Slots 0 to 2 hold the request code, deposit type and
     * subtype; name and value pairs follow from slot 3. Fulfilled reallocates it on every submit.
     */
    private String[] send_str;
    /**
     * All balances parsed from the cached balance response. In the transfer screen the credit
     * spinner resolves names against this list, so debit wallets are included in the search too.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    /**
     * Wallets flagged "D" for wallet-to-wallet transfer, which feed the debit spinner.
     */
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    private TextInputEditText edt_amtfund;
    private TextView txt_funded_amt_in_wrds;
    private TextInputLayout rel;
    /**
     * Wallets that allow payment-gateway reloads, which back the invoice spinner.
     */
    private List<GetBalanceAgent.BalObj.Obj1> innvoicearrayList = new ArrayList<>();
    /**
     * transwalletID is shared by the transfer credit spinner and the reload spinner; an empty
     * value means no wallet is resolved. deposittype and subDepositType hold the current
     * deposit-form choices and are copied into send_str by goahead.
     */
    private String deposittype = "", amount = "", transwalletID = "", debittranswalletID = "", subDepositType = "";
    private View rootView;
    /**
     * Directory from AppHelper.createTempFile, set only in the deposit branch. showImage writes
     * the saved UPI image beneath it.
     */
    private String IMAGE_FILE_PATH = "";
    /**
     * "U" or "B", set by the radio listeners. It chooses the reload amount ceiling and is sent as
     * midType. An empty value blocks invoice creation.
     */
    private String paymentGateway = "";

    /**
     * Only stores the mode here; every view decision waits for onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout holds the sections for every mode. Each branch below only toggles visibility
        // and titles.
        rootView = inflater.inflate(R.layout.activity_refund, container, false);
        FirebaseApp.initializeApp(Objects.requireNonNull(requireActivity()));
        // Crashlytics gets the device ID as its user ID only when phone-state permission is
        // already granted. When the permission has to be requested, the user ID is not set during
        // this call.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // The showLocationOnImage field is initialised at construction, so it already exists here.
        // chooseOption later reuses the same instance.
        AppHelper.setGeoImage(requireActivity(), showLocationOnImage, true);

        // init must run before apply because apply attaches listeners to the views that init looks
        // up.
        init();
        // apply ends with rb_pg1.performClick(). When that click changes rb_pg1's checked state,
        // its listener sets paymentGateway to "B" before any branch reads it.
        apply();
        // Fund mode shows the amount card with the button greyed out. The tw_amtfund watcher
        // enables the button once the field has text.
        if (type.toLowerCase().contains("fund")) {
            crd_fund.setVisibility(View.VISIBLE);
            btn_funded.setEnabled(false);
            AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.gray));
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.funded_wallet));
        } else if (type.toLowerCase().contains("transfer")) {
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.wallet_to_wallet_transfer));
            lnr_wtwshow.setVisibility(View.VISIBLE);
            btn_funded.setVisibility(View.GONE);
            // Reads the balance JSON cached in SharedPref under "getBalance_res". A non-zero
            // response code leaves both spinners without adapters.
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(SharedPref.getData(requireActivity(), "getBalance_res"), GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                debitarrayList = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                ArrayList<String> spinnerArrayList = new ArrayList<>();
                ArrayList<String> dspinnerArrayList = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    // Sorts wallets by flag. For example, wallets A(D), B(C), C(D) give debit
                    // spinner [A, C] and credit spinner [B].
                    if (arrayList.get(i).getWalletToWalletTransfer().equalsIgnoreCase("D")) {
                        dspinnerArrayList.add(arrayList.get(i).getWalletName());
                        debitarrayList.add(arrayList.get(i));
                    } else {
                        spinnerArrayList.add(arrayList.get(i).getWalletName());
                    }
                }
                ArrayAdapter<String> dad = new ArrayAdapter<>
                        (requireActivity(), R.layout.simple_dropdown_item_line, dspinnerArrayList);
                spnrd.setAdapter(dad);
                // A selection is turned back into a wallet ID by matching names
                // case-insensitively.
                spnrd.setSelection(0);
                spnrd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The loop does not stop at the first hit, so if two debit wallets share a
                        // name the last one's ID wins.
                        for (GetBalanceAgent.BalObj.Obj1 obj : debitarrayList) {
                            if (obj.getWalletName().equalsIgnoreCase(dspinnerArrayList.get(position))) {
                                debittranswalletID = obj.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                ArrayAdapter<String> ad = new ArrayAdapter<>
                        (requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                spnr.setAdapter(ad);
                spnr.setSelection(0);
                spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The search runs over all balances, not just non-debit ones. A credit
                        // name that also matches a debit wallet can therefore resolve to either
                        // ID, and the last match in list order wins.
                        for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                            if (obj.getWalletName().equalsIgnoreCase(spinnerArrayList.get(position))) {
                                transwalletID = obj.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            // The transfer screen has its own button and amount field, so the fund card stays
            // hidden.
            crd_fund.setVisibility(View.GONE);
        } else if (type.contains(getResources().getString(R.string.pg_reload))) {
            btn_action.setVisibility(View.GONE);
            t_desc.setVisibility(View.GONE);
            lnr_innvoice.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.pg_reload));
            innvoicearrayList = new ArrayList<>();
            ArrayList<String> spinnerArrayList = new ArrayList<>();
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(SharedPref.getData(requireActivity(), "getBalance_res"), GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                for (int i = 0; i < arrayList.size(); i++) {

                    // Only wallets whose AllowPgReloads flag is "Y" are offered.
                    if (arrayList.get(i).getAllowPgReloads().equalsIgnoreCase("Y")) {
                        spinnerArrayList.add(arrayList.get(i).getWalletName());
                        innvoicearrayList.add(arrayList.get(i));
                    }
                }
                ArrayAdapter<String> ad = new ArrayAdapter<>
                        (requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                spnrinnvoice.setAdapter(ad);
                spnrinnvoice.setSelection(0);
                spnrinnvoice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Sets the same transwalletID that the transfer screen uses. The emptiness
                        // check at submit then decides whether a wallet is chosen.
                        for (GetBalanceAgent.BalObj.Obj1 obj : innvoicearrayList) {
                            if (obj.getWalletName().equalsIgnoreCase(spinnerArrayList.get(position))) {
                                transwalletID = obj.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            // Prefills name, email and mobile from the account JSON cached under "agentacc". These
            // fields are sent in the invoice request.
            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
            edt_name.setText(accountModel.getAccResponseObj().getAgentName());
            edt_email.setText(accountModel.getAccResponseObj().getEmailID());
            String no = accountModel.getAccResponseObj().getMobileNumber();
            // Drops the first two characters of the stored number. For example, "5512345" is shown
            // as "12345".
            edt_mob.setText(no.substring(2));
            // This replaces the btn_funded listener set in apply, because a view keeps only one
            // click listener. In reload mode, a tap therefore creates an invoice instead of
            // submitting a fund or deposit request.
            btn_funded.setOnClickListener(v -> {
                // Taps within 1000 ms of the last accepted tap are ignored. mLastClickTime is
                // shared with the transfer button.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The ceiling follows the gateway: "U" gives 75000 and "B" gives 100000. Any other
                // value leaves 0, so every amount fails the range check.
                int amountLimit= 0;
                if(!paymentGateway.isEmpty() && paymentGateway.equalsIgnoreCase("U")){
                    amountLimit=75000;
                }
                else if(!paymentGateway.isEmpty() && paymentGateway.equalsIgnoreCase("B")){
                    amountLimit=100000;
                }
                // An empty field skips parsing and shows the range error instead.
                if(!Objects.requireNonNull(edt_amt.getText()).toString().isEmpty()){
                // Inclusive range 100..amountLimit. parseInt cannot overflow because edt_amt accepts at
                // most six digits.
                if (Integer.parseInt(edt_amt.getText().toString()) >= 100 && Integer.parseInt(edt_amt.getText().toString()) <= amountLimit) {
                    // Without a resolved wallet, only an error dialog is shown and no request is
                    // built.
                    if (transwalletID.equalsIgnoreCase(""))
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.select_wallet), getResources().getString(R.string.pg_reload));
                    else {
                        try {
                            t_amt.setError(null);
                            // The API takes lists, so the single amount and the fixed "RELOAD"
                            // description are each wrapped in a one-element array.
                            String[] amm = new String[]{edt_amt.getText().toString()};
                            String[] desc = new String[]{"RELOAD"};
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("emailId", Objects.requireNonNull(edt_email.getText()).toString());

                            jsonObject.put("mobilenumber", Objects.requireNonNull(edt_mob.getText()).toString());
                            jsonObject.put("name", Objects.requireNonNull(edt_name.getText()).toString());
                            jsonObject.put("walletID", transwalletID);
                            jsonObject.put("amountList", new JSONArray(amm));
                            jsonObject.put("descriptionList", new JSONArray(desc));
                            // Gateway presence is checked after the JSON is built but before the
                            // screen is locked. Returning here leaves the UI usable.
                            if(paymentGateway.isEmpty()){
                                AppHelper.ShowInfo(requireActivity(), "Please select Payment Gateway", "Alert");

                                return;
                            }
                            jsonObject.put("midType", paymentGateway);
                            // donttouch locks the screen around the progress view. The
                            // createInvoiceRequest branch of onSuccess, or onFail, calls touch to
                            // release it.
                            AppHelper.donttouch(requireActivity(), progressBar);
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Account.createInvoiceRequest.getIntValue(), ApiCollection.Account.createInvoiceRequest.getStringValue(), requireActivity(), FragmentReload.this, FragmentReload.this);

                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                    }
                } else {
                    // The message follows the ceiling. For example, amount 50 with gateway "U"
                    // gets the seventy-five-thousand message; a 0 ceiling falls to the one-lakh
                    // message.
                    if(amountLimit==75000)
                        t_amt.setError(getResources().getText(R.string.highthanhundredlessthanseventyfivek));
                    else
                        t_amt.setError(getResources().getText(R.string.highthanhundredlessthanonelac));
                }}
                else{
                    // An empty amount gets the seventy-five-thousand message whichever gateway is
                    // selected.
                    t_amt.setError(getResources().getString(R.string.highthanhundredlessthanseventyfivek));

                }
            });

        } else {
            // The deposit form shows the newest notice of type "WB" from the local database as a
            // banner, or hides the banner when there is none.
            ArrayList<NotiModel> listt = new DatabaseHelper(requireActivity()).getNotiByTtypeList("WB");
            if (!listt.isEmpty()) {
                ((TextView) rootView.findViewById(R.id.txt_noti_msg)).setText(listt.get(0).getMessage());
                rootView.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
            } else
                rootView.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);

            // Creates the directory that showImage later writes into. Only this branch sets it.
            IMAGE_FILE_PATH = AppHelper.createTempFile();
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.wb_request));
            crd_fund.setVisibility(View.GONE);
            // Unlike fund mode, the button starts enabled; validation happens in Fulfilled when it
            // is tapped.
            btn_funded.setEnabled(true);
            AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.colorPrimary));
            // Starts the deposit flow with an empty JSON body. The getDepositType branch of
            // onSuccess turns the reply into radio buttons.
            ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Wb.getDepositType.getIntValue(), ApiCollection.Wb.getDepositType.getStringValue(), requireActivity(), this, this);
        }


        return rootView;
    }

    /**
     * Gateway radios. rb_pg2 is hidden in init, so rb_pg1 is the only visible choice.
     */
    RadioButton rb_pg1, rb_pg2;
    /**
     * Wires the listeners shared by all modes. The reload branch in onCreateView later replaces
     * the btn_funded listener.
     */
    private void apply() {
        // Each radio's listener writes its own code when checked and the other code when
        // unchecked. When the selection moves between them, both callbacks agree on the final
        // value. For example, checking rb_pg2 sets "U" from both rb_pg1 being unchecked and rb_pg2
        // being checked.
        rb_pg2.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                paymentGateway = "U";
            } else {
                paymentGateway = "B";
            }
        });
        rb_pg1.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                paymentGateway = "B";
            } else {
                paymentGateway = "U";
            }

        });

        // Sends a wallet-to-wallet transfer of the typed amount from the debit wallet to the
        // credit wallet.
        btn_transfer.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The screen is locked before validation, so every rejected path below has to call
            // touch to release it.
            t_aamtran.setError(null);
            AppHelper.donttouch(requireActivity(), progressBar);
            // Only the amount and credit wallet are checked here. debittranswalletID is sent
            // as-is, and it stays empty if the debit spinner never resolved a wallet.
            if (AppHelper.getEditTextSize(edt_amttran) >= 1 && !transwalletID.isEmpty()) {
                try {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("amount", Objects.requireNonNull(edt_amttran.getText()).toString());
                    jsonObject.put("creditWalletId", transwalletID);
                    // The reply is handled in the wallettowallettransfer branch of onSuccess,
                    // which releases the lock.
                    jsonObject.put("debitWalletId", debittranswalletID);
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.wallettowallettransfer.getIntValue(), ApiCollection.Agent.wallettowallettransfer.getStringValue(), requireActivity(), FragmentReload.this, FragmentReload.this);

                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.touch(requireActivity(), progressBar);
                }
            } else {
                // The error chosen depends on which check failed: a missing amount marks the
                // field, and a missing credit wallet shows a dialog.
                AppHelper.touch(requireActivity(), progressBar);
                if (AppHelper.getEditTextSize(edt_amttran) < 1) {
                    t_aamtran.setError(requireActivity().getResources().getString(R.string.enter_amount));

                } else {
                    AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.select_wallet_to_pay), getResources().getString(R.string.alert));

                }
            }
        });
        // Two taps within two seconds restart the home activity and finish every activity in this
        // task. A single tap only shows a hint.
        rootView.findViewById(R.id.rel_gohome).setOnClickListener(view -> {
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(requireActivity(), HomeActivityAgent.class)
                        .putExtra("show_noti", false));
                requireActivity().finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(requireActivity(), getResources().getString(R.string.back_to_home));
            // Resets the flag after 2000 ms, so a second tap after that starts the two-tap
            // sequence over.
            new Handler(Objects.requireNonNull(Looper.myLooper()))
                    .postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        });

        img_cross.setOnClickListener(view -> requireActivity().onBackPressed());
        rel.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        // tw_amtfund drives the fund button's enabled state and the amount-in-words label.
        edt_amtfund.addTextChangedListener(tw_amtfund);
        // Shared submit for fund mode and the deposit form; the visibility of crd_fund tells the
        // two apart. Reload mode replaces this listener.
        btn_funded.setOnClickListener(view -> {
            // The button is disabled before parsing. After a sub-100 rejection it stays disabled
            // until tw_amtfund re-enables it on the next edit.
            if (crd_fund.getVisibility() == View.VISIBLE) {
                btn_funded.setEnabled(false);
                AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.gray));
                String txt = Objects.requireNonNull(edt_amtfund.getText()).toString();

                // For example, "250" posts {"amount":"250"} to requestFunds, while "99" shows the
                // minimum-amount error.
                if (Integer.parseInt(txt) >= 100) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("amount", "" + txt);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.requestFunds.getIntValue(), ApiCollection.Agent.requestFunds.getStringValue(), requireActivity(), FragmentReload.this, FragmentReload.this);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.min_amt), getResources().getString(R.string.funded_wallet));

                }
            } else {
                // Deposit path. Fulfilled validates every dynamic field and fills send_str. If the
                // amount had more than six digits, the user must confirm first.
                btn_funded.setEnabled(false);
                AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.gray));
                if (Fulfilled()) {
                    // The confirmation dialog uses request code 2706. onSuccess with 2706 calls
                    // goahead, and onFail with 2706 re-enables the button.
                    if (showDialog) {
                        AppHelper.alertDialog(requireActivity(), getResources().getString(R.string.amount_is_high) + " " + getResources().getString(R.string.ruppee) + " " + amount, getResources().getString(R.string.wb_request), getResources().getString(R.string.contiinue), getResources().getString(R.string.no), 2706, FragmentReload.this, false, R.drawable.appicon);
                    } else
                        goahead();

                } else {
                    // Validation failed, so the button is restored for another attempt.
                    btn_funded.setEnabled(true);
                    AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.colorPrimary));
                    AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.mandatory_info), getResources().getString(R.string.funded_wallet));
                }
            }
        });

        // Gives live range feedback as the reload amount is typed. It uses exclusive bounds one
        // above the inclusive ceiling checked on submit.
        edt_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().trim().isEmpty()) {
                    t_amt.setError(getResources().getText(R.string.addamt));
                } else {
                    t_amt.setError(null);
                    // The exclusive limits 75001 and 100001 accept the same amounts as the click
                    // handler's inclusive 75000 and 100000. For example, 75000 passes with "U" and
                    // 75001 fails.
                    int amountLimit= 0;
                    if(!paymentGateway.isEmpty() && paymentGateway.equalsIgnoreCase("U")){
                        amountLimit=75001;
                    }
                    else if(!paymentGateway.isEmpty() && paymentGateway.equalsIgnoreCase("B")){
                        amountLimit=100001;
                    }
                    // The limit depends on the gateway selected at the moment of typing, so
                    // changing the gateway afterwards does not re-check text already entered.
                    if (Integer.parseInt(charSequence.toString()) > 99 && Integer.parseInt(charSequence.toString()) < amountLimit) {
                        t_amt.setError(null);
                    } else {
                        if (requireActivity().getApplicationContext() != null){
                            if(amountLimit==75001)
                            t_amt.setError(getResources().getText(R.string.highthanhundredlessthanseventyfivek));
                            else
                            t_amt.setError(getResources().getText(R.string.highthanhundredlessthanonelac));

                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs after the listeners are attached, so rb_pg1's listener sees the check and sets the
        // initial gateway.
        rb_pg1.performClick();
        // The digit filter tests the whole inserted chunk. Pasting "12a" inserts nothing at all
        // rather than "12".
        edt_amt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), (s, start, end, spanned, dstart, dend) -> {
            if (s.toString().matches("[0-9]*")) {
                return null;
            }
            return "";
        }});
    }

    /**
     * Must run after Fulfilled, which allocates send_str and fills the pairs from slot 3. It adds
     * the request code, deposit type and subtype, then starts the upload, whose reply arrives in
     * onOutput.
     */
    private void goahead() {
        AppHelper.donttouch(requireActivity(), progressBar);
        // Slot 0 carries the createWBRequest code as text. onOutput does not check the code it
        // receives.
        send_str[0] = String.valueOf(ApiCollection.Wb.createWBRequest.getIntValue());
        send_str[1] = deposittype;
        send_str[2] = subDepositType;

        new UploadUsingMultipart(send_str, requireActivity(), FragmentReload.this);
    }

    /**
     * Set by the Long-field watcher when the amount has more than six digits. It asks for
     * confirmation before upload.
     */
    private boolean showDialog = false;
    /**
     * True for two seconds after the first home tap.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Parallel to responseObjects_field: entry k is the view inflated for field k. Fulfilled reads
     * both by the same index.
     */
    private ArrayList<View> viewarrayList = new ArrayList<>();
    /**
     * Field definitions from the last field response, in server order. Their order sets the layout
     * of send_str.
     */
    private List<DistinctDepositTypeAndDepositSubType.fields_list> responseObjects_field = new ArrayList<>();
    private View progressBar;
    /**
     * A one-element array so the value can be written from inside Fulfilled. It holds the last
     * parsed 2000-note count.
     */
    final int[] denominationCount = {0};

    /**
     * Binds every static view from rootView. It must run after inflation and before apply or any
     * branch uses these fields.
     */
    private void init() {
        t_amt = rootView.findViewById(R.id.t_amt);
        spnrinnvoice = rootView.findViewById(R.id.spnrinnvoice);
        t_desc = rootView.findViewById(R.id.t_desc);
        btn_action = rootView.findViewById(R.id.btn_action);
        spnrd = rootView.findViewById(R.id.spnrd);
        spnr = rootView.findViewById(R.id.spnr);
        lnr_wtwshow = rootView.findViewById(R.id.lnr_wtwshow);
        edt_amttran = rootView.findViewById(R.id.edt_amttran);
        btn_transfer = rootView.findViewById(R.id.btn_transfer);
        t_aamtran = rootView.findViewById(R.id.t_aamtran);
        progressBar = rootView.findViewById(R.id.pb);
        txt_funded_amt_in_wrds = rootView.findViewById(R.id.txt_funded_amt_in_wrds);
        rel = rootView.findViewById(R.id.rel);
        edt_amtfund = rootView.findViewById(R.id.edt_amtfund);
        edt_amt = rootView.findViewById(R.id.edt_amt);
        crd_fund = rootView.findViewById(R.id.crd_fund);
        lnr_innvoice = rootView.findViewById(R.id.lnr_innvoice);
        lnr_dynamic_view = rootView.findViewById(R.id.lnr_dynamic_view);
        lnr_dynamic_view_sub = rootView.findViewById(R.id.lnr_dynamic_view_sub);
        lnr_dynamic_view_field = rootView.findViewById(R.id.lnr_dynamic_view_field);
        img_cross = rootView.findViewById(R.id.img_cross);
        btn_funded = rootView.findViewById(R.id.btn_funded);
        edt_name = rootView.findViewById(R.id.edt_name);
        edt_email = rootView.findViewById(R.id.edt_email);
        edt_mob = rootView.findViewById(R.id.edt_mob);
        rb_pg1 = rootView.findViewById(R.id.rb_pg1);
        rb_pg2 = rootView.findViewById(R.id.rb_pg2);
        // Hiding the second radio leaves "B" from rb_pg1 as the only gateway the user can pick.
        rb_pg2.setVisibility(View.GONE);

    }


    /**
     * Dispatches on request code. The screen is locked on entry, and each branch releases the lock
     * itself; the invoice branch waits for its delayed launch to do so. A null or empty result
     * skips everything and leaves the lock state unchanged.
     */
    @Override
    public void onSuccess(String result, int request_code) {
        if (result != null && !result.isEmpty() ) {
            AppHelper.donttouch(requireActivity(), progressBar);
            Gson gson = new Gson();
            // Deposit types arrive as a string array. Each becomes a radio button in
            // lnr_dynamic_view, with this fragment as the callback that receives the choice.
            if (request_code == ApiCollection.Wb.getDepositType.getIntValue()) {
                ReloadModel reloadModel = gson.fromJson(result, ReloadModel.class);
                if (reloadModel.getResponseCode() == 0) {
                    String[] str = reloadModel.getResponseObjects_array();
                    lnr_dynamic_view.removeAllViews();
                    ViewHelper.createRadioButton(requireActivity(), lnr_dynamic_view, str, this);
                }
                AppHelper.touch(requireActivity(), progressBar);
            } else if (request_code == ApiCollection.Wb.getDistinctDepositTypeAndDepositSubType.getIntValue()) {
                // Keeps only entries for the selected deposit type. It builds a display list and a
                // value list for the subtype spinner.
                DistinctDepositTypeAndDepositSubType f = gson.fromJson(result, DistinctDepositTypeAndDepositSubType.class);
                if (f.getResponseCode() == 0) {
                    List<DistinctDepositTypeAndDepositSubType.responseObject_list> responseObjects_list = f.getResponseObject();
                    List<DistinctDepositTypeAndDepositSubType.responseObject_list> arrayListsub = new ArrayList<>();
                    ArrayList<String> spinnerArrayList = new ArrayList<>();
                    ArrayList<String> spinnerArrayList1 = new ArrayList<>();
                    if (responseObjects_list != null)
                        for (DistinctDepositTypeAndDepositSubType.responseObject_list responseObjects : responseObjects_list) {
                            if (responseObjects.getDepositType().equalsIgnoreCase(deposittype)) {
                                arrayListsub.add(responseObjects);

                                 try {
                                     String subType = responseObjects.getSubDepositType();
                                     // A subtype written as "name|value" is split in two. For
                                     // example, "ABC|123" gives display "ABC" and value "123"; a
                                     // subtype without "|" fills both lists with the same text.
                                     // ClicktoApiHit rejoins the parts for the next request.
                                     if (responseObjects.getSubDepositType()!=null &&responseObjects.getSubDepositType().contains("|")){
                                         spinnerArrayList.add(responseObjects.getSubDepositType().substring(0, subType.indexOf("|") ));
                                         spinnerArrayList1.add( subType.substring(subType.indexOf("|")+1));
                                     }
                                     else {
                                         spinnerArrayList.add(responseObjects.getSubDepositType());
                                         spinnerArrayList1.add(responseObjects.getSubDepositType());
                                     }
                                }catch (Exception e){
                                    spinnerArrayList.add(responseObjects.getSubDepositType());
                                    spinnerArrayList1.add(responseObjects.getSubDepositType());
                                    AppHelper.showLogs(e.getMessage());
                                }

                            }
                        }
      
                    // If no entry matches the deposit type, the old spinner stays cleared by
                    // ClicktoApiHit and nothing new is shown.
                    if (!arrayListsub.isEmpty()) {
                        lnr_dynamic_view_sub.removeAllViews();
                        // The label is the deposit type plus " Banks"; for example, "Cash" becomes
                        // "Cash Banks".
                        ViewHelper.createSpinner(requireActivity(), lnr_dynamic_view_sub, spinnerArrayList, spinnerArrayList1, deposittype + " Banks", FragmentReload.this);
                    }
                }
                AppHelper.touch(requireActivity(), progressBar);
            } else if (request_code == ApiCollection.Wb.getFieldByDepositTypeAndSubDepositType.getIntValue()) {
                // Rebuilds the whole field form. Both the definition list and the view list are
                // replaced, so indexes from an earlier form cannot leak into Fulfilled.
                DistinctDepositTypeAndDepositSubType f = gson.fromJson(result, DistinctDepositTypeAndDepositSubType.class);
                if (f.getResponseCode() == 0) {
                    lnr_dynamic_view_field.removeAllViews();
                    responseObjects_field = new ArrayList<>();
                    viewarrayList = new ArrayList<>();
                    responseObjects_field = f.getResponseObjects();
                    for (DistinctDepositTypeAndDepositSubType.fields_list fieldsModel : responseObjects_field) {
                        // Every field inflates the same row layout and shows only the part its
                        // type needs. A row of an unknown type is still added so the indexes stay
                        // aligned.
                        View coustom = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_reload_layout, lnr_dynamic_view_field, false);
                        if (fieldsModel.getType().equalsIgnoreCase("String")) {
                            TextInputLayout t_amt = coustom.findViewById(R.id.txt_inp);
                            TextInputEditText edtamt = coustom.findViewById(R.id.edt_inp);

                            edtamt.setLongClickable(true);
                            t_amt.setVisibility(View.VISIBLE);
                            t_amt.setHint(fieldsModel.getName() + AppHelper.required(fieldsModel.getRequired()));
                            // A field whose name contains "2000" is treated as a count of
                            // 2000-rupee notes: digits only, at most three, starting at "0".
                            // Fulfilled checks it against the amount.
                            if (fieldsModel.getName().contains("2000")) {
                                edtamt.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(3)});
                                edtamt.setText("0");
                            }
                        } else if (fieldsModel.getType().equalsIgnoreCase("URL")) {
                            ImageView imgimg = coustom.findViewById(R.id.img);
                            imgimg.setVisibility(View.VISIBLE);
                            // Loads the field's listVal as an image URL and hides the view if
                            // loading fails.
                            Glide.with(requireActivity()).load(fieldsModel.getListVal()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imgimg.setVisibility(View.GONE);

                                    // Returning false lets Glide still apply its own failure
                                    // handling after the view is hidden.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(imgimg);
                            // Tapping the image opens it enlarged in showImage, with an option to
                            // save it.
                            imgimg.setOnClickListener(v -> showImage(fieldsModel.getListVal()));

                        } else if (fieldsModel.getType().equalsIgnoreCase("File")) {
                            TextView txt = coustom.findViewById(R.id.txt_namee);
                            Button btn = coustom.findViewById(R.id.btn_choose);
                            // The shared txt_doc points at the last File row built. Both the
                            // picked path and Fulfilled use that one label.
                            txt_doc = coustom.findViewById(R.id.txt_doc);
                            LinearLayout lnr_upload_file = coustom.findViewById(R.id.lnr_upload_file);
                            txt.setText(String.format("%s%s", fieldsModel.getName(), AppHelper.required(fieldsModel.getRequired())));
                            lnr_upload_file.setVisibility(View.VISIBLE);
                            btn.setOnClickListener(v -> chooseOption());
                        } else if (fieldsModel.getType().equalsIgnoreCase("IFSCList")) {
                            TextInputLayout t_amt = coustom.findViewById(R.id.txt_inp);
                            // The shared edt_ifsc is the last IFSCList row built. The bank picker
                            // writes into it.
                            edt_ifsc = coustom.findViewById(R.id.edt_inp);
                            edt_ifsc.setInputType(InputType.TYPE_CLASS_TEXT);
                            t_amt.setVisibility(View.VISIBLE);
                            t_amt.setHint(fieldsModel.getName() + AppHelper.required(fieldsModel.getRequired()));
                            // Accepts only ASCII letters and digits, up to the 11 characters of an
                            // IFSC.
                            edt_ifsc.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
                            edt_ifsc.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // Forces the bank's IFSC prefix: any text not starting with
                                    // str_ifscc is reset to the prefix with the cursor at the end.
                                    // For example, with prefix "ABCD", deleting down to "ABC"
                                    // restores "ABCD". The reset re-enters this watcher, but the
                                    // new text passes the test.
                                    if (!editable.toString().startsWith(str_ifscc)) {
                                        edt_ifsc.setText(str_ifscc);
                                        Selection.setSelection(edt_ifsc.getText(), AppHelper.getEditTextSize(edt_ifsc));

                                    }
                                }
                            });

                        } else if (fieldsModel.getType().equalsIgnoreCase("BankList")) {
                            TextInputLayout t_dob = coustom.findViewById(R.id.t_date);

                            // Bank rows are read-only pickers. Tapping opens FetchBankList, and
                            // getBank fills in the chosen name and IFSC.
                            edt_bank = coustom.findViewById(R.id.edt_dep_date);
                            t_dob.setVisibility(View.VISIBLE);
                            t_dob.setHint(fieldsModel.getName()+AppHelper.required(fieldsModel.getRequired()));
                            edt_bank.setOnClickListener(v -> {
                                getBank.launch(new Intent(requireActivity(), FetchBankList.class)
                                        .putExtra("type", "beni"));
                                AppHelper.newActAnim(requireActivity());
                            });
                        } else if (fieldsModel.getType().equalsIgnoreCase("Long")) {
                            TextInputLayout t_amt = coustom.findViewById(R.id.txt_inp);
                            TextInputEditText edtamt = coustom.findViewById(R.id.edt_inp);

                            TextView txt_amt_in_wrds = coustom.findViewById(R.id.txt_amt_in_wrds);
                            txt_amt_in_wrds.setVisibility(View.VISIBLE);
                            // The amount row gets the shared amount check, a seven-character cap
                            // and a live amount-in-words label.
                            AppHelper.setAmountCheck(edtamt);
                            // Seven characters cap the value at 9999999, so the parseInt in the
                            // watcher below cannot overflow.
                            edtamt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                            t_amt.setVisibility(View.VISIBLE);
                            t_amt.setHint(fieldsModel.getName()+AppHelper.required(fieldsModel.getRequired()));
                            edtamt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // An empty field shows the add-amount error, writes zero in
                                    // words and clears the confirmation flag.
                                    if (editable.toString().trim().isEmpty()) {
                                        t_amt.setError(getResources().getText(R.string.addamt));
                                        txt_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                                        showDialog = false;
                                    } else {
                                        t_amt.setError(null);
                                        txt_amt_in_wrds.setText(EnglishNumberToWords.convert(Integer.parseInt(editable.toString())));
                                        // More than six digits asks for confirmation. For example,
                                        // "1500000" stores amount "1500000" and sets showDialog,
                                        // while "150000" clears it.
                                        if (editable.toString().length() > 6) {
                                            amount = editable.toString();
                                            showDialog = true;
                                        } else showDialog = false;


                                    }

                                }
                            });

                        } else if (fieldsModel.getType().equalsIgnoreCase("List")) {
                            // A List field's listVal holds id and label pairs.
                            LinearLayout lnr_spnr = coustom.findViewById(R.id.lnr_spnr);
                            lnr_spnr.setVisibility(View.VISIBLE);
                            TextView txt = coustom.findViewById(R.id.txt_spnr_);
                            TextView idd = coustom.findViewById(R.id.txt_spnr_array_);
                            Spinner spnr = coustom.findViewById(R.id.spnr);
                            txt.setText(String.format("%s%s", fieldsModel.getName(), AppHelper.required(fieldsModel.getRequired())));
                            String val = fieldsModel.getListVal();
                            // For example, "1,Cash|2,Cheque" gives ids [1, 2] and labels [Cash,
                            // Cheque]. A pair without a comma throws
                            // ArrayIndexOutOfBoundsException.
                            String[] sarr = val.split("\\|");
                            List<String> spp = new ArrayList<>();
                            List<String> id = new ArrayList<>();
                            for (String s : sarr) {
                                String[] str = s.split(",");
                                id.add(str[0]);
                                spp.add(str[1]);
                            }
                            // Stores the ids as the text "[[1, 2]]" in a view on the row, from
                            // which Fulfilled parses them back.
                            idd.setText(Arrays.toString(new List[]{id}));
                            ArrayAdapter<String> ad = new ArrayAdapter<>
                                    (requireActivity(), R.layout.simple_dropdown_item_line, spp);
                            spnr.setAdapter(ad);

                        } else if (fieldsModel.getType().equalsIgnoreCase("DateTime")) {
                            TextInputLayout t_dob = coustom.findViewById(R.id.t_date);
                            TextInputEditText edt_dob = coustom.findViewById(R.id.edt_dep_date);
                            t_dob.setVisibility(View.VISIBLE);
                            t_dob.setHint(fieldsModel.getName()+AppHelper.required(fieldsModel.getRequired()));
                            // Starts with today's date, with slashes changed to dashes to match
                            // the dd-MM-yyyy text the picker writes.
                            AppHelper.setTodaysDate(edt_dob);
                            edt_dob.setText(edt_dob.getText().toString().replaceAll("\\/", "-"));
                            Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
                            @SuppressLint("SimpleDateFormat") DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                edt_dob.setText(simpleDateFormat.format(myCalendar.getTime()));

                            };

                            DatePickerDialog datePickerDialogg = new DatePickerDialog(requireActivity(), date,
                                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                            // Future dates cannot be picked.
                            datePickerDialogg.getDatePicker().setMaxDate(new Date().getTime());
                            edt_dob.setOnClickListener(v -> datePickerDialogg.show());
                        }
                        // Adds the row to viewarrayList at the same index as its definition, which
                        // Fulfilled depends on.
                        viewarrayList.add(coustom);
                        lnr_dynamic_view_field.addView(coustom);

                    }
                }
                AppHelper.touch(requireActivity(), progressBar);
            } else if (request_code == ApiCollection.Agent.requestFunds.getIntValue()) {
                // On success, shows the server message in a dialog built by dialogBack; on
                // failure, shows an error. Both paths release the lock.
                RecipientDetail recipientDetail = gson.fromJson(result, RecipientDetail.class);
                if (recipientDetail.getResponseCode() == 0) {
                    AppHelper.dialogBack(recipientDetail.getResponseDescription(), getResources().getString(R.string.app_name), requireActivity(), R.drawable.appicon);
                } else {
                    AppHelper.ShowError(requireActivity(), recipientDetail.getResponseDescription(), getResources().getString(R.string.wallet_balance));
                }
                AppHelper.touch(requireActivity(), progressBar);
            } else if (request_code == ApiCollection.Account.createInvoiceRequest.getIntValue()) {
                try {
                    // A JSON parse error here is logged and releases the lock with no message
                    // shown.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("responseCode") == 0) {
                        String str = jsonObject.getJSONObject("responseObject").getString("invoiceURL");
                        // Waits 5000 ms with the screen still locked, then opens invoiceURL in an
                        // external viewer and finishes the host activity. If the fragment detaches
                        // during the wait, nothing is opened.
                        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                            if (!isAdded()) {
                                return;
                            }
                            requireActivity().runOnUiThread(() -> {
                            AppHelper.touch(requireActivity(), progressBar);

                            Intent in = new Intent(Intent.ACTION_VIEW);
                            in.setData(Uri.parse(str));
                            startActivity(in);
                            if (isAdded()) {
                                requireActivity().finish();
                            }
                            });
                        }, 5000);
                    } else {
                        // A non-zero code releases the lock and shows the server description.
                        AppHelper.touch(requireActivity(), progressBar);
                        AppHelper.ShowInfo(requireActivity(), jsonObject.getString("responseDescription"), getResources().getString(R.string.app_name));
                    }
                } catch (JSONException e) {
                    AppHelper.touch(requireActivity(), progressBar);
                    AppHelper.showLogs(e.getMessage());
                }
            } else if (request_code == 2706) {
                // The user confirmed the large-amount dialog, so the upload proceeds. The lock is
                // released right after the upload is started, and onOutput releases it again.
                goahead();
                AppHelper.touch(requireActivity(), progressBar);

            } else if (request_code == ApiCollection.Agent.wallettowallettransfer.getIntValue()) {
                // The transfer reply uses the Verified_acc model. Only its code and description
                // are read.
                Verified_acc recipientDetail = gson.fromJson(result, Verified_acc.class);
                if (recipientDetail.getResponseCode() == 0) {
                    AppHelper.dialogBack(recipientDetail.getResponseDescription(), getResources().getString(R.string.alert), requireActivity(), R.drawable.success_icon);
                } else {
                    AppHelper.ShowError(requireActivity(), recipientDetail.getResponseDescription(), getResources().getString(R.string.wallet_to_wallet_transfer));
                }
                AppHelper.touch(requireActivity(), progressBar);
            } else if (request_code == 2711) {
                // Request codes 2711 and 2716 both lock the screen and fetch the signAggrement
                // endpoint with a GET.
                AppHelper.donttouch(requireActivity(), progressBar);
                ApiHit.launchApiGET(ApiCollection.Account.signAggrement.getIntValue(), ApiCollection.Account.signAggrement.getStringValue(), requireActivity(), FragmentReload.this, FragmentReload.this);
            } else if (request_code == 2716) {
                AppHelper.donttouch(requireActivity(), progressBar);
                ApiHit.launchApiGET(ApiCollection.Account.signAggrement.getIntValue(), ApiCollection.Account.signAggrement.getStringValue(), requireActivity(), FragmentReload.this, FragmentReload.this);
            }
        }

    }

    /**
     * Shows the image at listVal in a dialog that can only be closed with its buttons. OK saves
     * the shown image as a PNG.
     */
    private void showImage(String listVal) {

        Dialog dialogI = new Dialog(requireActivity());
        dialogI.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogI.setCancelable(false);
        dialogI.setCanceledOnTouchOutside(false);
        dialogI.setContentView(R.layout.dialog_show1);
        Objects.requireNonNull(dialogI.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This second setContentView gives the dialog the show_upi layout, which holds the buttons
        // and the image view looked up below.
        dialogI.setContentView(R.layout.show_upi);//your custom view.
        dialogI.show();
        Button btn_ok = dialogI.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogI.findViewById(R.id.btn_cancel);
        ImageView imgimg = dialogI.findViewById(R.id.img_upi);
        Glide.with(requireActivity()).load(listVal).into(imgimg);
        btn_cancel.setOnClickListener(view1 -> {
            btn_cancel.setOnClickListener(null);
            btn_ok.setOnClickListener(null);
            dialogI.dismiss();
        });
        btn_ok.setOnClickListener(view12 -> {
            // Always writes to "UPI_go.png" under IMAGE_FILE_PATH, so each save overwrites the one
            // before.
            String path = IMAGE_FILE_PATH + "/" + "UPI_go.png";

            // Captures the image as currently drawn, at the view's displayed size rather than the
            // downloaded size.
            imgimg.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(imgimg.getDrawingCache());
            imgimg.setDrawingCacheEnabled(false);

            OutputStream fOut = null;
            File file = new File(path);
            try {
                // On IOException, the failure is only logged: no toast is shown, and the dialog
                // still closes below.
                fOut = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                Toast.makeText(requireActivity(), "Saved To Gallery", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                AppHelper.showLogs(e.getMessage());
            }

            // Both listeners are cleared before dismissing, so no callback from this dialog can
            // run again.
            btn_cancel.setOnClickListener(null);
            btn_ok.setOnClickListener(null);
            dialogI.dismiss();
        });
        dialogI.setCancelable(false);
        dialogI.setCanceledOnTouchOutside(false);
    }

    /**
     * Code 2706 means the large-amount confirmation was declined, so the deposit button is
     * re-enabled. Other failures show the message and release the lock, but only while the
     * fragment is attached.
     */
    @Override
    public void onFail(String result, int requestCode) {
        if (requestCode == 2706) {
            btn_funded.setEnabled(true);
            AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.colorPrimary));
        } else if (isAdded()) {

            AppHelper.ShowError(requireActivity(), result, getResources().getString(R.string.wallet_balance));
            AppHelper.touch(requireActivity(), progressBar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the deposit mode runs AppHelper.picRuntime on each resume.
        if (type.toLowerCase().contains("wb")) {
            AppHelper.picRuntime(requireActivity());

        }

    }

    /**
     * Keeps the fund button and the amount-in-words label in step with the fund amount.
     */
    protected final TextWatcher tw_amtfund = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text disables the button, marks the field and writes zero in words.
            if (s.toString().trim().isEmpty()) {
                rel.setError(getResources().getText(R.string.addamt));
                btn_funded.setEnabled(false);
                txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
            } else {
                // Any text enables the button; the minimum of 100 is enforced only on tap.
                btn_funded.setEnabled(true);
                rel.setError(null);
                AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.colorPrimary));
                // For example, "250" shows 250 in words. An all-zero entry such as "00" sets an
                // error on the words label instead.
                if (Integer.parseInt(s.toString()) > 0)
                    txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(Integer.parseInt(s.toString())));
                else {
                    if (requireActivity().getApplicationContext() != null)
                        txt_funded_amt_in_wrds.setError(getResources().getText(R.string.highthanhundredlessthanseventyfivek));
                }
            }

        }
    };
    private TextInputEditText edt_name;
    private TextInputEditText edt_email;
    private TextInputEditText edt_mob;

    /**
     * Rejects the whole inserted chunk if any of its characters is not an ASCII letter or digit.
     * Pasting "AB-1" inserts nothing.
     */
    private final InputFilter filter = (charSequence, start, end, spanned, dstart, dend) -> {
        for (int index = start; index < end; index++) {
            // The pattern is compiled again for each character. Each check tests a
            // single-character string.
            if (!(Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(String.valueOf(charSequence.charAt(index))).matches())) {
                return "";
            }
        }
        return null;
    };
    /**
     * Same whole-chunk rule as filter, but for digits only. It is used for the 2000-note count.
     */
    private final InputFilter numberFilter = (charSequence, start, end, spanned, dstart, dend) -> {
        for (int index = start; index < end; index++) {
            if (!(Pattern.compile("[1234567890]*").matcher(String.valueOf(charSequence.charAt(index))).matches())) {
                return "";
            }
        }
        return null;
    };
    /**
     * Shared debounce time for the transfer and reload buttons.
     */
    private long mLastClickTime = 0;

    /**
     * Detaches the listeners that the static views hold on this fragment. The text watchers on
     * dynamic rows and edt_amt are not removed here.
     */
    @Override
    public void onDestroy() {

        spnrinnvoice.setOnItemSelectedListener(null);
        spnrd.setOnItemSelectedListener(null);
        spnr.setOnItemSelectedListener(null);
        btn_funded.setOnClickListener(null);
        btn_transfer.setOnClickListener(null);
        img_cross.setOnClickListener(null);
        edt_amtfund.removeTextChangedListener(tw_amtfund);
        rootView.findViewById(R.id.rel_gohome).setOnClickListener(null);
        super.onDestroy();
    }


    /**
     * Opens the image-source chooser with request code 0. The result comes back through
     * activityResultLauncher and is reported to imageResultListener.
     */
    private void chooseOption() {
        showLocationOnImage.showImageSourceDialog(requireActivity(), activityResultLauncher, imageResultListener, 0);
    }

    private TextView txt_doc;
    /**
     * One instance is used both for the geo setup in onCreateView and for image picking.
     */
    private final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();

    /**
     * Registered as a field initialiser, because a fragment must register activity-result
     * callbacks before it is created. The result is posted to the main looper before the library
     * processes it.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> new Handler(Looper.getMainLooper())
                    .post(() -> showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(), result.getData())));

    /**
     * Receives the processed image path. onImageProcessed writes it into txt_doc, which Fulfilled
     * sends as the File field's value.
     */
    final ImageResultListener imageResultListener = new ImageResultListener() {

        // Hops to the UI thread because the library may call back from elsewhere.
        @Override
        public void onImageProcessed(String filePath, int requestCode) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txt_doc.setText(String.format("%s", filePath));
                }
            });
        }

        // On a failed capture, only an error is shown, and txt_doc keeps its previous text.
        @Override
        public void onError(String error, int requestCode) {
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));

        }
    };


    /**
     * Receives the bank picked in FetchBankList. It fills the bank field, sets the IFSC prefix and
     * prefills the IFSC field.
     */
    final ActivityResultLauncher<Intent> getBank = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // On any result other than RESULT_OK, both fields stay untouched.
                        edt_bank.setText(Objects.requireNonNull(result.getData()).getStringExtra("name"));
                        String ifsc = result.getData().getStringExtra("ifsc");
                        // Keeps the first four IFSC characters as the prefix that the IFSC watcher
                        // enforces. A returned IFSC shorter than four characters is kept whole.
                        // edt_ifsc must exist, so an IFSCList field has to accompany a BankList
                        // field.
                        str_ifscc = Objects.requireNonNull(ifsc).substring(0, Math.min(4, ifsc.length()));
                        edt_bank.setText(result.getData().getStringExtra("name"));
                        // If the IFSC field already has text, it is replaced only when it does not
                        // start with the returned code and that code is non-empty. An empty field
                        // is filled whenever the code is non-empty.
                        if (edt_ifsc.getText().length() > 0) {
                            if (!edt_ifsc.getText().toString().startsWith(result.getData().getStringExtra("ifsc")) && !Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase("")) {
                                edt_ifsc.setText(result.getData().getStringExtra("ifsc"));

                            }
                        } else {
                            if (!Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase(""))
                                edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                        }
                        // Moves the cursor to the end so that typing continues after the prefilled
                        // code.
                        edt_ifsc.setSelection(edt_ifsc.getText().length());
                    }
                }
            });

    /**
     * The bank name field of the last BankList row built.
     */
    private TextInputEditText edt_bank;
    /**
     * The IFSC prefix enforced by the IFSCList watcher. getBank sets it to up to four characters
     * of the picked code.
     */
    private String str_ifscc = "";
    private TextInputEditText edt_ifsc;

    /**
     * Action 0 is a deposit-type choice and action 1 is a subtype choice. Each clears the
     * dependent views and requests the next stage of the form.
     */
    @Override
    public void ClicktoApiHit(Bundle bundle, int action) {
        // Stores the type, clears the subtype and field containers so no stale rows stay visible,
        // and requests the subtypes for that type.
        if (action == 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                deposittype = bundle.getString("val");
                jsonObject.put("depositType", deposittype);
                if (lnr_dynamic_view_sub != null)
                    lnr_dynamic_view_sub.removeAllViews();
                if (lnr_dynamic_view_field != null)
                    lnr_dynamic_view_field.removeAllViews();
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Wb.getDistinctDepositTypeAndDepositSubType.getIntValue(), ApiCollection.Wb.getDistinctDepositTypeAndDepositSubType.getStringValue(), requireActivity(), this, this);
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }

        } else if (action == 1) {
            try {
                JSONObject jsonObject = new JSONObject();
                subDepositType = bundle.getString("val");
                jsonObject.put("depositType", deposittype);
                // Rebuilds the server's subtype text. When name and value are equal it sends one
                // of them; otherwise it sends "name|value". For example, name "ABC" with value
                // "123" sends "ABC|123".
                if (subDepositType.trim().equals(Objects.requireNonNull(bundle.getString("name")).trim())) {
                    jsonObject.put("subDepositType", subDepositType);
                } else
                    jsonObject.put("subDepositType", bundle.getString("name") + "|" + subDepositType);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Wb.getFieldByDepositTypeAndSubDepositType.getIntValue(), ApiCollection.Wb.getFieldByDepositTypeAndSubDepositType.getStringValue(), requireActivity(), this, this);
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }
        }
    }

    // Fills send_str with name/value pairs from index 3; the first three slots are set in goahead().
    private boolean Fulfilled() {
        // The value of the field named "amount", used to check the 2000-note count.
        String amt = "";

        // Holds three header slots plus one name and value pair per field. For example, four
        // fields give 11 slots. Pairs for skipped optional fields stay null.
        send_str = new String[0];
        send_str = new String[((responseObjects_field.size()*2)+3)];
        // b advances by two for every field, skipped or not, so field k always uses slots 3+2k and
        // 4+2k.
        int b = 3;
        for (int k = 0; k < responseObjects_field.size(); k++) {
            DistinctDepositTypeAndDepositSubType.fields_list fieldsModel = responseObjects_field.get(k);
            // Relies on viewarrayList matching responseObjects_field index for index.
            View coustom = viewarrayList.get(k);

            if (fieldsModel.getType().equalsIgnoreCase("String") || fieldsModel.getType().equalsIgnoreCase("Long")) {
                TextInputLayout t_amt = coustom.findViewById(R.id.txt_inp);
                TextInputEditText edt_amt = coustom.findViewById(R.id.edt_inp);
                // The amount must come before the note-count field in server order. Otherwise amt
                // is still "" when the count check parses it, and parseInt throws.
                if (fieldsModel.getName().equalsIgnoreCase("amount")) {
                    amt = edt_amt.getText().toString();
                }
                if (fieldsModel.getName().contains("2000")) {
                    // The note count may not exceed amount / 2000. For example, amount "10000"
                    // allows up to 5 notes: 6 fails and 0 passes. The count itself is not written
                    // into send_str.
                    float denominationCountValue = Integer.parseInt(amt) / 2000f;

                    String denominationCountStr = edt_amt.getText().toString();

                    // Non-digit or empty count text marks the row and fails validation.
                    if (!denominationCountStr.isEmpty() && denominationCountStr.matches("\\d+")) {
                        denominationCount[0] = Integer.parseInt(denominationCountStr);
                    } else {
                        t_amt.setError("Please enter proper 2000 rs denomimation count");
                        return false;
                    }

                    if (!(denominationCount[0] == 0) && !(denominationCount[0] <= denominationCountValue)) {
                        t_amt.setError("Please enter proper 2000 rs denomination count");
                        return false;

                    } else {
                        t_amt.setError(null);
                    }

                } else {

                    // Fewer than two characters counts as missing. For example, "5" fails a
                    // required field. An optional field has its error cleared, and its pair stays
                    // null.
                    if (edt_amt.getText().toString().length() < 2) {
                        t_amt.setError("Please Provide " + fieldsModel.getName());
                        if (fieldsModel.getRequired().equalsIgnoreCase("Y")) {
                            return false;
                        }
                        t_amt.setError(null);

                    } else {
                        // Each pair is the field's paramName followed by the typed text.
                        send_str[b] = fieldsModel.getParamName();
                        send_str[b + 1] = edt_amt.getText().toString();
                        t_amt.setError(null);
                    }
                }
            } else if (fieldsModel.getType().equalsIgnoreCase("List")) {
                Spinner spnr = coustom.findViewById(R.id.spnr);
                TextView idd = coustom.findViewById(R.id.txt_spnr_array_);
                String val = idd.getText().toString();
                // Parses the id text written when the form was built. "[[1, 2]]" gives "[1, 2" up
                // to the first "]", then "1, 2" after the "[", then ["1", "2"]. The selected row's
                // position picks the id, so position 1 sends "2".
                String ids = val.substring(val.indexOf("[[") + 1, val.indexOf("]"));
                ids = ids.substring(ids.indexOf("[") + 1);
                AppHelper.showLogs(ids + "d");
                String[] id_array = ids.split(", ");
                send_str[b] = fieldsModel.getParamName();
                send_str[b + 1] = id_array[spnr.getSelectedItemPosition()];
                // The listener keeps the pair in send_str current if the selection changes after
                // validation. It writes into the array allocated by this call.
                int finalB = b;
                spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        send_str[finalB] = fieldsModel.getParamName();
                        send_str[finalB + 1] = id_array[position];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else if (fieldsModel.getType().equalsIgnoreCase("File")) {
                // A File field counts as empty while txt_doc still shows the no-file text. An
                // optional empty file is skipped.
                if (txt_doc.getText().toString().equalsIgnoreCase(getResources().getString(R.string.no_file_choosen))) {
                    if (fieldsModel.getRequired().equalsIgnoreCase("Y")) {
                        return false;
                    }
                } else {
                    send_str[b] = fieldsModel.getParamName();
                    send_str[b + 1] = txt_doc.getText().toString();
                }
            } else if (fieldsModel.getType().equalsIgnoreCase("DateTime")) {
                TextInputLayout t_dob = coustom.findViewById(R.id.t_date);
                TextInputEditText edt_dob = coustom.findViewById(R.id.edt_dep_date);
                // An empty date marks the row. Only a required field fails validation.
                if (Objects.requireNonNull(edt_dob.getText()).toString().isEmpty()) {
                    t_dob.setError("Please Select " + fieldsModel.getName());
                    if (fieldsModel.getRequired().equalsIgnoreCase("Y")) {
                        return false;
                    }
                } else {
                    send_str[b] = fieldsModel.getParamName();
                    send_str[b + 1] = edt_dob.getText().toString();
                    t_dob.setError(null);
                }

            }

            b = b + 2;
        }
        // True means every required field passed and send_str holds the collected pairs.
        return true;
    }

    /**
     * Handles the multipart upload reply. It releases the lock and re-enables the button before
     * showing the outcome.
     */
    @Override
    public void onOutput(String result, int request_code) {
        AppHelper.touch(requireActivity(), progressBar);
        btn_funded.setEnabled(true);
        AppHelper.changebg(btn_funded, requireActivity().getColor(R.color.colorPrimary));
        Gson gson = new Gson();

        // The literal "Unable to upload" is shown as an error; any other text is parsed as JSON.
        if(result.equalsIgnoreCase("Unable to upload"))
        {
            AppHelper.ShowError(requireActivity(), result, getResources().getString(R.string.wallet_balance));

        }
        else{
        // A response code of 0 shows the success dialog built by dialogBack. Otherwise the
        // server's description is shown as an error.
        RecipientDetail recipientDetail = gson.fromJson(result, RecipientDetail.class);
        if (recipientDetail.getResponseCode() == 0) {
            AppHelper.dialogBack(recipientDetail.getResponseDescription(), getResources().getString(R.string.app_name), requireActivity(), R.drawable.appicon);
        } else {
            AppHelper.ShowError(requireActivity(), recipientDetail.getResponseDescription(), getResources().getString(R.string.wallet_balance));
        }}
    }


    /**
     * The retry callback does nothing in this fragment.
     */
    @Override
    public void retry() {

    }

}
