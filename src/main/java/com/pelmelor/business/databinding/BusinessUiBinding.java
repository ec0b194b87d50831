/*
 * Binds the business_ui layout to five typed child fields and a private LinearLayout root returned
 * by getRoot. inflate creates the view and passes its root to bind, which looks up each child by
 * ID and calls the private constructor only when all of them are found, otherwise throwing with
 * the missing ID's resource name.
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

public final class BusinessUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lnrBusine;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView txtHead;

  /**
   * Declared as a plain View, so the lookup for R.id.v accepts any view type with that ID.
   */
  @NonNull
  public final View v;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private BusinessUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lnrBusine, @NonNull RelativeLayout rel, @NonNull TextView txtHead,
      @NonNull View v) {
    this.rootView = rootView;
    this.img = img;
    this.lnrBusine = lnrBusine;
    this.rel = rel;
    this.txtHead = txtHead;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it when
   * true.
   */
  @NonNull
  public static BusinessUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root; inflating with true would return the parent,
    // which bind would then search and cast.
    View root = inflater.inflate(R.layout.business_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view in this order that
    // was not found.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lnr_busine;
      LinearLayout lnrBusine = ViewBindings.findChildViewById(rootView, id);
      if (lnrBusine == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.txt_head;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // Typed as View, so no type cast can fail on this assignment; only an absent ID stops the
      // binding.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new BusinessUiBinding((LinearLayout) rootView, img, lnrBusine, rel, txtHead, v);
    }
    // For a missing txt_head the message would name com.pelmelor.business:id/txt_head rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
