/*
 * Gives typed access to the seven child views of the edittext_dialog layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up each child by
 * id before calling the private constructor. An instance therefore exists only when all seven
 * children were found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class EdittextDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which callers use as the dialog's content view or
   * attach elsewhere.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOtp;

  @NonNull
  public final TextInputEditText edtOtpDialog;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView resendOtpDialog;

  @NonNull
  public final TextInputLayout tOtpDialog;

  @NonNull
  public final TextView txtMobStatus;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private EdittextDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOtp, @NonNull TextInputEditText edtOtpDialog,
      @NonNull ImageView imgClose, @NonNull TextView resendOtpDialog,
      @NonNull TextInputLayout tOtpDialog, @NonNull TextView txtMobStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOtp = btnOtp;
    this.edtOtpDialog = edtOtpDialog;
    this.imgClose = imgClose;
    this.resendOtpDialog = resendOtpDialog;
    this.tOtpDialog = tOtpDialog;
    this.txtMobStatus = txtMobStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself for bind, while the parent
    // still shapes its layout parameters; a true attachToParent with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.edittext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run in declaration order, so if btn_cancel and txt_mob_status are both missing,
    // the error names btn_cancel; break leaves id set to the failing resource for the message
    // below.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      MaterialButton btnOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.edt_otp_dialog;
      TextInputEditText edtOtpDialog = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpDialog == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.resend_otp_dialog;
      TextView resendOtpDialog = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpDialog == null) {
        break missingId;
      }

      id = R.id.t_otp_dialog;
      TextInputLayout tOtpDialog = ViewBindings.findChildViewById(rootView, id);
      if (tOtpDialog == null) {
        break missingId;
      }

      id = R.id.txt_mob_status;
      TextView txtMobStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMobStatus == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new EdittextDialogBinding((LinearLayout) rootView, btnCancel, btnOtp, edtOtpDialog,
          imgClose, resendOtpDialog, tOtpDialog, txtMobStatus);
    }
    // Converts the failing numeric id into its resource name, so the exception text identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
