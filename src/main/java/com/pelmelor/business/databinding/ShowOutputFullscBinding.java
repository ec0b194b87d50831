/*
 * Binds the views of the show_output_fullsc resource to typed fields. The inflate methods build
 * the tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up
 * eleven child views in a fixed order, throws naming the first missing id, and otherwise builds
 * the object around a RelativeLayout root through the private constructor. The object keeps
 * references only.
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
import com.pelmelor.business.R;

public final class ShowOutputFullscBinding implements ViewBinding {
  /**
   * Root of the tree; exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lnrAdd;

  @NonNull
  public final LinearLayout lnrPrint;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtReqDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only through bind, so every field has been checked non-null before it is stored.
   */
  private ShowOutputFullscBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull MaterialButton btnShare, @NonNull ImageView imgIcon, @NonNull LinearLayout lnrAdd,
      @NonNull LinearLayout lnrPrint, @NonNull TextView txtAmt, @NonNull TextView txtMsg,
      @NonNull TextView txtReqDate, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnShare = btnShare;
    this.imgIcon = imgIcon;
    this.lnrAdd = lnrAdd;
    this.lnrPrint = lnrPrint;
    this.txtAmt = txtAmt;
    this.txtMsg = txtMsg;
    this.txtReqDate = txtReqDate;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOutputFullscBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOutputFullscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root instead of the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.show_output_fullsc, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOutputFullscBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the report: if btn_ok and txt_msg are both absent, btn_cancel is
      // found, btn_ok fails next and only btn_ok is named.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lnr_add;
      LinearLayout lnrAdd = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdd == null) {
        break missingId;
      }

      id = R.id.lnr_print;
      LinearLayout lnrPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrint == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_req_date;
      TextView txtReqDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReqDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views were found.
      return new ShowOutputFullscBinding((RelativeLayout) rootView, btnCancel, btnOk, btnShare,
          imgIcon, lnrAdd, lnrPrint, txtAmt, txtMsg, txtReqDate, txtStatus, txtTitle);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
