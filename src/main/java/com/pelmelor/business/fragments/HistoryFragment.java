/*
 * Shows a wallet's account statement for a date range and lets the user narrow it by transaction
 * status and by service. onCreateView wires the views and calls retry, which posts a balance
 * request. That response fills the wallet spinner, and choosing a wallet sets walletID and clicks
 * btn_ok, whose handler runs getTrans to post the statement request. The statement response is
 * stored in ogcontent and produces the checkbox options. The Apply button then filters ogcontent
 * locally in LoadData with no new request. The list fields are shared state that setAdapterTorec
 * rebinds, so it must run after any of them is replaced.
 */
package com.pelmelor.business.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.adapter.ReportsAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountStatementModel;
import com.pelmelor.business.model.GetBalanceAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.pelmelor.business.Utils.AppHelper.ShowError;
import static com.pelmelor.business.Utils.AppHelper.checkApply;
import static com.pelmelor.business.Utils.AppHelper.collapse;
import static com.pelmelor.business.Utils.AppHelper.converttransDatefromt;
import static com.pelmelor.business.Utils.AppHelper.donttouch;
import static com.pelmelor.business.Utils.AppHelper.expand;
import static com.pelmelor.business.Utils.AppHelper.hideKeyborad;
import static com.pelmelor.business.Utils.AppHelper.setTodaysDate;
import static com.pelmelor.business.Utils.AppHelper.showLogs;
import static com.pelmelor.business.Utils.AppHelper.touch;

public class HistoryFragment extends Fragment {

