/*
 * Wraps the onboard_option layout. It inflates the layout or takes a root that is already
 * inflated, then resolves ten descendant views by id into public final fields. Both inflate
 * overloads hand the new root to bind, which looks the views up in a fixed order and either builds
 * the binding or throws. Callers then use the fields to read and update the views, and getRoot()
 * to show the tree.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class OnboardOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnCancel;

  public final MaterialButton btnOn;

  public final Spinner drdgrpWallets;

  public final TextInputEditText edtMob;

  public final FontAwesome img;

  public final RelativeLayout relCustomerMob;

  public final TextInputLayout tmob;

  public final TextView txtMsg;

  public final TextView txtMsgNote;

  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind once all ten lookups have returned non-null views.
   * Each field is assigned once here.
   */
  private OnboardOptionBinding(LinearLayout rootView, MaterialButton btnCancel,
      MaterialButton btnOn, Spinner drdgrpWallets, TextInputEditText edtMob, FontAwesome img,
      RelativeLayout relCustomerMob, TextInputLayout tmob, TextView txtMsg, TextView txtMsgNote,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.drdgrpWallets = drdgrpWallets;
    this.edtMob = edtMob;
    this.img = img;
    this.relCustomerMob = relCustomerMob;
    this.tmob = tmob;
    this.txtMsg = txtMsg;
    this.txtMsgNote = txtMsgNote;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's layout attributes take effect only once it is added to a parent with its own
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since attachToRoot true would make inflate return
    // parent rather than the root that bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.onboard_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set, so no
    // later lookup is attempted. For example, if edt_mob, the fourth, is missing, btn_cancel,
    // btn_on and drdgrp_wallets were found, the six after it are skipped, and the exception names
    // edt_mob.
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

      id = R.id.drdgrp_wallets;
      Spinner drdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (drdgrpWallets == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.img;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a FontAwesome fails here with a ClassCastException rather than giving null.
      FontAwesome img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rel_customer_mob;
      RelativeLayout relCustomerMob = ViewBindings.findChildViewById(rootView, id);
      if (relCustomerMob == null) {
        break missingId;
      }

      id = R.id.tmob;
      TextInputLayout tmob = ViewBindings.findChildViewById(rootView, id);
      if (tmob == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_msg_note;
      TextView txtMsgNote = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgNote == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new OnboardOptionBinding((LinearLayout) rootView, btnCancel, btnOn, drdgrpWallets,
          edtMob, img, relCustomerMob, tmob, txtMsg, txtMsgNote, txtTitle);
    }
    // The exception carries the resource name, not the raw int, so a layout that lacks an id can
    // be traced from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
