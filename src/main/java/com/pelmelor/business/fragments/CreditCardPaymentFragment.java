/*
 * Drives a screen where an agent looks up a sender by a 10-digit mobile number, registers a new
 * sender when the server answers -1005, then pays a credit-card bill from a chosen wallet or
 * refunds pending transactions. Each request goes through ApiHit.launchApiPOST, and each reply
 * comes back to the single apiHitInterface, which picks a branch by the integer apiType. A hidden,
 * non-draggable bottom sheet holds a pay section and a refund section: updatePayUI and
 * updateRefundUI expand it with one section shown, and closeBottomView clears and hides it. Values
 * gathered in one step and sent in a later one live in fields: the bank code and IFSC prefix from
 * the bank picker, the wallet ID from the balance radios and the IMPS/NEFT transaction type. Most
 * requests block the screen with donttouch on the progress view pb, and the reply handlers release
 * it with touch.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.adapter.CCPendingTxnListAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CCRefundPendingTransactionResponseDTO;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.GetCreditCardSenderDetailResponseDTO;
import com.pelmelor.business.model.GetCreditCardSenderRegisterDetailResponseDTO;
import com.pelmelor.business.model.Verified_ACC_OBJ;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds view references, the values that carry from one step to the next, and the one callback
 * object that handles every server reply.
 */
public class CreditCardPaymentFragment extends Fragment {


    private ImageView img_cross;
    private ImageView img_back;
    private RelativeLayout rl_check_user;
    private TextInputEditText edt_mob;
    private Button btn_go;
    private LinearLayout ll_register_new_user;
    private TextInputLayout t_first_name;
    private TextInputEditText edt_first_name;
    private TextInputLayout t_last_name;
    private TextInputEditText edt_last_name;
    private TextInputLayout t_pincode;
    private TextInputEditText edt_pincode;
    private TextInputLayout t_otp;
    private TextInputEditText edt_otp;
    private Button btn_submit;
    private Button btn_resend;
    private RelativeLayout rl_user_details;
    private TextView tv_customer_name_value;
    private TextView tv_customer_mob_num_value;
    private Button btn_refund_pending_txn;
    private Button btn_pay;
    private RecyclerView rec_list;
    private TextView txt_no_record_found;
    private RelativeLayout rel_creditcard_refund;
    private TextView tv_bottom_view_title;
    private LinearLayout lnr_pay;
    private LinearLayout lnr_refund;
    private View pb;
    private MaterialButton proceed;
    private TextInputEditText edt_credit_card_number;
    private TextInputLayout t_bnkname;
    private TextInputEditText edt_bnkname;
    private TextInputLayout t_ifsc;
    private TextInputEditText edt_ifsc;
    private TextInputEditText edt_amount;
    private RadioGroup rdgrp_wallets;
    private RadioButton rdbtn_imps;
    private RadioButton rdbtn_neft;
    private TextView txt_calculate_charges;
    private TextView txt_charges;
    private Button btn_ccpay;
    private Button btn_close;
    private TextInputEditText edt_refund_credit_card_number;
    private TextInputEditText edt_refund_amount;
    private TextInputEditText edt_refund_otp;
    private Button btn_refund;
    private Button btn_refund_close;


    /**
     * All balances from the last getBalance reply, replaced on each successful reply.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList =new ArrayList<>();
    /**
     * Wallets from arrayList whose allowBankTransfer is "N". The index of each entry is also the
     * ID of its radio button, which is how a click maps back to a wallet.
     */
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();

    /**
     * Set up hidden, hideable and not draggable, so it opens and closes only when code sets its
     * state.
     */
    public BottomSheetBehavior<View> mBottomSheetBehavior1;

    /**
     * Sender name from registration input or from the lookup reply, preferring the server's full
     * name when one is given.
     */
    private String senderName="";

    private boolean ifsc =false;
    /**
     * First four characters of the IFSC returned by the bank picker. Once set, the IFSC watcher
     * keeps the field starting with it. While empty, every text starts with it, so no prefix is
     * enforced.
     */
    private String str_ifscc ="";
    /**
     * Last IFSC text that passed AppHelper.validifsc and was sent for an ifscDetails lookup.
     */
    private String str_ifsc_val="";

    /**
     * Gates the resend-OTP countdown's view updates: onResume sets it true, and onStop and
     * onDestroy set it false.
     */
    private boolean keepgoing =true;

