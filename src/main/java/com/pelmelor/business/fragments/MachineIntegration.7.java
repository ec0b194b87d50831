package com.pelmelor.business.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.interfacee.RetryInternet;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for AEPS transactions. Each action validates the form, shows a device prompt where
 * needed, and posts a JSON request to a route chosen by bank_name.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {

    private TextInputEditText edt_aadhar, edt_mob, edt_bank, edt_withdrawal_amt, edt_deposit_amt;
    private TextInputLayout rel2, rel3;
    private Spinner rdgrp_wallets;
    private CheckBox chck_udai;
    private RadioGroup rdgrp_action;
    private String walletID = "";
    private String bankInn = "", bank_name;
    private TextView tool_title;
    private TextView txt_load;
    private View pb;
    private String selected_device = "";
    private String bioTxnType = "";
    /**
     * "-" is the placeholder sent as captureData until a capture replaces it.
     */
    private String pidData = "-";
    /**
     * Time of the last accepted balance enquiry or mini statement request, in elapsedRealtime
     * milliseconds.
     */
    private long mLastClickTime = 0L;
    boolean isCashWithdrawal, isCashDeposit;
    AppCompatButton btn_bio_authentication, btn_amt_withdrawal, btn_amt_deposit, btn_balance_enq, btn_mini_statement;
    private boolean isDeposit;
    RetryInternet retry = () -> {};

    /**
     * Sets the title and wires the balance enquiry, withdrawal, deposit, bio authentication and
     * mini statement buttons. It also requests the wallet balance. The view must contain
     * btn_balance_enq and btn_mini_statement, and the widget fields must already be bound, or this
     * throws NullPointerException.
     */
    private void changeTransaction(View view) {

        rdgrp_wallets.setVisibility(View.VISIBLE);
        view.findViewById(R.id.c).setVisibility(View.VISIBLE);

        if (isDeposit) {
            tool_title.setText(("Cash Deposit"));
        } else {
            // If bank_name is still null here, the title reads "AEPS null".
            tool_title.setText(("AEPS " + bank_name));
        }
        view.findViewById(R.id.btn_balance_enq).setOnClickListener(view1 -> {

            // The balance enquiry checks device, consent, Aadhaar, bank IIN, selected device and
            // mobile, but no amount. The amount field is sent as typed.
            if (rdgrp_action.getCheckedRadioButtonId() == -1
                    || !chck_udai.isChecked()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || bankInn.length() <= 0 || selected_device.isEmpty()
                    || !AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                // Only the first failing check gets a message, in this order. A failure on
                // selected_device alone shows nothing.
                if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    // Resetting pidData to "-" on a failed check means the next request sends the
                    // placeholder instead of an earlier capture.
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));

                }
                return;
            }

            // isAdded() comes first because requireActivity() throws IllegalStateException once
            // the fragment is detached. Fingercaptured runs before the one-second check below, so
            // it runs on every tap, even one that is then dropped.
            if (isAdded() && Fingercaptured(1, "balanceEnquiry")) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // mLastClickTime is shared with the mini statement button. A tap on either button
                // within a second of a request from the other is also ignored. elapsedRealtime is
                // monotonic, so changing the wall clock does not affect this gap.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Each request gets a fresh random UUID, so a repeated request never reuses an id.
                UUID uuuid = UUID.randomUUID();
                try {
                    JSONObject input = new JSONObject();
                    // Dashes are stripped before the number is passed on, the same form the
                    // validation above checked.
                    input.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    input.put("bankIinumber", bankInn);
                    // pidData is sent as Base64 without line breaks, so the JSON value is one
                    // line. The "-" placeholder is sent as "LQ==".
                    input.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    input.put("customerMobileNumber", edt_mob.getText().toString());
                    input.put("uuid", uuuid.toString());
                    input.put("amount", Objects.requireNonNull(edt_withdrawal_amt.getText()).toString());
                    input.put("walletId", walletID);


                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));

                    AppHelper.showLogs("uuuid  " + uuuid);
                    // bank_name must be non-null by the time a button is tapped, or
                    // equalsIgnoreCase throws NullPointerException. The match ignores case.
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.paytmBalanceEnquiryApi.getIntValue(), ApiCollection.Agent.paytmBalanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.rblbalanceEnquiryApi.getIntValue(), ApiCollection.Agent.rblbalanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.nsdlBalanceEnquiryApi.getIntValue(), ApiCollection.Agent.nsdlBalanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        // Only this fallback branch sends bioTxnType. The three named bank routes
                        // post the payload without it.
                        input.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.balanceEnquiryApi.getIntValue(), ApiCollection.Agent.balanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }
                } catch (JSONException e) {
                    // A malformed payload is reported to Crashlytics and shown to the user, and no
                    // request is sent.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            }
        });
        if (isDeposit) {
            tool_title.setText("Cash Deposit");
        } else {
            tool_title.setText("AEPS " + bank_name);
        }

        rdgrp_wallets.setVisibility(View.VISIBLE);
        AppHelper.donttouch(requireActivity(), pb);
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);

        btn_amt_withdrawal.setOnClickListener(view1 -> {
            // The isEmpty check must stay ahead of the three parseInt calls, because || stops at
            // the first true test and so an empty field is never parsed. The amount must be 100 to
            // 10000 and a multiple of 50: 150 passes, while 99, 120 (120 % 50 = 20) and 10001
            // fail.
            if (rdgrp_action.getCheckedRadioButtonId() == -1
                    || !chck_udai.isChecked()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || edt_withdrawal_amt == null
                    || Objects.requireNonNull(edt_withdrawal_amt.getText()).toString().isEmpty()
                    || Integer.parseInt(edt_withdrawal_amt.getText().toString()) <= 99
                    || Integer.parseInt(edt_withdrawal_amt.getText().toString()) >= 10001
                    || Integer.parseInt(edt_withdrawal_amt.getText().toString()) % 50 != 0
                    || bankInn.isEmpty() || bankInn.length() <= 2) {
                if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                } else {
                    // This amount message appears only when the device, bank, Aadhaar, mobile and
                    // consent checks above all passed, so it covers whatever is left in the
                    // combined test.
                    AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            } else {
                // Nothing shown here clears this flag. Once it is set, a failed check in the bio
                // authentication handler takes its first branch.
                isCashWithdrawal = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                // The prompt text is chosen by the selected device's package name. Any name not
                // matched here gets the default message.
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                } else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")) {
                    builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                } else {
                    builder.setMessage(R.string.place_merchant_s_aadhar_number);
                }
                Dialog dismissDialog = builder.create();
                dismissDialog.show();
                Timer t = new Timer();

                // The task runs on the Timer's own background thread after 2000 ms. cancel() ends
                // that thread, and each tap creates a new Timer. callCashWithdraw therefore runs
                // off the UI thread.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The prompt stays on screen for two seconds and then closes before the
                        // withdrawal call starts.
                        dismissDialog.dismiss();
                        t.cancel();
                        callCashWithdraw();
                    }
                }, 2000);
            }
        });

        // Deposit uses the same 100 to 10000, multiple-of-50 rule as withdrawal, but reads
        // edt_deposit_amt.
        btn_amt_deposit.setOnClickListener(view1 -> {
            if (rdgrp_action.getCheckedRadioButtonId() == -1
                    || !chck_udai.isChecked()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || edt_deposit_amt == null
                    || Objects.requireNonNull(edt_deposit_amt.getText()).toString().isEmpty()
                    || Integer.parseInt(edt_deposit_amt.getText().toString()) <= 99
                    || Integer.parseInt(edt_deposit_amt.getText().toString()) >= 10001
                    || Integer.parseInt(edt_deposit_amt.getText().toString()) % 50 != 0
                    || bankInn.isEmpty() || bankInn.length() <= 2) {
                if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                } else {
                    AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            } else {
                isCashDeposit = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                } else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")) {
                    builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                } else {
                    builder.setMessage(R.string.place_merchant_s_aadhar_number);
                }
                Dialog dismissDialog = builder.create();
                dismissDialog.show();
                Timer t = new Timer();

                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissDialog.dismiss();
                        t.cancel();
                        callCashDeposit();
                    }
                }, 2000);
            }
        });

        btn_bio_authentication.setOnClickListener(v -> {

            if (rdgrp_action.getCheckedRadioButtonId() == -1
                    || selected_device.isEmpty()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || !chck_udai.isChecked()) {
                // When isCashWithdrawal or isCashDeposit is set, a failed check here only
                // re-enables that button. The mobile, device, Aadhaar and consent messages appear
                // only when neither flag is set.
                if (isCashWithdrawal) {
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                } else if (isCashDeposit) {
                    btn_amt_deposit.setClickable(true);
                    btn_amt_deposit.setEnabled(true);
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                } else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")) {
                    builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                } else {
                    // Bio authentication asks for the agent's number, while withdrawal and deposit
                    // ask for the merchant's.
                    builder.setMessage(R.string.place_agent_s_aadhar_number);
                }
                Dialog dismissDialog = builder.create();
                dismissDialog.show();
                Timer t = new Timer();

                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissDialog.dismiss();
                        t.cancel();
                        callBioAuthentication();
                    }
                }, 2000);
            }
        });


        rdgrp_wallets.setVisibility(View.VISIBLE);
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
        if (isDeposit) {
            tool_title.setText("Cash Deposit");
        } else {
            tool_title.setText("AEPS " + bank_name);
        }
        view.findViewById(R.id.btn_mini_statement).setOnClickListener(view1 -> {

            // The mini statement also needs text in edt_bank, a test the balance enquiry does not
            // make.
            if (rdgrp_action.getCheckedRadioButtonId() == -1
                    || Objects.requireNonNull(edt_bank.getText()).length() <= 0
                    || bankInn.length() <= 0 || selected_device.isEmpty()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || !chck_udai.isChecked()) {
                // The button is re-enabled before any message, so a failed check never leaves it
                // disabled.
                btn_mini_statement.setClickable(true);
                btn_mini_statement.setEnabled(true);
                if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                } else if (Objects.requireNonNull(edt_bank.getText()).length() < 2 || bankInn.isEmpty()) {

                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                }
                return;
            }
            if (isAdded() && Fingercaptured(1, "miniStatement")) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                UUID uuuid = UUID.randomUUID();
                try {
                    btn_mini_statement.setClickable(true);
                    btn_mini_statement.setEnabled(true);

                    JSONObject input = new JSONObject();
                    input.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    input.put("bankIinumber", bankInn);
                    input.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    input.put("customerMobileNumber", edt_mob.getText().toString());
                    input.put("uuid", uuuid.toString());
                    input.put("walletId", walletID);
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.paytmMiniStatementApi.getIntValue(), ApiCollection.Agent.paytmMiniStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.rblminiStatementApi.getIntValue(), ApiCollection.Agent.rblminiStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.nsdlminiStatementApi.getIntValue(), ApiCollection.Agent.nsdlminiStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        input.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.miniStatementApi.getIntValue(), ApiCollection.Agent.miniStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }

                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    btn_mini_statement.setClickable(true);
                    btn_mini_statement.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            }
        });
    }

}
