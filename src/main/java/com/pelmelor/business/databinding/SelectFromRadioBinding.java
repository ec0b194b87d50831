/*
 * Binds the select_from_radio layout's RadioGroup and its label TextView to typed fields. inflate
 * produces a detached root, adds it to the parent only on request, and then calls bind. bind
 * checks rdbGrp and then string_labe, and throws a NullPointerException naming the first id that
 * is absent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class SelectFromRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class adds no radio buttons or listener to the group; its content comes from the layout
   * XML or from the caller.
   */
  @NonNull
  public final RadioGroup rdbGrp;

  @NonNull
  public final TextView stringLabe;

  private SelectFromRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rdbGrp,
      @NonNull TextView stringLabe) {
    this.rootView = rootView;
    this.rdbGrp = rdbGrp;
    this.stringLabe = stringLabe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFromRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFromRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root itself; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_from_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFromRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rdbGrp;
      RadioGroup rdbGrp = ViewBindings.findChildViewById(rootView, id);
      if (rdbGrp == null) {
        break missingId;
      }

      id = R.id.string_labe;
      TextView stringLabe = ViewBindings.findChildViewById(rootView, id);
      if (stringLabe == null) {
        break missingId;
      }

      return new SelectFromRadioBinding((LinearLayout) rootView, rdbGrp, stringLabe);
    }
    // Reached only after a break, when id still holds the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
