/*
 * Runs a step-by-step Aadhaar e-KYC enrollment screen. The user picks a biometric device and
 * accepts a consent checkbox. A capture is then taken through the device's external RD service
 * app, an OTP is requested and verified, and the registration is submitted with the captured data.
 * The register button's current text serves as the step marker: the click handler, the capture
 * callback and the server replies all move the flow forward by rewriting that text and showing or
 * hiding the OTP panel and the register button. Every request goes through ApiHit with the shared
 * apiHitInterface, which branches on the request code; the same callback also receives the choice
 * made in the required-app dialog.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.RecipientDetail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that init can hand this fragment to
 * AppHelper.setDeviceOnClickListner as the handler for the device option views.
 */
public class EkycFragment extends Fragment implements View.OnClickListener {
    /**
     * One timestamp is shared by the register, verify and resend buttons, so a click on any of
     * them within 1000 ms of a click on another is also ignored.
     */
    private long mLastClickTime = 0;
    private View pb;
    private TextInputLayout rel2, rel4;
    private Button btn_register, btn_resend, btn_verify;
    private TextInputEditText edt_aadhar, edt_otp, edt_dev_serial;
    private CheckBox chck_udai;
    private LinearLayout lnr2, lnr3;
    private TextView tv_selected_device_name;
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    /**
     * Holds the PID XML returned by the RD service between capture and registration. Every failed
     * or cancelled capture and every rejected registration resets it to empty.
     */
    private String pidData = "";
    /**
     * Capture options XML for the selected device, taken from that device model in onClick and
     * sent to the RD service as PID_OPTIONS.
     */
    private String Ekycxml = "";
    /**
     * Package name of the selected RD service app; it stays empty until a device is chosen, and
     * both capture and send-OTP refuse to proceed while it is empty.
     */
    private String selected_device = "";

