/*
 * Shows a money-transfer receipt in a bottom sheet, built from the JSON string passed as the "res"
 * argument, with the "type" argument choosing the branch. onCreateView inflates the layout, binds
 * views in init, blocks touch and then runs apply. For a PPI host, apply parses the response with
 * Gson and fills every field at once. Otherwise it parses with org.json, adds one row per
 * transfer, counts statuses to colour the header, and posts a recipient lookup whose callback
 * fills the bank fields later. The host must implement RefreshDashboard, held in a static field
 * between onAttach and onDetach and called when the sheet closes.
 */
package com.pelmelor.business.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.FundTransferStatusPPI;
import com.pelmelor.business.model.RecipientDetail;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionBill extends BottomSheetDialogFragment {
    public static final String TAG = TransactionBill.class.getSimpleName();
    private TextView txt_status, txt_mob, txt_mount, txt_bnkname, txt_ifsc, txt_accno, txt_beni, txt_date, txt_time, txt_toolStatus, txt_tran_type;
    private RelativeLayout rel_top;
    private LinearLayout rel_pay_his, lnr_his;
    /**
     * Both come from the fragment arguments in onCreateView before apply runs, and apply reads
     * type without a null check.
     */
    String response, type;
    View view;
    private RelativeLayout crd_info;
    /**
     * Reset and filled by the per-transfer loop in apply, then read by the no-argument
     * setBacground() to pick the header colour.
     */
    int int_pending = 0, int_success = 0, int_failed = 0;
    private View pb;
    /**
     * Collects one text block per row added by addRoow or addIdsRoow; the "p" branch resets it to
     * empty before any row is added.
     */
    private String msg = "";
    /**
     * Generated once per fragment instance and sent as "uuid" with the recipient lookup, so every
     * lookup from this instance carries the same value.
     */
    private final String uuid = UUID.randomUUID().toString();

    /**
     * Returns a fragment with no arguments; the caller must set a Bundle with "res" and "type",
     * since onCreateView uses requireArguments(), which throws when none are set.
     */
    public static TransactionBill newInstance() {
        return new TransactionBill();
    }

    /**
     * Passed to ApiHit.launchApiPOST as the retry hook; its body does nothing.
     */
    final
    RetryInternet retryInternet = () -> {

    };


    /**
     * Static, so it points at the host from the most recent onAttach until that host detaches.
     */
    public static RefreshDashboard refreshDashboard;

    /**
     * Handles the recipient lookup posted from apply. When the id matches and responseCode is 0,
     * it fills the four bank fields from obj1, or writes "-" into all four when obj1 or the
     * response object is missing. A non-zero code leaves those fields as apply set them.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response1, int apiId) {
            if (response1 != null && !response1.isEmpty()) {
                if (apiId == ApiCollection.Agent.getRecipient.getIntValue()) {
                    RecipientDetail recipientDetail = new Gson().fromJson(response1, RecipientDetail.class);
                    if (recipientDetail.getResponseCode() == 0) {
                        if (recipientDetail.getResponseObject() != null && recipientDetail.getResponseObject().getObj1() != null) {
                            RecipientDetail.Obj1 obj1 = recipientDetail.getResponseObject().getObj1();
                            txt_bnkname.setText(obj1.getBankName());
                            txt_ifsc.setText(obj1.getIfsc());
                            txt_accno.setText(obj1.getBankAccountNumber());
                            txt_beni.setText(obj1.getRecipientName());
                        } else {
                            txt_bnkname.setText("-");
                            txt_ifsc.setText("-");
                            txt_accno.setText("-");
                            txt_beni.setText("-");
                        }
                    }
                }
                // Restores touch blocked in onCreateView, but only when the response was non-null
                // and non-empty.
                AppHelper.touch(getActivity(), pb);

            }
        }

        @Override
        public void onFail(String e, int apiId) {
            AppHelper.ShowToast(getActivity(), e);
            AppHelper.touch(getActivity(), pb);
            dismiss();
            dismiss();
            refreshDashboard.refreshDB();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.payment_status, container, false);
        AppHelper.showLogs(TransactionBill.class.getCanonicalName() + "open");
        // Crashlytics calls in this method and in apply's catch blocks use the default Firebase
        // app initialised here.
        FirebaseApp.initializeApp(requireContext());
        // Without READ_PHONE_STATE it requests the permission with request code 1 and skips
        // tagging Crashlytics. With the permission, the Crashlytics user id becomes the device id
        // from AppHelper.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireContext()));
        }

        response = requireArguments().getString("res");
        type = requireArguments().getString("type");
        // init must run before apply, because apply writes to the view fields that init binds.
        init(view);
        // Touch stays blocked while apply() runs. apply() or the API callbacks restore it.
        AppHelper.donttouch(requireActivity(), pb);
        apply(view);
        AppHelper.picRuntime(requireActivity());

        return view;
    }

    /**
     * Fills the receipt from response according to type. "p" is the only branch with content, and
     * "cc" does nothing. It then wires the back button, which needs isSuccess from the PPI path.
     */
    private void apply(View view) {

        ((TextView) view.findViewById(R.id.txt_s)).setText(SharedPref.getData(getActivity(), "shopName"));
        ((TextView) view.findViewById(R.id.txt_agent_name)).setText(SharedPref.getData(getActivity(), "agentname"));

        // Done only asks the host to refresh; it does not dismiss the sheet here.
        view.findViewById(R.id.btn_done).setOnClickListener(view1 -> {
            refreshDashboard.refreshDB();


        });
        // The four buttons map to action codes 0 to 3, which chooseOption turns into
        // open-print-page, print, and the two share helpers.
        view.findViewById(R.id.img_bprinter).setOnClickListener(view1 -> performAction(0));
        view.findViewById(R.id.img_printer).setOnClickListener(view1 -> performAction(1));
        view.findViewById(R.id.whatsapp).setOnClickListener(view1 -> performAction(2));
        view.findViewById(R.id.gmail).setOnClickListener(view1 -> performAction(3));
        boolean isSuccess = false;
        // The comparison ignores case, so "P" also takes this branch.
        if (type.equalsIgnoreCase("p")) {
            msg = "";
            crd_info.setVisibility(View.VISIBLE);
            rel_pay_his.setVisibility(View.GONE);
            AppHelper.showLogs("response: " + response);

            // Casts the host to SenderActivity to read isPPI, so this branch requires that
            // activity as host.
            if (response != null && ((SenderActivity) requireActivity()).isPPI) {
                // Touch is restored at once because this path makes no network call.
                AppHelper.touch(getActivity(), pb);

                FundTransferStatusPPI transferStatus = null;
                try {
                    transferStatus = new Gson().fromJson(response, FundTransferStatusPPI.class);
                } catch (Exception e) {
                }
                // Element 1 of responseObjects holds the customer details. Gson turns List<Object>
                // elements into generic maps, so the element is serialised back to JSON and parsed
                // again as CustomerDetails.
                List<Object> responseObjects = transferStatus.getResponseObjects();
                new Gson().toJson(responseObjects.get(1));
                FundTransferStatusPPI.CustomerDetails customerDetails = new Gson().fromJson(new Gson().toJson(responseObjects.get(1)), FundTransferStatusPPI.CustomerDetails.class);
                List<FundTransferStatusPPI.TransactionInfo> fundTransDTO = customerDetails.getDmtpaymentRecepitTransInfo();
                txt_status.setText(transferStatus.getResponseDescription());
                txt_tran_type.setText(SharedPref.getData(requireActivity(), "typetype"));
                txt_mob.setText(customerDetails.getCustomerMobile());
                if (txt_date == null)
                    txt_date = view.findViewById(R.id.txt_date);
                // A failure from fetchDate or fetchTime shows "-" instead of leaving the field
                // blank.
                try {
                    txt_date.setText(AppHelper.fetchDate());
                } catch (Exception e) {
                    txt_date.setText("-");
                }
                try {
                    txt_time.setText(AppHelper.fetchTime());
                } catch (Exception e) {
                    txt_time.setText("-");
                }
                txt_bnkname.setText(customerDetails.getRecepientBank());
                txt_ifsc.setText(customerDetails.getIfsc());
                txt_accno.setText(customerDetails.getRecepientBankAccountNumber());
                txt_beni.setText(customerDetails.getRecepientName());
                // The amount is shown only when the first transaction entry exists and has an
                // amount; otherwise the layout's default text stays.
                if (fundTransDTO != null && !fundTransDTO.isEmpty() && fundTransDTO.get(0) != null && fundTransDTO.get(0).getAmount() != null) {
                    txt_mount.setText(getString(R.string.ruppee) + " " + fundTransDTO.get(0).getAmount());
                }

                // Only the first transaction decides the header and the single id row. For
                // example, status "Success" turns the header green and sets isSuccess, which later
                // lets Back finish the host.
                FundTransferStatusPPI.TransactionInfo first = fundTransDTO != null && !fundTransDTO.isEmpty() ? fundTransDTO.get(0) : null;
                if (first != null && first.getStatus() != null) {
                    setBacground(first.getStatus());
                    if (first.getStatus().contains("Success"))
                        isSuccess = true;
                }
                // Request id comes from refid, bank id from the customer reference number, and the
                // amount from the first entry. Missing values fall back to "-", and status text
                // and colour come from AppHelper.
                addIdsRoow(first != null && first.getRefid() != null ? first.getRefid() : "-"
                        , customerDetails.getReferenceNumber(), first != null && first.getAmount() != null ? first.getAmount() : "-",
                        AppHelper.gettransactionStatus(first != null ? first.getStatus() : null),
                        AppHelper.getTransactionStatusColor(first != null ? first.getStatus() : null));
            } else if (response != null) {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject respObj = jsonObject.getJSONObject("responseObject");
                    // Only responseCode 0 fills the receipt; any other code leaves the inflated
                    // defaults in place.
                    if (jsonObject.getInt("responseCode") == 0) {
                        if (respObj.has("transactionType"))
                            txt_tran_type.setText(respObj.getString("transactionType"));
                        txt_mob.setText(respObj.getString("senderMobileNumber"));
                        if (txt_date == null)
                            txt_date = view.findViewById(R.id.txt_date);
                        try {
                            txt_date.setText(AppHelper.fetchDate());
                        } catch (Exception e) {
                            txt_date.setText("-");
                        }
                        try {
                            txt_time.setText(AppHelper.fetchTime());
                        } catch (Exception e) {
                            txt_time.setText("-");
                        }
                        // Builds the recipient lookup body. A case-insensitive "KYCIMPS" is sent
                        // as "IMPS" and "KYCNEFT" as "NEFT"; any other type, for example "UPI", is
                        // sent unchanged.
                        JSONObject jsonbot = new JSONObject();
                        jsonbot.put("senderMobileNumber", respObj.getString("senderMobileNumber"));
                        // This local shadows the type field for the rest of the block.
                        String type = respObj.getString("transactionType");
                        if (type.equalsIgnoreCase("KYCIMPS")) {
                            jsonbot.put("transactionType", "IMPS");
                        } else if (type.equalsIgnoreCase("KYCNEFT")) {
                            jsonbot.put("transactionType", "NEFT");
                        } else
                            jsonbot.put("transactionType", type);

                        jsonbot.put("recipientId", respObj.getInt("recipient_id"));
                        jsonbot.put("uuid", uuid);
                        // The POST is asynchronous. apiHitInterface fills the bank fields and
                        // restores touch when it answers, possibly after the rows below are drawn.
                        ApiHit.launchApiPOST(jsonbot.toString(), ApiCollection.Agent.getRecipient.getIntValue(),
                                ApiCollection.Agent.getRecipient.getStringValue(), getActivity(), apiHitInterface, retryInternet);
                        // The key must be present, non-null and an array; otherwise no rows are
                        // added and the totals keep the layout text.
                        if (respObj.has("fundTransferStatusDTO") && !respObj.isNull("fundTransferStatusDTO")) {
                            JSONArray fundTransArr = respObj.optJSONArray("fundTransferStatusDTO");
                            if (fundTransArr != null) {
                                int counter = 0;
                                int_pending = 0;
                                int_success = 0;
                                int_failed = 0;
                                for (int i = 0; i < fundTransArr.length(); i++) {
                                    JSONObject fundTransDTO = fundTransArr.getJSONObject(i);
                                    // Status codes are matched ignoring case: C counts as success,
                                    // Q, T and S as pending, and F as failed. Any other code is
                                    // counted nowhere but still gets a row. For example, [C, F]
                                    // gives success 1 and failed 1, so the header turns orange.
                                    if (fundTransDTO.getString("transactionStatus").equalsIgnoreCase("C")) {
                                        int_success += 1;
                                    } else if (fundTransDTO.getString("transactionStatus").equalsIgnoreCase("Q")) {
                                        int_pending += 1;
                                    } else if (fundTransDTO.getString("transactionStatus").equalsIgnoreCase("T") || fundTransDTO.getString("transactionStatus").equalsIgnoreCase("S")) {
                                        int_pending += 1;
                                    } else if (fundTransDTO.getString("transactionStatus").equalsIgnoreCase("F")) {
                                        int_failed += 1;

                                    }
                                    // getInt coerces numeric values, so 500 and "1500" both count,
                                    // and two such entries give a total of 2000. A value that
                                    // cannot be read keeps "-" and adds nothing to the total.
                                    String amount = "-";
                                    if (fundTransDTO.has("transactionAmount")) {
                                        try {
                                            amount = fundTransDTO.getInt("transactionAmount") + "";
                                            counter += fundTransDTO.getInt("transactionAmount");
                                        } catch (JSONException je) {
                                            FirebaseCrashlytics.getInstance().recordException(je);
                                            AppHelper.showLogs(je.getMessage());
                                        }
                                    }
                                    // The request id prefers referenceNumber, then transactionID,
                                    // and stays "-" when neither exists or reading fails.
                                    String id = "-";
                                    String bankTxnId = null;
                                    try {
                                        if (fundTransDTO.has("referenceNumber"))
                                            id = fundTransDTO.getString("referenceNumber");
                                        else if (fundTransDTO.has("transactionID"))
                                            id = fundTransDTO.getString("transactionID");
                                    } catch (JSONException je) {
                                        FirebaseCrashlytics.getInstance().recordException(je);
                                        AppHelper.showLogs(je.getMessage());
                                        id = "-";
                                    }
                                    try {
                                        if (fundTransDTO.has("bankTransactionID"))
                                            bankTxnId = "" + fundTransDTO.getString("bankTransactionID");
                                    } catch (JSONException je) {
                                        FirebaseCrashlytics.getInstance().recordException(je);
                                        AppHelper.showLogs(je.getMessage());
                                    }
                                    if (bankTxnId == null)
                                        bankTxnId = "-";

                                    // A missing transactionStatus throws at the first status check
                                    // above, so the outer catch ends the loop, keeping only the
                                    // rows already added.
                                    addIdsRoow(id
                                            , bankTxnId, amount,
                                            AppHelper.gettransactionStatus(fundTransDTO.getString("transactionStatus")),
                                            AppHelper.getTransactionStatusColor(fundTransDTO.getString("transactionStatus")));
                                }
                                // The summed total fills both the amount field and the status
                                // sentence, for example "₹ 2000 is debited from your wallet." when
                                // the rupee string is "₹".
                                txt_mount.setText(getString(R.string.ruppee) + " " + counter);
                                txt_status.setText((getString(R.string.ruppee) + " " + counter) + " is debited from your wallet.");

                            }
                        }
                        // Runs whenever responseCode is 0. With all three counters at zero it
                        // falls through to the primary colour.
                        setBacground();
                    }

                } catch (JSONException je) {
                    // On a parse error the exception is recorded and touch is restored, leaving
                    // whatever fields were already filled.
                    FirebaseCrashlytics.getInstance().recordException(je);
                    AppHelper.showLogs(je.getMessage());
                    AppHelper.touch(getActivity(), pb);
                }
            }


        } else if (type.equalsIgnoreCase("cc")) {


        }
        // The lambda below needs an effectively final copy, since isSuccess is assigned after
        // declaration.
        boolean finalIsSuccess = isSuccess;
        // Back finishes the host only on a PPI success; in every case it closes the sheet and asks
        // the host to refresh.
        view.findViewById(R.id.img_back).setOnClickListener(view1 -> {
            requireActivity().runOnUiThread(() -> {
                        if (((SenderActivity) requireActivity()).isPPI && finalIsSuccess) {
                            requireActivity().finish();
                        }
                    }

            );
            dismiss();
            dismiss();
            refreshDashboard.refreshDB();

        });

    }

    /**
     * Picks the view to capture: crd_info if visible, else rel_pay_his if visible, else rel_bg.
     * The "p" branch shows crd_info, so that card is captured there.
     */
    private void performAction(int i) {
        View v1 = view.getRootView().findViewById(R.id.rel_bg);
        if (crd_info.getVisibility() == View.VISIBLE) {
            v1 = view.getRootView().findViewById(R.id.crd_info);
        } else if (rel_pay_his.getVisibility() == View.VISIBLE) {
            v1 = view.getRootView().findViewById(R.id.rel_pay_his);
        }
        chooseOption(v1, i);
    }

    /**
     * Stores the chosen view in the static Constants.view before acting. Code 0 opens PrintPage
     * with an empty "service" extra, 1 prints the view, and 2 and 3 pass it to the share helpers
     * with mode 3. Any other code does nothing.
     */
    private void chooseOption(View v1, int i) {
        Constants.view = v1;
        switch (i) {
            case 0:
                startActivity(new Intent(getActivity(), PrintPage.class).putExtra("service", ""));
                break;
            case 1:
                AppHelper.PrintImage(v1, requireActivity(), 3);
                break;
            case 2:
                AppHelper.shareToWhatsapp(v1, requireActivity(), 3);
                break;
            case 3:
                AppHelper.shareToMail(Constants.view, requireActivity(), 3);
                break;

        }
    }


    /**
     * Checks in order: all three counts non-zero gives the "all" colour; success and failed gives
     * orange; any pending gives the pending colour; then failed only gives red and success only
     * gives green. Zero counts give the primary colour. For example, pending 1 and success 1 show
     * "Transaction Pending".
     */
    private void setBacground() {
        if (int_pending != 0 && int_success != 0 && int_failed != 0) {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.all));
            txt_toolStatus.setText("Transaction Status");

        } else if (int_success != 0 && int_failed != 0) {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.orange));
            txt_toolStatus.setText("Transaction Status");

        } else if (int_pending != 0) {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.pending_indicator));
            txt_toolStatus.setText("Transaction Pending");

        } else if (int_failed != 0) {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.red));
            txt_toolStatus.setText("Transaction Failed");

        } else if (int_success != 0) {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.green));
            txt_toolStatus.setText("Transaction Successful");
        } else {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.colorPrimary));
            txt_toolStatus.setText("Transaction Status");
        }

    }

    /**
     * Status text matching is case-sensitive. Text with neither "Success" nor "Fail" is orange, so
     * "Pending" alone is orange, while "Success Pending" shows the pending colour. "Fail" is
     * checked before "Success", so text with both is red, and null or empty gives the "all"
     * colour.
     */
    private void setBacground(String status1) {
        if (status1 != null && !status1.isEmpty()) {
            if (status1.contains("Success") || status1.contains("Fail")) {
                if (status1.contains("Pending")) {
                    rel_top.setBackgroundColor(requireActivity().getColor(R.color.pending_indicator));
                    txt_toolStatus.setText("Transaction Pending");
                } else if (status1.contains("Fail")) {
                    rel_top.setBackgroundColor(requireActivity().getColor(R.color.red));
                    txt_toolStatus.setText("Transaction Failed");
                } else if (status1.contains("Success")) {
                    rel_top.setBackgroundColor(requireActivity().getColor(R.color.green));
                    txt_toolStatus.setText("Transaction Successful");
                } else {
                    rel_top.setBackgroundColor(requireActivity().getColor(R.color.colorPrimary));
                    txt_toolStatus.setText("Transaction Status");
                }
            } else {
                rel_top.setBackgroundColor(requireActivity().getColor(R.color.orange));
                txt_toolStatus.setText("Transaction Status");
            }
        } else {
            rel_top.setBackgroundColor(requireActivity().getColor(R.color.all));
            txt_toolStatus.setText("Transaction Status");
        }
    }

    /**
     * Binds every view field that apply, setBacground and the row builders write to.
     */
    private void init(View view) {
        this.pb = view.findViewById(R.id.pb);
        this.rel_top = view.findViewById(R.id.rel_top);
        this.rel_pay_his = view.findViewById(R.id.rel_pay_his);
        this.crd_info = view.findViewById(R.id.crd_info);
        this.lnr_his = view.findViewById(R.id.lnr_his);
        this.txt_status = view.findViewById(R.id.txt_status);
        this.txt_mob = view.findViewById(R.id.txt_mob);
        this.txt_mount = view.findViewById(R.id.txt_mount);
        this.txt_toolStatus = view.findViewById(R.id.txt_toolStatus);
        this.txt_bnkname = view.findViewById(R.id.txt_bnkname);
        this.txt_ifsc = view.findViewById(R.id.txt_ifsc);
        this.txt_accno = view.findViewById(R.id.txt_accno);
        this.txt_beni = view.findViewById(R.id.txt_beni);
        this.txt_time = view.findViewById(R.id.txt_time);
        this.txt_date = view.findViewById(R.id.txt_date);
        this.txt_tran_type = view.findViewById(R.id.txt_tran_type);
    }

    /**
     * Splits on "-" into a label and value only when there are exactly two parts. "Name-Ravi"
     * gives ("Name", "Ravi"), while "a-b-c" gives ("", "a-b-c"). split drops trailing empty parts,
     * so "Name-" gives ("", "Name-"), and null or empty input adds nothing.
     */
    void splitInfo(String txt1) {
        if (txt1 != null && !txt1.isEmpty()) {
            if (txt1.contains("-")) {
                String[] txt = txt1.split("-");
                if (txt.length == 2) {
                    addRoow(txt[0], txt[1]);
                } else addRoow("", txt1);
            } else addRoow("", txt1);
        }
    }

    /**
     * Null, empty or "null" (any case) values show as "-". Each row is added to rel_pay_his and
     * its text appended to msg.
     */
    private void addRoow(String st1, String st2) {
        if (st2 == null || "".equalsIgnoreCase(st2) || "null".equalsIgnoreCase(st2)) {
            st2 = "-";
        }
        View view1 = LayoutInflater.from(requireActivity()).inflate(R.layout.transaction_row, rel_pay_his, false);
        ((TextView) view1.findViewById(R.id.t)).setText(st1);
        ((TextView) view1.findViewById(R.id.txt_t)).setText(st2);
        msg += st1 + " - " + st2 + "\n";
        rel_pay_his.addView(view1);
    }

    /**
     * Each of the four texts becomes "-" when AppHelper.chkNull returns "-" or the text is "null"
     * in any case. The row goes into lnr_his, the amount is prefixed with the rupee string, and
     * the status text is tinted with the colour resource icol.
     */
    private void addIdsRoow(String st1, String st2, String st3, String st4, int icol) {
        if ("-".equals(AppHelper.chkNull(st1)) || "null".equalsIgnoreCase(st1)) {
            st1 = "-";
        }
        if ("-".equals(AppHelper.chkNull(st2)) || "null".equalsIgnoreCase(st2)) {
            st2 = "-";
        }
        if ("-".equals(AppHelper.chkNull(st3)) || "null".equalsIgnoreCase(st3)) {
            st3 = "-";
        }
        if ("-".equals(AppHelper.chkNull(st4)) || "null".equalsIgnoreCase(st4)) {
            st4 = "-";
        }

        View view1 = LayoutInflater.from(requireActivity()).inflate(R.layout.ids_roow, lnr_his, false);
        ((TextView) view1.findViewById(R.id.txt_reqId)).setText(st1);
        ((TextView) view1.findViewById(R.id.txt_bankreqId)).setText(st2);
        ((TextView) view1.findViewById(R.id.txt_amt)).setText(getString(R.string.ruppee) + " " + st3);
        ((TextView) view1.findViewById(R.id.txt_status)).setText(st4);
        ((TextView) view1.findViewById(R.id.txt_status)).setTextColor(requireActivity().getColor(icol));
        // The msg entry puts the bank reference id first, then the request id, amount and status,
        // each on its own line.
        msg += getString(R.string.bank_reference_id) + " -" + st2 + "\n" +
                getString(R.string.request_id) + st1 + "\n" +
                getString(R.string.amount) + st3 + "\n" + getString(R.string.status) + st4 + "\n";
        lnr_his.addView(view1);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement RefreshDashboard fails here with a ClassCastException.
        TransactionBill.refreshDashboard = (RefreshDashboard) context;

    }

    @Override
    public void onDetach() {
        // Clears the static reference only if it still points at this host, so a newer host's
        // reference survives this fragment's detach.
        if (TransactionBill.refreshDashboard == getActivity()) {
            TransactionBill.refreshDashboard = null;
        }
        super.onDetach();
    }

    /**
     * Implemented by the host activity; done, back and API failure call refreshDB so the host can
     * reload its data.
     */
    public interface RefreshDashboard {
        void refreshDB();
    }

}
