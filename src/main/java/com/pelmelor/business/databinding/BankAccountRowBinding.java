/*
 * Binds the bank_account_row layout: a LinearLayout root with two TextViews, t and txtT, found by
 * id. inflate builds the tree from R.layout.bank_account_row and passes it to bind. bind returns a
 * binding only if both views are present, and otherwise throws a NullPointerException carrying the
 * missing id's resource name.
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

public final class BankAccountRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView txtT;

  private BankAccountRowBinding(@NonNull LinearLayout rootView, @NonNull TextView t,
      @NonNull TextView txtT) {
    this.rootView = rootView;
    this.t = t;
    this.txtT = txtT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bank_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose top view is a LinearLayout and that contains both ids under
   * it, and throws otherwise.
   */
  @NonNull
  public static BankAccountRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.t;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_t;
      TextView txtT = ViewBindings.findChildViewById(rootView, id);
      if (txtT == null) {
        break missingId;
      }

      return new BankAccountRowBinding((LinearLayout) rootView, label, txtT);
    }
    // Because t is checked first, a row lacking both views reports t, and txt_t is named only when
    // t exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
