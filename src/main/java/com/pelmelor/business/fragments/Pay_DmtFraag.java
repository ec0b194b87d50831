/*
 * Runs the confirm-and-pay step of a money transfer from an agent wallet to one recipient, shown
 * as a bottom sheet over SenderActivity. With isPPI set, one transfer goes through the pay button
 * in steps chosen by the button's label: request an OTP, then send the OTP-verified transfer, with
 * a confirmation dialog reached from any other label. Otherwise AppHelper.splitAmount splits the
 * amount into up to five rows, and each row runs its own OTP send and verify; txnIndex,
 * successCount and the shared result list advance after each verified row until the last one
 * produces the receipt bundle. Server replies and the confirmation dialog's answer (code 2700)
 * arrive through one ApiHitInterface that dispatches on apiType, and retryInternet repeats either
 * the balance load or the pay click depending on where. Requests carry walletID from the balance
 * radio buttons, and results go to the DmtDashBoard fragment and the static PayStatus listener.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.DMTTransactionSuccessModel;
import com.pelmelor.business.model.DigiKhataRecipientList;
import com.pelmelor.business.model.FundTransferStatus;
import com.pelmelor.business.model.FundTransferStatusPPI;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientList;
import com.pelmelor.business.model.SenderDetailsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a SenderActivity that implements PayStatus: onAttach casts the context to
 * PayStatus, and nearly every method casts requireActivity() to SenderActivity to read its isPPI
 * and isFino flags.
 */
public class Pay_DmtFraag extends BottomSheetDialogFragment {
    public static final String TAG = "Pay_DmtFraag";
    /**
     * The wallet used for every request, taken from the balance radio buttons; it stays empty
     * until setBalUI preselects one or the user taps one, and the pay button, the resend button
     * and callSendOTP each stop with a prompt while it is empty.
     */
    private String walletID = "";
    /**
     * Total amount from the "amount" argument, kept as text; it is parsed with Integer.parseInt
     * for the limit checks and the note count, and with Double.parseDouble for display and for
     * splitting into rows.
     */
    private String amt = "";
    /**
     * Set in onAttach(Context) and cleared in onDetach; setBalUI reads the cached "agentacc"
     * account through it.
     */
    private Context mContext = null;
    /**
     * Set by the onAttach(Activity) overload and used for cached balance reads, hiding the
     * keyboard and timer colours.
     */
    private Activity activity = null;
    private RadioGroup tabs, tabs_wallet;
    private Button dbtn_pay, dbtn_cancel;
    private ImageView img_cross;
    private TextView dedt_amt, dedt_amt_af, txt_pb, txt_pb_af, txt_funded_amt_in_wrds, txt_funded_amt_in_wrds_af;
    /**
     * edt_otp_frag takes the single OTP in the isPPI flow; edt_otp is the OTP field inside the
     * note-count dialog and is bound only when that dialog is built.
     */
    EditText edt_otp_frag, edt_otp;
    private View pb;
    /**
     * Static, so every instance shares one listener; onAttach sets it from the host and onDetach
     * clears it, and each success path checks it for null before calling passStatus.
     */
    public static PayStatus payStatus;
    /**
     * lnr_otp is revealed once the isPPI OTP is sent; lnr_req_details and lnr_action belong to the
     * isPPI layout and lnr_airtel_fino_details to the row-by-row layout, and apply shows one set
     * and hides the other.
     */
    private LinearLayout lnr_otp, lnr_req_details, lnr_action, lnr_airtel_fino_details;
    /**
     * Selects what retryInternet repeats: 0 reloads balances through retry(), 1 clicks the pay
     * button again; retry() sets 0 and an accepted 2700 confirmation sets 1.
     */
    private int where = 0;
    /**
     * Lets only one confirmed payment start at a time: the 2700 branch clears it when it starts
     * work and only the two OTP-send reply branches set it back, so a repeat confirmation before
     * then shows already_initiated.
     */
    private boolean once_go = true;
    /**
     * Recipient from the "obj_ppi" argument, filled only in isPPI mode; the non-PPI flow uses
     * recipient from "obj" instead.
     */
    private DigiKhataRecipientList.Recipient ppiRecipient;
    private RecipientList.ReciListModel.obj recipient;
    /**
     * Reference number sent with every transfer request; apply sets it from AppHelper.getUnixTime
     * in isPPI mode, and callSendOTP renews it before each row so the following verify carries the
     * same value as its send.
     */
    private String ref_no = "";
    /**
     * Per-request id sent as "uuid"; it is replaced before most submissions and after every
     * transfer reply or failure, so a resubmitted request never reuses the previous id.
     */
    private String uuid = UUID.randomUUID().toString();
    public static boolean can_go = true;
    /**
     * Non-cancellable "loading" dialog built in onCreateView; it must exist before any reply
     * arrives because the transfer branches call isShowing and dismiss on it without a null check.
     */
    private ProgressDialog progressDialog;
    /**
     * Time, from SystemClock.elapsedRealtime, of the last accepted 2700 confirmation; another
     * within 1000 ms is ignored, and the OTP-send reply branches reset it to 0 so the next
     * confirmation is never throttled.
     */
    private long mLastClickTime = 0;
    /**
     * Note-count dialog built by denominationDialog; the denominationVerifyOTP reply dismisses it
     * on success.
     */
    Dialog DenominationDialog;
    /**
     * Sender's available limit converted by AppHelper.convertPaiseToRupee; it is the upper bound
     * of the non-PPI amount check and stays 0 when the "SenderDetailsAgent" argument is missing,
     * so no non-PPI amount passes that bound.
     */
    double availableLimit;
    Button btn_confirm, btn_generate_otp, btn_validate_otp;
    /**
     * A one-element array so the dialog's lambdas can update it; it holds the chosen count of 2000
     * notes and is sent as "denomination" in every request, staying 0 unless the note dialog
     * changed it.
     */
    final int[] denominationCount = {0};
    /**
     * Number of the row whose OTP round is in progress, counting from 1; it is 0 until the first
     * callSendOTP with nextTxn true, and getTransactionAmount and setTransactionStatus map 1 to 5
     * onto the matching row.
     */
    int txnIndex = 0;
    /**
     * Rows verified with reply code 0 or -601; the cancel dialogs use it to word their message and
     * to choose between Close and Print Receipt.
     */
    int successCount = 0;
    /**
     * Row containers and labels for up to five split transfers; apply reveals the rows the split
     * needs and fills their amount labels.
     */
    private LinearLayout ll_1_txn, ll_2_txn, ll_3_txn, ll_4_txn, ll_5_txn;
    private TextView txt_1_amount, txt_1_status, txt_2_amount, txt_2_status,
            txt_3_amount, txt_3_status, txt_4_amount, txt_4_status, txt_5_amount, txt_5_status;

    /**
     * t_txn_otp wraps edt_txn_otp, the row-by-row OTP field; callSendOTP relabels its hint with
     * the current row number and the text watcher sets or clears its error.
     */
    TextInputLayout t_txn_otp;
    /**
     * Amount of the row whose OTP was last requested; callVerifyOTP sends this value, not amt, so
     * each verify matches its own row.
     */
    private String txnAmount;
    EditText edt_txn_otp;
    /**
     * Resend button for the row-by-row flow; startTimer keeps it disabled during the countdown and
     * re-enables it when the countdown finishes.
     */
    private Button tv_resend_otp;
    /**
     * The resend countdown; isTimerRunning tells startTimer to cancel the previous countdown
     * before starting a new one.
     */
    private CountDownTimer timer = null;
    boolean isTimerRunning = false;
    /**
     * txt_error and til_otp belong to the note-count dialog and are bound only when
     * denominationDialog runs.
     */
    TextView txt_error;
    TextInputLayout til_otp;
    /**
     * The most recent verified row reply; its response object carries the accumulated list of row
     * results, and it is serialised into the "res" bundle entry for the final result and for Print
     * Receipt.
     */
    FundTransferStatus fundTransferStatus1 = null;
    /**
     * Number of rows produced by splitAmount; when txnIndex reaches it after a verified row, the
     * final bundle is sent instead of another OTP request.
     */
    int txnPartitionLen;
    /**
     * One entry per verified row in the order verified; it is reattached to fundTransferStatus1
     * after each addition so the receipt lists every row.
     */
    final ArrayList<DMTTransactionSuccessModel> transactionSuccessModelArrayList = new ArrayList<>();
    /**
     * Root view from onCreateView; getTransactionAmount and setTransactionStatus find the row
     * views through it.
     */
    View viewPay;

    public static Pay_DmtFraag newInstance() {
        return new Pay_DmtFraag();
    }

    /**
     * Listener the host activity implements; passStatus receives a bundle whose "res" holds the
     * reply JSON and whose "type" is "p".
     */
    public interface PayStatus {
        void passStatus(Bundle b);
    }

