/*
 * Binds the fragment_indicore_lpg_bulk_status_list layout to typed fields. inflate creates the
 * view tree and calls bind on its root. bind finds eight required children by id in order, builds
 * the binding from them, and throws with the first missing id otherwise. getRoot returns that root
 * typed as ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class FragmentIndicoreLpgBulkStatusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout lnrTop;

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
   * Only bind calls this, once all eight views have been found, so none of the fields is null.
   */
  private FragmentIndicoreLpgBulkStatusListBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicoreLpgBulkStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicoreLpgBulkStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than the parent;
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_indicore_lpg_bulk_status_list, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException and bind
    // is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicoreLpgBulkStatusListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id is updated before each one; if rel1 is present but
    // rel_top_filters is not, the break leaves id as R.id.rel_top_filters.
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

      // The root is cast to ConstraintLayout, which throws if the layout's top view has another
      // type.
      return new FragmentIndicoreLpgBulkStatusListBinding((ConstraintLayout) rootView, imgBack,
          lnrTop, binding_pb, rec, rel1, relTopFilters, relheadBbps, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned into its resource name, so the NullPointerException names the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
