/*
 * Binds the views of the shop_details_layout resource to typed fields so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which pass the new tree to bind, or call bind on a tree they already hold. bind looks
 * up sixteen child views by id, throws at the first one not found, and otherwise hands them with
 * the root, which must be a RelativeLayout, to the private constructor. The resulting object only
 * holds these references.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class ShopDetailsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and reached only through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSdone;

  @NonNull
  public final CheckBox chckMon;

  @NonNull
  public final CheckBox chckWed;

  @NonNull
  public final CheckBox checkFri;

  @NonNull
  public final CheckBox checkSat;

  @NonNull
  public final CheckBox checkSun;

  @NonNull
  public final CheckBox checkThr;

  @NonNull
  public final CheckBox checkTue;

  @NonNull
  public final TextInputEditText edtFrm;

  @NonNull
  public final TextInputEditText edtFrmb;

  @NonNull
  public final TextInputEditText edtLandmrk;

  @NonNull
  public final TextInputEditText edtTo;

  @NonNull
  public final TextInputEditText edtTob;

  @NonNull
  public final Spinner rdgrpShop;

  @NonNull
  public final TextInputLayout tFrom;

  @NonNull
  public final TextInputLayout tTo;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; none
   * of the fields can hold null.
   */
  private ShopDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSdone,
      @NonNull CheckBox chckMon, @NonNull CheckBox chckWed, @NonNull CheckBox checkFri,
      @NonNull CheckBox checkSat, @NonNull CheckBox checkSun, @NonNull CheckBox checkThr,
      @NonNull CheckBox checkTue, @NonNull TextInputEditText edtFrm,
      @NonNull TextInputEditText edtFrmb, @NonNull TextInputEditText edtLandmrk,
      @NonNull TextInputEditText edtTo, @NonNull TextInputEditText edtTob,
      @NonNull Spinner rdgrpShop, @NonNull TextInputLayout tFrom, @NonNull TextInputLayout tTo) {
    this.rootView = rootView;
    this.btnSdone = btnSdone;
    this.chckMon = chckMon;
    this.chckWed = chckWed;
    this.checkFri = checkFri;
    this.checkSat = checkSat;
    this.checkSun = checkSun;
    this.checkThr = checkThr;
    this.checkTue = checkTue;
    this.edtFrm = edtFrm;
    this.edtFrmb = edtFrmb;
    this.edtLandmrk = edtLandmrk;
    this.edtTo = edtTo;
    this.edtTob = edtTob;
    this.rdgrpShop = rdgrpShop;
    this.tFrom = tFrom;
    this.tTo = tTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, so use the
   * three-argument form when the destination container is known.
   */
  @NonNull
  public static ShopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params for the root and
    // bind receives the layout's own root rather than the parent; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.shop_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout; a root that is not a RelativeLayout passes every
   * lookup and then fails at the cast with a ClassCastException.
   */
  @NonNull
  public static ShopDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order and id is reassigned before each lookup, so after a
      // break it holds the failing id: if chck_mon and edt_frm are both absent, chck_mon fails
      // second and is the one reported.
      id = R.id.btn_sdone;
      MaterialButton btnSdone = ViewBindings.findChildViewById(rootView, id);
      if (btnSdone == null) {
        break missingId;
      }

      id = R.id.chck_mon;
      CheckBox chckMon = ViewBindings.findChildViewById(rootView, id);
      if (chckMon == null) {
        break missingId;
      }

      id = R.id.chck_wed;
      CheckBox chckWed = ViewBindings.findChildViewById(rootView, id);
      if (chckWed == null) {
        break missingId;
      }

      id = R.id.check_fri;
      CheckBox checkFri = ViewBindings.findChildViewById(rootView, id);
      if (checkFri == null) {
        break missingId;
      }

      id = R.id.check_sat;
      CheckBox checkSat = ViewBindings.findChildViewById(rootView, id);
      if (checkSat == null) {
        break missingId;
      }

      id = R.id.check_sun;
      CheckBox checkSun = ViewBindings.findChildViewById(rootView, id);
      if (checkSun == null) {
        break missingId;
      }

      id = R.id.check_thr;
      CheckBox checkThr = ViewBindings.findChildViewById(rootView, id);
      if (checkThr == null) {
        break missingId;
      }

      id = R.id.check_tue;
      CheckBox checkTue = ViewBindings.findChildViewById(rootView, id);
      if (checkTue == null) {
        break missingId;
      }

      id = R.id.edt_frm;
      TextInputEditText edtFrm = ViewBindings.findChildViewById(rootView, id);
      if (edtFrm == null) {
        break missingId;
      }

      id = R.id.edt_frmb;
      TextInputEditText edtFrmb = ViewBindings.findChildViewById(rootView, id);
      if (edtFrmb == null) {
        break missingId;
      }

      id = R.id.edt_landmrk;
      TextInputEditText edtLandmrk = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmrk == null) {
        break missingId;
      }

      id = R.id.edt_to;
      TextInputEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.edt_tob;
      TextInputEditText edtTob = ViewBindings.findChildViewById(rootView, id);
      if (edtTob == null) {
        break missingId;
      }

      id = R.id.rdgrp_shop;
      Spinner rdgrpShop = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpShop == null) {
        break missingId;
      }

      id = R.id.t_from;
      TextInputLayout tFrom = ViewBindings.findChildViewById(rootView, id);
      if (tFrom == null) {
        break missingId;
      }

      id = R.id.t_to;
      TextInputLayout tTo = ViewBindings.findChildViewById(rootView, id);
      if (tTo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ShopDetailsLayoutBinding((RelativeLayout) rootView, btnSdone, chckMon, chckWed,
          checkFri, checkSat, checkSun, checkThr, checkTue, edtFrm, edtFrmb, edtLandmrk, edtTo,
          edtTob, rdgrpShop, tFrom, tTo);
    }
    // Turns the numeric id into its full resource name, ending in id/ and the entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout without a required view fail at
    // bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
