/*
 * Binds the user_info_dialog layout, a LinearLayout root holding a TextInputEditText with id
 * edt_mob_d and a TextInputLayout with id t_mob_d. Both inflate overloads end in bind. bind checks
 * the edit text first and then the layout, and throws a NullPointerException with the resource
 * name of the first view it cannot find; otherwise it returns a holder whose fields never change.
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

public final class UserInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtMobD;

  @NonNull
  public final TextInputLayout tMobD;

  private UserInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtMobD, @NonNull TextInputLayout tMobD) {
    this.rootView = rootView;
    this.edtMobD = edtMobD;
    this.tMobD = tMobD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the layout parameters match the parent
    // without adding the view yet; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Since edt_mob_d is checked first, a layout missing both views reports edt_mob_d, not
    // t_mob_d.
    missingId: {
      id = R.id.edt_mob_d;
      TextInputEditText edtMobD = ViewBindings.findChildViewById(rootView, id);
      if (edtMobD == null) {
        break missingId;
      }

      id = R.id.t_mob_d;
      TextInputLayout tMobD = ViewBindings.findChildViewById(rootView, id);
      if (tMobD == null) {
        break missingId;
      }

      // The root itself is never searched; bind relies on being handed this layout's LinearLayout,
      // and any other root type fails the cast.
      return new UserInfoDialogBinding((LinearLayout) rootView, edtMobD, tMobD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
