/*
 * Provides typed references to the ten id'd views of support_layout: a MaterialButton, three
 * TextInputEditText fields, three TextInputLayout containers, an ImageView, a nested
 * RelativeLayout and a Spinner. inflate creates the tree and hands it to bind, which tries each id
 * in a set order and either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find. Because bind casts the root to RelativeLayout, the layout's
 * top-level view must be that type.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Both an edit field and a TextInputLayout are kept for orderid, problem and tranid, so callers
 * can reach each text field and its container separately.
 */
public final class SupportLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText edtOrderid;

  @NonNull
  public final TextInputEditText edtProblem;

  @NonNull
  public final TextInputEditText edtTranid;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextInputLayout tOrderid;

  @NonNull
  public final TextInputLayout tProblem;

  @NonNull
  public final TextInputLayout tTranId;

  private SupportLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull TextInputEditText edtOrderid, @NonNull TextInputEditText edtProblem,
      @NonNull TextInputEditText edtTranid, @NonNull ImageView imgBack,
      @NonNull RelativeLayout relTop, @NonNull Spinner spnr, @NonNull TextInputLayout tOrderid,
      @NonNull TextInputLayout tProblem, @NonNull TextInputLayout tTranId) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtOrderid = edtOrderid;
    this.edtProblem = edtProblem;
    this.edtTranid = edtTranid;
    this.imgBack = imgBack;
    this.relTop = relTop;
    this.spnr = spnr;
    this.tOrderid = tOrderid;
    this.tProblem = tProblem;
    this.tTranId = tTranId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by hand below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends in a return, so control only falls to the throw below by a break,
    // with id holding the view that failed.
    missingId: {
      id = R.id.btn_ok;
      // btn_ok is also an id in show_upi; both use the same R.id value, but the search is limited
      // to this rootView's tree, so the two layouts do not clash.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_orderid;
      TextInputEditText edtOrderid = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderid == null) {
        break missingId;
      }

      id = R.id.edt_problem;
      TextInputEditText edtProblem = ViewBindings.findChildViewById(rootView, id);
      if (edtProblem == null) {
        break missingId;
      }

      id = R.id.edt_tranid;
      TextInputEditText edtTranid = ViewBindings.findChildViewById(rootView, id);
      if (edtTranid == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rel_top;
      // Found among rootView's descendants; the root itself is never looked up by id, since it
      // arrives as the argument.
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.spnr;
      // Only the reference is captured; the binding sets no adapter or selection on the Spinner.
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.t_orderid;
      TextInputLayout tOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tOrderid == null) {
        break missingId;
      }

      id = R.id.t_problem;
      TextInputLayout tProblem = ViewBindings.findChildViewById(rootView, id);
      if (tProblem == null) {
        break missingId;
      }

      id = R.id.t_tranId;
      TextInputLayout tTranId = ViewBindings.findChildViewById(rootView, id);
      if (tTranId == null) {
        break missingId;
      }

      // Argument order follows the constructor, with the three edit fields before imgBack and the
      // three TextInputLayouts last; as several share a type, a reorder would compile yet store
      // the wrong views.
      return new SupportLayoutBinding((RelativeLayout) rootView, btnOk, edtOrderid, edtProblem,
          edtTranid, imgBack, relTop, spnr, tOrderid, tProblem, tTranId);
    }
    // For example, if edt_problem is missing, the block stops at the third lookup with id set to
    // R.id.edt_problem, and the message ends in id/edt_problem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
