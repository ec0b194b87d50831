/*
 * Binds the reload_ui layout, a LinearLayout root with one image and two text views, to final
 * fields. inflate creates the tree and hands it to bind, which finds the three children by id in
 * order and throws with the name of the first one absent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ReloadUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final TextView txtWalletAmt;

  @NonNull
  public final TextView txtWalletName;

  private ReloadUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOne,
      @NonNull TextView txtWalletAmt, @NonNull TextView txtWalletName) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.txtWalletAmt = txtWalletAmt;
    this.txtWalletName = txtWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout attributes stay unresolved until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the result is the layout's root; attachment, when requested, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.reload_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The three lookups run in declaration order; if img_one is missing, the text views are never
    // searched and img_one is the name reported.
    missingId: {
      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.txt_wallet_amt;
      TextView txtWalletAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmt == null) {
        break missingId;
      }

      id = R.id.txt_wallet_name;
      TextView txtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletName == null) {
        break missingId;
      }

      // The root cast needs reload_ui's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ReloadUiBinding((LinearLayout) rootView, imgOne, txtWalletAmt, txtWalletName);
    }
    // getResourceName maps the failed id to a package:id/entry name, so a missing txt_wallet_amt
    // yields a message ending in id/txt_wallet_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
