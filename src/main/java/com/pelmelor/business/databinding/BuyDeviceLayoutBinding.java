/*
 * Binds the views of the buy_device_layout resource to typed fields, so callers reach each input,
 * spinner, radio button, label and button without doing their own lookups. A caller either
 * inflates the layout through an inflate overload or passes an already inflated root to bind. Both
 * routes end in bind, which finds each required view, wraps the included pb view in a
 * ProgressShowBinding and builds one instance. Every field is final and set once in the private
 * constructor. If any listed id is absent, no binding is made and bind throws.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

public final class BuyDeviceLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to RelativeLayout, so the layout's top
   * element must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText edtAdd1;

  @NonNull
  public final TextInputEditText edtAdd2;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtLandmrk;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final TextInputEditText edtQty;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a ProgressShowBinding built from the view found under R.id.pb, not the raw view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rdbtnSame;

  @NonNull
  public final RadioButton rdbtnShop;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrWalllet;

  @NonNull
  public final TextView txtDeviceCost;

  @NonNull
  public final TextView txtDeviceGstCost;

  @NonNull
  public final TextView txtGstAmt;

  /**
   * Only bind calls this, and only after all eighteen lookups returned non-null views, so no
   * public field is null once an instance exists.
   */
  private BuyDeviceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull TextInputEditText edtAdd1, @NonNull TextInputEditText edtAdd2,
      @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtLandmrk,
      @NonNull TextInputEditText edtPincode, @NonNull TextInputEditText edtQty,
      @NonNull ImageView imgBack, @NonNull ProgressShowBinding pb, @NonNull RadioButton rdbtnSame,
      @NonNull RadioButton rdbtnShop, @NonNull RelativeLayout relTop, @NonNull Spinner spnr,
      @NonNull Spinner spnrState, @NonNull Spinner spnrWalllet, @NonNull TextView txtDeviceCost,
      @NonNull TextView txtDeviceGstCost, @NonNull TextView txtGstAmt) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAdd1 = edtAdd1;
    this.edtAdd2 = edtAdd2;
    this.edtCity = edtCity;
    this.edtLandmrk = edtLandmrk;
    this.edtPincode = edtPincode;
    this.edtQty = edtQty;
    this.imgBack = imgBack;
    this.pb = pb;
    this.rdbtnSame = rdbtnSame;
    this.rdbtnShop = rdbtnShop;
    this.relTop = relTop;
    this.spnr = spnr;
    this.spnrState = spnrState;
    this.spnrWalllet = spnrWalllet;
    this.txtDeviceCost = txtDeviceCost;
    this.txtDeviceGstCost = txtDeviceGstCost;
    this.txtGstAmt = txtGstAmt;
  }

  /**
   * Returns the view bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The new root gets no layout params from a parent, and the caller must
   * place it in a hierarchy.
   */
  @NonNull
  public static BuyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static BuyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated for that parent type.
    // Attaching is left false so this method adds the view itself and still returns the new root,
    // not the parent.
    View root = inflater.inflate(R.layout.buy_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate. Lookups run in a fixed order
   * and stop at the first view that is missing.
   */
  @NonNull
  public static BuyDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_add1;
      TextInputEditText edtAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAdd1 == null) {
        break missingId;
      }

      id = R.id.edt_add2;
      TextInputEditText edtAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAdd2 == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_landmrk;
      TextInputEditText edtLandmrk = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmrk == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_qty;
      TextInputEditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ProgressShowBinding.bind is never handed a
      // null view.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdbtn_same;
      RadioButton rdbtnSame = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSame == null) {
        break missingId;
      }

      id = R.id.rdbtn_shop;
      RadioButton rdbtnShop = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnShop == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.spnr_state;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnr_walllet;
      Spinner spnrWalllet = ViewBindings.findChildViewById(rootView, id);
      if (spnrWalllet == null) {
        break missingId;
      }

      id = R.id.txt_device_cost;
      TextView txtDeviceCost = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCost == null) {
        break missingId;
      }

      id = R.id.txt_device_gst_cost;
      TextView txtDeviceGstCost = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceGstCost == null) {
        break missingId;
      }

      id = R.id.txt_gst_amt;
      TextView txtGstAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtGstAmt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new BuyDeviceLayoutBinding((RelativeLayout) rootView, btnOk, edtAdd1, edtAdd2,
          edtCity, edtLandmrk, edtPincode, edtQty, imgBack, binding_pb, rdbtnSame, rdbtnShop,
          relTop, spnr, spnrState, spnrWalllet, txtDeviceCost, txtDeviceGstCost, txtGstAmt);
    }
    // Turns the id left in id into its full resource name. For example, if edt_city is absent, id
    // still holds R.id.edt_city from the assignment before that lookup, and the name ends in
    // edt_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a tree lacking one of these ids fail here, before any field could be read
    // as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
