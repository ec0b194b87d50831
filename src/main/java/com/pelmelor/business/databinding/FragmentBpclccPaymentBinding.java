/*
 * Binds the views of the fragment_bpclcc_payment layout to typed, final fields so that callers can
 * reach every child without repeated lookups. Either inflate overload inflates the layout and
 * passes the root to bind, or callers can call bind directly on a hierarchy that is already
 * inflated. bind looks up each required child id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores the root and each child. After that the instance performs
 * no further lookups and holds no other state.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated root through getRoot; every
 * reference it holds is fixed once the constructor returns.
 */
public final class FragmentBpclccPaymentBinding implements ViewBinding {
  /**
   * This is the top view of the inflated hierarchy. It is private and reached only through
   * getRoot, whose declared type is CoordinatorLayout, which is why bind casts its argument to
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and non-null because bind checks each lookup result for null
   * before the constructor runs. None is ever reassigned, so pointing at other views needs a new
   * binding built through bind.
   */
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView dd;

  @NonNull
  public final TextView discriptionTxt2;

  /**
   * Because findChildViewById is generic, the declared type decides the cast at the call site in
   * bind. If the view with that id is of an incompatible class, bind fails with a
   * ClassCastException rather than a null result.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtMobileNum;

  @NonNull
  public final TextInputEditText edtRemark;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llCreditTxnId;

  @NonNull
  public final LinearLayout llEmployeename;

  @NonNull
  public final LinearLayout llEmployeenum;

  @NonNull
  public final LinearLayout lnrAmt;

  @NonNull
  public final LinearLayout lnrShareOption;

  @NonNull
  public final LinearLayout lnrUi;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioGroup rdGroupWallet;

  @NonNull
  public final RelativeLayout relBottomSheet;

  @NonNull
  public final RelativeLayout relStatus;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final Spinner spnrEmployeeName;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView ttEmployeename;

  @NonNull
  public final TextView ttEmployeenum;

  @NonNull
  public final TextView ttStatus;

  @NonNull
  public final TextView ttid;

  @NonNull
  public final TextView tvCreditTxnId;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtAmtt;

  @NonNull
  public final TextView txtCreditTxnId;

  @NonNull
  public final TextView txtDateTym;

  @NonNull
  public final TextView txtDebitTxnId;

  @NonNull
  public final TextView txtDepositWallet;

  @NonNull
  public final TextView txtDistId;

  @NonNull
  public final TextView txtEmployeenname;

  @NonNull
  public final TextView txtEmployeenum;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already verified every argument. The
   * constructor does no checking of its own and only assigns.
   */
  private FragmentBpclccPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull TextView dd, @NonNull TextView discriptionTxt2,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputEditText edtMobileNum,
      @NonNull TextInputEditText edtRemark, @NonNull ImageView imgBack, @NonNull ImageView imgCross,
      @NonNull LinearLayout llCreditTxnId, @NonNull LinearLayout llEmployeename,
      @NonNull LinearLayout llEmployeenum, @NonNull LinearLayout lnrAmt,
      @NonNull LinearLayout lnrShareOption, @NonNull LinearLayout lnrUi,
      @NonNull ProgressShowBinding pb, @NonNull RadioGroup rdGroupWallet,
      @NonNull RelativeLayout relBottomSheet, @NonNull RelativeLayout relStatus,
      @NonNull RelativeLayout relTop, @NonNull ScrollView sc, @NonNull Spinner spnrEmployeeName,
      @NonNull ScrollView svRoot, @NonNull TextView ttEmployeename,
      @NonNull TextView ttEmployeenum, @NonNull TextView ttStatus, @NonNull TextView ttid,
      @NonNull TextView tvCreditTxnId, @NonNull TextView txtAmt, @NonNull TextView txtAmtt,
      @NonNull TextView txtCreditTxnId, @NonNull TextView txtDateTym,
      @NonNull TextView txtDebitTxnId, @NonNull TextView txtDepositWallet,
      @NonNull TextView txtDistId, @NonNull TextView txtEmployeenname,
      @NonNull TextView txtEmployeenum, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    // Assignments mirror the parameters one to one. Because the fields are final, a new field
    // added without an assignment here fails compilation instead of staying null.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dd = dd;
    this.discriptionTxt2 = discriptionTxt2;
    this.edtAmount = edtAmount;
    this.edtMobileNum = edtMobileNum;
    this.edtRemark = edtRemark;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.llCreditTxnId = llCreditTxnId;
    this.llEmployeename = llEmployeename;
    this.llEmployeenum = llEmployeenum;
    this.lnrAmt = lnrAmt;
    this.lnrShareOption = lnrShareOption;
    this.lnrUi = lnrUi;
    this.pb = pb;
    this.rdGroupWallet = rdGroupWallet;
    this.relBottomSheet = relBottomSheet;
    this.relStatus = relStatus;
    this.relTop = relTop;
    this.sc = sc;
    this.spnrEmployeeName = spnrEmployeeName;
    this.svRoot = svRoot;
    this.ttEmployeename = ttEmployeename;
    this.ttEmployeenum = ttEmployeenum;
    this.ttStatus = ttStatus;
    this.ttid = ttid;
    this.tvCreditTxnId = tvCreditTxnId;
    this.txtAmt = txtAmt;
    this.txtAmtt = txtAmtt;
    this.txtCreditTxnId = txtCreditTxnId;
    this.txtDateTym = txtDateTym;
    this.txtDebitTxnId = txtDebitTxnId;
    this.txtDepositWallet = txtDepositWallet;
    this.txtDistId = txtDistId;
    this.txtEmployeenname = txtEmployeenname;
    this.txtEmployeenum = txtEmployeenum;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpclccPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpclccPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // params. Attaching manually afterwards keeps root as the layout's own top view, whereas an
    // inflater that attaches returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_bpclcc_payment, parent, false);
    if (attachToParent) {
      // bind searches only beneath root, so adding root to the parent first does not change which
      // views the lookups find.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpclccPaymentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // This labeled block lets any failed lookup skip the constructor call with a single break.
    // Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Each null exits the block immediately, so later ids are never searched.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.edt_amount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_mobile_num;
      TextInputEditText edtMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNum == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      TextInputEditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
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

      id = R.id.ll_credit_txn_id;
      LinearLayout llCreditTxnId = ViewBindings.findChildViewById(rootView, id);
      if (llCreditTxnId == null) {
        break missingId;
      }

      id = R.id.ll_employeename;
      LinearLayout llEmployeename = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeename == null) {
        break missingId;
      }

