/*
 * Gives typed access to the agent_ui layout. inflate builds the tree from R.layout.agent_ui, and
 * bind looks up fifteen child views by id. bind stops at the first absent view, and otherwise
 * passes them all to the private constructor. The resulting object holds each view in a final
 * field and keeps the LinearLayout root behind getRoot. A layout missing any id yields an
 * exception naming that id, so no binding exists with an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class AgentUiBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final RelativeLayout crdAgentInfo;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final RelativeLayout relApprove;

  @NonNull
  public final RelativeLayout relReject;

  @NonNull
  public final RelativeLayout relToopi;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtEmail;

  /**
   * Declared as ImageView, not TextView, so only ImageView methods are available on it without a
   * cast, and bind needs an ImageView under R.id.txt_fbal.
   */
  @NonNull
  public final ImageView txtFbal;

  /**
   * Both this field and txtMob use the app's FontAwesome view type, so bind requires those two ids
   * to map to that class.
   */
  @NonNull
  public final FontAwesome txtFmob;

  @NonNull
  public final FontAwesome txtMob;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReqBal;

  @NonNull
  public final TextView txtShop;

  /**
   * Only bind calls this, after checking every argument for null. The constructor itself stores
   * the references unchecked.
   */
  private AgentUiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject, @NonNull RelativeLayout crdAgentInfo,
      @NonNull LinearLayout lnrAction, @NonNull RelativeLayout relApprove,
      @NonNull RelativeLayout relReject, @NonNull RelativeLayout relToopi, @NonNull TextView txtBal,
      @NonNull TextView txtEmail, @NonNull ImageView txtFbal, @NonNull FontAwesome txtFmob,
      @NonNull FontAwesome txtMob, @NonNull TextView txtName, @NonNull TextView txtReqBal,
      @NonNull TextView txtShop) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.crdAgentInfo = crdAgentInfo;
    this.lnrAction = lnrAction;
    this.relApprove = relApprove;
    this.relReject = relReject;
    this.relToopi = relToopi;
    this.txtBal = txtBal;
    this.txtEmail = txtEmail;
    this.txtFbal = txtFbal;
    this.txtFmob = txtFmob;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtReqBal = txtReqBal;
    this.txtShop = txtShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root manually, so the parent shapes the
   * root's layout params even when not attaching. parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static AgentUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and each one records its id before searching, so a break
   * leaves the failing id behind.
   */
  @NonNull
  public static AgentUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_approve;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.crd_agent_info;
      RelativeLayout crdAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdAgentInfo == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.rel_approve;
      RelativeLayout relApprove = ViewBindings.findChildViewById(rootView, id);
      if (relApprove == null) {
        break missingId;
      }

      id = R.id.rel_reject;
      RelativeLayout relReject = ViewBindings.findChildViewById(rootView, id);
      if (relReject == null) {
        break missingId;
      }

      id = R.id.rel_toopi;
      RelativeLayout relToopi = ViewBindings.findChildViewById(rootView, id);
      if (relToopi == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_fbal;
      ImageView txtFbal = ViewBindings.findChildViewById(rootView, id);
      if (txtFbal == null) {
        break missingId;
      }

      id = R.id.txt_fmob;
      FontAwesome txtFmob = ViewBindings.findChildViewById(rootView, id);
      if (txtFmob == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      FontAwesome txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_req_bal;
      TextView txtReqBal = ViewBindings.findChildViewById(rootView, id);
      if (txtReqBal == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextView txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fifteen children were found. A root of
      // another type throws ClassCastException here.
      return new AgentUiBinding((LinearLayout) rootView, btnApprove, btnReject, crdAgentInfo,
          lnrAction, relApprove, relReject, relToopi, txtBal, txtEmail, txtFbal, txtFmob, txtMob,
          txtName, txtReqBal, txtShop);
    }
    // If, say, btn_approve and txt_shop were both absent, only btn_approve is named, because the
    // block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
