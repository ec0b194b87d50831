/*
 * Connects the dialog_agent_employee layout to code by holding typed references to eight of its
 * child views under a LinearLayout root. Both inflate overloads end in bind, which finds every
 * child by ID before calling the private constructor, so an instance never exists with a field
 * unset. If any child is absent, bind throws instead of returning a partial binding.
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

public final class DialogAgentEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final RelativeLayout relCustomerName;

  @NonNull
  public final TextInputLayout tmobile;

  @NonNull
  public final TextInputLayout tname;

  @NonNull
  public final TextView txtTitle;

  private DialogAgentEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOn,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtName,
      @NonNull RelativeLayout relCustomerName, @NonNull TextInputLayout tmobile,
      @NonNull TextInputLayout tname, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.relCustomerName = relCustomerName;
    this.tmobile = tmobile;
    this.tname = tname;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout parameters for the root.
    // Attaching is done by hand below because inflate with attaching on would return the parent,
    // not the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_agent_employee, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentEmployeeBinding bind(@NonNull View rootView) {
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

      id = R.id.edt_mobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rel_customer_name;
      RelativeLayout relCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (relCustomerName == null) {
        break missingId;
      }

      id = R.id.tmobile;
      TextInputLayout tmobile = ViewBindings.findChildViewById(rootView, id);
      if (tmobile == null) {
        break missingId;
      }

      id = R.id.tname;
      TextInputLayout tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root view fails here with
      // ClassCastException even after all eight lookups succeed.
      return new DialogAgentEmployeeBinding((LinearLayout) rootView, btnCancel, btnOn, edtMobile,
          edtName, relCustomerName, tmobile, tname, txtTitle);
    }
    // id still holds the last ID tried. If btn_cancel is found but btn_on is not, the break leaves
    // id at R.id.btn_on, and the message ends with its full resource name, such as
    // package:id/btn_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
