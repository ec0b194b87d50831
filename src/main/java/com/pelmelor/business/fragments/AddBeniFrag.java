/*
 * A fragment with two forms: one verifies a recipient bank account against a chosen wallet, the
 * other adds the recipient as a beneficiary. Radio buttons switch between the two input panels.
 * Field watchers validate input, look up IFSC details and set the action button's state; the
 * button builds a JSON body and sends it through ApiHit, and apiHitInterface is the single
 * callback, branching on the request id. The host SenderActivity's isPPI and isYesBankDMT flags
 * decide how a recipient is added: directly, after an OTP request and GetOtpDialog, or with an OTP
 * confirmation dialog after the add. A successful verification leads into the add through a
 * confirm dialog whose id 2700 returns to the same callback. Results go to the host through
 * OtpSend.chanegs with a "where" value, and fields such as uuid, walletID, bankCode and the IFSC
 * state carry data between these steps.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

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
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.DialogInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.FirstStepModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecepientDetailPPI;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.VerifyBankAcc;
import com.pelmelor.business.model.VerifyBankAccPPI;
import com.pelmelor.business.view.GetOtpDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both forms in one view, with lnr_verif and lnr_benife shown one at a time; the visible one
 * decides what btn_verify sends and which checks activatebutton applies. The host activity must
 * implement OtpSend and be a SenderActivity, because the code casts it to both.
 */
