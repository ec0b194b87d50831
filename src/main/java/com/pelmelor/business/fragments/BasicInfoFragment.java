/*
 * A step screen in the onboarding stepper that collects an agent's name, gender, date of birth and
 * address, and sends them to the onboarding server. When the step is selected it fills the form
 * from the onboarding response held by OnboardActivity, locks the fields that already have values,
 * and chooses between a submit button and a next button. Typing a six-character pincode triggers a
 * lookup that fills the district and selects the state. Every request shares the activity's
 * progressDialog and reports back through apiHitInterface, where the integer id of each request
 * picks the branch that handles it. A successful save moves the stepper forward by clicking the
 * activity's continue button.
 */
package com.pelmelor.business.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.EatmModel;
import com.pelmelor.business.model.GetPincodeInfoResponseDTO;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BlockingStep so the stepper calls onSelected, verifyStep and the navigation callbacks
 * below; validation happens through the fragment's own buttons rather than verifyStep.
 */
public class BasicInfoFragment extends Fragment implements BlockingStep {
    /**
     * Root view kept so getGenderType can look up the checked radio button by its id.
     */
    View mView;
    RadioGroup rg_gender;
    AppCompatButton btn_two_next,btn_submit_basic_details;
    /**
     * The layouts receive the error messages that the AppHelper validators set, and the edit texts
     * hold the values that are sent.
     */
    TextInputLayout til_dob, til_add1, til_add2, til_city, til_pincode, til_district;
    TextInputEditText edt_name, edt_dob, edt_add1, edt_add2, edt_city, edt_pincode, edt_district;
    private Spinner spnr_state;

    private View pb;
    /**
     * States parsed from the cached "allstates" JSON; list order equals spinner order, so an index
     * here is also a spinner position.
     */
    List<EatmModel.Obj> statelist;

    /**
     * Supplies the requestId and mobile number for requests; it is read from the activity at the
     * end of init, before any button can send a request.
     */
    OnBoardRequestModel requestModel;

    private long mLastClickTime = 0;
    /**
     * ID of the selected state, not its spinner position; sent as stateId and stays 0 until the
     * spinner listener sets it.
     */
    private int state=0;

