/*
 * Holds typed references to the views of the aeps_service_selection layout: one LinearLayout, four
 * RelativeLayouts and four ImageViews under a RelativeLayout root. The inflate overloads build
 * that tree and pass it to bind. bind looks up all nine children by id, then either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class AepsServiceSelectionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final RelativeLayout relAdharpay;

  @NonNull
  public final RelativeLayout relAepsBalE;

  @NonNull
  public final RelativeLayout relAepsMicroatm;

  @NonNull
  public final RelativeLayout relEkyc;

  @NonNull
  public final ImageView t13;

  @NonNull
  public final ImageView t24;

  @NonNull
  public final ImageView t24a;

  @NonNull
  public final ImageView t24ekyc;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private AepsServiceSelectionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout l1,
      @NonNull RelativeLayout relAdharpay, @NonNull RelativeLayout relAepsBalE,
      @NonNull RelativeLayout relAepsMicroatm, @NonNull RelativeLayout relEkyc,
      @NonNull ImageView t13, @NonNull ImageView t24, @NonNull ImageView t24a,
      @NonNull ImageView t24ekyc) {
    this.rootView = rootView;
    this.l1 = l1;
    this.relAdharpay = relAdharpay;
    this.relAepsBalE = relAepsBalE;
    this.relAepsMicroatm = relAepsMicroatm;
    this.relEkyc = relEkyc;
    this.t13 = t13;
    this.t24 = t24;
    this.t24a = t24a;
    this.t24ekyc = t24ekyc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, keeps root as the layout's
    // own top view. LayoutInflater would return the parent instead when attaching.
    View root = inflater.inflate(R.layout.aeps_service_selection, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsServiceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the first child not found. The ids
    // after it are never checked.
    missingId: {
      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.rel_adharpay;
      RelativeLayout relAdharpay = ViewBindings.findChildViewById(rootView, id);
      if (relAdharpay == null) {
        break missingId;
      }

      id = R.id.rel_aeps_bal_e;
      RelativeLayout relAepsBalE = ViewBindings.findChildViewById(rootView, id);
      if (relAepsBalE == null) {
        break missingId;
      }

      id = R.id.rel_aeps_microatm;
      RelativeLayout relAepsMicroatm = ViewBindings.findChildViewById(rootView, id);
      if (relAepsMicroatm == null) {
        break missingId;
      }

      id = R.id.rel_ekyc;
      RelativeLayout relEkyc = ViewBindings.findChildViewById(rootView, id);
      if (relEkyc == null) {
        break missingId;
      }

      id = R.id.t13;
      ImageView t13 = ViewBindings.findChildViewById(rootView, id);
      if (t13 == null) {
        break missingId;
      }

      id = R.id.t24;
      ImageView t24 = ViewBindings.findChildViewById(rootView, id);
      if (t24 == null) {
        break missingId;
      }

      id = R.id.t24a;
      ImageView t24a = ViewBindings.findChildViewById(rootView, id);
      if (t24a == null) {
        break missingId;
      }

      id = R.id.t24ekyc;
      ImageView t24ekyc = ViewBindings.findChildViewById(rootView, id);
      if (t24ekyc == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if a view of another type is passed to
      // bind.
      return new AepsServiceSelectionBinding((RelativeLayout) rootView, l1, relAdharpay,
          relAepsBalE, relAepsMicroatm, relEkyc, t13, t24, t24a, t24ekyc);
    }
    // Turns the int id into its readable resource name for the exception text, for example one
    // ending in id/rel_ekyc when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
