/*
 * Shows a searchable, date-bounded list of either fund requests or pushed funds, and lets the user
 * approve, reject or reverse a row through an agent-info dialog. onCreateView looks up the views,
 * wires listeners and seeds both date fields with today, then getReports posts the date range and
 * agentId to the endpoint chosen by the "pg" argument. Every reply arrives in apiHitInterface,
 * which branches on the request code: list replies replace the row lists, total and agent map, and
 * action replies reload the list when responseCode is 0. The row lists, agentId and agentfilter
 * are shared fields that the listeners, the callbacks and the adapter all read and reassign
 * directly.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.ApproveRejectModel;
import com.pelmelor.business.model.PushFundModel;
import com.pelmelor.business.model.SaveCacheModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report screen for a distributor's fund requests. The "pg" argument picks the mode. "all" lists
 * requests from approveRejectModels_array, and "push" lists pushed funds from push_array. Each
 * mode keeps two lists: the og* list holds every row the last load listed, and the other is what
 * the adapter shows after search.
 */
public class DistyReportFrag extends Fragment {
    /**
     * edt_frm and edt_to hold the range start and end as dd/MM/yyyy text: apply fills them with
     * today and showDate rewrites them. edt_search drives the in-memory search over the loaded
     * rows.
     */
    private TextInputEditText edt_to, edt_search, edt_frm;
    private Button btn_ok;
    private ImageView img_back, img_close;
    /**
     * Created in apply before the date click listeners are attached, so showDate always has a
     * formatter; Locale.US keeps the dd/MM/yyyy output in Western digits whatever the device
     * locale.
     */
    private SimpleDateFormat sdf;
    private TextView txt_title, txt_total;
    private RecyclerView rec;
    private FloatingActionButton fab;
    private TextView txt_no_results, txt_filter;
    /**
     * relativee is the container filter_it fills with agent chips; rel_bottom_sheet is the view
     * driven by mBottomSheetBehavior1.
     */
    private RelativeLayout rel_search, rel_bottom_sheet,relativee;
    /**
     * Agent ID sent with every load, 0 when no chip has been tapped. A chip tap sets it just
     * before getReports, and each successful reply sets it back to 0, so an agent filter applies
     * to that one load only and the next OK press loads all agents again.
     */
    private int agentId = 0;
    private View pb;
    private BottomSheetBehavior mBottomSheetBehavior1;
    /**
     * After a list load both fields point at the same list object; search only ever assigns a new
     * list to approveRejectModels_array, and an empty query points it back at the og list.
     */
    private List<ApproveRejectModel.Objeinfo> approveRejectModels_array = new ArrayList<>(),
            ogapproveRejectModels_array = new ArrayList<>();
    /**
     * One entry per agent ID seen in the last loaded rows, so each agent gets one chip; a later
     * row with the same ID overwrites the earlier value. Rebuilt on every list load and read by
     * filter_it.
     */
    private HashMap<Integer, AccountModel.AccResponseObj> agentfilter = new HashMap<>();
    private TextView txt_nodata;

