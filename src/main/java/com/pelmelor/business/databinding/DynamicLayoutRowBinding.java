/*
 * Binds the views of the dynamic_layout_row layout, an input field, its wrapping TextInputLayout
 * and two text views, to typed, final fields. Both inflate overloads end in bind, which looks up
 * the four children in order and either returns a fully populated instance or throws naming the
 * first missing id.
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

public final class DynamicLayoutRowBinding implements ViewBinding {
  /**
   * Top of the row's hierarchy. bind casts the root to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtInp;

  @NonNull
  public final TextView txtAmtInWrds;

  @NonNull
  public final TextView txtBlue;

  @NonNull
  public final TextInputLayout txtInp;

  private DynamicLayoutRowBinding(@NonNull LinearLayout rootView,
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
  public static DynamicLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView below attaches the
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dynamic_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view. If
    // edt_inp is present but txt_amt_in_wrds is not, the exception names txt_amt_in_wrds.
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
      TextInputLayout txtInp = ViewBindings.findChildViewById(rootView, id);
      if (txtInp == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new DynamicLayoutRowBinding((LinearLayout) rootView, edtInp, txtAmtInWrds, txtBlue,
          txtInp);
    }
    // Converts the remaining int id into its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