public class AddBeniFrag extends Fragment {
    /**
     * Wallets shown as radio buttons, rebuilt by setBalanceUI; each radio button's id is its index
     * in this list, so a click maps back to an entry by position.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList1 = new ArrayList<>();
    private LinearLayout lnr_benife, lnr_verif;
    private TextInputLayout t_bnkname, t_bname, t_bbnkname, t_bifsc, t_bacc, t_bconacc, t_brmob, t_ifsc, t_acc_no, t_con_acc_no, t_mob;
    private TextInputEditText edt_bnkname, edt_bname, edt_bbnkname, edt_bifsc, edt_bacc, edt_bconacc, edt_brmob, edt_ifsc, edt_accno, edt_conaccno, edt_mob;
    private RadioGroup rdgrp_wallets;
    /**
     * Wallet picked in the balance list, kept as a string; while it is empty, verification stops
     * with a Select Wallet toast.
     */
    private String walletID = "";
    private Context mContext = null;
    private Activity activity = null;
    /**
     * Set in apply when the arguments' type is "verifyy"; a successful verification then reports
     * to the host instead of offering to add the recipient.
     */
    private boolean verifyOnly = false;
    /**
     * Bank code taken from the arguments or from the latest FetchBankList result; it is sent with
     * verification and with both add requests.
     */
    private String bankCode = "";
    private Button btn_verify, dbtn_cancel;
    /**
     * Chooses what retryInternet repeats: 0 reruns onResume (balance reload), 1 clicks btn_verify
     * again. onResume resets it to 0 and each click of btn_verify sets it to 1.
     */
    private int where = 0;
    /**
     * True only after an IFSC lookup succeeds, or from the start in "verifyy" mode. Any invalid
     * IFSC edit and refreshView set it back to false, and verification is refused while it is
     * false.
     */
    private boolean ifsc = false;
    private TextView txt_ifsc_name, txt_bifsc_name, txt_name, txt_title;
    /**
     * Sent as uuid by verification and both add calls. The same value is reused until a
     * verification succeeds, which replaces it with a fresh random one.
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * str_ifscc is the first four characters of the IFSC returned by the verification bank picker,
     * and the IFSC watchers keep it as a fixed prefix. str_ifsc_val is the last IFSC text that
     * passed AppHelper.validifsc in either panel; checkBeni and checkVerifi validate it, and the
     * lookup-failure message quotes it.
     */
    private String str_ifscc = "", str_ifsc_val = "";
    private View pb;
    RadioButton txt_acc_veri, txt_add_benifi;
    private ImageView img_cross;
    /**
     * Passed to every ApiHit call made here. Example: a verification click sets where to 1, so
     * invoking this callback clicks btn_verify again and rebuilds the whole request from the
     * current fields.
     */
    private final RetryInternet retryInternet = () -> {
        if (where == 0) {
            onResume();
        } else if (where == 1) {
            btn_verify.performClick();

        }
    };
    /**
     * Single callback for every request this fragment sends, including the confirm dialog that
     * AppHelper.alertDialog receives with id 2700. Both methods branch on apiId, so each new
     * request type needs a branch here.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int apiId) {
            // A response is parsed only when the body is non-empty and the fragment is still
            // attached; onDetach clears mContext.
            if (result != null && !result.isEmpty()) {
                Gson gson = new Gson();
                if (mContext != null) {
                    if (apiId == ApiCollection.Wb.getBalance.getIntValue()) {
                        GetBalanceAgent getBalanceAgent = gson.fromJson(result, GetBalanceAgent.class);
                        if (getBalanceAgent.getResponseCode() == 0) {
                            // The raw JSON is cached so onResume can draw the wallets at once,
                            // before a fresh balance arrives.
                            SharedPref.setData(activity, "getBalance_res", result);
                            setBalanceUI(result);
                        }
                    } else if (apiId == ApiCollection.Agent.verifyOtpAddBeneficiaryList.getIntValue()) {
                        CommonModel model = gson.fromJson(result, CommonModel.class);
                        if (model.getResponseCode() == 0) {
                            // confirmationDialog is assigned only in OTPConfirmationDialog, and
                            // that dialog's submit button is the only sender of this request.
                            if (confirmationDialog.isShowing()) {
                                confirmationDialog.dismiss();
                            }
                            AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));
                            Bundle b = new Bundle();
                            b.putInt("where", 2);
                            buttonClicked.chanegs(b);
                        } else {
                            AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));
                        }
                    } else if (apiId == ApiCollection.Agent.addRecipient.getIntValue() || apiId == ApiCollection.Agent.yesbankaddRecipientwithotp.getIntValue()
                            || apiId == ApiCollection.Agent.addBeneficiaryPayPoint.getIntValue()) {
                        // All three add endpoints share this branch; the host's isPPI flag picks
                        // the response shape, not apiId.
                        if (((SenderActivity) requireActivity()).isPPI) {
                            RecepientDetailPPI model = gson.fromJson(result, RecepientDetailPPI.class);
                            if (model.getResponseCode() == 0) {
                                // For isPPI, an IsPresentPayPoint of "Y" (any case) ends the flow
                                // at once. Any other value, including null, opens
                                // OTPConfirmationDialog with the returned recipient id so the add
                                // can be confirmed by OTP.
                                if (model.getResponseObject().getIsPresentPayPoint() != null && model.getResponseObject().getIsPresentPayPoint().equalsIgnoreCase("Y")) {
                                    AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));
                                    Bundle b = new Bundle();
                                    b.putInt("where", 2);
                                    buttonClicked.chanegs(b);
                                } else {
                                    OTPConfirmationDialog(model.getResponseObject().getRecipientID());
                                }
                            } else {
                                AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));
                            }
                        } else {
                            // Non-PPI responses carry two codes: an outer one for the call and an
                            // inner one in the response object. Both must be 0 before the host
                            // receives where 1, and the message shown comes from whichever level
                            // failed.
                            RecipientDetail model = gson.fromJson(result, RecipientDetail.class);
                            RecipientDetail.ReciResObj reciResObj = model.getResponseObject();

                            if (model.getResponseCode() == 0) {
                                if (reciResObj.getResponseCode() == 0) {
                                    Bundle b = new Bundle();
                                    b.putInt("where", 1);
                                    buttonClicked.chanegs(b);
                                } else {
                                    AppHelper.ShowInfo(requireActivity(), reciResObj.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));
                                }
                            } else {
                                AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));

                            }
                        }

                    } else if (apiId == ApiCollection.Agent.verifyBankAccount.getIntValue() || apiId == ApiCollection.Agent.verifyBankAccountDMRPayPoint.getIntValue()) {
                        // The host's isPPI flag picks the parsing model here and also picked the
                        // endpoint in the btn_verify handler, so the two stay paired.
                        if (((SenderActivity) requireActivity()).isPPI) {
                            VerifyBankAccPPI model = gson.fromJson(result, VerifyBankAccPPI.class);
                            if (model != null) {
                                VerifyBankAccPPI.ResponseObject reciResObj = model.getResponseObject();
                                if (model.getResponseCode() == 0) {
                                    // Any verification success generates a new uuid, so the
                                    // following add or the next verification goes out with a
                                    // different value.
                                    uuid = UUID.randomUUID().toString();
                                    // In normal mode the verified name goes into txt_name, where
                                    // the add calls read it when edt_bname is empty. A confirm
                                    // dialog then opens with apiHitInterface and id 2700, so
                                    // confirming lands in the 2700 branch below. That branch adds
                                    // the recipient using the verification panel's account, IFSC
                                    // and this name.
                                    if (!verifyOnly) {
                                        txt_name.setText(reciResObj.getName());
                                        // The dialog text joins the verified name with the account
                                        // number and bank name as currently typed in the
                                        // verification panel, one per line.
                                        AppHelper.alertDialog(activity,
                                                Objects.requireNonNull(mContext).getString(R.string.name) + " :" + reciResObj.getName() + "\n" + Objects.requireNonNull(mContext).getString(R.string.account_number) + " :" + Objects.requireNonNull(edt_accno.getText()).toString() + "\n" + Objects.requireNonNull(mContext)
                                                        .getString(R.string.bank_name) + " :" + Objects.requireNonNull(edt_bnkname.getText()).toString(), Objects.requireNonNull(mContext).getString(R.string.confirm_detail),
                                                Objects.requireNonNull(mContext).getString(R.string.add_beneficiary), Objects.requireNonNull(activity).getString(R.string.cancel), 2700, apiHitInterface, false, R.drawable.successfull);
                                    } else {
                                        // In "verifyy" mode there is nothing to add: the result is
                                        // shown and the host receives where 2.
                                        AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.app_name));
                                        Bundle b = new Bundle();
                                        b.putInt("where", 2);
                                        buttonClicked.chanegs(b);
                                    }
                                } else {
                                    AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                                }
                            } else {
                                AppHelper.ShowInfo(requireActivity(), "Something went wrong", requireActivity().getResources().getString(R.string.account_verification));
                            }
                        } else {
                            // Here only the inner response object decides success; a null object
                            // shows no message at all.
                            VerifyBankAcc model = gson.fromJson(result, VerifyBankAcc.class);
                            final VerifyBankAcc.VeriResObj reciResObj = model.getResponseObject();
                            if (reciResObj != null && reciResObj.getResponseCodev() == 0) {
                                uuid = UUID.randomUUID().toString();
                                if (!verifyOnly) {
                                    txt_name.setText(reciResObj.getImpsName());
                                    AppHelper.alertDialog(activity,
                                            Objects.requireNonNull(mContext).getString(R.string.name) + " :" + reciResObj.getImpsName() + "\n" + Objects.requireNonNull(mContext).getString(R.string.account_number) + " :" + Objects.requireNonNull(edt_accno.getText()).toString() + "\n" + Objects.requireNonNull(mContext)
                                                    .getString(R.string.bank_name) + " :" + Objects.requireNonNull(edt_bnkname.getText()).toString(), Objects.requireNonNull(mContext).getString(R.string.confirm_detail),
                                            Objects.requireNonNull(mContext).getString(R.string.add_beneficiary), Objects.requireNonNull(activity).getString(R.string.cancel), 2700, apiHitInterface, false, R.drawable.successfull);
                                } else {
                                    // A non-PPI verify-only success goes through
                                    // AppHelper.dialogBack and makes no chanegs call.
                                    AppHelper.dialogBack(reciResObj.getResponseDescription(),
                                            requireActivity().getResources().getString(R.string.app_name), activity, R.drawable.appicon);
                                }
                            } else if (reciResObj != null) {
                                AppHelper.ShowInfo(requireActivity(), reciResObj.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                            }
                        }
                    } else if (apiId == ApiCollection.Agent.yesbankGetOTPAddRecipient.getIntValue()) {
                        // First reply of the isYesBankDMT add: the server accepted the OTP
                        // request, so GetOtpDialog asks for the code, and promptOTPDialog then
                        // passes it to callAddRecipient.
                        RecipientDetail model = gson.fromJson(result, RecipientDetail.class);
                        if (model.getResponseCode() == 0 && model.getResponseObject().getResponseCode() == 0) {
                            promptOTPDialog();
                        } else {
                            // The message comes from the inner object when the outer code is 0 and
                            // the inner one is not; otherwise it comes from the outer response.
                            AppHelper.ShowInfo(requireActivity(), model.getResponseCode() == 0 ? model.getResponseObject().getResponseDescription() : model.getResponseDescription(), requireActivity().getResources().getString(R.string.add_beneficiary));
                        }
                    } else if (apiId == ApiCollection.FetchData.ifscDetails.getIntValue()) {
                        // One lookup result serves both panels, so both labels are updated
                        // whichever field sent the request. Success sets ifsc to true, which the
                        // verification click requires.
                        FirstStepModel ifscRes = gson.fromJson(result, FirstStepModel.class);
                        if (ifscRes.getResponseCode() == 0) {
                            txt_ifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name) + " " + ifscRes.getResponseObject().getBankName() + "," + ifscRes.getResponseObject().getBranchName());
                            txt_bifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name) + " " + ifscRes.getResponseObject().getBankName() + "," + ifscRes.getResponseObject().getBranchName());
                            ifsc = true;
                        } else {
                            // On failure the label names the IFSC that was looked up, for example
                            // "ABCD0123456 - " followed by the server's description.
                            ifsc = false;
                            txt_ifsc_name.setText(str_ifsc_val + " - " + ifscRes.getResponseDescription());
                            txt_bifsc_name.setText(str_ifsc_val + " - " + ifscRes.getResponseDescription());
                        }
                    } else if (apiId == 2700) {
                        // Id 2700 belongs to the confirm dialog opened after a successful
                        // verification. Its positive result starts the add, and isYesBankDMT hosts
                        // request an OTP first.
                        if (((SenderActivity) requireActivity()).isYesBankDMT) {
                            callGetOTPAddRecipient();
                        } else {
                            callAddRecipient();
                        }
                    }

                }
                // The loader is released after every parsed response, including branches that open
                // further dialogs; the add and OTP steps call donttouch again before their next
                // request.
                if (getActivity() != null) {
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        @Override
        public void onFail(String failResult, int apiId) {
            // Failures are shown only while attached. Ids with no branch here, such as
            // ifscDetails, yesbankGetOTPAddRecipient and yesbankaddRecipientwithotp, show no
            // message but still release the loader.
            if (activity != null) {
                if (apiId == ApiCollection.Wb.getBalance.getIntValue()) {
                    AppHelper.ShowError(activity, failResult, requireActivity().getResources().getString(R.string.balance));
                } else if (apiId == ApiCollection.Agent.addRecipient.getIntValue()) {
                    AppHelper.ShowError(activity, failResult, requireActivity().getResources().getString(R.string.add_beneficiary));
                } else if (apiId == ApiCollection.Agent.addBeneficiaryPayPoint.getIntValue()) {
                    AppHelper.ShowError(activity, failResult, requireActivity().getResources().getString(R.string.add_beneficiary));
                } else if (apiId == ApiCollection.Agent.verifyBankAccount.getIntValue() || apiId == ApiCollection.Agent.verifyBankAccountDMRPayPoint.getIntValue()) {
                    AppHelper.ShowError(activity, failResult, requireActivity().getResources().getString(R.string.account_verification));
                } else if (apiId == 2700) {
                    // A failure under the confirm-dialog id 2700 shows nothing and clears both
                    // forms through refreshView.
                    refreshView();
                } else if (apiId == ApiCollection.Agent.verifyOtpAddBeneficiaryList.getIntValue()) {
                    AppHelper.ShowError(activity, failResult, requireActivity().getResources().getString(R.string.add_beneficiary));
                }
                AppHelper.touch(requireActivity(), pb);
            }
        }
    };

    private String OTP;
    private TextInputLayout totp_ppi;
    private TextInputEditText edt_otp_ppi;

    /**
     * Assigned by OTPConfirmationDialog and dismissed by the verifyOtpAddBeneficiaryList success
     * branch.
     */
    Dialog confirmationDialog;