    /**
     * Full statement from the last successful response. LoadData always filters from this list, so
     * unticking boxes never loses entries for a later Apply.
     */
    private List<AccountStatementModel.StatementObj> ogcontent = new ArrayList<>();
    private FloatingActionButton fab;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    private View rel_bottom_sheet, pb;
    private ImageView img_close;
    private TextView txt_cancel, txt_filterr, txt_more, txt_wallet, txt_status, txt_service, txt_nodata, txt_clear;
    /**
     * Entries currently shown in rec. Right after a response it is the same list object as
     * ogcontent, until LoadData or getTrans assigns a new list.
     */
    private List<AccountStatementModel.StatementObj> content = new ArrayList<>();
    private RecyclerView rec, rec_filter, rec_;
    private Button btn_ok, btn_apply;
    private TextInputEditText edt_frm, edt_to;
    /**
     * Distinct "type description-status" labels built from ogcontent, one checkbox row each in
     * rec_filter.
     */
    private ArrayList<String> stringsarray = new ArrayList<>();
    private ArrayList<String> Servicestringsarray = new ArrayList<>();
    /**
     * Selected status labels. The CheckboxAdapter adds and removes entries in this exact list
     * object, so LoadData sees the ticks only while this field still holds the instance bound by
     * setAdapterTorec.
     */
    private ArrayList<String> filterArray = new ArrayList<>();
    private ArrayList<String> ServicefilterArray = new ArrayList<>();
    private Context mContext = null;
    private RelativeLayout rel_top_filters, lnr_info;
    private SimpleDateFormat sdf;
    /**
     * Empty until the spinner resolves a wallet. Apply does nothing while it is empty, whereas
     * getTrans sends it unchanged.
     */
    private String walletID = "";
    private Spinner spnr;
    private TextInputLayout t_from, t_to;
    /**
     * Wallets from the balance response. The spinner rows are their names in the same order.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    /**
     * Routes both responses by apiCode. A balance response fills the wallet spinner, and a
     * statement response fills the list and the filter options.
     */
    ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int apiCode) {
            if (result == null || result.isEmpty())
                return;

            // Statement response: every option and entry list is rebuilt from scratch, so labels
            // from a previous wallet or date range do not linger.
            if (apiCode == ApiCollection.Account.accountStatement.getIntValue()) {
                content = new ArrayList<>();
                ogcontent = new ArrayList<>();
                stringsarray = new ArrayList<>();
                Servicestringsarray = new ArrayList<>();
                if (pb != null)
                    pb.setVisibility(View.VISIBLE);
                AccountStatementModel fp = new Gson().fromJson(result, AccountStatementModel.class);
                if (fp.getResponseObject() != null) {
                    ogcontent = fp.getResponseObject();
                    content = fp.getResponseObject();
                    if (content.size() == 0) {
                        if (txt_nodata != null)
                            txt_nodata.setVisibility(View.VISIBLE);
                    } else if (txt_nodata != null)
                        txt_nodata.setVisibility(View.GONE);
                    if (ogcontent != null) {
                        // Duplicates collapse here. For example, two entries that both give "X-Y"
                        // and one that gives "X-Z" yield two status options, not three.
                        for (AccountStatementModel.StatementObj i : ogcontent) {
                            if (!stringsarray.contains(AppHelper.getTransactionTypeDescription(i.getType()) + "-" + AppHelper.gettransactionStatus(i.getStatus())))
                                stringsarray.add(AppHelper.getTransactionTypeDescription(i.getType()) + "-" + AppHelper.gettransactionStatus(i.getStatus()));

                            if (!Servicestringsarray.contains(i.getVertical() + "-" + i.getSubVertical()))
                                Servicestringsarray.add(i.getVertical() + "-" + i.getSubVertical());
                        }
                    }
                    // txt_service is updated under the txt_status null check, since both labels
                    // belong to the same filter panel.
                    if (txt_status != null) {
                        if (stringsarray.size() == 0)
                            txt_status.setText(requireActivity().getResources().getString(R.string.no_status_found));
                        else
                            txt_status.setText(requireActivity().getResources().getString(R.string.status));

                        if (Servicestringsarray.size() == 0)
                            txt_service.setText(requireActivity().getResources().getString(R.string.no_service_found));
                        else
                            txt_service.setText(requireActivity().getResources().getString(R.string.service));

                    }
                    // These fields are copies of the option lists. Every option starts checked,
                    // and toggling a box edits only the copy.
                    filterArray = new ArrayList<>(stringsarray);
                    ServicefilterArray = new ArrayList<>(Servicestringsarray);
                    setAdapterTorec();

                } else {
                    if (txt_nodata != null)
                        txt_nodata.setVisibility(View.VISIBLE);
                }
                if (pb != null)
                    pb.setVisibility(View.GONE);
            } else if (apiCode == ApiCollection.Wb.getBalance.getIntValue()) {
                // Balance response: the raw JSON is cached under "getBalance_res" and the spinner
                // is drawn only when responseCode is 0.
                GetBalanceAgent fp = new Gson().fromJson(result, GetBalanceAgent.class);
                if (fp.getResponseCode() == 0 && getActivity() != null) {
                    SharedPref.setData(requireActivity(), "getBalance_res", result);
                    setBalUI(result);
                }
                // Toggles the filter panel through its click listener. The statement is requested
                // here only when no wallet selection will request it.
                if (lnr_info != null) {
                    lnr_info.performClick();
                    if (fp.getResponseCode() != 0 || arrayList == null || arrayList.isEmpty())
                        getTrans();
                } else if (getActivity() != null)
                    touch(requireActivity(), pb);
            }
            // Pairs with the donttouch call made before each request. After a balance response
            // the statement response lifts it.
            if (getActivity() != null && apiCode != ApiCollection.Wb.getBalance.getIntValue())
                touch(requireActivity(), pb);
        }

        @Override
        public void onFail(String reason, int apiCode) {
            // On statement failure the list is emptied and the no-data text shown. On any other
            // failure the statement is requested anyway with walletID as it stands, which is empty
            // on first load. Both paths show the error and call touch.
            if (getActivity() != null) {
                if (apiCode == ApiCollection.Account.accountStatement.getIntValue()) {
                    if (txt_nodata != null) {
                        txt_nodata.setVisibility(View.VISIBLE);
                        content = new ArrayList<>();
                        setAdapterTorec();
                        pb.setVisibility(View.GONE);
                    }
                } else {
                    getTrans();
                }
                ShowError(requireActivity(), reason, requireActivity().getResources().getString(R.string.acc_statement));
                touch(requireActivity(), pb);
            }
        }
    };

    /**
     * Without a result or a spinner, this posts the balance request again instead of drawing.
     * Otherwise it fills the spinner with wallet names and hooks selection to a statement reload.
     */
    private void setBalUI(String result) {
        if (result == null || result.isEmpty() || spnr == null) {
            ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
            return;
        }

        GetBalanceAgent fp = new Gson().fromJson(result, GetBalanceAgent.class);
        if (fp.getResponseCode() == 0) {
            arrayList = new ArrayList<>();
            if (fp.getResponseObject() != null) {
                arrayList = fp.getResponseObject().getBalances();

                ArrayList<String> spinnerArrayList = new ArrayList<>();
                // Spinner positions match arrayList positions, since names are added in list
                // order.
                for (int i = 0; i < arrayList.size(); i++) {
                    spinnerArrayList.add(arrayList.get(i).getWalletName());
                }
                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(requireActivity(),
                        R.layout.simple_dropdown_item_line, spinnerArrayList);

                spnr.setAdapter(spinnerArrayAdapter);
                // Makes the first wallet the initial selection. The listener below loads its
                // statement when the spinner reports that selection.
                spnr.setSelection(0);
                spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Resolves the wallet by name, ignoring case. The first match wins, so two
                        // wallets whose names differ only in case both resolve to the earlier one.
                        for (GetBalanceAgent.BalObj.Obj1 s : arrayList) {
                            if (s.getWalletName().equalsIgnoreCase(spinnerArrayList.get(i))) {
                                walletID = s.getWalletID();
                                txt_wallet.setText(s.getWalletName());
                                // Goes through btn_ok so the date fields are validated before
                                // getTrans posts the request.
                                btn_ok.performClick();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases list contents, listeners and view references. The null checks on pb,
        // txt_nodata, txt_status and lnr_info in the response handlers tolerate this state.
        ogcontent.clear();
        content.clear();
        arrayList.clear();
        apiHitInterface = null;
        img_close.setOnClickListener(null);
        txt_filterr.setOnClickListener(null);
        fab.setOnClickListener(null);
        txt_wallet = null;
        txt_more = null;
        txt_status = null;
        txt_nodata = null;
        rec = null;
        btn_apply = null;
        btn_ok = null;
        pb = null;
        t_from = null;
        t_to = null;
        stringsarray.clear();
        mContext = null;
        rel_top_filters = null;
        lnr_info = null;
        edt_frm = null;
        edt_to = null;
        sdf = null;
        walletID = null;
        spnr = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Rebinds all three lists with new adapters, but only when all three RecyclerViews exist.
     * Exceptions are sent to Crashlytics and logged instead of propagating.
     */
    private void setAdapterTorec() {
        try {
            if (rec_filter != null && rec != null && rec_ != null) {
                rec_filter.setAdapter(new CheckboxAdapter(filterArray, stringsarray));
                // A cache as large as the list keeps every row's view, up to that size, without
                // rebinding it.
                rec_filter.setItemViewCacheSize(stringsarray.size());

                // rec gets a new ReportsAdapter over content each time, so a change to content
                // appears only after this call.
                rec.setAdapter(new ReportsAdapter("Transaction History", null, content, null, requireActivity(), null
                        , null, null, null, null, null, null, null, null, null, null, null, 10, pb, null, null, null));
                rec.setItemViewCacheSize(content.size());

                rec_.setAdapter(new CheckboxAdapter(ServicefilterArray, Servicestringsarray));
                rec_.setItemViewCacheSize(Servicestringsarray.size());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            showLogs(e.getMessage());
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Calls donttouch, then posts the balance request with an empty JSON body. This is the start
     * of the load chain that ends with the statement request.
     */
    private void retry() {
        if (getActivity() != null) {
            donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * Passed with every request, so a retry always restarts from the balance request rather than
     * repeating the failed call.
     */
    final RetryInternet retryInternet = this::retry;
    /**
     * Shows one checkbox per label in ogList and keeps adpfilter as the set of ticked labels,
     * editing the caller's list in place.
     */
    private class CheckboxAdapter extends RecyclerView.Adapter<ViewHolder1> {

        final ArrayList<String> adpfilter;
        final ArrayList<String> ogList;

        public CheckboxAdapter(ArrayList<String> adpfilter, ArrayList<String> ogList) {
            this.adpfilter = adpfilter;
            this.ogList = ogList;
        }

        @NonNull
        @Override
        public ViewHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_ui, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder1 holder, int position) {
            final Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.rightsein);

            // onBindViewHolder already runs on the UI thread, so runOnUiThread executes this at
            // once and the text is set before the contains check below.
            requireActivity().runOnUiThread(() -> {
                holder.check_box.startAnimation(animation);
                holder.check_box.setText(ogList.get(position));
            });


            // A row is ticked when its label is in the selection. Nothing here unticks a row.
            if (adpfilter.contains(holder.check_box.getText().toString())) {
                holder.check_box.setChecked(true);
            }

            // Ticking adds the row's label to adpfilter and unticking removes one occurrence of
            // it.
            holder.check_box.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    adpfilter.add(holder.check_box.getText().toString());
                } else {
                    adpfilter.remove(holder.check_box.getText().toString());
                }

            });
        }

        @Override
        public int getItemCount() {
            return ogList.size();
        }
    }
    private static class ViewHolder1 extends RecyclerView.ViewHolder {
        final CheckBox check_box;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            check_box = itemView.findViewById(R.id.check_box);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before apply, because apply reads the views it finds. retry runs last to
        // start loading.
        View view = inflater.inflate(R.layout.historyfrag, container, false);
        AppHelper.showLogs(HistoryFragment.class.getCanonicalName() +" open");
        FirebaseApp.initializeApp(requireContext());
        init(view);
        apply();
        retry();
        return view;
    }

    private void apply() {
        t_from.setBoxStrokeColor(requireActivity().getColor(R.color.white));
        t_to.setBoxStrokeColor(requireActivity().getColor(R.color.white));

        // Tapping lnr_info toggles the top filter panel, swaps the more/less text and scrolls the
        // statement back to its first row when opening.
        lnr_info.setOnClickListener(view -> {
            if (rel_top_filters.getVisibility() == View.VISIBLE) {
                collapse(rel_top_filters);
                txt_more.setText(requireActivity().getResources().getString(R.string.more));
            } else {
                txt_more.setText(requireActivity().getResources().getString(R.string.less));
                rel_top_filters.setVisibility(View.VISIBLE);
                expand(rel_top_filters);
                requireActivity().runOnUiThread(() -> rec.smoothScrollToPosition(0));
            }
        });

        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_filter.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_.setLayoutManager(new LinearLayoutManager(getContext()));

        // Empties both selections and rebinds, which leaves every checkbox unticked. A following
        // Apply then shows no entries.
        txt_clear.setOnClickListener(view -> {
            filterArray = new ArrayList<>();
            ServicefilterArray = new ArrayList<>();
            setAdapterTorec();
        });


        // Apply filters the already loaded statement locally. It needs valid dates per checkApply
        // and a resolved wallet.
        btn_apply.setOnClickListener(view -> {

            if (checkApply(requireActivity(), edt_frm, edt_to, requireActivity().getResources().getString(R.string.acc_statement)))
                if (!walletID.equalsIgnoreCase(""))
                LoadData();

        });

        // btn_ok posts a new statement request for the entered dates when checkApply accepts them.
        btn_ok.setOnClickListener(view -> {

            if(checkApply(requireActivity(),edt_frm,edt_to,requireActivity().getResources().getString(R.string.acc_statement))) {
                getTrans();
            }
        });

        // sdf's dd/MM/yyyy pattern is the text format the picker writes into the date fields, and
        // the one getTrans hands to converttransDatefromt.
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        setTodaysDate(edt_to);
        setTodaysDate(edt_frm);
        edt_frm.setOnClickListener(view -> showDate(edt_frm));

        edt_to.setOnClickListener(view -> showDate(edt_to));
    }

    /**
     * Opens a picker on today's date, whatever the field holds, and writes the chosen day into
     * option through sdf.
     */
    private void showDate(EditText option) {
        Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            option.setText(sdf.format(myCalendar.getTime()));
        };

        // The dialog takes today's values before the calendar is moved back a year, so it opens on
        // today. The later set calls in the listener overwrite the year, month and day anyway.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Selectable range: from one year ago up to today
        myCalendar.add(Calendar.YEAR,-1);
        datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

    }

    /**
     * Clears the loaded statement and status options, then posts a statement request for the
     * chosen wallet and dates. The response handler refills everything.
     */
    private void getTrans() {
        content = new ArrayList<>();
        ogcontent = new ArrayList<>();
        stringsarray = new ArrayList<>();

        if (txt_status != null) {

            // stringsarray was just emptied, so this always shows the no-status text until the
            // response arrives.
            if (stringsarray.size() == 0)
                txt_status.setText(requireActivity().getResources().getString(R.string.no_status_found));
            else
                txt_status.setText(requireActivity().getResources().getString(R.string.status));

        }

        setAdapterTorec();
        try {
            pb.setVisibility(View.VISIBLE);

            JSONObject jsonObject = new JSONObject();
            JSONArray array = new JSONArray();

            // Requests the first page of 20 entries. The filters array is sent empty, because
            // filtering happens locally in LoadData.
            jsonObject.put("size", 20);
            jsonObject.put("page", 0);
            // The times widen the range to whole days: the start of the from-day through the last
            // second of the to-day.
            jsonObject.put("fromDate", converttransDatefromt(edt_frm.getText().toString()) + " 00:00:00");
            jsonObject.put("toDate", converttransDatefromt(edt_to.getText().toString()) + " 23:59:59");
            jsonObject.put("filters", array);
            jsonObject.put("walletId", walletID);
            donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Account.accountStatement.getIntValue(), ApiCollection.Account.accountStatement.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);


            // Closes the filter sheet once the request is on its way.
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);


        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            showLogs(e.getMessage());
        }
    }

    /**
     * Rebuilds content from ogcontent using the ticked labels. When only one kind is ticked,
     * content is the union of its matches, and with nothing ticked it is empty.
     */
    private void LoadData() {
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        pb.setVisibility(View.VISIBLE);
        donttouch(requireActivity(), pb);

        content = new ArrayList<>();

        ArrayList<AccountStatementModel.StatementObj> statusMatches = new ArrayList<>();
        ArrayList<AccountStatementModel.StatementObj> serviceMatches = new ArrayList<>();

        for (AccountStatementModel.StatementObj aa : ogcontent) {
            // The match is a substring test. An entry matches when its label occurs inside a
            // ticked label, so "A-B" also matches a ticked "XA-BC".
            for (String u : filterArray)
                if (u.contains(AppHelper.getTransactionTypeDescription(aa.getType()) + "-" + AppHelper.gettransactionStatus(aa.getStatus())))

                {
                    if (!statusMatches.contains(aa)) {
                        statusMatches.add(aa);
                    }
                    if (!content.contains(aa)) {
                        content.add(aa);
                    }
                }

            for (String uu : ServicefilterArray)
                if (uu.contains(aa.getVertical() + "-" + aa.getSubVertical())) {
                    if (!serviceMatches.contains(aa))
                        serviceMatches.add(aa);

                    if (!content.contains(aa)) {
                        content.add(aa);
                    }
                }
        }


        // With both filter kinds selected, keep only entries matching both
        if (filterArray.size() > 0 && ServicefilterArray.size() > 0) {
            // For example, with a status and a service ticked, an entry matching the status but
            // another service is in statusMatches only and is dropped here. Order follows
            // serviceMatches.
            content = new ArrayList<>();
            for (AccountStatementModel.StatementObj a : serviceMatches)
                if (statusMatches.contains(a))
                    content.add(a);
        }
        setAdapterTorec();

        // The empty-list text reflects the filtered result, not the loaded statement.
        if (content.size() == 0) {
            txt_nodata.setVisibility(View.VISIBLE);
        } else
            txt_nodata.setVisibility(View.GONE);

        pb.setVisibility(View.GONE);

        touch(requireActivity(), pb);
    }


    /**
     * Looks up every view and sets the bottom sheet to hideable, not draggable and hidden. Only
     * the fab opens it, while the close, cancel and txt_filterr buttons hide it.
     */
    private void init(final View view) {
        t_from = view.findViewById(R.id.t_from);
        t_to = view.findViewById(R.id.t_to);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        rel_top_filters = view.findViewById(R.id.rel_top_filters);
        lnr_info = view.findViewById(R.id.lnr_info);
        spnr = view.findViewById(R.id.spnr);
        btn_ok = view.findViewById(R.id.btn_ok);
        edt_frm = view.findViewById(R.id.edt_frm);
        edt_to = view.findViewById(R.id.edt_to);
        pb = view.findViewById(R.id.pb);
        fab = view.findViewById(R.id.fab);
        txt_status = view.findViewById(R.id.txt_status);
        txt_service = view.findViewById(R.id.txt_service);
        txt_clear = view.findViewById(R.id.txt_clear);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_more = view.findViewById(R.id.txt_more);
        txt_filterr = view.findViewById(R.id.txt_filterr);
        btn_apply = view.findViewById(R.id.btn_apply);
        txt_nodata = view.findViewById(R.id.txt_nodata);
        rel_bottom_sheet = view.findViewById(R.id.rel_bottom_sheet);
        img_close = view.findViewById(R.id.img_close);

        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bottom_sheet);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        img_close.setOnClickListener(view1 -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        txt_cancel.setOnClickListener(view1 -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        });


        txt_filterr.setOnClickListener(view1 -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // The fab toggles the sheet, hiding the keyboard first when opening it.
        fab.setOnClickListener(view1 -> {

            if (mBottomSheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                hideKeyborad(getActivity());
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

            } else {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            }


        });


        // rec lists statement entries, rec_filter the status options and rec_ the service options.
        rec = view.findViewById(R.id.rec);
        rec_filter = view.findViewById(R.id.rec_filter);
        rec_ = view.findViewById(R.id.rec_);
    }


}
