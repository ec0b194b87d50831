package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.RecipientDetail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineIntegration extends Fragment implements View.OnClickListener {

    ArrayAdapter mydevAdapter;
    String requestType;
    AppCompatButton btn_balance_enq;
    AppCompatButton btn_mini_statement;
    private Button btn_ok;
    private Dialog dialog;
    private Spinner drdgrp_wallets;
    private TextInputEditText edt_bank;
    private View pb;
    private ProgressDialog progressDialog;
    private ImageView btn_setup, dbtn_setup;
    private TextView txt_finger, dtxt_finger;
    private String pidData = "-", responseXml = "", walletID = "", bankInn = "";
    private String selected_device = "";
    private String rbl_url = "";
    private String selected_device_name = "";
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    private long mLastClickTime = 0;
    /**
     * retry does nothing, so a retry request from ApiHit has no effect here.
     */
    RetryInternet retry = () -> {
    };
    /**
     * Launchers are registered as field initializers because registration has to happen before the
     * fragment reaches STARTED.
     */
    final ActivityResultLauncher<Intent> getBank = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            if (o.getResultCode() == Activity.RESULT_OK) {

                // Both "id" and "name" must be present. The id is kept in bankInn and the name is
                // shown in the field.
                if (o.getData() != null && o.getData().getStringExtra("id") != null && o.getData().getStringExtra("name") != null) {
                    bankInn = o.getData().getStringExtra("id");
                    edt_bank.setText(o.getData().getStringExtra("name"));
                } else {
                    AppHelper.ShowInfo(requireActivity(), "Selected bank do not have proper data ! ", "Contact support");
                }
            }
        }
    });
    final ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                Bundle returnParams = data.getExtras();
                // Resets pidData to "-" and turns the main indicator red before the extras are
                // read. A result without extras therefore fails the errCode check below and shows
                // the connect-device message.
                fingurePrintNotCaptured(1);
                if (returnParams != null) {
                    // This face capture package returns its data under "response". Every other
                    // device returns it under "PID_DATA".
                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                        pidData = returnParams.getString("response");
                    } else {
                        pidData = returnParams.getString("PID_DATA");
                    }
                    AppHelper.showLogs(pidData);
                    Toast.makeText(getActivity(), "Data Fetched.", Toast.LENGTH_LONG).show();
                }
                AppHelper.showLogs("pidData data : " + pidData);
                // A capture counts as good only when the returned PID XML contains errCode="0".
                // getString gives null when the key is absent, which is why pidData is checked for
                // null here.
                if (pidData != null && pidData.contains("errCode=\"0\"")) {
                    AppHelper.showLogs("inside errCode= 0");
                    txt_finger.setText(requireActivity().getResources().getString(R.string.fingerprint_captured));
                    btn_ok.setText(requireActivity().getResources().getString(R.string.contiinue));
                    txt_finger.setTextColor(requireActivity().getColor(R.color.green));
                    btn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                    // The dialog's fingerprint views exist only after RblAskToOnboard has run at
                    // least once.
                    if (dtxt_finger != null && dbtn_setup != null) {
                        dtxt_finger.setText(requireActivity().getResources().getString(R.string.fingerprint_captured));
                        dtxt_finger.setTextColor(requireActivity().getColor(R.color.green));
                        dbtn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                    }
                    // requestType records which action to resume once capture succeeds. When it is
                    // null, a successful capture falls back to a balance enquiry.
                    if (requestType != null) {
                        AppHelper.showLogs(requestType);
                        switch (requestType) {
                            case "balanceEnquiry":
                                btn_balance_enq.performClick();
                                break;
                            case "miniStatement":
                                btn_mini_statement.performClick();
                                break;
                            case "cashWithdrawal":

                                // The "aadhar" argument picks the path. When it is true the action
                                // goes through btn_ok; otherwise the withdraw or deposit call is
                                // made directly. requireArguments throws if the fragment has no
                                // arguments.
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    btn_ok.performClick();
                                } else {
                                    callCashWithdraw();
                                }

                                break;
                            case "cashDeposit":
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    btn_ok.performClick();
                                } else {
                                    callCashDeposit();
                                }
                                break;
                            case "aadharPay":
                                btn_ok.performClick();
                                break;
                            case "bioAuthentication":
                                callBioAuthentication();
                                break;
                            case "bioAuthenticationWithdraw":

                                // Taps within 1000 ms of the previous one are dropped. The return
                                // leaves the whole callback, so the reset of requestType further
                                // down is skipped and the pending request stays set.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                AppHelper.showLogs(" inside getFingerPrint Constants.bioAuthenticationWithdraw");
                                callBioAuthCashWithdrawDeposit();

                                break;
                        }
                        // Cleared after dispatch so that a later capture does not replay the same
                        // action.
                        requestType = null;
                    } else {
                        btn_balance_enq.performClick();
                    }
                } else {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.please_connect_device), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    fingurePrintNotCaptured(1);
                }
            }


        }
    });

    /**
     * Status letters are compared ignoring case. B leads to the requery step, O to the OTP link
     * step and D to the status check step. S only shows a toast, and anything else shows the
     * server's description in a dialog.
     */
    private void checkstatusRbl(RecipientDetail.ReciResObj obj) {

        if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("B")) {
            completeSteps(2, obj);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("O")) {
            completeSteps(3, obj);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("D")) {
            completeSteps(4, obj);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("S")) {
            AppHelper.ShowToast(requireActivity(), obj.getResponseDescription());
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("R")) {
            AppHelper.dialogBack(obj.getResponseDescription(), obj.getAepsIpayDTO().getStatus(), requireActivity(), R.drawable.info_icon);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("M")) {
            AppHelper.dialogBack("Name is miss-match Please wait until verification process.", obj.getAepsIpayDTO().getStatus(), requireActivity(), R.drawable.info_icon);
        } else {
            AppHelper.dialogBack(obj.getResponseDescription(), obj.getAepsIpayDTO().getStatus(), requireActivity(), R.drawable.info_icon);
        }
    }

    /**
     * mode 0 shows device choice and fingerprint capture and posts bioekyc. Mode 2 posts requery,
     * mode 3 opens the OTP link and then reopens this dialog in mode 4, and mode 4 posts
     * statuscheck.
     */
    private void RblAskToOnboard(int mode, String msg) {

        // Each call replaces the dialog field. Callers dismiss the previous dialog first so it is
        // not left showing without a reference.
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rbl_onboard_option);
        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        LinearLayout lnr_finger = dialog.findViewById(R.id.lnr_finger);
        // These fields are rebound to the new dialog's views, which the capture callback and
        // fingurePrintNotCaptured(0) update.
        dbtn_setup = dialog.findViewById(R.id.dbtn_setup);
        dtxt_finger = dialog.findViewById(R.id.dtxt_finger);
        final Spinner dev = dialog.findViewById(R.id.dspnr_device);
        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        txt_title.setText(msg);
        if (dev != null) {
            dev.setAdapter(mydevAdapter);
            // Restores the device position saved under "pos".
            dev.setSelection(SharedPref.getInt(requireActivity(), "pos"));
            dev.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is never stored or used as a device.
                    if (position != 0) {
                        SharedPref.setInt(requireActivity(), "pos", position);
                        selected_device = deviceModelArrayList.get(position).getPackagename();
                        selected_device_name = deviceModelArrayList.get(position).getName();
                        responseXml = deviceModelArrayList.get(position).getEncresponsexml();
                        // Package names containing "evolute" trigger the pairing reminder.
                        if (selected_device.contains("evolute")) {
                            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        AppHelper.donttouch(requireActivity(), pb);
        setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"));
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            // Cancel both closes the dialog and leaves the screen.
            requireActivity().onBackPressed();
        });
        switch (mode) {
            case 0:
                if (dev != null) {
                    dev.setVisibility(View.VISIBLE);
                }
                lnr_finger.setVisibility(View.VISIBLE);
                btn_on.setOnClickListener(v -> {
                    try {

                        if (isAdded()) {
                            if (Fingercaptured(0, null)) {
                                // Both a wallet id and a capture are required. "-" is the marker
                                // for no capture, set at start and by fingurePrintNotCaptured.
                                if (!walletID.isEmpty() && !pidData.equalsIgnoreCase("-")) {

                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("walletId", walletID);
                                    // pidData is sent as Base64 with no line breaks. The encoder's
                                    // output is ASCII, so decoding it as UTF-8 is exact. For
                                    // example, "abc" becomes "YWJj".
                                    jsonObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                    AppHelper.donttouch(requireActivity(), pb);
                                    progressDialog.show();
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.bioekyc.getIntValue(), ApiCollection.Agent.bioekyc.getStringValue(), requireActivity(), apiHitInterface, retry);
                                } else {
                                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " data.", requireActivity().getResources().getString(R.string.rbl) + " " + requireActivity().getResources().getString(R.string.onboard));
                                }
                            }
                        }

                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
            case 2:
                if (dev != null) {
                    dev.setVisibility(View.GONE);
                }
                lnr_finger.setVisibility(View.GONE);
                btn_on.setText("Step-2");
                btn_on.setOnClickListener(vc -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("walletId", walletID);

                        AppHelper.donttouch(requireActivity(), pb);
                        progressDialog.show();
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.requery.getIntValue(), ApiCollection.Agent.requery.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } catch (JSONException e) {
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.ShowToast(getActivity(), requireActivity().getResources().getString(R.string.something_went_wrong));
                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
            case 3:
                if (dev != null) {
                    dev.setVisibility(View.GONE);
                }
                lnr_finger.setVisibility(View.GONE);
                btn_on.setText("OTP Validation");
                btn_on.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://uid.rblbank.com/CustomerLogin/PPIAgentEkyc.aspx?ref=v8Y+Me/Y9mnf/3ARJ+cCNA=="));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The mode 4 dialog is opened before the browser starts, so the status check
                    // is waiting when the user comes back. The same msg is reused.
                    RblAskToOnboard(4, msg);
                    startActivity(intent);
                });
                break;
            case 4:
                if (dev != null) {
                    dev.setVisibility(View.GONE);
                }
                lnr_finger.setVisibility(View.GONE);
                btn_on.setText("Status Check");
                btn_on.setOnClickListener(view -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("walletId", walletID);
                        AppHelper.donttouch(requireActivity(), pb);
                        progressDialog.show();
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.statuscheck.getIntValue(), ApiCollection.Agent.statuscheck.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } catch (Exception e) {

                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
        }
        dtxt_finger.setOnClickListener(view -> Fingercaptured(0, null));
        dbtn_setup.setOnClickListener(view -> Fingercaptured(0, null));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // requireNonNull throws if the dialog has no window. The copy keeps the existing
        // attributes and changes only the size.
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        // The dialog spans the full width and takes only the height its content needs.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Step 0 stores the redirect URL and asks for confirmation; the answer comes back to
     * apiHitInterface with request code 2702. Step 1 opens that URL. Steps 2 to 4 reopen the
     * dialog in the matching mode with the server's description.
     */
    private void completeSteps(int finalstep, RecipientDetail.ReciResObj obj) {

        switch (finalstep) {
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(2, obj.getResponseDescription());
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(3, obj.getResponseDescription());
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(4, obj.getResponseDescription());
                break;
            case 1:
                // Step 1 depends on rbl_url having been set by an earlier step 0.
                if (rbl_url == null || rbl_url.isEmpty()) {
                    AppHelper.dialogBack(requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(rbl_url));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The mode 0 dialog is prepared before the browser opens, so capture and
                    // submit are ready on return.
                    RblAskToOnboard(0, requireActivity().getResources().getString(R.string.are_you_sure_to_process_this_transaction));
                    startActivity(intent);
                }
                break;
            case 0:
                rbl_url = obj.getRedirectURL();
                AppHelper.alertDialog(requireActivity(), obj.getResponseDescription(), requireActivity().getResources().getString(R.string.rbl) + " " + requireActivity().getResources().getString(R.string.onboard), "STEP-1", "Cancel", 2702, apiHitInterface, false, R.drawable.info_icon);
                break;
        }
    }

    /**
     * A nonzero mode resets the main screen indicator and mode 0 resets the dialog indicator. Both
     * clear pidData to "-". Mode 0 needs the dialog views to have been bound.
     */
    private void fingurePrintNotCaptured(int mode) {
        if (mode != 0) {
            pidData = "-";
            txt_finger.setText(requireActivity().getResources().getString(R.string.capture_fingerprint));
            btn_ok.setText(requireActivity().getResources().getString(R.string.capture_fingerprint));
            txt_finger.setTextColor(requireActivity().getColor(R.color.red));
            btn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.red)));
        } else {
            pidData = "-";
            dtxt_finger.setText(requireActivity().getResources().getString(R.string.capture_fingerprint));
            dtxt_finger.setTextColor(requireActivity().getColor(R.color.red));
            dbtn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.red)));
        }
    }

}
