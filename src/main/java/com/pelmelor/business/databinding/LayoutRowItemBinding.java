/*
 * Gives typed access to the layout_row_item views: an ImageView, a RelativeLayout and two
 * TextViews under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * checks the four ids in order and constructs the binding only when all of them resolve, so its
 * fields are never null. On the first missing id, bind throws instead of returning.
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

public final class LayoutRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLay;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView txtLay;

  /**
   * Private; only bind creates instances, after the null checks.
   */
  private LayoutRowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLay,
      @NonNull RelativeLayout relLayout, @NonNull TextView tvNew, @NonNull TextView txtLay) {
    this.rootView = rootView;
    this.imgLay = imgLay;
    this.relLayout = relLayout;
    this.tvNew = tvNew;
    this.txtLay = txtLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params, while attaching is done explicitly
    // below; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null: a layout lacking rel_layout and tv_new ends with id at
    // R.id.rel_layout, and tv_new is never checked.
    missingId: {
      id = R.id.img_lay;
      ImageView imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.txt_lay;
      TextView txtLay = ViewBindings.findChildViewById(rootView, id);
      if (txtLay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutRowItemBinding((LinearLayout) rootView, imgLay, relLayout, tvNew, txtLay);
    }
    // getResourceName turns the id into its full resource name, so the exception names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
