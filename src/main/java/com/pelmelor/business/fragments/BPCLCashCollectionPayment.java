/*
 * Runs a cash collection payment screen: it loads the distributor's employees and the agent's
 * wallet balances, takes an amount and remark, posts a collection request and shows the result as
 * a receipt in a bottom sheet. The flow starts in onCreateView, which binds views in init and then
 * calls apply; apply fires two POST requests and wires the submit button. Every response arrives
 * in the shared apiHitInterface, which branches on the request type to fill the employee spinner,
 * build the wallet radio buttons or show the receipt. The wallet radio ids and walletArrayList are
 * built together in setBalUI, so a checked id doubles as a list index at submit time.
 */
package com.pelmelor.business.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AgentEmployeeInfoModel;
import com.pelmelor.business.model.BPCLAgencyDetailInfoModel;
import com.pelmelor.business.model.BPCLPaymentResponseModel;
import com.pelmelor.business.model.GetBalanceAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a parcelable under the "AgencyDetail" argument key; apply reads the distributor mobile
 * number from it both for the employee lookup and for the payment body.
 */
public class BPCLCashCollectionPayment extends Fragment {
    View pb;
    private Spinner spnr_employee_name;

    private TextInputEditText edt_mobile_num,edt_amount,edt_remark;
    private Button btn_ok;
    ScrollView sv_root;
    /**
     * Set by the spinner listener and read at submit time; stays null until a name that matches an
     * employee is picked, in which case an empty employee name is sent.
     */
    AgentEmployeeInfoModel.EmployeeList selectedEmployee;
    /**
     * Holds only the employees whose status is not "D", in server order, and is recreated on each
     * successful employee response.
     */
    ArrayList<AgentEmployeeInfoModel.EmployeeList> empList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound in init before apply runs, because apply attaches listeners to those
        // views straight away.
        super.onCreate(savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_bpclcc_payment, container, false);
        AppHelper.showLogs(BPCLCashCollectionPayment.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireActivity());
        init(root);
        apply();
        return root;
    }

    private void apply(){
        img_back.setOnClickListener(v -> Objects.requireNonNull(requireActivity()).onBackPressed());
        // requireNonNull throws if the fragment was created without arguments, so the
        // "AgencyDetail" argument is a precondition for opening this screen.
        BPCLAgencyDetailInfoModel.ResponseObject responseObject = Objects.requireNonNull(getArguments()).getParcelable("AgencyDetail");
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("distributorMobileNumber", Objects.requireNonNull(responseObject).getBpcldto().getMobileNumber());
            // Each of the two requests here is preceded by its own donttouch call on pb; the
            // matching touch call happens at the end of onSuccess or onFail for that response.
            AppHelper.donttouch(requireActivity(), pb);

            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.bpclDistributorEmployeeDetailsinfo.getIntValue(), ApiCollection.Bpcl.bpclDistributorEmployeeDetailsinfo.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }catch (JSONException e){
            AppHelper.showLogs(e.getMessage());
        }


        // The balance request needs no body, so it sends an empty string.
        AppHelper.donttouch(requireActivity(), pb);
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        // Taps less than 1000 ms after the last accepted tap are ignored; for example, an accepted
        // tap at 5000 ms followed by a tap at 5600 ms leaves the second one dropped, since 600 <
        // 1000.
        btn_ok.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            try {

                // setBalUI gives the radio buttons ids 0, 1, 2 in the same order it appends
                // wallets to walletArrayList, so the checked id is used directly as the list
                // index.
                if (rgpWallet.getCheckedRadioButtonId() != View.NO_ID) {

                GetBalanceAgent.BalObj.Obj1 Obj = walletArrayList.get(rgpWallet.getCheckedRadioButtonId());
                    String aamount = Objects.requireNonNull(edt_amount.getText()).toString();
                    // An empty amount and an amount above the selected wallet's balance both end
                    // in the same error dialog; text that is not a number throws
                    // NumberFormatException, which the outer catch turns into that dialog too.
                    if ((aamount.isEmpty()) || !(Obj.getBalance() >= Double.parseDouble(aamount))) {
                        if (aamount == null || aamount.isEmpty()) {
                        } else {
                            Double.parseDouble(aamount);
                        }
                        AppHelper.ShowError(requireActivity(), "Please enter amount to process this transaction.", requireActivity().getResources().getString(R.string.bpcl_collection));
                    } else {
                        edt_remark.setError(null);
                        edt_amount.setError(null);
                        // A remark whose size, as reported by AppHelper.getEditTextSize, is below
                        // 2 sets an error on the field and stops before any request is sent.
                        int i = AppHelper.getEditTextSize(edt_remark);
                        if (i < 2) {

                            edt_remark.setError(requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.remark));
                            return;
                        }
                        // pb is released when the collection response arrives in apiHitInterface,
                        // which also opens the receipt on success.
                        AppHelper.donttouch(requireActivity(), pb);
                        JSONObject jsonObject = new JSONObject();
                        // This number is whatever the field holds; picking an employee in the
                        // spinner overwrites it with that employee's mobile number, but the user
                        // can still edit it.
                        jsonObject.put("mobileNumber", Objects.requireNonNull(edt_mobile_num.getText()).toString());
                        jsonObject.put("debitWallet", Obj.getWalletID());

                        if (selectedEmployee != null && (selectedEmployee.getEmployeeName() != null &&!selectedEmployee.getEmployeeName().isEmpty())){
                            jsonObject.put("employeeName",selectedEmployee.getEmployeeName());
                        }
                        else {
                            jsonObject.put("employeeName","");
                        }

                        // mpin is always sent as an empty string from this screen.
                        jsonObject.put("mpin", "");
                        jsonObject.put("amount", edt_amount.getText().toString());
                        jsonObject.put("remark", Objects.requireNonNull(edt_remark.getText()).toString());
                        // responseObject is final-effective and captured by the lambda, so the
                        // distributor number is the one read from the arguments when apply ran.
                        jsonObject.put("distyMobileNumber", responseObject.getBpcldto().getMobileNumber());
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.agentbbpclcollection.getIntValue(), ApiCollection.Bpcl.agentbbpclcollection.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    }
                } else {
                    AppHelper.ShowError(requireActivity(), "Please select Wallet.", requireActivity().getResources().getString(R.string.bpcl_collection));

                }
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            } catch (NumberFormatException e) {
                AppHelper.ShowError(requireActivity(), "Please enter amount to process this transaction.", requireActivity().getResources().getString(R.string.bpcl_collection));
            }
        });
    }

    /**
     * Binds the form and the receipt views up front; the receipt fields live inside the bottom
     * sheet and are only filled later by showReceipt.
     */
    private void init(View root) {
        img_back= root.findViewById(R.id.img_back);
        sv_root= root.findViewById(R.id.sv_root);
        pb= root.findViewById(R.id.pb);
        btn_ok= root.findViewById(R.id.btn_ok);
        spnr_employee_name= root.findViewById(R.id.spnr_employee_name);

        edt_mobile_num=root.findViewById(R.id.edt_mobile_num);
        edt_amount=root.findViewById(R.id.edt_amount);
        edt_remark=root.findViewById(R.id.edt_remark);

        rel_status= root.findViewById(R.id.rel_status);
        txt_title= root.findViewById(R.id.txt_title);
        txt_status= root.findViewById(R.id.txt_status);
        discription_txt2= root.findViewById(R.id.discription_txt2);
        txt_dist_id= root.findViewById(R.id.txt_dist_id);
        txt_deposit_wallet= root.findViewById(R.id.txt_deposit_wallet);
        txt_amt= root.findViewById(R.id.txt_amt);
        txt_employeenname= root.findViewById(R.id.txt_employeenname);
        txt_employeenum= root.findViewById(R.id.txt_employeenum);
        txt_date_tym= root.findViewById(R.id.txt_date_tym);
        txt_debit_txn_id= root.findViewById(R.id.txt_debit_txn_id);
        txt_credit_txn_id= root.findViewById(R.id.txt_credit_txn_id);
        lnr_ui = root.findViewById(R.id.lnr_ui);
        img_printer= root.findViewById(R.id.img_printer);
        whatsapp= root.findViewById(R.id.whatsapp);
        gmail= root.findViewById(R.id.gmail);
        img_bprinter= root.findViewById(R.id.img_bprinter);
        rgpWallet = root.findViewById(R.id.rd_group_wallet);
        RelativeLayout relativeLayout = root.findViewById(R.id.rel_bottom_sheet);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(relativeLayout);

        // Hideable, not draggable and starting hidden, so the sheet opens only through showReceipt
        // and closes only through the cross button.
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Closing the receipt hides the sheet, starts HomeActivityAgent with show_noti false and
        // finishes every activity in the task's affinity, so the user cannot navigate back to this
        // form.
        root.findViewById(R.id.img_cross).setOnClickListener(v -> {
            requireActivity().runOnUiThread(() -> {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                startActivity(new Intent(requireActivity(), HomeActivityAgent.class).putExtra("show_noti", false));
                requireActivity().finishAffinity();
            });


        });
    }

    /**
     * One callback serves all three requests; the type argument carries the request's int value
     * from ApiCollection and picks the branch.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int type) {
            // getActivity is checked because a response can arrive after the fragment has
            // detached; a null or empty result skips parsing but still releases pb below.
            if (result != null && getActivity() != null && !result.isEmpty()) {
                Gson gson = new Gson();

                if (type == (ApiCollection.Wb.getBalance.getIntValue())) {
                    GetBalanceAgent GetBalance = gson.fromJson(result, GetBalanceAgent.class);
                    // A successful balance response is cached under "getBalance_res" so that a
                    // later non-zero response can fall back to the last good balances.
                    if (GetBalance.getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(), "getBalance_res", result);
                        setBalUI(result);
                    } else {
                        setBalUI(SharedPref.getData(requireActivity(), "getBalance_res"));
                    }
                }else if(type==(ApiCollection.Bpcl.bpclDistributorEmployeeDetailsinfo.getIntValue())){
                    AgentEmployeeInfoModel agentemployeeinfo = gson.fromJson(result, AgentEmployeeInfoModel.class);
                    if (agentemployeeinfo.getResponseCode()==0) {
                        // The list is only rebuilt when the server returns at least one employee;
                        // otherwise the spinner keeps its previous adapter.
                        List<AgentEmployeeInfoModel.EmployeeList> agentemplist = agentemployeeinfo.getResponseObject().getAgentalocatorlist();
                        if(agentemplist.size()>0){
                            empList = new ArrayList<>();
                            ArrayList<String> employeeListNew = new ArrayList<>();
                            // The placeholder takes position 0, so employee names begin at spinner
                            // position 1.
                            employeeListNew.add("Select Employee");
                            //create name list
                            for (AgentEmployeeInfoModel.EmployeeList employee : agentemplist) {
                                // Employees with status "D", compared ignoring case, are left out
                                // of both the spinner and empList.
                                if(!employee.getStatus().equalsIgnoreCase("D")){
                                    employeeListNew.add(employee.getEmployeeName());
                                    empList.add(employee);
                                }

                            }
                            setEmployeeList(employeeListNew);
                        }
                    } else {
                        AppHelper.ShowInfo(requireActivity(),agentemployeeinfo.getResponseDescription(), getResources().getString(R.string.app_name));
                    }
                }else if(type==(ApiCollection.Bpcl.agentbbpclcollection.getIntValue())){
                    BPCLPaymentResponseModel model = gson.fromJson(result, BPCLPaymentResponseModel.class);
                    if (model.getResponseCode() == 0) {
                        showReceipt(model);
                    }else{
                        AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), getResources().getString(R.string.app_name));
                    }
                }
            }
            // Runs for every response, parsed or not, so pb is released even for an empty result.
            if (getActivity() != null) {
                AppHelper.touch(getActivity(), pb);
            }
        }

        @Override
        public void onFail(String result, int type) {
            if (getActivity() != null) {
                AppHelper.touch(getActivity(), pb);
            }
        }
    };
    /**
     * The adapter is built over the same list the listener reads, so a spinner position maps
     * straight to a name in employeeListNew.
     */
    private void setEmployeeList(ArrayList<String> employeeListNew) {
        spnr_employee_name.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(requireActivity()), R.layout.simple_dropdown_item_line, employeeListNew));
        spnr_employee_name.setSelection(0);
        spnr_employee_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // Matches by name ignoring case rather than by index; with two employees sharing a
                // name, the last one in empList wins and supplies the mobile number. The
                // placeholder at position 0 matches nothing unless an employee has that exact
                // name.
                for (AgentEmployeeInfoModel.EmployeeList item : empList) {
                    if (item.getEmployeeName().equalsIgnoreCase(employeeListNew.get(position))) {
                        selectedEmployee=item;
                        edt_mobile_num.setText(item.getEmployeeMobileNumber());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    final RetryInternet retryInternet = () -> {

    };
    /**
     * Elapsed-realtime stamp of the last accepted submit tap, used by the 1000 ms guard in apply.
     */
    private long mLastClickTime = 0;

    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    TextView txt_title, txt_status, discription_txt2, txt_dist_id, txt_deposit_wallet, txt_amt, txt_employeenname, txt_employeenum, txt_date_tym, txt_debit_txn_id, txt_credit_txn_id;
    ImageView img_printer, whatsapp, gmail, img_bprinter;
    RelativeLayout rel_status;
    LinearLayout lnr_ui;
    /**
     * arrayList holds every wallet from the response; walletArrayList holds only the ones shown as
     * radio buttons, in button-id order.
     */
    List<GetBalanceAgent.BalObj.Obj1> arrayList, walletArrayList;
    RadioGroup rgpWallet;
    private ImageView img_back;
    /**
     * Parses the balance JSON again rather than taking the model, so it can also be fed the cached
     * string from SharedPref.
     */
    private void setBalUI(String result) {
        GetBalanceAgent GetBalance = new Gson().fromJson(result, GetBalanceAgent.class);

        if (GetBalance != null && GetBalance.getResponseCode() == 0) {
            arrayList = new ArrayList<>();
            walletArrayList = new ArrayList<>();
            arrayList = GetBalance.getResponseObject().getBalances();

            // j counts only the wallets that get a button, so ids stay contiguous. For example,
            // wallets Main, Utility, Commission give Main id 0, skip Utility and give Commission
            // id 1, and walletArrayList becomes [Main, Commission].
            int j = 0;
            for (int i = 0; i < arrayList.size(); i++) {
                RadioButton rb = new RadioButton(requireActivity());
                // Any wallet whose name contains "Utility" or "GoAEPS" is left out, so it can
                // never be chosen as the debit wallet.
                if (arrayList.get(i).getWalletName().contains("Utility") || arrayList.get(i).getWalletName().contains("GoAEPS")) {
                    continue;
                }
                rb.setText(arrayList.get(i).getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance()));
                // Each id is set to its position in walletArrayList; the submit handler relies on
                // this to read the selected wallet.
                rb.setId(j);
                Log.d("Wallet ID ", "" + j);
                j++;
                walletArrayList.add(arrayList.get(i));
                rgpWallet.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Releases pb even when the response code is non-zero and no buttons are added.
        AppHelper.touch(requireActivity(), pb);


    }

    /**
     * Only called for a response code of 0; it swaps the form for the expanded receipt sheet.
     */
    private void showReceipt(BPCLPaymentResponseModel model) {
        if (model == null || getActivity() == null) {
            AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
        } else {

            AppHelper.hideKeyborad(getActivity());
            // Hiding sv_root and btn_ok along with expanding the sheet leaves the receipt as the
            // only interactive content, apart from the cross and the share and print icons.
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            sv_root.setVisibility(View.GONE);
            btn_ok.setVisibility(View.GONE);
            txt_title.setText("Transaction Receipt");

            // The status band's tint comes from both the response code and the transaction status,
            // while the status text and its colour depend on the status alone.
            rel_status.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(AppHelper.getResCodeColor(model.getResponseCode(), model.getResponseObject().getStatus()))));
            txt_status.setText(AppHelper.gettransactionStatus(model.getResponseObject().getStatus()));
            txt_status.setTextColor(requireActivity().getColor(AppHelper.getTransIndicator(model.getResponseObject().getStatus())));
            discription_txt2.setText(model.getResponseDescription());
            // The amount arrives as a string and is parsed to a double before INR formatting; a
            // non-numeric amount would throw NumberFormatException here.
            txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(Double.parseDouble(model.getResponseObject().getAmount())));
            txt_employeenname.setText(model.getResponseObject().getInfo1());
            txt_employeenum.setText(model.getResponseObject().getInfo2());
            txt_dist_id.setText(model.getResponseObject().getDistributorId());
            txt_deposit_wallet.setText(model.getResponseObject().getDepositWalletId());
            txt_date_tym.setText(AppHelper.convertDatefromt(model.getResponseObject().getRequestDate()));
            txt_debit_txn_id.setText(model.getResponseObject().getDebitTransactionID());
            txt_credit_txn_id.setText(model.getResponseObject().getCreditTransactionID());

            // The receipt layout is stored in the shared Constants.view, and the print and share
            // listeners below read it from there when tapped.
            Constants.view = lnr_ui;

            // The Bluetooth-style printer icon opens PrintPage with an empty "service" extra,
            // while the other three icons pass Constants.view and mode 2 to AppHelper.
            img_bprinter.setOnClickListener(v -> startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service", "")));
            img_printer.setOnClickListener(v -> AppHelper.PrintImage(Constants.view, getActivity(), 2));
            whatsapp.setOnClickListener(v -> AppHelper.shareToWhatsapp(Constants.view, getActivity(), 2));
            gmail.setOnClickListener(v -> AppHelper.shareToMail(Constants.view, getActivity(), 2));

        }
    }
}
