/*
 * Shows the current sender's refund-eligible transactions for a chosen date range, lets the user
 * filter them by text, and opens a refund OTP dialog for a selected row. getRefunding builds the
 * request and posts it through ApiHit to one of two endpoints, chosen by the hosting activity's
 * isPPI flag. The response comes back to apiHitInterface, which replaces the two shared lists and
 * installs a fresh adapter. ogcontentObjs keeps the full result of the last response, while
 * contentObjs holds what the adapter shows and is narrowed by the search watcher. init must run
 * before getRefunding because the request reads the date fields and the progress view that init
 * binds.
 */
package com.pelmelor.business.fragments;

import static com.pelmelor.business.Utils.AppHelper.ShowError;
import static com.pelmelor.business.Utils.AppHelper.checkApply;
import static com.pelmelor.business.Utils.AppHelper.convertDatefromt;
import static com.pelmelor.business.Utils.AppHelper.converttransDatefromt;
import static com.pelmelor.business.Utils.AppHelper.getINRCurrencyFormat;
import static com.pelmelor.business.Utils.AppHelper.getINRCurrencyFormatNoConversion;
import static com.pelmelor.business.Utils.AppHelper.setTodaysDate;
import static com.pelmelor.business.Utils.AppHelper.showLogs;
import static com.pelmelor.business.Utils.AppHelper.touch;
import static com.pelmelor.business.Utils.SharedPref.getData;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.RefundPending;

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

