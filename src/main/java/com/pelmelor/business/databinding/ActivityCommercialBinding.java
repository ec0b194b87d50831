/*
 * Holds typed references to the views in the activity_commercial layout. Both inflate overloads
 * create the layout and pass its root to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind finds each required child by id and only then calls the private
 * constructor. All fields are final, so one binding stays tied to one view tree.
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

public final class ActivityCommercialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCommercialCross;

  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrr;

  @NonNull
  public final TextView txtCommercialCharges;

  @NonNull
  public final TextView txtCommercialCommision;

  @NonNull
  public final TextView txtTitle;

  private ActivityCommercialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCommercialCross, @NonNull LinearLayout lnr,
      @NonNull RelativeLayout lnrTop, @NonNull LinearLayout lnrr,
      @NonNull TextView txtCommercialCharges, @NonNull TextView txtCommercialCommision,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCommercialCross = imgCommercialCross;
    this.lnr = lnr;
    this.lnrTop = lnrTop;
    this.lnrr = lnrr;
    this.txtCommercialCharges = txtCommercialCharges;
    this.txtCommercialCommision = txtCommercialCommision;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach means the root gets layout params
    // suited to parent's type. Attaching is a separate step, so the choice stays with the caller.
    View root = inflater.inflate(R.layout.activity_commercial, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommercialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into the shared variable before searching, so any break leaves id
    // holding the id of the view that was not found. The checks run top to bottom, so when several
    // views are missing only the first in this order is reported.
    missingId: {
      id = R.id.img_commercial_cross;
      ImageView imgCommercialCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCommercialCross == null) {
        break missingId;
      }

      id = R.id.lnr_;
      LinearLayout lnr = ViewBindings.findChildViewById(rootView, id);
      if (lnr == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnrr;
      LinearLayout lnrr = ViewBindings.findChildViewById(rootView, id);
      if (lnrr == null) {
        break missingId;
      }

      id = R.id.txt_commercial_charges;
      TextView txtCommercialCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCommercialCharges == null) {
        break missingId;
      }

      id = R.id.txt_commercial_commision;
      TextView txtCommercialCommision = ViewBindings.findChildViewById(rootView, id);
      if (txtCommercialCommision == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommercialBinding((LinearLayout) rootView, imgCommercialCross, lnr, lnrTop,
          lnrr, txtCommercialCharges, txtCommercialCommision, txtTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
