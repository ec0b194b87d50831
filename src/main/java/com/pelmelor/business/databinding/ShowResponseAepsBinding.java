/*
 * Holds typed references to the views with ids in the show_response_aeps layout, so callers can
 * read and fill them without their own lookups. Either inflate method builds the view tree and
 * hands it to bind, which looks up thirty-five children by id, wraps the included share section in
 * its own LayoutShareBinding, and only then calls the private constructor. If any lookup fails,
 * bind stops at once and throws a NullPointerException naming that id, so a returned binding never
 * holds a null field. All fields are final and set once, so a binding stays tied to the tree it
 * was bound to.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so code written for any binding can reach this layout through getRoot
 * alone; the constructor is private, so instances come only from bind.
 */
public final class ShowResponseAepsBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; bind casts whatever view it is given
   * to LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avb;

  @NonNull
  public final MaterialButton btnOkShow;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextView dd;

  @NonNull
  public final TextView discriptionTxt;

  @NonNull
  public final TextView discriptionTxt2;

  @NonNull
  public final ImageView ivDefaultBank;

  @NonNull
  public final LinearLayout llAadhaarNo;

  @NonNull
  public final LinearLayout llBankname;

  @NonNull
  public final LinearLayout llClientRefNo;

  @NonNull
  public final LinearLayout llShopname;

  @NonNull
  public final LinearLayout lnrAmt;

  @NonNull
  public final LinearLayout lnrRecord;

  /**
   * Unlike the other fields this is a nested binding rather than a view: bind finds the included
   * view with id lnr_shareOption and passes it to LayoutShareBinding.bind, so the share section's
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutShareBinding lnrShareOption;

  @NonNull
  public final LinearLayout lnrUi;

  @NonNull
  public final LinearLayout lnrUiRoot;

  @NonNull
  public final TextView ttBankname;

  @NonNull
  public final TextView ttShopname;

  @NonNull
  public final TextView ttid;

  @NonNull
  public final TextView tvAadhaarNo;

  @NonNull
  public final TextView tvClientRefNo;

  @NonNull
  public final TextView txtAadhaarNo;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtAmtt;

  @NonNull
  public final TextView txtAvailBal;

  @NonNull
  public final TextView txtBankname;

  @NonNull
  public final TextView txtClientRefNo;

  @NonNull
  public final TextView txtDateTym;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReco;

  @NonNull
  public final TextView txtShopnname;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTranMode;

  /**
   * Typed as plain View, so callers needing methods of a subclass must cast it themselves.
   */
  @NonNull
  public final View vReco;

  /**
   * Because many arguments share a type, a reordered call would still compile but store the wrong
   * views; the order here must match the call in bind.
   */
  private ShowResponseAepsBinding(@NonNull LinearLayout rootView, @NonNull TextView avb,
      @NonNull MaterialButton btnOkShow, @NonNull MaterialButton btnShare, @NonNull TextView dd,
      @NonNull TextView discriptionTxt, @NonNull TextView discriptionTxt2,
      @NonNull ImageView ivDefaultBank, @NonNull LinearLayout llAadhaarNo,
      @NonNull LinearLayout llBankname, @NonNull LinearLayout llClientRefNo,
      @NonNull LinearLayout llShopname, @NonNull LinearLayout lnrAmt,
      @NonNull LinearLayout lnrRecord, @NonNull LayoutShareBinding lnrShareOption,
      @NonNull LinearLayout lnrUi, @NonNull LinearLayout lnrUiRoot, @NonNull TextView ttBankname,
      @NonNull TextView ttShopname, @NonNull TextView ttid, @NonNull TextView tvAadhaarNo,
      @NonNull TextView tvClientRefNo, @NonNull TextView txtAadhaarNo, @NonNull TextView txtAmt,
      @NonNull TextView txtAmtt, @NonNull TextView txtAvailBal, @NonNull TextView txtBankname,
      @NonNull TextView txtClientRefNo, @NonNull TextView txtDateTym, @NonNull TextView txtMob,
      @NonNull TextView txtName, @NonNull TextView txtReco, @NonNull TextView txtShopnname,
      @NonNull TextView txtStatus, @NonNull TextView txtTranMode, @NonNull View vReco) {
    // Each assignment copies a reference only; the views stay in the inflated tree, so changes
    // made through these fields show in that tree.
    this.rootView = rootView;
    this.avb = avb;
    this.btnOkShow = btnOkShow;
    this.btnShare = btnShare;
    this.dd = dd;
    this.discriptionTxt = discriptionTxt;
    this.discriptionTxt2 = discriptionTxt2;
    this.ivDefaultBank = ivDefaultBank;
    this.llAadhaarNo = llAadhaarNo;
    this.llBankname = llBankname;
    this.llClientRefNo = llClientRefNo;
    this.llShopname = llShopname;
    this.lnrAmt = lnrAmt;
    this.lnrRecord = lnrRecord;
    this.lnrShareOption = lnrShareOption;
    this.lnrUi = lnrUi;
    this.lnrUiRoot = lnrUiRoot;
    this.ttBankname = ttBankname;
    this.ttShopname = ttShopname;
    this.ttid = ttid;
    this.tvAadhaarNo = tvAadhaarNo;
    this.tvClientRefNo = tvClientRefNo;
    this.txtAadhaarNo = txtAadhaarNo;
    this.txtAmt = txtAmt;
    this.txtAmtt = txtAmtt;
    this.txtAvailBal = txtAvailBal;
    this.txtBankname = txtBankname;
    this.txtClientRefNo = txtClientRefNo;
    this.txtDateTym = txtDateTym;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtReco = txtReco;
    this.txtShopnname = txtShopnname;
    this.txtStatus = txtStatus;
    this.txtTranMode = txtTranMode;
    this.vReco = vReco;
  }

  /**
   * Returns the same view bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a container are not applied and
   * the tree is not attached anywhere.
   */
  @NonNull
  public static ShowResponseAepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowResponseAepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters from the root's layout attributes, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.show_response_aeps, parent, false);
    // With attachToParent true the caller must give a non-null parent, or addView throws a
    // NullPointerException; the tree is added before bind runs, so if bind throws the tree stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere from the same layout, checking each required child in
   * turn.
   */
  @NonNull
  public static ShowResponseAepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still names the missing view; only a run through every step reaches the
    // return inside.
    missingId: {
      id = R.id.avb;
      // findChildViewById returns null when nothing with this id lies beneath rootView; the result
      // is assigned to the declared type, so a view of another class carrying this id throws a
      // ClassCastException instead of breaking out.
      TextView avb = ViewBindings.findChildViewById(rootView, id);
      if (avb == null) {
        break missingId;
      }

      id = R.id.btn_ok_show;
      MaterialButton btnOkShow = ViewBindings.findChildViewById(rootView, id);
      if (btnOkShow == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.discription_txt;
      TextView discriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (discriptionTxt == null) {
        break missingId;
      }

      id = R.id.discription_txt2;
      TextView discriptionTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (discriptionTxt2 == null) {
        break missingId;
      }

      id = R.id.iv_default_bank;
      ImageView ivDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultBank == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar_no;
      LinearLayout llAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaarNo == null) {
        break missingId;
      }

      id = R.id.ll_bankname;
      LinearLayout llBankname = ViewBindings.findChildViewById(rootView, id);
      if (llBankname == null) {
        break missingId;
      }

      id = R.id.ll_client_ref_no;
      LinearLayout llClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (llClientRefNo == null) {
        break missingId;
      }

      id = R.id.ll_shopname;
      LinearLayout llShopname = ViewBindings.findChildViewById(rootView, id);
      if (llShopname == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.lnr_record;
      LinearLayout lnrRecord = ViewBindings.findChildViewById(rootView, id);
      if (lnrRecord == null) {
        break missingId;
      }

      id = R.id.lnr_shareOption;
      // Looked up as plain View because it is the root of an included layout, which is then bound
      // as a whole.
      View lnrShareOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareOption == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before
      // lnr_ui and later ids are checked.
      LayoutShareBinding binding_lnrShareOption = LayoutShareBinding.bind(lnrShareOption);

      id = R.id.lnr_ui;
      LinearLayout lnrUi = ViewBindings.findChildViewById(rootView, id);
      if (lnrUi == null) {
        break missingId;
      }

      id = R.id.lnr_ui_root;
      LinearLayout lnrUiRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnrUiRoot == null) {
        break missingId;
      }

      id = R.id.tt_bankname;
      TextView ttBankname = ViewBindings.findChildViewById(rootView, id);
      if (ttBankname == null) {
        break missingId;
      }

      id = R.id.tt_shopname;
      TextView ttShopname = ViewBindings.findChildViewById(rootView, id);
      if (ttShopname == null) {
        break missingId;
      }

      id = R.id.ttid;
      TextView ttid = ViewBindings.findChildViewById(rootView, id);
      if (ttid == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_no;
      TextView tvAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tv_client_ref_no;
      TextView tvClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClientRefNo == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_no;
      TextView txtAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarNo == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_amtt;
      TextView txtAmtt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtt == null) {
        break missingId;
      }

      id = R.id.txt_avail_bal;
      TextView txtAvailBal = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailBal == null) {
        break missingId;
      }

      id = R.id.txt_bankname;
      TextView txtBankname = ViewBindings.findChildViewById(rootView, id);
      if (txtBankname == null) {
        break missingId;
      }

      id = R.id.txt_client_ref_no;
      TextView txtClientRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtClientRefNo == null) {
        break missingId;
      }

      id = R.id.txt_date_tym;
      TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTym == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_reco;
      TextView txtReco = ViewBindings.findChildViewById(rootView, id);
      if (txtReco == null) {
        break missingId;
      }

      id = R.id.txt_shopnname;
      TextView txtShopnname = ViewBindings.findChildViewById(rootView, id);
      if (txtShopnname == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_tran_mode;
      TextView txtTranMode = ViewBindings.findChildViewById(rootView, id);
      if (txtTranMode == null) {
        break missingId;
      }

      // The last check; like lnr_shareOption it is looked up as plain View, but it is stored
      // directly with no further binding.
      id = R.id.v_reco;
      View vReco = ViewBindings.findChildViewById(rootView, id);
      if (vReco == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded; the constructor receives the nested
      // binding, not the raw included view.
      return new ShowResponseAepsBinding((LinearLayout) rootView, avb, btnOkShow, btnShare, dd,
          discriptionTxt, discriptionTxt2, ivDefaultBank, llAadhaarNo, llBankname, llClientRefNo,
          llShopname, lnrAmt, lnrRecord, binding_lnrShareOption, lnrUi, lnrUiRoot, ttBankname,
          ttShopname, ttid, tvAadhaarNo, tvClientRefNo, txtAadhaarNo, txtAmt, txtAmtt, txtAvailBal,
          txtBankname, txtClientRefNo, txtDateTym, txtMob, txtName, txtReco, txtShopnname,
          txtStatus, txtTranMode, vReco);
    }
    // Turns the numeric id left by the failing step into its resource name, in the form
    // package:id/entry; for example, a tree without btn_share stops at the third step with id
    // equal to R.id.btn_share, so the message ends in id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later ids are never looked up, so supplying one
    // view can reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
