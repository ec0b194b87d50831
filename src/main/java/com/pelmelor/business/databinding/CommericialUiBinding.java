/*
 * Binds the commericial_ui layout: a RelativeLayout root that contains a LinearLayout table
 * container, a heading TextView and one more TextView. inflate builds the view tree and passes it
 * to bind. bind looks up the three children by id and stores them in final fields, so they keep
 * pointing at the same views for as long as the binding exists.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class CommericialUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrTable;

  @NonNull
  public final TextView txtHead;

  @NonNull
  public final TextView txtT1;

  private CommericialUiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnrTable,
      @NonNull TextView txtHead, @NonNull TextView txtT1) {
    this.rootView = rootView;
    this.lnrTable = lnrTable;
    this.txtHead = txtHead;
    this.txtT1 = txtT1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommericialUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommericialUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the view is added to parent only through the
    // explicit addView when attachToParent is set, and a null parent then throws.
    View root = inflater.inflate(R.layout.commericial_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommericialUiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the search, so breaking out of this block leaves id naming
    // the first view that was not found, for example txt_head when lnr_table exists but txt_head
    // does not.
    missingId: {
      id = R.id.lnr_table;
      LinearLayout lnrTable = ViewBindings.findChildViewById(rootView, id);
      if (lnrTable == null) {
        break missingId;
      }

      id = R.id.txt_head;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.txt_t1;
      TextView txtT1 = ViewBindings.findChildViewById(rootView, id);
      if (txtT1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type would throw ClassCastException
      // instead of reaching the error path.
      return new CommericialUiBinding((RelativeLayout) rootView, lnrTable, txtHead, txtT1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
