/*
 * Collects a cash payment against either an agent's employee id or a customer's member id. The
 * typed id is posted as a lookup, the returned record fills the screen, and a payment request is
 * then posted; on success the OTP screen opens and this screen finishes. The lookup result is kept
 * in one of two record fields, and the Next handler proceeds only while the typed id still matches
 * that record. On the agent path the cash counted per note value must add up to the entered amount
 * and a confirmation box must be ticked, and photos of mutilated notes can be attached as base64
 * JPEGs. All three network calls run as AsyncTasks that report failure through Globals.lastErrMsg,
 * and showErrorDialog consumes that message before any result is acted on.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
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
import android.widget.RadioButton;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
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
import java.util.Date;
import java.util.List;

/**
 * Views, lookup results and both image lists are fields shared by the listeners, adapters and
 * AsyncTasks below. Each task's doInBackground writes only the record fields, trResponse, isLogout
 * and Globals. The views are changed in onPostExecute, which runs on the main thread.
 */
public class CmsDvaraScreen extends BaseActivity {

    private Context context;

    private TextView screenTv,employeeNumberTv,employeeNameTv,employeeBranchCodeTv,employeeBranchNameTv,versionTv, termsTv, memberTv,centerTv, agencyNameTv, employeeIdTv;
    private EditText amountEt, mobileEt, memberIdEt,remarksEt;
    private LinearLayout amountMobileLayout, customerML, agentMlLayout,imagesLayout,denominations, empNumL,branchCodeL,branchNameL;
    private RelativeLayout layoutMemberId,imageLayout;
    private ImageView addIv;
    private ImageView imageView;
    private CheckBox checkBox;
    private RadioButton rb_agent;
    private Button okBtn;
    private Button nextBtn;

    private ListView capImagesLv;
    private ImageAdapter imageAdapter;

    /**
     * Prefill for the amount box from the AMOUNT extra, read only in onCreate; the Next handler
     * uses its own local amount instead.
     */
    private String amount;

    private RadioGroup agentRg;

    private TextView tradeBalTv;
    private Intent intent;
    private double tradeBalance = 0;
    /**
     * False until the customer radio of the rg_type group is picked, so the agent path is the
     * default. It selects the lookup flags, the response type parsed by AgencyTask, the validation
     * branch in the Next handler, the payment task and the IS_CUSTOMER extra passed to the OTP
     * screen.
     */
    private boolean isCustomer = false;
    /**
     * Sent as isCenter 1 or 0 in the customer payment request; it starts as 1 and is changed only
     * by the rb_center and rb_individual choices.
     */
    private boolean isCenter = true;
    /**
     * Last payment response, shared by both payment tasks. Each task writes it in doInBackground
     * and reads it in onPostExecute to decide between opening the OTP screen and showing the
     * server message.
     */
    private PaymentResponse trResponse;
    private CollectCashResponseModel responseModel;
    private CustomDialogRnfi errDlg;
    /**
     * Customer record from the last successful customer lookup. The Next handler compares its loan
     * account number with the typed id, and the customer payment carries it as the loan data.
     */
    private SamastaDemandData samastaDemandData = null;
    /**
     * Agent record from the last successful agent lookup. Its sap code must equal the typed id
     * when Next is pressed, and its mobile number, shown in employeeNumberTv, is the number the
     * payment request carries.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;
    /**
     * Filled from the intent, with 0.0 when an extra is missing, and copied into every payment
     * request as the BC coordinates.
     */
    private Double latitude, longitude;
    private EditText et500,et200,et100,et50,et20,et10,et5,et2,et1;
    private TextView tv500,tv200,tv100,tv50,tv20,tv10,tv5,tv2,tv1,totalCountTv;
    private View blurView;
    /**
     * Corporate super merchant id sent with both the lookup and the payment; it is -1 when the
     * intent has no SUPER_MERCHANTID extra.
     */
    int superMerchantId;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int CAMERA_PIC_REQUEST = 0;
    private static final int PICK_FROM_GALLERY = 1;
    private String total_Amount;
    private DataSource dataSource;
    private CheckBox notesCb,fakenotesCb;
    /**
     * Running sum that the denomination watchers add to on every keystroke. The on-screen total is
     * recomputed by setTotalDenom from the row labels and does not read this field.
     */
    int total = 0;
    private CheckBox totalCb, authCb;
    /**
     * Mirrors the most recent toggle of either image checkbox.
     */
    private boolean checked = false;
    /**
     * Photos for the notes checkbox. At submit, when notesCb is ticked, each one is sent as a
     * quality-70 JPEG in base64.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Quality-100 JPEG of the last gallery pick, taken after the orientation fix but before the
     * portrait turn; it is only logged.
     */
    private String base64 = "";
    /**
     * MediaStore row the camera writes the full image into; it is read back when the camera result
     * arrives.
     */
    private Uri imageUri;
    private String imagePath = "";
    private String respBase64 = "";
    /**
     * The image last long-pressed, held for its list until removeImage runs.
     */
    private Bitmap selBitmap = null,selFakenotesBitmap = null;
    private TextView longClickTv,fakelongClickTv;
    private View fakeblurView;
    private Button fakeokBtn;
    private RelativeLayout fakeimageLayout;
    private ImageView fakeimageView,fakeaddIv;
    private LinearLayout fakeimagesLayout;
    private ListView fakecapImagesLv;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    private List<Bitmap> fakenotesbitmaps = new ArrayList<Bitmap>();
    /**
     * Set by whichever add button started the capture, so a camera result lands in the matching
     * list.
     */
    private boolean addingFakeImage = false;
    double totalamountdown,totalamountup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_dvara_screen);
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets so content stays clear of them after EdgeToEdge.
        // When the keyboard is up, its inset replaces the bottom padding: with a 48 px navigation
        // bar and an 800 px keyboard, the bottom padding becomes 800, which keeps the input fields
        // above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Add IME (keyboard) height if it's showing
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });

