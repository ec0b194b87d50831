/*
 * Runs a cash-collection screen that takes a QR response model from the launching intent, shows
 * its stop, client and expected total, and lets the agent enter a ten-digit mobile number, note
 * counts per denomination and optional note photos. Each count field's text watcher writes count
 * times face value into a paired label, and setTotalDenom adds those labels into the counted
 * total. Collect proceeds only when the counted total equals the expected amount and the
 * confirmation box is ticked; it then builds a payment request, adds the main photo list as Base64
 * JPEGs when the notes box is ticked, and posts it on a background task. After a good response the
 * same photos are posted to an image endpoint when the notes section is open, and the screen hands
 * the mobile number, request and response model to the OTP screen and finishes. Camera photos are
 * rotated to portrait and kept in one of two in-memory lists, chosen by the add button that
 * started the capture.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.AlertDialog;
import android.content.ContentResolver;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.DenominationData;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciImagesModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataQrDenominations;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * All screen state lives in instance fields, and the inner adapters and the async task are
 * non-static inner classes, so they read and write these fields directly, for example the two
 * bitmap lists, the selections and checked.
 */
public class CmsTataCapitalScreen extends BaseActivity {

    private Context context;
    private DataSource dataSource;
    private TextView screenTv, versionTv, stopIdTv, clientNameTv, totalAmtTv;
    private EditText mobileEt;
    private Button collectBtn;
    private CheckBox totalCb, notesCb, authCb;
    private Button okBtn;
    private ImageView imageView;

    /**
     * Rows built by setData from the response's denomination JSON, one per denomination present
     * plus a final TOTAL row; MyAdapter is built over this list.
     */
    private List<DenominationData> denominationList;

    private MyAdapter adapter;

    /**
     * Set from the RESP_MODEL extra in onCreate. It supplies the header details, the drop amount,
     * the optional transaction id and the status id for the image upload, and it is forwarded to
     * the OTP screen. While it is null, setData fills nothing and collect sends no request.
     */
    TataCapitalQrResponseModel qrResponseModel;
    /**
     * The request last handed to QrPostTask, kept so goNext can forward this exact object to the
     * OTP screen.
     */
    private TataInitPaymentReqModel paymentReqModel;
    private CustomDialogRnfi errDlg;
    /**
     * gson serialises the payment request and parses the denomination JSON; imageGson has HTML
     * escaping disabled, so characters such as the '=' padding in Base64 image strings are written
     * as-is rather than as unicode escapes.
     */
    private Gson gson, imageGson;
    /**
     * Set by QrPostTask when either request returns status code 10006 or 10018; showErrorDialog
     * reads it, clears it, and passes true as the dialog's last constructor argument.
     */
    private boolean isLogout = false;

    //notes images
    private LinearLayout imagesLayout;
    private TextView longClickTv,fakelongClickTv;
    private ImageView addIv,fakeaddIv;
    private ListView capImagesLv,fakecapImagesLv;
    private CheckBox fakenotesCb;
    /**
     * Tracks whether the main note-image section is open. The notes-box and fake-notes-box
     * listeners write it on the main thread, and QrPostTask reads it after a successful payment
     * post to decide whether to upload the photos.
     */
    private boolean checked = false;
    /**
     * Main photo list, wrapped directly by imageAdapter. The add button keeps it at three or
     * fewer, the collect path encodes it into the payment request, and the image upload sends it
     * again.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Second photo list, wrapped directly by imageAdapterfakenotes and capped at three by the same
     * add-button check.
     */
    private List<Bitmap> fakenotesbitmaps = new ArrayList<Bitmap>();
    private ImageAdapter imageAdapter;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    /**
     * Base64 of the last image handled by the REQUEST_CAMERA branch of onActivityResult, encoded
     * at JPEG quality 100 and then only logged.
     */
    private String base64 = "";
    /**
     * Media-store URI created in selectImage for the camera to write into; the request-0 branch of
     * onActivityResult reads the photo back from it.
     */
    private Uri imageUri;
    private String imagePath="";
    private RelativeLayout imageLayout;
    private LinearLayout fakeimagesLayout;
    private View blurView;
    /**
     * After a long press at most one of these is non-null, because each adapter sets its own field
     * and clears the other; removeImage removes from the list whose field is set.
     */
    private Bitmap selBitmap = null, selFakenotesBitmap = null;
    /**
     * Written by the add button pressed before the camera starts and read when the result comes
     * back, to choose which list receives the new photo.
     */
    private boolean addingFakeImage = false;
    /**
     * Request code 1 routes a result to the branch of onActivityResult that reads the image URI
     * from the result data; the camera launch in selectImage uses request code 0 instead.
     */
    public static final int REQUEST_CAMERA = 1;

    //denomination layout
    private EditText et500, et200, et100, et50, et20, et10, et5, et2, et1;
    private TextView tv500, tv200, tv100, tv50, tv20, tv10, tv5, tv2, tv1, totalCountTv;

