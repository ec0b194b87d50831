package com.pelmelor.business.fragments;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineIntegration  extends Fragment implements View.OnClickListener {
    private Spinner spnrtype,rdgrp_wallets,drdgrp_wallets;
    ImageView bnk_logo;
    private TextView txt_powered_by;
        private String bank_name;

    private ProgressDialog progressDialog;
    private TextInputEditText edt_bank;
    private TextInputEditText edt_aadhar, edt_mob, edt_withdrawal_amt, edt_deposit_amt;
    private TextInputLayout rel10, rel2, rel3;
    private RelativeLayout rel12;
    private Dialog dialog;
    private Button btn_ok;
    private ImageView btn_setup;
    private CheckBox chck_udai;
    private RadioButton rdbtn_uid, rdbtn_vid;
    private RadioGroup rdgrp_action;


    private TextView txt_finger, txt_load, tool_title;

    AppCompatButton btn_balance_enq,btn_mini_statement;
    private View pb;

    private String pidData = "-", responseXml = "";
    private String walletID = "", bankInn = "", selected_device = "";
    private boolean isDeposit;

    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    /**
     * A no-op handed to the status request as its retry action.
     */
    RetryInternet retry = () -> {};

    @Override
    public void onDestroy() {
        super.onDestroy();

          dialog = null;
          rel10 = null;
          rel2 = null;
          rel3 = null;
          edt_aadhar = null;
          edt_mob = null;
          edt_withdrawal_amt = null;
          edt_deposit_amt = null;
          edt_bank = null;
          pidData = null;
          responseXml = null;
          walletID = null;
          bankInn = null;
          spnrtype = null;
          rdgrp_wallets = null;
          selected_device = null;
          btn_setup = null;
          btn_ok = null;
          rel12 = null;
         arrayList = null;
         deviceModelArrayList = null;
         pb = null;
         txt_finger = null;
         txt_load = null;
         drdgrp_wallets = null;
         chck_udai = null;
         rdbtn_uid = null;
         rdbtn_vid = null;
         retry = null;
        apiHitInterface = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_machine_integration_new, container, false);

        AppHelper.showLogs(MachineIntegration.class.getCanonicalName() + " open");
        // Must run before the Crashlytics call in the catch block below, which needs a default
        // Firebase app.
        FirebaseApp.initializeApp(requireContext());


        progressDialog = new ProgressDialog(requireActivity());
        // The back key and outside touches cannot dismiss this dialog; it has to be closed in
        // code.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");

        bnk_logo = v.findViewById(R.id.bnk_logo);
        txt_powered_by = v.findViewById(R.id.txt_powered_by);
        // Read from the host activity's intent, not from this fragment's arguments, so the two
        // sources must agree on deposit mode.
        isDeposit = requireActivity().getIntent().getBooleanExtra("isDeposit", false);


            // The flags are checked in this order and the first true one wins, so paytm beats rbl
            // and nsdl; with none set the screen falls back to Kotak.
            if (requireArguments().getBoolean("paytm", false)) {
            bank_name = "Paytm";


            // Caching is off both on disk and in memory, so the bundled logo is decoded again each
            // time the view is created.
            Glide.with(requireActivity()).
                        load(R.drawable.paytm).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        } else if (requireArguments().getBoolean("rbl", false)) {
            bank_name = "RBL";



                Glide.with(requireActivity()).
                        load(R.drawable.rbl).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        } else if (requireArguments().getBoolean("nsdl", false)) {
            bank_name = "NSDL";



                Glide.with(requireActivity()).
                        load(R.drawable.nsdl_img).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        } else {
            bank_name = "Kotak";


                Glide.with(requireActivity()).
                        load(R.drawable.kotak_logo).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        }


        // Runs before the status request and visibility setup below, which use pb, txt_load,
        // rdgrp_action and tool_title; none of them is assigned earlier in this method.
        init(v);
        apply(v);

        AppHelper.picRuntime(requireActivity());

        // While the geoTag preference is true, only the location prompt is shown and the
        // onboarding status request below is never sent.
        if(SharedPref.getBoolean(requireActivity(),"geoTag")) {
            AppHelper.alertDialog(requireActivity(),
                    "Please update your Shop's Location Tag: \n" +
                            "1. Go to your shop \n" +
                            "2.Click on GeoLocation in your Acme Merchant app. \n" +
                            "3.Update your Shop's Location. \n\n" +
                            "कृपया अपनी दुकान का स्थान टैग अपडेट करें: \n" +
                            "1.अपनी दुकान पर जाओ \n" +
                            "2.अपने Acme Merchant ऐप में GeoLocation पर क्लिक करें \n" +
                            "3.अपनी दुकान का स्थान अपडेट करें",
                            requireActivity().getResources().getString(R.string.app_name),
                            "Lets go",
                            requireActivity().getResources().getString(R.string.cancel),
                            2700,apiHitInterface,false,R.drawable.appicon
                    );
        } else {
             try {
                 JSONObject obj = new JSONObject();
                 // A fresh random id is made for every status request, so two openings of this
                 // screen never share one.
                 obj.put("uuid", UUID.randomUUID().toString());
                 // bank_name is always set by the branch above, so this cannot be null; the Kotak
                 // fallback maps to FPAY rather than to its own name.
                 if(bank_name.equalsIgnoreCase("paytm")) {
                     obj.put("serviceProvider", "PAYTM");
                 } else if(bank_name.equalsIgnoreCase("rbl")) {
                     obj.put("serviceProvider", "RBL");
                 } else if(bank_name.equalsIgnoreCase("nsdl")) {
                     obj.put("serviceProvider", "NSDL");
                 } else {
                     obj.put("serviceProvider", "FPAY");
                 }

                 // When isAPAY is set, this replaces whichever provider was chosen above, because
                 // put overwrites an existing key; FPAYAP then applies to every bank.
                 if (requireArguments().getBoolean("isAPAY", false)) {
                 obj.put("serviceProvider", "FPAYAP");
                 }

                AppHelper.donttouch(requireActivity(), pb);
                txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                 AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.Agent.onboardStatus.getIntValue(), ApiCollection.Agent.onboardStatus.getStringValue(), requireActivity(), apiHitInterface, retry);

            } catch(JSONException err) {
                 FirebaseCrashlytics.getInstance().recordException(err);
                 AppHelper.showLogs(err.getMessage());
             }

        }

        // Shows only the first stored AePS notice. If reading the database fails, the error is
        // only logged and the banner keeps its layout visibility.
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());
            ArrayList<NotiModel> notiModels = databaseHelper.getNotiByTtypeList("AePS");
            if (notiModels.size() > 0) {
                TextView txt_noti_msg = (TextView) v.findViewById(R.id.txt_noti_msg);
                txt_noti_msg.setText(notiModels.get(0).getMessage());
                v.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
            } else {
                 v.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
            }
        } catch(Exception err) {
              AppHelper.showLogs(err.getMessage());
        }

        // Aadhaar Pay mode shows the action choice and titles the screen with the bank name, for
        // example "Aadhaar Pay RBL"; balance enquiry and mini statement are hidden here.
        if (requireArguments().getBoolean("aadhar", false)) {
            rdgrp_action.setVisibility(View.VISIBLE);
            String appName = requireActivity().getResources().getString(R.string.aadhaar_pay) + " " + bank_name;
            tool_title.setText(appName);
            btn_balance_enq.setVisibility(View.GONE);
            btn_mini_statement.setVisibility(View.GONE);
        } else {
            // Deposit mode also hides the bank logo and its caption, not just the enquiry buttons.
            if (isDeposit) {
            btn_balance_enq.setVisibility(View.GONE);
            btn_mini_statement.setVisibility(View.GONE);
        bnk_logo.setVisibility(View.GONE);
        txt_powered_by.setVisibility(View.GONE);
        } else {
                btn_balance_enq.setVisibility(View.VISIBLE);
                btn_mini_statement.setVisibility(View.VISIBLE);
                bnk_logo.setVisibility(View.VISIBLE);
                txt_powered_by.setVisibility(View.VISIBLE);
          }
        }

        return v;

    }


}
