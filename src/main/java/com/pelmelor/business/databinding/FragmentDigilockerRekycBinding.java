/*
 * Binds the fragment_digilocker_rekyc layout to typed fields. inflate builds the tree from the
 * layout and passes its root to bind, which finds nine required children in a fixed order and
 * builds the binding only if all are present. Otherwise it throws with the first missing id, so no
 * partly filled binding is ever returned. getRoot hands back the root typed as RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class FragmentDigilockerRekycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPanUpload;

  @NonNull
  public final AppCompatButton btnSubmitDocument;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView ivPanCardImage;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recyclerViewDocumentList;

  @NonNull
  public final TextView tvShopProofPhoto;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentDigilockerRekycBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPanUpload, @NonNull AppCompatButton btnSubmitDocument,
      @NonNull ImageView imgCross, @NonNull ImageView ivPanCardImage,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView recyclerViewDocumentList, @NonNull TextView tvShopProofPhoto,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPanUpload = btnPanUpload;
    this.btnSubmitDocument = btnSubmitDocument;
    this.imgCross = imgCross;
    this.ivPanCardImage = ivPanCardImage;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recyclerViewDocumentList = recyclerViewDocumentList;
    this.tvShopProofPhoto = tvShopProofPhoto;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigilockerRekycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigilockerRekycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself; adding it to the parent
    // afterwards keeps bind working on that root either way.
    View root = inflater.inflate(R.layout.fragment_digilocker_rekyc, parent, false);
    // A null parent together with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigilockerRekycBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view; if the two
    // buttons and img_cross are found but iv_pan_card_image is not, the message reports
    // iv_pan_card_image.
    missingId: {
      id = R.id.btn_pan_upload;
      AppCompatButton btnPanUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPanUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_document;
      AppCompatButton btnSubmitDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDocument == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.iv_pan_card_image;
      ImageView ivPanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanCardImage == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, and the field keeps that binding
      // object, not the raw view.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.recyclerView_document_list;
      RecyclerView recyclerViewDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocumentList == null) {
        break missingId;
      }

      id = R.id.tv_shop_proof_photo;
      TextView tvShopProofPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShopProofPhoto == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentDigilockerRekycBinding((RelativeLayout) rootView, btnPanUpload,
          btnSubmitDocument, imgCross, ivPanCardImage, lnrTop, binding_pb, recyclerViewDocumentList,
          tvShopProofPhoto, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
