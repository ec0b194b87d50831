/*
 * Runs a bill-payment screen for one bill category, taken from the "type" argument. Typing a valid
 * customer mobile looks the customer up, or opens a registration form if the lookup returns -100.
 * Choosing a biller loads that biller's input parameters and builds one text row per parameter.
 * The biller's fetch mode then picks a path: "MANDATORY" fetches the bill and then pays it, and
 * any other mode validates and quick-pays an amount the agent types. The text of btn_pay selects
 * which step a tap performs. Every server reply arrives in apiHitInterface.onSuccess, keyed by
 * apiCode; that handler updates the shared fields, sets the next step and opens the receipt bottom
 * sheet after a payment.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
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
import com.pelmelor.business.activity.FetchBankList;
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

public class BBPSPageFragment extends Fragment {
    private LinearLayout lnr_start, lnr_bill, lnr_add, lnr_log, lnr_reg, lnr_getDetails;
    private Button btn_pay;
    private LinearLayout lnr_additional;
    private TextView txt_name;
    /**
     * isFetchRequired holds the biller's fetch mode from the getbillersinfo reply, and "MANDATORY"
     * (in any case) selects the fetch-then-pay path. Payresponse holds the raw JSON of the last
     * successful fetchbilldetails reply; the pay step and amtExacness parse it again.
     */
    private String isFetchRequired = "", billerId = "", walletID = "", Payresponse = "";
    /**
     * Rupee balance of the chosen wallet, set by setBalanceUI by dividing the wallet balance by
     * 100; each payment step compares it with the bill amount before sending.
     */
    double selectedWalletBalance = 0.0;
    /**
     * Dynamic rows in lnr_add, kept in display order. The first str_custom.length rows match
     * str_custom by index. On the quick-pay path two more rows follow: the bill amount at size() -
     * 2 and the convenience fee at size() - 1.
     */
    List<View> layoutaaryy = new ArrayList<>();
    private RadioGroup rdgrp_wallets;
    /**
     * Wallets offered as radio buttons; each button's id is its index in this list, so click
     * handlers can map back to a wallet.
     */
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    private TextView spnr;
    private MaterialButton proceed;
    TextInputEditText edt_mob, edt_amt, edt_pan, edt_pan_quick, edt_customer_name, edt_customer_name_quick, edt_name, edt_pinc;
    private ImageView img_operator;
    /**
     * Rupee threshold for asking for PAN and customer name: addPanField reveals those fields for
     * 50000 and hides them for 49999.
     */
    final int askPanLimit = 50000;
    private TextInputLayout t_mob, t_amt, t_pan, t_customer_quick, t_customer;
    private TextView tt_mob;
    private RelativeLayout rel1, rel_bbps_receipt;
    /**
     * pb is the progress view passed to AppHelper.donttouch before a request and to
     * AppHelper.touch once the reply has been handled.
     */
    View view, pb;
    /**
     * Receipt bottom sheet; only bbpsdialogBack expands it and only img_cross hides it.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    /**
     * Category from the fragment arguments. It is used as the screen title, passed to
     * FetchBankList, sent as billercatgory and used to filter wallets in setBalanceUI.
     */
    private String requestType;
    private ImageView sel_img_operator;
    /**
     * The biller's custParam string split on commas; it stays null until a getbillersinfo reply
     * succeeds.
     */
    String[] str_custom;
    /**
     * Time of the last accepted btn_pay tap, used for a one-second debounce.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_bbps_page, container, false);
        AppHelper.showLogs(BBPSPageFragment.class.getCanonicalName() + "open");
        // Initializes Firebase before Crashlytics is used just below.
        FirebaseApp.initializeApp(requireActivity());
        // The Crashlytics user id is set from the device id only when READ_PHONE_STATE is already
        // granted; otherwise this pass only requests the permission.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // Views must be bound by initView before initMember attaches listeners that use them.
        init(view);
        return view;
    }

    void init(View view) {
        initView(view);
        initMember(view);
    }

    private void initView(View view) {
        tt_mob = view.findViewById(R.id.tt_mob);
        pb = view.findViewById(R.id.pb);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        edt_amt = view.findViewById(R.id.edt_amt);
        // Amount edits run addPanField and amtExacness through amt_watch, including the text set
        // programmatically after a bill fetch.
        edt_amt.addTextChangedListener(amt_watch);
        txt_name = view.findViewById(R.id.txt_name);
        lnr_bill = view.findViewById(R.id.lnr_bill);
        lnr_additional = view.findViewById(R.id.lnr_additional);
        lnr_start = view.findViewById(R.id.lnr_start);
        img_operator = view.findViewById(R.id.img_operator);
        rel1 = view.findViewById(R.id.rel1);
        btn_pay = view.findViewById(R.id.btn_pay);
        spnr = view.findViewById(R.id.spnr);
        lnr_add = view.findViewById(R.id.lnr_add);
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

        // The receipt sheet is hideable, cannot be dragged, and starts hidden so that only code
        // opens or closes it.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bbps_receipt);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Quick-pay PAN and name inputs stay hidden until addPanField finds an amount at or above
        // askPanLimit.
        lnr_getDetails.setVisibility(View.GONE);
        AppHelper.picRuntime(requireActivity());
        // Shows the first stored notification of type "BBPS" as a banner, and hides the banner
        // when none exists.
        ArrayList<NotiModel> list = new DatabaseHelper(requireActivity()).getNotiByTtypeList("BBPS");
        if (list.size() > 0)
        {
            ((TextView) view.findViewById(R.id.txt_noti_msg)).setText(list.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);

        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void initMember(View view) {
        // requireArguments throws if the fragment was created without arguments, so a "type"
        // bundle is required.
        requestType = requireArguments().getString("type");
        AppHelper.showLogs("cat " + requestType);
        // Opens the biller picker with the category and the current mobile text; getBbpsID
        // receives the chosen biller.
        spnr.setOnClickListener(v -> getBbpsID.launch(new Intent(requireActivity(), FetchBankList.class)
                .putExtra("type", "bbps").putExtra("cat", requestType).
                        putExtra("mob", Objects.requireNonNull(edt_mob.getText()).toString())));
        edt_mob.addTextChangedListener(listner_edtmob);
        ((TextView) view.findViewById(R.id.txt_title)).setText(requestType);

        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        // One button drives every step, and its text, set by the reply handlers, decides which
        // step a tap performs: fetch_and_Pay, contiinue or pay.
        btn_pay.setOnClickListener(v -> {
            // Taps less than 1000 ms after the last accepted tap are ignored, so a double tap
            // cannot post a request twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // complete_details checks only the PAN and name inputs that are currently visible, and
            // it runs before any step.
            if (complete_details())
            {
                if (btn_pay.getText().toString().equals(getResources().getString(R.string.fetch_and_Pay)))
                {
                    // Fetch-then-pay path: the bill amount comes from the server, so only the
                    // parameter rows are sent.
                    if (isFetchRequired.equalsIgnoreCase("MANDATORY")) {
                        JSONObject jsonObject = new JSONObject();
                        AppHelper.donttouch(requireActivity(), pb);
                        try {
                            jsonObject.put("bbpsapi", "Y");
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        JSONArray jsonArray = new JSONArray();
                        // One key/value pair per biller parameter, keyed by the parameter name
                        // from str_custom; rows left empty are skipped rather than rejected.
                        for (int j = 0; j < str_custom.length; j++) {
                            JSONObject obj = new JSONObject();
                            try {
                                if (!Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(j).findViewById(R.id.edt_inp)).getText()).toString().isEmpty() || !Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(j).findViewById(R.id.edt_inp)).getText()).toString().equalsIgnoreCase("")) {
                                    obj.put("key", str_custom[j]);
                                    obj.put("value", Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(j).findViewById(R.id.edt_inp)).getText()).toString());
                                    jsonArray.put(obj);
                                }
                            } catch (JSONException e) {
                                AppHelper.showLogs(e.getMessage());
                            }
                        }

                        try {
                            jsonObject.put("bbpscustomerinputparams", jsonArray);
                            jsonObject.put("billerId", billerId);
                            jsonObject.put("customerId", 0);
                            jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                            jsonObject.put("partnerCode", "AGENTV2");
                            // A fresh random uuid is attached to each request; the payloads on
                            // this screen all carry one.
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            // The fetchbilldetails reply stores Payresponse, fills the bill panel
                            // and switches the button to pay.
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.fetchbilldetails.getIntValue(), ApiCollection.Bbps.fetchbilldetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                    } else {
                        // Quick-pay path: the agent types the amount and fee into the last two
                        // dynamic rows.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("bbpsapi", "Y");
                            JSONArray jsonArray = new JSONArray();
                            // str_custom is null until a biller has been loaded, which leads to
                            // the "fill all fields" error below.
                            if (str_custom != null) {
                                for (int j = 0; j < str_custom.length; j++) {
                                    // Every parameter row must be non-blank after trimming; the
                                    // first blank row stops the step and unlocks the screen.
                                    if (Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(j).findViewById(R.id.edt_inp)).getText()).toString().trim().equalsIgnoreCase("")) {
                                        AppHelper.ShowError(requireActivity(), "Please fill all fields", getResources().getString(R.string.bharat_bill_payment_system_bbps));
                                        AppHelper.touch(requireActivity(), pb);
                                        return;
                                    }

                                    JSONObject obj = new JSONObject();
                                    obj.put("key", str_custom[j]);
                                    obj.put("value", Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(j).findViewById(R.id.edt_inp)).getText()).toString());
                                    jsonArray.put(obj);
                                }
                                // The bill amount row is the second-to-last dynamic row, which the
                                // non-mandatory branch of getbillersinfo appends.
                                String s = Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(layoutaaryy.size() - 2).findViewById(R.id.edt_inp)).getText()).toString();
                                if (!s.isEmpty())
                                {
                                    // This may reveal the quick-pay PAN and name fields, so
                                    // complete_details is run again below to cover the newly shown
                                    // inputs.
                                    addPanField(s);

                                    if (Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(layoutaaryy.size() - 1).findViewById(R.id.edt_inp)).getText()).toString().isEmpty())
                                    {
                                        AppHelper.ShowError(requireActivity(), "Please enter convFee", getResources().getString(R.string.bharat_bill_payment_system_bbps));
                                        return;
                                    }
                                    if (complete_details()) {
                                        // Compares the rupee wallet balance with the typed bill
                                        // amount: a balance of 500.0 against "600" shows the
                                        // insufficient-amount notice and sends nothing.
                                        if (selectedWalletBalance >= Double.parseDouble(s)) {
                                            jsonObject.put("bbpscustomerinputparams", jsonArray);
                                            jsonObject.put("billamount", Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(layoutaaryy.size() - 2).findViewById(R.id.edt_inp)).getText()).toString());
                                            jsonObject.put("billerId", billerId);
                                            jsonObject.put("billercatgory", requestType);
                                            jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                            jsonObject.put("partnerCode", "AGENTV2");
                                            jsonObject.put("paymentmode", "Cash");
                                            jsonObject.put("type", "Quickpay");
                                            jsonObject.put("convFee", Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(layoutaaryy.size() - 1).findViewById(R.id.edt_inp)).getText()).toString());
                                            jsonObject.put("uuid", UUID.randomUUID().toString());
                                            AppHelper.donttouch(requireActivity(), pb);
                                            // This request only validates the biller inputs; its
                                            // success branch rebuilds the payload and sends the
                                            // quick-pay request.
                                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.bbpsapibillerinfovalidation.getIntValue(), ApiCollection.Bbps.bbpsapibillerinfovalidation.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                        }
                                        else
                                        {
                                            AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.insufficient_amount), "Alert");
                                        }
                                    }
                                    return;
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Please enter bill amount", getResources().getString(R.string.bharat_bill_payment_system_bbps));
                                    return;
                                }
                            } else {
                                AppHelper.ShowError(requireActivity(), "Please fill all fields", getResources().getString(R.string.bharat_bill_payment_system_bbps));
                            }

                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                    }
                } else if (btn_pay.getText().toString().equals(getResources().getString(R.string.contiinue)))
                {
                    // The continue step acts only while the registration form is visible, and
                    // sends the customer's name and pincode to registercustomerdetails.
                    if (lnr_reg.getVisibility() == View.VISIBLE)
                    {
                        JSONObject jsonObject1 = null;
                        try {
                            AppHelper.donttouch(requireActivity(), pb);
                            jsonObject1 = new JSONObject();
                            jsonObject1.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                            jsonObject1.put("partnerCode", "AGENTV2");
                            jsonObject1.put("name", Objects.requireNonNull(edt_name.getText()).toString());
                            jsonObject1.put("pincode", Objects.requireNonNull(edt_pinc.getText()).toString());
                            jsonObject1.put("uuid", UUID.randomUUID().toString());
                            ApiHit.launchApiPOST(jsonObject1.toString(), ApiCollection.Bbps.registercustomerdetails.getIntValue(), ApiCollection.Bbps.registercustomerdetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }

                    }
                } else if (btn_pay.getText().toString().equals(getResources().getString(R.string.pay)))
                {
                    try {
                        // Checks the typed amount against the fetched bill's exactness rule before
                        // the balance is compared.
                        if (amtExacness(Objects.requireNonNull(edt_amt.getText()).toString())) {
                            if (selectedWalletBalance >= Double.parseDouble(edt_amt.getText().toString())) {
                                // Parses the stored fetch reply to read the payment amount
                                // exactness that is sent with the payment.
                                BbpsModel bbpsModel = new Gson().fromJson(Payresponse, BbpsModel.class);
                                BbpsModel.BbpsObj bbpsObj = bbpsModel.getResponseObject();
                                // The payment body starts from the fetched responseObject, so the
                                // server's bill data is echoed back. Its reply code and
                                // description are removed, and the payment fields are added on
                                // top.
                                JSONObject jsonObject = new JSONObject(Payresponse).getJSONObject("responseObject");
                                jsonObject.remove("responseCode");
                                jsonObject.remove("responseDescription");
                                jsonObject.put("walletId", walletID);
                                jsonObject.put("bbpsapi", "Y");
                                jsonObject.put("billerId", billerId);
                                jsonObject.put("paymentmode", "Cash");
                                jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                // billerId is also written into the nested billfetchdto object.
                                jsonObject.getJSONObject("billfetchdto").put("billerId", billerId);
                                jsonObject.put("partnerCode", "AGENTV2");
                                jsonObject.put("type", "FetchPay");
                                jsonObject.put("billamount", edt_amt.getText().toString());
                                jsonObject.put("pancardnumber", Objects.requireNonNull(edt_pan.getText()).toString());
                                jsonObject.put("customerName", Objects.requireNonNull(edt_customer_name.getText()).toString());
                                jsonObject.put("billAmtExactness", bbpsObj.getBillfetchdto().getPaymentAmountExactness());
                                jsonObject.put("uuid", UUID.randomUUID().toString());
                                jsonObject.put("billercatgory", requestType);
                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.bbpsapibillfetchpay.getIntValue(), ApiCollection.Bbps.bbpsapibillfetchpay.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.insufficient_amount), "Alert");
                            }
                        } else {
                            AppHelper.ShowError(requireActivity(), "Please check amount", "Amount Issue");
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                    }
                }
            }
        });
    }

    /**
     * Returns false and shows a message at the first visible PAN or name input that is empty or
     * invalid. The fetch path checks t_pan and t_customer with edt_pan and edt_customer_name; the
     * quick-pay path checks the _quick inputs inside lnr_getDetails. Hidden inputs always pass,
     * because isShown is false unless the view and all its ancestors are visible.
     */
    private boolean complete_details() {
        if (isFetchRequired.equalsIgnoreCase("MANDATORY")) {
            if (t_pan.isShown() && Objects.requireNonNull(edt_pan.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs." + askPanLimit, getResources().getString(R.string.enter_pan_no));
                return false;
            }
            if (t_pan.isShown() && !AppHelper.isValidPan(Objects.requireNonNull(edt_pan.getText()).toString())) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid PanCard number", getResources().getString(R.string.enter_pan_no));
                return false;
            }
            if (t_customer.isShown() && Objects.requireNonNull(edt_customer_name.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs." + askPanLimit, getString(R.string.customer_name_required));
                return false;
            } else if (t_customer.isShown() && !AppHelper.isAValidName(t_customer, Objects.requireNonNull(edt_customer_name.getText()).toString(), "Please enter valid Name")) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid Name", getString(R.string.customer_name_required));
                return false;
            }
            return true;
        } else {
            if (lnr_getDetails.isShown() && Objects.requireNonNull(edt_pan_quick.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs." + askPanLimit, getResources().getString(R.string.enter_pan_no));
                return false;
            }
            if (lnr_getDetails.isShown() && !AppHelper.isValidPan(Objects.requireNonNull(edt_pan_quick.getText()).toString())) {
                AppHelper.ShowError(requireActivity(), "Please enter valid PanCard number", getResources().getString(R.string.pan_card_number));
                return false;
            }
            if (lnr_getDetails.isShown() && Objects.requireNonNull(edt_customer_name_quick.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs." + askPanLimit, getString(R.string.customer_name_required));
                return false;
            }
            // The quick-pay name format check depends on t_customer_quick's own visibility, while
            // the checks above depend on lnr_getDetails.
            if (t_customer_quick.isShown() && !AppHelper.isAValidName(t_customer_quick, Objects.requireNonNull(edt_customer_name_quick.getText()).toString(), "Please enter valid Name")) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid Name", getString(R.string.customer_name_required));
                return false;
            }
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Non-numeric text leaves visibility unchanged. At or above askPanLimit, the fetch path shows
     * t_pan and t_customer and quick pay shows lnr_getDetails. Below it all three are hidden in
     * either mode: "50000" with "MANDATORY" shows PAN and name, and "49999.5" hides everything.
     */
    private void addPanField(String s) {
        if (AppHelper.isTextNumeric(s)) {
            if (Double.parseDouble(s) >= askPanLimit) {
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
    }


    /**
     * Returns false with an error on t_amt for an empty amount or one that breaks the fetched
     * bill's exactness rule. While Payresponse is null, before any bill fetch, Gson yields null
     * and the amount passes. A fetched reply with a non-zero code shows an error but still returns
     * true.
     */
    private boolean amtExacness(String s) {
        if (s.isEmpty()) {
            t_amt.setError("Amount cannot be zero");
            return false;
        }
        t_amt.setError(null);
        BbpsModel bbpsModels = new Gson().fromJson(Payresponse, BbpsModel.class);
        if (bbpsModels != null) {
            if (bbpsModels.getResponseCode() != 0) {
                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
            } else {
                BbpsModel.BbpsObj bbpsObj = bbpsModels.getResponseObject();
                // "below" means the payment may not exceed the bill amount and "above" means it
                // may not be under it; the bill's paymentamount is converted from paise with
                // convertPaiseToRupee before the comparison.
                if (bbpsObj != null && bbpsObj.getBillfetchdto().getPaymentAmountExactness().toLowerCase().contains("below")) {
                    if (Double.parseDouble(s) > AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObj.getPaymentamount()))) {
                        t_amt.setError("Amount cannot above bill amount");
                        return false;
                    }
                } else if (bbpsObj != null && bbpsObj.getBillfetchdto().getPaymentAmountExactness().toLowerCase().contains("above")) {
                    if (Double.parseDouble(s) < AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObj.getPaymentamount()))) {
                        t_amt.setError("Amount cannot below bill amount");
                        return false;
                    }
                } else if (Double.parseDouble(s) < 0) {
                    t_amt.setError("Amount cannot be less than zero");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds the wallet radio list from a getBalance reply. A non-zero response code leaves the
     * list untouched and only unlocks the screen.
     */
    private void setBalanceUI(String response) {
        GetBalanceAgent model = new Gson().fromJson(response, GetBalanceAgent.class);
        if (model.getResponseCode() == 0) {
            if (rdgrp_wallets != null) {
                rdgrp_wallets.removeAllViews();
                debitarrayList = new ArrayList<>();
                List<GetBalanceAgent.BalObj.Obj1> list = model.getResponseObject().getBalances();
                ArrayList<Double> arrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Loan Repayment and Credit Card also drop wallets with a null id and the
                    // "UtilityWallet"; every category keeps only wallets whose allowBankTransfer
                    // is "N".
                    if (requestType.equalsIgnoreCase("Loan Repayment") || requestType.equalsIgnoreCase("Credit Card")) {
                        if (list.get(i).getWalletID() != null) {
                            if (!"UtilityWallet".equalsIgnoreCase(list.get(i).getWalletID())) {
                                if (list.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                                    debitarrayList.add(list.get(i));
                                    // arrayList runs in parallel with debitarrayList, so an index
                                    // into one names the same wallet in the other.
                                    arrayList.add(list.get(i).getBalance());
                                }
                            }
                        }
                    } else {
                        if (list.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                            debitarrayList.add(list.get(i));
                            arrayList.add(list.get(i).getBalance());
                        }
                    }
                }
                // Buttons go into a new inner RadioGroup; rdgrp_wallets is cleared above, so only
                // one group is shown after each refresh.
                RadioGroup radioGroup = new RadioGroup(requireActivity().getApplicationContext());
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < debitarrayList.size(); i++) {
                    RadioButton rd = new RadioButton(requireActivity().getApplicationContext());
                    // The id equals the list index, which is how the click handler finds its
                    // wallet.
                    rd.setId(i);
                    rd.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                    rd.setTextSize(16);
                    rd.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                    rd.setPadding(20, 0, 0, 10);
                    rd.setText(debitarrayList.get(i).getWalletName() + " :   \u20b9 " + AppHelper.getINRCurrencyFormat(debitarrayList.get(i).getBalance()));
                    rd.setOnClickListener(v -> {
                        walletID = debitarrayList.get(rd.getId()).getWalletID() + "";
                        // Balances are stored divided by 100 so they compare in rupees with the
                        // typed amounts.
                        selectedWalletBalance = debitarrayList.get(rd.getId()).getBalance() / 100;
                    });
                    // Preselects the button whose index equals AppHelper.MaxVal(arrayList) and
                    // records that wallet's id and balance, so a payment can go ahead without a
                    // tap.
                    if (AppHelper.MaxVal(arrayList) == i) {
                        rd.setChecked(true);
                        walletID = debitarrayList.get(rd.getId()).getWalletID() + "";
                        selectedWalletBalance = debitarrayList.get(i).getBalance() / 100;
                    }
                    radioGroup.addView(rd);
                }
                rdgrp_wallets.addView(radioGroup);
            }
        }
        AppHelper.touch(requireActivity(), pb);
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    final ActivityResultLauncher<Intent> getBbpsID =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                if (result.getData() != null) {
                                    // A successful pick shows the selected-biller panel with the
                                    // mobile and hides lnr_log.
                                    rel1.setVisibility(View.VISIBLE);
                                    tt_mob.setText(Objects.requireNonNull(edt_mob.getText()).toString());
                                    lnr_log.setVisibility(View.GONE);
                                    spnr.setText(Objects.requireNonNull(result.getData()).getStringExtra("name"));
                                    AppHelper.donttouch(requireActivity(), pb);
                                    spnr.setFocusable(false);
                                    JSONObject jsonObject = new JSONObject();
                                    // The "bid" extra becomes billerId, which every later request
                                    // sends.
                                    billerId = result.getData().getStringExtra("bid");
                                    // The biller logo is loaded by upper-cased, trimmed biller id
                                    // into both operator image views, with disk and memory caching
                                    // turned off so each load fetches it again.
                                    Glide.with(requireActivity())
                                            .load("https://www.billpay.example/img/bbps/" + billerId.toUpperCase().trim() + ".jpg")
                                            .placeholder(R.drawable.appicon)
                                            .error(android.R.drawable.ic_menu_report_image)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(img_operator);

                                    Glide.with(requireActivity())
                                            .load("https://www.billpay.example/img/bbps/" + billerId.toUpperCase().trim() + ".jpg")
                                            .placeholder(R.drawable.appicon)
                                            .error(android.R.drawable.ic_menu_report_image)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(sel_img_operator);
                                    try {
                                        jsonObject.put("billerId", billerId);
                                        // The biller info request carries the agent's cached
                                        // mobile under "agentmob", not the customer's mobile.
                                        jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        jsonObject.put("partnerCode", "AGENTV2");
                                        jsonObject.put("uuid", UUID.randomUUID().toString());
                                    } catch (JSONException e) {
                                        AppHelper.showLogs(e.getMessage());
                                    }
                                    // The getbillersinfo reply builds the dynamic input rows for
                                    // this biller.
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.getbillersinfo.getIntValue(), ApiCollection.Bbps.getbillersinfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                }
                            }
                        }
                    });

    /**
     * Removes listeners and clears view and state references before the fragment goes away;
     * replies that arrive later are dropped by the isAdded check in onSuccess.
     */
    @Override
    public void onDestroy() {
        spnr.setOnClickListener(null);
        walletID = null;
        selectedWalletBalance = 0.0;
        billerId = null;
        Payresponse = null;
        edt_name = null;
        edt_pinc = null;
        edt_pan = null;
        edt_customer_name = null;
        edt_customer_name_quick = null;
        edt_pan_quick = null;
        view.findViewById(R.id.img_cross).setOnClickListener(null);
        btn_pay.setOnClickListener(null);
        edt_mob.removeTextChangedListener(listner_edtmob);
        edt_mob = null;
        edt_amt.removeTextChangedListener(amt_watch);
        edt_amt = null;
        rdgrp_wallets = null;
        lnr_add.removeAllViews();
        layoutaaryy = null;
        super.onDestroy();
    }

    /**
     * Single callback for every request on this screen; apiCode selects the branch, and each
     * branch either releases pb with touch or chains the next request.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @SuppressLint({"NewApi", "SetTextI18n"})
        @Override
        public void onSuccess(String response, int apiCode) {
            // Empty replies are dropped, and so are replies that arrive after the fragment is
            // detached, when requireActivity would throw.
            if (response == null || response.isEmpty() || !isAdded()) return;
            AppHelper.donttouch(requireActivity(), pb);
            Gson gson = new Gson();
            // Biller info reply: the outer code reports the call itself and the inner code reports
            // the biller lookup; both must be 0 before any rows are built.
            if (apiCode == ApiCollection.Bbps.getbillersinfo.getIntValue()) {
                BbpsModel bbpsModel = gson.fromJson(response, BbpsModel.class);
                if (bbpsModel.getResponseCode() != 0) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    BbpsModel.BbpsObj bbpsObj = bbpsModel.getResponseObject();
                    if (bbpsObj.getResponseCode() == 0) {
                        lnr_add.setVisibility(View.VISIBLE);
                        isFetchRequired = bbpsObj.getBillerinfo().getIsFetchRequired();
                        // Rows and row references from a previously chosen biller are discarded
                        // before the new ones are built.
                        lnr_add.removeAllViews();
                        layoutaaryy = new ArrayList<>();
                        // custParam is a comma-separated list of parameter names; "Consumer
                        // No,Account ID" becomes two text rows hinted with those names.
                        str_custom = bbpsObj.getBillerinfo().getCustParam().split(",");
                        if (bbpsObj.getBillerinfo().getIsFetchRequired().equalsIgnoreCase("MANDATORY")) {
                            for (String s : str_custom) {
                                View rowView = LayoutInflater.from(requireActivity()).inflate(R.layout.dynamic_layout_row, lnr_add, false);
                                final TextInputLayout textInputLayout = rowView.findViewById(R.id.txt_inp);
                                final TextInputEditText textInputEditText = rowView.findViewById(R.id.edt_inp);
                                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                textInputLayout.setVisibility(View.VISIBLE);
                                textInputLayout.setHint(s);
                                lnr_add.addView(rowView);
                                layoutaaryy.add(rowView);
                            }
                        } else {
                            for (String s : str_custom) {
                                View rowView = LayoutInflater.from(requireActivity()).inflate(R.layout.dynamic_layout_row, lnr_add, false);
                                final TextInputLayout textInputLayout = rowView.findViewById(R.id.txt_inp);
                                final TextInputEditText textInputEditText = rowView.findViewById(R.id.edt_inp);
                                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                textInputLayout.setVisibility(View.VISIBLE);
                                textInputLayout.setHint(s);
                                lnr_add.addView(rowView);
                                layoutaaryy.add(rowView);
                            }
                            // Quick pay adds a bill amount row after the parameter rows, which is
                            // why the amount sits at size() - 2.
                            View rowView = LayoutInflater.from(requireActivity()).inflate(R.layout.dynamic_layout_row, lnr_add, false);
                            final TextInputLayout textInputLayout = rowView.findViewById(R.id.txt_inp);
                            // The fixed amount field is hidden because the dynamic amount row
                            // replaces it on this path.
                            t_amt.setVisibility(View.GONE);
                            final TextInputEditText textInputEditText = rowView.findViewById(R.id.edt_inp);
                            final TextView txt_amt_in_wrds = rowView.findViewById(R.id.txt_amt_in_wrds);
                            textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            txt_amt_in_wrds.setVisibility(View.VISIBLE);
                            textInputLayout.setVisibility(View.VISIBLE);
                            // Seven characters fit in an int, so Integer.parseInt in the watcher
                            // cannot overflow on digit-only input.
                            textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                            textInputLayout.setHint(getResources().getString(R.string.bill_amount));
                            textInputEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Blank input shows the add-amount error. Values from 1 to
                                    // 999999 show in words. Anything else, for example 0 or
                                    // 1000000, shows the amount-too-high error.
                                    if (s.toString().trim().length() == 0) {
                                        textInputLayout.setError(getResources().getText(R.string.addamt));
                                        txt_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                                    } else if ((Integer.parseInt(s.toString()) < 1000000) && (Integer.parseInt(s.toString()) > 0)) {
                                        textInputLayout.setError(null);
                                        txt_amt_in_wrds.setText(EnglishNumberToWords.convert(Integer.parseInt(s.toString())));
                                    } else {
                                        textInputLayout.setError(getResources().getText(R.string.amount_is_high));
                                    }
                                }
                            });
                            lnr_add.addView(rowView);
                            layoutaaryy.add(rowView);

                            // The convenience fee row comes last (size() - 1), and its watcher
                            // only requires it to be non-empty.
                            rowView = LayoutInflater.from(requireActivity()).inflate(R.layout.dynamic_layout_row, lnr_add, false);
                            final TextInputLayout textInputLayout1 = rowView.findViewById(R.id.txt_inp);
                            final TextInputEditText textInputEditText1 = rowView.findViewById(R.id.edt_inp);
                            textInputEditText1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            textInputLayout1.setVisibility(View.VISIBLE);
                            textInputEditText1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                            textInputLayout1.setHint(getResources().getString(R.string.convfee));
                            textInputEditText1.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (s.toString().trim().length() == 0) {
                                        textInputLayout1.setError(getResources().getText(R.string.addamt));
                                    } else {
                                        textInputLayout1.setError(null);
                                    }
                                }
                            });
                            lnr_add.addView(rowView);
                            layoutaaryy.add(rowView);
                            AppHelper.donttouch(requireActivity(), pb);
                            // Wallet balances are needed only on the quick-pay path here; the
                            // getBalance branch fills the radio list.
                            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }
                        // Unlocks right after the request is posted; the getBalance branch locks
                        // and unlocks again when its reply comes.
                        AppHelper.touch(requireActivity(), pb);
                    } else {
                        AppHelper.touch(requireActivity(), pb);
                        // An inner failure shows the biller's own description in a dialog.
                        AppHelper.dialogBack(bbpsObj.getResponseDescription(), requestType, requireActivity(), R.drawable.info_icon);
                    }
                }
            } else if (apiCode == ApiCollection.Bbps.getcustomerdetails.getIntValue()) {
                BbpsModel bbpsModel = gson.fromJson(response, BbpsModel.class);
                if (bbpsModel.getResponseCode() == 0) {
                    edt_mob.setFocusable(false);
                    btn_pay.setText(getResources().getString(R.string.fetch_and_Pay));
                    rel1.setVisibility(View.VISIBLE);
                    tt_mob.setText(Objects.requireNonNull(edt_mob.getText()).toString());
                    lnr_log.setVisibility(View.GONE);
                } else if (bbpsModel.getResponseCode() == -100) {
                    lnr_reg.setVisibility(View.VISIBLE);
                } else {
                    AppHelper.ShowInfo(requireActivity(), bbpsModel.getResponseDescription(), requestType);
                }
                AppHelper.touch(requireActivity(), pb);
            } else if (apiCode == ApiCollection.Bbps.registercustomerdetails.getIntValue()) {
                BbpsModel bbpsModel = gson.fromJson(response, BbpsModel.class);
                if (bbpsModel.getResponseCode() == 0) {
                    edt_mob.setFocusable(false);
                    btn_pay.setText(getResources().getString(R.string.fetch_and_Pay));
                    rel1.setVisibility(View.VISIBLE);
                    tt_mob.setText(Objects.requireNonNull(edt_mob.getText()).toString());
                    lnr_log.setVisibility(View.GONE);
                    AppHelper.touch(requireActivity(), pb);
                    lnr_reg.setVisibility(View.GONE);
                    btn_pay.setText(getResources().getString(R.string.fetch_and_Pay));
                } else {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dialogBack(bbpsModel.getResponseDescription(), requestType, requireActivity(), R.drawable.info_icon);
                }
            } else if (apiCode == ApiCollection.Bbps.fetchbilldetails.getIntValue()) {
                BbpsModel bbpsModel = gson.fromJson(response, BbpsModel.class);
                if (bbpsModel.getResponseCode() != 0) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    BbpsModel.BbpsObj bbpsObj = bbpsModel.getResponseObject();
                    Payresponse = response;
                    if (bbpsObj.getResponseCode() == 0) {
                        // The button switches to pay, so the next tap sends the fetched bill for
                        // payment.
                        btn_pay.setText(getResources().getString(R.string.pay));
                        lnr_bill.setVisibility(View.VISIBLE);
                        lnr_start.setVisibility(View.GONE);
                        if (bbpsObj.getBillfetchdto() != null) {
                            ((TextView) view.findViewById(R.id.txt_biller)).setText(bbpsObj.getBillfetchdto().getBillerName());
                            // The name row becomes visible only for a non-empty name, although its
                            // text is set either way.
                            if (bbpsObj.getBillfetchdto().getCutname() != null && !bbpsObj.getBillfetchdto().getCutname().isEmpty()) {
                                txt_name.setVisibility(View.VISIBLE);
                            }
                            txt_name.setText(getResources().getString(R.string.name_op, bbpsObj.getBillfetchdto().getCutname()));
                            view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                            ((TextView) view.findViewById(R.id.txt_phone)).setText(getResources().getString(R.string.mob_op, bbpsObj.getBillfetchdto().getMobNO()));
                            // The bill's paise amount is shown in rupees, and this setText fires
                            // amt_watch, which may reveal the PAN and name fields for large bills.
                            edt_amt.setText(AppHelper.convertPaiseToRupee(Double.parseDouble(bbpsObj.getPaymentamount())) + "");
                            AppHelper.setRupeeInTextInputEditText(requireActivity(), edt_amt);
                            edt_amt.addTextChangedListener(amt_watch);
                            // Missing bill number, date, period and due date each show as "-".
                            if (bbpsObj.getBillfetchdto().getBillNo() == null) {
                                ((TextView) view.findViewById(R.id.txt_bilno)).setText(String.format("%s : %s", getResources().getString(R.string.billno), "-"));
                            } else {
                                ((TextView) view.findViewById(R.id.txt_bilno)).setText(String.format("%s : %s", getResources().getString(R.string.billno), bbpsObj.getBillfetchdto().getBillNo()));
                            }
                            if (bbpsObj.getBillfetchdto().getBillDate() == null) {
                                ((TextView) view.findViewById(R.id.txt_bildate)).setText(String.format("%s : %s", getResources().getString(R.string.billdate), "-"));
                            } else {
                                ((TextView) view.findViewById(R.id.txt_bildate)).setText(String.format("%s : %s", getResources().getString(R.string.billdate), bbpsObj.getBillfetchdto().getBillDate()));
                            }
                            if (bbpsObj.getBillfetchdto().getBillPeriod() == null) {
                                ((TextView) view.findViewById(R.id.txt_bilperiod)).setText(String.format("%s : %s", getResources().getString(R.string.billperiod), "-"));
                            } else {
                                ((TextView) view.findViewById(R.id.txt_bilperiod)).setText(String.format("%s : %s", getResources().getString(R.string.billperiod), bbpsObj.getBillfetchdto().getBillPeriod()));
                            }
                            if (bbpsObj.getBillfetchdto().getDueDate() == null) {
                                ((TextView) view.findViewById(R.id.txt_bildue)).setText(String.format("%s : %s", getResources().getString(R.string.due_date), "-"));
                            } else {
                                ((TextView) view.findViewById(R.id.txt_bildue)).setText(String.format("%s : %s", getResources().getString(R.string.due_date), bbpsObj.getBillfetchdto().getDueDate()));
                            }

                            // Each biller parameter that appears as a key in additionalInfoMap
                            // becomes a "key : value" row in lnr_additional; other keys in the map
                            // are not shown.
                            if (bbpsObj.getBillfetchdto() != null) {
                                lnr_additional.removeAllViews();
                                if (str_custom.length > 0) {
                                    for (String s : str_custom) {
                                        if (bbpsObj.getBillfetchdto().getAdditionalInfoMap() != null && bbpsObj.getBillfetchdto().getAdditionalInfoMap().containsKey(s)) {
                                            View rowView = LayoutInflater.from(requireActivity()).inflate(R.layout.dynamic_layout_row, lnr_additional, false);
                                            rowView.findViewById(R.id.txt_blue).setVisibility(View.VISIBLE);
                                            ((TextView) rowView.findViewById(R.id.txt_blue)).setText(String.format("%s : %s", s, bbpsObj.getBillfetchdto().getAdditionalInfoMap().get(s)));
                                            lnr_additional.addView(rowView);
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
                        // Wallet balances are loaded so the pay step can check funds.
                        AppHelper.donttouch(requireActivity(), pb);
                        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } else {
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.dialogBack(bbpsObj.getResponseDescription(), requestType, requireActivity(), R.drawable.info_icon);
                    }
                }
            } else if (apiCode == ApiCollection.Bbps.bbpsapibillerinfovalidation.getIntValue()) {
                BbpsModel bbpsModel = gson.fromJson(response, BbpsModel.class);

                if (bbpsModel.getResponseCode() == 0) {
                    try {
                        String s = Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(layoutaaryy.size() - 2).findViewById(R.id.edt_inp)).getText()).toString();
                        JSONObject jsonObject = null;
                        if (selectedWalletBalance >= Double.parseDouble(s)) {
                            if (complete_details()) {
                                jsonObject = new JSONObject();
                                jsonObject.put("bbpsapi", "Y");
                                JSONArray jsonArray = new JSONArray();
                                for (int j = 0; j < str_custom.length; j++) {
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", str_custom[j]);
                                    obj.put("value", Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(j).findViewById(R.id.edt_inp)).getText()).toString());
                                    jsonArray.put(obj);
                                }
                                jsonObject.put("bbpscustomerinputparams", jsonArray);
                                jsonObject.put("billamount", s);
                                jsonObject.put("billerId", billerId);
                                jsonObject.put("billercatgory", requestType);
                                // Fee from the last dynamic row; customerId and mpin are sent as
                                // empty strings.
                                jsonObject.put("convfee", Objects.requireNonNull(((TextInputEditText) layoutaaryy.get(layoutaaryy.size() - 1).findViewById(R.id.edt_inp)).getText()).toString());
                                jsonObject.put("customerId", "");
                                jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                jsonObject.put("mpin", "");
                                jsonObject.put("partnerCode", "AGENTV2");
                                jsonObject.put("paymentmode", "Cash");
                                jsonObject.put("type", "Quickpay");
                                jsonObject.put("walletId", walletID);
                                jsonObject.put("uuid", UUID.randomUUID().toString());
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
                    // A failed validation only unlocks the screen, with no message.
                    AppHelper.touch(requireActivity(), pb);
                }
            } else if (apiCode == ApiCollection.Wb.getBalance.getIntValue()) {
                if (gson.fromJson(response, GetBalanceAgent.class).getResponseCode() == 0) {
                    AppHelper.donttouch(requireActivity(), pb);
                }
                SharedPref.setData(requireActivity(), "getBalance_res", response);
                setBalanceUI(response);
                AppHelper.touch(requireActivity(), pb);
            } else if (apiCode == ApiCollection.Bbps.bbpsapiquickpay.getIntValue()) {
                final RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);
                if (recipientDetail.getResponseCode() != 0) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    RecipientDetail.ReciResObj reciResObj = recipientDetail.getResponseObject();
                    bbpsdialogBack(reciResObj.getResponseCode(), reciResObj.getResponseDescription(), requireActivity(), reciResObj.getBbpsInfoDTO());
                    AppHelper.touch(requireActivity(), pb);
                }
            } else if (apiCode == ApiCollection.Bbps.bbpsapibillfetchpay.getIntValue()) {
                final RecipientDetail recipientDetailResponse = gson.fromJson(response, RecipientDetail.class);
                if (recipientDetailResponse.getResponseCode() != 0) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    RecipientDetail.ReciResObj reciResObj = recipientDetailResponse.getResponseObject();
                    bbpsdialogBack(reciResObj.getResponseCode(), reciResObj.getResponseDescription(), requireActivity(), reciResObj.getBbpsInfoDTO());
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        // Network or server failures unlock the screen and show the error text, but only while the
        // fragment is attached.
        @Override
        public void onFail(String error, int code) {
            if (isAdded()) {
                AppHelper.touch(requireActivity(), pb);
                AppHelper.ShowError(requireActivity(), error, getResources().getString(R.string.bharat_bill_payment_system_bbps));
            }
        }
    };

    /**
     * Expands the receipt sheet, clears the rows from any earlier receipt, and titles it with the
     * description in camel case; the header colour comes from AppHelper.getResCodeColor for the
     * code and description. Any exception while building the receipt is only logged.
     */
    private void bbpsdialogBack(int responseCode, String description, Activity activity, final RecipientDetail.ObjBbpsInfo object) {
        try {
            AppHelper.hideKeyborad(requireActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            final TextView t = view.findViewById(R.id.t);
            final LinearLayout myLayout = view.findViewById(R.id.lnr_reciept);
            myLayout.removeAllViews();
            t.setText(AppHelper.toCamelCase(description));
            view.findViewById(R.id.rel_top).setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(AppHelper.getResCodeColor(responseCode, description))));
            // Each share and print handler first stores the lnr_bbps_print view in the static
            // Constants.view and then hands off, so the handed-off code reads that view.
            view.findViewById(R.id.img_bprinter).setOnClickListener(view1 -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", "BBPS"));
            });

            view.findViewById(R.id.img_printer).setOnClickListener(view1 -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                AppHelper.PrintImage(Constants.view, activity, 3);
            });

            view.findViewById(R.id.whatsapp).setOnClickListener(view1 -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                AppHelper.shareToWhatsapp(Constants.view, activity, 3);
            });
            view.findViewById(R.id.gmail).setOnClickListener(view1 -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                AppHelper.shareToMail(Constants.view, activity, 3);
            });
            // Closing the receipt hides the sheet and finishes the host activity, which ends the
            // flow.
            view.findViewById(R.id.img_cross).setOnClickListener(v -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });

            // Ten receipt rows are added in a fixed order: ids, mobile, date, amounts in INR
            // format, status and bill details.
            AppHelper.addRoow(activity.getResources().getString(R.string.request_id), object.getRequestID() + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.debit_tran_id), object.getDebitTransactionID() + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.customer_mob), object.getCustomerMobileNumber() + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.date), AppHelper.getDatefromUnix(object.getRequestDate()) + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(object.getAmount()), activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.convfee), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(object.getConvAmount()), activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.status), AppHelper.gettransactionStatus(object.getStatus()) + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.billId), object.getBillerId() + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.billno), object.getBillNumber() + "", activity, myLayout);
            AppHelper.addRoow(activity.getResources().getString(R.string.billperiod), object.getBillPeriod() + "", activity, myLayout);
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * No-op retry callback passed to every request on this screen.
     */
    final RetryInternet retryInternet = () -> {
    };

    /**
     * Runs only for non-empty text: addPanField first, then amtExacness, whose result here only
     * sets or clears the error on t_amt.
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
            if (s != null && !s.toString().isEmpty()) {
                addPanField(s.toString());
                amtExacness(s.toString());
            }
        }
    };

    /**
     * Each edit that leaves a valid mobile posts a new customer lookup, and the reply sets the
     * next step. Invalid text only shows the mobile error.
     */
    protected final TextWatcher listner_edtmob = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (AppHelper.validMob(s.toString())) {
                t_mob.setError(null);
                try {
                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.getcustomerdetails.getIntValue(), ApiCollection.Bbps.getcustomerdetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            } else {
                t_mob.setError(getResources().getString(R.string.validmo));
            }

        }
    };
}
