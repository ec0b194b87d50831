/*
 * Loads the available cash delivery requests for the signed-in business and lets the user act on
 * each one in an expandable list. refresh posts an empty JSON body to the list endpoint, and the
 * fragment's callback sorts the reply and hands it to a new CDReqAdapter. Within a row, accepting
 * marks it "H" and shows the send-OTP panel; a successful OTP request marks it "O" and opens
 * CashDeliveryComplete. That screen is launched through refreshList, whose result reloads the
 * list. The adapter's three server replies share one callback, which finds its row through the
 * fields activeRow and pos, so those fields must be set before each request is launched.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.activity.CashDeliveryComplete;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CashDeliveryReqModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.HeadValModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CashDeliveryReq extends Fragment {
    CoordinatorLayout snackk;
    TextView txt_nodata;
    RecyclerView rec_iifl;
    View pb;
    /**
     * Replaced on each successful load. The adapter is given this same list reference, so its
     * removals and status changes act on this list.
     */
    List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryInners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.iif_req, container, false);
        AppHelper.showLogs(CashDeliveryReq.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireContext());
        init(view);
        // init must run first, because the reply callbacks write to txt_nodata, rec_iifl and pb.
        refresh();
        return view;
    }

    private void init(View view) {
        snackk = view.findViewById(R.id.lnr_snack);
        txt_nodata = view.findViewById(R.id.txt_nodata);
        rec_iifl = view.findViewById(R.id.rec_iifl);
        pb = view.findViewById(R.id.pb);
        rec_iifl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The close icon acts as a back press on the host activity.
        view.findViewById(R.id.img_cross).setOnClickListener(view1 -> requireActivity().onBackPressed());
    }

    private void refresh() {
        // Each donttouch here is paired with an AppHelper.touch in the callbacks below, on success
        // and on failure.
        AppHelper.donttouch(requireActivity(), pb);
        ApiHit.launchApiPOST(new JsonObject().toString(), ApiCollection.CashDelivery.showAvilableTransaction.getIntValue(),
                ApiCollection.CashDelivery.showAvilableTransaction.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }

    /**
     * Handles only the list reply. The reply is matched by comparing the receiver code with the
     * one passed to launchApiPOST in refresh.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int reciver) {
            Gson gson = new Gson();
            if (reciver == ApiCollection.CashDelivery.showAvilableTransaction.getIntValue()) {
                // A fresh empty list, so a non-zero response code still installs an adapter with
                // no rows and clears any rows from an earlier load.
                cashDeliveryInners = new ArrayList<>();
                CashDeliveryReqModel cashDeliveryReqModel = gson.fromJson(response, CashDeliveryReqModel.class);
                if (cashDeliveryReqModel.getResponseCode() == 0) {
                    txt_nodata.setVisibility(View.GONE);
                    cashDeliveryInners = cashDeliveryReqModel.getResponseObject();
                    // Orders rows by request id, comparing text rather than numbers: "req10" sorts
                    // before "REQ2" because '1' comes before '2'.
                    cashDeliveryInners.sort(
                            (inner, inner1) -> inner.getRequestId().compareToIgnoreCase(inner1.getRequestId()));

                } else {
                    txt_nodata.setVisibility(View.VISIBLE);
                    txt_nodata.setText(cashDeliveryReqModel.getResponseDescription());
                }
                // A new adapter on every load, so the expanded row, the selected employee and the
                // other adapter state start over.
                rec_iifl.setAdapter(new CDReqAdapter(requireActivity(), cashDeliveryInners, snackk, pb, 0));
                AppHelper.touch(requireActivity(), pb);

            }
        }

        @Override
        public void onFail(String response, int reciver) {
            // requireActivity throws when the fragment is no longer attached, so a failure that
            // arrives after the user has left is ignored.
            if (isAdded()) {
                AppHelper.touch(requireActivity(), pb);
                AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.iifl_requests));
            }
        }
    };
    final RetryInternet retryInternet = () -> {

    };

    /**
     * Only one row is open at a time, tracked by mExpandedPosition. sel_emp, val, valueList, pos
     * and activeRow are shared by all rows, and the last writer wins.
     */
    public class CDReqAdapter extends RecyclerView.Adapter<CDReqAdapter.ViewHolder> {
        final Activity activity;
        final int which;
        final CoordinatorLayout snackk;
        final List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryInners;
        final View pb;
        /**
         * -1 means no row is marked as expanded.
         */
        private int mExpandedPosition = -1;
        /**
         * pos holds the position of the row last tapped for accept or reject; the reject reply
         * removes the row at that index.
         */
        int pos = -1, level = 0;
        //accepted , rejected 4 senOtp
        CDReqAdapter.ViewHolder activeRow;
        /**
         * Dispatches the replies to accept, reject and send-OTP by receiver code. Each branch ends
         * with AppHelper.touch to pair the donttouch done at the tap.
         */
        final ApiHitInterface apiHitInterface = new ApiHitInterface() {
            @Override
            public void onSuccess(String response, int reciver) {
                Gson gson = new Gson();
                if (reciver == ApiCollection.CashDelivery.acceptToHoldTheRequest.getIntValue()) {
                    CommonModel commonModel = gson.fromJson(response, CommonModel.class);
                    if (commonModel.getResponseCode() == 0) {
                        showMsg(0);
                        // After an accept, the status becomes "H" and the row switches to the
                        // send-OTP panel (mode 3). notifyItemChanged then rebinds the row so its
                        // card colour follows the new status.
                        cashDeliveryInners.get(activeRow.getAbsoluteAdapterPosition()).setStatus("H");
                        setLayout(3, activeRow);
                        notifyItemChanged(activeRow.getAbsoluteAdapterPosition());
                    } else {
                        AppHelper.ShowError(activity, commonModel.getResponseDescription(), activity.getResources().getString(R.string.iifl_requests));
                    }
                    AppHelper.touch(activity, pb);
                } else if (reciver == ApiCollection.CashDelivery.rejectTheRequest.getIntValue()) {
                    CommonModel commonModel = gson.fromJson(response, CommonModel.class);
                    if (commonModel.getResponseCode() == 0) {
                        showMsg(1);
                        // The list entry is removed before notifyItemRemoved so the adapter's
                        // count and the list agree. Rows below then shift up one position.
                        cashDeliveryInners.remove(pos);
                        setLayout(1, activeRow);
                        notifyItemRemoved(pos);
                    } else {
                        AppHelper.ShowError(activity, commonModel.getResponseDescription(), activity.getResources().getString(R.string.iifl_requests));
                    }
                    AppHelper.touch(activity, pb);
                } else if (reciver == ApiCollection.CashDelivery.sendOtpAgainstRequestId.getIntValue()) {
                    CommonModel commonModel = gson.fromJson(response, CommonModel.class);
                    if (commonModel.getResponseCode() == 0) {
                        // Collapses the row to its header before the completion screen opens.
                        setLayout(1, activeRow);
                        Toast.makeText(activity, commonModel.getResponseDescription(), Toast.LENGTH_LONG).show();
                        // Status "O" makes a later tap on this row go straight to the completion
                        // screen. The stored amount becomes the delivered one in whole rupees,
                        // rounded up so "100.5" stays within it; the completion screen fills its
                        // field with the typed text from the "amount" extra.
                        cashDeliveryInners.get(activeRow.getAbsoluteAdapterPosition()).setStatus("O");
                        cashDeliveryInners.get(activeRow.getAbsoluteAdapterPosition()).setAmount((long) Math.ceil(Double.parseDouble(Objects.requireNonNull(activeRow.edt_amt.getText()).toString())));
                        // Launched through refreshList so that returning from the completion
                        // screen reloads the whole list.
                        refreshList.launch(new Intent(activity, CashDeliveryComplete.class).putExtra("data", cashDeliveryInners.get(activeRow.getAbsoluteAdapterPosition())).putExtra("amount", activeRow.edt_amt.getText().toString()).putExtra("mob", sel_emp));
                    } else {
                        AppHelper.ShowError(activity, commonModel.getResponseDescription(), activity.getResources().getString(R.string.iifl_requests));
                    }
                    AppHelper.touch(activity, pb);
                }
            }

            @Override
            public void onFail(String response, int reciver) {
                AppHelper.touch(activity, pb);
                AppHelper.ShowError(activity, response, activity.getResources().getString(R.string.iifl_requests));
            }
        };
        final RetryInternet retryInternet = () -> {

        };
        /**
         * Detail rows for the row being drawn. They are rebuilt on each bind and on each spinner
         * pick, then turned into views by refreshData.
         */
        ArrayList<HeadValModel> valueList = new ArrayList<>();
        /**
         * sel_emp is the mobile number of the chosen employee, and empty means none is chosen.
         * getArrayData adds the employee rows only when it is non-empty.
         */
        String sel_emp = "", walletID = "";
        /**
         * Spinner entries; index 0 is always the prompt, and any employees follow at 1 and 2.
         */
        String[] val = {"Select Northwind Employee"};

        public class ViewHolder extends RecyclerView.ViewHolder {
            final Spinner spnr;
            final CardView card_view;
            final TextView txt_tranId;
            final TextView txt_amt;
            final TextView txt_status;
            final LinearLayout lnr_main;
            final LinearLayout lnr_req_details;
            final LinearLayout printlayout;
            final LinearLayout lnr_shareOption;
            final Button btn_sendOtp;
            final LinearLayout lnr_sendOtp;
            final TextInputLayout t_amount;
            final LinearLayout lnr_action;
            final TextView txt_title_3;
            final TextView txt_title_2;
            final TextView txt_title_1;
            final ImageView img_bprinter;
            final ImageView img_printer;
            final TextView txt_remainingTym;
            final ImageView whatsapp;
            final ImageView gmail;
            final ImageView less;
            final Button btn_reject;
            final TextInputEditText edt_amt;
            final Button btn_accept;

            public ViewHolder(View itemView) {
                super(itemView);
                spnr = itemView.findViewById(R.id.spnr);
                card_view = itemView.findViewById(R.id.card_view);
                txt_tranId = itemView.findViewById(R.id.txt_tranId);
                txt_amt = itemView.findViewById(R.id.txt_amt);
                txt_status = itemView.findViewById(R.id.txt_status);
                lnr_main = itemView.findViewById(R.id.lnr_main);
                lnr_req_details = itemView.findViewById(R.id.lnr_req_details);
                printlayout = itemView.findViewById(R.id.printlayout);
                lnr_shareOption = itemView.findViewById(R.id.lnr_shareOption);
                btn_sendOtp = itemView.findViewById(R.id.btn_sendOtp);
                lnr_sendOtp = itemView.findViewById(R.id.lnr_sendOtp);
                t_amount = itemView.findViewById(R.id.t_amount);
                lnr_action = itemView.findViewById(R.id.lnr_action);
                txt_title_3 = itemView.findViewById(R.id.txt_title_3);
                txt_title_2 = itemView.findViewById(R.id.txt_title_2);
                txt_title_1 = itemView.findViewById(R.id.txt_title_1);
                img_bprinter = itemView.findViewById(R.id.img_bprinter);
                img_printer = itemView.findViewById(R.id.img_printer);
                txt_remainingTym = itemView.findViewById(R.id.txt_remainingTym);
                whatsapp = itemView.findViewById(R.id.whatsapp);
                gmail = itemView.findViewById(R.id.gmail);
                less = itemView.findViewById(R.id.less);
                btn_reject = itemView.findViewById(R.id.btn_reject);
                edt_amt = itemView.findViewById(R.id.edt_amt);
                btn_accept = itemView.findViewById(R.id.btn_accept);
                // The collapse control is made visible for every row.
                less.setVisibility(View.VISIBLE);
            }
        }

        public CDReqAdapter(Activity activity, List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryInners, CoordinatorLayout snackk, View pb, int which) {
            this.activity = activity;
            this.which = which;
            this.snackk = snackk;
            this.pb = pb;
            this.cashDeliveryInners = cashDeliveryInners;
        }

        @Override
        public CDReqAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CDReqAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report, parent, false));
        }

        @Override
        public void onBindViewHolder(CDReqAdapter.ViewHolder holder, int position) {
            final boolean isExpanded = position == mExpandedPosition;
            if (isExpanded) {
                // Bind passes wasExpanded as true, so setOpen resets mExpandedPosition to -1.
                // After a header tap marks a row and rebinds it, a later rebind of that row
                // therefore draws it collapsed.
                setOpen(position, holder, false, true);
            } else {
                setClose(holder);
            }
            if (which == 0) {
                // The employee rows in this list follow the shared sel_emp as it stands at bind
                // time.
                valueList = getArrayData(position, holder);

                holder.txt_title_1.setText(activity.getResources().getString(R.string.branch_name));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.location) + ":");
                holder.txt_title_3.setText(activity.getResources().getString(R.string.amount) + ":");

                holder.txt_tranId.setText(cashDeliveryInners.get(position).getBranchName());
                holder.txt_amt.setText(cashDeliveryInners.get(position).getBranchCity());
                holder.txt_status.setText(activity.getResources().getString(R.string.ruppee) + "" + cashDeliveryInners.get(position).getAmount());
                // The card colour is picked from the request status by
                // AppHelper.getReqStatusColor.
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getReqStatusColor(cashDeliveryInners.get(position).getStatus())));

                // Spinner entries depend on which mobile numbers are non-empty. When both are
                // empty, only the prompt is listed.
                if (!cashDeliveryInners.get(position).getEmployeeMobileNumber1().isEmpty() && !cashDeliveryInners.get(position).getEmployeeMobileNumber2().isEmpty()) {
                    val = new String[]{"Select Northwind Employee", cashDeliveryInners.get(position).getEmployeeName1() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber1() + "," + cashDeliveryInners.get(position).getEmployeeEmail1() + ")", cashDeliveryInners.get(position).getEmployeeName2() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber2() + "," + cashDeliveryInners.get(position).getEmployeeEmail2() + ")"};
                } else if (!cashDeliveryInners.get(position).getEmployeeMobileNumber1().isEmpty()) {
                    val = new String[]{"Select Northwind Employee", cashDeliveryInners.get(position).getEmployeeName1() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber1() + "," + cashDeliveryInners.get(position).getEmployeeEmail1() + ")"};
                } else if (!cashDeliveryInners.get(position).getEmployeeMobileNumber2().isEmpty()) {
                    val = new String[]{"Select Northwind Employee", cashDeliveryInners.get(position).getEmployeeName2() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber2() + "," + cashDeliveryInners.get(position).getEmployeeEmail2() + ")"};
                } else {
                    val = new String[]{"Select Northwind Employee"};
                }
                // A new adapter on each bind replaces the entries a recycled holder showed for its
                // earlier row.
                holder.spnr.setAdapter(new ArrayAdapter<>(activity, R.layout.simple_dropdown_item_line, val));
                holder.spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Only indices 1 and 2 are employees; choosing the prompt at 0 clears the
                        // selection.
                        if (i == 1 || i == 2) {
                            sel_emp = employeeOf(adapterView.getItemAtPosition(i).toString());
                            // sel_pos records which employee slot was picked. When mobile 1 is
                            // empty, the list is [prompt, employee 2], so index 1 must map to slot
                            // 2; for example, mobile1 "" and mobile2 "555" with i = 1 store 2.
                            // When mobile 1 is filled, the index is the slot.
                            cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).setSel_pos(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getEmployeeMobileNumber1().isEmpty() ? 2 : i);

                            valueList = getArrayData(holder.getAbsoluteAdapterPosition(), holder);
                            // Redraws the detail panel at once so the chosen employee's name,
                            // mobile and email show.
                            refreshData(holder);
                        } else {
                            sel_emp = "";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            // The activated state lets the row's background selector reflect expansion.
            holder.itemView.setActivated(isExpanded);
            // Shows the full request amount as the default delivered amount. The text is set
            // before this bind's watcher is added, so this bind's watcher does not check it.
            holder.edt_amt.setText(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getAmount() + "");
            // Validates on every edit, so an amount above the request is pulled back to the full
            // amount as it is typed.
            holder.edt_amt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    checkAmtValidity(editable.toString(), holder);
                }
            });

            // Stores this row's detail panel in the static Constants.view, then opens PrintPage
            // with the service label.
            holder.img_bprinter.setOnClickListener(view -> {
                Constants.view = holder.lnr_req_details;
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", "Northwind Request"));
            });

            // The assignment inside the argument stores this row's panel in Constants.view and
            // also passes it to the print call.
            holder.img_printer.setOnClickListener(view -> AppHelper.PrintImage(Constants.view = holder.lnr_req_details, activity, 1));

            holder.whatsapp.setOnClickListener(view -> AppHelper.shareToWhatsapp(Constants.view = holder.lnr_req_details, activity, 1));

            holder.gmail.setOnClickListener(view -> AppHelper.shareToMail(Constants.view = holder.lnr_req_details, activity, 1));

            // Fills the detail panel from the valueList just built for this row.
            refreshData(holder);

            // The click handler below uses the expansion state as it was at bind time.
            boolean wasExpanded = isExpanded;

            // A header tap opens the row according to its status; for status "O" it opens the
            // completion screen instead.
            holder.lnr_main.setOnClickListener(view -> {
                setOpen(holder.getAbsoluteAdapterPosition(), holder, true, wasExpanded);
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            });

            holder.btn_accept.setOnClickListener(view -> {
                // pos and activeRow are set before the call so the shared callback knows which
                // row to update. A tap on another row before the reply arrives overwrites both,
                // and the reply then lands on that row.
                pos = holder.getAbsoluteAdapterPosition();
                activeRow = holder;
                JSONObject job = new JSONObject();
                try {
                    // Uses the holder's current position, stored in pos, not the one of bind time.
                    job.put("requestId", cashDeliveryInners.get(pos).getRequestId());
                    ApiHit.launchApiPOST(job.toString(), ApiCollection.CashDelivery.acceptToHoldTheRequest.getIntValue(),
                            ApiCollection.CashDelivery.acceptToHoldTheRequest.getStringValue(), activity, apiHitInterface, retryInternet);
                    AppHelper.donttouch(activity, pb);
                } catch (JSONException e) {
                    AppHelper.touch(activity, pb);
                    AppHelper.showLogs(e.getMessage());
                }
            });

            holder.btn_reject.setOnClickListener(view -> {
                pos = holder.getAbsoluteAdapterPosition();
                activeRow = holder;
                JSONObject job = new JSONObject();
                try {
                    job.put("requestId", cashDeliveryInners.get(pos).getRequestId());
                    ApiHit.launchApiPOST(job.toString(), ApiCollection.CashDelivery.rejectTheRequest.getIntValue(),
                            ApiCollection.CashDelivery.rejectTheRequest.getStringValue(), activity, apiHitInterface, retryInternet);
                    AppHelper.donttouch(activity, pb);
                } catch (JSONException e) {
                    AppHelper.touch(activity, pb);
                    AppHelper.showLogs(e.getMessage());
                }
            });

            // Collapses only the view. mExpandedPosition is not touched, and the rebind then draws
            // the row closed.
            holder.less.setOnClickListener(view -> {
                setClose(holder);
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            });

            holder.btn_sendOtp.setOnClickListener(view -> {
                // The OTP step needs an employee chosen in this row's spinner.
                String item = holder.spnr.getSelectedItemPosition() > 0 ? holder.spnr.getSelectedItem().toString() : "";
                sel_emp = item.isEmpty() ? "" : employeeOf(item);
                if (sel_emp.isEmpty()) {
                    AppHelper.ShowError(activity, "Please select Northwind Emp to send Otp", activity.getResources().getString(R.string.iifl_requests));
                } else {
                    // An amount above the request is reset to the full amount and fails this
                    // check, so a second tap sends the full amount.
                    if (checkAmtValidity(Objects.requireNonNull(holder.edt_amt.getText()).toString(), holder)) {
                        activeRow = holder;
                        JSONObject job = new JSONObject();
                        try {
                            // The request carries the request id, walletID, the employee's mobile
                            // and the typed amount as text; the reply is matched by the
                            // sendOtpAgainstRequestId receiver code.
                            job.put("requestId", cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getRequestId());
                            job.put("walletId", walletID);
                            job.put("employeeMobileNumber", sel_emp);
                            job.put("deliveredAmount", holder.edt_amt.getText().toString());
                            ApiHit.launchApiPOST(job.toString(), ApiCollection.CashDelivery.sendOtpAgainstRequestId.getIntValue(),
                                    ApiCollection.CashDelivery.sendOtpAgainstRequestId.getStringValue(), activity, apiHitInterface, retryInternet);
                            AppHelper.donttouch(activity, pb);
                        } catch (JSONException e) {
                            AppHelper.touch(activity, pb);
                            AppHelper.showLogs(e.getMessage());
                        }
                    } else {
                        AppHelper.ShowError(activity, "Invalid Amount.", activity.getResources().getString(R.string.iifl_requests));
                    }
                }
            });
        }

        /**
         * Removing all views first keeps repeated calls from stacking rows. Each entry becomes one
         * transaction_row1 view, with the head in t and the value in txt_t.
         */
        private void refreshData(ViewHolder holder) {
            holder.lnr_req_details.removeAllViews();
            for (HeadValModel model : valueList) {
                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                View view1 = layoutInflater.inflate(R.layout.transaction_row1, holder.lnr_req_details, false);
                ((TextView) view1.findViewById(R.id.t)).setText(model.getHead());
                ((TextView) view1.findViewById(R.id.txt_t)).setText(model.getValue());
                holder.lnr_req_details.addView(view1);
            }
        }

        /**
         * Validation rules: empty text, a lone "." and values of zero or less show an error and
         * return false. A value above the request amount shows no error; it resets the field to
         * the full amount. Example: amount 500 and "600" typed gives "500" back and false.
         */
        private boolean checkAmtValidity(String amt, ViewHolder holder) {
            if (amt.isEmpty() || amt.equals(".")) {
                holder.t_amount.setError("Amount less than zero");
                return false;
            } else if (
                    (Double.parseDouble(amt) > Double.parseDouble(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getAmount() + ""))) {
                // This setText runs the text watcher again with the full amount, which passes and
                // clears the error. For example, with an amount of 500, typing "600" becomes "500"
                // and the field shows no error.
                holder.edt_amt.setText(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getAmount() + "");
                return false;
            } else if (Double.parseDouble(amt) <= 0) {
                holder.t_amount.setError("Amount cannot zero");
                return false;
            } else {
                holder.t_amount.setError(null);
                return true;
            }
        }

        /**
         * Shows the header only and points activeRow at this row. mExpandedPosition is left
         * unchanged.
         */
        private void setClose(ViewHolder holder) {
            activeRow = holder;
            setLayout(1, holder);
        }

        /**
         * Slot 1 gives employee name 1 and slot 2 gives name 2; any other sel_pos, including the
         * default, gives "-".
         */
        private String getSelectedEmpName(ViewHolder holder) {
            String user = "-";
            switch (cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getSel_pos()) {
                case 1:
                    user = AppHelper.checkvalue(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getEmployeeName1());
                    break;
                case 2:
                    user = AppHelper.checkvalue(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getEmployeeName2());
                    break;
            }
            return user;
        }

        private String getSelectedEmpEmail(ViewHolder holder) {
            String user = "-";
            switch (cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getSel_pos()) {
                case 1:
                    user = AppHelper.checkvalue(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getEmployeeEmail1());
                    break;
                case 2:
                    user = AppHelper.checkvalue(cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).getEmployeeEmail2());
                    break;
            }
            return user;
        }

        /**
         * click is true only for a header tap. wasExpanded decides whether mExpandedPosition is
         * cleared or set to this position.
         */
        private void setOpen(int position, ViewHolder holder, boolean click, boolean wasExpanded) {
            mExpandedPosition = wasExpanded ? -1 : position;
            activeRow = holder;
            // Statuses "I" and "M" show the accept/reject actions and "H" shows the send-OTP
            // panel. "O" opens the completion screen only on a tap. Any other status leaves the
            // row's current layout unchanged.
            switch (cashDeliveryInners.get(position).getStatus()) {
                case "I":
                case "M":
                    // The time left from the server is placed in front of the cancellation notice.
                    holder.txt_remainingTym.setText(AppHelper.checkvalue(cashDeliveryInners.get(position).getTimeLeft() + " mins left to accept the request, if not accepted in this time, request will be cancelled."));
                    setLayout(2, holder);
                    break;
                case "H":
                    setLayout(3, holder);
                    break;
                case "O":
                    if (click) {
                        // Passes only the request. Without an "amount" extra, the completion
                        // screen gets no typed amount from this path.
                        refreshList.launch(new Intent(activity, CashDeliveryComplete.class).putExtra("data", cashDeliveryInners.get(activeRow.getAbsoluteAdapterPosition())));
                    }
                    break;
            }
        }

        /**
         * Every panel is hidden first, so each mode shows exactly its own set and nothing from the
         * row's earlier mode remains.
         */
        private void setLayout(int mode, ViewHolder holder) {
            level = mode;
            holder.lnr_req_details.setVisibility(View.GONE);
            holder.lnr_shareOption.setVisibility(View.GONE);
            holder.lnr_main.setVisibility(View.GONE);
            holder.lnr_action.setVisibility(View.GONE);
            holder.lnr_sendOtp.setVisibility(View.GONE);
            // Mode 1 shows the header only. Modes 0, 2 and 3 show the details and share options;
            // mode 2 adds accept/reject and mode 3 adds send-OTP.
            switch (mode) {
                case 0:
                    holder.lnr_req_details.setVisibility(View.VISIBLE);
                    holder.lnr_shareOption.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.lnr_main.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.lnr_req_details.setVisibility(View.VISIBLE);
                    holder.lnr_shareOption.setVisibility(View.VISIBLE);
                    holder.lnr_action.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Preselects the first listed employee when this row's spinner lists one. This
                    // runs the spinner listener, which sets sel_emp and rebuilds the detail rows.
                    if (holder.spnr.getCount() > 1)
                        holder.spnr.setSelection(1);
                    holder.lnr_req_details.setVisibility(View.VISIBLE);
                    holder.lnr_shareOption.setVisibility(View.VISIBLE);
                    holder.lnr_sendOtp.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * A status of 0 gives the accept message in the success colour; any other value gives the
         * reject message in the error colour.
         */
        public void showMsg(int status) {
            Snackbar snackbar = Snackbar
                    .make(snackk, status == 0 ? "You have accepted the request." : "You have rejected the request.", Snackbar.LENGTH_LONG);
            // The snackbar is made on a CoordinatorLayout, so its view carries
            // CoordinatorLayout.LayoutParams. Setting gravity and anchorGravity to TOP shows it at
            // the top of the screen.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.gravity = Gravity.TOP;
            params.anchorGravity = Gravity.TOP;
            snackbar.setTextColor(activity.getColor(R.color.white));
            snackbar.setBackgroundTint(status == 0 ? activity.getColor(R.color.colorSuccess) : activity.getColor(R.color.snack_error));
            snackbar.getView().setLayoutParams(params);
            snackbar.show();
        }

        /**
         * Only which 0 adds entries; any other value returns an empty list, so the detail panel
         * stays empty.
         */
        private ArrayList<HeadValModel> getArrayData(int pos, ViewHolder holder) {
            ArrayList<HeadValModel> arrayList = new ArrayList<>();
            switch (which) {
                case 0:
                    arrayList.add(new HeadValModel(activity.getResources().getString(R.string.branch_code) + ":", AppHelper.checkvalue(cashDeliveryInners.get(pos).getBranchCode())));
                    arrayList.add(new HeadValModel(activity.getResources().getString(R.string.branch_name), AppHelper.checkvalue(cashDeliveryInners.get(pos).getBranchName())));
                    arrayList.add(new HeadValModel(activity.getResources().getString(R.string.location) + ":", AppHelper.checkvalue(cashDeliveryInners.get(pos).getBranchLocation())));
                    arrayList.add(new HeadValModel(activity.getResources().getString(R.string.city) + ":", AppHelper.checkvalue(cashDeliveryInners.get(pos).getBranchCity())));
                    arrayList.add(new HeadValModel(activity.getResources().getString(R.string.pincode) + ":", AppHelper.checkvalue(cashDeliveryInners.get(pos).getPincode())));
                    // Request and delivery times are passed through checkvalue, then reformatted
                    // by AppHelper.convertDatefromt.
                    arrayList.add(new HeadValModel("Request " + activity.getResources().getString(R.string.date_time) + ":", AppHelper.convertDatefromt(AppHelper.checkvalue(cashDeliveryInners.get(pos).getRequestDate()))));
                    arrayList.add(new HeadValModel("Delivery " + activity.getResources().getString(R.string.date_time) + ":", AppHelper.convertDatefromt(AppHelper.checkvalue(cashDeliveryInners.get(pos).getTransferDate()))));

                    arrayList.add(new HeadValModel("Amount in Number:", activity.getResources().getString(R.string.ruppee) + cashDeliveryInners.get(pos).getAmount() + " /-"));
                    // Math.toIntExact throws ArithmeticException when the amount does not fit in
                    // an int, so amounts above 2147483647 cannot be shown in words.
                    arrayList.add(new HeadValModel("Amount in Words:", EnglishNumberToWords.convert(Math.toIntExact(cashDeliveryInners.get(pos).getAmount()))));
                    if (!sel_emp.isEmpty()) {
                        arrayList.add(new HeadValModel(activity.getResources().getString(R.string.b_employee_name) + ":", getSelectedEmpName(holder)));
                        arrayList.add(new HeadValModel(activity.getResources().getString(R.string.b_employee_mob) + ":", sel_emp));
                        arrayList.add(new HeadValModel(activity.getResources().getString(R.string.b_employee_email) + ":", getSelectedEmpEmail(holder)));
                    }
                    // The status description from the server is always the last detail row.
                    arrayList.add(new HeadValModel(activity.getResources().getString(R.string.status) + ":", AppHelper.checkvalue(cashDeliveryInners.get(pos).getStatusDisc())));
                    break;
            }
            return arrayList;
        }

        @Override
        public int getItemCount() {
            // The row count follows the list only for which 0; any other value shows no rows.
            switch (which) {
                case 0:
                    return cashDeliveryInners.size();
                default:
                    return 0;
            }
        }
    }

    /**
     * The mobile number in a spinner item "Name (mobile,email)"; a comma in the name is skipped.
     */
    private static String employeeOf(String item) {
        // Takes the text between the first "(" and the first comma after it. For example, "Name
        // (555,x@y)" has "(" at index 5, so the result is "555".
        return item.substring(item.indexOf("(") + 1, item.indexOf(",", item.indexOf("(")));
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Any result, including a cancel, reloads the list.
     */
    final ActivityResultLauncher<Intent> refreshList = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> refresh());
}
