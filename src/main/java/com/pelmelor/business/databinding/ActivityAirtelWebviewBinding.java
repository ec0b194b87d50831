/*
 * Binds the six required children of a WebView screen layout to typed, non-null fields. inflate
 * creates the layout and passes its root to bind, which looks each child up by id and throws a
 * NullPointerException naming the first missing one. bind is the only path to the private
 * constructor.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityAirtelWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgPrinter;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Unlike the nested bindings used elsewhere, pb here is a plain ProgressBar taken straight from
   * the lookup.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView simpleWebView;

  @NonNull
  public final TextView txtTitle;

  private ActivityAirtelWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCross, @NonNull ImageView imgPrinter, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressBar pb, @NonNull WebView simpleWebView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imgPrinter = imgPrinter;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.simpleWebView = simpleWebView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirtelWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirtelWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params at inflation; attaching happens below, and
    // it throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_airtel_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirtelWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id tracks the lookup in progress. If simpleWebView is absent, the block exits with its id
    // even though the four earlier views were found, and those are discarded.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_printer;
      ImageView imgPrinter = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinter == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.simpleWebView;
      WebView simpleWebView = ViewBindings.findChildViewById(rootView, id);
      if (simpleWebView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException for any other root type.
      return new ActivityAirtelWebviewBinding((RelativeLayout) rootView, imgCross, imgPrinter,
          lnrTop, pb, simpleWebView, txtTitle);
    }
    // Converts the id to its package:type/entry name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
