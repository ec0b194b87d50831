package com.pelmelor.business.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.GetBalanceAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so any view it registers sends clicks to this class.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {

    private Spinner rdgrp_wallets,spnrtype,drdgrp_wallets;
    private RadioGroup rdgrp_action;
    private RadioButton rdbtn_secugen,rdbtn_startek,rdbtn_startek_l1,rdbtn_mantra,rdbtn_mantra_iris,rdbtn_mantra_l,rdbtn_morpho,
            rdbtn_morpho_l1,rdbtn_precision,rdbtn_precision_l1,rdbtn_evolute,rdbtn_evolute_l1,rdbtn_face,rdbtn_aratek_l1;
    private RadioButton rdbtn_uid,rdbtn_vid;
    private TextInputLayout rel2,rel3,rel10,rel11;
    private RelativeLayout rel12;

    private RelativeLayout rel_status;
    private                 TextInputEditText edt_aadhar,edt_bank,edt_mob,edt_deposit_amt,edt_withdrawal_amt;

    TextInputEditText edt_aadhar_num;
    private TextView txt_name,txt_bankname,txt_aadhaar_no,txt_client_ref_no,txt_shopnname,txt_amt,txt_date_tym,txt_status,txt_load,txt_powered_by,
            txt_tran_mode,txt_finger,txt_mob,discription_txt2,dtxt_finger,txt_reco,tv_aadhar_note,tv_mobile_number_note;
    private TextView tool_title;
    private View v_reco;
    private Button btn_ok;
    private CheckBox chck_udai;
    private LinearLayout ll_bankname,ll_aadhaar_no,ll_client_ref_no,ll_payment_ui,ll_shopname,lnr_ui,lnr_record,lnr_amt,ll_select_bank_ui;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    private View pb;
    /**
     * Starts as "-" rather than null, so it can be read or compared before any capture sets it.
     */
    private String pidData = "-";
    private String responseXml = "";
    String requestType;
    private ProgressDialog progressDialog;
    /**
     * Starts empty rather than null so it can be concatenated or compared before a wallet is
     * chosen; the same holds for the other "" fields here.
     */
    private String walletID="";
    private String bankInn="";
    /**
     * Unlike its neighbours this has no initializer, so it is null until assigned.
     */
    private String bank_name;
    private String selected_device = "";
    private String rbl_url = "";
    private String bioTxnType = "";
    private JSONObject intervalJsonObject;
    private Dialog dialog;
    ImageView gmail,whatsapp,img_printer,img_bprinter,img_download,bnk_logo;
    private ImageView btn_setup,iv_default_bank,dbtn_setup;

    /**
     * Null until assigned, unlike the eagerly created lists below.
     */
    private HashMap<String, DeviceModel> deviceModelHashMapList;

    private String selected_device_name = "";
    /**
     * Both lists are created with the fragment, so they are never null at construction.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    boolean isMerchantBioAuth;

    AppCompatButton btn_amt_deposit,btn_amt_withdrawal,btn_bio_authentication,btn_mini_statement_option,btn_balance_enq_option,btn_balance_enq,btn_mini_statement,btn_cash_withdraw_option;

    ArrayAdapter mydevAdapter;
    boolean isCashDeposit,isCashWithdrawal;
    LinearLayout ll_aadhaar_deposit, ll_aadhaar_witdrawal, ll_instant_bank;
    private TextView tv_selected_device_name;
    private boolean isDeposit;
    private TextView tv_mini_statement_offer;
    /**
     * Starts at zero, earlier than any real clock reading.
     */
    private long mLastClickTime = 0L;

    // Retry callback that does nothing.
    RetryInternet retry = () -> {};

}
