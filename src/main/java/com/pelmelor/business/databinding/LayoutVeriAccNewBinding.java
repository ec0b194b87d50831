/*
 * Wraps the view tree of layout_veri_acc_new in one object whose public final fields give typed
 * access to its children, so callers do not need repeated findViewById calls. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required child in a fixed order
 * and either builds the binding or throws an exception that names the first id it could not find.
 * getRoot returns the top RelativeLayout, and no field changes after construction.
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
 * Instances come only from bind, because the constructor is private. bind checks every child
 * reference for null before construction, so callers can use the fields without null checks.
 */
public final class LayoutVeriAccNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMove;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llVerified;

  /**
   * This field is not looked up by id. bind stores the root view itself here, so this field and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relAfterveri;

  @NonNull
  public final RelativeLayout rlDetailInfo;

  @NonNull
  public final TextView txtA;

  @NonNull
  public final TextView txtAccHoldName;

  @NonNull
  public final TextView txtAccName;

  @NonNull
  public final TextView txtAccStatus;

  @NonNull
  public final TextView txtAccname;

  @NonNull
  public final TextView txtAccno;

  @NonNull
  public final TextView txtAname;

  @NonNull
  public final TextView txtB;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtI;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final TextView txtU;

  @NonNull
  public final TextView txtUdate;

  /**
   * Stores the references exactly as given and performs no checks of its own; it relies on bind to
   * have rejected any null child first.
   */
  private LayoutVeriAccNewBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnMove,
      @NonNull LinearLayout llRow1, @NonNull LinearLayout llRow2, @NonNull LinearLayout llVerified,
      @NonNull RelativeLayout relAfterveri, @NonNull RelativeLayout rlDetailInfo,
      @NonNull TextView txtA, @NonNull TextView txtAccHoldName, @NonNull TextView txtAccName,
      @NonNull TextView txtAccStatus, @NonNull TextView txtAccname, @NonNull TextView txtAccno,
      @NonNull TextView txtAname, @NonNull TextView txtB, @NonNull TextView txtBank,
      @NonNull TextView txtI, @NonNull TextView txtIfsc, @NonNull TextView txtU,
      @NonNull TextView txtUdate) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llVerified = llVerified;
    this.relAfterveri = relAfterveri;
    this.rlDetailInfo = rlDetailInfo;
    this.txtA = txtA;
    this.txtAccHoldName = txtAccHoldName;
    this.txtAccName = txtAccName;
    this.txtAccStatus = txtAccStatus;
    this.txtAccname = txtAccname;
    this.txtAccno = txtAccno;
    this.txtAname = txtAname;
    this.txtB = txtB;
    this.txtBank = txtBank;
    this.txtI = txtI;
    this.txtIfsc = txtIfsc;
    this.txtU = txtU;
    this.txtUdate = txtUdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static LayoutVeriAccNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVeriAccNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflater
    // from attaching the view. Attaching happens separately below, so the root is added at most
    // once. If attachToParent is true and parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_veri_acc_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeriAccNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so that after a break the code below can report
    // exactly which lookup failed.
    int id;
    // Each step sets id first, then searches inside rootView; the first null breaks out of this
    // block and skips every later lookup. For example, if ll_row1 is absent, id still equals
    // R.id.ll_row1 when control reaches the throw, even though btn_move was found. The lookup's
    // generic type comes from the variable, so a view of another class under one of these ids
    // fails with ClassCastException instead.
    missingId: {
      id = R.id.btn_move;
      MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.ll_row1;
      LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llRow1 == null) {
        break missingId;
      }

      id = R.id.ll_row2;
      LinearLayout llRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llRow2 == null) {
        break missingId;
      }

      id = R.id.ll_verified;
      LinearLayout llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so the root must itself be a RelativeLayout. Otherwise a
      // ClassCastException is thrown here, before the remaining ids are checked.
      RelativeLayout relAfterveri = (RelativeLayout) rootView;

      id = R.id.rl_detail_info;
      RelativeLayout rlDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailInfo == null) {
        break missingId;
      }

      id = R.id.txt_a;
      TextView txtA = ViewBindings.findChildViewById(rootView, id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_acc_hold_name;
      TextView txtAccHoldName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccHoldName == null) {
        break missingId;
      }

      id = R.id.txt_acc_name;
      TextView txtAccName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccName == null) {
        break missingId;
      }

      id = R.id.txt_accStatus;
      TextView txtAccStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccStatus == null) {
        break missingId;
      }

      id = R.id.txt_accname;
      TextView txtAccname = ViewBindings.findChildViewById(rootView, id);
      if (txtAccname == null) {
        break missingId;
      }

      id = R.id.txt_accno;
      TextView txtAccno = ViewBindings.findChildViewById(rootView, id);
      if (txtAccno == null) {
        break missingId;
      }

      id = R.id.txt_aname;
      TextView txtAname = ViewBindings.findChildViewById(rootView, id);
      if (txtAname == null) {
        break missingId;
      }

      id = R.id.txt_b;
      TextView txtB = ViewBindings.findChildViewById(rootView, id);
      if (txtB == null) {
        break missingId;
      }

      id = R.id.txt_bank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_i;
      TextView txtI = ViewBindings.findChildViewById(rootView, id);
      if (txtI == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      id = R.id.txt_u;
      TextView txtU = ViewBindings.findChildViewById(rootView, id);
      if (txtU == null) {
        break missingId;
      }

      id = R.id.txt_udate;
      TextView txtUdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUdate == null) {
        break missingId;
      }

      return new LayoutVeriAccNewBinding((RelativeLayout) rootView, btnMove, llRow1, llRow2,
          llVerified, relAfterveri, rlDetailInfo, txtA, txtAccHoldName, txtAccName, txtAccStatus,
          txtAccname, txtAccno, txtAname, txtB, txtBank, txtI, txtIfsc, txtU, txtUdate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the exception propagates to the inflate caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
