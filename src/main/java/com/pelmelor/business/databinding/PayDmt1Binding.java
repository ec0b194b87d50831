/*
 * Gives typed access to the views of the pay_dmt1 layout. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up eighteen child views by id in a fixed order and
 * stores them, with the root, in final fields. One of them, pb, is stored not as a view but as the
 * ProgressShowBinding built from that view. The lookups stop at the first id that is not found,
 * and bind then throws a NullPointerException naming that id's resource. The constructor is
 * private, so instances come only from bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class PayDmt1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it is given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout crdInffo;

  @NonNull
  public final MaterialButton dbtnPay;

  @NonNull
  public final FontAwesome dd;

  @NonNull
  public final EditText dedtAmt;

  @NonNull
  public final TextView dtxtAccno;

  @NonNull
  public final TextView dtxtBank;

  @NonNull
  public final TextView dtxtName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final LinearLayout lnrAmt;

  /**
   * Holds the result of ProgressShowBinding.bind applied to the view with this id, not the view
   * itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final View ss;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtBcs;

  @NonNull
  public final TextView txtFundedAmtInWrds;

  @NonNull
  public final TextView txtPb;

  @NonNull
  public final TextView txtType;

  /**
   * Private so that every instance goes through bind, which has checked each view for null before
   * calling it.
   */
  private PayDmt1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout crdInffo,
      @NonNull MaterialButton dbtnPay, @NonNull FontAwesome dd, @NonNull EditText dedtAmt,
      @NonNull TextView dtxtAccno, @NonNull TextView dtxtBank, @NonNull TextView dtxtName,
      @NonNull ImageView imgBack, @NonNull LinearLayout ln, @NonNull LinearLayout lnrAmt,
      @NonNull ProgressShowBinding pb, @NonNull RelativeLayout relTop, @NonNull View ss,
      @NonNull TabLayout tabs, @NonNull TextView txtBcs, @NonNull TextView txtFundedAmtInWrds,
      @NonNull TextView txtPb, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.crdInffo = crdInffo;
    this.dbtnPay = dbtnPay;
    this.dd = dd;
    this.dedtAmt = dedtAmt;
    this.dtxtAccno = dtxtAccno;
    this.dtxtBank = dtxtBank;
    this.dtxtName = dtxtName;
    this.imgBack = imgBack;
    this.ln = ln;
    this.lnrAmt = lnrAmt;
    this.pb = pb;
    this.relTop = relTop;
    this.ss = ss;
    this.tabs = tabs;
    this.txtBcs = txtBcs;
    this.txtFundedAmtInWrds = txtFundedAmtInWrds;
    this.txtPb = txtPb;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDmt1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree, and the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDmt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pay_dmt1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id still throws even though the root may
    // already be in the parent.
    return bind(root);
  }

  @NonNull
  public static PayDmt1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and only a full pass reaches the return. For example, if dedt_amt is absent, the
    // first three lookups succeed, id is left as R.id.dedt_amt, and the message names that
    // resource.
    missingId: {
      id = R.id.crd_inffo;
      RelativeLayout crdInffo = ViewBindings.findChildViewById(rootView, id);
      if (crdInffo == null) {
        break missingId;
      }

      id = R.id.dbtn_pay;
      MaterialButton dbtnPay = ViewBindings.findChildViewById(rootView, id);
      if (dbtnPay == null) {
        break missingId;
      }

      id = R.id.dd;
      FontAwesome dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.dedt_amt;
      EditText dedtAmt = ViewBindings.findChildViewById(rootView, id);
      if (dedtAmt == null) {
        break missingId;
      }

      id = R.id.dtxt_accno;
      TextView dtxtAccno = ViewBindings.findChildViewById(rootView, id);
      if (dtxtAccno == null) {
        break missingId;
      }

      id = R.id.dtxt_bank;
      TextView dtxtBank = ViewBindings.findChildViewById(rootView, id);
      if (dtxtBank == null) {
        break missingId;
      }

      id = R.id.dtxt_name;
      TextView dtxtName = ViewBindings.findChildViewById(rootView, id);
      if (dtxtName == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View because it is handed to ProgressShowBinding.bind rather than
      // stored directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked. Anything
      // ProgressShowBinding.bind throws therefore surfaces here, ahead of a missing rel_top or any
      // later view.
      ProgressShowBinding pb_binding = ProgressShowBinding.bind(pb);

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.ss;
      View ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_bcs;
      TextView txtBcs = ViewBindings.findChildViewById(rootView, id);
      if (txtBcs == null) {
        break missingId;
      }

      id = R.id.txt_funded_amt_in_wrds;
      TextView txtFundedAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_pb;
      TextView txtPb = ViewBindings.findChildViewById(rootView, id);
      if (txtPb == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The root is cast, so bind needs a RelativeLayout root, and any other type throws
      // ClassCastException only after all eighteen lookups pass. pb_binding, not the raw pb view,
      // goes into the pb field.
      return new PayDmt1Binding((RelativeLayout) rootView, crdInffo, dbtnPay, dd, dedtAmt,
          dtxtAccno, dtxtBank, dtxtName, imgBack, ln, lnrAmt, pb_binding, relTop, ss, tabs, txtBcs,
          txtFundedAmtInWrds, txtPb, txtType);
    }
    // Turns the id left by the failed step into its full resource name, so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
