/*
 * Binds the dialog_agent_locator layout, a LinearLayout root with six required child views, to
 * typed public fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks each child up by ID in a fixed order and builds the binding only when all six are
 * found; otherwise it throws NullPointerException naming the first absent ID.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogAgentLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final RelativeLayout relCustomerPincode;

  @NonNull
  public final TextInputLayout tpincode;

  @NonNull
  public final TextView txtTitle;

  private DialogAgentLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOn,
      @NonNull TextInputEditText edtPincode, @NonNull RelativeLayout relCustomerPincode,
      @NonNull TextInputLayout tpincode, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.edtPincode = edtPincode;
    this.relCustomerPincode = relCustomerPincode;
    this.tpincode = tpincode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agent_locator, parent, false);
    // Attaching separately keeps root pointing at the inflated layout itself; a true attach flag
    // passed to inflater.inflate would return the parent instead. A null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentLocatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_on;
      MaterialButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.rel_customer_pincode;
      RelativeLayout relCustomerPincode = ViewBindings.findChildViewById(rootView, id);
      if (relCustomerPincode == null) {
        break missingId;
      }

      id = R.id.tpincode;
      TextInputLayout tpincode = ViewBindings.findChildViewById(rootView, id);
      if (tpincode == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException if bind was given a root of another view type.
      return new DialogAgentLocatorBinding((LinearLayout) rootView, btnCancel, btnOn, edtPincode,
          relCustomerPincode, tpincode, txtTitle);
    }
    // Worked case: if btn_cancel, btn_on and edt_pincode are present but rel_customer_pincode is
    // not, id equals R.id.rel_customer_pincode, and getResourceName turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
