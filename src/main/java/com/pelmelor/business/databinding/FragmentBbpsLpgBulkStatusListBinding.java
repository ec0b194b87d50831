/*
 * Binds the fragment_bbps_lpg_bulk_status_list layout. bind finds the back image, the header and
 * filter layouts, the list, the title and the pb progress include under a root, and builds an
 * instance through the private constructor only when all of them are present. Both inflate
 * overloads inflate the layout and then go through bind, and getRoot returns the CoordinatorLayout
 * root that was bound.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class FragmentBbpsLpgBulkStatusListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds the binding made from the included pb view, not the View itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relTopFilters;

  @NonNull
  public final LinearLayout relheadBbps;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private FragmentBbpsLpgBulkStatusListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBack, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView rec, @NonNull RelativeLayout rel1,
      @NonNull RelativeLayout relTopFilters, @NonNull LinearLayout relheadBbps,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rec = rec;
    this.rel1 = rel1;
    this.relTopFilters = relTopFilters;
    this.relheadBbps = relheadBbps;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbpsLpgBulkStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from a parent, so the root element's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbpsLpgBulkStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view and not the parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bbps_lpg_bulk_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbpsLpgBulkStatusListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Lookups run in the order below. For example, with rel_top_filters and txt_title both absent,
    // the message names rel_top_filters.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Taken as a plain View since it is an include root; ProgressShowBinding.bind is applied to
      // it and only that binding is kept.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel_top_filters;
      RelativeLayout relTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (relTopFilters == null) {
        break missingId;
      }

      id = R.id.relhead_bbps;
      LinearLayout relheadBbps = ViewBindings.findChildViewById(rootView, id);
      if (relheadBbps == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout at the layout's root; any other root type throws
      // ClassCastException here.
      return new FragmentBbpsLpgBulkStatusListBinding((CoordinatorLayout) rootView, imgBack, lnrTop,
          binding_pb, rec, rel1, relTopFilters, relheadBbps, txtTitle);
    }
    // Converts the failing numeric id to its resource name, for example one ending in id/rec, so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
