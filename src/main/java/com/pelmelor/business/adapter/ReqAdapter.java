/*
 * Shows cash delivery requests as expandable cards in a RecyclerView and moves each request
 * through accept, reject and OTP sending against the server. Binding fills a summary row, a
 * details list, an employee spinner and click handlers. setOpen and setClose choose which sections
 * show by calling setLayout, which also records the holder as activeRow. Button clicks store the
 * clicked position in pos, post JSON through ApiHit with the shared apiHitInterface, and block
 * touch with pb until onSuccess or onFail restores it, so each click must come before its
 * response. Wallet balances are cached in SharedPref under getBalance_res and drawn as radio
 * buttons that set walletID for the OTP request.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.CashDeliveryComplete;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CashDeliveryReqModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.HeadValModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqAdapter extends RecyclerView.Adapter<ReqAdapter.ViewHolder> {
    /**
     * Adapter position of the one expanded card, or -1 when every card is collapsed;
     * onBindViewHolder compares each position against it.
     */
    private int mExpandedPosition = -1;
    Activity activity;
    /**
     * Only value 0 gives rows: getItemCount returns 0 for any other value, and binding fills text
     * only for 0.
     */
    int which;
    CoordinatorLayout snackk;
    View pb;
    /**
     * Current adapter position of the row whose accept, reject or send OTP button was last
     * clicked; the success callbacks index cashDeliveryInners with it, and it stays -1 until the
     * first click.
     */
    int pos = -1;
    List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryInners;
    /**
     * One callback serves every request this adapter posts, told apart by requestCode; each branch
     * parses the body, updates the UI on response code 0 or shows the description as an error,
     * then calls AppHelper.touch to undo the donttouch done when the request was sent.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String res, int requestCode) {
            Gson gson = new Gson();
            if (requestCode == ApiCollection.CashDelivery.acceptToHoldTheRequest.getIntValue()) {
                CommonModel model = gson.fromJson(res, CommonModel.class);
                if (model.getResponseCode() == 0) {
                    showMsg(0);
                    // Moves the holder of the accepted row into mode 3, which shows OTP
                    // sending and wallet choice.
                    setLayout(3, activeRow);
                } else {
                    AppHelper.ShowError(activity, model.getResponseDescription(), activity.getResources().getString(R.string.iifl_requests));
                }
                AppHelper.touch(activity, pb);
            } else if (requestCode == ApiCollection.CashDelivery.rejectTheRequest.getIntValue()) {
                CommonModel model = gson.fromJson(res, CommonModel.class);
                if (model.getResponseCode() == 0) {
                    showMsg(1);
                    // Removes the rejected item by the position saved at click time, collapses the
                    // card, then rebinds every row so that items after it shift down by one
                    // position.
                    cashDeliveryInners.remove(pos);
                    setLayout(1, activeRow);
                    notifyDataSetChanged();
                } else {
                    AppHelper.ShowError(activity, model.getResponseDescription(), activity.getResources().getString(R.string.iifl_requests));
                }
                AppHelper.touch(activity, pb);
            } else if (requestCode == ApiCollection.CashDelivery.sendOtpAgainstRequestId.getIntValue()) {
                CommonModel model = gson.fromJson(res, CommonModel.class);
                if (model.getResponseCode() == 0) {
                    setLayout(1, activeRow);
                    Toast.makeText(activity, model.getResponseDescription(), Toast.LENGTH_LONG).show();
                    // Uses the adapter index captured when send OTP was clicked.
                    activity.startActivity(new Intent(activity, CashDeliveryComplete.class).putExtra("data", cashDeliveryInners.get(pos)));
                } else {
                    AppHelper.ShowError(activity, model.getResponseDescription(), activity.getResources().getString(R.string.iifl_requests));
                }
                AppHelper.touch(activity, pb);
            } else if (requestCode == ApiCollection.Wb.getBalance.getIntValue()) {
                // Response code 0 means a fresh balance, so the body is cached before drawing and
                // later mode 3 layouts can draw wallets without a new request.
                if (gson.fromJson(res, GetBalanceAgent.class).getResponseCode() == 0) {
                    SharedPref.setData(activity, "getBalance_res", res);
                    setBalanceUI(res);
                } else {
                    // Falls back to the cached body when one exists.
                    String cached = SharedPref.getData(activity, "getBalance_res");
                    // The non-empty check avoids a loop: setBalanceUI with an empty body posts
                    // getBalance again, and a repeated failure would land back in this branch.
                    if (cached != null && !cached.isEmpty()) {
                        setBalanceUI(cached);
                    }
                }
                AppHelper.touch(activity, pb);
            }
        }

        @Override
        public void onFail(String res, int requestCode) {
            AppHelper.touch(activity, pb);
            AppHelper.ShowError(activity, res, activity.getResources().getString(R.string.iifl_requests));
        }
    };
    /**
     * Passed to every ApiHit call; invoking it does nothing.
     */
    final RetryInternet retryInternet = () -> {
    };
    /**
     * Head and value pairs for the row being bound, rebuilt by getArrayData on each bind and then
     * drawn into lnr_req_details.
     */
    ArrayList<HeadValModel> valueList = new ArrayList<>();
    /**
     * sel_emp holds the employee mobile number taken from the spinner and walletID the wallet
     * picked in the radio group; both go into the send OTP request body.
     */
    String sel_emp = "", walletID = "";
    /**
     * Spinner entries; index 0 is always the placeholder, so employees sit at indices 1 and 2.
     */
    String[] val = new String[]{"Select IIFL Employee"};

    public ReqAdapter(Activity activity, List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryInners, CoordinatorLayout snackk, View pb, int which) {
        this.activity = activity;
        this.which = which;
        this.snackk = snackk;
        this.pb = pb;
        this.cashDeliveryInners = cashDeliveryInners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated card to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report, parent, false));
    }

    /**
     * Holder that the callbacks and setBalanceUI update; setLayout overwrites it on every call,
     * and the accept click also sets it directly.
     */
    ViewHolder activeRow;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final boolean isExpanded = position == mExpandedPosition;
        if (which == 0) {
            valueList = getArrayData(position);
            holder.txt_title_1.setText(activity.getResources().getString(R.string.branch_name));
            holder.txt_title_2.setText(activity.getResources().getString(R.string.location));
            holder.txt_title_3.setText(activity.getResources().getString(R.string.amount));

            holder.txt_tranId.setText(cashDeliveryInners.get(position).getBranchName());
            holder.txt_amt.setText(cashDeliveryInners.get(position).getBranchCity());
            holder.txt_status.setText(activity.getResources().getString(R.string.ruppee) + "" + cashDeliveryInners.get(position).getAmount());
            // The card background colour follows the request status through
            // AppHelper.getReqStatusColor.
            holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getReqStatusColor(cashDeliveryInners.get(position).getStatus())));

            // Builds the spinner list from whichever employee numbers are non-empty, each entry as
            // name then mobile in parentheses; with only the second number set, that employee
            // still lands at index 1.
            if (!cashDeliveryInners.get(position).getEmployeeMobileNumber1().isEmpty() && !cashDeliveryInners.get(position).getEmployeeMobileNumber2().isEmpty()) {
                val = new String[]{"Select IIFL Employee", cashDeliveryInners.get(position).getEmployeeName1() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber1() + ")", cashDeliveryInners.get(position).getEmployeeName2() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber2() + ")"};
            } else if (!cashDeliveryInners.get(position).getEmployeeMobileNumber1().isEmpty()) {
                val = new String[]{"Select IIFL Employee", cashDeliveryInners.get(position).getEmployeeName1() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber1() + ")"};
            } else if (!cashDeliveryInners.get(position).getEmployeeMobileNumber2().isEmpty()) {
                val = new String[]{"Select IIFL Employee", cashDeliveryInners.get(position).getEmployeeName2() + " (" + cashDeliveryInners.get(position).getEmployeeMobileNumber2() + ")"};
            }
            holder.spnr.setAdapter(new ArrayAdapter(activity, R.layout.simple_dropdown_item_line, val));
            // Resets to the placeholder on every bind, since a holder is reused for different
            // rows.
            holder.spnr.setSelection(0);
            holder.spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Index 0, the placeholder, clears sel_emp; indices 1 and 2 are employees.
                    if (pos != 1 && pos != 2) {
                        sel_emp = "";
                    } else {
                        String item = parent.getItemAtPosition(pos).toString();
                        // Takes the text inside the parentheses: for "Name (98765)" sel_emp
                        // becomes "98765", and below the stored name becomes "Name", the -1
                        // dropping the space before the parenthesis.
                        sel_emp = item.substring(item.indexOf("(") + 1, item.indexOf(")"));
                        // Uses the holder's current adapter position rather than the bind-time
                        // one, so the choice is stored on the item the card shows now.
                        cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).setSelEmployeeName(item.substring(0, item.indexOf("(") - 1));
                        cashDeliveryInners.get(holder.getAbsoluteAdapterPosition()).setSelEmployeeMob(sel_emp);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        // Rebinding an expanded card passes false, so a status "O" request does not relaunch
        // CashDeliveryComplete each time the list refreshes.
        if (isExpanded) {
            setOpen(position, holder, false);
        } else {
            setClose(holder);
        }
        holder.itemView.setActivated(isExpanded);

        // All print and share icons act on lnr_req_details, stored in Constants.view for the print
        // page or the helper to read.
        holder.img_bprinter.setOnClickListener(view -> {
            Constants.view = holder.lnr_req_details;
            activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", "IIFL Request"));
        });
        holder.img_printer.setOnClickListener(view -> {
            Constants.view = holder.lnr_req_details;
            AppHelper.PrintImage(Constants.view, activity, 1);
        });
        holder.whatsapp.setOnClickListener(view -> {
            Constants.view = holder.lnr_req_details;
            AppHelper.shareToWhatsapp(Constants.view, activity, 1);
        });
        // The assignment inside the argument sets Constants.view before shareToWhatsapp reads it.
        holder.gmail.setOnClickListener(view -> AppHelper.shareToWhatsapp(Constants.view = holder.lnr_req_details, activity, 1));

        // Clears rows from an earlier bind of this recycled holder; without it detail rows would
        // pile up on each rebind.
        holder.lnr_req_details.removeAllViews();
        for (HeadValModel obj : valueList) {
            View vieww = LayoutInflater.from(activity).inflate(R.layout.transaction_row1, holder.lnr_req_details, false);
            ((TextView) vieww.findViewById(R.id.t)).setText(obj.getHead());
            ((TextView) vieww.findViewById(R.id.txt_t)).setText(obj.getValue());
            holder.lnr_req_details.addView(vieww);
        }
        // Captured at bind time: a click on an expanded card sets mExpandedPosition to -1,
        // otherwise to this position. setOpen runs at once for the click, then
        // notifyDataSetChanged rebinds every card, which applies the final state from
        // mExpandedPosition and collapses the others.
        final boolean isExpanded_ = isExpanded;
        holder.lnr_main.setOnClickListener(view -> {
            mExpandedPosition = isExpanded_ ? -1 : position;
            setOpen(position, holder, true);
            notifyDataSetChanged();
        });
        // Keeps this holder in activeRow so that the accept success branch switches this card to
        // mode 3.
        holder.btn_accept.setOnClickListener(view -> {
            pos = holder.getAbsoluteAdapterPosition();
            activeRow = holder;
            JSONObject object = new JSONObject();
            try {
                // requestId comes from the bind-time position, while pos above records the
                // holder's current position for the callback.
                object.put("requestId", cashDeliveryInners.get(position).getRequestId());
                ApiHit.launchApiPOST(object.toString(), ApiCollection.CashDelivery.acceptToHoldTheRequest.getIntValue(), ApiCollection.CashDelivery.acceptToHoldTheRequest.getStringValue(), activity, apiHitInterface, retryInternet);
                // Blocks touch through pb until onSuccess or onFail calls AppHelper.touch.
                AppHelper.donttouch(activity, pb);
            } catch (JSONException e) {
                AppHelper.touch(activity, pb);
                AppHelper.showLogs(e.getMessage());
            }
        });
        // Posts the same body as accept, to rejectTheRequest; activeRow is not set here, so the
        // callback collapses whichever holder activeRow holds when the response arrives.
        holder.btn_reject.setOnClickListener(view -> {
            pos = holder.getAbsoluteAdapterPosition();
            JSONObject object = new JSONObject();
            try {
                object.put("requestId", cashDeliveryInners.get(position).getRequestId());
                ApiHit.launchApiPOST(object.toString(), ApiCollection.CashDelivery.rejectTheRequest.getIntValue(), ApiCollection.CashDelivery.rejectTheRequest.getStringValue(), activity, apiHitInterface, retryInternet);
                AppHelper.donttouch(activity, pb);
            } catch (JSONException e) {
                AppHelper.touch(activity, pb);
                AppHelper.showLogs(e.getMessage());
            }
        });
        // Shows only the summary row and leaves mExpandedPosition unchanged, so a later rebind
        // restores the expanded state.
        holder.less.setOnClickListener(view -> setClose(holder));
        holder.btn_sendOtp.setOnClickListener(view -> {
            // Reads the spinner again rather than relying on sel_emp: index 0 gives an empty item
            // and so an empty sel_emp, which stops the request with an error.
            String item = holder.spnr.getSelectedItemPosition() > 0 ? holder.spnr.getSelectedItem().toString() : "";
            sel_emp = item.isEmpty() ? "" : item.substring(item.indexOf("(") + 1, item.indexOf(")"));
            if (sel_emp.isEmpty()) {
                AppHelper.ShowError(activity, "Please select IIFL Emp to send Otp", activity.getResources().getString(R.string.iifl_requests));
            } else {
                pos = holder.getAbsoluteAdapterPosition();
                JSONObject object = new JSONObject();
                try {
                    object.put("requestId", cashDeliveryInners.get(position).getRequestId());
                    // walletID is the radio button last picked, defaulting to the first wallet
                    // whenever setBalanceUI draws the group.
                    object.put("walletId", walletID);
                    object.put("mobileNumber", sel_emp);
                    ApiHit.launchApiPOST(object.toString(), ApiCollection.CashDelivery.sendOtpAgainstRequestId.getIntValue(), ApiCollection.CashDelivery.sendOtpAgainstRequestId.getStringValue(), activity, apiHitInterface, retryInternet);
                    AppHelper.donttouch(activity, pb);
                } catch (JSONException e) {
                    AppHelper.touch(activity, pb);
                    AppHelper.showLogs(e.getMessage());
                }
            }
        });
    }

    private void setClose(ViewHolder holder) {
        setLayout(1, holder);
    }

    /**
     * Always starts from mode 0 (details and share options), then refines by status: "I" and "M"
     * show the time left and accept/reject, "H" shows OTP sending and wallets, and "O" or any
     * other status stays in mode 0.
     */
    private void setOpen(int position, ViewHolder holder, boolean isNotify) {
        setLayout(0, holder);
        switch (cashDeliveryInners.get(position).getStatus()) {
            case "I":
            case "M":
                holder.txt_remainingTym.setText(AppHelper.checkvalue(cashDeliveryInners.get(position).getTimeLeft() + " mins left to accept the request, if not accepted in this time, request will be cancelled."));
                setLayout(2, holder);
                break;
            case "H":
                setLayout(3, holder);
                break;
            case "O":
                if (isNotify)
                    activity.startActivity(new Intent(activity, CashDeliveryComplete.class).putExtra("data", cashDeliveryInners.get(activeRow.getAbsoluteAdapterPosition())));
                break;
        }
    }

    /**
     * With a non-empty body, redraws activeRow's radio group from it; with null or empty, posts
     * getBalance instead, and onSuccess calls this method again with the response body.
     */
    private void setBalanceUI(String res) {
        if (res != null && !res.isEmpty()) {
            Gson gson = new Gson();
            GetBalanceAgent model = gson.fromJson(res, GetBalanceAgent.class);
            if (model.getResponseCode() == 0) {
                // Clears buttons from an earlier draw so wallets are not listed twice.
                activeRow.rdgrp.removeAllViews();
                List<GetBalanceAgent.BalObj.Obj1> balList = model.getResponseObject().getBalances();
                RadioButton[] rdBtn = new RadioButton[balList.size()];
                for (int i = 0; i < balList.size(); i++) {
                    rdBtn[i] = new RadioButton(activity);
                    rdBtn[i].setText(String.format(" %s", balList.get(i).getWalletName() + ": " + activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(balList.get(i).getBalance().doubleValue())));
                    // Button ids are the list indices 0, 1, 2 and so on.
                    rdBtn[i].setId(i);
                    int finalI = i;
                    rdBtn[i].setOnClickListener(I -> walletID = balList.get(finalI).getWalletID());
                    // Runs inside the loop, so each pass checks the first button again and resets
                    // walletID to the first wallet; after drawing, wallet 0 is the choice until
                    // the user clicks another. With an empty balance list the loop does not run
                    // and walletID keeps its earlier value.
                    rdBtn[0].setChecked(true);
                    walletID = balList.get(0).getWalletID();
                    activeRow.rdgrp.addView(rdBtn[i]);
                }
            }
        } else {
            // Blocks touch while balances load; the getBalance branch of onSuccess restores it.
            AppHelper.donttouch(activity, pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), activity, apiHitInterface, retryInternet);
        }
    }

    /**
     * mode is a layout mode from 0 to 3. The holder becomes
     * activeRow, which is the holder later callbacks update.
     */
    private void setLayout(int mode, ViewHolder holder) {
        // All six sections are hidden first so that each mode shows exactly its own set.
        activeRow = holder;
        activeRow.lnr_req_details.setVisibility(View.GONE);
        activeRow.lnr_shareOption.setVisibility(View.GONE);
        activeRow.lnr_main.setVisibility(View.GONE);
        activeRow.lnr_action.setVisibility(View.GONE);
        activeRow.lnr_sendOtp.setVisibility(View.GONE);
        activeRow.lnr_wallets.setVisibility(View.GONE);

        switch (mode) {
            case 0:
                activeRow.lnr_req_details.setVisibility(View.VISIBLE);
                activeRow.lnr_shareOption.setVisibility(View.VISIBLE);
                break;
            case 1:
                activeRow.lnr_main.setVisibility(View.VISIBLE);
                break;
            case 2:
                activeRow.lnr_req_details.setVisibility(View.VISIBLE);
                activeRow.lnr_shareOption.setVisibility(View.VISIBLE);
                activeRow.lnr_action.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Draws wallets from the cached balance; with no cache this sends the getBalance
                // request instead.
                setBalanceUI(SharedPref.getData(activity, "getBalance_res"));
                activeRow.lnr_req_details.setVisibility(View.VISIBLE);
                activeRow.lnr_shareOption.setVisibility(View.VISIBLE);
                activeRow.lnr_sendOtp.setVisibility(View.VISIBLE);
                activeRow.lnr_wallets.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * which here is the message kind, 0 for accepted and any other value for rejected, and shadows
     * the adapter's which field.
     */
    public void showMsg(int which) {
        Snackbar snackbar = Snackbar.make(snackk, which == 0 ? "You have accepted the request." : "You have rejected the request.", Snackbar.LENGTH_LONG);
        // The cast matches a Snackbar made on a CoordinatorLayout; the changed params place the
        // bar at the top of snackk.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.TOP;
        params.anchorGravity = Gravity.TOP;
        snackbar.setTextColor(activity.getColor(R.color.white));
        snackbar.setBackgroundTint(which == 0 ? activity.getColor(R.color.colorSuccess) : activity.getColor(R.color.snack_error));
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Returns eight label and value pairs for the item when which is 0, otherwise an empty list.
     */
    private ArrayList<HeadValModel> getArrayData(int position) {
        ArrayList<HeadValModel> list = new ArrayList<>();
        if (which == 0) {
            list.add(new HeadValModel(activity.getResources().getString(R.string.branch_code), AppHelper.checkvalue(cashDeliveryInners.get(position).getBranchCode())));
            list.add(new HeadValModel(activity.getResources().getString(R.string.branch_name), AppHelper.checkvalue(cashDeliveryInners.get(position).getBranchName())));
            list.add(new HeadValModel(activity.getResources().getString(R.string.location), AppHelper.checkvalue(cashDeliveryInners.get(position).getBranchLocation())));
            list.add(new HeadValModel(activity.getResources().getString(R.string.city), AppHelper.checkvalue(cashDeliveryInners.get(position).getBranchCity())));
            list.add(new HeadValModel(activity.getResources().getString(R.string.pincode), AppHelper.checkvalue(cashDeliveryInners.get(position).getPincode())));
            list.add(new HeadValModel(activity.getResources().getString(R.string.date_time), AppHelper.convertDatefromt(AppHelper.checkvalue(cashDeliveryInners.get(position).getRequestDate()))));
            list.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + cashDeliveryInners.get(position).getAmount()));
            // Math.toIntExact throws ArithmeticException when the amount does not fit in an int,
            // so an amount above 2147483647 fails the bind.
            list.add(new HeadValModel("Amount in Words", EnglishNumberToWords.convert(Math.toIntExact(cashDeliveryInners.get(position).getAmount()))));
        }
        return list;
    }

    @Override
    public int getItemCount() {
        // Only which 0 yields rows; any other value shows an empty list.
        switch (which) {
            case 0:
                return cashDeliveryInners.size();
        }
        return 0;
    }

    /**
     * Holds a card's views, looked up once per inflated layout_report so binding does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lnr_wallets;
        RadioGroup rdgrp;
        Spinner spnr;
        CardView card_view;
        TextView txt_tranId;
        TextView txt_amt;
        TextView txt_status;
        LinearLayout lnr_main;
        LinearLayout lnr_req_details;
        LinearLayout printlayout;
        LinearLayout lnr_shareOption;
        Button btn_sendOtp;
        LinearLayout lnr_sendOtp;
        LinearLayout lnr_action;
        TextView txt_title_1, txt_title_2, txt_title_3;
        ImageView img_bprinter, img_printer;
        TextView txt_remainingTym;
        ImageView whatsapp, gmail, less;
        Button btn_reject, btn_accept;

        public ViewHolder(View view) {
            super(view);
            lnr_wallets = view.findViewById(R.id.lnr_wallets);
            rdgrp = view.findViewById(R.id.rdgrp);
            spnr = view.findViewById(R.id.spnr);
            card_view = view.findViewById(R.id.card_view);
            txt_tranId = view.findViewById(R.id.txt_tranId);
            txt_amt = view.findViewById(R.id.txt_amt);
            txt_status = view.findViewById(R.id.txt_status);
            lnr_req_details = view.findViewById(R.id.lnr_req_details);
            printlayout = view.findViewById(R.id.printlayout);
            lnr_shareOption = view.findViewById(R.id.lnr_shareOption);
            lnr_main = view.findViewById(R.id.lnr_main);
            btn_sendOtp = view.findViewById(R.id.btn_sendOtp);
            lnr_sendOtp = view.findViewById(R.id.lnr_sendOtp);
            lnr_action = view.findViewById(R.id.lnr_action);
            txt_title_1 = view.findViewById(R.id.txt_title_1);
            txt_title_2 = view.findViewById(R.id.txt_title_2);
            txt_title_3 = view.findViewById(R.id.txt_title_3);
            img_bprinter = view.findViewById(R.id.img_bprinter);
            img_printer = view.findViewById(R.id.img_printer);
            txt_remainingTym = view.findViewById(R.id.txt_remainingTym);
            whatsapp = view.findViewById(R.id.whatsapp);
            gmail = view.findViewById(R.id.gmail);
            less = view.findViewById(R.id.less);
            btn_reject = view.findViewById(R.id.btn_reject);
            btn_accept = view.findViewById(R.id.btn_accept);
            // less, the control that collapses an open card, is visible from creation.
            less.setVisibility(View.VISIBLE);
        }
    }
}
