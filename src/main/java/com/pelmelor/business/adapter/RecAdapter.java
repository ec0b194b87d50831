/*
 * Binds a list of bank beneficiaries into RecyclerView rows and turns row buttons into server
 * requests for paying, verifying, deleting, activating and adding beneficiaries. The host activity
 * is cast to SenderActivity, and its isPPI flag decides which of the two backing lists is shown
 * and which request chain a button starts, while isYesBankDMT switches the row to a separate set
 * of action buttons. A click records the row index in pos, then a call* method posts JSON through
 * ApiHit with apiHitInterface as the callback. onSuccess dispatches on the request code: it either
 * starts the next step (an OTP dialog, a follow-up request) or finishes the flow by editing the
 * list, showing a result dialog or passing a Bundle back to the DmtDashBoard fragment. The shared
 * fields pos, uuid, OTP and confirmationDialog carry state from one step of a flow to the next.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.fragments.DmtDashBoard;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.DialogInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.DigiKhataRecipientList;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.RecipientList;
import com.pelmelor.business.model.SenderDetailsAgent;
import com.pelmelor.business.view.GetOtpDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RecAdapter extends RecyclerView.Adapter<RecAdapter.ViewHolder> {
    /**
     * Rows shown when SenderActivity.isPPI is false; delete and activate results index into it
     * with pos.
     */
    private List<RecipientList.ReciListModel.obj> recipientList = new ArrayList<>();
    /**
     * Rows shown when SenderActivity.isPPI is true; the delete-by-OTP result removes entries from
     * it at pos.
     */
    private List<DigiKhataRecipientList.Recipient> listPPI = new ArrayList<>();
    /**
     * Receives pay and verify requests through showBottomSheet, provides the fragment manager for
     * the OTP dialog, and gets completed add flows through buttonClicked.chanegs.
     */
    DmtDashBoard dmtDashBoardFragment;
    private Activity activity;
    /**
     * rel_beni and lnr_nobeni are swapped (list hidden, empty-state shown) once a deletion leaves
     * the active list with zero entries.
     */
    private RelativeLayout rel_beni;
    /**
     * Progress view passed to AppHelper.donttouch and AppHelper.touch around the requests that
     * callCreateRecipientOTP starts.
     */
    private View pb;
    private LinearLayout lnr_nobeni;
    /**
     * Built anew on every OTPConfirmationDialog call; the OTP-validation success handlers dismiss
     * it, so they rely on it having been shown first.
     */
    Dialog confirmationDialog;
    /**
     * Index of the row whose button was clicked last, taken from getAbsoluteAdapterPosition; it
     * stays -1 until a row action sets it, and every call* method and removal handler reads it.
     */
    private int pos = -1;
    /**
     * Request id sent with most requests; it is regenerated on a delete click and in
     * callCreateRecipientOTP and otherwise reused by later requests.
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * Shared request body used by callActivateDeactivate and the 2700 delete branch; it is never
     * reset, so each request built on it also carries every key put by earlier uses.
     */
    private final JSONObject jsonObject = new JSONObject();
    /**
     * Caller-supplied Bundle that the pay buttons fill with amount, mode and the selected row
     * before handing it to the fragment; the same instance is reused for every row, so keys put
     * for one row stay there for the next.
     */
    private Bundle bundle;
    /**
     * OTP typed into the GetOtpDialog, kept here until callAddRecipient sends it.
     */
    String OTP;

    /**
     * Stores the caller's lists by reference, so the remove calls in apiHitInterface change the
     * caller's lists too.
     */
    public RecAdapter(List<RecipientList.ReciListModel.obj> recipientListModel, Activity activity, Bundle bundle, LinearLayout lnr_nobeni, RelativeLayout rel_beni, DmtDashBoard dmtDashBoardFragment, List<DigiKhataRecipientList.Recipient> listPPI, View pb) {
        try{
            this.activity = activity;
            this.recipientList = recipientListModel;
            this.rel_beni = rel_beni;
            this.lnr_nobeni = lnr_nobeni;
            this.dmtDashBoardFragment = dmtDashBoardFragment;
            this.bundle = bundle;
            this.listPPI = listPPI;
            this.pb = pb;
        }catch (Exception e){
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Shows a non-cancelable OTP entry dialog and, on submit, posts the OTP either to validate a
     * beneficiary deletion (forDelete true) or to confirm a beneficiary addition (forDelete
     * false); apiHitInterface handles the answer. The recipient comes from listPPI at pos, so it
     * is opened only from the isPPI flows.
     */
    void OTPConfirmationDialog(boolean forDelete) {
        confirmationDialog = new Dialog(activity);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setCancelable(false);
        confirmationDialog.setContentView(R.layout.dialog_otp_confirmation);
        ((TextView)confirmationDialog.findViewById(R.id.txt_title)).setText("Enter OTP");
        TextInputLayout totp_ppi = confirmationDialog.findViewById(R.id.totp_ppi);
        Button btn_resendOtp = confirmationDialog.findViewById(R.id.btn_resendOtp);
        // The resend button is hidden, so its empty listener below is never reached from this
        // dialog.
        btn_resendOtp.setVisibility(View.GONE);
        TextInputEditText edt_otp_ppi = confirmationDialog.findViewById(R.id.edt_otp_ppi);
        Button btn_submit = confirmationDialog.findViewById(R.id.btn_submit);
        Button btn_cancel = confirmationDialog.findViewById(R.id.btn_cancel);

        btn_resendOtp.setOnClickListener(view -> {

        });

        btn_submit.setOnClickListener(view -> {
            // The request is built only when AppHelper.getEditTextSize reports 6 for the OTP
            // field; any other count shows the validotpcode error on the input layout instead.
            if (AppHelper.getEditTextSize(edt_otp_ppi) == 6) {
                totp_ppi.setError(null);
                btn_submit.setEnabled(true);
                AppHelper.changebg(btn_submit, activity.getColor(R.color.colorPrimary));
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The transaction type and sender mobile come from SharedPref keys "typetype"
                    // and "sendermob", which earlier screens store.
                    jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    jsonObject.put("customerMobileNo", SharedPref.getData(activity, "sendermob"));

                    jsonObject.put("recipientId", listPPI.get(pos).getRecipientID());
                    jsonObject.put("otp", Objects.requireNonNull(edt_otp_ppi.getText()).toString());
                    jsonObject.put("partnerCode", "AGENTV2");
                    // JSONObject.put replaces the uuid set a few lines above, so only this second
                    // random value is sent.
                    jsonObject.put("uuid", UUID.randomUUID().toString());

                    // Both branches send the agent's mobile as "mobileNo", but the delete branch
                    // parses it from the "agentacc" JSON while the add branch reads the cached
                    // "agentmob" string.
                    if (forDelete) {
                        AccountModel accountModel = new Gson().fromJson(SharedPref.getData(activity, "agentacc"), AccountModel.class);
                        if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null) {
                            String mobNum = accountModel.getAccResponseObj().getMobileNumber();
                            // substring(length - 10) keeps the last ten characters: a 12-character
                            // number has its first 2 characters dropped. If the account object or
                            // its mobile is null, mobileNo is simply omitted.
                            jsonObject.put("mobileNo",  mobNum.substring(mobNum.length() - 10));
                        }

                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.validateOTPForDeleteBene.getIntValue(), ApiCollection.Agent.validateOTPForDeleteBene.getStringValue(), activity, apiHitInterface, retryInternet);
                    } else {
                        // Unlike the delete branch, this value has no null check, so a missing
                        // "agentmob" entry makes the substring call fail.
                        String mobNum = SharedPref.getCacheData(activity, "agentmob");
                        jsonObject.put("mobileNo", mobNum.substring(mobNum.length() - 10));

                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.verifyOtpAddBeneficiaryList.getIntValue(), ApiCollection.Agent.verifyOtpAddBeneficiaryList.getStringValue(), activity, apiHitInterface, retryInternet);
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);

                    AppHelper.showLogs(e.getMessage());
                }

            } else {
                // Leaves the dialog open so the user can correct the OTP and press submit again.
                totp_ppi.setError(activity.getResources().getText(R.string.validotpcode));
            }
        });
        btn_cancel.setOnClickListener(view ->{
            confirmationDialog.dismiss();
        } );
        // Copying the current window attributes keeps the dialog's other settings while widening
        // it to the screen width with content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(confirmationDialog.getWindow()).getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmationDialog.getWindow().setAttributes(lp);
        confirmationDialog.show();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_transaction_ui, parent, false));
    }

    @Override
    public void onBindViewHolder(RecAdapter.ViewHolder holder, int position) {
        try {
            // Reads the verified flag from whichever list isPPI selects; a null value throws into
            // the catch at the end of this method and leaves the row partly bound.
            String isVerified = ((SenderActivity) activity).isPPI ? listPPI.get(position).getIsVerified() : recipientList.get(position).getIsVerified();
            if (isVerified.equalsIgnoreCase("Y")) {
                holder.btn_verify.setEnabled(false);
                // INVISIBLE rather than GONE keeps the button's space, so verified and unverified
                // rows keep the same layout.
                holder.btn_verify.setVisibility(View.INVISIBLE);
                holder.lnr_verified.setVisibility(View.VISIBLE);
                holder.lnr_verified_yes.setVisibility(View.VISIBLE);
            } else {
                holder.btn_verify.setVisibility(View.VISIBLE);
                holder.lnr_verified.setVisibility(View.INVISIBLE);
                holder.lnr_verified_yes.setVisibility(View.INVISIBLE);
            }

            // The two models name their fields differently (getName/getBank against
            // getRecipientName/getBankName), so each list needs its own binding branch.
            if (((SenderActivity) activity).isPPI) {
                holder.txt_ifsc.setText(Html.fromHtml("<b>" +
                        activity.getResources().getString(R.string.ifsc_code) + "</b> " + listPPI.get(position).getIfsc()));
                holder.txt_name.setText(listPPI.get(position).getName());
                holder.txt_accno.setText(listPPI.get(position).getBankAccountNumber());
                holder.txt_bnkname.setText(listPPI.get(position).getBank());
            } else {
                holder.txt_ifsc.setText(Html.fromHtml("<b>" +
                        activity.getResources().getString(R.string.ifsc_code) + "</b> " + recipientList.get(position).getIfsc()));
                holder.txt_name.setText(recipientList.get(position).getRecipientName());
                holder.txt_accno.setText(recipientList.get(position).getBankAccountNumber());
                holder.txt_bnkname.setText(recipientList.get(position).getBankName());
            }

            /** it is for payout yesbank */
            holder.btn_yesbank_pay.setOnClickListener(view -> {
                // An empty amount shows a toast; the inner isEmpty test repeats this one and so is
                // always false at that point.
                if (holder.edt_yesbank_payout_amt.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.amt_invalid),
                            Toast.LENGTH_LONG).show();
                } else {
                    if (holder.edt_yesbank_payout_amt.getText().toString().isEmpty()) {
                        AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.min_amt), activity.getResources().getString(R.string.send_money));
                    } else {
                        // Accepts 100 to 5000 inclusive: 4999 goes on to the bottom sheet, 6000
                        // shows the maximum_amount_is_5000 message, and 50 falls through to
                        // min_amt.
                        if (Integer.parseInt(holder.edt_yesbank_payout_amt.getText().toString()) >= 100) {
                            if (Integer.parseInt(holder.edt_yesbank_payout_amt.getText().toString()) <= 5000) {
                                // The row object goes under "obj_ppi" or "obj" depending on isPPI,
                                // so the receiving sheet must read the key that matches the
                                // current mode.
                                bundle.putBoolean("isYesBankDMT", ((SenderActivity) activity).isYesBankDMT);
                                bundle.putString("amount", holder.edt_yesbank_payout_amt.getText().toString());
                                if (((SenderActivity) activity).isPPI)
                                    bundle.putSerializable("obj_ppi", listPPI.get(position));
                                else
                                    bundle.putSerializable("obj", recipientList.get(position));
                                // Sheet type 0 is the payment sheet here; type 1 is used by the
                                // verify button below.
                                dmtDashBoardFragment.showBottomSheet(0, bundle);
                            } else {
                                AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.maximum_amount_is_5000), activity.getResources().getString(R.string.send_money));
                            }
                        } else {
                            AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.min_amt), activity.getResources().getString(R.string.send_money));
                        }
                    }
                }

            });

            holder.btn_pay.setOnClickListener(view -> {
                // Hides the keyboard first so the result dialog or bottom sheet is not covered by
                // it.
                AppHelper.hideKeyborad(activity);

                if (holder.edt_payout_amt.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.amt_invalid),
                            Toast.LENGTH_LONG).show();
                } else {
                    if (holder.edt_payout_amt.getText().toString().isEmpty()) {
                        AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.min_amt), activity.getResources().getString(R.string.send_money));
                    } else {
                        // Stays 0 in PPI mode or when no SenderDetailsAgent was put in the bundle,
                        // so in those cases the sender-limit half of the check below can never
                        // pass.
                        double limit = 0;
                        /** For DMT payout */
                        if(!((SenderActivity)activity).isPPI) {
                            SenderDetailsAgent.SenderObj senderObj = (SenderDetailsAgent.SenderObj) bundle.getSerializable("SenderDetailsAgent");
                            if (senderObj != null) {
                                // Upper bound for non-PPI payouts, taken from the sender's
                                // available limit through AppHelper.convertPaiseToRupee.
                                limit = AppHelper.convertPaiseToRupee(senderObj.getAvailableLimit());
                            }
                        }

                        // && binds tighter than ||, so this reads (isPPI and 100..50000) or
                        // (100..limit). In PPI mode an amount of 20000 passes the first half; in
                        // non-PPI mode with limit 2500.0, 3000 fails both halves and reaches the
                        // else below.
                        if (((SenderActivity) activity).isPPI && Integer.parseInt(holder.edt_payout_amt.getText().toString()) >= 100 && Integer.parseInt(holder.edt_payout_amt.getText().toString()) <= 50000 ||
                                Integer.parseInt(holder.edt_payout_amt.getText().toString()) >= 100 && Integer.parseInt(holder.edt_payout_amt.getText().toString()) <= limit) {
                            bundle.putBoolean("isYesBankDMT", ((SenderActivity) activity).isYesBankDMT);
                            bundle.putString("amount", holder.edt_payout_amt.getText().toString());
                            if (((SenderActivity) activity).isPPI)
                                bundle.putSerializable("obj_ppi", listPPI.get(position));
                            else
                                bundle.putSerializable("obj", recipientList.get(position));
                            dmtDashBoardFragment.showBottomSheet(0, bundle);
                        } else {
                            // Picks the message for a rejected amount: below 100 shows min_amt,
                            // otherwise PPI mode shows the fixed 50000 maximum and non-PPI mode
                            // shows the sender limit, for example "...2500.0" when limit is
                            // 2500.0.
                            if (Integer.parseInt(holder.edt_payout_amt.getText().toString()) < 100) {
                                AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.min_amt), activity.getResources().getString(R.string.send_money));
                            } else if (((SenderActivity) activity).isPPI) {
                                AppHelper.ShowInfo(activity, activity.getString(R.string.maximum_amount_is_50000), activity.getResources().getString(R.string.send_money));
                            } else {
                                AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.maximum_amount_is_) + limit, activity.getResources().getString(R.string.send_money));
                            }

                        }
                    }
                }
            });

            // In isYesBankDMT mode the regular action bar is replaced by the alternate one, and
            // the row's present and active flags from recipientList decide which buttons show.
            if (((SenderActivity) activity).isYesBankDMT) {
                holder.lnr_action.setVisibility(View.GONE);
                holder.lnr_action_yesbank.setVisibility(View.VISIBLE);

                // Present and active "A" shows pay plus activate and deactivate; not present and
                // not active offers only add-existing; present but inactive shows the same pay
                // buttons as active but also hides add-beneficiary. Any other combination keeps
                // the visibilities from the last time this recycled row was bound.
                if (recipientList.get(position).getIsPresentYESBank().equalsIgnoreCase("Y") && recipientList.get(position).getIsActiveYESBank().equalsIgnoreCase("A")) {
                    holder.btn_deactivate.setVisibility(View.VISIBLE);
                    holder.btn_activate.setVisibility(View.VISIBLE);
                    holder.btn_pay.setVisibility(View.VISIBLE);
                    holder.rel_yesbank_pay.setVisibility(View.VISIBLE);
                    holder.btn_add_existing_beneficiary.setVisibility(View.GONE);
                } else if (recipientList.get(position).getIsPresentYESBank().equalsIgnoreCase("N") && !recipientList.get(position).getIsActiveYESBank().equalsIgnoreCase("A")) {
                    holder.btn_deactivate.setVisibility(View.GONE);
                    holder.btn_activate.setVisibility(View.GONE);
                    holder.btn_pay.setVisibility(View.GONE);
                    holder.rel_yesbank_pay.setVisibility(View.GONE);
                    holder.btn_add_existing_beneficiary.setVisibility(View.VISIBLE);
                    holder.lnr_verified_yes.setVisibility(View.GONE);
                } else if (recipientList.get(position).getIsPresentYESBank().equalsIgnoreCase("Y") && !recipientList.get(position).getIsActiveYESBank().equalsIgnoreCase("A")) {
                    holder.btn_deactivate.setVisibility(View.VISIBLE);
                    holder.btn_activate.setVisibility(View.VISIBLE);
                    holder.btn_pay.setVisibility(View.VISIBLE);
                    holder.rel_yesbank_pay.setVisibility(View.VISIBLE);
                    holder.btn_add_existing_beneficiary.setVisibility(View.GONE);
                    holder.btn_add_beneficiary.setVisibility(View.GONE);
                }

            }

            // In PPI mode, status "P" offers only add-existing-beneficiary, "N" offers only
            // add-beneficiary, and any other value shows the regular action bar.
            if (((SenderActivity) activity).isPPI) {
                if (listPPI.get(position).getIsPresentPayPoint().equalsIgnoreCase("P")) {
                    holder.btn_deactivate.setVisibility(View.GONE);
                    holder.btn_activate.setVisibility(View.GONE);
                    holder.btn_pay.setVisibility(View.GONE);
                    holder.rel_yesbank_pay.setVisibility(View.GONE);
                    holder.btn_add_existing_beneficiary.setVisibility(View.VISIBLE);
                    holder.btn_add_beneficiary.setVisibility(View.GONE);
                    holder.lnr_verified_yes.setVisibility(View.GONE);
                }else if (listPPI.get(position).getIsPresentPayPoint().equalsIgnoreCase("N")) {
                    holder.btn_deactivate.setVisibility(View.GONE);
                    holder.btn_activate.setVisibility(View.GONE);
                    holder.btn_pay.setVisibility(View.GONE);
                    holder.rel_yesbank_pay.setVisibility(View.GONE);
                    holder.btn_add_existing_beneficiary.setVisibility(View.GONE);
                    holder.btn_add_beneficiary.setVisibility(View.VISIBLE);
                    holder.lnr_verified_yes.setVisibility(View.GONE);
                } else {
                    holder.lnr_action.setVisibility(View.VISIBLE);
                    holder.lnr_action_yesbank.setVisibility(View.GONE);
                }
            }else {
                // Non-PPI rows always get the regular action bar; in isYesBankDMT mode this
                // overrides the alternate bar chosen above.
                holder.lnr_action.setVisibility(View.VISIBLE);
                holder.lnr_action_yesbank.setVisibility(View.GONE);
            }

            /** Verification for account and ifsc */
            holder.btn_verify.setOnClickListener(view -> {
                // The row data comes from the position captured at bind time, while pos records
                // the current adapter position; a local Bundle is used so verify keys stay out of
                // the shared payment bundle.
                pos = holder.getAbsoluteAdapterPosition();
                Bundle bundle = new Bundle();
                if (((SenderActivity) activity).isPPI) {
                    bundle.putString("bankAccountNumber", listPPI.get(position).getBankAccountNumber());
                    bundle.putString("bankCode", listPPI.get(position).getBankCode());
                    bundle.putString("bankName", listPPI.get(position).getBank());
                    bundle.putString("ifsc", listPPI.get(position).getIfsc());
                    bundle.putString("recipient_mobile", listPPI.get(position).getRecipientmobileNumber());
                }else {
                    bundle.putString("bankAccountNumber", recipientList.get(position).getBankAccountNumber());
                    bundle.putString("bankCode", recipientList.get(position).getBankCode());
                    bundle.putString("bankName", recipientList.get(position).getBankName());
                    bundle.putString("ifsc", recipientList.get(position).getIfsc());
                }
                bundle.putString("type", "verifyy");
                // The "verifyy" type and sheet type 1 tell the fragment to open its verification
                // sheet with the account fields above.
                dmtDashBoardFragment.showBottomSheet(1, bundle);
            });

            /** delete the particular beneficiary */
            holder.lnr_delete.setOnClickListener(view -> {
                // A fresh uuid is made for the deletion; the confirm dialog gets request code 2700
                // and apiHitInterface, and the 2700 branch of onSuccess is where the delete
                // request is built and sent.
                uuid = UUID.randomUUID().toString();
                AppHelper.alertDialog(activity, activity.getResources().getString(R.string.you_will_not_be_able_to_recover_n_this_beneficiery),
                        activity.getResources().getString(R.string.are_you_sure),
                        activity.getResources().getString(R.string.delete),
                        activity.getResources().getString(R.string.cancel),
                        2700, apiHitInterface, false, R.drawable.icon_warning);
                // pos is recorded for the 2700 branch and for the deletion result handlers that
                // remove the row.
                pos = holder.getAbsoluteAdapterPosition();
            });

            /** Activate for yesbank beneficiary */
            holder.btn_activate.setOnClickListener(view -> {
                pos = holder.getAbsoluteAdapterPosition();
                // Activate sends type "1" and deactivate sends type "2" to the same endpoint.
                callActivateDeactivate("1");
            });

            /** Deactivate for yesbank beneficiary */
            holder.btn_deactivate.setOnClickListener(view -> {
                pos = holder.getAbsoluteAdapterPosition();
                callActivateDeactivate("2");
            });

            /** Get OTP for adding an existing beneficiary */
            holder.btn_add_existing_beneficiary.setOnClickListener(view -> {
                pos = holder.getAbsoluteAdapterPosition();
                // PPI rows request an OTP through sendOtpAddBeneficiaryList; other rows go through
                // callGetOTPAddRecipient, which in non-PPI mode asks for an OTP through
                // yesbankGetOTPAddRecipient.
                if (((SenderActivity) activity).isPPI) {
                    callCreateRecipientOTP();

                }else{
                    callGetOTPAddRecipient();
                }
            });

            holder.btn_add_beneficiary.setOnClickListener(view -> {
                pos = holder.getAbsoluteAdapterPosition();
                // Only PPI rows react to this button; in other modes the click does nothing.
                if (((SenderActivity) activity).isPPI) {
                    callCreateRecipient();
                }
                });

            holder.rel_search.setOnClickListener(view -> {
                // Toggles the row's expandable card between shown and hidden on each tap.
                if (holder.card_view.getVisibility() == View.GONE)
                    holder.card_view.setVisibility(View.VISIBLE);
                else
                    holder.card_view.setVisibility(View.GONE);
            });

        }catch (Exception e){
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * Posts an activate or deactivate request for recipientList at pos, reusing the current uuid;
     * the answer is handled under yesbankActivateAndDeactivateRecipient in onSuccess.
     */
    void callActivateDeactivate(String type){
        try{
            jsonObject.put("senderMobileNumber",SharedPref.getData(activity,"sendermob"));
            jsonObject.put("transactionType",SharedPref.getData(activity,"typetype"));
            jsonObject.put("recipientId",recipientList.get(pos).getRecipientId());
            jsonObject.put("uuid",uuid);
            jsonObject.put("type",type);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.yesbankActivateAndDeactivateRecipient.getIntValue(), ApiCollection.Agent.yesbankActivateAndDeactivateRecipient.getStringValue(), activity, apiHitInterface,retryInternet);
        }catch (JSONException e){
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Builds the add-existing-beneficiary request from recipientList at pos. In non-PPI mode it
     * asks for an OTP, whose success opens promptOTPDialog. In PPI mode it adds the extra agent
     * and customer fields and posts to createRecipientPayPoint.
     */
    public void callGetOTPAddRecipient() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("senderMobileNumber", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
            jsonObject.put("recipientId", recipientList.get(pos).getRecipientId());
            jsonObject.put("uuid", uuid);
            jsonObject.put("bankAccountNumber", recipientList.get(pos).getBankAccountNumber());
            jsonObject.put("bankCode", recipientList.get(pos).getBankCode());
            jsonObject.put("bankName", recipientList.get(pos).getBankName());
            jsonObject.put("ifsc", recipientList.get(pos).getIfsc());
            // The sender's own mobile is sent as the recipient mobile; the same key is reused
            // further below as "recipentMob".
            jsonObject.put("recipientMobileNumber", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("recipientName", recipientList.get(pos).getRecipientName());

            if (((SenderActivity) activity).isPPI) {
                AccountModel accountModel = new Gson().fromJson(SharedPref.getData(activity, "agentacc"), AccountModel.class);
                String mobNum = "";
                if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null)
                    mobNum = accountModel.getAccResponseObj().getMobileNumber();
                jsonObject.put("mobileNo",  mobNum.substring(mobNum.length() - 10));
                jsonObject.put("customerMobileNo", SharedPref.getData(activity, "sendermob"));
                jsonObject.put("partnerCode", "AGENTV2");
                jsonObject.put("custname", recipientList.get(pos).getRecipientName());
                jsonObject.put("bankaccountno", recipientList.get(pos).getBankAccountNumber());
                jsonObject.put("bank", recipientList.get(pos).getBankName());
                jsonObject.put("recipentMob", SharedPref.getData(activity, "sendermob"));
                jsonObject.put("bankcode", recipientList.get(pos).getBankCode());

                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.createRecipientPayPoint.getIntValue(), ApiCollection.Agent.createRecipientPayPoint.getStringValue(), activity, apiHitInterface, retryInternet);

            }else {
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.yesbankGetOTPAddRecipient.getIntValue(), ApiCollection.Agent.yesbankGetOTPAddRecipient.getStringValue(), activity, apiHitInterface, retryInternet);
            }
        }catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Blocks touches on pb, makes a new uuid and asks the server to send an OTP for adding the PPI
     * recipient at pos; touch is restored in the sendOtpAddBeneficiaryList success or failure
     * handler.
     */
    public void callCreateRecipientOTP(){
        try {

            AppHelper.donttouch(activity, pb);
            uuid = UUID.randomUUID().toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
            jsonObject.put("customerMobileNo", SharedPref.getData(activity, "sendermob"));
            String mobNum = SharedPref.getCacheData(activity, "agentmob");
            AppHelper.showLogs("mobNum : " + mobNum);
            jsonObject.put("mobileNo", mobNum.substring(mobNum.length() - 10));
            jsonObject.put("recipientId", listPPI.get(pos).getRecipientID());
            jsonObject.put("partnerCode", "AGENTV2");
            jsonObject.put("uuid", uuid);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.sendOtpAddBeneficiaryList.getIntValue(), ApiCollection.Agent.sendOtpAddBeneficiaryList.getStringValue(), activity, apiHitInterface, retryInternet);
        }catch(Exception e){
            // The catch takes any Exception here (a short "agentmob" or a bad pos included) and
            // re-enables touch, since no response will arrive to do it.
            AppHelper.touch(activity, pb);
            FirebaseCrashlytics.getInstance().recordException(e);

            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Posts the PPI recipient at pos to createRecipientPayPoint; a success answer opens
     * OTPConfirmationDialog(false), whose submit confirms through verifyOtpAddBeneficiaryList.
     */
    public void callCreateRecipient() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
            // Reuses the uuid left by the last delete click or OTP request rather than making a
            // new one.
            jsonObject.put("uuid", uuid);
            jsonObject.put("ifsc", listPPI.get(pos).getIfsc());
            jsonObject.put("recipientMobileNumber", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("recipientName", listPPI.get(pos).getName());

            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(activity, "agentacc"), AccountModel.class);
            String mobNum = "";
            if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null)
                mobNum = accountModel.getAccResponseObj().getMobileNumber();
            jsonObject.put("mobileNo",  mobNum.substring(mobNum.length() - 10));
            jsonObject.put("customerMobileNo", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("partnerCode", "AGENTV2");
            jsonObject.put("custname", listPPI.get(pos).getName());
            jsonObject.put("bankaccountno", listPPI.get(pos).getBankAccountNumber());
            jsonObject.put("bank", listPPI.get(pos).getBank());
            jsonObject.put("recipentMob", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("bankcode", listPPI.get(pos).getBankCode());

            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.createRecipientPayPoint.getIntValue(), ApiCollection.Agent.createRecipientPayPoint.getStringValue(), activity, apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Last step of the non-PPI add flow: sends recipientList at pos together with the OTP that
     * promptOTPDialog stored, and yesbankaddRecipientwithotp in onSuccess handles the answer.
     */
    private void callAddRecipient() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankCode", recipientList.get(pos).getBankCode());
            jsonObject.put("ifsc", recipientList.get(pos).getIfsc());
            jsonObject.put("recipientMobileNumber", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("uuid", uuid);
            jsonObject.put("recipientName", recipientList.get(pos).getRecipientName());
            jsonObject.put("senderMobileNumber", SharedPref.getData(activity, "sendermob"));
            jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
            jsonObject.put("otp", OTP);
            jsonObject.put("bankAccountNumber", recipientList.get(pos).getBankAccountNumber());

            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.yesbankaddRecipientwithotp.getIntValue(), ApiCollection.Agent.yesbankaddRecipientwithotp.getStringValue(), activity, apiHitInterface, retryInternet);
        }catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * One callback for every request this adapter starts; onSuccess tells them apart by reqType
     * and either starts the next step of a flow or applies its result, so each branch must match
     * the code its request was sent with.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int reqType) {
            // Null or empty responses are ignored without any message to the user.
            if (response != null && !response.isEmpty()) {
                if (reqType == ApiCollection.Agent.deleteRecipient.getIntValue()) {
                    try {
                        RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);

                        // In isYesBankDMT mode the result code sits in the nested response object;
                        // otherwise it is read from the top level.
                        if (((SenderActivity) activity).isYesBankDMT) {
                            if (recipientDetail.getResponseObject().getResponseCode() == 0) {
                                // The row is removed at pos and the whole list redrawn; when that
                                // removal empties the list, the empty-state view replaces it.
                                recipientList.remove(pos);
                                notifyDataSetChanged();
                                try {
                                    if (recipientList.size() == 0) {
                                        lnr_nobeni.setVisibility(View.VISIBLE);
                                        rel_beni.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    AppHelper.showLogs(e.getMessage());
                                }

                                // Result dialogs reuse apiHitInterface with code 2708, which no
                                // onSuccess branch matches, so dismissing them starts nothing.
                                AppHelper.alertDialog(activity, activity.getResources().getString(R.string.it_was_successfully_deleted), activity.getResources().getString(R.string.done), activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.successfull);

                            } else {
                                AppHelper.alertDialog(activity, recipientDetail.getResponseObject().getResponseDescription(), activity.getResources().getString(R.string.failed), activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.cancel);
                            }
                        } else {
                            if (recipientDetail.getResponseCode() == 0) {
                                recipientList.remove(pos);
                                notifyDataSetChanged();
                                try {
                                    if (recipientList.size() == 0) {
                                        lnr_nobeni.setVisibility(View.VISIBLE);
                                        rel_beni.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    AppHelper.showLogs(e.getMessage());
                                }
                                AppHelper.alertDialog(activity, activity.getResources().getString(R.string.it_was_successfully_deleted), activity.getResources().getString(R.string.done), activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.successfull);
                            } else {
                                AppHelper.alertDialog(activity, recipientDetail.getResponseDescription(), activity.getResources().getString(R.string.failed), activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.cancel);
                            }
                        }
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (reqType == ApiCollection.Agent.generateOTPForDeleteBene.getIntValue()) {
                    try {
                        RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);
                        // Only code 0 opens the OTP dialog in delete mode; any other code leaves
                        // the flow silently.
                        if (recipientDetail.getResponseCode() == 0)
                            OTPConfirmationDialog(true);
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (reqType == ApiCollection.Agent.validateOTPForDeleteBene.getIntValue()) {
                    try {
                        RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);
                        // Both 0 and -1004 are treated as a completed deletion: the OTP dialog
                        // closes and the PPI row at pos is removed.
                        if (recipientDetail.getResponseCode() == 0 || recipientDetail.getResponseCode() == -1004) {
                            if (confirmationDialog.isShowing())
                                confirmationDialog.dismiss();
                            listPPI.remove(pos);
                            notifyDataSetChanged();
                            try {
                                if (listPPI.size() == 0) {
                                    lnr_nobeni.setVisibility(View.VISIBLE);
                                    rel_beni.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                AppHelper.showLogs(e.getMessage());
                            }
                            AppHelper.alertDialog(activity, activity.getResources().getString(R.string.it_was_successfully_deleted), activity.getResources().getString(R.string.done), activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.successfull);
                        } else {
                            AppHelper.ShowInfo(activity, recipientDetail.getResponseDescription(), activity.getResources().getString(R.string.delete_beneficiary));
                        }
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (reqType == 2700) {
                    try {
                        if (((SenderActivity) activity).isPPI) {
                            String mobNum = "";
                            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(activity, "agentacc"), AccountModel.class);
                            if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null)
                                mobNum = accountModel.getAccResponseObj().getMobileNumber();
                            // If the account has no mobile number, mobNum stays "" and substring
                            // throws; the catch below logs it.
                            jsonObject.put("mobileNo",  mobNum.substring(mobNum.length() - 10));
                            jsonObject.put("customerMobileNo", SharedPref.getData(activity, "sendermob"));
                            jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
                            jsonObject.put("recipientId", listPPI.get(pos).getRecipientID());
                            jsonObject.put("uuid", uuid);
                            jsonObject.put("partnerCode", "AGENTV2");


                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.generateOTPForDeleteBene.getIntValue(), ApiCollection.Agent.generateOTPForDeleteBene.getStringValue(),
                                    activity, apiHitInterface, retryInternet);
                        } else {
                            jsonObject.put("senderMobileNumber", SharedPref.getData(activity, "sendermob"));
                            jsonObject.put("transactionType", SharedPref.getData(activity, "typetype"));
                            jsonObject.put("recipientId", recipientList.get(pos).getRecipientId());
                            jsonObject.put("uuid", uuid);

                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.deleteRecipient.getIntValue(), ApiCollection.Agent.deleteRecipient.getStringValue(),
                                    activity, apiHitInterface, retryInternet);
                        }
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (reqType == ApiCollection.Agent.yesbankActivateAndDeactivateRecipient.getIntValue()) {
                    try {
                        RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);
                        // Activation does not change the list data, so notifyDataSetChanged only
                        // rebinds the rows; the empty-list check repeats the one used after
                        // deletions.
                        if (recipientDetail.getResponseCode() == 0) {

                            notifyDataSetChanged();
                            try {
                                if (recipientList.size() == 0) {
                                    lnr_nobeni.setVisibility(View.VISIBLE);
                                    rel_beni.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                AppHelper.showLogs(e.getMessage());
                            }
                            AppHelper.alertDialog(activity, activity.getResources().getString(R.string.done_successfully), activity.getResources().getString(R.string.done), activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.successfull);
                        }

                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                } else if (reqType == ApiCollection.Agent.yesbankGetOTPAddRecipient.getIntValue()) {
                    RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);
                    // Both the outer and the nested response codes must be 0 to open the OTP
                    // prompt; the info message shows the nested description when only the outer
                    // code is 0.
                    if (recipientDetail.getResponseCode() == 0 && recipientDetail.getResponseObject().getResponseCode() == 0)
                        promptOTPDialog();
                    else
                        AppHelper.ShowInfo(activity, recipientDetail.getResponseCode() == 0 ? recipientDetail.getResponseObject().getResponseDescription() : recipientDetail.getResponseDescription(), activity.getResources().getString(R.string.add_beneficiary));
                } else if (reqType == ApiCollection.Agent.yesbankaddRecipientwithotp.getIntValue()) {
                    RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);

                    if (recipientDetail.getResponseCode() == 0) {
                        // A nested code of 0 means the beneficiary was added, and the fragment is
                        // told through chanegs with "where" set to 1.
                        RecipientDetail.ReciResObj reciResObj = recipientDetail.getResponseObject();
                        if (reciResObj.getResponseCode() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("where", 1);
                            dmtDashBoardFragment.buttonClicked.chanegs(bundle);
                        } else {
                            AppHelper.ShowInfo(activity, reciResObj.getResponseDescription(), activity.getResources().getString(R.string.add_beneficiary));
                        }
                    } else {
                        AppHelper.ShowInfo(activity, recipientDetail.getResponseDescription(), activity.getResources().getString(R.string.add_beneficiary));
                    }
                } else if (reqType == ApiCollection.Agent.sendOtpAddBeneficiaryList.getIntValue()) {
                    CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                    // Touch is restored before the code is checked, so a rejected answer does not
                    // leave the screen blocked.
                    AppHelper.touch(activity, pb);
                    if (commonModel.getResponseCode() == 0) {
                        OTPConfirmationDialog(false);
                    } else {
                        AppHelper.ShowInfo(activity, commonModel.getResponseDescription(), activity.getResources().getString(R.string.add_beneficiary));
                    }
                } else if (reqType == ApiCollection.Agent.verifyOtpAddBeneficiaryList.getIntValue()) {
                    CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                    if (commonModel.getResponseCode() == 0) {
                        if (confirmationDialog.isShowing())
                            confirmationDialog.dismiss();

                        // The server's description is shown as a toast, and "where" 2 marks the
                        // PPI add path to the fragment.
                        Toast.makeText(activity, commonModel.getResponseDescription(), Toast.LENGTH_LONG).show();
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 2);
                        dmtDashBoardFragment.buttonClicked.chanegs(bundle);
                    } else {
                        AppHelper.ShowInfo(activity, commonModel.getResponseDescription(), activity.getResources().getString(R.string.add_beneficiary));
                    }
                } else if (reqType == ApiCollection.Agent.createRecipientPayPoint.getIntValue()) {
                    CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                    // A successful create opens OTPConfirmationDialog(false), whose submit goes to
                    // verifyOtpAddBeneficiaryList.
                    AppHelper.touch(activity, pb);
                    if (commonModel.getResponseCode() == 0) {
                        OTPConfirmationDialog(false);
                    } else {
                        AppHelper.ShowInfo(activity, commonModel.getResponseDescription(), activity.getResources().getString(R.string.add_beneficiary));
                    }
                }

            }
        }

        @Override
        public void onFail(String message, int reqType) {
            // Every failure other than request code 2700 shows the message under the dmt_dashBoard
            // title; sendOtpAddBeneficiaryList also restores touch because callCreateRecipientOTP
            // blocked it.
            if (reqType != 2700) {
                if (reqType == ApiCollection.Agent.sendOtpAddBeneficiaryList.getIntValue())
                    AppHelper.touch(activity, pb);
                AppHelper.ShowError(activity, message, activity.getResources().getString(R.string.dmt_dashBoard));
            } else {
                if (reqType == ApiCollection.Agent.verifyOtpAddBeneficiaryList.getIntValue()) {
                    AppHelper.ShowError(activity, message, activity.getResources().getString(R.string.add_beneficiary));
                } else if (reqType == ApiCollection.Agent.sendOtpAddBeneficiaryList.getIntValue()) {
                    AppHelper.touch(activity, pb);
                    AppHelper.ShowError(activity, message, activity.getResources().getString(R.string.add_beneficiary));
                }
            }
        }
    };

    /**
     * Opens a non-cancelable GetOtpDialog on the fragment's parent fragment manager; a non-null
     * positive result is stored in OTP and sent at once through callAddRecipient.
     */
    private void promptOTPDialog() {
        GetOtpDialog getOtpDialog = GetOtpDialog.newInstance(activity,
                new DialogInterface() {
                    @Override
                    public void positiveButton(Object object) {
                        // A null result is ignored; otherwise the object is cast to String, so the
                        // dialog must return the OTP as text.
                        if (object != null) {
                            AppHelper.showLogs("alal");
                            OTP = (String) object;
                            callAddRecipient();
                        }
                    }

                    @Override
                    public void negativeButton(Object object) {
                    }
                });
        getOtpDialog.setCancelable(false);
        getOtpDialog.show(dmtDashBoardFragment.getParentFragmentManager(), "get_otp_dialog_tag");
    }

    private final RetryInternet retryInternet = () -> {
    };



    @Override
    public int getItemCount() {
        // The cast requires the host to be SenderActivity; isPPI picks which list is counted and
        // must match the list used in onBindViewHolder.
        return ((SenderActivity) activity).isPPI ? listPPI.size() : recipientList.size();
    }

    /**
     * Replaces the non-PPI list reference with the given list and redraws every row; pos and later
     * removals then refer to this list.
     */
    public void filter(List<RecipientList.ReciListModel.obj> filterList) {
        recipientList = filterList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the PPI list reference and redraws every row; later deletion results remove from
     * this list.
     */
    public void filterPPI(List<DigiKhataRecipientList.Recipient> filterList) {
        listPPI = filterList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when a row is inflated, so onBindViewHolder only sets text,
     * visibility and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_veri_name;
        final LinearLayout lnr_verified;
        final TextView txt_bnkname;
        final LinearLayout card_view;
        final TextView txt_sr;
        final Button btn_yesbank_pay;
        final Button btn_pay;
        final TextView txt_name;
        final TextView txt_accno;
        final TextView txt_ifsc;
        final TextView txt_veri;
        final LinearLayout lnr_verified_yes;
        final LinearLayout rel_search;
        final EditText edt_yesbank_payout_amt;
        final EditText edt_payout_amt;
        final LinearLayout lnr_delete;
        final Button btn_verify;
        final Button btn_activate;
        /**
         * Declared as a TextView although it is a button in the layout; it still takes the click
         * listener and visibility changes.
         */
        final TextView btn_deactivate;
        final RelativeLayout rel_yesbank_pay;
        final Button btn_add_existing_beneficiary;
        final Button btn_add_beneficiary;
        final LinearLayout lnr_action;
        final LinearLayout lnr_action_yesbank;

        /**
         * Each findViewById targets an id in rec_transaction_ui, the layout inflated in
         * onCreateViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txt_veri_name = itemView.findViewById(R.id.txt_veri_name);
            lnr_verified = itemView.findViewById(R.id.lnr_verified);
            lnr_verified_yes = itemView.findViewById(R.id.lnr_verified_yes);
            txt_bnkname = itemView.findViewById(R.id.txt_bnkname);
            card_view = itemView.findViewById(R.id.card_view);
            txt_sr = itemView.findViewById(R.id.txt_sr);
            btn_yesbank_pay = itemView.findViewById(R.id.btn_yesbank_pay);
            btn_pay = itemView.findViewById(R.id.btn_pay);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_accno = itemView.findViewById(R.id.txt_accno);
            txt_ifsc = itemView.findViewById(R.id.txt_ifsc);
            txt_veri = itemView.findViewById(R.id.txt_veri);
            edt_yesbank_payout_amt = itemView.findViewById(R.id.edt_yesbank_payout_amt);
            edt_payout_amt = itemView.findViewById(R.id.edt_payout_amt);
            rel_search = itemView.findViewById(R.id.rel_search);
            lnr_delete = itemView.findViewById(R.id.lnr_delete);
            btn_verify = itemView.findViewById(R.id.btn_verify);
            btn_activate = itemView.findViewById(R.id.btn_activate);
            btn_deactivate = itemView.findViewById(R.id.btn_deactivate);
            rel_yesbank_pay = itemView.findViewById(R.id.rel_yesbank_pay);
            btn_add_existing_beneficiary = itemView.findViewById(R.id.btn_add_existing_beneficiary);
            btn_add_beneficiary = itemView.findViewById(R.id.btn_add_beneficiary);
            lnr_action = itemView.findViewById(R.id.lnr_action);
            lnr_action_yesbank = itemView.findViewById(R.id.lnr_action_yesbank);
        }

    }
}
