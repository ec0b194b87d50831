/*
 * Binds the bbps_lpg_bill_details_support_layout layout, exposing a Material text input field and
 * its edit box plus two text views alongside the LinearLayout root. The inflate overloads build
 * the view tree and route it through bind. bind checks each id in turn and constructs the holder
 * only when all four are present; otherwise it throws naming the absent id.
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

public final class BbpsLpgBillDetailsSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * edtInp and txtInp are looked up independently by their own ids, so bind does not check that
   * this edit box sits inside that TextInputLayout.
   */
  @NonNull
  public final TextInputEditText edtInp;

  @NonNull
  public final TextView txtAmtInWrds;

  @NonNull
  public final TextView txtBlue;

  @NonNull
  public final TextInputLayout txtInp;

  private BbpsLpgBillDetailsSupportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtInp, @NonNull TextView txtAmtInWrds, @NonNull TextView txtBlue,
      @NonNull TextInputLayout txtInp) {
    this.rootView = rootView;
    this.edtInp = edtInp;
    this.txtAmtInWrds = txtAmtInWrds;
    this.txtBlue = txtBlue;
    this.txtInp = txtInp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbpsLpgBillDetailsSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbpsLpgBillDetailsSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root picks up layout parameters suited to
    // that parent; attaching, when requested, is done explicitly afterwards and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bbps_lpg_bill_details_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbpsLpgBillDetailsSupportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_inp;
      TextInputEditText edtInp = ViewBindings.findChildViewById(rootView, id);
      if (edtInp == null) {
        break missingId;
      }

      id = R.id.txt_amt_in_wrds;
      TextView txtAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_blue;
      TextView txtBlue = ViewBindings.findChildViewById(rootView, id);
      if (txtBlue == null) {
        break missingId;
      }

      id = R.id.txt_inp;
      // findChildViewById is generic, so the result is cast to TextInputLayout on assignment; if
      // the view with this id has a different class, a ClassCastException is thrown instead of
      // breaking out of the block.
      TextInputLayout txtInp = ViewBindings.findChildViewById(rootView, id);
      if (txtInp == null) {
        break missingId;
      }

      return new BbpsLpgBillDetailsSupportLayoutBinding((LinearLayout) rootView, edtInp,
          txtAmtInWrds, txtBlue, txtInp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
