/*
 * Inflates the operator_show layout, or wraps a root that is already inflated, and resolves eight
 * descendant views by id into public final fields. Both inflate overloads hand the new root to
 * bind. bind searches in a fixed order and either creates the binding through the private
 * constructor or throws, so no field of a built binding is null.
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

public final class OperatorShowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgOp;

  public final LinearLayout lnrSelect;

  public final RelativeLayout relPlans;

  public final TextView txtOpname;

  public final TextView txtRDesc;

  public final TextView txtRValid;

  public final TextView txtRechargeAmt;

  public final TextView txtType;

  /**
   * Private, so bind is the only route to an instance, and it calls this only after all eight
   * views were found.
   */
  private OperatorShowBinding(LinearLayout rootView, ImageView imgOp, LinearLayout lnrSelect,
      RelativeLayout relPlans, TextView txtOpname, TextView txtRDesc, TextView txtRValid,
      TextView txtRechargeAmt, TextView txtType) {
    this.rootView = rootView;
    this.imgOp = imgOp;
    this.lnrSelect = lnrSelect;
    this.relPlans = relPlans;
    this.txtOpname = txtOpname;
    this.txtRDesc = txtRDesc;
    this.txtRValid = txtRValid;
    this.txtRechargeAmt = txtRechargeAmt;
    this.txtType = txtType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, so its layout
    // attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used even when attaching, because attachToRoot true returns parent, not the
    // inflated root that bind requires. parent is still passed so the root's layout parameters are
    // generated, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.operator_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The eight lookups run in field order, and the first null exits with id set to that view. For
    // example, if txt_r_valid is missing, img_op, lnr_select, rel_plans, txt_opname and txt_r_desc
    // were found, txt_recharge_amt and txt_type are skipped, and the exception names txt_r_valid.
    missingId: {
      id = R.id.img_op;
      ImageView imgOp = ViewBindings.findChildViewById(rootView, id);
      if (imgOp == null) {
        break missingId;
      }

      id = R.id.lnr_select;
      LinearLayout lnrSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelect == null) {
        break missingId;
      }

      id = R.id.rel_plans;
      RelativeLayout relPlans = ViewBindings.findChildViewById(rootView, id);
      if (relPlans == null) {
        break missingId;
      }

      id = R.id.txt_opname;
      TextView txtOpname = ViewBindings.findChildViewById(rootView, id);
      if (txtOpname == null) {
        break missingId;
      }

      id = R.id.txt_r_desc;
      TextView txtRDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRDesc == null) {
        break missingId;
      }

      id = R.id.txt_r_valid;
      TextView txtRValid = ViewBindings.findChildViewById(rootView, id);
      if (txtRValid == null) {
        break missingId;
      }

      id = R.id.txt_recharge_amt;
      TextView txtRechargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargeAmt == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type fails here with a
      // ClassCastException.
      return new OperatorShowBinding((LinearLayout) rootView, imgOp, lnrSelect, relPlans, txtOpname,
          txtRDesc, txtRValid, txtRechargeAmt, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
