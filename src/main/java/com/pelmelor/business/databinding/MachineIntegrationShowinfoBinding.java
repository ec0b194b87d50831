/*
 * Binds the machine_integration_showinfo layout: a LinearLayout root holding the text view
 * txtBlack and the view vt. bind finds txt_black and then vt. It returns a binding when both
 * exist, and otherwise throws with the resource name of the first one not found.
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

public final class MachineIntegrationShowinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlack;

  /**
   * Typed as plain View, so the layout may use any view class for this ID, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View vt;

  private MachineIntegrationShowinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBlack, @NonNull View vt) {
    this.rootView = rootView;
    this.txtBlack = txtBlack;
    this.vt = vt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineIntegrationShowinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only supplies layout params
   * for the root.
   */
  @NonNull
  public static MachineIntegrationShowinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.machine_integration_showinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineIntegrationShowinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_black;
      TextView txtBlack = ViewBindings.findChildViewById(rootView, id);
      if (txtBlack == null) {
        break missingId;
      }

      id = R.id.vt;
      View vt = ViewBindings.findChildViewById(rootView, id);
      if (vt == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new MachineIntegrationShowinfoBinding((LinearLayout) rootView, txtBlack, vt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
