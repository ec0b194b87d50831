/*
 * Binds the layout_dialog_aeps_service_selection layout: a LinearLayout root with a TextView,
 * three RadioButtons and two MaterialButtons. inflate builds the tree and hands it to bind, which
 * resolves the six children by id in a fixed order and throws on the first missing one. The
 * constructor receives them only after all six were found, so no public field is ever null.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class LayoutDialogAepsServiceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final RadioButton rdbtnDefault;

  @NonNull
  public final RadioButton rdbtnSp1;

  @NonNull
  public final RadioButton rdbtnSp2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order must match the call in bind. The three RadioButtons share a type, so a swapped
   * pair would compile and bind the wrong buttons.
   */
  private LayoutDialogAepsServiceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOn,
      @NonNull RadioButton rdbtnDefault, @NonNull RadioButton rdbtnSp1,
      @NonNull RadioButton rdbtnSp2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.rdbtnDefault = rdbtnDefault;
    this.rdbtnSp1 = rdbtnSp1;
    this.rdbtnSp2 = rdbtnSp2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAepsServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAepsServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout itself is returned. attachToParent
    // true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.layout_dialog_aeps_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAepsServiceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below this root, so the same id in another inflated layout
      // does not interfere.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_on;
      MaterialButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.rdbtn_default;
      RadioButton rdbtnDefault = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnDefault == null) {
        break missingId;
      }

      id = R.id.rdbtn_sp1;
      RadioButton rdbtnSp1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSp1 == null) {
        break missingId;
      }

      id = R.id.rdbtn_sp2;
      RadioButton rdbtnSp2 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSp2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root fails with ClassCastException only
      // once all six children exist.
      return new LayoutDialogAepsServiceSelectionBinding((LinearLayout) rootView, btnCancel, btnOn,
          rdbtnDefault, rdbtnSp1, rdbtnSp2, txtTitle);
    }
    // Example: if rdbtn_sp1 is missing after the two buttons and rdbtn_default were found, id
    // holds R.id.rdbtn_sp1, and rdbtn_sp2 and txt_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
