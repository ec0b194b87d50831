/*
 * Collects the details an agent needs to register as a customer service point, prefilled from the
 * account JSON cached under "agentacc", and posts them in two rounds: a send-OTP request, then a
 * create request that adds the returned process id and the typed OTP. On start it asks for the
 * state list, and picking a state in either the local or the shop spinner asks for that state's
 * districts, with each district reply routed back to the spinner that asked through districtsFor.
 * Bank details come from a list dialog fed by the agent's own-account lookup, and an IFSC that
 * passes the format check triggers a branch-name lookup. Every reply ends in the single
 * apiHitInterface, which tells the calls apart by request code and releases pb once the reply is
 * handled.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.DistrictStateModel;
import com.pelmelor.business.model.FirstStepModel;
import com.pelmelor.business.model.IndoNepalAgentOnboardingRequest;
import com.pelmelor.business.model.IndoNepalAgentOwnAccInfoModel;
import com.pelmelor.business.model.IndoNepalCreateCSPResponseModel;
import com.pelmelor.business.model.IndoNepalPlaceModel;
import com.pelmelor.business.model.IndoNepalSendOtpModel;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form's views, the chosen bank's code and the loaded state list as fields shared by the
 * listeners, the bank dialog's adapter and apiHitInterface; the views are assigned once, in
 * initView.
 */
public class IndoNepalCreateCSPFragment extends Fragment {

    View mView;
    /**
     * Progress view handed to every AppHelper.donttouch and touch call: donttouch runs as a
     * request starts, touch runs once its reply or failure is handled, and several places call
     * touch again only while pb is still VISIBLE.
     */
    private View pb;
    /**
     * The state and district spinners get their adapters only from server replies; every other
     * spinner gets a fixed list in initMember.
     */
    private Spinner spnr_gender, spnr_category, spnr_physically_handicapped, spnr_alt_occupation_type,
            spnr_highest_edu_qualification, spnr_device_name, spnr_connectivity_type, spnr_state, spnr_district, spnr_entity_type, spnr_weekly_off, spnr_shop_state, spnr_shop_district;
    /**
     * These texts are read straight into the onboarding request; several are prefilled by
     * setBasicDetailsData, and the bank ones by a row tap in the bank dialog.
     */
    TextInputEditText edt_local_city, edt_shop_city, edt_operating_hours_from, edt_operating_hours_to, edt_shop_area, edt_dob,
            edt_alternate_no, edt_gstin, edt_agent_acc_name, edt_bank_acc_num, edt_ifsc_code, edt_bank_name, edt_branch_name, edt_process_id, edt_otp,
            edt_mobile_no, edt_first_name, edt_middle_name, edt_last_name, edt_company_name, edt_local_add, edt_local_area, edt_pincode, edt_telephone_no,
            edt_email, edt_pancard, edt_shop_add, edt_shop_pincode, edt_father_spouse_name, edt_alternate_occupation_desc, edt_corporate_individual_bc, edt_provider,
            edt_nature_of_business, edt_expected_annual_income, edt_expected_annual_turnover;
    TextInputLayout tv_middle_name, til_local_city, til_shop_area, til_dob, til_alternate_no,
            til_gstin, til_agent_acc_name, til_bank_acc_num, til_ifsc_code, til_bank_name, til_branch_name, til_process_id,
            til_otp, til_mobile_no, til_first_name, til_last_name, til_company_name,
            til_local_add, til_local_area, til_pincode, til_telephone_no, til_email, til_pancard, til_shop_add, til_shop_pincode,
            til_father_spouse_name, til_alternate_occupation_desc, til_corporate_individual_bc, til_operating_hours_from, til_operating_hours_to,
            til_provider, til_nature_of_business, til_expected_annual_income, til_expected_annual_tunrover;
    AppCompatButton btn_select_bank_account,btn_send_otp, btn_submit, btn_two_next;
    /**
     * Bank picker built anew by each bankDetailsListDialog call; a row tap dismisses whichever
     * dialog this field holds at the moment of the tap.
     */
    Dialog bankListDialog;

    private long mLastClickTime = 0;
    private int state = 0;
    /**
     * Bank code of the account row last tapped in the bank dialog; it is sent as the branch code
     * of both requests and stays null until a row is tapped.
     */
    String bankCode;

    /**
     * Account parsed from the cached "agentacc" JSON by setBasicDetailsData; the request builders
     * parse their own local copies rather than reading this field.
     */
    AccountModel accountModel;

    /**
     * The district spinner whose request the district reply being handled answers; set by the
     * callback from districtsFor just before the reply is handled.
     */
    Spinner districtSpinner;

    /**
     * State names from the last successful state-list reply. Both state spinners share one adapter
     * over this list, so a position from either spinner indexes it. It is null until that reply
     * arrives.
     */
    List<String> statelist;

    /**
     * ll_bank_account_details becomes visible once a bank row is tapped, and ll_otp once a
     * send-OTP reply carries the inner code "000".
     */
    LinearLayout ll_bank_account_details, ll_otp;

    OnBoardRequestModel requestModel;

