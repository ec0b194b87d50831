/*
 * Binds the bio_authentication_option layout, giving callers direct references to two
 * MaterialButtons, a text input field with its edit box, and two text views under a LinearLayout
 * root. Callers obtain an instance through an inflate overload, or call bind on an existing view,
 * and then work with the views through the public fields. The binding itself registers no
 * listeners and holds no state beyond these references. bind fails fast with a
 * NullPointerException naming the first id, in lookup order, that has no matching view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class BioAuthenticationOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText edtAadharNum;

  @NonNull
  public final TextInputLayout taadharNum;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes views that bind has already found, so every field is non-null for the life of the
   * object; only references are stored.
   */
  private BioAuthenticationOptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull TextInputEditText edtAadharNum, @NonNull TextInputLayout taadharNum,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtAadharNum = edtAadharNum;
    this.taadharNum = taadharNum;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BioAuthenticationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must then be
   * non-null; with false, parent still shapes the root's layout parameters if given.
   */
  @NonNull
  public static BioAuthenticationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bio_authentication_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BioAuthenticationOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the buttons are looked up first, a layout lacking both btn_cancel and txt_title
      // reports btn_cancel, since the block is left at the first failed lookup.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_num;
      TextInputEditText edtAadharNum = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharNum == null) {
        break missingId;
      }

      id = R.id.taadhar_num;
      TextInputLayout taadharNum = ViewBindings.findChildViewById(rootView, id);
      if (taadharNum == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BioAuthenticationOptionBinding((LinearLayout) rootView, btnCancel, btnOk,
          edtAadharNum, taadharNum, txtMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
