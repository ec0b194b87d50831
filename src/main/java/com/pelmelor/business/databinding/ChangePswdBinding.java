/*
 * Wraps the change_pswd layout's view tree in one object with a final field for each required
 * child, so callers skip repeated id lookups. Both inflate overloads create the tree and then call
 * bind, which is the only caller of the private constructor. bind looks the ids up one at a time
 * and stops at the first absent one, turning it into a NullPointerException that names the id. The
 * pb child is wrapped in its own nested binding.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class ChangePswdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtConnewpswd;

  @NonNull
  public final TextInputEditText edtNewpswd;

  @NonNull
  public final TextInputEditText edtOldpswd;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * pb holds a ProgressShowBinding built from the child with id pb, not the View itself, so that
   * part of the layout is reached through the nested binding's members.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TextInputLayout tConnewpswd;

  @NonNull
  public final TextInputLayout tNewpswd;

  @NonNull
  public final TextInputLayout tOldpswd;

  @NonNull
  public final TextView txtTitle;

  private ChangePswdBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText edtConnewpswd, @NonNull TextInputEditText edtNewpswd,
      @NonNull TextInputEditText edtOldpswd, @NonNull ImageView imgCross,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull TextInputLayout tConnewpswd, @NonNull TextInputLayout tNewpswd,
      @NonNull TextInputLayout tOldpswd, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtConnewpswd = edtConnewpswd;
    this.edtNewpswd = edtNewpswd;
    this.edtOldpswd = edtOldpswd;
    this.imgCross = imgCross;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.tConnewpswd = tConnewpswd;
    this.tNewpswd = tNewpswd;
    this.tOldpswd = tOldpswd;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the inflater build LayoutParams suited
    // to that parent while leaving the tree detached.
    View root = inflater.inflate(R.layout.change_pswd, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so a missing child still leaves
    // the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePswdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The return type of findChildViewById is inferred from the variable. A child with this id
      // but of another view class throws ClassCastException here instead of breaking out.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_connewpswd;
      TextInputEditText edtConnewpswd = ViewBindings.findChildViewById(rootView, id);
      if (edtConnewpswd == null) {
        break missingId;
      }

      id = R.id.edt_newpswd;
      TextInputEditText edtNewpswd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewpswd == null) {
        break missingId;
      }

      id = R.id.edt_oldpswd;
      TextInputEditText edtOldpswd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldpswd == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.t_connewpswd;
      TextInputLayout tConnewpswd = ViewBindings.findChildViewById(rootView, id);
      if (tConnewpswd == null) {
        break missingId;
      }

      id = R.id.t_newpswd;
      TextInputLayout tNewpswd = ViewBindings.findChildViewById(rootView, id);
      if (tNewpswd == null) {
        break missingId;
      }

      id = R.id.t_oldpswd;
      TextInputLayout tOldpswd = ViewBindings.findChildViewById(rootView, id);
      if (tOldpswd == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout is reported, as a
      // ClassCastException, only after every child id has been found.
      return new ChangePswdBinding((RelativeLayout) rootView, btnSubmit, edtConnewpswd,
          edtNewpswd, edtOldpswd, imgCross, lnrTop, binding_pb, tConnewpswd, tNewpswd, tOldpswd,
          txtTitle);
    }
    // id still holds the value set just before the failing check. For example, with no edt_newpswd
    // view, the message ends with that id's resource name in package:type/entry form. An id
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
