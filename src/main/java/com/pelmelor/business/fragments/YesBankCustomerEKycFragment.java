/*
 * Runs a customer eKYC screen in four server steps plus a fingerprint or iris capture. A filled
 * form starts a customer-creation request. A zero response code opens an OTP dialog, and the OTP
 * goes to a validation request. A successful validation fetches a wadh value, which unhides the
 * capture controls. The capture launches the selected RD service app with PID options that carry
 * the wadh, and a capture with errCode 0 is base64-encoded and sent for biometric KYC. Every
 * request reports back through the shared apiHitInterface, which picks the next step by the
 * request's int code; on the final success the fragment opens SenderActivity and finishes the host
 * activity.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.DialogInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.SaveCacheModel;
import com.pelmelor.business.view.GetOtpDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment state is filled in step by step as the responses arrive, and each later request
 * re-reads the form fields at the time it is built. The step that follows each response is chosen
 * only in onSuccess.
 */
public class YesBankCustomerEKycFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view, kept so that initListener and the request builders can look up views after
     * onCreateView returns.
     */
    View mView;
    Spinner spnr_device;
    DatePickerDialog picker;
    EditText customerName, customerMobileNum, etDOB;
    private MaterialButton btnVerifyMobile, btnCapture, proceed;
    private RadioGroup rgGenderGroup;
    ArrayAdapter mydevAdapter, fingerAdapter;
    private Spinner spnrFinger;
    private RelativeLayout rlCapture;
    private String selectedFinger;
    TextInputLayout tAadharNum, tDOB;
    EditText edtAadharNum;
    /**
     * selected_device is the device code sent as deviceName, derived from the RD package in the
     * device spinner listener. gender is set only when the verify request is built and is reused
     * by every later request.
     */
    private String selected_device, agentMob, customerMobileNumStr, gender;
    /**
     * Holds the wadh value from a successful getaadhaarwadh response; getPid writes it into the
     * PID options.
     */
    private String aadhaarwadh;
    /**
     * Set to true once the OTP validation response has code 0.
     */
    private boolean isOTPValidate;
    /**
     * Progress view handed to AppHelper.donttouch before a request and to AppHelper.touch when a
     * response is handled.
     */
    private View pb;

    /**
     * Indexed by the device spinner position, so entry i is taken to describe the i-th spinner
     * label.
     */
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    /**
     * RD service package of the chosen device; getPid uses it as the intent target, and the store
     * link in onSuccess uses it as the app id.
     */
    private String selected_device_package;

    CheckBox cbCheckBox;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_commercial, container, false);
        AppHelper.showLogs(YesBankCustomerEKycFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        // Asks for READ_PHONE_STATE with request code 1. The Crashlytics user id is set from the
        // device id only when the permission is already granted at this point.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        // mView must be assigned before init, because initListener reads it to find the close
        // button.
        mView = view;
        init(view);
        return view;
    }

    /**
     * initView must run first, because initMember and initListener both use the views it binds.
     */
    void init(View view) {
        initView(view);
        initMember();
        initListener();
    }

    private void initView(View view) {
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView tvWalletTitle = view.findViewById(R.id.tv_wallet_title);
        txtTitle.setText(R.string.yesbank_dmt);
        tvWalletTitle.setText(R.string.yes_bank_dmt_customer_ekyc_verification);
        spnr_device = view.findViewById(R.id.spnr_device);

        customerName = view.findViewById(R.id.edt_name);
        customerMobileNum = view.findViewById(R.id.edt_mob);
        etDOB = view.findViewById(R.id.et_dob);
        tDOB = view.findViewById(R.id.t_DOB);
        btnVerifyMobile = view.findViewById(R.id.btn_verify_mobile);
        btnCapture = view.findViewById(R.id.btn_capture);
        rgGenderGroup = view.findViewById(R.id.rg_gender_group);
        tAadharNum = view.findViewById(R.id.t_aadhar);
        edtAadharNum = view.findViewById(R.id.edt_aadhar);
        spnrFinger = view.findViewById(R.id.spnr_finger);
        rlCapture = view.findViewById(R.id.rl_capture);
        cbCheckBox = view.findViewById(R.id.chck_udai);
        pb = view.findViewById(R.id.pb);
        // The progress view starts hidden and is toggled later through donttouch and touch.
        pb.setVisibility(View.GONE);
    }

    private void initListener() {
        mView.findViewById(R.id.img_cross).setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        btnVerifyMobile.setOnClickListener(this);
        btnCapture.setOnClickListener(this);
        // The capture button stays hidden until the wadh response arrives, so a capture cannot
        // start before the OTP and wadh steps finish.
        btnCapture.setVisibility(View.GONE);
        // Both pickers open on today's date. The month from DatePickerDialog is zero-based, so it
        // is increased by one. Tapping the layout writes unpadded parts, e.g. 5/3/1990.
        tDOB.setOnClickListener(view -> {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            picker = new DatePickerDialog(requireActivity(),
                    (view1, year1, monthOfYear, dayOfMonth) -> {
                        etDOB.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1);
                    }, year, month, day);
            picker.show();
        });
        // Tapping the field itself writes day and month padded to two digits: picking the 5th of
        // March 1990 gives 05/03/1990.
        etDOB.setOnClickListener(view -> {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            picker = new DatePickerDialog(
                    requireActivity(),
                    (view12, year1, monthOfYear, dayOfMonth) -> {
                        String monthOf = String.format("%02d", (monthOfYear+1));
                        String dayOf = String.format("%02d", dayOfMonth);
                        etDOB.setText(dayOf + "/" + monthOf + "/" + year1);
                    },
           year, month, day);
            picker.show();
        });


    }

    /**
     * requireArguments throws when the fragment has no arguments bundle, so the caller must pass
     * customerMobileNum.
     */
    void initMember() {
        Bundle bundle = requireArguments();
        customerMobileNumStr = bundle.getString("customerMobileNum");
        agentMob = SharedPref.getCacheData(requireActivity(), "agentmob");
        SharedPref.getData(requireActivity(), "agentname");
        customerMobileNum.setText(customerMobileNumStr);
        // The capture block stays hidden until the wadh step succeeds.
        rlCapture.setVisibility(View.GONE);

        deviceModelArrayList = Constants.getModelList(requireActivity());


        // Entry 0 is a placeholder label. Both selection listeners skip position 0, so nothing is
        // chosen until the user picks a real entry.
        String[] str = {getResources().getString(R.string.device_name),
                getResources().getString(R.string.morpho),
                getResources().getString(R.string.mantra),
                getResources().getString(R.string.startek),
                getResources().getString(R.string.precision),
                getResources().getString(R.string.identi5),
                getResources().getString(R.string.secugen),
                getResources().getString(R.string.mantra_110_l1)};

        // Overrides both the closed and the drop-down views so the item text is drawn in black.
        mydevAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, str) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(requireActivity().getColor(android.R.color.black));
                return view;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTextColor(requireActivity().getColor(android.R.color.black));
                return view;
            }
        };
        spnr_device.setAdapter(mydevAdapter);
        spnr_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // The spinner position doubles as an index into deviceModelArrayList. Both
                // spinners store their position under the same "pos" key, so the later selection
                // is the one left in SharedPref.
                if (position != 0) {
                    SharedPref.setInt(requireActivity(), "pos", position);
                    selected_device_package = deviceModelArrayList.get(position).getPackagename();
                    AppHelper.showLogs("selected_device package: " + selected_device_package);
                    // Maps the RD package to the device code sent to the server. For example,
                    // com.mantra.mfs110.rdservice gives MANTRAF, and any package not listed also
                    // falls back to MANTRAF.
                    switch (selected_device_package) {
                        case "com.scl.rdservice":
                        case "com.idemia.l1rdservice":
                            selected_device = "MORPHOF";
                            break;
                        case "com.mantra.rdservice":
                        case "com.mantra.mfs110.rdservice":
                            selected_device = "MANTRAF";
                            break;
                        case "com.precision.pb510.rdservice":
                            selected_device = "PRECISIONF";
                            break;
                        case "com.secugen.rdservice":
                            selected_device = "SECUGENF";
                            break;
                        case "com.evolute.rdservice":
                            selected_device = "IDENTI5";
                            break;
                        case "com.acpl.registersdk":
                            selected_device = "STARTEKF";
                            break;
                        default:
                            selected_device = "MANTRAF";
                            break;
                    }
                    AppHelper.showLogs("selected_device Value: " + selected_device);
                    // responseXml is the PID options template for this device; getPid later fills
                    // its empty wadh attribute.
                    responseXml = deviceModelArrayList.get(position).getResponsexml();
                    // Devices whose package contains "evolute" get an alert to pair over Bluetooth
                    // before capture.
                    if (selected_device_package.contains("evolute")) {
                        AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.pair_bluetooth), getResources().getString(R.string.alert));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The finger order matters, because the position itself is sent as fingername: index 5 is
        // the left thumb, so choosing it sends "5".
        List<String> fingerList = new ArrayList<>();
        fingerList.add(getResources().getString(R.string.finger_name));
        fingerList.add(getResources().getString(R.string.left_little));
        fingerList.add(getResources().getString(R.string.left_ring));
        fingerList.add(getResources().getString(R.string.left_middle));
        fingerList.add(getResources().getString(R.string.left_index));
        fingerList.add(getResources().getString(R.string.left_thumb));
        fingerList.add(getResources().getString(R.string.right_thumb));
        fingerList.add(getResources().getString(R.string.right_index));
        fingerList.add(getResources().getString(R.string.right_middle));
        fingerList.add(getResources().getString(R.string.right_ring));
        fingerList.add(getResources().getString(R.string.right_little));

        fingerAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, fingerList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(requireActivity().getColor(android.R.color.black));
                return view;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTextColor(requireActivity().getColor(android.R.color.black));
                return view;
            }
        };
        spnrFinger.setAdapter(fingerAdapter);
        spnrFinger.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                if (position != 0) {
                    SharedPref.setInt(requireActivity(), "pos", position);
                    // Stays null if no finger is ever chosen, and then the fingername key is left
                    // out of the biometric request.
                    selectedFinger = "" + position;
                    AppHelper.showLogs("selectedFinger Value: " + selectedFinger);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Keeps the Aadhaar field in the 1234-5678-9012 shape as the user types. Edits made to s
        // here cause the watcher to run again, and the pass over already formatted text changes
        // nothing.
        edtAadharNum.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remove dashes that are misplaced or trailing
                int i = 0;
                while (i < s.length()) {
                    if (space == s.charAt(i)) {
                        int next = i + 1;
                        // A dash at index i is kept only when i+1 is a multiple of 5 (indexes 4,
                        // 9, 14) and it is not the last character. For example, deleting the 5
                        // from "1234-5" leaves "1234-", and the trailing dash is removed, giving
                        // "1234".
                        if (next % 5 != 0 || next == s.length()) {
                            s.delete(i, next);
                            continue;
                        }
                    }
                    i++;
                }
                // Insert a dash after every group of four digits
                for (int j = 4; j < s.length(); j += 5) {
                    if (Character.isDigit(s.charAt(j))) {
                        s.insert(j, "-");
                    }
                }

                // Twelve digits with two dashes make 14 characters, e.g. 1234-5678-9012, so a
                // complete number is masked and a shorter one is shown in plain text.
                if (s.length() >= 14) {
                    edtAadharNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edtAadharNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                // Moves the cursor to the end, since the inserts and deletes above can leave it in
                // the middle.
                edtAadharNum.setSelection(edtAadharNum.getText().length());
                String replaceString = edtAadharNum.getText().toString().replaceAll("-", "");
                // The number is checked with dashes stripped. A valid number clears a shown error,
                // and this watcher never sets one.
                boolean isvalid = AppHelper.validateAadharNumber(replaceString);
                if (isvalid) {
                    tAadharNum.setError(null);
                }

            }
        });


    }

    @Override
    public void onClick(View view) {
        // Routes the two buttons wired to this listener in initListener. The verify button starts
        // the OTP flow, and the capture button needs the consent checkbox to be ticked.
        int id = view.getId();
        if (id == R.id.btn_verify_mobile) {
            // Only DOB, name, mobile and a gender choice are checked before sending. When selected_device or gender
            // is null, JSONObject.put drops that key from the body.
            if (etDOB.getText() == null || etDOB.getText().toString().isEmpty() ||
                    customerName.getText() == null || customerName.getText().toString().isEmpty() ||
                    customerMobileNum.getText() == null || customerMobileNum.getText().toString().isEmpty() ||
                    rgGenderGroup.getCheckedRadioButtonId() == View.NO_ID
            ) {
                Toast.makeText(requireActivity(), "Please fill the details", Toast.LENGTH_SHORT).show();
            } else {
                // Calls donttouch before sending; the matching touch call is in the onSuccess
                // branch for this request's code, or in onFail.
                AppHelper.donttouch(requireActivity(), pb);
                JSONObject deviceobj = new JSONObject();
                try {
                    RadioButton radioSexButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
                    deviceobj.put("deviceName", selected_device);
                    CharSequence radioButtonText = radioSexButton.getText();
                    // The gender code comes from the checked radio button's label text. If the
                    // label matches none of the three strings, gendarType is left out and gender
                    // keeps its earlier value.
                    if ("Male".contentEquals(radioButtonText)) {
                        deviceobj.put("gendarType", "M");
                        gender = "M";
                    } else if ("Female".contentEquals(radioButtonText)) {
                        deviceobj.put("gendarType", "F");
                        gender = "F";
                    } else if ("Other".contentEquals(radioButtonText)) {
                        deviceobj.put("gendarType", "O");
                        gender = "O";
                    }
                    // The Editable values are written through their string form when the JSON is
                    // serialised.
                    deviceobj.put("custNameAsPerPAN", customerName.getText());
                    deviceobj.put("agentMobileNumber", agentMob);
                    deviceobj.put("customerMobileNumber", customerMobileNum.getText());
                    deviceobj.put("dobDate", etDOB.getText());
                    deviceobj.put("partnerCode", "AGENTV2");
                    // Each request in this file gets a fresh random uuid, so no two requests share
                    // one.
                    deviceobj.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(deviceobj.toString(), ApiCollection.Agent.sorCustomerCreationEKYCRequest.getIntValue(), ApiCollection.Agent.sorCustomerCreationEKYCRequest.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            }
        } else {
            if (id == R.id.btn_capture) {
                if (cbCheckBox.isChecked()) {
                    getPid();
                } else {
                    Toast.makeText(requireActivity(), "Please accept the Terms & Conditions.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Called only from the capture result after the RD service reports errCode 0. It resends the
     * same customer fields together with the wadh, the Aadhaar number without dashes, the finger
     * index and the PID XML.
     */
    void callSorCustomerBiometricKyc(String pidData) {
        AppHelper.donttouch(requireActivity(), pb);
        JSONObject deviceobj = new JSONObject();
        try {
            RadioButton radioSexButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
            deviceobj.put("deviceName", selected_device);
            deviceobj.put("gendarType", gender);
            deviceobj.put("custNameAsPerPAN", customerName.getText());
            deviceobj.put("agentMobileNumber", agentMob);
            deviceobj.put("customerMobileNumber", customerMobileNum.getText());
            deviceobj.put("dobDate", etDOB.getText());
            deviceobj.put("wadh", aadhaarwadh);
            deviceobj.put("aadhaarNumber", edtAadharNum.getText().toString().replaceAll("-", ""));
            deviceobj.put("fingername", selectedFinger);
            // The PID XML is base64-encoded with NO_WRAP, so the value is one line with no newline
            // characters inside the JSON string.
            deviceobj.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
            deviceobj.put("partnerCode", "AGENTV2");
            deviceobj.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(deviceobj.toString(), ApiCollection.Agent.sorcustomerbiometrickyc.getIntValue(), ApiCollection.Agent.sorcustomerbiometrickyc.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Sent directly after the OTP is validated. It calls no donttouch of its own; the wadh branch
     * of onSuccess calls touch when the response comes in.
     */
    private void callgetaadhaarwadh() {
        try {
            JSONObject deviceobj = new JSONObject();
            deviceobj.put("deviceName", selected_device);
            deviceobj.put("gendarType", gender);
            deviceobj.put("custNameAsPerPAN", customerName.getText());
            deviceobj.put("agentMobileNumber", agentMob);
            deviceobj.put("customerMobileNumber", customerMobileNum.getText());
            deviceobj.put("dobDate", etDOB.getText());
            deviceobj.put("wadhType", "2");

            deviceobj.put("partnerCode", "AGENTV2");
            deviceobj.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(deviceobj.toString(), ApiCollection.Agent.getaadhaarwadh.getIntValue(), ApiCollection.Agent.getaadhaarwadh.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }
    /**
     * The OTP dialog cannot be dismissed by back or outside touch. A non-null result is taken as
     * the OTP string and goes on to callConfirmOTP, and the negative button does nothing.
     */
    private void promptOTPDialog() {
        GetOtpDialog singleDropDownDialog = GetOtpDialog.newInstance(requireActivity(), new DialogInterface() {
            @Override
            public void positiveButton(Object data) {
                if (data != null) {
                    setOTP((String) data);
                }
            }
            @Override
            public void negativeButton(Object data) {
            }
        });
        singleDropDownDialog.setCancelable(false);
        singleDropDownDialog.show(requireActivity().getSupportFragmentManager(), "get_otp_dialog_tag");
    }
    public void setOTP(String enteredOTP) {
        callConfirmOTP(enteredOTP);
    }

    /**
     * Sends the OTP with the same customer fields used in the creation request, so the form should
     * not change between the two steps.
     */
    void callConfirmOTP(String otp) {
        AppHelper.donttouch(requireActivity(), pb);
        JSONObject deviceobj = new JSONObject();
        try {
            RadioButton radioSexButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
            deviceobj.put("deviceName", selected_device);
            deviceobj.put("gendarType", gender);
            deviceobj.put("custNameAsPerPAN", customerName.getText());
            deviceobj.put("agentMobileNumber", agentMob);
            deviceobj.put("customerMobileNumber", customerMobileNum.getText());
            deviceobj.put("dobDate", etDOB.getText());
            deviceobj.put("otp", otp);
            deviceobj.put("partnerCode", "AGENTV2");
            deviceobj.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(deviceobj.toString(), ApiCollection.Agent.sorCustomerValidateOTP.getIntValue(), ApiCollection.Agent.sorCustomerValidateOTP.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * pidData holds the latest capture and responseXml holds the PID options template of the
     * chosen device. If no device was ever picked, responseXml stays empty and an empty
     * PID_OPTIONS is sent.
     */
    private String pidData = "-", responseXml = "";
    /**
     * Registered as a field initialiser so that the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    final ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed activity result, or one without data, does nothing,
                    // and the capture button stays available for another try.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        pidData = "";
                        if (result.getData() != null) {
                            Bundle bundle = result.getData().getExtras();
                            if (bundle != null) {
                                pidData = bundle.getString("PID_DATA");
                            }
                            // Only a PID block whose errCode attribute is 0 is sent to the server;
                            // any other block is passed to AppHelper.shareDrawable.
                            if (pidData.contains("errCode=\"0\"")) {
                                callSorCustomerBiometricKyc(pidData);
                            } else {
                                AppHelper.shareDrawable(requireActivity(), R.drawable.appicon, pidData);
                            }
                        }
                    }
                }
            });

    private void getPid() {
        try {
            Intent intent;
            // The named Mantra package receives the iris capture action, and every other package
            // receives the fingerprint capture action.
            if ("com.mantra.mis100v2.rdservice".equals(selected_device_package)) {
                intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            } else {
                intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            }
            intent.setPackage(selected_device_package);
            // Fills the empty wadh attribute of the template in place, e.g. wadh="" becomes
            // wadh="<fetched value>". A repeat capture finds no empty attribute and keeps the
            // value already written.
            responseXml = responseXml.replace("wadh=\"\"", "wadh=\"" + aadhaarwadh + "\"");
            intent.putExtra("PID_OPTIONS", responseXml);
            // When no installed app handles the intent, launch throws and the catch below offers
            // to install the RD app.
            getFingerPrint.launch(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
            downloadRequiredApp();
        }
    }

    /**
     * Shows an install prompt whose button reports back to apiHitInterface with code 2705; the
     * matching branch in onSuccess opens the store page for selected_device_package.
     */
    private void downloadRequiredApp() {
        String selectedDeviceMsg = getResources().getString(R.string.install_req_app);
        AppHelper.alertDialog(requireActivity(), selectedDeviceMsg, getResources().getString(R.string.error), getResources().getString(R.string.install), getResources().getString(R.string.ok), 2705, apiHitInterface, false, R.drawable.appicon);
    }

    /**
     * Receives every request's response, with pos set to the request's int code, and drives the
     * flow: creation leads to the OTP dialog, OTP validation leads to the wadh request, wadh shows
     * the capture controls, and biometric KYC opens SenderActivity.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String data, int pos) {
            if (data != null && !data.isEmpty()) {
                Gson gson = new Gson();
                if (pos == ApiCollection.Agent.sorCustomerCreationEKYCRequest.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    SaveCacheModel saveCacheModel = gson.fromJson(data, SaveCacheModel.class);
                    // A response code of 0 means success for each request; any other code shows
                    // the server's description in an alert and stops the flow at that step.
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        promptOTPDialog();
                    } else {
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                } else if (pos == ApiCollection.Agent.sorCustomerValidateOTP.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    SaveCacheModel saveCacheModel = gson.fromJson(data, SaveCacheModel.class);
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        isOTPValidate = true;
                        callgetaadhaarwadh();
                    } else {
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                } else if (pos == ApiCollection.Agent.getaadhaarwadh.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    SaveCacheModel saveCacheModel = gson.fromJson(data, SaveCacheModel.class);
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        // Storing the wadh and swapping the verify button for the capture controls
                        // is what lets getPid run next.
                        aadhaarwadh = saveCacheModel.getResponseObject().getWadhValue();
                        AppHelper.showLogs("aadhaarwadh Value: " + aadhaarwadh);
                        btnCapture.setVisibility(View.VISIBLE);
                        rlCapture.setVisibility(View.VISIBLE);
                        btnVerifyMobile.setVisibility(View.GONE);
                    } else {
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                } else {
                    // The code from the install prompt, not from a network request; the market
                    // scheme is tried first, and the web store page is used when no app handles
                    // market links.
                    if (pos == 2705) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selected_device_package)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + selected_device_package)));
                        }
                    } else if (pos == ApiCollection.Agent.sorcustomerbiometrickyc.getIntValue()) {
                        AppHelper.touch(requireActivity(), pb);
                        SaveCacheModel saveCacheModel = gson.fromJson(data, SaveCacheModel.class);
                        if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                            Intent sIntent = new Intent(requireActivity(), SenderActivity.class);
                            sIntent.putExtra("isYesBankDMT", true).putExtra("pg", "d");
                            startActivity(sIntent);
                            // Finishes the host activity after starting SenderActivity, so going
                            // back does not return to this eKYC form.
                            requireActivity().finish();
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                        }
                    }
                }
            }
        }

        @Override
        public void onFail(String data, int pos) {
            // Every failed request, whatever its code, restores touch and shows the failure text
            // under the app name.
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), data, getResources().getString(R.string.app_name));
        }
    };
    /**
     * A no-op, so the retry callback passed with every request takes no action in this fragment.
     */
    final RetryInternet retryInternet = () -> {
    };
}
