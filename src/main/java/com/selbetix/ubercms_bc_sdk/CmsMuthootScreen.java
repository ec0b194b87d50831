/*
 * Runs a cash-collection screen in an Android Activity. The operator enters an employee code, and
 * a background POST looks up that employee. After the operator confirms the result with a radio
 * button, the screen takes an amount, a receipt number, a receipt date and a note count for each
 * denomination. The denomination total must equal the amount before a payment request is built and
 * posted; camera photos kept in two bitmap lists can be attached. State passes between the UI
 * handlers and the two AsyncTasks through fields and Globals: the lookup fills detailModel, which
 * the submit step requires, and both tasks leave failures in Globals.lastErrMsg, which
 * showErrorDialog shows and clears. A successful payment stores the returned message in Globals
 * and opens CmsOtpScreen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds all screen state in instance fields. The click listener, the text watchers, the two
 * AsyncTasks and the two image adapters all read and write these fields on the UI thread, except
 * for the tasks' doInBackground methods.
 */
public class CmsMuthootScreen extends BaseActivity {

    private Context context;
    private TextView screenTv, versionTv, tradeBalTv, longClickTv, fakelongClickTv;
    private EditText employeeIdEt, et1, et2, et5, et10, et20, et50, et100, et200, et500, et2000, amountEt, receiptEt, remarksEt;
    private ImageView goIv, addIv, fakeaddIv;
    private RadioGroup radioGroup;
    private LinearLayout employeeLayout, amountLayout, denominations, imagesLayout, fakeimagesLayout;
    private TextView employeeNameTv, employeeNumberTv,termsTv, tv1, tv2, tv5, tv10, tv20, tv50, tv100, tv200, tv500, tv2000, totalCountTv, receiptDateTv;
    private Button nextBtn, okBtn, fakeokBtn;
    private CheckBox notesCb, fakenotesCb;
    private boolean addingFakeImage = false;
    /**
     * Set only by a successful employee lookup in EmpDetailsTask and cleared when each new lookup
     * starts. The submit path refuses to send a payment while it is null, and it supplies the
     * request's mobile number and agency name.
     */
    private MuthootEmpDetailModel detailModel;
    /**
     * Raised when a response carries status code 10006. showErrorDialog consumes it once: it
     * passes true as the dialog's fourth argument, then resets it to false.
     */
    private boolean isLogout = false;
    private Gson gson = new Gson();
    private DataSource dataSource;
    private double tradeBalance = 0;
    private CustomDialogRnfi errDlg;
    private String amount;
    private double amt;
    private String total_Amount;
    private CheckBox totalCb;
    private ListView capImagesLv,fakecapImagesLv;
    private ImageAdapter imageAdapter;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    double totalamountup = 0;
    double totalamountdown = 0;



    /**
     * Defaults to 611 unless the launching intent carries SUPER_MERCHANTID. It is sent with both
     * the lookup and the payment request, and the value 1131 switches the screen title.
     */
    int superMerchantID = 611;
    /**
     * Running sum that each denomination watcher adds its product to. The displayed total comes
     * from setTotalDenom, which recomputes from the product text views and does not read this
     * field.
     */
    int total = 0;
    /**
     * Fires on every edit of the 500 count field. It parses the whole field, writes count × 500
     * into tv500 (for example "3" gives "1500") and recomputes the grand total. An emptied field
     * clears tv500, so that denomination drops out of the sum. Integer.parseInt throws
     * NumberFormatException on text that is not a whole number within int range.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String five = et500.getText().toString().trim();

            if(Utils.isValidString(five)){
                int fivehun = 500*Integer.parseInt(five);
                tv500.setText(String.valueOf(fivehun));
                total = total +fivehun;
                setTotalDenom();

            }else{
                tv500.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /**
     * Same pattern as the 500 watcher for the 200 field: "4" writes "800" to tv200, and an empty
     * field clears it.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String twohun = et200.getText().toString().trim();

            if(Utils.isValidString(twohun)){
                int two = 200*Integer.parseInt(twohun);
                tv200.setText(String.valueOf(two));
                total = total +two;
                setTotalDenom();

            }else{
                tv200.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Same pattern for the 100 field: count × 100 goes into tv100, for example "7" gives "700".
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String hun = et100.getText().toString().trim();

            if(Utils.isValidString(hun)){

                int hund = 100* Integer.parseInt(hun);
                tv100.setText(String.valueOf(hund));
                total = total +hund;
                setTotalDenom();

            }else{
                tv100.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Same pattern for the 50 field: count × 50 goes into tv50, for example "3" gives "150".
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String fifty = et50.getText().toString().trim();

            if(Utils.isValidString(fifty)){
                int fifti = 50* Integer.parseInt(fifty);
                tv50.setText(String.valueOf(fifti));
                total = total +fifti;
                setTotalDenom();

            }else{
                tv50.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Same pattern for the 20 field: count × 20 goes into tv20, for example "2" gives "40".
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String twenty = et20.getText().toString().trim();

            if(Utils.isValidString(twenty)){
                int twenti = 20* Integer.parseInt(twenty);
                tv20.setText(String.valueOf(twenti));
                total = total +twenti;
                setTotalDenom();
            }else{
                tv20.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Same pattern for the 10 field: count × 10 goes into tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String ten = et10.getText().toString().trim();

            if(Utils.isValidString(ten)){
                int tent = 10* Integer.parseInt(ten);
                tv10.setText(String.valueOf(tent));
                total = total +tent;
                setTotalDenom();

            }else{
                tv10.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Same pattern for the 5 field: count × 5 goes into tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String five = et5.getText().toString().trim();

            if(Utils.isValidString(five)){
                int fivi = 5* Integer.parseInt(five);
                tv5.setText(String.valueOf(fivi));
                total = total +fivi;
                setTotalDenom();

            }else{
                tv5.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Same pattern for the 2 field: count × 2 goes into tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String two = et2.getText().toString().trim();

            if(Utils.isValidString(two)){
                int twvo = 2* Integer.parseInt(two);
                tv2.setText(String.valueOf(twvo));
                total = total +twvo;
                setTotalDenom();

            }else{
                tv2.setText("");
                setTotalDenom();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * For the 1 field the count is itself the amount, so tv1 shows the parsed number unchanged.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String one = et1.getText().toString().trim();

            if(Utils.isValidString(one)){
                int ones =  Integer.parseInt(one);
                tv1.setText(String.valueOf(ones));
                total = total +ones;
                Utils.logD("total :"+total);
                setTotalDenom();
            }else{
                tv1.setText("");
                setTotalDenom();
                total = total;
                Utils.logD("total :"+total);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * Read from the launching intent, and 0 when the extras are absent. They are copied straight
     * into the payment request.
     */
    private Double latitude, longitude;
    /**
     * Filled only by the gallery branch of onActivityResult with a JPEG encoding of the picked
     * image at quality 100. In the shown code it is only logged.
     */
    private String base64 = "";
    private CheckBox authCb, checkBox;
    /**
     * Backs ImageAdapter, and the adapter holds this same list. An add or remove here must be
     * followed by refresh so the ListView redraws and the long-press hint is shown or hidden.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Backs FakeNotesImageAdapter and is refreshed through refreshfake, in the same way as
     * bitmaps.
     */
    private List<Bitmap> fakenotesbitmaps = new ArrayList<>();


