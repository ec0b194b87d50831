/*
 * Binds the user_reg_dialog layout: a LinearLayout root, two TextInputEditTexts and two
 * TextInputLayouts. The inflate overloads create the tree and pass it to bind. bind searches for
 * four ids in field order, takes lnrReg straight from the root, and throws a NullPointerException
 * with the resource name of the first missing id. Because lnrReg and the private root are the same
 * object, changes made through either are visible through both.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class UserRegDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPinc;

  /**
   * Same object as getRoot() returns, because bind assigns it from rootView instead of finding a
   * child.
   */
  @NonNull
  public final LinearLayout lnrReg;

  @NonNull
  public final TextInputLayout tName;

  @NonNull
  public final TextInputLayout tPin;

  /**
   * Called only from bind once the four searched views exist, so every field, including the
   * duplicated root, is non-null.
   */
  private UserRegDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPinc,
      @NonNull LinearLayout lnrReg, @NonNull TextInputLayout tName, @NonNull TextInputLayout tPin) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPinc = edtPinc;
    this.lnrReg = lnrReg;
    this.tName = tName;
    this.tPin = tPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the next step, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_reg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is edt_name, edt_pinc, t_name, t_pin; the first absent one is the one
    // reported.
    missingId: {
      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pinc;
      TextInputEditText edtPinc = ViewBindings.findChildViewById(rootView, id);
      if (edtPinc == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a search, so this field can never trigger the
      // missing-id path; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout lnrReg = (LinearLayout) rootView;

      id = R.id.t_name;
      TextInputLayout tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.t_pin;
      TextInputLayout tPin = ViewBindings.findChildViewById(rootView, id);
      if (tPin == null) {
        break missingId;
      }

      return new UserRegDialogBinding((LinearLayout) rootView, edtName, edtPinc, lnrReg, tName,
          tPin);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
