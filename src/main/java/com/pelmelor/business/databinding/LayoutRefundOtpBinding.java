/*
 * Gives typed access to the six required views of the layout_refund_otp resource, whose root is a
 * RelativeLayout. inflate builds the view tree and then calls bind, and bind can also be called
 * alone on a tree that is already inflated. bind finds each child by id, stops at the first
 * missing one, and builds the binding only when all six are present. Every public field is final
 * and set once, so it keeps pointing at the view found during bind.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class LayoutRefundOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtOtpRefund;

  @NonNull
  public final TextView stringMob;

  @NonNull
  public final TextView styleSubt;

  @NonNull
  public final TextInputLayout tOtp;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtResend;

  /**
   * Private; bind calls it only after every argument has passed its null check.
   */
  private LayoutRefundOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtOtpRefund, @NonNull TextView stringMob, @NonNull TextView styleSubt,
      @NonNull TextInputLayout tOtp, @NonNull TextView txtMob, @NonNull TextView txtResend) {
    this.rootView = rootView;
    this.edtOtpRefund = edtOtpRefund;
    this.stringMob = stringMob;
    this.styleSubt = styleSubt;
    this.tOtp = tOtp;
    this.txtMob = txtMob;
    this.txtResend = txtResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that container without adding it; the optional addView then attaches it once, and parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.layout_refund_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundOtpBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // With six lookups in order, a layout lacking only t_otp passes the first three checks, leaves
    // id at R.id.t_otp, and never checks txt_mob or txt_resend.
    missingId: {
      id = R.id.edt_otp_refund;
      EditText edtOtpRefund = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpRefund == null) {
        break missingId;
      }

      id = R.id.string_mob;
      TextView stringMob = ViewBindings.findChildViewById(rootView, id);
      if (stringMob == null) {
        break missingId;
      }

      id = R.id.style_subt;
      TextView styleSubt = ViewBindings.findChildViewById(rootView, id);
      if (styleSubt == null) {
        break missingId;
      }

      // The TextInputLayout and the EditText are each found by their own id; neither lookup goes
      // through the other view.
      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutRefundOtpBinding((RelativeLayout) rootView, edtOtpRefund, stringMob,
          styleSubt, tOtp, txtMob, txtResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
