/*
 * Binds the layout_share layout, whose root is a LinearLayout, to typed fields. inflate creates
 * the view tree and passes it to bind. bind fetches six ImageViews by id, reuses the root itself
 * as layoutShare, and then constructs the holder. If any image is missing, bind throws a
 * NullPointerException naming that id instead of returning.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gmail;

  @NonNull
  public final ImageView imgBprinter;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgPrinter;

  /**
   * This holds the same object as rootView, because bind takes it from the root rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ImageView less;

  @NonNull
  public final ImageView whatsapp;

  private LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView gmail,
      @NonNull ImageView imgBprinter, @NonNull ImageView imgDownload, @NonNull ImageView imgPrinter,
      @NonNull LinearLayout layoutShare, @NonNull ImageView less, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.gmail = gmail;
    this.imgBprinter = imgBprinter;
    this.imgDownload = imgDownload;
    this.imgPrinter = imgPrinter;
    this.layoutShare = layoutShare;
    this.less = less;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. If attaching is requested, addView does it below,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id whose lookup failed, and the message below uses it.
    missingId: {
      id = R.id.gmail;
      ImageView gmail = ViewBindings.findChildViewById(rootView, id);
      if (gmail == null) {
        break missingId;
      }

      id = R.id.img_bprinter;
      ImageView imgBprinter = ViewBindings.findChildViewById(rootView, id);
      if (imgBprinter == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_printer;
      ImageView imgPrinter = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinter == null) {
        break missingId;
      }

      // This step has no lookup and no null check, so it can never reach the missing-view path.
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout layoutShare = (LinearLayout) rootView;

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      return new LayoutShareBinding((LinearLayout) rootView, gmail, imgBprinter, imgDownload,
          imgPrinter, layoutShare, less, whatsapp);
    }
    // Example: a layout without the whatsapp view passes the first five lookups, including less,
    // and reaches this line with id set to R.id.whatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
