/*
 * Inflates the offline_bill_fetch_details_support_layout tree, or wraps one already inflated, and
 * exposes its root and three descendant views as typed fields. Both inflate overloads end in bind.
 * bind is the only caller of the private constructor, so an instance exists only after every
 * lookup has succeeded, and no field is null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class OfflineBillFetchDetailsSupportLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText edtInputRandom;

  public final TextView txtAmtInWrds;

  public final TextInputLayout txtInputRandom;

  private OfflineBillFetchDetailsSupportLayoutBinding(LinearLayout rootView,
      TextInputEditText edtInputRandom, TextView txtAmtInWrds, TextInputLayout txtInputRandom) {
    this.rootView = rootView;
    this.edtInputRandom = edtInputRandom;
    this.txtAmtInWrds = txtAmtInWrds;
    this.txtInputRandom = txtInputRandom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineBillFetchDetailsSupportLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineBillFetchDetailsSupportLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attachToRoot true returns parent
    // instead of the new root, and bind needs the root. parent is still passed so the root gets
    // layout parameters suited to it. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.offline_bill_fetch_details_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineBillFetchDetailsSupportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edt_input_random;
      TextInputEditText edtInputRandom = ViewBindings.findChildViewById(rootView, id);
      if (edtInputRandom == null) {
        break missingId;
      }

      id = R.id.txt_amt_in_wrds;
      TextView txtAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_input_random;
      TextInputLayout txtInputRandom = ViewBindings.findChildViewById(rootView, id);
      if (txtInputRandom == null) {
        break missingId;
      }

      return new OfflineBillFetchDetailsSupportLayoutBinding((LinearLayout) rootView,
          edtInputRandom, txtAmtInWrds, txtInputRandom);
    }
    // Only a break reaches here, and id then holds the first id not found in lookup order. For
    // example, if only txt_amt_in_wrds is absent, edt_input_random was found, id holds
    // R.id.txt_amt_in_wrds and txt_input_random is never searched. getResourceName turns that int
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
