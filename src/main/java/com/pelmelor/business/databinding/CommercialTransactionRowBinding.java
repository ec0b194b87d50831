/*
 * Binds the commercial_transaction_row layout, a LinearLayout row with four child views that are
 * kept as public final fields. The inflate methods create the row and hand it to bind. bind
 * resolves the children by id in declaration order and either returns the complete binding or
 * throws, naming the first child it could not find.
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

import com.pelmelor.business.R;

public final class CommercialTransactionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtT;

  @NonNull
  public final View viewDiv;

  private CommercialTransactionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView t,
      @NonNull TextView txtGst, @NonNull TextView txtT, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.t = t;
    this.txtGst = txtGst;
    this.txtT = txtT;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout parameters; with attachToParent true, the row is then
    // added by hand at the end of parent's children, and a null parent in that case fails at
    // addView.
    View root = inflater.inflate(R.layout.commercial_transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialTransactionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_t;
      TextView txtT = ViewBindings.findChildViewById(rootView, id);
      if (txtT == null) {
        break missingId;
      }

      id = R.id.view_div;
      // viewDiv is typed as a plain View, so a view of any type carrying view_div satisfies the
      // lookup; only its absence leads to the exception.
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout; a root of another type would
      // raise ClassCastException here rather than the missing-view error.
      return new CommercialTransactionRowBinding((LinearLayout) rootView, t, txtGst, txtT, viewDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