    /**
     * One callback serves every request in this fragment and the confirmation dialogs; onSuccess
     * compares apiType with each ApiCollection value in turn, and each branch parses the reply
     * into its own model with Gson.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int apiType) {
            // Replies that arrive after the fragment has lost its activity, or with an empty or
            // null body, are dropped before any parsing or view access.
            if (getActivity() == null || response == null || response.isEmpty()) {
                return;
            }

            // Balance reply: only a code of 0 is cached under "getBalance_res", so the next
            // retry() can draw the wallet list at once from the cache before the fresh reply
            // arrives.
            if (apiType == ApiCollection.Wb.getBalance.getIntValue()) {
                Gson g = new Gson();
                GetBalanceAgent bal = g.fromJson(response, GetBalanceAgent.class);
                if (bal.getResponseCode() == 0) {
                    SharedPref.setData(activity, "getBalance_res", response);
                    setBalUI(response);
                }
            } else if (apiType == ApiCollection.Agent.txn2FASendOtp.getIntValue()) {
                Gson g = new Gson();
                GetBalanceAgent bal = g.fromJson(response, GetBalanceAgent.class);
                if (bal.getResponseCode() == 0) {
                    if (bal.getResponseObject() != null && bal.getResponseObject().getResponseCode() == 0) {
                        if (bal.getResponseObject().getResponseDescription() != null
                                && !bal.getResponseObject().getResponseDescription().isEmpty()) {

                            Toast.makeText(requireActivity(), bal.getResponseObject().getResponseDescription(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(requireActivity(), "OTP sent successfully", Toast.LENGTH_SHORT).show();
                        }
                        setTransactionStatus(txnIndex, "Initiated", "");
                    } else {
                        // A nested failure shows its description, and a missing nested object
                        // falls back to something_went_wrong.
                        AppHelper.ShowError(requireActivity(), bal.getResponseObject() != null ? bal.getResponseObject().getResponseDescription() : getString(R.string.something_went_wrong), getString(R.string.send_money));
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), bal.getResponseDescription(), getString(R.string.send_money));
                }

                // Whatever the outcome, once_go, the click throttle and the pay button are
                // released and AppHelper.touch undoes the donttouch call made before the request.
                once_go = true;
                can_go = true;
                mLastClickTime = 0;
                dbtn_pay.setEnabled(true);
                AppHelper.touch(requireActivity(), pb);
            } else if (apiType == ApiCollection.Agent.generateOTPForFundTransfer.getIntValue()) {
                Gson g = new Gson();
                GetBalanceAgent bal = g.fromJson(response, GetBalanceAgent.class);
                if (bal.getResponseCode() == 0) {
                    if (bal.getResponseObject() != null &&
                            bal.getResponseObject().getResponseCode() == 0) {
                        if (bal.getResponseObject().getResponseDescription() != null
                                && !bal.getResponseObject().getResponseDescription().isEmpty()) {
                            AppHelper.ShowInfo(requireActivity(),
                                    bal.getResponseObject().getResponseDescription(),
                                    getString(R.string.send_money));
                        } else {
                            AppHelper.ShowInfo(requireActivity(), "OTP sent successfully", getString(R.string.send_money));
                        }

                        // The button label holds the step: the pay click listener and the 2700
                        // branch compare its text with send_otp and verify_otp_pay to decide what
                        // to send next.
                        dbtn_pay.setText(getString(R.string.verify_otp_pay));
                        lnr_otp.setVisibility(View.VISIBLE);

                    } else if (bal.getResponseObject() != null) {
                        if (bal.getResponseObject().getResponseDescription() != null && !bal.getResponseObject().getResponseDescription().isEmpty()) {
                            AppHelper.ShowError(requireActivity(), bal.getResponseObject().getResponseDescription(), getString(R.string.send_money));
                        } else {
                            AppHelper.ShowInfo(requireActivity(),
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.send_money));
                        }
                    } else {
                        AppHelper.ShowError(requireActivity(), getString(R.string.something_went_wrong), getString(R.string.send_money));

                    }
                } else {
                    // A non-zero top-level code shows its description, or the generic message when
                    // it is blank.
                    if (bal.getResponseDescription() != null && !bal.getResponseDescription().isEmpty()) {
                        AppHelper.ShowError(requireActivity(), bal.getResponseDescription(), getString(R.string.send_money));
                    } else {
                        AppHelper.ShowInfo(requireActivity(),
                                getString(R.string.something_went_wrong),
                                getString(R.string.send_money));
                    }
                }

                once_go = true;
                can_go = true;
                mLastClickTime = 0;
                dbtn_pay.setEnabled(true);
                AppHelper.touch(requireActivity(), pb);
            } else if (apiType == ApiCollection.Agent.doMultipleFundTransfers.getIntValue() ||
                    apiType == ApiCollection.Agent.yesbankDoFundTransfers.getIntValue() ||
                    apiType == ApiCollection.Agent.doFundTransferDMRPayPoint.getIntValue()) {

                // The progress dialog closes first and a new uuid is drawn, so any resubmission
                // goes out as a distinct request.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                can_go = true;
                uuid = UUID.randomUUID().toString();

                // isPPI replies keep the result in the top-level code, while the other model nests
                // it in a response object and is handled in the else branch.
                if (((SenderActivity) requireActivity()).isPPI) {
                    Gson g = new Gson();
                    FundTransferStatusPPI data = null;
                    // A parse failure leaves data null, which falls through to the "You pressed "
                    // check or the generic error further down.
                    try {
                        data = g.fromJson(response, FundTransferStatusPPI.class);
                    } catch (Exception ignored) {

                    }

                    // A non-zero top-level code shows the server's description when present, else
                    // something_went_wrong, and re-enables pay.
                    if (data != null && data.getResponseCode() != 0) {
                        dbtn_pay.setEnabled(true);
                        if (data.getResponseDescription() != null && !data.getResponseDescription().isEmpty()) {
                            AppHelper.ShowError(requireActivity(), data.getResponseDescription(), getResources().getString(R.string.error));
                        } else {
                            AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                        }
                    } else {
                        // Success: the raw reply is logged to Crashlytics, then passed as "res" to
                        // the dashboard's bottom sheet 2 and to the PayStatus listener before this
                        // sheet closes.
                        if (data != null && data.getResponseCode() == 0) {
                            FirebaseCrashlytics.getInstance().log(response);

                            Bundle b = new Bundle();
                            b.putString("res", response);
                            b.putString("type", "p");

                            // The dashboard is looked up by the "DmtDashBoard" tag; when it is
                            // missing or of another type, only the listener receives the result.
                            Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("DmtDashBoard");
                            if (fragment instanceof DmtDashBoard) {
                                ((DmtDashBoard) fragment).showBottomSheet(2, b);
                            }


                            // dismiss() sits inside the same try, so an exception thrown by the
                            // listener also skips closing the sheet.
                            try {
                                if (payStatus != null)
                                    payStatus.passStatus(b);
                                dismiss();
                            } catch (Exception ignored) {

                            }

                        } else {
                            dbtn_pay.setEnabled(true);
                            if (data != null && data.getResponseCode() == -1100) {
                                AppHelper.ShowError(requireActivity(), data.getResponseDescription(), requireActivity().getResources().getString(R.string.send_money));
                            } else if (data != null) {
                                AppHelper.ShowError(requireActivity(), data.getResponseDescription(), requireActivity().getResources().getString(R.string.send_money));
                            } else {
                                // With no parsed model, a reply containing "You pressed " closes
                                // the sheet silently, and any other reply shows a generic error.
                                if (response.contains("You pressed ")) {
                                    dismiss();
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_money));
                                }
                            }
                        }
                        AppHelper.touch(requireActivity(), pb);
                        progressDialog.dismiss();
                        dbtn_pay.setEnabled(true);
                    }
                } else {
                    // Non-PPI replies: any non-zero top-level code gets a generic message;
                    // otherwise the nested response object decides the outcome.
                    dbtn_pay.setEnabled(true);
                    FundTransferStatus data = null;
                    try {
                        data = new Gson().fromJson(response, FundTransferStatus.class);
                    } catch (Exception ignored) {

                    }
                    if (data != null && data.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                    } else {
                        FundTransferStatus.FundtransferObj res = null;
                        try {
                            // requireNonNull turns a null data into an exception that the catch
                            // swallows, leaving res null so the generic handling below runs.
                            res = Objects.requireNonNull(data).getResponseObject();
                        } catch (Exception ignored) {

                        }
                        // Nested code 0 is handled like the isPPI success: log, dashboard bottom
                        // sheet, listener, then dismiss.
                        if (res != null && res.getResponseCode() == 0) {
                            FirebaseCrashlytics.getInstance().log(response);

                            Bundle b = new Bundle();
                            b.putString("res", response);
                            b.putString("type", "p");
                            Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("DmtDashBoard");
                            if (fragment instanceof DmtDashBoard) {
                                ((DmtDashBoard) fragment).showBottomSheet(2, b);
                            }

                            try {
                                if (payStatus != null)
                                    payStatus.passStatus(b);
                                dismiss();
                            } catch (Exception ignored) {

                            }
                        } else if (res != null && res.getResponseCode() == -1100) {
                            AppHelper.ShowError(requireActivity(), res.getResponseDescription(), requireActivity().getResources().getString(R.string.send_money));
                        } else if (res != null) {
                            AppHelper.ShowError(requireActivity(), res.getResponseDescription(), requireActivity().getResources().getString(R.string.send_money));
                        } else {
                            if (response.contains("You pressed ")) {
                                dismiss();
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_money));
                            }
                        }
                        AppHelper.touch(requireActivity(), pb);
                        progressDialog.dismiss();
                        dbtn_pay.setEnabled(true);
                    }
                }
                AppHelper.touch(requireActivity(), pb);
            } else if (apiType == ApiCollection.Agent.txn2FAVerifyOtp.getIntValue()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                can_go = true;
                uuid = UUID.randomUUID().toString();

                FundTransferStatus data = null;
                Gson g = new Gson();

                dbtn_pay.setEnabled(true);

                try {
                    data = g.fromJson(response, FundTransferStatus.class);
                } catch (Exception ignored) {

                }
                // A non-zero top-level code ends this row with a generic error; the row counters
                // do not move, so the same row can be retried with a resend.
                if (data != null && data.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    FundTransferStatus.FundtransferObj res = null;
                    try {
                        res = data.getResponseObject();
                    } catch (Exception ignored) {

                    }
                    // Codes 0 and -601 both count as done; -601 is recorded with status "Q", the
                    // amount from the current row's label, and empty strings for a missing
                    // reference or bank id, so the receipt entry has no null fields.
                    if (res != null && (res.getResponseCode() == 0 || res.getResponseCode() == -601)) {
                        fundTransferStatus1 = data;
                        if (res.getResponseCode() == -601) {
                            res.setTransactionStatus("Q");
                            // The amount comes from the current row's label; for example, if row 2
                            // shows "3000", the entry is recorded with 3000.
                            res.setTransactionAmount(Integer.parseInt(getTransactionAmount(txnIndex, false)));
                            if (res.getReferenceNumber() == null) {
                                res.setReferenceNumber("");
                            }
                            if (res.getBankTransactionID() == null) {
                                res.setBankTransactionID("");
                            }
                        }

                        // The entry is appended and the whole list is reattached to the latest
                        // reply, so whichever reply ends up in the bundle lists every row verified
                        // so far.
                        transactionSuccessModelArrayList.add(getSuccessModel(res));
                        fundTransferStatus1.getResponseObject().setTransactionSuccessModelArrayList(transactionSuccessModelArrayList);

                        // The status code is turned into row text by
                        // AppHelper.gettransactionStatus, and setTransactionStatus uses that text
                        // to choose the row's colour and icon.
                        setTransactionStatus(txnIndex, AppHelper.gettransactionStatus(res.getTransactionStatus()), res.getReferenceNumber());

                        successCount++;

                        // Clearing the field makes the text watcher run with length 0, which only
                        // sets the validation error and does not send another verify.
                        edt_txn_otp.setText("");

                        Toast.makeText(requireActivity(), res.getResponseDescription(), Toast.LENGTH_SHORT).show();
                        FirebaseCrashlytics.getInstance().log(response);
                        // More rows remain, so the next row's OTP is requested with nextTxn true,
                        // which reads the next row's label and advances txnIndex. With three rows
                        // the index goes 1, 2, 3, and the reply for row 3 takes the final branch
                        // below.
                        if (txnIndex < txnPartitionLen) {
                            AppHelper.showLogs("Transaction Index Num " + txnIndex);
                            callSendOTP(getTransactionAmount(txnIndex, true), true);
                        } else if (txnIndex == txnPartitionLen) {

                            // Last row: the combined fundTransferStatus1, now holding the full
                            // list, is serialised as "res" and delivered the same way as a single
                            // transfer.
                            Bundle b = new Bundle();
                            b.putString("res", new Gson().toJson(fundTransferStatus1));
                            b.putString("type", "p");
                            Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("DmtDashBoard");
                            if (fragment instanceof DmtDashBoard) {
                                ((DmtDashBoard) fragment).showBottomSheet(2, b);
                            }
                            try {
                                if (payStatus != null)
                                    payStatus.passStatus(b);
                                dismiss();
                            } catch (Exception ignored) {

                            }
                        }
                    } else if (res != null && res.getResponseCode() == -1100) {
                        AppHelper.ShowError(requireActivity(), res.getResponseDescription(), requireActivity().getResources().getString(R.string.send_money));
                    } else if (res != null) {
                        AppHelper.ShowError(requireActivity(), res.getResponseDescription(), requireActivity().getResources().getString(R.string.send_money));
                    } else {
                        if (response.contains("You pressed ")) {
                            dismiss();
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_money));
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                    progressDialog.dismiss();
                }
                AppHelper.touch(requireActivity(), pb);
            } else if (apiType == 2700) {
                // confirmation dialog accepted
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // A confirmation within 1000 ms of the previously accepted one returns here
                    // without changing any state.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                where = 1;
                // where is now 1, so if connectivity fails the retry clicks the pay button again
                // instead of reloading balances.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                dbtn_pay.setEnabled(false);
                try {
                    uuid = UUID.randomUUID().toString();
                    // once_go is cleared before the request is built and is restored only by an
                    // OTP-send reply, so a repeat confirmation in between goes to the
                    // already_initiated branch.
                    if (once_go) {
                        once_go = false;
                        can_go = false;
                        // A request is sent only when the label reads verify_otp_pay; the OTP must
                        // be non-empty and at least 6 characters long here, whatever isFino says.
                        if (dbtn_pay.getText().toString().equals(requireActivity().getString(R.string.verify_otp_pay))) {
                            if (edt_otp_frag.getText().toString().isEmpty()) {
                                AppHelper.ShowError(requireActivity(), getString(R.string.enter_otp), getString(R.string.send_money));
                                dbtn_pay.setEnabled(true);
                            } else if (edt_otp_frag.getText().toString().length() < 6) {
                                AppHelper.ShowError(requireActivity(), getString(R.string.valid_otp), getString(R.string.send_money));
                                dbtn_pay.setEnabled(true);
                            } else {
                                AppHelper.donttouch(requireActivity(), pb);
                                uuid = UUID.randomUUID().toString();
                                JSONObject obj1 = new JSONObject();
                                if (recipient != null)
                                    obj1.put("recipientId", recipient.getRecipientId());
                                obj1.put("transactionAmount", amt);
                                obj1.put("referenceNumber", ref_no);
                                obj1.put("uuid", uuid);
                                obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                                obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                                obj1.put("walletID", walletID);
                                obj1.put("device", AppHelper.deviceJson(requireActivity()));
                                obj1.put("denomination", denominationCount[0]);
                                obj1.put("otp", edt_otp_frag.getText().toString());
                                // isPPI transfers add the partner fields and go to
                                // doFundTransferDMRPayPoint; the others go to txn2FAVerifyOtp,
                                // whose reply is handled by the row-by-row branch above.
                                if (((SenderActivity) requireActivity()).isPPI) {
                                    obj1.put("mobileNo", SharedPref.getCacheData(getActivity(), "agentmob"));
                                    obj1.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                                    obj1.put("partnerCode", "AGENTV2");
                                    obj1.put("type", "");
                                    obj1.put("transferAmount", amt);
                                    obj1.put("recipientId", ppiRecipient.getRecipientID());
                                    obj1.put("payRecipientID", ppiRecipient.getRecipientID());
                                    obj1.put("mpin", "");
                                    obj1.put("serviceProvider", "");
                                    obj1.put("issueInsurance", "");
                                    ApiHit.launchApiPOST(obj1.toString(),
                                            ApiCollection.Agent.doFundTransferDMRPayPoint.getIntValue(),
                                            ApiCollection.Agent.doFundTransferDMRPayPoint.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                } else {
                                    ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.txn2FAVerifyOtp.getIntValue(),
                                            ApiCollection.Agent.txn2FAVerifyOtp.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                }
                            }
                        }
                    } else {
                        // once_go is still false from an earlier confirmation that no OTP-send
                        // reply has answered, so the overlay and progress dialog are cleared and
                        // already_initiated is shown.
                        AppHelper.touch(requireActivity(), pb);
                        progressDialog.hide();
                        AppHelper.ShowError(requireActivity(), getString(R.string.already_initiated),
                                requireActivity().getResources().getString(R.string.app_name));
                    }
                } catch (JSONException e) {
                    // A JSON build failure is recorded to Crashlytics, and the progress dialog and
                    // pay button are released.
                    AppHelper.touch(requireActivity(), pb);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    progressDialog.dismiss();
                    dbtn_pay.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                }
            } else if (apiType == ApiCollection.Agent.denominationSendOTP.getIntValue()) {
                CommonModel commonModel = null;
                Gson g = new Gson();
                try {
                    commonModel = g.fromJson(response, CommonModel.class);
                } catch (Exception ignored) {

                }

                // A non-zero code shows a generic error; in that case this branch leaves the
                // progress dialog open.
                if (commonModel != null && commonModel.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    if (commonModel != null && commonModel.getResponseCode() == 0) {
                        edt_otp.setVisibility(View.VISIBLE);
                        til_otp.setVisibility(View.VISIBLE);
                        btn_generate_otp.setVisibility(View.GONE);
                        btn_validate_otp.setVisibility(View.VISIBLE);
                        txt_error.setText(commonModel.getResponseDescription());
                        txt_error.setTextColor(getResources().getColor(R.color.colorPrimary));
                        txt_error.setVisibility(View.VISIBLE);
                    } else if (commonModel != null) {
                        AppHelper.ShowError(requireActivity(), commonModel.getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_otp));
                    }
                    progressDialog.dismiss();
                }
            } else if (apiType == ApiCollection.Agent.denominationVerifyOTP.getIntValue()) {
                CommonModel commonModel = null;
                Gson g = new Gson();
                try {
                    commonModel = g.fromJson(response, CommonModel.class);
                } catch (Exception ignored) {

                }

                // A non-zero code shows the server's description; a missing model or nested
                // failure uses the send_otp title.
                if (commonModel != null && commonModel.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), commonModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                } else {
                    if (commonModel != null && commonModel.getResponseCode() == 0) {
                        DenominationDialog.dismiss();

                        if (((SenderActivity) requireActivity()).isPPI) {
                            AppHelper.alertDialog(requireActivity(),
                                    requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n" +
                                            requireActivity().getResources().getString(R.string.benificiary_name) + ": " +
                                            ppiRecipient.getName() + " \n" +
                                            requireActivity().getResources().getString(R.string.account_number) + ": " +
                                            ppiRecipient.getBankAccountNumber() + "\n" +
                                            requireActivity().getResources().getString(R.string.ifsc_code) + ": " +
                                            ppiRecipient.getIfsc(),
                                    requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction),
                                    requireActivity().getResources().getString(R.string.pay),
                                    requireActivity().getResources().getString(R.string.cancel), 2700,
                                    apiHitInterface, false, R.drawable.icon_warning
                            );
                        } else {
                            AppHelper.alertDialog(requireActivity(),
                                    requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n" +
                                            requireActivity().getResources().getString(R.string.benificiary_name) + ": " +
                                            recipient.getRecipientName() + " \n" +
                                            requireActivity().getResources().getString(R.string.account_number) + ": " +
                                            recipient.getBankAccountNumber() + "\n" +
                                            requireActivity().getResources().getString(R.string.ifsc_code) + ": " +
                                            recipient.getIfsc(),
                                    requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction),
                                    requireActivity().getResources().getString(R.string.pay),
                                    requireActivity().getResources().getString(R.string.cancel), 2700,
                                    apiHitInterface, false, R.drawable.icon_warning
                            );
                        }
                    } else if (commonModel != null) {
                        AppHelper.ShowError(requireActivity(), commonModel.getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_otp));
                    }
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void onFail(String response, int apiType) {

            if (apiType == ApiCollection.Agent.doMultipleFundTransfers.getIntValue() ||
                    apiType == ApiCollection.Agent.yesbankDoFundTransfers.getIntValue()) {
                can_go = true;
                uuid = UUID.randomUUID().toString();
                // A failure text containing "Retry" is split on "-": the second field is sent as
                // removeServiceProvider and the third as the new amount. For example,
                // "Retry-X-500" resends 500 with removeServiceProvider X, using a fresh uuid.
                if (response != null && response.contains("Retry")) {
                    String[] resAry = response.split("-");
                    if (resAry.length > 1) {
                        progressDialog.show();
                        try {
                            JSONObject obj1 = new JSONObject();
                            if (recipient != null)
                                obj1.put("recipientId", recipient.getRecipientId());
                            obj1.put("transactionAmount", resAry[2]);
                            obj1.put("referenceNumber", ref_no);
                            obj1.put("uuid", uuid);
                            obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                            obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                            obj1.put("walletID", walletID);
                            obj1.put("device", AppHelper.deviceJson(requireActivity()));
                            obj1.put("removeServiceProvider", resAry[1]);
                            obj1.put("denomination", denominationCount[0]);
                            obj1.put("otp", edt_otp_frag.getText().toString());
                            // The resubmission is routed like the 2700 path: isPPI to
                            // doFundTransferDMRPayPoint, the others to txn2FAVerifyOtp.
                            if (((SenderActivity) requireActivity()).isPPI) {
                                obj1.put("mobileNo", SharedPref.getCacheData(getActivity(), "agentmob"));
                                obj1.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                                obj1.put("partnerCode", "AGENTV2");
                                obj1.put("type", "");
                                obj1.put("transferAmount", resAry[2]);
                                obj1.put("recipientId", ppiRecipient.getRecipientID());
                                obj1.put("payRecipientID", ppiRecipient.getRecipientID());
                                obj1.put("mpin", "");
                                obj1.put("serviceProvider", "");
                                obj1.put("issueInsurance", "");
                                ApiHit.launchApiPOST(obj1.toString(),
                                        ApiCollection.Agent.doFundTransferDMRPayPoint.getIntValue(),
                                        ApiCollection.Agent.doFundTransferDMRPayPoint.getStringValue(),
                                        requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.txn2FAVerifyOtp.getIntValue(),
                                        ApiCollection.Agent.txn2FAVerifyOtp.getStringValue(),
                                        requireActivity(), apiHitInterface, retryInternet);
                            }
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            progressDialog.dismiss();
                            dbtn_pay.setEnabled(true);
                            AppHelper.showLogs(e.getMessage());
                        }
                    } else {
                        // A "Retry" text with no "-" separator closes the progress dialog and the
                        // sheet.
                        progressDialog.dismiss();
                        dismiss();
                    }
                } else {
                    // Any other failure of these two types closes the progress dialog and the
                    // sheet.
                    progressDialog.dismiss();
                    dismiss();
                }
            } else if (apiType == 2700) {
                dbtn_pay.setEnabled(true);
            } else {
                // Failures of any other request show the raw response as an error, but only while
                // the fragment still has an activity.
                if (getActivity() != null) {
                    AppHelper.ShowError(requireActivity(), response, activity.getResources().getString(R.string.send_money));
                }
            }
        }
    };

    /**
     * Passed to every ApiHit call; where decides whether it reloads the balances or clicks the pay
     * button again.
     */
    private final RetryInternet retryInternet = () -> {
        if (where == 0) {
            retry();
        } else if (where == 1) {
            dbtn_pay.performClick();
        }
    };

