/*
 * Exposes the five id'd children of totp_layout, an ImageView, a ProgressBar and three TextViews,
 * under a LinearLayout root. inflate builds the tree and passes it to bind; bind looks up the ids
 * in order and either constructs the binding or throws a NullPointerException naming the first
 * absent one.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

/**
 * All fields are final and assigned once, so a binding stays tied to the tree it was built from; a
 * freshly inflated copy needs its own binding.
 */
public final class TotpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTotp;

  private TotpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ProgressBar progressBar, @NonNull TextView txtClose, @NonNull TextView txtTimer,
      @NonNull TextView txtTotp) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.progressBar = progressBar;
    this.txtClose = txtClose;
    this.txtTimer = txtTimer;
    this.txtTotp = txtTotp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.totp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup so a break leaves the failing id for the message
    // after the block.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txt_totp;
      TextView txtTotp = ViewBindings.findChildViewById(rootView, id);
      if (txtTotp == null) {
        break missingId;
      }

      // The return sits inside the block, so reaching it means all five views were found and no
      // field can be null.
      return new TotpLayoutBinding((LinearLayout) rootView, imgLogo, progressBar, txtClose, txtTimer,
          txtTotp);
    }
    // With txt_timer absent, the block exits at the fourth step with id equal to R.id.txt_timer,
    // and this resolves it to a name ending in id/txt_timer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
