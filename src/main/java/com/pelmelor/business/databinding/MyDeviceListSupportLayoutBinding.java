/*
 * Gives typed access to the views of the my_device_list_support_layout layout, whose root is a
 * LinearLayout. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind searches below the root for six views in a fixed order and builds the binding only when all
 * six are found. Otherwise it turns the first missing ID into its resource name and throws a
 * NullPointerException carrying it.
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

public final class MyDeviceListSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgModelMob;

  @NonNull
  public final RelativeLayout relDev;

  @NonNull
  public final TextView txtDateUsed;

  @NonNull
  public final TextView txtMobName;

  /**
   * Typed as plain View, so bind accepts any view kind that carries R.id.view.
   */
  @NonNull
  public final View view;

  private MyDeviceListSupportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgModelMob, @NonNull RelativeLayout relDev,
      @NonNull TextView txtDateUsed, @NonNull TextView txtMobName, @NonNull View view) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgModelMob = imgModelMob;
    this.relDev = relDev;
    this.txtDateUsed = txtDateUsed;
    this.txtMobName = txtMobName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceListSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceListSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; the explicit
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.my_device_list_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceListSupportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before the lookup, so the break carries the failing ID out. If
    // rel_dev is missing, the message names rel_dev, and the two ImageViews already found are
    // dropped.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_model_mob;
      ImageView imgModelMob = ViewBindings.findChildViewById(rootView, id);
      if (imgModelMob == null) {
        break missingId;
      }

      id = R.id.rel_dev;
      RelativeLayout relDev = ViewBindings.findChildViewById(rootView, id);
      if (relDev == null) {
        break missingId;
      }

      id = R.id.txt_date_used;
      TextView txtDateUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtDateUsed == null) {
        break missingId;
      }

      id = R.id.txt_mob_name;
      TextView txtMobName = ViewBindings.findChildViewById(rootView, id);
      if (txtMobName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout but
      // holds every ID fails here with ClassCastException rather than the missing-ID error.
      return new MyDeviceListSupportLayoutBinding((LinearLayout) rootView, imgDelete, imgModelMob,
          relDev, txtDateUsed, txtMobName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
