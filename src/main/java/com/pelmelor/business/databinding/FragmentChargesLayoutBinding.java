/*
 * Binds the fragment_charges_layout view tree, whose single required view is the LinearLayout kept
 * in lnr. The inflate methods inflate the layout and pass its root to bind, which builds the
 * binding or throws naming the missing id.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class FragmentChargesLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lnr;

  private FragmentChargesLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lnr) {
    this.rootView = rootView;
    this.lnr = lnr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root reaches bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_charges_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lnr field is filled from id lnr_; it is the only lookup, so any failure names that id.
      id = R.id.lnr_;
      LinearLayout lnr = ViewBindings.findChildViewById(rootView, id);
      if (lnr == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout's top view to be one, or a ClassCastException is
      // thrown.
      return new FragmentChargesLayoutBinding((ScrollView) rootView, lnr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