    /**
     * Same pairing for push mode, except that onSuccess narrows ogpush_array to rows whose status
     * is C or R.
     */
    private List<PushFundModel.Objed> push_array = new ArrayList<>(), ogpush_array = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: apply needs the views init looks up, and getReports reads the date
        // fields that apply sets to today, so loading earlier would read them before they are set.
        View l = inflater.inflate(R.layout.activity_report, container, false);
        AppHelper.showLogs(DistyReportFrag.class.getCanonicalName() + "open");
        // Sets up Firebase so FirebaseCrashlytics.getInstance in showDialoog has an app to report
        // to.
        FirebaseApp.initializeApp(requireContext());
        AppHelper.showLogs("open DistyReportFrag");
        init(l);
        apply();
        getReports();
        return l;
    }

    /**
     * Wires the bottom sheet, search, back, OK and date listeners and seeds both dates; it relies
     * on init having run first.
     */
    private void apply() {

        // The sheet starts hidden and is hideable, so both the close icon and the filter label can
        // return it to STATE_HIDDEN.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bottom_sheet);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        img_close.setOnClickListener(view -> mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN));
        // Any state other than expanded, including hidden and collapsed, opens the sheet fully;
        // the soft keyboard is dismissed first. A second tap while expanded hides it.
        txt_filter.setOnClickListener(v -> {
            if (mBottomSheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                AppHelper.hideKeyborad(getActivity());
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Toggles the search row and swaps the button icon: the search icon while the row is
        // hidden, the cross while it is shown. Hiding the row leaves edt_search text in place, so
        // a typed filter keeps applying.
        fab.setOnClickListener(v -> {
            if (rel_search.getVisibility() == View.VISIBLE) {
                rel_search.setVisibility(View.GONE);
                // Glide loads a resource drawable with disk and memory caching off, showing the
                // app icon while loading and the platform report image on error.
                Glide.with(requireActivity()).load(android.R.drawable.ic_search_category_default).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(fab);
            } else {
                Glide.with(requireActivity()).load(R.drawable.cross).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(fab);
                rel_search.setVisibility(View.VISIBLE);
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering always starts from the og list, never the already-filtered one, so
                // deleting characters widens the result again. The mode is read from "pg" on each
                // change; requireNonNull throws if the argument is absent.
                if (Objects.requireNonNull(requireArguments().getString("pg")).equalsIgnoreCase("all")) {
                    // An empty query restores the full list by reference. Otherwise a row is kept
                    // when its agent name contains the query ignoring case, or its request ID text
                    // contains it: query "12" keeps request 3120 and an agent named "Shop12".
                    if (s.toString().equalsIgnoreCase("")) {
                        approveRejectModels_array = ogapproveRejectModels_array;
                    } else {
                        approveRejectModels_array = new ArrayList<>();
                        for (ApproveRejectModel.Objeinfo c : ogapproveRejectModels_array) {
                            if (c.getAgentInfo().getAgentName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    String.valueOf(c.getRequestID()).contains(s.toString().toLowerCase())) {
                                approveRejectModels_array.add(c);
                            }
                        }
                    }
                } else if (Objects.requireNonNull(requireArguments().getString("pg"))
                        .equalsIgnoreCase("push")) {
                    if (s.toString().equalsIgnoreCase("")) {
                        push_array = ogpush_array;
                    } else {
                        push_array = new ArrayList<>();
                        for (PushFundModel.Objed c : ogpush_array) {
                            // Push mode also matches status, so query "r" keeps every row with
                            // status R as well as any agent name containing r.
                            if (c.getAgentInfo().getAgentName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    c.getStatus().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    String.valueOf(c.getRequestID()).contains(s.toString().toLowerCase())) {
                                push_array.add(c);
                            }
                        }
                    }
                }
                // A new adapter is set on every change; it reads the list fields at bind time, so
                // reassigning the field is enough without a notify call.
                rec.setAdapter(new DistyReportAdapter(requireArguments().getString("pg")));
            }
        });
        img_back.setOnClickListener(v -> requireActivity().onBackPressed());
        // Reloads only when AppHelper.checkApply returns true for the two date fields; agentId is
        // whatever the last reply left, normally 0.
        btn_ok.setOnClickListener(v -> {
            if (AppHelper.checkApply(requireActivity(), edt_frm, edt_to, txt_title.getText().toString()))
                getReports();
        });

        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        AppHelper.setTodaysDate(edt_to);
        AppHelper.setTodaysDate(edt_frm);
        edt_frm.setOnClickListener(v -> showDate(edt_frm));
        edt_to.setOnClickListener(v -> showDate(edt_to));

    }

    /**
     * Opens a date picker bounded to the last year up to now and writes the chosen day into edt as
     * dd/MM/yyyy.
     */
    private void showDate(EditText edt) {
        // The picker always opens on today, not on the date already in edt.
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        // monthOfYear is zero-based just like Calendar.MONTH, so it is stored unchanged: day 5
        // with monthOfYear 2 formats as 05/03 followed by the year.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear,
                                                   dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edt.setText(sdf.format(myCalendar.getTime()));
        };
        DatePickerDialog dlg = new DatePickerDialog(requireActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The year is subtracted only after the dialog has taken today's values, so the picker
        // still opens on today while its minimum becomes the same day one year back.
        myCalendar.add(Calendar.YEAR, -1);
        dlg.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        // The maximum is the current instant, so days after today cannot be picked.
        dlg.getDatePicker().setMaxDate(new Date().getTime());
        dlg.show();
    }

    /**
     * Builds the request body and posts it to the list endpoint for the current mode; the reply
     * comes back to apiHitInterface with that endpoint's int value as num.
     */
    private void getReports() {
        // A fresh UUID is sent with each request.
        String uuid = UUID.randomUUID().toString();
        // Blocks input around pb until AppHelper.touch runs in onSuccess or onFail.
        AppHelper.donttouch(requireActivity(), pb);
        JSONObject js = new JSONObject();
        try {
            js.put("agentId", agentId);
            js.put("size", 20);
            js.put("uuid", uuid);
            // The appended times make the range cover whole days: with the same date in both
            // fields the request spans that day from 00:00:00 to 23:59:59. Each date first passes
            // through AppHelper.converttransDatefromt.
            js.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " " + "00:00:00");
            js.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " " + "23:59:59");
        } catch (JSONException e) {
            AppHelper.showLogs(e.getMessage());
        }

        // The title is set per mode here, and txt_title's text is later reused as the heading of
        // the info and error dialogs.
        if (Objects.requireNonNull(requireArguments().getString("pg")).contains("all")) {
            txt_title.setText(String.format("%s %s", requireActivity().getResources().getString(R.string.allrequestfunds), requireActivity().getResources().getString(R.string.reports)));
            ApiHit.launchApiPOST(js.toString(), ApiCollection.Disty.myAllFundReq.getIntValue(),
                    ApiCollection.Disty.myAllFundReq.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);

        } else if (Objects.requireNonNull(requireArguments().getString("pg")).equalsIgnoreCase("push")) {
            txt_title.setText(String.format("%s %s", requireActivity().getResources().getString(R.string.push_balance), requireActivity().getResources().getString(R.string.reports)));
            ApiHit.launchApiPOST(js.toString(), ApiCollection.Disty.myAllPushFunds.getIntValue(),
                    ApiCollection.Disty.myAllPushFunds.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        }
    }


    /**
     * Looks up the views of activity_report and gives the RecyclerView a vertical
     * LinearLayoutManager.
     */
    private void init(View l) {
        txt_total = l.findViewById(R.id.txt_total);
        pb = l.findViewById(R.id.pb);
        relativee = l.findViewById(R.id.relativee);
        img_close = l.findViewById(R.id.img_close);
        rel_bottom_sheet = l.findViewById(R.id.rel_bottom_sheet);
        txt_title = l.findViewById(R.id.txt_title);
        fab = l.findViewById(R.id.fab);
        rel_search = l.findViewById(R.id.rel_search);
        edt_search = l.findViewById(R.id.edt_search);
        edt_frm = l.findViewById(R.id.edt_frm);
        edt_to = l.findViewById(R.id.edt_to);
        btn_ok = l.findViewById(R.id.btn_ok);
        img_back = l.findViewById(R.id.img_back);
        txt_nodata = l.findViewById(R.id.txt_nodata);
        rec = l.findViewById(R.id.rec);
        txt_no_results = l.findViewById(R.id.txt_no_results);
        txt_filter = l.findViewById(R.id.txt_filter);
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        // The sheet view is made visible here, while apply puts its BottomSheetBehavior in the
        // hidden state so it can slide in on demand.
        rel_bottom_sheet.setVisibility(View.VISIBLE);
        // The layout's service-type spinner is hidden on this screen.
        View spinner_service_type = l.findViewById(R.id.spinner_service_type);
        spinner_service_type.setVisibility(View.GONE);
    }

    /**
     * Builds the agent-info dialog for the row at position. Types 3, 13 and 113 read
     * approveRejectModels_array and any other type reads push_array; the second half picks the
     * action: 13 approves with status C, 3 rejects with status R and a reason, 113 reverses a
     * request and 2 reverses a pushed fund. position is the adapter position in the list as it
     * stood when the row was bound.
     */
    private void showDialoog(int type, int position) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.agent_info);

        TextView txt_name, txt_status, txt_goid, txt_email, txt_mob, txt_address, txt_shopname, txt_amt, txt_amt_in_wrds;
        EditText edt_val;
        Spinner spnrr;
        Button btn_close, btn_ok;
        txt_name = dialog.findViewById(R.id.txt_name);
        txt_amt = dialog.findViewById(R.id.txt_amt);
        txt_status = dialog.findViewById(R.id.txt_status);
        txt_goid = dialog.findViewById(R.id.txt_goid);
        txt_email = dialog.findViewById(R.id.txt_email);
        txt_mob = dialog.findViewById(R.id.txt_mob);
        txt_address = dialog.findViewById(R.id.txt_address);
        txt_shopname = dialog.findViewById(R.id.txt_shopname);
        btn_close = dialog.findViewById(R.id.btn_close);
        edt_val = dialog.findViewById(R.id.edt_val);
        spnrr = dialog.findViewById(R.id.spnrr);
        btn_ok = dialog.findViewById(R.id.btn_ok);
        txt_amt_in_wrds = dialog.findViewById(R.id.txt_amt_in_wrds);
        btn_close.setOnClickListener(v -> dialog.dismiss());

        // Request-mode card: name, ID, contact and shop fields come from the row's agent info, and
        // the mobile and email lines become tap targets through AppHelper.
        if (type == 3 || type == 13 || type == 113) {
            txt_name.setText(approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getAgentName());
            txt_goid.setText(requireActivity().getResources().getString(R.string.go, approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getAgentID()));
            txt_email.setText(approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getEmailID());
            txt_mob.setText(approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getMobileNumber());
            txt_address.setText(String.format("%s,%s", approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getCity(), approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getPinCode()));
            txt_shopname.setText(approveRejectModels_array.get(position)
                    .getAgentInfo()
                    .getShopName());
            txt_mob.setOnClickListener(v -> AppHelper.callUser(txt_mob.getText().toString(), requireActivity()));
            txt_email.setOnClickListener(v -> AppHelper.emailUser(txt_email.getText().toString(), requireActivity()));

            // Status text and colour follow isActivated: green for activated, red otherwise.
            if (approveRejectModels_array.get(position).getAgentInfo().isActivated()) {
                txt_status.setText(requireActivity().getResources().getString(R.string.activated));
                txt_status.setTextColor(requireActivity().getColor(R.color.green));
            } else {
                txt_status.setText(requireActivity().getResources().getString(R.string.not_activated));
                txt_status.setTextColor(requireActivity().getColor(R.color.red));
            }

        } else {
            // The name is followed by the role taken from the first authority after its first
            // underscore, so "ROLE_AGENT" gives "Name(AGENT)"; with no underscore indexOf returns
            // -1, +1 makes it 0 and the whole authority is shown.
            try {
                txt_name.setText(String.format("%s(%s)", push_array.get(position)
                        .getAgentInfo()
                        .getAgentName(), push_array.get(position)
                        .getAgentInfo()
                        .getAuthorities()
                        .get(0)
                        .substring(push_array.get(position)
                                .getAgentInfo()
                                .getAuthorities().get(0)
                                .indexOf("_") + 1)));
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                AppHelper.showLogs(ex.getMessage());
                txt_name.setText(push_array.get(position)
                        .getAgentInfo()
                        .getAgentName());
            }
            txt_goid.setText(requireActivity().getResources().getString(R.string.go, push_array.get(position)
                    .getAgentInfo()
                    .getAgentID()));
            txt_mob.setText(push_array.get(position)
                    .getAgentInfo()
                    .getMobileNumber());
            txt_address.setText(String.format("%s,%s", push_array.get(position)
                    .getAgentInfo()
                    .getCity(), push_array.get(position)
                    .getAgentInfo()
                    .getPinCode()));
            // Push mode hides shop name and email; only the mobile line is tappable.
            txt_shopname.setVisibility(View.GONE);
            txt_email.setVisibility(View.GONE);
            txt_mob.setOnClickListener(v -> AppHelper.callUser(txt_mob.getText().toString(), requireActivity()));
            if (push_array.get(position).getAgentInfo().isActivated()) {
                txt_status.setText(requireActivity().getResources().getString(R.string.activated));
                txt_status.setTextColor(requireActivity().getColor(R.color.green));
            } else {
                txt_status.setText(requireActivity().getResources().getString(R.string.not_activated));
                txt_status.setTextColor(requireActivity().getColor(R.color.red));
            }

        }
        // The window attributes are copied first so the other settings survive, then width is set
        // to fill the screen and height to wrap the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Type 1 hides the input and the action button, leaving an information-only card.
        if (type == 1) {
            edt_val.setVisibility(View.GONE);
            btn_ok.setVisibility(View.GONE);

        } else if (type == 2) {
            edt_val.setVisibility(View.GONE);
            txt_amt.setVisibility(View.VISIBLE);
            txt_amt.setFocusable(false);
            txt_amt.setHint(requireActivity().getResources().getString(R.string.req_bal));
            // Amount text uses AppHelper.getINRCurrencyFormat on the raw amount; the words line
            // casts the converted value to int, dropping any fraction, so 1234.56 is spelled as
            // 1234.
            txt_amt.setText(String.format("%s : %s %s", requireActivity().getResources().getString(R.string.approve), requireActivity().getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(push_array.get(position).getAmount())));
            txt_amt_in_wrds.setText(EnglishNumberToWords.convert((int) AppHelper.convertPaiseToRupee(push_array.get(position).getAmount())));
            btn_ok.setText(requireActivity().getResources().getString(R.string.reverse));
            btn_ok.setBackgroundColor(requireActivity().getColor(R.color.orange));
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setOnClickListener(v -> {
                try {
                    // Checks position against push_array as it is at click time; when out of range
                    // nothing is sent and the dialog stays open.
                    if (position >= 0 && position < push_array.size()) {
                        AppHelper.donttouch(requireActivity(), pb);
                        JSONObject js = new JSONObject();
                        js.put("requestId", push_array.get(position).getRequestID());
                        ApiHit.launchApiPOST(js.toString(), ApiCollection.Disty.pushFundsReversal.getIntValue(),
                                ApiCollection.Disty.pushFundsReversal.getStringValue(),
                                requireActivity(), apiHitInterface, retryInternet);
                        // Dismissed as soon as the request is launched; the outcome arrives in
                        // onSuccess or onFail, and success triggers a reload.
                        dialog.dismiss();
                    } else {
                        AppHelper.showLogs("Index out of bounds");
                    }
                } catch (JSONException e) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.showLogs(e.getMessage());
                }
            });
        } else if (type == 113) {
            edt_val.setVisibility(View.GONE);
            txt_amt.setVisibility(View.VISIBLE);
            txt_amt.setFocusable(false);
            txt_amt.setHint(requireActivity().getResources().getString(R.string.req_bal));
            txt_amt.setText(String.format("%s : %s %s", requireActivity().getResources().getString(R.string.approve), requireActivity().getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(approveRejectModels_array.get(position).getAmount())));
            txt_amt_in_wrds.setText(EnglishNumberToWords.convert((int) AppHelper.convertPaiseToRupee(approveRejectModels_array.get(position).getAmount())));
            btn_ok.setText(requireActivity().getResources().getString(R.string.reverse));
            btn_ok.setBackgroundColor(requireActivity().getColor(R.color.orange));
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setOnClickListener(v -> {
                try {
                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject js = new JSONObject();
                    js.put("requestId", approveRejectModels_array.get(position).getRequestID());
                    ApiHit.launchApiPOST(js.toString(), ApiCollection.Disty.approveRejectFundsReversal.getIntValue(),
                            ApiCollection.Disty.approveRejectFundsReversal.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);
                    dialog.dismiss();
                } catch (JSONException e) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.showLogs(e.getMessage());
                }
            });
        } else if (type == 13) {
            edt_val.setVisibility(View.GONE);
            txt_amt.setVisibility(View.VISIBLE);
            txt_amt.setFocusable(false);
            txt_amt.setHint(requireActivity().getResources().getString(R.string.req_bal));
            txt_amt.setText(String.format("%s : %s %s", requireActivity().getResources().getString(R.string.approve), requireActivity().getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(approveRejectModels_array.get(position).getAmount())));
            txt_amt_in_wrds.setText(EnglishNumberToWords.convert((int) AppHelper.convertPaiseToRupee(approveRejectModels_array.get(position).getAmount())));
            btn_ok.setText(requireActivity().getResources().getString(R.string.approve));
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setOnClickListener(v -> {
                try {
                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject js = new JSONObject();
                    js.put("status", "C");
                    js.put("requestId", approveRejectModels_array.get(position).getRequestID());
                    ApiHit.launchApiPOST(js.toString(), ApiCollection.Disty.approveRejectFunds.getIntValue(),
                            ApiCollection.Disty.approveRejectFunds.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);
                    dialog.dismiss();
                } catch (JSONException e) {
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.showLogs(e.getMessage());
                }
            });

        } else if (type == 3) {
            txt_amt.setText(String.format("%s : %s %s", requireActivity().getResources().getString(R.string.reject), requireActivity().getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(approveRejectModels_array.get(position).getAmount())));
            txt_amt.setVisibility(View.GONE);
            spnrr.setVisibility(View.VISIBLE);
            edt_val.setVisibility(View.GONE);
            btn_ok.setVisibility(View.VISIBLE);
            txt_amt_in_wrds.setText(EnglishNumberToWords.convert((int) AppHelper.convertPaiseToRupee(approveRejectModels_array.get(position).getAmount())));
            btn_ok.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.btn_red)));
            btn_ok.setText(requireActivity().getResources().getString(R.string.reject));
            btn_ok.setOnClickListener(v -> {
                try {
                    AppHelper.donttouch(requireActivity(), pb);
                    JSONObject js = new JSONObject();
                    js.put("status", "R");
                    js.put("reason", spnrr.getSelectedItem().toString());
                    js.put("requestId", approveRejectModels_array.get(position).getRequestID());
                    ApiHit.launchApiPOST(js.toString(), ApiCollection.Disty.approveRejectFunds.getIntValue(),
                            ApiCollection.Disty.approveRejectFunds.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);
                    dialog.dismiss();
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.touch(requireActivity(), pb);
                }
            });
        }
        // Shown only after every branch has filled and wired the dialog.
        dialog.show();
    }

    /**
     * One callback serves every request from this screen, told apart by num. List replies replace
     * the rows, chips and total; action replies show the server description and reload on
     * responseCode 0.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void onSuccess(String response, int num) {
            ApproveRejectModel approveRejectModel;
            // Skips the whole body when the fragment is detached or the reply is empty, so the
            // requireActivity calls below cannot throw after the screen has closed.
            if (getActivity() != null && response != null && !response.isEmpty()) {
                // Resets the agent filter on every handled reply, whatever endpoint it came from.
                agentId = 0;
                Gson gson = new Gson();
                // Sum of the listed rows' amounts after AppHelper.convertPaiseToRupee.
                double total = 0.0;
                if (num == ApiCollection.Disty.myAllFundReq.getIntValue()) {
                    // Lists and agent map are cleared before parsing, so a non-zero responseCode
                    // leaves an empty screen with the no-data text instead of the previous rows.
                    approveRejectModels_array = new ArrayList<>();
                    ogapproveRejectModels_array = new ArrayList<>();
                    agentfilter = new HashMap<>();
                    approveRejectModel = gson.fromJson(response, ApproveRejectModel.class);
                    if (approveRejectModel.getResponseCode() == 0) {
                        approveRejectModels_array = approveRejectModel.getResponseObject();
                        // Both fields get the same list object; search never mutates it, it only
                        // reassigns approveRejectModels_array.
                        ogapproveRejectModels_array = approveRejectModel.getResponseObject();
                        for (ApproveRejectModel.Objeinfo c : approveRejectModels_array) {
                            agentfilter.put(c.getAgentInfo().getAgentID(), c.getAgentInfo());
                        }
                    }
                    if (approveRejectModels_array.size() > 0) {
                        txt_nodata.setVisibility(View.GONE);
                        for (ApproveRejectModel.Objeinfo c : approveRejectModels_array) {
                            total += AppHelper.convertPaiseToRupee(c.getAmount());
                        }
                        if (txt_total != null) {
                            txt_total.setVisibility(View.VISIBLE);
                            // The total goes through %s as a double, so it prints in
                            // Double.toString form: a total of 2500 shows as 2500.0, not in
                            // currency format.
                            txt_total.setText(String.format("%s: %s %s",
                                    requireActivity().getResources().getString(R.string.total_amt),
                                    requireActivity().getResources().getString(R.string.ruppee), total));
                        }
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                        if (txt_total != null) txt_total.setVisibility(View.GONE);
                    }

                    // Record count of the rows just loaded.
                    txt_no_results.setText(approveRejectModels_array.size() + " " +
                            requireActivity().getResources().getString(R.string.records));
                } else if (num == ApiCollection.Disty.myAllPushFunds.getIntValue()) {
                    push_array = new ArrayList<>();
                    ogpush_array = new ArrayList<>();
                    agentfilter = new HashMap<>();
                    PushFundModel pushFundModel = gson.fromJson(response, PushFundModel.class);
                    if (pushFundModel.getResponseCode() == 0) {
                        ogpush_array = pushFundModel.getResponseObject();
                    }

                    // Only rows with status C or R are listed, and ogpush_array then keeps only
                    // those rows, so search never brings back the others.
                    for (PushFundModel.Objed c : ogpush_array) {
                        if (c.getStatus().equalsIgnoreCase("C") || c.getStatus().equalsIgnoreCase("R")) {
                            push_array.add(c);
                        }
                    }
                    ogpush_array = push_array;

                    for (PushFundModel.Objed c : push_array) {
                        if (agentfilter.containsKey(c.getAgentInfo().getAgentID())) {
                            agentfilter.put(c.getAgentInfo().getAgentID(), c.getAgentInfo());
                        }
                    }
                    // Adds the agent of every listed push row, so chips cover only agents that
                    // have C or R rows.
                    for (PushFundModel.Objed c : push_array) {
                        agentfilter.put(c.getAgentInfo().getAgentID(), c.getAgentInfo());
                    }
                    if (push_array != null && push_array.size() > 0) {
                        txt_nodata.setVisibility(View.GONE);
                        for (PushFundModel.Objed c : push_array) {
                            total += AppHelper.convertPaiseToRupee(c.getAmount());
                        }
                        if (txt_total != null) {
                            txt_total.setVisibility(View.VISIBLE);
                            if (getActivity() != null)
                                txt_total.setText(requireActivity().getResources().getString(R.string.total_amt) + ":" +
                                        requireActivity().getResources().getString(R.string.ruppee) + total);

                        }
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                        if (txt_total != null) txt_total.setVisibility(View.GONE);
                    }
                    txt_no_results.setText(push_array.size() + " " +
                            requireActivity().getResources().getString(R.string.records));
                } else if (num == ApiCollection.Disty.approveRejectFundsReversal.getIntValue()) {
                    // Reversal replies are read as ApproveRejectModel only for code and
                    // description; on 0 input is blocked again and the list reloaded, and the info
                    // dialog shows whatever the code.
                    approveRejectModel = gson.fromJson(response, ApproveRejectModel.class);
                    if (approveRejectModel.getResponseCode() == 0) {
                        AppHelper.donttouch(requireActivity(), pb);
                        getReports();
                    }
                    AppHelper.ShowInfo(requireActivity(), approveRejectModel.getResponseDescription(), txt_title.getText().toString());
                } else if (num == ApiCollection.Disty.pushFundsReversal.getIntValue()) {
                    approveRejectModel = gson.fromJson(response, ApproveRejectModel.class);
                    if (approveRejectModel.getResponseCode() == 0) {
                        AppHelper.donttouch(requireActivity(), pb);
                        getReports();
                    }
                    AppHelper.ShowInfo(requireActivity(), approveRejectModel.getResponseDescription(), txt_title.getText().toString());

                } else if (num == ApiCollection.Disty.approveRejectFunds.getIntValue()) {
                    // Approve and reject replies are read as SaveCacheModel for the same
                    // code-and-description handling.
                    SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                    if (saveCacheModel.getResponseCode() == 0) {
                        AppHelper.donttouch(requireActivity(), pb);
                        getReports();
                    }
                    AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseDescription(), txt_title.getText().toString());

                }
                // After every handled reply the adapter is rebuilt from the current lists, the
                // chips are regenerated and input is released; after an action reply the rows stay
                // as they were until the reload's own reply arrives.
                rec.setAdapter(new DistyReportAdapter(requireArguments().getString("pg")));
                filter_it();
                AppHelper.touch(requireActivity(), pb);
            }
        }

        @Override
        public void onFail(String error, int num) {
            if (isAdded()) {
                if (num == ApiCollection.Disty.approveRejectFunds.getIntValue()) {
                    AppHelper.donttouch(requireActivity(), pb);
                    getReports();
                }
                if (getActivity() != null) {
                    AppHelper.ShowError(requireActivity(), error, txt_title.getText().toString());
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }
    };
    private final RetryInternet retryInternet = () -> {
    };

    /**
     * Rebuilds the chip row from agentfilter on each call, replacing whatever relativee held.
     * HashMap iteration order is unspecified, so chip order can differ between loads; nothing is
     * shown when relativee is null.
     */
    @SuppressLint("SetTextI18n")
    private void filter_it() {
        ChipGroup chipGroup = new ChipGroup(requireActivity());
        if (relativee != null) {
            relativee.removeAllViews();
            chipGroup.removeAllViews();
            chipGroup.setPadding(10,10,10,10);
            chipGroup.setSingleSelection(true);
            for (Map.Entry<Integer, AccountModel.AccResponseObj> entry : agentfilter.entrySet()) {
                final Chip chip2 = new Chip(requireContext());
                final ChipDrawable drawable1 = ChipDrawable.createFromAttributes(requireContext(), null, 0,
                        R.style.Widget_MaterialComponents_Chip_Filter);
                chip2.setChipDrawable(drawable1);
                chip2.setText(entry.getValue().getAgentName());
                chipGroup.addView(chip2);
                // A tap sets agentId to that agent, hides the sheet and reloads at once; the reply
                // then resets agentId to 0.
                chip2.setOnClickListener(v -> {
                    agentId = entry.getValue().getAgentID();
                    mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                    getReports();
                });
            }
            relativee.addView(chipGroup);
        }
    }

    /**
     * Holds the views of one disty_funds row, looked up once per holder so binding does not repeat
     * findViewById.
     */
    private static class ViewHold extends RecyclerView.ViewHolder {
        final Button btn_approve, btn_reject;
        final LinearLayout lnr_action, lnr_approval, lnr_debit, lnr_credit, crd_;
        final TextView txt_freqId, txt_fdate_tym, txt_wreciname, txt_famt,
                txt_approve_date, txt_debit_detail, txt_credit_detail;
        final ImageView img_reqfstatus, img_status;
        final RelativeLayout rel_reject;

        public ViewHold(@NonNull View convertView) {
            super(convertView);
            rel_reject = convertView.findViewById(R.id.rel_reject);
            btn_approve = convertView.findViewById(R.id.btn_approve);
            btn_reject = convertView.findViewById(R.id.btn_reject);
            lnr_action = convertView.findViewById(R.id.lnr_action);
            lnr_approval = convertView.findViewById(R.id.lnr_approval);
            lnr_debit = convertView.findViewById(R.id.lnr_debit);
            lnr_credit = convertView.findViewById(R.id.lnr_credit);
            crd_ = convertView.findViewById(R.id.crd_);
            txt_freqId = convertView.findViewById(R.id.txt_freqId);
            img_reqfstatus = convertView.findViewById(R.id.img_reqfstatus);
            txt_fdate_tym = convertView.findViewById(R.id.txt_fdate_tym);
            txt_wreciname = convertView.findViewById(R.id.txt_wreciname);
            txt_famt = convertView.findViewById(R.id.txt_famt);
            img_status = convertView.findViewById(R.id.img_status);
            txt_approve_date = convertView.findViewById(R.id.txt_approve_date);
            txt_debit_detail = convertView.findViewById(R.id.txt_debit_detail);
            txt_credit_detail = convertView.findViewById(R.id.txt_credit_detail);
        }
    }

    /**
     * Reads the fragment's current list fields directly rather than a copy, so the shown rows
     * change by reassigning a field and setting a new adapter. val is the "pg" mode captured at
     * construction.
     */
    private class DistyReportAdapter extends RecyclerView.Adapter<ViewHold> {
        final String val;

        public DistyReportAdapter(String val) {
            this.val = val;
        }

        @NonNull
        @Override
        public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHold(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.disty_funds, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHold holder, int position) {
            // The date text is still filled below, but the field stays invisible in both modes.
            holder.txt_fdate_tym.setVisibility(View.INVISIBLE);
            if (val.equalsIgnoreCase("all")) {
                    holder.txt_freqId.setText(requireActivity().getResources().getString(R.string.request_id) + " "
                            + approveRejectModels_array.get(position).getRequestID());
                    holder.txt_fdate_tym.setText(AppHelper.convertDatefromt(approveRejectModels_array.get(position).getRequestDate()));
                    holder.txt_wreciname.setText(approveRejectModels_array.get(position).getAgentInfo().getAgentName());
                    holder.txt_famt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(approveRejectModels_array.get(position).getAmount()));

                    if (approveRejectModels_array.get(position).getStatus().contains("P")) {
                        holder.lnr_action.setVisibility(View.VISIBLE);
                        holder.rel_reject.setVisibility(View.VISIBLE);
                        holder.lnr_debit.setVisibility(View.GONE);
                        holder.lnr_credit.setVisibility(View.GONE);
                        holder.lnr_approval.setVisibility(View.GONE);
                        holder.crd_.setBackgroundColor(requireActivity().getColor(R.color.all));
                        Glide.with(requireActivity()).load(R.drawable.ic_pending).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_reqfstatus);
                        holder.btn_approve.setOnClickListener(view -> showDialoog(13, position));
                        holder.btn_reject.setOnClickListener(view -> showDialoog(3, position));
                        holder.btn_approve.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                        holder.btn_approve.setText(requireActivity().getResources().getString(R.string.approve));
                    } else if (approveRejectModels_array.get(position).getStatus().contains("C")) {
                        holder.lnr_approval.setVisibility(View.VISIBLE);
                        holder.lnr_debit.setVisibility(View.VISIBLE);
                        holder.lnr_credit.setVisibility(View.VISIBLE);
                        holder.lnr_action.setVisibility(View.VISIBLE);
                        holder.rel_reject.setVisibility(View.GONE);
                        holder.crd_.setBackgroundColor(requireActivity().getColor(R.color.green));
                        holder.txt_approve_date.setText(Html.fromHtml("<b>" + requireActivity().getResources().getString(R.string.approved_on) + " </b><br>"
                                + AppHelper.convertDatefromt(approveRejectModels_array.get(position).getApprovalDate())));
                        holder.txt_debit_detail.setText("ID: " + approveRejectModels_array.get(position).getDebitTransactionID());
                        holder.txt_credit_detail.setText("ID: " + approveRejectModels_array.get(position).getCreditTransactionID());
                        Glide.with(requireActivity()).load(R.drawable.approved).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_reqfstatus);
                        Glide.with(requireActivity()).load(R.drawable.successfull).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_status);
                        holder.img_status.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                        holder.btn_approve.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.orange)));
                        holder.btn_approve.setText(requireActivity().getResources().getString(R.string.reverse));
                        holder.btn_approve.setOnClickListener(view -> showDialoog(113, position));
                    } else if (approveRejectModels_array.get(position).getStatus().contains("M")) {
                        holder.lnr_approval.setVisibility(View.VISIBLE);
                        holder.crd_.setBackgroundColor(requireActivity().getColor(R.color.orange));
                        Glide.with(requireActivity()).load(R.drawable.refrace).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_status);
                        holder.img_status.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.orange)));
                        holder.lnr_action.setVisibility(View.GONE);
                        holder.lnr_debit.setVisibility(View.GONE);
                        holder.lnr_credit.setVisibility(View.GONE);
                        holder.txt_approve_date.setText(Html.fromHtml("<b>" + requireActivity().getResources().getString(R.string.pushed_on) + " </b><br>"
                                + AppHelper.convertDatefromt(approveRejectModels_array.get(position).getRequestDate())));
                        Glide.with(requireActivity()).load(R.drawable.refund).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_reqfstatus);
                    } else if (approveRejectModels_array.get(position).getStatus().contains("R")) {
                        holder.lnr_approval.setVisibility(View.VISIBLE);
                        holder.crd_.setBackgroundColor(requireActivity().getColor(R.color.red));
                        Glide.with(requireActivity()).load(R.drawable.cross).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_status);
                        holder.img_status.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.red)));
                        holder.lnr_action.setVisibility(View.GONE);
                        holder.lnr_debit.setVisibility(View.GONE);
                        holder.lnr_credit.setVisibility(View.GONE);
                        holder.txt_approve_date.setText(Html.fromHtml("<b>" + requireActivity().getResources().getString(R.string.rejected_on) + "</b><br> " + AppHelper.convertDatefromt(approveRejectModels_array.get(position).getRejectDate()) + "<br><b>Reason</b> : " + approveRejectModels_array.get(position).getRejectReason()));
                        Glide.with(requireActivity()).load(R.drawable.rejected).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_reqfstatus);
                    }


            } else if (val.equalsIgnoreCase("push")) {
                holder.txt_freqId.setText(requireActivity().getResources().getString(R.string.request_id) + " :" + push_array.get(position).getRequestID());
                holder.txt_fdate_tym.setText(AppHelper.convertDatefromt(push_array.get(position)
                        .getRequestDate()));
                holder.txt_wreciname.setText(push_array.get(position)
                        .getAgentInfo()
                        .getAgentName());
                holder.txt_famt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(push_array.get(position).getAmount()));
                holder.lnr_debit.setVisibility(View.GONE);
                holder.lnr_credit.setVisibility(View.GONE);
                holder.rel_reject.setVisibility(View.GONE);
                if (push_array.get(position).getStatus().equalsIgnoreCase("R")) {
                    holder.img_reqfstatus.setVisibility(View.VISIBLE);
                    holder.lnr_approval.setVisibility(View.VISIBLE);
                    holder.crd_.setBackgroundColor(requireActivity().getColor(R.color.orange));
                    Glide.with(requireActivity()).load(R.drawable.refrace).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_status);
                    holder.img_status.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.orange)));
                    holder.lnr_action.setVisibility(View.GONE);
                    holder.lnr_debit.setVisibility(View.GONE);
                    holder.lnr_credit.setVisibility(View.GONE);
                    holder.txt_approve_date.setText(Html.fromHtml("<b>" + requireActivity().getResources().getString(R.string.pushed_on) + " </b><br>"
                            + AppHelper.convertDatefromt(push_array.get(position).getRequestDate())));
                    Glide.with(requireActivity()).load(R.drawable.refund).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_reqfstatus);
                } else {
                    holder.img_reqfstatus.setVisibility(View.GONE);
                    holder.lnr_approval.setVisibility(View.VISIBLE);
                    holder.lnr_action.setVisibility(View.VISIBLE);
                    holder.btn_approve.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.orange)));
                    holder.btn_approve.setText(requireActivity().getResources().getString(R.string.reverse));
                    holder.btn_approve.setOnClickListener(view -> showDialoog(2, position));
                    holder.img_status.setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                    holder.crd_.setBackgroundColor(requireActivity().getColor(R.color.green));
                    holder.txt_approve_date.setText(Html.fromHtml("<b>" + requireActivity().getResources().getString(R.string.pushed_on) + " </b><br>"
                            + AppHelper.convertDatefromt(push_array.get(position).getRequestDate())));
                    Glide.with(requireActivity()).load(R.drawable.successfull).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.img_status);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (val.equalsIgnoreCase("all")) {
                return approveRejectModels_array.size();
            } else {
                return push_array.size();
            }
        }
    }
}
