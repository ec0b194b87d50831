/*
 * Binds the video_ui layout, a RelativeLayout root with one ImageView and one TextView. Both
 * inflate overloads create the tree and then call bind. bind finds img_t and then txt_, throwing a
 * NullPointerException with the resource name of the first one missing, and otherwise returns a
 * holder of the three views.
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

public final class VideoUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgT;

  @NonNull
  public final TextView txt;

  /**
   * Reached only from bind after both views were found, keeping both fields non-null.
   */
  private VideoUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgT,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgT = imgT;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout parameters while the add is deferred; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.video_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_t;
      ImageView imgT = ViewBindings.findChildViewById(rootView, id);
      if (imgT == null) {
        break missingId;
      }

      // The layout id carries a trailing underscore while the field does not, so the lookup must
      // use R.id.txt_; a search for a plain txt id would find nothing here.
      id = R.id.txt_;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails after both children were found.
      return new VideoUiBinding((RelativeLayout) rootView, imgT, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
