/*
 * Builds typed references to the views of the activity_onboarding_resubmit_details layout, so
 * callers read widgets from final fields instead of looking each one up by id. Control runs from
 * inflate to bind to the private constructor. inflate turns the layout resource into a view tree.
 * bind then finds each required child by its resource id and, only when all are present, creates
 * an instance whose root is the layout's top RelativeLayout. The first id that cannot be found
 * stops binding with a NullPointerException that names that id's resource entry. The pb entry is a
 * nested ProgressShowBinding built from the child with that id, and instances keep no state beyond
 * the references set once in the constructor.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityOnboardingResubmitDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout only after every lookup
   * succeeds, so a layout whose top view has another type fails there with a ClassCastException
   * rather than with the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields from here down are each assigned exactly once in the constructor from a
   * non-null lookup result, so after a successful bind none of them is null. Their declared types
   * must match the local types in bind.
   */
  @NonNull
  public final AppCompatButton btnBackUpload;

  @NonNull
  public final AppCompatButton btnFrontUpload;

  @NonNull
  public final AppCompatButton btnPassbookUpload;

  @NonNull
  public final AppCompatButton btnRejectPancardUpload;

  @NonNull
  public final AppCompatButton btnResubmit;

  @NonNull
  public final AppCompatButton btnShopInsideUpload;

  @NonNull
  public final AppCompatButton btnShopOutsideUpload;

  @NonNull
  public final AppCompatButton btnSubmitBankDetails;

  /**
   * Unlike the edt_* fields, which are the TextInputEditText inputs themselves, this one is typed
   * as the enclosing TextInputLayout. Code that wants the entered text reads it from the edt_*
   * field, not from this one.
   */
  @NonNull
  public final TextInputLayout documentNo;

  @NonNull
  public final TextInputEditText edtAccNumber;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputEditText edtDocIdNo;

  @NonNull
  public final TextInputEditText edtIfscCode;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final ImageView ivFrontImage;

  @NonNull
  public final ImageView ivPanImage;

  @NonNull
  public final ImageView ivPassbookImage;

  @NonNull
  public final ImageView ivShopInsideImage;

  @NonNull
  public final ImageView ivShopOutsideImage;

  @NonNull
  public final ImageView ivShopProofImageSample;

  /**
   * Containers for the separate sections, several with a matching *Bottom partner. These are only
   * references, so showing, hiding or filling a section is left to whoever holds the binding.
   */
  @NonNull
  public final LinearLayout llAccVerification;

  @NonNull
  public final LinearLayout llAccountVerificationBottom;

  @NonNull
  public final LinearLayout llAddressDetails;

  @NonNull
  public final LinearLayout llBankVerifiedName;

  @NonNull
  public final LinearLayout llPanCardNumber;

  /**
   * Typed as RelativeLayout, not LinearLayout like the other ll* fields. Changing the view type in
   * the layout means changing this field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final RelativeLayout llPanDetails;

  @NonNull
  public final LinearLayout llPanVerification;

  @NonNull
  public final LinearLayout llPanVerificationBottom;

  @NonNull
  public final LinearLayout llPassbookUpload;

  @NonNull
  public final LinearLayout llPassbookUploadBottom;

  @NonNull
  public final LinearLayout llPoaDetailsBottom;

  @NonNull
  public final LinearLayout llShopDetails;

  @NonNull
  public final LinearLayout llShopDetailsBottom;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds the binding that ProgressShowBinding.bind produced from the child with id pb, not that
   * child view itself. The nested widgets are reached through this object's own fields.
   */
  @NonNull
  public final ProgressShowBinding pb;

  /**
   * Nine radio buttons bound individually alongside the two RadioGroup fields below. Which group
   * each button belongs to is decided by the layout, not by this class, so checking a selection by
   * id must use the ids the layout assigns.
   */
  @NonNull
  public final RadioButton rbAadhar;

  @NonNull
  public final RadioButton rbDrivingLicence;

  @NonNull
  public final RadioButton rbElectricityBill;

  @NonNull
  public final RadioButton rbGstCertificate;

  @NonNull
  public final RadioButton rbPartnershipLlp;

  @NonNull
  public final RadioButton rbPassport;

  @NonNull
  public final RadioButton rbPvtLtdCompany;

  @NonNull
  public final RadioButton rbSolePropIndividual;

  @NonNull
  public final RadioButton rbVoterId;

  @NonNull
  public final RelativeLayout relShopInsideImageSample;

  @NonNull
  public final RelativeLayout relShopOutsideImageSample;

  @NonNull
  public final RadioGroup rgAddType;

  @NonNull
  public final RadioGroup rgEntityType;

  /**
   * The three TextInputLayout wrappers paired with the edt_* inputs, the usual place to set error
   * or helper text for those fields.
   */
  @NonNull
  public final TextInputLayout tilAccNumber;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilIfsc;

  /**
   * TextViews for labels, values and messages. tvEntityTypeError sits next to rgEntityType, and
   * because RadioGroup has no built-in error display, any error for that group must be shown
   * through a separate view such as this one.
   */
  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvBankAccountVerification;

  @NonNull
  public final TextView tvBankVerifiedName;

  @NonNull
  public final TextView tvBankVerifiedNameValue;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvEntityTypeError;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvPanCardNumber;

  @NonNull
  public final TextView tvPanCardNumberVal;

  @NonNull
  public final TextView tvPanCardPhoto;

  @NonNull
  public final TextView tvPanVerification;

  @NonNull
  public final TextView tvPanVerificationSelect;

  @NonNull
  public final TextView tvSampleImage;

  @NonNull
  public final TextView tvShopInstructions;

  @NonNull
  public final TextView tvShopInstructionsOutside;

  @NonNull
  public final TextView tvShopOutsidePhoto;

  @NonNull
  public final TextView tvShopProofPhoto;

  @NonNull
  public final TextView tvUploadPassbookImage;

  @NonNull
  public final TextView tvUploadPoaDetails;

  @NonNull
  public final TextView tvUploadShopDetails;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind and always with every reference filled. Many
   * parameters share a type, so the order here must stay exactly in step with the argument list in
   * bind's new call. For example, swapping tvPanCardNumber and tvPanCardNumberVal there would
   * still compile but would wire each field to the other view.
   */
  private ActivityOnboardingResubmitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBackUpload, @NonNull AppCompatButton btnFrontUpload,
      @NonNull AppCompatButton btnPassbookUpload, @NonNull AppCompatButton btnRejectPancardUpload,
      @NonNull AppCompatButton btnResubmit, @NonNull AppCompatButton btnShopInsideUpload,
      @NonNull AppCompatButton btnShopOutsideUpload, @NonNull AppCompatButton btnSubmitBankDetails,
      @NonNull TextInputLayout documentNo, @NonNull TextInputEditText edtAccNumber,
      @NonNull TextInputEditText edtBankName, @NonNull TextInputEditText edtDocIdNo,
      @NonNull TextInputEditText edtIfscCode, @NonNull ImageView imgCross,
      @NonNull ImageView ivBackImage, @NonNull ImageView ivFrontImage, @NonNull ImageView ivPanImage,
      @NonNull ImageView ivPassbookImage, @NonNull ImageView ivShopInsideImage,
      @NonNull ImageView ivShopOutsideImage, @NonNull ImageView ivShopProofImageSample,
      @NonNull LinearLayout llAccVerification, @NonNull LinearLayout llAccountVerificationBottom,
      @NonNull LinearLayout llAddressDetails, @NonNull LinearLayout llBankVerifiedName,
      @NonNull LinearLayout llPanCardNumber, @NonNull RelativeLayout llPanDetails,
      @NonNull LinearLayout llPanVerification, @NonNull LinearLayout llPanVerificationBottom,
      @NonNull LinearLayout llPassbookUpload, @NonNull LinearLayout llPassbookUploadBottom,
      @NonNull LinearLayout llPoaDetailsBottom, @NonNull LinearLayout llShopDetails,
      @NonNull LinearLayout llShopDetailsBottom, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RadioButton rbAadhar,
      @NonNull RadioButton rbDrivingLicence, @NonNull RadioButton rbElectricityBill,
      @NonNull RadioButton rbGstCertificate, @NonNull RadioButton rbPartnershipLlp,
      @NonNull RadioButton rbPassport, @NonNull RadioButton rbPvtLtdCompany,
      @NonNull RadioButton rbSolePropIndividual, @NonNull RadioButton rbVoterId,
      @NonNull RelativeLayout relShopInsideImageSample,
      @NonNull RelativeLayout relShopOutsideImageSample, @NonNull RadioGroup rgAddType,
      @NonNull RadioGroup rgEntityType, @NonNull TextInputLayout tilAccNumber,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilIfsc,
      @NonNull TextView tvAddType, @NonNull TextView tvBankAccountVerification,
      @NonNull TextView tvBankVerifiedName, @NonNull TextView tvBankVerifiedNameValue,
      @NonNull TextView tvEntityType, @NonNull TextView tvEntityTypeError,
      @NonNull TextView tvInstructions, @NonNull TextView tvPanCardNumber,
      @NonNull TextView tvPanCardNumberVal, @NonNull TextView tvPanCardPhoto,
      @NonNull TextView tvPanVerification, @NonNull TextView tvPanVerificationSelect,
      @NonNull TextView tvSampleImage, @NonNull TextView tvShopInstructions,
      @NonNull TextView tvShopInstructionsOutside, @NonNull TextView tvShopOutsidePhoto,
      @NonNull TextView tvShopProofPhoto, @NonNull TextView tvUploadPassbookImage,
      @NonNull TextView tvUploadPoaDetails, @NonNull TextView tvUploadShopDetails,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBackUpload = btnBackUpload;
    this.btnFrontUpload = btnFrontUpload;
    this.btnPassbookUpload = btnPassbookUpload;
    this.btnRejectPancardUpload = btnRejectPancardUpload;
    this.btnResubmit = btnResubmit;
    this.btnShopInsideUpload = btnShopInsideUpload;
    this.btnShopOutsideUpload = btnShopOutsideUpload;
    this.btnSubmitBankDetails = btnSubmitBankDetails;
    this.documentNo = documentNo;
    this.edtAccNumber = edtAccNumber;
    this.edtBankName = edtBankName;
    this.edtDocIdNo = edtDocIdNo;
    this.edtIfscCode = edtIfscCode;
    this.imgCross = imgCross;
    this.ivBackImage = ivBackImage;
    this.ivFrontImage = ivFrontImage;
    this.ivPanImage = ivPanImage;
    this.ivPassbookImage = ivPassbookImage;
    this.ivShopInsideImage = ivShopInsideImage;
    this.ivShopOutsideImage = ivShopOutsideImage;
    this.ivShopProofImageSample = ivShopProofImageSample;
    this.llAccVerification = llAccVerification;
    this.llAccountVerificationBottom = llAccountVerificationBottom;
    this.llAddressDetails = llAddressDetails;
    this.llBankVerifiedName = llBankVerifiedName;
    this.llPanCardNumber = llPanCardNumber;
    this.llPanDetails = llPanDetails;
    this.llPanVerification = llPanVerification;
    this.llPanVerificationBottom = llPanVerificationBottom;
    this.llPassbookUpload = llPassbookUpload;
    this.llPassbookUploadBottom = llPassbookUploadBottom;
    this.llPoaDetailsBottom = llPoaDetailsBottom;
    this.llShopDetails = llShopDetails;
    this.llShopDetailsBottom = llShopDetailsBottom;
    this.lnrTop = lnrTop;
    // Stores the nested binding object passed in as binding_pb from bind.
    this.pb = pb;
    this.rbAadhar = rbAadhar;
    this.rbDrivingLicence = rbDrivingLicence;
    this.rbElectricityBill = rbElectricityBill;
    this.rbGstCertificate = rbGstCertificate;
    this.rbPartnershipLlp = rbPartnershipLlp;
    this.rbPassport = rbPassport;
    this.rbPvtLtdCompany = rbPvtLtdCompany;
    this.rbSolePropIndividual = rbSolePropIndividual;
    this.rbVoterId = rbVoterId;
    this.relShopInsideImageSample = relShopInsideImageSample;
    this.relShopOutsideImageSample = relShopOutsideImageSample;
    this.rgAddType = rgAddType;
    this.rgEntityType = rgEntityType;
    this.tilAccNumber = tilAccNumber;
    this.tilBankName = tilBankName;
    this.tilIfsc = tilIfsc;
    this.tvAddType = tvAddType;
    this.tvBankAccountVerification = tvBankAccountVerification;
    this.tvBankVerifiedName = tvBankVerifiedName;
    this.tvBankVerifiedNameValue = tvBankVerifiedNameValue;
    this.tvEntityType = tvEntityType;
    this.tvEntityTypeError = tvEntityTypeError;
    this.tvInstructions = tvInstructions;
    this.tvPanCardNumber = tvPanCardNumber;
    this.tvPanCardNumberVal = tvPanCardNumberVal;
    this.tvPanCardPhoto = tvPanCardPhoto;
    this.tvPanVerification = tvPanVerification;
    this.tvPanVerificationSelect = tvPanVerificationSelect;
    this.tvSampleImage = tvSampleImage;
    this.tvShopInstructions = tvShopInstructions;
    this.tvShopInstructionsOutside = tvShopInstructionsOutside;
    this.tvShopOutsidePhoto = tvShopOutsidePhoto;
    this.tvShopProofPhoto = tvShopProofPhoto;
    this.tvUploadPassbookImage = tvUploadPassbookImage;
    this.tvUploadPoaDetails = tvUploadPoaDetails;
    this.tvUploadShopDetails = tvUploadShopDetails;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received. After the one-argument inflate this view
   * has no parent, so the caller must attach it, for example with Activity.setContentView, before
   * it is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that attach the root themselves. With a null parent,
   * LayoutInflater does not build layout params for the root from its XML layout attributes.
   */
  @NonNull
  public static ActivityOnboardingResubmitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. With a null parent and true, the
   * parent.addView call below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityOnboardingResubmitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so inflate returns the layout's own
    // root rather than the parent. bind needs that root, and its RelativeLayout cast would fail on
    // the parent. A non-null parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_onboarding_resubmit_details, parent, false);
    // Manual attach standing in for the inflater's own attach, which was turned off above to keep
    // the returned view being the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, for example a view already inflated by a
   * fragment or an include. No caching is done, so each call repeats every lookup and returns a
   * new binding over the same views.
   */
  @NonNull
  public static ActivityOnboardingResubmitDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    // A labeled block rather than a method or loop. Any break jumps past the return straight to
    // the exception code, and id still holds the value of the lookup that failed. Lookups run in
    // the fields' alphabetical order, so if both btn_resubmit and txt_title were absent, only
    // btn_resubmit would be reported.
    missingId: {
      id = R.id.btn_back_upload;
      // findChildViewById searches the subtrees of rootView's children one at a time and does not
      // test rootView itself. If rootView is not a ViewGroup, this first lookup returns null and
      // binding fails on btn_back_upload. If an id occurs twice, the match in the earliest child
      // subtree is returned.
      AppCompatButton btnBackUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnBackUpload == null) {
        break missingId;
      }

      id = R.id.btn_front_upload;
      AppCompatButton btnFrontUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnFrontUpload == null) {
        break missingId;
      }

      id = R.id.btn_passbook_upload;
      AppCompatButton btnPassbookUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPassbookUpload == null) {
        break missingId;
      }

      id = R.id.btn_reject_pancard_upload;
      AppCompatButton btnRejectPancardUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectPancardUpload == null) {
        break missingId;
      }

      id = R.id.btn_resubmit;
      AppCompatButton btnResubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnResubmit == null) {
        break missingId;
      }

      id = R.id.btn_shop_inside_upload;
      AppCompatButton btnShopInsideUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnShopInsideUpload == null) {
        break missingId;
      }

      id = R.id.btn_shop_outside_upload;
      AppCompatButton btnShopOutsideUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnShopOutsideUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_bank_details;
      AppCompatButton btnSubmitBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBankDetails == null) {
        break missingId;
      }

      // The local is declared as TextInputLayout, so if the layout gives this id to a different
      // widget class the mismatch fails as a cast during this assignment, not at the null check.
      id = R.id.document_no;
      TextInputLayout documentNo = ViewBindings.findChildViewById(rootView, id);
      if (documentNo == null) {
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

      id = R.id.edt_doc_id_no;
      TextInputEditText edtDocIdNo = ViewBindings.findChildViewById(rootView, id);
      if (edtDocIdNo == null) {
        break missingId;
      }

      id = R.id.edt_ifsc_code;
      TextInputEditText edtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (edtIfscCode == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.iv_front_image;
      ImageView ivFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontImage == null) {
        break missingId;
      }

      id = R.id.iv_pan_image;
      ImageView ivPanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanImage == null) {
        break missingId;
      }

      id = R.id.iv_passbook_image;
      ImageView ivPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbookImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_inside_image;
      ImageView ivShopInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopInsideImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_outside_image;
      ImageView ivShopOutsideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopOutsideImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_proof_image_sample;
      ImageView ivShopProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivShopProofImageSample == null) {
        break missingId;
      }

      id = R.id.ll_acc_verification;
      LinearLayout llAccVerification = ViewBindings.findChildViewById(rootView, id);
      if (llAccVerification == null) {
        break missingId;
      }

      id = R.id.ll_account_verification_bottom;
      LinearLayout llAccountVerificationBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAccountVerificationBottom == null) {
        break missingId;
      }

      id = R.id.ll_address_details;
      LinearLayout llAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAddressDetails == null) {
        break missingId;
      }

      id = R.id.ll_bank_verified_name;
      LinearLayout llBankVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (llBankVerifiedName == null) {
        break missingId;
      }

      id = R.id.ll_pan_card_number;
      LinearLayout llPanCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPanCardNumber == null) {
        break missingId;
      }

      // Same rule as the field: this local's type must be RelativeLayout to match both the layout
      // and the constructor parameter.
      id = R.id.ll_pan_details;
      RelativeLayout llPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPanDetails == null) {
        break missingId;
      }

      id = R.id.ll_pan_verification;
      LinearLayout llPanVerification = ViewBindings.findChildViewById(rootView, id);
      if (llPanVerification == null) {
        break missingId;
      }

      id = R.id.ll_pan_verification_bottom;
      LinearLayout llPanVerificationBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPanVerificationBottom == null) {
        break missingId;
      }

      id = R.id.ll_passbook_upload;
      LinearLayout llPassbookUpload = ViewBindings.findChildViewById(rootView, id);
      if (llPassbookUpload == null) {
        break missingId;
      }

      id = R.id.ll_passbook_upload_bottom;
      LinearLayout llPassbookUploadBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPassbookUploadBottom == null) {
        break missingId;
      }

      id = R.id.ll_poa_details_bottom;
      LinearLayout llPoaDetailsBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPoaDetailsBottom == null) {
        break missingId;
      }

      id = R.id.ll_shop_details;
      LinearLayout llShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (llShopDetails == null) {
        break missingId;
      }

      id = R.id.ll_shop_details_bottom;
      LinearLayout llShopDetailsBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShopDetailsBottom == null) {
        break missingId;
      }

      // Like every other id here, lnr_top is searched in the children of the root, so it must be a
      // descendant of the root, not the root itself.
      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because the child's concrete type is handled by
      // ProgressShowBinding.bind, not by this class. Only its presence is checked here.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before the remaining lookups. It
      // therefore does its work even when a later id turns out to be missing and this method then
      // throws.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rb_aadhar;
      RadioButton rbAadhar = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhar == null) {
        break missingId;
      }

      id = R.id.rb_driving_licence;
      RadioButton rbDrivingLicence = ViewBindings.findChildViewById(rootView, id);
      if (rbDrivingLicence == null) {
        break missingId;
      }

      id = R.id.rb_electricity_bill;
      RadioButton rbElectricityBill = ViewBindings.findChildViewById(rootView, id);
      if (rbElectricityBill == null) {
        break missingId;
      }

      id = R.id.rb_gst_certificate;
      RadioButton rbGstCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rbGstCertificate == null) {
        break missingId;
      }

      id = R.id.rb_partnership_llp;
      RadioButton rbPartnershipLlp = ViewBindings.findChildViewById(rootView, id);
      if (rbPartnershipLlp == null) {
        break missingId;
      }

      id = R.id.rb_passport;
      RadioButton rbPassport = ViewBindings.findChildViewById(rootView, id);
      if (rbPassport == null) {
        break missingId;
      }

      id = R.id.rb_pvt_ltd_company;
      RadioButton rbPvtLtdCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbPvtLtdCompany == null) {
        break missingId;
      }

      id = R.id.rb_sole_prop_individual;
      RadioButton rbSolePropIndividual = ViewBindings.findChildViewById(rootView, id);
      if (rbSolePropIndividual == null) {
        break missingId;
      }

      id = R.id.rb_voter_id;
      RadioButton rbVoterId = ViewBindings.findChildViewById(rootView, id);
      if (rbVoterId == null) {
        break missingId;
      }

      id = R.id.rel_shop_inside_image_sample;
      RelativeLayout relShopInsideImageSample = ViewBindings.findChildViewById(rootView, id);
      if (relShopInsideImageSample == null) {
        break missingId;
      }

      id = R.id.rel_shop_outside_image_sample;
      RelativeLayout relShopOutsideImageSample = ViewBindings.findChildViewById(rootView, id);
      if (relShopOutsideImageSample == null) {
        break missingId;
      }

      // Both radio groups are required, and so is each of the nine radio buttons bound above.
      // Removing any button from the layout breaks binding even if its group still exists.
      id = R.id.rg_add_type;
      RadioGroup rgAddType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddType == null) {
        break missingId;
      }

      id = R.id.rg_entity_type;
      RadioGroup rgEntityType = ViewBindings.findChildViewById(rootView, id);
      if (rgEntityType == null) {
        break missingId;
      }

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

      // From here on only TextViews are looked up. Any subclass of TextView placed under one of
      // these ids in the layout also satisfies the declared type.
      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_verification;
      TextView tvBankAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountVerification == null) {
        break missingId;
      }

      id = R.id.tv_bank_verified_name;
      TextView tvBankVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankVerifiedName == null) {
        break missingId;
      }

      id = R.id.tv_bank_verified_name_value;
      TextView tvBankVerifiedNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankVerifiedNameValue == null) {
        break missingId;
      }

      id = R.id.tv_entity_type;
      TextView tvEntityType = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityType == null) {
        break missingId;
      }

      id = R.id.tv_entity_type_error;
      TextView tvEntityTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityTypeError == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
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

      id = R.id.tv_pan_card_photo;
      TextView tvPanCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCardPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pan_verification;
      TextView tvPanVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvPanVerification == null) {
        break missingId;
      }

      id = R.id.tv_pan_verification_select;
      TextView tvPanVerificationSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPanVerificationSelect == null) {
        break missingId;
      }

      id = R.id.tv_sample_image;
      TextView tvSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleImage == null) {
        break missingId;
      }

      id = R.id.tv_shop_instructions;
      TextView tvShopInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvShopInstructions == null) {
        break missingId;
      }

      id = R.id.tv_shop_instructions_outside;
      TextView tvShopInstructionsOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvShopInstructionsOutside == null) {
        break missingId;
      }

      id = R.id.tv_shop_outside_photo;
      TextView tvShopOutsidePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShopOutsidePhoto == null) {
        break missingId;
      }

      id = R.id.tv_shop_proof_photo;
      TextView tvShopProofPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShopProofPhoto == null) {
        break missingId;
      }

      id = R.id.tv_upload_passbook_image;
      TextView tvUploadPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPassbookImage == null) {
        break missingId;
      }

      id = R.id.tv_upload_poa_details;
      TextView tvUploadPoaDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPoaDetails == null) {
        break missingId;
      }

      id = R.id.tv_upload_shop_details;
      TextView tvUploadShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadShopDetails == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found, so the constructor
      // receives no nulls.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, after all lookups, and binding_pb fills the pb slot.
      // The argument order must follow the constructor's parameter order one for one.
      return new ActivityOnboardingResubmitDetailsBinding((RelativeLayout) rootView, btnBackUpload,
          btnFrontUpload, btnPassbookUpload, btnRejectPancardUpload, btnResubmit, btnShopInsideUpload,
          btnShopOutsideUpload, btnSubmitBankDetails, documentNo, edtAccNumber, edtBankName,
          edtDocIdNo, edtIfscCode, imgCross, ivBackImage, ivFrontImage, ivPanImage, ivPassbookImage,
          ivShopInsideImage, ivShopOutsideImage, ivShopProofImageSample, llAccVerification,
          llAccountVerificationBottom, llAddressDetails, llBankVerifiedName, llPanCardNumber,
          llPanDetails, llPanVerification, llPanVerificationBottom, llPassbookUpload,
          llPassbookUploadBottom, llPoaDetailsBottom, llShopDetails, llShopDetailsBottom, lnrTop,
          binding_pb, rbAadhar, rbDrivingLicence, rbElectricityBill, rbGstCertificate,
          rbPartnershipLlp, rbPassport, rbPvtLtdCompany, rbSolePropIndividual, rbVoterId,
          relShopInsideImageSample, relShopOutsideImageSample, rgAddType, rgEntityType,
          tilAccNumber, tilBankName, tilIfsc, tvAddType, tvBankAccountVerification,
          tvBankVerifiedName, tvBankVerifiedNameValue, tvEntityType, tvEntityTypeError,
          tvInstructions, tvPanCardNumber, tvPanCardNumberVal, tvPanCardPhoto, tvPanVerification,
          tvPanVerificationSelect, tvSampleImage, tvShopInstructions, tvShopInstructionsOutside,
          tvShopOutsidePhoto, tvShopProofPhoto, tvUploadPassbookImage, tvUploadPoaDetails,
          tvUploadShopDetails, txtTitle);
    }
    // Turns the numeric id that was last assigned before the break back into its resource name,
    // typically in package:id/entry form. This way the message identifies the missing view by its
    // layout name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a half-filled binding. The
    // exception type is NullPointerException even though no dereference failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
