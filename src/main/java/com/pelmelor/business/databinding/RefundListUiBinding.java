/*
 * Binds the refund_list_ui layout, whose root is a LinearLayout, to one typed field per view, so
 * code that fills this layout can reach its button, containers and text views directly. inflate
 * builds the tree and hands its root to bind. bind looks up the children by id in a fixed order,
 * stops at the first absent one, and otherwise passes everything to the private constructor. The
 * root is exposed twice, through getRoot and through cardView, which are the same object.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

/**
 * Each public field is a view of the inflated layout, exposed without getters; all are set once in
 * the constructor and are non-null once bind returns.
 */
public final class RefundListUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefund;

  /**
   * Refers to the root view itself, not a child; bind assigns it by casting rootView instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  @NonNull
  public final LinearLayout lnr4;

  @NonNull
  public final LinearLayout lnrRecTop;

  @NonNull
  public final RelativeLayout relInfoo;

  @NonNull
  public final TextView txtAccno;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtBnkname;

  @NonNull
  public final TextView txtBr;

  @NonNull
  public final TextView txtCustname;

  @NonNull
  public final TextView txtDt;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final TextView txtIname;

  @NonNull
  public final TextView txtProId;

  @NonNull
  public final TextView txtReciname;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtTranId;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWalletid;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View v;

  /**
   * Private, with bind as its one caller, so every argument has passed its null check; cardView
   * and rootView arrive as the same object.
   */
  private RefundListUiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRefund,
      @NonNull LinearLayout cardView, @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
      @NonNull LinearLayout lnr3, @NonNull LinearLayout lnr4, @NonNull LinearLayout lnrRecTop,
      @NonNull RelativeLayout relInfoo, @NonNull TextView txtAccno, @NonNull TextView txtAmt,
      @NonNull TextView txtBnkname, @NonNull TextView txtBr, @NonNull TextView txtCustname,
      @NonNull TextView txtDt, @NonNull TextView txtIfsc, @NonNull TextView txtIname,
      @NonNull TextView txtProId, @NonNull TextView txtReciname, @NonNull TextView txtReqId,
      @NonNull TextView txtTranId, @NonNull TextView txtType, @NonNull TextView txtWalletid,
      @NonNull View v) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.cardView = cardView;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.lnr4 = lnr4;
    this.lnrRecTop = lnrRecTop;
    this.relInfoo = relInfoo;
    this.txtAccno = txtAccno;
    this.txtAmt = txtAmt;
    this.txtBnkname = txtBnkname;
    this.txtBr = txtBr;
    this.txtCustname = txtCustname;
    this.txtDt = txtDt;
    this.txtIfsc = txtIfsc;
    this.txtIname = txtIname;
    this.txtProId = txtProId;
    this.txtReciname = txtReciname;
    this.txtReqId = txtReqId;
    this.txtTranId = txtTranId;
    this.txtType = txtType;
    this.txtWalletid = txtWalletid;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundListUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, the form used for a standalone layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is this layout's root, which bind needs;
    // the parent only lends its LayoutParams.
    View root = inflater.inflate(R.layout.refund_list_ui, parent, false);
    if (attachToParent) {
      // Attached here instead of by the inflater so root stays the layout's own root; a null
      // parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundListUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Control reaches the exception below only through a break; a complete set of lookups returns
    // from inside the block.
    missingId: {
      id = R.id.btn_refund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers views beneath
      // rootView, not rootView itself; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.lnr_1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr_2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.lnr_3;
      LinearLayout lnr3 = ViewBindings.findChildViewById(rootView, id);
      if (lnr3 == null) {
        break missingId;
      }

      id = R.id.lnr_4;
      LinearLayout lnr4 = ViewBindings.findChildViewById(rootView, id);
      if (lnr4 == null) {
        break missingId;
      }

      id = R.id.lnr_rec_top;
      LinearLayout lnrRecTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrRecTop == null) {
        break missingId;
      }

      id = R.id.rel_infoo;
      RelativeLayout relInfoo = ViewBindings.findChildViewById(rootView, id);
      if (relInfoo == null) {
        break missingId;
      }

      id = R.id.txt_accno;
      TextView txtAccno = ViewBindings.findChildViewById(rootView, id);
      if (txtAccno == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_bnkname;
      TextView txtBnkname = ViewBindings.findChildViewById(rootView, id);
      if (txtBnkname == null) {
        break missingId;
      }

      id = R.id.txt_br;
      TextView txtBr = ViewBindings.findChildViewById(rootView, id);
      if (txtBr == null) {
        break missingId;
      }

      id = R.id.txt_custname;
      TextView txtCustname = ViewBindings.findChildViewById(rootView, id);
      if (txtCustname == null) {
        break missingId;
      }

      id = R.id.txt_dt;
      TextView txtDt = ViewBindings.findChildViewById(rootView, id);
      if (txtDt == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      id = R.id.txt_iname;
      TextView txtIname = ViewBindings.findChildViewById(rootView, id);
      if (txtIname == null) {
        break missingId;
      }

      id = R.id.txt_proId;
      TextView txtProId = ViewBindings.findChildViewById(rootView, id);
      if (txtProId == null) {
        break missingId;
      }

      id = R.id.txt_reciname;
      TextView txtReciname = ViewBindings.findChildViewById(rootView, id);
      if (txtReciname == null) {
        break missingId;
      }

      id = R.id.txt_reqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      id = R.id.txt_tranId;
      TextView txtTranId = ViewBindings.findChildViewById(rootView, id);
      if (txtTranId == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_walletid;
      TextView txtWalletid = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletid == null) {
        break missingId;
      }

      id = R.id.v;
      // Looked up as a plain View, so any widget type carrying R.id.v satisfies it.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only after all 22 child lookups succeed; rootView is cast again for the private
      // root field.
      return new RefundListUiBinding((LinearLayout) rootView, btnRefund, cardView, lnr1, lnr2, lnr3,
          lnr4, lnrRecTop, relInfoo, txtAccno, txtAmt, txtBnkname, txtBr, txtCustname, txtDt,
          txtIfsc, txtIname, txtProId, txtReciname, txtReqId, txtTranId, txtType, txtWalletid, v);
    }
    // For example, if txt_dt is absent, id was last set to R.id.txt_dt and the lookups from
    // txt_ifsc onward never ran, so the message ends with id/txt_dt.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, carrying that resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
