/*
 * Binds the views of the activity_agent_locator layout to typed, non-null fields. Both inflate
 * overloads inflate the layout and pass its root to bind, which resolves eleven required children
 * by id and throws a NullPointerException naming the first it cannot find. Because the constructor
 * is private, every instance comes from bind. The pb child is wrapped into a ProgressShowBinding
 * rather than kept as a view.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class ActivityAgentLocatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds the binding made from the pb child, so callers reach its contents through this object.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recyclerViewLocationList;

  @NonNull
  public final RelativeLayout relCustomerPincode;

  @NonNull
  public final RelativeLayout relGohome;

  @NonNull
  public final TextInputLayout tpincode;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView txtTitle;

  private ActivityAgentLocatorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtPincode,
      @NonNull ImageView imgCross, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView recyclerViewLocationList, @NonNull RelativeLayout relCustomerPincode,
      @NonNull RelativeLayout relGohome, @NonNull TextInputLayout tpincode,
      @NonNull TextView tvListCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtPincode = edtPincode;
    this.imgCross = imgCross;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recyclerViewLocationList = recyclerViewLocationList;
    this.relCustomerPincode = relCustomerPincode;
    this.relGohome = relGohome;
    this.tpincode = tpincode;
    this.tvListCount = tvListCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root itself, usually through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater make fitting layout params while still leaving the view
    // detached. The manual addView then attaches it only on request, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_agent_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentLocatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Every lookup sets id first, so whichever check breaks out leaves that view's id behind. If
    // tpincode is missing, for instance, btnSubmit through relGohome are found and then thrown
    // away, and the message names tpincode.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Kept as a plain View until it is passed to ProgressShowBinding.bind.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.recyclerView_location_list;
      RecyclerView recyclerViewLocationList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocationList == null) {
        break missingId;
      }

      id = R.id.rel_customer_pincode;
      RelativeLayout relCustomerPincode = ViewBindings.findChildViewById(rootView, id);
      if (relCustomerPincode == null) {
        break missingId;
      }

      id = R.id.rel_gohome;
      RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId;
      }

      id = R.id.tpincode;
      TextInputLayout tpincode = ViewBindings.findChildViewById(rootView, id);
      if (tpincode == null) {
        break missingId;
      }

      id = R.id.tv_list_count;
      TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new ActivityAgentLocatorBinding((RelativeLayout) rootView, btnSubmit, edtPincode,
          imgCross, lnrTop, binding_pb, recyclerViewLocationList, relCustomerPincode, relGohome,
          tpincode, tvListCount, txtTitle);
    }
    // The numeric id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
