/*
 * Wraps the views of the dialog_denomination layout so callers reach its buttons, OTP field,
 * spinner and text views through typed final fields instead of repeated lookups. The inflate
 * overloads turn the layout into a view tree and hand its root to bind. bind resolves all sixteen
 * required children by id and builds the holder only once every one is found. A missing child ends
 * bind with a NullPointerException naming the first absent id, so a returned holder never has a
 * null field. The root must be a LinearLayout, since bind casts it.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Holds references only; its fields stay tied to the one view tree that was passed to bind.
 */
public final class DialogDenominationBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot hands it out unchanged.
   */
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
   * Declared as a TextView although edtOtp is an EditText, so code using this field gets only
   * TextView's API.
   */
  @NonNull
  public final TextView edtAmount;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final RelativeLayout relDenomination;

  @NonNull
  public final Spinner spinnerCounterUnit;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextView txt2000;

  @NonNull
  public final TextView txtDenomination;

  @NonNull
  public final TextView txtEqual;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalVal;

  /**
   * Private, so bind is the only route to an instance, and every view passed here has already been
   * checked non-null.
   */
  private DialogDenominationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnGenerateOtp, @NonNull MaterialButton btnValidateOtp,
      @NonNull TextView edtAmount, @NonNull EditText edtOtp,
      @NonNull RelativeLayout relDenomination, @NonNull Spinner spinnerCounterUnit,
      @NonNull TextInputLayout tilOtp, @NonNull TextView txt2000, @NonNull TextView txtDenomination,
      @NonNull TextView txtEqual, @NonNull TextView txtError, @NonNull TextView txtTitle,
      @NonNull TextView txtTotal, @NonNull TextView txtTotalVal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnGenerateOtp = btnGenerateOtp;
    this.btnValidateOtp = btnValidateOtp;
    this.edtAmount = edtAmount;
    this.edtOtp = edtOtp;
    this.relDenomination = relDenomination;
    this.spinnerCounterUnit = spinnerCounterUnit;
    this.tilOtp = tilOtp;
    this.txt2000 = txt2000;
    this.txtDenomination = txtDenomination;
    this.txtEqual = txtEqual;
    this.txtError = txtError;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtTotalVal = txtTotalVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
   * left detached.
   */
  @NonNull
  public static DialogDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; when parent is non-null it
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_denomination, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned holder refers to the same views now inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the sixteen ids, including one inflated elsewhere; the view
   * itself must be a LinearLayout.
   */
  @NonNull
  public static DialogDenominationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups only decides which id is reported. For example, if btn_cancel is
    // present but btn_confirm is absent, id still holds R.id.btn_confirm at the break, the later
    // ids are never searched, and the message names that resource.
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

      id = R.id.edt_amount;
      TextView edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.rel_denomination;
      RelativeLayout relDenomination = ViewBindings.findChildViewById(rootView, id);
      if (relDenomination == null) {
        break missingId;
      }

      id = R.id.spinner_counter_unit;
      Spinner spinnerCounterUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCounterUnit == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.txt_2000;
      TextView txt2000 = ViewBindings.findChildViewById(rootView, id);
      if (txt2000 == null) {
        break missingId;
      }

      id = R.id.txt_denomination;
      TextView txtDenomination = ViewBindings.findChildViewById(rootView, id);
      if (txtDenomination == null) {
        break missingId;
      }

      id = R.id.txt_equal;
      TextView txtEqual = ViewBindings.findChildViewById(rootView, id);
      if (txtEqual == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_val;
      TextView txtTotalVal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalVal == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      return new DialogDenominationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnGenerateOtp, btnValidateOtp, edtAmount, edtOtp, relDenomination, spinnerCounterUnit,
          tilOtp, txt2000, txtDenomination, txtEqual, txtError, txtTitle, txtTotal, txtTotalVal);
    }
    // Turns the numeric id back into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
