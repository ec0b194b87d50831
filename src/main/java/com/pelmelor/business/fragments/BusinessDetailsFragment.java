/*
 * Collects a shop's business details as one step of a stepper-driven onboarding flow hosted by
 * OnboardActivity, and posts them to the onboarding API. Typing a six-digit pincode fetches its
 * district, state and post offices. Those fill read-only fields and the post-office spinner. A
 * district change in turn triggers a fetch of shop categories, and picking a category fetches its
 * sub-categories with their MCC values. All network replies arrive in one ApiHitInterface that
 * branches on the request code, sharing the activity's progress dialog, debounce timestamps and
 * saved onboarding response. When the saved onboarding status is one of a listed set, the form is
 * filled from that saved response and locked, unless the activity's shop-details action is "edit".
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.EatmModel;
import com.pelmelor.business.model.GetPincodeInfoResponseDTO;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.pelmelor.business.model.ShopCategoryList;
import com.pelmelor.business.model.ShopSubCategoryList;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works as a BlockingStep of the stepper and must be hosted by OnboardActivity, because nearly
 * every method casts requireActivity() to that type and uses its progressDialog, gpsTracker, click
 * timestamps and shop-details action.
 */
public class BusinessDetailsFragment extends Fragment implements BlockingStep {

    View mView;
    TextInputLayout til_shop_name;
    TextInputEditText edt_shop_name;
    TextInputLayout til_shop_number;
    TextInputEditText edt_shop_number;
    TextInputLayout til_building_area_name;
    TextInputEditText edt_building_area_name;
    TextInputLayout til_locality;
    TextInputEditText edt_locality;
    TextInputLayout til_landmark;
    TextInputEditText edt_landmark;
    TextInputLayout til_pincode;
    TextInputEditText edt_pincode;
    private Spinner spnr_shop_postoffice;
    TextInputLayout til_village_city;
    TextInputEditText edt_village_city;
    TextInputLayout til_district;
    TextInputEditText edt_district;
    private Spinner spnr_shop_state;
    private Spinner spnr_shop_category;
    TextInputLayout til_shop_category;
    TextInputEditText edt_shop_category;
    private Spinner spnr_shop_sub_category;
    TextInputLayout til_shop_subcategory;
    TextInputEditText edt_shop_subcategory;
    TextInputLayout til_business_type;
    TextInputEditText edt_business_type;
    TextInputLayout til_product;
    TextInputEditText edt_product;
    TextInputLayout til_business_association_with;
    TextInputEditText edt_business_association_with;
    TextInputLayout til_shop_gst_number;
    TextInputEditText edt_shop_gst_number;
    AppCompatButton btn_shop_proof_upload;
    ImageView iv_shop_proof_image;
    AppCompatButton btn_submit_business_details;
    AppCompatButton btn_three_next;
    OnBoardResponseModel onBoardResponseModel;
    OnBoardRequestModel requestModel;
    private long mLastClickTime = 0;
    /**
     * Numeric state ID of the selected state spinner row, sent as "state" on submit; it stays 0
     * until the state listener reports a selection.
     */
    private int state=0;
    /**
     * Post-office name of the selected post-office row, read from str_postofficelist at the same
     * position and sent as "postOffice".
     */
    private String state_post_office;
    /**
     * MCC of the chosen sub-category, kept as text; null means nothing is chosen, and submit
     * refuses while it is null or empty. It is cleared whenever the category changes, so a
     * sub-category from an earlier category cannot be submitted.
     */
    private  String shop_sub_category_mcc;
    /**
     * Category name chosen in the category spinner, null while the placeholder row is selected; it
     * becomes the "category" field of the sub-category request.
     */
    private String shop_category;
    private String shop_sub_category;
    /**
     * State rows read from the "allstates" cache; entry i matches row i of the state spinner,
     * which is what lets pincode replies and saved data select a row by position.
     */
    List<EatmModel.Obj> statelist;
    /**
     * Pincode entries from the last pincode lookup; their order matches the post-office spinner
     * rows, so a row position indexes straight into this list.
     */
    List<GetPincodeInfoResponseDTO.ResponseObject.Pincode> str_postofficelist;
    private View pb;
    //Spinner
    ArrayList<String> arr_shopCategoryList;
    /**
     * Sub-category labels with a placeholder at index 0, kept parallel to subCategoryObjArrayList
     * so one spinner position reads both the label and the MCC.
     */
    ArrayList<String> arr_shopSubCategoryList;
    /**
     * Sub-category objects with an empty placeholder object at index 0, so entry 1 here pairs with
     * label 1 in arr_shopSubCategoryList.
     */
    ArrayList<ShopSubCategoryList.SubCategoryObj> subCategoryObjArrayList;


