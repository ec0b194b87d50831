package com.pelmelor.business.fragments;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.GetBalanceAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that takes a bank choice, a biometric device choice and a deposit or withdrawal amount,
 * and fills the wallet pickers from the balance response. Both wallet spinners write the same
 * walletID field.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {
    private String bank_name;
    private Spinner drdgrp_wallets, rdgrp_wallets;
    private String walletID = "";
    private TextInputEditText edt_deposit_amt, edt_withdrawal_amt;
    private boolean isDeposit;
    private TextView tv_selected_device_name;
    private String selected_device = "";
    private String bioTxnType = "";
    private HashMap<String, DeviceModel> deviceModelHashMapList;
    private String responseXml = "";
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    private View pb;
    private String pidData = "-";


    RetryInternet retry = () -> {

    };

    /**
     * Requires bank_name to be set first; a null bank_name throws on equalsIgnoreCase. Each call
     * sends a fresh random uuid, so no two requests share an id.
     */
    private void callRetryWithAnotherBank() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", UUID.randomUUID().toString());
            // One bank name maps to a fixed provider code. Every other name is sent upper-cased,
            // so "abc" goes out as "ABC". The spelling passed to setBank therefore becomes the
            // provider value.
            if (bank_name.equalsIgnoreCase("Kotak")) {
                jsonObject.put("serviceProvider", "FPAY");
            } else {
                jsonObject.put("serviceProvider", bank_name.toUpperCase());
            }
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.retryAepsPage.getIntValue(), ApiCollection.Agent.retryAepsPage.getStringValue(), requireActivity(), apiHitInterface, retry);
        } catch (JSONException e) {

            // The keys are non-null literals and the values are strings, so put is not expected to
            // throw here. Any JSONException is rethrown unchecked rather than swallowed.
            throw new RuntimeException(e);
        }
    }

    /**
     * With a non-empty balance string and an existing rdgrp_wallets, this parses the string and
     * fills the spinners. Otherwise it only requests the balance. A parsed response whose code is
     * not 0 changes nothing and sends no request.
     */
    private void setBalanceUI(String balResult) {
        if (balResult != null && !balResult.isEmpty() && rdgrp_wallets != null) {
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(balResult, GetBalanceAgent.class);
            if (getBalanceAgent != null && getBalanceAgent.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                // With no response object, arrayList stays empty. Both spinners then get an empty
                // adapter and default_wallet_pos stays -1.
                if (getBalanceAgent.getResponseObject() != null)
                    arrayList = getBalanceAgent.getResponseObject().getBalances();
                List<String> spinnerArrayList = new ArrayList<>();
                // This index counts positions in arrayList, including entries the loop leaves out
                // of the spinner.
                int default_wallet_pos = -1;

                // Entries with a null walletID or the "UtilityWallet" ID never reach the spinner.
                // Among the rest, the last wallet with bank transfer "Y" wins. A wallet with
                // transfer "N" and network "Y" is taken only while nothing is picked yet, and a
                // later "Y" still replaces it. For example, [N/Y, Y, Y] gives 2.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getWalletID() != null) {
                        if (!"UtilityWallet".equalsIgnoreCase(arrayList.get(i).getWalletID())) {
                            if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                                default_wallet_pos = i;
                            } else if (default_wallet_pos == -1 && arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N") && arrayList.get(i).getNetworkWallet().equalsIgnoreCase("Y")) {
                                default_wallet_pos = i;
                            }
                            // The listeners rebuild this exact label to find the wallet again. Any
                            // change to the format here must also be made in both listeners.
                            spinnerArrayList.add(arrayList.get(i).getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance().doubleValue()));
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                rdgrp_wallets.setAdapter(adapter);
                try {
                    // default_wallet_pos can be -1 when no wallet qualifies. A failure here is
                    // recorded and logged instead of ending the screen.
                    rdgrp_wallets.setSelection(default_wallet_pos);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                rdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Maps the chosen label back to a wallet by rebuilding each label and
                        // comparing case-insensitively. The first match wins, so two wallets with
                        // the same name and balance both resolve to the earlier one. With no
                        // match, walletID keeps its previous value.
                        for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                            if (obj != null) {
                                String walletN = obj.getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(obj.getBalance());
                                if (walletN.equalsIgnoreCase(spinnerArrayList.get(i))) {
                                    walletID = obj.getWalletID();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // The second spinner reuses the same adapter but always starts at position 0, not
                // at default_wallet_pos. Its listener writes the same walletID, so whichever
                // spinner fired last decides the wallet.
                try {
                    if (drdgrp_wallets != null) {
                        drdgrp_wallets.setAdapter(adapter);
                        try {
                            drdgrp_wallets.setSelection(0);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                        drdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    // Unlike the first listener, this one has no null check on the
                                    // entries. Any exception is caught, recorded and logged.
                                    for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                                        String walletN = obj.getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(obj.getBalance());
                                        if (walletN.equalsIgnoreCase(spinnerArrayList.get(i))) {
                                            walletID = obj.getWalletID();
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }

            }
        } else {
            // The balance request goes out with an empty body.
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click resets pidData to "-", so a held value never survives a change of bank,
        // device or amount.
        pidData = "-";
        switch (v.getId()) {
            case R.id.ib_axis:
                setBank("axis");
                break;
            case R.id.ib_boi:
                setBank("Bank of India");
                break;
            case R.id.ib_citi:
                setBank("city");
                break;
            case R.id.ib_hdfc:
                setBank("hdfc");
                break;
            case R.id.ib_icici:
                setBank("icici");
                break;
            case R.id.ib_ippb:
                setBank("India Post Payment Bank");
                break;
            case R.id.ib_pnb:
                setBank("Punjab National Bank");
                break;
            case R.id.ib_sbi:
                setBank("State Bank of India");
                break;
            case R.id.ib_ubi:
                setBank("Union Bank of India");
                break;
            // Each device case looks up deviceModelHashMapList by the text of a string resource. A
            // missing key makes requireNonNull throw. The first lookup sits inside setText, so a
            // missing entry throws before deviceName is cached. Only bioTxnType has changed by
            // then.
            case R.id.rdbtn_mantra_iris:
                // All fingerprint and iris devices use "FIR". Only the face option uses "FACE".
                bioTxnType = "FIR";
                // The cached deviceName is the resource text used as the map key, not the model's
                // getName().
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantrairis))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantrairis));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantrairis))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantrairis))).getResponsexml();
                break;
            case R.id.rdbtn_face:
                bioTxnType = "FACE";
                // Unlike the other device cases, the label here comes from the resource, not the
                // map. A missing face entry therefore still caches deviceName and sets bioTxnType,
                // then throws at the package lookup with selected_device unchanged.
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.face));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.face));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.face))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.face))).getResponsexml();
                break;
            case R.id.rdbtn_mantra:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantra));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getResponsexml();

                break;
            case R.id.rdbtn_mantra_l:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantra_110_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getResponsexml();
                break;
            case R.id.rdbtn_aratek_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.aratek_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getResponsexml();

                break;
            case R.id.rdbtn_morpho:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.morpho));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getResponsexml();
                break;
            case R.id.rdbtn_morpho_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.morpho_mso_1300_e3_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getResponsexml();
                break;
            case R.id.rdbtn_precision_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.precision_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getResponsexml();
                break;
            case R.id.rdbtn_startek:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.startek));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek))).getResponsexml();

                break;
            case R.id.rdbtn_startek_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.startek_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getResponsexml();

                break;
            case R.id.rdbtn_secugen:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.secugen));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getResponsexml();

                break;

            case R.id.rdbtn_evolute:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.identi5));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getResponsexml();
                // String.contains is case-sensitive. This case checks a lower-case substring and
                // the L1 case checks a capitalised one, so the pairing prompt shows only on an
                // exact-case match in the package name.
                if (selected_device.contains("evolute"))
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                break;

            case R.id.rdbtn_evolute_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.identi5_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getResponsexml();
                if (selected_device.contains("Evolute"))
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                break;
            case R.id.rdbtn_precision:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.precision));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision))).getResponsexml();
                break;
            // The quick amounts replace the field's text rather than adding to it. isDeposit
            // decides which field receives the value.
            case R.id.tv_500:
                if (isDeposit)
                    edt_deposit_amt.setText("500");
                else
                    edt_withdrawal_amt.setText("500");
                pidData = "-";
                break;


            case R.id.tv_1000:
                if (isDeposit)
                    edt_deposit_amt.setText("1000");
                else
                    edt_withdrawal_amt.setText("1000");
                pidData = "-";
                break;


            case R.id.tv_2000:
                if (isDeposit)
                    edt_deposit_amt.setText("2000");
                else
                    edt_withdrawal_amt.setText("2000");
                pidData = "-";
                break;


            case R.id.tv_5000:
                if (isDeposit)
                    edt_deposit_amt.setText("5000");
                else
                    edt_withdrawal_amt.setText("5000");
                pidData = "-";
                break;

        }
    }
}
