/*
 * Binds the rec_transaction_ui layout to thirty typed fields under a CardView root: six
 * MaterialButtons, two EditTexts, two ImageViews, eight LinearLayouts, two RelativeLayouts and ten
 * TextViews. inflate builds the tree and hands it to bind, which resolves every id in alphabetical
 * order and passes the results to the private constructor in that same order. A binding therefore
 * exists only when all thirty lookups succeed; otherwise bind throws, naming the first id not
 * found. Callers reach the views through the fields and must attach getRoot() themselves when they
 * inflated without a parent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class RecTransactionUiBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the given root to CardView; a root of any other type fails
   * that cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnAddBeneficiary;

  @NonNull
  public final MaterialButton btnAddExistingBeneficiary;

  /**
   * Typed TextView although its id starts with btn_, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnDeactivate;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final MaterialButton btnYesbankPay;

  /**
   * A LinearLayout child with id card_view, separate from the CardView root returned by getRoot.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * Bound to a different id than edtYesbankPayoutAmt, so text read from one never reflects the
   * other.
   */
  @NonNull
  public final EditText edtPayoutAmt;

  @NonNull
  public final EditText edtYesbankPayoutAmt;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView imgVerifiedYes;

  /**
   * Bound from id lnr_; the field name drops the trailing underscore, so search the layout for
   * lnr_ rather than lnr.
   */
  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrActionYesbank;

  @NonNull
  public final LinearLayout lnrDelete;

  @NonNull
  public final LinearLayout lnrVerified;

  @NonNull
  public final LinearLayout lnrVerifiedYes;

  @NonNull
  public final RelativeLayout relPay;

  /**
   * Typed LinearLayout, unlike relPay and relYesbankPay, so RelativeLayout methods do not apply to
   * it.
   */
  @NonNull
  public final LinearLayout relSearch;

  @NonNull
  public final RelativeLayout relYesbankPay;

  @NonNull
  public final TextView txtAccno;

  @NonNull
  public final TextView txtBnkname;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSr;

  @NonNull
  public final TextView txtVeri;

  @NonNull
  public final TextView txtVeriName;

  @NonNull
  public final TextView txtVerified;

  @NonNull
  public final TextView txtVerifiedYes;

  /**
   * Private, so only bind can build an instance; ten TextView and eight LinearLayout parameters
   * share types, so a swapped argument in bind would compile yet point a field at the wrong view.
   */
  private RecTransactionUiBinding(@NonNull CardView rootView, @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnAddBeneficiary, @NonNull MaterialButton btnAddExistingBeneficiary,
      @NonNull TextView btnDeactivate, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnVerify, @NonNull MaterialButton btnYesbankPay,
      @NonNull LinearLayout cardView, @NonNull EditText edtPayoutAmt,
      @NonNull EditText edtYesbankPayoutAmt, @NonNull ImageView imgVerified,
      @NonNull ImageView imgVerifiedYes, @NonNull LinearLayout lnr, @NonNull LinearLayout lnrAction,
      @NonNull LinearLayout lnrActionYesbank, @NonNull LinearLayout lnrDelete,
      @NonNull LinearLayout lnrVerified, @NonNull LinearLayout lnrVerifiedYes,
      @NonNull RelativeLayout relPay, @NonNull LinearLayout relSearch,
      @NonNull RelativeLayout relYesbankPay, @NonNull TextView txtAccno,
      @NonNull TextView txtBnkname, @NonNull TextView txtIfsc, @NonNull TextView txtName,
      @NonNull TextView txtSr, @NonNull TextView txtVeri, @NonNull TextView txtVeriName,
      @NonNull TextView txtVerified, @NonNull TextView txtVerifiedYes) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnAddBeneficiary = btnAddBeneficiary;
    this.btnAddExistingBeneficiary = btnAddExistingBeneficiary;
    this.btnDeactivate = btnDeactivate;
    this.btnPay = btnPay;
    this.btnVerify = btnVerify;
    this.btnYesbankPay = btnYesbankPay;
    this.cardView = cardView;
    this.edtPayoutAmt = edtPayoutAmt;
    this.edtYesbankPayoutAmt = edtYesbankPayoutAmt;
    this.imgVerified = imgVerified;
    this.imgVerifiedYes = imgVerifiedYes;
    this.lnr = lnr;
    this.lnrAction = lnrAction;
    this.lnrActionYesbank = lnrActionYesbank;
    this.lnrDelete = lnrDelete;
    this.lnrVerified = lnrVerified;
    this.lnrVerifiedYes = lnrVerifiedYes;
    this.relPay = relPay;
    this.relSearch = relSearch;
    this.relYesbankPay = relYesbankPay;
    this.txtAccno = txtAccno;
    this.txtBnkname = txtBnkname;
    this.txtIfsc = txtIfsc;
    this.txtName = txtName;
    this.txtSr = txtSr;
    this.txtVeri = txtVeri;
    this.txtVeriName = txtVeriName;
    this.txtVerified = txtVerified;
    this.txtVerifiedYes = txtVerifiedYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecTransactionUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: with no parent the root gets no container layout params, and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecTransactionUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the root; attaching is left to addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rec_transaction_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecTransactionUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Thirty lookups, alphabetical by id name; id is reassigned before each so a break carries
    // exactly the failed one, e.g. if img_verified and txt_sr are both absent, the eleventh check
    // breaks and img_verified is named.
    missingId: {
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_add_beneficiary;
      MaterialButton btnAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.btn_add_existing_beneficiary;
      MaterialButton btnAddExistingBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExistingBeneficiary == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      // Assigned to a TextView local, so the view with id btn_deactivate may be any TextView
      // subclass, a button included; a non-TextView there throws ClassCastException at this
      // assignment rather than the missing-view error below.
      TextView btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btn_yesbank_pay;
      MaterialButton btnYesbankPay = ViewBindings.findChildViewById(rootView, id);
      if (btnYesbankPay == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Finds the child with id card_view; the CardView root comes from the rootView argument, not
      // from any lookup.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edt_payout_amt;
      EditText edtPayoutAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtPayoutAmt == null) {
        break missingId;
      }

      id = R.id.edt_yesbank_payout_amt;
      EditText edtYesbankPayoutAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtYesbankPayoutAmt == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.img_verified_yes;
      ImageView imgVerifiedYes = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedYes == null) {
        break missingId;
      }

      id = R.id.lnr_;
      LinearLayout lnr = ViewBindings.findChildViewById(rootView, id);
      if (lnr == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnr_action_yesbank;
      LinearLayout lnrActionYesbank = ViewBindings.findChildViewById(rootView, id);
      if (lnrActionYesbank == null) {
        break missingId;
      }

      id = R.id.lnr_delete;
      LinearLayout lnrDelete = ViewBindings.findChildViewById(rootView, id);
      if (lnrDelete == null) {
        break missingId;
      }

      id = R.id.lnr_verified;
      LinearLayout lnrVerified = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerified == null) {
        break missingId;
      }

      id = R.id.lnr_verified_yes;
      LinearLayout lnrVerifiedYes = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerifiedYes == null) {
        break missingId;
      }

      id = R.id.rel_pay;
      RelativeLayout relPay = ViewBindings.findChildViewById(rootView, id);
      if (relPay == null) {
        break missingId;
      }

      // rel_search is taken as a LinearLayout between two RelativeLayout lookups; if that view
      // were a RelativeLayout that is not a LinearLayout, this assignment would throw
      // ClassCastException.
      id = R.id.rel_search;
      LinearLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.rel_yesbank_pay;
      RelativeLayout relYesbankPay = ViewBindings.findChildViewById(rootView, id);
      if (relYesbankPay == null) {
        break missingId;
      }

      id = R.id.txt_accno;
      TextView txtAccno = ViewBindings.findChildViewById(rootView, id);
      if (txtAccno == null) {
        break missingId;
      }

      id = R.id.txt_bnkname;
      TextView txtBnkname = ViewBindings.findChildViewById(rootView, id);
      if (txtBnkname == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sr;
      TextView txtSr = ViewBindings.findChildViewById(rootView, id);
      if (txtSr == null) {
        break missingId;
      }

      id = R.id.txt_veri;
      TextView txtVeri = ViewBindings.findChildViewById(rootView, id);
      if (txtVeri == null) {
        break missingId;
      }

      id = R.id.txt_veri_name;
      TextView txtVeriName = ViewBindings.findChildViewById(rootView, id);
      if (txtVeriName == null) {
        break missingId;
      }

      id = R.id.txt_verified;
      TextView txtVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtVerified == null) {
        break missingId;
      }

      id = R.id.txt_verified_yes;
      TextView txtVerifiedYes = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifiedYes == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; fields, parameters and lookups
      // all follow the same alphabetical order, so a new view belongs at the same position in
      // each.
      return new RecTransactionUiBinding((CardView) rootView, btnActivate, btnAddBeneficiary,
          btnAddExistingBeneficiary, btnDeactivate, btnPay, btnVerify, btnYesbankPay, cardView,
          edtPayoutAmt, edtYesbankPayoutAmt, imgVerified, imgVerifiedYes, lnr, lnrAction,
          lnrActionYesbank, lnrDelete, lnrVerified, lnrVerifiedYes, relPay, relSearch,
          relYesbankPay, txtAccno, txtBnkname, txtIfsc, txtName, txtSr, txtVeri, txtVeriName,
          txtVerified, txtVerifiedYes);
    }
    // getResourceName yields a name of the form package:id/entry, so the message identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