    /**
     * Single callback for every request this fragment launches; onSuccess branches on requestcode
     * to choose how to parse the JSON reply with Gson and which views to update.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int requestcode) {

            // Hides the shared progress dialog first so every branch below starts without it; the
            // getActivity check keeps requireActivity from throwing once the fragment is detached.
            if (getActivity() != null && ((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            if (getActivity() != null) {
                // A null or empty body skips all parsing and shows the raw response in an error
                // dialog titled with the request code.
                if (response != null && !response.isEmpty()) {
                    // Request code 2715 gets no parsing here; its reply only closes the progress
                    // dialog.
                    if (requestcode == 2715) {
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    } else if (requestcode == ApiCollection.Agent.mobileonboardGetShopDetails.getIntValue()) {
                        // Parse failures are swallowed and leave the DTO null, which then falls
                        // through to the generic "Some error occurred." message.
                        OnBoardProcessModel shopResponseDTO = null;
                        Gson gson = new Gson();
                        try {
                            shopResponseDTO = gson.fromJson(response, OnBoardProcessModel.class);
                        } catch (Exception e) {

                        }
                        // Two layers of response codes: the outer DTO and the nested
                        // onBoardResponseObj must both report 0 before the step counts as saved.
                        if (shopResponseDTO != null && shopResponseDTO.getResponseCode() != 0) {
                            AppHelper.ShowError(requireActivity(), shopResponseDTO.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                        } else {
                            if (shopResponseDTO != null && shopResponseDTO.getResponseCode() == 0) {
                                OnBoardResponseModel onBoardResponseObj = shopResponseDTO.onBoardResponseObj;
                                if (onBoardResponseObj != null && onBoardResponseObj.getResponseCode() == 0) {

                                    // After an edit the action flag is cleared, so the form
                                    // returns to read-only handling; a first-time save instead
                                    // advances the shared onboarding status to SHOPDETAILSCAPTURE.
                                    if (((OnboardActivity) getActivity()).getShopDetailsAction().equalsIgnoreCase("edit")) {
                                        ((OnboardActivity) getActivity()).setShopDetailsAction("");
                                    } else {
                                        OnboardActivity.setOnBoardStatus("SHOPDETAILSCAPTURE");
                                    }
                                    AppHelper.ShowInfo(requireActivity(), onBoardResponseObj.getResponseDescription(), requireActivity().getResources().getString(R.string.business_details));
                                    // Clicking the activity's continue button moves the stepper
                                    // on; this happens only after a fully successful save.
                                    getActivity().findViewById(R.id.btn_submit_continue).performClick();
                                } else if (onBoardResponseObj != null) {
                                    AppHelper.ShowError(requireActivity(), onBoardResponseObj.getResponseDescription(), requireActivity().getResources().getString(R.string.business_details));
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.business_details));
                                }
                            } else if (shopResponseDTO != null) {
                                AppHelper.ShowError(requireActivity(), shopResponseDTO.getResponseDescription(), requireActivity().getResources().getString(R.string.business_details));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.business_details));
                            }
                            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                        }
                    } else if (requestcode == ApiCollection.Agent.fetchmobileOnboardPincodeDetails.getIntValue()) {
                        // Same tolerant parsing as the shop-details branch: a malformed pincode
                        // reply leaves the DTO null and ends in a generic alert.
                        GetPincodeInfoResponseDTO fetchPincodeResponseDTO = null;
                        Gson gson = new Gson();
                        try {
                            fetchPincodeResponseDTO = gson.fromJson(response, GetPincodeInfoResponseDTO.class);
                        } catch (Exception e) {

                        }
                        if (fetchPincodeResponseDTO != null && fetchPincodeResponseDTO.getResponseCode() != 0) {
                            AppHelper.ShowError(requireActivity(), fetchPincodeResponseDTO.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                        } else {
                            if (fetchPincodeResponseDTO != null && fetchPincodeResponseDTO.getResponseCode() == 0) {
                                if (fetchPincodeResponseDTO.getResponseObject() != null && fetchPincodeResponseDTO.getResponseObject().getResponseCode() == 0) {
                                    // The first pincode entry supplies district and state, and the
                                    // district field is then locked so it stays tied to the
                                    // pincode. Setting its text also fires the district
                                    // TextWatcher, which requests shop categories.
                                    edt_district.setText(fetchPincodeResponseDTO.getResponseObject().getPincodelistinfo().getPincodeList().get(0).getDistrict());
                                    edt_district.setEnabled(false);
                                    int stateId= fetchPincodeResponseDTO.getResponseObject().getPincodelistinfo().getPincodeList().get(0).getStateID();
                                    // Scans every state without stopping, so if several rows share
                                    // the ID the last one wins; a state ID found only at row 4
                                    // selects row 4, and the spinner is then locked.
                                    for(int i=0;i<statelist.size();i++){
                                        if(statelist.get(i).getStateID()==stateId){
                                            spnr_shop_state.setSelection(i);
                                        }
                                    }
                                    spnr_shop_state.setEnabled(false);

                                    // The new list is assigned before the adapter is set, so the
                                    // post-office listener, which reads str_postofficelist by
                                    // position, sees rows that match the spinner.
                                    str_postofficelist=new ArrayList<>();
                                    List<String> postOfficeList = new ArrayList<>();
                                    str_postofficelist = fetchPincodeResponseDTO.getResponseObject().getPincodelistinfo().getPincodeList();
                                    // Reloads statelist from the "allstates" cache after the state
                                    // row was already chosen from the previous list, keeping it
                                    // aligned with the cached data.
                                    EatmModel eatmModel =gson.fromJson(SharedPref.getCacheData(requireActivity(), "allstates"),EatmModel.class);
                                    statelist=eatmModel.getResponseObjects();
                                    for (GetPincodeInfoResponseDTO.ResponseObject.Pincode pincode : str_postofficelist) {
                                        postOfficeList.add(pincode.getPostOffice());

                                    }
                                    spnr_shop_postoffice.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, postOfficeList));

                                    OnBoardResponseModel onBoardResponseModel=OnboardActivity.getOnBoardResponseData();
                                    // Without saved onboarding data and outside edit mode the
                                    // first post office is preselected; otherwise the saved post
                                    // office is matched ignoring case. Objects.requireNonNull
                                    // throws NullPointerException if the action is edit but no
                                    // saved response exists.
                                    if((onBoardResponseModel==null)&&!(((OnboardActivity) getActivity()).getShopDetailsAction().equalsIgnoreCase("edit"))){
                                        spnr_shop_postoffice.setSelection(0);
                                    }else {
                                        // count tracks the spinner position beside the for-each
                                        // loop; with entries A, B, C and saved post office "b",
                                        // the loop stops with count 1 and selects row 1.
                                        int count = 0;
                                        String shopPostOffice = Objects.requireNonNull(onBoardResponseModel).getShopPostOffice();
                                        if (str_postofficelist != null && str_postofficelist.size() > 0) {
                                            for (GetPincodeInfoResponseDTO.ResponseObject.Pincode pincode : str_postofficelist) {
                                                if (pincode.getPostOffice().equalsIgnoreCase(shopPostOffice)) {
                                                    spnr_shop_postoffice.setSelection(count);
                                                    break;
                                                }
                                                count++;
                                            }
                                        }
                                    }

                                } else if (fetchPincodeResponseDTO.getResponseObject() != null && fetchPincodeResponseDTO.getResponseObject().getResponseDescription() != null) {
                                    AppHelper.ShowError(requireActivity(), fetchPincodeResponseDTO.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.alert));
                                }
                            } else if (fetchPincodeResponseDTO != null) {
                                AppHelper.ShowError(requireActivity(), fetchPincodeResponseDTO.getResponseDescription(), requireActivity().getResources().getString(R.string.alert));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.alert));
                            }
                            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                        }

                    }else if(requestcode == ApiCollection.Agent.getDistMerchantCategoryList.getIntValue()){

                        Gson gson = new Gson();
                        ShopCategoryList response_obj = gson.fromJson(response, ShopCategoryList.class);
                        // A category reply with code 0 enables both category spinners; any other
                        // code disables both and shows the server's description.
                        if(response_obj.getResponseCode() == 0){
                            List<String> shopCategoryList = response_obj.getResponseObject();
                            // The placeholder is prepended so row 0 means nothing chosen; server
                            // categories ["X", "Y"] become rows 1 and 2, and the category listener
                            // reads this list at the selected position.
                            arr_shopCategoryList = new ArrayList<>(shopCategoryList.size() + 1);
                            arr_shopCategoryList.add("Select Shop Category");
                            arr_shopCategoryList.addAll(shopCategoryList);
                            spnr_shop_category.setAdapter(new ArrayAdapter<>(requireActivity(),
                                    R.layout.simple_dropdown_item_line,arr_shopCategoryList));
                            spnr_shop_category.setEnabled(true);spnr_shop_sub_category.setEnabled(true);
                        }else{
                            AppHelper.ShowInfo(requireActivity(),response_obj.getResponseDescription(),"Shop Category Error");
                            spnr_shop_category.setEnabled(false);spnr_shop_sub_category.setEnabled(false);
                        }
                    } else if (requestcode == ApiCollection.Agent.getMerchantSubCategoryList.getIntValue()) {
                        Gson gson = new Gson();
                        ShopSubCategoryList shopSubCategoryList = gson.fromJson(response, ShopSubCategoryList.class);
                        // A missing response object shows an error and returns, leaving whatever
                        // sub-category adapter was set before.
                        if (shopSubCategoryList.getResponseObject() == null) {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.error));
                            return;
                        }
                        List<ShopSubCategoryList.SubCategoryObj> shopSubCategories = shopSubCategoryList.getResponseObject();
                        // Both lists are sized for the server entries plus the placeholder and
                        // filled in the same loop, which keeps their indexes paired.
                        subCategoryObjArrayList = new ArrayList<>(shopSubCategories.size() + 1);
                        arr_shopSubCategoryList = new ArrayList<>(shopSubCategories.size() + 1);
                        arr_shopSubCategoryList.add("Select Shop Sub-Category");
                        subCategoryObjArrayList.add(new ShopSubCategoryList.SubCategoryObj());
                        for (ShopSubCategoryList.SubCategoryObj obj : shopSubCategories) {
                            arr_shopSubCategoryList.add(obj.getSubCategory());
                            subCategoryObjArrayList.add(obj);
                        }
                        // Sub-categories use their own item and drop-down layouts; the
                        // sub-category listener looks up R.id.textView inside the selected row
                        // view, so the item layout must contain that ID.
                        ArrayAdapter<String> shopSubCategoryAdapter = new ArrayAdapter<>(requireActivity(),R.layout.custom_dropdown_item, arr_shopSubCategoryList);
                        shopSubCategoryAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
                        spnr_shop_sub_category.setAdapter(shopSubCategoryAdapter);
                    }
                } else {
                    // The dialog title is the request code followed by "Error", for example
                    // "57Error" for request code 57.
                    AppHelper.ShowError(requireActivity(), response, requestcode + "Error");
                }
            }
        }

        @Override
        public void onFail(String response, int requestcode) {
            // isAdded guards the requireActivity calls, so a failure that arrives after detach
            // does nothing.
            if (isAdded()) {
                if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                if (getActivity() != null) {
                    AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.failed));
                }
            }
        }

    };
    /**
     * Handed to every ApiHit launch as the retry hook; its body is empty.
     */
    private final RetryInternet retryInternet = () -> {
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as Fragment.onCreateView requires, then
        // wires views, listeners and data before returning.
        View v = inflater.inflate(R.layout.fragment_business_details, container, false);
        init(v);
        return v;
    }

