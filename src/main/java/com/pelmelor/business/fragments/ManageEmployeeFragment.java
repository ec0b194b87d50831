/*
 * Lists, adds, edits and deletes employee mappings for the partner account, using one shared
 * ApiHitInterface that handles every request sent through ApiHit.launchApiPOST and branches on the
 * request code it receives. onCreateView inflates the layout, initView binds the widgets, and
 * initMember loads the employee list. Each successful add, edit or delete calls initMember again,
 * so the list is fetched anew. Deleting takes two steps: onDelete stores the row in
 * selectedEmployee and opens a confirmation dialog with code 2708, and the 2708 branch then posts
 * the delete request. AppHelper.donttouch and AppHelper.touch wrap each request around the pb
 * view.
 */
package com.pelmelor.business.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.adapter.AgentEmployeeListAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.ListItemHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AgentEmployeeInfoModel;
import com.pelmelor.business.model.AgentEmployeeInfoModel.EmployeeList;
import com.pelmelor.business.model.CommonObjectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageEmployeeFragment extends Fragment implements ListItemHitInterface {

    Button btn_submit;
    EditText edt_pincode;
    TextView txt_msg, tv_list_count, txt_load;
    ImageView img_cross;
    RecyclerView recyclerView_employee_list;
    View mView;
    AgentEmployeeListAdapter agentEmployeeListAdapter;
    /**
     * The row picked in onDelete, kept so the 2708 branch can build the delete body after the
     * confirmation dialog reports back.
     */
    EmployeeList selectedEmployee;
    private FloatingActionButton add_employee;
    private View pb;
    private MaterialButton proceed;
    /**
     * Set by the first tap on the go-home control and cleared 2000 ms later, so only a second tap
     * inside that window leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Does nothing, yet every request in this fragment is given it as its retry callback.
     */
    private final RetryInternet retryInternet = () -> {

    };
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int code) {
            // Empty responses are dropped, and so are responses that arrive after the fragment is
            // detached, because requireActivity would throw once isAdded is false.
            if (response != null && !response.isEmpty() && isAdded()) {
                AppHelper.donttouch(requireActivity(), pb);
                Gson gson = new Gson();
                if (!requireActivity().isDestroyed()) {
                    if (code == ApiCollection.Bpcl.bpclPartnerGetEmployeeDetailsinfo.getIntValue()) {
                        AgentEmployeeInfoModel agentEmployeeInfoModel = gson.fromJson(response, AgentEmployeeInfoModel.class);
                        // A responseCode of 0 means success. Any other value shows the server's
                        // description and leaves the current list in place.
                        if (agentEmployeeInfoModel.getResponseCode() == 0) {
                            List<EmployeeList> employeeLists = agentEmployeeInfoModel.getResponseObject().getAgentalocatorlist();
                            // When the list is null or empty the adapter is not replaced, so the
                            // old rows and the old count stay on screen.
                            if (employeeLists != null && employeeLists.size() > 0) {
                                List<EmployeeList> employeeListAllOnly = new ArrayList<>();
                                // equalsIgnoreCase means rows with status "D" or "d" are both
                                // skipped. For example, five rows with two of them marked "D" show
                                // "Showing 3 Results".
                                for (EmployeeList employeeList : employeeLists) {
                                    // skip employees with status "D"
                                    if (!employeeList.getStatus().equalsIgnoreCase("D")) {
                                        employeeListAllOnly.add(employeeList);
                                    }
                                }
                                tv_list_count.setText("Showing " + employeeListAllOnly.size() + " Results");
                                // A new adapter is built on each load. The fragment is passed to
                                // it as the ListItemHitInterface, so row actions come back through
                                // onEdit and onDelete.
                                agentEmployeeListAdapter = new AgentEmployeeListAdapter(requireActivity(), pb, employeeListAllOnly, ManageEmployeeFragment.this);
                                recyclerView_employee_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                recyclerView_employee_list.setAdapter(agentEmployeeListAdapter);
                            }
                        } else {
                            AppHelper.ShowInfo(requireActivity(), agentEmployeeInfoModel.getResponseDescription(), getResources().getString(R.string.app_name));
                        }
                    } else if (code == ApiCollection.Bpcl.bpclPartnerEditemployeeDetailsinfo.getIntValue()) {

                        CommonObjectModel commonObjectModel = gson.fromJson(response, CommonObjectModel.class);
                        AppHelper.ShowInfo(requireActivity(), commonObjectModel.getResponseDescription(), getResources().getString(R.string.app_name));
                        // initMember sends the list request again, which refreshes the rows. It
                        // also replaces the click listeners that initMember set before.
                        initMember(mView);
                    } else if (code == 2708) {

                        // 2708 is the code that onDelete passes to AppHelper.alertDialog together
                        // with this callback. This branch therefore runs when that dialog reports
                        // back, and it sends the name and mobile number of selectedEmployee to the
                        // delete request.
                        try {
                            JSONObject object = new JSONObject();
                            object.put("employeeName", selectedEmployee.getEmployeeName());
                            object.put("employeeMobileNumber", selectedEmployee.getEmployeeMobileNumber());
                            AppHelper.donttouch(requireActivity(), pb);
                            ApiHit.launchApiPOST(object.toString(), ApiCollection.Bpcl.bpclPartnerDeleteemployeeDetailsinfo.getIntValue(), ApiCollection
                                    .Bpcl.bpclPartnerDeleteemployeeDetailsinfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                    } else if (code == ApiCollection.Bpcl.bpclPartnerDeleteemployeeDetailsinfo.getIntValue()) {

                        CommonObjectModel commonObjectModel = gson.fromJson(response, CommonObjectModel.class);
                        AppHelper.ShowInfo(requireActivity(), commonObjectModel.getResponseDescription(), getResources().getString(R.string.app_name));
                        initMember(mView);
                    } else if (code == ApiCollection.Bpcl.bpclPartnerAddEmployeeDetails.getIntValue()) {

                        CommonObjectModel commonObjectModel = gson.fromJson(response, CommonObjectModel.class);
                        AppHelper.ShowInfo(requireActivity(), commonObjectModel.getResponseDescription(), getResources().getString(R.string.app_name));
                        initMember(mView);
                    }
                }
                // Runs after every code is handled, unknown codes included, so interaction is
                // restored once a response has been processed.
                AppHelper.touch(requireActivity(), pb);
            }
        }

        @Override
        public void onFail(String error, int code) {
            if (isAdded()) {
                // A failure with code 2708 comes from the confirmation dialog, not from a server
                // request, so no error dialog is shown for it. Every other failure is shown under
                // the employee-list title.
                if (code != 2708) {
                    AppHelper.ShowError(requireActivity(), error, getResources().getString(R.string.manage_bpcl_employee_list));
                }
                AppHelper.touch(requireActivity(), pb);
            }
        }

    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_manage_employee, container, false);
        AppHelper.showLogs(ManageEmployeeFragment.class.getCanonicalName() + "open");
        init(mView);
        return mView;
    }

    /**
     * initView must run first, because initMember uses pb, txt_load, img_cross and add_employee.
     */
    void init(View view) {
        initView(view);
        initMember(view);
    }

    private void initView(View view) {
        btn_submit = view.findViewById(R.id.btn_submit);
        txt_msg = view.findViewById(R.id.txt_msg);
        tv_list_count = view.findViewById(R.id.tv_list_count);
        edt_pincode = view.findViewById(R.id.edt_pincode);
        pb = view.findViewById(R.id.pb);
        txt_load = view.findViewById(R.id.txt_load);
        img_cross = view.findViewById(R.id.img_cross);
        recyclerView_employee_list = view.findViewById(R.id.recyclerView_employee_list);
        add_employee = view.findViewById(R.id.add_employee);
    }

    private void initMember(View view) {

        // Leaving takes a second tap within the 2000 ms window. The first tap only shows a toast
        // and arms the flag.
        view.findViewById(R.id.rel_gohome).setOnClickListener(view1 -> {
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(requireActivity(), HomeActivityAgent.class).putExtra("show_noti", false));
                // finishAffinity closes this task's activity stack after HomeActivityAgent has
                // been started, so the user does not come back here.
                requireActivity().finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(requireActivity().getApplicationContext(), getResources().getString(R.string.back_to_home));
            // The no-argument Handler posts to the calling thread's looper, which is the main
            // thread inside a click listener.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);

        });
        // The list request sends an empty JSON object, "{}", as its body.
        JSONObject jsonObject = new JSONObject();
        AppHelper.donttouch(requireActivity(), pb);
        txt_load.setText(getResources().getString(R.string.waiting));
        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.bpclPartnerGetEmployeeDetailsinfo.getIntValue(), ApiCollection.Bpcl.bpclPartnerGetEmployeeDetailsinfo.getStringValue(),
                requireActivity(), apiHitInterface, retryInternet);
        img_cross.setOnClickListener(view1 -> requireActivity().onBackPressed());
        add_employee.setOnClickListener(view1 -> employeeDetails(null, "add"));

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAdd() {
    }

    @Override
    public void onEdit(EmployeeList model) {

        employeeDetails(model, "edit");
    }

    @Override
    public void onDelete(EmployeeList model) {
        // selectedEmployee must be set before the dialog opens, because the 2708 branch reads it
        // later.
        selectedEmployee = model;
        AppHelper.alertDialog(requireActivity(), "Are you sure you want to delete?", getResources().getString(R.string.app_name), getResources().getString(R.string.yes), getResources().getString(R.string.no), 2708, apiHitInterface, false, R.drawable.info_icon);
    }

    /**
     * method is "add" or "edit". employeeList may be null only for "add", because the edit branch
     * reads its name and mobile number.
     */
    private void employeeDetails(EmployeeList employeeList, String method) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_agent_employee);

        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        // This is the title for edit. The add branch replaces it.
        txt_title.setText("Edit Employee Name");
        TextInputEditText edt_name = dialog.findViewById(R.id.edt_name);
        TextInputEditText edt_mobile = dialog.findViewById(R.id.edt_mobile);
        if (method.equalsIgnoreCase("add")) {
            txt_title.setText("BPCL Employee Mapping");
            btn_on.setText(R.string.add);
        } else if (method.equalsIgnoreCase("edit")) {
            edt_name.setText(employeeList.getEmployeeName());
            // substring(2) drops the first two characters of the stored number, so a 12-character
            // value shows its last 10. Because the edit request reads this field, it sends the
            // shortened value, and the field is disabled so the user cannot change the number.
            edt_mobile.setText(employeeList.getEmployeeMobileNumber().substring(2));
            edt_mobile.setEnabled(false);
            btn_on.setText(R.string.update);
        }
        // Interaction is blocked while the dialog is open. Cancel restores it, and a submit
        // restores it when the request's callback runs touch.
        AppHelper.donttouch(requireActivity(), pb);
        btn_on.setOnClickListener(view -> {
            try {
                JSONObject object = new JSONObject();
                // An empty name shows a toast and keeps the dialog open so the user can correct
                // it.
                if (edt_name.getText() == null || edt_name.getText().toString().isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), "Invalid Employee Name");
                } else {
                    object.put("employeeName", edt_name.getText().toString());
                    object.put("employeeMobileNumber", Objects.requireNonNull(edt_mobile.getText()).toString());
                    if (method.equalsIgnoreCase("add")) {
                        // Only adding requires exactly 10 characters. For example, "98765" is
                        // rejected with a toast and the dialog stays open. Editing skips this
                        // check because the field is filled in for the user and locked.
                        if (edt_mobile.getText() == null || edt_mobile.getText().toString().isEmpty() || edt_mobile.getText().toString().length() != 10) {
                            AppHelper.ShowToast(requireActivity(), "Invalid Mobile Number");
                            return;
                        }
                    }
                    AppHelper.donttouch(requireActivity(), pb);
                    if (method.equalsIgnoreCase("edit"))
                        ApiHit.launchApiPOST(object.toString(), ApiCollection.Bpcl.bpclPartnerEditemployeeDetailsinfo.getIntValue(), ApiCollection
                                .Bpcl.bpclPartnerEditemployeeDetailsinfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    else
                        ApiHit.launchApiPOST(object.toString(), ApiCollection.Bpcl.bpclPartnerAddEmployeeDetails.getIntValue(), ApiCollection
                                .Bpcl.bpclPartnerAddEmployeeDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    // The dialog closes only after a request has been sent. A failed check returns
                    // earlier and leaves it open.
                    dialog.dismiss();
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
                // A JSON error is recorded and the dialog is closed, but the request is not sent.
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
            AppHelper.touch(requireActivity(), pb);
        });
        // The dialog is made full width and only as tall as its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }
}
