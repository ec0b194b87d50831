/*
 * Binds the views of the disty_funds layout to typed, final fields: approve and reject buttons,
 * two status images, several nested LinearLayout and RelativeLayout containers, and seven text
 * views. Both inflate overloads end in bind. bind checks each required child in a fixed order and
 * either returns a fully populated instance or throws naming the first absent id. Unlike the other
 * fields, crd is not looked up; it is the root view itself, so crd and getRoot return the same
 * object.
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

public final class DistyFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  /**
   * Holds the same LinearLayout as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout crd;

  @NonNull
  public final ImageView imgReqfstatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrApproval;

  @NonNull
  public final LinearLayout lnrCredit;

  @NonNull
  public final LinearLayout lnrDebit;

  @NonNull
  public final RelativeLayout relApprove;

  @NonNull
  public final RelativeLayout relReject;

  @NonNull
  public final TextView txtApproveDate;

  @NonNull
  public final TextView txtCreditDetail;

  @NonNull
  public final TextView txtDebitDetail;

  @NonNull
  public final TextView txtFamt;

  @NonNull
  public final TextView txtFdateTym;

  @NonNull
  public final TextView txtFreqId;

  @NonNull
  public final TextView txtWreciname;

  /**
   * Private, so only bind creates instances, and it supplies all nineteen arguments non-null.
   */
  private DistyFundsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject, @NonNull LinearLayout crd,
      @NonNull ImageView imgReqfstatus, @NonNull ImageView imgStatus,
      @NonNull LinearLayout lnrAction, @NonNull LinearLayout lnrApproval,
      @NonNull LinearLayout lnrCredit, @NonNull LinearLayout lnrDebit,
      @NonNull RelativeLayout relApprove, @NonNull RelativeLayout relReject,
      @NonNull TextView txtApproveDate, @NonNull TextView txtCreditDetail,
      @NonNull TextView txtDebitDetail, @NonNull TextView txtFamt, @NonNull TextView txtFdateTym,
      @NonNull TextView txtFreqId, @NonNull TextView txtWreciname) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.crd = crd;
    this.imgReqfstatus = imgReqfstatus;
    this.imgStatus = imgStatus;
    this.lnrAction = lnrAction;
    this.lnrApproval = lnrApproval;
    this.lnrCredit = lnrCredit;
    this.lnrDebit = lnrDebit;
    this.relApprove = relApprove;
    this.relReject = relReject;
    this.txtApproveDate = txtApproveDate;
    this.txtCreditDetail = txtCreditDetail;
    this.txtDebitDetail = txtDebitDetail;
    this.txtFamt = txtFamt;
    this.txtFdateTym = txtFdateTym;
    this.txtFreqId = txtFreqId;
    this.txtWreciname = txtWreciname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistyFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistyFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching, when requested, happens through addView
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.disty_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DistyFundsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block. id is set just before each lookup, so a break leaves it holding the first
    // missing id in the order written. A miss at btn_approve is reported even if later views are
    // also absent.
    missingId: {
      id = R.id.btn_approve;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root itself is taken as crd without any lookup, and id is not updated here. crd can
      // therefore never be the view named in the exception. If the root is not a LinearLayout, the
      // cast throws ClassCastException before the remaining lookups run.
      LinearLayout crd = (LinearLayout) rootView;

      id = R.id.img_reqfstatus;
      ImageView imgReqfstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgReqfstatus == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnr_approval;
      LinearLayout lnrApproval = ViewBindings.findChildViewById(rootView, id);
      if (lnrApproval == null) {
        break missingId;
      }

      id = R.id.lnr_credit;
      LinearLayout lnrCredit = ViewBindings.findChildViewById(rootView, id);
      if (lnrCredit == null) {
        break missingId;
      }

      id = R.id.lnr_debit;
      LinearLayout lnrDebit = ViewBindings.findChildViewById(rootView, id);
      if (lnrDebit == null) {
        break missingId;
      }

      id = R.id.rel_approve;
      RelativeLayout relApprove = ViewBindings.findChildViewById(rootView, id);
      if (relApprove == null) {
        break missingId;
      }

      id = R.id.rel_reject;
      RelativeLayout relReject = ViewBindings.findChildViewById(rootView, id);
      if (relReject == null) {
        break missingId;
      }

      id = R.id.txt_approve_date;
      TextView txtApproveDate = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveDate == null) {
        break missingId;
      }

      id = R.id.txt_credit_detail;
      TextView txtCreditDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditDetail == null) {
        break missingId;
      }

      id = R.id.txt_debit_detail;
      TextView txtDebitDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitDetail == null) {
        break missingId;
      }

      id = R.id.txt_famt;
      TextView txtFamt = ViewBindings.findChildViewById(rootView, id);
      if (txtFamt == null) {
        break missingId;
      }

      id = R.id.txt_fdate_tym;
      TextView txtFdateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtFdateTym == null) {
        break missingId;
      }

      id = R.id.txt_freqId;
      TextView txtFreqId = ViewBindings.findChildViewById(rootView, id);
      if (txtFreqId == null) {
        break missingId;
      }

      id = R.id.txt_wreciname;
      TextView txtWreciname = ViewBindings.findChildViewById(rootView, id);
      if (txtWreciname == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is passed twice, once as
      // rootView and once as crd, and both refer to the same view.
      return new DistyFundsBinding((LinearLayout) rootView, btnApprove, btnReject, crd,
          imgReqfstatus, imgStatus, lnrAction, lnrApproval, lnrCredit, lnrDebit, relApprove,
          relReject, txtApproveDate, txtCreditDetail, txtDebitDetail, txtFamt, txtFdateTym, txtFreqId,
          txtWreciname);
    }
    // The id left by the failed lookup is converted to its resource name for the message, for
    // example one ending in id/txt_famt when that text view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