    /**
     * Bank code, ID and verification status come from the bank picker's result extras. bankCode is
     * sent with charge and payment requests.
     */
    private String bankCode="";
    private String bnk_veri_status="";
    private String bankId="";
    /**
     * Wallet ID chosen from the dynamic balance radios. It defaults to the wallet preselected in
     * setBalanceUI and changes when a radio is clicked.
     */
    private String walletID="";
    /**
     * "I" or "N", set only when the pay button is pressed. Until then it is empty, and
     * callCalculateCharges sends "I" for it.
     */
    private String transactionType="";
    /**
     * Reference to this fragment, handed to the pending-transaction list adapter.
     */
    private CreditCardPaymentFragment creditCardPaymentFragment;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.activity_credit_card_payment, container, false);
        AppHelper.showLogs(CreditCardPaymentFragment.class.getCanonicalName()+"open");

        // Crashlytics calls follow here and in the error handlers, so the Firebase app is
        // initialized against the activity before they run.
        FirebaseApp.initializeApp(requireActivity());
        // The Crashlytics user ID is set to the device ID only when READ_PHONE_STATE is already
        // granted. Otherwise the permission is requested with request code 1 and no user ID is set
        // in this method.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));

        }
        // Kept so lambdas and the adapter can be given this fragment as an object.
        creditCardPaymentFragment =this;

        init(view);
        return view;
    }

    void init(View view){
        initView(view);
        initListener();
    }

    private void initView(View view) {

        pb  = view.findViewById(R.id.pb);
        img_back  = view.findViewById(R.id.img_back);
        rl_check_user  = view.findViewById(R.id.rl_check_user);
        edt_mob = view.findViewById(R.id.edt_mob);
        btn_go = view.findViewById(R.id.btn_go);
        // Disabled until the mobile field holds exactly 10 characters; the mobile watcher toggles
        // it.
        btn_go.setEnabled(false);

        ll_register_new_user = view.findViewById(R.id.ll_register_new_user);
        t_first_name = view.findViewById(R.id.t_first_name);
        edt_first_name = view.findViewById(R.id.edt_first_name);
        t_last_name = view.findViewById(R.id.t_last_name);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        t_pincode = view.findViewById(R.id.t_pincode);
        edt_pincode = view.findViewById(R.id.edt_pincode);
        t_otp = view.findViewById(R.id.t_otp);
        edt_otp = view.findViewById(R.id.edt_otp);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_resend = view.findViewById(R.id.btn_resend);

        rl_user_details = view.findViewById(R.id.rl_user_details);
        // Sender details stay hidden until a lookup or registration reply succeeds and
        // userDetails_ui shows them.
        rl_user_details.setVisibility(View.GONE);
        tv_customer_name_value = view.findViewById(R.id.tv_customer_name_value);
        tv_customer_mob_num_value = view.findViewById(R.id.tv_customer_mob_num_value);
        btn_refund_pending_txn = view.findViewById(R.id.btn_refund_pending_txn);
        btn_pay = view.findViewById(R.id.btn_pay);
        rec_list = view.findViewById(R.id.rec_list);
        txt_no_record_found = view.findViewById(R.id.txt_no_record_found);
        rel_creditcard_refund = view.findViewById(R.id.rel_creditcard_refund);
        tv_bottom_view_title = view.findViewById(R.id.tv_bottom_view_title);
        img_cross = view.findViewById(R.id.img_cross);
        lnr_pay = view.findViewById(R.id.lnr_pay);

        edt_credit_card_number = view.findViewById(R.id.edt_credit_card_number);
        t_bnkname = view.findViewById(R.id.t_bnkname);
        edt_bnkname = view.findViewById(R.id.edt_bnkname);
        t_ifsc = view.findViewById(R.id.t_ifsc);
        edt_ifsc = view.findViewById(R.id.edt_ifsc);
        edt_amount = view.findViewById(R.id.edt_amount);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        rdbtn_imps = view.findViewById(R.id.rdbtn_imps);
        rdbtn_neft = view.findViewById(R.id.rdbtn_neft);
        txt_calculate_charges = view.findViewById(R.id.txt_calculate_charges);
        txt_charges = view.findViewById(R.id.txt_charges);
        btn_ccpay = view.findViewById(R.id.btn_ccpay);
        btn_close = view.findViewById(R.id.btn_close);
        lnr_refund = view.findViewById(R.id.lnr_refund);
        edt_refund_credit_card_number = view.findViewById(R.id.edt_refund_credit_card_number);
        edt_refund_amount = view.findViewById(R.id.edt_refund_amount);
        edt_refund_otp = view.findViewById(R.id.edt_refund_otp);
        btn_refund = view.findViewById(R.id.btn_refund);
        btn_refund_close = view.findViewById(R.id.btn_refund_close);

        // The refund container is the sheet. Both pay and refund sections live inside it and are
        // shown one at a time.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_creditcard_refund);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    private void initListener() {

        img_back.setOnClickListener(view -> requireActivity().onBackPressed());

        edt_mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 10 characters the lookup fires by itself. Typing the tenth digit
                // enables, hides and clicks btn_go, which calls
                // callGetSenderDetailsViaMobileNumer.
                if (s.length() == 10) {
                    btn_go.setEnabled(true);

                    btn_go.setVisibility(View.GONE);
                    // btn_go is enabled first, on the line above, then clicked programmatically,
                    // so no tap is needed.
                    btn_go.performClick();

                } else {
                    btn_go.setVisibility(View.VISIBLE);
                    btn_go.setEnabled(false);
                    // Any length other than 10, such as deleting one digit from a full number,
                    // hides the registration block, so its fields cannot be submitted for a number
                    // that is now incomplete.
                    ll_register_new_user.setVisibility(View.GONE);
                }
            }
        });

        btn_go.setOnClickListener(view -> callGetSenderDetailsViaMobileNumer());

        btn_submit.setOnClickListener(view -> {

            // validateNewRegister sets the field errors and the button colour, and returns false
            // to stop the request.
            if (validateNewRegister()) {
                String uuid = UUID.randomUUID().toString();


                try {
                    JSONObject jsonObject = new JSONObject();
                    // The combined "first last" name is kept in senderName and also sent, next to
                    // the separate first and last name fields added below.
                    senderName= Objects.requireNonNull(edt_first_name.getText()).toString() + " " + Objects.requireNonNull(edt_last_name.getText()).toString();
                    jsonObject.put("senderName", senderName);
                    jsonObject.put("senderPinCode", Objects.requireNonNull(edt_pincode.getText()).toString());
                    jsonObject.put("transactionType", Objects.requireNonNull(edt_otp.getText()).toString());
                    jsonObject.put("uuid", uuid);

                    AppHelper.donttouch(requireActivity(), pb);
                    // The sender mobile is stored under "sendermob" before the request is sent, so
                    // it is kept whether or not registration succeeds.
                    SharedPref.setData(requireActivity(), "sendermob", Objects.requireNonNull(edt_mob.getText()).toString());


                    jsonObject.put("senderMobileNumber", edt_mob.getText().toString());
                    jsonObject.put("firstName", edt_first_name.getText().toString());
                    jsonObject.put("lastName", edt_last_name.getText().toString());

                    // The reply lands in apiHitInterface under the ccregistersender type. A
                    // response code of 0 there swaps the screen to the sender details.
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.ccregistersender.getIntValue(), ApiCollection.Agent.ccregistersender.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);

                    AppHelper.hideKeyborad(requireActivity());


                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            }
        });

        // Sends only the mobile number and a fresh UUID, and blocks nothing. The reply's
        // description is shown in an info dialog.
        btn_resend.setOnClickListener(view -> {
            String uuid = UUID.randomUUID().toString();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                jsonObject.put("uuid", uuid);

                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.ccresendOtp.getIntValue(), ApiCollection.Agent.ccresendOtp.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);

            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }

        });

        btn_refund_pending_txn.setOnClickListener(view -> {
            callGetRefundpendingtxn();
        });

        // Opens the pay section of the sheet and triggers a balance fetch that fills the wallet
        // radios.
        btn_pay.setOnClickListener(view -> updatePayUI());
        btn_close.setOnClickListener(view -> closeBottomView());
        img_cross.setOnClickListener(view -> closeBottomView());


        edt_bnkname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty bank name clears the error. Clearing the text, as closeBottomView
                // does, sets the validbankname error again.
                if (editable.toString().length() > 0) {
                    t_bnkname.setError(null);
                } else
                    t_bnkname.setError(getText(R.string.validbankname));
            }
        });

        edt_ifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change that yields a valid IFSC posts a new ifscDetails lookup, so editing
                // a valid code character by character can post several requests.
                if (AppHelper.validifsc(editable.toString())) {
                    t_ifsc.setError(null);

                    try {

                        // Stored before the request so the last valid IFSC is kept even if the
                        // request fails.
                        str_ifsc_val = Objects.requireNonNull(edt_ifsc.getText()).toString();

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ifsc", edt_ifsc.getText().toString());

                        ApiHit.launchApiPOST(jsonObject.toString(),
                                ApiCollection.FetchData.ifscDetails.getIntValue(),
                                ApiCollection.FetchData.ifscDetails.getStringValue(),
                                requireActivity(), apiHitInterface, retryInternet);

                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                } else {
                    ifsc = false;
                    t_ifsc.setError(getText(R.string.invalid_ifsc));
                }

                // Keeps the bank's 4-character prefix in the field. With prefix "ABCD", typing
                // "XBCD1" resets the text to "ABCD" and moves the cursor to the end. The setText
                // call runs this watcher again, which stops because the text now starts with the
                // prefix.
                if (!editable.toString().startsWith(str_ifscc)) {
                    edt_ifsc.setText(str_ifscc);
                    Selection.setSelection(edt_ifsc.getText(), AppHelper.getEditTextSize(edt_ifsc));
                }


            }
        });

        // Opens the bank list screen for all banks. The result arrives in allbanklist, which fills
        // the bank name, code and IFSC.
        edt_bnkname.setOnClickListener(view -> {
            allbanklist.launch(new Intent(requireActivity(), FetchBankList.class)
                    .putExtra("type","All"));
            AppHelper.newActAnim(requireActivity());

        });

        btn_ccpay.setOnClickListener(view -> {
            // If neither radio is checked, transactionType keeps its previous value, which is
            // empty on the first attempt.
            if (rdbtn_imps.isChecked()) {
                transactionType = "I";
            }
            else if (rdbtn_neft.isChecked()) {
                transactionType = "N";
            }

                 // The pay button sends the payment right away; the fields are checked only by the
                 // server reply.
                 callBillPayments();


        });
        // Charges are fetched on demand, and the reply's description is written into txt_charges.
        txt_calculate_charges.setOnClickListener(view -> callCalculateCharges());
    }

    /**
     * Refunds one pending transaction, identified by its request ID, using the OTP typed in the
     * refund section. A reply code of 0 closes the sheet and reloads the pending list.
     */
    private void callRefundtxn(CCRefundPendingTransactionResponseDTO.ResponseObject responseObj) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", UUID.randomUUID().toString());
            jsonObject.put("txnRequestId", responseObj.getRequestId());
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            jsonObject.put("senderMobileNumber", responseObj.getMobileNumber());
            jsonObject.put("txnRefundotp", Objects.requireNonNull(edt_refund_otp.getText()).toString());

            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.refundTxn.getIntValue(), ApiCollection.Agent.refundTxn.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);


        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            AppHelper.showLogs(e.getMessage());


        }
    }

    private void closeBottomView() {

        // Clears both sheet sections and hides it. The bank code, wallet ID and IFSC prefix fields
        // are kept for the next opening.
        AppHelper.hideKeyborad(requireActivity());
        edt_credit_card_number.setText("");
        edt_bnkname.setText("");
        edt_ifsc.setText("");
        // These error clears must follow the setText calls. Emptying the bank and IFSC fields
        // fires their watchers, which set errors, and if a prefix is held the IFSC watcher puts
        // that prefix back into the emptied field.
        t_bnkname.setError(null);
        t_ifsc.setError(null);
        edt_amount.setText("");
        txt_charges.setText("");
        edt_refund_credit_card_number.setText("");
        edt_refund_amount.setText("");
        edt_refund_otp.setText("");

        // Both sections are hidden, so the next updatePayUI or updateRefundUI decides which one is
        // visible.
        lnr_pay.setVisibility(View.GONE);
        lnr_refund.setVisibility(View.GONE);

        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    /**
     * Rebuilds the wallet radios from a getBalance reply. A null or empty reply posts the balance
     * request again instead, while a reply that parses with a non-zero code changes nothing.
     */
    private void setBalanceUI(String response){
        if (response != null && !response.isEmpty()) {
            Gson gson = new Gson();
            GetBalanceAgent balanceAgent = gson.fromJson(response, GetBalanceAgent.class);
            if (balanceAgent != null) {
                if (balanceAgent.getResponseCode() == 0) {
                        rdgrp_wallets.removeAllViews();
                        arrayList = new ArrayList<>();
                        debitarrayList = new ArrayList<>();

                        // The list from the reply replaces the fresh list made two lines above.
                        arrayList = balanceAgent.getResponseObject().getBalances();

                        ArrayList<Double> amounts = new ArrayList<>();
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Only wallets flagged "N" are offered. Each such wallet's balance
                            // goes into amounts at the same index as in debitarrayList, so the two
                            // lists line up.
                            if(arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {

                                debitarrayList.add(arrayList.get(i));
                                amounts.add(arrayList.get(i).getBalance());
                            }
                        }

                        // A new vertical group is nested inside rdgrp_wallets. Its buttons are
                        // exclusive only among themselves, not with other children of
                        // rdgrp_wallets.
                        RadioGroup radioDynamicGroup = new RadioGroup(requireActivity());
                        radioDynamicGroup.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i < debitarrayList.size(); i++) {
                            RadioButton radioButtom = new RadioButton(requireActivity());
                            // IDs 0, 1, 2 ... equal the list index. The click listener and the
                            // preselection both read debitarrayList by this ID.
                            radioButtom.setId(i);
                            radioButtom.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                            radioButtom.setTextSize(16.0f);
                            radioButtom.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                            radioButtom.setPadding(20, 0, 0, 10);
                            radioButtom.setText(debitarrayList.get(i).getWalletName() + " :   \u20b9 " + AppHelper.getINRCurrencyFormat(debitarrayList.get(i).getBalance()));
                            // Clicking a radio stores its wallet's ID as text. A wallet ID of 7
                            // becomes "7".
                            radioButtom.setOnClickListener(view -> {
                                walletID = debitarrayList.get(radioButtom.getId()).getWalletID() + "";
                            });
                            // The button whose index equals AppHelper.MaxVal(amounts) is checked
                            // and its wallet becomes the default walletID. Because amounts is
                            // index-aligned with debitarrayList, that index points at the same
                            // wallet.
                            if (AppHelper.MaxVal(amounts) == i) {
                                radioButtom.setChecked(true);
                                walletID = debitarrayList.get(radioButtom.getId()).getWalletID() + "";
                            }
                            radioDynamicGroup.addView(radioButtom);
                        }
                        rdgrp_wallets.addView(radioDynamicGroup);
                    }
                }
            }     else {
                // An empty or null reply triggers another getBalance request with an empty body.
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.
                        getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }
        }


    /**
     * The sheet opens before the balance reply arrives. The wallet radios appear only when the
     * getBalance reply reaches setBalanceUI.
     */
    public void updatePayUI(){
        AppHelper.hideKeyborad(requireActivity());
        lnr_pay.setVisibility(View.VISIBLE);
        lnr_refund.setVisibility(View.GONE);

        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The empty body is sent as is; the reply type getBalance is handled in apiHitInterface.
        ApiHit.launchApiPOST("",
                ApiCollection.Wb.getBalance.getIntValue(),
                ApiCollection.Wb.getBalance.getStringValue(),
                requireActivity(), apiHitInterface,retryInternet);

    }

    /**
     * Fills the refund section from one pending-transaction row: masked card number, which cannot
     * be edited, and amount. Only the OTP is typed by the user.
     */
    public void updateRefundUI(CCRefundPendingTransactionResponseDTO.ResponseObject responseObj){
        lnr_refund.setVisibility(View.VISIBLE);
        lnr_pay.setVisibility(View.GONE);

        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

        edt_refund_credit_card_number.setText(responseObj.getMaskedNumber());
        // The masked number is only shown; callRefundtxn sends the row's request ID and mobile
        // number, not this field.
        edt_refund_credit_card_number.setEnabled(false);
        edt_refund_amount.setText(responseObj.getAmount()+ "");
        // Each call replaces the refund button's listener, so a refund always uses the row most
        // recently opened.
        btn_refund.setOnClickListener(view -> callRefundtxn(responseObj));

        btn_refund_close.setOnClickListener(view -> closeBottomView());
    }

    /**
     * Asks whether to resend the refund OTP to the row's mobile number, shown with a trailing "?".
     * Confirming posts ccresendRefundOtp and the reply shows its description.
     */
    public void asktoresendOTP(CCRefundPendingTransactionResponseDTO.ResponseObject responseObj) {

        Dialog mDialog;
        mDialog = new Dialog(requireActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches do not close it; only the two
        // buttons dismiss it.
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.cc_resend_otp);


        Button btn_on = mDialog.findViewById(R.id.btn_on);
        Button btn_cancel = mDialog.findViewById(R.id.btn_cancel);
        TextView txt_title = mDialog.findViewById(R.id.txt_title);
        TextView txt_mob_num = mDialog.findViewById(R.id.txt_mob_num);
        txt_mob_num.setText(responseObj.getMobileNumber()+"?");

        btn_on.setOnClickListener((View v) -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uuid", UUID.randomUUID().toString());
                // The transaction is identified by the row's request ID, sent under the key
                // transactionID.
                jsonObject.put("transactionID", responseObj.getRequestId());


                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.ccresendRefundOtp.getIntValue(), ApiCollection.Agent.ccresendRefundOtp.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);


            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
            // Dismissed even when building the JSON throws, so the dialog never stays open after a
            // tap.
            mDialog.dismiss();
        });
        btn_cancel.setOnClickListener((View v) -> {
            mDialog.dismiss();
        });
        // The current window attributes are copied first so only width and height change, giving a
        // full-width dialog that wraps its height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(mDialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);


        mDialog.show();
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment reaches STARTED. It handles results from the bank picker launched by tapping
     * the bank name.
     */
    final ActivityResultLauncher<Intent> allbanklist = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // There are no request codes
                bankId = result.getData().getStringExtra("id");
                bankCode = result.getData().getStringExtra("code");
                bnk_veri_status = result.getData().getStringExtra("veri");
                AppHelper.showLogs(bankId +"bankId \n"+bankCode+"bankCode \n"+bnk_veri_status+"bnk_veri_status");
                String ifsc = result.getData().getStringExtra("ifsc");
                // A missing "ifsc" extra throws here via requireNonNull. An IFSC shorter than 4
                // characters leaves the previous prefix in str_ifscc.
                if (Objects.requireNonNull(ifsc).length() >= 4) {
                    str_ifscc = Objects.requireNonNull(ifsc).substring(0, 4);

                }

                // Setting the name fires the bank watcher, which clears the bank-name error for a
                // non-empty name.
                edt_bnkname.setText(result.getData().getStringExtra("name"));
                // Net effect of these branches: the picked IFSC replaces the field whenever it is
                // non-empty, and an empty picked IFSC leaves the field untouched. With field
                // "ABCD01" and picked "", startsWith("") and equals("") are both true, so the
                // field is kept.
                if (Objects.requireNonNull(edt_ifsc.getText()).length() > 0) {
                    if (edt_ifsc.getText().toString().startsWith(result.getData().getStringExtra("ifsc")) && Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase("")) {
                        // Do nothing
                    } else {
                        edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                    }

                } else if (!Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase("")) {
                    edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                }

                // Moves the cursor to the end after any setText above, which also ran the IFSC
                // watcher and possibly an ifscDetails lookup.
                edt_ifsc.setSelection(edt_ifsc.getText().length());
            }
        }
    });


    /**
     * Single handler for every request in this fragment. onSuccess parses the JSON with Gson into
     * the DTO matching apiType and updates the screen; onFail shows the raw failure text.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int apiType) {
            if (response != null && !response.isEmpty()) {
                Gson gson = new Gson();
                // Sender lookup: code 0 shows the sender. Code -1005 opens the registration block
                // and starts the 20-second resend countdown. Any non-zero code also shows the
                // reply description.
                if (apiType == ApiCollection.Agent.getCCSenderDetailsViaMobileNumer.getIntValue()) {
                    GetCreditCardSenderDetailResponseDTO responseDTO = gson.fromJson(response, GetCreditCardSenderDetailResponseDTO.class);
                    GetCreditCardSenderDetailResponseDTO.ResponseObject responseObject = responseDTO.getResponseObject();
                    AppHelper.hideKeyborad(requireActivity());

                    if (responseObject != null && responseObject.getResponseCode() == 0) {

                        userDetails_ui(responseObject.getCustomerDTO());
                    }
                    else {
                        // -1005 is the only code that reveals the registration form.
                        if (responseObject!=null && responseObject.getResponseCode() == -1005) {
                            ll_register_new_user.setVisibility(View.VISIBLE);
                            resendTimer();
                        }
                        AppHelper.ShowInfo(requireActivity(), Objects.requireNonNull(responseObject).getResponseDescription(), "Response");
                    }
                } else if (apiType == ApiCollection.Agent.ccresendOtp.getIntValue()) {
                    GetCreditCardSenderDetailResponseDTO responseDTO = gson.fromJson(response, GetCreditCardSenderDetailResponseDTO.class);
                    AppHelper.ShowInfo(requireActivity(), responseDTO.getResponseDescription(), "Response");
                } else if (apiType == ApiCollection.Agent.ccregistersender.getIntValue()) {
                    GetCreditCardSenderRegisterDetailResponseDTO responseDTO = gson.fromJson(response, GetCreditCardSenderRegisterDetailResponseDTO.class);
                    if (responseDTO.getResponseCode()==0){
                        userDetails_ui(responseDTO.getResponseObject());
                    }
                    AppHelper.ShowInfo(requireActivity(), responseDTO.getResponseDescription(), "Response");
                }else if (apiType == ApiCollection.Agent.getRefundpendingtxn.getIntValue()) {
                    CCRefundPendingTransactionResponseDTO responseDTO = gson.fromJson(response, CCRefundPendingTransactionResponseDTO.class);
                    List<CCRefundPendingTransactionResponseDTO.ResponseObject> responseObjectList = responseDTO.getResponseObjects();
                    // Code 0 rebuilds the pending list, including the empty-list "no record"
                    // state. Other codes show only the description and leave the list as it was.
                    if (responseDTO.getResponseCode()==0) {
                        updateRefundPendingTxn_ui(responseObjectList);
                    }
                    else {
                        AppHelper.ShowInfo(requireActivity(), responseDTO.getResponseDescription(), "Response");
                    }
                } else if (apiType == ApiCollection.Agent.ccresendRefundOtp.getIntValue()) {
                    GetCreditCardSenderDetailResponseDTO responseDTO = gson.fromJson(response, GetCreditCardSenderDetailResponseDTO.class);
                    AppHelper.ShowInfo(requireActivity(), responseDTO.getResponseDescription(), "Response");
                } else if (apiType == ApiCollection.Agent.refundTxn.getIntValue()) {
                    GetCreditCardSenderDetailResponseDTO responseDTO = gson.fromJson(response, GetCreditCardSenderDetailResponseDTO.class);
                    // A successful refund closes the sheet and reloads the pending list, so the
                    // refunded row drops out.
                    if (responseDTO.getResponseCode() == 0) {
                        closeBottomView();
                        callGetRefundpendingtxn();
                    }
                    AppHelper.ShowInfo(requireActivity(), responseDTO.getResponseDescription(), "Response");
                }else if (apiType == ApiCollection.Wb.getBalance.getIntValue()) {
                    GetBalanceAgent balanceAgent = gson.fromJson(response, GetBalanceAgent.class);
                    // Only a code-0 reply is cached under "getBalance_res" and turned into wallet
                    // radios.
                    if (balanceAgent.getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(), "getBalance_res", response);
                        setBalanceUI(response);
                    }

                } else if (apiType == ApiCollection.Agent.calculateCharges.getIntValue()) {
                    // Charges are shown as the server's description text, with no local
                    // calculation.
                    Verified_ACC_OBJ verified_acc_obj = gson.fromJson(response, Verified_ACC_OBJ.class);
                    txt_charges.setText(verified_acc_obj.getResponseDescription());
                } else if (apiType == ApiCollection.Agent.billPayments.getIntValue()) {
                    GetCreditCardSenderDetailResponseDTO responseDTO = gson.fromJson(response, GetCreditCardSenderDetailResponseDTO.class);
                    if(responseDTO.getResponseCode()==0){
                        AppHelper.dialogBack(responseDTO.getResponseDescription(),"Response", requireActivity(),R.drawable.info_icon);
                    }
                    else if (responseDTO.getResponseCode()==-1018){
                        closeBottomView();
                        callGetRefundpendingtxn();
                        AppHelper.ShowError(requireActivity(),responseDTO.getResponseDescription(),"Response");
                    }
                    else{
                        AppHelper.ShowError(requireActivity(),responseDTO.getResponseDescription(),"Response");
                    }

                }
                // touch releases the block set by donttouch, whichever branch ran.
                AppHelper.touch(requireActivity(), pb);
            }
            AppHelper.touch(requireActivity(), pb);

        }

        // Failures for all request types show the server text under the sender_register title.
        @Override
        public void onFail(String response, int apiType) {
            // The reply can arrive after the fragment is detached, where requireActivity would
            // throw IllegalStateException, so nothing is shown then.
            if (isAdded()&& getActivity()!=null) {
                AppHelper.ShowError(requireActivity(), "" + response, getResources().getString(R.string.sender_register));
                AppHelper.touch(requireActivity(), pb);
            }
        }

    };
    /**
     * Passed with every request; invoking it does nothing.
     */
    final RetryInternet retryInternet = () -> {
    };

    /**
     * The screen is blocked before the request is posted, and apiHitInterface unblocks it when the
     * reply or failure arrives.
     */
    void callGetSenderDetailsViaMobileNumer() {
        String uuid = UUID.randomUUID().toString();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            // Blocking here, between building the body and sending it, means a JSONException
            // leaves the screen blocked.
            AppHelper.donttouch(requireActivity(), pb);


            jsonObject.put("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());


            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getCCSenderDetailsViaMobileNumer.getIntValue(), ApiCollection.Agent.getCCSenderDetailsViaMobileNumer.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * Fetches refundable pending transactions for the sender in the mobile field and the agent
     * number cached under "agentmob".
     */
    void callGetRefundpendingtxn() {
        String uuid = UUID.randomUUID().toString();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
            // The agent's own mobile number comes from the SharedPref cache, not from any field on
            // this screen.
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            jsonObject.put("uuid", uuid);


            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getRefundpendingtxn.getIntValue(), ApiCollection.Agent.getRefundpendingtxn.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
            AppHelper.donttouch(requireActivity(),pb);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * Sends the same fields as callBillPayments, but with the card number in plain text and the
     * transaction type defaulting to "I".
     */
    void callCalculateCharges() {
        String uuid = UUID.randomUUID().toString();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            jsonObject.put("walletID", walletID);
            jsonObject.put("bankCode", bankCode);
            jsonObject.put("bankAccountNumber", Objects.requireNonNull(edt_credit_card_number.getText()).toString());
            jsonObject.put("ifsc", Objects.requireNonNull(edt_ifsc.getText()).toString());
            // Anything other than "N", including the empty value before the first pay press, is
            // sent as "I" (IMPS).
            if (transactionType.equalsIgnoreCase("N")){
                jsonObject.put("transactionType", "N");
            }
            else
            jsonObject.put("transactionType", "I");
            jsonObject.put("amount", Objects.requireNonNull(edt_amount.getText()).toString());
            jsonObject.put("uuid", uuid);


            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.calculateCharges.getIntValue(), ApiCollection.Agent.calculateCharges.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
            AppHelper.donttouch(requireActivity(),pb);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * Posts the bill payment with the current wallet, bank code, IFSC, amount and transaction
     * type. The result is handled in the billPayments branch of apiHitInterface.
     */
    void callBillPayments() {
        String uuid = UUID.randomUUID().toString();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            jsonObject.put("walletID", walletID);
            jsonObject.put("bankCode", bankCode);
            // The card number is Base64-encoded from its bytes in the platform default charset:
            // "1234" is sent as "MTIzNA==".
            jsonObject.put("bankAccountNumber", new String(Base64.encodeBase64(Objects.requireNonNull(edt_credit_card_number.getText()).toString().getBytes())));
            jsonObject.put("ifsc", Objects.requireNonNull(edt_ifsc.getText()).toString());
            // Sent as stored, so an empty type goes out if neither IMPS nor NEFT was checked.
            jsonObject.put("transactionType", transactionType);
            jsonObject.put("amount", Objects.requireNonNull(edt_amount.getText()).toString());
            jsonObject.put("uuid", uuid);


            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.billPayments.getIntValue(), ApiCollection.Agent.billPayments.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
            AppHelper.donttouch(requireActivity(),pb);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            AppHelper.showLogs(e.getMessage());
        }

    }
    /**
     * Shows the list for one or more rows and the "no record" text for a null or empty list. A new
     * adapter is built on every call.
     */
    private void updateRefundPendingTxn_ui(List<CCRefundPendingTransactionResponseDTO.ResponseObject> responseObjectList) {

        // An empty list from a code-0 reply lands in the else branch, so stale rows from an
        // earlier load are hidden.
        if (responseObjectList!= null && responseObjectList.size()>0)
        {

            CCPendingTxnListAdapter ccPendingTxnListAdapter = new CCPendingTxnListAdapter(requireActivity(),responseObjectList, creditCardPaymentFragment);
            rec_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rec_list.setAdapter(ccPendingTxnListAdapter);

            rec_list.setVisibility(View.VISIBLE);
            txt_no_record_found.setVisibility(View.GONE);

        }
        else {
            txt_no_record_found.setVisibility(View.VISIBLE);
            rec_list.setVisibility(View.GONE);

        }
    }
    /**
     * Takes either the lookup reply's CustomerDTO or the registration reply's ResponseObject and
     * fills the same two labels. Any other object, or null, skips the fill but still swaps the
     * panels.
     */
    private void userDetails_ui(Object object) {

        if (object instanceof GetCreditCardSenderDetailResponseDTO.CustomerDTO) {
            GetCreditCardSenderDetailResponseDTO.CustomerDTO customerDTO = (GetCreditCardSenderDetailResponseDTO.CustomerDTO) object;
            // The server's name is preferred for senderName. The label below always shows "first
            // last", whichever branch is taken.
            if (customerDTO!=null && customerDTO.getName()!=null)
                senderName = customerDTO.getName();
            else
                senderName = customerDTO.getFirstName() + " " + customerDTO.getLastName();
            // A customer named "Ravi" "Kumar" shows as "Ravi Kumar".
            tv_customer_name_value.setText(customerDTO.getFirstName() + " " + customerDTO.getLastName());
            tv_customer_mob_num_value.setText(customerDTO.getMobileNumber());

        } else if (object instanceof GetCreditCardSenderRegisterDetailResponseDTO.ResponseObject) {
            GetCreditCardSenderRegisterDetailResponseDTO.ResponseObject resObj = (GetCreditCardSenderRegisterDetailResponseDTO.ResponseObject) object;
            if (resObj!=null && resObj.getName()!=null)
                senderName = resObj.getName();
            else
                senderName = resObj.getFirstName() + " " + resObj.getLastName();
            tv_customer_name_value.setText(resObj.getFirstName() + " " + resObj.getLastName());
            tv_customer_mob_num_value.setText(resObj.getMobileNumber());

        }

        // Hides the lookup panel, so the mobile field is no longer visible once a sender is shown.
        rl_check_user.setVisibility(View.GONE);
        rl_user_details.setVisibility(View.VISIBLE);
    }

    private boolean validateNewRegister() {
        // Registration needs a pincode of exactly 6 characters and first and last names longer
        // than 2 characters each. On failure the submit button is greyed out, with the field
        // errors, but stays enabled, so a corrected form can be submitted again.
        if (AppHelper.getEditTextSize(edt_pincode) != 6 || AppHelper.getEditTextSize(edt_first_name) <= 2 || AppHelper.getEditTextSize(edt_last_name) <= 2) {
            // A pincode such as "56001" (5 characters) sets the error; exactly 6 clears it.
            if (AppHelper.getEditTextSize(edt_pincode) != 6)
                t_pincode.setError(getResources().getText(R.string.validpincode));
            else
                t_pincode.setError(null);

            // A 2-character name such as "Al" fails, while "Ali" passes.
            if (AppHelper.getEditTextSize(edt_first_name) <= 2) {
                AppHelper.changebg(btn_submit, requireActivity().getColor(R.color.gray));
                t_first_name.setError(getText(R.string.validName));
            }
            else {
                t_first_name.setError(null);
            }
            if (AppHelper.getEditTextSize(edt_last_name) <= 2) {
                AppHelper.changebg(btn_submit, requireActivity().getColor(R.color.gray));
                t_last_name.setError(getText(R.string.validName));
            }
            else {
                t_last_name.setError(null);
            }


            AppHelper.changebg(btn_submit, requireActivity().getColor(R.color.gray));
            return false;

        } else {
            t_pincode.setError(null);
            t_first_name.setError(null);
            t_last_name.setError(null);

            AppHelper.changebg(btn_submit, requireActivity().getColor(R.color.colorPrimary));
        }
        return true;
    }
    /**
     * Counts down 20 seconds with 1-second ticks, keeping the resend button disabled and grey,
     * then enables it with the resend_otp label. Each -1005 reply starts a new timer.
     */
    private void resendTimer(){
        // 20000 ms in 1000 ms steps; the label shows whole seconds left.
        new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is "00:" plus truncated seconds with no padding: 15400 ms shows
                // "00:15" and 9000 ms shows "00:9". While keepgoing is false the timer keeps
                // running but views are left alone.
                if (keepgoing) {
                    btn_resend.setText("00:" + (millisUntilFinished / 1000));

                    btn_resend.setEnabled(false);
                    AppHelper.changebg(btn_resend,requireActivity().getColor(R.color.gray));

                }
            }

            @Override
            public void onFinish() {
                // The finish can arrive after the fragment is detached or its activity destroyed,
                // so views are touched only while both are still live.
                if (isAdded())
                    if (!requireActivity().isDestroyed())
                        if (keepgoing) {
                            btn_resend.setEnabled(true);
                            AppHelper.changebg(btn_resend,requireActivity().getColor(R.color.white));
                            btn_resend.setText(getString(R.string.resend_otp));
                        }

            }
        }.start();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Resuming re-enables countdown updates, so a timer started before a stop updates the
        // button again.
        keepgoing =true;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set again here after onStop has already cleared it, so a timer that outlives the
        // fragment never updates views.
        keepgoing =false;
    }
    @Override
    public void onStop() {
        super.onStop();
        keepgoing =false;
    }
}