    /**
     * Single callback for every request this screen makes. It tells replies apart by the request
     * code passed to ApiHit.launchApiPOST, or by the code given to the alert dialog.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {

        @Override
        public void onSuccess(String result, int requestcode) {
            // A null or empty result is ignored completely, including the touch call at the end of
            // this block.
            if (result != null && !result.isEmpty()) {
                Gson gson = new Gson();
                if (requestcode == ApiCollection.Agent.fpayekycvalidateotp.getIntValue()) {
                    RecipientDetail.ReciResObj model;
                    model = gson.fromJson(result, RecipientDetail.ReciResObj.class);
                    // A responseCode of 0 is treated as success throughout; any other value leaves
                    // the layout unchanged and only shows the description.
                    if (model.getResponseCode() == 0) {
                        // A verified OTP hides the OTP entry panel, shows lnr3 and brings back the
                        // register button, which send-OTP already relabelled, so the next click
                        // submits registration.
                        lnr2.setVisibility(View.GONE);
                        lnr3.setVisibility(View.VISIBLE);
                        btn_register.setVisibility(View.VISIBLE);
                    }
                    AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.ekyc));
                } else if (requestcode == ApiCollection.Agent.fpayekycregistration.getIntValue()) {
                    RecipientDetail.ReciResObj model;
                    model = gson.fromJson(result, RecipientDetail.ReciResObj.class);
                    if (model.getResponseCode() == 0) {
                        AppHelper.dialogBack(model.getResponseDescription(), requireActivity().getResources().getString(R.string.ekyc),
                                requireActivity(), R.drawable.success_icon);
                    } else if (model.getResponseCode() == -1118) {
                        // For code -1118 the capture is discarded and the flow returns to
                        // biometric capture and then the send-OTP step, so the user has to
                        // capture and go through the OTP again.
                        pidData = "";
                        resetStepOne();
                        btn_register.setText(requireActivity().getResources().getString(R.string.bio_authentication));
                        AppHelper.ShowError(requireActivity(), model.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.ekyc));
                    } else {
                        // Any other failure also discards the capture and asks for
                        // biometrics again.
                        pidData = "";
                        btn_register.setText(requireActivity().getResources().getString(R.string.bio_authentication));
                        AppHelper.ShowError(requireActivity(), model.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.ekyc));
                    }
                } else if (requestcode == ApiCollection.Agent.fpayekycsendotp.getIntValue()) {
                    RecipientDetail.ReciResObj model;
                    model = gson.fromJson(result, RecipientDetail.ReciResObj.class);
                    if (model.getResponseCode() == 0) {
                        // Shows the OTP entry panel and hides the register button. The button is
                        // relabelled now so that, once the OTP is verified and the button shows
                        // again, the click takes the registration branch instead of sending
                        // another OTP.
                        lnr2.setVisibility(View.VISIBLE);
                        btn_register.setVisibility(View.GONE);
                        btn_register.setText(requireActivity().getResources().getString(R.string.register));
                    } else {
                        // onDoneClicked made both fields non-focusable before the request; a
                        // rejected send-OTP makes them editable again so the user can correct
                        // them.
                        edt_aadhar.setFocusableInTouchMode(true);
                        edt_dev_serial.setFocusableInTouchMode(true);
                    }
                    AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.ekyc));
                } else if (requestcode == ApiCollection.Agent.fpayekycresendotp.getIntValue()) {
                    RecipientDetail.ReciResObj model;
                    model = gson.fromJson(result, RecipientDetail.ReciResObj.class);
                    // A resend reply only shows its description; it leaves the panels and button
                    // state as they are.
                    AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.ekyc));
                } else if (requestcode == 2705) {
                    // "Install" chosen in the required-app dialog: open the store page of the selected RD service
                    try {
                        // Tries the Play Store app first; when no activity handles the market
                        // scheme, it falls back to the web page for the same package.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + selected_device)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + selected_device)));
                    }
                }

                // Paired with the donttouch call made before each request; it runs after any
                // branch has handled a non-empty reply.
                AppHelper.touch(getActivity(), pb);

            }
        }

        // Failure path for every request code. A failed send-OTP restores editing of the Aadhaar
        // and serial fields, which were locked when it was sent.
        @Override
        public void onFail(String reason, int requestCode) {
            AppHelper.touch(getActivity(), pb);
            if (requestCode == ApiCollection.Agent.fpayekycsendotp.getIntValue()) {
                edt_aadhar.setFocusableInTouchMode(true);
                edt_dev_serial.setFocusableInTouchMode(true);
            }
            AppHelper.ShowError(requireActivity(), reason, requireActivity().getResources().getString(R.string.ekyc));
        }
    };
    /**
     * No-op retry handler passed to every ApiHit call.
     */
    private final RetryInternet retryInternet = () -> {
    };
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires registration before the fragment starts.
     */
    final ActivityResultLauncher<Intent> fetchbiometric =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                try {
                                    // A result without data throws here and is handled by the
                                    // catch block below, which resets the flow to the capture
                                    // step.
                                    Bundle bundle = Objects.requireNonNull(result.getData()).getExtras();
                                    pidData = "";
                                    AppHelper.showLogs(String.valueOf(bundle));
                                    if (bundle != null) {
                                        // When the bundle lacks PID_DATA this becomes null, and
                                        // the contains check below throws; the catch block then
                                        // resets the capture.
                                        pidData = bundle.getString("PID_DATA");
                                        AppHelper.showLogs(pidData);
                                    }

                                    // Only a PID response containing errCode="0" counts as a good
                                    // capture and advances the button to the continue step; any
                                    // other capture is discarded and the user is asked to connect
                                    // the device.
                                    if (pidData.contains("errCode=\"0\"")) {
                                        btn_register.setText(requireActivity().getResources().getString(R.string.contiinue));
                                    } else {
                                        AppHelper.ShowInfo(requireActivity(),
                                                requireActivity().getResources().getString(R.string.please_connect_device)
                                                , requireActivity().getResources().getString(R.string.alert));

                                        pidData = "";

                                        btn_register.setText(requireActivity().getResources().getString(R.string.bio_authentication));
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    pidData = "";

                                    btn_register.setText(requireActivity().getResources().getString(R.string.bio_authentication));
                                    AppHelper.showLogs(e.getMessage());
                                }
                            } else {
                                // A cancelled or failed capture activity discards any earlier data
                                // and returns to the capture step.
                                pidData = "";
                                btn_register.setText(requireActivity().getResources().getString(R.string.bio_authentication));
                            }
                        }
                    });

    /**
     * Sends the flow back to the pre-OTP step: it hides the OTP panel and shows a continue button,
     * so the next click goes to onDoneClicked.
     */
    void resetStepOne() {
        lnr2.setVisibility(View.GONE);
        btn_register.setVisibility(View.VISIBLE);
        btn_register.setText(requireActivity().getResources().getString(R.string.contiinue));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate layout
        View rootView = inflater.inflate(R.layout.frag_ekyc, container, false);
        AppHelper.showLogs(EkycFragment.class.getCanonicalName() + " open");
        // Initialises Firebase before any Crashlytics call in this fragment can run.
        FirebaseApp.initializeApp(requireContext());
        init(rootView);
        apply();
        // Hides the face option and shows the two l1 options from the device list in this layout.
        rootView.findViewById(R.id.rdbtn_face).setVisibility(View.GONE);
        rootView.findViewById(R.id.rdbtn_evolute_l1).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.rdbtn_aratek_l1).setVisibility(View.VISIBLE);


        return rootView;
    }

    /**
     * Wires the three buttons. The register button's action depends on its current text.
     */
    private void apply() {
        btn_register.setOnClickListener(v -> {
            // Debounce: for a click at 5300 ms after a click at 4700 ms, the 600 ms gap is under
            // 1000, so the click is dropped and the timestamp is not updated.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // An ok or bio_authentication label starts a capture, a continue label requests the
            // OTP, and any other label (register) submits the registration built from the stored
            // capture.
            if (btn_register.getText().toString().equals(requireActivity().getResources().getString(R.string.ok))
                    || btn_register.getText().toString().equals(requireActivity().getResources().getString(R.string.bio_authentication))) {
                Fingercaptured();
            } else {
                if (btn_register.getText().toString().equals(requireActivity().getResources().getString(R.string.contiinue))) {
                    onDoneClicked();
                } else {
                    try {
                        AppHelper.donttouch(getActivity(), pb);
                        JSONObject json = new JSONObject();
                        // Dashes added by the formatter are stripped before encryption, so
                        // "1234-5678-9012" is sent as the encrypted form of "123456789012".
                        json.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")));
                        json.put("deviceSerialNumber", Objects.requireNonNull(edt_dev_serial.getText()).toString());
                        // The raw PID XML is Base64-encoded with NO_WRAP, so the value is a single
                        // line with no line breaks inside the JSON string.
                        json.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                        ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.fpayekycregistration.getIntValue(),
                                ApiCollection.Agent.fpayekycregistration.getStringValue(), requireActivity(),
                                apiHitInterface, retryInternet);
                    } catch (JSONException ex) {
                        AppHelper.showLogs(ex.getMessage());
                    }
                }
            }
        });
        btn_verify.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Any OTP of three or more characters is sent; "12" is rejected locally with an error,
            // while "123" goes to the server.
            if (Objects.requireNonNull(edt_otp.getText()).toString().length() > 2) {
                try {
                    AppHelper.donttouch(getActivity(), pb);

                    JSONObject json = new JSONObject();
                    json.put("deviceSerialNumber", Objects.requireNonNull(edt_dev_serial.getText()).toString());
                    json.put("otp", edt_otp.getText().toString());
                    ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.fpayekycvalidateotp.getIntValue(),
                            ApiCollection.Agent.fpayekycvalidateotp.getStringValue(), requireActivity(),
                            apiHitInterface, retryInternet);
                } catch (JSONException ex) {
                    AppHelper.showLogs(ex.getMessage());
                }
            } else {
                AppHelper.ShowError(requireActivity(),
                        requireActivity().getResources().getString(R.string.please_enter_the_otp)
                        , requireActivity().getResources().getString(R.string.ekyc));
            }
        });
        // Resend needs only the device serial number, so it works from whatever the serial field
        // holds when clicked.
        btn_resend.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                AppHelper.donttouch(getActivity(), pb);
                JSONObject json = new JSONObject();
                json.put("deviceSerialNumber", Objects.requireNonNull(edt_dev_serial.getText()).toString());
                ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.fpayekycresendotp.getIntValue(),
                        ApiCollection.Agent.fpayekycresendotp.getStringValue(), requireActivity(),
                        apiHitInterface, retryInternet);
            } catch (JSONException ex) {
                AppHelper.showLogs(ex.getMessage());
            }
        });
        deviceModelArrayList = Constants.getModelList(requireActivity());
    }

    /**
     * Binds the views and installs the Aadhaar formatter. It must run before apply, which uses
     * these fields.
     */
    private void init(View v1) {
        pb = v1.findViewById(R.id.pb);
        rel2 = v1.findViewById(R.id.rel2);
        chck_udai = v1.findViewById(R.id.chck_udai);
        edt_aadhar = v1.findViewById(R.id.edt_aadhar);
        edt_otp = v1.findViewById(R.id.edt_otp);
        edt_dev_serial = v1.findViewById(R.id.edt_dev_serial);
        rel4 = v1.findViewById(R.id.rel4);
        btn_register = v1.findViewById(R.id.btn_register);
        btn_resend = v1.findViewById(R.id.btn_resend);
        btn_verify = v1.findViewById(R.id.btn_verify);
        lnr2 = v1.findViewById(R.id.lnr2);
        lnr3 = v1.findViewById(R.id.lnr3);
        tv_selected_device_name = v1.findViewById(R.id.tv_selected_device_name);
        // The close icon behaves like the system back button.
        v1.findViewById(R.id.img_cross).setOnClickListener(v -> requireActivity().onBackPressed());
        addTextWatchers();
        // Registers this fragment's onClick as the handler for the device choice views in the
        // layout.
        AppHelper.setDeviceOnClickListner(v1, this);

    }

    private void addTextWatchers() {


        // 14 allows 12 digits plus two dashes, as in "1234-5678-9012".
        final int maxLength = 14;
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        edt_aadhar.setFilters(filterArray);
        rel2.setHint(requireActivity().getResources().getString(R.string.aadhar_no));
        edt_aadhar.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Remove spacing char
                if (s.length() > 0) {
                    // First pass: removes any dash that is not at a group boundary (index 4, 9,
                    // ...), and also a trailing dash. i is decremented after each delete so the
                    // shifted character is checked too.
                    for (int i = 0; i < s.length(); i++) {
                        if ((s.charAt(i) == space)
                                && ((i + 1) % 5 != 0 || (i + 1) == s.length())) {
                            s.delete(i, i + 1);
                            i--;
                        }
                    }

                }
                // Insert char where needed.
                if (s.length() > 0) {
                    // Can only do this AFTER removing the previous spaces,
                    // otherwise we insert where they used to be.

                    for (int i = 4; i < s.length(); i += 5) {
                        // Second pass: puts a dash before the digit at every fifth position. For
                        // example, typing "12345" gives a digit at index 4, so the text becomes
                        // "1234-5".
                        if (Character.isDigit(s.charAt(i))) {
                            s.insert(i, "-");
                        }
                    }
                }
                // A complete 14-character number is masked like a password; shorter input stays
                // readable.
                if (s.length() >= 14) {
                    edt_aadhar
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_aadhar
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                // Each edit moves the cursor to the end, because inserting or deleting dashes
                // would otherwise leave it in the middle.
                edt_aadhar.setSelection(Objects.requireNonNull(edt_aadhar.getText()).length());
                // A valid number clears an earlier error; an invalid one leaves any error in place
                // until onDoneClicked checks again.
                if (AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                    rel2.setError(null);
                }
            }
        });
        String[] deviceArray = {requireActivity().getResources().getString(R.string.device_name)
                , requireActivity().getResources().getString(R.string.morpho)
                , requireActivity().getResources().getString(R.string.mantra)
                , requireActivity().getResources().getString(R.string.startek)
                , requireActivity().getResources().getString(R.string.precision)
                , requireActivity().getResources().getString(R.string.identi5)
                , requireActivity().getResources().getString(R.string.secugen),
                requireActivity().getResources().getString(R.string.mantra_110_l1)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, deviceArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(requireActivity().getColor(android.R.color.black));
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(requireActivity().getColor(android.R.color.black));
                return view;
            }


        };
    }

    /**
     * Send-OTP step. Validation runs in order and stops at the first failure: Aadhaar format, then
     * a non-empty serial, then a selected device.
     */
    private void onDoneClicked() {
        rel2.setError(null);
        rel4.setError(null);


        if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
            rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
        } else if (Objects.requireNonNull(edt_dev_serial.getText()).toString().isEmpty()) {
            rel4.setError(requireActivity().getResources().getString(R.string.please_provide) + " " +
                    requireActivity().getResources().getString(R.string.dev_serial_id));
        } else if (selected_device.isEmpty()) {

            AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name),
                    requireActivity().getResources().getString(R.string.provide_device_name));
        } else {
            // Locks both fields while the OTP request is pending; a failed request makes them
            // editable again.
            edt_aadhar.setFocusable(false);
            edt_dev_serial.setFocusable(false);
            try {
                AppHelper.donttouch(getActivity(), pb);
                AppHelper.donttouch(getActivity(), pb);


                JSONObject json = new JSONObject();
                // The same dash-stripped, encrypted Aadhaar as in registration, here under the key
                // aadhaarNumber.
                json.put("aadhaarNumber", AsymmetricEncrypter.encryptOrDecrypt(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                json.put("deviceSerialNumber", edt_dev_serial.getText().toString());
                ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.fpayekycsendotp.getIntValue(),
                        ApiCollection.Agent.fpayekycsendotp.getStringValue(), requireActivity(),
                        apiHitInterface, retryInternet);
            } catch (JSONException ex) {
                AppHelper.showLogs(ex.getMessage());
            }
        }
    }

    /**
     * Starts a biometric capture with the selected RD service app. It requires the consent
     * checkbox first and then a device selection.
     */
    private void Fingercaptured() {
        pidData = "-";
        if (chck_udai.isChecked()) {
            if (selected_device.isEmpty()) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.select_machine),
                        requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            } else {
                try {
                    AppHelper.showLogs("selected_device: " + selected_device);
                    Intent intent;

                    // The face package gets the face capture action with its options under
                    // "request", one named iris package gets the iris action, and every other
                    // package gets the fingerprint capture action.
                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                        AppHelper.showLogs("intent action : in.gov.uidai.rdservice.face.CAPTURE");
                        intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        intent.putExtra("request", Ekycxml);
                    } else if ("com.mantra.mis100v2.rdservice".equals(selected_device)) {
                        intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
                        intent.putExtra("PID_OPTIONS", Ekycxml);
                    } else {
                        intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", Ekycxml);
                    }
                    // Binding the intent to the selected package means a package that is not
                    // installed makes launch throw, which leads to the install prompt below.
                    intent.setPackage(selected_device);
                    // Rewrites fType="0" to fType="2" in the stored options and puts the result
                    // under PID_OPTIONS for every device type; because Ekycxml itself is updated,
                    // the change also holds for later captures.
                    Ekycxml = Ekycxml.replace("fType=\"0\"","fType=\"2\"");
                    intent.putExtra("PID_OPTIONS", Ekycxml);
                    fetchbiometric.launch(intent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    // Any failure to launch offers to install the required RD service app.
                    downloadRequiredApp();
                }
            }
        } else {
            AppHelper.ShowError(requireActivity(), getString(R.string.accept_conditions), requireActivity().getResources().getString(R.string.alert));
        }
    }

    /**
     * Opens an install prompt whose button choice comes back through apiHitInterface with request
     * code 2705, where the store page is opened.
     */
    private void downloadRequiredApp() {
        AppHelper.alertDialog(requireActivity()
                , requireActivity().getResources().getString(R.string.install_req_app)
                , requireActivity().getResources().getString(R.string.error)
                , requireActivity().getResources().getString(R.string.install),
                requireActivity().getResources().getString(R.string.ok),
                2705, apiHitInterface, false, R.drawable.appicon);
    }


    /**
     * Handles a tap on a device option. It records the device's package name and capture options
     * and moves the button to the capture step.
     */
    @Override
    public void onClick(View v1) {

        String deviceModel = AppHelper.deviceOnCLickAction(v1, requireActivity(), tv_selected_device_name);
        // Both lookups throw if the chosen model has no entry in Constants.deviceModelHashMapList.
        selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(deviceModel)).getPackagename();
        Ekycxml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(deviceModel)).getEncresponsexml();
        AppHelper.showLogs(selected_device);
        AppHelper.showLogs(Ekycxml);

        // The capture step is offered only when the chosen model has a package name.
        if (!selected_device.isEmpty()) {
            btn_register.setText(getResources().getString(R.string.bio_authentication));
        }
    }


}
