/*
 * Drives a bank settlement screen: the agent picks a verified bank account, chooses IMPS or NEFT,
 * sees charges and sends wallet money to that account, and can also add bank accounts or move
 * money between wallets. onResume loads the verified accounts and the wallet balances. Every
 * server reply comes back through apiHitInterface, which dispatches on the request code. showOgPg
 * and mtbItemSel then decide which panel is visible. The handlers share mutable state: the
 * selected wallet and account ids, the transfer mode, the IFSC check flag and the uuid that marks
 * a settlement in flight.
 */
package com.pelmelor.business.fragments;

import static com.pelmelor.business.Utils.AppHelper.MaxVal;
import static com.pelmelor.business.Utils.AppHelper.changebg;
import static com.pelmelor.business.Utils.AppHelper.closeActAnim;
import static com.pelmelor.business.Utils.AppHelper.getEditTextSize;
import static com.pelmelor.business.Utils.AppHelper.getINRCurrencyFormat;
import static com.pelmelor.business.Utils.AppHelper.newActAnim;
import static com.pelmelor.business.Utils.AppHelper.strtAnim;
import static com.pelmelor.business.Utils.AppHelper.validAccno;
import static com.pelmelor.business.Utils.AppHelper.validifsc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.FirstStepModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.Verified_ACC_OBJ;
import com.pelmelor.business.model.Verified_acc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Four panels share one layout and are switched by visibility: lnr_verif (add an account),
 * rel_afterveri (list of verified accounts), lnr_bank_settle (settlement form) and lnr_wtwshow
 * (wallet-to-wallet form). Several handlers read each other's visibility to decide what to do.
 */
public class AepsSettlement extends Fragment {

    private ImageView img_back;
    private LinearLayout lnr_bank_settle, lnr_wtw, lnr_verif, lnr_veri_acc, lnr_wtwshow;
    private RelativeLayout rel_afterveri;
    private Button btn_history, btn_verify, btn_unverify, btn_update, btn_transfer, btn_bank;
    private RadioButton rdbtn_imps, rdbtn_neft;
    private Spinner spnr;
    private Spinner spnrd;
    private RadioGroup rdgrp_wallets;
    private TextInputEditText edt_amtsettle, edt_amttran;
    private TextInputLayout t_aamtran, t_aamtsettle;
    private TextView txt_charges, txt_ifsc_name, txt_title, txt_bank_name, txt_noti_msg;
    private TextInputEditText edt_ifsc, edt_accno, edt_bnkname, edt_acc_name;
    private TextInputLayout t_ifsc, t_acc_no, t_bnkname, t_acc_name;
    /**
     * bankCode, bankId and bnk_veri_status come from the bank picker result. walletID is set by
     * the wallet radio buttons built in setBalanceUI. transwalletID and debittranswalletID are set
     * by the wallet-transfer spinners, and debittranswalletID is also set by checkCharges.
     * str_ifscc is the IFSC prefix that the IFSC text watcher forces the field to keep.
     */
    private String bankCode = "", bnk_veri_status = "", bankId = "", walletID = "", transwalletID = "", str_ifscc = "", debittranswalletID = "";
    /**
     * Starts as "0" and is replaced in mtbItemSel by the selected account's request id. It is sent
     * with each settlement and with each update for an unverified account.
     */
    private String str_requestId = "0";
    private Spinner spnr_rel_acc, spnr_acc_type;
    /**
     * True only after an ifscDetails reply with response code 0. Every keystroke in edt_ifsc sets
     * it back to false, so both add-account buttons refuse until the current text has been
     * confirmed by the server.
     */
    private boolean ifsc = false;
    /**
     * Each time a balance reply is parsed, this field is replaced by the full wallet list, in
     * setBalanceUI, checkCharges and the wallet-transfer panel.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    /**
     * Its filter depends on who filled it last. setBalanceUI keeps wallets whose allowBankTransfer
     * is "N". The wallet-transfer panel keeps wallets whose walletToWalletTransfer is "D".
     */
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * Holds "", "IMPS" or "NEFT". It is set by the radio buttons and reset to "" each time an
     * account is opened in mtbItemSel. An empty value blocks both checkCharges and the settlement
     * request.
     */
    private String transactionType = "";
    private View pb;
    /**
     * Static, so the value is shared by every instance of this fragment. It holds the last
     * account-verification reply, which the 2709 branch reads to build the update request.
     */
    private static Verified_ACC_OBJ acc_model;
    /**
     * Static and shared across instances like acc_model. It is filled by the getmyverifiedaccount
     * reply and read by showOgPg to build the account list.
     */
    private static Verified_acc verifiedAccounts;
    /**
     * Makes the loads in onResume run only on the first resume of this instance. The geoTag branch
     * skips the loads and leaves this flag true, so they run on a later resume.
     */
    private boolean firsttime = true;
    /**
     * Time of the last accepted settlement tap, read from the elapsedRealtime clock. That clock
     * does not jump when the wall clock is changed.
     */
    private long mLastClickTime = 0L;

    /**
     * Empty means no settlement is in flight. A fresh random id is set when a settlement is posted
     * and sent as the "uuid" field. The bankSettlement reply and every onFail call clear it again.
     * While it is non-empty, settlement taps do nothing.
     */
    private String uuid = "";


