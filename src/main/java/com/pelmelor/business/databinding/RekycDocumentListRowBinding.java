/*
 * Binds the rekyc_document_list_row layout to typed fields for its button, image, status container
 * and title text. The LinearLayout root is exposed both by getRoot and as llRoot. inflate produces
 * the tree, and bind looks up the four children by id, failing on the first absent one with its
 * resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class RekycDocumentListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final ImageView ivDocImage;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRootStatus;

  @NonNull
  public final TextView tvDocTitle;

  private RekycDocumentListRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpload, @NonNull ImageView ivDocImage,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llRootStatus,
      @NonNull TextView tvDocTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivDocImage = ivDocImage;
    this.llRoot = llRoot;
    this.llRootStatus = llRootStatus;
    this.tvDocTitle = tvDocTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RekycDocumentListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RekycDocumentListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the row's own root. The parent, when given, supplies
    // LayoutParams and is attached below only on request; a null parent with the flag set throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rekyc_document_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RekycDocumentListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order, and the first null ends the block with id still naming that
    // view, so later views go unchecked.
    missingId: {
      id = R.id.btn_upload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_doc_image;
      ImageView ivDocImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDocImage == null) {
        break missingId;
      }

      // Not an id lookup, so it cannot break out; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_root_status;
      LinearLayout llRootStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRootStatus == null) {
        break missingId;
      }

      id = R.id.tv_doc_title;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      // Reached only when all four child lookups found their views; rootView and llRoot are passed
      // as the same object.
      return new RekycDocumentListRowBinding((LinearLayout) rootView, btnUpload, ivDocImage, llRoot,
          llRootStatus, tvDocTitle);
    }
    // For instance, a missing tv_doc_title leaves id at R.id.tv_doc_title, which gives a message
    // ending in id/tv_doc_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
