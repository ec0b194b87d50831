/*
 * Lets the user pick a biller from a searchable list, pick a file with the system picker, copy it
 * into app-specific storage and submit it as an Excel bulk bill-payment upload. onCreateView runs
 * init and then apply, which reads the arguments and wires the clicks; the picker result resolves
 * a path, copies the content into a Documents temp file and records it in strSelectedFile and the
 * name label. Submit checks that label for ".xlsx", disables itself and calls callUploadFile.
 * onOutput then shows success, or re-enables submit on a non-zero response code.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.pelmelor.business.model.OfflineBillerFetchDetailsModel;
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
 * Implements GoInterface so it can pass itself to UploadUsingMultipart; onOutput handles string
 * results keyed by request code.
 */
public class IndicoreLPGBulkUploadFragment extends Fragment implements GoInterface {

    View pb;
    LinearLayout ll_select_biller;
    private TextView tv_select_biller, txt_name;
    Dialog dialogSearchableList;
    private View view;
    private RelativeLayout rl_upload_file;
    RelativeLayout rel_bbps_receipt;
    ScrollView sv_upload_file;
    ImageButton ib_upload_file;
    private Button btn_submit;
     String customerMobile;
    /**
     * Filled once per setBillerInfoDetails call and shared by reference with the ArrayAdapter, so
     * filtering in the dialog works over these same names.
     */
    final ArrayList<String> operatorNameList = new ArrayList<>();
    /**
     * Starts as the "billerId" argument from apply and is replaced by the operator id whenever an
     * entry is chosen in the biller dialog.
     */
    private String billerId = "";
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    /**
     * Shared by all four click listeners, so a tap on any of them within 1000 ms of an accepted
     * tap on another is ignored too.
     */
    private long mLastClickTime = 0;
    private TextView tv_download_file;
    OfflineBillerFetchDetailsModel.ResponseObject object;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    List<OfflineBillerFetchDetailsModel.ResponseObject> responseObjectList;
    Intent selectFileintent;
    /**
     * Absolute path of the Documents copy made in the picker callback; stays null until a copy
     * succeeds, and callUploadFile refuses to send while it is null or empty.
     */
    String strSelectedFile;
    /**
     * Relaxes the thread policy before picking because the result callback copies file content on
     * the main thread.
     */
    void selectFiletoUpload() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        selectFileintent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setType clears the data URI given to the constructor, so the picker is governed only by
        // the any-type MIME filter and CATEGORY_OPENABLE, which limits choices to content that
        // openInputStream can read.
        selectFileintent.setType("*/*");
        selectFileintent.addCategory(Intent.CATEGORY_OPENABLE);
        selectFileintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The picker only opens when AppHelper.picRuntime returns true; otherwise the tap does
        // nothing further here.
        if (AppHelper.picRuntime(requireActivity()))
            selectFileActivityResultLauncher.launch(selectFileintent);
    }


    /**
     * Copies the picked content into a "Temp" folder under app external files and returns the
     * absolute path of that copy; the picker callback uses it only when MediaStore gives no DATA
     * path. requireActivity throws if the fragment is detached.
     */
    String getDownloadFilePath(Uri uri) {
        InputStream inputStream = null;
        File imageFile = null;
        File filesDir = null;
        Cursor returnCursor = null;
        Context context = requireActivity();
        if (context != null) {
            filesDir = context.getExternalFilesDir("Temp");
            if (filesDir != null && !filesDir.exists()) {
                if (filesDir.mkdirs()) {
                    Log.i("PickiT : ", "Temp folder createdd");
                }
            }
            // The cursor is opened and closed only to read a size, while the stream opened next is
            // what the copy below consumes.
            returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                AppHelper.showLogs(e.getMessage());
            }
        }
        if (returnCursor != null) {
            try {
                if (returnCursor.moveToFirst() && uri.getScheme() != null) {
                    if (uri.getScheme().equals("content")) {
                        long size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));

                    } else if (uri.getScheme().equals("file")) {
                        long size = new File(uri.getPath()).length();
                    }
                }
            } finally {
                returnCursor.close();
            }
        }
        try {
            // copy the picked content into the app's Temp folder under its display name
            String displayName = new File(getFileName(uri, requireActivity())).getName();
            imageFile = new File(filesDir + "/" + displayName);
            // Both paths are canonicalised so names containing separators or ".." are caught:
            // "bills.xlsx" resolves to Temp/bills.xlsx and its parent equals Temp, while ".."
            // resolves above Temp, throws, and the copy is skipped.
            File baseDir = new File(String.valueOf(filesDir)).getCanonicalFile();
            File parentDir = imageFile.getCanonicalFile().getParentFile();
            if (parentDir == null || !parentDir.equals(baseDir)) {
                throw new IOException("Invalid file name: " + displayName);
            }
            // Copies in 1024-byte chunks until read returns -1; the input stream is closed in the
            // finally block below, not by this wrapper.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try (OutputStream out = new FileOutputStream(imageFile)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = bufferedInputStream.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
        } catch (IOException e) {
            // the path is returned even when copying fails
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppHelper.showLogs(e.getMessage());
                }
            }
        }
        return imageFile.getAbsolutePath();
    }

    private String getFileName(Uri uri, Context context) {
        String result = null;
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals("content")) {
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (index != -1) {
                            result = cursor.getString(index);
                        }
                    }
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        // Reached when the scheme is not content, the query threw, the cursor was empty or the
        // column was missing.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }
    /**
     * The destination is created or truncated and then filled from ins. ins is left open for the
     * caller. Failures are logged and the destination is deleted.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try (OutputStream os = Files.newOutputStream(destination.toPath())) {
            byte[] buffer = new byte[4096];
            int length;
            // Reads up to 4096 bytes per pass, so a 10000-byte stream is written as 4096, 4096 and
            // 1808 bytes.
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
     * Sends the picked file together with the biller and customer data; the request code placed
     * first is the value onOutput compares to decide how to read the reply.
     */
    private void callUploadFile() {
        if (strSelectedFile != null && !strSelectedFile.isEmpty()) {
            // Order matters: request code, biller id, customer mobile, the agent mobile cached
            // under "agentmob", a fresh UUID per submit, then the local file path.
            String[] params = {String.valueOf(ApiCollection.Agent.indicoreUploadBulkBillPayment.getIntValue()),
                    billerId,
                    customerMobile,
                    SharedPref.getCacheData(requireActivity(), "agentmob"),
                    UUID.randomUUID().toString(),
                    strSelectedFile
            };
            AppHelper.showLogs(ApiCollection.Agent.indicoreUploadBulkBillPayment.getIntValue() + " Request Parameters " + new Gson().toJson(params));
            // The fragment is passed as the GoInterface so that a result for this request reaches
            // onOutput.
            new UploadUsingMultipart(params, requireActivity(), IndicoreLPGBulkUploadFragment.this);
        } else {
            Toast.makeText(requireActivity(), "Please Select file to upload", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_indicore_lpg_bulk_upload, container, false);
        AppHelper.showLogs(IndicoreLPGBulkUploadFragment.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireActivity());
        // Asks for READ_PHONE_STATE with request code 1; only when it is already granted is the
        // Crashlytics user id set from AppHelper.getDeviceId.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // init must run before apply, because apply attaches listeners to views that init looks
        // up.
        init(view);
        apply(view);
        AppHelper.picRuntime(requireActivity());
        return view;


    }
    /**
     * Reads the fragment arguments and wires the back, sample, submit and file-picker clicks;
     * Objects.requireNonNull makes a fragment opened without arguments throw here.
     */
    private void apply(View v) {
        // Going back hands the same argument bundle to OfflineBillerListFragment through
        // Nav_activity.setFrag, so the list screen gets the customer mobile and biller data again.
        v.findViewById(R.id.img_back).setOnClickListener(v1 -> {
            Fragment fragment = new OfflineBillerListFragment();
            Bundle bundle = getArguments();
            assert bundle != null;
            customerMobile = bundle.getString("customer_mobile");
            fragment.setArguments(bundle);
            ((Nav_activity)requireActivity()).setFrag(fragment);
        });
        Bundle bundle = getArguments();
        String billerInfo = Objects.requireNonNull(bundle).getString("getbillersinfo");
        customerMobile = bundle.getString("customer_mobile");
        billerId = bundle.getString("billerId");
        // Shows the bundled sample image in a banner dialog titled "SAMPLE".
        tv_download_file.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            AppHelper.showBannerDialog(requireActivity(), getResources().getDrawable(R.drawable.sample_bulk_upload), false, "SAMPLE");
        });
        if (billerInfo != null){
            setBillerInfoDetails(billerInfo);
        }
        btn_submit.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The check uses the visible label, which the picker callback sets only after a
            // successful copy; it is case-sensitive, so "bills.XLSX" is rejected.
            String selectedFileName = ((TextView) v.findViewById(R.id.tv_upload_file_name)).getText().toString();
            if(selectedFileName.endsWith(".xlsx")) {
                // Submit stays disabled while the upload runs; it is turned back on by a non-zero
                // response code in onOutput or by choosing a biller again.
                btn_submit.setEnabled(false);
                callUploadFile();
            }else{
                Toast.makeText(requireActivity(),"Invalid file format, please select Excel file to upload",Toast.LENGTH_SHORT).show();
            }
        });
        // The row and its image button both open the picker through the same debounce.
        rl_upload_file.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            selectFiletoUpload();
        });
        ib_upload_file.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            selectFiletoUpload();
        });

    }
    private void init(View v) {
        pb = v.findViewById(R.id.pb);
        tv_download_file = v.findViewById(R.id.tv_download_file);
        txt_name =  v.findViewById(R.id.txt_name);
        ll_select_biller = v.findViewById(R.id.ll_select_biller);
        tv_select_biller = v.findViewById(R.id.tv_select_biller);
        sv_upload_file = v.findViewById(R.id.sv_upload_file);
        rl_upload_file = v.findViewById(R.id.rl_upload_file);
        ib_upload_file = v.findViewById(R.id.ib_upload_file);
        btn_submit = v.findViewById(R.id.btn_submit);

        rel_bbps_receipt = v.findViewById(R.id.rel_bbps_receipt);
        // The receipt bottom sheet starts hidden and cannot be dragged; only bbpsdialogBack
        // expands it, and its buttons hide it again.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(rel_bbps_receipt);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);


    }
    @Override
    public void onDestroy() {
        // Drops the close-button listener that bbpsdialogBack installs, since that lambda refers
        // to this fragment and its activity.
        view.findViewById(R.id.img_cross).setOnClickListener(null);
        super.onDestroy();
    }


    /**
     * Parses the "getbillersinfo" JSON; a zero response code with a non-empty operator list
     * enables the searchable biller picker, an empty list shows "Operator not found", and any
     * other code shows a generic error.
     */
    private void setBillerInfoDetails(String billerInfo) {

        OfflineBillerFetchDetailsModel offlineBillerFetchDetailsModel = new Gson().fromJson(billerInfo, OfflineBillerFetchDetailsModel.class);
        if (offlineBillerFetchDetailsModel.getResponseCode()!=0) {
            AppHelper.ShowError(
                    requireActivity(),getResources().getString(R.string.something_went_wrong),getResources().getString(R.string.error)
            );
        } else {
            responseObjectList = offlineBillerFetchDetailsModel.getResponseObject();
            if (responseObjectList!=null && responseObjectList.size() >0) {
                for (OfflineBillerFetchDetailsModel.ResponseObject operatorobj : responseObjectList) {
                    operatorNameList.add(operatorobj.getOperatorName());
                }

                tv_select_biller.setOnClickListener(view -> {
                    dialogSearchableList = new Dialog(requireActivity());
                    dialogSearchableList.setContentView(R.layout.dialog_searchable_spinner);
                    // The dialog is sized to 90 percent of the screen in each direction, e.g. 972
                    // by 2106 pixels on a 1080 by 2340 display.
                    int width = (int)(getResources().getDisplayMetrics().widthPixels*0.90);
                    int height = (int)(getResources().getDisplayMetrics().heightPixels*0.90);
                    Objects.requireNonNull(dialogSearchableList.getWindow()).setLayout(width, height);
                    dialogSearchableList.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogSearchableList.show();
                    EditText editText = dialogSearchableList.findViewById(R.id.edit_text);
                    ListView listView = dialogSearchableList.findViewById(R.id.list_view);

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, operatorNameList);
                    listView.setAdapter(adapter);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int st, int bf, int count) {
                            // Filters the shared adapter as the user types, so list positions
                            // afterwards refer to the filtered rows rather than to
                            // responseObjectList.
                            adapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    // Picking a biller enables and recolours submit, shows the name, closes the
                    // dialog and reveals the upload area.
                    listView.setOnItemClickListener((adapterView, view1, i, l) -> {
                        btn_submit.setEnabled(true);
                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        tv_select_biller.setText(adapter.getItem(i));
                        dialogSearchableList.dismiss();
                        sv_upload_file.setVisibility(View.VISIBLE);
                        // Matches by name, case-insensitively, because position i is in the
                        // filtered list; if two operators share a name, the first one in
                        // responseObjectList wins.
                        for (OfflineBillerFetchDetailsModel.ResponseObject operatorobj : responseObjectList) {
                            if (operatorobj.getOperatorName().equalsIgnoreCase(adapter.getItem(i))) {
                                object = operatorobj;
                                break;
                            }
                        }
                        // object keeps its previous value when nothing matches, so billerId is
                        // then left unchanged.
                        if(object!=null)
                        billerId = object.getBillpaymentOperatorPK().getOperatorId();
                    });

                });
                AppHelper.touch(requireActivity(), pb);
            }
            else{
                // Uses the activity intent's "cat" extra as the dialog's second text.
                AppHelper.touch(requireActivity(), pb);
                AppHelper.dialogBack(
                        "Operator not found",
                        requireActivity().getIntent().getStringExtra("cat"), requireActivity(), R.drawable.info_icon
                );
            }
        }

    }

    /**
     * Shows the result bottom sheet: hides the keyboard, fills title and message, tints the header
     * by AppHelper.getResCodeColor and loads the icon; any exception is only logged.
     */
    private void bbpsdialogBack(int resCode, String message, final Drawable drawable) {
        try {
            AppHelper.hideKeyborad(requireActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            final TextView tvTitle = view.findViewById(R.id.t);
            final TextView txtmsg = view.findViewById(R.id.txt_msg);
            final ImageView imgIcon = view.findViewById(R.id.img_icon);
            // The title comes from the activity intent's "cat" extra rather than from the
            // arguments bundle.
            tvTitle.setText(AppHelper.toCamelCase(requireActivity().getIntent().getStringExtra("cat")));
            txtmsg.setText(AppHelper.toCamelCase(message));
            view.findViewById(R.id.rel_top).setBackgroundTintList(ColorStateList.valueOf(requireActivity().getColor(
                    AppHelper.getResCodeColor(resCode, message))));
            // The close button and the OK button both hide the sheet and finish the whole
            // activity, not just this fragment.
            view.findViewById(R.id.img_cross).setOnClickListener(view -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                requireActivity().finish();
            });

            try {

                // Glide is posted to the main looper and only when the activity is not destroyed;
                // caching is off in memory and on disk, so the drawable is loaded fresh each time.
                Handler handler = new Handler(Looper.getMainLooper());
                if (!requireActivity().isDestroyed()) {
                    handler.post(() -> Glide.with(requireActivity())
                            .load(drawable)
                            .error(R.drawable.appicon)
                            .placeholder(R.drawable.appicon)
                            .error(android.R.drawable.ic_menu_report_image)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imgIcon));

                }
            } catch (Exception ex) {
                AppHelper.showLogs(ex.getMessage());
            }

        } catch (Exception ex) {
            AppHelper.showLogs(ex.getMessage());
        }
    }

    @Override
    public void onOutput(String output, int requestCode) {

        // The progress view is handled before the early return below, so it is still updated when
        // the output is empty but the fragment is attached.
        if (getActivity() != null) {
            AppHelper.touch(requireActivity(), pb);
        }
        Gson gson = new Gson();
        // A detached fragment, a null output or an empty output ends handling here, so no dialogs
        // open on a missing activity.
        if (getActivity() == null || output == null || output.isEmpty()) {
            return;
        }

        // This literal, compared case-insensitively, is treated as an upload failure and shown as
        // an error before any JSON parsing is tried.
        if (output.equalsIgnoreCase("Unable to upload")) {
            AppHelper.ShowError(
                    requireActivity(),
                    output,
                    getResources().getString(R.string.app_name));
        } else if (requestCode == ApiCollection.Agent.indicoreUploadBulkBillPayment.getIntValue()) {

            // Other request codes are ignored; for this one a response code of 0 means success and
            // any other code shows the server's description.
            SaveCacheModel saveCacheModel = gson.fromJson(output, SaveCacheModel.class);
            if (saveCacheModel!=null) {
                if (saveCacheModel.getResponseCode() == 0) {
                    AppHelper.ShowSuccessBack(
                            requireActivity(),
                            saveCacheModel.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.success)
                    );
                } else {
                    // The button is re-enabled only on this path, so the user can retry after a
                    // rejected upload.
                    btn_submit.setEnabled(true);
                    AppHelper.ShowInfo(
                            requireActivity(),
                            saveCacheModel.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.error)
                    );

                }
            }

        }
    }


    /**
     * Registered as a field initialiser so registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires.
     */
    final ActivityResultLauncher<Intent> selectFileActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        AppHelper.showLogs("uri: " + uri);
                        // When AppHelper.picRuntime returns false, the picked result is dropped
                        // and the label and path stay as they were.
                        if (AppHelper.picRuntime(requireActivity())) {
                            Uri selectedImage = data.getData();
                            AppHelper.showLogs("selectedImage: "+selectedImage);
                            // First asks the provider for the MediaStore DATA column; many
                            // providers return no row or null for it, which leads to the copy
                            // fallback.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            String directPath=null;
                            Cursor cursor=null;
                            try {
                                if (selectedImage != null) {
                                    cursor = requireActivity().getContentResolver().query(selectedImage,
                                            filePathColumn, null, null, null);
                                }
                                if (cursor != null && cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    directPath = cursor.getString(columnIndex);
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // With no direct path, the content is copied into the Temp folder and
                            // that copy's path is used instead.
                            if(directPath==null) {
                                directPath = getDownloadFilePath(uri);
                                AppHelper.showLogs("directPath: "+directPath);
                            }
                            try {
                                AppHelper.showLogs("selectedFilePath: "+directPath);
                                // Splitting on "/" takes the last segment as the shown name, e.g.
                                // "/storage/emulated/0/Download/bills.xlsx" gives "bills.xlsx".
                                String[] strFilePath = directPath.split("\\/");
                                if (directPath.equalsIgnoreCase("")) {
                                    AppHelper.ShowError(requireActivity(),getResources().getString(R.string.failed_to_capture)+"\n Please try again.",getResources().getString(R.string.wallet_balance));
                                    return;
                                }
                                // The URI is opened again for a second copy; the
                                // try-with-resources closes the stream that createFileFromStream
                                // leaves open.
                                try (InputStream in = requireActivity().getContentResolver().openInputStream(Objects.requireNonNull(uri))) {
                                    ContextWrapper contextWrapper = new ContextWrapper(requireActivity().getApplicationContext());
                                    File dir = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    if (strFilePath!=null && strFilePath.length > 0) {
                                        String fileName = strFilePath[strFilePath.length - 1];
                                        TextView tv_upload_file_name = view.findViewById(R.id.tv_upload_file_name);
                                        // The original name is used as the temp-file suffix, so
                                        // the copy is named "Temp_" plus a generated middle part
                                        // plus "bills.xlsx" and keeps the Excel extension.
                                        File file = File.createTempFile("Temp_", fileName, dir);
                                        createFileFromStream(in, file);
                                        // Only the Documents copy is uploaded, never directPath. The
                                        // path and label are set only after a successful copy, so a
                                        // failure leaves the previous selection in place.
                                        if (file.exists()) {
                                            strSelectedFile = String.format("%s", file.getPath());
                                            tv_upload_file_name.setText(fileName);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                AppHelper.showLogs(ex.toString());
                            }
                        }
                    }
                }
            });


}
