/*
 * Runs a bank settlement screen: it lists the agent's registered bank accounts, registers new
 * ones, moves wallet money to a chosen account, and offers a wallet-to-wallet transfer panel.
 * onCreateView calls init and then apply to find views and wire listeners. onResume either shows a
 * location-tag dialog or, on first use, requests the account list and balances. Every network
 * reply and dialog result comes back through apiHitInterface, which picks its branch by the
 * integer code and updates shared fields such as arrayList, acc_model and uuid. A settlement goes
 * mtbItemSel, then checkCharges, then btn_bank, setConfirmTransactionUI, the confirm tap, and
 * finally setReceiptTransactionUI.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.FirstStepModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.Verified_ACC_OBJ;
import com.pelmelor.business.model.Verified_acc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for add_account and btn_update through onClick. Several methods
 * cast requireActivity() to Nav_activity to read isBPCL, so hosting this fragment in any other
 * activity throws ClassCastException at init or onResume.
 */
public class BpclSettlement extends Fragment implements View.OnClickListener {
    /**
     * Because these two fields are static, every instance of this fragment shares them and they
     * outlive the view. acc_model holds the last account verification reply, and the 2709 branch
     * reads it to get the verification request id and holder name. verifiedAccounts holds the last
     * account-list reply, and showOgPg and its row click lambdas read it.
     */
    private static Verified_ACC_OBJ acc_model;
    private static Verified_acc verifiedAccounts;
    MaterialButton btn_bank_cancel, btn_bank_confirm;
    private FloatingActionButton add_account;
    ImageView img_bprinter, img_printer, whatsapp, gmail;
    TextView txt_amount_val, txt_trans_type_val, txt_charges_val;
    TextView txt_bank_name_val, txt_account_number_val, txt_ifsc_code_val, txt_request_date_val;
    TextView txt_receipt_status_val, txt_receipt_red_id_val, txt_receipt_amount_val, txt_receipt_trans_type_val,
            txt_receipt_charges_val, txt_receipt_bank_name_val, txt_receipt_account_number_val, txt_receipt_ifsc_code_val,
            txt_receipt_request_date_val, txt_receipt_transaction_date_val;
    private RelativeLayout rel_top;
    private TextInputEditText edt_bnkname, edt_ifsc, edt_accno, edt_acc_name, edt_amtsettle, edt_amttran, edt_amtsettle_wallet;
    private Button btn_bank, btn_cancel, btn_history, btn_transfer, btn_verify, btn_unverify, btn_update;
    private TextView txt_bank_name, txt_ifsc_name, txt_noti_msg;
    private TextView tv_wallet_name, tv_wallet_value, txt_bottom_sheet_title;
    private RadioButton rdbtn_imps, rdbtn_neft, rdbtn_rtgs;
    private LinearLayout lnr_wtw, lnr_wtwshow, lnr_bank_settle, lnr_bank_settle_confirm, lnr_bank_settle_receipt, ll_receipt_transaction_date;
    private RelativeLayout rel_afterveri;
    private TextView txt_heqad, txt_title, txt_charges, tv_no_data_found;
    private ImageView img_back, img_close;
    private Spinner spnr, spnrd, spnr_rel_acc, spnr_acc_type;
    private TextInputLayout t_aamtsettle, t_aamtran, t_aamtsettle_wallet, t_acc_no,
            t_bnkname, t_acc_name, t_ifsc;
    private LinearLayout lnr_veri_acc, lnr_verif;
    private View pb;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    private RelativeLayout rel_bottom_sheet;
    /**
     * All three are filled by the bank picker result in allbanklist. bnk_veri_status decides which
     * registration button is allowed: btn_verify proceeds only for "Y" and btn_unverify only for
     * "N". Until a bank is picked, the value is "" and both buttons only show an info message.
     */
    private String bankCode = "", bnk_veri_status = "", bankId = "";
    /**
     * walletID comes from the radio buttons in setBalanceUI and is sent as walletId in the
     * verification request. transwalletID is the credit wallet of the wallet-to-wallet panel.
     * debittranswalletID is written both by that panel's debit spinner and by checkCharges, so
     * whichever ran last decides the value.
     */
    private String walletID = "", transwalletID = "", debittranswalletID = "";
    private String str_ifscc = "";
    /**
     * Stays "0" until mtbItemSel copies the selected account's request id into it. The settlement
     * request and the btn_unverify update both send the current value.
     */
    private String str_requestId = "0";
    /**
     * Set to true only when the IFSC lookup reply has code 0. Every edit of the IFSC field resets
     * it in onTextChanged, so a lookup made for older text cannot enable registration.
     */
    private boolean ifsc = false;
    /**
     * Replaced wholesale by setBalanceUI, checkCharges and the wallet-to-wallet panel, each time
     * from a parsed balance reply. The calculatecharge branch compares the charge total against
     * element 0, and setBalanceUI's BPCL radio button reads it at click time.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * "" means no mode is chosen. In that state checkCharges sends nothing and btn_bank shows the
     * mandatory-mode error. mtbItemSel resets it to "" each time an account is picked.
     */
    private String transactionType = "";
    private RadioGroup rdgrp_wallets;
    /**
     * Guards the first-resume fetch in onResume. Because it is an instance field, a newly created
     * fragment fetches again.
     */
    private boolean firsttime = true;
    /**
     * A non-empty value marks a settlement request in flight. The confirm tap sets it, and the
     * settlement reply and every onFail clear it. While it is set, btn_bank's click does nothing
     * after the debounce.
     */
    private String uuid = "";
    /**
     * The spinner starts on index 0, so "Own" is sent unless the user picks another relation.
     */
    private final String[] rel_owner = {"Own", "Husband", "Wife", "Brother", "Father",
            "Mother", "Daughter",
            "Son"};
    private final String[] acc_type = {"SAVING", "CURRENT"};
    /**
     * Formatted balance of the first wallet, written only under isBPCL when at least one balance
     * exists. mtbItemSel shows it in the read-only wallet field, and it is null until setBalanceUI
     * has run on that path.
     */
    private String bpclWalletBalance;
    /**
     * Time of the last accepted btn_bank tap, on the elapsedRealtime clock, which is 0 before any
     * tap.
     */
    private long mLastClickTime = 0;
    /**
     * One callback serves every request and both alert dialogs in this fragment; the code argument
     * says which one answered. The numbers 2709 and 2700 are the request codes handed to
     * AppHelper.alertDialog together with this interface, so their branches handle those dialogs.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int code) {
            // Null or empty results and replies that arrive after the fragment has left its
            // activity are dropped. In that case the touch call at the end is skipped as well.
            if (result != null && !result.isEmpty() && getActivity() != null) {
                AppHelper.donttouch(requireActivity(), pb);
                Gson gson = new Gson();
                if (getActivity() != null) {
                    // Only a code-0 balance reply is cached under "getBalance_res". checkCharges
                    // and the wallet-to-wallet panel parse that cache later, so a failed reply
                    // leaves the previous cache in place.
                    if (code == ApiCollection.Wb.getBalance.getIntValue()) {
                        GetBalanceAgent obj = gson.fromJson(result, GetBalanceAgent.class);
                        if (obj.getResponseCode() == 0) {
                            SharedPref.setData(requireActivity(), "getBalance_res",
                                    result);
                            setBalanceUI(result);
                        }
                    } else if (code == ApiCollection.FetchData.ifscDetails.getIntValue()) {
                        FirstStepModel obj = gson.fromJson(result, FirstStepModel.class);
                        if (obj.getResponseCode() == 0) {
                            txt_ifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name) + " " + obj.getResponseObject().getBankName() + "," + obj.getResponseObject().getBranchName());
                            ifsc = true;
                        } else if (obj.getResponseCode() == -100) {
                            ifsc = false;
                            txt_ifsc_name.setText(requireActivity().getResources().getString(R.string.branch_name) + " " + obj.getResponseDescription());
                        }
                        activatebutton();
                    } else if (code == ApiCollection.Agent.agentAcVerification.getIntValue() ||
                            code == ApiCollection.Bpcl.agentBPCLAcVerification.getIntValue()) {
                        // The reply is kept in the static acc_model because the 2709 branch, run
                        // after the user accepts the confirmation dialog, reads its verification
                        // request id and holder name.
                        acc_model = gson.fromJson(result, Verified_ACC_OBJ.class);
                        if (acc_model.getResponseCode() == 0) {
                            // The dialog shows the holder name from the server next to the account
                            // number and bank name typed by the user, and passes code 2709 so
                            // acceptance returns to this interface.
                            AppHelper.alertDialog(requireActivity(), requireActivity().getResources().getString(R.string.name)
                                            + " :" + acc_model.getResponseObject().getAccountHolderName() + "\n" +
                                            requireActivity().getResources().getString(R.string.account_number) + " :" + Objects.requireNonNull(edt_accno.getText()).toString() + "\n" +
                                            requireActivity().getResources().getString(R.string.bank_name) + " :" + Objects.requireNonNull(edt_bnkname.getText()).toString()
                                    , requireActivity().getResources().getString(R.string.confirm_detail),
                                    requireActivity().getResources().getString(R.string.update), requireActivity().getResources().getString(R.string.cancel),
                                    2709, apiHitInterface, false, R.drawable.successfull);
                        } else {
                            AppHelper.ShowError(requireActivity(), acc_model.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.bank_settlement));
                        }
                    } else if (code == ApiCollection.Agent.updateAgentAcVerifiInfo.getIntValue() ||
                            code == ApiCollection.Bpcl.updateBPCLAgentAcVerifiInfo.getIntValue()) {
                        // A code-0 update reply opens a success dialog built by
                        // AppHelper.dialogBack; any other code shows the server's description as
                        // an error.
                        Verified_acc obj1 = gson.fromJson(result, Verified_acc.class);
                        if (obj1.getResponseCode() == 0) {
                            AppHelper.dialogBack(obj1.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.bank_settlement),
                                    requireActivity(), R.drawable.success_icon);
                        } else {
                            AppHelper.ShowError(requireActivity(), obj1.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.bank_settlement));
                        }
                    } else if (code == ApiCollection.Agent.wallettowallettransfer.getIntValue()) {
                        Verified_ACC_OBJ obj2 = gson.fromJson(result, Verified_ACC_OBJ.class);
                        if (obj2.getResponseCode() == 0) {
                            AppHelper.dialogBack(obj2.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.bank_settlement),
                                    requireActivity(), R.drawable.success_icon);
                        } else {
                            AppHelper.ShowError(requireActivity(), obj2.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.bank_settlement));
                        }
                    } else if (code == ApiCollection.Bpcl.BPCLbankSettlement.getIntValue()) {
                        // The settlement reply first re-enables btn_bank and clears uuid so a new
                        // settlement can start, then swaps the confirm panel for the receipt. Both
                        // result branches fill the same receipt, whose colours and text come from
                        // the reply's code and status.
                        btn_bank.setEnabled(true);
                        btn_bank.setClickable(true);
                        uuid = "";
                        lnr_bank_settle_confirm.setVisibility(View.GONE);
                        lnr_bank_settle_receipt.setVisibility(View.VISIBLE);
                        Verified_ACC_OBJ obj2 = gson.fromJson(result, Verified_ACC_OBJ.class);
                        if (obj2.getResponseCode() == 0) {
                            setReceiptTransactionUI(obj2);
                        } else {
                            setReceiptTransactionUI(obj2);
                        }
                    } else if (code == ApiCollection.Agent.getmyverifiedaccount.getIntValue() ||
                            code == ApiCollection.Bpcl.getBPCLmyverifiedaccount.getIntValue()) {
                        // The stored flag mirrors whether the list request succeeded. showOgPg
                        // then rebuilds either the account list or the add-account form from
                        // verifiedAccounts.
                        verifiedAccounts = gson.fromJson(result, Verified_acc.class);
                        SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", verifiedAccounts.getResponseCode() == 0);
                        showOgPg();
                    } else if (code == 2709) {
                        // Runs after the user accepts the verification dialog. It posts the typed
                        // details together with acc_model's request id and the server-returned
                        // holder name as impsName. The relation is lowercased and the account type
                        // is sent as shown. A JSON error releases pb at once.
                        AppHelper.donttouch(requireActivity(), pb);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("accountHolderName", Objects.requireNonNull(edt_acc_name.getText()).toString());
                            jsonObject.put("accountNumber", Objects.requireNonNull(edt_accno.getText()).toString());
                            jsonObject.put("bankName", Objects.requireNonNull(edt_bnkname.getText()).toString());
                            jsonObject.put("ifsc", Objects.requireNonNull(edt_ifsc.getText()).toString());
                            jsonObject.put("requestId", acc_model.getResponseObject().getVerificationRequestId());
                            jsonObject.put("bankCode", bankCode);
                            jsonObject.put("impsName", acc_model.getResponseObject().getAccountHolderName());
                            jsonObject.put("verified", bnk_veri_status);
                            jsonObject.put("relation", spnr_rel_acc.getSelectedItem().toString().toLowerCase());
                            jsonObject.put("accountType", spnr_acc_type.getSelectedItem().toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.updateBPCLAgentAcVerifiInfo.getIntValue(),
                                    ApiCollection.Bpcl.updateBPCLAgentAcVerifiInfo.getStringValue(),
                                    requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else if (code == ApiCollection.Agent.calculatecharge.getIntValue()) {
                        Verified_ACC_OBJ obj3 = gson.fromJson(result, Verified_ACC_OBJ.class);
                        // The server description is shown as the charge text, and the confirm and
                        // receipt panels later copy it. Example: with a cached first-wallet
                        // balance string of "500.00" and a total of 510, the check fails, btn_bank
                        // stays hidden, and touch runs before the early return because the final
                        // touch would otherwise be skipped.
                        txt_charges.setText(obj3.getResponseDescription());
                        if (Double.parseDouble(arrayList.get(0).getBalanceStr()) < obj3.getResponseObject().getTotal()) {
                            AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.insufficient_balance_common),
                                    requireActivity().getResources().getString(R.string.error));
                            btn_bank.setVisibility(View.GONE);
                            AppHelper.touch(requireActivity(), pb);
                            return;
                        }
                        btn_bank.setVisibility(View.VISIBLE);
                    } else if (code == ApiCollection.Account.isBankHoliday.getIntValue()) {
                        // Code 1 enables NEFT only when the selected account's NEFT flag is "Y";
                        // any other code shows the holiday notice. mtbItemSel made NEFT
                        // unclickable before this request, so it stays off in every other case.
                        // RTGS is not touched here.
                        RecipientDetail obj3 = gson.fromJson(result, RecipientDetail.class);

                        if (obj3.getResponseCode() == 1) {
                            if (sel_resObject != null && sel_resObject.getBankInfo().getNeft().equalsIgnoreCase("Y")) {
                                rdbtn_neft.setClickable(true);
                            } else {
                                rdbtn_neft.setClickable(false);
                                txt_noti_msg.setVisibility(View.VISIBLE);
                                txt_noti_msg.setText(requireActivity().getResources().getString(R.string.neft) + " " + requireActivity().getResources().getString(R.string.service_type_not_available));
                            }
                        } else {
                            txt_noti_msg.setVisibility(View.VISIBLE);
                            txt_noti_msg.setText(requireActivity().getResources().getString(R.string.neft) + " " + requireActivity().getResources().getString(R.string.due_bank_holiday));
                        }
                    } else if (code == 2700) {
                        // Reached when the user accepts the location-tag dialog from onResume. It
                        // swaps LocationFetcherFragment into frame_sender and keeps this fragment
                        // on the back stack.
                        getParentFragmentManager().beginTransaction().replace(R.id.frame_sender, new LocationFetcherFragment()).addToBackStack(null).commit();
                        AppHelper.newActAnim(requireActivity());
                    }
                }
                AppHelper.touch(requireActivity(), pb);
            }
        }

        @Override
        public void onFail(String result, int code) {
            // Every failure clears uuid, which re-opens btn_bank for a new settlement. Declining
            // the verification dialog (2709) goes back, and declining the location dialog (2700)
            // finishes the activity. A charge failure shows btn_bank again, because the amount
            // watcher hid it before the request.
            if (getActivity() != null) {
                uuid = "";
                AppHelper.ShowError(requireActivity(), result,
                        requireActivity().getResources().getString(R.string.failed));
                if (code == 2709) {
                    AppHelper.closeActAnim(requireActivity());
                    requireActivity().onBackPressed();
                } else if (code == 2700) {
                    AppHelper.closeActAnim(requireActivity());
                    requireActivity().finish();
                } else if (code == ApiCollection.Agent.calculatecharge.getIntValue()) {
                    btn_bank.setVisibility(View.VISIBLE);
                }
                AppHelper.touch(requireActivity(), pb);
            }
        }
    };
    private final RetryInternet retryInternet = () -> {
    };
    /**
     * Registered in a field initializer so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires. On RESULT_OK it reads the picked
     * bank's id, code, verification status, name and IFSC from the result extras.
     */
    final ActivityResultLauncher<Intent> allbanklist = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        bankId = result.getData().getStringExtra("id");
                        bankCode = result.getData().getStringExtra("code");
                        bnk_veri_status = result.getData().getStringExtra("veri");
                        AppHelper.showLogs(bankId + "bankId \n" + bankCode + "bankCode \n"
                                + bnk_veri_status + "bnk_veri_status");
                        // Only the first four characters are kept, and the IFSC watcher later
                        // forces the field to start with them. For example, a picked code of
                        // "ABCD0123456" leaves "ABCD". This is set before the field text changes
                        // below so the watcher already compares against the new prefix. A code
                        // shorter than four characters is kept whole.
                        String pickedIfsc = Objects.requireNonNull(result.getData().getStringExtra("ifsc"));
                        str_ifscc = pickedIfsc.substring(0, Math.min(4, pickedIfsc.length()));
                        // Setting the bank name fires the edt_bnkname watcher, which clears its
                        // error and calls activatebutton.
                        edt_bnkname.setText(result.getData().getStringExtra("name"));
                        // If the field has text, it is replaced when it does not start with the
                        // picked code or when the picked code is non-empty. Example: a field of
                        // "ABCD0" and a pick of "ABCD0123456" is replaced. A field of "XYZ" with
                        // an empty pick keeps "XYZ", because every string starts with "". Any
                        // replacement fires the IFSC watcher and its lookup.
                        if (Objects.requireNonNull(edt_ifsc.getText()).length() > 0) {
                            if (!edt_ifsc.getText().toString().startsWith(result.getData().getStringExtra("ifsc"))
                                    || !Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase(""))
                                edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                        } else {
                            if (!Objects.requireNonNull(result.getData().getStringExtra("ifsc")).equalsIgnoreCase(""))
                                edt_ifsc.setText(result.getData().getStringExtra("ifsc"));
                        }
                        edt_ifsc.setSelection(edt_ifsc.getText().length());
                    }
                }
            });
    /**
     * The account row the user tapped. mtbItemSel, the holiday branch, and the confirm and receipt
     * panels all read its bank details.
     */
    private Verified_acc.ResObject sel_resObject;

    /**
     * First hides every panel and the bottom sheet. It then shows either the verified-account list
     * (account reply code 0) or the add-account form in the sheet (no reply yet or any other
     * code). Cancel, close and back all return here.
     */
    private void showOgPg() {
        lnr_wtwshow.setVisibility(View.GONE);
        rel_afterveri.setVisibility(View.GONE);
        lnr_verif.setVisibility(View.GONE);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        lnr_wtw.setVisibility(View.GONE);
        btn_history.setVisibility(View.GONE);
        lnr_bank_settle.setVisibility(View.GONE);
        if (verifiedAccounts != null && verifiedAccounts.getResponseCode() == 0) {
            SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", true);
            rel_afterveri.startAnimation(AppHelper.strtAnim(getContext(), R.anim.rightsein));
            rel_afterveri.setVisibility(View.VISIBLE);
            add_account.setVisibility(View.VISIBLE);
            lnr_verif.setVisibility(View.GONE);
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            btn_verify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_unverify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_verify.setVisibility(View.GONE);
            btn_unverify.setVisibility(View.GONE);
            lnr_bank_settle.setVisibility(View.GONE);
            lnr_wtwshow.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            lnr_wtwshow.setVisibility(View.GONE);
            if (verifiedAccounts != null) {
                // With five or more accounts, both add controls are hidden; with four, add_account
                // keeps the VISIBLE state set just above.
                if (verifiedAccounts.getResponseObject().size() >= 5) {
                    btn_update.setVisibility(View.GONE);
                    add_account.setVisibility(View.GONE);
                }
            }
            // Rows are rebuilt from scratch, so repeated calls from cancel or back do not stack
            // duplicate rows.
            lnr_veri_acc.removeAllViews();
            for (int i = 0; i < verifiedAccounts.getResponseObject().size(); i++) {
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_veri_acc_new, lnr_veri_acc, false);
                TextView txt_acc_hold_name = view.findViewById(R.id.txt_acc_hold_name);
                TextView txt_bank = view.findViewById(R.id.txt_bank);
                TextView txt_ifsc = view.findViewById(R.id.txt_ifsc);
                TextView txt_accno = view.findViewById(R.id.txt_accno);
                TextView txt_udate = view.findViewById(R.id.txt_udate);
                LinearLayout ll_verified = view.findViewById(R.id.ll_verified);
                LinearLayout ll_row1 = view.findViewById(R.id.ll_row1);
                RelativeLayout rl_detail_info = view.findViewById(R.id.rl_detail_info);
                // Tapping the row header toggles the detail block, while tapping elsewhere on the
                // row selects the account.
                ll_row1.setOnClickListener(v -> {
                    if (rl_detail_info.getVisibility() == View.VISIBLE) {
                        rl_detail_info.setVisibility(View.GONE);
                    } else {
                        rl_detail_info.setVisibility(View.VISIBLE);
                    }
                });
                // The verified badge shows only for an account verification flag of "Y", compared
                // case-insensitively.
                if (verifiedAccounts.getResponseObject().get(i).getBankInfo().getAccountVerification().equalsIgnoreCase("Y")) {
                    ll_verified.setVisibility(View.VISIBLE);
                } else
                    ll_verified.setVisibility(View.GONE);
                Button btn_move = view.findViewById(R.id.btn_move);
                txt_acc_hold_name.setText(verifiedAccounts.getResponseObject().get(i).getBankAccountName());
                txt_bank.setText(verifiedAccounts.getResponseObject().get(i).getBank());
                txt_ifsc.setText(verifiedAccounts.getResponseObject().get(i).getIfsc());
                txt_accno.setText(verifiedAccounts.getResponseObject().get(i).getBankAccountNumber());
                txt_udate.setText(verifiedAccounts.getResponseObject().get(i).getWalletCreationDate());
                // A copy of i is needed because Java lambdas can only capture effectively final
                // locals. Both the whole row and btn_move select the account at that position.
                int finalI = i;
                view.setOnClickListener(view1 -> {
                    sel_resObject = verifiedAccounts.getResponseObject().get(finalI);
                    mtbItemSel();
                });
                btn_move.setOnClickListener(view12 -> {
                    sel_resObject = verifiedAccounts.getResponseObject().get(finalI);
                    mtbItemSel();
                });
                lnr_veri_acc.addView(view);
            }
            // When the reply holds no accounts, the loop adds nothing and the empty message shows.
            if (lnr_veri_acc.getChildCount() == 0) {
                tv_no_data_found.setVisibility(View.VISIBLE);
            } else {
                tv_no_data_found.setVisibility(View.GONE);
            }
            btn_update.setText(requireActivity().getResources().getString(R.string.add_account));
        } else {
            SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", false);
            lnr_wtw.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_history.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            lnr_wtw.setVisibility(View.GONE);
            btn_history.setVisibility(View.GONE);
            rel_afterveri.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            rel_afterveri.setVisibility(View.GONE);
            // The add-account form and title are applied only when the sheet is not already
            // expanded, so an open sheet keeps its current content.
            if (mBottomSheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                lnr_verif.setVisibility(View.VISIBLE);
                txt_bottom_sheet_title.setText(getResources().getString(R.string.add_bpcl_account));
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            btn_verify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.rightsein));
            btn_verify.setVisibility(View.VISIBLE);
            btn_unverify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.rightsein));
            btn_unverify.setVisibility(View.VISIBLE);
            lnr_wtwshow.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            lnr_wtwshow.setVisibility(View.GONE);
            lnr_bank_settle.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the settlement form for sel_resObject. It clears the chosen mode and all three radios,
     * and enables IMPS only when the account's IMPS flag reads "Y". NEFT stays unclickable until
     * the isBankHoliday reply decides. It stores the account's request id in str_requestId and
     * starts that GET. The wallet field shows bpclWalletBalance read-only.
     */
    private void mtbItemSel() {
        txt_title.setText(requireActivity().getResources().getString(R.string.bank_settlement));
        lnr_wtwshow.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
        lnr_wtwshow.setVisibility(View.GONE);
        rel_afterveri.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
        rel_afterveri.setVisibility(View.GONE);
        if (mBottomSheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            lnr_bank_settle.setVisibility(View.VISIBLE);
            txt_bottom_sheet_title.setText(getResources().getString(R.string.instant_settelment));
            t_aamtsettle_wallet.setVisibility(View.VISIBLE);
            edt_amtsettle_wallet.setText(bpclWalletBalance);
            edt_amtsettle_wallet.setEnabled(false);
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        lnr_wtw.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
        btn_history.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
        lnr_wtw.setVisibility(View.GONE);
        btn_history.setVisibility(View.GONE);
        rdbtn_imps.setClickable(false);
        rdbtn_neft.setClickable(false);
        transactionType = "";
        rdbtn_imps.setChecked(false);
        rdbtn_neft.setChecked(false);
        rdbtn_rtgs.setChecked(false);
        txt_noti_msg.setVisibility(View.GONE);
        if (sel_resObject != null && AppHelper.checkvalue(sel_resObject.getBankInfo().getImps()).equalsIgnoreCase("Y")) {
            rdbtn_imps.setClickable(true);
        } else {
            rdbtn_imps.setClickable(false);
            txt_noti_msg.setVisibility(View.VISIBLE);
            txt_noti_msg.setText(requireActivity().getResources().getString(R.string.imps) + " " + requireActivity().getResources().getString(R.string.service_type_not_available));
        }
        AppHelper.donttouch(requireActivity(), pb);
        txt_bank_name.setText("Are you sure to process this transaction?");
        str_requestId = String.valueOf(sel_resObject.getRequestId());
        ApiHit.launchApiGET(ApiCollection.Account.isBankHoliday.getIntValue(),
                ApiCollection.Account.isBankHoliday.getStringValue(),
                requireActivity(), apiHitInterface, retryInternet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before apply because apply attaches listeners to the views that init looks
        // up. The closing donttouch call on pb stays in place until onResume or a reply calls
        // AppHelper.touch.
        View view = inflater.inflate(R.layout.bpcl_settlement, container, false);
        AppHelper.showLogs(BpclSettlement.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireContext());
        init(view);
        apply();
        AppHelper.donttouch(requireActivity(), pb);
        return view;
    }

    /**
     * Wires every listener once per view: spinners, the amount and mode controls, the buttons, the
     * wallet-to-wallet panel, the bank picker and the text watchers of the registration form.
     */
    private void apply() {
        // DropDown Owner
        // rel_owner entries are sent lowercased as relation, and acc_type entries are sent
        // unchanged as accountType.
        spnr_rel_acc.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line,
                rel_owner));
        spnr_rel_acc.setSelection(0);
        spnr_rel_acc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int postion, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnr_acc_type.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line,
                acc_type));
        spnr_acc_type.setSelection(0);
        spnr_acc_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int postion, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each amount edit asks for charges again and hides btn_bank until the calculatecharge
        // reply shows it. An empty amount sends no request, so the button stays hidden.
        edt_amtsettle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCharges();
                btn_bank.setVisibility(View.GONE);
            }
        });
        txt_title.setText(requireActivity().getResources().getString(R.string.bank_settlement));
        // The mode is set in the click listener, not the checked-change listener, and each click
        // immediately asks for charges with the current amount.
        rdbtn_imps.setOnClickListener(view -> {
            transactionType = "IMPS";
            checkCharges();
        });
        rdbtn_imps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rdbtn_imps.setChecked(true);
                rdbtn_imps.setFocusable(true);
            }
        });
        rdbtn_neft.setOnClickListener(view -> {
            transactionType = "NEFT";
            checkCharges();
        });
        rdbtn_neft.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rdbtn_neft.setChecked(true);
                rdbtn_neft.setFocusable(true);
            }
        });
        rdbtn_rtgs.setOnClickListener(view -> {
            transactionType = "RTGS";
            checkCharges();
        });
        rdbtn_rtgs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rdbtn_rtgs.setChecked(true);
                rdbtn_rtgs.setFocusable(true);
            }
        });

        // Opens Nav_activity with type 18 and a bundle whose "pg" entry is "mtb".
        btn_history.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pg", "mtb");
            requireActivity().startActivity(new Intent(requireActivity(), Nav_activity.class)
                    .putExtra("type", 18).putExtra("bundle", bundle));
            AppHelper.newActAnim(requireActivity());
        });
        // Clearing the amount fires its watcher (checkCharges and hiding btn_bank) before showOgPg
        // rebuilds the screen.
        btn_cancel.setOnClickListener(v -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            edt_amtsettle.setText("");
            lnr_bank_settle_receipt.setVisibility(View.GONE);
            showOgPg();
        });
        btn_bank.setOnClickListener(v -> {
            // checkCharges runs before the debounce below, so even a tap that the debounce drops
            // still sends a charge request when mode and amount are set.
            checkCharges();
            // Preventing multiple clicks, using threshold of 0.5 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            AppHelper.hideKeyborad(requireActivity());
            // Example of the RTGS floor: RTGS with 150000 shows the mandatory-info error; 200000
            // or more, or any amount with IMPS or NEFT, opens the confirm panel.
            if (uuid.isEmpty()) {
                t_aamtsettle.setError(null);
                if (AppHelper.getEditTextSize(edt_amtsettle) >= 1 && !transactionType.isEmpty()) {
                    if (transactionType.equalsIgnoreCase("RTGS") &&
                            Double.parseDouble(Objects.requireNonNull(edt_amtsettle.getText()).toString()) < 200000) {
                        AppHelper.ShowError(requireActivity(),
                                requireActivity().getResources().getString(R.string.rtgs_mandatory_info),
                                requireActivity().getResources().getString(R.string.error));
                    } else {
                        lnr_bank_settle.setVisibility(View.GONE);
                        lnr_bank_settle_confirm.setVisibility(View.VISIBLE);
                        setConfirmTransactionUI();
                    }
                } else {
                    btn_bank.setEnabled(true);
                    btn_bank.setClickable(true);
                    AppHelper.touch(requireActivity(), pb);
                    if (AppHelper.getEditTextSize(edt_amtsettle) < 1) {
                        t_aamtsettle.setError(requireActivity().getResources().getString(R.string.enter_amount));
                    } else {
                        AppHelper.ShowError(requireActivity(),
                                requireActivity().getResources().getString(R.string.transaction_type),
                                requireActivity().getResources().getString(R.string.mandatory_info));
                    }
                }
            }
        });
        img_back.setOnClickListener(v -> onback());
        // Same reset as btn_cancel, run from the sheet's close icon.
        img_close.setOnClickListener(v -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            edt_amtsettle.setText("");
            lnr_bank_settle_receipt.setVisibility(View.GONE);
            showOgPg();
        });
        add_account.setOnClickListener(this);
        btn_update.setOnClickListener(this);

        // Proceeds only after a successful IFSC lookup, for a bank whose status is "Y", with a
        // valid IFSC, a valid account number and a bank name longer than two characters. isBPCL
        // chooses which verification endpoint is called.
        btn_verify.setOnClickListener(v -> {
            if (ifsc) {
                if (bnk_veri_status.equalsIgnoreCase("Y")) {
                    if (AppHelper.validifsc(Objects.requireNonNull(edt_ifsc.getText()).toString())
                            && AppHelper.validAccno(Objects.requireNonNull(edt_accno.getText()).toString())
                            && AppHelper.getEditTextSize(edt_bnkname) > 2) {
                        AppHelper.donttouch(requireActivity(), pb);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("ifsc", edt_ifsc.getText().toString());
                            jsonObject.put("verifyAccountNo", edt_accno.getText().toString());
                            jsonObject.put("verifyBankID", bankId);
                            jsonObject.put("walletId", walletID);
                            if (((Nav_activity) requireActivity()).isBPCL) {
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.agentBPCLAcVerification.getIntValue(),
                                        ApiCollection.Bpcl.agentBPCLAcVerification.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.agentAcVerification.getIntValue(),
                                        ApiCollection.Agent.agentAcVerification.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            }
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {
                        // Every failing field gets its error mark and requests focus in turn, so
                        // focus ends on the last failing field checked, with the holder name
                        // checked last.
                        if (AppHelper.validifsc(edt_ifsc.getText().toString())) {
                            t_ifsc.setError(null);
                        } else {
                            t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                            edt_ifsc.requestFocus();
                        }
                        if (!AppHelper.validAccno(Objects.requireNonNull(edt_accno.getText()).toString())) {
                            t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                            edt_accno.requestFocus();
                        } else {
                            t_acc_no.setError(null);
                        }
                        if (AppHelper.getEditTextSize(edt_bnkname) <= 2) {
                            t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                            edt_bnkname.requestFocus();
                        } else {
                            t_bnkname.setError(null);
                        }
                        if (AppHelper.getEditTextSize(edt_acc_name) <= 2) {
                            t_acc_name.setError(requireActivity().getText(R.string.valid_name));
                            edt_acc_name.requestFocus();
                        } else {
                            t_acc_name.setError(null);
                        }
                    }
                } else {
                    AppHelper.ShowInfo(requireActivity(),
                            requireActivity().getResources().getString(R.string.use_unverifybtn_msg),
                            txt_title.getText().toString());
                }
            } else {
                AppHelper.ShowInfo(requireActivity(),
                        requireActivity().getResources().getString(R.string.invalid_ifsc),
                        txt_title.getText().toString());
            }
        });

        // Used for banks whose status is "N". It skips verification and posts the update straight
        // to the BPCL endpoint, with str_requestId and without impsName.
        btn_unverify.setOnClickListener(v -> {
            if (ifsc) {
                if (bnk_veri_status.equalsIgnoreCase("N")) {
                    if (AppHelper.validifsc(Objects.requireNonNull(edt_ifsc.getText()).toString())
                            && AppHelper.validAccno(Objects.requireNonNull(edt_accno.getText()).toString()) &&
                            AppHelper.getEditTextSize(edt_bnkname) > 2) {
                        AppHelper.donttouch(requireActivity(), pb);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("accountHolderName", Objects.requireNonNull(edt_acc_name.getText()).toString());
                            jsonObject.put("accountNumber", edt_accno.getText().toString());
                            jsonObject.put("bankName", Objects.requireNonNull(edt_bnkname.getText()).toString());
                            jsonObject.put("ifsc", edt_ifsc.getText().toString());
                            jsonObject.put("requestId", str_requestId);
                            jsonObject.put("bankCode", bankCode);
                            jsonObject.put("verified", bnk_veri_status);
                            jsonObject.put("relation", spnr_rel_acc.getSelectedItem().toString().toLowerCase());
                            jsonObject.put("accountType", spnr_acc_type.getSelectedItem().toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.updateBPCLAgentAcVerifiInfo.getIntValue(),
                                    ApiCollection.Bpcl.updateBPCLAgentAcVerifiInfo.getStringValue(),
                                    requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {
                        if (AppHelper.validifsc(edt_ifsc.getText().toString())) {
                            t_ifsc.setError(null);
                        } else {
                            t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                            edt_ifsc.requestFocus();
                        }
                        if (!AppHelper.validAccno(Objects.requireNonNull(edt_accno.getText()).toString())) {
                            t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                            edt_accno.requestFocus();
                        } else {
                            t_acc_no.setError(null);
                        }
                        if (AppHelper.getEditTextSize(edt_bnkname) <= 2) {
                            t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                            edt_bnkname.requestFocus();
                        } else {
                            t_bnkname.setError(null);
                        }
                        if (AppHelper.getEditTextSize(edt_acc_name) <= 2) {
                            t_acc_name.setError(requireActivity().getText(R.string.valid_name));
                            edt_acc_name.requestFocus();
                        } else {
                            t_acc_name.setError(null);
                        }
                    }
                } else {
                    AppHelper.ShowInfo(requireActivity(),
                            requireActivity().getResources().getString(R.string.use_verifybtn_msg),
                            txt_title.getText().toString());
                }
            } else {
                AppHelper.ShowInfo(requireActivity(),
                        requireActivity().getResources().getString(R.string.invalid_ifsc),
                        txt_title.getText().toString());
            }
        });

        lnr_wtw.setOnClickListener(v -> {
            txt_title.setText(requireActivity().getResources().getString(R.string.wallet_to_wallet_transfer));
            // The panel is built from the cached balance reply, not a fresh request. With no
            // cache, or a cached code other than 0, the spinners keep their previous contents.
            GetBalanceAgent obj = new Gson().fromJson(SharedPref.getData(requireActivity(),
                    "getBalance_res"), GetBalanceAgent.class);
            if (obj != null && obj.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                debitarrayList = new ArrayList<>();
                arrayList = obj.getResponseObject().getBalances();
                List<String> spinnerArrayList = new ArrayList<>();
                List<String> dspinnerArrayList = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    // Wallets marked "D" feed the debit spinner; all others feed the credit
                    // spinner.
                    if (arrayList.get(i).getWalletToWalletTransfer().equalsIgnoreCase("D")) {
                        dspinnerArrayList.add(arrayList.get(i).getWalletName());
                        debitarrayList.add(arrayList.get(i));
                    } else {
                        spinnerArrayList.add(arrayList.get(i).getWalletName());
                    }
                }
                // The listener reads this panel's debit wallets, not the field that setBalanceUI
                // rebuilds when a balance reply arrives.
                List<GetBalanceAgent.BalObj.Obj1> wtwDebitList = debitarrayList;
                spnrd.setAdapter(new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line,
                        dspinnerArrayList));
                spnrd.setSelection(0);
                spnrd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int postion, long id) {
                        for (GetBalanceAgent.BalObj.Obj1 obj : wtwDebitList) {
                            if (obj.getWalletName().equalsIgnoreCase(dspinnerArrayList.get(postion))) {
                                debittranswalletID = obj.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spnr.setAdapter(new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line,
                        spinnerArrayList));
                spnr.setSelection(0);
                spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int postion, long id) {
                        // The name is looked up in the arrayList field as it stands at selection
                        // time. With duplicate names, the last match wins.
                        for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                            if (obj.getWalletName().equalsIgnoreCase(spinnerArrayList.get(postion))) {
                                transwalletID = obj.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            lnr_wtw.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_history.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            lnr_wtw.setVisibility(View.GONE);
            btn_history.setVisibility(View.GONE);
            rel_afterveri.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            rel_afterveri.setVisibility(View.GONE);
            lnr_verif.setVisibility(View.GONE);
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            btn_verify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_verify.setVisibility(View.GONE);
            btn_unverify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_unverify.setVisibility(View.GONE);
            // The transfer listener is attached again on each opening of the panel. A transfer
            // needs an amount and a credit wallet; the debit id is sent as it stands.
            btn_transfer.setOnClickListener(v1 -> {
                t_aamtran.setError(null);
                AppHelper.donttouch(requireActivity(), pb);
                if (AppHelper.getEditTextSize(edt_amttran) >= 1 && !transwalletID.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("amount", Objects.requireNonNull(edt_amttran.getText()).toString());
                        jsonObject.put("creditWalletId", transwalletID);
                        jsonObject.put("debitWalletId", debittranswalletID);
                        ApiHit.launchApiPOST(jsonObject.toString(),
                                ApiCollection.Agent.wallettowallettransfer.getIntValue(),
                                ApiCollection.Agent.wallettowallettransfer.getStringValue(),
                                requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                        AppHelper.touch(requireActivity(), pb);
                    }
                } else {
                    AppHelper.touch(requireActivity(), pb);
                    if (AppHelper.getEditTextSize(edt_amttran) < 1) {
                        t_aamtran.setError(requireActivity().getResources().
                                getString(R.string.enter_amount));
                    } else {
                        AppHelper.ShowInfo(requireActivity(),
                                requireActivity().getResources().
                                        getString(R.string.select_wallet_to_pay),
                                requireActivity().getResources().getString(R.string.alert));
                    }
                }
            });
        });
        // Opens FetchBankList with type "All" and isMTB set; its result arrives in allbanklist.
        edt_bnkname.setOnClickListener(v -> {
            allbanklist.launch(new Intent(requireActivity(), FetchBankList.class).
                    putExtra("type", "All").putExtra("isMTB", true));
            AppHelper.newActAnim(requireActivity());
        });
        edt_ifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing ifsc on every keystroke keeps both registration buttons blocked until a
                // lookup for the new text succeeds.
                ifsc = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each valid IFSC text sends a lookup. activatebutton runs right away, before the
                // reply, so the button colours follow the account number while ifsc is still
                // false.
                if (AppHelper.validifsc(editable.toString())) {
                    t_ifsc.setError(null);
                    //fetch IFSC
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ifsc", Objects.requireNonNull(edt_ifsc.getText()).toString());
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.FetchData.ifscDetails.getIntValue(),
                                ApiCollection.FetchData.ifscDetails.getStringValue(),
                                requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                    activatebutton();
                } else {
                    ifsc = false;
                    t_ifsc.setError(requireActivity().getText(R.string.invalid_ifsc));
                }
                // Example: with str_ifscc "ABCD", typing "XBCD" resets the text to "ABCD". That
                // re-enters this watcher, which stops because "ABCD" starts with the prefix.
                // Before any bank is picked the prefix is "", so no text is forced.
                if (!editable.toString().startsWith(str_ifscc)) {
                    edt_ifsc.setText(str_ifscc);
                    Selection.setSelection(edt_ifsc.getText(), AppHelper.getEditTextSize(edt_ifsc));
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
                // A valid account number clears the error and refreshes the buttons; an invalid
                // one only sets the error, leaving the buttons as they were.
                if (AppHelper.validAccno(editable.toString())) {
                    t_acc_no.setError(null);
                    activatebutton();
                } else {
                    t_acc_no.setError(requireActivity().getText(R.string.invalid_acc));
                }
            }
        });
        edt_bnkname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty bank name counts here, though btn_verify and btn_unverify later
                // require more than two characters.
                if (editable.toString().length() > 0) {
                    t_bnkname.setError(null);
                    activatebutton();
                } else {
                    t_bnkname.setError(requireActivity().getText(R.string.validbankname));
                }
            }
        });
        edt_acc_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    t_acc_name.setError(null);
                    activatebutton();
                } else {
                    t_acc_name.setError(requireActivity().getText(R.string.valid_name));
                }
            }
        });
    }

    /**
     * Copies the amount, mode, charge text and selected account into the confirm panel. The charge
     * gets a rupee prefix only when its text is numeric; otherwise the server message shows as it
     * is. The cancel and confirm listeners are attached again on each call.
     */
    private void setConfirmTransactionUI() {
        txt_bottom_sheet_title.setText(requireActivity().getResources().getString(R.string.confirmation));
        txt_amount_val.setText(":" + getResources().getString(R.string.ruppee) + Objects.requireNonNull(edt_amtsettle.getText()).toString());
        txt_trans_type_val.setText(":" + transactionType);
        if (AppHelper.isTextNumeric(txt_charges.getText().toString())) {
            txt_charges_val.setText(":" + getResources().getString(R.string.ruppee) + txt_charges.getText());
        } else {
            txt_charges_val.setText(":" + txt_charges.getText());
        }
        txt_bank_name_val.setText(":" + sel_resObject.getBank());
        txt_account_number_val.setText(":" + sel_resObject.getBankAccountNumber());
        txt_ifsc_code_val.setText(":" + sel_resObject.getIfsc());
        txt_request_date_val.setText(":" + AppHelper.getCurrentDateTime());
        btn_bank_cancel.setOnClickListener(v -> {
            edt_amtsettle.setText("");
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            edt_amtsettle.setText("");
            showOgPg();
        });
        btn_bank_confirm.setOnClickListener(v -> {
            try {
                AppHelper.donttouch(requireActivity(), pb);
                // A fresh uuid is made for every confirm tap and sent with the request. The
                // settlement reply or onFail clears it, which re-opens btn_bank.
                uuid = UUID.randomUUID().toString();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("amount", edt_amtsettle.getText().toString());
                jsonObject.put("transMode", transactionType);
                jsonObject.put("uuid", uuid);
                jsonObject.put("requestId", str_requestId);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.BPCLbankSettlement.getIntValue(),
                        ApiCollection.Bpcl.BPCLbankSettlement.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                btn_bank.setEnabled(true);
                btn_bank.setClickable(true);
                AppHelper.touch(requireActivity(), pb);
            }
        });
    }

    /**
     * Shows the receipt. The tint and status colour apply only when the reply has a response
     * object with a status. The amount is read before the field is cleared; clearing it fires the
     * amount watcher. The request date comes from the device clock, and the transaction-date row
     * is hidden.
     */
    private void setReceiptTransactionUI(Verified_ACC_OBJ obj) {
        txt_bottom_sheet_title.setText(requireActivity().getResources().getString(R.string.transaction_receipt));
        if (obj.getResponseObject() != null && obj.getResponseObject().getStatus() != null) {
            rel_top.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(AppHelper.getResCodeColor(obj.getResponseCode(), obj.getResponseObject().getStatus()))));
            txt_receipt_status_val.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator(obj.getResponseObject().getStatus())));
        }
        txt_receipt_status_val.setText(":" + obj.getResponseDescription());
        txt_title.setText(requireActivity().getResources().getString(R.string.confirmation));
        txt_receipt_amount_val.setText(":" + getResources().getString(R.string.ruppee) + Objects.requireNonNull(edt_amtsettle.getText()).toString());
        edt_amtsettle.setText("");
        txt_receipt_trans_type_val.setText(":" + transactionType);
        if (AppHelper.isTextNumeric(txt_charges.getText().toString())) {
            txt_receipt_charges_val.setText(":" + getResources().getString(R.string.ruppee) + txt_charges.getText());
        } else {
            txt_receipt_charges_val.setText(":" + txt_charges.getText());
        }
        txt_receipt_bank_name_val.setText(":" + sel_resObject.getBank());
        txt_receipt_account_number_val.setText(":" + sel_resObject.getBankAccountNumber());
        txt_receipt_ifsc_code_val.setText(":" + sel_resObject.getIfsc());
        txt_receipt_request_date_val.setText(":" + AppHelper.convertDatefromt(AppHelper.getCurrentDateTime()));
        ll_receipt_transaction_date.setVisibility(View.GONE);
        // Each print or share action first points Constants.view at the receipt layout, because
        // AppHelper and PrintPage take the view to output from there.
        img_bprinter.setOnClickListener(view -> {
            Constants.view = lnr_bank_settle_receipt;
            requireActivity().startActivity(new Intent(requireActivity(), PrintPage.class)
                    .putExtra("service", requireActivity().getResources().getString(R.string.bank_settlement)));
        });
        img_printer.setOnClickListener(view -> {
            Constants.view = lnr_bank_settle_receipt;
            AppHelper.PrintImage(Constants.view, requireActivity(), 2);
        });
        whatsapp.setOnClickListener(view -> {
            Constants.view = lnr_bank_settle_receipt;
            AppHelper.shareToWhatsapp(Constants.view, requireActivity(), 2);
        });
        gmail.setOnClickListener(view -> {
            Constants.view = lnr_bank_settle_receipt;
            AppHelper.shareToMail(Constants.view, requireActivity(), 2);
        });
    }

    /**
     * On the account list, the registration form or the receipt, back is passed to the activity.
     * From the settlement form or the wallet-to-wallet panel, it clears the amount and returns to
     * showOgPg.
     */
    private void onback() {
        if (lnr_verif.getVisibility() == View.VISIBLE ||
                rel_afterveri.getVisibility() == View.VISIBLE ||
                lnr_bank_settle_receipt.getVisibility() == View.VISIBLE) {
            requireActivity().onBackPressed();
        } else {
            edt_amtsettle.setText("");
            showOgPg();
        }
    }

    /**
     * Does nothing until a mode is chosen. With an empty amount it only marks the error. Otherwise
     * it parses the cached balance and posts amount, mode (as merchantKey) and a debit wallet id.
     * Example: wallets [A "N", B "Y", C "Y"] give B. With no "Y" wallet, debittranswalletID keeps
     * its earlier value. A missing cache, or a cached code other than 0, sends nothing.
     */
    private void checkCharges() {
        if (!transactionType.isEmpty()) {
            if (Objects.requireNonNull(edt_amtsettle.getText()).length() < 1) {
                t_aamtsettle.setError(requireActivity().getResources().getString(R.string.enter_amount));
            } else {
                t_aamtsettle.setError(null);
                GetBalanceAgent obj = new Gson().fromJson(SharedPref.getData(requireActivity(),
                        "getBalance_res"), GetBalanceAgent.class);
                if (obj != null && obj.getResponseCode() == 0) {
                    arrayList = new ArrayList<>();
                    arrayList = obj.getResponseObject().getBalances();
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                            debittranswalletID = arrayList.get(i).getWalletID();
                            break;
                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("amount", edt_amtsettle.getText().toString());
                        jsonObject.put("merchantKey", transactionType);
                        jsonObject.put("walletid", debittranswalletID);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.calculatecharge.getIntValue(),
                                ApiCollection.Agent.calculatecharge.getStringValue(),
                                requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Acts only while the registration form is visible. It expands the sheet if needed, then
     * enables both buttons exactly when the account number field is non-empty; the other checks
     * happen in the click handlers.
     */
    private void activatebutton() {
        if (lnr_verif.getVisibility() == View.VISIBLE) {
            if (mBottomSheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                txt_bottom_sheet_title.setText(getResources().getString(R.string.add_bpcl_account));
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (AppHelper.getEditTextSize(edt_accno) == 0) {
                AppHelper.changebg(btn_verify, requireActivity().getResources().getColor(R.color.gray));
                AppHelper.changebg(btn_unverify, requireActivity().getResources().getColor(R.color.gray));
                btn_unverify.setEnabled(false);
                btn_verify.setEnabled(false);
            } else {
                AppHelper.changebg(btn_verify, requireActivity().getResources().getColor(R.color.colorPrimary));
                AppHelper.changebg(btn_unverify, requireActivity().getResources().getColor(R.color.colorPrimary));
                btn_verify.setEnabled(true);
                btn_unverify.setEnabled(true);
            }
        }
    }

    /**
     * Looks up every view. isBPCL chooses the account list container: the BPCL branch uses
     * lnr_veri_acc_new, binds txt_bottom_sheet_title and hides btn_update. The other branch shows
     * btn_update and hides add_account.
     */
    private void init(View view) {
        spnr_rel_acc = view.findViewById(R.id.spnr_rel_acc);
        spnr_acc_type = view.findViewById(R.id.spnr_acc_type);
        txt_noti_msg = view.findViewById(R.id.txt_noti_msg);
        txt_bank_name = view.findViewById(R.id.txt_bank_name);
        btn_history = view.findViewById(R.id.btn_history);
        txt_title = view.findViewById(R.id.txt_title);
        txt_heqad = view.findViewById(R.id.txt_heqad);
        tv_wallet_name = view.findViewById(R.id.tv_wallet_name);
        tv_wallet_value = view.findViewById(R.id.tv_wallet_value);
        spnr = view.findViewById(R.id.spnr);
        spnrd = view.findViewById(R.id.spnrd);
        btn_bank = view.findViewById(R.id.btn_bank);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        t_aamtsettle = view.findViewById(R.id.t_aamtsettle);
        rdbtn_imps = view.findViewById(R.id.rdbtn_imps);
        rdbtn_neft = view.findViewById(R.id.rdbtn_neft);
        rdbtn_rtgs = view.findViewById(R.id.rdbtn_rtgs);
        edt_amtsettle = view.findViewById(R.id.edt_amtsettle);
        edt_amttran = view.findViewById(R.id.edt_amttran);
        t_aamtran = view.findViewById(R.id.t_aamtran);
        lnr_wtwshow = view.findViewById(R.id.lnr_wtwshow);
        lnr_bank_settle = view.findViewById(R.id.lnr_bank_settle);
        lnr_bank_settle_confirm = view.findViewById(R.id.lnr_bank_settle_confirm);
        lnr_bank_settle_receipt = view.findViewById(R.id.lnr_bank_settle_receipt);
        txt_charges = view.findViewById(R.id.txt_charges);
        btn_transfer = view.findViewById(R.id.btn_transfer);
        lnr_wtw = view.findViewById(R.id.lnr_wtw);
        img_back = view.findViewById(R.id.img_back);
        img_close = view.findViewById(R.id.img_close);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        pb = view.findViewById(R.id.pb);
        t_ifsc = view.findViewById(R.id.t_ifsc);
        btn_verify = view.findViewById(R.id.btn_verify);
        btn_unverify = view.findViewById(R.id.btn_unverify);
        txt_ifsc_name = view.findViewById(R.id.txt_ifsc_name);
        btn_update = view.findViewById(R.id.btn_update);
        add_account = view.findViewById(R.id.add_account);
        t_aamtsettle_wallet = view.findViewById(R.id.t_aamtsettle_wallet);
        edt_amtsettle_wallet = view.findViewById(R.id.edt_amtsettle_wallet);
        tv_no_data_found = view.findViewById(R.id.tv_no_data_found);
        rel_top = view.findViewById(R.id.rel_top);
        if (((Nav_activity) requireActivity()).isBPCL) {
            lnr_veri_acc = view.findViewById(R.id.lnr_veri_acc_new);
            txt_bottom_sheet_title = view.findViewById(R.id.txt_bottom_sheet_title);
            lnr_veri_acc.setVisibility(View.VISIBLE);
            btn_update.setVisibility(View.GONE);
        } else {
            lnr_veri_acc = view.findViewById(R.id.lnr_veri_acc);
            lnr_veri_acc.setVisibility(View.VISIBLE);
            btn_update.setVisibility(View.VISIBLE);
            add_account.setVisibility(View.GONE);
        }
        lnr_verif = view.findViewById(R.id.lnr_verif);
        rel_bottom_sheet = view.findViewById(R.id.rel_bottom_sheet);
        rel_afterveri = view.findViewById(R.id.rel_afterveri);
        edt_bnkname = view.findViewById(R.id.edt_bnkname);
        edt_acc_name = view.findViewById(R.id.edt_acc_name);
        edt_ifsc = view.findViewById(R.id.edt_ifsc);
        edt_accno = view.findViewById(R.id.edt_accno);
        t_acc_no = view.findViewById(R.id.t_acc_no);
        t_bnkname = view.findViewById(R.id.t_bnkname);
        t_acc_name = view.findViewById(R.id.t_acc_name);

        txt_amount_val = view.findViewById(R.id.txt_amount_val);
        txt_trans_type_val = view.findViewById(R.id.txt_trans_type_val);
        txt_charges_val = view.findViewById(R.id.txt_charges_val);

        txt_bank_name_val = view.findViewById(R.id.txt_bank_name_val);
        txt_account_number_val = view.findViewById(R.id.txt_account_number_val);
        txt_ifsc_code_val = view.findViewById(R.id.txt_ifsc_code_val);
        txt_request_date_val = view.findViewById(R.id.txt_request_date_val);
        btn_bank_cancel = view.findViewById(R.id.btn_bank_cancel);
        btn_bank_confirm = view.findViewById(R.id.btn_bank_confirm);

        txt_receipt_status_val = view.findViewById(R.id.txt_receipt_status_val);
        txt_receipt_red_id_val = view.findViewById(R.id.txt_receipt_red_id_val);
        txt_receipt_amount_val = view.findViewById(R.id.txt_receipt_amount_val);
        txt_receipt_trans_type_val = view.findViewById(R.id.txt_receipt_trans_type_val);
        txt_receipt_charges_val = view.findViewById(R.id.txt_receipt_charges_val);

        txt_receipt_bank_name_val = view.findViewById(R.id.txt_receipt_bank_name_val);
        txt_receipt_account_number_val = view.findViewById(R.id.txt_receipt_account_number_val);
        txt_receipt_ifsc_code_val = view.findViewById(R.id.txt_receipt_ifsc_code_val);
        txt_receipt_request_date_val = view.findViewById(R.id.txt_receipt_request_date_val);
        txt_receipt_transaction_date_val = view.findViewById(R.id.txt_receipt_transaction_date_val);
        ll_receipt_transaction_date = view.findViewById(R.id.ll_receipt_transaction_date);
        img_bprinter = view.findViewById(R.id.img_bprinter);
        img_printer = view.findViewById(R.id.img_printer);
        whatsapp = view.findViewById(R.id.whatsapp);
        gmail = view.findViewById(R.id.gmail);
        // The sheet is hideable but not draggable, so only code changes its state, and it starts
        // hidden.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bottom_sheet);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * While the "geoTag" flag is set, only the location dialog (code 2700) is shown and nothing is
     * fetched. Otherwise the first resume requests the account list, renders the cached balance
     * and then asks for a fresh one. setBalanceUI also asks when the cache is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPref.getBoolean(requireActivity(), "geoTag")) {
            AppHelper.alertDialog(requireActivity(), "Please update your Shop's Location Tag:" + " " + "\n1." + " Go to your shop" +
                            " " + "\n2.Click on GeoLocation in your Paynest Retail app. \n" +
                            "3.Update your Shop's Location." + " " + "\n\n" +
                            "कृपया अपनी दुकान का स्थान टैग अपडेट करें:" + " " + "\n1.अपनी दुकान पर जाओ" +
                            " " + "\n2.अपने Paynest Retail ऐप में GeoLocation पर क्लिक करें" +
                            " \n3.अपनी दुकान का स्थान अपडेट करें"
                    , requireActivity().getResources().getString(R.string.app_name), "Lets go",
                    requireActivity().getResources().getString(R.string.cancel), 2700,
                    apiHitInterface, false, R.drawable.appicon);
        } else {
            if (firsttime) {
                firsttime = false;
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Bpcl.getBPCLmyverifiedaccount.getIntValue(),
                        ApiCollection.Bpcl.getBPCLmyverifiedaccount.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);
                AppHelper.touch(requireActivity(), pb);
                setBalanceUI(SharedPref.getData(requireActivity(),
                        "getBalance_res"));
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                        ApiCollection.Wb.getBalance.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);
            }
            if (((Nav_activity) requireActivity()).isBPCL) {
                txt_heqad.setText(R.string.move_to_bank_registration);
            }
        }
    }

    /**
     * Rebuilds the wallet radio groups from a balance reply; a reply with a code other than 0
     * changes nothing. Wallets that do not allow bank transfer ("N") go into debitarrayList, and
     * their balances go into arrayList1. A null or empty reply triggers a balance request instead.
     */
    private void setBalanceUI(String result) {
        if (result != null && !result.isEmpty()) {
            GetBalanceAgent obj = new Gson().fromJson(result, GetBalanceAgent.class);
            if (obj != null) {
                if (obj.getResponseCode() == 0) {
                    rdgrp_wallets.removeAllViews();
                    arrayList = new ArrayList<>();
                    debitarrayList = new ArrayList<>();
                    arrayList = obj.getResponseObject().getBalances();
                    if (arrayList.size() > 0) {
                        tv_wallet_name.setText(arrayList.get(0).getWalletName());
                        tv_wallet_value.setText("₹ " + AppHelper.getINRCurrencyFormat(arrayList.get(0).getBalance().doubleValue()));
                    }
                    List<Double> arrayList1 = new ArrayList<>();
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                            debitarrayList.add(arrayList.get(i));
                            arrayList1.add(arrayList.get(i).getBalance());
                        }
                    }
                    RadioGroup rg = new RadioGroup(getContext());
                    rg.setOrientation(RadioGroup.VERTICAL);
                    for (int i = 0; i < debitarrayList.size(); i++) {
                        RadioButton rdbtn = new RadioButton(getContext());
                        // Button ids are 0 to n-1, so the check below compares the value from
                        // AppHelper.MaxVal with the button's position. The matching button is
                        // pre-checked and supplies walletID.
                        rdbtn.setId(i);
                        rdbtn.setTextColor(requireActivity().getResources().getColor(R.color.colorPrimary));
                        rdbtn.setTextSize(16);
                        rdbtn.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getResources().getColor(R.color.colorPrimary)));
                        rdbtn.setPadding(20, 0, 0, 10);
                        rdbtn.setText(debitarrayList.get(i).getWalletName() + " :" + "   " + "₹ " + AppHelper.getINRCurrencyFormat(debitarrayList.get(i).getBalance().doubleValue()));
                        // The id is copied into a local so the click keeps its own wallet even
                        // after the list fields are rebuilt.
                        String rdbtnWalletID = debitarrayList.get(i).getWalletID();
                        rdbtn.setOnClickListener(v -> walletID = "" + rdbtnWalletID);
                        if (AppHelper.MaxVal(arrayList1) == i) {
                            rdbtn.setChecked(true);
                            walletID = "" + debitarrayList.get(rdbtn.getId()).getWalletID();
                        }
                        rg.addView(rdbtn);
                    }
                    rdgrp_wallets.addView(rg);
                    if (((Nav_activity) requireActivity()).isBPCL) {
                        RadioGroup rg1 = new RadioGroup(getContext());
                        rg1.setOrientation(RadioGroup.VERTICAL);
                        if (arrayList.size() > 0) {
                            RadioButton rdbtn = new RadioButton(getContext());
                            rdbtn.setId(0);
                            rdbtn.setTextColor(requireActivity().getResources().getColor(R.color.colorPrimary));
                            rdbtn.setTextSize(16);
                            rdbtn.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getResources().getColor(R.color.colorPrimary)));
                            rdbtn.setPadding(20, 0, 0, 10);
                            rdbtn.setText(arrayList.get(0).getWalletName() + " :" + "   " + "₹ " + AppHelper.getINRCurrencyFormat(arrayList.get(0).getBalance().doubleValue()));
                            // This click reads the arrayList field at tap time, so a later rebuild
                            // changes the wallet it picks.
                            rdbtn.setOnClickListener(v -> walletID = "" + arrayList.get(rdbtn.getId()).getWalletID());
                            if (AppHelper.MaxVal(arrayList1) == 0) {
                                rdbtn.setChecked(true);
                                walletID = "" + arrayList.get(rdbtn.getId()).getWalletID();
                            }
                            rg1.addView(rdbtn);
                            bpclWalletBalance = "₹ " + AppHelper.getINRCurrencyFormat(arrayList.get(0).getBalance());
                        }
                        rdgrp_wallets.addView(rg1);
                        // This runs after both groups are built, so under isBPCL walletID ends as
                        // the first wallet's id even when an earlier button was pre-checked.
                        if (arrayList.size() > 0) walletID = arrayList.get(0).getWalletID();
                    }
                }
            }
        } else {
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                    ApiCollection.Wb.getBalance.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * Both add controls open an empty registration form in the sheet. Clearing the fields fires
     * their watchers. Example: after a bank with prefix "ABCD" was picked, clearing the IFSC field
     * makes its watcher put "ABCD" back before the bank name is cleared.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_account || id == R.id.btn_update) {
            add_account.setVisibility(View.GONE);
            txt_title.setText(requireActivity().getResources().getString(R.string.add_account));
            rel_afterveri.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            rel_afterveri.setVisibility(View.GONE);
            lnr_wtw.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            btn_history.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            lnr_wtw.setVisibility(View.GONE);
            btn_history.setVisibility(View.GONE);
            lnr_verif.setVisibility(View.VISIBLE);
            if (mBottomSheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                txt_bottom_sheet_title.setText(getResources().getString(R.string.add_bpcl_account));
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            btn_verify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.rightsein));
            btn_verify.setVisibility(View.VISIBLE);
            btn_unverify.startAnimation(AppHelper.strtAnim(getContext(), R.anim.rightsein));
            btn_unverify.setVisibility(View.VISIBLE);
            lnr_wtwshow.startAnimation(AppHelper.strtAnim(getContext(), R.anim.leftout));
            lnr_wtwshow.setVisibility(View.GONE);
            edt_accno.setText("");
            edt_ifsc.setText("");
            edt_bnkname.setText("");
        }
    }
}
