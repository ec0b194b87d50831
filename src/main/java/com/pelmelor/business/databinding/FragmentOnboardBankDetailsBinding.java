/*
 * Gives typed access to the views of the fragment_onboard_bank_details layout, whose root is a
 * RelativeLayout. Inflation with or without a parent goes through the two inflate methods, which
 * both finish in bind, and bind also accepts a tree inflated elsewhere. bind resolves twenty
 * required children in a fixed order and builds one nested ProgressShowBinding for the pb child.
 * Any missing child stops construction with a NullPointerException naming that child. A successful
 * call returns an immutable holder whose fields point straight into the view tree.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class FragmentOnboardBankDetailsBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot. bind's cast makes it a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFiveNext;

  @NonNull
  public final AppCompatButton btnPassbookUpload;

  @NonNull
  public final AppCompatButton btnSubmitBankDetails;

  @NonNull
  public final AppCompatButton btnSubmitShopAccountDetails;

  @NonNull
  public final TextInputEditText edtAccNumber;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputEditText edtIfscCode;

  @NonNull
  public final ImageView ivPassbookImage;

  @NonNull
  public final LinearLayout llAccVerification;

  @NonNull
  public final LinearLayout llPassbookUpload;

  @NonNull
  public final LinearLayout llVerifiedName;

  /**
   * This holds the nested binding created from the pb child rather than the pb view itself. Its
   * inner views are reached through this field.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TextInputLayout tilAccNumber;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilIfsc;

  @NonNull
  public final TextView tvBankAccountVerification;

  @NonNull
  public final TextView tvBankVerificationType;

  @NonNull
  public final TextView tvUploadPassbookImage;

  @NonNull
  public final TextView tvVerifiedName;

  @NonNull
  public final TextView tvVerifiedNameValue;

  /**
   * The arguments are positional, and several share a type: four AppCompatButtons, three
   * TextInputEditTexts, three TextInputLayouts and five TextViews. Swapping two of the same type
   * in the call from bind would still compile but would wire a field to the wrong view.
   */
  private FragmentOnboardBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFiveNext, @NonNull AppCompatButton btnPassbookUpload,
      @NonNull AppCompatButton btnSubmitBankDetails,
      @NonNull AppCompatButton btnSubmitShopAccountDetails, @NonNull TextInputEditText edtAccNumber,
      @NonNull TextInputEditText edtBankName, @NonNull TextInputEditText edtIfscCode,
      @NonNull ImageView ivPassbookImage, @NonNull LinearLayout llAccVerification,
      @NonNull LinearLayout llPassbookUpload, @NonNull LinearLayout llVerifiedName,
      @NonNull ProgressShowBinding pb, @NonNull TextInputLayout tilAccNumber,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilIfsc,
      @NonNull TextView tvBankAccountVerification, @NonNull TextView tvBankVerificationType,
      @NonNull TextView tvUploadPassbookImage, @NonNull TextView tvVerifiedName,
      @NonNull TextView tvVerifiedNameValue) {
    this.rootView = rootView;
    this.btnFiveNext = btnFiveNext;
    this.btnPassbookUpload = btnPassbookUpload;
    this.btnSubmitBankDetails = btnSubmitBankDetails;
    this.btnSubmitShopAccountDetails = btnSubmitShopAccountDetails;
    this.edtAccNumber = edtAccNumber;
    this.edtBankName = edtBankName;
    this.edtIfscCode = edtIfscCode;
    this.ivPassbookImage = ivPassbookImage;
    this.llAccVerification = llAccVerification;
    this.llPassbookUpload = llPassbookUpload;
    this.llVerifiedName = llVerifiedName;
    this.pb = pb;
    this.tilAccNumber = tilAccNumber;
    this.tilBankName = tilBankName;
    this.tilIfsc = tilIfsc;
    this.tvBankAccountVerification = tvBankAccountVerification;
    this.tvBankVerificationType = tvBankVerificationType;
    this.tvUploadPassbookImage = tvUploadPassbookImage;
    this.tvVerifiedName = tvVerifiedName;
    this.tvVerifiedNameValue = tvVerifiedNameValue;
  }

  /**
   * Returns the same root object each time. It is never null, because bind only builds an instance
   * from a non-null view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so no layout params are taken from a container.
   */
  @NonNull
  public static FragmentOnboardBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root, which bind needs.
    // Attaching happens separately and only on request.
    View root = inflater.inflate(R.layout.fragment_onboard_bank_details, parent, false);
    // Passing true together with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBankDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go alphabetically by id name, and the first failure is the one reported. If both
      // til_ifsc and tv_verified_name were absent, the error would name til_ifsc, because the
      // block is left before tv_verified_name is tried.
      id = R.id.btn_five_next;
      // findChildViewById returns its generic type through an unchecked cast. A child that carries
      // this id but is not an AppCompatButton therefore fails here with ClassCastException, not as
      // a missing view.
      AppCompatButton btnFiveNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFiveNext == null) {
        break missingId;
      }

      id = R.id.btn_passbook_upload;
      AppCompatButton btnPassbookUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPassbookUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_bank_details;
      AppCompatButton btnSubmitBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBankDetails == null) {
        break missingId;
      }

      id = R.id.btn_submit_shop_account_details;
      AppCompatButton btnSubmitShopAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitShopAccountDetails == null) {
        break missingId;
      }

      id = R.id.edt_acc_number;
      TextInputEditText edtAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccNumber == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      TextInputEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_ifsc_code;
      TextInputEditText edtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (edtIfscCode == null) {
        break missingId;
      }

      id = R.id.iv_passbook_image;
      ImageView ivPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbookImage == null) {
        break missingId;
      }

      id = R.id.ll_acc_verification;
      LinearLayout llAccVerification = ViewBindings.findChildViewById(rootView, id);
      if (llAccVerification == null) {
        break missingId;
      }

      id = R.id.ll_passbook_upload;
      LinearLayout llPassbookUpload = ViewBindings.findChildViewById(rootView, id);
      if (llPassbookUpload == null) {
        break missingId;
      }

      id = R.id.ll_verified_name;
      LinearLayout llVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (llVerifiedName == null) {
        break missingId;
      }

      id = R.id.pb;
      // Kept as a plain View because only the nested binding built from it is stored.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs only after the null check, so ProgressShowBinding.bind is always given a real view.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.til_acc_number;
      TextInputLayout tilAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccNumber == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.til_ifsc;
      TextInputLayout tilIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tilIfsc == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_verification;
      TextView tvBankAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountVerification == null) {
        break missingId;
      }

      id = R.id.tv_bank_verification_type;
      TextView tvBankVerificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvBankVerificationType == null) {
        break missingId;
      }

      id = R.id.tv_upload_passbook_image;
      TextView tvUploadPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPassbookImage == null) {
        break missingId;
      }

      id = R.id.tv_verified_name;
      TextView tvVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedName == null) {
        break missingId;
      }

      id = R.id.tv_verified_name_value;
      TextView tvVerifiedNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedNameValue == null) {
        break missingId;
      }

      // All twenty lookups have passed here. The cast requires a RelativeLayout root, and another
      // root type would throw ClassCastException instead of the missing-view error.
      return new FragmentOnboardBankDetailsBinding((RelativeLayout) rootView, btnFiveNext,
          btnPassbookUpload, btnSubmitBankDetails, btnSubmitShopAccountDetails, edtAccNumber,
          edtBankName, edtIfscCode, ivPassbookImage, llAccVerification, llPassbookUpload,
          llVerifiedName, binding_pb, tilAccNumber, tilBankName, tilIfsc, tvBankAccountVerification,
          tvBankVerificationType, tvUploadPassbookImage, tvVerifiedName, tvVerifiedNameValue);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a
    // package:type/entry string, so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
