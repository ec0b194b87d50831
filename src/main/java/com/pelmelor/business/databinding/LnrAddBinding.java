/*
 * Binds the lnr_add layout's seven child views to typed fields. inflate builds the tree and
 * delegates to bind, which finds each view by ID in declaration order. bind either returns a fully
 * populated binding or throws, naming the first missing ID. The root must be a LinearLayout, and
 * btnRemove must be declared in the layout as the project's FontAwesome class, or the typed
 * assignment in bind fails with ClassCastException.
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

public final class LnrAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final FontAwesome btnRemove;

  @NonNull
  public final TextInputEditText edtAmt;

  @NonNull
  public final TextInputEditText edtDesc;

  @NonNull
  public final TextInputLayout tAmt;

  @NonNull
  public final TextInputLayout tDesc;

  @NonNull
  public final TextView txtNo;

  private LnrAddBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull FontAwesome btnRemove, @NonNull TextInputEditText edtAmt,
      @NonNull TextInputEditText edtDesc, @NonNull TextInputLayout tAmt,
      @NonNull TextInputLayout tDesc, @NonNull TextView txtNo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRemove = btnRemove;
    this.edtAmt = edtAmt;
    this.edtDesc = edtDesc;
    this.tAmt = tAmt;
    this.tDesc = tDesc;
    this.txtNo = txtNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnrAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching dereferences it.
   */
  @NonNull
  public static LnrAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lnr_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself even when it is attached, so getRoot returns this
    // layout's LinearLayout and not the parent.
    return bind(root);
  }

  @NonNull
  public static LnrAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first null breaks out with id still naming that view,
    // and only the return inside the block avoids the throw.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      FontAwesome btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      TextInputEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.t_amt;
      TextInputLayout tAmt = ViewBindings.findChildViewById(rootView, id);
      if (tAmt == null) {
        break missingId;
      }

      id = R.id.t_desc;
      TextInputLayout tDesc = ViewBindings.findChildViewById(rootView, id);
      if (tDesc == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new LnrAddBinding((LinearLayout) rootView, btnAction, btnRemove, edtAmt, edtDesc, tAmt,
          tDesc, txtNo);
    }
    // Reports the failing view by resource name and throws NullPointerException, so a binding with
    // a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