      id = R.id.ll_employeenum;
      LinearLayout llEmployeenum = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeenum == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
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

      id = R.id.pb;
      // Looked up as a plain View because it is wrapped in another binding instead of being stored
      // directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on this child. Any exception it throws propagates
      // from here unchanged, before the remaining ids are checked.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rd_group_wallet;
      RadioGroup rdGroupWallet = ViewBindings.findChildViewById(rootView, id);
      if (rdGroupWallet == null) {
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

      id = R.id.spnr_employee_name;
      Spinner spnrEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spnrEmployeeName == null) {
        break missingId;
      }

      id = R.id.sv_root;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tt_employeename;
      TextView ttEmployeename = ViewBindings.findChildViewById(rootView, id);
      if (ttEmployeename == null) {
        break missingId;
      }

      id = R.id.tt_employeenum;
      TextView ttEmployeenum = ViewBindings.findChildViewById(rootView, id);
      if (ttEmployeenum == null) {
        break missingId;
      }

      id = R.id.tt_status;
      TextView ttStatus = ViewBindings.findChildViewById(rootView, id);
      if (ttStatus == null) {
        break missingId;
      }

      id = R.id.ttid;
      TextView ttid = ViewBindings.findChildViewById(rootView, id);
      if (ttid == null) {
        break missingId;
      }

      id = R.id.tv_credit_txn_id;
      TextView tvCreditTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTxnId == null) {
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

      id = R.id.txt_credit_txn_id;
      TextView txtCreditTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditTxnId == null) {
        break missingId;
      }

      id = R.id.txt_date_tym;
      TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTym == null) {
        break missingId;
      }

      id = R.id.txt_debit_txn_id;
      TextView txtDebitTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitTxnId == null) {
        break missingId;
      }

      id = R.id.txt_deposit_wallet;
      TextView txtDepositWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositWallet == null) {
        break missingId;
      }

      id = R.id.txt_dist_id;
      TextView txtDistId = ViewBindings.findChildViewById(rootView, id);
      if (txtDistId == null) {
        break missingId;
      }

      id = R.id.txt_employeenname;
      TextView txtEmployeenname = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeenname == null) {
        break missingId;
      }

      id = R.id.txt_employeenum;
      TextView txtEmployeenum = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeenum == null) {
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

      // Arguments follow the constructor's parameter order. Many share the TextView type, so
      // swapping two would still compile but bind the wrong views; keep this list aligned with the
      // constructor when adding a view.
      return new FragmentBpclccPaymentBinding((CoordinatorLayout) rootView, btnOk, dd,
          discriptionTxt2, edtAmount, edtMobileNum, edtRemark, imgBack, imgCross, llCreditTxnId,
          llEmployeename, llEmployeenum, lnrAmt, lnrShareOption, lnrUi, binding_pb, rdGroupWallet,
          relBottomSheet, relStatus, relTop, sc, spnrEmployeeName, svRoot, ttEmployeename,
          ttEmployeenum, ttStatus, ttid, tvCreditTxnId, txtAmt, txtAmtt, txtCreditTxnId, txtDateTym,
          txtDebitTxnId, txtDepositWallet, txtDistId, txtEmployeenname, txtEmployeenum, txtStatus,
          txtTitle);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form. For
    // example, if btn_ok and dd exist but discription_txt2 does not, id still holds
    // R.id.discription_txt2, and the message ends in id/discription_txt2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; the
    // binding succeeds or fails as a whole.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
