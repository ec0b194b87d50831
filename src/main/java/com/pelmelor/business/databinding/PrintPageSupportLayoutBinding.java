/*
 * Gives typed access to the children of print_page_support_layout, whose root is a LinearLayout.
 * Callers inflate through either inflate overload or bind an existing tree. bind looks up
 * lnr_rshow, txt_blue, txt_head, txt_val and view in that order. It builds the binding only when
 * all five are present; otherwise it throws with the first missing id's resource name.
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

import com.pelmelor.business.R;

public final class PrintPageSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrRshow;

  @NonNull
  public final TextView txtBlue;

  @NonNull
  public final TextView txtHead;

  @NonNull
  public final TextView txtVal;

  /**
   * Plain View field, so any view class carrying the id view is accepted.
   */
  @NonNull
  public final View view;

  private PrintPageSupportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrRshow, @NonNull TextView txtBlue, @NonNull TextView txtHead,
      @NonNull TextView txtVal, @NonNull View view) {
    this.rootView = rootView;
    this.lnrRshow = lnrRshow;
    this.txtBlue = txtBlue;
    this.txtHead = txtHead;
    this.txtVal = txtVal;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintPageSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintPageSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root rather than parent is returned
    // and bound; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.print_page_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintPageSupportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lnr_rshow;
      LinearLayout lnrRshow = ViewBindings.findChildViewById(rootView, id);
      if (lnrRshow == null) {
        break missingId;
      }

      id = R.id.txt_blue;
      TextView txtBlue = ViewBindings.findChildViewById(rootView, id);
      if (txtBlue == null) {
        break missingId;
      }

      id = R.id.txt_head;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.txt_val;
      TextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass; a different root class
      // fails with ClassCastException.
      return new PrintPageSupportLayoutBinding((LinearLayout) rootView, lnrRshow, txtBlue, txtHead,
          txtVal, view);
    }
    // getResourceName turns the int left in id into text; for example, a missing txt_val gives a
    // message ending in id/txt_val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
