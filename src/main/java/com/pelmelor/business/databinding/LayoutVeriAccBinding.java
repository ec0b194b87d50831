/*
 * Maps the views of layout_veri_acc, which has a RelativeLayout root, onto typed fields. inflate
 * creates the tree and then delegates to bind. bind checks seventeen child ids in order, takes
 * relAfterveri from the root itself, and throws a NullPointerException naming the first missing
 * id. Five fields are the project's FontAwesome views rather than plain TextViews, and each lookup
 * returns whatever type its assignment expects.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class LayoutVeriAccBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMove;

  /**
   * This holds the same object as rootView and getRoot(), because bind fills it from the root
   * instead of by id.
   */
  @NonNull
  public final RelativeLayout relAfterveri;

  @NonNull
  public final TextView txtA;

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
  public final FontAwesome txtIa;

  @NonNull
  public final FontAwesome txtIac;

  @NonNull
  public final FontAwesome txtIb;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final FontAwesome txtIi;

  @NonNull
  public final FontAwesome txtIu;

  @NonNull
  public final TextView txtU;

  @NonNull
  public final TextView txtUdate;

  /**
   * The constructor is private, so instances come only from bind, after each looked-up view has
   * passed its null check.
   */
  private LayoutVeriAccBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnMove,
      @NonNull RelativeLayout relAfterveri, @NonNull TextView txtA, @NonNull TextView txtAccStatus,
      @NonNull TextView txtAccname, @NonNull TextView txtAccno, @NonNull TextView txtAname,
      @NonNull TextView txtB, @NonNull TextView txtBank, @NonNull TextView txtI,
      @NonNull FontAwesome txtIa, @NonNull FontAwesome txtIac, @NonNull FontAwesome txtIb,
      @NonNull TextView txtIfsc, @NonNull FontAwesome txtIi, @NonNull FontAwesome txtIu,
      @NonNull TextView txtU, @NonNull TextView txtUdate) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.relAfterveri = relAfterveri;
    this.txtA = txtA;
    this.txtAccStatus = txtAccStatus;
    this.txtAccname = txtAccname;
    this.txtAccno = txtAccno;
    this.txtAname = txtAname;
    this.txtB = txtB;
    this.txtBank = txtBank;
    this.txtI = txtI;
    this.txtIa = txtIa;
    this.txtIac = txtIac;
    this.txtIb = txtIb;
    this.txtIfsc = txtIfsc;
    this.txtIi = txtIi;
    this.txtIu = txtIu;
    this.txtU = txtU;
    this.txtUdate = txtUdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVeriAccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVeriAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_veri_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeriAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this block. id keeps the failed id for the message after the
    // block.
    missingId: {
      id = R.id.btn_move;
      MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      // Because this is taken from the root and not by id, it cannot trigger the missing-view
      // path. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout relAfterveri = (RelativeLayout) rootView;

      id = R.id.txt_a;
      TextView txtA = ViewBindings.findChildViewById(rootView, id);
      if (txtA == null) {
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

      id = R.id.txt_ia;
      // The lookup result is cast to FontAwesome at this assignment. A view of another class under
      // txt_ia would raise ClassCastException, not the missing-view error.
      FontAwesome txtIa = ViewBindings.findChildViewById(rootView, id);
      if (txtIa == null) {
        break missingId;
      }

      id = R.id.txt_iac;
      FontAwesome txtIac = ViewBindings.findChildViewById(rootView, id);
      if (txtIac == null) {
        break missingId;
      }

      id = R.id.txt_ib;
      FontAwesome txtIb = ViewBindings.findChildViewById(rootView, id);
      if (txtIb == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      id = R.id.txt_ii;
      FontAwesome txtIi = ViewBindings.findChildViewById(rootView, id);
      if (txtIi == null) {
        break missingId;
      }

      id = R.id.txt_iu;
      FontAwesome txtIu = ViewBindings.findChildViewById(rootView, id);
      if (txtIu == null) {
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

      // This is reached only after all seventeen lookups have returned non-null views. The root is
      // cast again here for the rootView field.
      return new LayoutVeriAccBinding((RelativeLayout) rootView, btnMove, relAfterveri, txtA,
          txtAccStatus, txtAccname, txtAccno, txtAname, txtB, txtBank, txtI, txtIa, txtIac, txtIb,
          txtIfsc, txtIi, txtIu, txtU, txtUdate);
    }
    // Example: if txt_ifsc is missing, the lookups from btn_move through txt_ib succeed, id equals
    // R.id.txt_ifsc, and the message names txt_ifsc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
