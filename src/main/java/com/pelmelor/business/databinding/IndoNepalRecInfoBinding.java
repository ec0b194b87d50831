/*
 * Gives typed access to the views of the indo_nepal_rec_info layout, whose root is a
 * RelativeLayout. Both inflate methods create the view tree and hand it to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up sixteen child views by resource
 * id and builds an instance only when every one of them is found. Otherwise it throws, naming the
 * first id that was missing. All fields are final, so an instance stays tied to the views found in
 * that single lookup.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class IndoNepalRecInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind sets it by casting the view it was given, so
   * that view has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTransaction;

  @NonNull
  public final CardView crdInfo;

  @NonNull
  public final TextView idDetails;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout lnrVerified;

  @NonNull
  public final TextView tAcc;

  @NonNull
  public final TextView tAddr;

  @NonNull
  public final TextView tCm;

  @NonNull
  public final TextView tCn;

  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtCustomerMob;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtVerified;

  /**
   * Declared as plain View, so the view with id v may be of any class without making bind fail.
   */
  @NonNull
  public final View v;

  private IndoNepalRecInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTransaction, @NonNull CardView crdInfo,
      @NonNull TextView idDetails, @NonNull ImageView imgVerified, @NonNull LinearLayout lnrVerified,
      @NonNull TextView tAcc, @NonNull TextView tAddr, @NonNull TextView tCm, @NonNull TextView tCn,
      @NonNull TextView txtAccNo, @NonNull TextView txtAddress, @NonNull TextView txtBank,
      @NonNull TextView txtCustomerMob, @NonNull TextView txtCustomerName,
      @NonNull TextView txtVerified, @NonNull View v) {
    this.rootView = rootView;
    this.btnTransaction = btnTransaction;
    this.crdInfo = crdInfo;
    this.idDetails = idDetails;
    this.imgVerified = imgVerified;
    this.lnrVerified = lnrVerified;
    this.tAcc = tAcc;
    this.tAddr = tAddr;
    this.tCm = tCm;
    this.tCn = tCn;
    this.txtAccNo = txtAccNo;
    this.txtAddress = txtAddress;
    this.txtBank = txtBank;
    this.txtCustomerMob = txtCustomerMob;
    this.txtCustomerName = txtCustomerName;
    this.txtVerified = txtVerified;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalRecInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and LayoutInflater creates no parent
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalRecInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and addView below does the attaching. With attachToParent true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.indo_nepal_rec_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalRecInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves the block, id still holds that view's id. The order of the steps decides which id is
    // reported if several views are missing.
    missingId: {
      id = R.id.btn_transaction;
      MaterialButton btnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.crd_info;
      CardView crdInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdInfo == null) {
        break missingId;
      }

      id = R.id.idDetails;
      TextView idDetails = ViewBindings.findChildViewById(rootView, id);
      if (idDetails == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.lnr_verified;
      LinearLayout lnrVerified = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerified == null) {
        break missingId;
      }

      id = R.id.tAcc;
      TextView tAcc = ViewBindings.findChildViewById(rootView, id);
      if (tAcc == null) {
        break missingId;
      }

      id = R.id.tAddr;
      TextView tAddr = ViewBindings.findChildViewById(rootView, id);
      if (tAddr == null) {
        break missingId;
      }

      id = R.id.tCm;
      TextView tCm = ViewBindings.findChildViewById(rootView, id);
      if (tCm == null) {
        break missingId;
      }

      id = R.id.tCn;
      TextView tCn = ViewBindings.findChildViewById(rootView, id);
      if (tCn == null) {
        break missingId;
      }

      id = R.id.txtAccNo;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtCustomerMob;
      TextView txtCustomerMob = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerMob == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txt_verified;
      TextView txtVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtVerified == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new IndoNepalRecInfoBinding((RelativeLayout) rootView, btnTransaction, crdInfo,
          idDetails, imgVerified, lnrVerified, tAcc, tAddr, tCm, tCn, txtAccNo, txtAddress, txtBank,
          txtCustomerMob, txtCustomerName, txtVerified, v);
    }
    // For example, if only img_verified is absent, id was set to R.id.img_verified just before the
    // break, and getResourceName turns it into a string of the form package:id/img_verified for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