    /**
     * Copies the four fields a receipt row needs from a row reply into a new
     * DMTTransactionSuccessModel, leaving the reply itself unchanged.
     */
    private static DMTTransactionSuccessModel getSuccessModel(FundTransferStatus.FundtransferObj res) {
        DMTTransactionSuccessModel dmtTransactionSuccessModel = new DMTTransactionSuccessModel();
        dmtTransactionSuccessModel.setBankTransactionID(res.getBankTransactionID());
        dmtTransactionSuccessModel.setReferenceNumber(res.getReferenceNumber());
        dmtTransactionSuccessModel.setTransactionAmount(res.getTransactionAmount());
        dmtTransactionSuccessModel.setTransactionStatus(res.getTransactionStatus());
        return dmtTransactionSuccessModel;
    }

    /**
     * Builds the cancel dialog on the UI thread, with msg as the body and title as the heading.
     * With no verified rows it offers Close, which dismisses the sheet; otherwise Print Receipt
     * delivers fundTransferStatus1 like a final success. The negative button only closes the
     * dialog.
     */
    private void showConfirmationAlert(FragmentActivity activity, final String msg, final String title) {
        try {
            requireActivity().runOnUiThread(new Runnable() {

                public void run() {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle(title);
                    // successCount chooses the positive button: Close when nothing has been
                    // verified yet, Print Receipt otherwise.
                    if (successCount == 0) {
                        alertDialogBuilder.setMessage("No Transaction found");
                        alertDialogBuilder.setPositiveButton("Close", (dialog, id) -> {
                            dismiss();
                            dialog.dismiss();
                        });
                    } else {
                        alertDialogBuilder
                                .setPositiveButton("Print Receipt", (dialog, id) -> {
                                    Bundle b = new Bundle();
                                    b.putString("res", new Gson().toJson(fundTransferStatus1));
                                    b.putString("type", "p");
                                    // The dialog can outlive the fragment, and requireActivity
                                    // would throw once detached, so the dashboard lookup runs only
                                    // while the fragment is added.
                                    if (isAdded()) {
                                        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("DmtDashBoard");
                                        if (fragment instanceof DmtDashBoard) {
                                            ((DmtDashBoard) fragment).showBottomSheet(2, b);
                                        }
                                    }
                                    try {
                                        if (payStatus != null)
                                            payStatus.passStatus(b);

                                    } catch (Exception ignored) {

                                    }
                                    dismiss();
                                    dialog.dismiss();
                                });
                    }

                    // setMessage(msg) replaces the "No Transaction found" text set above, so the
                    // text passed by the caller is the message shown in both cases.
                    alertDialogBuilder
                            .setMessage(msg)
                            .setNegativeButton(R.string.cancel,
                                    (dialog, id) -> dialog.cancel());

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show alert
                    alertDialog.show();
                }
            });

        } catch (Exception e) {
            // Any exception while scheduling or building the dialog is only logged.
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Draws the wallet choices from a balance JSON. A null or empty input starts a fresh balance
     * fetch instead, whose reply calls back here; a parsed reply with a non-zero code draws
     * nothing.
     */
    private void setBalUI(String bal_res) {
        if (bal_res == null || bal_res.isEmpty()) {
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                    ApiCollection.Wb.getBalance.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
            return;
        }

        Gson g = new Gson();
        GetBalanceAgent bal = g.fromJson(bal_res, GetBalanceAgent.class);
        if (bal == null || bal.getResponseCode() != 0) {
            return;
        }

        List<GetBalanceAgent.BalObj.Obj1> balances = null;
        if (bal.getResponseObject() != null) {
            balances = bal.getResponseObject().getBalances();
        }

        // isPPI uses the tabs group and the other mode uses tabs_wallet; old buttons are cleared
        // first, so drawing twice (cache, then fresh reply) never stacks two groups.
        if (isAdded()) {
            if (((SenderActivity) requireActivity()).isPPI) {
                tabs.removeAllViews();
            } else {
                tabs_wallet.removeAllViews();
            }

            if (balances != null) {
                // The cached "agentacc" account supplies the parent type that decides which wallet
                // is preselected.
                AccountModel accountModel = new Gson().fromJson(SharedPref.getData(mContext, "agentacc"), AccountModel.class);

                RadioGroup rg = new RadioGroup(getActivity()); // create the RadioGroup
                rg.setOrientation(RadioGroup.VERTICAL);
                // A wallet is skipped when its id is null or "UtilityWallet", its balance is 1 or
                // less, or its allowBankTransfer is not "N" (case-insensitive).
                for (int i = 0; i < balances.size(); i++) {
                    if (balances.get(i).getWalletID() == null ||
                            ("UtilityWallet".equalsIgnoreCase(balances.get(i).getWalletID()))) {
                        continue;
                    }

                    if (getActivity() != null && balances.get(i) != null && balances.get(i).getBalance() > 1) {
                        if (balances.get(i).getAllowBankTransfer() != null
                                && balances.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                            RadioButton rdbtn = new RadioButton(getActivity());
                            // The button id is the wallet's index in balances, which the click
                            // listener uses to look the wallet back up.
                            rdbtn.setId(i);

                            rdbtn.setTextColor(getActivity().getColor(R.color.colorPrimary));
                            rdbtn.setTextSize(16);
                            rdbtn.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(R.color.colorPrimary)));
                            rdbtn.setPadding(20, 0, 0, 10);
                            rdbtn.setText(String.format("%s :   ₹ %s", balances.get(i).getWalletName(),
                                    AppHelper.getINRCurrencyFormat(balances.get(i).getBalance())));
                            // Preselection follows the agent's parent type: FundedWallet is
                            // checked for D or A, GoWalletSDAgent for K, and walletID is set to
                            // match so pay works without a tap.
                            if (balances.get(i).getWalletID() != null
                                    && balances.get(i).getWalletID().equalsIgnoreCase("FundedWallet")
                                    && accountModel.getAccResponseObj().getParentType() != null
                                    && (accountModel.getAccResponseObj().getParentType().equalsIgnoreCase("D")
                                    || accountModel.getAccResponseObj().getParentType().equalsIgnoreCase("A"))) {
                                rdbtn.setChecked(true);
                                walletID = balances.get(i).getWalletID();
                            } else if (balances.get(i).getWalletID() != null
                                    && balances.get(i).getWalletID().equalsIgnoreCase("GoWalletSDAgent")
                                    && accountModel.getAccResponseObj().getParentType() != null
                                    && accountModel.getAccResponseObj().getParentType().equalsIgnoreCase("K")) {
                                rdbtn.setChecked(true);
                                walletID = balances.get(i).getWalletID();
                            }

                            // An effectively final copy of the list for the click lambda; the
                            // id-to-index match only holds because ids come straight from the loop
                            // index.
                            List<GetBalanceAgent.BalObj.Obj1> finalObj = balances;
                            rdbtn.setOnClickListener(view -> walletID = finalObj.get(rdbtn.getId()).getWalletID() + "");

                            rg.addView(rdbtn);
                        }
                    }
                }

                // The single RadioGroup holds every shown wallet, so checking one unchecks the
                // others.
                if (((SenderActivity) requireActivity()).isPPI) {
                    tabs.addView(rg);
                } else {
                    tabs_wallet.addView(rg);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView builds the progress dialog and binds views before anything can use them,
        // starts a balance fetch, reads the arguments, then runs apply and retry.
        viewPay = inflater.inflate(R.layout.pay_dmt, container, false);
        AppHelper.showLogs(Pay_DmtFraag.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireContext());
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(requireActivity().getResources().getString(R.string.loading));
        init(viewPay);


        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                ApiCollection.Wb.getBalance.getStringValue(),
                requireActivity(), apiHitInterface, retryInternet);

        // Arguments: "amount" as text, "SenderDetailsAgent", and either "obj_ppi" or "obj"
        // depending on isPPI; any failure here is recorded to Crashlytics and the view is still
        // returned.
        try {
            amt = requireArguments().getString("amount");

            SenderDetailsAgent.SenderObj senderModel = (SenderDetailsAgent.SenderObj) requireArguments().getSerializable("SenderDetailsAgent");

            if (((SenderActivity) requireActivity()).isPPI) {
                ppiRecipient = (DigiKhataRecipientList.Recipient) requireArguments().getSerializable("obj_ppi");
                // An amount of "2500" is shown through amtd_op as "2500.0", and
                // EnglishNumberToWords.convert(2500) supplies the words.
                dedt_amt.setText(": " + getResources().getString(R.string.amtd_op, "" + Double.parseDouble(amt)));
                txt_funded_amt_in_wrds.setText(": " + EnglishNumberToWords.convert(Integer.parseInt(amt)));
                if (senderModel != null)
                    txt_pb.setText(": " + getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormat(senderModel.getAvailableLimit())));
            } else {
                recipient = (RecipientList.ReciListModel.obj) requireArguments().getSerializable("obj");
                dedt_amt_af.setText(getResources().getString(R.string.amtd_op, "" + Double.parseDouble(amt)));
                txt_funded_amt_in_wrds_af.setText(EnglishNumberToWords.convert(Integer.parseInt(amt)));
                if (senderModel != null) {
                    // The limit is converted by AppHelper.convertPaiseToRupee, and the converted
                    // value is both shown and used as the non-PPI upper bound.
                    availableLimit = AppHelper.convertPaiseToRupee(senderModel.getAvailableLimit());
                    txt_pb_af.setText(getResources().getString(R.string.amtd_op, availableLimit + ""));
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
        // apply needs amt and the recipient already read above, because it fills the layout and
        // splits the amount.
        apply(viewPay);
        retry();
        return viewPay;
    }

    /**
     * Draws the cached balances at once, then fetches fresh ones; where is reset to 0 so a
     * connectivity retry repeats this reload.
     */
    private void retry() {
        if (isAdded()) {
            where = 0;
            setBalUI(SharedPref.getData(activity, "getBalance_res"));
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                    ApiCollection.Wb.getBalance.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * Binds the layout's views to the fields; it must run before apply and before any reply, since
     * both use these references.
     */
    private void init(View v) {
        tabs = v.findViewById(R.id.tabs);
        txt_pb = v.findViewById(R.id.txt_pb);
        dedt_amt = v.findViewById(R.id.dedt_amt);
        txt_funded_amt_in_wrds = v.findViewById(R.id.txt_funded_amt_in_wrds);
        dbtn_cancel = v.findViewById(R.id.dbtn_cancel);
        img_cross = v.findViewById(R.id.img_cross);
        dbtn_pay = v.findViewById(R.id.dbtn_pay);
        edt_otp_frag = v.findViewById(R.id.edt_otp_frag);
        lnr_otp = v.findViewById(R.id.lnr_otp);
        pb = v.findViewById(R.id.pb);
        dbtn_pay.setEnabled(true);

        lnr_req_details = v.findViewById(R.id.lnr_req_details);
        lnr_action = v.findViewById(R.id.lnr_action);
        lnr_airtel_fino_details = v.findViewById(R.id.lnr_airtel_fino_details);
        tabs_wallet = v.findViewById(R.id.tabs_wallet);
        txt_pb_af = v.findViewById(R.id.txt_pb_af);
        dedt_amt_af = v.findViewById(R.id.dedt_amt_af);
        txt_funded_amt_in_wrds_af = v.findViewById(R.id.txt_funded_amt_in_wrds_af);

        ll_1_txn = v.findViewById(R.id.ll_1_txn);
        txt_1_amount = v.findViewById(R.id.txt_1_amount);
        txt_1_status = v.findViewById(R.id.txt_1_status);

        ll_2_txn = v.findViewById(R.id.ll_2_txn);
        txt_2_amount = v.findViewById(R.id.txt_2_amount);
        txt_2_status = v.findViewById(R.id.txt_2_status);

        ll_3_txn = v.findViewById(R.id.ll_3_txn);
        txt_3_amount = v.findViewById(R.id.txt_3_amount);
        txt_3_status = v.findViewById(R.id.txt_3_status);

        ll_4_txn = v.findViewById(R.id.ll_4_txn);
        txt_4_amount = v.findViewById(R.id.txt_4_amount);
        txt_4_status = v.findViewById(R.id.txt_4_status);

        ll_5_txn = v.findViewById(R.id.ll_5_txn);
        txt_5_amount = v.findViewById(R.id.txt_5_amount);
        txt_5_status = v.findViewById(R.id.txt_5_status);

        t_txn_otp = v.findViewById(R.id.t_txn_otp);
        edt_txn_otp = v.findViewById(R.id.edt_txn_otp);
        tv_resend_otp = v.findViewById(R.id.tv_resend_otp);
        // With isFino set, the OTP field accepts at most 4 characters, and the second filter
        // returns "" to reject any inserted text that contains a non-digit.
        if (((SenderActivity) requireActivity()).isFino) {
            edt_otp_frag.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4),
                    (charSequence, i, i1, spanned, i2, i3) -> {
                        if (charSequence.toString().matches("[0-9]*")) {
                            return null;
                        }
                        return "";
                    }});
        }
    }

    /**
     * Sets up whichever layout isPPI selects and wires the buttons; in the row-by-row mode it also
     * schedules the first OTP request.
     */
    private void apply(View v) {
        if (((SenderActivity) requireActivity()).isPPI) {
            // isPPI mode uses one reference number for the whole transfer, taken once here.
            ref_no = AppHelper.getUnixTime();
            lnr_airtel_fino_details.setVisibility(View.GONE);
            lnr_req_details.setVisibility(View.VISIBLE);
            lnr_action.setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.dtxt_name)).setText(": " + ppiRecipient.getName());
            ((TextView) v.findViewById(R.id.dtxt_bank)).setText(": " + ppiRecipient.getBank());
            ((TextView) v.findViewById(R.id.dtxt_accno)).setText(": " + ppiRecipient.getBankAccountNumber());
            ((TextView) v.findViewById(R.id.txt_type)).setText(": " + SharedPref.getData(requireActivity(), "typetype"));
            ((TextView) v.findViewById(R.id.dtxt_bank_ifsc)).setText(": " + ppiRecipient.getIfsc());
        } else {
            lnr_airtel_fino_details.setVisibility(View.VISIBLE);
            lnr_req_details.setVisibility(View.GONE);
            lnr_action.setVisibility(View.GONE);
            // The amount is truncated to whole rupees and split with 5000; the switch falls
            // through, so a list of size n fills rows n down to 1. For example, size 3 fills rows
            // 3, 2 and 1 from items 2, 1 and 0, and any size outside 1 to 5 fills no row.
            List txnAmountList = AppHelper.splitAmount((int) Double.parseDouble(amt), 5000);
            txnPartitionLen = txnAmountList.size();
            switch (txnAmountList.size()) {
                case 5:
                    v.findViewById(R.id.ll_5_txn).setVisibility(View.VISIBLE);
                    ((TextView) v.findViewById(R.id.txt_5_amount)).setText(txnAmountList.get(4) + "");
                case 4:
                    v.findViewById(R.id.ll_4_txn).setVisibility(View.VISIBLE);
                    ((TextView) v.findViewById(R.id.txt_4_amount)).setText(txnAmountList.get(3) + "");
                case 3:
                    v.findViewById(R.id.ll_3_txn).setVisibility(View.VISIBLE);
                    ((TextView) v.findViewById(R.id.txt_3_amount)).setText(txnAmountList.get(2) + "");
                case 2:
                    v.findViewById(R.id.ll_2_txn).setVisibility(View.VISIBLE);
                    ((TextView) v.findViewById(R.id.txt_2_amount)).setText(txnAmountList.get(1) + "");
                case 1:
                    v.findViewById(R.id.ll_1_txn).setVisibility(View.VISIBLE);
                    ((TextView) v.findViewById(R.id.txt_1_amount)).setText(txnAmountList.get(0) + "");
                    break;
            }
            ((TextView) v.findViewById(R.id.dtxt_name_af)).setText(recipient.getRecipientName());
            ((TextView) v.findViewById(R.id.dtxt_bank_af)).setText(recipient.getBankName());
            ((TextView) v.findViewById(R.id.dtxt_accno_af)).setText(recipient.getBankAccountNumber());
            ((TextView) v.findViewById(R.id.txt_type_af)).setText(SharedPref.getData(requireActivity(), "typetype"));
            ((TextView) v.findViewById(R.id.dtxt_bank_ifsc_af)).setText(recipient.getIfsc());

            // After two seconds the first row's OTP is requested with nextTxn true, moving
            // txnIndex from 0 to 1; if walletID is still empty by then, callSendOTP only asks for
            // a wallet.
            new Handler().postDelayed(() -> {
                callSendOTP(((TextView) v.findViewById(R.id.txt_1_amount)).getText().toString(), true);
            }, 2000);

            if (((SenderActivity) requireActivity()).isFino) {
                // The row-by-row OTP field gets the same 4-digit filter as edt_otp_frag when
                // isFino is set.
                edt_txn_otp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4),
                        (charSequence, i, i1, spanned, i2, i3) -> {
                            if (charSequence.toString().matches("[0-9]*")) {
                                return null;
                            }
                            return "";
                        }});
            }