    /**
     * Builds the screen in a fixed order: layout and window insets, the corporate title, view
     * lookup and listener wiring, then setData. setData has to run last because it writes into
     * stopIdTv, clientNameTv and totalAmtTv, which are only looked up above it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.cms_icici_agent_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets, then replaces only the bottom padding with
        // the keyboard height while the keyboard is showing, so the fields stay above it. Example:
        // bars bottom 48 with keyboard bottom 800 gives bottom padding 800; with the keyboard
        // closed it is 48.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true); // Dark text for status bar
            controller.setAppearanceLightNavigationBars(true); // Dark text for navigation bar
        }
        context = this;

        dataSource = new DataSource (context);

        // The model arrives as a Serializable extra; without it qrResponseModel stays null and the
        // screen shows only the layout defaults.
        Intent intent = getIntent ();
        if (intent != null) {
            qrResponseModel = (TataCapitalQrResponseModel) intent.getSerializableExtra ("RESP_MODEL");
        }

        screenTv = (TextView) findViewById (R.id.tv_screen_name);

        // The title is chosen by corporate id: three ids get fixed names, one gets a string
        // resource, and every other id shows the super-merchant name from
        // Globals.selectedCorporateModel.
        if(Globals.selectedCorporate == 1099) {
            screenTv.setText ("Alpha Finance");
        }else if(Globals.selectedCorporate == 1108) {
            screenTv.setText ("Beta Partners");
        }else if(Globals.selectedCorporate == 1117) {
            screenTv.setText ("Gamma Fund");
        }else if(Globals.selectedCorporate == 1131) {
            screenTv.setText (getString(R.string.rnvp_tch));
        }else{
            screenTv.setText (Globals.selectedCorporateModel.getSuperMerchantName());
        }

        versionTv = (TextView) findViewById (R.id.tv_version);
        String versionName = Utils.getVersion (context);
        // The version label is written only when Utils.isValidString accepts the version name;
        // otherwise the layout's own text stays.
        if (Utils.isValidString (versionName)) {
            versionName = String.format ("Version : %s", versionName);
            versionTv.setText (versionName);
        }

        stopIdTv = (TextView) findViewById (R.id.tv_stop_id);
        clientNameTv = (TextView) findViewById (R.id.tv_client_name);
        totalAmtTv = (TextView) findViewById (R.id.tv_total_amount);
        mobileEt = (EditText) findViewById (R.id.et_mobile);
        totalCb = (CheckBox) findViewById (R.id.cb_total);
        notesCb = (CheckBox) findViewById (R.id.cb_notes);
        notesCb.setOnCheckedChangeListener (changeListener);
        imagesLayout = (LinearLayout) findViewById (R.id.layout_images);
        longClickTv = (TextView) findViewById (R.id.tv_long_click);
        addIv = (ImageView) findViewById (R.id.iv_add);
        addIv.setOnClickListener (listener);
        capImagesLv = (ListView) findViewById (R.id.lv_cap_images);
        // ArrayAdapter keeps a reference to the bitmaps list itself, so changing bitmaps and then
        // calling notifyDataSetChanged, as refresh does, is enough to update the thumbnails.
        imageAdapter = new ImageAdapter (context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter (imageAdapter);
        collectBtn = (Button) findViewById (R.id.btn_collect);
        collectBtn.setOnClickListener (listener);
        imageLayout = (RelativeLayout) findViewById (R.id.layout_image_popup);
        blurView = findViewById (R.id.view_blur_image);
        //swallow touches so the views under the image popup can't be reached
        blurView.setOnTouchListener (new View.OnTouchListener () {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        imageView = (ImageView) findViewById (R.id.iv_image_view);

        gson = new Gson ();
        imageGson = new GsonBuilder ().disableHtmlEscaping ().create ();

        okBtn = (Button) findViewById (R.id.btn_ok);
        okBtn.setOnClickListener (listener);

        // Each count field gets its own watcher; the watcher turns the typed count into a row
        // value in the matching label and then recomputes the counted total.
        et500 = (EditText) findViewById (R.id.et_fivehundred);
        et500.addTextChangedListener (fivehundredWatcher);
        et200 = (EditText) findViewById (R.id.et_twohundred);
        et200.addTextChangedListener (twohundredWatcher);
        et100 = (EditText) findViewById (R.id.et_hundred);
        et100.addTextChangedListener (hundredWatcher);
        et50 = (EditText) findViewById (R.id.et_fifty);
        et50.addTextChangedListener (fiftyWatcher);
        et20 = (EditText) findViewById (R.id.et_twenty);
        et20.addTextChangedListener (twentyWatcher);
        et10 = (EditText) findViewById (R.id.et_ten);
        et10.addTextChangedListener (tenWatcher);
        et5 = (EditText) findViewById (R.id.et_five);
        et5.addTextChangedListener (fiveWatcher);
        et2 = (EditText) findViewById (R.id.et_two);
        et2.addTextChangedListener (twoWatcher);
        et1 = (EditText) findViewById (R.id.et_one);
        et1.addTextChangedListener (oneWatcher);

        tv500 = (TextView) findViewById (R.id.tv_500);
        tv200 = (TextView) findViewById (R.id.tv200);
        tv100 = (TextView) findViewById (R.id.tv100);
        tv50 = (TextView) findViewById (R.id.tv50);
        tv20 = (TextView) findViewById (R.id.tv20);
        tv10 = (TextView) findViewById (R.id.tv10);
        tv5 = (TextView) findViewById (R.id.tv5);
        tv2 = (TextView) findViewById (R.id.tv2);
        tv1 = (TextView) findViewById (R.id.tv1);
        // Shows the counted total built by setTotalDenom; collect compares it with the expected
        // amount and sends it as the denominations' total.
        totalCountTv = (TextView) findViewById (R.id.tv_total_count);

        notesCb = (CheckBox) findViewById (R.id.cb_notes);
        // A CompoundButton keeps a single checked-change listener, so this call replaces
        // changeListener on the notes box; both toggle imagesLayout and checked in the same way.
        notesCb.setOnCheckedChangeListener (changeListenerDenom);
        imagesLayout = (LinearLayout) findViewById (R.id.layout_images);
        addIv = (ImageView) findViewById (R.id.iv_add);
        addIv.setOnClickListener (listener);

        // The fake-notes box opens both image sections when ticked; its listener is documented on
        // changeListenerfake.
        fakenotesCb = (CheckBox) findViewById (R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener (changeListenerfake);
        fakeimagesLayout = (LinearLayout) findViewById (R.id.layout_fakeimages);
        // Wraps fakenotesbitmaps directly, so refreshfake only has to notify it after the list
        // changes.
        imageAdapterfakenotes = new FakeNotesImageAdapter (context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv = (ListView) findViewById (R.id.lv_cap_fakeimages);
        fakecapImagesLv.setAdapter (imageAdapterfakenotes);
        imageView = (ImageView) findViewById (R.id.iv_image_view);
        fakeaddIv = (ImageView) findViewById (R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener (listener);
        capImagesLv = (ListView) findViewById (R.id.lv_cap_images);
        imageAdapter = new ImageAdapter (context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter (imageAdapter);
        imageLayout = (RelativeLayout) findViewById (R.id.layout_image_popup);
        imageAdapterfakenotes = new FakeNotesImageAdapter (context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter (imageAdapterfakenotes);
        longClickTv = (TextView) findViewById (R.id.tv_long_click);
        fakelongClickTv = (TextView) findViewById (R.id.tv_long_click_fake);
        // Confirmation box that collect requires to be ticked before it builds a request.
        authCb = (CheckBox) findViewById (R.id.auth_cb);

        // Starts as an empty list so denominationList is never null, even when setData returns
        // without a model.
        denominationList = new ArrayList<> ();
        setData ();
    }

    /**
     * One click handler shared by the collect button, the OK button of the image popup and both
     * add buttons, told apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener () {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_collect) {
                String mobile = mobileEt.getText ().toString ().trim ();
                // Commas are stripped so the formatted expected amount parses as a number, e.g.
                // "1,500" becomes "1500" and then 1500.0.
                String totalAmt = totalAmtTv.getText ().toString ().trim ().replace (",", "");

                //validate mobile num
                if (!Utils.isValidString (mobile) || mobile.length () != 10) {
                    // Runs when the trimmed mobile number is empty or is not exactly ten
                    // characters long.
                    Utils.showSimpleAlert (CmsTataCapitalScreen.this, getString (R.string.valid_mobile));
                } else if(!(totalCountTv.getText() != null && Utils.isValidString(totalCountTv.getText().toString()) && Double.parseDouble(totalAmt) == Double.parseDouble(totalCountTv.getText().toString()))){
                    Utils.showSimpleAlert (CmsTataCapitalScreen.this,
                            "Please make sure that the amount collected by denomination is " +
                                    "same as the amount entered.");

                }else if (!authCb.isChecked()) {
                    // Shown when the totals match but the confirmation box is not ticked.
                    Utils.showSimpleAlert (CmsTataCapitalScreen.this, getString (R.string.total_confirm));

                } else {
                    // Closes the keyboard before the progress dialog of QrPostTask appears.
                    Utils.dismissKeyboard (mobileEt);

                    //prepare payment request object
                    if (qrResponseModel != null) {
                        // Building the request and starting the task both sit inside the
                        // qrResponseModel null check, so nothing is sent without a model.
                        TataInitPaymentReqModel model = new TataInitPaymentReqModel();
                        model.setMobileNumber(mobile);
                        // The login id comes from the shared preferences held by dataSource under
                        // the key USERNAME_PREF.
                        String bcLoginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        model.setBcLoginId(bcLoginId);
                        model.setCorporateSuperMerchantId(Globals.selectedCorporate);
                        // The drop amount is the expected total from the response, while the
                        // counted notes go separately into GenericQrDenominations below.
                        model.setDropAmount(qrResponseModel.getTotalAmount());

                        if (qrResponseModel != null) {
                            String txnId = qrResponseModel.getFingpayTxnId();
                            // The transaction id is copied only when it is a valid string;
                            // otherwise the model keeps its own default for that field.
                            if (Utils.isValidString(txnId)) {
                                model.setFingpayTxnId(txnId);
                            }
                        }

                        // Counts are copied one denomination at a time, and an empty field leaves
                        // that denomination unset in the object. Example: et500 "2" and et100 "3"
                        // set denominations500 to 2 and denominations100 to 3 and touch nothing
                        // else.
                        GenericQrDenominations denominations = new GenericQrDenominations ();

                        String d500 = et500.getText ().toString ().trim ();
                        String d200 = et200.getText ().toString ().trim ();
                        String d100 = et100.getText ().toString ().trim ();
                        String d50 = et50.getText ().toString ().trim ();
                        String d20 = et20.getText ().toString ().trim ();
                        String d10 = et10.getText ().toString ().trim ();
                        String d5 = et5.getText ().toString ().trim ();
                        String d2 = et2.getText ().toString ().trim ();
                        String d1 = et1.getText ().toString ().trim ();

                        if (Utils.isValidString (d1)) {
                            int denomCount1 = Integer.parseInt (d1);
                            denominations.setDenominations1 (denomCount1);
                        }
                        if (Utils.isValidString (d2)) {
                            int denomCount2 = Integer.parseInt (d2);
                            denominations.setDenominations2 (denomCount2);
                        }
                        if (Utils.isValidString (d5)) {
                            int denomCount5 = Integer.parseInt (d5);
                            denominations.setDenominations5 (denomCount5);
                        }
                        if (Utils.isValidString (d10)) {
                            int denomCount10 = Integer.parseInt (d10);
                            denominations.setDenominations10 (denomCount10);
                        }
                        if (Utils.isValidString (d20)) {
                            int denomCount20 = Integer.parseInt (d20);
                            denominations.setDenominations20 (denomCount20);
                        }
                        if (Utils.isValidString (d50)) {
                            int denomCount50 = Integer.parseInt (d50);
                            denominations.setDenominations50 (denomCount50);
                        }
                        if (Utils.isValidString (d100)) {
                            int denomCount100 = Integer.parseInt (d100);
                            denominations.setDenominations100 (denomCount100);
                        }
                        if (Utils.isValidString (d200)) {
                            int denomCount200 = Integer.parseInt (d200);
                            denominations.setDenominations200 (denomCount200);
                        }
                        if (Utils.isValidString (d500)) {
                            int denomCount500 = Integer.parseInt (d500);
                            denominations.setDenominations500 (denomCount500);
                        }
                        // The total is read back from its label rather than recomputed; it is the
                        // same text the equality check above just accepted.
                        String totalamount = totalCountTv.getText ().toString ();
                        double amount = Double.parseDouble (totalamount);
                        denominations.setTotalAmount (amount);

                        model.setGenericQrDenominations (denominations);
                        Utils.logD("fake notes cb: "+ notesCb.isChecked()+" bitmaps list: "+bitmaps.size());
                        // Photos are added only when the notes box is ticked and
                        // Utils.isValidArrayList accepts the main list; fakenotesbitmaps is never
                        // read here.
                        if (notesCb.isChecked() && Utils.isValidArrayList((ArrayList<?>) bitmaps)){
                            Utils.logD("fake notes cb is checked");
                            //encode the captured images
                            List<String> list = new ArrayList<> ();
                            // Each bitmap is encoded by encodeTobase64, and entries that
                            // Utils.isValidString rejects are dropped, so the sent list can be
                            // shorter than bitmaps.
                            for (Bitmap bitmap : bitmaps) {
                                String url = encodeTobase64 (bitmap);
                                if (Utils.isValidString (url)) {
                                    list.add (url);
                                }
                            }
                            model.setMutilatedNotesList (list);
                        }else {
                            Utils.logD("Tick mark is not checked");
                        }

                    // Stored before the task starts, so goNext can forward this exact request
                    // after the post succeeds.
                    paymentReqModel = model;
                    //start post task
                    new QrPostTask ().execute (model);
                }
                }
            }else if (id == R.id.btn_ok){
                    // OK closes the full-size image popup that a tap on a thumbnail opened.
                    imageLayout.setVisibility(View.GONE);
            } else if (id == R.id.iv_add) {
                // Cleared before the camera starts, so onActivityResult adds the photo to the main
                // list.
                addingFakeImage = false;
                //condition for max 3 images
                if (bitmaps.size() <= 2) {
                    // Sizes 0, 1 and 2 open the chooser and size 3 shows the limit toast, so each
                    // list holds at most three photos.
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.iv_fakeadd) {
                // Set so onActivityResult adds the photo to the fake-notes list instead of the
                // main one.
                addingFakeImage = true;
                //condition for max 3 images
                if (fakenotesbitmaps.size() <= 2) {
                    // Same three-photo limit as the main list, checked against fakenotesbitmaps.
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            }
        }
    };

    /**
     * Holds the three labels of one denomination row; MyAdapter stores it as the row view's tag.
     */
    public class ViewHolder {
        public TextView denominationTv, countTv, valueTv;
    }

