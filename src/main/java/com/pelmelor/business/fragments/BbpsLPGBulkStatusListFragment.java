/*
 * Lists a user's bulk bill-payment upload batches for a chosen date range, and expands a tapped
 * batch row to show its individual transactions. onCreateView runs init to bind views, then apply
 * to set up the date fields and the OK button. getReports posts the date range to the file-detail
 * API. The shared apiHitInterface callback tells replies apart by apino: a file-detail reply
 * rebuilds the batch adapter, and a transaction-detail reply fills activeRow. openCloseReport
 * collapses an open row, or sends the transaction-detail request for a closed one and records it
 * as activeRow; the loader view pb is blocked before each request and released in the callback.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.BbpsBulkUploadStatusModel;
import com.pelmelor.business.model.BbpsBulkUploadTransStatusModel;
import com.pelmelor.business.model.GetBalanceAgent;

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

public class BbpsLPGBulkStatusListFragment extends Fragment {

    private TextInputEditText edt_frm;
    private TextInputEditText edt_search;
    private TextInputEditText edt_to;
    private View pb;
    private RelativeLayout rel1;
    private RecyclerView rec_list;
    /**
     * Replaced by a fresh adapter on every file-detail reply rather than refreshed in place.
     */
    private BbpsAdapter bbpsadapter;
    TextInputLayout textInputLayout;
    private TextInputLayout t_mob;

    Spinner spnr;

    private EditText edt_mob, edt_name, edt_pinc;
    EditText edt_inp;
    private LinearLayout lnr_start, lnr_reg, lnr_add, lnr_bill, lnr_log, lnr_additional, lnr_getDetails, date_filter_layout;
    private Button btn_view, btn_pay, btn_ok;
    private TextView txt_name;
    private RadioGroup rdgrp_wallets;
    RadioGroup rg_upload_type;
    RadioButton rb_bulk, rb_single;
    private String billerId = "";
    /**
     * Taken from the "customer_mobile" argument and sent with both requests. Bundle.getString
     * returns null when the key is absent, so this can become null after apply.
     */
    String customerMobile = "";
    String[] str_custom;

    private ImageView img_operator, sel_img_operator;


    private View view;
    /**
     * Row that openCloseReport expanded most recently, and the only target for transaction-detail
     * replies; it is null until a row is first opened.
     */
    ViewHolder activeRow;
    List<View> layoutaaryy = new ArrayList<>();
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * Built in apply with Locale.US so the picked date is written with Western digits in
     * dd/MM/yyyy form, the form the date fields start with.
     */
    private SimpleDateFormat sdf;
    /**
     * Rows currently shown; openCloseReport reads request and biller ids from it by adapter
     * position.
     */
    private List<BbpsBulkUploadStatusModel.ResponseObject> bbpslist = new ArrayList<>();
    /**
     * Given the same list reference as bbpslist on each successful reply.
     */
    private List<BbpsBulkUploadStatusModel.ResponseObject> ogbbpslist = new ArrayList<>();


    /**
     * One callback serves both requests; apino, compared with the ApiCollection values, decides
     * which model the JSON is parsed into.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String res, int apino) {
            if (res != null) {
                // A reply can arrive after the fragment is detached, when requireActivity would
                // throw, so all UI work is skipped then.
                if (getActivity() != null) {
                    if (!res.isEmpty()) {
                        // Keeps the screen blocked while the reply is parsed and bound; the
                        // release comes after the branches below.
                        AppHelper.donttouch(requireActivity(), pb);
                        Gson gson = new Gson();
                        if (apino == ApiCollection.Bbps.agentsBbpsBulkPaymenttransactionDetail.getIntValue()) {
                            BbpsBulkUploadTransStatusModel statusModel = gson.fromJson(res, BbpsBulkUploadTransStatusModel.class);
                            // Response code 0 counts as success; any other code leaves the open
                            // row's nested list as it was.
                            if (statusModel.getResponseCode() == 0) {
                                // Results go to activeRow, the row that openCloseReport
                                // expanded last. If a second row is opened before the first reply
                                // arrives, both replies fill that second row.
                                setTransDetails(activeRow, statusModel.getResponseObject());
                            }
                        } else if (apino == ApiCollection.Bbps.agentsBbpsBulkPaymentfileDetail.getIntValue()) {
                            // The lists are reset first, so a failed reply shows an empty list
                            // instead of the previous range's rows.
                            bbpslist = new ArrayList<>();
                            ogbbpslist = new ArrayList<>();
                            BbpsBulkUploadStatusModel statusModel = gson.fromJson(res, BbpsBulkUploadStatusModel.class);
                            if (statusModel.getResponseCode() == 0) {
                                bbpslist = statusModel.getResponseObject();
                                ogbbpslist = statusModel.getResponseObject();
                            } else {
                                // The server's description is shown under the title passed in the
                                // activity's "cat" extra.
                                AppHelper.ShowInfo(requireActivity(), statusModel.getResponseDescription(), requireActivity().getIntent().getStringExtra("cat"));
                            }
                            // A new adapter rebinds every row, and binding collapses each one, so
                            // an earlier expanded row is closed after a reload.
                            bbpsadapter = new BbpsAdapter(bbpslist);
                            if (rec_list != null)
                                rec_list.setAdapter(bbpsadapter);
                            AppHelper.touch(requireActivity(), pb);
                        }
                    }
                }
            }
            // This runs on every success callback while the fragment is attached, including a null
            // or empty response, so the loader set by getReports or openCloseReport is released.
            if (getActivity() != null)
                AppHelper.touch(requireActivity(), pb);
        }

        @Override
        public void onFail(String msg, int apino) {
            if (getActivity() != null) {
                // The loader is released before the error dialog, so the screen is usable again
                // once the dialog closes.
                AppHelper.touch(requireActivity(), pb);
                AppHelper.ShowError(requireActivity(), msg, getResources().getString(R.string.bharat_bill_payment_system_bbps));
            }
        }
    };

    /**
     * Passed to every request; retrying does nothing here.
     */
    final RetryInternet retryInternet = () -> {
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_bbps_lpg_bulk_status_list, container, false);
        AppHelper.showLogs(BbpsLPGBulkStatusListFragment.class.getCanonicalName() + " open");

        // Firebase is set up before Crashlytics is used just below.
        FirebaseApp.initializeApp(requireActivity().getApplicationContext());

        // Request code 1 asks for the phone-state permission. The Crashlytics user id is set only
        // when the permission was already granted, so on a run that has to ask, no id is set on
        // this pass.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }

        // init must come first, because apply uses btn_ok, edt_frm and edt_to, which init looks
        // up.
        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());
        return view;
    }

    private void apply(View v) {

        // Title comes from the activity's "cat" extra, the same text used as the title for info
        // dialogs.
        TextView txt = v.findViewById(R.id.txt_title);
        txt.setText(requireActivity().getIntent().getStringExtra("cat"));
        v.findViewById(R.id.img_back).setOnClickListener(v1 -> requireActivity().onBackPressed());
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        // Both fields start at today, so the default range is the current day only.
        AppHelper.setTodaysDate(edt_to);
        AppHelper.setTodaysDate(edt_frm);

        Bundle b = getArguments();
        if (b != null) {
            customerMobile = b.getString("customer_mobile");
        }

        btn_ok.setOnClickListener(view -> {
            // checkApply vets the from/to pair first; the request is sent only when it returns
            // true.
            if (AppHelper.checkApply(requireActivity(), edt_frm, edt_to, "Status List")) {
                getReports();
            }
        });
        edt_frm.setOnClickListener(view -> showDate(edt_frm));
        edt_to.setOnClickListener(view -> showDate(edt_to));

        // Load the report right away when a customer mobile was passed in
        if (b != null && customerMobile != null && !customerMobile.isEmpty())
            btn_ok.performClick();
    }

    private void init(View view) {
        pb = view.findViewById(R.id.pb);

        date_filter_layout = view.findViewById(R.id.date_filter_layout);
        edt_frm = view.findViewById(R.id.edt_frm);
        edt_to = view.findViewById(R.id.edt_to);
        btn_ok = view.findViewById(R.id.btn_ok);

        rel1 = view.findViewById(R.id.rel1);
        rec_list = view.findViewById(R.id.rec);
        // The outer batch list needs its layout manager before the first reply sets an adapter.
        rec_list.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));

    }

    /**
     * Opens a picker starting on today. The earliest date is one year back and the latest is now;
     * for example, on day D the picker allows D of the previous year through D. The chosen date is
     * written into edt in sdf form.
     */
    private void showDate(EditText edt) {
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        // The listener reuses myCalendar and overwrites year, month and day, so the one-year shift
        // below does not change the picked date.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edt.setText(sdf.format(myCalendar.getTime()));
        };
        DatePickerDialog dpd = new DatePickerDialog(requireActivity(), date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // The calendar is moved back only after the dialog was built with today's values, so the
        // dialog still opens on today.
        myCalendar.add(Calendar.YEAR, -1);
        dpd.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.show();
    }

    /**
     * Posts the agent's cached mobile, the customer mobile and the date range. The from date is
     * padded to the start of its day and the to date to its end, so picking the same day for both
     * covers that whole day, 00:00:00 through 23:59:59.
     */
    private void getReports() {
        // A fresh UUID is made for every request.
        String uuid = UUID.randomUUID().toString();
        AppHelper.donttouch(requireActivity(), pb);
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            obj.put("customerMobileNumber", customerMobile);
            obj.put("uuid", uuid);
            obj.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " 00:00:00");
            obj.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " 23:59:59");
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
        }
        // The call is asynchronous; the reply comes back through apiHitInterface with the
        // file-detail apino.
        ApiHit.launchApiPOST(obj.toString(), ApiCollection.Bbps.agentsBbpsBulkPaymentfileDetail.getIntValue(), ApiCollection.Bbps.agentsBbpsBulkPaymentfileDetail.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Toggles a batch row. The open state is read from lnr_info's visibility: an open row is
     * collapsed with no request, and a closed row is expanded and its transactions are fetched
     * with the batch's request id.
     */
    private void openCloseReport(ViewHolder holder, int position) {
        if (holder.lnr_info.getVisibility() == View.VISIBLE) {
            holder.lnr_info.setVisibility(View.GONE);
            holder.lnr_shareOption.setVisibility(View.GONE);
        } else {
            AppHelper.donttouch(requireActivity(), pb);
            JSONObject obj = new JSONObject();
            // position is the adapter position captured when the row was bound.
            billerId = bbpslist.get(position).getBillerID();
            try {
                obj.put("batchRequestID", bbpslist.get(position).getRequestID());
                obj.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                obj.put("customerMobileNumber", customerMobile);
                obj.put("uuid", UUID.randomUUID().toString());
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }
            ApiHit.launchApiPOST(obj.toString(), ApiCollection.Bbps.agentsBbpsBulkPaymenttransactionDetail.getIntValue(), ApiCollection.Bbps.agentsBbpsBulkPaymenttransactionDetail.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            // Recorded so the transaction-detail reply knows which row's nested list to fill.
            activeRow = holder;
            holder.lnr_info.setVisibility(View.VISIBLE);
            holder.lnr_shareOption.setVisibility(View.VISIBLE);
        }

    }

    private void setFrag(Fragment fragment) {
        if (fragment != null) {
            try {
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                    if (requireActivity().getApplicationContext() != null) {
                        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_lpg_details, fragment).commitAllowingStateLoss();
                        AppHelper.touch(requireActivity(), pb);
                    }
                }, 1000);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        }

    }

    /**
     * Holds one batch row. lnr_info and lnr_shareOption form the expandable part, rec_data lists
     * the batch's transactions, and printlayout is the view handed to the print and share actions.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_serial, txt_filename, txt_date_tym, txt_status;

        final LinearLayout lnr_main, lnr_info;
        final RecyclerView rec_data;
        final LinearLayout printlayout, lnr_shareOption;
        final ImageView img_bprinter, img_printer, whatsapp, gmail;
        final CardView card_view;

        public ViewHolder(View view) {
            super(view);
            txt_serial = view.findViewById(R.id.txt_serial);
            txt_filename = view.findViewById(R.id.txt_filename);
            txt_date_tym = view.findViewById(R.id.txt_date_tym);
            txt_status = view.findViewById(R.id.txt_status);
            lnr_main = view.findViewById(R.id.lnr_main);
            lnr_info = view.findViewById(R.id.lnr_info);
            rec_data = view.findViewById(R.id.rec_data);
            printlayout = view.findViewById(R.id.printlayout);
            lnr_shareOption = view.findViewById(R.id.lnr_shareOption);
            img_bprinter = view.findViewById(R.id.img_bprinter);
            img_printer = view.findViewById(R.id.img_printer);
            whatsapp = view.findViewById(R.id.whatsapp);
            gmail = view.findViewById(R.id.gmail);
            card_view = view.findViewById(R.id.card_view);
        }
    }

    /**
     * Keeps its own reference to the list it was built with; refresh swaps that reference and
     * redraws every row.
     */
    private class BbpsAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<BbpsBulkUploadStatusModel.ResponseObject> bbpslist;

        public BbpsAdapter(List<BbpsBulkUploadStatusModel.ResponseObject> bbpslist) {
            this.bbpslist = bbpslist;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bulk_status_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // Concatenating with an empty string turns the request id into text whatever its type.
            viewHolder.txt_serial.setText("" + bbpslist.get(position).getRequestID());
            viewHolder.txt_filename.setText(bbpslist.get(position).getBillerID());
            // Every bind collapses the row, so a recycled holder does not stay expanded while
            // showing another batch.
            viewHolder.lnr_info.setVisibility(View.GONE);
            viewHolder.lnr_shareOption.setVisibility(View.GONE);

            try {
                // If the date cannot be converted, the field is cleared.
                viewHolder.txt_date_tym.setText("" + AppHelper.convertDatefromstr(bbpslist.get(position).getRequestDate().toString()));
            } catch (Exception ignored) {
                viewHolder.txt_date_tym.setText("");
            }
            // The raw status is replaced two lines later by the label from gettransactionStatus.
            // The same status picks both the text colour and the card colour through
            // getTransIndicator.
            viewHolder.txt_status.setText(bbpslist.get(position).getStatus());
            viewHolder.txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator(bbpslist.get(position).getStatus().toString())));
            viewHolder.txt_status.setText(AppHelper.gettransactionStatus(bbpslist.get(position).getStatus().toString()));
            viewHolder.card_view.setCardBackgroundColor(requireActivity().getColor(AppHelper.getTransIndicator(bbpslist.get(position).getStatus())));
            // Each print or share action first stores this row's printlayout in the static
            // Constants.view, and that is the view the action then uses.
            viewHolder.img_bprinter.setOnClickListener(v -> {
                Constants.view = viewHolder.printlayout;
                requireActivity().startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service", -1));
            });
            viewHolder.img_printer.setOnClickListener(v -> {
                Constants.view = viewHolder.printlayout;
                AppHelper.PrintImage(Constants.view, requireActivity(), -1);
            });
            viewHolder.whatsapp.setOnClickListener(v -> {
                Constants.view = viewHolder.printlayout;
                AppHelper.shareToWhatsapp(Constants.view, requireActivity(), -1);
            });
            viewHolder.gmail.setOnClickListener(v -> {
                Constants.view = viewHolder.printlayout;
                AppHelper.shareToMail(Constants.view, requireActivity(), -1);
            });
            // Every tappable part of the row toggles it through openCloseReport, using the
            // position captured at bind time.
            viewHolder.lnr_info.setOnClickListener(v -> {
                openCloseReport(viewHolder, position);
            });
            viewHolder.lnr_main.setOnClickListener(v -> {
                openCloseReport(viewHolder, position);
            });
            viewHolder.printlayout.setOnClickListener(v -> {
                openCloseReport(viewHolder, position);
            });
            viewHolder.rec_data.setOnClickListener(v -> {
                openCloseReport(viewHolder, position);
            });
            viewHolder.itemView.setOnClickListener(v -> {
                openCloseReport(viewHolder, position);
            });
            viewHolder.card_view.setOnClickListener(v -> {
                openCloseReport(viewHolder, position);
            });
        }

        @Override
        public int getItemCount() {
            // A null list, such as a successful reply with no response object, gives zero rows
            // instead of an exception.
            if (bbpslist != null) {
                return bbpslist.size();
            }
            return 0;
        }

        public void refresh(List<BbpsBulkUploadStatusModel.ResponseObject> newList) {
            bbpslist = newList;
            notifyDataSetChanged();
        }
    }

    /**
     * Installs a new layout manager and an anonymous adapter on the row's nested list for each
     * reply. The adapter keeps a reference to the transactions list it is given.
     */
    private void setTransDetails(ViewHolder viewHolder, List<BbpsBulkUploadTransStatusModel.ResponseObject> transactions) {
        viewHolder.rec_data.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        viewHolder.rec_data.setAdapter(new RecyclerView.Adapter<ViewDataHolderPrint>() {
            @Override
            public ViewDataHolderPrint onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulk_transaction_status_row, parent, false);
                return new ViewDataHolderPrint(view);
            }

            @Override
            public void onBindViewHolder(ViewDataHolderPrint holder, int position) {

                BbpsBulkUploadTransStatusModel.ResponseObject transaction = transactions.get(position);
                holder.txt_batchRequestID.setText(transaction.getBatchRequestID());
                holder.txt_biller_id.setText(transaction.getBillerID());
                // Unlike the outer row, this conversion is not guarded, so a null request date
                // here throws.
                holder.txt_date_tym.setText("" + AppHelper.convertDatefromstr(transaction.getRequestDate().toString()));
                // A missing, empty or blank status is shown as status code "F", with that code's
                // label and colour.
                if (transaction.getStatus() == null || transaction.getStatus().isEmpty() || transaction.getStatus().trim().isEmpty()) {
                    holder.txt_status.setText("F");
                    holder.txt_status.setText(AppHelper.gettransactionStatus("F"));
                    holder.txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator("F")));
                } else {
                    holder.txt_status.setText(transaction.getStatus());
                    holder.txt_status.setText(AppHelper.gettransactionStatus(transaction.getStatus().toString()));
                    holder.txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator(transaction.getStatus().toString())));
                }
                // An empty field hides its whole line. Each line is made visible first, so the else
                // branch only sets text.
                holder.ll_consumerNumber.setVisibility(View.VISIBLE);
                holder.ll_transaction_id.setVisibility(View.VISIBLE);
                holder.ll_debitTransactionID.setVisibility(View.VISIBLE);
                if (transaction.getConsumerNumber() == null || transaction.getConsumerNumber().trim().isEmpty())
                    holder.ll_consumerNumber.setVisibility(View.GONE);
                else
                    holder.txt_consumerNumber.setText(transaction.getConsumerNumber());
                // A transaction id of "0" is treated the same as a missing one, and its line is
                // hidden.
                if (transaction.getTransactionID() == null || transaction.getTransactionID().trim().isEmpty() || transaction.getTransactionID().equalsIgnoreCase("0"))
                    holder.ll_transaction_id.setVisibility(View.GONE);
                else
                    holder.txt_transaction_id.setText(transaction.getTransactionID());
                if (transaction.getDebitTransactionID() == null || transaction.getDebitTransactionID().trim().isEmpty())
                    holder.ll_debitTransactionID.setVisibility(View.GONE);
                else
                    holder.txt_debitTransactionID.setText(transaction.getDebitTransactionID());
                // Tapping a transaction line calls openCloseReport for the outer row at its
                // current position. Since that row is open, the call collapses it.
                holder.itemView.setOnClickListener(v -> openCloseReport(viewHolder, viewHolder.getAbsoluteAdapterPosition()));

            }

            @Override
            public int getItemCount() {
                return transactions.size();
            }
        });
    }

    /**
     * Holds one transaction line. Each optional field pairs a LinearLayout, which is hidden when
     * the value is empty, with the TextView that holds the value.
     */
    public static class ViewDataHolderPrint extends RecyclerView.ViewHolder {
        final TextView txt_batchRequestID, txt_biller_id, txt_date_tym, txt_status;
        final LinearLayout ll_consumerNumber;
        final TextView txt_consumerNumber;
        final LinearLayout ll_transaction_id;
        final TextView txt_transaction_id;
        final LinearLayout ll_debitTransactionID;
        final TextView txt_debitTransactionID;
        LinearLayout lnr_rshow_print;

        public ViewDataHolderPrint(View view) {
            super(view);
            txt_batchRequestID = view.findViewById(R.id.txt_batchRequestID);
            txt_biller_id = view.findViewById(R.id.txt_biller_id);
            txt_date_tym = view.findViewById(R.id.txt_date_tym);
            txt_status = view.findViewById(R.id.txt_status);
            ll_consumerNumber = view.findViewById(R.id.ll_consumerNumber);
            txt_consumerNumber = view.findViewById(R.id.txt_consumerNumber);
            ll_transaction_id = view.findViewById(R.id.ll_transaction_id);
            txt_transaction_id = view.findViewById(R.id.txt_transaction_id);
            ll_debitTransactionID = view.findViewById(R.id.ll_debitTransactionID);
            txt_debitTransactionID = view.findViewById(R.id.txt_debitTransactionID);
        }
    }
}
