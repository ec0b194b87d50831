/*
 * Binds the R.layout.activity_recharge layout to typed final fields. These are three
 * NoPasteEditText fields, an auto-complete text view, a spinner, a list view, a button, two
 * images, four layout containers and five text views, plus a nested binding for the child under
 * R.id.pb. The inflate overloads inflate that layout and pass the root to bind. bind looks up all
 * nineteen required children in alphabetical id order and then hands them to the private
 * constructor. A layout lacking any of those ids yields no binding, only an exception naming the
 * first absent one in that order.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.NoPasteEditText;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCircle;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Typed as NoPasteEditText, so the layout must declare that class at edt_amt. A plain EditText
   * there fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final NoPasteEditText edtAmt;

  @NonNull
  public final NoPasteEditText edtMob;

  @NonNull
  public final NoPasteEditText edtSubId;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final LinearLayout lnrAmt;

  @NonNull
  public final ListView operatorListView;

  /**
   * Holds ProgressShowBinding.bind applied to the child with id R.id.pb, rather than the child
   * itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relCircle;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Spinner spnrWalllet;

  @NonNull
  public final LinearLayout topl;

  @NonNull
  public final TextView txtFundedAmtInWrds;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtOperatorMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewPlan;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null in field
   * order.
   */
  private ActivityRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCircle, @NonNull MaterialButton btnProceed,
      @NonNull NoPasteEditText edtAmt, @NonNull NoPasteEditText edtMob,
      @NonNull NoPasteEditText edtSubId, @NonNull ImageView imgCross,
      @NonNull ImageView imgOperator, @NonNull LinearLayout lnrAmt,
      @NonNull ListView operatorListView, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relCircle, @NonNull RelativeLayout relTop,
      @NonNull Spinner spnrWalllet, @NonNull LinearLayout topl, @NonNull TextView txtFundedAmtInWrds,
      @NonNull TextView txtNotiMsg, @NonNull TextView txtOperatorMsg, @NonNull TextView txtTitle,
      @NonNull TextView txtViewPlan) {
    this.rootView = rootView;
    this.autoCircle = autoCircle;
    this.btnProceed = btnProceed;
    this.edtAmt = edtAmt;
    this.edtMob = edtMob;
    this.edtSubId = edtSubId;
    this.imgCross = imgCross;
    this.imgOperator = imgOperator;
    this.lnrAmt = lnrAmt;
    this.operatorListView = operatorListView;
    this.pb = pb;
    this.relCircle = relCircle;
    this.relTop = relTop;
    this.spnrWalllet = spnrWalllet;
    this.topl = topl;
    this.txtFundedAmtInWrds = txtFundedAmtInWrds;
    this.txtNotiMsg = txtNotiMsg;
    this.txtOperatorMsg = txtOperatorMsg;
    this.txtTitle = txtTitle;
    this.txtViewPlan = txtViewPlan;
  }

  /**
   * Returns the root typed as RelativeLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root keeps no parent-based layout parameters and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split off to addView so bind always gets the inflated root rather than the
    // parent. With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView, so the root's own id cannot satisfy a requirement. A
   * root that is not a ViewGroup fails on the first lookup, auto_circle.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auto_circle;
      AppCompatAutoCompleteTextView autoCircle = ViewBindings.findChildViewById(rootView, id);
      if (autoCircle == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      NoPasteEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      NoPasteEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_subId;
      NoPasteEditText edtSubId = ViewBindings.findChildViewById(rootView, id);
      if (edtSubId == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_operator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.operator_listView;
      ListView operatorListView = ViewBindings.findChildViewById(rootView, id);
      if (operatorListView == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View, since only the nested binding made from it is stored.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs partway through the lookups, before rel_circle and the later ids are checked. If it
      // throws, that exception surfaces before any missing-view error for those later ids.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel_circle;
      RelativeLayout relCircle = ViewBindings.findChildViewById(rootView, id);
      if (relCircle == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.spnr_walllet;
      Spinner spnrWalllet = ViewBindings.findChildViewById(rootView, id);
      if (spnrWalllet == null) {
        break missingId;
      }

      id = R.id.topl;
      LinearLayout topl = ViewBindings.findChildViewById(rootView, id);
      if (topl == null) {
        break missingId;
      }

      id = R.id.txt_funded_amt_in_wrds;
      TextView txtFundedAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_operator_msg;
      TextView txtOperatorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_plan;
      TextView txtViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPlan == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new ActivityRechargeBinding((RelativeLayout) rootView, autoCircle, btnProceed, edtAmt,
          edtMob, edtSubId, imgCross, imgOperator, lnrAmt, operatorListView, binding_pb, relCircle,
          relTop, spnrWalllet, topl, txtFundedAmtInWrds, txtNotiMsg, txtOperatorMsg, txtTitle,
          txtViewPlan);
    }
    // Suppose every view is present except txt_noti_msg and txt_view_plan. Then id holds
    // R.id.txt_noti_msg here, because its check comes first, so only that name appears, as
    // package:id/txt_noti_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
