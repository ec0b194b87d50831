/*
 * Binds the views of the show_output_pdf resource to typed fields: two MaterialButtons, two
 * FloatingActionButtons, a LinearLayout and an ImageView, under a RelativeLayout root. inflate
 * builds the tree and hands it to bind; bind looks up each view by id in a fixed order, throws
 * naming the first one missing, and otherwise calls the private constructor.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmelor.business.R;

public final class ShowOutputPdfBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnEsign;

  @NonNull
  public final FloatingActionButton buttonNextDoc;

  @NonNull
  public final FloatingActionButton buttonPreDoc;

  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final ImageView pdfImage;

  /**
   * Only bind calls this, after every view was found, so the fields are never null.
   */
  private ShowOutputPdfBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnEsign, @NonNull FloatingActionButton buttonNextDoc,
      @NonNull FloatingActionButton buttonPreDoc, @NonNull LinearLayout lnr,
      @NonNull ImageView pdfImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEsign = btnEsign;
    this.buttonNextDoc = buttonNextDoc;
    this.buttonPreDoc = buttonPreDoc;
    this.lnr = lnr;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOutputPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOutputPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.show_output_pdf, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOutputPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failing id: with lnr and pdf_image
      // both absent, lnr is reported.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_esign;
      MaterialButton btnEsign = ViewBindings.findChildViewById(rootView, id);
      if (btnEsign == null) {
        break missingId;
      }

      id = R.id.button_next_doc;
      FloatingActionButton buttonNextDoc = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextDoc == null) {
        break missingId;
      }

      id = R.id.button_pre_doc;
      FloatingActionButton buttonPreDoc = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreDoc == null) {
        break missingId;
      }

      id = R.id.lnr;
      LinearLayout lnr = ViewBindings.findChildViewById(rootView, id);
      if (lnr == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ShowOutputPdfBinding((RelativeLayout) rootView, btnClose, btnEsign, buttonNextDoc,
          buttonPreDoc, lnr, pdfImage);
    }
    // Full resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
