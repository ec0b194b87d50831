/*
 * Gives typed access to the views of the layout_satya_collection layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and then hand it to bind. Callers
 * that already hold an inflated root can call bind directly. bind looks up ten children by id in a
 * fixed order and creates the holder only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class LayoutSatyaCollectionBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to RelativeLayout. getRoot returns this exact
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCont;

  @NonNull
  public final TextInputEditText edtEid;

  @NonNull
  public final TextInputEditText edtSid;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrTakeData;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextInputLayout tEmployee;

  @NonNull
  public final TextInputLayout tSenderId;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes views
   * only after each null check has passed.
   */
  private LayoutSatyaCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCont, @NonNull TextInputEditText edtEid,
      @NonNull TextInputEditText edtSid, @NonNull ImageView imgBack,
      @NonNull LinearLayout lnrTakeData, @NonNull RelativeLayout lnrTop, @NonNull Spinner spnr,
      @NonNull TextInputLayout tEmployee, @NonNull TextInputLayout tSenderId,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCont = btnCont;
    this.edtEid = edtEid;
    this.edtSid = edtSid;
    this.imgBack = imgBack;
    this.lnrTakeData = lnrTakeData;
    this.lnrTop = lnrTop;
    this.spnr = spnr;
    this.tEmployee = tEmployee;
    this.tSenderId = tSenderId;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSatyaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSatyaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params. Attaching is done by addView
    // below, so the view is added at most once. If attachToParent is true and parent is null, the
    // call fails at parent.addView.
    View root = inflater.inflate(R.layout.layout_satya_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSatyaCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this labeled block and skips the constructor call. Because id
    // always holds the last id that was tried, the error names the first absent view in lookup
    // order.
    missingId: {
      id = R.id.btn_cont;
      MaterialButton btnCont = ViewBindings.findChildViewById(rootView, id);
      if (btnCont == null) {
        break missingId;
      }

      id = R.id.edt_eid;
      TextInputEditText edtEid = ViewBindings.findChildViewById(rootView, id);
      if (edtEid == null) {
        break missingId;
      }

      id = R.id.edt_sid;
      TextInputEditText edtSid = ViewBindings.findChildViewById(rootView, id);
      if (edtSid == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_take_data;
      LinearLayout lnrTakeData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTakeData == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.t_employee;
      TextInputLayout tEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tEmployee == null) {
        break missingId;
      }

      id = R.id.t_sender_id;
      TextInputLayout tSenderId = ViewBindings.findChildViewById(rootView, id);
      if (tSenderId == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // even after all ten lookups have succeeded.
      return new LayoutSatyaCollectionBinding((RelativeLayout) rootView, btnCont, edtEid, edtSid,
          imgBack, lnrTakeData, lnrTop, spnr, tEmployee, tSenderId, txtTitle);
    }
    // Example: if btn_cont and edt_eid are found but edt_sid is not, id still equals R.id.edt_sid.
    // The message then ends with that resource's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