            edt_txn_otp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Verify is sent automatically when the text reaches the expected length, 4
                    // with isFino and 6 otherwise; any other length, including empty, only sets
                    // the validation error.
                    int otpLength = 6;
                    if (((SenderActivity) requireActivity()).isFino) {
                        otpLength = 4;
                    }
                    if (editable.toString().length() == otpLength) {
                        t_txn_otp.setError(null);
                        AppHelper.hideKeyborad(activity);
                        callVerifyOTP();
                    } else {
                        t_txn_otp.setError(getText(R.string.validOTP));
                    }
                }
            });

            // Resend repeats the current row's OTP request with nextTxn false, so txnIndex and the
            // row being verified stay the same.
            tv_resend_otp.setOnClickListener(view -> {
                tv_resend_otp.setEnabled(false);
                tv_resend_otp.setBackgroundColor(getResources().getColor(R.color.gray));
                AppHelper.showLogs("resend OTP txnIndex" + txnIndex);
                if (walletID != null && !walletID.isEmpty()) {
                    callSendOTP(getTransactionAmount(txnIndex, false), false);
                } else {
                    AppHelper.ShowInfo(requireActivity(), "Please select wallet", requireActivity().getResources().getString(R.string.send_money));
                }

            });

        }

        // Cancel closes the sheet at once with no prompt in either mode.
        dbtn_cancel.setOnClickListener(view -> dismiss());

        // In isPPI mode the cross closes at once; in the row-by-row mode it asks for confirmation
        // first, because some rows may already have gone through.
        img_cross.setOnClickListener(view -> {
            if (((SenderActivity) requireActivity()).isPPI) {
                dismiss();
            } else {
                if (successCount == 0) {
                    String title = "Are you sure want to cancel?";
                    showConfirmationAlert(requireActivity(), title, "");
                } else {
                    // For example, with five rows and two verified the message reads "Your 2
                    // transactions ... your 3 transactions are still pending"; this text is passed
                    // as the dialog's message.
                    String title = "Your " + successCount + " transactions have been completed successfully, but your "
                            + (txnPartitionLen - successCount) + " transactions are still pending.\n";
                    showConfirmationAlert(requireActivity(), title, "Are you sure want to cancel?");
                }
            }
        });

        // The pay button checks the wallet and amount, then acts by its label: send_otp requests
        // an OTP, verify_otp_pay sends the verified transfer, and any other label opens the
        // confirmation dialog.
        dbtn_pay.setOnClickListener(view -> {
            if ((walletID == null || walletID.length() == 0)) {
                AppHelper.touch(requireActivity(), pb);
                progressDialog.dismiss();
                dbtn_pay.setEnabled(true);
                AppHelper.ShowToast(requireActivity(), "Select a Wallet type");
            } else {
                // Pay is disabled before the amount checks; each request path re-enables it once
                // its reply or error arrives.
                dbtn_pay.setEnabled(false);
                if ("".equals(amt)) {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.min_amt), requireActivity().getResources().getString(R.string.send_money));
                } else if (Integer.parseInt(amt) >= 100 && (Integer.parseInt(amt) <= 50000) && ((SenderActivity) requireActivity()).isPPI
                        || ((Integer.parseInt(amt) >= 100) && (Integer.parseInt(amt) <= availableLimit))) {
                    // send_otp step: isPPI asks generateOTPForFundTransfer, whose reply switches
                    // the label to verify_otp_pay; the other mode asks txn2FASendOtp.
                    if (dbtn_pay.getText().toString().equals(requireActivity().getString(R.string.send_otp))) {

                        try {
                            AppHelper.donttouch(requireActivity(), pb);
                            JSONObject obj1 = new JSONObject();


                            if (recipient != null)
                                obj1.put("recipientId", recipient.getRecipientId());
                            obj1.put("transactionAmount", amt);
                            obj1.put("referenceNumber", ref_no);
                            obj1.put("uuid", uuid);
                            obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                            obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                            obj1.put("walletID", walletID);
                            obj1.put("device", AppHelper.deviceJson(requireActivity()));
                            obj1.put("denomination", denominationCount[0]);

                            if (((SenderActivity) requireActivity()).isPPI) {
                                obj1.put("mobileNo", SharedPref.getCacheData(getActivity(), "agentmob"));
                                obj1.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                                obj1.put("partnerCode", "AGENTV2");
                                obj1.put("amount", amt);
                                obj1.put("recipientId", ppiRecipient.getRecipientID());
                                ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.generateOTPForFundTransfer.getIntValue(),
                                        ApiCollection.Agent.generateOTPForFundTransfer.getStringValue(),
                                        requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.txn2FASendOtp.getIntValue(),
                                        ApiCollection.Agent.txn2FASendOtp.getStringValue(),
                                        requireActivity(), apiHitInterface, retryInternet);
                            }
                        } catch (Exception ignored) {
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else if (dbtn_pay.getText().toString().equals(requireActivity().getString(R.string.verify_otp_pay))) {

                        try {
                            if (edt_otp_frag.getText().toString().isEmpty()) {
                                AppHelper.ShowError(requireActivity(), getString(R.string.enter_otp), getString(R.string.send_money));
                                dbtn_pay.setEnabled(true);
                            } else if (((SenderActivity) requireActivity()).isFino && edt_otp_frag.getText().toString().length() < 4) {
                                AppHelper.ShowError(requireActivity(), getString(R.string.valid_otp), getString(R.string.send_money));
                                dbtn_pay.setEnabled(true);
                            } else if (!((SenderActivity) requireActivity()).isFino && edt_otp_frag.getText().toString().length() < 6) {
                                AppHelper.ShowError(requireActivity(), getString(R.string.valid_otp), getString(R.string.send_money));
                                dbtn_pay.setEnabled(true);
                            } else {
                                AppHelper.donttouch(requireActivity(), pb);
                                uuid = UUID.randomUUID().toString();
                                JSONObject obj1 = new JSONObject();

                                if (recipient != null)
                                    obj1.put("recipientId", recipient.getRecipientId());
                                obj1.put("transactionAmount", amt);
                                obj1.put("referenceNumber", ref_no);
                                obj1.put("uuid", uuid);
                                obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                                obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                                obj1.put("walletID", walletID);
                                obj1.put("device", AppHelper.deviceJson(requireActivity()));
                                obj1.put("denomination", denominationCount[0]);
                                // Add otp to API request
                                obj1.put("otp", edt_otp_frag.getText().toString());

                                // calling doFundTransferDMRPayPoint api
                                if (((SenderActivity) requireActivity()).isPPI) {
                                    obj1.put("mobileNo", SharedPref.getCacheData(getActivity(), "agentmob"));
                                    obj1.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                                    obj1.put("partnerCode", "AGENTV2");
                                    // Unlike the 2700 path, this request sends the cached
                                    // "typetype" as "type".
                                    obj1.put("type", SharedPref.getData(requireActivity(), "typetype"));
                                    obj1.put("transferAmount", amt);
                                    obj1.put("recipientId", ppiRecipient.getRecipientID());
                                    obj1.put("payRecipientID", ppiRecipient.getRecipientID());
                                    obj1.put("mpin", "");
                                    obj1.put("serviceProvider", "");
                                    obj1.put("issueInsurance", "");
                                    ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.doFundTransferDMRPayPoint.getIntValue(),
                                            ApiCollection.Agent.doFundTransferDMRPayPoint.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                } else {
                                    ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.txn2FAVerifyOtp.getIntValue(),
                                            ApiCollection.Agent.txn2FAVerifyOtp.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                }
                            }

                        } catch (Exception ignored) {
                            AppHelper.touch(requireActivity(), pb);
                            dbtn_pay.setEnabled(true);
                        }

                    } else {
                        // Any other label shows the Pay confirmation; its answer returns through
                        // apiHitInterface as apiType 2700.
                        if (((SenderActivity) requireActivity()).isPPI) {
                            AppHelper.alertDialog(requireActivity(),
                                    requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n" +
                                            requireActivity().getResources().getString(R.string.benificiary_name) + ": " +
                                            ppiRecipient.getName() + " \n" +
                                            requireActivity().getResources().getString(R.string.account_number) + ": " +
                                            ppiRecipient.getBankAccountNumber() + "\n" +
                                            requireActivity().getResources().getString(R.string.ifsc_code) + ": " +
                                            ppiRecipient.getIfsc(),
                                    requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction),
                                    requireActivity().getResources().getString(R.string.pay),
                                    requireActivity().getResources().getString(R.string.cancel), 2700,
                                    apiHitInterface, false, R.drawable.icon_warning
                            );
                        } else {
                            AppHelper.alertDialog(requireActivity(),
                                    requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n" +
                                            requireActivity().getResources().getString(R.string.benificiary_name) + ": " +
                                            recipient.getRecipientName() + " \n" +
                                            requireActivity().getResources().getString(R.string.account_number) + ": " +
                                            recipient.getBankAccountNumber() + "\n" +
                                            requireActivity().getResources().getString(R.string.ifsc_code) + ": " +
                                            recipient.getIfsc(),
                                    requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction),
                                    requireActivity().getResources().getString(R.string.pay),
                                    requireActivity().getResources().getString(R.string.cancel), 2700,
                                    apiHitInterface, false, R.drawable.icon_warning
                            );
                        }
                    }
                } else if (Integer.parseInt(amt) < 100) {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.min_amt), requireActivity().getResources().getString(R.string.send_money));
                } else {
                    if (((SenderActivity) requireActivity()).isPPI) {
                        AppHelper.ShowInfo(requireActivity(), getString(R.string.maximum_amount_is_50000), requireActivity().getResources().getString(R.string.send_money));
                    } else {
                        AppHelper.ShowInfo(requireActivity(), getString(R.string.maximum_amount_is_) + availableLimit, requireActivity().getResources().getString(R.string.send_money));
                    }
                }
            }
        });

        // Enter on the amount view clicks pay; only ACTION_DOWN is handled, so one key press
        // triggers one click.
        dedt_amt.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                return false;
            if (i == KeyEvent.KEYCODE_ENTER) {
                dbtn_pay.performClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Reads the shown amount of row num, or of row num + 1 when nextTxn is true, and returns "0"
     * for any number outside 1 to 5. For example, txnIndex 2 with nextTxn true reads row 3.
     */
    String getTransactionAmount(int num, boolean nextTxn) {
        String res = "0";
        if (nextTxn) {
            num++;
        }
        switch (num) {
            case 1:
                res = ((TextView) viewPay.findViewById(R.id.txt_1_amount)).getText().toString();
                break;
            case 2:
                res = ((TextView) viewPay.findViewById(R.id.txt_2_amount)).getText().toString();
                break;
            case 3:
                res = ((TextView) viewPay.findViewById(R.id.txt_3_amount)).getText().toString();
                break;
            case 4:
                res = ((TextView) viewPay.findViewById(R.id.txt_4_amount)).getText().toString();
                break;
            case 5:
                res = ((TextView) viewPay.findViewById(R.id.txt_5_amount)).getText().toString();
                break;

        }
        AppHelper.showLogs("Transaction Amount " + res);
        return res;
    }

    /**
     * Starts the resend countdown, 30 seconds or 60 with isFino, cancelling any countdown still
     * running so two never update the button at once.
     */
    private void startTimer() {
        try {
            if (isTimerRunning) {
                timer.cancel();
                isTimerRunning = false;
                AppHelper.showLogs("Timer Countdown stopped!");
            }
        } catch (Exception ignored) {

        }
        isTimerRunning = true;
        AppHelper.showLogs("Timer Countdown started!");
        int activeTime = 30000;
        if (((SenderActivity) requireActivity()).isFino) {
            activeTime = 60000;
        }
        timer = new CountDownTimer(activeTime, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks come once a second; for example, 42500 ms left shows "RESEND OTP 42 sec",
                // because integer division drops the remainder.
                long seconds = millisUntilFinished / 1000;
                tv_resend_otp.setEnabled(false);
                tv_resend_otp.setTextSize(10);
                tv_resend_otp.setText("RESEND OTP " + seconds + " sec");
            }

            @Override
            public void onFinish() {
                AppHelper.showLogs("Timer Countdown Finished!");
                tv_resend_otp.setEnabled(true);
                tv_resend_otp.setTextSize(14);
                // The colour change needs a live activity for its resources, while the text and
                // enabled state are set either way.
                if (isAdded() && activity != null) {
                    tv_resend_otp.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                }
                tv_resend_otp.setText("RESEND OTP");

            }

        }.start();
    }


    /**
     * Writes a row's status text, colour, reference number and icon; numbers outside 1 to 5, such
     * as the initial txnIndex of 0, change nothing.
     */
    void setTransactionStatus(int txnNum, String status, String refNo) {
        switch (txnNum) {
            case 1:
                ((TextView) viewPay.findViewById(R.id.txt_1_status)).setText(status);
                ((TextView) viewPay.findViewById(R.id.txt_1_status)).setTextColor(requireActivity().getColor(AppHelper.getTransactionStatusColor(status)));
                ((TextView) viewPay.findViewById(R.id.txt_1_ref_no)).setText((refNo));
                ((ImageView) viewPay.findViewById(R.id.iv_1_status_icon)).setImageResource(AppHelper.gettransactionImageStatus(status));
                break;
            case 2:
                ((TextView) viewPay.findViewById(R.id.txt_2_status)).setText(status);
                ((TextView) viewPay.findViewById(R.id.txt_2_status)).setTextColor(requireActivity().getColor(AppHelper.getTransactionStatusColor(status)));
                ((TextView) viewPay.findViewById(R.id.txt_2_ref_no)).setText((refNo));
                ((ImageView) viewPay.findViewById(R.id.iv_2_status_icon)).setImageResource(AppHelper.gettransactionImageStatus(status));
                break;
            case 3:
                ((TextView) viewPay.findViewById(R.id.txt_3_status)).setText(status);
                ((TextView) viewPay.findViewById(R.id.txt_3_status)).setTextColor(requireActivity().getColor(AppHelper.getTransactionStatusColor(status)));
                ((TextView) viewPay.findViewById(R.id.txt_3_ref_no)).setText((refNo));
                ((ImageView) viewPay.findViewById(R.id.iv_3_status_icon)).setImageResource(AppHelper.gettransactionImageStatus(status));
                break;
            case 4:
                ((TextView) viewPay.findViewById(R.id.txt_4_status)).setText(status);
                ((TextView) viewPay.findViewById(R.id.txt_4_status)).setTextColor(requireActivity().getColor(AppHelper.getTransactionStatusColor(status)));
                ((TextView) viewPay.findViewById(R.id.txt_4_ref_no)).setText((refNo));
                ((ImageView) viewPay.findViewById(R.id.iv_4_status_icon)).setImageResource(AppHelper.gettransactionImageStatus(status));
                break;
            case 5:
                ((TextView) viewPay.findViewById(R.id.txt_5_status)).setText(status);
                ((TextView) viewPay.findViewById(R.id.txt_5_status)).setTextColor(requireActivity().getColor(AppHelper.getTransactionStatusColor(status)));
                ((TextView) viewPay.findViewById(R.id.txt_5_ref_no)).setText((refNo));
                ((ImageView) viewPay.findViewById(R.id.iv_5_status_icon)).setImageResource(AppHelper.gettransactionImageStatus(status));
                break;
        }
    }

    /**
     * Requests the OTP for one row. Without a wallet it only prompts; an amount under 100 opens
     * the cancel dialog instead of sending; a non-numeric amount throws and is swallowed by the
     * outer catch.
     */
    void callSendOTP(String amount, boolean nextTxn) {
        try {
            if (walletID != null && !walletID.isEmpty()) {
                if (Integer.parseInt(amount) < 100) {
                    if (successCount == 0) {
                        String msg = "Are you sure want to cancel?";
                        showConfirmationAlert(requireActivity(), msg, requireActivity().getResources().getString(R.string.min_amt));
                    } else {
                        String msg = "\nYour " + successCount + " transaction have been completed successfully, " +
                                "but your " + (txnPartitionLen - successCount) + " transaction are still pending.\n";

                        showConfirmationAlert(requireActivity(), msg, requireActivity().getResources().getString(R.string.min_amt));
                    }
                } else {

                    // The resend button stays disabled and grey until the countdown started here
                    // finishes.
                    tv_resend_otp.setEnabled(false);
                    tv_resend_otp.setBackgroundColor(getResources().getColor(R.color.gray));
                    startTimer();
                    // A new reference number per row; callVerifyOTP reuses it, so each verify
                    // matches the latest send.
                    ref_no = AppHelper.getUnixTime();
                    txnAmount = amount;
                    // txnIndex advances before the hint is set, so the hint names the row whose
                    // OTP was just requested.
                    if (nextTxn) {
                        txnIndex++;
                    }
                    t_txn_otp.setHint("Transaction " + txnIndex + " OTP");
                    try {
                        AppHelper.donttouch(requireActivity(), pb);
                        JSONObject obj1 = new JSONObject();
                        if (recipient != null)
                            obj1.put("recipientId", recipient.getRecipientId());
                        obj1.put("transactionAmount", amount);
                        obj1.put("referenceNumber", ref_no);
                        obj1.put("uuid", UUID.randomUUID().toString());
                        obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                        obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                        obj1.put("walletID", walletID);
                        obj1.put("device", AppHelper.deviceJson(requireActivity()));
                        obj1.put("denomination", denominationCount[0]);
                        ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.txn2FASendOtp.getIntValue(),
                                ApiCollection.Agent.txn2FASendOtp.getStringValue(),
                                requireActivity(), apiHitInterface, retryInternet);
                    } catch (Exception ignored) {
                        AppHelper.touch(requireActivity(), pb);
                    }
                }
            } else {
                AppHelper.ShowInfo(requireActivity(), "Please select wallet", requireActivity().getResources().getString(R.string.send_money));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the row OTP from edt_txn_otp together with the txnAmount and ref_no saved by the last
     * callSendOTP, so it must follow a send for the same row; the reply is handled in the
     * txn2FAVerifyOtp branch.
     */
    void callVerifyOTP() {
        try {
            AppHelper.donttouch(requireActivity(), pb);
            uuid = UUID.randomUUID().toString();
            JSONObject obj1 = new JSONObject();
            if (recipient != null)
                obj1.put("recipientId", recipient.getRecipientId());
            obj1.put("transactionAmount", txnAmount);
            obj1.put("referenceNumber", ref_no);
            // The request's uuid is a new random value of its own, separate from the uuid field
            // renewed above.
            obj1.put("uuid", UUID.randomUUID().toString());
            obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
            obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
            obj1.put("walletID", walletID);
            obj1.put("device", AppHelper.deviceJson(requireActivity()));
            obj1.put("denomination", denominationCount[0]);
            obj1.put("otp", edt_txn_otp.getText().toString());
            ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.txn2FAVerifyOtp.getIntValue(),
                    ApiCollection.Agent.txn2FAVerifyOtp.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);

        } catch (Exception ignored) {
            AppHelper.touch(requireActivity(), pb);
        }
    }

    /**
     * The cast requires the host to implement PayStatus; the listener is stored in the static
     * field shared by all instances.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        payStatus = (PayStatus) context;
    }

    /**
     * Holds the host activity for the callbacks; super.onAttach(Context) invokes this overload
     * whenever the host is an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        // Clearing the static listener means replies that arrive after detach cannot reach the
        // previous host.
        payStatus = null;
        if (timer != null) {
            // The countdown is cancelled, then onFinish is called directly to put the resend button
            // back in its idle state before the reference is dropped.
            timer.cancel();
            isTimerRunning = false;
            timer.onFinish();
            timer = null;
        }
    }


    /**
     * Builds the note-count dialog: the user picks how many 2000 notes, confirms, then runs a
     * send-OTP and verify-OTP round on that count before the usual Pay confirmation.
     */
    private void denominationDialog() {
        DenominationDialog = new Dialog(requireActivity());
        DenominationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DenominationDialog.setCancelable(false);
        DenominationDialog.setContentView(R.layout.dialog_denomination);

        // Integer division gives the largest whole note count; for example, amt 30000 gives 15.
        int maxCount = Integer.parseInt(amt) / 2000;
        final List<String> denominationList = new ArrayList<>();
        // The choices run from 0 to maxCount, capped at 12, or at 24 when the Nav_activity host
        // has isYesBankDMT set; with amt 30000 that is 0 to 12, or 0 to 15.
        for (int i = 0; (i <= 24 && i <= maxCount); i++) {
            if (i <= 12) {
                denominationList.add(i + "");
            } else if (i > 12 && ((Nav_activity) requireActivity()).isYesBankDMT) {
                denominationList.add(i + "");
            } else {
                break;
            }
        }
        TextView title = DenominationDialog.findViewById(R.id.txt_title);
        title.setText("Count of " + getResources().getString(R.string.ruppee) + "2000 Notes");

        Spinner spinner1 = DenominationDialog.findViewById(R.id.spinner_counter_unit);
        TextView txt_total_val = DenominationDialog.findViewById(R.id.txt_total_val);
        btn_confirm = DenominationDialog.findViewById(R.id.btn_confirm);
        btn_generate_otp = DenominationDialog.findViewById(R.id.btn_generate_otp);
        btn_validate_otp = DenominationDialog.findViewById(R.id.btn_validate_otp);
        btn_validate_otp.setEnabled(false);
        Button btn_cancel = DenominationDialog.findViewById(R.id.btn_cancel);
        TextView txt_msg = DenominationDialog.findViewById(R.id.txt_msg);
        til_otp = DenominationDialog.findViewById(R.id.til_otp);
        TextView txt_equal = DenominationDialog.findViewById(R.id.txt_equal);
        txt_error = DenominationDialog.findViewById(R.id.txt_error);
        TextView edt_amount = DenominationDialog.findViewById(R.id.edt_amount);
        edt_amount.setEnabled(false);
        edt_otp = DenominationDialog.findViewById(R.id.edt_otp);

        edt_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Validate is enabled once the OTP reaches 6 characters, and nothing here disables
                // it again.
                if (editable.length() == 6) {
                    btn_validate_otp.setEnabled(true);
                }
            }
        });


        txt_total_val.setText(getResources().getString(R.string.ruppee) + amt);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, denominationList);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner1.setAdapter(adapter);

        final String[] unitValue = {""};
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen text is parsed into the shared count and the total shown; for
                // example, 3 shows the rupee sign followed by 6000.
                unitValue[0] = denominationList.get(i);
                denominationCount[0] = Integer.parseInt(unitValue[0]);
                edt_amount.setText(getResources().getString(R.string.ruppee) + denominationCount[0] * 2000);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_confirm.setOnClickListener(v -> {
            // Float division keeps the fraction; for example, amt 5000 gives 2.5, so a count of 2
            // passes and 3 is rejected.
            float maxDCount = Integer.parseInt(amt) / 2000f;
            // A count of 0 skips the OTP round and goes straight to the Pay confirmation, whose
            // answer returns as 2700.
            if (denominationCount[0] == 0) {
                if (((SenderActivity) requireActivity()).isPPI) {
                    AppHelper.alertDialog(requireActivity(),
                            requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n" +
                                    requireActivity().getResources().getString(R.string.benificiary_name) + ": " +
                                    ppiRecipient.getName() + " \n" +
                                    requireActivity().getResources().getString(R.string.account_number) + ": " +
                                    ppiRecipient.getBankAccountNumber() + "\n" +
                                    requireActivity().getResources().getString(R.string.ifsc_code) + ": " +
                                    ppiRecipient.getIfsc(),
                            requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction),
                            requireActivity().getResources().getString(R.string.pay),
                            requireActivity().getResources().getString(R.string.cancel), 2700,
                            apiHitInterface, false, R.drawable.icon_warning
                    );
                } else {
                    AppHelper.alertDialog(requireActivity(),
                            requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n" +
                                    requireActivity().getResources().getString(R.string.benificiary_name) + ": " +
                                    recipient.getRecipientName() + " \n" +
                                    requireActivity().getResources().getString(R.string.account_number) + ": " +
                                    recipient.getBankAccountNumber() + "\n" +
                                    requireActivity().getResources().getString(R.string.ifsc_code) + ": " +
                                    recipient.getIfsc(),
                            requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction),
                            requireActivity().getResources().getString(R.string.pay),
                            requireActivity().getResources().getString(R.string.cancel), 2700,
                            apiHitInterface, false, R.drawable.icon_warning
                    );
                }
            } else if (denominationCount[0] <= maxDCount) {
                // A valid count locks the spinner and replaces Confirm with Generate OTP, so the
                // count cannot change after the OTP is requested.
                spinner1.setEnabled(false);
                btn_generate_otp.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.GONE);
                txt_error.setVisibility(View.GONE);
            } else {
                txt_error.setText("Please enter proper 2000 rs denomimation count");
                txt_error.setVisibility(View.VISIBLE);
            }
        });

        btn_generate_otp.setOnClickListener(v -> {
            try {
                // A fresh uuid is drawn here and reused by the validate request below, pairing the
                // send and verify.
                uuid = UUID.randomUUID().toString();
                JSONObject obj1 = new JSONObject();
                // recipient is used without a null check, so this dialog needs the non-PPI "obj"
                // argument.
                obj1.put("recipientId", recipient.getRecipientId());
                obj1.put("transactionAmount", amt);
                obj1.put("referenceNumber", ref_no);
                obj1.put("uuid", uuid);
                obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                obj1.put("walletID", walletID);
                obj1.put("device", AppHelper.deviceJson(requireActivity()));
                obj1.put("denomination", denominationCount[0]);
                ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.denominationSendOTP.getIntValue(), ApiCollection.Agent.denominationSendOTP.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                progressDialog.dismiss();
                dbtn_pay.setEnabled(true);
                AppHelper.showLogs(e.getMessage());
            }
        });

        btn_validate_otp.setOnClickListener(v -> {
            try {
                JSONObject obj1 = new JSONObject();
                obj1.put("recipientId", recipient.getRecipientId());
                obj1.put("transactionAmount", amt);
                obj1.put("referenceNumber", ref_no);
                obj1.put("uuid", uuid);
                obj1.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                obj1.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                obj1.put("walletID", walletID);
                obj1.put("device", AppHelper.deviceJson(requireActivity()));
                obj1.put("denomination", denominationCount[0]);
                obj1.put("otp", edt_otp.getText().toString());

                ApiHit.launchApiPOST(obj1.toString(), ApiCollection.Agent.denominationVerifyOTP.getIntValue(), ApiCollection.Agent.denominationVerifyOTP.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                progressDialog.dismiss();
                dbtn_pay.setEnabled(true);
                AppHelper.showLogs(e.getMessage());
            }
        });

        // Cancel only closes the dialog and re-enables pay, leaving the chosen count in
        // denominationCount.
        btn_cancel.setOnClickListener(v -> {
            DenominationDialog.dismiss();
            dbtn_pay.setEnabled(true);
        });

        // The dialog's window attributes are copied and widened to the full screen width, with
        // height wrapped to its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(DenominationDialog.getWindow()).getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DenominationDialog.getWindow().setAttributes(lp);
        DenominationDialog.show();

    }
}
