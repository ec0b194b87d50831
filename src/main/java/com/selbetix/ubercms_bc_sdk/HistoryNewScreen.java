/*
 * Logs the merchant in on start, then loads and shows transaction history for today, yesterday or
 * a picked date range, with a detail popup for a tapped row. LoginTask runs first, and its
 * onPostExecute calls getMicroAtmHistory only when no error is pending, which starts HistoryTask.
 * Both background tasks report failures through Globals.lastErrMsg, which showErrorDialog shows
 * once and then clears. HistoryTask writes the fetched rows into Globals.microAtmHistory, and
 * reloadData copies them into microAtmList. reloadData then sorts microAtmList newest first, binds
 * it to MyAdapter and totals the successful amounts.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.HistoryReqModel;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponseNew;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HistoryNewScreen extends BaseActivity {
    private CustomDialog errDlg;
    private TextView amountTv, transdIdTv, statusTv, dateTimeTv, merchantTxnTv, remarksTv, responsecodeTv, bankRrnTv, terrminalIdTv, fosLoginTv, bcLoginTv, refidTv, transTypeTv;
    private Button okBtn;
    /**
     * Set while a HistoryTask is running and reset in its onPostExecute, so getMicroAtmHistory
     * starts no second request while one is pending.
     */
    private boolean inProgress;
    private Context context;
    private ImageView goIv;
    private LinearLayout transTypeLayout;
    private View blurView;
    /**
     * Backs the adapter that MyAdapter is built on, so it is cleared and refilled in place by
     * clearList and reloadData rather than swapped for a new list.
     */
    private List<UberCmsBcHistoryResponseModel> microAtmList;
    private NonScrollableListView listView;
    private LinearLayout historyLayout;
    private RelativeLayout historyDetailsLayout;
    private DataSource dataSource;
    private Gson gson;
    private Map<String, String> additionalParams;
    private int device, type;
    private String superMerchId, merchantid, name, mobileNumber, amount, number, txnId, merchId, uniqueid, secretkey, password, imei;
    private double longitude, latitude;
    private int cashtype;
    private TextView cardNumTv, totalTv, versionTv, fromTv, toTv, screenTv;
    private LinearLayout selectDateLayout;
    private MyAdapter adapter;
    private boolean amountEditable = false;
    /**
     * Set only by the date picker, as day-month-year with no zero padding, and read when the
     * "select date" option is checked.
     */
    private String fromDate = "";
    private String toDate = "";
    private RadioGroup dateRg;
    private Button callBtn;
    private String remarks;

    /**
     * Creates the list and Gson before onCreate runs, so clearList and both tasks can use them
     * without null checks.
     */
    public HistoryNewScreen() {
        inProgress = false;
        microAtmList = new ArrayList<UberCmsBcHistoryResponseModel>();
        gson = new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_screen_new);

        EdgeToEdge.enable(this);

        // Pads the root view by the system bar insets, and when the keyboard is open replaces the
        // bottom padding with the keyboard height so content stays above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);  // `true` == dark icons
            windowInsetsController.setAppearanceLightNavigationBars(true); // dark navigation bar icons
        }

        context = HistoryNewScreen.this;
        dataSource = new DataSource(this);

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        totalTv = findViewById(R.id.tv_total);
        dateRg = findViewById(R.id.rg_date_options);
        // Today and Yesterday fetch at once, while "select date" only shows the pickers and hides
        // old results until the go icon is tapped.
        dateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_today) {
                    selectDateLayout.setVisibility(View.GONE);
                    getMicroAtmHistory();
                } else if (i == R.id.rb_yesterday) {
                    selectDateLayout.setVisibility(View.GONE);
                    getMicroAtmHistory();
                } else if (i == R.id.rb_select_date) {
                    selectDateLayout.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                }
            }
        });
        selectDateLayout = findViewById(R.id.layout_select_date);

        fromTv = findViewById(R.id.tv_from);
        fromTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(true);
            }
        });
        toTv = findViewById(R.id.tv_to);
        toTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(false);
            }
        });
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMicroAtmHistory();
            }
        });

        historyLayout = (LinearLayout) findViewById(R.id.layout_history);
        listView = (NonScrollableListView) findViewById(R.id.lv_history);
        // Opens the detail popup only for rows that are history models, so a null or foreign item
        // is ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Object item = parent.getAdapter().getItem(position);
                if (item != null && item instanceof UberCmsBcHistoryResponseModel) {
                    itemClickListener((UberCmsBcHistoryResponseModel) item);
                }
            }
        });

        historyDetailsLayout = findViewById(R.id.layout_history_popup);
        amountTv = findViewById(R.id.tv_amount_details);
        transdIdTv = findViewById(R.id.tv_tr_id_details);
        statusTv = findViewById(R.id.tv_status_details);
        dateTimeTv = findViewById(R.id.tv_trans_time_details);
        remarksTv = findViewById(R.id.tv_remarks_details);
        transTypeTv = findViewById(R.id.tv_trans_type);
        fosLoginTv = findViewById(R.id.tv_fos_login_details);
        bcLoginTv = findViewById(R.id.tv_bc_login_details);

        refidTv = findViewById(R.id.tv_reference_id_details);

        transTypeLayout = findViewById(R.id.layout_trans_type);

        blurView = findViewById(R.id.view_blur);
        // Returning true consumes every touch on the dimmed backdrop, so taps never reach the list
        // behind the open popup.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
        okBtn = (Button) findViewById(R.id.btn_ok_details);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyDetailsLayout.setVisibility(View.GONE);
            }
        });
        // Drops rows left from an earlier visit, because the global list outlives this activity.
        if (Utils.isValidArrayList(Globals.microAtmHistory)) {
            Globals.microAtmHistory.clear();
        }
        // Mobile number and amount fall back to an empty string when missing; the other extras
        // stay null if absent.
        Intent i = getIntent();
        if (i != null) {
            superMerchId = i.getStringExtra("SUPER_MERCHANTID");
            merchantid = i.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            secretkey = i.getStringExtra("SECRET KEY");

            uniqueid = i.getStringExtra("UNIQUE_ID");

            name = i.getStringExtra("NAME");

            mobileNumber = i.getStringExtra("MOBILE_NUMBER");
            name = i.getStringExtra("NAME");

            if (i.hasExtra("ADDITIONAL_PARAMS")) {
                additionalParams = (Map<String, String>) i.getSerializableExtra("ADDITIONAL_PARAMS");
            }

            if (!Utils.isValidString(mobileNumber)) {
                mobileNumber = "";
            }

            amount = i.getStringExtra("AMOUNT");

            if (!Utils.isValidString(amount)) {
                amount = "";
            }

            imei = i.getStringExtra("IMEI");
        }

        // Login type is 1 only when type is 3, and 0 otherwise. Additional params are attached
        // only when the intent carried them.
        LoginRequestData loginRequestData = new LoginRequestData();
        Utils.logD("type :" + type);
        if (type == 3) {
            loginRequestData.setLoginType(1);
        } else {
            loginRequestData.setLoginType(0);
        }
        loginRequestData.setSuperMerchantId(superMerchId);
        loginRequestData.setMerchantId(merchantid);
        loginRequestData.setSuperMerchantSkey(secretkey);
        if (additionalParams != null) {
            loginRequestData.setAdditionalParams(additionalParams);
        }
        new LoginTask().execute(loginRequestData);
    }

    /**
     * Places the call directly with ACTION_CALL only when CALL_PHONE is already granted; otherwise
     * it shows a toast and does not ask for the permission.
     */
    private void call(String number) {
        // Use format with "tel:" and phone number to create mobileNumber.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) { // Check permission is granted or not.
            Intent callPhoneIntent = new Intent(Intent.ACTION_CALL);
            callPhoneIntent.setData(Uri.parse("tel:" + number));
            context.startActivity(callPhoneIntent);
        } else {
            Utils.showToast(context, "You don't assign permission.");
        }
    }

    /**
     * Opens on the current date. The from flag picks whether the chosen date fills the "from" or
     * the "to" field and its backing string.
     */
    private void showDatePickerDialog(final boolean from) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(HistoryNewScreen.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, hence the +1. Day and month are not
                // zero-padded, so single-digit values appear as one digit.
                String d = day + "-" + (month + 1) + "-" + year;
                if (from) {
                    fromTv.setText(d);
                    fromDate = d;
                } else {
                    toTv.setText(d);
                    toDate = d;
                }
            }
        }, year, month, day);
        // Capping the picker at the current moment stops future dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    }

    /**
     * Works out the date range from the checked option, validates it, and starts HistoryTask. The
     * results appear later through HistoryTask's onPostExecute.
     */
    private void getMicroAtmHistory() {
        String fDate = "", tDate = "";
        int id = dateRg.getCheckedRadioButtonId();
        // For a custom range, both ends must be set and Utils.isBefore(from, to) must hold.
        // Otherwise an alert is shown and no request is sent.
        if (id == R.id.rb_select_date) {
            if (!Utils.isValidString(fromDate)) {
                Utils.showSimpleAlert(HistoryNewScreen.this, getString(R.string.valid_from), false, false, false, false, false);
                return;
            } else if (!Utils.isValidString(toDate)) {
                Utils.showSimpleAlert(HistoryNewScreen.this, getString(R.string.valid_to), false, false, false, false, false);
                return;
            } else if (!Utils.isBefore(fromDate, toDate)) {
                Utils.showSimpleAlert(HistoryNewScreen.this, getString(R.string.from_to), false, false, false, false, false);
                return;
            }
        }
        // Empties the shared result list before the new fetch. refresh only notifies the adapter,
        // which is bound to microAtmList.
        if (Utils.isValidArrayList(Globals.microAtmHistory)) {
            Globals.microAtmHistory.clear();
        }
        refresh();

        // Today and Yesterday send the same dd-MM-yyyy date as both ends, so the range covers one
        // day. Any other checked id sends the picker strings as they are.
        if (id == R.id.rb_today) {
            fDate = Utils.getDate(new Date(), "dd-MM-yyyy");
            tDate = fDate;
        } else if (id == R.id.rb_yesterday) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            fDate = Utils.getDate(calendar.getTime(), "dd-MM-yyyy");
            tDate = fDate;
        } else {
            fDate = fromDate;
            tDate = toDate;
        }

        HistoryReqModel historyReqModel = new HistoryReqModel();
        historyReqModel.setFromDate(fDate);
        historyReqModel.setToDate(tDate);
        // superMerchId must be a decimal integer string, or Integer.valueOf throws here on the UI
        // thread.
        historyReqModel.setBcCorporateId(Integer.valueOf(superMerchId));
        historyReqModel.setBcLoginId(merchantid);
        // A request already in flight makes this call skip the fetch, but the history layout is
        // still hidden below until that request's results arrive.
        if (!inProgress) {
            new HistoryTask().execute(historyReqModel);
        }

        historyLayout.setVisibility(View.GONE);
    }

    /**
     * Returns true when there is no pending error. When there is one, it shows a non-cancelable
     * dialog, clears the message so it shows only once, and returns false.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialog(this, Globals.lastErrMsg, false, false, false, false, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Empties the backing list in place so the adapter built on it stays valid, and recreates the
     * list only if it is null.
     */
    private void clearList() {
        if (microAtmList != null) {
            microAtmList.clear();
        } else {
            microAtmList = new ArrayList<UberCmsBcHistoryResponseModel>();
        }
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list from the given rows, sorts it newest first, binds a fresh adapter and
     * shows the total. The history layout is made visible in both the empty and the non-empty
     * case.
     */
    private void reloadData(List<UberCmsBcHistoryResponseModel> lst) {
        clearList();
        double total = 0;
        // The cast requires lst to be an ArrayList. HistoryTask always fills
        // Globals.microAtmHistory as one.
        if (Utils.isValidArrayList((ArrayList<?>) lst)) {
            for (Iterator<UberCmsBcHistoryResponseModel> iterator = lst.iterator();
                 iterator.hasNext(); ) {
                UberCmsBcHistoryResponseModel data = iterator.next();
                if (data != null) {
                    double amount = data.getTxnAmount();
                    // Every non-null row is listed, but only successful ones count toward the
                    // total. For example, rows of 100 (ok), 50 (failed) and 25 (ok) give three
                    // rows and a total of 125.
                    if (data.isStatus()) {
                        total += amount;
                    }
                    microAtmList.add(data);
                }
            }
        }
        // With no rows the total reads 0.00 and the adapter is not replaced.
        if (Utils.isValidArrayList((ArrayList<?>) microAtmList)) {
            Collections.sort(microAtmList, byDate);
            adapter = new MyAdapter(HistoryNewScreen.this, R.layout.history_child_new_new, microAtmList);
            listView.setAdapter(adapter);
            totalTv.setText(getString(R.string.total) + " " + Utils.getFormattedPrice(total));
            refresh();
        } else {
            totalTv.setText(getString(R.string.total) + " 0.00");
        }
        historyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the detail popup from one row and shows it. The number field keeps the row's BC mobile
     * number.
     */
    private void itemClickListener(UberCmsBcHistoryResponseModel o) {
        if (o != null) {
            String tid = o.getFpTxnId();
            double amount = o.getTxnAmount();
            String status = o.getTxnStatus();
            String dateTime = o.getTranscationTimestamp();
            String remarks = o.getRemarks();
            String fos = o.getAgentLoginId();
            String bcLoginId = o.getBcLoginId();
            String refId = o.getReferenceId();
            number = o.getBcMobileNumber();
            // Most fields are only overwritten when the new value is valid, so they can keep text
            // from a previously opened row. Remarks and reference id are cleared explicitly
            // instead.
            if (Utils.isValidString(tid)) {
                transdIdTv.setText(tid);
            }
            amountTv.setText(Utils.getFormattedPrice(amount));
            if (Utils.isValidString(status)) {
                statusTv.setText(status);
            }
            if (Utils.isValidString(dateTime)) {
                dateTimeTv.setText(dateTime);
            }
            if (Utils.isValidString(remarks)) {
                remarksTv.setText(remarks);
            } else {
                remarksTv.setText("");
            }
            if (Utils.isValidString(fos)) {
                fosLoginTv.setText(fos);
            }
            if (Utils.isValidString(refId)) {
                refidTv.setText(refId);
            } else {
                refidTv.setText("");
            }
            if (Utils.isValidString(bcLoginId)) {
                bcLoginTv.setText(bcLoginId);
            }

            if (Utils.isValidString(txnId)) {
                merchantTxnTv.setText(txnId);
            }
            // Type 0 shows "Billers Type" and type 2 shows "Reference ID type". Every other type
            // hides the transaction-type row.
            int itemType = o.getType();
            if (itemType == 0) {
                Utils.logD("type : 0");
                transTypeTv.setText("Billers Type");
                transTypeLayout.setVisibility(View.VISIBLE);
            } else if (itemType == 2) {
                Utils.logD("type 1");
                transTypeTv.setText("Reference ID type");
                transTypeLayout.setVisibility(View.VISIBLE);
            } else {
                transTypeLayout.setVisibility(View.GONE);
            }
            historyDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swallowing the back key-down stops the default finish, leaving back handling entirely to
     * onKeyUp.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back first closes an open detail popup and only finishes the activity when no popup is
     * showing. Every key-up is reported as handled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (historyDetailsLayout.getVisibility() == View.VISIBLE) {
                historyDetailsLayout.setVisibility(View.GONE);
            } else {
                finish();
            }

        }
        return true;
    }

    /**
     * Posts the history request as JSON and fills Globals.microAtmHistory, reporting any failure
     * through Globals.lastErrMsg for onPostExecute to show.
     */
    public class HistoryTask extends AsyncTask<HistoryReqModel, Object, Object> {

        /**
         * Runs on the UI thread before the fetch. It marks the request in progress, drops any
         * stale error and replaces any open progress dialog.
         */
        @Override
        protected void onPreExecute() {
            inProgress = true;
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            Utils.showProgressDialog(context);
        }

        /**
         * Returns null in every case. The outcome is carried only by the global list and the
         * global error message.
         */
        @Override
        protected Void doInBackground(HistoryReqModel... reqDatum) {
            try {
                HistoryReqModel reqData = reqDatum[0];
                if (Utils.isValidArrayList(Globals.microAtmHistory)) {
                    Globals.microAtmHistory.clear();
                }
                // A fresh list is assigned on every run, so a failed fetch leaves an empty list
                // rather than the previous results.
                Globals.microAtmHistory = new ArrayList<UberCmsBcHistoryResponseModel>();
                String url = FingPayUtils.getHistoryUrl();
                if (Utils.isValidString(url) && reqData != null) {
                    String jsonString = gson.toJson(reqData);
                    if (Utils.isValidString(jsonString)) {
                        InputStream is = HttpRequest.postDataLogin(url, jsonString, context, imei, superMerchId);
                        if (is != null) {
                            // A true status with rows copies them all. A true status with no rows
                            // sets the "no history" message, and a false status uses the server's
                            // message.
                            HistoryResponseNew history = Utils.parseResponseLogin(is, HistoryResponseNew.class, Utils.isGzipEnabled(context), HistoryNewScreen.this);
                            if (history.isStatus()) {
                                Utils.logD(history.toString());
                                List<UberCmsBcHistoryResponseModel> data = history.getData();
                                if (Utils.isValidArrayList((ArrayList<?>) data)) {
                                    for (Iterator<UberCmsBcHistoryResponseModel> iterator = data.iterator(); iterator.hasNext(); ) {
                                        UberCmsBcHistoryResponseModel model = iterator.next();
                                        Globals.microAtmHistory.add(model);
                                    }
                                } else {
                                    Globals.lastErrMsg = getString(R.string.no_history);
                                }
                            } else {
                                Globals.lastErrMsg = history.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message already set before the exception is kept. Otherwise the exception text
                // is shown, which also covers a null parsed response.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        /**
         * Rows are reloaded only when no error dialog was shown, so an empty result shows its
         * message while the list stays hidden.
         */
        @Override
        protected void onPostExecute(Object resultData) {
            if (showErrorDialog()) {
                reloadData(Globals.microAtmHistory);
            }
            inProgress = false;
            Utils.dismissProgressDialog();
            super.onPostExecute(resultData);
        }

    }

    /**
     * Renders each history row with its timestamp, formatted amount and a success or failure icon.
     */
    public class MyAdapter extends ArrayAdapter<UberCmsBcHistoryResponseModel> {

        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int textViewResourceId,
                         List<UberCmsBcHistoryResponseModel> objects) {
            // The resource passed to the superclass is 0 because getView inflates layoutId itself.
            super(context, 0, objects);

            layoutId = textViewResourceId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not reused. The
            // ViewHolder is only attached as a tag.
            View v = inflater.inflate(layoutId, parent, false);

            ViewHolder data = new ViewHolder();

            data.date = (TextView) v.findViewById(R.id.tv_date);
            data.statusIv = (ImageView) v.findViewById(R.id.iv_status);
            data.amount = (TextView) v.findViewById(R.id.tv_am);
            data.typeIv = v.findViewById(R.id.iv_type);

            //view tag
            v.setTag(data);

            // The timestamp is set only when valid. The icon depends on isStatus, not on the
            // status text shown in the popup.
            UberCmsBcHistoryResponseModel model = getItem(position);

            if (model != null) {
                String timestamp = model.getTranscationTimestamp();
                if (Utils.isValidString(timestamp)) {
                    data.date.setText(timestamp);
                }
                double am = model.getTxnAmount();
                data.amount.setText(Utils.getFormattedPrice(am));
                boolean status = model.isStatus();
                if (status) {
                    data.statusIv.setImageResource(R.drawable.right_icon);
                } else {
                    data.statusIv.setImageResource(R.drawable.failure_icon);
                }
            }

            return v;
        }
    }

    public class ViewHolder {
        public TextView date, amount;
        public ImageView statusIv, typeIv;
    }

    // Sorts newest transactions first
    static final Comparator<UberCmsBcHistoryResponseModel> byDate = new Comparator<UberCmsBcHistoryResponseModel>() {
        // Timestamps must match "dd-MM-yyyy HH:mm:ss" exactly, with a two-digit day and month and
        // a 24-hour time, for this sort to order rows. A row whose timestamp is missing or does not
        // parse counts as the oldest, so it goes after all dated rows.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // A side that fails to parse keeps the epoch default. Long.compare with the arguments
        // swapped gives descending order: when ord1 is later than ord2 the result is negative, so
        // ord1 sorts first.
        public int compare(UberCmsBcHistoryResponseModel ord1, UberCmsBcHistoryResponseModel ord2) {
            Date date1 = new Date(0), date2 = new Date(0);
            try {
                date1 = sdf.parse(ord1.getTranscationTimestamp());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            try {
                date2 = sdf.parse(ord2.getTranscationTimestamp());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            return Long.compare(date2.getTime(), date1.getTime());
        }
    };

    /**
     * Logs in with the intent's merchant credentials and stores the returned merchant data in
     * Globals.merchantLoginData on success.
     */
    class LoginTask extends AsyncTask<LoginRequestData, Object, Object> {
        @Override
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.showProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        /**
         * Returns null in every case. A null input stream sets no message, so onPostExecute still
         * goes on to fetch history.
         */
        @Override
        protected Object doInBackground(LoginRequestData... params) {
            try {
                String url = FingPayUtils.getLoginUrl();
                LoginRequestData reqData = params[0];
                if (Utils.isValidString(url) && reqData != null) {
                    String jsonString = gson.toJson(reqData);
                    if (Utils.isValidString(jsonString)) {
                        InputStream is = HttpRequest.postDataLogin(url, jsonString, context, imei, superMerchId);
                        if (is != null) {
                            LoginResponse loginResponse = Utils.parseResponseLogin(is, LoginResponse.class, Utils.isGzipEnabled(HistoryNewScreen.this.context), context);
                            if (loginResponse != null) {
                                Utils.logD(loginResponse.toString());
                                // A true status with data stores it globally. A false status, or
                                // missing data, puts the server's message into lastErrMsg.
                                if (loginResponse.isStatus() && loginResponse.getData() != null) {
                                    MerchantLoginData data = loginResponse.getData();
                                    if (data != null) {
                                        Globals.merchantLoginData = data;
                                    }
                                } else {
                                    Globals.lastErrMsg = loginResponse.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        /**
         * History is fetched only when login left no error. Otherwise the error dialog is shown
         * and nothing more is loaded.
         */
        @Override
        protected void onPostExecute(Object result) {
            if (showErrorDialog()) {
                getMicroAtmHistory();
            }
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }
    }

}