    /**
     * Opens or closes the main image section and records the state in checked, which QrPostTask
     * reads after a successful payment post.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener () {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                imagesLayout.setVisibility (View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility (View.GONE);
                checked = false;
            }
        }
    };
    /**
     * Same effect as changeListener; this is the instance left on notesCb once onCreate finishes.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerDenom = new CompoundButton.OnCheckedChangeListener () {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                imagesLayout.setVisibility (View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility (View.GONE);
                checked = false;
            }
        }
    };
    /**
     * The fake-notes box shows both image sections when ticked. When unticked it hides the fake
     * section, and the main section and `checked` follow the notes box.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener () {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                imagesLayout.setVisibility (View.VISIBLE);
                fakeimagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility (notesCb.isChecked() ? View.VISIBLE : View.GONE);
                fakeimagesLayout.setVisibility(View.GONE);
                checked = notesCb.isChecked();
            }
        }
    };
    /**
     * Holds the single image view of a thumbnail row; both image adapters store it as the row's
     * tag.
     */
    public class ImageViewHolder {
        public ImageView image;
    }
    /**
     * Renders the rows of denominationList: the denomination label, the count or " - " when the
     * count is -1, and the value formatted by Utils.getFormattedPrice with the pattern
     * "#,##,##,##0".
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {
        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int resource, List<DenominationData> objects) {
            // Zero is passed as the resource because getView inflates layoutId itself instead of
            // relying on ArrayAdapter's default view.
            super (context, 0, objects);
            layoutId = resource;
            inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so the holder is
            // created anew each time.
            View view = inflater.inflate (layoutId, parent, false);

            ViewHolder holder = new ViewHolder ();
            holder.denominationTv = (TextView) view.findViewById (R.id.tv_denomination);
            holder.countTv = (TextView) view.findViewById (R.id.tv_count);
            holder.valueTv = (TextView) view.findViewById (R.id.tv_value);

            view.setTag (holder);

            DenominationData data = getItem (position);

            String denomination = data.getDenomination ();
            if (Utils.isValidString (denomination)) {
                holder.denominationTv.setText (denomination);
            }
            int count = data.getCount ();
            // A count of -1 marks a row without a count, which shows " - " instead of a number.
            if (count != -1) {
                holder.countTv.setText (String.valueOf (count));
            } else {
                holder.countTv.setText (" - ");
            }
            double value = data.getTotal ();
            String valueStr = Utils.getFormattedPrice (value, "#,##,##,##0");
            if (Utils.isValidString (valueStr)) {
                holder.valueTv.setText (valueStr);
            }
            return view;
        }
    }
    /**
     * Encodes at JPEG quality 100 with NO_WRAP, unlike encodeTobase64 which uses quality 70; its
     * result only goes into the base64 field.
     */
    private String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream ();
        bitmap.compress (Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return Base64.encodeToString (byteArrayOutputStream.toByteArray (), Base64.NO_WRAP);
    }

