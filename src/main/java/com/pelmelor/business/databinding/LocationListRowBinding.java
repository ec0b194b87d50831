/*
 * Binds the location_list_row layout, whose LinearLayout root carries three TextViews for the top,
 * middle and bottom lines. bind exposes the root twice: as the private rootView behind getRoot and
 * as the public llRoot. It then looks up the three text views in bottom, middle, top order and
 * throws with the resource name of the first one absent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class LocationListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLineBottom;

  @NonNull
  public final TextView tvLineMiddle;

  @NonNull
  public final TextView tvLineTop;

  private LocationListRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvLineBottom, @NonNull TextView tvLineMiddle, @NonNull TextView tvLineTop) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvLineBottom = tvLineBottom;
    this.tvLineMiddle = tvLineMiddle;
    this.tvLineTop = tvLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflation itself never attaches, so bind always
   * gets this layout's own root.
   */
  @NonNull
  public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root view itself. ViewBindings.findChildViewById searches only below the
      // view it is given, so this reference is taken by cast, not by lookup, and can never cause a
      // missing-ID failure.
      LinearLayout llRoot = (LinearLayout) rootView;
      id = R.id.tv_line_bottom;
      TextView tvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBottom == null) {
        break missingId;
      }

      id = R.id.tv_line_middle;
      TextView tvLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMiddle == null) {
        break missingId;
      }

      id = R.id.tv_line_top;
      TextView tvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTop == null) {
        break missingId;
      }

      return new LocationListRowBinding((LinearLayout) rootView, llRoot, tvLineBottom, tvLineMiddle,
          tvLineTop);
    }
    // id here is the last one assigned before the break, which is the first lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
