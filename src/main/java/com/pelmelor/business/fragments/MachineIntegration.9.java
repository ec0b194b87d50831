package com.pelmelor.business.fragments;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import java.util.Locale;
import java.util.Random;

public class MachineIntegration extends Fragment implements View.OnClickListener {

    AppCompatButton btn_cash_withdraw_option, btn_mini_statement_option,btn_bio_authentication,btn_balance_enq_option;
    private TextView discription_txt2,tool_title,tv_mobile_number_note,tv_aadhar_note,tv_mini_statement_offer;
    private LinearLayout lnr_ui, lnr_record, ll_shopname, ll_bankname, ll_client_ref_no, lnr_amt,
            ll_select_bank_ui, ll_payment_ui,ll_aadhaar_no;
    LinearLayout ll_instant_bank,ll_aadhaar_witdrawal,ll_aadhaar_deposit;
    private RadioButton rdbtn_vid, rdbtn_uid,rdbtn_face,rdbtn_mantra_iris;
    private String pidData = "-";
    private ImageView btn_setup,iv_default_bank;
    private RadioGroup rdgrp_action;
    private RadioButton rdbtn_mantra, rdbtn_evolute, rdbtn_startek,
            rdbtn_evolute_l1, rdbtn_secugen, rdbtn_morpho, rdbtn_startek_l1,rdbtn_precision,rdbtn_precision_l1,
            rdbtn_mantra_l, rdbtn_morpho_l1, rdbtn_aratek_l1;
    private TextView txt_load, txt_mob, txt_name, txt_shopnname, txt_reco, txt_client_ref_no, txt_date_tym, txt_tran_mode,
            txt_finger, txt_bankname, txt_amt, txt_aadhaar_no, tv_selected_device_name, txt_status;
    private String responseXml = "";
    private String selected_device = "";
    private RelativeLayout rel12,rel_status;
    private CheckBox chck_udai;
    private Spinner rdgrp_wallets,spnrtype;
    private  TextInputEditText edt_aadhar,edt_deposit_amt,edt_mob,edt_bank;
    private TextInputEditText edt_withdrawal_amt;
    private TextInputLayout rel10,rel11,rel2,rel3;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    private Button btn_ok;
    private View pb, v_reco;


    ImageView img_bprinter, img_printer, img_download, gmail, whatsapp;
    AppCompatButton btn_amt_withdrawal,btn_balance_enq,btn_mini_statement,btn_amt_deposit;
    private boolean isDeposit;
    private String bank_name;


