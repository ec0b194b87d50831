/*
 * Inflates the operator_layout tree, or wraps one already inflated, and exposes its root and two
 * descendant views as public final fields. Both inflate overloads pass the root to bind. bind is
 * the only place a binding is built, and it builds one only when both lookups succeed.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class OperatorLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgOp;

  public final TextView txtOpname;

  private OperatorLayoutBinding(LinearLayout rootView, ImageView imgOp, TextView txtOpname) {
    this.rootView = rootView;
    this.imgOp = imgOp;
    this.txtOpname = txtOpname;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is kept even when attaching, because attachToRoot true would return parent instead of
    // the root. parent is still passed so the root gets layout parameters, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.operator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_op;
      ImageView imgOp = ViewBindings.findChildViewById(rootView, id);
      if (imgOp == null) {
        break missingId;
      }

      id = R.id.txt_opname;
      TextView txtOpname = ViewBindings.findChildViewById(rootView, id);
      if (txtOpname == null) {
        break missingId;
      }

      // Only img_op and txt_opname are checked, and OperatorShowBinding looks up the same two ids.
      // So this bind accepts any tree with a LinearLayout root holding both of them, and nothing
      // in it ties the root to operator_layout.
      return new OperatorLayoutBinding((LinearLayout) rootView, imgOp, txtOpname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
