/*
 * Wraps an inflated indo_nepal_cash_payout layout and exposes its eighteen required child views as
 * public final fields. Callers either use one of the inflate overloads, which end in bind, or pass
 * a view tree built elsewhere straight to bind. bind looks up every child by ID, throws on the
 * first one it cannot find, and only then builds an instance through the private constructor. A
 * binding object therefore never holds a null view, and its references never change after
 * construction.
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

public final class IndoNepalCashPayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoRelCp;

  @NonNull
  public final TextInputEditText edtAmt;

  @NonNull
  public final TextInputEditText edtCollectionAmt;

  @NonNull
  public final TextInputEditText edtCollectionCurrency;

  @NonNull
  public final TextInputEditText edtExchangeRate;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtNameCp;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final TextInputEditText edtPayoutAmt;

  @NonNull
  public final TextInputEditText edtPayoutCurrency;

  @NonNull
  public final TextInputEditText edtServiceChrg;

  @NonNull
  public final TextInputEditText edtTransferChrg;

  @NonNull
  public final RadioGroup rdbGrpWallet;

  @NonNull
  public final TextInputLayout tAmt;

  @NonNull
  public final TextInputLayout tOtp;

  @NonNull
  public final TextInputLayout tRel;

  @NonNull
  public final TextView txtRemi;

  @NonNull
  public final TextView wallet;

  /**
   * Private, so every instance comes from bind, which has already checked each of these arguments
   * for null; the constructor only stores the references.
   */
  private IndoNepalCashPayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoRelCp, @NonNull TextInputEditText edtAmt,
      @NonNull TextInputEditText edtCollectionAmt,
      @NonNull TextInputEditText edtCollectionCurrency,
      @NonNull TextInputEditText edtExchangeRate, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtNameCp, @NonNull TextInputEditText edtOtp,
      @NonNull TextInputEditText edtPayoutAmt, @NonNull TextInputEditText edtPayoutCurrency,
      @NonNull TextInputEditText edtServiceChrg, @NonNull TextInputEditText edtTransferChrg,
      @NonNull RadioGroup rdbGrpWallet, @NonNull TextInputLayout tAmt, @NonNull TextInputLayout tOtp,
      @NonNull TextInputLayout tRel, @NonNull TextView txtRemi, @NonNull TextView wallet) {
    this.rootView = rootView;
    this.autoRelCp = autoRelCp;
    this.edtAmt = edtAmt;
    this.edtCollectionAmt = edtCollectionAmt;
    this.edtCollectionCurrency = edtCollectionCurrency;
    this.edtExchangeRate = edtExchangeRate;
    this.edtMob = edtMob;
    this.edtNameCp = edtNameCp;
    this.edtOtp = edtOtp;
    this.edtPayoutAmt = edtPayoutAmt;
    this.edtPayoutCurrency = edtPayoutCurrency;
    this.edtServiceChrg = edtServiceChrg;
    this.edtTransferChrg = edtTransferChrg;
    this.rdbGrpWallet = rdbGrpWallet;
    this.tAmt = tAmt;
    this.tOtp = tOtp;
    this.tRel = tRel;
    this.txtRemi = txtRemi;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalCashPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout parameters from,
    // so the root's layout_ attributes are not applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalCashPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout parameters for the root.
    // Attachment is always false here and is done by the next step instead, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.indo_nepal_cash_payout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalCashPayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for; after a break it still names the view that was
    // not found, which the code after the labeled block reads.
    int id;
    // Each lookup below leaves the block at the first null, so later views are not searched for.
    // For example, if edt_mob is absent, the five lookups before it succeed, id is set to
    // R.id.edt_mob, the break fires, and the exception names edt_mob even if later views are also
    // absent.
    missingId: {
      id = R.id.auto_rel_cp;
      // findChildViewById searches only the views below rootView and skips rootView itself, so an
      // ID placed on the root does not satisfy any of these lookups.
      AppCompatAutoCompleteTextView autoRelCp = ViewBindings.findChildViewById(rootView, id);
      if (autoRelCp == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_collection_amt;
      TextInputEditText edtCollectionAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtCollectionAmt == null) {
        break missingId;
      }

      id = R.id.edt_collection_currency;
      TextInputEditText edtCollectionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtCollectionCurrency == null) {
        break missingId;
      }

      id = R.id.edt_exchange_rate;
      TextInputEditText edtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (edtExchangeRate == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_name_cp;
      TextInputEditText edtNameCp = ViewBindings.findChildViewById(rootView, id);
      if (edtNameCp == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_payout_amt;
      TextInputEditText edtPayoutAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtPayoutAmt == null) {
        break missingId;
      }

      id = R.id.edt_payout_currency;
      TextInputEditText edtPayoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtPayoutCurrency == null) {
        break missingId;
      }

      id = R.id.edt_service_chrg;
      TextInputEditText edtServiceChrg = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceChrg == null) {
        break missingId;
      }

      id = R.id.edt_transfer_chrg;
      TextInputEditText edtTransferChrg = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferChrg == null) {
        break missingId;
      }

      id = R.id.rdbGrp_wallet;
      RadioGroup rdbGrpWallet = ViewBindings.findChildViewById(rootView, id);
      if (rdbGrpWallet == null) {
        break missingId;
      }

      // The TextInputLayouts are looked up by their own IDs, independently of the edit fields, so
      // holding both does not show which field each layout contains.
      id = R.id.t_amt;
      TextInputLayout tAmt = ViewBindings.findChildViewById(rootView, id);
      if (tAmt == null) {
        break missingId;
      }

      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.t_rel;
      TextInputLayout tRel = ViewBindings.findChildViewById(rootView, id);
      if (tRel == null) {
        break missingId;
      }

      id = R.id.txt_remi;
      TextView txtRemi = ViewBindings.findChildViewById(rootView, id);
      if (txtRemi == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so a missing view is reported
      // before a wrong root type; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new IndoNepalCashPayoutBinding((LinearLayout) rootView, autoRelCp, edtAmt,
          edtCollectionAmt, edtCollectionCurrency, edtExchangeRate, edtMob, edtNameCp, edtOtp,
          edtPayoutAmt, edtPayoutCurrency, edtServiceChrg, edtTransferChrg, rdbGrpWallet, tAmt,
          tOtp, tRel, txtRemi, wallet);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name, in the
    // form "com.pelmelor.business:id/edt_otp", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
