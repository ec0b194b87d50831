/*
 * Lets the user pick any file, copies it into the app's own external storage, and sends that copy
 * with the biller id, customer mobile, agent mobile and a fresh UUID through UploadUsingMultipart.
 * The picker result callback stores the copy's path in strSelectedFile, and the submit button
 * reads that field, so a file must be chosen before submitting. Each upload reply comes back
 * through onOutput, which ends the progress state and shows a success or error dialog. The
 * fragment's arguments must carry "type", "customer_mobile" and "billerId". All four click
 * listeners share one mLastClickTime value as a debounce.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.SaveCacheModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements GoInterface so that UploadUsingMultipart, which is given this fragment in
 * callUploadFile, can hand the server reply back through onOutput.
 */
public class BbpsLPGBulkUploadFragment extends Fragment implements GoInterface {

    private View view;
    /**
     * Progress view passed to AppHelper.donttouch when an upload starts and to AppHelper.touch
     * when onOutput receives the reply.
     */
    View pb;
    /**
     * requestType comes from the "type" argument and is shown as the title and as the bottom-sheet
     * heading; billerId comes from the "billerId" argument and becomes upload parameter 1.
     */
    private String requestType, billerId = "";
    private TextView tv_download_file, txt_name;
    private RelativeLayout rl_upload_file;
    RelativeLayout rel_bbps_receipt;
    private Button btn_submit;
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * Attached to rel_bbps_receipt in init, where it starts hidden; bbpsdialogBack expands it.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    ImageButton ib_upload_file;
    String customerMobile;
    /**
     * Absolute path of the private copy of the picked file; while it is null or empty,
     * callUploadFile refuses to upload and shows a toast.
     */
    String strSelectedFile;
    Intent selectFileintent;
    /**
     * One timestamp shared by all four listeners, so a tap on any of them blocks taps on every
     * other one for 1000 ms.
     */
    private long mLastClickTime = 0;

    /**
     * Launches the system picker only when AppHelper.picRuntime returns true; otherwise nothing
     * happens. The result arrives in selectFileActivityResultLauncher.
     */
    void selectFiletoUpload() {

        // Replaces the calling thread's StrictMode policy with one that permits every operation,
        // so the file copying done later on this thread is not reported.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        selectFileintent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        selectFileintent.setType("*/*");
        // select file to upload
        selectFileintent.addCategory(Intent.CATEGORY_OPENABLE);
        selectFileintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (AppHelper.picRuntime(requireActivity())) {
            selectFileActivityResultLauncher.launch(selectFileintent);

        }
    }

    /**
     * Fallback used when the media store gives no direct path: it copies the content behind the
     * URI into the "Temp" folder of app-specific external storage under its display name and
     * returns the copy's path. For example, a content URI named "bills.csv" ends up as <external
     * files dir>/Temp/bills.csv. A later pick with the same name overwrites that copy.
     */
    String getDownloadFilePath(Uri uri) {
        File originalFile = null;
        Context appContext = requireActivity();
        // getExternalFilesDir can return null when external storage is not available, so mkdirs is
        // only tried on a non-null directory.
        File file = appContext.getExternalFilesDir("Temp");
        if (file != null && !file.exists()) {
            if (file.mkdirs()) {
                Log.i("PickiT : ", "Temp folder createdd");
            }
        }

        Cursor returnCursor = appContext.getContentResolver().query(uri, null, null, null, null);
        InputStream inputStream = null;
        // If the stream cannot be opened, the failure is only logged and inputStream stays null
        // for the copy below.
        try {
            inputStream = appContext.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            AppHelper.showLogs(e.getMessage());
        }

        // The cursor serves only this size lookup.
        try {
            //Query the Cursor to get the file-Size
            if (returnCursor != null && returnCursor.moveToFirst()) {
                // The file size is read but not used
                if (uri.getScheme() != null) {
                    if (uri.getScheme().equals("content")) {
                        returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                    } else if (uri.getScheme().equals("file")) {
                        new File(uri.getPath()).length();
                    }
                }
            }
        } catch (Throwable throwable) {
            // Closes the cursor before rethrowing, so an unexpected error during the lookup does
            // not leave it open.
            if (returnCursor != null) {
                returnCursor.close();
            }
            throw throwable;
        }

        try {
            if (returnCursor != null)
                returnCursor.close();

            Objects.toString(file);
            getFileName(uri, requireActivity());
            originalFile = new File(file + "/" + getFileName(uri, requireActivity()));
            // Closing the buffered reader also closes the wrapped content stream, and closing the
            // writer finishes the copy.
            try (BufferedInputStream reader = new BufferedInputStream(inputStream);
                 FileOutputStream writer = new FileOutputStream(originalFile)) {
                int size1;
                // Copies in 1024-byte chunks until read reports end of stream with -1.
                byte[] buffer = new byte[1024];
                while ((size1 = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, size1);
                }
                writer.flush();
            }
        } catch (IOException e) {
            // The I/O error is discarded, and the method still goes on to return the destination
            // path.
            e.getMessage();
        }

        return originalFile.getAbsolutePath();
    }

