/*
 * Lets an agent push money from one of their wallets to a mobile number. The wallet list comes
 * from a cached balance JSON, or from a balance request when nothing usable is cached. Wallets are
 * filtered into a spinner, and the selected one sets walletID and selectedWalletBalance. Tapping
 * proceed validates the mobile and the amount against that balance, then opens a confirmation
 * dialog. Confirming comes back through apiHitInterface with origin 2700, which sends the push
 * request. The reply, also handled in apiHitInterface, is shown as an info or success dialog.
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
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PushWalletFundDSFragment extends Fragment {
    private EditText edt_amt,edt_mob;
    private ImageView img_cross;
    private Button btn_proceed;
    private Spinner spnr_walllet;
    private TextView txt_title,txt_funded_amt_in_wrds;
    private String type = "",walletID="";
    private View pb;
    /**
     * Holds the wallets that passed the filter in setBalUI, in spinner order. The spinner listener
     * searches it to set walletID and selectedWalletBalance.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList1 = new ArrayList<>();
    /**
     * Holds the selected wallet's balance after division by 100. It stays 0.0 until onItemSelected
     * sets it, so until then every positive amount fails the balance check in the proceed handler.
     */
    double selectedWalletBalance = 0.0;
    /**
     * Passed to every ApiHit.launchApiPOST call as the retry callback; its body does nothing.
     */
    private final RetryInternet retryInternet = () -> {

    };
    public PushWalletFundDSFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_fund_ds, container, false);
        AppHelper.showLogs(PushWalletFundDSFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());

        init(view);
        apply();

        //get all notification from db based on type
        ArrayList<NotiModel> notiModelArrayList = new DatabaseHelper(getContext()).getNotiByTtypeList("Recharge");

        // Only the first matching notification is shown; when there is none the message view is
        // hidden.
        if (notiModelArrayList.size() > 0) {
            TextView txt_noti_msg = view.findViewById(R.id.txt_noti_msg);
            txt_noti_msg.setText(notiModelArrayList.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }

        edt_mob.requestFocus();

        return view;
    }

    private void apply() {
        edt_mob.setVisibility(View.VISIBLE);
        txt_title.setText(requireActivity().getResources().getString(R.string.push_wallet_fund_ds));
        AppHelper.openKeyborad(requireActivity());
        // requireArguments throws when the fragment was created without arguments. type is later
        // used as the title of the error and result dialogs.
        type = requireArguments().getString("type");
        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());
        // Prefills the mobile field from the cached "agentmob" value.
        edt_mob.setText(SharedPref.getCacheData(requireActivity(), "agentmob"));

        btn_proceed.setOnClickListener(v -> {
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {

                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            btn_proceed.setEnabled(true);


            // Checks run in order: valid mobile, then a non-empty amount, then a balance that
            // covers the amount. The confirmation dialog opens only when all three pass. Example:
            // a raw balance of 150000 becomes 1500.0, so 1200 opens the dialog and 2000 shows the
            // insufficient amount message.
            if (AppHelper.validMob(edt_mob.getText().toString())) {

                String amt = edt_amt.getText().toString();

                if (amt.isEmpty()) {
                    btn_proceed.setEnabled(true);
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.insufficient_amount_msg), getString(R.string.push_wallet_fund_ds));
                } else {
                    if (selectedWalletBalance >= Double.parseDouble(amt)) {
                        // The dialog is given origin code 2700 and apiHitInterface, and onSuccess
                        // reacts to origin 2700 by sending the push request. The network call for
                        // the transfer therefore starts only from this dialog.
                        AppHelper.alertDialog(requireActivity(), requireActivity().getResources().getString(R.string.ruppee) + " " + amt + "\n", requireActivity().getResources().getString(R.string.are_you_sure_proceess_transaction), requireActivity().getResources().getString(R.string.pay), requireActivity().getResources().getString(R.string.cancel), 2700, apiHitInterface, false, R.drawable.icon_warning);
                    } else {
                        btn_proceed.setEnabled(true);
                        AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.insufficient_amount), getString(R.string.push_wallet_fund_ds));
                    }

                }

            } else {
                btn_proceed.setEnabled(true);
                // When the mobile is invalid, an empty amount is flagged first; the mobile error
                // is shown only when an amount is present.
                if (edt_amt.getText().toString().length() == 0) {
                    edt_amt.setError(requireActivity().getResources().getString(R.string.enter_amount));
                } else {
                    edt_mob.setError(requireActivity().getResources().getString(R.string.validmo));
                }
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
                    //****   amount must be a number above 0 and below 1000000
                    if (AppHelper.isNumeric(s.toString()) && Double.parseDouble(s.toString()) < 1000000 && Double.parseDouble(s.toString()) > 0) {
                        edt_amt.setError(null);
                        // The int cast drops the fraction, so "2500.75" shows the words for 2500.
                        txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert((int) Double.parseDouble(s.toString())));

                    } else if (Double.parseDouble(s.toString()) == 0) {
                        edt_amt.setError(requireActivity().getText(R.string.addamt));
                        txt_funded_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                    } else {
                        edt_amt.setError(requireActivity().getText(R.string.amount_is_high));
                    }
                }
            }
        });

        // Fills the wallet spinner from the cached "getBalance_res" JSON.
        setBalUI(SharedPref.getData(requireActivity(),"getBalance_res"));
    }

    private void init(View v) {
        txt_title = v.findViewById(R.id.txt_title);
        txt_funded_amt_in_wrds = v.findViewById(R.id.txt_funded_amt_in_wrds);
        spnr_walllet = v.findViewById(R.id.spnr_walllet);
        pb = v.findViewById(R.id.pb);
        edt_mob = v.findViewById(R.id.edt_mob);
        edt_amt = v.findViewById(R.id.edt_amt);
        btn_proceed = v.findViewById(R.id.btn_proceed);
        img_cross = v.findViewById(R.id.img_cross);
    }

    // set balance
    private void setBalUI(String res) {
        // A missing or empty cache sends a getBalance request, and so does a parsed response with
        // a non-zero code or no response object. That request's onSuccess caches a successful
        // reply and calls this method again.
        if (res != null && !res.isEmpty()) {

            GetBalanceAgent getBalanceAgent = new Gson().fromJson(res, GetBalanceAgent.class);
            if (getBalanceAgent != null && getBalanceAgent.getResponseObject() != null && getBalanceAgent.getResponseCode() == 0) {

                arrayList1 = new ArrayList<>();

                List<GetBalanceAgent.BalObj.Obj1> list = getBalanceAgent.getResponseObject().getBalances();


                ArrayList<String> arrayList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    // Only wallets whose getAllowBankTransfer is "N", ignoring case, are offered.
                    // arrayList1 and the label list are filled in step, so they share positions.
                    if (list.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                        arrayList1.add(list.get(i));
                        arrayList.add(list.get(i).getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee)  + " " + AppHelper.getINRCurrencyFormat(list.get(i).getBalance()));

                    }
                }


                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, arrayList);
                spnr_walllet.setAdapter(arrayAdapter);
                spnr_walllet.setSelection(0);
                spnr_walllet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The chosen wallet is found by rebuilding each label and comparing it
                        // with the selected one. The loop does not stop at a match, so when two
                        // wallets share a label the later one wins.
                        for (GetBalanceAgent.BalObj.Obj1 obj : arrayList1) {

                            String str = obj.getWalletName() + " - " +requireActivity().getResources().getString(R.string.ruppee)+" "  + AppHelper.getINRCurrencyFormat(obj.getBalance());

                            if (str.equalsIgnoreCase(arrayList.get(position))) {
                                walletID = obj.getWalletID();
                                selectedWalletBalance = obj.getBalance() / 100.0;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }

        } else {
            ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
    }

    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {

        @Override
        public void onSuccess(String response, int origin) {

            // A callback can arrive after the fragment has left its activity, and the
            // getActivity() check drops it then.
            if (response != null && getActivity() != null && !response.isEmpty()) {
                if (getActivity() != null)
                    AppHelper.touch(requireActivity(), pb);
                Gson gson = new Gson();
                if (origin == ApiCollection.Wb.getBalance.getIntValue()) {
                    // Only a balance response with code 0 is cached and shown, so a failing one
                    // leaves the previous cache in place.
                    if (gson.fromJson(response, GetBalanceAgent.class).getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(), "getBalance_res", response);
                        setBalUI(response);
                    }

                } else if (origin == ApiCollection.Agent.agentPushbackFund.getIntValue()) {
                    RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);

                    // A non-zero response code shows the description as an info message; zero
                    // shows it in dialogBack with the success icon.
                    if (recipientDetail.getResponseCode() != 0) {
                        AppHelper.ShowInfo(requireActivity(), recipientDetail.getResponseDescription(), requireActivity().getResources().getString(R.string.push_wallet_fund_ds));
                    } else if (recipientDetail.getResponseCode() == 0) {
                        AppHelper.dialogBack(recipientDetail.getResponseDescription(), type, requireActivity(), R.drawable.success_icon);
                    } else {
                        AppHelper.dialogBack(recipientDetail.getResponseDescription(), type, requireActivity(), R.drawable.info_icon);
                    }

                } else if (origin == 2700) {
                    JSONObject req = new JSONObject();
                    try {
                        req.put("amount", edt_amt.getText().toString());
                        req.put("mobileNumber", edt_mob.getText().toString());
                        // mpin is sent empty and each request gets a fresh random uuid.
                        // debitWalletID is whichever wallet the spinner listener last matched.
                        req.put("mpin", "");
                        req.put("uuid", UUID.randomUUID().toString());
                        req.put("debitWalletID", walletID);
                    } catch (JSONException e) {
                        btn_proceed.setEnabled(true);
                        AppHelper.showLogs(e.getMessage());
                    }
                    // pb is passed to AppHelper.donttouch before this request, and to
                    // AppHelper.touch when a response or failure comes back.
                    AppHelper.donttouch(requireActivity(), pb);
                    ApiHit.launchApiPOST(req.toString(), ApiCollection.Agent.agentPushbackFund.getIntValue(), ApiCollection.Agent.agentPushbackFund.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                }
            }
        }

        @Override
        public void onFail(String response, int origin) {

            if (getActivity() != null) {

                // Failures with origin 2700 show no error dialog; every other origin shows the
                // response under the type title.
                if (origin != 2700) {
                    AppHelper.ShowError(requireActivity(), response, type);
                }
                AppHelper.touch(requireActivity(), pb);
            }

        }
    };
    /**
     * Holds the elapsedRealtime of the last accepted proceed tap; taps within 1000 ms of it are
     * ignored. It starts at 0, so the first tap is compared against zero.
     */
    private long mLastClickTime = 0;
}
