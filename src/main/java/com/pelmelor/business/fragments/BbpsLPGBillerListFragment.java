/*
 * Lets an agent pick a BBPS biller for a customer mobile number and then hands the chosen biller
 * to a detail, bulk-upload or bulk-status screen. A valid number typed into edt_mob posts a
 * getcustomerdetails lookup. A known customer goes through setCustomerDetails, which locks the
 * number and requests the biller list. An unregistered customer gets a form whose Continue button
 * posts registercustomerdetails, and success there also leads to setCustomerDetails. Every request
 * reports to the one apiHitInterface, which branches on the api code. Tapping a biller row posts
 * getbillersinfo, whose reply opens the next fragment based on the single or bulk radio choice.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.BbpsModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BbpsLPGBillerListFragment extends Fragment {
    /**
     * Read from the "type" argument in apply. It is used as the screen title, as the category in
     * the biller request, as the title of info dialogs, and is passed to every fragment opened
     * from here.
     */
    private String requestType;
    private LinearLayout lnr_start, lnr_log, lnr_reg;
    private TextInputLayout t_mob;
    private TextInputEditText edt_mob, edt_name, edt_pinc;
    private ImageView img_operator, sel_img_operator;
    private RelativeLayout rel1;
    private TextView txt_name;
    private BbpsAdapter bbpsadapter;
    private RecyclerView rec_list;
    private Button btn_pay, btn_view;
    RadioGroup rg_upload_type;
    RadioButton rb_single, rb_bulk;
    TextInputLayout textInputLayout;
    View pb;
    /**
     * Set only when a biller row is tapped and empty before that. The bulk status button forwards
     * billerId even if it is still empty.
     */
    private String billerId = "", BillerName = "";
    EditText edt_inp;
    private RadioGroup rdgrp_wallets;
    private LinearLayout lnr_getDetails, lnr_add, lnr_bill, lnr_additional;
    List<View> layoutaaryy = new ArrayList<>();
    Spinner spnr;
    private View view;
    String[] str_custom;
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * Replaced on every getbillers response. On a non-zero response code or an empty result it
     * becomes an empty list.
     */
    private List<BbpsModel.BbpsObj.BillerList> bbpslist = new ArrayList<>();
    private List<BbpsModel.BbpsObj.BillerList> ogbbpslist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_bbps_lpg_biller_list, container, false);
        AppHelper.showLogs(BbpsLPGBillerListFragment.class.getCanonicalName() + " " + "open");
        // Crashlytics gets the device id as user id only when READ_PHONE_STATE is already granted.
        // Otherwise the permission is requested with code 1 and no user id is set during this
        // creation.
        FirebaseApp.initializeApp(requireActivity().getApplicationContext());
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // init must run before apply, because apply attaches listeners to the views init looks up.
        // apply may also call setCustomerDetails, which needs rel1, lnr_log and btn_pay already
        // assigned.
        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());
        DatabaseHelper db = new DatabaseHelper(requireActivity());
        // Local notifications of type "BBPS". Only the first entry's message is shown as a banner,
        // and with none the banner is hidden.
        ArrayList<NotiModel> mList = db.getNotiByTtypeList("BBPS");
        if (mList.size() > 0) {
            ((TextView) view.findViewById(R.id.txt_noti_msg)).setText(mList.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }
        return view;
    }

    private void apply(View view) {
        // requireArguments throws if the fragment was created without arguments, so a "type"
        // bundle is required to open this screen.
        Bundle bundle = requireArguments();
        requestType = bundle.getString("type");
        ((TextView) view.findViewById(R.id.txt_title)).setText(requestType);
        view.findViewById(R.id.img_back).setOnClickListener(x -> requireActivity().onBackPressed());
        // The watcher is attached before the prefill below, so the setText on a passed-in number
        // also fires afterTextChanged and its customer lookup. setCustomerDetails then asks for
        // the biller list directly.
        edt_mob.addTextChangedListener(listner_edtmob);
        if (getArguments() != null) {
            String val = getArguments().getString("customer_mobile");
            if (val != null && !val.isEmpty()) {
                edt_mob.setText(val);
                setCustomerDetails();
            }
        }

        btn_pay.setOnClickListener(view1 -> {
            // The click does something only when the button shows the Continue string and the
            // registration form is visible. Otherwise it is ignored.
            if (btn_pay.getText().toString().equals(getResources().getString(R.string.contiinue))) {
                if (lnr_reg.getVisibility() == View.VISIBLE) {
                    try {
                        AppHelper.donttouch(requireActivity(), pb);
                        JSONObject details = new JSONObject();
                        details.put("customerMobileNumber", edt_mob.getText().toString());
                        details.put("partnerCode", "AGENTV2");
                        details.put("name", edt_name.getText().toString());
                        details.put("pincode", edt_pinc.getText().toString());
                        details.put("uuid", UUID.randomUUID().toString());
                        // The reply arrives in the registercustomerdetails branch of
                        // apiHitInterface, which hides the form and loads billers on code 0.
                        ApiHit.launchApiPOST(details.toString(), ApiCollection.Bbps.registercustomerdetails.getIntValue(), ApiCollection.Bbps.registercustomerdetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
        });

        // Bulk mode shows the status button and single mode hides it. init hides it at start, so
        // it appears only after the bulk option is chosen.
        rb_single.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btn_view.setVisibility(View.GONE);
            } else {
                btn_view.setVisibility(View.VISIBLE);
            }
        });

        // Opens the bulk status list for the current number, biller and category without waiting
        // for any server reply.
        btn_view.setOnClickListener(x -> {
            BbpsLPGBulkStatusListFragment fragment = new BbpsLPGBulkStatusListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("customer_mobile", edt_mob.getText().toString());
            bundle2.putString("billerId", billerId);
            bundle2.putSerializable("type", requestType);
            fragment.setArguments(bundle2);
            ((Nav_activity) requireActivity()).setFrag(fragment);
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

        rg_upload_type = view.findViewById(R.id.rg_upload_type);
        rb_single = view.findViewById(R.id.rb_single);
        rb_bulk = view.findViewById(R.id.rb_bulk);


        btn_view = view.findViewById(R.id.btn_view);
        btn_view.setVisibility(View.GONE);

        rel1 = view.findViewById(R.id.rel1);
        rec_list = view.findViewById(R.id.rec);
        // Only the layout manager is set here. The adapter is attached when a getbillers response
        // arrives.
        rec_list.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared callback for all four requests made here. onSuccess picks its branch by comparing
     * apicode with each ApiCollection.Bbps entry.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String respo, int apicode) {
            // A null or empty response, or a detached fragment, skips every branch. Control still
            // reaches the touch call at the end of onSuccess.
            if (respo != null && getActivity() != null && !respo.isEmpty()) {
                AppHelper.donttouch(requireActivity(), pb);
                Gson gson = new Gson();
                if (apicode == ApiCollection.Bbps.getbillersinfo.getIntValue()) {
                    // One radio button must be checked here, because an id of -1 finds no view and
                    // getText would fail.
                    RadioButton selRB = view.findViewById(rg_upload_type.getCheckedRadioButtonId());
                    String selrbtn = selRB.getText().toString();
                    // A label containing "Single" opens the bill details screen and any other
                    // label opens bulk upload. Both screens receive the raw getbillersinfo
                    // response plus the customer and biller fields.
                    if (selrbtn.contains("Single")) {
                        BbpsLPGBillDetailsFragment fragment = new BbpsLPGBillDetailsFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("getbillersinfo", respo);
                        bundle2.putString("customer_mobile", edt_mob.getText().toString());
                        bundle2.putString("billerId", billerId);
                        bundle2.putString("BillerName", BillerName);
                        bundle2.putSerializable("type", requestType);
                        fragment.setArguments(bundle2);
                        ((Nav_activity) requireActivity()).setFrag(fragment);
                    } else {
                        BbpsLPGBulkUploadFragment fragment = new BbpsLPGBulkUploadFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("getbillersinfo", respo);
                        bundle2.putString("customer_mobile", edt_mob.getText().toString());
                        bundle2.putString("billerId", billerId);
                        bundle2.putString("BillerName", BillerName);
                        bundle2.putSerializable("type", requestType);
                        fragment.setArguments(bundle2);
                        ((Nav_activity) requireActivity()).setFrag(fragment);
                    }

                } else if (apicode == ApiCollection.Bbps.getcustomerdetails.getIntValue()) {
                    BbpsModel model = gson.fromJson(respo, BbpsModel.class);
                    // Code 0 means the customer already exists and goes straight to loading
                    // billers. Code -100 means not registered and shows the form. Any other code
                    // only shows the server's description.
                    if (model.getResponseCode() == 0) {
                        setCustomerDetails();
                    } else if (model.getResponseCode() == -100) {
                        lnr_reg.setVisibility(View.VISIBLE);
                        // Making the number unfocusable stops further edits, so the watcher cannot
                        // post another lookup while the form is filled in.
                        edt_mob.setFocusable(false);
                        btn_pay.setVisibility(View.VISIBLE);
                    } else {
                        AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requestType);
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apicode == ApiCollection.Bbps.registercustomerdetails.getIntValue()) {
                    BbpsModel model = gson.fromJson(respo, BbpsModel.class);
                    // On a successful registration the form is hidden and setCustomerDetails sends
                    // the biller request. On failure a dialog shows the server's description.
                    if (model.getResponseCode() == 0) {
                        edt_mob.setFocusable(false);
                        rel1.setVisibility(View.VISIBLE);
                        lnr_log.setVisibility(View.GONE);
                        AppHelper.donttouch(requireActivity(), pb);
                        lnr_reg.setVisibility(View.GONE);
                        setCustomerDetails();
                    } else {
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.dialogBack(model.getResponseDescription(), requestType, requireActivity(), R.drawable.info_icon);
                    }
                } else if (apicode == ApiCollection.Bbps.getbillers.getIntValue()) {
                    // Both lists are reset before parsing, so a failed or empty response shows an
                    // empty list instead of the billers from an earlier number.
                    bbpslist = new ArrayList<>();
                    ogbbpslist = new ArrayList<>();
                    BbpsModel model = gson.fromJson(respo, BbpsModel.class);
                    if (model.getResponseCode() == 0) {
                        bbpslist = model.getResponseObject().getBillerList();
                        ogbbpslist = model.getResponseObject().getBillerList();
                        // With none returned the list stays empty and says there is no data
                        if (bbpslist == null || bbpslist.size() == 0) {
                            bbpslist = new ArrayList<>();
                            ogbbpslist = new ArrayList<>();
                            AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.no_data), requestType);
                        }
                    } else {
                        AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), requestType);
                    }
                    // A new adapter is built after every getbillers reply, including error
                    // replies. An empty or failed reply therefore clears the rows on screen.
                    bbpsadapter = new BbpsAdapter(bbpslist);
                    if (rec_list != null) {
                        rec_list.setAdapter(bbpsadapter);
                    }
                }
            }
            // Screen touch is released after every success callback, including skipped ones. The
            // empty catch absorbs the exception requireActivity throws once the fragment is
            // detached.
            try {
                AppHelper.touch(requireActivity(), pb);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onFail(String respo, int apicode) {
            // On failure, touch is restored and the raw failure text is shown under the BBPS
            // title; a failure after the fragment is detached is dropped.
            if (getActivity() == null) return;
            // Releasing touch first ensures the error dialog can be dismissed even though pb was
            // blocked when the request began.
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), respo, getResources().getString(R.string.bharat_bill_payment_system_bbps));
        }
    };
    /**
     * Empty retry action, so a connectivity retry prompt from ApiHit does not resend anything from
     * this screen.
     */
    final RetryInternet retryInternet = () -> {
    };

    protected final TextWatcher listner_edtmob = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit. Every edit that leaves a valid number posts a fresh customer
            // lookup, and an invalid number only shows the field error.
            if (AppHelper.validMob(s.toString())) {
                t_mob.setError(null);
                try {
                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject details = new JSONObject();
                    details.put("customerMobileNumber", edt_mob.getText().toString());
                    details.put("partnerCode", "AGENTV2");
                    details.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(details.toString(), ApiCollection.Bbps.getcustomerdetails.getIntValue(), ApiCollection.Bbps.getcustomerdetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            } else {
                t_mob.setError(getResources().getString(R.string.validmo));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Used after a known customer is found, after registration, and for a prefilled number. It
     * locks the number, shows the biller list area, hides the entry section and the Continue
     * button, closes the keyboard, then fetches the billers.
     */
    private void setCustomerDetails() {
        edt_mob.setFocusable(false);
        rel1.setVisibility(View.VISIBLE);
        lnr_log.setVisibility(View.GONE);
        btn_pay.setVisibility(View.GONE);
        AppHelper.hideKeyborad(requireActivity());
        callGetBillerList();
    }

    /**
     * Sends the customer's mobile and requestType as the category. The reply fills the
     * RecyclerView through the getbillers branch.
     */
    void callGetBillerList() {
        JSONObject details = new JSONObject();
        try {
            details.put("categeory", requestType);
            // requireNonNull throws a NullPointerException if the field has no Editable, instead
            // of sending an empty number.
            details.put("mobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
            details.put("partnerCode", "AGENTV2");
            details.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(details.toString(), ApiCollection.Bbps.getbillers.getIntValue(), ApiCollection.Bbps.getbillers.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Holds the list it is given, not a copy, and reads bbpslist at each bind and click.
     */
    private class BbpsAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<BbpsModel.BbpsObj.BillerList> bbpslist;

        public BbpsAdapter(List<BbpsModel.BbpsObj.BillerList> arrayList) {
            this.bbpslist = arrayList;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_show, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The image name is the billerId upper-cased and trimmed, so " abc " loads ABC.jpg.
            // The app icon shows while loading and the system report image shows if the load
            // fails.
            Glide.with(requireActivity())
                    .load("https://cdn.billing.example/img/bbps/" + bbpslist.get(position).getBillerId().toUpperCase().trim() + ".jpg")
                    .placeholder(R.drawable.appicon)
                    .error(android.R.drawable.ic_menu_report_image)
                    .into(holder.img_op);

            holder.txt_opname.setText(bbpslist.get(position).getBillerName());
            // The click uses the position captured at bind time to read the biller, and stores its
            // id and name in the fragment fields for the next screen.
            holder.itemView.setOnClickListener(view -> {
                rel1.setVisibility(View.VISIBLE);
                lnr_log.setVisibility(View.GONE);
                AppHelper.donttouch(requireActivity(), pb);

                JSONObject details = new JSONObject();
                billerId = bbpslist.get(position).getBillerId();
                BillerName = bbpslist.get(position).getBillerName();
                try {
                    details.put("billerId", bbpslist.get(position).getBillerId());
                    // The agent's cached mobile is sent here, not the customer number typed on
                    // this screen.
                    details.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                    details.put("partnerCode", "AGENTV2");
                    details.put("uuid", UUID.randomUUID().toString());
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }
                ApiHit.launchApiPOST(details.toString(), ApiCollection.Bbps.getbillersinfo.getIntValue(), ApiCollection.Bbps.getbillersinfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the adapter never dereferences a missing list.
            if (bbpslist != null) {
                return bbpslist.size();
            } else return 0;
        }


        /**
         * Swaps in a new list and redraws every row, because notifyDataSetChanged gives no
         * per-item change detail.
         */
        public void refresh(List<BbpsModel.BbpsObj.BillerList> oparrayList) {
            this.bbpslist = oparrayList;
            notifyDataSetChanged();
        }

    }

    /**
     * Caches the operator image and name views from operator_show so binding does not look them up
     * again for each row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_op;
        final TextView txt_opname;

        public ViewHolder(View view) {
            super(view);
            img_op = view.findViewById(R.id.img_op);
            txt_opname = view.findViewById(R.id.txt_opname);
        }

    }
}
