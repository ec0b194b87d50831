/*
 * Binds the dialog_update_mcc layout, a RelativeLayout root with thirteen required children:
 * buttons, two TextInputEditText fields with their TextInputLayouts, two spinners, two images and
 * a title. The inflate overloads create the tree and call bind. bind looks up each child in a
 * fixed order and stops at the first missing one with a NullPointerException that names it. Only
 * when all thirteen are found does it pass them by position to the private constructor, which
 * stores them in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class DialogUpdateMccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Though named like the buttons, this is typed as ImageView. The view under btn_close must be an
   * ImageView or a subclass; a MaterialButton there would throw ClassCastException in bind.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnUseAbove;

  @NonNull
  public final TextInputEditText edtShopName;

  @NonNull
  public final TextInputEditText edtUpdatedShopName;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final Spinner spnrShopCategory;

  @NonNull
  public final Spinner spnrShopSubCategory;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextInputLayout tilUpdatedShopName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are positional, and several neighbours share a type: the two TextInputEditText
   * fields, the two spinners and the two TextInputLayouts. Swapping either pair still compiles, so
   * the order here must match both the field list and the call in bind.
   */
  private DialogUpdateMccBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnUseAbove,
      @NonNull TextInputEditText edtShopName, @NonNull TextInputEditText edtUpdatedShopName,
      @NonNull ImageView imgIcon, @NonNull ImageView ivBannerImg,
      @NonNull Spinner spnrShopCategory, @NonNull Spinner spnrShopSubCategory,
      @NonNull TextInputLayout tilShopName, @NonNull TextInputLayout tilUpdatedShopName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnUseAbove = btnUseAbove;
    this.edtShopName = edtShopName;
    this.edtUpdatedShopName = edtUpdatedShopName;
    this.imgIcon = imgIcon;
    this.ivBannerImg = ivBannerImg;
    this.spnrShopCategory = spnrShopCategory;
    this.spnrShopSubCategory = spnrShopSubCategory;
    this.tilShopName = tilShopName;
    this.tilUpdatedShopName = tilUpdatedShopName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateMccBinding inflate(LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateMccBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout params; inflation never attaches. The addView
    // below does that, and it throws NullPointerException if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_update_mcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateMccBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The assignment to ImageView is where a type mismatch surfaces: a view of another type
      // under btn_close throws ClassCastException here, not the missing-view exception.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_use_above;
      MaterialButton btnUseAbove = ViewBindings.findChildViewById(rootView, id);
      if (btnUseAbove == null) {
        break missingId;
      }

      // The two shop-name inputs and their layouts are checked one at a time. Each must exist even
      // if the caller only ever shows one of them.
      id = R.id.edt_shop_name;
      TextInputEditText edtShopName = ViewBindings.findChildViewById(rootView, id);
      if (edtShopName == null) {
        break missingId;
      }

      id = R.id.edt_updated_shop_name;
      TextInputEditText edtUpdatedShopName = ViewBindings.findChildViewById(rootView, id);
      if (edtUpdatedShopName == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      // Both spinners are required. A layout variant without the sub-category spinner fails on
      // spnr_shop_sub_category even though every other view is present.
      id = R.id.spnr_shop_category;
      Spinner spnrShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnrShopCategory == null) {
        break missingId;
      }

      id = R.id.spnr_shop_sub_category;
      Spinner spnrShopSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnrShopSubCategory == null) {
        break missingId;
      }

      id = R.id.til_shop_name;
      TextInputLayout tilShopName = ViewBindings.findChildViewById(rootView, id);
      if (tilShopName == null) {
        break missingId;
      }

      id = R.id.til_updated_shop_name;
      TextInputLayout tilUpdatedShopName = ViewBindings.findChildViewById(rootView, id);
      if (tilUpdatedShopName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups pass. The root must still be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new DialogUpdateMccBinding((RelativeLayout) rootView, btnCancel, btnClose, btnOk,
          btnUseAbove, edtShopName, edtUpdatedShopName, imgIcon, ivBannerImg, spnrShopCategory,
          spnrShopSubCategory, tilShopName, tilUpdatedShopName, txtTitle);
    }
    // id holds the last assigned value, that of the failing lookup. If every view up to
    // iv_banner_img exists but spnr_shop_category does not, the message ends with
    // spnr_shop_category's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
