/*
 * Binds the activity_offline_bill_payment_page layout, exposing its CoordinatorLayout root and the
 * single FrameLayout frame_offline_details. bind fails with a NullPointerException naming the id
 * if that frame is absent, and inflate always binds the layout's own root before any optional
 * attach to a parent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityOfflineBillPaymentPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameOfflineDetails;

  private ActivityOfflineBillPaymentPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameOfflineDetails) {
    this.rootView = rootView;
    this.frameOfflineDetails = frameOfflineDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBillPaymentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBillPaymentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offline_bill_payment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBillPaymentPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_offline_details;
      // Searches only below the root and returns null when the frame is absent, which breaks to
      // the error path.
      FrameLayout frameOfflineDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameOfflineDetails == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, so a layout whose root is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityOfflineBillPaymentPageBinding((CoordinatorLayout) rootView,
          frameOfflineDetails);
    }
    // getResourceName turns the id into package:type/entry form for the message. With a single
    // lookup, it can only name frame_offline_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
