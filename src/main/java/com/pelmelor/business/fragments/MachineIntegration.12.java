package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CacheModel;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineIntegration extends Fragment implements View.OnClickListener {

    private String bank_name;
    private TextView txt_load;
    private View pb;
    private RadioGroup rdgrp_action;

    private TextView tv_mini_statement_offer;
    private String pidData = "-", walletID = "";
    private String bankInn = "";
    private TextInputEditText edt_aadhar, edt_mob, edt_withdrawal_amt, edt_deposit_amt, edt_bank;
    TextInputEditText edt_aadhar_num;
    private TextInputLayout rel2, rel3, rel10, rel11;
    private String selected_device = "";

    AppCompatButton btn_cash_withdraw_option, btn_mini_statement_option, btn_balance_enq_option;
    AppCompatButton btn_amt_withdrawal, btn_amt_deposit;
    AppCompatButton btn_mini_statement, btn_balance_enq;
    boolean isCashWithdrawal, isCashDeposit, isMerchantBioAuth;
    // Bio Authentication Option
    private Dialog dialog;

    private Button btn_ok;

    private com.google.android.material.bottomsheet.BottomSheetBehavior<View> mBottomSheetBehavior1;
    /**
     * Passed to API calls as a retry callback that does nothing.
     */
    RetryInternet retry = () -> {
    };

    void setBank(String bankName) {
        // The match is a case-insensitive substring. Every matching entry is applied, so the last
        // match in the list wins.
        for (CacheModel.Obj1 objects1 : Constants.getSelectedBankList()) {
            if (objects1.getBankName().toLowerCase(Locale.ROOT).contains(bankName.toLowerCase())) {
                bankInn = objects1.getBankID() + "";
                edt_bank.setText(objects1.getBankName());
            }
        }
        // A bank change discards any earlier capture.
        pidData = "-";
    }

    /**
     * Returns the last four digits only when the hyphen-free text has exactly 12 characters, e.g.
     * "1234-5678-9012" gives "9012". Any other length comes back unshortened.
     */
    String getAadhaarLastFour() {
        String aadhaar = Objects.requireNonNull(edt_aadhar.getText()).toString();
        aadhaar = aadhaar.replaceAll("-", "");
        if (aadhaar.length() == 12)
            aadhaar = aadhaar.substring(8, 12);
        return aadhaar;
    }

    public void ShowRetryInfo(Activity activity, String title, String tryagain, String tryonwhatsapp) {
        try {

            // Failures while building the alert are only logged.
            AppHelper.alertDialog(activity, title, tryagain, tryonwhatsapp, activity.getResources().getString(R.string.cancel), 2713, apiHitInterface, false, R.drawable.info_icon);
        } catch (Exception ex) {
            AppHelper.showLogs(ex.getMessage());
        }
    }
    // This method is used to set up and display the Bio Authentication Option
    private void asktoBioAuth() {
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only OK or Cancel can close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.bio_authentication_option);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        edt_aadhar_num = dialog.findViewById(R.id.edt_aadhar_num);

        //Listening to the input in Aadhaar for Bio Auth
        edt_aadhar_num.addTextChangedListener(new TextWatcher() {

            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remove a trailing separator char
                int isSpace;
                int isEmpty = 0;
                // Drop a '-' left at the very end, e.g. after backspacing "1234-5" to "1234-", so
                // the next pass can place separators again.
                while (isEmpty < s.length()) {
                    if (space == s.charAt(isEmpty) && (isEmpty + 1) == s.length()) {
                        s.delete(isEmpty, isEmpty + 1);
                    } else
                        ++isEmpty;
                }

                // Insert char where needed.
                isSpace = 4;
                while (isSpace < s.length()) {
                    // Reuses the counter to hold the character at that index, which is then tested
                    // as a code point.
                    isEmpty = s.charAt(isSpace);
                    // Only if its a digit where there should be a separator we insert a separator
                    if (Character.isDigit(isEmpty) && s.charAt(isSpace) != space) {
                        s.insert(isSpace, "" + space);
                    }
                    isSpace += 5;
                }

                if (s.length() >= 12)
                    edt_aadhar_num.setTransformationMethod(PasswordTransformationMethod.getInstance());
                else
                    edt_aadhar_num.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Keep the cursor at the end, since inserted separators would otherwise leave it
                // mid-text.
                edt_aadhar_num.setSelection(Objects.requireNonNull(edt_aadhar_num.getText()).length());
                if (AppHelper.validateAadharNumber(edt_aadhar_num.getText().toString().replaceAll("-", "")))
                    btnOk.requestFocus();
            }
        });

        btnOk.setOnClickListener(view -> {
            //Check that the Aadhaar text has the expected length
            if (edt_aadhar_num.getText() != null && edt_aadhar_num.getText().length() == 12) {
                final AlertDialog.Builder t = new AlertDialog.Builder(requireActivity());
                // Both face capture services get the face-positioning message, and every other
                // device gets the Aadhaar prompt.
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd"))
                    t.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice"))
                    t.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                else t.setMessage(R.string.place_agent_s_aadhar_number);
                // This local dialog shadows the field, so the bio-auth dialog stays in the field
                // and is still closed by the cancel button.
                Dialog dialog = t.create();
                dialog.show();
                // The prompt stays up for 2000 ms, then the task closes it and starts capture. The
                // Timer cancels itself inside the task, so it runs only once.
                final Timer error = new Timer();
                TimerTask dismissDialog = new TimerTask() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        error.cancel();
                        Fingercaptured(1, "bioAuthenticationWithdraw");
                    }
                };
                error.schedule(dismissDialog, 2000);
            } else {
                Toast.makeText(getActivity(), "Please enter Valid Aadhaar number", Toast.LENGTH_SHORT).show();
            }
        });
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copy the window's current attributes so only width and height change, giving a
        // full-width, content-high dialog.
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    private void callBioAuthCashWithdrawDeposit() {
        // A new key is made on every call of this method, so each attempt goes out with its own
        // uuid.
        final String idempotencyKey = UUID.randomUUID().toString();
        // For "kotak" the Aadhaar entered in the bio-auth dialog is not validated here.
        if (bank_name.equalsIgnoreCase("kotak") || AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar_num.getText()).toString().replaceAll("-", ""))) {
            // To send, all of these must hold: an action is chosen, the bank is resolved with a
            // non-empty bankInn and at least 3 characters of name, the customer Aadhaar and mobile
            // are valid, and a device is selected.
            if (rdgrp_action.getCheckedRadioButtonId() != -1 && !bankInn.isEmpty() && Objects.requireNonNull(edt_bank.getText()).length() > 2
                    && AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    && AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString()) && !selected_device.isEmpty()) {

                try {
                    final JSONObject valueBioAuth = new JSONObject();
                    valueBioAuth.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, Objects.requireNonNull(edt_aadhar_num.getText()).toString().replaceAll("-", "")));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw AadharNumber taken from edt_aadhar_num dialog");
                    valueBioAuth.put("bankIinumber", bankInn);
                    // NO_WRAP keeps line breaks out of the JSON value. If nothing has been
                    // captured, "-" is what gets encoded.
                    valueBioAuth.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    // The mobile number comes from the cached "agentmob" value, not from edt_mob.
                    valueBioAuth.put("customerMobileNumber", SharedPref.getCacheData(getActivity(), "agentmob"));
                    valueBioAuth.put("uuid", idempotencyKey);
                    valueBioAuth.put("amount", "0");
                    valueBioAuth.put("walletId", walletID);
                    if(bank_name.equalsIgnoreCase("paytm"))
                        valueBioAuth.put("serviceProvider", "PAYTM");
                    else if(bank_name.equalsIgnoreCase("rbl"))
                        valueBioAuth.put("serviceProvider", "RBL");
                    else if(bank_name.equalsIgnoreCase("nsdl"))
                        valueBioAuth.put("serviceProvider", "NSDL");
                    else
                        valueBioAuth.put("serviceProvider", "FPAY");

                    // The isAPAY argument overrides whichever provider was picked above.
                    // requireArguments throws if the fragment has no arguments.
                    if(requireArguments().getBoolean("isAPAY", false))
                        valueBioAuth.put("serviceProvider", "FPAYAP");

                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));

                    // Set before the POST is launched.
                    isMerchantBioAuth = true;
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw call bioAuthentication ");
                    ApiHit.launchApiPOST(valueBioAuth.toString(), ApiCollection.Agent.bioAuthentication.getIntValue(), ApiCollection.Agent.bioAuthentication.getStringValue(), requireActivity(), apiHitInterface, retry);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // Only the button for the current mode is re-enabled. If neither flag is set,
                    // both stay as they are.
                    if (isCashWithdrawal) {
                        btn_amt_withdrawal.setClickable(true);
                        btn_amt_withdrawal.setEnabled(true);
                    } else if (isCashDeposit) {
                        btn_amt_deposit.setClickable(true);
                        btn_amt_deposit.setEnabled(true);
                    }
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));

                }
            } else {
                if (isCashWithdrawal) {
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                } else if (isCashDeposit) {
                    btn_amt_deposit.setClickable(true);
                    btn_amt_deposit.setEnabled(true);
                }

                // Only the first failing check in this order is reported. Every branch except the
                // bank one resets pidData, so the next send carries "-" unless a new capture
                // happens.
                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_mob invalid");
                } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    pidData = "-";
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  rdgrp_action invalid");
                } else if (AppHelper.getEditTextSize(edt_withdrawal_amt) == 0) {
                    pidData = "-";
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_withdrawal_amt invalid");
                } else if (AppHelper.getEditTextSize(edt_deposit_amt) == 0) {
                    pidData = "-";
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                    AppHelper.showLogs(" inside callBioAuthCashWithdrawDeposit else  edt_deposit_amt invalid");
                } else if (Objects.requireNonNull(edt_bank.getText()).length() < 3 || bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  bankInn invalid");
                } else if (!bank_name.equalsIgnoreCase("kotak") && edt_aadhar_num != null && !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar_num.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_aadhar_num invalid");
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_aadhar invalid");
                } else {
                    // Reached when every listed check passes but the gate still failed, e.g. when
                    // selected_device is empty.
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  no condition invalid");
                }
            }
        } else {
            pidData = "-";
            AppHelper.showLogs(" inside callBioAuthCashWithdraw InvalidateAadharNumber");
            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.validaadhar), requireActivity().getResources().getString(R.string.merchant_bio_auth));
        }
    }

    /**
     * Only the input fields are emptied. bankInn, pidData and selected_device keep their values.
     */
    private void clearData() {
        edt_bank.setText("");
        edt_aadhar.setText("");
        edt_mob.setText("");
        edt_withdrawal_amt.setText("");
        edt_deposit_amt.setText("");
    }

    /**
     * Listeners are set again on every successful call, replacing the earlier ones.
     */
    private void showTxnOption(boolean txnSuccess) {
        if (txnSuccess) {
            btn_cash_withdraw_option.setVisibility(View.VISIBLE);
            btn_cash_withdraw_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            btn_mini_statement_option.setVisibility(View.VISIBLE);
            tv_mini_statement_offer.setVisibility(View.VISIBLE);
            btn_mini_statement_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards to the main button so the same handler runs.
                    btn_mini_statement.performClick();
                }
            });
            btn_balance_enq_option.setVisibility(View.VISIBLE);
            btn_balance_enq_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_balance_enq.performClick();
                }
            });
        } else {
            btn_cash_withdraw_option.setVisibility(View.GONE);
            btn_mini_statement_option.setVisibility(View.GONE);
            btn_balance_enq_option.setVisibility(View.GONE);
            tv_mini_statement_offer.setVisibility(View.GONE);
        }
    }
}
