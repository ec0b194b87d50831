/*
 * Builds a dynamic reload-request form from three chained server calls, then validates it and
 * uploads what was entered. onCreate asks for deposit types and shows them as radio buttons.
 * ClicktoApiHit reacts to a radio pick by fetching sub deposit types into a spinner, and to a
 * spinner pick by fetching field definitions that onSuccess inflates into rows. On submit,
 * Fulfilled packs the rows into send_str for UploadUsingMultipart, and onOutput handles the upload
 * reply. responseObjects_field and viewarrayList stay index-aligned, and txt_doc, edt_ifsc and
 * edt_bank point at the last inflated row of their kind.
 */
package com.pelmelor.business.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pelmelor.business.CustomViews.ViewHelper;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.LoadingDialog;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.interfacee.reloadHitApiInterface;
import com.pelmelor.business.model.DistinctDepositTypeAndDepositSubType;
import com.pelmelor.business.model.Item;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.ReloadModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * One activity serves as callback for plain API calls (onSuccess, onFail), for ViewHelper
 * selections (ClicktoApiHit) and for the multipart upload result (onOutput).
 */
public class ReLoadActivity extends AppCompatActivity implements ApiHitInterface, RetryInternet, reloadHitApiInterface, GoInterface {

    /**
     * Reassigned each time a file row is inflated, so the chooser results and Fulfilled only ever
     * read and write the label of the most recently inflated file row.
     */
    private TextView txt_doc;
    private LinearLayout lnr_dynamic_view_sub, lnr_dynamic_view_field, lnr_dynamic_view;
    /**
     * deposittype is set by the radio group and subDepositType by the spinner; a new radio pick
     * resets subDepositType to an empty string.
     */
    private String deposittype = "", subDepositType = "";
    private ImageView img_cross;

