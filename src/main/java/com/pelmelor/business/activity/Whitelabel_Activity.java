/*
 * Screen where an employee picks loan demand records to collect as cash and pays them from a
 * chosen wallet. On start it requests wallet balances and then, whether that call succeeds or
 * fails, the employee's loan demand sheet for the centerId and empCode intent extras. Every API
 * reply comes back through onSuccess or onFail and is dispatched by its integer API code. Ticked
 * rows add their request ids to str_id_list and their demand to total. The confirm dialog's code
 * 2700 leads to the payment request, whose result is shown in a full-screen receipt dialog.
 * Closing that dialog reloads the demand sheet.
 */
package com.pelmelor.business.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.SatyaCollectionsInfo;
import com.pelmelor.business.model.SatyaCollectionsRespInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Whitelabel_Activity extends AppCompatActivity implements ApiHitInterface, RetryInternet {
    Button send_btn;
    Spinner spnr;
    View pb;
    ImageView img_cross;
    TextView txt_no_results;
    /**
     * Every balance returned by getBalance, before filtering.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    /**
     * Only the wallets shown in the spinner (allowBankTransfer "N"), searched by name when an item
     * is selected.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList1 = new ArrayList<>();
    /**
     * Wallet sent with the payment; stays "" until the spinner reports a selection.
     */
    String walletID = "";
    RecyclerView rec;
    List<SatyaCollectionsInfo> recarrayList = new ArrayList<>();
    TextView abtme;
    /**
     * Request ids of the ticked rows, stored as strings so the checkbox state can be restored with
     * contains().
     */
    List<String> str_id_list = new ArrayList<>();
    /**
     * Keeps "No Data" until a demand sheet loads successfully; reused as the message of the
     * receipt dialog.
     */
    String empDetails = "No Data";
    /**
     * Receipt dialog from the last payment; onBackPressed checks it to decide whether back closes
     * the dialog or the screen.
     */
    Dialog dialog;
    /**
     * Running sum of the actualDemand values of ticked rows, shown in the confirmation text.
     */
    double total = 0;

    @SuppressLint({"MissingPermission", "NotifyDataSetChanged"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whitelabel_);


        // On Android 14 and above the window draws behind the system bars, with a transparent
        // status bar and dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);

            // Set the status bars to light mode (dark icons on background)
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

            // Set the status bar color to transparent
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        FirebaseApp.initializeApp(getApplicationContext());
        // On this launch the Crashlytics user id is set only if the phone-state permission was
        // already granted; otherwise only the request (code 1) is made here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(this));
        }

        // init must run before apply, because apply attaches listeners to the views that init
        // looks up.
        init();
        apply();


        AppHelper.picRuntime(this);


    }

    private void apply() {

        rec.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Starts the whole load chain: the getBalance reply leads to the demand-sheet request,
        // through setBalanceUI on success or onFail on failure.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), this, this, this);


        send_btn.setOnClickListener(v -> {
            // The code 2700 passed here is the same value onSuccess checks before it builds the
            // payment request, so the two must stay equal.
            AppHelper.alertDialog(this, "Are you sure you want to continue? \n Total amount :" + total, getResources().getString(R.string.cash_collection), "Ok", "Cancel", 2700, this, false, R.drawable.satyamicro_long_logo);

        });

        abtme.setOnClickListener(v -> {
            AppHelper.ShowInfo(this, empDetails, "Northwind Employee Details");
        });
        img_cross.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void init() {
        img_cross = findViewById(R.id.img_cross);
        abtme = findViewById(R.id.abtme);
        rec = findViewById(R.id.rec);
        spnr = findViewById(R.id.spnr);
        pb = findViewById(R.id.pb);
        send_btn = findViewById(R.id.send_btn);
        txt_no_results = findViewById(R.id.txt_no_results);


    }

    /**
     * The response argument is not read; the balances come from the copy saved under
     * "getBalance_res", so onSuccess must save it before calling this.
     */
    private void setBalanceUI(String response) {
        GetBalanceAgent gba;
        Gson g = new Gson();
        gba = g.fromJson(SharedPref.getData(Whitelabel_Activity.this, "getBalance_res"), GetBalanceAgent.class);
        if (gba.getResponseCode() == 0) {
            arrayList = new ArrayList<>();
            arrayList1 = new ArrayList<>();
            arrayList = gba.getResponseObject().getBalances();

            List<String> list = new ArrayList<>();
            List<String> spinnerArrayList = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                // Only wallets whose allowBankTransfer is "N" (any case) go into the spinner and
                // arrayList1, so spinner positions match spinnerArrayList indexes.
                if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N")) {
                    list.add("" + arrayList.get(i).getBalance());
                    spinnerArrayList.add(arrayList.get(i).getWalletName());
                    arrayList1.add(arrayList.get(i));
                }
            }


            spnr.setAdapter(new ArrayAdapter<>(Whitelabel_Activity.this, R.layout.simple_dropdown_item_line, spinnerArrayList));
            spnr.setSelection(0);
            spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Finds the wallet by name, ignoring case, without breaking, so when two
                    // wallets share a name the last one in arrayList1 wins.
                    for (GetBalanceAgent.BalObj.Obj1 cst : arrayList1) {
                        if (cst.getWalletName().equalsIgnoreCase(spinnerArrayList.get(i))) {
                            walletID = cst.getWalletID();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
        // The demand-sheet request is sent even when the balance responseCode is not 0.
        try {
            JSONObject obj = new JSONObject();
            obj.put("centerId", getIntent().getStringExtra("centerId"));
            obj.put("empCode", getIntent().getStringExtra("empCode"));
            ApiHit.launchApiPOST(obj.toString(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getIntValue(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getStringValue(), this, this, this);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSuccess(String response, int api) {


        // A null or empty reply to getBalance is handled as a failure so the demand sheet still
        // loads; for any other API it is dropped.
        if (response == null || response.isEmpty()) {
            if (api == ApiCollection.Wb.getBalance.getIntValue())
                onFail(response, api);
            return;
        }
        // The parsing below is wrapped between donttouch and touch on the pb view.
        AppHelper.donttouch(this, pb);
        Gson g = new Gson();

        if (api == ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getIntValue()) {
            // Each reload clears the old selection and total and hides the send button, because
            // new adapter rows start unticked.
            recarrayList = new ArrayList<>();
            str_id_list = new ArrayList<>();
            total = 0;
            send_btn.setVisibility(View.GONE);
            SatyaCollectionsRespInfo scri = g.fromJson(response, SatyaCollectionsRespInfo.class);
            // When responseCode is not 0, recarrayList stays the empty list made above, so the
            // adapter set below shows no rows and the no-results text is shown.
            if (scri.getResponseCode() == 0) {
                empDetails = getResources().getString(R.string.employee_id) + ": " + scri.getResponseObject().getEmpCode() +
                        "\n\n" + getResources().getString(R.string.name) + ": " + scri.getResponseObject().getEmpName() +
                        "\n\n" + getResources().getString(R.string.branch_name) + " " + scri.getResponseObject().getBranchName() +
                        "\n\n" + getResources().getString(R.string.id) + ": " + scri.getResponseObject().getOurBranchID() +
                        "\n\n" + getResources().getString(R.string.center_id) + ": " + scri.getResponseObject().getCenterID();
                recarrayList = scri.getResponseObject().getSheetRecords();
                txt_no_results.setVisibility(View.GONE);
            } else {
                txt_no_results.setVisibility(View.VISIBLE);
            }
            rec.setAdapter(new AdapterRecord());
        } else if (api == ApiCollection.SatyaCollection.satyaPayment.getIntValue()) {
            SatyaCollectionsRespInfo scri = g.fromJson(response, SatyaCollectionsRespInfo.class);
            List<SatyaCollectionsInfo> list = new ArrayList<>();
            // Joins the two demand-sheet lists from the payment reply, c first and then f; with
            // neither present the receipt has no rows.
            if (scri.getcDemandSheetInfo() != null && scri.getcDemandSheetInfo().size() > 0) {
                list = scri.getcDemandSheetInfo();
            }
            if (scri.getfDemandSheetInfo() != null && scri.getfDemandSheetInfo().size() > 0) {
                list.addAll(scri.getfDemandSheetInfo());
            }
            ShoOutputData(list);
        } else if (api == 2700) {
            // Builds the payment body from the ticked request ids, the selected walletID and fixed
            // mode values "M" and "E".
            try {
                JSONObject json_main = new JSONObject();
                json_main.put("requestIds", new JSONArray(str_id_list));
                json_main.put("transactionMode", "M");
                json_main.put("walkIn", "E");
                json_main.put("walletId", walletID);
                ApiHit.launchApiPOST(json_main.toString(), ApiCollection.SatyaCollection.satyaPayment.getIntValue(), ApiCollection.SatyaCollection.satyaPayment.getStringValue(), this, this, this);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        } else if (api == ApiCollection.Wb.getBalance.getIntValue()) {
            GetBalanceAgent getBalanceAgent = g.fromJson(response, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                // Saved before setBalanceUI runs, since that method reads this stored copy instead
                // of its argument.
                SharedPref.setData(this, "getBalance_res", response);
                setBalanceUI(response);
            } else {
                onFail(response, api);
            }
        }


        AppHelper.touch(this, pb);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onFail(String response, int api) {
        // A failed balance call still fetches the demand sheet, so collection works without the
        // wallet spinner.
        if (api == ApiCollection.Wb.getBalance.getIntValue()) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("centerId", getIntent().getStringExtra("centerId"));
                obj.put("empCode", getIntent().getStringExtra("empCode"));
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getIntValue(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getStringValue(), this, this, this);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        } else {
            txt_no_results.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetTextI18n")
    public void ShoOutputData(List<SatyaCollectionsInfo> list) {
        // Full-screen receipt kept in the dialog field so back presses and the Done button can
        // close it.
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.show_output_fullsc);

        TextView txt_title, txt_msg;
        txt_title = dialog.findViewById(R.id.txt_title);
        txt_msg = dialog.findViewById(R.id.txt_msg);
        LinearLayout lnr_add = dialog.findViewById(R.id.lnr_add);
        final Button done = dialog.findViewById(R.id.btn_ok);
        final Button share = dialog.findViewById(R.id.btn_share);
        LinearLayout lnr_print = dialog.findViewById(R.id.lnr_print);

        // Shares an image of the lnr_print layout.
        share.setOnClickListener(v -> AppHelper.sharePageImage(lnr_print, this, -1));

        // Done reloads the demand sheet before dismissing, which clears the paid rows' selection
        // and the total.
        done.setOnClickListener(v -> {
            try {
                JSONObject obj = new JSONObject();
                obj.put("centerId", getIntent().getStringExtra("centerId"));
                obj.put("empCode", getIntent().getStringExtra("empCode"));
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getIntValue(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getStringValue(), this, this, this);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
            dialog.dismiss();
        });


        txt_title.setText(getResources().getString(R.string.cash_collection));
        txt_msg.setText(empDetails);


        // One cashire_record_ui row per paid record; the layout's email and mobile fields show
        // client id and account id, and the request id field is hidden.
        for (int a = 0; a < list.size(); a++) {
            View mTopContainer = LayoutInflater.from(this).inflate(R.layout.cashire_record_ui, lnr_add, false);
            TextView txt_reqId = mTopContainer.findViewById(R.id.txt_reqId);
            TextView txt_name = mTopContainer.findViewById(R.id.txt_name);
            TextView txt_email = mTopContainer.findViewById(R.id.txt_email);
            TextView txt_mob = mTopContainer.findViewById(R.id.txt_mob);
            TextView txt_req_date = mTopContainer.findViewById(R.id.txt_req_date);
            TextView txt_amt = mTopContainer.findViewById(R.id.txt_amt);
            TextView txt_status = mTopContainer.findViewById(R.id.txt_status);

            txt_reqId.setVisibility(View.GONE);
            txt_email.setText("" + list.get(a).getClientID());
            txt_mob.setText("" + list.get(a).getAccountID());
            txt_name.setText("" + list.get(a).getClientName());
            txt_req_date.setText(AppHelper.converttoDOBDatefromt(list.get(a).getRequestDate() + ""));
            txt_amt.setText("" + AppHelper.getINRCurrencyFormat(list.get(a).getAmount()));
            txt_status.setText(AppHelper.gettransactionStatus(list.get(a).getStatus() + ""));
            txt_status.setTextColor(AppHelper.getTransactionStatusColor(list.get(a).getStatus() + ""));

            lnr_add.addView(mTopContainer);


        }
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // While the receipt is showing, back acts like Done: it reloads the demand sheet and
        // closes the dialog instead of leaving the screen.
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("centerId", getIntent().getStringExtra("centerId"));
                    obj.put("empCode", getIntent().getStringExtra("empCode"));
                    ApiHit.launchApiPOST(obj.toString(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getIntValue(), ApiCollection.SatyaCollection.getLoanDetailsForEmployee.getStringValue(), this, this, this);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                dialog.dismiss();
            } else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    @Override
    public void retry() {

    }

    /**
     * Holds one demand row; lnr_wlr is forced visible for every row this holder binds.
     */
    private static class ViewHolderr extends RecyclerView.ViewHolder {
        final TextView txt_name;
        final TextView txt_clientId;
        final TextView acc_id;
        final TextView txt_amt;
        final TextView txt_date;
        final CheckBox check_box;
        final RelativeLayout lnr_wlr;

        public ViewHolderr(View v) {
            super(v);
            txt_name = v.findViewById(R.id.txt_name);
            txt_clientId = v.findViewById(R.id.txt_clientId);
            acc_id = v.findViewById(R.id.acc_id);
            txt_amt = v.findViewById(R.id.txt_amt);
            txt_date = v.findViewById(R.id.txt_date);
            check_box = v.findViewById(R.id.check_box);
            lnr_wlr = v.findViewById(R.id.lnr_wlr);
            lnr_wlr.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Shows recarrayList, reading the field each time, so onSuccess must replace the list and set
     * a new adapter together.
     */
    private class AdapterRecord extends RecyclerView.Adapter<ViewHolderr> {

        @NonNull
        @Override
        public ViewHolderr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new ViewHolderr(LayoutInflater.from(parent.getContext()).inflate(R.layout.white_label_support_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderr holder, final int pos) {
            holder.txt_clientId.setText(recarrayList.get(pos).getClientID() + "");
            holder.txt_amt.setText(recarrayList.get(pos).getActualDemand());
            String date_time = recarrayList.get(pos).getDemandDate();
            // Drops the last 17 characters of the demand date; for a 27-character value only the
            // first 10 remain. Values shorter than 17 characters throw here.
            holder.txt_date.setText(date_time.substring(0, date_time.length() - 17));
            holder.acc_id.setText(recarrayList.get(pos).getAccountID() + "");
            holder.txt_name.setText(recarrayList.get(pos).getClientName() + "");
            // The old listener is removed before setChecked, or restoring a recycled row's state
            // would fire it and add or remove ids and change total.
            holder.check_box.setOnCheckedChangeListener(null);
            // The checkbox is ticked only if this row's request id is already in str_id_list, so
            // scrolling keeps selections.
            holder.check_box.setChecked(str_id_list.contains(String.valueOf(recarrayList.get(pos).getRequestId())));
            holder.check_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (holder.check_box.isChecked()) {
                    str_id_list.add(String.valueOf(recarrayList.get(pos).getRequestId()));
                    // Adds the row's demand; ticking rows of "500" and "250" gives total 750.0,
                    // and unticking the "250" row brings it back to 500.0.
                    total = total + Double.parseDouble(recarrayList.get(pos).getActualDemand());
                } else {
                    if (str_id_list.size() > 0) {
                        // Removes only the first matching id and subtracts the demand once, which
                        // keeps str_id_list and total changing together.
                        for (int a = 0; a < str_id_list.size(); a++) {
                            if (str_id_list.get(a).equalsIgnoreCase(String.valueOf(recarrayList.get(pos).getRequestId()))) {
                                str_id_list.remove(a);
                                total = total - Double.parseDouble(recarrayList.get(pos).getActualDemand());
                                break;
                            }
                        }
                    }
                }
                // The send button shows only while at least one row is ticked.
                if (str_id_list.size() == 0) {
                    send_btn.setVisibility(View.GONE);
                } else {
                    send_btn.setVisibility(View.VISIBLE);
                }
            });

        }

        @Override
        public int getItemCount() {
            return recarrayList.size();
        }
    }


    @Override
    protected void onDestroy() {
        // Listeners are cleared before the activity is destroyed so the views no longer point back
        // to it.
        send_btn.setOnClickListener(null);
        abtme.setOnClickListener(null);
        img_cross.setOnClickListener(null);
        spnr.setOnItemSelectedListener(null);
        super.onDestroy();
    }
}
