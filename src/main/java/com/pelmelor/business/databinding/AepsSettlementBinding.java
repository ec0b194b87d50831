/*
 * Holds direct references to the views of the aeps_settlement layout, so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which end in bind, or call bind on a view tree they already have. bind looks up
 * each required id in turn under the root and wraps the pb subtree in its own ProgressShowBinding.
 * Only after every lookup succeeds does it pass them all to the private constructor, and the first
 * absent id aborts with a NullPointerException naming it. Every field is final and set once, so a
 * built instance never changes which views it points to.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. The
 * constructor is private, so every instance comes from bind, and all its fields are then non-null.
 */
public final class AepsSettlementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * RelativeLayout, so a tree whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBank;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final MaterialButton btnUnverify;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final TextInputEditText edtAccName;

  @NonNull
  public final TextInputEditText edtAccno;

  @NonNull
  public final TextInputEditText edtAmtsettle;

  @NonNull
  public final TextInputEditText edtAmttran;

  @NonNull
  public final TextInputEditText edtBnkname;

  @NonNull
  public final TextInputEditText edtIfsc;

  @NonNull
  public final HorizontalScrollView hsVeri;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrB;

  @NonNull
  public final LinearLayout lnrBankSettle;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrVeriAcc;

  @NonNull
  public final LinearLayout lnrVerif;

  @NonNull
  public final LinearLayout lnrWtw;

  @NonNull
  public final LinearLayout lnrWtwshow;

  /**
   * Unlike the other fields, this is a nested binding built by ProgressShowBinding.bind over the
   * view with id pb. Views inside that subtree are reached through it rather than directly from
   * this class.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rdbtnImps;

  @NonNull
  public final RadioButton rdbtnNeft;

  @NonNull
  public final RadioGroup rdgrpWallets;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout relAfterveri;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final Spinner spnrAccType;

  @NonNull
  public final Spinner spnrRelAcc;

  @NonNull
  public final Spinner spnrd;

  @NonNull
  public final TextInputLayout tAamtran;

  @NonNull
  public final TextInputLayout tAamtsettle;

  @NonNull
  public final TextInputLayout tAccName;

  @NonNull
  public final TextInputLayout tAccNo;

  @NonNull
  public final TextInputLayout tBnkname;

  @NonNull
  public final TextInputLayout tIfsc;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtHeqad;

  @NonNull
  public final TextView txtIfscName;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameter order must match the argument order in the return statement of bind. Many
   * parameters share a type, so a swapped pair would still compile and silently point a field at
   * the wrong view.
   */
  private AepsSettlementBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnBank,
      @NonNull MaterialButton btnHistory, @NonNull MaterialButton btnTransfer,
      @NonNull MaterialButton btnUnverify, @NonNull MaterialButton btnUpdate,
      @NonNull MaterialButton btnVerify, @NonNull TextInputEditText edtAccName,
      @NonNull TextInputEditText edtAccno, @NonNull TextInputEditText edtAmtsettle,
      @NonNull TextInputEditText edtAmttran, @NonNull TextInputEditText edtBnkname,
      @NonNull TextInputEditText edtIfsc, @NonNull HorizontalScrollView hsVeri,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnrB, @NonNull LinearLayout lnrBankSettle,
      @NonNull RelativeLayout lnrTop, @NonNull LinearLayout lnrVeriAcc,
      @NonNull LinearLayout lnrVerif, @NonNull LinearLayout lnrWtw,
      @NonNull LinearLayout lnrWtwshow, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rdbtnImps, @NonNull RadioButton rdbtnNeft,
      @NonNull RadioGroup rdgrpWallets, @NonNull RelativeLayout rel1, @NonNull RelativeLayout rel2,
      @NonNull RelativeLayout relAfterveri, @NonNull Spinner spnr, @NonNull Spinner spnrAccType,
      @NonNull Spinner spnrRelAcc, @NonNull Spinner spnrd, @NonNull TextInputLayout tAamtran,
      @NonNull TextInputLayout tAamtsettle, @NonNull TextInputLayout tAccName,
      @NonNull TextInputLayout tAccNo, @NonNull TextInputLayout tBnkname,
      @NonNull TextInputLayout tIfsc, @NonNull TextView tt, @NonNull TextView tt1,
      @NonNull TextView txtBankName, @NonNull TextView txtCharges, @NonNull TextView txtHeqad,
      @NonNull TextView txtIfscName, @NonNull TextView txtNotiMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBank = btnBank;
    this.btnHistory = btnHistory;
    this.btnTransfer = btnTransfer;
    this.btnUnverify = btnUnverify;
    this.btnUpdate = btnUpdate;
    this.btnVerify = btnVerify;
    this.edtAccName = edtAccName;
    this.edtAccno = edtAccno;
    this.edtAmtsettle = edtAmtsettle;
    this.edtAmttran = edtAmttran;
    this.edtBnkname = edtBnkname;
    this.edtIfsc = edtIfsc;
    this.hsVeri = hsVeri;
    this.imgBack = imgBack;
    this.lnrB = lnrB;
    this.lnrBankSettle = lnrBankSettle;
    this.lnrTop = lnrTop;
    this.lnrVeriAcc = lnrVeriAcc;
    this.lnrVerif = lnrVerif;
    this.lnrWtw = lnrWtw;
    this.lnrWtwshow = lnrWtwshow;
    this.pb = pb;
    this.rdbtnImps = rdbtnImps;
    this.rdbtnNeft = rdbtnNeft;
    this.rdgrpWallets = rdgrpWallets;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.relAfterveri = relAfterveri;
    this.spnr = spnr;
    this.spnrAccType = spnrAccType;
    this.spnrRelAcc = spnrRelAcc;
    this.spnrd = spnrd;
    this.tAamtran = tAamtran;
    this.tAamtsettle = tAamtsettle;
    this.tAccName = tAccName;
    this.tAccNo = tAccNo;
    this.tBnkname = tBnkname;
    this.tIfsc = tIfsc;
    this.tt = tt;
    this.tt1 = tt1;
    this.txtBankName = txtBankName;
    this.txtCharges = txtCharges;
    this.txtHeqad = txtHeqad;
    this.txtIfscName = txtIfscName;
    this.txtNotiMsg = txtNotiMsg;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the
    // layout_ attributes on the layout's root element are not applied, and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done separately below so that root stays the layout's own root view, which bind
    // needs, rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.aeps_settlement, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before binding, so if bind throws for a missing id, the inflated
    // view remains attached to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout holding every id below.
   * Lookups run in field order and stop at the first one that is absent, so only that first
   * missing id is reported even if several are gone.
   */
  @NonNull
  public static AepsSettlementBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets each failed check jump past the return to the single throw after it,
    // so one throw site serves every id. The return inside the block is the only normal exit.
    missingId: {
      id = R.id.btn_bank;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // drives the break. The view type comes from the local variable's declared type, so a view
      // of a different class under this id fails with ClassCastException, not with the
      // missing-view exception.
      MaterialButton btnBank = ViewBindings.findChildViewById(rootView, id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btn_history;
      MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btn_unverify;
      MaterialButton btnUnverify = ViewBindings.findChildViewById(rootView, id);
      if (btnUnverify == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edt_acc_name;
      TextInputEditText edtAccName = ViewBindings.findChildViewById(rootView, id);
      if (edtAccName == null) {
        break missingId;
      }

      id = R.id.edt_accno;
      TextInputEditText edtAccno = ViewBindings.findChildViewById(rootView, id);
      if (edtAccno == null) {
        break missingId;
      }

      id = R.id.edt_amtsettle;
      TextInputEditText edtAmtsettle = ViewBindings.findChildViewById(rootView, id);
      if (edtAmtsettle == null) {
        break missingId;
      }

      id = R.id.edt_amttran;
      TextInputEditText edtAmttran = ViewBindings.findChildViewById(rootView, id);
      if (edtAmttran == null) {
        break missingId;
      }

      id = R.id.edt_bnkname;
      TextInputEditText edtBnkname = ViewBindings.findChildViewById(rootView, id);
      if (edtBnkname == null) {
        break missingId;
      }

      id = R.id.edt_ifsc;
      TextInputEditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (edtIfsc == null) {
        break missingId;
      }

      id = R.id.hs_veri;
      HorizontalScrollView hsVeri = ViewBindings.findChildViewById(rootView, id);
      if (hsVeri == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_b;
      LinearLayout lnrB = ViewBindings.findChildViewById(rootView, id);
      if (lnrB == null) {
        break missingId;
      }

      id = R.id.lnr_bank_settle;
      LinearLayout lnrBankSettle = ViewBindings.findChildViewById(rootView, id);
      if (lnrBankSettle == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnr_veri_acc;
      LinearLayout lnrVeriAcc = ViewBindings.findChildViewById(rootView, id);
      if (lnrVeriAcc == null) {
        break missingId;
      }

      id = R.id.lnr_verif;
      LinearLayout lnrVerif = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerif == null) {
        break missingId;
      }

      id = R.id.lnr_wtw;
      LinearLayout lnrWtw = ViewBindings.findChildViewById(rootView, id);
      if (lnrWtw == null) {
        break missingId;
      }

      id = R.id.lnr_wtwshow;
      LinearLayout lnrWtwshow = ViewBindings.findChildViewById(rootView, id);
      if (lnrWtwshow == null) {
        break missingId;
      }

      id = R.id.pb;
      // Held as a plain View because it is wrapped by its own binding class below instead of being
      // stored directly in a field.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Any exception from ProgressShowBinding.bind propagates from this line rather than from the
      // throw at the end of this method, because it happens outside the labeled block's break
      // path.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdbtn_imps;
      RadioButton rdbtnImps = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnImps == null) {
        break missingId;
      }

      id = R.id.rdbtn_neft;
      RadioButton rdbtnNeft = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnNeft == null) {
        break missingId;
      }

      id = R.id.rdgrp_wallets;
      RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel_afterveri;
      RelativeLayout relAfterveri = ViewBindings.findChildViewById(rootView, id);
      if (relAfterveri == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.spnr_acc_type;
      Spinner spnrAccType = ViewBindings.findChildViewById(rootView, id);
      if (spnrAccType == null) {
        break missingId;
      }

      id = R.id.spnr_rel_acc;
      Spinner spnrRelAcc = ViewBindings.findChildViewById(rootView, id);
      if (spnrRelAcc == null) {
        break missingId;
      }

      id = R.id.spnrd;
      Spinner spnrd = ViewBindings.findChildViewById(rootView, id);
      if (spnrd == null) {
        break missingId;
      }

      id = R.id.t_aamtran;
      TextInputLayout tAamtran = ViewBindings.findChildViewById(rootView, id);
      if (tAamtran == null) {
        break missingId;
      }

      id = R.id.t_aamtsettle;
      TextInputLayout tAamtsettle = ViewBindings.findChildViewById(rootView, id);
      if (tAamtsettle == null) {
        break missingId;
      }

      id = R.id.t_acc_name;
      TextInputLayout tAccName = ViewBindings.findChildViewById(rootView, id);
      if (tAccName == null) {
        break missingId;
      }

      id = R.id.t_acc_no;
      TextInputLayout tAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tAccNo == null) {
        break missingId;
      }

      id = R.id.t_bnkname;
      TextInputLayout tBnkname = ViewBindings.findChildViewById(rootView, id);
      if (tBnkname == null) {
        break missingId;
      }

      id = R.id.t_ifsc;
      TextInputLayout tIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tIfsc == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_charges;
      TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txt_heqad;
      TextView txtHeqad = ViewBindings.findChildViewById(rootView, id);
      if (txtHeqad == null) {
        break missingId;
      }

      id = R.id.txt_ifsc_name;
      TextView txtIfscName = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscName == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast to RelativeLayout is
      // where a tree with a different root type fails.
      return new AepsSettlementBinding((RelativeLayout) rootView, btnBank, btnHistory, btnTransfer,
          btnUnverify, btnUpdate, btnVerify, edtAccName, edtAccno, edtAmtsettle, edtAmttran,
          edtBnkname, edtIfsc, hsVeri, imgBack, lnrB, lnrBankSettle, lnrTop, lnrVeriAcc, lnrVerif,
          lnrWtw, lnrWtwshow, binding_pb, rdbtnImps, rdbtnNeft, rdgrpWallets, rel1, rel2,
          relAfterveri, spnr, spnrAccType, spnrRelAcc, spnrd, tAamtran, tAamtsettle, tAccName,
          tAccNo, tBnkname, tIfsc, tt, tt1, txtBankName, txtCharges, txtHeqad, txtIfscName,
          txtNotiMsg, txtTitle);
    }
    // At this point id still holds the lookup that returned null. getResourceName gives the full
    // form, for example "com.pelmelor.business:id/btn_bank" when btn_bank is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for the missing view even though nothing null was
    // dereferenced here. Callers of bind, or of the inflate methods that call it, receive this
    // exception type for an absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
