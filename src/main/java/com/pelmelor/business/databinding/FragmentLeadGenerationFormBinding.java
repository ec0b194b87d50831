/*
 * Binds the views of the fragment_lead_generation_form layout to typed fields. These are a submit
 * button, text inputs each with a TextInputLayout field, two radio buttons and a radio group, a
 * spinner, a close image, a header layout and a title. Both inflate overloads build the tree and
 * pass its root to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only when all of them exist. The first absent id stops bind with a
 * NullPointerException naming it, so a returned instance never has a null field.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class FragmentLeadGenerationFormBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot typed as RelativeLayout, the type bind casts its
   * argument to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Each text input pairs with a TextInputLayout field further down, for example edtCity with
   * tilCity. bind looks the two up independently and does not check that one sits inside the
   * other.
   */
  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtDistrict;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPan;

  @NonNull
  public final TextInputEditText etProprietorName;

  @NonNull
  public final TextInputEditText etShopName;

  @NonNull
  public final TextInputEditText etZone;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * rbPos and rbQr are bound by their own ids, apart from rgProductType, so callers can read
   * either the group's checked id or each button directly. bind does not check that the buttons
   * belong to that group.
   */
  @NonNull
  public final RadioButton rbPos;

  @NonNull
  public final RadioButton rbQr;

  @NonNull
  public final RadioGroup rgProductType;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPan;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilProprietorName;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextInputLayout tilZone;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after it has found every argument non-null. The parameters follow the
   * same order as the fields.
   */
  private FragmentLeadGenerationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtDistrict, @NonNull TextInputEditText edtPincode,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etPan, @NonNull TextInputEditText etProprietorName,
      @NonNull TextInputEditText etShopName, @NonNull TextInputEditText etZone,
      @NonNull ImageView imgCross, @NonNull RelativeLayout lnrTop, @NonNull RadioButton rbPos,
      @NonNull RadioButton rbQr, @NonNull RadioGroup rgProductType, @NonNull Spinner spnrState,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilDistrict,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilPan, @NonNull TextInputLayout tilPincode,
      @NonNull TextInputLayout tilProprietorName, @NonNull TextInputLayout tilShopName,
      @NonNull TextInputLayout tilZone, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtCity = edtCity;
    this.edtDistrict = edtDistrict;
    this.edtPincode = edtPincode;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPan = etPan;
    this.etProprietorName = etProprietorName;
    this.etShopName = etShopName;
    this.etZone = etZone;
    this.imgCross = imgCross;
    this.lnrTop = lnrTop;
    this.rbPos = rbPos;
    this.rbQr = rbQr;
    this.rgProductType = rgProductType;
    this.spnrState = spnrState;
    this.tilCity = tilCity;
    this.tilDistrict = tilDistrict;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilPan = tilPan;
    this.tilPincode = tilPincode;
    this.tilProprietorName = tilProprietorName;
    this.tilShopName = tilShopName;
    this.tilZone = tilZone;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static FragmentLeadGenerationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadGenerationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent,
    // which bind needs for its lookups and its cast. When a parent is given, it only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_lead_generation_form, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadGenerationFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are used exactly as R declares them, mixing forms such as btnSubmit, edt_city and
      // til_Email. Renaming an id in the layout without changing it here fails at compile time,
      // because R.id would no longer have that field.
      id = R.id.btnSubmit;
      // id is set before each lookup, so a break leaves it naming the view just tried, which is
      // the first missing one. Ids after it are not searched.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_district;
      TextInputEditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPan;
      TextInputEditText etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.etProprietorName;
      TextInputEditText etProprietorName = ViewBindings.findChildViewById(rootView, id);
      if (etProprietorName == null) {
        break missingId;
      }

      id = R.id.etShopName;
      TextInputEditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etZone;
      TextInputEditText etZone = ViewBindings.findChildViewById(rootView, id);
      if (etZone == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.rb_pos;
      RadioButton rbPos = ViewBindings.findChildViewById(rootView, id);
      if (rbPos == null) {
        break missingId;
      }

      id = R.id.rb_qr;
      RadioButton rbQr = ViewBindings.findChildViewById(rootView, id);
      if (rbQr == null) {
        break missingId;
      }

      id = R.id.rg_product_type;
      RadioGroup rgProductType = ViewBindings.findChildViewById(rootView, id);
      if (rgProductType == null) {
        break missingId;
      }

      id = R.id.spnr_state;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_district;
      TextInputLayout tilDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.til_Email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_Mobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.til_Pan;
      TextInputLayout tilPan = ViewBindings.findChildViewById(rootView, id);
      if (tilPan == null) {
        break missingId;
      }

      id = R.id.til_pincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.til_ProprietorName;
      TextInputLayout tilProprietorName = ViewBindings.findChildViewById(rootView, id);
      if (tilProprietorName == null) {
        break missingId;
      }

      id = R.id.til_ShopName;
      TextInputLayout tilShopName = ViewBindings.findChildViewById(rootView, id);
      if (tilShopName == null) {
        break missingId;
      }

      id = R.id.til_Zone;
      TextInputLayout tilZone = ViewBindings.findChildViewById(rootView, id);
      if (tilZone == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a RelativeLayout, even though every child was found.
      return new FragmentLeadGenerationFormBinding((RelativeLayout) rootView, btnSubmit, edtCity,
          edtDistrict, edtPincode, etEmail, etMobile, etPan, etProprietorName, etShopName, etZone,
          imgCross, lnrTop, rbPos, rbQr, rgProductType, spnrState, tilCity, tilDistrict, tilEmail,
          tilMobile, tilPan, tilPincode, tilProprietorName, tilShopName, tilZone, txtTitle);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so a missing til_Email yields a message ending in id/til_Email. This call can throw
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets an instance that is only partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