    /**
     * The view has to be inflated before init can bind views, and init has to run before apply,
     * because apply sets listeners on the fields that init fills. No network call starts here; the
     * first loads wait for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_settlement, container, false);
        AppHelper.showLogs(AepsSettlement.class.getCanonicalName() + "open");
        // Initializes Firebase before any handler calls FirebaseCrashlytics.getInstance to record
        // a JSON exception.
        FirebaseApp.initializeApp(requireContext());
        init(view);
        apply();
        // The matching AppHelper.touch call on pb comes in onResume, after the first requests are
        // posted.
        AppHelper.donttouch(requireActivity(), pb);

        return view;
    }

    /**
     * Only sets adapters and listeners. Nothing here reaches the network until the user taps or
     * types, except the IFSC watcher, which posts a lookup as soon as the text forms a valid IFSC.
     */
    private void apply() {
        // rel_owner and acc_type are instance fields declared further down. Field initializers run
        // when the fragment is constructed, so both arrays are filled before onCreateView. Index
        // 0, "Own" and "SAVING", starts selected.
        spnr_rel_acc.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, rel_owner));
        spnr_rel_acc.setSelection(0);
        spnr_rel_acc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spnr_acc_type.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, acc_type));
        spnr_acc_type.setSelection(0);
        spnr_acc_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        txt_title.setText(requireActivity().getResources().getString(R.string.bank_settlement));
        // Choosing a mode also asks for charges at once, so txt_charges follows the mode. If no
        // amount has been typed yet, checkCharges shows the amount error instead.
        rdbtn_imps.setOnClickListener(v -> {
            transactionType = "IMPS";
            checkCharges();
        });
        rdbtn_neft.setOnClickListener(v -> {
            transactionType = "NEFT";
            checkCharges();
        });
        // Opens Nav_activity with extra "type" 18 and a bundle whose "pg" is "mtb". The receiving
        // activity reads these; this class does not.
        btn_history.setOnClickListener(v -> {
            Bundle bnd = new Bundle();
            bnd.putString("pg", "mtb");
            requireActivity().startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("type", 18).putExtra("bundle", bnd));
            newActAnim(requireActivity());
        });
        btn_bank.setOnClickListener(v -> {
            // This call comes before the debounce check, so even a tap that is then dropped as too
            // quick asks for charges again.
            checkCharges();
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // A second tap more than a second after the first, while that settlement is still
            // pending, finds uuid set and is ignored without any message.
            if (uuid.isEmpty()) {
                btn_bank.setEnabled(false);
                btn_bank.setClickable(false);
                t_aamtsettle.setError(null);
                AppHelper.donttouch(requireActivity(), pb);

                // getEditTextSize of at least 1 only requires a character to be present. The
                // amount is sent as the typed string and is not parsed or range-checked here.
                if (getEditTextSize(edt_amtsettle) >= 1 && !transactionType.isEmpty()) {

                    try {
                        // A new id for each accepted tap. It stays in uuid until the reply or
                        // failure clears it, which is what keeps a second request from being
                        // posted.
                        uuid = UUID.randomUUID().toString();

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("amount", Objects.requireNonNull(edt_amtsettle.getText()).toString());
                        jsonObject.put("transMode", transactionType);
                        jsonObject.put("uuid", uuid);
                        // The request id of the account opened in mtbItemSel, or "0" if none has
                        // been opened in this instance.
                        jsonObject.put("requestId", str_requestId);

                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.bankSettlement.getIntValue(), ApiCollection.Agent.bankSettlement.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                        btn_bank.setEnabled(true);
                        btn_bank.setClickable(true);
                        AppHelper.touch(requireActivity(), pb);
                    }
                } else {
                    btn_bank.setEnabled(true);
                    btn_bank.setClickable(true);
                    AppHelper.touch(requireActivity(), pb);
                    if (getEditTextSize(edt_amtsettle) < 1) {
                        t_aamtsettle.setError(requireActivity().getResources().getString(R.string.enter_amount));
                    } else {
                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.transaction_type), requireActivity().getResources().getString(R.string.mandatory_info));
                    }
                }
            }

        });

        img_back.setOnClickListener(v -> onback());
        // Switches to the add-account panel and hides the list and wallet panels. The three fields
        // are then cleared, which fires their text watchers. Clearing edt_ifsc marks it invalid,
        // and once a bank has been picked the watcher puts back the four-letter prefix: with
        // str_ifscc "ABCD", the field ends up as "ABCD".
        btn_update.setOnClickListener(v -> {
            txt_title.setText(requireActivity().getResources().getString(R.string.add_account));
            rel_afterveri.startAnimation(strtAnim(getContext(), R.anim.leftout));
            rel_afterveri.setVisibility(View.GONE);

            lnr_wtw.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_history.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_wtw.setVisibility(View.GONE);
            btn_history.setVisibility(View.GONE);

            lnr_verif.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            lnr_verif.setVisibility(View.VISIBLE);
            btn_verify.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            btn_verify.setVisibility(View.VISIBLE);
            btn_unverify.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            btn_unverify.setVisibility(View.VISIBLE);

            lnr_wtwshow.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_wtwshow.setVisibility(View.GONE);
            edt_accno.setText("");
            edt_ifsc.setText("");
            edt_bnkname.setText("");

        });
        // Verification runs only for a bank whose picker flag is "Y", and only after the server
        // has confirmed the IFSC. The holder name is not sent, because the verification reply
        // supplies it (acc_model's account holder name). Banks flagged "N" are sent to the other
        // button with an info message.
        btn_verify.setOnClickListener(v -> {
            if (ifsc) {
                if (bnk_veri_status.equalsIgnoreCase("Y")) {
                    // A bank name needs more than two characters here, while the bank-name watcher
                    // only requires the field to be non-empty.
                    if (validifsc(Objects.requireNonNull(edt_ifsc.getText()).toString()) && validAccno(Objects.requireNonNull(edt_accno.getText()).toString()) && getEditTextSize(edt_bnkname) > 2) {
                        AppHelper.donttouch(requireActivity(), pb);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("ifsc", edt_ifsc.getText().toString());
                            jsonObject.put("verifyAccountNo", edt_accno.getText().toString());
                            jsonObject.put("verifyBankID", bankId);
                            // walletID is the wallet chosen in the setBalanceUI radio group. At
                            // first it is the pre-checked wallet.
                            jsonObject.put("walletId", walletID);


                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.agentAcVerification.getIntValue(), ApiCollection.Agent.agentAcVerification.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {

                        // Every field is checked and marked on its own, so all errors show
                        // together. Each failing field calls requestFocus, so focus ends on the
                        // last failing one. Example: with a bad IFSC and a one-letter holder name,
                        // the cursor lands in the holder name.
                        if (validifsc(edt_ifsc.getText().toString())) t_ifsc.setError(null);
                        else {
                            t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                            edt_ifsc.requestFocus();
                        }

                        if (validAccno(Objects.requireNonNull(edt_accno.getText()).toString()))
                            t_acc_no.setError(null);
                        else {
                            t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                            edt_accno.requestFocus();
                        }


                        if (getEditTextSize(edt_bnkname) > 2) t_bnkname.setError(null);
                        else {
                            t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                            edt_bnkname.requestFocus();
                        }

                        if (getEditTextSize(edt_acc_name) > 2) t_acc_name.setError(null);
                        else {
                            t_acc_name.setError(requireActivity().getText(R.string.valid_name));
                            edt_acc_name.requestFocus();
                        }

                    }
                } else {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.use_unverifybtn_msg), txt_title.getText().toString());
                }
            } else {
                AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.invalid_ifsc), txt_title.getText().toString());
            }
        });
        // For banks flagged "N", the details go straight to updateAgentAcVerifiInfo without a
        // verification round trip. bnk_veri_status is sent as "verified", and str_requestId is
        // sent in place of a server verification id.
        btn_unverify.setOnClickListener(v -> {
            if (ifsc) {
                if (bnk_veri_status.equalsIgnoreCase("N")) {
                    if (validifsc(Objects.requireNonNull(edt_ifsc.getText()).toString()) && validAccno(Objects.requireNonNull(edt_accno.getText()).toString()) && getEditTextSize(edt_bnkname) > 2) {
                        AppHelper.donttouch(requireActivity(), pb);

                        try {

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("accountHolderName", Objects.requireNonNull(edt_acc_name.getText()).toString());
                            jsonObject.put("accountNumber", edt_accno.getText().toString());
                            jsonObject.put("bankName", Objects.requireNonNull(edt_bnkname.getText()).toString());
                            jsonObject.put("ifsc", edt_ifsc.getText().toString());
                            jsonObject.put("requestId", str_requestId);
                            jsonObject.put("bankCode", bankCode);
                            jsonObject.put("verified", bnk_veri_status);
                            // The relation is lower-cased before sending ("Husband" becomes
                            // "husband"). The account type is sent exactly as listed.
                            jsonObject.put("relation", spnr_rel_acc.getSelectedItem().toString().toLowerCase());
                            jsonObject.put("accountType", spnr_acc_type.getSelectedItem().toString());

                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.updateAgentAcVerifiInfo.getIntValue(), ApiCollection.Agent.updateAgentAcVerifiInfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {

                        if (validifsc(edt_ifsc.getText().toString())) t_ifsc.setError(null);
                        else {
                            t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                            edt_ifsc.requestFocus();
                        }

                        if (validAccno(Objects.requireNonNull(edt_accno.getText()).toString()))
                            t_acc_no.setError(null);
                        else {
                            t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                            edt_accno.requestFocus();
                        }


                        if (getEditTextSize(edt_bnkname) > 2) t_bnkname.setError(null);
                        else {
                            t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                            edt_bnkname.requestFocus();
                        }

                        if (getEditTextSize(edt_acc_name) > 2) t_acc_name.setError(null);
                        else {
                            t_acc_name.setError(requireActivity().getText(R.string.valid_name));
                            edt_acc_name.requestFocus();
                        }

                    }
                } else {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.use_verifybtn_msg), txt_title.getText().toString());
                }
            } else {
                AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.invalid_ifsc), txt_title.getText().toString());
            }
        });


        // Builds the wallet-to-wallet form from the cached balance reply, not from a new request.
        // If nothing valid is cached, the spinners keep their old adapters and the panel still
        // opens.
        lnr_wtw.setOnClickListener(v -> {
            txt_title.setText(requireActivity().getResources().getString(R.string.wallet_to_wallet_transfer));

            Gson gson = new Gson();
            GetBalanceAgent model = gson.fromJson(SharedPref.getData(requireActivity(), "getBalance_res"), GetBalanceAgent.class);
            if (model != null && model.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                debitarrayList = new ArrayList<>();
                arrayList = model.getResponseObject().getBalances();

                ArrayList<String> spinnerArrayList = new ArrayList<>();
                ArrayList<String> dspinnerArrayList = new ArrayList<>();
                for (int k = 0; k < arrayList.size(); k++) {
                    // Wallets whose walletToWalletTransfer is "D" go to the debit spinner and all
                    // others to the credit spinner. Example: wallets A("D"), B("C") and C("N")
                    // give debit [A] and credit [B, C].
                    if (arrayList.get(k).getWalletToWalletTransfer().equalsIgnoreCase("D")) {
                        dspinnerArrayList.add(arrayList.get(k).getWalletName());
                        debitarrayList.add(arrayList.get(k));
                    } else {
                        spinnerArrayList.add(arrayList.get(k).getWalletName());
                    }
                }

                // The listener reads this panel's debit wallets, not the field that setBalanceUI
                // rebuilds when a balance reply arrives.
                List<GetBalanceAgent.BalObj.Obj1> wtwDebitList = debitarrayList;
                // The debit spinner is filled only with the wallets flagged for debit, in the
                // order the balance reply lists them.
                spnrd.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, dspinnerArrayList));
                spnrd.setSelection(0);
                spnrd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        for (GetBalanceAgent.BalObj.Obj1 balObj : wtwDebitList) {
                            // Matching is by name, ignoring case. If two wallets share a name, the
                            // loop keeps the last match's id.
                            if (balObj.getWalletName().equalsIgnoreCase(dspinnerArrayList.get(position))) {
                                debittranswalletID = balObj.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                spnr.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList));
                spnr.setSelection(0);
                spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // Unlike the debit listener, this one reads the field arrayList as it
                        // stands when the item is picked, so a balance reply that arrived in
                        // between is searched instead.
                        for (GetBalanceAgent.BalObj.Obj1 balObj : arrayList) {
                            if (balObj.getWalletName().equalsIgnoreCase(spinnerArrayList.get(position))) {
                                transwalletID = balObj.getWalletID();
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            lnr_wtwshow.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            lnr_wtwshow.setVisibility(View.VISIBLE);
            lnr_wtw.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_history.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_wtw.setVisibility(View.GONE);
            btn_history.setVisibility(View.GONE);

            rel_afterveri.startAnimation(strtAnim(getContext(), R.anim.leftout));
            rel_afterveri.setVisibility(View.GONE);

            lnr_verif.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_verif.setVisibility(View.GONE);
            btn_verify.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_verify.setVisibility(View.GONE);
            btn_unverify.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_unverify.setVisibility(View.GONE);


            // A new listener replaces the old one each time the panel opens. Only the amount and
            // the credit wallet are checked before sending. debittranswalletID goes out as it
            // stands, whether the debit spinner or an earlier checkCharges set it last.
            btn_transfer.setOnClickListener(v1 -> {
                t_aamtran.setError(null);
                AppHelper.donttouch(requireActivity(), pb);
                if (getEditTextSize(edt_amttran) >= 1 && !transwalletID.isEmpty()) {
                    try {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("amount", Objects.requireNonNull(edt_amttran.getText()).toString());
                        jsonObject.put("creditWalletId", transwalletID);
                        jsonObject.put("debitWalletId", debittranswalletID);

                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.wallettowallettransfer.getIntValue(), ApiCollection.Agent.wallettowallettransfer.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                        AppHelper.touch(requireActivity(), pb);
                    }
                } else {
                    AppHelper.touch(requireActivity(), pb);
                    if (getEditTextSize(edt_amttran) < 1) {
                        t_aamtran.setError(requireActivity().getResources().getString(R.string.enter_amount));
                    } else {
                        AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.select_wallet_to_pay), requireActivity().getResources().getString(R.string.bank_settlement));
                    }
                }
            });
        });

        // The bank name comes from FetchBankList rather than from typing, and allbanklist handles
        // the pick.
        edt_bnkname.setOnClickListener(view -> {
            allbanklist.launch(new Intent(requireActivity(), FetchBankList.class).putExtra("type", "All").putExtra("isMTB", true));
            newActAnim(requireActivity());
        });

        edt_ifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, even one that ends in a valid IFSC, resets the flag until the next
                // ifscDetails reply confirms the new text.
                ifsc = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lookup is posted on every change that leaves a valid IFSC. The reply, not this
                // watcher, sets ifsc to true.
                if (validifsc(editable.toString())) {
                    t_ifsc.setError(null);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ifsc", Objects.requireNonNull(edt_ifsc.getText()).toString());
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.FetchData.ifscDetails.getIntValue(), ApiCollection.FetchData.ifscDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                    activatebutton();
                } else {
                    ifsc = false;
                    t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                }
                // Keeps the field starting with the picked bank's four-letter prefix. setText runs
                // this watcher again, and because the text then starts with the prefix the second
                // pass changes nothing. The cursor is moved to the end so typing continues after
                // the prefix.
                if (!editable.toString().startsWith(str_ifscc)) {
                    edt_ifsc.setText(str_ifscc);
                    Selection.setSelection(edt_ifsc.getText(), getEditTextSize(edt_ifsc));
                }
            }
        });
        edt_accno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An invalid number only marks the field. activatebutton runs on the valid case,
                // and it looks only at whether the field is empty.
                if (validAccno(editable.toString())) {
                    t_acc_no.setError(null);
                    activatebutton();
                } else {
                    t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                }

            }
        });

        edt_bnkname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher asks only for a non-empty bank name. The buttons still need more
                // than two characters before they send anything.
                if (editable.toString().length() > 0) {
                    t_bnkname.setError(null);
                    activatebutton();
                } else {
                    t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                }

            }
        });

        edt_acc_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    t_acc_name.setError(null);
                    activatebutton();
                } else {
                    t_acc_name.setError(requireActivity().getText(R.string.valid_name));
                }

            }
        });

    }

    /**
     * When the add-account panel or the account list is showing, back goes to the activity. When
     * the settlement or wallet panel is showing, back returns to the account list or the
     * add-account panel through showOgPg.
     */
    private void onback() {
        if (lnr_verif.getVisibility() == View.VISIBLE || rel_afterveri.getVisibility() == View.VISIBLE) {
            requireActivity().onBackPressed();
        } else {
            showOgPg();
        }
    }


    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed. The Activity Result API requires registration before the fragment is started.
     * Each extra used below must be present, otherwise requireNonNull throws.
     */
    final ActivityResultLauncher<Intent> allbanklist = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                bankId = result.getData().getStringExtra("id");
                bankCode = result.getData().getStringExtra("code");
                bnk_veri_status = result.getData().getStringExtra("veri");
                AppHelper.showLogs(bankId + "bankId \n" + bankCode + "bankCode \n" + bnk_veri_status + "bnk_veri_status");

                String str = result.getData().getStringExtra("ifsc");
                // Only the first four characters become the locked prefix: "ABCD0123456" gives
                // "ABCD". An IFSC shorter than four characters leaves the previous prefix in
                // place.
                if (Objects.requireNonNull(str).length() >= 4) {
                    str_ifscc = Objects.requireNonNull(str).substring(0, 4);
                }
                // Setting the name fires the bank-name watcher, which clears its error and calls
                // activatebutton.
                edt_bnkname.setText(result.getData().getStringExtra("name"));


                // The picked IFSC replaces the field only if it is not empty and the current text
                // does not already start with it. The replacement fires the IFSC watcher, which
                // posts a new lookup.
                if (Objects.requireNonNull(edt_ifsc.getText()).length() > 0) {
                    if (!edt_ifsc.getText().toString().startsWith(result.getData().getStringExtra("ifsc")) && !Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase("")) {
                        edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                    }
                } else {
                    if (!Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase(""))
                        edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                }

                edt_ifsc.setSelection(edt_ifsc.getText().length());

            }
        }
    });

    /**
     * A null or empty result, or a fragment no longer attached, is dropped with no change to the
     * UI. Each other reply is matched against the request codes in turn, and the first match
     * handles it.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int reqCode) {
            if (result != null && !result.isEmpty()) {
                if (getActivity() != null) {
                    // Every handled reply passes through the AppHelper.touch call at the end,
                    // including branches that have just posted another request.
                    AppHelper.donttouch(requireActivity(), pb);
                    Gson gson = new Gson();
                    if (getActivity() != null) {
                        // Only a reply with response code 0 replaces the cached "getBalance_res"
                        // and redraws the wallets. Any other reply leaves the old cache in place.
                        if (reqCode == ApiCollection.Wb.getBalance.getIntValue()) {
                            GetBalanceAgent agentModel = gson.fromJson(result, GetBalanceAgent.class);
                            if (agentModel.getResponseCode() == 0) {
                                SharedPref.setData(requireActivity(), "getBalance_res", result);
                                setBalanceUI(result);
                            }
                        } else if (reqCode == ApiCollection.FetchData.ifscDetails.getIntValue()) {
                            // Code 0 shows the bank and branch and confirms the IFSC. Code -100
                            // shows the server's description and clears the flag. Any other code
                            // leaves ifsc as the watcher left it, which is false.
                            FirstStepModel model = gson.fromJson(result, FirstStepModel.class);
                            if (model.getResponseCode() == 0) {
                                txt_ifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name) + " " + model.getResponseObject().getBankName() + "," + model.getResponseObject().getBranchName());
                                ifsc = true;
                            } else if (model.getResponseCode() == -100) {
                                ifsc = false;
                                txt_ifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name) + " " + model.getResponseDescription());
                            }
                            activatebutton();
                        } else if ((reqCode == ApiCollection.Agent.agentAcVerification.getIntValue())) {
                            // On success, a confirmation dialog is given request code 2709 and
                            // this same listener. The 2709 branch below builds the update from the
                            // acc_model stored here.
                            acc_model = gson.fromJson(result, Verified_ACC_OBJ.class);
                            if (acc_model.getResponseCode() == 0) {
                                AppHelper.alertDialog(requireActivity(), requireActivity().getResources().getString(R.string.name) + " :" + acc_model.getResponseObject().getAccountHolderName() + "\n" + requireActivity().getResources().getString(R.string.account_number) + " :" + Objects.requireNonNull(edt_accno.getText()).toString() + "\n" + requireActivity().getResources().getString(R.string.bank_name) + " :" + Objects.requireNonNull(edt_bnkname.getText()).toString(), requireActivity().getResources().getString(R.string.confirm_detail), requireActivity().getResources().getString(R.string.update), requireActivity().getResources().getString(R.string.cancel), 2709, apiHitInterface, false, R.drawable.successfull);
                            } else {
                                AppHelper.ShowError(requireActivity(), acc_model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement));
                            }
                        } else if (reqCode == ApiCollection.Agent.updateAgentAcVerifiInfo.getIntValue()) {
                            Verified_acc model = gson.fromJson(result, Verified_acc.class);
                            if (model.getResponseCode() == 0) {
                                // Both the verified and the unverified add-account paths end in
                                // this reply.
                                AppHelper.dialogBack(model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement), requireActivity(), R.drawable.success_icon);
                            } else {
                                AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement));
                            }
                        } else if (reqCode == ApiCollection.Agent.wallettowallettransfer.getIntValue()) {
                            Verified_ACC_OBJ model = gson.fromJson(result, Verified_ACC_OBJ.class);
                            if (model.getResponseCode() == 0) {
                                AppHelper.dialogBack(model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement), requireActivity(), R.drawable.success_icon);
                            } else {
                                AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement));
                            }
                        } else if (reqCode == ApiCollection.Agent.bankSettlement.getIntValue()) {
                            // The button and uuid are reset whatever the outcome, so the next
                            // settlement can be sent even after an error reply.
                            btn_bank.setEnabled(true);
                            btn_bank.setClickable(true);

                            uuid = "";
                            Verified_ACC_OBJ model = null;
                            // A JsonSyntaxException is swallowed and leaves model null.
                            // That case falls through to an error dialog with an empty message.
                            try {
                                model = gson.fromJson(result, Verified_ACC_OBJ.class);
                            } catch (JsonSyntaxException ignored) {
                            }
                            if (model != null && model.getResponseCode() == 0) {
                                AppHelper.dialogBack(model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement), requireActivity(), R.drawable.success_icon);
                            } else if (model != null) {
                                AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.bank_settlement));
                            } else {
                                AppHelper.ShowError(requireActivity(), "", requireActivity().getResources().getString(R.string.bank_settlement));
                            }
                        } else if (reqCode == ApiCollection.Agent.getmyverifiedaccount.getIntValue()) {
                            // Stored in the static field before showOgPg reads it. A non-zero code
                            // stores false under "isVerifiedAepsacc" and leads to the add-account
                            // panel.
                            verifiedAccounts = gson.fromJson(result, Verified_acc.class);
                            SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", verifiedAccounts.getResponseCode() == 0);
                            showOgPg();
                        } else if (reqCode == 2709) {
                            // Unlike the unverified path, the update here sends the server's
                            // verificationRequestId and the holder name returned by verification
                            // as impsName. The form fields are read again at this point, so edits
                            // made while the dialog was open are included.
                            AppHelper.donttouch(requireActivity(), pb);
                            try {

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("accountHolderName", Objects.requireNonNull(edt_acc_name.getText()).toString());
                                jsonObject.put("accountNumber", Objects.requireNonNull(edt_accno.getText()).toString());
                                jsonObject.put("bankName", Objects.requireNonNull(edt_bnkname.getText()).toString());
                                jsonObject.put("ifsc", Objects.requireNonNull(edt_ifsc.getText()).toString());
                                jsonObject.put("requestId", acc_model.getResponseObject().getVerificationRequestId());
                                jsonObject.put("bankCode", bankCode);
                                jsonObject.put("impsName", acc_model.getResponseObject().getAccountHolderName());
                                jsonObject.put("verified", bnk_veri_status);
                                jsonObject.put("relation", spnr_rel_acc.getSelectedItem().toString().toLowerCase());
                                jsonObject.put("accountType", spnr_acc_type.getSelectedItem().toString());


                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.updateAgentAcVerifiInfo.getIntValue(), ApiCollection.Agent.updateAgentAcVerifiInfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                AppHelper.showLogs(e.getMessage());
                                AppHelper.touch(requireActivity(), pb);
                            }
                        } else if (reqCode == ApiCollection.Agent.calculatecharge.getIntValue()) {
                            // The charge reply's description is shown as text, whatever its
                            // response code.
                            Verified_ACC_OBJ model = gson.fromJson(result, Verified_ACC_OBJ.class);
                            txt_charges.setText(model.getResponseDescription());

                        } else if (reqCode == ApiCollection.Account.isBankHoliday.getIntValue()) {
                            // Response code 1 allows NEFT only if the selected account's bank info
                            // has neft "Y". Any other code shows the holiday notice. In that case
                            // NEFT stays unclickable, as mtbItemSel left it.
                            RecipientDetail res = gson.fromJson(result, RecipientDetail.class);
                            if (res.getResponseCode() == 1) {
                                if (sel_resObject != null && sel_resObject.getBankInfo().getNeft().equalsIgnoreCase("Y")) {
                                    rdbtn_neft.setClickable(true);
                                } else {
                                    rdbtn_neft.setClickable(false);
                                    txt_noti_msg.setVisibility(View.VISIBLE);
                                    txt_noti_msg.setText(requireActivity().getResources().getString(R.string.neft) + " " + requireActivity().getResources().getString(R.string.service_type_not_available));
                                }
                            } else {
                                txt_noti_msg.setVisibility(View.VISIBLE);
                                txt_noti_msg.setText(requireActivity().getResources().getString(R.string.neft) + " " + requireActivity().getResources().getString(R.string.due_bank_holiday));
                            }
                        } else if (reqCode == locationIt) {
                            getParentFragmentManager().beginTransaction().replace(R.id.frame_sender, new LocationFetcherFragment()).addToBackStack(null).commit();
                            newActAnim(requireActivity());
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        // Any failing request resets the settlement guard and re-enables the settlement button,
        // not only a failed settlement. A failed 2709 update goes back; a failed location dialog
        // finishes the activity.
        @Override
        public void onFail(String result, int reqCode) {
            if (getActivity() != null) {
                uuid = "";
                btn_bank.setEnabled(true);
                btn_bank.setClickable(true);
                AppHelper.ShowError(requireActivity(), result, requireActivity().getResources().getString(R.string.bank_settlement));
                if (reqCode == 2709) {
                    closeActAnim(requireActivity());
                    requireActivity().onBackPressed();
                } else if (reqCode == locationIt) {
                    closeActAnim(requireActivity());
                    requireActivity().finish();
                }
                AppHelper.touch(requireActivity(), pb);
            }
        }
    };
    /**
     * Passed to every ApiHit call but does nothing when invoked.
     */
    private final RetryInternet retryInternet = () -> {
    };

    /**
     * Shown in this order in the relation spinner, where the selected text is lower-cased before
     * sending.
     */
    private final String[] rel_owner = {"Own", "Husband", "Wife", "Brother", "Father", "Mother", "Daughter", "Son"};
    private final String[] acc_type = {"SAVING", "CURRENT"};

    /**
     * Needs a mode and an amount. It takes the first cached wallet with allowBankTransfer "Y" as
     * the debit wallet: with [X "N", Y "Y", Z "Y"] it picks Y. That id goes out as "walletid" and
     * the mode as "merchantKey". With no valid cached balance, nothing is sent and no message
     * appears.
     */
    private void checkCharges() {
        if (transactionType.isEmpty()) {
            AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.transaction_type), requireActivity().getResources().getString(R.string.mandatory_info));

        } else if (Objects.requireNonNull(edt_amtsettle.getText()).length() < 1) {
            t_aamtsettle.setError(requireActivity().getResources().getString(R.string.enter_amount));
        } else {

            t_aamtsettle.setError(null);
            Gson gson = new Gson();
            GetBalanceAgent getBalanceAgent = gson.fromJson(SharedPref.getData(requireActivity(), "getBalance_res"), GetBalanceAgent.class);
            if (getBalanceAgent != null && getBalanceAgent.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                for (int k = 0; k < arrayList.size(); k++) {
                    if (arrayList.get(k).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                        // This writes the same field the wallet-transfer debit spinner writes, so
                        // whichever ran last supplies the debit wallet for a transfer.
                        debittranswalletID = arrayList.get(k).getWalletID();
                        break;
                    }
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("amount", edt_amtsettle.getText().toString());
                    jsonObject.put("merchantKey", transactionType);
                    jsonObject.put("walletid", debittranswalletID);

                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.calculatecharge.getIntValue(), ApiCollection.Agent.calculatecharge.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }
            }
        }
    }

    /**
     * Acts only while the add-account panel is visible. Both buttons turn gray and disabled when
     * the account number is empty, and primary and enabled otherwise. No other field affects them
     * here.
     */
    private void activatebutton() {
        if (lnr_verif.getVisibility() == View.VISIBLE) {
            if (getEditTextSize(edt_accno) == 0) {
                changebg(btn_verify, requireActivity().getColor(R.color.gray));
                changebg(btn_unverify, requireActivity().getColor(R.color.gray));
                btn_unverify.setEnabled(false);
                btn_verify.setEnabled(false);
            } else {
                changebg(btn_verify, requireActivity().getColor(R.color.colorPrimary));
                changebg(btn_unverify, requireActivity().getColor(R.color.colorPrimary));
                btn_verify.setEnabled(true);
                btn_unverify.setEnabled(true);
            }
        }
    }

    /**
     * Must run before apply and before any handler, because every view field stays null until it
     * is bound here.
     */
    private void init(View view) {
        spnr_rel_acc = view.findViewById(R.id.spnr_rel_acc);
        spnr_acc_type = view.findViewById(R.id.spnr_acc_type);
        txt_noti_msg = view.findViewById(R.id.txt_noti_msg);
        txt_bank_name = view.findViewById(R.id.txt_bank_name);
        btn_history = view.findViewById(R.id.btn_history);
        txt_title = view.findViewById(R.id.txt_title);
        spnr = view.findViewById(R.id.spnr);
        spnrd = view.findViewById(R.id.spnrd);
        btn_bank = view.findViewById(R.id.btn_bank);
        t_aamtsettle = view.findViewById(R.id.t_aamtsettle);
        rdbtn_imps = view.findViewById(R.id.rdbtn_imps);
        rdbtn_neft = view.findViewById(R.id.rdbtn_neft);
        edt_amtsettle = view.findViewById(R.id.edt_amtsettle);
        edt_amttran = view.findViewById(R.id.edt_amttran);
        t_aamtran = view.findViewById(R.id.t_aamtran);
        lnr_wtwshow = view.findViewById(R.id.lnr_wtwshow);
        lnr_bank_settle = view.findViewById(R.id.lnr_bank_settle);
        txt_charges = view.findViewById(R.id.txt_charges);
        btn_transfer = view.findViewById(R.id.btn_transfer);
        lnr_wtw = view.findViewById(R.id.lnr_wtw);
        img_back = view.findViewById(R.id.img_back);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        pb = view.findViewById(R.id.pb);

        t_ifsc = view.findViewById(R.id.t_ifsc);
        btn_verify = view.findViewById(R.id.btn_verify);
        btn_unverify = view.findViewById(R.id.btn_unverify);

        txt_ifsc_name = view.findViewById(R.id.txt_ifsc_name);
        btn_update = view.findViewById(R.id.btn_update);

        lnr_veri_acc = view.findViewById(R.id.lnr_veri_acc);
        lnr_verif = view.findViewById(R.id.lnr_verif);
        rel_afterveri = view.findViewById(R.id.rel_afterveri);

        edt_bnkname = view.findViewById(R.id.edt_bnkname);
        edt_acc_name = view.findViewById(R.id.edt_acc_name);
        edt_ifsc = view.findViewById(R.id.edt_ifsc);
        edt_accno = view.findViewById(R.id.edt_accno);
        t_acc_no = view.findViewById(R.id.t_acc_no);
        t_bnkname = view.findViewById(R.id.t_bnkname);
        t_acc_name = view.findViewById(R.id.t_acc_name);

    }

    /**
     * When the "geoTag" flag is set, only the location dialog is shown and no data is loaded, so
     * firsttime stays true. Otherwise, on the first resume, it asks for verified accounts, draws
     * the cached balance at once, and then posts getBalance to refresh it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPref.getBoolean(requireActivity(), "geoTag")) {
            AppHelper.alertDialog(requireActivity(), "Please update your Shop's Location Tag: \n1. Go to your shop \n2.Click on GeoLocation in your Merchant Hub app. \n3.Update your Shop's Location. \n\nकृपया अपनी दुकान का स्थान टैग अपडेट करें: \n1.अपनी दुकान पर जाओ \n2.अपने Merchant Hub ऐप में GeoLocation पर क्लिक करें \n3.अपनी दुकान का स्थान अपडेट करें", requireActivity().getResources().getString(R.string.app_name), "Lets go", requireActivity().getResources().getString(R.string.cancel), locationIt, apiHitInterface, false, R.drawable.appicon);
        } else {
            if (firsttime) {
                firsttime = false;
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.getmyverifiedaccount.getIntValue(), ApiCollection.Agent.getmyverifiedaccount.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                AppHelper.touch(requireActivity(), pb);


                // Draws the wallets from the cache before the fresh balance arrives. When nothing
                // is cached, setBalanceUI posts its own getBalance request.
                setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"));

                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }

        }
    }

    /**
     * Declared as an Integer. Comparing it with the int request codes unboxes it, so == compares
     * numbers rather than object identity.
     */
    private final Integer locationIt = 2700;

    /**
     * Builds one radio button per wallet whose allowBankTransfer is "N". The button whose position
     * equals MaxVal(list) starts checked, and its wallet becomes walletID. Tapping another button
     * changes walletID.
     */
    private void setBalanceUI(String result) {
        if (result != null && !result.isEmpty()) {
            Gson gson = new Gson();
            GetBalanceAgent agentModel = gson.fromJson(result, GetBalanceAgent.class);
            if (agentModel != null && agentModel.getResponseCode() == 0) {
                // The old group is removed first, so repeated balance replies replace the wallets
                // instead of stacking them.
                rdgrp_wallets.removeAllViews();
                arrayList = new ArrayList<>();
                debitarrayList = new ArrayList<>();
                // A reply without a balances list leaves arrayList empty and adds an empty group.
                if (null != agentModel.getResponseObject().getBalances()) {
                    arrayList = agentModel.getResponseObject().getBalances();
                }

                // Balances are added in the same order as debitarrayList, so an index from
                // MaxVal(list) matches the button at that position.
                ArrayList<Double> list = new ArrayList<>();
                for (int k = 0; k < arrayList.size(); k++) {
                    if (arrayList.get(k).getAllowBankTransfer().equalsIgnoreCase("N")) {
                        debitarrayList.add(arrayList.get(k));
                        list.add(arrayList.get(k).getBalance());
                    }
                }
                RadioGroup rdgrp = new RadioGroup(getContext());
                rdgrp.setOrientation(LinearLayout.VERTICAL);

                for (int k = 0; k < debitarrayList.size(); k++) {
                    RadioButton rdbtn = new RadioButton(getContext());
                    // The view id is the position in debitarrayList. The click handler uses the
                    // wallet id captured here, so a list rebuilt after the button was made does
                    // not change it.
                    rdbtn.setId(k);
                    rdbtn.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                    rdbtn.setTextSize(16);

                    rdbtn.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                    rdbtn.setPadding(20, 0, 0, 10);
                    // For example, a wallet named "Main" shows as "Main :   ₹ " followed by its
                    // balance in INR format.
                    rdbtn.setText(debitarrayList.get(k).getWalletName() + " :   ₹ " + getINRCurrencyFormat(debitarrayList.get(k).getBalance()));
                    String rdbtnWalletID = debitarrayList.get(k).getWalletID();
                    rdbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            walletID = rdbtnWalletID;
                        }
                    });
                    // Example: if list is [120.0, 900.0, 40.0] and MaxVal returns 1, the second
                    // button is checked and walletID becomes that wallet's id.
                    if (MaxVal(list) == k) {
                        rdbtn.setChecked(true);
                        walletID = "" + debitarrayList.get(rdbtn.getId()).getWalletID();

                    }
                    rdgrp.addView(rdbtn);
                }
                rdgrp_wallets.addView(rdgrp);

            }
        } else {
            // With no cached reply, it asks the server instead. That reply calls this method again
            // with data.
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * First hides every panel. Then it shows the verified account list when the last
     * getmyverifiedaccount reply had code 0, or the add-account panel otherwise, and stores the
     * same outcome under "isVerifiedAepsacc".
     */
    private void showOgPg() {
        lnr_wtwshow.setVisibility(View.GONE);
        rel_afterveri.setVisibility(View.GONE);
        lnr_verif.setVisibility(View.GONE);
        lnr_wtw.setVisibility(View.GONE);
        btn_history.setVisibility(View.GONE);
        lnr_bank_settle.setVisibility(View.GONE);
        if (verifiedAccounts != null && verifiedAccounts.getResponseCode() == 0) {

            SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", true);
            rel_afterveri.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            rel_afterveri.setVisibility(View.VISIBLE);
            lnr_wtw.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            btn_history.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            lnr_wtw.setVisibility(View.VISIBLE);
            btn_history.setVisibility(View.VISIBLE);

            lnr_verif.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_verif.setVisibility(View.GONE);
            btn_verify.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_unverify.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_verify.setVisibility(View.GONE);
            btn_unverify.setVisibility(View.GONE);
            lnr_bank_settle.setVisibility(View.GONE);


            lnr_wtwshow.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_wtwshow.setVisibility(View.GONE);

            // With five or more verified accounts, the add-account button is hidden.
            if (verifiedAccounts != null && verifiedAccounts.getResponseObject().size() >= 5) {

                btn_update.setVisibility(View.GONE);
            }


            // The list is rebuilt from scratch on each call, so rows do not pile up when the
            // accounts are reloaded.
            lnr_veri_acc.removeAllViews();
            for (int k = 0; k < verifiedAccounts.getResponseObject().size(); k++) {
                View v = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_veri_acc, lnr_veri_acc, false);

                TextView a_name = v.findViewById(R.id.txt_accname);
                TextView a_txt_bank = v.findViewById(R.id.txt_bank);
                TextView a_txt_ifsc = v.findViewById(R.id.txt_ifsc);
                TextView a_acc = v.findViewById(R.id.txt_accno);
                TextView a_txt_udate = v.findViewById(R.id.txt_udate);
                Button a_btn_move = v.findViewById(R.id.btn_move);

                a_name.setText(verifiedAccounts.getResponseObject().get(k).getBankAccountName());
                a_txt_bank.setText(verifiedAccounts.getResponseObject().get(k).getBank());
                a_txt_ifsc.setText(verifiedAccounts.getResponseObject().get(k).getIfsc());
                a_acc.setText(verifiedAccounts.getResponseObject().get(k).getBankAccountNumber());
                a_txt_udate.setText(verifiedAccounts.getResponseObject().get(k).getWalletCreationDate());
                // Copied into a final local because the lambdas below cannot capture the changing
                // loop variable. Tapping either the row or its move button opens the same account.
                int finalK = k;
                v.setOnClickListener(view -> {
                    sel_resObject = verifiedAccounts.getResponseObject().get(finalK);
                    mtbItemSel();
                });
                a_btn_move.setOnClickListener(view -> {
                    sel_resObject = verifiedAccounts.getResponseObject().get(finalK);
                    mtbItemSel();
                });
                lnr_veri_acc.addView(v);
            }
            btn_update.setText(requireActivity().getResources().getString(R.string.add_account));

        } else {

            SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", false);
            lnr_wtw.startAnimation(strtAnim(getContext(), R.anim.leftout));
            btn_history.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_wtw.setVisibility(View.GONE);
            btn_history.setVisibility(View.GONE);

            rel_afterveri.startAnimation(strtAnim(getContext(), R.anim.leftout));
            rel_afterveri.setVisibility(View.GONE);

            lnr_verif.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            lnr_verif.setVisibility(View.VISIBLE);
            btn_verify.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            btn_verify.setVisibility(View.VISIBLE);
            btn_unverify.startAnimation(strtAnim(getContext(), R.anim.rightsein));
            btn_unverify.setVisibility(View.VISIBLE);


            lnr_wtwshow.startAnimation(strtAnim(getContext(), R.anim.leftout));
            lnr_wtwshow.setVisibility(View.GONE);
            lnr_bank_settle.setVisibility(View.GONE);
        }
    }

    /**
     * The account opened from the list. mtbItemSel reads it, and so does the isBankHoliday reply,
     * to decide whether NEFT can be chosen.
     */
    private Verified_acc.ResObject sel_resObject;

    /**
     * Opens the settlement form for sel_resObject. It clears the chosen mode and makes both modes
     * unclickable. IMPS is then allowed only if the account's bank info says "Y", and NEFT waits
     * for the isBankHoliday reply.
     */
    private void mtbItemSel() {
        txt_title.setText(requireActivity().getResources().getString(R.string.bank_settlement));
        lnr_wtwshow.startAnimation(strtAnim(getContext(), R.anim.leftout));
        lnr_wtwshow.setVisibility(View.GONE);
        rel_afterveri.startAnimation(strtAnim(getContext(), R.anim.leftout));
        rel_afterveri.setVisibility(View.GONE);
        lnr_bank_settle.startAnimation(strtAnim(getContext(), R.anim.rightsein));
        lnr_bank_settle.setVisibility(View.VISIBLE);
        lnr_wtw.startAnimation(strtAnim(getContext(), R.anim.leftout));
        btn_history.startAnimation(strtAnim(getContext(), R.anim.leftout));
        lnr_wtw.setVisibility(View.GONE);
        btn_history.setVisibility(View.GONE);
        rdbtn_imps.setClickable(false);
        rdbtn_neft.setClickable(false);
        transactionType = "";
        rdbtn_imps.setChecked(false);
        rdbtn_neft.setChecked(false);
        txt_noti_msg.setVisibility(View.GONE);
        if (sel_resObject != null && AppHelper.checkvalue(sel_resObject.getBankInfo().getImps()).equalsIgnoreCase("Y")) {
            rdbtn_imps.setClickable(true);
        } else {
            rdbtn_imps.setClickable(false);
            txt_noti_msg.setVisibility(View.VISIBLE);
            txt_noti_msg.setText(requireActivity().getResources().getString(R.string.imps) + " " + requireActivity().getResources().getString(R.string.service_type_not_available));
        }
        AppHelper.donttouch(requireActivity(), pb);
        // Callers set sel_resObject from the verified list just before calling, so it is read here
        // without a null check.
        txt_bank_name.setText("Selected Bank: " + sel_resObject.getBank());
        // The account's request id as text, for example 57 becomes "57", which the settlement
        // request then sends.
        str_requestId = String.valueOf(sel_resObject.getRequestId());
        ApiHit.launchApiGET(ApiCollection.Account.isBankHoliday.getIntValue(), ApiCollection.Account.isBankHoliday.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }


}
