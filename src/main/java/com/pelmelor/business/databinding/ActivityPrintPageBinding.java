/*
 * Wraps the R.layout.activity_print_page layout in an object with one final field per required
 * child view. The inflate overloads inflate the layout and pass the root to bind. bind checks five
 * ids in a fixed order and only then calls the private constructor, so no partly filled instance
 * is ever built.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityPrintPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTop;

  private ActivityPrintPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView logo, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTop) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.logo = logo;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.relTop = relTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_page, parent, false);
    // Attaching is done here rather than by inflate, so bind always receives the layout's own root
    // and not the parent. A null parent with attachToParent true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Built only after the pb lookup succeeds. A missing pb view skips this call and all later
      // lookups.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new ActivityPrintPageBinding((RelativeLayout) rootView, imgBack, logo, binding_pb,
          recyclerView, relTop);
    }
    // If logo is the first absent id, the message reads "Missing required view with ID:" followed
    // by the logo resource name in package:id/logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
