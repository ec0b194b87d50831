/*
 * Binds the views of the fragment_poi_image layout, whose root is a RelativeLayout, to typed
 * public fields so callers need no findViewById calls of their own. Callers use inflate, which
 * builds the view tree and hands its root to bind, or call bind directly on a tree they already
 * inflated. bind looks up every required id beneath that root in a fixed order, wraps the R.id.pb
 * child in its own ProgressShowBinding, and passes the results to the private constructor, which
 * only stores them. Every field is final, so an instance keeps the same views for its whole life.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete class.
 */
public final class FragmentPoiImageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as RelativeLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most button, image, container and label fields come in sets sharing a name stem such as
   * Address, GstCert or PartnershipDeed. The sets are not uniform: Pan has a button, container and
   * label but no sample ImageView, and the Shop stem appears only on ivShopProofImageSample and
   * btnSubmitShopDetails.
   */
  @NonNull
  public final AppCompatButton btnAddressImageUpload;

  @NonNull
  public final AppCompatButton btnAllpartnerKycImageUpload;

  @NonNull
  public final AppCompatButton btnBoardResolutionImageUpload;

  @NonNull
  public final AppCompatButton btnFirmChequeImageUpload;

  /**
   * btnFourNext stands outside the per-stem sets, yet bind still requires it like every other id.
   */
  @NonNull
  public final AppCompatButton btnFourNext;

  @NonNull
  public final AppCompatButton btnGstCertImageUpload;

  @NonNull
  public final AppCompatButton btnIncorporationImageUpload;

  @NonNull
  public final AppCompatButton btnPanImageUpload;

  @NonNull
  public final AppCompatButton btnPartnershipDeedImageUpload;

  @NonNull
  public final AppCompatButton btnSubmitShopDetails;

  @NonNull
  public final ImageView ivAddressProofImageSample;

  @NonNull
  public final ImageView ivAllpartnerKycProofImageSample;

  @NonNull
  public final ImageView ivBoardResolutionProofImageSample;

  @NonNull
  public final ImageView ivFirmChequeProofImageSample;

  @NonNull
  public final ImageView ivGstCertProofImageSample;

  @NonNull
  public final ImageView ivIncorporationProofImageSample;

  @NonNull
  public final ImageView ivPartnershipDeedProofImageSample;

  @NonNull
  public final ImageView ivShopProofImageSample;

  /**
   * The only field that is a binding rather than a view: bind finds the child with id R.id.pb and
   * wraps it with ProgressShowBinding.bind, so the views inside it are reached through this
   * object.
   */
  @NonNull
  public final ProgressShowBinding pb;

  /**
   * The rel fields are the RelativeLayout containers for each stem; changing visibility on one of
   * them also hides or shows everything laid out inside it.
   */
  @NonNull
  public final RelativeLayout relAddressImage;

  @NonNull
  public final RelativeLayout relAllpartnerKycImage;

  @NonNull
  public final RelativeLayout relBoardResolutionImage;

  @NonNull
  public final RelativeLayout relFirmChequeImage;

  @NonNull
  public final RelativeLayout relGstCertImage;

  @NonNull
  public final RelativeLayout relIncorporationImage;

  @NonNull
  public final RelativeLayout relPanImage;

  @NonNull
  public final RelativeLayout relPartnershipDeedImage;

  @NonNull
  public final TextView tvAddressImage;

  @NonNull
  public final TextView tvAllpartnerKycImage;

  @NonNull
  public final TextView tvBoardResolutionImage;

  @NonNull
  public final TextView tvFirmChequeImage;

  @NonNull
  public final TextView tvGstCertImage;

  @NonNull
  public final TextView tvIncorporationImage;

  @NonNull
  public final TextView tvPanImage;

  @NonNull
  public final TextView tvPartnershipDeedImage;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null; the constructor checks nothing itself and just stores the references.
   */
  private FragmentPoiImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddressImageUpload,
      @NonNull AppCompatButton btnAllpartnerKycImageUpload,
      @NonNull AppCompatButton btnBoardResolutionImageUpload,
      @NonNull AppCompatButton btnFirmChequeImageUpload, @NonNull AppCompatButton btnFourNext,
      @NonNull AppCompatButton btnGstCertImageUpload,
      @NonNull AppCompatButton btnIncorporationImageUpload,
      @NonNull AppCompatButton btnPanImageUpload,
      @NonNull AppCompatButton btnPartnershipDeedImageUpload,
      @NonNull AppCompatButton btnSubmitShopDetails,
      @NonNull ImageView ivAddressProofImageSample,
      @NonNull ImageView ivAllpartnerKycProofImageSample,
      @NonNull ImageView ivBoardResolutionProofImageSample,
      @NonNull ImageView ivFirmChequeProofImageSample,
      @NonNull ImageView ivGstCertProofImageSample,
      @NonNull ImageView ivIncorporationProofImageSample,
      @NonNull ImageView ivPartnershipDeedProofImageSample, @NonNull ImageView ivShopProofImageSample,
      @NonNull ProgressShowBinding pb, @NonNull RelativeLayout relAddressImage,
      @NonNull RelativeLayout relAllpartnerKycImage,
      @NonNull RelativeLayout relBoardResolutionImage,
      @NonNull RelativeLayout relFirmChequeImage, @NonNull RelativeLayout relGstCertImage,
      @NonNull RelativeLayout relIncorporationImage, @NonNull RelativeLayout relPanImage,
      @NonNull RelativeLayout relPartnershipDeedImage, @NonNull TextView tvAddressImage,
      @NonNull TextView tvAllpartnerKycImage, @NonNull TextView tvBoardResolutionImage,
      @NonNull TextView tvFirmChequeImage, @NonNull TextView tvGstCertImage,
      @NonNull TextView tvIncorporationImage, @NonNull TextView tvPanImage,
      @NonNull TextView tvPartnershipDeedImage) {
    this.rootView = rootView;
    this.btnAddressImageUpload = btnAddressImageUpload;
    this.btnAllpartnerKycImageUpload = btnAllpartnerKycImageUpload;
    this.btnBoardResolutionImageUpload = btnBoardResolutionImageUpload;
    this.btnFirmChequeImageUpload = btnFirmChequeImageUpload;
    this.btnFourNext = btnFourNext;
    this.btnGstCertImageUpload = btnGstCertImageUpload;
    this.btnIncorporationImageUpload = btnIncorporationImageUpload;
    this.btnPanImageUpload = btnPanImageUpload;
    this.btnPartnershipDeedImageUpload = btnPartnershipDeedImageUpload;
    this.btnSubmitShopDetails = btnSubmitShopDetails;
    this.ivAddressProofImageSample = ivAddressProofImageSample;
    this.ivAllpartnerKycProofImageSample = ivAllpartnerKycProofImageSample;
    this.ivBoardResolutionProofImageSample = ivBoardResolutionProofImageSample;
    this.ivFirmChequeProofImageSample = ivFirmChequeProofImageSample;
    this.ivGstCertProofImageSample = ivGstCertProofImageSample;
    this.ivIncorporationProofImageSample = ivIncorporationProofImageSample;
    this.ivPartnershipDeedProofImageSample = ivPartnershipDeedProofImageSample;
    this.ivShopProofImageSample = ivShopProofImageSample;
    this.pb = pb;
    this.relAddressImage = relAddressImage;
    this.relAllpartnerKycImage = relAllpartnerKycImage;
    this.relBoardResolutionImage = relBoardResolutionImage;
    this.relFirmChequeImage = relFirmChequeImage;
    this.relGstCertImage = relGstCertImage;
    this.relIncorporationImage = relIncorporationImage;
    this.relPanImage = relPanImage;
    this.relPartnershipDeedImage = relPartnershipDeedImage;
    this.tvAddressImage = tvAddressImage;
    this.tvAllpartnerKycImage = tvAllpartnerKycImage;
    this.tvBoardResolutionImage = tvBoardResolutionImage;
    this.tvFirmChequeImage = tvFirmChequeImage;
    this.tvGstCertImage = tvGstCertImage;
    this.tvIncorporationImage = tvIncorporationImage;
    this.tvPanImage = tvPanImage;
    this.tvPartnershipDeedImage = tvPartnershipDeedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received as rootView, so this is the view to attach to a
    // container or hand back to the host.
    return rootView;
  }

  @NonNull
  public static FragmentPoiImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no container to build params from and
    // the view stays unattached; use the three-argument form when the parent's layout params
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot
    // stays false so the call returns the inflated root itself rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_poi_image, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing, the exception is thrown after
    // the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPoiImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return at the end of this block, so the code after the block
    // runs only when a view is missing, with id still holding the one that failed.
    missingId: {
      id = R.id.btn_address_image_upload;
      // findChildViewById searches rootView's descendants and infers its return type from the
      // variable; a view with the right id but an unrelated class fails here with
      // ClassCastException instead of returning null.
      AppCompatButton btnAddressImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_allpartner_kyc_image_upload;
      AppCompatButton btnAllpartnerKycImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAllpartnerKycImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_board_resolution_image_upload;
      AppCompatButton btnBoardResolutionImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnBoardResolutionImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_firm_cheque_image_upload;
      AppCompatButton btnFirmChequeImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmChequeImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_four_next;
      AppCompatButton btnFourNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFourNext == null) {
        break missingId;
      }

      id = R.id.btn_gst_cert_image_upload;
      AppCompatButton btnGstCertImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnGstCertImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_incorporation_image_upload;
      AppCompatButton btnIncorporationImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnIncorporationImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_pan_image_upload;
      AppCompatButton btnPanImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPanImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_partnership_deed_image_upload;
      AppCompatButton btnPartnershipDeedImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPartnershipDeedImageUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_shop_details;
      AppCompatButton btnSubmitShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitShopDetails == null) {
        break missingId;
      }

      id = R.id.iv_address_proof_image_sample;
      ImageView ivAddressProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressProofImageSample == null) {
        break missingId;
      }

      id = R.id.iv_allpartner_kyc_proof_image_sample;
      ImageView ivAllpartnerKycProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivAllpartnerKycProofImageSample == null) {
        break missingId;
      }

      id = R.id.iv_board_resolution_proof_image_sample;
      ImageView ivBoardResolutionProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardResolutionProofImageSample == null) {
        break missingId;
      }

      id = R.id.iv_firm_cheque_proof_image_sample;
      ImageView ivFirmChequeProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmChequeProofImageSample == null) {
        break missingId;
      }

      id = R.id.iv_gst_cert_proof_image_sample;
      ImageView ivGstCertProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivGstCertProofImageSample == null) {
        break missingId;
      }

      id = R.id.iv_incorporation_proof_image_sample;
      ImageView ivIncorporationProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorporationProofImageSample == null) {
        break missingId;
      }

      id = R.id.iv_partnership_deed_proof_image_sample;
      ImageView ivPartnershipDeedProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnershipDeedProofImageSample == null) {
        break missingId;
      }

      // ivShopProofImageSample has no matching button, container or label, but a missing one
      // aborts binding just like any other id.
      id = R.id.iv_shop_proof_image_sample;
      ImageView ivShopProofImageSample = ViewBindings.findChildViewById(rootView, id);
      if (ivShopProofImageSample == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because only ProgressShowBinding.bind needs to know what it
      // contains.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // This call sits inside the labeled block, so any exception from ProgressShowBinding.bind
      // passes straight out rather than through the missing-id message below.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel_address_image;
      RelativeLayout relAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (relAddressImage == null) {
        break missingId;
      }

      id = R.id.rel_allpartner_kyc_image;
      RelativeLayout relAllpartnerKycImage = ViewBindings.findChildViewById(rootView, id);
      if (relAllpartnerKycImage == null) {
        break missingId;
      }

      id = R.id.rel_board_resolution_image;
      RelativeLayout relBoardResolutionImage = ViewBindings.findChildViewById(rootView, id);
      if (relBoardResolutionImage == null) {
        break missingId;
      }

      id = R.id.rel_firm_cheque_image;
      RelativeLayout relFirmChequeImage = ViewBindings.findChildViewById(rootView, id);
      if (relFirmChequeImage == null) {
        break missingId;
      }

      id = R.id.rel_gst_cert_image;
      RelativeLayout relGstCertImage = ViewBindings.findChildViewById(rootView, id);
      if (relGstCertImage == null) {
        break missingId;
      }

      id = R.id.rel_incorporation_image;
      RelativeLayout relIncorporationImage = ViewBindings.findChildViewById(rootView, id);
      if (relIncorporationImage == null) {
        break missingId;
      }

      id = R.id.rel_pan_image;
      RelativeLayout relPanImage = ViewBindings.findChildViewById(rootView, id);
      if (relPanImage == null) {
        break missingId;
      }

      id = R.id.rel_partnership_deed_image;
      RelativeLayout relPartnershipDeedImage = ViewBindings.findChildViewById(rootView, id);
      if (relPartnershipDeedImage == null) {
        break missingId;
      }

      // The tv lookups come last in alphabetical order, so a missing label is reported only if
      // every button, image, container and the nested binding were found first.
      id = R.id.tv_address_image;
      TextView tvAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressImage == null) {
        break missingId;
      }

      id = R.id.tv_allpartner_kyc_image;
      TextView tvAllpartnerKycImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllpartnerKycImage == null) {
        break missingId;
      }

      id = R.id.tv_board_resolution_image;
      TextView tvBoardResolutionImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardResolutionImage == null) {
        break missingId;
      }

      id = R.id.tv_firm_cheque_image;
      TextView tvFirmChequeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmChequeImage == null) {
        break missingId;
      }

      id = R.id.tv_gst_cert_image;
      TextView tvGstCertImage = ViewBindings.findChildViewById(rootView, id);
      if (tvGstCertImage == null) {
        break missingId;
      }

      id = R.id.tv_incorporation_image;
      TextView tvIncorporationImage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorporationImage == null) {
        break missingId;
      }

      id = R.id.tv_pan_image;
      TextView tvPanImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPanImage == null) {
        break missingId;
      }

      id = R.id.tv_partnership_deed_image;
      TextView tvPartnershipDeedImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnershipDeedImage == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly; many arguments share a type, so a swapped pair
      // would still compile but would put one view in the other's field.
      return new FragmentPoiImageBinding((RelativeLayout) rootView, btnAddressImageUpload,
          btnAllpartnerKycImageUpload, btnBoardResolutionImageUpload, btnFirmChequeImageUpload,
          btnFourNext, btnGstCertImageUpload, btnIncorporationImageUpload, btnPanImageUpload,
          btnPartnershipDeedImageUpload, btnSubmitShopDetails, ivAddressProofImageSample,
          ivAllpartnerKycProofImageSample, ivBoardResolutionProofImageSample,
          ivFirmChequeProofImageSample, ivGstCertProofImageSample, ivIncorporationProofImageSample,
          ivPartnershipDeedProofImageSample, ivShopProofImageSample, binding_pb, relAddressImage,
          relAllpartnerKycImage, relBoardResolutionImage, relFirmChequeImage, relGstCertImage,
          relIncorporationImage, relPanImage, relPartnershipDeedImage, tvAddressImage,
          tvAllpartnerKycImage, tvBoardResolutionImage, tvFirmChequeImage, tvGstCertImage,
          tvIncorporationImage, tvPanImage, tvPartnershipDeedImage);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_pan_image_upload is
    // reported as com.pelmelor.business:id/btn_pan_image_upload.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers either get a binding with every field set or no binding at
    // all, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
