/*
 * Collects customer parameters for an LPG biller, gets the bill fetched or validated, checks the
 * chosen wallet's balance, submits the payment and shows the result as a receipt in a bottom
 * sheet. The biller info passed in the arguments decides the mode. When fetch is MANDATORY, a
 * spinner picks one parameter and the button moves from fetch to pay. Otherwise one input row is
 * built per parameter, plus amount and convenience-fee rows, and a validation call comes before
 * quick pay. Every request goes through ApiHit with the shared apiHitInterface, whose onSuccess
 * switches on the call id and chains the next step (fetch then balance, validation then quick pay,
 * pay then receipt). State carried between steps lives in fields: isFetchRequired, the stored
 * fetch response Payresponse, walletID, selectedWalletBalance and the layoutaaryy row list.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.BbpsModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbpsLPGBillDetailsFragment extends Fragment {
    /**
     * Container for the wallet choices, emptied and refilled by setBalanceUI on every balance
     * response; onDestroy sets it to null, and setBalanceUI skips the rebuild when it is null.
     */
    private RadioGroup rdgrp_wallets;
    /**
     * Drives the receipt panel rel_bbps_receipt; init starts it hidden and not draggable, and
     * bbpsdialogBack expands it once a payment response arrives.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    /**
     * View handed to every AppHelper.donttouch/touch pair around a request, so each request start
     * and each response or failure goes through the same view.
     */
    View pb;
    private LinearLayout lnr_bill;
    private TextInputEditText edt_amt, edt_customer_name, edt_customer_name_quick, edt_pan_quick;
    private TextInputEditText edt_pan;
    private LinearLayout lnr_additional;
    private TextView txt_name, txt_billerName;
    private LinearLayout lnr_start, lnr_log, lnr_getDetails;
    private Button btn_pay;
    private LinearLayout lnr_add, lnr_reg;
    private ImageView img_operator, sel_img_operator;
    private RelativeLayout rel1, rel_bbps_receipt;
    private View view;
    private TextInputLayout t_mob, t_pan, t_customer_quick, t_customer, t_amt;
    /**
     * Copied from the "type" argument; used as the screen title, sent as billercatgory in
     * validation and pay requests, and used as the title of info dialogs.
     */
    private String requestType;
    /**
     * Spinner, together with edt_inp, is the input pair for MANDATORY-fetch billers only; its
     * adapter holds the filtered parameter names from str_custom.
     */
    Spinner spnr;
    private EditText edt_mob, edt_name, edt_pinc;
    TextInputLayout textInputLayout;
    TextInputEditText edt_inp;
    /**
     * str_custom_og keeps every name from the biller's comma-separated custParam, while str_custom
     * is the same list without names containing "Consumer Number" or "Distributor Code"; input
     * rows and the spinner use str_custom, the additional-info display uses str_custom_og.
     */
    String[] str_custom, str_custom_og;

    /**
     * Customer mobile from the arguments; sent as customerMobileNumber in every BBPS request built
     * here.
     */
    String customerMobile;
    /**
     * Threshold compared with >=, so exactly 50000 already triggers the PAN and customer-name
     * fields; the validation messages spell the same figure as Rs.50000.
     */
    final int askPanLimit = 50000;
    /**
     * isFetchRequired starts empty, so until biller info sets it every check treats the biller as
     * not MANDATORY; Payresponse holds the raw fetchbilldetails response that later pay and
     * exactness checks parse again.
     */
    private String isFetchRequired = "", billerId = "", walletID = "", Payresponse = "", BillerName = "";
    /**
     * Rupee balance of the selected wallet, 0 until a balance response selects one. A payment of
     * 100 tried before then fails the balance check (0 >= 100 is false) and shows the
     * insufficient-amount alert.
     */
    double selectedWalletBalance = 0;
    /**
     * Rows built by setBalanceUI's sibling setBillerInfoDetails in order: one per str_custom
     * entry, then the amount row, then the convenience-fee row. Code reaches amount at size-2 and
     * fee at size-1, so with two parameters the list has 4 views, amount at index 2 and fee at
     * index 3.
     */
    List<View> layoutaaryy = new ArrayList<>();

    /**
     * Wallets offered for debit, in the same order as the radio buttons; a button's id is its
     * index in this list.
     */
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = inflater.inflate(R.layout.fragment_bbps_lpg_bill_details, container, false);
        AppHelper.showLogs(BbpsLPGBillDetailsFragment.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(this.requireActivity());
        FirebaseCrashlytics crashlytics;
        // Crashlytics gets the device id as user id only when READ_PHONE_STATE is already granted;
        // otherwise the permission is requested with request code 1 and no user id is set during
        // this call.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // init must run before apply, because apply reads views such as txt_billerName, btn_pay
        // and spnr that init looks up.
        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());
        DatabaseHelper db = new DatabaseHelper(requireActivity());
        // Only the first stored notification of type "BBPS" is shown in the banner; with none
        // stored the banner is hidden.
        ArrayList<NotiModel> notiModelArrayList = db.getNotiByTtypeList("BBPS");
        if (notiModelArrayList.size() > 0) {
            ((TextView) view.findViewById(R.id.txt_noti_msg)).setText(notiModelArrayList.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        return view;
    }

    /**
     * Reads the biller arguments, wires the back button, builds the input UI from the biller info
     * and installs the pay-button handler whose branch is chosen by the button's current text.
     */
    private void apply(View view) {
        requestType = requireArguments().getString("type");
        ((TextView) view.findViewById(R.id.txt_title)).setText(requestType);
        view.findViewById(R.id.img_back).setOnClickListener(v -> {
            // Back goes to the biller list fragment with the same argument bundle this fragment
            // received.
            BbpsLPGBillerListFragment bbpslistFragment = new BbpsLPGBillerListFragment();
            Bundle bundle = getArguments();
            customerMobile = bundle.getString("customer_mobile");
            bbpslistFragment.setArguments(getArguments());
            // The bundle is the very object passed to setArguments just above, so the type written
            // here is still seen by the list fragment.
            bundle.putSerializable("type", requestType);
            ((Nav_activity) requireActivity()).setFrag(bbpslistFragment);
        });

        String billInfo = getArguments().getString("getbillersinfo");
        customerMobile = getArguments().getString("customer_mobile");
        billerId = getArguments().getString("billerId");

        BillerName = getArguments().getString("BillerName");
        txt_billerName.setText(BillerName);
        // Without "getbillersinfo" no input rows or spinner entries are built and str_custom stays
        // null, so a non-MANDATORY tap later stops at "Please fill all fields".
        if (billInfo != null)
            setBillerInfoDetails(billInfo);
        btn_pay.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted one are ignored; a second tap 400 ms after
            // the first does nothing, one 1200 ms later runs again.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The PAN and name rules are checked before any branch, so a visible but empty PAN
            // field blocks fetch, validation, registration and pay alike.
            if (complete_details()) {
                if (btn_pay.getText().toString().equals(getResources().getString(R.string.fetch_and_Pay))) {
                    // MANDATORY billers send only the spinner's parameter to fetchbilldetails; the
                    // response handler then stores the bill and turns the button into pay.
                    if (isFetchRequired.equalsIgnoreCase("MANDATORY")) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        JSONObject object = new JSONObject();
                        try {
                            jsonObject.put("bbpsapi", "Y");
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        try {
                            // An empty input ends the tap silently, with no message shown.
                            if (Objects.requireNonNull(edt_inp.getText()).toString().isEmpty() && edt_inp.getText().toString().equalsIgnoreCase("")) {
                                return;
                            }
                            // The key is the parameter name currently picked in the spinner, so
                            // exactly one key/value pair is sent in this mode.
                            object.put("key", spnr.getSelectedItem().toString());
                            object.put("value", edt_inp.getText().toString());
                            jsonArray.put(object);
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        try {
                            jsonObject.put("bbpscustomerinputparams", jsonArray);
                            jsonObject.put("billerId", billerId);
                            jsonObject.put("customerId", 0);
                            jsonObject.put("customerMobileNumber", customerMobile);
                            jsonObject.put("partnerCode", "AGENTV2");
                            // Each request gets a fresh random UUID, so a repeated tap produces a
                            // different uuid value.
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            AppHelper.donttouch(requireActivity(), pb);
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.fetchbilldetails.getIntValue(), ApiCollection.Bbps.fetchbilldetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }

                    } else {
                        // Non-MANDATORY billers: the typed rows are sent to
                        // bbpsapibillerinfovalidation first; payment itself is only sent from
                        // onSuccess once validation returns code 0.
                        try {
                            boolean data = true;
                            JSONObject object1 = new JSONObject();
                            object1.put("bbpsapi", "Y");
                            JSONArray jsonArray = new JSONArray();
                            if (str_custom != null) {
                                // Row i is paired with str_custom[i]; empty rows are left out of
                                // the array, and data is overwritten on each pass, ending with the
                                // result for the last parameter row.
                                for (int i = 0; i < str_custom.length; i++) {
                                    if (((EditText) layoutaaryy.get(i).findViewById(R.id.edt_inp)).getText().toString().isEmpty() && ((EditText) layoutaaryy.get(i).findViewById(R.id.edt_inp)).getText().toString().equalsIgnoreCase("")) {
                                        data = false;
                                    } else {
                                        data = true;
                                        JSONObject object = new JSONObject();
                                        object.put("key", str_custom[i]);
                                        object.put("value", ((EditText) layoutaaryy.get(i).findViewById(R.id.edt_inp)).getText().toString());
                                        jsonArray.put(object);
                                    }
                                }
                            } else {
                                AppHelper.ShowError(requireActivity(), "Please fill all fields", getResources().getString(R.string.bharat_bill_payment_system_bbps));
                                return;
                            }
                            if (data) {
                                // The amount row sits second from the end of layoutaaryy, after
                                // all parameter rows.
                                String amt = ((EditText) layoutaaryy.get(layoutaaryy.size() - 2).findViewById(R.id.edt_inp)).getText().toString();
                                if (amt.isEmpty()) {
                                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.addamt), getResources().getString(R.string.bharat_bill_payment_system_bbps));
                                    return;
                                }
                                double amount = 0;
                                // At 50000 or more the PAN fields are made visible first, so the
                                // complete_details call below sees them. For "60000" with an empty
                                // quick PAN, lnr_getDetails appears and the PAN prompt stops the
                                // request.
                                if (Double.parseDouble(amt) >= askPanLimit) {
                                    addPanField(amt);
                                }
                                if (complete_details()) {
                                    // Compares the amount with the balance of the wallet picked in
                                    // setBalanceUI.
                                    amount = selectedWalletBalance;
                                    if (amount >= Double.parseDouble(amt)) {
                                        object1.put("bbpscustomerinputparams", jsonArray);
                                        object1.put("billamount", ((EditText) layoutaaryy.get(layoutaaryy.size() - 2).findViewById(R.id.edt_inp)).getText().toString());
                                        object1.put("billerId", billerId);
                                        object1.put("billercatgory", requestType);
                                        object1.put("customerMobileNumber", customerMobile);
                                        object1.put("partnerCode", "AGENTV2");
                                        object1.put("paymentmode", "Cash");
                                        object1.put("type", "Quickpay");
                                        // The fee comes from the last row of layoutaaryy.
                                        object1.put("convFee", ((EditText) layoutaaryy.get(layoutaaryy.size() - 1).findViewById(R.id.edt_inp)).getText().toString());
                                        object1.put("uuid", UUID.randomUUID().toString());
                                        AppHelper.donttouch(requireActivity(), pb);
                                        ApiHit.launchApiPOST(object1.toString(), ApiCollection.Bbps.bbpsapibillerinfovalidation.getIntValue(), ApiCollection.Bbps.bbpsapibillerinfovalidation.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                                    } else {
                                        AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.insufficient_amount), "Alert");
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }


                    }
                } else if (btn_pay.getText().toString().equals(getResources().getString(R.string.contiinue))) {
                    // The continue state only sends the registration request when the registration
                    // block is visible; otherwise the tap does nothing.
                    if (lnr_reg.getVisibility() == View.VISIBLE) {
                        try {
                            AppHelper.donttouch(requireActivity(), pb);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("customerMobileNumber", customerMobile);
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("name", edt_name.getText().toString());
                            jsonObject.put("pincode", edt_pinc.getText().toString());
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.registercustomerdetails.getIntValue(), ApiCollection.Bbps.registercustomerdetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                    }

                } else if (btn_pay.getText().toString().equals(getResources().getString(R.string.pay))) {
                    // Pay state, reached after a successful fetch has stored Payresponse.
                    try {
                        // amtExacness decides whether the typed amount fits the biller's exactness
                        // rule before the balance is checked.
                        if (amtExacness(Objects.requireNonNull(edt_amt.getText()).toString())) {
                            if (selectedWalletBalance >= Double.parseDouble(edt_amt.getText().toString())) {
                                Gson gson = new Gson();
                                // The stored fetch response is parsed into a model only to read
                                // paymentAmountExactness for billAmtExactness below.
                                BbpsModel model = gson.fromJson(Payresponse, BbpsModel.class);
                                BbpsModel.BbpsObj bbpsObject = model.getResponseObject();
                                // The fetched responseObject is reused as the request body: its
                                // response code and description are removed and the payment fields
                                // are added on top.
                                JSONObject jsonObject1 = new JSONObject(Payresponse).getJSONObject("responseObject");
                                jsonObject1.remove("responseCode");
                                jsonObject1.remove("responseDescription");
                                jsonObject1.put("walletId", walletID);
                                jsonObject1.put("bbpsapi", "Y");
                                jsonObject1.put("billerId", billerId);
                                jsonObject1.put("paymentmode", "Cash");
                                jsonObject1.put("customerMobileNumber", customerMobile);
                                // The nested billfetchdto also gets the billerId, besides the
                                // top-level field.
                                jsonObject1.getJSONObject("billfetchdto").put("billerId", billerId);
                                jsonObject1.put("partnerCode", "AGENTV2");
                                jsonObject1.put("type", "FetchPay");
                                jsonObject1.put("billamount", edt_amt.getText().toString());
                                jsonObject1.put("pancardnumber", Objects.requireNonNull(edt_pan.getText()).toString());
                                jsonObject1.put("customerName", Objects.requireNonNull(edt_customer_name.getText()).toString());
                                jsonObject1.put("billAmtExactness", bbpsObject.getBillfetchdto().getPaymentAmountExactness());
                                jsonObject1.put("uuid", UUID.randomUUID().toString());
                                jsonObject1.put("billercatgory", requestType);
                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(jsonObject1.toString(), ApiCollection.Bbps.bbpsapibillfetchpay.getIntValue(), ApiCollection.Bbps.bbpsapibillfetchpay.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.insufficient_amount), "Alert");
                            }
                        } else {
                            AppHelper.ShowError(requireActivity(), "Please check amount", "Amount Issue");
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
        });

        // Changing the spinner clears the input, so a value typed for one parameter is not sent
        // under another parameter's key.
        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                edt_inp.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds the views, registers amt_watch on the bill-amount field and sets up the receipt bottom
     * sheet as hideable, non-draggable and hidden.
     */
    private void init(View view) {
        pb = view.findViewById(R.id.pb);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        edt_amt = view.findViewById(R.id.edt_amt);
        edt_amt.addTextChangedListener(amt_watch);
        txt_name = view.findViewById(R.id.txt_name);
        lnr_bill = view.findViewById(R.id.lnr_bill);
        lnr_additional = view.findViewById(R.id.lnr_additional);
        lnr_start = view.findViewById(R.id.lnr_start);
        img_operator = view.findViewById(R.id.img_operator);
        rel1 = view.findViewById(R.id.rel1);
        btn_pay = view.findViewById(R.id.btn_pay);
        lnr_add = view.findViewById(R.id.lnr_add);
        txt_billerName = view.findViewById(R.id.txt_billerName);
        spnr = view.findViewById(R.id.spnr_type);
        textInputLayout = view.findViewById(R.id.txt_input_type);
        edt_inp = view.findViewById(R.id.edt_input_type);
        edt_mob = view.findViewById(R.id.edt_mob);
        lnr_log = view.findViewById(R.id.lnr_log);
        t_mob = view.findViewById(R.id.t_mob);
        t_amt = view.findViewById(R.id.t_amt);
        t_pan = view.findViewById(R.id.t_pan);
        t_customer_quick = view.findViewById(R.id.t_customer_quick);
        t_customer = view.findViewById(R.id.t_customer);
        lnr_getDetails = view.findViewById(R.id.lnr_getDetails);
        edt_pan = view.findViewById(R.id.edt_pan);
        edt_customer_name = view.findViewById(R.id.edt_customer_name);
        edt_customer_name_quick = view.findViewById(R.id.edt_customer_name_quick);
        edt_pan_quick = view.findViewById(R.id.edt_pan_quick);
        lnr_reg = view.findViewById(R.id.lnr_reg);
        edt_name = view.findViewById(R.id.edt_name);
        edt_pinc = view.findViewById(R.id.edt_pinc);
        rel_bbps_receipt = view.findViewById(R.id.rel_bbps_receipt);
        sel_img_operator = view.findViewById(R.id.sel_img_operator);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bbps_receipt);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The quick PAN/name block stays hidden until addPanField sees an amount of askPanLimit or
        // more.
        lnr_getDetails.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the PAN and customer-name inputs for an amount string. MANDATORY billers use
     * t_pan and t_customer, others use the lnr_getDetails block. For "49999" all three are hidden;
     * for "50000" the mode's fields appear.
     */
    private void addPanField(String amt) {
        if (Double.parseDouble(amt) >= askPanLimit) {
            if (isFetchRequired.equalsIgnoreCase("MANDATORY")) {
                t_customer.setVisibility(View.VISIBLE);
                t_pan.setVisibility(View.VISIBLE);
            } else {
                lnr_getDetails.setVisibility(View.VISIBLE);
            }
        } else {
            lnr_getDetails.setVisibility(View.GONE);
            t_pan.setVisibility(View.GONE);
            t_customer.setVisibility(View.GONE);
        }
    }

    /**
     * Watches the bill-amount field of the fetch/pay flow and re-evaluates the PAN fields and the
     * exactness error on every edit.
     */
    protected final TextWatcher amt_watch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is skipped, so clearing the field leaves the PAN fields and the error as
            // they were.
            if (s != null && !s.toString().isEmpty()) {
                addPanField(s.toString());
                amtExacness(s.toString());
            }

        }

    };

    /**
     * Returns false and sets an error on t_amt when amt breaks the fetched bill's exactness rule,
     * otherwise true. With rule "below" and a converted bill of 500, entering 600 fails and 450
     * passes; with "above", 450 fails; with any other rule, only 500 passes.
     */
    private boolean amtExacness(String amt) {

        if (amt.isEmpty()) {
            t_amt.setError("Amount cannot be zero");
            return false;
        } else {
            t_amt.setError(null);
            Gson gson = new Gson();
            // Gson returns null for an empty Payresponse, so before any fetch only the
            // empty-string check can fail.
            BbpsModel model = gson.fromJson(Payresponse, BbpsModel.class);
            if (model != null) {
                // A non-zero outer code shows an error dialog but still ends at return true.
                if (model.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    BbpsModel.BbpsObj bbpsObject = model.getResponseObject();
                    if (bbpsObject != null && bbpsObject.getBillfetchdto().getPaymentAmountExactness().toLowerCase().contains("below")) {
                        // The bill amount comes from paymentamount passed through
                        // AppHelper.convertPaiseToRupee before comparing with the typed value.
                        if (Double.parseDouble(amt) > AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObject.getPaymentamount()))) {
                            t_amt.setError("Amount cannot above bill amount");
                            return false;
                        }

                    } else if (bbpsObject != null && bbpsObject.getBillfetchdto().getPaymentAmountExactness().toLowerCase().contains("above")) {
                        if (Double.parseDouble(amt) < AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObject.getPaymentamount()))) {
                            t_amt.setError("Amount cannot below bill amount");
                            return false;
                        }

                    } else if (bbpsObject != null && Double.parseDouble(amt) != AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObject.getPaymentamount()))) {
                        t_amt.setError("Amount should be same as bill amount");
                        return false;
                    }
                }
            }
            return true;
        }

    }

    /**
     * Checks that each visible PAN and customer-name field is filled and valid, showing a dialog
     * for the first failure. isShown is false when the view or any ancestor is hidden, so with the
     * fields hidden the method returns true.
     */
    private boolean complete_details() {
        // MANDATORY billers check edt_pan and edt_customer_name; the others check the quick fields
        // inside lnr_getDetails.
        if (isFetchRequired.equalsIgnoreCase("MANDATORY")) {
            if (t_pan.isShown() && Objects.requireNonNull(edt_pan.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs.50000", getResources().getString(R.string.enter_pan_no));
                return false;
            } else if (t_pan.isShown() && !AppHelper.isValidPan(Objects.requireNonNull(edt_pan.getText()).toString())) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid PanCard number", getResources().getString(R.string.enter_pan_no));
                return false;
            } else if (t_customer.isShown() && Objects.requireNonNull(edt_customer_name.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs.50000", getString(R.string.customer_name_required));
                return false;
            } else if (t_customer.isShown() && !AppHelper.isAValidName(t_customer, Objects.requireNonNull(edt_customer_name.getText()).toString(), "Please enter valid Name")) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid Name", getString(R.string.customer_name_required));
                return false;
            } else {
                return true;
            }
        } else {
            if (lnr_getDetails.isShown() && Objects.requireNonNull(edt_pan_quick.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs.50000", getResources().getString(R.string.enter_pan_no));
                return false;
            } else if (lnr_getDetails.isShown() && !AppHelper.isValidPan(Objects.requireNonNull(edt_pan_quick.getText()).toString())) {
                AppHelper.ShowError(requireActivity(), "Please enter valid PanCard number", getResources().getString(R.string.pan_card_number));
                return false;
            } else if (lnr_getDetails.isShown() && Objects.requireNonNull(edt_customer_name_quick.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs.50000", getString(R.string.customer_name_required));
                return false;
            } else if (t_customer_quick.isShown() && !AppHelper.isAValidName(t_customer_quick, Objects.requireNonNull(edt_customer_name_quick.getText()).toString(), "Please enter valid Name")) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid Name", getString(R.string.customer_name_required));
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Parses the biller-info JSON, sets isFetchRequired and the parameter lists, then builds
     * either the spinner or the row list; an outer or inner non-zero code shows an error instead.
     */
    private void setBillerInfoDetails(String billInfo) {
        Gson gson = new Gson();
        BbpsModel model = gson.fromJson(billInfo, BbpsModel.class);
        if (model.getResponseCode() != 0) {
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
        } else {
            BbpsModel.BbpsObj bbpsObject = model.getResponseObject();
            if (bbpsObject.getResponseCode() == 0) {
                lnr_add.setVisibility(View.VISIBLE);
                isFetchRequired = bbpsObject.getBillerinfo().getIsFetchRequired();
                // Split on commas without trimming. For "LPG ID,Distributor Code", str_custom_og
                // holds both names and str_custom only "LPG ID".
                str_custom = bbpsObject.getBillerinfo().getCustParam().split(",");
                str_custom_og = str_custom;
                ArrayList<String> shownParams = new ArrayList<>();
                for (String param : str_custom_og) {
                    if (!param.contains("Consumer Number") && !param.contains("Distributor Code")) {
                        shownParams.add(param);
                    }
                }
                str_custom = shownParams.toArray(new String[0]);

                // MANDATORY billers get a spinner over the filtered names and the fetch-and-pay
                // label on the button.
                if (bbpsObject.getBillerinfo().getIsFetchRequired().equalsIgnoreCase("MANDATORY")) {
                    spnr.setAdapter(new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, str_custom));
                    spnr.invalidate();
                    btn_pay.setText(getResources().getString(R.string.fetch_and_Pay));
                } else {
                    // Rows and layoutaaryy are rebuilt from scratch, so a second call does not
                    // leave rows from an earlier call.
                    lnr_add.removeAllViews();
                    layoutaaryy = new ArrayList<>();
                    for (String s : str_custom) {
                        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.bbps_lpg_bill_details_support_layout, lnr_add, false);
                        TextInputLayout textInputLayout = view.findViewById(R.id.txt_inp);
                        TextInputEditText edt_inp = view.findViewById(R.id.edt_inp);
                        edt_inp.setInputType(InputType.TYPE_CLASS_TEXT);
                        textInputLayout.setVisibility(View.VISIBLE);
                        textInputLayout.setHint(s);
                        lnr_add.addView(view);
                        layoutaaryy.add(view);
                    }
                    // The amount row is added after the parameter rows, and the static t_amt field
                    // is hidden because this row takes its place.
                    View view = LayoutInflater.from(requireActivity()).inflate(R.layout.bbps_lpg_bill_details_support_layout, lnr_add, false);
                    TextInputLayout textInputLayout = view.findViewById(R.id.txt_inp);
                    t_amt.setVisibility(View.GONE);
                    TextInputEditText edt_inp = view.findViewById(R.id.edt_inp);
                    TextView txt_amt_in_wrds = view.findViewById(R.id.txt_amt_in_wrds);
                    edt_inp.setInputType(InputType.TYPE_CLASS_NUMBER);
                    txt_amt_in_wrds.setVisibility(View.VISIBLE);
                    textInputLayout.setVisibility(View.VISIBLE);
                    // Digits only, and at most 7 of them, so the value stays at or below 9999999
                    // and Integer.parseInt in the watcher cannot overflow.
                    edt_inp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    textInputLayout.setHint(getResources().getString(R.string.bill_amount));
                    edt_inp.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            if (s.toString().trim().length() == 0) {
                                textInputLayout.setError(getResources().getText(R.string.addamt));
                                txt_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                            } else if (Integer.parseInt(s.toString()) < 1000000 && Integer.parseInt(s.toString()) > 0) {
                                textInputLayout.setError(null);
                                txt_amt_in_wrds.setText(EnglishNumberToWords.convert(Integer.parseInt(s.toString())));
                                addPanField(s.toString());
                            } else {
                                textInputLayout.setError(getResources().getText(R.string.amount_is_high));
                            }
                        }
                    });
                    lnr_add.addView(view);
                    layoutaaryy.add(view);
                    // The convenience-fee row is last in layoutaaryy, and its watcher checks only
                    // for emptiness.
                    view = LayoutInflater.from(requireActivity()).inflate(R.layout.bbps_lpg_bill_details_support_layout, lnr_add, false);
                    TextInputLayout textInputLayout1 = view.findViewById(R.id.txt_inp);
                    TextInputEditText edt_inp1 = view.findViewById(R.id.edt_inp);
                    edt_inp1.setInputType(InputType.TYPE_CLASS_NUMBER);
                    textInputLayout1.setVisibility(View.VISIBLE);
                    edt_inp1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    textInputLayout1.setHint(getResources().getString(R.string.convfee));
                    edt_inp1.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            if (s.toString().trim().length() == 0) {
                                textInputLayout1.setError(getResources().getText(R.string.addamt));
                            } else {
                                textInputLayout1.setError(null);
                            }
                        }
                    });
                    lnr_add.addView(view);
                    layoutaaryy.add(view);
                    // Requests wallet balances right away, so a wallet is listed and selected
                    // before pay is pressed.
                    AppHelper.donttouch(requireActivity(), pb);
                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                }
                AppHelper.touch(requireActivity(), pb);
            } else {
                AppHelper.touch(requireActivity(), pb);
                // A non-zero inner code shows its description through dialogBack instead of
                // building any inputs.
                AppHelper.dialogBack(bbpsObject.getResponseDescription(), requestType, requireActivity(), R.drawable.info_icon);
            }
        }
    }

    /**
     * Time of the last accepted pay tap, read by the 1000 ms guard in the click handler.
     */
    private long mLastClickTime = 0;

    /**
     * Receives every response from the requests above and switches on the call id; each branch
     * either shows a result or starts the next request of the flow.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String Response, int ApicallingId) {
            if (Response != null) {
                // Responses that arrive after the fragment has lost its activity are ignored.
                if (getActivity() != null) {
                    if (!Response.isEmpty()) {
                        AppHelper.donttouch(requireActivity(), pb);
                        Gson gson = new Gson();
                        if (ApicallingId == ApiCollection.Bbps.getbillersinfo.getIntValue()) {
                            setBillerInfoDetails(Response);

                        } else if (ApicallingId == ApiCollection.Bbps.fetchbilldetails.getIntValue()) {
                            BbpsModel model = gson.fromJson(Response, BbpsModel.class);
                            if (model.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                            } else {
                                BbpsModel.BbpsObj bbpsObject = model.getResponseObject();
                                // Stored before the inner code is checked and before
                                // edt_amt.setText below, so the amt_watch run triggered by setText
                                // already sees this response in amtExacness.
                                Payresponse = Response;
                                if (bbpsObject.getResponseCode() == 0) {
                                    // Clears the spinner input and turns the button into pay; the
                                    // bill section replaces the start section.
                                    edt_inp.setText("");
                                    btn_pay.setText(getResources().getString(R.string.pay));
                                    lnr_bill.setVisibility(View.VISIBLE);
                                    lnr_start.setVisibility(View.GONE);
                                    if (bbpsObject.getBillfetchdto() != null) {

                                        ((TextView) view.findViewById(R.id.txt_biller)).setText(bbpsObject.getBillfetchdto().getBillerName());
                                        // The name line is made visible only for a non-empty name,
                                        // though its text is set in either case.
                                        if (bbpsObject.getBillfetchdto().getCutname() != null && !bbpsObject.getBillfetchdto().getCutname().isEmpty()) {
                                            txt_name.setVisibility(View.VISIBLE);
                                        }
                                        txt_name.setText(getResources().getString(R.string.name_op, bbpsObject.getBillfetchdto().getCutname()));
                                        view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                                        ((TextView) view.findViewById(R.id.txt_phone)).setText(getResources().getString(R.string.mob_op, bbpsObject.getBillfetchdto().getMobNO()));
                                        // Setting the text fires amt_watch, which updates the PAN
                                        // fields for the fetched amount and checks it against the
                                        // exactness rule.
                                        edt_amt.setText("" + AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObject.getPaymentamount())));
                                        AppHelper.setRupeeInEditText(requireActivity(), edt_amt);
                                        edt_amt.addTextChangedListener(amt_watch);
                                        // Missing bill number, date, period or due date are shown
                                        // as "-".
                                        if (bbpsObject.getBillfetchdto().getBillNo() == null) {
                                            ((TextView) view.findViewById(R.id.txt_bilno)).setText(String.format("%s : %s", getResources().getString(R.string.billno), "-"));
                                        } else {
                                            ((TextView) view.findViewById(R.id.txt_bilno)).setText(String.format("%s : %s", getResources().getString(R.string.billno), bbpsObject.getBillfetchdto().getBillNo()));
                                        }
                                        if (bbpsObject.getBillfetchdto().getBillDate() == null) {
                                            ((TextView) view.findViewById(R.id.txt_bildate)).setText(String.format("%s : %s", getResources().getString(R.string.billdate), "-"));
                                        } else {
                                            ((TextView) view.findViewById(R.id.txt_bildate)).setText(String.format("%s : %s", getResources().getString(R.string.billdate), bbpsObject.getBillfetchdto().getBillDate()));
                                        }
                                        if (bbpsObject.getBillfetchdto().getBillPeriod() == null) {
                                            ((TextView) view.findViewById(R.id.txt_bilperiod)).setText(String.format("%s : %s", getResources().getString(R.string.billperiod), "-"));
                                        } else {
                                            ((TextView) view.findViewById(R.id.txt_bilperiod)).setText(String.format("%s : %s", getResources().getString(R.string.billperiod), bbpsObject.getBillfetchdto().getBillPeriod()));
                                        }
                                        if (bbpsObject.getBillfetchdto().getDueDate() == null) {
                                            ((TextView) view.findViewById(R.id.txt_bildue)).setText(String.format("%s : %s", getResources().getString(R.string.due_date), "-"));
                                        } else {
                                            ((TextView) view.findViewById(R.id.txt_bildue)).setText(String.format("%s : %s", getResources().getString(R.string.due_date), bbpsObject.getBillfetchdto().getDueDate()));
                                        }
                                        if (bbpsObject.getBillfetchdto() != null) {
                                            lnr_additional.removeAllViews();
                                            // Loops over the unfiltered list, so Consumer Number
                                            // and Distributor Code values are shown too when the
                                            // fetch returns them in additionalInfoMap.
                                            if (str_custom_og.length > 0) {
                                                for (String s : str_custom_og) {
                                                    if (bbpsObject.getBillfetchdto().getAdditionalInfoMap() != null && bbpsObject.getBillfetchdto().getAdditionalInfoMap().containsKey(s)) {
                                                        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.bbps_lpg_bill_details_support_layout, lnr_additional, false);
                                                        view.findViewById(R.id.txt_blue).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt_blue)).setText(String.format("%s : %s", s, bbpsObject.getBillfetchdto().getAdditionalInfoMap().get(s)));
                                                        lnr_additional.addView(view);
                                                    }
                                                }
                                            }
                                        } else {
                                            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), "billfetch");
                                        }
                                    } else {
                                        view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.bharat_bill_payment_system_bbps));
                                    }

                                    AppHelper.donttouch(requireActivity(), pb);
                                    // After a successful fetch the wallet list is loaded, so a
                                    // wallet and its balance are available for the pay step.
                                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    AppHelper.ShowInfo(requireActivity(), bbpsObject.getResponseDescription(), requestType);
                                }
                            }


                        } else if (ApicallingId == ApiCollection.Bbps.bbpsapibillerinfovalidation.getIntValue()) {
                            // After a successful validation the quick-pay request is built from
                            // the current rows, checked again against selectedWalletBalance and
                            // complete_details.
                            BbpsModel model = gson.fromJson(Response, BbpsModel.class);
                            if (model.getResponseCode() == 0) {
                                try {

                                    edt_inp.setText("");
                                    String trxamt = ((EditText) layoutaaryy.get(layoutaaryy.size() - 2).findViewById(R.id.edt_inp)).getText().toString();
                                    if (selectedWalletBalance >= Double.parseDouble(trxamt)) {
                                        if (complete_details()) {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("bbpsapi", "Y");
                                            JSONArray jsonArray = new JSONArray();
                                            // Unlike the click handler, every parameter row is
                                            // sent here, whether empty or not.
                                            for (int i = 0; i < str_custom.length; i++) {
                                                JSONObject object = new JSONObject();
                                                object.put("key", str_custom[i]);
                                                object.put("value", ((EditText) layoutaaryy.get(i).findViewById(R.id.edt_inp)).getText().toString());
                                                jsonArray.put(object);
                                            }
                                            jsonObject.put("bbpscustomerinputparams", jsonArray);
                                            jsonObject.put("billamount", trxamt);
                                            jsonObject.put("billerId", billerId);
                                            jsonObject.put("billercatgory", requestType);
                                            jsonObject.put("convfee", ((EditText) layoutaaryy.get(layoutaaryy.size() - 1).findViewById(R.id.edt_inp)).getText().toString());
                                            jsonObject.put("customerId", "");
                                            jsonObject.put("customerMobileNumber", customerMobile);
                                            jsonObject.put("mpin", "");
                                            jsonObject.put("partnerCode", "AGENTV2");
                                            jsonObject.put("paymentmode", "Cash");
                                            jsonObject.put("type", "Quickpay");
                                            jsonObject.put("walletId", walletID);
                                            jsonObject.put("uuid", UUID.randomUUID().toString());
                                            // The quick PAN and name fields are sent even when
                                            // hidden, then holding whatever text they have,
                                            // possibly none.
                                            jsonObject.put("pancardnumber", Objects.requireNonNull(edt_pan_quick.getText()).toString());
                                            jsonObject.put("customerName", Objects.requireNonNull(edt_customer_name_quick.getText()).toString());
                                            AppHelper.donttouch(requireActivity(), pb);
                                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.bbpsapiquickpay.getIntValue(), ApiCollection.Bbps.bbpsapiquickpay.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                        } else {
                                            AppHelper.touch(requireActivity(), pb);
                                            AppHelper.ShowError(requireActivity(), "Please fill valid details", "Alert");
                                        }
                                    } else {
                                        AppHelper.touch(requireActivity(), pb);
                                        AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.insufficient_amount), "Alert");
                                    }

                                } catch (JSONException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.getMessage());
                                    AppHelper.touch(requireActivity(), pb);
                                }
                            } else {
                                // A non-zero validation code only runs the touch call, with no
                                // message shown.
                                AppHelper.touch(requireActivity(), pb);
                            }
                        } else if (ApicallingId == ApiCollection.Wb.getBalance.getIntValue()) {
                            // The raw balance response is cached in SharedPref under
                            // "getBalance_res" before the wallet buttons are built from it.
                            GetBalanceAgent model = gson.fromJson(Response, GetBalanceAgent.class);
                            if (model.getResponseCode() == 0) {
                                AppHelper.donttouch(requireActivity(), pb);
                            }
                            SharedPref.setData(requireActivity(), "getBalance_res", Response);
                            setBalanceUI(Response);
                            AppHelper.touch(requireActivity(), pb);
                        } else if (ApicallingId == ApiCollection.Bbps.bbpsapiquickpay.getIntValue()) {
                            // Quick-pay and fetch-pay answers are handled the same way: a non-zero
                            // outer code gives a generic error, otherwise the inner code and
                            // description drive the receipt sheet.
                            RecipientDetail details = gson.fromJson(Response, RecipientDetail.class);
                            if (details.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                            } else {
                                RecipientDetail.ReciResObj reciResObj = details.getResponseObject();
                                bbpsdialogBack(reciResObj.getResponseCode(), reciResObj.getResponseDescription(), requireActivity(), reciResObj.getBbpsInfoDTO());
                                AppHelper.touch(requireActivity(), pb);
                            }
                        } else if (ApicallingId == ApiCollection.Bbps.bbpsapibillfetchpay.getIntValue()) {
                            RecipientDetail details = gson.fromJson(Response, RecipientDetail.class);
                            if (details.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                            } else {
                                RecipientDetail.ReciResObj reciResObj = details.getResponseObject();
                                bbpsdialogBack(reciResObj.getResponseCode(), reciResObj.getResponseDescription(), requireActivity(), reciResObj.getBbpsInfoDTO());
                                AppHelper.touch(requireActivity(), pb);
                            }
                        }
                    }
                }
            }
            // Runs after every response that arrives while attached, including one that just sent a follow-up request.
            if (getActivity() != null) {
                AppHelper.touch(requireActivity(), pb);
            }
        }

        // Failures are shown only while the fragment is still added, which also keeps
        // requireActivity from throwing.
        @Override
        public void onFail(String error, int ApicallingId) {
            if (isAdded()) {
                AppHelper.touch(requireActivity(), pb);
                AppHelper.ShowError(requireActivity(), error, getResources().getString(R.string.bharat_bill_payment_system_bbps));
            }
        }
    };

    /**
     * Rebuilds the wallet radio buttons from a balance response and selects one wallet, setting
     * walletID and selectedWalletBalance used by every later balance check and pay request.
     */
    private void setBalanceUI(String Response) {
        Gson gson = new Gson();
        GetBalanceAgent model = gson.fromJson(Response, GetBalanceAgent.class);
        if (model.getResponseCode() == 0) {
            if (rdgrp_wallets != null) {
                rdgrp_wallets.removeAllViews();
                debitarrayList = new ArrayList<>();
                List<GetBalanceAgent.BalObj.Obj1> list = model.getResponseObject().getBalances();
                ArrayList<Double> balist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only wallets whose AllowBankTransfer is "N" are offered; balist collects
                    // their balances in the same order, so index i means the same wallet in both
                    // lists.
                    if (list.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                        debitarrayList.add(list.get(i));
                        balist.add(list.get(i).getBalance());
                    }
                }
                // The buttons go into a new inner RadioGroup, which keeps them mutually exclusive;
                // that group is then placed in rdgrp_wallets.
                RadioGroup groupp = new RadioGroup(requireActivity().getApplicationContext());
                groupp.setOrientation(RadioGroup.VERTICAL);
                for (int i = 0; i < debitarrayList.size(); i++) {
                    RadioButton radioButton = new RadioButton(requireActivity().getApplicationContext());
                    // The id is the list index, which the click listener uses to find the wallet.
                    radioButton.setId(i);
                    radioButton.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                    radioButton.setTextSize(16);
                    radioButton.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                    radioButton.setPadding(20, 0, 0, 10);
                    radioButton.setText(String.format("%s :   \u20b9 %s", debitarrayList.get(i).getWalletName(), AppHelper.getINRCurrencyFormat(debitarrayList.get(i).getBalance())));
                    radioButton.setOnClickListener(v -> {
                        walletID = String.valueOf(debitarrayList.get(radioButton.getId()).getWalletID());
                        // The stored balance is divided by 100, so 250000 gives a
                        // selectedWalletBalance of 2500.0.
                        selectedWalletBalance = debitarrayList.get(radioButton.getId()).getBalance() / 100.00;
                    });
                    // The button whose index equals AppHelper.MaxVal(balist) starts checked, and
                    // its wallet becomes the selection without a tap.
                    if (AppHelper.MaxVal(balist) == i) {
                        radioButton.setChecked(true);
                        walletID = String.valueOf(debitarrayList.get(radioButton.getId()).getWalletID());
                        selectedWalletBalance = debitarrayList.get(i).getBalance() / 100.00;
                    }
                    groupp.addView(radioButton);
                }
                rdgrp_wallets.addView(groupp);
            }
        }
        AppHelper.touch(requireActivity(), pb);
    }

    /**
     * Detaches the receipt-close and pay listeners and drops the wallet group and row list before
     * the fragment goes away.
     */
    @Override
    public void onDestroy() {
        view.findViewById(R.id.img_cross).setOnClickListener(null);
        btn_pay.setOnClickListener(null);
        rdgrp_wallets = null;
        layoutaaryy = null;
        super.onDestroy();
    }

    /**
     * Passed to every ApiHit call; its body is empty, so a retry callback does nothing here.
     */
    final RetryInternet retryInternet = () -> {
    };

    /**
     * Fills and expands the receipt sheet for a payment response: the title comes from the
     * description, the header tint from the code and description, and rows list the transaction
     * fields.
     */
    private void bbpsdialogBack(int resCode, String responseDescription, Activity activity, RecipientDetail.ObjBbpsInfo reciResObj) {
        try {
            AppHelper.hideKeyborad(requireActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            TextView txt_trans = view.findViewById(R.id.t);
            LinearLayout lnr_reciept = view.findViewById(R.id.lnr_reciept);
            lnr_reciept.removeAllViews();
            txt_trans.setText(AppHelper.toCamelCase(responseDescription));
            view.findViewById(R.id.rel_top).setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(AppHelper.getResCodeColor(resCode, responseDescription))));
            view.findViewById(R.id.img_bprinter).setOnClickListener(v -> {
                // Each share or print action first points Constants.view at the lnr_bbps_print
                // layout found in the activity's window, then acts on it.
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", "BBPS"));
            });
            view.findViewById(R.id.img_printer).setOnClickListener(v -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                AppHelper.PrintImage(Constants.view, activity, 3);

            });
            view.findViewById(R.id.whatsapp).setOnClickListener(v -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                AppHelper.shareToWhatsapp(Constants.view, activity, 3);
            });
            view.findViewById(R.id.gmail).setOnClickListener(v -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                AppHelper.shareToMail(Constants.view, activity, 3);
            });
            // Closing the receipt hides the sheet and finishes the whole activity, not only this
            // fragment.
            view.findViewById(R.id.img_cross).setOnClickListener(v -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });
            AppHelper.addRoow(activity.getResources().getString(R.string.request_id), "" + reciResObj.getRequestID(), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.debit_tran_id), "" + reciResObj.getDebitTransactionID(), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.customer_mob), "" + reciResObj.getCustomerMobileNumber(), activity, lnr_reciept);
            // The request date arrives as a Unix time and is turned into text by
            // AppHelper.getDatefromUnix.
            AppHelper.addRoow(activity.getResources().getString(R.string.date), "" + AppHelper.getDatefromUnix(reciResObj.getRequestDate()), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(reciResObj.getAmount()), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.convfee), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(reciResObj.getConvAmount()), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.status), "" + AppHelper.gettransactionStatus(reciResObj.getStatus()), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.billId), "" + reciResObj.getBillerId(), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.billno), "" + reciResObj.getBillNumber(), activity, lnr_reciept);
            AppHelper.addRoow(activity.getResources().getString(R.string.billperiod), "" + reciResObj.getBillPeriod(), activity, lnr_reciept);

        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());

        }
    }

}
