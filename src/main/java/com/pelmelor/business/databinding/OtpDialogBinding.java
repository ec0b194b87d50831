/*
 * Inflates the otp_dialog layout, or wraps a root that is already inflated, and resolves eight
 * descendant views by id into public final fields. Both inflate overloads pass the root to bind.
 * bind is the only caller of the private constructor and calls it only after every lookup has
 * succeeded, so callers can use each field without a null check.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class OtpDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnCancel;

  public final MaterialButton btnPay;

  public final TextInputEditText edtOtp;

  public final ImageView imgBack;

  public final LinearLayout lnrAction;

  public final RelativeLayout relTop;

  public final TextInputLayout tOtp;

  public final TextView txtToolStatus;

  private OtpDialogBinding(LinearLayout rootView, MaterialButton btnCancel, MaterialButton btnPay,
      TextInputEditText edtOtp, ImageView imgBack, LinearLayout lnrAction, RelativeLayout relTop,
      TextInputLayout tOtp, TextView txtToolStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.edtOtp = edtOtp;
    this.imgBack = imgBack;
    this.lnrAction = lnrAction;
    this.relTop = relTop;
    this.tOtp = tOtp;
    this.txtToolStatus = txtToolStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container for the root's layout parameters, so they
    // apply only after the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attachToRoot true would make inflate return
    // parent, while bind must receive the dialog's root. parent is still given for layout
    // parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The eight lookups run in field order, and the first null leaves the block with id naming
    // that view. For example, if t_otp is missing, the six views before it were found,
    // txt_toolStatus is never searched, and the exception names t_otp.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.txt_toolStatus;
      TextView txtToolStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtToolStatus == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a LinearLayout, even after
      // all eight lookups have succeeded.
      return new OtpDialogBinding((LinearLayout) rootView, btnCancel, btnPay, edtOtp, imgBack,
          lnrAction, relTop, tOtp, txtToolStatus);
    }
    // Only a break reaches this point. getResourceName turns the stored id into its full resource
    // name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
