/*
 * Runs a cash collection screen for agents and customers. For an agent, AgencyTask looks up a
 * member id, and after the user confirms it, the amount, a ten-digit mobile number, a denomination
 * count that must equal the amount and optional note photos go through PaymentInitiateTask to the
 * OTP screen. For a customer, TokenDataTask fetches by token or by branch and center: a token
 * result is paid through PaymentTask and then leads to the OTP screen, while a center result opens
 * the center screen. A QR scan result reaching onActivityResult is priced by AmountTask, confirmed
 * in CustomPopUp and posted by SubmitTask. Every task reports failures through Globals.lastErrMsg,
 * which showErrorDialog reads afterwards.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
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
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCustTokenCenterReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenDemand;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenResponse;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponse;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SamastaBranchScreen
 * <p/>
 * Fetch Agent or Customer Details
 */

public class CmsSamastaBranchScreen extends BaseActivity
{
    /**
     * Member Variables
     */
    private DataSource dataSource;

    /**
     * Set to this activity in onCreate. The image adapters, the AlertDialog builders, the toasts
     * and the progress dialogs all take it, so it must be assigned before any of them is built.
     */
    private Context context;
    private TextView screenTv;
    private TextView versionTv;
    /**
     * mobileEt holds the agent's mobile number and et_mobile_customer the customer's; both must be
     * exactly ten characters before a payment is sent. centerNumEt and branchIdEt feed the center
     * fetch, and memberIdEt feeds the agent lookup and the sap-code check on Next.
     */
    private EditText amountEt, mobileEt,et_mobile_customer , centerNumEt, branchIdEt, memberIdEt ,et_customer_name;
    private String name;
    private LinearLayout customer_name_layout;
    /**
     * These sections are shown and hidden by the radio groups and the task results. Every place
     * that changes amountMobileLayout changes denominations the same way, so the amount entry and
     * the note count always appear together.
     */
    private LinearLayout amountMobileLayout, agentLayout, customerLayout, tokenLayout, mobileLayout, agentMlLayout, centerLayout;
    private TextView amountTv, employeeNameTv, branchIdTv, custAmtTv;

    /**
     * typeRg picks agent or customer, customerTypeRg picks token or center, detailsRg shows the
     * mobile field, and agentRg accepts or rejects the employee that was looked up. All four share
     * changeListener, which tells them apart by group id.
     */
    private RadioGroup typeRg, customerTypeRg, detailsRg, agentRg;
    private Button nextBtn;

    /*Responses*/
    private SamastaDemandData samastaDemandData = null;
    /**
     * Assigned only when AgencyTask gets a successful status with data. The Next handler compares
     * its sap code to the typed member id, and setAgentData and AgencyTask.onPostExecute read the
     * employee name from it. Editing the member id does not clear it; the sap-code comparison on
     * Next ties the payment to the id that was looked up.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;

    /**
     * Data Members, Objects
     */
    private String amount;
    private double amt;
    /**
     * One Gson instance shared by every task to turn its request model into the JSON body it
     * posts.
     */
    private Gson gson = new Gson();
    /**
     * Starts true and flips only through typeRg. The Next handler branches on it between the agent
     * payment and the two customer actions.
     */
    private boolean isAgentSelected = true;
    /**
     * Set by the token and center radio buttons. It decides what Next does for a customer, which
     * response class TokenDataTask parses, whether TokenDataTask opens the center screen, and the
     * IS_CENTER extra passed to the OTP screen.
     */
    private boolean isCenter = false;
    private boolean isLogout = false;
    private EditText tokenEt;
    private LinearLayout tokenDetailsLayout;
    private ImageView goIv, goIvAgent;
    private RelativeLayout layoutMemberId;
    /**
     * Each tvN shows the value of one denomination, its count times the face value. setTotalDenom
     * adds up these texts, not the raw counts, to fill totalCountTv.
     */
    private TextView tv500, tv200, tv100, tv50, tv20, tv10, tv5, tv2, tv1, totalCountTv;
    private EditText et500, et50, et20, et10, et5, et2, et1, et200, et100;
    private LinearLayout denominations;
    private CustomDialogRnfi errDlg;
    private boolean goBack = false;
    int total = 0;
    /**
     * Comes from the SUPER_MERCHANTID extra, or -1 when that extra is missing. It goes with the
     * agent lookup and the agent payment; the token and center fetch and the customer payment send
     * 326 instead.
     */
    int superMerchId;
    private CorporateMasterModel selectedCorporateModel;

    /**
     * Keys/ Variables
     */

    private Button btn_scan;
    private CheckBox totalCb;
    private String mobileNumber;
    private TextView or_txt;
    private CheckBox notesCb;
    /**
     * imagesLayout holds the photos kept in bitmaps and fakeimagesLayout those kept in
     * fakenotesbitmaps. notesCb and fakenotesCb toggle them.
     */
    private LinearLayout imagesLayout, fakeimagesLayout;
    private RelativeLayout imageLayout, fakeimageLayout;
    private ImageView imageView,fakeimageView;
    /**
     * The MediaStore entry the camera is told to write into. onActivityResult reads the photo back
     * from it for request code 0 and ignores that result when it is null.
     */
    private Uri imageUri;
    private boolean checked = false;
    private ListView capImagesLv, fakecapImagesLv;
    private ImageAdapter imageAdapter;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    private ImageView addIv, fakeaddIv;
    /**
     * Photos for the notes section, shown by ImageAdapter. They are sent as base64 JPEGs with the
     * agent payment only while notesCb is ticked. The add button opens the picker only while the
     * size is 0, 1 or 2, so the list holds at most three images.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private String base64 = "", imagePath = "", respBase64 = "";
    private CheckBox authCb;
    /**
     * imei comes from the IMEI extra and is forwarded to the scan screen, the center screen and
     * the customer OTP screen.
     */
    private String uniqueid, imei;
    private TextView longClickTv, fakelongClickTv;
    /**
     * Records which image the last long press picked. Each adapter sets its own field and nulls
     * the other, so at most one is set, and removeImage uses that to choose the list.
     */
    private Bitmap selBitmap = null , selFakenotesBitmap = null;
    private View blurView, fakeblurView;
    private Button okBtn, fakeokBtn;

    private String total_Amount;
    private EditText remarksEt;
    private String txnId;
    /**
     * Written on the worker thread by PaymentInitiateTask and read in its onPostExecute, both on
     * success and to show the server's message when the status is false.
     */
    private PaymentResponse trResponse;
    private String merchantid;
    private String secretkey;

    /**
     * Taken from the LATITUDE and LONGITUDE extras, with 0.0 when an extra is missing. They are
     * copied into every payment and QR request and forwarded to the next screens.
     */
    private Double latitude, longitude;

    /**
     * The last QR content read in onActivityResult, with its double quotes already escaped.
     * AmountTask passes it to the confirmation popup, which sends it unchanged to SubmitTask.
     */
    private String scanContent;
    /**
     * Set by AmountTask when the status is true and data is present; its onPostExecute reads the
     * amount from it.
     */
    private CollectCashResponseModel responseModel;

    private CheckBox fakenotesCb;
    /**
     * Set by the two add buttons before the picker opens. onActivityResult reads it to decide
     * whether a captured or picked image goes into fakenotesbitmaps or bitmaps.
     */
    private boolean addingFakeImage = false;

    /**
     * Backs FakeNotesImageAdapter. Its add button applies the same three-image limit as bitmaps.
     */
    private List<Bitmap> fakenotesbitmaps = new ArrayList<Bitmap>();

    double totalamountdown, totalamountup;

