/*
 * Runs an agent's onboarding as a chain of server calls, each started by the success of the one
 * before it. The agent's details and chosen gender are posted first, then an OTP from a dialog is
 * posted, then a wadh value is fetched. Once the wadh arrives, the capture controls appear. The
 * PID options for the chosen device package get the wadh value, and an external capture app is
 * launched. A PID result with errCode="0" is Base64-encoded and posted; on success SenderActivity
 * opens. Every response comes back through the shared apiHitInterface, which picks its branch by
 * request code and reads state that the spinners and earlier steps left in fields.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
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
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as selected_device, selected_device_package, responseXml, gender, aadhaarwadh and
 * selectedFinger are filled by listeners and earlier responses, then read by the later request
 * builders and by getPid.
 */
public class YesBankEKycFragment extends Fragment implements View.OnClickListener {
    private static final String GET_OTP_DIALOG_TAG = "get_otp_dialog_tag";
    private View mView, pb;
    private MaterialButton proceed, btnVerifyMobile, btnCapture;
    private RelativeLayout rlCapture;
    private Spinner spnr_device;
    TextInputEditText agentName, agentMobile, edtAadharNum;
    TextInputLayout tAadharNum;
    CheckBox cbCheckBox;
    private RadioGroup rgGenderGroup;
    ArrayAdapter mydevAdapter, fingerAdapter;
    private Spinner spnrFinger;
    private String selected_device, selected_device_package;
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    private boolean isOTPValidate;
    /**
     * Starts as "-", so a capture result with no extras bundle still leaves a non-null string that
     * lacks errCode="0" and goes to the error branch.
     */
    private String pidData = "-";
    private String aadhaarwadh;
    private String selectedFinger;
    /**
     * responseXml holds the PID options template of the chosen device; getPid rewrites it in place
     * when it fills in the wadh.
     */
    private String responseXml = "", gender;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Crashlytics user id is only set here when READ_PHONE_STATE is already granted; otherwise
        // the permission is requested with request code 1 and no id is set on this pass.
        mView = inflater.inflate(R.layout.layout_yesbank_ekyc, container, false);
        AppHelper.showLogs(YesBankEKycFragment.class.getCanonicalName() + "open");
        // FirebaseApp is initialized before FirebaseCrashlytics.getInstance() is used below.
        FirebaseApp.initializeApp(requireActivity());
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        init(mView);
        return mView;
    }

    void init(View v) {
        // Views must be bound before initMember and initListener, which write to and attach
        // listeners on these same fields.
        initView(v);
        initMember();
        initListener();
    }

    private void initView(View v) {
        spnr_device = mView.findViewById(R.id.spnr_device);
        agentName = mView.findViewById(R.id.edt_name);
        agentMobile = mView.findViewById(R.id.edt_mob);
        btnVerifyMobile = mView.findViewById(R.id.btn_verify_mobile);
        btnCapture = mView.findViewById(R.id.btn_capture);
        rgGenderGroup = mView.findViewById(R.id.rg_gender_group);
        tAadharNum = mView.findViewById(R.id.t_aadhar);
        edtAadharNum = mView.findViewById(R.id.edt_aadhar);
        spnrFinger = mView.findViewById(R.id.spnr_finger);
        rlCapture = mView.findViewById(R.id.rl_capture);
        cbCheckBox = mView.findViewById(R.id.chck_udai);
        // The progress view starts hidden; AppHelper.donttouch and AppHelper.touch are called
        // around each request.
        pb = mView.findViewById(R.id.pb);
        pb.setVisibility(View.GONE);

    }

    private void initMember() {
        // Agent name and mobile number are prefilled from stored data, and are then sent as typed
        // with every request.
        String agentname = SharedPref.getData(requireActivity(), "agentname");
        String agentmob = SharedPref.getCacheData(requireActivity(), "agentmob");
        agentMobile.setText(agentmob);
        agentName.setText(agentname);
        // The capture section stays hidden until the wadh request succeeds.
        rlCapture.setVisibility(View.GONE);

        deviceModelArrayList = Constants.getModelList(requireActivity());
        // Position 0 is the prompt entry; each later position is also used as an index into
        // deviceModelArrayList, so that list must line up with this array entry for entry.
        String[] strings = {getResources().getString(R.string.device_name), getResources().getString(R.string.morpho), getResources().getString(R.string.mantra), getResources().getString(R.string.startek), getResources().getString(R.string.precision), getResources().getString(R.string.identi5), getResources().getString(R.string.secugen), getResources().getString(R.string.mantra_110_l1)};
        // Both overrides force black text on the closed spinner view and on the dropdown rows; the
        // shape of the views otherwise comes from the base ArrayAdapter.
        mydevAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, strings) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(requireActivity().getColor(android.R.color.black));
                return textView;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(requireActivity().getColor(android.R.color.black));
                return textView;
            }

        };
        spnr_device.setAdapter(mydevAdapter);
        spnr_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0, the prompt, is ignored, so selected_device and
                // selected_device_package keep their previous values (null before any choice).
                if (i != 0) {
                    SharedPref.setInt(requireActivity(), "pos", i);
                    selected_device_package = deviceModelArrayList.get(i).getPackagename();
                    AppHelper.showLogs("selected_device package: " + selected_device_package);
                    // Maps the package of the chosen device model to the deviceName code sent in
                    // every request; for example "com.mantra.mfs110.rdservice" gives "MANTRAF",
                    // and any package not listed also falls back to "MANTRAF".
                    switch (selected_device_package) {
                        case "com.scl.rdservice":
                        case "com.idemia.l1rdservice":
                            selected_device = "MORPHOF";
                            break;
                        case "com.mantra.rdservice":
                        case "com.mantra.mfs110.rdservice":
                            selected_device = "MANTRAF";
                            break;
                        case "com.evolute.rdservice":
                            selected_device = "IDENTI5";
                            break;
                        case "com.secugen.rdservice":
                            selected_device = "SECUGENF";
                            break;
                        case "com.precision.pb510.rdservice":
                            selected_device = "PRECISIONF";
                            break;
                        case "com.acpl.registersdk":
                            selected_device = "STARTEKF";
                            break;
                        default:
                            selected_device = "MANTRAF";
                            break;
                    }
                    AppHelper.showLogs("selected_device Value: " + selected_device);
                    // Choosing a device reloads its PID options template, which also resets any
                    // wadh that getPid wrote in earlier.
                    responseXml = deviceModelArrayList.get(i).getResponsexml();
                    // Any package whose name contains "evolute" also shows an info dialog with the
                    // pair_bluetooth text.
                    if (selected_device_package.contains("evolute")) {
                        AppHelper.ShowInfo(requireActivity(), getResources().getString(R.string.pair_bluetooth), getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // List order sets the finger code: position 0 is the prompt, 1 to 5 run from left little
        // to left thumb, and 6 to 10 run from right thumb to right little.
        ArrayList<String> fingerPrint = new ArrayList<>();
        fingerPrint.add(getResources().getString(R.string.finger_name));
        fingerPrint.add(getResources().getString(R.string.left_little));
        fingerPrint.add(getResources().getString(R.string.left_ring));
        fingerPrint.add(getResources().getString(R.string.left_middle));
        fingerPrint.add(getResources().getString(R.string.left_index));
        fingerPrint.add(getResources().getString(R.string.left_thumb));
        fingerPrint.add(getResources().getString(R.string.right_thumb));
        fingerPrint.add(getResources().getString(R.string.right_index));
        fingerPrint.add(getResources().getString(R.string.right_middle));
        fingerPrint.add(getResources().getString(R.string.right_ring));
        fingerPrint.add(getResources().getString(R.string.right_little));

        fingerAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, fingerPrint) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(requireActivity().getColor(android.R.color.black));
                return textView;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(requireActivity().getColor(android.R.color.black));
                return textView;
            }

        };
        spnrFinger.setAdapter(fingerAdapter);
        spnrFinger.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Stores under the same "pos" key as the device spinner, so whichever spinner
                    // changed last owns that stored value.
                    SharedPref.setInt(requireActivity(), "pos", i);
                    // The finger code sent to the server is the position as a string; for example,
                    // picking the left thumb entry at position 5 gives "5".
                    selectedFinger = "" + i;
                    AppHelper.showLogs("selectedFinger Value: " + selectedFinger);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edtAadharNum.addTextChangedListener(new TextWatcher() {
            // The separator is a hyphen, in spite of the constant's name; digits are grouped in
            // fours as "1234-5678-9012".
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // First pass drops every hyphen that is not at an index whose (i + 1) is a
                // multiple of 5 (4, 9, 14 …), and also drops a trailing hyphen, so deleting back
                // to "1234-" leaves "1234".
                for (int i = 0; i < s.length(); i++) {
                    if (space == s.charAt(i) && (((i + 1) % 5) != 0 || i + 1 == s.length())) {
                        s.delete(i, i + 1);
                        // re-check the character that moved into this position
                        i--;
                    }
                }
                // Second pass puts a hyphen at each index 4, 9, … that holds a digit; typing
                // "12345" becomes "1234-5". Editing s here calls afterTextChanged again, and that
                // pass changes nothing once the hyphens are in place.
                for (int i = 4; i < s.length(); i += 5) {
                    if (Character.isDigit(s.charAt(i))) {
                        s.insert(i, "-");
                    }
                }
                // Length 14 is 12 digits plus two hyphens, so a full number is masked and a
                // shorter one is shown.
                if (s.length() >= 14) {
                    edtAadharNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edtAadharNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The insert and delete calls above can move the cursor, so it is put back at the
                // end of the text.
                edtAadharNum.setSelection(Objects.requireNonNull(edtAadharNum.getText()).length());
                // Only clears an earlier error once the digits pass validation; an invalid number
                // does not set an error here.
                if (AppHelper.validateAadharNumber(edtAadharNum.getText().toString().replaceAll("-", ""))) {
                    tAadharNum.setError(null);
                }
            }
        });
    }

    private void initListener() {
        View img_cross = mView.findViewById(R.id.img_cross);
        // The close icon acts as the activity's back press.
        img_cross.setOnClickListener(view -> requireActivity().onBackPressed());
        btnVerifyMobile.setOnClickListener(this);
        btnCapture.setOnClickListener(this);
        // The capture button is hidden until the wadh response makes it visible together with
        // rlCapture.
        btnCapture.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify_mobile:
                // A gender must be chosen before any request is sent; otherwise only a toast is
                // shown and no request goes out.
                if (rgGenderGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(requireActivity(), "Please fill the details", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The touch-blocking progress state set here is cleared in the soragentcreation
                // branch of onSuccess or in onFail.
                AppHelper.donttouch(requireActivity(), pb);
                JSONObject params = new JSONObject();
                try {
                    RadioButton radioButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
                    params.put("deviceName", selected_device);
                    CharSequence t = radioButton.getText();
                    // The radio button text is compared with "Male", "Female" and "Other" to get
                    // the codes M, F and O; the gender field keeps the code for the later
                    // requests.
                    if ("Male".contentEquals(t)) {
                        params.put("gendarType", "M");
                        gender="M";
                    } else if ("Female".contentEquals(t)) {
                        params.put("gendarType", "F");
                        gender="F";
                    } else if ("Other".contentEquals(t)) {
                        params.put("gendarType", "O");
                        gender="O";
                    }
                    params.put("gendarType", gender);
                    params.put("agentName", agentName.getText());
                    params.put("agentMobileNumber", agentMobile.getText());
                    params.put("partnerCode", "AGENTV2");
                    // Each request carries a new random UUID.
                    params.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(params.toString(), ApiCollection.Agent.soragentcreation.getIntValue(), ApiCollection.Agent.soragentcreation.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                break;
            case R.id.btn_capture:
                // Capture only starts once the terms checkbox is ticked.
                if (cbCheckBox.isChecked()) {
                    getPid();
                } else {
                    Toast.makeText(requireActivity(), "Please accept the Terms & Conditions.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * registerForActivityResult requires; getPid launches it.
     */
    final ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Results other than RESULT_OK, and OK results with no data Intent, are dropped
                // and nothing is sent.
                if (result.getResultCode() == Activity.RESULT_OK) {
                // There are no request codes
                if (result.getData() != null) {
                    Bundle bundle = result.getData().getExtras();
                    if (bundle != null) {
                            pidData = bundle.getString("PID_DATA");
                        AppHelper.showLogs(pidData);
                    }
                    // Success is judged by a plain substring match on errCode="0" in the PID XML;
                    // any other result is passed to AppHelper.shareDrawable along with the app
                    // icon.
                    if (pidData.contains("errCode=\"0\"")) {
                        /* pass PID XML */
                        callSorAgentBiometricKyc(pidData);
                        AppHelper.showLogs(pidData);
                    } else {
                        AppHelper.shareDrawable(requireActivity(), R.drawable.appicon, pidData);
                    }
                }
            }
    });

    /**
     * Sends the capture together with the state from earlier steps: the gender code, the wadh from
     * the wadh response, the Aadhaar digits without hyphens and the finger position code.
     */
    void callSorAgentBiometricKyc(String pidData) {
        AppHelper.donttouch(requireActivity(), pb);
        JSONObject params = new JSONObject();
        try {
            RadioButton radioButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
            params.put("deviceName", selected_device);
            params.put("gendarType", gender);
            params.put("agentName", agentName.getText());
            params.put("agentMobileNumber", agentMobile.getText());
            params.put("wadh", aadhaarwadh);
            params.put("aadhaarNumber", Objects.requireNonNull(edtAadharNum.getText()).toString().replaceAll("-", ""));
            params.put("fingername", selectedFinger);
            // The PID XML bytes are Base64-encoded with NO_WRAP, so the string placed in the JSON
            // has no line breaks.
            params.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
            params.put("partnerCode", "AGENTV2");
            params.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(params.toString(), ApiCollection.Agent.soragentbiometrickyc.getIntValue(), ApiCollection.Agent.soragentbiometrickyc.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Called only from the OTP validation branch of onSuccess, after the OTP is accepted; its
     * reply fills aadhaarwadh and shows the capture controls.
     */
    private void callgetaadhaarwadh() {
        JSONObject params = new JSONObject();
        try {
            RadioButton radioButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
            params.put("deviceName", selected_device);
            params.put("gendarType", gender);
            params.put("agentName", agentName.getText());
            params.put("agentMobileNumber", agentMobile.getText());
            params.put("wadhType", "1");
            params.put("partnerCode", "AGENTV2");
            params.put("uuid", UUID.randomUUID().toString());

            ApiHit.launchApiPOST(params.toString(), ApiCollection.Agent.getaadhaarwadh.getIntValue(),
                    ApiCollection.Agent.getaadhaarwadh.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void promptOTPDialog() {
        // The OTP dialog's positive button passes the typed value on to setOTP; a null value, or
        // the negative button, sends nothing and leaves the verify button on screen.
        GetOtpDialog dialog = GetOtpDialog.newInstance(requireActivity(), new DialogInterface() {
            @Override
            public void positiveButton(Object object) {
                if (object != null) {
                    setOTP((String) object);
                }
            }

            @Override
            public void negativeButton(Object object) {
            }
        });
        // Not cancelable, so the dialog can only be closed with its own buttons.
        dialog.setCancelable(false);
        dialog.show(requireActivity().getSupportFragmentManager(), GET_OTP_DIALOG_TAG);
    }

    public void setOTP(String otp) {
        callConfirmOTP(otp);
    }

    /**
     * Posts the OTP with the same agent details and gender code as the creation request; the reply
     * is handled in the soragentvalidateotp branch of onSuccess.
     */
    void callConfirmOTP(String otp) {
        AppHelper.donttouch(requireActivity(), pb);
        JSONObject params = new JSONObject();
        try {
            RadioButton radioButton = mView.findViewById(rgGenderGroup.getCheckedRadioButtonId());
            params.put("deviceName", selected_device);
            params.put("gendarType", gender);
            params.put("agentName", agentName.getText());
            params.put("agentMobileNumber", agentMobile.getText());
            params.put("otp", otp);
            params.put("partnerCode", "AGENTV2");
            params.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(params.toString(), ApiCollection.Agent.soragentvalidateotp.getIntValue(), ApiCollection.Agent.soragentvalidateotp.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void getPid() {
        try {

            Intent intent;
            // Only the package "com.mantra.mis100v2.rdservice" gets the iris capture action; every
            // other package gets the other action. setPackage sends the Intent to the chosen
            // device app.
            if ("com.mantra.mis100v2.rdservice".equals(selected_device_package)) {
                intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            } else {
                intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            }
            intent.setPackage(selected_device_package);
            // Fills the empty wadh attribute of the template with the fetched value. The template
            // is overwritten, so later captures keep the first value written unless a new device
            // choice reloads it.
            responseXml = responseXml.replace("wadh=\"\"", "wadh=\"" + aadhaarwadh + "\"");
            intent.putExtra("PID_OPTIONS", responseXml);
            getFingerPrint.launch(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
            downloadRequiredApp();
        }
    }

    private void downloadRequiredApp() {
        // Request code 2705 links this dialog to the 2705 branch of onSuccess, which opens the
        // store page for selected_device_package.
        AppHelper.alertDialog(requireActivity(), getResources().getString(R.string.install_req_app), getResources().getString(R.string.error), getResources().getString(R.string.install), getResources().getString(R.string.ok), 2705, apiHitInterface, false, R.drawable.appicon);
    }

    /*All API Request and Response methods*/
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int request) {
            // A null or empty response is ignored, and in that case no branch clears the progress
            // state.
            if (response != null && !response.isEmpty()) {
                Gson gson = new Gson();
                // Each branch parses the response as SaveCacheModel and treats responseCode 0 as
                // success; any other code shows the server's responseDescription in an alert.
                if (request == ApiCollection.Agent.soragentcreation.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        promptOTPDialog();
                    } else {
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                } else if (request == ApiCollection.Agent.soragentvalidateotp.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        isOTPValidate = true;
                        callgetaadhaarwadh();
                    } else {
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                } else if (request == ApiCollection.Agent.getaadhaarwadh.getIntValue()) {
                    AppHelper.touch(requireActivity(), pb);
                    SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        // The wadh value is kept for getPid and callSorAgentBiometricKyc; the
                        // verify button is hidden so the OTP flow cannot be started again.
                        aadhaarwadh = saveCacheModel.getResponseObject().getWadhValue();
                        AppHelper.showLogs("aadhaarwadh Value: " + aadhaarwadh);
                        btnCapture.setVisibility(View.VISIBLE);
                        rlCapture.setVisibility(View.VISIBLE);
                        btnVerifyMobile.setVisibility(View.GONE);
                    } else {
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                } else if (request == 2705) {
                    // Tries a market: URI first and falls back to the https store page when no app
                    // handles it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + selected_device_package)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + selected_device_package)));
                    }
                } else if (request == ApiCollection.Agent.soragentbiometrickyc.getIntValue()) {
                    SaveCacheModel saveCacheModel = gson.fromJson(response, SaveCacheModel.class);
                    if (saveCacheModel.getResponseObject().getResponseCode() == 0) {
                        AppHelper.touch(requireActivity(), pb);
                        // On KYC success, SenderActivity is opened with isYesBankDMT true and pg
                        // "d", and the hosting activity is finished, so back does not return here.
                        startActivity(new Intent(requireActivity(), SenderActivity.class).putExtra("isYesBankDMT", true).putExtra("pg", "d"));
                        requireActivity().finish();
                    } else {
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.ShowInfo(requireActivity(), saveCacheModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    }
                }
            }
        }

        @Override
        public void onFail(String response, int request) {
            // Every failure, whatever its request code, clears the progress state and shows the
            // response text with the app name as title.
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), response, getResources().getString(R.string.app_name));
        }
    };
    /**
     * Passed with every request; calling it does nothing.
     */
    final RetryInternet retryInternet = () -> {

    };
    /*end*/
}
