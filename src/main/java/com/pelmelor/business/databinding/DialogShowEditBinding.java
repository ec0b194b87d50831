/*
 * Binds the dialog_show_edit layout, a RelativeLayout holding two buttons, two EditText fields, an
 * icon and a title, to typed fields. Either inflate overload inflates the layout and passes the
 * root to bind, which finds each required child in order. If one is missing, bind throws
 * NullPointerException naming it; otherwise it builds the instance.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class DialogShowEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * edtAmtt and edtDee are both EditText and sit next to each other in the constructor. Because
   * they are passed by position, swapping them there would compile but bind each field to the
   * other view.
   */
  @NonNull
  public final EditText edtAmtt;

  @NonNull
  public final EditText edtDee;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  private DialogShowEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull EditText edtAmtt, @NonNull EditText edtDee, @NonNull ImageView imgIcon,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtAmtt = edtAmtt;
    this.edtDee = edtDee;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowEditBinding inflate(LayoutInflater inflater) {
    // Returns a detached root; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowEditBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, never for attaching during inflation. Attaching
    // happens below, so a null parent with attachToParent set to true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowEditBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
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

      // edt_amtt is resolved before edt_dee. If both are absent, the error names edt_amtt.
      id = R.id.edt_amtt;
      EditText edtAmtt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmtt == null) {
        break missingId;
      }

      id = R.id.edt_dee;
      EditText edtDee = ViewBindings.findChildViewById(rootView, id);
      if (edtDee == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all six lookups pass. A different root type
      // throws ClassCastException.
      return new DialogShowEditBinding((RelativeLayout) rootView, btnCancel, btnOk, edtAmtt,
          edtDee, imgIcon, txtTitle);
    }
    // If btn_cancel, btn_ok and edt_amtt are found but edt_dee is not, id holds R.id.edt_dee, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
