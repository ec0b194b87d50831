/*
 * Holds typed references to the views of the payment_status layout, so callers use fields instead
 * of looking views up by id. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required child in a fixed order and wraps the pb child in its own
 * ProgressShowBinding. Only when every child is found does it pass them to the private
 * constructor, so a built instance never holds a null field. A missing child stops the lookups and
 * raises an exception naming that id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmelor.business.R;

/**
 * Bound views are public final fields set once in the constructor, and bind is the only way to
 * build an instance, so each field reflects the view tree that bind was given.
 */
public final class PaymentStatusBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind searches its descendants and casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnDone;

  @NonNull
  public final RelativeLayout crdInfo;

  @NonNull
  public final ImageView gmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBprinter;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgPrinter;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l4;

  @NonNull
  public final LinearLayout l5;

  @NonNull
  public final LinearLayout l6;

  @NonNull
  public final LinearLayout l7;

  @NonNull
  public final LinearLayout l8;

  @NonNull
  public final LinearLayout l9;

  @NonNull
  public final LinearLayout la;

  @NonNull
  public final ImageView less;

  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final LinearLayout lnrHis;

  @NonNull
  public final LinearLayout lnrr;

  @NonNull
  public final LinearLayout ls;

  /**
   * Not a raw view: bind finds the child with id pb and passes it to ProgressShowBinding.bind, so
   * views under it are reached through this nested binding.
   */
  @NonNull
  public final ProgressShowBinding pb;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by an id lookup, so it cannot be missing once that cast succeeds.
   */
  @NonNull
  public final RelativeLayout relBg;

  @NonNull
  public final RelativeLayout relGohome;

  /**
   * Typed as LinearLayout, unlike the other rel fields, which are RelativeLayout.
   */
  @NonNull
  public final LinearLayout relPayHis;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  @NonNull
  public final TextView ta;

  @NonNull
  public final TextView ts;

  @NonNull
  public final TextView txtAccno;

  @NonNull
  public final TextView txtAgentName;

  @NonNull
  public final TextView txtBeni;

  @NonNull
  public final TextView txtBnkname;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtMount;

  @NonNull
  public final TextView txtS;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtToolStatus;

  @NonNull
  public final TextView txtTranType;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View v;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private so that instances come only from bind, after every view has been checked; each
   * argument is stored unchanged in its matching field.
   */
  private PaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnDone, @NonNull RelativeLayout crdInfo, @NonNull ImageView gmail,
      @NonNull ImageView imgBack, @NonNull ImageView imgBprinter, @NonNull ImageView imgDownload,
      @NonNull ImageView imgPrinter, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull LinearLayout l4, @NonNull LinearLayout l5,
      @NonNull LinearLayout l6, @NonNull LinearLayout l7, @NonNull LinearLayout l8,
      @NonNull LinearLayout l9, @NonNull LinearLayout la, @NonNull ImageView less,
      @NonNull LinearLayout lnr, @NonNull LinearLayout lnrHis, @NonNull LinearLayout lnrr,
      @NonNull LinearLayout ls, @NonNull ProgressShowBinding pb, @NonNull RelativeLayout relBg,
      @NonNull RelativeLayout relGohome, @NonNull LinearLayout relPayHis,
      @NonNull RelativeLayout relTop, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t8, @NonNull TextView t9, @NonNull TextView ta,
      @NonNull TextView ts, @NonNull TextView txtAccno, @NonNull TextView txtAgentName,
      @NonNull TextView txtBeni, @NonNull TextView txtBnkname, @NonNull TextView txtDate,
      @NonNull TextView txtIfsc, @NonNull TextView txtMob, @NonNull TextView txtMount,
      @NonNull TextView txtS, @NonNull TextView txtStatus, @NonNull TextView txtTime,
      @NonNull TextView txtToolStatus, @NonNull TextView txtTranType, @NonNull View v,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.crdInfo = crdInfo;
    this.gmail = gmail;
    this.imgBack = imgBack;
    this.imgBprinter = imgBprinter;
    this.imgDownload = imgDownload;
    this.imgPrinter = imgPrinter;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.l6 = l6;
    this.l7 = l7;
    this.l8 = l8;
    this.l9 = l9;
    this.la = la;
    this.less = less;
    this.lnr = lnr;
    this.lnrHis = lnrHis;
    this.lnrr = lnrr;
    this.ls = ls;
    this.pb = pb;
    this.relBg = relBg;
    this.relGohome = relGohome;
    this.relPayHis = relPayHis;
    this.relTop = relTop;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t8 = t8;
    this.t9 = t9;
    this.ta = ta;
    this.ts = ts;
    this.txtAccno = txtAccno;
    this.txtAgentName = txtAgentName;
    this.txtBeni = txtBeni;
    this.txtBnkname = txtBnkname;
    this.txtDate = txtDate;
    this.txtIfsc = txtIfsc;
    this.txtMob = txtMob;
    this.txtMount = txtMount;
    this.txtS = txtS;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtToolStatus = txtToolStatus;
    this.txtTranType = txtTranType;
    this.v = v;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the RelativeLayout that bind received, which is also the object held in relBg.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no container layout params are built
   * for the root and it is added nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates payment_status and binds it; when attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; it does
    // not attach the root. The inflater therefore returns the root itself, not the parent, and
    // that root is what bind receives. The addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. rootView must contain every required id, or
   * this throws NullPointerException naming the first missing one. It must also be a
   * RelativeLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static PaymentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit: any lookup that returns null breaks to the
    // code after the block, so construction is skipped.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. Lookups run in this fixed order, so only the first missing id is reported. For
      // example, if crd_info and gmail are both absent, the message names crd_info.
      id = R.id.btn_done;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its result is typed by the variable it is assigned to, so a view of another class
      // under this id fails with ClassCastException here.
      FloatingActionButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.crd_info;
      RelativeLayout crdInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdInfo == null) {
        break missingId;
      }

      id = R.id.gmail;
      ImageView gmail = ViewBindings.findChildViewById(rootView, id);
      if (gmail == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bprinter;
      ImageView imgBprinter = ViewBindings.findChildViewById(rootView, id);
      if (imgBprinter == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_printer;
      ImageView imgPrinter = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinter == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      LinearLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      LinearLayout l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayout l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = R.id.l7;
      LinearLayout l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = R.id.l8;
      LinearLayout l8 = ViewBindings.findChildViewById(rootView, id);
      if (l8 == null) {
        break missingId;
      }

      id = R.id.l9;
      LinearLayout l9 = ViewBindings.findChildViewById(rootView, id);
      if (l9 == null) {
        break missingId;
      }

      id = R.id.la;
      LinearLayout la = ViewBindings.findChildViewById(rootView, id);
      if (la == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.lnr;
      LinearLayout lnr = ViewBindings.findChildViewById(rootView, id);
      if (lnr == null) {
        break missingId;
      }

      id = R.id.lnr_his;
      LinearLayout lnrHis = ViewBindings.findChildViewById(rootView, id);
      if (lnrHis == null) {
        break missingId;
      }

      id = R.id.lnrr;
      LinearLayout lnrr = ViewBindings.findChildViewById(rootView, id);
      if (lnrr == null) {
        break missingId;
      }

      id = R.id.ls;
      LinearLayout ls = ViewBindings.findChildViewById(rootView, id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because it is only handed to ProgressShowBinding.bind below; the
      // field keeps that nested binding, not this view.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, so no PaymentStatusBinding is
      // built.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      // relBg comes from the root itself, not from a child. This cast runs only after all earlier
      // lookups succeed, and it throws ClassCastException if the root is another view class.
      RelativeLayout relBg = (RelativeLayout) rootView;

      id = R.id.rel_gohome;
      RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId;
      }

      id = R.id.rel_pay_his;
      LinearLayout relPayHis = ViewBindings.findChildViewById(rootView, id);
      if (relPayHis == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.ta;
      TextView ta = ViewBindings.findChildViewById(rootView, id);
      if (ta == null) {
        break missingId;
      }

      id = R.id.ts;
      TextView ts = ViewBindings.findChildViewById(rootView, id);
      if (ts == null) {
        break missingId;
      }

      id = R.id.txt_accno;
      TextView txtAccno = ViewBindings.findChildViewById(rootView, id);
      if (txtAccno == null) {
        break missingId;
      }

      id = R.id.txt_agent_name;
      TextView txtAgentName = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentName == null) {
        break missingId;
      }

      id = R.id.txt_beni;
      TextView txtBeni = ViewBindings.findChildViewById(rootView, id);
      if (txtBeni == null) {
        break missingId;
      }

      id = R.id.txt_bnkname;
      TextView txtBnkname = ViewBindings.findChildViewById(rootView, id);
      if (txtBnkname == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_mount;
      TextView txtMount = ViewBindings.findChildViewById(rootView, id);
      if (txtMount == null) {
        break missingId;
      }

      id = R.id.txt_s;
      TextView txtS = ViewBindings.findChildViewById(rootView, id);
      if (txtS == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_toolStatus;
      TextView txtToolStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtToolStatus == null) {
        break missingId;
      }

      id = R.id.txt_tran_type;
      TextView txtTranType = ViewBindings.findChildViewById(rootView, id);
      if (txtTranType == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again for the rootView field, so
      // rootView and relBg end up as the same object.
      return new PaymentStatusBinding((RelativeLayout) rootView, btnDone, crdInfo, gmail, imgBack,
          imgBprinter, imgDownload, imgPrinter, l1, l2, l3, l4, l5, l6, l7, l8, l9, la, less, lnr,
          lnrHis, lnrr, ls, binding_pb, relBg, relGohome, relPayHis, relTop, t1, t2, t3, t8, t9,
          ta, ts, txtAccno, txtAgentName, txtBeni, txtBnkname, txtDate, txtIfsc, txtMob, txtMount,
          txtS, txtStatus, txtTime, txtToolStatus, txtTranType, v, whatsapp);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for example, a missing txt_date gives a message ending in id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
