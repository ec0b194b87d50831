/*
 * Shows the cash details of a scanned collection QR and submits the agent's confirmation of it.
 * onCreate wires the views. setData builds a denomination table from Globals.qrInfo and
 * Globals.qrResponse. The agent can capture up to three note photos through CameraActivity, and
 * long-click a photo to delete it. The collect handler checks the mobile number and the two
 * checkboxes, then builds the post model. QrPostTask posts the confirmation, then the base64
 * images. Results come back through Globals.lastErrMsg and isLogout: an error opens a
 * CustomDialogRnfi, and success goes to CmsSuccessScreen.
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

/**
 * Several pieces share state in this activity: ImageAdapter and QrPostTask read the same bitmaps
 * list, the notes checkbox listener sets checked, and the click handler replaces iciciQrPostModel
 * before the task starts and goNext serializes it.
 */
public class CmsIciciAgentScreen extends BaseActivity {
    private TextView screenTv;
    private TextView versionTv;
    private Context context;
    private DataSource dataSource;

    private TextView stopIdTv;
    private TextView clientNameTv;
    private TextView totalAmtTv;
    private NonScrollableListView listView;

    private CheckBox totalCb;
    private CheckBox notesCb;

    private LinearLayout imagesLayout;
    private TextView longClickTv;
    private ImageView addIv;
    private ListView capImagesLv;
    private ImageAdapter imageAdapter;
    /**
     * This same list instance backs imageAdapter. Camera results add to it and removeImage removes
     * from it, so refresh must be called afterwards to redraw the list. QrPostTask iterates it on
     * a background thread to build the upload.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Set by an image's long-click handler just before the delete dialog opens; removeImage uses
     * it and then clears it to null.
     */
    private Bitmap selBitmap = null;
    /**
     * Rebuilt by setData: one row for each denomination with a count above zero, an optional coins
     * row, and always a final TOTAL row.
     */
    private List<DenominationData> denominationList = new ArrayList<>();
    private MyAdapter adapter;

