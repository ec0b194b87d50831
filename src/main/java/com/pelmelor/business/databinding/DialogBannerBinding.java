/*
 * Binds the dialog_banner layout, a RelativeLayout root with four required child views, to typed
 * fields. inflate creates the view tree and passes its root to bind, which checks the four
 * children in order and throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class DialogBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Bound as a LinearLayout; a view of another class under btn_invisible makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnInvisible;

  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final TextView tvBottom;

  private DialogBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnInvisible, @NonNull ImageView ivBannerImg,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnInvisible = btnInvisible;
    this.ivBannerImg = ivBannerImg;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. When attachToParent is true, the
    // root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_invisible;
      LinearLayout btnInvisible = ViewBindings.findChildViewById(rootView, id);
      if (btnInvisible == null) {
        break missingId;
      }

      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Only reached after all four lookups are non-null; the RelativeLayout cast fails with
      // ClassCastException for any other root class.
      return new DialogBannerBinding((RelativeLayout) rootView, btnClose, btnInvisible, ivBannerImg,
          tvBottom);
    }
    // If only tv_bottom is missing, the first three lookups pass, id ends as R.id.tv_bottom, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
