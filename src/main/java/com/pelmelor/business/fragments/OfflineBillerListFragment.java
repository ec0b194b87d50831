/*
 * Lets an agent enter a customer's mobile number, look up or register that customer, browse
 * offline bill-payment categories and open the next screen for the chosen category. A valid number
 * typed into the mobile field posts a customer lookup. Response code 0 leads to the category
 * request, while -100 shows a registration form whose continue button posts the registration and,
 * on success, also requests categories. Every request goes through ApiHit with the one shared
 * apiHitInterface, which branches on the numeric API code to decide what a response means. The
 * "type" argument (JRI or INDICORE) picks the category and operator endpoints, and billerId,
 * checkedIDName and requestType carry state from click handlers into that callback.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.BbpsModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.OfflineBillerCategoryModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineBillerListFragment extends Fragment {
    private TextInputEditText edt_mob, edt_name, edt_pinc;
    private View view;
    View pb;
    private ImageView img_operator;
    private RadioGroup rdgrp_wallets;
    private RecyclerView rec_list;
    private CategotyListAdapter bbpsadapter;
    private RelativeLayout rel1;
    private ImageView sel_img_operator;
    private TextView txt_name;
    private LinearLayout lnr_start, lnr_bill, lnr_add, lnr_additional, lnr_reg, lnr_getDetails;
    List<View> layoutaaryy = new ArrayList<>();
    private TextInputLayout t_mob;
    private Button btn_pay, btn_view;
    private LinearLayout lnr_log;
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * Categories from the latest category response; it is replaced wholesale on each response and
     * handed to a new adapter rather than refreshed in place.
     */
    private List<String> billerCategoryList = new ArrayList<>();

    private List<BbpsModel.BbpsObj.BillerList> ogbbpslist = new ArrayList<>();
    /**
     * Set to the tapped category name when a row is clicked and forwarded in the next fragment's
     * arguments; it stays empty until a row is tapped.
     */
    private String billerId = "";
    /**
     * Text of the radio button chosen in the LPG dialog, or null after a non-LPG INDICORE category
     * is tapped; the operator-list callback reads it to choose the single or bulk flow.
     */
    private String checkedIDName;

    /**
     * Read from the required "type" argument in apply and compared with equalsIgnoreCase when
     * requests are built and responses are routed, so that argument must be present.
     */
    String requestType;
    RadioGroup rg_upload_type;
    RadioButton rb_single;
    RadioButton rb_bulk;
    EditText edt_inp;
    Spinner spnr;
    String[] str_custom;
    TextInputLayout textInputLayout;

    /**
     * Single callback for every request this fragment sends; the ApiCode passed back identifies
     * which request a response belongs to.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String success, int ApiCode) {
            // Null or empty responses, and responses arriving when the fragment has no activity,
            // are not parsed; only the touch call after this block runs for them.
            if (success != null && getActivity() != null) {
                if (!success.isEmpty()) {
                    AppHelper.donttouch(requireActivity(), pb);

                    final Gson gson = new Gson();
                    // Both operator-list codes land here. The raw JSON is not parsed but passed
                    // unchanged under "getbillersinfo", so the receiving fragment must parse it.
                    if (ApiCode == ApiCollection.Agent.getofflinebillpaymentoperatorList.getIntValue() || ApiCode == ApiCollection.Agent.getofflinebillpaymentoperatorList2.getIntValue()) {

                        // For INDICORE the target depends on checkedIDName: null (any non-LPG
                        // category) or a selection containing "Single" opens the fetch-details
                        // screen, and any other selection opens the LPG bulk upload screen.
                        if (requestType.equalsIgnoreCase("INDICORE")) {
                            if (checkedIDName != null) {

                                if (checkedIDName.contains("Single")) {
                                    OfflineBillFetchDetailsFragment offlineBillFetchDetailsFragment = new OfflineBillFetchDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("getbillersinfo", success);
                                    bundle.putString("customer_mobile", Objects.requireNonNull(edt_mob.getText()).toString());
                                    bundle.putString("billerId", billerId);
                                    bundle.putSerializable("type", "INDICORE");
                                    offlineBillFetchDetailsFragment.setArguments(bundle);
                                    setFrag(offlineBillFetchDetailsFragment);
                                } else {
                                    IndicoreLPGBulkUploadFragment indicoreLPGBulkUploadFragment = new IndicoreLPGBulkUploadFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("getbillersinfo", success);
                                    bundle.putString("customer_mobile", Objects.requireNonNull(edt_mob.getText()).toString());
                                    bundle.putString("billerId", billerId);
                                    bundle.putString("BillerName", billerId);
                                    bundle.putSerializable("type", "INDICORE");
                                    indicoreLPGBulkUploadFragment.setArguments(bundle);
                                    setFrag(indicoreLPGBulkUploadFragment);
                                }
                            } else {
                                OfflineBillFetchDetailsFragment offlineBillFetchDetailsFragment = new OfflineBillFetchDetailsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("getbillersinfo", success);
                                bundle.putString("customer_mobile", Objects.requireNonNull(edt_mob.getText()).toString());
                                bundle.putString("billerId", billerId);
                                bundle.putSerializable("type", "INDICORE");
                                offlineBillFetchDetailsFragment.setArguments(bundle);
                                setFrag(offlineBillFetchDetailsFragment);
                            }
                        } else {
                            OfflineBillFetchDetailsFragment offlineBillFetchDetailsFragment = new OfflineBillFetchDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("getbillersinfo", success);
                            bundle.putString("customer_mobile", Objects.requireNonNull(edt_mob.getText()).toString());
                            bundle.putString("billerId", billerId);
                            // Any type other than INDICORE, JRI included, is forwarded to the
                            // fetch-details screen as JRI.
                            bundle.putSerializable("type", "JRI");
                            offlineBillFetchDetailsFragment.setArguments(bundle);
                            setFrag(offlineBillFetchDetailsFragment);
                        }

                        AppHelper.touch(requireActivity(), pb);
                    } else if (ApiCode == ApiCollection.Bbps.getcustomerdetails.getIntValue()) {
                        BbpsModel data = gson.fromJson(success, BbpsModel.class);
                        // Code 0 means the customer already exists, so the screen moves straight
                        // on to loading categories.
                        if (data.getResponseCode() == 0) {
                            setCustomerDetails();
                        } else if (data.getResponseCode() == -100) {
                            lnr_reg.setVisibility(View.VISIBLE);
                            edt_mob.setFocusable(false);
                            btn_pay.setVisibility(View.VISIBLE);
                        } else {
                            // Any other code shows the server's description, titled with the
                            // activity's "cat" intent extra.
                            AppHelper.ShowInfo(requireActivity(), data.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"));
                        }

                        AppHelper.touch(requireActivity(), pb);
                    } else if (ApiCode == ApiCollection.Bbps.registercustomerdetails.getIntValue()) {
                        BbpsModel data = gson.fromJson(success, BbpsModel.class);
                        // A successful registration puts the screen into the same state as a found
                        // customer and then requests categories through setCustomerDetails.
                        if (data.getResponseCode() == 0) {
                            edt_mob.setFocusable(false);
                            rel1.setVisibility(View.VISIBLE);
                            lnr_log.setVisibility(View.GONE);

                            AppHelper.donttouch(requireActivity(), pb);


                            // Hiding the form matters because the continue button posts a
                            // registration only while this form is visible.
                            lnr_reg.setVisibility(View.GONE);

                            setCustomerDetails();

                        } else {
                            AppHelper.dialogBack(data.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"), requireActivity(), R.drawable.info_icon);
                        }

                        AppHelper.touch(requireActivity(), pb);
                    } else if (ApiCode == ApiCollection.Agent.getbillpaymentcategory.getIntValue() || ApiCode == ApiCollection.Agent.getbillpaymentcategory2.getIntValue()) {
                        // Reset first so that a failed response still produces an adapter over an
                        // empty list, which clears any categories shown before.
                        billerCategoryList = new ArrayList<>();


                        OfflineBillerCategoryModel data = gson.fromJson(success, OfflineBillerCategoryModel.class);
                        if (data.getResponseCode() == 0) {

                            // If the response object is null, getItemCount in the adapter treats
                            // it as zero rows.
                            billerCategoryList = data.getResponseObject();
                        } else {
                            AppHelper.ShowInfo(requireActivity(), data.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"));
                        }

                        // A fresh adapter is built on every response instead of calling refresh.
                        bbpsadapter = new CategotyListAdapter(billerCategoryList);

                        if (rec_list != null) {
                            rec_list.setAdapter(bbpsadapter);
                        }

                        AppHelper.hideKeyborad(requireActivity());

                        AppHelper.touch(requireActivity(), pb);
                    }


                }
            }

            // Runs for every response, ignored ones included; the catch absorbs the
            // IllegalStateException that requireActivity throws once the fragment is detached.
            try {
                AppHelper.touch(requireActivity(), pb);
            } catch (Exception ignored) {
            }

        }

        @Override
        public void onFail(String msg, int ApiCode) {
            // Like onSuccess, this path does nothing if the fragment is no longer attached when
            // the failure arrives.
            if (!isAdded()) {
                return;
            }
            // There is no branch on ApiCode here: any failed request restores touch and shows msg
            // under the offline bill payment title.
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), msg, getResources().getString(R.string.offline_bill_payment_system));
        }
    };

    /**
     * Passed along with every request; invoking it does nothing.
     */
    final RetryInternet retryInternet = () -> {


    };

    /**
     * Inflates the layout, then runs init before apply because apply attaches listeners to views
     * that init looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_offline_biller_list, container, false);

        AppHelper.showLogs(OfflineBillerListFragment.class.getCanonicalName() + " open");

        FirebaseApp.initializeApp(requireActivity().getApplicationContext());

        // Crashlytics gets the device id as its user id only when phone-state permission is
        // already granted; otherwise the permission is requested with request code 1.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }

        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());


        //set Notification Message
        final DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());
        // Only the first stored BBPS notification message is shown; if there is none, the banner
        // is hidden.
        final ArrayList<NotiModel> commonlist = databaseHelper.getNotiByTtypeList("BBPS");
        if (commonlist.size() > 0) {
            ((TextView) view.findViewById(R.id.txt_noti_msg)).setText(commonlist.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }

        return view;
    }

    private void apply(View view) {

        // requireArguments throws if the fragment was created without arguments.
        requestType = requireArguments().getString("type");

        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());

        // The watcher is attached before the prefilled number is set below, so a valid prefilled
        // number also sends a customer lookup through the watcher, alongside the category request
        // from setCustomerDetails.
        edt_mob.addTextChangedListener(listner_edtmob);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String mob = bundle.getString("customer_mobile");

            // A non-empty prefilled mobile skips waiting for the lookup result and goes straight
            // to the locked field and category list.
            if (mob != null && !mob.isEmpty()) {
                edt_mob.setText(mob);
                setCustomerDetails();
            }

        }


        btn_pay.setOnClickListener(view1 -> {
            // The click acts only when the button shows the continue label and the registration
            // form is visible, which happens after a -100 lookup response.
            if (btn_pay.getText().toString().equals(getResources().getString(R.string.contiinue))) {
                if (lnr_reg.getVisibility() == View.VISIBLE) {

                    try {
                        AppHelper.donttouch(requireActivity(), pb);

                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                        jsonObject.put("partnerCode", "AGENTV2");
                        jsonObject.put("name", Objects.requireNonNull(edt_name.getText()).toString());
                        jsonObject.put("pincode", Objects.requireNonNull(edt_pinc.getText()).toString());
                        // Each request body carries a newly generated random uuid.
                        jsonObject.put("uuid", UUID.randomUUID().toString());

                        ApiHit.launchApiPOST(jsonObject.toString(),
                                ApiCollection.Bbps.registercustomerdetails.getIntValue(),
                                ApiCollection.Bbps.registercustomerdetails.getStringValue(),
                                requireActivity(),
                                apiHitInterface,
                                retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
        });

    }


    private void init(View view) {

        pb = view.findViewById(R.id.pb);
        edt_mob = view.findViewById(R.id.edt_mob);
        lnr_log = view.findViewById(R.id.lnr_log);
        t_mob = view.findViewById(R.id.t_mob);
        lnr_reg = view.findViewById(R.id.lnr_reg);
        edt_name = view.findViewById(R.id.edt_name);
        edt_pinc = view.findViewById(R.id.edt_pinc);
        btn_pay = view.findViewById(R.id.btn_pay);
        rel1 = view.findViewById(R.id.rel1);
        rec_list = view.findViewById(R.id.rec);
        // The list needs a layout manager before any adapter set by the category callback can lay
        // out rows.
        rec_list.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shared end point for a found customer, a successful registration and a prefilled mobile: it
     * locks the number, swaps the login panel for the list area, hides the continue button and
     * requests categories.
     */
    private void setCustomerDetails() {
        edt_mob.setFocusable(false);

        rel1.setVisibility(View.VISIBLE);
        lnr_log.setVisibility(View.GONE);


        btn_pay.setVisibility(View.GONE);

        AppHelper.hideKeyborad(requireActivity());

        callGetBillerList();
    }

    protected final TextWatcher listner_edtmob = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every text change that leaves a valid number sends a new lookup, so deleting a digit
            // and typing it back sends the request again; invalid text only sets the field error.
            final boolean isvalid = AppHelper.validMob(editable.toString());
            if (isvalid) {
                t_mob.setError(null);

                try {
                    AppHelper.donttouch(requireActivity(), pb);

                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("uuid", UUID.randomUUID().toString());

                    ApiHit.launchApiPOST(jsonObject.toString(),
                            ApiCollection.Bbps.getcustomerdetails.getIntValue(),
                            ApiCollection.Bbps.getcustomerdetails.getStringValue(),
                            requireActivity(),
                            apiHitInterface,
                            retryInternet);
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
     * Chooses the category endpoint by requestType; any value other than JRI or INDICORE sends
     * nothing, and the list is never filled.
     */
    void callGetBillerList() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
            jsonObject.put("uuid", UUID.randomUUID().toString());
            if (requestType.equalsIgnoreCase("JRI")) {
                ApiHit.launchApiPOST(jsonObject.toString(),
                        ApiCollection.Agent.getbillpaymentcategory.getIntValue(),
                        ApiCollection.Agent.getbillpaymentcategory.getStringValue(),
                        requireActivity(),
                        apiHitInterface,
                        retryInternet);
            } else if (requestType.equalsIgnoreCase("INDICORE")) {
                ApiHit.launchApiPOST(jsonObject.toString(),
                        ApiCollection.Agent.getbillpaymentcategory2.getIntValue(),
                        ApiCollection.Agent.getbillpaymentcategory2.getStringValue(),
                        requireActivity(),
                        apiHitInterface,
                        retryInternet);
            }


        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Does nothing for a null fragment.
     */
    private void setFrag(Fragment fragment) {
        if (fragment != null) {
            try {
                // The replacement is posted 500 ms later on the calling thread's looper and
                // rechecks isAdded, so a fragment detached in the meantime skips the swap;
                // commitAllowingStateLoss lets the commit proceed even after state has been saved.
                // On a thread without a looper, requireNonNull throws and the catch records it.
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                    if (isAdded() && requireActivity().getApplicationContext() != null) {
                        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_sender, fragment).
                                commitAllowingStateLoss();

                        AppHelper.touch(requireActivity(), pb);
                    }
                }, 500);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        }
    }

    /**
     * Non-cancellable dialog shown for LPG under INDICORE. Its OK button stores the chosen
     * option's text and then posts the saved operator-list request body, so the callback can route
     * to the single or bulk screen.
     */
    private void askIndicoreTxnSelection(String request) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_indicore_transaction_selection);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        rg_upload_type = dialog.findViewById(R.id.rg_upload_type);
        rb_single = dialog.findViewById(R.id.rb_single);
        rb_bulk = dialog.findViewById(R.id.rb_bulk);
        btn_view = dialog.findViewById(R.id.btn_view);

        btn_view.setVisibility(View.GONE);

        // The bulk status button is visible only while the single option is unchecked.
        rb_single.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                btn_view.setVisibility(View.GONE);
            } else {
                btn_view.setVisibility(View.VISIBLE);
            }
        });

        // Opens the bulk status list directly, without any request, carrying the current mobile
        // and category.
        btn_view.setOnClickListener(view -> {
            dialog.dismiss();

            IndicoreBulkStatusListFragment indicoreBulkStatusListFragment = new IndicoreBulkStatusListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("customer_mobile", Objects.requireNonNull(edt_mob.getText()).toString());
            bundle.putString("billerId", billerId);
            bundle.putSerializable("type", "INDICORE");
            indicoreBulkStatusListFragment.setArguments(bundle);
            setFrag(indicoreBulkStatusListFragment);

            AppHelper.touch(requireActivity(), pb);
        });

        btn_ok.setOnClickListener(view -> {
            AppHelper.donttouch(requireActivity(), pb);

            final int selectedId = rg_upload_type.getCheckedRadioButtonId();

            final RadioButton radioButton = dialog.findViewById(selectedId);

            final String selectedIDName = radioButton.getText().toString();

            // Must be stored before the request is posted, because the response callback reads it
            // to pick the next screen.
            checkedIDName = selectedIDName;


            ApiHit.launchApiPOST(request,
                    ApiCollection.Agent.getofflinebillpaymentoperatorList2.getIntValue(),
                    ApiCollection.Agent.getofflinebillpaymentoperatorList2.getStringValue(),
                    requireActivity(),
                    apiHitInterface,
                    retryInternet);
            dialog.dismiss();
        });

        // Cancelling sends no request and re-enables touch.
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            AppHelper.touch(requireActivity(), pb);
        });

        // Stretches the dialog to the full window width while its height follows its content.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }


    /**
     * Holds the icon and name views of one category row so binding does not repeat the lookups.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_op;
        final TextView txt_opname;

        public ViewHolder(View view2) {
            super(view2);
            img_op = view2.findViewById(R.id.img_op);
            txt_opname = view2.findViewById(R.id.txt_opname);
        }

    }

    /**
     * Shows one row per category name; tapping a row requests that category's operator list from
     * the endpoint that matches requestType.
     */
    private class CategotyListAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<String> categoryList;

        public CategotyListAdapter(List<String> categoryList) {
            this.categoryList = categoryList;
        }

        @NotNull
        @Override
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {


            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.operator_show, parent, false));
        }

        @Override
        public void onBindViewHolder(@NotNull final ViewHolder holder, final int position) {

            // Every branch loads the same remote image, named from the upper-cased, trimmed
            // category plus ".jpg"; only the error fallback differs. For example "LPG" or "Piped
            // Gas" falls back to the gas drawable, and "Water" to the generic platform image.
            if (categoryList.get(position).equalsIgnoreCase("Electricity")) {
                Glide.with(requireActivity()).load("https://cdn.billpay.example/img/bbps/" + categoryList.get(position).toUpperCase().trim() + ".jpg")
                        .placeholder(R.drawable.appicon).error(R.drawable.electricity).into(holder.img_op);
            } else if (categoryList.get(position).equalsIgnoreCase("Insurance") || categoryList.get(position).contains("Insurance")) {
                Glide.with(requireActivity()).load("https://cdn.billpay.example/img/bbps/" + categoryList.get(position).toUpperCase().trim() + ".jpg")
                        .placeholder(R.drawable.appicon).error(R.drawable.insurance).into(holder.img_op);
            } else if (categoryList.get(position).equalsIgnoreCase("LPG") || categoryList.get(position).contains("Gas")) {
                Glide.with(requireActivity()).load("https://cdn.billpay.example/img/bbps/" + categoryList.get(position).toUpperCase().trim() + ".jpg")
                        .placeholder(R.drawable.appicon).error(R.drawable.gas).into(holder.img_op);
            } else {
                Glide.with(requireActivity()).load("https://cdn.billpay.example/img/bbps/" + categoryList.get(position).toUpperCase().trim() + ".jpg")
                        .placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(holder.img_op);
            }
            holder.txt_opname.setText(categoryList.get(position));

            holder.itemView.setOnClickListener(v -> {
                // The list area is shown and the login panel hidden before the request, whatever
                // the response turns out to be.
                rel1.setVisibility(View.VISIBLE);
                lnr_log.setVisibility(View.GONE);

                AppHelper.donttouch(requireActivity(), pb);

                final JSONObject jsonObject = new JSONObject();

                // The category name also serves as billerId, which the response callback forwards
                // to the next screen.
                billerId = categoryList.get(position);
                try {
                    jsonObject.put("category", categoryList.get(position));
                    jsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }


                if (requestType.equalsIgnoreCase("JRI")) {
                    ApiHit.launchApiPOST(jsonObject.toString(),
                            ApiCollection.Agent.getofflinebillpaymentoperatorList.getIntValue(),
                            ApiCollection.Agent.getofflinebillpaymentoperatorList.getStringValue(),
                            requireActivity(),
                            apiHitInterface,
                            retryInternet);
                } else if (requestType.equalsIgnoreCase("INDICORE")) {
                    // LPG lets the user choose between a single and a bulk transaction first
                    if (billerId.equalsIgnoreCase("LPG")) {
                        askIndicoreTxnSelection(jsonObject.toString());
                    } else {
                        // Cleared so that a selection made earlier in the LPG dialog cannot send
                        // this category into the bulk flow.
                        checkedIDName = null;
                        ApiHit.launchApiPOST(jsonObject.toString(),
                                ApiCollection.Agent.getofflinebillpaymentoperatorList2.getIntValue(),
                                ApiCollection.Agent.getofflinebillpaymentoperatorList2.getStringValue(),
                                requireActivity(),
                                apiHitInterface,
                                retryInternet);
                    }
                }

            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so an empty adapter is safe to show.
            return categoryList != null ? categoryList.size() : 0;
        }

        /**
         * Replaces the backing list and redraws all rows, because no per-item changes are
         * computed.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void refresh(List<String> categoryList) {
            this.categoryList = categoryList;
            notifyDataSetChanged();
        }
    }

}
