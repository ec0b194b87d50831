/*
 * Runs a two-stage onboarding screen. Each resume posts a registration-status request, and its
 * reply (success or failure) chains a balance request whose wallets become radio buttons. The
 * submit button works in two modes, told apart by its label text. In the first it sends an
 * activation request with the OTP and the chosen wallet, and success relabels the button and shows
 * the upload panel. In the second it uploads two document paths together with the device name and
 * id. Those paths come from a camera capture or a gallery copy in a temp folder, and isAdhar
 * decides which label receives each one.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.Item;
import com.pelmelor.business.model.SaveCacheModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AepsOnBoardOtp extends Fragment {
    private ImageView img_cross;
    private RadioGroup rdgrp_wallets;
    /**
     * Replaced on each successful balance response; the radio button ids built from it are
     * positions in this list, so the list and the buttons must come from the same response.
     */
    private List<GetBalanceAgent.Obj1> arrayList = new ArrayList<>();
    /**
     * Stays empty until a wallet is preselected or tapped, and the activation branch of submit
     * refuses to proceed while it is empty.
     */
    private String walletID = "";
    /**
     * Set by whichever choose button was tapped before the chooser opens, and read later in
     * onActivityResult: true routes the result path to txt_doc1, false to txt_doc2.
     */
    private boolean isAdhar;
    private TextView txt_device_name, txt_device_id, txt_doc1, txt_doc2;
    private Button btn_choose, btn_choose2, btn_submit;
    private EditText edt_name, edt_dob, edt_saddr, edt_otp;
    private TextInputLayout rel, t_dob, t_saddr, t_otp;
    /**
     * Generated when the camera is launched and read back by getCapturedImage, so it must survive
     * until the activity result arrives.
     */
    private String tempImageName = "";
    /**
     * Assigned at the end of apply from AppHelper.createTempFile; it is the folder for camera
     * output and for gallery copies.
     */
    private String IMAGE_FILE_PATH = "";
    private String selectedImagePath = "";
    private String img = "";
    /**
     * Cleared at the start of every activity result, so a failed result never reuses the previous
     * image.
     */
    private Item documentImage = null;
    private int where = 0;
    private LinearLayout lnr_onboard, lnr_upload_aeps;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_aeps_onboard, container, false);
        // init must run before apply, because apply attaches listeners to the views that init
        // looks up.
        init(view);
        apply();
        TelephonyManager mTelephony = (TelephonyManager) getActivity().getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission, only a request (code 200) is made, so on this pass both device
        // labels keep their layout text, and submit in upload mode sends whatever they show.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
        } else {
            // The SecurityException is caught so that a failed id read still lets the model name
            // be set below.
            try {
                txt_device_id.setText(mTelephony.getDeviceId());
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            txt_device_name.setText(Build.MODEL);
        }
        return view;
    }

    // where: 0 = reload on resume, 1 = repeat the submit action
    private RetryInternet retryInternet = () -> {
        if (where == 0) onResume();
        else if (where == 1) {
            btn_submit.performClick();
        }
    };

    private ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int method) {
            Gson gson = new Gson();
            // Replies are dispatched on the method id that was passed to ApiHit.launchApiPOST.
            if (method == ApiCollection.int_getBalance) {
                GetBalanceAgent getBalanceAgent = gson.fromJson(response, GetBalanceAgent.class);
                // Only response code 0 rebuilds the wallet list; any other code leaves the
                // existing buttons in place.
                if (getBalanceAgent.getResponseCode() == 0) {
                    try {
                        // Clears the buttons built from the previous response; every resume
                        // triggers another balance request, and without this the groups would
                        // stack.
                        rdgrp_wallets.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    arrayList = new ArrayList<>();
                    arrayList = getBalanceAgent.getBalances();
                    // Built in the same order as arrayList, so the index returned by MaxVal lines
                    // up with the button index j.
                    ArrayList<Double> balanceList = new ArrayList<>();
                    for (int p = 0; p < arrayList.size(); p++) {
                        balanceList.add(arrayList.get(p).getBalance());
                    }
                    // This loop runs exactly once and produces a single vertical inner group
                    // holding every wallet button.
                    for (int i = 0; i < 1; i++) {
                        RadioGroup rdg = new RadioGroup(getContext());
                        rdg.setOrientation(RadioGroup.VERTICAL);
                        for (int j = 0; j < arrayList.size(); j++) {
                            RadioButton rdbtn = new RadioButton(getContext());
                            // The id is the list position. With three wallets the ids are 0, 1 and
                            // 2, and tapping the second button sets walletID from
                            // arrayList.get(1).
                            rdbtn.setId(j);
                            rdbtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                            rdbtn.setTextSize(16);
                            rdbtn.setButtonDrawable(R.drawable.radio_button_selector);
                            rdbtn.setPadding(20, 0, 0, 10);
                            // The label is the wallet name followed by its balance, passed through
                            // AppHelper.convertPaiseToRupee.
                            rdbtn.setText(arrayList.get(j).getWalletName() + " :   ₹ " + AppHelper.convertPaiseToRupee(arrayList.get(j).getBalance().doubleValue()));
                            rdbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    walletID = "" + arrayList.get(rdbtn.getId()).getWalletID();
                                }
                            });
                            // preselect the wallet with the highest balance
                            if (AppHelper.MaxVal(balanceList) == j) {
                                rdbtn.setChecked(true);
                                // walletID is filled here even without a tap, so submit can go
                                // ahead with the preselected wallet.
                                walletID = "" + arrayList.get(rdbtn.getId()).getWalletID();
                            }
                            rdg.addView(rdbtn);
                        }
                        rdgrp_wallets.addView(rdg);
                    }
                }
            } else if (method == ApiCollection.int_aepsregistration) {
                SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                // The status is stored in SharedPref under aepsstatus before any branching, so it
                // is saved whatever value it has.
                SharedPref.setData(getActivity(), SharedPref.aepsstatus, saveCacheModel.getResponseObject().getEkostatus());
                // A status equal to Constants.AepsshowMob hides rel; that makes submit skip the
                // OTP length check.
                if (saveCacheModel.getResponseObject().getEkostatus().equalsIgnoreCase(Constants.AepsshowMob)) {
                    rel.setVisibility(View.GONE);
                } else if (saveCacheModel.getResponseObject().getEkostatus().equalsIgnoreCase("r")) {
                    lnr_onboard.setVisibility(View.GONE);
                    lnr_upload_aeps.setVisibility(View.GONE);
                }
                // Balances are requested only after the registration reply; onFail makes the same
                // call, so wallets load either way.
                ApiHit.launchApiPOST("", ApiCollection.int_getBalance, ApiCollection.getBalance, getActivity(), apiHitInterface, retryInternet);
                AppHelper.ShowError(getActivity(), saveCacheModel.getResponseObject().getDiscription());
            } else if (method == ApiCollection.int_serviceActivation) {
                SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                // The description is shown whether or not activation succeeded.
                AppHelper.ShowError(getActivity(), saveCacheModel.getResponseObject().getDiscription());
                // Error code 0 switches the screen to upload mode. The new label is the exact
                // string that the submit handler compares against.
                if (saveCacheModel.getResponseObject().getErrorCode() == 0) {
                    lnr_onboard.setVisibility(View.GONE);
                    btn_submit.setText(getResources().getString(R.string.upload));
                    lnr_upload_aeps.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFail(String response, int method) {
            // A failed registration still chains the balance request, just as success does.
            if (method == ApiCollection.int_aepsregistration) {
                ApiHit.launchApiPOST("", ApiCollection.int_getBalance, ApiCollection.getBalance, getActivity(), apiHitInterface, retryInternet);
            }
            // Every failure, whatever its method id, shows the raw response text.
            AppHelper.ShowError(getActivity(), "" + response);
        }
    };
    /**
     * Passed to UploadUsingMultipart; its body is empty, so the upload's callback leaves the
     * screen state unchanged.
     */
    private GoInterface goInterface = (data, totalBytes) -> {

    };

    private void apply() {
        try {
            Gson gson = new Gson();
            // Reads the stored account JSON. Any exception here is caught, so the fields stay
            // empty and the listeners below are still attached.
            AccountModel accountModel = gson.fromJson(SharedPref.getData(getActivity(), SharedPref.agentacc), AccountModel.class);
            edt_name.setText("" + accountModel.getAccResponseObj().getAgentName());
            // Keeps the first 11 characters of the converted date; a shorter string throws and is
            // absorbed by the catch above.
            edt_dob.setText("" + AppHelper.convertDatefromt(accountModel.getAccResponseObj().getDob()).substring(0, 11));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each watcher treats three or more characters as valid: "ab" shows the error and "abc"
        // clears it.
        edt_dob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 2) {
                    t_dob.setError(null);
                } else {
                    t_dob.setError(getResources().getString(R.string.dob));
                }
            }
        });

        // The name watcher reports its error on rel, not on a layout of its own.
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 2) {
                    rel.setError(null);
                } else {
                    rel.setError(getResources().getString(R.string.validName));
                }
            }
        });
        // Same three-character rule, applied to the address field.
        edt_saddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 2) {
                    t_saddr.setError(null);
                } else {
                    t_saddr.setError(getResources().getString(R.string.provide_addr));
                }
            }
        });
        edt_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Besides the error, the OTP watcher swaps the submit background as a visual cue.
                // The button stays clickable either way.
                if (s.length() > 2) {
                    t_otp.setError(null);
                    AppHelper.changebg(btn_submit, R.drawable.blue_curve);
                } else {
                    t_otp.setError(getResources().getString(R.string.please_enter_the_otp_to_verify_your_account));
                    AppHelper.changebg(btn_submit, R.drawable.graycurvebg);
                }
            }
        });
        // Enter on key-down triggers submit and is consumed; every other key returns false so
        // normal editing goes on.
        edt_otp.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            btn_submit.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        btn_submit.setOnClickListener(v -> {
            where = 1;
            // The mode comes only from the label text, which is changed to the upload string only
            // after a successful activation.
            if (btn_submit.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                // Both document labels must differ from the "no file chosen" string, meaning a
                // path was written into each one.
                if (!txt_doc1.getText().toString().equalsIgnoreCase(getResources().getString(R.string.no_file_choosen)) && !txt_doc2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.no_file_choosen))) {
                    // The parameters are positional: request id, first document path, device name,
                    // device id, then second document path.
                    String params[] = {String.valueOf(ApiCollection.int_aepsdocUpload), txt_doc1.getText().toString(), txt_device_name.getText().toString(), txt_device_id.getText().toString(), txt_doc2.getText().toString()};
                    new UploadUsingMultipart(params, getActivity(), goInterface);
                } else {
                    AppHelper.ShowError(getActivity(), "Please upload required documents");
                }
            } else {
                // Activation needs name, address and date of birth longer than two characters,
                // plus a selected wallet.
                if (AppHelper.getEditTextSize(edt_name) > 2 && AppHelper.getEditTextSize(edt_saddr) > 2 && AppHelper.getEditTextSize(edt_dob) > 2 && !walletID.equalsIgnoreCase("")) {
                    // The OTP is required only while rel is visible. When rel is visible and the
                    // OTP is too short, the click does nothing and shows no message.
                    if ((rel.getVisibility() == View.VISIBLE && AppHelper.getEditTextSize(edt_otp) > 2) || rel.getVisibility() == View.GONE) {
                        try {
                            JSONObject jb = new JSONObject();
                            jb.put("device", AppHelper.deviceJson(getActivity()));
                            // The orderId field carries the agent id stored in SharedPref, as a
                            // string.
                            jb.put("orderId", "" + SharedPref.getInt(getActivity(), SharedPref.agentID));
                            jb.put("otp", edt_otp.getText().toString());
                            jb.put("walletId", walletID);
                            ApiHit.launchApiPOST(jb.toString(), ApiCollection.int_serviceActivation, ApiCollection.serviceActivation, getActivity(), apiHitInterface, retryInternet);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppHelper.ShowToast(getContext(), "Please fill required fields");
                }
            }
        });
        btn_choose.setOnClickListener(v -> {
            // Set before the permission check, so the next image result is routed to txt_doc1.
            isAdhar = true;
            // If the runtime check fails, the chooser is not shown and isAdhar simply keeps its
            // new value.
            if (AppHelper.picRuntime(getActivity())) {
                chooseOption();
            }
        });
        btn_choose2.setOnClickListener(v -> {
            isAdhar = false;
            if (AppHelper.picRuntime(getActivity())) {
                chooseOption();
            }
        });
        // The folder is fixed here, before either choose button can open the chooser.
        IMAGE_FILE_PATH = AppHelper.createTempFile();
        img_cross.setOnClickListener(v -> getActivity().onBackPressed());
    }

    private void chooseOption() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        // Options are matched by label text, so the strings in items and in these comparisons must
        // stay identical.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                if (AppHelper.picRuntime(getActivity())) {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // A fresh name for each capture; getCapturedImage rebuilds the same path from
                    // it.
                    tempImageName = AppHelper.createFileName();
                    Uri uriSavedImage;
                    File f = new File(IMAGE_FILE_PATH, tempImageName);
                    // From API 23 on, the file is shared through FileProvider under the package
                    // name plus ".Utils.GenericFileProvider", which must match a provider the app
                    // declares. Older versions use a plain file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        uriSavedImage = FileProvider.getUriForFile(getActivity(),
                                getActivity().getPackageName() + ".Utils.GenericFileProvider", f);
                    } else {
                        uriSavedImage = Uri.fromFile(f);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            uriSavedImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Checking for a camera app first avoids starting an intent that nothing can
                    // handle.
                    if (intent
                            .resolveActivity(getActivity().getPackageManager()) != null) {
                        // Request code 102 is the value onActivityResult checks for camera
                        // results.
                        startActivityForResult(intent, 102);
                    } else {
                        AppHelper.ShowError(getActivity(), "Unable to open camera");
                    }
                }
            } else if (items[item].equals("Choose from Gallery")) {
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                if (AppHelper.picRuntime(getActivity())) {
                    // Request code 103 marks gallery results in onActivityResult.
                    startActivityForResult(intent, 103);
                }

            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void init(View view) {
        img_cross = view.findViewById(R.id.img_cross);
        txt_doc1 = view.findViewById(R.id.txt_doc1);
        txt_doc2 = view.findViewById(R.id.txt_doc2);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        txt_device_name = view.findViewById(R.id.txt_device_name);
        txt_device_id = view.findViewById(R.id.txt_device_id);
        btn_choose = view.findViewById(R.id.btn_choose);
        btn_choose2 = view.findViewById(R.id.btn_choose2);
        btn_submit = view.findViewById(R.id.btn_submit);
        rel = view.findViewById(R.id.rel);
        t_dob = view.findViewById(R.id.t_dob);
        t_saddr = view.findViewById(R.id.t_saddr);
        edt_name = view.findViewById(R.id.edt_name);
        edt_dob = view.findViewById(R.id.edt_dob);
        edt_saddr = view.findViewById(R.id.edt_saddr);
        t_otp = view.findViewById(R.id.t_otp);
        edt_otp = view.findViewById(R.id.edt_otp);
        lnr_onboard = view.findViewById(R.id.lnr_onboard);
        lnr_upload_aeps = view.findViewById(R.id.lnr_upload_aeps);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        documentImage = null;
        if (requestCode == 102) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // The path is empty when the expected file does not exist, and that leads to
                    // the "No image Captured." branch.
                    documentImage = getCapturedImage(requestCode);
                    Uri uri = Uri.fromFile(new File(documentImage.getPath()));
                    if (documentImage.getPath().length() > 0) {
                        try {
                            img = documentImage.getPath();
                            // Like the gallery branch, this writes the path into whichever label
                            // isAdhar selected when the chooser opened.
                            if (isAdhar) {
                                txt_doc1.setText("" + img);
                            } else {
                                txt_doc2.setText("" + img);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The capture was reported as OK, but the expected file was not found in
                        // the temp folder.
                        AppHelper.ShowError(getActivity(), "No image Captured.");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppHelper.ShowError(getActivity(), "No image was selected");
                } else {
                    AppHelper.ShowError(getActivity(), "Sorry! Failed to capture image");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 103) {
            try {
                // Resolves the picked content Uri to a file path through the MediaStore DATA
                // column. Any exception in this branch is logged and both labels stay unchanged.
                Uri selectedImageUri = data.getData();
                String[] projection = {MediaStore.MediaColumns.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
                try {
                    cursor.moveToFirst();
                    int column_index = cursor.getColumnIndex(projection[0]);
                    selectedImagePath = cursor.getString(column_index);
                } finally {
                    // The cursor is closed in finally, even when reading the column throws.
                    if (cursor != null) cursor.close();
                }
                File file = new File(selectedImagePath);
                // copy the picked image into the app's image folder
                String copiedPath = copyFile(selectedImagePath, file.getName(), IMAGE_FILE_PATH + "/");
                if (copiedPath == null) {
                    AppHelper.ShowError(requireActivity(), "Sorry! Failed to copy image");
                    return;
                }
                // The label receives the copied path, not the gallery path, so the upload reads
                // from the app's own folder.
                documentImage = new Item();
                documentImage.setPath(copiedPath);
                documentImage.setTitle(file.getName());
                img = documentImage.getPath();
                try {
                    if (isAdhar) {
                        txt_doc1.setText("" + documentImage.getPath());
                    } else {
                        txt_doc2.setText("" + documentImage.getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Item getCapturedImage(int requestCode) {
        Item item = null;
        // Only request code 102 produces an Item; any other code returns null.
        if (requestCode == 102) {
            try {
                item = new Item();
                // Rebuilds the path from the folder and the name stored when the camera was
                // launched.
                File file = new File(IMAGE_FILE_PATH + "/" + tempImageName);
                if (file.getName() == null) {
                    return null;
                }
                // A missing file yields an empty path rather than null, which the caller checks by
                // length.
                item.setPath(file.exists() ? file.getAbsolutePath() : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Copies sourcePath to path + targetPath, creating the folder if needed. The destination path
     * is returned on success. A failure is logged and null is returned.
     */
    private String copyFile(String sourcePath, String targetPath, String path) {
        try {
            File f = new File(path);
            // mkdirs creates any missing parent folders, so the temp folder may be absent before
            // the first copy.
            if (!f.exists()) {
                f.mkdirs();
            }
            try (InputStream input = new FileInputStream(sourcePath);
                 OutputStream output = new FileOutputStream(path + targetPath)) {
                // Copies in 1 KB chunks until read returns -1 at end of file.
                byte[] buf = new byte[1024];
                int len;
                while ((len = input.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }
                input.close();
                output.flush();
                output.close();
            }
        } catch (FileNotFoundException ex) {
            Log.e("tag", ex.getMessage());
            return null;
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            return null;
        }
        // Plain concatenation, so path must end with a separator; the caller passes
        // IMAGE_FILE_PATH plus "/".
        return "" + path + targetPath;
    }

    @Override
    public void onResume() {
        super.onResume();
        where = 0;
        // Each resume posts the status request again, which chains a balance request and rebuilds
        // the wallet buttons.
        ApiHit.launchApiPOST("", ApiCollection.int_aepsregistration, ApiCollection.aepsregistration, getActivity(), apiHitInterface, retryInternet);
    }
}