    public BasicInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);
        ((OnboardActivity) requireActivity()).progressDialog.dismiss();

        // All views and listeners are wired before the view is returned.
        init(view);
        return view;
    }

    /**
     * init the views
     *
     * @param view
     */
    private void init(View view) {
        // initView must run first, because initListener and initMember dereference the fields it
        // assigns.
        initView(view);
        initListener();
        initMember();
        // get request model/basic details from the activity
        requestModel = ((OnboardActivity) requireActivity()).getRequestModelData();
    }

    /**
     * init member variables
     */
    private void initMember() {
                // TextWatcher also fires on setText, so the prefill in setBasicDetailsData with a
                // six-character pincode starts a lookup as well.
                edt_pincode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The lookup runs only when the text is exactly six characters long, so
                        // five or seven characters send nothing; each edit that brings the length
                        // back to six sends a new request.
                        if(editable.length()==6){
                            try {
                                // A dialog that is already showing is dismissed before show is
                                // called; the pincode branch of onSuccess dismisses it again when
                                // the response arrives.
                                if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                                }
                                ((OnboardActivity)requireActivity()).progressDialog.show();

                                JSONObject jsonObject = new JSONObject();
                                // A fresh random UUID accompanies each request.
                                jsonObject.put("uuid", UUID.randomUUID().toString());
                                jsonObject.put("pincode", editable.toString());
                                // The integer value passed here comes back as id in onSuccess and
                                // selects the pincode branch there.
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.fetchmobileOnboardPincodeDetails.getIntValue(), ApiCollection.Agent.fetchmobileOnboardPincodeDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                            } catch (JSONException e) {
                                // On a JSON error the dialog is closed first, then the exception
                                // is rethrown unchecked out of afterTextChanged.
                                if (((OnboardActivity) requireActivity()).progressDialog!= null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                                }
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });

        //state names
        List<String> stateNames = new ArrayList<>();
        // Starts as an empty list, so loops over statelist run zero times when the cache holds no
        // states.
        statelist = new ArrayList<>();

       // The state list comes from SharedPref under the key "allstates", not from a network call
       // in this class.
       EatmModel allstate = new Gson().fromJson(SharedPref.getCacheData(requireActivity(),"allstates"),EatmModel.class);
       // The spinner gets an adapter and listener only when the cached object has states;
       // otherwise it stays empty and state stays 0.
       if(allstate.getResponseObjects()!=null){
           statelist = allstate.getResponseObjects();
           for(EatmModel.Obj model  : statelist){
               stateNames.add(model.getStateName());
           }
           // Names are added in statelist order, so adapter position i shows statelist.get(i).
           spnr_state.setAdapter(new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, stateNames));
           // The listener is attached after this call; state changes only when the spinner reports
           // a selection to it.
           spnr_state.setSelection(0);

           spnr_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                   // Converts the position to an ID; for example, position 2 stores
                   // statelist.get(2).getStateID().
                   state = statelist.get(i).getStateID();
               }

               @Override
               public void onNothingSelected(AdapterView<?> adapterView) {

               }
           });
       }
    }

    /**
     * init views
     *
     * @param view
     */
    private void initView(View view) {
        // Stored for getGenderType's lookup of the checked button.
        mView = view;
        pb = view.findViewById(R.id.pb);
        edt_name = view.findViewById(R.id.edt_name);
        rg_gender = view.findViewById(R.id.rg_gender);
        til_dob = view.findViewById(R.id.til_dob);
        edt_dob = view.findViewById(R.id.edt_dob);
        til_add1 = view.findViewById(R.id.til_add1);
        edt_add1 = view.findViewById(R.id.edt_add1);
        til_add2 = view.findViewById(R.id.til_add2);
        edt_add2 = view.findViewById(R.id.edt_add2);
        til_city = view.findViewById(R.id.til_city);
        edt_city = view.findViewById(R.id.edt_city);
        til_pincode = view.findViewById(R.id.til_pincode);
        edt_pincode = view.findViewById(R.id.edt_pincode);
        til_district = view.findViewById(R.id.til_district);
        edt_district = view.findViewById(R.id.edt_district);
        spnr_state = view.findViewById(R.id.spnr_state);
        btn_submit_basic_details = view.findViewById(R.id.btn_submit_basic_details);
        btn_two_next = view.findViewById(R.id.btn_two_next);

    }

    /**
     * init click listeners for buttons and date of birth picker
     */
    private void initListener() {
        // Submits the form through callOnBoardBasicDetails, which validates before sending
        // anything.
        btn_submit_basic_details.setOnClickListener(v->{
            callOnBoardBasicDetails();
        });

        // Delegates to the activity's continue button, so moving on from a read-only step follows
        // the same path as a successful save.
        btn_two_next.setOnClickListener(v->{
            requireActivity().findViewById(R.id.btn_submit_continue).performClick();
        });

        // A one-element array lets the lambda below assign the dialog, since a lambda can only
        // capture effectively final locals.
        final DatePickerDialog[] picker = new DatePickerDialog[1];
        edt_dob.setOnClickListener(v -> {
            // Today's date becomes the dialog's initial selection.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            picker[0] = new DatePickerDialog(requireActivity(),(view13, year1, month1, dayOfMonth) -> {

                // month1 counts from zero, so picking day 5 with month1 2 writes "05-03-" followed
                // by the year unpadded.
                edt_dob.setText(String.format("%02d-%02d-%d", dayOfMonth, (month1 + 1), year1));

            }, year, month, day);

            //for minimum age 18 yrs
            cldr.set(year-18, month, day);

            // The calendar was moved back 18 years after the dialog was built, so the latest
            // selectable birth date is the same day and month 18 years before today.
            picker[0].getDatePicker().setMaxDate(cldr.getTimeInMillis());
            picker[0].show();
        });
    }

    /**
     * Called from onSelected each time the step opens. Prefill runs only for the listed statuses,
     * from PANCARDVERIFIED through AGENTCREATED; with any other status, or no response, the form
     * is left as it is. Each field that gets a value is disabled, and any missing value sets
     * isEditable, which shows the submit button instead of the next button. The "edit" address
     * action is checked afterwards and reopens the address fields whatever the status.
     */
    public void setBasicDetailsData() {
        OnBoardResponseModel onBoardResponseData = OnboardActivity.getOnBoardResponseData();
        boolean isEditable = false;
        if (onBoardResponseData != null && onBoardResponseData.getStatus()!=null && (onBoardResponseData.getStatus().equalsIgnoreCase("PANCARDVERIFIED") || onBoardResponseData.getStatus().equalsIgnoreCase("POACAPTURE") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("BASICDETAILSCAPTURE") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("SHOPDETAILSCAPTURE") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("SHOPPHOTOCAPTURE") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("ACCOUNTVERIFIED") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("ACCOUNTDOCCAPTURED") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("INFOCAPTURED") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("PAYMENTCAPTURED") ||
                onBoardResponseData.getStatus().equalsIgnoreCase("AGENTCREATED"))) {
            // A last name that is null, empty or the literal text "null" becomes "", so a first
            // name "A" with no last name shows "A ".
            String lastname = onBoardResponseData.getLastname() == null || onBoardResponseData.getLastname().isEmpty() || onBoardResponseData.getLastname().equalsIgnoreCase("null") ? "" : onBoardResponseData.getLastname();
            edt_name.setText(onBoardResponseData.getFisrtName() + " " + lastname);
            isEditable = edt_name.getText()==null || edt_name.getText().toString().isEmpty();

            // Gender buttons are set and locked only when the response carries a gender; a null
            // gender leaves them enabled and does not change isEditable.
            if (onBoardResponseData.getGender() != null) {
                setGenderType(onBoardResponseData.getGender());
                for (int i = 0; i < rg_gender.getChildCount(); i++) {
                    rg_gender.getChildAt(i).setEnabled(false);
                }
            }
            // The name field is locked in this branch whatever its content.
            edt_name.setEnabled(false);

            edt_dob.setText(onBoardResponseData.getDob());
            // The date of birth is locked only when non-null and non-empty; the address fields
            // below check only for null, so an empty string still locks them.
            if (onBoardResponseData.getDob() != null && !onBoardResponseData.getDob().isEmpty()) {
                edt_dob.setEnabled(false);
            } else {
                isEditable = true;
            }

            edt_add1.setText(onBoardResponseData.getAddress1());
            if (onBoardResponseData.getAddress1() != null) {
                edt_add1.setEnabled(false);
            } else {
                isEditable = true;
            }
            edt_add2.setText(onBoardResponseData.getAddress2());
            if (onBoardResponseData.getAddress2() != null) {
                edt_add2.setEnabled(false);
            } else {
                isEditable = true;
            }

            edt_city.setText(onBoardResponseData.getCity());
            if (onBoardResponseData.getCity() != null) {
                edt_city.setEnabled(false);
            } else {
                isEditable = true;
            }

            edt_pincode.setText(onBoardResponseData.getPincode());
            if (onBoardResponseData.getPincode() != null) {
                edt_pincode.setEnabled(false);
            } else {
                isEditable = true;
            }

            edt_district.setText(onBoardResponseData.getDistrict());
            if (onBoardResponseData.getDistrict() != null) {
                edt_district.setEnabled(false);
            } else {
                isEditable = true;
            }
            //state

            String stateName = onBoardResponseData.getStateId();
            // The state is matched by name against the value from getStateId. index counts the list
            // position, which is also the spinner position. With no match the current selection
            // stays.
            int index = 0;
            for (EatmModel.Obj obj : statelist) {
                if (obj.getStateName().equalsIgnoreCase(stateName)) {
                    spnr_state.setSelection(index);
                    break;
                }
                index = index + 1;
            }
            // Locking depends on stateName being non-null, not on whether the loop above found a
            // matching name.
            if (stateName != null) {
                spnr_state.setEnabled(false);
            } else {
                isEditable = true;
            }

            // Any missing value leaves the form open for submission; a complete record shows only
            // the next button.
            if (isEditable) {
                btn_submit_basic_details.setVisibility(View.VISIBLE);
                btn_two_next.setVisibility(View.GONE);
            } else {
                btn_submit_basic_details.setVisibility(View.GONE);
                btn_two_next.setVisibility(View.VISIBLE);
            }
        }

        // The "edit" address action overrides the locks above for the address fields and state;
        // name, gender and date of birth keep whatever state the prefill left.
        if (((OnboardActivity) requireActivity()).getBasicInfoAddressAction().equalsIgnoreCase("edit")) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            edt_add1.setEnabled(true);
            edt_add2.setEnabled(true);
            edt_city.setEnabled(true);
            edt_pincode.setEnabled(true);
            edt_district.setEnabled(true);
            spnr_state.setEnabled(true);
            btn_submit_basic_details.setVisibility(View.VISIBLE);
            btn_two_next.setVisibility(View.GONE);
        }
    }

    /**
     * Checks each radio button whose label, lowercased, is contained in the lowercased value, and
     * unchecks the others; for example "MALE" checks a button labelled "Male". A null value
     * unchecks every button.
     */
    private void setGenderType(String FilterType) {
        for (int i = 0; i < rg_gender.getChildCount(); i++) {
            String value = ((RadioButton) rg_gender.getChildAt(i)).getText().toString();
            ((RadioButton) rg_gender.getChildAt(i)).setChecked(FilterType != null && FilterType.toLowerCase().contains(value.toLowerCase()));
        }
    }

    @Override
    public VerificationError verifyStep() {
        // In the stepper library a null VerificationError means the step is valid, so stepper
        // navigation is never blocked here.
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {

    }

    @Override
    public void onSelected() {
        // The form is refilled from the latest onboarding response each time the step becomes
        // selected.
        setBasicDetailsData();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Advances without any check; the form is sent only through the submit button.
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        // Goes back immediately after logging.
        callback.goToPrevStep();
    }

    //Existing basic info from onboard server
    private void callOnBoardExistingBasicInfo() {
        try {
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", requestModel.getRequestId());
            jsonObject.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.fetchmobileOnboardExistingBasicInfo.getIntValue(), ApiCollection.Agent.fetchmobileOnboardExistingBasicInfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * call api for basic details, on success moves onto next step
     */
    private void callOnBoardBasicDetails() {
        try {
            // Gender is checked first; the error is put on the last radio button because
            // RadioGroup has no error display, and the method returns before validating or sending
            // anything.
            int checkedId = rg_gender.getCheckedRadioButtonId();
            int index = rg_gender.getChildCount() - 1;
            if (checkedId == -1) {
                ((RadioButton) rg_gender.getChildAt(index)).setError("Select Gender");
                return;
            } else {
                ((RadioButton) rg_gender.getChildAt(index)).setError(null);
            }
            // verify all  details are get or not
            boolean userVerificationValidation = validateBasicDetails();
            // The request is built only when every validator passed; otherwise the failing field
            // already shows its message.
            if (userVerificationValidation) {
                if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                ((OnboardActivity) requireActivity()).progressDialog.show();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("requestId", requestModel.getRequestId());
                // Latitude and longitude come from the activity's GPS tracker and are sent as
                // strings.
                jsonObject.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
                jsonObject.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
                jsonObject.put("name", Objects.requireNonNull(edt_name.getText()).toString());
                // Cannot be null here because the checked id was tested at the top of the method.
                jsonObject.put("gender", getGenderType());
                jsonObject.put("DOB", Objects.requireNonNull(edt_dob.getText()).toString());
                jsonObject.put("address1", Objects.requireNonNull(edt_add1.getText()).toString());
                jsonObject.put("address2", Objects.requireNonNull(edt_add2.getText()).toString());
                jsonObject.put("city", Objects.requireNonNull(edt_city.getText()).toString());
                jsonObject.put("pincode", Objects.requireNonNull(edt_pincode.getText()).toString());
                jsonObject.put("district", Objects.requireNonNull(edt_district.getText()).toString());
                // Sends the numeric ID chosen through the spinner listener, not the state name.
                jsonObject.put("stateId", state);
                jsonObject.put("onboardmobileNumber", requestModel.getMobileNumber());
                jsonObject.put("uuid", UUID.randomUUID().toString());
                // The partner code is the fixed text "AGENTV2".
                jsonObject.put("partnerCode", "AGENTV2");


                // Sends the activity's current address action, so an edit of an existing address
                // is sent as "edit".
                jsonObject.put("action", ((OnboardActivity) requireActivity()).getBasicInfoAddressAction());
                ApiHit.launchApiPOST(jsonObject.toString(),
                        ApiCollection.Agent.mobileonboardBasicInfoDetails.getIntValue(),
                        ApiCollection.Agent.mobileonboardBasicInfoDetails.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);

            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * get gender typ
     *
     * @return String value
     */
    private String getGenderType() {
        // Returns null after marking the last radio button with an error when nothing is checked;
        // otherwise returns the checked button's label in lower case.
        int checkedId = rg_gender.getCheckedRadioButtonId();
        if (checkedId == -1) {
            ((RadioButton) rg_gender.getChildAt(rg_gender.getChildCount() - 1)).setError("Select Gender");
            return null;
        } else {
            // The label is lowercased, so a button labelled "Male" yields "male".
            return ((RadioButton) mView.findViewById(rg_gender.getCheckedRadioButtonId())).getText().toString().toLowerCase();
        }
    }

    /**
     * check all  details are get or not
     *
     * @return details true or not
     */
    private boolean validateBasicDetails() {
        // The && chain stops at the first failing field, so only that field shows an error and
        // later fields are not checked until it is fixed. The order is date of birth, the two
        // address lines, city, pincode, then district; the name is not validated here.
        return AppHelper.isAValidName(til_dob, Objects.requireNonNull(edt_dob.getText()).toString(), "Please select Date of Birth") &&
                AppHelper.isAValidName(til_add1, Objects.requireNonNull(edt_add1.getText()).toString(), "Please enter Address details") &&
                AppHelper.isAValidName(til_add2, Objects.requireNonNull(edt_add2.getText()).toString(), "Please enter Address details") &&
                AppHelper.isAValidName(til_city, Objects.requireNonNull(edt_city.getText()).toString(), "Please enter Village/City") &&
                AppHelper.isAValidPinCode(til_pincode, Objects.requireNonNull(edt_pincode.getText()).toString(), "Please enter Valid Pincode") &&
                AppHelper.isAValidName(til_district, Objects.requireNonNull(edt_district.getText()).toString(), "Please enter Shop District");
    }


    /* --------Api Interface-------- */

    /**
     * api hit interface for basic details fetch success or fail
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        // Receives the responses of every request in this class; the id each request was launched
        // with selects the branch that handles it.
        @Override
        public void onSuccess(String response, int id) {
            // Parsing runs only while the fragment is attached and the response has content; an
            // empty or null response falls through to the generic error below.
            if (getActivity() != null && response != null && !response.isEmpty()) {
                    if (id == ApiCollection.Agent.mobileonboardBasicInfoDetails.getIntValue()) {
                        Gson gson = new Gson();
                        OnBoardProcessModel model = null;
                        try {
                            // A parse failure is swallowed and leaves model null, which leads to
                            // the generic "Some error occurred." message.
                            model = gson.fromJson(response, OnBoardProcessModel.class);

                        } catch (Exception ignored) {
                        }
                        // Two response codes are checked: the outer one on the process model, then
                        // the inner one on onBoardResponseObj; both must be 0 for success.
                        if (model != null && model.getResponseCode() != 0) {
                            AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                        } else if ((model != null && model.getResponseCode() == 0)) {
                            OnBoardResponseModel onBoardResponseModel = model.onBoardResponseObj;

                            if (onBoardResponseModel!=null && onBoardResponseModel.getResponseCode() == 0) {

                                // An edit clears the address action, so the next prefill locks the
                                // fields again; a first save advances the stored status to
                                // BASICDETAILSCAPTURE instead.
                                if (((OnboardActivity) requireActivity()).getBasicInfoAddressAction().equalsIgnoreCase("edit")) {
                                    ((OnboardActivity) requireActivity()).setBasicInfoAddressAction("");
                                } else {
                                    OnboardActivity.setOnBoardStatus("BASICDETAILSCAPTURE");
                                }
                                AppHelper.ShowInfo(requireActivity(), onBoardResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                                // Clicks the activity's continue button to move the stepper to the
                                // next step.
                                requireActivity().findViewById(R.id.btn_submit_continue).performClick();
                            } else if(onBoardResponseModel != null) {
                                AppHelper.ShowError(requireActivity(), onBoardResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.basic_details));
                            }
                        }  else if (model != null) {
                            AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.basic_details));
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    } else if (id == ApiCollection.Agent.fetchmobileOnboardPincodeDetails.getIntValue()) {
                        Gson gson = new Gson();
                        GetPincodeInfoResponseDTO pincodeModel = null;
                        try {
                            pincodeModel = gson.fromJson(response, GetPincodeInfoResponseDTO.class);
                        } catch (Exception ignored) {
                        }
                        // Pincode response: a non-zero outer code shows its description under the
                        // error title.
                        if (pincodeModel != null && pincodeModel.getResponseCode()!=0) {
                            AppHelper.ShowError(requireActivity(), pincodeModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                        } else if ((pincodeModel != null && pincodeModel.getResponseCode()==0)) {
                              if(pincodeModel.getResponseObject()!=null && pincodeModel.getResponseObject().getResponseCode()==0){
                                  // Only the first entry of the returned pincode list is used; its
                                  // district fills the field, which is then locked.
                                  edt_district.setText(pincodeModel.getResponseObject().getPincodelistinfo().getPincodeList().get(0).getDistrict());
                                  edt_district.setEnabled(false);
                                  int stateId = pincodeModel.getResponseObject().getPincodelistinfo().getPincodeList().get(0).getStateID();
                                  // Selects and locks the spinner entry whose state ID matches the
                                  // looked-up one; the loop does not stop at a match.
                                  for(int i=0;i<statelist.size();i++){
                                      if(statelist.get(i).getStateID()==stateId){
                                          spnr_state.setSelection(i);
                                          spnr_state.setEnabled(false);

                                          // The submit button is shown only when the next button
                                          // is hidden, so a read-only step does not gain a submit
                                          // button after a lookup.
                                          if(btn_two_next.getVisibility()!=View.VISIBLE){
                                              btn_submit_basic_details.setVisibility(View.VISIBLE);
                                          }
                                      }

                                  }
                              }else{
                                  // A failed lookup hides the submit button, so the address cannot
                                  // be sent until a later six-character pincode succeeds.
                                  btn_submit_basic_details.setVisibility(View.GONE);
                                  if(pincodeModel.getResponseObject()!=null && pincodeModel.getResponseObject().getResponseDescription()!=null){
                                      AppHelper.ShowError(requireActivity(), pincodeModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                                  }else{
                                      AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.alert));
                                  }
                              }
                        } else {
                            btn_submit_basic_details.setVisibility(View.GONE);
                            if(pincodeModel!=null){
                                AppHelper.ShowError(requireActivity(), pincodeModel.getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                            }else{
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.alert));
                            }
                          }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    } else if (id == ApiCollection.Agent.fetchmobileOnboardExistingBasicInfo.getIntValue()) {
                        Gson gson = new Gson();
                        OnBoardProcessModel model = null;
                        try {
                            model = gson.fromJson(response, OnBoardProcessModel.class);

                        } catch (Exception ignored) {
                        }
                        if (model != null && model.getResponseCode() != 0) {
                            AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                        } else if ((model != null && model.getResponseCode() == 0)) {
                            OnBoardResponseModel onBoardResponseModel = model.onBoardResponseObj;

                            if (onBoardResponseModel != null && onBoardResponseModel.getResponseCode() == 0) {

                                AppHelper.ShowInfo(requireActivity(), onBoardResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                                btn_submit_basic_details.setVisibility(View.GONE);
                            } else if (onBoardResponseModel != null) {
                                AppHelper.ShowError(requireActivity(), onBoardResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.basic_details));
                            }
                        }  else if (model != null) {
                            AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.basic_details));
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
            } else if (getActivity() != null) {
                // A null or empty response is shown as is, titled with the request id followed by
                // "Error".
                AppHelper.ShowError(requireActivity(), response, id + "Error");
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }

            // Dismisses the dialog on every path that leaves it showing while the fragment is
            // still attached.
            if (getActivity() != null && ((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
        }

        @Override
        public void onFail(String response, int id) {
            // The dialog is dismissed only while the fragment is still attached.
            if (getActivity() != null) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                // The server's failure text is shown under the "failed" title.
                AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.failed));
            }
        }

    };

    /**
     * retry internet interface
     */
    private final RetryInternet retryInternet = () -> {
    };

}