    /**
     * Returns true only when pidData already holds a capture result; otherwise it starts a capture
     * (or shows an error) and returns false, so callers must wait for the result to arrive
     * asynchronously through getFingerPrint before proceeding.
     */
    private boolean getPid() {
        if (AppHelper.checkvalue(pidData).equals("-")) {
            // The error is shown only when both no device radio is checked and selected_device is
            // empty; either one alone lets the capture go ahead.
            if (rdgrp_action.getCheckedRadioButtonId() == -1 && selected_device.isEmpty()) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.select_machine),
                        requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            } else {
                try {
                    AppHelper.showLogs("selected_device: " + selected_device);
                    Intent intent;
                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                        AppHelper.showLogs("intent action : in.gov.uidai.rdservice.face.CAPTURE");
                        intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        // bank_name must be non-null here; a null value throws inside the try and
                        // is handled like a failed launch. Kotak and NSDL get freshly built PID
                        // options with a new txnId, while other banks send responseXml unchanged.
                        if (bank_name.equalsIgnoreCase("Kotak")||bank_name.equalsIgnoreCase("NSDL")) {
                            responseXml = createPidOptions();
                            // The face capture app reads its options from the "request" extra,
                            // while the iris and fingerprint branches use "PID_OPTIONS".
                            intent.putExtra("request", responseXml);
                        }
                        else
                            intent.putExtra("request", responseXml);
                    } else if ("com.mantra.mis100v2.rdservice".equals(selected_device)) {
                        intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
                        intent.putExtra("PID_OPTIONS", responseXml);
                    } else {
                        intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", responseXml);
                    }

                    // Limiting the intent to the selected device's package means that if that app
                    // is not installed, launch throws and the catch below offers to install it,
                    // rather than another app answering the capture.
                    intent.setPackage(selected_device);
                    getFingerPrint.launch(intent);
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                    // The install prompt is posted to the main thread so the dialog is always
                    // shown from the UI thread.
                    ContextCompat.getMainExecutor(requireActivity()).execute(this::downloadRequiredApp);
                }
            }
            return false;
        } else {
            return true;
        }
    }



    /**
     * Builds a PID options document in which only pidVer and the txnId param carry values; every
     * other Opts attribute is sent empty.
     */
    private String createPidOptions() {
        String txn = getRandomNumber();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PidOptions ver=\"1.0\" env=\"P\">\n"
                + "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\""
                + "" + "\" pCount=\"" + "" + "\" pType=\"" + "" + "\" format=\"" + "" + "\""
                + " pidVer=\"" + "2.0" + "\" timeout=\"" + "" + "\" otp=\"" + ""
                + "\"  wadh=\"" + "" + "\" posh=\"" + "" + "\" />\n"
                + "   <CustOpts>\n" +
                "      <Param name=\"txnId\" value=\"" + txn + "\"/>\n" +
                "      <Param name=\"purpose\" value=\"auth\"/>\n" +
                "      <Param name=\"language\" value=\"en\"/>\n" +
                "   </CustOpts>\n</PidOptions>";



    }

    /**
     * Returns an 8-digit string: nextInt(90000000) gives 0 to 89999999, and adding 10000000 gives
     * 10000000 to 99999999.
     */
    private String getRandomNumber() {
        // A new generator is seeded from System.nanoTime() on each call, so back-to-back calls
        // still get different seeds.
        Random random = new Random(System.nanoTime());
        Integer randomWithNextInt = random.nextInt(90000000 ) + 10000000;
        return Integer.toString(randomWithNextInt);
    }

    /**
     * bank_name and isDeposit must be set before this runs, because both are read here to decide
     * which devices, banks and buttons are shown.
     */
    public void init(View view) {
        rdbtn_uid = view.findViewById(R.id.rdbtn_uid);
        rdbtn_vid = view.findViewById(R.id.rdbtn_vid);
        chck_udai = view.findViewById(R.id.chck_udai);

        // The checkbox label switches to the acceptance wording while checked and goes back to the
        // resource text when unchecked.
        chck_udai.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                chck_udai.setText("I accept the conditions mentioned below:");
            } else {
                chck_udai.setText(getResources().getString(R.string.uadi_auth));
            }

        });


        ll_aadhaar_witdrawal  = view.findViewById(R.id.ll_aadhaar_witdrawal);
        ll_aadhaar_deposit  = view.findViewById(R.id.ll_aadhaar_deposit);
        ll_instant_bank  = view.findViewById(R.id.ll_instant_bank);

        rel12 = view.findViewById(R.id.rel12);
        rel12 = view.findViewById(R.id.rel12);
        txt_load = view.findViewById(R.id.txt_load);
        tool_title = view.findViewById(R.id.txt_title);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_amt_withdrawal = view.findViewById(R.id.btn_amt_withdrawal);
        btn_balance_enq = view.findViewById(R.id.btn_balance_enq);
        btn_mini_statement = view.findViewById(R.id.btn_mini_statement);
        btn_amt_deposit = view.findViewById(R.id.btn_amt_deposit);
        pb = view.findViewById(R.id.pb);
        btn_setup = view.findViewById(R.id.btn_setup);
        txt_finger = view.findViewById(R.id.txt_finger);
        txt_mob = view.findViewById(R.id.txt_mob);
        txt_name = view.findViewById(R.id.txt_name);
        txt_date_tym = view.findViewById(R.id.txt_date_tym);
        txt_tran_mode = view.findViewById(R.id.txt_tran_mode);
        txt_bankname = view.findViewById(R.id.txt_bankname);
        txt_amt = view.findViewById(R.id.txt_amt);
        rdgrp_action = view.findViewById(R.id.rdGrpAction);
        img_bprinter = view.findViewById(R.id.img_bprinter);
        img_printer = view.findViewById(R.id.img_printer);
        img_download = view.findViewById(R.id.img_download);
        gmail = view.findViewById(R.id.gmail);
        whatsapp = view.findViewById(R.id.whatsapp);


        rdbtn_face = view.findViewById(R.id.rdbtn_face);
        rdbtn_face.setOnClickListener(this);
        rdbtn_face.setVisibility(View.GONE);

        rdbtn_mantra_iris = view.findViewById(R.id.rdbtn_mantra_iris);
        rdbtn_mantra_iris.setOnClickListener(this);


        // The face option is always hidden, and the iris option is shown only for Kotak and NSDL,
        // which are the same banks that get freshly built PID options in getPid.
        if (bank_name.equalsIgnoreCase("Kotak")) {
            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
        } else if (bank_name.equalsIgnoreCase("NSDL")) {
            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
        }else {
            rdbtn_face.setVisibility(View.GONE);
            rdbtn_mantra_iris.setVisibility(View.GONE);
        }

        rdbtn_mantra = view.findViewById(R.id.rdbtn_mantra);
        rdbtn_mantra.setOnClickListener(this);
        rdbtn_morpho = view.findViewById(R.id.rdbtn_morpho);
        rdbtn_morpho.setOnClickListener(this);
        rdbtn_startek = view.findViewById(R.id.rdbtn_startek);
        rdbtn_startek.setOnClickListener(this);
        rdbtn_startek_l1 = view.findViewById(R.id.rdbtn_startek_l1);
        rdbtn_startek_l1.setOnClickListener(this);
        rdbtn_secugen = view.findViewById(R.id.rdbtn_secugen);
        rdbtn_secugen.setOnClickListener(this);
        rdbtn_precision = view.findViewById(R.id.rdbtn_precision);
        rdbtn_precision.setOnClickListener(this);
        rdbtn_precision_l1 = view.findViewById(R.id.rdbtn_precision_l1);
        rdbtn_precision_l1.setOnClickListener(this);
        rdbtn_evolute = view.findViewById(R.id.rdbtn_evolute);
        rdbtn_evolute.setOnClickListener(this);
        rdbtn_mantra_l = view.findViewById(R.id.rdbtn_mantra_l);
        rdbtn_mantra_l.setOnClickListener(this);
        rdbtn_morpho_l1 = view.findViewById(R.id.rdbtn_morpho_l1);
        rdbtn_morpho_l1.setOnClickListener(this);
        rdbtn_evolute_l1 = view.findViewById(R.id.rdbtn_evolute_l1);
        rdbtn_evolute_l1.setOnClickListener(this);
        rdbtn_evolute_l1.setVisibility(View.GONE);

        rdbtn_aratek_l1 = view.findViewById(R.id.rdbtn_aratek_l1);
        rdbtn_aratek_l1.setOnClickListener(this);
        rdbtn_aratek_l1.setVisibility(View.GONE);

        TextView tv_500 = view.findViewById(R.id.tv_500);
        // Locale.US keeps the digits ASCII whatever the device locale is, so 500 is always
        // rendered as the rupee string followed by "500".
        tv_500.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),500));
        tv_500.setOnClickListener(this);
        TextView tv_1000 = view.findViewById(R.id.tv_1000);
        tv_1000.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),1000));
        tv_1000.setOnClickListener(this);
        TextView tv_2000 = view.findViewById(R.id.tv_2000);
        tv_2000.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),2000));
        tv_2000.setOnClickListener(this);
        TextView tv_5000 = view.findViewById(R.id.tv_5000);
        tv_5000.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),5000));
        tv_5000.setOnClickListener(this);


        ImageButton ib_hdfc = view.findViewById(R.id.ib_hdfc);
        ib_hdfc.setOnClickListener(this);
        ImageButton ib_axis = view.findViewById(R.id.ib_axis);
        ib_axis.setOnClickListener(this);
        ImageButton ib_icici = view.findViewById(R.id.ib_icici);
        ib_icici.setOnClickListener(this);
        ImageButton ib_citi = view.findViewById(R.id.ib_citi);
        ib_citi.setOnClickListener(this);
        ImageButton ib_sbi = view.findViewById(R.id.ib_sbi);
        ib_sbi.setOnClickListener(this);
        ImageButton ib_ubi = view.findViewById(R.id.ib_ubi);
        ib_ubi.setOnClickListener(this);
        ImageButton ib_pnb = view.findViewById(R.id.ib_pnb);
        ib_pnb.setOnClickListener(this);
        ImageButton ib_boi = view.findViewById(R.id.ib_boi);
        ib_boi.setOnClickListener(this);
        ImageButton ib_ippb = view.findViewById(R.id.ib_ippb);
        ib_ippb.setOnClickListener(this);
        // In deposit mode the SBI button is swapped for HDFC, and balance enquiry and mini
        // statement are hidden; otherwise the reverse applies.
        if (isDeposit){
            ib_sbi.setVisibility(View.GONE);
            ib_hdfc.setVisibility(View.VISIBLE);

            btn_balance_enq.setVisibility(View.GONE);
            btn_mini_statement.setVisibility(View.GONE);
        }
        else {
            ib_sbi.setVisibility(View.VISIBLE);
            ib_hdfc.setVisibility(View.GONE);

            btn_balance_enq.setVisibility(View.VISIBLE);
            btn_mini_statement.setVisibility(View.VISIBLE);
        }

        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        rel10 = view.findViewById(R.id.rel10);
        rel2 = view.findViewById(R.id.rel2);
        rel3 = view.findViewById(R.id.rel3);
        edt_aadhar = view.findViewById(R.id.edt_aadhar);
        tv_aadhar_note = view.findViewById(R.id.tv_aadhar_note);
        edt_mob = view.findViewById(R.id.edt_mob);
        tv_mobile_number_note = view.findViewById(R.id.tv_mobile_number_note);
        edt_withdrawal_amt = view.findViewById(R.id.edt_withdrawal_amt);
        edt_withdrawal_amt.setFocusable(true);

        rel11= view.findViewById(R.id.rel11);
        edt_deposit_amt = view.findViewById(R.id.edt_deposit_amt);
        edt_deposit_amt.setFocusable(true);
        edt_bank = view.findViewById(R.id.edt_bank);
        spnrtype = view.findViewById(R.id.spnrtype);
        tv_selected_device_name = view.findViewById(R.id.tv_selected_device_name);
        txt_reco = view.findViewById(R.id.txt_reco);
        v_reco = view.findViewById(R.id.v_reco);
        lnr_record = view.findViewById(R.id.lnr_record);
        lnr_amt = view.findViewById(R.id.lnr_amt);
        ll_bankname = view.findViewById(R.id.ll_bankname);
        ll_client_ref_no = view.findViewById(R.id.ll_client_ref_no);
        ll_shopname = view.findViewById(R.id.ll_shopname);
        ll_aadhaar_no = view.findViewById(R.id.ll_aadhaar_no);
        lnr_ui = view.findViewById(R.id.lnr_ui);
        txt_client_ref_no = view.findViewById(R.id.txt_client_ref_no);
        txt_shopnname = view.findViewById(R.id.txt_shopnname);
        txt_aadhaar_no = view.findViewById(R.id.txt_aadhaar_no);
        iv_default_bank = view.findViewById(R.id.iv_default_bank);
        rel_status = view.findViewById(R.id.rel_status);
        txt_status = view.findViewById(R.id.txt_status);
        discription_txt2 = view.findViewById(R.id.discription_txt2);
        btn_cash_withdraw_option = view.findViewById(R.id.btn_cash_withdraw_option);
        btn_mini_statement_option = view.findViewById(R.id.btn_mini_statement_option);
        tv_mini_statement_offer = view.findViewById(R.id.tv_mini_statement_offer);
        btn_balance_enq_option = view.findViewById(R.id.btn_balance_enq_option);
        ll_select_bank_ui = view.findViewById(R.id.ll_select_bank_ui);
        ll_payment_ui = view.findViewById(R.id.ll_payment_ui);
        btn_bio_authentication = view.findViewById(R.id.btn_bio_authentication);

        RelativeLayout relativeLayout = view.findViewById(R.id.rel_bottom_sheet);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(relativeLayout);
        // Hideable must be true before the sheet is moved to STATE_HIDDEN below, and with dragging
        // turned off only code changes its state.
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        // choose the desired height
        try {
            // The peek height is set to the full screen height; if this fails, the behavior keeps
            // its default peek height.
            int dev = getResources().getDisplayMetrics().heightPixels;
            mBottomSheetBehavior1.setPeekHeight(dev);
        }catch (Exception e){
        }
        // set the initial state of the BottomSheet (e.g. hidden)
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        View img_cross = view.findViewById(R.id.img_cross);
        // Closing the sheet also clears the entered data and resets the transaction options, so
        // reopening it starts from an empty form.
        img_cross.setOnClickListener(view1 -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            clearData();
            showTxnOption(false);

        });
    }



    /**
     * This function is used to show alert to download the app if user is failed to provide the required application
     */
    private void downloadRequiredApp() {
        // This is reached only when launching the capture intent fails, for example when the
        // selected device's app is missing.
        AppHelper.downloadAlertDialog(requireActivity(),requireActivity().getResources().getString(R.string.install_req_app),
                requireActivity().getResources().getString(R.string.error),requireActivity().getResources().getString(R.string.install),
                requireActivity().getResources().getString(R.string.ok),2705,apiHitInterface,false,
                R.drawable.appicon);
    }

}
