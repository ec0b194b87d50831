package com.pelmelor.business.fragments;

import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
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
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that runs the machine-based payment flows: biometric authentication,
 * cash withdrawal and cash deposit, including input validation and the API calls for each.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {
    private String bankInn = "";
    private String selected_device = "";
    private String bioTxnType = "";
    private TextView txt_load;
    private String selected_device_name = "";
    private TextInputEditText edt_mob;
    private TextInputEditText edt_aadhar;
    private TextInputEditText edt_withdrawal_amt;
    private TextInputEditText edt_deposit_amt;
    /**
     * Capture data starts as "-" and is reset to "-" whenever validation fails, so the next
     * attempt does not reuse it.
     */
    private String pidData = "-";
    private View pb;
    private RadioGroup rdgrp_action;
    private TextInputLayout rel2;
    private TextInputLayout rel3;
    private TextInputLayout rel10;
    private TextInputLayout rel11;
    private CheckBox chck_udai;
    private String walletID = "";
    boolean isMerchantBioAuth,
            isCashWithdrawal, isCashDeposit;
    AppCompatButton btn_amt_withdrawal, btn_amt_deposit;
    private String bank_name;
    /**
     * Shared by all three flows, so an accepted tap on any of them blocks the others for one
     * second too.
     */
    private long mLastClickTime = 0;
    String requestType;

    /**
     * No-op callback handed to every ApiHit call as the retry hook.
     */
    RetryInternet retry = () -> {

    };

    /**
     * Only a nonzero lastCode requires the consent box and records requestType; with 0 it goes
     * straight to getPid(). Every caller here passes 1, so consent is always enforced and
     * requestType always set.
     */
    private boolean Fingercaptured(int lastCode, String type) {

        if (lastCode != 0) {
            if (this.chck_udai == null || !this.chck_udai.isChecked()) {
                AppHelper.ShowError(requireActivity(), getString(R.string.accept_conditions), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                return false;
            }
            this.requestType = type;
            return getPid();

        }


        return getPid();

    }


    void callBioAuthentication() {
        if (!isAdded()) {
            return;
        }
        // Consent and capture run before the debounce, so a repeated tap within one second still
        // reaches getPid() and is dropped only afterwards.
        if (Fingercaptured(1, "bioAuthentication")) {

            long mCurrentClickTime = SystemClock.elapsedRealtime();
            long mElapsedTime = mCurrentClickTime - mLastClickTime;

            // Ignore repeated taps within one second
            if (mElapsedTime < 1000L) {

                return;
            }

            // Stamped only when a tap passes the debounce, so the one-second window runs from the
            // last accepted tap.
            mLastClickTime = SystemClock.elapsedRealtime();

            // A fresh random id for each accepted tap; it is sent as "uuid".
            final String transactionID = UUID.randomUUID().toString();

            // The message chain below reports only the first failing check, in this order: mobile,
            // device selection, amount, bank, Aadhaar. Hyphens are stripped from the Aadhaar text
            // before it is validated or sent.
            if (rdgrp_action.getCheckedRadioButtonId() == -1 || selected_device.isEmpty() || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")) || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                btn_amt_withdrawal.setClickable(true);
                btn_amt_withdrawal.setEnabled(true);

                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                } else if (isCashWithdrawal && AppHelper.getEditTextSize(edt_withdrawal_amt) == 0) {
                    pidData = "-";
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (isCashDeposit && AppHelper.getEditTextSize(edt_deposit_amt) == 0) {
                    pidData = "-";
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide)
                            + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                }
            } else {
                JSONObject mainRequestObject = new JSONObject();
                try {
                    // The hyphen-free Aadhaar number goes through AsymmetricEncrypter before it is
                    // placed in the body.
                    mainRequestObject.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    mainRequestObject.put("bankIinumber", bankInn);
                    // NO_WRAP keeps the Base64 text on one line inside the JSON string.
                    mainRequestObject.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    mainRequestObject.put("customerMobileNumber", edt_mob.getText().toString());
                    mainRequestObject.put("uuid", transactionID);
                    // Authentication moves no money, so amount is fixed at "0".
                    mainRequestObject.put("amount", "0");
                    mainRequestObject.put("walletId", walletID);


                    // The provider is matched case-insensitively; any other bank name falls back
                    // to "FPAY".
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        mainRequestObject.put("serviceProvider", "PAYTM");

                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        mainRequestObject.put("serviceProvider", "RBL");

                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        mainRequestObject.put("serviceProvider", "NSDL");

                    } else {
                        mainRequestObject.put("serviceProvider", "FPAY");
                    }

                    // This has to come after the bank mapping because the isAPAY argument
                    // overrides whatever provider was chosen.
                    if (requireArguments().getBoolean("isAPAY", false)) {
                        mainRequestObject.put("serviceProvider", "FPAYAP");
                    }
                    // The progress view and waiting text are shown before the request goes out.
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    String maindata = mainRequestObject.toString();
                    ApiHit.launchApiPOST(maindata, ApiCollection.Agent.bioAuthentication.getIntValue(), ApiCollection.Agent.bioAuthentication.getStringValue(), requireActivity(), apiHitInterface, retry);


                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));

                }
            }
        }
    }

    void callCashWithdraw() {
        boolean isWithdrawalAmountValid = false;
        // With no device radio selected, the amount is treated as invalid. The empty check
        // short-circuits before parseInt. Valid means 100 to 10000 in steps of 50: 150 and 10000
        // pass, 125 and 10050 fail.
        if (rdgrp_action.getCheckedRadioButtonId() != -1) {
            if (edt_withdrawal_amt != null &&
                    !Objects.requireNonNull(edt_withdrawal_amt.getText()).toString().isEmpty() &&
                    Integer.parseInt(edt_withdrawal_amt.getText().toString()) > 99 &&
                    Integer.parseInt(edt_withdrawal_amt.getText().toString()) < 10001 &&
                    Integer.parseInt(edt_withdrawal_amt.getText().toString()) % 50 == 0)
                isWithdrawalAmountValid = true;

        }
        // Every rejection path clears isMerchantBioAuth.
        if (!isWithdrawalAmountValid) {
            this.isMerchantBioAuth = false;
            if (isAdded()) {
                AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            }
            return;
        }

        // The amount is checked before consent and capture, so an out-of-range amount never
        // triggers a fingerprint capture.
        if (!isAdded() || !Fingercaptured(1, "cashWithdrawal")) {
            this.isMerchantBioAuth = false;
            AppHelper.showLogs("inside callCashWithdraw: else Condition Fingercaptured(1, Constants.cashWithdrawal)");
        } else {

            long mCurrentClickTime = SystemClock.elapsedRealtime();
            long mElapsedTime = mCurrentClickTime - mLastClickTime;

            // Ignore repeated taps within one second
            if (mElapsedTime < 1000L) {

                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            final String transactionID = UUID.randomUUID().toString();

            // This repeats the range-independent checks. The chain below again reports only the
            // first failure, in the order mobile, device, amount, bank, Aadhaar.
            if (rdgrp_action.getCheckedRadioButtonId() == -1 || AppHelper.getEditTextSize(edt_withdrawal_amt) <= 0 || bankInn.length() <= 0 || selected_device.isEmpty() || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")) || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                AppHelper.showLogs("inside callCashWithdraw: else Condition");
                btn_amt_withdrawal.setClickable(true);
                btn_amt_withdrawal.setEnabled(true);
                this.isMerchantBioAuth = false;

                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    pidData = "-";
                    if (isAdded()) {

                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    }
                } else if (AppHelper.getEditTextSize(edt_withdrawal_amt) == 0) {
                    pidData = "-";
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (bankInn == null || bankInn.isEmpty()) {
                    if (isAdded()) {

                        // The toast is posted to the UI thread.
                        requireActivity().runOnUiThread(() -> AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide)
                                + " " + requireActivity().getResources().getString(R.string.bank_name)));
                    }
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                }

            } else {
                JSONObject mainRequestObject = new JSONObject();
                try {
                    // The withdrawal body uses the keys bankIinumber, captureData and
                    // customerMobileNumber. Deposit uses different names for the same values.
                    mainRequestObject.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    mainRequestObject.put("bankIinumber", this.bankInn);
                    mainRequestObject.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    mainRequestObject.put("customerMobileNumber", edt_mob.getText().toString());
                    mainRequestObject.put("uuid", transactionID);
                    mainRequestObject.put("amount", edt_withdrawal_amt.getText().toString());
                    mainRequestObject.put("walletId", walletID);

                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));

                    // Each named bank has its own withdrawal endpoint and gets the same body. Only
                    // the fallback route adds bioTxnType, and it is added just before sending.
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.paytmCashWithdrwal.getIntValue(), ApiCollection.Agent.paytmCashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.rblcashWithdrwal.getIntValue(), ApiCollection.Agent.rblcashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.nsdlcashWithdrwal.getIntValue(), ApiCollection.Agent.nsdlcashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        mainRequestObject.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.cashWithdrwal.getIntValue(), ApiCollection.Agent.cashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }


                } catch (JSONException e) {
                    // On a body-building failure nothing is sent, the withdrawal button is
                    // re-enabled and the message is shown only while the fragment is attached.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    this.isMerchantBioAuth = false;
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    if (isAdded()) {

                        AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    }
                }

            }

        }
    }

    /**
     * Follows the same order as callCashWithdraw: amount range, then consent and capture, then
     * debounce, then field checks. It uses the deposit field and button instead.
     */
    void callCashDeposit() {
        boolean isDepositAmountValid = false;

        if (rdgrp_action.getCheckedRadioButtonId() != -1) {
            // The deposit rule is the same as for withdrawal: 100 to 10000 in multiples of 50, and
            // only when a device radio is selected.
            if (edt_deposit_amt != null && !Objects.requireNonNull(edt_deposit_amt.getText()).toString().isEmpty() && Integer.parseInt(edt_deposit_amt.getText().toString()) > 99 && Integer.parseInt(edt_deposit_amt.getText().toString()) < 10001 && Integer.parseInt(edt_deposit_amt.getText().toString()) % 50 == 0)
                isDepositAmountValid = true;

        }
        if (!isDepositAmountValid) {
            this.isMerchantBioAuth = false;
            if (isAdded()) {
                AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            }
            return;
        }

        if (!isAdded() || !Fingercaptured(1, "cashDeposit")) {
            this.isMerchantBioAuth = false;
            AppHelper.showLogs("inside callDeposit: else Condition Fingercaptured(1, Constants.cashDeposit)");
        } else {

            long mCurrentClickTime = SystemClock.elapsedRealtime();
            long mElapsedTime = mCurrentClickTime - mLastClickTime;

            // Ignore repeated taps within one second
            if (mElapsedTime < 1000L) {

                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            final String transactionID = UUID.randomUUID().toString();

            // Any failure here re-enables the deposit button rather than the withdrawal one.
            if (rdgrp_action.getCheckedRadioButtonId() == -1 || AppHelper.getEditTextSize(edt_deposit_amt) <= 0 || bankInn.length() <= 0 || selected_device.isEmpty() || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")) || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                AppHelper.showLogs("inside callDeposit: else Condition");
                btn_amt_deposit.setClickable(true);
                btn_amt_deposit.setEnabled(true);
                this.isMerchantBioAuth = false;


                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                    pidData = "-";
                    if (isAdded()) {

                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    }
                } else if (AppHelper.getEditTextSize(edt_deposit_amt) == 0) {
                    pidData = "-";
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (bankInn == null || bankInn.isEmpty()) {
                    if (isAdded()) {

                        requireActivity().runOnUiThread(() -> AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide)
                                + " " + requireActivity().getResources().getString(R.string.bank_name)));
                    }
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                }

            } else {
                JSONObject mainRequestObject = new JSONObject();
                try {
                    // The deposit body keys differ from withdrawal: bankiino, deviceCaptureData
                    // and customerNumber. It also carries deviceName.
                    mainRequestObject.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    mainRequestObject.put("bankiino", this.bankInn);
                    mainRequestObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    mainRequestObject.put("customerNumber", edt_mob.getText().toString());
                    mainRequestObject.put("uuid", transactionID);
                    mainRequestObject.put("amount", edt_deposit_amt.getText().toString());
                    mainRequestObject.put("walletId", walletID);
                    mainRequestObject.put("deviceName", selected_device_name);


                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));


                    // All banks post to the same cashDeposit endpoint. The branch only decides
                    // whether bioTxnType is included, which happens for banks other than paytm,
                    // rbl and nsdl.
                    if (bank_name.equalsIgnoreCase("paytm") || bank_name.equalsIgnoreCase("rbl") || bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.cashDeposit.getIntValue(), ApiCollection.Agent.cashDeposit.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        mainRequestObject.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.cashDeposit.getIntValue(), ApiCollection.Agent.cashDeposit.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }


                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    this.isMerchantBioAuth = false;
                    btn_amt_deposit.setClickable(true);
                    btn_amt_deposit.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    if (isAdded()) {

                        AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    }
                }

            }


        }
    }

}
