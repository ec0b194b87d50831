/*
 * Shows the loan demand rows of one center, taken from the shared center response, and lets the
 * agent tick rows, edit the paid amount of each row and send one collection request. Rows live in
 * list, ticks live in mChecked keyed by row position, and the row being edited is held in selData
 * while the amount popup is open. After each tick or edit, refresh redraws the rows and setTotal
 * puts the sum of the ticked rows' paid amounts in amountEt. The collect button checks the mobile
 * number, builds the request from the ticked rows and posts it in PaymentTask. Results and errors
 * pass through Globals, and a successful reply opens CmsOtpScreen with the returned message as the
 * transaction id.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterSubmitData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmsSamastaCenterScreen extends BaseActivity {
    /**
     * Rows shown by the adapter. clearList replaces this list and reloadData fills it, giving each
     * row a paid amount (userAmt) that starts at its due amount.
     */
    private List<SamastaCenterData> list = new ArrayList<SamastaCenterData>();
    /**
     * Submit models for the ticked rows. The collect tap clears and rebuilds this list every time
     * and then places it in the request as the center demand.
     */
    private List<SamastaCenterSubmitData> selectedList = new ArrayList<>();
    private Context context;
    private TextView versionTv;
    private DataSource dataSource;
    private TextView screenTv, loanTv, actualTv, custDtlsTv, errorTv;
    private EditText mobileEt;
    private EditText amountEt, paidAmtEt;
    private ListView listView;
    private Gson gson = new Gson();
    private String centerId;
    private Button collectBtn, saveBtn, cancelBtn;
    private MyAdapter adapter;
    /**
     * Maps a row position to its ticked state. Unticking deletes the key, so get(position) returns
     * false for any row that is not ticked.
     */
    SparseBooleanArray mChecked = new SparseBooleanArray();
    /**
     * Holds the list size as last reported by the adapter's getCount. setTotal uses it as its loop
     * bound.
     */
    private int count;
    private double totalListAmount = 0.0;
    private RelativeLayout amountLayout;
    private View blurView;
    /**
     * Come from the launching intent and default to 0.0 when the extras are missing. They are sent
     * as the agent's coordinates.
     */
    private Double latitude, longitude;
    private boolean isLogout;
    /**
     * The row the amount popup edits. The edit icon sets it, and showAmountPopup and the save
     * button read it.
     */
    private SamastaCenterData selData;
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_center_screen);

        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets. While the keyboard is shown, the bottom padding
        // is replaced by the keyboard height, so the paid amount field stays visible. For example,
        // with a 48px navigation bar and an 800px keyboard, the bottom padding becomes 800.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply system bars (status bar and navigation bar) padding
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);

            // Adjust layout when keyboard is visible
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true);         // Dark icons in status bar
            insetsController.setAppearanceLightNavigationBars(true);     // Dark icons in nav bar
        }

        context = this;
        dataSource = new DataSource(this);

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        // The title is set only when a corporate model with a non-empty name exists; otherwise the
        // layout's own text stays.
        if (Globals.selectedCorporateModel != null) {
            String screenNmStr = Globals.selectedCorporateModel.getSuperMerchantName();
            if (Utils.isValidString(screenNmStr)) {
                screenTv.setText(screenNmStr);
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The center id is sent both as the request's agency code and in each submitted row.
            centerId = intent.getStringExtra("CENTER_ID");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        mobileEt = (EditText) findViewById(R.id.et_mobile);
        amountEt = (EditText) findViewById(R.id.et_amt);
        listView = (ListView) findViewById(R.id.lv_centers);

        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        amountLayout = (RelativeLayout) findViewById(R.id.layout_amount_popup_samasta_center);
        blurView = findViewById(R.id.view_blur_amount);
        // The blur layer behind the popup consumes every touch, so the list and buttons underneath
        // cannot be used while the popup is open.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        custDtlsTv = (TextView) findViewById(R.id.tv_client_name_dtls);
        loanTv = (TextView) findViewById(R.id.tv_loan_id_dtls);
        actualTv = (TextView) findViewById(R.id.tv_actual_amt_details);
        errorTv = (TextView) findViewById(R.id.tv_error);
        paidAmtEt = (EditText) findViewById(R.id.et_paid_amount);
        saveBtn = (Button) findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(listener);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);
        // Runs last because reloadData needs listView, and setTotal needs amountEt, to be bound
        // already.
        setData();
    }

    /**
     * Loads rows only when the shared response exists and its data list is non-empty. Otherwise no
     * adapter is set and the list stays blank.
     */
    private void setData() {
        if (Globals.samastaCenterResponse != null) {
            List<SamastaCenterData> samastaCenterList = Globals.samastaCenterResponse.getData();
            if (Utils.isValidArrayList((ArrayList<SamastaCenterData>) samastaCenterList)) {
                reloadData(samastaCenterList);
            }
        }
    }

    /**
     * Fills the popup from selData. The paid field is pre-filled with the due amount rounded down
     * to a whole number: a due of "1250.75" shows "1250". If the due amount is empty, both fields
     * keep their earlier text.
     */
    private void showAmountPopup() {
        if (selData != null) {

            String custName = selData.getName();
            if (Utils.isValidString(custName)) {
                custDtlsTv.setText(custName);
            }
            String loanId = selData.getLoanSeries();
            if (Utils.isValidString(loanId)) {
                loanTv.setText(loanId);
            }

            String dueAmtStr = selData.getTotalAmount();
            if (Utils.isValidString(dueAmtStr)) {
                double dueAmt = Double.parseDouble(dueAmtStr);
                String dueAmtStrFormat = Utils.getFormattedPrice(Double.valueOf(Math.floor(dueAmt)), "#######0");
                if (Utils.isValidString(dueAmtStrFormat)) {
                    actualTv.setText(dueAmtStrFormat);
                    paidAmtEt.setText(dueAmtStrFormat);
                    // Places the cursor after the pre-filled amount so typing edits its end.
                    paidAmtEt.setSelection(dueAmtStrFormat.length());
                } else {
                    actualTv.setText(" 0.00");
                    paidAmtEt.setText(" 0.00");
                }
            }
            paidAmtEt.requestFocus();
            InputMethodManager imm = (InputMethodManager) CmsSamastaCenterScreen.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focuses the paid field and asks for the keyboard before the popup becomes visible.
            imm.showSoftInput(paidAmtEt, InputMethodManager.SHOW_IMPLICIT);
            amountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener serves the collect, save and cancel buttons and picks the action by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_collect) {
                String mobile = mobileEt.getText().toString().trim();
                double totalAmount = 0.0;
                // Rebuild the submitted items from the current selection on every tap
                selectedList.clear();
                if (mChecked != null && mChecked.size() > 0) {
                    // Walks the stored entries by index. keyAt gives the row position and valueAt
                    // its ticked state. A ticked row with an empty paid amount is left out of both
                    // the total and the submission.
                    for (int i = 0; i < mChecked.size(); i++) {
                        if (mChecked.valueAt(i)) {
                            SamastaCenterData item = (SamastaCenterData) listView.getItemAtPosition(mChecked.keyAt(i));
                            if (item != null) {
                                String data = item.getUserAmt();
                                if (Utils.isValidString(data)) {
                                    double value = Double.parseDouble(data);
                                    totalAmount = totalAmount + value;
                                    Utils.logD("request" + item.toString());
                                    // For example, rows 0 and 2 ticked with paid amounts "500" and
                                    // "1250" give a total of 1750.0 and two submit items.
                                    SamastaCenterSubmitData requestModel = new SamastaCenterSubmitData(item, centerId);
                                    selectedList.add(requestModel);
                                }
                            }
                        }
                    }
                }

                // The trimmed mobile text must be exactly 10 characters long; otherwise the valid
                // mobile alert is shown.
                if (Utils.isValidString(mobile) && mobile.length() == 10) {
                    // At least one row must be included and the total must be above zero. Ticked
                    // rows that all have a paid amount of 0 still get the select data alert.
                    if (Utils.isValidArrayList((ArrayList<SamastaCenterSubmitData>) selectedList) && totalAmount > 0.0) {
                        Utils.dismissKeyboard(mobileEt);
                        SamastaPaymentReqModel requestModel = new SamastaPaymentReqModel();
                        requestModel.setAgencyCode(centerId);
                        requestModel.setMobileNumber(mobile);
                        requestModel.setCorporateSuperMerchantId(326);
                        // Stamped from the device clock in "dd-MM-yyyy HH:mm:ss" form.
                        requestModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                        requestModel.setBcLatitude(latitude);
                        requestModel.setBcLongitude(longitude);
                        requestModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                        requestModel.setAmount(totalAmount);
                        requestModel.setSamastaCenterDemand(selectedList);
                        // Marks the request as a center collection; goNextOtp passes IS_CENTER for
                        // the same flow.
                        requestModel.setIsCenter(1);
                        // The request is posted off the main thread. Its outcome arrives in
                        // PaymentTask.onPostExecute.
                        new CmsSamastaCenterScreen.PaymentTask().execute(requestModel);
                    } else {
                        Utils.showSimpleAlert(CmsSamastaCenterScreen.this, getString(R.string.select_data));
                    }
                } else {
                    Utils.showSimpleAlert(CmsSamastaCenterScreen.this, getString(R.string.valid_mobile));
                }

            } else if (id == R.id.btn_save) {
                String userInputStr = paidAmtEt.getText().toString().trim();
                // Rejects empty input and the exact text "0". Text that is not a number shows the
                // valid amount error and keeps the popup open.
                if (Utils.isValidString(userInputStr) && !userInputStr.equalsIgnoreCase("0")) {
                    double userAmt;
                    try {
                        userAmt = Double.parseDouble(userInputStr);
                    } catch (NumberFormatException e) {
                        errorTv.setText(getString(R.string.valid_amount));
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }

                    String dueAmountStr = selData.getTotalAmount();
                    if (Utils.isValidString(dueAmountStr)) {
                        double dueAmt = Double.parseDouble(dueAmountStr);
                        // The paid amount may not exceed the row's due amount. With a due of
                        // "1250.75", typing "1300" shows the amt_total error, while "1000" is
                        // stored as typed and closes the popup. If the due amount is empty,
                        // nothing happens and the popup stays open.
                        if (userAmt <= dueAmt) {
                            errorTv.setVisibility(View.INVISIBLE);
                            Utils.dismissKeyboard(paidAmtEt);
                            selData.setUserAmt(userInputStr);
                            amountLayout.setVisibility(View.GONE);
                            // Redraws the row with its new amount and recomputes the total.
                            refresh();
                        } else {
                            errorTv.setText(getString(R.string.amt_total));
                            errorTv.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                }

            } else if (id == R.id.btn_cancel) {
                // Closes the popup and leaves the row's paid amount unchanged.
                amountLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Called after any tick or amount change so the rows and the total stay in step.
     */
    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setTotal();
    }

    /**
     * Sums the paid amounts of the ticked rows into amountEt. The local selectedList is separate
     * from the field of the same name.
     */
    private void setTotal() {
        ArrayList<SamastaCenterData> selectedList = new ArrayList<>();
        double userInputTotal = 0.0;
        if (mChecked.size() > 0) {
            // Checks positions 0 to count - 1 against mChecked. Because count comes from getCount,
            // the loop matches the size of the list the adapter last reported.
            for (int i = 0; i < count; i++) {
                if (mChecked.get(i)) {
                    selectedList.add(list.get(i));
                }
            }

            if (Utils.isValidArrayList(selectedList)) {
                Utils.logD(selectedList.toString());
                for (SamastaCenterData data : selectedList) {
                    if (Utils.isValidString(data.getUserAmt())) {
                        Utils.logD("Due " + data.getTotalAmount());
                        Utils.logD("User Input " + data.getUserAmt());
                        userInputTotal = userInputTotal + Double.parseDouble(data.getUserAmt());
                    }
                }
            }
        }

        // A total of 1750.0 is formatted with "#####.00" as "1750.00". A zero total, including the
        // case of no ticked rows, shows "0".
        if (userInputTotal != 0.0) {
            amountEt.setText(Utils.getFormattedPrice(userInputTotal, "#####.00"));
        } else {
            amountEt.setText("0");
        }
    }

    /**
     * Starts a new list instance so the adapter built next in reloadData is bound to it.
     */
    private void clearList() {
        if (list != null) {
            list = new ArrayList<SamastaCenterData>();
        } else {
            list.clear();
        }

        refresh();
    }

    /**
     * Copies the non-null rows into list, starting each row's paid amount at its full due amount,
     * or "0" when there is none. This overwrites any earlier edits. A new adapter is then built
     * and attached.
     */
    private void reloadData(List<SamastaCenterData> samastaCenterList) {
        clearList();
        if (Utils.isValidArrayList((ArrayList<SamastaCenterData>) samastaCenterList)) {
            for (SamastaCenterData item : samastaCenterList) {
                if (item != null) {
                    String dueAmt = item.getTotalAmount();
                    if (Utils.isValidString(dueAmt)) {
                        item.setUserAmt(dueAmt);
                    } else {
                        item.setUserAmt("0");
                    }
                    list.add(item);
                }
            }
        }
        Utils.logD("reload data: " + samastaCenterList.size());
        adapter = new MyAdapter(context, R.layout.samasta_center_child, list);
        listView.setAdapter(adapter);
        refresh();
    }

    /**
     * Holds the views of one row. A new holder is made on every getView call and is not stored on
     * the row.
     */
    public class ViewHolder {
        public TextView clientNameTv, loanIdTv, amountChildTv;
        public ImageView editIv;
        public CheckBox checkBox;
    }

    /**
     * Binds each row to list, reads mChecked to restore ticks, and writes selData when a row's
     * edit icon is tapped.
     */
    public class MyAdapter extends ArrayAdapter<SamastaCenterData> {
        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int layoutId, List<SamastaCenterData> list) {
            // we pass in 0 as the TextView resource, since we define our own layout
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView, so each row gets
            // fresh listeners below.
            View row = inflater.inflate(layoutId, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.clientNameTv = (TextView) row.findViewById(R.id.tv_client_name);
            holder.loanIdTv = (TextView) row.findViewById(R.id.tv_loan_id);
            holder.amountChildTv = (TextView) row.findViewById(R.id.tv_amount_child);
            holder.editIv = (ImageView) row.findViewById(R.id.iv_edit);
            // Each row's position is stored as a tag on its views, so the click and tick listeners
            // read the row they belong to.
            holder.editIv.setTag(position);
            holder.checkBox = (CheckBox) row.findViewById(R.id.cb_center);
            holder.checkBox.setTag(position);

            // Even rows and odd rows get different background colours.
            if (position % 2 == 0) {
                row.setBackgroundColor(Color.parseColor("#FAD7CE"));
            } else {
                row.setBackgroundColor(Color.parseColor("#FDECE9"));
            }

            final SamastaCenterData item = getItem(position);

            String custNmStr = item.getName();
            if (Utils.isValidString(custNmStr)) {
                holder.clientNameTv.setText(custNmStr);
            } else {
                holder.clientNameTv.setText("");
            }


            String loanId = item.getLoanSeries();
            if (Utils.isValidString(loanId)) {
                holder.loanIdTv.setText(loanId);
            } else {
                holder.loanIdTv.setText("");
            }

            // Shows the editable paid amount, not the due amount. Both are the same until the row
            // is edited.
            String amount = item.getUserAmt();
            if (Utils.isValidString(amount)) {
                holder.amountChildTv.setText(amount);
            }

            holder.editIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    SamastaCenterData sel = getItem(pos);
                    if (sel != null) {
                        selData = sel;
                        showAmountPopup();
                    }
                }
            });

            // The tick is restored before the listener is attached, so restoring it does not fire
            // onCheckedChanged.
            holder.checkBox.setChecked(mChecked.get(position) ? true : false);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = (int) buttonView.getTag();
                    SamastaCenterData sel = getItem(position);

                    // Ticking records the position. Unticking removes it and resets the paid
                    // amount to the due amount rounded down, so "1250.75" becomes "1250".
                    // reloadData, by contrast, starts a row from the unrounded due string.
                    if (isChecked) {
                        mChecked.put(position, isChecked);
                    } else {
                        mChecked.delete(position);
                        String dueAmtStr = sel.getTotalAmount();
                        if (Utils.isValidString(dueAmtStr)) {
                            double dueAmount = Double.parseDouble(dueAmtStr);
                            String amtStr = Utils.getFormattedPrice(Double.valueOf(Math.floor(dueAmount)), "#######0");
                            sel.setUserAmt(amtStr);
                            sel.setChecked(false);
                        }
                    }
                    refresh();
                }
            });
            return row;
        }

        @Override
        public int getCount() {
            // Storing the size here keeps count current for setTotal whenever the list view asks
            // for its size.
            count = list.size();
            return list.size();
        }
    }

    /**
     * Posts the collection request. The result is passed through Globals rather than through the
     * return value, which is always null.
     */
    class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Clears the last error before the call, so showErrorDialog reacts only to errors from
            // this run.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... request) {
            try {
                String url = FingPayUtils.getSamastaPaymentNewUrl();
                SamastaPaymentReqModel selRequest = request[0];
                String body = "";
                // If the URL is empty or the request is null, the body stays empty and nothing is
                // posted. No error message is recorded in that case.
                if (Utils.isValidString(url) && selRequest != null) {
                    body = gson.toJson(selRequest);
                }
                if (Utils.isValidString(body)) {
                    Utils.logD(body);
                    // The request is kept in Globals before it is posted.
                    Globals.samastaPaymentReqModel = selRequest;
                    InputStream respStream = HttpRequest.postData(url, body, context);

                    // If postData returns no stream, this method sets no error message.
                    if (respStream != null) {
                        PaymentResponse response = Utils.parseResponse(respStream, PaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // Status code 10006 sets isLogout and surfaces the server message. Any
                            // other reply with a true status is stored as the payment response,
                            // and a false status surfaces its message.
                            if (response.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else if (response.isStatus()) {
                                Globals.paymentResponse = response;
                            } else {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message already set by the steps above takes priority over the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            // Continues only when no error dialog was shown. The success message is used as the
            // transaction id. If the message is empty, or no successful response is stored, the
            // progress dialog is closed and the screen stays open.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (Globals.paymentResponse != null && Globals.paymentResponse.isStatus()) {
                    String tranId = Globals.paymentResponse.getMessage();
                    if (Utils.isValidString(tranId)) {
                        Globals.fingpayTransactionId = tranId;
                        goNextOtp();
                    }
                }
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Returns true when there is no pending error message. Otherwise it clears the message, closes
     * the progress dialog and shows it in a dialog that cannot be cancelled.
     */
    private boolean showErrorDialog() {
        boolean noError = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            noError = false;
            errDlg = new CustomDialogRnfi(CmsSamastaCenterScreen.this, Globals.lastErrMsg, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return noError;
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to the OTP screen. finish
     * removes this screen, so going back from the OTP screen does not return here.
     */
    private void goNextOtp() {
        Intent nextIntent = new Intent(context, CmsOtpScreen.class);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        nextIntent.putExtra("IS_CUSTOMER", true);
        nextIntent.putExtra("IS_CENTER", true);
        startActivity(nextIntent);
        finish();
    }
}
