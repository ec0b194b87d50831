/*
 * Gives typed access to the views of the multi_acc layout. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind. bind casts the root to RelativeLayout and
 * looks up four TextViews by ID. A binding is returned only when every lookup succeeds; otherwise
 * bind throws, naming the first ID not found.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class MultiAccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as the root, taken from the cast in bind rather than
   * found by ID.
   */
  @NonNull
  public final RelativeLayout relAcc;

  @NonNull
  public final TextView txtAutho;

  @NonNull
  public final TextView txtIni;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtName;

  private MultiAccBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relAcc,
      @NonNull TextView txtAutho, @NonNull TextView txtIni, @NonNull TextView txtMob,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.relAcc = relAcc;
    this.txtAutho = txtAutho;
    this.txtIni = txtIni;
    this.txtMob = txtMob;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.multi_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so breaking out of this block carries the failing ID
    // to the throw; if txt_ini is absent, the message names txt_ini and txt_mob and txt_name are
    // never searched.
    missingId: {
      // Throws ClassCastException for a root that is not a RelativeLayout, before any ID is
      // checked.
      RelativeLayout relAcc = (RelativeLayout) rootView;

      id = R.id.txt_autho;
      TextView txtAutho = ViewBindings.findChildViewById(rootView, id);
      if (txtAutho == null) {
        break missingId;
      }

      id = R.id.txt_ini;
      TextView txtIni = ViewBindings.findChildViewById(rootView, id);
      if (txtIni == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new MultiAccBinding((RelativeLayout) rootView, relAcc, txtAutho, txtIni, txtMob,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