    private String getFileName(Uri uri, Context c) {
        String result = null;
        if (uri.getScheme() != null)
            if (uri.getScheme().equals("content")) {
                // try-with-resources closes the cursor; a query failure is logged and the path
                // fallback below is used.
                try (Cursor cursor = c.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (index != -1) {
                            result = cursor.getString(index);
                        }
                    }
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                }
            }
        if (result == null) {
            result = uri.getPath();
        }
        if (result != null) {
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Copies the stream in 4096-byte chunks and stops when read returns 0 or -1. On any exception,
     * including a null stream, it logs the error and deletes destination, so callers can treat
     * destination.exists() as success. It does not close ins.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try (OutputStream os = Files.newOutputStream(destination.toPath())) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = ins.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (Exception ex) {
            AppHelper.showLogs(ex.getMessage());
            destination.delete();
        }
    }

    /**
     * Registered as a field initializer, so it is set up while the fragment is being constructed,
     * before it is created, which registerForActivityResult requires. The path comes from the
     * media store DATA column when available and otherwise from getDownloadFilePath; the bytes are
     * then copied again from the URI into a temp file in Documents.
     */
    final ActivityResultLauncher<Intent> selectFileActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent intent = result.getData();

                    if (intent != null) {
                        Uri uri = intent.getData();
                        AppHelper.showLogs("uri: " + uri);
                        // Checks picRuntime again; when it returns false, the picked file is
                        // ignored without any message.
                        if (AppHelper.picRuntime(requireActivity())) {

                            Uri selectedImage = intent.getData();
                            AppHelper.showLogs("selectedImage: " + selectedImage);
                            // Many providers lack the DATA column or leave it null, and in that
                            // case filePath stays null and the copy fallback below runs.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};

                            Cursor cursor = requireActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);

                            String filePath = null;
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    if (columnIndex != -1) {
                                        filePath = cursor.getString(columnIndex);
                                    }
                                }
                                cursor.close();
                            }

                            if (filePath == null) {
                                filePath = getDownloadFilePath(uri);
                                AppHelper.showLogs("directPath: " + filePath);
                            }
                            try {

                                AppHelper.showLogs("selectedFilePath: " + filePath);
                                // Only the last segment is used, as the shown name and the
                                // temp-file suffix. For example,
                                // "/storage/emulated/0/Download/bills.csv" gives "bills.csv".
                                String[] strImage = filePath.split("\\/");
                                // An empty path shows the error dialog and leaves strSelectedFile
                                // unchanged.
                                if (!filePath.equalsIgnoreCase("")) {
                                    InputStream inputStream = null;

                                    if (uri != null) {
                                        // The bytes are always read from the picked URI; filePath
                                        // only supplies the name.
                                        inputStream = requireActivity().getContentResolver().openInputStream(uri);
                                    }

                                    ContextWrapper cw = new ContextWrapper(requireActivity().getApplicationContext());
                                    File directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

                                    // A path made only of slashes splits to an empty array, and
                                    // then nothing is copied or selected.
                                    if (strImage.length > 0) {
                                        String fileName = strImage[strImage.length - 1];
                                        TextView tv_upload_file = view.findViewById(R.id.tv_upload_file_name);
                                        tv_upload_file.setText(fileName);
                                        // Each pick gets a new unique name such as Temp_<random
                                        // digits>bills.csv, so copies from earlier picks stay in
                                        // the folder.
                                        File mypath = File.createTempFile("Temp_", fileName, directory);
                                        createFileFromStream(inputStream, mypath);
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                        // createFileFromStream deletes the file when the copy
                                        // fails, so this check turns a silent copy failure into
                                        // the catch path below.
                                        if (!mypath.exists()) {
                                            throw new IOException("Unable to copy the selected file");
                                        }
                                        // callUploadFile only checks this field. If a later pick
                                        // fails inside the try, the selection is cleared.
                                        strSelectedFile = String.format("%s", mypath.getPath());
                                    }

                                } else {
                                    AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));
                                }
                            } catch (Exception e) {
                                AppHelper.showLogs(e.toString());
                                // Clears any earlier selection, so after a failed pick Submit asks
                                // for a file instead of uploading an older one.
                                strSelectedFile = null;
                                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));
                            }

                        }
                    }
                }
            });

    /**
     * The six parameters are passed by position to UploadUsingMultipart: API id, biller id,
     * customer mobile, cached "agentmob", request UUID and the local file path. Touch is blocked
     * here and restored in onOutput.
     */
    private void callUploadFile() {
        if (strSelectedFile != null && !strSelectedFile.isEmpty()) {
            AppHelper.donttouch(requireActivity(), pb);
            String[] imageParams = new String[6];
            imageParams[0] = String.valueOf(ApiCollection.Bbps.uploadBulkBillPayment.getIntValue());
            imageParams[1] = this.billerId;
            imageParams[2] = this.customerMobile;
            imageParams[3] = SharedPref.getCacheData(requireActivity(), "agentmob");
            // A new UUID is made for each submit, so repeated taps that pass the debounce send
            // different ids.
            imageParams[4] = UUID.randomUUID().toString();
            imageParams[5] = this.strSelectedFile;
            AppHelper.showLogs(ApiCollection.Bbps.uploadBulkBillPayment.getIntValue() + " Request Parameters " + new Gson().toJson(imageParams));
            new UploadUsingMultipart(imageParams, requireActivity(), this);
        } else {
            Toast.makeText(requireActivity(),"Please Select file to upload",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sets up Firebase and the Crashlytics user id, then finds the views in init before apply
     * attaches listeners to them, so that order must be kept.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_bbps_lpg_bulk_upload, container, false);
        AppHelper.showLogs(BbpsLPGBulkUploadFragment.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireActivity());
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is not yet granted, it is requested with request code 1, and no
            // Crashlytics user id is set during this call.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        init(view);
        apply(view);
        // The result of picRuntime is ignored here; each pick checks it again.
        AppHelper.picRuntime(requireActivity());
        return view;
    }

    /**
     * Reads the fragment arguments and wires the back, sample, submit and the two pick listeners.
     */
    private void apply(View view) {
        this.requestType = requireArguments().getString("type");
        TextView tv_title = view.findViewById(R.id.txt_title);
        tv_title.setText(this.requestType);
        // Back hands the same Bundle object, with "type" put again, to a new biller list fragment
        // through Nav_activity.setFrag.
        view.findViewById(R.id.img_back).setOnClickListener(view1 -> {
            BbpsLPGBillerListFragment fragment = new BbpsLPGBillerListFragment();

            Bundle arguments1 = BbpsLPGBulkUploadFragment.this.getArguments();
            if (arguments1 != null) {
                customerMobile = arguments1.getString("customer_mobile");
            }
            arguments1.putSerializable("type", requestType);
            fragment.setArguments(arguments1);
            ((Nav_activity) requireActivity()).setFrag(fragment);

        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("getbillersinfo"); // Getbiller Resp
        }
        // customerMobile and billerId are filled here and later become upload parameters 2 and 1.
        customerMobile = arguments.getString("customer_mobile");
        billerId = arguments.getString("billerId");
        tv_download_file.setOnClickListener(view12 -> {
            // SystemClock.elapsedRealtime is monotonic, so a change of the wall clock cannot skip
            // or lengthen the 1000 ms debounce.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Shows the bundled sample image in a banner dialog titled "SAMPLE".
            AppHelper.showBannerDialog(requireActivity(), getResources().getDrawable(R.drawable.sample_bulk_upload), false, "SAMPLE");

        });

        btn_submit.setOnClickListener(view13 -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            callUploadFile();

        });
        rl_upload_file.setOnClickListener(view14 -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            selectFiletoUpload();

        });

        ib_upload_file.setOnClickListener(view15 -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            selectFiletoUpload();

        });

    }


    /**
     * Must run before apply and bbpsdialogBack, which use the views and the behavior found here.
     */
    private void init(View view) {
        pb = view.findViewById(R.id.pb);
        tv_download_file = view.findViewById(R.id.tv_download_file);
        txt_name = view.findViewById(R.id.txt_name);
        rl_upload_file = view.findViewById(R.id.rl_upload_file);
        ib_upload_file = view.findViewById(R.id.ib_upload_file);
        btn_submit = view.findViewById(R.id.btn_submit);

        /*---Bottom sheet---*/
        rel_bbps_receipt = view.findViewById(R.id.rel_bbps_receipt);
        this.mBottomSheetBehavior1 = BottomSheetBehavior.from(this.rel_bbps_receipt);
        // Hideable is set before STATE_HIDDEN because the behavior accepts the hidden state only
        // when it is hideable. Dragging is disabled, so the sheet opens and closes only in code.
        this.mBottomSheetBehavior1.setHideable(true);
        this.mBottomSheetBehavior1.setDraggable(false);
        this.mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        // Removes the close listener that bbpsdialogBack may have set, which refers to this
        // fragment.
        view.findViewById(R.id.img_cross).setOnClickListener(null);
        super.onDestroy();
    }

    /**
     * Expands the bottom sheet with the request type as heading, the message, a header tint from
     * AppHelper.getResCodeColor(colour, msg) and the given icon. Both the close button and OK hide
     * the sheet and finish the host activity. Any exception is only logged.
     */
    private void bbpsdialogBack(int colour, String msg, Drawable img) {
        try {
            AppHelper.hideKeyborad(requireActivity());
            /*---Bottom sheet---*/
            this.mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            TextView t = view.findViewById(R.id.t);
            TextView txt_msg = view.findViewById(R.id.txt_msg);
            ImageView img_icon = view.findViewById(R.id.img_icon);

            t.setText(AppHelper.toCamelCase(requestType));
            txt_msg.setText(AppHelper.toCamelCase(msg));

            view.findViewById(R.id.rel_top).setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(AppHelper.getResCodeColor(colour, msg))));
            view.findViewById(R.id.img_cross).setOnClickListener(view1 -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(view12 -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });
            try {
                // The image load is posted to the main looper and skipped when the activity is
                // already destroyed.
                Handler handler = new Handler(Looper.getMainLooper());
                if (!requireActivity().isDestroyed())
                    handler.post(() -> Glide.with(requireActivity())
                            .load(img)
                            .error(R.drawable.appicon)
                            .placeholder(R.drawable.appicon)
                            .error(android.R.drawable.ic_menu_report_image)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(img_icon));
            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
            }
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Restores touch first whenever an activity is attached, even when the reply is empty, so the
     * progress state always ends. A literal "Unable to upload" reply shows an error. For the
     * upload tag, the reply is parsed as SaveCacheModel: response code 0 shows a success dialog
     * and any other code shows an info dialog. Replies for other tags are ignored.
     */
    @Override
    public void onOutput(String result, int RESULT_TAG) {
        if (getActivity() != null) {
            AppHelper.touch(getActivity(), pb);
        }
        Gson gson = new Gson();
        if (getActivity() == null || result == null || result.isEmpty()) {
            return;
        }
        // Checked before the tag, so this error text is shown for any request tag.
        if (result.equalsIgnoreCase("Unable to upload")) {
            AppHelper.ShowError(requireActivity(),result,getResources().getString(R.string.app_name));
        } else if (RESULT_TAG == ApiCollection.Bbps.uploadBulkBillPayment.getIntValue()) {
            SaveCacheModel saveCacheModel = gson.fromJson(result, SaveCacheModel.class);
            // A null model, for example when the reply parses to JSON null, shows no dialog.
            if (saveCacheModel!=null) {
                if (saveCacheModel.getResponseCode() == 0) {
                    AppHelper.ShowSuccessBack(requireActivity(), saveCacheModel.getResponseDescription(), requireActivity().getResources().getString(R.string.success));
                } else {
                    AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                }
            }
        }
    }


}
