/*
 * Runs a cash-collection screen where the agent enters note counts for nine denominations, can
 * photograph ordinary notes and fake notes, and submits the collection to a server. onCreate binds
 * the views and reads the intent extras. setData then fills the name, expected amount and mobile
 * number, either from a PGSCustData loan record when the loan flag extra is present or from
 * Globals.uberCmsValidateResponseModel. Each count field's watcher writes its line total and calls
 * setTotal to rebuild the footer. The collect button checks the entered sum against the expected
 * amount, then starts InitiateTask on the loan path or confirmationTask otherwise; each posts JSON
 * off the main thread, records failures in Globals.lastErrMsg, and on success opens an OTP screen
 * and finishes. Photos come back through onActivityResult into the bitmaps or fakenotesbitmaps
 * lists, which the two adapters display and removeImage edits.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.cmsdata.AddResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CameraPreviewCamNew;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.CustDropWithDenominationsReq;
import com.selbetix.ubercms_bc_sdk.cmsdata.DenominationData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.PGSCustData;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsDenominationsModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsFakeDenominationsModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CmsIciciDenominationsScreen extends BaseActivity {

    /**
     * Declared request code; onActivityResult switches on the literal codes that selectImage
     * passes, 0 for the camera and 1 for the gallery pick.
     */
    public static final int REQUEST_CAMERA = 1;
    /**
     * Static reference to the activity, assigned in onCreate. The adapters, dialogs, tasks and
     * goNext all use it as their Context, so it refers to whichever instance ran onCreate most
     * recently.
     */
    private static Context context;
    private TextView screenTv;
    private TextView versionTv;
    private TextView clientNameTv;
    private TextView totalAmtTv;
    private NonScrollableListView listView;
    private CheckBox totalCb;
    private CheckBox notesCb;
    private CheckBox fakenotesCb;
    /**
     * Set by the two add icons just before selectImage. onActivityResult reads it to decide which
     * list the returned photo joins: true means fakenotesbitmaps, false means bitmaps.
     */
    private boolean addingFakeImage = false;
    private CameraPreviewCamNew mCameraPreview;
    private Camera mCamera;
    private ImageView addIv;
    private LinearLayout camerly;
    private LinearLayout mainly;
    private LinearLayout imagesLayout;
    private LinearLayout fakeimagesLayout;
    private ListView capImagesLv;
    private ListView fakecapImagesLv;
    private ImageView fakeaddIv;
    private ImageAdapter imageAdapter;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    private TextView longClickTv;
    private TextView fakelongClickTv;
    private Button collectBtn;
    private RelativeLayout imageLayout;
    private ImageView imageView;
    private Button okBtn;
    private RelativeLayout fakeimageLayout;
    private ImageView fakeimageView;
    private Button fakeokBtn;
    private View blurView;
    private View fakeblurView;
    private String base64 = "";
    private EditText mobileEt;
    /**
     * MediaStore uri created for the camera output. It must keep its value until the camera
     * returns, because onActivityResult reads the captured photo back from it.
     */
    private Uri imageUri;
    private String imagePath = "";
    private String respBase64 = "";
    /**
     * Backing list of ImageAdapter. The note-photo strip changes by editing this list and then
     * calling refresh. Its photos are JPEG-encoded into the confirmation request only while
     * notesCb is ticked.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Backing list of FakeNotesImageAdapter, edited the same way and refreshed through
     * refreshfake. Its photos are sent only while fakenotesCb is ticked.
     */
    private List<Bitmap> fakenotesbitmaps = new ArrayList<>();
    /**
     * Set by the adapters' long-press handlers. Each handler clears the other selection field, so
     * at most one of selBitmap and selFakenotesBitmap is non-null when removeImage runs.
     */
    private Bitmap selBitmap = null;
    private Bitmap selFakenotesBitmap = null;
    private List<DenominationData> denominationList = new ArrayList<>();
    private String merchantid;
    private String imei;
    private Gson gson = new Gson();
    private String uniqueid;
    private String txnId;
    private DataSource dataSource;
    private String name;
    private String secretkey;
    private String mobileNumber;
    private String amount;
    private boolean isLogout = false;
    private CustomDialog errDlg;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    private TextView tv_loan_num;
    private boolean checked = false;
    private EditText denomination1Et;
    private EditText denomination2Et;
    private EditText denomination3Et;
    private EditText countdenominations1Et;
    private EditText countdenominations2Et;
    private EditText countdenominations3Et;
    private TextView stopIdTv;
    TextView total_amount_txt, total_amount_txt_colon;
    private EditText et500;
    private EditText et200;
    private EditText et100;
    private EditText et50;
    private EditText et20;
    private EditText et10;
    private EditText et5;
    private EditText et2;
    private EditText et1;
    private TextView tv500;
    private TextView tv200;
    private TextView tv100;
    private TextView tv50;
    private TextView tv20;
    private TextView tv10;
    private TextView tv5;
    private TextView tv2;
    private TextView tv1;
    private TextView totalCalcTv;
    private TextView totalCountTv;
    private String superMerchId;

    /**
     * Filled only on the loan path, from the LATITUDE and LONGITUDE extras, with 0 when an extra
     * is absent. Both are copied into the drop request.
     */
    private Double latitude, longitude;
    PGSCustData pgsCustData;
    /**
     * Strings taken from the OD_AMOUNT and OD_CHARGES extras. setData and the collect handler
     * parse both with Double.parseDouble, so on the loan path both must be numeric.
     */
    private String odAmount, odCharges;
    String emailID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_denominations_screen);
        // Lets the content draw behind the system bars; the insets listener below then pads it
        // back inside them.
        EdgeToEdge.enable(this);

        // Pads the root view by the system-bar insets so that edge-to-edge content is not hidden
        // under the status bar or the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Keep the content above the soft keyboard
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }

            // Returning the insets without consuming them lets child views receive them as well.
            return insets;
        });

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                getWindow(), getWindow().getDecorView());

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);      // Light status bar
            controller.setAppearanceLightNavigationBars(true);  // Light nav bar
        }


        Utils.logD("Oncreate of CmsIcIcIDenominationsScreen");
        // context must be assigned before the adapters are built below, because both adapters take
        // it and the tasks use it later.
        context = this;

        dataSource = new DataSource(this);
        screenTv = findViewById(R.id.tv_screen_name);

        // Default title only. Once the intent has been read, the title is chosen again from the
        // super-merchant id.
        screenTv.setText("Demo Collection App");


        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        clientNameTv = findViewById(R.id.tv_client_name);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        total_amount_txt = (TextView) findViewById(R.id.total_amount_txt);
        total_amount_txt_colon = (TextView) findViewById(R.id.total_amount_txt_colon);
        listView = findViewById(R.id.lv_denominations);
        totalCb = findViewById(R.id.cb_total);
        notesCb = findViewById(R.id.cb_notes);
        // notesCb shows or hides only the note-photo strip. fakenotesCb shows both strips; see
        // changeListenerfake.
        notesCb.setOnCheckedChangeListener(changeListener);
        fakenotesCb = findViewById(R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener(changeListenerfake);

        imagesLayout = findViewById(R.id.layout_images);
        fakeimagesLayout = findViewById(R.id.layout_fakeimages);
        longClickTv = findViewById(R.id.tv_long_click);
        fakelongClickTv = findViewById(R.id.tv_long_click_fake);
        addIv = findViewById(R.id.iv_add);
        // The two add icons, the collect button and the two popup OK buttons all share one
        // listener, which dispatches on the view id.
        addIv.setOnClickListener(listener);

        fakeaddIv = findViewById(R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener(listener);

        capImagesLv = findViewById(R.id.lv_cap_images);
        fakecapImagesLv = findViewById(R.id.lv_cap_fakeimages);
        // Each adapter wraps a live list. Editing the list and then calling notifyDataSetChanged
        // in refresh or refreshfake is what updates the strip.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout = findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // Swallow touches so views behind the popup stay inactive
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        fakeimageLayout = findViewById(R.id.layout_fakeimage_popup);
        blurView = findViewById(R.id.view_blur_image_fake);
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Each count field has its own watcher. The watcher writes count times face value into the
        // matching line-total view and then calls setTotal. For example, typing 4 into et500
        // writes 2000 into tv500.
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


        // Line-total views. setTotal and the collect handler compute their sums from this text,
        // not from the count fields.
        tv500 = (TextView) findViewById(R.id.tv_500);

        tv200 = (TextView) findViewById(R.id.tv200);

        tv100 = (TextView) findViewById(R.id.tv100);

        tv50 = (TextView) findViewById(R.id.tv50);

        tv20 = (TextView) findViewById(R.id.tv20);

        tv10 = (TextView) findViewById(R.id.tv10);

        tv5 = (TextView) findViewById(R.id.tv5);

        tv2 = (TextView) findViewById(R.id.tv2);

        tv1 = (TextView) findViewById(R.id.tv1);

        tv_loan_num = findViewById(R.id.tv_loan_num);


        // Three fake-note rows, each made of a denomination field and a count field. Only the
        // collect handler reads them, and only when the fake-notes box is ticked.
        denomination1Et = findViewById(R.id.et_fakedenomination);
        denomination2Et = findViewById(R.id.et_fakedenomination2);
        denomination3Et = findViewById(R.id.et_fakedenomination3);
        countdenominations1Et = findViewById(R.id.fake_count1);
        countdenominations2Et = findViewById(R.id.fake_count2);
        countdenominations3Et = findViewById(R.id.fake_count3);

        // Footer total written by setTotal. The loan path parses its text as the request total.
        totalCountTv = findViewById(R.id.tv_total_count);


        imageView = findViewById(R.id.iv_image_view);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);

        fakeimageView = findViewById(R.id.iv_image_view_fake);
        fakeokBtn = findViewById(R.id.btn_ok_fake);
        fakeokBtn.setOnClickListener(listener);

        // Mobile field. It is prefilled from the intent or the validate model, and it must be
        // non-blank before collect does anything else.
        mobileEt = findViewById(R.id.et_mobile);


        // Every start reads MERCHANT_ID, IMEI and SUPER_MERCHANTID. The loan path is entered only
        // when the intent also carries the loan flag extra checked below.
        Intent intent = getIntent();
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            Utils.logD("superMerchId id:" + superMerchId);

            // SUPER_MERCHANTID must be a decimal integer string, because Integer.parseInt throws
            // on null or on any other text. The value 1099 selects the sample-lender title; every
            // other id keeps the demo title.
            if (Integer.parseInt(superMerchId) == 1099) {
                screenTv.setText("Sample Lender");
            } else {
                screenTv.setText("Demo Collection App");
            }

            // Only the presence of the extra is checked here, not its boolean value. The loan
            // record, amounts, email, loan number, mobile and coordinates all come from this same
            // intent.
            if (intent.hasExtra("IS_FROM_TATA_CAPITAL")) {
                pgsCustData = (PGSCustData) intent.getSerializableExtra("TATA_CAPITAL_MODEL");
                odAmount = intent.getStringExtra("OD_AMOUNT");
                odCharges = intent.getStringExtra("OD_CHARGES");
                emailID = intent.getStringExtra("EMAIL_ID");

                tv_loan_num.setText(intent.getStringExtra("LOAN_ACC_NUM"));
                mobileEt.setText(intent.getStringExtra("MOBILE_NUMBER"));
                latitude = intent.getDoubleExtra("LATITUDE", 0);
                longitude = intent.getDoubleExtra("LONGITUDE", 0);

                // The loan path's drop request carries no fake-note data, and its fake-notes
                // checkbox is hidden here.
                fakenotesCb.setVisibility(View.GONE);

            }


        }

        // setData runs after the extras are read, because the loan path depends on pgsCustData,
        // odAmount and odCharges.
        setData();
    }

    /**
     * Fills the name, the expected amount and the mobile number. On the loan path the expected
     * amount is odCharges plus odAmount; for example, 150.5 plus 1000 gives the amount "1150.5",
     * which the collect handler compares with the entered sum. On the other path the values come
     * from Globals.uberCmsValidateResponseModel, and nothing is filled when that model is null.
     */
    private void setData() {
        Utils.logD("set data");

        if (getIntent().hasExtra("IS_FROM_TATA_CAPITAL")) {

            if (pgsCustData != null) {

                String name = pgsCustData.getCustomerName();
                if (Utils.isValidString(name)) {
                    clientNameTv.setText(name);
                }


                // Both strings must parse as doubles. A null extra throws NullPointerException and
                // non-numeric text throws NumberFormatException, either of which ends onCreate.
                String odCharges = Utils.getFormattedPrice(Double.parseDouble(this.odCharges) + Double.parseDouble(this.odAmount));
                // The field amount is set only here. The other path below uses a local variable of
                // the same name, and its collect branch compares against getDropAmount instead.
                amount = String.valueOf(Double.parseDouble(this.odCharges) + Double.parseDouble(this.odAmount));
                if (Utils.isValidString(odCharges)) {
                    totalAmtTv.setText(odCharges);
                }

            }


        } else {

            // When this model is null, the name, amount and mobile fields stay empty and the
            // mobile check in collect stops submission.
            if (Globals.uberCmsValidateResponseModel != null) {
                String name = Globals.uberCmsValidateResponseModel.getName();
                Utils.logD("name :" + name);
                if (Utils.isValidString(name)) {
                    clientNameTv.setText(name);
                }
                String amount = String.valueOf(Globals.uberCmsValidateResponseModel.getDropAmount());
                Utils.logD("amount :" + amount);
                if (Utils.isValidString(amount)) {
                    totalAmtTv.setText(amount);
                }
                String mobile = Globals.uberCmsValidateResponseModel.getMobileNumber();
                Utils.logD("mobile :" + mobile);
                if (Utils.isValidString(mobile)) {
                    mobileEt.setText(mobile);
                }

            }


        }


    }


    /**
     * Reads the field itself rather than s, and runs on every keystroke. A non-empty count becomes
     * count times 500 in tv500, while an empty field blanks tv500. Either way setTotal then
     * rebuilds the footer from all nine line totals, so deleting a count lowers the footer.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et500.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                // Integer.parseInt throws on anything but an integer, so the field must hold
                // digits only. For example, "3" gives 1500.
                int total5 = Integer.parseInt(calc) * 500;
                tv500.setText(String.valueOf(total5));
                total += total5;
                setTotal();

            } else {
                tv500.setText("");
                setTotal();

            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    };


    /**
     * Same pattern for the 200 note, writing to tv200. For example, "2" gives 400.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et200.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total2 = Integer.parseInt(calc) * 200;
                tv200.setText(String.valueOf(total2));
                total += total2;
                setTotal();

            } else {
                tv200.setText("");
                setTotal();

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Same pattern for the 100 note, writing to tv100. For example, "7" gives 700.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et100.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total1 = Integer.parseInt(calc) * 100;
                tv100.setText(String.valueOf(total1));
                total += total1;
                setTotal();

            } else {
                tv100.setText("");
                setTotal();

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same pattern for the 50 note, writing to tv50. For example, "3" gives 150.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et50.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total50 = Integer.parseInt(calc) * 50;
                tv50.setText(String.valueOf(total50));
                total += total50;
                setTotal();

            } else {
                tv50.setText("");
                setTotal();

            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern for the 20 note, writing to tv20. For example, "2" gives 40.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et20.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total20 = Integer.parseInt(calc) * 20;
                tv20.setText(String.valueOf(total20));
                total += total20;
                setTotal();

            } else {
                tv20.setText("");
                setTotal();

            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern for the 10 note, writing to tv10. For example, "5" gives 50.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et10.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total10 = Integer.parseInt(calc) * 10;
                tv10.setText(String.valueOf(total10));
                total += total10;
                setTotal();

            } else {
                tv10.setText("");
                setTotal();

            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern for the 5 value, writing to tv5. For example, "4" gives 20.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et5.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total5 = Integer.parseInt(calc) * 5;
                tv5.setText(String.valueOf(total5));
                total += total5;
                setTotal();

            } else {
                tv5.setText("");
                setTotal();
                total = total;

            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern for the 2 value, writing to tv2. For example, "6" gives 12.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String calc = et2.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total2 = Integer.parseInt(calc) * 2;
                tv2.setText(String.valueOf(total2));
                total += total2;
                setTotal();

            } else {
                tv2.setText("");
                setTotal();
                total = total;

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern for the 1 value, where the line total equals the count itself.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String calc = et1.getText().toString().trim();
            if (Utils.isValidString(calc)) {

                int total1 = Integer.parseInt(calc) * 1;
                tv1.setText(String.valueOf(total1));
                total += total1;
                Utils.logD("total :" + total);
                setTotal();

            } else {
                tv1.setText("");
                setTotal();
                total = total;
                Utils.logD("total :" + total);


            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    int total = 0;

    int totalCount = 0;

    /**
     * One click handler serves five views, chosen by id. The add icons let a strip grow while it
     * holds 0, 1 or 2 photos, so a third photo can be added and a fourth is refused with the
     * max_images toast.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Clearing addingFakeImage before selectImage makes the returned photo go into
            // bitmaps.
            if (id == R.id.iv_add) {
                addingFakeImage = false;
                if (bitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.iv_fakeadd) {
                // Setting addingFakeImage makes the returned photo go into fakenotesbitmaps.
                addingFakeImage = true;
                if (fakenotesbitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.btn_collect) {

                // The fake-note row values are read first, because the validation chain and the
                // fake-note mapping further down both use them.
                String countphoto1 = countdenominations1Et.getText().toString().trim();
                String countphoto2 = countdenominations2Et.getText().toString().trim();
                String countphoto3 = countdenominations3Et.getText().toString().trim();

                String denomphoto1 = denomination1Et.getText().toString().trim();
                String denomphoto2 = denomination2Et.getText().toString().trim();
                String denomphoto3 = denomination3Et.getText().toString().trim();

                String five500 = tv500.getText().toString().trim();
                String two200 = tv200.getText().toString().trim();
                String one100 = tv100.getText().toString().trim();
                String fifty50 = tv50.getText().toString().trim();
                String twenty20 = tv20.getText().toString().trim();
                String ten10 = tv10.getText().toString().trim();
                String five5 = tv5.getText().toString().trim();
                String two2 = tv2.getText().toString().trim();
                String one1 = tv1.getText().toString().trim();

                String mobile = mobileEt.getText().toString().trim();

                // The sum is rebuilt from the nine line-total views, and a blank line counts as 0.
                // For example, tv500 "1000" plus tv50 "100" gives 1100.0.
                double totalamount = 0;
                if (Utils.isValidString(five500)) {
                    totalamount += Integer.parseInt(five500);
                }
                if (Utils.isValidString(two200)) {
                    totalamount += Integer.parseInt(two200);
                }
                if (Utils.isValidString(one100)) {
                    totalamount += Integer.parseInt(one100);
                }
                if (Utils.isValidString(fifty50)) {
                    totalamount += Integer.parseInt(fifty50);
                }
                if (Utils.isValidString(twenty20)) {
                    totalamount += Integer.parseInt(twenty20);
                }
                if (Utils.isValidString(ten10)) {
                    totalamount += Integer.parseInt(ten10);
                }
                if (Utils.isValidString(five5)) {
                    totalamount += Integer.parseInt(five5);
                }
                if (Utils.isValidString(two2)) {
                    totalamount += Integer.parseInt(two2);
                }
                if (Utils.isValidString(one1)) {
                    totalamount += Integer.parseInt(one1);
                }

                Utils.logD("totalamount " + totalamount);


                // A blank mobile number skips every later check and shows the valid_mobile alert
                // at the end of this branch.
                if (Utils.isValidString(mobile)) {

                    // pgsCustData is non-null only on the loan path, which takes this branch.
                    // Every other case falls through to the checks against
                    // Globals.uberCmsValidateResponseModel.
                    if (pgsCustData != null) {

                        // The entered sum must equal the expected amount exactly, compared as
                        // doubles. For example, an expected 1100 is met by 500×2 plus 50×2.
                        if (Double.parseDouble(String.valueOf(totalamount)) == Double.parseDouble(amount)) {
                            // A sum above 50000 gets the less_amount alert instead of a request.
                            // Exactly 50000 is still accepted.
                            if (Double.parseDouble(String.valueOf(totalamount)) <= 50000) {
                                CustDropWithDenominationsReq custDropWithDenominationsReq = new CustDropWithDenominationsReq();
                                // The paid split is written onto the loan record so that it
                                // travels inside the request as pGSCustData. The drop amount is
                                // then read back from that record.
                                pgsCustData.setPaidOdAmount(Double.parseDouble(odAmount));
                                pgsCustData.setPaidOdCharges(Double.parseDouble(odCharges));
                                pgsCustData.setTotalPaidAmount(Double.parseDouble(amount));

                                custDropWithDenominationsReq.setLoanAccountNumber(tv_loan_num.getText().toString());
                                // The login id comes from the stored USERNAME_PREF preference.
                                custDropWithDenominationsReq.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));

                                custDropWithDenominationsReq.setBcLatitude(latitude);
                                custDropWithDenominationsReq.setBcLongitude(longitude);

                                Utils.logD("superMerchId " + superMerchId);
                                // superMerchId is parsed again here, so it must still be numeric.
                                custDropWithDenominationsReq.setCorporateSuperMerchantId(Integer.parseInt(superMerchId));

                                custDropWithDenominationsReq.setMobileNumber(mobileEt.getText().toString());

                                custDropWithDenominationsReq.setpGSCustData(pgsCustData);
                                custDropWithDenominationsReq.setDropAmount(pgsCustData.getTotalPaidAmount());
                                custDropWithDenominationsReq.setEmialId(emailID);

                                // Counts, not line totals, go into the denominations object.
                                // notesType is set to 1 whenever any count is present.
                                GenericQrDenominations genericQrDenominations = new GenericQrDenominations();

                                String five5001 = et500.getText().toString().trim();
                                String two2001 = et200.getText().toString().trim();
                                String one1001 = et100.getText().toString().trim();
                                String fifty501 = et50.getText().toString().trim();
                                String twenty201 = et20.getText().toString().trim();
                                String ten101 = et10.getText().toString().trim();
                                String five51 = et5.getText().toString().trim();
                                String two21 = et2.getText().toString().trim();
                                String one11 = et1.getText().toString().trim();

                                if (Utils.isValidString(one11)) {
                                    genericQrDenominations.setDenominations1(Integer.parseInt(one11));
                                    genericQrDenominations.setNotesType(1);
                                }

                                if (Utils.isValidString(two21)) {
                                    genericQrDenominations.setDenominations2(Integer.parseInt(two21));
                                    genericQrDenominations.setNotesType(1);
                                }

                                if (Utils.isValidString(five51)) {
                                    genericQrDenominations.setDenominations5(Integer.parseInt(five51));
                                    genericQrDenominations.setNotesType(1);
                                }

                                if (Utils.isValidString(ten101)) {
                                    genericQrDenominations.setDenominations10(Integer.parseInt(ten101));
                                    genericQrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(twenty201)) {
                                    genericQrDenominations.setDenominations20(Integer.parseInt(twenty201));
                                    genericQrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(fifty501)) {
                                    genericQrDenominations.setDenominations50(Integer.parseInt(fifty501));
                                    genericQrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(one1001)) {
                                    genericQrDenominations.setDenominations100(Integer.parseInt(one1001));
                                    genericQrDenominations.setNotesType(1);
                                }

                                if (Utils.isValidString(two2001)) {
                                    genericQrDenominations.setDenominations200(Integer.parseInt(two2001));
                                    genericQrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(five5001)) {
                                    genericQrDenominations.setDenominations500(Integer.parseInt(five5001));
                                    genericQrDenominations.setNotesType(1);
                                }

                                // The request total is parsed from the footer text written by
                                // setTotal, so it reflects the same nine line totals as
                                // totalamount.
                                genericQrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));

                                custDropWithDenominationsReq.setGenericQrDenominations(genericQrDenominations);

                                Utils.logD("custDropWithDenominationsReq " + custDropWithDenominationsReq);

                                // InitiateTask posts this request off the main thread, and its
                                // onPostExecute decides the next screen.
                                new InitiateTask().execute(custDropWithDenominationsReq);

                            } else {
                                Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.less_amount), false, false, false, false, false);
                            }

                        } else {
                            Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                        }

                    } else if (totalamount != Globals.uberCmsValidateResponseModel.getDropAmount()) {
                        // Reached when the sum differs from the validate model's drop amount. The
                        // later checks run only after this one passes, in this order: the total
                        // checkbox, a note photo, then the fake-note details.
                        Utils.logD("1");
                        Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                    } else if (!totalCb.isChecked()) {
                        // The total checkbox must be ticked to confirm the counted amount.
                        Utils.logD("2");
                        Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.total_confirm), false, false, false, false, false);
                    } else if (notesCb.isChecked() && !Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                        // While notesCb is ticked, at least one note photo is required.
                        Utils.logD("3");
                        Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.notes_confirm), false, false, false, false, false);
                    } else if (fakenotesCb.isChecked()
                            && !Utils.isValidString(countphoto1) && !Utils.isValidString(countphoto2) && !Utils.isValidString(countphoto3)
                            && !Utils.isValidString(denomphoto1) && !Utils.isValidString(denomphoto2) && !Utils.isValidString(denomphoto3)
                            && !Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps)) {
                        // Shown only when the fake-notes box is ticked, all six row fields are
                        // empty and no fake photo exists. A single filled field or a single photo
                        // passes this check, and the per-row rule further down applies instead.
                        Utils.logD("4");
                        Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.fakenotes_confirm), false, false, false, false, false);
                    } else {
                        // All checks have passed. The confirmation model is built from the
                        // validate response's transaction and reference ids, the mobile number and
                        // the nine counts.
                        Utils.logD("collect");

                        String five500Count = et500.getText().toString().trim();
                        String two200Count = et200.getText().toString().trim();
                        String one100Count = et100.getText().toString().trim();
                        String fifty50Count = et50.getText().toString().trim();
                        String twenty20Count = et20.getText().toString().trim();
                        String ten10Count = et10.getText().toString().trim();
                        String five5Count = et5.getText().toString().trim();
                        String two2Count = et2.getText().toString().trim();
                        String one1Count = et1.getText().toString().trim();

                        ReferenceConfirmationReqModel model;
                        model = new ReferenceConfirmationReqModel();
                        UberCmsDenominationsModel data = new UberCmsDenominationsModel();
                        UberCmsFakeDenominationsModel fakedata = new UberCmsFakeDenominationsModel();

                        // The validate model was already read by the amount check above, so it is
                        // non-null by the time this line runs.
                        model.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
                        model.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());
                        model.setMobileNumber(mobile);
                        if (Utils.isValidString(ten10Count)) {
                            data.setDenominations10(Integer.parseInt(ten10Count));
                            data.setNotesType(1);
                        }

                        if (Utils.isValidString(twenty20Count)) {
                            data.setDenominations20(Integer.parseInt(twenty20Count));
                            data.setNotesType(1);
                        }

                        if (Utils.isValidString(fifty50Count)) {
                            data.setDenominations50(Integer.parseInt(fifty50Count));
                            data.setNotesType(1);
                        }
                        if (Utils.isValidString(one100Count)) {
                            data.setDenominations100(Integer.parseInt(one100Count));
                            data.setNotesType(1);
                        }

                        if (Utils.isValidString(two200Count)) {
                            data.setDenominations200(Integer.parseInt(two200Count));
                            data.setNotesType(1);
                        }
                        if (Utils.isValidString(five500Count)) {
                            data.setDenominations500(Integer.parseInt(five500Count));
                            data.setNotesType(1);
                        }

                        if (Utils.isValidString(five5Count)) {
                            data.setDenominations5(Integer.parseInt(five5Count));
                            data.setNotesType(1);
                        }
                        if (Utils.isValidString(two2Count)) {
                            data.setDenominations2(Integer.parseInt(two2Count));
                            data.setNotesType(1);
                        }
                        if (Utils.isValidString(one1Count)) {
                            data.setDenominations1(Integer.parseInt(one1Count));
                            data.setNotesType(1);
                        }

                        Utils.logD("data :::::::::::::::::: " + data);
                        model.setDenominations(data);

                        // Note photos are attached only while the notes box is ticked.
                        if (notesCb.isChecked()) {
                            if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                // Each photo is JPEG-encoded at quality 70 by encodeTobase64, and
                                // an encoding that is not a valid string is skipped. The model
                                // holds this same list object, so strings added in later
                                // iterations are included.
                                List<String> mutilatedNotesList = new ArrayList<>();

                                for (Bitmap bitmap : bitmaps) {
                                    String imageStr = encodeTobase64(bitmap);
                                    if (Utils.isValidString(imageStr)) {
                                        mutilatedNotesList.add(imageStr);
                                        model.setMutilatedNotesList(mutilatedNotesList);

                                    }
                                }
                            }
                        }

                        // Fake-note data is attached only while fakenotesCb is ticked and at least
                        // one fake photo exists. With no fake photos, the row fields are not sent
                        // at all.
                        if (fakenotesCb.isChecked()) {
                            if (Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps)) {
                                List<String> fakeNotesList = new ArrayList<>();

                                for (Bitmap bitmap : fakenotesbitmaps) {
                                    String imageStr = encodeTobase64(bitmap);
                                    if (Utils.isValidString(imageStr)) {
                                        fakeNotesList.add(imageStr);
                                        // For each fake-note image, the first denomination row
                                        // must have both a count and a denomination. Otherwise the
                                        // confirm_value_denom alert is shown and no request is
                                        // sent.
                                        if (!Utils.isValidString(countphoto1) || !Utils.isValidString(denomphoto1)) {
                                            Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.confirm_value_denom), false, false, false, false, false);
                                            return;

                                        } else {
                                            model.setFakeNotesList(fakeNotesList);
                                            // Row 1 mapping: "2000", and any value other than 500,
                                            // 200, 100, 50, 20 or 10, sets nothing. A matched
                                            // value stores its count; for example, "500" with
                                            // count "3" sets denominations500 to 3.
                                            if (!denomphoto1.equalsIgnoreCase("2000")) {
                                                if (denomphoto1.equalsIgnoreCase("500")) {

                                                    fakedata.setDenominations500(Integer.parseInt(countphoto1));
                                                } else if (denomphoto1.equalsIgnoreCase("200")) {
                                                    fakedata.setDenominations200(Integer.parseInt(countphoto1));

                                                } else if (denomphoto1.equalsIgnoreCase("100")) {
                                                    fakedata.setDenominations100(Integer.parseInt(countphoto1));
                                                } else if (denomphoto1.equalsIgnoreCase("50")) {
                                                    fakedata.setDenominations50(Integer.parseInt(countphoto1));
                                                } else if (denomphoto1.equalsIgnoreCase("20")) {
                                                    fakedata.setDenominations20(Integer.parseInt(countphoto1));
                                                } else if (denomphoto1.equalsIgnoreCase("10")) {
                                                    fakedata.setDenominations10(Integer.parseInt(countphoto1));

                                                }

                                            }

                                            // Rows 2 and 3 use the same mapping, and a later row
                                            // overwrites an earlier row with the same
                                            // denomination. For example, rows 500/3 and 500/1
                                            // leave 1. A matched denomination needs a numeric
                                            // count, because Integer.parseInt throws on a blank
                                            // count.
                                            if (!denomphoto2.equalsIgnoreCase("2000")) {
                                                if (denomphoto2.equalsIgnoreCase("500")) {

                                                    fakedata.setDenominations500(Integer.parseInt(countphoto2));
                                                } else if (denomphoto2.equalsIgnoreCase("200")) {
                                                    fakedata.setDenominations200(Integer.parseInt(countphoto2));

                                                } else if (denomphoto2.equalsIgnoreCase("100")) {
                                                    fakedata.setDenominations100(Integer.parseInt(countphoto2));
                                                } else if (denomphoto2.equalsIgnoreCase("50")) {
                                                    fakedata.setDenominations50(Integer.parseInt(countphoto2));
                                                } else if (denomphoto2.equalsIgnoreCase("20")) {
                                                    fakedata.setDenominations20(Integer.parseInt(countphoto2));
                                                } else if (denomphoto2.equalsIgnoreCase("10")) {
                                                    fakedata.setDenominations10(Integer.parseInt(countphoto2));

                                                }

                                            }

                                            if (!denomphoto3.equalsIgnoreCase("2000")) {
                                                if (denomphoto3.equalsIgnoreCase("500")) {

                                                    fakedata.setDenominations500(Integer.parseInt(countphoto3));
                                                } else if (denomphoto3.equalsIgnoreCase("200")) {
                                                    fakedata.setDenominations200(Integer.parseInt(countphoto3));

                                                } else if (denomphoto3.equalsIgnoreCase("100")) {
                                                    fakedata.setDenominations100(Integer.parseInt(countphoto3));
                                                } else if (denomphoto3.equalsIgnoreCase("50")) {
                                                    fakedata.setDenominations50(Integer.parseInt(countphoto3));
                                                } else if (denomphoto3.equalsIgnoreCase("20")) {
                                                    fakedata.setDenominations20(Integer.parseInt(countphoto3));
                                                } else if (denomphoto3.equalsIgnoreCase("10")) {
                                                    fakedata.setDenominations10(Integer.parseInt(countphoto3));

                                                }

                                            }
                                        }

                                    }
                                }
                            }
                        }

                        // confirmationTask posts the model. The log line after it runs
                        // immediately, before the request finishes.
                        new confirmationTask().execute(model);
                        Utils.logD("model :" + model.toString());
                    }

                } else {
                    Utils.showSimpleAlert(
                            CmsIciciDenominationsScreen.this,
                            getString(R.string.valid_mobile),
                            false, false, false, false, false);
                }

            } else if (id == R.id.btn_ok) {
                // Hides the photo popup that both adapters open on a tap.
                imageLayout.setVisibility(View.GONE);
            } else if (id == R.id.btn_ok_fake) {
                // Hides the fake-note popup layout.
                fakeimageLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shows or hides the note-photo strip with notesCb and mirrors the state in checked. Photos
     * already taken stay in bitmaps while the strip is hidden; they are sent only while the box is
     * ticked.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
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
    /**
     * The fake-notes box shows both photo sections and also overwrites checked. Unticking it hides
     * the fake-note section; the note section follows the notes box.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {

                imagesLayout.setVisibility(View.VISIBLE);
                fakeimagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {

                imagesLayout.setVisibility(notesCb.isChecked() ? View.VISIBLE : View.GONE);
                fakeimagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * Rebuilds the footer from the nine line-total views rather than the count fields, so it stays
     * correct after a count is deleted. For example, tv500 "1500" and tv20 "40" with the rest
     * blank give 1540, which is passed to Utils.getFormattedPrice2. A zero sum writes the plain
     * text "0".
     */
    private void setTotal() {
        Utils.logD("set total");

        String five500 = tv500.getText().toString().trim();
        String two200 = tv200.getText().toString().trim();
        String one100 = tv100.getText().toString().trim();
        String fifty50 = tv50.getText().toString().trim();
        String twenty20 = tv20.getText().toString().trim();
        String ten10 = tv10.getText().toString().trim();
        String five5 = tv5.getText().toString().trim();
        String two2 = tv2.getText().toString().trim();
        String one1 = tv1.getText().toString().trim();

        int totaltest = 0;
        if (Utils.isValidString(five500)) {
            // Plain assignment gives the same result as += here, because totaltest starts at 0.
            totaltest = Integer.parseInt(five500);
        }

        if (Utils.isValidString(two200)) {
            totaltest += Integer.parseInt(two200);
        }

        if (Utils.isValidString(one100)) {
            totaltest += Integer.parseInt(one100);
        }

        if (Utils.isValidString(fifty50)) {
            totaltest += Integer.parseInt(fifty50);
        }

        if (Utils.isValidString(twenty20)) {
            totaltest += Integer.parseInt(twenty20);
        }

        if (Utils.isValidString(ten10)) {
            totaltest += Integer.parseInt(ten10);
        }

        if (Utils.isValidString(five5)) {
            totaltest += Integer.parseInt(five5);
        }

        if (Utils.isValidString(two2)) {
            totaltest += Integer.parseInt(two2);
        }

        if (Utils.isValidString(one1)) {
            totaltest += Integer.parseInt(one1);
        }


        Utils.logD(" td2--------------" + two2);


        Utils.logD("total test :" + totaltest);

        Utils.logD("total amount :" + totaltest);
        if (totaltest != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(totaltest));
        } else {
            totalCountTv.setText("0");
        }


    }


    /**
     * Redraws the note strip, and shows the long-press hint only while bitmaps passes
     * Utils.isValidArrayList.
     */
    private void refresh() {
        Utils.logD("referesh ");
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }

        if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
            Utils.logD(" refresh array valid");
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }

    }
    /**
     * Fake-note counterpart of refresh, working on imageAdapterfakenotes, fakenotesbitmaps and
     * fakelongClickTv.
     */
    private void refreshfake() {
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


    /**
     * Compresses to JPEG at quality 70 and Base64-encodes with NO_WRAP, so the string has no line
     * breaks. It is static because it uses no instance state.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);

    }

    /**
     * Opens the non-cancelable delete-confirmation dialog. It is called right after a long-press
     * has set selBitmap or selFakenotesBitmap, and removeImage acts on that selection.
     */
    public void showPopUp() {
        CustomDialog2 errDlg = new CustomDialog2(CmsIciciDenominationsScreen.this, getString(R.string.del_image));
        errDlg.setCancelable(false);
        errDlg.show();

    }

    /**
     * The list is chosen from which adapter set the selection. The selection is cleared after
     * removal, so a repeated call does nothing.
     */
    public void removeImage() {
        if (selFakenotesBitmap != null) {
            fakenotesbitmaps.remove(selFakenotesBitmap);
            refreshfake();
            selFakenotesBitmap = null;
        } else {
            if (selBitmap != null) {
                bitmaps.remove(selBitmap);
                refresh();
                selBitmap = null;
            }
        }
    }


    /**
     * Builds a confirmation model from the validate response's transaction and reference ids.
     */
    private void goNextapi() {
        Utils.logD("go next");
        ReferenceConfirmationReqModel model = new ReferenceConfirmationReqModel();
        model.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
        model.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());

    }

    /**
     * Returns true when Globals.lastErrMsg is empty, so the caller can proceed. Otherwise it shows
     * the message in a non-cancelable CustomDialog, clears the message so it appears only once,
     * resets isLogout, dismisses the progress dialog and returns false.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialog(
                        CmsIciciDenominationsScreen.this,
                        Globals.lastErrMsg, true, false, false, true, false, false);
            } else {
                errDlg = new CustomDialog(
                        CmsIciciDenominationsScreen.this,
                        Globals.lastErrMsg, true, false, false, true, false, false);
            }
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
     * Opens Successscreen through the static context and leaves this activity running.
     */
    private void goNext() {
        Intent intent = new Intent(context, Successscreen.class);
        context.startActivity(intent);

    }

    /**
     * Shows a chooser with a single take_picture item. Item 0 starts the camera with request code
     * 0, writing to a fresh MediaStore uri. A pick intent with request code 1 is handled by the
     * gallery branch of onActivityResult.
     */
    private void selectImage() {
        Utils.logD("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new String[]{getString(R.string.take_picture)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("android.intent.extra.screenOrientation", 0);
                    Uri tempUri = getCaptureImageOutputUri();
                    imageUri = tempUri;
                    // If the MediaStore insert fails, the camera gets no EXTRA_OUTPUT and
                    // onActivityResult skips the result, because imageUri is null.
                    if (tempUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                    }
                    Utils.logD("image5");
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD("pick");
                    startActivityForResult(intent, 1);
                }

            }
        });
        builder.create().show();
    }

    /**
     * Inserts an image row into external MediaStore, titled with System.currentTimeMillis()
     * followed by ".png", and returns its content uri. It returns null when the resolver's insert
     * returns null.
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD("getCaptureImageOutputUri");
        Uri outputUri = null;
        String day_str = String.valueOf(System.currentTimeMillis()) + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, day_str);
        outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return outputUri;
    }


    /**
     * Handles both photo sources and ignores cancelled results. Both branches decode the image,
     * turn a landscape image by 90 degrees, and add the copy to the list chosen by
     * addingFakeImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.logD("on activity");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    // Reads the full photo back from imageUri through
                    // BitmapScalingUtil.bitmapFromUri. An IOException is logged and no photo is
                    // added.
                    if (resultCode == RESULT_OK && imageUri != null) {
                        imagePath = imageUri.toString();
                        try {
                            Bitmap selectedImage = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(imagePath));
                            if (selectedImage != null) {
                                int width = selectedImage.getWidth();
                                int height = selectedImage.getHeight();
                                Matrix matrix = new Matrix();
                                // Store landscape captures in portrait orientation
                                if (width > height) {
                                    matrix.postRotate(90);
                                }
                                // createBitmap with the matrix returns a rotated copy; for
                                // example, a 4000×3000 capture becomes 3000×4000. A portrait
                                // capture is copied without rotation.
                                Bitmap resizedBitmap = Bitmap.createBitmap(selectedImage, 0, 0, width, height, matrix, true);
                                // Whether a new photo counts as a fake-note photo or a note photo
                                // depends on the add button that was tapped.
                                if (addingFakeImage) {
                                    Utils.logD("refreshfake call");
                                    fakenotesbitmaps.add(resizedBitmap);
                                    refreshfake();
                                } else {
                                    Utils.logD("refresh call");
                                    bitmaps.add(resizedBitmap);
                                    refresh();
                                }
                            }
                        } catch (IOException e) {

                            Utils.logE(e);
                        }

                    }
                    break;
                case 1:
                    // The picked uri is queried twice: once for the DATA file path used to decode
                    // the image, and once for its ORIENTATION column, newest row first.
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Bitmap selectedImage = null;
                            Uri uri = data.getData();
                            String[] filePath = {MediaStore.Images.Media.DATA};
                            if (uri != null) {
                                Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);
                                if (cursor != null) {
                                    cursor.moveToFirst();

                                    int orientation = 0;

                                    Cursor cursor2 = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

                                    // orientation stays 0 when the second query returns no row.
                                    if (cursor2 != null && cursor2.getCount() != 0 && cursor2.moveToNext()) {
                                        orientation = cursor2.getInt(0);
                                        Utils.logD("Rot : " + orientation);
                                    }

                                    imagePath = uri.getPath();
                                    // decodeFile reads from the file path stored in the DATA
                                    // column. A null result adds nothing to either list.
                                    selectedImage = BitmapFactory.decodeFile(cursor.getString(cursor.getColumnIndex(filePath[0])));
                                    if (selectedImage != null) {
                                        // rotate=false makes rotateImageIfRequired use the
                                        // orientation just read instead of calling getRotation.
                                        selectedImage = rotateImageIfRequired(selectedImage, uri, orientation, false);
                                        // Keeps a quality-100 Base64 copy of the corrected image
                                        // in base64.
                                        base64 = getBase64(selectedImage);

                                        int width = selectedImage.getWidth();
                                        int height = selectedImage.getHeight();
                                        Matrix matrix = new Matrix();
                                        // Then applies the same landscape-to-portrait turn as the
                                        // camera branch.
                                        if (width > height) {
                                            matrix.postRotate(90);
                                        }
                                        Bitmap resizedBitmap = Bitmap.createBitmap(selectedImage, 0, 0, width, height, matrix, true);
                                        if (addingFakeImage) {
                                            Utils.logD("refreshfake call");
                                            refreshfake();
                                            fakenotesbitmaps.add(resizedBitmap);
                                        } else {
                                            Utils.logD("refresh call");
                                            refresh();
                                            bitmaps.add(resizedBitmap);
                                        }
                                    }
                                    cursor.close();

                                    if (Utils.isValidString(base64)) {
                                        Utils.logD("base " + base64);

                                    }

                                }
                            }
                        }
                    }


            }
        }
    }

    /**
     * Same encoding as encodeTobase64 but at JPEG quality 100, so it produces longer strings for
     * the same bitmap.
     */
    private String getBase64(Bitmap selectedImage) {
        String encodedImage = "";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        encodedImage = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Inverse of the encoders: decodes the Base64 text, then the image bytes. BitmapFactory
     * returns null when the bytes are not an image.
     */
    private Bitmap getBitmap(String encodedImage) {
        Bitmap bitmap = null;
        byte[] decodedBytes = Base64.decode(encodedImage, Base64.NO_WRAP);
        bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        return bitmap;
    }

    /**
     * Rotates by orientation degrees, for example 90 or 270 as stored in MediaStore. When a
     * rotation happens the input bitmap is recycled, so the caller must use only the returned
     * bitmap. With orientation 0 the input is returned unchanged. rotate=true looks the angle up
     * through getRotation instead.
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage, int orientation, boolean rotate) {
        if (rotate)
            orientation = getRotation(context, selectedImage);

        Utils.logD("Rotation : " + orientation);

        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            img.recycle();
            return rotatedImg;
        } else {
            return img;
        }
    }

    /**
     * Returns the orientation column of the newest image in external MediaStore by date_added, or
     * 0 when there are no rows. The loop breaks after the first row.
     */
    private static int getRotation(Context context, Uri imageUri) {
        int rotation = 0;
        ContentResolver content = context.getContentResolver();

        Cursor mediaCursor = content.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"orientation", "date_added"},
                null, null, "date_added desc");

        if (mediaCursor != null && mediaCursor.getCount() != 0) {
            while (mediaCursor.moveToNext()) {
                rotation = mediaCursor.getInt(0);
                break;
            }
        }
        mediaCursor.close();
        return rotation;
    }

    /**
     * Ends the screen with TRANS_STATUS false and the message. A non-empty message returns
     * RESULT_OK and an empty one returns RESULT_CANCELED, so the caller must read TRANS_STATUS to
     * see the failure.
     */
    public void closeError(String message) {
        Utils.logD("closeError");
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS : false");
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        if (Utils.isValidString(message)) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }


    /**
     * Shows the note photos from the shared bitmaps list. getView inflates a new row on each call
     * and tags the ImageView with its position, and the handlers look the bitmap up by that tag.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> data) {
            super(context, 0, data);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = view.findViewById(R.id.iv_image);
            holder.image.setTag(position);
            view.setTag(holder);
            Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            }

            // A long-press selects this photo, clears the fake-note selection so that removeImage
            // targets bitmaps, and opens the delete dialog.
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = (Integer) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        selBitmap = bitmap;
                        selFakenotesBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });

            // A tap shows the photo full size in the popup, which okBtn closes.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int impos = (Integer) v.getTag();
                    Bitmap bitmap = getItem(impos);
                    if (bitmap != null) {
                        Utils.logD("adapter image");
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Same as ImageAdapter but for fakenotesbitmaps; its long-press sets selFakenotesBitmap and
     * clears selBitmap.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public FakeNotesImageAdapter(Context context, int layoutId, List<Bitmap> data) {
            super(context, 0, data);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = view.findViewById(R.id.iv_image);
            holder.image.setTag(position);
            view.setTag(holder);
            Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            }

            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = (Integer) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        selFakenotesBitmap = bitmap;
                        selBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });

            // A tap shows the photo in the same popup that the note list uses, imageView inside
            // imageLayout.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int impos = (Integer) v.getTag();
                    Bitmap bitmap = getItem(impos);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Stored as each row's tag by both adapters.
     */
    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Posts the confirmation model. onPreExecute clears Globals.lastErrMsg and replaces any open
     * progress dialog. doInBackground serialises the model with gson and posts it together with
     * the imei and the super-merchant id. onPostExecute moves on only when no error message was
     * recorded.
     */
    class confirmationTask extends AsyncTask<ReferenceConfirmationReqModel, Object, Object> {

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

        @Override
        protected Object doInBackground(ReferenceConfirmationReqModel... params) {
            InputStream responseIs;
            try {
                String urlconfirm = FingPayUtils.getDenominationsUrl();

                ReferenceConfirmationReqModel confirmationReqModel = params[0];

                if (Utils.isValidString(urlconfirm) && confirmationReqModel != null) {
                    String json = gson.toJson(confirmationReqModel);
                    if (Utils.isValidString(json)) {
                        responseIs = HttpRequest.postDataLogin(urlconfirm, json, context, imei, superMerchId);
                        // When the post yields no stream, no message is recorded, so onPostExecute
                        // proceeds as it does on success.
                        if (responseIs != null) {
                            // parseResponseLogin is told whether gzip is enabled for this context.
                            AddResponse response = Utils.parseResponseLogin(responseIs, AddResponse.class, Utils.isGzipEnabled(context), context);

                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.isStatus()) {
                                    // A successful response is stored in Globals.addresponse.
                                    Globals.addresponse = response;

                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {

                // An exception supplies the message only when none was set yet, so a server
                // message recorded earlier is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object response) {
            if (showErrorDialog()) {
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result to OtpRefIdScreen, so
                // its result reaches whoever started this screen. finish then removes this screen.
                Intent intent = new Intent(context, OtpRefIdScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("IMEI", imei);
                intent.putExtra("SUPER_MERCHANTID", superMerchId);
                startActivity(intent);
                finish();

            }
            // The progress dialog is dismissed on both outcomes.
            Utils.dismissProgressDialog();
            super.onPostExecute(response);
        }
    }

    /**
     * Posts the loan drop request with HttpRequest.postData and parses a response whose data is a
     * CustDropWithDenominationsReq. On success that data and its transaction id are stored in
     * Globals for onPostExecute.
     */
    class InitiateTask extends AsyncTask<CustDropWithDenominationsReq, Object, Object> {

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

        @Override
        protected Object doInBackground(CustDropWithDenominationsReq... params) {
            InputStream responseIs;
            try {

                String urlconfirm = FingPayUtils.getTatacapitalInitiatePayment();

                CustDropWithDenominationsReq custDropWithDenominationsReq = params[0];
                if (Utils.isValidString(urlconfirm) && custDropWithDenominationsReq != null) {
                    String json = gson.toJson(custDropWithDenominationsReq);
                    if (Utils.isValidString(json)) {
                        responseIs = HttpRequest.postData(urlconfirm, json, context);
                        if (responseIs != null) {
                            Utils.isGzipEnabled(context);
                            TataCapitalResponse response = Utils.parseResponse(responseIs, TataCapitalResponse.class);

                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.isStatus()) {
                                    Globals.custDropWithDenominationsReq = response.getData();
                                    Globals.fingpayTransactionId = Globals.custDropWithDenominationsReq.getFingpayTxnId();

                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object response) {
            if (showErrorDialog()) {
                // Also requires the stored request from a successful response before moving on.
                if (Globals.custDropWithDenominationsReq != null) {

                    // Builds the model for the OTP screen from the mobile field, the stored
                    // transaction id, the login preference, Globals.selectedCorporate and the paid
                    // total echoed in the response.
                    TataInitPaymentReqModel postModel = new TataInitPaymentReqModel();
                    postModel.setMobileNumber(mobileEt.getText().toString());
                    postModel.setFingpayTxnId(Globals.fingpayTransactionId);
                    postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    postModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                    postModel.setDropAmount(Globals.custDropWithDenominationsReq.getpGSCustData().getTotalPaidAmount());

                    Intent intent = new Intent(context, CmsTataOtpScreen.class);
                    // The result is forwarded as above, and the loan flag is passed on as a
                    // boolean. The model goes in as an extra, which putExtra accepts only for a
                    // Serializable or Parcelable type.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("IMEI", imei);
                    intent.putExtra("IS_FROM_TATA_CAPITAL", getIntent().getBooleanExtra("IS_FROM_TATA_CAPITAL", false));
                    intent.putExtra("MOBILE", mobileEt.getText().toString());
                    intent.putExtra("postmodel", postModel);
                    intent.putExtra("SUPER_MERCHANTID", superMerchId);
                    startActivity(intent);
                    finish();

                }
            }
            Utils.dismissProgressDialog();
            super.onPostExecute(response);
        }
    }

    public class ViewHolder {

        public TextView valueTv;
        public TextView denominationTv;
        public TextView countTv;
    }
}
