/*
 * Runs a QR-based cash-collection flow: a scan starts through ZXing's IntentIntegrator,
 * onActivityResult turns the scanned text into a QrRequestModel, and AmountTask posts it to fetch
 * the amount to collect. When that call succeeds, CustomPopUp asks for note counts per
 * denomination, optional photos and a confirmation tick. It submits through SubmitTask only when
 * the counted total equals the fetched amount. Photo capture goes through selectImage and comes
 * back to onActivityResult, where addingFakeImage decides which of the two bitmap lists receives
 * the picture. Error text travels through Globals.lastErrMsg and the submit response through
 * Globals.cmsResponse, which the OK button hands to close to return a result intent and finish.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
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
import java.util.List;

public class CmsScanQrScreen extends BaseActivity {

    private Context context;
    private TextView versionTv, statusTv, amountTv, screenTv;
    private ImageView statusIv;
    private Button scanBtn, okBtn;
    /**
     * Scanned QR text after every double quote has been escaped; it is sent in the amount request
     * and handed to CustomPopUp as cont, which sends it again in the submit request.
     */
    private String scanContent;
    private LinearLayout detailsLayout;
    /**
     * Set to true when a non-empty scan result arrives and reset to false on any cancelled
     * activity result.
     */
    private boolean goBack = false;
    /**
     * Written by either background task when the response carries one of two particular status
     * codes; showErrorDialog reads it once, builds its dialog with a different last constructor
     * argument, and resets it.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    private Gson gson = new Gson();
    private boolean inProgress = false;
    private DataSource dataSource;
    /**
     * Taken from the LATITUDE and LONGITUDE extras, which default to 0.0, and copied into both the
     * amount and the submit request.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Amount returned by AmountTask; the popup shows it and the yes button compares it with the
     * denomination total.
     */
    private double amt;
    double totalamountup ;
    double totalamountdown;
    double totalamount = 0;
    int total = 0;
    /**
     * Mirrors the last visibility choice made by the two checkbox listeners for the notes photo
     * section.
     */
    private boolean checked = false;
    /**
     * Written in AmountTask.doInBackground and read in its onPostExecute; it is nulled at the
     * start of each run, so a failed call cannot reuse an earlier amount.
     */
    private CollectCashResponseModel responseModel;
    private Button closeImgBtn;
    private RelativeLayout imageLayout;
    private ImageView imageView;
    private String total_Amount;
    private ImageAdapter imageAdapter;
    private Uri imageUri;
    /**
     * Photos added under the notes box; ImageAdapter wraps this same list object, so adding or
     * removing an item followed by refresh updates the on-screen list. CustomPopUp.onCreate clears
     * it for each new popup.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private ListView capImagesLv;
    /**
     * Set only by the gallery path in onActivityResult and then just logged.
     */
    private String base64 = "";
    private String imagePath = "";
    private String respBase64 = "";
    private TextView longClickTv;
    /**
     * Bitmap marked by a long press in the notes list. The long-press handlers set one mark and
     * null the other, so removeImage acts on a single list.
     */
    private Bitmap selBitmap = null;
    private EditText remarksEt;
    private CheckBox checkBox;
    private LinearLayout denominations;
    private Bitmap selFakenotesBitmap = null;
    private String title;

    private ImageView addIv;
    /**
     * These text views hold count times face value for each denomination and are assigned only in
     * CustomPopUp.onCreate, so the watchers and setTotalDenom depend on the popup having been
     * created first.
     */
    private TextView tv2000,tv500,tv200,tv100,tv50,tv20,tv10,tv5,tv2,tv1,totalCountTv;
    private CheckBox notesCb,fakenotesCb;
    private LinearLayout imagesLayout,fakeimagesLayout;
    /**
     * Count inputs inside the popup; each one has its own TextWatcher that recomputes the row
     * value and the total.
     */
    private EditText et2000,et500,et200,et100,et50,et20,et10,et5,et2,et1;

    private ListView fakecapImagesLv;
    private ImageView fakeaddIv;
    private RelativeLayout fakeimageLayout;
    private ImageView fakeimageView;
    private View fakeblurView,blurView;
    private TextView fakelongClickTv;
    private Button fakeokBtn;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    private List<Bitmap> fakenotesbitmaps = new ArrayList<>();
    /**
     * Set by the add button that was tapped, because the photo comes back later through
     * onActivityResult and must be routed to the right list.
     */
    private boolean addingFakeImage = false;

    /**
     * One listener serves the activity's scan and OK buttons and the two add icons inside the
     * popup, told apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_scan) {
                scanQr();
            }
            else if (v.getId() == R.id.btn_ok_sc) {
                // Globals.cmsResponse is set only by SubmitTask, so this button does nothing until
                // a submit response has arrived.
                if (Globals.cmsResponse != null) {
                    close(Globals.cmsResponse);
                }
            }
            else if (v.getId() == R.id.iv_add){
                addingFakeImage = false;
                // A photo may be added while the list holds 0, 1 or 2 items, which caps each list
                // at three; with three photos already present the toast is shown instead.
                if(bitmaps.size() <= 2){
                    selectImage();
                }else{
                    Utils.showToast(context, getString(R.string.max_images));
                }
            }
            else if(v.getId() == R.id.iv_fakeadd){
                addingFakeImage = true;
                // Same three-photo cap, applied to the fake-notes list.
                if(fakenotesbitmaps.size() <= 2){
                    selectImage();
                }else{
                    Utils.showToast(context, getString(R.string.max_images));
                }
            }

        }
    };
    /**
     * Shows or hides the notes photo section; unticking it hides that section even while the
     * fake-notes box is still ticked.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerDenom = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                imagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            }else{
                imagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * The fake-notes box shows both photo sections together. Unticking it hides the fake-notes
     * section and leaves the note section and checked as the notes box sets them.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    imagesLayout.setVisibility(View.VISIBLE);
                    fakeimagesLayout.setVisibility(View.VISIBLE);
                    checked = true;
                }else{
                    imagesLayout.setVisibility(notesCb.isChecked() ? View.VISIBLE : View.GONE);
                    fakeimagesLayout.setVisibility(View.GONE);
                    checked = notesCb.isChecked();
                }
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_scanqr_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system-bar insets so content stays clear of the bars once
        // edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // When the keyboard is open its bottom inset replaces the bar padding, so fields near
            // the bottom stay above the keyboard.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Requests dark status-bar and navigation-bar icons, suited to a light background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        // Location and title come from the caller; without an intent the coordinates stay null and
        // are sent as such.
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            title = intent.getStringExtra("title");
        }
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // The version label is filled only when Utils.getVersion returns a string that
        // Utils.isValidString accepts.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        scanBtn = findViewById(R.id.btn_scan);
        scanBtn.setOnClickListener(listener);
        detailsLayout = findViewById(R.id.layout_details);
        statusIv = findViewById(R.id.iv_status);
        statusTv = findViewById(R.id.tv_status);
        amountTv = findViewById(R.id.tv_amount);
        okBtn = findViewById(R.id.btn_ok_sc);
        okBtn.setOnClickListener(listener);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(title);
        // When the caller sets is_from_satya_flow to true, scanning starts at once without waiting
        // for the scan button.
        if (intent.hasExtra("is_from_satya_flow")) {
            if (intent.getBooleanExtra("is_from_satya_flow", false)) {
                scanQr();
            }
        }
    }

    /**
     * Hides any earlier result and starts the ZXing scanner; its result comes back in
     * onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    private void scanQr() {
        detailsLayout.setVisibility(View.GONE);
        try {
            IntentIntegrator integrator = new IntentIntegrator(this);
            // Passes SAVE_HISTORY as false to the scanner app through the launch intent.
            integrator.addExtra("SAVE_HISTORY", false);
            integrator.initiateScan();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows Globals.lastErrMsg in a non-cancelable dialog built with both boolean flags true, then
     * clears the message. It returns false when a dialog was shown and true when there was no
     * message; exceptions are only logged.
     */
    private boolean showErrorDialogSession() {
        boolean flag = true;
        try {
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true, true);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                // Clearing the message stops the next check from showing the same error twice.
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                flag = false;
                errDlg.show();
            }
        } catch (Exception e) {
            Utils.logD(e.toString());
        }
        return flag;
    }

    /**
     * Same pattern without the try block: returns true when no error is pending, false after
     * showing the dialog. The progress dialog is dismissed here too, so callers that get false
     * need not dismiss it.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // The logout flag is consumed here, so only the first dialog after a flagged response
            // uses the other constructor variant.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            flag = false;
            errDlg.show();
        }
        return flag;
    }

    /**
     * Packs the response into the result intent: TRANS_STATUS from isStatus and MESSAGE always,
     * TXN_ID and TRANS_TIMESTAMP only when the data model has them as valid strings. It then sets
     * RESULT_OK and finishes the activity.
     */
    public void close(CmsResponse cmsResponse) {
        Utils.logD("close : " + cmsResponse.toString());
        String message = cmsResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent scanIntent = new Intent();
        scanIntent.putExtra("TRANS_STATUS", cmsResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        scanIntent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        CmsResponseModel cmsResponseModel = cmsResponse.getData();
        // Status and message are still returned when the response has no data model; only the id
        // and timestamp extras are left out.
        if (cmsResponseModel != null) {
            String transId = cmsResponseModel.getMerchantTxnId();
            if (Utils.isValidString(transId)) {
                scanIntent.putExtra("TXN_ID", transId);
                Utils.logD("TX_ID : " + transId);
            }
            String timestamp = cmsResponseModel.getTransactionTimestamp();
            if (Utils.isValidString(timestamp)) {
                scanIntent.putExtra("TRANS_TIMESTAMP", timestamp);
                Utils.logD("TRANS_TIMESTAMP : " + timestamp);
            }
        }
        if (cmsResponse != null) {
            Utils.logD("Result ok");
            setResult(RESULT_OK, scanIntent);
        } else {
            Utils.logD("Result cancelled");
            setResult(RESULT_CANCELED, scanIntent);
        }
        finish();
    }

    /**
     * Offers a one-item dialog whose entry opens the camera with request code 0; an index other
     * than 0 would open the gallery picker with request code 1 instead.
     */
    private void selectImage() {
        Utils.logD("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String s[] = {getString(R.string.take_picture)};
        builder.setItems(s, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Asks the camera app for landscape orientation; pictures that come back wider
                    // than tall are turned upright later.
                    imageIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Uri uri = getCaptureImageOutputUri();
                    // The target URI is kept in a field because the camera writes the picture to
                    // it, and onActivityResult reads the photo back from there.
                    imageUri = uri;
                    if (uri != null) {
                        imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }
                    Utils.logD("image7");
                    startActivityForResult(imageIntent, 0);
                }
                else {
                    Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD("pick");
                    startActivityForResult(imageIntent, 1);

                }

            }
        });

        builder.create().show();
    }

    /**
     * Inserts an empty MediaStore image row titled with the current time in milliseconds plus
     * ".png" and returns its content URI for the camera to write into.
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD("getCaptureImageOutputUri");

        String imageName = System.currentTimeMillis() + ".png";

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, imageName);
        // ContentResolver.insert can return null; the caller then launches the camera without
        // EXTRA_OUTPUT, and imageUri stays null, so the case 0 branch skips the result.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Utils.logD("on activity");
        int rotation = 0;
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result of any kind only resets goBack; no list or request is touched.
        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        } else {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK && imageUri != null) {
                        imagePath = imageUri.toString();

                        try {
                            // The photo is loaded back from the URI the camera wrote to, so a
                            // camera app that ignores EXTRA_OUTPUT yields no bitmap here.
                            Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(imagePath));
                            if (bitmap != null) {

                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Matrix matrix = new Matrix();
                                // A landscape bitmap is turned 90 degrees to portrait; for
                                // example, 4000 by 3000 becomes 3000 by 4000, while a portrait
                                // bitmap passes through with an identity matrix.
                                if (width > height) {
                                    matrix.postRotate(90);
                                }
                                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                                // The add button that opened the camera decides which list gets
                                // the photo.
                                if(addingFakeImage){
                                    Utils.logD("refreshfake call");
                                    fakenotesbitmaps.add(resizedBitmap);
                                    refreshfake();
                                }else {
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
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri imageUri = data.getData();
                            String[] IMAGE_COLUMNS = {MediaStore.Images.Media.DATA};
                            // A pick result without a URI ends the method at once.
                            if (imageUri == null) {
                                return;
                            }

                            // Reads the file-system path from the DATA column; the bitmap is
                            // decoded from that path, not from the content URI.
                            Cursor imageCursor = getContentResolver().query(imageUri, IMAGE_COLUMNS, null, null, null);
                            if (imageCursor != null) {
                                // The cursor is moved to its first row before getString is called
                                // on it.
                                imageCursor.moveToFirst();
                                String[] ORIENTATION_COLUMNS = {MediaStore.Images.Media.ORIENTATION};
                                // A second query reads the orientation column for the same URI;
                                // moveToNext moves it from before the first row onto the first
                                // row.
                                Cursor orientationCursor = getContentResolver().query(imageUri, ORIENTATION_COLUMNS, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                                if (orientationCursor != null && orientationCursor.getCount() != 0) {
                                    if (orientationCursor.moveToNext()) {
                                        // Orientation is stored in degrees, and that value is
                                        // passed on to rotateImageIfRequired.
                                        rotation = orientationCursor.getInt(0);
                                        Utils.logD("Rot : " + rotation);
                                    }
                                }
                                if (orientationCursor != null) {
                                    orientationCursor.close();
                                }
                                imagePath = imageUri.getPath();
                                String imgDecodableString = imageCursor.getString(imageCursor.getColumnIndex(IMAGE_COLUMNS[0]));
                                Bitmap bitmap = BitmapFactory.decodeFile(imgDecodableString);
                                if (bitmap != null) {
                                    // readMedia is false, so the orientation read above is used
                                    // instead of querying the media store again; the decoded
                                    // bitmap is recycled when a rotation is applied.
                                    Bitmap rotatedBitmap = rotateImageIfRequired(bitmap, imageUri, rotation, false);
                                    // Encodes the picked photo as a JPEG at quality 100 into the
                                    // base64 field, which is only logged afterwards.
                                    base64 = getBase64(rotatedBitmap);

                                    if (rotatedBitmap != null) {
                                        int width = rotatedBitmap.getWidth();
                                        int height = rotatedBitmap.getHeight();
                                        Matrix matrix = new Matrix();
                                        // After the orientation fix, a picture still wider than
                                        // tall gets the same 90-degree turn as a camera photo.
                                        if (width > height) {
                                            matrix.postRotate(90);
                                        }
                                        Bitmap resizedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, width, height, matrix, true); // rotating bitmap

                                        if(addingFakeImage){
                                            Utils.logD("refreshfake call");
                                            fakenotesbitmaps.add(resizedBitmap);
                                            refreshfake();
                                        }else {
                                            Utils.logD("refresh call");
                                            bitmaps.add(resizedBitmap);
                                            refresh();
                                        }

                                    }

                                }
                                // The path cursor is closed only after the bitmap has been decoded
                                // from its path.
                                imageCursor.close();
                                if (Utils.isValidString(base64)) {
                                    Utils.logD("base " + base64);
                                }
                            }
                        }
                    }
                    break;
                // QR scan result from IntentIntegrator
                case IntentIntegrator.REQUEST_CODE:
                    // parseActivityResult returns the scan result; empty contents, as after
                    // backing out of the scanner, start no request.
                    IntentResult result1 = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result1 != null) {
                        scanContent = result1.getContents();
                        if (Utils.isValidString(scanContent)) {
                            goBack = true;
                            Utils.logD("Scan Content is " + scanContent);
                            // The regex replacement turns each double quote into a backslash
                            // followed by a quote, so ab"c becomes ab\"c before it goes into the
                            // request.
                            scanContent = scanContent.replaceAll("\"", "\\\\\"");
                            Utils.logD("Scan Content : " + scanContent);
                            QrRequestModel requestModel = new QrRequestModel();
                            requestModel.setBcLatitude(latitude);
                            requestModel.setBcLongitude(longitude);
                            // The login id is read from the stored username preference and is left
                            // unset when that value is not valid.
                            String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(username)) {
                                requestModel.setBcLoginId(username);
                            }
                            requestModel.setScannedQr(scanContent);
                            requestModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                            // AsyncTask.execute takes a varargs array; the task reads only its
                            // first element.
                            AmountTask task = new AmountTask();
                            QrRequestModel[] models = new QrRequestModel[1];
                            models[0] = requestModel;
                            task.execute(models);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Tells the notes adapter that its list changed and shows the long-press hint only while
     * Utils.isValidArrayList accepts the list; the cast holds because the field is an ArrayList.
     */
    private void refresh(){
        if(imageAdapter != null){
            imageAdapter.notifyDataSetChanged();
        }
        if(Utils.isValidArrayList((ArrayList<? extends Object>) bitmaps)){
            longClickTv.setVisibility(View.VISIBLE);
        }else{
            longClickTv.setVisibility(View.GONE);
        }

    }

    /**
     * Posts the final collection request built by the popup's yes button and shows the result in
     * the details layout. The parsed response goes to Globals.cmsResponse, where the OK button
     * later finds it for close.
     */
    class SubmitTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Dismissing before showing keeps a single progress dialog on screen if one was
            // already open.
            Utils.dismissProgressDialog();
            // The error text is cleared before the call, so any message present afterwards belongs
            // to this request.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(QrRequestModel... params) {
            try {
                // Both globals are cleared first, so onPostExecute never shows an earlier response
                // when this call fails.
                Globals.cmsResponseModel = null;
                Globals.cmsResponse = null;
                String bcUrl = FingPayUtils.getBcReqUrl();
                String jsonStr = "";
                QrRequestModel requestModel = params[0];
                // An invalid URL or a null model leaves the JSON empty, and then no request is
                // sent.
                if (Utils.isValidString(bcUrl) && requestModel != null) {
                    jsonStr = gson.toJson(requestModel);
                }
                if (Utils.isValidString(jsonStr)) {
                    Utils.logD(jsonStr);
                    // When postData returns null no error text is set, so onPostExecute shows
                    // neither a dialog nor a result.
                    InputStream inputStream = HttpRequest.postData(bcUrl, jsonStr, context);
                    if (inputStream != null) {
                        CmsResponse cmsResponse = Utils.parseResponse(inputStream, CmsResponse.class);
                        if (cmsResponse != null) {
                            Globals.cmsResponse = cmsResponse;
                            Utils.logD(cmsResponse.toString());
                            long statusCode = cmsResponse.getStatusCode();
                            // These two status codes set the logout flag and take their message
                            // from the response; the response still stays in Globals.cmsResponse.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = cmsResponse.getMessage();
                            } else {
                                if (cmsResponse.isStatus()) {
                                    CmsResponseModel cmsResponseModel = cmsResponse.getData();
                                    if (cmsResponseModel != null) {
                                        Globals.cmsResponseModel = cmsResponseModel;
                                    } else{
                                        // A successful status without a data model is reported as
                                        // "No data", and the details layout stays hidden.
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = cmsResponse.getMessage();
                                }
                            }
                        }else{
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
            Utils.dismissProgressDialog();
            showErrorDialog();
            if(Globals.cmsResponse != null){
                if(Globals.cmsResponse.isStatus()){
                    if(Globals.cmsResponseModel != null){
                        String txnStatus = Globals.cmsResponseModel.getStatusCode();
                        if(Utils.isValidString(txnStatus)){
                            statusTv.setText("Status : " + txnStatus);
                        }
                        Double amount = Globals.cmsResponseModel.getDropAmount();
                        if(amount != null){
                            String amountStr = Utils.getFormattedPrice(amount);
                            if(Utils.isValidString(amountStr)){
                                amountTv.setText("Drop Amount : " +amountStr);
                            }
                        }
                        // The success icon and layout are shown even when the status or the amount
                        // text could not be filled.
                        statusIv.setImageResource(R.drawable.right_icon);
                        detailsLayout.setVisibility(View.VISIBLE);
                        Utils.logD("visible");
                    }
                }else{
                    String txnStatus = Globals.cmsResponse.getMessage();
                    if (!Utils.isValidString(txnStatus)) {
                        txnStatus = "Failed";
                    }
                    statusTv.setText("Status : " + txnStatus);
                    statusIv.setImageResource(R.drawable.failure_icon);
                    detailsLayout.setVisibility(View.VISIBLE);
                }
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Posts the scanned QR to the amount URL and, when the response holds data, opens CustomPopUp
     * with the returned amount. The request and error flow match SubmitTask, but the result is
     * kept in the responseModel field instead of the globals.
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
                responseModel = null;
                String bcUrl = FingPayUtils.getAmountUrl();
                String jsonStr = "";
                QrRequestModel requestModel = params[0];
                if (Utils.isValidString(bcUrl) && requestModel != null) {
                    jsonStr = gson.toJson(requestModel);
                }
                if (Utils.isValidString(jsonStr)) {
                    Utils.logD(jsonStr);
                    InputStream inputStream = HttpRequest.postData(bcUrl, jsonStr, context);
                    if (inputStream != null) {
                        CollectCashResponse collectCashResponse = Utils.parseResponse(inputStream, CollectCashResponse.class);
                        if (collectCashResponse != null) {
                            Utils.logD(collectCashResponse.toString());
                            long statusCode = collectCashResponse.getStatusCode();
                            // The same two status codes as in SubmitTask set the logout flag here
                            // as well.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = collectCashResponse.getMessage();
                            } else {
                                if (collectCashResponse.isStatus()) {
                                    CollectCashResponseModel cashResponseModel = collectCashResponse.getData();
                                    if (cashResponseModel != null) {
                                        responseModel = cashResponseModel;
                                    } else{
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = collectCashResponse.getMessage();
                                }
                            }
                        }else{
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
            // The popup opens only when no error is pending; otherwise showErrorDialog has already
            // shown the message and dismissed the progress dialog.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (responseModel != null) {
                    // The amount is saved in the field because the yes button compares against it
                    // later.
                    amt = responseModel.getAmount();
                    showPopup(amt,scanContent);
                }
            }
            super.onPostExecute(s);
        }

    }

    /**
     * Adapter over the notes bitmap list. A long press marks a photo for deletion, and a tap shows
     * it enlarged in the preview layout.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> items) {
            super(context, 0, items);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(
                              Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A new row view is inflated on every call and convertView is not reused, so each row
            // gets fresh listeners bound to its own position.
            View itemView = inflater.inflate(layoutId,
                    parent,false);

            ImageViewHolder ivHolder  = new ImageViewHolder();
            ivHolder.image = itemView.findViewById(R.id.iv_image);
            // The position is stored on the image view so the click handlers can look up the
            // bitmap from the adapter when they fire.
            ivHolder.image.setTag(position);
            itemView.setTag(ivHolder);

            Bitmap item = getItem(position);
            if (item != null) ivHolder.image.setImageBitmap(item);
            ivHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int index = (int) v.getTag();
                    Bitmap bitmap = getItem(index);
                    if (bitmap != null) {
                        // Clearing the other list's mark makes removeImage delete from this list
                        // only.
                        selFakenotesBitmap = null;
                        selBitmap = bitmap;
                        showPopUp();

                    }
                    return true;
                }

            });

            ivHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    Bitmap bitmap = getItem(index);
                    if (bitmap != null) {
                        Utils.logD("adapter image");
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);

                    }
                }
            });

            return itemView;
        }
    }

    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Asks for confirmation and removes the marked photo only when the user taps Yes; No just
     * closes the dialog and keeps the mark.
     */
    public void showPopUp() {
            new android.app.AlertDialog.Builder(context)
                    .setTitle("Alert")
                    .setMessage("Click yes to delete the image.")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            removeImage();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).show();
    }

    /**
     * Removes the marked bitmap from the list it was marked in, refreshes that list and clears
     * the mark. It does nothing when nothing is marked.
     */
    public void removeImage() {
        if(selFakenotesBitmap != null){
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
     * Compresses the bitmap to JPEG at quality 100 and returns it as single-line base64, since
     * NO_WRAP adds no line breaks.
     */
    private String getBase64(Bitmap bitmap) {
        String base64 = "";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bb = bos.toByteArray();

        base64 = Base64.encodeToString(bb, Base64.NO_WRAP);

        return base64;
    }

    /**
     * Reverses the base64 encoding and decodes the bytes into a bitmap; decodeByteArray returns
     * null when the bytes are not an image.
     */
    private Bitmap getBitmap(String img){
        byte[] imgBytes = Base64.decode(img, Base64.NO_WRAP);
        return BitmapFactory
                .decodeByteArray(imgBytes, 0, imgBytes.length);
    }

    /**
     * Rotates the bitmap by the given number of degrees, or by the value from getRotation when
     * readMedia is true. A rotation of 0 returns the same object; otherwise the input is recycled,
     * so callers must use only the returned bitmap.
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImageUri, int rotation, boolean readMedia) {

        Bitmap rotatedImg = img;
        if(readMedia){
            rotation = getRotation(context, selectedImageUri);
        }
        Utils.logD("Rotation : " + rotation);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            img.recycle();
        }
        return rotatedImg;
    }

    /**
     * Returns the orientation of the most recently added image in external storage, or 0 when the
     * query has no rows; the imageUri argument is not part of the query.
     */
    private static int getRotation(Context context, Uri imageUri) {
        int rotation = 0;

        // All external images are sorted newest first by DATE_ADDED, and only the first row is
        // read.
        Cursor mediaCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_ADDED},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

        if (mediaCursor != null && mediaCursor.getCount() != 0) {
            if (mediaCursor.moveToNext()) {
                rotation = mediaCursor.getInt(0);
            }
        }
        mediaCursor.close();
        return rotation;
    }

    /**
     * Encodes with JPEG quality 70, lower than getBase64, and is used for the photos sent in the
     * submit request.
     */
    public static String encodeTobase64(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);

        byte[] b = baos.toByteArray();      //To convert to byte array and store the compressed bitmap images
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Keeps the 500 row in step with its input: for example, a count of 3 puts 1500 in tv500, and
     * the total is then recomputed from every row.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount500 = et500.getText().toString().trim();
            if (Utils.isValidString(noteCount500)) {
                // Non-empty text goes to Integer.parseInt, which throws for anything that is not
                // an integer.
                int count500 = Integer.parseInt(noteCount500);
                int denom500 = count500 * 500;

                tv500.setText(String.valueOf(denom500));

                total += denom500;
                setTotalDenom();
            }else{
                // A cleared input empties the row value, and setTotalDenom leaves that row out of
                // the sum.
                tv500.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same pattern for 200: a count of 4 shows 800 in tv200 before the total is recomputed.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount200 = et200.getText().toString().trim();
            if (Utils.isValidString(noteCount200)) {
                int count200 = Integer.parseInt(noteCount200);
                int denom200 = count200 * 200;

                tv200.setText(String.valueOf(denom200));

                total += denom200;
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
     * Same pattern for 100: a count of 2 shows 200 in tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount100 = et100.getText().toString().trim();
            if (Utils.isValidString(noteCount100)) {
                int count100 = Integer.parseInt(noteCount100);
                int denom100 = count100 * 100;

                tv100.setText(String.valueOf(denom100));

                total += denom100;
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
     * Same pattern for 50: a count of 3 shows 150 in tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount50 = et50.getText().toString().trim();
            if (Utils.isValidString(noteCount50)) {
                int count50 = Integer.parseInt(noteCount50);
                int denom50 = count50 * 50;

                tv50.setText(String.valueOf(denom50));

                total += denom50;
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
     * Same pattern for 20: a count of 5 shows 100 in tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount20 = et20.getText().toString().trim();
            if (Utils.isValidString(noteCount20)) {
                int count20 = Integer.parseInt(noteCount20);
                int denom20 = count20 * 20;

                tv20.setText(String.valueOf(denom20));

                total += denom20;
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
     * Same pattern for 10: a count of 7 shows 70 in tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount10 = et10.getText().toString().trim();
            if (Utils.isValidString(noteCount10)) {
                int count10 = Integer.parseInt(noteCount10);
                int denom10 = count10 * 10;

                tv10.setText(String.valueOf(denom10));

                total += denom10;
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
     * Same pattern for 5: a count of 6 shows 30 in tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount5 = et5.getText().toString().trim();
            if (Utils.isValidString(noteCount5)) {
                int count5 = Integer.parseInt(noteCount5);
                int denom5 = count5 * 5;

                tv5.setText(String.valueOf(denom5));

                total += denom5;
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
     * Same pattern for 2: a count of 9 shows 18 in tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount2 = et2.getText().toString().trim();
            if (Utils.isValidString(noteCount2)) {
                int count2 = Integer.parseInt(noteCount2);
                int denom2 = count2 * 2;

                tv2.setText(String.valueOf(denom2));

                total += denom2;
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
     * For the 1 row the value equals the count, so the count itself is written to tv1.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String noteCount1 = et1.getText().toString().trim();
            if (Utils.isValidString(noteCount1)) {
                int count1 = Integer.parseInt(noteCount1);

                tv1.setText(String.valueOf(count1));

                total += count1;
                Utils.logD("total :" + total);
                setTotalDenom();
            }else{
                tv1.setText("");
                setTotalDenom();
                total = total;
                Utils.logD("total :" + total);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Rebuilds the total from the row texts instead of a running sum, so edits and deletions in
     * any row stay consistent. For example, rows of 1500 and 200 give 1700, which goes through
     * Utils.getFormattedPrice2; a zero sum shows "0". The yes button parses this text back with
     * Double.parseDouble.
     */
    private void setTotalDenom() {
        Utils.logD("set total");
        String fiveHunString = tv500.getText().toString().trim();
        String twoHunString = tv200.getText().toString().trim();
        String hunString = tv100.getText().toString().trim();
        String fiftyString = tv50.getText().toString().trim();
        String twentyString = tv20.getText().toString().trim();
        String tenString = tv10.getText().toString().trim();
        String fiveString = tv5.getText().toString().trim();
        String twoString = tv2.getText().toString().trim();
        String oneString = tv1.getText().toString().trim();

        int count = 0;

        // Assigning rather than adding for the first row is equivalent, since count starts at 0.
        if (Utils.isValidString(fiveHunString)) {
            int fiveHun = Integer.parseInt(fiveHunString);
            count = fiveHun;
        }
        if (Utils.isValidString(twoHunString)) {
            int twoHun = Integer.parseInt(twoHunString);
            count += twoHun;
        }
        if (Utils.isValidString(hunString)) {
            int hun = Integer.parseInt(hunString);
            count += hun;
        }
        if (Utils.isValidString(fiftyString)) {
            int fifty = Integer.parseInt(fiftyString);
            count += fifty;
        }
        if (Utils.isValidString(twentyString)) {
            int twenty = Integer.parseInt(twentyString);
            count += twenty;
        }
        if (Utils.isValidString(tenString)) {
            int ten = Integer.parseInt(tenString);
            count += ten;
        }
        if (Utils.isValidString(fiveString)) {
            int five = Integer.parseInt(fiveString);
            count += five;
        }
        if (Utils.isValidString(twoString)) {
            int two = Integer.parseInt(twoString);
            count += two;
        }
        if (Utils.isValidString(oneString)) {
            int one = Integer.parseInt(oneString);
            count += one;
        }

        Utils.logD("total test :" + count);
        Utils.logD("total amount :" + count);
        if (count != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(count));
        } else {
            totalCountTv.setText("0");
        }

    }
    /**
     * Fake-notes counterpart of refresh, driving the fake-notes adapter and its long-press hint.
     */
    private void refreshfake() {
         Utils.logD("referesh fake");
        if(imageAdapterfakenotes != null){
            imageAdapterfakenotes.notifyDataSetChanged();
        }
        if(Utils.isValidArrayList((ArrayList<? extends Object>) fakenotesbitmaps)){
            Utils.logD("fake refresh array valid");
            fakelongClickTv.setVisibility(View.VISIBLE);
        }else{
            fakelongClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Cancelable is turned off after show, so back presses and outside taps cannot close the
     * popup; only its own buttons do.
     */
    private void showPopup(double amt, String cont) {
        CustomPopUp popUp = new CustomPopUp(amt, cont);
        popUp.show();
        popUp.setCancelable(false);
    }

    /**
     * Same row behaviour as ImageAdapter for the fake-notes list. A long press marks into
     * selFakenotesBitmap, and a tap uses the same shared preview layout.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public FakeNotesImageAdapter(Context context, int layoutId, List<Bitmap> items) {
            super(context, 0, items);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View itemView = inflater.inflate(layoutId,
                    parent,false);

            ImageViewHolder ivHolder  = new ImageViewHolder();
            ivHolder.image = itemView.findViewById(R.id.iv_image);
            ivHolder.image.setTag(position);
            itemView.setTag(ivHolder);

            Bitmap item = getItem(position);
            if (item != null) ivHolder.image.setImageBitmap(item);
            ivHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int index = (int) v.getTag();
                    Bitmap bitmap = getItem(index);
                    if (bitmap != null) {
                        selBitmap = null;
                        selFakenotesBitmap = bitmap;
                        showPopUp();

                    }
                    return true;
                }

            });

            ivHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    Bitmap bitmap = getItem(index);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);

                    }
                }
            });

            return itemView;
        }
    }

    /**
     * Dialog that collects the counted notes, optional photos, remarks and a confirmation tick for
     * the scanned amount. It binds the activity's denomination and photo fields, so those fields
     * point at this dialog's views once it has been created.
     */
    public class CustomPopUp extends Dialog {

        private TextView messageTv;
        private Button noBtn;
        private Button yesBtn;

        private double amt;


        private String cont;


        /**
         * amt is the amount to match and cont the escaped QR text to submit again.
         */
        public CustomPopUp(double amt,String cont) {
            super(CmsScanQrScreen.this, R.style.CustomAlertDialog);
            this.amt = amt;
            this.cont = cont;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The title feature is dropped before setContentView, as Window requires feature
            // requests before content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);
            messageTv = findViewById(R.id.tv_message);
            // Shows the amount through Utils.getFormattedPrice between the two message strings.
            messageTv.setText(getString(R.string.cash_drop_amt)+" " +Utils.getFormattedPrice(amt) +". " +getString(R.string.cash_drop_conf));
            // Each input is registered with its watcher here; until then the watchers have no
            // views to read.
            et500 = findViewById(R.id.et_fivehundred);
            et500.addTextChangedListener(fivehundredWatcher);

            et200 = findViewById(R.id.et_twohundred);
            et200.addTextChangedListener(twohundredWatcher);

            et100 = findViewById(R.id.et_hundred);
            et100.addTextChangedListener(hundredWatcher);

            et50 = findViewById(R.id.et_fifty);
            et50.addTextChangedListener(fiftyWatcher);

            et20 = findViewById(R.id.et_twenty);
            et20.addTextChangedListener(twentyWatcher);

            et10 = findViewById(R.id.et_ten);
            et10.addTextChangedListener(tenWatcher);

            et5 = findViewById(R.id.et_five);
            et5.addTextChangedListener(fiveWatcher);

            et2 = findViewById(R.id.et_two);
            et2.addTextChangedListener(twoWatcher);

            et1 = findViewById(R.id.et_one);
            et1.addTextChangedListener(oneWatcher);

            tv500 = findViewById(R.id.tv_500);
            tv200 = findViewById(R.id.tv200);
            tv100 = findViewById(R.id.tv100);
            tv50 = findViewById(R.id.tv50);
            tv20 = findViewById(R.id.tv20);
            tv10 = findViewById(R.id.tv10);
            tv5 = findViewById(R.id.tv5);
            tv2 = findViewById(R.id.tv2);
            tv1 = findViewById(R.id.tv1);
            totalCountTv = findViewById(R.id.tv_total_count);

            notesCb = findViewById(R.id.cb_notes);
            notesCb.setOnCheckedChangeListener(changeListenerDenom);

            imagesLayout = findViewById(R.id.layout_images);
            addIv = findViewById(R.id.iv_add);
            addIv.setOnClickListener(listener);

            fakenotesCb = findViewById(R.id.cb_fakenotes);
            fakenotesCb.setOnCheckedChangeListener(changeListenerfake);

            fakeimagesLayout = findViewById(R.id.layout_fakeimages);
            imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
            fakecapImagesLv = findViewById(R.id.lv_cap_fakeimages);
            fakecapImagesLv.setAdapter(imageAdapterfakenotes);
            fakeaddIv = findViewById(R.id.iv_fakeadd);
            fakeaddIv.setOnClickListener(listener);



            // Both lists are emptied so each new popup starts without photos from an earlier one.
            bitmaps.clear();
            fakenotesbitmaps.clear();
            capImagesLv = findViewById(R.id.lv_cap_images);
            imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
            capImagesLv.setAdapter(imageAdapter);
            // Replaces the fake-notes adapter created above with a new one over the same list
            // object.
            imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
            fakecapImagesLv.setAdapter(imageAdapterfakenotes);




            longClickTv = findViewById(R.id.tv_long_click);
            fakelongClickTv = findViewById(R.id.tv_long_click_fake);
            denominations = findViewById(R.id.denominations_view);
            imageLayout = findViewById(R.id.layout_image_popup);
            imageView = findViewById(R.id.iv_image_view);
            checkBox = findViewById(R.id.auth_cb);
            remarksEt = findViewById(R.id.et_remarks);
            closeImgBtn = findViewById(R.id.btn_ok);
            // Hides the enlarged-photo preview opened by a tap in either list.
            closeImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.logD("qwertyu");
                    imageLayout.setVisibility(View.GONE);
                }
            });
            yesBtn =  findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continues only when the total text parses to the same double as amt. For
                    // example, amt 1700.0 with rows 1500 and 200 passes if the total text reads
                    // 1700; any mismatch shows the alert in the else branch.
                    if (totalCountTv.getText() != null && Utils.isValidString(totalCountTv.getText().toString()) && Double.parseDouble(String.valueOf(amt)) == Double.parseDouble(totalCountTv.getText().toString())) {
                        // A matching total still needs the confirmation box to be ticked before
                        // anything is sent.
                        if (checkBox.isChecked()) {
                            // The popup is closed before the request is sent, so SubmitTask's
                            // progress and result appear on the activity.
                            dismiss();
                            QrRequestModel requestModel = new QrRequestModel();
                            requestModel.setBcLatitude(latitude);
                            requestModel.setBcLongitude(longitude);
                            String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(username)) {
                                requestModel.setBcLoginId(username);
                            }
                            requestModel.setScannedQr(cont);
                            requestModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                            GenericQrDenominations genericQrDenominations = new GenericQrDenominations();
                            String noteCount500 = et500.getText().toString().trim();
                            String noteCount200 = et200.getText().toString().trim();
                            String noteCount100 = et100.getText().toString().trim();
                            String noteCount50 = et50.getText().toString().trim();
                            String noteCount20 = et20.getText().toString().trim();
                            String noteCount10 = et10.getText().toString().trim();
                            String noteCount5 = et5.getText().toString().trim();
                            String noteCount2 = et2.getText().toString().trim();
                            String noteCount1 = et1.getText().toString().trim();


                            // Empty count fields are skipped, leaving those denominations unset in
                            // the model.
                            if (Utils.isValidString(noteCount1)) {
                                genericQrDenominations.setDenominations1(Integer.parseInt(noteCount1));
                            }
                            if (Utils.isValidString(noteCount2)) {
                                genericQrDenominations.setDenominations2(Integer.parseInt(noteCount2));
                            }
                            if (Utils.isValidString(noteCount5)) {
                                genericQrDenominations.setDenominations5(Integer.parseInt(noteCount5));
                            }
                            if (Utils.isValidString(noteCount10)) {
                                genericQrDenominations.setDenominations10(Integer.parseInt(noteCount10));
                            }
                            if (Utils.isValidString(noteCount20)) {
                                genericQrDenominations.setDenominations20(Integer.parseInt(noteCount20));
                            }
                            if (Utils.isValidString(noteCount50)) {
                                genericQrDenominations.setDenominations50(Integer.parseInt(noteCount50));
                            }
                            if (Utils.isValidString(noteCount100)) {
                                genericQrDenominations.setDenominations100(Integer.parseInt(noteCount100));
                            }
                            if (Utils.isValidString(noteCount200)) {
                                genericQrDenominations.setDenominations200(Integer.parseInt(noteCount200));
                            }
                            if (Utils.isValidString(noteCount500)) {
                                genericQrDenominations.setDenominations500(Integer.parseInt(noteCount500));
                            }

                            // The submitted total is parsed from the displayed text, the same
                            // value that was just checked against amt.
                            genericQrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                            requestModel.setGenericQrDenominations(genericQrDenominations);

                            Utils.logD("fake notes cb: " + notesCb.isChecked() +  " bitmaps list: " + bitmaps.size());
                            // Photos are sent only when the notes box is ticked and its list is
                            // accepted by isValidArrayList; only the notes list is encoded here.
                            if(notesCb.isChecked() && Utils.isValidArrayList((ArrayList<? extends Object>) bitmaps)){
                                Utils.logD("fake notes cb is checked");
                                List<String> mutilatedNotesList = new ArrayList<>();
                                for(Bitmap bitmap : bitmaps){
                                    String base64 = encodeTobase64(bitmap);
                                    // Empty encodings are dropped, so the list sent may be shorter
                                    // than the photo list.
                                    if(Utils.isValidString(base64)){
                                        mutilatedNotesList.add(base64);
                                    }
                                }
                                requestModel.setMutilatedNotesList(mutilatedNotesList);
                                // Remarks are attached only within this photo branch and only when
                                // the field has valid text.
                                if(remarksEt != null && Utils.isValidString(remarksEt.getText().toString())){
                                    requestModel.setMutilatedNotesRemarks(remarksEt.getText().toString());
                                }else{
                                    Utils.logD("no remarks");
                                }
                            }else{
                                Utils.logD("Tick mark is not checked");
                            }

                            new SubmitTask().execute(requestModel);
                        }else {
                            Utils.showSimpleAlert(CmsScanQrScreen.this,"Please give the confirmation.");
                        }
                    }else {
                        Utils.logD("amt : " + amt + " total_countTv: " + totalCountTv.getText().toString());
                        Utils.showSimpleAlert(CmsScanQrScreen.this,"Please make sure that the amount collected by denomination is same as the scanned amount.");
                    }

                }
            });
            // No just closes the popup without sending anything; the scan button starts the flow
            // again.
            noBtn =  findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }



}
