/*
 * Binds the cc_resend_otp layout's two MaterialButtons, one RelativeLayout and two TextViews to
 * fields under a LinearLayout root. Both inflate overloads pass the new tree to bind, which finds
 * the five views in order and builds the instance. A missing id stops bind and makes it throw with
 * that id's name.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class CcResendOtpBinding implements ViewBinding {
  /**
   * The root's layout type must be LinearLayout, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final RelativeLayout relCustomerMob;

  @NonNull
  public final TextView txtMobNum;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called by bind only after all five lookups succeed.
   */
  private CcResendOtpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOn, @NonNull RelativeLayout relCustomerMob,
      @NonNull TextView txtMobNum, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.relCustomerMob = relCustomerMob;
    this.txtMobNum = txtMobNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation. The caller must attach the root.
   */
  @NonNull
  public static CcResendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static CcResendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done by this method so the root can be
    // returned.
    View root = inflater.inflate(R.layout.cc_resend_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search. For example, a missing txt_mob_num leaves R.id.txt_mob_num in id
   * when the block is left.
   */
  @NonNull
  public static CcResendOtpBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.rel_customer_mob;
      RelativeLayout relCustomerMob = ViewBindings.findChildViewById(rootView, id);
      if (relCustomerMob == null) {
        break missingId;
      }

      id = R.id.txt_mob_num;
      TextView txtMobNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMobNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CcResendOtpBinding((LinearLayout) rootView, btnCancel, btnOn, relCustomerMob,
          txtMobNum, txtTitle);
    }
    // Turns the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