    RadioGroup rg_gender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view itself,
        // and wires the view before returning it.
        View view = inflater.inflate(R.layout.fragment_indo_nepal_create_csp, container, false);
        init(view);
        return view;
    }

    /**
     * initView has to run first: the listener and member setup read the view fields it assigns,
     * and initMember also starts the state-list request through setBasicDetailsData.
     */
    private void init(View view) {
        initView(view);
        initListener();
        initMember();
    }

    private void initMember() {
        // Not focusable, so a tap reaches the click listener and opens the time picker instead of
        // a keyboard.
        edt_operating_hours_from.setFocusable(false);
        edt_operating_hours_from.setOnClickListener(view -> {
            // The picker opens at the current time on every tap, not at the time already written
            // in the field.
            Calendar mCurrentTime = Calendar.getInstance();
            int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mCurrentTime.get(Calendar.MINUTE);

            // With is24HourView false the dialog shows a 12-hour clock but still reports hourOfDay
            // from 0 to 23, which the callback turns into 12-hour text: 0:07 becomes "12:07 AM",
            // 12:30 stays "12:30 PM" and 13:05 becomes "01:05 PM".
            TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(), (timePicker, hourOfDay, minuteOfHour) -> {
                // Determine if it's AM or PM
                String amPm = (hourOfDay < 12) ? "AM" : "PM";

                // Convert 24-hour format to 12-hour format
                if (hourOfDay == 0) {
                    hourOfDay = 12;
                } else if (hourOfDay > 12) {
                    hourOfDay -= 12;
                }

                // Format the time as hh:mm AM/PM
                edt_operating_hours_from.setText(String.format("%02d:%02d %s", hourOfDay, minuteOfHour, amPm));
            }, hour, minute, false); // Set false for 12-hour format

            timePickerDialog.show();
        });

        // Same picker and formatting as the opening-hours field, with only the target field
        // changed, so a change to the time format has to be made in both listeners.
        edt_operating_hours_to.setFocusable(false);
        edt_operating_hours_to.setOnClickListener(view -> {
            Calendar mCurrentTime = Calendar.getInstance();
            int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mCurrentTime.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(), (timePicker, hourOfDay, minuteOfHour) -> {
                // Determine if it's AM or PM
                String amPm = (hourOfDay < 12) ? "AM" : "PM";

                // Convert 24-hour format to 12-hour format
                if (hourOfDay == 0) {
                    hourOfDay = 12;
                } else if (hourOfDay > 12) {
                    hourOfDay -= 12;
                }

                // Format the time as hh:mm AM/PM
                edt_operating_hours_to.setText(String.format("%02d:%02d %s", hourOfDay, minuteOfHour, amPm));
            }, hour, minute, false); // Set false for 12-hour format

            timePickerDialog.show();
        });

        // Fires for the first state as soon as the state adapter is set and position 0 selected,
        // and again for each later pick, so a district request goes out without any tap. The
        // posted state is taken from statelist by position, which holds because this spinner's
        // adapter is built over that same list.
        spnr_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The matching touch happens in apiHitInterface when the district reply or
                    // failure is handled, or in the catch below when building the JSON fails.
                    AppHelper.donttouch(requireActivity(), pb);
                    // Both mobile fields come from the "agentmob" cache entry, not from the
                    // account JSON used by the state and bank-account requests.
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(),"agentmob"));
                    jsonObject.put("customerMobileNumber", SharedPref.getCacheData(requireActivity(),"agentmob"));
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("country", "India");
                    jsonObject.put("state", statelist.get(i));
                    jsonObject.put("uuid", UUID.randomUUID().toString());

                    // districtsFor(spnr_district) binds this request's reply to the local district
                    // spinner, and a fresh random UUID travels with each request.
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getDistinctDistrict.getIntValue(),
                            ApiCollection.IndoNepal.getDistinctDistrict.getStringValue(), requireActivity(), districtsFor(spnr_district), retryInternet);
                } catch (JSONException jsonException) {
                    // No request went out, so pb is released at once; unlike setBasicDetailsData,
                    // nothing is recorded to Crashlytics here.
                    AppHelper.touch(requireActivity(), pb);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Mirrors the local-state listener for the shop address; only the spinner bound through
        // districtsFor differs, so the local and shop district lists stay apart even when both
        // requests are outstanding at once.
        spnr_shop_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                JSONObject jsonObject = new JSONObject();
                try {
                    AppHelper.donttouch(requireActivity(), pb);
                    jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(),"agentmob"));
                    jsonObject.put("customerMobileNumber", SharedPref.getCacheData(requireActivity(),"agentmob"));
                    jsonObject.put("partnerCode", "AGENTV2");
                    jsonObject.put("country", "India");
                    jsonObject.put("state", statelist.get(i));
                    jsonObject.put("uuid", UUID.randomUUID().toString());

                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getDistinctDistrict.getIntValue(),
                            ApiCollection.IndoNepal.getDistinctDistrict.getStringValue(), requireActivity(), districtsFor(spnr_shop_district), retryInternet);
                } catch (JSONException jsonException) {
                    AppHelper.touch(requireActivity(), pb);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The option texts below are sent verbatim, through the selected item's toString, in the
        // onboarding request, so renaming an option changes the value the server receives.
        List<String> genderList = new ArrayList<>();
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Others");
        ArrayAdapter genderArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, genderList);
        spnr_gender.setAdapter(genderArrayAdapter);
        // Preselecting position 0 means getSelectedItem is non-null for every fixed list from here
        // on, which the request builder relies on.
        spnr_gender.setSelection(0);

        List<String> categoryList = new ArrayList<>();
        categoryList.add("General");
        categoryList.add("OBC");
        categoryList.add("ST");
        categoryList.add("SC");
        ArrayAdapter categoryArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, categoryList);
        spnr_category.setAdapter(categoryArrayAdapter);
        spnr_category.setSelection(0);

        List<String> physicalyHandicappedList = new ArrayList<>();
        physicalyHandicappedList.add("Not Handicapped");
        physicalyHandicappedList.add("Handicapped");
        ArrayAdapter physicalHandicapedArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, physicalyHandicappedList);
        spnr_physically_handicapped.setAdapter(physicalHandicapedArrayAdapter);
        spnr_physically_handicapped.setSelection(0);


        List<String> alterMobileList = new ArrayList<>();
        alterMobileList.add("Government");
        alterMobileList.add("Self Employed");
        alterMobileList.add("Public Sector");
        alterMobileList.add("Private");
        alterMobileList.add("Other");
        ArrayAdapter altrnateMobileArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, alterMobileList);
        spnr_alt_occupation_type.setAdapter(altrnateMobileArrayAdapter);
        spnr_alt_occupation_type.setSelection(0);

        List<String> highestQualificationList = new ArrayList<>();
        highestQualificationList.add("Under 10th");
        highestQualificationList.add("10th");
        highestQualificationList.add("12th");
        highestQualificationList.add("Graduate");
        highestQualificationList.add("Post Graduate");
        ArrayAdapter highestQualificationArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, highestQualificationList);
        spnr_highest_edu_qualification.setAdapter(highestQualificationArrayAdapter);
        spnr_highest_edu_qualification.setSelection(0);

        List<String> deviceNameList = new ArrayList<>();
        deviceNameList.add("Laptop");
        deviceNameList.add("Handheld");
        ArrayAdapter deviceNameArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, deviceNameList);
        spnr_device_name.setAdapter(deviceNameArrayAdapter);
        spnr_device_name.setSelection(0);

        List<String> connectivityList = new ArrayList<>();
        connectivityList.add("Landline");
        connectivityList.add("Mobile");
        connectivityList.add("VSAT");
        ArrayAdapter connectivityArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, connectivityList);
        spnr_connectivity_type.setAdapter(connectivityArrayAdapter);
        spnr_connectivity_type.setSelection(0);

        List<String> entityTypeList = new ArrayList<>();
        entityTypeList.add("Sole Proprietor");
        entityTypeList.add("Individual");
        ArrayAdapter entityTypeArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, entityTypeList);
        spnr_entity_type.setAdapter(entityTypeArrayAdapter);
        spnr_entity_type.setSelection(0);

        // Weekly off days start at Sunday; position 0 is preselected like the other fixed lists.
        List<String> weeklyOffList = new ArrayList<>();
        weeklyOffList.add("Sunday");
        weeklyOffList.add("Monday");
        weeklyOffList.add("Tuesday");
        weeklyOffList.add("Wednesday");
        weeklyOffList.add("Thursday");
        weeklyOffList.add("Friday");
        weeklyOffList.add("Saturday");
        ArrayAdapter weeklyOffArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, weeklyOffList);
        spnr_weekly_off.setAdapter(weeklyOffArrayAdapter);
        spnr_weekly_off.setSelection(0);

        // Prefills the form from the cached account and starts the state-list request, whose reply
        // in turn drives the first district requests.
        setBasicDetailsData();

        // The watcher runs on every edit, including the text copied in when a bank row is tapped,
        // so a lookup is sent each time the field holds an IFSC that AppHelper.validifsc accepts.
        edt_ifsc_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole text is checked after each change; while it fails, the layout shows
                // the invalid-IFSC error and no request is sent.
                if (AppHelper.validifsc(editable.toString())) {
                    til_ifsc_code.setError(null);
                    try {
                        JSONObject dtl = new JSONObject();

                        dtl.put("ifsc", Objects.requireNonNull(edt_ifsc_code.getText()).toString());
                        // The reply lands in apiHitInterface, which writes the branch name into
                        // edt_branch_name on code 0. No donttouch precedes this request.
                        ApiHit.launchApiPOST(dtl.toString(), ApiCollection.FetchData.ifscDetails.getIntValue(), ApiCollection.FetchData.ifscDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                    } catch (JSONException e) {
                        // A JSON error means no lookup is sent; the branch name keeps whatever it
                        // held before.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                } else {
                    til_ifsc_code.setError(getText(R.string.invalid_ifsc));
                }
            }
        });

    }

    /**
     * Binds each form view by id; initListener and initMember run after this and use the fields
     * directly.
     */
    private void initView(View view) {

        mView = view;

        pb = view.findViewById(R.id.pb);

        spnr_state = view.findViewById(R.id.spnr_state);
        spnr_shop_state = view.findViewById(R.id.spnr_shop_state);
        spnr_district = view.findViewById(R.id.spnr_district);
        spnr_shop_district = view.findViewById(R.id.spnr_shop_district);

        // Each input pairs a TextInputLayout, which validateDetails hands to AppHelper with a
        // message, and a TextInputEditText whose text is read and sent.
        til_mobile_no = view.findViewById(R.id.til_mobile_no);
        til_first_name = view.findViewById(R.id.til_first_name);
        tv_middle_name = view.findViewById(R.id.tv_middle_name);
        til_last_name = view.findViewById(R.id.til_last_name);
        til_company_name = view.findViewById(R.id.til_company_name);
        til_local_add = view.findViewById(R.id.til_local_add);
        til_local_area = view.findViewById(R.id.til_local_area);
        til_local_city = view.findViewById(R.id.til_local_city);
        til_pincode = view.findViewById(R.id.til_pincode);
        til_telephone_no = view.findViewById(R.id.til_telephone_no);
        til_alternate_no = view.findViewById(R.id.til_alternate_no);
        til_email = view.findViewById(R.id.til_email);
        til_dob = view.findViewById(R.id.til_dob);
        til_pancard = view.findViewById(R.id.til_pancard);
        til_shop_add = view.findViewById(R.id.til_shop_add);
        til_shop_area = view.findViewById(R.id.til_shop_area);
        til_shop_pincode = view.findViewById(R.id.til_shop_pincode);

        spnr_gender = view.findViewById(R.id.spnr_gender);
        spnr_category = view.findViewById(R.id.spnr_category);
        til_father_spouse_name = view.findViewById(R.id.til_father_spouse_name);
        spnr_physically_handicapped = view.findViewById(R.id.spnr_physically_handicapped);
        spnr_alt_occupation_type = view.findViewById(R.id.spnr_alt_occupation_type);
        til_alternate_occupation_desc = view.findViewById(R.id.til_alternate_occupation_desc);
        spnr_highest_edu_qualification = view.findViewById(R.id.spnr_highest_edu_qualification);
        til_corporate_individual_bc = view.findViewById(R.id.til_corporate_individual_bc);
        til_operating_hours_from = view.findViewById(R.id.til_operating_hours_from);
        til_operating_hours_to = view.findViewById(R.id.til_operating_hours_to);
        spnr_device_name = view.findViewById(R.id.spnr_device_name);
        spnr_connectivity_type = view.findViewById(R.id.spnr_connectivity_type);
        spnr_entity_type = view.findViewById(R.id.spnr_entity_type);
        spnr_weekly_off = view.findViewById(R.id.spnr_weekly_off);
        til_provider = view.findViewById(R.id.til_provider);
        til_nature_of_business = view.findViewById(R.id.til_nature_of_business);
        til_expected_annual_income = view.findViewById(R.id.til_expected_annual_income);
        til_expected_annual_tunrover = view.findViewById(R.id.til_expected_annual_tunrover);
        til_gstin = view.findViewById(R.id.til_gstin);

        edt_mobile_no = view.findViewById(R.id.edt_mobile_no);
        edt_first_name = view.findViewById(R.id.edt_first_name);
        edt_middle_name = view.findViewById(R.id.edt_middle_name);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        edt_company_name = view.findViewById(R.id.edt_company_name);
        edt_local_add = view.findViewById(R.id.edt_local_add);
        edt_local_area = view.findViewById(R.id.edt_local_area);
        edt_local_city = view.findViewById(R.id.edt_local_city);
        edt_pincode = view.findViewById(R.id.edt_pincode);
        edt_telephone_no = view.findViewById(R.id.edt_telephone_no);
        edt_alternate_no = view.findViewById(R.id.edt_alternate_no);
        edt_email = view.findViewById(R.id.edt_email);
        edt_dob = view.findViewById(R.id.edt_dob);
        edt_pancard = view.findViewById(R.id.edt_pancard);
        edt_shop_add = view.findViewById(R.id.edt_shop_add);
        edt_shop_area = view.findViewById(R.id.edt_shop_area);
        edt_shop_city = view.findViewById(R.id.edt_shop_city);
        edt_shop_pincode = view.findViewById(R.id.edt_shop_pincode);
        edt_father_spouse_name = view.findViewById(R.id.edt_father_spouse_name);
        edt_alternate_occupation_desc = view.findViewById(R.id.edt_alternate_occupation_desc);
        edt_corporate_individual_bc = view.findViewById(R.id.edt_corporate_individual_bc);
        edt_operating_hours_from = view.findViewById(R.id.edt_operating_hours_from);
        edt_operating_hours_to = view.findViewById(R.id.edt_operating_hours_to);
        edt_provider = view.findViewById(R.id.edt_provider);
        edt_nature_of_business = view.findViewById(R.id.edt_nature_of_business);
        edt_expected_annual_income = view.findViewById(R.id.edt_expected_annual_income);
        edt_expected_annual_turnover = view.findViewById(R.id.edt_expected_annual_turnover);
        edt_gstin = view.findViewById(R.id.edt_gstin);

        // btn_select_bank_account starts the own-account lookup, and is hidden when that lookup's
        // reply cannot be parsed.
        btn_select_bank_account = view.findViewById(R.id.btn_select_bank_account);

        ll_bank_account_details = view.findViewById(R.id.ll_bank_account_details);

        til_bank_name = view.findViewById(R.id.til_bank_name);
        til_agent_acc_name = view.findViewById(R.id.til_agent_acc_name);
        til_bank_acc_num = view.findViewById(R.id.til_bank_acc_num);
        til_ifsc_code = view.findViewById(R.id.til_ifsc_code);
        til_otp = view.findViewById(R.id.til_otp);
        til_process_id = view.findViewById(R.id.til_process_id);

        edt_bank_name = view.findViewById(R.id.edt_bank_name);
        edt_agent_acc_name = view.findViewById(R.id.edt_agent_acc_name);
        edt_bank_acc_num = view.findViewById(R.id.edt_bank_acc_num);
        edt_ifsc_code = view.findViewById(R.id.edt_ifsc_code);
        edt_branch_name = view.findViewById(R.id.edt_branch_name);
        edt_process_id = view.findViewById(R.id.edt_process_id);
        edt_otp = view.findViewById(R.id.edt_otp);

        // btn_send_otp and btn_submit both build the full request; they differ only in the
        // endpoint and in whether the process id and OTP are added.
        btn_send_otp = view.findViewById(R.id.btn_send_otp);
        ll_otp = view.findViewById(R.id.ll_otp);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_two_next = view.findViewById(R.id.btn_two_next);
    }

    private void initListener() {

        // Tapping starts the account lookup; the dialog opens only when the reply lists at least
        // one account.
        btn_select_bank_account.setOnClickListener(view -> callAgentOwnAccInfo());

        // Posts the form without process id or OTP; a successful reply fills edt_process_id and
        // reveals ll_otp.
        btn_send_otp.setOnClickListener(view -> {
            callsendOTPAgentOnboarding(false);
        });

        // Posts the same form plus the stored process id and the OTP typed into edt_otp to the
        // create endpoint.
        btn_submit.setOnClickListener(view -> {
            callsendOTPAgentOnboarding(true);
        });

        // A one-slot array lets the lambda below store a new dialog on each tap, since a local
        // captured by a lambda must be effectively final.
        final DatePickerDialog[] dobDatePickerDialog = new DatePickerDialog[1];
        edt_dob.setOnClickListener(v -> {
            // Today's date is both the picker's starting point and the base for the 18-year limit
            // set below.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // date picker dialog

            dobDatePickerDialog[0] = new DatePickerDialog(requireActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based, so 1 is added: day 5, monthOfYear 2 and year Y are
                // written as "05/03/Y".
                edt_dob.setText(String.format("%02d/%02d/%d", dayOfMonth, (monthOfYear + 1), year));
            }, mYear, mMonth, mDay);
            // Latest selectable date is 18 years before today
            c.set(mYear - 18, mMonth, mDay);
            // The limit keeps the current time of day as well, and because Calendar is lenient, a
            // 29 February today becomes 1 March of the year 18 back whenever that year has no 29
            // February.
            dobDatePickerDialog[0].getDatePicker().setMaxDate(c.getTimeInMillis());
            dobDatePickerDialog[0].show();
        });

    }

    /**
     * Needs the "agentacc" entry to hold JSON with an account response object whose mobile number
     * is non-null, since its length is read. After filling the fields it sends the state-list
     * request.
     */
    public void setBasicDetailsData() {
        Gson gson = new Gson();
        accountModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        String mobileNumber = accountModel.getAccResponseObj().getMobileNumber();
        // Only the last ten characters are shown: "+911234567890", 13 characters, becomes
        // "1234567890"; ten characters or fewer are shown as stored.
        if (mobileNumber.length() > 10){
            edt_mobile_no.setText(mobileNumber.substring(mobileNumber.length() - 10));
        }else{
            edt_mobile_no.setText(accountModel.getAccResponseObj().getMobileNumber());
        }
        edt_first_name.setText(accountModel.getAccResponseObj().getFirstName());
        edt_last_name.setText(accountModel.getAccResponseObj().getLastName());
        edt_local_add.setText(accountModel.getAccResponseObj().getAddress1());
        edt_local_area.setText(accountModel.getAccResponseObj().getAddress2());
        edt_local_city.setText(accountModel.getAccResponseObj().getCity());
        edt_pincode.setText(accountModel.getAccResponseObj().getPinCode());

        edt_email.setText(accountModel.getAccResponseObj().getEmailID());
        // The stored date of birth passes through AppHelper.changeDateFormat before display.
        edt_dob.setText(AppHelper.changeDateFormat(accountModel.getAccResponseObj().getDob()));
        edt_pancard.setText(accountModel.getAccResponseObj().getPanno());
        edt_shop_add.setText(accountModel.getAccResponseObj().getShopAddress1());
        edt_shop_area.setText(accountModel.getAccResponseObj().getShopAddress2());
        edt_shop_area.setText(accountModel.getAccResponseObj().getShopAddress2());
        edt_shop_city.setText(accountModel.getAccResponseObj().getShopCity());

        // Nature of business and the corporate/individual field are fixed to "Individual" and
        // disabled, so the user cannot change what is sent for them.
        edt_nature_of_business.setText("Individual");
        edt_nature_of_business.setEnabled(false);
        edt_corporate_individual_bc.setText("Individual");
        edt_corporate_individual_bc.setEnabled(false);

        try {
            AppHelper.donttouch(requireActivity(), pb);
            Gson gsonn = new Gson();
            // The state request sends the full stored mobile number, not the trimmed value shown
            // in edt_mobile_no.
            AccountModel accountModel = gsonn.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerMobileNumber", accountModel.getAccResponseObj().getMobileNumber());
            jsonObject.put("country", "India");
            jsonObject.put("uuid", UUID.randomUUID().toString());

            // The reply fills both state spinners, whose listeners then request districts for the
            // first state.
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.IndoNepal.getDistinctStateName.getIntValue(),
                    ApiCollection.IndoNepal.getDistinctStateName.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException jsonException) {
            // No request went out, so pb is released here and the state spinners stay empty, which
            // keeps validateDetails refusing the form.
            FirebaseCrashlytics.getInstance().recordException(jsonException);
            AppHelper.touch(requireActivity(), pb);
            AppHelper.showLogs(jsonException.getMessage());
        }
    }

    /**
     * Asks for the agent's own bank accounts by the full stored mobile number; the reply either
     * opens bankDetailsListDialog or shows an error.
     */
    private void callAgentOwnAccInfo() {
        try {
            AppHelper.donttouch(requireActivity(), pb);
            Gson gson = new Gson();
            AccountModel accountModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);

            String mobileNumber = accountModel.getAccResponseObj().getMobileNumber();

            JSONObject jsonObject = new JSONObject();
            // Only the mobile number and a fresh UUID are posted.
            jsonObject.put("mobileNumber", mobileNumber);
            jsonObject.put("uuid", UUID.randomUUID().toString());

            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getIndoNepalAgentOwnAccInfo.getIntValue(),
                    ApiCollection.Agent.getIndoNepalAgentOwnAccInfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException jsonException) {
            FirebaseCrashlytics.getInstance().recordException(jsonException);
            // pb is released because no request went out.
            AppHelper.touch(requireActivity(), pb);
            AppHelper.showLogs(jsonException.getMessage());
        }
    }

    /**
     * Builds one onboarding request from the whole form and posts it to the send-OTP endpoint, or
     * to the create endpoint when isCreateCSP is true. When validateDetails fails nothing is sent
     * and pb is left as it is.
     */
    private void callsendOTPAgentOnboarding(boolean isCreateCSP) {
        if (validateDetails()) {
            // Reached only after validation passes: a pb still VISIBLE from an earlier request is
            // released here, and donttouch below then takes it again for this one.
            if (pb != null) {
                if (pb.getVisibility() == View.VISIBLE) {
                    AppHelper.touch(requireActivity(), pb);
                }
            }

            IndoNepalAgentOnboardingRequest onboardingRequest = new IndoNepalAgentOnboardingRequest();

            AppHelper.donttouch(requireActivity(), pb);

            // Mobile and customer mobile both take the text shown in edt_mobile_no, which
            // setBasicDetailsData trimmed to at most ten characters.
            onboardingRequest.setMobileNumber(Objects.requireNonNull(edt_mobile_no.getText()).toString());
            onboardingRequest.setCustomerMobileNumber(edt_mobile_no.getText().toString());
            onboardingRequest.setFirstName(Objects.requireNonNull(edt_first_name.getText()).toString());
            // Middle name is always sent empty; edt_middle_name is not read.
            onboardingRequest.setMiddleName("");
            onboardingRequest.setLastName(Objects.requireNonNull(edt_last_name.getText()).toString());
            onboardingRequest.setCompanyName(Objects.requireNonNull(edt_company_name.getText()).toString());
            onboardingRequest.setLocalAddress(Objects.requireNonNull(edt_local_add.getText()).toString());
            onboardingRequest.setLocalArea(Objects.requireNonNull(edt_local_area.getText()).toString());
            onboardingRequest.setLocalCity(Objects.requireNonNull(edt_local_city.getText()).toString());
            // parseInt throws NumberFormatException on empty or non-digit text, so validateDetails
            // lets only six digits through. Leading zeros are lost: "012345" is sent as 12345.
            onboardingRequest.setLocalPinCode(Integer.parseInt(Objects.requireNonNull((edt_pincode.getText())).toString()));
            // getSelectedItem is null while a spinner has no items, and toString would then throw.
            // The state and district spinners are only filled once their server responses arrive,
            // so validateDetails refuses the form until all four have a selection.
            onboardingRequest.setLocalState(spnr_state.getSelectedItem().toString());
            onboardingRequest.setLocalDistrict(spnr_district.getSelectedItem().toString());
            onboardingRequest.setTelephone(Objects.requireNonNull(edt_telephone_no.getText()).toString());
            onboardingRequest.setAlternateNumber(Objects.requireNonNull(edt_alternate_no.getText()).toString());
            onboardingRequest.setEmailID(Objects.requireNonNull(edt_email.getText()).toString());
            onboardingRequest.setDob(Objects.requireNonNull(edt_dob.getText()).toString());
            onboardingRequest.setOperatingHoursFrom(Objects.requireNonNull(edt_operating_hours_from.getText()).toString());
            onboardingRequest.setOperatingHoursTo(Objects.requireNonNull(edt_operating_hours_to.getText()).toString());
            onboardingRequest.setPanCard(Objects.requireNonNull(edt_pancard.getText()).toString());
            onboardingRequest.setShopAddress(Objects.requireNonNull(edt_shop_add.getText()).toString());
            onboardingRequest.setShopArea(Objects.requireNonNull(edt_shop_area.getText()).toString());
            // The same parseInt rule applies to the shop pincode, which validateDetails also holds
            // to six digits; "012345" is sent as 12345.
            onboardingRequest.setShopPinCode(Integer.parseInt(Objects.requireNonNull(edt_shop_pincode.getText()).toString()));
            onboardingRequest.setShopCity(Objects.requireNonNull(edt_shop_city.getText()).toString());
            // Shop state and district come from the shop spinners, which validateDetails has
            // already found non-empty.
            onboardingRequest.setShopState(spnr_shop_state.getSelectedItem().toString());
            onboardingRequest.setShopDistrict(spnr_shop_district.getSelectedItem().toString());
            onboardingRequest.setFatherNameOrSpouseName(Objects.requireNonNull(edt_father_spouse_name.getText()).toString());
            onboardingRequest.setAlternateOccupationDescription(Objects.requireNonNull(edt_alternate_occupation_desc.getText()).toString());
            onboardingRequest.setCorporateIndividualBC(Objects.requireNonNull(edt_corporate_individual_bc.getText()).toString());
            onboardingRequest.setOperatingHoursFrom(edt_operating_hours_from.getText().toString());
            onboardingRequest.setOperatingHoursTo(edt_operating_hours_to.getText().toString());
            onboardingRequest.setProvider(Objects.requireNonNull(edt_provider.getText()).toString());
            onboardingRequest.setNatureOfBusiness(Objects.requireNonNull(edt_nature_of_business.getText()).toString());
            onboardingRequest.setExpectedAnnualIncome(Objects.requireNonNull(edt_expected_annual_income.getText()).toString());
            onboardingRequest.setExpectedAnnualTurnover(Objects.requireNonNull(edt_expected_annual_turnover.getText()).toString());
            // GSTIN is guarded rather than forced through requireNonNull, and validateDetails does
            // not check it, so an empty field goes out as the empty string.
            if (edt_gstin != null && edt_gstin.getText() != null) {
                onboardingRequest.setGstIN(edt_gstin.getText().toString());
            }
            // The fixed spinners were given lists and position 0 in initMember, so getSelectedItem
            // is non-null for each of these.
            onboardingRequest.setGender(spnr_gender.getSelectedItem().toString());
            onboardingRequest.setCategory(spnr_category.getSelectedItem().toString());
            onboardingRequest.setPhysicallyHandicapped(spnr_physically_handicapped.getSelectedItem().toString());
            onboardingRequest.setAlternateOccupationType(spnr_alt_occupation_type.getSelectedItem().toString());
            onboardingRequest.setHighestEducationQualification(spnr_highest_edu_qualification.getSelectedItem().toString());
            onboardingRequest.setDeviceName(spnr_device_name.getSelectedItem().toString());
            onboardingRequest.setConnectivityType(spnr_connectivity_type.getSelectedItem().toString());
            onboardingRequest.setEntityType(spnr_entity_type.getSelectedItem().toString());
            onboardingRequest.setWeeklyOff(spnr_weekly_off.getSelectedItem().toString());
            // Partner code and the other-banks list are constants, and a new UUID is drawn for
            // every submit, including the create request that follows the OTP.
            onboardingRequest.setPartnerCode("AGENTV2");
            onboardingRequest.setListOfOtherBanksTheCSPWorksWith("NA");
            onboardingRequest.setUuid(UUID.randomUUID().toString());
            // The bank fields are filled by a bank row tap, but nothing here requires one: with no
            // row tapped they go as typed, and bankCode is null, which Gson leaves out of the JSON
            // by default.
            onboardingRequest.setBankName(Objects.requireNonNull(edt_bank_name.getText()).toString());
            onboardingRequest.setAgentAccountName(Objects.requireNonNull(edt_agent_acc_name.getText()).toString());
            onboardingRequest.setAccountNumber(Objects.requireNonNull(edt_bank_acc_num.getText()).toString());
            onboardingRequest.setIfscCode(Objects.requireNonNull(edt_ifsc_code.getText()).toString());
            onboardingRequest.setBranchName(Objects.requireNonNull(edt_branch_name.getText()).toString());
            onboardingRequest.setBranchCode(bankCode);

            // The create request differs only by the process id from the send-OTP reply and the
            // typed OTP; neither is checked before posting, so an empty OTP is sent as the empty
            // string.
            if (isCreateCSP) {
                onboardingRequest.setProcessId(Objects.requireNonNull(edt_process_id.getText()).toString());
                onboardingRequest.setOtp(Objects.requireNonNull(edt_otp.getText()).toString());

                // Gson serializes the request object directly, so the JSON keys follow
                // IndoNepalAgentOnboardingRequest's fields and any Gson annotations on them.
                ApiHit.launchApiPOST(new Gson().toJson(onboardingRequest), ApiCollection.Agent.createIndoNepalCSP.getIntValue(),
                        ApiCollection.Agent.createIndoNepalCSP.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } else {
                ApiHit.launchApiPOST(new Gson().toJson(onboardingRequest), ApiCollection.Agent.sendOTPAgentOnboarding.getIntValue(),
                        ApiCollection.Agent.sendOTPAgentOnboarding.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }
        }
    }

    /**
     * Returns true only when all four state and district spinners have a selection and every check
     * in the chain passes. The chain uses &&, so it stops at the first field that fails, and the
     * fields after it are not examined.
     */
    private boolean validateDetails() {
        // The state and district spinners stay empty until their lists arrive, and stay so when a
        // list fails to load.
        if (spnr_state.getSelectedItem() == null || spnr_district.getSelectedItem() == null
                || spnr_shop_state.getSelectedItem() == null || spnr_shop_district.getSelectedItem() == null) {
            AppHelper.ShowError(requireActivity(), "Please select state and district", requireActivity().getResources().getString(R.string.alert));
            return false;
        }
        // Each AppHelper check gets the layout, the text and the message for its field. The bank,
        // GSTIN, process id and OTP fields are not part of this chain.
        return AppHelper.isAValidName(til_mobile_no, Objects.requireNonNull(edt_mobile_no.getText()).toString(), "Please enter mobile number") &&
                AppHelper.isAValidName(til_first_name, Objects.requireNonNull(edt_first_name.getText()).toString(), "Please enter First Name") &&
                AppHelper.isAValidName(til_last_name, Objects.requireNonNull(edt_last_name.getText()).toString(), "Please select Last Name") &&
                AppHelper.isAValidName(til_company_name, Objects.requireNonNull(edt_company_name.getText()).toString(), "Please enter Company Name") &&
                AppHelper.isAValidName(til_local_add, Objects.requireNonNull(edt_local_add.getText()).toString(), "Please enter local address") &&
                AppHelper.isAValidName(til_local_area, Objects.requireNonNull(edt_local_area.getText()).toString(), "Please enter local area") &&
                AppHelper.isAValidName(til_local_city, Objects.requireNonNull(edt_local_city.getText()).toString(), "Please enter local city") &&
                // A pincode is six digits: text with any other character is flagged as an empty one.
                AppHelper.isAValidPinCode(til_pincode, TextUtils.isDigitsOnly(edt_pincode.getText()) ? edt_pincode.getText().toString() : "", "Please enter Valid Pincode") &&
                AppHelper.isAValidName(til_telephone_no, Objects.requireNonNull(edt_telephone_no.getText()).toString(), "Please enter telephone number") &&
                AppHelper.isAValidName(til_alternate_no, Objects.requireNonNull(edt_alternate_no.getText()).toString(), "Please enter alternate number") &&
                AppHelper.isAValidName(til_email, Objects.requireNonNull(edt_email.getText()).toString(), "Please enter email") &&
                AppHelper.isAValidName(til_dob, Objects.requireNonNull(edt_dob.getText()).toString(), "Please select Date of Birth") &&
                AppHelper.isAValidName(til_pancard, Objects.requireNonNull(edt_pancard.getText()).toString(), "Please enter PAN number") &&
                AppHelper.isAValidName(til_shop_add, Objects.requireNonNull(edt_shop_add.getText()).toString(), "Please enter shop address") &&
                AppHelper.isAValidName(til_shop_area, Objects.requireNonNull(edt_shop_area.getText()).toString(), "Please enter shop area") &&
                AppHelper.isAValidPinCode(til_shop_pincode, TextUtils.isDigitsOnly(edt_shop_pincode.getText()) ? edt_shop_pincode.getText().toString() : "", "Please enter Valid Shop Pincode") &&
                AppHelper.isAValidName(til_father_spouse_name, Objects.requireNonNull(edt_father_spouse_name.getText()).toString(), "Please enter father spouse name") &&
                AppHelper.isAValidName(til_alternate_occupation_desc, Objects.requireNonNull(edt_alternate_occupation_desc.getText()).toString(), "Please enter alternate occupation description") &&
                AppHelper.isAValidName(til_corporate_individual_bc, Objects.requireNonNull(edt_corporate_individual_bc.getText()).toString(), "Please enter corporate individual") &&
                AppHelper.isAValidName(til_operating_hours_from, Objects.requireNonNull(edt_operating_hours_from.getText()).toString(), "Please enter operating hours from") &&
                AppHelper.isAValidName(til_operating_hours_to, Objects.requireNonNull(edt_operating_hours_to.getText()).toString(), "Please enter operating hours to") &&
                AppHelper.isAValidName(til_provider, Objects.requireNonNull(edt_provider.getText()).toString(), "Please enter provider") &&
                AppHelper.isAValidName(til_nature_of_business, Objects.requireNonNull(edt_nature_of_business.getText()).toString(), "Please enter nature of business") &&
                AppHelper.isAValidName(til_expected_annual_income, Objects.requireNonNull(edt_expected_annual_income.getText()).toString(), "Please enter expected annual income") &&
                AppHelper.isAValidName(til_expected_annual_tunrover, Objects.requireNonNull(edt_expected_annual_turnover.getText()).toString(), "Please enter expected annual turnover");
    }

    /**
     * Passed with every request; its body is empty, so invoking it does nothing.
     */
    private final RetryInternet retryInternet = () -> {
    };

    /**
     * Shared callback for every request; district replies pass through districtsFor first. It
     * picks a branch by request code and, after any branch, calls touch if pb is still VISIBLE.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int requestCode) {
            // A reply that arrives after the form has left its activity is dropped.
            if (getActivity() == null) return;
            // A null or empty body skips all parsing and shows the body itself as the error,
            // titled by the request code followed by "Error", such as "12Error" for code 12.
            if (response != null && !response.isEmpty()) {
                // A non-zero outer code shows its description; otherwise success needs both the
                // outer and the inner code at 0, which records BASICDETAILSCAPTURE in
                // OnboardActivity and clicks the activity's btn_submit_continue.
                if (requestCode == ApiCollection.Agent.mobileonboardBasicInfoDetails.getIntValue()) {
                    Gson gsonAcc = new Gson();

                    OnBoardProcessModel processModel = null;
                    try {
                        // Parse errors are swallowed and leave the model null, which falls through
                        // to the generic "Some error occurred." message.
                        processModel = gsonAcc.fromJson(response, OnBoardProcessModel.class);
                    } catch (Exception e) {
                    }

                    if (processModel != null && processModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), processModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (processModel != null && processModel.getResponseCode() == 0 && processModel.onBoardResponseObj != null && processModel.onBoardResponseObj.getResponseCode() == 0) {
                            OnBoardResponseModel responseModel = processModel.onBoardResponseObj;
                            AppHelper.ShowInfo(requireActivity(), responseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                            OnboardActivity.setOnBoardStatus("BASICDETAILSCAPTURE");
                            // The activity check at the start of onSuccess keeps getActivity
                            // non-null here.
                            getActivity().findViewById(R.id.btn_submit_continue).performClick();
                        } else if (processModel != null && processModel.onBoardResponseObj != null) {
                            AppHelper.ShowError(requireActivity(), processModel.onBoardResponseObj.getResponseDescription(), requireActivity().getResources().getString(R.string.basic_details));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.basic_details));
                        }

                        // Released only on the zero-code path; the non-zero path leaves it to the
                        // VISIBLE check at the end of onSuccess.
                        AppHelper.touch(requireActivity(), pb);
                    }
                } else if (requestCode == ApiCollection.Agent.getIndoNepalAgentOwnAccInfo.getIntValue()) {
                    Gson gsonAcc = new Gson();

                    IndoNepalAgentOwnAccInfoModel ownAccInfoModel = null;
                    try {
                        ownAccInfoModel = gsonAcc.fromJson(response, IndoNepalAgentOwnAccInfoModel.class);
                    } catch (Exception e) {
                    }

                    // A non-zero code shows the server's description; code 0 opens the picker when
                    // at least one account is listed, and otherwise reports that none was found.
                    if (ownAccInfoModel != null && ownAccInfoModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), ownAccInfoModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (ownAccInfoModel != null && ownAccInfoModel.getResponseCode() == 0) {
                            if (ownAccInfoModel.getResponseObjects() != null && ownAccInfoModel.getResponseObjects().size() > 0) {
                                // The dialog releases pb itself just before it shows.
                                IndoNepalCreateCSPFragment.this.bankDetailsListDialog(ownAccInfoModel.getResponseObjects());

                                for (IndoNepalAgentOwnAccInfoModel.ResponseObject bankDetails : ownAccInfoModel.getResponseObjects()) {
                                    String bank = bankDetails.getBank();
                                    String accNo = bankDetails.getBankAccountNumber();
                                    String name = bankDetails.getImpsName();
                                    String ifsc = bankDetails.getIfsc();
                                }
                            } else {
                                AppHelper.ShowError(requireActivity(), "No Bank account found", requireActivity().getResources().getString(R.string.alert));
                            }
                        } else {
                            // Reached only when the reply could not be parsed, since both code
                            // cases of a parsed model are handled above; the select button is then
                            // hidden and the generic error shown.
                            btn_select_bank_account.setVisibility(View.GONE);
                            if (ownAccInfoModel != null) {
                                AppHelper.ShowError(requireActivity(), ownAccInfoModel.getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.alert));
                            }
                        }

                        AppHelper.touch(requireActivity(), pb);
                    }
                } else if (requestCode == ApiCollection.Agent.sendOTPAgentOnboarding.getIntValue()) {
                    Gson gsonAcc = new Gson();

                    IndoNepalSendOtpModel sendOtpModel = null;
                    try {
                        sendOtpModel = gsonAcc.fromJson(response, IndoNepalSendOtpModel.class);
                    } catch (Exception e) {
                    }

                    // A parsed reply with outer code 0 still needs its inner code to equal "000",
                    // compared ignoring case, before the OTP step opens.
                    if (sendOtpModel != null && sendOtpModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), sendOtpModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (sendOtpModel != null && sendOtpModel.getResponseCode() == 0) {
                            IndoNepalSendOtpModel.ResponseObject responseObject = sendOtpModel.getResponseObject();
                            // getCode is read without a null check, so a present inner object is
                            // expected to carry a code.
                            if (responseObject != null && responseObject.getCode().equalsIgnoreCase("000")) {
                                AppHelper.ShowInfo(requireActivity(), responseObject.getMessage(), requireActivity().getResources().getString(R.string.successful));
                                // The create request reads the process id back from
                                // edt_process_id; sending the OTP again overwrites it with the
                                // newer one.
                                edt_process_id.setText(responseObject.getProcessId());
                                // Revealing ll_otp exposes the OTP input that the submit step
                                // reads.
                                ll_otp.setVisibility(View.VISIBLE);
                            } else if (responseObject != null) {
                                AppHelper.ShowError(requireActivity(), responseObject.getMessage(), requireActivity().getResources().getString(R.string.alert));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.error));
                            }
                        } else if (sendOtpModel != null) {
                            AppHelper.ShowError(requireActivity(), sendOtpModel.getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.error));
                        }

                        AppHelper.touch(requireActivity(), pb);
                    }
                } else if (requestCode == ApiCollection.Agent.createIndoNepalCSP.getIntValue()) {
                    Gson gsonAcc = new Gson();

                    IndoNepalCreateCSPResponseModel createCSPResponseModel = null;
                    try {
                        createCSPResponseModel = gsonAcc.fromJson(response, IndoNepalCreateCSPResponseModel.class);
                    } catch (Exception e) {
                    }

                    // Only response code 1130 counts as success for creation; any other parsed
                    // code shows the server's description, and a reply that fails to parse shows
                    // the generic error.
                    if (createCSPResponseModel != null && createCSPResponseModel.getResponseCode() == 1130) {
                        IndoNepalCreateCSPResponseModel.ResponseObject responseObject = createCSPResponseModel.getResponseObject();
                        // The success message shows at once, while the URL, if present, is opened
                        // later by the delayed block below.
                        AppHelper.ShowInfo(requireActivity(), createCSPResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.successful));

                        if (responseObject != null && responseObject.getUrl() != null) {
                            // Looper.myLooper() must be non-null, so onSuccess has to run on a
                            // thread with a Looper. After 5000 ms the block releases pb and opens
                            // the returned URL with ACTION_VIEW, unless the form has left its
                            // activity by then. The touch call after this branch still runs
                            // straight away.
                            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                                if (getActivity() == null) return;
                                requireActivity().runOnUiThread(() -> {
                                    AppHelper.touch(requireActivity(), pb);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // Uri.parse takes the server's URL as given, and startActivity
                                    // hands it to whichever activity handles ACTION_VIEW for it.
                                    intent.setData(Uri.parse(responseObject.getUrl()));
                                    startActivity(intent);
                                });
                            }, 5000);
                        } else if (responseObject != null) {
                            // A success reply whose inner object carries no URL is reported as
                            // "URL not found".
                            AppHelper.ShowError(requireActivity(), "URL not found", requireActivity().getResources().getString(R.string.alert));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.error));
                        }
                    } else if (createCSPResponseModel != null) {
                        AppHelper.ShowError(requireActivity(), createCSPResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.error));
                    }

                    AppHelper.touch(requireActivity(), pb);
                } else if (requestCode == ApiCollection.FetchData.ifscDetails.getIntValue()) {
                    Gson gson = new Gson();
                    FirstStepModel firstStepModel = gson.fromJson(response, FirstStepModel.class);
                    if (firstStepModel.getResponseCode() == 0) {
                        edt_branch_name.setText(firstStepModel.getResponseObject().getBranchName());
                    } else if (firstStepModel.getResponseCode() == -100) {
                        AppHelper.ShowError(requireActivity(), firstStepModel.getResponseDescription(), "IFSC Details Error");
                    }

                }else if (requestCode == ApiCollection.IndoNepal.getDistinctStateName.getIntValue()) {
                    Gson gson = new Gson();

                    DistrictStateModel districtStateModel = null;
                    try {
                        districtStateModel = gson.fromJson(response, DistrictStateModel.class);
                    } catch (Exception e) {
                    }

                    // A non-zero code shows the description; code 0 replaces statelist and sets
                    // one adapter on both state spinners, so their positions index the same list.
                    if (districtStateModel != null && districtStateModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), districtStateModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (districtStateModel != null && districtStateModel.getResponseCode() == 0) {
                            statelist = districtStateModel.getResponseObject().getIndoNepalStateDistricts();
                            ArrayAdapter districtArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, statelist);
                            spnr_state.setAdapter(districtArrayAdapter);
                            // Setting the adapter and selecting position 0 makes each spinner
                            // report its first item, so each listener posts a district request for
                            // the first state.
                            spnr_state.setSelection(0);

                            spnr_shop_state.setAdapter(districtArrayAdapter);
                            spnr_shop_state.setSelection(0);
                        } else if (districtStateModel != null) {
                            AppHelper.ShowError(requireActivity(), districtStateModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.error));
                        }
                    }

                    // Released for every outcome of the state reply, including the server-error
                    // path.
                    AppHelper.touch(requireActivity(), pb);
                } else if (requestCode == ApiCollection.IndoNepal.getDistinctDistrict.getIntValue()) {
                    Gson gson = new Gson();
                    IndoNepalPlaceModel indoNepalPlaceModel = gson.fromJson(response, IndoNepalPlaceModel.class);
                    // Unlike the other calls, this branch checks the code on the inner response
                    // object. Parsing is not wrapped, so a body Gson cannot read throws here.
                    // Non-zero codes, and a reply without the inner object, change nothing.
                    if (indoNepalPlaceModel.getResponseObject() != null && indoNepalPlaceModel.getResponseObject().getResponseCode() == 0) {

                        // The new adapter replaces the spinner's previous district list, and the
                        // spinner shows the first entry until another is picked.
                        List<String> PList = indoNepalPlaceModel.getResponseObject().getIndoNepalStateDistricts();
                        ArrayAdapter districtArrayAdapter = new ArrayAdapter(requireActivity(), R.layout.simple_dropdown_item_line, PList);
                        // The district response carries nothing saying which spinner asked for it,
                        // so the request's own callback (districtsFor) names the spinner it fills.
                        districtSpinner.setAdapter(districtArrayAdapter);
                    }
                }
            } else {
                AppHelper.ShowError(requireActivity(), response, requestCode + "Error");
                AppHelper.touch(requireActivity(), pb);
            }

            // Catches each branch that did not release pb itself, such as the IFSC and district
            // replies and the non-zero code paths.
            if (pb != null) {
                if (pb.getVisibility() == View.VISIBLE) {
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        // Every failure is handled the same way whatever the request code: pb is released and the
        // error text shown under the failed title, while spinners and fields keep their earlier
        // values.
        @Override
        public void onFail(String error, int requestCode) {
            // A failure that arrives after the form has left its activity is dropped.
            if (getActivity() == null) return;
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowError(requireActivity(), error, requireActivity().getResources().getString(R.string.failed));
        }
    };

    /**
     * The callback of one district request: it names the district spinner the request was sent for,
     * then hands the reply to apiHitInterface.
     */
    private ApiHitInterface districtsFor(Spinner spinner) {
        return new ApiHitInterface() {
            @Override
            public void onSuccess(String response, int requestCode) {
                districtSpinner = spinner;
                apiHitInterface.onSuccess(response, requestCode);
            }

            @Override
            public void onFail(String error, int requestCode) {
                // Failures skip the assignment, and the shared onFail does not read
                // districtSpinner.
                apiHitInterface.onFail(error, requestCode);
            }
        };
    }

    /**
     * Coming back to the fragment releases any pb left VISIBLE by an earlier request, whether or
     * not its reply has arrived; a late reply then simply calls touch again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pb != null) {
            if (pb.getVisibility() == View.VISIBLE) {
                AppHelper.touch(requireActivity(), pb);
            }
        }
    }

    /**
     * Shows the agent's accounts in a full-width dialog that only the close button or a row tap
     * dismisses, since setCancelable(false) ignores back presses and taps outside it.
     */
    void bankDetailsListDialog(List<IndoNepalAgentOwnAccInfoModel.ResponseObject> bankDetailsList) {
        bankListDialog = new Dialog(requireActivity());
        bankListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bankListDialog.setCancelable(false);
        bankListDialog.setContentView(R.layout.dialog_indo_nepal_bank_selection);
        TextView title = bankListDialog.findViewById(R.id.txt_title);
        RecyclerView recyclerView = bankListDialog.findViewById(R.id.recyclerView_bank_list);
        ImageView btn_close = bankListDialog.findViewById(R.id.btn_close);
        IndoNepalBankAccListAdapter bankAccListAdapter = new IndoNepalBankAccListAdapter(bankDetailsList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setAdapter(bankAccListAdapter);
        }

        // pb is released before the dialog shows, so the VISIBLE check at the end of onSuccess
        // finds nothing left to release.
        AppHelper.touch(requireActivity(), pb);

        btn_close.setOnClickListener(v -> bankListDialog.dismiss());


        // The window's current attributes are copied first so that only width and height change:
        // MATCH_PARENT stretches the dialog across the screen and WRAP_CONTENT lets the list set
        // its height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(bankListDialog.getWindow()).getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        bankListDialog.getWindow().setAttributes(layoutParams);
        bankListDialog.show();
    }

    /**
     * Lists the accounts passed to bankDetailsListDialog; a row tap copies that account into the
     * form's bank fields and closes the dialog.
     */
    private class IndoNepalBankAccListAdapter extends RecyclerView.Adapter<IndoNepalBankAccListAdapter.ViewHolder> {

        List<IndoNepalAgentOwnAccInfoModel.ResponseObject> indoNepalBankAccList;

        public IndoNepalBankAccListAdapter(List<IndoNepalAgentOwnAccInfoModel.ResponseObject> indoNepalBankAccList) {
            this.indoNepalBankAccList = indoNepalBankAccList;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txt_bank_name, txt_acc_no, txt_account_holder, txt_ifsc;
            final LinearLayout lnr_main;
            /**
             * Keeps the row's bank code, which no view shows, so the tap listener can copy it into
             * the fragment's bankCode.
             */
            String bankCode;
            final CardView card_view;

            public ViewHolder(View itemView) {
                super(itemView);
                lnr_main = itemView.findViewById(R.id.lnr_main);

                txt_bank_name = itemView.findViewById(R.id.txt_bank_name);
                txt_acc_no = itemView.findViewById(R.id.txt_acc_no);
                txt_account_holder = itemView.findViewById(R.id.txt_account_holder);
                txt_ifsc = itemView.findViewById(R.id.txt_ifsc);
                card_view = itemView.findViewById(R.id.card_view);
            }
        }

        @NonNull
        @Override
        public IndoNepalBankAccListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates each row with the activity's inflater and without attaching, since
            // RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(requireActivity()).inflate(R.layout.indo_nepal_bank_acc_row, parent, false));
        }

        @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Prefixing "" turns a null bank or IMPS name into the text "null", and that text is
            // what a tap later copies into the form.
            holder.txt_bank_name.setText("" + indoNepalBankAccList.get(position).getBank());
            holder.txt_acc_no.setText(indoNepalBankAccList.get(position).getBankAccountNumber());
            holder.txt_account_holder.setText("" + indoNepalBankAccList.get(position).getImpsName());
            holder.txt_ifsc.setText(indoNepalBankAccList.get(position).getIfsc());
            holder.bankCode = indoNepalBankAccList.get(position).getBankCode();
            // The listener is replaced on each bind, so it always uses the holder's current texts
            // and bank code.
            holder.lnr_main.setOnClickListener(v -> {
                ll_bank_account_details.setVisibility(View.VISIBLE);
                edt_bank_name.setText(holder.txt_bank_name.getText());
                edt_bank_acc_num.setText(holder.txt_acc_no.getText());
                edt_agent_acc_name.setText(holder.txt_account_holder.getText());
                // Setting the IFSC text fires the IFSC watcher, which looks up and fills the
                // branch name when validifsc accepts the code.
                edt_ifsc_code.setText(holder.txt_ifsc.getText());
                bankCode = holder.bankCode;

                // Dismisses the dialog held in bankListDialog, which is the one showing unless
                // another has been built since.
                bankListDialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            if (indoNepalBankAccList != null)
                return indoNepalBankAccList.size();
            else
                return 0;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void refresh(List<IndoNepalAgentOwnAccInfoModel.ResponseObject> indoNepalBankAccList) {
            this.indoNepalBankAccList = indoNepalBankAccList;
            notifyDataSetChanged();
        }
    }

}
