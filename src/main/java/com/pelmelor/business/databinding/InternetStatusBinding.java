/*
 * Wraps the internet_status layout, whose root is a LinearLayout, and exposes a MaterialButton, an
 * ImageView and two TextViews as final fields. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and fails with the first
 * id it cannot find. The private constructor runs only after every lookup has succeeded.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class InternetStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView imgDis;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView txtx;

  private InternetStatusBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull ImageView imgDis, @NonNull TextView t, @NonNull TextView txtx) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgDis = imgDis;
    this.t = t;
    this.txtx = txtx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the inflated view itself, while parent
    // still supplies layout parameters. Attaching happens separately below, so attachToParent true
    // with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.internet_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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
      // The assignment casts the result, so a view that carries this id but is not a TextView
      // raises ClassCastException here instead of the missing-view error.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txtx;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new InternetStatusBinding((LinearLayout) rootView, btnRetry, imgDis, statusText,
          detailText);
    }
    // Example: if btn_retry and img_dis resolve but t does not, id still holds R.id.t, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
