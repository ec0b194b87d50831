/*
 * Binds the rbl_onboard_option layout: a LinearLayout root with two MaterialButtons, an ImageView,
 * two Spinners, two TextViews and a nested LinearLayout under it, each reached through a public
 * final field. inflate produces the tree and passes it to bind, which looks up the eight ids in
 * alphabetical order and either constructs the holder or throws for the first id it cannot find.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class RblOnboardOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  /**
   * Typed ImageView, so the view with id dbtn_setup must be an ImageView or a subclass; any other
   * widget makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView dbtnSetup;

  /**
   * This and dspnrDevice are both Spinners, kept apart only by their ids drdgrp_wallets and
   * dspnr_device.
   */
  @NonNull
  public final Spinner drdgrpWallets;

  @NonNull
  public final Spinner dspnrDevice;

  @NonNull
  public final TextView dtxtFinger;

  @NonNull
  public final LinearLayout lnrFinger;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind; several parameters share a type, so swapping two in
   * the call below would still compile and bind fields to the wrong views.
   */
  private RblOnboardOptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOn,
      @NonNull ImageView dbtnSetup, @NonNull Spinner drdgrpWallets, @NonNull Spinner dspnrDevice,
      @NonNull TextView dtxtFinger, @NonNull LinearLayout lnrFinger, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.dbtnSetup = dbtnSetup;
    this.drdgrpWallets = drdgrpWallets;
    this.dspnrDevice = dspnrDevice;
    this.dtxtFinger = dtxtFinger;
    this.lnrFinger = lnrFinger;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RblOnboardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RblOnboardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rbl_onboard_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RblOnboardOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // E.g. if dspnr_device is missing, the first four lookups succeed, the fifth breaks with id
    // still set to dspnr_device, and that name appears in the exception.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_on;
      MaterialButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.dbtn_setup;
      ImageView dbtnSetup = ViewBindings.findChildViewById(rootView, id);
      if (dbtnSetup == null) {
        break missingId;
      }

      id = R.id.drdgrp_wallets;
      Spinner drdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (drdgrpWallets == null) {
        break missingId;
      }

      id = R.id.dspnr_device;
      Spinner dspnrDevice = ViewBindings.findChildViewById(rootView, id);
      if (dspnrDevice == null) {
        break missingId;
      }

      id = R.id.dtxt_finger;
      TextView dtxtFinger = ViewBindings.findChildViewById(rootView, id);
      if (dtxtFinger == null) {
        break missingId;
      }

      id = R.id.lnr_finger;
      LinearLayout lnrFinger = ViewBindings.findChildViewById(rootView, id);
      if (lnrFinger == null) {
        break missingId;
      }

      // txt_title is also looked up for privacy_policy; the search here is limited to views under
      // this rootView, so the view from this layout is the one found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RblOnboardOptionBinding((LinearLayout) rootView, btnCancel, btnOn, dbtnSetup,
          drdgrpWallets, dspnrDevice, dtxtFinger, lnrFinger, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
