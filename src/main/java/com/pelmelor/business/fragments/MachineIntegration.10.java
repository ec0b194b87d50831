package com.pelmelor.business.fragments;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AepsAcDepositInfo;
import com.pelmelor.business.model.AepsAcInfo;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows a transaction result in an expanded bottom sheet, offers print and share
 * actions for it, and can send an onboarding request for the selected provider.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {
    private LinearLayout lnr_amt, lnr_record, ll_bankname, ll_client_ref_no, ll_aadhaar_no, ll_shopname, lnr_ui;
    private View pb;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    private TextView tv_mini_statement_offer, txt_status, discription_txt2,
            txt_amt, txt_reco, txt_mob, txt_name, txt_tran_mode, txt_date_tym, txt_client_ref_no,
            txt_aadhaar_no, txt_shopnname, txt_load, txt_bankname;
    private RelativeLayout rel_status;
    private ImageView iv_default_bank;
    ImageView img_bprinter,img_printer,whatsapp,gmail;
    private View v_reco;
    AppCompatButton btn_mini_statement_option;
    private TextInputEditText edt_bank;
    private boolean isDeposit;
    private String bank_name;

    private Dialog dialog;
    private String walletID = "";
    private Spinner drdgrp_wallets;

    RetryInternet retry = () -> {

    };

    private void asktoOnboard() {
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or by tapping outside, so the user must pick
        // onboard or cancel.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.onboard_option);

        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        AppHelper.donttouch(requireActivity(), pb);
        // The balance request is launched before the dialog is shown. Its response goes to
        // apiHitInterface, the same handler that receives the onboarding responses.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);

        btn_on.setOnClickListener(view -> {
            try {
                // The "paytm" argument only chooses the endpoint. Both branches build the same
                // request body.
                if (requireArguments().getBoolean("paytm", false)) {
                    JSONObject request = new JSONObject();
                    // Every press sends a fresh random uuid, so two presses produce two distinct
                    // requests.
                    request.put("uuid", UUID.randomUUID().toString());
                    request.put("walletId", walletID);
                    // The provider match ignores case, and any name not listed is sent as FPAY.
                    // bank_name must be non-null when the button is pressed.
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        request.put("serviceProvider", "PAYTM");
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        request.put("serviceProvider", "RBL");
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        request.put("serviceProvider", "NSDL");
                    }else {
                        request.put("serviceProvider", "FPAY");
                    }
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    ApiHit.launchApiPOST(request.toString(), ApiCollection.Agent.paytmOnboardstatus.getIntValue(), ApiCollection.Agent.paytmOnboardstatus.getStringValue(), requireActivity(), apiHitInterface, retry);
                } else {
                    JSONObject request = new JSONObject();
                    request.put("uuid", UUID.randomUUID().toString());
                    request.put("walletId", walletID);
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        request.put("serviceProvider", "PAYTM");
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        request.put("serviceProvider", "RBL");
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        request.put("serviceProvider", "NSDL");
                    }else {
                        request.put("serviceProvider", "FPAY");
                    }
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    ApiHit.launchApiPOST(request.toString(), ApiCollection.Agent.Addonboardstatus.getIntValue(), ApiCollection.Agent.Addonboardstatus.getStringValue(), requireActivity(), apiHitInterface, retry);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }

            // The dialog closes after the request is launched, and also when the JSON build
            // throws.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cancel also leaves the screen, not just the dialog.
            requireActivity().onBackPressed();
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes before overriding width and height, so all other
        // window settings stay as they were.
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void showInfo(AepsAcInfo.AepsObj info, boolean showAmount, int requestType) {
        // A missing result or a detached fragment shows an error instead of the sheet.
        // requireArguments() throws if the fragment was created without arguments.
        if (info == null || getActivity() == null) {
            // With the "aadhar" argument a plain error is shown. Otherwise a retry dialog appears,
            // and its last argument is "" for deposits and "RETRY" for other flows.
            if (requireArguments().getBoolean("aadhar", false)) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
            } else {
                if (isDeposit) {
                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                } else {
                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                }
            }
        } else {
            AppHelper.hideKeyborad(getActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

            // This switch is case-sensitive, unlike the equalsIgnoreCase checks in asktoOnboard.
            // Only these exact spellings change the logo; any other value leaves the current
            // image. bank_name must not be null here, or the switch throws.
            switch (bank_name) {
                case "RBL":
                    Glide.with(requireActivity()).load(R.drawable.rbl).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "NSDL":
                    Glide.with(requireActivity()).load(R.drawable.nsdl_img).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Kotak":
                    Glide.with(requireActivity()).load(R.drawable.kotak_logo).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Paytm":
                    Glide.with(requireActivity()).load(R.drawable.paytm).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
            }

            txt_status.setText(info.getFinPayResponseDTO().getStatus());
            discription_txt2.setText(info.getFinPayResponseDTO().getDiscription());

            rel_status.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(AppHelper.getResCodeColor(info.getResponseCode(), info.getFinPayResponseDTO().getStatus()))));
            txt_reco.setVisibility(View.GONE);
            v_reco.setVisibility(View.GONE);
            // Cleared up front so a repeated call does not stack rows from the previous result.
            lnr_record.removeAllViews();
            // When an amount is shown, the transaction options appear for any status except
            // "Failed" (ignoring case). Otherwise they depend only on the transaction type.
            if (showAmount) {
                txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + info.getFinPayResponseDTO().getAmount());
                lnr_amt.setVisibility(View.VISIBLE);
                if (!info.getFinPayResponseDTO().getStatus().equalsIgnoreCase("Failed")) {
                    showTxnOption(true);
                }
            } else {
                // Options are shown only for balance enquiry, mini statement and cash withdrawal,
                // matched ignoring case.
                showTxnOption(info.getFinPayResponseDTO().getTransactionType().equalsIgnoreCase("Balance Enquiry") || info.getFinPayResponseDTO().getTransactionType().equalsIgnoreCase("MINI Statement") || info.getFinPayResponseDTO().getTransactionType().equalsIgnoreCase("Cash Withdrawal"));
                // Request type 2 lists the mini-statement records, one inflated row per string,
                // and hides the mini-statement offer and button.
                if (requestType == 2) {
                    txt_reco.setVisibility(View.VISIBLE);
                    v_reco.setVisibility(View.VISIBLE);
                    lnr_record.removeAllViews();
                    // A null or empty record list leaves the section visible with no rows.
                    if (info.getFinPayResponseDTO().getMiniStatementRecords() != null && info.getFinPayResponseDTO().getMiniStatementRecords().size() > 0) {
                        for (String x : info.getFinPayResponseDTO().getMiniStatementRecords()) {
                            @SuppressLint("InflateParams") View record = LayoutInflater.from(requireActivity()).inflate(R.layout.machine_integration_showinfo, lnr_record, false);
                            record.findViewById(R.id.txt_black).setVisibility(View.VISIBLE);
                            record.findViewById(R.id.vt).setVisibility(View.VISIBLE);
                            ((TextView) record.findViewById(R.id.txt_black)).setText(x);
                            lnr_record.addView(record);
                        }
                    }
                    tv_mini_statement_offer.setVisibility(View.GONE);
                    btn_mini_statement_option.setVisibility(View.GONE);
                }
            }

            String mobile = "";
            // Keeps the last 10 characters of a longer number. For example, "919876543210" (12
            // characters) is shown as "9876543210".
            if (info.getFinPayResponseDTO().getCustomerMobileNumber() != null && info.getFinPayResponseDTO().getCustomerMobileNumber().length() > 10) {
                mobile = info.getFinPayResponseDTO().getCustomerMobileNumber().substring(info.getFinPayResponseDTO().getCustomerMobileNumber().length() - 10);
            }
            txt_mob.setText(mobile);
            txt_name.setText(info.getFinPayResponseDTO().getCustomerName());
            // The bank name comes from the input field, not from the response.
            if (edt_bank != null && edt_bank.getText() != null && !edt_bank.getText().toString().isEmpty()) {
                txt_bankname.setText(edt_bank.getText().toString());
            } else ll_bankname.setVisibility(View.GONE);

            txt_date_tym.setText(info.getFinPayResponseDTO().getResponseDate());
            txt_tran_mode.setText(info.getFinPayResponseDTO().getTransactionType());
            if (info.getFinPayResponseDTO().getClientRefNumber() != null && !info.getFinPayResponseDTO().getClientRefNumber().isEmpty()) {
                ll_client_ref_no.setVisibility(View.VISIBLE);
                txt_client_ref_no.setText(info.getFinPayResponseDTO().getClientRefNumber());
            } else ll_client_ref_no.setVisibility(View.GONE);
            // The response's Aadhaar number is preferred. getAadhaarLastFour() is the fallback,
            // and the row is hidden when both are empty.
            if (info.getFinPayResponseDTO().getAadharNumber() != null && !info.getFinPayResponseDTO().getAadharNumber().isEmpty()) {
                ll_aadhaar_no.setVisibility(View.VISIBLE);
                txt_aadhaar_no.setText(info.getFinPayResponseDTO().getAadharNumber());
            } else {
                String aadhaarLastFour = getAadhaarLastFour();
                if (aadhaarLastFour != null && !aadhaarLastFour.isEmpty()) {
                    txt_aadhaar_no.setText(aadhaarLastFour);
                    ll_aadhaar_no.setVisibility(View.VISIBLE);
                } else {
                    ll_aadhaar_no.setVisibility(View.GONE);
                }
            }

            if (info.getFinPayResponseDTO().getAgentshopname() != null && !info.getFinPayResponseDTO().getAgentshopname().isEmpty()) {
                ll_shopname.setVisibility(View.VISIBLE);
                txt_shopnname.setText(info.getFinPayResponseDTO().getAgentshopname()); // Shop name
            } else ll_shopname.setVisibility(View.GONE);

            // Constants.view is a shared static field, and the print and share listeners below
            // read it at click time. Whichever screen last assigned it decides what gets printed
            // or shared.
            Constants.view = lnr_ui;

            // These listeners are set again on every call. Each call replaces the previous ones,
            // so they never stack up.
            img_bprinter.setOnClickListener(view -> {
                startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service",""));
            });
            img_printer.setOnClickListener(view -> {
                AppHelper.PrintImage(Constants.view,getActivity(),3);
            });
            whatsapp.setOnClickListener(view -> {
                AppHelper.shareToWhatsapp(Constants.view,getActivity(),3);
            });
            gmail.setOnClickListener(view -> {
                AppHelper.shareToMail(Constants.view,getActivity(),3);
            });

        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void showDepositInfo(AepsAcDepositInfo.ResponseObject info) {
        // Deposit failures always use the retry dialog without the "RETRY" label.
        if (info == null || getActivity() == null) {
            if (requireArguments().getBoolean("aadhar", false)) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
            } else {
                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
            }
        } else {
            AppHelper.hideKeyborad(getActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

            switch (bank_name) {
                case "RBL":
                    Glide.with(requireActivity()).load(R.drawable.rbl).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "NSDL":
                    Glide.with(requireActivity()).load(R.drawable.nsdl_img).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Kotak":
                    Glide.with(requireActivity()).load(R.drawable.kotak_logo).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Paytm":
                    Glide.with(requireActivity()).load(R.drawable.paytm).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
            }
            txt_status.setText(info.getStatus());
            discription_txt2.setText(info.getDiscription());

            // Passes 0 in the place where showInfo passes the response's code.
            rel_status.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(AppHelper.getResCodeColor(0, info.getStatus()))));
            txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + info.getAmount());
            lnr_amt.setVisibility(View.VISIBLE);
            // getStatus() must be non-null here, or this check throws.
            if (!info.getStatus().equalsIgnoreCase("Failed")) {
                showTxnOption(true);
            }
            String mobile = "";
            if (info.getCustomerMobileNumber() != null && info.getCustomerMobileNumber().length() > 10) {
                mobile = info.getCustomerMobileNumber().substring(info.getCustomerMobileNumber().length() - 10);
            }
            txt_mob.setText(mobile);
            txt_name.setText(info.getCustomerName());
            if (edt_bank != null && edt_bank.getText() != null && !edt_bank.getText().toString().isEmpty()) {
                txt_bankname.setText(edt_bank.getText().toString());
            } else ll_bankname.setVisibility(View.GONE);

            txt_date_tym.setText(info.getResponseDate());
            txt_tran_mode.setText(info.getTransactionType());
            if (info.getClientRefNumber() != null && !info.getClientRefNumber().isEmpty()) {
                ll_client_ref_no.setVisibility(View.VISIBLE);
                txt_client_ref_no.setText(info.getClientRefNumber());
            } else ll_client_ref_no.setVisibility(View.GONE);
            if (info.getAadharNumber() != null && !info.getAadharNumber().isEmpty()) {
                ll_aadhaar_no.setVisibility(View.VISIBLE);
                txt_aadhaar_no.setText(info.getAadharNumber());
            } else {
                String aadhaarLastFour = getAadhaarLastFour();
                if (aadhaarLastFour != null && !aadhaarLastFour.isEmpty()) {
                    txt_aadhaar_no.setText(aadhaarLastFour);
                    ll_aadhaar_no.setVisibility(View.VISIBLE);
                } else {
                    ll_aadhaar_no.setVisibility(View.GONE);
                }
            }

            if (info.getAgentshopname() != null && !info.getAgentshopname().isEmpty()) {
                ll_shopname.setVisibility(View.VISIBLE);
                txt_shopnname.setText(info.getAgentshopname()); // Shop name
            } else ll_shopname.setVisibility(View.GONE);

            Constants.view = lnr_ui;

            img_bprinter.setOnClickListener(view -> {
                startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service",""));
            });
            img_printer.setOnClickListener(view -> {
                AppHelper.PrintImage(Constants.view,getActivity(),3);
            });
            whatsapp.setOnClickListener(view -> {
                AppHelper.shareToWhatsapp(Constants.view,getActivity(),3);
            });
            gmail.setOnClickListener(view -> {
                AppHelper.shareToMail(Constants.view,getActivity(),3);
            });
        }
    }
}
