/*
 * Runs an offline bill-payment screen in steps that share state through fields and are tracked by
 * the pay button's label. The biller list passed in the arguments fills a searchable picker.
 * Choosing an operator posts an operator-info request, and its reply builds up to four input
 * fields. The first button press validates those fields, keeps the request in fetchBillJsonObject
 * and posts a bill fetch; that reply, kept in Payresponse, fills the bill summary and triggers a
 * balance request that builds the wallet choice. The second press checks amount and balance, posts
 * the payment and shows the receipt sheet, with every reply routed by URL flag through
 * apiHitInterface.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.BillPaymentResponse;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.OfflineBillFetchIndicoreResponseModel;
import com.pelmelor.business.model.OfflineBillFetchResponseModel;
import com.pelmelor.business.model.OfflineBillPaymentOperatorInfoModel;
import com.pelmelor.business.model.OfflineBillerFetchDetailsModel;
import com.pelmelor.business.model.OfflinePayBillPaymentRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose type argument picks one of two parallel endpoint families for operator info, bill
 * fetch and payment. The operator-info and fetch branches post only for the two accepted type
 * values. The pay branch and amtExacness send any value other than the first to the second family.
 */
public class OfflineBillFetchDetailsFragment extends Fragment {
    private Button btn_pay;
    private TextView txt_name;
    private TextInputEditText edt_amt, edt_mob, edt_name, edt_pan, edt_pan_quick, edt_pinc, edt_customer_name, edt_customer_name_quick;
    private TextInputLayout t_amt, t_mob, t_pan, t_customer, t_customer_quick;
    private LinearLayout lnr_bill, lnr_start, lnr_log, lnr_additional, lnr_add, lnr_getDetails;
    private RelativeLayout rel1, rel_bbps_receipt;
    private ImageView img_operator, sel_img_operator;
    /**
     * Amount from which addPanField reveals the PAN and customer-name block. The comparison is
     * inclusive, so 50000 shows the block and 49999.99 hides it.
     */
    final int askPanLimit = 50000;
    private RadioGroup rdgrp_wallets;
    private final String isFetchRequired = "";
    /**
     * Operators from the biller-info reply, kept so that a name picked in the filtered dialog can
     * be matched back to its full entry.
     */
    List<OfflineBillerFetchDetailsModel.ResponseObject> responseObjectList;
    /**
     * This field holds the layout's fixed input and is only ever cleared after a successful fetch.
     * The dynamic fields built in setBillerInfoOperatorDetails use local variables of the same
     * name.
     */
    TextInputEditText edt_inp;
    TextInputLayout textInputLayout;
    /**
     * Display names behind the picker's ArrayAdapter, in reply order. The adapter filters this
     * list while the user types, and setBillerInfoDetails only appends to it.
     */
    final ArrayList<String> operatorNameList = new ArrayList<>();
    private TextView tv_select_biller;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    /**
     * Read from the type argument in apply. Every request branch and amtExacness compare it
     * case-insensitively, so it has to be assigned before any amount text change reaches
     * amt_watch.
     */
    String requestType;
    Dialog dialogSearchableList;
    /**
     * Operator chosen in the picker; its operator id goes into both the operator-info request and
     * the bill-fetch request. Locals named object inside onSuccess and the pay branch hide this
     * field.
     */
    OfflineBillerFetchDetailsModel.ResponseObject object;
    View pb;
    /**
     * Compared with "LPG" to switch to the layout and validation that accept either of the first
     * two inputs.
     */
    private String billerId = "";
    /**
     * Set by setBalanceUI from the pre-checked or tapped wallet radio button, and sent with the
     * payment request.
     */
    private String walletID = "";
    /**
     * Raw text of the last successful bill-fetch reply. amtExacness and the pay branch parse it
     * again, using the model chosen by requestType.
     */
    private String Payresponse = "";
    String customerMobile;
    /**
     * Balance of the chosen wallet after division by 100, compared with the typed amount before
     * paying. It stays 0.0 until a balance reply arrives, so any positive amount shows the
     * insufficient-amount notice before then.
     */
    double selectedWalletBalance = 0.0;
    /**
     * Dynamic input views in creation order. The fetch validation reads position z as input z, so
     * the positions match the inputs only when every earlier input produced a view.
     */
    List<View> layoutaaryy = new ArrayList<>();
    /**
     * The four input descriptors of the operator-info reply, at index 0 to 3. Entry 0 is read
     * through displayName and regex; entries 1 to 3 are read through the ad1 to ad3 getters.
     */
    ArrayList<OfflineBillPaymentOperatorInfoModel.Input> inputArrayListObj = new ArrayList<>();
    /**
     * Wallets whose allowBankTransfer is N. A wallet radio button's id is its index in this list.
     */
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    private View view;
    String[] str_custom;
    /**
     * Copy of the last fetch request body. The pay branch reads operatorId and the four input
     * values from it, so a fetch must come before any payment.
     */
    JSONObject fetchBillJsonObject;
    /**
     * Elapsed-realtime stamp of the last accepted pay-button click, used by the one-second guard.
     */
    private long mLastClickTime = 0;