public class RefundFrag extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached. init can use it for the layout manager because onAttach runs before onCreateView.
     */
    private Context mContext = null;
    private View pb;
    private FloatingActionButton fab;
    private RecyclerView rec_list;
    private CardView rel_search;
    private TextInputEditText edt_to, edt_frm;
    private TextView txt_nodata;
    /**
     * Pattern the date picker uses to write dd/MM/yyyy into the range fields. It is created in
     * init, so showDate can only work after init has run.
     */
    private SimpleDateFormat sdf;
    private Dialog dialog;
    /**
     * Read by retryInternet to decide whether to refetch. getRefunding sets it to 0, and that is
     * the only value it is given in this class.
     */
    private int where = 0;
    /**
     * Rows the adapter binds: either a filtered subset of ogcontentObjs or, while the search text
     * is empty, the very same list object.
     */
    private List<RefundPending.ContentObjs> contentObjs = new ArrayList<>();
    /**
     * Full list from the last successful response, and the source that every search filter reads
     * from.
     */
    private List<RefundPending.ContentObjs> ogcontentObjs = new ArrayList<>();
    /**
     * Used only to call refresh(), which installs a new RefundAdapter on rec_list instead of
     * notifying this instance.
     */
    private final RefundAdapter refundAdapter = new RefundAdapter();

    /**
     * Sent as "uuid" in the request body, and replaced with a new random value before each
     * request.
     */
    private String uuid = UUID.randomUUID().toString();

    public RefundFrag() {
    }

    /**
     * Inflates the layout, initialises Firebase, binds the views and then starts the first fetch.
     * The order matters, since getRefunding reads the date fields and the progress view that init
     * sets up.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refund, container, false);
        showLogs(RefundFrag.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireContext());
        init(view);
        getRefunding();
        return view;
    }

    /**
     * Resets the state and the list, builds the JSON request body and posts it; results arrive
     * asynchronously in apiHitInterface. Nothing happens when the fragment has no activity.
     */
    private void getRefunding() {
        if (getActivity() != null) {
            uuid = UUID.randomUUID().toString();
            where = 0;
            pb.setVisibility(View.VISIBLE);
            contentObjs = new ArrayList<>();
            ogcontentObjs = new ArrayList<>();
            // Both lists are emptied before the new adapter is installed, so the list stays blank
            // while the request runs.
            refundAdapter.refresh();

            JSONObject the_json_obj = new JSONObject();
            try {
                // Page size is 20. The range dates are taken from the text fields, converted by
                // converttransDatefromt, and given times that cover the whole first and last day.
                the_json_obj.put("size", 20);
                the_json_obj.put("uuid", uuid);
                the_json_obj.put("fromDate", converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " 00:00:00");
                the_json_obj.put("toDate", converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " 23:59:59");
                the_json_obj.put("senderNumber", getData(requireActivity(), "sendermob"));
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                showLogs(e.getMessage());
            }

            // isPPI is read from the hosting activity, so this cast throws ClassCastException if
            // the fragment is hosted by any other activity.
            if (((SenderActivity)requireActivity()).isPPI){
                String mobno;
                Gson gson = new Gson();
                // Reads the stored agent account JSON. If the account object or its mobile number
                // is missing, mobno falls back to an empty string.
                AccountModel accountModel = gson.fromJson(getData(requireActivity(), "agentacc"), AccountModel.class);
                if (accountModel.getAccResponseObj() != null){
                    if (accountModel.getAccResponseObj().getMobileNumber() != null) {
                        mobno = accountModel.getAccResponseObj().getMobileNumber();
                    }else {
                        mobno = "";
                    }
                }else {
                    mobno = "";
                }

                // For example, a 12-character stored number keeps only its last ten characters,
                // while a value of ten characters or fewer is sent unchanged.
                try {
                    // last 10 digits of the agent's number
                    the_json_obj.put("mobileNo", mobno.length() > 10 ? mobno.substring(mobno.length() - 10) : mobno);
                    // The PPI endpoint receives the sender number a second time under
                    // senderMobileNo, plus the fixed partnerCode, on top of the common fields.
                    the_json_obj.put("senderMobileNo", getData(requireActivity(), "sendermob"));
                    the_json_obj.put("partnerCode", "AGENTV2");
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    showLogs(e.getMessage());
                }

                // Both endpoints share the same callbacks, and the api id passed here is how
                // onSuccess recognises which response it has.
                ApiHit.launchApiPOST(the_json_obj.toString(), ApiCollection.Agent.fetchRefundTransactionPayPoint.getIntValue(), ApiCollection.Agent.fetchRefundTransactionPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }else {
                ApiHit.launchApiPOST(the_json_obj.toString(), ApiCollection.Agent.refundPending.getIntValue(), ApiCollection.Agent.refundPending.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }
        }
    }

    /**
     * ApiHit callbacks. Both check that the fragment still has its activity before touching any
     * views.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int apiId) {
            if (getActivity() != null && response != null && !response.isEmpty()) {
                Gson gson = new Gson();
                if (apiId == ApiCollection.Agent.refundPending.getIntValue() || apiId == ApiCollection.Agent.fetchRefundTransactionPayPoint.getIntValue()) {
                    // Size before the lists are replaced. Because getRefunding empties the lists
                    // before posting, this is normally 0, so the list scrolls to the top.
                    int pos = ogcontentObjs.size();
                    RefundPending res = gson.fromJson(response, RefundPending.class);
                    if (res == null) {
                        txt_nodata.setVisibility(View.VISIBLE);
                    } else if (res.getResponseCode() == 0) {
                        contentObjs = new ArrayList<>();
                        ogcontentObjs = new ArrayList<>();
                        if (res.getResponseObject() != null) {
                            contentObjs.addAll(res.getResponseObject());
                            ogcontentObjs.addAll(res.getResponseObject());
                            // An empty result leaves the no-data label's visibility as it was.
                            if (ogcontentObjs.size() > 0) {
                                txt_nodata.setVisibility(View.GONE);
                            }
                            // A new adapter is set instead of notifying the current one, so the
                            // expanded row resets to none.
                            rec_list.setAdapter(new RefundAdapter());
                            try {
                                rec_list.scrollToPosition(pos);
                            } catch (Exception ignored) {
                            }
                        } else {
                            txt_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                    }
                    pb.setVisibility(View.GONE);

                } else {
                    // For any other api id, the only action is to dismiss the dialog field when it
                    // is set.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
                if (getActivity() != null) touch(requireActivity(), pb);
            }
        }

        @Override
        public void onFail(String response, int apiId) {
            // isAdded covers a failure that arrives after the fragment has left its activity.
            if (isAdded()) {
                ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.refund));
                pb.setVisibility(View.GONE);
                touch(requireActivity(), pb);
            }
        }
    };

    /**
     * Passed to ApiHit for retrying after a connectivity problem. It reruns the fetch with
     * whatever dates the fields hold at that moment.
     */
    private final RetryInternet retryInternet = () -> {
        if (where == 0) {
            getRefunding();
        }
    };

    /**
     * Refetches every time the fragment resumes, including right after creation, so returning to
     * this screen reloads the list for the current date range.
     */
    @Override
    public void onResume() {
        getRefunding();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Binds the views and wires up the search filter, the search toggle, the apply button and the
     * date pickers. It fills both date fields with today, so the first request covers today only.
     */
    @SuppressLint("NonConstantResourceId")
    private void init(View view) {
        Button btn_ok = view.findViewById(R.id.btn_ok);
        edt_to = view.findViewById(R.id.edt_to);
        edt_frm = view.findViewById(R.id.edt_frm);
        rel_search = view.findViewById(R.id.rel_search);
        fab = view.findViewById(R.id.fab);
        pb = view.findViewById(R.id.pb);
        ImageView img_back = view.findViewById(R.id.img_back);
        TextInputEditText edt_search = view.findViewById(R.id.edt_search);
        txt_nodata = view.findViewById(R.id.txt_nodata);
        TextView txt_send_name = view.findViewById(R.id.txt_send_name);
        TextView txt_send_mob = view.findViewById(R.id.txt_send_mob);

        rec_list = view.findViewById(R.id.rec_list);
        rec_list.setLayoutManager(new LinearLayoutManager(mContext));
        rec_list.setAdapter(new RefundAdapter());

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is hidden while the filter runs and shown again after the new adapter
                // has been set.
                rec_list.setVisibility(View.GONE);
                // Each edit rebuilds contentObjs from ogcontentObjs using a case-sensitive
                // substring test on the text form of the amount, transaction id and request id.
                // For example, the query 50 matches an amount whose text is 1500.
                if (s.toString().equalsIgnoreCase("")) {
                    contentObjs = new ArrayList<>();
                    // The full list is shared here rather than copied, so clearing the search
                    // shows every row again.
                    contentObjs = ogcontentObjs;

                } else {
                    contentObjs = new ArrayList<>();
                    for (RefundPending.ContentObjs agentListItem : ogcontentObjs) {
                        // PPI rows are searched through getTransactionId and getRequestId, other
                        // rows through getDebitTransactionID and getRequestID, matching the ids
                        // each mode displays.
                        if (((SenderActivity)requireActivity()).isPPI) {
                            if (String.valueOf(agentListItem.getAmount()).contains(s.toString()) ||
                                    String.valueOf(agentListItem.getTransactionId()).contains(s.toString()) ||
                                    String.valueOf(agentListItem.getRequestId()).contains(s.toString())) {
                                contentObjs.add(agentListItem);
                            }
                        } else {
                            if (String.valueOf(agentListItem.getAmount()).contains(s.toString()) ||
                                    String.valueOf(agentListItem.getDebitTransactionID()).contains(s.toString()) ||
                                    String.valueOf(agentListItem.getRequestID()).contains(s.toString())) {
                                contentObjs.add(agentListItem);
                            }
                        }
                    }
                }
                refundAdapter.refresh();
                rec_list.setVisibility(View.VISIBLE);

            }
        });

        img_back.setOnClickListener(view1 -> requireActivity().onBackPressed());

        txt_send_name.setText(getData(requireActivity(), "sendername"));
        txt_send_mob.setText(getData(requireActivity(), "sendermob"));

        // Toggles the search panel. The button shows the search icon while the panel is hidden and
        // the cross while it is shown, and each image is loaded with caching disabled.
        fab.setOnClickListener(view12 -> {
            if (rel_search.getVisibility() == View.VISIBLE) {
                rel_search.setVisibility(View.GONE);
                Glide.with(this)
                        .load(android.R.drawable.ic_search_category_default)
                        .placeholder(R.drawable.appicon)
                        .error(android.R.drawable.ic_menu_report_image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(fab);
            } else {
                Glide.with(this)
                        .load(R.drawable.cross)
                        .placeholder(R.drawable.appicon)
                        .error(android.R.drawable.ic_menu_report_image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(fab);

                rel_search.setVisibility(View.VISIBLE);
            }
        });
        // A new fetch starts only if checkApply accepts the two date fields. The lists are cleared
        // first, so rows from the old range are not kept.
        btn_ok.setOnClickListener(view13 -> {
            if (checkApply(requireActivity(), edt_frm, edt_to, requireActivity().getResources().getString(R.string.refund))) {
                contentObjs = new ArrayList<>();
                ogcontentObjs = new ArrayList<>();
                getRefunding();
            }
        });

        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Both fields start at today, giving a one-day range for the first request.
        setTodaysDate(edt_to);
        setTodaysDate(edt_frm);

        edt_frm.setOnClickListener(v -> showDate(edt_frm));
        edt_to.setOnClickListener(v -> showDate(edt_to));
    }

    /**
     * Opens a date picker that starts at today and is limited to the span from one year ago up to
     * now. The chosen date is written into edt as dd/MM/yyyy.
     */
    private void showDate(EditText edt) {
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edt.setText(sdf.format(myCalendar.getTime()));
        };
        DatePickerDialog picker = new DatePickerDialog(requireActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // The calendar is moved back a year only after the picker has taken today's date, so the
        // shifted value serves as the minimum. The listener later overwrites year, month and day,
        // so this shift does not change the picked date.
        myCalendar.add(Calendar.YEAR, -1);
        picker.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        picker.getDatePicker().setMaxDate(new Date().getTime());
        picker.show();
    }

    /**
     * Binds the rows of contentObjs and tracks at most one expanded row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class RefundAdapter extends RecyclerView.Adapter<ViewwHold> {
        /**
         * Position of the expanded row, or -1 when no row is expanded.
         */
        private int mExpandedPosition = -1;

        @NonNull
        @Override
        public ViewwHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewwHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.refund_list_ui, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewwHold holder, int position) {
            // PPI rows hide the fields that mode does not fill and read ids through the Id
            // spelling. Other rows read from the nested customer and recipient info objects.
            if (((SenderActivity)requireActivity()).isPPI) {
                holder.txt_dt.setVisibility(View.GONE);
                holder.txt_custname.setVisibility(View.GONE);
                holder.txt_br.setVisibility(View.GONE);
                // Concatenating with "" turns a null field into the text "null".
                holder.txt_proId.setText("" + contentObjs.get(position).getServiceProviderId());
                holder.txt_iname.setVisibility(View.GONE);
                holder.txt_reciname.setVisibility(View.GONE);
                holder.txt_walletid.setVisibility(View.GONE);
                holder.txt_type.setVisibility(View.GONE);
                holder.txt_accno.setText("" + contentObjs.get(position).getBankAccountNo());
                holder.txt_bnkname.setText("" + contentObjs.get(position).getBankName());
                holder.txt_ifsc.setVisibility(View.GONE);
                holder.txt_type.setVisibility(View.GONE);
                holder.txt_reqId.setText("" + contentObjs.get(position).getRequestId());
                holder.txt_tranId.setText("" + contentObjs.get(position).getTransactionId());
                holder.txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) +" "+ getINRCurrencyFormatNoConversion(contentObjs.get(position).getAmount()));
            }else {
                // In this mode getCustomerInfo and getRecipientInfo are dereferenced directly, so
                // a row where either is null throws NullPointerException during binding.
                holder.txt_dt.setText(convertDatefromt("" + contentObjs.get(position).getDebitDate()));
                holder.txt_custname.setText("" + contentObjs.get(position).getCustomerInfo().getName());
                holder.txt_br.setText("" + contentObjs.get(position).getBankReferenceID());
                holder.txt_proId.setText("" + contentObjs.get(position).getServiceProviderID());
                holder.txt_iname.setText("" + contentObjs.get(position).getRecipientInfo().getImpsname());
                holder.txt_reciname.setText("" + contentObjs.get(position).getRecipientInfo().getName());
                holder.txt_walletid.setText("" + contentObjs.get(position).getWalletName());
                holder.txt_type.setText("" + contentObjs.get(position).getMode());
                holder.txt_accno.setText("" + contentObjs.get(position).getRecipientInfo().getBankAccountNumber());
                holder.txt_bnkname.setText("" + contentObjs.get(position).getRecipientInfo().getBank());
                holder.txt_ifsc.setText("( " + contentObjs.get(position).getRecipientInfo().getIfsc() + " )");
                holder.txt_reqId.setText("" + contentObjs.get(position).getRequestID());
                holder.txt_tranId.setText("" + contentObjs.get(position).getDebitTransactionID());
                holder.txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + getINRCurrencyFormat(contentObjs.get(position).getAmount()));
            }

            // The request id is parsed back from the displayed text. Text that is not an int, such
            // as "null", makes parseInt throw NumberFormatException.
            holder.btn_refund.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("reqId", Integer.parseInt(holder.txt_reqId.getText().toString()));

                // Opens RefundOTP as a non-cancelable dialog and passes the request id under the
                // key "reqId".
                RefundOTP addBenefrag = RefundOTP.newInstance();
                addBenefrag.show(getParentFragmentManager(), "RefundOTP");
                addBenefrag.setCancelable(false);
                addBenefrag.setArguments(bundle);
            });

            // Tapping a row expands it and collapses any other row, and tapping the expanded row
            // collapses it. notifyDataSetChanged rebinds every row, so the previously expanded one
            // closes.
            final boolean isExpanded = position == mExpandedPosition;
            holder.rel_infoo.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            holder.itemView.setActivated(isExpanded);

            holder.itemView.setOnClickListener(v -> {
                mExpandedPosition = isExpanded ? -1 : position;
                notifyDataSetChanged();
            });
        }

        /**
         * Replaces the adapter on rec_list with a new instance, which rereads contentObjs and
         * resets the expansion.
         */
        public void refresh() {
            rec_list.setAdapter(new RefundAdapter());
        }


        @Override
        public int getItemCount() {
            // Reads the outer field on each call, so after contentObjs is reassigned the adapter
            // sees the new list.
            return contentObjs.size();
        }
    }

    /**
     * Holds the row views, looked up once for each inflated row.
     */
    private static class ViewwHold extends RecyclerView.ViewHolder {
        final RelativeLayout rel_infoo;
        final TextView txt_dt, txt_custname, txt_br, txt_proId, txt_iname, txt_reciname, txt_walletid, txt_type, txt_accno, txt_bnkname, txt_ifsc, txt_reqId, txt_tranId, txt_amt;
        final Button btn_refund;

        public ViewwHold(View msview) {
            super(msview);
            rel_infoo = msview.findViewById(R.id.rel_infoo);
            txt_ifsc = msview.findViewById(R.id.txt_ifsc);
            txt_bnkname = msview.findViewById(R.id.txt_bnkname);
            txt_accno = msview.findViewById(R.id.txt_accno);
            txt_reciname = msview.findViewById(R.id.txt_reciname);
            txt_iname = msview.findViewById(R.id.txt_iname);
            txt_proId = msview.findViewById(R.id.txt_proId);
            txt_br = msview.findViewById(R.id.txt_br);
            txt_custname = msview.findViewById(R.id.txt_custname);
            txt_dt = msview.findViewById(R.id.txt_dt);
            txt_walletid = msview.findViewById(R.id.txt_walletid);
            txt_type = msview.findViewById(R.id.txt_type);
            txt_reqId = msview.findViewById(R.id.txt_reqId);
            txt_tranId = msview.findViewById(R.id.txt_tranId);
            txt_amt = msview.findViewById(R.id.txt_amt);
            btn_refund = msview.findViewById(R.id.btn_refund);

        }
    }

    /**
     * Keeps the context for init's layout manager.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Drops the context so the fragment holds no reference to the activity after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
