/*
 * Gives typed access to four children of the permission_needed layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up btn_retry, img_dis, t and txtx
 * in that order and builds an instance only when all four exist; otherwise it throws, naming the
 * first id not found.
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

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class PermissionNeededBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView imgDis;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView txtx;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private PermissionNeededBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull ImageView imgDis, @NonNull TextView t,
      @NonNull TextView txtx) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgDis = imgDis;
    this.t = t;
    this.txtx = txtx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionNeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.permission_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionNeededBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_dis;
      ImageView imgDis = ViewBindings.findChildViewById(rootView, id);
      if (imgDis == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.txtx;
      TextView txtx = ViewBindings.findChildViewById(rootView, id);
      if (txtx == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new PermissionNeededBinding((RelativeLayout) rootView, btnRetry, imgDis, t, txtx);
    }
    // id still holds the id that was not found; for example, an absent t yields a message ending
    // in id/t.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
