package com.pelmelor.business.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AEPSRetryResponseModel;
import com.pelmelor.business.model.AepsAcDepositInfo;
import com.pelmelor.business.model.AepsAcInfo;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientDetail;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that handles the responses for AePS onboarding status, the RBL onboarding steps, wallet
 * balance, mini statement, balance enquiry, cash withdrawal, cash deposit and bio-authentication.
 * It also handles the follow-up status polling for Paytm transactions.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {

    private RadioButton rdbtn_mantra_iris;
    private LinearLayout ll_select_bank_ui, ll_payment_ui;
    private TextInputEditText  edt_mob;
    private View pb;
    private boolean isDeposit;
    private String bank_name;
    private TextView tv_aadhar_note, txt_load, tv_mobile_number_note;
    AppCompatButton  btn_bio_authentication;
    private ProgressDialog progressDialog;
    private Dialog dialog;
    private Button btn_ok;
    /**
     * Holds the payload of the Paytm status poll currently running. Every repeat reuses it, and
     * its "txnMode" decides how the final result is shown. Starting any new poll replaces it.
     */
    private JSONObject intervalJsonObject;
    /**
     * isMerchantBioAuth marks the next successful bio-auth as merchant authentication before a
     * transaction. Every failure path resets it to false. After merchant auth, isCashWithdrawal
     * picks withdrawal (true) or deposit (false).
     */
    boolean isMerchantBioAuth,isCashWithdrawal,isCashDeposit;
    /**
     * Stays empty unless set elsewhere. It is sent as "walletId" in every status poll except
     * balance enquiry.
     */
    private String walletID = "";

    /**
     * Package name of the chosen capture app. It is used for the Play Store lookup and to pick the
     * capture prompt text.
     */
    private String selected_device = "";

    /**
     * Passed to every ApiHit call as the retry callback. It does nothing here.
     */
    RetryInternet retry = () -> {};

    /**
     * A single listener serves every API id and every local dialog code (2700, 2702, 2705, 2708,
     * 2713, 2714, 2717, 2719). The first matching branch wins, so the ids must stay distinct.
     */
    ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String success, int apinameCode) {
            // Checked before any requireActivity(), which throws once the fragment is detached.
            // Responses that arrive after leaving the screen are dropped.
            if (success == null || success.isEmpty() || getActivity() == null) {
                return;
            }
            // The screen is blocked before dispatch. Each branch that ends its flow unblocks it
            // with touch. Branches that queue a status poll leave it blocked until the final
            // result.
            txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
            AppHelper.donttouch(requireActivity(), pb);
            try {
                Gson gson = new Gson();
                if (apinameCode == ApiCollection.Agent.onboardStatus.getIntValue()) {
                    RecipientDetail onboardStatus = gson.fromJson(success, RecipientDetail.class);
                    // The outer code must be 0 before the nested response object is read. Any
                    // other outer code shows its description and offers no onboarding steps.
                    if (onboardStatus.getResponseCode() == 0) {
                        RecipientDetail.ReciResObj responseObject = onboardStatus.getResponseObject();
                        btn_bio_authentication.setVisibility(View.GONE);
                        if(bank_name.equalsIgnoreCase("Kotak")){
                            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                        }else if(bank_name.equalsIgnoreCase("NSDL")){
                            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                        }
                        tv_aadhar_note.setText(R.string.note_enter_customer_s_aadhar_number);
                        tv_mobile_number_note.setText(R.string.note_enter_only_customer_s_mobile_number);
                        // Only RBL takes the step flow. An inner 0 goes to checkstatusRbl. Any
                        // other inner code posts ottGenration with an empty JSON body "{}", and
                        // that response drives completeSteps(0, ...).
                        if (bank_name.equalsIgnoreCase("rbl")) {
                            if (responseObject.getResponseCode() == 0) {
                                checkstatusRbl(responseObject);
                                AppHelper.touch(requireActivity(), pb);
                            } else {
                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(new JsonObject().toString(), ApiCollection.Agent.ottGenration.getIntValue(), ApiCollection.Agent.ottGenration.getStringValue(), requireActivity(), apiHitInterface, retry);
                            }
                        } else {
                            if (responseObject.getResponseCode() == 0) {
                                if (getActivity() != null)
                                    AppHelper.touch(requireActivity(), pb);
                            } else if (responseObject.getResponseCode() == 2301 || responseObject.getResponseCode() == -100) {
                                asktoOnboard();
                            } else if (responseObject.getResponseCode() == -2402) {
                                // Deposit flows pass an empty button label instead of "RETRY", so
                                // they never offer a retry. Keep this pairing when adding cases.
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                                } else {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "RETRY");
                                }
                            } else if (responseObject.getResponseCode() == -1000) {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.service_not_available), requireActivity().getResources().getString(R.string.cash_deposit), "");
                                } else {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.service_not_available), "AePS Onboard", "RETRY");
                                }
                            } else if(responseObject.getResponseCode() == -1017){
                                if(isDeposit){
                                    // The dialog is given code 2714 and this listener. The 2714
                                    // branch below switches the screen to the agent's own
                                    // bio-authentication.
                                    AppHelper.alertDialog(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "OK", "", 2714, apiHitInterface, true, R.drawable.info_icon);
                                } else{
                                    AppHelper.alertDialog(requireActivity(), responseObject.getResponseDescription(),  "AePS Onboard", "OK", "", 2714, apiHitInterface, true, R.drawable.info_icon);
                                }
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "");
                                } else {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "RETRY");
                                }
                            }
                            // Unblocks after every non-RBL inner code, including the ones that
                            // opened a dialog.
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {
                        if (isDeposit) {
                            ShowRetryInfo(requireActivity(), onboardStatus.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                        } else {
                            ShowRetryInfo(requireActivity(), onboardStatus.getResponseDescription(), "AePS Onboard", "RETRY");
                        }
                    }

                } else if (apinameCode == ApiCollection.Agent.ottGenration.getIntValue()) {
                    RecipientDetail ottGenration = gson.fromJson(success, RecipientDetail.class);
                    RecipientDetail.ReciResObj resObj = ottGenration.getResponseObject();
                    if (resObj.getResponseCode() == 0) {
                        // Step 0 of the RBL flow. Later steps are 1 (dialog 2702), 2 (bioekyc) and
                        // 3 (requery).
                        completeSteps(0, resObj);
                    } else {
                        AppHelper.dialogBack(resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.rbl) + " " + requireActivity().getResources().getString(R.string.onboard), requireActivity(), R.drawable.info_icon);
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Wb.getBalance.getIntValue()) {
                    GetBalanceAgent getBalanceAgent = gson.fromJson(success, GetBalanceAgent.class);
                    // A successful balance response is cached raw under "getBalance_res" before
                    // rendering. A failed one renders the last cached response instead.
                    if (getBalanceAgent.getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(), "getBalance_res", success);
                        setBalanceUI(success);
                    } else {
                        setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"));
                    }
                    AppHelper.touch(requireActivity(), pb);
                }else if (apinameCode == ApiCollection.Agent.miniStatementApi.getIntValue()) {
                    AepsAcInfo aepsAcInfo = gson.fromJson(success, AepsAcInfo.class);
                    // A non-zero outer code shows only the generic error. The server description
                    // is used only when the inner code is non-zero.
                    if (aepsAcInfo != null && aepsAcInfo.getResponseCode() != 0) {
                        if (isDeposit) {
                            ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                        } else {
                            ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                        }
                    } else if (aepsAcInfo != null) {

                        AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                        if (resObj.getResponseCode() == 0) {
                            // Paytm can answer with a status containing "processing" (any case)
                            // instead of a final result. The final result is then fetched by
                            // clientrefId through statusCheckIninterval after 30000 ms (30 s).
                            if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                try {
                                    intervalJsonObject = new JSONObject();
                                    intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                    // "MINI" has no branch of its own in the status-check handler.
                                    // It ends in the last else branch there, shown with mode 2 or
                                    // the mini statement title.
                                    intervalJsonObject.put("txnMode", "MINI");
                                    intervalJsonObject.put("walletId", walletID);
                                    intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                    intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                    intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                    // The delayed call runs on the main looper 30 s later. It uses
                                    // whatever intervalJsonObject holds at that time, not a copy
                                    // taken here.
                                    new Handler().postDelayed(() -> ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry), 30000);
                                    AppHelper.donttouch(requireActivity(), pb);

                                    txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                } catch (JSONException e) {
                                    AppHelper.touch(requireActivity(), pb);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            } else {
                                showInfo(resObj, false, 2);
                                AppHelper.touch(requireActivity(), pb);
                            }
                        } else {
                            fingurePrintNotCaptured(1);
                            if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.mini_statement), "RETRY");
                            } else {
                                ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.mini_statement), "RETRY");
                            }
                            AppHelper.touch(requireActivity(), pb);
                        }

                    }
                }else if (apinameCode == ApiCollection.Agent.balanceEnquiryApi.getIntValue()) {
                    AepsAcInfo aepsAcInfo = gson.fromJson(success, AepsAcInfo.class);
                    if (aepsAcInfo != null && aepsAcInfo.getResponseCode() != 0) {
                        // Balance enquiry always offers "RETRY", whatever isDeposit is.
                        ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                    } else if (aepsAcInfo != null && aepsAcInfo.getResponseObject() != null) {

                        AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                        if (aepsAcInfo.getResponseObject() != null) {
                            if (resObj.getResponseCode() == 0) {
                                if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                    try {
                                        intervalJsonObject = new JSONObject();
                                        intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                        intervalJsonObject.put("txnMode", "BAL");
                                        // Balance enquiry polls with an empty walletId. The other
                                        // modes send walletID.
                                        intervalJsonObject.put("walletId", "");
                                        intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                        intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                        intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        new Handler().postDelayed(() -> ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry), 30000);
                                        AppHelper.donttouch(requireActivity(), pb);
                                        txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                    } catch (JSONException e) {
                                        AppHelper.showLogs(e.getMessage());
                                        AppHelper.touch(requireActivity(), pb);
                                    }

                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    showInfo(resObj, false, 1);
                                }
                            } else {
                                AppHelper.touch(requireActivity(), pb);
                                fingurePrintNotCaptured(1);
                                if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                    ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                                } else {
                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                                }
                            }
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            fingurePrintNotCaptured(1);
                            ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                        }


                    }
                } else if (apinameCode == ApiCollection.Agent.cashWithdrwal.getIntValue()) {

                    AepsAcInfo aepsAcInfo = gson.fromJson(success, AepsAcInfo.class);
                    if (aepsAcInfo != null && aepsAcInfo.getResponseCode() != 0) {
                        isMerchantBioAuth = false;
                        if (aepsAcInfo.getResponseDescription() != null) {
                            // With the "aadhar" argument true, errors are shown as plain dialogs
                            // without retry. requireArguments() throws when the fragment has no
                            // arguments bundle, and the outer catch then records it.
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                            }
                        } else {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                            }
                        }
                        AppHelper.touch(requireActivity(), pb);
                    } else {
                        if (getActivity() != null && aepsAcInfo != null) {
                            if (aepsAcInfo.getResponseObject() != null) {
                                AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                                if (resObj.getResponseCode() == 0) {
                                    // Same Paytm "processing" check as the other transactions,
                                    // using "CASH" as the mode. The status check then shows mode 0
                                    // on success and the withdrawal title on failure.
                                    if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                        try {
                                            intervalJsonObject = new JSONObject();
                                            intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                            intervalJsonObject.put("txnMode", "CASH");
                                            intervalJsonObject.put("walletId", walletID);
                                            intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                            intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                            intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                            new Handler().postDelayed(() -> {
                                                // Avoids requireActivity() throwing if the fragment
                                                // was detached during the 30 s wait.
                                                if (getActivity() != null)
                                                    ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                            }, 30000);
                                            AppHelper.donttouch(requireActivity(), pb);

                                            txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                        } catch (JSONException e) {
                                            AppHelper.touch(requireActivity(), pb);
                                            AppHelper.showLogs(e.getMessage());
                                        }

                                    } else {
                                        // Case-sensitive substring match. "Fail" and "Failed" are
                                        // treated as failures, while "FAILED" or "fail" fall
                                        // through to showInfo as a completed withdrawal.
                                        if (resObj.getFinPayResponseDTO().getStatus().contains("Fail")) {
                                            fingurePrintNotCaptured(1);
                                            isMerchantBioAuth = false;
                                            isCashWithdrawal = false;
                                            if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                                if (requireArguments().getBoolean("aadhar", false)) {
                                                    AppHelper.ShowInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                                } else {
                                                    ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                                }
                                            } else {
                                                if (requireArguments().getBoolean("aadhar", false)) {
                                                    AppHelper.ShowInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                                } else {
                                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                                }
                                            }
                                            AppHelper.touch(requireActivity(), pb);
                                        } else {
                                            AppHelper.touch(requireActivity(), pb);
                                            showInfo(resObj, true, 0);
                                        }
                                    }
                                    // Runs after every withdrawal whose inner code is 0, even when
                                    // a status poll was just queued. So the balance may refresh
                                    // before the final status is known. The request body is an
                                    // empty string.
                                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    fingurePrintNotCaptured(1);
                                    isMerchantBioAuth = false;
                                    if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                        if (requireArguments().getBoolean("aadhar", false)) {
                                            AppHelper.ShowInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                        } else {
                                            ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                        }
                                    } else {
                                        if (requireArguments().getBoolean("aadhar", false)) {
                                            AppHelper.ShowInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                        } else {
                                            ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                        }
                                    }
                                }
                            } else {
                                AppHelper.touch(requireActivity(), pb);
                                isMerchantBioAuth = false;
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                } else {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                                }
                            }
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                            }
                        }
                    }
                }else if (apinameCode == ApiCollection.Agent.cashDeposit.getIntValue()) {
                    AepsAcDepositInfo aepsAcDepositInfo = gson.fromJson(success, AepsAcDepositInfo.class);
                    if (aepsAcDepositInfo != null && aepsAcDepositInfo.getResponseCode() != 0) {
                        isMerchantBioAuth = false;
                        if (aepsAcDepositInfo.getResponseDescription() != null) {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), aepsAcDepositInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), aepsAcDepositInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                            }
                        } else {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.cash_deposit), "");
                            }
                        }
                        AppHelper.touch(requireActivity(), pb);
                    } else {
                        if (getActivity() != null && aepsAcDepositInfo != null) {
                            if (aepsAcDepositInfo.getResponseObject() != null) {
                                // The deposit response has no nested finance DTO; status, client
                                // reference and description sit directly on the response object.
                                AepsAcDepositInfo.ResponseObject resObj = aepsAcDepositInfo.getResponseObject();

                                if (bank_name.equalsIgnoreCase("paytm") && resObj.getStatus().toLowerCase().contains("processing")) {
                                    try {
                                        intervalJsonObject = new JSONObject();
                                        intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                        // Deposits poll with "CASH", so a deposit's final result
                                        // is routed exactly like a withdrawal, including the
                                        // withdrawal title on failure.
                                        intervalJsonObject.put("txnMode", "CASH");
                                        intervalJsonObject.put("walletId", walletID);
                                        intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                        intervalJsonObject.put("clientrefId", resObj.getClientRefNumber());
                                        intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        new Handler().postDelayed(() -> {
                                            // Avoids requireActivity() throwing if the fragment
                                            // was detached during the 30 s wait.
                                            if (getActivity() != null)
                                                ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                        }, 30000);
                                        AppHelper.donttouch(requireActivity(), pb);

                                        txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                    } catch (JSONException e) {
                                        AppHelper.touch(requireActivity(), pb);
                                        AppHelper.showLogs(e.getMessage());
                                    }

                                } else {
                                    // Case-sensitive substring match, as for withdrawal. Only
                                    // statuses containing "Fail" are failures; anything else is
                                    // shown as a completed deposit.
                                    if (resObj.getStatus().contains("Fail")) {
                                        fingurePrintNotCaptured(1);
                                        isMerchantBioAuth = false;
                                        isCashDeposit = false;
                                        if (resObj.getDiscription() != null) {
                                            if (requireArguments().getBoolean("aadhar", false)) {
                                                AppHelper.ShowInfo(requireActivity(), resObj.getDiscription(), requireActivity().getResources().getString(R.string.cash_deposit));
                                            } else {
                                                ShowRetryInfo(requireActivity(), resObj.getDiscription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                                            }
                                        } else {
                                            if (requireArguments().getBoolean("aadhar", false)) {
                                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                            } else {
                                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                                            }
                                        }
                                        AppHelper.touch(requireActivity(), pb);
                                    } else {
                                        AppHelper.touch(requireActivity(), pb);
                                        showDepositInfo(resObj);
                                    }

                                }


                                // Refreshes the balance after any deposit with a response object,
                                // even while a status poll is still pending.
                                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
                            } else {
                                AppHelper.touch(requireActivity(), pb);
                                isMerchantBioAuth = false;
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                } else {
                                    if (isDeposit) {
                                        ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                                    } else {
                                        ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                                    }
                                }
                            }
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                                } else {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                                }
                            }
                        }
                    }
                } else if (apinameCode == ApiCollection.Agent.statusCheckIninterval.getIntValue()) {
                    AepsAcInfo aepsAcInfo = gson.fromJson(success, AepsAcInfo.class);
                    // A non-JSON or partial body makes these calls throw. The outer catch records
                    // it and unblocks the screen.
                    AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                    if (aepsAcInfo.getResponseCode() == 0) {
                        // This check requires the whole status to equal "processing" ignoring
                        // case, while the first check accepts any status containing it.
                        if (resObj.getFinPayResponseDTO().getStatus().equalsIgnoreCase("processing")) {
                            new Handler().postDelayed(() -> {
                                // Re-queues the same payload every 30 s for as long as the status
                                // stays "processing". Nothing in this listener limits the number
                                // of attempts. Polling stops only on another status, a non-zero
                                // outer code, or detachment.
                                if (getActivity() != null)
                                    ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                            }, 30000);
                            AppHelper.donttouch(requireActivity(), pb);

                        } else {
                            // The mode comes from whichever transaction last set
                            // intervalJsonObject. "CASH" shows mode 0, "BAL" mode 1, and
                            // everything else ("MINI" and also "AUO") mode 2. getString throws
                            // JSONException if the key is missing.
                            if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("CASH")) {
                                showInfo(resObj, true, 0);
                            } else if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("BAL")) {
                                showInfo(resObj, true, 1);
                            } else {
                                showInfo(resObj, true, 2);
                            }

                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {
                        fingurePrintNotCaptured(1);
                        // Failure messages pick their title by mode. "MINI" falls to the last else
                        // branch with the mini statement title.
                        if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("CASH")) {
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                            } else {
                                ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                            }

                        } else if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("BAL")) {
                            ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                        } else if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("AUO")) {
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowInfo(requireActivity(), aepsAcInfo.getResponseDescription(), "Bio-Authentication");
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), "Bio-Authentication", "");

                                } else {
                                    ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), "Bio-Authentication", "RETRY");
                                }

                            }
                        } else {
                            ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.mini_statement), "RETRY");
                        }
                    }
                } else if (apinameCode == ApiCollection.Agent.Addonboardstatus.getIntValue()) {
                    AEPSRetryResponseModel resObj = gson.fromJson(success, AEPSRetryResponseModel.class);

                    // The same body is parsed as RecipientDetail to reach the nested response
                    // code.
                    RecipientDetail onboardStatus = gson.fromJson(success, RecipientDetail.class);
                    RecipientDetail.ReciResObj responseObject = onboardStatus.getResponseObject();

                    // -1020 and -100 open the onboarding prompt and also show the server
                    // description.
                    if (responseObject.getResponseCode() == -1020 || responseObject.getResponseCode() == -100) {
                        asktoOnboard();
                        AppHelper.ShowInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard");
                    } else if (responseObject.getResponseCode() == -2402) {
                        if (isDeposit) {
                            ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                        } else {
                            ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "RETRY");
                        }
                    } else {
                        AppHelper.ShowInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard");
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == 2705) {
                    try {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + selected_device));
                        if (viewIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(viewIntent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + selected_device));
                        if (viewIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(viewIntent);
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == 2702) {
                    // Dialog 2702 confirmed: step 1 of the RBL flow, with no response object.
                    completeSteps(1, null);
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == 2700) {
                    // Dialog 2700 confirmed: location fetching is pushed onto the back stack, so
                    // back returns here.
                    LocationFetcherFragment locationFetcherFragment = new LocationFetcherFragment();
                    getParentFragmentManager().beginTransaction()
                            .replace(R.id.frame_sender, locationFetcherFragment)
                            .addToBackStack(null)
                            .commit();
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Agent.retryAepsPage.getIntValue()) {
                    AEPSRetryResponseModel resObj = gson.fromJson(success, AEPSRetryResponseModel.class);
                    if (resObj.getResponseObject().getResponseCode() == 0) {

                        String serviceProviderName = resObj.getResponseObject().getServiceProvider();

                        AppHelper.showLogs("Retry Response serviceProviderName: " + serviceProviderName);
                        // The provider name, lower-cased, picks the Nav_activity "type": nsdl 28,
                        // paytm 19, rbl 13, fpay 5. An unmatched name starts nothing. A null name
                        // throws here and lands in the outer catch.
                        switch (serviceProviderName.toLowerCase()) {
                            case "nsdl":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 28));
                                AppHelper.newActAnim(requireActivity());
                                break;
                            case "paytm":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 19));
                                AppHelper.newActAnim(requireActivity());
                                break;
                            case "rbl":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 13));
                                AppHelper.newActAnim(requireActivity());
                                break;
                            case "fpay":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 5));
                                AppHelper.newActAnim(requireActivity());
                                break;
                        }
                        // The current activity is finished even when no provider matched.
                        requireActivity().finish();
                    } else {
                        AppHelper.ShowInfo(requireActivity(), resObj.getResponseObject().getResponseDescription(), "AEPS Info");
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Agent.requery.getIntValue()) {
                    RecipientDetail reqResp = gson.fromJson(success, RecipientDetail.class);
                    RecipientDetail.ReciResObj reponse = reqResp.getResponseObject();
                    if (reqResp.getResponseCode() == 0) {
                        if (reponse.getResponseCode() == 0) {
                            completeSteps(3, reponse);
                        } else {
                            AppHelper.dialogBack(reponse.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                        }
                    } else {
                        AppHelper.dialogBack(reqResp.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                    }
                    // Closes the progress dialog opened for the requery call, whatever the
                    // outcome.
                    AppHelper.dismissPD(progressDialog);
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Agent.statuscheck.getIntValue()) {
                    RecipientDetail reqResp = gson.fromJson(success, RecipientDetail.class);
                    RecipientDetail.ReciResObj reponse = reqResp.getResponseObject();
                    if (reqResp.getResponseCode() == 0) {
                        if (reponse.getResponseCode() == 0) {
                            // Both the outer and inner codes must be 0 before the RBL status is
                            // re-evaluated.
                            checkstatusRbl(reponse);
                        } else {
                            AppHelper.dialogBack(reponse.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                        }
                    } else {
                        AppHelper.dialogBack(reqResp.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                    }
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);

                } else if (apinameCode == ApiCollection.Agent.bioekyc.getIntValue()) {
                    RecipientDetail reqResp = gson.fromJson(success, RecipientDetail.class);
                    RecipientDetail.ReciResObj reponse = reqResp.getResponseObject();
                    if (reponse.getResponseCode() == 0) {
                        // Step 2 of the RBL flow. Only the inner code is checked here, not the
                        // outer one.
                        completeSteps(2, reponse);
                    } else {
                        AppHelper.dialogBack(reponse.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                    }
                    // Closes the capture dialog of the bioekyc step, on success or failure.
                    if (dialog != null)
                        dialog.dismiss();
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);

                } else if (apinameCode == 2708) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                }else if (apinameCode == 2713) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                }  else if (apinameCode == 2714) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    ll_select_bank_ui.setVisibility(View.GONE);
                    ll_payment_ui.setVisibility(View.GONE);
                    btn_bio_authentication.setVisibility(View.VISIBLE);
                    if(bank_name.equalsIgnoreCase("Kotak")){
                        rdbtn_mantra_iris.setVisibility(View.GONE);
                    }
                    tv_aadhar_note.setText(R.string.note_enter_agent_s_aadhar_number);
                    tv_mobile_number_note.setText(R.string.note_enter_only_agent_s_mobile_number);
                } else if (apinameCode == 2717) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    // The prompt text depends on the capture app's package name. Unlisted packages
                    // get the default text.
                    if(selected_device.equalsIgnoreCase("in.gov.uidai.facerd")){
                        builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                    } else if(selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")){
                        builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                    } else{
                        builder.setMessage(R.string.place_merchant_s_aadhar_number);
                    }

                    Dialog dismissDialog = builder.create();
                    dismissDialog.show();
                    Timer t = new Timer();
                    // TimerTask.run() executes on the Timer's own background thread, not the main
                    // thread, so callCashWithdraw() is started off the UI thread. t.cancel() ends
                    // that thread after this single run. The prompt stays up for 2000 ms (2 s).
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dismissDialog.dismiss();
                            t.cancel();
                            callCashWithdraw();
                        }
                    }, 2000);
                } else if (apinameCode == 2719) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    if(selected_device.equalsIgnoreCase("in.gov.uidai.facerd")){
                        builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                    } else if(selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")){
                        builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                    } else{
                        builder.setMessage(R.string.place_merchant_s_aadhar_number);
                    }
                    Dialog dismissDialog = builder.create();
                    dismissDialog.show();
                    Timer t = new Timer();
                    // Same as for withdrawal, but callCashDeposit() is started from the Timer
                    // thread after the 2 s prompt.
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dismissDialog.dismiss();
                            t.cancel();
                            callCashDeposit();
                        }
                    }, 2000);
                } else if (apinameCode == ApiCollection.Agent.bioAuthentication.getIntValue() || apinameCode == ApiCollection.Agent.bioAuthenticationVault.getIntValue()) {

                    AepsAcInfo aepsAcInfo = gson.fromJson(success, AepsAcInfo.class);
                    // resObj may be null here. It is only dereferenced after the null check below.
                    AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                    if (aepsAcInfo.getResponseObject() != null) {
                        if (resObj.getResponseCode() == 0) {

                            // Merchant authentication before a transaction. "Continue" is given
                            // code 2717 for withdrawal or 2719 for deposit, and those branches
                            // above start the transaction.
                            if(isMerchantBioAuth){
                                if (dialog != null){
                                    dialog.dismiss();
                                }

                                if(isCashWithdrawal){
                                    AppHelper.alertDialog(getActivity(), "Merchant Bio-Authentication is successfull, press continue to proceed", "Merchant Bio-Authentication", "Continue", "", 2717, apiHitInterface, true, R.drawable.info_icon);
                                } else{
                                    AppHelper.alertDialog(getActivity(), "Merchant Bio-Authentication is successfull, press continue to proceed", "Merchant Bio-Authentication", "Continue", "", 2719, apiHitInterface, true, R.drawable.info_icon);
                                }
                            } else{
                                // The agent's own bio-auth succeeded, so the customer transaction
                                // UI is restored and the notes switch back to the customer's
                                // details.
                                btn_bio_authentication.setVisibility(View.GONE);
                                if(bank_name.equalsIgnoreCase("Kotak")){
                                    rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                                }else if(bank_name.equalsIgnoreCase("NSDL")){
                                    rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                                }
                                ll_payment_ui.setVisibility(View.VISIBLE);
                                ll_select_bank_ui.setVisibility(View.VISIBLE);
                                tv_aadhar_note.setText(R.string.note_enter_customer_s_aadhar_number);
                                tv_mobile_number_note.setText(R.string.note_enter_only_customer_s_mobile_number);
                                // Paytm may return a processing status for bio-auth as well. The
                                // result is polled with mode "AUO", which on success is shown as
                                // mode 2.
                                if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                    try {
                                        intervalJsonObject = new JSONObject();
                                        intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                        intervalJsonObject.put("txnMode", "AUO");
                                        intervalJsonObject.put("walletId", walletID);
                                        intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                        intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                        intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        new Handler().postDelayed(() -> ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry), 30000);
                                        AppHelper.donttouch(requireActivity(), pb);

                                        txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));

                                    } catch (JSONException e) {
                                        AppHelper.showLogs(e.getMessage());
                                        AppHelper.touch(requireActivity(), pb);
                                    }

                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    showInfo(resObj, false, 1);
                                }
                            }

                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            fingurePrintNotCaptured(1);
                            // Clears the merchant flag, so the next successful bio-auth is treated
                            // as the agent's own and does not continue into a transaction.
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowInfo(requireActivity(), resObj.getResponseDescription(), "Bio Authentication");
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), "Bio Authentication", "");
                                } else {
                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), "Bio Authentication", "RETRY");
                                }
                            }
                        }

                    } else {
                        AppHelper.touch(requireActivity(), pb);
                        fingurePrintNotCaptured(1);
                        isMerchantBioAuth = false;
                        if (requireArguments().getBoolean("aadhar", false)) {
                            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), "Bio Authentication");
                        } else {
                            if (isDeposit) {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), "Bio Authentication", "");
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), "Bio Authentication", "RETRY");
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception from parsing, null nested objects, getString or requireArguments
                // ends here. It is recorded and the screen is unblocked so the UI does not stay
                // frozen.
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.touch(requireActivity(), pb);
                AppHelper.showLogs(e.getMessage());
            }
            // Re-enabled after every handled response, success or failure, so the user can submit
            // again.
            if (btn_ok != null) {
                btn_ok.setClickable(true);
                btn_ok.setEnabled(true);
            }

            // Runs after every response that passed the first guard, including branches that
            // already called it.
            fingurePrintNotCaptured(1);
        }

        @Override
        public void onFail(String failMsg, int apiId) {
            // Late failures after the fragment is detached are dropped, because requireActivity()
            // would throw.
            if (getActivity() == null)
                return;
            FirebaseCrashlytics.getInstance().log(failMsg);
            AppHelper.touch(requireActivity(), pb);
            // Onboarding-related failures leave the flow. Addonboardstatus goes back via a dialog,
            // 2702 and 2700 finish the activity, and onboardStatus presses back.
            if (apiId == ApiCollection.Agent.Addonboardstatus.getIntValue()) {
                AppHelper.dialogBack(failMsg, "AEPS Onboard", requireActivity(), R.drawable.appicon);
            } else if (apiId == 2702) {
                requireActivity().finish();
            } else if (apiId == 2700) {
                AppHelper.closeActAnim(requireActivity());
                requireActivity().finish();

            } else if (apiId == ApiCollection.Agent.onboardStatus.getIntValue()) {
                requireActivity().onBackPressed();
            } else if (apiId == 2713) {
                AppHelper.touch(requireActivity(), pb);
                AppHelper.dismissPD(progressDialog);
            } else {
                // For any other id the merchant flag is cleared and the message is shown with a
                // title chosen by isDeposit.
                isMerchantBioAuth = false;
                if (isDeposit) {
                    AppHelper.ShowInfo(requireActivity(), failMsg, requireActivity().getResources().getString(R.string.cash_deposit));
                } else {
                    AppHelper.ShowInfo(requireActivity(), failMsg, requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }

            }
        }
    };

}
