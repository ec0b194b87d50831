/*
 * Holds typed references to the views of the microatm_choose layout so callers can reach them
 * without their own id lookups. Control enters through one of the inflate methods, which build the
 * view tree and hand its root to bind, or directly through bind when a tree already exists. bind
 * looks up each required id in a fixed order and passes the results to the private constructor
 * only when all of them are found; the constructor stores them in public final fields. A missing
 * view ends the process with a NullPointerException that names the first absent id, so no binding
 * object is ever created with some fields unset.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

/**
 * Instances come only from bind, because the constructor is private. Each reference is fixed at
 * construction and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class MicroatmChooseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * CoordinatorLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields below are final and filled only with views that bind has already checked for
   * null. Callers may read them directly without null checks. Their declared types must match the
   * elements in the layout XML, because bind assigns each lookup result to a variable of that
   * type.
   */
  @NonNull
  public final ImageView app;

  @NonNull
  public final TextView avb;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView dd;

  @NonNull
  public final TextView discriptionTxt2;

  @NonNull
  public final TextInputEditText edtAmt;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPinc;

  @NonNull
  public final TextInputEditText edtRemark;

  /**
   * img1 and img12 use the project's own FontAwesome view class. The layout elements with these
   * ids must therefore be FontAwesome instances, or the typed assignment in bind fails.
   */
  @NonNull
  public final FontAwesome img1;

  @NonNull
  public final FontAwesome img12;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgCross1;

  @NonNull
  public final LinearLayout llAadhaarNo;

  @NonNull
  public final LinearLayout llBankname;

  @NonNull
  public final LinearLayout llClientRefNo;

  @NonNull
  public final LinearLayout llShopname;

  @NonNull
  public final LinearLayout llTxnType;

  @NonNull
  public final LinearLayout lnrAmt;

  /**
   * Unlike the neighbouring lnr fields, this one is a RelativeLayout. Changing its element in the
   * XML means changing this type and the matching local variable in bind as well.
   */
  @NonNull
  public final RelativeLayout lnrCash;

  @NonNull
  public final LinearLayout lnrRecord;

  @NonNull
  public final LinearLayout lnrReg;

  @NonNull
  public final LinearLayout lnrService;

  @NonNull
  public final LinearLayout lnrShareOption;

  @NonNull
  public final LinearLayout lnrUi;

  /**
   * Not a View: this holds a nested ProgressShowBinding built from the view with id pb. Callers
   * reach that included layout's own views through this object, and its root through that
   * binding's own accessor.
   */
  @NonNull
  public final ProgressShowBinding pb;

  /**
   * Declared as a Spinner. bind requires the view with id rdgrp_wallets to be a Spinner.
   */
  @NonNull
  public final Spinner rdgrpWallets;

  @NonNull
  public final RelativeLayout relBalE;

  @NonNull
  public final RelativeLayout relBottomSheet;

  @NonNull
  public final RelativeLayout relCash;

  @NonNull
  public final RelativeLayout relHis;

  @NonNull
  public final RelativeLayout relStatus;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final ImageView t21;

  @NonNull
  public final ImageView t22;

  @NonNull
  public final ImageView t24;

  @NonNull
  public final TextInputLayout tName;

  @NonNull
  public final TextInputLayout tPin;

  @NonNull
  public final TextView tamt;

  @NonNull
  public final TextView ttBankname;

  @NonNull
  public final TextView ttShopname;

  @NonNull
  public final TextView ttid;

  @NonNull
  public final TextView tvAadhaarNo;

  @NonNull
  public final TextView tvClientRefNo;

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
  public final TextView txtMob;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotiMsg;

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
   * Typed as plain View, so any view class under the id v_reco satisfies bind.
   */
  @NonNull
  public final View vReco;

  /**
   * The parameter order here must match the argument order in the single call from bind. Many
   * parameters share a type, such as TextView, so a swap would still compile but would store a
   * view in the wrong field.
   */
  private MicroatmChooseBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView app,
      @NonNull TextView avb, @NonNull MaterialButton btnDone, @NonNull TextView c,
      @NonNull TextView dd, @NonNull TextView discriptionTxt2, @NonNull TextInputEditText edtAmt,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPinc,
      @NonNull TextInputEditText edtRemark, @NonNull FontAwesome img1, @NonNull FontAwesome img12,
      @NonNull ImageView imgCross, @NonNull ImageView imgCross1, @NonNull LinearLayout llAadhaarNo,
      @NonNull LinearLayout llBankname, @NonNull LinearLayout llClientRefNo,
      @NonNull LinearLayout llShopname, @NonNull LinearLayout llTxnType,
      @NonNull LinearLayout lnrAmt, @NonNull RelativeLayout lnrCash,
      @NonNull LinearLayout lnrRecord, @NonNull LinearLayout lnrReg,
      @NonNull LinearLayout lnrService, @NonNull LinearLayout lnrShareOption,
      @NonNull LinearLayout lnrUi, @NonNull ProgressShowBinding pb,
      @NonNull Spinner rdgrpWallets, @NonNull RelativeLayout relBalE,
      @NonNull RelativeLayout relBottomSheet, @NonNull RelativeLayout relCash,
      @NonNull RelativeLayout relHis, @NonNull RelativeLayout relStatus,
      @NonNull RelativeLayout relTop, @NonNull ScrollView sc, @NonNull ImageView t21,
      @NonNull ImageView t22, @NonNull ImageView t24, @NonNull TextInputLayout tName,
      @NonNull TextInputLayout tPin, @NonNull TextView tamt, @NonNull TextView ttBankname,
      @NonNull TextView ttShopname, @NonNull TextView ttid, @NonNull TextView tvAadhaarNo,
      @NonNull TextView tvClientRefNo, @NonNull TextView txtAadhaarNo, @NonNull TextView txtAmt,
      @NonNull TextView txtAmtt, @NonNull TextView txtAvailBal, @NonNull TextView txtBankname,
      @NonNull TextView txtClientRefNo, @NonNull TextView txtDateTym, @NonNull TextView txtMob,
      @NonNull TextView txtName, @NonNull TextView txtNotiMsg, @NonNull TextView txtReco,
      @NonNull TextView txtShopnname, @NonNull TextView txtStatus, @NonNull TextView txtTitle,
      @NonNull TextView txtTranMode, @NonNull View vReco) {
    // Plain assignments with no checks. The non-null guarantee on every field comes entirely from
    // the lookups done in bind before this constructor is called.
    this.rootView = rootView;
    this.app = app;
    this.avb = avb;
    this.btnDone = btnDone;
    this.c = c;
    this.dd = dd;
    this.discriptionTxt2 = discriptionTxt2;
    this.edtAmt = edtAmt;
    this.edtName = edtName;
    this.edtPinc = edtPinc;
    this.edtRemark = edtRemark;
    this.img1 = img1;
    this.img12 = img12;
    this.imgCross = imgCross;
    this.imgCross1 = imgCross1;
    this.llAadhaarNo = llAadhaarNo;
    this.llBankname = llBankname;
    this.llClientRefNo = llClientRefNo;
    this.llShopname = llShopname;
    this.llTxnType = llTxnType;
    this.lnrAmt = lnrAmt;
    this.lnrCash = lnrCash;
    this.lnrRecord = lnrRecord;
    this.lnrReg = lnrReg;
    this.lnrService = lnrService;
    this.lnrShareOption = lnrShareOption;
    this.lnrUi = lnrUi;
    this.pb = pb;
    this.rdgrpWallets = rdgrpWallets;
    this.relBalE = relBalE;
    this.relBottomSheet = relBottomSheet;
    this.relCash = relCash;
    this.relHis = relHis;
    this.relStatus = relStatus;
    this.relTop = relTop;
    this.sc = sc;
    this.t21 = t21;
    this.t22 = t22;
    this.t24 = t24;
    this.tName = tName;
    this.tPin = tPin;
    this.tamt = tamt;
    this.ttBankname = ttBankname;
    this.ttShopname = ttShopname;
    this.ttid = ttid;
    this.tvAadhaarNo = tvAadhaarNo;
    this.tvClientRefNo = tvClientRefNo;
    this.txtAadhaarNo = txtAadhaarNo;
    this.txtAmt = txtAmt;
    this.txtAmtt = txtAmtt;
    this.txtAvailBal = txtAvailBal;
    this.txtBankname = txtBankname;
    this.txtClientRefNo = txtClientRefNo;
    this.txtDateTym = txtDateTym;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtNotiMsg = txtNotiMsg;
    this.txtReco = txtReco;
    this.txtShopnname = txtShopnname;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtTranMode = txtTranMode;
    this.vReco = vReco;
  }

  /**
   * Fulfils ViewBinding by returning the CoordinatorLayout that bind received, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroatmChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The inflated root then has no
    // parent ViewGroup from which to take layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater can use it to build the root's layout params even though
   * attachment happens separately below.
   */
  @NonNull
  public static MicroatmChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater itself never attaches the root. Attachment is done
    // explicitly afterwards, and the method returns the same root either way.
    View root = inflater.inflate(R.layout.microatm_choose, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any externally supplied view, so
    // a layout missing a required id fails here as well.
    return bind(root);
  }

  /**
   * Throws if any required id is absent or if rootView is not a CoordinatorLayout. On success it
   * returns a binding holding every looked-up view.
   */
  @NonNull
  public static MicroatmChooseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling through the end of this labelled block never happens on success, because the last
    // statement inside it returns. The code after the block therefore runs only after a break.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. The error
      // path below reads it to build the message.
      id = R.id.app;
      // findChildViewById is generic and returns the type of the receiving variable. If the view
      // under this id is some other class, the assignment throws a ClassCastException rather than
      // taking the missing-view path.
      ImageView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.avb;
      TextView avb = ViewBindings.findChildViewById(rootView, id);
      if (avb == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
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

      id = R.id.edt_amt;
      TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pinc;
      TextInputEditText edtPinc = ViewBindings.findChildViewById(rootView, id);
      if (edtPinc == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      TextInputEditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.img1;
      FontAwesome img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img12;
      FontAwesome img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_cross1;
      ImageView imgCross1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCross1 == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar_no;
      LinearLayout llAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaarNo == null) {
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

      id = R.id.ll_shopname;
      LinearLayout llShopname = ViewBindings.findChildViewById(rootView, id);
      if (llShopname == null) {
        break missingId;
      }

      id = R.id.ll_txn_type;
      LinearLayout llTxnType = ViewBindings.findChildViewById(rootView, id);
      if (llTxnType == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.lnr_cash;
      RelativeLayout lnrCash = ViewBindings.findChildViewById(rootView, id);
      if (lnrCash == null) {
        break missingId;
      }

      id = R.id.lnr_record;
      LinearLayout lnrRecord = ViewBindings.findChildViewById(rootView, id);
      if (lnrRecord == null) {
        break missingId;
      }

      id = R.id.lnr_reg;
      LinearLayout lnrReg = ViewBindings.findChildViewById(rootView, id);
      if (lnrReg == null) {
        break missingId;
      }

      id = R.id.lnr_service;
      LinearLayout lnrService = ViewBindings.findChildViewById(rootView, id);
      if (lnrService == null) {
        break missingId;
      }

      id = R.id.lnr_shareOption;
      LinearLayout lnrShareOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareOption == null) {
        break missingId;
      }

      id = R.id.lnr_ui;
      LinearLayout lnrUi = ViewBindings.findChildViewById(rootView, id);
      if (lnrUi == null) {
        break missingId;
      }

      // The pb view is fetched as a plain View, because it is handed on to a nested binding rather
      // than stored as a widget.
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception thrown by ProgressShowBinding.bind
      // propagates out of this method unchanged and skips the missing-id message.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      // Lookups carry on in the same pattern after the nested binding. Their order decides which
      // id is reported when several are missing: with both edt_amt and v_reco absent, the break
      // happens at edt_amt and the message names only that one.
      id = R.id.rdgrp_wallets;
      Spinner rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      id = R.id.rel_bal_e;
      RelativeLayout relBalE = ViewBindings.findChildViewById(rootView, id);
      if (relBalE == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.rel_cash;
      RelativeLayout relCash = ViewBindings.findChildViewById(rootView, id);
      if (relCash == null) {
        break missingId;
      }

      id = R.id.rel_his;
      RelativeLayout relHis = ViewBindings.findChildViewById(rootView, id);
      if (relHis == null) {
        break missingId;
      }

      id = R.id.rel_status;
      RelativeLayout relStatus = ViewBindings.findChildViewById(rootView, id);
      if (relStatus == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.t21;
      ImageView t21 = ViewBindings.findChildViewById(rootView, id);
      if (t21 == null) {
        break missingId;
      }

      id = R.id.t22;
      ImageView t22 = ViewBindings.findChildViewById(rootView, id);
      if (t22 == null) {
        break missingId;
      }

      id = R.id.t24;
      ImageView t24 = ViewBindings.findChildViewById(rootView, id);
      if (t24 == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextInputLayout tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.t_pin;
      TextInputLayout tPin = ViewBindings.findChildViewById(rootView, id);
      if (tPin == null) {
        break missingId;
      }

      id = R.id.tamt;
      TextView tamt = ViewBindings.findChildViewById(rootView, id);
      if (tamt == null) {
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

      id = R.id.tv_aadhaar_no;
      TextView tvAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tv_client_ref_no;
      TextView tvClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClientRefNo == null) {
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

      id = R.id.txt_reco;
      TextView txtReco = ViewBindings.findChildViewById(rootView, id);
      if (txtReco == null) {
        break missingId;
      }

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

      // Final lookup. Once v_reco is found, every required view has passed its null check.
      id = R.id.v_reco;
      View vReco = ViewBindings.findChildViewById(rootView, id);
      if (vReco == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups succeed. A root of the wrong
      // type therefore still passes every id check and only then fails with a ClassCastException.
      // binding_pb, not the raw pb view, fills the pb field.
      return new MicroatmChooseBinding((CoordinatorLayout) rootView, app, avb, btnDone, c, dd,
          discriptionTxt2, edtAmt, edtName, edtPinc, edtRemark, img1, img12, imgCross, imgCross1,
          llAadhaarNo, llBankname, llClientRefNo, llShopname, llTxnType, lnrAmt, lnrCash, lnrRecord,
          lnrReg, lnrService, lnrShareOption, lnrUi, binding_pb, rdgrpWallets, relBalE,
          relBottomSheet, relCash, relHis, relStatus, relTop, sc, t21, t22, t24, tName, tPin, tamt,
          ttBankname, ttShopname, ttid, tvAadhaarNo, tvClientRefNo, txtAadhaarNo, txtAmt, txtAmtt,
          txtAvailBal, txtBankname, txtClientRefNo, txtDateTym, txtMob, txtName, txtNotiMsg,
          txtReco, txtShopnname, txtStatus, txtTitle, txtTranMode, vReco);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example ending in id/edt_amt. It would itself throw if the id had
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the failure, and its message carries the resolved id name
    // so the absent element can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
