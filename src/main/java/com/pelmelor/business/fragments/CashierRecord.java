/*
 * Lists request records (ID, customer name, email, mobile, date, amount, status) for a chosen date
 * range and status, with their total. The dates come from two fields filled by a picker, and the
 * status comes from a three-item spinner. perfomclick validates the range, locks the screen with
 * the progress view and posts fromDate, status and toDate. The reply reaches apiHitInterface,
 * which parses it, sums the amounts and sets a fresh AdapterRecord over the new arrayList. A fetch
 * starts on OK, on each spinner selection and on each resume, using the current field text and the
 * selected letter.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CashierRecordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRecord extends Fragment {
    RecyclerView rec;
    TextView txt_total,txt_nodata;
    View pb;
    /**
     * Rows shown by AdapterRecord, which reads this field at bind time; whenever it is replaced, a
     * new adapter must be set so the RecyclerView does not keep counts from the old list.
     */
    List<CashierRecordModel.Records> arrayList=new ArrayList<>();
    private TextInputEditText edt_frm;
    private TextInputEditText edt_to;
    /**
     * Formats picked dates as dd/MM/yyyy; it is created in apply before any picker can open, and
     * this text form is what AppHelper.converttransDatefromt later receives.
     */
    private SimpleDateFormat sdf;
    Button btn_ok;
    Spinner spnr;
    /**
     * Status letter sent with each request; it starts as A to match spinner position 0, All.
     */
    private String selected = "A";
    List<String> spnr_arraylist = new ArrayList<>();
    /**
     * Receives the result of the request sent by perfomclick and releases the progress view that
     * perfomclick locked.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int rType) {
            // The reply can arrive after the fragment is detached, when requireActivity would
            // throw IllegalStateException, so it is dropped then.
            if (!isAdded()) return;
            if (result != null && !result.isEmpty()) {
                AppHelper.touch(requireActivity(), pb);
                Gson gson = new Gson();
                if (rType == ApiCollection.Cashier.getMyInvoiceRequests.getIntValue()) {
                    // Reset first so a non-zero response code leaves an empty list rather than the
                    // previous records.
                    arrayList=new ArrayList<>();
                    CashierRecordModel rcModel = gson.fromJson(result, CashierRecordModel.class);
                    if (rcModel.getResponseCode() == 0) {
                        arrayList = rcModel.getRecordsList();
                        // Amounts are summed into an int; for records of 100 and 250 the label
                        // shows the INR form of 350.
                        int toal = 0;
                        for (CashierRecordModel.Records rcc : arrayList)
                        {
                            toal+=rcc.getAmount();
                        }
                        txt_total.setText("Total amount: "+AppHelper.getINRCurrencyFormat(toal));
                        txt_nodata.setVisibility(View.GONE);
                    }
                    else
                    {
                        // The total follows the emptied list, as on success with no records.
                        txt_total.setText("Total amount: "+AppHelper.getINRCurrencyFormat(0));
                        txt_nodata.setVisibility(View.VISIBLE);
                        AppHelper.ShowInfo(requireActivity(),rcModel.getResponseDescription(),requireActivity().getResources().getString(R.string.reports));
                    }
                    // A new adapter on every reply makes the RecyclerView rebind against the
                    // replaced arrayList.
                    rec.setAdapter(new AdapterRecord());
                }

            }
        }
        @Override
        public void onFail(String result, int rType) {
            if (!isAdded()) return;

            // The failure text is shown as received, and the list and total keep their previous
            // contents.
            AppHelper.ShowInfo(requireActivity(),result,requireActivity().getResources().getString(R.string.reports));

            AppHelper.touch(requireActivity(), pb);

        }
    };

    /**
     * Retry does nothing here; a failed load is repeated only by OK, a spinner change or a resume.
     */
    final RetryInternet retryInternet = () -> {};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // activity_report is inflated without attaching, and init then hides and shows its
        // sections for this screen.
        View view = inflater.inflate(R.layout.activity_report, container,false);
        AppHelper.showLogs(CashierRecord.class.getCanonicalName()+" open");

        /*
         * Initialize Firebase App
         * */
        FirebaseApp.initializeApp(requireContext());
        init(view);


        apply();
        return view;
    }
    /**
     * Wires the screen once per view creation: both date fields start at today, a tap opens the
     * picker, and OK or a spinner selection fetches.
     */
    private void apply() {
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
       AppHelper.setTodaysDate(edt_to);
        AppHelper.setTodaysDate(edt_frm);
       edt_frm.setOnClickListener(view -> {
            showDate(edt_frm);
        });
        edt_to.setOnClickListener(view -> {
            showDate(edt_to);
        });        btn_ok.setOnClickListener(v-> {
        perfomclick();
        });



        spnr_arraylist = new ArrayList<>();
        spnr_arraylist.add("All");
        spnr_arraylist.add("Success");
        spnr_arraylist.add("Pending");

        spnr.setAdapter(new ArrayAdapter<String>(requireActivity(),  R.layout.simple_dropdown_item_line, spnr_arraylist));
        spnr.setSelection(0);
        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String status = spnr_arraylist.get(position);
                // Status filter is the first letter of the selected item
                status = status.substring(0, status.length() - (status.length() - 1));
                selected = status;
                // A changed filter refetches at once with whatever dates are in the fields.
                perfomclick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }
    /**
     * Opens a picker that starts at today and is limited to the past year up to now; the chosen
     * date replaces edt's text in sdf format.
     */
    private void showDate(EditText edt) {
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear,
                                                   dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edt.setText(sdf.format(myCalendar.getTime()));
        };
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // This shift must come after the dialog takes its start fields from myCalendar, or the
        // picker would open a year back; the listener later overwrites year, month and day.
        myCalendar.add(Calendar.YEAR, -1);
        dialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(new Date().getTime());

        dialog.show();
    }
    /**
     * Binds views and switches activity_report to the cashier layout: fab and the top and bottom
     * bars are hidden, and the spinner row and cashier header are shown.
     */
    private void init(View view) {
        txt_total=view.findViewById(R.id.txt_total);
        rec=view.findViewById(R.id.rec);
        pb=view.findViewById(R.id.pb);
        edt_frm=view.findViewById(R.id.edt_frm);
        spnr=view.findViewById(R.id.spnr);
        edt_to=view.findViewById(R.id.edt_to);
        btn_ok=view.findViewById(R.id.btn_ok);
        txt_nodata=view.findViewById(R.id.txt_nodata);
        view.findViewById(R.id.fab).setVisibility(View.GONE);
        view.findViewById(R.id.lnr_btm).setVisibility(View.GONE);
        view.findViewById(R.id.lnr_top).setVisibility(View.GONE);
        view.findViewById(R.id.rel_spn).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cashier_head).setVisibility(View.VISIBLE);
    }

    /**
     * Caches the seven text views of one cashire_record_ui row so binding does not search the view
     * tree again.
     */
    private static class ViewHolderr extends RecyclerView.ViewHolder {
        final TextView txt_reqId;
        final TextView txt_name;
        final TextView txt_email;
        final TextView txt_mob;
        final TextView txt_req_date;
        final TextView txt_amt;
        final TextView txt_status;

        public ViewHolderr(@NonNull View itemView) {
            super(itemView);
            txt_reqId=itemView.findViewById(R.id.txt_reqId);
            txt_name=itemView.findViewById(R.id.txt_name);
            txt_email=itemView.findViewById(R.id.txt_email);
            txt_mob=itemView.findViewById(R.id.txt_mob);
            txt_req_date=itemView.findViewById(R.id.txt_req_date);
            txt_amt=itemView.findViewById(R.id.txt_amt);
            txt_status=itemView.findViewById(R.id.txt_status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
// Reloads on every resume, so returning to the screen refreshes the list with the current fields.
perfomclick();
    }

    /**
     * Sends the request only when AppHelper.checkApply accepts the two date fields; both dates go
     * out with a fixed 00:00:00 time.
     */
    private void perfomclick(){
        try {
            if (AppHelper.checkApply(requireActivity(),edt_frm,edt_to, requireActivity().getResources().getString(R.string.reports))) {


                // Locks input while the request runs; apiHitInterface unlocks it in onFail or on a
                // non-empty success.
                AppHelper.donttouch(requireActivity(), pb);

                JSONObject obj=new JSONObject();
                obj.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+" 00:00:00");

                obj.put("status", selected);
                obj.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString())+" 00:00:00");
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.Cashier.getMyInvoiceRequests.getIntValue(), ApiCollection.Cashier.getMyInvoiceRequests.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }
}
        catch (JSONException iie)
        {
            // On a JSON error the request is not sent and the message is only logged.
            AppHelper.showLogs(iie.getMessage());
        }

    }

    private class AdapterRecord extends RecyclerView.Adapter<ViewHolderr> {
        @NonNull
        @Override
        public ViewHolderr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderr(LayoutInflater.from(parent.getContext()).inflate(R.layout.cashire_record_ui,parent,false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolderr holder, int position) {
            // String concatenation turns each field into text; a null field shows as the word
            // null.
            holder.txt_reqId.setText(""+(arrayList.get(position).getRequestID()));
            holder.txt_name.setText(""+(arrayList.get(position).getCustomerName()));
            holder.txt_email.setText(""+(arrayList.get(position).getEmailID()));
            holder.txt_mob.setText(""+(arrayList.get(position).getMobileNumber()));
            holder.txt_req_date.setText(""+(arrayList.get(position).getRequestDate()));
            // The amount is formatted as INR and placed into the amtd_op string resource.
            holder.txt_amt.setText(requireActivity().getResources().getString(R.string.amtd_op, (""+AppHelper.getINRCurrencyFormat(arrayList.get(position).getAmount()))));
            holder.txt_status.setText(""+(arrayList.get(position).getStatus()));

        }

        @Override
        public int getItemCount() {
            // Size of the list current at call time; because arrayList is replaced rather than
            // changed in place, this matches the adapter created with it.
            return arrayList.size();
        }
    }
}
