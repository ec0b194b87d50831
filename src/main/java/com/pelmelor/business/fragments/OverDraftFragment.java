/*
 * Shows an overdraft request form: the agent's eligible wallets in a spinner, the overdraft limit
 * and used limit, and an amount checked against the selected wallet's balance. Requests go through
 * ApiHit.launchApiPOST, and each reply comes back to the single apiHitInterface, which branches on
 * the request number. On opening, the form loads balances from a cached reply or requests them,
 * and requests the limit info. Proceed stays disabled until a limit reply with code 0 arrives.
 * Submitting shows a confirmation dialog tagged 2700, and the 2700 branch of onSuccess then sends
 * the processODRequest call.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.ODLimitInfoModel;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OverDraftFragment extends Fragment {
    private TextView txt_title;
    private TextView txt_funded_amt_in_wrds;
    private Spinner spnr_walllet;
    /**
     * Filled by the overDraftLimitInfo reply and then disabled, so both fields are read-only
     * displays.
     */
    TextInputEditText edt_limit;
    TextInputEditText edt_used_limit;
    private View pb;
    private EditText edt_mob;
    private EditText edt_amt;
    private Button btn_proceed;
    private ImageView img_cross;
    /**
     * Read from the "type" argument in apply; used as the title of error dialogs and passed to
     * dialogBack after a request completes.
     */
    private String type = "";
    /**
     * Wallet ID of the spinner entry last matched by the selection listener; empty until a
     * selection fires.
     */
    private String walletID = "";
    /**
     * Only the wallets whose allow-bank-transfer flag is "N", in the same order as the spinner
     * labels; replaced on each setBalUI pass.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList1 = new ArrayList<>();
    /**
     * The selected wallet's balance divided by 100, compared against the typed amount on proceed;
     * stays 0.0 until a wallet is selected, so any positive amount fails the check until then.
     */
    double selectedWalletBalance = 0.0;

    /**
     * Passed to every ApiHit call; does nothing when invoked.
     */
    private final RetryInternet retryInternet = () -> {

    };

    /**
     * Single callback for every request made here, including the confirmation dialog; apiNo picks
     * the branch.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String apiResponse, int apiNo) {
            if (getActivity() != null) {

                // Pairs with the AppHelper.donttouch call made before the limit request and before
                // the 2700 submission.
                AppHelper.touch(requireActivity(), pb);
            }
            // Null or empty replies are dropped without any message, and replies arriving after
            // the fragment has detached are ignored.
            if (null != apiResponse) {
                if (getActivity() != null) {
                    if (!apiResponse.isEmpty()) {
                        Gson gson = new Gson();
                        // A good balance reply is cached under "getBalance_res" so the next open
                        // can build the spinner without a request, then rendered by setBalUI.
                        if (apiNo == ApiCollection.Wb.getBalance.getIntValue()) {
                            GetBalanceAgent getBalanceAgent = gson.fromJson(apiResponse, GetBalanceAgent.class);
                            if (getBalanceAgent.getResponseCode() == 0L) {
                                SharedPref.setData(requireActivity(), "getBalance_res", apiResponse);
                                setBalUI(apiResponse);
                            }
                        } else if (apiNo == ApiCollection.Disty.overDraftLimitInfo.getIntValue()) {
                            ODLimitInfoModel info = gson.fromJson(apiResponse, ODLimitInfoModel.class);
                            // Any non-zero code keeps proceed disabled and shows the server's
                            // description, so a user who gets no limit info cannot submit.
                            if (info.getResponseCode() != 0) {
                                btn_proceed.setEnabled(false);
                                AppHelper.ShowInfo(requireActivity(), info.getResponseDescription(), requireActivity().getResources().getString(R.string.overdraft_request));
                            } else if (info.getResponseCode() == 0) {
                                ODLimitInfoModel.ResponseObject responseObject = info.getResponseObject();

                                // Amounts are formatted with AppHelper.getINRCurrencyFormat after
                                // the rupee symbol, as in the spinner labels.
                                edt_limit.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(responseObject.getLimit()));
                                edt_limit.setEnabled(false);
                                edt_used_limit.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(responseObject.getUsed_limit()));
                                edt_used_limit.setEnabled(false);
                                btn_proceed.setEnabled(true);

                            } else {
                                AppHelper.ShowError(requireActivity(), info.getResponseDescription(), requireActivity().getResources().getString(R.string.app_name));
                            }
                        } else if (apiNo == ApiCollection.Disty.processODRequest.getIntValue()) {
                            // The submission reply is read with the RecipientDetail model, which
                            // is used only for its code and description.
                            RecipientDetail detail = gson.fromJson(apiResponse, RecipientDetail.class);
                            if (detail.getResponseCode() != 0) {
                                AppHelper.ShowInfo(requireActivity(), detail.getResponseDescription(), requireActivity().getResources().getString(R.string.overdraft_request));
                            } else if (detail.getResponseCode() == 0) {
                                // Success opens dialogBack with the success icon, passing the
                                // fragment's type.
                                AppHelper.dialogBack(detail.getResponseDescription(), type, requireActivity(), R.drawable.success_icon);
                            } else {
                                AppHelper.dialogBack(detail.getResponseDescription(), type, requireActivity(), R.drawable.info_icon);
                            }
                        } else if (apiNo == 2700) {
                            AppHelper.donttouch(requireActivity(), pb);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // The amount is sent exactly as typed, e.g. "2500" stays "2500"; a
                                // fresh random uuid is attached on every submission.
                                jsonObject.put("amount", edt_amt.getText().toString());
                                jsonObject.put("mobileNumber", "91" + edt_mob.getText().toString());
                                jsonObject.put("module", "AGENTV2");
                                jsonObject.put("uuid", UUID.randomUUID().toString());
                            } catch (JSONException e) {
                                // On a JSONException the request is still sent with whatever
                                // fields were put before the failure.
                                btn_proceed.setEnabled(true);
                                AppHelper.showLogs(e.getMessage());
                            }
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Disty.processODRequest.getIntValue(), ApiCollection.Disty.processODRequest.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                        }
                    }
                }
            }
        }

        @Override
        public void onFail(String failureMsg, int apiNo) {
            if (getActivity() != null) {
                AppHelper.touch(requireActivity(), pb);

                // A failure reported for the 2700 confirmation shows no error dialog; every other
                // failure shows the message titled with type.
                if (apiNo == 2700) {
                    AppHelper.touch(requireActivity(), pb);
                } else {
                    AppHelper.ShowError(requireActivity(), failureMsg, type);
                }
            }
        }
    };

    /**
     * Elapsed-realtime stamp of the last accepted proceed tap; starts at 0 so the first tap always
     * passes.
     */
    private long mLastClickTime = 0;

    public OverDraftFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overdraft, container, false);
        AppHelper.showLogs(OverDraftFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());


        // init must run first because apply and the notification code use the views it binds.
        init(view);
        apply();
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        // Shows the message of the first stored "Recharge" notification, or hides the banner if
        // there are none.
        ArrayList<NotiModel> notiModelArrayList = databaseHelper.getNotiByTtypeList("Recharge");
        if (notiModelArrayList.size() > 0) {
            ((TextView) view.findViewById(R.id.txt_noti_msg)).setText(notiModelArrayList.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);

        }
        edt_mob.requestFocus();

        return view;
    }

    private void apply() {

        edt_mob.setVisibility(View.VISIBLE);
        txt_title.setText(requireActivity().getResources().getString(R.string.overdraft_request));

        AppHelper.openKeyborad(requireActivity());
        // requireArguments throws if the fragment was created without arguments, so callers must
        // supply a bundle with "type".
        type = requireArguments().getString("type");

        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());
        // The cached mobile number must be set before callODLimitInfo, which runs at the end of
        // this method and reads edt_mob.
        edt_mob.setText(SharedPref.getCacheData(requireActivity(), "agentmob"));

        btn_proceed.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                return;
            }
            // The stamp is updated only for taps that pass the threshold, so repeated rapid taps
            // do not keep extending the block.
            mLastClickTime = SystemClock.elapsedRealtime();
            AppHelper.hideKeyborad(requireActivity());
            btn_proceed.setEnabled(true);
            // Mobile is checked first; with an invalid mobile and an empty amount, the amount
            // field gets the error instead of the mobile field.
            if (AppHelper.validMob(edt_mob.getText().toString())) {
                String amt = edt_amt.getText().toString();
                if (amt.isEmpty()) {
                    btn_proceed.setEnabled(true);
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.insufficient_amount_msg), getString(R.string.overdraft_request));
                } else {
                    // Example: with a selected wallet balance of 1500.0, an amount of 2000 shows
                    // the insufficient-amount info, while 1200 opens the confirmation.
                    double am = Double.parseDouble(amt);
                    if (selectedWalletBalance < am) {
                        btn_proceed.setEnabled(true);
                        AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.insufficient_amount), getString(R.string.overdraft_request));
                    } else {
                        String msg = requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n";
                        // The dialog is tagged 2700 and given apiHitInterface, which is how the
                        // confirmation reaches the submission branch in onSuccess.
                        AppHelper.alertDialog(requireActivity(), msg, requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction), "Credit Request", requireActivity().getResources().getString(R.string.cancel), 2700, apiHitInterface, false, R.drawable.icon_warning);
                    }
                }
            } else {
                btn_proceed.setEnabled(true);
                if (edt_amt.getText().toString().length() == 0) {
                    edt_amt.setError(requireActivity().getResources().getString(R.string.enter_amount));
                } else
                    edt_mob.setError(requireActivity().getResources().getString(R.string.validmo));
            }
        });

        edt_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    edt_amt.setError(requireActivity().getText(R.string.addamt));
                    txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                } else {
                    edt_amt.setError(null);
                    if (AppHelper.isNumeric(s.toString())) {
                        // Decimals are cut before the range check, so "99.9" is shown in words as
                        // 99.
                        int n = (int) Double.parseDouble(s.toString());
                        // Only 1 to 999999 gets words: "2500" shows its words, "0" asks for an
                        // amount, "1500000" shows the amount-too-high error.
                        if (n < 1000000 && n > 0) {
                            edt_amt.setError(null);
                            txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(n));
                        } else if (n == 0) {
                            edt_amt.setError(requireActivity().getText(R.string.addamt));
                            txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                        } else {
                            edt_amt.setError(requireActivity().getText(R.string.amount_is_high));
                        }
                    } else {
                        // Text that fails AppHelper.isNumeric is tried as a whole number;
                        // unparsable text such as "12a" becomes 0 and gets the add-amount error,
                        // and any other value gets the too-high error.
                        int n = parseAmount(s.toString());
                        if (n == 0) {
                            edt_amt.setError(requireActivity().getText(R.string.addamt));
                            txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                        } else
                            edt_amt.setError(requireActivity().getText(R.string.amount_is_high));

                    }
                }
            }
        });

        // The cached balance reply is used first; if it is missing or not a code-0 reply, setBalUI
        // requests fresh balances instead.
        setBalUI(SharedPref.getData(requireActivity(), "getBalance_res"));
        callODLimitInfo();
    }

    private void init(View view) {

        txt_title = view.findViewById(R.id.txt_title);
        txt_funded_amt_in_wrds = view.findViewById(R.id.txt_funded_amt_in_wrds);
        spnr_walllet = view.findViewById(R.id.spnr_walllet);
        edt_limit = view.findViewById(R.id.edt_limit);
        edt_used_limit = view.findViewById(R.id.edt_used_limit);
        pb = view.findViewById(R.id.pb);
        edt_mob = view.findViewById(R.id.edt_mob);
        edt_amt = view.findViewById(R.id.edt_amt);
        btn_proceed = view.findViewById(R.id.btn_proceed);
        img_cross = view.findViewById(R.id.img_cross);

    }


    /**
     * Builds the wallet spinner from a getBalance reply, or requests balances when the reply is
     * missing or not code 0; the request's success handler caches the reply and calls this method
     * again.
     */
    private void setBalUI(String res) {

        if (null != res && !res.isEmpty()) {
            Gson gson = new Gson();
            GetBalanceAgent getBalanceAgent = gson.fromJson(res, GetBalanceAgent.class);

            if (getBalanceAgent != null && getBalanceAgent.getResponseObject() != null && getBalanceAgent.getResponseCode() == 0) {

                arrayList1 = new ArrayList<>();
                List<GetBalanceAgent.BalObj.Obj1> balances = getBalanceAgent.getResponseObject().getBalances();
                List<String> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < balances.size(); i++) {
                    // Only wallets flagged "N" are listed; arrayList1 and spinnerArrayList are
                    // filled together so their entries share a label.
                    if (balances.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                        arrayList1.add(balances.get(i));
                        spinnerArrayList.add(balances.get(i).getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(balances.get(i).getBalance()));
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                spnr_walllet.setAdapter(adapter);
                // Selecting position 0 lets the listener fire for the first wallet, which sets
                // walletID and selectedWalletBalance.
                spnr_walllet.setSelection(0);

                spnr_walllet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The wallet is found by rebuilding each label and comparing it, ignoring
                        // case, with the chosen one; if two wallets share a label, the last match
                        // wins.
                        for (GetBalanceAgent.BalObj.Obj1 wallet : arrayList1) {
                            String walletData = wallet.getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(wallet.getBalance());
                            if (walletData.equalsIgnoreCase(spinnerArrayList.get(position))) {
                                walletID = wallet.getWalletID();
                                // The stored balance is divided by 100, e.g. 150000 becomes
                                // 1500.0.
                                selectedWalletBalance = wallet.getBalance() / 100.0;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                JSONObject jsonObject = new JSONObject();
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            }
        } else {
            JSONObject jsonObject = new JSONObject();
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        }
    }

    /** The amount as a whole number, or 0 when the text is no number. */
    private static int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Requests limit and used-limit details for the mobile number now in edt_mob; the reply
     * enables or keeps disabling proceed.
     */
    void callODLimitInfo() {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", "91" + edt_mob.getText().toString());
            jsonObject.put("uuid", UUID.randomUUID().toString());
        } catch (JSONException e) {
            btn_proceed.setEnabled(true);
            AppHelper.showLogs(e.getMessage());
        }

        // Called after the body is built and just before the request; the onSuccess or onFail
        // handler calls AppHelper.touch on the same view.
        AppHelper.donttouch(requireActivity(), pb);
        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Disty.overDraftLimitInfo.getIntValue(), ApiCollection.Disty.overDraftLimitInfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }
}