    /**
     * Holds the image chosen by a long-press until the confirm popup is answered. Each adapter's
     * long-press sets its own selection and nulls the other, so at most one of these two is
     * non-null when removeImage runs.
     */
    private Bitmap selBitmap = null;
    private Bitmap selFakenotesBitmap = null;

    private View blurView,fakeblurView;
    private ImageView imageView,fakeimageView;
    private RelativeLayout imageLayout,fakeimageLayout;
    private PaymentResponse trResponse;




    /**
     * Set from the camera output URI or the picked gallery URI, and used only inside
     * onActivityResult.
     */
    private String imagePath = "";
    private String respBase64 = "";
    /**
     * Mirrors the latest toggle of either image checkbox.
     */
    private boolean checked = false;


    /**
     * Builds the layout, applies window insets, reads the launch extras, then binds every view to
     * its listener. The adapters wrap the bitmap lists so that later adds and removes appear after
     * a notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_muthoot);
        // Edge-to-edge drawing makes the app responsible for its own padding around system bars,
        // which the listener below supplies.
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets. While the keyboard is visible, the bottom
        // padding is replaced by the IME height: with a 48px navigation bar and an 800px keyboard,
        // the bottom padding becomes 800, not 848, so the form can scroll above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Apply system bar padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // If keyboard is visible, add keyboard (IME) padding
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // Light Status Bar
            windowInsetsController.setAppearanceLightNavigationBars(true); // Light Navigation Bar
        }
        context = this;
        dataSource = new DataSource(this);
        Intent it = getIntent();
        if (it != null) {
            amount = it.getStringExtra("AMOUNT");
            latitude = it.getDoubleExtra("LATITUDE", 0);
            longitude = it.getDoubleExtra("LONGITUDE", 0);
            // The extra is read only when present, so the default of 611 survives launches that
            // omit it.
            if (it.hasExtra("SUPER_MERCHANTID")) {
                superMerchantID = it.getIntExtra("SUPER_MERCHANTID", 611);
            }

        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        if(superMerchantID == 1131)
        {
            screenTv.setText(getString(R.string.rnvp_tch));
        }
        else
        {
            screenTv.setText(getString(R.string.muthoot));
        }
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);
        employeeIdEt = (EditText) findViewById(R.id.et_employee_id);
        // Any edit of the employee code resets the rest of the form (see textWatcher), so a
        // changed code always needs a fresh lookup.
        employeeIdEt.addTextChangedListener(textWatcher);
        goIv = (ImageView) findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = (RadioGroup) findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);
        employeeLayout = (LinearLayout) findViewById(R.id.layout_employee);
        employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);
        employeeNumberTv = (TextView) findViewById(R.id.tv_employee_number);
        amountLayout = (LinearLayout) findViewById(R.id.layout_amount);
        amountEt = (EditText) findViewById(R.id.et_amount);
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        // An amount passed in the intent is fixed: the field is filled, disabled and dimmed.
        // Without one the operator types it.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1.0f);
        }
        receiptEt = (EditText) findViewById(R.id.et_receipt);
        receiptDateTv = (TextView) findViewById(R.id.et_receipt_date);
        receiptDateTv.setOnClickListener(listener);
        et500 = (EditText) findViewById(R.id.et_fivehundred);
        et500.addTextChangedListener(fivehundredWatcher);
        et200 = (EditText) findViewById(R.id.et_twohundred);
        et200.addTextChangedListener(twohundredWatcher);
        et100 = (EditText) findViewById(R.id.et_hundred);
        et100.addTextChangedListener(hundredWatcher);
        et50 = (EditText) findViewById(R.id.et_fifty);
        et50.addTextChangedListener(fiftyWatcher);
        et20 = (EditText) findViewById(R.id.et_twenty);
        et20.addTextChangedListener(twentyWatcher);
        et10 = (EditText) findViewById(R.id.et_ten);
        et10.addTextChangedListener(tenWatcher);
        et5 = (EditText) findViewById(R.id.et_five);
        et5.addTextChangedListener(fiveWatcher);
        et2 = (EditText) findViewById(R.id.et_two);
        et2.addTextChangedListener(twoWatcher);
        et1 = (EditText) findViewById(R.id.et_one);
        et1.addTextChangedListener(oneWatcher);
        tv500 = (TextView)findViewById(R.id.tv_500);
        tv200 = (TextView)findViewById(R.id.tv200);
        tv100 = (TextView)findViewById(R.id.tv100);
        tv50 = (TextView)findViewById(R.id.tv50);
        tv20 = (TextView)findViewById(R.id.tv20);
        tv10 = (TextView)findViewById(R.id.tv10);
        tv5 = (TextView)findViewById(R.id.tv5);
        tv2 = (TextView)findViewById(R.id.tv2);
        tv1 = (TextView)findViewById(R.id.tv1);
        totalCountTv = (TextView)findViewById(R.id.tv_total_count);
        notesCb = (CheckBox)findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListenerDenom);
        imagesLayout = (LinearLayout) findViewById(R.id.layout_images);
        addIv = (ImageView) findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);

        fakenotesCb = (CheckBox)findViewById(R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener(changeListenerfake);
        fakeimagesLayout = (LinearLayout) findViewById(R.id.layout_fakeimages);

        // Both image ListViews wrap their lists by reference. refreshfake notifies whichever
        // adapter imageAdapterfakenotes holds, which is the one assigned and set on
        // fakecapImagesLv just below.
        imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv = (ListView) findViewById(R.id.lv_cap_fakeimages);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);
        
        fakeaddIv = (ImageView)findViewById(R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener(listener);
        capImagesLv = (ListView) findViewById(R.id.lv_cap_images);
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);

        imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);
        longClickTv = (TextView) findViewById(R.id.tv_long_click);
        fakelongClickTv = (TextView)findViewById(R.id.tv_long_click_fake);

        denominations = (LinearLayout) findViewById(R.id.denominations_view);
        imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
        imageView = (ImageView) findViewById(R.id.iv_image_view);
        authCb = (CheckBox) findViewById(R.id.auth_cb);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        remarksEt = (EditText) findViewById(R.id.et_remarks);
    }

    /**
     * One click handler for every tappable view, dispatching on the view id. Each branch either
     * validates input and starts an AsyncTask, opens a picker, or changes popup visibility.
     */
    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.iv_go) {

                // The lookup sends only the trimmed code and superMerchantID. An empty code raises
                // an alert instead of a request.
                String empId = employeeIdEt.getText().toString().trim();
                if (Utils.isValidString(empId)) {
                    Utils.dismissKeyboard(employeeIdEt);
                    MuthootReqModel reqModel = new MuthootReqModel();
                    reqModel.setSapCode(empId);
                    reqModel.setCorporateSuperMerchantId(superMerchantID);
                    new EmpDetailsTask().execute(reqModel);
                } else {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_employee));
                }

            } else if (id == R.id.btn_next) {

                // The submit branch validates in a fixed order: non-empty amount other than the
                // literal "0", receipt number, receipt date, denomination total equal to the
                // amount, confirmation checkbox, then a looked-up employee. The first failing
                // check shows its own alert and stops.
                String amount = amountEt.getText().toString().trim();
                String receipt = receiptEt.getText().toString().trim();
                String receiptDate = receiptDateTv.getText().toString().trim();


                if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                    if (Utils.isValidString(receipt)) {
                        if (Utils.isValidString(receiptDate)) {


                            // Both sides are parsed as double, so "1500" and "1500.00" compare
                            // equal. For example an amount of 1540 passes only when the counts sum
                            // to 1540, such as three 500s and two 20s.
                            if ((null != totalCountTv && Utils.isValidString(totalCountTv.getText().toString()) && Double.parseDouble(amount) == Double.parseDouble(totalCountTv.getText().toString()))) {
                                if (authCb.isChecked()) {
                                    Utils.logD("inside the is checked");
                                    Double amt = Double.valueOf(amount);
                                    try {
                                        Utils.dismissKeyboard(amountEt);
                                        PaymentReqModel requestModel = new PaymentReqModel();
                                        Double amount1 = Double.valueOf(amount);
                                        requestModel.setAmount(amount1);


                                        String empIdVal = employeeIdEt.getText().toString().trim();
                                        if (Utils.isValidString(empIdVal)) {
                                            requestModel.setAgencyCode(empIdVal);
                                        }

                                        requestModel.setReceiptNumber(receipt);
                                        requestModel.setReceiptDate(receiptDate);
                                        requestModel.setCorporateSuperMerchantId(superMerchantID);
                                        // detailModel is null until a lookup succeeds and again
                                        // after each new lookup starts. Without it the request
                                        // would lack the employee's mobile number, so submission
                                        // stops here.
                                        if (null == detailModel) {
                                            Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_employee));
                                            return;
                                        }
                                        requestModel.setMobileNumber(detailModel.getMobileNumber());
                                        String empName = detailModel.getEmployeeName();
                                        if (Utils.isValidString(empName)) {
                                            requestModel.setAgencyName(empName);
                                        }
                                        // The BC login id comes from the value stored under
                                        // USERNAME_PREF, and is left unset when that value is
                                        // missing.
                                        String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                        if (Utils.isValidString(username)) {
                                            requestModel.setBcLoginId(username);
                                        }
                                        requestModel.setBcLatitude(latitude);
                                        requestModel.setBcLongitude(longitude);
                                        // The request timestamp is the device time at submit,
                                        // formatted as dd-MM-yyyy HH:mm:ss.
                                        requestModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));

                                        GenericQrDenominations denomModel = new GenericQrDenominations();
                                        String fivehundred = et500.getText().toString().trim();
                                        String twohundred = et200.getText().toString().trim();
                                        String hundred = et100.getText().toString().trim();
                                        String fifty = et50.getText().toString().trim();
                                        String twenty = et20.getText().toString().trim();
                                        String ten = et10.getText().toString().trim();
                                        String five = et5.getText().toString().trim();
                                        String two = et2.getText().toString().trim();
                                        String one = et1.getText().toString().trim();


                                        // Only non-empty count fields are copied. An empty field
                                        // leaves that denomination at the model's default.
                                        if (Utils.isValidString(one)) {
                                            denomModel.setDenominations1(Integer.parseInt(one));
                                        }
                                        if (Utils.isValidString(two)) {
                                            denomModel.setDenominations2(Integer.parseInt(two));
                                        }
                                        if (Utils.isValidString(five)) {
                                            denomModel.setDenominations5(Integer.parseInt(five));
                                        }
                                        if (Utils.isValidString(ten)) {
                                            denomModel.setDenominations10(Integer.parseInt(ten));
                                        }
                                        if (Utils.isValidString(twenty)) {
                                            denomModel.setDenominations20(Integer.parseInt(twenty));
                                        }
                                        if (Utils.isValidString(fifty)) {
                                            denomModel.setDenominations50(Integer.parseInt(fifty));
                                        }
                                        if (Utils.isValidString(hundred)) {
                                            denomModel.setDenominations100(Integer.parseInt(hundred));
                                        }
                                        if (Utils.isValidString(twohundred)) {
                                            denomModel.setDenominations200(Integer.parseInt(twohundred));
                                        }
                                        if (Utils.isValidString(fivehundred)) {
                                            denomModel.setDenominations500(Integer.parseInt(fivehundred));
                                        }

                                        // The model's total is taken from the displayed sum, which
                                        // the earlier check has already matched to the amount.
                                        denomModel.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                                        requestModel.setGenericQrDenominations(denomModel);
                                        Utils.logD("fake notes cb: "+notesCb.isChecked()+" bitmaps list: "+bitmaps.size());
                                        // Photos are attached only when the notes checkbox is
                                        // ticked and the main list is not empty. Each photo is
                                        // JPEG-encoded at quality 70, and encodings that come back
                                        // empty are skipped.
                                        if (notesCb.isChecked() && Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                            Utils.logD("fake notes cb is checked");
                                            List<String> bitList = new ArrayList<>();
                                            for (Bitmap map : bitmaps) {
                                                String base = encodeTobase64(map);
                                                if (Utils.isValidString(base)) {
                                                    bitList.add(base);
                                                }
                                            }
                                            requestModel.setMutilatedNotesList(bitList);
                                            // Remarks go into the request only together with the
                                            // photos, since they are set inside this branch.
                                            if(null != remarksEt && Utils.isValidString(remarksEt.getText().toString())){
                                                requestModel.setMutilatedNotesRemarks(remarksEt.getText().toString());
                                            }
                                            else{
                                                Utils.logD("no remarks");
                                            }
                                        } else {
                                            Utils.logD("Tick mark is not checked");
                                        }
                                        // The request is kept in Globals before the task runs, and
                                        // the task posts that same object.
                                        Globals.paymentReqModel = requestModel;
                                        PaymentTaskMuthoot task = new PaymentTaskMuthoot();
                                        task.execute(Globals.paymentReqModel);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    Utils.showSimpleAlert(CmsMuthootScreen.this, "Please confirm to proceed.");
                                }
                            }

                            else {
                                Utils.showSimpleAlert(CmsMuthootScreen.this, "Please make sure that the amount collected by denomination is same as the amount entered.");
                            }



                        } else {
                            Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_date));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_receipt));
                    }
                } else {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_amount));
                }
            } else if (id == R.id.et_receipt_date) {

                // The picker opens on today's date, and the chosen date replaces the receipt date
                // text.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1. Nothing is
                                // zero-padded: dayOfMonth 5 with monthOfYear 2 gives "5-3-"
                                // followed by the year.
                                receiptDateTv.setText(Integer.toString(dayOfMonth) + "-"
                                        + Integer.toString(monthOfYear+1) + "-" + Integer.toString(year));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            } else if (id == R.id.iv_add) {
                // The flag tells onActivityResult which list receives the next photo, so it must
                // be set before selectImage opens the camera.
                addingFakeImage = false;
                // A new capture is allowed while the list holds 0, 1 or 2 images, so each list
                // tops out at three.
                if(bitmaps.size() <= 2) {
                    selectImage();
                }
                else{
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.iv_fakeadd) {
                // Marks the coming photo for the fake-notes list. The size limit below matches the
                // main list's.
                addingFakeImage = true;

                // This check uses the size of fakenotesbitmaps, the list this button adds to.
                if(fakenotesbitmaps.size() <= 2) {
                    selectImage();
                }
                else{
                    Utils.showToast(context, getString(R.string.max_images));
                }

            } else if (id == R.id.btn_ok) {

                Utils.logD("btn_ok clicked");
                // Hides the enlarged-image popup that a tap in either adapter opened.
                imageLayout.setVisibility(View.GONE);

            }

        }

    };


    private int mYear, mMonth, mDay;


    /**
     * Shows a one-item chooser. Item 0 launches the camera with request code 0, which
     * onActivityResult handles. The else branch would start a gallery pick with request code 1.
     */
    private void selectImage() {
        Utils.logD("selimage");
        final CharSequence[] items = {getString(R.string.take_picture)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Passes 0 as a screen-orientation extra to the camera intent.
                    intent.putExtra("android.intent.extra.screenOrientation", 0);
                    // The capture target is created before launch and kept in the imageUri field,
                    // because onActivityResult reads the photo from that field rather than from
                    // the returned intent.
                    Uri capturedImageUri = getCaptureImageOutputUri();
                    imageUri = capturedImageUri;
                    if (capturedImageUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
                    }
                    Utils.logD("image6");
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD("pick");
                    startActivityForResult(intent, 1);
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    private Uri imageUri;
    /**
     * Inserts a new row into the external images table, titled with the current milliseconds plus
     * ".png", and returns its URI. If the insert yields null, the camera starts without
     * EXTRA_OUTPUT, and the camera branch of onActivityResult skips the result because imageUri is
     * null.
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD("getCaptureImageOutputUri");
        Uri imageUri = null;
        String filePath = System.currentTimeMillis()+".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filePath);
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return imageUri;
    }

    /**
     * Turns a returned photo into a portrait bitmap and appends it to the list chosen by
     * addingFakeImage. Cancelled results and unknown request codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.logD("on activity");
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_CANCELED) {
            int rotate = 0;
            switch (requestCode) {
                case 0:
                    // A camera result is used only when a target URI was created. The bitmap is
                    // read back from that URI through BitmapScalingUtil.
                    if (resultCode == RESULT_OK && imageUri != null) {

                        imagePath = imageUri.toString();
                        try {
                            Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(imagePath));
                            if (bitmap != null) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Matrix matrix = new Matrix();
                                // Landscape captures are rotated to portrait
                                if (width > height) {
                                    matrix.postRotate(90);
                                }
                                // For example a 4000×3000 capture becomes 3000×4000. A capture
                                // already taller than wide is copied with an identity matrix.
                                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                                // Which list gets the new image depends on the add button that
                                // was tapped. The adapter is notified after the add,
                                // and that notification is the only one this method makes.
                                if(addingFakeImage){
                                    Utils.logD("refreshfake call");

                                    fakenotesbitmaps.add(bitmap1);
                                    refreshfake();
                                }
                                else {
                                    Utils.logD("refresh call");

                                    bitmaps.add(bitmap1);
                                    refresh();
                                }
                            }
                        } catch (IOException e) {
                            Utils.logE(e);
                        }


                    }
                    break;
                // The gallery branch reads the picked image's file path and its recorded
                // orientation through the content resolver, decodes the file, and applies that
                // orientation before the landscape check.
                case 1:
                    if (resultCode == RESULT_OK && data != null) {
                        Uri mImageUri = data.getData();

                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor cursor = null;
                        if (mImageUri != null) {
                            cursor = getContentResolver().query(mImageUri, filePath, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                String[] proj = {MediaStore.Images.Media.ORIENTATION};
                                // The orientation comes from a second query on the picked URI, and
                                // the first row's value is used. When no row exists, rotate stays
                                // 0.
                                Cursor cursors = getContentResolver().query(mImageUri, proj, null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
                                if (cursors != null && cursors.getCount() != 0) {
                                    if (cursors.moveToNext()) {
                                        rotate = cursors.getInt(0);
                                        Utils.logD("Rot : "+rotate);
                                    }
                                }

                                imagePath = mImageUri.getPath();
                                Bitmap bitmap = BitmapFactory.decodeFile(cursor.getString(cursor.getColumnIndex(filePath[0])));
                                if (bitmap != null) {
                                    Bitmap bitmap1 = null;
                                    // With readMedia false the cursor's orientation is applied as
                                    // is. Only bitmap1 may be used after this call, since a
                                    // non-zero angle recycles bitmap.
                                    bitmap1 = rotateImageIfRequired(bitmap, mImageUri, rotate, false);
                                    base64 = getBase64(bitmap1);
                                    if (bitmap1 != null) {
                                        int width = bitmap1.getWidth();
                                        int height = bitmap1.getHeight();
                                        Matrix matrix = new Matrix();
                                        // Two rotations can stack: a 4000×3000 file with
                                        // orientation 0 is turned here to 3000×4000. With
                                        // orientation 90 it is already 3000×4000 after the first
                                        // step, so no second turn is applied.
                                        if (width > height) {
                                            matrix.postRotate(90);
                                        }
                                        Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, 0, 0, width, height, matrix, true);
                                        // The new bitmap goes to the list chosen by the tapped add
                                        // button, and that list's hint and adapter are refreshed.
                                        if(addingFakeImage){
                                            Utils.logD("refreshfake call");

                                            refreshfake();
                                            fakenotesbitmaps.add(bitmap2);
                                        }
                                        else {
                                            Utils.logD("refresh call");

                                            refresh();
                                            bitmaps.add(bitmap2);
                                        }
                                    }
                                }
                                cursor.close();
                                if (Utils.isValidString(base64)) {
                                    Utils.logD("base " + base64);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Redraws the main image list, then shows the long-press hint only while the list holds at
     * least one image.
     */
    private void refresh(){
        Utils.logD("refresh called");
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for confirmation before a long-pressed image is deleted. Yes calls removeImage; No only
     * closes the dialog, leaving the selection set until the next long-press replaces it.
     */
    public void showPopUp() {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage("This is a simple alert dialog.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        removeImage();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    public void removeImage() {
        // The list an image is removed from follows which adapter's long-press set the
        // selection.
        if(selFakenotesBitmap != null) {
            // After removal the selection is cleared so a later confirmation cannot remove the
            // same image again.
            fakenotesbitmaps.remove(selFakenotesBitmap);
            refreshfake();
            selFakenotesBitmap = null;
        }
        else{
            if (selBitmap != null) {
                bitmaps.remove(selBitmap);
                refresh();
                selBitmap = null;
            }
        }
    }



    /**
     * Looks up an employee by code. onPreExecute clears the previous result and error and shows
     * progress. doInBackground posts the JSON and records either detailModel or an error message.
     * onPostExecute shows the error or fills the confirmation panel. No result value is returned;
     * everything travels through fields and Globals.
     */
    class EmpDetailsTask extends AsyncTask<MuthootReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Dismissing first replaces any progress dialog still open from an earlier task
            // instead of stacking a second one.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            // Clearing here means a failed or pending lookup always leaves the submit path
            // blocked.
            detailModel = null;
        }

        @Override
        protected String doInBackground(MuthootReqModel... params) {
            try {
                String url = FingPayUtils.getMuthootReqUrl();
                MuthootReqModel model = params[0];
                String jsonStr = "";
                // An empty URL or a missing model leaves jsonStr empty, so no request is made and
                // no error is set.
                if (Utils.isValidString(url) && null != model) {
                    jsonStr = gson.toJson(model);
                }
                if (Utils.isValidString(jsonStr)) {
                    Utils.logD(jsonStr);
                    InputStream is = HttpRequest.postData(url, jsonStr, context);
                    if (null != is) {
                        MuthootResponse response = Utils.parseResponse(is, MuthootResponse.class);
                        if (null != response) {
                            Utils.logD(response.toString());
                            // Status 10006 is checked before the status flag. It sets isLogout and
                            // uses the server message, so the error dialog opens in its isLogout
                            // variant.
                            if(response.getStatusCode() == 10006){
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            }
                            else if (response.isStatus()) {
                                MuthootEmpDetailModel detail = response.getData();
                                if (null != detail) {
                                     detailModel = detail;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // An error message already recorded before the exception is kept. Only otherwise
                // does the exception text become the message.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // showErrorDialog returns true only when no error was recorded. Any error, including
            // one from this lookup, prevents the panel from being filled.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (null != detailModel) {
                    // Clearing the radio group makes the operator confirm the new employee again
                    // before the amount section appears.
                    radioGroup.clearCheck();
                    String empName = detailModel.getEmployeeName();
                    String empNumber = detailModel.getMobileNumber();
                    // The panel appears only when both name and mobile number are present.
                    // Otherwise it stays hidden, though detailModel remains set.
                    if (Utils.isValidString(empName) && Utils.isValidString(empNumber)) {
                        employeeNameTv.setText(empName);
                        employeeNumberTv.setText(empNumber);
                        employeeLayout.setVisibility(View.VISIBLE);
                    } else {
                        employeeLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(s);
        }

    }


    /**
     * Handles the employee confirmation. Yes reveals the amount, denominations and next button. No
     * clears the code and hides everything.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (checkedId == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
                denominations.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_employee));
                // Clearing the code also fires textWatcher, which repeats the hiding and resets
                // the receipt fields. clearCheck then calls this listener again with -1, which
                // matches neither branch.
                employeeIdEt.setText("");
                radioGroup.clearCheck();
                employeeLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                denominations.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.reenter_employee));
            }
        }

    };

    /**
     * After any edit of the employee code, restores the amount from the intent (or empties it),
     * hides the sections that follow, and clears the receipt number and date. Denomination counts
     * and captured images are not reset.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (Utils.isValidString(amount)) {
                amountEt.setText(amount);
            } else {
                amountEt.setText("");
            }
            amountLayout.setVisibility(View.GONE);
            denominations.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
            employeeLayout.setVisibility(View.GONE);
            receiptDateTv.setText("");
            receiptEt.setText("");
        }
    };


    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to CmsOtpScreen, and finish
     * removes this screen so back navigation skips it.
     */
    private void goNext() {
        Intent it = new Intent(this, CmsOtpScreen.class);
        it.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(it);
        finish();
    }

    /**
     * Returns true when no error is pending. Otherwise it shows a non-cancelable dialog with the
     * message and returns false. Clearing Globals.lastErrMsg before showing means each message
     * appears once, and the next task starts clean.
     */
    private boolean showErrorDialog() {
        boolean noError = true;
        if ((null != Globals.lastErrMsg) && (Globals.lastErrMsg.length() > 0)) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            }
            else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            noError = false;
        }
        return noError;
    }





    /**
     * Posts the payment request built by the submit branch. The parsed response stays in
     * trResponse for onPostExecute. On success the transaction id is stored and the OTP screen
     * opens; on failure an error dialog is shown.
     */
    class PaymentTaskMuthoot extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(PaymentReqModel... params) {
            try {
                String url = FingPayUtils.getMuthootPaymentUrl();
                PaymentReqModel model = params[0];
                String jsonStr = "";
                if (Utils.isValidString(url) && null != model) {
                    jsonStr = gson.toJson(model);
                }
                if (Utils.isValidString(jsonStr)) {
                    Utils.logD(jsonStr);
                    InputStream is = HttpRequest.postData(url, jsonStr, context);
                    if (null != is) {
                        trResponse = Utils.parseResponse(is, PaymentResponse.class);
                        if (null != trResponse) {
                            Utils.logD(trResponse.toString());
                            // Status 10006 is treated as in the lookup task. Any other parsed
                            // response is also kept in Globals.paymentResponse, whatever its
                            // status.
                            if (trResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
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

        @Override
        protected void onPostExecute(String s) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Success needs both a true status and a non-empty message, because that message
                // is stored as the transaction id in Globals. A true status with an empty message
                // does nothing further.
                if ((null != trResponse) && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                }
                else {
                    // For a false status, the server message is routed through showErrorDialog.
                    // When that message is empty, no dialog appears.
                    Globals.lastErrMsg = "";
                    if (null != trResponse && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }

                }
            }

            super.onPostExecute(s);
        }
    }




    /**
     * Shows the main photo list. Each row is inflated fresh and its ImageView is tagged with the
     * row position, which the click handlers use to fetch the bitmap through getItem.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private int layoutId;
        private LayoutInflater inflater;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> list) {
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_image);
            // The position tag is the only link from the click callbacks back to the list item, so
            // it must be set on the same view the listeners are attached to.
            holder.image.setTag(position);
            view.setTag(holder);
            Bitmap item = getItem(position);
            if (null != item) {
                holder.image.setImageBitmap(item);
            }

            // Selects this bitmap for deletion, clears any fake-notes selection so removeImage
            // targets this list, and asks for confirmation. Returning true consumes the long-press
            // so no click follows.
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = (int) view.getTag();
                    Bitmap item = getItem(position);
                    if (null != item) {
                        selBitmap = item;
                        selFakenotesBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });
            // A tap shows the bitmap enlarged in the shared popup, which the OK button hides.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = (int) v.getTag();
                    Bitmap item = getItem(position);
                    if (null != item) {
                        Utils.logD("adapter image");

                        imageView.setImageBitmap(item);
                        imageLayout.setVisibility(View.VISIBLE);

                    }
                }
            });
            return view;
        }
    }


    /**
     * Wraps the row's ImageView and is stored as the row's tag.
     */
    public class ImageViewHolder {
        public ImageView image;
    }


    /**
     * Same row handling as ImageAdapter, but over fakenotesbitmaps. A long-press selects into
     * selFakenotesBitmap, and taps share the same popup.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {

        private int layoutId;
        private LayoutInflater inflater;

        public FakeNotesImageAdapter(Context context, int layoutId, List<Bitmap> list) {
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_image);
            holder.image.setTag(position);
            view.setTag(holder);
            Bitmap item = getItem(position);
            if (null != item) {
                holder.image.setImageBitmap(item);
            }

            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = (int) view.getTag();
                    Bitmap item = getItem(position);
                    if (null != item) {
                        // Records the long-pressed bitmap in selFakenotesBitmap for removeImage.
                        selFakenotesBitmap = item;
                        selBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Bitmap item = getItem(position);
                    if (null != item) {

                        imageView.setImageBitmap(item);
                        imageLayout.setVisibility(View.VISIBLE);

                    }
                }
            });
            return view;
        }
    }

    /**
     * Compresses at JPEG quality 100 and encodes without line breaks, giving one unbroken string.
     */
    private String getBase64(Bitmap img) {
        Utils.logD("getBase64 called");
        String selFileBase64 = "";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        selFileBase64 = Base64.encodeToString(b, Base64.NO_WRAP);

        return selFileBase64;
    }

    /**
     * Reverses a no-wrap Base64 string into a decoded bitmap.
     */
    private Bitmap getBitmap(String img) {
        byte[] decodedByte = Base64.decode(img, Base64.NO_WRAP);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }


    /**
     * With readMedia false the caller's angle is used as is; with readMedia true it comes from getRotation. A
     * non-zero rotation recycles img and returns a new bitmap, so callers must use only the
     * returned bitmap afterwards. A zero rotation returns img itself.
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri photoUri, int angle, boolean readMedia) {
        int rotation = 0;
        if (readMedia) {
            rotation = getRotation(context, photoUri);
        } else {
            rotation = angle;
        }
        Utils.logD("Rotation : "+rotation);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            img.recycle();
            return rotatedImg;
        }
        return img;
    }
    /**
     * Queries the whole external images table, newest DATE_ADDED first, and returns the first
     * row's orientation, or 0 when the table is empty or the query fails. The cursor is closed on
     * every path that opens it.
     */
    private static int getRotation(Context context, Uri imageUri) {
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_ADDED},
                        null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

        int rotation = 0;
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToNext()) {
                rotation = cursor.getInt(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return rotation;
    }

    /**
     * JPEG quality 70 keeps the encoded photos smaller than getBase64's quality 100. This is the
     * encoder used for images attached to the payment request.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }
    /**
     * Recomputes the grand total from the nine product text views rather than from the total
     * field. Because each watcher writes its own view first, the sum always matches the current
     * counts: counts of 3 × 500 and 2 × 20 give 1540, which is shown through
     * Utils.getFormattedPrice2.
     */
    private void setTotalDenom(){
        Utils.logD("set total");


        String amtTotal1 = tv500.getText().toString().trim();
        String amtTotal2 = tv200.getText().toString().trim();
        String amtTotal3 = tv100.getText().toString().trim();
        String amtTotal4 = tv50.getText().toString().trim();
        String amtTotal5 = tv20.getText().toString().trim();
        String amtTotal6 = tv10.getText().toString().trim();
        String amtTotal7 = tv5.getText().toString().trim();
        String amtTotal8 = tv2.getText().toString().trim();
        String amtTotal9 = tv1.getText().toString().trim();
        int finalTotal=0;

        if (Utils.isValidString(amtTotal1)) {
            finalTotal = finalTotal +Integer.parseInt(amtTotal1);
        }
        if (Utils.isValidString(amtTotal2)) {
            finalTotal =  finalTotal +Integer.parseInt(amtTotal2);
        }
        if (Utils.isValidString(amtTotal3)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal3);
        }
        if (Utils.isValidString(amtTotal4)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal4);
        }
        if (Utils.isValidString(amtTotal5)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal5);
        }
        if (Utils.isValidString(amtTotal6)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal6);
        }
        if (Utils.isValidString(amtTotal7)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal7);
        }
        if (Utils.isValidString(amtTotal8)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal8);
        }
        if (Utils.isValidString(amtTotal9)) {
            finalTotal = finalTotal + Integer.parseInt(amtTotal9);
        }

        Utils.logD("total test :"+finalTotal);

        Utils.logD("total amount :"+ finalTotal);



        // A zero sum is shown as the plain text "0" without price formatting. The submit check
        // parses this text, so an amount of "0.00" would also match it.
        if(finalTotal!=0){
            totalCountTv.setText(Utils.getFormattedPrice2(Double.parseDouble(String.valueOf(finalTotal))));
            Utils.logD("setting total count as: "+Utils.getFormattedPrice2(Double.parseDouble(String.valueOf(finalTotal))));
        }else{
            totalCountTv.setText("0");
        }
    }




    /**
     * Shows or hides the main photo section with the notes checkbox. The submit branch reads
     * notesCb directly when deciding whether to attach photos.
     */
    private CheckBox.OnCheckedChangeListener changeListenerDenom = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    private CheckBox.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Checking fake notes also shows the main image section. Unchecking hides the fake
            // section; the main section follows notesCb.
            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                fakeimagesLayout.setVisibility(View.VISIBLE);
                // checked follows whichever checkbox changed last, so it can differ from the
                // current state of the other checkbox.
                checked = true;
            } else {
                imagesLayout.setVisibility(notesCb.isChecked() ? View.VISIBLE : View.GONE);
                fakeimagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * Redraws the fake-notes list, then shows its long-press hint only while the list holds at
     * least one image.
     */
    private void refreshfake(){
        Utils.logD("referesh fake");
        if (imageAdapterfakenotes != null) {
            imageAdapterfakenotes.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps)) {
            Utils.logD("fake refresh array valid");
            fakelongClickTv.setVisibility(View.VISIBLE);
        } else {
            fakelongClickTv.setVisibility(View.GONE);
        }
    }

}
