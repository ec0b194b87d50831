/*
 * Ties the views of the activity_refund layout to typed, non-null fields so callers can reach them
 * without their own ID lookups. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or they call bind directly on a tree they already have. bind looks
 * up each required child by ID and wraps the pb child in its own ProgressShowBinding. Only then
 * does it call the private constructor, so a returned binding has no missing view. The first
 * absent ID ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Holds one reference per bound view; all are final and set once in the constructor, so the set of
 * views is fixed for the life of the instance.
 */
public final class ActivityRefundBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the root it is given to this type, so the layout's
   * outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFunded;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final LinearLayout crdFund;

  @NonNull
  public final TextInputEditText edtAmtfund;

  @NonNull
  public final TextInputEditText edtAmttran;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnrDynamicView;

  @NonNull
  public final LinearLayout lnrDynamicViewField;

  @NonNull
  public final LinearLayout lnrDynamicViewSub;

  @NonNull
  public final LinearLayout lnrInnvoice;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrWtwshow;

  /**
   * Kept as a nested binding rather than a raw View: bind finds the pb container and passes it to
   * ProgressShowBinding, so callers reach its parts through pb's own fields.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rbPg1;

  @NonNull
  public final RadioButton rbPg2;

  @NonNull
  public final RadioGroup rdGrpAction;

  @NonNull
  public final TextInputLayout rel;

  @NonNull
  public final RelativeLayout relGohome;

  @NonNull
  public final RadioGroup rgPaymentGateway;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final Spinner spnrd;

  @NonNull
  public final Spinner spnrinnvoice;

  @NonNull
  public final TextInputLayout tAamtran;

  @NonNull
  public final TextInputLayout tName;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextView txtFundedAmtInWrds;

  @NonNull
  public final TextInputLayout txtMob;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtTitle;

  private ActivityRefundBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnFunded,
      @NonNull MaterialButton btnTransfer, @NonNull LinearLayout crdFund,
      @NonNull TextInputEditText edtAmtfund, @NonNull TextInputEditText edtAmttran,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtName, @NonNull ImageView imgCross,
      @NonNull LinearLayout lnrDynamicView, @NonNull LinearLayout lnrDynamicViewField,
      @NonNull LinearLayout lnrDynamicViewSub, @NonNull LinearLayout lnrInnvoice,
      @NonNull RelativeLayout lnrTop, @NonNull LinearLayout lnrWtwshow, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rbPg1, @NonNull RadioButton rbPg2, @NonNull RadioGroup rdGrpAction,
      @NonNull TextInputLayout rel, @NonNull RelativeLayout relGohome, @NonNull RadioGroup rgPaymentGateway,
      @NonNull Spinner spnr, @NonNull Spinner spnrd, @NonNull Spinner spnrinnvoice,
      @NonNull TextInputLayout tAamtran, @NonNull TextInputLayout tName, @NonNull TextInputLayout txtEmail,
      @NonNull TextView txtFundedAmtInWrds, @NonNull TextInputLayout txtMob,
      @NonNull TextView txtNotiMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFunded = btnFunded;
    this.btnTransfer = btnTransfer;
    this.crdFund = crdFund;
    this.edtAmtfund = edtAmtfund;
    this.edtAmttran = edtAmttran;
    this.edtEmail = edtEmail;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.imgCross = imgCross;
    this.lnrDynamicView = lnrDynamicView;
    this.lnrDynamicViewField = lnrDynamicViewField;
    this.lnrDynamicViewSub = lnrDynamicViewSub;
    this.lnrInnvoice = lnrInnvoice;
    this.lnrTop = lnrTop;
    this.lnrWtwshow = lnrWtwshow;
    this.pb = pb;
    this.rbPg1 = rbPg1;
    this.rbPg2 = rbPg2;
    this.rdGrpAction = rdGrpAction;
    this.rel = rel;
    this.relGohome = relGohome;
    this.rgPaymentGateway = rgPaymentGateway;
    this.spnr = spnr;
    this.spnrd = spnrd;
    this.spnrinnvoice = spnrinnvoice;
    this.tAamtran = tAamtran;
    this.tName = tName;
    this.txtEmail = txtEmail;
    this.txtFundedAmtInWrds = txtFundedAmtInWrds;
    this.txtMob = txtMob;
    this.txtNotiMsg = txtNotiMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root the lookups ran against; this is the view to pass to setContentView or
    // add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // left off here and done below with addView, so both cases share one path.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so if a view is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * The lint suppression covers the plain int id that is reused for many different R.id values.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit: any break skips the return and falls through to
    // the error code below, so reaching the return means every lookup succeeded. Lookups run in a
    // fixed order and only the first missing ID is reported; with btn_funded present and
    // btn_transfer absent, id is R.id.btn_transfer at the break and no later lookup runs.
    missingId: {
      id = R.id.btn_funded;
      // findChildViewById searches the views below rootView and returns null when none has the ID;
      // null is treated as a missing required view.
      MaterialButton btnFunded = ViewBindings.findChildViewById(rootView, id);
      if (btnFunded == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.crd_fund;
      LinearLayout crdFund = ViewBindings.findChildViewById(rootView, id);
      if (crdFund == null) {
        break missingId;
      }

      id = R.id.edt_amtfund;
      TextInputEditText edtAmtfund = ViewBindings.findChildViewById(rootView, id);
      if (edtAmtfund == null) {
        break missingId;
      }

      id = R.id.edt_amttran;
      TextInputEditText edtAmttran = ViewBindings.findChildViewById(rootView, id);
      if (edtAmttran == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_dynamic_view;
      LinearLayout lnrDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (lnrDynamicView == null) {
        break missingId;
      }

      id = R.id.lnr_dynamic_view_field;
      LinearLayout lnrDynamicViewField = ViewBindings.findChildViewById(rootView, id);
      if (lnrDynamicViewField == null) {
        break missingId;
      }

      id = R.id.lnr_dynamic_view_sub;
      LinearLayout lnrDynamicViewSub = ViewBindings.findChildViewById(rootView, id);
      if (lnrDynamicViewSub == null) {
        break missingId;
      }

      id = R.id.lnr_innvoice;
      LinearLayout lnrInnvoice = ViewBindings.findChildViewById(rootView, id);
      if (lnrInnvoice == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnr_wtwshow;
      LinearLayout lnrWtwshow = ViewBindings.findChildViewById(rootView, id);
      if (lnrWtwshow == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View because it is handed whole to ProgressShowBinding.bind instead of
      // being stored directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Bound right after its null check, before the remaining lookups; an error raised inside
      // this call comes from ProgressShowBinding, not from this method's missingId exit.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rb_pg1;
      RadioButton rbPg1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPg1 == null) {
        break missingId;
      }

      id = R.id.rb_pg2;
      RadioButton rbPg2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPg2 == null) {
        break missingId;
      }

      id = R.id.rdGrpAction;
      RadioGroup rdGrpAction = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpAction == null) {
        break missingId;
      }

      id = R.id.rel;
      TextInputLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel_gohome;
      RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId;
      }

      id = R.id.rg_payment_gateway;
      RadioGroup rgPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentGateway == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.spnrd;
      Spinner spnrd = ViewBindings.findChildViewById(rootView, id);
      if (spnrd == null) {
        break missingId;
      }

      id = R.id.spnrinnvoice;
      Spinner spnrinnvoice = ViewBindings.findChildViewById(rootView, id);
      if (spnrinnvoice == null) {
        break missingId;
      }

      id = R.id.t_aamtran;
      TextInputLayout tAamtran = ViewBindings.findChildViewById(rootView, id);
      if (tAamtran == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextInputLayout tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_funded_amt_in_wrds;
      TextView txtFundedAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextInputLayout txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a RelativeLayout causes
      // a ClassCastException here instead of the missing-view message.
      return new ActivityRefundBinding((RelativeLayout) rootView, btnFunded, btnTransfer, crdFund,
          edtAmtfund, edtAmttran, edtEmail, edtMob, edtName, imgCross, lnrDynamicView,
          lnrDynamicViewField, lnrDynamicViewSub, lnrInnvoice, lnrTop, lnrWtwshow, binding_pb,
          rbPg1, rbPg2, rdGrpAction, rel, relGohome, rgPaymentGateway, spnr, spnrd, spnrinnvoice,
          tAamtran, tName, txtEmail, txtFundedAmtInWrds, txtMob, txtNotiMsg, txtTitle);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