    private Button btn_funded;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the bank picker, camera and gallery results apart.
     */
    private static final int GET_BANK = 160;
    private EditText edt_ifsc, edt_bank;
    /**
     * IMAGE_FILE_PATH is the directory gallery images are copied into, tempImageName is the name
     * returned when the camera is launched, and str_ifscc is the four-character IFSC prefix of the
     * bank picked in FetchBankList.
     */
    private String tempImageName = "", IMAGE_FILE_PATH = "", selectedImagePath = "", img = "", str_ifscc = "";
    private static final int REQUEST_CAMERA = 102, REQUEST_GALLARY = 103;
    /**
     * Allocated by Fulfilled with three header slots followed by one parameter-name and value pair
     * per field, then handed to UploadUsingMultipart.
     */
    private String send_str[];
    private Item documentImage = null;
    /**
     * Holds one inflated row per entry of responseObjects_field, in the same order; Fulfilled
     * pairs them by index, so both lists are always replaced together.
     */
    private ArrayList<View> viewarrayList = new ArrayList<>();
    private List<DistinctDepositTypeAndDepositSubType.fields_list> responseObjects_field = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // init must run before apply because apply attaches listeners to the views that init looks
        // up.
        init();
        apply();
        // The first request sends an empty JSON object and is answered in onSuccess under
        // int_getDepositType.
        ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.int_getDepositType, ApiCollection.getDepositType, this, this, this);
        // Only the gallery branch of onActivityResult reads this directory, so it just has to be
        // set before a gallery image comes back.
        IMAGE_FILE_PATH = AppHelper.createTempFile();
    }

    private void apply() {

        img_cross.setOnClickListener(v -> onBackPressed());

        btn_funded.setOnClickListener(v -> {
            // The button is disabled and greyed before validation so a second tap cannot start
            // another upload; it is re-enabled on validation failure below or in onOutput once the
            // upload answers.
            btn_funded.setEnabled(false);
            AppHelper.changebg(btn_funded, R.drawable.graycurvebg);
            if (Fulfilled()) {
                LoadingDialog.showLoadingDialog(ReLoadActivity.this, "Loading...");
                // Fulfilled must run first because it allocates send_str; these three writes fill
                // the header slots it reserves at indexes 0 to 2.
                send_str[0] = String.valueOf(ApiCollection.int_createwbrequest);
                send_str[1] = deposittype;
                send_str[2] = subDepositType;
                // Construction alone starts the upload, with this activity passed as the receiver
                // of its result.
                new UploadUsingMultipart(send_str, ReLoadActivity.this, ReLoadActivity.this);
            } else {
                btn_funded.setEnabled(true);
                AppHelper.changebg(btn_funded, R.drawable.blue_curve);
                new AlertDialog.Builder(ReLoadActivity.this).setTitle(getResources().getString(R.string.app_name)).setIcon(R.mipmap.appicon)
                        .setMessage("Please provide mandatory information").setCancelable(false).setNeutralButton("ok", null).show();
            }
        });
    }

    private void init() {
        lnr_dynamic_view = findViewById(R.id.lnr_dynamic_view);
        lnr_dynamic_view_sub = findViewById(R.id.lnr_dynamic_view_sub);
        lnr_dynamic_view_field = findViewById(R.id.lnr_dynamic_view_field);

        img_cross = findViewById(R.id.img_cross);
        btn_funded = findViewById(R.id.btn_funded);
    }

    @Override
    public void onSuccess(String output, int apiCallInd) {

        try {
            Gson gson = new Gson();
            // apiCallInd carries the constant the request was launched with, so each branch
            // handles exactly one of the three form stages.
            if (apiCallInd == ApiCollection.int_getDepositType) {
                ReloadModel reloadModel = gson.fromJson(output, ReloadModel.class);
                if (reloadModel.getResponseCode() == 0) {
                    // The deposit types arrive as a plain string array; old radio buttons are
                    // removed before the group is rebuilt so repeated responses do not stack.
                    String[] deposit = reloadModel.getResponseObjects_array();
                    try {
                        lnr_dynamic_view.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHelper.createRadioButton(this, lnr_dynamic_view, deposit, this);
                }
            } else if (apiCallInd == ApiCollection.int_getDistinctDepositTypeAndDepositSubType) {
                DistinctDepositTypeAndDepositSubType distinctDepositTypeAndDepositSubType = gson.fromJson(output, DistinctDepositTypeAndDepositSubType.class);
                if (distinctDepositTypeAndDepositSubType.getResponseCode() == 0) {
                    List<DistinctDepositTypeAndDepositSubType.responseObject_list> responseObject = distinctDepositTypeAndDepositSubType.getResponseObject();
                    List<DistinctDepositTypeAndDepositSubType.responseObject_list> list = new ArrayList<>();
                    ArrayList<String> ifsc = new ArrayList<>();
                    ArrayList<String> name = new ArrayList<>();
                    for (DistinctDepositTypeAndDepositSubType.responseObject_list responseObject_list : responseObject) {
                        // Only entries whose deposit type matches the current radio pick, ignoring
                        // case, go into the spinner.
                        if (responseObject_list.getDepositType().equalsIgnoreCase(deposittype)) {
                            list.add(responseObject_list);
                            try {
                                String names = responseObject_list.getSubDepositType();
                                // Each sub type is split at its first pipe into a code and a
                                // display name, e.g. "X1|First Bank" gives "X1" and "First Bank".
                                // Without a pipe indexOf returns -1, substring throws, and the
                                // catch puts the whole string into both lists.
                                ifsc.add(responseObject_list.getSubDepositType().substring(0, names.indexOf("|")));
                                name.add(names.substring(names.indexOf("|") + 1));
                            } catch (Exception e) {
                                ifsc.add(responseObject_list.getSubDepositType());
                                name.add(responseObject_list.getSubDepositType());
                                e.printStackTrace();
                            }
                        }
                    }
                    // With no match nothing is drawn, and the spinner area stays empty because
                    // ClicktoApiHit already cleared it.
                    if (list.size() > 0) {

                        try {
                            lnr_dynamic_view_sub.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The spinner label is the deposit type plus " Banks", e.g. "Cash" becomes
                        // "Cash Banks"; picks come back through ClicktoApiHit.
                        ViewHelper.createSpinner(this, lnr_dynamic_view_sub, ifsc, name, deposittype + " Banks", this);
                    }
                }
            } else if (apiCallInd == ApiCollection.int_getFieldByDepositTypeAndSubDepositType) {
                DistinctDepositTypeAndDepositSubType distinctDepositTypeAndDepositSubType = gson.fromJson(output, DistinctDepositTypeAndDepositSubType.class);
                if (distinctDepositTypeAndDepositSubType.getResponseCode() == 0) {
                    try {
                        lnr_dynamic_view_field.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both lists are replaced together so that the views added below line up by
                    // index with the new field definitions.
                    responseObjects_field = new ArrayList<>();
                    viewarrayList = new ArrayList<>();
                    responseObjects_field = distinctDepositTypeAndDepositSubType.getResponseObjects();
                    for (DistinctDepositTypeAndDepositSubType.fields_list fields_list : responseObjects_field) {
                        // Every row inflates the same layout, whose sections start hidden; the
                        // field type decides which section is made visible. attachToRoot is false
                        // because the row is added at the end of the loop.
                        View itemView = LayoutInflater.from(this).inflate(R.layout.layout, lnr_dynamic_view_field, false);
                        if (fields_list.getType().equalsIgnoreCase(Constants.string)) {
                            TextInputLayout textInputLayout = itemView.findViewById(R.id.txt_inp);
                            EditText edt_inp = itemView.findViewById(R.id.edt_inp);
                            edt_inp.setInputType(InputType.TYPE_CLASS_TEXT);
                            textInputLayout.setVisibility(View.VISIBLE);
                            // The hint is the field name followed by whatever AppHelper.required
                            // returns for the field's required flag.
                            textInputLayout.setHint(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                        } else if (fields_list.getType().equalsIgnoreCase(Constants.file)) {
                            TextView name = itemView.findViewById(R.id.txt_namee);
                            Button btn_choose = itemView.findViewById(R.id.btn_choose);
                            // Overwrites the shared txt_doc so the chooser result lands in this
                            // row's label.
                            txt_doc = itemView.findViewById(R.id.txt_doc);
                            LinearLayout lnr = itemView.findViewById(R.id.lnr_upload_file);
                            name.setText(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                            lnr.setVisibility(View.VISIBLE);
                            btn_choose.setOnClickListener(v -> {
                                chooseOption();
                            });
                        } else if (fields_list.getType().equalsIgnoreCase(Constants.IFSCList)) {
                            TextInputLayout textInputLayout = itemView.findViewById(R.id.txt_inp);
                            // Kept in a field so onActivityResult can write the IFSC returned by
                            // the bank picker into this box.
                            edt_ifsc = itemView.findViewById(R.id.edt_inp);
                            edt_ifsc.setInputType(InputType.TYPE_CLASS_TEXT);
                            textInputLayout.setVisibility(View.VISIBLE);
                            textInputLayout.setHint(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                            edt_ifsc.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // keep the bank's IFSC prefix in place
                                    if (!editable.toString().startsWith(str_ifscc)) {
                                        // Resetting the text calls afterTextChanged again, but the
                                        // new text starts with the prefix, so the watcher stops
                                        // after one round.
                                        edt_ifsc.setText(str_ifscc);
                                        // Moves the cursor to the end so typing continues after
                                        // the restored prefix.
                                        Selection.setSelection(edt_ifsc.getText(), AppHelper.getEditTextSize(edt_ifsc));
                                    }
                                }
                            });
                        } else if (fields_list.getType().equalsIgnoreCase(Constants.BankList)) {
                            TextInputLayout textInputLayout = itemView.findViewById(R.id.t_date);
                            // The bank row reuses the date row's box; tapping it opens
                            // FetchBankList with type "beni" and waits for GET_BANK instead of
                            // showing a date picker.
                            edt_bank = itemView.findViewById(R.id.edt_dep_date);
                            textInputLayout.setVisibility(View.VISIBLE);
                            textInputLayout.setHint(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                            edt_bank.setOnClickListener(v -> {
                                startActivityForResult(new Intent(ReLoadActivity.this, FetchBankList.class).putExtra("type", "beni"), GET_BANK);
                                AppHelper.newActAnim(ReLoadActivity.this);
                            });
                        } else if (fields_list.getType().equalsIgnoreCase(Constants.longg)) {
                            TextInputLayout textInputLayout = itemView.findViewById(R.id.txt_inp);
                            EditText edt_inp = itemView.findViewById(R.id.edt_inp);
                            TextView txt_amt_in_wrds = itemView.findViewById(R.id.txt_amt_in_wrds);
                            txt_amt_in_wrds.setVisibility(View.VISIBLE);
                            edt_inp.setInputType(InputType.TYPE_CLASS_NUMBER);
                            // At most seven digits can be typed, so the largest value, 9999999,
                            // always fits in an int for parseInt below.
                            edt_inp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                            textInputLayout.setVisibility(View.VISIBLE);
                            textInputLayout.setHint(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                            edt_inp.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // An empty amount shows the add-amount error and spells out
                                    // zero, so the words line is never left stale.
                                    if (editable.toString().trim().length() == 0) {
                                        textInputLayout.setError(getResources().getText(R.string.addamt));
                                        txt_amt_in_wrds.setText(EnglishNumberToWords.convert(0));
                                    } else {
                                        textInputLayout.setError(null);
                                        try {
                                            // Any text that cannot be parsed leaves the previous
                                            // words in place; the exception is only logged.
                                            txt_amt_in_wrds.setText(EnglishNumberToWords.convert(Integer.parseInt(editable.toString())));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                        } else if (fields_list.getType().equalsIgnoreCase(Constants.spinner)) {
                            LinearLayout lnr_spnr = itemView.findViewById(R.id.lnr_spnr);
                            lnr_spnr.setVisibility(View.VISIBLE);
                            TextView textView = itemView.findViewById(R.id.txt_spnr_);
                            Spinner spinner = itemView.findViewById(R.id.spnr);
                            textView.setText(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                            // The options come from the field's list value split on a literal
                            // pipe, which is escaped because split takes a regex, e.g. "A|B|C"
                            // gives three entries.
                            spinner.setAdapter(new ArrayAdapter<>(ReLoadActivity.this, android.R.layout.simple_dropdown_item_1line, fields_list.getListVal().split("\\|")));
                        } else if (fields_list.getType().equalsIgnoreCase(Constants.DateTime)) {
                            TextInputLayout textInputLayout = itemView.findViewById(R.id.t_date);
                            EditText edt_dep_date = itemView.findViewById(R.id.edt_dep_date);
                            textInputLayout.setVisibility(View.VISIBLE);
                            textInputLayout.setHint(fields_list.getName() + AppHelper.required(fields_list.getRequired()));
                            // Today's date is prefilled, then slashes are swapped for dashes so
                            // the text uses the same separator as the dd-MM-yyyy format the picker
                            // writes.
                            AppHelper.setTodaysDate(edt_dep_date);
                            edt_dep_date.setText(edt_dep_date.getText().toString().replaceAll("\\/", "-"));
                            // The calendar starts at today and is shared by the listener and the
                            // dialog, so the dialog opens on today's date.
                            final Calendar myCalendar = Calendar.getInstance();
                            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "dd-MM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                edt_dep_date.setText(sdf.format(myCalendar.getTime()));
                            };
                            DatePickerDialog datePickerDialog = new DatePickerDialog(ReLoadActivity.this, date, myCalendar
                                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                    myCalendar.get(Calendar.DAY_OF_MONTH));
                            // The max date is the current time, so future deposit dates cannot be
                            // picked.
                            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                            edt_dep_date.setOnClickListener(v -> datePickerDialog.show());
                        }
                        // Rows are added even for types that matched no branch, which keeps index
                        // alignment with responseObjects_field for Fulfilled.
                        viewarrayList.add(itemView);
                        lnr_dynamic_view_field.addView(itemView);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String error, int apiCallInd) {
        // Any failed request, whichever stage it belongs to, only shows its error text.
        AppHelper.ShowError(this, error);
    }

    @Override
    public void retry() {
        String go = getIntent().getStringExtra("type");
        go.toLowerCase().contains("go");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.picRuntime(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every request code are ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_BANK) {
                try {
                    // The picked bank name is shown in the bank box that was inflated last.
                    edt_bank.setText(data.getStringExtra("name"));
                    try {
                        // The first four characters of the returned IFSC become the prefix the
                        // IFSC watcher enforces, e.g. "ABCD0123456" gives "ABCD". A shorter or
                        // missing value throws, is caught, and the previous prefix is kept.
                        str_ifscc = data.getStringExtra("ifsc").substring(0, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    edt_bank.setText(data.getStringExtra("name"));
                    // The prefix is set before edt_ifsc is written, so the watcher accepts the new
                    // text. A non-empty returned IFSC replaces the current text unless that text
                    // already starts with it. An empty one keeps it.
                    if (edt_ifsc.getText().length() > 0) {
                        if (!edt_ifsc.getText().toString().startsWith(data.getStringExtra("ifsc")) && !data.getStringExtra("ifsc").equalsIgnoreCase("")) {
                            edt_ifsc.setText(data.getStringExtra("ifsc"));
                        }
                    } else {
                        if (!data.getStringExtra("ifsc").equalsIgnoreCase("")) {
                            edt_ifsc.setText(data.getStringExtra("ifsc"));
                        }
                    }
                    // Leaves the cursor after whatever IFSC text ended up in the box.
                    edt_ifsc.setSelection(edt_ifsc.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CAMERA) {
                try {
                    if (resultCode == RESULT_OK) {
                        // tempImageName was saved when the camera was launched in chooseOption,
                        // and it lets AppHelper find the captured file.
                        documentImage = AppHelper.getCapturedImage(requestCode, tempImageName);
                        Uri.fromFile(new File(documentImage.getPath()));
                        if (documentImage.getPath().length() > 0) {

                            try {
                                img = documentImage.getPath();
                                // The path is written into the label because Fulfilled later sends
                                // the label text itself as the file field's value.
                                txt_doc.setText("" + img);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            AppHelper.ShowError(this,
                                    "No image Captured.");
                        }

                    } else if (resultCode == RESULT_CANCELED) {
                        AppHelper.ShowError(this, "No image was selected");
                    } else {
                        AppHelper.ShowError(this, "Sorry! Failed to capture image");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == REQUEST_GALLARY) {
                try {
                    // The content URI is resolved to a file path by reading the MediaStore DATA
                    // column of the first row; the finally block closes the cursor even if reading
                    // fails.
                    Uri selectedImage = data.getData();
                    String[] filePathColumnget = {MediaStore.Images.Media.DATA};
                    Cursor cursor1 = getContentResolver().query(selectedImage,
                            filePathColumnget, null, null, null);
                    try {
                        cursor1.moveToFirst();
                        int columnIndex2 = cursor1.getColumnIndex(filePathColumnget[0]);
                        selectedImagePath = cursor1.getString(columnIndex2);
                    } finally {
                        cursor1.close();
                    }
                    File file = new File(selectedImagePath);
                    // The image is copied into IMAGE_FILE_PATH under its original name; a null
                    // result means the copy failed and nothing is stored.
                    String GalleryPath = copyFile(selectedImagePath, file.getName(),
                            IMAGE_FILE_PATH + "/");
                    if (GalleryPath == null) {
                        AppHelper.ShowError(this, "Sorry! Failed to copy image");
                        return;
                    }
                    // A fresh Item records the copy's path and name, and that path is both
                    // remembered in img and shown in the label.
                    documentImage = new Item();
                    documentImage.setPath(GalleryPath);
                    documentImage.setTitle(file.getName());
                    img = documentImage.getPath();
                    try {
                        txt_doc.setText("" + documentImage.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void chooseOption() {

        // The listener below compares against these exact strings, so renaming an entry means
        // changing both places.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"}; // create a menuOption Array
        // create a dialog for showing the optionsMenu
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        // set items in the dialog
        builder.setItems(items, (dialogInterface, item) -> {
            if (items[item].equals("Take Photo"))
                // If user is selected To Take Photo
                tempImageName = AppHelper.CameraIntent(ReLoadActivity.this, REQUEST_CAMERA);
            else if (items[item].equals("Choose from Gallery"))
                // If user is selected To Choose from Gallery
                AppHelper.selectGallery(ReLoadActivity.this, REQUEST_GALLARY);
            else if (items[item].equals("Cancel"))
                // If user is select cancel
                dialogInterface.dismiss();
        });
        builder.show();

    }

    /**
     * Copies inputPath to outputPath + inputFile in 1 KB chunks, creating the directory first. The
     * destination path is returned on success. When the copy fails a log line is written and null
     * is returned.
     */
    private String copyFile(String inputPath, String inputFile, String outputPath) {
        // Both streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        InputStream in = null;
        OutputStream out = null;
        try {
            // create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            in = new FileInputStream(inputPath);
            out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of file, and only the bytes actually read are written, so the
            // last partial chunk is copied exactly.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // write the output file
            out.flush();
            out.close();
        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
            return null;
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The path is built by plain concatenation, so outputPath must already end with a
        // separator, which is why the gallery caller appends "/".
        return (outputPath + inputFile);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing animation runs after the activity has started finishing.
        AppHelper.closeActAnim(ReLoadActivity.this);
    }

    @Override
    public void ClicktoApiHit(Bundle bundle, int til) {
        // til tells which ViewHelper control fired: the deposit-type radio group or the sub-type
        // spinner.
        if (til == ViewHelper.radiobuttongrp) {
            try {
                JSONObject jsonObject = new JSONObject();
                // A new deposit type drops the sub type, the field definitions and their rows, and
                // clears the spinner and field areas, so rows from the previous type cannot be
                // validated or sent.
                deposittype = bundle.getString("val");
                jsonObject.put("depositType", deposittype);
                responseObjects_field = new ArrayList<>();
                viewarrayList = new ArrayList<>();
                subDepositType = "";
                try {
                    lnr_dynamic_view_sub.removeAllViews();
                    lnr_dynamic_view_field.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chosen type is sent to fetch its sub types, which onSuccess turns into the
                // spinner.
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.int_getDistinctDepositTypeAndDepositSubType, ApiCollection.getDistinctDepositTypeAndDepositSubType, this, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (til == ViewHelper.spinner) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The spinner reports a value and a name for each pick; the value becomes
                // subDepositType.
                subDepositType = bundle.getString("val");
                jsonObject.put("depositType", deposittype);
                // When value and name are equal, as happens for entries that had no pipe, the
                // value is sent alone; otherwise the two are joined as name, pipe, value, e.g.
                // "First Bank|X1".
                if (subDepositType.trim().equals(bundle.getString("name").trim())) {
                    jsonObject.put("subDepositType", subDepositType);
                } else {
                    jsonObject.put("subDepositType", bundle.getString("name") + "|" + subDepositType);
                }
                // The answer lists the fields for this type and sub type, which onSuccess inflates
                // into rows.
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.int_getFieldByDepositTypeAndSubDepositType, ApiCollection.getFieldByDepositTypeAndSubDepositType, this, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean Fulfilled() {
        try {
            send_str = new String[]{};
        } catch (Exception e) {
            e.printStackTrace();
        }
        // first three slots hold request id, deposit type and sub deposit type
        int i = 3;
        // Two slots per field plus three header slots, e.g. four fields give eleven slots: 0 to 2
        // for the header, then pairs at 3-4, 5-6, 7-8 and 9-10.
        send_str = new String[(2 * responseObjects_field.size()) + i];
        for (int ii = 0; ii < responseObjects_field.size(); ii++) {
            DistinctDepositTypeAndDepositSubType.fields_list fields_list = responseObjects_field.get(ii);
            View itemView = viewarrayList.get(ii);
            // Text and amount rows are checked the same way, on the shared edit box of the row.
            if (fields_list.getType().equalsIgnoreCase(Constants.string) || fields_list.getType().equalsIgnoreCase(Constants.longg)) {
                TextInputLayout textInputLayout = itemView.findViewById(R.id.txt_inp);
                EditText edt_inp = itemView.findViewById(R.id.edt_inp);
                // Fewer than two characters counts as missing, so a one-digit amount such as "5"
                // is treated as empty. A required field stops validation with the error shown; an
                // optional one clears the error and leaves its two slots unset.
                if (edt_inp.getText().toString().length() < 2) {
                    textInputLayout.setError("Please Provide " + fields_list.getName());
                    if (fields_list.getRequired().equalsIgnoreCase("Y")) {
                        return false;
                    } else {
                        textInputLayout.setError(null);
                    }
                } else {
                    try {
                        send_str[i] = fields_list.getParamName();
                        send_str[i + 1] = edt_inp.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textInputLayout.setError(null);
                }
            } else if (fields_list.getType().equalsIgnoreCase(Constants.spinner)) {
                // A spinner always has a selection once filled, so its pair is written without a
                // required check.
                Spinner spinner = itemView.findViewById(R.id.spnr);
                try {
                    send_str[i] = fields_list.getParamName();
                    send_str[i + 1] = spinner.getSelectedItem().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fields_list.getType().equalsIgnoreCase(Constants.file)) {
                // The file counts as chosen once the shared label no longer shows the
                // no-file-chosen string.
                if (txt_doc.getText().toString().equalsIgnoreCase(getResources().getString(R.string.no_file_choosen))) {
                    if (fields_list.getRequired().equalsIgnoreCase("Y")) {
                        return false;
                    }
                } else {
                    try {
                        send_str[i] = fields_list.getParamName();
                        send_str[i + 1] = txt_doc.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (fields_list.getType().equalsIgnoreCase(Constants.DateTime)) {
                TextInputLayout textInputLayout = itemView.findViewById(R.id.t_date);
                EditText edt_dep_date = itemView.findViewById(R.id.edt_dep_date);
                // An empty date fails only when the field is required; an optional empty date
                // keeps its error text and leaves its slots unset.
                if (edt_dep_date.getText().toString().length() == 0) {
                    textInputLayout.setError("Please Select " + fields_list.getName());
                    if (fields_list.getRequired().equalsIgnoreCase("Y")) {
                        return false;
                    }
                } else {
                    try {
                        send_str[i] = fields_list.getParamName();
                        send_str[i + 1] = edt_dep_date.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textInputLayout.setError(null);
                }
            }
            // The index moves two slots per field whether or not it was filled, so each field
            // keeps fixed slots and unfilled ones stay null.
            i = i + 2;
        }
        // Reached only when no required field failed, so the caller may go on to upload.
        return true;
    }

    @Override
    public void onOutput(String result, int catgory) {
        // The loading dialog and the disabled button from the submit handler are restored before
        // the reply is looked at.
        LoadingDialog.cancelLoading();
        btn_funded.setEnabled(true);
        AppHelper.changebg(btn_funded, R.drawable.blue_curve);
        Gson gson = new Gson();

        // The literal text "Unable to upload" is treated as an upload error; any other result is
        // parsed as RecipientDetail JSON.
        if (result.equalsIgnoreCase("Unable to upload")) {
            AppHelper.ShowError(this, result);
        } else {
            RecipientDetail recipientDetail = gson.fromJson(result, RecipientDetail.class);
            // A response code of 0 shows the server's description in a dialog that cannot be
            // dismissed without pressing ok, and ok leaves the screen through onBackPressed.
            if (recipientDetail.getResponseCode() == 0) {
                new android.app.AlertDialog.Builder(this).setMessage(recipientDetail.getResponseDescription())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setIcon(R.mipmap.appicon)
                        .setNegativeButton("ok", (dialogInterface, i) -> {
                            onBackPressed();
                        })
                        .setCancelable(false)
                        .show();
            } else {
                AppHelper.ShowError(this, recipientDetail.getResponseDescription());
            }
        }
    }
}
