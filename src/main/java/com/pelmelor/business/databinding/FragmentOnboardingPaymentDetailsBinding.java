/*
 * Gives typed access to the views of the fragment_onboarding_payment_details layout. The two
 * inflate methods and direct callers all reach bind, which looks up twelve required children and
 * wraps the pb child in a nested ProgressShowBinding. bind then hands them all to a private
 * constructor. The first child that cannot be found ends construction with a NullPointerException
 * carrying its resource name.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class FragmentOnboardingPaymentDetailsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final CheckBox cbAeps;

  @NonNull
  public final CheckBox cbCashCollection;

  @NonNull
  public final CheckBox cbIndoNepal;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final LinearLayout llService;

  /**
   * Stores the nested binding that bind builds from the pb child, not the pb view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFrontImage;

  @NonNull
  public final TextView tvOnboardingTypeVal;

  @NonNull
  public final TextView tvRupee;

  @NonNull
  public final TextView tvServiceAvailable;

  /**
   * Only bind calls this constructor, after checking every argument for null. The three CheckBox
   * and five TextView arguments are positional, so reordering them would compile but misassign
   * fields.
   */
  private FragmentOnboardingPaymentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPayNow, @NonNull CheckBox cbAeps,
      @NonNull CheckBox cbCashCollection, @NonNull CheckBox cbIndoNepal,
      @NonNull ImageView ivSelectImage, @NonNull LinearLayout llService,
      @NonNull ProgressShowBinding pb, @NonNull TextView tvAmount, @NonNull TextView tvFrontImage,
      @NonNull TextView tvOnboardingTypeVal, @NonNull TextView tvRupee,
      @NonNull TextView tvServiceAvailable) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.cbAeps = cbAeps;
    this.cbCashCollection = cbCashCollection;
    this.cbIndoNepal = cbIndoNepal;
    this.ivSelectImage = ivSelectImage;
    this.llService = llService;
    this.pb = pb;
    this.tvAmount = tvAmount;
    this.tvFrontImage = tvFrontImage;
    this.tvOnboardingTypeVal = tvOnboardingTypeVal;
    this.tvRupee = tvRupee;
    this.tvServiceAvailable = tvServiceAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no layout params taken from a
   * container.
   */
  @NonNull
  public static FragmentOnboardingPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is always the layout root that bind casts. A parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.fragment_onboarding_payment_details, parent, false);
    // This attach step needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run alphabetically by id, and only the first absent view is reported. For example,
      // with cb_aeps present but cb_cash_collection missing, the error names cb_cash_collection.
      id = R.id.btn_pay_now;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cb_aeps;
      // The generic result is cast on assignment, so a cb_aeps view that is not a CheckBox throws
      // ClassCastException here.
      CheckBox cbAeps = ViewBindings.findChildViewById(rootView, id);
      if (cbAeps == null) {
        break missingId;
      }

      id = R.id.cb_cash_collection;
      CheckBox cbCashCollection = ViewBindings.findChildViewById(rootView, id);
      if (cbCashCollection == null) {
        break missingId;
      }

      id = R.id.cb_indo_nepal;
      CheckBox cbIndoNepal = ViewBindings.findChildViewById(rootView, id);
      if (cbIndoNepal == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Reached only with a non-null pb view, so the nested bind never receives null.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_front_image;
      TextView tvFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontImage == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_type_val;
      TextView tvOnboardingTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTypeVal == null) {
        break missingId;
      }

      id = R.id.tv_rupee;
      TextView tvRupee = ViewBindings.findChildViewById(rootView, id);
      if (tvRupee == null) {
        break missingId;
      }

      id = R.id.tv_service_available;
      TextView tvServiceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAvailable == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a different root type throws ClassCastException
      // after all lookups have passed.
      return new FragmentOnboardingPaymentDetailsBinding((RelativeLayout) rootView, btnPayNow, cbAeps,
          cbCashCollection, cbIndoNepal, ivSelectImage, llService, binding_pb, tvAmount, tvFrontImage,
          tvOnboardingTypeVal, tvRupee, tvServiceAvailable);
    }
    // Only a break reaches this line. The id left from the failed lookup becomes a
    // package:type/entry name in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
