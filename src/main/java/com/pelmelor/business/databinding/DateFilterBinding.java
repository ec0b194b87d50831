/*
 * Binds the date_filter layout: a LinearLayout root, also exposed as dateFilterLayout, that holds
 * a MaterialButton and two TextInputLayout fields plus two TextInputEditText fields. bind finds
 * the five child views in a fixed order and throws with the first missing id. Both inflate
 * overloads route through bind, so every caller goes through the same checks.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class DateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final LinearLayout dateFilterLayout;

  @NonNull
  public final TextInputEditText edtFrm;

  @NonNull
  public final TextInputEditText edtTo;

  @NonNull
  public final TextInputLayout tFrom;

  @NonNull
  public final TextInputLayout tTo;

  private DateFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull LinearLayout dateFilterLayout, @NonNull TextInputEditText edtFrm,
      @NonNull TextInputEditText edtTo, @NonNull TextInputLayout tFrom,
      @NonNull TextInputLayout tTo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dateFilterLayout = dateFilterLayout;
    this.edtFrm = edtFrm;
    this.edtTo = edtTo;
    this.tFrom = tFrom;
    this.tTo = tTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached afterwards through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // dateFilterLayout is the root itself, taken between two lookups; it needs no search and
      // cannot fail. id still holds btn_ok at this point, but it is overwritten before the next
      // possible break.
      LinearLayout dateFilterLayout = (LinearLayout) rootView;

      // Each edit text is looked up on its own from the root, not through its enclosing
      // TextInputLayout, so the check confirms only that the view exists in the tree, not where it
      // is nested.
      id = R.id.edt_frm;
      TextInputEditText edtFrm = ViewBindings.findChildViewById(rootView, id);
      if (edtFrm == null) {
        break missingId;
      }

      id = R.id.edt_to;
      TextInputEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.t_from;
      TextInputLayout tFrom = ViewBindings.findChildViewById(rootView, id);
      if (tFrom == null) {
        break missingId;
      }

      id = R.id.t_to;
      TextInputLayout tTo = ViewBindings.findChildViewById(rootView, id);
      if (tTo == null) {
        break missingId;
      }

      return new DateFilterBinding((LinearLayout) rootView, btnOk, dateFilterLayout, edtFrm, edtTo,
          tFrom, tTo);
    }
    // Reaching this line means one of the five lookups returned null, and id holds the first one
    // that did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
