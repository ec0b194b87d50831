/*
 * Holds typed references to the views of the add_user_veri layout, so callers can reach those
 * views without looking each one up themselves. Both inflate overloads build the view tree from
 * R.layout.add_user_veri and hand it to bind. bind finds each required child by its id, wraps the
 * pb child in its own ProgressShowBinding, and passes everything to the private constructor. Every
 * field is final and set once, so the binding does not change after it is built. If any required
 * id is absent under the root, bind throws before an object is created, so a caller never receives
 * a partly filled binding.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Implementing ViewBinding exposes the layout's top view through getRoot. The class is final and
 * its only constructor is private, so instances come only from inflate or bind.
 */
public final class AddUserVeriBinding implements ViewBinding {
  /**
   * Holds the view that bind received, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final MaterialButton dbtnCancel;

  @NonNull
  public final TextInputEditText edtAccno;

  @NonNull
  public final TextInputEditText edtBacc;

  @NonNull
  public final TextInputEditText edtBbnkname;

  @NonNull
  public final TextInputEditText edtBconacc;

  @NonNull
  public final TextInputEditText edtBifsc;

  @NonNull
  public final TextInputEditText edtBname;

  @NonNull
  public final TextInputEditText edtBnkname;

  @NonNull
  public final TextInputEditText edtBrmob;

  @NonNull
  public final TextInputEditText edtConaccno;

  @NonNull
  public final TextInputEditText edtIfsc;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrBenife;

  @NonNull
  public final LinearLayout lnrRoot;

  /**
   * lnrSelect is typed as a RadioGroup even though its name starts like the LinearLayout fields.
   * The assignment in bind casts the found view to this type, so if the layout element's type
   * changes without this field changing, bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup lnrSelect;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrVerif;

  /**
   * Unlike the other fields, pb is a nested binding rather than a view. Its own children are
   * reached through pb, and its root is the view found under R.id.pb.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rdBtnBenifi;

  @NonNull
  public final RadioButton rdBtnVeri;

  /**
   * A second RadioGroup; it is looked up and checked on its own, independently of lnrSelect.
   */
  @NonNull
  public final RadioGroup rdgrpWallets;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final NestedScrollView scrlView;

  @NonNull
  public final TextInputLayout tAccNo;

  @NonNull
  public final TextInputLayout tBacc;

  @NonNull
  public final TextInputLayout tBbnkname;

  @NonNull
  public final TextInputLayout tBconacc;

  @NonNull
  public final TextInputLayout tBifsc;

  @NonNull
  public final TextInputLayout tBname;

  @NonNull
  public final TextInputLayout tBnkname;

  @NonNull
  public final TextInputLayout tBrmob;

  @NonNull
  public final TextInputLayout tConAccNo;

  @NonNull
  public final TextInputLayout tIfsc;

  @NonNull
  public final TextInputLayout tMob;

  @NonNull
  public final TextView txtBifscName;

  @NonNull
  public final TextView txtIfscName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Held as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View vBtmGap;