    private EditText mobileEt;
    private Button collectBtn;
    private RelativeLayout imageLayout;
    private View blurView;
    private ImageView imageView;
    private Button okBtn;
    private Gson gson = new Gson();
    /**
     * First parsed from the "postmodel" intent extra, which supplies the FingPay transaction id
     * and status id. The collect handler then replaces it with the model actually posted, and
     * goNext forwards that model.
     */
    private IciciQrPostModel iciciQrPostModel;
    PaymentResponse trResponse;
    /**
     * Set by the background task when a response carries status code 10006 or 10018.
     * showErrorDialog reads it to choose the dialog variant and then resets it to false.
     */
    private boolean isLogout = false;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    public static final int REQUEST_CAMERA = 1;
    /**
     * Mirrors the notes checkbox state so the background task can decide on the image upload
     * without touching the view.
     */
    private boolean checked = false;

    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_agent_screen);
        EdgeToEdge.enable(this);
        // Each time insets are dispatched, the padding is reset to the system-bar insets. This
        // keeps content clear of the status and navigation bars once edge-to-edge drawing is
        // enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding with IME + system insets
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // While the keyboard is showing, its height replaces the bottom padding so the mobile
            // field and collect button stay above it; when it hides, the bottom falls back to the
            // navigation bar inset.
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true); // ✅ dark icons for light status bar
            controller.setAppearanceLightNavigationBars(true); // ✅ dark icons for light navigation bar
        }
        context = CmsIciciAgentScreen.this;
        dataSource = new DataSource(context);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.icici));

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        stopIdTv = findViewById(R.id.tv_stop_id);
        clientNameTv = findViewById(R.id.tv_client_name);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        mobileEt = findViewById(R.id.et_mobile);
        listView = findViewById(R.id.lv_denominations);

        totalCb = findViewById(R.id.cb_total);

        notesCb = findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListener);

        imagesLayout = findViewById(R.id.layout_images);
        longClickTv = findViewById(R.id.tv_long_click);

        addIv = findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        capImagesLv = findViewById(R.id.lv_cap_images);
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout = findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // The overlay behind the image popup consumes every touch by returning true, so the
        // controls beneath it can't be tapped while a photo is enlarged.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        imageView = findViewById(R.id.iv_image_view);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);

        setData();

        String postIntent = getIntent().getStringExtra("postmodel");
        iciciQrPostModel = new Gson().fromJson(postIntent, IciciQrPostModel.class);
        Utils.logD("fp agent screen :" + iciciQrPostModel);

    }

    private void setData() {
        // Both globals must be set; otherwise the labels keep their layout text and no adapter is
        // attached to the denomination list.
        if (Globals.qrResponse != null) {
            if (Globals.qrInfo != null) {
                String stopId = Globals.qrInfo.getStopID();
                if (Utils.isValidString(stopId)) {
                    stopIdTv.setText(stopId);
                }
                String clientName = Globals.qrResponse.getData().getClientName();
                if (Utils.isValidString(clientName)) {
                    clientNameTv.setText(clientName);
                }

                String totalAmt = Utils.getFormattedPrice(Globals.qrInfo.getTotalAmount());
                if (Utils.isValidString(totalAmt)) {
                    totalAmtTv.setText(totalAmt);
                }

                // totalCount counts only notes; totalValue also adds the coins amount, which is
                // taken as a rupee value rather than a count.
                int totalCount = 0;
                double totalValue = 0;
                denominationList = new ArrayList<>();

                int twoThousand = Globals.qrInfo.getDenominations2000();
                if (twoThousand > 0) {
                    // Each note row stores count times face value; for example, 3 notes of 500
                    // give a row "500 X ", 3, 1500.0.
                    double value = twoThousand * 2000;
                    totalCount = totalCount + twoThousand;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("2000 X ", twoThousand, value));
                }
                int fhund = Globals.qrInfo.getDenominations500();
                if (fhund > 0) {
                    double value = fhund * 500;
                    totalCount = totalCount + fhund;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("500 X ", fhund, value));
                }
                int twhund = Globals.qrInfo.getDenominations200();
                if (twhund > 0) {
                    double value = twhund * 200;
                    totalCount = totalCount + twhund;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("200 X ", twhund, value));
                }

                int hund = Globals.qrInfo.getDenominations100();
                if (hund > 0) {
                    double value = hund * 100;
                    totalCount = totalCount + hund;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("100 X ", hund, value));
                }
                int fifty = Globals.qrInfo.getDenominations50();
                if (fifty > 0) {
                    double value = fifty * 50;
                    totalCount = totalCount + fifty;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("50 X ", fifty, value));
                }
                int twenty = Globals.qrInfo.getDenominations20();
                if (twenty > 0) {
                    double value = twenty * 20;
                    totalCount = totalCount + twenty;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("20 X ", twenty, value));
                }
                int ten = Globals.qrInfo.getDenominations10();
                if (ten > 0) {
                    double value = ten * 10;
                    totalCount = totalCount + ten;
                    totalValue = totalValue + value;
                    denominationList.add(new DenominationData("10 X ", ten, value));
                }
                int coins = Globals.qrInfo.getDenominationsCoins();
                // Coins are stored with count -1, which MyAdapter renders as " - ". Example:
                // 2×500, 1×100 and coins 7 produce TOTAL with count 3 and value 1107.0.
                if (coins > 0) {
                    totalValue = totalValue + coins;
                    denominationList.add(new DenominationData("Coins", -1, (double) coins));
                }
                denominationList.add(new DenominationData("TOTAL", totalCount, totalValue));

                adapter = new MyAdapter(context, R.layout.denomination_child, denominationList);
                listView.setAdapter(adapter);
            }
        }
    }

    private void takePicture() {
        Intent intent = new Intent(context, CameraActivity.class);
        // The request code lets onActivityResult tell this result apart from others.
        startActivityForResult(intent, REQUEST_CAMERA);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns early, leaving the image list unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA) {
            try {
                // The captured image's Uri comes back in the EXTRA_STREAM extra; it is converted
                // to a string and parsed again before BitmapScalingUtil loads it.
                String imagePath = ((Uri) data.getExtras().get(Intent.EXTRA_STREAM)).toString();
                Uri imageUri = Uri.parse(imagePath);
                Bitmap imageBitmap = null;

                imageBitmap = BitmapScalingUtil.bitmapFromUri(context, imageUri);

                if ((imageBitmap != null)) {
                    int w = imageBitmap.getWidth();
                    int h = imageBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Landscape frames are turned 90 degrees so every stored photo is portrait;
                    // for example, a 4000×3000 image becomes 3000×4000. Square or portrait frames
                    // keep an identity matrix.
                    if (w > h) {
                        matrix.postRotate(90);
                    }
                    // The filter flag smooths the bitmap while it is resampled under the matrix.
                    Bitmap adjustedBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, w, h, matrix, true);
                    bitmaps.add(adjustedBitmap);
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
     * Redraws the photo list and shows the long-click hint only when at least one photo exists.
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
     * Compresses at JPEG quality 70 to keep the upload smaller. NO_WRAP keeps each string on a
     * single line, with no newlines inside the JSON array.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    //image adapter
    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Each row shows one captured bitmap. A tap opens it full size in the popup; a long press
     * offers to delete it.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int resource, List<Bitmap> objects) {
            // Passes resource 0 because getView inflates layoutId itself and never relies on
            // ArrayAdapter's default view building.
            super(context, 0, objects);
            layoutId = resource;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; convertView is not reused.
            convertView = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            // The row position is stored on the ImageView so the click listeners can look up the
            // bitmap at the moment they fire.
            holder.image.setTag(position);

            convertView.setTag(holder);

            Bitmap bitmap = getItem(position);
            if ((bitmap != null)) {
                holder.image.setImageBitmap(bitmap);
            }
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap selectedBitmap = getItem(pos);
                    if ((selectedBitmap != null)) {
                        selBitmap = selectedBitmap;
                        showPopUp();
                    }
                    // Returning true consumes the long press, so the plain click listener does not
                    // also open the popup.
                    return true;
                }
            });

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap selectedBitmap = getItem(pos);
                    if ((selectedBitmap != null)) {
                        imageView.setImageBitmap(selectedBitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    //denomination adapter
    public class ViewHolder {
        public TextView denominationTv;
        public TextView countTv;
        public TextView valueTv;
    }

    /**
     * Renders DenominationData rows: a label, a count and a value formatted by
     * Utils.getFormattedPrice with the pattern passed here.
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {

        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int resource, List<DenominationData> objects) {
            super(context, 0, objects);
            layoutId = resource;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.denominationTv = (TextView) convertView.findViewById(R.id.tv_denomination);
            holder.countTv = (TextView) convertView.findViewById(R.id.tv_count);
            holder.valueTv = (TextView) convertView.findViewById(R.id.tv_value);

            convertView.setTag(holder);

            DenominationData data = getItem(position);

            String denomination = data.getDenomination();
            if (Utils.isValidString(denomination)) {
                holder.denominationTv.setText(denomination);
            }
            int count = data.getCount();
            // -1 marks the coins row, which has a value but no note count.
            if (count != -1) {
                holder.countTv.setText(String.valueOf(count));
            } else {
                holder.countTv.setText(" - ");
            }
            String value = Utils.getFormattedPrice(data.getTotal(), "#,##,##,##0");
            if (Utils.isValidString(value)) {
                holder.valueTv.setText(value);
            }
            return convertView;
        }
    }

    /**
     * Handles three views by id: the add-photo icon, the collect button, and the popup's OK
     * button.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.iv_add) {
                // The check runs before the new photo is added, so sizes 0, 1 and 2 still allow a
                // capture; at most three photos can be collected.
                if (bitmaps.size() <= 2) {
                    takePicture();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }

            } else if (id == R.id.btn_collect) {
                String mobile = mobileEt.getText().toString().trim();

                // The trimmed input must be exactly 10 characters; content is not checked beyond
                // Utils.isValidString.
                if (Utils.isValidString(mobile) && mobile.length() == 10) {
                    // The agent must tick the total-amount confirmation before anything is posted;
                    // otherwise an alert explains what is missing.
                    if (totalCb.isChecked()) {
                        // note images are only required when the notes box is checked
                        if (!notesCb.isChecked() || Utils.isValidArrayList((ArrayList) bitmaps)) {
                            Utils.dismissKeyboard(mobileEt);
                            IciciQrPostModel qrPostModel = new IciciQrPostModel();
                            qrPostModel.setQrInfo(Globals.qrInfo);
                            // Location and status come from the QR lookup response. If it has no
                            // data, nothing is posted and no message is shown.
                            IciciQrPostModel postModel = Globals.qrResponse.getData();

                            if (postModel != null) {
                                Globals.selectedCorporate = 443;
                                qrPostModel.setBcLatitude(postModel.getBcLatitude());
                                qrPostModel.setBcLongitude(postModel.getBcLongitude());
                                if (Globals.merchantLoginData != null) {
                                    Integer bcId = Globals.merchantLoginData.getMerchantId();
                                    if (bcId != null) {
                                        qrPostModel.setBcId(bcId);
                                    }
                                }
                                // The BC login id is read from shared preferences under
                                // USERNAME_PREF.
                                qrPostModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                qrPostModel.setCorporateId(443);
                                qrPostModel.setImei(Utils.getImei(context));
                                qrPostModel.setMobileNumber(mobile);
                                qrPostModel.setStatusId(postModel.getStatusId());
                                // The FingPay transaction id comes only from the model passed in
                                // the intent, and is copied only when present.
                                if (iciciQrPostModel.getFingPayTransactionId() != null) {
                                    qrPostModel.setFingPayTransactionId(iciciQrPostModel.getFingPayTransactionId());
                                }
                                // This second setStatusId runs after the one above, so the posted
                                // status id is the one from the intent's model.
                                qrPostModel.setStatusId(iciciQrPostModel.getStatusId());
                                qrPostModel.setQrInfo(Globals.qrInfo);
                                // Replacing the field before the task runs means goNext later
                                // forwards exactly what was posted, including the mobile number.
                                iciciQrPostModel = qrPostModel;
                                new QrPostTask().execute(qrPostModel);
                            }
                        } else {
                            Utils.showSimpleAlert(CmsIciciAgentScreen.this, getString(R.string.notes_confirm));
                        }

                    } else {
                        Utils.showSimpleAlert(CmsIciciAgentScreen.this, getString(R.string.total_confirm));
                    }

                } else {
                    Utils.showSimpleAlert(CmsIciciAgentScreen.this, getString(R.string.valid_mobile));
                }

            } else if (id == R.id.btn_ok) {
                // Closes the enlarged-image popup opened by tapping a thumbnail.
                imageLayout.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Showing the images section and setting checked together keeps the UI and the upload decision
     * in step when the notes box is toggled.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                imagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * Opens a non-cancellable confirmation for deleting selBitmap, which the long-click handler
     * set just before this call.
     */
    public void showPopUp() {
        CustomDialog2 dialog = new CustomDialog2(CmsIciciAgentScreen.this, getString(R.string.del_image));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing unless a photo has been selected. It removes the matching element from the
     * shared list, redraws, and clears the selection so a second call has no effect.
     */
    public void removeImage() {
        if ((selBitmap != null)) {
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
    }

    // confirms the QR collection and uploads the captured note images
    class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

        @Override
        protected void onPreExecute() {

            // Clears any leftover error message so that onPostExecute only reacts to errors from
            // this run.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(IciciQrPostModel... model) {

            // Only the first argument is used; execute is always called here with one model.
            IciciQrPostModel fpPostModel = model[0];
            String postedJson = "";
            try {

                String url = FingPayUtils.getIciciQrConfirmUrl();

                if (Utils.isValidString(url)) {
                    if (fpPostModel != null) {
                        postedJson = gson.toJson(fpPostModel);
                    }
                }

                // If the confirm URL is empty or the model is null, postedJson stays empty. No
                // request is made and no error is set, so onPostExecute goes straight to goNext.
                if (Utils.isValidString(postedJson)) {
                    Utils.logD(postedJson);
                    InputStream inputStream = HttpRequest.postData(url, postedJson, context);
                    if (inputStream != null) {
                        PaymentResponse response2 = Utils.parseResponse(inputStream, PaymentResponse.class);
                        if (response2 != null) {
                            Utils.logD(response2.toString());

                            long errorCode = response2.getStatusCode();
                            // These two status codes set isLogout, and the server message becomes
                            // the dialog text; no image upload follows.
                            if (errorCode == 10006 || errorCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = response2.getMessage();
                            } else {
                                if (response2.isStatus()) {
                                    Globals.paymentResponse = response2;
                                    // Photos are sent only after a successful confirmation, and
                                    // only when the notes box is ticked and at least one photo
                                    // exists. The upload is tagged with the same status id that
                                    // was posted.
                                    if (checked && Utils.isValidArrayList((ArrayList) bitmaps)) {
                                        String imageUrl = FingPayUtils.getIciciPostImagesUrl();
                                        IciciImagesModel iciciImagesModel = new IciciImagesModel();
                                        iciciImagesModel.setStatusId(fpPostModel.getStatusId());
                                        List<String> imageListString = new ArrayList<String>();
                                        for (Bitmap bitmap : bitmaps) {
                                            String base64 = encodeTobase64(bitmap);
                                            if (Utils.isValidString(base64)) {
                                                imageListString.add(base64);
                                            }
                                        }
                                        iciciImagesModel.setImages(imageListString);
                                        String postImageString = "";
                                        postImageString = imageGson.toJson(iciciImagesModel);
                                        if (Utils.isValidString(postImageString)) {
                                            InputStream imageStream = HttpRequest.postData(imageUrl, postImageString, context);
                                            if (imageStream != null) {
                                                GeneralResponse gResponse = Utils.parseResponse(imageStream, GeneralResponse.class);
                                                if (gResponse != null) {
                                                    Utils.logD(gResponse.toString());
                                                    // An image upload failure still leaves
                                                    // Globals.paymentResponse set from the confirmation,
                                                    // but its message in lastErrMsg stops the move to
                                                    // the success screen.
                                                    if (!gResponse.isStatus()) {
                                                        errorCode = gResponse.getStatusCode();
                                                        if (errorCode == 10006 || errorCode == 10018) {
                                                            isLogout = true;
                                                            Globals.lastErrMsg = gResponse.getMessage();
                                                        } else {
                                                            Globals.lastErrMsg = gResponse.getMessage();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    Globals.lastErrMsg = response2.getMessage();
                                }
                            }

                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }

            } catch (Exception e) {
                // A message already set before the exception is kept; otherwise the exception text
                // is shown.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The return value is unused. All outcomes travel through Globals.lastErrMsg,
            // Globals.paymentResponse and isLogout.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // showErrorDialog returns true only when no error message is pending; only then does
            // the flow continue to the success screen.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Returns true when lastErrMsg is null or empty. Otherwise it opens a non-cancellable dialog,
     * passing isLogout as its last flag, and returns false.
     */
    private boolean showErrorDialog() {

        boolean noError = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            // The flag is reset at once so a later, unrelated error shows the normal dialog
            // variant.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsIciciAgentScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsIciciAgentScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message after use keeps it from reappearing on the next call.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            noError = false;
        }
        return noError;
    }

    /**
     * Passes the trimmed mobile number and the posted model as JSON to the success screen, then
     * finishes this activity.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.putExtra("mobile", mobileEt.getText().toString().trim());
        String json = new Gson().toJson(iciciQrPostModel);
        intent.putExtra("postmodel", json);
        // FLAG_ACTIVITY_FORWARD_RESULT hands any result expected by this screen's caller over to
        // CmsSuccessScreen, which is needed because this activity finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

}
