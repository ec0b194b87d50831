/*
 * Holds typed references to the views this class lists from the activity_machine_integration_new
 * layout, so callers reach them as fields instead of looking each one up. An instance comes from
 * inflate, which inflates the layout and can attach it to a parent, or from bind, which takes a
 * tree that is already inflated; both inflate overloads end in bind. bind looks up each id in a
 * fixed order under the root, wraps the R.id.pb view in a ProgressShowBinding, and passes every
 * result to the private constructor, which only stores them. If any lookup comes back null, bind
 * throws a NullPointerException naming the first missing id, so no instance exists with a view
 * absent. The root must be a CoordinatorLayout, which getRoot returns.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Instances never change: every field is final and set once in the constructor. The constructor is
 * private and is called only from bind, so bind is the one way to get an object.
 */
public final class ActivityMachineIntegrationNewBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree. It is kept private and reached only through getRoot, already
   * typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind fills each public field below with the view found under its matching R.id value, and it
   * builds no instance if any lookup fails, so none of these is null once the object exists.
   */
  @NonNull
  public final ImageView app;

  @NonNull
  public final TextView avb;

  @NonNull
  public final ImageView bnkLogo;

  @NonNull
  public final AppCompatButton btnAmtDeposit;

  @NonNull
  public final AppCompatButton btnAmtWithdrawal;

  @NonNull
  public final AppCompatButton btnBalanceEnq;

  @NonNull
  public final AppCompatButton btnBalanceEnqOption;

  @NonNull
  public final AppCompatButton btnBioAuthentication;

  @NonNull
  public final AppCompatButton btnCashWithdrawOption;

  @NonNull
  public final AppCompatButton btnMiniStatement;

  @NonNull
  public final AppCompatButton btnMiniStatementOption;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * Typed ImageView rather than a button class, so any click handling goes through the plain View
   * API.
   */
  @NonNull
  public final ImageView btnSetup;

  @NonNull
  public final TextView c;

  @NonNull
  public final CheckBox chckUdai;

  @NonNull
  public final TextView dd;

  @NonNull
  public final TextView discriptionTxt2;

  @NonNull
  public final TextInputEditText edtAadhar;

  @NonNull
  public final TextInputEditText edtBank;

  @NonNull
  public final TextInputEditText edtDepositAmt;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtWithdrawalAmt;

  /**
   * The ImageButton fields through ibUbi are separate lookups with nothing grouping them. Code
   * that treats them as a set must list them itself.
   */
  @NonNull
  public final ImageButton ibAxis;

  @NonNull
  public final ImageButton ibBoi;

  @NonNull
  public final ImageButton ibCiti;

  @NonNull
  public final ImageButton ibHdfc;

  @NonNull
  public final ImageButton ibIcici;

  @NonNull
  public final ImageButton ibIppb;

  @NonNull
  public final ImageButton ibPnb;

  @NonNull
  public final ImageButton ibSbi;

  @NonNull
  public final ImageButton ibUbi;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView ivDefaultBank;

  /**
   * The ll and lnr containers are checked in bind only for presence and class, never for which
   * children they hold.
   */
  @NonNull
  public final LinearLayout llAadhaarDeposit;

  @NonNull
  public final LinearLayout llAadhaarNo;

  @NonNull
  public final LinearLayout llAadhaarWitdrawal;

  @NonNull
  public final LinearLayout llBankname;

  @NonNull
  public final LinearLayout llClientRefNo;

  @NonNull
  public final LinearLayout llInstantBank;

  @NonNull
  public final LinearLayout llPaymentUi;

  @NonNull
  public final LinearLayout llSelectBankUi;

  @NonNull
  public final LinearLayout llShopname;

  @NonNull
  public final LinearLayout lnrAmt;

  @NonNull
  public final LinearLayout lnrRecord;

  @NonNull
  public final LinearLayout lnrShareOption;

  /**
   * lnrShowTxnOption and lnrTop are typed RelativeLayout, unlike lnrAmt, lnrRecord, lnrShareOption
   * and lnrUi, which are LinearLayout. Casting these two to LinearLayout would fail at run time.
   */
  @NonNull
  public final RelativeLayout lnrShowTxnOption;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrUi;

  /**
   * Not a view but the ProgressShowBinding that bind builds from the view with id R.id.pb. That
   * view itself is reached only through this nested binding, since it is not stored as a field
   * here.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioGroup rdbgrpUuidorvid;

  @NonNull
  public final RadioButton rdbtnUid;

  @NonNull
  public final RadioButton rdbtnVid;

  /**
   * Typed Spinner, so its selection is read with Spinner methods such as getSelectedItem, not with
   * RadioGroup methods.
   */
  @NonNull
  public final Spinner rdgrpWallets;

  /**
   * rel10, rel11, rel2 and rel3 are TextInputLayout while rel12 is a RelativeLayout, so the rel
   * fields cannot be handled as one type.
   */
  @NonNull
  public final TextInputLayout rel10;

  @NonNull
  public final TextInputLayout rel11;

  @NonNull
  public final RelativeLayout rel12;

  @NonNull
  public final TextInputLayout rel2;

  @NonNull
  public final TextInputLayout rel3;

  @NonNull
  public final RelativeLayout relBottomSheet;

  @NonNull
  public final RelativeLayout relStatus;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final Spinner spnrtype;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView ttBankname;

  @NonNull
  public final TextView ttShopname;

  @NonNull
  public final TextView ttid;

  /**
   * Fields, constructor parameters and lookups all follow the same text order of names, which puts
   * tv500 after tv2000. Keeping the three lists aligned makes an added or removed view easy to
   * check.
   */
  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv2000;

  @NonNull
  public final TextView tv500;

  @NonNull
  public final TextView tv5000;

  @NonNull
  public final TextView tvAadhaarNo;

  @NonNull
  public final TextView tvAadharNote;

  @NonNull
  public final TextView tvBottomGap;

  @NonNull
  public final TextView tvClientRefNo;

  @NonNull
  public final TextView tvMiniStatementOffer;

  @NonNull
  public final TextView tvMobileNumberNote;

  @NonNull
  public final TextView tvSelectedDeviceName;

  @NonNull
  public final TextView txtAadhaarNo;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtAmtt;

  @NonNull
  public final TextView txtAvailBal;

  @NonNull
  public final TextView txtBankname;

  @NonNull
  public final TextView txtClientRefNo;

  @NonNull
  public final TextView txtDateTym;

  @NonNull
  public final TextView txtFinger;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtPoweredBy;

  @NonNull
  public final TextView txtReco;

  @NonNull
  public final TextView txtShopnname;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTranMode;

  /**
   * Held as a plain View, so only View methods are available without a cast. bind checks only that
   * a view with R.id.v_reco exists, not its class.
   */
  @NonNull
  public final View vReco;

  /**
   * Only stores its arguments and runs no checks, relying on bind to have confirmed that each view
   * exists. The argument list in bind's final call must match this parameter order exactly, since
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityMachineIntegrationNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView app, @NonNull TextView avb, @NonNull ImageView bnkLogo,
      @NonNull AppCompatButton btnAmtDeposit, @NonNull AppCompatButton btnAmtWithdrawal,
      @NonNull AppCompatButton btnBalanceEnq, @NonNull AppCompatButton btnBalanceEnqOption,
      @NonNull AppCompatButton btnBioAuthentication, @NonNull AppCompatButton btnCashWithdrawOption,
      @NonNull AppCompatButton btnMiniStatement, @NonNull AppCompatButton btnMiniStatementOption,
      @NonNull MaterialButton btnOk, @NonNull ImageView btnSetup, @NonNull TextView c,
      @NonNull CheckBox chckUdai, @NonNull TextView dd, @NonNull TextView discriptionTxt2,
      @NonNull TextInputEditText edtAadhar, @NonNull TextInputEditText edtBank,
      @NonNull TextInputEditText edtDepositAmt, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtWithdrawalAmt, @NonNull ImageButton ibAxis,
      @NonNull ImageButton ibBoi, @NonNull ImageButton ibCiti, @NonNull ImageButton ibHdfc,
      @NonNull ImageButton ibIcici, @NonNull ImageButton ibIppb, @NonNull ImageButton ibPnb,
      @NonNull ImageButton ibSbi, @NonNull ImageButton ibUbi, @NonNull ImageView imgBack,
      @NonNull ImageView imgCross, @NonNull ImageView ivDefaultBank,
      @NonNull LinearLayout llAadhaarDeposit, @NonNull LinearLayout llAadhaarNo,
      @NonNull LinearLayout llAadhaarWitdrawal, @NonNull LinearLayout llBankname,
      @NonNull LinearLayout llClientRefNo, @NonNull LinearLayout llInstantBank,
      @NonNull LinearLayout llPaymentUi, @NonNull LinearLayout llSelectBankUi,
      @NonNull LinearLayout llShopname, @NonNull LinearLayout lnrAmt,
      @NonNull LinearLayout lnrRecord, @NonNull LinearLayout lnrShareOption,
      @NonNull RelativeLayout lnrShowTxnOption, @NonNull RelativeLayout lnrTop,
      @NonNull LinearLayout lnrUi, @NonNull ProgressShowBinding pb,
      @NonNull RadioGroup rdbgrpUuidorvid, @NonNull RadioButton rdbtnUid,
      @NonNull RadioButton rdbtnVid, @NonNull Spinner rdgrpWallets,
      @NonNull TextInputLayout rel10, @NonNull TextInputLayout rel11,
      @NonNull RelativeLayout rel12, @NonNull TextInputLayout rel2,
      @NonNull TextInputLayout rel3, @NonNull RelativeLayout relBottomSheet,
      @NonNull RelativeLayout relStatus, @NonNull ScrollView sc, @NonNull Spinner spnrtype,
      @NonNull TextView tt1, @NonNull TextView ttBankname, @NonNull TextView ttShopname,
      @NonNull TextView ttid, @NonNull TextView tv1000, @NonNull TextView tv2000,
      @NonNull TextView tv500, @NonNull TextView tv5000, @NonNull TextView tvAadhaarNo,
      @NonNull TextView tvAadharNote, @NonNull TextView tvBottomGap,
      @NonNull TextView tvClientRefNo, @NonNull TextView tvMiniStatementOffer,
      @NonNull TextView tvMobileNumberNote, @NonNull TextView tvSelectedDeviceName,
      @NonNull TextView txtAadhaarNo, @NonNull TextView txtAmt, @NonNull TextView txtAmtt,
      @NonNull TextView txtAvailBal, @NonNull TextView txtBankname,
      @NonNull TextView txtClientRefNo, @NonNull TextView txtDateTym, @NonNull TextView txtFinger,
      @NonNull TextView txtMob, @NonNull TextView txtName, @NonNull TextView txtNotiMsg,
      @NonNull TextView txtPoweredBy, @NonNull TextView txtReco, @NonNull TextView txtShopnname,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle, @NonNull TextView txtTranMode,
      @NonNull View vReco) {
    // Plain assignments in parameter order. Adding a view means adding a field, a parameter, an
    // assignment here, and a lookup plus an argument in bind.
    this.rootView = rootView;
    this.app = app;
    this.avb = avb;
    this.bnkLogo = bnkLogo;
    this.btnAmtDeposit = btnAmtDeposit;
    this.btnAmtWithdrawal = btnAmtWithdrawal;
    this.btnBalanceEnq = btnBalanceEnq;
    this.btnBalanceEnqOption = btnBalanceEnqOption;
    this.btnBioAuthentication = btnBioAuthentication;
    this.btnCashWithdrawOption = btnCashWithdrawOption;
    this.btnMiniStatement = btnMiniStatement;
    this.btnMiniStatementOption = btnMiniStatementOption;
    this.btnOk = btnOk;
    this.btnSetup = btnSetup;
    this.c = c;
    this.chckUdai = chckUdai;
    this.dd = dd;
    this.discriptionTxt2 = discriptionTxt2;
    this.edtAadhar = edtAadhar;
    this.edtBank = edtBank;
    this.edtDepositAmt = edtDepositAmt;
    this.edtMob = edtMob;
    this.edtWithdrawalAmt = edtWithdrawalAmt;
    this.ibAxis = ibAxis;
    this.ibBoi = ibBoi;
    this.ibCiti = ibCiti;
    this.ibHdfc = ibHdfc;
    this.ibIcici = ibIcici;
    this.ibIppb = ibIppb;
    this.ibPnb = ibPnb;
    this.ibSbi = ibSbi;
    this.ibUbi = ibUbi;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.ivDefaultBank = ivDefaultBank;
    this.llAadhaarDeposit = llAadhaarDeposit;
    this.llAadhaarNo = llAadhaarNo;
    this.llAadhaarWitdrawal = llAadhaarWitdrawal;
    this.llBankname = llBankname;
    this.llClientRefNo = llClientRefNo;
    this.llInstantBank = llInstantBank;
    this.llPaymentUi = llPaymentUi;
    this.llSelectBankUi = llSelectBankUi;
    this.llShopname = llShopname;
    this.lnrAmt = lnrAmt;
    this.lnrRecord = lnrRecord;
    this.lnrShareOption = lnrShareOption;
    this.lnrShowTxnOption = lnrShowTxnOption;
    this.lnrTop = lnrTop;
    this.lnrUi = lnrUi;
    this.pb = pb;
    this.rdbgrpUuidorvid = rdbgrpUuidorvid;
    this.rdbtnUid = rdbtnUid;
    this.rdbtnVid = rdbtnVid;
    this.rdgrpWallets = rdgrpWallets;
    this.rel10 = rel10;
    this.rel11 = rel11;
    this.rel12 = rel12;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.relBottomSheet = relBottomSheet;
    this.relStatus = relStatus;
    this.sc = sc;
    this.spnrtype = spnrtype;
    this.tt1 = tt1;
    this.ttBankname = ttBankname;
    this.ttShopname = ttShopname;
    this.ttid = ttid;
    this.tv1000 = tv1000;
    this.tv2000 = tv2000;
    this.tv500 = tv500;
    this.tv5000 = tv5000;
    this.tvAadhaarNo = tvAadhaarNo;
    this.tvAadharNote = tvAadharNote;
    this.tvBottomGap = tvBottomGap;
    this.tvClientRefNo = tvClientRefNo;
    this.tvMiniStatementOffer = tvMiniStatementOffer;
    this.tvMobileNumberNote = tvMobileNumberNote;
    this.tvSelectedDeviceName = tvSelectedDeviceName;
    this.txtAadhaarNo = txtAadhaarNo;
    this.txtAmt = txtAmt;
    this.txtAmtt = txtAmtt;
    this.txtAvailBal = txtAvailBal;
    this.txtBankname = txtBankname;
    this.txtClientRefNo = txtClientRefNo;
    this.txtDateTym = txtDateTym;
    this.txtFinger = txtFinger;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtNotiMsg = txtNotiMsg;
    this.txtPoweredBy = txtPoweredBy;
    this.txtReco = txtReco;
    this.txtShopnname = txtShopnname;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtTranMode = txtTranMode;
    this.vReco = vReco;
  }

  /**
   * Required by ViewBinding. It returns the stored root, the same object on every call and the
   * same view that was handed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build LayoutParams from. The caller places the returned root itself through getRoot.
   */
  @NonNull
  public static ActivityMachineIntegrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent used only for building LayoutParams, then attaches by hand when asked.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMachineIntegrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so inflate returns the layout's own root and not
    // parent. With true it would return parent, and bind would then search the wrong tree and cast
    // parent to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_machine_integration_new, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. The lookups depend only on the inflated tree, not on
      // whether it is attached.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent when
    // attachToParent was true. The caller then holds no binding, but the tree stays attached.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a CoordinatorLayout and every
   * listed id appears under it with the expected class. Otherwise it throws NullPointerException
   * for a missing id or ClassCastException for a wrongly typed view.
   */
  @NonNull
  public static ActivityMachineIntegrationNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // A labelled block lets one break skip the constructor call and fall to the error path below,
    // with id still holding the failing lookup. The label and the String declared after the block
    // share a name without clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup instead of passing the constant straight in, so after a break
      // it still holds the id that failed. Order decides only which id is reported: with both
      // R.id.avb and R.id.c absent, the message names avb because it is checked first, and c is
      // never looked at.
      id = R.id.app;
      // findChildViewById returns whatever type the assignment target asks for, and the cast
      // happens on assignment. A view with this id but another class therefore throws
      // ClassCastException here, before the null check is reached.
      ImageView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.avb;
      TextView avb = ViewBindings.findChildViewById(rootView, id);
      if (avb == null) {
        break missingId;
      }

      id = R.id.bnk_logo;
      ImageView bnkLogo = ViewBindings.findChildViewById(rootView, id);
      if (bnkLogo == null) {
        break missingId;
      }

      id = R.id.btn_amt_deposit;
      AppCompatButton btnAmtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnAmtDeposit == null) {
        break missingId;
      }

      id = R.id.btn_amt_withdrawal;
      AppCompatButton btnAmtWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnAmtWithdrawal == null) {
        break missingId;
      }

      id = R.id.btn_balance_enq;
      AppCompatButton btnBalanceEnq = ViewBindings.findChildViewById(rootView, id);
      if (btnBalanceEnq == null) {
        break missingId;
      }

      id = R.id.btn_balance_enq_option;
      AppCompatButton btnBalanceEnqOption = ViewBindings.findChildViewById(rootView, id);
      if (btnBalanceEnqOption == null) {
        break missingId;
      }

      id = R.id.btn_bio_authentication;
      AppCompatButton btnBioAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (btnBioAuthentication == null) {
        break missingId;
      }

      id = R.id.btn_cash_withdraw_option;
      AppCompatButton btnCashWithdrawOption = ViewBindings.findChildViewById(rootView, id);
      if (btnCashWithdrawOption == null) {
        break missingId;
      }

      id = R.id.btn_mini_statement;
      AppCompatButton btnMiniStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniStatement == null) {
        break missingId;
      }

      id = R.id.btn_mini_statement_option;
      AppCompatButton btnMiniStatementOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniStatementOption == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_setup;
      ImageView btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.chck_udai;
      CheckBox chckUdai = ViewBindings.findChildViewById(rootView, id);
      if (chckUdai == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.discription_txt2;
      TextView discriptionTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (discriptionTxt2 == null) {
        break missingId;
      }

      id = R.id.edt_aadhar;
      TextInputEditText edtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_bank;
      TextInputEditText edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.id.edt_deposit_amt;
      TextInputEditText edtDepositAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtDepositAmt == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_withdrawal_amt;
      TextInputEditText edtWithdrawalAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtWithdrawalAmt == null) {
        break missingId;
      }

      id = R.id.ib_axis;
      ImageButton ibAxis = ViewBindings.findChildViewById(rootView, id);
      if (ibAxis == null) {
        break missingId;
      }

      id = R.id.ib_boi;
      ImageButton ibBoi = ViewBindings.findChildViewById(rootView, id);
      if (ibBoi == null) {
        break missingId;
      }

      id = R.id.ib_citi;
      ImageButton ibCiti = ViewBindings.findChildViewById(rootView, id);
      if (ibCiti == null) {
        break missingId;
      }

      id = R.id.ib_hdfc;
      ImageButton ibHdfc = ViewBindings.findChildViewById(rootView, id);
      if (ibHdfc == null) {
        break missingId;
      }

      id = R.id.ib_icici;
      ImageButton ibIcici = ViewBindings.findChildViewById(rootView, id);
      if (ibIcici == null) {
        break missingId;
      }

      id = R.id.ib_ippb;
      ImageButton ibIppb = ViewBindings.findChildViewById(rootView, id);
      if (ibIppb == null) {
        break missingId;
      }

      id = R.id.ib_pnb;
      ImageButton ibPnb = ViewBindings.findChildViewById(rootView, id);
      if (ibPnb == null) {
        break missingId;
      }

      id = R.id.ib_sbi;
      ImageButton ibSbi = ViewBindings.findChildViewById(rootView, id);
      if (ibSbi == null) {
        break missingId;
      }

      id = R.id.ib_ubi;
      ImageButton ibUbi = ViewBindings.findChildViewById(rootView, id);
      if (ibUbi == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.iv_default_bank;
      ImageView ivDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultBank == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar_deposit;
      LinearLayout llAadhaarDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaarDeposit == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar_no;
      LinearLayout llAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaarNo == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar_witdrawal;
      LinearLayout llAadhaarWitdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaarWitdrawal == null) {
        break missingId;
      }

      id = R.id.ll_bankname;
      LinearLayout llBankname = ViewBindings.findChildViewById(rootView, id);
      if (llBankname == null) {
        break missingId;
      }

      id = R.id.ll_client_ref_no;
      LinearLayout llClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (llClientRefNo == null) {
        break missingId;
      }

      id = R.id.ll_instant_bank;
      LinearLayout llInstantBank = ViewBindings.findChildViewById(rootView, id);
      if (llInstantBank == null) {
        break missingId;
      }

      id = R.id.ll_payment_ui;
      LinearLayout llPaymentUi = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentUi == null) {
        break missingId;
      }

      id = R.id.ll_select_bank_ui;
      LinearLayout llSelectBankUi = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBankUi == null) {
        break missingId;
      }

      id = R.id.ll_shopname;
      LinearLayout llShopname = ViewBindings.findChildViewById(rootView, id);
      if (llShopname == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.lnr_record;
      LinearLayout lnrRecord = ViewBindings.findChildViewById(rootView, id);
      if (lnrRecord == null) {
        break missingId;
      }

      id = R.id.lnr_shareOption;
      LinearLayout lnrShareOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareOption == null) {
        break missingId;
      }

      id = R.id.lnr_show_txn_option;
      RelativeLayout lnrShowTxnOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrShowTxnOption == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnr_ui;
      LinearLayout lnrUi = ViewBindings.findChildViewById(rootView, id);
      if (lnrUi == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because it is handed on to ProgressShowBinding, not stored
      // directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Only the nested binding reaches the constructor. This call runs between the pb lookup and
      // the rdbgrp_uuidorvid lookup, so if it throws, the ids after it are never checked.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdbgrp_uuidorvid;
      RadioGroup rdbgrpUuidorvid = ViewBindings.findChildViewById(rootView, id);
      if (rdbgrpUuidorvid == null) {
        break missingId;
      }

      id = R.id.rdbtn_uid;
      RadioButton rdbtnUid = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnUid == null) {
        break missingId;
      }

      id = R.id.rdbtn_vid;
      RadioButton rdbtnVid = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnVid == null) {
        break missingId;
      }

      // The check covers only that the id exists and that the cast to Spinner succeeds on
      // assignment.
      id = R.id.rdgrp_wallets;
      Spinner rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      id = R.id.rel10;
      TextInputLayout rel10 = ViewBindings.findChildViewById(rootView, id);
      if (rel10 == null) {
        break missingId;
      }

      id = R.id.rel11;
      TextInputLayout rel11 = ViewBindings.findChildViewById(rootView, id);
      if (rel11 == null) {
        break missingId;
      }

      id = R.id.rel12;
      RelativeLayout rel12 = ViewBindings.findChildViewById(rootView, id);
      if (rel12 == null) {
        break missingId;
      }

      id = R.id.rel2;
      TextInputLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel3;
      TextInputLayout rel3 = ViewBindings.findChildViewById(rootView, id);
      if (rel3 == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.rel_status;
      RelativeLayout relStatus = ViewBindings.findChildViewById(rootView, id);
      if (relStatus == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.spnrtype;
      Spinner spnrtype = ViewBindings.findChildViewById(rootView, id);
      if (spnrtype == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.tt_bankname;
      TextView ttBankname = ViewBindings.findChildViewById(rootView, id);
      if (ttBankname == null) {
        break missingId;
      }

      id = R.id.tt_shopname;
      TextView ttShopname = ViewBindings.findChildViewById(rootView, id);
      if (ttShopname == null) {
        break missingId;
      }

      id = R.id.ttid;
      TextView ttid = ViewBindings.findChildViewById(rootView, id);
      if (ttid == null) {
        break missingId;
      }

      id = R.id.tv_1000;
      TextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv_2000;
      TextView tv2000 = ViewBindings.findChildViewById(rootView, id);
      if (tv2000 == null) {
        break missingId;
      }

      id = R.id.tv_500;
      TextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = R.id.tv_5000;
      TextView tv5000 = ViewBindings.findChildViewById(rootView, id);
      if (tv5000 == null) {
        break missingId;
      }

      // tvAadhaarNo here and txtAadhaarNo further down are distinct views with distinct ids,
      // tv_aadhaar_no and txt_aadhaar_no. Mixing them up still compiles but updates the wrong
      // view.
      id = R.id.tv_aadhaar_no;
      TextView tvAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tv_aadhar_note;
      TextView tvAadharNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNote == null) {
        break missingId;
      }

      id = R.id.tv_bottom_gap;
      TextView tvBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGap == null) {
        break missingId;
      }

      id = R.id.tv_client_ref_no;
      TextView tvClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClientRefNo == null) {
        break missingId;
      }

      id = R.id.tv_mini_statement_offer;
      TextView tvMiniStatementOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniStatementOffer == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_note;
      TextView tvMobileNumberNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberNote == null) {
        break missingId;
      }

      id = R.id.tv_selected_device_name;
      TextView tvSelectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_no;
      TextView txtAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarNo == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      // txt_amtt is a separate id from txt_amt just above. The two fields differ by one letter, so
      // a typo at a call site silently targets the other view.
      id = R.id.txt_amtt;
      TextView txtAmtt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtt == null) {
        break missingId;
      }

      id = R.id.txt_avail_bal;
      TextView txtAvailBal = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailBal == null) {
        break missingId;
      }

      id = R.id.txt_bankname;
      TextView txtBankname = ViewBindings.findChildViewById(rootView, id);
      if (txtBankname == null) {
        break missingId;
      }

      id = R.id.txt_client_ref_no;
      TextView txtClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtClientRefNo == null) {
        break missingId;
      }

      id = R.id.txt_date_tym;
      TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTym == null) {
        break missingId;
      }

      id = R.id.txt_finger;
      TextView txtFinger = ViewBindings.findChildViewById(rootView, id);
      if (txtFinger == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_powered_by;
      TextView txtPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (txtPoweredBy == null) {
        break missingId;
      }

      id = R.id.txt_reco;
      TextView txtReco = ViewBindings.findChildViewById(rootView, id);
      if (txtReco == null) {
        break missingId;
      }

      // The id spelling txt_shopnname must match the layout exactly. It is distinct from
      // tt_shopname and ll_shopname, so renaming the id in the layout without updating this lookup
      // breaks the build, because the R.id constant no longer exists.
      id = R.id.txt_shopnname;
      TextView txtShopnname = ViewBindings.findChildViewById(rootView, id);
      if (txtShopnname == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_tran_mode;
      TextView txtTranMode = ViewBindings.findChildViewById(rootView, id);
      if (txtTranMode == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every listed id was found with the expected class.
      id = R.id.v_reco;
      View vReco = ViewBindings.findChildViewById(rootView, id);
      if (vReco == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a CoordinatorLayout
      // still has every child checked first and then fails with ClassCastException. binding_pb
      // fills the slot where the constructor expects pb.
      return new ActivityMachineIntegrationNewBinding((CoordinatorLayout) rootView, app, avb,
          bnkLogo, btnAmtDeposit, btnAmtWithdrawal, btnBalanceEnq, btnBalanceEnqOption,
          btnBioAuthentication, btnCashWithdrawOption, btnMiniStatement, btnMiniStatementOption,
          btnOk, btnSetup, c, chckUdai, dd, discriptionTxt2, edtAadhar, edtBank, edtDepositAmt,
          edtMob, edtWithdrawalAmt, ibAxis, ibBoi, ibCiti, ibHdfc, ibIcici, ibIppb, ibPnb, ibSbi,
          ibUbi, imgBack, imgCross, ivDefaultBank, llAadhaarDeposit, llAadhaarNo,
          llAadhaarWitdrawal, llBankname, llClientRefNo, llInstantBank, llPaymentUi,
          llSelectBankUi, llShopname, lnrAmt, lnrRecord, lnrShareOption, lnrShowTxnOption, lnrTop,
          lnrUi, binding_pb, rdbgrpUuidorvid, rdbtnUid, rdbtnVid, rdgrpWallets, rel10, rel11,
          rel12, rel2, rel3, relBottomSheet, relStatus, sc, spnrtype, tt1, ttBankname, ttShopname,
          ttid, tv1000, tv2000, tv500, tv5000, tvAadhaarNo, tvAadharNote, tvBottomGap,
          tvClientRefNo, tvMiniStatementOffer, tvMobileNumberNote, tvSelectedDeviceName,
          txtAadhaarNo, txtAmt, txtAmtt, txtAvailBal, txtBankname, txtClientRefNo, txtDateTym,
          txtFinger, txtMob, txtName, txtNotiMsg, txtPoweredBy, txtReco, txtShopnname, txtStatus,
          txtTitle, txtTranMode, vReco);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full name in
    // package:type/entry form, so the message ends in something like id/btn_ok instead of showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException. Neither inflate overload
    // catches it, so it reaches whoever called them unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
