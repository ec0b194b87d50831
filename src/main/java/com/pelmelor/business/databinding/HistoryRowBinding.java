/*
 * Gives typed access to the child views of the history_row layout, so callers avoid repeated id
 * lookups. A caller gets an instance from inflate, which builds the layout and hands its root to
 * bind, or by calling bind on a view tree that already exists. bind looks up twenty-seven child
 * ids in a fixed order and builds the instance only when every one is found. Otherwise it stops at
 * the first missing id and throws a NullPointerException naming it. Every field is final and set
 * once in the private constructor, so an instance stays tied to the tree it was bound from.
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

import com.pelmelor.business.R;

public final class HistoryRowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed LinearLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorLnr;

  @NonNull
  public final RelativeLayout crdAepsInfo;

  @NonNull
  public final RelativeLayout crdInfo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout relC;

  @NonNull
  public final View s;

  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtAlltax;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtCommision;

  @NonNull
  public final TextView txtDate;

  /**
   * Typed as ImageView although its neighbours are TextViews, so the layout must hold an ImageView
   * or subclass at txt_fbal; a TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView txtFbal;

  @NonNull
  public final TextView txtMbal;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtOrderid;

  @NonNull
  public final TextView txtRefund;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTds;

  @NonNull
  public final TextView txtTranId;

  @NonNull
  public final TextView txtTranStatus;

  @NonNull
  public final TextView txtTym;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUtr;

  /**
   * Arguments are positional and most share the TextView type, so swapping two of them in the call
   * from bind still compiles but binds the wrong views; when a view is added or removed, keep the
   * field, parameter, assignment, lookup and call in the same order.
   */
  private HistoryRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colorLnr,
      @NonNull RelativeLayout crdAepsInfo, @NonNull RelativeLayout crdInfo,
      @NonNull ImageView imgLogo, @NonNull LinearLayout relC, @NonNull View s,
      @NonNull TextView txtAccNo, @NonNull TextView txtAlltax, @NonNull TextView txtBal,
      @NonNull TextView txtCommision, @NonNull TextView txtDate, @NonNull ImageView txtFbal,
      @NonNull TextView txtMbal, @NonNull TextView txtMode, @NonNull TextView txtMoney,
      @NonNull TextView txtMore, @NonNull TextView txtMsg, @NonNull TextView txtOrderid,
      @NonNull TextView txtRefund, @NonNull TextView txtStatus, @NonNull TextView txtTax,
      @NonNull TextView txtTds, @NonNull TextView txtTranId, @NonNull TextView txtTranStatus,
      @NonNull TextView txtTym, @NonNull TextView txtType, @NonNull TextView txtUtr) {
    this.rootView = rootView;
    this.colorLnr = colorLnr;
    this.crdAepsInfo = crdAepsInfo;
    this.crdInfo = crdInfo;
    this.imgLogo = imgLogo;
    this.relC = relC;
    this.s = s;
    this.txtAccNo = txtAccNo;
    this.txtAlltax = txtAlltax;
    this.txtBal = txtBal;
    this.txtCommision = txtCommision;
    this.txtDate = txtDate;
    this.txtFbal = txtFbal;
    this.txtMbal = txtMbal;
    this.txtMode = txtMode;
    this.txtMoney = txtMoney;
    this.txtMore = txtMore;
    this.txtMsg = txtMsg;
    this.txtOrderid = txtOrderid;
    this.txtRefund = txtRefund;
    this.txtStatus = txtStatus;
    this.txtTax = txtTax;
    this.txtTds = txtTds;
    this.txtTranId = txtTranId;
    this.txtTranStatus = txtTranStatus;
    this.txtTym = txtTym;
    this.txtType = txtType;
    this.txtUtr = txtUtr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view bind was given, so attaching or showing it shows the whole row
    // these fields point into.
    return rootView;
  }

  @NonNull
  public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the row comes
    // back detached and with no parent-supplied layout parameters; use the three-argument form
    // when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can supply layout
    // parameters for the root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.history_row, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException,
      // because addView is called on parent directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws while the row is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static HistoryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this block, skipping the return and landing on the throw below.
    // For example, if txt_bal is absent, the lookups from color_lnr through txt_alltax succeed, id
    // is left at R.id.txt_bal, and that id is the one named in the exception.
    missingId: {
      id = R.id.color_lnr;
      // findChildViewById searches the descendants of rootView and is generic, so its result is
      // cast to the declared local type; a view of an unrelated class under this id throws
      // ClassCastException rather than giving null.
      LinearLayout colorLnr = ViewBindings.findChildViewById(rootView, id);
      if (colorLnr == null) {
        break missingId;
      }

      id = R.id.crd_aeps_info;
      RelativeLayout crdAepsInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdAepsInfo == null) {
        break missingId;
      }

      id = R.id.crd_info;
      RelativeLayout crdInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdInfo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rel_c;
      LinearLayout relC = ViewBindings.findChildViewById(rootView, id);
      if (relC == null) {
        break missingId;
      }

      id = R.id.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.txt_acc_no;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txt_alltax;
      TextView txtAlltax = ViewBindings.findChildViewById(rootView, id);
      if (txtAlltax == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txt_commision;
      TextView txtCommision = ViewBindings.findChildViewById(rootView, id);
      if (txtCommision == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_fbal;
      ImageView txtFbal = ViewBindings.findChildViewById(rootView, id);
      if (txtFbal == null) {
        break missingId;
      }

      id = R.id.txt_mbal;
      TextView txtMbal = ViewBindings.findChildViewById(rootView, id);
      if (txtMbal == null) {
        break missingId;
      }

      id = R.id.txt_mode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_orderid;
      TextView txtOrderid = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderid == null) {
        break missingId;
      }

      id = R.id.txt_refund;
      TextView txtRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtRefund == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txt_tds;
      TextView txtTds = ViewBindings.findChildViewById(rootView, id);
      if (txtTds == null) {
        break missingId;
      }

      id = R.id.txt_tranId;
      TextView txtTranId = ViewBindings.findChildViewById(rootView, id);
      if (txtTranId == null) {
        break missingId;
      }

      id = R.id.txt_tran_status;
      TextView txtTranStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTranStatus == null) {
        break missingId;
      }

      id = R.id.txt_tym;
      TextView txtTym = ViewBindings.findChildViewById(rootView, id);
      if (txtTym == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_utr;
      TextView txtUtr = ViewBindings.findChildViewById(rootView, id);
      if (txtUtr == null) {
        break missingId;
      }

      // The cast of the root runs only after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      return new HistoryRowBinding((LinearLayout) rootView, colorLnr, crdAepsInfo, crdInfo, imgLogo,
          relC, s, txtAccNo, txtAlltax, txtBal, txtCommision, txtDate, txtFbal, txtMbal, txtMode,
          txtMoney, txtMore, txtMsg, txtOrderid, txtRefund, txtStatus, txtTax, txtTds, txtTranId,
          txtTranStatus, txtTym, txtType, txtUtr);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/txt_bal, so the message names the layout id itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