    /**
     * Reverses getBase64: decodes NO_WRAP Base64 and then the image bytes; BitmapFactory returns
     * null when the bytes are not a decodable image.
     */
    private Bitmap getBitmap(String base64) {
        byte[] data = Base64.decode (base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray (data, 0, data.length);
    }

    /**
     * Thumbnails for the main list: a tap shows the bitmap full size in the popup, and a long
     * press selects it and asks whether to delete it.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {
        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int resource, List<Bitmap> objects) {
            super (context, 0, objects);
            layoutId = resource;
            inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate (layoutId, parent, false);

            ImageViewHolder holder = new ImageViewHolder ();
            holder.image = (ImageView) view.findViewById (R.id.iv_image);
            // The row position is stored on the image view, and the click handlers read it back
            // when the click happens to look up the bitmap at that position.
            holder.image.setTag (position);
            view.setTag (holder);

            Bitmap image = getItem (position);
            if (image != null) {
                holder.image.setImageBitmap (image);
            }

            holder.image.setOnLongClickListener (new View.OnLongClickListener () {
                @Override
                public boolean onLongClick(View view) {
                    int pos = (int) view.getTag ();
                    Bitmap image = getItem (pos);
                    if (image != null) {
                        // Selecting in this list clears the fake-notes selection, so removeImage
                        // acts on bitmaps.
                        selBitmap = image;
                        selFakenotesBitmap = null;
                        showPopUp();
                    }
                    // Returning true consumes the long press, so the plain click handler does not
                    // also open the popup.
                    return true;
                }
            });

            // A tap fills the shared popup image view and shows the popup, which the OK button
            // closes again.
            holder.image.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag ();
                    Bitmap image = getItem (pos);
                    if (image != null) {
                        Utils.logD ("adapter image");
                        imageView.setImageBitmap (image);
                        imageLayout.setVisibility (View.VISIBLE);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Shows a chooser with a single item; picking it starts the system camera with a fresh
     * media-store output URI under request code 0.
     */
    private void selectImage() {
        Utils.logD ("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder (context);
        builder.setItems (new CharSequence[]{getString (R.string.take_picture)}, new DialogInterface.OnClickListener () {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (i == 0) {
                    //launch camera intent
                    Intent intent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
                    // Requests landscape through an intent extra; onActivityResult still turns any
                    // result that is wider than tall by 90 degrees.
                    intent.putExtra ("android.intent.extra.screenOrientation",
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Uri outputUri = getCaptureImageOutputUri ();
                    // Kept in a field because, with EXTRA_OUTPUT set, the camera may return no
                    // image data; the request-0 branch reads the photo back from this URI.
                    imageUri = outputUri;
                    // When the media-store insert returns null, the camera starts without an
                    // output URI and the request-0 branch skips the result because imageUri is
                    // null.
                    if (outputUri != null) {
                        intent.putExtra (MediaStore.EXTRA_OUTPUT, outputUri);
                    }
                    Utils.logD ("image4");
                    startActivityForResult (intent, 0);
                } else {
                    //launch gallery picker
                    Intent intent = new Intent (Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD ("pick");
                    startActivityForResult (intent, CmsTataCapitalScreen.REQUEST_CAMERA);

                }
            }
        });
        AlertDialog alertDialog = builder.create ();
        alertDialog.show ();
    }
    /**
     * Inserts a media-store image row titled with the current time in milliseconds plus ".png" and
     * returns its content URI, or null when the provider refuses the insert.
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD ("getCaptureImageOutputUri");
        String fileName = System.currentTimeMillis () + ".png";
        ContentValues values = new ContentValues ();
        values.put (MediaStore.Images.Media.TITLE, fileName);
        return context.getContentResolver ().insert (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Fills the header labels and rebuilds denominationList from the response's JSON denomination
     * string, going from 2000 down to 1 and adding a row only for each count present, then a TOTAL
     * row. Example: JSON with 500 as 2 and 100 as 3 gives "500 X " 1000, "100 X " 300, then TOTAL
     * with count 5 and amount 1300.
     */
    private void setData() {
        if (qrResponseModel != null) {
            //set stop id
            String stopId = qrResponseModel.getStopId ();
            if (Utils.isValidString (stopId)) {
                stopIdTv.setText (stopId);
            }
            //set client name
            String clientName = qrResponseModel.getClientName ();
            if (Utils.isValidString (clientName)) {
                clientNameTv.setText (clientName);
            }
            //set total amount
            double totalAmount = qrResponseModel.getTotalAmount ();
            // The expected total is formatted by Utils.getFormattedPrice, and collect later strips
            // the commas from this text to compare it with the counted total.
            String price = Utils.getFormattedPrice (totalAmount);
            if (Utils.isValidString (price)) {
                totalAmtTv.setText (price);
            }
            //extract denominations
            denominationList = new ArrayList<> ();
            String denominationStr = qrResponseModel.getDenominations ();
            TataQrDenominations gd = null;
            int count = 0; double amount = 0.0;
            // When Utils.isValidString rejects the string, gd stays null and the list ends up
            // holding only a TOTAL row with count 0 and amount 0.0.
            if (Utils.isValidString (denominationStr)) {
                gd = gson.fromJson (denominationStr, TataQrDenominations.class);
            }
            if (gd != null) {
                Utils.logD (gd.toString ());

                // Each denomination follows the same steps: a null count means it was absent from
                // the JSON and gets no row; otherwise count times face value is computed as an
                // int, widened to double, and added to amount, and the count is added to count.
                Integer denomination2000 = gd.getDenominations2000 ();
                if (denomination2000 != null) {
                    double d = 2000 * denomination2000;
                    amount = amount + d;
                    // The first denomination assigns instead of adding, which gives the same
                    // result because count is still 0 here.
                    count = denomination2000;
                    denominationList.add (new DenominationData ("2000 X ", denomination2000, d));
                }

                Integer denomination500 = gd.getDenominations500 ();
                if (denomination500 != null) {
                    double d = 500 * denomination500;
                    amount = amount + d;
                    count = count + denomination500;
                    denominationList.add (new DenominationData ("500 X ", denomination500, d));
                }

                Integer denomination200 = gd.getDenominations200 ();
                if (denomination200 != null) {
                    double d = 200 * denomination200;
                    amount = amount + d;
                    count = count + denomination200;
                    denominationList.add (new DenominationData ("200 X ", denomination200, d));
                }

                Integer denomination100 = gd.getDenominations100 ();
                if (denomination100 != null) {
                    double d = 100 * denomination100;
                    amount = amount + d;
                    count = count + denomination100;
                    denominationList.add (new DenominationData ("100 X ", denomination100, d));
                }

                Integer denomination50 = gd.getDenominations50 ();
                if (denomination50 != null) {
                    double d = 50 * denomination50;
                    amount = amount + d;
                    count = count + denomination50;
                    denominationList.add (new DenominationData ("50 X ", denomination50, d));
                }

                Integer denomination20 = gd.getDenominations20 ();
                if (denomination20 != null) {
                    double d = 20 * denomination20;
                    amount = amount + d;
                    count = count + denomination20;
                    denominationList.add (new DenominationData ("20 X ", denomination20, d));
                }

                Integer denomination10 = gd.getDenominations10 ();
                if (denomination10 != null) {
                    double d = 10 * denomination10;
                    amount = amount + d;
                    count = count + denomination10;
                    denominationList.add (new DenominationData ("10 X ", denomination10, d));
                }

                Integer denomination5 = gd.getDenominations5 ();
                if (denomination5 != null) {
                    double d = 5 * denomination5;
                    amount = amount + d;
                    count = count + denomination5;
                    denominationList.add (new DenominationData ("5 X", denomination5, d));
                }

                Integer denomination2 = gd.getDenominations2 ();
                if (denomination2 != null) {
                    double d = 2 * denomination2;
                    amount = amount + d;
                    count = count + denomination2;
                    denominationList.add (new DenominationData ("2 X", denomination2, d));
                }

                Integer denomination1 = gd.getDenominations1 ();
                if (denomination1 != null) {
                    double d = 1 * denomination1;
                    amount = amount + d;
                    count = count + denomination1;
                    denominationList.add (new DenominationData ("1 X", denomination1, d));
                }

            }
            // The TOTAL row always closes the list, carrying the summed count and amount of the
            // rows above it.
            denominationList.add (new DenominationData ("TOTAL", count, amount));

            // The adapter is built over the freshly filled list, so it starts with every row
            // including TOTAL.
            adapter = new MyAdapter (context, R.layout.denomination_child, denominationList);

        }
    }


    /**
     * Runs on each edit of et500. A non-empty entry writes 500 times the count into tv500, e.g.
     * "3" gives "1500", and clearing the field blanks tv500. Either way setTotalDenom then sums
     * all nine labels again.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The field is read again rather than taken from charSequence; both carry the same
            // text, which is trimmed before parsing.
            String d500 = et500.getText ().toString ().trim ();
            if (Utils.isValidString (d500)) {
                int x = Integer.parseInt (d500);
                int d500amt = 500 * x;
                tv500.setText(String.valueOf(d500amt));
                total = total + d500amt;
                setTotalDenom();
            } else {
                tv500.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps as fivehundredWatcher with face value 200, e.g. "4" writes "800" to tv200.
     */
    private TextWatcher twohundredWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d200 = et200.getText ().toString ().trim ();
            if (Utils.isValidString (d200)) {
                int x = Integer.parseInt (d200);
                int d200amt = 200 * x;
                tv200.setText(String.valueOf(d200amt));
                total = total + d200amt;
                setTotalDenom();
            } else {
                tv200.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 100, e.g. "7" writes "700" to tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d100 = et100.getText ().toString ().trim ();
            if (Utils.isValidString (d100)) {

                int x = Integer.parseInt (d100);
                int d100amt = 100 * x;
                tv100.setText(String.valueOf(d100amt));
                total = total + d100amt;
                setTotalDenom();
            } else {
                tv100.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 50, e.g. "3" writes "150" to tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d50 = et50.getText ().toString ().trim ();
            if (Utils.isValidString (d50)) {
                int x = Integer.parseInt (d50);
                int d50amt = 50 * x;
                tv50.setText(String.valueOf(d50amt));
                total = total + d50amt;
                setTotalDenom();
            } else {
                tv50.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 20, e.g. "5" writes "100" to tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d20 = et20.getText ().toString ().trim ();
            if (Utils.isValidString (d20)) {
                int x = Integer.parseInt (d20);
                int d20amt = 20 * x;
                tv20.setText(String.valueOf(d20amt));
                total = total + d20amt;
                setTotalDenom();
            } else {
                tv20.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 10, e.g. "9" writes "90" to tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d10 = et10.getText ().toString ().trim ();
            if (Utils.isValidString (d10)) {
                int x = Integer.parseInt (d10);
                int d10amt = 10 * x;
                tv10.setText(String.valueOf(d10amt));
                total = total + d10amt;
                setTotalDenom();
            } else {
                tv10.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 5, e.g. "6" writes "30" to tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d5 = et5.getText ().toString ().trim ();
            if (Utils.isValidString (d5)) {
                int x = Integer.parseInt (d5);
                int d5amt = 5 * x;
                tv5.setText(String.valueOf(d5amt));
                total = total + d5amt;
                setTotalDenom();
            } else {
                tv5.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 2, e.g. "8" writes "16" to tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d2 = et2.getText ().toString ().trim ();
            if (Utils.isValidString (d2)) {
                int x = Integer.parseInt (d2);
                int d2amt = 2 * x;
                tv2.setText(String.valueOf(d2amt));
                total = total + d2amt;
                setTotalDenom();
            } else {
                tv2.setText ("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same steps with face value 1, so tv1 shows the count itself, e.g. "12" writes "12".
     */
    private TextWatcher oneWatcher = new TextWatcher () {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String d1 = et1.getText ().toString ().trim ();
            if (Utils.isValidString (d1)) {
                int x = Integer.parseInt (d1);
                int d1amt = 1 * x;
                tv1.setText(String.valueOf(d1amt));
                total = total + d1amt;
                Utils.logD("total :"+total);
                setTotalDenom();
            } else {
                tv1.setText ("");
                setTotalDenom();
                total = total;
                Utils.logD("total :"+total);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    int total = 0;
    /**
     * Sums the nine row labels rather than the count fields, so each watcher must write its label
     * before calling this; blank labels add nothing. Example: tv500 "1000", tv100 "300" and tv10
     * "30" give 1330, shown through Utils.getFormattedPrice2, and an all-blank sum shows "0".
     */
    private void setTotalDenom() {
        Utils.logD("set total");
        String tv500Str = tv500.getText().toString().trim();
        String tv200Str = tv200.getText().toString().trim();
        String tv100Str = tv100.getText().toString().trim();
        String tv50Str = tv50.getText().toString().trim();
        String tv20Str = tv20.getText().toString().trim();
        String tv10Str = tv10.getText().toString().trim();
        String tv5Str = tv5.getText().toString().trim();
        String tv2Str = tv2.getText().toString().trim();
        String tv1Str = tv1.getText().toString().trim();

        int totalCountAmount = 0;
        if (Utils.isValidString(tv500Str)) {
            int tv500Amt = Integer.parseInt(tv500Str);
            totalCountAmount = totalCountAmount + tv500Amt;
        }
        if (Utils.isValidString(tv200Str)) {
            int tv200Amt = Integer.parseInt(tv200Str);
            totalCountAmount = totalCountAmount + tv200Amt;
        }
        if (Utils.isValidString(tv100Str)) {
            int tv100Amt = Integer.parseInt(tv100Str);
            totalCountAmount = totalCountAmount + tv100Amt;
        }
        if (Utils.isValidString(tv50Str)) {
            int tv50Amt = Integer.parseInt(tv50Str);
            totalCountAmount = totalCountAmount + tv50Amt;
        }
        if (Utils.isValidString(tv20Str)) {
            int tv20Amt = Integer.parseInt(tv20Str);
            totalCountAmount = totalCountAmount + tv20Amt;
        }
        if (Utils.isValidString(tv10Str)) {
            int tv10Amt = Integer.parseInt(tv10Str);
            totalCountAmount = totalCountAmount + tv10Amt;
        }
        if (Utils.isValidString(tv5Str)) {
            int tv5Amt = Integer.parseInt(tv5Str);
            totalCountAmount = totalCountAmount + tv5Amt;
        }
        if (Utils.isValidString(tv2Str)) {
            int tv2Amt = Integer.parseInt(tv2Str);
            totalCountAmount = totalCountAmount + tv2Amt;
        }
        if (Utils.isValidString(tv1Str)) {
            int tv1Amt = Integer.parseInt(tv1Str);
            totalCountAmount = totalCountAmount + tv1Amt;
        }

        Utils.logD ("total test :"+totalCountAmount);

        Utils.logD("total amount :"+totalCountAmount);

        // Display the total count in TextView
        if (totalCountAmount != 0) {
            // Non-zero sums go through Utils.getFormattedPrice2; collect later parses this label
            // with Double.parseDouble to compare it with the expected amount.
            totalCountTv.setText(Utils.getFormattedPrice2(totalCountAmount));
        } else {
            totalCountTv.setText("0");
        }
    }

    /**
     * Handles the camera result under request 0 and results under REQUEST_CAMERA. Both branches
     * end by rotating a wider-than-tall bitmap 90 degrees to portrait and adding it to the list
     * chosen by addingFakeImage, then refreshing that list's views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.logD ("on activity");
        super.onActivityResult (requestCode, resultCode, data);
        // A cancelled result skips both branches; each branch still requires RESULT_OK on its own.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    // Needs the URI saved in selectImage; the returned intent is not read in this
                    // branch.
                    if (resultCode == RESULT_OK && imageUri != null) {
                        //load full size

                        String uriString = imageUri.toString ();
                        // The last loaded image location is recorded in imagePath before decoding.
                        imagePath = uriString;
                        Bitmap bitmap = null;
                        try {
                            // BitmapScalingUtil.bitmapFromUri loads the photo the camera wrote; an
                            // IOException is logged and the photo is not added to either list.
                            bitmap = BitmapScalingUtil.bitmapFromUri (context, Uri.parse (uriString));
                            if (bitmap != null) {
                                int width = bitmap.getWidth ();
                                int height = bitmap.getHeight ();
                                Matrix matrix = new Matrix ();

                                // Only the width and height decide the turn: a 4000×3000 bitmap is
                                // rotated 90 degrees to 3000×4000, while a 3000×4000 bitmap goes
                                // through an identity matrix.
                                if (width > height) {
                                    // Image is in landscape mode, rotate it to portrait
                                    matrix.postRotate (90);
                                } else {
                                    // Image is already in portrait mode, don't rotate it
                                }
                                Bitmap rotatedBitmap = Bitmap.createBitmap (bitmap, 0, 0, width, height, matrix, true);
                                // A capture goes to the list whose add button started it. Only the
                                // main list is ever encoded into a request.
                                if(addingFakeImage){
                                    Utils.logD("refreshfake call");
                                    fakenotesbitmaps.add(rotatedBitmap);
                                    refreshfake();
                                }else {
                                    Utils.logD("refresh call");
                                    bitmaps.add (rotatedBitmap);
                                    refresh ();
                                }
                            }
                        } catch (IOException e) {
                            Utils.logE (e);
                        }
                    }
                    break;
                case REQUEST_CAMERA:
                    // Reads the image URI from the result data, looks up its file path through the
                    // DATA column and its stored orientation, decodes the file, applies that
                    // orientation, and then applies the same landscape-to-portrait check as
                    // request 0.
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            // This local imageUri shadows the field, so the capture URI saved in
                            // selectImage is left untouched here.
                            Uri imageUri = data.getData ();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            if (imageUri != null) {
                                // The DATA column gives a file path that BitmapFactory.decodeFile
                                // can open directly.
                                Cursor cursor = getContentResolver ().query (imageUri, filePathColumn, null, null, null);
                                if (cursor != null) {
                                    cursor.moveToFirst ();

                                    // The orientation is queried from the same URI, ordered by
                                    // date_added descending; with no rows Rot stays 0 and the
                                    // orientation step leaves the bitmap as it is.
                                    Cursor cur = getContentResolver ().query (imageUri, new String[]{
                                                    MediaStore.Images.ImageColumns.ORIENTATION}, null, null,
                                            "date_added desc");
                                    int Rot = 0;
                                    // moveToNext from the starting position reads only the first
                                    // row's orientation.
                                    if (cur != null && cur.getCount () != 0) {
                                        if (cur.moveToNext ()) {
                                            Rot = cur.getInt (0);
                                            Utils.logD ("Rot : " + Rot);
                                        }
                                    }
                                    if (cur != null) {
                                        cur.close ();
                                    }
                                    imagePath = imageUri.getPath ();
                                    Bitmap decodeFile = BitmapFactory.decodeFile (
                                            cursor.getString (cursor.getColumnIndex (filePathColumn[0])));
                                    if (decodeFile != null) {
                                        // With isCaptured false the stored orientation Rot is used
                                        // as given; the landscape check below runs on the bitmap
                                        // this returns.
                                        decodeFile = rotateImageIfRequired (decodeFile, imageUri, Rot,false);
                                        // base64 is taken after the orientation step but before
                                        // the portrait turn, and it is only logged.
                                        base64 = getBase64 (decodeFile);
                                        int width = decodeFile.getWidth ();
                                        int height = decodeFile.getHeight ();
                                        Matrix matrix = new Matrix ();

                                        if (width > height) {
                                            // Image is in landscape mode, rotate it to portrait
                                            matrix.postRotate (90);
                                        } else {
                                            // Image is already in portrait mode, don't rotate it
                                        }
                                        Bitmap rotatedBitmap = Bitmap.createBitmap (decodeFile, 0, 0, width, height, matrix, true);
                                        if(addingFakeImage){
                                            Utils.logD("refreshfake call");
                                            fakenotesbitmaps.add(rotatedBitmap);
                                            refreshfake();
                                        }else {
                                            Utils.logD("refresh call");
                                            bitmaps.add (rotatedBitmap);
                                            refresh ();
                                        }
                                    }
                                    // The path cursor is closed whether or not the file decoded;
                                    // the orientation cursor was already closed above.
                                    cursor.close ();
                                    if (Utils.isValidString (base64)) {
                                        Utils.logD ("base " + base64);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Notifies imageAdapter, which wraps bitmaps directly, and shows the long-press hint only
     * while Utils.isValidArrayList accepts the main list.
     */
    private void refresh() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged ();
        }
        // The hint tells the user that a long press deletes a photo, so it is hidden once the list
        // is empty.
        if (Utils.isValidArrayList ((ArrayList <?>) bitmaps)) {
            longClickTv.setVisibility (View.VISIBLE);
        } else {
            longClickTv.setVisibility (View.GONE);
        }
    }

    /**
     * Confirms a deletion: Yes dismisses the dialog and calls removeImage, which acts on whichever
     * selection the last long press set; No only dismisses and leaves the selection in place.
     */
    public void showPopUp() {
        final AlertDialog alertDialog = new AlertDialog.Builder (context)
                .setTitle ("Alert")
                .setMessage ("Click yes to delete the image.")
                .setPositiveButton ("Yes", new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss ();
                        removeImage ();
                    }
                })
                .setNegativeButton ("No", new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss ();
                    }
                })
                .show ();

    }

    /**
     * The list that loses the image is the one that was last long-pressed. A fake-notes selection
     * removes only selFakenotesBitmap, otherwise only selBitmap is removed. The selection is
     * cleared afterwards, so a repeated confirm does nothing.
     */
    public void removeImage() {
        if(selFakenotesBitmap != null) {
            // List.remove(Object) drops the first element equal to the selected bitmap, and since
            // Bitmap keeps Object's equality this is the exact instance that was long-pressed.
            fakenotesbitmaps.remove(selFakenotesBitmap);
            refreshfake();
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
     * Starts CameraActivity under REQUEST_CAMERA, so its result goes through the result-data
     * branch of onActivityResult.
     */
    private void takePicture() {
        Intent intent = new Intent (context, CameraActivity.class);
        startActivityForResult (intent, REQUEST_CAMERA);
    }

    /**
     * Returns the image turned by the given angle, or by the angle from getRotation when
     * isCaptured is true. A zero angle returns the input itself; any other angle returns a new
     * bitmap and recycles the input, so callers must use only the returned bitmap.
     */
    private Bitmap rotateImageIfRequired(Bitmap image, Uri selectedImage,int rot,boolean isCaptured) {

        int rotation;
        if(isCaptured) {
            rotation = getRotation(context, selectedImage);
        }else {
            rotation = rot;
        }    Utils.logD ("Rotation : " + rotation);
        if (rotation != 0) {
            Matrix matrix = new Matrix ();
            matrix.postRotate (rotation);
            Bitmap bitmap = Bitmap.createBitmap (image, 0, 0, image.getWidth (), image.getHeight (), matrix, true);
            // After recycle the source pixels are released, and drawing the old bitmap afterwards
            // would fail.
            image.recycle ();
            return bitmap;
        }
        return image;
    }

    /**
     * Reads the orientation column of the first row of all external media-store images ordered by
     * date_added descending, which is the most recently added image, and returns 0 when the query
     * gives no rows.
     */
    private static int getRotation(Context context, Uri imageUri) {
        int rotation = 0;
        ContentResolver content = context.getContentResolver ();
        Cursor mediaCursor = content.query (MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DATE_ADDED},
                null, null, "date_added desc");
        if (mediaCursor != null && mediaCursor.getCount () != 0) {
            while (mediaCursor.moveToNext ()) {
                rotation = mediaCursor.getInt (0);
                // The loop only positions the cursor on its first row; break stops it there.
                break;
            }
        }
        mediaCursor.close ();
        return rotation;
    }

    /**
     * Compresses to JPEG at quality 70 and encodes with NO_WRAP, so each image is one line of
     * Base64 in the JSON; both the payment request list and the image upload use this encoding.
     */
    public static String encodeTobase64(Bitmap imagee) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        imagee.compress (Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray ();
        return Base64.encodeToString (b, Base64.NO_WRAP);
    }

    /**
     * Same as refresh for the fake-notes list: notifies its adapter and shows the fake-notes
     * long-press hint only while that list has photos.
     */
    private void refreshfake() {
        Utils.logD("referesh fake");
        if (imageAdapterfakenotes != null) {
            imageAdapterfakenotes.notifyDataSetChanged ();
        }
        if (Utils.isValidArrayList ((ArrayList<?>) fakenotesbitmaps)) {
            Utils.logD("fake refresh array valid");
            fakelongClickTv.setVisibility(View.VISIBLE);
        } else {
            fakelongClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Renders fakenotesbitmaps the same way ImageAdapter renders the main list, except that a long
     * press selects into selFakenotesBitmap and clears selBitmap, so removeImage deletes from this
     * list.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {
        private LayoutInflater inflater;
        private int layoutId;

        public FakeNotesImageAdapter(Context context, int resource, List<Bitmap> objects) {
            super (context, 0, objects);
            layoutId = resource;
            inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate (layoutId, parent, false);

            ImageViewHolder holder = new ImageViewHolder ();
            holder.image = (ImageView) view.findViewById (R.id.iv_image);
            // The position tag is read back by the click handlers at click time to fetch the
            // bitmap from this adapter.
            holder.image.setTag (position);
            view.setTag (holder);

            Bitmap image = getItem (position);
            if (image != null) {
                holder.image.setImageBitmap (image);
            }

            holder.image.setOnLongClickListener (new View.OnLongClickListener () {
                @Override
                public boolean onLongClick(View view) {
                    int pos = (int) view.getTag ();
                    Bitmap image = getItem (pos);
                    if (image != null) {
                        selFakenotesBitmap = image;
                        selBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });

            holder.image.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag ();
                    Bitmap image = getItem (pos);
                    if (image != null) {
                        imageView.setImageBitmap (image);
                        imageLayout.setVisibility (View.VISIBLE);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Returns true when no error message is pending. Otherwise it builds the dialog with the
     * logout argument taken from isLogout, clears that flag and the global message so the next
     * attempt starts clean, hides the progress dialog, shows the error and returns false so
     * onPostExecute does not move on.
     */
    private boolean showErrorDialog() {
        boolean isSuccess = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length () > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before the dialog shows, so a later call with no new error
            // returns true.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Posts the payment request off the main thread and reports back only through
     * Globals.lastErrMsg and isLogout; doInBackground always returns null, and onPostExecute
     * decides by whether a message was left.
     */
    class QrPostTask extends AsyncTask <TataInitPaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Any earlier progress dialog is closed first, so only one is showing while the task
            // runs.
            Utils.dismissProgressDialog ();
            // The message is reset because onPostExecute treats any non-empty message as a
            // failure.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog (context);
        }

        @Override
        protected String doInBackground(TataInitPaymentReqModel... params) {
            try {
                // The endpoint URL comes from FingPayUtils, and the request body is gson's JSON of
                // the model passed to execute.
                String url = FingPayUtils.getTataCapitalInitPaymentUrl ();
                String jsonStr = "";
                TataInitPaymentReqModel paymentReqModel = params[0];
                // Without a valid URL or a model, jsonStr stays empty and no request is made.
                if (Utils.isValidString (url) && paymentReqModel != null) {
                    jsonStr = gson.toJson (paymentReqModel);
                }
                if (Utils.isValidString (jsonStr)) {
                    Utils.logD (jsonStr);
                    InputStream is = HttpRequest.postData (url, jsonStr, context);
                    if (is != null) {
                        GeneralResponse respModel = Utils.parseResponse (is, GeneralResponse.class);
                        if (respModel != null) {
                            Utils.logD (respModel.toString ());
                            long respCode = respModel.getStatusCode ();
                            // Status codes 10006 and 10018 are checked before the status flag;
                            // either one sets isLogout and keeps the response message for the
                            // dialog.
                            if (respCode == 10006L || respCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = respModel.getMessage ();
                            } else {
                                boolean success = respModel.isStatus();
                                // on success, upload the captured note images
                                if(success){
                                    // After a successful payment post the main photos are sent
                                    // again to the image URL, tagged with the response model's
                                    // status id, but only while checked is set and the list has
                                    // entries. checked and bitmaps are read here on the background
                                    // thread.
                                    if(checked && Utils.isValidArrayList((ArrayList <?>) bitmaps)){
                                        String imageurl = FingPayUtils.getIciciPostImagesUrl();
                                        IciciImagesModel imagereq = new IciciImagesModel();
                                        // qrResponseModel is read again here; this point is only
                                        // reached when collect found it non-null.
                                        imagereq.setStatusId(qrResponseModel.getStatusId());
                                        List<String> list = new ArrayList<> ();
                                        for (Bitmap bitmap : bitmaps) {
                                            String image = encodeTobase64 (bitmap);
                                            if (Utils.isValidString (image)) {
                                                list.add (image);
                                            }
                                        }
                                        imagereq.setImages(list);
                                        // imageGson keeps the Base64 padding characters unescaped
                                        // in the image JSON.
                                        String jsonImage = imageGson.toJson (imagereq);
                                        if (Utils.isValidString(jsonImage)){
                                            InputStream isImage = HttpRequest.postData (imageurl, jsonImage, context);
                                            if(isImage != null){
                                                GeneralResponse responseImage = Utils.parseResponse(isImage,GeneralResponse.class);
                                                if(responseImage != null){
                                                    Utils.logD(responseImage.toString());
                                                    // A failed image upload sets the message, so the
                                                    // screen stays and shows the error even though the
                                                    // payment post succeeded; codes 10006 and 10018 also
                                                    // set isLogout.
                                                    if(!responseImage.isStatus()){
                                                        long code = responseImage.getStatusCode();
                                                        if(code == 10006L || code == 10018L){
                                                            isLogout = true;

                                                        }
                                                        Globals.lastErrMsg = responseImage.getMessage();

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else {
                                    // A payment response with a false status and any other code
                                    // leaves its message for the dialog.
                                    Globals.lastErrMsg = respModel.getMessage();
                                }
                            }
                        }else {
                            // A response that cannot be parsed keeps any message already set, and
                            // otherwise falls back to the response_null string.
                            if (!Utils.isValidString (Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString (R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a network or parsing failure, becomes the message through
                // toString unless a message was already set.
                if (!Utils.isValidString (Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString ();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the progress dialog is closed and the OTP screen opened; on failure
            // showErrorDialog has already closed the progress dialog and shown the error.
            boolean success = showErrorDialog ();
            if(success){
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute (result);
        }
    }

    /**
     * Opens CmsTataOtpScreen with the mobile number, the stored payment request and the response
     * model, then finishes this screen so Back does not return to the filled form.
     */
    private void goNext(){
        Intent intent = new Intent (context, CmsTataOtpScreen.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on, so a result set by
        // the OTP screen reaches whoever started this screen for a result.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        String mobile = mobileEt.getText().toString().trim();
        intent.putExtra("mobile", mobile);
        intent.putExtra("postmodel", paymentReqModel);
        intent.putExtra("RESP_MODEL", qrResponseModel);
        startActivity(intent);
        finish();
    }

}
