/*
 * Wraps the inflated bpcldashboard layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind, and bind is the only caller of the private constructor. bind looks up every child in a
 * fixed order and either fills all fields at once or throws with the first missing ID, so a
 * returned binding never carries a null view. The ProgressShowBinding held in pb is built in the
 * same pass from the view found under R.id.pb.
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

import com.pelmelor.business.R;

public final class BpcldashboardBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that type; reached from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBpcl;

  @NonNull
  public final ImageView ivAgentLocator;

  @NonNull
  public final ImageView ivAllbpcltransaction;

  @NonNull
  public final ImageView ivBpclcashcollection;

  @NonNull
  public final ImageView ivBpclupicashcollection;

  @NonNull
  public final ImageView ivManageEmployee;

  @NonNull
  public final LinearLayout lnrVideo;

  /**
   * Holds a ProgressShowBinding rather than a View; bind builds it from the child found under
   * R.id.pb.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relAepsSettlement;

  @NonNull
  public final RelativeLayout relAgentLocator;

  @NonNull
  public final RelativeLayout relAllBpclTransactionReport;

  @NonNull
  public final RelativeLayout relBpclCashcollectionReport;

  @NonNull
  public final RelativeLayout relBpclUpiCashcollectionReport;

  @NonNull
  public final RelativeLayout relManageEmployee;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final ImageView t18;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletValue;

  @NonNull
  public final TextView txtNotiMsg;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * was checked against null.
   */
  private BpcldashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBpcl,
      @NonNull ImageView ivAgentLocator, @NonNull ImageView ivAllbpcltransaction,
      @NonNull ImageView ivBpclcashcollection, @NonNull ImageView ivBpclupicashcollection,
      @NonNull ImageView ivManageEmployee, @NonNull LinearLayout lnrVideo, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relAepsSettlement, @NonNull RelativeLayout relAgentLocator,
      @NonNull RelativeLayout relAllBpclTransactionReport,
      @NonNull RelativeLayout relBpclCashcollectionReport,
      @NonNull RelativeLayout relBpclUpiCashcollectionReport,
      @NonNull RelativeLayout relManageEmployee, @NonNull RelativeLayout relTop, @NonNull ImageView t18,
      @NonNull TextView tvWalletName, @NonNull TextView tvWalletValue, @NonNull TextView txtNotiMsg) {
    this.rootView = rootView;
    this.imgBpcl = imgBpcl;
    this.ivAgentLocator = ivAgentLocator;
    this.ivAllbpcltransaction = ivAllbpcltransaction;
    this.ivBpclcashcollection = ivBpclcashcollection;
    this.ivBpclupicashcollection = ivBpclupicashcollection;
    this.ivManageEmployee = ivManageEmployee;
    this.lnrVideo = lnrVideo;
    this.pb = pb;
    this.relAepsSettlement = relAepsSettlement;
    this.relAgentLocator = relAgentLocator;
    this.relAllBpclTransactionReport = relAllBpclTransactionReport;
    this.relBpclCashcollectionReport = relBpclCashcollectionReport;
    this.relBpclUpiCashcollectionReport = relBpclUpiCashcollectionReport;
    this.relManageEmployee = relManageEmployee;
    this.relTop = relTop;
    this.t18 = t18;
    this.tvWalletName = tvWalletName;
    this.tvWalletValue = tvWalletValue;
    this.txtNotiMsg = txtNotiMsg;
  }

  /**
   * Returns the same view that was given to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static BpcldashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static BpcldashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent without
    // attaching. Attaching by hand afterwards keeps root pointing at the layout's own root;
    // inflating with true would return the parent instead, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.bpcldashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, including one inflated elsewhere; rootView
   * itself must be a LinearLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static BpcldashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and the block
    // is left early, id still holds the ID that failed and the code after the block can report it.
    // Lookups run in a fixed order: if both img_bpcl and t18 were absent, only img_bpcl would be
    // named.
    missingId: {
      id = R.id.img_bpcl;
      // findChildViewById returns null when no descendant carries the ID; a view that exists with
      // a different type fails with ClassCastException on this assignment, not through the null
      // check.
      ImageView imgBpcl = ViewBindings.findChildViewById(rootView, id);
      if (imgBpcl == null) {
        break missingId;
      }

      id = R.id.iv_agent_locator;
      ImageView ivAgentLocator = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentLocator == null) {
        break missingId;
      }

      id = R.id.iv_allbpcltransaction;
      ImageView ivAllbpcltransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivAllbpcltransaction == null) {
        break missingId;
      }

      id = R.id.iv_bpclcashcollection;
      ImageView ivBpclcashcollection = ViewBindings.findChildViewById(rootView, id);
      if (ivBpclcashcollection == null) {
        break missingId;
      }

      id = R.id.iv_bpclupicashcollection;
      ImageView ivBpclupicashcollection = ViewBindings.findChildViewById(rootView, id);
      if (ivBpclupicashcollection == null) {
        break missingId;
      }

      id = R.id.iv_manage_employee;
      ImageView ivManageEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ivManageEmployee == null) {
        break missingId;
      }

      id = R.id.lnr_video;
      LinearLayout lnrVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideo == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View because it is only handed on to ProgressShowBinding.bind.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Binding the inner layout here means any failure in ProgressShowBinding.bind surfaces
      // before the outer binding exists.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel_aeps_settlement;
      RelativeLayout relAepsSettlement = ViewBindings.findChildViewById(rootView, id);
      if (relAepsSettlement == null) {
        break missingId;
      }

      id = R.id.rel_agent_locator;
      RelativeLayout relAgentLocator = ViewBindings.findChildViewById(rootView, id);
      if (relAgentLocator == null) {
        break missingId;
      }

      id = R.id.rel_all_bpcl_transaction_report;
      RelativeLayout relAllBpclTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (relAllBpclTransactionReport == null) {
        break missingId;
      }

      id = R.id.rel_bpcl_cashcollection_report;
      RelativeLayout relBpclCashcollectionReport = ViewBindings.findChildViewById(rootView, id);
      if (relBpclCashcollectionReport == null) {
        break missingId;
      }

      id = R.id.rel_bpcl_upi_cashcollection_report;
      RelativeLayout relBpclUpiCashcollectionReport = ViewBindings.findChildViewById(rootView, id);
      if (relBpclUpiCashcollectionReport == null) {
        break missingId;
      }

      id = R.id.rel_manage_employee;
      RelativeLayout relManageEmployee = ViewBindings.findChildViewById(rootView, id);
      if (relManageEmployee == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.t18;
      ImageView t18 = ViewBindings.findChildViewById(rootView, id);
      if (t18 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_value;
      TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups succeeded, so no field is left unset.
      return new BpcldashboardBinding((LinearLayout) rootView, imgBpcl, ivAgentLocator,
          ivAllbpcltransaction, ivBpclcashcollection, ivBpclupicashcollection, ivManageEmployee,
          lnrVideo, binding_pb, relAepsSettlement, relAgentLocator, relAllBpclTransactionReport,
          relBpclCashcollectionReport, relBpclUpiCashcollectionReport, relManageEmployee, relTop,
          t18, tvWalletName, tvWalletValue, txtNotiMsg);
    }
    // Turns the numeric ID into its resource name; a missing img_bpcl would read as
    // com.pelmelor.business:id/img_bpcl, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned or partly built on this path; the caller gets the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
