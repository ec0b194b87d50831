/*
 * Binds the bank_list_ui layout, whose root view is itself one of the exposed fields. bind takes
 * the root as lnrBank directly, then looks up the two text views by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class BankListUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout lnrBank;

  @NonNull
  public final TextView txtIni;

  @NonNull
  public final TextView txtName;

  private BankListUiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lnrBank,
      @NonNull TextView txtIni, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.lnrBank = lnrBank;
    this.txtIni = txtIni;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_list_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id lookup is needed for this view because it is the root element itself; the cast
      // throws ClassCastException if the root is not a RelativeLayout, before any lookup runs.
      RelativeLayout lnrBank = (RelativeLayout) rootView;

      id = R.id.txt_ini;
      TextView txtIni = ViewBindings.findChildViewById(rootView, id);
      if (txtIni == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new BankListUiBinding((RelativeLayout) rootView, lnrBank, txtIni, txtName);
    }
    // id here can only be txt_ini or txt_name, the only lookups that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