  /**
   * Only stores views that have already been checked. Only bind calls this, and only after every
   * lookup has succeeded, so none of the arguments is null.
   */
  private AddUserVeriBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnVerify,
      @NonNull MaterialButton dbtnCancel, @NonNull TextInputEditText edtAccno,
      @NonNull TextInputEditText edtBacc, @NonNull TextInputEditText edtBbnkname,
      @NonNull TextInputEditText edtBconacc, @NonNull TextInputEditText edtBifsc,
      @NonNull TextInputEditText edtBname, @NonNull TextInputEditText edtBnkname,
      @NonNull TextInputEditText edtBrmob, @NonNull TextInputEditText edtConaccno,
      @NonNull TextInputEditText edtIfsc, @NonNull TextInputEditText edtMob,
      @NonNull ImageView imgCross, @NonNull LinearLayout lnrAction, @NonNull LinearLayout lnrBenife,
      @NonNull LinearLayout lnrRoot, @NonNull RadioGroup lnrSelect,
      @NonNull RelativeLayout lnrTop, @NonNull LinearLayout lnrVerif, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rdBtnBenifi, @NonNull RadioButton rdBtnVeri,
      @NonNull RadioGroup rdgrpWallets, @NonNull RelativeLayout relBottom,
      @NonNull NestedScrollView scrlView, @NonNull TextInputLayout tAccNo,
      @NonNull TextInputLayout tBacc, @NonNull TextInputLayout tBbnkname,
      @NonNull TextInputLayout tBconacc, @NonNull TextInputLayout tBifsc,
      @NonNull TextInputLayout tBname, @NonNull TextInputLayout tBnkname,
      @NonNull TextInputLayout tBrmob, @NonNull TextInputLayout tConAccNo,
      @NonNull TextInputLayout tIfsc, @NonNull TextInputLayout tMob,
      @NonNull TextView txtBifscName, @NonNull TextView txtIfscName, @NonNull TextView txtName,
      @NonNull TextView txtTitle, @NonNull View vBtmGap) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.dbtnCancel = dbtnCancel;
    this.edtAccno = edtAccno;
    this.edtBacc = edtBacc;
    this.edtBbnkname = edtBbnkname;
    this.edtBconacc = edtBconacc;
    this.edtBifsc = edtBifsc;
    this.edtBname = edtBname;
    this.edtBnkname = edtBnkname;
    this.edtBrmob = edtBrmob;
    this.edtConaccno = edtConaccno;
    this.edtIfsc = edtIfsc;
    this.edtMob = edtMob;
    this.imgCross = imgCross;
    this.lnrAction = lnrAction;
    this.lnrBenife = lnrBenife;
    this.lnrRoot = lnrRoot;
    this.lnrSelect = lnrSelect;
    this.lnrTop = lnrTop;
    this.lnrVerif = lnrVerif;
    this.pb = pb;
    this.rdBtnBenifi = rdBtnBenifi;
    this.rdBtnVeri = rdBtnVeri;
    this.rdgrpWallets = rdgrpWallets;
    this.relBottom = relBottom;
    this.scrlView = scrlView;
    this.tAccNo = tAccNo;
    this.tBacc = tBacc;
    this.tBbnkname = tBbnkname;
    this.tBconacc = tBconacc;
    this.tBifsc = tBifsc;
    this.tBname = tBname;
    this.tBnkname = tBnkname;
    this.tBrmob = tBrmob;
    this.tConAccNo = tConAccNo;
    this.tIfsc = tIfsc;
    this.tMob = tMob;
    this.txtBifscName = txtBifscName;
    this.txtIfscName = txtIfscName;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.vBtmGap = vBtmGap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUserVeriBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to produce layout params for. Use the three-argument form when the view will go
    // into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AddUserVeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps the returned view as the layout's own root.
    // LayoutInflater.inflate returns the parent instead when told to attach, and bind needs the
    // RelativeLayout itself. The parent is still passed so that the root's layout params are built
    // for that parent's type.
    View root = inflater.inflate(R.layout.add_user_veri, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id, in a fixed order, and builds the binding only if
   * all of them exist.
   */
  @NonNull
  public static AddUserVeriBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The labeled block gives every failed lookup a single exit: break missingId skips the return
    // and falls through to the error code, so the missing-view handling is written only once.
    missingId: {
      // Each step assigns id before the lookup. That order is what lets the error message name the
      // view that was actually missing. Lookups after the first missing one are never attempted.
      id = R.id.btn_verify;
      // findChildViewById searches only the views below rootView, not rootView itself, and yields
      // null when no descendant has the id.
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.dbtn_cancel;
      MaterialButton dbtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dbtnCancel == null) {
        break missingId;
      }

      id = R.id.edt_accno;
      TextInputEditText edtAccno = ViewBindings.findChildViewById(rootView, id);
      if (edtAccno == null) {
        break missingId;
      }

      id = R.id.edt_bacc;
      TextInputEditText edtBacc = ViewBindings.findChildViewById(rootView, id);
      if (edtBacc == null) {
        break missingId;
      }

      id = R.id.edt_bbnkname;
      TextInputEditText edtBbnkname = ViewBindings.findChildViewById(rootView, id);
      if (edtBbnkname == null) {
        break missingId;
      }

      id = R.id.edt_bconacc;
      TextInputEditText edtBconacc = ViewBindings.findChildViewById(rootView, id);
      if (edtBconacc == null) {
        break missingId;
      }

      id = R.id.edt_bifsc;
      TextInputEditText edtBifsc = ViewBindings.findChildViewById(rootView, id);
      if (edtBifsc == null) {
        break missingId;
      }

      id = R.id.edt_bname;
      TextInputEditText edtBname = ViewBindings.findChildViewById(rootView, id);
      if (edtBname == null) {
        break missingId;
      }

      id = R.id.edt_bnkname;
      TextInputEditText edtBnkname = ViewBindings.findChildViewById(rootView, id);
      if (edtBnkname == null) {
        break missingId;
      }

      id = R.id.edt_brmob;
      TextInputEditText edtBrmob = ViewBindings.findChildViewById(rootView, id);
      if (edtBrmob == null) {
        break missingId;
      }

      id = R.id.edt_conaccno;
      TextInputEditText edtConaccno = ViewBindings.findChildViewById(rootView, id);
      if (edtConaccno == null) {
        break missingId;
      }

      id = R.id.edt_ifsc;
      TextInputEditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (edtIfsc == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnr_benife;
      LinearLayout lnrBenife = ViewBindings.findChildViewById(rootView, id);
      if (lnrBenife == null) {
        break missingId;
      }

      id = R.id.lnr_root;
      LinearLayout lnrRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnrRoot == null) {
        break missingId;
      }

      id = R.id.lnr_select;
      RadioGroup lnrSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelect == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnr_verif;
      LinearLayout lnrVerif = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerif == null) {
        break missingId;
      }

      id = R.id.pb;
      // pb is first found as a plain View and only then wrapped. The null check must come before
      // ProgressShowBinding.bind, which is given this view as its root.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Anything
      // ProgressShowBinding.bind throws propagates from here, before the remaining lookups run.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdBtn_benifi;
      RadioButton rdBtnBenifi = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnBenifi == null) {
        break missingId;
      }

      id = R.id.rdBtn_veri;
      RadioButton rdBtnVeri = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnVeri == null) {
        break missingId;
      }

      id = R.id.rdgrp_wallets;
      RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.scrl_view;
      NestedScrollView scrlView = ViewBindings.findChildViewById(rootView, id);
      if (scrlView == null) {
        break missingId;
      }

      id = R.id.t_acc_no;
      TextInputLayout tAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tAccNo == null) {
        break missingId;
      }

      id = R.id.t_bacc;
      TextInputLayout tBacc = ViewBindings.findChildViewById(rootView, id);
      if (tBacc == null) {
        break missingId;
      }

      id = R.id.t_bbnkname;
      TextInputLayout tBbnkname = ViewBindings.findChildViewById(rootView, id);
      if (tBbnkname == null) {
        break missingId;
      }

      id = R.id.t_bconacc;
      TextInputLayout tBconacc = ViewBindings.findChildViewById(rootView, id);
      if (tBconacc == null) {
        break missingId;
      }

      id = R.id.t_bifsc;
      TextInputLayout tBifsc = ViewBindings.findChildViewById(rootView, id);
      if (tBifsc == null) {
        break missingId;
      }

      id = R.id.t_bname;
      TextInputLayout tBname = ViewBindings.findChildViewById(rootView, id);
      if (tBname == null) {
        break missingId;
      }

      id = R.id.t_bnkname;
      TextInputLayout tBnkname = ViewBindings.findChildViewById(rootView, id);
      if (tBnkname == null) {
        break missingId;
      }

      id = R.id.t_brmob;
      TextInputLayout tBrmob = ViewBindings.findChildViewById(rootView, id);
      if (tBrmob == null) {
        break missingId;
      }

      id = R.id.t_con_acc_no;
      TextInputLayout tConAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tConAccNo == null) {
        break missingId;
      }

      id = R.id.t_ifsc;
      TextInputLayout tIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tIfsc == null) {
        break missingId;
      }

      id = R.id.t_mob;
      TextInputLayout tMob = ViewBindings.findChildViewById(rootView, id);
      if (tMob == null) {
        break missingId;
      }

      id = R.id.txt_bifsc_name;
      TextView txtBifscName = ViewBindings.findChildViewById(rootView, id);
      if (txtBifscName == null) {
        break missingId;
      }

      id = R.id.txt_ifsc_name;
      TextView txtIfscName = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_btm_gap;
      // This is the last lookup. Because the variable is a plain View, any view type under
      // v_btm_gap passes.
      View vBtmGap = ViewBindings.findChildViewById(rootView, id);
      if (vBtmGap == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups returned non-null views. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new AddUserVeriBinding((RelativeLayout) rootView, btnVerify, dbtnCancel, edtAccno,
          edtBacc, edtBbnkname, edtBconacc, edtBifsc, edtBname, edtBnkname, edtBrmob, edtConaccno,
          edtIfsc, edtMob, imgCross, lnrAction, lnrBenife, lnrRoot, lnrSelect, lnrTop, lnrVerif,
          binding_pb, rdBtnBenifi, rdBtnVeri, rdgrpWallets, relBottom, scrlView, tAccNo, tBacc,
          tBbnkname, tBconacc, tBifsc, tBname, tBnkname, tBrmob, tConAccNo, tIfsc, tMob,
          txtBifscName, txtIfscName, txtName, txtTitle, vBtmGap);
    }
    // Turns the failed int id back into its resource name for the message. For example, if the
    // edt_mob lookup returned null, the name takes the form package:id/edt_mob.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying that name instead of returning null, so callers of
    // inflate or bind never need to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
