/*
 * Wraps the iif_req layout in an object whose final fields hold its six required child views, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id and wraps the pb child through
 * ProgressShowBinding.bind. It calls the private constructor only once every lookup has succeeded;
 * a missing child ends in a NullPointerException naming its id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class IifReqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final CoordinatorLayout lnrSnack;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recIifl;

  @NonNull
  public final TextView txtNodata;

  private IifReqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCross,
      @NonNull CoordinatorLayout lnrSnack, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView recIifl,
      @NonNull TextView txtNodata) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.lnrSnack = lnrSnack;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recIifl = recIifl;
    this.txtNodata = txtNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IifReqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: null parent and no attaching, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IifReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters here and the single
    // addView below does the attaching; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.iif_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IifReqBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports the view that failed rather than
      // the one before it; with several missing, only the first in this order is named.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_snack;
      CoordinatorLayout lnrSnack = ViewBindings.findChildViewById(rootView, id);
      if (lnrSnack == null) {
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

      id = R.id.rec_iifl;
      RecyclerView recIifl = ViewBindings.findChildViewById(rootView, id);
      if (recIifl == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which backs the NonNull fields; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      return new IifReqBinding((RelativeLayout) rootView, imgCross, lnrSnack, lnrTop,
          binding_pb, recIifl, txtNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
