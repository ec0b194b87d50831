/*
 * Completes a cash delivery request: it shows the request's details, lets the agent pick an
 * employee, adjust the amount, choose a wallet and enter an OTP, then posts everything to validate
 * the OTP and run the transaction. The request arrives as a serialized CashDeliveryInner. Its
 * sel_pos, together with the sel_emp and walletID fields, is the shared state. The spinner and
 * radio listeners write that state, and setData, the getSelected getters and the button handlers
 * read it. Each network call passes this activity as callback, and its response is handled in
 * onSuccess by matching the request type. A successful transaction hides the inputs and reveals
 * lnr_printpg, which the print and share buttons then render through Constants.view.
 */
package com.pelmelor.business.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.CashDeliveryReqModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.HeadValModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The declared interfaces let this activity receive the ApiHit responses, routed by request type
 * in onSuccess.
 */
public class CashDeliveryComplete extends AppCompatActivity implements ApiHitInterface, RetryInternet {
    LinearLayout lnr_info,lnr_wallets;
    AccountModel agentAccount;
    Button btn_proceed;
    Spinner spnr;
    TextInputEditText edt_otp,edt_amt;
    LinearLayout lnr_printpg;
    View progressBar;
    /**
     * Mobile number of the chosen employee, parsed from the spinner entry. It is "" while the
     * placeholder entry is selected, and is sent as-is with both OTP calls.
     */
    String sel_emp="";
    RadioGroup rdgrp;
    TextInputLayout t_amount;
    TextView txt_resend,txt_complete;
    /**
     * The wallet chosen in the balance radio group. It stays "" until an aeps wallet is
     * preselected or the user taps a wallet.
     */
    String walletID="";
    CoordinatorLayout snackk;
    CashDeliveryReqModel.CashDeliveryInner cashDeliveryInner;
    /**
     * Index 0 is always the placeholder. init replaces the array when the request carries at least
     * one employee mobile number.
     */
    String[] val={"Select Acme Employee"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_delivery);
        // On API 34 and above the window draws behind the system bars, with a transparent status
        // bar and dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Window window = getWindow();
            window.setDecorFitsSystemWindows(false);
            Objects.requireNonNull(window.getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        FirebaseApp.initializeApp(getApplicationContext());
        init();
        AppHelper.picRuntime(this);
        // OR-ing the flag adds an underline while keeping the view's existing paint flags.
        txt_resend.setPaintFlags(txt_resend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void init() {
        // The agent's account is read from the JSON stored under "agentacc". getArrayData reads
        // its agent ID, name and shop name, so that entry must exist before this screen opens.
        agentAccount=new Gson().fromJson(SharedPref.getData(this,"agentacc"),AccountModel.class);
        lnr_wallets=findViewById(R.id.lnr_wallets);
        lnr_printpg=findViewById(R.id.lnr_printpg);
        spnr=findViewById(R.id.spnr);
        progressBar=findViewById(R.id.pb);
        edt_otp=findViewById(R.id.edt_otp);
        t_amount=findViewById(R.id.t_amount);
        edt_amt=findViewById(R.id.edt_amt);
        lnr_info=findViewById(R.id.lnr_info);
        txt_resend=findViewById(R.id.txt_resend);
        rdgrp=findViewById(R.id.rdgrp);
        snackk=findViewById(R.id.snackk);
        txt_complete=findViewById(R.id.txt_complete);
        btn_proceed=findViewById(R.id.btn_proceed);
        findViewById(R.id.img_back).setOnClickListener(v-> onBackPressed());
        // The request model is shared with the spinner listener, which writes sel_pos into it. A
        // missing "data" extra fails at the requireNonNull just below.
        cashDeliveryInner=(CashDeliveryReqModel.CashDeliveryInner)getIntent().getSerializableExtra("data");
        // The amount the list sent the OTP for (the "amount" extra), else the stored one, fills the
        // field; the stored amount is the upper limit in checkAmtValidity. It is set before the
        // watcher is attached below, so this first value is not validated.
        edt_amt.setText(getIntent().hasExtra("amount")?getIntent().getStringExtra("amount"):""+Objects.requireNonNull(cashDeliveryInner).getAmount());
        // The first render happens before any listener is attached. From then on, every employee
        // or amount change calls setData again.
        setData();
        // Wallets are built from the cached balance response when there is one. Otherwise a fresh
        // balance request is sent.
        setBalanceUI(SharedPref.getData(this,"getBalance_res"));
        // Sends the request ID, typed OTP, selected employee mobile, chosen wallet and current
        // amount. The result comes back in the validateOtpAndDoTransaction branch of onSuccess,
        // which also calls AppHelper.touch to pair with the donttouch here.
        btn_proceed.setOnClickListener(v -> {
            try {
                JSONObject obj=new JSONObject();
                obj.put("requestId",cashDeliveryInner.getRequestId());
                obj.put("otp",Objects.requireNonNull(edt_otp.getText()).toString());
                obj.put("employeeMobileNumber",sel_emp);
                obj.put("walletId",walletID);
                obj.put("deliveredAmount",Objects.requireNonNull(edt_amt.getText()).toString());
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.CashDelivery.validateOtpAndDoTransaction.getIntValue()
                        , ApiCollection.CashDelivery.validateOtpAndDoTransaction.getStringValue(),
                        this,this,this);
                AppHelper.donttouch(this,progressBar);
            }
            catch (Exception e){
                AppHelper.showLogs(e.getMessage());
            }
        });
        // Asks for a new OTP for the same request, using the currently selected employee and
        // amount. The response is shown as a snackbar from onSuccess.
        txt_resend.setOnClickListener(v -> {
            try {
                JSONObject obj=new JSONObject();
                obj.put("requestId",cashDeliveryInner.getRequestId());
                obj.put("employeeMobileNumber",sel_emp);
                obj.put("deliveredAmount",Objects.requireNonNull(edt_amt.getText()).toString());
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.CashDelivery.reSendOtpAgainstRequestId.getIntValue()
                        , ApiCollection.CashDelivery.reSendOtpAgainstRequestId.getStringValue(),
                        this,this,this);
                AppHelper.donttouch(this,progressBar);
            }
            catch (Exception e){
                AppHelper.showLogs(e.getMessage());
            }
        });
        // Builds one entry per employee whose mobile number is present, each formatted as name
        // (mobile,email). If both numbers are empty, only the placeholder remains. If only
        // employee 2 has a number, that employee sits at index 1.
        if(!cashDeliveryInner.getEmployeeMobileNumber1().isEmpty()&&!cashDeliveryInner.getEmployeeMobileNumber2().isEmpty()) {
             this.val = new String[]{"Select Acme Employee", cashDeliveryInner.getEmployeeName1()
                     + " (" + cashDeliveryInner.getEmployeeMobileNumber1()+ "," + cashDeliveryInner.getEmployeeEmail1() + ")",
                     cashDeliveryInner.getEmployeeName2() + " (" + cashDeliveryInner.getEmployeeMobileNumber2() +"," + cashDeliveryInner.getEmployeeEmail2() + ")"};
        }
        else if(!cashDeliveryInner.getEmployeeMobileNumber1().isEmpty()){
            this.val=new String[]{"Select Acme Employee",cashDeliveryInner.getEmployeeName1()
                    +" ("+cashDeliveryInner.getEmployeeMobileNumber1()+ "," + cashDeliveryInner.getEmployeeEmail1()+")"};
        }
        else if(!cashDeliveryInner.getEmployeeMobileNumber2().isEmpty()){
            this.val=new String[]{"Select Acme Employee",cashDeliveryInner.getEmployeeName2()
                    +" ("+cashDeliveryInner.getEmployeeMobileNumber2()+ "," + cashDeliveryInner.getEmployeeEmail2()+")"};

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.simple_dropdown_item_line,this.val);
        spnr.setAdapter(adapter);
        // A fresh request (sel_pos 0) preselects the first employee when one exists. A returning
        // request restores its position, except that employee 2 alone is at index 1. For example,
        // with number1 empty and sel_pos 2, index 1 is selected.
        if(cashDeliveryInner.getSel_pos()==0){
            if(val.length>1){
                spnr.setSelection(1);
            }
            else{
                spnr.setSelection(0);
            }
        }
        else{
            spnr.setSelection(cashDeliveryInner.getEmployeeMobileNumber1().isEmpty()?1:cashDeliveryInner.getSel_pos());
        }
        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The comma search starts after "(", so commas inside the name do not shift the
                // extracted number.
                if(i==1||i==2){
                    // the mobile number sits between "(" and "," in the entry text
                    sel_emp=val[i].substring(val[i].indexOf("(")+1,val[i].indexOf(",",val[i].indexOf("(")));
                    // sel_pos is stored as the employee number, not as the list index. With only
                    // employee 2 listed, index 1 maps to sel_pos 2, so the getSelected getters
                    // read employee 2's fields.
                    cashDeliveryInner.setSel_pos(cashDeliveryInner.getEmployeeMobileNumber1().isEmpty()?2:i);
                    setData();
                }
                else{
                    // Choosing the placeholder clears the selection, and the info rows then show
                    // "-" for the employee fields.
                    sel_emp="";
                    cashDeliveryInner.setSel_pos(0);
                    setData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edt_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Validation may rewrite the field (see checkAmtValidity), which re-enters this
                // watcher. The rows are rebuilt afterwards so the amount rows match the final
                // text.
                checkAmtValidity(editable.toString());
                setData();
            }
        });
        findViewById(R.id.img_bprinter).setOnClickListener(view -> {
            // The print page is handed over through the static Constants.view. onDestroy clears it
            // only while it still points to this screen's lnr_printpg.
            Constants.view = getWindow().getDecorView().findViewById(R.id.lnr_printpg);
            Intent i = new Intent(this, PrintPage.class);
            i.putExtra("service", "");
            startActivity(i);
        });
        // The print, WhatsApp and mail buttons all render the same lnr_printpg view and pass the
        // same mode value 3 to AppHelper.
        findViewById(R.id.img_printer).setOnClickListener(view -> {
            Constants.view = getWindow().getDecorView().findViewById(R.id.lnr_printpg);
            AppHelper.PrintImage(Constants.view, this, 3);
        });

        findViewById(R.id.whatsapp).setOnClickListener(view -> {
            Constants.view = getWindow().getDecorView().findViewById(R.id.lnr_printpg);
            AppHelper.shareToWhatsapp(Constants.view, this, 3);
        });

        findViewById(R.id.gmail).setOnClickListener(view -> {
            Constants.view = getWindow().getDecorView().findViewById(R.id.lnr_printpg);
            AppHelper.shareToMail(Constants.view, this, 3);
        });
    }

    /**
     * All rows are removed and re-inflated on each call, so repeated calls replace the rows rather
     * than append to them.
     */
    private void setData() {
        ArrayList<HeadValModel> headValModels=getArrayData();
        lnr_info.removeAllViews();
        for (HeadValModel headValModel : headValModels) {
            LayoutInflater myInflater = LayoutInflater.from(getApplicationContext());
            View view =myInflater.inflate(R.layout.transaction_row1, lnr_info,false);
            TextView t = view.findViewById(R.id.t);
            TextView txt_t = view.findViewById(R.id.txt_t);
            t.setText(headValModel.getHead());
            txt_t.setText(headValModel.getValue());
            lnr_info.addView(view);
        }
    }

    /**
     * Empty and non-positive amounts set an error on the input layout. An amount above the
     * request's amount is replaced with that maximum instead.
     */
    private boolean checkAmtValidity(String amt) {
        if(amt.isEmpty()){
            t_amount.setError("Amount less than zero");
            return false;
        }
        else if(Double.parseDouble(amt)>Double.parseDouble(""+cashDeliveryInner.getAmount())){
            edt_amt.setText(""+cashDeliveryInner.getAmount());
            return false;
        }
        else if(Double.parseDouble(amt)<=0){
            t_amount.setError("Amount cannot zero");
            return false;
        }
        t_amount.setError(null);
        return true;
    }

    /**
     * Builds the label and value pairs for setData in display order. The request, branch, employee
     * and agent rows come first, and the amount rows are added last.
     */
    private ArrayList<HeadValModel> getArrayData() {
        ArrayList<HeadValModel> headValModels=new ArrayList<>();
        headValModels.add(new HeadValModel("TID:",AppHelper.checkvalue(cashDeliveryInner.getRequestId())));
        headValModels.add(new HeadValModel(getResources().getString(R.string.branch_code)+":",AppHelper.checkvalue(cashDeliveryInner.getBranchCode())));
        headValModels.add(new HeadValModel(getResources().getString(R.string.branch_name),AppHelper.checkvalue(cashDeliveryInner.getBranchName())));
        // The three employee rows follow cashDeliveryInner's sel_pos, so they change whenever the
        // spinner selection changes.
        headValModels.add(new HeadValModel(getResources().getString(R.string.b_employee_name)+":",getSelectedEmpName()));
        headValModels.add(new HeadValModel(getResources().getString(R.string.b_employee_mob)+":",getSelectedEmpMob()));
        headValModels.add(new HeadValModel(getResources().getString(R.string.b_employee_email)+":",getSelectedEmpEmail()));
        headValModels.add(new HeadValModel("Delivery "+getResources().getString(R.string.date_time)+":",AppHelper
                .convertDatefromt(AppHelper.checkvalue(cashDeliveryInner.getRequestDate()))));
        headValModels.add(new HeadValModel(getResources().getString(R.string.location)+":",AppHelper.checkvalue(cashDeliveryInner.getBranchLocation())));
        headValModels.add(new HeadValModel(getResources().getString(R.string.city)+":",AppHelper.checkvalue(cashDeliveryInner.getBranchCity())));
        headValModels.add(new HeadValModel(getResources().getString(R.string.pincode)+":",AppHelper.checkvalue(cashDeliveryInner.getPincode())));
        headValModels.add(new HeadValModel(getResources().getString(R.string.agent_id)+":",AppHelper.checkvalue(agentAccount.getAccResponseObj().getAgentID())));
        headValModels.add(new HeadValModel("Agent Name:",AppHelper.checkvalue(agentAccount.getAccResponseObj().getAgentName())));
        headValModels.add(new HeadValModel("Shop Name:",AppHelper.checkvalue(agentAccount.getAccResponseObj().getShopName())));
        // Amount rows are added only when the field has text. The words row gives the whole rupees
        // of that text.
        if(!Objects.requireNonNull(edt_amt.getText()).toString().isEmpty()){
            // The words row casts the parsed amount to int, so "1500.75" is shown as the words for
            // 1500.
            headValModels.add(new HeadValModel("Amount in Number:",getResources().getString(R.string.ruppee)+
                    edt_amt.getText().toString()+" /-"));
            headValModels.add(new HeadValModel("Amount in Words:",
                    EnglishNumberToWords.convert((int) Double.parseDouble(edt_amt.getText().toString()))));
        }
            return headValModels;
    }

    /**
     * sel_pos 1 reads employee 1's field and sel_pos 2 reads employee 2's. Any other value,
     * including 0 for the placeholder, gives "-".
     */
    private String getSelectedEmpMob() {
        switch (cashDeliveryInner.getSel_pos()){
            case 1:
                return AppHelper.checkvalue(cashDeliveryInner.getEmployeeMobileNumber1());
            case 2:
                return AppHelper.checkvalue(cashDeliveryInner.getEmployeeMobileNumber2());
            default:
                return "-";
        }
    }
    /**
     * Uses the same sel_pos mapping as getSelectedEmpMob, for the email.
     */
    private String getSelectedEmpEmail() {
        switch (cashDeliveryInner.getSel_pos()){
            case 1:
                return AppHelper.checkvalue(cashDeliveryInner.getEmployeeEmail1());
            case 2:
                return AppHelper.checkvalue(cashDeliveryInner.getEmployeeEmail2());
            default:
                return "-";
        }
    }

    /**
     * Uses the same sel_pos mapping as getSelectedEmpMob, for the name.
     */
    private String getSelectedEmpName() {
        switch (cashDeliveryInner.getSel_pos()){
            case 1:
                return AppHelper.checkvalue(cashDeliveryInner.getEmployeeName1());
            case 2:
                return AppHelper.checkvalue(cashDeliveryInner.getEmployeeName2());
            default:
                return "-";
        }
    }

    /**
     * With non-empty data, the wallets are rendered only when the response code is 0. With null or
     * empty data, a balance request is sent, and its reply returns here through onSuccess.
     */
    private void setBalanceUI(String data){
        if(data!=null&&!data.isEmpty()){

            Gson gson = new Gson();
            GetBalanceAgent getBalanceAgent = gson.fromJson(data, GetBalanceAgent.class);
            if(getBalanceAgent.getResponseCode()==0){
                rdgrp.removeAllViews();
                // Each radio button's ID is its index in the balances list. The click listener
                // captures that index to look up the wallet ID.
                RadioButton[] rb=new RadioButton[getBalanceAgent.getResponseObject().getBalances().size()];
                for (int i = 0; i < getBalanceAgent.getResponseObject().getBalances().size(); i++) {
                    rb[i]=new RadioButton(getApplicationContext());
                    rb[i].setText(String.format(" %s", getBalanceAgent.getResponseObject().getBalances().get(i).getWalletName() + ": "+getResources().getString(R.string.ruppee)+" " + AppHelper.getINRCurrencyFormat(getBalanceAgent.getResponseObject().getBalances().get(i).getBalance())));
                    rb[i].setId(i);
                    int finalI = i;
                    rb[i].setOnClickListener(view -> {
                        walletID=getBalanceAgent.getResponseObject().getBalances().get(finalI).getWalletID();
                    });
                    // A wallet whose name contains "aeps" in any case is checked and becomes
                    // walletID. If several match, the last one in the list sets walletID.
                    if(getBalanceAgent.getResponseObject().getBalances().get(i).getWalletName().toLowerCase().contains("aeps")||
                            getBalanceAgent.getResponseObject().getBalances().get(i).getWalletName().toLowerCase().contains("goaeps")){
                        rb[i].setChecked(true);
                        walletID=getBalanceAgent.getResponseObject().getBalances().get(i).getWalletID();
                    }
                    rdgrp.addView(rb[i]);
                }
            }
        }
        else {
            AppHelper.donttouch(this, progressBar);
            ApiHit.launchApiPOST("",ApiCollection.Wb.getBalance.getIntValue()
                    ,ApiCollection.Wb.getBalance.getStringValue(),this,this,this);
        }
    }

    @Override
    public void onSuccess(String Msg, int requestType) {
        Gson gson = new Gson();
        // A response with code 0 is cached under "getBalance_res" and rendered. Any other code
        // falls back to the cached copy only when it is non-empty, so setBalanceUI is not asked to
        // send yet another request.
        if (requestType == ApiCollection.Wb.getBalance.getIntValue()) {
            GetBalanceAgent getBalanceAgent = gson.fromJson(Msg, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0) {
                SharedPref.setData(this,"getBalance_res",Msg);
                setBalanceUI(Msg);
            }
            else{
                String cached=SharedPref.getData(this,"getBalance_res");
                if(cached!=null&&!cached.isEmpty()){
                    setBalanceUI(cached);
                }
            }
            AppHelper.touch(this, progressBar);
        }
        else if (requestType == ApiCollection.CashDelivery.reSendOtpAgainstRequestId.getIntValue()) {
            // Response code 0 shows a success-coloured snackbar and any other code an
            // error-coloured one. Both use the server's description.
            CommonModel commonModel=gson.fromJson(Msg,CommonModel.class);
            if (commonModel.getResponseCode() ==0) {
                showMsg(0, commonModel.getResponseDescription());
            }
            else{
                showMsg(1, commonModel.getResponseDescription());
              }
            AppHelper.touch(this, progressBar);
        }
        else if (requestType == ApiCollection.CashDelivery.validateOtpAndDoTransaction.getIntValue()) {
            // The transaction reply is read with the balance model, but only its response code and
            // description are used here.
            GetBalanceAgent getBalanceAgent=gson.fromJson(Msg,GetBalanceAgent.class);
            if(getBalanceAgent.getResponseCode()==0) {
                showMsg(0, getBalanceAgent.getResponseDescription());
                // On success the selection, amount, OTP and wallet inputs are hidden and the
                // receipt area is shown. The print and share buttons act on that receipt.
                lnr_wallets.setVisibility(View.GONE);
                btn_proceed.setVisibility(View.GONE);
                txt_resend.setVisibility(View.GONE);
                lnr_printpg.setVisibility(View.VISIBLE);
                txt_complete.setText("Cash Delivery Transaction Completed");
                findViewById(R.id.t_otp).setVisibility(View.GONE);
                findViewById(R.id.lnr_sel_emp).setVisibility(View.GONE);
                findViewById(R.id.lnr_amt).setVisibility(View.GONE);
                findViewById(R.id.txt_note).setVisibility(View.GONE);
                spnr.setVisibility(View.GONE);
            }else{
                showMsg(1, getBalanceAgent.getResponseDescription());
                // A failed transaction shows the description twice: once as a snackbar and once
                // through AppHelper.ShowError.
                AppHelper.ShowError(this,getBalanceAgent.getResponseDescription(),getResources().getString(R.string.iifl_requests));
            }
            AppHelper.touch(this,progressBar);
        }

    }

    @Override
    public void onFail(String Msg, int requestType) {

    }

    @Override
    public void retry() {

    }

    @Override
    protected void onDestroy() {
        // Constants.view is static. Clearing it stops it referencing this screen's view after
        // destruction, and the identity check leaves alone a view that another screen has set
        // since.
        if(Constants.view==lnr_printpg){
            Constants.view=null;
        }
        super.onDestroy();
    }

    /**
     * i == 0 selects the success colour and any other value the error colour. The snackbar is
     * moved to the top of the snackk coordinator by setting its layout gravity.
     */
    public void showMsg(int i, String newmsg) {
        Snackbar snackbar = Snackbar.make(snackk, newmsg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        params.anchorGravity = Gravity.TOP;
        snackbar.setTextColor(getColor(R.color.white));
        snackbar.setBackgroundTint(getColor(i == 0 ? R.color.colorSuccess : R.color.snack_error));
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }
}
