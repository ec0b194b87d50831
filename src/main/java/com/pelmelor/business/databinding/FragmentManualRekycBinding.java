/*
 * Binds the views of the fragment_manual_rekyc layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout's view tree and passes its
 * root to bind. bind finds each required child by ID, wraps the child with ID pb in its own
 * ProgressShowBinding, and builds the instance through the private constructor. The object then
 * holds final references into that one tree, with getRoot returning the RelativeLayout at its top.
 * A tree lacking any required ID makes bind throw rather than return a partly filled binding.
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

public final class FragmentManualRekycBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFourNext;

  @NonNull
  public final AppCompatButton btnShopInsideUpload;

  @NonNull
  public final AppCompatButton btnShopOutsideUpload;

  @NonNull
  public final AppCompatButton btnSubmitShopDetails;

  @NonNull
  public final ImageView ivShopInsideImage;

  @NonNull
  public final ImageView ivShopOutsideImage;

  @NonNull
  public final ImageView ivShopProofImageSample;

  /**
   * Held as the binding that ProgressShowBinding.bind produced for the child with ID pb, not as
   * the raw View.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relShopInsideImageSample;

  @NonNull
  public final RelativeLayout relShopOutsideImageSample;

  @NonNull
  public final TextView tvInstructions;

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

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentManualRekycBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFourNext, @NonNull AppCompatButton btnShopInsideUpload,
      @NonNull AppCompatButton btnShopOutsideUpload, @NonNull AppCompatButton btnSubmitShopDetails,
      @NonNull ImageView ivShopInsideImage, @NonNull ImageView ivShopOutsideImage,
      @NonNull ImageView ivShopProofImageSample, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relShopInsideImageSample,
      @NonNull RelativeLayout relShopOutsideImageSample, @NonNull TextView tvInstructions,
      @NonNull TextView tvSampleImage, @NonNull TextView tvShopInstructions,
      @NonNull TextView tvShopInstructionsOutside, @NonNull TextView tvShopOutsidePhoto,
      @NonNull TextView tvShopProofPhoto) {
    this.rootView = rootView;
    this.btnFourNext = btnFourNext;
    this.btnShopInsideUpload = btnShopInsideUpload;
    this.btnShopOutsideUpload = btnShopOutsideUpload;
    this.btnSubmitShopDetails = btnSubmitShopDetails;
    this.ivShopInsideImage = ivShopInsideImage;
    this.ivShopOutsideImage = ivShopOutsideImage;
    this.ivShopProofImageSample = ivShopProofImageSample;
    this.pb = pb;
    this.relShopInsideImageSample = relShopInsideImageSample;
    this.relShopOutsideImageSample = relShopOutsideImageSample;
    this.tvInstructions = tvInstructions;
    this.tvSampleImage = tvSampleImage;
    this.tvShopInstructions = tvShopInstructions;
    this.tvShopInstructionsOutside = tvShopInstructionsOutside;
    this.tvShopOutsidePhoto = tvShopOutsidePhoto;
    this.tvShopProofPhoto = tvShopProofPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentManualRekycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualRekycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_manual_rekyc, parent, false);
    // A caller passing true must also pass a non-null parent; the root is appended as parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated tree goes through the same ID checks
    // as any other view passed to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentManualRekycBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this labeled block and skips the return, reaching the error path with id
    // still holding the ID whose lookup failed.
    missingId: {
      // id is set before each lookup so the exception names the right view. For example, if only
      // tv_sample_image is absent, the eleven earlier lookups succeed and id equals
      // R.id.tv_sample_image when the break happens.
      id = R.id.btn_four_next;
      AppCompatButton btnFourNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFourNext == null) {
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

      id = R.id.btn_submit_shop_details;
      AppCompatButton btnSubmitShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitShopDetails == null) {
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

      id = R.id.pb;
      // Fetched as a plain View, not cast to a widget type, because it is handed to
      // ProgressShowBinding.bind instead of being stored directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs straight after pb's null check, before the remaining lookups, so this nested binding
      // is built even when a later ID turns out to be missing.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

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

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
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

      // Reached only when all sixteen lookups returned non-null. The cast requires the layout's
      // root to be a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentManualRekycBinding((RelativeLayout) rootView, btnFourNext,
          btnShopInsideUpload, btnShopOutsideUpload, btnSubmitShopDetails, ivShopInsideImage,
          ivShopOutsideImage, ivShopProofImageSample, binding_pb, relShopInsideImageSample,
          relShopOutsideImageSample, tvInstructions, tvSampleImage, tvShopInstructions,
          tvShopInstructionsOutside, tvShopOutsidePhoto, tvShopProofPhoto);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the view in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither inflate overload nor bind declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
