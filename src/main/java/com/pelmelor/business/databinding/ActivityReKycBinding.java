/*
 * Maps the R.layout.activity_re_kyc layout onto final fields: six required children plus the root.
 * Inflation goes through inflate, which hands the root to bind. bind finds each child in a fixed
 * order and only then calls the private constructor, so a half-filled binding never exists. No
 * child is wrapped in a nested binding; every field is a plain view.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityReKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitContinue;

  @NonNull
  public final FrameLayout frameRekyc;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final TextView txtTitle;

  private ActivityReKycBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmitContinue, @NonNull FrameLayout frameRekyc,
      @NonNull ImageView imgCross, @NonNull LinearLayout lnrBottom, @NonNull RelativeLayout lnrTop,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmitContinue = btnSubmitContinue;
    this.frameRekyc = frameRekyc;
    this.imgCross = imgCross;
    this.lnrBottom = lnrBottom;
    this.lnrTop = lnrTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReKycBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so callers must attach getRoot() themselves before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is left to addView so that bind
    // receives the inflated root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_re_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ViewGroup. For any other view, every child lookup returns null and
   * btn_submit_continue is reported missing.
   */
  @NonNull
  public static ActivityReKycBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit_continue;
      AppCompatButton btnSubmitContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContinue == null) {
        break missingId;
      }

      // Checked second, so with both frame_rekyc and img_cross absent, only frame_rekyc appears in
      // the error.
      id = R.id.frame_rekyc;
      FrameLayout frameRekyc = ViewBindings.findChildViewById(rootView, id);
      if (frameRekyc == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_bottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs once every child is found. The root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ActivityReKycBinding((RelativeLayout) rootView, btnSubmitContinue, frameRekyc,
          imgCross, lnrBottom, lnrTop, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
