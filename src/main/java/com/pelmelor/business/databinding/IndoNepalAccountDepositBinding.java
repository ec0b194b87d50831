/*
 * Wraps the indo_nepal_account_deposit layout in an object whose 20 final public fields hold its
 * required child views. They are one AppCompatAutoCompleteTextView, thirteen TextInputEditTexts,
 * one RadioGroup, three TextInputLayouts and two TextViews. The inflate overloads create the tree
 * and pass its root to bind, which resolves each child by id in field order. It builds the
 * instance through the private constructor only after all 20 are found. The first missing id
 * aborts binding with a NullPointerException naming it.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class IndoNepalAccountDepositBinding implements ViewBinding {
  /**
   * Private root kept as LinearLayout since bind casts to that type; the public fields below are
   * views found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoRelAd;

  @NonNull
  public final TextInputEditText edtAccnoAd;

  @NonNull
  public final TextInputEditText edtAmtAd;

  @NonNull
  public final TextInputEditText edtBankAd;

  @NonNull
  public final TextInputEditText edtCollectionAmtAd;

  @NonNull
  public final TextInputEditText edtCollectionCurrencyAd;

  @NonNull
  public final TextInputEditText edtExchangeRateAd;

  @NonNull
  public final TextInputEditText edtMobAd;

  @NonNull
  public final TextInputEditText edtNameAd;

  @NonNull
  public final TextInputEditText edtOtpAd;

  @NonNull
  public final TextInputEditText edtPayoutAmtAd;

  @NonNull
  public final TextInputEditText edtPayoutCurrencyAd;

  @NonNull
  public final TextInputEditText edtServiceChrgAd;

  @NonNull
  public final TextInputEditText edtTransferChrgAd;

  @NonNull
  public final RadioGroup rdbGrpWalletAd;

  @NonNull
  public final TextInputLayout tAmtAd;

  @NonNull
  public final TextInputLayout tOtpAd;

  @NonNull
  public final TextInputLayout tRel;

  @NonNull
  public final TextView txtRemiAd;

  @NonNull
  public final TextView walletAd;

  /**
   * Only bind calls this, after every lookup succeeded, so no instance ever holds a null field;
   * parameter order must match both the field list and the call at the end of bind.
   */
  private IndoNepalAccountDepositBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoRelAd,
      @NonNull TextInputEditText edtAccnoAd, @NonNull TextInputEditText edtAmtAd,
      @NonNull TextInputEditText edtBankAd, @NonNull TextInputEditText edtCollectionAmtAd,
      @NonNull TextInputEditText edtCollectionCurrencyAd,
      @NonNull TextInputEditText edtExchangeRateAd, @NonNull TextInputEditText edtMobAd,
      @NonNull TextInputEditText edtNameAd, @NonNull TextInputEditText edtOtpAd,
      @NonNull TextInputEditText edtPayoutAmtAd, @NonNull TextInputEditText edtPayoutCurrencyAd,
      @NonNull TextInputEditText edtServiceChrgAd, @NonNull TextInputEditText edtTransferChrgAd,
      @NonNull RadioGroup rdbGrpWalletAd, @NonNull TextInputLayout tAmtAd,
      @NonNull TextInputLayout tOtpAd, @NonNull TextInputLayout tRel, @NonNull TextView txtRemiAd,
      @NonNull TextView walletAd) {
    this.rootView = rootView;
    this.autoRelAd = autoRelAd;
    this.edtAccnoAd = edtAccnoAd;
    this.edtAmtAd = edtAmtAd;
    this.edtBankAd = edtBankAd;
    this.edtCollectionAmtAd = edtCollectionAmtAd;
    this.edtCollectionCurrencyAd = edtCollectionCurrencyAd;
    this.edtExchangeRateAd = edtExchangeRateAd;
    this.edtMobAd = edtMobAd;
    this.edtNameAd = edtNameAd;
    this.edtOtpAd = edtOtpAd;
    this.edtPayoutAmtAd = edtPayoutAmtAd;
    this.edtPayoutCurrencyAd = edtPayoutCurrencyAd;
    this.edtServiceChrgAd = edtServiceChrgAd;
    this.edtTransferChrgAd = edtTransferChrgAd;
    this.rdbGrpWalletAd = rdbGrpWalletAd;
    this.tAmtAd = tAmtAd;
    this.tOtpAd = tOtpAd;
    this.tRel = tRel;
    this.txtRemiAd = txtRemiAd;
    this.walletAd = walletAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalAccountDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree stays detached and the caller decides
    // where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // parameters while leaving attachment to addView below; that call dereferences parent, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.indo_nepal_account_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalAccountDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failed view; e.g. if
      // edt_otp_ad is absent, id equals R.id.edt_otp_ad when control reaches the message code.
      id = R.id.auto_rel_ad;
      // The generic result is cast to AppCompatAutoCompleteTextView on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      AppCompatAutoCompleteTextView autoRelAd = ViewBindings.findChildViewById(rootView, id);
      if (autoRelAd == null) {
        break missingId;
      }

      id = R.id.edt_accno_ad;
      TextInputEditText edtAccnoAd = ViewBindings.findChildViewById(rootView, id);
      if (edtAccnoAd == null) {
        break missingId;
      }

      id = R.id.edt_amt_ad;
      TextInputEditText edtAmtAd = ViewBindings.findChildViewById(rootView, id);
      if (edtAmtAd == null) {
        break missingId;
      }

      id = R.id.edt_bank_ad;
      TextInputEditText edtBankAd = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAd == null) {
        break missingId;
      }

      id = R.id.edt_collection_amt_ad;
      TextInputEditText edtCollectionAmtAd = ViewBindings.findChildViewById(rootView, id);
      if (edtCollectionAmtAd == null) {
        break missingId;
      }

      id = R.id.edt_collection_currency_ad;
      TextInputEditText edtCollectionCurrencyAd = ViewBindings.findChildViewById(rootView, id);
      if (edtCollectionCurrencyAd == null) {
        break missingId;
      }

      id = R.id.edt_exchange_rate_ad;
      TextInputEditText edtExchangeRateAd = ViewBindings.findChildViewById(rootView, id);
      if (edtExchangeRateAd == null) {
        break missingId;
      }

      id = R.id.edt_mob_ad;
      TextInputEditText edtMobAd = ViewBindings.findChildViewById(rootView, id);
      if (edtMobAd == null) {
        break missingId;
      }

      id = R.id.edt_name_ad;
      TextInputEditText edtNameAd = ViewBindings.findChildViewById(rootView, id);
      if (edtNameAd == null) {
        break missingId;
      }

      id = R.id.edt_otp_ad;
      TextInputEditText edtOtpAd = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpAd == null) {
        break missingId;
      }

      id = R.id.edt_payout_amt_ad;
      TextInputEditText edtPayoutAmtAd = ViewBindings.findChildViewById(rootView, id);
      if (edtPayoutAmtAd == null) {
        break missingId;
      }

      id = R.id.edt_payout_currency_ad;
      TextInputEditText edtPayoutCurrencyAd = ViewBindings.findChildViewById(rootView, id);
      if (edtPayoutCurrencyAd == null) {
        break missingId;
      }

      id = R.id.edt_service_chrg_ad;
      TextInputEditText edtServiceChrgAd = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceChrgAd == null) {
        break missingId;
      }

      id = R.id.edt_transfer_chrg_ad;
      TextInputEditText edtTransferChrgAd = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferChrgAd == null) {
        break missingId;
      }

      // The RadioGroup and the lookups after it use the same null check; each of the 20 views is
      // required and none is optional.
      id = R.id.rdbGrp_wallet_ad;
      RadioGroup rdbGrpWalletAd = ViewBindings.findChildViewById(rootView, id);
      if (rdbGrpWalletAd == null) {
        break missingId;
      }

      // tAmtAd, tOtpAd and tRel are looked up by their own ids, independently of the edit fields,
      // so removing one from the layout fails binding even if an edit field remains.
      id = R.id.t_amt_ad;
      TextInputLayout tAmtAd = ViewBindings.findChildViewById(rootView, id);
      if (tAmtAd == null) {
        break missingId;
      }

      id = R.id.t_otp_ad;
      TextInputLayout tOtpAd = ViewBindings.findChildViewById(rootView, id);
      if (tOtpAd == null) {
        break missingId;
      }

      id = R.id.t_rel;
      TextInputLayout tRel = ViewBindings.findChildViewById(rootView, id);
      if (tRel == null) {
        break missingId;
      }

      id = R.id.txt_remi_ad;
      TextView txtRemiAd = ViewBindings.findChildViewById(rootView, id);
      if (txtRemiAd == null) {
        break missingId;
      }

      id = R.id.wallet_ad;
      TextView walletAd = ViewBindings.findChildViewById(rootView, id);
      if (walletAd == null) {
        break missingId;
      }

      // Runs only after the 20th lookup, for wallet_ad, succeeds; the root's LinearLayout cast
      // happens here, after all lookups, so a wrong root type throws ClassCastException even
      // though every child is present.
      return new IndoNepalAccountDepositBinding((LinearLayout) rootView, autoRelAd, edtAccnoAd,
          edtAmtAd, edtBankAd, edtCollectionAmtAd, edtCollectionCurrencyAd, edtExchangeRateAd,
          edtMobAd, edtNameAd, edtOtpAd, edtPayoutAmtAd, edtPayoutCurrencyAd, edtServiceChrgAd,
          edtTransferChrgAd, rdbGrpWalletAd, tAmtAd, tOtpAd, tRel, txtRemiAd, walletAd);
    }
    // getResourceName maps the saved int id to its full name, so the message reads e.g. Missing
    // required view with ID: ...id/edt_otp_ad rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code expecting a layout mismatch must catch
    // that rather than an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
