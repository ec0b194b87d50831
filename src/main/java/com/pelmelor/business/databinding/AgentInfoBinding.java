/*
 * Turns the agent_info layout into one object holding typed references to its views. inflate
 * builds the tree from R.layout.agent_info and passes the root to bind. bind looks up twenty-six
 * child views by id in a fixed order and stops at the first id it cannot find. Only when every
 * lookup succeeds does bind call the private constructor, so each public field is set once and
 * refers to a view found in that tree. A missing view ends in an exception naming the id, rather
 * than in a partly filled object.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class AgentInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts the passed
   * root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup agentRdgrp;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final EditText edtVal;

  /**
   * Declared with the app's FontAwesome view type, so bind requires the view under R.id.ff to be
   * that class or a subclass of it.
   */
  @NonNull
  public final FontAwesome ff;

  @NonNull
  public final LinearLayout lnrAgentWallets;

  @NonNull
  public final LinearLayout lnrE;

  @NonNull
  public final LinearLayout lnrWallets;

  @NonNull
  public final RadioButton rdbtnA;

  @NonNull
  public final RadioButton rdbtnB;

  @NonNull
  public final RadioButton rdbtnO;

  @NonNull
  public final RadioGroup rdgrp;

  @NonNull
  public final RadioGroup rdgrpRev;

  @NonNull
  public final Spinner spnrr;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtAmtInWrds;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtGoid;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtShopname;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View viewBreak;

  /**
   * Private, so bind is the only place instances are made. It stores the references as given
   * without checks, relying on bind having rejected every null beforehand.
   */
  private AgentInfoBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup agentRdgrp,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnOk,
      @NonNull MaterialButton btnReject, @NonNull EditText edtVal, @NonNull FontAwesome ff,
      @NonNull LinearLayout lnrAgentWallets, @NonNull LinearLayout lnrE,
      @NonNull LinearLayout lnrWallets, @NonNull RadioButton rdbtnA, @NonNull RadioButton rdbtnB,
      @NonNull RadioButton rdbtnO, @NonNull RadioGroup rdgrp, @NonNull RadioGroup rdgrpRev,
      @NonNull Spinner spnrr, @NonNull TextView t, @NonNull TextView txtAddress,
      @NonNull TextView txtAmt, @NonNull TextView txtAmtInWrds, @NonNull TextView txtEmail,
      @NonNull TextView txtGoid, @NonNull TextView txtMob, @NonNull TextView txtName,
      @NonNull TextView txtShopname, @NonNull TextView txtStatus, @NonNull View viewBreak) {
    this.rootView = rootView;
    this.agentRdgrp = agentRdgrp;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.edtVal = edtVal;
    this.ff = ff;
    this.lnrAgentWallets = lnrAgentWallets;
    this.lnrE = lnrE;
    this.lnrWallets = lnrWallets;
    this.rdbtnA = rdbtnA;
    this.rdbtnB = rdbtnB;
    this.rdbtnO = rdbtnO;
    this.rdgrp = rdgrp;
    this.rdgrpRev = rdgrpRev;
    this.spnrr = spnrr;
    this.t = t;
    this.txtAddress = txtAddress;
    this.txtAmt = txtAmt;
    this.txtAmtInWrds = txtAmtInWrds;
    this.txtEmail = txtEmail;
    this.txtGoid = txtGoid;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtShopname = txtShopname;
    this.txtStatus = txtStatus;
    this.viewBreak = viewBreak;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same object bind
   * received, so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place it itself.
   */
  @NonNull
  public static AgentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false. This lets the inflater still
   * build layout params that match the parent's type, while the actual adding happens below, once,
   * under this method's control.
   */
  @NonNull
  public static AgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_info, parent, false);
    // With attachToParent true, parent must not be null, otherwise addView fails with a
    // NullPointerException. With false, parent may be null and only affects the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not just one from inflate, as long as every required id is
   * found under rootView and its top view is a RelativeLayout.
   */
  @NonNull
  public static AgentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.agent_rdgrp;
      // findChildViewById is generic, so this assignment casts to the declared type. A view found
      // under this id but of another class throws ClassCastException here instead of being
      // reported as missing.
      RadioGroup agentRdgrp = ViewBindings.findChildViewById(rootView, id);
      if (agentRdgrp == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.edt_val;
      EditText edtVal = ViewBindings.findChildViewById(rootView, id);
      if (edtVal == null) {
        break missingId;
      }

      id = R.id.ff;
      FontAwesome icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lnr_agent_wallets;
      LinearLayout lnrAgentWallets = ViewBindings.findChildViewById(rootView, id);
      if (lnrAgentWallets == null) {
        break missingId;
      }

      id = R.id.lnr_e;
      LinearLayout lnrE = ViewBindings.findChildViewById(rootView, id);
      if (lnrE == null) {
        break missingId;
      }

      id = R.id.lnr_wallets;
      LinearLayout lnrWallets = ViewBindings.findChildViewById(rootView, id);
      if (lnrWallets == null) {
        break missingId;
      }

      id = R.id.rdbtn_a;
      RadioButton rdbtnA = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnA == null) {
        break missingId;
      }

      id = R.id.rdbtn_b;
      RadioButton rdbtnB = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnB == null) {
        break missingId;
      }

      id = R.id.rdbtn_o;
      RadioButton rdbtnO = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnO == null) {
        break missingId;
      }

      id = R.id.rdgrp;
      RadioGroup rdgrp = ViewBindings.findChildViewById(rootView, id);
      if (rdgrp == null) {
        break missingId;
      }

      id = R.id.rdgrp_rev;
      RadioGroup rdgrpRev = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpRev == null) {
        break missingId;
      }

      id = R.id.spnrr;
      Spinner spnrr = ViewBindings.findChildViewById(rootView, id);
      if (spnrr == null) {
        break missingId;
      }

      id = R.id.t;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_amt_in_wrds;
      TextView txtAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_goid;
      TextView txtGoid = ViewBindings.findChildViewById(rootView, id);
      if (txtGoid == null) {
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

      id = R.id.txt_shopname;
      TextView txtShopname = ViewBindings.findChildViewById(rootView, id);
      if (txtShopname == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.view_break;
      View viewBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewBreak == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast throws
      // ClassCastException if the root is not a RelativeLayout, even though every child was found.
      return new AgentInfoBinding((RelativeLayout) rootView, agentRdgrp, btnClose, btnOk, btnReject,
          edtVal, icon, lnrAgentWallets, lnrE, lnrWallets, rdbtnA, rdbtnB, rdbtnO, rdgrp, rdgrpRev,
          spnrr, label, txtAddress, txtAmt, txtAmtInWrds, txtEmail, txtGoid, txtMob, txtName,
          txtShopname, txtStatus, viewBreak);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, if rdbtn_b is absent while rdbtn_a is present, id equals R.id.rdbtn_b and the
    // message ends with a name of the form package:id/rdbtn_b. Views missing later in the order
    // are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
