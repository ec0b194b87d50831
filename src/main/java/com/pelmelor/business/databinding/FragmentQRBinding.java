/*
 * Connects the QR screen's layout to typed view references. inflate loads the layout and passes
 * its root to bind, which finds seven required child views by id and stores them in final fields
 * next to the root. Callers then use those fields and place getRoot() on screen. Nothing changes
 * after construction, and a missing view makes bind throw rather than return a partial object.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class FragmentQRBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills it by casting the view it receives to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView idIVQrcode;

  @NonNull
  public final TextView idIVQrcodeId;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind, and only after each of the seven lookups has
   * returned a non-null view.
   */
  private FragmentQRBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull ImageView idIVQrcode, @NonNull TextView idIVQrcodeId, @NonNull ImageView imgCross,
      @NonNull RelativeLayout relTop, @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.idIVQrcode = idIVQrcode;
    this.idIVQrcodeId = idIVQrcodeId;
    this.imgCross = imgCross;
    this.relTop = relTop;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout parameters, and attaching is done by
    // hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_q_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQRBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id naming the
    // first view not found: if btn_pay is present but idIVQrcode is not, the chain stops at the
    // second check and the message names idIVQrcode.
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.idIVQrcode;
      ImageView idIVQrcode = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcode == null) {
        break missingId;
      }

      id = R.id.idIVQrcode_id;
      TextView idIVQrcodeId = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcodeId == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentQRBinding((LinearLayout) rootView, btnPay, idIVQrcode, idIVQrcodeId,
          imgCross, relTop, txtName, txtTitle);
    }
    // Reached only through a break. It turns the failing numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
