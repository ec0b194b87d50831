/*
 * Wraps the inflated plan dialog layout and exposes typed fields for a search box, its icon and
 * container, a progress view and two lists. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new root to bind, or pass an existing root to bind directly.
 * bind looks up every child by id and throws before construction if any is absent, so each
 * instance has all its fields set.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

public final class ViewPlanDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so the include's own
   * children are checked by its bind when this binding is created.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RecyclerView recTop;

  @NonNull
  public final RelativeLayout relSearch;

  private ViewPlanDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull ImageView imgSearch,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView rec, @NonNull RecyclerView recTop,
      @NonNull RelativeLayout relSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.pb = pb;
    this.rec = rec;
    this.recTop = recTop;
    this.relSearch = relSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params generated from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so bind receives the
    // layout's own root rather than the parent group.
    View root = inflater.inflate(R.layout.view_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below; id always holds
    // the last id tried, so the message names the first missing view in lookup order, for example
    // rec when edt_search, img_search and pb were all found.
    missingId: {
      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs only after the include's root was found, and binds its children at once, so a broken
      // include fails here too.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rec_top;
      RecyclerView recTop = ViewBindings.findChildViewById(rootView, id);
      if (recTop == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewPlanDialogBinding((RelativeLayout) rootView, edtSearch, imgSearch, binding_pb,
          rec, recTop, relSearch);
    }
    // Turns the numeric id into its full resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
