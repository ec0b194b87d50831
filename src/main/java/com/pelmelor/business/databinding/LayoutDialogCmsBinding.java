/*
 * Binds the layout_dialog_cms layout: a LinearLayout root with a TextView, two RadioButtons, one
 * TextInputEditText with a TextInputLayout, and two MaterialButtons. inflate builds the tree and
 * passes its root to bind. bind resolves the seven children by id and reports the first missing id
 * in a NullPointerException. Only a complete set reaches the private constructor.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class LayoutDialogCmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final TextInputEditText edtReq;

  @NonNull
  public final RadioButton rdbtnNormal;

  @NonNull
  public final RadioButton rdbtnRi;

  /**
   * Looked up independently of edtReq. bind checks only that both ids exist under the root, not
   * that the edit text sits inside this TextInputLayout.
   */
  @NonNull
  public final TextInputLayout tReq;

  @NonNull
  public final TextView txtTitle;

  private LayoutDialogCmsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOn, @NonNull TextInputEditText edtReq,
      @NonNull RadioButton rdbtnNormal, @NonNull RadioButton rdbtnRi,
      @NonNull TextInputLayout tReq, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.edtReq = edtReq;
    this.rdbtnNormal = rdbtnNormal;
    this.rdbtnRi = rdbtnRi;
    this.tReq = tReq;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. attachToParent true with a null
    // parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.layout_dialog_cms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCmsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_on;
      MaterialButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.edt_req;
      // A view with this id but of another class, such as a plain EditText, fails the cast in this
      // assignment with ClassCastException, not the missing-view exception.
      TextInputEditText edtReq = ViewBindings.findChildViewById(rootView, id);
      if (edtReq == null) {
        break missingId;
      }

      id = R.id.rdbtn_normal;
      RadioButton rdbtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnNormal == null) {
        break missingId;
      }

      id = R.id.rdbtn_ri;
      RadioButton rdbtnRi = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnRi == null) {
        break missingId;
      }

      id = R.id.t_req;
      TextInputLayout tReq = ViewBindings.findChildViewById(rootView, id);
      if (tReq == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups, so a root of another type fails here
      // with ClassCastException.
      return new LayoutDialogCmsBinding((LinearLayout) rootView, btnCancel, btnOn, edtReq,
          rdbtnNormal, rdbtnRi, tReq, txtTitle);
    }
    // Example: if txt_title alone is absent, the six earlier lookups succeed and id holds
    // R.id.txt_title. getResourceName then turns it into a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
