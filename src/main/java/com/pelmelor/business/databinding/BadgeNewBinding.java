/*
 * Binds the badge_new layout, whose FrameLayout root holds an ImageView and a TextView looked up
 * by id. inflate builds the tree and hands it to bind. bind returns an instance only when both
 * views are found, and otherwise throws a NullPointerException naming the id that was missing.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class BadgeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView notiBadge;

  private BadgeNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView notiBadge) {
    this.rootView = rootView;
    this.img = img;
    this.notiBadge = notiBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true it must be non-null,
    // because the root is added to it afterwards.
    View root = inflater.inflate(R.layout.badge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.noti_badge;
      TextView notiBadge = ViewBindings.findChildViewById(rootView, id);
      if (notiBadge == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even after
      // both lookups succeeded.
      return new BadgeNewBinding((FrameLayout) rootView, img, notiBadge);
    }
    // img is looked up first, so if both views are absent the message names img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
