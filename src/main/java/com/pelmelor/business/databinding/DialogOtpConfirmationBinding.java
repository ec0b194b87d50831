/*
 * Binds the dialog_otp_confirmation layout to typed fields: three buttons, an input field with its
 * TextInputLayout, a FontAwesome view and two text views. An inflate call builds the tree and
 * passes it to bind; bind may also be called on a tree the caller already has. The binding goes
 * through bind's ordered checks, so every field is non-null once construction finishes, and the
 * root must be a LinearLayout.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class DialogOtpConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller sets as the dialog's content, and it holds
   * every view in the fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtOtpPpi;

  @NonNull
  public final FontAwesome imgOtpPpi;

  @NonNull
  public final TextInputLayout totpPpi;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogOtpConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnResendOtp,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtOtpPpi,
      @NonNull FontAwesome imgOtpPpi, @NonNull TextInputLayout totpPpi,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResendOtp = btnResendOtp;
    this.btnSubmit = btnSubmit;
    this.edtOtpPpi = edtOtpPpi;
    this.imgOtpPpi = imgOtpPpi;
    this.totpPpi = totpPpi;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpConfirmationBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller then owns the detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpConfirmationBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding happens below, and a null
    // parent combined with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_otp_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpConfirmationBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // A missing id stops the chain right away, so of several absent views only the first in this
      // order is reported.
      id = R.id.btn_resendOtp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_otp_ppi;
      TextInputEditText edtOtpPpi = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpPpi == null) {
        break missingId;
      }

      id = R.id.img_otp_ppi;
      // findChildViewById returns whatever type the assignment asks for. If the view under
      // img_otp_ppi exists but is not a FontAwesome, this line throws ClassCastException instead
      // of taking the null branch.
      FontAwesome imgOtpPpi = ViewBindings.findChildViewById(rootView, id);
      if (imgOtpPpi == null) {
        break missingId;
      }

      id = R.id.totp_ppi;
      TextInputLayout totpPpi = ViewBindings.findChildViewById(rootView, id);
      if (totpPpi == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogOtpConfirmationBinding((LinearLayout) rootView, btnCancel, btnResendOtp,
          btnSubmit, edtOtpPpi, imgOtpPpi, totpPpi, txtMessage, txtTitle);
    }
    // id is whatever the last lookup assigned before the break. If edt_otp_ppi is absent, the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
