/*
 * Holds typed references to the views of the fragment_business_details layout, so callers reach
 * its buttons, text fields, input layouts, spinners, image, text view and nested binding without
 * repeated lookups. Callers get an instance from either inflate method, which inflates the layout
 * and hands its root to bind, or by calling bind on a view tree that is already inflated. bind
 * looks up each required id in a fixed order. It then builds the binding with every view found, or
 * throws naming the first id it could not find. An instance holds no state beyond these final
 * references, set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so code written against that interface can take the root view from it;
 * since every field is final, a binding refers to the same views for its whole lifetime.
 */
public final class FragmentBusinessDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the view it is given to this type, so the
   * layout's top element must be a RelativeLayout or bind fails with ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnShopProofUpload;

  @NonNull
  public final AppCompatButton btnSubmitBusinessDetails;

  @NonNull
  public final AppCompatButton btnThreeNext;

  /**
   * Each edt field and each til field further down is found by its own id in bind, so neither
   * reference is derived from the other and both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText edtBuildingAreaName;

  @NonNull
  public final TextInputEditText edtBusinessAssociationWith;

  @NonNull
  public final TextInputEditText edtBusinessType;

  @NonNull
  public final TextInputEditText edtDistrict;

  @NonNull
  public final TextInputEditText edtLandmark;

  @NonNull
  public final TextInputEditText edtLocality;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final TextInputEditText edtProduct;

  @NonNull
  public final TextInputEditText edtShopCategory;

  @NonNull
  public final TextInputEditText edtShopGstNumber;

  @NonNull
  public final TextInputEditText edtShopName;

  @NonNull
  public final TextInputEditText edtShopNumber;

  @NonNull
  public final TextInputEditText edtShopSubcategory;

  @NonNull
  public final TextInputEditText edtVillageCity;

  @NonNull
  public final ImageView ivShopProofImage;

  /**
   * Unlike the other fields this holds a nested binding rather than a view: bind finds the view
   * with id pb and passes it to ProgressShowBinding.bind.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final Spinner spnrShopCategory;

  @NonNull
  public final Spinner spnrShopPostoffice;

  @NonNull
  public final Spinner spnrShopState;

  @NonNull
  public final Spinner spnrShopSubCategory;

  /**
   * Holding the TextInputLayout wrappers separately lets a caller set error or hint state on the
   * wrapper instead of on the edit text inside it.
   */
  @NonNull
  public final TextInputLayout tilBuildingAreaName;

  @NonNull
  public final TextInputLayout tilBusinessAssociationWith;

  @NonNull
  public final TextInputLayout tilBusinessType;

  @NonNull
  public final TextInputLayout tilProduct;

  @NonNull
  public final TextInputLayout tilShopCategory;

  @NonNull
  public final TextInputLayout tilShopDistrict;

  @NonNull
  public final TextInputLayout tilShopGstNumber;

  @NonNull
  public final TextInputLayout tilShopLandmark;

  @NonNull
  public final TextInputLayout tilShopLocality;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextInputLayout tilShopNumber;

  @NonNull
  public final TextInputLayout tilShopPincode;

  @NonNull
  public final TextInputLayout tilShopSubcategory;

  @NonNull
  public final TextInputLayout tilShopVillageCity;

  @NonNull
  public final TextView tvShopProofPhoto;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; that
   * is what makes the NonNull annotations on the public fields hold.
   */
  private FragmentBusinessDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnShopProofUpload, @NonNull AppCompatButton btnSubmitBusinessDetails,
      @NonNull AppCompatButton btnThreeNext, @NonNull TextInputEditText edtBuildingAreaName,
      @NonNull TextInputEditText edtBusinessAssociationWith,
      @NonNull TextInputEditText edtBusinessType, @NonNull TextInputEditText edtDistrict,
      @NonNull TextInputEditText edtLandmark, @NonNull TextInputEditText edtLocality,
      @NonNull TextInputEditText edtPincode, @NonNull TextInputEditText edtProduct,
      @NonNull TextInputEditText edtShopCategory, @NonNull TextInputEditText edtShopGstNumber,
      @NonNull TextInputEditText edtShopName, @NonNull TextInputEditText edtShopNumber,
      @NonNull TextInputEditText edtShopSubcategory, @NonNull TextInputEditText edtVillageCity,
      @NonNull ImageView ivShopProofImage, @NonNull ProgressShowBinding pb,
      @NonNull Spinner spnrShopCategory, @NonNull Spinner spnrShopPostoffice,
      @NonNull Spinner spnrShopState, @NonNull Spinner spnrShopSubCategory,
      @NonNull TextInputLayout tilBuildingAreaName,
      @NonNull TextInputLayout tilBusinessAssociationWith, @NonNull TextInputLayout tilBusinessType,
      @NonNull TextInputLayout tilProduct, @NonNull TextInputLayout tilShopCategory,
      @NonNull TextInputLayout tilShopDistrict, @NonNull TextInputLayout tilShopGstNumber,
      @NonNull TextInputLayout tilShopLandmark, @NonNull TextInputLayout tilShopLocality,
      @NonNull TextInputLayout tilShopName, @NonNull TextInputLayout tilShopNumber,
      @NonNull TextInputLayout tilShopPincode, @NonNull TextInputLayout tilShopSubcategory,
      @NonNull TextInputLayout tilShopVillageCity, @NonNull TextView tvShopProofPhoto) {
    // Plain assignments in parameter order; adding a view means adding a field, a parameter here,
    // a lookup in bind and an argument at the same position in bind's constructor call.
    this.rootView = rootView;
    this.btnShopProofUpload = btnShopProofUpload;
    this.btnSubmitBusinessDetails = btnSubmitBusinessDetails;
    this.btnThreeNext = btnThreeNext;
    this.edtBuildingAreaName = edtBuildingAreaName;
    this.edtBusinessAssociationWith = edtBusinessAssociationWith;
    this.edtBusinessType = edtBusinessType;
    this.edtDistrict = edtDistrict;
    this.edtLandmark = edtLandmark;
    this.edtLocality = edtLocality;
    this.edtPincode = edtPincode;
    this.edtProduct = edtProduct;
    this.edtShopCategory = edtShopCategory;
    this.edtShopGstNumber = edtShopGstNumber;
    this.edtShopName = edtShopName;
    this.edtShopNumber = edtShopNumber;
    this.edtShopSubcategory = edtShopSubcategory;
    this.edtVillageCity = edtVillageCity;
    this.ivShopProofImage = ivShopProofImage;
    this.pb = pb;
    this.spnrShopCategory = spnrShopCategory;
    this.spnrShopPostoffice = spnrShopPostoffice;
    this.spnrShopState = spnrShopState;
    this.spnrShopSubCategory = spnrShopSubCategory;
    this.tilBuildingAreaName = tilBuildingAreaName;
    this.tilBusinessAssociationWith = tilBusinessAssociationWith;
    this.tilBusinessType = tilBusinessType;
    this.tilProduct = tilProduct;
    this.tilShopCategory = tilShopCategory;
    this.tilShopDistrict = tilShopDistrict;
    this.tilShopGstNumber = tilShopGstNumber;
    this.tilShopLandmark = tilShopLandmark;
    this.tilShopLocality = tilShopLocality;
    this.tilShopName = tilShopName;
    this.tilShopNumber = tilShopNumber;
    this.tilShopPincode = tilShopPincode;
    this.tilShopSubcategory = tilShopSubcategory;
    this.tilShopVillageCity = tilShopVillageCity;
    this.tvShopProofPhoto = tvShopProofPhoto;
  }

  /**
   * Returns RelativeLayout rather than View, so callers that need that type skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach, so the inflated root gets no layout params from a
   * container at inflation time.
   */
  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly.
   */
  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // parent instead of the new root, and bind needs the layout's own root; passing parent still
    // lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, however it was inflated; it throws rather than
   * returning null, so a caller never receives a partly filled binding.
   */
  @NonNull
  public static FragmentBusinessDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Setting id before every search lets the code after this block report the missing view;
    // successful runs never reach that code because they return from inside the block.
    missingId: {
      id = R.id.btn_shop_proof_upload;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; the result is cast to the declared type here, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      AppCompatButton btnShopProofUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnShopProofUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_business_details;
      AppCompatButton btnSubmitBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBusinessDetails == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported: with both
      // btn_three_next and edt_landmark absent, the break here leaves id at btn_three_next and
      // edt_landmark is never searched.
      id = R.id.btn_three_next;
      AppCompatButton btnThreeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeNext == null) {
        break missingId;
      }

      id = R.id.edt_building_area_name;
      TextInputEditText edtBuildingAreaName = ViewBindings.findChildViewById(rootView, id);
      if (edtBuildingAreaName == null) {
        break missingId;
      }

      id = R.id.edt_business_association_with;
      TextInputEditText edtBusinessAssociationWith = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessAssociationWith == null) {
        break missingId;
      }

      id = R.id.edt_business_type;
      TextInputEditText edtBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessType == null) {
        break missingId;
      }

      id = R.id.edt_district;
      TextInputEditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edt_landmark;
      TextInputEditText edtLandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmark == null) {
        break missingId;
      }

      id = R.id.edt_locality;
      TextInputEditText edtLocality = ViewBindings.findChildViewById(rootView, id);
      if (edtLocality == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_product;
      TextInputEditText edtProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtProduct == null) {
        break missingId;
      }

      id = R.id.edt_shop_category;
      TextInputEditText edtShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCategory == null) {
        break missingId;
      }

      id = R.id.edt_shop_gst_number;
      TextInputEditText edtShopGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtShopGstNumber == null) {
        break missingId;
      }

      id = R.id.edt_shop_name;
      TextInputEditText edtShopName = ViewBindings.findChildViewById(rootView, id);
      if (edtShopName == null) {
        break missingId;
      }

      id = R.id.edt_shop_number;
      TextInputEditText edtShopNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtShopNumber == null) {
        break missingId;
      }

      id = R.id.edt_shop_subcategory;
      TextInputEditText edtShopSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (edtShopSubcategory == null) {
        break missingId;
      }

      id = R.id.edt_village_city;
      TextInputEditText edtVillageCity = ViewBindings.findChildViewById(rootView, id);
      if (edtVillageCity == null) {
        break missingId;
      }

      id = R.id.iv_shop_proof_image;
      ImageView ivShopProofImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopProofImage == null) {
        break missingId;
      }

      id = R.id.pb;
      // Found as a plain View because the field stores the nested binding built from it, not the
      // view itself.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged, before the lookups below
      // run.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.spnr_shop_category;
      Spinner spnrShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnrShopCategory == null) {
        break missingId;
      }

      id = R.id.spnr_shop_postoffice;
      Spinner spnrShopPostoffice = ViewBindings.findChildViewById(rootView, id);
      if (spnrShopPostoffice == null) {
        break missingId;
      }

      id = R.id.spnr_shop_state;
      Spinner spnrShopState = ViewBindings.findChildViewById(rootView, id);
      if (spnrShopState == null) {
        break missingId;
      }

      id = R.id.spnr_shop_sub_category;
      Spinner spnrShopSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnrShopSubCategory == null) {
        break missingId;
      }

      id = R.id.til_building_area_name;
      TextInputLayout tilBuildingAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingAreaName == null) {
        break missingId;
      }

      id = R.id.til_business_association_with;
      TextInputLayout tilBusinessAssociationWith = ViewBindings.findChildViewById(rootView, id);
      if (tilBusinessAssociationWith == null) {
        break missingId;
      }

      id = R.id.til_business_type;
      TextInputLayout tilBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tilBusinessType == null) {
        break missingId;
      }

      id = R.id.til_product;
      TextInputLayout tilProduct = ViewBindings.findChildViewById(rootView, id);
      if (tilProduct == null) {
        break missingId;
      }

      id = R.id.til_shop_category;
      TextInputLayout tilShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (tilShopCategory == null) {
        break missingId;
      }

      id = R.id.til_shop_district;
      TextInputLayout tilShopDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tilShopDistrict == null) {
        break missingId;
      }

      id = R.id.til_shop_gst_number;
      TextInputLayout tilShopGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilShopGstNumber == null) {
        break missingId;
      }

      id = R.id.til_shop_landmark;
      TextInputLayout tilShopLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tilShopLandmark == null) {
        break missingId;
      }

      id = R.id.til_shop_locality;
      TextInputLayout tilShopLocality = ViewBindings.findChildViewById(rootView, id);
      if (tilShopLocality == null) {
        break missingId;
      }

      id = R.id.til_shop_name;
      TextInputLayout tilShopName = ViewBindings.findChildViewById(rootView, id);
      if (tilShopName == null) {
        break missingId;
      }

      id = R.id.til_shop_number;
      TextInputLayout tilShopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilShopNumber == null) {
        break missingId;
      }

      id = R.id.til_shop_pincode;
      TextInputLayout tilShopPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilShopPincode == null) {
        break missingId;
      }

      id = R.id.til_shop_subcategory;
      TextInputLayout tilShopSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tilShopSubcategory == null) {
        break missingId;
      }

      id = R.id.til_shop_village_city;
      TextInputLayout tilShopVillageCity = ViewBindings.findChildViewById(rootView, id);
      if (tilShopVillageCity == null) {
        break missingId;
      }

      id = R.id.tv_shop_proof_photo;
      TextView tvShopProofPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShopProofPhoto == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swapped pair would
      // still compile.
      return new FragmentBusinessDetailsBinding((RelativeLayout) rootView, btnShopProofUpload,
          btnSubmitBusinessDetails, btnThreeNext, edtBuildingAreaName, edtBusinessAssociationWith,
          edtBusinessType, edtDistrict, edtLandmark, edtLocality, edtPincode, edtProduct,
          edtShopCategory, edtShopGstNumber, edtShopName, edtShopNumber, edtShopSubcategory,
          edtVillageCity, ivShopProofImage, binding_pb, spnrShopCategory, spnrShopPostoffice,
          spnrShopState, spnrShopSubCategory, tilBuildingAreaName, tilBusinessAssociationWith,
          tilBusinessType, tilProduct, tilShopCategory, tilShopDistrict, tilShopGstNumber,
          tilShopLandmark, tilShopLocality, tilShopName, tilShopNumber, tilShopPincode,
          tilShopSubcategory, tilShopVillageCity, tvShopProofPhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view, such as an entry ending in id/edt_pincode.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here names the missing id at bind time, instead of leaving a null for a later
    // dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