// Force LIGHT appearance for status bar and navigation icons regardless of theme
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);     // Dark icons (for light background)
            controller.setAppearanceLightNavigationBars(true); // Dark nav icons
        }
        // The activity itself serves as the context for dialogs, toasts, adapters, network calls
        // and the OTP intent.
        context = this;
        dataSource = new DataSource(CmsDvaraScreen.this);
        intent = getIntent();
        // Missing extras leave amount null, both coordinates at 0.0 and the merchant id at -1.
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            Utils.logD("Amount : " + amount);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText("Partner Finance");
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        employeeNameTv=(TextView)findViewById(R.id.tv_employee_name);
        employeeNumberTv=(TextView)findViewById(R.id.tv_employee_number);
        employeeBranchCodeTv=(TextView)findViewById(R.id.tv_employee_branch_code);
     employeeBranchNameTv=(TextView)findViewById(R.id.tv_employee_branch_name);
     empNumL=(LinearLayout) findViewById(R.id.emp_name);
     branchCodeL=(LinearLayout) findViewById(R.id.emp_branchcode);
     branchNameL=(LinearLayout) findViewById(R.id.emp_branchName);
        tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);
        amountMobileLayout = (LinearLayout) findViewById(R.id.layout_amount_mobile);
        layoutMemberId = (RelativeLayout) findViewById(R.id.layout_member_ids);
        memberIdEt = (EditText) findViewById(R.id.et_member_id);
        // Any edit to the id hides the amount, denominations, agent details and Next button, so a
        // fresh lookup is needed before the payment can be submitted again.
        memberIdEt.addTextChangedListener(textWatcher);
        rb_agent= (RadioButton)findViewById(R.id.rb_agent);
        agentRg=(RadioGroup)findViewById(R.id.rg_agent);
        // changeListener is attached only to rg_agent here. Its other branches test for the
        // rg_customer_ml and rg_type group ids.
        agentRg.setOnCheckedChangeListener(changeListener);
        agentCustTv = (TextView) findViewById(R.id.tv_member_employee_text);
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        checkBox = (CheckBox) findViewById(R.id.cb_terms);
        termsTv = (TextView) findViewById(R.id.tv_terms);
        SpannableString content = new SpannableString(getString(R.string.terms_conditions));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        goIv = (ImageView) findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);

        customerML = (LinearLayout) findViewById(R.id.layout_customer_ml);
        agentMlLayout = (LinearLayout) findViewById(R.id.layout_agent_ml);

        memberTv = (TextView) findViewById(R.id.tv_member_name);
        centerTv = (TextView) findViewById(R.id.tv_centre_name);
        employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);
        amountEt = (EditText) findViewById(R.id.et_amount);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        // The AMOUNT extra prefills the box when it is a valid string; the box stays editable
        // either way.
        if (Utils.isValidString(amount)) {
            Utils.logD("Valid Amount : " + amount);
            amountEt.setText(amount);
        }
        amountEt.setEnabled(true);
        amountEt.setAlpha((float) 1);
        // Each count box has its own watcher. The watcher writes face value times count into the
        // matching label and then recomputes totalCountTv from all nine labels.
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
        tv500 = (TextView) findViewById(R.id.tv_500);
        tv200 = (TextView) findViewById(R.id.tv200);
        tv100 = (TextView) findViewById(R.id.tv100);
        tv50 = (TextView) findViewById(R.id.tv50);
        tv20 = (TextView) findViewById(R.id.tv20);
        tv10 = (TextView) findViewById(R.id.tv10);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv1 = (TextView) findViewById(R.id.tv1);
        totalCountTv = (TextView) findViewById(R.id.tv_total_count);

        // Ticking this shows the area for photos of mutilated notes; those photos are sent only
        // while it is ticked.
        notesCb = (CheckBox) findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListenerDenom);
        imagesLayout = (LinearLayout) findViewById(R.id.layout_images);

        addIv = (ImageView) findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);

        fakenotesCb= (CheckBox) findViewById(R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener(changeListenerfake);
        fakeimagesLayout = (LinearLayout) findViewById(R.id.layout_fakeimages);
        imageAdapterfakenotes = new FakeNotesImageAdapter(CmsDvaraScreen.this, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv = (ListView) findViewById(R.id.lv_cap_fakeimages);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);
        fakeaddIv = (ImageView) findViewById(R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener(listener);
        // Both adapters wrap the live lists, so adding or removing a bitmap and then calling
        // refresh or refreshfake redraws the rows.
        capImagesLv = (ListView) findViewById(R.id.lv_cap_images);
        imageAdapter = new ImageAdapter(CmsDvaraScreen.this, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        imageAdapterfakenotes = new FakeNotesImageAdapter(CmsDvaraScreen.this, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);
        longClickTv = (TextView) findViewById(R.id.tv_long_click);
        fakelongClickTv = (TextView) findViewById(R.id.tv_long_click_fake);
        denominations = (LinearLayout)findViewById(R.id.denominations_view);
        // Full-size preview shown when an image row is tapped; the OK button hides it again.
        imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
        imageView = (ImageView) findViewById(R.id.iv_image_view);
        // Confirmation box that must be ticked before an agent payment is sent.
        authCb = (CheckBox)  findViewById(R.id.auth_cb);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        remarksEt=(EditText)findViewById(R.id.et_remarks);

    }

    /**
     * Shows a one-item chooser. Index 0 starts the camera with EXTRA_OUTPUT set to a new
     * MediaStore row, so the camera writes the full-size image there instead of returning a
     * thumbnail. The result comes back to onActivityResult under CAMERA_PIC_REQUEST.
     */
    private void selectImage() {
        Utils.logD("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new String[]{getString(R.string.take_picture)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    imageUri = getCaptureImageOutputUri();
                    // If the MediaStore insert failed, the camera starts without an output target
                    // and imageUri stays null, so the result branch adds nothing.
                    if (imageUri != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    }
                    Utils.logD("image2");
                    startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
                } else {
                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD("pick");
                    startActivityForResult(pickImageIntent, PICK_FROM_GALLERY);
                }
            }
        });
        builder.create().show();
    }

    /**
     * Inserts an image row titled with the current epoch milliseconds plus ".png" and returns its
     * content uri, or null if the insert fails.
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD("getCaptureImageOutputUri");
        String imageName = System.currentTimeMillis() + ".png";
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.TITLE, imageName);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                photo);
        return uri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.logD("on activity");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case CAMERA_PIC_REQUEST:
                    // Needs both RESULT_OK and the uri set in selectImage; without the uri there
                    // is nothing to read.
                    if (resultCode == Activity.RESULT_OK && imageUri != null) {
                        imagePath = imageUri.toString();
                        try {
                            Bitmap photoBitmap = BitmapScalingUtil.bitmapFromUri(this, Uri.parse(imagePath));
                            if (photoBitmap != null) {
                                int mwidth = photoBitmap.getWidth();
                                int mheight = photoBitmap.getHeight();
                                Matrix mmatrix = new Matrix();
                                // A landscape frame is turned 90 degrees, so 4000x3000 becomes
                                // 3000x4000. A portrait frame goes through createBitmap with an
                                // identity matrix and keeps its size.
                                if (mwidth > mheight) mmatrix.postRotate(90);
                                photoBitmap = (mwidth > mheight) ? Bitmap.createBitmap(photoBitmap, 0, 0, mwidth, mheight, mmatrix, true) :
                                        Bitmap.createBitmap(photoBitmap, 0, 0, mwidth, mheight, mmatrix, true);
                                // The add button that started the capture decides which list
                                // receives the image.
                                if (addingFakeImage) {
                                    Utils.logD("refreshfake call");
                                    fakenotesbitmaps.add(photoBitmap);
                                    refreshfake();
                                } else {
                                    Utils.logD("refresh call");
                                    bitmaps.add(photoBitmap);
                                    refresh();
                                }
                            }
                        } catch (IOException e) {
                            Utils.logE(e);
                        }
                    }
                    break;
                case PICK_FROM_GALLERY:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Uri fileUri = data.getData();
                        // The DATA column holds a file path, which decodeFile needs to load the
                        // image.
                        String[] filePathColumn = new String[]{MediaStore.Images.Media.DATA};
                        if (fileUri != null) {
                            Cursor cursor = getContentResolver().query(fileUri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                // A second query on the same uri reads the stored orientation in
                                // degrees, which is used to rotate the decoded bitmap.
                                Cursor cursor1 = getContentResolver().query(fileUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                                int orientation = 0;
                                // Orientation stays 0 when the query fails or returns no row, and
                                // rotateImageIfRequired then returns the bitmap unchanged.
                                if (cursor1 != null && cursor1.getCount() != 0 && cursor1.moveToNext()) {
                                    orientation = cursor1.getInt(0);
                                    Utils.logD("Rot : " + orientation);
                                }
                                if (cursor1 != null) {
                                    cursor1.close();
                                }
                                imagePath = fileUri.getPath();
                                // Decodes the file at full resolution. A null result for an
                                // unreadable file skips everything below and adds nothing.
                                Bitmap bitmap = BitmapFactory.decodeFile(cursor.getString(cursor
                                        .getColumnIndex(filePathColumn[0])));
                                if (bitmap != null) {
                                    // readMedia false makes the rotation use the orientation just
                                    // read. The original may be recycled, so the reference is
                                    // replaced with the returned bitmap.
                                    bitmap = rotateImageIfRequired(bitmap, fileUri, orientation, false);
                                    base64 = getBase64(bitmap);
                                    if (bitmap != null) {
                                        int mwidth = bitmap.getWidth();
                                        int mheight = bitmap.getHeight();
                                        Matrix mmatrix = new Matrix();
                                        if (mwidth > mheight) mmatrix.postRotate(90);
                                        bitmap = (mwidth > mheight) ? Bitmap.createBitmap(bitmap, 0, 0, mwidth, mheight, mmatrix, true) :
                                                Bitmap.createBitmap(bitmap, 0, 0, mwidth, mheight, mmatrix, true);
                                        // Unlike the camera branch, the target list is chosen by
                                        // the fake-notes checkbox and not by addingFakeImage.
                                        if (fakenotesCb.isChecked()) {
                                            Utils.logD("refreshfake call");
                                            refreshfake();
                                            fakenotesbitmaps.add(bitmap);
                                        } else {
                                            Utils.logD("refresh call");
                                            refresh();
                                            bitmaps.add(bitmap);
                                        }
                                    }
                                }
                                cursor.close();
                                if (Utils.isValidString(base64)) {
                                    Utils.logD("base " + base64);
                                }
                            }
                        }
                        break;
                    }
            }
        }
    }

    /**
     * Redraws the notes list. The long-press hint is shown when Utils.isValidArrayList accepts the
     * list and hidden otherwise.
     */
    private void refresh() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList) bitmaps)) {
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Asks before deleting. Only Yes calls removeImage, which deletes whichever selection the last
     * long-press set; No closes the dialog and keeps that selection.
     */
    public void showPopUp() {
        new AlertDialog.Builder(context).setTitle("Alert").setMessage("Click yes to delete the image.").
                setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        removeImage();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The list whose image was last long-pressed is the one the selected image is removed from.
     * The selection is cleared after removal, so a repeated Yes removes nothing more.
     */
    public void removeImage() {
        if (selFakenotesBitmap != null) {
            // List.remove(Object) drops the first element equal to the selection and leaves the
            // list unchanged if it is already gone.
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
     * Row adapter over the notes list. Each row is a freshly inflated view whose image view
     * carries its position as a tag. The long-press and tap listeners read the bitmap back through
     * that tag rather than through the captured final variable.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {
        private LayoutInflater inflater;

        private int layoutId;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> listVW) {
            super(context, 0, listVW);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewholder = new ImageViewHolder();
            viewholder.image = (ImageView) view.findViewById(R.id.iv_image);
            viewholder.image.setTag(position);
            view.setTag(viewholder);
            final Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                viewholder.image.setImageBitmap(bitmap);
            }
            viewholder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag();
                    Bitmap bitmap = getItem(position);
                    if (bitmap != null) {
                        // Selecting here clears the fake-notes selection, so removeImage deletes
                        // from this list and not the other.
                        selBitmap = bitmap;
                        selFakenotesBitmap = null;

                        showPopUp();
                    }
                    return true;
                }
            });
            viewholder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Bitmap bitmap = getItem(position);
                    if (bitmap != null) {
                        Utils.logD("adapter image");
                        // A tap shows the bitmap in the full-size popup, and the OK button in the
                        // shared click listener hides it.
                        imageView.setImageBitmap(bitmap);

                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Mirrors ImageAdapter over the fake-notes list. A long-press here sets selFakenotesBitmap and
     * clears selBitmap, so removeImage targets this list.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {
        private LayoutInflater inflater;

        private int layoutId;

        public FakeNotesImageAdapter(Context context, int layoutId, List<Bitmap> listVW) {
            super(context, 0, listVW);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewholder = new ImageViewHolder();
            viewholder.image = (ImageView) view.findViewById(R.id.iv_image);
            viewholder.image.setTag(position);
            view.setTag(viewholder);
            final Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                viewholder.image.setImageBitmap(bitmap);
            }
            viewholder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag();
                    Bitmap bitmap = getItem(position);
                    if (bitmap != null) {
                        selFakenotesBitmap = bitmap;
                        selBitmap = null;

                        showPopUp();
                    }
                    return true;
                }
            });
            viewholder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Bitmap bitmap = getItem(position);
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
     * Holder set as each row's tag; it carries only the image view.
     */
    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Compresses to JPEG at quality 100 and encodes with NO_WRAP, so the string has no line
     * breaks. The bitmap must still be usable, not recycled.
     */
    private String getBase64(Bitmap bitmap) {
        String base64 = "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return base64;
    }

    /**
     * Reverse of getBase64. BitmapFactory returns null when the decoded bytes are not an image.
     */
    private Bitmap getBitmap(String base64) {
        byte[] decodedString = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Rotates by the given angle, or by getRotation when readMedia is true. A rotation of 0 returns
     * the same bitmap. Otherwise the source is recycled and a new bitmap is returned, so callers
     * must replace their reference.
     */
    private Bitmap rotateImageIfRequired(Bitmap bitmap, Uri selectedImage, int rot, boolean readMedia) {
        int rotation = 0;
        if (readMedia) {
            rotation = getRotation(context, selectedImage);
        } else {
            rotation = rot;
        }
        Utils.logD("Rotation : " + rotation);
        if (rotation != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(rotation);
            // The filter flag smooths the rotated pixels. For 90 or 270 degrees the width and
            // height swap, so 3000x4000 comes out as 4000x3000.
            Bitmap rotatedImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return rotatedImg;
        }
        return bitmap;
    }

    /**
     * Queries the whole external image table sorted newest first by DATE_ADDED and returns the
     * orientation of the first row, or 0 when there are no rows. The uri argument is not part of
     * the query.
     */
    private static int getRotation(Context context, Uri imageUri) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
        int rotation = 0;
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToNext()) {
                rotation = cursor.getInt(0);
            }
        }
        cursor.close();
        return rotation;
    }

    /**
     * One click handler for five views, told apart by id. Go runs the lookup, Next validates and
     * sends the payment, the two add buttons start a capture for their own list, and OK closes the
     * image popup.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_go) {
                // An empty id stops here with an alert worded for the current mode, either member
                // id or employee id.
                String str = memberIdEt.getText().toString().trim();
                if (Utils.isValidString(str)) {
                    // In agent mode both detail blocks are hidden before the lookup, so stale
                    // details are not shown while it runs.
                    if (!isCustomer) {
                        customerML.setVisibility(View.GONE);
                        agentMlLayout.setVisibility(View.GONE);
                    }
                    amountMobileLayout.setVisibility(View.GONE);
                    denominations.setVisibility(View.GONE);
                    if (isCustomer) {
                        // Customer lookup: the typed id goes out as the sap code with customer
                        // flag 1.
                        MahindraReqModel mahindraReqModel = new MahindraReqModel();
                        mahindraReqModel.setSapCode(str);
                        mahindraReqModel.setCorporateSuperMerchantId(superMerchantId);
                        mahindraReqModel.setCustomerFlag(1);
                        Utils.logD("reqmodel" + mahindraReqModel);
                        new AgencyTask().execute(mahindraReqModel);
                    } else {
                        // Agent lookup: customer flag 0 and agent flag 1, with the typed id again
                        // sent as the sap code.
                        MahindraReqModel mahindraReqModel = new MahindraReqModel();
                        mahindraReqModel.setSapCode(str);
                        mahindraReqModel.setCorporateSuperMerchantId(superMerchantId);
                        mahindraReqModel.setCustomerFlag(0);
                        mahindraReqModel.setAgentFlag(1);
                        new AgencyTask().execute(mahindraReqModel);
                    }
                    Utils.dismissKeyboard(memberIdEt);
                } else {
                    if (isCustomer) {
                        Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_member_id));
                    } else {
                        Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_employee_id));
                    }
                }
            } else if (v.getId() == R.id.btn_next) {

                String amt = amountEt.getText().toString().trim();
                // The mobile number sent is the one that the agent lookup placed in
                // employeeNumberTv, not the mobileEt box, and it must be exactly 10 characters
                // long.
                String mobile = employeeNumberTv.getText().toString().trim();

                String mahaIdOrSapCode = memberIdEt.getText().toString().trim();
                Utils.logD("Agency : " + mahaIdOrSapCode);
                if (samastaDemandData != null) {
                    String loanNo = samastaDemandData.getLoanAccountNo();
                    Utils.logD("LAN:" + loanNo);
                }
                if (midlandAgentResponseModel != null) {
                    String sapCode = midlandAgentResponseModel.getSapCode();
                    Utils.logD("Sapcode:" + sapCode);

                }
                // The typed id must still equal, ignoring case, the id the lookup returned: the
                // loan account number for customers and the sap code for agents. A payment
                // therefore goes out only for the record currently shown.
                if ((isCustomer && mahaIdOrSapCode.equalsIgnoreCase(samastaDemandData.getLoanAccountNo())) || (!isCustomer && mahaIdOrSapCode.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {
                    Utils.logD("cust 1");
                    // The amount must be non-empty and not the literal "0". Text such as "0.00"
                    // passes this check and is parsed further down.
                    if (Utils.isValidString(amt) && !(amt.equalsIgnoreCase("0"))) {
                        Utils.logD("cust 2");
                        if (Utils.isValidString(mobile) && mobile.length() == 10) {
                            try {
                                if (isCustomer) {
                                    SamastaPaymentReqModel samastaPaymentReqModel=new SamastaPaymentReqModel();
                                    // Center or individual collection, as last chosen in the
                                    // customer radio group.
                                    if (isCenter){
                                        samastaPaymentReqModel.setIsCenter(1);
                                    }  else {
                                        samastaPaymentReqModel.setIsCenter(0);
                                    }
                                    samastaPaymentReqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                    double amount = Double.parseDouble(amt);
                                    samastaPaymentReqModel.setAmount(amount);
                                    samastaPaymentReqModel.setMobileNumber(mobile);
                                    samastaPaymentReqModel.setCustomerLoanData(samastaDemandData);
                                    samastaPaymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                    samastaPaymentReqModel.setCorporateSuperMerchantId(superMerchantId);
                                    // The stored username becomes the BC login id. When it is
                                    // missing, the field is left unset and the request is still
                                    // sent.
                                    String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                    if (Utils.isValidString(username)) {
                                        samastaPaymentReqModel.setBcLoginId(username);
                                    }else {
                                        Utils.logD("gjhbj");
                                    }
                                    samastaPaymentReqModel.setBcLatitude(latitude);
                                    samastaPaymentReqModel.setBcLongitude(longitude);
                                    // The request is also published through Globals before the
                                    // task runs, and the agent branch below does the same.
                                    Globals.samastaPaymentReqModel = samastaPaymentReqModel;
                                    Utils.logD("mid :bkbk");
                                    // The customer path sends no denominations, photos or remarks.
                                    new PaymentCustInitiateTask().execute(samastaPaymentReqModel);
                                } else {
                                    // Agent path: the counted total must equal the entered amount
                                    // as numbers. With an amount of 1500, two 500s and five 100s
                                    // give labels of 1000 and 500 and a total of 1500, which
                                    // passes. A parse failure of either text jumps to the catch
                                    // below.
                                    if (totalCountTv.getText() != null && Utils.isValidString(totalCountTv.getText().toString()) && (Double.parseDouble(amt) == Double.parseDouble(totalCountTv.getText().toString()))) {
                                        if (authCb.isChecked()) {
                                            SamastaPaymentReqModel samastaPaymentReqModel=new SamastaPaymentReqModel();
                                            double amount = Double.parseDouble(amt);
                                            samastaPaymentReqModel.setAmount(amount);
                                            samastaPaymentReqModel.setMobileNumber(mobile);
                                            samastaPaymentReqModel.setCustomerLoanData(samastaDemandData);
                                            samastaPaymentReqModel.setCorporateSuperMerchantId(superMerchantId);
                                            samastaPaymentReqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                            samastaPaymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                            String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                            if (Utils.isValidString(username)) {
                                                samastaPaymentReqModel.setBcLoginId(username);
                                            }
                                            samastaPaymentReqModel.setBcLatitude(latitude);
                                            samastaPaymentReqModel.setBcLongitude(longitude);
                                            Globals.samastaPaymentReqModel = samastaPaymentReqModel;
                                            Utils.logD("bbj");
                                            GenericQrDenominations genericQrDenominations = new GenericQrDenominations();
                                            String fivehundred = et500.getText().toString().trim();
                                            String twohundred = et200.getText().toString().trim();
                                            String hundred = et100.getText().toString().trim();
                                            String fifty = et50.getText().toString().trim();
                                            String twent = et20.getText().toString().trim();
                                            String ten = et10.getText().toString().trim();
                                            String five = et5.getText().toString().trim();
                                            String two = et2.getText().toString().trim();
                                            String one = et1.getText().toString().trim();
                                            // Each denomination count is set only when its box has
                                            // text; empty boxes are left at the model's default.
                                            if (Utils.isValidString(one)) {
                                                genericQrDenominations.setDenominations1(Integer.parseInt(one));
                                            }
                                            if (Utils.isValidString(two)) {
                                                genericQrDenominations.setDenominations2(Integer.parseInt(two));
                                            }
                                            if (Utils.isValidString(five)) {
                                                genericQrDenominations.setDenominations5(Integer.parseInt(five));
                                            }
                                            if (Utils.isValidString(ten)) {
                                                genericQrDenominations.setDenominations10(Integer.parseInt(ten));
                                            }
                                            if (Utils.isValidString(twent)) {
                                                genericQrDenominations.setDenominations20(Integer.parseInt(twent));
                                            }
                                            if (Utils.isValidString(fifty)) {
                                                genericQrDenominations.setDenominations50(Integer.parseInt(fifty));
                                            }
                                            if (Utils.isValidString(hundred)) {
                                                genericQrDenominations.setDenominations100(Integer.parseInt(hundred));
                                            }
                                            if (Utils.isValidString(twohundred)) {
                                                genericQrDenominations.setDenominations200(Integer.parseInt(twohundred));
                                            }
                                            if (Utils.isValidString(fivehundred)) {
                                                genericQrDenominations.setDenominations500(Integer.parseInt(fivehundred));
                                            }
                                            // The total is taken from the label that setTotalDenom
                                            // wrote, not from the field total.
                                            double totalamount = Double.parseDouble(totalCountTv.getText().toString());
                                            genericQrDenominations.setTotalAmount(totalamount);
                                            samastaPaymentReqModel.setGenericQrDenominations(genericQrDenominations);
                                            Utils.logD("fake notes cb: " + notesCb.isChecked() + " bitmaps list: " + bitmaps.size());

                                            // Photos are attached only when notesCb is ticked and
                                            // the list has images. Each one is re-encoded as a
                                            // quality-70 JPEG and empty encodings are skipped.
                                            // Remarks are added only when the box has text.
                                            if (notesCb.isChecked() && Utils.isValidArrayList((ArrayList) bitmaps)) {
                                                Utils.logD("fake notes cb is checked");
                                                List<String> base64List = new ArrayList<>();
                                                for (Bitmap bitmap : bitmaps) {
                                                    String encoded = encodeTobase64(bitmap);
                                                    if (Utils.isValidString(encoded)) {
                                                        base64List.add(encoded);
                                                    }
                                                }
                                                samastaPaymentReqModel.setMutilatedNotesList(base64List);
                                                if (remarksEt != null && Utils.isValidString(remarksEt.getText().toString())) {
                                                    samastaPaymentReqModel.setMutilatedNotesRemarks(remarksEt.getText().toString());
                                                } else {
                                                    Utils.logD("no remarks");
                                                }
                                            }
                                            else {
                                                Utils.logD("Tick mark is not checked");

                                            }


                                            new PaymentInitiateTask().execute(samastaPaymentReqModel);

                                        } else {
                                            Utils.showSimpleAlert(CmsDvaraScreen.this, "Please give the confirmation to proceed.");
                                        }
                                    } else {
                                        Utils.showSimpleAlert(CmsDvaraScreen.this, "Please make sure that the amount collected by denomination is same as the amount entered.");
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Utils.logD("exception cust :" + e.toString());
                                Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_amount));
                            }
                        } else {
                            Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_amount));
                    }

                } else {
                    // An id mismatch, for example when the id was edited after the lookup, gets
                    // the same alert as an empty id.
                    if (isCustomer) {
                        Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_member_id));
                    } else {
                        Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_employee_id));
                    }
                }
            } else if (v.getId() == R.id.iv_add) {
                // Each list holds at most three images. The chooser opens while the list has 0, 1
                // or 2 entries, and a press at 3 shows the max-images toast.
                addingFakeImage = false;
                if (bitmaps.size() <= 2)
                    selectImage();
                else
                    Utils.showToast(context, getString(R.string.max_images));
            }
            else if (v.getId() == R.id.iv_fakeadd) {
                // Marks the capture for the fake-notes list and applies the same limit of three
                // images.
                addingFakeImage = true;
                if (fakenotesbitmaps.size() <= 2)
                    selectImage();
                else
                    Utils.showToast(context, getString(R.string.max_images));
            }
                else if (v.getId() == R.id.btn_ok) {
                        // Hides the full-size preview that a row tap opened.
                        Utils.logD("btn_ok clicked.");
                        imageLayout.setVisibility(View.GONE);
                    }
                }

    };

    /**
     * Shows the notes image area while notesCb is ticked and records the state in checked.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerDenom = new CompoundButton.OnCheckedChangeListener() {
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
  * The fake-notes box shows both image areas; unticking it leaves the notes area to the notes box.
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
     * Writes 500 times the count into tv500, so "4" gives "2000", and clears the label for empty
     * input. setTotalDenom then rebuilds the grand total from every label, so editing a count
     * replaces its old contribution instead of adding to it.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num500 = et500.getText().toString().trim();
            if (Utils.isValidString(num500)) {
                int calcul = 500 * Integer.parseInt(num500);
                tv500.setText(String.valueOf(calcul));
                total += calcul;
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
    /**
     * Same pattern for the 200 note: "3" puts "600" into tv200 before the total is rebuilt.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num200 = et200.getText().toString().trim();
            if (Utils.isValidString(num200)) {
                int calcul = 200 * Integer.parseInt(num200);
                tv200.setText(String.valueOf(calcul));

                total += calcul;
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
     * Same pattern for the 100 note: "7" puts "700" into tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num100 = et100.getText().toString().trim();
            if (Utils.isValidString(num100)) {
                int calcul = 100 * Integer.parseInt(num100);
                tv100.setText(String.valueOf(calcul));

                total += calcul;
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
     * Same pattern for the 50 note: "2" puts "100" into tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num50 = et50.getText().toString().trim();
            if (Utils.isValidString(num50)) {
                int calcul = 50 * Integer.parseInt(num50);
                tv50.setText(String.valueOf(calcul));

                total += calcul;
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
     * Same pattern for the 20 note: "5" puts "100" into tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num20 = et20.getText().toString().trim();
            if (Utils.isValidString(num20)) {
                int calcul = 20 * Integer.parseInt(num20);
                tv20.setText(String.valueOf(calcul));

                total += calcul;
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
     * Same pattern for the 10 note: "9" puts "90" into tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num10 = et10.getText().toString().trim();
            if (Utils.isValidString(num10)) {
                int calcul = 10 * Integer.parseInt(num10);
                tv10.setText(String.valueOf(calcul));

                total += calcul;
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
     * Same pattern for the 5 note: "3" puts "15" into tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num5 = et5.getText().toString().trim();
            if (Utils.isValidString(num5)) {
                int calcul = 5 * Integer.parseInt(num5);
                tv5.setText(String.valueOf(calcul));

                total += calcul;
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
     * Same pattern for the 2 note: "4" puts "8" into tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num2 = et2.getText().toString().trim();
            if (Utils.isValidString(num2)) {
                int calcul = 2 * Integer.parseInt(num2);
                tv2.setText(String.valueOf(calcul));

                total += calcul;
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
     * For the face value 1 the label is the count itself, so "6" puts "6" into tv1.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num1 = et1.getText().toString().trim();

            if (Utils.isValidString(num1)) {
                int calcul = Integer.parseInt(num1);

                tv1.setText(String.valueOf(calcul));

                total += calcul;
                Utils.logD("total :" + total);
                setTotalDenom();
            } else {
                tv1.setText("");

                setTotalDenom();
                total = total;
                Utils.logD("total :" + total);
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
     * Sums the nine row labels, not the count boxes, so only values a watcher has already written
     * are counted; labels of 2000, 600 and 50 give 2650. Zero is written as a plain "0", and any
     * other total goes through Utils.getFormattedPrice2. The Next handler later parses this text
     * back with Double.parseDouble.
     */
    private void setTotalDenom() {
        Utils.logD("set total");
        String fivehundred = tv500.getText().toString().trim();
        String twohundred = tv200.getText().toString().trim();
        String hundred = tv100.getText().toString().trim();
        String fifty = tv50.getText().toString().trim();
        String twent = tv20.getText().toString().trim();
        String ten = tv10.getText().toString().trim();
        String five = tv5.getText().toString().trim();
        String two = tv2.getText().toString().trim();
        String one = tv1.getText().toString().trim();
        int total = 0;
        if (Utils.isValidString(fivehundred)) {
            total += Integer.parseInt(fivehundred);
        }
        if (Utils.isValidString(twohundred)) {
            total += Integer.parseInt(twohundred);
        }
        if (Utils.isValidString(hundred)) {
            total += Integer.parseInt(hundred);
        }
        if (Utils.isValidString(fifty)) {
            total += Integer.parseInt(fifty);
        }
        if (Utils.isValidString(twent)) {
            total += Integer.parseInt(twent);
        }
        if (Utils.isValidString(ten)) {
            total += Integer.parseInt(ten);
        }
        if (Utils.isValidString(five)) {
            total += Integer.parseInt(five);
        }
        if (Utils.isValidString(two)) {
            total += Integer.parseInt(two);
        }
        if (Utils.isValidString(one)) {
            total += Integer.parseInt(one);
        }
        Utils.logD("total test :" + total);
        Utils.logD("total amount :" + total);
        if (total != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(total));
        } else {
            totalCountTv.setText("0");
        }
    }

    /**
     * Quality 70, lower than getBase64's 100, is used for the mutilated-note uploads. NO_WRAP
     * gives one unbroken string per image in the request list.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Fake-notes counterpart of refresh: redraws that list and toggles its own long-press hint.
     */
    private void refreshfake() {
        Utils.logD("referesh fake");
        if (imageAdapterfakenotes != null) {
            imageAdapterfakenotes.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList) fakenotesbitmaps)) {
            Utils.logD("fake refresh array valid");
            fakelongClickTv.setVisibility(View.VISIBLE);
        } else {
            fakelongClickTv.setVisibility(View.GONE);
        }

    }

    /**
     * Called from the rg_customer_ml branch after a customer lookup. Fills the member and centre
     * names, using empty text when missing, and reveals the amount, denominations, Next button and
     * customer block.
     */
    private void setCustomerData() {
        if (samastaDemandData != null) {
            String cust = samastaDemandData.getCustomerName();
            if (Utils.isValidString(cust)) {
                memberTv.setText(cust);
            } else {
                memberTv.setText("");
            }

        }

        String center = samastaDemandData.getGroupName();
        if (Utils.isValidString(center)) {
            centerTv.setText(center);
        } else {
            centerTv.setText("");
        }

        amountMobileLayout.setVisibility(View.VISIBLE);
        denominations.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.VISIBLE);
        customerML.setVisibility(View.VISIBLE);

    }

    /**
     * Runs when the user confirms the agent with rb_agent_yes. It does nothing when no agent
     * record is held; otherwise it fills the name and reveals the payment inputs and Next.
     */
    private void setAgentData() {
        if (midlandAgentResponseModel != null) {
            String agent = midlandAgentResponseModel.getEmployeeName();
            if (Utils.isValidString(agent)) {
                employeeNameTv.setText(agent);
            } else {
                employeeNameTv.setText("");
            }
            amountMobileLayout.setVisibility(View.VISIBLE);
            denominations.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fills name, mobile number, branch code and branch name from the agent record when it has a
     * name. The number placed in employeeNumberTv here is the one the Next handler submits.
     */
    private void setDvaraAgentData() {
        Utils.logD("setDvaraAgentData called");
        if (midlandAgentResponseModel != null) {
            String agent = midlandAgentResponseModel.getEmployeeName();
            String mnumber=midlandAgentResponseModel.getMobileNumber();
            String bcode= midlandAgentResponseModel.getBranchCode();
            String bname= midlandAgentResponseModel.getBranchName();

            if (Utils.isValidString(agent)) {
                employeeNameTv.setText(agent);
                employeeNumberTv.setText(mnumber);
                employeeBranchCodeTv.setText(bcode);
        employeeBranchNameTv.setText(bname);



            } else {
                employeeNameTv.setText("");
                employeeNumberTv.setText("");
                employeeBranchCodeTv.setText("");
                employeeBranchNameTv.setText("");

                amountMobileLayout.setVisibility(View.VISIBLE);
                denominations.setVisibility(View.VISIBLE);
                agentMlLayout.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when no error is pending. Otherwise it shows Globals.lastErrMsg in a
     * non-cancelable dialog, passing the logout flag when isLogout was set and resetting that
     * flag. It then clears the message so it shows once, dismisses the progress dialog and returns
     * false. Every onPostExecute checks this first and skips its result handling on false.
     */
    private boolean showErrorDialog() {
        boolean response = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsDvaraScreen.this, Globals.lastErrMsg, false, true);
            } else
                errDlg = new CustomDialogRnfi(CmsDvaraScreen.this, Globals.lastErrMsg, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            response = false;
        }
        return response;
    }

    /**
     * Passes the mode and a second boolean extra set to true. FLAG_ACTIVITY_FORWARD_RESULT hands
     * any result this activity owes its caller to the OTP screen. finish removes this screen, so
     * Back from the OTP screen goes to whatever preceded it.
     */
    private void goNext() {
        Utils.logD("gonext");
        Intent otpIntent = new Intent(context, CmsOtpScreen.class);
        otpIntent.putExtra("IS_CUSTOMER", isCustomer);
        otpIntent.putExtra("IS_AGENT_FLAG_SATYA", true);
        otpIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(otpIntent);
        finish();
    }

    /**
     * Agent payment: posts the request as JSON to the agent payment URL and keeps the parsed
     * response in trResponse for onPostExecute.
     */
    class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        /**
         * Clears any stale error and replaces any open progress dialog before the request starts.
         */
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        protected String doInBackground(SamastaPaymentReqModel... params) {
            try {
                String crtPystUrl = FingPayUtils.getAmulPaymentUrl();
                SamastaPaymentReqModel samastaPaymentReqModel = params[0];
                String reqStr = "";
                // An empty URL or a null model leaves reqStr empty, so no request is sent and no
                // error is set.
                if (Utils.isValidString(crtPystUrl) && samastaPaymentReqModel != null) {
                    reqStr = gson.toJson(samastaPaymentReqModel);
                }
                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    InputStream responseStream = HttpRequest.postData(crtPystUrl, reqStr, context);
                    if (responseStream != null) {
                        trResponse = Utils.parseResponse(responseStream,
                                PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 sets isLogout and makes the server message the
                            // pending error; the response is then not published to Globals.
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
            } catch (Exception ex) {
                // Keeps an error message already set in the try block and falls back to the
                // exception text only when none exists.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        /**
         * On a true status the response message is taken as the transaction id, stored in Globals,
         * and goNext opens the OTP screen; an empty message leaves the user on this screen. A
         * false status shows the server message through showErrorDialog.
         */
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    String tid = trResponse.getMessage();
                    if (Utils.isValidString(tid)) {
                        Globals.fingpayTransactionId = tid;
                        goNext();
                    }
                } else {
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
     * Same flow as PaymentInitiateTask but against the customer payment URL, for requests that
     * carry isCenter and no denominations.
     */
    class PaymentCustInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        protected String doInBackground(SamastaPaymentReqModel... params) {
            try {
                // Only the URL differs from the agent task; the status handling and the error
                // reporting match it.
                String crtPystUrl = FingPayUtils.getSamastaPaymentUrl();
                SamastaPaymentReqModel samastaPaymentReqModel = params[0];
                String reqStr = "";
                if (Utils.isValidString(crtPystUrl) && samastaPaymentReqModel != null) {
                    reqStr = gson.toJson(samastaPaymentReqModel);
                }

                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    InputStream responseStream = HttpRequest.postData(crtPystUrl, reqStr, context);
                    if (responseStream != null) {
                        trResponse = Utils.parseResponse(responseStream,
                                PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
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
            } catch (Exception ex) {

                if (!Utils.isValidString(Globals.lastErrMsg)) {

                    Globals.lastErrMsg = ex.toString();

                }
            }
            return null;
        }

        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    String tid = trResponse.getMessage();
                    if (Utils.isValidString(tid)) {
                        Globals.fingpayTransactionId = tid;
                        goNext();
                    }
                } else {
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
     * Looks up the typed id and stores the returned record in the customer or agent record field.
     * A record is stored only on a true status with non-null data; otherwise "No data" or the
     * server message becomes the pending error.
     */
    class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        protected String doInBackground(MahindraReqModel... params) {
            try {
                Utils.logD("agencyTask doInbackground called");
                String midlandPaymentEnqUrl = FingPayUtils.getMidlandReqUrl();
                MahindraReqModel mahindraReqModel = params[0];
                String reqStr = "";
                if (Utils.isValidString(midlandPaymentEnqUrl) && mahindraReqModel != null) {
                    reqStr = gson.toJson(mahindraReqModel);
                }
                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    InputStream responseStream = HttpRequest.postData(midlandPaymentEnqUrl, reqStr, context);
                    if (responseStream != null) {
                        // isCustomer is read here on the background thread to pick the response
                        // type. A mode change while the request runs would parse the reply as the
                        // other type.
                        if (isCustomer) {
                            MidlandResponse response = Utils.parseResponse(responseStream,
                                    MidlandResponse.class);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.getStatusCode() == 10006) {
                                    isLogout = true;
                                    Globals.lastErrMsg = response.getMessage();
                                } else {
                                    if (response.isStatus()) {
                                        SamastaDemandData demandData = response.getData();
                                        if (demandData != null) {
                                            samastaDemandData = demandData;

                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }

                                    } else {
                                        Globals.lastErrMsg = response.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {
                            MidlandAgentResponse response = Utils.parseResponse(responseStream,
                                    MidlandAgentResponse.class);
                            Utils.logD("MidlandAgentResponse " + response);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.getStatusCode() == 10006) {
                                    isLogout = true;
                                    Globals.lastErrMsg = response.getMessage();
                                } else {
                                    if (response.isStatus()) {
                                        MidlandAgentResponseModel midlandAgentResponseModel1 = response.getData();
                                        if (midlandAgentResponseModel1 != null) {
                                            midlandAgentResponseModel = midlandAgentResponseModel1;
                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else {
                                        Globals.lastErrMsg = response.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }

            }
            return null;
        }

        /**
         * If no error is pending, hides Next and shows the looked-up details. The payment inputs
         * stay hidden until the user confirms the record through a radio choice.
         */
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (nextBtn.getVisibility() == View.VISIBLE) {
                    nextBtn.setVisibility(View.GONE);
                }
                if (isCustomer){
                    if (samastaDemandData != null) {
                        String customerName = samastaDemandData.getCustomerName();
                        String centreName = samastaDemandData.getGroupName();
                        Utils.logD("amount" + samastaDemandData.getTotalDemandAmount());
                        // A customer record shows its block only when both the customer and centre
                        // names are present; otherwise the block and the payment inputs stay
                        // hidden.
                        customerML.setVisibility(View.GONE);
                        if (Utils.isValidString(customerName) && Utils.isValidString(centreName)) {
                            Utils.logD("test1");
                            memberTv.setText(customerName);
                            centerTv.setText(centreName);
                            customerML.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominations.setVisibility(View.GONE);
                        } else{
                            Utils.logD("test2");
                            customerML.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominations.setVisibility(View.GONE);
                        }
                    }

                } else {
                    if (midlandAgentResponseModel != null) {
                        // clearCheck resets the yes/no choice so the user confirms the newly
                        // loaded agent. The listener it triggers receives checkedId -1, which
                        // matches neither branch.
                        agentRg.clearCheck();
                        String employeeName = midlandAgentResponseModel.getEmployeeName();
                        if (Utils.isValidString(employeeName)) {
                            employeeNameTv.setText(employeeName);
                            empNumL.setVisibility(View.VISIBLE);
                            branchCodeL.setVisibility(View.VISIBLE);
                            branchNameL.setVisibility(View.VISIBLE);

                            // Called only when the name is valid, so it fills the number, branch
                            // code and branch name shown next to it.
                            setDvaraAgentData();
                            agentMlLayout.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominations.setVisibility(View.GONE);
                        } else{
                            agentMlLayout.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominations.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
    private double amt;

    private TextView agentCustTv;
    private ImageView goIv;
    /**
     * Single Gson instance that serialises every lookup and payment request.
     */
    private Gson gson = new Gson();
    /**
     * Set in a task's doInBackground and consumed, then reset, by showErrorDialog.
     */
    private boolean isLogout = false;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        // Fires on every change to memberIdEt, including setText("") from the radio handlers, and
        // hides everything past the id field.
        @Override
        public void afterTextChanged(Editable s) {
            amountMobileLayout.setVisibility(View.GONE);
            denominations.setVisibility(View.GONE);
            agentMlLayout.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
        }
    };
    /**
     * One listener for three radio groups, told apart by group id.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
          if (group.getId() == R.id.rg_customer_ml) {
            // rb_center and rb_individual set isCenter and reveal the payment inputs through
            // setCustomerData. Both read the customer record field, which only a customer lookup
            // fills.
            if (checkedId == R.id.rb_center) {
              isCenter = true;
              amountMobileLayout.setVisibility(View.VISIBLE);
              denominations.setVisibility(View.VISIBLE);
                String amount = String.valueOf(samastaDemandData.getTotalDemandAmount());

              nextBtn.setVisibility(View.VISIBLE);
              setCustomerData();
            } else if (checkedId == R.id.rb_individual) {
              isCenter = false;
              amountMobileLayout.setVisibility(View.VISIBLE);
              denominations.setVisibility(View.VISIBLE);
              String amount = String.valueOf(samastaDemandData.getTotalDemandAmount());
              nextBtn.setVisibility(View.VISIBLE);
              setCustomerData();
            }
          } else if (group.getId() == R.id.rg_type) {
            // Switching between agent and customer clears the id, the agent choice and every
            // detail block, so the new mode starts from a fresh lookup.
            layoutMemberId.setVisibility(View.VISIBLE);
            agentCustTv.setVisibility(View.VISIBLE);
            if (checkedId == R.id.rb_agent) {
              isCustomer = false;
                agentCustTv.setVisibility(View.VISIBLE);
                agentCustTv.setText(getString(R.string.employee_id));
                memberIdEt.setText("");
                agentRg.clearCheck();
                layoutMemberId.setVisibility(View.VISIBLE);
                agentMlLayout.setVisibility(View.GONE);
                amountMobileLayout.setVisibility(View.GONE);
                denominations.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                customerML.setVisibility(View.GONE);

            } else if (checkedId == R.id.rb_customer) {
                isCustomer = true;
                agentCustTv.setVisibility(View.VISIBLE);
                agentCustTv.setText(getString(R.string.member_id));
                memberIdEt.setText("");
                agentRg.clearCheck();
                layoutMemberId.setVisibility(View.VISIBLE);

                agentMlLayout.setVisibility(View.GONE);
                amountMobileLayout.setVisibility(View.GONE);
                denominations.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                customerML.setVisibility(View.GONE);
            }
          } else if (group.getId() == R.id.rg_agent) {
            // Yes reveals the payment inputs and Next for the loaded agent. No clears the id,
            // which fires the id watcher, and asks for the employee id again.
            if (checkedId == R.id.rb_agent_yes) {
              amountMobileLayout.setVisibility(View.VISIBLE);
              denominations.setVisibility(View.VISIBLE);
              setAgentData();
            } else if (checkedId == R.id.rb_agent_no) {
              Utils.showToast(context, getString(R.string.re_enter_employee_id));
              memberIdEt.setText("");
              agentRg.clearCheck();
              layoutMemberId.setVisibility(View.VISIBLE);
              amountMobileLayout.setVisibility(View.GONE);
              denominations.setVisibility(View.GONE);
              agentMlLayout.setVisibility(View.GONE);
              nextBtn.setVisibility(View.GONE);
            }
          }

        }
    };

}
