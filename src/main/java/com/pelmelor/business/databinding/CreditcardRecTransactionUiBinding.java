/*
 * Binds the creditcard_rec_transaction_ui layout, whose root is a CardView. bind resolves twelve
 * child views and stores each in a public final field: two MaterialButtons, an ImageView, two
 * LinearLayouts, a RelativeLayout and six TextViews. Both inflate overloads end in bind, so
 * callers get either a fully populated binding or a NullPointerException that names the first
 * missing id.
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

public final class CreditcardRecTransactionUiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRefund;

  @NonNull
  public final MaterialButton btnResendOtp;

  /**
   * This field is a LinearLayout child found by the card_view id; it is a different object from
   * the CardView that getRoot() returns.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout lnrAction;

  /**
   * findChildViewById is generic, so the declared type is applied by an unchecked cast at the
   * assignment in bind. A view of another type carrying rel_search would raise ClassCastException
   * there, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout relSearch;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtAmountVal;

  @NonNull
  public final TextView txtCreditCardNum;

  @NonNull
  public final TextView txtIfscCode;

  @NonNull
  public final TextView txtMobileNum;

  @NonNull
  public final TextView txtRequestId;

  private CreditcardRecTransactionUiBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnRefund, @NonNull MaterialButton btnResendOtp,
      @NonNull LinearLayout cardView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout lnrAction, @NonNull LinearLayout relSearch,
      @NonNull TextView txtAction, @NonNull TextView txtAmountVal,
      @NonNull TextView txtCreditCardNum, @NonNull TextView txtIfscCode,
      @NonNull TextView txtMobileNum, @NonNull TextView txtRequestId) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.btnResendOtp = btnResendOtp;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.lnrAction = lnrAction;
    this.relSearch = relSearch;
    this.txtAction = txtAction;
    this.txtAmountVal = txtAmountVal;
    this.txtCreditCardNum = txtCreditCardNum;
    this.txtIfscCode = txtIfscCode;
    this.txtMobileNum = txtMobileNum;
    this.txtRequestId = txtRequestId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditcardRecTransactionUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditcardRecTransactionUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is attached only by the addView call when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.creditcard_rec_transaction_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditcardRecTransactionUiBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one exit. Because id is overwritten before each search, after a break
    // it holds the id of the first null result. For example, if btn_refund and btn_resendOtp
    // resolve but card_view does not, the error names card_view and the remaining nine ids are
    // never searched. Reordering these steps changes which id gets reported when several views are
    // absent.
    missingId: {
      id = R.id.btn_refund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btn_resendOtp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The search covers descendants of the root, not the root itself, so this id has to belong
      // to a child and cannot be the root CardView.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      RelativeLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.rel_search;
      LinearLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.txt_action;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_amount_val;
      TextView txtAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountVal == null) {
        break missingId;
      }

      id = R.id.txt_credit_card_num;
      TextView txtCreditCardNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardNum == null) {
        break missingId;
      }

      id = R.id.txt_ifsc_code;
      TextView txtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscCode == null) {
        break missingId;
      }

      id = R.id.txt_mobile_num;
      TextView txtMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_request_id;
      TextView txtRequestId = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestId == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of any other type would raise ClassCastException here
      // after all twelve lookups have succeeded.
      return new CreditcardRecTransactionUiBinding((CardView) rootView, btnRefund, btnResendOtp,
          cardView, ivArrow, lnrAction, relSearch, txtAction, txtAmountVal, txtCreditCardNum,
          txtIfscCode, txtMobileNum, txtRequestId);
    }
    // Only the first missing id is reported; any later views are not checked once the block has
    // been exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
