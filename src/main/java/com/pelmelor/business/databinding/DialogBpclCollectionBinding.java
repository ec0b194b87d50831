/*
 * Binds the dialog_bpcl_collection layout, a LinearLayout root, to seven typed child views, one of
 * them the FontAwesome class from CustomViews. inflate builds the tree, and bind finds each of the
 * seven children by ID and only then calls the private constructor. getRoot hands the root back to
 * callers.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class DialogBpclCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final FontAwesome img;

  @NonNull
  public final RelativeLayout relCustomerMob;

  @NonNull
  public final TextInputLayout tmob;

  @NonNull
  public final TextView txtTitle;

  /**
   * Eight parameters with the two MaterialButtons adjacent; bind must pass them in this order,
   * since swapping btnCancel and btnOn still compiles.
   */
  private DialogBpclCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOn,
      @NonNull TextInputEditText edtMob, @NonNull FontAwesome img,
      @NonNull RelativeLayout relCustomerMob, @NonNull TextInputLayout tmob,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.edtMob = edtMob;
    this.img = img;
    this.relCustomerMob = relCustomerMob;
    this.tmob = tmob;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBpclCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpclCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so inflate returns the LinearLayout root itself; the optional
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bpcl_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpclCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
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

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic return type makes this assignment check that the view is a FontAwesome. A view
      // of another class under img throws ClassCastException rather than taking the missing-ID
      // path.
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All seven views were found; the LinearLayout cast throws ClassCastException for a root of
      // any other class.
      return new DialogBpclCollectionBinding((LinearLayout) rootView, btnCancel, btnOn, edtMob, img,
          relCustomerMob, tmob, txtTitle);
    }
    // Say edt_mob is absent: the two button lookups succeed, the break leaves id at R.id.edt_mob,
    // and the thrown message names it, so img and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
