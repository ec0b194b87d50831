/*
 * Inflates the onboarding_reject_list_row layout, or wraps a root that is already inflated, and
 * binds ten views to public final fields. Nine of them are found by id lookups beneath the root.
 * llRoot is the root itself. Both inflate overloads end in bind, and bind builds the binding only
 * when every lookup has succeeded, so none of the fields is null.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class OnboardingRejectListRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnReupload;

  public final LinearLayout llRoot;

  public final LinearLayout llRootStatus;

  public final TextView tvBankDocStatus;

  public final TextView tvBankVerificationStatus;

  public final TextView tvBasicInfoStatus;

  public final TextView tvMobilenumber;

  public final TextView tvPanStatus;

  public final TextView tvPoaStatus;

  public final TextView tvShopDocStatus;

  /**
   * llRoot and rootView receive the same object from bind, so llRoot and getRoot() refer to one
   * view.
   */
  private OnboardingRejectListRowBinding(LinearLayout rootView, AppCompatButton btnReupload,
      LinearLayout llRoot, LinearLayout llRootStatus, TextView tvBankDocStatus,
      TextView tvBankVerificationStatus, TextView tvBasicInfoStatus, TextView tvMobilenumber,
      TextView tvPanStatus, TextView tvPoaStatus, TextView tvShopDocStatus) {
    this.rootView = rootView;
    this.btnReupload = btnReupload;
    this.llRoot = llRoot;
    this.llRootStatus = llRootStatus;
    this.tvBankDocStatus = tvBankDocStatus;
    this.tvBankVerificationStatus = tvBankVerificationStatus;
    this.tvBasicInfoStatus = tvBasicInfoStatus;
    this.tvMobilenumber = tvMobilenumber;
    this.tvPanStatus = tvPanStatus;
    this.tvPoaStatus = tvPoaStatus;
    this.tvShopDocStatus = tvShopDocStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingRejectListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingRejectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attachToRoot true would return parent rather
    // than the row's root, and bind must receive the root. parent is still passed so the root gets
    // matching layout parameters.
    View root = inflater.inflate(R.layout.onboarding_reject_list_row, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingRejectListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The nine lookups run in field order, and the first null stops the search with id pointing at
    // that view. For example, if tv_pan_status is missing, the six views before it were found,
    // tv_poa_status and tv_shop_doc_status are never searched, and the message names
    // tv_pan_status.
    missingId: {
      id = R.id.btn_reupload;
      AppCompatButton btnReupload = ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and never matches the root itself,
      // so llRoot is taken by casting rootView instead of by lookup. It needs no null check, and a
      // root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_root_status;
      LinearLayout llRootStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRootStatus == null) {
        break missingId;
      }

      id = R.id.tv_bank_doc_status;
      TextView tvBankDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_bank_verification_status;
      TextView tvBankVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBankVerificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_status;
      TextView tvBasicInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoStatus == null) {
        break missingId;
      }

      id = R.id.tv_mobilenumber;
      TextView tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tv_pan_status;
      TextView tvPanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPanStatus == null) {
        break missingId;
      }

      id = R.id.tv_poa_status;
      TextView tvPoaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPoaStatus == null) {
        break missingId;
      }

      id = R.id.tv_shop_doc_status;
      TextView tvShopDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDocStatus == null) {
        break missingId;
      }

      return new OnboardingRejectListRowBinding((LinearLayout) rootView, btnReupload, llRoot,
          llRootStatus, tvBankDocStatus, tvBankVerificationStatus, tvBasicInfoStatus,
          tvMobilenumber, tvPanStatus, tvPoaStatus, tvShopDocStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
