/*
 * Shows the agent's bulk upload batches for a chosen date range and lets a tapped batch expand to
 * show its transactions. Tapping OK, or opening with a non-empty "customer_mobile" argument,
 * validates the two date fields and posts a file-detail request. Both request kinds answer through
 * the one apiHitInterface, which branches on the request code. A file-detail reply rebuilds the
 * batch list adapter, and a transaction-detail reply fills the nested list of whichever row is
 * held in activeRow. Each request is preceded by AppHelper.donttouch on pb and followed by
 * AppHelper.touch when the reply or failure arrives.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.IndicoreBulkUploadStatusModel;
import com.pelmelor.business.model.IndicoreBulkUploadTransStatusModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicoreBulkStatusListFragment extends Fragment {

    /**
     * pb is handed to AppHelper.donttouch before each request and to AppHelper.touch once a reply
     * or failure arrives.
     */
    private View view, pb;
    private LinearLayout date_filter_layout;
    private TextInputEditText edt_frm, edt_to;
    private TextInputEditText edt_search;
    private EditText edt_mob;
    private Button btn_ok, btn_pay, btn_view;
    private RecyclerView rec_list;
    private BulkUploadStatusListAdapter bulkUploadStatusListAdapter;
    private SimpleDateFormat sdf;
    private TextView txt_name;
    private EditText edt_name;
    private RelativeLayout rel1;
    private EditText edt_pinc;
    private ImageView sel_img_operator, img_operator;
    private LinearLayout lnr_add, lnr_bill, lnr_additional, lnr_log, lnr_start, lnr_reg, lnr_getDetails;

    /**
     * Overwritten with the biller ID of the batch row last expanded in openCloseReport.
     */
    private String billerId = "";
    /**
     * Read from the "customer_mobile" argument and sent as customerMobileNumber in both request
     * bodies; if the argument is absent it becomes null, and org.json's put then leaves the key
     * out of the body.
     */
    String customerMobile = "";
    List<View> layoutaaryy = new ArrayList<>();
    RadioGroup rg_upload_type;
    RadioButton rb_single, rb_bulk;
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();

    /**
     * Both lists are set to the same object from a successful reply, and the adapter is given that
     * object too, so openCloseReport can index this list with an adapter position.
     */
    private List<IndicoreBulkUploadStatusModel.ResponseObject> bulkUploadStatuslist = new ArrayList<>();
    private List<IndicoreBulkUploadStatusModel.ResponseObject> ogbulkUploadStatuslist = new ArrayList<>();
    private TextInputLayout t_mob;
    private RadioGroup rdgrp_wallets;

    public IndicoreBulkStatusListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_indicore_lpg_bulk_status_list, container, false);
        AppHelper.showLogs(IndicoreBulkStatusListFragment.class.getCanonicalName() + " open");

        // Runs on every view creation, before the Crashlytics call below needs a Firebase app.
        FirebaseApp.initializeApp(requireActivity().getApplicationContext());

        // On this pass the Crashlytics user ID is set only when READ_PHONE_STATE is already
        // granted; otherwise the permission is requested with request code 1 and no ID is set
        // here.
        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }

        // init must run before apply: apply attaches listeners to btn_ok, edt_frm and edt_to and
        // may call btn_ok.performClick, and all of these fields are looked up in init, so the
        // reverse order would hit null fields.
        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());

        return view;
    }


    private void apply(View view) {
        // Going back hands the same arguments Bundle to OfflineBillerListFragment, so the customer
        // mobile and any other keys are kept for the previous screen.
        view.findViewById(R.id.img_back).setOnClickListener(v -> {

            Fragment fragment = new OfflineBillerListFragment();

            Bundle bundle = getArguments();
            assert bundle != null;
            customerMobile = bundle.getString("customer_mobile");

            fragment.setArguments(bundle);
            ((Nav_activity) requireActivity()).setFrag(fragment);
        });


        // Two-digit day, two-digit month and four-digit year separated by slashes; showDate
        // formats picked dates with it, so it is set before the date fields get their click
        // listeners below.
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        // Both fields are filled by the same helper, so the range starts with the from and to
        // fields holding the same value.
        AppHelper.setTodaysDate(edt_to);
        AppHelper.setTodaysDate(edt_frm);

        // txn status
        btn_ok.setOnClickListener(v -> {
            // getReports runs only when checkApply accepts the two date fields.
            if (AppHelper.checkApply(requireActivity(), edt_frm, edt_to, "Status List")) {
                getReports();
            }
        });

        Bundle bundle = getArguments();
        // A non-empty customer mobile in the arguments loads the list at once; performClick goes
        // through the same checkApply validation as a manual tap.
        if (bundle != null) {
            customerMobile = bundle.getString("customer_mobile");
            if (customerMobile != null && !customerMobile.isEmpty()) {
                btn_ok.performClick();
            }
        }


        edt_frm.setOnClickListener(v -> showDate(edt_frm));
        edt_to.setOnClickListener(v -> showDate(edt_to));

    }

    private void init(View view) {

        pb = view.findViewById(R.id.pb);

        date_filter_layout = view.findViewById(R.id.date_filter_layout);
        edt_frm = view.findViewById(R.id.edt_frm);
        edt_to = view.findViewById(R.id.edt_to);
        btn_ok = view.findViewById(R.id.btn_ok);
        rel1 = view.findViewById(R.id.rel1);

        rec_list = view.findViewById(R.id.rec);
        rec_list.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));

    }

    private void showDate(EditText selDate) {
        // The picker opens on the current date and allows dates from one year back up to now.
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog.OnDateSetListener date = (view1, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The selected field gets the chosen day formatted with sdf.
            selDate.setText(sdf.format(myCalendar.getTime()));
        };
        DatePickerDialog d1 = new DatePickerDialog(requireActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The calendar is moved back a year only after the dialog has read today's year, month and
        // day, so the picker still opens on today; the listener later overwrites all three fields,
        // so the shift never reaches the formatted text.
        myCalendar.add(Calendar.YEAR, -1);
        d1.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        d1.getDatePicker().setMaxDate(new Date().getTime());
        d1.show();
    }

    private void getReports() {
        // A fresh random uuid is sent with every list request.
        String uuid = UUID.randomUUID().toString();

        AppHelper.donttouch(requireActivity(), pb);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            jsonObject.put("customerMobileNumber", customerMobile);
            jsonObject.put("uuid", uuid);
            // The from date gets " 00:00:00" and the to date gets " 23:59:59" after conversion, so
            // both end days are covered in full; when both fields hold the same day, the range is
            // that single day.
            jsonObject.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " 00:00:00");
            jsonObject.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " 23:59:59");
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
        }
        // The int value of indicoreBulkfileDetail is the code onSuccess later uses to tell this
        // reply from a transaction-detail reply.
        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.indicoreBulkfileDetail.getIntValue(), ApiCollection.Agent.indicoreBulkfileDetail.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

    }

    /**
     * A single callback serves both requests, so every new request kind needs its own code branch
     * in onSuccess.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int code) {
            // Replies that arrive after the fragment has left its activity are dropped. Null or
            // empty replies skip parsing.
            if (response != null && getActivity() != null) {
                if (!response.isEmpty()) {
                    AppHelper.donttouch(requireActivity(), pb);
                    Gson gson = new Gson();

                    // A transaction-detail reply fills activeRow only when responseCode is 0;
                    // otherwise the row stays expanded with its nested list unchanged.
                    if (code == ApiCollection.Agent.indicoreBulkTransactionDetail.getIntValue()) {
                        AppHelper.touch(requireActivity(), pb);
                        IndicoreBulkUploadTransStatusModel indicoeemodel = gson.fromJson(response, IndicoreBulkUploadTransStatusModel.class);

                        if (indicoeemodel.getResponseCode() == 0) {
                            setTransDetails(activeRow, indicoeemodel.getResponseObject());
                        }
                    } else if (code == ApiCollection.Agent.indicoreBulkfileDetail.getIntValue()) {
                        // The lists are reset before parsing, so a non-zero response code leaves
                        // the screen showing an empty list.
                        bulkUploadStatuslist = new ArrayList<>();
                        ogbulkUploadStatuslist = new ArrayList<>();
                        IndicoreBulkUploadStatusModel statusModel = gson.fromJson(response, IndicoreBulkUploadStatusModel.class);

                        if (statusModel.getResponseCode() == 0) {
                            bulkUploadStatuslist = statusModel.getResponseObject();
                            ogbulkUploadStatuslist = statusModel.getResponseObject();
                        } else {
                            // The response description is shown with the activity intent's "cat"
                            // extra as the third argument.
                            AppHelper.ShowInfo(requireActivity(), statusModel.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"));
                        }
                        // A new adapter replaces the old one on every reply, so rows expanded
                        // earlier come back collapsed.
                        bulkUploadStatusListAdapter = new BulkUploadStatusListAdapter(bulkUploadStatuslist);
                        if (rec_list != null) {
                            rec_list.setAdapter(bulkUploadStatusListAdapter);
                        }

                        AppHelper.touch(requireActivity(), pb);
                    }


                }
            }
            // This runs on every path while the fragment is attached, including a null or empty
            // response. It pairs with the AppHelper.donttouch call made before each request.
            if (getActivity() != null) {
                AppHelper.touch(requireActivity(), pb);
            }
        }

        // When the fragment is still attached, pb is restored and the failure text is shown with
        // the BBPS string resource.
        @Override
        public void onFail(String result, int code) {
            if (getActivity() == null) return;
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), result, getResources().getString(R.string.bharat_bill_payment_system_bbps));
        }
    };

    final RetryInternet retryInternet = () -> {

    };

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Holds the list it is given by reference rather than a copy; refresh swaps in a new list and
     * redraws every row.
     */
    private class BulkUploadStatusListAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<IndicoreBulkUploadStatusModel.ResponseObject> bulkUploadStatusList;

        public BulkUploadStatusListAdapter(List<IndicoreBulkUploadStatusModel.ResponseObject> bulkUploadStatusList) {
            this.bulkUploadStatusList = bulkUploadStatusList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bulk_status_row, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Appending an empty string turns the request ID into text whatever its type, so
            // setText shows it as characters.
            holder.txt_serial.setText(bulkUploadStatusList.get(position).getRequestID() + "");
            holder.txt_filename.setText(bulkUploadStatusList.get(position).getBillerID());
            // Rows are recycled, so each bind collapses the detail sections and clears the nested
            // adapter; otherwise a reused holder would show the previous batch's transactions.
            holder.lnr_info.setVisibility(View.GONE);
            holder.lnr_shareOption.setVisibility(View.GONE);
            holder.rec_data.setAdapter(null);


            // If the request date is missing or cannot be parsed, the exception is caught here and
            // the date text is set to empty.
            try {
                // A missing or unparsable request date is swallowed here. The date text is cleared
                // for that bind.
                holder.txt_date_tym.setText(AppHelper.convertDatefromstr(bulkUploadStatusList.get(position).getRequestDate().toString()) + "");
            } catch (Exception e) {
                holder.txt_date_tym.setText("");
            }
            // The raw status is written and then replaced by its gettransactionStatus text; the
            // getTransIndicator colour is used for both the text and the card background.
            holder.txt_status.setText(bulkUploadStatusList.get(position).getStatus().toString());
            holder.txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator(bulkUploadStatusList.get(position).getStatus().toString())));
            holder.txt_status.setText(AppHelper.gettransactionStatus(bulkUploadStatusList.get(position).getStatus().toString()));
            holder.card_view.setCardBackgroundColor(requireActivity().getColor(AppHelper.getTransIndicator(bulkUploadStatusList.get(position).getStatus())));

            // Constants.view is one static slot; each share or print handler sets it to this row's
            // printlayout just before use. The PrintPage intent carries only a service extra of
            // -1, so the layout is reachable only through Constants.view.
            holder.img_bprinter.setOnClickListener(v -> {
                Constants.view = holder.printlayout;
                requireActivity().startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service", -1));
            });
            holder.img_printer.setOnClickListener(v -> {


                Constants.view = holder.printlayout;

                AppHelper.PrintImage(Constants.view, requireActivity(), -1);


            });
            holder.whatsapp.setOnClickListener(v -> {

                Constants.view = holder.printlayout;
                AppHelper.shareToWhatsapp(Constants.view, requireActivity(), -1);

            });
            holder.gmail.setOnClickListener(v -> {
                Constants.view = holder.printlayout;
                AppHelper.shareToMail(Constants.view, requireActivity(), -1);

            });
            // All six click targets toggle the same row, passing the position captured at bind
            // time; this stays valid because a new list always comes with a new adapter.
            holder.lnr_info.setOnClickListener(view -> {
                openCloseReport(holder, position);
            });
            holder.lnr_main.setOnClickListener(view -> {
                openCloseReport(holder, position);
            });
            holder.printlayout.setOnClickListener(view -> {
                openCloseReport(holder, position);
            });
            holder.rec_data.setOnClickListener(view -> {
                openCloseReport(holder, position);
            });
            holder.itemView.setOnClickListener(view -> {
                openCloseReport(holder, position);
            });

            holder.card_view.setOnClickListener(view -> {
                openCloseReport(holder, position);
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return bulkUploadStatusList != null ? bulkUploadStatusList.size() : 0;
        }


        public void refresh(List<IndicoreBulkUploadStatusModel.ResponseObject> bulkUploadStatusList) {
            this.bulkUploadStatusList = bulkUploadStatusList;
            notifyDataSetChanged();
        }
    }

    /**
     * Only one slot: the transaction-detail reply fills whichever holder is here when it arrives.
     * If two rows are expanded before either reply returns, both replies go to the later row.
     */
    ViewHolder activeRow;

    /**
     * Rows toggle on lnr_info visibility. Collapsing sends no request. Expanding sends a fresh
     * request every time and shows the sections at once, before the reply fills the nested list.
     */
    private void openCloseReport(ViewHolder holder, int position) {
        if (holder.lnr_info.getVisibility() == View.VISIBLE) {
            holder.lnr_info.setVisibility(View.GONE);
            holder.lnr_shareOption.setVisibility(View.GONE);
        } else {
            AppHelper.donttouch(requireActivity(), pb);

            JSONObject jsonObject = new JSONObject();
            billerId = bulkUploadStatuslist.get(position).getBillerID();
            try {
                // The batch's request ID is sent as batchRequestID, so the server returns the
                // transactions for that batch.
                jsonObject.put("batchRequestID", bulkUploadStatuslist.get(position).getRequestID());
                jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                jsonObject.put("customerMobileNumber", customerMobile);
                jsonObject.put("uuid", UUID.randomUUID().toString());
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.indicoreBulkTransactionDetail.getIntValue(), ApiCollection.Agent.indicoreBulkTransactionDetail.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            // Must be set before the response returns, because setTransDetails reads activeRow
            // from onSuccess.
            activeRow = holder;

            holder.lnr_info.setVisibility(View.VISIBLE);
            holder.lnr_shareOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each child view once per inflated row so that bind only sets values.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_serial, txt_filename, txt_date_tym, txt_status;
        final LinearLayout lnr_main;
        final LinearLayout lnr_shareOption;
        final LinearLayout lnr_info;
        final RecyclerView rec_data;
        final LinearLayout printlayout;
        final ImageView img_bprinter;
        final ImageView img_printer;
        final ImageView whatsapp;
        final ImageView gmail;
        final CardView card_view;


        public ViewHolder(View itemView) {
            super(itemView);

            txt_serial = itemView.findViewById(R.id.txt_serial);
            txt_filename = itemView.findViewById(R.id.txt_filename);
            txt_date_tym = itemView.findViewById(R.id.txt_date_tym);
            txt_status = itemView.findViewById(R.id.txt_status);
            lnr_main = itemView.findViewById(R.id.lnr_main);
            lnr_info = itemView.findViewById(R.id.lnr_info);
            rec_data = itemView.findViewById(R.id.rec_data);
            printlayout = itemView.findViewById(R.id.printlayout);
            lnr_shareOption = itemView.findViewById(R.id.lnr_shareOption);
            img_bprinter = itemView.findViewById(R.id.img_bprinter);
            img_printer = itemView.findViewById(R.id.img_printer);
            whatsapp = itemView.findViewById(R.id.whatsapp);
            gmail = itemView.findViewById(R.id.gmail);
            card_view = itemView.findViewById(R.id.card_view);

        }
    }

    EditText edt_inp;
    Spinner spnr;
    TextInputLayout textInputLayout;
    String[] str_custom;

    /**
     * Sets a new layout manager and a new adapter on each call; the adapter keeps the given list
     * and reads it on every bind and count.
     */
    private void setTransDetails(ViewHolder batchHolder, List<IndicoreBulkUploadTransStatusModel.ResponseObject> responseObject) {

        batchHolder.rec_data.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        batchHolder.rec_data.setAdapter(new RecyclerView.Adapter<ViewDataHolderPrint>() {
            @NonNull
            @Override
            public ViewDataHolderPrint onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewDataHolderPrint(LayoutInflater.from(parent.getContext()).inflate(R.layout.indicore_bulk_transaction_status_row, parent, false));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull ViewDataHolderPrint holder, int position) {
                IndicoreBulkUploadTransStatusModel.ResponseObject responseObject1 = responseObject.get(position);

                holder.txt_batchRequestID.setText(responseObject1.getBatchReqId());
                // Each optional field shows its container only when the value is non-null and not
                // blank. The GONE branch is needed because nested rows are recycled too.
                if (responseObject1.getLpgId() != null && !responseObject1.getLpgId().trim().isEmpty()) {
                    holder.txt_lpg_id.setText(responseObject1.getLpgId());
                    holder.ll_lpg_id.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_lpg_id.setVisibility(View.GONE);
                }
                if (responseObject1.getrId() != null && !responseObject1.getrId().trim().isEmpty()) {
                    holder.txt_request_id.setText(responseObject1.getrId());
                    holder.ll_request_id.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_request_id.setVisibility(View.GONE);
                }
                // A missing or blank status is shown as "F": both the text, through
                // gettransactionStatus("F"), and the colour, through getTransIndicator("F"),
                // follow that value.
                if (responseObject1.getStatus() != null && !responseObject1.getStatus().isEmpty() && !responseObject1.getStatus().trim().isEmpty()) {
                    holder.txt_status.setText(responseObject1.getStatus());
                    holder.txt_status.setText(AppHelper.gettransactionStatus(responseObject1.getStatus().toString()));
                    holder.txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator(responseObject1.getStatus().toString())));
                } else {
                    holder.txt_status.setText("F");
                    holder.txt_status.setText(AppHelper.gettransactionStatus("F"));
                    holder.txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator("F")));
                }
                if (responseObject1.getMobileNumber() != null && !responseObject1.getMobileNumber().trim().isEmpty()) {
                    holder.txt_consumerNumber.setText(responseObject1.getMobileNumber());
                    holder.ll_consumerNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_consumerNumber.setVisibility(View.GONE);
                }
                // A transaction reference of "0" is handled like a missing one, and its container
                // is hidden.
                if (responseObject1.getTxnRefId() != null && !responseObject1.getTxnRefId().trim().isEmpty() && !responseObject1.getTxnRefId().equalsIgnoreCase("0")) {
                    holder.txt_transaction_ref_id.setText(responseObject1.getTxnRefId());
                    holder.ll_transaction_ref_id.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_transaction_ref_id.setVisibility(View.GONE);
                }
                if (responseObject1.getBillPaymentRId() != null && !responseObject1.getBillPaymentRId().trim().isEmpty()) {
                    holder.txt_billpayment_req_ID.setText(responseObject1.getBillPaymentRId());
                    holder.ll_billpayment_req_ID.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_billpayment_req_ID.setVisibility(View.GONE);
                }

                // Tapping a transaction collapses its batch: lnr_info is visible at that point, so
                // openCloseReport takes the collapse branch and never reads the position it is
                // given.
                holder.itemView.setOnClickListener(view -> {
                    openCloseReport(batchHolder, batchHolder.getAbsoluteAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return responseObject.size();
            }
        });
    }

    /**
     * Each optional field is a pair: an ll_ container that is shown or hidden and a txt_ view that
     * holds the value.
     */
    public static class ViewDataHolderPrint extends RecyclerView.ViewHolder {
        final TextView txt_batchRequestID, txt_lpg_id, txt_request_id, txt_status, txt_consumerNumber, txt_transaction_ref_id, txt_billpayment_req_ID;
        final LinearLayout ll_lpg_id, ll_request_id, ll_consumerNumber, ll_transaction_ref_id, ll_billpayment_req_ID;

        public ViewDataHolderPrint(View itemView) {
            super(itemView);

            txt_batchRequestID = itemView.findViewById(R.id.txt_batchRequestID);
            txt_lpg_id = itemView.findViewById(R.id.txt_lpg_id);
            ll_lpg_id = itemView.findViewById(R.id.ll_lpg_id);
            txt_request_id = itemView.findViewById(R.id.txt_request_id);
            ll_request_id = itemView.findViewById(R.id.ll_request_id);
            txt_status = itemView.findViewById(R.id.txt_status);
            ll_consumerNumber = itemView.findViewById(R.id.ll_consumerNumber);
            txt_consumerNumber = itemView.findViewById(R.id.txt_consumerNumber);
            ll_transaction_ref_id = itemView.findViewById(R.id.ll_transaction_ref_id);
            txt_transaction_ref_id = itemView.findViewById(R.id.txt_transaction_ref_id);
            ll_billpayment_req_ID = itemView.findViewById(R.id.ll_billpayment_req_ID);
            txt_billpayment_req_ID = itemView.findViewById(R.id.txt_billpayment_req_ID);

        }
    }

}