    /**
     * This method called when activity created.
     * @param savedInstanceState method call with Bundle which hold saved instance of screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cms_samasta_branch_screen);

        //Edge to edge view.
        EdgeToEdge.enable(this);
        View mainView = findViewById(R.id.main);
        // Pads the root view with the system bar insets. While the keyboard is open, only the
        // bottom padding is replaced by the keyboard height, so the bottom fields are not drawn
        // under it.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // With no keyboard the IME bottom inset is 0 and the system bar bottom padding set
            // just above is kept.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return insets;
        });

        Window window = getWindow();
        // Requests dark icons on the status and navigation bars; the null check guards the
        // controller before it is used.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context = this;
        dataSource = new DataSource(this);

        // Reads the launch extras. The coordinates fall back to 0.0 and the super merchant id to
        // -1, while a missing string extra leaves its field null.
        final Intent intent = getIntent();
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            Utils.logD("imei :" + imei);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            superMerchId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            // Prefills amountEt and is forwarded unchanged to the scan, center and customer OTP
            // screens. The agent payment does not use it; it reads amountEt instead.
            amount = intent.getStringExtra("AMOUNT");
        }

        selectedCorporateModel = Globals.selectedCorporateModel;

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        // The header shows the super merchant name from Globals only when a model is set and the
        // name passes Utils.isValidString; otherwise the text from the layout stays.
        if (Globals.selectedCorporateModel != null) {
            String name = Globals.selectedCorporateModel.getSuperMerchantName();

            if (Utils.isValidString(name)) {
                screenTv.setText(name);
            }
        }

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        amountMobileLayout = (LinearLayout) findViewById(R.id.layout_amount_mobile);
        agentLayout = (LinearLayout) findViewById(R.id.layout_agent);
        amountTv = (TextView) findViewById(R.id.tv_amount);
        employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);

        customerLayout = (LinearLayout) findViewById(R.id.layout_customer);
        amountEt = (EditText) findViewById(R.id.et_amount);

        customer_name_layout = (LinearLayout) findViewById(R.id.customer_name_layout);
        et_customer_name = (EditText) findViewById(R.id.et_customer_name);

        typeRg = (RadioGroup) findViewById(R.id.rg_type);
        typeRg.setOnCheckedChangeListener(changeListener);

        customerTypeRg = (RadioGroup) findViewById(R.id.rg_customer_type);
        customerTypeRg.setOnCheckedChangeListener(changeListener);

        tokenLayout = (LinearLayout) findViewById(R.id.layout_token);
        tokenDetailsLayout = (LinearLayout) findViewById(R.id.layout_token_details);

        tokenEt = (EditText) findViewById(R.id.et_token_id);
        goIv = (ImageView) findViewById(R.id.iv_go_token);
        goIv.setOnClickListener(listener);

        goIvAgent = (ImageView) findViewById(R.id.iv_go);
        goIvAgent.setOnClickListener(listener);

        agentMlLayout = (LinearLayout) findViewById(R.id.layout_agent_ml);
        branchIdTv = (TextView) findViewById(R.id.tv_branch_id_token);
        custAmtTv = (TextView) findViewById(R.id.tv_cust_amt);

        detailsRg = (RadioGroup) findViewById(R.id.rg_details);
        detailsRg.setOnCheckedChangeListener(changeListener);

        mobileLayout = (LinearLayout) findViewById(R.id.layout_mobile);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        et_mobile_customer = (EditText) findViewById(R.id.et_mobile_customer);

        centerLayout = (LinearLayout) findViewById(R.id.layout_center);
        centerNumEt = (EditText) findViewById(R.id.et_center_number);
        branchIdEt = (EditText) findViewById(R.id.et_branch_id);

        layoutMemberId = (RelativeLayout) findViewById(R.id.layout_member_ids);
        memberIdEt = (EditText) findViewById(R.id.et_member_id);
        // Any edit of the member id clears the amount and hides the amount, denomination, employee
        // and Next controls. A changed id therefore needs a fresh lookup and a fresh confirmation
        // before Next returns.
        memberIdEt.addTextChangedListener(textWatcher);
        agentRg = (RadioGroup) findViewById(R.id.rg_agent);

        agentRg.setOnCheckedChangeListener(changeListener);

        // The prefilled amount stays until the first edit of memberIdEt, because textWatcher
        // empties amountEt after every change to that field.
        amountEt.setText(amount);

        btn_scan=(Button)findViewById(R.id.btn_scan);
        btn_scan.setOnClickListener(listener);
        or_txt=(TextView)findViewById(R.id.or_txt);

        //denominations
        et500 = (EditText) findViewById(R.id.et_fivehundred);
        // Each denomination field has its own watcher. The watcher writes count times face value
        // into the matching tv field and then recomputes the total through setTotalDenom.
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

        tv500=(TextView)findViewById(R.id.tv_500);
        tv200 = (TextView) findViewById(R.id.tv200);
        tv100 = (TextView) findViewById(R.id.tv100);
        tv50 = (TextView) findViewById(R.id.tv50);
        tv20 = (TextView) findViewById(R.id.tv20);
        tv10 = (TextView) findViewById(R.id.tv10);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv1 = (TextView) findViewById(R.id.tv1);

        totalCountTv = (TextView) findViewById(R.id.tv_total_count);

        // Ticking shows the notes image section; it also decides whether the agent payment
        // attaches the images in bitmaps.
        notesCb = (CheckBox) findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListenerDenom);

        imagesLayout = (LinearLayout) findViewById(R.id.layout_images);

        addIv = (ImageView) findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);

        fakenotesCb = (CheckBox) findViewById(R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener(changeListenerfake);

        fakeimagesLayout = (LinearLayout) findViewById(R.id.layout_fakeimages);

        imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv = (ListView) findViewById(R.id.lv_cap_fakeimages);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);

        fakeaddIv = (ImageView) findViewById(R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener(listener);

        capImagesLv = (ListView) findViewById(R.id.lv_cap_images);
        // Both adapters wrap the lists themselves rather than copies. Adding to or removing from
        // bitmaps or fakenotesbitmaps, followed by notifyDataSetChanged in refresh or refreshfake,
        // updates the lists on screen.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);

        imageAdapterfakenotes  = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);

        longClickTv = (TextView) findViewById(R.id.tv_long_click);
        fakelongClickTv = (TextView) findViewById(R.id.tv_long_click_fake);
        denominations=(LinearLayout)findViewById(R.id.denominations_view);
        // A full-size preview overlay. Tapping an image in either list opens it with that bitmap,
        // and the OK button hides it again.
        imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
        imageView = (ImageView) findViewById(R.id.iv_image_view);
        // The confirmation box that the agent payment requires before anything is sent.
        authCb = (CheckBox) findViewById(R.id.auth_cb);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        remarksEt = (EditText) findViewById(R.id.et_remarks);

    }

    /**
     * click listener for UI controls
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Agent lookup: the trimmed member id goes out as the sap code with the agent flag set
            // and the customer flag cleared. AgencyTask then shows the employee name and waits for
            // agentRg to confirm it.
            if (id == R.id.iv_go) {
                final String memberId = memberIdEt.getText().toString().trim();

                if (Utils.isValidString(memberId)) {
                    MahindraReqModel req = new MahindraReqModel();
                    req.setSapCode(memberId);
                    req.setCorporateSuperMerchantId(superMerchId);
                    req.setCustomerFlag(0);
                    req.setAgentFlag(1);

                    new AgencyTask().execute(req);
                } else {
                    Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_employee_id));
                }

            } else if (id == R.id.iv_go_token) {
                // Token lookup. The keyboard is dismissed first, and TokenDataTask parses the
                // reply as a token response because isCenter is false in token mode.
                final String tokenNum = tokenEt.getText().toString().trim();

                if (Utils.isValidString(tokenNum)) {
                    Utils.dismissKeyboard(tokenEt);

                    SamastaCustTokenCenterReqModel req = new SamastaCustTokenCenterReqModel();
                    req.setTokenId(tokenNum);
                    req.setCorporateSuperMerchantId(326);//Hard coded for Samasta.
                    req.setLoanFetchType(3);//For Token
                    new TokenDataTask().execute(req);
                } else {
                    Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_token_id));
                }
            } else if (id == R.id.btn_next) {

                Utils.logD("isAgentSelected " + isAgentSelected);
                // The agent checks run in a fixed order, and the first one that fails shows its
                // own alert. The member id must equal the looked-up sap code ignoring case, the
                // amount must be non-blank and not "0", the mobile number must be ten characters,
                // the amount must equal the denomination total, and the confirmation box must be
                // ticked.
                if (isAgentSelected) {
                    //For Agents
                    final String mobileNum = mobileEt.getText().toString().trim();
                    final String amountStr = amountEt.getText().toString().trim();
                    final String memberId = memberIdEt.getText().toString().trim();

                    Utils.logD("Agency : " + memberId);
                    Utils.logD("samastaDemandData " + samastaDemandData);
                    if (samastaDemandData != null) {
                        Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
                    }
                    Utils.logD("midlandAgentResponseModel " + midlandAgentResponseModel);
                    if (midlandAgentResponseModel != null) {
                        Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());
                        Utils.logD("Sapcode " + midlandAgentResponseModel.getSapCode());
                    }

                    if (memberId.equalsIgnoreCase(midlandAgentResponseModel.getSapCode())) {
                        Utils.logD("cust 1");
                        // Only the exact text "0" is refused here. Something like "00" moves on
                        // and must then match the denomination total.
                        if (Utils.isValidString(amountStr) && !amountStr.equalsIgnoreCase("0")) {
                            Utils.logD("cust 2");
                            Utils.logD("Amount valid");

                            if (Utils.isValidString(mobileNum) && mobileNum.length() == 10) {
                                // Both sides are parsed as doubles before comparing. For example,
                                // an amount of "1500" with counts of 2 at 500 and 5 at 100 passes
                                // when the total text from setTotalDenom parses to 1500.0.
                                if (totalCountTv != null && totalCountTv.getText() != null &&
                                        Double.parseDouble(amountStr) == Double.parseDouble(totalCountTv.getText().toString())) {

                                    if (authCb.isChecked()) {
                                        try {
                                            Utils.logD("Mobile NUmber valid");

                                            final SamastaPaymentReqModel samastaPaymentReqModel = new SamastaPaymentReqModel();

                                            Double amount = Double.valueOf(amountStr);
                                            samastaPaymentReqModel.setAmount(amount);
                                            samastaPaymentReqModel.setMobileNumber(mobileNum);
                                            samastaPaymentReqModel.setCustomerLoanData(samastaDemandData);
                                            samastaPaymentReqModel.setCorporateSuperMerchantId(superMerchId);
                                            samastaPaymentReqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                            samastaPaymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));

                                            // The BC login id is added here only when a user name
                                            // is stored in preferences. The customer branch sets
                                            // it from preferences without this check.
                                            String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                            if (Utils.isValidString(userName)) {
                                                samastaPaymentReqModel.setBcLoginId(userName);
                                            }

                                            samastaPaymentReqModel.setBcLatitude(latitude);
                                            samastaPaymentReqModel.setBcLongitude(longitude);

                                            // Published to Globals before the denominations and
                                            // images are attached. Because those are added to the
                                            // same object, the global reference sees them as well.
                                            Globals.samastaPaymentReqModel = samastaPaymentReqModel;

                                            //Set Denominations
                                            GenericQrDenominations genericQrDenominations = new GenericQrDenominations();

                                            final String denomination500 = et500.getText().toString().trim();
                                            final String denomination200 = et200.getText().toString().trim();
                                            final String denomination100 = et100.getText().toString().trim();
                                            final String denomination50 = et50.getText().toString().trim();
                                            final String denomination20 = et20.getText().toString().trim();
                                            final String denomination10 = et10.getText().toString().trim();
                                            final String denomination5 = et5.getText().toString().trim();
                                            final String denomination2 = et2.getText().toString().trim();
                                            final String denomination1 = et1.getText().toString().trim();

                                            // A blank count field is skipped and leaves that
                                            // denomination at the model's default. A count that
                                            // Integer.parseInt rejects throws into the catch
                                            // below, so no request is sent.
                                            if (Utils.isValidString(denomination1)) {
                                                genericQrDenominations.setDenominations1(Integer.parseInt(denomination1));
                                            }

                                            if (Utils.isValidString(denomination2)) {
                                                genericQrDenominations.setDenominations2(Integer.parseInt(denomination2));
                                            }

                                            if (Utils.isValidString(denomination5)) {
                                                genericQrDenominations.setDenominations5(Integer.parseInt(denomination5));
                                            }

                                            if (Utils.isValidString(denomination10)) {
                                                genericQrDenominations.setDenominations10(Integer.parseInt(denomination10));
                                            }

                                            if (Utils.isValidString(denomination20)) {
                                                genericQrDenominations.setDenominations20(Integer.parseInt(denomination20));
                                            }

                                            if (Utils.isValidString(denomination50)) {
                                                genericQrDenominations.setDenominations50(Integer.parseInt(denomination50));
                                            }

                                            if (Utils.isValidString(denomination100)) {
                                                genericQrDenominations.setDenominations100(Integer.parseInt(denomination100));
                                            }

                                            if (Utils.isValidString(denomination200)) {
                                                genericQrDenominations.setDenominations200(Integer.parseInt(denomination200));
                                            }

                                            if (Utils.isValidString(denomination500)) {
                                                genericQrDenominations.setDenominations500(Integer.parseInt(denomination500));
                                            }

                                            // The total sent is the parsed denomination total,
                                            // which the earlier check has already made equal to
                                            // the entered amount.
                                            genericQrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                                            samastaPaymentReqModel.setGenericQrDenominations(genericQrDenominations);

                                            Utils.logD("fake notes cb: " + notesCb.isChecked() + " bitmaps list: " + bitmaps.size());
                                            // Images go with the request only when notesCb is
                                            // ticked and bitmaps passes Utils.isValidArrayList.
                                            // Each bitmap is encoded by encodeTobase64 as a
                                            // quality-70 JPEG, and any encoding that fails
                                            // Utils.isValidString is dropped.
                                            if (notesCb.isChecked() && Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                                Utils.logD("fake notes cb is checked");
                                                List<String> mutilatedNotesImageList = new ArrayList<>();
                                                for (Bitmap bitmap : bitmaps) {
                                                    String base64 = encodeTobase64(bitmap);
                                                    if (Utils.isValidString(base64)) {
                                                        mutilatedNotesImageList.add(base64);
                                                    }
                                                }

                                                samastaPaymentReqModel.setMutilatedNotesList(mutilatedNotesImageList);

                                                // Remarks are attached only together with the note
                                                // images, and only when the remarks text is
                                                // non-blank.
                                                if (remarksEt != null && Utils.isValidString(remarksEt.getText().toString())) {
                                                    samastaPaymentReqModel.setMutilatedNotesRemarks(remarksEt.getText().toString());
                                                } else {
                                                    Utils.logD("no remarks");
                                                }
                                            } else {
                                                Utils.logD("Tick mark is not checked");
                                            }

                                            new PaymentInitiateTask().execute(samastaPaymentReqModel);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                            Utils.logD("exception cust :" + e.toString());
                                        }
                                    } else {
                                        Utils.showSimpleAlert(CmsSamastaBranchScreen.this, "Please confirm to proceed.");
                                    }
                                } else {
                                    Utils.showSimpleAlert(CmsSamastaBranchScreen.this, "Please make sure that the amount collected by denomination is same as the amount entered.");
                                }
                            } else {
                                Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_mobile));
                            }
                        } else {
                            Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_amount));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_employee_id));
                    }
                } else {
                    //For Customers
                    if (isCenter) {
                        // In center mode Next does not pay. It fetches by branch and center with
                        // loan fetch type 2, and TokenDataTask then opens the center screen.
                        final String centerNum = centerNumEt.getText().toString().trim();
                        final String branchId = branchIdEt.getText().toString().trim();

                        //Center Number Validation
                        if(Utils.isValidString(centerNum)){
                            if(Utils.isValidString(branchId)){
                                Utils.dismissKeyboard(centerNumEt);

                                SamastaCustTokenCenterReqModel req = new SamastaCustTokenCenterReqModel();
                                req.setBranchId(branchId);
                                req.setCenterId(centerNum);
                                req.setCorporateSuperMerchantId(326);//Hard coded for Samasta.
                                req.setLoanFetchType(2);//For Center
                                new TokenDataTask().execute(req);
                            }else{
                                Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_branch_id));
                            }
                        }else{
                            Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_center_num));
                        }
                    } else {

                        // In token mode Next pays the fetched token, but only after TokenDataTask
                        // has stored a token response in Globals; without one, the click does
                        // nothing. The mobile number is the only field checked here.
                        String mobile = et_mobile_customer.getText().toString().trim();

                        if (Globals.samastaTokenResponse != null) {

                            if (Utils.isValidString(mobile) && mobile.length() == 10) {
                                SamastaTokenDemand samastaTokenDemand = Globals.samastaTokenResponse.getData();

                                SamastaPaymentReqModel samastaPaymentReqModel = new SamastaPaymentReqModel();
                                samastaPaymentReqModel.setAgencyCode(samastaTokenDemand.getTokenID());

                                // The name typed here overwrites the customer name on the token
                                // demand object held in Globals, and that same object is attached
                                // to the request below.
                                if(!et_customer_name.getText().toString().isEmpty())
                                    samastaTokenDemand.setCustomerName(et_customer_name.getText().toString());
                                else
                                    samastaTokenDemand.setCustomerName("");

                                samastaPaymentReqModel.setMobileNumber(mobile);
                                samastaPaymentReqModel.setCorporateSuperMerchantId(326);

                                samastaPaymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                samastaPaymentReqModel.setBcLatitude(latitude);
                                samastaPaymentReqModel.setBcLongitude(longitude);

                                samastaPaymentReqModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));

                                // The customer amount is the deposit amount from the fetched
                                // token, not amountEt. The token id goes in as the agency code a
                                // few lines above.
                                Double amount = samastaTokenDemand.getDepositAmount();
                                samastaPaymentReqModel.setAmount(amount);

                                samastaPaymentReqModel.setSamastaTokenDemand(samastaTokenDemand);

                                //1 for Center & 0 for Token
                                if (isCenter) {
                                    samastaPaymentReqModel.setIsCenter(1);
                                } else {
                                    samastaPaymentReqModel.setIsCenter(0);
                                }

                                new PaymentTask().execute(samastaPaymentReqModel);
                            } else {
                                Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_mobile));
                            }
                        }
                    }
                }

            } else if (id == R.id.btn_scan) {
                // Opens the scan screen with the amount, coordinates, title and IMEI, then
                // finishes this screen. FLAG_ACTIVITY_FORWARD_RESULT sends the scan screen's
                // result to whichever activity started this one.
                try {
                    Intent callZbar = new Intent(CmsSamastaBranchScreen.this, CmsScanQrScreen.class);
                    callZbar.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

                    //samasta
                    callZbar.putExtra("AMOUNT", amount);
                    Utils.logD("Amount : " + amount);
                    callZbar.putExtra("LATITUDE", latitude);
                    callZbar.putExtra("LONGITUDE", longitude);
                    callZbar.putExtra("title", getTitle());
                    callZbar.putExtra("is_from_satya_flow", true);
                    callZbar.putExtra("IMEI", imei);

                    startActivity(callZbar);
                    finish();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.iv_add) {
                // Clearing the flag makes the next picked image go into bitmaps. The size check
                // lets the list grow to three images: 0, 1 or 2 pass, and 3 shows the max_images
                // toast.
                addingFakeImage = false;
                if (bitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }

            } else if (id == R.id.iv_fakeadd) {
                // Setting the flag sends the next camera or gallery image into fakenotesbitmaps.
                addingFakeImage = true;
                // This limit is counted against fakenotesbitmaps, the list this button fills.
                if (fakenotesbitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.btn_ok) {
                Utils.logD("clicked btn_ok");
                // Closes the preview overlay opened from either image list.
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    /***
     * five Hundred Text Watcher
     */

    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et500.getText().toString().trim();

