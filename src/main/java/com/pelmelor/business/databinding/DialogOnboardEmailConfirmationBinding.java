/*
 * Wraps the dialog_onboard_email_confirmation layout's four buttons, its title and message text
 * views, and label/value pairs for email and mobile number. inflate builds the view tree and hands
 * its root to bind. bind looks up all ten children by id and creates the holder only when every
 * one is found. The first absent id ends bind with a NullPointerException that names it. The
 * holder sets no text or listeners; it only exposes the views.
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
import com.pelmelor.business.R;

public final class DialogOnboardEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnGenerateOtp;

  @NonNull
  public final MaterialButton btnValidateOtp;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailVal;

  @NonNull
  public final TextView txtMobileNum;

  @NonNull
  public final TextView txtMobileNumVal;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleMsg;

  /**
   * Private; only bind calls it, with ten views already checked non-null.
   */
  private DialogOnboardEmailConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnGenerateOtp, @NonNull MaterialButton btnValidateOtp,
      @NonNull TextView txtEmail, @NonNull TextView txtEmailVal, @NonNull TextView txtMobileNum,
      @NonNull TextView txtMobileNumVal, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnGenerateOtp = btnGenerateOtp;
    this.btnValidateOtp = btnValidateOtp;
    this.txtEmail = txtEmail;
    this.txtEmailVal = txtEmailVal;
    this.txtMobileNum = txtMobileNum;
    this.txtMobileNumVal = txtMobileNumVal;
    this.txtTitle = txtTitle;
    this.txtTitleMsg = txtTitleMsg;
  }

  /**
   * Returns the LinearLayout given to bind without any further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static DialogOnboardEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; when a parent is given, it still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_onboard_email_confirmation, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the holder wraps the same views now inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogOnboardEmailConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, with txt_email_val absent, id stays
    // R.id.txt_email_val, the four later ids go unsearched, and the message names txt_email_val.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_generate_otp;
      MaterialButton btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOtp == null) {
        break missingId;
      }

      id = R.id.btn_validate_otp;
      MaterialButton btnValidateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateOtp == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_val;
      TextView txtEmailVal = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailVal == null) {
        break missingId;
      }

      id = R.id.txt_mobile_num;
      TextView txtMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_mobile_num_val;
      TextView txtMobileNumVal = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumVal == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_msg;
      TextView txtTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all ten lookups
      // succeed.
      return new DialogOnboardEmailConfirmationBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, btnGenerateOtp, btnValidateOtp, txtEmail, txtEmailVal, txtMobileNum,
          txtMobileNumVal, txtTitle, txtTitleMsg);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