    /**
     * Builds a non-cancelable OTP dialog for the isPPI add flow, with the resend button hidden.
     * Submit sends verifyOtpAddBeneficiaryList with the recipient id from the add response.
     * onSuccess handles the reply and closes this dialog when the code is 0.
     */
    void OTPConfirmationDialog(double recipientId) {
        confirmationDialog = new Dialog(requireActivity());
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setCancelable(false);
        confirmationDialog.setContentView(R.layout.dialog_otp_confirmation);
        TextView txt_title = confirmationDialog.findViewById(R.id.txt_title);
        txt_title.setText(getString(R.string.enter_otp));
        totp_ppi = confirmationDialog.findViewById(R.id.totp_ppi);
        edt_otp_ppi = confirmationDialog.findViewById(R.id.edt_otp_ppi);
        Button btn_submit = confirmationDialog.findViewById(R.id.btn_submit);
        Button btn_close = confirmationDialog.findViewById(R.id.btn_cancel);
        MaterialButton btnResendOTP = confirmationDialog.findViewById(R.id.btn_resendOtp);
        btnResendOTP.setVisibility(View.GONE);
        btn_submit.setOnClickListener(view12 -> {
            // An OTP is sent only when AppHelper.getEditTextSize reports 6 for it; otherwise the
            // validotpcode error is set and nothing is sent.
            if (AppHelper.getEditTextSize(edt_otp_ppi) == 6) {
                totp_ppi.setError(null);
                btn_submit.setEnabled(true);
                AppHelper.changebg(btn_submit, requireActivity().getColor(R.color.colorPrimary));

                try {
                    // Create JSONObject for request body
                    JSONObject params = new JSONObject();
                    params.put("otp", Objects.requireNonNull(edt_otp_ppi.getText()).toString());
                    // Transaction type and customer mobile are read from SharedPref keys written
                    // elsewhere, the same keys the add requests use.
                    params.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                    params.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));

                    // The agent number comes from the cache and only its last ten characters are
                    // sent, so "911234567890" becomes "1234567890". A value shorter than ten
                    // characters makes substring throw; the catch below releases the loader and
                    // logs it.
                    String agentMob = SharedPref.getCacheData(activity, "agentmob");
                    params.put("mobileNo", agentMob.substring(agentMob.length() - 10));

                    params.put("recipientId", recipientId);
                    // This request gets its own random uuid instead of the shared uuid field.
                    params.put("uuid", UUID.randomUUID().toString());
                    params.put("partnerCode", "AGENTV2");

                    AppHelper.donttouch(requireActivity(), pb);
                    ApiHit.launchApiPOST(params.toString(), ApiCollection.Agent.verifyOtpAddBeneficiaryList.getIntValue(), ApiCollection.Agent.verifyOtpAddBeneficiaryList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                } catch (Exception e) {
                    // Hide loader on error
                    AppHelper.touch(requireActivity(), pb);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }


            } else {
                totp_ppi.setError(requireActivity().getResources().getText(R.string.validotpcode));
            }
        });
        // Cancel finishes the host activity as well as closing the dialog, so leaving the OTP step
        // leaves the whole screen.
        btn_close.setOnClickListener(view1 -> {
            requireActivity().finish();
            confirmationDialog.dismiss();
        });
        // Window attributes are copied and widened after setContentView, so the dialog spans the
        // screen width and wraps its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(confirmationDialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmationDialog.getWindow().setAttributes(lp);
        confirmationDialog.show();
    }


    /**
     * First step of the isYesBankDMT add: asks the server to send an OTP for this recipient. Each
     * value prefers the beneficiary panel's field and falls back to the verification panel's field
     * when it is empty. That lets the same call serve both a verification confirm (id 2700) and
     * the beneficiary form.
     */
    public void callGetOTPAddRecipient() {
        AppHelper.donttouch(requireActivity(), pb);
        try {
            JSONObject jsonObject = new JSONObject();
            // Example: after verifying account 123 in the verification panel with edt_bacc empty,
            // bankAccountNumber is 123, taken from edt_accno.
            if (edt_bacc != null && !Objects.requireNonNull(edt_bacc.getText()).toString().isEmpty()) {
                jsonObject.put("bankAccountNumber", edt_bacc.getText().toString());
            } else {
                jsonObject.put("bankAccountNumber", Objects.requireNonNull(edt_accno.getText()).toString());
            }
            jsonObject.put("bankCode", bankCode);
            // The IFSC follows the opposite order: the verification field edt_ifsc first, then
            // edt_bifsc. refreshView empties edt_ifsc whenever the panel changes, so the
            // beneficiary panel's value is used there.
            if (edt_ifsc != null && !Objects.requireNonNull(edt_ifsc.getText()).toString().isEmpty()) {
                jsonObject.put("ifsc", edt_ifsc.getText().toString());
            } else {
                jsonObject.put("ifsc", Objects.requireNonNull(edt_bifsc.getText()).toString());
            }
            jsonObject.put("recipientMobileNumber", Objects.requireNonNull(edt_brmob.getText()).toString());

            jsonObject.put("uuid", uuid);
            // The name is the typed beneficiary name if there is one, else the name stored in
            // txt_name by a successful verification, else the literal string "null".
            if (edt_bname != null && !Objects.requireNonNull(edt_bname.getText()).toString().isEmpty()) {
                jsonObject.put("recipientName", edt_bname.getText().toString());
            } else {
                if (txt_name.getText().toString().isEmpty()) {
                    jsonObject.put("recipientName", "null");
                } else {
                    jsonObject.put("recipientName", txt_name.getText().toString());
                }
            }
            // Only JSONException is caught here, so any other exception thrown while building the
            // body reaches the caller.
            jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
            jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.yesbankGetOTPAddRecipient.getIntValue(), ApiCollection.Agent.yesbankGetOTPAddRecipient.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            AppHelper.touch(requireActivity(), pb);
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }


    /**
     * Sends the add request itself, choosing endpoint and field names from the host's flags.
     * isYesBankDMT is checked before isPPI, so a host with both set takes the Yes-bank endpoint.
     * Common fields are filled first, then each branch adds its own account-number key and sends
     * the request.
     */
    private void callAddRecipient() {
        AppHelper.donttouch(requireActivity(), pb);
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("bankCode", bankCode);
            if (edt_ifsc != null && !Objects.requireNonNull(edt_ifsc.getText()).toString().isEmpty()) {
                jsonObject.put("ifsc", edt_ifsc.getText().toString());
            } else {
                jsonObject.put("ifsc", Objects.requireNonNull(edt_bifsc.getText()).toString());
            }
            jsonObject.put("recipientMobileNumber", Objects.requireNonNull(edt_brmob.getText()).toString());

            // Uses the shared uuid, so an add that follows a verification carries the fresh value
            // generated on verification success.
            jsonObject.put("uuid", uuid);
            if (edt_bname != null && !Objects.requireNonNull(edt_bname.getText()).toString().isEmpty()) {
                jsonObject.put("recipientName", edt_bname.getText().toString().trim().trim());
            } else {
                if (txt_name.getText().toString().isEmpty()) {
                    jsonObject.put("recipientName", "null");
                } else {
                    jsonObject.put("recipientName", txt_name.getText().toString().trim());
                }
            }
            jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
            jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
            // OTP is set only by promptOTPDialog in the Yes-bank flow. Until that dialog has been
            // answered OTP is null, and JSONObject.put with a null value leaves the key out.
            jsonObject.put("otp", OTP);

            // Like the other fields, the account number prefers edt_bacc and falls back to
            // edt_accno; only the key name differs between branches.
            if (((SenderActivity) requireActivity()).isYesBankDMT) {
                if (edt_bacc != null && !Objects.requireNonNull(edt_bacc.getText()).toString().isEmpty()) {
                    jsonObject.put("bankAccountNumber", edt_bacc.getText().toString());
                } else {
                    jsonObject.put("bankAccountNumber", Objects.requireNonNull(edt_accno.getText()).toString());
                }
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.yesbankaddRecipientwithotp.getIntValue(), ApiCollection.Agent.yesbankaddRecipientwithotp.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } else if (((SenderActivity) requireActivity()).isPPI) {
                // The isPPI endpoint names the account number bankaccountno and also carries the
                // agent and customer numbers, custname, bank, recipentMob and partnerCode.
                if (edt_bacc != null && !Objects.requireNonNull(edt_bacc.getText()).toString().isEmpty()) {
                    jsonObject.put("bankaccountno", edt_bacc.getText().toString());
                } else {
                    jsonObject.put("bankaccountno", Objects.requireNonNull(edt_accno.getText()).toString());
                }
                // Unlike OTPConfirmationDialog, this sends the cached agent number in full,
                // without cutting it to ten characters.
                jsonObject.put("mobileNo", SharedPref.getCacheData(getActivity(), "agentmob"));
                jsonObject.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                if (edt_bname != null && !Objects.requireNonNull(edt_bname.getText()).toString().isEmpty()) {
                    jsonObject.put("custname", edt_bname.getText().toString().trim().trim());
                } else {
                    if (txt_name.getText().toString().isEmpty()) {
                        jsonObject.put("custname", "null");
                    } else {
                        jsonObject.put("custname", txt_name.getText().toString().trim());
                    }
                }
                // The bank name comes from the beneficiary panel first, then from the verification
                // panel; when both are empty no bank key is sent.
                if (AppHelper.getEditTextSize(edt_bbnkname) != 0) {
                    jsonObject.put("bank", Objects.requireNonNull(edt_bbnkname.getText()).toString());
                } else {
                    if (AppHelper.getEditTextSize(edt_bnkname) != 0) {
                        jsonObject.put("bank", Objects.requireNonNull(edt_bnkname.getText()).toString());
                    }

                }
                jsonObject.put("recipentMob", edt_brmob.getText().toString());
                jsonObject.put("partnerCode", "AGENTV2");
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.addBeneficiaryPayPoint.getIntValue(), ApiCollection.Agent.addBeneficiaryPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } else {
                // The default branch uses addRecipient, whose success reply, handled in onSuccess,
                // sends where 1 to the host.
                if (edt_bacc != null && !Objects.requireNonNull(edt_bacc.getText()).toString().isEmpty()) {
                    jsonObject.put("bankAccountNumber", edt_bacc.getText().toString());
                } else {
                    jsonObject.put("bankAccountNumber", Objects.requireNonNull(edt_accno.getText()).toString());
                }
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.addRecipient.getIntValue(), ApiCollection.Agent.addRecipient.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }
        } catch (JSONException e) {
            AppHelper.touch(requireActivity(), pb);
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }


    /**
     * Rebuilds the wallet list from a getBalance JSON body. An empty or null body sends a balance
     * request instead, whose success branch calls back here with the reply. A non-zero response
     * code leaves the current list as it is.
     */
    private void setBalanceUI(String result) {
        if (result != null && !result.isEmpty()) {
            GetBalanceAgent getBalanceModel = new Gson().fromJson(result, GetBalanceAgent.class);
            if (getBalanceModel != null) {
                if (getBalanceModel.getResponseCode() == 0) {
                    // The old views and arrayList1 are replaced together, so radio ids keep
                    // matching list positions.
                    rdgrp_wallets.removeAllViews();
                    arrayList1 = new ArrayList<>();
                    ArrayList<Double> balArr = new ArrayList<>();
                    if (getBalanceModel.getResponseObject().getBalances() != null) {
                        List<GetBalanceAgent.BalObj.Obj1> objArr = getBalanceModel.getResponseObject().getBalances();

                        // Lists only wallets whose AllowBankTransfer is "N" (any case), filling
                        // balArr in the same order so index i refers to the same wallet in both.
                        // Example: wallets A(N), B(Y) and C(N) give arrayList1 [A, C] with radio
                        // ids 0 and 1.
                        for (int i = 0; i < objArr.size(); i++) {
                            if (objArr.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                                balArr.add(objArr.get(i).getBalance());
                                arrayList1.add(objArr.get(i));
                            }
                        }
                        // The buttons go into a new RadioGroup nested inside rdgrp_wallets, so
                        // checking one unchecks the others in that group.
                        RadioGroup radioGroup = new RadioGroup(mContext);
                        radioGroup.setOrientation(LinearLayout.VERTICAL);

                        for (int i = 0; i < arrayList1.size(); i++) {
                            if (arrayList1.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                                RadioButton rb = new RadioButton(mContext);
                                // The id is the list index, which the click listener reads back to
                                // find the wallet.
                                rb.setId(i);
                                rb.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                                rb.setTextSize(16f);
                                rb.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                                rb.setPadding(20, 0, 0, 10);
                                rb.setText(arrayList1.get(i).getWalletName() + " :  " + " \u20B9 " + AppHelper.getINRCurrencyFormat(arrayList1.get(i).getBalance()));
                                // walletID changes only through clicks here and the preselection
                                // below; no change listener is set on the group.
                                rb.setOnClickListener(view -> walletID = "" + arrayList1.get(rb.getId()).getWalletID());
                                // Preselect the wallet with the highest balance
                                if (AppHelper.MaxVal(balArr) == i) {
                                    rb.setChecked(true);
                                    walletID = "" + arrayList1.get(rb.getId()).getWalletID();
                                }
                                radioGroup.addView(rb);
                            }
                        }
                        rdgrp_wallets.addView(radioGroup);
                    }
                }
            }
        } else {
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
    }


    /**
     * Inflates the form; init then finds every view, apply fills it from the arguments and sets
     * listeners, and textWatcher adds validation last. Because the watchers are attached last, the
     * setText calls in apply do not trigger them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_user_veri, container, false);
        AppHelper.showLogs(AddBeniFrag.class.getCanonicalName() + " open");
        // Firebase is initialized before the catch blocks below can report to Crashlytics.
        FirebaseApp.initializeApp(requireContext());
        init(v);
        apply();
        textWatcher();
        return v;
    }

    /**
     * Adds afterTextChanged validation to every input: each field sets or clears its own layout
     * error, and valid input calls activatebutton. The IFSC fields also request an IFSC lookup and
     * keep the bank prefix.
     */
    private void textWatcher() {

        edt_bnkname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty bank name clears the error and re-evaluates the button; an empty
                // one sets validbankname.
                if (editable.toString().length() > 0) {
                    t_bnkname.setError(null);
                    activatebutton();
                } else {
                    t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                }
            }
        });
        edt_bbnkname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    t_bbnkname.setError(null);
                    activatebutton();
                } else {
                    t_bbnkname.setError(requireActivity().getText(R.string.validbankname));
                }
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

                // Each edit that passes AppHelper.validifsc sends an ifscDetails lookup and
                // records the text in str_ifsc_val. ifsc stays as it was until the reply sets it,
                // and an invalid edit sets it to false.
                if (AppHelper.validifsc(editable.toString())) {
                    t_ifsc.setError(null);
                    try {
                        str_ifsc_val = Objects.requireNonNull(edt_ifsc.getText()).toString();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ifsc", edt_ifsc.getText().toString());
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.FetchData.ifscDetails.getIntValue(), ApiCollection.FetchData.ifscDetails.getStringValue(), activity, apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                    activatebutton();
                } else {
                    ifsc = false;
                    t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                }
                // Keep the selected bank's IFSC prefix in the field
                if (!editable.toString().startsWith(str_ifscc)) {
                    // Example: with prefix "ABCD", deleting back to "ABC" resets the text to
                    // "ABCD" with the cursor at 4. setText runs this watcher again, but the new
                    // text starts with the prefix, so it stops there. With an empty prefix every
                    // text passes startsWith and nothing is reset.
                    edt_ifsc.setText(str_ifscc);
                    Selection.setSelection(edt_ifsc.getText(), AppHelper.getEditTextSize(edt_ifsc));
                }
            }
        });
        edt_bifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (AppHelper.validifsc(editable.toString())) {
                    t_bifsc.setError(null);
                    try {
                        str_ifsc_val = Objects.requireNonNull(edt_bifsc.getText()).toString();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ifsc", str_ifsc_val);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.FetchData.ifscDetails.getIntValue(), ApiCollection.FetchData.ifscDetails.getStringValue(), activity, apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                    activatebutton();
                } else {
                    ifsc = false;
                    t_bifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                }
                // Uses the same str_ifscc prefix as the verification field; beniResultLaunch never
                // changes it.
                if (!editable.toString().startsWith(str_ifscc)) {
                    edt_bifsc.setText(str_ifscc);
                    Selection.setSelection(edt_bifsc.getText(), AppHelper.getEditTextSize(edt_bifsc));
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

                // Account number errors show while typing; the confirm field is compared only
                // against edt_bacc, not this one.
                if (AppHelper.validAccno(editable.toString())) {
                    t_acc_no.setError(null);
                    activatebutton();
                } else {
                    t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                }
            }
        });
        edt_bacc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (AppHelper.validAccno(editable.toString())) {
                    t_bacc.setError(null);
                    activatebutton();
                } else {
                    t_bacc.setError(requireActivity().getText(R.string.invalid_acc));
                }
            }
        });
        edt_bconacc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (AppHelper.getEditTextSize(edt_bacc) > 0) {
                    // The confirmation must equal edt_bacc ignoring case, and while edt_bacc is
                    // empty the error goes on t_bacc instead. checkBeni later compares the two
                    // case-sensitively.
                    if (editable.toString().equalsIgnoreCase(Objects.requireNonNull(edt_bacc.getText()).toString())) {
                        t_bconacc.setError(null);
                        activatebutton();

                    } else {
                        t_bconacc.setError(requireActivity().getText(R.string.invalid_con_acc));
                    }
                } else {
                    t_bacc.setError(requireActivity().getText(R.string.invalid_acc));
                }
            }
        });

        edt_mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (AppHelper.validMob(editable.toString())) {
                    t_mob.setError(null);
                    activatebutton();
                } else {
                    t_mob.setError(requireActivity().getText(R.string.validmo));
                }
            }
        });

        edt_brmob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (AppHelper.validMob(editable.toString())) {
                    t_brmob.setError(null);
                    activatebutton();
                } else {
                    t_brmob.setError(requireActivity().getText(R.string.validmo));
                }
            }
        });

        edt_bname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Names shorter than three characters are flagged here, but checkBeni only
                // requires a non-empty name.
                if (editable.toString().length() < 3) {
                    t_bname.setError(requireActivity().getText(R.string.validName));
                } else {
                    t_bname.setError(null);
                    activatebutton();
                }
            }
        });
    }

    /**
     * Sets btn_verify from the visible panel after a field edit; the full checks run on click in
     * checkVerifi or checkBeni.
     */
    private void activatebutton() {
        // Verification panel: enabled when the IFSC or the account number passes its AppHelper
        // check, or when the mobile field is non-empty.
        if (lnr_verif.getVisibility() == View.VISIBLE) {
            btn_verify.setEnabled(AppHelper.validifsc(Objects.requireNonNull(edt_ifsc.getText()).toString()) || AppHelper.validAccno(Objects.requireNonNull(edt_accno.getText()).toString()) || AppHelper.getEditTextSize(edt_mob) != 0);
        } else {
            // Beneficiary panel: enabled when any one of the six fields has text.
            btn_verify.setEnabled(AppHelper.getEditTextSize(edt_bname) != 0 || AppHelper.getEditTextSize(edt_bbnkname) != 0 || AppHelper.getEditTextSize(edt_bifsc) != 0 || AppHelper.getEditTextSize(edt_bacc) != 0 || AppHelper.getEditTextSize(edt_bconacc) != 0 || AppHelper.getEditTextSize(edt_brmob) != 0);
        }
    }

    /**
     * Looks up every view once; the other methods use these fields and rely on layout
     * add_user_veri having all these ids.
     */
    private void init(View view) {

        pb = view.findViewById(R.id.pb);
        txt_ifsc_name = view.findViewById(R.id.txt_ifsc_name);
        txt_name = view.findViewById(R.id.txt_name);
        img_cross = view.findViewById(R.id.img_cross);
        txt_title = view.findViewById(R.id.txt_title);
        t_ifsc = view.findViewById(R.id.t_ifsc);
        edt_ifsc = view.findViewById(R.id.edt_ifsc);
        t_acc_no = view.findViewById(R.id.t_acc_no);
        edt_accno = view.findViewById(R.id.edt_accno);
        t_con_acc_no = view.findViewById(R.id.t_con_acc_no);
        edt_conaccno = view.findViewById(R.id.edt_conaccno);
        t_mob = view.findViewById(R.id.t_mob);
        edt_mob = view.findViewById(R.id.edt_mob);
        btn_verify = view.findViewById(R.id.btn_verify);
        dbtn_cancel = view.findViewById(R.id.dbtn_cancel);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        txt_acc_veri = view.findViewById(R.id.rdBtn_veri);
        txt_add_benifi = view.findViewById(R.id.rdBtn_benifi);
        lnr_verif = view.findViewById(R.id.lnr_verif);
        lnr_benife = view.findViewById(R.id.lnr_benife);
        t_bnkname = view.findViewById(R.id.t_bnkname);
        edt_bnkname = view.findViewById(R.id.edt_bnkname);
        t_bname = view.findViewById(R.id.t_bname);
        edt_bname = view.findViewById(R.id.edt_bname);
        t_bbnkname = view.findViewById(R.id.t_bbnkname);
        edt_bbnkname = view.findViewById(R.id.edt_bbnkname);
        t_bifsc = view.findViewById(R.id.t_bifsc);
        txt_bifsc_name = view.findViewById(R.id.txt_bifsc_name);
        edt_bifsc = view.findViewById(R.id.edt_bifsc);
        t_bacc = view.findViewById(R.id.t_bacc);
        edt_bacc = view.findViewById(R.id.edt_bacc);
        t_bconacc = view.findViewById(R.id.t_bconacc);
        edt_bconacc = view.findViewById(R.id.edt_bconacc);
        t_brmob = view.findViewById(R.id.t_brmob);
        edt_brmob = view.findViewById(R.id.edt_brmob);
    }

    /**
     * Shows GetOtpDialog for the Yes-bank add. A non-null positive result is stored in OTP and
     * used at once by callAddRecipient; the negative button does nothing, and the dialog is not
     * cancelable.
     */
    private void promptOTPDialog() {
        GetOtpDialog getOtpDialog = GetOtpDialog.newInstance(getActivity(), new DialogInterface() {
            @Override
            public void positiveButton(Object data) {
                // The data is cast to String, so the dialog must deliver the code as a String.
                if (data != null) {
                    OTP = (String) data;
                    callAddRecipient();
                }
            }

            @Override
            public void negativeButton(Object data) {

            }
        });
        getOtpDialog.setCancelable(false);
        getOtpDialog.show(getParentFragmentManager(), "get_otp_dialog_tag");
    }

    /**
     * Sets the initial form state from the fragment arguments and wires every click and key
     * listener. refreshView runs before the argument values are written, so those values are not
     * cleared. requireArguments throws if the fragment was created without arguments.
     */
    private void apply() {
        btn_verify.setEnabled(false);

        refreshView();

        // In "verifyy" mode the add option is hidden, the verification inputs are locked, and ifsc
        // starts true because the locked IFSC field is never edited and so never triggers a
        // lookup.
        if ("verifyy".equalsIgnoreCase(requireArguments().getString("type"))) {
            txt_add_benifi.setVisibility(View.GONE);
            verifyOnly = true;
            ifsc = true;
            edt_bnkname.setEnabled(false);
            edt_ifsc.setEnabled(false);
            edt_accno.setEnabled(false);
            edt_mob.setEnabled(false);
        }
        // These arguments fill the verification panel in either mode. A missing key gives null,
        // which setText shows as an empty field, while bankCode itself becomes null.
        edt_accno.setText(requireArguments().getString("bankAccountNumber"));
        bankCode = requireArguments().getString("bankCode");
        edt_bnkname.setText(requireArguments().getString("bankName"));
        edt_ifsc.setText(requireArguments().getString("ifsc"));
        edt_mob.setText(requireArguments().getString("recipient_mobile"));

        // The button is enabled here whatever the input; checkVerifi and checkBeni guard the
        // click.
        btn_verify.setEnabled(true);
        txt_acc_veri.setEnabled(true);
        AppHelper.changebg(btn_verify, requireActivity().getColor(R.color.colorPrimary));
        txt_acc_veri.setClickable(true);

        // Tapping a bank field opens FetchBankList with type "Veri" or "beni"; the result returns
        // through veriResultLaunch or beniResultLaunch respectively.
        edt_bnkname.setOnClickListener(view -> {
            Intent in = new Intent(requireActivity(), FetchBankList.class);
            in.putExtra("type", "Veri");
            veriResultLaunch.launch(in);
            AppHelper.newActAnim(requireActivity());
        });
        edt_bbnkname.setOnClickListener(view -> {
            Intent in = new Intent(requireActivity(), FetchBankList.class);
            in.putExtra("type", "beni");
            beniResultLaunch.launch(in);
            AppHelper.newActAnim(requireActivity());
        });

        // One Bundle with where 100 is shared by the close icon and the cancel button.
        Bundle b = new Bundle();
        b.putInt("where", 100);
        img_cross.setOnClickListener(view -> buttonClicked.chanegs(b));
        dbtn_cancel.setOnClickListener(view -> buttonClicked.chanegs(b));

        // Switching panels changes the title and button label and calls refreshView, which clears
        // both panels, including values that came from the arguments.
        txt_add_benifi.setOnClickListener(view -> {
            lnr_benife.setVisibility(View.VISIBLE);
            lnr_verif.setVisibility(View.GONE);
            txt_title.setText(requireActivity().getResources().getString(R.string.add_beneficiary));
            btn_verify.setText(requireActivity().getResources().getString(R.string.add_beneficiary));
            refreshView();
        });
        // In "verifyy" mode this tap is ignored, so the panel and its prefilled values stay.
        txt_acc_veri.setOnClickListener(view -> {
            if (!"verifyy".equalsIgnoreCase(requireArguments().getString("type"))) {
                lnr_verif.setVisibility(View.VISIBLE);
                lnr_benife.setVisibility(View.GONE);
                txt_title.setText(requireActivity().getResources().getString(R.string.account_verification));
                btn_verify.setText(requireActivity().getResources().getString(R.string.verify));
                refreshView();
            }
        });

        // Enter on key down clicks btn_verify and returns true to consume it; key-up events return
        // false.
        edt_mob.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                btn_verify.performClick();
                return true;
            }
            return false;
        });

        edt_brmob.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                btn_verify.performClick();
                return true;
            }
            return false;
        });

        // where is set to 1 first so a retry clicks this button again. The visible panel picks the
        // path. Verification needs checkVerifi, a chosen wallet and ifsc true, in that order, each
        // failing with its own message; the beneficiary panel needs checkBeni.
        btn_verify.setOnClickListener(view -> {
            where = 1;
            if (lnr_verif.getVisibility() == View.VISIBLE) {
                if (checkVerifi()) {
                    if (walletID.length() > 0) {
                        if (ifsc) {
                            if (isAdded()) {
                                try {
                                    AppHelper.donttouch(requireActivity(), pb);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("bankAccountNumber", Objects.requireNonNull(edt_accno.getText()).toString());
                                    jsonObject.put("bankCode", bankCode);
                                    if (edt_ifsc != null && !Objects.requireNonNull(edt_ifsc.getText()).toString().isEmpty()) {
                                        jsonObject.put("ifsc", edt_ifsc.getText().toString());
                                    } else {
                                        jsonObject.put("ifsc", Objects.requireNonNull(edt_bifsc.getText()).toString());
                                    }
                                    // referenceNumber is a fresh AppHelper.getUnixTime value on
                                    // each click, unlike uuid.
                                    jsonObject.put("referenceNumber", AppHelper.getUnixTime());
                                    jsonObject.put("uuid", uuid);
                                    jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                                    jsonObject.put("walletID", walletID);
                                    // The isPPI endpoint needs extra keys on top of the common
                                    // body built above.
                                    if (((SenderActivity) activity).isPPI) {
                                        String agentNumber = "";
                                        // The agent number comes from the cached account JSON. One
                                        // of ten or more characters is cut to its last ten, so
                                        // "911234567890" gives "1234567890"; a shorter one such as
                                        // "12345" is sent as is, and a missing one as an empty
                                        // string.
                                        AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                                        if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null) {
                                            agentNumber = accountModel.getAccResponseObj().getMobileNumber();
                                        }
                                        jsonObject.put("mobileNo", agentNumber.length() >= 10 ? agentNumber.substring(agentNumber.length() - 10) : agentNumber);
                                        jsonObject.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));

                                        jsonObject.put("partnerCode", "AGENTV2");
                                        jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                                        jsonObject.put("vwalletID", walletID);
                                        if (edt_bnkname != null && !Objects.requireNonNull(edt_bnkname.getText()).toString().isEmpty()) {
                                            jsonObject.put("verifybank", edt_bnkname.getText().toString());
                                        } else if (edt_bbnkname != null && !Objects.requireNonNull(edt_bbnkname.getText()).toString().isEmpty()) {
                                            jsonObject.put("verifybank", edt_bbnkname.getText().toString());
                                        }

                                        jsonObject.put("verificationaccountno", edt_accno.getText().toString());

                                        if (edt_ifsc != null && !Objects.requireNonNull(edt_ifsc.getText()).toString().isEmpty()) {
                                            jsonObject.put("verificationifsc", edt_ifsc.getText().toString());
                                        } else {
                                            jsonObject.put("verificationifsc", Objects.requireNonNull(edt_bifsc.getText()).toString());
                                        }
                                        jsonObject.put("vbeniMobile", SharedPref.getData(requireActivity(), "sendermob"));
                                        // JSONObject.put with a null value removes the key, so the
                                        // body carries no mpin entry.
                                        jsonObject.put("mpin", null);
                                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.verifyBankAccountDMRPayPoint.getIntValue(), ApiCollection.Agent.verifyBankAccountDMRPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                    } else {
                                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.verifyBankAccount.getIntValue(), ApiCollection.Agent.verifyBankAccount.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                    }
                                } catch (JSONException e) {
                                    AppHelper.showLogs(e.getMessage());
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.touch(requireActivity(), pb);
                                }
                            }
                        } else {
                            if (isAdded()) {
                                // The message quotes str_ifsc_val, the last IFSC that passed the
                                // format check, which can differ from the current field text.
                                AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.invalid_ifsc) + "\n" + str_ifsc_val + " is invalid ifsc", txt_title.getText().toString());
                            }
                        }
                    } else {
                        AppHelper.ShowToast(mContext, "Select Wallet");
                    }
                }
            } else {
                // Beneficiary panel: Yes-bank hosts request an OTP first, others add directly.
                // getActivity is checked because the host is then cast to SenderActivity.
                if (checkBeni() && getActivity() != null) {
                    if (((SenderActivity) getActivity()).isYesBankDMT) {
                        callGetOTPAddRecipient();
                    } else {
                        callAddRecipient();
                    }
                }
            }

        });
    }

    /**
     * Clears both panels and resets the IFSC state. str_ifscc is emptied before the IFSC fields so
     * the prefix rule in their watchers puts nothing back. Errors are cleared last because
     * emptying fields fires watchers that set errors.
     */
    private void refreshView() {
        txt_ifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name));
        txt_bifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name));
        ifsc = false;
        str_ifscc = "";
        edt_ifsc.setText("");
        edt_bname.setText("");
        edt_bbnkname.setText("");
        edt_bifsc.setText("");
        edt_bacc.setText("");
        edt_bconacc.setText("");
        // Both mobile fields are prefilled with the last ten characters of the saved sender
        // number, so the saved value must be empty or at least ten characters long for substring
        // to succeed.
        String senderMob = "";
        if (!SharedPref.getData(getContext(), "sendermob").isEmpty())
            senderMob = SharedPref.getData(getContext(), "sendermob").substring(SharedPref.getData(getContext(), "sendermob").length() - 10);
        edt_brmob.setText(senderMob);
        edt_bnkname.setText("");
        edt_accno.setText("");
        edt_conaccno.setText("");
        edt_mob.setText(senderMob);
        t_ifsc.setError(null);
        t_bnkname.setError(null);
        t_acc_no.setError(null);
        t_con_acc_no.setError(null);
        t_mob.setError(null);
        t_bname.setError(null);
        t_bbnkname.setError(null);
        t_bifsc.setError(null);
        t_bacc.setError(null);
        t_bconacc.setError(null);
        t_brmob.setError(null);
    }


    /**
     * Beneficiary form check used on click. With all six fields non-empty it passes only if the
     * account and confirmation are exactly equal; otherwise it marks each problem field and
     * returns false.
     */
    private boolean checkBeni() {
        if (!(AppHelper.getEditTextSize(edt_bname) == 0 || AppHelper.getEditTextSize(edt_bbnkname) == 0 || AppHelper.getEditTextSize(edt_bifsc) == 0 || AppHelper.getEditTextSize(edt_bacc) == 0 || AppHelper.getEditTextSize(edt_bconacc) == 0 || AppHelper.getEditTextSize(edt_brmob) == 0)) {
            // This comparison is case-sensitive, while the confirm-field watcher accepts a match
            // ignoring case.
            if (Objects.requireNonNull(edt_bacc.getText()).toString().equals(Objects.requireNonNull(edt_bconacc.getText()).toString())) {
                t_bname.setError(null);
                t_bbnkname.setError(null);
                t_bifsc.setError(null);
                t_bacc.setError(null);
                t_bconacc.setError(null);
                t_brmob.setError(null);
                return true;
            } else {
                t_bconacc.setError(requireActivity().getText(R.string.confirm_account_number));
                return false;
            }
        } else {
            // The partial-form path flags an empty name or bank. The IFSC, account and mobile
            // fields get the AppHelper validators, with the IFSC check run on str_ifsc_val rather
            // than the field text.
            if (AppHelper.getEditTextSize(edt_bname) == 0)
                t_bname.setError(requireActivity().getText(R.string.validName));
            else t_bname.setError(null);
            if (AppHelper.getEditTextSize(edt_bbnkname) == 0)
                t_bbnkname.setError(requireActivity().getText(R.string.validbankname));
            else t_bbnkname.setError(null);
            if (AppHelper.validifsc(str_ifsc_val)) {
                t_bifsc.setError(null);
            } else {
                t_bifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
            }
            // The confirmation field here is only format-checked, not compared with the account
            // number.
            if (AppHelper.validAccno(Objects.requireNonNull(edt_bconacc.getText()).toString())) {
                t_bconacc.setError(null);
            } else {
                t_bconacc.setError(requireActivity().getText(R.string.invalid_acc));
            }
            if (AppHelper.validAccno(Objects.requireNonNull(edt_bacc.getText()).toString())) {
                t_bacc.setError(null);
            } else {
                t_bacc.setError(requireActivity().getText(R.string.invalid_acc));
            }
            if (AppHelper.validMob(Objects.requireNonNull(edt_brmob.getText()).toString())) {
                t_brmob.setError(null);
            } else {
                t_brmob.setError(requireActivity().getText(R.string.validmo));
            }
            return false;
        }
    }

    /**
     * Verification form check used on click. If any required field is empty it sets field errors
     * and returns false; otherwise it clears errors, enables btn_verify and returns true. Field
     * formats are checked only on the empty-field path.
     */
    private boolean checkVerifi() {

        // With no activity attached the condition is false, so the method takes the success
        // branch.
        if (getActivity() != null && (AppHelper.getEditTextSize(edt_ifsc) == 0 || AppHelper.getEditTextSize(edt_accno) == 0 || AppHelper.getEditTextSize(edt_accno) == 0 || AppHelper.getEditTextSize(edt_bnkname) == 0 || AppHelper.getEditTextSize(edt_mob) == 0)) {
            if (AppHelper.validifsc(str_ifsc_val)) {
                t_ifsc.setError(null);
            } else {
                t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
            }
            if (!AppHelper.validAccno(Objects.requireNonNull(edt_accno.getText()).toString())) {
                t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
            } else {
                t_acc_no.setError(null);
            }
            if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                t_mob.setError(requireActivity().getText(R.string.validmo));
            } else {
                t_mob.setError(null);
            }
            if (AppHelper.getEditTextSize(edt_bnkname) == 0) {
                t_bnkname.setError(requireActivity().getText(R.string.validbankname));
            } else t_bnkname.setError(null);

            return false;
        } else {
            t_ifsc.setError(null);
            t_acc_no.setError(null);
            t_mob.setError(null);
            t_bnkname.setError(null);
            t_con_acc_no.setError(null);
            // A passing check also re-enables and recolours the button, whatever activatebutton
            // last set.
            btn_verify.setEnabled(true);
            if (getActivity() != null)
                AppHelper.changebg(btn_verify, requireActivity().getColor(R.color.colorPrimary));
            return true;
        }
    }

    /**
     * The launchers are field initializers because registerForActivityResult must be called before
     * the fragment is created. This one handles the verification bank picker: it stores bankCode,
     * takes the bank's IFSC prefix and fills the bank name and IFSC.
     */
    final ActivityResultLauncher<Intent> veriResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // A result without a code extra sets bankCode to null.
                    bankCode = result.getData().getStringExtra("code");
                    try {
                        // str_ifscc becomes the first four characters, so "ABCD0001234" gives
                        // "ABCD"; a missing or shorter IFSC throws, is logged and keeps the
                        // previous prefix. It is set before edt_ifsc changes so the watcher checks
                        // against the new prefix.
                        String iff = result.getData().getStringExtra("ifsc");
                        str_ifscc = Objects.requireNonNull(iff).substring(0, 4);
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }

                    edt_bnkname.setText(result.getData().getStringExtra("name"));
                    // Existing IFSC text is kept if it already starts with the returned IFSC.
                    // Otherwise a non-empty returned IFSC replaces it, which fires the IFSC
                    // watcher and its lookup; an empty returned IFSC never overwrites.
                    if (Objects.requireNonNull(edt_ifsc.getText()).length() > 0) {
                        if (!edt_ifsc.getText().toString().startsWith(result.getData().getStringExtra("ifsc"))
                                && !Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase("")) {
                            edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                        }
                    } else {
                        if (!Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase(""))
                            edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                    }
                    // The cursor moves to the end so typing continues after the prefix.
                    edt_ifsc.setSelection(edt_ifsc.getText().length());
                }
            }
        }
    });

    /**
     * Beneficiary bank picker: stores bankCode and the bank name but leaves str_ifscc unchanged.
     * It decides what to do with edt_bifsc from str_ifsc_val, the last valid IFSC from either
     * panel.
     */
    final ActivityResultLauncher<Intent> beniResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    bankCode = result.getData().getStringExtra("code");
                    edt_bbnkname.setText(result.getData().getStringExtra("name"));
                    // With a last valid IFSC recorded, edt_bifsc is set when that IFSC does not
                    // start with the returned value or the returned value is empty; an empty value
                    // clears the field. With none recorded, only a non-empty value is written.
                    if (str_ifsc_val.length() > 0) {
                        if (!str_ifsc_val.startsWith(result.getData().getStringExtra("ifsc"))
                                || Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase("")) {
                            edt_bifsc.setText(result.getData().getStringExtra("ifsc"));
                        }
                    } else {
                        if (!Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase(""))
                            edt_bifsc.setText(result.getData().getStringExtra("ifsc"));
                    }
                    edt_bifsc.setSelection(Objects.requireNonNull(edt_bifsc.getText()).length());
                }
            }
        }
    });

    /**
     * Host callback set in onAttach. chanegs receives a Bundle whose "where" is 1 after a non-PPI
     * add; 2 after a PPI add, an OTP confirmation or a verify-only success; and 100 on close or
     * cancel.
     */
    private OtpSend buttonClicked;

    public interface OtpSend {
        void chanegs(Bundle b);
    }

    /**
     * Fragment.onAttach(Context) calls this overload when the host is an activity, so activity and
     * buttonClicked are set before mContext. A host that does not implement OtpSend throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        buttonClicked = (OtpSend) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Clearing mContext and activity makes late responses skip their handling, since onSuccess
     * checks mContext and onFail checks activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        activity = null;
    }

    /**
     * Each resume resets where to 0, releases any loader left from an earlier request and shows
     * the cached balance. It then requests a fresh balance, whose reply redraws the wallets and
     * overwrites the cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            AppHelper.touch(requireActivity(), pb);
            where = 0;

            // Reads the cache through activity, which onDetach clears; the isAdded check above
            // guards this call.
            setBalanceUI(SharedPref.getData(activity, "getBalance_res"));

            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        }
    }


}