            // The watcher reads the field text, not the callback arguments, and runs on every
            // keystroke. Typing 1 and then 2 into the 500 field shows 500 and then 6000. Clearing
            // the field blanks tv500, so setTotalDenom leaves it out of the sum.
            if (Utils.isValidString(denominationcount)) {
                int five = Integer.parseInt(denominationcount);
                int dcount = five * 500;
                tv500.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv500.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /***
     * Two hundred Text Watcher
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et200.getText().toString().trim();

            // Works like the 500 watcher with a face value of 200: a count of 4 shows 800.
            if (Utils.isValidString(denominationcount)) {
                int two = Integer.parseInt(denominationcount);
                int dcount = two * 200;
                tv200.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv200.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Hundred Text Watcher
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et100.getText().toString().trim();
            if (Utils.isValidString(denominationcount)) {
                // Face value 100: a count of 7 shows 700. A blank field blanks tv100 so the total
                // drops it.
                int hund = Integer.parseInt(denominationcount);
                int dcount = hund * 100;
                tv100.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv100.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Fifty Text Watcher
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et50.getText().toString().trim();
            // Face value 50: a count of 3 shows 150.
            if (Utils.isValidString(denominationcount)) {
                int hund = Integer.parseInt(denominationcount);
                int dcount = hund * 50;
                tv50.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv50.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * twenty Text Watcher
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et20.getText().toString().trim();
            // Face value 20: a count of 6 shows 120.
            if (Utils.isValidString(denominationcount)) {
                int twenty = Integer.parseInt(denominationcount);
                int dcount = twenty * 20;
                tv20.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv20.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * ten Text Watcher
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et10.getText().toString().trim();
            // Face value 10: a count of 9 shows 90.
            if (Utils.isValidString(denominationcount)) {
                int ten = Integer.parseInt(denominationcount);
                int dcount = ten * 10;
                tv10.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv10.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * five Text Watcher
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et5.getText().toString().trim();
            // Face value 5: a count of 11 shows 55.
            if (Utils.isValidString(denominationcount)) {
                int five = Integer.parseInt(denominationcount);
                int dcount = five * 5;
                tv5.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv5.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * two Text Watcher
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            final String denominationcount = et2.getText().toString().trim();
            // Face value 2: a count of 8 shows 16.
            if (Utils.isValidString(denominationcount)) {
                int two = Integer.parseInt(denominationcount);
                int dcount = two * 2;
                tv2.setText(String.valueOf(dcount));
                total += dcount;
                setTotalDenom();
            } else {
                tv2.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * one Text Watcher
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String denominationcount = et1.getText().toString().trim();
            // Face value 1, so the count itself becomes the value shown in tv1 and added to the
            // total.
            if (Utils.isValidString(denominationcount)) {
                int one = Integer.parseInt(denominationcount);
                int dcount = one;
                tv1.setText(String.valueOf(dcount));
                total = total + dcount;
                Utils.logD("total :"+total);
                setTotalDenom();

            } else {
                tv1.setText("");
                setTotalDenom();
                total=total;
                Utils.logD("total :"+total);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // One listener serves four radio groups, so the group id picks the branch and the
            // checked id picks the action inside it.
            int groupId = radioGroup.getId();

            if (groupId == R.id.rg_type) {
                // Choosing customer hides the scan button, its separator text and the agent
                // section. Either choice then hides Next until a later step shows it again.
                if (id == R.id.rb_customer) {
                    isAgentSelected = false;
                    btn_scan.setVisibility(View.GONE);
                    or_txt.setVisibility(View.GONE);
                    customerLayout.setVisibility(View.VISIBLE);
                    agentLayout.setVisibility(View.GONE);


                } else if (id == R.id.rb_agent) {
                    isAgentSelected = true;
                    btn_scan.setVisibility(View.VISIBLE);
                    or_txt.setVisibility(View.VISIBLE);
                    customerLayout.setVisibility(View.GONE);
                    agentLayout.setVisibility(View.VISIBLE);
                }

                nextBtn.setVisibility(View.GONE);
            } else if (groupId == R.id.rg_customer_type) {
                // Switching between token and center drops any token or center response held in
                // Globals. That way Next and TokenDataTask.onPostExecute never act on data fetched
                // in the other mode.
                if (id == R.id.rb_token) {
                    //Reset
                    Globals.samastaCenterResponse = null;
                    Globals.samastaTokenResponse = null;

                    isCenter = false;
                    tokenLayout.setVisibility(View.VISIBLE);
                    centerLayout.setVisibility(View.GONE);

                    tokenDetailsLayout.setVisibility(View.GONE);

                    tokenEt.setText("");

                } else if (id == R.id.rb_center) {
                    //Reset
                    Globals.samastaCenterResponse = null;
                    Globals.samastaTokenResponse = null;

                    isCenter = true;
                    tokenLayout.setVisibility(View.GONE);
                    centerLayout.setVisibility(View.VISIBLE);

                    tokenDetailsLayout.setVisibility(View.GONE);

                    branchIdEt.setText("");
                    centerNumEt.setText("");

                    // Center mode shows Next at once because Next itself starts the center fetch.
                    // Token mode leaves Next hidden until the go button's TokenDataTask finishes
                    // without error.
                    nextBtn.setVisibility(View.VISIBLE);
                }

            } else if (groupId == R.id.rg_details) {
                // Choosing yes shows the mobile field and clears it every time.
                if (id == R.id.rb_details_yes) {
                    mobileLayout.setVisibility(View.VISIBLE);
                    mobileEt.setText("");

                } else if (id == R.id.rb_details_no) {
                    mobileLayout.setVisibility(View.GONE);
                }

            } else if (groupId == R.id.rg_agent) {
                // Yes reveals the amount, the denominations and Next, then setAgentData fills the
                // employee name and clears mobileEt. setAgentData shows those views again only
                // when a lookup result exists.
                if (id == R.id.rb_agent_yes) {
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    denominations.setVisibility(View.VISIBLE);
                    nextBtn.setVisibility(View.VISIBLE);
                    setAgentData();
                } else if (id == R.id.rb_agent_no) {

                    //reset
                    Utils.showToast(context, getString(R.string.re_enter_employee_id));

                    // Clearing the member id fires textWatcher, which hides the amount controls as
                    // well. clearCheck calls this listener again with id -1, which matches neither
                    // button, so nothing repeats.
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);

                    amountMobileLayout.setVisibility(View.GONE);
                    denominations.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * check change listener
     */
    private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The fake-notes box shows both image sections; unticking it leaves the first to the
            // notes box below, which shows only the first.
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
     * check change listener
     */
    private CompoundButton.OnCheckedChangeListener changeListenerDenom = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ticking shows the notes images. Unticking hides them even while the fake-notes box
            // is ticked.
            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                // Hiding does not empty bitmaps. The images stay in memory, and the agent payment
                // simply stops attaching them while notesCb is unticked.
                imagesLayout.setVisibility(View.GONE);

                checked = false;
            }
        }
    };
    /**
     * TextWatcher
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
            // Runs after every change to the member id, including programmatic ones such as the
            // clear made by the No button, so amountEt empties in those cases too.
            amountEt.setText("");
            if (amountMobileLayout.getVisibility() == View.VISIBLE) {
                amountMobileLayout.setVisibility(View.GONE);
                denominations.setVisibility(View.GONE);
            }

            if (agentMlLayout.getVisibility() == View.VISIBLE) {
                agentMlLayout.setVisibility(View.GONE);
            }

            if (nextBtn.getVisibility() == View.VISIBLE) {
                nextBtn.setVisibility(View.GONE);
            }
        }
    };


    /**
     * select Image
     */
    private void selectImage() {

        // Shows a picker dialog. Choosing the camera item creates a MediaStore entry, keeps its
        // Uri in imageUri and starts capture with request code 0, which onActivityResult decodes.
        Utils.logD("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        CharSequence[] itemList = new CharSequence[]{getString(R.string.take_picture)};

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        Intent imageCaptureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        imageCaptureIntent.putExtra("android.intent.extra.screenOrientation", 0);

                        Uri captureImageOutputUri = getCaptureImageOutputUri();
                        imageUri = captureImageOutputUri;
                        // When the MediaStore insert returns null, the camera starts without an
                        // output Uri. imageUri is then null, so onActivityResult ignores that
                        // result.
                        if (captureImageOutputUri != null) {
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageOutputUri);
                        }

                        Utils.logD("image3");
                        startActivityForResult(imageCaptureIntent, 0);


                        break;
                    }
                    // Gallery pick with request code 1. onActivityResult decodes it from the DATA
                    // column of the returned Uri.
                    default: {
                        Intent galIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        Utils.logD("pick");

                        startActivityForResult(galIntent, 1);
                        break;
                    }

                }
            }
        };
        builder.setItems(itemList, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * get Image
     *
     * @return
     */
    private Uri getCaptureImageOutputUri() {
        // Names the entry with the current time in milliseconds plus ".png" and inserts it into
        // external images. The returned Uri, or null, becomes the camera's output target.
        Utils.logD("getCaptureImageOutputUri");
        String imageName = "" + System.currentTimeMillis() + ".png";
        ContentValues contntValue = new ContentValues();
        contntValue.put(MediaStore.Images.Media.TITLE, imageName);
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contntValue);
    }

    /**
     * remove Image
     */
    public void removeImage() {
        // The list that loses the image depends on which adapter was long-pressed last.
        if(selFakenotesBitmap != null){
            fakenotesbitmaps.remove(selFakenotesBitmap);
            refreshfake();
            // The selection is cleared after removal, so another Yes does nothing until a new long
            // press picks an image.
            selFakenotesBitmap = null;
        }else{
            if (selBitmap != null) {
                bitmaps.remove(selBitmap);
                refresh();
                selBitmap = null;
            }

        }

    }
    /**
     * refresh adapter
     */
    private void refresh() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }

        // The long-press hint appears only while bitmaps holds images, so it disappears after the
        // last one is removed.
        if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }

    }
    /**
     * class ImageViewHolder
     */
    public class ImageViewHolder {
        public ImageView image;

        public ImageViewHolder() {
        }
    }

    /**
     * ImageAdapter
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        /**
         * ArrayAdapter receives 0 as its resource because getView inflates layoutId itself.
         */
        public ImageAdapter(Context context, int layoutResourceId, List<Bitmap> imageList) {
            super(context, 0, imageList);
            layoutId = layoutResourceId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored. The position
            // is stored in the image's tag so both click handlers can look up the bitmap.
            view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_image);
            holder.image.setTag(position);
            view.setTag(holder);
            Bitmap bmp = getItem(position);

            if (bmp != null) {
                holder.image.setImageBitmap(bmp);
            }

            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int tag = (Integer) v.getTag();
                    Bitmap bitmap = getItem(tag);
                    if (bitmap != null) {
                        // Picks from bitmaps and clears the fake-notes selection, so the
                        // removeImage call behind showPopUp takes the image from this list.
                        selBitmap = bitmap;
                        selFakenotesBitmap = null;

                        showPopUp();
                    }

                    return true;
                }
            });

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the shared preview overlay with this bitmap; the OK button
                    // closes it.
                    int tag = (Integer) v.getTag();
                    Bitmap bmp = getItem(tag);
                    if (bmp != null) {
                        Utils.logD("adapter image");
                        imageView.setImageBitmap(bmp);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });


            return view;
        }
    }

    /**
     * ImageAdapter
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        /**
         * Same row layout, tag and click handling as ImageAdapter, but its long press fills
         * selFakenotesBitmap instead.
         */
        public FakeNotesImageAdapter(Context context, int layoutResourceId, List<Bitmap> imageList) {
            super(context, 0, imageList);
            layoutId = layoutResourceId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_image);
            holder.image.setTag(position);
            view.setTag(holder);
            Bitmap bmp = getItem(position);

            if (bmp != null) {
                holder.image.setImageBitmap(bmp);
            }

            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press here sets selFakenotesBitmap and clears selBitmap for
                    // removeImage.
                    int tag = (Integer) v.getTag();
                    Bitmap bitmap = getItem(tag);
                    if (bitmap != null) {
                        selFakenotesBitmap = bitmap;
                        selBitmap = null;

                        showPopUp();
                    }

                    return true;
                }
            });

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (Integer) v.getTag();
                    Bitmap bmp = getItem(tag);
                    if (bmp != null) {
                        imageView.setImageBitmap(bmp);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });


            return view;
        }
    }


    /**
     * Encodes a full-quality JPEG (quality 100) as base64 with no line breaks. Only the gallery
     * branch of onActivityResult calls it.
     */
    private String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;

        stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }


    /**
     * get decode bitmap
     *
     * @param base64
     * @return
     */
    private Bitmap getBitmap(String base64) {
        byte[] decodeBytes = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
    }

    /**
     * rotate image
     *
     * @param bitmap
     * @param uri
     * @param orientation
     * @param isRotateReq
     * @return
     */
    private Bitmap rotateImageIfRequired(Bitmap bitmap, Uri uri, int orientation, boolean isRotateReq) {
        // Uses the given orientation unless isRotateReq asks getRotation for one. A non-zero angle
        // builds a rotated copy and recycles the input, so callers must use the returned bitmap;
        // for example, 90 degrees turns a 400x300 image into 300x400.
        int rotate = orientation;
        if (isRotateReq) {
            rotate = getRotation(context, uri);

        }

        Utils.logD("Rotation : " + rotate);

        if (rotate != 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap rotatedImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotatedImage;
        }

        return bitmap;
    }

    /**
     * get rotation
     *
     * @param context
     * @param selectedImage
     * @return
     */
    private static int getRotation(Context context, Uri selectedImage) {
        // Returns the ORIENTATION value of the first row of external images sorted newest first by
        // DATE_ADDED, or 0 when the query returns no rows.
        int rotation = 0;
        ContentResolver content = context.getContentResolver();

        Cursor mediaCursor = content.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

        if (mediaCursor != null && mediaCursor.getCount() != 0) {
            // The break stops after the first row, so only the newest entry's orientation is read.
            while (mediaCursor.moveToNext()) {
                rotation = mediaCursor.getInt(0);

                break;
            }
        }

        mediaCursor.close();
        return rotation;
    }

    /**
     * Encodes a JPEG at quality 70 as base64 without line breaks. The agent payment uses this
     * encoding for its note images.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * set total amount
     */
    private void setTotalDenom() {
        Utils.logD("set total");
        // The total is rebuilt from all nine value texts each time, so editing fields in any order
        // gives the same result. For example, tv500 "1000" and tv100 "500" with the rest blank
        // gives 1500.
        int total_amount = 0;
        final String five_hundred = tv500.getText().toString().trim();
        final String two_hundred = tv200.getText().toString().trim();
        final String hundred = tv100.getText().toString().trim();
        final String fifty = tv50.getText().toString().trim();
        final String twenty = tv20.getText().toString().trim();
        final String ten = tv10.getText().toString().trim();
        final String five = tv5.getText().toString().trim();
        final String two = tv2.getText().toString().trim();
        final String one = tv1.getText().toString().trim();

        if (Utils.isValidString(five_hundred)) {
            total_amount = total_amount + Integer.parseInt(five_hundred);
        }
        if (Utils.isValidString(two_hundred)) {
            total_amount = total_amount + Integer.parseInt(two_hundred);
        }
        if (Utils.isValidString(hundred)) {
            total_amount = total_amount + Integer.parseInt(hundred);
        }
        if (Utils.isValidString(fifty)) {
            total_amount = total_amount + Integer.parseInt(fifty);
        }
        if (Utils.isValidString(twenty)) {
            total_amount = total_amount + Integer.parseInt(twenty);
        }
        if (Utils.isValidString(ten)) {
            total_amount = total_amount + Integer.parseInt(ten);
        }
        if (Utils.isValidString(five)) {
            total_amount = total_amount + Integer.parseInt(five);
        }
        if (Utils.isValidString(two)) {
            total_amount = total_amount + Integer.parseInt(two);
        }
        if (Utils.isValidString(one)) {
            total_amount = total_amount + Integer.parseInt(one);
        }
        Utils.logD("total test :" + total_amount);

        Utils.logD("total amount :" + total_amount);
        // A non-zero sum is written through Utils.getFormattedPrice2, and a zero sum shows "0".
        // The Next handler parses this text back as a double.
        if (total_amount != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(total_amount));
        } else {
            totalCountTv.setText("0");
        }

    }

    public void showPopUp() {
        // Asks before deleting the image picked by the last long press. Yes calls removeImage; No
        // leaves the selection set until the next long press replaces it.
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage("Click yes to delete the image.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    /**
     * refresh adapter
     */
    private void refreshfake() {
        Utils.logD("referesh fake");
        // Same steps as refresh, applied to the fake-notes adapter, list and hint.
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
     * method show error dialog
     *
     * @return
     */
    private boolean showErrorDialog() {
        /*show error dialog */
        boolean noError = true;
        // Returns true when no message is pending. Otherwise it shows the message in a
        // non-cancelable dialog, closes the progress dialog, clears the message so it appears only
        // once, and returns false so callers skip their success path.
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true, false);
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
     * set agent data
     */
    private void setAgentData() {
        // Does nothing without a lookup result. With one, it shows the employee name, or a blank
        // name, clears the mobile field, and reveals the agent details, the amount, the
        // denominations and Next.
        if (midlandAgentResponseModel != null) {
            String name = midlandAgentResponseModel.getEmployeeName();

            if (Utils.isValidString(name)) {
                employeeNameTv.setText(name);
            } else {
                employeeNameTv.setText("");
            }

            mobileEt.setText("");
            amountMobileLayout.setVisibility(View.VISIBLE);
            denominations.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * go next
     */
    private void goNext() {
        // Opens the center screen after a center fetch and finishes this one. CENTER_ID is added
        // from the field only in center mode, and the forward-result flag passes the next screen's
        // result to this screen's caller.
        Intent callNextScreen = new Intent(context, CmsSamastaCenterScreen.class);
        callNextScreen.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        if (isCenter) {
            String centerId = centerNumEt.getText().toString().trim();
            callNextScreen.putExtra("CENTER_ID", centerId);
        }
        callNextScreen.putExtra("AMOUNT", amount);
        callNextScreen.putExtra("LATITUDE", latitude);
        callNextScreen.putExtra("LONGITUDE", longitude);
        callNextScreen.putExtra("IMEI", imei);
        startActivity(callNextScreen);
        finish();

    }


    /**
     * on activity result
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {


        Utils.logD("on activity called");
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result only resets goBack here. Camera and gallery work below also runs only
        // for results that were not cancelled.
        if (resultCode == Activity.RESULT_CANCELED) {
            goBack = false;
        }
        // Every result is first offered to the ZXing parser. It returns a result only for its own
        // scan request code, so camera and gallery results pass on to the switch below.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(
                requestCode, resultCode, intent);
        if (scanResult != null) {
            scanContent = scanResult.getContents();
            if (Utils.isValidString(scanContent)) {

                goBack = true;
                // Each double quote is escaped with a backslash before the content goes into the
                // QR request; for example, a"b becomes a\"b.
                scanContent = scanContent.replaceAll("\"", "\\\\\"");
                Utils.logD("Scan Content : " + scanContent);
                QrRequestModel request = new QrRequestModel();
                request.setBcLatitude(latitude);
                request.setBcLongitude(longitude);

                String userName= dataSource.shardPreferences.getValue("USERNAME_PREF");
                if(Utils.isValidString(userName)){
                    request.setBcLoginId(userName);
                }
                request.setScannedQr(scanContent);
                new AmountTask().execute(request);

            }
        }

        if (resultCode != Activity.RESULT_CANCELED) {

            switch (requestCode) {
                case 0:
                    // Request code 0 is the camera. The photo is read back from the MediaStore Uri
                    // given as output and added to the list chosen by addingFakeImage.
                    if (resultCode == Activity.RESULT_OK && imageUri != null) {
                        imagePath = imageUri.toString();

                        try {

                            Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(imagePath));

                            if (bitmap != null) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();

                                Matrix matrix = new Matrix();

                                // A landscape bitmap is turned 90 degrees to portrait, so a
                                // 4000x3000 capture becomes 3000x4000. A portrait one is copied
                                // with an identity matrix.
                                if (width > height)
                                    matrix.postRotate(90);

                                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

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

                case 1: {
                    // Request code 1 is the gallery. The file path comes from the DATA column of
                    // the picked Uri, and the orientation comes from a second query on the same
                    // Uri, with 0 when that query is empty.
                    if (resultCode == Activity.RESULT_OK) {
                        if (intent != null) {
                            Uri contentURI = intent.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Bitmap bitmap = null;

                            if (contentURI != null) {
                                Cursor cursor = getContentResolver().query(contentURI, filePathColumn, null, null, null);

                                if (cursor != null) {

                                    cursor.moveToFirst();

                                    int orientation = 0;
                                    final Cursor mediaCursor = getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null,
                                            MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

                                    if (mediaCursor != null && mediaCursor.getCount() != 0) {
                                        while (mediaCursor.moveToNext()) {
                                            orientation = mediaCursor.getInt(0);
                                            Utils.logD("Rot : " + orientation);
                                            break;
                                        }
                                    }

                                    if (mediaCursor != null) {
                                        mediaCursor.close();
                                    }
                                    imagePath = contentURI.getPath();

                                    String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                                    bitmap = BitmapFactory.decodeFile(filePath);

                                    if (bitmap != null) {
                                        // The stored orientation is applied directly because
                                        // isRotateReq is false. A full-quality base64 copy is then
                                        // kept in base64, and the same landscape-to-portrait turn
                                        // as the camera branch follows.
                                        bitmap = rotateImageIfRequired(bitmap, contentURI, orientation, false);

                                        base64 = getBase64(bitmap);

                                        if (bitmap != null) {
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();

                                            Matrix matrix = new Matrix();

                                            if (width > height)
                                                matrix.postRotate(90);

                                            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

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
                                    }

                                    cursor.close();

                                    if (Utils.isValidString(base64)) {
                                        Utils.logD("base " + base64);
                                    }

                                }
                            }

                        }
                    }

                    break;
                }
            }
        }

    }
    /**
     * show pop up
     *
     * @param cont
     */
    private void showPopup(double amount, String cont) {
        // Shows the confirmation for the amount AmountTask returned. Calling setCancelable(false)
        // after show keeps the dialog open until Yes or No is pressed.
        CustomPopUp popUp = new CustomPopUp(amount, cont);
        popUp.show();
        popUp.setCancelable(false);
    }
    /**
     * Confirmation dialog for a scanned QR. It shows the amount and, on Yes, sends the same
     * scanned content with the current coordinates and login id through SubmitTask.
     */
    public class CustomPopUp extends Dialog {
        private TextView messageTv;
        private Button yesBtn, noBtn;
        private double amt;
        private String cont;

        public CustomPopUp(double amt, String cont) {
            super(CmsSamastaBranchScreen.this, R.style.CustomAlertDialog);
            this.amt = amt;
            this.cont = cont;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);
            Utils.logD("customPopUp in CmsSamastaBranchScreen");

            messageTv = (TextView) findViewById(R.id.tv_message);
            // The message is the cash_drop_amt text, the amount formatted by
            // Utils.getFormattedPrice, and the cash_drop_conf text, joined with a space and a
            // period.
            String msg = getString(R.string.cash_drop_amt) + " " + Utils.getFormattedPrice(amt) + ". " + getString(R.string.cash_drop_conf);
            messageTv.setText(msg);

            yesBtn = (Button) findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request is built, so SubmitTask's
                    // progress dialog is not shown underneath it.
                    dismiss();

                    QrRequestModel request = new QrRequestModel();
                    request.setBcLatitude(latitude);
                    request.setBcLongitude(longitude);

                    String userName= dataSource.shardPreferences.getValue("USERNAME_PREF");
                    if(Utils.isValidString(userName)){
                        request.setBcLoginId(userName);
                    }
                    request.setScannedQr(cont);
                    new SubmitTask().execute(request);
                }
            });

            noBtn = (Button) findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Sets the screen result from the response and closes the screen.
     */
    public void close(CmsResponse response) {
        // Shows the response message as a toast, puts the status and message into the result
        // intent, sets RESULT_OK and finishes.
        Utils.logD("close : " + response.toString());
        String msg = response.getMessage();
        Toast.makeText(context, "message :" + msg, Toast.LENGTH_SHORT).show();

        final Intent intent = new Intent();
        boolean status = response.isStatus();
        intent.putExtra("TRANS_STATUS", status);
        Utils.logD("TRANS_STATUS : true");
        intent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : " + msg);

        // TXN_ID and TRANS_TIMESTAMP are added only when the response carries data, and each only
        // when it is non-blank.
        CmsResponseModel cmsResponseModel  =  response.getData();
        if (cmsResponseModel != null) {
            String txnId = cmsResponseModel.getMerchantTxnId();


            if (Utils.isValidString(txnId)) {
                intent.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : " + txnId);
            }

            String transactionTimestamp = cmsResponseModel .getTransactionTimestamp();
            if (Utils.isValidString(transactionTimestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", transactionTimestamp);
                Utils.logD("TRANS_TIMESTAMP : " + transactionTimestamp);
            }
        }

        if (response != null) {
            Utils.logD("Result ok");
            setResult(Activity.RESULT_OK, intent);
        } else {
            Utils.logD("Result cancelled");
            setResult(Activity.RESULT_CANCELED, intent);
        }

        finish();

    }

    /**
     * goNext
     */
    private void goNextOtp() {
        // The customer route to the OTP screen after PaymentTask succeeds. It passes the amount,
        // coordinates and IMEI, IS_CUSTOMER as true and the current isCenter value, then finishes
        // this screen.
        Intent callNextScreen = new Intent(context, CmsOtpScreen.class);
        callNextScreen.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        callNextScreen.putExtra("AMOUNT", amount);
        callNextScreen.putExtra("LATITUDE", latitude);
        callNextScreen.putExtra("LONGITUDE", longitude);
        callNextScreen.putExtra("IMEI", imei);

        //For Customer
        callNextScreen.putExtra("IS_CUSTOMER", true);
        callNextScreen.putExtra("IS_CENTER", isCenter);
        startActivity(callNextScreen);
        finish();
    }

    /**
     * goNextAgent
     */

    private void goNextAgent() {
        // The agent route to the OTP screen after PaymentInitiateTask. Unlike goNextOtp, it passes
        // only the two flags and no amount, coordinates or IMEI.
        Utils.logD("gonext");
        Intent callNextScreen = new Intent(context, CmsOtpScreen.class);
        callNextScreen.putExtra("IS_CUSTOMER", false);
        callNextScreen.putExtra("IS_AGENT_FLAG_SATYA", true);
        callNextScreen.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(callNextScreen);
        finish();
    }

    /**
     * SubmitTask for the scanned QR request
     */
    class SubmitTask extends AsyncTask<QrRequestModel, Object, String> {
        @Override
        protected void onPreExecute() {
            // Like every task here, it starts by closing any progress dialog, clearing
            // Globals.lastErrMsg and showing a new progress dialog, so a message from an earlier
            // run cannot stop this one.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(QrRequestModel... params) {
            try {
                // Cleared before the post so that a failed call does not leave an earlier model in
                // Globals.
                Globals.cmsResponseModel = null;
                String url = FingPayUtils.getBcReqUrl();

                String body = "";
                QrRequestModel request = params[0];

                if (Utils.isValidString(url) && request != null) {
                    body = gson.toJson(request);//Converting request to Json
                }

                if (Utils.isValidString(body)) {
                    Utils.logD(body);

                    InputStream is = HttpRequest.postData(url, body,context);

                    if (is != null) {
                        CmsResponse result = Utils.parseResponse(is, CmsResponse.class);

                        if (result != null) {
                            Utils.logD(result.toString());
                            Globals.cmsResponse = result;
                            final long statusCode = result.getStatusCode();
                            // Status codes 10006 and 10018 set isLogout and take the server
                            // message as the error. Otherwise a true status with data stores the
                            // model, and a false status stores the message.
                            if(statusCode == 10006 || statusCode == 10018){
                                isLogout = true;
                                Globals.lastErrMsg = result.getMessage();
                            }else if (result.isStatus()) {
                                CmsResponseModel cmsResponseModel = result.getData();

                                if (cmsResponseModel != null) {
                                    Globals.cmsResponseModel = cmsResponseModel;
                                } else {
                                    Globals.lastErrMsg = "No data";

                                }
                            } else {
                                Globals.lastErrMsg = result.getMessage();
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
        protected void onPostExecute(String result) {

            // This task does not call showErrorDialog. A message left in Globals.lastErrMsg stays
            // there until the next task's onPreExecute clears it.
            Utils.dismissProgressDialog();
            CmsResponse rsp = Globals.cmsResponse;
            if (rsp != null) {
                if (rsp.isStatus()) {
                    CmsResponseModel model = Globals.cmsResponseModel;
                    if (model != null) {

                        String statusCode = model.getStatusCode();

                    }

                }
            }

            super.onPostExecute(result);
        }
    }

    /**
     * PaymentTask for payment
     */
    class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... params) {
            try {
                // Posts the customer payment. Globals.paymentResponse is assigned only when the
                // status is true, while status 10006 or a false status puts the server message in
                // Globals.lastErrMsg.
                String url = FingPayUtils.getSamastaPaymentNewUrl();

                String body = "";
                SamastaPaymentReqModel request = params[0];

                if (Utils.isValidString(url) && request != null) {
                    body = gson.toJson(request);//Converting request to Json
                }

                if (Utils.isValidString(body)) {
                    Utils.logD(body);

                    // The request is stored in Globals before the post, so it is there even when
                    // the call fails.
                    Globals.samastaPaymentReqModel = request;

                    InputStream is = HttpRequest.postData(url, body,context);
                    if (is != null) {
                        PaymentResponse result = Utils.parseResponse(is, PaymentResponse.class);

                        if (result != null) {
                            Utils.logD(result.toString());

                            final long statusCode = result.getStatusCode();
                            // In this task only 10006 sets isLogout; status 10018 falls through to
                            // the status check.
                            if (statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = result.getMessage();
                            }else if (result.isStatus()) {
                                Globals.paymentResponse = result;
                            } else {
                                Globals.lastErrMsg = result.getMessage();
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
        protected void onPostExecute(String result) {
            // With no pending error, the progress dialog is closed. The task moves on only when
            // Globals.paymentResponse has a true status and a non-blank message, which is kept as
            // Globals.fingpayTransactionId before the customer OTP screen opens.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                PaymentResponse model = Globals.paymentResponse;
                if (model != null && model.isStatus())
                {
                    String transactionIdStr = model.getMessage();
                    if (Utils.isValidString(transactionIdStr)) {

                        Globals.fingpayTransactionId = transactionIdStr;
                        goNextOtp();
                    }

                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * AmountTask for amount
     */
    class AmountTask extends AsyncTask<QrRequestModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(QrRequestModel... params) {
            try {
                // Asks the amount URL what the scanned QR is worth. On success, responseModel
                // keeps the data for onPostExecute.
                String url = FingPayUtils.getAmountUrl();

                String body = "";
                QrRequestModel request = params[0];

                if (Utils.isValidString(url) && request != null) {
                    body = gson.toJson(request);//Converting request to Json
                }

                if (Utils.isValidString(body)) {
                    Utils.logD(body);

                    InputStream is = HttpRequest.postData(url, body,context);

                    if (is != null) {
                        CollectCashResponse result = Utils.parseResponse(is, CollectCashResponse.class);

                        if (result != null) {
                            Utils.logD(result.toString());

                            final long statusCode = result.getStatusCode();
                            if(statusCode == 10006 || statusCode == 10018){
                                isLogout = true;
                                Globals.lastErrMsg = result.getMessage();
                            }else if (result.isStatus()) {
                                CollectCashResponseModel cashResponseModel = result.getData();

                                if (cashResponseModel != null) {
                                    responseModel = cashResponseModel;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = result.getMessage();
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
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                // The amount from responseModel and the escaped scan content open the confirmation
                // popup, whose Yes button starts SubmitTask.
                double amt = responseModel.getAmount();
                showPopup(amt, scanContent);

            }
            super.onPostExecute(result);
        }
    }


    /**
     * TokenTask
     */
    public class TokenDataTask extends AsyncTask<SamastaCustTokenCenterReqModel, Object, Object> {
        @Override
        protected void onPreExecute() {
            // This task clears the message before closing the old progress dialog; the effect
            // matches the other tasks.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            Utils.showProgressDialog(context);
            Utils.logD("Show dialog");
        }

        @Override
        protected Void doInBackground(SamastaCustTokenCenterReqModel... params) {
            try {

                SamastaCustTokenCenterReqModel samastaCustTokenCenterReqModel = params[0];
                String body = gson.toJson(samastaCustTokenCenterReqModel);

                String url = FingPayUtils.getSamastaCustUrl();

                if (Utils.isValidString(url) && Utils.isValidString(body)) {
                    InputStream is = HttpRequest.postData(url, body,context);
                    if (is != null) {
                        // The parser is chosen from isCenter as the task runs. It must match the
                        // request type the caller built: fetch type 2 in center mode, 3 in token
                        // mode.
                        if (isCenter) {
                            SamastaCenterResponse model = Utils.parseResponse(is, SamastaCenterResponse.class);

                            if (model != null) {
                                Utils.logD(model.toString());

                                if (model.isStatus()) {
                                    Globals.samastaCenterResponse = model;
                                } else {
                                    Globals.lastErrMsg = model.getMessage();
                                }
                            } else {
                                if (!Utils.isValidString(Globals.lastErrMsg)) {
                                    Globals.lastErrMsg = getString(R.string.response_null);
                                }
                            }
                        } else {
                            SamastaTokenResponse model = Utils.parseResponse(is, SamastaTokenResponse.class);

                            if (model != null) {
                                if (model.isStatus()) {
                                    Globals.samastaTokenResponse = model;
                                } else {
                                    Globals.lastErrMsg = model.getMessage();
                                }
                            } else {
                                if (!Utils.isValidString(Globals.lastErrMsg)) {
                                    Globals.lastErrMsg = getString(R.string.response_null);
                                }
                            }
                        }

                    } else {
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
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
        protected void onPostExecute(Object o) {
            // Unlike the other tasks, it closes the progress dialog before checking for an error.
            Utils.dismissProgressDialog();
            Utils.logD("Dialog dismiss");
            if (showErrorDialog()) {

                // Next is shown on any result without error. Center mode then opens the center
                // screen once a center response exists; token mode fills the branch id and amount
                // and reveals the token details.
                nextBtn.setVisibility(View.VISIBLE);
                if (isCenter) {
                    if (Globals.samastaCenterResponse != null) {
                        goNext();
                    }
                } else {
                    if (Globals.samastaTokenResponse != null) {
                        SamastaTokenDemand samastaTokenDemand = Globals.samastaTokenResponse.getData();
                        if (samastaTokenDemand != null) {
                            String branchId = samastaTokenDemand.getOurBranchID();
                            if (Utils.isValidString(branchId)) {
                                branchIdTv.setText(branchId);
                            }

                            tokenDetailsLayout.setVisibility(View.VISIBLE);

                            // The deposit amount is formatted by Utils.getFormattedPrice with the
                            // pattern "#######0", and the R.string.Rs text is placed before it.
                            double custAmt = samastaTokenDemand.getDepositAmount();
                            String amt = Utils.getFormattedPrice(custAmt, "#######0");

                            if(Utils.isValidString(amt)){
                                custAmtTv.setText(getString(R.string.Rs) + " " + amt);
                            }

                        }
                    }
                }
            }
            super.onPostExecute(o);
        }
    }

    /**
     * paymentInitiate for payment initiate
     */
    class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... params) {
            try {
                // Posts the agent payment to the URL from FingPayUtils.getAmulPaymentUrl. Any
                // parsed response other than status 10006 goes to Globals.paymentResponse,
                // whatever its status, and stays in trResponse for onPostExecute.
                String url = FingPayUtils.getAmulPaymentUrl();

                String body = "";
                SamastaPaymentReqModel request = params[0];

                if (Utils.isValidString(url) && request != null) {
                    body = gson.toJson(request);//Converting request to Json
                }

                if (Utils.isValidString(body)) {
                    Utils.logD(body);

                    InputStream is = HttpRequest.postData(url, body,context);

                    if (is != null) {
                        trResponse = Utils.parseResponse(is, PaymentResponse.class);

                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());

                            final long statusCode = trResponse.getStatusCode();
                            // Only 10006 is turned into a message here. A false status is kept as
                            // a response and dealt with in onPostExecute.
                            if (statusCode == 10006) {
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
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // On success, a non-blank message becomes Globals.fingpayTransactionId and the
                // agent OTP screen opens.
                if (trResponse != null && trResponse.isStatus())
                {
                    String msgStr = trResponse.getMessage();
                    if (Utils.isValidString(msgStr)) {

                        Globals.fingpayTransactionId = msgStr;
                        goNextAgent();
                    }

                } else {
                    // A false status sets no message in doInBackground, so the first
                    // showErrorDialog call found nothing. The server message is therefore loaded
                    // here and shown by a second call.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }

            super.onPostExecute(result);
        }
    }


    /**
     * AgencyTask for agent details.
     */

    class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(MahindraReqModel... params) {
            try {

                // Posts the member lookup. A true status with data replaces
                // midlandAgentResponseModel; any failure leaves the earlier value in place and
                // sets the error message.
                String url = FingPayUtils.getMidlandReqUrl();

                String body = "";
                MahindraReqModel request = params[0];

                if (Utils.isValidString(url) && request != null) {
                    body = gson.toJson(request);//Converting request to Json
                }

                if (Utils.isValidString(body)) {
                    Utils.logD(body);

                    InputStream is = HttpRequest.postData(url, body,context);

                    if (is != null) {
                        MidlandAgentResponse result = Utils.parseResponse(is, MidlandAgentResponse.class);

                        if (result != null) {
                            Utils.logD(result.toString());

                            final long statusCode = result.getStatusCode();
                            // Only 10006 is treated this way in this task, while SubmitTask and
                            // AmountTask also treat 10018 the same way.
                            if (statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = result.getMessage();
                            } else if (result.isStatus()) {
                                MidlandAgentResponseModel agentResponseModel = result.getData();

                                if (agentResponseModel != null) {
                                    midlandAgentResponseModel = agentResponseModel;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = result.getMessage();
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
        protected void onPostExecute(String result) {

            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // After a lookup, agentRg is cleared so the user has to confirm again. A non-blank
                // name shows the agent section and hides the amount, denominations and Next until
                // yes is picked; a blank name hides the agent section as well.
                if (midlandAgentResponseModel != null) {

                    //reset
                    agentRg.clearCheck();

                    String name = midlandAgentResponseModel.getEmployeeName();
                    if (Utils.isValidString(name)) {
                        employeeNameTv.setText(name);
                        agentMlLayout.setVisibility(View.VISIBLE);
                        amountMobileLayout.setVisibility(View.GONE);
                        denominations.setVisibility(View.GONE);
                        nextBtn.setVisibility(View.GONE);

                    } else {
                        agentMlLayout.setVisibility(View.GONE);
                        amountMobileLayout.setVisibility(View.GONE);
                        denominations.setVisibility(View.GONE);
                    }

                }
            }
            super.onPostExecute(result);
        }

    }
}
