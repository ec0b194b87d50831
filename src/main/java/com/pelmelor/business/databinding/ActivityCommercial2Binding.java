/*
 * Binds the views of the activity_commercial2 layout to typed, non-null fields: a RelativeLayout
 * root holding a TabLayout, a ViewPager2, a title, an image, a top bar and a progress child. Both
 * inflate overloads inflate the layout and pass its root to bind. Bind finds six child ids in
 * order, wraps the pb child in a ProgressShowBinding, and throws a NullPointerException naming the
 * first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmelor.business.R;

public final class ActivityCommercial2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCommercialCross;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Built in bind from the child with id pb rather than stored as a view.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCommercial2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCommercialCross, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull TabLayout tabLayout, @NonNull TextView txtTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgCommercialCross = imgCommercialCross;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommercial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommercial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root to parent
    // itself, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_commercial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommercial2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_commercial_cross;
      // A lookup that returns null breaks to the error path. A view of another type under this id
      // throws ClassCastException on assignment instead.
      ImageView imgCommercialCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCommercialCross == null) {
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
      // The pb subtree is bound before tabLayout, txtTitle and viewPager are checked, so this runs
      // even if one of those is missing.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so bind needs a RelativeLayout root as well as all six
      // children.
      return new ActivityCommercial2Binding((RelativeLayout) rootView, imgCommercialCross, lnrTop,
          binding_pb, tabLayout, txtTitle, viewPager);
    }
    // Example: if only viewPager is absent, id is R.id.viewPager here and the message ends in
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
