/*
 * Wraps the transaction_row1 layout, a LinearLayout root holding two TextViews, so callers reach
 * those views through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind, which finds each child by id and then builds the holder. If any
 * child is missing, bind throws a NullPointerException naming the first id it could not find.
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

public final class TransactionRow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView txtT;

  /**
   * Only bind calls this, and only after both lookups succeeded, which keeps both public fields
   * non-null.
   */
  private TransactionRow1Binding(@NonNull LinearLayout rootView, @NonNull TextView t,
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
  public static TransactionRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.transaction_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRow1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was not found, for example R.id.txt_t when only t exists.
    missingId: {
      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.txt_t;
      TextView txtT = ViewBindings.findChildViewById(rootView, id);
      if (txtT == null) {
        break missingId;
      }

      return new TransactionRow1Binding((LinearLayout) rootView, t, txtT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
