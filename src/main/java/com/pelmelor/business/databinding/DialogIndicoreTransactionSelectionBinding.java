/*
 * Wraps the views of the dialog_indicore_transaction_selection layout: three buttons, a radio
 * group, two radio buttons and a title. inflate builds the view tree and passes its root to bind.
 * bind finds all seven children by id and creates the holder only when none is missing. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class DialogIndicoreTransactionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final RadioButton rbBulk;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioGroup rgUploadType;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; it is reached only from bind, after all seven views are found non-null.
   */
  private DialogIndicoreTransactionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull MaterialButton btnView, @NonNull RadioButton rbBulk, @NonNull RadioButton rbSingle,
      @NonNull RadioGroup rgUploadType, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnView = btnView;
    this.rbBulk = rbBulk;
    this.rbSingle = rbSingle;
    this.rgUploadType = rgUploadType;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same LinearLayout that bind got; no lookup is done here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndicoreTransactionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * the root comes back detached.
   */
  @NonNull
  public static DialogIndicoreTransactionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; at this point a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_indicore_transaction_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndicoreTransactionSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If btn_ok is missing, id is left at R.id.btn_ok, and btn_view
    // and the later ids are never searched.
    missingId: {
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

      id = R.id.btn_view;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.rb_bulk;
      RadioButton rbBulk = ViewBindings.findChildViewById(rootView, id);
      if (rbBulk == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rg_upload_type;
      RadioGroup rgUploadType = ViewBindings.findChildViewById(rootView, id);
      if (rgUploadType == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException even when
      // every child was found.
      return new DialogIndicoreTransactionSelectionBinding((LinearLayout) rootView, btnCancel,
          btnOk, btnView, rbBulk, rbSingle, rgUploadType, txtTitle);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
