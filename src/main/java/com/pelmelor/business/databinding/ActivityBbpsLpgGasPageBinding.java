/*
 * Binds the one required child, frame_lpg_details, of a layout whose root is a CoordinatorLayout.
 * inflate hands the inflated root to bind, which looks up that FrameLayout by id and throws a
 * NullPointerException naming it if absent. Otherwise bind casts the root and builds the instance
 * through the private constructor.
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

public final class ActivityBbpsLpgGasPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLpgDetails;

  private ActivityBbpsLpgGasPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLpgDetails) {
    this.rootView = rootView;
    this.frameLpgDetails = frameLpgDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsLpgGasPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsLpgGasPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by the addView below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_bbps_lpg_gas_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsLpgGasPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.frame_lpg_details;
      FrameLayout frameLpgDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameLpgDetails == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityBbpsLpgGasPageBinding((CoordinatorLayout) rootView, frameLpgDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
