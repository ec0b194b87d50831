/*
 * Wraps the activity_default_bank layout, whose root is a CoordinatorLayout, in an object that
 * exposes its six required child views as typed final fields. inflate creates the view tree and
 * delegates to bind. bind resolves the children by id in a fixed order and fails on the first one
 * that is absent. Callers then reach the root only through getRoot.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class ActivityDefaultBankBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, which narrows the ViewBinding return
   * type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final Spinner spinnerDefaultBank;

  @NonNull
  public final TextView txtSpinnerTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityDefaultBankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull ImageView imgBack,
      @NonNull RelativeLayout lnrTop, @NonNull Spinner spinnerDefaultBank,
      @NonNull TextView txtSpinnerTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.imgBack = imgBack;
    this.lnrTop = lnrTop;
    this.spinnerDefaultBank = spinnerDefaultBank;
    this.txtSpinnerTitle = txtSpinnerTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root then gets no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_default_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      // findChildViewById returns whatever type the assignment expects. If the view under
      // btn_proceed is not a MaterialButton, a ClassCastException results rather than the
      // missing-id error.
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.spinner_default_bank;
      Spinner spinnerDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDefaultBank == null) {
        break missingId;
      }

      id = R.id.txt_spinner_title;
      TextView txtSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view.
      return new ActivityDefaultBankBinding((CoordinatorLayout) rootView, btnProceed, imgBack,
          lnrTop, spinnerDefaultBank, txtSpinnerTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
