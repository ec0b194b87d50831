/*
 * Binds the views of the send_money layout to typed final fields, so callers can reach them
 * without doing their own id lookups. Callers get an instance from one of the inflate methods or
 * from bind on a view tree that is already inflated. Both inflate paths end in bind, which
 * resolves each required child by id in a fixed order and passes the results to the private
 * constructor. If any id resolves to no view, no binding is returned and a NullPointerException
 * naming that id's resource entry is thrown instead. The view with id pb is wrapped in its own
 * ProgressShowBinding rather than kept as a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

/**
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * the binding reflects the view tree as it was when bind ran.
 */
public final class SendMoneyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddBeni;

  @NonNull
  public final MaterialButton btnEkyc;

  @NonNull
  public final MaterialButton btnRefund;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llTotalLimit;

  @NonNull
  public final LinearLayout llUsedLimit;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrNobeni;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final TextView mobno;

  /**
   * Nested binding produced by ProgressShowBinding.bind from the view with id pb, so views inside
   * it are reached through this object rather than a raw View.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recBeni;

  @NonNull
  public final RelativeLayout relBeni;

  @NonNull
  public final RelativeLayout relInfo;

  @NonNull
  public final CardView relSearch;

  @NonNull
  public final TextView txtBcs;

  @NonNull
  public final TextView txtBcsHeading;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTotalLimit;

  @NonNull
  public final TextView txtTotalLimitHeading;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUsedLimit;

  @NonNull
  public final TextView txtUsedLimitHeading;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private SendMoneyBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnAddBeni,
      @NonNull MaterialButton btnEkyc, @NonNull MaterialButton btnRefund,
      @NonNull EditText edtSearch, @NonNull ImageView imgCross, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llTotalLimit, @NonNull LinearLayout llUsedLimit,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrNobeni, @NonNull RelativeLayout lnrTop,
      @NonNull TextView mobno, @NonNull ProgressShowBinding pb, @NonNull RecyclerView recBeni,
      @NonNull RelativeLayout relBeni, @NonNull RelativeLayout relInfo,
      @NonNull CardView relSearch, @NonNull TextView txtBcs, @NonNull TextView txtBcsHeading,
      @NonNull TextView txtName, @NonNull TextView txtTotalLimit,
      @NonNull TextView txtTotalLimitHeading, @NonNull TextView txtType,
      @NonNull TextView txtUsedLimit, @NonNull TextView txtUsedLimitHeading) {
    this.rootView = rootView;
    this.btnAddBeni = btnAddBeni;
    this.btnEkyc = btnEkyc;
    this.btnRefund = btnRefund;
    this.edtSearch = edtSearch;
    this.imgCross = imgCross;
    this.imgSearch = imgSearch;
    this.llTotalLimit = llTotalLimit;
    this.llUsedLimit = llUsedLimit;
    this.lnrBtm = lnrBtm;
    this.lnrNobeni = lnrNobeni;
    this.lnrTop = lnrTop;
    this.mobno = mobno;
    this.pb = pb;
    this.recBeni = recBeni;
    this.relBeni = relBeni;
    this.relInfo = relInfo;
    this.relSearch = relSearch;
    this.txtBcs = txtBcs;
    this.txtBcsHeading = txtBcsHeading;
    this.txtName = txtName;
    this.txtTotalLimit = txtTotalLimit;
    this.txtTotalLimitHeading = txtTotalLimitHeading;
    this.txtType = txtType;
    this.txtUsedLimit = txtUsedLimit;
    this.txtUsedLimitHeading = txtUsedLimitHeading;
  }

  /**
   * Returns the top-level view of the bound tree, which is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params against,
   * and nothing is attached.
   */
  @NonNull
  public static SendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false for attachToRoot lets the inflater build layout params from
    // the parent without adding the view, so the add below happens at most once; attachToParent
    // true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree on both paths, so a layout lacking any required id fails here
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static SendMoneyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // to resolve.
    int id;
    // Each lookup sets id and then breaks out of this block on a null result, skipping the
    // remaining lookups and the constructor; the block ends in a return, so control reaches the
    // code after it only through a break.
    missingId: {
      id = R.id.btn_add_beni;
      MaterialButton btnAddBeni = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBeni == null) {
        break missingId;
      }

      id = R.id.btn_ekyc;
      MaterialButton btnEkyc = ViewBindings.findChildViewById(rootView, id);
      if (btnEkyc == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_total_limit;
      LinearLayout llTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (llTotalLimit == null) {
        break missingId;
      }

      id = R.id.ll_used_limit;
      LinearLayout llUsedLimit = ViewBindings.findChildViewById(rootView, id);
      if (llUsedLimit == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnr_nobeni;
      LinearLayout lnrNobeni = ViewBindings.findChildViewById(rootView, id);
      if (lnrNobeni == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.mobno;
      TextView mobno = ViewBindings.findChildViewById(rootView, id);
      if (mobno == null) {
        break missingId;
      }

      id = R.id.pb;
      // Kept as a plain View because it is handed to ProgressShowBinding.bind rather than stored
      // directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside this nested bind surfaces before a
      // missing rec_beni or any later id is detected.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec_beni;
      RecyclerView recBeni = ViewBindings.findChildViewById(rootView, id);
      if (recBeni == null) {
        break missingId;
      }

      id = R.id.rel_beni;
      RelativeLayout relBeni = ViewBindings.findChildViewById(rootView, id);
      if (relBeni == null) {
        break missingId;
      }

      id = R.id.rel_info;
      RelativeLayout relInfo = ViewBindings.findChildViewById(rootView, id);
      if (relInfo == null) {
        break missingId;
      }

      id = R.id.rel_search;
      CardView relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.txt_bcs;
      TextView txtBcs = ViewBindings.findChildViewById(rootView, id);
      if (txtBcs == null) {
        break missingId;
      }

      id = R.id.txt_bcs_heading;
      TextView txtBcsHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtBcsHeading == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_total_limit;
      TextView txtTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLimit == null) {
        break missingId;
      }

      id = R.id.txt_total_limit_heading;
      TextView txtTotalLimitHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLimitHeading == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_used_limit;
      TextView txtUsedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedLimit == null) {
        break missingId;
      }

      id = R.id.txt_used_limit_heading;
      TextView txtUsedLimitHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedLimitHeading == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new SendMoneyBinding((CoordinatorLayout) rootView, btnAddBeni, btnEkyc, btnRefund,
          edtSearch, imgCross, imgSearch, llTotalLimit, llUsedLimit, lnrBtm, lnrNobeni, lnrTop,
          mobno, binding_pb, recBeni, relBeni, relInfo, relSearch, txtBcs, txtBcsHeading, txtName,
          txtTotalLimit, txtTotalLimitHeading, txtType, txtUsedLimit, txtUsedLimitHeading);
    }
    // Turns the numeric id back into its full resource name so the message shows which entry is
    // absent; getResourceName throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without btn_add_beni stops at the first check, and the message ends with
    // that entry's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
