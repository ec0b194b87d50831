/*
 * Lets the user order devices: they pick a device, a quantity, a paying wallet and a delivery
 * address, see the server's cost with GST and submit an order. The flow is onCreateView, then
 * init, then apply, which wires the widgets and starts a balance request. Three POST requests
 * (balance, charge calculation and order) share apiHitInterface, which tells them apart by the
 * integer request code. Spinner listeners fill walletID, state and selected_wallet_balance, and
 * the submit handler reads them. The pb view is blocked with AppHelper.donttouch before a request
 * and is released with AppHelper.touch when the response is handled.
 */
package com.pelmelor.business.fragments;

import android.content.res.Resources;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.EatmModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyDevice extends Fragment {

    /**
     * Progress view that is passed to AppHelper.donttouch and AppHelper.touch around each request.
     */
    private View pb;
    private ImageView img_back;
    /**
     * spnr lists the device labels, spnr_walllet lists wallets from the balance response, and
     * spnr_state lists states from the cached state list.
     */
    private Spinner spnr, spnr_walllet, spnr_state;
    private TextInputEditText edt_qty, edt_add1, edt_add2, edt_city, edt_landmrk, edt_pincode;
    private Button btn_ok;
    /**
     * Filled from the charge-calculation response. On submit, txt_device_gst_cost is also parsed
     * back as the total to compare against the wallet balance.
     */
    private TextView txt_device_cost, txt_device_gst_cost, txt_gst_amt;
    private RadioButton rdbtn_same, rdbtn_shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before apply because apply uses every view field that init assigns.
        View view = inflater.inflate(R.layout.buy_device_layout, container, false);
        AppHelper.showLogs(BuyDevice.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireActivity());
        init(view);
        apply();
        return view;
    }

    /**
     * Sets up every listener, fills the device and state spinners, seeds the quantity and requests
     * the wallet balances.
     */
    private void apply() {
        img_back.setOnClickListener(v -> Objects.requireNonNull(requireActivity()).onBackPressed());
        // Device labels, with index 0 as the default selection. callCalculateCharges and the
        // submit handler both turn these exact labels into server device codes, so renaming a
        // label here changes which code is sent.
        final List<String> spinnerArrayList = new ArrayList<>();
        spinnerArrayList.add("MFS 110 - L1 Mantra Biometric Device");
        spinnerArrayList.add("FUJIAN.MP63");
        spinnerArrayList.add("Tap & Pay QR Code");
        spinnerArrayList.add("Thermal Printer (SAMPANN REGULAR-2600)");
        spinnerArrayList.add("Startek FM220U Biometric");
        Gson gson1 = new Gson();
        // The account JSON is stored under "agentacc". Each nested level is null-checked, so a
        // missing account or state code leaves five devices. "CR 100" is added only when the state
        // code equals MH, ignoring case.
        AccountModel accountModel = gson1.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        if (accountModel != null) {
            if (accountModel.getAccResponseObj() != null) {
                if (accountModel.getAccResponseObj().getStateInfo() != null) {
                    if (accountModel.getAccResponseObj().getStateInfo().getStateCode() != null) {
                        if (accountModel.getAccResponseObj().getStateInfo().getStateCode().equalsIgnoreCase("MH")) {
                            spinnerArrayList.add("CR 100");
                        }
                    }
                }
            }
        }
        spnr.setAdapter(new ArrayAdapter<String>(Objects.requireNonNull(requireActivity()), R.layout.simple_dropdown_item_line, spinnerArrayList));
        spnr.setSelection(0);
        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new device changes the price, so the charges are requested again.
                callCalculateCharges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // For these three authority values the quantity field is not focusable, so the user cannot
        // type in it and it keeps the "1" set below.
        if (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-northwind") ||
                SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-null") ||
                SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-GO")) {
            edt_qty.setFocusable(false);
        }
        edt_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored. Zero sets an error. A non-zero value clears the error but
                // recalculates charges only for the two DISTY authority values, and only up to
                // 100. For example, "150" shows the limit message and sends no request. For other
                // roles, typing here never triggers a recalculation.
                if (!editable.toString().isEmpty()) {
                    if (Integer.parseInt(editable.toString()) != 0) {
                        edt_qty.setError(null);
                        if (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-null") || SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-GO")) {
                            if (Integer.parseInt(editable.toString()) <= 100) {
                                callCalculateCharges();
                            } else {
                                edt_qty.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                        " " + requireActivity().getResources().getString(R.string.quantity) + "\n quantity should not be more than 100");
                            }
                        }
                    } else {
                        edt_qty.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                " " + requireActivity().getResources().getString(R.string.quantity));
                    }
                }
            }
        });
        // Setting the text runs afterTextChanged above, so DISTY users get a charge request for a
        // quantity of 1.
        edt_qty.setText("1");

        // States come from the cached "allstates" JSON. Names are added in list order, so spinner
        // position i matches statelist index i, which the listener and the address buttons depend
        // on. If responseObjects is null, statelist stays empty.
        final List<String> spinnerstateArrayList = new ArrayList<>();
        statelist = new ArrayList<>();
        Gson gson = new Gson();
        EatmModel stateModel = gson.fromJson(SharedPref.getCacheData(requireActivity(), "allstates"), EatmModel.class);
        if (stateModel.getResponseObjects() != null) {
            statelist = stateModel.getResponseObjects();
        }
        for (EatmModel.Obj op : statelist) {
            spinnerstateArrayList.add(op.getStateName());
        }
        spnr_state.setAdapter(new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerstateArrayList));
        spnr_state.setSelection(0);
        spnr_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the state ID, not the spinner position. This ID is sent as stateId in the
                // order.
                state = statelist.get(i).getStateID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        AppHelper.donttouch(requireActivity(), pb);
        // The request has an empty body. Its response arrives in apiHitInterface under the
        // getBalance code, and setBalUI releases pb.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        // A separate parse of the same account JSON, used by the two address buttons below.
        AccountModel accountModel_lcl = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        // Copies the account's own address into the form, then finds the state whose ID matches
        // the account's state. It selects that state and sets u past the end so the loop stops at
        // the first match. If nothing matches, state and the spinner keep their previous values.
        rdbtn_same.setOnClickListener(v -> {
            edt_add1.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getAddress1()));
            edt_add2.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getAddress2()));
            edt_city.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getCity()));
            edt_pincode.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getPinCode()));
            edt_landmrk.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getShopLandmark()));
            for (int u = 0; u < statelist.size(); u++) {
                if (statelist.get(u).getStateID() == accountModel_lcl.getAccResponseObj().getStateInfo().getStateID()) {
                    state = statelist.get(u).getStateID();
                    spnr_state.setSelection(u);
                    u = statelist.size() + 1;
                }
            }
        });
        // Same as the button above but uses the shop address fields and the shop state. Both
        // buttons fill the landmark from getShopLandmark.
        rdbtn_shop.setOnClickListener(v -> {
            edt_add1.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getShopAddress1()));
            edt_add2.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getShopAddress2()));
            edt_city.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getShopCity()));
            edt_pincode.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getShopPinCode()));
            edt_landmrk.setText(AppHelper.checkvalue(accountModel_lcl.getAccResponseObj().getShopLandmark()));
            for (int u = 0; u < statelist.size(); u++) {
                if (statelist.get(u).getStateID() == accountModel_lcl.getAccResponseObj().getShopStateInfo().getStateID()) {
                    state = statelist.get(u).getStateID();
                    spnr_state.setSelection(u);
                    u = statelist.size() + 1;
                }
            }
        });

        btn_ok.setOnClickListener(view -> {
            // Debounce: a tap less than 1000 ms after the last accepted tap is dropped. For
            // example, with the last tap at 5000 ms, a tap at 5600 ms gives 600 and returns early.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                // The total is read back from the label by removing the rupee sign and commas. For
                // example, a label reading "₹1,180.00" gives 1180.0.
                double TotalCost = Double.parseDouble(txt_device_gst_cost.getText().toString().replace("₹", "").replace(",", ""));
                AppHelper.showLogs("TotalCost = " + TotalCost + "\nselected_wallet_balance = " + selected_wallet_balance);
                // The balance check runs before the field checks. selected_wallet_balance is 0.0
                // until the wallet listener sets it, so any positive total fails until a wallet is
                // selected.
                if (selected_wallet_balance >= TotalCost) {
                    // Clears old errors first, so only the first failing field in the chain below
                    // shows an error.
                    edt_qty.setError(null);
                    edt_add1.setError(null);
                    edt_add2.setError(null);
                    edt_pincode.setError(null);
                    edt_city.setError(null);
                    edt_landmrk.setError(null);
                    // Checks run in order, and the first failure stops the chain. Quantity must be
                    // between 1 and 100, the address lines, city and landmark must have a
                    // getEditTextSize of at least 2, and the pincode must be exactly 6.
                    if (AppHelper.getEditTextSize(edt_qty) < 1 || Integer.parseInt(Objects.requireNonNull(edt_qty.getText()).toString().trim()) < 1 || Integer.parseInt(Objects.requireNonNull(edt_qty.getText()).toString().trim()) > 100)
                        edt_qty.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                " " + requireActivity().getResources().getString(R.string.quantity));
                    else if (AppHelper.getEditTextSize(edt_add1) < 2)
                        edt_add1.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                " " + requireActivity().getResources().getString(R.string.add1));
                    else if (AppHelper.getEditTextSize(edt_add2) < 2)
                        edt_add2.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                " " + requireActivity().getResources().getString(R.string.add2));
                    else if (AppHelper.getEditTextSize(edt_pincode) != 6)
                        edt_pincode.setError(requireActivity().getResources().getString(R.string.validpincode));
                    else if (AppHelper.getEditTextSize(edt_city) < 2)
                        edt_city.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                " " + requireActivity().getResources().getString(R.string.city));
                    else if (AppHelper.getEditTextSize(edt_landmrk) < 2)
                        edt_landmrk.setError(requireActivity().getResources().getString(R.string.please_provide) +
                                " " + requireActivity().getResources().getString(R.string.landmark));
                    else {
                        // Blocks input until the order response is handled in apiHitInterface.
                        AppHelper.donttouch(requireActivity(), pb);
                        // Uses the same label-to-code mapping as callCalculateCharges. A label
                        // with no branch, such as "FUJIAN.MP63", is sent unchanged.
                        String deviceName = spnr.getSelectedItem().toString();
                        if (deviceName.equalsIgnoreCase("Startek FM220U Biometric")) {
                            deviceName = "FM220U.BIOMETRIC";
                        } else if (deviceName.equalsIgnoreCase("Thermal Printer (SAMPANN REGULAR-2600)")) {
                            deviceName = "SAMPANNR2600.THARMAL";
                        } else if (deviceName.equalsIgnoreCase("Tap & Pay QR Code")) {
                            deviceName = "TAPPAYQR";
                        } else if (deviceName.equalsIgnoreCase("CR 100")) {
                            deviceName = "TAPPAYPOSMACHINE";
                        } else if (deviceName.equalsIgnoreCase("MFS 110 - L1 Mantra Biometric Device")) {
                            deviceName = "MFSL1MANTRA";
                        }
                        // The order body sends the quantity as text under "quantityStr", the
                        // wallet from the wallet spinner and the numeric state ID.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("quantityStr", Objects.requireNonNull(edt_qty.getText()).toString());
                        jsonObject.put("deviceName", deviceName);
                        jsonObject.put("walletId", walletID);
                        jsonObject.put("address1", Objects.requireNonNull(edt_add1.getText()).toString());
                        jsonObject.put("address2", Objects.requireNonNull(edt_add2.getText()).toString());
                        jsonObject.put("pincode", Objects.requireNonNull(edt_pincode.getText()).toString());
                        jsonObject.put("city", Objects.requireNonNull(edt_city.getText()).toString());
                        jsonObject.put("landmark", Objects.requireNonNull(edt_landmrk.getText()).toString());
                        jsonObject.put("stateId", state);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.MicroAtm.microATMOrder.getIntValue(), ApiCollection.MicroAtm.microATMOrder.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), "Insufficient balance to process this transaction.", requireActivity().getResources().getString(R.string.buy_device));
                }
            } catch (JSONException e) {
                // JSONObject.put can throw here. The error is only logged, and pb stays blocked
                // because donttouch has already run.
                AppHelper.showLogs(e.getMessage());
            }
        });
    }

    /**
     * Handles all three requests and picks the branch by request code. A null or empty result, or
     * a fragment no longer attached to an activity, is ignored without releasing pb.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int code) {
            if (result != null) {
                if (getActivity() != null) {
                    if (!result.isEmpty()) {
                        Gson gson = new Gson();
                        if (code == ApiCollection.Wb.getBalance.getIntValue()) {
                            GetBalanceAgent getBalanceAgent = gson.fromJson(result, GetBalanceAgent.class);
                            // A successful balance response is cached under "getBalance_res". On a
                            // non-zero code the last cached response is shown instead. If that one
                            // also fails, setBalUI changes no spinner but still releases pb.
                            if (getBalanceAgent.getResponseCode() == 0) {
                                SharedPref.setData(requireActivity(), "getBalance_res", result);
                                setBalUI(result);
                            } else {
                                setBalUI(SharedPref.getData(requireActivity(), "getBalance_res"));
                            }
                        } else if (code == ApiCollection.MicroAtm.microATMOrder.getIntValue()) {
                            // Only the response code and description of the order reply are used.
                            // Code 0 shows the success dialog, and any other code shows the
                            // description as an error. pb is released in both cases.
                            RecipientDetail microATMOrder = gson.fromJson(result, RecipientDetail.class);
                            if (microATMOrder.getResponseCode() == 0) {
                                AppHelper.dialogBack(microATMOrder.getResponseDescription(), requireActivity().getResources().getString(R.string.buy_device), requireActivity(), R.drawable.success_icon);
                            } else {
                                AppHelper.ShowError(requireActivity(), microATMOrder.getResponseDescription(), requireActivity().getResources().getString(R.string.buy_device));
                            }
                            AppHelper.touch(requireActivity(), pb);
                        } else if (code == ApiCollection.MicroAtm.microATMCalculateCharges.getIntValue()) {
                            try {
                                // responseObjects holds positions 0, 1 and 2: device cost, GST
                                // amount and total. Each is formatted through the amtd_op string.
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("responseCode") == 0) {
                                    JSONArray responseObjects = jsonObject.getJSONArray("responseObjects");
                                    txt_device_cost.setText(requireActivity().getResources().getString(R.string.amtd_op, responseObjects.get(0)));
                                    txt_gst_amt.setText(requireActivity().getResources().getString(R.string.amtd_op, responseObjects.get(1)));
                                    txt_device_gst_cost.setText(requireActivity().getResources().getString(R.string.amtd_op, responseObjects.get(2)));
                                } else {
                                    AppHelper.ShowError(requireActivity(), jsonObject.getString("responseDescription"), requireActivity().getResources().getString(R.string.buy_device));
                                }
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                AppHelper.showLogs(e.getMessage());
                            }
                            // Runs after the try block, so pb is released even when the response
                            // cannot be parsed.
                            AppHelper.touch(requireActivity(), pb);
                        }
                    }
                }
            }
        }

        @Override
        public void onFail(String result, int code) {
        }
    };

    /**
     * Maps the selected device label to its server code and posts it with the current quantity
     * text. pb is blocked here and released when the charge response is handled.
     */
    private void callCalculateCharges() {
        AppHelper.donttouch(requireActivity(), pb);
        try {
            String deviceName = spnr.getSelectedItem().toString();
            if (deviceName.equalsIgnoreCase("Startek FM220U Biometric")) {
                deviceName = "FM220U.BIOMETRIC";
            } else if (deviceName.equalsIgnoreCase("Thermal Printer (SAMPANN REGULAR-2600)")) {
                deviceName = "SAMPANNR2600.THARMAL";
            } else if (deviceName.equalsIgnoreCase("Tap & Pay QR Code")) {
                deviceName = "TAPPAYQR";
            } else if (deviceName.equalsIgnoreCase("CR 100")) {
                deviceName = "TAPPAYPOSMACHINE";
            } else if (deviceName.equalsIgnoreCase("MFS 110 - L1 Mantra Biometric Device")) {
                deviceName = "MFSL1MANTRA";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("quantity", Objects.requireNonNull(edt_qty.getText()).toString());
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.MicroAtm.microATMCalculateCharges.getIntValue(), ApiCollection.MicroAtm.microATMCalculateCharges.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Passed to every ApiHit call and does nothing when invoked.
     */
    final RetryInternet retryInternet = () -> {
    };
    /**
     * Wallet balances from the latest balance response. The wallet spinner listener reads it to
     * find the selected wallet.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList;
    private String walletID;
    private List<EatmModel.Obj> statelist;
    /**
     * Stays 0 until a state is selected in the spinner or an address button finds a matching
     * state.
     */
    private int state = 0;

    /**
     * Builds one label per wallet in the form "name - ₹ balance" and fills the wallet spinner. The
     * listener finds the chosen wallet by rebuilding each label and comparing it, ignoring case,
     * with the selected label. If two wallets give the same label, the last one wins. The balance
     * is parsed back from its formatted text after removing commas, so "12,500.00" becomes
     * 12500.0. pb is released whether or not the response parsed.
     */
    private void setBalUI(String BAL_RES) {
        GetBalanceAgent getBalanceAgent = new Gson().fromJson(BAL_RES, GetBalanceAgent.class);
        if (getBalanceAgent != null && getBalanceAgent.getResponseCode() == 0) {
            arrayList = new ArrayList<>();
            arrayList = getBalanceAgent.getResponseObject().getBalances();
            final List<String> spinnerArrayList = new ArrayList<String>();
            for (int u = 0; u < arrayList.size(); u++) {
                spinnerArrayList.add(arrayList.get(u).getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(arrayList.get(u).getBalance().doubleValue()));
            }
            spnr_walllet.setAdapter(new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList));
            spnr_walllet.setSelection(0);
            spnr_walllet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                        String walletLabel = obj.getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(obj.getBalance());
                        if (walletLabel.equalsIgnoreCase(spinnerArrayList.get(i))) {
                            selected_wallet_balance = Double.parseDouble(AppHelper.getINRCurrencyFormat(obj.getBalance()).replace(",", ""));
                            walletID = obj.getWalletID();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        AppHelper.touch(requireActivity(), pb);
    }

    /**
     * Compared with the parsed total on submit. It is 0.0 until a wallet is selected.
     */
    private double selected_wallet_balance;

    /**
     * Finds every view used by this class in the inflated layout. All later code assumes these
     * fields are set.
     */
    private void init(View v) {
        img_back = v.findViewById(R.id.img_back);
        pb = v.findViewById(R.id.pb);
        btn_ok = v.findViewById(R.id.btn_ok);
        spnr = v.findViewById(R.id.spnr);
        spnr_walllet = v.findViewById(R.id.spnr_walllet);
        edt_qty = v.findViewById(R.id.edt_qty);
        txt_device_cost = v.findViewById(R.id.txt_device_cost);
        txt_device_gst_cost = v.findViewById(R.id.txt_device_gst_cost);
        txt_gst_amt = v.findViewById(R.id.txt_gst_amt);
        rdbtn_same = v.findViewById(R.id.rdbtn_same);
        rdbtn_shop = v.findViewById(R.id.rdbtn_shop);
        spnr_state = v.findViewById(R.id.spnr_state);
        edt_add1 = v.findViewById(R.id.edt_add1);
        edt_add2 = v.findViewById(R.id.edt_add2);
        edt_city = v.findViewById(R.id.edt_city);
        edt_landmrk = v.findViewById(R.id.edt_landmrk);
        edt_pincode = v.findViewById(R.id.edt_pincode);
    }

    /**
     * Last accepted submit time from SystemClock.elapsedRealtime. It starts at 0, so the first tap
     * passes once the device has been running for more than one second.
     */
    private long mLastClickTime = 0;
}
