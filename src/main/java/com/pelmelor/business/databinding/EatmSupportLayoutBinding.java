/*
 * Holds typed references to the child views of the eatm_support_layout resource, so callers can
 * reach each one without doing their own lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind finds every required child by id and only then calls the private
 * constructor, so every instance has all twenty-four child fields filled. A missing child makes
 * bind throw a NullPointerException that names that resource, and the cast in bind requires the
 * root to be a LinearLayout.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

/**
 * Instances never change: every field is final and is set once, in the constructor.
 */
public final class EatmSupportLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot, the ViewBinding accessor that callers
   * use to attach or show the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the type that bind assigns its lookup to, so a view with the matching id but
   * a different class fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReverse;

  @NonNull
  public final LinearLayout crdAcc;

  @NonNull
  public final RelativeLayout crdReportEatm;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout recType;

  /**
   * The remaining fields are all TextView and follow the same id order that bind uses when it
   * checks them.
   */
  @NonNull
  public final TextView txtAmtEatm;

  @NonNull
  public final TextView txtBankRefNumber;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtCrdNo;

  @NonNull
  public final TextView txtCreditDate;

  @NonNull
  public final TextView txtCreditTransactionId;

  @NonNull
  public final TextView txtDateTym;

  @NonNull
  public final TextView txtDebitTransactionId;

  @NonNull
  public final TextView txtEatmRefNumber;

  @NonNull
  public final TextView txtEatmRequestId;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtReversalBankRefNumber;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTransactionRefId;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWbnkname;

  @NonNull
  public final TextView txtWrec;

  /**
   * Private so that bind is the only way to create an instance; bind has already checked every
   * argument for null before it gets here, which keeps the NonNull annotations true.
   */
  private EatmSupportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnReverse,
      @NonNull LinearLayout crdAcc, @NonNull RelativeLayout crdReportEatm,
      @NonNull ImageView imgStatus, @NonNull RelativeLayout recType, @NonNull TextView txtAmtEatm,
      @NonNull TextView txtBankRefNumber, @NonNull TextView txtCharges, @NonNull TextView txtCrdNo,
      @NonNull TextView txtCreditDate, @NonNull TextView txtCreditTransactionId,
      @NonNull TextView txtDateTym, @NonNull TextView txtDebitTransactionId,
      @NonNull TextView txtEatmRefNumber, @NonNull TextView txtEatmRequestId,
      @NonNull TextView txtReason, @NonNull TextView txtReqId,
      @NonNull TextView txtReversalBankRefNumber, @NonNull TextView txtTax,
      @NonNull TextView txtTransactionRefId, @NonNull TextView txtType, @NonNull TextView txtWbnkname,
      @NonNull TextView txtWrec) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReverse = btnReverse;
    this.crdAcc = crdAcc;
    this.crdReportEatm = crdReportEatm;
    this.imgStatus = imgStatus;
    this.recType = recType;
    this.txtAmtEatm = txtAmtEatm;
    this.txtBankRefNumber = txtBankRefNumber;
    this.txtCharges = txtCharges;
    this.txtCrdNo = txtCrdNo;
    this.txtCreditDate = txtCreditDate;
    this.txtCreditTransactionId = txtCreditTransactionId;
    this.txtDateTym = txtDateTym;
    this.txtDebitTransactionId = txtDebitTransactionId;
    this.txtEatmRefNumber = txtEatmRefNumber;
    this.txtEatmRequestId = txtEatmRequestId;
    this.txtReason = txtReason;
    this.txtReqId = txtReqId;
    this.txtReversalBankRefNumber = txtReversalBankRefNumber;
    this.txtTax = txtTax;
    this.txtTransactionRefId = txtTransactionRefId;
    this.txtType = txtType;
    this.txtWbnkname = txtWbnkname;
    this.txtWrec = txtWrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater has no container from which to build layout parameters
   * for the root.
   */
  @NonNull
  public static EatmSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatmSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, and bind
    // needs that root; the parent is still given so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.eatm_support_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups in bind work on root in the same way whether or not it was just attached.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; each lookup searches beneath rootView, so
   * the children it finds belong to this tree.
   */
  @NonNull
  public static EatmSupportLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed check jump past the return to the shared error code, with
    // id still holding the failing resource. Order matters: if both btn_confirm and txt_wrec are
    // absent, the message names btn_confirm because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById is generic, so its result is cast to MaterialButton at this assignment;
      // a view with this id but another class throws ClassCastException instead of reaching the
      // null check.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reverse;
      MaterialButton btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.crd_acc;
      LinearLayout crdAcc = ViewBindings.findChildViewById(rootView, id);
      if (crdAcc == null) {
        break missingId;
      }

      id = R.id.crd_report_eatm;
      RelativeLayout crdReportEatm = ViewBindings.findChildViewById(rootView, id);
      if (crdReportEatm == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.rec_type;
      RelativeLayout recType = ViewBindings.findChildViewById(rootView, id);
      if (recType == null) {
        break missingId;
      }

      // The same find-then-null-check step repeats for each TextView, and each step overwrites id
      // first so that a failure reports the correct resource.
      id = R.id.txt_amt_eatm;
      TextView txtAmtEatm = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtEatm == null) {
        break missingId;
      }

      id = R.id.txt_bank_ref_number;
      TextView txtBankRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBankRefNumber == null) {
        break missingId;
      }

      id = R.id.txt_charges;
      TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txt_crd_no;
      TextView txtCrdNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCrdNo == null) {
        break missingId;
      }

      id = R.id.txt_credit_date;
      TextView txtCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditDate == null) {
        break missingId;
      }

      id = R.id.txt_credit_transaction_id;
      TextView txtCreditTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditTransactionId == null) {
        break missingId;
      }

      id = R.id.txt_date_tym;
      TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTym == null) {
        break missingId;
      }

      id = R.id.txt_debit_transaction_id;
      TextView txtDebitTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitTransactionId == null) {
        break missingId;
      }

      id = R.id.txt_eatm_ref_number;
      TextView txtEatmRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEatmRefNumber == null) {
        break missingId;
      }

      id = R.id.txt_eatm_request_id;
      TextView txtEatmRequestId = ViewBindings.findChildViewById(rootView, id);
      if (txtEatmRequestId == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_reqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      id = R.id.txt_reversal_bank_ref_number;
      TextView txtReversalBankRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtReversalBankRefNumber == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txt_transaction_ref_id;
      TextView txtTransactionRefId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionRefId == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_wbnkname;
      TextView txtWbnkname = ViewBindings.findChildViewById(rootView, id);
      if (txtWbnkname == null) {
        break missingId;
      }

      id = R.id.txt_wrec;
      TextView txtWrec = ViewBindings.findChildViewById(rootView, id);
      if (txtWrec == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new EatmSupportLayoutBinding((LinearLayout) rootView, btnConfirm, btnReverse, crdAcc,
          crdReportEatm, imgStatus, recType, txtAmtEatm, txtBankRefNumber, txtCharges, txtCrdNo,
          txtCreditDate, txtCreditTransactionId, txtDateTym, txtDebitTransactionId,
          txtEatmRefNumber, txtEatmRequestId, txtReason, txtReqId, txtReversalBankRefNumber, txtTax,
          txtTransactionRefId, txtType, txtWbnkname, txtWrec);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/txt_wrec, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