    /**
     * Order matters: initMember uses views found by initView and starts a category fetch itself.
     * requestModel is read last from the activity and is used only when submitting.
     */
    private void init(View v) {

        initView(v);
        initListener();
        initMember();
        requestModel = ((OnboardActivity) requireActivity()).getRequestModelData();
    }

    private void initView(View v) {

        mView = v;
        pb = v.findViewById(R.id.pb);

        edt_shop_name = v.findViewById(R.id.edt_shop_name);
        til_shop_name = v.findViewById(R.id.til_shop_name);
        til_shop_number = v.findViewById(R.id.til_shop_number);
        edt_shop_number = v.findViewById(R.id.edt_shop_number);
        til_building_area_name = v.findViewById(R.id.til_building_area_name);
        edt_building_area_name = v.findViewById(R.id.edt_building_area_name);
        til_locality = v.findViewById(R.id.til_shop_locality);
        edt_locality = v.findViewById(R.id.edt_locality);
        til_landmark = v.findViewById(R.id.til_shop_landmark);
        edt_landmark = v.findViewById(R.id.edt_landmark);
        til_pincode = v.findViewById(R.id.til_shop_pincode);
        edt_pincode = v.findViewById(R.id.edt_pincode);
        spnr_shop_postoffice = v.findViewById(R.id.spnr_shop_postoffice);
        til_village_city = v.findViewById(R.id.til_shop_village_city);
        edt_village_city = v.findViewById(R.id.edt_village_city);
        til_district = v.findViewById(R.id.til_shop_district);
        edt_district = v.findViewById(R.id.edt_district);
        // Every change to the district text, including setText from a pincode reply or saved data,
        // calls fetchShopCategory; its one-second debounce collapses bursts of keystrokes into one
        // request.
        edt_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fetchShopCategory();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        spnr_shop_state = v.findViewById(R.id.spnr_shop_state);
        spnr_shop_category = v.findViewById(R.id.spnr_shop_category);
        til_shop_category = v.findViewById(R.id.til_shop_category);
        edt_shop_category = v.findViewById(R.id.edt_shop_category);
        spnr_shop_sub_category = v.findViewById(R.id.spnr_shop_sub_category);
        til_shop_subcategory = v.findViewById(R.id.til_shop_subcategory);
        edt_shop_subcategory = v.findViewById(R.id.edt_shop_subcategory);
        til_business_type = v.findViewById(R.id.til_business_type);
        edt_business_type = v.findViewById(R.id.edt_business_type);
        til_product = v.findViewById(R.id.til_product);
        edt_product = v.findViewById(R.id.edt_product);
        til_business_association_with = v.findViewById(R.id.til_business_association_with);
        edt_business_association_with = v.findViewById(R.id.edt_business_association_with);
        til_shop_gst_number = v.findViewById(R.id.til_shop_gst_number);
        edt_shop_gst_number = v.findViewById(R.id.edt_shop_gst_number);
        btn_shop_proof_upload = v.findViewById(R.id.btn_shop_proof_upload);
        iv_shop_proof_image = v.findViewById(R.id.iv_shop_proof_image);
        btn_submit_business_details = v.findViewById(R.id.btn_submit_business_details);
        btn_three_next = v.findViewById(R.id.btn_three_next);
        // Agent account JSON from SharedPref; accounts of type "G" get three extra business
        // fields. validateShopDetails and callOnBoardShopDetails repeat the same check, so all
        // three places must change together.
        AccountModel account = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        if (account != null && account.getAccResponseObj() != null && account.getAccResponseObj().getType().equalsIgnoreCase("G")) {
            til_business_type.setVisibility(View.VISIBLE);
            til_product.setVisibility(View.VISIBLE);
            til_business_association_with.setVisibility(View.VISIBLE);
        } else {
            til_business_type.setVisibility(View.GONE);
            til_product.setVisibility(View.GONE);
            til_business_association_with.setVisibility(View.GONE);
        }
    }


