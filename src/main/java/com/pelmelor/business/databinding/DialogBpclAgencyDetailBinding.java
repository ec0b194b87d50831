/*
 * Binds the dialog_bpcl_agency_detail layout, a LinearLayout root, to thirteen typed child views:
 * two MaterialButtons, five LinearLayouts and six TextViews. bind looks up all thirteen by ID in a
 * fixed sequence and builds the binding only if each is found, so callers can rely on every public
 * field being non-null. The inflate overloads are thin front ends that inflate the layout and then
 * defer to bind, and getRoot returns the same root that bind received.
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

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class DialogBpclAgencyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOn;

  /**
   * The five ll fields and the five tv...Value fields are bound independently by their own IDs;
   * nothing here links a row layout to its value text view.
   */
  @NonNull
  public final LinearLayout llAgencyCode;

  @NonNull
  public final LinearLayout llAgencyName;

  @NonNull
  public final LinearLayout llDistName;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMobileNum;

  @NonNull
  public final TextView tvAgencyCodeValue;

  @NonNull
  public final TextView tvAgencyNameValue;

  @NonNull
  public final TextView tvDistNameValue;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvMobileNumValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fourteen parameters, many of the same type, so the compiler cannot catch a swapped pair. The
   * call in bind must keep exactly this order, or, for example, tvLocationValue could end up
   * holding the view found under tv_mobile_num_value.
   */
  private DialogBpclAgencyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOn,
      @NonNull LinearLayout llAgencyCode, @NonNull LinearLayout llAgencyName,
      @NonNull LinearLayout llDistName, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMobileNum, @NonNull TextView tvAgencyCodeValue,
      @NonNull TextView tvAgencyNameValue, @NonNull TextView tvDistNameValue,
      @NonNull TextView tvLocationValue, @NonNull TextView tvMobileNumValue,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOn = btnOn;
    this.llAgencyCode = llAgencyCode;
    this.llAgencyName = llAgencyName;
    this.llDistName = llDistName;
    this.llLocation = llLocation;
    this.llMobileNum = llMobileNum;
    this.tvAgencyCodeValue = tvAgencyCodeValue;
    this.tvAgencyNameValue = tvAgencyNameValue;
    this.tvDistNameValue = tvDistNameValue;
    this.tvLocationValue = tvLocationValue;
    this.tvMobileNumValue = tvMobileNumValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBpclAgencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving layout parameters unset until the caller places
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpclAgencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching is deferred to the next lines so root
    // stays the layout's own LinearLayout, which bind requires. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bpcl_agency_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpclAgencyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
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

      id = R.id.ll_agency_code;
      LinearLayout llAgencyCode = ViewBindings.findChildViewById(rootView, id);
      if (llAgencyCode == null) {
        break missingId;
      }

      id = R.id.ll_agency_name;
      LinearLayout llAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (llAgencyName == null) {
        break missingId;
      }

      id = R.id.ll_dist_name;
      LinearLayout llDistName = ViewBindings.findChildViewById(rootView, id);
      if (llDistName == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_mobile_num;
      LinearLayout llMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNum == null) {
        break missingId;
      }

      // The TextView lookups start only after all five LinearLayouts are found, so a missing
      // tv_agency_code_value is reported only if btn_cancel through ll_mobile_num were all
      // present.
      id = R.id.tv_agency_code_value;
      TextView tvAgencyCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_agency_name_value;
      TextView tvAgencyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_dist_name_value;
      TextView tvDistNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistNameValue == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num_value;
      TextView tvMobileNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumValue == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All thirteen lookups passed; the LinearLayout cast is the last check and throws
      // ClassCastException if bind was handed a root of another class.
      return new DialogBpclAgencyDetailBinding((LinearLayout) rootView, btnCancel, btnOn,
          llAgencyCode, llAgencyName, llDistName, llLocation, llMobileNum, tvAgencyCodeValue,
          tvAgencyNameValue, tvDistNameValue, tvLocationValue, tvMobileNumValue, txtTitle);
    }
    // Example: if every view through tv_dist_name_value is found but tv_location_value is not, the
    // break comes after ten successful lookups. id then equals R.id.tv_location_value, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
