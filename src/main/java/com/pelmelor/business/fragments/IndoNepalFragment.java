/*
 * Runs a step-by-step customer enrolment flow inside one fragment and routes every server reply
 * through the single apiHitInterface callback, keyed by api code. On creation it asks whether the
 * agent's onboarding fee has been settled. If not, asktoOnboard loads wallet balances into a
 * spinner and can send a fee request for the chosen wallet. A customer lookup by mobile number
 * then picks one of four panels from the reply code: a registration form with OTP, a biometric
 * capture sent out through an external capture app, an onboarding form, or a hand-off to
 * Nav_activity. The steps share customerMob, the captured pidData (with "-" meaning nothing is
 * held), the selected_device and responseXml that setSelDevice fills before getPid launches a
 * capture, and the wallet fields set by the balance spinner.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.interfacee.reloadHitApiInterface;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.EatmModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.IndoNepalInfo;
import com.pelmelor.business.model.IndoNepalPlaceModel;
import com.pelmelor.business.model.NotiModel;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IndoNepalFragment  extends Fragment implements View.OnClickListener,reloadHitApiInterface {
    /**
     * View roots looked up in initView. check_customer, ekyc_cust, reg_customer and ekyc_onboard
     * are the four panels that showView toggles. pb is passed to AppHelper.donttouch before a
     * request and to AppHelper.touch when its reply or failure arrives. multiple_mob is made
     * visible once in initView and never toggled afterwards.
     */
    View mView,check_customer,ekyc_cust,reg_customer,multiple_mob,pb,ekyc_onboard;
    RelativeLayout rl_root,rel_bottom_sheet;
    /**
     * Behaviour of the bottom sheet that holds the mobile-number confirmation list. It starts
     * hidden, is expanded by setRadioButton and is hidden again by its confirm, cancel and cross
     * buttons.
     */
    BottomSheetBehavior mBottomSheetBehavior1;
    /**
     * Id of the radio button checked in rdGrpAction when the capture button is tapped, or -1 when
     * none is checked.
     */
    int selDevice;

    /**
     * Registration inputs assigned in showView case 1. They stay null until that panel has been
     * shown once, and setRegistrationEditable and the OTP submit read them.
     */
    TextInputEditText edt_doc_id,edt_company,edt_otp,edt_otherIncome;
    TextInputEditText edt_reg_mob,edt_reg_name,edt_reg_dob,edt_reg_address,edt_reg_pincode,edt_reg_city;
    TextInputLayout t_otp;
    /**
     * btn_sendOtp serves two modes, chosen by whether t_otp is visible. While it is hidden, a tap
     * validates the form and opens the confirmation sheet. After a successful OTP reply makes it
     * visible, a tap submits the customer with the OTP.
     */
    Button btn_sendOtp;
    private MaterialButton proceed;
    /**
     * selected_device holds the package name of the capture app and responseXml holds the capture
     * options text; both are filled by setSelDevice from the device model map. getPid refuses to
     * launch a capture while selected_device is still empty.
     */
    String selected_device = "",responseXml = "",deviceName = "";
    /**
     * Supplies the reference numbers and branch code only on the capture path where pidResultCode
     * equals 1130.
     */
    private IndoNepalPlaceModel.IndoNepalkycObject indoNepalPlaceModelResponseObj;

    /**
     * selectedGen and selectedIncome hold radio ids from getCheckedRadioButtonId, with -1 meaning
     * none checked. They are captured during form validation and read again when the OTP is
     * submitted. pidResultCode keeps the action passed to the latest getPid call.
     */
    int selectedGen, pidResultCode, selectedIncome;
    private Dialog dialog;
    /**
     * pidData is "-" whenever no capture is held. A capture result sets it to the returned data,
     * and failed enrollments reset it so the next tap captures again. customerMob is set by the
     * lookup submit and by registration, and goes into most requests.
     */
    String customerMob, pidData = "-", walletID = "", walletName = "";
    /**
     * Balance of the wallet picked in the spinner, in rupees after AppHelper.convertPaiseToRupee.
     * It stays 0 until a wallet is selected, so the confirm button reports insufficient balance
     * until then.
     */
    double walletAmount = 0;
    /**
     * Wallets from the latest zero-code balance reply. The spinner listener searches this list to
     * map a chosen label back to its wallet.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList;
    private Spinner dialogRdGrpWallets;

    /**
     * intGoBack and deductFee are codes handed to AppHelper.alertDialog together with
     * apiHitInterface, and onSuccess reacts to them like api codes: 1 finishes the activity and
     * 1144 sends the fee request. onboardingFeeAmount is both the rupee threshold checked against
     * walletAmount and the amount shown in the confirmation text.
     */
    final int intGoBack = 1,deductFee = 1144,onboardingFeeAmount=100;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must be inflated into mView before init, because initView and every later
        // lookup search this view.
        mView = inflater.inflate(R.layout.activity_indo_nepal,container,false);
        AppHelper.showLogs(IndoNepalFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        // Crashlytics gets the device id as user id only when READ_PHONE_STATE is already granted.
        // Otherwise the permission is requested with request code 1, and the id is not set during
        // this call.
        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // Runs view lookup, shows the lookup panel and starts the fee check, in that order.
        init(mView);
        return mView;
    }

    /**
     * Builds the screen and then asks the server whether the agent still owes the onboarding fee.
     * The reply is handled in the checkOnboardingFee branch of onSuccess, which may open
     * asktoOnboard or an alert that ends the screen. If building the JSON fails, pb is released
     * and a toast is shown without any request being sent.
     */
    void init(View view){
        initView(view);
        initMember();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            // Every request in this class sends the constant "AGENTV2" as partnerCode and a
            // freshly generated random UUID, so no two requests share an id.
            jsonObject.put("partnerCode", "AGENTV2");
            jsonObject.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.checkOnboardingFee.getIntValue(),
                    ApiCollection.IndoNepal.checkOnboardingFee.getStringValue(), requireActivity(),
                    apiHitInterface, retryInternet);
            // pb is locked after launching the request. It is released at the end of onSuccess, or
            // in onFail, for this api code.
            AppHelper.donttouch(requireActivity(), pb);
        } catch (JSONException jsonException){
            AppHelper.touch(requireActivity(), pb);
            Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the panel roots and the bottom sheet once per created view. Every later
     * findViewById goes through the same mView.
     */
    private void initView(View mView){
        rl_root = mView.findViewById(R.id.rl_root);
        check_customer = mView.findViewById(R.id.check_customer);
        ekyc_cust = mView.findViewById(R.id.ekyc_cust);
        ekyc_onboard = mView.findViewById(R.id.ekyc_onboard);
        rel_bottom_sheet = mView.findViewById(R.id.rel_bottom_sheet);
        reg_customer = mView.findViewById(R.id.reg_customer);
        multiple_mob = mView.findViewById(R.id.multiple_mob);
        pb = mView.findViewById(R.id.pb);
        // The cross icon ends the whole hosting activity, not just this fragment.
        mView.findViewById(R.id.img_cross).setOnClickListener(view -> requireActivity().finish());

        multiple_mob.setVisibility(View.VISIBLE);
        // BottomSheetBehavior.from requires rel_bottom_sheet to sit directly inside a
        // CoordinatorLayout and throws IllegalArgumentException otherwise.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bottom_sheet);
        // The behaviour accepts the hidden state only when it is hideable, so this call has to
        // come before the state change below.
        mBottomSheetBehavior1.setHideable(true);
        // Setting the state of the bottom sheet
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Starts on the lookup panel. The action argument 0 is not read by case 0.
     */
    private void initMember() {
        showView(0,0);
    }

    /**
     * Shows a non-cancelable prompt to pay the onboarding fee and immediately requests wallet
     * balances to fill its spinner. The spinner is stored in dialogRdGrpWallets so that
     * setBalanceUI, called from the getBalance reply, can reach it. Example: a selected wallet
     * worth 99.5 rupees against onboardingFeeAmount 100 only shows the insufficient-balance toast.
     * At 100 or more, the prompt closes and a confirmation dialog carrying code deductFee appears.
     */
    private void asktoOnboard() {
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.onboard_option);
        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        RelativeLayout rel_customer_mob = dialog.findViewById(R.id.rel_customer_mob);
        // The customer mobile row in this shared dialog layout is hidden, because the prompt
        // concerns the agent's own fee.
        rel_customer_mob.setVisibility(View.GONE);
        txt_msg.setText(getString(R.string.IndoNepal_process_check));
        // Assigned before the balance request is launched. setBalanceUI treats a null spinner like
        // an empty reply and just requests balances again.
        dialogRdGrpWallets = dialog.findViewById(R.id.drdgrp_wallets);

        AppHelper.donttouch(requireActivity(), pb);
        // getBalance is sent with an empty body; its reply is cached and drawn in the getBalance
        // branch of onSuccess.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                ApiCollection.Wb.getBalance.getStringValue(), requireActivity(),
                apiHitInterface, retryInternet);

        btn_on.setOnClickListener(view14 -> {
            if (walletAmount >= onboardingFeeAmount) {
                dialog.dismiss();
                // The confirmation reports back through apiHitInterface with code deductFee.
                // onSuccess then sends the onBoardFee request using the current walletID.
                AppHelper.alertDialog(requireActivity(),"Rs. "+onboardingFeeAmount+"/- (Non refundable) will be deducted from " + walletName + "\n\nDo you still want to proceed?", "Indo-Nepal Service Activation", getResources().getString(R.string.proceed), getResources().getString(R.string.cancel_cap), deductFee, apiHitInterface, false, R.drawable.info_icon);
            } else {
                Toast.makeText(requireActivity(), "Insufficient Balance.\nTry Changing Wallet or add funds.", Toast.LENGTH_LONG).show();
            }
        });
        btn_cancel.setOnClickListener(view13 -> {
            dialog.dismiss();
            // Cancelling closes the prompt and backs out of the screen, because the fee is unpaid.
            requireActivity().onBackPressed();
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes and then widens it to full screen
        // width. requireNonNull throws if the dialog has no window.
        layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the fee prompt's wallet spinner from a balance reply. Only a zero-code reply is drawn;
     * a null or empty reply, or a missing spinner, instead triggers a new balance request. Labels
     * skip wallets with a null id and wallets whose id is "UtilityWallet" in any letter case.
     * Because of that skipping, a spinner position need not equal the list index. Example:
     * balances [UtilityWallet, Main] give one label, and position 0 stands for arrayList index 1.
     */
    private void setBalanceUI(String res) {
        if (res != null && !res.isEmpty() && dialogRdGrpWallets != null) {
            GetBalanceAgent myResponse = new Gson().fromJson(res, GetBalanceAgent.class);
            if (myResponse.getResponseCode() == 0) {
                arrayList = myResponse.getResponseObject().getBalances();
                // Final so that the item listener below can read the labels it was built from.
                final ArrayList<String> walletLabels = new ArrayList<>();
                int defaultWalletPos = -1;
                for (int j = 0; j < arrayList.size(); j++) {
                    if (null != (arrayList.get(j).getWalletID()) && !"UtilityWallet".equalsIgnoreCase(arrayList.get(j).getWalletID())) {//'UtilityWallet'
                        if (arrayList.get(j).getAllowBankTransfer().equalsIgnoreCase("Y") ||
                                (defaultWalletPos == -1 && arrayList.get(j).getAllowBankTransfer().equalsIgnoreCase("N") && arrayList.get(j).getNetworkWallet().equalsIgnoreCase("Y"))) {
                            defaultWalletPos = j;
                        }
                        // Label format is "name - rupee sign amount". The listener below rebuilds
                        // this same string for each wallet and compares it against the chosen
                        // label.
                        walletLabels.add(arrayList.get(j).getWalletName() + " - " + this.requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(arrayList.get(j).getBalance().doubleValue()));
                    }
                }
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this.requireActivity(), R.layout.simple_dropdown_item_line, walletLabels);
                try {
                    if (dialogRdGrpWallets != null) {
                        //set list of available wallets
                        dialogRdGrpWallets.setAdapter(dataAdapter1);//spinner
                        try {
                            // Position 0 is preselected. The spinner reports its first selection
                            // to the listener set below once it lays out, which is how walletID
                            // and walletAmount get filled before any tap.
                            dialogRdGrpWallets.setSelection(0);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                        //adding listener to wallet spinner
                        dialogRdGrpWallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                try {
                                    // requireActivity throws IllegalStateException once the
                                    // fragment is detached, so a late selection event does nothing
                                    // after detach.
                                    if (IndoNepalFragment.this.isAdded()) {
                                        for (GetBalanceAgent.BalObj.Obj1 wallet : arrayList) {
                                            // Wallets are matched by rebuilt label,
                                            // case-insensitively, rather than by position, because
                                            // skipped wallets shift positions. If two wallets
                                            // produce the same label, the last one in the list
                                            // wins.
                                            if ((wallet.getWalletName() + " - " + IndoNepalFragment.this.requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(wallet.getBalance())).equalsIgnoreCase(walletLabels.get(arg2))) {
                                                walletID = wallet.getWalletID();
                                                walletName = wallet.getWalletName();
                                                walletAmount = AppHelper.convertPaiseToRupee(wallet.getBalance());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            }
        } else {
            // Reached for a null or empty reply, or before the spinner exists. pb is locked and
            // the balance request is sent again.
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                    ApiCollection.Wb.getBalance.getStringValue(), requireActivity(),
                    apiHitInterface, retryInternet);
        }
    }

    /**
     * Hides all four panels first, so at most one is visible. panel values 0 to 3 show that panel
     * and bind its listeners. Calling again rebinds those listeners, replacing the earlier ones. 4
     * only re-runs the customer lookup. Any other value leaves every panel hidden.
     */
    private void showView(int panel, int action) {
        check_customer.setVisibility(View.GONE);
        ekyc_cust.setVisibility(View.GONE);
        reg_customer.setVisibility(View.GONE);
        ekyc_onboard.setVisibility(View.GONE);
        switch (panel) {
            case 0:
                check_customer.setVisibility(View.VISIBLE);
                // Pulls locally stored notices of type "INDONEPAL" and shows only the first one's
                // message; with none stored, the notice line is hidden.
                ArrayList<NotiModel> notiModelArrayList = new DatabaseHelper(requireActivity()).getNotiByTtypeList("INDONEPAL");
                if (notiModelArrayList.size() > 0) {
                    ((TextView) mView.findViewById(R.id.txt_noti_msg)).setText(notiModelArrayList.get(0).getMessage());
                    mView.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
                } else {
                    mView.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
                }
                // Looks up the typed customer mobile. pb is locked first and then released again
                // on invalid input or a JSON error. A valid number sends
                // getIndoNepalGetCustomerDetails, and the reply code in onSuccess decides which
                // panel comes next.
                mView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
                    try {
                        AppHelper.donttouch(requireActivity(), pb);
                        if (AppHelper.validMob(Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_mob)).getText()).toString())) {
                            // Stored before the request because onSuccess forwards it to
                            // Nav_activity and later requests send it as the customer number.
                            customerMob = Objects.requireNonNull(((TextInputEditText) mView.findViewById(R.id.edt_mob)).getText()).toString();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                            jsonObject.put("searchNumber", customerMob);
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getIntValue(), ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            AppHelper.ShowError(requireActivity(), getString(R.string.valid_mobile), getString(R.string.indo_nepal));
                        }
                    } catch (JSONException e) {
                        AppHelper.touch(requireActivity(), pb);
                    }
                });
                break;
            case 1:
                reg_customer.setVisibility(View.VISIBLE);
                // These lookups run on every switch to panel 1, so the fields are always bound
                // before setRegistrationEditable or the OTP branch of onSuccess touches them.
                btn_sendOtp = mView.findViewById(R.id.btn_sendOtp);
                edt_reg_dob = mView.findViewById(R.id.edt_reg_dob);
                // Prefills the date of birth field through AppHelper.setTodaysDate; the picker
                // from showDate can replace it.
                AppHelper.setTodaysDate(edt_reg_dob);
                edt_reg_mob = mView.findViewById(R.id.edt_reg_mob);
                edt_reg_name = mView.findViewById(R.id.edt_reg_name);
                edt_reg_address = mView.findViewById(R.id.edt_reg_address);
                edt_reg_pincode = mView.findViewById(R.id.edt_reg_pincode);
                edt_reg_city = mView.findViewById(R.id.edt_reg_city);
                edt_company = mView.findViewById(R.id.edt_company);
                edt_doc_id = mView.findViewById(R.id.edt_doc_id);
                edt_otp = mView.findViewById(R.id.edt_otp);
                edt_otherIncome = mView.findViewById(R.id.edt_otherIncome);
                // Prefills the mobile typed on the lookup panel; it stays editable, and a change
                // here replaces customerMob when validation passes.
                edt_reg_mob.setText(customerMob);
                // Unlocks the fields, which the sheet's confirm button locks while an OTP request
                // is pending.
                setRegistrationEditable(true);

                // Local references captured by the listeners below: the state picker's item click
                // and the OTP submit both read them.
                AutoCompleteTextView spnr_state = mView.findViewById(R.id.spnr_state);
                AutoCompleteTextView spnr_district = mView.findViewById(R.id.autoCompleteDistrict);
                t_otp = mView.findViewById(R.id.t_otp);

                ((TextView) mView.findViewById(R.id.gender)).setText(Html.fromHtml(getString(R.string.note_gen)));
                ((TextInputLayout) mView.findViewById(R.id.t_reg_name)).setHint(Html.fromHtml(getString(R.string.note_fullname)));
                ((TextInputLayout) mView.findViewById(R.id.t_reg_address)).setHint(Html.fromHtml(getString(R.string.note_address)));
                ((TextInputLayout) mView.findViewById(R.id.t_reg_dob)).setHint(Html.fromHtml(getString(R.string.note_date_of_birth)));
                ((TextInputLayout) mView.findViewById(R.id.t_reg_city)).setHint(Html.fromHtml(getString(R.string.note_city)));
                ((TextInputLayout) mView.findViewById(R.id.t_reg_pincode)).setHint(Html.fromHtml(getString(R.string.note_pincode)));
                ((TextInputLayout) mView.findViewById(R.id.t_state)).setHint(Html.fromHtml(getString(R.string.note_state)));
                ((TextInputLayout) mView.findViewById(R.id.t_district)).setHint(Html.fromHtml(getString(R.string.note_district)));
                ((TextInputLayout) mView.findViewById(R.id.t_doc_id)).setHint(Html.fromHtml(getString(R.string.note_aadhar)));
                ((TextInputLayout) mView.findViewById(R.id.txt_companyname)).setHint(Html.fromHtml(getString(R.string.note_company_name)));
                ((TextInputLayout) mView.findViewById(R.id.t_otp)).setHint(Html.fromHtml(getString(R.string.note_otp)));
                ((TextView) mView.findViewById(R.id.txt_income_s)).setHint(Html.fromHtml(getString(R.string.note_income)));
                ((TextInputLayout) mView.findViewById(R.id.txt_reg_mob)).setHint(Html.fromHtml(getString(R.string.note_mob)));

                // Two-step submit keyed on t_otp visibility. While t_otp is hidden, the form is
                // validated and, if valid, the confirmation sheet is opened. While it is visible,
                // the tap sends createCustomerDetails with every field plus the OTP.
                btn_sendOtp.setOnClickListener(v -> {
                    if (t_otp.getVisibility() == View.VISIBLE) {
                        try {
                            // The OTP must be exactly 6 characters. Example: "12345" only sets
                            // "Invalid OTP" on the OTP layout and sends nothing.
                            if (!TextUtils.isEmpty(edt_otp.getText()) && edt_otp.getText().toString().length() == 6) {
                                AppHelper.donttouch(requireActivity(), pb);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                jsonObject.put("customerMobileNumber", customerMob);
                                jsonObject.put("partnerCode", "AGENTV2");
                                jsonObject.put("uuid", UUID.randomUUID().toString());
                                jsonObject.put("name", Objects.requireNonNull(edt_reg_name.getText()).toString());
                                // Uses the gender radio id saved by the last validation pass,
                                // which had to be other than -1 for the sheet and OTP step to be
                                // reached.
                                jsonObject.put("gender", ((RadioButton) mView.findViewById(selectedGen)).getText().toString());
                                jsonObject.put("dob", Objects.requireNonNull(edt_reg_dob.getText()).toString());
                                jsonObject.put("city", Objects.requireNonNull(edt_reg_city.getText()).toString());
                                jsonObject.put("state", spnr_state.getText().toString());
                                jsonObject.put("address", Objects.requireNonNull(edt_reg_address.getText()).toString());
                                jsonObject.put("idNumber", Objects.requireNonNull(edt_doc_id.getText()).toString());
                                jsonObject.put("pinCode", Objects.requireNonNull(edt_reg_pincode.getText()).toString());
                                jsonObject.put("district", spnr_district.getText().toString());
                                jsonObject.put("nationality", "Nepalese");
                                jsonObject.put("employer", Objects.requireNonNull(edt_company.getText()).toString());

                                // With no income radio checked (-1), the free-text income goes
                                // out. Otherwise the checked radio's label goes out, even if the
                                // free text is also filled.
                                jsonObject.put("incomeSource", selectedIncome == -1 ? Objects.requireNonNull(edt_otherIncome.getText()).toString() : ((RadioButton) mView.findViewById(selectedIncome)).getText().toString());

                                jsonObject.put("otp", edt_otp.getText().toString());
                                // org.json removes a key when it is put with a null value, so the
                                // sent body carries no "prabhuId" entry at all.
                                jsonObject.put("prabhuId", null);
                                jsonObject.put("idType", "Aadhaar Card");
                                // On success, the createCustomerDetails branch of onSuccess
                                // repeats the customer lookup to learn the next step.
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.createCustomerDetails.getIntValue(), ApiCollection.IndoNepal.createCustomerDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else
                                ((TextInputLayout) mView.findViewById(R.id.t_otp)).setError("Invalid OTP");
                        } catch (JSONException e) {

                        }
                    } else {
                        ((TextInputLayout) mView.findViewById(R.id.t_reg_name)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_reg_dob)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_reg_address)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_reg_city)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_reg_pincode)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.txt_companyname)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.txt_reg_mob)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_doc_id)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_state)).setError(null);
                        ((TextInputLayout) mView.findViewById(R.id.t_district)).setError(null);
                        // Checked ids are read now and kept in fields, because the later OTP
                        // submit reuses them instead of reading the groups again.
                        selectedGen = ((RadioGroup) mView.findViewById(R.id.rdbgrp_gen)).getCheckedRadioButtonId();
                        selectedIncome = ((RadioGroup) mView.findViewById(R.id.rdbgrp_income)).getCheckedRadioButtonId();
                        edt_otherIncome.setError(null);
                        // Checks run in a fixed order, and the first failing field gets the error
                        // and focus. The rules are: mobile exactly 10 characters, name at least 4,
                        // DOB and address non-empty, city and pincode at least 2, company at least
                        // 3, document id passing AppHelper.validateAadharNumber, state and
                        // district non-empty, a gender, and an income radio or free text. Example:
                        // name "Ram" fails at the name check.
                        if (!TextUtils.isEmpty(edt_reg_mob.getText()) && edt_reg_mob.getText().toString().length() == 10) {
                            if (!TextUtils.isEmpty(edt_reg_name.getText()) && edt_reg_name.getText().toString().length() >= 4) {
                                if (!TextUtils.isEmpty(edt_reg_dob.getText())) {
                                    if (!TextUtils.isEmpty(edt_reg_address.getText())) {
                                        if (!TextUtils.isEmpty(edt_reg_city.getText()) && edt_reg_city.getText().toString().length() >= 2) {
                                            if (!TextUtils.isEmpty(edt_reg_pincode.getText()) && edt_reg_pincode.getText().length() >= 2) {
                                                if (!TextUtils.isEmpty(edt_company.getText()) && edt_company.getText().toString().length() >= 3) {
                                                    if (!TextUtils.isEmpty(edt_doc_id.getText()) && AppHelper.validateAadharNumber(edt_doc_id.getText().toString())) {
                                                        if (!TextUtils.isEmpty(spnr_state.getText())) {
                                                            if (!TextUtils.isEmpty(spnr_district.getText())) {
                                                                if (selectedGen != -1) {
                                                                    if (selectedIncome != -1 || !TextUtils.isEmpty(edt_otherIncome.getText())) {
                                                                        //proceed to send otp
                                                                        customerMob = edt_reg_mob.getText().toString();
                                                                        // A one-entry array, so the sheet lists only this
                                                                        // number and preselects it. Confirming in the sheet
                                                                        // sends the OTP request.
                                                                        setRadioButton(new String[]{customerMob});
                                                                    } else {
                                                                        AppHelper.ShowError(requireActivity(), "Income Source is mandatory", getString(R.string.indo_nepal));
                                                                        edt_otherIncome.requestFocus();
                                                                        edt_otherIncome.setError("Income Source is mandatory");
                                                                    }
                                                                } else
                                                                    AppHelper.ShowError(requireActivity(), "Please select Gender", getString(R.string.indo_nepal));
                                                            } else {
                                                                ((TextInputLayout) mView.findViewById(R.id.t_district)).setError("Invalid District");
                                                                spnr_district.requestFocus();
                                                            }
                                                        } else {
                                                            ((TextInputLayout) mView.findViewById(R.id.t_state)).setError("Invalid State");
                                                            spnr_state.requestFocus();
                                                        }
                                                    } else {
                                                        ((TextInputLayout) mView.findViewById(R.id.t_doc_id)).setError("Invalid Document ID");
                                                        edt_doc_id.requestFocus();
                                                    }
                                                } else {
                                                    ((TextInputLayout) mView.findViewById(R.id.txt_companyname)).setError("Invalid Company Name");
                                                    edt_company.requestFocus();
                                                }
                                            } else {
                                                ((TextInputLayout) mView.findViewById(R.id.t_reg_pincode)).setError("Invalid Pincode");
                                                edt_reg_pincode.requestFocus();
                                            }
                                        } else {
                                            ((TextInputLayout) mView.findViewById(R.id.t_reg_city)).setError("Invalid City");
                                            edt_reg_city.requestFocus();
                                        }
                                    } else {
                                        ((TextInputLayout) mView.findViewById(R.id.t_reg_address)).setError("Invalid Address");
                                        edt_reg_address.requestFocus();
                                    }
                                } else {
                                    ((TextInputLayout) mView.findViewById(R.id.t_reg_dob)).setError("Invalid Date of Birth");
                                    edt_reg_dob.requestFocus();
                                }
                            } else {
                                ((TextInputLayout) mView.findViewById(R.id.t_reg_name)).setError("Invalid Full Name");
                                edt_reg_name.requestFocus();
                            }
                        } else {
                            ((TextInputLayout) mView.findViewById(R.id.txt_reg_mob)).setError("Invalid Mobile Number");
                            edt_reg_mob.requestFocus();
                        }
                    }
                });
                // Tapping the date of birth field opens a picker that cannot go past today.
                edt_reg_dob.setOnClickListener(v -> showDate(edt_reg_dob));

                try {
                    // The state list comes from the cached "allstates" reply. Any exception while
                    // parsing it stops the list from being built.
                    AppHelper.donttouch(requireActivity(), pb);
                    Gson gson = new Gson();
                    String state = SharedPref.getCacheData(requireActivity(), "allstates");
                    AppHelper.showLogs("state" + state);
                    EatmModel eatmModel = gson.fromJson(state, EatmModel.class);
                    List<EatmModel.Obj> eatmModelArrayList = eatmModel.getResponseObjects();
                    List<String> stateNames = new ArrayList<>();
                    for (EatmModel.Obj obj : eatmModelArrayList) {
                        stateNames.add(obj.getStateName());
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, stateNames);
                    spnr_state.setAdapter(arrayAdapter);//stateNames is container of all state list
                    // Each state pick asks the server for that state's districts. The reply
                    // replaces the district adapter in the getDistinctDistrict branch of
                    // onSuccess.
                    spnr_state.setOnItemClickListener((parent, view, position, id) -> {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            AppHelper.donttouch(requireActivity(), pb);
                            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                            jsonObject.put("customerMobileNumber", customerMob);
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("country", "India");
                            // The adapter is read instead of stateNames because the click position
                            // refers to the filtered dropdown. Example: typing "Ut" may leave two
                            // matches, and position 1 is the second match, not the second state
                            // overall.
                            jsonObject.put("state", arrayAdapter.getItem(position));
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getDistinctDistrict.getIntValue(), ApiCollection.IndoNepal.getDistinctDistrict.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            AppHelper.touch(requireActivity(), pb);
                        }
                    });
                } catch (Exception e) {

                }

                break;
            case 2:
                // Restores the device name cached by setSelDevice on an earlier visit.
                deviceName = SharedPref.getCacheData(requireActivity(), "deviceName");
                ekyc_cust.setVisibility(View.VISIBLE);
                mView.findViewById(R.id.btn_ekyc).setOnClickListener(v -> {
                    // Reading the group again on each tap lets the user switch devices between
                    // attempts.
                    selDevice = ((RadioGroup) mView.findViewById(R.id.rdGrpAction)).getCheckedRadioButtonId();
                    if (selDevice == -1) {
                        AppHelper.ShowError(requireActivity(), "Please select a device", getString(R.string.indo_nepal));
                    } else {
                        // The radio label is the device name. setSelDevice must run before getPid,
                        // because getPid reads the selected_device and responseXml it sets.
                        deviceName = ((RadioButton) mView.findViewById(selDevice)).getText().toString();
                        ((TextView) mView.findViewById(R.id.btn_ekyc)).setText("Selected Device: " + deviceName);
                        setSelDevice(deviceName);
                        // Nothing is sent unless the terms checkbox is ticked.
                        if(((CheckBox) mView.findViewById(R.id.chck_ekyc)).isChecked()) {
                            // With no capture held, the external capture app is launched, and its
                            // result callback sends the data. With a capture still held, it is
                            // sent again directly without capturing anew.
                            if (pidData.equals("-")) {
                                getPid(action);
                            } else {
                                try {
                                    AppHelper.donttouch(requireActivity(), pb);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                    // Action 1130 enrols the agent, so the agent's own number is
                                    // sent as the customer number.
                                    if(action==1130)jsonObject.put("customerMobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                    else jsonObject.put("customerMobileNumber", customerMob);
                                    jsonObject.put("partnerCode", "AGENTV2");
                                    jsonObject.put("uuid", UUID.randomUUID().toString());
                                    // Branches on the action saved by the last getPid. 1130 goes
                                    // to the agent onboarding endpoint with the stored reference
                                    // numbers and branch code; any other value goes to
                                    // ekycEnrollment with captureData.
                                    if(pidResultCode==1130){
                                        // NO_WRAP keeps the Base64 text on one line. Base64 output
                                        // is plain ASCII, so reading it back as UTF-8 is exact.
                                        jsonObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                        jsonObject.put("uniqueRefNo", indoNepalPlaceModelResponseObj.getUniqueRefNo());
                                        jsonObject.put("partnerUniqueRefNo", indoNepalPlaceModelResponseObj.getPartnerUniqueRefNo());
                                        jsonObject.put("branchCode", indoNepalPlaceModelResponseObj.getBranchCode());
                                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.onboardingEKYCEnrollment.getIntValue(), ApiCollection.Agent.onboardingEKYCEnrollment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                    } else {
                                        jsonObject.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.ekycEnrollment.getIntValue(), ApiCollection.IndoNepal.ekycEnrollment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                    }
                                } catch (JSONException e) {
                                    AppHelper.touch(requireActivity(), pb);
                                    AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.indo_nepal));
                                }
                            }
                        }else AppHelper.ShowError(requireActivity(), getString(R.string.accept_conditions), getResources().getString(R.string.indo_nepal));
                    }
                });
                break;
            case 3:
                // Onboarding form with three fixed dropdowns. Each answer is sent as its 1-based
                // position in its list.
                ekyc_onboard.setVisibility(View.VISIBLE);
                AppCompatAutoCompleteTextView auto_type = mView.findViewById(R.id.auto_type);
                AppCompatAutoCompleteTextView auto_income_type = mView.findViewById(R.id.auto_income_type);
                AppCompatAutoCompleteTextView auto_annual_income = mView.findViewById(R.id.auto_annual_income);

                List<String> customer_type = new ArrayList<>();
                customer_type.add("Salaried");
                customer_type.add("Self Employed Including Professional");
                customer_type.add("Farmer");
                customer_type.add("Housewife");
                List<String> sourceIncomeType = new ArrayList<>();
                sourceIncomeType.add("Govt");
                sourceIncomeType.add("Public Sector");
                sourceIncomeType.add("Private Sector");
                sourceIncomeType.add("Business");
                sourceIncomeType.add("Agriculture");
                sourceIncomeType.add("Dependent");
                List<String> annualIncome = new ArrayList<>();
                annualIncome.add("Rs. 0.00 Lakhs to Rs. 2.00 Lakhs");
                annualIncome.add("Rs. 2.00 Lakhs to Rs. 5.00 Lakhs");
                annualIncome.add("Rs. 5.00 Lakhs to Rs. 10.00 Lakhs");
                annualIncome.add("More than 10.00 Lakhs");
                auto_type.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, customer_type));
                auto_income_type.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, sourceIncomeType));
                auto_annual_income.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, annualIncome));
                // Each field must match one list entry exactly; free text that is not in the list
                // shows that field's error. Example: "Farmer" has index 2 and is sent as 3, and
                // "More than 10.00 Lakhs" is sent as 4.
                mView.findViewById(R.id.btn_onboard).setOnClickListener(v -> {
                    try {
                        if (auto_type.getText().toString().isEmpty() || !customer_type.contains(auto_type.getText().toString()))
                            ((TextInputLayout) mView.findViewById(R.id.t_type)).setError("Please Select Customer Type");
                        else if (auto_income_type.getText().toString().isEmpty() || !sourceIncomeType.contains(auto_income_type.getText().toString()))
                            ((TextInputLayout) mView.findViewById(R.id.t_income)).setError("Please Source Income Type");
                        else if (auto_annual_income.getText().toString().isEmpty() || !annualIncome.contains(auto_annual_income.getText().toString()))
                            ((TextInputLayout) mView.findViewById(R.id.t_annual_income)).setError("Please Annual Income");
                        else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("customerType", customer_type.indexOf(auto_type.getText().toString()) + 1);
                            jsonObject.put("sourceIncomeType", sourceIncomeType.indexOf(auto_income_type.getText().toString()) + 1);
                            jsonObject.put("annualIncome", annualIncome.indexOf(auto_annual_income.getText().toString()) + 1);
                            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                            jsonObject.put("customerMobileNumber", customerMob);
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.ekycCustomerOnboarding.getIntValue(), ApiCollection.IndoNepal.ekycCustomerOnboarding.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }
                    } catch (Exception e) {

                    }
                });
                break;
            case 4:
                // Repeats the lookup with the stored customerMob while all panels stay hidden. The
                // reply's code then picks the next panel or the hand-off.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                    jsonObject.put("searchNumber", customerMob);
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getIntValue(), ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A no-op handler passed to every request in this class.
     */
    final RetryInternet retryInternet = () -> {};

    /**
     * One callback serves every request sent from here and also the dialog codes intGoBack,
     * deductFee and 2705. Branches test the ApiCollection codes first, so if one of those equalled
     * a local dialog code, the ApiCollection branch would take it.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String responce, int apiCode) {
            // A null or empty reply matches no branch; only the final pb release below runs.
            if (responce != null && !responce.isEmpty()) {
                Gson gson = new Gson();
                if (apiCode == ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    // Replies carry two codes: an outer code on the envelope and an inner code on
                    // the response object. Both are checked.
                    IndoNepalInfo indoNepalInfo = gson.fromJson(responce, IndoNepalInfo.class);
                    if (indoNepalInfo.getResponseCode() == 0) {
                        // Inner 0 hands the customer to Nav_activity with type 47, passing the
                        // mobile and the raw reply, and ends this activity. Inner -1005 shows
                        // registration, -1117 onboarding and -1007 capture. Any other code shows
                        // its description as an error.
                        if (indoNepalInfo.getResponseObject().getResponseCode() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("customerMob", customerMob);
                            bundle.putSerializable("res", responce);
                            startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("type", 47).putExtra("bundle", bundle));
                            AppHelper.newActAnim(requireActivity());
                            requireActivity().finish();
                        } else if (indoNepalInfo.getResponseObject().getResponseCode() == -1005) {
                            showView(1, -1005);
                        } else if (indoNepalInfo.getResponseObject().getResponseCode() == -1117) {
                            showView(3, -1117);
                        } else if (indoNepalInfo.getResponseObject().getResponseCode() == -1007) {
                            showView(2, -1007);
                        } else if (indoNepalInfo.getResponseObject().getResponseCode() == -1116) {
                            // For -1116, the description is treated as a URL. It is opened with
                            // ACTION_VIEW after switching to the capture panel. If the description
                            // is null or empty, a generic error is shown instead.
                            if (indoNepalInfo.getResponseObject().getResponseDescription()==null || indoNepalInfo.getResponseObject().getResponseDescription().isEmpty()){
                                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl));
                            } else{
                                showView(2,-1116);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(indoNepalInfo.getResponseObject().getResponseDescription()));
                                startActivity(intent);
                            }
                        } else
                            AppHelper.ShowError(requireActivity(), indoNepalInfo.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal));
                    } else AppHelper.ShowError(requireActivity(), getString(R.string.something_went_wrong), getString(R.string.indo_nepal));
                } else if (apiCode == ApiCollection.IndoNepal.getDistinctDistrict.getIntValue()) {
                    // Only the inner code is checked here; a zero code replaces the district
                    // dropdown with the returned names.
                    AppCompatAutoCompleteTextView spnr_district = mView.findViewById(R.id.autoCompleteDistrict);
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 0) {
                        spnr_district.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, indoNepalPlaceModelResponse.getResponseObject().getIndoNepalStateDistricts()));
                    }
                } else if (apiCode == ApiCollection.IndoNepal.createCustomerDetails.getIntValue()) {
                    // With both codes 0, the lookup is repeated so that its reply picks the next
                    // panel. Otherwise the inner or outer description is shown as a toast.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseCode() == 0) {
                        if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 0) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                jsonObject.put("searchNumber", customerMob);
                                jsonObject.put("partnerCode", "AGENTV2");
                                jsonObject.put("uuid", UUID.randomUUID().toString());
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getIntValue(), ApiCollection.IndoNepal.getIndoNepalGetCustomerDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } catch (JSONException e) {
                                Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseDescription(), Toast.LENGTH_SHORT).show();
                } else if (apiCode == ApiCollection.IndoNepal.sendOTPCreateCustomer.getIntValue()) {
                    // An inner 0 shows the OTP field and renames the button, so the next tap
                    // submits. Any other code unlocks the fields that the sheet's confirm button
                    // locked.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 0) {
                        t_otp.setVisibility(View.VISIBLE);
                        t_otp.requestFocus();
                        btn_sendOtp.setText(getString(R.string.submit));
                    } else {
                        setRegistrationEditable(true);
                    }
                    Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                } else if (apiCode == ApiCollection.IndoNepal.ekycEnrollment.getIntValue()){
                    // Success moves to the onboarding panel. On failure pidData goes back to "-"
                    // so the next tap captures anew, and the alert's intGoBack code ends the
                    // screen.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseCode() == 0) {
                        if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 0) {
                            showView(3,0);
                            Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                        } else {
                            pidData="-";
                            AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                        }
                    } else {
                        pidData="-";
                        AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                    }
                } else if (apiCode == ApiCollection.Agent.onboardingEKYCEnrollment.getIntValue()){
                    // Same handling as ekycEnrollment, for captures sent under action 1130.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseCode() == 0) {
                        if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 0) {
                            showView(3,0);
                            Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                        } else {
                            pidData="-";
                            AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                        }
                    } else {
                        pidData="-";
                        AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                    }
                } else if (apiCode == ApiCollection.IndoNepal.ekycCustomerOnboarding.getIntValue()) {
                    // Success repeats the lookup through showView(4). Its reply then routes on the
                    // customer's new state, for example to Nav_activity when the inner code is 0.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseCode() == 0) {
                        if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() != 0) {
                            AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                        } else {
                            showView(4, 0);
                            Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                    }
                } else if (apiCode == ApiCollection.IndoNepal.onBoardFee.getIntValue()) {
                    // Failure shows an alert that ends the screen; success only shows a toast and
                    // leaves the screen open.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseCode() == 0) {
                        if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() != 0) {
                            AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                        } else {
                            Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apiCode == ApiCollection.IndoNepal.checkOnboardingFee.getIntValue()) {
                    // Inner 0 and 2 show alerts that end the screen; 0 also adds a note to use the
                    // web portal. Inner 1 only shows a toast and keeps the lookup panel. Any other
                    // inner code shows a toast and opens the fee prompt.
                    IndoNepalPlaceModel indoNepalPlaceModelResponse = gson.fromJson(responce, IndoNepalPlaceModel.class);
                    if (indoNepalPlaceModelResponse.getResponseCode() == 0) {
                        if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 0) {
                            AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription() + "\nAccess the web portal and verify user.", getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                        } else if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 2) {
                            AppHelper.alertDialog(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), getString(R.string.indo_nepal), "Ok", "", intGoBack, apiHitInterface, true, R.drawable.cancel);
                        } else if (indoNepalPlaceModelResponse.getResponseObject().getResponseCode() == 1) {
                            Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(requireActivity(), indoNepalPlaceModelResponse.getResponseObject().getResponseDescription(), Toast.LENGTH_LONG).show();
                            asktoOnboard();
                        }
                    } else {
                        AppHelper.ShowError(requireActivity(), indoNepalPlaceModelResponse.getResponseDescription(), getString(R.string.indo_nepal));
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apiCode == deductFee) { // fee deduction confirmed
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("uuid", UUID.randomUUID().toString());
                        jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                        jsonObject.put("partnerCode", "AGENTV2");
                        jsonObject.put("walletId", walletID);
                        AppHelper.donttouch(requireActivity(), pb);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.onBoardFee.getIntValue(), ApiCollection.IndoNepal.onBoardFee.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (apiCode == intGoBack) {
                    AppHelper.touch(requireActivity(), pb);
                    requireActivity().finish();
                } else if (apiCode == 2705) { // Download Devices
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + selected_device));
                        if (intent1.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(intent1);
                        } else throw new ActivityNotFoundException();
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + selected_device));
                        if (intent1.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(intent1);
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apiCode == ApiCollection.Wb.getBalance.getIntValue()) {
                    // A zero-code reply is drawn directly. Any other code falls back to the cached
                    // reply, as the comment below describes.
                    GetBalanceAgent getBalanceAgent = gson.fromJson(responce, GetBalanceAgent.class);
                    if (getBalanceAgent.getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(), "getBalance_res", responce);
                        // Only a zero-code balance reply is cached. Any other code redraws the
                        // spinner from the last cached good reply under "getBalance_res", if one
                        // exists.
                        setBalanceUI(responce);
                    } else {
                        String cachedBalance = SharedPref.getData(requireActivity(), "getBalance_res");
                        if (cachedBalance != null && !cachedBalance.isEmpty()) setBalanceUI(cachedBalance);
                    }
                    AppHelper.touch(requireActivity(), pb);
                }
            }
            // Runs after every success callback, including empty replies and branches that have
            // just launched a new request.
            AppHelper.touch(requireActivity(), pb);
        }

        @Override
        public void onFail(String message, int apiCode) {
            // Ignored once the fragment is detached, since requireActivity would throw. A failed
            // ekycEnrollment clears the held capture, and a failed fee deduction ends the screen.
            if (isAdded()) {
                AppHelper.touch(requireActivity(), pb);
                if(ApiCollection.IndoNepal.ekycEnrollment.getIntValue() == apiCode){
                    pidData="-";
                } else if(apiCode == deductFee){
                    requireActivity().finish();
                }
            }
        }
    };

    /**
     * Launches the external capture app for the selected device. It runs only while no capture is
     * held and a device package is known. The face package gets a face-capture action with its
     * options under "request". The iris package named here gets an iris action, and every other
     * package gets a fingerprint action; both put their options under "PID_OPTIONS". If launching
     * throws, for instance because the app is not installed, a download prompt is posted to the
     * main thread.
     */
    private void getPid(int action) {
        // Saved before launching, because the result callback reads it to choose between the agent
        // and customer endpoints.
        pidResultCode=action;
        String pidOpt = responseXml;
        if (AppHelper.checkvalue(pidData).equals("-")) {
            if (selected_device.isEmpty()) {
                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.select_machine), getResources().getString(R.string.indo_nepal));
            } else {
                try {
                    Intent captureIntent = null;
                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                        AppHelper.showLogs("intent action : " + "in.gov.uidai.rdservice.face.CAPTURE");
                        captureIntent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        captureIntent.putExtra("request", pidOpt);
                    } else if ("com.mantra.mis100v2.rdservice".equals(selected_device)) {
                        captureIntent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
                        captureIntent.putExtra("PID_OPTIONS", pidOpt);
                    } else {
                        captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        captureIntent.putExtra("PID_OPTIONS", pidOpt);
                    }
                    // setPackage restricts the intent to the selected device's app, so a missing
                    // app makes launch throw and brings up the download prompt.
                    captureIntent.setPackage(selected_device);
                    getFingerPrint.launch(captureIntent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    ContextCompat.getMainExecutor(requireActivity()).execute(this::downloadRequiredApp);
                }
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. The callback parses the capture result and sends it on success.
     */
    final ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // There are no request codes
                pidData = "-";
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // getString can return null when the extra is absent. The else branch
                            // below puts "-" back in that case.
                            pidData = extras.getString("PID_DATA");
                        }
                        // Success is judged by finding errCode="0" in the returned text. Any other
                        // value, such as errCode="1", shows the connect-device notice and clears
                        // the capture.
                        if (pidData != null && pidData.contains("errCode=\"0\"")) {
                            try {
                                AppHelper.donttouch(requireActivity(), pb);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                if(pidResultCode==1130) jsonObject.put("customerMobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                else jsonObject.put("customerMobileNumber", customerMob);
                                jsonObject.put("partnerCode", "AGENTV2");
                                jsonObject.put("uuid", UUID.randomUUID().toString());
                                if(pidResultCode==1130){
                                    jsonObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                    jsonObject.put("uniqueRefNo", indoNepalPlaceModelResponseObj.getUniqueRefNo());
                                    jsonObject.put("partnerUniqueRefNo", indoNepalPlaceModelResponseObj.getPartnerUniqueRefNo());
                                    jsonObject.put("branchCode", indoNepalPlaceModelResponseObj.getBranchCode());
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.onboardingEKYCEnrollment.getIntValue(), ApiCollection.Agent.onboardingEKYCEnrollment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                } else{
                                    jsonObject.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.ekycEnrollment.getIntValue(), ApiCollection.IndoNepal.ekycEnrollment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                }
                                AppHelper.showLogs("PID data captured");
                            } catch (JSONException e) {
                                AppHelper.touch(requireActivity(), pb);
                                AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.indo_nepal));
                            }
                            Toast.makeText(requireActivity(), "Success", Toast.LENGTH_SHORT).show();
                        } else {
                            AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.please_connect_device), getResources().getString(R.string.indo_nepal));
                            pidData = "-";
                        }
                    }
                }
            });

    /**
     * Offers to install the missing capture app. The dialog reports back with code 2705, which
     * onSuccess handles by opening the store page for selected_device.
     */
    private void downloadRequiredApp() {
        AppHelper.downloadAlertDialog(requireActivity(),
                requireActivity().getResources().getString(R.string.install_req_app),
                requireActivity().getResources().getString(R.string.error),
                requireActivity().getResources().getString(R.string.install),
                requireActivity().getResources().getString(R.string.ok),
                2705,
                apiHitInterface, false, R.drawable.appicon);
    }

    /**
     * Maps a device name to its capture app package and options. Constants.getModelList is called
     * first, and then Constants.deviceModelHashMapList is read. The short labels "s" and "p" are
     * replaced by their string resources, and the resulting name is cached as "deviceName" for the
     * next visit. A name missing from the map makes requireNonNull throw NullPointerException. An
     * empty name changes nothing.
     */
    private void setSelDevice(String seldev) {
        if (!seldev.isEmpty()) {
            Constants.getModelList(requireActivity());
            HashMap<String, DeviceModel> hDeviceModels = Constants.deviceModelHashMapList;
            seldev = seldev.equalsIgnoreCase("s") ? getString(R.string.secugen) : (seldev.equalsIgnoreCase("p") ? getString(R.string.precision) : seldev);
            SharedPref.setCacheData(requireActivity(), "deviceName", seldev);
            selected_device = Objects.requireNonNull(hDeviceModels.get(seldev)).getPackagename();
            responseXml = Objects.requireNonNull(hDeviceModels.get(seldev)).getIndoNepalResXml();
        }
    }

    /**
     * Lists the given numbers as radio buttons in the bottom sheet and preselects the first. The
     * sheet's confirm button sends the OTP request. The array must hold at least one number,
     * because bt[0] is used unconditionally.
     */
    private void setRadioButton(String[] mobile) {
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        RadioButton[] bt = new RadioButton[mobile.length];
        RadioGroup rdbGrp = mView.findViewById(R.id.rdbGrp);
        // Cleared first, so repeated validations do not pile up old entries.
        rdbGrp.removeAllViews();
        rdbGrp.setOrientation(RadioGroup.VERTICAL);

        for (int i = 0; i < mobile.length; i++) {
            bt[i] = new RadioButton(requireActivity());
            bt[i].setText(String.format(" %s", mobile[i]));
            bt[i].setPadding(10, 0, 10, 0);
            // Ids are the array positions, from 0 to length - 1.
            bt[i].setId(i);
            int finalI = i;
            bt[i].setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("val", mobile[finalI]);
                ClicktoApiHit(bundle, 0);
            });
            rdbGrp.addView(bt[i]);
        }
        bt[0].setChecked(true);
        Bundle bundle = new Bundle();
        bundle.putString("val", mobile[0]);
        ClicktoApiHit(bundle, 0);
        // Locks the registration fields before the OTP request, so the values submitted with the
        // OTP stay those that passed validation. They are unlocked again only on panel entry or
        // when the OTP reply is non-zero.
        mView.findViewById(R.id.btn_ekyc).setOnClickListener(v -> {
            setRegistrationEditable(false);
            AppHelper.donttouch(requireActivity(), pb);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                jsonObject.put("customerMobileNumber", customerMob);
                jsonObject.put("partnerCode", "AGENTV2");
                jsonObject.put("requestId", "");
                jsonObject.put("uuid", UUID.randomUUID().toString());
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.sendOTPCreateCustomer.getIntValue(), ApiCollection.IndoNepal.sendOTPCreateCustomer.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            } catch (JSONException e) {

            }
        });
        // The cancel and cross buttons only hide the sheet; no request is sent.
        mView.findViewById(R.id.txt_cancel).setOnClickListener(v -> mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN));
        mView.findViewById(R.id.btm_cross).setOnClickListener(v -> mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN));
        ((TextView) mView.findViewById(R.id.txt_status)).setText("Confirm Mobile Number");
    }

    /**
     * Swaps the given fragment into frame_indo_nepal one second later on the calling thread's
     * looper, and releases pb when it does. commitAllowingStateLoss lets the swap go through even
     * after the activity has saved its state. A null fragment does nothing, and calling from a
     * thread without a looper is logged instead of throwing.
     */
    public void setFrag(Fragment fragment) {
        if (fragment != null) {
            try {
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                    if (requireActivity().getApplicationContext() != null) {
                        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_indo_nepal, fragment).commitAllowingStateLoss();
                        AppHelper.touch(requireActivity(), pb);
                    }
                }, 1000);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /** Opens or locks the registration fields that are sent with the OTP. */
    private void setRegistrationEditable(boolean editable) {
        // The fields are bound in showView case 1, so calling this before that panel has been
        // shown throws NullPointerException.
        edt_reg_mob.setEnabled(editable);
        edt_reg_name.setEnabled(editable);
        edt_reg_address.setEnabled(editable);
        edt_reg_pincode.setEnabled(editable);
        edt_reg_city.setEnabled(editable);
        edt_company.setEnabled(editable);
        edt_doc_id.setEnabled(editable);
        edt_otherIncome.setEnabled(editable);
    }

    /**
     * Opens a date picker starting at today and writes the pick as dd/MM/yyyy. The picker's
     * 0-based month goes straight into Calendar.MONTH, which is also 0-based. Example: 5 March
     * 1990 is written as "05/03/1990".
     */
    private void showDate(EditText edt) {
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edt.setText(format.format(calendar.getTime()));
        };
        DatePickerDialog dpDialog=new DatePickerDialog(requireActivity(), date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.YEAR, -1);
        // Dates after now cannot be picked.
        dpDialog.getDatePicker().setMaxDate(new Date().getTime());
        dpDialog.show();
    }

    @Override
    public void ClicktoApiHit(Bundle bundle, int apiCode) {

    }

    public void retry() {
    }
}
