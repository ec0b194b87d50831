package com.pelmelor.business.fragments;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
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
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for fingerprint-based Aadhaar transactions. Fields and sections are shown based on the
 * bank name and the fragment arguments.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {

    LinearLayout ll_aadhaar_deposit,
            ll_aadhaar_witdrawal,
            ll_instant_bank;
    private ImageView btn_setup;
    private TextInputEditText edt_bank, edt_withdrawal_amt, edt_deposit_amt;
    private String bank_name;
    private Button btn_ok;
    private TextView txt_load,
            txt_finger;
    private String pidData = "-";
    private TextView tool_title;
    private TextInputLayout rel2,
            rel10,
            rel11,
            rel3;
    private RelativeLayout rel12;
    private boolean isDeposit = false;
    private TextInputEditText edt_mob,
            edt_aadhar;
    private RadioButton rdbtn_uid, rdbtn_vid;
    private Spinner rdgrp_wallets, spnrtype;
    private String
            walletID = "",
            bankInn = "", // INN code
            selected_device = ""; // Device Name
    private RadioGroup rdgrp_action;
    boolean isCashWithdrawal,
            isMerchantBioAuth;
    private View pb;
    boolean isCashDeposit;
    private String bioTxnType = ""; // Biometric transaction type
    private HashMap<String, DeviceModel> deviceModelHashMapList;
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    ArrayAdapter mydevAdapter;
    private long mLastClickTime = 0;
    RetryInternet retry = () -> {};

    /**
     * Sets up the view. bank_name must already be set, since it is dereferenced here. The
     * arguments "type", "mini" and "aadhar" choose which flow is built.
     */
    private void apply(View view) {
        deviceModelArrayList = Constants.getModelList(requireActivity());
        deviceModelHashMapList = Constants.deviceModelHashMapList;
        // The instant bank section is shown in both modes; only the deposit and withdrawal
        // sections swap.
        if (isDeposit) {
            ll_aadhaar_deposit.setVisibility(View.VISIBLE);
            ll_aadhaar_witdrawal.setVisibility(View.GONE);
            ll_instant_bank.setVisibility(View.VISIBLE);
        } else {
            ll_aadhaar_witdrawal.setVisibility(View.VISIBLE);
            ll_instant_bank.setVisibility(View.VISIBLE);
            ll_aadhaar_deposit.setVisibility(View.GONE);
        }
        // With no cached "deviceName", "mantra" is selected.
        String deiveName = SharedPref.getCacheData(requireActivity(), "deviceName");
        if (deiveName.isEmpty())
            setDeviceSelection("mantra");
        else setDeviceSelection(deiveName);
        final String[] device_list = {requireActivity()
                .getResources().getString(R.string.device_name)
                , requireActivity().getResources().getString(R.string.morpho)
                , requireActivity().getResources().getString(R.string.mantra)
                , requireActivity().getResources().getString(R.string.startek)
                , requireActivity().getResources().getString(R.string.precision)
                , requireActivity().getResources().getString(R.string.identi5)
                , requireActivity().getResources().getString(R.string.mantrairis)
                , requireActivity().getResources().getString(R.string.secugen)
                , requireActivity().getResources().getString(R.string.mantra_110_l1)
                , requireActivity().getResources().getString(R.string.identi5_l1)};
        mydevAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, device_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every position in range gets black text on its closed view.
                if (position < device_list.length) {
                    TextView myView = (TextView) super.getView(position, convertView, parent);
                    myView.setTextColor(requireActivity().getColor(android.R.color.black));
                    return myView;
                } else {
                    return convertView;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView mydropView = (TextView) super.getDropDownView(position, convertView, parent);
                mydropView.setTextColor(requireActivity().getColor(android.R.color.black));
                return mydropView;
            }

            @Override
            public int getCount() {
                return device_list.length;
            }
        };
        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        Glide.with(requireActivity()).load(R.drawable.ic_fingerprint_black_24dp).into(btn_setup);
        // The icon and its label both call Fingercaptured with no type.
        btn_setup.setOnClickListener(view1 -> Fingercaptured(1, null));
        txt_finger.setOnClickListener(view1 -> Fingercaptured(1, null));

        rdbtn_uid.setOnClickListener(v -> {
            InputFilter[] filterArray = new InputFilter[1];
            // 14 is 12 digits plus the two dashes the formatter inserts (4-4-4). Any earlier
            // filters are replaced.
            filterArray[0] = new InputFilter.LengthFilter(14);
            edt_aadhar.setFilters(filterArray);
            rel2.setHint(requireActivity().getResources().getString(R.string.aadhar_no));
        });

        rdbtn_vid.setOnClickListener(v -> {
            InputFilter[] filterArray = new InputFilter[1];
            // 19 is 16 digits plus three dashes (4-4-4-4).
            filterArray[0] = new InputFilter.LengthFilter(19);
            edt_aadhar.setFilters(filterArray);
            rel2.setHint(requireActivity().getResources().getString(R.string.vid_number));
        });

        // The match is case-insensitive, so "RBL" and "rbl" both take this path.
        if (bank_name.equalsIgnoreCase("rbl")) {
            view.findViewById(R.id.rdbgrp_uuidorvid).setVisibility(View.VISIBLE);
            // A true "type" means withdrawal, which needs the balance call. Otherwise "mini" picks
            // mini statement or balance enquiry.
            if (requireArguments().getBoolean("type", false)) {
                tool_title.setText(requireActivity().getResources()
                        .getString(R.string.rbl) + " " + requireActivity().getResources()
                        .getString(R.string.cash_withdrawl));
                rdgrp_wallets.setVisibility(View.VISIBLE);
                AppHelper.donttouch(requireActivity(), pb);
                // The balance request is sent with an empty body. apiHitInterface receives the
                // reply.
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);

            } else {
                rdgrp_wallets.setVisibility(View.VISIBLE);
                view.findViewById(R.id.c).setVisibility(View.GONE);
                if (requireArguments().getBoolean("mini", false)) {
                    tool_title.setText(requireActivity()
                            .getResources().getString(R.string.rbl) + " " + requireActivity()
                            .getResources().getString(R.string.mini_statement));
                } else {
                    tool_title.setText(requireActivity()
                            .getResources().getString(R.string.rbl) + " " + requireActivity()
                            .getResources().getString(R.string.bal_enquiry));
                }
            }
            changeTransaction(view);
        } else {
            // Any bank other than RBL
            if (requireArguments().getBoolean("aadhar", false)) {
                rdgrp_action.setVisibility(View.VISIBLE);
                tool_title.setText(requireActivity().getResources().getString(R.string.aadhaar_pay) + " " + bank_name);
                rel12.setVisibility(View.VISIBLE);
                rdgrp_wallets.setVisibility(View.VISIBLE);
                // The chosen entry is read at submit time and sent as "shoptype", so the selection
                // listener does nothing.
                String[] spnr = new String[]{"Telecom/Mobiles/Electronic Shop", "General Store", "Grocery/Kirana Store", "Medical/Pharmacy Shop", "Travel Agent", "Tobacco/Pan Shop", "Financial Services (Kiosk)", "Insurance Agent", "Money Transfer Outlet", "Petrol Pump", "Tea/Restaurants/Eateries", "Cyber Cafe", "Others"};
                ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spnr);
                spnrtype.setAdapter(adapter);
                spnrtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
                btn_ok.setOnClickListener(view12 -> {
                    // If no action is chosen, no bank is set, or the Aadhaar number is invalid,
                    // the click returns without showing any error.
                    if (rdgrp_action.getCheckedRadioButtonId() == -1 ||
                            bankInn.isEmpty() ||
                            !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                        isMerchantBioAuth = false;
                        AppHelper.showLogs("inside btn_ok: else Condition");
                        return;
                    } else {
                        // A valid withdrawal amount is checked first; otherwise a valid deposit amount is required
                        boolean validWithdrawal = isCashWithdrawal && edt_withdrawal_amt != null && !Objects.requireNonNull(edt_withdrawal_amt.getText()).toString().isEmpty()
                                && Integer.parseInt(edt_withdrawal_amt.getText().toString()) > 99 && Integer.parseInt(edt_withdrawal_amt.getText().toString()) < 10001 && Integer.parseInt(edt_withdrawal_amt.getText().toString()) % 50 == 0;
                        if (!validWithdrawal) {
                            if (!isCashDeposit) {
                                isMerchantBioAuth = false;
                                AppHelper.showLogs("inside btn_ok: else Condition");
                                return;
                            }
                            if (edt_deposit_amt == null || Objects.requireNonNull(edt_deposit_amt.getText()).toString().isEmpty()
                                    || !(Integer.parseInt(edt_deposit_amt.getText().toString()) > 99 && Integer.parseInt(edt_deposit_amt.getText().toString()) < 10001 && Integer.parseInt(edt_deposit_amt.getText().toString()) % 50 == 0)) {
                                isMerchantBioAuth = false;
                                AppHelper.showLogs("inside btn_ok: else Condition");
                                return;
                            }
                        }
                    }
                    // This labelled block lets the debounce below leave the handler with break.
                    // Nothing runs unless the fragment is attached and Fingercaptured(1,
                    // "aadharPay") returns true.
                    Fingercaptured:
                    {
                        if (isAdded() && Fingercaptured(1, "aadharPay")) {
                            // Taps within 1000 ms of the last accepted tap are dropped.
                            // elapsedRealtime is monotonic, so changing the wall clock cannot
                            // change this gap.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                break Fingercaptured;
                            }
                            // The timestamp is updated only for accepted taps, so a steady stream
                            // of fast taps keeps being dropped.
                            mLastClickTime = SystemClock.elapsedRealtime();
                            // A new UUID is made for each accepted submission and is sent as
                            // "uuid".
                            String enquiryID = UUID.randomUUID().toString();
                            if (bankInn.isEmpty()
                                    || selected_device.isEmpty()
                                    || !AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))
                                    || !AppHelper.validMob(Objects
                                    .requireNonNull(edt_mob.getText()).toString())) {
                                // Every rejection re-enables the button and clears
                                // isMerchantBioAuth so the user can retry.
                                btn_ok.setClickable(true);
                                btn_ok.setEnabled(true);
                                isMerchantBioAuth = false;
                                if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                                    // pidData goes back to its starting value "-", which drops any
                                    // earlier capture data.
                                    pidData = "-";
                                    AppHelper.ShowError(requireActivity(), requireActivity()
                                                    .getResources().getString(R.string.provide_device_name),
                                            requireActivity().getResources().getString(R.string.provide_device_name));
                                    return;
                                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                                    pidData = "-";
                                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                                    return;
                                } else if (bankInn.isEmpty()) {
                                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                                    return;
                                } else if (!AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                                    pidData = "-";
                                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                                    return;
                                }
                                // Reached when all the listed fields pass and only selected_device
                                // is empty. It exits without a message.
                                return;
                            } else {
                                try {
                                    // && binds tighter than ||, so this reads as (withdrawal with
                                    // a non-empty amount) or (deposit with a non-empty amount).
                                    if (isCashWithdrawal && AppHelper.getEditTextSize(edt_withdrawal_amt) > 0 || isCashDeposit && AppHelper.getEditTextSize(edt_deposit_amt) > 0) {
                                        JSONObject json = new JSONObject();
                                        // The Aadhaar number goes through
                                        // AsymmetricEncrypter.generateKeyPair with its dashes
                                        // removed, so it is sent as digits only.
                                        json.put("aadharNumber", AsymmetricEncrypter.generateKeyPair(0, (edt_aadhar.getText().toString()).replaceAll("-", "")));
                                        json.put("bankIinumber", bankInn);
                                        // pidData is Base64-encoded with NO_WRAP so the value has
                                        // no line breaks inside the JSON string.
                                        json.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                        json.put("customerMobileNumber", edt_mob.getText().toString());
                                        json.put("uuid", enquiryID);
                                        json.put("shoptype", spnrtype.getSelectedItem().toString());
                                        // If both flags are set, the withdrawal amount is sent and
                                        // the deposit amount is ignored.
                                        if (isCashWithdrawal) {
                                            json.put("amount", edt_withdrawal_amt.getText().toString());
                                        } else if (isCashDeposit) {
                                            json.put("amount", edt_deposit_amt.getText().toString());
                                        }
                                        json.put("walletId", walletID);
                                        json.put("bioTxnType", bioTxnType);
                                        txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                                        AppHelper.donttouch(requireActivity(), pb);
                                        ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.aadharPayApi.getIntValue(), ApiCollection.Agent.aadharPayApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                                    } else {
                                        // An empty amount gets the error on the withdrawal field
                                        // when isCashWithdrawal is set, and on the deposit field
                                        // otherwise.
                                        btn_ok.setClickable(true);
                                        btn_ok.setEnabled(true);
                                        isMerchantBioAuth = false;
                                        pidData = "-";
                                        if (isCashWithdrawal) {
                                            rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                                        } else {
                                            rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                                        }
                                    }
                                } catch (JSONException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    isMerchantBioAuth = false;
                                    btn_ok.setClickable(true);
                                    btn_ok.setEnabled(true);
                                    AppHelper.showLogs(e.getMessage());
                                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                                }
                            }
                        } else {
                            AppHelper.showLogs("inside btn_ok: else Condition Fingercaptured(1, Constants.aadharPay)");
                        }
                    }
                });
            } else {
                // This check runs once, during setup, not on a click. Errors are shown in this
                // order: Aadhaar, mobile, action, bank.
                if (rdgrp_action.getCheckedRadioButtonId() == -1 ||
                        bankInn.isEmpty() || selected_device.isEmpty() || !AppHelper.validateAadharNumber(
                                Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                        || !AppHelper.validMob(Objects
                                .requireNonNull(edt_mob.getText()).toString())) {
                    if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                        pidData = "-";
                        rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                    } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                        pidData = "-";
                        rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                    } else if (rdgrp_action.getCheckedRadioButtonId() == -1) {
                        pidData = "-";
                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    } else if (bankInn.isEmpty()) {
                        pidData = "-";
                        AppHelper.ShowToast(requireActivity(), requireActivity()
                                .getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                    }
                } else {
                    changeTransaction(view);
                }
            }
        }
        edt_bank.setOnClickListener(v -> {
            // The bank picker is opened in "aeps" mode with the current isDeposit flag, and its
            // result comes back through getBank.
            getBank.launch(new Intent(getContext(), FetchBankList.class).putExtra("type", "aeps").putExtra("isDeposit", isDeposit));
            // Picking a bank discards any capture data held from before.
            pidData = "-";
            AppHelper.newActAnim(requireActivity());
        });
        edt_aadhar.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop a trailing separator, then insert one after every group of four digits
                for (int i = 0; i < s.length(); i++) {
                    if (space == s.charAt(i) && i + 1 == s.length()) {
                        s.delete(i, i + 1);
                    }
                }
                // Indexes 4, 9 and 14 are where dashes belong. Typing "12345" becomes "1234-5".
                // Editing s here makes afterTextChanged run again on the new text, and it stops
                // once every slot holds a dash.
                for (int i = 4; i < s.length(); i += 5) if (Character.isDigit(s.charAt(i)))
                    s.insert(i, "-");
                // The input is masked from 14 characters on. That is a full formatted Aadhaar
                // number, or part of a longer VID.
                if (s.length() >= 14) {
                    edt_aadhar.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_aadhar.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Inserting or deleting moves the cursor, so it is put back at the end.
                edt_aadhar.setSelection(Objects.requireNonNull(edt_aadhar.getText()).length());
                // Once the number is valid, the error is cleared and focus moves to the mobile
                // field.
                if (AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                    rel2.setError(null);
                    edt_mob.requestFocus();
                }
            }
        });
        edt_mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mobile error clears only at exactly 10 characters. Any other length shows it
                // again.
                if (s.length() == 10) {
                    rel3.setError(null);
                } else {
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                }
            }
        });
        edt_withdrawal_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_withdrawal_amt.setFocusable(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edt_withdrawal_amt.setFocusable(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_withdrawal_amt.setFocusable(true);
                // Only emptiness is checked while typing. The range and multiple-of-50 rules are
                // applied on submit.
                if (s.length() == 0) {
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                } else {
                    rel10.setError(null);
                }

            }
        });

        edt_deposit_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_deposit_amt.setFocusable(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edt_deposit_amt.setFocusable(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_deposit_amt.setFocusable(true);
                if (s.length() == 0) {
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                } else {
                    rel11.setError(null);
                }

            }
        });
        changeTransaction(view);
    }
}