    /**
     * Parses the biller-info reply and wires the operator picker. A non-zero response code shows a
     * generic error and leaves the picker unwired. An empty or missing list shows the
     * operator-not-found dialog, using the cat extra from the activity's intent.
     */
    private void setBillerInfoDetails(String s) {

        OfflineBillerFetchDetailsModel responseModel = new Gson().fromJson(s, OfflineBillerFetchDetailsModel.class);
        if (responseModel.getResponseCode() != 0) {
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong),
                    getResources().getString(R.string.error));
            return;
        }

        this.responseObjectList = responseModel.getResponseObject();

        if (responseObjectList != null && responseObjectList.size() > 0) {
            lnr_add.setVisibility(View.VISIBLE);
            for (OfflineBillerFetchDetailsModel.ResponseObject obj : responseObjectList) {
                operatorNameList.add(obj.getOperatorName());
            }
            // The dialog, adapter and search watcher are rebuilt on each tap, so every opening
            // starts with an unfiltered list and an empty search box.
            tv_select_biller.setOnClickListener(v -> {
                dialogSearchableList = new Dialog(requireActivity());
                dialogSearchableList.setContentView(R.layout.dialog_searchable_spinner);
                // The dialog is sized to 90% of each screen dimension; on a 1080 x 2400 pixel
                // display the casts give 972 x 2160.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);
                Objects.requireNonNull(dialogSearchableList.getWindow()).setLayout(width, height);
                dialogSearchableList.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogSearchableList.show();

                EditText search = dialogSearchableList.findViewById(R.id.edit_text);
                ListView list = dialogSearchableList.findViewById(R.id.list_view);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, operatorNameList);
                list.setAdapter(adapter);

                search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // ArrayAdapter filters asynchronously and narrows the visible names.
                        // getItem(position) then returns the filtered item, which is why the click
                        // handler reads the adapter rather than operatorNameList.
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                list.setOnItemClickListener((parent, view, position, id) -> {
                    // Picking any operator re-enables the pay button that apply disabled while no
                    // biller was selected.
                    btn_pay.setEnabled(true);
                    btn_pay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    tv_select_biller.setText(adapter.getItem(position));
                    dialogSearchableList.dismiss();

                    // Names are matched case-insensitively and the first match wins, so two
                    // operators with the same name resolve to the earlier one. If none matches,
                    // object keeps its previous value.
                    for (OfflineBillerFetchDetailsModel.ResponseObject o : responseObjectList) {
                        if (o.getOperatorName().equalsIgnoreCase(adapter.getItem(position))) {
                            object = o;
                            break;
                        }
                    }
                    if (object != null) {
                        // Operator-info body: the operator id, the customer mobile from the
                        // arguments, a fixed partner code and a fresh random UUID for each
                        // request. A JSONException is only logged, and the request is still built
                        // from the keys already added.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("operatorId", object.getBillpaymentOperatorPK().getOperatorId());
                            obj.put("customerMobileNumber", customerMobile);
                            obj.put("partnerCode", "AGENTV2");
                            obj.put("uuid", UUID.randomUUID().toString());
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        // The two accepted type values map to the two operator-info endpoints.
                        // Both replies reach setBillerInfoOperatorDetails through the same branch
                        // of apiHitInterface.
                        AppHelper.donttouch(requireActivity(), pb);
                        if (requestType.equalsIgnoreCase("JRI")) {
                            ApiHit.launchApiPOST(obj.toString(), ApiCollection.Agent.getbillpaymentoperatorinfo.getIntValue(),
                                    ApiCollection.Agent.getbillpaymentoperatorinfo.getStringValue(), requireActivity()
                                    , apiHitInterface, retryInternet);

                        } else if (requestType.equalsIgnoreCase("INDICORE")) {
                            ApiHit.launchApiPOST(obj.toString(), ApiCollection.Agent.getbillpaymentoperatorinfo2.getIntValue(),
                                    ApiCollection.Agent.getbillpaymentoperatorinfo2.getStringValue(), requireActivity()
                                    , apiHitInterface, retryInternet);
                        }
                    }

                });
            });

            AppHelper.touch(requireActivity(), pb);
        } else {
            AppHelper.touch(requireActivity(), pb);
            String errorText = "Operator not found";
            AppHelper.dialogBack(errorText, requireActivity().getIntent().getStringExtra("cat"), requireActivity(), R.drawable.info_icon);
        }

    }


    /**
     * Turns an operator-info reply into input fields, on the UI thread because it removes and
     * inflates views in lnr_add. Earlier fields are removed from both lnr_add and layoutaaryy
     * first, so choosing another operator replaces the fields rather than adding to them. When
     * input1 is present, all four descriptors go into inputArrayListObj, and one view is built for
     * each descriptor whose display name is not the text "null". Whenever the reply object is
     * present, the button label becomes fetch_and_Pay, which routes the next click to validation
     * and fetch.
     */
    private void setBillerInfoOperatorDetails(String data) {
        requireActivity().runOnUiThread(() -> {
            OfflineBillPaymentOperatorInfoModel responseModel = new Gson().fromJson(data, OfflineBillPaymentOperatorInfoModel.class);
            if (responseModel.getResponseCode() != 0) {
                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong),
                        getResources().getString(R.string.error));
                return;
            } else if (responseModel.getResponseCode() == 0) {
                // removeAllViewsInLayout clears the old fields without asking for a layout pass;
                // the addView calls below request one.
                lnr_add.removeAllViewsInLayout();
                layoutaaryy.clear();
                // A null reply object leaves lnr_add empty and keeps the previous button label.
                OfflineBillPaymentOperatorInfoModel.ResponseObject respObject = responseModel.getResponseObject();
                if (respObject != null) {
                    // A new list replaces the old one, so index z always refers to the current
                    // operator's descriptors.
                    inputArrayListObj = new ArrayList<>();
                    if (respObject.getInput1() != null) {
                        inputArrayListObj.add(respObject.getInput1());
                        inputArrayListObj.add(respObject.getInput2());
                        inputArrayListObj.add(respObject.getInput3());
                        inputArrayListObj.add(respObject.getInput4());
                        // z walks the four descriptors in order. Each case reads a different pair
                        // of getters because the reply names them differently, and views are
                        // appended in the same order.
                        for (int z = 0; z < 4; z++) {
                            switch (z) {
                                case 0:
                                    // Input1 also checks for a real null display name; the text
                                    // "null" from the server likewise means that no field is
                                    // built.
                                    if ((respObject.getInput1().getDisplayName() != null
                                            && !respObject.getInput1().getDisplayName().equalsIgnoreCase("null"))) {
                                        View view = LayoutInflater.from(requireActivity()).
                                                inflate(R.layout.offline_bill_fetch_details_support_layout, lnr_add, false);
                                        TextInputLayout textInputLayout = view.findViewById(R.id.txt_input_random);
                                        TextInputEditText edt_inp = view.findViewById(R.id.edt_input_random);
                                        // The pattern is captured per field, so each watcher
                                        // checks its own field against its own pattern while the
                                        // user types.
                                        String regex = respObject.getInput1().getRegex();
                                        edt_inp.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                AppHelper.validateRegexInput(edt_inp, s.toString(), regex);
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Emptying a field clears its error, so a blank
                                                // field is not shown as invalid. Completeness is
                                                // checked only when the button is pressed.
                                                if (s != null && s.toString().isEmpty()) {
                                                    edt_inp.setError(null);
                                                }
                                            }
                                        });
                                        textInputLayout.setVisibility(View.VISIBLE);
                                        // Hint mapping: dateofBirth becomes "Date of
                                        // Birth(DD/MM/YYYY)", emailId becomes "Email Id", and any
                                        // other name is shown as sent.
                                        if (respObject.getInput1().getDisplayName().equalsIgnoreCase("dateofBirth")) {
                                            textInputLayout.setHint("Date of Birth(DD/MM/YYYY)");
                                        } else if (respObject.getInput1().getDisplayName().equalsIgnoreCase("emailId")) {
                                            textInputLayout.setHint("Email Id");
                                        } else {
                                            textInputLayout.setHint(respObject.getInput1().getDisplayName());
                                        }
                                        // For the "LPG" biller the first field gets a bold,
                                        // centered OR caption, because the fetch validation
                                        // accepts either the first or the second input for that
                                        // biller.
                                        if (billerId.equalsIgnoreCase("LPG")) {
                                            TextView txt_desc = view.findViewById(R.id.txt_amt_in_wrds);
                                            txt_desc.setText("OR");
                                            txt_desc.setGravity(Gravity.CENTER_HORIZONTAL);
                                            txt_desc.setTextColor(getResources().getColor(R.color.black));
                                            txt_desc.setTypeface(txt_desc.getTypeface(), Typeface.BOLD_ITALIC);
                                            txt_desc.setTextSize(18f);
                                            txt_desc.setVisibility(View.VISIBLE);
                                        }
                                        lnr_add.addView(view);
                                        layoutaaryy.add(view);
                                    }
                                    break;
                                case 1:
                                    // Inputs 2 to 4 use the ad1, ad2 and ad3 names and patterns.
                                    // Their watchers skip validation when the pattern is null or
                                    // empty.
                                    if ((!respObject.getInput2().getAd1DisplayName().equalsIgnoreCase("null"))) {
                                        View view1 = LayoutInflater.from(requireActivity()).
                                                inflate(R.layout.offline_bill_fetch_details_support_layout, lnr_add, false);
                                        TextInputLayout textInputLayout1 = view1.findViewById(R.id.txt_input_random);
                                        TextInputEditText edt_inp1 = view1.findViewById(R.id.edt_input_random);
                                        String regex = respObject.getInput2().getAd1regex();
                                        textInputLayout1.setVisibility(View.VISIBLE);
                                        if (respObject.getInput2().getAd1DisplayName().equalsIgnoreCase("dateofBirth")) {
                                            textInputLayout1.setHint("Date of Birth(DD/MM/YYYY)");
                                        } else if (respObject.getInput2().getAd1DisplayName().equalsIgnoreCase("emailId")) {
                                            textInputLayout1.setHint("Email Id");
                                        } else {
                                            textInputLayout1.setHint(respObject.getInput2().getAd1DisplayName());
                                        }
                                        lnr_add.addView(view1);
                                        layoutaaryy.add(view1);
                                        edt_inp1.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (regex != null && !regex.isEmpty()) {
                                                    AppHelper.validateRegexInput(edt_inp1, s.toString(), regex);
                                                }

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (s != null && s.toString().isEmpty()) {
                                                    edt_inp1.setError(null);
                                                }

                                            }
                                        });

                                    }
                                    break;
                                case 2:
                                    if ((!respObject.getInput3().getAd2DisplayName().equalsIgnoreCase("null"))) {
                                        View view2 = LayoutInflater.from(requireActivity()).
                                                inflate(R.layout.offline_bill_fetch_details_support_layout, lnr_add, false);
                                        TextInputLayout textInputLayout2 = view2.findViewById(R.id.txt_input_random);
                                        TextInputEditText edt_inp2 = view2.findViewById(R.id.edt_input_random);
                                        String regex = respObject.getInput3().getAd2regex();
                                        textInputLayout2.setVisibility(View.VISIBLE);
                                        if (respObject.getInput3().getAd2DisplayName().equalsIgnoreCase("dateofBirth")) {
                                            textInputLayout2.setHint("Date of Birth(DD/MM/YYYY)");
                                        } else if (respObject.getInput3().getAd2DisplayName().equalsIgnoreCase("emailId")) {
                                            textInputLayout2.setHint("Email Id");
                                        } else {
                                            textInputLayout2.setHint(respObject.getInput3().getAd2DisplayName());
                                        }
                                        lnr_add.addView(view2);
                                        layoutaaryy.add(view2);
                                        edt_inp2.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (regex != null && !regex.isEmpty()) {
                                                    AppHelper.validateRegexInput(edt_inp2, s.toString(), regex);
                                                }

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (s != null && s.toString().isEmpty()) {
                                                    edt_inp2.setError(null);
                                                }

                                            }
                                        });

                                    }
                                    break;

                                case 3:
                                    if ((!respObject.getInput4().getAd3DisplayName().equalsIgnoreCase("null"))) {
                                        View view3 = LayoutInflater.from(requireActivity()).
                                                inflate(R.layout.offline_bill_fetch_details_support_layout, lnr_add, false);
                                        TextInputLayout textInputLayout3 = view3.findViewById(R.id.txt_input_random);
                                        TextInputEditText edt_inp3 = view3.findViewById(R.id.edt_input_random);
                                        String regex = respObject.getInput4().getAd3regex();
                                        textInputLayout3.setVisibility(View.VISIBLE);
                                        if (respObject.getInput4().getAd3DisplayName().equalsIgnoreCase("dateofBirth")) {
                                            textInputLayout3.setHint("Date of Birth(DD/MM/YYYY)");
                                        } else if (respObject.getInput4().getAd3DisplayName().equalsIgnoreCase("emailId")) {
                                            textInputLayout3.setHint("Email Id");
                                        } else {
                                            textInputLayout3.setHint(respObject.getInput4().getAd3DisplayName());
                                        }
                                        lnr_add.addView(view3);
                                        layoutaaryy.add(view3);
                                        edt_inp3.addTextChangedListener(new TextWatcher() {

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (regex != null && !regex.isEmpty()) {
                                                    AppHelper.validateRegexInput(edt_inp3, s.toString(), regex);
                                                }
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (s != null && s.toString().isEmpty()) {
                                                    edt_inp3.setError(null);
                                                }

                                            }

                                        });
                                    }
                                    break;
                            }
                        }
                    }
                    // Runs even when input1 was absent and no field was built, so the label
                    // changes whenever the reply object exists.
                    lnr_add.setVisibility(View.VISIBLE);
                    btn_pay.setText(getResources().getString(R.string.fetch_and_Pay));
                }
                AppHelper.touch(requireActivity(), pb);
            } else {
                AppHelper.touch(requireActivity(), pb);
                String errorText = "Operator not found";
                AppHelper.dialogBack(errorText, requireActivity().getIntent().getStringExtra("cat"), requireActivity(), R.drawable.info_icon);
            }
        });

    }


    /**
     * Single callback for every request in this fragment. urlFlag is the integer id passed to
     * ApiHit.launchApiPOST, and it picks the handler. Null or empty data, or a fragment with no
     * activity, skips all handlers and falls through to the final touch.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String data, int urlFlag) {
            if (data != null) {
                // getActivity() is checked first because every handler below calls
                // requireActivity(), which throws when the fragment is detached.
                if (getActivity() == null) {
                } else {
                    if (!data.isEmpty()) {
                        AppHelper.donttouch(requireActivity(), pb);
                        Gson gson = new Gson();
                        if (urlFlag == ApiCollection.Bbps.getbillersinfo.getIntValue()) {
                            AppHelper.touch(requireActivity(), pb);
                            setBillerInfoDetails(data);
                        } else if (urlFlag == ApiCollection.Agent.getbillpaymentoperatorinfo.getIntValue() || urlFlag == ApiCollection.Agent.getbillpaymentoperatorinfo2.getIntValue()) {
                            AppHelper.touch(requireActivity(), pb);
                            setBillerInfoOperatorDetails(data);
                        } else if (urlFlag == ApiCollection.Wb.getBalance.getIntValue()) {
                            // The balance reply is parsed here only to test the code, and again in
                            // setBalanceUI. The raw text is stored under getBalance_res in
                            // SharedPref before the wallet list is built.
                            GetBalanceAgent model = gson.fromJson(data, GetBalanceAgent.class);
                            if (model.getResponseCode() == 0) {
                                AppHelper.donttouch(requireActivity(), pb);

                            }
                            SharedPref.setData(requireActivity(), "getBalance_res", data);
                            setBalanceUI(data);
                            AppHelper.touch(requireActivity(), pb);
                        } else if (urlFlag == ApiCollection.Agent.fetchcustomerbillpayment.getIntValue()) {
                            AppHelper.touch(requireActivity(), pb);
                            OfflineBillFetchResponseModel resp = gson.fromJson(data, OfflineBillFetchResponseModel.class);
                            if (resp.getResponseCode() == 0) {
                                // A zero code can still carry an error message as a plain string
                                // in responseObject. It is shown as an error, and the handler
                                // stops there.
                                if (resp.getResponseObject() instanceof String) {
                                    AppHelper.ShowError(requireActivity(), (String) resp.getResponseObject(), getResources().getString(R.string.error));
                                    return;
                                }
                                Gson gson1 = new Gson();
                                // responseObject is loosely typed, so Gson gives generic maps.
                                // Writing it back to JSON and reading it as BillerObject gives
                                // typed getters.
                                OfflineBillFetchResponseModel.BillerObject object = gson.fromJson(gson1.toJson(resp.getResponseObject()), OfflineBillFetchResponseModel.BillerObject.class);
                                // Stored before the fields are filled, so amtExacness, triggered
                                // by the setText on edt_amt below, already parses the new bill.
                                Payresponse = data;
                                if (object != null) {
                                    edt_inp.setText("");
                                    // Relabelling the button to pay routes the next click to the
                                    // payment branch in apply.
                                    btn_pay.setText(getResources().getString(R.string.pay));
                                    // The bill summary in lnr_bill takes the place of lnr_start.
                                    lnr_bill.setVisibility(View.VISIBLE);
                                    lnr_start.setVisibility(View.GONE);

                                    if (object != null) {
                                        TextView txt_biller = view.findViewById(R.id.txt_biller);
                                        txt_biller.setText(object.getCategory());
                                        if (object.getBillerName() != null && !object.getBillerName().isEmpty()) {
                                            txt_name.setVisibility(View.VISIBLE);
                                        }
                                        txt_name.setText(getResources().getString(R.string.name_op, object.getBillerName()));
                                        view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                                        TextView txt_phone = view.findViewById(R.id.txt_phone);
                                        txt_phone.setText("Biller Number:" + object.getBillerNumber());

                                        if (object.getAmount() != null && !object.getAmount().isEmpty()) {
                                            // The amount goes through Double, so "450" is shown as
                                            // "450.0". A missing or empty amount is shown as "0".
                                            edt_amt.setText(Double.parseDouble(object.getAmount()) + "");
                                        } else {
                                            edt_amt.setText("0");
                                        }
                                        AppHelper.setRupeeInEditText(requireActivity(), edt_amt);
                                        edt_amt.addTextChangedListener(amt_watch);
                                        TextView txt_bilno = view.findViewById(R.id.txt_bilno);
                                        // Each summary line reads "label : value" and falls back
                                        // to "-" when the value is null.
                                        if (object.getBillValidateSystemRef() == null) {
                                            txt_bilno.setText(String.format("%s : %s", "Bill Validate System Ref", "-"));
                                        } else {
                                            txt_bilno.setText(String.format("%s : %s", "Bill Validate System Ref", object.getBillValidateSystemRef()));
                                        }

                                        TextView txt_bildate = view.findViewById(R.id.txt_bildate);
                                        if (object.getBillDate() == null) {
                                            txt_bildate.setText(String.format("%s : %s", getResources().getString(R.string.billdate), "-"));
                                        } else {
                                            txt_bildate.setText(String.format("%s : %s", getResources().getString(R.string.billdate), object.getBillDate()));
                                        }
                                        TextView billperiod = view.findViewById(R.id.txt_bilperiod);
                                        if (object.getBillPeriod() == null) {
                                            billperiod.setText(String.format("%s : %s", getResources().getString(R.string.billperiod), "-"));
                                        } else {
                                            billperiod.setText(String.format("%s : %s", getResources().getString(R.string.billperiod), object.getBillPeriod()));
                                        }
                                        TextView billduedate = view.findViewById(R.id.txt_bildue);
                                        if (object.getBillDueDate() == null) {
                                            billduedate.setText(String.format("%s : %s", getResources().getString(R.string.due_date), "-"));
                                        } else {
                                            billduedate.setText(String.format("%s : %s", getResources().getString(R.string.due_date), object.getBillDueDate()));
                                        }

                                    } else {
                                        view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong)
                                                , getResources().getString(R.string.offline_bill_payment_system));
                                    }
                                    // A successful fetch is followed by a balance request, so the
                                    // wallet list and selectedWalletBalance are refreshed before
                                    // the user can pay.
                                    AppHelper.donttouch(requireActivity(), pb);
                                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                                            ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    // A zero code with a null converted object shows the
                                    // description as info rather than as an error.
                                    AppHelper.ShowInfo(requireActivity(), resp.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"));
                                }
                            } else {
                                // On a non-zero code the description is preferred, then a string
                                // responseObject, then a generic message.
                                if (resp.getResponseDescription() != null && !resp.getResponseDescription().isEmpty()) {
                                    AppHelper.ShowError(requireActivity(), resp.getResponseDescription(), getResources().getString(R.string.error));
                                } else {
                                    if (resp.getResponseObject() instanceof String) {
                                        AppHelper.ShowError(requireActivity(), (String) resp.getResponseObject(), getResources().getString(R.string.error));
                                    } else {
                                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                                    }
                                }
                            }
                            AppHelper.touch(requireActivity(), pb);
                        } else if (urlFlag == ApiCollection.Agent.fetchcustomerbillpayment2.getIntValue()) {
                            AppHelper.touch(requireActivity(), pb);


                            // Fetch reply of the second family, converted into ResponseObject in
                            // the same round-trip way.
                            OfflineBillFetchIndicoreResponseModel resp = gson.fromJson(data, OfflineBillFetchIndicoreResponseModel.class);
                            if (resp.getResponseCode() == 0) {
                                if (resp.getResponseObject() instanceof String) {
                                    AppHelper.ShowError(requireActivity(), (String) resp.getResponseObject(), getResources().getString(R.string.error));
                                    return;
                                }
                                Gson gson1 = new Gson();
                                OfflineBillFetchIndicoreResponseModel.ResponseObject object = gson.fromJson(gson1.toJson(resp.getResponseObject()), OfflineBillFetchIndicoreResponseModel.ResponseObject.class);
                                Payresponse = data;
                                if (object != null) {
                                    edt_inp.setText("");
                                    btn_pay.setText(getResources().getString(R.string.pay));

                                    // Status 0 hides the pay button and shows "Bill already paid";
                                    // the summary below is still filled.
                                    if (object.getStatus() == 0) {
                                        btn_pay.setVisibility(View.GONE);
                                        view.findViewById(R.id.txt_bil_description).setVisibility(View.VISIBLE);
                                        TextView textView = view.findViewById(R.id.txt_bil_description);
                                        textView.setText("Bill already paid");
                                    }
                                    lnr_bill.setVisibility(View.VISIBLE);
                                    lnr_start.setVisibility(View.GONE);

                                    // Only the first rdata entry supplies the customer name,
                                    // amount and dates. A null amount leaves edt_amt unchanged,
                                    // whereas the first family writes "0".
                                    OfflineBillFetchIndicoreResponseModel.Rdata[] rdata_array =
                                            object.getRdata().toArray(new OfflineBillFetchIndicoreResponseModel.Rdata[0]);

                                    if (object != null) {
                                        if (rdata_array != null) {
                                            if (rdata_array.length > 0) {
                                                OfflineBillFetchIndicoreResponseModel.Rdata rdata = gson.fromJson(gson.toJson(rdata_array[0]), OfflineBillFetchIndicoreResponseModel.Rdata.class);
                                                if (rdata.getCustomerName() != null && !rdata.getCustomerName().isEmpty()) {
                                                    txt_name.setVisibility(View.VISIBLE);
                                                }
                                                txt_name.setText(getResources().getString(R.string.name_op, rdata.getCustomerName()));

                                                if (rdata.getBillAmount() != null) {
                                                    edt_amt.setText(Double.parseDouble(rdata.getBillAmount()) + "");
                                                }

                                                AppHelper.setRupeeInEditText(requireActivity(), edt_amt);
                                                edt_amt.addTextChangedListener(amt_watch);

                                                TextView txt_bildate = view.findViewById(R.id.txt_bildate);
                                                if (rdata.getBillDate() == null) {
                                                    txt_bildate.setText(String.format("%s : %s", getResources().getString(R.string.billdate), "-"));
                                                } else {
                                                    txt_bildate.setText(String.format("%s : %s", getResources().getString(R.string.billdate), rdata.getBillDate()));
                                                }

                                                TextView billduedate = view.findViewById(R.id.txt_bildue);
                                                if (rdata.getDueDate() == null) {
                                                    billduedate.setText(String.format("%s : %s", getResources().getString(R.string.due_date), "-"));
                                                } else {
                                                    billduedate.setText(String.format("%s : %s", getResources().getString(R.string.due_date), rdata.getDueDate()));
                                                }
                                            }
                                        }

                                        TextView txt_biller = view.findViewById(R.id.txt_biller);
                                        txt_biller.setText(object.getCategory());
                                        view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                                        TextView txt_phone = view.findViewById(R.id.txt_phone);
                                        // The phone line and the bill-number line both show
                                        // getCanNumber, and the bill period line is hidden for
                                        // this family.
                                        txt_phone.setText("Customer Mobile No.:" + object.getCanNumber());

                                        TextView txt_bilcustomer_ref = view.findViewById(R.id.txt_bilcustomer_ref);
                                        if (object.getCusRefNum() == null) {
                                            txt_bilcustomer_ref.setText(String.format("%s : %s", "Customer Reference Number", "-"));
                                        } else {
                                            txt_bilcustomer_ref.setText(String.format("%s : %s", "Customer Reference Number", object.getCusRefNum()));
                                        }

                                        TextView txt_bilno = view.findViewById(R.id.txt_bilno);
                                        if (object.getCanNumber() == null) {
                                            txt_bilno.setText(String.format("%s : %s", "Bill Number", "-"));
                                        } else {
                                            txt_bilno.setText(String.format("%s : %s", "Bill Number", object.getCanNumber()));
                                        }

                                        view.findViewById(R.id.txt_bilperiod).setVisibility(View.GONE);
                                    } else {
                                        view.findViewById(R.id.txt_phone).setVisibility(View.GONE);
                                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong)
                                                , getResources().getString(R.string.offline_bill_payment_system));
                                    }
                                    AppHelper.donttouch(requireActivity(), pb);
                                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(),
                                            ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    AppHelper.ShowInfo(requireActivity(), resp.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"));
                                }
                            } else {
                                // On a non-zero code this family checks a string responseObject
                                // before the description, the reverse of the first family's order.
                                if (resp.getResponseObject() instanceof String) {
                                    AppHelper.ShowError(requireActivity(), (String) resp.getResponseObject(), getResources().getString(R.string.error));
                                } else {
                                    if (resp.getResponseDescription() != null && !resp.getResponseDescription().isEmpty()) {
                                        AppHelper.ShowError(requireActivity(), resp.getResponseDescription(), getResources().getString(R.string.error));
                                    } else {
                                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                                    }
                                }
                            }
                            AppHelper.touch(requireActivity(), pb);
                        } else if (urlFlag == ApiCollection.Agent.paybillpayment.getIntValue() || urlFlag == ApiCollection.Agent.paybillpayment2.getIntValue()) {
                            // Both payment endpoints share BillPaymentResponse. A non-zero code
                            // shows the server's description, and a zero code opens the receipt
                            // sheet.
                            BillPaymentResponse responseModel = gson.fromJson(data, BillPaymentResponse.class);
                            if (responseModel.getResponseCode() != 0) {
                                AppHelper.touch(requireActivity(), pb);
                                AppHelper.ShowError(requireActivity(), responseModel.getResponseDescription(), getResources().getString(R.string.error));
                            } else {
                                offlineBillPaymentReceiptdialogBack(responseModel.getResponseCode(), responseModel.getResponseDescription(), requireActivity(), responseModel.getResponseObject());
                                AppHelper.touch(requireActivity(), pb);
                            }
                        }
                    }
                }
            }
            // The final touch is wrapped because requireActivity throws once the fragment is
            // detached, which is the case that skipped the handlers above.
            try {
                AppHelper.touch(requireActivity(), pb);
            } catch (Exception ignored) {

            }

        }

        @Override
        public void onFail(String msg, int urlFlag) {
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), msg, getResources().getString(R.string.offline_bill_payment_system));
        }
    };
    /**
     * No-op retry callback handed to every request; nothing is re-sent from here.
     */
    final RetryInternet retryInternet = () -> {

    };

    /**
     * Runs on every amount edit, including the setText calls from the fetch handlers. Non-empty
     * text updates the PAN block through addPanField and sets or clears the amount error through
     * amtExacness. The result is dropped here, and the pay branch calls amtExacness again to
     * decide.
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
            if (s != null) {
                if (!s.toString().isEmpty()) {
                    addPanField(s.toString());
                    amtExacness(s.toString());
                }
            }
        }
    };

    /**
     * Checks a typed mobile number with AppHelper.validMob and, when it is valid, clears the error
     * and posts a customer-details request. The body uses the customerMobile field from the
     * arguments, not the typed text s.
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
                    jsonObject.put("customerMobileNumber", customerMobile);
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bbps.getcustomerdetails.getIntValue(),
                            ApiCollection.Bbps.getcustomerdetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            } else {
                t_mob.setError(getResources().getString(R.string.validmo));
            }
        }
    };

    /**
     * Inflates the layout and keeps it in view, where the fetch handlers and the receipt code
     * later look up ids. init has to run before apply, because apply uses btn_pay and
     * tv_select_biller and may call setBillerInfoDetails, which uses lnr_add and pb.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_offline_bill_fetch_details, container, false);
        AppHelper.showLogs(OfflineBillFetchDetailsFragment.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireActivity());

        // Without READ_PHONE_STATE the permission is requested with request code 1 and the
        // Crashlytics user id is not set. With the permission, the device id from AppHelper
        // becomes the user id.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());

        // Only the first notification of type "BBPS" from the local database is shown; when there
        // is none, the banner is hidden.
        DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());
        ArrayList<NotiModel> arrayList = databaseHelper.getNotiByTtypeList("BBPS");
        if (arrayList.size() > 0) {
            ((TextView) view.findViewById(R.id.txt_noti_msg)).setText(arrayList.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Reads the arguments and wires back navigation and the pay button. requireArguments throws
     * when the fragment has no arguments, so the later getArguments bundle is never null here. A
     * getbillersinfo argument runs setBillerInfoDetails at once; without it the picker stays
     * unwired.
     */
    private void apply(View view) {
        requestType = requireArguments().getString("type");
        // Back navigation hands the same arguments bundle to OfflineBillerListFragment through
        // Nav_activity.setFrag, so the list screen gets the same extras back.
        view.findViewById(R.id.img_back).setOnClickListener(view1 -> {
            OfflineBillerListFragment fragment = new OfflineBillerListFragment();
            Bundle bundle = getArguments();
            if (bundle != null) {
                customerMobile = bundle.getString("customer_mobile");
            }
            fragment.setArguments(bundle);
            ((Nav_activity) requireActivity()).setFrag(fragment);
        });
        Bundle bundle = getArguments();
        String billers_Info_response = bundle.getString("getbillersinfo");
        customerMobile = bundle.getString("customer_mobile");
        billerId = bundle.getString("billerId");
        if (billers_Info_response != null) {
            setBillerInfoDetails(billers_Info_response);
        }

        // While the button still shows the continue label and no biller name is shown, it is
        // disabled and greyed out; the picker's item click re-enables it.
        if (btn_pay.getText().toString().equals(getResources().getString(R.string.contiinue))) {
            if (tv_select_biller.getText().toString().equalsIgnoreCase("") || tv_select_biller.getText().toString().isEmpty()) {
                btn_pay.setEnabled(false);
                btn_pay.setBackgroundColor(getResources().getColor(R.color.grey));
            }
        }
        // One handler serves two steps, chosen by the button's current label. fetch_and_Pay
        // validates the inputs and fetches the bill, pay checks the amount and pays, and any other
        // label does nothing.
        btn_pay.setOnClickListener(view1 -> {

            // Clicks within 1000 ms of the last accepted one are ignored. With accepted clicks at
            // 5000 ms, a click at 5600 ms is dropped and one at 6100 ms passes, because the stamp
            // moves only on accepted clicks.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (btn_pay.getText().toString().equals(getResources().getString(R.string.fetch_and_Pay))) {
                // Collect the entered biller inputs and fetch the bill
                try {
                    // Fetch body: the operator id of the picked operator, the customer mobile, the
                    // agent mobile cached under agentmob, the partner code and a fresh UUID.
                    // object must already be set by the picker, since its operator id is read
                    // directly.
                    JSONObject jsonObject_fetch_pay = new JSONObject();
                    jsonObject_fetch_pay.put("operatorId", object.getBillpaymentOperatorPK().getOperatorId());
                    jsonObject_fetch_pay.put("customerMobileNumber", customerMobile);
                    jsonObject_fetch_pay.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                    jsonObject_fetch_pay.put("partnerCode", "AGENTV2");
                    jsonObject_fetch_pay.put("uuid", UUID.randomUUID().toString());
                    if (layoutaaryy != null) {
                        boolean isValid;
                        // Non-LPG billers need every built field filled and valid. The loop visits
                        // all four positions so that all four input keys end up in the body.
                        if (!billerId.equalsIgnoreCase("LPG")) {
                            isValid = true;
                            for (int z = 0; z < 4; z++) {
                                // The emptiness test applies only to positions that have a view; a
                                // position past the end of layoutaaryy goes straight to the
                                // switch.
                                if (z < layoutaaryy.size()
                                        && (((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString().trim().equalsIgnoreCase("")
                                        || ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString().isEmpty()
                                        || ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString().equalsIgnoreCase(""))) {
                                    AppHelper.ShowError(requireActivity(), "Please fill all fields", getResources().getString(R.string.offline_bill_payment_system));
                                    AppHelper.touch(requireActivity(), pb);
                                    isValid = false;
                                    break;
                                }
                                switch (z) {
                                    case 0:
                                        // A display name equal to "null" sends the text "null" as
                                        // the value; otherwise the typed text of view z is sent.
                                        // For example, a name "Consumer No" with the text 12345
                                        // puts displayName=12345.
                                        if (!inputArrayListObj.get(z).getDisplayName().equalsIgnoreCase("null")) {
                                            jsonObject_fetch_pay.put("displayName", ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString());
                                        } else {
                                            jsonObject_fetch_pay.put("displayName", inputArrayListObj.get(z).getDisplayName());
                                        }
                                        // A missing or empty pattern passes. Otherwise
                                        // validateRegexInput is called without a field, only for
                                        // its boolean result.
                                        if (inputArrayListObj.get(z).getRegex() == null
                                                || inputArrayListObj.get(z).getRegex().isEmpty()
                                                || AppHelper.validateRegexInput(null, ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString(), inputArrayListObj.get(z).getRegex())) {
                                            isValid = true;
                                        } else {
                                            AppHelper.ShowError(requireActivity(), "Please fill valid input", getResources().getString(R.string.offline_bill_payment_system));
                                            isValid = false;
                                        }
                                        break;
                                    case 1:
                                        // ad1 passes when its pattern is missing or empty, when
                                        // the input itself is marked "null", or when the text
                                        // matches.
                                        if (!inputArrayListObj.get(z).getAd1DisplayName().equalsIgnoreCase("null")) {
                                            jsonObject_fetch_pay.put("ad1DisplayName", ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString());
                                        } else {
                                            jsonObject_fetch_pay.put("ad1DisplayName", inputArrayListObj.get(z).getAd1DisplayName());
                                        }
                                        if (inputArrayListObj.get(z).getAd1regex() == null
                                                || inputArrayListObj.get(z).getAd1regex().isEmpty()
                                                || inputArrayListObj.get(z).getAd1DisplayName().equalsIgnoreCase("null")
                                                || AppHelper.validateRegexInput(null, ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString(), inputArrayListObj.get(z).getAd1regex())) {
                                            isValid = true;
                                        } else {
                                            AppHelper.ShowError(requireActivity(), "Please fill valid input", getResources().getString(R.string.offline_bill_payment_system));
                                            isValid = false;
                                        }
                                        break;
                                    case 2:
                                        if (!inputArrayListObj.get(z).getAd2DisplayName().equalsIgnoreCase("null")) {
                                            jsonObject_fetch_pay.put("ad2DisplayName", ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString());
                                        } else {
                                            jsonObject_fetch_pay.put("ad2DisplayName", inputArrayListObj.get(z).getAd2DisplayName());
                                        }
                                        // ad2 is accepted without a pattern check at this point;
                                        // only its typing watcher checks it.
                                        isValid = true;
                                        break;
                                    case 3:
                                        if (!inputArrayListObj.get(z).getAd3DisplayName().equalsIgnoreCase("null")) {
                                            jsonObject_fetch_pay.put("ad3DisplayName", ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString());
                                        } else {
                                            jsonObject_fetch_pay.put("ad3DisplayName", inputArrayListObj.get(z).getAd3DisplayName());
                                        }
                                        if (inputArrayListObj.get(z).getAd3regex() == null
                                                || inputArrayListObj.get(z).getAd3regex().isEmpty()
                                                || inputArrayListObj.get(z).getAd3DisplayName().equalsIgnoreCase("null")
                                                || AppHelper.validateRegexInput(null, ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString(), inputArrayListObj.get(z).getAd3regex())) {
                                            isValid = true;
                                        } else {
                                            AppHelper.ShowError(requireActivity(), "Please fill valid input", getResources().getString(R.string.offline_bill_payment_system));
                                            isValid = false;
                                        }
                                        break;
                                }
                                // Stops at the first invalid input; its case has already shown the
                                // error.
                                if (!isValid) {
                                    break;
                                }
                            }
                        } else {
                            // LPG billers accept either of the first two inputs
                            isValid = false;
                            // isValid becomes true once either of the first two fields is
                            // non-empty and passes its pattern. A failing pattern only skips that
                            // field via continue, so a valid second field still allows the fetch.
                            // This path reads positions 0 and 1 directly, so both views must
                            // exist.
                            for (int z = 0; z < 2; z++) {
                                if (((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText() != null
                                        && !((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString().isEmpty()) {
                                    if (z == 0) {
                                        if (!inputArrayListObj.get(z).getDisplayName().equalsIgnoreCase("null")) {
                                            jsonObject_fetch_pay.put("displayName", ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString());
                                        } else {
                                            jsonObject_fetch_pay.put("displayName", inputArrayListObj.get(z).getDisplayName());
                                        }
                                        if (inputArrayListObj.get(z).getRegex() != null
                                                && !inputArrayListObj.get(z).getRegex().isEmpty()
                                                && !AppHelper.validateRegexInput(null, ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString(), inputArrayListObj.get(z).getRegex())) {
                                            continue;
                                        }
                                    } else if (z == 1) {
                                        if (!inputArrayListObj.get(z).getAd1DisplayName().equalsIgnoreCase("null")) {
                                            jsonObject_fetch_pay.put("ad1DisplayName", ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString());
                                        } else {
                                            jsonObject_fetch_pay.put("ad1DisplayName", inputArrayListObj.get(z).getAd1DisplayName());
                                        }
                                        if (inputArrayListObj.get(z).getAd1regex() != null
                                                && !inputArrayListObj.get(z).getAd1regex().isEmpty()
                                                && !inputArrayListObj.get(z).getAd1DisplayName().equalsIgnoreCase("null")
                                                && !AppHelper.validateRegexInput(null, ((TextInputEditText) layoutaaryy.get(z).findViewById(R.id.edt_input_random)).getText().toString(), inputArrayListObj.get(z).getAd1regex())) {
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                    isValid = true;
                                }
                            }
                            // When only the second field is filled, its text is also sent as
                            // displayName, because the payment takes the consumer number from
                            // displayName.
                            if ((((TextInputEditText) layoutaaryy.get(0).findViewById(R.id.edt_input_random)).getText() == null
                                    || ((TextInputEditText) layoutaaryy.get(0).findViewById(R.id.edt_input_random)).getText().toString().isEmpty())
                                    && ((TextInputEditText) layoutaaryy.get(1).findViewById(R.id.edt_input_random)).getText() != null
                                    && !((TextInputEditText) layoutaaryy.get(1).findViewById(R.id.edt_input_random)).getText().toString().isEmpty()) {
                                jsonObject_fetch_pay.put("displayName", ((TextInputEditText) layoutaaryy.get(1).findViewById(R.id.edt_input_random)).getText().toString());
                            }
                            // An empty second field is sent as "null", and ad2 and ad3 are always
                            // "null" here, so the pay branch finds all four keys.
                            if (((TextInputEditText) layoutaaryy.get(1).findViewById(R.id.edt_input_random)).getText() == null
                                    || ((TextInputEditText) layoutaaryy.get(1).findViewById(R.id.edt_input_random)).getText().toString().isEmpty()) {
                                jsonObject_fetch_pay.put("ad1DisplayName", "null");
                            }
                            jsonObject_fetch_pay.put("ad2DisplayName", "null");
                            jsonObject_fetch_pay.put("ad3DisplayName", "null");
                            // With neither field usable, the error is shown here and the handler
                            // returns before the shared check below.
                            if (!isValid) {
                                AppHelper.ShowError(requireActivity(), "Please fill valid input", getResources().getString(R.string.offline_bill_payment_system));
                                return;
                            }
                        }
                        if (!isValid) {
                            return;
                        }
                        // Saved before sending, so the pay branch can rebuild the inputs without
                        // reading the fields again.
                        fetchBillJsonObject = jsonObject_fetch_pay;
                        AppHelper.donttouch(requireActivity(), pb);
                        // The fetch endpoint follows requestType. The replies come back to the
                        // fetch handlers in apiHitInterface, which relabel the button to pay.
                        if (requestType.equalsIgnoreCase("JRI")) {
                            ApiHit.launchApiPOST(jsonObject_fetch_pay.toString(), ApiCollection.Agent.fetchcustomerbillpayment.getIntValue(),
                                    ApiCollection.Agent.fetchcustomerbillpayment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } else if (requestType.equalsIgnoreCase("INDICORE")) {
                            ApiHit.launchApiPOST(jsonObject_fetch_pay.toString(), ApiCollection.Agent.fetchcustomerbillpayment2.getIntValue(),
                                    ApiCollection.Agent.fetchcustomerbillpayment2.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }

                    } else {
                        // Reached only when layoutaaryy is null, which onDestroy sets.
                        AppHelper.ShowError(requireActivity(), "Please fill all fields", getResources().getString(R.string.electricity));
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            } else if (btn_pay.getText().toString().equals(getResources().getString(R.string.pay))) {
                // Pay the fetched bill
                try {
                    // amtExacness must pass first. It strips commas for its own checks, while the
                    // balance test and the request parse the trimmed text directly. For example, a
                    // stored balance of 150000 gives selectedWalletBalance 1500.0, so an amount of
                    // 1200 is paid and 1600 shows the insufficient-amount notice.
                    if (amtExacness(Objects.requireNonNull(edt_amt.getText()).toString())) {
                        boolean walletAmountEnough;
                        walletAmountEnough = selectedWalletBalance >= Double.parseDouble(edt_amt.getText().toString().trim());
                        if (walletAmountEnough) {
                            Gson gson1 = new Gson();
                            OfflinePayBillPaymentRequest request = new OfflinePayBillPaymentRequest();
                            // The amount is sent as a Double string, so "1200" becomes "1200.0".
                            // The getString calls throw JSONException when a key is missing, and
                            // the catch below then shows the generic error.
                            request.setAmount(String.valueOf(Double.parseDouble(edt_amt.getText().toString())));
                            request.setConsumerNumber(fetchBillJsonObject.getString("displayName"));//it will come from 1st dynamic field 'displayName';
                            request.setOperatorID(fetchBillJsonObject.getString("operatorId"));
                            request.setWalletID(walletID);
                            request.setBillpaymentMode("FetchPayBillPayment");
                            request.setAd1(fetchBillJsonObject.getString("ad1DisplayName"));
                            request.setAd2(fetchBillJsonObject.getString("ad2DisplayName"));
                            request.setAd3(fetchBillJsonObject.getString("ad3DisplayName"));
                            request.setPartnerCode("AGENTV2");
                            request.setUuid(UUID.randomUUID().toString());
                            request.setMobileNumber(SharedPref.getCacheData(requireActivity(), "agentmob"));
                            request.setCustomerMobileNumber(customerMobile);
                            // The stored fetch reply is parsed with the model of the chosen family
                            // and attached whole to the request. Any requestType other than the
                            // first value takes the second family here.
                            if (requestType.equalsIgnoreCase("JRI")) {
                                OfflineBillFetchResponseModel billFetchResponse = gson1.fromJson(Payresponse, OfflineBillFetchResponseModel.class);
                                Gson gson2 = new Gson();
                                OfflineBillFetchResponseModel.BillerObject billerObject = gson2.fromJson(gson2.toJson(billFetchResponse.getResponseObject()), OfflineBillFetchResponseModel.BillerObject.class);
                                request.setBillfetchResponseObject(billerObject);

                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(new Gson().toJson(request), ApiCollection.Agent.paybillpayment.getIntValue(),
                                        ApiCollection.Agent.paybillpayment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                OfflineBillFetchIndicoreResponseModel responseModel = gson1.fromJson(Payresponse, OfflineBillFetchIndicoreResponseModel.class);
                                Gson gson2 = new Gson();
                                OfflineBillFetchIndicoreResponseModel.ResponseObject object = gson2.fromJson(gson2.toJson(responseModel.getResponseObject()), OfflineBillFetchIndicoreResponseModel.ResponseObject.class);
                                request.setBillfetchResponseObject(object);
                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(new Gson().toJson(request), ApiCollection.Agent.paybillpayment2.getIntValue(),
                                        ApiCollection.Agent.paybillpayment2.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            }
                            if (requestType.equalsIgnoreCase("JRI")) {


                            } else if (requestType.equalsIgnoreCase("INDICORE")) {


                            }
                        } else {
                            AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.insufficient_amount), "Alert");
                        }
                    } else {
                        AppHelper.ShowError(requireActivity(), "Please check amount", "Amount Issue");
                    }

                } catch (Exception e) {
                    // Any exception in the pay branch, including a failure to parse the amount or
                    // the stored reply, is recorded to Crashlytics, logged and shown as a generic
                    // error.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                }
            }
        });
    }

    /**
     * Binds the views and sets the receipt bottom sheet to hidden, hideable and not draggable. The
     * shown code expands it only in offlineBillPaymentReceiptdialogBack and hides it again only
     * from its close button. The amount watcher is attached here once.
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
        tv_select_biller = view.findViewById(R.id.tv_select_biller);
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
        edt_name = view.findViewById(R.id.edt_name);
        edt_pinc = view.findViewById(R.id.edt_pinc);
        rel_bbps_receipt = view.findViewById(R.id.rel_bbps_receipt);
        sel_img_operator = view.findViewById(R.id.sel_img_operator);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bbps_receipt);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        lnr_getDetails.setVisibility(View.GONE);
    }


    /**
     * Hyphens are removed before parsing. At or above askPanLimit the block lnr_getDetails is
     * shown; below it, that block and the PAN and customer layouts are hidden. For example,
     * "60000" shows it and "45000" hides it, and text that is empty after stripping leaves
     * visibility unchanged.
     */
    private void addPanField(String s) {
        String A = s.replaceAll("-", "");
        if (!A.isEmpty()) {
            if (Double.parseDouble(A) >= askPanLimit) {
                lnr_getDetails.setVisibility(View.VISIBLE);
            } else {
                lnr_getDetails.setVisibility(View.GONE);
                t_pan.setVisibility(View.GONE);
                t_customer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks a typed amount against the fetched bill and sets the error on the amount field. Empty
     * input fails. Bill amount text containing "below" makes its number a maximum, "above" makes
     * it a minimum, and any other text means the amounts must be equal. For example, "below 500"
     * rejects 600, "above 200" rejects 150 and "450" rejects 449. When Payresponse holds no
     * parsable successful fetch, a generic error is shown and the method still returns true.
     */
    private boolean amtExacness(String amt) {
        if (amt.isEmpty()) {
            t_amt.setError("Amount cannot be zero");
            return false;
        }
        // Commas are removed so that a formatted "1,200" parses as 1200.
        amt = amt.replaceAll(",", "");
        t_amt.setError(null);
        Gson gson = new Gson();
        if (requestType.equalsIgnoreCase("JRI")) {
            OfflineBillFetchResponseModel response = gson.fromJson(Payresponse, OfflineBillFetchResponseModel.class);
            if (response != null && response.getResponseCode() == 0) {
                Gson gson1 = new Gson();
                OfflineBillFetchResponseModel.BillerObject billerObject = gson1.fromJson(gson1.toJson(response.getResponseObject()), OfflineBillFetchResponseModel.BillerObject.class);
                if (billerObject != null && billerObject.getAmount() != null && billerObject.getAmount().toLowerCase().contains("below")
                ) {
                    if (Double.parseDouble(amt) > billAmountValue(billerObject.getAmount())) {
                        t_amt.setError("Amount cannot above bill amount");
                        return false;
                    }
                } else if (billerObject != null && billerObject.getAmount() != null && billerObject.getAmount().toLowerCase().contains("above")) {
                    if (Double.parseDouble(amt) < billAmountValue(billerObject.getAmount())) {
                        t_amt.setError("Amount cannot below bill amount");
                        return false;
                    }
                } else if (billerObject != null && billerObject.getAmount() != null && Double.parseDouble(amt) != Double.parseDouble(billerObject.getAmount())) {
                    t_amt.setError("Amount should be same as bill amount");
                    return false;
                }
            } else {
                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
            }
        } else {
            OfflineBillFetchIndicoreResponseModel responseModel = gson.fromJson(Payresponse, OfflineBillFetchIndicoreResponseModel.class);
            if (responseModel != null && responseModel.getResponseCode() == 0) {
                Gson gson1 = new Gson();
                OfflineBillFetchIndicoreResponseModel.ResponseObject object = gson1.fromJson(gson1.toJson(responseModel.getResponseObject()), OfflineBillFetchIndicoreResponseModel.ResponseObject.class);
                // The second family uses the bill amount of the first rdata entry; an empty rdata
                // list skips all three checks and the amount is accepted.
                if (object != null && !object.getRdata().isEmpty() && object.getRdata().get(0).getBillAmount() != null && object.getRdata().get(0).getBillAmount().toLowerCase().contains("below")
                ) {
                    if (Double.parseDouble(amt) > billAmountValue(object.getRdata().get(0).getBillAmount())) {
                        t_amt.setError("Amount cannot above bill amount");
                        return false;
                    }
                } else if (object != null && !object.getRdata().isEmpty() && object.getRdata().get(0).getBillAmount() != null && object.getRdata().get(0).getBillAmount().toLowerCase().contains("above")) {
                    if (Double.parseDouble(amt) < billAmountValue(object.getRdata().get(0).getBillAmount())) {
                        t_amt.setError("Amount cannot below bill amount");
                        return false;
                    }
                } else if (object != null && !object.getRdata().isEmpty() && object.getRdata().get(0).getBillAmount() != null && Double.parseDouble(amt) != Double.parseDouble(object.getRdata().get(0).getBillAmount())) {
                    t_amt.setError("Amount should be same as bill amount");
                    return false;
                }
            } else {
                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
            }
        }
        return true;
    }

    /**
     * Keeps only digits and dots before parsing, so "below 500" gives 500.0 and "above 200" gives
     * 200.0.
     */
    private double billAmountValue(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    /**
     * Checks the details needed for high amounts. While lnr_getDetails is on screen, the quick PAN
     * must be non-empty and pass isValidPan, and the quick customer name must be non-empty. While
     * t_customer_quick is on screen, the name must pass isAValidName. The first failure shows its
     * message and returns false, and isShown skips blocks whose view or any ancestor is hidden.
     */
    private boolean complete_details() {
        if (lnr_getDetails.isShown()) {
            if (Objects.requireNonNull(edt_pan_quick.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs.50000",
                        getResources().getString(R.string.enter_pan_no));
                return false;
            }

            if (!AppHelper.isValidPan(Objects.requireNonNull(edt_pan_quick.getText()).toString())) {
                AppHelper.ShowError(requireActivity(), "Please enter valid PanCard number",
                        getResources().getString(R.string.pan_card_number));
                return false;
            }
            if (Objects.requireNonNull(edt_customer_name_quick.getText()).toString().isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), "Bill amount is higher than or equal to Rs.50000",
                        getString(R.string.customer_name_required));
                return false;
            }
        }
        if (t_customer_quick.isShown()) {
            if (!AppHelper.isAValidName(t_customer_quick, Objects.requireNonNull(edt_customer_name_quick.getText()).toString(), "Please enter valid Name")) {
                AppHelper.ShowInfo(requireActivity(), "Please enter valid Name", getString(R.string.customer_name_required));
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the wallet choice from a balance reply. Only wallets whose allowBankTransfer is N,
     * in any case, are listed in reply order, inside a fresh vertical RadioGroup placed into
     * rdgrp_wallets after it is emptied. A non-zero code keeps the old buttons, and a null
     * rdgrp_wallets, as after onDestroy, builds nothing.
     */
    private void setBalanceUI(String response) {
        GetBalanceAgent model = new Gson().fromJson(response, GetBalanceAgent.class);
        if (model.getResponseCode() == 0) {
            if (rdgrp_wallets != null) {
                rdgrp_wallets.removeAllViews();
                debitarrayList = new ArrayList<>();
                List<GetBalanceAgent.BalObj.Obj1> allwalelt = model.getResponseObject().getBalances();
                ArrayList<Double> arr2 = new ArrayList<>();
                for (int i = 0; i < allwalelt.size(); i++) {
                    if (allwalelt.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                        debitarrayList.add(allwalelt.get(i));
                        arr2.add(allwalelt.get(i).getBalance());
                    }
                }
                // The buttons go into this inner group so that checking one unchecks the others.
                RadioGroup radioGroup = new RadioGroup(requireActivity().getApplicationContext());
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < debitarrayList.size(); i++) {
                    RadioButton radioButton = new RadioButton(requireActivity().getApplicationContext());
                    // The id is the index in debitarrayList, which the click listener uses to find
                    // the wallet. The label shows the balance as formatted by
                    // getINRCurrencyFormat, while selectedWalletBalance gets the balance divided
                    // by 100.
                    radioButton.setId(i);
                    radioButton.setTextColor(requireActivity().getColor(R.color.colorPrimary));
                    radioButton.setTextSize(16);
                    radioButton.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
                    radioButton.setPadding(20, 0, 0, 10);
                    radioButton.setText(String.format("%s :   ₹ %s", (debitarrayList.get(i).getWalletName()), AppHelper.getINRCurrencyFormat(debitarrayList.get(i).getBalance())));
                    radioButton.setOnClickListener(v -> {
                        // Tapping a wallet updates walletID and the divided balance that the pay
                        // branch compares with the amount.
                        walletID = debitarrayList.get(radioButton.getId()).getWalletID() + "";
                        selectedWalletBalance = ((debitarrayList.get(radioButton.getId()).getBalance()) / 100);
                    });
                    // The button at the index returned by AppHelper.MaxVal(arr2) starts checked
                    // and sets walletID and the balance without a click; arr2 lists balances in
                    // the same order as debitarrayList. For example, with listed balances 20000
                    // and 50000, if MaxVal returns 1 the second wallet is chosen and
                    // selectedWalletBalance is 500.0.
                    if (AppHelper.MaxVal(arr2) == i) {
                        radioButton.setChecked(true);
                        walletID = debitarrayList.get(radioButton.getId()).getWalletID() + "";
                        selectedWalletBalance = ((debitarrayList.get(i).getBalance()) / 100);
                    }
                    radioGroup.addView(radioButton);
                }
                rdgrp_wallets.addView(radioGroup);
            }
        }

        AppHelper.touch(requireActivity(), pb);
    }

    /**
     * Drops the close and pay listeners and nulls rdgrp_wallets and layoutaaryy, so a balance
     * reply that arrives later builds no buttons in setBalanceUI.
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
     * Shows the payment receipt in the bottom sheet. It hides the keyboard, expands the sheet,
     * replaces the rows in lnr_reciept, sets the title from the description and tints the header
     * with the color AppHelper.getResCodeColor picks for the code. Any exception, such as an
     * unparsable amount, is only logged, and rows added before it stay.
     */
    private void offlineBillPaymentReceiptdialogBack(int responseCode, String responseDescription, Activity activity, BillPaymentResponse.ResponseObject responseObject) {
        try {
            AppHelper.hideKeyborad(requireActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            TextView t = view.findViewById(R.id.t);
            LinearLayout lnr = view.findViewById(R.id.lnr_reciept);
            lnr.removeAllViews();
            t.setText(AppHelper.toCamelCase(responseDescription));
            view.findViewById(R.id.rel_top).setBackgroundTintList(ColorStateList.valueOf(requireActivity()
                    .getColor(AppHelper.getResCodeColor(responseCode, responseDescription))));
            // Each print or share button points Constants.view at the lnr_bbps_print area of the
            // activity's decor view right before its action runs.
            view.findViewById(R.id.img_bprinter).setOnClickListener(view1 -> {
                Constants.view = requireActivity().getWindow().getDecorView().findViewById(R.id.lnr_bbps_print);
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service",
                        "BBPS"));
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
            // Closing hides the sheet and finishes the whole activity, not just this fragment.
            view.findViewById(R.id.img_cross).setOnClickListener(view1 -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });
            // Rows are added in a fixed order, and each value is joined to an empty string, so a
            // null field prints as the text null.
            AppHelper.addRoow(activity.getResources().getString(R.string.name), "" + responseObject.getName(), activity, lnr);
            AppHelper.addRoow(activity.getResources().getString(R.string.request_id), "" + responseObject.getRequestId(), activity, lnr);
            AppHelper.addRoow(activity.getResources().getString(R.string.transaction_id), "" + responseObject.getTransactionId(), activity, lnr);
            AppHelper.addRoow(activity.getResources().getString(R.string.customer_mob), "" + responseObject.getCustomermobileNumber(), activity, lnr);
            AppHelper.addRoow(activity.getResources().getString(R.string.billdate), "" + responseObject.getBillDate(), activity, lnr);
            // The amount goes through Double before display, so "1200" appears as "1200.0" after
            // the rupee label.
            AppHelper.addRoow(activity.getResources().getString(R.string.amount),
                    activity.getResources().getString(R.string.ruppee) + " " + (Double.parseDouble(responseObject.getAmount())), activity, lnr);
            AppHelper.addRoow(("Acknowledgement No."), "" + responseObject.getAckno(), activity, lnr);
            AppHelper.addRoow(activity.getResources().getString(R.string.status), "" + AppHelper.gettransactionStatus(responseObject.getStatus()), activity, lnr);
            AppHelper.addRoow(activity.getResources().getString(R.string.billername), "" + responseObject.getBillername(), activity, lnr);
            AppHelper.addRoow(("Policy Number"), "" + responseObject.getPolicyNumber(), activity, lnr);
            AppHelper.addRoow(("Policy Holder Name"), "" + responseObject.getPolicyholderName(), activity, lnr);
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }
}
