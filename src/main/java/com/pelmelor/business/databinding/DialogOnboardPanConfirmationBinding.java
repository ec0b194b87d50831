/*
 * Gives callers typed, final references to the views of the dialog_onboard_pan_confirmation
 * layout, so they need not look each one up by id. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be called alone on a tree that already exists; it resolves eight
 * required children in a fixed order and only then builds the instance. Each field is set once in
 * the private constructor, so an instance always points at the tree it was bound from.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class DialogOnboardPanConfirmationBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. bind casts the given view to LinearLayout after every
   * lookup succeeds, so a tree with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirmPan;

  @NonNull
  public final ImageView ivPanImage;

  /**
   * Refers to the same object that sits in the inflated tree, so changing its visibility or
   * contents changes what the dialog shows.
   */
  @NonNull
  public final LinearLayout llPanCardNumber;

  @NonNull
  public final TextView tvPanCardNumber;

  @NonNull
  public final TextView tvPanCardNumberVal;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogOnboardPanConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirmPan,
      @NonNull ImageView ivPanImage, @NonNull LinearLayout llPanCardNumber,
      @NonNull TextView tvPanCardNumber, @NonNull TextView tvPanCardNumberVal,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmPan = btnConfirmPan;
    this.ivPanImage = ivPanImage;
    this.llPanCardNumber = llPanCardNumber;
    this.tvPanCardNumber = tvPanCardNumber;
    this.tvPanCardNumberVal = tvPanCardNumberVal;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardPanConfirmationBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller places it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardPanConfirmationBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params suit it; attaching is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_onboard_pan_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardPanConfirmationBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pan;
      MaterialButton btnConfirmPan = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPan == null) {
        break missingId;
      }

      id = R.id.iv_pan_image;
      ImageView ivPanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanImage == null) {
        break missingId;
      }

      id = R.id.ll_pan_card_number;
      LinearLayout llPanCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPanCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_pan_card_number;
      TextView tvPanCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_pan_card_number_val;
      TextView tvPanCardNumberVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCardNumberVal == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogOnboardPanConfirmationBinding((LinearLayout) rootView, btnCancel,
          btnConfirmPan, ivPanImage, llPanCardNumber, tvPanCardNumber, tvPanCardNumberVal,
          txtMessage, txtTitle);
    }
    // Reached only through a break, so id still holds the first id that was not found. If
    // btn_cancel exists but btn_confirm_pan does not, the lookups stop at the second step and the
    // message ends with btn_confirm_pan's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