    private void initListener() {
        // Submit validates and posts the form, while the next button goes straight to the
        // stepper's continue action without saving.
        btn_submit_business_details.setOnClickListener(view -> {
            callOnBoardShopDetails();
        });
        btn_three_next.setOnClickListener(view -> {
                    requireActivity().findViewById(R.id.btn_submit_continue).performClick();
                }
        );
    }

    private void initMember() {
        // Watches the pincode field and starts a lookup once the text is exactly six characters
        // long.
        edt_pincode.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Only a length of exactly 6 starts a lookup; typing a seventh character
                        // or deleting one sends nothing.
                        if (s.length() == 6) {
                            try {
                                // Debounce shared through the activity: a six-character value
                                // within 1000 ms of the last accepted lookup is ignored. With
                                // lookups at 5000 ms and 5600 ms only the first is sent, while one
                                // at 6100 ms goes through.
                                if (SystemClock.elapsedRealtime() - ((OnboardActivity)requireActivity()).mFetchPincodeLastClickTime < 1000) {
                                    return;
                                }
                                ((OnboardActivity)requireActivity()).mFetchPincodeLastClickTime = SystemClock.elapsedRealtime();

                                // Dismissing before showing resets the shared dialog if another
                                // request left it open.
                                if (((OnboardActivity)requireActivity()).progressDialog.isShowing()) {
                                    ((OnboardActivity)requireActivity()).progressDialog.dismiss();
                                }
                                ((OnboardActivity)requireActivity()).progressDialog.show();
                                // Each request carries a fresh random UUID next to the pincode.
                                JSONObject object = new JSONObject();
                                object.put("uuid", java.util.UUID.randomUUID().toString());
                                object.put("pincode",s.toString());
                                ApiHit.launchApiPOST(object.toString(),
                                        ApiCollection.Agent.fetchmobileOnboardPincodeDetails.getIntValue(),
                                        ApiCollection.Agent.fetchmobileOnboardPincodeDetails.getStringValue(),
                                        requireActivity(), apiHitInterface, retryInternet);
                            } catch (JSONException e) {
                                ((OnboardActivity)requireActivity()).progressDialog.dismiss();
                                // A JSON build failure closes the dialog and is rethrown
                                // unchecked, so it ends in a crash unless something above catches
                                // it.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
        // Builds state names from the cached "allstates" list; row i of the spinner corresponds to
        // statelist entry i.
        List<String> stateNames = new ArrayList<>();
        EatmModel eatmModel =new Gson().fromJson(SharedPref.getCacheData(requireActivity(), "allstates"),EatmModel.class);
        statelist=eatmModel.getResponseObjects();
        for (EatmModel.Obj obj : statelist) {
            stateNames.add(obj.getStateName());
        }
        spnr_shop_state.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, stateNames));
        spnr_shop_state.setSelection(0);
        spnr_shop_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Maps the selected row back to its numeric state ID.
                state=statelist.get(position).getStateID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnr_shop_postoffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Relies on str_postofficelist having been filled by a pincode reply; the adapter
                // is only set at that point, so rows and list agree.
                state_post_office=str_postofficelist.get(position).getPostOffice();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnr_shop_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Row 0 is the placeholder, so selecting it clears category and MCC. Any real row
                // clears the old MCC and fetches that category's sub-categories.
                if (i == 0) {
                    shop_category = null;
                    shop_sub_category_mcc = null;
                } else {
                    shop_category = arr_shopCategoryList.get(i);
                    shop_sub_category_mcc = null;
                    fetchShopSubCategory(shop_category);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The first category fetch runs during setup; it needs the activity's saved onboarding
        // response with a mobile number, otherwise it only shows a toast.
        fetchShopCategory();
        spnr_shop_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 clears the MCC; any other row reads label and MCC from the paired lists at
                // the same position, so row 3 gives label 3 and the MCC of object 3.
                if (position == 0) {
                    shop_sub_category_mcc = null;
                } else {
                    // requireNonNull throws if the spinner reports no row view; setSelected marks
                    // the row's text view as selected.
                    TextView tv = Objects.requireNonNull(view).findViewById(R.id.textView);
                    tv.setSelected(true);
                    shop_sub_category = arr_shopSubCategoryList.get(position);
                    // Kept as text because submit sends it as the shopCategory field.
                    shop_sub_category_mcc = String.valueOf(subCategoryObjArrayList.get(position).getMcc());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Moves on at once; saving happens only through the submit button, and verifyStep never
        // blocks the step.
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Logs a fixed message; the step goes back only when the shop-details action is not
        // "edit", so in edit mode the back press is consumed.
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        if (!(((OnboardActivity) requireActivity()).getShopDetailsAction().equalsIgnoreCase("edit"))) {
            callback.goToPrevStep();
        }
    }

    @Override
    public void onSelected() {
        // Refreshes the form from saved onboarding data each time the stepper shows this step.
        setBusinessDetailsData();
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null tells the stepper the step is valid.
        return null;
    }

    /**
     * Chooses between an editable form and a read-only summary. Edit mode enables every input and
     * shows the category spinners, while any listed status fills the fields from the saved
     * response and locks them. Any other case leaves the form as it is.
     */
    public void setBusinessDetailsData() {
        OnBoardResponseModel onBoardResponseModel = OnboardActivity.getOnBoardResponseData();
        if (((OnboardActivity) requireActivity()).getShopDetailsAction().equalsIgnoreCase("edit")) {
            // Edit mode fetches the categories again so the spinners can be chosen anew.
            fetchShopCategory();
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            edt_shop_name.setEnabled(true);
            edt_shop_number.setEnabled(true);
            edt_building_area_name.setEnabled(true);
            edt_locality.setEnabled(true);
            edt_landmark.setEnabled(true);
            edt_pincode.setEnabled(true);
            edt_village_city.setEnabled(true);
            edt_district.setEnabled(true);
            spnr_shop_state.setEnabled(true);
            spnr_shop_postoffice.setEnabled(true);
            spnr_shop_category.setEnabled(true);
            // While editing, the spinners replace the read-only category text fields.
            spnr_shop_category.setVisibility(View.VISIBLE);
            til_shop_category.setVisibility(View.GONE);
            spnr_shop_sub_category.setEnabled(true);
            spnr_shop_sub_category.setVisibility(View.VISIBLE);
            til_shop_subcategory.setVisibility(View.GONE);
            edt_shop_gst_number.setEnabled(true);
            btn_submit_business_details.setVisibility(View.VISIBLE);

        }
        else if (onBoardResponseModel != null && onBoardResponseModel.getStatus() != null && (
                onBoardResponseModel.getStatus().equalsIgnoreCase("SHOPDETAILSCAPTURE") ||
                        onBoardResponseModel.getStatus().equalsIgnoreCase("SHOPPHOTOCAPTURE") ||
                        onBoardResponseModel.getStatus().equalsIgnoreCase("ACCOUNTVERIFIED") ||
                        onBoardResponseModel.getStatus().equalsIgnoreCase("ACCOUNTDOCCAPTURED") ||
                        onBoardResponseModel.getStatus().equalsIgnoreCase("INFOCAPTURED") ||
                        onBoardResponseModel.getStatus().equalsIgnoreCase("PAYMENTCAPTURED") ||
                        onBoardResponseModel.getStatus().equalsIgnoreCase("AGENTCREATED")
        )) {

            edt_shop_name.setText(onBoardResponseModel.getShopName());
            edt_shop_name.setEnabled(false);
            edt_shop_number.setText(onBoardResponseModel.getShopNumber());
            edt_shop_number.setEnabled(false);
            edt_building_area_name.setText(onBoardResponseModel.getShopAreaName());
            edt_building_area_name.setEnabled(false);
            edt_locality.setText(onBoardResponseModel.getShopLocality());
            edt_locality.setEnabled(false);
            edt_landmark.setText(onBoardResponseModel.getShopLandmark());
            edt_landmark.setEnabled(false);
            // Setting the pincode text also fires the six-character lookup watcher, and setting
            // the district fires a category fetch, each subject to the activity's debounce.
            edt_pincode.setText(onBoardResponseModel.getShoppPincode());
            edt_pincode.setEnabled(false);
            edt_village_city.setText(onBoardResponseModel.getCity());
            edt_village_city.setEnabled(false);
            edt_district.setText(onBoardResponseModel.getDistrict());
            edt_district.setEnabled(false);
            // The saved value from getShopstateId is compared with each state's name, and count
            // gives the matching row; with no match the selection is left unchanged.
            int count=0;
            String shopstateid = onBoardResponseModel.getShopstateId();
            for(EatmModel.Obj obj:statelist){
                if(obj.getStateName().equalsIgnoreCase(shopstateid)){
                    spnr_shop_state.setSelection(count);
                    break;
                }
                count++;
            }
            count=0;
            String shopPostOffice = onBoardResponseModel.getShopPostOffice();
            // Post offices can be matched only if a pincode reply has already filled
            // str_postofficelist; otherwise this is skipped and the pincode reply does the
            // matching later.
            if (str_postofficelist != null && str_postofficelist.size() > 0) {
                for (GetPincodeInfoResponseDTO.ResponseObject.Pincode pincode : str_postofficelist) {
                    if (pincode.getPostOffice().equalsIgnoreCase(shopPostOffice)) {
                        spnr_shop_postoffice.setSelection(count);
                        break;
                    }
                    count++;
                }
            }
            String shopCategeory = onBoardResponseModel.getShopCategeory();
            String merchantcodesubcategory = onBoardResponseModel.getMerchantcodesubcategory();
            // Read-only mode hides both spinners and shows the saved category and sub-category as
            // plain text.
            til_shop_category.setVisibility(View.VISIBLE);
            spnr_shop_category.setVisibility(View.GONE);
            edt_shop_category.setText(shopCategeory);
            til_shop_subcategory.setVisibility(View.VISIBLE);
            spnr_shop_sub_category.setVisibility(View.GONE);
            edt_shop_subcategory.setText(merchantcodesubcategory);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            spnr_shop_postoffice.setEnabled(false);
            spnr_shop_state.setEnabled(false);
            spnr_shop_category.setEnabled(false);
            edt_shop_gst_number.setText(onBoardResponseModel.getGstNo());
            edt_shop_gst_number.setEnabled(false);
            btn_submit_business_details.setVisibility(View.GONE);
            btn_three_next.setVisibility(View.VISIBLE);
            // Replaces the listener set in initListener with one that clicks continue through
            // getActivity.
            btn_three_next.setOnClickListener(view -> {
                getActivity().findViewById(R.id.btn_submit_continue).performClick();
            });
        }

    }

    /**
     * Field validation runs first so errors show on the fields, then category and MCC are checked
     * in that order; the request is sent only when all pass.
     */
    private void callOnBoardShopDetails() {
        try {

            boolean isValid = validateShopDetails();

            if(shop_category==null||shop_category.isEmpty()){
                Toast.makeText(getActivity(), "Please select Shop Category", Toast.LENGTH_SHORT).show();
            }
            else if(shop_sub_category_mcc==null||shop_sub_category_mcc.isEmpty()){
                Toast.makeText(getActivity(), "Please select Shop Sub-Category", Toast.LENGTH_SHORT).show();
            }
           else if (isValid) {
                // The GPSTracker singleton is pointed at this activity and asked for a fix; its
                // coordinates go out as geolatitude and geologitude, while latitude and longitude
                // come from the activity's own gpsTracker.
                GPSTracker geolocation = GPSTracker.getInstance();
                geolocation.setActivity(requireActivity());
                geolocation.getLocation();
                if (((OnboardActivity)requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity)requireActivity()).progressDialog.dismiss();
                }
                ((OnboardActivity)requireActivity()).progressDialog.show();
                JSONObject object = new JSONObject();
                // requestId and onboardmobileNumber come from the activity's request model read in
                // init.
                object.put("requestId", requestModel.getRequestId());
                object.put("latitude", String.valueOf(((OnboardActivity)requireActivity()).gpsTracker.getLatitude()));
                object.put("longitude", String.valueOf(((OnboardActivity)requireActivity()).gpsTracker.getLongitude()));
                object.put("shopName", Objects.requireNonNull(edt_shop_name.getText()).toString());
                object.put("geolatitude", geolocation.getLatitude());
                object.put("geologitude", geolocation.getLongitude());
                object.put("shopNumber", Objects.requireNonNull(edt_shop_number.getText()).toString());
                object.put("areaName", Objects.requireNonNull(edt_building_area_name.getText()).toString());
                object.put("locality", Objects.requireNonNull(edt_locality.getText()).toString());
                object.put("landmark", Objects.requireNonNull(edt_landmark.getText()).toString());
                object.put("pincode", Objects.requireNonNull(edt_pincode.getText()).toString());
                object.put("postOffice", state_post_office);
                object.put("city", Objects.requireNonNull(edt_village_city.getText()).toString());
                object.put("district", Objects.requireNonNull(edt_district.getText()).toString());
                // state is the numeric ID from the state spinner, and shopCategory carries the
                // sub-category MCC rather than the category name.
                object.put("state", state);
                object.put("shopCategory",  shop_sub_category_mcc);
                AccountModel account = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                // Extra fields are sent only for type "G" accounts, matching the visibility set in
                // initView.
                if (account != null && account.getAccResponseObj() != null && account.getAccResponseObj().getType().equalsIgnoreCase("G")) {
                    object.put("businessType", Objects.requireNonNull(edt_business_type.getText()).toString());
                    object.put("product", Objects.requireNonNull(edt_product.getText()).toString());
                    object.put("businessAssociationWith", Objects.requireNonNull(edt_business_association_with.getText()).toString());
                }

                object.put("GSTN", Objects.requireNonNull(edt_shop_gst_number.getText()).toString());
                object.put("onboardmobileNumber", requestModel.getMobileNumber());
                object.put("uuid", java.util.UUID.randomUUID().toString());
                object.put("partnerCode", "AGENTV2");
                // The same action flag is read again in onSuccess to decide between clearing it
                // and advancing the onboarding status.
                object.put("action", ((OnboardActivity) requireActivity()).getShopDetailsAction());
                ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.mobileonboardGetShopDetails.getIntValue(),
                        ApiCollection.Agent.mobileonboardGetShopDetails.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);
            }
        } catch (JSONException e) {
            // Build failures are recorded in Crashlytics and the dialog closed instead of
            // crashing.
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity)requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Posts the request ID with a fresh UUID to fetch existing shop info; the reply comes back to
     * the shared apiHitInterface under its own request code.
     */
    private void callOnBoardExistingShopInfo() {
        try {
            ((OnboardActivity)requireActivity()).progressDialog.show();
            JSONObject object = new JSONObject();
            object.put("requestId", requestModel.getRequestId());
            object.put("uuid", java.util.UUID.randomUUID().toString());
            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.fetchmobileOnboardExistingShopInfo.getIntValue(),
                    ApiCollection.Agent.fetchmobileOnboardExistingShopInfo.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity)requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Checks chain with &&, so validation stops at the first invalid field and only that field's
     * error shows; type "G" accounts must pass the three extra fields before the shop fields are
     * checked at all.
     */
    private boolean validateShopDetails() {

        AccountModel account = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        if (account != null && account.getAccResponseObj() != null && account.getAccResponseObj().getType().equalsIgnoreCase("G")) {
            if (!(AppHelper.isAValidName(til_business_type, Objects.requireNonNull(edt_business_type.getText()).toString(), "Please enter Business Type")
                    && AppHelper.isAValidName(til_product, Objects.requireNonNull(edt_product.getText()).toString(), "Please enter Product")
                    && AppHelper.isAValidName(til_business_association_with, Objects.requireNonNull(edt_business_association_with.getText()).toString(), "Please enter Business Association With"))) {

                return false;
            }
        }
        return AppHelper.isAValidName(til_shop_name, Objects.requireNonNull(edt_shop_name.getText()).toString(), "Please enter Shop Name")
                && AppHelper.isAValidName(til_shop_number, Objects.requireNonNull(edt_shop_number.getText()).toString(), "Please enter Shop Number", 1)
                && AppHelper.isAValidName(til_building_area_name, Objects.requireNonNull(edt_building_area_name.getText()).toString(), "Please enter Shop building area name")
                && AppHelper.isAValidName(til_locality, Objects.requireNonNull(edt_locality.getText()).toString(), "Please enter Shop locality")
                && AppHelper.isAValidName(til_landmark, Objects.requireNonNull(edt_landmark.getText()).toString(), "Please enter Shop landmark")
                && AppHelper.isAValidPinCode(til_pincode, Objects.requireNonNull(edt_pincode.getText()).toString(), "Please enter Valid Shop Pincode")
                && AppHelper.isAValidName(til_village_city, Objects.requireNonNull(edt_village_city.getText()).toString(), "Please enter Shop Village/City")
                && AppHelper.isAValidName(til_district, Objects.requireNonNull(edt_district.getText()).toString(), "Please enter Shop District");

    }
    /**
     * Debounced by the activity's category timestamp: a call within 1000 ms of the previous
     * accepted one returns at once, so calls at 0 ms and 900 ms send only one request.
     */
    void fetchShopCategory() {
        try {
            if (SystemClock.elapsedRealtime() - ((OnboardActivity)requireActivity()).mFetchDistMerchantCategoryListClickTime < 1000) {
                return;
            }
            ((OnboardActivity)requireActivity()).mFetchDistMerchantCategoryListClickTime = SystemClock.elapsedRealtime();
            if (((OnboardActivity)requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity)requireActivity()).progressDialog.dismiss();
            }
            OnBoardResponseModel onBoardResponseModel = OnboardActivity.getOnBoardResponseData();
            // Needs the saved onboarding response with a mobile number; without it only a "Mobile
            // not found" toast appears and no dialog is shown.
            if (onBoardResponseModel != null && onBoardResponseModel.getMobileNumber() != null) {
                ((OnboardActivity)requireActivity()).progressDialog.show();
                JSONObject object = new JSONObject();
                object.put("uuid", java.util.UUID.randomUUID().toString());
                object.put("partnerCode", "AGENTV2");
                // mobileNumber is the agent's number from the "agentmob" cache, while
                // customerMobileNumber comes from the saved onboarding response.
                object.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                object.put("customerMobileNumber", onBoardResponseModel.getMobileNumber());

                ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.getDistMerchantCategoryList.getIntValue(),
                        ApiCollection.Agent.getDistMerchantCategoryList.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);
            }
            else{
                Toast.makeText(requireActivity(), "Mobile not found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            ((OnboardActivity)requireActivity()).progressDialog.dismiss();
            // As with the pincode lookup, a JSON failure closes the dialog and is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the category fetch, this has no debounce or mobile check and reads getMobileNumber
     * from the saved response directly, so that response must exist.
     */
    void fetchShopSubCategory(String category) {
        try {

            if (((OnboardActivity)requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity)requireActivity()).progressDialog.dismiss();
            }
            OnBoardResponseModel onBoardResponseModel = OnboardActivity.getOnBoardResponseData();
            ((OnboardActivity)requireActivity()).progressDialog.show();
            JSONObject object = new JSONObject();
            // The category name picked in the spinner selects which sub-categories the server
            // returns.
            object.put("category",category);
            object.put("uuid", java.util.UUID.randomUUID().toString());
            object.put("partnerCode", "AGENTV2");
            object.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            object.put("customerMobileNumber", onBoardResponseModel.getMobileNumber());
            ApiHit.launchApiPOST(object.toString(),
                    ApiCollection.Agent.getMerchantSubCategoryList.getIntValue(),
                    ApiCollection.Agent.getMerchantSubCategoryList.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            ((OnboardActivity)requireActivity()).progressDialog.dismiss();
            throw new RuntimeException(e);
        }
    }
}
