/*
 * Wraps the coming_soon layout, whose root is a RelativeLayout, and exposes the close image, the
 * top RelativeLayout and the title TextView as public final fields. Each factory method passes the
 * inflated tree to bind, which looks up the three ids in a fixed order. A binding is built only
 * when all three views resolve; otherwise bind throws a NullPointerException that names the id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ComingSoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final TextView txtTitle;

  private ComingSoonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCross,
      @NonNull RelativeLayout lnrTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.lnrTop = lnrTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves the root's layout parameters; the optional addView
    // below appends the root after parent's existing children.
    View root = inflater.inflate(R.layout.coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingSoonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, after a break it holds the first missing view. For example, if
    // img_cross is found but lnr_top is not, the message reports lnr_top and txt_title is never
    // searched.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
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

      return new ComingSoonBinding((RelativeLayout) rootView, imgCross, lnrTop, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
