/*
 * Wraps the views of the dialog_onboard_bank_confirmation layout: four buttons, a title, and
 * label/value text view pairs for account number, account holder, bank name and IFSC. The inflate
 * overloads build the view tree and hand its root to bind. bind resolves all thirteen children by
 * id before constructing the holder. The first missing id stops binding with a
 * NullPointerException naming it, so a returned instance never carries a null field. The fields
 * are final and public; the holder itself sets no text or listeners.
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

public final class DialogOnboardBankConfirmationBinding implements ViewBinding {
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

  /**
   * Label and value views come in pairs, such as txtAccNo with txtAccNoVal, and each side is bound
   * separately, so a layout missing only the value view still fails bind.
   */
  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtAccNoVal;

  @NonNull
  public final TextView txtAccountHolder;

  @NonNull
  public final TextView txtAccountHolderVal;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBankNameVal;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final TextView txtIfscVal;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private DialogOnboardBankConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnGenerateOtp, @NonNull MaterialButton btnValidateOtp,
      @NonNull TextView txtAccNo, @NonNull TextView txtAccNoVal,
      @NonNull TextView txtAccountHolder, @NonNull TextView txtAccountHolderVal,
      @NonNull TextView txtBankName, @NonNull TextView txtBankNameVal, @NonNull TextView txtIfsc,
      @NonNull TextView txtIfscVal, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnGenerateOtp = btnGenerateOtp;
    this.btnValidateOtp = btnValidateOtp;
    this.txtAccNo = txtAccNo;
    this.txtAccNoVal = txtAccNoVal;
    this.txtAccountHolder = txtAccountHolder;
    this.txtAccountHolderVal = txtAccountHolderVal;
    this.txtBankName = txtBankName;
    this.txtBankNameVal = txtBankNameVal;
    this.txtIfsc = txtIfsc;
    this.txtIfscVal = txtIfscVal;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the LinearLayout that was passed to bind; no lookup is done here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without parent layout params and
   * left detached.
   */
  @NonNull
  public static DialogOnboardBankConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardBankConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below lets parent supply layout params even when the
    // root is not attached.
    View root = inflater.inflate(R.layout.dialog_onboard_bank_confirmation, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardBankConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure. For example, with btn_generate_otp absent, id is left at
    // R.id.btn_generate_otp, the remaining ten ids are never searched, and only that name reaches
    // the message.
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

      id = R.id.txt_acc_no;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txt_acc_no_val;
      TextView txtAccNoVal = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNoVal == null) {
        break missingId;
      }

      id = R.id.txt_account_holder;
      TextView txtAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountHolder == null) {
        break missingId;
      }

      id = R.id.txt_account_holder_val;
      TextView txtAccountHolderVal = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountHolderVal == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_bank_name_val;
      TextView txtBankNameVal = ViewBindings.findChildViewById(rootView, id);
      if (txtBankNameVal == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      id = R.id.txt_ifsc_val;
      TextView txtIfscVal = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscVal == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Because the root is cast, a root that is not a LinearLayout throws ClassCastException
      // here, after all thirteen lookups pass.
      return new DialogOnboardBankConfirmationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnGenerateOtp, btnValidateOtp, txtAccNo, txtAccNoVal, txtAccountHolder,
          txtAccountHolderVal, txtBankName, txtBankNameVal, txtIfsc, txtIfscVal, txtTitle);
    }
    // Converts the id into its resource name so the message identifies the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
