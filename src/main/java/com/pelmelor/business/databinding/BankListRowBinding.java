/*
 * Binds the bank_list_row layout: bind looks up its four required child views by id and packages
 * them, together with the LinearLayout root, into one immutable holder. The inflate overloads
 * create the view tree from the layout resource and pass it to bind, so both entry points end in
 * the same checks. Any absent id stops the lookups and raises a NullPointerException naming that
 * id.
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

public final class BankListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountDetailsHeadings;

  @NonNull
  public final TextView tvAccountNumberValue;

  @NonNull
  public final TextView tvIfscValue;

  @NonNull
  public final TextView tvSerialnumber;

  private BankListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountDetailsHeadings, @NonNull TextView tvAccountNumberValue,
      @NonNull TextView tvIfscValue, @NonNull TextView tvSerialnumber) {
    this.rootView = rootView;
    this.llAccountDetailsHeadings = llAccountDetailsHeadings;
    this.tvAccountNumberValue = tvAccountNumberValue;
    this.tvIfscValue = tvIfscValue;
    this.tvSerialnumber = tvSerialnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true; the parent only shapes the
    // root's layout parameters, and the add happens on the next line, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bank_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each failed lookup breaks out of the labeled block with id still set to that step's value;
      // for instance, if only tv_ifsc_value is absent, the first two lookups succeed and the
      // thrown message names tv_ifsc_value.
      id = R.id.ll_accountDetails_headings;
      LinearLayout llAccountDetailsHeadings = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetailsHeadings == null) {
        break missingId;
      }

      id = R.id.tv_account_number_value;
      TextView tvAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_ifsc_value;
      TextView tvIfscValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscValue == null) {
        break missingId;
      }

      id = R.id.tv_serialnumber;
      TextView tvSerialnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialnumber == null) {
        break missingId;
      }

      // Casting here assumes the layout's top element is a LinearLayout; any other root type fails
      // with ClassCastException rather than the NullPointerException below.
      return new BankListRowBinding((LinearLayout) rootView, llAccountDetailsHeadings,
          tvAccountNumberValue, tvIfscValue, tvSerialnumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
