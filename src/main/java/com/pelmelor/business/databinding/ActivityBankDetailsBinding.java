/*
 * Binds the fourteen required children of the activity_bank_details layout, whose root is a
 * LinearLayout, to typed, non-null fields. The inflate overloads inflate the layout and pass the
 * root to bind, which checks each child by id in turn and throws a NullPointerException naming the
 * first one absent. Only bind calls the private constructor, so no instance exists with a missing
 * view. No child here is a nested binding; every field is the view found for its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bnkLogo;

  @NonNull
  public final ImageView idIVQrcode;

  /**
   * Field names follow the ids in camel case, so the idIVQrcode_id id becomes idIVQrcodeId and the
   * ll_Qrcode id becomes llQrcode; renaming an id renames its field.
   */
  @NonNull
  public final TextView idIVQrcodeId;

  @NonNull
  public final TextView idIVQrcodeName;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final RecyclerView recyclerViewBankList;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvDefaultBankAcc;

  @NonNull
  public final TextView tvDefaultIfscCode;

  @NonNull
  public final TextView tvPrintQr;

  @NonNull
  public final TextView tvVirtualAccountNum;

  @NonNull
  public final TextView txtTitle;

  private ActivityBankDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bnkLogo,
      @NonNull ImageView idIVQrcode, @NonNull TextView idIVQrcodeId,
      @NonNull TextView idIVQrcodeName, @NonNull ImageView imgCross,
      @NonNull LinearLayout llQrcode, @NonNull RelativeLayout lnrTop,
      @NonNull RecyclerView recyclerViewBankList, @NonNull TextView tvAccountHolderName,
      @NonNull TextView tvDefaultBankAcc, @NonNull TextView tvDefaultIfscCode,
      @NonNull TextView tvPrintQr, @NonNull TextView tvVirtualAccountNum,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bnkLogo = bnkLogo;
    this.idIVQrcode = idIVQrcode;
    this.idIVQrcodeId = idIVQrcodeId;
    this.idIVQrcodeName = idIVQrcodeName;
    this.imgCross = imgCross;
    this.llQrcode = llQrcode;
    this.lnrTop = lnrTop;
    this.recyclerViewBankList = recyclerViewBankList;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvDefaultBankAcc = tvDefaultBankAcc;
    this.tvDefaultIfscCode = tvDefaultIfscCode;
    this.tvPrintQr = tvPrintQr;
    this.tvVirtualAccountNum = tvVirtualAccountNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrower than the View the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the root get params suited to that parent.
    // Attaching is done by the explicit addView, and that call throws a NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is updated before each lookup, so a break leaves the failing view's id for the error
    // below. For example, if tv_print_qr is missing, the eleven views before it are found and
    // dropped, and the message names tv_print_qr.
    missingId: {
      id = R.id.bnk_logo;
      ImageView bnkLogo = ViewBindings.findChildViewById(rootView, id);
      if (bnkLogo == null) {
        break missingId;
      }

      id = R.id.idIVQrcode;
      ImageView idIVQrcode = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcode == null) {
        break missingId;
      }

      id = R.id.idIVQrcode_id;
      TextView idIVQrcodeId = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcodeId == null) {
        break missingId;
      }

      id = R.id.idIVQrcode_name;
      TextView idIVQrcodeName = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcodeName == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_Qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.recyclerView_bank_list;
      RecyclerView recyclerViewBankList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBankList == null) {
        break missingId;
      }

      id = R.id.tv_account_holder_name;
      TextView tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tv_default_bank_acc;
      TextView tvDefaultBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBankAcc == null) {
        break missingId;
      }

      id = R.id.tv_default_ifsc_code;
      TextView tvDefaultIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultIfscCode == null) {
        break missingId;
      }

      id = R.id.tv_print_qr;
      TextView tvPrintQr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintQr == null) {
        break missingId;
      }

      id = R.id.tv_virtual_account_num;
      TextView tvVirtualAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccountNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ActivityBankDetailsBinding((LinearLayout) rootView, bnkLogo, idIVQrcode,
          idIVQrcodeId, idIVQrcodeName, imgCross, llQrcode, lnrTop, recyclerViewBankList,
          tvAccountHolderName, tvDefaultBankAcc, tvDefaultIfscCode, tvPrintQr, tvVirtualAccountNum,
          txtTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
