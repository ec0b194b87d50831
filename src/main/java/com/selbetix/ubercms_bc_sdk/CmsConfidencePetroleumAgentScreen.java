/*
 * Drives an agent's cash-collection confirmation screen: it shows the stop, client, amount and a
 * denomination breakdown read from Globals.qrInfo and Globals.qrResponse, takes a 10-digit mobile
 * number and confirmation checkboxes, and lets the agent attach up to three camera images. On
 * Collect it builds an IciciQrPostModel from those globals, stored preferences and the model
 * passed in the launching intent. QrPostTask posts it off the main thread, then uploads the images
 * as Base64 JPEGs when the notes box is ticked. Errors come back through Globals.lastErrMsg and
 * isLogout, which showErrorDialog reads and clears; with no error the activity opens
 * CmsSuccessScreen and finishes. The bitmaps list is shared by the image adapter, the delete flow
 * and the upload.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CmsConfidencePetroleumAgentScreen extends BaseActivity {

    /**
     * Request code that onActivityResult matches to accept images returned by CameraActivity.
     */
    public static final int REQUEST_CAMERA = 1;
    private TextView screenTv, clientNameTv;
    private TextView versionTv;
    private TextView stopIdTv, totalAmtTv, longClickTv;
    private EditText mobileEt;
    private NonScrollableListView listView;
    private CheckBox totalCb, notesCb;
    private LinearLayout imagesLayout;
    private ListView capImagesLv;
    private ImageView addIv;
    private Button collectBtn;
    private Context context;
    private DataSource dataSource;
    /**
     * Captured images in capture order; this same list instance backs imageAdapter, so it must be
     * changed in place and followed by refresh() rather than replaced with a new list.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Image chosen by a long press, held until removeImage drops it from bitmaps.
     */
    private Bitmap selBitmap = null;
    /**
     * Rebuilt by setData; each entry becomes one row of the denomination list.
     */
    private List<DenominationData> denominationList = new ArrayList<DenominationData>();
    private MyAdapter adapter;

    private ImageAdapter imageAdapter;

    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Set on the background thread when the server returns either logout status code, and reset by
     * showErrorDialog after it picks the dialog variant.
     */
    private boolean isLogout = false;
    /**
     * Separate Gson with HTML escaping turned off, so characters in the Base64 image strings such
     * as '=' are written literally instead of as unicode escapes.
     */
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Mirrors the notes checkbox; doInBackground reads it to decide whether images are uploaded.
     */
    private boolean checked = false;
    /**
     * Starts as the model decoded from the launching intent and is then replaced by the model
     * actually submitted, which goNext serializes.
     */
    private IciciQrPostModel iciciQrPostModel;
    private View blurView;
    private ImageView imageView;
    private Button okBtn;
    private RelativeLayout imageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_agent_screen);
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets and, while the keyboard is open, replaces the
        // bottom padding with the IME height so the input fields stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });

        // Get the insets controller
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (windowInsetsController != null) {
            // Set the status bar and navigation bar icon color to dark (light colored theme)
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(this);
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.confidence_petroleum));
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // The version label keeps its layout default when no valid version string is returned.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        stopIdTv = (TextView) findViewById(R.id.tv_stop_id);
        clientNameTv = (TextView) findViewById(R.id.tv_client_name);
        totalAmtTv = (TextView) findViewById(R.id.tv_total_amount);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        listView = (NonScrollableListView) findViewById(R.id.lv_denominations);
        totalCb = (CheckBox) findViewById(R.id.cb_total);
        notesCb = (CheckBox) findViewById(R.id.cb_notes);
        // Only the notes checkbox gets a listener; the total checkbox is read directly when
        // Collect is pressed.
        notesCb.setOnCheckedChangeListener(changeListener);
        imagesLayout = (LinearLayout) findViewById(R.id.layout_images);
        longClickTv = (TextView) findViewById(R.id.tv_long_click);
        addIv = (ImageView) findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        capImagesLv = (ListView) findViewById(R.id.lv_cap_images);
        // The adapter wraps the bitmaps field itself, so later changes to that list appear after
        // notifyDataSetChanged.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // Consuming every touch on the dim layer keeps taps from reaching the views underneath
        // while the image popup is open.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        imageView = (ImageView) findViewById(R.id.iv_image_view);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        // setData runs only after all views are bound because it writes into the text views and
        // installs the denomination adapter.
        setData();

        // The caller passes a prior post model as JSON; its FingPay transaction id and status id
        // are copied into the request built on Collect.
        String postmodel = getIntent().getStringExtra("postmodel");
        Gson gson = new Gson();
        iciciQrPostModel = gson.fromJson(postmodel, IciciQrPostModel.class);
        Utils.logD("fp agent screen :" + iciciQrPostModel);
    }

    /**
     * Builds one row per note denomination with a positive count, worth face value times count,
     * then an optional coins row and a TOTAL row. For example 2 of 2000, 1 of 500 and coins worth
     * 30 give rows (2, 4000), (1, 500), (-1, 30) and TOTAL (3, 4530). Nothing is shown when either
     * global is null.
     */
    private void setData() {
        if (Globals.qrResponse != null && Globals.qrInfo != null) {
            String stopId = Globals.qrInfo.getStopID();
            if (Utils.isValidString(stopId)) {
                stopIdTv.setText(stopId);
            }
            String clientName = Globals.qrResponse.getData().getClientName();
            if (Utils.isValidString(clientName)) {
                clientNameTv.setText(clientName);
            }
            // The header amount comes from qrInfo's own total, separate from the total summed
            // below from the counts.
            String amount = Utils.getFormattedPrice(Globals.qrInfo.getTotalAmount());
            if (Utils.isValidString(amount)) {
                totalAmtTv.setText(amount);
            }
            denominationList = new ArrayList<DenominationData>();

            double total = 0;
            int twoThousand = Globals.qrInfo.getDenominations2000();
            // count sums note pieces only; coins add to total but never to count.
            int count = 0;
            if (twoThousand > 0) {
                // The product is computed in int and only then widened to double.
                double value = twoThousand * 2000;
                total = total + value;
                count = count + twoThousand;
                DenominationData twoThousands = new DenominationData("2000 X ", twoThousand, value);
                denominationList.add(twoThousands);
            }
            int fiveHundred = Globals.qrInfo.getDenominations500();
            if (fiveHundred > 0) {
                double value = fiveHundred * 500;
                total = total + value;
                count = count + fiveHundred;
                DenominationData fiveHundreds = new DenominationData("500 X ", fiveHundred, value);
                denominationList.add(fiveHundreds);
            }
            int twoHundred = Globals.qrInfo.getDenominations200();
            if (twoHundred > 0) {
                double value = twoHundred * 200;
                total = total + value;
                count = count + twoHundred;
                DenominationData twoHundreds = new DenominationData("200 X ", twoHundred, value);
                denominationList.add(twoHundreds);
            }
            int hundred = Globals.qrInfo.getDenominations100();
            if (hundred > 0) {
                double value = hundred * 100;
                total = total + value;
                count = count + hundred;
                DenominationData hundreds = new DenominationData("100 X ", hundred, value);
                denominationList.add(hundreds);
            }
            int fifty = Globals.qrInfo.getDenominations50();
            if (fifty > 0) {
                double value = fifty * 50;
                total = total + value;
                count = count + fifty;
                DenominationData fifties = new DenominationData("50 X ", fifty, value);
                denominationList.add(fifties);
            }
            int twenty = Globals.qrInfo.getDenominations20();
            if (twenty > 0) {
                double value = twenty * 20;
                total = total + value;
                count = count + twenty;
                DenominationData twentys = new DenominationData("20 X ", twenty, value);
                denominationList.add(twentys);
            }
            int ten = Globals.qrInfo.getDenominations10();
            if (ten > 0) {
                double value = ten * 10;
                total = total + value;
                count = count + ten;
                DenominationData tens = new DenominationData("10 X ", ten, value);
                denominationList.add(tens);
            }
            // coins are counted by value, not by piece
            double coins = Globals.qrInfo.getDenominationsCoins();
            if (coins > 0) {
                total = total + coins;
                // A count of -1 marks the row whose count MyAdapter shows as " - " instead of a
                // number.
                DenominationData coin = new DenominationData("Coins", -1, coins);
                denominationList.add(coin);
            }
            // The TOTAL row is always last, even when every count is zero, in which case it reads
            // (0, 0).
            DenominationData totals = new DenominationData("TOTAL", count, total);
            denominationList.add(totals);
            adapter = new MyAdapter(context, R.layout.denomination_child, denominationList);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Shared click handler for the add-image icon, the Collect button and the popup's OK button,
     * told apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_add) {
                int size = bitmaps.size();
                // Allows a capture while at most two images are held, so the add button caps the
                // list at three.
                if (size <= 2) {
                    takePicture();
                } else {
                    String toastMsg = getString(R.string.max_images);
                    Utils.showToast(context, toastMsg);
                }
            } else if (id == R.id.btn_collect) {
                String mobile = mobileEt.getText().toString().trim();
                // Checks run in order and stop at the first failure: a mobile of exactly 10
                // characters after trimming, then the total confirmation, then, only when notes
                // are ticked, an image list that Utils.isValidArrayList accepts.
                if (!Utils.isValidString(mobile) || mobile.length() != 10) {
                    String toastMsg = getString(R.string.valid_mobile);
                    Utils.showSimpleAlert(CmsConfidencePetroleumAgentScreen.this, toastMsg);
                } else if (!totalCb.isChecked()) {
                    String toastMsg = getString(R.string.total_confirm);
                    Utils.showSimpleAlert(CmsConfidencePetroleumAgentScreen.this, toastMsg);
                } else if (notesCb.isChecked() && (!notesCb.isChecked() || !Utils.isValidArrayList((ArrayList<?>) bitmaps))) {
                    String toastMsg = getString(R.string.notes_confirm);
                    Utils.showSimpleAlert(CmsConfidencePetroleumAgentScreen.this, toastMsg);
                } else {
                    Utils.dismissKeyboard(mobileEt);
                    IciciQrPostModel postModel = new IciciQrPostModel();

                    postModel.setQrInfo(Globals.qrInfo);
                    // Nothing is posted when the QR response carries no data.
                    IciciQrPostModel data = Globals.qrResponse.getData();

                    if (data != null) {
                        Globals.selectedCorporate = 443;
                        postModel.setBcLatitude(data.getBcLatitude());
                        postModel.setBcLongitude(data.getBcLongitude());

                        // bcId stays unset when there is no merchant login or it holds no merchant
                        // id.
                        if (Globals.merchantLoginData != null) {
                            Integer merchantId = Globals.merchantLoginData.getMerchantId();
                            if (merchantId != null) {
                                postModel.setBcId(merchantId);
                            }
                        }
                        // Login id comes from the USERNAME_PREF shared preference.
                        postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                        postModel.setCorporateId(443);
                        postModel.setImei(Utils.getImei(context));
                        postModel.setMobileNumber(mobile);
                        postModel.setStatusId(data.getStatusId());
                        if (iciciQrPostModel.getFingPayTransactionId() != null) {
                            postModel.setFingPayTransactionId(iciciQrPostModel.getFingPayTransactionId());
                        }
                        // This second setStatusId replaces the value taken from the QR response
                        // with the one from the intent model.
                        postModel.setStatusId(iciciQrPostModel.getStatusId());
                        postModel.setQrInfo(Globals.qrInfo);

                        // Kept so goNext forwards exactly what was submitted.
                        iciciQrPostModel = postModel;
                        new QrPostTask().execute(postModel);
                    }
                }
            } else if (id == R.id.btn_ok) {
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The captured image arrives in onActivityResult under REQUEST_CAMERA.
     */
    private void takePicture() {
        Intent cameraIntent = new Intent(context, CameraActivity.class);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored and leave the image list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            try {
                Bundle bundle = data.getExtras();

                // CameraActivity returns the image location as an EXTRA_STREAM Uri in the result
                // extras.
                Uri myUri = (Uri) bundle.get(Intent.EXTRA_STREAM);
                String imageUri = myUri.toString();
                Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(imageUri));

                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // rotate landscape captures to portrait
                    if (width > height) {
                        matrix.postRotate(90);
                    }

                    // For a 4000x3000 capture the 90 degree rotation yields a 3000x4000 bitmap; a
                    // portrait capture passes through with the identity matrix.
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    bitmaps.add(bmp);
                    refresh();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the image list and shows the long-press hint only while the list passes
     * Utils.isValidArrayList.
     */
    private void refresh() {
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
     * Holds the three text views of one denomination row.
     */
    public class ViewHolder {

        public TextView denominationTv, countTv;
        public TextView valueTv;
    }

    /**
     * Renders denominationList rows; the resource passed to super is 0 because getView inflates
     * layoutId itself.
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {

        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int layId, List<DenominationData> notifications) {
            super(context, 0, notifications);
            this.layoutId = layId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A fresh row is inflated on every call, so the recycled view argument is not used.
            View theView = inflater
                    .inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.denominationTv = theView.findViewById(R.id.tv_denomination);
            viewHolder.countTv = theView.findViewById(R.id.tv_count);
            viewHolder.valueTv = theView.findViewById(R.id.tv_value);
            theView.setTag(viewHolder);
            DenominationData denData = getItem(position);
            String denomination = denData.getDenomination();
            if (Utils.isValidString(denomination)) {
                viewHolder.denominationTv.setText(denomination);
            }
            int count = denData.getCount();
            // The coins row carries -1 and gets a dash; every other row shows its count.
            if (count != -1) {
                viewHolder.countTv.setText(String.valueOf(count));
            } else {
                viewHolder.countTv.setText(" - ");
            }
            double total = denData.getTotal();
            // An invalid formatted string leaves the value cell at its layout default.
            String val = Utils.getFormattedPrice(total, "#,##,##,##0");
            if (Utils.isValidString(val)) {
                viewHolder.valueTv.setText(val);
            }
            return theView;
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 70 and returns Base64 without line breaks, so each
     * image is one continuous JSON string.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);

        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Posts the confirmation and, when needed, the images on a background thread; it reports back
     * only through Globals.lastErrMsg, isLogout and Globals.paymentResponse, and its String result
     * is always null.
     */
    class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Clearing lastErrMsg first means a message left by an earlier run cannot be taken as
            // this run's error.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);

        }

        @Override
        protected String doInBackground(IciciQrPostModel... etl) {
            try {
                String url = FingPayUtils.getIciciQrConfirmUrl();
                IciciQrPostModel postModel = etl[0];
                String json = "";
                if (Utils.isValidString(url) && postModel != null) {
                    json = gson.toJson(postModel);
                }
                // json stays empty when the URL is invalid or no model was passed, and then no
                // request is sent.
                if (Utils.isValidString(json)) {
                    Utils.logD(json);
                    InputStream inputStream = HttpRequest.postData(url, json, context);
                    if (inputStream != null) {
                        PaymentResponse response = Utils.parseResponse(inputStream, PaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();
                            // Either of these two status codes sets isLogout so the error dialog
                            // is built in its logout form.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else if (response.isStatus()) {
                                // The payment response is stored before the image upload, so it
                                // stays set even when the upload fails, while the recorded message
                                // keeps the user from moving on.
                                Globals.paymentResponse = response;
                                // Images go up only after a successful confirmation and only while
                                // the notes box is ticked.
                                if (checked && Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                    String qrUrl = FingPayUtils.getIciciPostImagesUrl();
                                    IciciImagesModel imagesModel = new IciciImagesModel();
                                    // The image upload is tied to the confirmation by the
                                    // submitted model's status id.
                                    imagesModel.setStatusId(postModel.getStatusId());
                                    List<String> images = new ArrayList<String>();
                                    for (Bitmap bitmap : bitmaps) {
                                        String img = encodeTobase64(bitmap);
                                        if (Utils.isValidString(img)) {
                                            images.add(img);
                                        }
                                    }
                                    imagesModel.setImages(images);
                                    String imagesJson = imageGson.toJson(imagesModel);
                                    if (Utils.isValidString(imagesJson)) {
                                        InputStream inputStream1 = HttpRequest.postData(qrUrl, imagesJson, context);
                                        if (inputStream1 != null) {
                                            GeneralResponse gnRes = Utils.parseResponse(inputStream1, GeneralResponse.class);
                                            if (gnRes != null) {
                                                Utils.logD(gnRes.toString());
                                                // Inside the image branch only a failed image
                                                // response records a message; a null stream or
                                                // unparsed body adds none.
                                                if (!gnRes.isStatus()) {
                                                    long statusCode1 = gnRes.getStatusCode();
                                                    if (statusCode1 == 10006 || statusCode1 == 10018) {
                                                        isLogout = true;
                                                        Globals.lastErrMsg = gnRes.getMessage();
                                                    } else {
                                                        Globals.lastErrMsg = gnRes.getMessage();
                                                    }
                                                }
                                            }
                                        }
                                    }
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
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // showErrorDialog returns true only when no message was recorded; on an error it
            // dismisses the progress dialog itself and the screen stays open for another try.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }

    }

    public class ImageViewHolder {
        public ImageView image;
    }

    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int layId, List<Bitmap> bitmaps) {
            super(context, 0, bitmaps);
            this.layoutId = layId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            View theView = inflater
                    .inflate(layoutId, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder();
            viewHolder.image = (ImageView) theView.findViewById(R.id.iv_image);
            // The row position is stored on the image so both listeners can look the bitmap up
            // again.
            viewHolder.image.setTag(position);
            theView.setTag(viewHolder);
            Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                viewHolder.image.setImageBitmap(bitmap);
            }
            viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap bm = getItem(pos);
                    if (bm != null) {
                        // Records the bitmap for removeImage, then asks for confirmation in the
                        // delete dialog.
                        selBitmap = bm;
                        showPopUp();
                    }
                    return true;
                }
            });
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap bm = getItem(pos);
                    if (bm != null) {
                        // A tap shows the image in the full-screen popup; the OK button hides it
                        // again.
                        imageView.setImageBitmap(bm);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return theView;
        }
    }

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Hiding the image area does not clear bitmaps, so earlier captures reappear when the
            // box is ticked again; they are uploaded only while it is ticked.
            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    public void showPopUp() {
        // Not cancelable, so a back press or an outside tap does not dismiss it.
        final CustomDialog2 dialog = new CustomDialog2(CmsConfidencePetroleumAgentScreen.this, getString(R.string.del_image));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Removes the image picked by the last long press and clears the selection, so a repeated call
     * does nothing.
     */
    public void removeImage() {
        if (selBitmap != null) {
            // List.remove drops only the first matching entry.
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
    }

    /**
     * Builds and shows the alert for a non-empty lastErrMsg, passing true as the last argument
     * when the error was a logout status; the message and isLogout are reset before showing so the
     * next run starts clean. Returns true when there was nothing to show.
     */
    private boolean showErrorDialog() {
        boolean noError = false;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsConfidencePetroleumAgentScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsConfidencePetroleumAgentScreen.this, Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        } else {
            noError = true;
        }
        return noError;
    }

    /**
     * Hands the mobile number and the submitted model to CmsSuccessScreen;
     * FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to it, and finish removes
     * this screen from the back stack.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.putExtra("mobile", mobileEt.getText().toString().trim());
        intent.putExtra("postmodel", new Gson().toJson(iciciQrPostModel));
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
