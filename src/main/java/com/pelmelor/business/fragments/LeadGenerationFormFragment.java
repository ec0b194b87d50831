/*
 * Collects a lead-generation form (a product-type radio choice, proprietor and shop details,
 * location and zone), validates it and posts it as JSON to an agent API. onCreateView inflates the
 * layout and calls init, which binds the views and fills the state spinner from cached "allstates"
 * JSON. The submit button runs validateDetails first. Only when that passes does handleSubmit
 * build the payload and call ApiHit.launchApiPOST. The reply arrives through apiHitInterface,
 * which dismisses the host activity's progress dialog and shows the server's description. The host
 * activity is cast to Nav_activity throughout to reach that dialog.
 */
package com.pelmelor.business.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.EatmModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LeadGenerationFormFragment extends Fragment {
    private View view;

    private RadioGroup rg_product_type;
    private Button btnSubmit;

    TextInputLayout til_ProprietorName,til_ShopName,til_Mobile,
            til_Email,til_Pan,til_city, til_pincode, til_district,til_Zone;
    private TextInputEditText etProprietorName, etShopName, etMobile,
            etEmail,etPan, edt_city, edt_pincode,edt_district,etZone;
    private Spinner spnr_state;
    /**
     * Name of the state currently selected in the spinner. It stays null until onItemSelected
     * fires, and handleSubmit sends it as it stands.
     */
    private String state;
    /**
     * Kept in the same order as the spinner's adapter list, so spinner position i maps to
     * statelist.get(i).
     */
    List<EatmModel.Obj> statelist;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lead_generation_form, container, false);

        AppHelper.showLogs(LeadGenerationFormFragment.class.getCanonicalName()+"open");
        // Initialises Firebase with the host activity so that the Crashlytics call in
        // handleSubmit's error path has a default app.
        FirebaseApp.initializeApp(requireActivity());
        init();
        return view;
    }

    void init() {
        initView();
        initMember();

    }

    private void initView() {
        rg_product_type = view.findViewById(R.id.rg_product_type);

        til_ProprietorName = view.findViewById(R.id.til_ProprietorName);
        etProprietorName = view.findViewById(R.id.etProprietorName);

        til_ShopName = view.findViewById(R.id.til_ShopName);
        etShopName = view.findViewById(R.id.etShopName);

        til_Mobile = view.findViewById(R.id.til_Mobile);
        etMobile = view.findViewById(R.id.etMobile);

        til_Email = view.findViewById(R.id.til_Email);
        etEmail = view.findViewById(R.id.etEmail);

        etPan = view.findViewById(R.id.etPan);
        til_Pan = view.findViewById(R.id.til_Pan);

        til_city = view.findViewById(R.id.til_city);
        edt_city = view.findViewById(R.id.edt_city);

        til_pincode = view.findViewById(R.id.til_pincode);
        edt_pincode = view.findViewById(R.id.edt_pincode);

        til_district = view.findViewById(R.id.til_district);
        edt_district = view.findViewById(R.id.edt_district);

        spnr_state = view.findViewById(R.id.spnr_state);

        til_Zone = view.findViewById(R.id.til_Zone);
        etZone = view.findViewById(R.id.etZone);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        // validateDetails short-circuits at the first failing field, so only that field shows an
        // error and handleSubmit never runs with a required field empty.
        btnSubmit.setOnClickListener(view -> {
            if(validateDetails()){
                handleSubmit();
            }
        });
    }

    /**
     * Reads the cached states JSON into EatmModel. When it has no response objects, the spinner
     * gets no adapter and state stays null.
     */
    private void initMember() {
        List<String> dList = new ArrayList<>();
        statelist = new ArrayList<>();
        EatmModel eatmModel = new Gson().fromJson(SharedPref.getCacheData(requireActivity(), "allstates"), EatmModel.class);
        if (eatmModel.getResponseObjects() != null) {
            statelist = (eatmModel.getResponseObjects());
            for (EatmModel.Obj obj : statelist) {
                dList.add(obj.getStateName());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, dList);
            spnr_state.setAdapter(arrayAdapter);
            // After layout, a Spinner normally reports its initial selection to onItemSelected.
            // That sets state to the first entry's name without the user touching the spinner.
            spnr_state.setSelection(0);
            spnr_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // dList was built by iterating statelist, so index i names the same state in
                    // both lists.
                    state = statelist.get(i).getStateName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Handed to launchApiPOST as its retry callback; the lambda body is empty.
     */
    final RetryInternet retryInternet = () -> {

    };

    @Override
    public void onResume() {
        super.onResume();

    }

    private void handleSubmit() {
        getProductType();

        etProprietorName.getText().toString().trim();
        etShopName.getText().toString().trim();
        etMobile.getText().toString().trim();
        etEmail.getText().toString().trim();
        etPan.getText().toString().trim();
        edt_city.getText().toString().trim();
        edt_district.getText().toString().trim();
        edt_pincode.getText().toString().trim();
        etZone.getText().toString().trim();

        // The RadioGroup's last child carries the error mark. The cast assumes that child is a
        // RadioButton, and -1 is RadioGroup's value for "nothing checked".
        int index = rg_product_type.getChildCount() - 1;
        int checkedId = rg_product_type.getCheckedRadioButtonId();
        if (checkedId == -1) {
            ((RadioButton) rg_product_type.getChildAt(index)).setError("Select Product Type");
            return;
        } else {
            ((RadioButton) rg_product_type.getChildAt(index)).setError(null);
        }

        ((Nav_activity) requireActivity()).progressDialog.show();

        try {
            // Non-null here because the check above already returned when nothing was checked. The
            // value is the visible label text of the checked button.
            String kitType = getProductType();

            // The "QR KIT" label is sent to the API as "QRKIT"
            if (kitType != null && (kitType).equalsIgnoreCase("QR KIT")) {
                kitType = "QRKIT";
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("kitType", kitType);
            jsonObject.put("proprietorName", etProprietorName.getText().toString().trim());
            jsonObject.put("shopName", etShopName.getText().toString().trim());
            jsonObject.put("mobileNumber", etMobile.getText().toString().trim());

            // Email and PAN are optional and are validated and sent only when non-empty.
            {
                if (!etEmail.getText().toString().trim().isEmpty()) {
                    // An email that is present but invalid dismisses the dialog shown before the
                    // try, focuses the field and aborts, so no request is sent.
                    if (!AppHelper.isValidEmail(etEmail)) {
                        ((Nav_activity) requireActivity()).progressDialog.dismiss();
                        etEmail.requestFocus();
                        til_Email.setError(requireActivity().getResources().getString(R.string.valid_email));
                        return;
                    }
                    jsonObject.put("emailId", etEmail.getText().toString().trim());
                }
                if (!etPan.getText().toString().trim().isEmpty()) {
                    jsonObject.put("panCard", etPan.getText().toString().trim());
                }
            }
            // City, pincode and district are sent as typed, without trimming.
            jsonObject.put("city", Objects.requireNonNull(edt_city.getText()).toString());
            jsonObject.put("pincode", Objects.requireNonNull(edt_pincode.getText()).toString());
            jsonObject.put("district", Objects.requireNonNull(edt_district.getText()).toString());
            // org.json's put removes the key when the value is null, so with no spinner selection
            // the payload carries no "state" field at all.
            jsonObject.put("state", state);
            jsonObject.put("zone", etZone.getText().toString().trim());

            // A fresh random UUID per submission, so two taps with identical data still produce
            // different identifiers.
            jsonObject.put("uuid", UUID.randomUUID().toString());
            jsonObject.put("partnerCode", "AGENTV2");

            // The endpoint's int value travels with the request and comes back as the flag in
            // onSuccess/onFail, which is how the callback recognises this call.
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getAgentQrLeadGenerationDetails.getIntValue(),
                    ApiCollection.Agent.getAgentQrLeadGenerationDetails.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);


        } catch (JSONException e) {
            // On a JSON failure the exception is recorded and logged and the dialog closed, but
            // the user sees no message.
            FirebaseCrashlytics.getInstance().recordException(e);
            ((Nav_activity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int flag) {
            // The reply can arrive after the fragment is detached. Without this guard,
            // requireActivity would throw.
            if (!isAdded()) {
                return;
            }
            ((Nav_activity) requireActivity()).progressDialog.dismiss();
            // A null or empty body still dismisses the dialog above but shows nothing.
            if (response != null && !response.isEmpty()) {
                Gson gson = new Gson();
                if (flag == ApiCollection.Agent.getAgentQrLeadGenerationDetails.getIntValue()) {
                    CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                    // A response code of 0 counts as success and shows ShowSuccessBack. Any other
                    // code shows the server's description through ShowInfo instead.
                    if (commonModel.getResponseCode() == 0) {
                        AppHelper.ShowSuccessBack(requireActivity(), commonModel.getResponseDescription(), "");
                    } else {
                        AppHelper.ShowInfo(requireActivity(), commonModel.getResponseDescription(), "");
                    }
                }
            }
        }

        @Override
        public void onFail(String response, int flag) {
            // Shows the failure response text as the message, with the app name as the title. This
            // happens only while the fragment is attached.
            if (isAdded()) {
                ((Nav_activity) requireActivity()).progressDialog.dismiss();
                AppHelper.ShowError(requireActivity(), response, getResources().getString(R.string.app_name));
            }
        }
    };

    /**
     * Returns the checked button's label, looked up by the group's checked id in the fragment
     * view. When nothing is checked, it marks the last child with an error and returns null.
     */
    private String getProductType() {
        int index = rg_product_type.getChildCount() - 1;
        int checkedId = rg_product_type.getCheckedRadioButtonId();
        if (checkedId == -1) {
            ((RadioButton) rg_product_type.getChildAt(index)).setError("Select Product Type");
            return null;
        } else {
            RadioButton radioProductType = view.findViewById(rg_product_type.getCheckedRadioButtonId());
            return radioProductType.getText().toString();
        }
    }

    /**
     * Only the required fields are checked, in screen order, each setting its own TextInputLayout
     * error. The mobile check uses an overload that takes an extra 10, and pincode goes through
     * its own validator. Email, PAN, state and product type are not checked here; handleSubmit
     * handles the email and product-type checks.
     */
    private boolean validateDetails() {
        return AppHelper.isAValidName(til_ProprietorName, Objects.requireNonNull(etProprietorName.getText()).toString(), "Please enter Proprietor Name")
                && AppHelper.isAValidName(til_ShopName, Objects.requireNonNull(etShopName.getText()).toString(), "Please enter Shop Name")
                && AppHelper.isAValidName(til_Mobile, Objects.requireNonNull(etMobile.getText()).toString(), "Please enter Mobile Number", 10)
                && AppHelper.isAValidName(til_city, Objects.requireNonNull(edt_city.getText()).toString(), "Please enter Village/City")
                && AppHelper.isAValidPinCode(til_pincode, Objects.requireNonNull(edt_pincode.getText()).toString(), "Please enter Valid Pincode")
                && AppHelper.isAValidName(til_district, Objects.requireNonNull(edt_district.getText()).toString(), "Please enter Shop District")
                && AppHelper.isAValidName(til_Zone, Objects.requireNonNull(etZone.getText()).toString(), "Please enter Zone");
    }
}
