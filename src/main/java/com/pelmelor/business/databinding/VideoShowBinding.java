/*
 * Binds the video_show layout, a ScrollView root holding an ImageView, a LinearLayout, a
 * RelativeLayout and a TextView. inflate creates the tree, optionally attaches it to a parent, and
 * then calls bind. bind looks up img_cr, lnr_add, lnr_top and txt_title in that order and returns
 * a holder only when all four exist. Otherwise it throws a NullPointerException with the first
 * missing resource name.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class VideoShowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCr;

  @NonNull
  public final LinearLayout lnrAdd;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and called only from bind after all four lookups succeeded, so no field can be null.
   */
  private VideoShowBinding(@NonNull ScrollView rootView, @NonNull ImageView imgCr,
      @NonNull LinearLayout lnrAdd, @NonNull RelativeLayout lnrTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCr = imgCr;
    this.lnrAdd = lnrAdd;
    this.lnrTop = lnrTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root gets no container layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so the returned root is the ScrollView itself; attaching is
    // done by hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing lnr_top with img_cr and lnr_add present leaves id as R.id.lnr_top, and txt_title
    // is not searched.
    missingId: {
      id = R.id.img_cr;
      ImageView imgCr = ViewBindings.findChildViewById(rootView, id);
      if (imgCr == null) {
        break missingId;
      }

      id = R.id.lnr_add;
      LinearLayout lnrAdd = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdd == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a tree whose root is another type fails here
      // with ClassCastException.
      return new VideoShowBinding((ScrollView) rootView, imgCr, lnrAdd, lnrTop, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
