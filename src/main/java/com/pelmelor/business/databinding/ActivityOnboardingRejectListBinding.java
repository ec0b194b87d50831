/*
 * Gives typed access to the views of the R.layout.activity_onboarding_reject_list layout. The
 * inflate overloads inflate that layout and hand its root to bind. bind requires five children,
 * checks them in the order written and builds the instance through the private constructor.
 * Callers that already hold the inflated root can call bind directly, and getRoot then returns
 * that same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityOnboardingRejectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * A nested binding built by ProgressShowBinding.bind from the view with id R.id.pb.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recyclerViewRejectList;

  @NonNull
  public final TextView txtTitle;

  private ActivityOnboardingRejectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCross, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView recyclerViewRejectList,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recyclerViewRejectList = recyclerViewRejectList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingRejectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingRejectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here. Attaching happens in the
    // branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding_reject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a required view is absent, so
   * callers need no null check on the result.
   */
  @NonNull
  public static ActivityOnboardingRejectListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_cross;
      // findChildViewById searches only the root's descendants, so the root's own id never
      // matches. If rootView is not a ViewGroup, every lookup returns null and img_cross is
      // reported first.
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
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

      id = R.id.recyclerView_reject_list;
      RecyclerView recyclerViewRejectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRejectList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityOnboardingRejectListBinding((RelativeLayout) rootView, imgCross, lnrTop,
          binding_pb, recyclerViewRejectList, txtTitle);
    }
    // With img_cross and lnr_top present but pb absent, id still holds R.id.pb here, so the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
